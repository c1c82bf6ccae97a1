/*
 * Immutable description of one table column, which FBTableModel and FBTable read through
 * package-private getters. The two public constructors differ only in how the starting sort is
 * given: a boolean picks ascending or none, and the Sort enum picks a direction. Both go through
 * the private constructor, which stores a Swing SortOrder. The id, not the column's position in
 * the settings, picks the value from a row's array, and it is the number that rows receive for
 * styles and editing.
 */
package com.dortevia.gui.table;

import javax.swing.SortOrder;

/**
 * One column of an {@code FBTableModel}: its id (the index of its value in a row), header, value
 * type, width, header tool tip, whether it can be edited, whether it is hidden, and the order the
 * table is first sorted in by it.
 */
public class FBTableColumn {

    /**
     * The order a table is first sorted in by a column.
     */
    public enum Sort {
        /** Descending. */
        DESC(SortOrder.DESCENDING);

        /**
         * The Swing order that the constant stands for, read by the constructor that takes a Sort.
         */
        private final SortOrder sortOrder;

        Sort(SortOrder sortOrder) {
            this.sortOrder = sortOrder;
        }
    }

    private final int id;
    private final String name;
    private final Class<?> type;
    private final int width;
    private final String toolTip;
    private final FBTableColumnEditable editable;
    private final boolean hidden;
    private final SortOrder sortOrder;

    /**
     * A column that the table is first sorted by, ascending, when {@code sorted} is true.
     */
    public FBTableColumn(int id, String name, Class<?> type, int width, String toolTip,
            FBTableColumnEditable editable, boolean hidden, boolean sorted) {
        // true becomes ASCENDING and false becomes UNSORTED, which loadGUISettings skips when it
        // builds the sort keys.
        this(id, name, type, width, toolTip, editable, hidden, sorted ? SortOrder.ASCENDING : SortOrder.UNSORTED);
    }

    /**
     * A column that the table is first sorted by, in the order given.
     */
    public FBTableColumn(int id, String name, Class<?> type, int width, String toolTip,
            FBTableColumnEditable editable, boolean hidden, Sort sort) {
        // A null sort throws NullPointerException here when its field is read.
        this(id, name, type, width, toolTip, editable, hidden, sort.sortOrder);
    }

    private FBTableColumn(int id, String name, Class<?> type, int width, String toolTip,
            FBTableColumnEditable editable, boolean hidden, SortOrder sortOrder) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.width = width;
        this.toolTip = toolTip;
        this.editable = editable;
        this.hidden = hidden;
        this.sortOrder = sortOrder;
    }

    /**
     * The index into RowDataStyled.getRow() for this column, also passed to getCellStyle and
     * isCellEditable.
     */
    int getId() {
        return id;
    }

    String getName() {
        return name;
    }

    Class<?> getType() {
        return type;
    }

    int getWidth() {
        return width;
    }

    String getToolTip() {
        return toolTip;
    }

    /**
     * Compared with NOT_EDITABLE in FBTableModel.isCellEditable, after which the row has the final
     * say.
     */
    FBTableColumnEditable getEditable() {
        return editable;
    }

    boolean isHidden() {
        return hidden;
    }

    SortOrder getSortOrder() {
        return sortOrder;
    }
}
