/*
 * Filters a Swing file chooser: folders always pass so the user can browse, and a file passes only
 * when the text after its last dot equals one of the given extensions.
 */
package com.evnt.common;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file chooser filter that shows folders and the files whose extension is one of those given.
 */
public class GenericFileFilter extends FileFilter {

    private final String[] extensions;
    private final String description;

    /**
     * @param extensions the extensions shown, without the dot, compared as written
     * @param description the filter's name in the chooser
     */
    public GenericFileFilter(String[] extensions, String description) {
        // Copied so that later changes to the caller's array do not alter the filter.
        this.extensions = extensions.clone();
        this.description = description;
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String name = file.getName();
        // The last dot decides, so "data.tar.gz" is tested as "gz" and ".hidden" as "hidden".
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String extension = name.substring(dot + 1);
        for (String allowed : extensions) {
            // The comparison is case-sensitive: with "csv" allowed, "report.CSV" is rejected.
            if (allowed.equals(extension)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
