package ec.com.cognoware.common.exception;

import ec.com.cognoware.common.util.GenericResponse;
import ec.com.cognoware.common.util.SanitizeUtils;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@code GenericRuntimeException} class is a runtime exception utilized to encapsulate service-related exceptions.
 * It includes a {@link GenericResponse} object to provide detailed error information.
 */
@Getter
public class GenericRuntimeException extends RuntimeException {

    /**
     * Logger instance for recording exception details.
     */
    private static final Logger LOG = LoggerFactory.getLogger (GenericRuntimeException.class);

    /**
     * The response object containing detailed error information.
     */
    private final GenericResponse<Object> response;

    /**
     * Constructs a new {@code GenericRuntimeException} with the specified {@link GenericResponse}.
     *
     * @param response the {@link GenericResponse} containing error details
     */
    public GenericRuntimeException (GenericResponse<Object> response) {
        // response must not be null, since its message is read before assignment. The exception
        // message mirrors the response message, and these response constructors do not log.
        super (response.getMessage ());
        this.response = response;
    }

    /**
     * Constructs a new {@code GenericRuntimeException} with the specified {@link GenericResponse} and cause.
     *
     * @param response the {@link GenericResponse} containing error details
     * @param cause    the {@link Throwable} that caused this exception
     */
    public GenericRuntimeException (GenericResponse<Object> response, Throwable cause) {
        super (response.getMessage (), cause);
        this.response = response;
    }

    /**
     * Constructs a new {@code GenericRuntimeException} with the specified {@link GenericResponse} and error cause message.
     *
     * @param response   the {@link GenericResponse} containing error details
     * @param errorCause the cause of the error
     */
    public GenericRuntimeException (GenericResponse<Object> response, String errorCause) {
        // The cause text becomes a plain Throwable, so it appears in the stack trace while the
        // handler still uses the carried response.
        super (response.getMessage (), new Throwable (errorCause));
        this.response = response;
    }

    /**
     * Constructs a new {@code GenericRuntimeException} with the specified error message.
     *
     * @param message the error message
     */
    public GenericRuntimeException (String message) {
        // With no response, ApiExceptionHandler derives the message through CommonUtilsApi.
        super (message);
        response = null;
        LOG.error ("Error controller by GenericRuntimeException {}", SanitizeUtils.sanitizeForInputText (message));
    }

    /**
     * Constructs a new {@code GenericRuntimeException} with the specified exception.
     *
     * @param ex the exception that caused this exception
     */
    public GenericRuntimeException (Exception ex) {
        // Throwable(Throwable) sets the message to ex.toString(), for example
        // "java.io.IOException: disk full". Unlike GenericException, a ValidationException is
        // wrapped here, not rethrown.
        super (ex);
        response = null;
        LOG.error ("Error controller by GenericRuntimeException {0}", ex);
    }

    /**
     * Constructs a new {@code GenericRuntimeException} with the specified error message and cause exception.
     *
     * @param message the error message
     * @param ex      the cause of the error
     */
    public GenericRuntimeException (String message, Throwable ex) {
        super (message, ex);
        response = null;
        LOG.error ("Error controller by GenericRuntimeException {0}", ex);
    }

    /**
     * Constructs a new {@code GenericRuntimeException} with the specified error message and error cause message.
     *
     * @param message    the error message
     * @param errorCause the cause message of the error
     */
    public GenericRuntimeException (String message, String errorCause) {
        // The cause text is wrapped in a plain Throwable, and both strings are sanitized only for
        // the log entry.
        super (message, new Throwable (errorCause));
        response = null;
        LOG.error ("Error controller by GenericRuntimeException {} {}", SanitizeUtils.sanitizeForInputText (message),
                   SanitizeUtils.sanitizeForInputText (errorCause));
    }
}
