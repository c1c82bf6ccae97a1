/*
 * Defines a view of shipments whose carrier name contains 'Fed' and whose statusid is 20. Each row
 * pairs a carton's freight weight with the sales order's ship-to details, country abbreviation and
 * state code.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 29, introducedVersionId = 45)
public class FedExView extends FishbowlView {

    @Override
    public String getViewName() {
        return "FedExView";
    }

    /**
     * The view returns one row per shipcarton: a ship with three cartons gives three rows sharing
     * ORDERNUM and CARTONCOUNT but with distinct CARTONID and WEIGHT. Every join is inner, so a
     * ship lacking its so, carrier, country, state, cartons, or a customer default address of
     * typeid 50 is left out. The address join adds no columns and only filters, though several
     * matching addresses would repeat rows. PHONE and EMAIL fall back to ''.
     */
    @Override
    public String getViewSql() {
        // @formatter:off
        return "CREATE OR REPLACE VIEW FEDEXVIEW \n" +
                "AS\n" +
                "SELECT ship.id AS ID,\n" +
                "\tso.num AS ORDERNUM,\n" +
                "\tso.customerpo AS PONUM,\n" +
                "\tso.shiptoname AS COMPANYNAME,\n" +
                "\tso.customercontact AS CONTACTNAME,\n" +
                "\tso.shiptoaddress AS SHIPTOADDRESS,\n" +
                "\tso.shiptocity AS SHIPTOCITY,\n" +
                "\tstateConst.code AS SHIPTOSTATE,\n" +
                "\tso.shiptozip AS SHIPTOZIP,\n" +
                "\tcountryConst.abbreviation AS SHIPTOCOUNTRY,\n" +
                "\tcarrier.NAME AS SERVICETYPE,\n" +
                "\tshipcarton.freightweight AS WEIGHT,\n" +
                "\tshipcarton.id AS CARTONID,\n" +
                "\tship.cartonCount AS CARTONCOUNT,\n" +
                "\tCOALESCE(so.phone, '') AS PHONE,\n" +
                "\tCOALESCE(so.email, '') AS EMAIL\n" +
                "FROM ship\n" +
                "INNER JOIN carrier ON carrier.id = ship.carrierid\n" +
                "INNER JOIN so ON (so.id = ship.soId)\n" +
                "INNER JOIN countryconst ON so.shiptocountryid = countryconst.id\n" +
                "INNER JOIN stateconst ON so.shiptostateid = stateconst.id\n" +
                "INNER JOIN shipcarton ON shipcarton.shipid = ship.id\n" +
                "INNER JOIN customer ON so.customerid = customer.id\n" +
                "INNER JOIN address ON (\n" +
                "\t\taddress.accountid = customer.accountid\n" +
                "\t\tAND address.defaultflag = 1\n" +
                "\t\tAND address.typeid = 50\n" +
                "\t\t)\n" +
                "WHERE carrier.NAME LIKE '%Fed%'\n" +
                "\tAND ship.statusid = 20\n";
        // @formatter:on
    }
}
