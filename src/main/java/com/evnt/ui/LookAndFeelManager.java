/*
 * Holds the window it was given and applies the platform look to it in two steps. UIManager's look
 * and feel is global to Swing, so loadLAF also affects every window made after it, not just the
 * owner.
 */
package com.evnt.ui;

import com.dortevia.util.logging.FBLogger;

import java.awt.Component;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Gives a window the platform's look and feel: {@link #loadLAF()} installs it before the window's
 * components are made, {@link #applyLookAndFeel()} brings the finished window up to date with it.
 */
public class LookAndFeelManager {

    private static final Logger LOGGER = FBLogger.getLogger(LookAndFeelManager.class);

    private final Component owner;

    public LookAndFeelManager(Component owner) {
        this.owner = owner;
    }

    /**
     * Installs the system look and feel; where it cannot be had, Swing's default stays.
     */
    public void loadLAF() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException
                | UnsupportedLookAndFeelException e) {
            // Logged as a warning rather than thrown, so the window still opens with whichever
            // look was already installed.
            LOGGER.log(Level.WARN, "Unable to load the system look and feel: " + e.getMessage(), e);
        }
    }

    /**
     * Updates the owner and every component in it to the installed look and feel.
     */
    public void applyLookAndFeel() {
        // Like other Swing calls that touch components, this belongs on the event dispatch thread.
        SwingUtilities.updateComponentTreeUI(owner);
    }
}
