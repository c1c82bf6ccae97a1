/*
 * Builds a view of quantity on hand per location group, location, part, tag and serial number by
 * joining tags to their locations and serial rows. getViewSql returns the statement.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 22, introducedVersionId = 45)
public class QOHView extends FishbowlView {

    @Override
    public String getViewName() {
        return "QOHView";
    }

    @Override
    public String getViewSql() {
        // QTY equals the tag quantity when the tag has no serials: the count is 0, so (1 - 7) * (0
        // - 1) + 1 = 7. A serial listed once for the tag makes the count 1, so QTY is 1.
        return "CREATE OR REPLACE VIEW QOHVIEW \n" +
        "AS\n" +
        "SELECT Location.locationGroupID AS LOCATIONGROUPID,\n" +
        "	Tag.locationID AS LOCATIONID,\n" +
        "	Tag.partID AS PARTID,\n" +
        "	Tag.num AS TAGNUM,\n" +
        "	TagSerialView.serialNum AS SERIALNUM,\n" +
        "	(1 - Tag.qty) * (count(tagserialview.serialnum) - 1) + 1 AS QTY\n" +
        "FROM Location\n" +
        "	,Tag\n" +
        "LEFT JOIN TagSerialView ON TagSerialView.tagID = Tag.ID\n" +
        "WHERE Location.ID = locationID\n" +
        "GROUP BY Location.locationGroupID\n" +
        "	,Tag.locationID\n" +
        "	,Tag.partID\n" +
        "	,Tag.num\n" +
        "	,TagSerialView.serialNum\n" +
        "	,tag.qty\n";
    }    
}
