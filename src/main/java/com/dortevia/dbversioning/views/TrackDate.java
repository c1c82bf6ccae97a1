/*
 * Returns SQL for a view pairing each TrackingDate row's tag id and date value with the
 * abbreviation of its part-tracking definition; the inner join drops values whose partTrackingID
 * has no PartTracking row.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 39, introducedVersionId = 45)
public class TrackDate extends FishbowlView {
    @Override
    public String getViewName() {
        return "TrackDate";
    }

    @Override
    public String getViewSql() {
        return "CREATE OR REPLACE VIEW TRACKDATE \n" +
                "AS\n" +
                "SELECT TrackingDate.tagID AS TAGID,\n" +
                "\tPartTracking.abbr AS ABBR,\n" +
                "\tTrackingDate.info AS INFO\n" +
                "FROM TrackingDate\n" +
                "JOIN PartTracking ON (PartTracking.id = TrackingDate.partTrackingID)\n";
    }
}
