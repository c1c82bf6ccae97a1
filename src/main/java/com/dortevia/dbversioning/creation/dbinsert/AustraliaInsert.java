/*
 * Seeds a fresh database with Australian setup data through one Hibernate session. The rows cover
 * a tax-agency vendor with its account and address, system properties for a version flag and date
 * formats, a list of tax rates, units of measure, and conversion rows between unit ids. execute is
 * the only entry point: it runs the five private inserts in a fixed order and then flushes. Each
 * method builds entities from literal values and saves them. The one value read back is the
 * account id, which the vendor and address rows reuse.
 */
package com.dortevia.dbversioning.creation.dbinsert;

import com.evnt.util.Money;
import com.dortevia.fbdata.accounts.AccountFpo;
import com.dortevia.fbdata.accounts.AddressFpo;
import com.dortevia.fbdata.misc.UomConversionFpo;
import com.dortevia.fbdata.misc.UomFpo;
import com.dortevia.fbdata.setup.SysPropertyFpo;
import com.dortevia.fbdata.setup.TaxRateFpo;
import com.dortevia.fbdata.vendor.VendorFpo;
import com.dortevia.sdk.constants.CountryConst;
import com.dortevia.sdk.constants.OrderTypeConst;
import com.dortevia.sdk.constants.accounts.AddressTypeConst;

import java.util.Calendar;
import java.util.Date;

import org.hibernate.Session;

/**
 * Holds no state: every method is static and works only through the session passed in.
 */
public class AustraliaInsert {

	/**
	 * Begins and commits no transaction, so the caller owns it. An exception from any save or from
	 * the flush propagates, and undoing the rows already saved is left to the caller's rollback.
	 */
	public static void execute(Session session, CountryConst countryConst){
		insertTaxAgency(session);
		insertSysProperty(session);
		insertTaxRate(session);
		insertUom(session);
		insertUomConversion(session);

		// Makes Hibernate issue the pending inserts now rather than at commit, so constraint or
		// mapping errors surface inside execute.
		session.flush();
	}

	/**
	 * Saves seven key/value rows, each marked readable and writable. Running it twice would save a
	 * second row for each key.
	 */
	private static void insertSysProperty(Session session){

		SysPropertyFpo sysProperty = new SysPropertyFpo();
		sysProperty.setSysKey("QBVersion");
		sysProperty.setSysValue("AU");
		sysProperty.setReadAllowed(true);
		sysProperty.setWriteAllowed(true);
		session.save(sysProperty);

		sysProperty = new SysPropertyFpo();
		sysProperty.setSysKey("Default Weight UomId");
		// The value is stored as text, not as a number.
		sysProperty.setSysValue("8");
		sysProperty.setReadAllowed(true);
		sysProperty.setWriteAllowed(true);
		session.save(sysProperty);

		sysProperty = new SysPropertyFpo();
		sysProperty.setSysKey("REPORT_DATE_FORMAT");
		sysProperty.setSysValue("dd/MM/yyyy");
		sysProperty.setReadAllowed(true);
		sysProperty.setWriteAllowed(true);
		session.save(sysProperty);

		sysProperty = new SysPropertyFpo();
		sysProperty.setSysKey("DateFormatShort");
		sysProperty.setSysValue("dd/MM/yyyy");
		sysProperty.setReadAllowed(true);
		sysProperty.setWriteAllowed(true);
		session.save(sysProperty);
		
		sysProperty = new SysPropertyFpo();
		sysProperty.setSysKey("DateFormatMedium");
		sysProperty.setSysValue("d MMM yyyy");
		sysProperty.setReadAllowed(true);
		sysProperty.setWriteAllowed(true);
		session.save(sysProperty);
		
		sysProperty = new SysPropertyFpo();
		sysProperty.setSysKey("DateFormatDateTimestamp");
		// The spaces between the date and the time are part of the stored value and appear as
		// written in any output that uses it.
		sysProperty.setSysValue("dd/MM/yyyy   h:mma");
		sysProperty.setReadAllowed(true);
		sysProperty.setWriteAllowed(true);
		session.save(sysProperty);
		
		sysProperty = new SysPropertyFpo();
		sysProperty.setSysKey("EVNT ShortDate");
		sysProperty.setSysValue("dd/MM/yyyy");
		sysProperty.setReadAllowed(true);
		sysProperty.setWriteAllowed(true);
		session.save(sysProperty);
	}

