/*
 * After the inherited update, finds parts whose default outsourced return item is a different part
 * in a unit of measure with no conversion from the part's own unit. It then points each such
 * part's default back at itself. Any SQLException is logged and rethrown as
 * DatabaseUpdateException naming this class's annotated versions.
 */
package com.dortevia.dbversioning.versions.fb2022;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringJoiner;

@DatabaseVersion(dbVersion = 160, fbVersion = "2022.6")
public class Version160 extends UpdateVersion {
    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            fixIncompatibleOutsourcedPartUoms();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion version = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException(
                "Unable to update database to Fishbowl " + version.fbVersion()
                    + ", version " + version.dbVersion() + ".",
                e
            );
        }
    }

    private void fixIncompatibleOutsourcedPartUoms() throws SQLException {
        // A part is selected only when its return item is another part, the two units differ, and
        // uomconversion has no row from the part's unit to the return item's unit. For example,
        // part 10 in unit 1 with return item 20 in unit 2 is selected unless a 1-to-2 conversion
        // exists. Only that direction is checked.
        String query =
            "SELECT part.id \n" +
            "FROM part \n" +
            "INNER JOIN part AS outsourcedPart \n" +
            "   ON outsourcedPart.id = part.defaultOutsourcedReturnItemId \n" +
            "WHERE part.id <> outsourcedPart.id \n" +
            "   AND part.uomId <> outsourcedPart.uomId \n" +
            "   AND NOT EXISTS ( \n" +
            "       SELECT 1 \n" +
            "       FROM uomconversion \n" +
            "       WHERE uomconversion.fromUomId = part.uomId \n" +
            "           AND uomconversion.toUomId = outsourcedPart.uomId \n" +
            "   )\n";
        try (
            Statement statement = this.getConnection().createStatement();
            ResultSet results = statement.executeQuery(query)
        ) {
            StringJoiner partIds = new StringJoiner(",");
            while (results.next()) { partIds.add("" + results.getInt(1)); }

            // An empty list would give IN (), so the update is skipped when nothing was selected.
            // Setting the column to id makes each selected part its own return item.
            if (partIds.length() > 0) {
                // Every id has been read into partIds before this update runs, so no rows change
                // while the result set is being walked.
                DatabaseUtil.executeUpdate(
                    this.getConnection(),
                    "UPDATE part SET defaultOutsourcedReturnItemId = id WHERE id IN (" + partIds + ")"
                );
            }
        }
    }
}
