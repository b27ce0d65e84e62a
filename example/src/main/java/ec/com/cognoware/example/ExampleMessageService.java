package ec.com.cognoware.example;

import ec.com.cognoware.common.internationalization.MessageService;
import ec.com.cognoware.common.util.GenericResponse;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.stereotype.Service;

/**
 * Looks messages up in Spring's {@link MessageSource} (messages.properties); a code with no text
 * gives the code itself.
 */
@Service
public class ExampleMessageService implements MessageService {

    private final MessageSource messageSource;

    /**
     * @param messageSource the source of the texts
     */
    public ExampleMessageService (MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    @Override
    public String getMessage (String code) {
        return getMessage (code, (Object[]) null);
    }

    @Override
    public String getMessage (String code, Object... params) {
        return messageSource.getMessage (code, params, code, LocaleContextHolder.getLocale ());
    }

    /**
     * Gives a response whose solution is the text of the code.
     */
    @Override
    public GenericResponse<Object> getMessageWithSolution (String code, Object... params) {
        GenericResponse<Object> response = new GenericResponse<> ();
        response.setMessageSolution (getMessage (code, params));
        return response;
    }

    /**
     * Gives a response whose message is the text of the code.
     */
    @Override
    public GenericResponse<Object> getMessageHandler (String code, Object... params) {
        return GenericResponse.of (getMessage (code, params));
    }

    /**
     * Gives a response with the status, the text of the first code as message and of the second
     * as solution.
     */
    @Override
    public GenericResponse<Object> getMessageHandler (Integer status, String code, String code2, Object... params) {
        GenericResponse<Object> response = getMessageHandler (code, params);
        response.setStatus (status);
        response.setMessageSolution (getMessage (code2, params));
        return response;
    }
}
