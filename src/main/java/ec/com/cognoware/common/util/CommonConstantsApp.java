/*
 * Shared constants for log sanitizing, date formatting and address length; the private constructor
 * throws, so even a reflective call cannot create an instance.
 */
package ec.com.cognoware.common.util;

import java.time.format.DateTimeFormatter;

public final class CommonConstantsApp {

  /**
   * Matches a single newline, carriage return or tab; SanitizeUtils.sanitizeForInputText replaces
   * each match with an underscore.
   */
  public static final String REGEX_FORBIDDEN_CHARACTERS = "[\\n\\r\\t]";

  public static final DateTimeFormatter DATE_FORMATTER_HUMAN = DateTimeFormatter
          .ofPattern("yyyy-MM-dd HH:mm:ss.SSS Z");

  public static final DateTimeFormatter HEALTH_FORMATTER_HUMAN = DateTimeFormatter
          .ofPattern("dd-MM-yyyy HH:mm:ss");

  /**
   * IPInterceptor truncates remote addresses to this many characters.
   */
  public static final int MAX_IP_LENGTH = 39;

  private CommonConstantsApp() {
    throw new IllegalStateException("Utility class");
  }
}
