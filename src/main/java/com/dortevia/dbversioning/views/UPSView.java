/*
 * Defines a view listing shipments with statusid 20 whose carrier name matches the LIKE pattern,
 * with the linked order's number and the shipment's carrier and service ids.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 28, introducedVersionId = 45)
public class UPSView extends FishbowlView {
    @Override
    public String getViewName() {
        return "UPSView";
    }

    @Override
    public String getViewSql() {
        // The pattern matches by prefix, so any carrier name starting with those letters
        // qualifies; the inner joins drop shipments lacking a carrier row or a so row.
        return "CREATE OR REPLACE VIEW UPSVIEW \n" +
                "AS\n" +
                "SELECT ship.id AS ID,\n" +
                "\tso.num AS ORDERNUM,\n" +
                "\tship.soId AS ORDERID,\n" +
                "\tship.carrierid AS CARRIERID,\n" +
                "\tship.carrierServiceId AS CARRIERSERVICEID\n" +
                "FROM ship\n" +
                "INNER JOIN carrier ON carrier.id = ship.carrierid\n" +
                "INNER JOIN so ON (so.id = ship.soId)\n" +
                "WHERE carrier.NAME LIKE 'UPS%'\n" +
                "\tAND ship.statusid = 20\n";
    }
}
