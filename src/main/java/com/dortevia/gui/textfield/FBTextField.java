/*
 * JTextField whose setMaxCharacters installs a DocumentFilter on the field's document, so every
 * insert and replace is cut to the room left under the limit. Calling it again installs a new
 * filter in place of the old one, so the last limit given applies.
 */
package com.dortevia.gui.textfield;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A text field that can limit how many characters it takes.
 */
public class FBTextField extends JTextField {

    /**
     * From now on the field takes at most {@code maxCharacters} characters: typed or pasted text is
     * cut to what still fits.
     */
    public void setMaxCharacters(int maxCharacters) {
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            @Override
            public void insertString(FilterBypass bypass, int offset, String text, AttributeSet attributes)
                    throws BadLocationException {
                // An insert is a replace of zero characters, so both paths share one length check.
                replace(bypass, offset, 0, text, attributes);
            }

            @Override
            public void replace(FilterBypass bypass, int offset, int length, String text, AttributeSet attributes)
                    throws BadLocationException {
                // Treating null as empty still lets the replaced characters be removed.
                String added = text == null ? "" : text;
                // The room is the limit minus what remains after the replaced span is gone. With a
                // limit of 5 and "abc" in the field, typing "wxyz" leaves room for 2 and inserts
                // "wx".
                int room = maxCharacters - (bypass.getDocument().getLength() - length);
                // If the document is already over the limit, the room is negative and is clamped
                // to 0, so nothing is inserted but the replaced span is still removed.
                super.replace(bypass, offset, length, added.substring(0, Math.max(0, Math.min(room, added.length()))),
                        attributes);
            }
        });
    }
}
