/*
 * Builds a database view that gives each inventory log id one text column listing its tracking
 * values. getViewName returns the view's name and getViewSql the CREATE OR REPLACE VIEW statement.
 * The inner query joins log tracking rows to their tracking definitions and groups by log,
 * abbreviation and sort order, making one 'ABBR: values' string per tracking kind. The outer query
 * then joins those strings with ', ' for each log.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 37, introducedVersionId = 45)
public class InvLogTrackingSummary extends FishbowlView {

    @Override
    public String getViewName() {
        return "InvLogTrackingSummary";
    }

    @Override
    public String getViewSql() {
        // The CASE picks the source column by type: 30 reads INFODATE, 40 the serial number, 50
        // and 60 INFODOUBLE, 70 and 80 INFOINTEGER, and 20 or any other type INFO. Example: a log
        // with a type 20 entry abbreviated LOT (INFO 'A1') and a type 40 entry abbreviated SN with
        // serial rows '5' and '6' yields 'LOT: A1' and 'SN: 5,6'. The outer query joins these two
        // with ', '.
        return "CREATE OR REPLACE VIEW INVLOGTRACKINGSUMMARY \n" +
        "AS\n" +
        "SELECT parTrackInfo.invLogID AS INVLOGID,\n" +
        "	GROUP_CONCAT(parTrackInfo.trackValue SEPARATOR ', ') AS TRACKVALUE\n" +
        "FROM (\n" +
        "	SELECT tiinventorylog.INVENTORYLOGID AS invLogID,\n" +
        "		CONCAT(PARTTRACKING.ABBR, ': ', GROUP_CONCAT((\n" +
        "				CASE \n" +
        "					WHEN PARTTRACKING.TYPEID = 20\n" +
        "						THEN tiinventorylog.INFO\n" +
        "					WHEN PARTTRACKING.TYPEID = 30\n" +
        "						THEN tiinventorylog.INFODATE\n" +
        "					WHEN PARTTRACKING.TYPEID = 40\n" +
        "						THEN tiinventorylogsn.SERIALNUM\n" +
        "					WHEN PARTTRACKING.TYPEID = 50\n" +
        "						THEN tiinventorylog.INFODOUBLE\n" +
        "					WHEN PARTTRACKING.TYPEID = 60\n" +
        "						THEN tiinventorylog.INFODOUBLE\n" +
        "					WHEN PARTTRACKING.TYPEID = 70\n" +
        "						THEN tiinventorylog.INFOINTEGER\n" +
        "					WHEN PARTTRACKING.TYPEID = 80\n" +
        "						THEN tiinventorylog.INFOINTEGER\n" +
        "					ELSE tiinventorylog.INFO\n" +
        "					END\n" +
        "				))) AS trackValue\n" +
        "	FROM tiinventorylog\n" +
        "	INNER JOIN PARTTRACKING ON (tiinventorylog.PARTTRACKINGID = PARTTRACKING.ID)\n" +
        "	LEFT OUTER JOIN tiinventorylogsn ON (tiinventorylog.ID = tiinventorylogsn.TIINVENTORYLOGID)\n" +
        "	GROUP BY tiinventorylog.INVENTORYLOGID,\n" +
        "		PARTTRACKING.ABBR,\n" +
        "		PARTTRACKING.SORTORDER\n" +
        "	ORDER BY PARTTRACKING.SORTORDER\n" +
        "	) AS parTrackInfo\n" +
        "GROUP BY parTrackInfo.invLogID\n";
    }
}
