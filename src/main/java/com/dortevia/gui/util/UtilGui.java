/*
 * Provides static window helpers; the message dialog can be raised from any thread. On the event
 * dispatch thread it runs directly, and on any other thread it blocks the caller until that thread
 * has shown and closed it.
 */
package com.dortevia.gui.util;

import java.awt.KeyboardFocusManager;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Small helpers for the windows.
 */
public final class UtilGui {

    private UtilGui() {
    }

    /**
     * Registers the licences of the licensed user-interface components a window uses. The
     * components these windows use (Swing and the stand-in for JIDE's {@code CellStyle}) need none,
     * so there is nothing to register.
     */
    public static void setupLicenses() {
        // no licensed components: nothing to register
    }

    /**
     * Shows a modal message over the active window and returns once the user has closed it. A caller
     * off the event dispatch thread (a worker reporting its outcome) waits on that thread.
     *
     * @param message the text shown
     * @param title the window's title
     * @param messageType a {@link JOptionPane} message type, e.g. {@link JOptionPane#ERROR_MESSAGE}
     */
    public static void showMessageDialog(String message, String title, int messageType) {
        // The active window is looked up when the task runs, so the dialog sits over whichever
        // window has focus at that moment; if none has focus, the parent is null.
        Runnable show = () -> JOptionPane.showMessageDialog(
                KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), message, title, messageType);
        // Calling invokeAndWait from the event dispatch thread itself throws an Error, so that
        // thread runs the task inline.
        if (SwingUtilities.isEventDispatchThread()) {
            show.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(show);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it; the method then returns
            // without knowing whether the dialog closed.
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            // An exception thrown while showing the dialog surfaces unchecked, carrying the
            // original cause.
            throw new IllegalStateException(e.getCause());
        }
    }
}
