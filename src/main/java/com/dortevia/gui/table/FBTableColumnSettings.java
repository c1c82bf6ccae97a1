/*
 * Collects columns in the order addColumn is called, and that order becomes their model index in
 * FBTableModel. Two flags ride along, and loadGUISettings applies them to the table.
 */
package com.dortevia.gui.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The columns of an {@code FBTableModel}, in their order, and whether the user may sort the table by
 * them and resize them.
 */
public class FBTableColumnSettings {

    private final boolean sortable;
    private final boolean resizable;
    private final List<FBTableColumn> columns = new ArrayList<>();

    public FBTableColumnSettings(boolean sortable, boolean resizable) {
        this.sortable = sortable;
        this.resizable = resizable;
    }

    public void addColumn(FBTableColumn column) {
        columns.add(column);
    }

    boolean isSortable() {
        return sortable;
    }

    boolean isResizable() {
        return resizable;
    }

    List<FBTableColumn> getColumns() {
        // A read-only view, not a copy: columns added later show through it, but callers cannot
        // change the list.
        return Collections.unmodifiableList(columns);
    }
}
