/*
 * Builds a view that sums the unfulfilled quantity of PO items per part and PO location group,
 * expressed in each part's unit. getViewSql returns the statement.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 6, introducedVersionId = 45)
public class QtyAllocatedPO extends FishbowlView {

    @Override
    public String getViewName() {
        return "QtyAllocatedPO";
    }

    @Override
    public String getViewSql() {
        // The remainder is qtyToFulfill minus qtyFulfilled. It is scaled by MULTIPLY / FACTOR only
        // when the units differ and a conversion row exists; otherwise it is added raw. For
        // example, a remainder of 6 with MULTIPLY 1 and FACTOR 2 adds 3. There is no
        // positive-remainder filter, so an over-fulfilled item lowers the total. Rows must have PO
        // status 20 through 55 inclusive, item status 10, 20, 30, 40 or 45, item type 20 or 30 and
        // part type 10.
        return "CREATE OR REPLACE VIEW QTYALLOCATEDPO \n" +
        "AS\n" +
        "SELECT part.id AS PARTID,\n" +
        "	po.locationgroupid AS LOCATIONGROUPID,\n" +
        "	COALESCE(SUM(CASE \n" +
        "				WHEN poitem.UOMID <> part.uomid\n" +
        "					AND uomconversion.ID > 0\n" +
        "					THEN (poitem.qtyToFulfill - poitem.qtyFulfilled) * uomconversion.MULTIPLY / uomconversion.FACTOR\n" +
        "				ELSE poitem.qtyToFulfill - poitem.qtyFulfilled\n" +
        "				END), 0) AS QTY\n" +
        "FROM Part\n" +
        "INNER JOIN POItem ON part.ID = POItem.partid\n" +
        "INNER JOIN PO ON po.ID = POItem.POID\n" +
        "LEFT OUTER JOIN uomconversion ON (\n" +
        "		uomconversion.TOUOMID = part.uomid\n" +
        "		AND uomconversion.FROMUOMID = poitem.uomid\n" +
        "		)\n" +
        "WHERE PO.statusID BETWEEN 20\n" +
        "		AND 55\n" +
        "	AND POItem.statusID IN (\n" +
        "		10\n" +
        "		,20\n" +
        "		,30\n" +
        "		,40\n" +
        "		,45\n" +
        "		)\n" +
        "	AND POItem.typeID IN (\n" +
        "		20\n" +
        "		,30\n" +
        "		)\n" +
        "	AND Part.typeId = 10\n" +
        "GROUP BY part.id\n" +
        "	,po.locationgroupid\n";
    }

    
}
