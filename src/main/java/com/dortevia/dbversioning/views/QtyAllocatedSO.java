/*
 * Builds a view that sums the unfulfilled quantity of SO items per part and SO location group, in
 * each part's unit. SO items reach Part through Product. getViewSql returns the statement.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 5, introducedVersionId = 45)
public class QtyAllocatedSO extends FishbowlView {

    @Override
    public String getViewName() {
        return "QtyAllocatedSO";
    }

    @Override
    public String getViewSql() {
        // The remainder qtyToFulfill minus qtyFulfilled is scaled by MULTIPLY / FACTOR only when
        // the units differ and a conversion row exists. For example, 3 remaining with MULTIPLY 12
        // and FACTOR 1 counts 36. Without a conversion the remainder is added raw, and negative
        // remainders reduce the sum. Rows must have SO status 20 or 25, item status 10, 14, 20, 30
        // or 40, item type 10 or 12 and part type 10.
        return "CREATE OR REPLACE VIEW QTYALLOCATEDSO \n" +
        "AS\n" +
        "SELECT part.id AS PARTID,\n" +
        "	so.locationgroupid AS LOCATIONGROUPID,\n" +
        "	COALESCE(SUM(CASE \n" +
        "				WHEN SOItem.UOMID <> part.uomid\n" +
        "					AND uomconversion.ID > 0\n" +
        "					THEN (SOItem.qtyToFulfill - SOItem.qtyFulfilled) * uomconversion.MULTIPLY / uomconversion.FACTOR\n" +
        "				ELSE SOItem.qtyToFulfill - SOItem.qtyFulfilled\n" +
        "				END), 0) AS QTY\n" +
        "FROM Part\n" +
        "INNER JOIN Product ON Part.ID = Product.partID\n" +
        "INNER JOIN SOItem ON Product.ID = SOItem.productID\n" +
        "INNER JOIN SO ON SO.ID = SOItem.SOID\n" +
        "LEFT OUTER JOIN uomconversion ON (\n" +
        "		uomconversion.TOUOMID = part.uomid\n" +
        "		AND uomconversion.FROMUOMID = soitem.uomid\n" +
        "		)\n" +
        "WHERE SO.statusID IN (\n" +
        "		20\n" +
        "		,25\n" +
        "		)\n" +
        "	AND SOItem.statusID IN (\n" +
        "		10\n" +
        "		,14\n" +
        "		,20\n" +
        "		,30\n" +
        "		,40\n" +
        "		)\n" +
        "	AND SOItem.typeID IN (\n" +
        "		10\n" +
        "		,12\n" +
        "		)\n" +
        "	AND Part.typeId = 10\n" +
        "GROUP BY part.id\n" +
        "	,so.locationgroupid\n";
    }

    
}
