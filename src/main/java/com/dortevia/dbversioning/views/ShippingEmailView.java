/*
 * Returns SQL for a view mapping each sales order to its customer id and the order's email
 * address; the join to account selects no column but keeps only orders whose customer has a
 * matching account row.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 44, introducedVersionId = 70)
public class ShippingEmailView extends FishbowlView {
    @Override
    public String getViewName() {
        return "ShippingEmailView";
    }

    @Override
    public String getViewSql() {
        return "CREATE OR REPLACE VIEW SHIPPINGEMAILVIEW\n" +
                "AS\n" +
                "SELECT so.id AS SOID, customer.id AS CUSTOMERID, so.email AS EMAILADDRESS\n" +
                "FROM so\n" +
                "JOIN customer ON so.customerid = customer.id\n" +
                "JOIN account ON customer.accountid = account.id\n";
    }
}
