/*
 * Builds a view that sums WO item target quantities per part and WO location group, converted into
 * each part's own unit. getViewSql returns the statement.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 9, introducedVersionId = 45)
public class QtyAllocatedMO  extends FishbowlView{

    @Override
    public String getViewName() {
        return "QtyAllocatedMO";
    }

    @Override
    public String getViewSql() {
        // When the item's unit differs from the part's unit and a conversion row is found, the
        // target is scaled by MULTIPLY / FACTOR. For example, target 2 with MULTIPLY 12 and FACTOR
        // 1 counts 24. Without such a row the raw target is added. Only WO status below 40, item
        // types 20 and 30 and part type 10 count.
        return "CREATE OR REPLACE VIEW QTYALLOCATEDMO \n" +
        "AS\n" +
        "SELECT part.id AS PARTID,\n" +
        "	WO.locationgroupid AS LOCATIONGROUPID,\n" +
        "	COALESCE(SUM(CASE \n" +
        "				WHEN WOItem.UOMID <> part.uomid\n" +
        "					AND uomconversion.ID > 0\n" +
        "					THEN (WOItem.QTYTARGET * uomconversion.MULTIPLY / uomconversion.FACTOR)\n" +
        "				ELSE (WOItem.QTYTARGET)\n" +
        "				END), 0) AS QTY\n" +
        "FROM Part\n" +
        "INNER JOIN WOItem ON Part.ID = WOItem.PARTID\n" +
        "INNER JOIN WO ON WO.ID = WOItem.WOID\n" +
        "LEFT OUTER JOIN uomconversion ON (\n" +
        "		uomconversion.TOUOMID = part.uomid\n" +
        "		AND uomconversion.FROMUOMID = WOItem.UOMID\n" +
        "		)\n" +
        "WHERE WO.statusID < 40\n" +
        "	AND WOItem.TYPEID IN (\n" +
        "		20\n" +
        "		,30\n" +
        "		)\n" +
        "	AND Part.typeId = 10\n" +
        "GROUP BY part.id\n" +
        "	,WO.LOCATIONGROUPID\n"; 
    }
    
}
