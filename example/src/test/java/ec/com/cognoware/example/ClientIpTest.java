/*
 * Checks through MockMvc that the recorded client IP comes from the request's remote address, and
 * that an X-Forwarded-For header sent by the client does not replace it.
 */
package ec.com.cognoware.example;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class ClientIpTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void clientIpIsRecordedPerRequest () throws Exception {
        mockMvc.perform (get ("/caller/ip").with (request -> {
            // Nine colon-separated groups go in and the expected body holds the first eight, so
            // the recorded IP is cut back to eight groups.
            request.setRemoteAddr ("2001:0db8:85a3:0000:0000:8a2e:0370:7334:ffff");
            return request;
        })).andExpect (content ().string ("2001:0db8:85a3:0000:0000:8a2e:0370:7334"));
        // A forwarding header sent by the client itself is not trusted.
        mockMvc.perform (get ("/caller/ip").header ("X-Forwarded-For", "203.0.113.7").with (request -> {
            request.setRemoteAddr ("198.51.100.4");
            return request;
        })).andExpect (content ().string ("198.51.100.4"));
    }
}
