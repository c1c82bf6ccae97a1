/*
 * Seeds a newly created database with the reference and default rows the rest of the program
 * reads: lookup types and status codes, countries and states, units of measure, carriers and their
 * services, one company with its address, an admin user, system properties, two daily schedules
 * and payment setup. execute is the only entry point. It calls one private insert method per table
 * in a fixed sequence and flushes the Hibernate session once at the end, leaving the commit to the
 * caller. Many rows point at others through hard-coded ids such as location group 1, user 1 and
 * locations 1 to 3, so a referenced table is filled before the rows that name it. Carrier rows
 * reach the carrier-service step through the static carrierMap, and the country argument only
 * selects the home currency and the HomeCountry property.
 */
package com.dortevia.dbversioning.creation.dbinsert;

import com.evnt.common.NotificationTypeConst;
import com.evnt.util.EnvConst;
import com.dortevia.dbversioning.DatabaseUpdater;
import com.dortevia.fbdata.accounting.AccountingExportTypeFpo;
import com.dortevia.fbdata.accounting.AsAccountTypeFpo;
import com.dortevia.fbdata.accounting.CostLayerStatusFpo;
import com.dortevia.fbdata.accounting.PaymentMethodFpo;
import com.dortevia.fbdata.accounting.PaymentTypeFpo;
import com.dortevia.fbdata.accounting.PostOrderStatusFpo;
import com.dortevia.fbdata.accounting.PostStatusFpo;
import com.dortevia.fbdata.accounting.PostTypeFpo;
import com.dortevia.fbdata.accounting.QbClassFpo;
import com.dortevia.fbdata.accounting.TaxRateTypeFpo;
import com.dortevia.fbdata.accounts.AccountFpo;
import com.dortevia.fbdata.accounts.AccountTypeFpo;
import com.dortevia.fbdata.accounts.AddressFpo;
import com.dortevia.fbdata.accounts.AddressTypeFpo;
import com.dortevia.fbdata.accounts.CompanyFpo;
import com.dortevia.fbdata.accounts.ContactTypeFpo;
import com.dortevia.fbdata.accounts.CountryFpo;
import com.dortevia.fbdata.accounts.StateFpo;
import com.dortevia.fbdata.custom.CustomFieldTypeFpo;
import com.dortevia.fbdata.custom.CustomListFpo;
import com.dortevia.fbdata.custom.CustomListItemFpo;
import com.dortevia.fbdata.customer.CustomerInclTypeFpo;
import com.dortevia.fbdata.customer.CustomerStatusFpo;
import com.dortevia.fbdata.customer.IssuableStatusFpo;
import com.dortevia.fbdata.general.IntegratedAppFpo;
import com.dortevia.fbdata.inventory.InventoryLogTypeFpo;
import com.dortevia.fbdata.inventory.PartTrackingFpo;
import com.dortevia.fbdata.inventory.PartTrackingTypeFpo;
import com.dortevia.fbdata.inventory.TagFpo;
import com.dortevia.fbdata.inventory.TagTypeFpo;
import com.dortevia.fbdata.inventory.WatchTypeFpo;
import com.dortevia.fbdata.inventory.XoItemStatusFpo;
import com.dortevia.fbdata.inventory.XoItemTypeFpo;
import com.dortevia.fbdata.inventory.XoStatusFpo;
import com.dortevia.fbdata.inventory.XoTypeFpo;
import com.dortevia.fbdata.lists.OrderTypeFpo;
import com.dortevia.fbdata.manufacturing.BomAutoCreateTypeFpo;
import com.dortevia.fbdata.manufacturing.BomItemTypeFpo;
import com.dortevia.fbdata.manufacturing.ManufactureOrderItemStatusFpo;
import com.dortevia.fbdata.manufacturing.ManufactureOrderStatusFpo;
import com.dortevia.fbdata.manufacturing.WoStatusFpo;
import com.dortevia.fbdata.misc.CalCategoryFpo;
import com.dortevia.fbdata.misc.DatabaseVersionFpo;
import com.dortevia.fbdata.misc.IntegratedAppStatusFpo;
import com.dortevia.fbdata.misc.ObjectToObjectTypeFpo;
import com.dortevia.fbdata.misc.PriorityFpo;
import com.dortevia.fbdata.misc.TableReferenceFpo;
import com.dortevia.fbdata.misc.UomFpo;
import com.dortevia.fbdata.misc.UomTypeFpo;
import com.dortevia.fbdata.part.PartCategoryFpo;
import com.dortevia.fbdata.part.PartTypeFpo;
import com.dortevia.fbdata.picking.PickItemStatusFpo;
import com.dortevia.fbdata.picking.PickItemTypeFpo;
import com.dortevia.fbdata.picking.PickStatusFpo;
import com.dortevia.fbdata.picking.PickTypeFpo;
import com.dortevia.fbdata.product.KitDisplayTypeFpo;
import com.dortevia.fbdata.product.KitItemTypeFpo;
import com.dortevia.fbdata.product.KitTypeFpo;
import com.dortevia.fbdata.product.ProductIncludeTypeFpo;
import com.dortevia.fbdata.product.ProductTreeFpo;
import com.dortevia.fbdata.purchasing.PurchaseOrderItemStatusFpo;
import com.dortevia.fbdata.purchasing.PurchaseOrderItemTypeFpo;
import com.dortevia.fbdata.purchasing.PurchaseOrderStatusFpo;
import com.dortevia.fbdata.purchasing.PurchaseOrderTypeFpo;
import com.dortevia.fbdata.receiving.ReceiptItemStatusFpo;
import com.dortevia.fbdata.receiving.ReceiptItemTypeFpo;
import com.dortevia.fbdata.receiving.ReceiptStatusFpo;
import com.dortevia.fbdata.receiving.ReceiptTypeFpo;
import com.dortevia.fbdata.receiving.ResponsibilityFpo;
import com.dortevia.fbdata.sales.ItemAdjustTypeFpo;
import com.dortevia.fbdata.sales.PaBaseAmountTypeFpo;
import com.dortevia.fbdata.sales.PaTypeFpo;
import com.dortevia.fbdata.sales.RmaItemTypeFpo;
import com.dortevia.fbdata.sales.RmaStatusFpo;
import com.dortevia.fbdata.sales.RoundTypeFpo;
import com.dortevia.fbdata.sales.SalesOrderItemStatusFpo;
import com.dortevia.fbdata.sales.SalesOrderItemTypeFpo;
import com.dortevia.fbdata.sales.SalesOrderStatusFpo;
import com.dortevia.fbdata.sales.SalesOrderTypeFpo;
import com.dortevia.fbdata.setup.CurrencyFpo;
import com.dortevia.fbdata.setup.FbScheduleActionTypeFpo;
import com.dortevia.fbdata.setup.FbScheduleFpo;
import com.dortevia.fbdata.setup.LgSumTypeFpo;
import com.dortevia.fbdata.setup.LocationFpo;
import com.dortevia.fbdata.setup.LocationGroupFpo;
import com.dortevia.fbdata.setup.LocationTypeFpo;
import com.dortevia.fbdata.setup.NotificationTypeFpo;
import com.dortevia.fbdata.setup.PaymentTermsFpo;
import com.dortevia.fbdata.setup.PaymentTermsTypeFpo;
import com.dortevia.fbdata.setup.PropertyCategoryFpo;
import com.dortevia.fbdata.setup.ShipTermFpo;
import com.dortevia.fbdata.setup.SysPropertyFpo;
import com.dortevia.fbdata.setup.SysUserFpo;
import com.dortevia.fbdata.setup.UserGroupFpo;
import com.dortevia.fbdata.setup.UserToLgFpo;
import com.dortevia.fbdata.shipping.CarrierFpo;
import com.dortevia.fbdata.shipping.CarrierServiceFpo;
import com.dortevia.fbdata.shipping.FobPointFpo;
import com.dortevia.fbdata.shipping.ShipStatusFpo;
import com.dortevia.fbdata.vendor.VendorStatusFpo;
import com.dortevia.sdk.constants.ASAccountTypeConst;
import com.dortevia.sdk.constants.AccountingExportTypeConst;
import com.dortevia.sdk.constants.CountryConst;
import com.dortevia.sdk.constants.CustomFieldTypeConst;
import com.dortevia.sdk.constants.KitDisplayTypeConst;
import com.dortevia.sdk.constants.KitItemTypeConst;
import com.dortevia.sdk.constants.KitTypeConst;
import com.dortevia.sdk.constants.LocationTypeConst;
import com.dortevia.sdk.constants.POItemStatusConst;
import com.dortevia.sdk.constants.POItemTypeConst;
import com.dortevia.sdk.constants.POStatusConst;
import com.dortevia.sdk.constants.POTypeConst;
import com.dortevia.sdk.constants.PartTypeConst;
import com.dortevia.sdk.constants.PaymentTermsTypeConst;
import com.dortevia.sdk.constants.PaymentTypeConst;
import com.dortevia.sdk.constants.PropertyCategoryConst;
import com.dortevia.sdk.constants.RecordTypeConst;
import com.dortevia.sdk.constants.SOItemStatusConst;
import com.dortevia.sdk.constants.SOStatusConst;
import com.dortevia.sdk.constants.ScheduleActionTypeConst;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.sdk.constants.accounts.AddressInformationTypeConst;
import com.dortevia.sdk.constants.accounts.AddressTypeConst;
import com.dortevia.sdk.constants.accounts.CustomerStatusConst;
import com.dortevia.sdk.constants.customer.IssuableStatusConst;
import com.dortevia.sdk.constants.pick.PriorityConst;
import com.dortevia.sdk.constants.setup.CurrencySymbolConst;
import com.dortevia.sdk.constants.to.TOTypeConst;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;

/**
 * Every member is static, so callers use the class without an instance. The only mutable state is
 * carrierMap. It lives as long as the class is loaded, is shared by every call to execute, and is
 * never cleared, so a second run overwrites the three entries with that run's carriers.
 */
public final class CoreInsert {
  /**
   * These names are saved on the CarrierFpo rows and also serve as the carrierMap keys. Because
   * the saved name and the lookup key come from one constant, insertCarrierService cannot miss its
   * carrier through a spelling mismatch.
   */
  private static final String UPS = "UPS";
  private static final String USPS = "USPS";
  private static final String FEDEX = "Fedex";
  
  // map for carriers to add carrier services
  private static final Map<String, CarrierFpo> carrierMap =  new HashMap<String, CarrierFpo>();

