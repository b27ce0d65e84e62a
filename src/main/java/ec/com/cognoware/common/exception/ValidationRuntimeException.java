/*
 * Unchecked counterpart of ValidationException that carries either a GenericResponse or a message;
 * only the message path logs, with newlines, carriage returns and tabs replaced by underscores.
 */
package ec.com.cognoware.common.exception;

import ec.com.cognoware.common.util.GenericResponse;
import ec.com.cognoware.common.util.SanitizeUtils;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidationRuntimeException extends RuntimeException {
  private static final Logger LOG = LoggerFactory.getLogger(ValidationRuntimeException.class);

  @Getter
  private final GenericResponse<Object> response;

  /**
   * Builds the exception without a message, so getMessage() is null and no log line is written.
   */
  public ValidationRuntimeException(GenericResponse<Object> response) {
    this.response = response;
  }

  public ValidationRuntimeException(String message) {
    super(message);
    this.response = null;
    LOG.warn("Error controller by service {} ", SanitizeUtils.sanitizeForInputText(message));
  }
}
