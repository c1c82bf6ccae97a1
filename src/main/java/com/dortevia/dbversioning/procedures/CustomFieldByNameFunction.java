/*
 * Installs a MySQL stored function, CustomFieldByName, that returns the value of the first custom
 * field whose name matches, using the same JSON shape CustomFieldById reads. Creation and removal
 * follow the same drop-then-create and DROP FUNCTION IF EXISTS steps.
 */
package com.dortevia.dbversioning.procedures;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.IntroduceVersion;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@IntroduceVersion(createOrder = 2, introducedVersionId = 135)
public class CustomFieldByNameFunction extends FishbowlProcedure {

    @Override
    public void createProcedure() throws DatabaseUpdateException {
        // Checks for connection
        super.createProcedure();

        dropProcedure();

        // JSON_SEARCH matches with LIKE rules, so '!' is doubled first and then '%' and '_' get
        // the '!' escape, turning 50%_off into 50!%!_off so it matches literally. The path found,
        // such as $."12".name, is rewritten to $."12".value before extraction, and no match gives
        // NULL.
        String createQuery = "create function CustomFieldByName(jdoc json, name text)\n" +
            "returns text CHARSET utf8mb4 COLLATE utf8mb4_unicode_ci deterministic no sql\n" +
            "return json_unquote(json_extract(jdoc, json_unquote(replace(json_search(jdoc, 'one', replace(replace(replace(name, '!', '!!'), '%', '!%'), '_', '!_'), '!', '$.*.name'), '.name', '.value')))) COLLATE utf8mb4_unicode_ci\n";

        try (Statement statement = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            statement.executeUpdate(createQuery);
            getConnection().commit();
        } catch (SQLException e) {
            throw new DatabaseUpdateException("Unable to create function: CustomFieldByName", e);
        }
    }

    @Override
    public void dropProcedure() throws DatabaseUpdateException {
        // Checks for connection
        super.dropProcedure();

        String dropQuery = "DROP FUNCTION IF EXISTS CustomFieldByName";
        try (Statement statement = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            statement.executeUpdate(dropQuery);
            getConnection().commit();
        } catch (SQLException e) {
            throw new DatabaseUpdateException("Unable to drop function: CustomFieldByName", e);
        }
    }
}
