/*
 * Seeds a database in one Hibernate session with two tax-agency vendors (each with an account and
 * an address), seven system properties, one default tax rate, eight metric units of measure and
 * thirty unit-conversion rows. The public entry point runs five private inserters in a fixed
 * order, then flushes so the queued inserts reach the database together. The inserters share
 * nothing but the session. The only link between them is that the conversion rows name units by
 * hard-coded ids rather than by the objects saved in insertUom.
 */
package com.dortevia.dbversioning.creation.dbinsert;

import com.evnt.util.Money;
import com.evnt.util.Quantity;
import com.dortevia.fbdata.accounts.AccountFpo;
import com.dortevia.fbdata.accounts.AddressFpo;
import com.dortevia.fbdata.misc.UomConversionFpo;
import com.dortevia.fbdata.misc.UomFpo;
import com.dortevia.fbdata.setup.SysPropertyFpo;
import com.dortevia.fbdata.setup.TaxRateFpo;
import com.dortevia.fbdata.vendor.VendorFpo;
import com.dortevia.sdk.constants.accounts.AddressTypeConst;

import org.hibernate.Session;

/**
 * Holds only static methods and no fields, so nothing carries over between calls. Every step
 * builds new entities and none looks up existing rows, so a second call to execute queues a second
 * full set of rows.
 */
public class CanadaOrInternationalInsert {
    /**
     * Expects an open session. No inserter reads back what another saved, so their relative order
     * only fixes the order in which rows are queued, and with it the order in which generated ids
     * are handed out.
     */
    public static void execute(Session session) {
        insertTaxAgency(session);
        insertSysProperty(session);
        insertTaxRate(session);
        insertUom(session);
        insertUomConversion(session);
        // Runs last so that the inserts held by save reach the database in one batch. Flush does
        // not commit, so committing stays with whatever owns the session's transaction.
        session.flush();
    }

    /**
     * Builds a fresh object for each key, all readable and writable. Reusing one instance that is
     * already saved and changing its key would make Hibernate update that row at flush instead of
     * adding a new one.
     */
    private static void insertSysProperty(Session session) {
        SysPropertyFpo spf = new SysPropertyFpo();
        spf.setSysKey("QBVersion");
        spf.setSysValue("CA");
        spf.setReadAllowed(true);
        spf.setWriteAllowed(true);
        session.save(spf);

        spf = new SysPropertyFpo();
        spf.setSysKey("Default Weight UomId");
        // Stored as text, not a number. 3 is also the unit id that insertUomConversion links to
        // ids 8, 9, 15 and 16.
        spf.setSysValue("3");
        spf.setReadAllowed(true);
        spf.setWriteAllowed(true);
        session.save(spf);

        spf = new SysPropertyFpo();
        spf.setSysKey("REPORT_DATE_FORMAT");
        // Day-first pattern. The same string is also stored under DateFormatShort and EVNT
        // ShortDate, so changing the date order means editing all three keys.
        spf.setSysValue("dd/MM/yyyy");
        spf.setReadAllowed(true);
        spf.setWriteAllowed(true);
        session.save(spf);

        spf = new SysPropertyFpo();
        spf.setSysKey("DateFormatShort");
        spf.setSysValue("dd/MM/yyyy");
        spf.setReadAllowed(true);
        spf.setWriteAllowed(true);
        session.save(spf);

        spf = new SysPropertyFpo();
        spf.setSysKey("DateFormatMedium");
        // Unlike the other patterns, a single d leaves the day unpadded, and MMM asks for a short
        // month name instead of a number.
        spf.setSysValue("d MMM yyyy");
        spf.setReadAllowed(true);
        spf.setWriteAllowed(true);
        session.save(spf);

        spf = new SysPropertyFpo();
        spf.setSysKey("DateFormatDateTimestamp");
        // Keeps three spaces between the date and the time. h is a 12-hour hour without padding,
        // and a puts the AM/PM marker right after the minutes.
        spf.setSysValue("dd/MM/yyyy   h:mma");
        spf.setReadAllowed(true);
        spf.setWriteAllowed(true);
        session.save(spf);

        spf = new SysPropertyFpo();
        spf.setSysKey("EVNT ShortDate");
        spf.setSysValue("dd/MM/yyyy");
        spf.setReadAllowed(true);
        spf.setWriteAllowed(true);
        session.save(spf);
    }

