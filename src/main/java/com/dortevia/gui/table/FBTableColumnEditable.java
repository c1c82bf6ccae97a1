package com.dortevia.gui.table;

/**
 * Whether the cells of a table column can be edited.
 */
public enum FBTableColumnEditable {
    /** The column is read only. */
    NOT_EDITABLE
}
