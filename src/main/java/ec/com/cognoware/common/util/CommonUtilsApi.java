/*
 * Static helpers that turn exceptions into user-facing and technical messages. A process-wide
 * concurrent map, filled through setStringStringConcurrentHashMap, maps fully qualified exception
 * class names to messages. getErrorMessage passes the project's named exceptions straight through
 * and looks every other exception up in that map. getTechnicalMessage walks causes to find the
 * most specific text.
 */
package ec.com.cognoware.common.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;

public final class CommonUtilsApi {

  private static final Logger LOG = LoggerFactory.getLogger(CommonUtilsApi.class);

  private static final Map<String, String> EXCEPTION_MESSAGES = new ConcurrentHashMap<>();

  private static final int MAX_SIZE = 100;

  private CommonUtilsApi() {
    throw new IllegalStateException("Utility class");
  }

  public static void setStringStringConcurrentHashMap(Map<String, String> newMessages) {
    // The whole batch is rejected, and nothing is added, when stored plus incoming entries would
    // pass 100, e.g. 90 stored plus 11 new; keys that are already present still count toward the
    // sum.
    if (EXCEPTION_MESSAGES.size() + newMessages.size() > MAX_SIZE) {
      throw new IllegalStateException("Exceeded max size for exceptionMessages");
    }
    EXCEPTION_MESSAGES.putAll(newMessages);
  }

  public static String getErrorMessage(Throwable exception) {
    var className = exception.getClass().getName();
    var packageName = exception.getClass().getPackage().getName();

    LOG.debug("Class name {}", className);
    LOG.debug("Package name {}", packageName);

    // className is always packageName plus the simple name, so this matches any top-level class
    // with one of these seven names, whatever its package, and returns its own message.
    if (className.equals(packageName + ".GenericException") ||
            className.equals(packageName + ".GenericRuntimeException") ||
            className.equals(packageName + ".NotFoundException") ||
            className.equals(packageName + ".NotFoundRuntimeException") ||
            className.equals(packageName + ".ValidationRuntimeException") ||
            className.equals(packageName + ".ValidationException") ||
            className.equals(packageName + ".PersistAndValidateRuntimeException")) {
      return exception.getMessage();
    }

    LOG.error("Error no controlado {}", className);
    // Any other exception is logged at error level and looked up by fully qualified class name,
    // falling back to MESSAGE_NOT_FOUND when no message is registered.
    return EXCEPTION_MESSAGES.getOrDefault(className, CommonMsgConstantsApp.MESSAGE_NOT_FOUND);
  }

  /**
   * Checks in order: the most specific cause's message for a DataAccessException, the direct
   * cause's message, the localized message, then the plain message; returns null for null input or
   * when none of these is set.
   */
  public static String getTechnicalMessage(Throwable exception) {
    if (exception != null) {

      if (exception instanceof DataAccessException dataAccessException) {
        if (dataAccessException.getMostSpecificCause().getMessage() != null) {
          return dataAccessException.getMostSpecificCause().getMessage();
        }
      }
      if (exception.getCause() != null && exception.getCause().getMessage() != null) {
        return exception.getCause().getMessage();
      }
      if (exception.getLocalizedMessage() != null) {
        return exception.getLocalizedMessage();
      }
      if (exception.getMessage() != null) {
        return exception.getMessage();
      }
      return null;
    }
    return null;
  }
}
