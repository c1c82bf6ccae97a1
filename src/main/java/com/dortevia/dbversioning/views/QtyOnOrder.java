/*
 * Builds the view that adds up the PO, SO, transfer-send, transfer-receive and MO on-order views
 * for each part and location group. Each branch is tagged with a literal so rows from different
 * sources stay distinct. The combined rows are then summed.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 16, introducedVersionId = 45)
public class QtyOnOrder extends FishbowlView {

	@Override
	public String getViewName() {
		return "QtyOnOrder";
	}

	@Override
	public String getViewSql() {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE OR REPLACE VIEW QTYONORDER ");
		sql.append("\nAS");
		sql.append("\nSELECT totalQty.partid AS PARTID,");
		sql.append("\n	totalQty.locationgroupid AS LOCATIONGROUPID,");
		sql.append("\n	COALESCE(SUM(totalQty.qty), 0) AS QTY");
		sql.append("\nFROM (");
		// The tag is needed because UNION drops duplicate rows. With it, an SO row of 4 and a PO
		// row of 4 for the same part and group both survive and sum to 8 instead of 4.
		sql.append("\n	SELECT 'SO' AS t");
		sql.append("\n		,QTYONORDERSO.*");
		sql.append("\n	FROM QTYONORDERSO");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'PO' AS t");
		sql.append("\n		,QTYONORDERPO.*");
		sql.append("\n	FROM QTYONORDERPO");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'TOSend' AS t");
		sql.append("\n		,QTYONORDERTOSEND.*");
		sql.append("\n	FROM QTYONORDERTOSEND");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'TOReceive' AS t");
		sql.append("\n		,QTYONORDERTORECEIVE.*");
		sql.append("\n	FROM QTYONORDERTORECEIVE");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'MO' AS t");
		sql.append("\n		,QtyOnOrderMO.*");
		// Each branch's * must yield partid, locationgroupid and qty in the same order for the
		// UNION to line up.
		sql.append("\n	FROM QtyOnOrderMO");
		sql.append("\n	) totalQty");
		sql.append("\nGROUP BY totalQty.partid");
		sql.append("\n	,totalQty.locationgroupid");
		sql.append("\n");
		return sql.toString();
	}

}
