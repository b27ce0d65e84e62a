package ec.com.cognoware.common.exception;

import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.lang.NonNull;
import org.springframework.stereotype.Component;

/**
 * This class validates that an implementation of {@link ExceptionMessageLoader} exists
 * when the Spring application context is refreshed.
 * It ensures that the required implementation of {@link ExceptionMessageLoader} is provided.
 */
@Component
public class ExceptionLoaderValidator implements ApplicationListener<ContextRefreshedEvent> {
    private final ApplicationContext applicationContext;

    /**
     * Constructor to inject the ApplicationContext.
     *
     * @param applicationContext The application context to access beans.
     */
    public ExceptionLoaderValidator (ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Handles the ContextRefreshedEvent and validates that there is an implementation
     * of the {@link ExceptionMessageLoader} interface.
     *
     * @param event The ContextRefreshedEvent that is triggered when the context is refreshed.
     */
    @Override
    public void onApplicationEvent (@NonNull ContextRefreshedEvent event) {
        // This runs on every ContextRefreshedEvent, child contexts included. An exception thrown
        // here propagates out of the refresh and aborts startup.
        validateExceptionLoaderImplementation ();
    }

    /**
     * Validates that there is at least one implementation of {@link ExceptionMessageLoader}.
     *
     * @throws IllegalStateException If no implementation of {@link ExceptionMessageLoader} is found.
     */
    private void validateExceptionLoaderImplementation () {
        // Get all beans of type ExceptionMessageLoader
        Map<String, ExceptionMessageLoader> implementations = applicationContext.getBeansOfType (ExceptionMessageLoader.class);
        // Component scanning does not instantiate the abstract ExceptionMessageLoader. An empty
        // map therefore means no concrete subclass bean exists.
        if (implementations.isEmpty ()) {
            throw new IllegalStateException ("ERROR: No se encontr\u00f3 ninguna implementaci\u00f3n de ExceptionMessageLoader. " + "Debes proporcionar una implementaci\u00f3n " +
                                             "en tu proyecto.");
        }
    }
}
