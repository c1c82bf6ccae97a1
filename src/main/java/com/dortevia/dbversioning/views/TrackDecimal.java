/*
 * Returns SQL for a view pairing each TrackingDecimal row's tag id and numeric value with the
 * abbreviation of its part-tracking definition; the inner join drops values whose partTrackingID
 * has no PartTracking row.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 40, introducedVersionId = 45)
public class TrackDecimal extends FishbowlView {
    @Override
    public String getViewName() {
        return "TrackDecimal";
    }

    @Override
    public String getViewSql() {
        return "CREATE OR REPLACE VIEW TRACKDECIMAL \n" +
                "AS\n" +
                "SELECT TrackingDecimal.tagID AS TAGID,\n" +
                "\tPartTracking.abbr AS ABBR,\n" +
                "\tTrackingDecimal.info AS INFO\n" +
                "FROM TrackingDecimal\n" +
                "JOIN PartTracking ON (PartTracking.id = TrackingDecimal.partTrackingID)\n";
    }

}
