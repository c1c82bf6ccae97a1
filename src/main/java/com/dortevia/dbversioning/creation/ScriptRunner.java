package com.dortevia.dbversioning.creation;

import com.evnt.eve.database.DatabaseSettings;
import com.dortevia.dbversioning.CredentialsFile;
import com.dortevia.util.DbConfig;
import com.dortevia.util.FbiException;
import com.dortevia.util.logging.FBLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.stream.Collectors;

/**
 * Feeds SQL scripts to an external mysql client process.
 */
public class ScriptRunner {

  private ScriptRunner() {
  }

  /**
   * Static synchronized, so only one script runs at a time in this JVM.
   */
  public static synchronized void runScript(DatabaseSettings dbSettings, InputStream scriptFile)
      throws FbiException {
    // Credentials go in a defaults file, which keeps the password off the command line.
    try (CredentialsFile credentialsFile = new CredentialsFile(dbSettings)) {
      // --protocol=tcp makes the client connect over TCP even when the host is localhost.
      final Process mysql = new ProcessBuilder().command(DbConfig.getMysqlDirPath() + "mysql",
          "--defaults-extra-file=" + credentialsFile.getPath(),
          "--host=" + dbSettings.getHost(),
          "--protocol=tcp",
          "--port=" + dbSettings.getPort(),
          dbSettings.getDbName()).start();

      // Stdin is closed after the script is written, so mysql sees end of input and exits, letting
      // waitFor return.
      readScriptIntoMysql(scriptFile, mysql);

      mysql.waitFor();
      if (mysql.exitValue() != 0) {
        try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(mysql.getErrorStream()))) {
          final String error = reader.lines().collect(Collectors.joining("\n"));

          throw new FbiException(
              "There was an unexpected error running MySQL script. If the problem persists please contact support. "
                  + error);
        }
      }
    } catch (IOException | InterruptedException e) {
      FBLogger.error(e.getMessage(), e);
      throw new FbiException(e.getMessage(), e);
    }
  }

  private static void readScriptIntoMysql(InputStream scriptFile, Process mysql) {
    // Closes both the script stream and the process's stdin.
    try (InputStream in = scriptFile; OutputStream out = mysql.getOutputStream()) {
      byte[] buffer = new byte[8192];
      int count;
      while ((count = in.read(buffer)) >= 0) {
        out.write(buffer, 0, count);
      }
    } catch (IOException e) {
      /* ignore */
    }
  }
}
