/*
 * Builds the view that totals Tag.qty for tags of type 30 or 40, for each part and the location
 * group of the tag's location. It does not subtract committed quantity and applies no location
 * filter.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 1, introducedVersionId = 45)
public class QtyOnHand extends FishbowlView {

	@Override
	public String getViewName() {
		return "QtyOnHand";
	}

	@Override
	public String getViewSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE OR REPLACE VIEW QTYONHAND ");
		sb.append("\nAS");
		sb.append("\nSELECT tag.partid AS PARTID,");
		sb.append("\n	location.locationgroupid AS LOCATIONGROUPID,");
		// Example: tags of 20 and 15 for one part in two locations of the same group give 35.
		sb.append("\n	COALESCE(SUM(qty), 0) AS QTY");
		sb.append("\nFROM Tag");
		sb.append("\nINNER JOIN Location ON Location.ID = Tag.locationID");
		sb.append("\nWHERE Tag.typeID IN (");
		sb.append("\n		30");
		sb.append("\n		,40");
		sb.append("\n		)");
		sb.append("\nGROUP BY Location.locationGroupID");
		sb.append("\n	,tag.partid");
		sb.append("\n");

		return sb.toString();
	}

}
