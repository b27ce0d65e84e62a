package ec.com.cognoware.common.exception;

import ec.com.cognoware.common.util.CommonParametersApp;
import ec.com.cognoware.common.util.CommonUtilsApi;
import ec.com.cognoware.common.util.CommonVALMsgConstants;
import ec.com.cognoware.common.util.GenericResponse;
import ec.com.cognoware.common.util.GenericResponseFactory;
import ec.com.cognoware.common.util.MessageUtils;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.ConstraintViolationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.servlet.resource.NoResourceFoundException;

/**
 * The {@code ApiExceptionHandler} class handles exceptions thrown by the API and provides customized responses.
 * This class uses Spring's {@code @ControllerAdvice} to apply the logic across the entire application.
 *
 * It provides methods to handle various exceptions such as validation errors, constraint violations, and generic exceptions.
 */
@ControllerAdvice
public class ApiExceptionHandler {

    private static final Logger LOG = LoggerFactory.getLogger (ApiExceptionHandler.class);

    /**
     * This is used only through getGenericResponse. The validation, constraint and forbidden
     * handlers build their GenericResponse with new instead.
     */
    @Autowired
    private GenericResponseFactory genericResponseFactory;

    /**
     * Handles the {@link GenericException} exception and returns a customized response entity.
     *
     * @param ex The {@link GenericException} instance.
     * @return A {@link ResponseEntity} containing the {@link GenericResponse} and the HTTP status code.
     */
    @ExceptionHandler (GenericException.class)
    public ResponseEntity<GenericResponse<String>> handleGenericException (GenericException ex) {
        // The checked GenericException maps to 500 with PROCESS_NOT_COMPLETED, while
        // GenericRuntimeException maps to 500 with SERVER_ERROR.
        GenericResponse<String> genericResponse = getGenericResponse (CommonParametersApp.PROCESS_NOT_COMPLETED, ex);
        return ResponseEntity.status (HttpStatus.INTERNAL_SERVER_ERROR).body (genericResponse);
    }

    /**
     * Handles the {@link ValidationException} and returns an HTTP 422 response with validation errors.
     *
     * @param ex The {@link ValidationException} instance.
     * @return A {@link ResponseEntity} containing the {@link GenericResponse} and the HTTP status code.
     */
    @ExceptionHandler (ValidationException.class)
    public ResponseEntity<GenericResponse<String>> handleValidationAccessException (ValidationException ex) {
        GenericResponse<String> genericResponse = getGenericResponse (CommonParametersApp.PROCESS_NOT_COMPLETED, ex);
        return ResponseEntity.status (HttpStatus.UNPROCESSABLE_ENTITY).body (genericResponse);
    }

    /**
     * Handles the {@link ValidationRuntimeException} and returns an HTTP 422 response with validation errors.
     *
     * @param ex The {@link ValidationRuntimeException} instance.
     * @return A {@link ResponseEntity} containing the {@link GenericResponse} and the HTTP status code.
     */
    @ExceptionHandler (ValidationRuntimeException.class)
    public ResponseEntity<GenericResponse<String>> handleValidationRuntime (ValidationRuntimeException ex) {
        GenericResponse<String> genericResponse = getGenericResponse (CommonParametersApp.PROCESS_NOT_COMPLETED, ex);
        return ResponseEntity.status (HttpStatus.UNPROCESSABLE_ENTITY).body (genericResponse);
    }

    /**
     * Handles the {@link NotFoundException} and returns an HTTP 404 response.
     *
     * @param ex The {@link NotFoundException} instance.
     * @return A {@link ResponseEntity} containing the {@link GenericResponse} and the HTTP status code.
     */
    @ExceptionHandler (NotFoundException.class)
    public ResponseEntity<GenericResponse<String>> handleNotFoundException (NotFoundException ex) {
        // Both not-found types report EMPTY_RECORD with 404.
        GenericResponse<String> genericResponse = getGenericResponse (CommonParametersApp.EMPTY_RECORD, ex);
        return ResponseEntity.status (HttpStatus.NOT_FOUND).body (genericResponse);
    }

