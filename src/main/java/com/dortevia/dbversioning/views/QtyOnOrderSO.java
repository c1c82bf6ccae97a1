/*
 * Supplies the name and the CREATE OR REPLACE statement for a database view that totals, per part
 * and per sales-order location group, the quantity still to be fulfilled on sales-order lines.
 * getViewName gives the identifier and getViewSql the SQL text; the class itself runs no SQL.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 11, introducedVersionId = 45)
public class QtyOnOrderSO extends FishbowlView {
    @Override
    public String getViewName() {
        return "QtyOnOrderSO";
    }

    @Override
    public String getViewSql() {
        // Each line adds qtyToFulfill minus qtyFulfilled, scaled by MULTIPLY / FACTOR when its UOM
        // differs from the part's and a conversion row joined: 10 ordered, 4 fulfilled, 12/1 gives
        // 72. With no conversion row, ID is NULL, the test fails and the raw 6 is used.
        return "CREATE OR REPLACE VIEW QTYONORDERSO \n" +
                "AS\n" +
                "SELECT part.id As PARTID,\n" +
                "\tso.locationgroupid AS LOCATIONGROUPID,\n" +
                "\tCOALESCE(SUM(CASE \n" +
                "\t\t\t\tWHEN SOItem.UOMID <> part.uomid\n" +
                "\t\t\t\t\tAND uomconversion.ID > 0\n" +
                "\t\t\t\t\tTHEN (SOItem.qtyToFulfill - SOItem.qtyFulfilled) * uomconversion.MULTIPLY / uomconversion.FACTOR\n" +
                "\t\t\t\tELSE SOItem.qtyToFulfill - SOItem.qtyFulfilled\n" +
                "\t\t\t\tEND), 0) AS QTY\n" +
                "FROM Part\n" +
                "INNER JOIN Product ON Part.ID = Product.partID\n" +
                "INNER JOIN SOItem ON Product.ID = SOItem.productID\n" +
                "INNER JOIN SO ON SO.ID = SOItem.SOID\n" +
                "LEFT OUTER JOIN uomconversion ON (\n" +
                "\t\tuomconversion.TOUOMID = part.uomid\n" +
                "\t\tAND uomconversion.FROMUOMID = soitem.uomid\n" +
                "\t\t)\n" +
                "WHERE SO.statusID IN (\n" +
                "\t\t20\n" +
                "\t\t,25\n" +
                "\t\t)\n" +
                "\tAND SOItem.statusID IN (\n" +
                "\t\t10\n" +
                "\t\t,14\n" +
                "\t\t,30\n" +
                "\t\t)\n" +
                "\tAND SOItem.typeID IN (20)\n" +
                "GROUP BY part.id\n" +
                "\t,so.locationgroupid\n";
    }
}
