/*
 * Produces the SQL for a view listing, per sales order with a matching shipment, the shipment
 * number, order and customer details, ship-to address fields and each carton's size and weight.
 * The three address lines come from addressmultilinesoview, so that view must exist when this
 * statement runs.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 49, introducedVersionId = 136)
public class ShipNumView extends FishbowlView {

    @Override
    public String getViewName() {
        return "ShipNumView";
    }

    @Override
    public String getViewSql() {
        // Every join is a LEFT JOIN, but the WHERE test on ship.statusid (10 or 20) rejects rows
        // whose ship columns are NULL, so orders without a ship row of ordertypeid 20 in those
        // statuses drop out. A shipment with three cartons yields three rows; one with no carton
        // keeps a single row with NULL carton columns.
        return "CREATE or REPLACE view SHIPNUMVIEW\n" +
                "AS\n" +
                "SELECT ship.num AS shipNumber,\n" +
                "\tship.id as shipid,\n" +
                "\tso.num as sonum,\n" +
                "\tso.id as soid,\n" +
                "\tcustomer.name AS customerName,\n" +
                "\tso.shiptoname AS shiptoname,\n" +
                "\taddressmultilinesoview.shiptoaddress1 as shiptoaddress1,\n" +
                "\taddressmultilinesoview.shiptoaddress2 as shiptoaddress2,\n" +
                "\taddressmultilinesoview.shiptoaddress3 as shiptoaddress3,\n" +
                "\tso.shiptocity AS shiptocity,\n" +
                "\tso.shiptozip AS shiptozip,\n" +
                "\tstateconst.code AS statecode,\n" +
                "\tcountryconst.abbreviation AS countryabbr,\n" +
                "\tso.shipToResidential AS ResidentialFlag,\n" +
                "\tso.email AS email,\n" +
                "\tso.phone AS phone,\n" +
                "\tso.customerpo as customerpo,\n" +
                "\tcarrierservice.code AS carrierservice,\n" +
                "\tshipcarton.id AS cartonID,\n" +
                "\tshipcarton.len as length,\n" +
                "\tshipcarton.width as width,\n" +
                "\tshipcarton.height as height,\n" +
                "\tshipcarton.freightweight AS cartonweight\n" +
                "FROM so\n" +
                "LEFT JOIN addressmultilinesoview on addressmultilinesoview.soid = so.id\n" +
                "LEFT JOIN stateconst ON so.shiptostateid = stateconst.id\n" +
                "LEFT JOIN ship ON so.id = ship.soid AND ship.ordertypeid = 20\n" +
                "LEFT JOIN customer ON so.customerid = customer.id\n" +
                "LEFT JOIN countryconst ON so.shiptocountryid = countryconst.id\n" +
                "LEFT JOIN shipcarton ON ship.id = shipcarton.shipid\n" +
                "LEFT JOIN carrierservice ON ship.carrierserviceid = carrierservice.id\n" +
                "WHERE ship.statusid IN (10,20)\n";
    }
}
