/*
 * Creates an image table and, only when the table is new, loads image files from the database's
 * image folder into it as encoded strings. It also renames SalesPoint entries, adds a Production
 * Yield report, widens alertNote, adds two RMA Dropbox rights and adds a PO calendar category.
 * migrateDatabaseImages walks the folder and fills imageSet through addToImageSet, then calls
 * migrateImage for each entry; migrateImage reads the files with encodeImage and inserts one row.
 * Failures for a single image are logged and skipped, while an SQLException from any other step
 * aborts the version.
 */
package com.dortevia.dbversioning.versions.fb2017;

import com.evnt.util.Util;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.util.logging.FBLogger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Stream;

@DatabaseVersion(dbVersion = 111, fbVersion = "2017.12")
@SuppressWarnings("squid:S2077")
public class Version111 extends UpdateVersion {

	/**
	 * Holds base paths with the image suffix removed, so a full image and its thumbnail collapse
	 * to one entry: .../Part/42.jpg and .../Part/42t.jpg both become .../Part/42.
	 */
	private Set<String> imageSet = new HashSet<>();

	@Override
	public void execute() throws DatabaseUpdateException {
		super.execute();

		try {
			createImageTable();
			renamePosPropertiesAndRights();
			addProductionYieldReport();
			increaseAlertNoteSize();
			addDropboxRmaAccess();
			addPoCategoryToCalendar();
		} catch (SQLException e) {
			FBLogger.error(e.getMessage(), e);
			DatabaseVersion versionAnnotation = getClass().getAnnotation(DatabaseVersion.class);
			throw new DatabaseUpdateException(
					"Unable to update database to Fishbowl " + versionAnnotation.fbVersion() + ", version " + versionAnnotation.dbVersion() + ".", e);
		}
	}

	private void addPoCategoryToCalendar() throws SQLException {
		try (Statement statement = getConnection().createStatement()) {
			// Id 10 is checked first so the fixed-id insert below runs only once.
			try (ResultSet resultSet = statement.executeQuery("SELECT id FROM calcategory WHERE id = 10")) {
				if (resultSet.next()) {
					return;
				}
			}

			statement.executeUpdate("INSERT INTO calcategory (id, color, dateCreated, dateLastModified, lastChangedUserId, name, parentID, readOnly) VALUES (10, 'a82929', NOW(), NOW(), 1, 'PO', 1, 1)");
		}
	}

	private void addDropboxRmaAccess() throws SQLException {
		DatabaseUtil.addAccessRight(getConnection(), "RMA-Dropbox-View", "RMA-View");
		DatabaseUtil.addAccessRight(getConnection(), "RMA-Dropbox-Edit", "RMA-Edit");
	}

	private void increaseAlertNoteSize() throws SQLException {
		DatabaseUtil.changeFieldType(getConnection(), "part", "alertNote", "varchar(256) NULL");
		DatabaseUtil.changeFieldType(getConnection(), "product", "alertNote", "varchar(256) NULL");
	}

	private void addProductionYieldReport() throws SQLException {
		String reportName = "Production Yield";
		String reportDescription = "Shows a list of Parts manufactured with the yield percentage per Work Order.";
		String reportPath = "../reports/WorkOrder/ProductionYieldReport.jasper";
		String category = "Work Order";
		String subCategory = "Manufacture Order";
		DatabaseUtil.addNewReport(getConnection(), reportName, reportDescription, reportPath, category, subCategory);
	}

	private void renamePosPropertiesAndRights() throws SQLException {
		try (Statement statement = getConnection().createStatement()) {
			statement.executeUpdate("UPDATE module SET name = 'Checkout' WHERE name = 'SalesPoint'");
			// replace changes every occurrence of SalesPoint inside each value and leaves rows
			// without it as they are; property keys get POS rather than Checkout.
			statement.executeUpdate("UPDATE useraccess SET moduleName = replace(moduleName, 'SalesPoint', 'Checkout')");
			statement.executeUpdate("UPDATE sysproperties SET sysKey = replace(sysKey, 'SalesPoint', 'POS')");
		}
	}

	private void createImageTable() throws SQLException {
		if (DatabaseUtil.checkTableExists(getConnection(), "image")) {
			return;
		}

		// The unique key allows one image per tableName and recordId pair; a second image for the
		// same record fails its insert, which migrateImage logs and skips.
		String tableQuery = "CREATE TABLE `image` (\n" +
				"  `id` bigint(20) NOT NULL AUTO_INCREMENT,\n" +
				"  `imageFull` longtext,\n" +
				"  `imageThumbnail` longtext,\n" +
				"  `recordId` int(11) NOT NULL,\n" +
				"  `tableName` varchar(150) NOT NULL,\n" +
				"  `type` varchar(50) NOT NULL,\n" +
				"  PRIMARY KEY (`id`),\n" +
				"  UNIQUE KEY `UKs45r03y449yt2s9y2slggulhk` (`tableName`,`recordId`)\n" +
				") ENGINE=MyISAM DEFAULT CHARSET=utf8\n";

		try (Statement statement = getConnection().createStatement()) {
			statement.executeUpdate(tableQuery);
			getConnection().commit();
		}

		// Reached only when the table was just created, because of the early return above, so
		// files are not imported twice.
		migrateDatabaseImages();
	}

