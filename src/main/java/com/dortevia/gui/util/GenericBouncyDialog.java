/*
 * Modal dialog that shows an indeterminate progress bar while a Runnable runs on a daemon worker
 * thread. The constructor lays out the window, lets the window-opened event start the worker, and
 * then blocks in showAndWait until the worker's dispose closes the window. Only after that does it
 * check the shared failure field, which is the only state the worker and the calling thread
 * exchange.
 */
package com.dortevia.gui.util;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * A modal busy window that runs a task and closes when the task ends. The task runs on a thread
 * of its own once the window shows, so the window keeps painting; the constructor returns after
 * the task has ended, and rethrows what the task threw. It may be called on the event thread or
 * on any other.
 */
public class GenericBouncyDialog extends JDialog {

    /**
     * Written by the worker and read by the constructor after the window closes; volatile makes
     * the write visible across the two threads.
     */
    private transient volatile Throwable failure;

    /**
     * @param title   the window's title
     * @param message text shown above the busy bar; may be empty
     * @param icon    icon shown beside the text; may be null
     * @param owner   the window this one is modal to; may be null
     * @param task    the work to run
     */
    public GenericBouncyDialog(String title, String message, Icon icon, Window owner,
            Runnable task) {
        super(owner, title, Dialog.ModalityType.APPLICATION_MODAL);
        // The user cannot close the window, so it stays up until the task's dispose.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        JProgressBar busyBar = new JProgressBar();
        busyBar.setIndeterminate(true);
        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        panel.add(new JLabel(message, icon, JLabel.LEADING), BorderLayout.NORTH);
        panel.add(busyBar, BorderLayout.CENTER);
        setContentPane(panel);
        pack();
        // Keeps the window at least 350 pixels wide even when the message is short.
        setSize(Math.max(getWidth(), 350), getHeight());
        setLocationRelativeTo(owner);

        // The task starts only once the window is open, so the dispose that ends it always comes
        // after the window was shown and releases the modal wait below.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                Thread worker = new Thread(() -> {
                    try {
                        task.run();
                    } catch (Throwable t) {
                        failure = t;
                    } finally {
                        // The dispose is posted after the failure is stored, so the constructor
                        // sees the failure once the modal wait ends.
                        SwingUtilities.invokeLater(GenericBouncyDialog.this::dispose);
                    }
                }, "GenericBouncyDialog task");
                // A daemon worker does not keep the JVM running if the application exits while the
                // task is still going.
                worker.setDaemon(true);
                worker.start();
            }
        });

        // Returns only after the window has been disposed.
        showAndWait();

        // Runnable.run declares no checked exceptions, so these two checks cover what a task
        // normally throws.
        if (failure instanceof RuntimeException) {
            throw (RuntimeException) failure;
        }
        if (failure instanceof Error) {
            throw (Error) failure;
        }
    }

    private void showAndWait() {
        // On the event thread, setVisible on a modal dialog blocks here while events keep being
        // dispatched.
        if (SwingUtilities.isEventDispatchThread()) {
            setVisible(true);
            return;
        }
        try {
            // From another thread, the call is handed to the event thread, and this thread waits
            // until setVisible returns there, that is, until the window closes.
            SwingUtilities.invokeAndWait(() -> setVisible(true));
        } catch (InterruptedException e) {
            // Restores the interrupt flag before failing, so callers further up can still see it.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for " + getTitle(), e);
        } catch (InvocationTargetException e) {
            // Unwraps the exception that setVisible threw on the event thread.
            throw new IllegalStateException("Unable to show " + getTitle(), e.getCause());
        }
    }
}