    /**
     * Handles the {@link NotFoundRuntimeException} and returns an HTTP 404 response.
     *
     * @param ex The {@link NotFoundRuntimeException} instance.
     * @return A {@link ResponseEntity} containing the {@link GenericResponse} and the HTTP status code.
     */
    @ExceptionHandler (NotFoundRuntimeException.class)
    public ResponseEntity<GenericResponse<String>> handleNotFoundRuntime (NotFoundRuntimeException ex) {
        GenericResponse<String> genericResponse = getGenericResponse (CommonParametersApp.EMPTY_RECORD, ex);
        return ResponseEntity.status (HttpStatus.NOT_FOUND).body (genericResponse);
    }

    /**
     * Handles the {@link GenericRuntimeException} and returns an HTTP 500 response.
     *
     * @param ex The {@link GenericRuntimeException} instance.
     * @return A {@link ResponseEntity} containing the {@link GenericResponse} and the HTTP status code.
     */
    @ExceptionHandler (GenericRuntimeException.class)
    public ResponseEntity<GenericResponse<String>> handleGenericRuntimeException (GenericRuntimeException ex) {
        GenericResponse<String> genericResponse = getGenericResponse (CommonParametersApp.SERVER_ERROR, ex);
        return ResponseEntity.status (HttpStatus.INTERNAL_SERVER_ERROR).body (genericResponse);
    }

    /**
     * Handles the {@link NoResourceFoundException} and returns an HTTP 403 response with "Recurso temporalmente no disponible".
     *
     * @param ex The {@link NoResourceFoundException} instance.
     * @return A {@link ResponseEntity} containing the {@link GenericResponse} and the HTTP status code.
     */
    @ExceptionHandler (NoResourceFoundException.class)
    public ResponseEntity<GenericResponse<String>> handleNoResourceFoundException (NoResourceFoundException ex) {
        // An unmapped resource answers 403, not 404, and the solution text is always overwritten
        // with this fixed message.
        GenericResponse<String> genericResponse = getGenericResponse (CommonParametersApp.SERVER_ERROR, ex);
        genericResponse.setMessageSolution ("Recurso temporalmente no disponible");
        return ResponseEntity.status (HttpStatus.FORBIDDEN).body (genericResponse);
    }

    /**
     * Handles the {@link PersistAndValidateRuntimeException} and returns an HTTP 422 response with validation errors.
     *
     * @param ex The {@link PersistAndValidateRuntimeException} instance.
     * @return A {@link ResponseEntity} containing the {@link GenericResponse} and the HTTP status code.
     */
    @ExceptionHandler (PersistAndValidateRuntimeException.class)
    public ResponseEntity<GenericResponse<String>> handlePersistAndValidateRuntime (PersistAndValidateRuntimeException ex) {
        GenericResponse<String> genericResponse = getGenericResponse (CommonParametersApp.PROCESS_NOT_COMPLETED, ex);
        return ResponseEntity.status (HttpStatus.UNPROCESSABLE_ENTITY).body (genericResponse);
    }

    /**
     * Handles {@link MethodArgumentNotValidException} and returns an HTTP 400 response with validation errors.
     *
     * @param ex The {@link MethodArgumentNotValidException} instance.
     * @return A {@link ResponseEntity} containing the {@link GenericResponse} and the HTTP status code.
     */
    @ExceptionHandler (MethodArgumentNotValidException.class)
    public ResponseEntity<GenericResponse<String>> handleValidationExceptions (MethodArgumentNotValidException ex) {
        GenericResponse<String> response = new GenericResponse<> ();
        List<String> errors = new ArrayList<> ();

        // Only field errors are read, so object-level errors do not appear. Each default message
        // is treated as a key for MessageUtils, and each entry reads "field: resolved text".
        for (FieldError error : ex.getBindingResult ().getFieldErrors ()) {
            String messageCode = error.getDefaultMessage ();
            String fieldName = error.getField ();
            String message = MessageUtils.getMessage (messageCode);
            errors.add (fieldName + ": " + message);
        }
        response.setStatus (CommonParametersApp.PROCESS_NOT_COMPLETED);
        response.setMessage (MessageUtils.getMessage (CommonVALMsgConstants.VALIDATION_ERRORS_TITLE));
        response.setTechnicalMessage (convertListToString (errors));
        return new ResponseEntity<> (response, HttpStatus.BAD_REQUEST);
    }

