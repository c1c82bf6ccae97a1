/*
 * Parses the old XML list with the JDK's DOM parser and turns every database element into an entry
 * mapping its name to its URL. The class keeps no state, so one instance can read any number of
 * files.
 */
package com.evnt.eve.database.dbselecttool;

import com.dortevia.util.logging.FBLogger;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads the old list of databases, {@code dbsettings.xml}, which the properties file
 * {@code dbsettings.properties} replaces. Its form:
 *
 * <pre>
 * &lt;databases&gt;
 *     &lt;database name="Shop" url="localhost/3050:/data/shop.fdb"/&gt;
 * &lt;/databases&gt;
 * </pre>
 */
public class DBSelectionIO {

    private static final Logger LOGGER = FBLogger.getLogger(DBSelectionIO.class);

    /**
     * Reads the file's databases, keyed by name, in the file's order. A file that cannot be read or
     * parsed is logged and gives no databases.
     *
     * @param fileName the file, relative to the working directory or absolute
     * @return the databases by name
     */
    public Map<String, DatabaseXmlSettings> readXML(String fileName) {
        Map<String, DatabaseXmlSettings> databases = new LinkedHashMap<>();
        try {
            NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File(fileName)).getDocumentElement().getElementsByTagName("database");
            for (int i = 0; i < entries.getLength(); i++) {
                Element entry = (Element) entries.item(i);
                // A repeated name replaces the earlier URL but keeps the first entry's place in
                // the LinkedHashMap; an element without the attributes is still added, not
                // skipped.
                databases.put(entry.getAttribute("name"), new DatabaseXmlSettings(entry.getAttribute("url")));
            }
        } catch (ParserConfigurationException | SAXException | IOException e) {
            // Parse failures are caught here, so a broken file and a file with no databases both
            // give the caller an empty map.
            LOGGER.log(Level.ERROR, "Unable to read " + fileName + ": " + e.getMessage(), e);
        }
        return databases;
    }
}
