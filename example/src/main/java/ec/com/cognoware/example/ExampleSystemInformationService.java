package ec.com.cognoware.example;

import ec.com.cognoware.common.dto.CurrentAuditDto;
import ec.com.cognoware.common.interceptor.IPInterceptor;
import ec.com.cognoware.common.service.interfaces.SystemInformationService;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Clocks of the application and of its database (H2 in memory), for the library's Health.
 */
@Service
public class ExampleSystemInformationService implements SystemInformationService {

    private static final String ANONYMOUS_USER = "anonymous";

    private final JdbcTemplate jdbcTemplate;

    /**
     * @param jdbcTemplate access to the database
     */
    public ExampleSystemInformationService (JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    public Date getCurrentDate () {
        return Date.from (LocalDate.now ().atStartOfDay (ZoneId.systemDefault ()).toInstant ());
    }

    @Override
    public Date getCurrentTimestamp () {
        return new Date ();
    }

    @Override
    public int getCurrentYear () {
        return LocalDate.now ().getYear ();
    }

    @Override
    public int getCurrentDayOfMonth () {
        return LocalDate.now ().getDayOfMonth ();
    }

    /**
     * Asked for as java.util.Date, JdbcTemplate reads a timestamp: a java.sql.Date would refuse
     * Health's toInstant ().
     */
    @Override
    public Date getCurrentDateFromDataBase () {
        return jdbcTemplate.queryForObject ("SELECT CURRENT_DATE", Date.class);
    }

    @Override
    public Date getCurrentTimestampFromDataBase () {
        return jdbcTemplate.queryForObject ("SELECT CURRENT_TIMESTAMP", Date.class);
    }

    @Override
    public CurrentAuditDto getCurrentAudit () {
        CurrentAuditDto audit = new CurrentAuditDto ();
        audit.setIdUser (getCurrentIdUser ());
        audit.setDate (getCurrentTimestamp ());
        audit.setIp (IPInterceptor.getRemoteIP ());
        return audit;
    }

    // Sign-in stand-in: the example has no sign-in, so every request is one anonymous user with
    // no subsidiaries. A real service answers these from its sign-in.

    @Override
    public String getCurrentIdUser () {
        return ANONYMOUS_USER;
    }

    @Override
    public String getCurrentEmailUser () {
        return ANONYMOUS_USER + "@localhost";
    }

    @Override
    public String getCurrentFullName () {
        return ANONYMOUS_USER;
    }

    @Override
    public String idCurrentUserByUserName (String userName) {
        return ANONYMOUS_USER;
    }

    @Override
    public List<String> getCurrentSubsidiares () {
        return List.of ();
    }
}
