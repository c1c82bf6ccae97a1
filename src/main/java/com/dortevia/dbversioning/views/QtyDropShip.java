/*
 * Builds the view that sums unfulfilled SO item quantity of item type 12 for each part and
 * sales-order location group. Only orders in status 20 or 25 and items in the five listed statuses
 * count. The quantity is converted into the part's unit where a conversion row matches.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 4, introducedVersionId = 45)
public class QtyDropShip extends FishbowlView {

	@Override
	public String getViewName() {
		return "QtyDropShip";
	}

	@Override
	public String getViewSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE OR REPLACE VIEW QTYDROPSHIP ");
		sb.append("\nAS");
		sb.append("\nSELECT part.id AS PARTID,");
		sb.append("\n	so.locationgroupid AS LOCATIONGROUPID,");
		sb.append("\n	COALESCE(SUM(CASE ");
		sb.append("\n				WHEN SOItem.UOMID <> part.uomid");
		sb.append("\n					AND uomconversion.ID > 0");
		// Example: qtyToFulfill 8, qtyFulfilled 2, MULTIPLY 1, FACTOR 2 gives (8 - 2) * 1 / 2 = 3
		// in the part's unit.
		sb.append("\n					THEN (SOItem.qtyToFulfill - SOItem.qtyFulfilled) * uomconversion.MULTIPLY / uomconversion.FACTOR");
		sb.append("\n				ELSE SOItem.qtyToFulfill - SOItem.qtyFulfilled");
		sb.append("\n				END), 0) AS QTY");
		sb.append("\nFROM SOItem");
		// SO items reach Part only through Product, so an item whose product or part row is absent
		// is dropped by the inner joins.
		sb.append("\nINNER JOIN Product ON Product.ID = SOItem.productID");
		sb.append("\nINNER JOIN Part ON Part.ID = Product.partID");
		sb.append("\nINNER JOIN SO ON SO.ID = SOItem.SOID");
		// Without a matching conversion row, uomconversion.ID is NULL and the raw remainder is
		// used.
		sb.append("\nLEFT OUTER JOIN uomconversion ON (");
		sb.append("\n		uomconversion.TOUOMID = part.uomid");
		sb.append("\n		AND uomconversion.FROMUOMID = soitem.uomid");
		sb.append("\n		)");
		sb.append("\nWHERE SO.statusID IN (");
		sb.append("\n		20");
		sb.append("\n		,25");
		sb.append("\n		)");
		sb.append("\n	AND SOItem.statusID IN (");
		sb.append("\n		10");
		sb.append("\n		,14");
		sb.append("\n		,20");
		sb.append("\n		,30");
		sb.append("\n		,40");
		sb.append("\n		)");
		sb.append("\n	AND SOItem.typeID = 12");
		sb.append("\nGROUP BY part.id");
		sb.append("\n	,so.locationgroupid");
		sb.append("\n");

		return sb.toString();
	}

}