	private void migrateDatabaseImages() throws SQLException {
		String imageRootDirectory = SystemPropertyConst.IMAGE_DIR.getDefaultValue();
		String catalog = getConnection().getCatalog();
		// The default image directory ends with a separator, so the catalog name follows it directly.
		String databaseImageDir = imageRootDirectory + catalog;

		Path rootPath = Path.of(databaseImageDir);
		// If the folder is missing or cannot be walked, the IOException is swallowed and imageSet
		// stays empty, so nothing is imported. Directories are added too, but reading them fails
		// later and they are skipped.
		try (Stream<Path> walk = Files.walk(rootPath, FileVisitOption.FOLLOW_LINKS)) {
			walk.sorted(Comparator.reverseOrder())
					.map(Path::toFile)
					.forEach(this::addToImageSet);
		} catch (IOException e) {
			// do nothing.
		}

		// Quoted because String.split takes a regex and the Windows separator is a backslash.
		String fileSeparator = Pattern.quote(File.separator);
		for (String filePath : imageSet) {
			// Each base path is tried once with the jpg extension and once with gif.
			migrateImage(fileSeparator, filePath, "jpg");
			migrateImage(fileSeparator, filePath, "gif");
		}
	}

	private void migrateImage(String fileSeparator, String filePath, String ext) {
		File imageFull = new File(filePath + '.' + ext);
		File imageThumb = new File(filePath + 't' + '.' + ext);

		// bom items only have full images, not thumbnails.
		if (filePath.contains("BOMItem")) {
			imageThumb = imageFull;
		}

		String thumbString = encodeImage(imageThumb);
		// Without a readable thumbnail (or, for BOMItem paths, a readable full image), nothing is
		// inserted for this extension.
		if (thumbString.isEmpty()) {
			return;
		}

		// The full image falls back to the thumbnail text when the full file is missing or
		// unreadable.
		String fullString = thumbString;
		if (imageFull.exists()) {
			fullString = encodeImage(imageFull);

			if (fullString.isEmpty()) {
				fullString = thumbString;
			}
		}

		String imageType = "image/jpeg";
		if ("gif".equals(ext)) {
			imageType = "image/gif";
		}

		// The last path segment becomes recordId and the folder above it, lower-cased, becomes
		// tableName; for example, .../Part/42 gives recordId 42 and tableName part.
		String[] fileDetails = filePath.split(fileSeparator);
		String imageInsert = "INSERT INTO `image` (`imageFull`, `imageThumbnail`, `recordId`, `tableName`, `type`) VALUES (?, ?, ?, ?, ?)";
		try (PreparedStatement statement = getConnection().prepareStatement(imageInsert)) {
			statement.setString(1, fullString);
			statement.setString(2, thumbString);
			statement.setString(3, fileDetails[fileDetails.length - 1]);
			statement.setString(4, fileDetails[fileDetails.length - 2].toLowerCase(Locale.US));
			statement.setString(5, imageType);
			statement.executeUpdate();
		} catch (SQLException e) {
			FBLogger.warn("Unable to migrate image: " + filePath, e);
		}
	}

	/**
	 * Reads the file in 1000-byte chunks until read returns -1, encodes the collected bytes with
	 * Util.encodeBytes and turns the result into a UTF-8 string. A missing or unreadable file
	 * yields an empty string instead.
	 */
	private String encodeImage(File file) {
		try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
				FileInputStream fileInputStream = new FileInputStream(file);
				BufferedInputStream in = new BufferedInputStream(fileInputStream)) {
			byte[] bytes = new byte[1000];
			for (; ; ) {
				int count = in.read(bytes);
				if (count < 0) {
					break;
				} else {
					baos.write(bytes, 0, count);
				}
			}

			return new String(Util.encodeBytes(baos.toByteArray()), StandardCharsets.UTF_8);
		} catch (IOException ioe) {
			//empty string is caught in migrateImage() so we will not insert and move on
		}

		return "";
	}

	private void addToImageSet(File file) {
		String filePath = file.getAbsolutePath();
		// Each pattern is removed wherever it occurs in the absolute path, and thumbnail suffixes
		// go first, so 42t.jpg loses t.jpg rather than being left as 42t.
		imageSet.add(filePath.replaceAll("t\\.jpg", "").replaceAll("\\.jpg", "").replaceAll("t\\.gif", "").replaceAll("\\.gif", ""));
	}

}
