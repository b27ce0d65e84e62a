package ec.com.cognoware.example;

import ec.com.cognoware.common.interceptor.IPInterceptor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stands, in the tests, for a calling service's own controller.
 */
@RestController
@RequestMapping ("/caller")
public class CallerController {

    /**
     * @return the client IP that the library's interceptor recorded for this request
     */
    @GetMapping ("/ip")
    public String ip () {
        return IPInterceptor.getRemoteIP ();
    }
}
