/*
 * Installs a MySQL stored procedure, CreateList, that fills a session temporary table, tmp_
 * followed by a caller-given suffix, with the integers 1 to num in one int column, cnt.
 * createProcedure checks the connection through the superclass, drops any old copy, sends the
 * CREATE PROCEDURE text as one statement and commits. dropProcedure runs DROP PROCEDURE IF EXISTS
 * and commits. Any SQLException is wrapped in a DatabaseUpdateException naming the procedure.
 */
package com.dortevia.dbversioning.procedures;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.IntroduceVersion;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@IntroduceVersion(createOrder = 1, introducedVersionId = 1)
public class CreateListProcedure extends FishbowlProcedure {

    /**
     * Dropping first matters because CREATE PROCEDURE fails when a procedure of that name already
     * exists, so running this again replaces the body instead of erroring.
     */
    @Override
    public void createProcedure() throws DatabaseUpdateException {
        // Checks for connection
        super.createProcedure();
        // Drop procedure before creating it
        dropProcedure();

        // The suffix is spliced into prepared SQL because MySQL cannot bind an identifier as a
        // parameter. Being TEMPORARY, the table lives only in the calling session, so callers read
        // it on the same connection. Example: CALL CreateList(3, 'ids') leaves tmp_ids holding 1,
        // 2, 3, while a num of 0 or less leaves tmp_ids empty.
        String procedureQuery = "CREATE PROCEDURE CreateList(IN num INT, IN tableName VARCHAR(50))\n" +
            "BEGIN\n" +
            "    DECLARE cnt INT; \n" +
            "    SET cnt = 1;\n" +
            "    \n" +
            // This drops and recreates the empty temp table
            "    SET @SQL = CONCAT('DROP TEMPORARY TABLE IF EXISTS tmp_', tableName);\n" +
            "    PREPARE stmt FROM @SQL;\n" +
            "    EXECUTE stmt;\n" +
            "    DEALLOCATE PREPARE stmt;\n" +
            "\n" +
            "    SET @SQL = CONCAT('CREATE TEMPORARY TABLE tmp_', tableName, ' (cnt int)');\n" +
            "    PREPARE stmt FROM @SQL;\n" +
            "    EXECUTE stmt;\n" +
            "    DEALLOCATE PREPARE stmt;\n" +
            "    \n" +
            // This loops and inserts the integers from 1 to num into the list table
            "    sloop:LOOP \n" +
            "        if (cnt <= num) \n" +
            "            THEN \n" +
            "            SET @SQL = CONCAT('insert into tmp_', tableName, ' value(', cnt, ')');\n" +
            "            PREPARE stmt FROM @SQL;\n" +
            "            EXECUTE stmt;\n" +
            "            DEALLOCATE PREPARE stmt;\n" +
            "            SET cnt = cnt + 1;\n" +
            "        ELSE LEAVE sloop;\n" +
            "        END IF;\n" +
            "\n" +
            "    END LOOP;\n" +
            "END\n";

        try (Statement statement = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            statement.executeUpdate(procedureQuery);
            getConnection().commit();
        } catch (SQLException e) {
            throw new DatabaseUpdateException("Unable to create procedure: CreateList", e);
        }
    }

    @Override
    public void dropProcedure() throws DatabaseUpdateException {
        // Checks for connection
        super.dropProcedure();

        String dropQuery = "DROP PROCEDURE IF EXISTS CreateList";
        try (Statement statement = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            statement.executeUpdate(dropQuery);
            getConnection().commit();
        } catch (SQLException e) {
            throw new DatabaseUpdateException("Unable to drop procedure: CreateList", e);
        }
    }
}
