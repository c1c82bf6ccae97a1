package com.dortevia.dbversioning.versions.fb2023;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.CountryConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

/**
 * Creates:
 * <ul>
 *    <li>If home country is not US, change sysproperty EVNT Short Date value to dd/MM/yyyy from MM/dd/yyyy</li>
 * </ul>
 */
@DatabaseVersion(dbVersion = 176, fbVersion = "2023.9")
public class Version176 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            // if home country is NOT US then update short date property to dd/MM/yyyy
            if (DatabaseUtil.hasResults(getConnection(), "SELECT * FROM sysproperties WHERE sysKey = 'HomeCountry' AND sysValue != ?", CountryConst.US.getId())) {
                // Only the exact value MM/dd/yyyy is switched, so any other format a user chose is
                // kept.
                DatabaseUtil.executeUpdate(getConnection(), "UPDATE sysproperties SET sysValue = 'dd/MM/yyyy' WHERE sysKey = 'EVNT ShortDate' AND sysValue = 'MM/dd/yyyy'");

            }
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() +
                    ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }
}