    /**
     * Saves eight units with no id set, so each gets a generated id from save. The conversion
     * descriptions pair ids 10 to 17 with Meter, Liter, Millimeter, Centimeter, Kilometer, Gram,
     * Milligram and Milliliter, which is exactly the order of the saves below. That pairing
     * depends on keeping this order.
     */
    private static void insertUom(Session session) {
        UomFpo uom = new UomFpo();
        uom.setCode("m");
        uom.setName("Meter");
        // The type value groups the units: 3 on m, mm, cm and km; 5 on L and mL; 2 on g and mg.
        // Every conversion between units saved here links two units that share a type value.
        uom.setUomType(3);
        uom.setDescription("Basic metric unit of length.");
        uom.setReadOnly(false);
        session.save(uom);

        uom = new UomFpo();
        uom.setCode("L");
        uom.setName("Liter");
        uom.setUomType(5);
        uom.setDescription("Basic metric unit of liquid volume.");
        uom.setReadOnly(false);
        session.save(uom);

        uom = new UomFpo();
        uom.setCode("mm");
        uom.setName("Millimeter");
        uom.setUomType(3);
        uom.setDescription("1/1000 of a meter");
        uom.setReadOnly(false);
        session.save(uom);

        uom = new UomFpo();
        uom.setCode("cm");
        uom.setName("Centimeter");
        uom.setUomType(3);
        uom.setDescription("1/100 of a meter");
        // Centimeter is the only unit here saved as read-only; the other seven stay writable.
        uom.setReadOnly(true);
        session.save(uom);

        uom = new UomFpo();
        uom.setCode("km");
        uom.setName("Kilometer");
        uom.setUomType(3);
        uom.setDescription("1000 meters");
        uom.setReadOnly(false);
        session.save(uom);

        uom = new UomFpo();
        uom.setCode("g");
        uom.setName("Gram");
        uom.setUomType(2);
        uom.setDescription("Metric unit of weight.");
        uom.setReadOnly(false);
        session.save(uom);

        uom = new UomFpo();
        uom.setCode("mg");
        uom.setName("Milligram");
        uom.setUomType(2);
        uom.setDescription("1/1000 of a gram");
        uom.setReadOnly(false);
        session.save(uom);

        uom = new UomFpo();
        uom.setCode("mL");
        uom.setName("Milliliter");
        uom.setUomType(5);
        uom.setDescription("1/1000 of a Liter.");
        uom.setReadOnly(false);
        session.save(uom);
    }

    /**
     * Builds two agencies that differ only in name and attention line. Each is an account, a
     * vendor and a main-office address, and the vendor and the address both point to the account
     * by its numeric id, not by an object reference.
     */
    private static void insertTaxAgency(Session session) {
        // TAX AGENCY
        AccountFpo ministryOfFinanceAccount = new AccountFpo();
        ministryOfFinanceAccount.setTypeId(10);
        // Hibernate's save gives the account its generated identifier, which getId reads in the
        // lines below. If this save moved after the vendor or address setup, they would copy the
        // id of an account not yet saved.
        session.save(ministryOfFinanceAccount);

        VendorFpo ministryOfFinanceVendor = new VendorFpo();
        ministryOfFinanceVendor.setAccountId(ministryOfFinanceAccount.getId());
        ministryOfFinanceVendor.setStatusId(10);
        ministryOfFinanceVendor.setDefaultPaymentTermsId(1);
        ministryOfFinanceVendor.setDefaultShipTermsId(10);
        ministryOfFinanceVendor.setDefaultCarrierId(1);
        ministryOfFinanceVendor.setName("Ministry of Finance (BC)");
        // Text fields get empty strings rather than null, and the three amount fields below all
        // start at zero.
        ministryOfFinanceVendor.setNote("");
        ministryOfFinanceVendor.setActiveFlag(true);
        ministryOfFinanceVendor.setAccountNum("");
        ministryOfFinanceVendor.setUrl("");
        ministryOfFinanceVendor.setCreditLimit(Money.ZERO);
        ministryOfFinanceVendor.setMinOrderAmount(Money.ZERO);
        ministryOfFinanceVendor.setCurrencyRate(Quantity.ZERO);
        session.save(ministryOfFinanceVendor);

        AddressFpo ministryOfFinanceAddress = new AddressFpo();
        ministryOfFinanceAddress.setAccountId(ministryOfFinanceAccount.getId());
        // Makes this the account's main-office address and, through the default flag, its default
        // one. The street holds the literal text None, city and zip are empty, and the state and
        // country ids are 0.
        ministryOfFinanceAddress.setTypeID(AddressTypeConst.MAIN_OFFICE.getId());
        ministryOfFinanceAddress.setAttn("Ministry of Finance (BC)");
        ministryOfFinanceAddress.setStreet("None");
        ministryOfFinanceAddress.setCity("");
        ministryOfFinanceAddress.setStateId(0);
        ministryOfFinanceAddress.setZip("");
        ministryOfFinanceAddress.setCountryId(0);
        ministryOfFinanceAddress.setDefaultFlag(true);
        ministryOfFinanceAddress.setResidential(false);
        ministryOfFinanceAddress.setName("Main Address");
        ministryOfFinanceAddress.setLocationGroupId(null);
        session.save(ministryOfFinanceAddress);

        // Repeats the same account, vendor and address sequence with a new account, so the two
        // vendors never share an account id.
        AccountFpo receiverGeneralAccount = new AccountFpo();
        receiverGeneralAccount.setTypeId(10);
        session.save(receiverGeneralAccount);

        VendorFpo receiverGeneralVendor = new VendorFpo();
        receiverGeneralVendor.setAccountId(receiverGeneralAccount.getId());
        receiverGeneralVendor.setStatusId(10);
        receiverGeneralVendor.setDefaultPaymentTermsId(1);
        receiverGeneralVendor.setDefaultShipTermsId(10);
        receiverGeneralVendor.setDefaultCarrierId(1);
        receiverGeneralVendor.setName("Receiver General");
        receiverGeneralVendor.setNote("");
        receiverGeneralVendor.setActiveFlag(true);
        receiverGeneralVendor.setAccountNum("");
        receiverGeneralVendor.setUrl("");
        receiverGeneralVendor.setCreditLimit(Money.ZERO);
        receiverGeneralVendor.setMinOrderAmount(Money.ZERO);
        receiverGeneralVendor.setCurrencyRate(Quantity.ZERO);
        session.save(receiverGeneralVendor);

        AddressFpo receiverGeneralAddress = new AddressFpo();
        receiverGeneralAddress.setAccountId(receiverGeneralAccount.getId());
        receiverGeneralAddress.setTypeID(AddressTypeConst.MAIN_OFFICE.getId());
        receiverGeneralAddress.setAttn("Receiver General");
        receiverGeneralAddress.setStreet("None");
        receiverGeneralAddress.setCity("");
        receiverGeneralAddress.setStateId(0);
        receiverGeneralAddress.setZip("");
        receiverGeneralAddress.setCountryId(0);
        receiverGeneralAddress.setDefaultFlag(true);
        receiverGeneralAddress.setResidential(false);
        receiverGeneralAddress.setName("Main Address");
        receiverGeneralAddress.setLocationGroupId(null);
        session.save(receiverGeneralAddress);
    }

