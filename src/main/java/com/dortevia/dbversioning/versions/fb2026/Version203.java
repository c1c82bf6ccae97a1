/*
 * Moves the database to version 203 in four ordered steps: seeding the customer auto-number
 * property from the latest customer number, adding two columns, and rewriting xotype names from
 * the TOTypeConst values. The property and column steps skip work already done. The name rewrite
 * repeats on every run and gives the same result. Any SQLException is logged and rethrown as a
 * DatabaseUpdateException.
 */
package com.dortevia.dbversioning.versions.fb2026;

import com.evnt.util.Util;
import com.dortevia.dbversioning.DatabaseExecutionBuilder;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.sdk.constants.to.TOTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 203, fbVersion = "2026.6")
public class Version203 extends UpdateVersion
{
    @Override
    public void execute() throws DatabaseUpdateException
    {
        super.execute();
        try
        {
            insertCustomerAutoNumberSysProperty();
            addDropShipNumColumn();
            addReadOnlyColumn();
            alignXoTypeNamesWithConst();
        }
        catch (SQLException e)
        {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void insertCustomerAutoNumberSysProperty() throws SQLException
    {
        if (DatabaseUtil.hasResults(getConnection(),
                "SELECT 1 FROM sysproperties WHERE sysKey = ?",
                SystemPropertyConst.CUSTOMER_AUTO_NUMBER.getName()))
        {
            return;
        }

        // Takes the number of the customer with the highest id, not the highest number. NULL
        // numbers also fail the != test in SQL, so they are never picked.
        String lastCustomerNumberQuery = "select number from customer where number != '' order by id desc limit 1";
        // When no customer qualifies, the Optional is empty and the default is stored. Otherwise
        // the incremented number is kept only if it has at most 30 characters and contains a
        // digit; a result of 31 characters, or one with no digit, falls back to the default.
        String customerNumber = new DatabaseExecutionBuilder(getConnection(), lastCustomerNumberQuery)
            .executeQuery(rs -> rs.getString(1)).stream()
            .findFirst()
            .map(Util::incrementStr)
            .filter(str -> str.length() <= 30 && str.matches(".*\\d.*"))
            .orElse(SystemPropertyConst.CUSTOMER_AUTO_NUMBER.getDefaultValue());
        String query = "INSERT INTO sysproperties (sysKey, sysValue, readAllowed, writeAllowed, dateLastModified, owner)\n" +
                "VALUES (?, ?, b'1', b'1', NOW(), '')\n";
        new DatabaseExecutionBuilder(getConnection(), query)
            .withParameter(SystemPropertyConst.CUSTOMER_AUTO_NUMBER.getName())
            .withParameter(customerNumber)
            .executeUpdate();
    }

    private void addDropShipNumColumn() throws SQLException
    {
        if (DatabaseUtil.checkTableColumnExists(getConnection(), "postso", "dropShipOrCreditReturnNum"))
        {
            return;
        }

        // A nullable INT placed after datePosted, so existing posted rows get NULL.
        DatabaseUtil.addTableColumn(getConnection(), "postso", "dropShipOrCreditReturnNum", "INT NULL AFTER datePosted");
    }

    private void addReadOnlyColumn() throws SQLException
    {
        if (DatabaseUtil.checkTableColumnExists(getConnection(), "usertolg", "readOnly"))
        {
            return;
        }

        // Existing usertolg rows start with readOnly off through DEFAULT b'0'.
        DatabaseUtil.addTableColumn(getConnection(), "usertolg", "readOnly", "bit(1) NOT NULL DEFAULT b'0' AFTER defaultFlag");
    }

    private void alignXoTypeNamesWithConst() throws SQLException
    {
        // Every constant except ALL sets the name of the row with its id. An id with no row
        // updates nothing, and no row is inserted.
        for (TOTypeConst toType : TOTypeConst.values())
        {
            if (toType != TOTypeConst.ALL)
            {
                new DatabaseExecutionBuilder(getConnection(), "UPDATE xotype SET name = ? WHERE id = ?")
                    .withParameter(toType.getName())
                    .withParameter(toType.getId())
                    .executeUpdate();
            }
        }
    }
}
