/*
 * Defines a view listing each serial's serial numbers together with the part-tracking definition
 * each number belongs to, plus the serial's tag id and committed flag and the definition's active
 * flag.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 21, introducedVersionId = 45)
public class TagSerialView extends FishbowlView {
    @Override
    public String getViewName() {
        return "TagSerialView";
    }

    @Override
    public String getViewSql() {
        // Both joins are inner, so a serial with no SerialNum rows, or a number whose PartTracking
        // row is missing, is absent; a serial with three numbers gives three rows sharing SERIALID
        // and TAGID.
        return "CREATE OR REPLACE VIEW TAGSERIALVIEW \n" +
                "AS\n" +
                "SELECT SerialNum.partTrackingID AS PARTTRACKINGID,\n" +
                "\tSerial.id AS SERIALID,\n" +
                "\tPartTracking.NAME AS NAME,\n" +
                "\tPartTracking.abbr AS ABBR,\n" +
                "\tPartTracking.description AS DESCRIPTION,\n" +
                "\tPartTracking.sortOrder AS SORTORDER,\n" +
                "\tPartTracking.typeID AS TYPEID,\n" +
                "\tSerial.tagID AS TAGID,\n" +
                "\tSerialNum.ID AS SERIALNUMID,\n" +
                "\tSerialNum.serialNum AS SERIALNUM,\n" +
                "\tSerial.committedFlag AS COMMITTEDFLAG,\n" +
                "\tPartTracking.activeFlag AS ACTIVEFLAG\n" +
                "FROM Serial\n" +
                "INNER JOIN SerialNum ON SerialNum.serialID = Serial.id\n" +
                "INNER JOIN PartTracking ON PartTracking.id = SerialNum.partTrackingID\n";

    }
}