  /**
   * Expects an open session, with a transaction managed by the caller, against tables that have no
   * rows yet. Several steps assign explicit ids, and others depend on generated ids starting at 1,
   * so running this against populated tables can collide or point at the wrong rows. The country
   * only changes the HomeCountry system property and which currencies are inserted. Everything
   * else is the same for every country.
   */
  public static void execute(Session session, CountryConst country) {
    // Core creation of records
    insertDatabaseVersion(session);
    // The account types go in before insertCompany, which gives its default account typeId 10, the
    // first id saved here.
    insertAccountType(session);
    insertAccountingExportType(session);
    insertOrderType(session);
    insertPriority(session);
    insertAddressType(session);
    // Countries are saved before insertState, insertSysProperty and insertCompany, which all store
    // country ids as plain numbers and expect matching rows to exist.
    insertCountry(session);
    insertInventoryLogType(session);
    insertCustomerStatus(session);
    insertIssuableStatus(session);
    insertFobPoint(session);
    // The order of the next three calls is a chain. The single QbClass row is referenced by the
    // location group as qbClassId 1, and the locations store locationGroupId 1.
    insertQBClass(session);
    insertLocationGroup(session);
    insertLocationType(session);
    // The three locations saved here are what insertTag later binds its tags 1, 2 and 3 to, so
    // insertLocation has to stay ahead of insertTag.
    insertLocation(session);
    insertContactType(session);
    insertPartType(session);
    insertKitDisplayType(session);
    insertKitType(session);
    insertKitItemType(session);
    // Payment terms types are written here, well before insertPaymentTerms, because each term
    // stores a type id taken from PaymentTermsTypeConst.
    insertPaymentTermsType(session);
    insertPoItemStatus(session);
    insertPoItemType(session);
    insertPoStatus(session);
    insertPoType(session);
    insertXoItemStatus(session);
    insertXoItemType(session);
    insertXoStatus(session);
    insertXoType(session);
    insertReceiptType(session);
    insertReceiptStatus(session);
    insertReceiptItemStatus(session);
    insertResposibility(session);
    insertShipStatus(session);
    insertShipTerms(session);
    insertSoItemStatus(session);
    insertSoItemType(session);
    insertSoStatus(session);
    insertSoType(session);
    insertState(session);
    insertVendorStatus(session);
    insertPartCategory(session);
    insertSysProperty(session, country);
    // UOM types go in first because insertUom writes their ids as bare integers from 1 to 6.
    insertUomType(session);
    insertUom(session);
    // insertCarrier fills carrierMap, and insertCarrierService reads the UPS entry from it.
    // Swapping these two lines would make the lookup return null on a first run.
    insertCarrier(session);
    insertCarrierService(session);
    insertPaymentTerms(session);
    insertProductInclType(session);
    insertCustomerInclType(session);
    insertPaType(session);
    insertPaBaseAmountType(session);
    insertRndType(session);
    insertItemAdjustType(session);
    insertReceiptItemType(session);
    // The admin row gets id 1 explicitly. The user-to-group link, both schedules and every
    // calendar category store lastChangedUserId or userId 1, so this must stay before them.
    insertSysUser(session);
    insertUserToLocationGroup(session);
    insertUserGroup(session);
    insertPostStatus(session);
    insertPostType(session);
    insertProductTree(session);
    // insertCompany needs the carrier, address type, country and state rows saved above, because
    // it writes their ids directly into the company and address records.
    insertCompany(session);
    insertWatchType(session);
    insertLGSumType(session);
    insertBomAutoCreateType(session);
    insertBomItemType(session);
    insertMoItemStatus(session);
    insertMoStatus(session);
    insertTableReferences(session);
    insertAsAccountTypes(session);
    insertTaxRateType(session);
    insertWoStatus(session);
    insertTagType(session);
    // Tags come after both their tag types and the locations they reference.
    insertTag(session);
    insertPartTrackingType(session);
    insertPartTracking(session);
    insertIntegratedAppStatus(session);
    insertIntegratedApp(session);
    insertPickType(session);
    insertPickStatus(session);
    insertPickItemStatus(session);
    // Schedule action types must exist before the two schedule rows, which store
    // ScheduleActionTypeConst ids.
    insertFbScheduleActionType(session);
    insertPartCostHistorySchedule(session);
    insertExpireSalesOrderSchedule(session);
    insertCustomFieldType(session);
    insertObjectToObjectType(session);
    insertRMAItemType(session);
    insertRMAStatus(session);
    // The custom lists must be saved before their items, because the items name the lists by ids 1
    // and 2 in save order.
    insertCustomList(session);
    insertCustomListItem(session);
    insertCostLayerStatus(session);
    insertPostOrderStatus(session);
    insertPropertyCategory(session);
    insertPickItemType(session);
    insertCalCategory(session);
    // Payment types come before payment methods, which store PaymentTypeConst ids as their type.
    insertPaymentType(session);
    insertPaymentMethod(session);
    insertCurrency(session, country);
    insertNotificationType(session);

    // Sends all pending inserts to the database now, so constraint errors from any step surface
    // inside execute instead of later. Flushing does not commit; the transaction boundary stays
    // with the caller.
    session.flush();
  }

  /**
   * Saves one row for every NotificationTypeConst value, copying id and name, so the table mirrors
   * the constant set. A constant added there appears in each newly created database.
   */
  private static void insertNotificationType(Session session) {
    for (NotificationTypeConst notificationType : NotificationTypeConst.values()) {
      session.save(new NotificationTypeFpo(notificationType.getId(), notificationType.getName()));
    }
  }

  /**
   * Resolves the home currency from the country's code and marks only that row as home. Two
   * countries also get a second, non-home currency: Australia gets the New Zealand currency and
   * New Zealand gets the Australian one. Every other country ends with exactly one currency row.
   * For example, passing CountryConst.NZ saves its home currency and then
   * CurrencySymbolConst.AUSTRALIA.
   */
  private static void insertCurrency(Session session, CountryConst country) {
    CurrencySymbolConst homeCurrencyConst = CurrencySymbolConst.getConstantByCountry(country.getCode());
    CurrencyFpo homeCurrency = new CurrencyFpo(homeCurrencyConst);
    homeCurrency.setHomeCurrency(true);
    session.save(homeCurrency);

    // The plain == comparison works because CountryConst values are constants compared by
    // identity. Any country other than these two skips both branches.
    if (country == CountryConst.AU) {
      session.save(new CurrencyFpo(CurrencySymbolConst.NEW_ZEALAND));
    } else if (country == CountryConst.NZ) {
      session.save(new CurrencyFpo(CurrencySymbolConst.AUSTRALIA));
    }
  }

  /**
   * Each CustomerStatusConst value becomes one row. The FPO constructor receives the whole
   * constant, so the id and name stored come from the constant rather than from this code.
   */
  private static void insertCustomerStatus(Session session) {
    for (CustomerStatusConst data : CustomerStatusConst.values()) {
      session.save(new CustomerStatusFpo(data));
    }
  }

  /**
   * Each IssuableStatusConst value becomes one row, built from the constant itself.
   */
  private static void insertIssuableStatus(Session session) {
    for (IssuableStatusConst data : IssuableStatusConst.values()) {
      session.save(new IssuableStatusFpo(data));
    }
  }

  /**
   * Ids are explicit and leave gaps, with a short code and a description for each. The adjustment
   * family uses the "adj:" prefix, with the generic 60 and the specific kinds packed from 64 to
   * 74. Code that logs inventory events is expected to look these numbers up, so changing an id
   * here changes what existing log rows mean.
   */
  private static void insertInventoryLogType(Session session) {
    session.save(new InventoryLogTypeFpo(1, "undefined", "undefined event"));
    session.save(new InventoryLogTypeFpo(10, "rcv", "Receive"));
    session.save(new InventoryLogTypeFpo(15, "can", "Cancel an Inventory Received"));
    session.save(new InventoryLogTypeFpo(20, "shp", "Ship"));
    session.save(new InventoryLogTypeFpo(30, "xfr", "Transfer"));
    session.save(new InventoryLogTypeFpo(40, "yld", "Yield"));
    session.save(new InventoryLogTypeFpo(50, "csm", "Consume"));
    session.save(new InventoryLogTypeFpo(60, "adj", "Generic adjust. Should probably use specific ones below"));
    session.save(new InventoryLogTypeFpo(64, "adj:inc", "Adjust increase quantity"));
    session.save(new InventoryLogTypeFpo(65, "adj:dec", "Adjust decrease quantity"));
    session.save(new InventoryLogTypeFpo(67, "adj:scp", "Adjust scrap"));
    session.save(new InventoryLogTypeFpo(68, "adj:cyc", "Adjust cycle count - no change in quantity"));
    session.save(new InventoryLogTypeFpo(69, "adj:uom", "Adjust (change) the UOM"));
    session.save(new InventoryLogTypeFpo(70, "adj:cog", "Adjust the COGS value of a part"));
    session.save(new InventoryLogTypeFpo(71, "adj:lnd", "Adjust from landed cost"));
    session.save(new InventoryLogTypeFpo(72, "adj:trk", "Adjust tracking"));
    session.save(new InventoryLogTypeFpo(73, "adj:etrk", "Enable tracking"));
    session.save(new InventoryLogTypeFpo(74, "adj:dtrk", "Disable tracking"));
    session.save(new InventoryLogTypeFpo(80, "cm", "Change the Costing Method"));
    session.save(new InventoryLogTypeFpo(90, "vd:Shp", "Voided the shipment"));
  }

  /**
   * Writes every CountryConst with its id, name and code. insertState, HomeCountry and the company
   * address store these ids as raw integers, so the ids here have to match the numbers used there.
   */
  private static void insertCountry(Session session) {
    for (CountryConst countryConst : CountryConst.values()) {
      CountryFpo country = new CountryFpo(countryConst.getId(), countryConst.getName(), countryConst.getCode());
      session.save(country);
    }
  }

  /**
   * One row per AddressTypeConst. insertCompany later uses MAIN_OFFICE's id from the same constant
   * set, so that type is present when the address is saved.
   */
  private static void insertAddressType(Session session) {
    for (AddressTypeConst data : AddressTypeConst.values()) {
      session.save(new AddressTypeFpo(data));
    }
  }

  /**
   * Only the constants returned by getDefaultList are saved, which may be fewer than all
   * PriorityConst values.
   */
  private static void insertPriority(Session session) {
    for (PriorityConst data : PriorityConst.getDefaultList()) {
      session.save(new PriorityFpo(data));
    }
  }

  /**
   * Explicit ids: 1 for no type, then 10 to 40 in steps of 10 for the four order kinds.
   */
  private static void insertOrderType(Session session) {
    session.save(new OrderTypeFpo(1, "None"));
    session.save(new OrderTypeFpo(10, "PO"));
    session.save(new OrderTypeFpo(20, "SO"));
    session.save(new OrderTypeFpo(30, "WO"));
    session.save(new OrderTypeFpo(40, "TO"));
  }

  /**
   * Ids are given explicitly. Only 10 is used by this class, as the type of the default company's
   * account.
   */
  private static void insertAccountType(Session session) {
    session.save(new AccountTypeFpo(10, "Retail"));
    session.save(new AccountTypeFpo(20, "Wholesale"));
    session.save(new AccountTypeFpo(30, "Internet"));
  }

  /**
   * The three export types are written individually from their constants' ids and names, not by
   * looping, so a constant added to AccountingExportTypeConst is not inserted here.
   */
  private static void insertAccountingExportType(Session session) {
    session.save(new AccountingExportTypeFpo(AccountingExportTypeConst.STANDARD_EXPORT.getId(), AccountingExportTypeConst.STANDARD_EXPORT.getName()));
    session.save(new AccountingExportTypeFpo(AccountingExportTypeConst.MARK_AS_POSTED.getId(), AccountingExportTypeConst.MARK_AS_POSTED.getName()));
    session.save(new AccountingExportTypeFpo(AccountingExportTypeConst.REPOST.getId(), AccountingExportTypeConst.REPOST.getName()));
  }

  /**
   * Records the new schema as already at DatabaseUpdater.LATEST_VERSION_ID, with the current time
   * as the update date. A freshly created database therefore carries the newest version number
   * from the start.
   */
  private static void insertDatabaseVersion(Session session) {
    DatabaseVersionFpo databaseVersionFpo = new DatabaseVersionFpo();
    databaseVersionFpo.setVersion(DatabaseUpdater.LATEST_VERSION_ID);
    databaseVersionFpo.setAlterCommand("Fishbowl v2026.10");
    databaseVersionFpo.setDateUpdated(new Date());
    session.save(databaseVersionFpo);
  }

