/*
 * Builds a Swing panel that shows update progress as an appended log, an "N of M" completed
 * counter and an elapsed-time label. init must be called once after construction: it makes the log
 * read-only, hides the counter until a total is known, and shows the wait cursor.
 * setPossibleUpdates stores the total that later setText(text, count) calls display. stop restores
 * the default cursor.
 */
package com.dortevia.dbversioning;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class DatabaseUpdateProgressBar extends JPanel {
    private boolean initialized;
    /**
     * Total shown after "of" in the counter. It stays 0 until setPossibleUpdates is called.
     */
    private int possibleUpdates;

    private JTextArea taskOutput;
    private JLabel lblCompleted;
    private JLabel txtCompleted;
    private JLabel txtElapsed;

    public DatabaseUpdateProgressBar() {
        super();
        initialized = false;
        possibleUpdates = 0;
        initComponents();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The counter stays hidden until setPossibleUpdates receives a positive total or a counted
     * setText call is made.
     */
    public void init() {
        taskOutput.setMargin(new Insets(5, 5, 5, 5));
        taskOutput.setEditable(false);

        lblCompleted.setVisible(false);
        txtCompleted.setVisible(false);

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        initialized = true;
    }

    public void setPossibleUpdates(int possibleUpdates) {
        this.possibleUpdates = possibleUpdates;

        // A zero or negative total is stored but leaves the counter hidden.
        if (possibleUpdates > 0) {
            lblCompleted.setVisible(true);
            txtCompleted.setVisible(true);

            repaint();
        }
    }

    public void setText(String text) {
        taskOutput.append(text + "\n");
        // Moving the caret to the end scrolls the log so that the newest line is visible.
        taskOutput.setCaretPosition(taskOutput.getText().length());
    }

    /**
     * This also shows the counter, even if no positive total was set, in which case it reads "N of
     * 0".
     */
    public void setText(String text, int updatesCompleted) {
        txtCompleted.setVisible(true);
        txtCompleted.setText(updatesCompleted + " of " + possibleUpdates);

        taskOutput.append(text + "\n");
        taskOutput.setCaretPosition(taskOutput.getText().length());

        repaint();
    }

    public void setElapsed(String timeElapsed) {
        txtElapsed.setText(timeElapsed);
    }

    public void stop() {
        setCursor(Cursor.getDefaultCursor());
    }

    private void initComponents() {
        JScrollPane scrollPane1 = new JScrollPane();
        taskOutput = new JTextArea();
        lblCompleted = new JLabel();
        txtCompleted = new JLabel();
        JLabel lblTimeElapsed = new JLabel();
        txtElapsed = new JLabel();
        {
            //Window Pane
            JPanel thisWindowPane = this;
            // The layout has three real columns and rows plus a tiny-weight filler. Row 0, which
            // holds the log, takes all extra height, and columns 0 and 2 share the extra width.
            GridBagLayout thisWindowPaneLayout = new GridBagLayout();
            thisWindowPane.setName("this");
            thisWindowPane.setLayout(thisWindowPaneLayout);
            {
                // Minimum sizes of 0 leave each cell sized by its component.
                thisWindowPaneLayout.columnWidths = new int[]{0, 0, 0, 0};
                thisWindowPaneLayout.rowHeights = new int[]{0, 0, 0, 0};
                thisWindowPaneLayout.columnWeights = new double[]{1.0, 0.0, 1.0, 1.0E-4};
                thisWindowPaneLayout.rowWeights = new double[]{1.0, 0.0, 0.0, 1.0E-4};
            }
        }
        {
            // The scroll pane spans columns 0 to 2 in row 0 and fills its cell both ways.
            scrollPane1.setName("scrollPane1");
            {
                //Text Area
                taskOutput.setRows(4);
                // Rows and columns set only the text area's preferred size inside the scroll pane.
                taskOutput.setColumns(17);
                taskOutput.setName("taskOutput");
                scrollPane1.setViewportView(taskOutput);
            }
            add(scrollPane1, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 6, 5, 6), 0, 0));
        }
        {
            //Label
            lblCompleted.setText("Completed:");
            lblCompleted.setName("lblCompleted");
            // The labels sit in column 1 and their values in column 2. Column 0 stays empty in
            // rows 1 and 2, which pushes the pairs to the right.
            add(lblCompleted, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 6, 5, 5), 0, 0));
        }
        {
            //Label
            txtCompleted.setText("0 of 0");
            txtCompleted.setName("txtCompleted");
            // Displays "0 of 0" until setText with a count replaces it.
            add(txtCompleted, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 0, 5, 6), 0, 0));
        }
        {
            //Label
            lblTimeElapsed.setText("Time Elapsed:");
            lblTimeElapsed.setName("lblTimeElapsed");
            // Row 2 holds the elapsed-time pair, below the counter.
            add(lblTimeElapsed, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 6, 6, 5), 0, 0));
        }
        {
            //Label
            txtElapsed.setText("0:00:00");
            txtElapsed.setName("txtElapsed");
            // setElapsed overwrites this text, and the panel does no time formatting of its own.
            add(txtElapsed, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 6, 6), 0, 0));
        }
    }
}
