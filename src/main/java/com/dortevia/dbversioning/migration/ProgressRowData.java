/*
 * Describes one row of the migration progress table, one per database table. It holds the table
 * name, record count, converted count and a status string, and exposes them as a read-only row.
 * Static column definitions are shared by every row and handed out through getSettings. Setting
 * the Error status gives the row a red, bold cell style.
 */
package com.dortevia.dbversioning.migration;

import com.dortevia.gui.rowdata.RowDataStyled;
import com.dortevia.gui.table.FBTableColumn;
import com.dortevia.gui.table.FBTableColumnEditable;
import com.dortevia.gui.table.FBTableColumnSettings;
import com.jidesoft.grid.CellStyle;

import java.awt.Color;
import java.awt.Font;

public class ProgressRowData implements RowDataStyled
{
    public static final String STATUS_LOADING = "Loading..";
    public static final String STATUS_PROCESSING = "Processing..";
    public static final String STATUS_ERROR = "Error";
    public static final String STATUS_DONE = "Done";

    /**
     * The first row gets id 1, the next 2, and so on; the counter is never reset.
     */
    private static int nextId = 1;
    private int id;
    /**
     * Each column takes its index from this counter in declaration order (Table 0, Records 1,
     * Converted 2, Status 3), and this order must match getRow.
     */
    private static int colCount = 0;

    private static FBTableColumn colTableName = 
        new FBTableColumn(colCount++, "Table", String.class, 130, "", FBTableColumnEditable.NOT_EDITABLE, false, false);
    private static FBTableColumn colTotalCount =
        new FBTableColumn(colCount++, "Records", Integer.class, 50, "", FBTableColumnEditable.NOT_EDITABLE, false, false);
    private static FBTableColumn colConvertedCount =
        new FBTableColumn(colCount++, "Converted", Integer.class, 55, "", FBTableColumnEditable.NOT_EDITABLE, false, false);
    private static FBTableColumn colStatus =
        new FBTableColumn(colCount++, "Status", String.class, 70, "", FBTableColumnEditable.NOT_EDITABLE, false, FBTableColumn.Sort.DESC);

    private String tableName;
    private int recordCount;
    private int convertedCount;
    private String result;
    private CellStyle cellStyle;

    public ProgressRowData(String tableName, int recordCount, int convertedCount)
    {
        this.tableName = tableName;
        this.recordCount = recordCount;
        this.convertedCount = convertedCount;
        // Every new row starts as Loading.. and gets the next id.
        setResult(STATUS_LOADING);
        id = nextId++;
    }

    public void setConvertedCount(int convertedCount)
    {
        this.convertedCount = convertedCount;
    }


    public int getConvertedCount()
    {
        return convertedCount;
    }

    public void setResult(String result)
    {
        this.result = result;
        // Once set, the red bold style stays even if a later call passes another status, because
        // nothing here resets cellStyle.
        if (STATUS_ERROR.equals(result))
        {
            cellStyle = new CellStyle();
            cellStyle.setForeground(Color.RED);
            cellStyle.setFontStyle(Font.BOLD);
        }
    }

    public String getResult()
    {
        return result;
    }

    public void setRecordCount(int recordCount)
    {
        this.recordCount = recordCount;
    }

    @Override
    public int getID()
    {
        return id;
    }

    @Override
    public String getValue()
    {
        return tableName;
    }

    @Override
    public Object[] getRow()
    {
        // Values are in column index order, matching the static column definitions.
        return new Object[]{tableName, recordCount, convertedCount, result};
    }

    @Override
    public CellStyle getCellStyle(int columnIndex)
    {
        // The same style applies to every column; it is null until Error has been set.
        return cellStyle;
    }

    @Override
    public void setValueAt(int columnID, Object value)
    {

    }

    @Override
    public boolean isCellEditable(int columnID)
    {
        return false;
    }

    public static FBTableColumnSettings getSettings()
    {
        // Each call builds a new settings object but reuses the same static column objects.
        FBTableColumnSettings settings = new FBTableColumnSettings(true, true);
        settings.addColumn(colTableName);
        settings.addColumn(colTotalCount);
        settings.addColumn(colConvertedCount);
        settings.addColumn(colStatus);
        return settings;
    }
}
