/*
 * Builds a new MySQL/MariaDB database and fills it either with default records or with demo data,
 * then installs triggers, procedures and views. createHibernateMySQLDatabase opens a Hibernate
 * EntityManagerFactory, and either Hibernate builds the tables from entities or a bundled SQL
 * structure script does, run through ScriptRunner. Default values go in through one Hibernate
 * session. Demo data goes in through SQL scripts, followed by a plain JDBC connection for
 * triggers, procedures and views. Failures inside the dialog task are stored in a
 * FeedbackException holder rather than thrown, and when newDatabase is set a failed default insert
 * or demo script drops the whole database.
 */
package com.dortevia.dbversioning.creation;

import com.evnt.eve.database.DatabaseSettings;
import com.evnt.eve.database.MySqlConnectionBuilder;
import com.evnt.eve.spring.PersistenceConfig;
import com.evnt.util.FbiMessage;
import com.evnt.util.ServerProperties;
import com.evnt.util.Util;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUpdater;
import com.dortevia.dbversioning.IntroduceVersion;
import com.dortevia.dbversioning.creation.dbinsert.AustraliaInsert;
import com.dortevia.dbversioning.creation.dbinsert.CanadaOrInternationalInsert;
import com.dortevia.dbversioning.creation.dbinsert.CoreInsert;
import com.dortevia.dbversioning.creation.dbinsert.ModuleReportsInsert;
import com.dortevia.dbversioning.creation.dbinsert.UnitedStatesInsert;
import com.dortevia.dbversioning.creation.dbinsert.UserAccessInsert;
import com.dortevia.dbversioning.procedures.FishbowlProcedure;
import com.dortevia.dbversioning.triggers.FishbowlTrigger;
import com.dortevia.dbversioning.views.FishbowlView;
import com.dortevia.fbdata.setup.SysPropertyFpo;
import com.dortevia.gui.util.GenericBouncyDialog;
import com.dortevia.sdk.constants.CountryConst;
import com.dortevia.sdk.constants.installer.IndustryTypeConst;
import com.dortevia.util.DbConfig;
import com.dortevia.util.FbiException;
import com.dortevia.util.PropertyConst;
import com.dortevia.util.logging.FBLogger;

import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.Table;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.dbcp.BasicDataSource;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.mariadb.jdbc.MariaDbDataSource;
import org.reflections.Reflections;
import org.reflections.scanners.Scanner;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;

public class NewDatabaseController {

  /**
   * Saved as a system property only when not empty, and only on the default-values path;
   * importDemoData never reads it.
   */
  private final String costingMethod;
  private final CountryConst country;
  private final IndustryTypeConst industry;

  /**
   * Not final and checked for null inside the dialog task, so a null here is reported as an
   * FbiException rather than failing later.
   */
  private DatabaseSettings databaseSettings;

  public NewDatabaseController(DatabaseSettings databaseSettings, String costingMethod,
      CountryConst country, IndustryTypeConst industry) {
    this.databaseSettings = databaseSettings;
    this.costingMethod = costingMethod;
    this.country = country;
    this.industry = industry;
  }

  /**
   * newDatabase only decides whether a failed fill drops the database, and includeDemoData picks
   * demo scripts over default inserts. The task records failures in feedbackException, which is
   * checked and rethrown after the dialog constructor returns.
   */
  public void createHibernateMySQLDatabase(boolean newDatabase,
      boolean includeDemoData, Window owner) throws FbiException {
    FeedbackException feedbackException = new FeedbackException();
    new GenericBouncyDialog("Creating New Database", "", null, owner, () -> {
      if (databaseSettings == null) {
        feedbackException.setException(new FbiException("Database settings must be setup in order to create a new database."));
        return;
      }

      // When DB_NEW_HIBERNATE is true, the factory is opened with hbm2ddl create and the structure
      // script is skipped. When it is false, the factory opens without create and
      // database_structure.sql builds the schema instead.
      boolean buildHibernateDatabase = ServerProperties.getPropertyBoolean(PropertyConst.DB_NEW_HIBERNATE);
      // try-with-resources closes the factory once either fill path has finished, as
      // setupMysqlHibernate requires of its caller.
      try (EntityManagerFactory entityManagerFactory = setupMysqlHibernate(databaseSettings, buildHibernateDatabase)) {
        if (!buildHibernateDatabase) {
          try {
            setupMySqlDatabase(databaseSettings);

          } catch (FbiException e) {
            FBLogger.error(e.getMessage(), e);
            feedbackException.setException(new FbiException(
                "Unable to successfully create the database.", e));
            // Returning here skips the fill, and the database is not dropped on this path.
            return;
          }
        }
        if (includeDemoData) {
          importDemoData(databaseSettings, country, industry, newDatabase, feedbackException);
        } else {
          insertDefaultValues(entityManagerFactory, country, newDatabase, feedbackException);
        }
      }
    });

    // Rethrows on the calling thread the single failure the task recorded.
    if (feedbackException.getException() != null) {
      throw feedbackException.getException();
    }
  }

