/*
 * Stand-in for com.jidesoft.grid.CellStyle of JIDE Grids, a commercial Swing library that no package
 * registry serves. It replaces that class with only the members this project calls: a cell's
 * foreground colour and font style, which com.dortevia.gui.table.FBTable applies when it renders the
 * cell. It is not JIDE's code.
 */
package com.jidesoft.grid;

import java.awt.Color;

/**
 * How one table cell is drawn: its text colour and font style, each left as the table's own when not
 * set.
 */
public class CellStyle {

    /** The font style of a style that sets none. */
    public static final int NO_FONT_STYLE = -1;

    private Color foreground;
    private int fontStyle = NO_FONT_STYLE;

    /**
     * The text colour, or null for the table's own.
     */
    public Color getForeground() {
        return foreground;
    }

    public void setForeground(Color foreground) {
        this.foreground = foreground;
    }

    /**
     * A {@link java.awt.Font} style such as {@code Font.BOLD}, or {@link #NO_FONT_STYLE}.
     */
    public int getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
    }
}
