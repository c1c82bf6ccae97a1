/*
 * Defines a view listing ship cartons whose orderTypeID is 10, renaming orderID to POID so each
 * row pairs a carton id with that order id; getViewSql returns the statement and getViewName its
 * name.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 31, introducedVersionId = 45)
public class ShipCartonPOView extends FishbowlView {
    @Override
    public String getViewName() {
        return "ShipCartonPOView";
    }

    @Override
    public String getViewSql() {
        return "CREATE OR REPLACE VIEW SHIPCARTONPOVIEW \n" +
                "AS\n" +
                "SELECT ShipCarton.id AS SHIPCARTONID,\n" +
                "\tShipCarton.orderID AS POID\n" +
                "FROM ShipCarton\n" +
                "WHERE ShipCarton.orderTypeID = 10\n";
    }
}
