/*
 * Adds two indexes used when searching payments: idx_postransaction_dateTime on
 * postransaction.dateTime and idx_post_refId on post.refId. Each index is created only when the
 * check for that table, column and index name reports it absent, so a database that already has
 * one of them gets only the other. An SQLException is logged and rethrown as a
 * DatabaseUpdateException naming release 2023.8 and version 175.
 */
package com.dortevia.dbversioning.versions.fb2023;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.dbversioning.DatabaseUtil;
import com.dortevia.dbversioning.versions.DatabaseVersion;
import com.dortevia.dbversioning.versions.UpdateVersion;
import com.dortevia.util.logging.FBLogger;

import java.sql.SQLException;

/**
 * Creates:
 * <ul>
 *     <li>
 *          index idx_postransaction_dateTime
 *          <ul><li>table = postransaction</li></ul>
 *          <ul><li>column = dateTime</li></ul>
 *     </li>
 *     <li>
 *          index idx_post_refId
 *          <ul><li>table = post</li></ul>
 *          <ul><li>column = refId</li></ul>
 *     </li>
 * </ul>
 */
@DatabaseVersion(dbVersion = 175, fbVersion = "2023.8")
public class Version175 extends UpdateVersion {

    @Override
    public void execute() throws DatabaseUpdateException {
        // The inherited execute runs before the indexes are added.
        super.execute();
        try {
            // add payment search related indexes
            addPaymentSearchIndexes();

        } catch (SQLException e) {
            FBLogger.error(e.getMessage(), e);
            DatabaseVersion versionAnnotation = this.getClass().getAnnotation(DatabaseVersion.class);
            throw new DatabaseUpdateException("Unable to update database to Fishbowl " + versionAnnotation.fbVersion() +
                    ", version " + versionAnnotation.dbVersion() + ".", e);
        }
    }

    private void addPaymentSearchIndexes() throws SQLException {
        if (!DatabaseUtil.checkIndexExists(getConnection(), "postransaction", "dateTime",
                "idx_postransaction_dateTime")) {
            DatabaseUtil.addColumnIndex(getConnection(), "postransaction", "dateTime", "idx_postransaction_dateTime");
        }

        // If creating the first index throws, this one is never attempted and the whole version
        // fails.
        if (!DatabaseUtil.checkIndexExists(getConnection(), "post", "refId", "idx_post_refId")) {
            DatabaseUtil.addColumnIndex(getConnection(), "post", "refId", "idx_post_refId");
        }
    }
}