	/**
	 * Saves eight unit rows. Every metre-based name uses type 3, both litre-based names use 5 and
	 * both gram-based names use 2. No ids are set here; any ids the rows receive come from how the
	 * session assigns them.
	 */
	private static void insertUom(Session session){
		UomFpo fpo = new UomFpo();
		fpo.setCode("m");
		fpo.setName("Metre");
		fpo.setUomType(3);
		fpo.setDescription("Basic metric unit of length.");
		fpo.setReadOnly(false);
		session.save(fpo);

		fpo = new UomFpo();
		fpo.setCode("L");
		fpo.setName("Litre");
		fpo.setUomType(5);
		fpo.setDescription("Basic metric unit of liquid volume.");
		fpo.setReadOnly(false);
		session.save(fpo);

		fpo = new UomFpo();
		fpo.setCode("mm");
		fpo.setName("Millimetre");
		fpo.setUomType(3);
		fpo.setDescription("1/1000 of a metre");
		fpo.setReadOnly(false);
		session.save(fpo);

		fpo = new UomFpo();
		fpo.setCode("cm");
		fpo.setName("Centimetre");
		fpo.setUomType(3);
		fpo.setDescription("1/100 of a metre");
		// Centimetre is the only unit saved here with readOnly set to true.
		fpo.setReadOnly(true);
		session.save(fpo);

		fpo = new UomFpo();
		fpo.setCode("km");
		fpo.setName("Kilometre");
		fpo.setUomType(3);
		fpo.setDescription("1000 metres");
		fpo.setReadOnly(false);
		session.save(fpo);

		fpo = new UomFpo();
		fpo.setCode("g");
		fpo.setName("Gram");
		fpo.setUomType(2);
		fpo.setDescription("Metric unit of weight.");
		fpo.setReadOnly(false);
		session.save(fpo);

		fpo = new UomFpo();
		fpo.setCode("mg");
		fpo.setName("Milligram");
		fpo.setUomType(2);
		fpo.setDescription("1/1000 of a gram");
		fpo.setReadOnly(false);
		session.save(fpo);

		fpo = new UomFpo();
		fpo.setCode("mL");
		fpo.setName("Millilitre");
		fpo.setUomType(5);
		fpo.setDescription("1/1000 of a Litre.");
		fpo.setReadOnly(false);
		session.save(fpo);
	}

	/**
	 * The account must be saved first: the vendor and the address both copy account.getId(), so
	 * they are linked only through that id. Optional text fields are filled with empty strings and
	 * money fields with Money.ZERO, not left null.
	 */
	private static void insertTaxAgency(Session session){
		Calendar calendar = Calendar.getInstance();
		// Only year through second are set, so the millisecond field keeps whatever
		// Calendar.getInstance() captured. The time zone is the default one, so the stored instant
		// varies between runs and machines.
		calendar.set(2011, 8, 30, 16, 31, 6);
		Date date = calendar.getTime();
		
		AccountFpo account = new AccountFpo();
		account.setTypeId(10);
		// Relies on save assigning the account's identifier, because getId() is read right after
		// for the vendor and address.
		session.save(account);

		VendorFpo vendor = new VendorFpo();
		vendor.setAccountId(account.getId());
		vendor.setStatusId(10);
		vendor.setDefaultPaymentTermsId(1);
		vendor.setDefaultShipTermsId(20);
		vendor.setDefaultCarrierId(2);
		vendor.setName("Australian Taxation Office");
		vendor.setDateEntered(date);
		vendor.setLastChangedUser("admin");
		vendor.setCreditLimit(Money.ZERO);
		vendor.setNote("");
		vendor.setActiveFlag(true);
		vendor.setAccountingId("");
		vendor.setAccountingHash("");
		vendor.setAccountNum("");
		vendor.setUrl("");
		vendor.setMinOrderAmount(Money.ZERO);
		session.save(vendor);

		AddressFpo address = new AddressFpo();
		address.setAccountId(account.getId());
		address.setTypeID(AddressTypeConst.MAIN_OFFICE.getId());
		address.setCountryId(CountryConst.AU.getId());
		address.setName("Main Address");
		// The street line holds the agency's name, while city and zip are saved as empty strings.
		address.setStreet("Australian Taxation Office");
		address.setCity("");
		address.setZip("");
		address.setDefaultFlag(true);
		address.setAttn("Main Address");
		address.setLocationGroupId(1);
		session.save(address);
	}

