/*
 * Installs a MySQL stored function, CustomFieldById, that reads one custom field's value from a
 * JSON document keyed by numeric id. createProcedure checks the connection, drops the old function
 * and creates it, and dropProcedure removes it with DROP FUNCTION IF EXISTS.
 */
package com.dortevia.dbversioning.procedures;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.IntroduceVersion;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@IntroduceVersion(createOrder = 3, introducedVersionId = 135)
public class CustomFieldByIdFunction extends FishbowlProcedure {

    @Override
    public void createProcedure() throws DatabaseUpdateException {
        // Checks for connection
        super.createProcedure();

        dropProcedure();

        // The id is quoted into the path, so for jdoc {"12":{"name":"Color","value":"Red"}} and id
        // 12 the path is $."12".value and the result is the unquoted text Red. An id with no
        // matching key yields NULL.
        String createQuery = "create function CustomFieldById(jdoc json, id int)\n" +
            "returns text CHARSET utf8mb4 COLLATE utf8mb4_unicode_ci deterministic no sql\n" +
            "return json_unquote(json_extract(jdoc, concat('$.\"', id, '\".value'))) COLLATE utf8mb4_unicode_ci\n";

        try (Statement statement = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            statement.executeUpdate(createQuery);
            getConnection().commit();
        } catch (SQLException e) {
            throw new DatabaseUpdateException("Unable to create function: CustomFieldById", e);
        }
    }

    @Override
    public void dropProcedure() throws DatabaseUpdateException {
        // Checks for connection
        super.dropProcedure();

        String dropQuery = "DROP FUNCTION IF EXISTS CustomFieldById";
        try (Statement statement = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            statement.executeUpdate(dropQuery);
            getConnection().commit();
        } catch (SQLException e) {
            throw new DatabaseUpdateException("Unable to drop function: CustomFieldById", e);
        }
    }
}
