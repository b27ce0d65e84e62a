package ec.com.cognoware.common.util;

/**
 * Status codes of the body of a {@link GenericResponse}, each with its reason phrase, in the
 * manner of Spring's HttpStatus.
 */
public enum CommonParametersApp {

  SUCCESSFUL(1, "Proceso realizado con éxito"),

  PROCESS_NOT_COMPLETED(2, "El proceso no se completó"),

  EMPTY_RECORD(3, "No se encontraron registros"),

  SERVER_ERROR(4, "Error interno del servidor");

  private final int value;

  private final String reasonPhrase;

  CommonParametersApp(int value, String reasonPhrase) {
    this.value = value;
    this.reasonPhrase = reasonPhrase;
  }

  /**
   * Returns the integer code of this status.
   */
  public int value() {
    return this.value;
  }

  /**
   * Returns the reason phrase of this status.
   */
  public String getReasonPhrase() {
    return this.reasonPhrase;
  }

  /**
   * Returns the status with the given code, or null when no status has it.
   */
  public static CommonParametersApp resolve(int statusCode) {
    for (CommonParametersApp status : values()) {
      if (status.value == statusCode) {
        return status;
      }
    }
    return null;
  }
}