  /**
   * Explicit ids, with 1 for the not-applicable point and 10 to 30 for the real ones.
   */
  private static void insertFobPoint(Session session) {
    session.save(new FobPointFpo(1, "N/A"));
    session.save(new FobPointFpo(10, "Origin"));
    session.save(new FobPointFpo(20, "Destination"));
    session.save(new FobPointFpo(30, "Port of Entry"));
  }

  /**
   * The only QbClass row. It uses 0 as its parent id, the same value insertProductTree gives its
   * root. insertLocationGroup relies on this row getting id 1 as the first row saved.
   */
  private static void insertQBClass(Session session) {
    QbClassFpo none = new QbClassFpo();
    none.setName("None");
    none.setParentId(0);
    session.save(none);
  }

  /**
   * The only location group. Every hard-coded locationGroupId 1 in this class points at it: the
   * three locations, the admin's group link and the company address.
   */
  private static void insertLocationGroup(Session session) {
    LocationGroupFpo main = new LocationGroupFpo();
    main.setName("Main");
    main.setQbClassId(1);
    session.save(main);
  }

  /**
   * One row per value from LocationTypeConst.getValues. insertLocation uses the STOCK, SHIPPING
   * and RECEIVING ids from the same set.
   */
  private static void insertLocationType(Session session) {
    for (LocationTypeConst data : LocationTypeConst.getValues()) {
      session.save(new LocationTypeFpo(data));
    }
  }

  /**
   * Saved in this order, the locations get ids 1, 2 and 3, which insertTag uses.
   */
  private static void insertLocation(Session session) {
    session.save(createLocation(LocationTypeConst.STOCK.getId(), "Stock", "The default stock location."));
    session.save(createLocation(LocationTypeConst.SHIPPING.getId(), "Shipping", "The staging area for shipping."));
    session.save(createLocation(LocationTypeConst.RECEIVING.getId(), "Receiving", "The staging area for receiving."));
  }

  /**
   * Builds the entity but does not save it; the caller saves. Each location it returns is flagged
   * default and placed in group 1, so each of the three location types ends with one default
   * location.
   */
  private static LocationFpo createLocation(int typeId, String name, String description) {
    LocationFpo location = new LocationFpo();
    location.setTypeId(typeId);
    location.setName(name);
    location.setDescription(description);
    location.setDefaultFlag(true);
    location.setLocationGroupId(1);
    return location;
  }

  /**
   * Contact types come from AddressInformationTypeConst, one row per constant, built from the
   * constant itself.
   */
  private static void insertContactType(Session session) {
    for (AddressInformationTypeConst data : AddressInformationTypeConst.values()) {
      session.save(new ContactTypeFpo(data));
    }
  }

  /**
   * Part types come from PartTypeConst.getValues, which may differ from a full values() listing.
   */
  private static void insertPartType(Session session) {
    for (PartTypeConst data : PartTypeConst.getValues()) {
      session.save(new PartTypeFpo(data));
    }
  }

  /**
   * One row per KitDisplayTypeConst, constructed from the constant.
   */
  private static void insertKitDisplayType(Session session) {
    for (KitDisplayTypeConst data : KitDisplayTypeConst.values()) {
      session.save(new KitDisplayTypeFpo(data));
    }
  }

  /**
   * One row per KitTypeConst, constructed from the constant.
   */
  private static void insertKitType(Session session) {
    for (KitTypeConst data : KitTypeConst.values()) {
      session.save(new KitTypeFpo(data));
    }
  }

  /**
   * One row per KitItemTypeConst, constructed from the constant.
   */
  private static void insertKitItemType(Session session) {
    for (KitItemTypeConst data : KitItemTypeConst.values()) {
      session.save(new KitItemTypeFpo(data));
    }
  }

  /**
   * One row per PaymentTermsTypeConst. insertPaymentTerms later uses its COD, CIA, CCD and
   * NET_DAYS ids.
   */
  private static void insertPaymentTermsType(Session session) {
    for (PaymentTermsTypeConst data : PaymentTermsTypeConst.values()) {
      session.save(new PaymentTermsTypeFpo(data));
    }
  }

  /**
   * The four purchase-order lookups below each iterate a getValues() list and pass whole constants
   * to the FPO constructors, so the ids stored are whatever those constants carry.
   */
  private static void insertPoItemStatus(Session session) {
    for (POItemStatusConst data : POItemStatusConst.getValues()) {
      session.save(new PurchaseOrderItemStatusFpo(data));
    }
  }

  private static void insertPoItemType(Session session) {
    for (POItemTypeConst data : POItemTypeConst.getValues()) {
      session.save(new PurchaseOrderItemTypeFpo(data));
    }
  }

  private static void insertPoStatus(Session session) {
    for (POStatusConst data : POStatusConst.getValues()) {
      session.save(new PurchaseOrderStatusFpo(data));
    }
  }

  private static void insertPoType(Session session) {
    for (POTypeConst data : POTypeConst.getValues()) {
      session.save(new PurchaseOrderTypeFpo(data));
    }
  }

  /**
   * Item statuses run from Entered at 10 to Void at 80 in steps of 10. The item-level list has no
   * Request or Issued entry, unlike the order-level list in insertXoStatus.
   */
  private static void insertXoItemStatus(Session session) {
    session.save(new XoItemStatusFpo(10, "Entered"));
    session.save(new XoItemStatusFpo(20, "Picking"));
    session.save(new XoItemStatusFpo(30, "Partial"));
    session.save(new XoItemStatusFpo(40, "Picked"));
    session.save(new XoItemStatusFpo(50, "Shipped"));
    session.save(new XoItemStatusFpo(60, "Fulfilled"));
    session.save(new XoItemStatusFpo(70, "Closed Short"));
    session.save(new XoItemStatusFpo(80, "Void"));
  }

  private static void insertXoItemType(Session session) {
    session.save(new XoItemTypeFpo(10, "Send"));
    session.save(new XoItemTypeFpo(20, "Receive"));
  }

  /**
   * The order-level list puts Request at 15, between Entered and Issued, so ordering by id keeps
   * it in that position. Every other step is 10, ending with Void at 90.
   */
  private static void insertXoStatus(Session session) {
    session.save(new XoStatusFpo(10, "Entered"));
    session.save(new XoStatusFpo(15, "Request"));
    session.save(new XoStatusFpo(20, "Issued"));
    session.save(new XoStatusFpo(30, "Picking"));
    session.save(new XoStatusFpo(40, "Partial"));
    session.save(new XoStatusFpo(50, "Picked"));
    session.save(new XoStatusFpo(60, "Shipped"));
    session.save(new XoStatusFpo(70, "Fulfilled"));
    session.save(new XoStatusFpo(80, "Closed Short"));
    session.save(new XoStatusFpo(90, "Void"));
  }

  /**
   * Writes every TOTypeConst except ALL, so the table holds only concrete types.
   */
  private static void insertXoType(Session session) {
    for (TOTypeConst type : TOTypeConst.values()) {
      if (type != TOTypeConst.ALL) {
        session.save(new XoTypeFpo(type.getId(), type.getName()));
      }
    }
  }

  /**
   * Explicit ids 10 to 30, with receive-only and reconcile-only as separate types alongside
   * standard.
   */
  private static void insertReceiptType(Session session) {
    session.save(new ReceiptTypeFpo(10, "Standard"));
    session.save(new ReceiptTypeFpo(20, "Receive Only"));
    session.save(new ReceiptTypeFpo(30, "Reconcile Only"));
  }

  /**
   * Receipt status and receipt item status use the same four ids and names, Entered 10 to
   * Fulfilled 40.
   */
  private static void insertReceiptStatus(Session session) {
    session.save(new ReceiptStatusFpo(10, "Entered"));
    session.save(new ReceiptStatusFpo(20, "Reconciled"));
    session.save(new ReceiptStatusFpo(30, "Received"));
    session.save(new ReceiptStatusFpo(40, "Fulfilled"));
  }

  private static void insertReceiptItemStatus(Session session) {
    session.save(new ReceiptItemStatusFpo(10, "Entered"));
    session.save(new ReceiptItemStatusFpo(20, "Reconciled"));
    session.save(new ReceiptItemStatusFpo(30, "Received"));
    session.save(new ReceiptItemStatusFpo(40, "Fulfilled"));
  }

  /**
   * Three parties, ids 10 to 30.
   */
  private static void insertResposibility(Session session) {
    session.save(new ResponsibilityFpo(10, "Company"));
    session.save(new ResponsibilityFpo(20, "Carrier"));
    session.save(new ResponsibilityFpo(30, "Supplier"));
  }

  /**
   * Ids 10 to 40, with Cancelled last at 40.
   */
  private static void insertShipStatus(Session session) {
    session.save(new ShipStatusFpo(10, "Entered"));
    session.save(new ShipStatusFpo(20, "Packed"));
    session.save(new ShipStatusFpo(30, "Shipped"));
    session.save(new ShipStatusFpo(40, "Cancelled"));
  }

  /**
   * Each ship term gets an explicit id via setId (10, 20, 30) and is marked read-only, so all
   * three seeded terms are flagged as not editable.
   */
  private static void insertShipTerms(Session session) {
    ShipTermFpo prepaidAndBilled = new ShipTermFpo();
    prepaidAndBilled.setId(10);
    prepaidAndBilled.setName("Prepaid & Billed");
    prepaidAndBilled.setReadOnly(true);
    session.save(prepaidAndBilled);

    ShipTermFpo prepaid = new ShipTermFpo();
    prepaid.setId(20);
    prepaid.setName("Prepaid");
    prepaid.setReadOnly(true);
    session.save(prepaid);

    ShipTermFpo freightCollect = new ShipTermFpo();
    freightCollect.setId(30);
    freightCollect.setName("Freight Collect");
    freightCollect.setReadOnly(true);
    session.save(freightCollect);
  }

  /**
   * Ids and names come from SOItemStatusConst, one row per constant, with no filtering.
   */
  private static void insertSoItemStatus(Session session) {
    for (SOItemStatusConst status : SOItemStatusConst.values()) {
      session.save(new SalesOrderItemStatusFpo(status.getId(), status.getName()));
    }
  }

  /**
   * Ids are grouped by kind: 10 to 12 sales, 20 and 21 credits, 30 and 31 discounts, then one id
   * per remaining kind from 40 to 90.
   */
  private static void insertSoItemType(Session session) {
    session.save(new SalesOrderItemTypeFpo(10, "Sale"));
    session.save(new SalesOrderItemTypeFpo(11, "Misc. Sale"));
    session.save(new SalesOrderItemTypeFpo(12, "Drop Ship"));
    session.save(new SalesOrderItemTypeFpo(20, "Credit Return"));
    session.save(new SalesOrderItemTypeFpo(21, "Misc. Credit"));
    session.save(new SalesOrderItemTypeFpo(30, "Discount Percentage"));
    session.save(new SalesOrderItemTypeFpo(31, "Discount Amount"));
    session.save(new SalesOrderItemTypeFpo(40, "Subtotal"));
    session.save(new SalesOrderItemTypeFpo(50, "Assoc. Price"));
    session.save(new SalesOrderItemTypeFpo(60, "Shipping"));
    session.save(new SalesOrderItemTypeFpo(70, "Tax"));
    session.save(new SalesOrderItemTypeFpo(80, "Kit"));
    session.save(new SalesOrderItemTypeFpo(90, "Note"));
  }

  /**
   * Saves a status only when its id is at least ESTIMATE's id; ESTIMATE itself passes because the
   * test is >=. For example, a constant whose id is below ESTIMATE's is left out of the table even
   * though it exists in SOStatusConst.
   */
  private static void insertSoStatus(Session session) {
    for (SOStatusConst status : SOStatusConst.values()) {
      if (status.getId() >= SOStatusConst.ESTIMATE.getId()) {
        session.save(new SalesOrderStatusFpo(status.getId(), status.getName()));
      }
    }
  }

