package ec.com.cognoware.common.exception;

import ec.com.cognoware.common.util.GenericResponse;
import ec.com.cognoware.common.util.SanitizeUtils;

import lombok.Getter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The {@code GenericException} class is a checked exception thrown when there is a generic error during service execution.
 * It holds a {@link GenericResponse} object containing details of the error to be returned to the client.
 */
@Getter
public class GenericException extends Exception {

    private static final Logger LOG = LogManager.getLogger (GenericException.class);

    private final GenericResponse<Object> response;

    /**
     * Constructs a new {@code GenericException} with the given {@link GenericResponse} containing error details.
     *
     * @param response the error response object to be returned to the client
     */
    public GenericException (GenericResponse<Object> response) {
        // No message is set and nothing is logged. ApiExceptionHandler takes message, technical
        // message and solution from this response.
        super ();
        this.response = response;
    }

    /**
     * Constructs a new {@code GenericException} with the given error message.
     *
     * @param message the error message
     */
    public GenericException (String message) {
        super (message);
        response = null;
        // Only the logged copy of the message is sanitized, and getMessage() returns the raw text.
        LOG.warn ("Exception controller by service {} in {}", SanitizeUtils.sanitizeForInputText (message), this.getCause ());
    }

    /**
     * Constructs a new {@code GenericException} with the given exception.
     * If the exception is of type {@link ValidationException}, it is rethrown.
     *
     * @param ex the exception that caused this exception
     */
    public GenericException (Exception ex) throws ValidationException {
        super (ex);
        response = null;
        // A ValidationException is thrown out of the constructor instead of being wrapped. `new
        // GenericException(ex)` then surfaces it unchanged and the handler answers 422 rather than
        // 500. This is why the constructor declares ValidationException.
        if (ex instanceof ValidationException vae) {
            throw vae;
        }
        LOG.error ("Error in {0}", ex);
    }

    /**
     * Constructs a new {@code GenericException} with the given error message and cause exception.
     *
     * @param message the error message
     * @param ex      the exception that caused this exception
     */
    public GenericException (String message, Throwable ex) {
        super (message, ex);
        response = null;
        LOG.error ("Error controller by GenericRuntimeException {0}", ex);
    }

    /**
     * Constructs a new {@code GenericException} with the given error message and error cause message.
     * This constructor creates a {@link Throwable} with the provided error cause.
     *
     * @param message    the error message
     * @param errorCause the cause of the error
     */
    public GenericException (String message, String errorCause) {
        // The cause text is wrapped in a plain Throwable so it shows as getCause().getMessage()
        // and in stack traces.
        super (message, new Throwable (errorCause));
        response = null;
        LOG.error ("Error in {} cause by {}", SanitizeUtils.sanitizeForInputText (message), SanitizeUtils.sanitizeForInputText (errorCause));
    }
}
