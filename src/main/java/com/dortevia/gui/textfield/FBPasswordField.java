package com.dortevia.gui.textfield;

import javax.swing.JPasswordField;

/**
 * The password fields of the windows: a Swing password field.
 */
public class FBPasswordField extends JPasswordField {
}
