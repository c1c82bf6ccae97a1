/*
 * Copies every row of one mapped entity class from a Hibernate source into a MariaDB table using
 * multi-row INSERT statements, run as a Callable task that reports progress through a row-data
 * object and a dialog. call counts the rows with getCount, then pages through them with
 * getDataChunk. On the first entity it builds an INSERT template from the class's annotated
 * fields. createStatement repeats the value group to size a statement, and buildQuery binds one
 * entity at the shared bulkIndex cursor, which call resets after each execute. Three named tables
 * are only marked done.
 */
package com.dortevia.dbversioning.migration;

import com.evnt.util.FbiMessage;
import com.evnt.util.Money;
import com.evnt.util.Quantity;
import com.evnt.util.Util;
import com.dortevia.util.FbiException;
import com.dortevia.util.logging.FBLogger;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import jakarta.persistence.Column;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.annotations.Type;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.mariadb.jdbc.MariaDbDataSource;
import org.reflections.ReflectionUtils;

/**
 * Per-table state such as fbTypeMap, the SQL templates and bulkIndex is filled in during call, so
 * each instance is set up for the one table given to its constructor.
 */
public class DatabaseMigrationWorker implements Callable<Boolean> {
  private static final Logger LOGGER = FBLogger.getLogger(DatabaseMigrationWorker.class);
  /**
   * Rows fetched per Hibernate page; with BATCH_SIZE 500, one full chunk of 5000 gives ten
   * executes.
   */
  private static final int CHUNK_SIZE = 5000;
  public static final int BATCH_SIZE = 500;
  private MariaDbDataSource mySqlDataSource;
  private SessionFactory firebirdSessionFactory;
  private Class<?> databaseTable;
  private MigrationProgressDialog progressDialog;
  private ProgressRowData rowData;
  /**
   * Maps field name to whether its Hibernate type is one of the two FB types; it stays null until
   * the first entity arrives, which marks the template as not yet built.
   */
  private Map<String, Boolean> fbTypeMap;
  /**
   * Insertion-ordered, so it keeps the same order as the columns appended to sql.
   */
  private Set<String> columnFieldNames;
  /**
   * Holds "INSERT INTO t (a,b) VALUES ", while sqlValues holds one "(?,?)" group.
   */
  private StringBuilder sql;
  private StringBuilder sqlValues;
  /**
   * The next 1-based parameter index, carried across every row bound into the current statement.
   */
  private int bulkIndex = 1;

  public DatabaseMigrationWorker(
      MariaDbDataSource mySqlDataSource,
      SessionFactory firebirdSessionFactory,
      Class<?> databaseTable,
      MigrationProgressDialog progressDialog,
      ProgressRowData rowData) {
    this.mySqlDataSource = mySqlDataSource;
    this.firebirdSessionFactory = firebirdSessionFactory;
    this.databaseTable = databaseTable;
    this.progressDialog = progressDialog;
    this.rowData = rowData;
  }

