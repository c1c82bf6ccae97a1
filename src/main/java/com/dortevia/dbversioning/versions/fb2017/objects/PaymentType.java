/*
 * Defines a fixed set of payment types as shared constant instances, each pairing a numeric id
 * with a display name. Callers can either build an instance from a database row or look one up by
 * name among the constants.
 */
package com.dortevia.dbversioning.versions.fb2017.objects;

import java.sql.ResultSet;
import java.sql.SQLException;

public class PaymentType {

    public static final PaymentType CASH = new PaymentType(1, "Cash");
    public static final PaymentType CHECK = new PaymentType(2, "Check");
    public static final PaymentType CHEQUE = new PaymentType(3, "Cheque");
    public static final PaymentType AMERICAN_EXPRESS = new PaymentType(4, "American Express");
    public static final PaymentType DISCOVER = new PaymentType(5, "Discover");
    public static final PaymentType MASTERCARD = new PaymentType(6, "MasterCard");
    public static final PaymentType VISA = new PaymentType(7, "Visa");
    public static final PaymentType OTHER_CREDIT_CARD = new PaymentType(8, "Other credit card");
    public static final PaymentType OTHER = new PaymentType(9, "Other");
    /**
     * Ids skip 10: the constants run from 1 to 9, then from 11 to 13.
     */
    public static final PaymentType GIFT_CARD = new PaymentType(11, "Gift Card");
    public static final PaymentType ECHECK = new PaymentType(12, "E-Check");
    public static final PaymentType INVOICE = new PaymentType(13, "Invoice");

    /**
     * Lookup table scanned by getConst; a constant left out of this array can never be found by
     * name.
     */
    private static final PaymentType[] VALUES = new PaymentType[] {
            CASH,
            CHECK,
            CHEQUE,
            AMERICAN_EXPRESS,
            DISCOVER,
            MASTERCARD,
            VISA,
            OTHER_CREDIT_CARD,
            OTHER,
            GIFT_CARD,
            ECHECK,
            INVOICE,
    };

    private int id;
    private String name;

    public PaymentType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads the id and name columns of the row the result set is on. If a read throws, fields
     * already set keep their values and the rest keep Java defaults, so id is 0 and name is null
     * when the first read fails.
     */
    public PaymentType(ResultSet resultSet) {
        try {
            id = resultSet.getInt("id");
            name = resultSet.getString("name");
        } catch (SQLException e) {
            // eat it
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans VALUES in declaration order and returns the shared instance whose name matches
     * exactly, case included, so getConst("Visa") gives VISA. A null or unknown name matches
     * nothing and yields null.
     */
    public static PaymentType getConst(String name) {
        for (PaymentType value : VALUES) {
            if (value.getName().equals(name)) {
                return value;
            }
        }
        return null;
    }
}
