/*
 * Seeds a fresh database with Canadian, British Columbia flavoured reference data through a
 * caller-supplied Hibernate session. It adds two tax-agency vendors with their accounts and
 * addresses, system properties, sales and purchase tax rates, metric units of measure, two-way
 * unit conversions and four currencies. The single entry point, execute, calls the private insert
 * methods in a fixed order and then flushes once, so every row is written inside the caller's
 * transaction. Several rows point at others through hard-coded ids rather than through the objects
 * just saved: tax rates name vendors 1 and 2, conversions name unit ids, and a system property
 * names a weight unit id. The order of calls and the ids the database hands out must therefore
 * line up.
 */
package com.dortevia.dbversioning.creation.dbinsert;

import com.evnt.util.Money;
import com.dortevia.fbdata.accounts.AccountFpo;
import com.dortevia.fbdata.accounts.AddressFpo;
import com.dortevia.fbdata.misc.UomConversionFpo;
import com.dortevia.fbdata.misc.UomFpo;
import com.dortevia.fbdata.setup.CurrencyFpo;
import com.dortevia.fbdata.setup.SysPropertyFpo;
import com.dortevia.fbdata.setup.TaxRateFpo;
import com.dortevia.fbdata.vendor.VendorFpo;
import com.dortevia.sdk.constants.OrderTypeConst;
import com.dortevia.sdk.constants.accounts.AddressTypeConst;
import com.dortevia.sdk.constants.setup.CurrencySymbolConst;

import java.util.Date;

import org.hibernate.Session;

/**
 * Holds only static methods and no state; each method builds fresh entity objects and hands them
 * to the session it is given.
 */
public class CanadaInsert {

    /**
     * Runs the inserts in dependency order: the agencies come before the tax rates that refer to
     * vendor ids 1 and 2, and the units come before the conversions that refer to unit ids.
     * Nothing is caught or rolled back here; if any save or the final flush throws, the exception
     * goes to the caller, who owns the transaction.
     */
    public static void execute(Session hibernateSession) {
        insertTaxAgency(hibernateSession);
        insertSysProperty(hibernateSession);
        insertTaxRate(hibernateSession);
        insertUom(hibernateSession);
        insertUomConversion(hibernateSession);
        insertCurrency(hibernateSession);
        // Flushing pushes all pending inserts to the database before returning, so constraint
        // errors show up here rather than at a later commit; a flush does not commit by itself.
        hibernateSession.flush();
    }


    /**
     * Saves six key/value properties, each readable and writable. Every property is a new object,
     * because changing the key and value on an instance already saved would only alter that one
     * row at flush time.
     */
    private static void insertSysProperty(Session session) {
        //### QBVersion
        SysPropertyFpo fpo = new SysPropertyFpo();
        fpo.setSysKey("QBVersion");
        fpo.setSysValue("CA");
        fpo.setReadAllowed(true);
        fpo.setWriteAllowed(true);
        session.save(fpo);
        
        fpo = new SysPropertyFpo();
        fpo.setSysKey("Default Weight UomId");
        // The default weight unit is stored as the text "3", a unit id rather than a unit object;
        // it must match whatever row holds that id, and the same id is an endpoint of several rows
        // in insertUomConversion.
        fpo.setSysValue("3");
        fpo.setReadAllowed(true);
        fpo.setWriteAllowed(true);
        session.save(fpo);

        fpo = new SysPropertyFpo();
        fpo.setSysKey("REPORT_DATE_FORMAT");
        // The date patterns use Java date-format letters with the day before the month, so day 5
        // of month 3 prints as 05/03 followed by the four-digit year.
        fpo.setSysValue("dd/MM/yyyy");
        fpo.setReadAllowed(true);
        fpo.setWriteAllowed(true);
        session.save(fpo);

        fpo = new SysPropertyFpo();
        fpo.setSysKey("DateFormatShort");
        fpo.setSysValue("dd/MM/yyyy");
        fpo.setReadAllowed(true);
        fpo.setWriteAllowed(true);
        session.save(fpo);

        fpo = new SysPropertyFpo();
        fpo.setSysKey("DateFormatMedium");
        // A single d leaves the day without a leading zero, and MMM prints the month's short text
        // name.
        fpo.setSysValue("d MMM yyyy");
        fpo.setReadAllowed(true);
        fpo.setWriteAllowed(true);
        session.save(fpo);

        fpo = new SysPropertyFpo();
        fpo.setSysKey("DateFormatDateTimestamp");
        // The three spaces between date and time are part of the stored value; h is a 12-hour
        // clock hour and a appends the AM/PM marker directly after the minutes.
        fpo.setSysValue("dd/MM/yyyy   h:mma");
        fpo.setReadAllowed(true);
        fpo.setWriteAllowed(true);
        session.save(fpo);

    }