  @Override
  public Boolean call() throws Exception {
    rowData.setResult("Processing..");
    Table tableInfo = databaseTable.getAnnotation(Table.class);
    PreparedStatement ps = null;
    // Table names are compared case-insensitively; these three tables copy no rows.
    if (!("revInfo".equalsIgnoreCase(tableInfo.name()) || "IssuableStatus".equalsIgnoreCase(tableInfo.name())
        || "GuiProperties".equalsIgnoreCase(tableInfo.name()))) {
      int tableRowCount = getCount(databaseTable, tableInfo.name());
      rowData.setRecordCount(tableRowCount);
      int batchCount = 0;

      try (Connection connection = mySqlDataSource.getConnection()) {
        try (Statement stmt = connection.createStatement()) {
          // Disabling foreign-key checks, for this session and globally, lets rows be inserted
          // before the rows they reference exist.
          stmt.executeUpdate("set foreign_key_checks = 0");
          stmt.executeUpdate("set global foreign_key_checks = 0");
        }

        int recordCount = 0;
        // recordCount is both the offset of the next chunk and the running converted count.
        while (recordCount < tableRowCount) {
          List objects = getDataChunk(databaseTable, tableInfo.name(), recordCount);
          int remainingRowCount = tableRowCount - recordCount;
          if (ps != null && tableRowCount > BATCH_SIZE && remainingRowCount < BATCH_SIZE) {
            ps = connection.prepareStatement(createStatement(remainingRowCount));
          }
          for (Object obj : objects) {
            // The template and the first statement are built once, from the first entity seen.
            if (fbTypeMap == null) {
              fbTypeMap = new HashMap<>();
              columnFieldNames = new LinkedHashSet<>();
              sql = new StringBuilder("INSERT INTO ").append(tableInfo.name()).append(" (");
              sqlValues = new StringBuilder("(");
              boolean appendComma = true;
              for (Field field : databaseTable.getDeclaredFields()) {
                // Only fields carrying @Column, @Temporal or @Id become columns; other fields are
                // left out of both the SQL and the bindings.
                boolean isColumn =
                    (field.isAnnotationPresent(Column.class)
                            || field.isAnnotationPresent(Temporal.class)
                            || field.isAnnotationPresent(Id.class));
                if (isColumn) {
                  String columnName = field.getName();
                  Column columnInfo = field.getAnnotation(Column.class);
                  // The column name comes from @Column when it gives a non-empty name, otherwise
                  // from the field name.
                  if (columnInfo != null && !Util.isEmpty(columnInfo.name())) {
                    columnName = columnInfo.name();
                  }
                  // buildQuery walks the declared fields in the same order, so values line up with
                  // the columns appended here.
                  columnFieldNames.add(field.getName());
                  // Records whether the field's @Type names one of the two FB types; buildQuery
                  // uses this flag to write zero as NULL.
                  boolean isFbIntHibernateType = field.isAnnotationPresent(Type.class) && (
                      field.getAnnotation(Type.class).type().equals("com.dortevia.fbdata.system.FBIntHibernateType") ||
                          field.getAnnotation(Type.class).type().equals("com.dortevia.fbdata.system.FBLongHibernateType"));

                  fbTypeMap.put(field.getName(), isFbIntHibernateType);
                  // A comma goes before every column except the first.
                  if (!appendComma) {
                    sql.append(",");
                    sqlValues.append(",");
                  }
                  appendComma = false;
                  sql.append(columnName);
                  sqlValues.append("?");
                }
              }
              sql.append(") VALUES ");
              sqlValues.append(")");
              // The first statement holds BATCH_SIZE rows, or the whole chunk when it is smaller;
              // a 120-row table gets 120 value groups.
              int bulkRecord = BATCH_SIZE;
              if (objects.size() < BATCH_SIZE) {
                bulkRecord = objects.size();
              }
              ps = connection.prepareStatement(createStatement(bulkRecord));
            }

            buildQuery(obj, ps);
            rowData.setConvertedCount(++recordCount);
            batchCount++;
            // After every BATCH_SIZE bound rows the statement runs and bulkIndex returns to 1, so
            // the next row binds from the start of a statement.
            if (batchCount % BATCH_SIZE == 0) {
              LOGGER.log(Level.DEBUG, ps.toString());
              ps.execute();
              batchCount = 0;
              bulkIndex = 1;
              remainingRowCount = tableRowCount - recordCount;
              // With 1200 rows, once 1000 are sent the remaining 200 are below 500, so the next
              // statement gets exactly 200 value groups to match the rows left.
              if (tableRowCount > BATCH_SIZE && remainingRowCount < BATCH_SIZE) {
                ps = connection.prepareStatement(createStatement(remainingRowCount));
              }
            }
          }
        }
        // This sends the final partial batch; with 1200 rows, 1200 % 500 leaves 200. When the
        // count is a multiple of BATCH_SIZE, the loop has already executed everything.
        if (ps != null && tableRowCount % BATCH_SIZE != 0) {
          LOGGER.log(Level.DEBUG, ps.toString());
          ps.execute();
        }
        rowData.setResult("Done");
      } catch (Throwable e) {
        LOGGER.log(Level.ERROR, e.getMessage(), e);
        rowData.setResult("Error");
        String messageText = "Table: " + tableInfo.name() + "\n" + e.getMessage();
        progressDialog.addText("\nData conversion error: " + messageText);
        throw new FbiException(FbiMessage.GENERAL, messageText, e);
      } finally {
        if (ps != null && !ps.isClosed()) {
          ps.close();
        }
      }
    } else {
      rowData.setResult("Done");
    }
    return true;
  }

  /**
   * Copies the template and appends bulkSize comma-separated value groups; a bulkSize of 3 gives
   * "VALUES (?,?),(?,?),(?,?)".
   */
  private String createStatement(int bulkSize) {
    StringBuilder sqlBulk = new StringBuilder(sql);
    for (int batchIndex = 0; batchIndex < bulkSize; batchIndex++) {
      if (batchIndex != 0) {
        sqlBulk.append(",");
      }
      sqlBulk.append(sqlValues);
    }
    return sqlBulk.toString();
  }

