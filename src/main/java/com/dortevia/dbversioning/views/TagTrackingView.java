/*
 * Produces the SQL for a view giving, per part-tracking definition and tag, the tracking value in
 * raw INFO and display INFOFORMATTED form. Besides the text, date, decimal and integer tables it
 * also links tags through their serials' serial numbers, so a tag whose only tracking link is a
 * serial number still gets a row for that definition.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 25, introducedVersionId = 45)
public class TagTrackingView extends FishbowlView {
    @Override
    public String getViewName() {
        return "TagTrackingView";
    }

    /**
     * Both CASE expressions switch on PartTracking.typeID; types outside 10, 20, 30, 50, 60, 70
     * and 80 yield 0. For type 50 a stored 7.5 prints as $7.50, for type 60 the value is rounded
     * to five places, and type 80 maps integer 0 to 'False' and anything else to 'True'. Adding a
     * type means extending both CASE blocks in step.
     */
    @Override
    public String getViewSql() {
        // The derived table groups serial and serialNum by tag and parttrackingid (GROUP BY 1,2),
        // so a tag with 50 serial numbers under one definition joins as one row rather than 50.
        // The outer GROUP BY 1,7 refers to PARTTRACKINGID and TAGID by position, so reordering the
        // select list changes the grouping.
        return "CREATE OR REPLACE VIEW TAGTRACKINGVIEW \n" +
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
                "LEFT OUTER JOIN (SELECT serial.tagId AS tagId, serialnum.parttrackingid AS parttrackingid\n" +
                "\t\tFROM serial\n" +
                "\t\tINNER JOIN serialNum ON serial.id = serialnum.serialid\n" +
                "\t\tGROUP BY 1,2) AS serialnum ON tag.id = serialnum.tagId\n" +
                "LEFT OUTER JOIN parttracking ON trackingtext.parttrackingid = parttracking.id\n" +
                "\tOR trackinginteger.parttrackingid = parttracking.id\n" +
                "\tOR trackingdecimal.parttrackingid = parttracking.id\n" +
                "\tOR trackingdate.parttrackingid = parttracking.id\n" +
                "\tOR serialnum.parttrackingid = parttracking.id\n" +
                "WHERE parttracking.id IS NOT NULL\n" +
                "GROUP BY 1,7\n";
    }
}
