package ec.com.cognoware.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.mock;

import ec.com.cognoware.common.internationalization.MessageService;
import ec.com.cognoware.common.service.interfaces.SystemInformationService;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

class StartupCheckTest {

    /** The library's components alone, without the example's loader. */
    @Configuration
    @ComponentScan ("ec.com.cognoware.common")
    static class LibraryOnly {
    }

    @Test
    void noExceptionMessageLoaderRefusesStartUp () {
        new ApplicationContextRunner ()
                .withUserConfiguration (LibraryOnly.class)
                .withBean (MessageService.class, () -> mock (MessageService.class))
                .withBean (SystemInformationService.class, () -> mock (SystemInformationService.class))
                .withPropertyValues ("technical.response.include-technical-message=false")
                .run (context -> assertThat (context).getFailure ().isInstanceOf (IllegalStateException.class)
                        .hasMessageContaining ("No se encontró ninguna implementación de ExceptionMessageLoader"));
    }
}
