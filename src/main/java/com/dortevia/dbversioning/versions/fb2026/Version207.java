/*
 * Brings the schema to database version 207 by adding a nullable daysAfterEom integer to
 * paymentterms, inserting the matching payment-terms type row, adding two SSO columns plus a
 * unique index to sysuser, and indexing postso.dateCreated. execute runs the parent's execute
 * first, then the four private steps in a fixed order on the connection from getConnection. Each
 * step first checks the catalog or table and changes only what is missing, so running it again
 * over a partly updated schema skips the finished work. The first SQLException stops the remaining
 * steps and is logged, then rethrown as DatabaseUpdateException naming the annotation's fbVersion
 * and dbVersion.
 */
package com.dortevia.dbversioning.versions.fb2026;

import com.dortevia.dbversioning.DatabaseExecutionBuilder;
import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.sdk.constants.PaymentTermsTypeConst;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

@DatabaseVersion(dbVersion = 207, fbVersion = "2026.9.1")
public class Version207 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        super.execute();

        try {
            addDaysAfterEomToPaymentTerms();
            addDaysAfterEomPaymentTermsType();
            addSsoColumnsToSysUser();
            addDashboardSearchIndexes();
        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            // The numbers in the message come from this class's own annotation, here 2026.9.1 and
            // 207. Nothing in this method undoes the steps that ran before the failure.
            DatabaseVersion version = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + version.fbVersion()
                            + ", version " + version.dbVersion() + ".",
                    e);
        }
    }

    private void addDashboardSearchIndexes() throws SQLException {
        final String postSoTable = "postso";
        final String dateCreatedColumn = "dateCreated";
        final String postSoDateCreatedIndexName = "idx_postso_dateCreated";
        // The lookup matches on table, column and index name together, and the index is created
        // only when no match is found.
        if (!DatabaseUtil.checkIndexExists(getConnection(),
                postSoTable,
                dateCreatedColumn,
                postSoDateCreatedIndexName)) {
            DatabaseUtil.addColumnIndex(getConnection(),
                    postSoTable,
                    dateCreatedColumn,
                    postSoDateCreatedIndexName
            );
        }
    }

    private void addSsoColumnsToSysUser() throws SQLException {
        final String sysUserTable = "sysuser";
        final String ssoEnabledColumn = "ssoEnabled";
        final String lastSsoLoginColumn = "lastSsoLogin";
        // ssoEnabled must be added before lastSsoLogin because the second column is placed AFTER
        // ssoEnabled. Both columns are nullable, so existing users get NULL.
        if (!DatabaseUtil.checkTableColumnExists(getConnection(), sysUserTable, ssoEnabledColumn)) {
            DatabaseUtil.addTableColumn(getConnection(),
                    sysUserTable,
                    ssoEnabledColumn,
                    "BIT(1) DEFAULT NULL AFTER email");
        }

        if (!DatabaseUtil.checkTableColumnExists(getConnection(), sysUserTable, lastSsoLoginColumn)) {
            DatabaseUtil.addTableColumn(getConnection(),
                    sysUserTable,
                    lastSsoLoginColumn,
                    "DATETIME(6) DEFAULT NULL AFTER ssoEnabled");
        }

        // information_schema.statistics has one row per indexed column, so any row for this table
        // and index name in the current schema means the index already exists.
        final String checkIndexExistsQuery = "SELECT 1\n" +
                "FROM information_schema.statistics\n" +
                "WHERE table_schema = SCHEMA()\n" +
                "AND table_name = ?\n" +
                "AND index_name = ?\n";
        final String ssoEmailIndexName = "uk_sysuser_sso_email";
        if (!DatabaseUtil.hasResults(getConnection(),
                checkIndexExistsQuery,
                sysUserTable,
                ssoEmailIndexName)) {
                // The index needs both columns added above. MySQL lets NULLs repeat in a unique
                // index, so two users with the same email and ssoEnabled NULL do not clash. Two
                // users with the same email and ssoEnabled 1 would make this ALTER fail.
                String query = "ALTER TABLE sysuser\n" +
                        "ADD UNIQUE INDEX uk_sysuser_sso_email (ssoEnabled, email)\n";
                new DatabaseExecutionBuilder(getConnection(), query).executeUpdate();
        }
    }

    private void addDaysAfterEomToPaymentTerms() throws SQLException {
        final String paymentTermsTable = "paymentterms";
        final String newColumn = "daysAfterEom";
        // Returns early so a second run does not try to add the column again.
        if (DatabaseUtil.checkTableColumnExists(getConnection(), paymentTermsTable, newColumn)) {
            return;
        }

        DatabaseUtil.addTableColumn(getConnection(),
                paymentTermsTable,
                newColumn,
                "INT DEFAULT NULL");
    }

    private void addDaysAfterEomPaymentTermsType() throws SQLException {
        if (DatabaseUtil.hasResults(getConnection(),
                "SELECT 1 FROM paymenttermstype WHERE id = ?",
                PaymentTermsTypeConst.DAYS_AFTER_EOM.getId())) {
            return;
        }

        // The existence check above already skips this, and INSERT IGNORE also drops a row whose
        // id is already taken.
        String query = "INSERT IGNORE INTO paymenttermstype (id, name)\n" +
                "VALUES (?, ?)\n";
        new DatabaseExecutionBuilder(getConnection(), query)
                .withParameter(PaymentTermsTypeConst.DAYS_AFTER_EOM.getId())
                .withParameter(PaymentTermsTypeConst.DAYS_AFTER_EOM.getName())
                .executeUpdate();
    }
}