    /**
     * Saves eight metric units. Units of one kind share a type number: m, mm, cm and km use 3, g
     * and mg use 2, and L and mL use 5. The ids these rows receive are never read back;
     * insertUomConversion refers to units only by fixed ids.
     */
    private static void insertUom(Session session) {
        //      ### UOM: (Canada Only)

        UomFpo uomfpo = new UomFpo();
        uomfpo.setCode("m");
        uomfpo.setName("Meter");
        uomfpo.setUomType(3);
        uomfpo.setDescription("Basic metric unit of length.");
        uomfpo.setReadOnly(false);
        session.save(uomfpo);

        uomfpo = new UomFpo();
        uomfpo.setCode("L");
        uomfpo.setName("Liter");
        uomfpo.setUomType(5);
        uomfpo.setDescription("Basic metric unit of liquid volume.");
        uomfpo.setReadOnly(false);
        session.save(uomfpo);


        uomfpo = new UomFpo();
        uomfpo.setCode("mm");
        uomfpo.setName("Millimeter");
        uomfpo.setUomType(3);
        uomfpo.setDescription("1/1000 of a meter");
        uomfpo.setReadOnly(false);
        session.save(uomfpo);

        uomfpo = new UomFpo();
        uomfpo.setCode("cm");
        uomfpo.setName("Centimeter");
        uomfpo.setUomType(3);
        uomfpo.setDescription("1/100 of a meter");
        // Centimeter is the only unit here saved with readOnly true.
        uomfpo.setReadOnly(true);
        session.save(uomfpo);

        uomfpo = new UomFpo();
        uomfpo.setCode("km");
        uomfpo.setName("Kilometer");
        uomfpo.setUomType(3);
        uomfpo.setDescription("1000 meters");
        uomfpo.setReadOnly(false);
        session.save(uomfpo);

        uomfpo = new UomFpo();
        uomfpo.setCode("g");
        uomfpo.setName("Gram");
        uomfpo.setUomType(2);
        uomfpo.setDescription("Metric unit of weight.");
        uomfpo.setReadOnly(false);
        session.save(uomfpo);


        uomfpo = new UomFpo();
        uomfpo.setCode("mg");
        uomfpo.setName("Milligram");
        uomfpo.setUomType(2);
        uomfpo.setDescription("1/1000 of a gram");
        uomfpo.setReadOnly(false);
        session.save(uomfpo);

        uomfpo = new UomFpo();
        uomfpo.setCode("mL");
        uomfpo.setName("Milliliter");
        uomfpo.setUomType(5);
        uomfpo.setDescription("1/1000 of a Liter.");
        uomfpo.setReadOnly(false);
        session.save(uomfpo);
    }

