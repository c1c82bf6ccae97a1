/*
 * Table model that joins FBTableColumnSettings with a list of RowDataStyled rows. Each model
 * column is the settings' column at the same position, and a cell's value comes from the row's
 * array at that column's id. Building the model installs it on the table. loadGUISettings should
 * be called afterwards to apply widths, hidden columns, resizing and the starting sort. Rows are
 * appended on the event dispatch thread, where the table reads them.
 */
package com.dortevia.gui.table;

import com.dortevia.gui.rowdata.RowDataStyled;

import java.util.ArrayList;
import java.util.List;

import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

/**
 * The model of an {@link FBTable}: a list of rows whose values the columns of its settings show.
 * Rows may be added from any thread; they reach the table on the event dispatch thread.
 *
 * @param <T> the rows' type
 */
public class FBTableModel<T extends RowDataStyled> extends AbstractTableModel {

    /**
     * The table this model installed itself on, which loadGUISettings then configures.
     */
    private final FBTable table;
    private final FBTableColumnSettings settings;
    private final List<T> rows = new ArrayList<>();

    /**
     * Makes the model and sets it as the table's model.
     */
    public FBTableModel(FBTable table, FBTableColumnSettings settings) {
        // The fields are set before setModel because setModel makes the table read the column
        // count and names back from this model at once.
        this.table = table;
        this.settings = settings;
        table.setModel(this);
    }

    /**
     * Lays out the table's columns as the settings say: widths, hidden columns, resizing, and the
     * order the rows are first sorted in.
     */
    public void loadGUISettings() {
        table.getTableHeader().setResizingAllowed(settings.isResizable());
        List<TableColumn> hiddenColumns = new ArrayList<>();
        List<RowSorter.SortKey> sortKeys = new ArrayList<>();
        // The loop runs before any column is removed, so the column model's index still equals the
        // settings' index.
        for (int index = 0; index < getColumnCount(); index++) {
            FBTableColumn column = settings.getColumns().get(index);
            TableColumn tableColumn = table.getColumnModel().getColumn(index);
            tableColumn.setPreferredWidth(column.getWidth());
            if (column.isHidden()) {
                hiddenColumns.add(tableColumn);
            }
            if (column.getSortOrder() != SortOrder.UNSORTED) {
                // The key uses the model index, so the sort still applies to a column that is
                // hidden below.
                sortKeys.add(new RowSorter.SortKey(index, column.getSortOrder()));
            }
        }
        // Removal waits until the loop ends, because taking a column out during the loop would
        // shift the later indices.
        hiddenColumns.forEach(table::removeColumn);
        // When sorting is not allowed, no sorter is set and the columns' starting orders are
        // ignored.
        if (settings.isSortable()) {
            TableRowSorter<FBTableModel<T>> sorter = new TableRowSorter<>(this);
            sorter.setSortKeys(sortKeys);
            table.setRowSorter(sorter);
        }
    }

    /**
     * Adds a row at the end of the table.
     */
    public void addRow(T row) {
        // Posting to the event thread puts the list change and the insert event on the thread that
        // paints the table. The row appears only once that runs, not when this method returns.
        SwingUtilities.invokeLater(() -> {
            rows.add(row);
            // Reports only the new last index: going from 4 rows to 5, for example, it reports row
            // 4.
            fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
        });
    }

    /**
     * The row at a model index.
     */
    public T getRow(int rowIndex) {
        return rows.get(rowIndex);
    }

    /**
     * The column of the settings at a model index.
     */
    FBTableColumn getColumn(int columnIndex) {
        return settings.getColumns().get(columnIndex);
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return settings.getColumns().size();
    }

    @Override
    public String getColumnName(int columnIndex) {
        return getColumn(columnIndex).getName();
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return getColumn(columnIndex).getType();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // For example, a column with id 3 at model index 0 shows getRow()[3] of each row.
        return rows.get(rowIndex).getRow()[getColumn(columnIndex).getId()];
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        FBTableColumn column = getColumn(columnIndex);
        // Even a row that allows editing stays read only when the column is NOT_EDITABLE;
        // otherwise the row decides.
        return column.getEditable() != FBTableColumnEditable.NOT_EDITABLE
                && rows.get(rowIndex).isCellEditable(column.getId());
    }
}
