/*
 * Seeds a new database through one Hibernate session with default rows: a zero tax rate, three
 * system properties, eight metric units of measure, paired unit conversions and four currencies.
 * execute is the only public entry point; it calls the private insert methods in a fixed order and
 * then flushes the session so the queued inserts reach the database. Committing is left to the
 * caller, since nothing here commits or rolls back. Conversion rows refer to units only by numeric
 * id, not by the unit objects saved here, so their meaning depends on which rows hold those ids at
 * run time.
 */
package com.dortevia.dbversioning.creation.dbinsert;

import com.dortevia.fbdata.misc.UomConversionFpo;
import com.dortevia.fbdata.misc.UomFpo;
import com.dortevia.fbdata.setup.CurrencyFpo;
import com.dortevia.fbdata.setup.SysPropertyFpo;
import com.dortevia.fbdata.setup.TaxRateFpo;
import com.dortevia.sdk.constants.setup.CurrencySymbolConst;

import java.util.Date;

import org.hibernate.Session;

public class DefaultCountryInsert {

	/**
	 * Runs every insert in one session and one pass, so a second call on the same database saves
	 * every row again; no existing row is checked first. If any save throws, the later inserts and
	 * the flush are skipped.
	 */
	public static void execute(Session fbSess) {
		insertTaxRate(fbSess);
	    insertSysProperty(fbSess);
	    insertUom(fbSess);  
	    insertUomConversion(fbSess);
	    insertCurrency(fbSess);

	    // Pushes the pending inserts to the database before returning, so the caller sees the rows
	    // in the same transaction without waiting for commit time.
	    fbSess.flush();
	  }

	  /**
	   * Saves three key/value properties, all readable and writable. Values are always stored as
	   * text, so numeric settings such as a unit id are written as strings.
	   */
	  private static void insertSysProperty(Session fbSess) {
	    SysPropertyFpo sysp = new SysPropertyFpo();
	    sysp.setSysKey("QBVersion"); 
	    sysp.setSysValue("US");
	    sysp.setReadAllowed(true);
	    sysp.setWriteAllowed(true);
	    fbSess.save(sysp);

	    sysp = new SysPropertyFpo();
	    sysp.setSysKey("Default Weight UomId"); 
	    // The unit id is stored as the string "3", not as a number, so any reader has to parse it.
	    sysp.setSysValue("3");
	    sysp.setReadAllowed(true);
	    sysp.setWriteAllowed(true);
	    fbSess.save(sysp);

	    sysp = new SysPropertyFpo();
	    sysp.setSysKey("REPORT_DATE_FORMAT"); 
	    // The value is a date pattern in the style used by java.text.SimpleDateFormat: month
	    // first, then day, then a four-digit year, separated by slashes.
	    sysp.setSysValue("MM/dd/yyyy");
	    sysp.setReadAllowed(true);
	    sysp.setWriteAllowed(true);
	    fbSess.save(sysp);
	  }
	  
	  /**
	   * Saves eight metric units. Their descriptions match the type codes used here: 3 for the
	   * length units (m, mm, cm, km), 2 for the weight units (g, mg) and 5 for the liquid volume
	   * units (L, mL). No id is set on any of these rows.
	   */
	  private static void insertUom(Session fbSess) {
	    
		  // One variable is reused for each unit; every save receives a new object, so each call
		  // inserts a separate row.
		  UomFpo uom = null;
		  
			uom = new UomFpo();
			uom.setCode("m");
			uom.setName("Meter");
			uom.setUomType(3);
			uom.setDescription("Basic metric unit of length.");
			uom.setReadOnly(false);
			fbSess.save(uom);
			
			uom = new UomFpo();
			uom.setCode("L");
			uom.setName("Liter");
			uom.setUomType(5);
			uom.setDescription("Basic metric unit of liquid volume.");
			uom.setReadOnly(false);
			fbSess.save(uom);
			
			uom = new UomFpo();
			uom.setCode("mm");
			uom.setName("Millimeter");
			uom.setUomType(3);
			uom.setDescription("1/1000 of a meter");
			uom.setReadOnly(false);
			fbSess.save(uom);
			
			uom = new UomFpo();
			uom.setCode("cm");
			uom.setName("Centimeter");
			uom.setUomType(3);
			uom.setDescription("1/100 of a meter");
			// Centimeter is the only unit in this method saved with readOnly set to true.
			uom.setReadOnly(true);
			fbSess.save(uom);
	
			uom = new UomFpo();
			uom.setCode("km");
			uom.setName("Kilometer");
			uom.setUomType(3);
			uom.setDescription("1000 meters");
			uom.setReadOnly(false);
			fbSess.save(uom);
	
			uom = new UomFpo();
			uom.setCode("g");
			uom.setName("Gram");
			uom.setUomType(2);
			uom.setDescription("Metric unit of weight.");
			uom.setReadOnly(false);
			fbSess.save(uom);
		
			uom = new UomFpo();
			uom.setCode("mg");
			uom.setName("Milligram");
			uom.setUomType(2);
			uom.setDescription("1/1000 of a gram");
			uom.setReadOnly(false);
			fbSess.save(uom);
			
			uom = new UomFpo();
			uom.setCode("mL");
			uom.setName("Milliliter");
			uom.setUomType(5);
			uom.setDescription("1/1000 of a Liter.");
			uom.setReadOnly(false);
			fbSess.save(uom);
			
		  
	  }
	  
