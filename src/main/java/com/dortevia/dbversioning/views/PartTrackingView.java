/*
 * Builds a view that joins each part tracking definition to the per-type tables that hold its
 * values. For each resulting row it exposes a tag id, a raw INFO value and an INFOFORMATTED
 * display value, each chosen by the definition's typeID. getViewName gives the name and getViewSql
 * the statement. The three CASE expressions repeat the same type-to-table mapping, so they must be
 * changed together.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 26, introducedVersionId = 45)
public class PartTrackingView extends FishbowlView{
    
    @Override
    public String getViewName() {
        return "PartTrackingView";
    }
    
    @Override
    public String getViewSql() {
        // Each value table is left-joined on the definition id, so one definition yields a row for
        // every combination of matching rows. For example, 2 text rows and 3 decimal rows give 6
        // rows, and no matches still give one row. Types 20/30, 50/60 and 70/80 share tables. Type
        // 40 takes its tag from distinct serial/tag pairs but gets 0 as INFO. Formatting: type 50
        // value 12.3456 shows '$12.35', type 60 value 1.234567 shows 1.23457, and types 20/30 are
        // cast to DATE. Type 80 shows 'False' only for 0, and a NULL value gives 'True' because
        // NULL = 0 is not true.
        return "CREATE OR REPLACE VIEW PARTTRACKINGVIEW \n" +
        "AS\n" +
        "SELECT PartTracking.id AS PARTTRACKINGID,\n" +
        "	PartTracking.NAME AS NAME,\n" +
        "	PartTracking.abbr AS ABBR,\n" +
        "	PartTracking.description AS DESCRIPTION,\n" +
        "	PartTracking.sortOrder AS SORTORDER,\n" +
        "	PartTracking.typeID AS TYPEID,\n" +
        "	(\n" +
        "		CASE \n" +
        "			WHEN PartTracking.typeID = 10\n" +
        "				THEN TrackingText.tagID\n" +
        "			WHEN PartTracking.typeID = 20\n" +
        "				OR PartTracking.typeID = 30\n" +
        "				THEN TrackingDate.tagID\n" +
        "			WHEN PartTracking.typeID = 40\n" +
        "				THEN SerialType.tagID\n" +
        "			WHEN PartTracking.typeID = 50\n" +
        "				OR PartTracking.typeID = 60\n" +
        "				THEN TrackingDecimal.tagID\n" +
        "			WHEN PartTracking.typeID = 70\n" +
        "				OR PartTracking.typeID = 80\n" +
        "				THEN TrackingInteger.tagID\n" +
        "			ELSE 0\n" +
        "			END\n" +
        "		) AS TAGID,\n" +
        "	(\n" +
        "		CASE \n" +
        "			WHEN PartTracking.typeID = 10\n" +
        "				THEN TrackingText.info\n" +
        "			WHEN PartTracking.typeID = 20\n" +
        "				OR PartTracking.typeID = 30\n" +
        "				THEN TrackingDate.info\n" +
        "			WHEN PartTracking.typeID = 50\n" +
        "				OR PartTracking.typeID = 60\n" +
        "				THEN TrackingDecimal.info\n" +
        "			WHEN PartTracking.typeID = 70\n" +
        "				OR PartTracking.typeID = 80\n" +
        "				THEN TrackingInteger.info\n" +
        "			ELSE 0\n" +
        "			END\n" +
        "		) AS INFO,\n" +
        "	(\n" +
        "		CASE \n" +
        "			WHEN PartTracking.typeID = 10\n" +
        "				THEN TrackingText.info\n" +
        "			WHEN PartTracking.typeID = 20\n" +
        "				OR PartTracking.typeID = 30\n" +
        "				THEN CAST(TrackingDate.info AS DATE)\n" +
        "			WHEN PartTracking.typeID = 50\n" +
        "				THEN CONCAT('$', round(TrackingDecimal.info, 2))\n" +
        "			WHEN PartTracking.typeID = 60\n" +
        "				THEN round(TrackingDecimal.info, 5)\n" +
        "			WHEN PartTracking.typeID = 70\n" +
        "				THEN TrackingInteger.info\n" +
        "			WHEN PartTracking.typeID = 80\n" +
        "				THEN (\n" +
        "						CASE \n" +
        "							WHEN TrackingInteger.info = 0\n" +
        "								THEN 'False'\n" +
        "							ELSE 'True'\n" +
        "							END\n" +
        "						)\n" +
        "			ELSE 0\n" +
        "			END\n" +
        "		) AS INFOFORMATTED,\n" +
        "	PartTracking.activeFlag as ACTIVEFLAG\n" +
        "FROM PartTracking\n" +
        "LEFT OUTER JOIN TrackingText ON TrackingText.partTrackingID = PartTracking.id\n" +
        "LEFT OUTER JOIN TrackingDecimal ON TrackingDecimal.partTrackingID = PartTracking.id\n" +
        "LEFT OUTER JOIN TrackingInteger ON TrackingInteger.partTrackingID = PartTracking.id\n" +
        "LEFT OUTER JOIN TrackingDate ON TrackingDate.partTrackingID = PartTracking.id\n" +
        "LEFT OUTER JOIN (\n" +
        "	SELECT DISTINCT SerialNum.partTrackingID\n" +
        "		,Serial.tagID\n" +
        "	FROM SerialNum\n" +
        "	INNER JOIN Serial ON SerialNum.serialID = Serial.id\n" +
        "	) AS SerialType ON SerialType.partTrackingID = PartTracking.id\n";
    }    
}
