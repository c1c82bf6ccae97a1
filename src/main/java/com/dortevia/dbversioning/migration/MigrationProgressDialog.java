/*
 * Shows migration progress in a dialog owned by the migration dialog. Callers push status text
 * through addText and one ProgressRowData per table through addRowData into a table model. A
 * background thread started in the constructor rewrites the elapsed time and redraws the whole
 * table each second, so that changes made to existing rows become visible. showOkButton ends the
 * run: it sets the flag that stops that thread, stops the progress panel, hides the indeterminate
 * bar and shows the OK button, which hides the dialog and exits the JVM.
 */
package com.dortevia.dbversioning.migration;

import com.evnt.util.DateUtil;
import com.evnt.util.Util;
import com.dortevia.dbversioning.DatabaseUpdateProgressBar;
import com.dortevia.gui.table.FBTable;
import com.dortevia.gui.table.FBTableModel;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

public final class MigrationProgressDialog extends JDialog
{
    /**
     * Owning dialog, queried in showOkButton for the database URL that decides whether the restart
     * notice is shown.
     */
    private DatabaseMigrationDialog parentDialog;
    /**
     * Bound to tblProgress with the ProgressRowData column settings; rows are only ever appended
     * here.
     */
    private FBTableModel<ProgressRowData> mdlProgress;
    /**
     * Set only by showOkButton; the timer loop checks it before each tick and ends at its next
     * check after the flag turns true.
     */
    private boolean done;

    public MigrationProgressDialog(DatabaseMigrationDialog parentDialog)
    {
        super(parentDialog);
        this.parentDialog = parentDialog;

        initComponents();
        setIconImage(new ImageIcon(getClass().getResource("/com/evnt/eve/images/fb16.png")).getImage());

        // Hidden until showOkButton runs, so the user has no way to leave before migration
        // finishes.
        pnlButtons.setVisible(false);
        pnlProgress.init();
        pnlProgress.setOpaque(true);
        // tblProgress exists only after initComponents, so the model must be built after that
        // call.
        mdlProgress = new FBTableModel<>(tblProgress, ProgressRowData.getSettings());
        mdlProgress.loadGUISettings();

        // Updates the elapsed time and refreshes the table once per second until migration is done
        Thread timerThread = new Thread(new Runnable()
        {
            @Override
            public void run() {
                Thread t = Thread.currentThread();
                // The start time is taken when the thread starts, so elapsed time counts from
                // construction; after 65 s, for example, 65000 ms is formatted.
                long startTime = System.currentTimeMillis();
                while (!t.isInterrupted() && !done)
                {
                    long nowTime = System.currentTimeMillis();
                    pnlProgress.setElapsed(DateUtil.formatElapsedTime(nowTime - startTime));
                    // Callers change rows in place (for example setConvertedCount), which fires no
                    // model event; this full refresh is what shows those changes, up to a second
                    // late.
                    mdlProgress.fireTableDataChanged();
                    try
                    {
                        // Sleep clears the interrupt flag when it throws, so an interrupt only
                        // cuts one wait short and the loop keeps going until done is set.
                        TimeUnit.SECONDS.sleep(1);
                    }
                    catch (InterruptedException e)
                    {
                        //Ignore
                    }
                }
            }
        });
        timerThread.start();
    }

    public void addText(String text)
    {
        pnlProgress.setText(text);
    }

    /**
     * Synchronized so that concurrent callers add their rows to the model one at a time.
     */
    public synchronized void addRowData(ProgressRowData rowData)
    {
        mdlProgress.addRow(rowData);
    }

    public void showOkButton()
    {
        try
        {
            // Blocks the calling thread for three seconds before the final state is shown; an
            // interrupt only shortens the wait.
            TimeUnit.SECONDS.sleep(3);
        }
        catch (InterruptedException ignore)
        {
        }
        addText("Done.");
        // The restart notice is added only when the parent reports a non-empty database URL.
        if (!Util.isEmpty(parentDialog.getFirebirdDatabaseUrl()))
        {
            addText("Please restart your Fishbowl server.");
        }
        pnlButtons.setVisible(true);
        done = true;
        pnlProgress.stop();
        progressBar.setVisible(false);
    }

