/*
 * Returns SQL for a view pairing each TrackingText row's tag id and text value with the
 * abbreviation of its part-tracking definition; the inner join drops values whose partTrackingID
 * has no PartTracking row.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 38, introducedVersionId = 45)
public class TrackText extends FishbowlView {
    @Override
    public String getViewName() {
        return "TrackText";
    }

    @Override
    public String getViewSql() {
        return "CREATE OR REPLACE VIEW TRACKTEXT \n" +
                "AS\n" +
                "SELECT TrackingText.tagID AS TAGID,\n" +
                "\tPartTracking.abbr AS ABBR,\n" +
                "\tTrackingText.info AS INFO\n" +
                "FROM TrackingText\n" +
                "JOIN PartTracking ON (PartTracking.id = TrackingText.partTrackingID)\n";
    }
}