    /**
     * Creates two tax agencies with the same three-row shape: an account, a vendor tied to it, and
     * a main-office address tied to the same account. Ministry of Finance (BC) is saved first and
     * Receiver General second, which matters because insertTaxRate refers to vendors by fixed ids.
     */
    private static void insertTaxAgency(Session session) {
        // Create Account
        AccountFpo ministryofFinanceAccount = new AccountFpo();
        ministryofFinanceAccount.setTypeId(10);
        // The account is saved before anything reads its id; the vendor and address take getId()
        // from it, and Hibernate fills in a generated identifier at save time.
        session.save(ministryofFinanceAccount);

        // Create Vendor for the tax agency
        VendorFpo ministryOfFinanceVendor = new VendorFpo();
        ministryOfFinanceVendor.setAccountId(ministryofFinanceAccount.getId());
        // Status, payment terms, ship terms and carrier are fixed ids; this class creates none of
        // the rows they point to.
        ministryOfFinanceVendor.setStatusId(10);
        ministryOfFinanceVendor.setDefaultPaymentTermsId(1);
        ministryOfFinanceVendor.setDefaultShipTermsId(10);
        ministryOfFinanceVendor.setDefaultCarrierId(1);
        ministryOfFinanceVendor.setName("Ministry of Finance (BC)");
        // Note, account number and URL are empty strings rather than null.
        ministryOfFinanceVendor.setNote("");
        ministryOfFinanceVendor.setActiveFlag(true);
        ministryOfFinanceVendor.setAccountNum("");
        ministryOfFinanceVendor.setUrl("");
        // Credit limit and minimum order are Money.ZERO rather than null, and the currency rate is
        // 0.0 with no currency set on the vendor.
        ministryOfFinanceVendor.setCreditLimit(Money.ZERO);
        ministryOfFinanceVendor.setMinOrderAmount(Money.ZERO);
        ministryOfFinanceVendor.setCurrencyRate(0.0);
        session.save(ministryOfFinanceVendor);

        AddressFpo ministryOfFinanceAddress = new AddressFpo();
        ministryOfFinanceAddress.setAccountId(ministryofFinanceAccount.getId());
        // The address is typed as main office and flagged as default, and it is the only address
        // saved for this account; city and zip are empty, street is the text None, and the state
        // and country ids are 0.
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

        // ---- Receiver General ------
        AccountFpo receiverGeneralAcc = new AccountFpo();
        receiverGeneralAcc.setTypeId(10);
        session.save(receiverGeneralAcc);

        // Create Vendor for the tax agency
        VendorFpo receiverGeneralVendor = new VendorFpo();
        receiverGeneralVendor.setAccountId(receiverGeneralAcc.getId());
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
        receiverGeneralVendor.setCurrencyRate(0.0);
        session.save(receiverGeneralVendor);

        AddressFpo receiverGeneralAddress = new AddressFpo();
        receiverGeneralAddress.setAccountId(receiverGeneralAcc.getId());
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
     * Saves seventeen tax rates, all active with type 10, tax account 0 and zero unit cost. Rates
     * are written as decimals: GST 0.05, HST (BC) 0.12 and PST (BC) 0.07. Most taxes come as a
     * pair, one row with the sales order type and one with the purchase order type. Adjustment,
     * instalment and commission rows use order type 0 and a rate of 0.0. Codes repeat across rows
     * (E alone is used by seven of them), so a code does not identify a single rate.
     */
    private static void insertTaxRate(Session session) {

        // The None row is the only one flagged as default, and it sets neither a vendor nor an
        // order type, so those fields keep whatever the entity starts with.
        TaxRateFpo tfpo = new TaxRateFpo();
        tfpo.setName("None");
        tfpo.setCode("E");
        tfpo.setDefaultFlag(true);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        // This is the only row here with a null description; every other row has text.
        tfpo.setDescription(null);
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0);
        session.save(tfpo);

        tfpo = new TaxRateFpo();
        tfpo.setName("GST");
        tfpo.setCode("G");
        tfpo.setDefaultFlag(false);
        // The vendor is a fixed id, 1, not receiverGeneralVendor.getId() or ministryOfFinanceVendor.getId(). The link to the agencies
        // saved in insertTaxAgency depends on the ids those rows receive.
        tfpo.setVendorId(1);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("GST on sales");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.05);
        tfpo.setOrderTypeId(OrderTypeConst.SO.getId());
        session.save(tfpo);