  /**
   * Ids 10, 20 and 70, leaving a gap between point of sale and consignment.
   */
  private static void insertSoType(Session session) {
    session.save(new SalesOrderTypeFpo(10, "Standard"));
    session.save(new SalesOrderTypeFpo(20, "Point of Sale"));
    session.save(new SalesOrderTypeFpo(70, "Consignment"));
  }

  /**
   * Saves states and provinces grouped by numeric country id: one unknown row under 1, then blocks
   * under 2, 3 and 16. Codes are not unique by themselves: "NT" and "WA" each occur under two
   * country ids, so lookups need the country as well as the code. Ids are generated, so the save
   * order fixes each row's id. insertCompany's stateId 48 depends on that order.
   */
  private static void insertState(Session session) {
    StateFpo zz = new StateFpo();
    zz.setCountryID(1);
    zz.setCode("ZZ");
    zz.setName("Unknown");
    session.save(zz);

    StateFpo al = new StateFpo();
    al.setCountryID(2);
    al.setCode("AL");
    al.setName("Alabama");
    session.save(al);

    StateFpo ak = new StateFpo();
    ak.setCountryID(2);
    ak.setCode("AK");
    ak.setName("Alaska");
    session.save(ak);

    StateFpo az = new StateFpo();
    az.setCountryID(2);
    az.setCode("AZ");
    az.setName("Arizona");
    session.save(az);

    StateFpo ar = new StateFpo();
    ar.setCountryID(2);
    ar.setCode("AR");
    ar.setName("Arkansas");
    session.save(ar);

    StateFpo ca = new StateFpo();
    ca.setCountryID(2);
    ca.setCode("CA");
    ca.setName("California");
    session.save(ca);

    StateFpo co = new StateFpo();
    co.setCountryID(2);
    co.setCode("CO");
    co.setName("Colorado");
    session.save(co);

    StateFpo ct = new StateFpo();
    ct.setCountryID(2);
    ct.setCode("CT");
    ct.setName("Connecticut");
    session.save(ct);

    StateFpo de = new StateFpo();
    de.setCountryID(2);
    de.setCode("DE");
    de.setName("Delaware");
    session.save(de);

    StateFpo dc = new StateFpo();
    dc.setCountryID(2);
    dc.setCode("DC");
    dc.setName("District of Columbia");
    session.save(dc);

    StateFpo fl = new StateFpo();
    fl.setCountryID(2);
    fl.setCode("FL");
    fl.setName("Florida");
    session.save(fl);

    StateFpo ga = new StateFpo();
    ga.setCountryID(2);
    ga.setCode("GA");
    ga.setName("Georgia");
    session.save(ga);

    StateFpo gu = new StateFpo();
    gu.setCountryID(2);
    gu.setCode("GU");
    gu.setName("Guam");
    session.save(gu);

    StateFpo hi = new StateFpo();
    hi.setCountryID(2);
    hi.setCode("HI");
    hi.setName("Hawaii");
    session.save(hi);

    StateFpo id = new StateFpo();
    id.setCountryID(2);
    id.setCode("ID");
    id.setName("Idaho");
    session.save(id);

    StateFpo il = new StateFpo();
    il.setCountryID(2);
    il.setCode("IL");
    il.setName("Illinois");
    session.save(il);

    StateFpo in = new StateFpo();
    in.setCountryID(2);
    in.setCode("IN");
    in.setName("Indiana");
    session.save(in);

    StateFpo ia = new StateFpo();
    ia.setCountryID(2);
    ia.setCode("IA");
    ia.setName("Iowa");
    session.save(ia);

    StateFpo ks = new StateFpo();
    ks.setCountryID(2);
    ks.setCode("KS");
    ks.setName("Kansas");
    session.save(ks);

    StateFpo ky = new StateFpo();
    ky.setCountryID(2);
    ky.setCode("KY");
    ky.setName("Kentucky");
    session.save(ky);

    StateFpo la = new StateFpo();
    la.setCountryID(2);
    la.setCode("LA");
    la.setName("Louisiana");
    session.save(la);

    StateFpo me = new StateFpo();
    me.setCountryID(2);
    me.setCode("ME");
    me.setName("Maine");
    session.save(me);

    StateFpo md = new StateFpo();
    md.setCountryID(2);
    md.setCode("MD");
    md.setName("Maryland");
    session.save(md);

    StateFpo ma = new StateFpo();
    ma.setCountryID(2);
    ma.setCode("MA");
    ma.setName("Massachusetts");
    session.save(ma);

    StateFpo mi = new StateFpo();
    mi.setCountryID(2);
    mi.setCode("MI");
    mi.setName("Michigan");
    session.save(mi);

    StateFpo mn = new StateFpo();
    mn.setCountryID(2);
    mn.setCode("MN");
    mn.setName("Minnesota");
    session.save(mn);

    StateFpo ms = new StateFpo();
    ms.setCountryID(2);
    ms.setCode("MS");
    ms.setName("Mississippi");
    session.save(ms);

    StateFpo mo = new StateFpo();
    mo.setCountryID(2);
    mo.setCode("MO");
    mo.setName("Missouri");
    session.save(mo);

    StateFpo mt = new StateFpo();
    mt.setCountryID(2);
    mt.setCode("MT");
    mt.setName("Montana");
    session.save(mt);

    StateFpo ne = new StateFpo();
    ne.setCountryID(2);
    ne.setCode("NE");
    ne.setName("Nebraska");
    session.save(ne);

    StateFpo nv = new StateFpo();
    nv.setCountryID(2);
    nv.setCode("NV");
    nv.setName("Nevada");
    session.save(nv);

    StateFpo nh = new StateFpo();
    nh.setCountryID(2);
    nh.setCode("NH");
    nh.setName("New Hampshire");
    session.save(nh);

    StateFpo nj = new StateFpo();
    nj.setCountryID(2);
    nj.setCode("NJ");
    nj.setName("New Jersey");
    session.save(nj);

    StateFpo nm = new StateFpo();
    nm.setCountryID(2);
    nm.setCode("NM");
    nm.setName("New Mexico");
    session.save(nm);

    StateFpo ny = new StateFpo();
    ny.setCountryID(2);
    ny.setCode("NY");
    ny.setName("New York");
    session.save(ny);

    StateFpo nc = new StateFpo();
    nc.setCountryID(2);
    nc.setCode("NC");
    nc.setName("North Carolina");
    session.save(nc);

    StateFpo nd = new StateFpo();
    nd.setCountryID(2);
    nd.setCode("ND");
    nd.setName("North Dakota");
    session.save(nd);

    StateFpo mp = new StateFpo();
    mp.setCountryID(2);
    mp.setCode("MP");
    mp.setName("Northern Marina Islands");
    session.save(mp);

    StateFpo oh = new StateFpo();
    oh.setCountryID(2);
    oh.setCode("OH");
    oh.setName("Ohio");
    session.save(oh);

    StateFpo ok = new StateFpo();
    ok.setCountryID(2);
    ok.setCode("OK");
    ok.setName("Oklahoma");
    session.save(ok);

    StateFpo or = new StateFpo();
    or.setCountryID(2);
    or.setCode("OR");
    or.setName("Oregon");
    session.save(or);

    StateFpo pa = new StateFpo();
    pa.setCountryID(2);
    pa.setCode("PA");
    pa.setName("Pennsylvania");
    session.save(pa);

    StateFpo ri = new StateFpo();
    ri.setCountryID(2);
    ri.setCode("RI");
    ri.setName("Rhode Island");
    session.save(ri);

    StateFpo sc = new StateFpo();
    sc.setCountryID(2);
    sc.setCode("SC");
    sc.setName("South Carolina");
    session.save(sc);

    StateFpo sd = new StateFpo();
    sd.setCountryID(2);
    sd.setCode("SD");
    sd.setName("South Dakota");
    session.save(sd);

    StateFpo tn = new StateFpo();
    tn.setCountryID(2);
    tn.setCode("TN");
    tn.setName("Tennessee");
    session.save(tn);

    StateFpo tx = new StateFpo();
    tx.setCountryID(2);
    tx.setCode("TX");
    tx.setName("Texas");
    session.save(tx);

    StateFpo ut = new StateFpo();
    ut.setCountryID(2);
    ut.setCode("UT");
    ut.setName("Utah");
    session.save(ut);

    StateFpo vt = new StateFpo();
    vt.setCountryID(2);
    vt.setCode("VT");
    vt.setName("Vermont");
    session.save(vt);

    StateFpo va = new StateFpo();
    va.setCountryID(2);
    va.setCode("VA");
    va.setName("Virginia");
    session.save(va);

    StateFpo vi = new StateFpo();
    vi.setCountryID(2);
    vi.setCode("VI");
    vi.setName("Virgin Islands, U.S.");
    session.save(vi);

    StateFpo wa = new StateFpo();
    wa.setCountryID(2);
    wa.setCode("WA");
    wa.setName("Washington");
    session.save(wa);

    StateFpo wv = new StateFpo();
    wv.setCountryID(2);
    wv.setCode("WV");
    wv.setName("West Virginia");
    session.save(wv);

    StateFpo wi = new StateFpo();
    wi.setCountryID(2);
    wi.setCode("WI");
    wi.setName("Wisconsin");
    session.save(wi);

    StateFpo wy = new StateFpo();
    wy.setCountryID(2);
    wy.setCode("WY");
    wy.setName("Wyoming");
    session.save(wy);

    // This unknown-state row is coded in lower case, unlike every other code here, and sits inside
    // the country-2 block after the lettered entries.
    StateFpo xx = new StateFpo();
    xx.setCountryID(2);
    xx.setCode("xx");
    xx.setName("Unknown State");
    session.save(xx);

    StateFpo usAA = new StateFpo();
    usAA.setCountryID(2);
    usAA.setCode("AA");
    usAA.setName("U.S. Armed Forces - Americas");
    session.save(usAA);

    StateFpo usAE = new StateFpo();
    usAE.setCountryID(2);
    usAE.setCode("AE");
    usAE.setName("U.S. Armed Forces - Europe");
    session.save(usAE);

    StateFpo usAP = new StateFpo();
    usAP.setCountryID(2);
    usAP.setCode("AP");
    usAP.setName("U.S. Armed Forces - Pacific");
    session.save(usAP);

    // From here to the Yukon row every state uses country id 3.
    StateFpo ab = new StateFpo();
    ab.setCountryID(3);
    ab.setCode("AB");
    ab.setName("Alberta");
    session.save(ab);

    StateFpo bc = new StateFpo();
    bc.setCountryID(3);
    bc.setCode("BC");
    bc.setName("British Columbia");
    session.save(bc);

    StateFpo mb = new StateFpo();
    mb.setCountryID(3);
    mb.setCode("MB");
    mb.setName("Manitoba");
    session.save(mb);

    StateFpo nb = new StateFpo();
    nb.setCountryID(3);
    nb.setCode("NB");
    nb.setName("New Brunswick");
    session.save(nb);

    // The variable is named nf while the stored code is "NL". Only the code and name reach the
    // database.
    StateFpo nf = new StateFpo();
    nf.setCountryID(3);
    nf.setCode("NL");
    nf.setName("Newfoundland");
    session.save(nf);

    StateFpo nt = new StateFpo();
    nt.setCountryID(3);
    nt.setCode("NT");
    nt.setName("Northwest Territories");
    session.save(nt);

    StateFpo ns = new StateFpo();
    ns.setCountryID(3);
    ns.setCode("NS");
    ns.setName("Nova Scotia");
    session.save(ns);

    StateFpo nvca = new StateFpo();
    nvca.setCountryID(3);
    nvca.setCode("NU");
    nvca.setName("Nunavut");
    session.save(nvca);

    StateFpo on = new StateFpo();
    on.setCountryID(3);
    on.setCode("ON");
    on.setName("Ontario");
    session.save(on);

    StateFpo pe = new StateFpo();
    pe.setCountryID(3);
    pe.setCode("PE");
    pe.setName("Prince Edward Island");
    session.save(pe);

    StateFpo qc = new StateFpo();
    qc.setCountryID(3);
    qc.setCode("QC");
    qc.setName("Quebec");
    session.save(qc);

    StateFpo sk = new StateFpo();
    sk.setCountryID(3);
    sk.setCode("SK");
    sk.setName("Saskatchewan");
    session.save(sk);

    StateFpo yt = new StateFpo();
    yt.setCountryID(3);
    yt.setCode("YT");
    yt.setName("Yukon");
    session.save(yt);

    // From here to the end every state uses country id 16. Its "NT" and "WA" codes repeat codes
    // already saved under other country ids.
    StateFpo act = new StateFpo();
    act.setCountryID(16);
    act.setCode("ACT");
    act.setName("Australian Capital Territory");
    session.save(act);

    StateFpo nsw = new StateFpo();
    nsw.setCountryID(16);
    nsw.setCode("NSW");
    nsw.setName("New South Wales");
    session.save(nsw);

    StateFpo ntau = new StateFpo();
    ntau.setCountryID(16);
    ntau.setCode("NT");
    ntau.setName("Northern Territory");
    session.save(ntau);

    StateFpo qld = new StateFpo();
    qld.setCountryID(16);
    qld.setCode("QLD");
    qld.setName("Queensland");
    session.save(qld);

    StateFpo sa = new StateFpo();
    sa.setCountryID(16);
    sa.setCode("SA");
    sa.setName("South Australia");
    session.save(sa);

    StateFpo tas = new StateFpo();
    tas.setCountryID(16);
    tas.setCode("TAS");
    tas.setName("Tasmania");
    session.save(tas);

    StateFpo vic = new StateFpo();
    vic.setCountryID(16);
    vic.setCode("VIC");
    vic.setName("Victoria");
    session.save(vic);

    StateFpo westau = new StateFpo();
    westau.setCountryID(16);
    westau.setCode("WA");
    westau.setName("Western Australia");
    session.save(westau);
  }

