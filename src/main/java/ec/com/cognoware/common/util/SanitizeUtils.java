/*
 * Static string helpers for stripping optional fields, checking for blank values and making text
 * safe for logs.
 */
package ec.com.cognoware.common.util;

public class SanitizeUtils {

    private SanitizeUtils() {
        // Utility class, prevent instantiation
    }

    /**
     * Null or blank input becomes null; otherwise leading and trailing whitespace is stripped,
     * e.g. "  ab " gives "ab".
     */
    public static String sanitizeField(String input) {
        return (input == null || input.isBlank()) ? null : input.strip();
    }

    public static boolean isNullOrEmpty(final String field) {
        return field == null || field.trim().isEmpty();
    }

    /**
     * Null or empty input becomes ""; each newline, carriage return or tab becomes an underscore,
     * e.g. "a\nb" gives "a_b".
     */
    public static String sanitizeForInputText(final String message) {
        return (message != null && !message.isEmpty()) 
                ? message.replaceAll(CommonConstantsApp.REGEX_FORBIDDEN_CHARACTERS, "_") 
                : "";
    }
}
