/*
 * A JPanel whose setTitle replaces the panel's border with a titled one.
 */
package com.dortevia.gui.misc;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A panel framed by a border that carries its title.
 */
public class IconTitleBorderPanel extends JPanel {

    /**
     * Frames the panel with a titled border showing {@code title}.
     */
    public void setTitle(String title) {
        // Each call builds a new border, so any border set earlier is replaced, not wrapped.
        setBorder(BorderFactory.createTitledBorder(title));
    }
}
