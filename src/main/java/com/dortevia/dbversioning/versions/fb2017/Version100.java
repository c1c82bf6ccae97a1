/*
 * Database version 100 script. After the base connection check, it adds the EnablePipeline system
 * property if it is missing. It then removes the Bill of Materials Standard Cost report along with
 * its parameter and module links. Both steps swallow SQLException, so execute never reports a
 * database failure from them.
 */
package com.dortevia.dbversioning.versions.fb2017;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Script for database version 100.
 */
@DatabaseVersion(dbVersion = 100, fbVersion = "2017.1")
public class Version100 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        this.enablePipeline();
        this.deleteBomStandardCostReport();
    }

    private void deleteBomStandardCostReport() {
        try (Statement statement = this.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            int reportId;
            // UPPER on both sides makes the match case-insensitive. With no wildcard, LIKE acts as
            // equality, and only the first matching row's id is used.
            String query = "SELECT id FROM Report WHERE UPPER(name) LIKE UPPER('Bill of Materials Standard Cost')";
            try (ResultSet resultSet = statement.executeQuery(query)) {
                if (resultSet.next()) {
                    reportId = resultSet.getInt("id");
                } else {
                    return;
                }
            }

            // Rows in ReportParameter and ReportToModule that point at the report are deleted
            // before the Report row itself.
            query = "DELETE FROM ReportParameter WHERE reportId = " + reportId;
            statement.executeUpdate(query);

            query = "DELETE FROM ReportToModule WHERE reportId = " + reportId;
            statement.executeUpdate(query);

            query = "DELETE FROM Report WHERE id = " + reportId;
            statement.executeUpdate(query);

        } catch (SQLException e) {
            // Continue.
        }
    }

    private void enablePipeline() {
        try (Statement statement = this.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            // Check if the pipeline record already exists.
            String query = "SELECT id FROM SysProperties WHERE sysKey LIKE 'EnablePipeline'";
            try (ResultSet resultSet = statement.executeQuery(query)) {
                if (resultSet.next()) {
                    return;
                }
            }

            // Stores the flag as the text 'true', with read and write both allowed and an empty
            // owner.
            query = "INSERT INTO SysProperties(DATELASTMODIFIED, SYSKEY, SYSVALUE, READALLOWED, " +
                    "WRITEALLOWED, OWNER) VALUES(current_timestamp, 'EnablePipeline', 'true', 1, 1, '')";
            statement.executeUpdate(query);

        } catch (SQLException e) {
            // Continue.
        }
    }
}
