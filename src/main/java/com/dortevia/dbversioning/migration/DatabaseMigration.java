/*
 * Migrates a local Firebird database into the MySQL database described by the given settings,
 * working on a background thread and reporting each stage to a progress dialog and the outcome to
 * the calling dialog. First the Firebird file is backed up twice and altered by renaming, adding
 * and cleaning columns. Next the images are copied and the MySQL schema, triggers, procedures and
 * views are created. Table data is then copied by one worker per non-view table entity on a
 * ten-thread pool, each reading through a Hibernate session factory over the Firebird file and
 * writing through a shared MariaDB data source. The field existingPath is shared state:
 * updateFirebirdDatabase may point it at the conversion backup and setupFirebirdHibernate reads it
 * afterwards, so these steps must run in that order.
 */
package com.dortevia.dbversioning.migration;

import com.evnt.eve.database.DatabaseSettings;
import com.evnt.eve.database.MySqlConnectionBuilder;
import com.evnt.eve.spring.Firebird21Dialect;
import com.evnt.util.FbiMessage;
import com.evnt.util.ServerProperties;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.creation.NewDatabaseController;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.fb2017.Version100;
import com.dortevia.sdk.constants.SystemPropertyConst;
import com.dortevia.util.FbiException;
import com.dortevia.util.PropertyConst;
import com.dortevia.util.logging.FBLogger;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.Table;

import org.apache.commons.dbcp.BasicDataSource;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.SystemUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.firebirdsql.pool.FBSimpleDataSource;
import org.hibernate.SessionFactory;
import org.mariadb.jdbc.MariaDbDataSource;
import org.reflections.Reflections;
import org.springframework.orm.hibernate5.LocalSessionFactoryBuilder;

public class DatabaseMigration {

	private static final Logger LOGGER = FBLogger.getLogger(DatabaseMigration.class);
	/**
	 * Dialect class name, passed to Hibernate as a plain string property when the Firebird session
	 * factory is built.
	 */
	private static final String FIREBIRD_DIALECT = Firebird21Dialect.class.getName();
	/**
	 * JDBC driver class that the DBCP pool in setupFirebirdHibernate loads for the Firebird
	 * connection.
	 */
	private static final String FIREBIRD_DRIVER = "org.firebirdsql.jdbc.FBDriver";
	/**
	 * The same account name is used by createConnection and by the Hibernate pool.
	 */
	public static final String FIREBIRD_USERNAME = "sysdba";
	/**
	 * Password used for the Hibernate pool and, through updateFirebirdDatabase, for the direct
	 * JDBC connection.
	 */
	public static final String FIREBIRD_PASSWORD = "<FIREBIRD_PASSWORD>";
	
	/**
	 * Path of the Firebird database file. On Windows, updateFirebirdDatabase replaces it with the
	 * path of the conversion backup, and setupFirebirdHibernate reads it after that, so the data
	 * is copied from the same file that was altered.
	 */
	private String existingPath;
	/**
	 * Target MySQL settings; their database name is also used for the image folder and for the
	 * drop after a failed migration.
	 */
	private DatabaseSettings databaseSettings;
	
	/**
	 * Nothing is opened here; both values are used only once migrateToMySQLDatabase starts the
	 * work.
	 */
	public DatabaseMigration(String existingPath, DatabaseSettings databaseSettings) {
		this.existingPath = existingPath;
		this.databaseSettings = databaseSettings;
	}
	
