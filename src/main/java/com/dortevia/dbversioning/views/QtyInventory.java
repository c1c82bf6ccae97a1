/*
 * Builds a view that pivots the per-part, per-location-group quantities of many source views into
 * one row with a column per quantity kind. Each source view is selected with a literal tag naming
 * it, and the results are combined with UNION and grouped by part and location group. Each output
 * column sums only the rows carrying its tag. Transfer quantities are summed into the combined
 * QTYALLOCATEDTO and QTYONORDERTO columns. QtyInventoryTotals reads this view.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

/**
 * createOrder 18 is higher than that of every source view shown here (QtyOnHand 1, QtyNotAvailable
 * 2, QtyNotAvailableToPick 3, QtyDropShip 4, QtyOnOrderPO 12, QtyOnOrderMO 15). The views it
 * selects from must exist when this statement runs.
 */
@IntroduceVersion(createOrder = 18, introducedVersionId = 45)
public class QtyInventory extends FishbowlView {

	@Override
	public String getViewName() {
		return "QtyInventory";
	}

	@Override
	public String getViewSql() {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE OR REPLACE VIEW QTYINVENTORY ");
		sql.append("\nAS");
		sql.append("\nSELECT totalQty.partid AS PARTID,");
		sql.append("\n	totalQty.locationgroupid AS LOCATIONGROUPID,");
		// Each pivot column adds qty only from rows whose tag matches and 0 otherwise. Example:
		// part 7 in group 2 with a QTYONHAND row of 50 and a QTYDROPSHIP row of 5 gives QTYONHAND
		// 50, QTYDROPSHIP 5 and 0 in every other column. Every group has at least one row, so
		// these sums are 0 rather than NULL when a source has no row.
		sql.append("\n	SUM(CASE ");
		sql.append("\n			WHEN totalqty.t = 'QTYONHAND'");
		sql.append("\n				THEN totalqty.qty");
		sql.append("\n			ELSE 0");
		sql.append("\n			END) AS QTYONHAND,");
		sql.append("\n	SUM(CASE ");
		sql.append("\n			WHEN totalqty.t = 'QTYALLOCATEDPO'");
		sql.append("\n				THEN totalqty.qty");
		sql.append("\n			ELSE 0");
		sql.append("\n			END) AS QTYALLOCATEDPO,");
		sql.append("\n	SUM(CASE ");
		sql.append("\n			WHEN totalqty.t = 'QTYALLOCATEDSO'");
		sql.append("\n				THEN totalqty.qty");
		sql.append("\n			ELSE 0");
		sql.append("\n			END) AS QTYALLOCATEDSO,");
		sql.append("\n	SUM(CASE ");
		sql.append("\n			WHEN totalqty.t = 'QTYALLOCATEDMO'");
		sql.append("\n				THEN totalqty.qty");
		sql.append("\n			ELSE 0");
		sql.append("\n			END) AS QTYALLOCATEDMO,");
		// QTYALLOCATEDTO adds the receive-side and send-side transfer sums. For example, 3 to
		// receive and 4 to send give 7.
		sql.append("\n	(");
		sql.append("\n		SUM(CASE ");
		sql.append("\n				WHEN totalqty.t = 'QTYALLOCATEDTORECEIVE'");
		sql.append("\n					THEN totalqty.qty");
		sql.append("\n				ELSE 0");
		sql.append("\n				END) + SUM(CASE ");
		sql.append("\n				WHEN totalqty.t = 'QTYALLOCATEDTOSEND'");
		sql.append("\n					THEN totalqty.qty");
		sql.append("\n				ELSE 0");
		sql.append("\n				END)");
		sql.append("\n		) AS QTYALLOCATEDTO,");
		sql.append("\n	SUM(CASE ");
		sql.append("\n			WHEN totalqty.t = 'QTYNOTAVAILABLE'");
		sql.append("\n				THEN totalqty.qty");
		sql.append("\n			ELSE 0");
		sql.append("\n			END) AS QTYNOTAVAILABLE,");
		sql.append("\n	SUM(CASE ");
		sql.append("\n			WHEN totalqty.t = 'QTYNOTAVAILABLETOPICK'");
		sql.append("\n				THEN totalqty.qty");
		sql.append("\n			ELSE 0");
		sql.append("\n			END) AS QTYNOTAVAILABLETOPICK,");
		sql.append("\n	SUM(CASE ");
		sql.append("\n			WHEN totalqty.t = 'QTYDROPSHIP'");
		sql.append("\n				THEN totalqty.qty");
		sql.append("\n			ELSE 0");
		sql.append("\n			END) AS QTYDROPSHIP,");
		sql.append("\n	SUM(CASE ");
		sql.append("\n			WHEN totalqty.t = 'QTYONORDERPO'");
		sql.append("\n				THEN totalqty.qty");
		sql.append("\n			ELSE 0");
		sql.append("\n			END) AS QTYONORDERPO,");
		sql.append("\n	SUM(CASE ");
		sql.append("\n			WHEN totalqty.t = 'QTYONORDERSO'");
		sql.append("\n				THEN totalqty.qty");
		sql.append("\n			ELSE 0");
		sql.append("\n			END) AS QTYONORDERSO,");
		// QTYONORDERTO combines the on-order transfer quantities the same way, receive plus send.
		sql.append("\n	(");
		sql.append("\n		SUM(CASE ");
		sql.append("\n				WHEN totalqty.t = 'QTYONORDERTORECEIVE'");
		sql.append("\n					THEN totalqty.qty");
		sql.append("\n				ELSE 0");
		sql.append("\n				END) + SUM(CASE ");
		sql.append("\n				WHEN totalqty.t = 'QTYONORDERTOSEND'");
		sql.append("\n					THEN totalqty.qty");
		sql.append("\n				ELSE 0");
		sql.append("\n				END)");
		sql.append("\n		) AS QTYONORDERTO,");
		sql.append("\n	SUM(CASE ");
		sql.append("\n			WHEN totalqty.t = 'QTYONORDERMO'");
		sql.append("\n				THEN totalqty.qty");
		sql.append("\n			ELSE 0");
		sql.append("\n			END) AS QTYONORDERMO");
		// Every branch uses the source view's columns through *, so each source must expose
		// partid, locationgroupid and qty in the same order. A column added to one view breaks the
		// UNION or shifts values.
		sql.append("\nFROM (");
		sql.append("\n	SELECT 'QTYONHAND' AS t");
		sql.append("\n		,QTYONHAND.*");
		sql.append("\n	FROM QTYONHAND");
		sql.append("\n");
		// UNION removes duplicate rows. The literal tag keeps equal quantities from different
		// sources apart, and each source is grouped by part and location group. Without the tag, a
		// part with 4 on order by PO and 4 by SO would collapse to one row.
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYALLOCATED' AS t");
		sql.append("\n		,QTYALLOCATED.*");
		sql.append("\n	FROM QTYALLOCATED");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYALLOCATEDPO' AS t");
		sql.append("\n		,QTYALLOCATEDPO.*");
		sql.append("\n	FROM QTYALLOCATEDPO");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYALLOCATEDSO' AS t");
		sql.append("\n		,QTYALLOCATEDSO.*");
		sql.append("\n	FROM QTYALLOCATEDSO");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYALLOCATEDTORECEIVE' AS t");
		sql.append("\n		,QTYALLOCATEDTORECEIVE.*");
		sql.append("\n	FROM QTYALLOCATEDTORECEIVE");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYALLOCATEDTOSEND' AS t");
		sql.append("\n		,QTYALLOCATEDTOSEND.*");
		sql.append("\n	FROM QTYALLOCATEDTOSEND");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYALLOCATEDMO' AS t");
		sql.append("\n		,QTYALLOCATEDMO.*");
		sql.append("\n	FROM QTYALLOCATEDMO");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYNOTAVAILABLE' AS t");
		sql.append("\n		,QTYNOTAVAILABLE.*");
		sql.append("\n	FROM QTYNOTAVAILABLE");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYNOTAVAILABLETOPICK' AS t");
		sql.append("\n		,QTYNOTAVAILABLETOPICK.*");
		sql.append("\n	FROM QTYNOTAVAILABLETOPICK");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYDROPSHIP' AS t");
		sql.append("\n		,QTYDROPSHIP.*");
		sql.append("\n	FROM QTYDROPSHIP");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYONORDERPO' AS t");
		sql.append("\n		,QTYONORDERPO.*");
		sql.append("\n	FROM QTYONORDERPO");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYONORDERSO' AS t");
		sql.append("\n		,QTYONORDERSO.*");
		sql.append("\n	FROM QTYONORDERSO");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYONORDERTORECEIVE' AS t");
		sql.append("\n		,QTYONORDERTORECEIVE.*");
		sql.append("\n	FROM QTYONORDERTORECEIVE");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYONORDERTOSEND' AS t");
		sql.append("\n		,QTYONORDERTOSEND.*");
		sql.append("\n	FROM QTYONORDERTOSEND");
		sql.append("\n");
		sql.append("\n	UNION");
		sql.append("\n");
		sql.append("\n	SELECT 'QTYONORDERMO' AS t");
		sql.append("\n		,QTYONORDERMO.*");
		sql.append("\n	FROM QTYONORDERMO");
		sql.append("\n	) totalQty");
		// Grouping by the same two keys the sources use produces exactly one output row per part
		// and location group that appears in any source.
		sql.append("\nGROUP BY totalqty.partid");
		sql.append("\n	,totalqty.locationgroupid");
		sql.append("\n");
		return sql.toString();
	}

}
