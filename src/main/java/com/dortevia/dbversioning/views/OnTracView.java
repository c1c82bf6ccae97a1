/*
 * Builds a view with one row per shipping carton on sales-order shipments for a single carrier. It
 * flattens shipment, order, state and address data into renamed columns and turns custom-field
 * text into coded flags. getViewSql returns the statement, which calls CustomFieldByName and reads
 * AddressMultilineSoView, so both must exist in the database when the view is created.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 45, introducedVersionId = 87)
public class OnTracView extends FishbowlView {

    @Override
    public String getViewName() {
        return "OnTracView";
    }

    @Override
    public String getViewSql() {
        // Every join is inner, so a carton appears only when its ship row has orderTypeId 20 and
        // statusId below 30, its order's carrier name lowercases to the WHERE literal, and state
        // and address rows exist. The Saturday and signature flags become '1' only for exactly
        // 'true'; anything else, including a missing field, gives '0'. C.O.D. type and service are
        // lowercased first, so 'Secured' gives '2' and 'Gold' gives 'G', while unknown values give
        // '0' or ''. Weight is filled only when the unit lowercases to 'lbs'.
        return "CREATE OR REPLACE VIEW ONTRACVIEW\n" +
        "AS\n" +
        "SELECT Ship.num AS OrderNumber, So.shipToName AS Name, Address.shipToAddress1 AS AddressLine1, Address.shipToAddress2 AS AddressLine2,\n" + 
        "Address.shipToAddress3 AS AddressLine3, So.shipToCity AS City, StateConst.code AS State, So.shipToZip AS Zip, Ship.note AS Instructions,\n" +
        "CustomFieldByName(Ship.customFields, 'Reference') AS Reference, CustomFieldByName(Ship.customFields, 'Reference 2') AS Reference2, ShipCarton.id AS InternalReference,\n" +
        "CustomFieldByName(Ship.customFields, 'C.O.D. Amount') AS CODAmount, CustomFieldByName(Ship.customFields, 'Handling Fee') AS HandlingFee, CustomFieldByName(Ship.customFields, 'Phone') AS Phone, Ship.contact AS Contact,\n" +
        "ShipCarton.insuredValue AS DeclaredValue, CustomFieldByName(Ship.customFields, 'Bill To Account') AS BillToAccount, CustomFieldByName(Ship.customFields, 'Shipment Email') AS ShipmentEmail,\n" +
        "CustomFieldByName(Ship.customFields, 'Delivery Email') AS DeliveryEmail, ShipStatus.name AS ShipStatus,\n" +
        "(CASE CustomFieldByName(Ship.customFields, 'Saturday Delivery')\n" +
        "   WHEN 'true' THEN '1'\n" +
        "   ELSE '0'\n" +
        "   END) AS SaturdayDelivery,\n" +
        "(CASE LOWER(CustomFieldByName(Ship.customFields, 'C.O.D. Type'))\n" +
        "   WHEN 'none' THEN '0'\n" +
        "   WHEN 'non-secured' THEN '1'\n" +
        "   WHEN 'secured' THEN '2'\n" +
        "   ELSE '0'\n" +
        "   END) AS CODType,\n" +
        "(CASE LOWER(ShipCarton.weightUom)\n" +
        "   WHEN 'lbs' THEN ShipCarton.freightWeight\n" +
        "   ELSE ''\n" +
        "   END) AS Weight,\n" +
        "(CASE CustomFieldByName(Ship.customFields, 'Signature Required')\n" +
        "   WHEN 'true' THEN '1'\n" +
        "   ELSE '0'\n" +
        "   END) AS SignatureRequired,\n" +
        "(CASE LOWER(CustomFieldByName(Ship.customFields, 'Service'))\n" +
        "   WHEN 'sunrise' THEN 'S'\n" +
        "   WHEN 'gold' THEN 'G'\n" +
        "   WHEN 'caltrac' THEN 'C'\n" +
        "   WHEN 'palletized freight' THEN 'H'\n" +
        "   ELSE ''\n" +
        "   END) AS Service\n" +
        "FROM ShipCarton\n" +
        "INNER JOIN Ship ON ShipCarton.shipId = Ship.id\n" +
        "INNER JOIN ShipStatus ON Ship.statusId = ShipStatus.id\n" +
        "INNER JOIN So ON Ship.soId = So.id AND Ship.orderTypeId = 20\n" +
        "INNER JOIN Carrier ON So.carrierId = Carrier.id\n" +
        "INNER JOIN StateConst ON StateConst.id = So.shipToStateId\n" +
        "INNER JOIN AddressMultilineSoView AS Address ON So.id = Address.soId\n" +
        "WHERE LOWER(Carrier.name) = 'ontrac'\n" +
        "AND Ship.statusId < 30\n";
    }
}
