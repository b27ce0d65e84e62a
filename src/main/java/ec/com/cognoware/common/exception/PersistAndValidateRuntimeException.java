/*
 * Unchecked exception built from a message; construction logs that message at warn level after
 * SanitizeUtils turns newlines, carriage returns and tabs into underscores.
 */
package ec.com.cognoware.common.exception;

import ec.com.cognoware.common.util.GenericResponse;
import ec.com.cognoware.common.util.SanitizeUtils;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersistAndValidateRuntimeException extends RuntimeException {
  private static final Logger LOG = LoggerFactory.getLogger(PersistAndValidateRuntimeException.class);

  @Getter
  private final GenericResponse<Object> response = null;

  public PersistAndValidateRuntimeException(String message) {
    // The cause is a new Throwable with the same message, so getCause().getMessage() returns that
    // text as well.
    super(message, new Throwable(message));
    LOG.warn("Error controller by service {} ", SanitizeUtils.sanitizeForInputText(message));
  }
}
