package ec.com.cognoware.example;

import ec.com.cognoware.common.exception.ExceptionMessageLoader;
import ec.com.cognoware.common.util.CommonUtilsApi;

import java.util.Map;

import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.resource.NoResourceFoundException;

/**
 * Registers the user texts of the Spring exceptions that a caller of {@code /health} meets.
 */
@Component
public class ExampleExceptionMessageLoader extends ExceptionMessageLoader {

    /**
     * Registers a Spanish text for a malformed body and for an unknown path.
     */
    @Override
    protected void loadExceptionMessages () {
        CommonUtilsApi.setStringStringConcurrentHashMap (Map.of (
                HttpMessageNotReadableException.class.getName (), "El cuerpo de la solicitud no es válido",
                NoResourceFoundException.class.getName (), "El recurso solicitado no existe"));
    }
}
