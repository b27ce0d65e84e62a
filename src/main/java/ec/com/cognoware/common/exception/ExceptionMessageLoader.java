package ec.com.cognoware.common.exception;

import ec.com.cognoware.common.interfaces.RequiredExceptionLoader;

import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;

/**
 * This class serves as a base for loading exception messages.
 * It ensures that the message loading method is executed once the application context is refreshed.
 * Subclasses must implement the {@link #loadExceptionMessages()} method.
 */
@Component
@RequiredExceptionLoader
public abstract class ExceptionMessageLoader implements ApplicationListener<ContextRefreshedEvent> {
    /**
     * Handles the ContextRefreshedEvent. This ensures that the {@link #loadExceptionMessages()}
     * method will be executed when the application context is refreshed.
     *
     * @param event The ContextRefreshedEvent that is triggered when the context is refreshed.
     */
    @Override
    public final void onApplicationEvent (@NonNull ContextRefreshedEvent event) {
        // The method is final so subclasses cannot skip loading. It runs on each context refresh,
        // so loadExceptionMessages must tolerate being called more than once.
        loadExceptionMessages ();
    }

    /**
     * Abstract method that subclasses must implement to load the exception messages.
     * This method will be invoked when the application context is refreshed.
     */
    protected abstract void loadExceptionMessages ();
}
