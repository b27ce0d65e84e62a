/*
 * Exercises CommonUtilsApi's registry of exception texts and its technical-message lookup. All
 * calls are static, so the registry is state shared with every other caller in the same JVM.
 */
package ec.com.cognoware.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ec.com.cognoware.common.exception.NotFoundRuntimeException;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.dao.DataIntegrityViolationException;

class CommonUtilsApiTest {

  @Test
  void errorMessageComesFromRegistryOrOwnType() {
    // Texts are keyed by the exception's class name, so only IllegalStateException gets this text,
    // and its thrown message "ignored" is not used.
    CommonUtilsApi.setStringStringConcurrentHashMap(Map.of(IllegalStateException.class.getName(), "Estado no válido"));

    assertEquals("Estado no válido", CommonUtilsApi.getErrorMessage(new IllegalStateException("ignored")));
    // The message "x" is ignored: an unregistered plain exception gives MESSAGE_NOT_FOUND, whereas
    // the library's own NotFoundRuntimeException below gives the text it was built with.
    assertEquals(CommonMsgConstantsApp.MESSAGE_NOT_FOUND, CommonUtilsApi.getErrorMessage(new UnsupportedOperationException("x")));
    assertEquals("No existe el cliente", CommonUtilsApi.getErrorMessage(new NotFoundRuntimeException("No existe el cliente")));
  }

  @Test
  void technicalMessagePrefersDatabaseCauseThenCauseThenMessage() {
    // With three levels, the SQLException's text beats both outer messages, so the lookup reaches
    // past the middle cause for a database error.
    var database = new DataIntegrityViolationException("outer", new RuntimeException("middle", new SQLException("duplicate key")));
    assertEquals("duplicate key", CommonUtilsApi.getTechnicalMessage(database));
    assertEquals("cause", CommonUtilsApi.getTechnicalMessage(new RuntimeException("message", new RuntimeException("cause"))));
    assertEquals("message", CommonUtilsApi.getTechnicalMessage(new RuntimeException("message")));
    assertNull(CommonUtilsApi.getTechnicalMessage(new RuntimeException()));
    assertNull(CommonUtilsApi.getTechnicalMessage(null));
  }

  @Test
  void registryRefusesMoreThanItsCeiling() {
    Map<String, String> tooMany = new HashMap<>();
    tooMany.put(IllegalArgumentException.class.getName(), "Argumento no válido");
    for (int i = 0; i < 100; i++) {
      tooMany.put("com.example.Failure" + i, "texto " + i);
    }
    // One valid entry plus one hundred generated names exceed the ceiling, so the whole map is
    // refused. The next assertion shows that not even the valid entry was kept.
    assertThrows(IllegalStateException.class, () -> CommonUtilsApi.setStringStringConcurrentHashMap(tooMany));
    assertEquals(CommonMsgConstantsApp.MESSAGE_NOT_FOUND, CommonUtilsApi.getErrorMessage(new IllegalArgumentException()));
  }
}
