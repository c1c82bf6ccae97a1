/*
 * Builds the view that sums ReceiptItem quantity for each part and receipt location group, over
 * receipts of order type 10 and items in status 10 or 20. Each quantity is converted into the
 * part's unit where a conversion row matches.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 12, introducedVersionId = 45)
public class QtyOnOrderPO extends FishbowlView {

	@Override
	public String getViewName() {
		return "QtyOnOrderPO";
	}

	@Override
	public String getViewSql() {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE OR REPLACE VIEW QTYONORDERPO ");
		sql.append("\nAS");
		sql.append("\nSELECT Part.id AS PARTID,");
		sql.append("\n	Receipt.locationGroupId AS LOCATIONGROUPID,");
		sql.append("\n	COALESCE(SUM(CASE ");
		sql.append("\n				WHEN ReceiptItem.uomId <> Part.uomId");
		sql.append("\n					AND UomConversion.id > 0");
		// Example: qty 6 with MULTIPLY 1 and FACTOR 3 contributes 2. If no conversion row joined,
		// UomConversion.id is NULL and 6 is added as is.
		sql.append("\n					THEN ReceiptItem.qty * UomConversion.multiply / UomConversion.factor");
		sql.append("\n				ELSE ReceiptItem.qty");
		sql.append("\n				END), 0) AS QTY");
		sql.append("\nFROM Receipt");
		sql.append("\nINNER JOIN ReceiptItem ON Receipt.id = ReceiptItem.receiptId");
		sql.append("\nINNER JOIN Part ON Part.id = ReceiptItem.partId");
		sql.append("\nLEFT OUTER JOIN UomConversion ON (UomConversion.toUomId = Part.uomId AND UomConversion.fromUomId = ReceiptItem.uomId)");
		sql.append("\nWHERE Receipt.orderTypeId = 10");
		sql.append("\n	AND ReceiptItem.statusId IN (10, 20)");
		// Grouping is by the receipt's location group, so one part received into two groups yields
		// two rows.
		sql.append("\nGROUP BY Part.id, Receipt.locationGroupId");
		sql.append("\n");

		return sql.toString();
	}

}
