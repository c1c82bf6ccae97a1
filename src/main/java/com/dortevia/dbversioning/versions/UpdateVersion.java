/*
 * Base class for database update scripts. A caller sets the JDBC connection and the text-only
 * flag, then calls execute. Subclasses call this execute first so that a missing connection fails
 * early. They reach the shared state through the protected getters and can call
 * recompileCustomReports to rebuild compiled reports.
 */
package com.dortevia.dbversioning.versions;

import com.dortevia.dbversioning.DatabaseUpdateException;
import com.dortevia.util.logging.FBLogger;

import java.io.File;
import java.sql.Connection;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.engine.xml.JRXmlWriter;

public abstract class UpdateVersion {
    /**
     * Relative path, so it resolves against the process working directory.
     */
    protected static final String JASPERREPORT_DIR = "../reports";
    private Connection connection;
    private boolean textOnly;

    protected Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    protected boolean isTextOnly() {
        return this.textOnly;
    }

    public void setTextOnly(boolean textOnly) {
        this.textOnly = textOnly;
    }

    public void execute() throws DatabaseUpdateException {
        if (this.getConnection() == null) {
            throw new DatabaseUpdateException("The database connection must be set.");
        }
    }

    protected void recompileCustomReports() {
        File jasperReportsDirFile = new File(JASPERREPORT_DIR);
        File customDir = new File(jasperReportsDirFile.getPath() + "/Custom");
        if (!customDir.exists()) {
            return;
        }
        File[] fileList = customDir.listFiles((dir, name) -> name.endsWith(".jasper"));

        for (File file : fileList) {
            try {
                JasperReport report = (JasperReport) JRLoader.loadObject(file);
                // Each compiled report is saved as a .jrxml beside the original, then compiled
                // back onto the original .jasper path, so the file is rebuilt with the
                // JasperReports library now loaded.
                JRXmlWriter.writeReport(report, (file.getCanonicalPath()).replace(".jasper", ".jrxml"), "UTF-8");
                JasperCompileManager.compileReportToFile((file.getCanonicalPath()).replace(".jasper", ".jrxml"),
                        file.getCanonicalPath());
            } catch (Exception e) {
                // A failure on one file is logged and the loop moves on to the next.
                FBLogger.error(e.getMessage(), e);
            }
        }
    }
}
