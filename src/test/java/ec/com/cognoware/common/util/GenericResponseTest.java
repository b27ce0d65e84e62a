/*
 * Pins three rules of GenericResponse's getters. The message falls back to the status's reason
 * phrase until one is set, an unknown code leaves it null, and the technical message reads back
 * only when the response is built with true.
 */
package ec.com.cognoware.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class GenericResponseTest {

  @Test
  void messageFallsBackToReasonPhraseOfStatus() {
    GenericResponse<Object> response = new GenericResponse<>();
    response.setStatus(CommonParametersApp.EMPTY_RECORD);
    assertEquals(CommonParametersApp.EMPTY_RECORD.getReasonPhrase(), response.getMessage());

    response.setMessage("Sin datos");
    assertEquals("Sin datos", response.getMessage());
  }

  @Test
  void unknownStatusGivesNoMessage() {
    GenericResponse<Object> response = new GenericResponse<>();
    // 999 is no code of CommonParametersApp, so there is no reason phrase to fall back on.
    response.setStatus(999);
    assertNull(response.getMessage());
  }

  @Test
  void technicalMessageHiddenUnlessEnabled() {
    GenericResponse<Object> hidden = new GenericResponse<>();
    hidden.setTechnicalMessage("detalle");
    assertNull(hidden.getTechnicalMessage());

    GenericResponse<Object> shown = new GenericResponse<>(true);
    shown.setTechnicalMessage("detalle");
    assertEquals("detalle", shown.getTechnicalMessage());
  }
}
