/*
 * Calls the library's /health endpoints in the running example. It checks the status line and
 * version, the four clocks fed by ExampleSystemInformationService, and the hash check that
 * compares a text with a given SHA-256.
 */
package ec.com.cognoware.example;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import ec.com.cognoware.common.util.CommonConstantsApp;

import java.time.ZonedDateTime;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class HealthTest {

    @Autowired
    private MockMvc mockMvc;

    @Test
    void healthAndVersion () throws Exception {
        // The pattern checks shape only: OK, then a date of two, two and four digits, then a time
        // of three two-digit parts. Any clock value passes.
        mockMvc.perform (get ("/health")).andExpect (status ().isOk ())
                .andExpect (content ().string (Matchers.matchesPattern ("OK \\d{2}-\\d{2}-\\d{4} \\d{2}:\\d{2}:\\d{2}")));
        mockMvc.perform (get ("/health/version")).andExpect (content ().string ("1.0.0"));
    }

    @ParameterizedTest
    @ValueSource (strings = {"/currentDate", "/currentTimestamp", "/currentDateFromDataBase", "/currentTimestampFromDataBase"})
    void clocksUseTheHumanFormat (String path) throws Exception {
        // The two database paths read their values through JdbcTemplate from H2, so this also
        // shows those values come out in the same format as the application's own clocks.
        String body = mockMvc.perform (get ("/health" + path)).andExpect (status ().isOk ())
                .andReturn ().getResponse ().getContentAsString ();
        // Parsing with the formatter the library exposes shows each body matches that format. A
        // body in any other layout throws and fails the case.
        assertDoesNotThrow (() -> ZonedDateTime.parse (body, CommonConstantsApp.DATE_FORMATTER_HUMAN));
    }

    @Test
    void hashIsCheckedAgainstTheText () throws Exception {
        // SHA-256 of "hola"
        String hash = "B221D9DBB083A7F33428D7C2A3C3198AE925614D70210E28716CCAA7CD4DDB79";
        // The hash is written in upper case while HashUtil produces lower-case hex; it matches
        // because HashUtil ignores letter case when comparing.
        mockMvc.perform (post ("/health/hash").contentType (MediaType.APPLICATION_JSON)
                        .content ("{\"text\":\"hola\",\"hash\":\"" + hash + "\"}"))
                .andExpect (status ().isOk ()).andExpect (content ().string ("true"));
        // Sixty-four zeros have the length of a hex digest but match nothing, so the endpoint
        // answers false rather than failing the request.
        mockMvc.perform (post ("/health/hash").contentType (MediaType.APPLICATION_JSON)
                        .content ("{\"text\":\"hola\",\"hash\":\"" + "0".repeat (64) + "\"}"))
                .andExpect (content ().string ("false"));
    }
}
