/*
 * Lets a user pick one of three spanning tree algorithms and a switch count of 3 to 6, and hands
 * the drawing and file work to the animation pane. The two combo box listeners reset the pane and
 * the 15 row result table whenever a choice changes. The run action checks the inputs in a fixed
 * order, has the pane write the input file, calls the exercise to run the chosen algorithm, and
 * starts a thread on this object. That thread reads Temp.txt from the temporary path line by line,
 * fills the table on the event thread, feeds edge pairs to the animation and finally shows the
 * summed distance. Refresh restores every control and counter, and in user mode 2 it also deletes
 * Output.txt from the temporary path.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Serves as its own key listener for the source switch field and as the Runnable that plays back
 * the result, so the playback thread shares all fields with the event handling code.
 */
public class SpanningTree extends ExerciseFrame implements Runnable, KeyListener {


    JPanel jpnlComponent;
    JPanel jpnlTable;
    String szFrameName = "Spanning Tree";
    SpanningTreeAnimationPane jdskpnOutput;
    JLabel jlblAlgorithmType,  jlblNoRouters;
    JPanel jpnltblhead;
    JLabel jlblhead1,  jlblhead2;
    JLabel jlblSrcRouter,  jlblDesRouter;
    /**
     * Static, so the selection is shared by every instance; its item listener drives
     * nAlgorithmType, the visibility of the source switch row and the reset of the pane and table.
     */
    public static JComboBox jcmbxAlgorithmType;
    JComboBox jcmbxNoRouters;
    JTextField jtxtSrcRouter;
    JScrollPane jscrlpnTable;
    JTable jtblAnimation;
    JLabel jlblRoute,  jlblDistance;
    /**
     * Set from the switch count combo, and 0 when no count is selected; keyTyped compares typed
     * digits against it and the Prim's check caps the source switch with it.
     */
    int nRouterCount = 0;   //to store number of routers are selected
    /**
     * Selected index plus one: 1 Kruskal's, 2 Prim's, 3 Borovska, and 0 when nothing is selected;
     * it picks the method number passed to the exercise, the source file shown and the methodology
     * page.
     */
    int nAlgorithmType = 1; // to store type of algorithm
    String szAlgorithmType = "Kruskal's"; //to store algorithm type
    /**
     * Set to 1 once all checks pass and back to 0 by any Prim's input failure; the algorithm only
     * runs while it is still 1.
     */
    int nexecflag = 0;

    JLabel jlblkruskal,  jlblprims,  jlblborovska;
    Box b1;
    Box b2;
    Box b3;
    Box b4;
    Box b5;
    String szError = "error";
    int nVal = 0;
    /**
     * Start switch passed to the pane's input file writer; it is parsed from the text field only
     * for Prim's, so the other algorithms pass whatever value it last held.
     */
    int nsourcevalue = 0;
    /**
     * Collects the first two tokens read by run; it is sent to the animation and emptied when the
     * third token is read.
     */
    String szpathsend = "";
    /**
     * Incremented for each line read in run and cleared only by refresh.
     */
    int nEdgeCount = 0;        // to count the path's in the final table output
    /**
     * Static sum of every third token read in run; cleared at the start of each accepted run and
     * shown as the tree length.
     */
    public static int nTotalDistance = 0;
    /**
     * Count of switches whose connect flag in the pane is 0; any nonzero count blocks the run and
     * is reset to 0 when reported.
     */
    int nchedkflag = 0;
    int nAsciiValue = 0;
    JPanel jpnlInputComponent;
    /**
     * Runs this object's run method; the field is set to null right after start, so no reference
     * to the running thread is kept.
     */
    Thread OThread;

    /**
     * *********************************************************************************************
     * METHOD : Default
     * <p>
     * INPUT : N.A
     * <p>
     * OUT PUT : N.A
     * <p>
     * PROCESS : Default Constructor
     * <p>
     * *********************************************************************************************
     */
    public SpanningTree() {
        // Components must exist before the lines below touch the methodology button, the sample
        // radio button and the algorithm combo box.
        fnIntializeConponents();
        setBackground(Color.WHITE);
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        // In user mode 2 the methodology button is shown and enabled and the sample option is
        // hidden.
        if (HomeScreen.nUserModeType == 2) {
            jbtnMethodology.setVisible(true);
            jbtnMethodology.setEnabled(true);
            jrbtnSample.setVisible(false);
        }

        // Selecting index 0 fires the algorithm listener, which hides the source switch row for
        // Kruskal's and resets the pane and table.
        jcmbxAlgorithmType.setSelectedIndex(0);


    }

