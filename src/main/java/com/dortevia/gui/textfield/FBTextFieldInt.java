/*
 * Text field for a whole number. It formats with NumberFormat's integer instance for the default
 * locale and parses back with the same object, so setInt, getInt and setGroupingUsed all depend on
 * the one shared format.
 */
package com.dortevia.gui.textfield;

import java.text.NumberFormat;
import java.text.ParseException;

/**
 * A text field that holds a whole number, shown with or without thousands separators.
 */
public class FBTextFieldInt extends FBTextField {

    private final NumberFormat format = NumberFormat.getIntegerInstance();

    /**
     * Shows the number in the field.
     */
    public void setInt(int value) {
        setText(format.format(value));
    }

    /**
     * The number in the field; 0 when the field holds no number.
     */
    public int getInt() {
        try {
            // Parsing stops at the first character it cannot read, so "12abc" gives 12. Empty or
            // non-numeric text throws and ends as 0.
            return format.parse(getText().trim()).intValue();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Turns thousands separators on or off, showing the field's number again in the new form.
     */
    public void setGroupingUsed(boolean groupingUsed) {
        // Read before the format changes, since the old format is the one that matches the text
        // now shown.
        int value = getInt();
        // An empty field stays empty instead of being filled with 0.
        boolean hasNumber = !getText().trim().isEmpty();
        format.setGroupingUsed(groupingUsed);
        if (hasNumber) {
            setInt(value);
        }
    }
}
