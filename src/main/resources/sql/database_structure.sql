-- The database at version 208 in its plainest working form: every table and column that the jobs
-- read or write (the views, triggers and procedures, versions 170 to 208, the pulled queries and
-- the entities), one CREATE TABLE per table, tables in alphabetical order. It holds no rows: the
-- DatabaseVersion row and the default data come from whoever makes the database.
-- Run by the mysql client (NewDatabaseController.setupMySqlDatabase) on an empty database.

SET FOREIGN_KEY_CHECKS = 0;

CREATE TABLE `account` (
  `id` int NOT NULL AUTO_INCREMENT,
  `typeId` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `accountingexportlog` (
  `id` int NOT NULL AUTO_INCREMENT,
  `dateExportStart` datetime(6) NOT NULL,
  `dateExportEnd` datetime(6) DEFAULT NULL,
  `dateRepostStart` datetime(6) DEFAULT NULL,
  `dateRepostEnd` datetime(6) DEFAULT NULL,
  `typeId` int NOT NULL,
  `sysUserId` int NOT NULL,
  `scheduled` bit(1) NOT NULL,
  `error` longtext DEFAULT NULL,
  PRIMARY KEY (`id`),
  KEY `FKaccountingexportlogtypeid` (`typeId`),
  KEY `FKaccountingexportlogsysuserid` (`sysUserId`),
  CONSTRAINT `FKaccountingexportlogtypeid` FOREIGN KEY (`typeId`) REFERENCES `accountingexporttype` (`id`),
  CONSTRAINT `FKaccountingexportlogsysuserid` FOREIGN KEY (`sysUserId`) REFERENCES `sysuser` (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `accountingexporttype` (
  `id` int NOT NULL,
  `name` varchar(30) NOT NULL,
  PRIMARY KEY (`id`),
  UNIQUE KEY `UKaccountingexporttypename` (`name`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `accounttype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `address` (
  `id` int NOT NULL AUTO_INCREMENT,
  `accountId` int DEFAULT NULL,
  `typeId` int DEFAULT NULL,
  `name` varchar(41) DEFAULT NULL,
  `address` varchar(90) DEFAULT NULL,
  `city` varchar(30) DEFAULT NULL,
  `stateId` int DEFAULT NULL,
  `zip` varchar(10) DEFAULT NULL,
  `countryId` int DEFAULT NULL,
  `defaultFlag` bit(1) NOT NULL DEFAULT b'0',
  `residentialFlag` bit(1) DEFAULT b'0',
  `addressName` varchar(255) DEFAULT NULL,
  `locationGroupId` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `addresstype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `asaccounttype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `bireport` (
  `id` int NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `bireportaccess` (
  `id` int NOT NULL AUTO_INCREMENT,
  `biReportId` int NOT NULL,
  `userGroupId` int NOT NULL,
  `accessLevel` varchar(30) NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `bireportparameters` (
  `id` int NOT NULL AUTO_INCREMENT,
  `biReportId` int NOT NULL,
  `userId` int NOT NULL,
  `parameters` json NOT NULL,
  PRIMARY KEY (`id`),
  UNIQUE KEY `uk_biReportParametersReportUser` (`biReportId`, `userId`),
  KEY `FKBiReportParametersUser_idx` (`userId`),
  CONSTRAINT `FKBiReportParametersReport` FOREIGN KEY (`biReportId`) REFERENCES `bireport` (`id`),
  CONSTRAINT `FKBiReportParametersUser` FOREIGN KEY (`userId`) REFERENCES `sysuser` (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `bom` (
  `id` int NOT NULL AUTO_INCREMENT,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `bomautocreatetype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `bominstructionitem` (
  `id` int NOT NULL AUTO_INCREMENT,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `bomitem` (
  `id` int NOT NULL AUTO_INCREMENT,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `bomitemtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `calcategory` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  `parentId` int DEFAULT NULL,
  `readOnly` bit(1) DEFAULT NULL,
  `color` varchar(255) DEFAULT NULL,
  `dateCreated` datetime(6) DEFAULT NULL,
  `lastChangedUserId` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `carrier` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(60) NOT NULL,
  `description` varchar(255) DEFAULT NULL,
  `readOnly` bit(1) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `carrierservice` (
  `id` int NOT NULL AUTO_INCREMENT,
  `code` varchar(30) DEFAULT NULL,
  `name` varchar(255) DEFAULT NULL,
  `activeFlag` bit(1) DEFAULT NULL,
  `readOnly` bit(1) DEFAULT NULL,
  `carrierId` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `company` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(100) DEFAULT NULL,
  `customFields` json DEFAULT NULL,
  `accountId` int DEFAULT NULL,
  `defaultCarrier` int DEFAULT NULL,
  `defaultFlag` bit(1) DEFAULT NULL,
  `taxExempt` bit(1) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `contact` (
  `id` int NOT NULL AUTO_INCREMENT,
  `addressId` int DEFAULT NULL,
  `typeId` int DEFAULT NULL,
  `defaultFlag` bit(1) NOT NULL DEFAULT b'0',
  `contactName` varchar(30) DEFAULT NULL,
  `datus` varchar(64) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `contacttype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `costlayerstatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `countryconst` (
  `id` int NOT NULL AUTO_INCREMENT,
  `abbreviation` varchar(10) DEFAULT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `currency` (
  `id` int NOT NULL AUTO_INCREMENT,
  `rate` decimal(28,9) DEFAULT NULL,
  `name` varchar(255) DEFAULT NULL,
  `code` varchar(255) DEFAULT NULL,
  `symbol` int DEFAULT NULL,
  `lastChangedUserId` int DEFAULT NULL,
  `activeFlag` bit(1) DEFAULT NULL,
  `dateCreated` datetime(6) DEFAULT NULL,
  `homeCurrency` bit(1) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `customdecimal_aud` (
  `id` int NOT NULL,
  `rev` int NOT NULL,
  `customFieldId` int DEFAULT NULL,
  `recordId` int DEFAULT NULL,
  `info` decimal(28,9) DEFAULT NULL,
  PRIMARY KEY (`id`, `rev`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `customer` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(41) NOT NULL,
  `number` varchar(30) DEFAULT NULL,
  `note` varchar(1024) DEFAULT NULL,
  `accountId` int DEFAULT NULL,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `customerincltype` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `customerstatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `customfield` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(41) NOT NULL,
  `description` varchar(256) DEFAULT NULL,
  `sortOrder` int DEFAULT NULL,
  `tableId` int DEFAULT NULL,
  `customFieldTypeId` int DEFAULT NULL,
  `required` bit(1) NOT NULL DEFAULT b'0',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `customfieldtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  `description` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `custominteger_aud` (
  `id` int NOT NULL,
  `rev` int NOT NULL,
  `customFieldId` int DEFAULT NULL,
  `recordId` int DEFAULT NULL,
  `info` int DEFAULT NULL,
  PRIMARY KEY (`id`, `rev`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `customlist` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(255) DEFAULT NULL,
  `description` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `customlistitem` (
  `id` int NOT NULL AUTO_INCREMENT,
  `customListId` int DEFAULT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `customset_aud` (
  `id` int NOT NULL,
  `rev` int NOT NULL,
  `customFieldId` int DEFAULT NULL,
  `recordId` int DEFAULT NULL,
  `info` varchar(256) DEFAULT NULL,
  PRIMARY KEY (`id`, `rev`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `customtimestamp_aud` (
  `id` int NOT NULL,
  `rev` int NOT NULL,
  `customFieldId` int DEFAULT NULL,
  `recordId` int DEFAULT NULL,
  `info` datetime(6) DEFAULT NULL,
  PRIMARY KEY (`id`, `rev`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `customvarchar_aud` (
  `id` int NOT NULL,
  `rev` int NOT NULL,
  `customFieldId` int DEFAULT NULL,
  `recordId` int DEFAULT NULL,
  `info` varchar(256) DEFAULT NULL,
  PRIMARY KEY (`id`, `rev`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `customvarcharlong_aud` (
  `id` int NOT NULL,
  `rev` int NOT NULL,
  `customFieldId` int DEFAULT NULL,
  `recordId` int DEFAULT NULL,
  `info` longtext DEFAULT NULL,
  PRIMARY KEY (`id`, `rev`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `databaseversion` (
  `id` int NOT NULL AUTO_INCREMENT,
  `version` int NOT NULL,
  `altercommand` varchar(256) DEFAULT NULL,
  `dateupdated` datetime(6) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `fbschedule` (
  `id` int NOT NULL AUTO_INCREMENT,
  `activeFlag` bit(1) NOT NULL DEFAULT b'1',
  `pluginManaged` bit(1) NOT NULL DEFAULT b'0',
  `deleteBackupOlderThan` int NOT NULL DEFAULT 0,
  `name` varchar(255) DEFAULT NULL,
  `description` varchar(255) DEFAULT NULL,
  `actionTypeId` int DEFAULT NULL,
  `actionParameters` varchar(255) DEFAULT NULL,
  `cronString` varchar(255) DEFAULT NULL,
  `dateCreated` datetime(6) DEFAULT NULL,
  `dateLastModified` datetime(6) DEFAULT NULL,
  `dateNextScheduled` datetime(6) DEFAULT NULL,
  `lastChangedUserId` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `fbscheduleactiontype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `fobpoint` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `guiproperties` (
  `id` int NOT NULL AUTO_INCREMENT,
  `properties` longtext,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `image` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `imageFull` longtext,
  `imageThumbnail` longtext,
  `recordId` int NOT NULL,
  `tableName` varchar(150) NOT NULL,
  `type` varchar(50) NOT NULL,
  PRIMARY KEY (`id`),
  UNIQUE KEY `UKs45r03y449yt2s9y2slggulhk` (`tableName`, `recordId`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `integratedapp` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(60) NOT NULL,
  `description` varchar(256) DEFAULT NULL,
  `appKey` varchar(256) DEFAULT NULL,
  `authorized` bit(1) NOT NULL DEFAULT b'0',
  `lastActivity` datetime(6) DEFAULT NULL,
  `statusId` int DEFAULT NULL,
  PRIMARY KEY (`id`),
  UNIQUE KEY `UKintegratedappname` (`name`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `integratedappstatus` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `inventorylogtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  `description` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `issuablestatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `itemadjusttype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `kitdisplaytype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `kititemtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `kittype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `lgsumtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `location` (
  `id` int NOT NULL AUTO_INCREMENT,
  `locationGroupId` int DEFAULT NULL,
  `typeId` int DEFAULT NULL,
  `countedAsAvailable` bit(1) NOT NULL DEFAULT b'1',
  `pickable` bit(1) NOT NULL DEFAULT b'1',
  `customFields` json DEFAULT NULL,
  `name` varchar(255) DEFAULT NULL,
  `description` varchar(255) DEFAULT NULL,
  `defaultFlag` bit(1) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `locationgroup` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(255) DEFAULT NULL,
  `qbClassId` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `locationtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `mo` (
  `id` int NOT NULL AUTO_INCREMENT,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `module` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(60) NOT NULL,
  `hasReports` bit(1) NOT NULL DEFAULT b'0',
  `defaultReportId` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `moitem` (
  `id` int NOT NULL AUTO_INCREMENT,
  `moId` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `moitemstatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `mostatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `notificationtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `objecttoobjecttype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  `description` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `ordertype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `pabaseamounttype` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(30) NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `part` (
  `id` int NOT NULL AUTO_INCREMENT,
  `num` varchar(70) DEFAULT NULL,
  `description` varchar(252) DEFAULT NULL,
  `typeId` int DEFAULT NULL,
  `uomId` int DEFAULT NULL,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `partcategory` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  `description` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `parttracking` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(41) NOT NULL,
  `abbr` varchar(10) DEFAULT NULL,
  `description` varchar(256) DEFAULT NULL,
  `sortOrder` int DEFAULT NULL,
  `typeId` int DEFAULT NULL,
  `activeFlag` bit(1) NOT NULL DEFAULT b'1',
  `gs1Code` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `parttrackingtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `parttype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `patype` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `paymentgateway` (
  `id` int NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `paymentmethod` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(30) NOT NULL,
  `typeId` int DEFAULT NULL,
  `activeFlag` bit(1) DEFAULT NULL,
  `readOnly` bit(1) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `paymentterms` (
  `id` int NOT NULL AUTO_INCREMENT,
  `daysAfterEom` int DEFAULT NULL,
  `typeId` int DEFAULT NULL,
  `name` varchar(255) DEFAULT NULL,
  `netDays` int DEFAULT NULL,
  `defaultTerm` bit(1) DEFAULT NULL,
  `readOnly` bit(1) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `paymenttermstype` (
  `id` int NOT NULL,
  `name` varchar(30) NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `paymenttype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `pick` (
  `id` int NOT NULL AUTO_INCREMENT,
  `statusId` int DEFAULT NULL,
  `toBePrinted` bit(1) NOT NULL DEFAULT TRUE,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `pickitemstatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `pickitemtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `pickstatus` (
  `id` int NOT NULL,
  `name` varchar(30) NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `picktype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `plugindata` (
  `id` int NOT NULL AUTO_INCREMENT,
  `plugin` varchar(60) NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `plugininfo` (
  `id` int NOT NULL AUTO_INCREMENT,
  `plugin` varchar(60) NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `pluginproperties` (
  `id` int NOT NULL AUTO_INCREMENT,
  `plugin` varchar(60) NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `po` (
  `id` int NOT NULL AUTO_INCREMENT,
  `num` varchar(25) NOT NULL,
  `statusId` int DEFAULT NULL,
  `locationGroupId` int DEFAULT NULL,
  `remitAddress` varchar(90) DEFAULT NULL,
  `shipToAddress` varchar(90) DEFAULT NULL,
  `currencyRate` decimal(28,9) DEFAULT NULL,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `poitem` (
  `id` int NOT NULL AUTO_INCREMENT,
  `poId` int DEFAULT NULL,
  `partId` int DEFAULT NULL,
  `typeId` int DEFAULT NULL,
  `statusId` int DEFAULT NULL,
  `uomId` int DEFAULT NULL,
  `qtyToFulfill` decimal(28,9) DEFAULT NULL,
  `qtyFulfilled` decimal(28,9) DEFAULT NULL,
  `dateScheduledFulfillment` datetime(6) DEFAULT NULL,
  `note` longtext,
  `mcTotalCost` decimal(28,9) DEFAULT NULL,
  `mcUnitCost` decimal(28,9) DEFAULT NULL,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `poitem_aud` (
  `id` int NOT NULL,
  `rev` int NOT NULL,
  `qtyToFulfill` decimal(28,9) DEFAULT NULL,
  `mcTotalCost` decimal(28,9) DEFAULT NULL,
  `mcUnitCost` decimal(28,9) DEFAULT NULL,
  PRIMARY KEY (`id`, `rev`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `poitemstatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `poitemtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `post` (
  `id` int NOT NULL AUTO_INCREMENT,
  `refId` int DEFAULT NULL,
  `orderTypeId` int DEFAULT NULL,
  `typeId` int DEFAULT NULL,
  `statusId` int DEFAULT NULL,
  PRIMARY KEY (`id`),
  KEY `idx_post_refId` (`refId`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `postatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `postorderstatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `postransaction` (
  `id` int NOT NULL AUTO_INCREMENT,
  `soId` int DEFAULT NULL,
  `paymentMethodId` int DEFAULT NULL,
  `amount` decimal(28,9) DEFAULT NULL,
  `dateTime` datetime(6) DEFAULT NULL,
  `currencyRate` decimal(28,9) DEFAULT NULL,
  PRIMARY KEY (`id`),
  KEY `idx_postransaction_dateTime` (`dateTime`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `postso` (
  `id` int NOT NULL AUTO_INCREMENT,
  `dateCreated` datetime(6) DEFAULT NULL,
  `datePosted` datetime(6) DEFAULT NULL,
  `dropShipOrCreditReturnNum` int DEFAULT NULL,
  `exportFailed` bit(1) NOT NULL DEFAULT b'0',
  PRIMARY KEY (`id`),
  KEY `idx_postso_dateCreated` (`dateCreated`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `postsoitem` (
  `id` int NOT NULL AUTO_INCREMENT,
  `soItemId` int DEFAULT NULL,
  `totalPriceMc` decimal(28,9) DEFAULT NULL,
  `totalTax` decimal(28,9) DEFAULT NULL,
  `totalTaxMc` decimal(28,9) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `poststatus` (
  `id` int NOT NULL,
  `name` varchar(30) NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `posttype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `potype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `priority` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `product` (
  `id` int NOT NULL AUTO_INCREMENT,
  `num` varchar(70) DEFAULT NULL,
  `description` varchar(252) DEFAULT NULL,
  `partId` int DEFAULT NULL,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `productincludetype` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `producttree` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(255) DEFAULT NULL,
  `description` varchar(255) DEFAULT NULL,
  `parentId` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `propertycategory` (
  `id` int NOT NULL,
  `name` varchar(30) NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `qbclass` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(255) DEFAULT NULL,
  `parentId` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `receipt` (
  `id` int NOT NULL AUTO_INCREMENT,
  `orderTypeId` int DEFAULT NULL,
  `locationGroupId` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `receiptitem` (
  `id` int NOT NULL AUTO_INCREMENT,
  `receiptId` int DEFAULT NULL,
  `partId` int DEFAULT NULL,
  `statusId` int DEFAULT NULL,
  `uomId` int DEFAULT NULL,
  `qty` decimal(28,9) DEFAULT NULL,
  `billedTotalCost` decimal(28,9) DEFAULT NULL,
  `mcBilledTotalCost` decimal(28,9) DEFAULT NULL,
  `billedUnitCost` decimal(28,9) DEFAULT NULL,
  `mcBilledUnitCost` decimal(28,9) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `receiptitem_aud` (
  `id` int NOT NULL,
  `rev` int NOT NULL,
  `qty` decimal(28,9) DEFAULT NULL,
  `billedTotalCost` decimal(28,9) DEFAULT NULL,
  `mcBilledTotalCost` decimal(28,9) DEFAULT NULL,
  `billedUnitCost` decimal(28,9) DEFAULT NULL,
  `mcBilledUnitCost` decimal(28,9) DEFAULT NULL,
  PRIMARY KEY (`id`, `rev`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `receiptitemstatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `receiptitemtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `receiptstatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `receipttype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `report` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(100) NOT NULL,
  `description` varchar(512) DEFAULT NULL,
  `path` varchar(256) DEFAULT NULL,
  `reportTreeId` int DEFAULT NULL,
  `activeFlag` bit(1) NOT NULL DEFAULT b'1',
  `readOnly` bit(1) NOT NULL DEFAULT b'0',
  `lastChangedUserId` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `reportparameter` (
  `id` int NOT NULL AUTO_INCREMENT,
  `paramValue` varchar(1024) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `reporttomodule` (
  `id` int NOT NULL AUTO_INCREMENT,
  `moduleId` int NOT NULL,
  `reportId` int NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `reporttree` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(60) NOT NULL,
  `description` varchar(256) DEFAULT NULL,
  `parentId` int DEFAULT NULL,
  `userId` int DEFAULT NULL,
  `readOnly` bit(1) NOT NULL DEFAULT b'0',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `responsibility` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `revinfo` (
  `id` int NOT NULL AUTO_INCREMENT,
  `modifiedUserId` int DEFAULT NULL,
  `timestamp` bigint DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `rma` (
  `id` int NOT NULL AUTO_INCREMENT,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `rmaitemtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `rmastatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `roundtype` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `serial` (
  `id` int NOT NULL AUTO_INCREMENT,
  `tagId` int DEFAULT NULL,
  `committedFlag` bit(1) NOT NULL DEFAULT b'0',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `serialnum` (
  `id` int NOT NULL AUTO_INCREMENT,
  `serialId` int DEFAULT NULL,
  `partTrackingId` int DEFAULT NULL,
  `serialNum` varchar(256) NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `serialnum_aud` (
  `id` int NOT NULL,
  `rev` int NOT NULL,
  `serialNum` varchar(256) DEFAULT NULL,
  PRIMARY KEY (`id`, `rev`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `ship` (
  `id` int NOT NULL AUTO_INCREMENT,
  `num` varchar(35) DEFAULT NULL,
  `soId` int DEFAULT NULL,
  `orderTypeId` int DEFAULT NULL,
  `statusId` int DEFAULT NULL,
  `carrierId` int DEFAULT NULL,
  `carrierServiceId` int DEFAULT NULL,
  `cartonCount` int DEFAULT NULL,
  `contact` varchar(250) DEFAULT NULL,
  `note` longtext,
  `dateLastModified` datetime(6) DEFAULT NULL,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `shipcarton` (
  `id` int NOT NULL AUTO_INCREMENT,
  `shipId` int DEFAULT NULL,
  `orderId` int DEFAULT NULL,
  `orderTypeId` int DEFAULT NULL,
  `trackingNum` varchar(255) DEFAULT NULL,
  `freightAmount` decimal(28,9) DEFAULT NULL,
  `freightWeight` decimal(28,9) DEFAULT NULL,
  `weightUom` varchar(10) DEFAULT NULL,
  `insuredValue` decimal(28,9) DEFAULT NULL,
  `len` decimal(28,9) DEFAULT NULL,
  `width` decimal(28,9) DEFAULT NULL,
  `height` decimal(28,9) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `shippingimport` (
  `id` int NOT NULL AUTO_INCREMENT,
  `shipCartonId` int DEFAULT NULL,
  `trackingNum` varchar(255) DEFAULT NULL,
  `cartonVoid` char(1) DEFAULT NULL,
  `cartonCost` decimal(28,9) DEFAULT NULL,
  `cartonWeight` decimal(28,9) DEFAULT NULL,
  `processed` bit(1) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `shipstatus` (
  `id` int NOT NULL,
  `name` varchar(30) NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `shipterm` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  `readOnly` bit(1) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `so` (
  `id` int NOT NULL AUTO_INCREMENT,
  `num` varchar(25) NOT NULL,
  `statusId` int DEFAULT NULL,
  `customerId` int DEFAULT NULL,
  `customerContact` varchar(30) DEFAULT NULL,
  `customerPO` varchar(25) DEFAULT NULL,
  `locationGroupId` int DEFAULT NULL,
  `carrierId` int DEFAULT NULL,
  `shipToName` varchar(41) DEFAULT NULL,
  `shipToAddress` varchar(90) DEFAULT NULL,
  `shipToCity` varchar(30) DEFAULT NULL,
  `shipToStateId` int DEFAULT NULL,
  `shipToZip` varchar(10) DEFAULT NULL,
  `shipToCountryId` int DEFAULT NULL,
  `shipToResidential` bit(1) NOT NULL DEFAULT b'0',
  `phone` varchar(256) DEFAULT NULL,
  `email` varchar(256) DEFAULT NULL,
  `currencyRate` decimal(28,9) DEFAULT NULL,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `soitem` (
  `id` int NOT NULL AUTO_INCREMENT,
  `soId` int DEFAULT NULL,
  `productId` int DEFAULT NULL,
  `typeId` int DEFAULT NULL,
  `statusId` int DEFAULT NULL,
  `uomId` int DEFAULT NULL,
  `qtyToFulfill` decimal(28,9) DEFAULT NULL,
  `qtyFulfilled` decimal(28,9) DEFAULT NULL,
  `dateScheduledFulfillment` datetime(6) DEFAULT NULL,
  `taxRate` double DEFAULT NULL,
  `note` longtext,
  `priceLocked` bit(1) NOT NULL DEFAULT b'0',
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `soitemstatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `soitemtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `sostatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `sotype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `stateconst` (
  `id` int NOT NULL AUTO_INCREMENT,
  `code` varchar(21) DEFAULT NULL,
  `countryId` int DEFAULT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `sysproperties` (
  `id` int NOT NULL AUTO_INCREMENT,
  `sysKey` varchar(100) NOT NULL,
  `sysValue` longtext,
  `readAllowed` bit(1) NOT NULL DEFAULT b'1',
  `writeAllowed` bit(1) NOT NULL DEFAULT b'1',
  `dateLastModified` datetime(6) DEFAULT NULL,
  `owner` varchar(100) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `sysuser` (
  `id` int NOT NULL AUTO_INCREMENT,
  `userPwd` varchar(64) DEFAULT NULL,
  `email` varchar(256) DEFAULT NULL,
  `ssoEnabled` bit(1) DEFAULT NULL,
  `lastSsoLogin` datetime(6) DEFAULT NULL,
  `passwordLastModified` datetime(6) DEFAULT NULL,
  `passwordExpiration` datetime(6) DEFAULT NULL,
  `mfaSecret` varchar(64) NOT NULL DEFAULT '',
  `mfaBypassCounter` int NOT NULL DEFAULT 0,
  `customFields` json DEFAULT NULL,
  `userName` varchar(255) DEFAULT NULL,
  `firstName` varchar(255) DEFAULT NULL,
  `lastName` varchar(255) DEFAULT NULL,
  `initials` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`),
  UNIQUE KEY `uk_sysuser_sso_email` (`ssoEnabled`, `email`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `tablereference` (
  `tableId` int NOT NULL,
  `tableRefName` varchar(255) DEFAULT NULL,
  `displayName` varchar(255) DEFAULT NULL,
  `customFieldsFlag` bit(1) DEFAULT NULL,
  PRIMARY KEY (`tableId`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `tag` (
  `id` int NOT NULL AUTO_INCREMENT,
  `num` bigint DEFAULT NULL,
  `partId` int DEFAULT NULL,
  `locationId` int DEFAULT NULL,
  `typeId` int DEFAULT NULL,
  `qty` decimal(28,9) DEFAULT NULL,
  `qtyCommitted` decimal(28,9) DEFAULT NULL,
  `trackingEncoding` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `tagtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `taxrate` (
  `id` int NOT NULL AUTO_INCREMENT,
  `typeCode` varchar(50) DEFAULT NULL,
  `name` varchar(255) DEFAULT NULL,
  `code` varchar(255) DEFAULT NULL,
  `description` varchar(255) DEFAULT NULL,
  `rate` double DEFAULT NULL,
  `typeId` int DEFAULT NULL,
  `orderTypeId` int DEFAULT NULL,
  `vendorId` int DEFAULT NULL,
  `taxAccountId` int DEFAULT NULL,
  `unitCost` decimal(28,9) DEFAULT NULL,
  `defaultFlag` bit(1) DEFAULT NULL,
  `activeFlag` bit(1) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `taxrate_aud` (
  `id` int NOT NULL,
  `rev` int NOT NULL,
  `typeCode` varchar(50) DEFAULT NULL,
  PRIMARY KEY (`id`, `rev`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `taxratetype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `tiinventorylog` (
  `id` int NOT NULL AUTO_INCREMENT,
  `inventoryLogId` int DEFAULT NULL,
  `partTrackingId` int DEFAULT NULL,
  `info` varchar(256) DEFAULT NULL,
  `infoDate` datetime(6) DEFAULT NULL,
  `infoDouble` decimal(28,9) DEFAULT NULL,
  `infoInteger` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `tiinventorylogsn` (
  `id` int NOT NULL AUTO_INCREMENT,
  `tiInventoryLogId` int DEFAULT NULL,
  `serialNum` varchar(256) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `trackingdate` (
  `id` int NOT NULL AUTO_INCREMENT,
  `tagId` int DEFAULT NULL,
  `partTrackingId` int DEFAULT NULL,
  `info` datetime(6) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `trackingdecimal` (
  `id` int NOT NULL AUTO_INCREMENT,
  `tagId` int DEFAULT NULL,
  `partTrackingId` int DEFAULT NULL,
  `info` decimal(28,9) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `trackinginfosn` (
  `id` int NOT NULL AUTO_INCREMENT,
  `serialNum` varchar(256) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `trackinginfosn_aud` (
  `id` int NOT NULL,
  `rev` int NOT NULL,
  `serialNum` varchar(256) DEFAULT NULL,
  PRIMARY KEY (`id`, `rev`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `trackinginteger` (
  `id` int NOT NULL AUTO_INCREMENT,
  `tagId` int DEFAULT NULL,
  `partTrackingId` int DEFAULT NULL,
  `info` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `trackingtext` (
  `id` int NOT NULL AUTO_INCREMENT,
  `tagId` int DEFAULT NULL,
  `partTrackingId` int DEFAULT NULL,
  `info` varchar(256) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `trusteddevice` (
  `id` int NOT NULL AUTO_INCREMENT,
  `sysUserId` int NOT NULL,
  `deviceId` varchar(256) NOT NULL,
  `expirationDate` date NOT NULL,
  PRIMARY KEY (`id`),
  KEY `FK_trusteddevice_sysUserId` (`sysUserId`),
  CONSTRAINT `FK_trusteddevice_sysUserId` FOREIGN KEY (`sysUserId`) REFERENCES `sysuser` (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `uom` (
  `id` int NOT NULL AUTO_INCREMENT,
  `code` varchar(255) DEFAULT NULL,
  `name` varchar(255) DEFAULT NULL,
  `uomType` int DEFAULT NULL,
  `description` varchar(255) DEFAULT NULL,
  `defaultRecord` bit(1) DEFAULT NULL,
  `integral` bit(1) DEFAULT NULL,
  `readOnly` bit(1) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `uomconversion` (
  `id` int NOT NULL AUTO_INCREMENT,
  `fromUomId` int DEFAULT NULL,
  `toUomId` int DEFAULT NULL,
  `multiply` decimal(28,9) DEFAULT NULL,
  `factor` decimal(28,9) DEFAULT NULL,
  `description` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `uomtype` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `useraccess` (
  `id` int NOT NULL AUTO_INCREMENT,
  `groupId` int NOT NULL,
  `moduleName` varchar(100) NOT NULL,
  `viewFlag` bit(1) NOT NULL DEFAULT b'0',
  `modifyFlag` bit(1) NOT NULL DEFAULT b'0',
  PRIMARY KEY (`id`),
  UNIQUE KEY `UKuseraccessgroupmodule` (`groupId`, `moduleName`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `usergroup` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `usergrouprel` (
  `id` int NOT NULL AUTO_INCREMENT,
  `userId` int NOT NULL,
  `groupId` int NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `userlog` (
  `id` int NOT NULL AUTO_INCREMENT,
  `isMfa` bit(1) NOT NULL DEFAULT b'0',
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `usertolg` (
  `id` int NOT NULL AUTO_INCREMENT,
  `defaultFlag` bit(1) NOT NULL DEFAULT b'0',
  `readOnly` bit(1) NOT NULL DEFAULT b'0',
  `userId` int DEFAULT NULL,
  `locationGroupId` int DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `vendor` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(41) NOT NULL,
  `accountId` int DEFAULT NULL,
  `currencyRate` decimal(28,9) DEFAULT NULL,
  `customFields` json DEFAULT NULL,
  `statusId` int DEFAULT NULL,
  `defaultPaymentTermsId` int DEFAULT NULL,
  `defaultShipTermsId` int DEFAULT NULL,
  `defaultCarrierId` int DEFAULT NULL,
  `dateEntered` datetime(6) DEFAULT NULL,
  `lastChangedUser` varchar(255) DEFAULT NULL,
  `creditLimit` decimal(28,9) DEFAULT NULL,
  `note` varchar(255) DEFAULT NULL,
  `activeFlag` bit(1) DEFAULT NULL,
  `accountingId` varchar(255) DEFAULT NULL,
  `accountingHash` varchar(255) DEFAULT NULL,
  `accountNum` varchar(255) DEFAULT NULL,
  `url` varchar(255) DEFAULT NULL,
  `minOrderAmount` decimal(28,9) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `vendorstatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `watchtype` (
  `id` int NOT NULL AUTO_INCREMENT,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `wo` (
  `id` int NOT NULL AUTO_INCREMENT,
  `num` varchar(30) NOT NULL,
  `moItemId` int DEFAULT NULL,
  `statusId` int DEFAULT NULL,
  `locationGroupId` int DEFAULT NULL,
  `dateScheduled` datetime(6) DEFAULT NULL,
  `note` longtext,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `woinstruction` (
  `id` int NOT NULL AUTO_INCREMENT,
  `woId` int NOT NULL,
  `bomInstructionItemId` bigint DEFAULT NULL,
  `sortOrder` int NOT NULL DEFAULT 0,
  `name` varchar(256) DEFAULT NULL,
  `description` longtext,
  `details` longtext,
  `url` varchar(256) DEFAULT NULL,
  `qtyReady` int NOT NULL DEFAULT 0,
  `qtyFulfilled` int NOT NULL DEFAULT 0,
  `dateFirstReady` datetime(6) DEFAULT NULL,
  `dateLastFulfilled` datetime(6) DEFAULT NULL,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `woitem` (
  `id` int NOT NULL AUTO_INCREMENT,
  `woId` int DEFAULT NULL,
  `partId` int DEFAULT NULL,
  `typeId` int DEFAULT NULL,
  `uomId` int DEFAULT NULL,
  `qtyTarget` decimal(28,9) DEFAULT NULL,
  `qtyUsed` decimal(28,9) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `wostatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `xo` (
  `id` int NOT NULL AUTO_INCREMENT,
  `statusId` int DEFAULT NULL,
  `fromLgId` int DEFAULT NULL,
  `shipToLgId` int DEFAULT NULL,
  `fromAddress` varchar(90) DEFAULT NULL,
  `shipToAddress` varchar(90) DEFAULT NULL,
  `customFields` json DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `xoitem` (
  `id` int NOT NULL AUTO_INCREMENT,
  `xoId` int DEFAULT NULL,
  `partId` int DEFAULT NULL,
  `typeId` int DEFAULT NULL,
  `statusId` int DEFAULT NULL,
  `uomId` int DEFAULT NULL,
  `qtyToFulfill` decimal(28,9) DEFAULT NULL,
  `qtyFulfilled` decimal(28,9) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `xoitemstatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `xoitemtype` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `xostatus` (
  `id` int NOT NULL,
  `name` varchar(255) DEFAULT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

CREATE TABLE `xotype` (
  `id` int NOT NULL,
  `name` varchar(30) NOT NULL,
  PRIMARY KEY (`id`)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4 COLLATE=utf8mb4_unicode_ci;

SET FOREIGN_KEY_CHECKS = 1;
