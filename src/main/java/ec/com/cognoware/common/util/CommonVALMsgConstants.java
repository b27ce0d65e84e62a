/*
 * String keys for validation-error titles and a generic forbidden error, held in a class whose
 * constructor throws so it cannot be instantiated.
 */
package ec.com.cognoware.common.util;

public final class CommonVALMsgConstants {
  public static final String VALIDATION_ERRORS_TITLE = "VALIDATION_ERRORS_TITLE";

  public static final String VALIDATION_CONSTRAINT_ERRORS_TITLE = "VALIDATION_CONSTRAINT_ERRORS_TITLE";

  public static final String GENERIC_FORBIDDEN_ERROR = "GENERIC_FORBIDDEN_ERROR";

  private CommonVALMsgConstants() {
    throw new IllegalStateException("Utility class");
  }
}