    /**
     * Ends the whole process with status 0 instead of just disposing the dialog.
     */
    private void btnOkActionPerformed()
    {
        setVisible(false);
        System.exit(0);
    }

    private void initComponents()
    {
        JPanel pnlContent = new JPanel();
        JLabel lblMigrating = new JLabel();
        progressBar = new JProgressBar();
        scrollPane1 = new JScrollPane();
        tblProgress = new FBTable();
        pnlProgress = new DatabaseUpdateProgressBar();
        pnlButtons = new JPanel();
        btnOk = new JButton();

        //======== this ========
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Fishbowl Data Migration");
        setName("this");
        Container contentPane = getContentPane();
        contentPane.setLayout(new GridBagLayout());
        ((GridBagLayout)contentPane.getLayout()).columnWidths = new int[] {0, 0};
        ((GridBagLayout)contentPane.getLayout()).rowHeights = new int[] {0, 0};
        ((GridBagLayout)contentPane.getLayout()).columnWeights = new double[] {1.0, 1.0E-4};
        ((GridBagLayout)contentPane.getLayout()).rowWeights = new double[] {1.0, 1.0E-4};

        //======== pnlContent ========
        {
            pnlContent.setName("pnlContent");
            pnlContent.setLayout(new GridBagLayout());
            ((GridBagLayout)pnlContent.getLayout()).columnWidths = new int[] {0, 0};
            ((GridBagLayout)pnlContent.getLayout()).rowHeights = new int[] {0, 0, 0, 0, 0, 0};
            ((GridBagLayout)pnlContent.getLayout()).columnWeights = new double[] {1.0, 1.0E-4};
            ((GridBagLayout)pnlContent.getLayout()).rowWeights = new double[] {0.0, 0.0, 1.0, 0.7, 0.0, 1.0E-4};

            //---- lblMigrating ----
            lblMigrating.setText("Migrating your Firebird database to MySQL.");
            lblMigrating.setName("lblMigrating");
            pnlContent.add(lblMigrating, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 5, 0), 0, 0));

            //---- progressBar ----
            progressBar.setIndeterminate(true);
            progressBar.setName("progressBar");
            pnlContent.add(progressBar, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(5, 5, 15, 5), 0, 0));

            //======== scrollPane1 ========
            {
                scrollPane1.setName("scrollPane1");

                //---- tblProgress ----
                tblProgress.setName("tblProgress");
                scrollPane1.setViewportView(tblProgress);
            }
            pnlContent.add(scrollPane1, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 6, 5, 7), 0, 0));

            //---- pnlProgress ----
            pnlProgress.setName("pnlProgress");
            pnlContent.add(pnlProgress, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 5, 0), 0, 0));

            //======== pnlButtons ========
            {
                pnlButtons.setBorder(new EmptyBorder(12, 0, 0, 0));
                pnlButtons.setName("pnlButtons");
                pnlButtons.setLayout(new GridBagLayout());
                ((GridBagLayout)pnlButtons.getLayout()).columnWidths = new int[] {0, 80};
                ((GridBagLayout)pnlButtons.getLayout()).columnWeights = new double[] {1.0, 0.0};

                //---- btnOk ----
                btnOk.setText("OK");
                btnOk.setName("btnOk");
                btnOk.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        btnOkActionPerformed();
                    }
                });
                pnlButtons.add(btnOk, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    new Insets(0, 0, 0, 0), 0, 0));
            }
            pnlContent.add(pnlButtons, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        }
        contentPane.add(pnlContent, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(5, 5, 5, 5), 0, 0));
        // Fixed size, then centred on the owning dialog.
        setSize(410, 505);
        setLocationRelativeTo(getOwner());
    }

    private JProgressBar progressBar;
    private JScrollPane scrollPane1;
    private FBTable tblProgress;
    private DatabaseUpdateProgressBar pnlProgress;
    private JPanel pnlButtons;
    private JButton btnOk;
}
