/*
 * Builds the view that sums, for each part and location group, tag quantity minus committed
 * quantity for tags of type 30 or 40. Only locations with countedAsAvailable = 0 and a location
 * type other than 100 count.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 2, introducedVersionId = 45)
public class QtyNotAvailable extends FishbowlView {

	@Override
	public String getViewName() {
		return "QtyNotAvailable";
	}

	@Override
	public String getViewSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE OR REPLACE VIEW QTYNOTAVAILABLE ");
		sb.append("\nAS");
		sb.append("\nSELECT tag.partid AS PARTID,");
		sb.append("\n	location.locationgroupid AS LOCATIONGROUPID,");
		// The unqualified qty and qtyCommitted are resolved against Tag and Location together. A
		// same-named column added to Location would make them ambiguous.
		sb.append("\n	COALESCE(SUM(qty - qtyCommitted), 0) AS QTY");
		sb.append("\nFROM Tag");
		sb.append("\nINNER JOIN Location ON Location.ID = Tag.locationID");
		sb.append("\nWHERE Tag.typeID IN (");
		sb.append("\n		30");
		sb.append("\n		,40");
		sb.append("\n		)");
		// Example: a tag holding 10 with 3 committed in a not-counted location adds 7.
		sb.append("\n	AND Location.countedAsAvailable = 0");
		sb.append("\n	AND Location.typeID <> 100");
		sb.append("\nGROUP BY location.locationgroupid");
		sb.append("\n	,tag.partid");
		sb.append("\n");

		return sb.toString();
	}

}
