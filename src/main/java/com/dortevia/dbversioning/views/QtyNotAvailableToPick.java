/*
 * Builds the view that sums tag quantity minus committed quantity for each part and location
 * group, over tags of type 30 or 40. Only locations with pickable = 0 and a type other than 100
 * count. It has the same shape as QtyNotAvailable but filters on pickable instead of
 * countedAsAvailable.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 3, introducedVersionId = 41)
public class QtyNotAvailableToPick extends FishbowlView {

	@Override
	public String getViewName() {
		return "QtyNotAvailableToPick";
	}

	@Override
	public String getViewSql() {
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE OR REPLACE VIEW QTYNOTAVAILABLETOPICK ");
		sql.append("\nAS");
		sql.append("\nSELECT tag.partid AS PARTID,");
		sql.append("\n	location.locationgroupid AS LOCATIONGROUPID,");
		// Example: two tags in non-pickable locations of one group, 12 with 2 committed and 5 with
		// 0 committed, give 10 + 5 = 15.
		sql.append("\n	COALESCE(SUM(qty - qtyCommitted), 0) AS QTY");
		sql.append("\nFROM Tag");
		sql.append("\nINNER JOIN Location ON Location.ID = Tag.locationID");
		sql.append("\nWHERE Tag.typeID IN (");
		sql.append("\n		30");
		sql.append("\n		,40");
		sql.append("\n		)");
		sql.append("\n	AND Location.pickable = 0");
		sql.append("\n	AND Location.typeID <> 100");
		sql.append("\nGROUP BY location.locationgroupid");
		sql.append("\n	,tag.partid");
		sql.append("\n");
		return sql.toString();
	}

}
