package ec.com.cognoware.common.controller;

import ec.com.cognoware.common.dto.HashInputDto;
import ec.com.cognoware.common.service.interfaces.SystemInformationService;
import ec.com.cognoware.common.util.CommonConstantsApp;
import ec.com.cognoware.common.util.HashUtil;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The Health class provides endpoints for checking the health of the application.
 * This includes endpoints to verify the application version, current timestamps, and custom hash validation.
 */
@RestController
@RequestMapping ("/health")
public class Health {

    /** Logger instance for logging information related to the {@code Health} class. */
    private static final Logger LOG = LoggerFactory.getLogger (Health.class);

    // Constant version of application
    private static final String VERSION_SYSTEM = "1.0.0";

    /** Service that provides system information and utilities. */
    private final SystemInformationService informationService;

    /**
     * Constructor to inject the SystemInformationService dependency.
     *
     * @param informationService the service providing system information
     */
    @Autowired
    public Health (SystemInformationService informationService) {
        this.informationService = informationService;
    }

    /**
     * Verifies the health of the application by returning a status message with the current timestamp.
     *
     * @return A ResponseEntity containing a health status message and current timestamp.
     */
    @GetMapping
    public ResponseEntity<String> getHealth () {
        // This uses the JVM clock and default zone directly rather than SystemInformationService,
        // and HEALTH_FORMATTER_HUMAN rather than DATE_FORMATTER_HUMAN. The body is "OK " followed
        // by the formatted time.
        String formattedDate = LocalDateTime.now ().format (CommonConstantsApp.HEALTH_FORMATTER_HUMAN);
        return new ResponseEntity<> ("OK ".concat (formattedDate), HttpStatus.OK);
    }

    /**
     * Retrieves the current timestamp from the system, formatted for readability.
     *
     * @return A ResponseEntity containing the formatted timestamp.
     */
    @GetMapping ("/currentTimestamp")
    public ResponseEntity<String> getCurrentTimestamp () {
        LOG.debug ("getCurrentTimestamp");
        // The service value is converted to an instant and rendered in the JVM default zone, so
        // one instant prints differently on hosts with different zones. A null from the service
        // fails here and reaches the Throwable handler as a 500.
        String formattedDate = ZonedDateTime.ofInstant (informationService.getCurrentTimestamp ().toInstant (), ZoneId.systemDefault ())
                .format (CommonConstantsApp.DATE_FORMATTER_HUMAN);
        return new ResponseEntity<> (formattedDate, HttpStatus.OK);
    }

    /**
     * Retrieves the current date from the system, formatted for readability.
     *
     * @return A ResponseEntity containing the formatted date.
     */
    @GetMapping ("/currentDate")
    public ResponseEntity<String> getCurrentDate () {
        String formattedDate =
                ZonedDateTime.ofInstant (informationService.getCurrentDate ().toInstant (), ZoneId.systemDefault ()).format (CommonConstantsApp.DATE_FORMATTER_HUMAN);
        return new ResponseEntity<> (formattedDate, HttpStatus.OK);
    }

    /**
     * Retrieves the current date from the database, formatted for readability.
     *
     * @return A ResponseEntity containing the formatted date.
     */
    @GetMapping ("/currentDateFromDataBase")
    public ResponseEntity<String> getCurrentDateFromDataBase () {
        // The database value is rendered in the application host's default zone, not the
        // database's. Comparing it with /currentDate only makes sense when both hosts agree on the
        // zone.
        String formattedDate = ZonedDateTime.ofInstant (informationService.getCurrentDateFromDataBase ().toInstant (), ZoneId.systemDefault ()).format (
                CommonConstantsApp.DATE_FORMATTER_HUMAN);
        return new ResponseEntity<> (formattedDate, HttpStatus.OK);
    }

    /**
     * Retrieves the current timestamp from the database, formatted for readability.
     *
     * @return A ResponseEntity containing the formatted timestamp.
     */
    @GetMapping ("/currentTimestampFromDataBase")
    public ResponseEntity<String> getCurrentTimestampFromDataBase () {
        String formattedDate = ZonedDateTime.ofInstant (informationService.getCurrentTimestampFromDataBase ().toInstant (), ZoneId.systemDefault ())
                .format (CommonConstantsApp.DATE_FORMATTER_HUMAN);
        return new ResponseEntity<> (formattedDate, HttpStatus.OK);
    }

    /**
     * Returns the distribution version of the application.
     *
     * @return A ResponseEntity with the version of the application.
     */
    @GetMapping ("/version")
    public ResponseEntity<String> getVersion () {
        // This is the compile-time constant VERSION_SYSTEM, so the reported version changes only
        // when that constant is edited.
        return new ResponseEntity<> (VERSION_SYSTEM, HttpStatus.OK);
    }

    /**
     * Validates the hash of the provided input data.
     *
     * @param data The input data (text and hash) in the form of a {@link HashInputDto}.
     * @return A ResponseEntity containing the result of the hash validation.
     */
    @PostMapping ("/hash")
    public ResponseEntity<Boolean> getHash (@RequestBody HashInputDto data) {
        // The outcome of the comparison is the boolean body. A mismatch still returns 200 with
        // false, so callers must read the body rather than the status.
        return new ResponseEntity<> (HashUtil.validateSHA256 (data.getText (), data.getHash ()), HttpStatus.OK);
    }
}
