/*
 * Builds the view that totals tag.qtycommitted for each part and location group by joining every
 * tag to its location. Unlike the on-hand views, it filters on no tag or location type.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 17, introducedVersionId = 45)
public class QtyCommitted extends FishbowlView {

	@Override
	public String getViewName() {
		return "QtyCommitted";
	}

	@Override
	public String getViewSql() {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE OR REPLACE VIEW QTYCOMMITTED ");
		sql.append("\nAS");
		sql.append("\nSELECT tag.partid AS PARTID,");
		sql.append("\n	location.locationgroupid AS LOCATIONGROUPID,");
		// A group whose committed values are all NULL yields 0 rather than NULL.
		sql.append("\n	COALESCE(SUM(tag.qtycommitted), 0) AS QTY");
		sql.append("\nFROM tag");
		sql.append("\nINNER JOIN location ON (tag.locationid = location.id)");
		sql.append("\nGROUP BY tag.partid");
		sql.append("\n	,location.locationgroupid");
		sql.append("\n");
		return sql.toString();
	}

}
