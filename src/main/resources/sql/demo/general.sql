-- Demo data of the general industry, run by the mysql client (NewDatabaseController.importDemoData)
-- on top of the structure script: the version row, the company, the admin user with its group and
-- rights, and a few records with the lookup rows they refer to: a customer, a vendor, a part with
-- 25 on hand on a tag at the stock location, and an issued sales order for 5 of it.

INSERT INTO databaseversion (id, version, altercommand, dateupdated) VALUES (208, 208, 'Demo data', NOW());

INSERT INTO accounttype (id, name) VALUES (10, 'Retail');
INSERT INTO addresstype (id, name) VALUES (50, 'Main Office');
INSERT INTO countryconst (id, name, abbreviation) VALUES (2, 'United States', 'US');
INSERT INTO stateconst (id, countryId, code, name) VALUES (1, 2, 'UT', 'Utah');
INSERT INTO carrier (id, name, description, readOnly) VALUES (1, 'Will Call', 'Customer will Pickup', 1);
INSERT INTO vendorstatus (id, name) VALUES (10, 'Normal');
INSERT INTO account (id, typeId) VALUES (1, 10), (2, 10), (3, 10);
INSERT INTO address (id, accountId, typeId, name, addressName, address, city, stateId, zip, countryId, defaultFlag,
        residentialFlag, locationGroupId)
    VALUES (1, 1, 50, 'Demo Company', 'Main Office', '100 Main Street', 'Salt Lake City', 1, '84101', 2, 1, 0, 1),
        (2, 2, 50, 'Mountain Cycles', 'Main Office', '200 Canyon Road', 'Provo', 1, '84601', 2, 1, 0, NULL),
        (3, 3, 50, 'Peak Parts Supply', 'Main Office', '300 Industrial Way', 'Ogden', 1, '84401', 2, 1, 0, NULL);

INSERT INTO company (id, name, accountId, defaultCarrier, defaultFlag, taxExempt) VALUES (1, 'Demo Company', 1, 1, 1, 0);
INSERT INTO customer (id, name, number, note, accountId) VALUES (1, 'Mountain Cycles', 'C1000', 'Demo customer', 2);
INSERT INTO vendor (id, name, accountId, statusId, activeFlag, note) VALUES (1, 'Peak Parts Supply', 3, 10, 1, 'Demo vendor');

INSERT INTO locationgroup (id, name) VALUES (1, 'Main');
INSERT INTO locationtype (id, name) VALUES (10, 'Stock');
INSERT INTO location (id, locationGroupId, typeId, name, description, defaultFlag)
    VALUES (1, 1, 10, 'Stock', 'The default stock location.', 1);

INSERT INTO sysuser (id, userName, firstName, lastName, initials, userPwd, passwordLastModified)
    VALUES (1, 'admin', 'Administrator', 'Administrator', 'ADM',
        '$2a$10$UDmxN.Hi/lyj6zKN.v8FNOB5WjJnr8ZLFimyGevkSSwPbi6tJXrri', NOW());
INSERT INTO usergroup (id, name) VALUES (1, 'Administrators');
INSERT INTO usergrouprel (userId, groupId) VALUES (1, 1);
INSERT INTO usertolg (userId, locationGroupId, defaultFlag) VALUES (1, 1, 1);
INSERT INTO useraccess (groupId, moduleName, viewFlag, modifyFlag)
    VALUES (1, 'Customer-View', 1, 1), (1, 'Vendor-View', 1, 1), (1, 'Part-View', 1, 1), (1, 'Inventory-View', 1, 1),
        (1, 'Sales Order-View', 1, 1), (1, 'Sales Order-Edit', 1, 1);

INSERT INTO uomtype (id, name) VALUES (1, 'Count');
INSERT INTO uom (id, code, name, uomType, description, defaultRecord, integral, readOnly)
    VALUES (1, 'ea', 'Each', 1, 'A single item.', 1, 1, 1);
INSERT INTO parttype (id, name) VALUES (10, 'Inventory');
INSERT INTO part (id, num, description, typeId, uomId) VALUES (1, 'BRK-100', 'Brake pad set', 10, 1);
INSERT INTO product (id, num, description, partId) VALUES (1, 'BRK-100', 'Brake pad set', 1);

INSERT INTO tagtype (id, name) VALUES (10, 'Location'), (30, 'Child');
INSERT INTO tag (id, num, partId, locationId, typeId, qty, qtyCommitted, trackingEncoding)
    VALUES (1, 1, NULL, 1, 10, 0, 0, ''), (2, 2, 1, 1, 30, 25, 0, '');

INSERT INTO sostatus (id, name) VALUES (20, 'Issued');
INSERT INTO soitemstatus (id, name) VALUES (10, 'Entered');
INSERT INTO soitemtype (id, name) VALUES (10, 'Sale');
INSERT INTO so (id, num, statusId, customerId, locationGroupId, carrierId, shipToName, shipToAddress, shipToCity,
        shipToStateId, shipToZip, shipToCountryId)
    VALUES (1, '10001', 20, 1, 1, 1, 'Mountain Cycles', '200 Canyon Road', 'Provo', 1, '84601', 2);
INSERT INTO soitem (id, soId, productId, typeId, statusId, uomId, qtyToFulfill, qtyFulfilled)
    VALUES (1, 1, 1, 10, 10, 1, 5, 0);