	/**
	 * Migrates the existing Firebird database to MySQL using the MySQL settings contained in
	 * the databaseSettings parameter passed in via the constructor.
	 * 
	 * @param parent The parent dialog box that called this method
	 * @return Always true; the migration runs on a background thread and reports to the parent when finished
	 */
	public boolean migrateToMySQLDatabase(DatabaseMigrationDialog parent) {
		
		// The dialog is shown on the calling thread before the worker starts, so the progress text
		// that the worker adds has a visible target.
		MigrationProgressDialog dlgProgress = new MigrationProgressDialog(parent);
		dlgProgress.setVisible(true);
		
		// The migration runs on a plain thread, so this method returns at once and the real
		// outcome arrives later through parent.finished.
		Thread workerThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// A runtime exception is wrapped in an FbiException, so the parent is always told
				// when the migration fails.
				FbiException failureException = null;
				
				try {
					// Runs every step in order on this worker thread; an FbiException from any
					// step ends the migration at that step.
					migrateData(dlgProgress);
				} catch (FbiException e) {
					failureException = e;
				} catch (RuntimeException e) {
					LOGGER.log(Level.ERROR, e.getMessage(), e);
					failureException = new FbiException("Error migrating the data. See logs for details.", e);
				} finally {
					// Placed in finally so the OK button appears whether the migration succeeded
					// or threw.
					dlgProgress.showOkButton();
				}
				// Receives null on success, otherwise the exception that describes the failure.
				parent.finished(failureException);
			}
		});
		workerThread.start();
		return true;
	}
	
	/**
	 * Performs the actual migration of data to the MySQL database
	 * 
	 * @param dlgProgress Dialog box showing the progress of the migration
	 * @throws FbiException Thrown if the migration failed
	 */
	private void migrateData(MigrationProgressDialog dlgProgress) throws FbiException {
		
		// Keeps the last separator together with the file name, e.g. /data/shop.fdb gives
		// /shop.fdb. It is computed before updateFirebirdDatabase can point existingPath at a
		// backup, so the image folder is looked up by the original file name.
		String fbDatabaseName = existingPath.substring(existingPath.lastIndexOf(File.separator));
		
		//Back up and update the Firebird database so it can be migrated
		updateFirebirdDatabase(dlgProgress);
		
		dlgProgress.addText("Copying image files.");
		
		//Copy images
		copyImageFiles(fbDatabaseName, databaseSettings.getDbName());
		
		dlgProgress.addText("Creating database tables.");
		
		//Generates the hibernate schema
		if(ServerProperties.getPropertyBoolean(PropertyConst.DB_NEW_HIBERNATE)){
			// The factory is used only to create the schema, so it is closed straight away.
			try (EntityManagerFactory entityManagerFactory = NewDatabaseController.setupMysqlHibernate(databaseSettings, true)) {
			}
		} else {
			// Used when the DB_NEW_HIBERNATE server property is false; in that case the schema is
			// built without a JPA factory.
			NewDatabaseController.setupMySqlDatabase(databaseSettings);
		}
		
		// Finds every @Table class under com.dortevia.fbdata, including the views subpackage;
		// views are only filtered out later, when the workers are submitted.
		Reflections reflections = new Reflections("com.dortevia.fbdata");
		Set<Class<?>> tables = reflections.getTypesAnnotatedWith(Table.class);

		//Stream the list, sort the tables by name, then convert it to a list
		List<Class<?>> tableList = tables.stream()
				  .sorted(new Comparator<Class<?>>() {
					  @Override
					  public int compare(Class<?> classA, Class<?> classB) {
						  String classAName = classA.getName();
						  // lastIndexOf keeps the leading dot, so com.dortevia.fbdata.Part becomes
						  // .Part. Both names carry the dot, so the order depends only on the
						  // simple name, ignoring case and package.
						  String classASimpleName = classAName.substring(classAName.lastIndexOf("."));
						  
						  String classBName = classB.getName();
						  String classBSimpleName = classBName.substring(classBName.lastIndexOf("."));
						  
						  return classASimpleName.compareToIgnoreCase(classBSimpleName);
					  }
				  })
				  .collect(Collectors.toList());
		
		//Create default triggers, views, procedures
		MariaDbDataSource dataSource = MySqlConnectionBuilder.createDataSource(databaseSettings);
		// Any exception in this block, checked or not, is logged and turned into one FbiException,
		// which stops the migration before any table data is copied.
		try(Connection connection = dataSource.getConnection()){
			connection.setAutoCommit(false);
			
			dlgProgress.addText("Migrating default triggers.");
			
			//Add the default data
			NewDatabaseController.createTriggers(connection);
			
			dlgProgress.addText("Migrating default procedures.");
			//Add procedures
			NewDatabaseController.createProcedures(connection);
			
			dlgProgress.addText("Migrating default views.");
			
			NewDatabaseController.createViews(109, connection);
			try(Statement statement = connection.createStatement()){
				// The global limit is raised before the ten worker threads start taking
				// connections from the same data source.
				statement.executeUpdate("set global max_connections = 500");
				
				//Foreign key checks stay off while the data is copied and are turned back on afterwards
				statement.executeUpdate("set global foreign_key_checks = 0");
			}
			connection.commit();
		} catch (Exception e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException("Unable to insert default views, triggers, and procedures.", e);
		} 
		
		dlgProgress.addText("Migrating table data.");
		
		// Built only at this point, after updateFirebirdDatabase has run, so the factory connects
		// to the altered file that existingPath now names.
		SessionFactory firebirdSessionFactory = setupFirebirdHibernate();
		// Set by a worker failure or by a failed Version100 update. The rest of the method still
		// runs, so foreign key checks are turned back on before the database is dropped.
		boolean failure = false;
		
		List<Future<Boolean>> futureList = new ArrayList<>();
		// Ten threads, so at most ten tables are copied at the same time; every worker shares the
		// one MariaDB data source and the one Firebird session factory.
		ExecutorService executor = Executors.newFixedThreadPool(10);
		
		for(Class<?> table : tableList) {
			
			//Views are created separately, so their data is not migrated
			if(!table.getName().startsWith("com.dortevia.fbdata.views")) {
				Table tableInfo = table.getAnnotation(Table.class);
				// One progress row per table is added to the dialog before its worker is
				// submitted, and the same row object is handed to that worker.
				ProgressRowData rowData = new ProgressRowData(tableInfo.name(), 0, 0);
				dlgProgress.addRowData(rowData);
				
				DatabaseMigrationWorker worker = new DatabaseMigrationWorker(dataSource, firebirdSessionFactory, table, dlgProgress, rowData);
				// Each submit returns a Future whose get rethrows any exception from the worker
				// wrapped in an ExecutionException.
				futureList.add(executor.submit(worker));
			}
		}
		// shutdown accepts no new tasks but lets those already queued finish; the loop below does
		// the waiting.
		executor.shutdown();
		
		for(Future<Boolean> workerResult : futureList) {
			try {
				// Waits for this table's worker. A failure in one worker sets the flag but does
				// not stop the other workers or this loop.
				workerResult.get();
			} catch (ExecutionException e) {
				failure = true;
				// The cause is logged instead of the wrapper, so the log shows the worker's own
				// exception.
				LOGGER.log(Level.ERROR, e.getCause().getMessage(), e.getCause());
			} catch (InterruptedException e) {
				LOGGER.log(Level.WARN, e.getMessage(), e);
			}
		}
		
		try {
			// Runs even after a worker has failed; its own failure goes into the same flag instead
			// of being thrown.
			version100DatabaseUpdate(dataSource);
		} catch (FbiException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			failure = true;
		}
		
		//Turn foreign keys back on
		try(Connection connection = dataSource.getConnection()){
			try(Statement statement = connection.createStatement()){
				connection.setAutoCommit(false);
				// The session setting covers this connection. The global setting restores the
				// value that was turned off before copying, for connections opened after this
				// point.
				statement.executeUpdate("set foreign_key_checks = 1");
				statement.executeUpdate("set global foreign_key_checks = 1");
				connection.commit();
			}
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			// Thrown before the failure check, so if foreign key checks cannot be turned back on,
			// the new database is not dropped.
			throw new FbiException("Unable to enable foreign key constraints.", e);
		}
		
		if(failure) {
			//Drop the new database if any table failed to migrate
			dropDatabase(dataSource);
			// Thrown only after the drop attempt; dropDatabase logs its own errors and does not
			// throw.
			throw new FbiException("Error migrating the data. See logs for details.");
		}
	}
	
	/**
	 * Runs the Version100 update on the MySQL database and records its version
	 * 
	 * @param dataSource DataSource containing the MySQL database connection
	 * @throws FbiException Thrown if unable to perform the update
	 */
	private void version100DatabaseUpdate(MariaDbDataSource dataSource) throws FbiException {
		
		//Run Version100 update script
		try(Connection connection = dataSource.getConnection()){
			connection.setAutoCommit(false);
			// Version100 runs its script on this connection with auto-commit off, so its work and
			// the version row below share the single commit at the end.
			Version100 update = new Version100();
			update.setConnection(connection);
			update.execute();
			
			// dbVersion and fbVersion are read from the DatabaseVersion annotation on the
			// Version100 class, not from the instance.
			DatabaseVersion versionInfo = Version100.class.getAnnotation(DatabaseVersion.class);
			try(Statement statement = connection.createStatement()){
				String sql = "INSERT INTO DatabaseVersion (id, version, altercommand, dateupdated) VALUES (%d, %d, '%s', current_timestamp)";
				// dbVersion fills both the id and the version column, and the alter command column
				// gets a fixed label followed by fbVersion.
				String formattedQuery = String.format(sql, versionInfo.dbVersion(), versionInfo.dbVersion(), "Fishbowl v" + versionInfo.fbVersion());
				statement.executeUpdate(formattedQuery);
			}
			connection.commit();
		} catch (SQLException | DatabaseUpdateException e) {
			// A DatabaseUpdateException from execute and any SQLException are both reported as one
			// FbiException, which migrateData logs and counts as a failure.
			throw new FbiException("Unable to run database update.", e);
		}
	}
	
	/**
	 * Drops the new database after a failed data migration
	 * 
	 * @param dataSource DataSource used for the MySQL connection
	 */
	private void dropDatabase(MariaDbDataSource dataSource) {
		try(Connection connection = dataSource.getConnection()){
			try(Statement statement = connection.createStatement()){
				// The name comes from databaseSettings, the same database used for the migration;
				// errors are logged and dropped here so the caller can still throw its own
				// failure.
				statement.executeUpdate("DROP DATABASE " + databaseSettings.getDbName());
			}
		} catch (Exception e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
		}
	}
	
	/**
	 * Moves the images from the old database to the new database
	 * 
	 * @param fbDatabaseName Name of the old database without the path
	 * @param mySqlDatabaseName Name of the MySQL database
	 * @throws FbiException Thrown if the migration failed in any way
	 */
	private void copyImageFiles(String fbDatabaseName, String mySqlDatabaseName) throws FbiException {
		// Relative path resolved against the working directory: two levels up, then
		// database/images, then fbDatabaseName, which already starts with a separator.
		String srcImageDir = ".." + File.separator + ".." + File.separator + "database" + File.separator + "images" + File.separator + fbDatabaseName;
	
		File srcDir = new File(srcImageDir);
		
		/* If the directory doesn't exist, cannot copy any images
		 * so don't try to copy
		 */
		if(!srcDir.exists()) {
			// A database with no image folder is not an error; the migration goes on with no
			// images copied.
			return;
		}
		
		// The default image directory ends with a separator, so the database name follows it directly.
		String destImageDir = SystemPropertyConst.IMAGE_DIR.getDefaultValue() + mySqlDatabaseName;
		File destDir = new File(destImageDir);
		
		try {
			// mkdirs runs only when the folder is missing, and a false result becomes an
			// FbiException that names the full path.
			if (!destDir.exists() && !destDir.mkdirs()){
				throw new FbiException("Unable to create images directory for Fishbowl. Please ensure the directory exists: " + destDir.getCanonicalPath());
			}
			// Copies the whole folder tree from the old image folder into destDir.
			FileUtils.copyDirectory(srcDir, destDir);
		} catch (IOException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			// The IOException details go only to the log; the FbiException carries just the
			// message.
			throw new FbiException("Error migrating images.");
		} 
	
	}
	
	/**
	 * Copies the database file into an "old" directory next to it as a timestamped backup
	 * 
	 * @param databaseUrl The database url to backup
	 * @param conversion Whether it is a conversion backup or just a regular backup
	 * @throws IOException Thrown if the backup fails
	 */
	public static void backupDatabase(String databaseUrl, boolean conversion) throws IOException {

		Date now = new Date();
		// The timestamp goes down to the second and forms part of every backup file name.
		FastDateFormat sdf = FastDateFormat.getInstance("yyyy.MM.dd.HH.mm.ss");

		// Drops everything up to the first colon, e.g. localhost/3050:/data/shop.fdb gives
		// /data/shop.fdb. On Windows the drive colon comes later in the string, so a path such as
		// C:\data\shop.fdb is kept whole.
		String originalFileName = databaseUrl.substring(databaseUrl.indexOf(":") + 1);

		// Folder part with its trailing separator, e.g. /data/ for /data/shop.fdb.
		String databaseFilePath = originalFileName.substring(0, originalFileName.lastIndexOf(File.separator) + 1);
		// Text from the last separator up to the last dot, so the extension is removed and the
		// separator is kept, e.g. /shop.
		String databaseFileName = originalFileName.substring(originalFileName.lastIndexOf(File.separator), originalFileName.lastIndexOf("."));

		// Backups go into an old folder beside the database file; mkdir creates only that one
		// level.
		File oldDir = new File(databaseFilePath + "old" + File.separator);
		if (!oldDir.exists()) {
			oldDir.mkdir();
		}

		String fileName = databaseFileName + "." + sdf.format(now) + ".fdb";
		
		// Conversion backups get a -conversion tag before the timestamp, which keeps them apart
		// from ordinary backups of the same file.
		if(conversion) {
			fileName = databaseFileName + "-conversion." + sdf.format(now) + ".fdb";
		}

		String backupDBFileName = databaseFilePath + "old" + File.separator + fileName;
		DatabaseUtil.copyFiles(originalFileName, backupDBFileName);
		
		// These properties are how the backup path reaches updateFirebirdDatabase. Each call
		// overwrites them, so after two calls they hold the conversion copy.
		System.setProperty("databaseFile", originalFileName);
		System.setProperty("updateBackupFile", backupDBFileName);

	}
	
	/**
	 * Updates the selected Firebird database so that it can be migrated to MySQL
	 * 
	 * @param dlgProgress Dialog used to display information about the process
	 * @throws FbiException Thrown if the backup or the update fails
	 */
	private void updateFirebirdDatabase(MigrationProgressDialog dlgProgress) throws FbiException {
		// host/port:path form, which FBSimpleDataSource.setDatabase accepts and which
		// backupDatabase cuts at its first colon.
		String databaseUrl = "localhost/3050:" + existingPath;
		
		try {
			dlgProgress.addText("Backing up the database.");
			// The conversion backup is made second, so its path is the one left in
			// updateBackupFile.
			backupDatabase(databaseUrl, false);
			backupDatabase(databaseUrl, true);
		} catch (IOException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to backup database.", e);
		}
		
		if(SystemUtils.IS_OS_WINDOWS) {
			// On Windows, every later step, including the Hibernate reads, uses the conversion
			// copy. On other systems existingPath is left unchanged, so the original file is the
			// one altered.
			existingPath =  System.getProperty("updateBackupFile", "");
		}
		// Rebuilt so that validation and the table updates use the file chosen above.
		databaseUrl = "localhost/3050:" + existingPath;
		
		dlgProgress.addText("Validating old database.");
		
		// Validation runs before any ALTER, against the same file that the updates will change.
		DatabaseValidation.validateFirebirdDatabase(databaseUrl, dlgProgress);
		
		// Auto-commit is off so that updateFirebirdTables decides when each change is committed.
		try(Connection connection = createConnection(databaseUrl, FIREBIRD_PASSWORD)){
			connection.setAutoCommit(false);
			
			dlgProgress.addText("Updating Firebird tables.");
			
			updateFirebirdTables(connection);
		}catch(SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Database cannot be migrated to MySQL.", e);
		}
	}
	
	/**
	 * Alters the Firebird tables and data so that they can be migrated to MySQL
	 * 
	 * @param connection Connection to the Firebird database
	 * @throws FbiException Thrown if any of the update queries fail
	 */
	private void updateFirebirdTables(Connection connection) throws FbiException {
 
        // Each change gets its own statement and commit, so if one fails and FbiException is
        // thrown, all earlier changes stay committed in the file. In Firebird, ALTER COLUMN x TO y
        // renames the column and keeps its data.
        try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table postransaction alter column change to changeGiven");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}

		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table part alter column rev to revision");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table ShippingImport alter column ignore to ignoreThis");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}

		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			// The new column is committed before the UPDATE copies the key values into it; the old
			// key column is kept.
			statement.executeUpdate("ALTER TABLE PluginProperties ADD dataKey VARCHAR(255)");
			connection.commit();
			
			statement.executeUpdate("UPDATE PluginProperties SET dataKey = key");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			// Same two-step add-then-copy as for PluginProperties.
			statement.executeUpdate("ALTER TABLE PluginData ADD dataKey VARCHAR(255)");
			connection.commit();
			
			statement.executeUpdate("UPDATE PluginData SET dataKey = key");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table dataexport alter column sql to dataQuery");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table so add totalPrice DOUBLE PRECISION DEFAULT 0 NOT NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table so add subTotal DOUBLE PRECISION DEFAULT 0 NOT NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table woItem add standardCost DOUBLE PRECISION DEFAULT 0 NOT NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table customer add issuableStatusId INTEGER DEFAULT NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table poitem add outsourcedPartId INTEGER DEFAULT NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			// Duplicates must be removed before numbering; otherwise two identical rows would both
			// match one UPDATE and end up with the same id.
			removeReportToModuleDupes(statement);
			// The new id column is committed before the rows are read and numbered.
			statement.executeUpdate("alter table reportToModule add id INTEGER");
			connection.commit();
			
			List<int[]> keyList = new ArrayList<>();
			// All pairs are read into a list first, because running another update on the same
			// Statement closes its open ResultSet.
			try(ResultSet rs = statement.executeQuery("SELECT reportId, moduleId FROM reportToModule")){
				while(rs.next()) {
					int reportId = rs.getInt("reportId");
					int moduleId = rs.getInt("moduleId");
					
					int[] keys = { reportId, moduleId };
					keyList.add(keys);
				}
			}
			
			// Ids run 1, 2, 3 and so on in the order the rows are read, e.g. pairs (3,5) then
			// (3,7) get ids 1 and 2. Since each pair now names exactly one row, every id is
			// unique.
			int id = 1;
			for(int[] keys : keyList) {
				statement.executeUpdate("UPDATE reportToModule SET id = " + id++ + " WHERE reportId = " + keys[0] + " AND moduleId = " + keys[1]);
			}
			// All the numbering updates share this one commit.
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("UPDATE fbSchedule SET lastChangedUserId = 1 WHERE lastChangedUserId IS NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("UPDATE report SET lastChangedUserId = 1 WHERE lastChangedUserId IS NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}

		// The view holds the summed postransaction amount for each soId.
		String totalPaidViewQuery = "CREATE VIEW TotalPaidView (amount, soId) AS SELECT SUM(amount) AS amount, soId FROM postransaction GROUP BY soId";
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate(totalPaidViewQuery);
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table product add cartonCount DOUBLE PRECISION DEFAULT 0 NOT NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table product add defaultCartonTypeId INTEGER");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table paymentmethod add depositAccountId INTEGER");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		} 

		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table receiptitem add outsourcedCost DOUBLE PRECISION DEFAULT 0 NOT NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table poitem add outsourcedPartNumber VARCHAR(255) DEFAULT '' NOT NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table postransaction add info VARCHAR(100) DEFAULT NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table poitem add outsourcedPartDescription VARCHAR(255) DEFAULT '' NOT NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table xo add carrierServiceId INTEGER DEFAULT NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			// All seven Ship columns share the single commit at the end of this block.
			statement.executeUpdate("alter table Ship add shipToAddress VARCHAR(255)");
			statement.executeUpdate("alter table Ship add shipToCity VARCHAR(255)");
			statement.executeUpdate("alter table Ship add shipToName VARCHAR(255)");
			statement.executeUpdate("alter table Ship add shipToZip VARCHAR(255)");
			statement.executeUpdate("alter table Ship add ShipToCountryId INTEGER DEFAULT NULL");
			statement.executeUpdate("alter table Ship add ShipToStateId INTEGER DEFAULT NULL");
			statement.executeUpdate("alter table Ship add ShipToResidential SMALLINT DEFAULT 0 NOT NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			// Renames residentialFlag so that so uses the same shipToResidential name as the Ship
			// column added above.
			statement.executeUpdate("alter table so alter column residentialFlag to shipToResidential");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			statement.executeUpdate("alter table bom add defaultCalCategoryId INTEGER DEFAULT NULL");
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
		
		try(Statement statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)){
			// Zero in these account and income id columns is turned into NULL before the id 0 rows
			// are deleted below.
			setColumnNull(statement, "taxRate", "taxAccountId");
			setColumnNull(statement, "part", "cogsAccountId");
			setColumnNull(statement, "part", "inventoryAccountId");
			setColumnNull(statement, "part", "adjustmentAccountId");
			setColumnNull(statement, "part", "varianceAccountId");
			setColumnNull(statement, "part", "scrapAccountId");
			setColumnNull(statement, "itemAdjust", "incomeAsAccountId");
			setColumnNull(statement, "itemAdjust", "expenseAsAccountId");
			setColumnNull(statement, "posTransaction", "depositToAccountId");
			setColumnNull(statement, "product", "incomeAccountId");
			
			statement.executeUpdate("DELETE FROM product WHERE id = 0");
			
			// The asAccount row 0 is removed only after the account columns that held 0 were
			// cleared above.
			statement.executeUpdate("DELETE FROM asAccount WHERE id = 0");
			statement.executeUpdate("DELETE FROM upsCod WHERE id = 0");
			
			//Remove NOT NULL constraint if it exists
			statement.executeUpdate("alter table tag alter partId drop not null");
			// Committed before setColumnNull runs on tag.partId, because the column must accept
			// NULL before its zeros can be replaced.
			connection.commit();
			
			setColumnNull(statement, "tag","partId");
			// Part 0 is deleted last, once tag.partId no longer holds 0.
			statement.executeUpdate("DELETE FROM part WHERE id = 0");
			
			connection.commit();
		} catch (SQLException e) {
			LOGGER.log(Level.ERROR, e.getMessage(), e);
			throw new FbiException(FbiMessage.DATABASE_INCOMPATIBLE, "Unable to migrate database.", e);
		}
	}
	
	/**
	 * Sets the column to null in all rows where it is 0
	 * 
	 * @param statement Statement to perform the update with
	 * @param table Table to update
	 * @param column Column to set to null
	 * @throws SQLException Thrown if the update fails
	 */
	private void setColumnNull(Statement statement, String table, String column) throws SQLException {
		// Builds, for example, UPDATE part SET cogsAccountId = NULL WHERE cogsAccountId = 0; table
		// and column are put in exactly as given.
		statement.executeUpdate("UPDATE " + table + " SET " + column + " = NULL WHERE " + column + " = 0");
	}
	
	/**
	 * Replaces every duplicated reportId/moduleId pair in reportToModule with a single row,
	 * so that a single id key can be added to the table
	 * 
	 * @param statement Statement used to perform the updates
	 * @throws SQLException Thrown if the update fails
	 */
	private void removeReportToModuleDupes(Statement statement) throws SQLException {
		// Groups rows by pair and keeps the groups with more than one row. COUNT counts the
		// non-null values of the joined pair, which is every row of the group when both ids are
		// set.
		String dupeSql = "SELECT reportId, moduleId\nFROM reportToModule\nGROUP BY reportId, moduleId\nHAVING COUNT(reportId || '-' || moduleId) > 1";
		
		List<int[]> dupeKeyList = new ArrayList<>();
		// Pairs are collected first because the same Statement then runs the deletes and inserts,
		// which would close this ResultSet.
		try(ResultSet rs = statement.executeQuery(dupeSql)){
			while(rs.next()) {
				int reportId = rs.getInt("reportId");
				int moduleId = rs.getInt("moduleId");
				
				int[] keys = { reportId, moduleId };
				dupeKeyList.add(keys);
			}
		}
		
		for(int[] key : dupeKeyList) {
			// Deletes every copy of the pair and inserts one back, e.g. three (2,4) rows become a
			// single row; only reportId and moduleId are set on the new row.
			statement.executeUpdate("DELETE FROM reportToModule WHERE reportId =" + key[0] + " AND moduleId=" + key[1]);
			
			statement.executeUpdate("INSERT INTO reportToModule (reportId, moduleId) VALUES (" + key[0] + ", " + key[1] + ")");
			
		}
	}
	
	/**
	 * Creates a connection to the Firebird database
	 * 
	 * @param databaseUrl Database url to use for the connection
	 * @param password Password for the Firebird database
	 * @return Returns a connection to the database
	 * @throws SQLException Thrown if unable to create the connection
	 */
	public static Connection createConnection(String databaseUrl, String password) throws SQLException {

		// A fresh, unpooled data source is built on each call; the caller owns the returned
		// connection and must close it.
		FBSimpleDataSource dataSource = new FBSimpleDataSource();			
		dataSource.setDatabase(databaseUrl);
		dataSource.setUserName(FIREBIRD_USERNAME);
		dataSource.setPassword(password);
		dataSource.setNonStandardProperty("columnLabelForName", "true");
		dataSource.setNonStandardProperty("defaultResultSetHoldable", "true");
		
		return dataSource.getConnection();
	}
	
	/**
	 * Creates a SessionFactory connected to the Firebird database
	 * 
	 * @return Returns a hibernate session factory
	 */
	private SessionFactory setupFirebirdHibernate() {
		// JDBC URL form with host:port and then the file path, built from existingPath at the time
		// of the call.
		String databaseUrl = "jdbc:firebirdsql://localhost:3050/" + existingPath;
		
		// DBCP pool handed to Spring's builder, which builds the Hibernate SessionFactory on top
		// of it.
		BasicDataSource dataSource = new BasicDataSource();
		dataSource.setDriverClassName(FIREBIRD_DRIVER);
		dataSource.setUrl(databaseUrl);

		dataSource.setUsername(FIREBIRD_USERNAME);
		dataSource.setPassword(FIREBIRD_PASSWORD);
		
		LocalSessionFactoryBuilder factoryBuilder = new LocalSessionFactoryBuilder(dataSource);
		// Scans the same package that migrateData searches for @Table classes.
		factoryBuilder.scanPackages("com.dortevia.fbdata");
		
		Properties properties = NewDatabaseController.hibernateProperties(databaseUrl, FIREBIRD_DRIVER, FIREBIRD_DIALECT, FIREBIRD_USERNAME, FIREBIRD_PASSWORD, false);
		// The charSet key is removed from the property set before it is applied to this factory.
		properties.remove("hibernate.connection.charSet");
		
		factoryBuilder.addProperties(properties);
		
		return factoryBuilder.buildSessionFactory();
	}
}