        tfpo = new TaxRateFpo();
        // GST and GST (ITC) share code G, rate 0.05 and vendor 1, and differ only in name,
        // description and order type (sales versus purchase); the HST (BC) pair below follows the
        // same pattern at 0.12.
        tfpo.setName("GST (ITC)");
        tfpo.setCode("G");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(1);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("GST on purchases (Input Tax Credit)");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.05);
        tfpo.setOrderTypeId(OrderTypeConst.PO.getId());
        session.save(tfpo);

        tfpo = new TaxRateFpo();
        tfpo.setName("HST (BC)");
        tfpo.setCode("H");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(1);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("HST (BC) on sales");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.12);
        tfpo.setOrderTypeId(OrderTypeConst.SO.getId());
        session.save(tfpo);

        tfpo = new TaxRateFpo();
        tfpo.setName("HST (BC) (ITC)");
        tfpo.setCode("H");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(1);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("HST (BC) on purchases (Input Tax Credit)");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.12);
        tfpo.setOrderTypeId(OrderTypeConst.PO.getId());
        session.save(tfpo);

        tfpo = new TaxRateFpo();
        // Adjustment rows carry order type 0 and a 0.0 rate, so they are not bound to sales or
        // purchase orders.
        tfpo.setName("HST (ITC) Adjustments");
        tfpo.setCode("E");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(1);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("HST Adjustments on purchases (Input Tax Credit)");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.0);
        tfpo.setOrderTypeId(0);
        session.save(tfpo);

        tfpo = new TaxRateFpo();
        // Zero-rated rows keep a sales or purchase order type but have a 0.0 rate, unlike the
        // adjustment rows, which use order type 0.
        tfpo.setName("HST (ITC) Zero Rated");
        tfpo.setCode("Z");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(1);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("HST on Zero Rated purchases (Input Tax Credit)");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.0);
        tfpo.setOrderTypeId(OrderTypeConst.PO.getId());
        session.save(tfpo);

        tfpo = new TaxRateFpo();
        tfpo.setName("HST Adjustments");
        tfpo.setCode("E");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(1);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("HST Adjustments on sales");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.0);
        tfpo.setOrderTypeId(0);
        session.save(tfpo);

        tfpo = new TaxRateFpo();
        tfpo.setName("HST Instalments");
        tfpo.setCode("E");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(1);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("HST Instalments and net tax paid");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.0);
        tfpo.setOrderTypeId(0);
        session.save(tfpo);

        tfpo = new TaxRateFpo();
        tfpo.setName("HST Zero Rated");
        tfpo.setCode("Z");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(1);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("HST on Zero Rated sales");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.0);
        tfpo.setOrderTypeId(OrderTypeConst.SO.getId());
        session.save(tfpo);
        // ----------------------- PST and Standard BC ---------
        tfpo = new TaxRateFpo();
        tfpo.setName("PST (BC)");
        tfpo.setCode("P");
        tfpo.setDefaultFlag(false);
        // The PST and Standard BC rows point at vendor 2, while every GST and HST row above points
        // at vendor 1.
        tfpo.setVendorId(2);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("PST (BC) on sales");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.07);
        tfpo.setOrderTypeId(OrderTypeConst.SO.getId());
        session.save(tfpo);

        tfpo = new TaxRateFpo();
        tfpo.setName("PST (BC) Adj. for Bad Debt");
        tfpo.setCode("E");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(2);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("PST (BC) Adjustments-Bad Debt Write-Off");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.0);
        tfpo.setOrderTypeId(0);
        session.save(tfpo);

        tfpo = new TaxRateFpo();
        tfpo.setName("PST (BC) Adj. for Returns");
        tfpo.setCode("E");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(2);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("PST (BC) Adjustment-Returns");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.0);
        tfpo.setOrderTypeId(0);
        session.save(tfpo);

        tfpo = new TaxRateFpo();
        tfpo.setName("PST (BC) Commission");
        tfpo.setCode("E");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(2);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("PST (BC) Commission");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.0);
        tfpo.setOrderTypeId(0);
        session.save(tfpo);

        tfpo = new TaxRateFpo();
        tfpo.setName("PST (BC) on purchases");
        tfpo.setCode("P");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(2);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("PST (BC) on purchases");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        tfpo.setRate(0.07);
        tfpo.setOrderTypeId(OrderTypeConst.PO.getId());
        session.save(tfpo);


        tfpo = new TaxRateFpo();
        tfpo.setName("Standard BC Purchases");
        tfpo.setCode("S");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(2);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("GST and PST (BC) on purchases");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        // 0.12 here is the sum of GST 0.05 and PST (BC) 0.07, matching the description. It equals
        // the HST (BC) rate but carries code S and vendor 2.
        tfpo.setRate(0.12);
        tfpo.setOrderTypeId(OrderTypeConst.PO.getId());
        session.save(tfpo);


        tfpo = new TaxRateFpo();
        tfpo.setName("Standard BC Sales");
        tfpo.setCode("S");
        tfpo.setDefaultFlag(false);
        tfpo.setVendorId(2);
        tfpo.setActiveFlag(true);
        tfpo.setTypeId(10);
        tfpo.setDescription("GST and PST (BC) on sales");
        tfpo.setTaxAccountId(0);
        tfpo.setUnitCost(Money.ZERO);
        // Standard BC Sales mirrors the purchases row in code, rate and vendor, differing only in
        // order type and text.
        tfpo.setRate(0.12);
        tfpo.setOrderTypeId(OrderTypeConst.SO.getId());
        session.save(tfpo);
    }

    /**
     * Saves fifteen unit conversions, each as two rows. The second row swaps the from and to ids
     * and also swaps factor with multiply, so the multiply-to-factor ratio of one row is the
     * reciprocal of the other. All endpoints are fixed unit ids, so these rows only make sense if
     * units with those ids exist, including the ones insertUom saved just before.
     */
    private static void insertUomConversion(Session session) {
        UomConversionFpo fpo = new UomConversionFpo();
        fpo.setToUomId(7);
        fpo.setFromUomId(2);
        fpo.setFactor(1);
        // Worked example: this row has factor 1 and multiply 12 (ratio 12), and the next has
        // factor 12 and multiply 1 (ratio 1/12); both rows carry the same description text.
        fpo.setMultiply(12);
        fpo.setDescription("1 Foot = 12 Inch");
        session.save(fpo);
        
        fpo = new UomConversionFpo();
        fpo.setToUomId(2);
        fpo.setFromUomId(7);
        fpo.setFactor(12);
        fpo.setMultiply(1);
        fpo.setDescription("1 Foot = 12 Inch");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(6);
        fpo.setFromUomId(5);
        fpo.setFactor(1);
        fpo.setMultiply(128);
        fpo.setDescription("1 Gallon = 128 Fluid Ounce");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(5);
        fpo.setFromUomId(6);
        fpo.setFactor(128);
        fpo.setMultiply(1);
        fpo.setDescription("1 Gallon = 128 Fluid Ounce");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(8);
        fpo.setFromUomId(3);
        // In this pair, 2.2046 sits in factor on the first row and in multiply on the second.
        // However a pair is laid out, editing a value means editing both of its rows.
        fpo.setFactor(2.2046);
        fpo.setMultiply(1);
        fpo.setDescription("1 Killogram = 2.2046 Pound");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(3);
        fpo.setFromUomId(8);
        fpo.setFactor(1);
        fpo.setMultiply(2.2046);
        fpo.setDescription("1 Killogram = 2.2046 Pound");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(10);
        fpo.setFromUomId(2);
        fpo.setFactor(3.2808);
        fpo.setMultiply(1);
        fpo.setDescription("1 Meter = 3.2808 Foot");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(2);
        fpo.setFromUomId(10);
        fpo.setFactor(1);
        fpo.setMultiply(3.2808);
        fpo.setDescription("1 Meter = 3.2808 Foot");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(5);
        fpo.setFromUomId(11);
        fpo.setFactor(3.7854);
        fpo.setMultiply(1);
        fpo.setDescription("1 Gallon = 3.7854 Liter");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(11);
        fpo.setFromUomId(5);
        fpo.setFactor(1);
        fpo.setMultiply(3.7854);
        fpo.setDescription("1 Gallon = 3.7854 Liter");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(12);
        fpo.setFromUomId(10);
        // Some values are written as 1.0 and others as 1; both become the same double.
        fpo.setFactor(1.0);
        fpo.setMultiply(1000);
        fpo.setDescription("1 Meter = 1000.0 Millimeter");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(10);
        fpo.setFromUomId(12);
        fpo.setFactor(1000);
        fpo.setMultiply(1);
        fpo.setDescription("1 Meter = 1000.0 Millimeter");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(13);
        fpo.setFromUomId(10);
        fpo.setFactor(1);
        fpo.setMultiply(100);
        fpo.setDescription("1 Meter = 100.0 Centimeter");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(10);
        fpo.setFromUomId(13);
        fpo.setFactor(100);
        fpo.setMultiply(1);
        fpo.setDescription("1 Meter = 100.0 Centimeter");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(10);
        fpo.setFromUomId(14);
        fpo.setFactor(1.0);
        fpo.setMultiply(1000);
        fpo.setDescription("1 Kilometer = 1000.0 Meter");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(14);
        fpo.setFromUomId(10);
        fpo.setFactor(1000);
        fpo.setMultiply(1);
        fpo.setDescription("1 Kilometer = 1000.0 Meter");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(16);
        fpo.setFromUomId(15);
        fpo.setFactor(1.0);
        fpo.setMultiply(1000);
        fpo.setDescription("1 Gram = 1000.0 Milligram");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(15);
        fpo.setFromUomId(16);
        fpo.setFactor(1000);
        fpo.setMultiply(1);
        fpo.setDescription("1 Gram = 1000.0 Milligram");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(15);
        fpo.setFromUomId(8);
        fpo.setFactor(1.0);
        fpo.setMultiply(1000);
        fpo.setDescription("1 Kilogram = 1000.0 Gram");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(8);
        fpo.setFromUomId(15);
        fpo.setFactor(1000);
        fpo.setMultiply(1);
        fpo.setDescription("1 Kilogram = 1000.0 Gram");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(17);
        fpo.setFromUomId(11);
        fpo.setFactor(1.0);
        fpo.setMultiply(1000);
        fpo.setDescription("1 Liter = 1000.0 Milliliter");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(11);
        fpo.setFromUomId(17);
        fpo.setFactor(1000);
        fpo.setMultiply(1);
        fpo.setDescription("1 Liter = 1000.0 Milliliter");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(12);
        fpo.setFromUomId(7);
        fpo.setFactor(1.0);
        fpo.setMultiply(25.4);
        fpo.setDescription("1 Inch = 25.4 Millimeter");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(7);
        fpo.setFromUomId(12);
        fpo.setFactor(25.4);
        fpo.setMultiply(1);
        fpo.setDescription("1 Inch = 25.4 Millimeter");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(15);
        fpo.setFromUomId(3);
        fpo.setFactor(1.0);
        // 453.59237 times the 1000 used in the row described as gram to milligram gives 453592.37,
        // the value in the row described as pound to milligram, so the three rows agree with one
        // another.
        fpo.setMultiply(453.59237);
        fpo.setDescription("1 Pound = 453.59237 Gram");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(3);
        fpo.setFromUomId(15);
        fpo.setFactor(453.59237);
        fpo.setMultiply(1.0);
        fpo.setDescription("1 Pound = 453.59237 Gram");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(16);
        fpo.setFromUomId(3);
        fpo.setFactor(1.0);
        fpo.setMultiply(453592.37);
        fpo.setDescription("1 Pound = 453592.37 Milligram");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(3);
        fpo.setFromUomId(16);
        fpo.setFactor(453592.37);
        fpo.setMultiply(1.0);
        fpo.setDescription("1 Pound = 453592.37 Milligram");
        session.save(fpo);

        // The last pair again uses from id 3, with a ratio of 16 one way and 1/16 the other.
        fpo = new UomConversionFpo();
        fpo.setToUomId(9);
        fpo.setFromUomId(3);
        fpo.setFactor(1.0);
        fpo.setMultiply(16);
        fpo.setDescription("1 Pound = 16 Ounce");
        session.save(fpo);

        fpo = new UomConversionFpo();
        fpo.setToUomId(3);
        fpo.setFromUomId(9);
        fpo.setFactor(16);
        fpo.setMultiply(1.0);
        fpo.setDescription("1 Pound = 16 Ounce");
        session.save(fpo);

    }

    /**
     * Saves four currencies, all active, at rate 1 and last changed by user id 1; the Canadian
     * dollar is the only one marked as home currency. Each row calls new Date() on its own, so the
     * creation times can differ by milliseconds.
     */
    private static void insertCurrency(Session session) {
        // ### Currency
        CurrencyFpo cfpo = new CurrencyFpo();
        cfpo.setName("US Dollar");
        cfpo.setCode("USD");
        cfpo.setRate(1);
        // The symbol is stored as the id of a CurrencySymbolConst entry, not as the symbol text.
        cfpo.setSymbol(CurrencySymbolConst.UNITED_STATES.getId());
        cfpo.setLastChangedUserId(1);
        cfpo.setActiveFlag(Boolean.TRUE);
        cfpo.setDateCreated(new Date());
        cfpo.setHomeCurrency(Boolean.FALSE);
        session.save(cfpo);

        cfpo = new CurrencyFpo();
        cfpo.setName("Canadian Dollar");
        cfpo.setCode("CAD");
        cfpo.setRate(1);
        cfpo.setSymbol(CurrencySymbolConst.CANADA.getId());
        cfpo.setLastChangedUserId(1);
        cfpo.setActiveFlag(Boolean.TRUE);
        cfpo.setDateCreated(new Date());
        cfpo.setHomeCurrency(Boolean.TRUE);
        session.save(cfpo);


        cfpo = new CurrencyFpo();
        cfpo.setName("Australian Dollar");
        cfpo.setCode("AUD");
        cfpo.setRate(1);
        cfpo.setSymbol(CurrencySymbolConst.AUSTRALIA.getId());
        cfpo.setLastChangedUserId(1);
        cfpo.setActiveFlag(Boolean.TRUE);
        cfpo.setDateCreated(new Date());
        cfpo.setHomeCurrency(Boolean.FALSE);
        session.save(cfpo);

        cfpo = new CurrencyFpo();
        cfpo.setName("New Zealand Dollar");
        cfpo.setCode("NZD");
        cfpo.setRate(1);
        cfpo.setSymbol(CurrencySymbolConst.NEW_ZEALAND.getId());
        cfpo.setLastChangedUserId(1);
        cfpo.setActiveFlag(Boolean.TRUE);
        cfpo.setDateCreated(new Date());
        cfpo.setHomeCurrency(Boolean.FALSE);
        session.save(cfpo);
    }
}
