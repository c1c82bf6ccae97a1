/*
 * Holds two resource base paths for an industry and resolves them per country. Each getter passes
 * its base path to resourcePath, which prefers the country's script when the class path has it and
 * otherwise returns the plain name.
 */
package com.dortevia.sdk.constants.installer;

import com.dortevia.sdk.constants.CountryConst;

/**
 * The demo data scripts of one industry, as class path resources. A script may have a version for
 * a country, named with the country's code ("general_AU.sql"); a country without one uses the
 * plain script ("general.sql").
 */
public class IndustryDatabase {

    private final String sqlBasePath;
    private final String imagesBasePath;

    /**
     * @param sqlBasePath    resource path of the demo data script, without ".sql"
     * @param imagesBasePath resource path of the images script, without ".sql"; null when the
     *                       industry has none
     */
    public IndustryDatabase(String sqlBasePath, String imagesBasePath) {
        this.sqlBasePath = sqlBasePath;
        this.imagesBasePath = imagesBasePath;
    }

    public String getSqlFilePath(CountryConst country) {
        return resourcePath(sqlBasePath, country);
    }

    /**
     * The images script for the country, or null when the industry has none.
     */
    public String getImagesFilePath(CountryConst country) {
        // This check comes first because resourcePath would otherwise turn a null base into
        // "null_US.sql".
        if (imagesBasePath == null) {
            return null;
        }
        return resourcePath(imagesBasePath, country);
    }

    private static String resourcePath(String basePath, CountryConst country) {
        String countryPath = basePath + "_" + country.getCode() + ".sql";
        // With base /sql/demo/general and AU, this looks up /sql/demo/general_AU.sql from the
        // class path root because of the leading slash; a null country throws before this point.
        if (IndustryDatabase.class.getResource(countryPath) != null) {
            return countryPath;
        }
        // The plain path is returned without checking that it exists.
        return basePath + ".sql";
    }
}
