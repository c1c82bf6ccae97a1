/*
 * Builds the CREATE OR REPLACE statement for a view that sums, for each part and source location
 * group (xo.fromLGID), the unfulfilled quantity on xo items of type 10. The quantity is converted
 * to the part's unit when a conversion row matches. Apart from the grouping column and the item
 * type, the query matches QtyAllocatedToReceive.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 7, introducedVersionId = 45)
public class QtyAllocatedToSend extends FishbowlView {

	@Override
	public String getViewName() {
		return "QtyAllocatedToSend";
	}

	@Override
	public String getViewSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE OR REPLACE VIEW QTYALLOCATEDTOSEND ");
		sb.append("\nAS");
		sb.append("\nSELECT part.id AS PARTID,");
		sb.append("\n	xo.fromLGID AS LOCATIONGROUPID,");
		// When the item's unit differs but no conversion row joined, the raw difference is added
		// unconverted. For example, 5 remaining in another unit adds 5.
		sb.append("\n	COALESCE(SUM(CASE ");
		sb.append("\n				WHEN xoitem.UOMID <> part.uomid");
		sb.append("\n					AND uomconversion.ID > 0");
		sb.append("\n					THEN (xoitem.qtyToFulfill - xoitem.qtyFulfilled) * uomconversion.MULTIPLY / uomconversion.FACTOR");
		sb.append("\n				ELSE xoitem.qtyToFulfill - xoitem.qtyFulfilled");
		sb.append("\n				END), 0) AS QTY");
		sb.append("\nFROM Part");
		sb.append("\nINNER JOIN xoitem ON part.ID = xoitem.partid");
		sb.append("\nINNER JOIN xo ON xo.ID = xoitem.xoid");
		// Conversion rows are matched from the item's unit to the part's unit. A pair defined only
		// in the reverse direction does not match, and the ELSE branch is used.
		sb.append("\nLEFT OUTER JOIN uomconversion ON (");
		sb.append("\n		uomconversion.TOUOMID = part.uomid");
		sb.append("\n		AND uomconversion.FROMUOMID = xoitem.uomid");
		sb.append("\n		)");
		sb.append("\nWHERE xo.statusID IN (");
		sb.append("\n		20");
		sb.append("\n		,30");
		sb.append("\n		,40");
		sb.append("\n		,50");
		sb.append("\n		,60");
		sb.append("\n		)");
		sb.append("\n	AND xoitem.statusID IN (");
		sb.append("\n		10");
		sb.append("\n		,20");
		sb.append("\n		,30");
		sb.append("\n		,40");
		sb.append("\n		,50");
		sb.append("\n		)");
		sb.append("\n	AND xoitem.typeID = 10");
		sb.append("\n	AND Part.typeId = 10");
		sb.append("\nGROUP BY part.id");
		sb.append("\n	,xo.fromLGID");
		sb.append("\n");

		return sb.toString();
	}

}
