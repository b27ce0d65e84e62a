package ec.com.cognoware.common.exception;

import ec.com.cognoware.common.util.GenericResponse;
import ec.com.cognoware.common.util.SanitizeUtils;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@code NotFoundRuntimeException} class is a runtime exception utilized to encapsulate not found exceptions.
 * It includes a {@link GenericResponse} object to provide detailed information about the exception.
 */
@Getter
public class NotFoundRuntimeException extends RuntimeException {

    /**
     * Logger instance for recording exception details.
     */
    private static final Logger LOG = LoggerFactory.getLogger (NotFoundRuntimeException.class);

    /**
     * The response object containing detailed information about the exception.
     */
    private final GenericResponse<Object> response;

    /**
     * Constructs a new {@code NotFoundRuntimeException} with the specified {@link GenericResponse}.
     *
     * @param response The {@link GenericResponse} containing the exception details.
     */
    public NotFoundRuntimeException (GenericResponse<Object> response) {
        // No message is set, so getMessage() is null. The handler takes its texts from the carried
        // response.
        super ();
        this.response = response;
    }

    /**
     * Constructs a new {@code NotFoundRuntimeException} with the specified error message.
     *
     * @param message The error message.
     */
    public NotFoundRuntimeException (String message) {
        super (message);
        response = null;
        // This is logged at warn level with sanitized text, while getMessage() keeps the raw
        // message.
        LOG.warn ("Error controller by service {} ", SanitizeUtils.sanitizeForInputText (message));
    }

    /**
     * Constructs a new {@code NotFoundRuntimeException} with the specified error message and cause.
     *
     * @param message The error message.
     * @param ex      The cause of the exception.
     */
    public NotFoundRuntimeException (String message, Throwable ex) {
        // When a cause is supplied, the event is logged at error level, unlike the message-only
        // constructor. The response stays null, so the handler falls back to CommonUtilsApi.
        super (message, ex);
        response = null;
        LOG.error ("Error controller by GenericRuntimeException {0}", ex);
    }
}
