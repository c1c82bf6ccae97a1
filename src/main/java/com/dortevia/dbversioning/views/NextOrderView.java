/*
 * Builds a view that lists open order lines from PO items, WO items and SO items in one common row
 * shape. getViewName returns the name and getViewSql the CREATE OR REPLACE VIEW statement. Each of
 * the three SELECTs keeps only lines whose target quantity still exceeds the fulfilled or used
 * quantity. Each also tags its rows with a constant type id of 10, 30 or 20 and builds VIEWID from
 * that id, a colon and the item id, so rows from different tables cannot share a VIEWID.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 42, introducedVersionId = 66)
public class NextOrderView extends FishbowlView{

    @Override
    public String getViewName() {
        return "NextOrderView";
    }

    @Override
    public String getViewSql() {
        // The first SELECT sets the column names, so later aliases such as Num or
        // scheduledFulfillment rename nothing, and every branch must keep the same column count
        // and order. VIEWID sits in each GROUP BY, so each group holds exactly one item and the
        // SUMs are that item's own quantities. For example, a PO item with qtyToFulfill 5 and
        // qtyFulfilled 2 appears once with 5 and 2. WO rows take their date and note from the WO
        // header and report item status 0. SO items reach Part through Product.
        return "CREATE OR REPLACE VIEW NEXTORDERVIEW \n" +
        "AS\n" +
        "SELECT PO.num AS NUM, PO.id AS ID, CONCAT('10:', POItem.id) AS VIEWID, POItem.dateScheduledFulfillment AS DATESCHEDULEDFULFILLMENT,\n" +
        "	SUM(POItem.qtyToFulfill) AS QTYTOFULFILL, SUM(POItem.qtyFulfilled) AS QTYFULFILLED,\n" +
        "	POItem.UOMID AS ORDERITEMUOMID, POItem.note AS NOTE, Part.uomID AS PARTUOMID,\n" +
        "	10 AS TYPEID, POItem.partID AS PARTID, po.locationGroupId AS LOCATIONGROUPID,\n" +
        "	po.statusId AS ORDERSTATUSID, poitem.statusId AS ITEMSTATUSID\n" +
        "FROM POItem\n" +
        "JOIN po ON po.id = POItem.POID\n" +
        "JOIN Part ON Part.id = POItem.partID\n" +
        "WHERE POItem.qtyToFulfill - POItem.qtyFulfilled > 0\n" +
        "GROUP BY PO.num, PO.id, viewId, POItem.dateScheduledFulfillment,\n" +
        "	POItem.UOMID, POItem.note, Part.uomID, TypeId,\n" +
        "	POItem.partID, po.locationGroupId, po.statusId, poitem.statusId\n" +
        "UNION\n" +
        "SELECT WO.num AS Num, WO.id AS ID, CONCAT('30:', WOItem.id) AS VIEWID, WO.dateScheduled AS scheduledFulfillment,\n" +
        "	SUM(WOItem.qtyTarget) AS qtyToFulfill, SUM(WOItem.qtyUsed) AS qtyFulfilled,\n" +
        "	WOItem.uomID AS OrderItemUOMID, WO.note AS Note, Part.uomID AS PartUOMID,\n" +
        "	30 AS TypeId, WOItem.partID AS partId, wo.locationGroupId AS locationGroupId,\n" +
        "	wo.statusId AS orderStatusId, 0 AS itemStatusId\n" +
        "FROM WOItem\n" +
        "JOIN WO ON WO.id = WOItem.woId\n" +
        "JOIN Part ON Part.id = WOItem.partID\n" +
        "WHERE WOItem.qtyTarget - WOItem.qtyUsed > 0\n" +
        "AND WOItem.typeId IN (10,31)\n" +
        "GROUP BY WO.num, WO.id, viewId, WO.dateScheduled, WOItem.uomID,\n" +
        "	WO.note, Part.uomID, TypeId, WOItem.partID, WO.locationGroupId,\n" +
        "	WO.statusId, itemStatusId\n" +
        "UNION\n" +
        "SELECT SO.num AS Num, SO.id AS ID, CONCAT('20:', SOItem.id) AS VIEWID, SOItem.dateScheduledFulfillment AS scheduledFulfillment,\n" +
        "	SUM(SOItem.qtyToFulfill) AS qtyToFulfill, SUM(SOItem.qtyFulfilled) AS qtyFulfilled,\n" +
        "	SOItem.UOMID AS OrderItemUOMID, SOItem.note AS Note, Part.uomID AS PartUOMID,\n" +
        "	20 AS TypeId, part.ID AS partId, so.locationGroupId AS locationGroupId,\n" +
        "	so.statusId AS orderStatusId, soitem.statusId AS itemStatusId\n" +
        "FROM SOItem\n" +
        "JOIN so ON so.id = SOItem.SOID\n" +
        "JOIN product on soitem.productid = product.id\n" +
        "JOIN Part ON Part.id = product.partID\n" +
        "WHERE SOItem.qtyToFulfill - SOItem.qtyFulfilled > 0\n" +
        "AND SOItem.typeId = 20\n" +
        "GROUP BY SO.num, SO.id, viewId, SOItem.dateScheduledFulfillment,\n" +
        "	SOItem.UOMID, SOItem.note, Part.uomID, TypeId,\n" +
        "	part.ID, so.locationGroupId, so.statusId, soitem.statusId\n";
    }
    
}