  /**
   * Core, country, report and user access inserts, the costing property and the trigger, procedure
   * and view creation all run through one session. Any exception is caught, the database is
   * dropped if newDatabase is set, and the failure is reported through feedbackException instead
   * of thrown.
   */
  private void insertDefaultValues(EntityManagerFactory entityManagerFactory,
      CountryConst country, boolean newDatabase, FeedbackException feedbackException) {
    Session session = null;
    try {
      //get hibernate session
      session = entityManagerFactory.unwrap(SessionFactory.class).openSession();
      session.beginTransaction();

      // core needed configuration
      CoreInsert.execute(session, country);

      // country related data
      switch (country) {
        // AU and NZ share one insert that is told which of the two it is. US has its own insert,
        // and every other country falls to the default branch.
        case AU:
        case NZ:
          AustraliaInsert.execute(session, country);
          break;
        case US:
          UnitedStatesInsert.execute(session);
          break;
        default:
          CanadaOrInternationalInsert.execute(session);
          break;
      }

      // module report related data
      Map<String, Integer> reportMap = ModuleReportsInsert.execute(session);

      // user access related data
      UserAccessInsert.execute(session, reportMap);

      // Create costing method.
      if (!Util.isEmpty(costingMethod)) {
        // Stored with read and write flags off. The flush sends this insert before the JDBC work
        // below uses the session's connection.
        SysPropertyFpo costingMethodFpo = new SysPropertyFpo();
        costingMethodFpo.setSysKey("Acct Costing Method");
        costingMethodFpo.setSysValue(costingMethod);
        costingMethodFpo.setReadAllowed(false);
        costingMethodFpo.setWriteAllowed(false);
        session.save(costingMethodFpo);
        session.flush();
      }

      // doWork hands over the session's own JDBC connection. Each checked DatabaseUpdateException
      // is wrapped in a RuntimeException because the lambda cannot throw it, and the outer catch
      // then handles it like any other failure.
      session.doWork(connection -> {
        try {
          createTriggers(connection);
        } catch (DatabaseUpdateException e) {
          throw new RuntimeException(e);
        }
        try {
          createProcedures(connection);
        } catch (DatabaseUpdateException e) {
          throw new RuntimeException(e);
        }
        try {
          // Built as of the latest version id, so every view whose introducedVersionId is at or
          // below it is created.
          createViews(DatabaseUpdater.LATEST_VERSION_ID, connection);
        } catch (DatabaseUpdateException e) {
          throw new RuntimeException(e);
        }
      });

      // Commit changes.
      session.getTransaction().commit();
    } catch (Exception e) {
      FBLogger.error(e.getMessage(), e);
      // Runs before the finally block closes the session, because dropDatabase does nothing on a
      // closed or null session.
      dropDatabase(session, newDatabase);
      feedbackException.setException(new FbiException(FbiMessage.GENERAL,
          "Unable to insert default values to the database.", e));
    } finally {
      //close session
      if (session != null) {
        session.close();
      }
    }
  }

  /**
   * Drops the whole database named in databaseSettings, but only for a new database and an open
   * session. Errors are logged, not thrown, so the reported failure stays the original one.
   */
  private void dropDatabase(Session session, boolean newDatabase) {
    if (!newDatabase || session == null || !session.isOpen()) {
      return;
    }

    try {
      if (session.getTransaction().isActive()) {
        session.getTransaction().rollback();
      }
      session.clear(); // the inserts that failed are not flushed again before the DROP
      // A new transaction is needed because the failed one was just rolled back.
      session.beginTransaction();
      session.createNativeQuery("DROP DATABASE " + databaseSettings.getDbName()).executeUpdate();
      session.getTransaction().commit();
    } catch (RuntimeException e) {
      FBLogger.error(e.getMessage(), e);
    }
  }

