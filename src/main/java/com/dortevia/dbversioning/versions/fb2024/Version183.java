/*
 * Database version 183 renames the Packing List reports at two fixed paths to Packing Slip with
 * new descriptions, then adds inventory and manufacturing dashboard view rights, each paired with
 * an existing cost-related right. Before renaming, any existing Packing Slip report that shares a
 * report tree with one of those Packing List rows is renamed aside. This keeps the tree from
 * ending up with two reports of the same name. Any SQLException is logged and rethrown as
 * DatabaseUpdateException naming 2024.9 and 183.
 */
package com.dortevia.dbversioning.versions.fb2024;

import com.evnt.common.AccessRights;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

@DatabaseVersion(dbVersion = 183, fbVersion = "2024.9")
public class Version183 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();
        try {
            fixPackingListReportNameAndDescription();
            addInventoryDashboardViewRights();
            addManufacturingDashboardViewRights();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion dbAnnotation = getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + dbAnnotation.fbVersion()
                + ", version " + dbAnnotation.dbVersion() + ".", e);
        }
    }

    private void fixPackingListReportNameAndDescription() throws SQLException {
        List<Integer> reportIds = new ArrayList<>();
        // The subquery's unqualified name and path resolve to alias r, while report.reporttreeid
        // refers to the outer row. Only Packing Slip rows in the same tree as a matching Packing
        // List are selected, and the callback collects each id into reportIds before any update
        // runs.
        DatabaseUtil.executeQuery(getConnection(),
            """
                SELECT id
                FROM report
                WHERE name = 'Packing Slip'
                AND EXISTS (
                   SELECT 1
                   FROM report r
                   WHERE name = 'Packing List'
                   AND path IN ('../reports/Ship/PackingList.jasper', '../reports/Batch/ByDate/PackingListByDate.jasper')
                   AND r.reporttreeid = report.reporttreeid
                )
                """,
            rs -> reportIds.add(rs.getInt(1))
        );

        // Example: if tree 3 holds a Packing Slip with id 40 and a Packing List at the Ship path,
        // id 40 gets the renamed-due-to-conflict name, then the next update turns the Packing List
        // into Packing Slip. When no ids are collected, nothing is renamed aside.
        for (Integer id : reportIds) {
            String updatePackingSlipName =
                """
                    UPDATE report
                    SET name = 'Packing Slip (Renamed due to update conflict)'
                    WHERE id = ?
                    """;
            DatabaseUtil.executeUpdate(getConnection(), updatePackingSlipName, id);
        }

        DatabaseUtil.executeUpdate(getConnection(),
            """
                UPDATE report
                SET name = 'Packing Slip',
                description = 'Packing Slip for a selected order. Selecting Standard or By Location layouts will include backorder items.'
                WHERE path = '../reports/Ship/PackingList.jasper'
                AND name = 'Packing List'"""
        );
        DatabaseUtil.executeUpdate(getConnection(),
            """
                UPDATE report
                SET name = 'Packing Slip',
                description = 'Batch By Date - Packing Slip for a selected order. Selecting Standard or By Location layouts will include backorder items.'
                WHERE path = '../reports/Batch/ByDate/PackingListByDate.jasper'
                AND name = 'Packing List'"""
        );
    }

    private void addInventoryDashboardViewRights() throws SQLException {
        DatabaseUtil.addAccessRight(
            getConnection(),
            AccessRights.DASHBOARD_INVENTORY_VIEW.getAccessRight(),
            AccessRights.INVENTORY_SHOW_PART_COST.getAccessRight()
        );
    }

    private void addManufacturingDashboardViewRights() throws SQLException {
        DatabaseUtil.addAccessRight(
            getConnection(),
            AccessRights.DASHBOARD_MANUFACTURING_VIEW.getAccessRight(),
            AccessRights.MO_COST_VIEW.getAccessRight()
        );
    }
}