    /**
     * Handles {@link ConstraintViolationException} and returns an HTTP 400 response with constraint violations.
     *
     * @param ex The {@link ConstraintViolationException} instance.
     * @return A {@link ResponseEntity} containing the {@link GenericResponse} and the HTTP status code.
     */
    @ExceptionHandler (ConstraintViolationException.class)
    public ResponseEntity<GenericResponse<String>> handleConstraintViolationException (ConstraintViolationException ex) {
        GenericResponse<String> response = new GenericResponse<> ();
        List<String> errors = new ArrayList<> ();

        // The message of each violation is resolved as a key through MessageUtils, and each entry
        // is prefixed with the full property path string.
        for (ConstraintViolation<?> violation : ex.getConstraintViolations ()) {
            String messageCode = violation.getMessage ();
            String propertyPath = violation.getPropertyPath ().toString ();
            String message = MessageUtils.getMessage (messageCode);
            errors.add (propertyPath + ": " + message);
        }
        response.setStatus (CommonParametersApp.PROCESS_NOT_COMPLETED);
        response.setMessage (MessageUtils.getMessage (CommonVALMsgConstants.VALIDATION_CONSTRAINT_ERRORS_TITLE));
        response.setTechnicalMessage (convertListToString (errors));
        return new ResponseEntity<> (response, HttpStatus.BAD_REQUEST);
    }

    /**
     * Handles {@link ForbiddenRuntimeException} and returns an HTTP 403 response.
     *
     * @param ex The {@link ForbiddenRuntimeException} instance.
     * @return A {@link ResponseEntity} containing the {@link GenericResponse} and the HTTP status code.
     */
    @ExceptionHandler (ForbiddenRuntimeException.class)
    public ResponseEntity<GenericResponse<String>> handleForbiddenException (ForbiddenRuntimeException ex) {
        // A GenericResponse carried by the exception is never consulted here. The user message is
        // always GENERIC_FORBIDDEN_ERROR, and the technical message is null when the exception was
        // built from a response.
        GenericResponse<String> response = new GenericResponse<> ();
        response.setStatus (CommonParametersApp.PROCESS_NOT_COMPLETED);
        response.setMessage (MessageUtils.getMessage (CommonVALMsgConstants.GENERIC_FORBIDDEN_ERROR));
        response.setTechnicalMessage (ex.getMessage ());
        return new ResponseEntity<> (response, HttpStatus.FORBIDDEN);
    }

