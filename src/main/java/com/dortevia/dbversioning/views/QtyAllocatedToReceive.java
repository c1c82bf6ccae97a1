/*
 * Builds the CREATE OR REPLACE statement for a view that sums, for each part and ship-to location
 * group, the quantity still left to fulfil on xo items. The quantity is converted into the part's
 * own unit where a matching conversion row exists. Only xo and item rows in the listed statuses
 * count, with item type 20 and part type 10.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 8, introducedVersionId = 45)
public class QtyAllocatedToReceive extends FishbowlView {

	@Override
	public String getViewName() {
		return "QtyAllocatedToReceive";
	}

	@Override
	public String getViewSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE OR REPLACE VIEW QTYALLOCATEDTORECEIVE ");
		sb.append("\nAS");
		sb.append("\nSELECT part.id AS PARTID,");
		sb.append("\n	xo.SHIPTOLGID AS LOCATIONGROUPID,");
		// Example: an item with qtyToFulfill 10, qtyFulfilled 4 and a conversion of MULTIPLY 12,
		// FACTOR 1 adds (10 - 4) * 12 / 1 = 72. In the part's own unit it adds 6.
		sb.append("\n	COALESCE(SUM(CASE ");
		sb.append("\n				WHEN xoitem.UOMID <> part.uomid");
		sb.append("\n					AND uomconversion.ID > 0");
		sb.append("\n					THEN (xoitem.qtyToFulfill - xoitem.qtyFulfilled) * uomconversion.MULTIPLY / uomconversion.FACTOR");
		sb.append("\n				ELSE xoitem.qtyToFulfill - xoitem.qtyFulfilled");
		sb.append("\n				END), 0) AS QTY");
		sb.append("\nFROM Part");
		sb.append("\nINNER JOIN xoItem ON part.ID = xOItem.partid");
		sb.append("\nINNER JOIN xo ON xo.ID = xOItem.xOID");
		// The outer join keeps items that have no conversion row. uomconversion.ID is then NULL,
		// so the ID > 0 test fails and the unconverted remainder is summed.
		sb.append("\nLEFT OUTER JOIN uomconversion ON (");
		sb.append("\n		uomconversion.TOUOMID = part.uomid");
		sb.append("\n		AND uomconversion.FROMUOMID = xoitem.uomid");
		sb.append("\n		)");
		sb.append("\nWHERE xO.statusID IN (");
		sb.append("\n		20");
		sb.append("\n		,30");
		sb.append("\n		,40");
		sb.append("\n		,50");
		sb.append("\n		,60");
		sb.append("\n		)");
		sb.append("\n	AND xOItem.statusID IN (");
		sb.append("\n		10");
		sb.append("\n		,20");
		sb.append("\n		,30");
		sb.append("\n		,40");
		sb.append("\n		,50");
		sb.append("\n		)");
		sb.append("\n	AND XOItem.typeID = 20");
		sb.append("\n	AND Part.typeId = 10");
		sb.append("\nGROUP BY part.id");
		sb.append("\n	,xo.SHIPTOLGID");
		sb.append("\n");

		return sb.toString();
	}

}