  /**
   * Ids 10 to 50. The three hold statuses follow normal and preferred.
   */
  private static void insertVendorStatus(Session session) {
    session.save(new VendorStatusFpo(10, "Normal"));
    session.save(new VendorStatusFpo(20, "Preferred"));
    session.save(new VendorStatusFpo(30, "Hold PO"));
    session.save(new VendorStatusFpo(40, "Hold Receipt"));
    session.save(new VendorStatusFpo(50, "Hold All"));
  }

  /**
   * The only part category, with its id fixed at 1 via setId.
   */
  private static void insertPartCategory(Session session) {
    PartCategoryFpo general = new PartCategoryFpo();
    general.setId(1);
    general.setName("General");
    general.setDescription("General Class Of Parts");
    session.save(general);
  }

  /**
   * Stores every default as text: booleans as "true" or "false", counters and ports as digit
   * strings. Readers parse the values themselves. Only HomeCountry depends on the country
   * argument. The last two properties are the only ones whose access flags are changed here.
   */
  private static void insertSysProperty(Session session, CountryConst country) {
    // The rate is a decimal fraction stored as a string. For example, ".0625" parsed as a number
    // is 0.0625, which is 6.25 percent.
    session.save(new SysPropertyFpo("EVNT Default Tax Rate", ".0625"));
    session.save(new SysPropertyFpo("SO Notice", "Approval:_______________________________     Date:_____________"));
    session.save(new SysPropertyFpo("PO Notice", "Approval:_______________________________     Date:_____________"));
    session.save(new SysPropertyFpo("Print BOM Details", "false"));
    session.save(new SysPropertyFpo("Print Co Email", "true"));
    session.save(new SysPropertyFpo("Print Co FAX", "true"));
    session.save(new SysPropertyFpo("Print Co Phone", "true"));
    session.save(new SysPropertyFpo("Print Customer Email", "true"));
    session.save(new SysPropertyFpo("Print Customer FAX", "true"));
    session.save(new SysPropertyFpo("Print Customer Phone", "true"));
    session.save(new SysPropertyFpo("Print Invoices", "false"));
    session.save(new SysPropertyFpo("Print Revision Level", "false"));
    session.save(new SysPropertyFpo("Print Vendor Email", "true"));
    session.save(new SysPropertyFpo("Print Vendor FAX", "true"));
    session.save(new SysPropertyFpo("Print Vendor Phone", "true"));
    session.save(new SysPropertyFpo("Update Carton Costs", "true"));
    session.save(new SysPropertyFpo("Verify RMA Against SO", "true"));
    session.save(new SysPropertyFpo("LandedCostMethod", "Cost"));
    // Each auto-number counter starts at "1" and, where it has one, an enabled flag set to "true".
    // The RMA counter is saved without an enabled flag.
    session.save(new SysPropertyFpo("Auto PO Number", "1"));
    session.save(new SysPropertyFpo("Auto PO Number Enabled", "true"));
    session.save(new SysPropertyFpo("Auto SO Number", "1"));
    session.save(new SysPropertyFpo("Auto SO Number Enabled", "true"));
    session.save(new SysPropertyFpo("AutoMONumber", "1"));
    session.save(new SysPropertyFpo("AutoMONumberEnabled", "true"));
    session.save(new SysPropertyFpo("AutoTONumber", "1"));
    session.save(new SysPropertyFpo("AutoTONumberEnabled", "true"));
    session.save(new SysPropertyFpo("Auto RMA Number", "1"));
    // The name and default come from SystemPropertyConst, so this value stays in step with the
    // constant instead of a literal in this file.
    session.save(new SysPropertyFpo(SystemPropertyConst.CUSTOMER_AUTO_NUMBER.getName(), SystemPropertyConst.CUSTOMER_AUTO_NUMBER.getDefaultValue()));
    session.save(new SysPropertyFpo("PrintWOTraveler", "Prompt"));
    session.save(new SysPropertyFpo("BOMDefaultType", "4"));
    session.save(new SysPropertyFpo("Barcodes have DI", "true"));
    session.save(new SysPropertyFpo("Acct TrackingSalesTax", "true"));
    // These look like DecimalFormat patterns. With them, a quantity of 1234.5 renders as "1,234.5"
    // (up to five decimals), and a cost of 1234.5 renders as "$ 1,234.50".
    session.save(new SysPropertyFpo("REPORT_DECIMAL_QTY", "#,##0.#####"));
    session.save(new SysPropertyFpo("REPORT_DECIMAL_COST", "$ #,##0.00"));
    session.save(new SysPropertyFpo("REPORT_DECIMAL_PRICE", "$ #,##0.00"));
    session.save(new SysPropertyFpo("Total Includes Tax POS", "false"));
    session.save(new SysPropertyFpo("Total Includes Tax PO", "false"));
    session.save(new SysPropertyFpo("Total Includes Tax SO", "false"));
    session.save(new SysPropertyFpo("REPORT_DECIMAL_TOTAL", "$ #,##0.00"));
    session.save(new SysPropertyFpo("FBNexusPort", "28292"));
    session.save(new SysPropertyFpo("FBNexusUrl", "localhost"));
    session.save(new SysPropertyFpo("FBNexusFilePath", ".\\Fishbowl Nexus.exe"));
    session.save(new SysPropertyFpo("ShipShowAlertNotesPacked", "false"));
    session.save(new SysPropertyFpo("ShipShowAlertNotesShipped", "false"));
    // Stores the country's numeric id as a string. For example, a country whose getId() is 2 is
    // stored as "2". Read access is turned off for this property.
    SysPropertyFpo homeCountry = new SysPropertyFpo("HomeCountry", String.valueOf(country.getId()));
    homeCountry.setReadAllowed(false);
    session.save(homeCountry);
    // Captures the environment flag's value once, when the database is created. Both read and
    // write access are turned off, unlike HomeCountry, which only loses read access.
    SysPropertyFpo fishbowlContainerized = new SysPropertyFpo(SystemPropertyConst.ENV_FISHBOWL_CONTAINERIZED.getName(), EnvConst.FishbowlContainerized.getString());
    fishbowlContainerized.setReadAllowed(false);
    fishbowlContainerized.setWriteAllowed(false);
    session.save(fishbowlContainerized);
  }

  /**
   * No ids are set, so these rows get generated ids in save order. insertUom's numbers 1 to 6
   * match this order: Count first, Weight second, Length third, Volume fifth, Time sixth.
   * Reordering these saves would shift every unit's type.
   */
  private static void insertUomType(Session session) {
    session.save(new UomTypeFpo("Count"));
    session.save(new UomTypeFpo("Weight"));
    session.save(new UomTypeFpo("Length"));
    session.save(new UomTypeFpo("Area"));
    session.save(new UomTypeFpo("Volume"));
    session.save(new UomTypeFpo("Time"));
  }

  /**
   * Saves the default units. Each of them is the only row marked default and integral. Gallon and
   * fluid ounce are the only ones left editable; the rest are read-only. Kilogram is the only
   * metric unit seeded.
   */
  private static void insertUom(Session session) {
    // count
    UomFpo each = new UomFpo();
    each.setCode("ea");
    each.setName("Each");
    // Type 1 is Count, the first type saved by insertUomType.
    each.setUomType(1);
    each.setDescription("A single item.");
    each.setDefaultRecord(true);
    each.setIntegral(true);
    each.setReadOnly(true);
    session.save(each);

    // length
    UomFpo foot = new UomFpo();
    foot.setCode("ft");
    foot.setName("Foot");
    // Type 3 is Length, the third type saved. Inch below uses the same number.
    foot.setUomType(3);
    foot.setDescription("Basic US unit of length.");
    foot.setReadOnly(true);
    session.save(foot);

    // weight
    UomFpo pound = new UomFpo();
    pound.setCode("lbs");
    pound.setName("Pound");
    // Type 2 is Weight, shared by pound, kilogram and ounce.
    pound.setUomType(2);
    pound.setDescription("Basic US unit of weight.");
    pound.setReadOnly(true);
    session.save(pound);

    // time
    UomFpo hour = new UomFpo();
    hour.setCode("hr");
    hour.setName("Hour");
    // Type 6 is Time, the last type saved.
    hour.setUomType(6);
    hour.setDescription("Basic unit of time.");
    hour.setReadOnly(true);
    session.save(hour);

    UomFpo gallon = new UomFpo();
    gallon.setCode("gal");
    gallon.setName("Gallon");
    // Type 5 is Volume, shared with fluid ounce. The fourth type, Area, gets no unit here.
    gallon.setUomType(5);
    gallon.setDescription("Basic US unit of liquid volume.");
    gallon.setReadOnly(false);
    session.save(gallon);

    UomFpo fluidOunce = new UomFpo();
    fluidOunce.setCode("floz");
    fluidOunce.setName("Fluid Ounce");
    fluidOunce.setUomType(5);
    fluidOunce.setDescription("US unit of liquid volume");
    fluidOunce.setReadOnly(false);
    session.save(fluidOunce);

    UomFpo inch = new UomFpo();
    inch.setCode("in");
    inch.setName("Inch");
    inch.setUomType(3);
    inch.setDescription("US unit of length");
    inch.setReadOnly(true);
    session.save(inch);

    UomFpo kilogram = new UomFpo();
    kilogram.setCode("kg");
    kilogram.setName("Kilogram");
    kilogram.setUomType(2);
    kilogram.setDescription("Metric unit of weight.");
    kilogram.setReadOnly(true);
    session.save(kilogram);

    UomFpo ounce = new UomFpo();
    ounce.setCode("oz");
    ounce.setName("Ounce");
    ounce.setUomType(2);
    ounce.setDescription("US unit weight.");
    ounce.setReadOnly(true);
    session.save(ounce);
  }

