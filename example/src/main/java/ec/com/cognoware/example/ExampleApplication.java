package ec.com.cognoware.example;

import ec.com.cognoware.common.interceptor.IPInterceptor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.lang.NonNull;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * A calling service of the library: it scans {@code ec.com.cognoware}, so that the library's
 * components load beside its own beans, and registers {@link IPInterceptor} for all paths.
 */
@SpringBootApplication (scanBasePackages = "ec.com.cognoware")
public class ExampleApplication implements WebMvcConfigurer {

    /**
     * Starts the example service.
     *
     * @param args the command-line arguments
     */
    public static void main (String[] args) {
        SpringApplication.run (ExampleApplication.class, args);
    }

    /**
     * Registers the library's {@link IPInterceptor}, which records each request's client IP.
     *
     * @param registry the registry of interceptors
     */
    @Override
    public void addInterceptors (@NonNull InterceptorRegistry registry) {
        registry.addInterceptor (new IPInterceptor ());
    }
}
