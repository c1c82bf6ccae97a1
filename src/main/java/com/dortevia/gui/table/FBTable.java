/*
 * Extends JTable to read cell styles and header tool tips from an FBTableModel. prepareRenderer
 * maps the view's row and column to model indices, asks that row for the style of the column's id,
 * and applies the style's colour and font. The header asks the model's column for its tool tip.
 * With any other model, both fall back to plain JTable behaviour.
 */
package com.dortevia.gui.table;

import com.jidesoft.grid.CellStyle;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * A table over an {@link FBTableModel}: each cell is drawn in its row's {@link CellStyle}, and each
 * column header shows its column's tool tip.
 */
public class FBTable extends JTable {

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        // super sets up the renderer for this cell, selection colours included, before the style
        // is laid over it.
        Component component = super.prepareRenderer(renderer, row, column);
        if (getModel() instanceof FBTableModel) {
            FBTableModel<?> model = (FBTableModel<?>) getModel();
            // View and model indices differ once columns are moved or hidden or rows are sorted,
            // so both are converted before the model is read.
            int modelColumn = convertColumnIndexToModel(column);
            // The row is given the column's id, not its model index. The two match only when the
            // columns were added in id order.
            CellStyle style = model.getRow(convertRowIndexToModel(row))
                    .getCellStyle(model.getColumn(modelColumn).getId());
            // A selected row keeps the selection foreground that super has just set.
            if (!isRowSelected(row)) {
                // a renderer keeps the colour it was last given: an unstyled cell gets the table's
                component.setForeground(style != null && style.getForeground() != null
                        ? style.getForeground() : getForeground());
            }
            // Only a style that sets a font style changes the font. deriveFont keeps the family
            // and size and swaps only the style, for example from plain to bold.
            if (style != null && style.getFontStyle() != CellStyle.NO_FONT_STYLE) {
                component.setFont(component.getFont().deriveFont(style.getFontStyle()));
            }
        }
        return component;
    }

    @Override
    protected JTableHeader createDefaultTableHeader() {
        return new JTableHeader(columnModel) {
            @Override
            public String getToolTipText(MouseEvent event) {
                // columnAtPoint returns -1 when the pointer is past the last column.
                int column = columnAtPoint(event.getPoint());
                if (column < 0 || !(FBTable.this.getModel() instanceof FBTableModel)) {
                    return null;
                }
                String toolTip = ((FBTableModel<?>) FBTable.this.getModel())
                        .getColumn(FBTable.this.convertColumnIndexToModel(column)).getToolTip();
                // An empty tip is turned into null, and Swing then shows no tip at all.
                return toolTip == null || toolTip.isEmpty() ? null : toolTip;
            }
        };
    }
}