    /**
     * *********************************************************************************************
     * METHOD : fnIntializeConponents
     * <p>
     * INPUT : N.A
     * <p>
     * OUT PUT : N.A
     * <p>
     * PROCESS : initialize frame components
     * <p>
     * *********************************************************************************************
     */
    private void fnIntializeConponents() {
        setTitle("Spanning Tree");

        // Stacks the input grid and the result table block vertically.
        jpnlInput.setLayout(new BoxLayout(jpnlInput, BoxLayout.Y_AXIS));

        jpnlComponent = new javax.swing.JPanel();

        jpnlInputComponent = new javax.swing.JPanel();
        jpnlInputComponent.setBackground(new java.awt.Color(255, 255, 255));

        // The input panel is a three row grid of algorithm, switch count and source switch, each
        // label in column 0 and its control in column 1.
        jpnlInputComponent.setLayout(new java.awt.GridBagLayout());

        b1 = Box.createHorizontalBox();
        b2 = Box.createHorizontalBox();
        b3 = Box.createHorizontalBox();
        b4 = Box.createHorizontalBox();
        b5 = Box.createVerticalBox();

        jpnltblhead = new JPanel();
        jpnltblhead.setBackground(Color.WHITE);
        jpnltblhead.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        // These padded labels form a fixed header above the table, because the table's own header
        // is removed with setTableHeader(null) each time its model is replaced.
        jlblhead1 = new JLabel("                        Path                          ");
        jlblhead1.setBackground(new Color(236, 233, 216));
        jlblhead1.setOpaque(true);
        jlblhead2 = new JLabel(" Distance[KM]            ");
        jlblhead2.setBackground(new Color(236, 233, 216));
        jlblhead2.setOpaque(true);


        /**
         * A combo box to display various algorithms *
         */
        jlblAlgorithmType = new javax.swing.JLabel("Algorithm ");
        //new GridBagConstraints(gridx,gridy,gridwidth,gridheight,weightx,weighty,anchor,fill,inset,ipadx,ipady).
        GridBagConstraints ogridBagConstraints = new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new java.awt.Insets(0, 0, 0, 35), 15, 0);
        jpnlInputComponent.add(jlblAlgorithmType, ogridBagConstraints);

        jcmbxAlgorithmType = new javax.swing.JComboBox();
        jcmbxAlgorithmType.setPreferredSize(new Dimension(50, 20));
        // Item order gives indexes 0, 1 and 2, which the rest of the class maps to types 1, 2 and
        // 3 by adding one.
        jcmbxAlgorithmType.addItem("Kruskal's");
        jcmbxAlgorithmType.addItem("Prim's");
        jcmbxAlgorithmType.addItem("Borovska");