  /**
   * The first two carriers pass Boolean.TRUE as the third argument and are not put in the map. The
   * three named carriers pass FALSE and are registered. "Will Call" is saved first, which matters
   * for insertCompany's default carrier 1 when ids follow save order.
   */
  private static void insertCarrier(Session session) {
    session.save(new CarrierFpo("Will Call", "Customer will Pickup", Boolean.TRUE));
    session.save(new CarrierFpo("Delivery", "Deliver to Customer", Boolean.TRUE));

    CarrierFpo upsCarrier = new CarrierFpo(UPS, "United Parcel Service", Boolean.FALSE);
    session.save(upsCarrier);
    // The map entry is added after save, so the object stored in the map already carries the
    // identifier Hibernate assigned, and insertCarrierService can read it with getId().
    carrierMap.put(UPS, upsCarrier);

    CarrierFpo fedexCarrier = new CarrierFpo(FEDEX, "Federal Express", Boolean.FALSE);
    session.save(fedexCarrier);
    carrierMap.put(FEDEX, fedexCarrier);

    CarrierFpo uspsCarrier = new CarrierFpo(USPS, "United States Postal Service", Boolean.FALSE);
    session.save(uspsCarrier);
    carrierMap.put(USPS, uspsCarrier);
  }

  /**
   * COD is the only term marked default. NET 30 is the only one left editable and the only one
   * with non-zero net days (30); the three cash-style terms use 0 days and are read-only.
   */
  private static void insertPaymentTerms(Session session) {
    PaymentTermsFpo cod = new PaymentTermsFpo();
    cod.setTypeId(PaymentTermsTypeConst.COD.getId());
    cod.setName("COD");
    cod.setNetDays(0);
    cod.setDefaultTerm(true);
    cod.setReadOnly(true);
    session.save(cod);

    PaymentTermsFpo cia = new PaymentTermsFpo();
    cia.setTypeId(PaymentTermsTypeConst.CIA.getId());
    cia.setName("CIA");
    cia.setNetDays(0);
    cia.setDefaultTerm(false);
    cia.setReadOnly(true);
    session.save(cia);

    PaymentTermsFpo ccd = new PaymentTermsFpo();
    ccd.setTypeId(PaymentTermsTypeConst.CCD.getId());
    ccd.setName("CCD");
    ccd.setNetDays(0);
    ccd.setDefaultTerm(false);
    ccd.setReadOnly(true);
    session.save(ccd);

    PaymentTermsFpo net30 = new PaymentTermsFpo();
    net30.setTypeId(PaymentTermsTypeConst.NET_DAYS.getId());
    net30.setName("NET 30");
    net30.setNetDays(30);
    net30.setDefaultTerm(false);
    net30.setReadOnly(false);
    session.save(net30);
  }

  /**
   * These rows and the other name-only lookups that follow have no explicit ids, so their ids come
   * from the table's generator in save order.
   */
  private static void insertProductInclType(Session session) {
    session.save(new ProductIncludeTypeFpo("All"));
    session.save(new ProductIncludeTypeFpo("Product"));
    session.save(new ProductIncludeTypeFpo("Product Tree"));
    session.save(new ProductIncludeTypeFpo("Part Category"));
  }

  private static void insertCustomerInclType(Session session) {
    session.save(new CustomerInclTypeFpo("All"));
    session.save(new CustomerInclTypeFpo("Customer"));
    session.save(new CustomerInclTypeFpo("Customer Group"));
  }

  /**
   * Six adjustment kinds, saved in a fixed order that determines their generated ids.
   */
  private static void insertPaType(Session session) {
    session.save(new PaTypeFpo("Markdown"));
    session.save(new PaTypeFpo("Markup"));
    session.save(new PaTypeFpo("Margin"));
    session.save(new PaTypeFpo("Percent"));
    session.save(new PaTypeFpo("Amount"));
    session.save(new PaTypeFpo("Set price"));
  }

  /**
   * Eight base amounts, from average cost through last manufactured cost. Their generated ids
   * follow this sequence.
   */
  private static void insertPaBaseAmountType(Session session) {
    session.save(new PaBaseAmountTypeFpo("Average Cost"));
    session.save(new PaBaseAmountTypeFpo("Default Vendor's Cost"));
    session.save(new PaBaseAmountTypeFpo("Last Cost"));
    session.save(new PaBaseAmountTypeFpo("List Price"));
    session.save(new PaBaseAmountTypeFpo("Product Price"));
    session.save(new PaBaseAmountTypeFpo("Standard Cost"));
    session.save(new PaBaseAmountTypeFpo("Customer Last Price"));
    session.save(new PaBaseAmountTypeFpo("Last Manufactured Cost"));
  }

  /**
   * Three rounding modes: nearest, up and down.
   */
  private static void insertRndType(Session session) {
    session.save(new RoundTypeFpo("Round to nearest"));
    session.save(new RoundTypeFpo("Round up to nearest"));
    session.save(new RoundTypeFpo("Round down to nearest"));
  }

  /**
   * Two kinds, with explicit ids 10 for amount and 20 for percentage.
   */
  private static void insertItemAdjustType(Session session) {
    session.save(new ItemAdjustTypeFpo(10, "Amount"));
    session.save(new ItemAdjustTypeFpo(20, "Percentage"));
  }

  /**
   * Id 1 means none; 10 to 30 cover the three disposition kinds.
   */
  private static void insertReceiptItemType(Session session) {
    session.save(new ReceiptItemTypeFpo(1, "None"));
    session.save(new ReceiptItemTypeFpo(10, "StockRework"));
    session.save(new ReceiptItemTypeFpo(20, "RejectReturn"));
    session.save(new ReceiptItemTypeFpo(30, "ScrappedLost"));
  }

  /**
   * The admin's id is fixed at 1 by setId rather than generated. Later steps hard-code userId 1
   * and lastChangedUserId 1 and depend on this value.
   */
  private static void insertSysUser(Session session) {
    SysUserFpo admin = new SysUserFpo();
    admin.setId(1);
    admin.setUserName("admin");
    admin.setFirstName("Administrator");
    admin.setLastName("Administrator");
    admin.setInitials("ADM");
    // The password value is stored exactly as given, and the modification time is set to creation
    // time.
    admin.setUserPwd("$2a$10$UDmxN.Hi/lyj6zKN.v8FNOB5WjJnr8ZLFimyGevkSSwPbi6tJXrri");
    admin.setPasswordLastModified(new Date());
    session.save(admin);
  }

  /**
   * Links user 1 to location group 1 and makes it that user's default group. Both ids point at
   * rows saved earlier in execute.
   */
  private static void insertUserToLocationGroup(Session session) {
    UserToLgFpo main = new UserToLgFpo();
    main.setUserId(1);
    main.setLocationGroupId(1);
    main.setDefaultFlag(true);
    session.save(main);
  }

  /**
   * Six groups with generated ids. No users are added to them here.
   */
  private static void insertUserGroup(Session session) {
    session.save(new UserGroupFpo("Sales"));
    session.save(new UserGroupFpo("Purchasing"));
    session.save(new UserGroupFpo("Shipping"));
    session.save(new UserGroupFpo("Receiving"));
    session.save(new UserGroupFpo("Warehouse"));
    session.save(new UserGroupFpo("Accounting"));
  }

  /**
   * Two posting states, 10 and 20.
   */
  private static void insertPostStatus(Session session) {
    session.save(new PostStatusFpo(10, "Entered"));
    session.save(new PostStatusFpo(20, "Posted"));
  }

  /**
   * Ids 10 to 100 in steps of 10, one per kind of posting event.
   */
  private static void insertPostType(Session session) {
    session.save(new PostTypeFpo(10, "Receipt"));
    session.save(new PostTypeFpo(20, "Ship"));
    session.save(new PostTypeFpo(30, "POS"));
    session.save(new PostTypeFpo(40, "Payment"));
    session.save(new PostTypeFpo(50, "Adjust"));
    session.save(new PostTypeFpo(60, "Vendor Change"));
    session.save(new PostTypeFpo(70, "Customer Change"));
    session.save(new PostTypeFpo(80, "SO Item Fulfilled"));
    session.save(new PostTypeFpo(90, "PO Item Fulfilled"));
    session.save(new PostTypeFpo(100, "Manufacture"));
  }

  /**
   * The root of the product tree, with parent id 0 because no tree row precedes it.
   */
  private static void insertProductTree(Session session) {
    ProductTreeFpo product = new ProductTreeFpo();
    product.setName("Product");
    product.setDescription("Product Tree");
    product.setParentId(0);
    session.save(product);
  }

  /**
   * The account is saved first so that getId() on it returns the identifier assigned by save. The
   * company and its address both store that id; moving the account's save below them would hand
   * them an unset id.
   */
  private static void insertCompany(Session session) {
    AccountFpo defaultAccount = new AccountFpo();
    defaultAccount.setTypeId(10);
    session.save(defaultAccount);

    CompanyFpo company = new CompanyFpo();
    company.setAccountId(defaultAccount.getId());
    // The default carrier is id 1, the first carrier saved by insertCarrier when ids follow save
    // order.
    company.setDefaultCarrier(1);
    company.setName("Your Company");
    company.setDefaultFlag(Boolean.TRUE);
    company.setTaxExempt(Boolean.FALSE);
    session.save(company);

    AddressFpo address = new AddressFpo();
    address.setAccountId(defaultAccount.getId());
    address.setTypeID(AddressTypeConst.MAIN_OFFICE.getId());
    address.setCountryId(CountryConst.US.getId());
    // This is a fixed row number in the state table. It only points where intended while
    // insertState keeps its current order and ids are generated from 1 in save order.
    address.setStateId(48);
    address.setName("Default address");
    address.setStreet("Main Street");
    address.setCity("none");
    address.setZip("00000");
    address.setDefaultFlag(true);
    address.setAttn("Default Address");
    // The address belongs to location group 1, the single group seeded by insertLocationGroup.
    address.setLocationGroupId(1);
    session.save(address);
  }

  /**
   * Two watch types with generated ids.
   */
  private static void insertWatchType(Session session) {
    session.save(new WatchTypeFpo("Normal"));
    session.save(new WatchTypeFpo("HighLow"));
  }

  /**
   * Ids are large round numbers (100000, 200000, 300000) rather than the 10-step ids used
   * elsewhere.
   */
  private static void insertLGSumType(Session session) {
    session.save(new LgSumTypeFpo(100000, "Company Wide"));
    session.save(new LgSumTypeFpo(200000, "My Location Groups"));
    session.save(new LgSumTypeFpo(300000, "Selected Group"));
  }

  /**
   * Ids 10 to 40, with short quantity slotted in at 25 between order quantity and always create.
   */
  private static void insertBomAutoCreateType(Session session) {
    session.save(new BomAutoCreateTypeFpo(10, "Never"));
    session.save(new BomAutoCreateTypeFpo(20, "Order Quantity"));
    session.save(new BomAutoCreateTypeFpo(25, "Short Quantity"));
    session.save(new BomAutoCreateTypeFpo(30, "Always Create"));
    session.save(new BomAutoCreateTypeFpo(40, "Build to Order"));
  }

