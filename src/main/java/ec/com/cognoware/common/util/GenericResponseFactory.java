/*
 * Creates GenericResponse instances that carry the configured include-technical-message flag,
 * false when the property is unset, whereas GenericResponse.of always starts with the flag off.
 */
package ec.com.cognoware.common.util;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class GenericResponseFactory {
  @Value("${technical.response.include-technical-message:false}")
  private Boolean includeTechnicalMessage;

  public <T> GenericResponse<T> createResponse() {
    return new GenericResponse<>(includeTechnicalMessage);
  }
}