    /**
     * Saves the only tax rate in this class, flagged as default and active, with a rate of 0.0, a
     * zero unit cost, tax account id 0 and a null description.
     */
    private static void insertTaxRate(Session session) {
        TaxRateFpo taxRate = new TaxRateFpo();
        taxRate.setName("None");
        taxRate.setCode("E");
        taxRate.setDefaultFlag(true);
        taxRate.setActiveFlag(true);
        taxRate.setTypeId(10);
        taxRate.setDescription(null);
        taxRate.setTaxAccountId(0);
        taxRate.setUnitCost(Money.ZERO);
        taxRate.setRate(0.0);
        session.save(taxRate);
    }

    /**
     * Saves fifteen pairs of rows. Each pair holds the same two unit ids in both directions, with
     * factor and multiply swapped and the same description on both rows. Read against the
     * descriptions, multiply divided by factor gives the number of to-units in one from-unit. For
     * example, the row from 2 to 7 gives 12/1 = 12, matching 1 Foot = 12 Inch, and the reverse row
     * gives 1/12. A new conversion keeps this shape: two rows whose ratios are reciprocal.
     */
    private static void insertUomConversion(Session session) {
        UomConversionFpo uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(7);
        uomConversion.setFromUomId(2);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(12);
        uomConversion.setDescription("1 Foot = 12 Inch");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(2);
        uomConversion.setFromUomId(7);
        uomConversion.setFactor(12);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Foot = 12 Inch");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(6);
        uomConversion.setFromUomId(5);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(128);
        uomConversion.setDescription("1 Gallon = 128 Fluid Ounce");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(5);
        uomConversion.setFromUomId(6);
        uomConversion.setFactor(128);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Gallon = 128 Fluid Ounce");
        session.save(uomConversion);

        // The description reads the opposite way to this row. Going from 3 to 8 with factor 2.2046
        // gives 1/2.2046, about 0.4536 to-units per from-unit, so this is the pound-to-kilogram
        // side of the pair.
        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(8);
        uomConversion.setFromUomId(3);
        uomConversion.setFactor(2.2046);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Killogram = 2.2046 Pound");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(3);
        uomConversion.setFromUomId(8);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(2.2046);
        uomConversion.setDescription("1 Killogram = 2.2046 Pound");
        session.save(uomConversion);

        // Divides by 3.2808 going from 2 to 10, so 10 from-units give 10/3.2808, about 3.048
        // to-units. The next row multiplies back.
        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(10);
        uomConversion.setFromUomId(2);
        uomConversion.setFactor(3.2808);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Meter = 3.2808 Foot");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(2);
        uomConversion.setFromUomId(10);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(3.2808);
        uomConversion.setDescription("1 Meter = 3.2808 Foot");
        session.save(uomConversion);

        // Going from 11 to 5 divides by 3.7854, so 7.5708 from-units give 2 to-units. The paired
        // row multiplies by the same number.
        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(5);
        uomConversion.setFromUomId(11);
        uomConversion.setFactor(3.7854);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Gallon = 3.7854 Liter");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(11);
        uomConversion.setFromUomId(5);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(3.7854);
        uomConversion.setDescription("1 Gallon = 3.7854 Liter");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(12);
        uomConversion.setFromUomId(10);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(1000);
        uomConversion.setDescription("1 Meter = 1000.0 Millimeter");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(10);
        uomConversion.setFromUomId(12);
        uomConversion.setFactor(1000);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Meter = 1000.0 Millimeter");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(13);
        uomConversion.setFromUomId(10);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(100);
        uomConversion.setDescription("1 Meter = 100.0 Centimeter");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(10);
        uomConversion.setFromUomId(13);
        uomConversion.setFactor(100);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Meter = 100.0 Centimeter");
        session.save(uomConversion);

        // Here the larger unit, 14, is the from side, so multiply carries the 1000: one unit 14
        // gives 1000 of unit 10.
        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(10);
        uomConversion.setFromUomId(14);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(1000);
        uomConversion.setDescription("1 Kilometer = 1000.0 Meter");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(14);
        uomConversion.setFromUomId(10);
        uomConversion.setFactor(1000);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Kilometer = 1000.0 Meter");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(16);
        uomConversion.setFromUomId(15);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(1000);
        uomConversion.setDescription("1 Gram = 1000.0 Milligram");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(15);
        uomConversion.setFromUomId(16);
        uomConversion.setFactor(1000);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Gram = 1000.0 Milligram");
        session.save(uomConversion);

        // Converts 8 to 15 by 1000. Together with the 15-to-16 pair above, one unit 8 comes to
        // 1,000,000 of unit 16, though no direct row for that is saved.
        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(15);
        uomConversion.setFromUomId(8);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(1000);
        uomConversion.setDescription("1 Kilogram = 1000.0 Gram");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(8);
        uomConversion.setFromUomId(15);
        uomConversion.setFactor(1000);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Kilogram = 1000.0 Gram");
        session.save(uomConversion);

        // Liquid Measure
        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(17);
        uomConversion.setFromUomId(11);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(1000);
        uomConversion.setDescription("1 Liter = 1000.0 Milliliter");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(11);
        uomConversion.setFromUomId(17);
        uomConversion.setFactor(1000);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Liter = 1000.0 Milliliter");
        session.save(uomConversion);

        // Ties id 7, which the first pair links to 2 by 12, to id 12 by 25.4. For example, 2
        // from-units give 50.8 to-units.
        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(12);
        uomConversion.setFromUomId(7);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(25.4);
        uomConversion.setDescription("1 Inch = 25.4 Millimeter");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(7);
        uomConversion.setFromUomId(12);
        uomConversion.setFactor(25.4);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Inch = 25.4 Millimeter");
        session.save(uomConversion);
        
        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(15);
        uomConversion.setFromUomId(3);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(453.59237);
        uomConversion.setDescription("1 Pound = 453.59237 Gram");
        session.save(uomConversion);
        
        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(3);
        uomConversion.setFromUomId(15);
        uomConversion.setFactor(453.59237);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Pound = 453.59237 Gram");
        session.save(uomConversion);

        // 453592.37 equals 453.59237 × 1000: the pound-to-gram multiply above carried through the
        // 1000 of the gram-to-milligram pair. Converting directly therefore matches converting
        // through id 15.
        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(16);
        uomConversion.setFromUomId(3);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(453592.37);
        uomConversion.setDescription("1 Pound = 453592.37 Milligram");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(3);
        uomConversion.setFromUomId(16);
        uomConversion.setFactor(453592.37);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Pound = 453592.37 Milligram");
        session.save(uomConversion);

        // Multiplies by 16, so 2 of unit 3 give 32 of unit 9, and the reverse row turns 32 back
        // into 32/16 = 2.
        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(9);
        uomConversion.setFromUomId(3);
        uomConversion.setFactor(1);
        uomConversion.setMultiply(16);
        uomConversion.setDescription("1 Pound = 16 Ounce");
        session.save(uomConversion);

        uomConversion = new UomConversionFpo();
        uomConversion.setToUomId(3);
        uomConversion.setFromUomId(9);
        uomConversion.setFactor(16);
        uomConversion.setMultiply(1);
        uomConversion.setDescription("1 Pound = 16 Ounce");
        session.save(uomConversion);
    }
}
