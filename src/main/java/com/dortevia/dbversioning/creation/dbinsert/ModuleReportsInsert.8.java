package com.dortevia.dbversioning.creation.dbinsert;

import com.dortevia.fbdata.misc.ModuleFpo;
import com.dortevia.fbdata.reports.ReportFpo;
import com.dortevia.fbdata.reports.ReportTreeFpo;
import java.util.Map;

import org.hibernate.Session;

/**
 * Static holder for state shared by the insert steps: report ids by name, modules by name, and the
 * id of the company report tree. All three must be set before insertLabels runs. It uses
 * companyReportTreeId as the parent and calls put and get on both maps, so a null map fails with a
 * NullPointerException.
 */
public final class ModuleReportsInsert {
    /**
     * Report ids keyed by report name. A second put with the same name replaces the earlier id.
     */
    private static Map<String, Integer> reportMap;
    /**
     * Modules keyed by module name. insertLabels expects "Part Label" and "Receiving Label" to be
     * present. A missing entry comes back null, and the setDefaultReportId call on it throws.
     */
    private static Map<String, ModuleFpo> moduleMap;
    /**
     * Id of the company report tree. The Labels tree is created as its child, so this must hold an
     * id that already exists.
     */
    private static int companyReportTreeId;

    /**
     * Inserts the "Labels" report tree under the company tree together with its
     * label reports, records the ids of some of them in reportMap, and sets the
     * default report of the "Part Label" and "Receiving Label" modules.
     */
    private static void insertLabels(Session sess) {
        final ReportTreeFpo reportTree = new ReportTreeFpo();
        reportTree.setName("Labels");
        // The tree is read-only, like every report added under it.
        reportTree.setReadOnly(true);
        reportTree.setParentId(companyReportTreeId);
        // The tree must be saved before any report is built. Saving assigns its generated id, and
        // every report below copies reportTree.getId() as its tree id. A report built before this
        // line would pick up the tree's id before one is assigned.
        sess.save(reportTree);

        ReportFpo customerAddressLabels = new ReportFpo();
        customerAddressLabels.setName("Customer Address Labels");
        customerAddressLabels.setDescription("Customer Address Labels for Avery Labels");
        customerAddressLabels.setReportTreeId(reportTree.getId());
        customerAddressLabels.setPath("../reports/Labels/CustomerAddressLabels.jasper");
        customerAddressLabels.setActiveFlag(true);
        customerAddressLabels.setReadOnly(true);
        customerAddressLabels.setLastChangedUserId(1);
        sess.save(customerAddressLabels);
        // The id is read only after save, because save is what assigns it. The map key is the
        // report's name exactly as set above, not the variable name. Only some reports are
        // recorded, so a later lookup by name for any other report returns null.
        reportMap.put("Customer Address Labels", customerAddressLabels.getId());

        ReportFpo locationBarcode = new ReportFpo();
        locationBarcode.setName("Location Barcode");
        locationBarcode.setDescription("Location barcodes for Avery 8160 Labels");
        locationBarcode.setReportTreeId(reportTree.getId());
        locationBarcode.setPath("../reports/Labels/LocationTag.jasper");
        locationBarcode.setActiveFlag(true);
        locationBarcode.setReadOnly(true);
        locationBarcode.setLastChangedUserId(1);
        sess.save(locationBarcode);
        reportMap.put("Location Barcode", locationBarcode.getId());

        ReportFpo locationBarcodeOneOff = new ReportFpo();
        locationBarcodeOneOff.setName("Location Barcode One Off");
        locationBarcodeOneOff.setDescription("Location barcodes for one off labels");
        locationBarcodeOneOff.setReportTreeId(reportTree.getId());
        locationBarcodeOneOff.setPath("../reports/Labels/LocationTagOneOff.jasper");
        locationBarcodeOneOff.setActiveFlag(true);
        locationBarcodeOneOff.setReadOnly(true);
        locationBarcodeOneOff.setLastChangedUserId(1);
        sess.save(locationBarcodeOneOff);
        reportMap.put("Location Barcode One Off", locationBarcodeOneOff.getId());

        ReportFpo newTags = new ReportFpo();
        newTags.setName("New Tags");
        newTags.setDescription("New Tags for Avery 8160 Labels.");
        newTags.setReportTreeId(reportTree.getId());
        newTags.setPath("../reports/Labels/NewTags.jasper");
        newTags.setActiveFlag(true);
        newTags.setReadOnly(true);
        newTags.setLastChangedUserId(1);
        sess.save(newTags);

        ReportFpo newTagsOneOff = new ReportFpo();
        newTagsOneOff.setName("New Tags One Off");
        newTagsOneOff.setDescription("New tags for one off labels.");
        newTagsOneOff.setReportTreeId(reportTree.getId());
        newTagsOneOff.setPath("../reports/Labels/NewTagsOneOff.jasper");
        newTagsOneOff.setActiveFlag(true);
        newTagsOneOff.setReadOnly(true);
        newTagsOneOff.setLastChangedUserId(1);
        sess.save(newTagsOneOff);

        ReportFpo newTracking = new ReportFpo();
        newTracking.setName("New Tracking");
        newTracking.setDescription("New tracking labels for Avery 8160 Labels");
        newTracking.setReportTreeId(reportTree.getId());
        newTracking.setPath("../reports/Labels/NewTracking.jasper");
        newTracking.setActiveFlag(true);
        newTracking.setReadOnly(true);
        newTracking.setLastChangedUserId(1);
        sess.save(newTracking);

        ReportFpo newTrackingIncremental = new ReportFpo();
        newTrackingIncremental.setName("New Tracking Incremental");
        newTrackingIncremental.setDescription("New Incremental Tracking for Avery 8160 Labels");
        newTrackingIncremental.setReportTreeId(reportTree.getId());
        newTrackingIncremental.setPath("../reports/Labels/NewTrackingIncremental.jasper");
        newTrackingIncremental.setActiveFlag(true);
        newTrackingIncremental.setReadOnly(true);
        newTrackingIncremental.setLastChangedUserId(1);
        sess.save(newTrackingIncremental);

        ReportFpo newTrackingIncrementalOneOff = new ReportFpo();
        newTrackingIncrementalOneOff.setName("New Tracking Incremental One Off");
        newTrackingIncrementalOneOff.setDescription("New Incremental Tracking one off Labels");
        newTrackingIncrementalOneOff.setReportTreeId(reportTree.getId());
        newTrackingIncrementalOneOff.setPath("../reports/Labels/NewTrackingIncrementalOneOff.jasper");
        newTrackingIncrementalOneOff.setActiveFlag(true);
        newTrackingIncrementalOneOff.setReadOnly(true);
        newTrackingIncrementalOneOff.setLastChangedUserId(1);
        sess.save(newTrackingIncrementalOneOff);

        ReportFpo newTrackingOneOff = new ReportFpo();
        newTrackingOneOff.setName("New Tracking One Off");
        newTrackingOneOff.setDescription("New tracking for one off labels.");
        newTrackingOneOff.setReportTreeId(reportTree.getId());
        newTrackingOneOff.setPath("../reports/Labels/NewTrackingOneOff.jasper");
        newTrackingOneOff.setActiveFlag(true);
        newTrackingOneOff.setReadOnly(true);
        newTrackingOneOff.setLastChangedUserId(1);
        sess.save(newTrackingOneOff);

        ReportFpo poPartBarcodesWithTrackingOneOff = new ReportFpo();
        poPartBarcodesWithTrackingOneOff.setName("PO Part Barcodes With Tracking One Off");
        poPartBarcodesWithTrackingOneOff.setDescription("Part Barcodes for one off Labels. Prints one label for each part and distinct tracking value received in a specified Purchase Order. Requires a primary tracking.");
        poPartBarcodesWithTrackingOneOff.setReportTreeId(reportTree.getId());
        poPartBarcodesWithTrackingOneOff.setPath("../reports/Labels/4x6POPartTrackingLabel.jasper");
        poPartBarcodesWithTrackingOneOff.setActiveFlag(true);
        poPartBarcodesWithTrackingOneOff.setReadOnly(true);
        poPartBarcodesWithTrackingOneOff.setLastChangedUserId(1);
        sess.save(poPartBarcodesWithTrackingOneOff);

        ReportFpo woPartBarcodesWithTrackingOneOff = new ReportFpo();
        woPartBarcodesWithTrackingOneOff.setName("WO Part Barcodes With Tracking One Off");
        woPartBarcodesWithTrackingOneOff.setDescription("Part Barcodes for one off Labels. Prints one label for each part and distinct tracking value manufactured in a specified Work Order. Requires a primary tracking.");
        woPartBarcodesWithTrackingOneOff.setReportTreeId(reportTree.getId());
        woPartBarcodesWithTrackingOneOff.setPath("../reports/Labels/4x6WOPartTrackingLabel.jasper");
        woPartBarcodesWithTrackingOneOff.setActiveFlag(true);
        woPartBarcodesWithTrackingOneOff.setReadOnly(true);
        woPartBarcodesWithTrackingOneOff.setLastChangedUserId(1);
        sess.save(woPartBarcodesWithTrackingOneOff);

        ReportFpo partBarcodesAvery = new ReportFpo();
        partBarcodesAvery.setName("Part Barcodes Avery");
        partBarcodesAvery.setDescription("Part Barcodes for Avery 8160 Labels");
        partBarcodesAvery.setReportTreeId(reportTree.getId());
        partBarcodesAvery.setPath("../reports/Labels/PartBarcodesAvery.jasper");
        partBarcodesAvery.setActiveFlag(true);
        partBarcodesAvery.setReadOnly(true);
        partBarcodesAvery.setLastChangedUserId(1);
        sess.save(partBarcodesAvery);
        reportMap.put("Part Barcodes Avery", partBarcodesAvery.getId());

        ReportFpo partBarcodesAveryByLocation = new ReportFpo();
        partBarcodesAveryByLocation.setName("Part Barcodes By Location Avery");
        partBarcodesAveryByLocation.setDescription("Part Barcodes by Location for Avery 8160 Labels. This will print one label per part per location.");
        partBarcodesAveryByLocation.setReportTreeId(reportTree.getId());
        partBarcodesAveryByLocation.setPath("../reports/Labels/PartBarcodesByLocationAvery.jasper");
        partBarcodesAveryByLocation.setActiveFlag(true);
        partBarcodesAveryByLocation.setReadOnly(true);
        partBarcodesAveryByLocation.setLastChangedUserId(1);
        sess.save(partBarcodesAveryByLocation);
        reportMap.put("Part Barcodes By Location Avery", partBarcodesAveryByLocation.getId());

        ReportFpo partBarcodesWithTrackingAvery = new ReportFpo();
        partBarcodesWithTrackingAvery.setName("Part Barcodes With Tracking Avery");
        partBarcodesWithTrackingAvery.setDescription("Prints part barcodes on Avery 8160 paper. One label will print for each primary part tracking number (or quantity if no tracking exists) from a specific location.");
        partBarcodesWithTrackingAvery.setReportTreeId(reportTree.getId());
        partBarcodesWithTrackingAvery.setPath("../reports/Labels/PartBarcodesWithTrackingAvery.jasper");
        partBarcodesWithTrackingAvery.setActiveFlag(true);
        partBarcodesWithTrackingAvery.setReadOnly(true);
        partBarcodesWithTrackingAvery.setLastChangedUserId(1);
        sess.save(partBarcodesWithTrackingAvery);
        reportMap.put("Part Barcodes With Tracking Avery", partBarcodesWithTrackingAvery.getId());

        ReportFpo partbarcodesWithTrackingOneOff = new ReportFpo();
        partbarcodesWithTrackingOneOff.setName("Part Barcodes With Tracking One Off");
        partbarcodesWithTrackingOneOff.setDescription("Part Barcodes for one off Labels. One label will print for each primary part tracking number (or quantity if no tracking exists) from a specific location.");
        partbarcodesWithTrackingOneOff.setReportTreeId(reportTree.getId());
        partbarcodesWithTrackingOneOff.setPath("../reports/Labels/PartBarcodesWithTrackingOneOff.jasper");
        partbarcodesWithTrackingOneOff.setActiveFlag(true);
        partbarcodesWithTrackingOneOff.setReadOnly(true);
        partbarcodesWithTrackingOneOff.setLastChangedUserId(1);
        sess.save(partbarcodesWithTrackingOneOff);
        reportMap.put("Part Barcodes With Tracking One Off", partbarcodesWithTrackingOneOff.getId());

        ReportFpo partBarcodesByPoAvery = new ReportFpo();
        partBarcodesByPoAvery.setName("Part Barcodes By PO Avery");
        partBarcodesByPoAvery.setDescription("Prints All Product Barcodes for a given PO.  Formatted for Avery 8160 Labels");
        partBarcodesByPoAvery.setReportTreeId(reportTree.getId());
        partBarcodesByPoAvery.setPath("../reports/Labels/PartBarcodesByPOAvery.jasper");
        partBarcodesByPoAvery.setActiveFlag(true);
        partBarcodesByPoAvery.setReadOnly(true);
        partBarcodesByPoAvery.setLastChangedUserId(1);
        sess.save(partBarcodesByPoAvery);
        reportMap.put("Part Barcodes By PO Avery", partBarcodesByPoAvery.getId());

        ReportFpo partBarcodesByPoAveryOneOff = new ReportFpo();
        // The name drops "Avery" although the variable keeps it. The map key below follows the
        // name.
        partBarcodesByPoAveryOneOff.setName("Part Barcodes By PO One Off");
        partBarcodesByPoAveryOneOff.setDescription("Prints All Product Barcodes for a given PO.  Formatted for One Off 2 x 1 labels.");
        partBarcodesByPoAveryOneOff.setReportTreeId(reportTree.getId());
        partBarcodesByPoAveryOneOff.setPath("../reports/Labels/PartBarcodesByPOOneOff.jasper");
        partBarcodesByPoAveryOneOff.setActiveFlag(true);
        partBarcodesByPoAveryOneOff.setReadOnly(true);
        partBarcodesByPoAveryOneOff.setLastChangedUserId(1);
        sess.save(partBarcodesByPoAveryOneOff);
        reportMap.put("Part Barcodes By PO One Off", partBarcodesByPoAveryOneOff.getId());

        ReportFpo partBarcodesOneOff = new ReportFpo();
        partBarcodesOneOff.setName("Part Barcodes One Off");
        partBarcodesOneOff.setDescription("Part barcodes for one-off labels - 2x1. You may be unable to scan this barcode if it becomes too dense. Most scanners can handle a part number of approximately 18 characters.");
        partBarcodesOneOff.setReportTreeId(reportTree.getId());
        partBarcodesOneOff.setPath("../reports/Labels/PartBarcodesOneOff.jasper");
        partBarcodesOneOff.setActiveFlag(true);
        partBarcodesOneOff.setReadOnly(true);
        partBarcodesOneOff.setLastChangedUserId(1);
        sess.save(partBarcodesOneOff);
        reportMap.put("Part Barcodes One Off", partBarcodesOneOff.getId());

        ReportFpo productBarcodesAvery = new ReportFpo();
        productBarcodesAvery.setName("Product Barcodes Avery");
        productBarcodesAvery.setDescription("Product Barcodes for Avery 8160 Labels");
        productBarcodesAvery.setReportTreeId(reportTree.getId());
        productBarcodesAvery.setPath("../reports/Labels/ProductBarcodesAvery.jasper");
        productBarcodesAvery.setActiveFlag(true);
        productBarcodesAvery.setReadOnly(true);
        productBarcodesAvery.setLastChangedUserId(1);
        sess.save(productBarcodesAvery);
        reportMap.put("Product Barcodes Avery", productBarcodesAvery.getId());

        ReportFpo productBarcodesByReceiptAvery = new ReportFpo();
        productBarcodesByReceiptAvery.setName("Product Barcodes By Receipt Avery");
        productBarcodesByReceiptAvery.setDescription("Prints Product Barcodes for items received on a specific date. Formatted for Avery 8160 Labels");
        productBarcodesByReceiptAvery.setReportTreeId(reportTree.getId());
        productBarcodesByReceiptAvery.setPath("../reports/Labels/ProductBarcodesByReceiptAvery.jasper");
        productBarcodesByReceiptAvery.setActiveFlag(true);
        productBarcodesByReceiptAvery.setReadOnly(true);
        productBarcodesByReceiptAvery.setLastChangedUserId(1);
        sess.save(productBarcodesByReceiptAvery);
        reportMap.put("Product Barcodes By Receipt Avery", productBarcodesByReceiptAvery.getId());

        ReportFpo productBarcodesByReceiptOneOff = new ReportFpo();
        productBarcodesByReceiptOneOff.setName("Product Barcodes By Receipt One Off");
        productBarcodesByReceiptOneOff.setDescription("Prints Product Barcodes for items received on a specific date. Formatted for One Off 2 x 1 labels");
        productBarcodesByReceiptOneOff.setReportTreeId(reportTree.getId());
        productBarcodesByReceiptOneOff.setPath("../reports/Labels/ProductBarcodesByReceiptOneOff.jasper");
        productBarcodesByReceiptOneOff.setActiveFlag(true);
        productBarcodesByReceiptOneOff.setReadOnly(true);
        productBarcodesByReceiptOneOff.setLastChangedUserId(1);
        sess.save(productBarcodesByReceiptOneOff);
        reportMap.put("Product Barcodes By Receipt One Off", productBarcodesByReceiptOneOff.getId());

        ReportFpo productBarcodesBySoAvery = new ReportFpo();
        productBarcodesBySoAvery.setName("Product Barcodes By SO Avery");
        productBarcodesBySoAvery.setDescription("Prints All Product Barcodes for a given SO.  Formatted for Avery 8160 Labels");
        productBarcodesBySoAvery.setReportTreeId(reportTree.getId());
        productBarcodesBySoAvery.setPath("../reports/Labels/ProductBarcodesBySOAvery.jasper");
        productBarcodesBySoAvery.setActiveFlag(true);
        productBarcodesBySoAvery.setReadOnly(true);
        productBarcodesBySoAvery.setLastChangedUserId(1);
        sess.save(productBarcodesBySoAvery);

        ReportFpo productBarcodesBySoOneOff = new ReportFpo();
        productBarcodesBySoOneOff.setName("Product Barcodes By SO One Off");
        productBarcodesBySoOneOff.setDescription("Prints All Product Barcodes for a given SO.  Formatted for One Off 2 x 1 labels");
        productBarcodesBySoOneOff.setReportTreeId(reportTree.getId());
        productBarcodesBySoOneOff.setPath("../reports/Labels/ProductBarcodesBySOOneOff.jasper");
        productBarcodesBySoOneOff.setActiveFlag(true);
        productBarcodesBySoOneOff.setReadOnly(true);
        productBarcodesBySoOneOff.setLastChangedUserId(1);
        sess.save(productBarcodesBySoOneOff);

        ReportFpo productBarcodesOneOff = new ReportFpo();
        productBarcodesOneOff.setName("Product Barcodes One Off");
        productBarcodesOneOff.setDescription("Product Barcodes for one off Labels");
        productBarcodesOneOff.setReportTreeId(reportTree.getId());
        productBarcodesOneOff.setPath("../reports/Labels/ProductBarcodesOneOff.jasper");
        productBarcodesOneOff.setActiveFlag(true);
        productBarcodesOneOff.setReadOnly(true);
        productBarcodesOneOff.setLastChangedUserId(1);
        sess.save(productBarcodesOneOff);

        ReportFpo singlePartBarcodesAvery = new ReportFpo();
        singlePartBarcodesAvery.setName("Single Part Barcodes Avery");
        singlePartBarcodesAvery.setDescription("Part Barcodes for Avery 8160 Labels.");
        singlePartBarcodesAvery.setReportTreeId(reportTree.getId());
        singlePartBarcodesAvery.setPath("../reports/Labels/SinglePartBarcodesAvery.jasper");
        singlePartBarcodesAvery.setActiveFlag(true);
        singlePartBarcodesAvery.setReadOnly(true);
        singlePartBarcodesAvery.setLastChangedUserId(1);
        sess.save(singlePartBarcodesAvery);
        reportMap.put("Single Part Barcodes Avery", singlePartBarcodesAvery.getId());

        ReportFpo singleProductBarcodesAvery = new ReportFpo();
        singleProductBarcodesAvery.setName("Single Product Barcodes Avery");
        singleProductBarcodesAvery.setDescription("Product Barcodes for Avery 8160 Labels");
        singleProductBarcodesAvery.setReportTreeId(reportTree.getId());
        singleProductBarcodesAvery.setPath("../reports/Labels/SingleProductBarcodesAvery.jasper");
        singleProductBarcodesAvery.setActiveFlag(true);
        singleProductBarcodesAvery.setReadOnly(true);
        singleProductBarcodesAvery.setLastChangedUserId(1);
        sess.save(singleProductBarcodesAvery);

        ReportFpo tagBarcodesAvery = new ReportFpo();
        tagBarcodesAvery.setName("Tag Barcodes Avery");
        tagBarcodesAvery.setDescription("Tag Barcodes for Avery 8160 Labels");
        tagBarcodesAvery.setReportTreeId(reportTree.getId());
        tagBarcodesAvery.setPath("../reports/Labels/TagBarcodesAvery.jasper");
        tagBarcodesAvery.setActiveFlag(true);
        tagBarcodesAvery.setReadOnly(true);
        tagBarcodesAvery.setLastChangedUserId(1);
        sess.save(tagBarcodesAvery);
        reportMap.put("Tag Barcodes Avery", tagBarcodesAvery.getId());

        ReportFpo tagBarcodesOneOff = new ReportFpo();
        tagBarcodesOneOff.setName("Tag Barcodes One Off");
        tagBarcodesOneOff.setDescription("Tag Barcodes for one off Labels");
        tagBarcodesOneOff.setReportTreeId(reportTree.getId());
        tagBarcodesOneOff.setPath("../reports/Labels/TagBarcodesOneOff.jasper");
        tagBarcodesOneOff.setActiveFlag(true);
        tagBarcodesOneOff.setReadOnly(true);
        tagBarcodesOneOff.setLastChangedUserId(1);
        sess.save(tagBarcodesOneOff);
        reportMap.put("Tag Barcodes One Off", tagBarcodesOneOff.getId());

        ReportFpo tag2x4LocationBarcodeAvery = new ReportFpo();
        tag2x4LocationBarcodeAvery.setName("2x4 Location Barcode Avery");
        tag2x4LocationBarcodeAvery.setDescription("Location barcodes for 2x4 Avery 8163 Labels");
        tag2x4LocationBarcodeAvery.setReportTreeId(reportTree.getId());
        tag2x4LocationBarcodeAvery.setPath("../reports/Labels/2x4LocationTagAvery.jasper");
        tag2x4LocationBarcodeAvery.setActiveFlag(true);
        tag2x4LocationBarcodeAvery.setReadOnly(true);
        tag2x4LocationBarcodeAvery.setLastChangedUserId(1);
        sess.save(tag2x4LocationBarcodeAvery);

        ReportFpo tag2x4LocationBarcodeOneOff = new ReportFpo();
        tag2x4LocationBarcodeOneOff.setName("2x4 Location Barcode One Off");
        tag2x4LocationBarcodeOneOff.setDescription("Location barcodes for 2x4 One Off Labels");
        // Here the path is set before the tree id, unlike the other reports. Setter order has no
        // effect because nothing is written until sess.save.
        tag2x4LocationBarcodeOneOff.setPath("../reports/Labels/2x4LocationTagOneOff.jasper");
        tag2x4LocationBarcodeOneOff.setReportTreeId(reportTree.getId());
        tag2x4LocationBarcodeOneOff.setActiveFlag(true);
        tag2x4LocationBarcodeOneOff.setReadOnly(true);
        tag2x4LocationBarcodeOneOff.setLastChangedUserId(1);
        sess.save(tag2x4LocationBarcodeOneOff);

        ReportFpo barcodes2x4PartAvery = new ReportFpo();
        barcodes2x4PartAvery.setName("2x4 Part Barcodes Avery");
        barcodes2x4PartAvery.setDescription("Part Barcodes for 2x4 Avery 8163 Labels");
        barcodes2x4PartAvery.setReportTreeId(reportTree.getId());
        barcodes2x4PartAvery.setPath("../reports/Labels/2x4PartBarcodesAvery.jasper");
        barcodes2x4PartAvery.setActiveFlag(true);
        barcodes2x4PartAvery.setReadOnly(true);
        barcodes2x4PartAvery.setLastChangedUserId(1);
        sess.save(barcodes2x4PartAvery);

        ReportFpo barcodes2x4PartOneOff = new ReportFpo();
        barcodes2x4PartOneOff.setName("2x4 Part Barcodes One Off");
        barcodes2x4PartOneOff.setDescription("Part Barcodes for 2x4 One Off Labels");
        barcodes2x4PartOneOff.setReportTreeId(reportTree.getId());
        barcodes2x4PartOneOff.setPath("../reports/Labels/2x4PartBarcodesOneOff.jasper");
        barcodes2x4PartOneOff.setActiveFlag(true);
        barcodes2x4PartOneOff.setReadOnly(true);
        barcodes2x4PartOneOff.setLastChangedUserId(1);
        sess.save(barcodes2x4PartOneOff);

        ReportFpo barcodes2x4ProductAvery = new ReportFpo();
        barcodes2x4ProductAvery.setName("2x4 Product Barcodes Avery");
        barcodes2x4ProductAvery.setDescription("Product Barcodes for 2x4 Avery 8163 Labels");
        barcodes2x4ProductAvery.setReportTreeId(reportTree.getId());
        barcodes2x4ProductAvery.setPath("../reports/Labels/2x4ProductBarcodesAvery.jasper");
        barcodes2x4ProductAvery.setActiveFlag(true);
        barcodes2x4ProductAvery.setReadOnly(true);
        barcodes2x4ProductAvery.setLastChangedUserId(1);
        sess.save(barcodes2x4ProductAvery);

        ReportFpo barcodes2x4ProductOneOff = new ReportFpo();
        barcodes2x4ProductOneOff.setName("2x4 Product Barcodes One Off");
        barcodes2x4ProductOneOff.setDescription("Product Barcodes for 2x4 One Off Labels");
        barcodes2x4ProductOneOff.setReportTreeId(reportTree.getId());
        barcodes2x4ProductOneOff.setPath("../reports/Labels/2x4ProductBarcodesOneOff.jasper");
        barcodes2x4ProductOneOff.setActiveFlag(true);
        barcodes2x4ProductOneOff.setReadOnly(true);
        barcodes2x4ProductOneOff.setLastChangedUserId(1);
        sess.save(barcodes2x4ProductOneOff);

        ReportFpo tag4x6LocationBarcodeOneOff = new ReportFpo();
        tag4x6LocationBarcodeOneOff.setName("4x6 Location Barcode One Off");
        tag4x6LocationBarcodeOneOff.setDescription("Location barcodes for 4x6 One Off Labels");
        tag4x6LocationBarcodeOneOff.setReportTreeId(reportTree.getId());
        tag4x6LocationBarcodeOneOff.setPath("../reports/Labels/4x6LocationTagOneOff.jasper");
        tag4x6LocationBarcodeOneOff.setActiveFlag(true);
        tag4x6LocationBarcodeOneOff.setReadOnly(true);
        tag4x6LocationBarcodeOneOff.setLastChangedUserId(1);
        sess.save(tag4x6LocationBarcodeOneOff);

        ReportFpo barcodes4x6PartOneOff = new ReportFpo();
        barcodes4x6PartOneOff.setName("4x6 Part Barcodes One Off");
        barcodes4x6PartOneOff.setDescription("Part Barcodes for 4x6 One Off Labels");
        barcodes4x6PartOneOff.setReportTreeId(reportTree.getId());
        barcodes4x6PartOneOff.setPath("../reports/Labels/4x6PartBarcodesOneOff.jasper");
        barcodes4x6PartOneOff.setActiveFlag(true);
        barcodes4x6PartOneOff.setReadOnly(true);
        barcodes4x6PartOneOff.setLastChangedUserId(1);
        sess.save(barcodes4x6PartOneOff);

        ReportFpo barcodes4x6ProductOneOff = new ReportFpo();
        barcodes4x6ProductOneOff.setName("4x6 Product Barcodes One Off");
        barcodes4x6ProductOneOff.setDescription("Product Barcodes for 4x6 One Off Labels");
        barcodes4x6ProductOneOff.setReportTreeId(reportTree.getId());
        barcodes4x6ProductOneOff.setPath("../reports/Labels/4x6ProductBarcodesOneOff.jasper");
        barcodes4x6ProductOneOff.setActiveFlag(true);
        barcodes4x6ProductOneOff.setReadOnly(true);
        barcodes4x6ProductOneOff.setLastChangedUserId(1);
        sess.save(barcodes4x6ProductOneOff);

        ReportFpo packing4x6LabelReport = new ReportFpo();
        packing4x6LabelReport.setName("Packing Slip 4x6");
        packing4x6LabelReport.setDescription("Print 4x6 Packing Slip Labels");
        packing4x6LabelReport.setReportTreeId(reportTree.getId());
        packing4x6LabelReport.setPath("../reports/Labels/PackingSlip4x6.jasper");
        packing4x6LabelReport.setActiveFlag(true);
        packing4x6LabelReport.setReadOnly(true);
        packing4x6LabelReport.setLastChangedUserId(1);
        sess.save(packing4x6LabelReport);

        ReportFpo vendorAddressLabels = new ReportFpo();
        vendorAddressLabels.setName("Vendor Address Labels");
        vendorAddressLabels.setDescription("Vendor Address Labels for Avery Labels");
        vendorAddressLabels.setReportTreeId(reportTree.getId());
        vendorAddressLabels.setPath("../reports/Labels/VendorAddressLabels.jasper");
        vendorAddressLabels.setActiveFlag(true);
        vendorAddressLabels.setReadOnly(true);
        vendorAddressLabels.setLastChangedUserId(1);
        sess.save(vendorAddressLabels);

        ReportFpo vendorPartBarcodes = new ReportFpo();
        vendorPartBarcodes.setName("Vendor Part Barcodes");
        vendorPartBarcodes.setDescription("Vendor part Barcodes for Avery 8160 Labels");
        vendorPartBarcodes.setReportTreeId(reportTree.getId());
        vendorPartBarcodes.setPath("../reports/Labels/VendorPartBarcodes.jasper");
        vendorPartBarcodes.setActiveFlag(true);
        vendorPartBarcodes.setReadOnly(true);
        vendorPartBarcodes.setLastChangedUserId(1);
        sess.save(vendorPartBarcodes);
        reportMap.put("Vendor Part Barcodes", vendorPartBarcodes.getId());

        ReportFpo vendorPartBarcodesOneOff = new ReportFpo();
        vendorPartBarcodesOneOff.setName("Vendor Part Barcodes One Off");
        vendorPartBarcodesOneOff.setDescription("Vendor part Barcodes for one off Labels");
        vendorPartBarcodesOneOff.setReportTreeId(reportTree.getId());
        vendorPartBarcodesOneOff.setPath("../reports/Labels/VendorPartBarcodesOneOff.jasper");
        vendorPartBarcodesOneOff.setActiveFlag(true);
        vendorPartBarcodesOneOff.setReadOnly(true);
        vendorPartBarcodesOneOff.setLastChangedUserId(1);
        sess.save(vendorPartBarcodesOneOff);
        reportMap.put("Vendor Part Barcodes One Off", vendorPartBarcodesOneOff.getId());

        ReportFpo walmartLabel = new ReportFpo();
        walmartLabel.setName("Walmart Label");
        walmartLabel.setDescription("Standard Walmart shipping label. This label will check for a \"Store #\" custom field on the SO or you can override this by entering a store number in the modify report section.");
        walmartLabel.setReportTreeId(reportTree.getId());
        walmartLabel.setPath("../reports/Labels/WalmartLabel.jasper");
        walmartLabel.setActiveFlag(true);
        walmartLabel.setReadOnly(true);
        walmartLabel.setLastChangedUserId(1);
        sess.save(walmartLabel);

        ReportFpo receivingLabel = new ReportFpo();
        receivingLabel.setName("Receiving Label");
        receivingLabel.setDescription("Prints a label for all parts received with their tracking information.");
        receivingLabel.setReportTreeId(reportTree.getId());
        receivingLabel.setPath("../reports/Labels/ReceivingLabel.jasper");
        receivingLabel.setActiveFlag(true);
        receivingLabel.setReadOnly(true);
        receivingLabel.setLastChangedUserId(1);
        sess.save(receivingLabel);
        reportMap.put("Receiving Label", receivingLabel.getId());

        // Writes the tree and every report insert to the database before the two modules are
        // changed. The default report ids set below then refer to rows that already exist, not
        // ones still pending in the session.
        sess.flush();

        // The part label module defaults to the one-off 2x1 part barcode report. The id comes from
        // the local object, not from reportMap, so changing that report's map key does not change
        // this default.
        ModuleFpo moduleFpo = moduleMap.get("Part Label");
        moduleFpo.setDefaultReportId(partBarcodesOneOff.getId());
        sess.save(moduleFpo);
        moduleMap.put("Part Label", moduleFpo);
        moduleFpo = moduleMap.get("Receiving Label");
        // The module and the report share the name "Receiving Label" but live in separate maps.
        // Here the report's id is stored on the module.
        moduleFpo.setDefaultReportId(receivingLabel.getId());
        sess.save(moduleFpo);
        moduleMap.put("Receiving Label", moduleFpo);
    }
}