        ogridBagConstraints = new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new java.awt.Insets(0, 40, 0, 25), 30, 0);
        jpnlInputComponent.add(jcmbxAlgorithmType, ogridBagConstraints);

        b1.add(Box.createHorizontalStrut(120));

        jcmbxAlgorithmType.addItemListener(new java.awt.event.ItemListener() {

            // Runs on both the deselect and the select event of one change; each pass reads the
            // current selection, so both leave the same state.
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                try {
                    // With no selection the index is -1, giving type 0 and a null name;
                    // fnmouseClicked then hides the source row.
                    nAlgorithmType = jcmbxAlgorithmType.getSelectedIndex() + 1;
                    szAlgorithmType = (String) jcmbxAlgorithmType.getSelectedItem();
                    fnmouseClicked(evt, nAlgorithmType);

                    // Clears the pane for the new algorithm before the table and switch count are
                    // reset.
                    jdskpnOutput.fnRefresh();
                    jdskpnOutput.setBackground(Color.WHITE);
                    jtxtSrcRouter.setText("");

                    jtblAnimation.setTableHeader(null);
                    // A fresh 15 by 3 empty model replaces the old one, so rows from an earlier
                    // run disappear.
                    jtblAnimation.setModel(new DefaultTableModel(
                            new Object[][]{
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},},
                            new String[]{
                                "Path", "     ", "Distance[KM]"}));
                    // Clearing the switch count fires that combo's listener, which re-enables the
                    // source field and passes count 0 to the pane.
                    jcmbxNoRouters.setSelectedIndex(-1);

                    // This comes after the switch count reset because that listener enables the
                    // source field; for Prim's the field must stay disabled until a switch count
                    // is picked.
                    if (jcmbxAlgorithmType.getSelectedIndex() == 1) {

                        jtxtSrcRouter.setEnabled(false);
                        jtxtSrcRouter.setEditable(false);
                        jtxtSrcRouter.setVisible(true);
                        jtxtSrcRouter.setText("");
                    }

                } catch (Exception e) {
                    System.out.println("Exception in : jcmbxNoRouters-ItemChange 1 : " + e);
                }

            }
        });

        // Row 1 of the grid holds the switch count.
        jlblNoRouters = new javax.swing.JLabel("No of Switches");
        ogridBagConstraints = new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new java.awt.Insets(15, 0, 0, 35), 15, 0);
        jpnlInputComponent.add(jlblNoRouters, ogridBagConstraints);

        b2.add(Box.createHorizontalStrut(70));

        jcmbxNoRouters = new javax.swing.JComboBox();
        jcmbxNoRouters.setPreferredSize(new Dimension(50, 20));

        // Items are the counts 3 to 6 as strings; the listener parses the selected one back to an
        // int.
        jcmbxNoRouters.insertItemAt("3", 0);
        jcmbxNoRouters.insertItemAt("4", 1);
        jcmbxNoRouters.insertItemAt("5", 2);
        jcmbxNoRouters.insertItemAt("6", 3);
        jcmbxNoRouters.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                // Enabled before parsing so the field accepts input after any count change,
                // including a cleared selection.
                jtxtSrcRouter.setEnabled(true);
                jtxtSrcRouter.setEditable(true);
                try {
                    nVal = 0;
                    // A cleared selection keeps nVal at 0, so the pane receives count 0 and
                    // nRouterCount becomes 0.
                    if (jcmbxNoRouters.getSelectedItem() != null) {
                        nVal = Integer.parseInt(jcmbxNoRouters.getSelectedItem().toString());
                    }
                    nRouterCount = nVal;
                    jtxtSrcRouter.setText("");
                    // Passes the new count, 0 when cleared, together with the current algorithm
                    // type to the pane.
                    jdskpnOutput.Router_ItemStateChanged(nVal, nAlgorithmType);
                    jtblAnimation.setTableHeader(null);

                    // The table is emptied because any results shown belonged to the old count.
                    jtblAnimation.setModel(new DefaultTableModel(
                            new Object[][]{
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},
                                new Object[]{null, null, null},},
                            new String[]{
                                "Path", "     ", "Distance[KM]"}));



                } catch (Exception e) {
                    System.out.println("Exception in : jcmbxNoRouters-ItemChange 2 : " + e);
                }
            }
        });

        jcmbxNoRouters.setSize(120, 20);
        ogridBagConstraints = new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new java.awt.Insets(15, 40, 0, 25), 30, 0);
        jpnlInputComponent.add(jcmbxNoRouters, ogridBagConstraints);

        /**
         * Label and text box to enter the source switch for Prim's algorithm *
         */
        jlblSrcRouter = new javax.swing.JLabel("Source Switch ");
        // Row 2 holds the source switch, shown only for Prim's by fnmouseClicked.
        ogridBagConstraints = new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new java.awt.Insets(15, 0, 0, 35), 15, 0);
        jpnlInputComponent.add(jlblSrcRouter, ogridBagConstraints);

        b3.add(Box.createHorizontalStrut(60));

        jtxtSrcRouter = new javax.swing.JTextField();
        jtxtSrcRouter.setPreferredSize(new Dimension(30, 20));
        // keyTyped and keyReleased of this class check each key typed into this field.
        jtxtSrcRouter.addKeyListener(this);
        ogridBagConstraints = new GridBagConstraints(1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new java.awt.Insets(15, 40, 0, 25), 48, 0);
        jpnlInputComponent.add(jtxtSrcRouter, ogridBagConstraints);
        jpnlInput.add(jpnlInputComponent);

        /**
         * Result table *
         */
        jpnlTable = new JPanel();
        // Fixed 280 by 220 block with the header labels above and the scrolling table below.
        jpnlTable.setLayout(new BoxLayout(jpnlTable, BoxLayout.Y_AXIS));
        jpnlTable.setMaximumSize(new java.awt.Dimension(280, 220));
        jpnlTable.setMinimumSize(new java.awt.Dimension(280, 220));
        jpnlTable.setPreferredSize(new java.awt.Dimension(280, 220));
        jpnlTable.setBackground(Color.WHITE);

        jscrlpnTable = new JScrollPane();
        jscrlpnTable.setBackground(Color.WHITE);

        jtblAnimation = new javax.swing.JTable();
        DefaultTableModel model = new DefaultTableModel();
        // Disabled so the user cannot edit or select cells; only run writes them.
        jtblAnimation.setEnabled(false);
        jtblAnimation.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},
                    new Object[]{null, null, null},},
                new String[]{
                    "Path", "     ", "Distance[KM]"}));

        jlblhead1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jlblhead2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));


        try {

            // Applies to the header of the first model only; every later reset drops the header
            // altogether.
            jtblAnimation.getTableHeader().setReorderingAllowed(false);
            jtblAnimation.getTableHeader().setResizingAllowed(false);
            jtblAnimation.getTableHeader().setResizingAllowed(false);

        } catch (Exception e) {
            System.out.println("Exception " + e);
        }

        jscrlpnTable.setViewportView(jtblAnimation);

        jpnltblhead.add(jlblhead1);
        jpnltblhead.add(jlblhead2);

        jpnlTable.add(jpnltblhead);

        jpnlTable.add(jscrlpnTable);
        jpnlInput.add(jpnlTable);

        b5.add(b1);
        b5.add(Box.createVerticalStrut(30));
        b5.add(b2);
        b5.add(Box.createVerticalStrut(30));
        b5.add(b3);
        b5.add(Box.createVerticalStrut(50));
        b5.add(b4);
        b5.add(Box.createVerticalStrut(20));


        /*Panel Layout is used in jpnlOutputArea
         * Animation panel is added*/
        jpnlOutputArea.setLayout(new BorderLayout());
        // The animation pane fills the output area; this class reads and writes its OListDetails,
        // nswitchconnectflag, jlblLength and isFinised members directly.
        jdskpnOutput = new SpanningTreeAnimationPane();
        jdskpnOutput.setBackground(getBackground());

        jpnlOutputArea.add(jdskpnOutput);

        // Clearing the selection fires the algorithm listener with type 0, which hides the source
        // row; the constructor then selects index 0.
        jcmbxAlgorithmType.setSelectedIndex(-1);


        b5.setBackground(Color.WHITE);
        b4.setBackground(Color.WHITE);




        // Sizes the frame to the preferred sizes of its components.
        pack();



    }

    /**
     * *********************************************************************************************
     * METHOD : fnmouseClicked
     *
     * INPUT : evt : Item Event, nAlgorithms : selected algorithm type
     *
     * OUT PUT : N.A
     *
     * PROCESS : Displays textboxes based on the algorithm type
     *
     * *********************************************************************************************
     */
    public void fnmouseClicked(java.awt.event.ItemEvent evt, int nAlgorithms) {

        // Only type 2, Prim's, needs a start switch, so only it shows the label and field; types 1
        // and 3 and any other value hide them.
        if (nAlgorithms == 1) {
            jlblSrcRouter.setVisible(false);
            jtxtSrcRouter.setVisible(false);
        } else if (nAlgorithms == 2) {
            jlblSrcRouter.setVisible(true);
            jtxtSrcRouter.setVisible(true);
        } else {
            jlblSrcRouter.setVisible(false);
            jtxtSrcRouter.setVisible(false);
        }
    }

    /**
     * *********************************************************************************************
     * METHOD : fnLinkActionPerformed
     *
     * INPUT : evt : Action Event
     *
     * OUT PUT : N.A
     *
     * PROCESS : Validates the inputs and runs the selected spanning tree algorithm
     *
     * *********************************************************************************************
     */
    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {
        // A non-numeric source switch entry is reported and the inputs are enabled again; any
        // other exception ends it without a message, and the controls stay in whatever state
        // they had reached.
        try {
            // Type is index plus one; index -1 gives 0, which the first check below reports.
            String szAlgorithmType = String.valueOf(jcmbxAlgorithmType.getSelectedIndex() + 1);
            int nszAlgorithmType = Integer.parseInt(szAlgorithmType);
            // Checks run in order and the first failure shows its message and stops: algorithm,
            // switch count, at least one connection, no unconnected switch, and in user mode 2 a
            // chosen user executable with the user option selected.
            if (jcmbxAlgorithmType.getSelectedIndex() == -1) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select the algorithm type", "NetSim", JOptionPane.ERROR_MESSAGE);
            } else if (jcmbxNoRouters.getSelectedIndex() == -1) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select the Number of Switches", "NetSim", JOptionPane.ERROR_MESSAGE);
            } else if (jdskpnOutput.OListDetails.size() < 1) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Establish the connections", "NetSim", JOptionPane.ERROR_MESSAGE);
            } else if (nchedkflag >= 1) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Connect all the Switches", "NetSim", JOptionPane.ERROR_MESSAGE);
                nchedkflag = 0;
            } else if ((ExecutableFilePathDialog.szUserExeFile.length() == 0 || !jrbtnUser.isSelected()) && HomeScreen.nUserModeType == 2) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
            } else {

                // Total and table are cleared before the playback thread starts adding to them.
                nTotalDistance = 0;
                jtblAnimation.setTableHeader(null);
                jtblAnimation.setModel(new DefaultTableModel(
                        new Object[][]{
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},
                            new Object[]{null, null, null},},
                        new String[]{
                            "Path", "     ", "Distance[KM]"}));
                jdskpnOutput.jlblLength.setVisible(false);
                // p is the selected switch count, 3 to 6.
                int p = Integer.parseInt(jcmbxNoRouters.getSelectedItem().toString());
                // Counts the switches among the first p whose connect flag in the pane is 0; with
                // 4 switches and flags 1, 1, 0, 1 the count becomes 1 and the run stops with a
                // message.
                for (int niterator = 0; niterator < Integer.parseInt(jcmbxNoRouters.getSelectedItem().toString()); niterator++) {
                    if (jdskpnOutput.nswitchconnectflag[niterator] == 0) {
                        nchedkflag = nchedkflag + 1;
                    }
                }
                if (jdskpnOutput.OListDetails.size() < 1) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Establish the connections", "NetSim", JOptionPane.ERROR_MESSAGE);
                } else if (nchedkflag >= 1) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Connect all the Switches", "NetSim", JOptionPane.ERROR_MESSAGE);
                    nchedkflag = 0;
                } else if (jdskpnOutput.OListDetails.size() < p - 1) {
                    NCustomOptionPane.getInstance().showMessageDialog(null, "No spanning tree");
                } else {
                    nexecflag = 1;
                    Exercise Obj = new Exercise();

                    int nCompareUserFile = 0;

                    // Locks the inputs while the run proceeds; each Prim's failure path below
                    // unlocks them again.
                    fnSetFocusable(false);


                    this.jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                    this.jbtnLink.setForeground(oForeground_isRun);

                    jcmbxAlgorithmType.setEnabled(false);

                    jcmbxNoRouters.setEnabled(false);

                    jtxtSrcRouter.setEnabled(false);

                    jbtnLink.setForeground(oForeground_NotRun);

                    // Only Prim's reads the source switch.
                    if (nszAlgorithmType == 2) {
                        // Empty text, or a value above nRouterCount, takes the else branch;
                        // non-numeric text makes parseInt throw and is handled by the
                        // NumberFormatException catch at the end.
                        if (!jtxtSrcRouter.getText().equals("") && Integer.parseInt(jtxtSrcRouter.getText()) <= nRouterCount) {
                            if (Integer.parseInt(jtxtSrcRouter.getText()) > nRouterCount) {
                                NCustomOptionPane.getInstance().showMessageDialog(this, "Invalid input in source switch", "NetSim", JOptionPane.ERROR_MESSAGE);
                                jtxtSrcRouter.setText("");
                                jtxtSrcRouter.setEnabled(true);
                                jbtnLink.setEnabled(true);
                                fnSetFocusable(false);
                                jcmbxAlgorithmType.setEnabled(true);
                                jcmbxNoRouters.setEnabled(true);
                                nexecflag = 0;

                            } else {
                                szError = jtxtSrcRouter.getText();
                                // The trimmed text becomes the start switch passed to the input
                                // file writer.
                                nsourcevalue = Integer.parseInt(String.valueOf(jtxtSrcRouter.getText().trim()));
                            }
                        } else {
                            // Restores the controls, hides the length label and clears nexecflag
                            // so nothing runs.
                            jtxtSrcRouter.setEnabled(true);
                            jdskpnOutput.jlblLength.setText("");
                            jdskpnOutput.jlblLength.setVisible(false);
                            NCustomOptionPane.getInstance().showMessageDialog(null, "Enter Source Switch input value", "NetSim", JOptionPane.ERROR_MESSAGE);
                            jcmbxAlgorithmType.setEnabled(true);
                            jtxtSrcRouter.setEnabled(true);
                            jbtnLink.setEnabled(true);
                            fnSetFocusable(true);
                            jcmbxNoRouters.setEnabled(true);
                            jtxtSrcRouter.setText("");
                            nsourcevalue = 0;
                            nexecflag = 0;
                            jbtnLink.setForeground(oForeground_NotRun);
                        }
                    }
                    // Still 1 only when every check passed, including the Prim's source.
                    if (nexecflag == 1) {
                        this.jbtnLink.setForeground(oForeground_isRun);
                        try {
                            // The pane writes the input file with the start switch; when it
                            // returns false nothing more happens here.
                            boolean isValidation = jdskpnOutput.fnInputFileWrite(nsourcevalue);
                            if (isValidation) {
                                boolean is_Run = true;

                                int nSelectMethod;

                                // Method numbers 1, 2 and 3 match nAlgorithmType; any other type
                                // falls to 3.
                                if (nAlgorithmType == 1) {
                                    nSelectMethod = 1;
                                } else if (nAlgorithmType == 2) {
                                    nSelectMethod = 2;
                                } else {
                                    nSelectMethod = 3;
                                }

                                // Runs the selected method with the application and temporary
                                // paths; run later reads Temp.txt from the same temporary path.
                                Obj.fnSpanningTree(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp, nSelectMethod);

                                // User code runs only with the user option chosen, and its result
                                // decides whether playback starts.
                                if (fnRadioUserGetSelected()) {
                                    if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
                                        is_Run = fnExecuteUserCode();
                                    }
                                }

                                if (is_Run) {
                                    // The thread runs this object's run method; the 500 ms sleep
                                    // happens on the calling thread before it starts.
                                    OThread = new Thread(this);
                                    java.lang.Thread.sleep(500);

                                    OThread.start();
                                    OThread = null;
                                    // For Prim's the source row is shown, then the lines below
                                    // disable every input again until refresh.
                                    if (jcmbxAlgorithmType.getSelectedIndex() == 1) {
                                        jlblSrcRouter.setVisible(true);
                                        jlblSrcRouter.setEnabled(true);
                                        jtxtSrcRouter.setVisible(true);
                                        jtxtSrcRouter.setEnabled(true);
                                    }
                                    fnSetFocusable(false);
                                    jcmbxAlgorithmType.setEnabled(false);
                                    jcmbxNoRouters.setEnabled(false);
                                    jtxtSrcRouter.setEnabled(false);
                                    jbtnMethodology.setEnabled(false);

                                } else {

                                    if (fnRadioSampleGetSelected()) {
                                        fnRadioSampleSetSelected(true);
                                    } else {
                                        fnRadioUserGetSelected();
                                    }
                                    // Clearing the user executable makes the user mode 2 check
                                    // above ask for one again; the sample option is selected and
                                    // the inputs are unlocked.
                                    ExecutableFilePathDialog.szUserExeFile = "";
                                    NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code", "NetSim", JOptionPane.ERROR_MESSAGE);
                                    fnSetFocusable(true);
                                    jrbtnSample.setSelected(true);
                                    jcmbxAlgorithmType.setEnabled(true);
                                    jtxtSrcRouter.setEnabled(true);
                                    jcmbxNoRouters.setEnabled(true);
                                    jbtnLink.setEnabled(true);
                                    jbtnLink.setForeground(oForeground_NotRun);
                                }
                            }
                        } catch (Exception e) {
                            // Failures while writing input or running the algorithm or user code
                            // are only printed, and the inputs stay locked.
                            System.out.println("Exception " + e);
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            // Clears the bad text so the next entry starts empty and clears nexecflag.
            jtxtSrcRouter.setText("");
            jtxtSrcRouter.setEnabled(true);
            fnSetFocusable(true);
            jcmbxAlgorithmType.setEnabled(true);
            jcmbxNoRouters.setEnabled(true);
            jbtnLink.setForeground(oForeground_NotRun);
            nexecflag = 0;
            NCustomOptionPane.getInstance().showMessageDialog(this, "Invalid input in source switch", "NetSim", JOptionPane.ERROR_MESSAGE);
        } catch (Exception e) {
        }
    }


    /* (non-Javadoc) @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)*/
    @Override
    public void keyPressed(KeyEvent evt) {
    }

    /* (non-Javadoc) @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)*/
    @Override
    public void keyTyped(KeyEvent evt) {
        // Key character code; 49 to 54 are the digits 1 to 6, 8 is backspace and 10 is Enter.
        int nAsciiValue = (int) evt.getKeyChar();
        JTextField jTxt = (JTextField) evt.getSource();
        try {
            if ((nAsciiValue >= 49 && nAsciiValue <= 54) || nAsciiValue == 8 || nAsciiValue == 10) {
                // Enter passes through without checks.
                if (nAsciiValue != 10) {

                    // Only one digit is allowed: if the field already holds text, the key is
                    // dropped with setKeyChar(0) after the message.
                    if (jTxt.getText().trim().length() > 0) {
                        NCustomOptionPane.getInstance().showMessageDialog(this, " Source Switch should be less than or equal to No of switches(" + nRouterCount + ")", "NetSim", JOptionPane.ERROR_MESSAGE);
                        evt.setKeyChar((char) 0);
                    }
                    // Subtracting 48 turns the code into its digit, so this rejects digits above
                    // the switch count; with 4 switches, typing 5 (53 > 52) shows the message and
                    // clears the field.
                    if (nAsciiValue > nRouterCount + 48) {
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Source Switch should be less than or equal to No of switches(" + nRouterCount + ")", "NetSim", JOptionPane.ERROR_MESSAGE);
                        jtxtSrcRouter.setText("");
                        evt.setKeyChar((char) 0);
                    }

                }
            } else {
                // Any other key gets a message naming the selected count and is dropped.
                if (jcmbxNoRouters.getSelectedIndex() > -1) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Invalid input,Source Switch should be between 1 and " + jcmbxNoRouters.getSelectedItem(), "NetSim", JOptionPane.ERROR_MESSAGE);
                    evt.setKeyChar((char) 0);
                } else {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Invalid input,Source Switch should be between 1 and " + jcmbxNoRouters.getSelectedItem(), "NetSim", JOptionPane.ERROR_MESSAGE);
                    evt.setKeyChar((char) 0);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void keyReleased(KeyEvent evt) {
        try {
            JTextField jTxt = (JTextField) evt.getSource();
            // Parses the released key's character as a number; non-digit keys and a missing switch
            // count throw and are ignored.
            int nsrcval = (Integer.parseInt(evt.getKeyChar() + ""));
            int nsrccount = Integer.parseInt(jcmbxNoRouters.getSelectedItem().toString());
            // A digit above the count, for example 6 with 5 switches, empties the field as a
            // second guard behind keyTyped.
            if (nsrcval > nsrccount) {
                jTxt.setText("");
                evt.setKeyChar((char) 0);
            }
        } catch (Exception e) {
        }
    }

    /* (non-Javadoc) @see com.quanenor.netsim.programming.interfaces.ExerciseFrame#fnInterfaceSourceCodeActionPerformed()*/
    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        // Shows the C source that matches the type; type 0 shows nothing.
        if (nAlgorithmType == 1) {
            fnDisplaySourceCode("Kruskal.c");
        } else if (nAlgorithmType == 2) {
            fnDisplaySourceCode("Prims.c");
        } else if (nAlgorithmType == 3) {
            fnDisplaySourceCode("Boruvska.c");
        }
    }

    /* (non-Javadoc) @see com.quanenor.netsim.programming.interfaces.ExerciseFrame#fnRefreshActionPerformed(java.awt.event.ActionEvent)*/
    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {

        if (HomeScreen.nUserModeType == 2) {
            // Deleting an absent file returns false and changes nothing.
            File oFile = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Output.txt");
            oFile.delete();
        }
        try {

            this.jbtnLink.setForeground(oForeground_NotRun);

            jlblSrcRouter.setEnabled(true);
            jcmbxAlgorithmType.setEnabled(true);
            jcmbxNoRouters.setEnabled(true);
            jcmbxAlgorithmType.setVisible(true);
            jcmbxNoRouters.setVisible(true);
            fnSetFocusable(true);
            // Selects the sample option again.
            fnRadioSampleSetSelected(true);


            jtblAnimation.setTableHeader(null);
            jtblAnimation.setModel(new DefaultTableModel(
                    new Object[][]{
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},
                        new Object[]{null, null, null},},
                    new String[]{
                        "Path", "     ", "Distance[KM]"}));

            // Clears the pane; selecting index 0 next fires the algorithm listener only when
            // another algorithm was selected, which is why the switch count, source text and type
            // are also reset explicitly below.
            jdskpnOutput.fnRefresh();
            jcmbxAlgorithmType.setSelectedIndex(0);
            jcmbxNoRouters.setSelectedIndex(-1);
            jtxtSrcRouter.setText("");
            nAlgorithmType = 1;
            jbtnMethodology.setEnabled(true);

            // Counters used by the run checks and by playback go back to 0.
            nRouterCount = 0;

            nchedkflag = 0;
            nEdgeCount = 0;
        } catch (Exception e) {
        }
    }

    /* (non-Javadoc) @see com.quanenor.netsim.programming.interfaces.ExerciseFrame#fnMethodologyActionPerformed(java.awt.event.ActionEvent)*/
    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        // The button text decides the mode: the guidelines HTML opens the programming guidelines,
        // any other text opens the methodology page of the current type.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }
        else{
			try {
				if (nAlgorithmType == 1) {
					fnDisplayMethodologyHelp("Methodology/SpanningTree_Kruskal");
				} else if (nAlgorithmType == 2) {
					fnDisplayMethodologyHelp("Methodology/SpanningTree_Prims");
				} else if (nAlgorithmType == 3) {
					fnDisplayMethodologyHelp("Methodology/SpanningTree_Borovska");
				} else {
					NCustomOptionPane.getInstance().showMessageDialog(this, "Select the algorithm type and then select methodology",
							"NetSim", JOptionPane.ERROR_MESSAGE);
				}
			} catch (Exception e) {
				NCustomOptionPane.getInstance().showMessageDialog(this, "File not found", "NetSim", JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
			}
		}
    }

    /* (non-Javadoc) @see java.lang.Runnable#run()
     * THREADING TECHNIQUE
     */
    @Override
    public void run() {
        // Runs on its own thread started by fnLinkActionPerformed and reads Temp.txt from the
        // temporary path, one table row per line, with tokens split on '>'.
        BufferedReader br = null;
        try {

            int nn = 0;          // number of objects to be sent to the animator(i,e,2)
            String szszpath = ""; // this appended string of the szpathsend
            DefaultTableModel OModel = (DefaultTableModel) jtblAnimation.getModel();
            FileReader fr = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            br = new BufferedReader(fr);

            int nStart = 0;
            int n_TableRow = 0;
            int n_TableColumn = -1;
            int nTokenCount = 0; // counts the tokens read

            String ReadLine;
            String sValue;


            while ((ReadLine = br.readLine()) != null) {

                nEdgeCount++;
                StringTokenizer st = new StringTokenizer(ReadLine, ">");


                while (st.hasMoreTokens()) {
                    nTokenCount++;
                    sValue = st.nextToken();

                    if (nn < 2) {

                        szpathsend = szpathsend + sValue + ">";
                        szszpath = szszpath + sValue + ">";


                        nn++;
                    } else {


                        jdskpnOutput.fnAnimationStart(szpathsend); //releases to animation;
                        szpathsend = "";        //reset the path
                        nn = 0;
                    }

                    nStart++;
                    if (nStart != 3) {
                        n_TableColumn++;
                    } else {
                        n_TableColumn++;
                        nTotalDistance = nTotalDistance + Integer.parseInt(sValue);
                    }

                    // The table is written on the event thread, where Refresh replaces its model.
                    final String szCellValue = sValue;
                    // Copies are needed because the lambda takes only effectively final values;
                    // invokeAndWait returns only after the cell is set.
                    final int nCellRow = n_TableRow, nCellColumn = n_TableColumn;
                    javax.swing.SwingUtilities.invokeAndWait(() -> jtblAnimation.setValueAt(szCellValue, nCellRow, nCellColumn));

                }
                // A 500 ms pause per line paces the table and the animation.
                java.lang.Thread.sleep(500);


                // The next line goes to the next row, starting again at column 0.
                n_TableRow++;
                n_TableColumn = -1;
                nStart = 0;




            }

            // After the last line the pane gets the whole sequence of pairs.
            jdskpnOutput.fnFinalPath(szszpath); //animates the szszpath
            // Renderers are installed on the event thread once the table is full.
            javax.swing.SwingUtilities.invokeAndWait(this::fnChangeTableRowColor);

            OThread = null;
            String szPath = "";
            int nRow = 0;

            try {
                // Concatenates the first two cells of the first nEdgeCount rows; a null cell
                // throws and the loop ends with a printed message.
                for (nRow = 0; nRow < nEdgeCount; nRow++) {
                    for (int nCol = 0; nCol < 2; nCol++) {
                        szPath = szPath.concat(jtblAnimation.getValueAt(nRow, nCol).toString());
                    }

                }
            } catch (Exception e) {
                System.out.println("Exception in Loop : " + e);
            }

            javax.swing.SwingUtilities.invokeAndWait(() -> {
                jtblAnimation.repaint();

                /**
                 * displays length of the spanning tree*
                 */
                jdskpnOutput.isFinised = true;
                jdskpnOutput.repaint();
                // For the lines above this reads "Length of the Spanning Tree (Km) : 11".
                jdskpnOutput.jlblLength.setText("Length of the Spanning Tree (Km) : " + String.valueOf(nTotalDistance));
                jdskpnOutput.jlblLength.setVisible(true);

                // hides the length when Prim's ran without a source switch
                if (jcmbxAlgorithmType.getSelectedItem().equals("Prim's")) {

                    if (jtxtSrcRouter.getText().equals("")) {
                        jdskpnOutput.jlblLength.setText("");
                        jdskpnOutput.jlblLength.setVisible(false);
                    }
                }
            });

            br.close();


        } catch (Exception e) {
            System.out.println("Exception in REsult Display :" + e);
        } finally {
            // Closing an already closed BufferedReader has no effect, so this covers both the
            // normal and the failing path.
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
            }
        }

        // Runs on the playback thread after playback ends or fails; the other inputs stay locked
        // until refresh.
        jbtnMethodology.setEnabled(true);

    }

    /**
     * *********************************************************************************************
     * METHOD : fnChangeTableRowColor
     *
     * INPUT : N.A
     *
     * OUT PUT : N.A
     *
     * PROCESS : changes table row color
     *
     * *********************************************************************************************
     */
    public void fnChangeTableRowColor() {

        // One shared renderer goes on every column of the model, three here.
        int ncols = 0;
        DefaultTableModel tblModel = (DefaultTableModel) jtblAnimation.getModel();
        ncols = tblModel.getColumnCount();

        // Enabling individual cell coloring
        TableRenderer tr = new TableRenderer();
        TableColumnModel tcm = jtblAnimation.getColumnModel();

        for (int c1 = 0; c1 < ncols; c1++) {

            TableColumn tc = tcm.getColumn(c1);
            tc.setCellRenderer(tr);
            // The max of two equal values is just 100, so every column gets a preferred width of
            // 100.
            tc.setPreferredWidth(Math.max(100, 100));
        }
    }

    /**
     * Colors text by view column index: red for index 3, black for every other index.
     */
    class TableRenderer extends DefaultTableCellRenderer {

        /**
         * Set on each render call and read by setValue.
         */
        private int row = 0, col = 0;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Must be stored before calling super, because the superclass method calls setValue,
            // which reads col.
            this.row = row;
            this.col = column;
            return super.getTableCellRendererComponent(table, value,
                    isSelected, hasFocus, row, column);
        }

        @Override
        protected void setValue(Object v) {
            super.setValue(v);
            if (col == 3) {
                setForeground(Color.RED);
            } else {
                setForeground(Color.BLACK);
            }
        }
    }
}
