/*
 * Holds a message key and its Spanish fallback text; CommonUtilsApi returns MESSAGE_NOT_FOUND for
 * exceptions that have no registered message.
 */
package ec.com.cognoware.common.util;

public final class CommonMsgConstantsApp {

  public static final String MSG_MESSAGE_NOT_FOUND = "MSG_MESSAGE_NOT_FOUND";
  public static final String MESSAGE_NOT_FOUND = "Mensaje de error no encontrado, intente nuevamente o reporte el problema";

  private CommonMsgConstantsApp() {
    throw new IllegalStateException("Utility class");
  }

}
