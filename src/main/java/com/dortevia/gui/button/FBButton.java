package com.dortevia.gui.button;

import javax.swing.JButton;

/**
 * The buttons of the windows: a Swing button.
 */
public class FBButton extends JButton {
}
