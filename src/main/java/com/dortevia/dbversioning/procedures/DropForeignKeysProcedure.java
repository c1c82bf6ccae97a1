/*
 * Installs a MySQL stored procedure, DropForeignKeysFromTable, that removes every foreign key
 * constraint on one named table in the current schema. createProcedure checks the connection,
 * drops any existing copy, sends the CREATE PROCEDURE text as one statement and commits.
 * dropProcedure runs DROP PROCEDURE IF EXISTS and commits. Failures surface as
 * DatabaseUpdateException naming the procedure.
 */
package com.dortevia.dbversioning.procedures;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.IntroduceVersion;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

@IntroduceVersion(createOrder = 1, introducedVersionId = 1)
public class DropForeignKeysProcedure extends FishbowlProcedure {

    @Override
    public void createProcedure() throws DatabaseUpdateException {
        // Checks for connection
        super.createProcedure();

        // Drop procedure before creating it
        dropProcedure();

        // A cursor over information_schema.table_constraints yields one ALTER TABLE ... DROP
        // FOREIGN KEY statement per constraint. Each runs through a prepared statement fed from
        // the user variable @sdropCommand, since PREPARE does not accept a local variable. The NOT
        // FOUND handler is declared after the cursor, as MySQL requires, and sets done on the
        // fetch past the last row. Testing done straight after fetch keeps that empty fetch from
        // running. Example: two keys on the table give two ALTERs, and none gives none.
        String procedureQuery = "create procedure DropForeignKeysFromTable(IN param_table_name varchar(255))\n" +
            "begin\n" +
            "    declare done int default FALSE;\n" +
            "    declare dropCommand varchar(255);\n" +
            "    declare dropCur cursor for \n" +
            "        select concat('alter table ',table_name,' DROP FOREIGN KEY ',constraint_name, ';') \n" +
            "        from information_schema.table_constraints\n" +
            "        where constraint_type='FOREIGN KEY' \n" +
            "            and table_schema = database()\n" +
            "            and table_name = param_table_name;\n" +
            "\n" +
            "    declare continue handler for not found set done = true;\n" +
            "\n" +
            "    open dropCur;\n" +
            "\n" +
            "    read_loop: loop\n" +
            "        fetch dropCur into dropCommand;\n" +
            "        if done then\n" +
            "            leave read_loop;\n" +
            "        end if;\n" +
            "\n" +
            "        set @sdropCommand = dropCommand;\n" +
            "\n" +
            "        prepare dropClientUpdateKeyStmt from @sdropCommand;\n" +
            "\n" +
            "        execute dropClientUpdateKeyStmt;\n" +
            "\n" +
            "        deallocate prepare dropClientUpdateKeyStmt;\n" +
            "    end loop;\n" +
            "\n" +
            "    close dropCur;\n" +
            "end\n";

        try (Statement statement = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            statement.executeUpdate(procedureQuery);
            getConnection().commit();
        } catch (SQLException e) {
            throw new DatabaseUpdateException("Unable to create procedure: DropForeignKeysFromTable", e);
        }
    }

    @Override
    public void dropProcedure() throws DatabaseUpdateException {
        // Checks for connection
        super.dropProcedure();

        String dropQuery = "DROP PROCEDURE IF EXISTS DropForeignKeysFromTable";
        try (Statement statement = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)) {
            statement.executeUpdate(dropQuery);
            getConnection().commit();
        } catch (SQLException e) {
            throw new DatabaseUpdateException("Unable to drop procedure: DropForeignKeysFromTable", e);
        }
    }
}
