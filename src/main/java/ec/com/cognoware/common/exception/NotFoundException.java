package ec.com.cognoware.common.exception;

import ec.com.cognoware.common.util.GenericResponse;
import ec.com.cognoware.common.util.SanitizeUtils;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@code NotFoundException} class is a checked exception that is thrown when a requested entity is not found in the system.
 * It contains a {@link GenericResponse} object to provide more details about the error.
 */
@Getter
public class NotFoundException extends Exception {

    /**
     * Logger instance to log error details.
     */
    private static final Logger LOG = LoggerFactory.getLogger (NotFoundException.class);

    /**
     * The response object that holds detailed information about the error.
     */
    private final GenericResponse<Object> response;

    /**
     * Constructs a new {@code NotFoundException} with the specified {@link GenericResponse}.
     *
     * @param response the {@link GenericResponse} containing the error details
     */
    public NotFoundException (GenericResponse<Object> response) {
        // No message is set and nothing is logged. The handler reads every text field from this
        // response.
        super ();
        this.response = response;
    }

    /**
     * Constructs a new {@code NotFoundException} with the specified error message.
     *
     * @param message the error message
     */
    public NotFoundException (String message) {
        super (message);
        response = null;
        // This is logged at warn level because not-found is an expected outcome. Only the logged
        // copy is sanitized.
        LOG.warn ("Error controller by service {} ", SanitizeUtils.sanitizeForInputText (message));
    }
}
