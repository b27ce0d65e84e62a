/*
 * Checks that the library refuses to start when no ExceptionMessageLoader bean exists. A separate
 * context, built from the library's package alone plus this class's MessageService and
 * SystemInformationService, must fail with IllegalStateException and the library's Spanish text.
 */
package ec.com.cognoware.example;

import static org.assertj.core.api.Assertions.assertThat;

import ec.com.cognoware.common.internationalization.MessageService;
import ec.com.cognoware.common.service.interfaces.SystemInformationService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@SpringBootTest (classes = ExampleApplication.class)
class StartupCheckTest {

    /** The library's components alone, without the example's loader. */
    @Configuration
    @ComponentScan ("ec.com.cognoware.common")
    static class LibraryOnly {
    }

    // Taken from the full example context, so the smaller context reuses these same instances.
    @Autowired
    private MessageService messageService;

    @Autowired
    private SystemInformationService systemInformationService;

    // The technical-message property is set explicitly because ApplicationContextRunner does not
    // read the application's property files. A missing property therefore cannot be what stops the
    // context, and the expected message ties the failure to the absent loader.
    @Test
    void noExceptionMessageLoaderRefusesStartUp () {
        // The example's own beans, so that MessageUtils' static handle stays on a working service.
        new ApplicationContextRunner ()
                .withUserConfiguration (LibraryOnly.class)
                .withBean (MessageService.class, () -> messageService)
                .withBean (SystemInformationService.class, () -> systemInformationService)
                .withPropertyValues ("technical.response.include-technical-message=false")
                .run (context -> assertThat (context).getFailure ().isInstanceOf (IllegalStateException.class)
                        .hasMessageContaining ("No se encontró ninguna implementación de ExceptionMessageLoader"));
    }
}
