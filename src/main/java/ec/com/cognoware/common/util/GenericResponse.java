/*
 * Serializable response envelope holding a status code, a message, an optional technical message
 * and solution, and a payload. Status defaults to the SUCCESSFUL value on first read, and a
 * missing message falls back to the status's reason phrase. The technical message is exposed only
 * when includeTechnicalMessage is true; otherwise it is logged and hidden. The static of factories
 * build instances with that flag off, while GenericResponseFactory passes in the configured value.
 */
package ec.com.cognoware.common.util;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class GenericResponse<T> implements Serializable {
  private static final Logger LOG = LoggerFactory.getLogger(GenericResponse.class);

  /**
   * Set by injection only when Spring creates this bean; instances built with new keep whatever
   * value the constructor assigned.
   */
  @Value("${technical.response.include-technical-message}")
  private Boolean includeTechnicalMessage;

  private static final long serialVersionUID = -3380247771926557748L;

  private Integer status;

  @Setter
  private String message;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @Setter
  private String technicalMessage;

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @Setter
  @Getter
  private String messageSolution;

  @Setter
  @Getter
  private T object;

  /**
   * When status is unset, stores SUCCESSFUL's value before returning it, so a fresh response reads
   * as successful and this getter changes the object's state.
   */
  public Integer getStatus() {
    if (status == null) {
      this.status = CommonParametersApp.SUCCESSFUL.value();
    }
    return this.status;
  }

  @JsonSetter
  public void setStatus(Integer status) {
    this.status = status;
  }

  @JsonIgnore
  public void setStatus(CommonParametersApp status) {
    this.status = status.value();
  }

  /**
   * Reads the field, not getStatus, so a response whose status was never set returns its raw
   * message, which may be null. Otherwise a null message with a status that
   * CommonParametersApp.resolve recognizes yields that reason phrase, and the phrase is not
   * stored.
   */
  public String getMessage() {
    if (this.message == null && status != null) {
      CommonParametersApp parametersApp = CommonParametersApp.resolve(status);
      if (parametersApp != null) {
        return parametersApp.getReasonPhrase();
      }
    }
    return this.message;
  }

  public static <T> GenericResponse<T> of(T obj) {
    GenericResponse<T> response = new GenericResponse<>();
    response.setObject(obj);
    return response;
  }

  public static <T> GenericResponse<T> of(String message, CommonParametersApp status) {
    GenericResponse<T> response = new GenericResponse<>();
    response.setMessage(message);
    response.setStatus(status);
    return response;
  }

  public static <T> GenericResponse<T> of(String message) {
    GenericResponse<T> response = new GenericResponse<>();
    response.setMessage(message);
    return response;
  }

  public static <T> GenericResponse<T> of(T obj, CommonParametersApp status) {
    GenericResponse<T> response = new GenericResponse<>();
    response.setObject(obj);
    response.setStatus(status);
    return response;
  }

  public static <T> GenericResponse<T> of(T obj, CommonParametersApp status, String message) {
    GenericResponse<T> response = new GenericResponse<>();
    response.setObject(obj);
    response.setStatus(status);
    response.setMessage(message);
    return response;
  }

  /**
   * Leaves out technicalMessage, messageSolution and the flag.
   */
  @Override
  public String toString() {
    return "GenericResponse{"
        + "status=" + status
        + ", message=" + message
        + ", object=" + object
        + '}';
  }

  public GenericResponse(Boolean includeTechnicalMessage) {
    this.includeTechnicalMessage = includeTechnicalMessage;
  }

  public GenericResponse() {
    this.includeTechnicalMessage = false;
  }

  /**
   * Hidden when the flag is false or null; a non-null hidden value is written to the error log on
   * every call, and Jackson serialization also calls this getter.
   */
  public String getTechnicalMessage() {
    if (Boolean.TRUE.equals(includeTechnicalMessage)) {
      return technicalMessage;
    }
    if (technicalMessage != null) {
      LOG.error("Technical message: {}", technicalMessage);
    }
    return null;
  }
}
