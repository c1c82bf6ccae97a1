package com.dortevia.gui.rowdata;

import com.jidesoft.grid.CellStyle;

/**
 * One row of an {@code FBTableModel}: its values by column, and how its cells are drawn.
 */
public interface RowDataStyled {

    /**
     * The row's id, unique within its table.
     */
    int getID();

    /**
     * The value that names the row.
     */
    String getValue();

    /**
     * The row's values, indexed by the columns' ids.
     */
    Object[] getRow();

    /**
     * How the cell in the column is drawn, or null for the table's own style.
     */
    CellStyle getCellStyle(int columnIndex);

    /**
     * Takes a value edited in the column.
     */
    void setValueAt(int columnID, Object value);

    /**
     * Whether the row lets the column's cell be edited.
     */
    boolean isCellEditable(int columnID);
}
