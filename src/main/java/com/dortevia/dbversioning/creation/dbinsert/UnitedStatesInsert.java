/*
 * Seeds a new database with United States defaults through a Hibernate session: one zero-rate
 * default tax rate, four system properties that use a month/day/year date pattern, eight metric
 * units of measure and thirty unit conversion rows. execute runs the four private inserters in a
 * fixed order and then flushes the session once, so every object queued by session.save is written
 * before it returns. The inserters share nothing but the session, and each builds its entities
 * from literal values. Conversion rows refer to units only through literal numeric ids, never
 * through the objects saved in insertUom.
 */
package com.dortevia.dbversioning.creation.dbinsert;

import com.dortevia.fbdata.misc.UomConversionFpo;
import com.dortevia.fbdata.misc.UomFpo;
import com.dortevia.fbdata.setup.SysPropertyFpo;
import com.dortevia.fbdata.setup.TaxRateFpo;

import org.hibernate.Session;

/**
 * Has only static methods and no fields, so it is used without an instance and keeps no state
 * between calls.
 */
public class UnitedStatesInsert {

    /**
     * Neither opens nor commits anything itself; it only queues saves and flushes, so transaction
     * handling stays with whoever supplies the session.
     */
    public static void execute(Session session) {
        insertTaxRate(session);

        insertSysProperty(session);
        insertUom(session);
        // Runs after insertUom, but the conversions hold unit ids as plain numbers, so a change to
        // how units are numbered must be mirrored by hand in insertUomConversion.
        insertUomConversion(session);

        // One flush after all four inserters pushes every queued insert to the database here, so
        // errors such as constraint violations surface in this call rather than at a later flush
        // or commit.
        session.flush();
    }

    /**
     * Saves four key/value rows, each readable and writable; every value is stored as text,
     * including the numeric one.
     */
    private static void insertSysProperty(Session session){
        SysPropertyFpo sysPropertyFpo = new SysPropertyFpo();
        sysPropertyFpo.setSysKey("QBVersion");
        sysPropertyFpo.setSysValue("US");
        sysPropertyFpo.setReadAllowed(true);
        sysPropertyFpo.setWriteAllowed(true);
        session.save(sysPropertyFpo);

        // A fresh object is created before each save, because changing the instance that was just
        // saved would alter that attached entity at flush instead of adding a second row.
        sysPropertyFpo = new SysPropertyFpo();
        sysPropertyFpo.setSysKey("Default Weight UomId");
        // Stored as the text "3", so code that reads this property must parse it before using it
        // as an id.
        sysPropertyFpo.setSysValue("3");
        sysPropertyFpo.setReadAllowed(true);
        sysPropertyFpo.setWriteAllowed(true);
        session.save(sysPropertyFpo);

        sysPropertyFpo = new SysPropertyFpo();
        sysPropertyFpo.setSysKey("REPORT_DATE_FORMAT");
        // SimpleDateFormat-style pattern: two-digit month, two-digit day of month and four-digit
        // year, separated by slashes.
        sysPropertyFpo.setSysValue("MM/dd/yyyy");
        sysPropertyFpo.setReadAllowed(true);
        sysPropertyFpo.setWriteAllowed(true);
        session.save(sysPropertyFpo);

        sysPropertyFpo = new SysPropertyFpo();
        sysPropertyFpo.setSysKey("EVNT ShortDate");
        // Same pattern under a second key; the two rows are independent, so editing one leaves the
        // other unchanged.
        sysPropertyFpo.setSysValue("MM/dd/yyyy");
        sysPropertyFpo.setReadAllowed(true);
        sysPropertyFpo.setWriteAllowed(true);
        session.save(sysPropertyFpo);
    }


