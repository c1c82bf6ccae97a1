/*
 * Installs a MySQL BEFORE INSERT trigger on SHIPPINGIMPORT that copies each imported tracking
 * number, and optionally carton cost and weight, onto the matching SHIPCARTON row, then touches
 * the parent SHIP's modified date. createTrigger checks the connection, drops and commits any old
 * trigger, then creates the new one on the same statement. dropTrigger only drops and commits. SQL
 * errors are wrapped in DatabaseUpdateException.
 */
package com.dortevia.dbversioning.triggers;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.IntroduceVersion;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@IntroduceVersion(createOrder = 1, introducedVersionId = 1)
public class ShippingImportTrigger extends FishbowlTrigger {

    @Override
    public void createTrigger() throws DatabaseUpdateException {
        // Checks for connection
        super.createTrigger();
        // Drop trigger before creating it

        String dropQuery = "DROP TRIGGER IF EXISTS UPDATE_TRACKING_NUMS";
        // It must be BEFORE INSERT because only then can it assign NEW.PROCESSED, which is set
        // true for every row whether acted on or not. PROCESSED IS NOT TRUE also admits NULL.
        // update_flag is NULL when SYSPROPERTIES lacks the key, so only the void branch or the
        // plain tracking copy can run. Example: CARTONVOID 'Y', flag 'true' and TRACKINGNUM 1Z9
        // set the carton to VOID-1Z9 with FREIGHTAMOUNT 0.
        String triggerQuery = "CREATE TRIGGER UPDATE_TRACKING_NUMS BEFORE INSERT ON SHIPPINGIMPORT\n" +
            "FOR EACH ROW\n" +
            "BEGIN\n" +
            "\tDECLARE ship_id INT;\n" +
            "\tDECLARE update_flag VARCHAR(5);\n" +
            "\tDECLARE track_num_void VARCHAR(255);\n" +
            "    \n" +
            "\tSET ship_id = (SELECT SHIPID FROM SHIPCARTON WHERE ID = NEW.SHIPCARTONID);\n" +
            "\tSET update_flag = (SELECT SYSVALUE FROM SYSPROPERTIES WHERE SYSKEY = 'Update Carton Costs');\n" +
            "\tSET track_num_void = Concat('VOID-', NEW.TRACKINGNUM); \n" +
            "\n" +
            "\tIF (NEW.SHIPCARTONID IS NOT NULL AND NEW.PROCESSED IS NOT TRUE) THEN \n" +
            "\t\tIF (NEW.CARTONVOID = 'Y' AND update_flag = 'true') THEN \n" +
            "\t\t\tUPDATE SHIPCARTON SET TRACKINGNUM = track_num_void, FREIGHTAMOUNT= 0 WHERE ID = NEW.SHIPCARTONID; \n" +
            "\t\tELSEIF (NEW.CARTONVOID = 'Y') THEN \n" +
            "\t\t\tUPDATE SHIPCARTON SET TRACKINGNUM = track_num_void  WHERE ID = NEW.SHIPCARTONID; \n" +
            "\t\tELSEIF (update_flag = 'true') THEN \n" +
            "\t\t\tUPDATE SHIPCARTON SET TRACKINGNUM = NEW.TRACKINGNUM, FREIGHTAMOUNT = NEW.CARTONCOST, FREIGHTWEIGHT = NEW.CARTONWEIGHT  WHERE ID = NEW.SHIPCARTONID; \n" +
            "\t\tELSE \n" +
            "\t\t\tUPDATE SHIPCARTON SET TRACKINGNUM = NEW.TRACKINGNUM WHERE ID = NEW.SHIPCARTONID;\n" +
            "\t\tEND IF;\n" +
            "\n" +
            "\t\tUPDATE SHIP SET DATELASTMODIFIED = CURRENT_DATE WHERE ID = ship_id;\n" +
            "\tEND IF;\n" +
            "\n" +
            "\tSET NEW.PROCESSED = TRUE;\n" +
            "END;\n";

        // Drop and create share one statement, and the drop is committed before creation is
        // attempted.
        try (Statement statement = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            // Drop trigger
            statement.executeUpdate(dropQuery);
            getConnection().commit();

            // Create trigger
            statement.executeUpdate(triggerQuery);
        } catch (SQLException e) {
            throw new DatabaseUpdateException("Unable to create trigger: UpdateTrackingNums", e);
        }
    }

    @Override
    public void dropTrigger() throws DatabaseUpdateException {
        // Checks for connection
        super.dropTrigger();

        String dropQuery = "DROP TRIGGER IF EXISTS UPDATE_TRACKING_NUMS";
        try (Statement statement = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            statement.executeUpdate(dropQuery);
            getConnection().commit();
        } catch (SQLException e) {
            throw new DatabaseUpdateException("Unable to drop trigger: UpdateTrackingNums", e);
        }
    }
}
