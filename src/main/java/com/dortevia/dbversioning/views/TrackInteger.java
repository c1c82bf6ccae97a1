/*
 * Returns SQL for a view pairing each TrackingInteger row's tag id and integer value with the
 * abbreviation of its part-tracking definition; the inner join drops values whose partTrackingID
 * has no PartTracking row.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 41, introducedVersionId = 45)
public class TrackInteger extends FishbowlView {
    @Override
    public String getViewName() {
        return "TrackInteger";
    }

    @Override
    public String getViewSql() {
        return "CREATE OR REPLACE VIEW TRACKINTEGER \n" +
                "AS\n" +
                "SELECT TrackingInteger.tagID AS TAGID,\n" +
                "\tPartTracking.abbr AS ABBR,\n" +
                "\tTrackingInteger.info AS INFO\n" +
                "FROM TrackingInteger\n" +
                "JOIN PartTracking ON (PartTracking.id = TrackingInteger.partTrackingID)\n";
    }
}
