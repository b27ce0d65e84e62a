/*
 * Contract that turns message codes into plain text or into GenericResponse bodies; MessageUtils
 * sends its static lookups to the bean that implements it.
 */
package ec.com.cognoware.common.internationalization;

import ec.com.cognoware.common.util.GenericResponse;

public interface MessageService {
  String getMessage(String code);

  String getMessage(String code, Object... params);

  GenericResponse<Object> getMessageWithSolution(String code, Object... params);

  GenericResponse<Object> getMessageHandler(String code, Object... params);

  GenericResponse<Object> getMessageHandler(Integer status, String code, String code2, Object... params);
}
