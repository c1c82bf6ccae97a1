/*
 * Builds the SQL for a view that sums, per part and per the order's SHIPTOLGID location group, the
 * unfulfilled quantity on xoitem lines whose typeID is 10. Apart from that typeID and grouping
 * column, it matches the receive-side view, so a change to one usually belongs in both.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 13, introducedVersionId = 45)
public class QtyOnOrderToSend extends FishbowlView {
    @Override
    public String getViewName() {
        return "QtyOnOrderToSend";
    }

    @Override
    public String getViewSql() {
        // The same status filters and UOM rule apply: a line with 5 to fulfil, 2 fulfilled and a
        // 1/4 conversion adds 3 * 1 / 4 = 0.75 to its group, while a line already in the part's
        // UOM adds the plain 3.
        return "CREATE OR REPLACE VIEW QTYONORDERTOSEND \n" +
                "AS\n" +
                "SELECT part.id AS PARTID,\n" +
                "\txo.SHIPTOLGID AS LOCATIONGROUPID,\n" +
                "\tCOALESCE(SUM(CASE \n" +
                "\t\t\t\tWHEN xoitem.UOMID <> part.uomid\n" +
                "\t\t\t\t\tAND uomconversion.ID > 0\n" +
                "\t\t\t\t\tTHEN (xoitem.qtyToFulfill - xoitem.qtyFulfilled) * uomconversion.MULTIPLY / uomconversion.FACTOR\n" +
                "\t\t\t\tELSE xoitem.qtyToFulfill - xoitem.qtyFulfilled\n" +
                "\t\t\t\tEND), 0) AS QTY\n" +
                "FROM Part\n" +
                "INNER JOIN xOItem ON part.ID = xOItem.partid\n" +
                "INNER JOIN xo ON xo.ID = xOItem.xOID\n" +
                "LEFT OUTER JOIN uomconversion ON (\n" +
                "\t\tuomconversion.TOUOMID = part.uomid\n" +
                "\t\tAND uomconversion.FROMUOMID = xoitem.uomid\n" +
                "\t\t)\n" +
                "WHERE xo.statusID IN (\n" +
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
                "\tAND XOItem.typeID = 10\n" +
                "GROUP BY part.id\n" +
                "\t,xo.SHIPTOLGID\n";
    }
}
