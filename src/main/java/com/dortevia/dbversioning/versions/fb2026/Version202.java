/*
 * Moves the database to version 202 by adding a priceLocked flag to sales order items, then
 * setting it on existing associated-price items of orders at or past issued status. The column
 * step must run first because the update writes to that column. A SQLException from either step is
 * logged and rethrown as a DatabaseUpdateException.
 */
package com.dortevia.dbversioning.versions.fb2026;

import com.dortevia.dbversioning.DatabaseExecutionBuilder;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.SOItemTypeConst;
import com.dortevia.sdk.constants.SOStatusConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 202, fbVersion = "2026.5")
public class Version202 extends UpdateVersion
{
    @Override
    public void execute() throws DatabaseUpdateException
    {
        super.execute();
        try
        {
            addPriceLockedColumn();
            lockAssociatedPrices();
        }
        catch (SQLException e)
        {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion()
                    + ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void addPriceLockedColumn() throws SQLException
    {
        if (DatabaseUtil.checkTableColumnExists(getConnection(), "soitem", "priceLocked"))
        {
            return;
        }
        // DEFAULT b'0' leaves existing and new rows unlocked; only the next step sets some of
        // them.
        DatabaseUtil.addTableColumn(getConnection(), "soitem", "priceLocked", "BIT(1) NOT NULL DEFAULT b'0' AFTER note");
    }

    private void lockAssociatedPrices() throws SQLException
    {
        // The >= test covers every status whose id is at least the issued id, so which orders
        // qualify depends on how status ids are numbered. Only items whose typeId equals the
        // associated-price type are set, and a rerun just sets true again.
        String query = "UPDATE soitem\n" +
                "INNER JOIN so ON so.id = soitem.soId\n" +
                "SET soitem.priceLocked = true\n" +
                "WHERE so.statusId >= ?\n" +
                "AND soitem.typeId = ?\n";
        new DatabaseExecutionBuilder(getConnection(), query)
                .withParameter(SOStatusConst.ISSUED.getId())
                .withParameter(SOItemTypeConst.ASSOC_PRICE.getId())
                .executeUpdate();
    }
}