	/**
	 * Saves nineteen rates through the seven-argument constructor. The first twelve are saved
	 * through a reused variable; the rest are built inline. The fifth argument is
	 * OrderTypeConst.SO's id, PO's id or a literal 0. The first argument is true for the first ten
	 * rows and false for all the later ones.
	 */
	private static void insertTaxRate(Session session){

		TaxRateFpo taxRate = new TaxRateFpo(true, "non", "None", "None", 0, 0.0, null);
		session.save(taxRate);

		taxRate = new TaxRateFpo(true, "GST", "GST", "GST", OrderTypeConst.SO.getId(), 0.10, "OUTPUT");
		session.save(taxRate);

		taxRate = new TaxRateFpo(true, "FRE", "GST free", "GST free", OrderTypeConst.SO.getId(), 0.0, "EXEMPTOUTPUT");
		session.save(taxRate);

		taxRate = new TaxRateFpo(true, "EXP", "GST free exports", "GST free exports", OrderTypeConst.SO.getId(), 0.0, "EXEMPTEXPORT");
		session.save(taxRate);

		taxRate = new TaxRateFpo(true, "NCF", "GST free purchases", "GST free purchases", OrderTypeConst.PO.getId(), 0.0, "EXEMPTEXPENSES");
		session.save(taxRate);

		taxRate = new TaxRateFpo(true, "CAP", "GST on capital", "GST on capital", OrderTypeConst.PO.getId(), 0.10, "CAPEXINPUT");
		session.save(taxRate);

		taxRate = new TaxRateFpo(true, "NCG", "GST on purchases", "GST on purchases", OrderTypeConst.PO.getId(), 0.10, "INPUT");
		session.save(taxRate);

		taxRate = new TaxRateFpo(true, "CAF", "GST-free capital", "GST-free capital", OrderTypeConst.PO.getId(), 0.0, "EXEMPTCAPITAL");
		session.save(taxRate);

		taxRate = new TaxRateFpo(true, "INP", "Input tax", "Input tax", OrderTypeConst.PO.getId(), 0.0, "INPUTTAXED");
		session.save(taxRate);

		// Like the first "non" row, this one passes 0 instead of an order type id.
		taxRate = new TaxRateFpo(true, "OOS", "Out of Scope", "Out of Scope", 0, 0.0, "BASEXCLUDED");
		session.save(taxRate);

		taxRate = new TaxRateFpo(false, "IMPC", "GST on Cap Import", "GST on Cap Import", OrderTypeConst.PO.getId(), 0.10, "GSTONCAPIMPORTS");
		session.save(taxRate);

		taxRate = new TaxRateFpo(false, "IMPG", "GST on Import", "GST on Import", OrderTypeConst.PO.getId(), 0.10, "GSTONIMPORTS");
		session.save(taxRate);

		// The combined row's value equals the sum of the two rows before it: 0.119 + 0.1898 =
		// 0.3088.
		session.save( new TaxRateFpo( false, "CDG","Cellar Door GST","CDG",OrderTypeConst.SO.getId(),0.119,null ) );
		session.save( new TaxRateFpo( false, "CDS","Cellar Door WET","CDS",OrderTypeConst.SO.getId(),0.1898,null ) );
		session.save( new TaxRateFpo( false, "CDC","Combined Cellar Door","CDC",OrderTypeConst.SO.getId(),0.3088,null ) );

		session.save( new TaxRateFpo(false, "BASW1","BAS-W1","BAS-W1",OrderTypeConst.PO.getId(),0.0,null ) );
		session.save( new TaxRateFpo(false, "BASW2","BAS-W2","BAS-W2",OrderTypeConst.PO.getId(),0.0,null ) );

		// The combined value again equals the sum of the other two rows: 0.290 + 0.129 = 0.419.
		session.save( new TaxRateFpo( false, "WC","Combined WET & WGST","WC",OrderTypeConst.SO.getId(),0.419,null ));
		session.save( new TaxRateFpo(false, "WET","Wine Equalisation Tax","WET",OrderTypeConst.SO.getId(),0.290,null ));
		session.save( new TaxRateFpo(false, "WGST","GST on Wine Equalisation Tax","WGST",OrderTypeConst.SO.getId(),0.129,null ));
	}

