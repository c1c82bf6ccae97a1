/*
 * Defines a view listing ship cartons whose orderTypeID is 40, renaming orderID to XOID so each
 * row pairs a carton id with that order id; getViewSql returns the statement and getViewName its
 * name.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 32, introducedVersionId = 45)
public class ShipCartonXOView extends FishbowlView {
    @Override
    public String getViewName() {
        return "ShipCartonXOView";
    }

    @Override
    public String getViewSql() {
        return "CREATE OR REPLACE VIEW SHIPCARTONXOVIEW \n" +
                "AS\n" +
                "SELECT ShipCarton.id AS SHIPCARTONID,\n" +
                "\tShipCarton.orderID AS XOID\n" +
                "FROM ShipCarton\n" +
                "WHERE ShipCarton.orderTypeID = 40\n";
    }
}