  /**
   * Repair finished good takes 31 next to repair raw good at 30. Note and bill of materials follow
   * at 40 and 50.
   */
  private static void insertBomItemType(Session session) {
    session.save(new BomItemTypeFpo(10, "Finished Good"));
    session.save(new BomItemTypeFpo(20, "Raw Good"));
    session.save(new BomItemTypeFpo(30, "Repair Raw Good"));
    session.save(new BomItemTypeFpo(31, "Repair Finished Good"));
    session.save(new BomItemTypeFpo(40, "Note"));
    session.save(new BomItemTypeFpo(50, "Bill of Materials"));
  }

  /**
   * Item statuses run 10 to 70 in steps of 10, including Picking and Working.
   */
  private static void insertMoItemStatus(Session session) {
    session.save(new ManufactureOrderItemStatusFpo(10, "Entered"));
    session.save(new ManufactureOrderItemStatusFpo(20, "Picking"));
    session.save(new ManufactureOrderItemStatusFpo(30, "Working"));
    session.save(new ManufactureOrderItemStatusFpo(40, "Partial"));
    session.save(new ManufactureOrderItemStatusFpo(50, "Fulfilled"));
    session.save(new ManufactureOrderItemStatusFpo(60, "Closed Short"));
    session.save(new ManufactureOrderItemStatusFpo(70, "Void"));
  }

  /**
   * Order statuses jump from 20 to 50, so there are no ids 30 or 40 at order level, while the item
   * level above uses them.
   */
  private static void insertMoStatus(Session session) {
    session.save(new ManufactureOrderStatusFpo(10, "Entered"));
    session.save(new ManufactureOrderStatusFpo(20, "Issued"));
    session.save(new ManufactureOrderStatusFpo(50, "Partial"));
    session.save(new ManufactureOrderStatusFpo(60, "Fulfilled"));
    session.save(new ManufactureOrderStatusFpo(70, "Closed Short"));
    session.save(new ManufactureOrderStatusFpo(80, "Void"));
  }

  /**
   * One row per RecordTypeConst, carrying its id, table name, module name and whether the record
   * type has custom fields.
   */
  private static void insertTableReferences(Session session) {
    for (RecordTypeConst value : RecordTypeConst.values()) {
      session.save(new TableReferenceFpo(value.getId(), value.getTableName(), value.getModuleName(), value.hasCustomFields()));
    }
  }

  /**
   * One row per ASAccountTypeConst, copying id and name.
   */
  private static void insertAsAccountTypes(Session session) {
    for (ASAccountTypeConst asAccountTypeConst : ASAccountTypeConst.values()) {
      session.save(new AsAccountTypeFpo(asAccountTypeConst.getId(), asAccountTypeConst.getName()));
    }  
  }

  /**
   * Two rate kinds: 10 percentage and 20 flat.
   */
  private static void insertTaxRateType(Session session) {
    session.save(new TaxRateTypeFpo(10, "Percentage"));
    session.save(new TaxRateTypeFpo(20, "Flat Rate"));
  }

  /**
   * Ids 10, 30 and 40. There is no 20.
   */
  private static void insertWoStatus(Session session) {
    session.save(new WoStatusFpo(10, "Entered"));
    session.save(new WoStatusFpo(30, "Started"));
    session.save(new WoStatusFpo(40, "Fulfilled"));
  }

  /**
   * Explicit ids 10 to 40. insertTag uses 10, the location type.
   */
  private static void insertTagType(Session session) {
    session.save(new TagTypeFpo(10, "Location"));
    session.save(new TagTypeFpo(20, "Parent"));
    session.save(new TagTypeFpo(30, "Child"));
    session.save(new TagTypeFpo(40, "Virtual"));
  }

  /**
   * Creates three location tags numbered 1 to 3. Each has tag type 10 and points at locations 1, 2
   * and 3 respectively, with an empty tracking encoding. The location ids come from
   * insertLocation's save order.
   */
  private static void insertTag(Session session) {
    TagFpo one = new TagFpo();
    one.setNum(1L);
    one.setTypeId(10);
    one.setLocationId(1);
    one.setTrackingEncoding("");
    session.save(one);

    TagFpo two = new TagFpo();
    two.setNum(2L);
    two.setTypeId(10);
    two.setLocationId(2);
    two.setTrackingEncoding("");
    session.save(two);

    TagFpo three = new TagFpo();
    three.setNum(3L);
    three.setTypeId(10);
    three.setLocationId(3);
    three.setTrackingEncoding("");
    session.save(three);
  }

  private static void insertPartTrackingType(Session session) {
    session.save(new PartTrackingTypeFpo(10, "Text"));
    session.save(new PartTrackingTypeFpo(20, "Date"));
    session.save(new PartTrackingTypeFpo(30, "Expiration Date"));
    session.save(new PartTrackingTypeFpo(40, "Serial Number"));
    session.save(new PartTrackingTypeFpo(50, "Money"));
    session.save(new PartTrackingTypeFpo(60, "Quantity"));
    session.save(new PartTrackingTypeFpo(70, "Count"));
    session.save(new PartTrackingTypeFpo(80, "Checkbox"));
  }

  /**
   * Four tracking definitions with sort orders 1 to 4, all active. Their type ids match
   * insertPartTrackingType: 10 text for lot and revision, 30 expiration date, 40 serial number.
   * Lot, expiration and serial each carry a GS1 code; revision level gets none.
   */
  private static void insertPartTracking(Session session) {
    PartTrackingFpo lotNumber = new PartTrackingFpo();
    lotNumber.setTypeId(10);
    lotNumber.setName("Lot Number");
    lotNumber.setAbbr("Lot#");
    lotNumber.setDescription("");
    lotNumber.setSortOrder(1);
    lotNumber.setActiveFlag(true);
    lotNumber.setGs1Code(10);
    session.save(lotNumber);

    PartTrackingFpo revisionLevel = new PartTrackingFpo();
    revisionLevel.setTypeId(10);
    revisionLevel.setName("Revision Level");
    revisionLevel.setAbbr("Rev#");
    revisionLevel.setDescription("");
    revisionLevel.setSortOrder(2);
    revisionLevel.setActiveFlag(true);
    session.save(revisionLevel);

    PartTrackingFpo expirationDate = new PartTrackingFpo();
    expirationDate.setTypeId(30);
    expirationDate.setName("Expiration Date");
    expirationDate.setAbbr("ExpDate");
    expirationDate.setDescription("");
    expirationDate.setSortOrder(3);
    expirationDate.setActiveFlag(true);
    expirationDate.setGs1Code(17);
    session.save(expirationDate);

    PartTrackingFpo serialNumber = new PartTrackingFpo();
    serialNumber.setTypeId(40);
    serialNumber.setName("Serial Number");
    serialNumber.setAbbr("SN(s)");
    serialNumber.setDescription("");
    serialNumber.setSortOrder(4);
    serialNumber.setActiveFlag(true);
    serialNumber.setGs1Code(21);
    session.save(serialNumber);
  }

  /**
   * Three statuses with generated ids. insertIntegratedApp relies on the second one saved being id
   * 2.
   */
  private static void insertIntegratedAppStatus(Session session) {
    session.save(new IntegratedAppStatusFpo("Pending"));
    session.save(new IntegratedAppStatusFpo("Accepted"));
    session.save(new IntegratedAppStatusFpo("Declined"));
  }

  /**
   * Seeds one app already authorized, with status id 2, the second status saved, and last activity
   * set to creation time.
   */
  private static void insertIntegratedApp(Session session) {
    IntegratedAppFpo integratedAppFpo = new IntegratedAppFpo();
    integratedAppFpo.setAppKey("8675309");
    integratedAppFpo.setName("Fishbowl Client");
    integratedAppFpo.setDescription("Fishbowl Client (REST API)");
    integratedAppFpo.setStatusId(2);
    integratedAppFpo.setAuthorized(true);
    integratedAppFpo.setLastActivity(new Date());
    session.save(integratedAppFpo);
  }

  /**
   * Three pick kinds, ids 10 to 30.
   */
  private static void insertPickType(Session session) {
    session.save(new PickTypeFpo(10, "Pick"));
    session.save(new PickTypeFpo(20, "Putaway"));
    session.save(new PickTypeFpo(30, "Move"));
  }

  /**
   * Pick-level statuses 10 to 40. insertPickItemStatus repeats these and adds more.
   */
  private static void insertPickStatus(Session session) {
    session.save(new PickStatusFpo(10, "Entered"));
    session.save(new PickStatusFpo(20, "Started"));
    session.save(new PickStatusFpo(30, "Committed"));
    session.save(new PickStatusFpo(40, "Finished"));
  }

  /**
   * Item statuses reuse the pick ids 10 to 40, add 11 next to Entered, and add Short and Hold at 5
   * and 6, below Entered.
   */
  private static void insertPickItemStatus(Session session) {
    session.save(new PickItemStatusFpo(5, "Short"));
    session.save(new PickItemStatusFpo(6, "Hold"));
    session.save(new PickItemStatusFpo(10, "Entered"));
    session.save(new PickItemStatusFpo(11, "Entered New"));
    session.save(new PickItemStatusFpo(20, "Started"));
    session.save(new PickItemStatusFpo(30, "Committed"));
    session.save(new PickItemStatusFpo(40, "Finished"));
  }

  /**
   * Every ScheduleActionTypeConst is saved except NONE and ALL, so neither of those ids exists as
   * a row. The schedules below use PART_COST and EXPIRE_SO, which pass this filter.
   */
  private static void insertFbScheduleActionType(Session session) {
    for (ScheduleActionTypeConst action : ScheduleActionTypeConst.values()) {
      if (!action.equals(ScheduleActionTypeConst.NONE) && !action.equals(ScheduleActionTypeConst.ALL)) {
        session.save(new FbScheduleActionTypeFpo(action.getId(), action.getName()));
      }
    }
  }

  /**
   * The first run is 01:00:00 tomorrow in the server's default time zone. The hour, minute and
   * second are set before a day is added, so the result lands on the next day even when called
   * before 1 am. For example, a call at 00:30 yields 01:00 the following day, not 01:00 thirty
   * minutes later.
   */
  private static void insertPartCostHistorySchedule(Session session) {
    Calendar dateNextSchedule = Calendar.getInstance();
    dateNextSchedule.set(Calendar.HOUR_OF_DAY, 1);
    dateNextSchedule.set(Calendar.MINUTE, 0);
    dateNextSchedule.set(Calendar.SECOND, 0);
    dateNextSchedule.add(Calendar.DAY_OF_MONTH, 1);
    // Part Cost History Snapshot
    FbScheduleFpo schedule = new FbScheduleFpo("Part Cost History Snapshot", "", true, ScheduleActionTypeConst.PART_COST.getId(), "");
    schedule.setDateLastModified(new Date());
    schedule.setDateCreated(new Date());
    schedule.setDateNextScheduled(dateNextSchedule.getTime());
    // 1 am every day
    schedule.setCronString("0 0 1 * * *");
    // The last change is attributed to user 1, the admin row saved with that fixed id.
    schedule.setLastChangedUserId(1);
    session.save(schedule);
  }

