/*
 * Runs a SQL script by starting the external mysql command-line client against the configured
 * database and writing the script to its standard input. Credentials reach the client through a
 * CredentialsFile passed as --defaults-extra-file, closed by try-with-resources when the run ends.
 * Two daemon threads drain the client's output and error streams while the script is written. The
 * collected error text becomes the FbiException message on a nonzero exit.
 */
package com.dortevia.dbversioning.creation;

import com.evnt.eve.database.DatabaseSettings;
import com.dortevia.dbversioning.CredentialsFile;
import com.dortevia.util.DbConfig;
import com.dortevia.util.FbiException;
import com.dortevia.util.logging.FBLogger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.stream.Collectors;

public class ScriptRunner {

  private ScriptRunner() {
  }

  /**
   * synchronized, so only one script runs at a time in this JVM.
   */
  public static synchronized void runScript(DatabaseSettings dbSettings, InputStream scriptFile)
      throws FbiException {
    try (CredentialsFile credentialsFile = new CredentialsFile(dbSettings)) {
      final Process mysql = new ProcessBuilder().command(DbConfig.getMysqlDirPath() + "mysql",
          "--defaults-extra-file=" + credentialsFile.getPath(),
          "--host=" + dbSettings.getHost(),
          "--protocol=tcp",
          "--port=" + dbSettings.getPort(),
          dbSettings.getDbName()).start();
      final ByteArrayOutputStream errors = new ByteArrayOutputStream();
      // Both streams are read on their own threads before the script is written, so a client that
      // fills its output pipe cannot stall while it is still being fed.
      final Thread outDrain = drain(mysql.getInputStream(), null);
      final Thread errDrain = drain(mysql.getErrorStream(), errors);

      // A write failure is held rather than thrown, so the exit code and mysql's error text are
      // checked first.
      final IOException scriptFailure = readScriptIntoMysql(scriptFile, mysql);

      // Joining both drains after waitFor ensures errors holds all stderr output before it is
      // read.
      mysql.waitFor();
      outDrain.join();
      errDrain.join();
      if (mysql.exitValue() != 0) {
        try (BufferedReader reader = new BufferedReader(
            new InputStreamReader(new ByteArrayInputStream(errors.toByteArray())))) {
          final String error = reader.lines().collect(Collectors.joining("\n"));

          throw new FbiException(
              "There was an unexpected error running MySQL script. If the problem persists please contact support. "
                  + error);
        }
      }
      // mysql's own error, shown above, also explains a write that failed because mysql stopped
      if (scriptFailure != null) {
        throw scriptFailure;
      }
    } catch (IOException | InterruptedException e) {
      FBLogger.error(e.getMessage(), e);
      throw new FbiException(e.getMessage(), e);
    }
  }

  /**
   * Closes both streams when done, and closing mysql's input signals the end of the script.
   */
  private static IOException readScriptIntoMysql(InputStream scriptFile, Process mysql) {
    try (InputStream in = scriptFile; OutputStream out = mysql.getOutputStream()) {
      byte[] buffer = new byte[8192];
      int count;
      while ((count = in.read(buffer)) >= 0) {
        out.write(buffer, 0, count);
      }
      return null;
    } catch (IOException e) {
      return e;
    }
  }

  /**
   * A null sink discards what is read. Daemon threads do not keep the JVM alive.
   */
  private static Thread drain(InputStream source, OutputStream sink) {
    final Thread thread = new Thread(() -> {
      try (InputStream in = source) {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) >= 0) {
          if (sink != null) {
            sink.write(buffer, 0, count);
          }
        }
      } catch (IOException e) {
        FBLogger.error(e.getMessage(), e);
      }
    });
    thread.setDaemon(true);
    thread.start();
    return thread;
  }
}
