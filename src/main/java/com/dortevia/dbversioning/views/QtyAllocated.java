/*
 * Builds a view that totals allocated quantity per part and location group across five source
 * views (SO, PO, TO send, TO receive and MO). getViewSql returns the statement that unions those
 * views and sums their QTY.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

/**
 * createOrder 10 is above the 5, 6 and 9 given to the SO, PO and MO views this view selects from.
 */
@IntroduceVersion(createOrder = 10, introducedVersionId = 45)
public class QtyAllocated extends FishbowlView{
    
    @Override
    public String getViewName() {
        return "QtyAllocated";
    }
    
    @Override
    public String getViewSql() {
        // Each branch adds a literal source tag in t. Because of this, equal rows from two
        // different sources stay distinct and are not removed by UNION's duplicate removal.
        // Example: SO reports 4 and MO reports 3 for the same part and group, giving 7. COALESCE
        // turns an all-NULL sum into 0.
        return "CREATE OR REPLACE VIEW QTYALLOCATED \n" +
        "AS\n" +
        "SELECT totalQty.partid AS PARTID,\n" +
        "	totalQty.locationgroupid AS LOCATIONGROUPID,\n" +
        "	COALESCE(SUM(totalQty.qty), 0) AS QTY\n" +
        "FROM (\n" +
        "	SELECT 'SO' AS t\n" +
        "		,QTYALLOCATEDSO.*\n" +
        "	FROM QTYALLOCATEDSO\n" +
        "\n" +
        "	UNION\n" +
        "\n" +
        "	SELECT 'PO' AS t\n" +
        "		,QTYALLOCATEDPO.*\n" +
        "	FROM QTYALLOCATEDPO\n" +
        "\n" +
        "	UNION\n" +
        "\n" +
        "	SELECT 'TOSend' AS t\n" +
        "		,QTYALLOCATEDTOSEND.*\n" +
        "	FROM QTYALLOCATEDTOSEND\n" +
        "\n" +
        "	UNION\n" +
        "\n" +
        "	SELECT 'TOReceive' AS t\n" +
        "		,QTYALLOCATEDTORECEIVE.*\n" +
        "	FROM QTYALLOCATEDTORECEIVE\n" +
        "\n" +
        "	UNION\n" +
        "\n" +
        "	SELECT 'MO' AS t\n" +
        "		,QtyAllocatedMO.*\n" +
        "	FROM QtyAllocatedMO\n" +
        "	) totalQty\n" +
        "GROUP BY totalQty.partid\n" +
        "	,totalQty.locationgroupid\n";
    }

    
}