  /**
   * Built the same way as the part-cost schedule, with the same next-run time and cron string. It
   * differs in name, action type EXPIRE_SO and the third constructor argument, which is false here
   * and true there.
   */
  private static void insertExpireSalesOrderSchedule(Session session) {
    Calendar dateNextSchedule = Calendar.getInstance();
    dateNextSchedule.set(Calendar.HOUR_OF_DAY, 1);
    dateNextSchedule.set(Calendar.MINUTE, 0);
    dateNextSchedule.set(Calendar.SECOND, 0);
    dateNextSchedule.add(Calendar.DAY_OF_MONTH, 1);
    // Expire SO's every Day
    FbScheduleFpo schedule = new FbScheduleFpo("Expire Sales Orders", "", false, ScheduleActionTypeConst.EXPIRE_SO.getId(), "");
    schedule.setDateLastModified(new Date());
    schedule.setDateCreated(new Date());
    schedule.setDateNextScheduled(dateNextSchedule.getTime());
    // 1 am every day
    schedule.setCronString("0 0 1 * * *");
    schedule.setLastChangedUserId(1);
    session.save(schedule);
  }

  /**
   * One row per CustomFieldTypeConst, built from the constant.
   */
  private static void insertCustomFieldType(Session session) {
    for (CustomFieldTypeConst customFieldTypeConst : CustomFieldTypeConst.values()) {
      session.save(new CustomFieldTypeFpo(customFieldTypeConst));
    }
  }

  /**
   * Id 1 means no link. Each other id names a link kind and records in its description which
   * record is first and which is second.
   */
  private static void insertObjectToObjectType(Session session) {
    session.save(new ObjectToObjectTypeFpo(1, "none", "No Link Type"));
    session.save(new ObjectToObjectTypeFpo(10, "Drop Ship", "Record 1 (SOItem) created Record 2 (POItem)"));
    session.save(new ObjectToObjectTypeFpo(20, "RMA", "Record 1 (RMAItem) linked to Record 2 (Item/Order)"));
    session.save(new ObjectToObjectTypeFpo(30, "Kit", "Record 1 (SOItem) child linked to Record 2 (SOItem) parent"));
  }

  /**
   * Four resolution kinds, ids 10 to 40.
   */
  private static void insertRMAItemType(Session session) {
    session.save(new RmaItemTypeFpo(10, "Credit"));
    session.save(new RmaItemTypeFpo(20, "Replacement"));
    session.save(new RmaItemTypeFpo(30, "Substitution"));
    session.save(new RmaItemTypeFpo(40, "Repair"));
  }

  /**
   * Three RMA states, ids 10 to 30.
   */
  private static void insertRMAStatus(Session session) {
    session.save(new RmaStatusFpo(10, "Open"));
    session.save(new RmaStatusFpo(20, "Fulfilled"));
    session.save(new RmaStatusFpo(30, "Expired"));
  }

  /**
   * The two lists get generated ids in this order. insertCustomListItem refers to them as 1 and 2.
   */
  private static void insertCustomList(Session session) {
    session.save(new CustomListFpo("RMA Resolution", "Resolution for the RMA Items"));
    session.save(new CustomListFpo("RMA Issue", "Reason for the RMA"));
  }

  /**
   * The first argument is the list id: "Resolved" goes under list 1, and the other two items under
   * list 2, which assumes the lists received ids 1 and 2 in save order.
   */
  private static void insertCustomListItem(Session session) {
    session.save(new CustomListItemFpo(1, "Resolved"));
    session.save(new CustomListItemFpo(2, "DOA"));
    session.save(new CustomListItemFpo(2, "Warranty"));
  }

  /**
   * Three cost-layer states, ids 10 to 30.
   */
  private static void insertCostLayerStatus(Session session) {
    session.save(new CostLayerStatusFpo(10, "Entered"));
    session.save(new CostLayerStatusFpo(20, "Fulfilled"));
    session.save(new CostLayerStatusFpo(30, "Void"));
  }

  /**
   * Each void status equals its non-void counterpart plus 1000. For example, 10 becomes 1010 and
   * 80 becomes 1080. Within each document kind, the "For" status comes 10 before the completed
   * one.
   */
  private static void insertPostOrderStatus(Session session) {
    session.save(new PostOrderStatusFpo(10, "For Item Receipt"));
    session.save(new PostOrderStatusFpo(20, "Item Receipt"));
    session.save(new PostOrderStatusFpo(30, "For Bill"));
    session.save(new PostOrderStatusFpo(40, "Bill"));
    session.save(new PostOrderStatusFpo(50, "For Invoice"));
    session.save(new PostOrderStatusFpo(60, "Invoice"));
    session.save(new PostOrderStatusFpo(70, "For Journal Entry"));
    session.save(new PostOrderStatusFpo(80, "Journal Entry"));
    session.save(new PostOrderStatusFpo(1010, "For Void Item Receipt"));
    session.save(new PostOrderStatusFpo(1020, "Void Item Receipt"));
    session.save(new PostOrderStatusFpo(1030, "For Void Bill"));
    session.save(new PostOrderStatusFpo(1040, "Void Bill"));
    session.save(new PostOrderStatusFpo(1050, "For Void Invoice"));
    session.save(new PostOrderStatusFpo(1060, "Void Invoice"));
    session.save(new PostOrderStatusFpo(1070, "For Void Journal Entry"));
    session.save(new PostOrderStatusFpo(1080, "Void Journal Entry"));
  }

  /**
   * One row per PropertyCategoryConst, copying id and name.
   */
  private static void insertPropertyCategory(Session session) {
    for (PropertyCategoryConst category : PropertyCategoryConst.values()) {
      session.save(new PropertyCategoryFpo(category.getId(), category.getName()));
    }
  }

  /**
   * Three item kinds, ids 10 to 30.
   */
  private static void insertPickItemType(Session session) {
    session.save(new PickItemTypeFpo(10, "Normal"));
    session.save(new PickItemTypeFpo(20, "PFL"));
    session.save(new PickItemTypeFpo(30, "BTO"));
  }

  /**
   * Builds a two-level tree with explicit ids. Order (1) and Company (99) are roots with a null
   * parent. PO 10, SO 20 and WO 30 hang under Order, and WO's Entered, Started and Fulfilled (31
   * to 33) hang under WO. Each parent is saved before its children. Colors are six-digit hex
   * strings without a leading '#', and each row names user 1 as the last changer.
   */
  private static void insertCalCategory(Session session) {
    CalCategoryFpo order = new CalCategoryFpo();
    order.setId(1);
    order.setName("Order");
    order.setParentID(null);
    order.setReadOnly(true);
    order.setColor("3399FF");
    order.setDateCreated(new Date());
    order.setLastChangedUserId(1);
    session.save(order);

    CalCategoryFpo po = new CalCategoryFpo();
    po.setId(10);
    po.setName("PO");
    po.setParentID(1);
    po.setReadOnly(true);
    po.setColor("a82929");
    po.setDateCreated(new Date());
    po.setLastChangedUserId(1);
    session.save(po);

    CalCategoryFpo so = new CalCategoryFpo();
    so.setId(20);
    so.setName("SO");
    so.setParentID(1);
    so.setReadOnly(true);
    so.setColor("21911d");
    so.setDateCreated(new Date());
    so.setLastChangedUserId(1);
    session.save(so);

    CalCategoryFpo wo = new CalCategoryFpo();
    wo.setId(30);
    wo.setName("WO");
    wo.setParentID(1);
    wo.setReadOnly(true);
    wo.setColor("3399FF");
    wo.setDateCreated(new Date());
    wo.setLastChangedUserId(1);
    session.save(wo);

    CalCategoryFpo entered = new CalCategoryFpo();
    entered.setId(31);
    entered.setName("Entered");
    entered.setParentID(30);
    entered.setReadOnly(true);
    entered.setColor("3399FF");
    entered.setDateCreated(new Date());
    entered.setLastChangedUserId(1);
    session.save(entered);

    CalCategoryFpo started = new CalCategoryFpo();
    started.setId(32);
    started.setName("Started");
    started.setParentID(30);
    started.setReadOnly(true);
    started.setColor("3399FF");
    started.setDateCreated(new Date());
    started.setLastChangedUserId(1);
    session.save(started);

    CalCategoryFpo fulfilled = new CalCategoryFpo();
    fulfilled.setId(33);
    fulfilled.setName("Fulfilled");
    fulfilled.setParentID(30);
    fulfilled.setReadOnly(true);
    fulfilled.setColor("3399FF");
    fulfilled.setDateCreated(new Date());
    fulfilled.setLastChangedUserId(1);
    session.save(fulfilled);

    CalCategoryFpo company = new CalCategoryFpo();
    company.setId(99);
    company.setName("Company");
    company.setParentID(null);
    company.setReadOnly(true);
    company.setColor("FF9933");
    company.setDateCreated(new Date());
    company.setLastChangedUserId(1);
    session.save(company);
  }

  /**
   * Reads the UPS carrier's id from carrierMap, so insertCarrier must have run first. On a first
   * run without it, get returns null and getId() throws a NullPointerException. The other map
   * entries are not read, so only this carrier gets services. The second constructor argument is a
   * service code stored as given.
   */
  private static void insertCarrierService(Session session) {
    int upsCarrierId = carrierMap.get(UPS).getId();
    // UPS
    CarrierServiceFpo nextDayAir = new CarrierServiceFpo("Next Day Air", "01", true, false, upsCarrierId);
    session.save(nextDayAir);
    CarrierServiceFpo secondDayAir = new CarrierServiceFpo("2nd Day Air", "02", true, false, upsCarrierId);
    session.save(secondDayAir);
    CarrierServiceFpo ground = new CarrierServiceFpo("Ground", "03", true, false, upsCarrierId);
    session.save(ground);
    CarrierServiceFpo threeDaySelect = new CarrierServiceFpo("3 Day Select", "12", true, false, upsCarrierId);
    session.save(threeDaySelect);
    CarrierServiceFpo nextAirSaver = new CarrierServiceFpo("Next Day Air Saver", "13", true, false, upsCarrierId);
    session.save(nextAirSaver);
    CarrierServiceFpo nextDayAirEarlyAm = new CarrierServiceFpo("Next Day Air Early A.M.", "14", true, false, upsCarrierId);
    session.save(nextDayAirEarlyAm);
    CarrierServiceFpo secondDayAirAM = new CarrierServiceFpo("2nd Day Air A.M.", "59", true, false, upsCarrierId);
    session.save(secondDayAirAM);
  }

  /**
   * One row per PaymentTypeConst, copying id and name. insertPaymentMethod stores these ids as
   * each method's type.
   */
  private static void insertPaymentType(Session session) {
    for (final PaymentTypeConst type : PaymentTypeConst.values()) {
      session.save(new PaymentTypeFpo(type.getId(), type.getName()));
    }
  }

  /**
   * The six seeded methods take explicit ids 1 to 6, each tied to one PaymentTypeConst id, and
   * share the same two flags. After the native statement, ids 7 to 13 are not handed out by the
   * table's auto-increment.
   */
  private static void insertPaymentMethod(Session session) {
    session.save(new PaymentMethodFpo(1, "Cash", PaymentTypeConst.CASH.getId(), true, false));
    session.save(new PaymentMethodFpo(2, "Check", PaymentTypeConst.CHECK.getId(), true, false));
    session.save(new PaymentMethodFpo(3, "Credit Card", PaymentTypeConst.CREDIT_CARD.getId(), true, false));
    session.save(new PaymentMethodFpo(4, "E-Check", PaymentTypeConst.ECHECK.getId(), true, false));
    session.save(new PaymentMethodFpo(5, "Gift Card", PaymentTypeConst.GIFT_CARD.getId(), true, false));
    session.save(new PaymentMethodFpo(6, "ACH", PaymentTypeConst.ACH.getId(), true, false));
    // Payment methods added later get IDs starting at 14
    session.createNativeQuery("ALTER TABLE PaymentMethod AUTO_INCREMENT = 14").executeUpdate();
  }
}
