/*
 * Sends requests through the whole example application to check the error envelope the library
 * writes. It covers each failure kind thrown by CallerController against its HTTP status, body
 * status and message, plus an unmapped path and a malformed JSON body to /health/hash. The nested
 * class builds a context with the technical-message property switched on, so the same malformed
 * request is seen with and without technicalMessage.
 */
package ec.com.cognoware.example;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import ec.com.cognoware.common.util.CommonParametersApp;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class ErrorEnvelopeTest {

    private static final String MALFORMED_TEXT = "El cuerpo de la solicitud no es válido";

    @Autowired
    private MockMvc mockMvc;

    @ParameterizedTest
    @CsvSource (delimiter = '|', textBlock = """
            GenericException                   | 500 | PROCESS_NOT_COMPLETED | Mensaje del servicio
            GenericRuntimeException            | 500 | SERVER_ERROR          | Mensaje del servicio
            NotFoundException                  | 404 | EMPTY_RECORD          | Mensaje del servicio
            NotFoundRuntimeException           | 404 | EMPTY_RECORD          | Cliente no encontrado
            ValidationException                | 422 | PROCESS_NOT_COMPLETED | Mensaje del servicio
            ValidationRuntimeException         | 422 | PROCESS_NOT_COMPLETED | Dato no válido
            PersistAndValidateRuntimeException | 422 | PROCESS_NOT_COMPLETED | No se pudo guardar
            ForbiddenRuntimeException          | 403 | PROCESS_NOT_COMPLETED | No tiene permiso para realizar esta acción
            RuntimeException                   | 500 | SERVER_ERROR          | Mensaje de error no encontrado, intente nuevamente o reporte el problema
            ' '                                | 400 | PROCESS_NOT_COMPLETED | La solicitud tiene datos no válidos
            """)
    void exceptionsBecomeTheEnvelope (String kind, int httpStatus, CommonParametersApp bodyStatus, String message) throws Exception {
        // The kind is pasted into the JSON unescaped, so a kind containing a quote would break the
        // body instead of reaching the switch. $.status is compared with the enum's integer code,
        // for example 3 for EMPTY_RECORD.
        mockMvc.perform (post ("/caller/fail").contentType (MediaType.APPLICATION_JSON).content ("{\"kind\":\"" + kind + "\"}"))
                .andExpect (status ().is (httpStatus))
                .andExpect (jsonPath ("$.status").value (bodyStatus.value ()))
                .andExpect (jsonPath ("$.message").value (message));
    }

    @Test
    void unknownPathIsForbidden () throws Exception {
        // This pins 403 with a fixed solution text for an unmapped path, rather than a 404 or the
        // loader's text for NoResourceFoundException.
        mockMvc.perform (get ("/no/such/path")).andExpect (status ().isForbidden ())
                .andExpect (jsonPath ("$.messageSolution").value ("Recurso temporalmente no disponible"));
    }

    @Test
    void malformedBodyGivesTheLoaderTextWithoutTechnicalMessage () throws Exception {
        // Reading the broken JSON fails, and the expected message is the loader's text registered
        // under HttpMessageNotReadableException, sent with 500. With the property not set, the
        // technical detail is absent from the body.
        postMalformedHash (mockMvc).andExpect (status ().isInternalServerError ())
                .andExpect (jsonPath ("$.message").value (MALFORMED_TEXT))
                .andExpect (jsonPath ("$.technicalMessage").doesNotExist ());
    }

    /**
     * Static and taking the MockMvc as a parameter, so the nested class can send the same request
     * through its own, differently configured MockMvc.
     */
    private static ResultActions postMalformedHash (MockMvc mockMvc) throws Exception {
        return mockMvc.perform (post ("/health/hash").contentType (MediaType.APPLICATION_JSON).content ("{bad"));
    }

    @Nested
    @TestPropertySource (properties = "technical.response.include-technical-message=true")
    class WithTechnicalMessage {

        @Autowired
        private MockMvc mockMvc;

        @Test
        void technicalMessageIsPresent () throws Exception {
            // The user text is unchanged while technicalMessage now appears, so the property only
            // adds the detail.
            postMalformedHash (mockMvc).andExpect (jsonPath ("$.message").value (MALFORMED_TEXT))
                    .andExpect (jsonPath ("$.technicalMessage").isNotEmpty ());
        }
    }
}
