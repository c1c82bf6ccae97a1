package com.dortevia.dbversioning;

import com.evnt.eve.database.DatabaseSettings;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Writes the user name and password to a temporary [client] option file. getPath gives its
 * location, and close deletes it.
 */
public class CredentialsFile implements AutoCloseable {
    private Path credentialsFile;

    public CredentialsFile(DatabaseSettings dbSettings) throws IOException {
        credentialsFile = Files.createTempFile("my-", ".ini");

        String contents = "[client]\n" +
                "user=\"" + iniEscape(dbSettings.getUsername()) + "\"\n" +
                "password=\"" + iniEscape(dbSettings.getCleanPassword()) + "\"\n";

        Files.write(credentialsFile, contents.getBytes(StandardCharsets.UTF_8));
    }

    public String getPath() {
        return credentialsFile.toString();
    }

    @Override
    public void close() {
        try {
            Files.delete(credentialsFile);
        } catch (IOException e) {
            // Do nothing - this just leaves a potentially sensitive file in a temporary directory
        }
    }

    /*
     * 'my' ini files only allow select escaping of characters within double quotes.
     *      These characers are: \ "
     */
    private static String iniEscape(String s) {
        // Backslashes and double quotes get a leading backslash; for example a"b\c becomes
        // a\"b\\c.
        return s.replaceAll("[\"\\\\]", "\\\\$0");
    }

}