  /**
   * Used on the demo data path, where no session exists, so it opens its own connection from a
   * MariaDB data source for the DROP. SQL errors are only logged.
   */
  private static void dropDatabase(DatabaseSettings databaseSettings, boolean newDatabase) {
    if (!newDatabase) {
      return;
    }

    MariaDbDataSource dataSource = MySqlConnectionBuilder.createDataSource(databaseSettings);
    try (Connection connection = dataSource.getConnection();
        Statement statement = connection.createStatement()) {
      statement.executeUpdate("DROP DATABASE " + databaseSettings.getDbName());
    } catch (SQLException e) {
      FBLogger.error(e.getMessage(), e);
    }
  }

  /**
   * Finds every FishbowlProcedure subtype in the procedures package by classpath scan, creates
   * each through its public no-argument constructor and lets it build itself on the given
   * connection. Order follows the set's iteration order, not any declared order. The first failure
   * stops the loop, and procedures already created stay.
   */
  public static void createProcedures(Connection connection) throws DatabaseUpdateException {
    Reflections reflections = new Reflections("com.dortevia.dbversioning.procedures", new Scanner[0]);
    Set<Class<? extends FishbowlProcedure>> procedureClasses = reflections.getSubTypesOf(FishbowlProcedure.class);

    // Execute all procedures.
    for (Class<? extends FishbowlProcedure> procedureClass : procedureClasses) {
      try {
        Class<?> clazz = Class.forName(procedureClass.getName());
        FishbowlProcedure procedure = (FishbowlProcedure) clazz.getConstructor().newInstance();
        procedure.setConnection(connection);
        procedure.createProcedure();
      } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | InstantiationException e) {
        throw new DatabaseUpdateException("Unable to create procedure: " + procedureClass.getName(), e);
      }
    }
  }

  /**
   * Same scan-and-instantiate loop as createProcedures, applied to FishbowlTrigger subtypes in the
   * triggers package, with the same stop-on-first-failure rule.
   */
  public static void createTriggers(Connection connection) throws DatabaseUpdateException {
    Reflections reflections = new Reflections("com.dortevia.dbversioning.triggers", new Scanner[0]);
    Set<Class<? extends FishbowlTrigger>> triggerClasses = reflections.getSubTypesOf(FishbowlTrigger.class);

    // Execute all triggers.
    for (Class<? extends FishbowlTrigger> triggerClass : triggerClasses) {
      try {
        Class<?> clazz = Class.forName(triggerClass.getName());
        FishbowlTrigger trigger = (FishbowlTrigger) clazz.getConstructor().newInstance();
        trigger.setConnection(connection);
        trigger.createTrigger();
      } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | InstantiationException e) {
        throw new DatabaseUpdateException("Unable to create trigger: " + triggerClass.getName(), e);
      }
    }
  }

  /**
   * Keeps only views whose introducedVersionId is at most currentVersionId, keyed by createOrder
   * in a TreeMap so they are built in ascending order. For example, with currentVersionId 50, a
   * view introduced at 52 is skipped, and views with createOrder 3, 1, 2 run as 1, 2, 3.
   * createOrder must be unique, because a duplicate key replaces the earlier entry. Every view
   * class must carry IntroduceVersion, since the annotation is read without a null check.
   */
  public static void createViews(int currentVersionId, Connection connection)
      throws DatabaseUpdateException {
    Reflections reflections = new Reflections("com.dortevia.dbversioning.views", new Scanner[0]);
    Set<Class<? extends FishbowlView>> viewClasses =
        reflections.getSubTypesOf(FishbowlView.class);

    TreeMap<Integer, String> viewMap = new TreeMap<>();
    for (Class<? extends FishbowlView> viewClass : viewClasses) {
      IntroduceVersion introduceVersion = viewClass.getAnnotation(IntroduceVersion.class);
      if (currentVersionId >= introduceVersion.introducedVersionId()) {
        viewMap.put(introduceVersion.createOrder(), viewClass.getName());
      }
    }

    // Create the views in their create order.
    for (Map.Entry<Integer, String> entry : viewMap.entrySet()) {
      try {
        Class<?> clazz = Class.forName(entry.getValue());
        FishbowlView view = (FishbowlView) clazz.getConstructor().newInstance();
        view.setConnection(connection);
        // Each view receives the same target version used for filtering.
        view.setVersion(currentVersionId);
        view.createView();
      } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException | InstantiationException e) {
        throw new DatabaseUpdateException("Unable to create view: " + entry.getValue(), e);
      }
    }
  }

  /**
   * The caller owns and must close the returned factory. With createDatabase, hbm2ddl creates
   * tables for every entity under com.dortevia.fbdata.
   */
  public static EntityManagerFactory setupMysqlHibernate(DatabaseSettings databaseSettings,
      boolean createDatabase) {
    String host = databaseSettings.getHost();
    int port = databaseSettings.getPort();
    String database = databaseSettings.getDbName();
    // The same URL is given both to the pooled data source and to the Hibernate properties below.
    String databaseUrl = DbConfig.getJdbcUrl(host, port, database);

    // Data source creation.
    BasicDataSource dataSource = new BasicDataSource();
    dataSource.setDriverClassName("org.mariadb.jdbc.Driver");
    dataSource.setUrl(databaseUrl);
    dataSource.setUsername(databaseSettings.getUsername());
    dataSource.setPassword(databaseSettings.getCleanPassword());

    // Entity manager.
    LocalContainerEntityManagerFactoryBean emFactoryBean = new LocalContainerEntityManagerFactoryBean();
    emFactoryBean.setDataSource(dataSource);
    emFactoryBean.setPackagesToScan("com.dortevia.fbdata");
    emFactoryBean.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
    emFactoryBean.setJpaProperties(hibernateProperties(databaseUrl, "org.mariadb.jdbc.Driver",
        PersistenceConfig.MYSQL_DIALECT, databaseSettings.getUsername(), databaseSettings.getCleanPassword(), createDatabase));
    // Called by hand because the bean is used outside a Spring container. This call builds the
    // factory that getObject returns next.
    emFactoryBean.afterPropertiesSet();

    EntityManagerFactory entityManagerFactory = emFactoryBean.getObject();
    if (entityManagerFactory == null) {
      throw new IllegalStateException("EntityManagerFactory creation failed");
    }

    SessionFactory sessionFactory = entityManagerFactory.unwrap(SessionFactory.class);

    // Drop the tables Hibernate created for view entities.
    if (createDatabase) {
      // Only done with create, since only then does hbm2ddl make tables for entities in the views
      // package.
      removeViewTables(sessionFactory);
    }

    return entityManagerFactory;
  }

  /**
   * Pipes the bundled structure script through the mysql client. It is used when Hibernate is not
   * building the schema.
   */
  public static void setupMySqlDatabase(DatabaseSettings databaseSettings) throws FbiException {
    ScriptRunner.runScript(databaseSettings,
        NewDatabaseController.class.getResourceAsStream("/sql/database_structure.sql"));
  }

  private static void removeViewTables(SessionFactory sessionFactory) {
    Reflections reflections = new Reflections("com.dortevia.fbdata", new Scanner[0]);
    Set<Class<?>> tables = reflections.getTypesAnnotatedWith(Table.class);

    try (Session dropSession = sessionFactory.openSession()) {
      Transaction dropTransaction = dropSession.beginTransaction();

      for (Class<?> table : tables) {
        Table tableInfo = table.getAnnotation(Table.class);
        if (table.getName().startsWith("com.dortevia.fbdata.views")) {
          dropSession.createNativeQuery(
              "DROP TABLE IF EXISTS " + tableInfo.name()).executeUpdate();
          dropSession.flush();
        }
      }
      dropTransaction.commit();
    }
  }

  public static Properties hibernateProperties(String databaseUrl, String driver, String dialect,
      String username, String password, boolean create) {
    // Fills the properties through an anonymous Properties subclass whose initializer sets each
    // key. hbm2ddl.auto is set only when create is true, so otherwise Hibernate leaves the schema
    // alone. Pool, timeout and encoding settings take the PropertyConst default values, not
    // configured ones.
    return new Properties() {
      {
        if (create) {
          setProperty("hibernate.hbm2ddl.auto", "create");
        }
        setProperty("hibernate.connection.driver_class", driver);
        setProperty("hibernate.connection.url", databaseUrl);
        setProperty("hibernate.connection.username", username);
        setProperty("hibernate.connection.password", password);
        setProperty("hibernate.dialect.storage_engine", "innodb");
        setProperty("hibernate.dialect", dialect);
        setProperty("hibernate.format_sql", "false");
        setProperty("hibernate.show_sql", "false");
        setProperty("hibernate.connection.autocommit", "false");
        setProperty("hibernate.transaction.auto_close_session", "false");
        setProperty("hibernate.current_session_context_class", "thread");
        // Connection pool
        setProperty("hibernate.connection.provider_class",
            "org.hibernate.c3p0.internal.C3P0ConnectionProvider");
        // One acquire retry after 250 ms, so an unreachable host or bad credentials fail fast.
        setProperty("hibernate.c3p0.acquireRetryAttempts", "1");
        setProperty("hibernate.c3p0.acquireRetryDelay", "250");
        setProperty("hibernate.c3p0.min_size",
            PropertyConst.HIBERNATE_POOL_MIN_SIZE.getDefaultValue());
        setProperty("hibernate.c3p0.max_size",
            PropertyConst.HIBERNATE_POOL_MAX_SIZE.getDefaultValue());
        setProperty("hibernate.c3p0.timeout",
            PropertyConst.HIBERNATE_POOL_TIMEOUT.getDefaultValue());
        // Zero turns off c3p0's prepared statement cache.
        setProperty("hibernate.c3p0.max_statements", "0");
        setProperty("hibernate.c3p0.idle_test_period",
            PropertyConst.HIBERNATE_POOL_IDLE_TEST_PERIOD.getDefaultValue());
        setProperty("hibernate.c3p0.testConnectionOnCheckin",
            PropertyConst.HIBERNATE_POOL_TEST_CONNECTION_CHECKIN.getDefaultValue());
        setProperty("hibernate.c3p0.testConnectionOnCheckout",
            PropertyConst.HIBERNATE_POOL_TEST_CONNECTION_CHECKOUT.getDefaultValue());
        // Timeout
        setProperty("jakarta.persistence.query.timeout",
            PropertyConst.HIBERNATE_QUERY_TIMEOUT.getDefaultValue());
        // Set encoding
        setProperty("hibernate.connection.characterEncoding",
            PropertyConst.HIBERNATE_CHAR_ENCODING.getDefaultValue());
        setProperty("hibernate.connection.charSet",
            PropertyConst.HIBERNATE_CHAR_ENCODING.getDefaultValue());
      }
    };
  }

  /**
   * The industry's database choice gives a demo script path for the country and an optional images
   * script, and a null images path skips it. Both scripts run through the mysql client, then
   * triggers, procedures and views go in over a new JDBC connection. Only a script failure drops
   * the database. A failure in the second step is reported, but the database is kept.
   */
  public static void importDemoData(DatabaseSettings dbSettings, CountryConst country,
      IndustryTypeConst industry, boolean newDatabase, FeedbackException feedbackException) {
    String demoFile = industry.getDatabase().getSqlFilePath(country);
    String imagesFile = industry.getDatabase().getImagesFilePath(country);

    // Import demo data.
    try {
      ScriptRunner.runScript(dbSettings,
          NewDatabaseController.class.getResourceAsStream(demoFile));

      if (imagesFile != null) {
        ScriptRunner.runScript(dbSettings,
            NewDatabaseController.class.getResourceAsStream(imagesFile));
      }
    } catch (FbiException e) {
      dropDatabase(dbSettings, newDatabase);
      FBLogger.error(e.getMessage(), e);
      feedbackException.setException(new FbiException(FbiMessage.GENERAL,
          "Unable to insert demo data to the database.", e));
      return;
    }

    // Insert triggers, procedures and views.
    MariaDbDataSource dataSource = MySqlConnectionBuilder.createDataSource(dbSettings);
    try (Connection connection = dataSource.getConnection()) {
      // Autocommit stays off until the single commit after all three steps.
      connection.setAutoCommit(false);
      createTriggers(connection);
      createProcedures(connection);
      createViews(DatabaseUpdater.LATEST_VERSION_ID, connection);

      // Commit changes.
      connection.commit();
    } catch (DatabaseUpdateException | SQLException e) {
      FBLogger.error(e.getMessage(), e);
      feedbackException.setException(
          new FbiException("Unable to insert default views, triggers, and procedures.", e));
    }
  }

  /**
   * Mutable holder that lets the dialog task pass a failure back to createHibernateMySQLDatabase.
   * It is not itself an exception, and a later setException overwrites an earlier one.
   */
  public static class FeedbackException {

    private FbiException exception;

    public FbiException getException() {
      return exception;
    }

    public void setException(FbiException exception) {
      this.exception = exception;
    }
  }
}
