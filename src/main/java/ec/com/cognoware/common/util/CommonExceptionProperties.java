/*
 * Spring bean exposing the technical.response.include-technical-message property, which is false
 * when unset; Lombok @Data generates the getter, equals, hashCode and toString.
 */
package ec.com.cognoware.common.util;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Data
@Component
public class CommonExceptionProperties {
  private final Boolean includeTechnicalMessage;

  public CommonExceptionProperties(@Value("${technical.response.include-technical-message:false}") Boolean includeTechnicalMessage) {
    this.includeTechnicalMessage = includeTechnicalMessage;
  }
}