  /**
   * Walks the declared fields in the same order used to build the column list and binds each
   * column field of obj at bulkIndex, so one row fills consecutive parameters.
   */
  private void buildQuery(Object obj, PreparedStatement ps)
      throws IllegalAccessException, SQLException {
    for (Field field : databaseTable.getDeclaredFields()) {
      String fieldName = field.getName();
      if (columnFieldNames.contains(fieldName)) {
        field.setAccessible(true);
        // Primitive boolean, int and long are read with typed getters; every other type is read as
        // an object.
        switch (field.getType().getName()) {
          case "boolean":
            ps.setBoolean(bulkIndex++, field.getBoolean(obj));
            break;
          case "int":
            int intValue = field.getInt(obj);
            // For fields mapped with the FB int or long type, zero is written as NULL. The map
            // always has a key here because only fields in columnFieldNames reach this point.
            if (intValue == 0 && fbTypeMap.get(fieldName)) {
              ps.setNull(bulkIndex++, Types.INTEGER);
            } else {
              ps.setInt(bulkIndex++, intValue);
            }
            break;
          case "long":
            long longValue = field.getLong(obj);
            if (longValue == 0 && fbTypeMap.get(fieldName)) {
              ps.setNull(bulkIndex++, Types.BIGINT);
            } else {
              ps.setLong(bulkIndex++, longValue);
            }
            break;
          default:
            // A null value is bound as a VARCHAR null. Money and Quantity use their storage
            // strings, and other objects use toString, so their text form decides what is stored.
            Object object = field.get(obj);
            if (object == null) {
              ps.setNull(bulkIndex++, Types.VARCHAR);
            } else if (object instanceof Boolean) {
              ps.setBoolean(bulkIndex++, (Boolean) object);
            } else {
              String stringValue;
              if (object instanceof Money) {
                stringValue = ((Money) object).toStringStorageValue();
              } else if (object instanceof Quantity) {
                stringValue = ((Quantity) object).toStringStorageValue();
              } else {
                stringValue = object.toString();
              }
              ps.setString(bulkIndex++, stringValue);
            }
            break;
        }
      }
    }
  }

  /**
   * Counts "id" in a separate session and narrows the Long result to int; errors are reported to
   * the row and dialog the same way call reports them.
   */
  private int getCount(Class<?> databaseTable, String tableName) throws FbiException {
    try (Session session = firebirdSessionFactory.openSession()) {
      session.beginTransaction();

      final Criteria crit = session.createCriteria(databaseTable);
      final ProjectionList projectionList = Projections.projectionList();
      projectionList.add(Projections.count("id"));
      crit.setProjection(projectionList);
      crit.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
      return ((Long) crit.list().get(0)).intValue();
    } catch (Throwable e) {
      rowData.setResult("Error");
      String message = "Table: " + tableName + "\n" + e.getMessage();
      progressDialog.addText("\nData conversion error: " + message);
      throw new FbiException(FbiMessage.GENERAL, message, e);
    }
  }

  private List getDataChunk(Class<?> databaseTable, String tableName, int currentPos)
      throws FbiException {
    try (Session session = firebirdSessionFactory.openSession()) {
      session.beginTransaction();
      Criteria crit = session.createCriteria(databaseTable);
      Set<Field> fields =
          ReflectionUtils.getFields(
              databaseTable, ReflectionUtils.withAnnotation(jakarta.persistence.Id.class));
      for (Field prop : fields) {
        crit.addOrder(Order.asc(prop.getName()));
      }
      // For the report table, the parameters association is loaded with separate selects instead
      // of a join.
      if ("report".equalsIgnoreCase(tableName)) {
        crit.setFetchMode("parameters", FetchMode.SELECT);
      }
      crit.setFirstResult(currentPos);
      crit.setMaxResults(CHUNK_SIZE);
      // The distinct-root transformer drops repeated root entities that joined fetches can
      // produce.
      crit.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
      return crit.list();
    } catch (Throwable e) {
      rowData.setResult("Error");
      String message = "Table: " + tableName + "\n" + e.getMessage();
      progressDialog.addText("\nData conversion error: " + message);
      throw new FbiException(FbiMessage.GENERAL, message, e);
    }
  }
}
