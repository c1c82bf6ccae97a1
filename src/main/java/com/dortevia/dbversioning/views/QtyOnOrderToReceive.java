/*
 * Builds the SQL for a view that sums, per part and per the order's FROMLGID location group, the
 * unfulfilled quantity on xoitem lines whose typeID is 20. getViewName returns the view's name and
 * getViewSql the statement text.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 14, introducedVersionId = 45)
public class QtyOnOrderToReceive extends FishbowlView {
    @Override
    public String getViewName() {
        return "QtyOnOrderToReceive";
    }

    @Override
    public String getViewSql() {
        // The remainder qtyToFulfill minus qtyFulfilled is scaled by MULTIPLY / FACTOR only when a
        // uomconversion row leads from the line's UOM to a different part UOM; otherwise the raw
        // remainder counts. Only xo statuses 20 through 60 in steps of ten and item statuses 10
        // through 50 are summed, so lines in any other status add nothing.
        return "CREATE OR REPLACE VIEW QTYONORDERTORECEIVE \n" +
                "AS\n" +
                "SELECT part.id AS PARTID,\n" +
                "\txo.FROMLGID AS LOCATIONGROUPID,\n" +
                "\tCOALESCE(SUM(CASE \n" +
                "\t\t\t\tWHEN xoitem.UOMID <> part.uomid\n" +
                "\t\t\t\t\tAND uomconversion.ID > 0\n" +
                "\t\t\t\t\tTHEN (xoitem.qtyToFulfill - xoitem.qtyFulfilled) * uomconversion.MULTIPLY / uomconversion.FACTOR\n" +
                "\t\t\t\tELSE xoitem.qtyToFulfill - xoitem.qtyFulfilled\n" +
                "\t\t\t\tEND), 0) AS QTY\n" +
                "FROM Part\n" +
                "INNER JOIN xoItem ON part.ID = xOItem.partid\n" +
                "INNER JOIN xo ON xo.ID = xOItem.xOID\n" +
                "LEFT OUTER JOIN uomconversion ON (\n" +
                "\t\tuomconversion.TOUOMID = part.uomid\n" +
                "\t\tAND uomconversion.FROMUOMID = xoitem.uomid\n" +
                "\t\t)\n" +
                "WHERE xO.statusID IN (\n" +
                "\t\t20\n" +
                "\t\t,30\n" +
                "\t\t,40\n" +
                "\t\t,50\n" +
                "\t\t,60\n" +
                "\t\t)\n" +
                "\tAND xOItem.statusID IN (\n" +
                "\t\t10\n" +
                "\t\t,20\n" +
                "\t\t,30\n" +
                "\t\t,40\n" +
                "\t\t,50\n" +
                "\t\t)\n" +
                "\tAND XOItem.typeID = 20\n" +
                "GROUP BY part.id\n" +
                "\t,xo.FROMLGID\n";
    }
}