	/**
	 * Each conversion is saved as a pair in which from and to ids are swapped and factor and
	 * multiply trade places, so the multiply-to-factor ratios of the two rows are reciprocals. For
	 * example, the first pair gives 12.0/1.00 = 12 one way and 1.0/12.00 the other way. The ids
	 * are literals, so they must match the ids the unit rows actually hold.
	 */
	private static void insertUomConversion(Session session){
		UomConversionFpo fpo;

		fpo = new UomConversionFpo();
		fpo.setToUomId(7);
		fpo.setFromUomId(2);
		fpo.setFactor(1.00);
		fpo.setMultiply(12.0);
		fpo.setDescription("1 Foot = 12 Inch");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(2);
		fpo.setFromUomId(7);
		fpo.setFactor(12.00);
		fpo.setMultiply(1.0);
		fpo.setDescription("1 Foot = 12 Inch");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(6);
		fpo.setFromUomId(5);
		fpo.setFactor(1.00);
		fpo.setMultiply(128.0);
		fpo.setDescription("1 Gallon = 128 Fluid Ounce");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(5);
		fpo.setFromUomId(6);
		fpo.setFactor(128.00);
		fpo.setMultiply(1.0);
		fpo.setDescription("1 Gallon = 128 Fluid Ounce");
		session.save(fpo);

		// This pair puts the non-unit number in factor on the first row and in multiply on the
		// second, the reverse of most pairs, yet the ratios stay reciprocal: 1.0/2.2046 and
		// 2.2046/1.00.
		fpo = new UomConversionFpo();
		fpo.setToUomId(8);
		fpo.setFromUomId(3);
		fpo.setFactor(2.2046);
		fpo.setMultiply(1.0);
		fpo.setDescription("1 Killogram = 2.2046 Pound");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(3);
		fpo.setFromUomId(8);
		fpo.setFactor(1.00);
		fpo.setMultiply(2.2046);
		fpo.setDescription("1 Killogram = 2.2046 Pound");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(10);
		fpo.setFromUomId(2);
		fpo.setFactor(3.2808);
		fpo.setMultiply(1.0);
		fpo.setDescription("1 Metre = 3.2808 Foot");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(2);
		fpo.setFromUomId(10);
		fpo.setFactor(1.00);
		fpo.setMultiply(3.2808);
		fpo.setDescription("1 Metre = 3.2808 Foot");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(5);
		fpo.setFromUomId(11);
		fpo.setFactor(3.7854);
		fpo.setMultiply(1.0);
		fpo.setDescription("1 Gallon = 3.7854 Litre");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(11);
		fpo.setFromUomId(5);
		fpo.setFactor(1.00);
		fpo.setMultiply(3.7854);
		fpo.setDescription("1 Gallon = 3.7854 Litre");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(12);
		fpo.setFromUomId(10);
		fpo.setFactor(1.00);
		fpo.setMultiply(1000.00);
		fpo.setDescription("1 Metre = 1000.0 Millimetre");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(10);
		fpo.setFromUomId(12);
		fpo.setFactor(1000.00);
		fpo.setMultiply(1.00);
		fpo.setDescription("1 Metre = 1000.0 Millimetre");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(13);
		fpo.setFromUomId(10);
		fpo.setFactor(1.00);
		fpo.setMultiply(100.00);
		fpo.setDescription("1 Metre = 100.0 Centimetre");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(10);
		fpo.setFromUomId(13);
		fpo.setFactor(100.00);
		fpo.setMultiply(1.00);
		fpo.setDescription("1 Metre = 100.0 Centimetre");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(10);
		fpo.setFromUomId(14);
		fpo.setFactor(1.00);
		fpo.setMultiply(1000.00);
		fpo.setDescription("1 Kilometre = 1000.0 Metre");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(14);
		fpo.setFromUomId(10);
		fpo.setFactor(1000.00);
		fpo.setMultiply(1.00);
		fpo.setDescription("1 Kilometre = 1000.0 Metre");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(16);
		fpo.setFromUomId(15);
		fpo.setFactor(1.00);
		fpo.setMultiply(1000.00);
		fpo.setDescription("1 Gram = 1000.0 Milligram");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(15);
		fpo.setFromUomId(16);
		fpo.setFactor(1000.00);
		fpo.setMultiply(1.00);
		fpo.setDescription("1 Gram = 1000.0 Milligram");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(15);
		fpo.setFromUomId(8);
		fpo.setFactor(1.00);
		fpo.setMultiply(1000.00);
		fpo.setDescription("1 Kilogram = 1000.0 Gram");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(8);
		fpo.setFromUomId(15);
		fpo.setFactor(1000.00);
		fpo.setMultiply(1.00);
		fpo.setDescription("1 Kilogram = 1000.0 Gram");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(17);
		fpo.setFromUomId(11);
		fpo.setFactor(1.00);
		fpo.setMultiply(1000.00);
		fpo.setDescription("1 Litre = 1000.0 Millilitre");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(11);
		fpo.setFromUomId(17);
		fpo.setFactor(1000.00);
		fpo.setMultiply(1.00);
		fpo.setDescription("1 Litre = 1000.0 Millilitre");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(12);
		fpo.setFromUomId(7);
		fpo.setFactor(1.00);
		fpo.setMultiply(25.4);
		fpo.setDescription("1 Inch = 25.4 Millimetre");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(7);
		fpo.setFromUomId(12);
		fpo.setFactor(25.4);
		fpo.setMultiply(1.00);
		fpo.setDescription("1 Inch = 25.4 Millimetre");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(15);
		fpo.setFromUomId(3);
		fpo.setFactor(1.00);
		fpo.setMultiply(453.59237);
		fpo.setDescription("1 Pound = 453.59237 Gram");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(3);
		fpo.setFromUomId(15);
		fpo.setFactor(453.59237);
		fpo.setMultiply(1.00);
		fpo.setDescription("1 Pound = 453.59237 Gram");
		session.save(fpo);

		// Consistent with the pairs above: 453.59237 times the 1000 of the gram/milligram pair
		// gives 453592.37.
		fpo = new UomConversionFpo();
		fpo.setToUomId(16);
		fpo.setFromUomId(3);
		fpo.setFactor(1.00);
		fpo.setMultiply(453592.37);
		fpo.setDescription("1 Pound = 453592.37 Milligram");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(3);
		fpo.setFromUomId(16);
		fpo.setFactor(453592.37);
		fpo.setMultiply(1.00);
		fpo.setDescription("1 Pound = 453592.37 Milligram");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(9);
		fpo.setFromUomId(3);
		fpo.setFactor(1.00);
		fpo.setMultiply(16.0);
		fpo.setDescription("1 Pound = 16 Ounce");
		session.save(fpo);

		fpo = new UomConversionFpo();
		fpo.setToUomId(3);
		fpo.setFromUomId(9);
		fpo.setFactor(16.0);
		fpo.setMultiply(1.00);
		fpo.setDescription("1 Pound = 16 Ounce");
		session.save(fpo);
	}
}
