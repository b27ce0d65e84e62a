package ec.com.cognoware.common.exception;

import ec.com.cognoware.common.util.GenericResponse;
import ec.com.cognoware.common.util.SanitizeUtils;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@code ForbiddenRuntimeException} class is a runtime exception thrown when an operation is forbidden.
 * It extends {@link RuntimeException} and contains a {@link GenericResponse} object with detailed information
 * about the failure. This exception can be used when the user does not have permission to access a resource.
 */
@Getter
public class ForbiddenRuntimeException extends RuntimeException {

    private static final Logger LOG = LoggerFactory.getLogger (ForbiddenRuntimeException.class);

    private final GenericResponse<Object> response;

    /**
     * Constructs a new {@code ForbiddenRuntimeException} with a specified {@link GenericResponse}.
     *
     * @param response the {@link GenericResponse} containing the details of the forbidden operation.
     */
    public ForbiddenRuntimeException (GenericResponse<Object> response) {
        // No message is set, so getMessage() returns null. This constructor does not log.
        super ();
        this.response = response;
    }

    /**
     * Constructs a new {@code ForbiddenRuntimeException} with a specific error message.
     * The message is logged as a warning.
     *
     * @param message the detailed error message.
     */
    public ForbiddenRuntimeException (String message) {
        super (message);
        response = null;
        // Only the logged copy is sanitized, and getMessage() keeps the raw text.
        LOG.warn ("Acceso denegado: {}", SanitizeUtils.sanitizeForInputText (message));
    }
}
