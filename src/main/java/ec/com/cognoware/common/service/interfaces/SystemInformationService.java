/*
 * Contract for the current date, timestamp, year and day, with separate variants read from the
 * database, plus the current user's id, email, full name, audit data and subsidiaries.
 */
package ec.com.cognoware.common.service.interfaces;

import ec.com.cognoware.common.dto.CurrentAuditDto;

import java.util.Date;
import java.util.List;

public interface SystemInformationService {
  Date getCurrentDate();

  Date getCurrentTimestamp();

  int getCurrentYear();

  int getCurrentDayOfMonth();

  Date getCurrentDateFromDataBase();

  Date getCurrentTimestampFromDataBase();
  
  String getCurrentIdUser();

  String getCurrentEmailUser();

  String getCurrentFullName();

    CurrentAuditDto getCurrentAudit();

  String idCurrentUserByUserName(String userName);

  List<String> getCurrentSubsidiares();
}
