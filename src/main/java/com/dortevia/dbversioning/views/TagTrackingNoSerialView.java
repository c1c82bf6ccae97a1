/*
 * Builds the SQL for a view returning, per part-tracking definition and tag, the tag's tracking
 * value taken from whichever of the text, date, decimal or integer tables holds it, both raw and
 * formatted. It does not look at serial numbers, so a tag appears only when one of those four
 * tables links it to a definition.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 46, introducedVersionId = 101)
public class TagTrackingNoSerialView extends FishbowlView {
    @Override
    public String getViewName() {
        return "TagTrackingNoSerialView";
    }

    /**
     * INFO picks its source by typeID: 10 text, 20 or 30 date, 50 or 60 decimal, 70 or 80 integer,
     * any other 0. INFOFORMATTED casts dates to DATE, shows type 50 as '$' plus two decimals
     * (12.3456 becomes $12.35), rounds type 60 to five places, and turns type 80 into 'False' for
     * 0 and 'True' for other values.
     */
    @Override
    public String getViewSql() {
        // The four left joins on tag id multiply rows when a tag has several values, and
        // parttracking matches any of their parttrackingid columns; the WHERE drops tags with no
        // match. GROUP BY 1,7 refers to PARTTRACKINGID and TAGID, folding those rows to one per
        // pair, so reordering the select list changes the grouping.
        return "CREATE OR REPLACE VIEW TAGTRACKINGNOSERIALVIEW \n" +
                "AS\n" +
                "SELECT PartTracking.id AS PARTTRACKINGID,\n" +
                "\tPartTracking.NAME AS NAME,\n" +
                "\tPartTracking.abbr AS ABBR,\n" +
                "\tPartTracking.description AS DESCRIPTION,\n" +
                "\tPartTracking.sortOrder AS SORTORDER,\n" +
                "\tPartTracking.typeID AS TYPEID,\n" +
                "\tTag.id AS TAGID,\n" +
                "\ttag.partId AS PARTID,\n" +
                "\t(\n" +
                "\t\tCASE \n" +
                "\t\t\tWHEN PartTracking.typeID = 10\n" +
                "\t\t\t\tTHEN TrackingText.info\n" +
                "\t\t\tWHEN PartTracking.typeID = 20\n" +
                "\t\t\t\tOR PartTracking.typeID = 30\n" +
                "\t\t\t\tTHEN TrackingDate.info\n" +
                "\t\t\tWHEN PartTracking.typeID = 50\n" +
                "\t\t\t\tOR PartTracking.typeID = 60\n" +
                "\t\t\t\tTHEN TrackingDecimal.info\n" +
                "\t\t\tWHEN PartTracking.typeID = 70\n" +
                "\t\t\t\tOR PartTracking.typeID = 80\n" +
                "\t\t\t\tTHEN TrackingInteger.info\n" +
                "\t\t\tELSE 0\n" +
                "\t\t\tEND\n" +
                "\t\t) AS INFO,\n" +
                "\t(\n" +
                "\t\tCASE \n" +
                "\t\t\tWHEN PartTracking.typeID = 10\n" +
                "\t\t\t\tTHEN TrackingText.info\n" +
                "\t\t\tWHEN PartTracking.typeID = 20\n" +
                "\t\t\t\tOR PartTracking.typeID = 30\n" +
                "\t\t\t\tTHEN CAST(TrackingDate.info AS DATE)\n" +
                "\t\t\tWHEN PartTracking.typeID = 50\n" +
                "\t\t\t\tTHEN CONCAT('$', round(TrackingDecimal.info, 2))\n" +
                "\t\t\tWHEN PartTracking.typeID = 60\n" +
                "\t\t\t\tTHEN round(TrackingDecimal.info, 5)\n" +
                "\t\t\tWHEN PartTracking.typeID = 70\n" +
                "\t\t\t\tTHEN TrackingInteger.info\n" +
                "\t\t\tWHEN PartTracking.typeID = 80\n" +
                "\t\t\t\tTHEN (\n" +
                "\t\t\t\t\t\tCASE \n" +
                "\t\t\t\t\t\t\tWHEN TrackingInteger.info = 0\n" +
                "\t\t\t\t\t\t\t\tTHEN 'False'\n" +
                "\t\t\t\t\t\t\tELSE 'True'\n" +
                "\t\t\t\t\t\t\tEND\n" +
                "\t\t\t\t\t\t)\n" +
                "\t\t\tELSE 0\n" +
                "\t\t\tEND\n" +
                "\t\t) AS INFOFORMATTED,\n" +
                "\tPartTracking.activeFlag AS ACTIVEFLAG\n" +
                "FROM tag\n" +
                "LEFT OUTER JOIN trackingtext ON tag.id = trackingtext.tagid\n" +
                "LEFT OUTER JOIN trackinginteger ON tag.id = trackinginteger.tagid\n" +
                "LEFT OUTER JOIN trackingdecimal ON tag.id = trackingdecimal.tagid\n" +
                "LEFT OUTER JOIN trackingdate ON tag.id = trackingdate.tagid\n" +
                "LEFT OUTER JOIN parttracking ON trackingtext.parttrackingid = parttracking.id\n" +
                "\tOR trackinginteger.parttrackingid = parttracking.id\n" +
                "\tOR trackingdecimal.parttrackingid = parttracking.id\n" +
                "\tOR trackingdate.parttrackingid = parttracking.id\n" +
                "WHERE parttracking.id IS NOT NULL\n" +
                "GROUP BY 1,7\n";
    }
}
