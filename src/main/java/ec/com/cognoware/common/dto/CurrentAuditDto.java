package ec.com.cognoware.common.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serial;
import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The {@code CurrentAuditDto} class represents the transfer of data related to the current audit information of
 * an entity. It includes the user ID, the date the action was performed, and the IP address of the client.
 */
@JsonInclude (value = JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties (ignoreUnknown = true)
@Getter
@Setter
@NoArgsConstructor
public class CurrentAuditDto implements Serializable {
    // Fixed at 1. Incompatible field changes need a new value so old serialized instances are
    // rejected instead of read into the wrong shape. The date field is always written in the
    // America/Guayaquil zone, whatever the JVM zone.
    @Serial
    private static final long serialVersionUID = 1L;

    /** The ID of the user who performed the action. */
    private String idUser;

    /** The date and time when the action was performed. */
    @JsonFormat (pattern = "yyyy/MM/dd HH:mm:ss", timezone = "America/Guayaquil")
    private Date date;

    /** The IP address of the client that performed the action. */
    private String ip;
}
