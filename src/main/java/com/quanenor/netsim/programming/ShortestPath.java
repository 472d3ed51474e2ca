/*
 * Runs a Swing exercise that finds the shortest route between two routers with either Link State
 * or Floyd's algorithm, animating the candidate routes in ShortestPathAnimationPane and listing
 * them in a Route/Distance table. The user picks an algorithm, a router count from 3 to 8, and
 * single-digit source and destination routers; the key listeners and fnLinkActionPerformed
 * validate these inputs. A valid run writes the input through the pane, calls Exercise with method
 * 1 or 2, optionally runs the user's code, and then starts run() on a fresh thread. That thread
 * reads Temp.txt line by line, animates each route and adds its distance as a row, then highlights
 * the cheapest route from source to destination. The fields nAlgorithmType, nRouterCount and
 * nSmallPosition are shared between the listeners, the run thread and TableRenderer, and
 * fnRefreshActionPerformed resets all of them.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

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

public class ShortestPath extends ExerciseFrame implements Runnable, KeyListener {
    /**
     * Public and static, so one value is shared by every instance; it is set to a label for the
     * chosen algorithm just before the input file is written on each run.
     */
    public static String szAlgorithmType = "";
    JPanel jpnlComponent;
    JPanel jpnlTable;
    JPanel jpnlRoute;
    int nHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
    String szFrameName = "ShortestPath";
    /**
     * Index of the table row that TableRenderer paints green, with all other rows painted orange.
     * During the animation it follows the newest row, and afterwards it points at the shortest
     * matching route.
     */
    int nSmallPosition = 0;    
    ShortestPathAnimationPane jdskpnOutput;
    JLabel jlblAlgorithmType;
    JLabel jlblNoRouters;
    JLabel jlblSrcRouter;
    JLabel jlblDesRouter;
    JComboBox jcmbxAlgorithmType;
    JComboBox jcmbxNoRouters;
    JTextField jtxtSrcRouter;
    JTextField jtxtDesRouter;
    JScrollPane jscrlpnTable;
    JTable jtblAnimation;
    JLabel jlblRoute;
    JLabel jlblDistance;
    /**
     * Number of routers whose nswitchconnectflag entry is 0, recounted from zero on each click of
     * the link button.
     */
    int nchedkflag = 0;
    /**
     * Router count parsed from jcmbxNoRouters, or 0 while nothing is selected; router numbers
     * above it are rejected.
     */
    int nRouterCount = 0;
    /**
     * One-based algorithm code, equal to the combo index plus 1, so 1 means Link State and 2 means
     * Floyd's.
     */
    int nAlgorithmType = 1;
    /**
     * Set once during initialisation from the algorithm combo's selected index, which is 0 because
     * the first addItem selects its item.
     */
    public int nVlaueCount;       
    /**
     * Replaced by a new Thread before each start, because a Thread object can be started only
     * once.
     */
    Thread OThread = new Thread(this);
    
    /**
     * Builds the components first. In user mode type 2 it also adds the user radio button to the
     * mode panel, shows the help panel and hides the sample radio button.
     */
    public ShortestPath() {
        this.fnIntializeConponents();
        this.setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        if (com.quanenor.netsim.view.HomeScreen.nUserModeType == 2) {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.ipadx = 50;
            gridBagConstraints.ipady = 9;
            gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(15, 100, 15, 0);
            jpnlMode.add(jrbtnUser, gridBagConstraints);
            jpnlMode.setPreferredSize(new Dimension(300, 60));
            jpnlHelp.setVisible(true);
            jrbtnSample.setVisible(false);
            jbtnMethodology.setVisible(true);

        }
        jbtnMethodology.setVisible(true);
        this.setBackground(new Color(255, 255, 255));
    }

    /**
     * Lays out four label/control rows in a GridBagLayout on the input panel, then the results
     * table below them, and places the animation pane in the output area.
     */
    private void fnIntializeConponents() {
        this.setTitle("Shortest Path");
        jpnlInput.setLayout(new javax.swing.BoxLayout(jpnlInput, javax.swing.BoxLayout.Y_AXIS));
        jpnlComponent = new JPanel();
        jpnlComponent.setBackground(Color.WHITE);
        jpnlComponent.setLayout(new java.awt.GridLayout(4, 2, 10, 10));
        jpnlComponent.setLayout(new java.awt.GridBagLayout());
        GridBagConstraints ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 0;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        ogridBagConstraints.ipadx = 15;
        ogridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 35);
        jlblAlgorithmType = new JLabel("  Algorithm");
        jlblAlgorithmType.setBackground(Color.WHITE);
        jpnlComponent.add(jlblAlgorithmType, ogridBagConstraints);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        ogridBagConstraints.ipadx = 10;
        ogridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 50);
        jcmbxAlgorithmType = new JComboBox();
        jcmbxAlgorithmType.addItem("Link State");
        jcmbxAlgorithmType.addItem("Floyd's");
        jpnlComponent.add(jcmbxAlgorithmType, ogridBagConstraints);
        nVlaueCount = jcmbxAlgorithmType.getSelectedIndex();
        // Changing the algorithm clears the drawing and the router fields. Deselecting the router
        // count also fires that combo's listener with a count of 0.
        jcmbxAlgorithmType.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                try {
                    // Maps combo index 0 to 1 (Link State) and index 1 to 2 (Floyd's); run and the
                    // help and source actions branch on this value.
                    nAlgorithmType = jcmbxAlgorithmType.getSelectedIndex() + 1;
                    jdskpnOutput.fnRefresh();
                    jdskpnOutput.setBackground(Color.WHITE);
                    jcmbxNoRouters.setSelectedIndex(-1);
                    jtxtSrcRouter.setText("");
                    jtxtDesRouter.setText("");
                } catch (Exception i) {
                    System.out.println("Exception in : jcmbxNoRouters-ItemChange : " + i);
                }

            }
        });
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 0;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        ogridBagConstraints.ipadx = 15;
        ogridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 35);
        jlblNoRouters = new JLabel("  No of Routers");
        jlblNoRouters.setBackground(Color.WHITE);
        jpnlComponent.add(jlblNoRouters, ogridBagConstraints);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        ogridBagConstraints.ipadx = 50;
        ogridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 50);
        jcmbxNoRouters = new JComboBox();
        // Six choices from 3 to 8. Their text is parsed as the router count and bounds the router
        // numbers users may type.
        jcmbxNoRouters.insertItemAt("3", 0);
        jcmbxNoRouters.insertItemAt("4", 1);
        jcmbxNoRouters.insertItemAt("5", 2);
        jcmbxNoRouters.insertItemAt("6", 3);
        jcmbxNoRouters.insertItemAt("7", 4);
        jcmbxNoRouters.insertItemAt("8", 5);
        // A cleared selection (index -1) passes 0 to the pane, so it resets; otherwise the text is
        // parsed, so "5" gives 5. JComboBox fires both a deselect and a select event per change,
        // and both read the current selection, so the pane can receive the same count twice.
        jcmbxNoRouters.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                try {
                    int nVal = 0;
                    if (jcmbxNoRouters.getSelectedIndex() != -1) {
                        nVal = Integer.parseInt(jcmbxNoRouters.getSelectedItem().toString());
                    }
                    nRouterCount = nVal;
                    jdskpnOutput.NoRouter_ItemStateChanged(nVal, nAlgorithmType);
                    jtxtSrcRouter.setText("");
                    jtxtDesRouter.setText("");
                } catch (Exception i) {
                    System.out.println("Exception in : jcmbxNoRouters-ItemChange : " + i);
                }
            }
        });
        jpnlComponent.add(jcmbxNoRouters, ogridBagConstraints);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 0;
        ogridBagConstraints.gridy = 2;
        ogridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        ogridBagConstraints.ipadx = 15;
        ogridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 35);
        jlblSrcRouter = new JLabel("  Source Router");
        jlblSrcRouter.setBackground(Color.WHITE);
        jpnlComponent.add(jlblSrcRouter, ogridBagConstraints);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 2;
        ogridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        ogridBagConstraints.ipadx = 75;
        ogridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 50);
        jtxtSrcRouter = new JTextField();
        jpnlComponent.add(jtxtSrcRouter, ogridBagConstraints);
        // This frame's keyTyped and keyReleased limit each router field to one digit no larger
        // than the router count.
        jtxtSrcRouter.addKeyListener(this);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 0;
        ogridBagConstraints.gridy = 3;
        ogridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        ogridBagConstraints.ipadx = 15;
        ogridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 35);
        jlblDesRouter = new JLabel("  Destination Router");
        jlblDesRouter.setBackground(Color.WHITE);
        jpnlComponent.add(jlblDesRouter, ogridBagConstraints);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 3;
        ogridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        ogridBagConstraints.ipadx = 75;
        ogridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 50);
        jtxtDesRouter = new JTextField();        
        jtxtDesRouter.setText("");
        // Tab from the destination field moves focus to jbtnLink.
        jtxtDesRouter.setNextFocusableComponent(jbtnLink);
        jpnlComponent.add(jtxtDesRouter, ogridBagConstraints);
        jtxtDesRouter.addKeyListener(this);
        jpnlInput.add(jpnlComponent);
        jpnlTable = new JPanel();
        jpnlTable.setLayout(new javax.swing.BoxLayout(jpnlTable, javax.swing.BoxLayout.Y_AXIS));
        jpnlTable.setMaximumSize(new java.awt.Dimension(280, 240));
        jpnlTable.setMinimumSize(new java.awt.Dimension(280, 240));
        jpnlTable.setPreferredSize(new java.awt.Dimension(280, 240));
        jpnlTable.setBackground(Color.WHITE);
        jscrlpnTable = new JScrollPane();
        jtblAnimation = new JTable();
        // Disabled so the user cannot edit cells; rows are only appended by the run thread.
        jtblAnimation.setEnabled(false);
        // DefaultTableModel trims every placeholder row to the two named columns, giving 20 blank
        // Route/Distance rows.
        jtblAnimation.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null},
                    {null, null, null}
                },
                new String[]{
                    "Route", "Distance[KM]"
                }));
        jtblAnimation.getTableHeader().setReorderingAllowed(false);
        jtblAnimation.getTableHeader().setResizingAllowed(false);
        jscrlpnTable.setViewportView(jtblAnimation);
        jpnlTable.add(jscrlpnTable);
        jpnlTable.setEnabled(true);
        jpnlInput.add(jpnlTable);
        jpnlOutputArea.setLayout(new java.awt.BorderLayout());
        // The animation pane holds the connection state (nswitchconnectflag, OListDetails) that
        // the link handler checks, and it draws each route that run reads.
        jdskpnOutput = new ShortestPathAnimationPane();
        jdskpnOutput.setBackground(Color.WHITE);
        jpnlOutputArea.add(jdskpnOutput);
        this.pack();
    }
    //to show error messages.

    private void fnMessage(String szMes) {
        NCustomOptionPane.getInstance().showMessageDialog(this, szMes, "NetSim", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Checks the inputs in a fixed order and shows the first failure in a dialog. On success it
     * locks the inputs, writes the input file, invokes the exercise, and starts the animation
     * thread.
     */
    @Override
    public void fnLinkActionPerformed(java.awt.event.ActionEvent evt) {
        
        try {
            if (jcmbxNoRouters.getSelectedIndex() == -1) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select the Number of Routers", "NetSim", JOptionPane.ERROR_MESSAGE);
            } else {
                // count unconnected routers afresh on every click
                nchedkflag = 0;
                // The bound is reparsed on each pass, and only indices 0 to count-1 are checked.
                // For example, with 5 routers where entry 2 is 0, nchedkflag becomes 1 and the run
                // is refused with "Connect all the Routers".
                for (int niterator = 0; niterator < Integer.parseInt(jcmbxNoRouters.getSelectedItem().toString()); niterator++) {
                    if (jdskpnOutput.nswitchconnectflag[niterator] == 0) {
                        nchedkflag++;
                    }
                }
                if (jcmbxAlgorithmType.getSelectedIndex() == -1) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Select the algorithm type", "NetSim", JOptionPane.ERROR_MESSAGE);
                } else if (jcmbxNoRouters.getSelectedIndex() == -1) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Select the number of Routers", "NetSim", JOptionPane.ERROR_MESSAGE);
                } else if (jtxtSrcRouter.getText().equals("")) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Enter the source router number", "NetSim", JOptionPane.ERROR_MESSAGE);
                } else if (jtxtDesRouter.getText().equals("")) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Enter the destination router number", "NetSim", JOptionPane.ERROR_MESSAGE);
                } else if (jtxtSrcRouter.getText().equals(jtxtDesRouter.getText())) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Source and destination should not be same", "NetSim", JOptionPane.ERROR_MESSAGE);
                    jtxtSrcRouter.setText("");
                    jtxtDesRouter.setText("");
                } else if (Integer.parseInt(jtxtSrcRouter.getText()) > nRouterCount) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Invalid input in source router", "NetSim", JOptionPane.ERROR_MESSAGE);
                } else if (Integer.parseInt(jtxtDesRouter.getText()) > nRouterCount) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Invalid input in destination router", "NetSim", JOptionPane.ERROR_MESSAGE);
                } else if (jdskpnOutput.OListDetails.size() < 1) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Establish connections", "NetSim", JOptionPane.ERROR_MESSAGE);
                    nchedkflag = 0;
                } else if (nchedkflag >= 1) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Connect all the Routers", "NetSim", JOptionPane.ERROR_MESSAGE);
                    nchedkflag = 0;
                } else if ((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()) || (com.quanenor.netsim.view.HomeScreen.nUserModeType != 2)) {
                    Exercise Obj = new Exercise();
                    boolean is_Run;
                    int nCompareUserFile = 0;
                   
                    // Inputs are locked before the thread starts because run later reads the
                    // source and destination field text to pick the shortest route.
                    fnSetFocusable(false);
                    jbtnLink.setDisabledIcon(new javax.swing.ImageIcon(this.getClass().getResource("/Resources/Run.png")));
                    jbtnLink.setForeground(oForeground_isRun);
                    jcmbxAlgorithmType.setEnabled(false);
                    jcmbxNoRouters.setEnabled(false);
                    jtxtDesRouter.setEnabled(false);
                    jtxtSrcRouter.setEnabled(false);
                    // An empty model is installed so rows appended by run start at index 0 and the
                    // row indexes match nSmallPosition.
                    jtblAnimation.setModel(new DefaultTableModel(new Object[][]{},
                            new String[]{"Route", "Distance[KM]"}));
                    if (nAlgorithmType == 1) {
                        szAlgorithmType = "Link_State";
                    } else {
                        szAlgorithmType = "Floyd’s";
                    }
                    // Both texts are trimmed and parsed; a false return shows "Create proper
                    // connections" and unlocks the inputs.
                    boolean isValidation = jdskpnOutput.fnInputFileWrite(Integer.parseInt(jtxtSrcRouter.getText().trim()), Integer.parseInt(jtxtDesRouter.getText().trim()));
                    if (isValidation) {
                        is_Run = true;
                        int nSelectMethod;
                        // Same mapping as nAlgorithmType: 1 selects Link State and 2 selects
                        // Floyd's for the exercise call.
                        if(nAlgorithmType == 1){
                            nSelectMethod = 1;
                        }else{
                            nSelectMethod = 2;
                        }
                        Obj.fn_NetSim_Prog_ShortestPath_Call(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp,nSelectMethod);

                        // When user code applies, its result replaces is_Run, so a failing user
                        // program stops the animation.
                        if (fnRadioUserGetSelected() && (jrbtnUser.isSelected() || (com.quanenor.netsim.view.HomeScreen.nUserModeType == 2))) {
                            is_Run = fnExecuteUserCode();
                        }
                        if (is_Run) {
                            
                            // A fresh thread is built from this frame, then the event thread
                            // pauses 500 ms before starting it.
                            OThread = new Thread(this);                            
                            Thread.sleep(500);
                            OThread.start();
                            
                        
                        } else {
                            // On failure the inputs are unlocked and the sample radio button is
                            // selected again.
                            NCustomOptionPane.getInstance().showMessageDialog(this, "Error in user code", "NetSim", JOptionPane.ERROR_MESSAGE);
                            fnSetFocusable(true);
                            jcmbxAlgorithmType.setEnabled(true);
                            jcmbxNoRouters.setEnabled(true);
                            jtxtDesRouter.setEnabled(true);
                            jtxtSrcRouter.setEnabled(true);
                            jrbtnSample.setSelected(true);
                            jbtnLink.setForeground(oForeground_NotRun);
                            
                        }

                    } else {
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Create proper connections", "NetSim", JOptionPane.ERROR_MESSAGE);
                        fnSetFocusable(true);
                        jcmbxAlgorithmType.setEnabled(true);
                        jcmbxNoRouters.setEnabled(true);
                        jtxtDesRouter.setEnabled(true);
                        jtxtSrcRouter.setEnabled(true);
                        jbtnLink.setForeground(oForeground_NotRun);
                        
                    }

                } else {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
                }
            }
        } catch (Exception e) {
            System.out.println("Exception in Link : " + e);
        }
    }
    
    @Override
    public void fnInterfaceSourceCodeActionPerformed() {        
        // The source file shown follows the current algorithm code.
        if(nAlgorithmType==1){
        fnDisplaySourceCode("LinkState.c");
        }
        else{
        fnDisplaySourceCode("Floyds.c");
        }
    }
    
    @Override
    public void fnRefreshActionPerformed(java.awt.event.ActionEvent evt) {
        // Only in user mode type 2 is Output.txt deleted from the temporary directory.
        if (com.quanenor.netsim.view.HomeScreen.nUserModeType == 2) {
            File oFile = new File(GlobalVariables.szApplicationPathTemp+File.separator+"Output.txt");
            oFile.delete();
        }
        try 
        {
            jbtnLink.setForeground(oForeground_NotRun);
            jtxtDesRouter.setText("");
            jtxtSrcRouter.setText("");
            fnSetFocusable(true);
            jcmbxAlgorithmType.setEnabled(true);
            jcmbxNoRouters.setEnabled(true);
            jtxtDesRouter.setEnabled(true);
            jtxtSrcRouter.setEnabled(true);
            fnRadioSampleSetSelected(true);
            // Restores the same 20 blank rows that the constructor installs.
            jtblAnimation.setModel(new DefaultTableModel(new Object[][]{{null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null},
                        {null, null, null}
                    },
                    new String[]{
                        "Route", "Distance[KM]"
                    }));

            jdskpnOutput.fnRefresh();
            
            try 
            {
                // Stops any running animation thread and drops it; the link handler creates a new
                // one on the next run.
                if (OThread != null) {
                    OThread.stop();
                    OThread = null;                    
                }
            } catch (Exception e) {
                System.out.println("Exception in Thread 655" + e);
            }            
            // The fields are reset before the combos. setSelectedIndex(0) fires the algorithm
            // listener only if Floyd's was selected, and the -1 selection fires the router
            // listener with 0, which clears the pane's routers.
            nAlgorithmType = 1;
            nRouterCount = 0;
            jcmbxAlgorithmType.setSelectedIndex(0);                  
            jcmbxNoRouters.setSelectedIndex(-1);
                  
        } catch (Exception e) {
            System.out.println("Exception =>" + e);
        }
    }

    @Override
    public void fnMethodologyActionPerformed(java.awt.event.ActionEvent evt) {
        // The button's text decides between the programming guidelines and the algorithm's
        // methodology page.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }else{
            try {
                if (nAlgorithmType == 1) {
                    fnDisplayMethodologyHelp("Methodology/ShortestPath_LinkState");
                } else {
                    fnDisplayMethodologyHelp("Methodology/ShortestPath_Floyds");
                }
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found", "NetSim", JOptionPane.ERROR_MESSAGE);
                e.printStackTrace();
            }
        }
        

    }

    /**
     * Runs on its own thread. Each line of Temp.txt up to end of file or a ">>>" line is one
     * route: the pane animates it and returns a number that becomes its distance. Rows are added
     * on the event thread two seconds apart, and then the cheapest matching route is chosen.
     */
    @Override
    public void run() {
        BufferedReader OFile = null;
        String szShortestPath = "";        
        try {
            {
                jtblAnimation.setEnabled(false);
                final DefaultTableModel OModel = (DefaultTableModel) jtblAnimation.getModel();
                FileReader Tempfr = new FileReader(GlobalVariables.szApplicationPathTemp+File.separator+"Temp.txt");
                OFile = new BufferedReader(Tempfr);
                String szReadLine = "";                
                int nRet = 0;
                while (((szReadLine = OFile.readLine()) != null) && (!szReadLine.equals(">>>"))) 
                {
                    nRet = jdskpnOutput.fnAnimationStart(szReadLine);
                    final String[] szRow = {szReadLine, "" + nRet};
                    // invokeAndWait blocks this thread until the row is added and nSmallPosition
                    // points at it, so the newest route shows green before the next pause.
                    javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            OModel.addRow(szRow);
                            nSmallPosition = OModel.getRowCount() - 1;
                            fnChangeTableRowColor();
                            jtblAnimation.repaint();
                        }
                    });
                    Thread.sleep(2000);
                }
                // A large starting value so that the first matching row always replaces it.
                int nDistance = 1000000000;
                String szPath ="";
                String szFirstVal ="";
                String szSecondVal ="";

                for (int nTr = 0; nTr < OModel.getRowCount(); nTr++) {
                    szPath = (String) jtblAnimation.getValueAt(nTr, 0);
                    // The route's first character is compared with the source, and the character
                    // before the last with the destination. With a 7-character route, indices 0
                    // and 5 are used. Only single-digit routers can match.
                    szFirstVal = szPath.charAt(0) + "";
                    szSecondVal = szPath.charAt(szPath.length()-2) + "";
                    if (szFirstVal.equals(jtxtSrcRouter.getText().trim()) && szSecondVal.equals(jtxtDesRouter.getText().trim())) {
                        // The strict comparison keeps the earliest row when distances tie.
                        if (nDistance > Integer.parseInt(jtblAnimation.getValueAt(nTr, 1).toString())) {
                            szShortestPath = szPath;
                            nSmallPosition = nTr;
                            nDistance = Integer.parseInt(jtblAnimation.getValueAt(nTr, 1).toString());
                        }
                    }
                }
                // Closed here on the normal path; the catch block closes it if an exception
                // interrupts the loop.
                OFile.close();
            }
            // Receives an empty string if no row matched. In that case nSmallPosition still points
            // at the last row added by the loop.
            jdskpnOutput.fnFinalPath(szShortestPath);
            fnChangeTableRowColor();
            jtblAnimation.repaint();            
            // Inputs stay unfocusable after the run until a refresh; only the methodology button
            // is enabled again.
            fnSetFocusable(false);
            jbtnMethodology.setEnabled(true);
        } catch (Exception in) {
            System.out.println("Exception in ioio : " + in);
            try {
                if (OFile != null) {
                    OFile.close();
                }
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Replacing the key character with char 0 keeps the typed character out of the field. The
     * result is that only one digit from 1 to 9 can be entered.
     */
    @Override
    public void keyTyped(KeyEvent evt) {
        try {
            int nAsciiValue = evt.getKeyChar();
            JTextField jTxt = (JTextField) evt.getSource();
            // Codes 48 to 57 are the characters '0' to '9'.
            if (((nAsciiValue >= 48) && (nAsciiValue <= 57))) {
                // A '0' in an empty field is dropped, so no router number starts with zero.
                if ((jTxt.getText().trim().length() == 0) && (nAsciiValue == 48)) {
                    evt.setKeyChar((char) 0);
                }
                // Any digit typed while the field already holds text is dropped, which keeps the
                // field to one character.
                if (jTxt.getText().trim().length() > 0) {
                    evt.setKeyChar((char) 0);
                }
            } else {
                evt.setKeyChar((char) 0);
            }
        } catch (Exception e) {

        }
    }
    
    @Override
    public void keyPressed(KeyEvent e) {
    }
    
    /**
     * Clears the field if no router count is chosen yet. Otherwise it parses the released key as a
     * digit and clears the field if the digit exceeds the count; for example, 7 with 4 routers
     * empties the field. Non-digit keys throw NumberFormatException, which is silently ignored.
     */
    @Override
    public void keyReleased(KeyEvent e) {
        try {
            JTextField jTxt = (JTextField) e.getSource();
            if (jcmbxNoRouters.getSelectedIndex() == -1) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select the Number of Routers");
                jTxt.setText("");
            } else {
                int nVal = Integer.parseInt(e.getKeyChar() + "");
                int nCount = Integer.parseInt(jcmbxNoRouters.getSelectedItem().toString());
                if (nVal > nCount) {
                    jTxt.setText("");
                    e.setKeyChar((char) 0);
                }
            }
        } catch (Exception e1) {
        }
    }
    
    /**
     * Installs a new TableRenderer on each column and sets every column's preferred width to 100.
     * Calling it again after nSmallPosition changes lets the repaint recolour the rows.
     */
    public void fnChangeTableRowColor() {
        int ncols = 0;
        DefaultTableModel tblModel = (DefaultTableModel) jtblAnimation.getModel();
        ncols = tblModel.getColumnCount();
        TableRenderer tr = new TableRenderer();
        javax.swing.table.TableColumnModel tcm = jtblAnimation.getColumnModel();
        for (int c1 = 0; c1 < ncols; c1++) {
            javax.swing.table.TableColumn tc = tcm.getColumn(c1);
            tc.setCellRenderer(tr);
            tc.setPreferredWidth(Math.max(100, 100));
        }
    }

    /**
     * Colours each cell by comparing its row with nSmallPosition. setValue receives no row index,
     * so the row is stored first.
     */
    class TableRenderer extends DefaultTableCellRenderer {

        private int row = 0;
        private int col = 0;

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Must be stored before the super call, because DefaultTableCellRenderer calls
            // setValue from within that call.
            this.row = row;
            col = column;
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }

        protected void setValue(Object v) {
            super.setValue(v);

            // The row at nSmallPosition is green and every other row is orange, whether or not it
            // is selected.
            if (row == nSmallPosition) {
                setForeground(new Color(0, 210, 0));
            } else {
                setForeground(new Color(255, 90, 0));
            }
        }
    }

    
    
}
