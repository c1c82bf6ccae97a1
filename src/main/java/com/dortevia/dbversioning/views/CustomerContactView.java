/*
 * Defines a view listing each customer with its default contact, taken from the customer's default
 * address of typeid 50, with fallbacks when no such contact exists.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 23, introducedVersionId = 45)
public class CustomerContactView extends FishbowlView {

    @Override
    public String getViewName() {
        return "CustomerContactView";
    }

    /**
     * The INNER JOIN drops customers lacking a default address of typeid 50. The LEFT OUTER JOIN
     * keeps a customer even when that address has no default contact of TypeID 50. Such a customer
     * is reported with CONTACTNAME 'Unknown' and an empty CONTACTNUM. A customer with two matching
     * default addresses appears twice.
     */
    @Override
    public String getViewSql() {
        // @formatter:off
        return "CREATE OR REPLACE VIEW CUSTOMERCONTACTVIEW \n" +
                "AS\n" +
                "SELECT Customer.id AS CUSTID,\n" +
                "\tCustomer.NAME AS CUSTNAME,\n" +
                "\tCOALESCE(Contact.contactName, 'Unknown') AS CONTACTNAME,\n" +
                "\tCOALESCE(Contact.datus, '') AS CONTACTNUM\n" +
                "FROM Customer\n" +
                "INNER JOIN address ON (\n" +
                "\t\taddress.accountid = customer.accountid\n" +
                "\t\tAND address.defaultflag = 1\n" +
                "\t\tAND address.typeid = 50\n" +
                "\t\t)\n" +
                "LEFT OUTER JOIN contact ON (\n" +
                "\t\taddress.id = contact.addressID\n" +
                "\t\tAND contact.TypeID = 50\n" +
                "\t\tAND contact.DefaultFlag = 1\n" +
                "\t\t)\n";
        // @formatter:on
    }
}