    /**
     * Saves eight metric units; units that share a uomType value form groups: 3 for meter,
     * millimeter, centimeter and kilometer, 5 for liter and milliliter, 2 for gram and milligram.
     */
    private static void insertUom(Session session){
        UomFpo uom = new UomFpo();
        uom.setCode("m");
        uom.setName("Meter");
        uom.setUomType(3);
        uom.setDescription("Basic metric unit of length.");
        // Every unit here is saved with readOnly false except centimeter.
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
        // Centimeter is the only unit this method saves with readOnly set to true.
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
     * Saves exactly one tax rate, and it is the one marked as default.
     */
    private static void insertTaxRate(Session session){
        //add default tax rate
        TaxRateFpo taxRateFpo = new TaxRateFpo();
        taxRateFpo.setName("None");
        taxRateFpo.setCode("NON");
        // A rate of zero, so applying this default adds no tax.
        taxRateFpo.setRate(0d);
        taxRateFpo.setTypeId(10);
        taxRateFpo.setDefaultFlag(true);
        session.save(taxRateFpo);
    }

    /**
     * Saves fifteen pairs, thirty rows in all; in each pair the second row swaps fromUomId and
     * toUomId and swaps the factor and multiply values, while both rows keep the same description.
     */
    private static void insertUomConversion(Session session){
        // each conversion is saved in both directions
        UomConversionFpo uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(7);
        uomConversionFpo.setFromUomId(2);
        // Worked pair: this row has factor 1 and multiply 12 from id 2 to id 7; the next row goes
        // from id 7 to id 2 with factor 12 and multiply 1.
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(12d);
        uomConversionFpo.setDescription("1 Foot = 12 Inch");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(2);
        uomConversionFpo.setFromUomId(7);
        uomConversionFpo.setFactor(12d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Foot = 12 Inch");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(6);
        uomConversionFpo.setFromUomId(5);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(128d);
        uomConversionFpo.setDescription("1 Gallon = 128 Fluid Ounce");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(5);
        uomConversionFpo.setFromUomId(6);
        uomConversionFpo.setFactor(128d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Gallon = 128 Fluid Ounce");
        session.save(uomConversionFpo);

        // In this pair the first row saved carries the value in factor rather than multiply,
        // unlike the pairs before it; the order in which a pair is saved does not matter, only
        // that its two rows mirror each other.
        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(8);
        uomConversionFpo.setFromUomId(3);
        uomConversionFpo.setFactor(2.2046d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Killogram = 2.2046 Pound");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(3);
        uomConversionFpo.setFromUomId(8);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(2.2046d);
        uomConversionFpo.setDescription("1 Killogram = 2.2046 Pound");
        session.save(uomConversionFpo);
        

        // The value 3.2808 sits in factor on the row from id 2 to id 10 and in multiply on the row
        // from id 10 back to id 2.
        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(10);
        uomConversionFpo.setFromUomId(2);
        uomConversionFpo.setFactor(3.2808d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Meter = 3.2808 Foot");
        session.save(uomConversionFpo);
        

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(2);
        uomConversionFpo.setFromUomId(10);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(3.2808d);
        uomConversionFpo.setDescription("1 Meter = 3.2808 Foot");
        session.save(uomConversionFpo);
      
        
        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(5);
        uomConversionFpo.setFromUomId(11);
        uomConversionFpo.setFactor(3.7854d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Gallon = 3.7854 Liter");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(11);
        uomConversionFpo.setFromUomId(5);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(3.7854d);
        uomConversionFpo.setDescription("1 Gallon = 3.7854 Liter");
        session.save(uomConversionFpo);
        
       
        
        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(12);
        uomConversionFpo.setFromUomId(10);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(1000d);
        uomConversionFpo.setDescription("1 Meter = 1000.0 Millimeter");
        session.save(uomConversionFpo);
        

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(10);
        uomConversionFpo.setFromUomId(12);
        uomConversionFpo.setFactor(1000d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Meter = 1000.0 Millimeter");
        session.save(uomConversionFpo);
       
        
        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(13);
        uomConversionFpo.setFromUomId(10);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(100d);
        uomConversionFpo.setDescription("1 Meter = 100.0 Centimeter");
        session.save(uomConversionFpo);
        

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(10);
        uomConversionFpo.setFromUomId(13);
        uomConversionFpo.setFactor(100d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Meter = 100.0 Centimeter");
        session.save(uomConversionFpo);
       
        
        // Id 10 is the target here, while in the two pairs above it is the source; a single unit
        // id can take part in many pairs, so removing a unit means finding every row that names
        // its id.
        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(10);
        uomConversionFpo.setFromUomId(14);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(1000d);
        uomConversionFpo.setDescription("1 Kilometer = 1000.0 Meter");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(14);
        uomConversionFpo.setFromUomId(10);
        uomConversionFpo.setFactor(1000d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Kilometer = 1000.0 Meter");
        session.save(uomConversionFpo);
       
        
        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(16);
        uomConversionFpo.setFromUomId(15);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(1000d);
        uomConversionFpo.setDescription("1 Gram = 1000.0 Milligram");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(15);
        uomConversionFpo.setFromUomId(16);
        uomConversionFpo.setFactor(1000d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Gram = 1000.0 Milligram");
        session.save(uomConversionFpo);
     
        
        // This pair and the gram/milligram pair above both use 1000, so chaining them gives one
        // id-8 quantity as 1000 × 1000 = 1,000,000 of id 16, a route no single row stores
        // directly.
        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(15);
        uomConversionFpo.setFromUomId(8);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(1000d);
        uomConversionFpo.setDescription("1 Kilogram = 1000.0 Gram");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(8);
        uomConversionFpo.setFromUomId(15);
        uomConversionFpo.setFactor(1000d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Kilogram = 1000.0 Gram");
        session.save(uomConversionFpo);

       

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(17);
        uomConversionFpo.setFromUomId(11);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(1000d);
        uomConversionFpo.setDescription("1 Liter = 1000.0 Milliliter");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(11);
        uomConversionFpo.setFromUomId(17);
        uomConversionFpo.setFactor(1000d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Liter = 1000.0 Milliliter");
        session.save(uomConversionFpo);

      
        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(12);
        uomConversionFpo.setFromUomId(7);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(25.4d);
        uomConversionFpo.setDescription("1 Inch = 25.4 Millimeter");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(7);
        uomConversionFpo.setFromUomId(12);
        uomConversionFpo.setFactor(25.4d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Inch = 25.4 Millimeter");
        session.save(uomConversionFpo);

        // Three pairs start from id 3; the milligram value below equals this gram value times the
        // gram/milligram 1000: 453.59237 × 1000 = 453592.37, so a change to one value should be
        // carried to the other.
        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(15);
        uomConversionFpo.setFromUomId(3);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(453.59237d);
        uomConversionFpo.setDescription("1 Pound = 453.59237 Gram");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(3);
        uomConversionFpo.setFromUomId(15);
        uomConversionFpo.setFactor(453.59237d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Pound = 453.59237 Gram");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(16);
        uomConversionFpo.setFromUomId(3);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(453592.37d);
        uomConversionFpo.setDescription("1 Pound = 453592.37 Milligram");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(3);
        uomConversionFpo.setFromUomId(16);
        uomConversionFpo.setFactor(453592.37d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Pound = 453592.37 Milligram");
        session.save(uomConversionFpo);

        // Final pair: id 3 to id 9 with multiply 16, mirrored by factor 16; nothing follows it
        // except the flush in execute.
        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(9);
        uomConversionFpo.setFromUomId(3);
        uomConversionFpo.setFactor(1d);
        uomConversionFpo.setMultiply(16d);
        uomConversionFpo.setDescription("1 Pound = 16 Ounce");
        session.save(uomConversionFpo);

        uomConversionFpo = new UomConversionFpo();
        uomConversionFpo.setToUomId(3);
        uomConversionFpo.setFromUomId(9);
        uomConversionFpo.setFactor(16d);
        uomConversionFpo.setMultiply(1d);
        uomConversionFpo.setDescription("1 Pound = 16 Ounce");
        session.save(uomConversionFpo);

    }
}