    /**
     * Handles all {@link Throwable} exceptions and returns an HTTP 500 response with a corresponding status.
     *
     * @param ex The {@link Throwable} instance.
     * @return A {@link ResponseEntity} containing the {@link GenericResponse} and the HTTP status code.
     */
    @ExceptionHandler (Throwable.class)
    public ResponseEntity<GenericResponse<String>> throwableException (Throwable ex) {
        int httpStatusCode;
        // Spring picks the most specific @ExceptionHandler, so this catch-all mainly receives
        // types without their own handler. The switch routes the known types to their handlers
        // when they do land here. A pattern for a subtype must precede its supertype's case, or
        // the compiler rejects it as dominated.
        switch (ex) {
            case GenericRuntimeException gre -> {
                return handleGenericRuntimeException (gre);
            }
            case ValidationException ve -> {
                return handleValidationAccessException (ve);
            }
            case NotFoundException nfe -> {
                return handleNotFoundException (nfe);
            }
            case NotFoundRuntimeException nfre -> {
                return handleNotFoundRuntime (nfre);
            }
            case ValidationRuntimeException vre -> {
                return handleValidationRuntime (vre);
            }
            case ForbiddenRuntimeException fre -> {
                return handleForbiddenException (fre);
            }
            case GenericException ge -> {
                return handleGenericException (ge);
            }
            case PersistAndValidateRuntimeException pvre -> {
                return handlePersistAndValidateRuntime (pvre);
            }
            // The status carried by the ResponseStatusException is kept, for example 404 stays
            // 404, but the body status is still SERVER_ERROR.
            case ResponseStatusException rse -> httpStatusCode = rse.getStatusCode ().value ();
            default -> httpStatusCode = HttpStatus.INTERNAL_SERVER_ERROR.value ();
        }

        // Types reaching this point carry no GenericResponse, so the message comes from
        // CommonUtilsApi.
        GenericResponse<String> genericResponse = getGenericResponse (CommonParametersApp.SERVER_ERROR, ex);
        LOG.error ("Error throwableException {0}", ex);

        return ResponseEntity.status (httpStatusCode).body (genericResponse);
    }

    /**
     * This returns CommonUtilsApi's technical text when it differs from the user message.
     * Otherwise it falls back to the message of the exception's cause when that differs from the
     * user message, else to the localized message of the exception, which can be null.
     */
    private String getTechnicalMessage (String originalMessage, Throwable ex) {
        String technicalMessage = CommonUtilsApi.getTechnicalMessage (ex);
        String localizedMessage = ex.getLocalizedMessage ();
        if (Objects.equals (technicalMessage, originalMessage)) {
            if (localizedMessage != null && localizedMessage.equals (originalMessage)) {
                String causeMessage = ex.getCause () != null ? ex.getCause ().getMessage () : null;
                if (causeMessage != null && !causeMessage.equals (originalMessage)) {
                    return causeMessage;
                }
            }
            return localizedMessage;
        }
        return technicalMessage;
    }

    /**
     * The status always comes from the caller and is never taken from the carried response.
     * Message, technical message and solution are copied only when the exception carries a
     * response.
     */
    private GenericResponse<String> getGenericResponse (CommonParametersApp status, Throwable ex) {
        GenericResponse<String> genericResponse = genericResponseFactory.createResponse ();
        genericResponse.setStatus (status);
        GenericResponse<Object> response = getObjectGenericResponse (ex);
        if (response != null) {
            genericResponse.setMessage (response.getMessage ());
            genericResponse.setTechnicalMessage (response.getTechnicalMessage ());
            genericResponse.setMessageSolution (response.getMessageSolution ());
        } else {
            genericResponse.setMessage (CommonUtilsApi.getErrorMessage (ex));
            genericResponse.setTechnicalMessage (getTechnicalMessage (genericResponse.getMessage (), ex));
        }
        return genericResponse;
    }

    /**
     * ForbiddenRuntimeException is not listed, so its carried response is never used. case null is
     * needed because a pattern switch on null otherwise throws NullPointerException.
     */
    private static GenericResponse<Object> getObjectGenericResponse (Throwable ex) {
        return switch (ex) {
            case GenericException ge -> ge.getResponse ();
            case GenericRuntimeException gre -> gre.getResponse ();
            case NotFoundException nfe -> nfe.getResponse ();
            case ValidationException ve -> ve.getResponse ();
            case ValidationRuntimeException vre -> vre.getResponse ();
            case NotFoundRuntimeException nfre -> nfre.getResponse ();
            case PersistAndValidateRuntimeException pvre -> pvre.getResponse ();
            case null, default -> null;
        };
    }

    /**
     * Converts a list of string messages into a single, comma-separated string.
     *
     * @param list The list of string messages to be converted.
     * @return A comma-separated string of all messages in the provided list.
     */
    private String convertListToString (List<String> list) {
        // An empty list yields an empty string.
        return String.join (", ", list);
    }
}
