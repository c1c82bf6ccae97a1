/*
 * Test helper that runs the migration program's main method inside the test's JVM and then drives
 * its Swing window from the test thread. start notes the frames already open so that it can pick
 * out the new DatabaseMigrationDialog. fill and press reach components by name through the
 * recursive find search, answerMessage answers option panes, and progressRows reads the progress
 * table. Every touch of a component is moved onto the event dispatch thread: invokeAndWait where
 * the caller needs the effect or the result, and invokeLater for presses, so the test thread is
 * not held while a click's handler shows a modal message box that answerMessage must then answer.
 */
package com.dortevia.dbversioning.migration;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

/**
 * Drives the migration window as a person would, under a display: starts the program, fills its
 * fields and presses its buttons by their component names, and answers the message boxes it shows.
 */
final class MigrationWindow implements AutoCloseable {

    private final DatabaseMigrationDialog window;

    private MigrationWindow(DatabaseMigrationDialog window) {
        this.window = window;
    }

    /** Starts the program with these arguments and takes the window it shows. */
    static MigrationWindow start(String... args) throws Exception {
        List<Frame> before = List.of(Frame.getFrames());
        // Frames are scanned once, right after main returns, with no waiting: the window must
        // already be showing by then or start throws.
        DatabaseMigrationDialog.main(args);
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof DatabaseMigrationDialog && frame.isShowing() && !before.contains(frame)) {
                return new MigrationWindow((DatabaseMigrationDialog) frame);
            }
        }
        throw new IllegalStateException("the migration window did not show");
    }

    DatabaseMigrationDialog window() {
        return window;
    }

    /** Types the text into the field of this name. */
    void fill(String name, String text) throws Exception {
        // A name with no matching text component makes find return null and setText throw on the
        // event thread, and invokeAndWait rethrows that wrapped in InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> find(window, name, JTextComponent.class).setText(text));
    }

    /** Presses the button of this name; its work goes on on the event dispatch thread. */
    void press(String name) {
        // Returns at once, so a wrong name fails on the event thread rather than in the test.
        SwingUtilities.invokeLater(() -> find(window, name, AbstractButton.class).doClick());
    }

    /**
     * Waits for the next message box, presses its OK button and returns its text.
     */
    static String answerMessage() throws Exception {
        // Polls every 100 ms for up to 180 000 ms (three minutes), answering the first unanswered
        // pane found in any showing window.
        long end = System.currentTimeMillis() + 180_000;
        while (System.currentTimeMillis() < end) {
            AtomicReference<String> text = new AtomicReference<>();
            SwingUtilities.invokeAndWait(() -> {
                for (Window shown : Window.getWindows()) {
                    JOptionPane pane = shown.isShowing() ? find(shown, null, JOptionPane.class) : null;
                    // UNINITIALIZED_VALUE means no button has set the pane's value yet, so a pane
                    // already answered but still showing is not answered or counted twice.
                    if (pane != null && pane.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
                        text.set(String.valueOf(pane.getMessage()));
                        // The first button in the pane's component tree is clicked; with a
                        // one-button message box that is OK.
                        find(pane, null, AbstractButton.class).doClick();
                        return;
                    }
                }
            });
            if (text.get() != null) {
                return text.get();
            }
            Thread.sleep(100);
        }
        throw new IllegalStateException("no message box was shown");
    }

    /**
     * The rows of the progress window's table: table name, records, converted and status.
     */
    static List<Object[]> progressRows() throws Exception {
        // Gathers rows from every showing progress dialog and gives an empty list when none is
        // showing; the list is filled on the event thread and read after invokeAndWait returns.
        List<Object[]> rows = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            for (Window shown : Window.getWindows()) {
                if (shown instanceof MigrationProgressDialog && shown.isShowing()) {
                    TableModel model = find(shown, "tblProgress", JTable.class).getModel();
                    for (int row = 0; row < model.getRowCount(); row++) {
                        Object[] values = new Object[model.getColumnCount()];
                        for (int column = 0; column < values.length; column++) {
                            values[column] = model.getValueAt(row, column);
                        }
                        rows.add(values);
                    }
                }
            }
        });
        return rows;
    }

    /** Closes every window that the program opened, without ending the JVM as its buttons do. */
    @Override
    public void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window shown : Window.getWindows()) {
                // Disposes every window the JVM knows of, not only those the program opened.
                shown.dispose();
            }
        });
    }

    /**
     * Depth-first search that checks the component itself before its children and returns the
     * first match, or null; a null name matches any component of the type.
     */
    private static <T extends Component> T find(Component component, String name, Class<T> type) {
        if (type.isInstance(component) && (name == null || name.equals(component.getName()))) {
            return type.cast(component);
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                T found = find(child, name, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