	  /**
	   * Saves a single tax rate with a rate of 0.0 and the default flag set, so it is the only
	   * default this method creates.
	   */
	  private static void insertTaxRate(Session fbSess) {
	    TaxRateFpo tax = new TaxRateFpo();
	    tax.setName("None"); 
	    tax.setCode("NON");
	    tax.setRate(0.0);
	    tax.setTypeId(10);
	    tax.setDefaultFlag(true);
	    fbSess.save(tax);
	 }
	  
	  /**
	   * Each description is saved twice, once in each direction, with factor and multiply swapped.
	   * For example, id 2 to id 7 stores factor 1 and multiply 12, and id 7 to id 2 stores factor
	   * 12 and multiply 1. As a result, multiply/factor is 12 one way and 1/12 the other. Every
	   * pair here follows this pattern, so an added conversion needs both rows to stay consistent.
	   */
	  private static void insertUomConversion(Session fbSess) {

	    UomConversionFpo uomc = new UomConversionFpo();
	    uomc.setToUomId(7);
	    uomc.setFromUomId(2);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(12.0);
	    uomc.setDescription("1 Foot = 12 Inch");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(2);
	    uomc.setFromUomId(7);
	    uomc.setFactor(12.0);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Foot = 12 Inch");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(6);
	    uomc.setFromUomId(5);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(128.0);
	    uomc.setDescription("1 Gallon = 128 Fluid Ounce");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(5);
	    uomc.setFromUomId(6);
	    uomc.setFactor(128.0);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Gallon = 128 Fluid Ounce");
	    fbSess.save(uomc);

	    // Here the larger number goes into factor for the id 3 to id 8 direction, so
	    // multiply/factor is 1/2.2046 from id 3 and 2.2046 from id 8. That matches the
	    // description, where one unit of id 8 equals 2.2046 units of id 3.
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(8);
	    uomc.setFromUomId(3);
	    uomc.setFactor(2.2046);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Killogram = 2.2046 Pound");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(3);
	    uomc.setFromUomId(8);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(2.2046);
	    uomc.setDescription("1 Killogram = 2.2046 Pound");
	    fbSess.save(uomc);

	    // Same shape as the previous pair: id 2 to id 10 gives 1/3.2808 and id 10 to id 2 gives
	    // 3.2808, matching one unit of id 10 being 3.2808 units of id 2.
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(10);
	    uomc.setFromUomId(2);
	    uomc.setFactor(3.2808);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Meter = 3.2808 Foot");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(2);
	    uomc.setFromUomId(10);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(3.2808);
	    uomc.setDescription("1 Meter = 3.2808 Foot");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(5);
	    uomc.setFromUomId(11);
	    uomc.setFactor(3.7854);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Gallon = 3.7854 Liter");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(11);
	    uomc.setFromUomId(5);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(3.7854);
	    uomc.setDescription("1 Gallon = 3.7854 Liter");
	    fbSess.save(uomc);

	    // Id 10 is the source for the millimetre, centimetre and kilometre pairs below as well, so
	    // all of them share it as the metre side.
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(12);
	    uomc.setFromUomId(10);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(1000.0);
	    uomc.setDescription("1 Meter = 1000.0 Millimeter");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(10);
	    uomc.setFromUomId(12);
	    uomc.setFactor(1000.0);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Meter = 1000.0 Millimeter");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(13);
	    uomc.setFromUomId(10);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(100.0);
	    uomc.setDescription("1 Meter = 100.0 Centimeter");
	    fbSess.save(uomc);

	    
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(10);
	    uomc.setFromUomId(13);
	    uomc.setFactor(100.0);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Meter = 100.0 Centimeter");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(10);
	    uomc.setFromUomId(14);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(1000.0);
	    uomc.setDescription("1 Kilometer = 1000.0 Meter");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(14);
	    uomc.setFromUomId(10);
	    uomc.setFactor(1000.0);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Kilometer = 1000.0 Meter");
	    fbSess.save(uomc);
	    
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(16);
	    uomc.setFromUomId(15);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(1000.0);
	    uomc.setDescription("1 Gram = 1000.0 Milligram");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(15);
	    uomc.setFromUomId(16);
	    uomc.setFactor(1000.0);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Gram = 1000.0 Milligram");
	    fbSess.save(uomc);

	    // Id 8 also takes part in the pound pair above, so id 3 and id 15 are linked both through
	    // id 8 and directly by the pair further down.
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(15);
	    uomc.setFromUomId(8);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(1000.0);
	    uomc.setDescription("1 Kilogram = 1000.0 Gram");
	    fbSess.save(uomc);
	    
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(8);
	    uomc.setFromUomId(15);
	    uomc.setFactor(1000.0);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Kilogram = 1000.0 Gram");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(17);
	    uomc.setFromUomId(11);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(1000.0);
	    uomc.setDescription("1 Liter = 1000.0 Milliliter");
	    fbSess.save(uomc);
	    
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(11);
	    uomc.setFromUomId(17);
	    uomc.setFactor(1000.0);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Liter = 1000.0 Milliliter");
	    fbSess.save(uomc);

	    // Together with the foot pair, this lets id 2 reach id 12 in two steps: 12 × 25.4 = 304.8
	    // units of id 12 for one unit of id 2. No direct row for that route is saved.
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(12);
	    uomc.setFromUomId(7);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(25.4);
	    uomc.setDescription("1 Inch = 25.4 Millimeter");
	    fbSess.save(uomc);
	    
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(7);
	    uomc.setFromUomId(12);
	    uomc.setFactor(25.4);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Inch = 25.4 Millimeter");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(15);
	    uomc.setFromUomId(3);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(453.59237);
	    uomc.setDescription("1 Pound = 453.59237 Gram");
	    fbSess.save(uomc);
	    
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(3);
	    uomc.setFromUomId(15);
	    uomc.setFactor(453.59237);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Pound = 453.59237 Gram");
	    fbSess.save(uomc);

	    // 453592.37 equals 453.59237 × 1000, so this direct pair gives the same result as going
	    // from id 3 to id 15 and then from id 15 to id 16 with the gram/milligram pair.
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(16);
	    uomc.setFromUomId(3);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(453592.37);
	    uomc.setDescription("1 Pound = 453592.37 Milligram");
	    fbSess.save(uomc);
	    
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(3);
	    uomc.setFromUomId(16);
	    uomc.setFactor(453592.37);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Pound = 453592.37 Milligram");
	    fbSess.save(uomc);

	    uomc = new UomConversionFpo();
	    uomc.setToUomId(9);
	    uomc.setFromUomId(3);
	    uomc.setFactor(1.0);
	    uomc.setMultiply(16.0);
	    uomc.setDescription("1 Pound = 16 Ounce");
	    fbSess.save(uomc);
	    
	    uomc = new UomConversionFpo();
	    uomc.setToUomId(3);
	    uomc.setFromUomId(9);
	    uomc.setFactor(16.0);
	    uomc.setMultiply(1.0);
	    uomc.setDescription("1 Pound = 16 Ounce");
	    fbSess.save(uomc);
	  }
	  
