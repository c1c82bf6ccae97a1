/*
 * Builds a view over QTYINVENTORY that keeps part, location group, on-hand, not-available,
 * not-available-to-pick and drop-ship figures as they are. It collapses the separate allocated and
 * on-order columns into single totals.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 19, introducedVersionId = 45)
public class QtyInventoryTotals extends FishbowlView {

	@Override
	public String getViewName() {
		return "QtyInventoryTotals";
	}

	@Override
	public String getViewSql() {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE OR REPLACE VIEW QTYINVENTORYTOTALS ");
		sql.append("\nAS");
		sql.append("\nSELECT QTYINVENTORY.PARTID AS PARTID,");
		sql.append("\n	QTYINVENTORY.LOCATIONGROUPID AS LOCATIONGROUPID,");
		sql.append("\n	QTYINVENTORY.QTYONHAND AS QTYONHAND,");
		// Example: allocated PO 5, SO 3, transfer 2 and MO 0 give QTYALLOCATED 10. The transfer
		// figure already includes both the receive and send sides.
		sql.append("\n	QTYINVENTORY.QTYALLOCATEDPO + QTYINVENTORY.QTYALLOCATEDSO + QTYINVENTORY.QTYALLOCATEDTO + QTYINVENTORY.QTYALLOCATEDMO AS QTYALLOCATED,");
		sql.append("\n	QTYINVENTORY.QTYNOTAVAILABLE AS QTYNOTAVAILABLE,");
		sql.append("\n	QTYINVENTORY.QTYNOTAVAILABLETOPICK AS QTYNOTAVAILABLETOPICK,");
		sql.append("\n	QTYINVENTORY.QTYDROPSHIP AS QTYDROPSHIP,");
		// On order adds the PO, SO, transfer and MO columns the same way, so 1 + 0 + 2 + 6 gives
		// 9.
		sql.append("\n	QTYINVENTORY.QTYONORDERPO + QTYINVENTORY.QTYONORDERSO + QTYINVENTORY.QTYONORDERTO + QTYINVENTORY.QTYONORDERMO AS QTYONORDER");
		sql.append("\nFROM QTYINVENTORY");
		sql.append("\n");
		return sql.toString();
	}

}
