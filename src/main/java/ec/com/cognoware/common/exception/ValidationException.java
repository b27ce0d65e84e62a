/*
 * Checked validation exception that carries either a prebuilt GenericResponse or a plain message;
 * only the message constructor logs, sanitizing control characters first, and it leaves response
 * null.
 */
package ec.com.cognoware.common.exception;

import ec.com.cognoware.common.util.GenericResponse;
import ec.com.cognoware.common.util.SanitizeUtils;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidationException extends Exception {

  private static final Logger LOG = LoggerFactory.getLogger(ValidationException.class);

  @Getter
  private final GenericResponse<Object> response;

  /**
   * No message is passed to super, so getMessage() returns null and nothing is logged; the details
   * live in the response.
   */
  public ValidationException(GenericResponse<Object> response) {
    this.response = response;
  }

  public ValidationException(String message) {
    super(message);
    this.response = null;
    LOG.warn("Error controller by service {} ", SanitizeUtils.sanitizeForInputText(message));
  }
}