	  /**
	   * Saves four currencies, all active, all with rate 1.0 and all stamped with user id 1. Each
	   * row gets its own new Date(), so their creation times can differ slightly.
	   */
	  private static void insertCurrency(Session fbSess) {
		    CurrencyFpo curr = new CurrencyFpo();
		    curr.setName("US Dollar"); 
		    curr.setCode("USD");
		    curr.setRate(1.0);
		    // The symbol column gets the id from the constant, not the symbol text itself.
		    curr.setSymbol(CurrencySymbolConst.UNITED_STATES.getId());
	    	curr.setLastChangedUserId(1);
	    	curr.setActiveFlag(Boolean.TRUE);
	    	curr.setDateCreated(new Date());

	    	// USD is the only one of the four saved with home currency set to TRUE; each of the
	    	// other three is saved with FALSE.
	    	curr.setHomeCurrency(Boolean.TRUE);
		    fbSess.save(curr);
		    
		    curr = new CurrencyFpo();
		    curr.setName("Canadian Dollar"); 
		    curr.setCode("CAD");
		    curr.setRate(1.0);		    
		    curr.setSymbol(CurrencySymbolConst.CANADA.getId());
		    curr.setLastChangedUserId(1);
		    curr.setActiveFlag(Boolean.TRUE);
		    curr.setDateCreated(new Date());

		    curr.setHomeCurrency(Boolean.FALSE);
		    fbSess.save(curr);
		    
		    curr = new CurrencyFpo();
		    curr.setName("Australian Dollar"); 
		    curr.setCode("AUD");
		    curr.setRate(1.0);
		    curr.setSymbol(CurrencySymbolConst.AUSTRALIA.getId());
		    curr.setLastChangedUserId(1);
		    curr.setActiveFlag(Boolean.TRUE);
		    curr.setDateCreated(new Date());
		    curr.setHomeCurrency(Boolean.FALSE);
		    fbSess.save(curr);
		    
		    curr = new CurrencyFpo();
		    curr.setName("New Zealand Dollar"); 
		    curr.setCode("NZD");
		    curr.setRate(1.0);
		    curr.setSymbol(CurrencySymbolConst.NEW_ZEALAND.getId());
		    curr.setLastChangedUserId(1);
		    curr.setActiveFlag(Boolean.TRUE);
		    curr.setDateCreated(new Date());
		    curr.setHomeCurrency(Boolean.FALSE);
		    fbSess.save(curr);
	  }


}
