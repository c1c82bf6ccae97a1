/*
 * Defines a view listing ship cartons whose orderTypeID is 20, renaming orderID to SOID so each
 * row pairs a carton id with that order id; getViewSql returns the statement and getViewName its
 * name.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 30, introducedVersionId = 45)
public class ShipCartonSOView extends FishbowlView {
    @Override
    public String getViewName() {
        return "ShipCartonSOView";
    }

    @Override
    public String getViewSql() {
        return "CREATE OR REPLACE VIEW SHIPCARTONSOVIEW \n" +
                "AS\n" +
                "SELECT ShipCarton.id AS SHIPCARTONID,\n" +
                "\tShipCarton.orderID AS SOID\n" +
                "FROM ShipCarton\n" +
                "WHERE ShipCarton.orderTypeID = 20\n";
    }
}
