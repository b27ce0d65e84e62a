/*
 * Gives static callers access to the MessageService bean. After construction, init stores this
 * bean in a static field, and the static getMessage methods delegate through it. Before init runs,
 * or without a service, they return the code unchanged.
 */
package ec.com.cognoware.common.util;

import ec.com.cognoware.common.internationalization.MessageService;

import jakarta.annotation.PostConstruct;

import org.springframework.stereotype.Component;

@Component
public class MessageUtils {
    private final MessageService messageService;

    // Se mantiene una instancia estática para acceder al servicio desde métodos estáticos
    private static MessageUtils instance;

    public MessageUtils(MessageService messageService) {
        this.messageService = messageService;
    }

    @PostConstruct
    public void init() {
        instance = this;
    }

    public static String getMessage(String code) {
        if (instance != null && instance.messageService != null) {
            return instance.messageService.getMessage(code);
        }
        return code; // fallback si no hay servicio inicializado
    }

    /**
     * Java picks this varargs overload only when arguments follow the code; a call that passes
     * just a code binds to the overload above.
     */
    public static String getMessage(String code, Object... args) {
        if (instance != null && instance.messageService != null) {
            return instance.messageService.getMessage(code, args);
        }
        return code; // fallback
    }
}
