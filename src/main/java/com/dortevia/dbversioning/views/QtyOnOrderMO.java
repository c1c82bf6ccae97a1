/*
 * Builds the view that sums the target quantity of WO items of type 10 or 31, for each part and
 * the WO's location group. Only WOs with a status below 40 count. The quantity is converted into
 * the part's unit when a conversion row exists.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 15, introducedVersionId = 45)
public class QtyOnOrderMO extends FishbowlView {
	@Override
	public String getViewName() {
		return "QtyOnOrderMO";
	}

	@Override
	public String getViewSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE OR REPLACE VIEW QTYONORDERMO ");
		sb.append("\nAS");
		sb.append("\nSELECT part.id AS PARTID,");
		sb.append("\n	WO.locationgroupid AS LOCATIONGROUPID,");
		sb.append("\n	COALESCE(SUM(CASE ");
		sb.append("\n				WHEN WOItem.UOMID <> part.uomid");
		sb.append("\n					AND uomconversion.ID > 0");
		// The full QTYTARGET is used, not a remaining amount. Example: a target of 3 in a unit
		// with MULTIPLY 4, FACTOR 1 adds 12.
		sb.append("\n					THEN (WOItem.QTYTARGET * uomconversion.MULTIPLY / uomconversion.FACTOR)");
		sb.append("\n				ELSE (WOItem.QTYTARGET)");
		sb.append("\n				END), 0) AS QTY");
		sb.append("\nFROM Part");
		sb.append("\nINNER JOIN WOItem ON Part.ID = WOItem.PARTID");
		sb.append("\nINNER JOIN WO ON WO.ID = WOItem.WOID");
		// A missing conversion row leaves uomconversion.ID NULL, so the unconverted target is
		// summed.
		sb.append("\nLEFT OUTER JOIN uomconversion ON (");
		sb.append("\n		uomconversion.TOUOMID = part.uomid");
		sb.append("\n		AND uomconversion.FROMUOMID = WOItem.UOMID");
		sb.append("\n		)");
		sb.append("\nWHERE WO.statusID < 40");
		sb.append("\n	AND WOItem.TYPEID IN (");
		sb.append("\n		10");
		sb.append("\n		,31");
		sb.append("\n		)");
		sb.append("\nGROUP BY part.id");
		sb.append("\n	,WO.LOCATIONGROUPID");
		sb.append("\n");
		return sb.toString();
	}

}
