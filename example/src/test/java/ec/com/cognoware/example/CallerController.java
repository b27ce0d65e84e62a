/*
 * Gives the tests two endpoints under /caller. One echoes the client IP that IPInterceptor
 * recorded for the current request. The other turns a JSON body's kind, an exception class name
 * matched exactly as written, into a thrown exception, so the library's handler can be checked
 * building the response envelope from each one. A blank kind is rejected by @NotBlank validation
 * before fail runs.
 */
package ec.com.cognoware.example;

import ec.com.cognoware.common.exception.ForbiddenRuntimeException;
import ec.com.cognoware.common.exception.GenericException;
import ec.com.cognoware.common.exception.GenericRuntimeException;
import ec.com.cognoware.common.exception.NotFoundException;
import ec.com.cognoware.common.exception.NotFoundRuntimeException;
import ec.com.cognoware.common.exception.PersistAndValidateRuntimeException;
import ec.com.cognoware.common.exception.ValidationException;
import ec.com.cognoware.common.exception.ValidationRuntimeException;
import ec.com.cognoware.common.interceptor.IPInterceptor;
import ec.com.cognoware.common.util.GenericResponse;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands, in the tests, for a calling service's own controller.
 */
@RestController
@RequestMapping ("/caller")
public class CallerController {

    /**
     * @param kind which failure to throw
     */
    public record Failure (@NotBlank String kind) {
    }

    /**
     * @return the client IP that the library's interceptor recorded for this request
     */
    @GetMapping ("/ip")
    public String ip () {
        // Reads through the static accessor, so the result depends on the interceptor registered
        // in ExampleApplication having already run for this same request.
        return IPInterceptor.getRemoteIP ();
    }

    /**
     * Throws the failure that the body names.
     *
     * @param failure which failure; a blank kind fails validation
     * @throws Exception always
     */
    @PostMapping ("/fail")
    public void fail (@Valid @RequestBody Failure failure) throws Exception {
        // GenericException, GenericRuntimeException, NotFoundException and ValidationException are
        // built around this response, and ErrorEnvelopeTest expects its text as their message. The
        // other kinds pass a string of their own.
        GenericResponse<Object> carried = GenericResponse.of ("Mensaje del servicio");
        // Throwing a switch expression makes every branch an exception, so the method ends with no
        // return. A kind that matches no case, such as a misspelled name, falls to a bare
        // RuntimeException.
        throw switch (failure.kind ()) {
            case "GenericException" -> new GenericException (carried);
            case "GenericRuntimeException" -> new GenericRuntimeException (carried);
            case "NotFoundException" -> new NotFoundException (carried);
            case "NotFoundRuntimeException" -> new NotFoundRuntimeException ("Cliente no encontrado");
            case "ValidationException" -> new ValidationException (carried);
            case "ValidationRuntimeException" -> new ValidationRuntimeException ("Dato no válido");
            case "PersistAndValidateRuntimeException" -> new PersistAndValidateRuntimeException ("No se pudo guardar");
            // Unlike the other string-carrying kinds, this text does not reach the envelope:
            // ErrorEnvelopeTest expects the 403 body to carry a fixed permission message instead.
            case "ForbiddenRuntimeException" -> new ForbiddenRuntimeException ("Sin rol");
            default -> new RuntimeException ();
        };
    }
}
