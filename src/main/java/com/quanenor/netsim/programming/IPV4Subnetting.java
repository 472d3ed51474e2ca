/*
 * Builds a Swing exercise window that walks a learner through subnetting a classful IPv4 network.
 * The learner picks a class, the network octets, a subnet count and a host address. Run writes
 * these as key=value lines to Input.txt in the temp directory, runs the sample routine and, in
 * user mode, the learner's executable, then parses Temp.txt into labels and a table. A background
 * thread then reveals the steps about a second apart, gated by the shared sunThread flag that
 * Refresh clears. Output widgets exist only after Run builds them, so parsing and revealing must
 * follow addOutputComponents.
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
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

//Class for create the GUI for the Subnetting

public class IPV4Subnetting extends ExerciseFrame implements Runnable {

    /**
     * Row index of the subnet table that the cell renderer draws in bold blue. readOutput sets it
     * to the row whose Subnet No matches the host's subnet number. It starts at 0, so the first
     * row is highlighted until a match is found, and when no row matches it keeps the value from
     * an earlier run.
     */
    public int rowno = 0;
    /**
     * Gate for the staged reveal in run(). Each stage checks it before its pause, so clearing it
     * in Refresh stops the stages not yet begun. Run sets it back to true before starting a new
     * thread.
     */
    boolean sunThread = true;
    /**
     * Thread that executes run() to reveal the output. Both run() at its end and Refresh set it to
     * null, so it is null before the first Run and after each reveal ends or is stopped.
     */
    Thread threadOutput;
    /**
     * Loop counter shared by the two fill loops in fnAddValue; readOutput declares its own local
     * i, which hides this one.
     */
    int i;
    /**
     * Runs the sample subnet routine; fnLinkActionPerformed calls fnSubnet on it with the
     * application and temp paths before any output is read.
     */
    Exercise objExcerise = new Exercise();

    /**
     * Last selected values of the three network-octet combo boxes, set by their item listeners and
     * used to build the fixed prefixes of the host address row.
     */
    String stringNetworkAddressCmb1, stringNetworkAddressCmb2, stringNetworkAddressCmb3;
    /**
     * One renderer instance is installed on the subnet table, and it reads rowno from this frame
     * each time a cell is painted.
     */
    ColoredTableCellRenderer renderer = new ColoredTableCellRenderer();
    /**
     * Screen height and width in pixels, read once when the frame is created and used to size the
     * output rows.
     */
    int nHight = Toolkit.getDefaultToolkit().getScreenSize().height;
    int nWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
    /**
     * nTotalLines is the 1-based number of the Temp.txt line readOutput is parsing. Each step row
     * is as wide as the screen minus the left pane and 30 pixels, and one fourteenth of the screen
     * tall: on a 1920 by 1080 screen with a 200 pixel left pane that is 1690 by 77, since 1080 /
     * 14 rounds down to 77.
     */
    int nNoSubNet = 0, nRowIncrementLoop = 0, nCountLine = 0, nRow = 0, nColumn = 0, nTotalLines = 0,
            nOutputPnlwidth = nWidth - nLeftPaneWidth - 30, nOutputPnlHight = nHight / 14;
    File oFile, oFile1;
    /**
     * White background applied to the panels, labels, radio buttons and combo boxes of both the
     * input and output areas.
     */
    private Color OBackgroundColor = new Color(255, 255, 255);

    /**
     * Grid holding the whole input form: row 0 the class radio buttons, row 1 the network address,
     * row 2 the subnet count, row 3 the host address.
     */
    JPanel jpnlSubBase;  //panel
    /**
     * Groups the three class buttons so selecting one clears the others; writeInput relies on that
     * to write a single Class line.
     */
    ButtonGroup btngrpNwClass;
    JRadioButton jrbtnClassA, jrbtnClassB, jrbtnClassC;
    /**
     * Labels of the input form. Several share a grid cell with a combo box, and the class handlers
     * show one and hide the other, so the same column reads either as a fixed ". 0" or as a
     * choosable octet.
     */
    JLabel jlblStartingIP1, jlblDot1, jlblStarting12, jlblDot2, jlblStarting13, jlblStartingIPAddress1, jlblStartingIPAddress11, jlblStartingIPAddress12, jlblNumberOfSub1, jlblHostIpp, jlblHostIP1, jlblHostIPp1, jlblHostIPp2, jlblDot4, jlblHostIP2, jlblStartingIP, jlblStartingIPAddress, jlblNumberOfSub, jlblDot3, jlblNumberOfHost, jlblHostIp; //labels others
    /**
     * Combo boxes of the input form: jcmbStarting11, jcmbStarting12 and jcmbStarting13 hold the
     * network octets, jcmbStarting22 the subnet count as text, and jcmbHostIPp1, jcmbHostIP1 and
     * jcmbHostIP2 the host octets that the chosen class leaves free.
     */
    JComboBox jcmbStarting11, jcmbStarting12, jcmbStarting13, jcmbStarting22, jcmbHostIP1, jcmbHostIPp1, jcmbHostIP2, jcmbStarting1, jcmbStarting2, jcmbSubNet, jcmbNumberOfHost; //combo boxes

    /**
     * Panels of the output area, one per display row of the steps, stacked top to bottom by
     * addOutputComponents; the pleft and pright panels split a row into a mask value and its
     * binary network and host portions.
     */
    JPanel jpnlSubOutput, jpnlSubFirst, jpnlSubFirst1, pleft1, pright1, jpnlSubFirst2, pright, jpnlSubFirst3, pleft2, pright2, jpnlSubSecond, jpnlSubSecond1, jpnlSubThird, jpnlSubThird1; 

    /**
     * Output labels filled by readOutput from Temp.txt and shown stage by stage by run(); all are
     * created hidden.
     */
    JLabel jlabelSubnetMask, jlabelDefaultMask, jlabelDefaultMaskValue, jlabelArrow1, jlabelNetworkPortion1, jlabelHostPortion1, jlabelNetworkPortionBinary1, jlabelHostPortionBinary1, jlabelMaskBit, jlabelMaskBitValue, jlabelArrow4, jlabelReplaceMessage, jlabelZerosValue, jlabelZeros, jlabelOnesValue, jlabelOnes, jlabelSubnetMask1, jlabelSubnetMaskValue1, jlabelArrow2, jlabelNetworkPortion2, jlabelHostPortion2, jlabelNetworkPortionBinary2, jlabelHostPortionBinary2, jlabelNumberofHosts, jlabelNumberofZeros, jlabelNumberofZerosValue, jlabelNumberofHosts1, jlabelNumberofHostsValue1, jlabelArrow3, jlabelNumberofHostsDeciValue, jlabelSubnetDetails;
    
    /**
     * Subnet table with one row per subnet: number, subnet address, first and last usable address,
     * broadcast address.
     */
    JTable jtableSubnetDetails;

    /**
     * Labels of step 4, stating which subnet holds the entered host and that subnet's address.
     */
    JLabel jlabelHostSubnet, jlabelHostSubneet, jlabelHostSubnet1, jlabelHostSubnetNo, jlabelHostSubnetNo1, jlabelHostSubnetAddress, jlabelHostSubnetAddress1;

    JScrollPane jScrollpane;
     
    /**
     * The input form is built first because fnAddValue fills its combo boxes and checks the Class
     * A button it creates; the output area is built only when Run is pressed.
     */
    public IPV4Subnetting() {
        addInputComponents();
        fnAddValue();
    }

    // Creates Input panel for the Subnetting
    private void addInputComponents() {

        // Sets the title, font and icon, then lays out the input grid row by row, wiring each
        // class button and network-octet box to its handler.
        setTitle("IPV4 Addressing - Subnetting");
        setFont(new java.awt.Font("Tahoma", 1, 11));
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));

        jpnlSubBase = new JPanel();
        jpnlSubBase.setBackground(OBackgroundColor);
        jpnlSubBase.setLayout(new GridBagLayout());

        // Exactly one class is active at a time, and the handler for each button rebuilds the
        // first-octet list and swaps which octets are fixed labels and which are pickers.
        btngrpNwClass = new ButtonGroup();

        jrbtnClassA = new JRadioButton();
        jrbtnClassA.setBackground(OBackgroundColor);

        jrbtnClassB = new JRadioButton();
        jrbtnClassB.setBackground(OBackgroundColor);

        jrbtnClassC = new JRadioButton();
        jrbtnClassC.setBackground(OBackgroundColor);

        btngrpNwClass.add(jrbtnClassA);
        btngrpNwClass.add(jrbtnClassB);
        btngrpNwClass.add(jrbtnClassC);

        jrbtnClassA.setText("Class A");

        // Class A is the starting class; fnAddValue reads this selection to load 1 to 126 into the
        // first octet box.
        jrbtnClassA.setSelected(true);

        jrbtnClassA.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jrbtnClassAActionPerformed(evt);
            }
        });

        jrbtnClassB.setText("Class B");

        jrbtnClassB.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jrbtnClassBActionPerformed(evt);
            }
        });

        jrbtnClassC.setText("Class C");
        jrbtnClassC.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jrbtnClassCActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.anchor = java.awt.GridBagConstraints.EAST;
        // The negative right inset of -6 pulls the next button closer, tightening the row of class
        // buttons.
        gridBagContraints.insets = new Insets(13, 5, 0, -6);
        jpnlSubBase.add(jrbtnClassA, gridBagContraints);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 2;
        gridBagContraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagContraints.insets = new Insets(13, 5, 0, -6);
        jpnlSubBase.add(jrbtnClassB, gridBagContraints);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 2;
        gridBagContraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagContraints.insets = new Insets(13, 5, 0, -6);
        jpnlSubBase.add(jrbtnClassC, gridBagContraints);

        jlblStartingIP1 = new JLabel();
        jlblStartingIP1.setBackground(OBackgroundColor);
        jlblStartingIP1.setText("Network Address ");

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 1;
        gridBagContraints.insets = new Insets(40, 0, 0, 0);
        jpnlSubBase.add(jlblStartingIP1, gridBagContraints);

        // First network octet; its listener copies the choice into the host row prefix, so the
        // host address always starts with the chosen network octet.
        jcmbStarting11 = new JComboBox<String>();
        jcmbStarting11.setBackground(OBackgroundColor);
        jcmbStarting11.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jcmbStarting11ItemStateChanged(evt);
            }
        });

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(40, 0, 0, 0);
        jpnlSubBase.add(jcmbStarting11, gridBagContraints);

        jlblDot1 = new JLabel();

        jlblDot1.setText(".");
        jlblDot1.setBackground(OBackgroundColor);
        jlblDot1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlblDot1.setForeground(new java.awt.Color(0, 0, 0));
        // The dots after the first and second octets start hidden because in Class A the fixed
        // octet labels carry their own dots.
        jlblDot1.setVisible(false);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 1;
        gridBagContraints.insets = new Insets(40, -8, 0, 0);
        jpnlSubBase.add(jlblDot1, gridBagContraints);

        jlblStarting12 = new JLabel();
        jlblStarting12.setBackground(OBackgroundColor);
        // Fixed second octet shown for Class A. It occupies the same cell, gridx 3 of row 1, as
        // jcmbStarting12, and the class handlers show only one of the two.
        jlblStarting12.setText(" . 0");
        jlblStarting12.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jlblStarting12.setForeground(new java.awt.Color(0, 0, 0));

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 1;
        gridBagContraints.insets = new Insets(40, -8, 0, 0);
        jpnlSubBase.add(jlblStarting12, gridBagContraints);

        // Second network octet picker, hidden until Class B or C is chosen; its listener puts the
        // choice into the jlblHostIPp2 prefix of the host row.
        jcmbStarting12 = new JComboBox<String>();
        jcmbStarting12.setBackground(OBackgroundColor);
        jcmbStarting12.setVisible(false);
        jcmbStarting12.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jcmbStarting12ItemStateChanged(evt);
            }
        });

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 1;
        gridBagContraints.insets = new Insets(40, -8, 0, 0);
        jpnlSubBase.add(jcmbStarting12, gridBagContraints);

        jlblDot2 = new JLabel();

        jlblDot2.setText(".");
        jlblDot2.setBackground(OBackgroundColor);
        jlblDot2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlblDot2.setForeground(new java.awt.Color(0, 0, 0));
        jlblDot2.setVisible(false);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 4;
        gridBagContraints.gridy = 1;
        gridBagContraints.insets = new Insets(40, -8, 0, 0);
        jpnlSubBase.add(jlblDot2, gridBagContraints);

        jlblStarting13 = new JLabel();
        // Fixed third octet for Classes A and B, sharing gridx 5 with jcmbStarting13, which only
        // Class C shows.
        jlblStarting13.setText(". 0");
        jlblStarting13.setBackground(OBackgroundColor);
        jlblStarting13.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlblStarting13.setForeground(new java.awt.Color(0, 0, 0));
        jlblStarting13.setVisible(true);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 5;
        gridBagContraints.gridy = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(40, -8, 0, 0);
        jpnlSubBase.add(jlblStarting13, gridBagContraints);

        // Third network octet picker, shown only for Class C; its listener writes the choice into
        // the jlblHostIP2 prefix.
        jcmbStarting13 = new JComboBox<String>();
        jcmbStarting13.setBackground(OBackgroundColor);
        jcmbStarting13.setVisible(false);

        jcmbStarting13.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jcmbStarting13ItemStateChanged(evt);
            }
        });
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 5;
        gridBagContraints.gridy = 1;
        gridBagContraints.insets = new Insets(40, -8, 0, 0);        

        jpnlSubBase.add(jcmbStarting13, gridBagContraints);
        

        jlblStartingIPAddress12 = new JLabel();
        jlblStartingIPAddress12.setBackground(OBackgroundColor);
        jlblStartingIPAddress12.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jlblStartingIPAddress12.setForeground(new java.awt.Color(0, 0, 0));
        // The fourth octet is always shown as a fixed 0, matching the trailing .0 that writeInput
        // always appends to the network address.
        jlblStartingIPAddress12.setText(".  0");

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 7;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.CENTER;

        gridBagContraints.insets = new Insets(40, -8, 0, 0);
       
        jpnlSubBase.add(jlblStartingIPAddress12, gridBagContraints);
       
       
        jlblNumberOfSub1 = new JLabel();
        jlblNumberOfSub1.setBackground(OBackgroundColor);
        jlblNumberOfSub1.setText("No. of Subnets");
        
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;     
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(40, -13, 0, 0);
        jpnlSubBase.add(jlblNumberOfSub1, gridBagContraints);

        // Subnet count picker, fixed at 43 by 20 pixels. It holds the strings 2 to 64 that
        // writeInput passes on as No_of_Subnets; its item listener does nothing.
        jcmbStarting22 = new JComboBox<String>();
        jcmbStarting22.setBackground(OBackgroundColor);
        jcmbStarting22.setPreferredSize(new java.awt.Dimension(43, 20));
        jcmbStarting22.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jcmbStarting2ItemStateChanged(evt);
            }
        });
       
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 2;
         gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagContraints.insets = new Insets(40, 0, 0, 0);

        jpnlSubBase.add(jcmbStarting22, gridBagContraints); // NOI18N


        jlblHostIpp = new JLabel();
        jlblHostIpp.setBackground(OBackgroundColor);
        jlblHostIpp.setText("Host IP Address");
       
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 3;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.insets = new Insets(40, 0, 0, 0);

        jpnlSubBase.add(jlblHostIpp, gridBagContraints);

        // Host row prefix showing the first network octet and a dot, such as "10."; it starts
        // empty and is filled when the first-octet box gets its first selection.
        jlblHostIP1 = new JLabel();
        jlblHostIP1.setText("");
        jlblHostIP1.setBackground(OBackgroundColor);
        jlblHostIP1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jlblHostIP1.setForeground(new java.awt.Color(0, 0, 0));
        
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 3;
        gridBagContraints.gridwidth = 2;
        gridBagContraints.insets = new Insets(40, -8, 0, 0);

        jpnlSubBase.add(jlblHostIP1, gridBagContraints);

        
        // Second host octet picker, used only for Class A; Classes B and C hide it and show
        // jlblHostIPp2 in the overlapping cell.
        jcmbHostIPp1 = new JComboBox<String>();
        jcmbHostIPp1.setBackground(OBackgroundColor);
        jcmbHostIPp1.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
            }
        });
      
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 3;
        gridBagContraints.insets = new Insets(40, -8, 0, 0);

        jpnlSubBase.add(jcmbHostIPp1, gridBagContraints);  // NOI18N

        // Fixed second-octet prefix for Classes B and C, placed over columns 2 and 3 so it covers
        // the hidden jcmbHostIPp1.
        jlblHostIPp2 = new JLabel();
        jlblHostIPp2.setBackground(OBackgroundColor);
        jlblHostIPp2.setVisible(false);
        jlblHostIPp2.setText("");
        jlblHostIPp2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jlblHostIPp2.setForeground(new java.awt.Color(0, 0, 0));
       
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 3;
        gridBagContraints.gridwidth = 2;
        gridBagContraints.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(40, -8, 0, 0);

        jpnlSubBase.add(jlblHostIPp2, gridBagContraints);

        jlblHostIPp1 = new JLabel();
        jlblHostIPp1.setText(".");
        jlblHostIPp1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jlblHostIPp1.setForeground(new java.awt.Color(0, 0, 0));
        jlblHostIPp1.setBackground(OBackgroundColor);
    
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 4;
        gridBagContraints.gridy = 3;
        gridBagContraints.insets = new Insets(40, -10, 0, 0);

        jpnlSubBase.add(jlblHostIPp1, gridBagContraints);

        // Third host octet picker for Classes A and B; Class C hides it and its dot and shows
        // jlblHostIP2 instead.
        jcmbHostIP1 = new JComboBox<String>();
        jcmbHostIP1.setBackground(OBackgroundColor);
        jcmbHostIP1.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
            }
        });
      
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 5;
        gridBagContraints.gridy = 3;
        gridBagContraints.insets = new Insets(40, -10, 0, 0);

        jpnlSubBase.add(jcmbHostIP1, gridBagContraints);

        // Fixed third-octet prefix for Class C, spanning columns 4 and 5 over the hidden
        // jcmbHostIP1 and its dot.
        jlblHostIP2 = new JLabel();
        jlblHostIP2.setBackground(OBackgroundColor);
        jlblHostIP2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jlblHostIP2.setForeground(new java.awt.Color(0, 0, 0));
        jlblHostIP2.setVisible(false);
        jlblHostIP2.setText("");
        
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 4;
        gridBagContraints.gridy = 3;
        gridBagContraints.gridwidth = 2;
        gridBagContraints.anchor = java.awt.GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(40, 0, 0, 0);

        jpnlSubBase.add(jlblHostIP2, gridBagContraints);

        jlblDot4 = new JLabel();
        jlblDot4.setBackground(OBackgroundColor);
        jlblDot4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jlblDot4.setForeground(new java.awt.Color(0, 0, 0));
        jlblDot4.setText(".");

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 6;
        gridBagContraints.gridy = 3;
        gridBagContraints.insets = new Insets(40, 0, 0, 0);

        jpnlSubBase.add(jlblDot4, gridBagContraints);

        // Last host octet; fnAddValue loads only 1 to 254 here, so this octet can never be 0 or
        // 255.
        jcmbHostIP2 = new JComboBox<String>();
        jcmbHostIP2.setBackground(OBackgroundColor);
        jcmbHostIP2.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
            }
        });
      
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 7;
        gridBagContraints.gridy = 3;
        gridBagContraints.insets = new Insets(40, 0, 0, 0);

        jpnlSubBase.add(jcmbHostIP2, gridBagContraints);  // NOI18N
        // The finished grid goes into jpnlInput, which this class inherits from ExerciseFrame.
        jpnlInput.add(jpnlSubBase);

    }

    //Creates output panel for the Subnetting
    public void addOutputComponents() {

        // Creates a fresh output area on every Run: seven rows stacked by a page-axis BoxLayout,
        // with every label hidden until run() reveals it. Because the table model is rebuilt here
        // as well, each run starts again from six empty placeholder rows. readOutput and run()
        // both touch these widgets, so this must be called before either of them.
        jpnlSubOutput = new JPanel();
        jpnlSubOutput.setBackground(OBackgroundColor);
        jpnlSubOutput.setLayout(new BoxLayout(jpnlSubOutput, BoxLayout.PAGE_AXIS));

        jpnlSubFirst = new JPanel();
        jpnlSubFirst.setBackground(OBackgroundColor);
        GridBagLayout GridBag1 = new GridBagLayout();
        jpnlSubFirst.setLayout(GridBag1);
        // Every step row gets the same preferred size, nOutputPnlwidth by nOutputPnlHight, so the
        // rows line up in the BoxLayout.
        jpnlSubFirst.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nOutputPnlHight));

        jlabelSubnetMask = new JLabel();
        jlabelSubnetMask.setText(" Step 1 : Calculation of Subnet Mask ");
        jlabelSubnetMask.setVisible(false);
        jlabelSubnetMask.setBackground(OBackgroundColor);
        jlabelSubnetMask.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlabelSubnetMask.setForeground(new Color(0, 0, 153));
        jlabelSubnetMask.setHorizontalAlignment(SwingConstants.CENTER);

        GridBagConstraints gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.CENTER;
        // A right inset of 385 pushes the heading toward the left edge of its row.
        gridBagContraints.insets = new Insets(25, 0, 10, 385);
        jpnlSubFirst.add(jlabelSubnetMask, gridBagContraints);

        jpnlSubOutput.add(jpnlSubFirst);

//Second Panel
        jpnlSubFirst1 = new JPanel();
        jpnlSubFirst1.setBackground(OBackgroundColor);
        jpnlSubFirst1.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nOutputPnlHight));
        GridBagLayout GridBag11 = new GridBagLayout();
        jpnlSubFirst1.setLayout(GridBag11);

        // pleft1 holds the "Default Mask" caption, its value and an arrow pointing at the binary
        // breakdown in pright1 to its right.
        pleft1 = new JPanel();
        pleft1.setBackground(OBackgroundColor);
        GridBagLayout GridBag10 = new GridBagLayout();
        pleft1.setLayout(GridBag10);

        jlabelDefaultMask = new JLabel();
        jlabelDefaultMask.setText("Default Mask         :  ");
        jlabelDefaultMask.setVisible(false);
        jlabelDefaultMask.setBackground(OBackgroundColor);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(8, 0, 0, 21);
        pleft1.add(jlabelDefaultMask, gridBagContraints);

        jlabelDefaultMaskValue = new JLabel();
        jlabelDefaultMaskValue.setText("  ");
        jlabelDefaultMaskValue.setVisible(false);
        jlabelDefaultMaskValue.setPreferredSize(new java.awt.Dimension(87, 20));
        jlabelDefaultMaskValue.setBackground(OBackgroundColor);
        jlabelDefaultMaskValue.setPreferredSize(new java.awt.Dimension(95, 20));
        jlabelDefaultMaskValue.setMinimumSize(new java.awt.Dimension(95, 20));
        jlabelDefaultMaskValue.setMaximumSize(new java.awt.Dimension(95, 20));

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;

        gridBagContraints.insets = new Insets(8, 0, 0, 23);
        pleft1.add(jlabelDefaultMaskValue, gridBagContraints);

        jlabelArrow1 = new JLabel();
        jlabelArrow1.setText("->  ");
        jlabelArrow1.setVisible(false);
        jlabelArrow1.setBackground(OBackgroundColor);
        jlabelArrow1.setFont(new java.awt.Font("Tahoma", 1, 11));
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(8, -11, 0, 0);
        pleft1.add(jlabelArrow1, gridBagContraints);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagContraints.insets = new Insets(23, 53, 10, -33);
        jpnlSubFirst1.add(pleft1, gridBagContraints);

        pright1 = new JPanel();
        pright1.setBackground(OBackgroundColor);
        GridBagLayout GridBag101 = new GridBagLayout();
        pright1.setLayout(GridBag101);

        jlabelNetworkPortion1 = new JLabel();
        jlabelNetworkPortion1.setText(" Network Portion  ");
        jlabelNetworkPortion1.setVisible(false);
        jlabelNetworkPortion1.setBackground(OBackgroundColor);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;

        gridBagContraints.insets = new Insets(8, 14, 0, -16);
        pright1.add(jlabelNetworkPortion1, gridBagContraints);

        jlabelHostPortion1 = new JLabel();
        jlabelHostPortion1.setText(" Host  Portion  ");
        jlabelHostPortion1.setVisible(false);
        jlabelHostPortion1.setBackground(OBackgroundColor);
        
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;        
        gridBagContraints.insets = new Insets(8, -5, 0, -5);
        pright1.add(jlabelHostPortion1, gridBagContraints);

        jlabelNetworkPortionBinary1 = new JLabel();
        jlabelNetworkPortionBinary1.setText("    ");
        jlabelNetworkPortionBinary1.setHorizontalAlignment(SwingConstants.CENTER);
        jlabelNetworkPortionBinary1.setVisible(false);

        jlabelNetworkPortionBinary1.setMinimumSize(new java.awt.Dimension(160, 20));
        jlabelNetworkPortionBinary1.setPreferredSize(new java.awt.Dimension(160, 20));
        jlabelNetworkPortionBinary1.setMaximumSize(new java.awt.Dimension(160, 20));
        jlabelNetworkPortionBinary1.setBorder(new LineBorder(Color.BLACK));
        jlabelNetworkPortionBinary1.setBackground(OBackgroundColor);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;

        gridBagContraints.insets = new Insets(8, 35, 0, 1);
        pright1.add(jlabelNetworkPortionBinary1, gridBagContraints);

        jlabelHostPortionBinary1 = new JLabel();
        jlabelHostPortionBinary1.setText("    ");
        jlabelHostPortionBinary1.setHorizontalAlignment(SwingConstants.CENTER);
        jlabelHostPortionBinary1.setVisible(false);
        jlabelHostPortionBinary1.setBorder(new LineBorder(Color.BLACK));
        jlabelHostPortionBinary1.setMinimumSize(new java.awt.Dimension(160, 20));
        jlabelHostPortionBinary1.setPreferredSize(new java.awt.Dimension(160, 20));
        jlabelHostPortionBinary1.setBackground(OBackgroundColor);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagContraints.insets = new Insets(8, 26, 0, 30);
        pright1.add(jlabelHostPortionBinary1, gridBagContraints);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagContraints.insets = new Insets(0, 38, 10, -26);
        jpnlSubFirst1.add(pright1, gridBagContraints);

        jpnlSubOutput.add(jpnlSubFirst1);

//Third Panel
        
        jpnlSubFirst2 = new JPanel();
        jpnlSubFirst2.setBackground(OBackgroundColor);
        jpnlSubFirst2.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nOutputPnlHight));
        GridBagLayout GridBag12 = new GridBagLayout();
        jpnlSubFirst2.setLayout(GridBag12);

        jlabelMaskBit = new JLabel();
        jlabelMaskBit.setText(" Subnet Mask Bit   [log(No. of subnets)/log(2)]    =  ");
        jlabelMaskBit.setVisible(false);
        jlabelMaskBit.setBackground(OBackgroundColor);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(8, 15, 0, 0);
        jpnlSubFirst2.add(jlabelMaskBit, gridBagContraints);

        jlabelMaskBitValue = new JLabel();
        jlabelMaskBitValue.setText(" ");
        jlabelMaskBitValue.setVisible(false);
        jlabelMaskBitValue.setPreferredSize(new java.awt.Dimension(20, 20));
        jlabelMaskBitValue.setBackground(new java.awt.Color(0, 0, 0));
        jlabelMaskBitValue.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jlabelMaskBitValue.setBackground(OBackgroundColor);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlSubFirst2.add(jlabelMaskBitValue, gridBagContraints);

        jlabelArrow4 = new JLabel();
        jlabelArrow4.setText("  [log(No. of subnets)/log(2)]   =  ");
        jlabelArrow4.setVisible(false);
        jlabelArrow4.setBackground(OBackgroundColor);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);

        pright = new JPanel();
        pright.setLayout(new GridBagLayout());
        pright.setBackground(OBackgroundColor);

        jlabelReplaceMessage = new JLabel();
        jlabelReplaceMessage.setText(" So , replace  ");
        jlabelReplaceMessage.setVisible(false);
        jlabelReplaceMessage.setBackground(OBackgroundColor);
        jlabelReplaceMessage.setHorizontalAlignment(SwingConstants.CENTER);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(12, 0, 10, 0);
        pright.add(jlabelReplaceMessage);

        jlabelZerosValue = new JLabel();
        jlabelZerosValue.setText("  ");
        jlabelZerosValue.setVisible(false);
        jlabelZerosValue.setPreferredSize(new java.awt.Dimension(20, 20));
        jlabelZerosValue.setBackground(OBackgroundColor);
        jlabelZerosValue.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jlabelZerosValue.setHorizontalAlignment(SwingConstants.CENTER);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 0;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(12, 0, 10, 0);
        pright.add(jlabelZerosValue);

        jlabelZeros = new JLabel();
        jlabelZeros.setText(" zerobits in the host portion by  ");
        jlabelZeros.setVisible(false);
        jlabelZeros.setBackground(OBackgroundColor);
        jlabelZeros.setBackground(new java.awt.Color(0, 0, 0));

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 0;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(12, 0, 10, 0);
        pright.add(jlabelZeros);

        jlabelOnesValue = new JLabel();
        jlabelOnesValue.setText("  ");
        jlabelOnesValue.setVisible(false);
        jlabelOnesValue.setPreferredSize(new java.awt.Dimension(20, 20));
        jlabelOnesValue.setBackground(OBackgroundColor);
        jlabelOnesValue.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jlabelOnesValue.setHorizontalAlignment(SwingConstants.CENTER);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 0;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(0, 0, 10, 0);
        pright.add(jlabelOnesValue);

        jlabelOnes = new JLabel();
        jlabelOnes.setText(" onebits  ");
        jlabelOnes.setVisible(false);
        jlabelOnes.setBackground(OBackgroundColor);
        jlabelOnes.setBackground(new java.awt.Color(0, 0, 0));

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 4;
        gridBagContraints.gridy = 0;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(18, 0, 10, 0);
        pright.add(jlabelOnes);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 3;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.insets = new Insets(20, 33, 10, 0);
        jpnlSubFirst2.add(pright, gridBagContraints);

        jpnlSubOutput.add(jpnlSubFirst2);

//Fourth Panel
        jpnlSubFirst3 = new JPanel();
        jpnlSubFirst3.setBackground(OBackgroundColor);
        jpnlSubFirst3.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nOutputPnlHight));
        GridBagLayout GridBag13 = new GridBagLayout();
        jpnlSubFirst3.setLayout(GridBag13);

        pleft2 = new JPanel();
        pleft2.setBackground(OBackgroundColor);
        GridBagLayout GridBag103 = new GridBagLayout();
        pleft2.setLayout(GridBag103);

        jlabelSubnetMask1 = new JLabel();
        jlabelSubnetMask1.setText(" Subnet Mask         :  ");
        jlabelSubnetMask1.setVisible(false);
        jlabelSubnetMask1.setBackground(OBackgroundColor);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagContraints.insets = new Insets(8, 0, 0, 2);
        pleft2.add(jlabelSubnetMask1, gridBagContraints);

        jlabelSubnetMaskValue1 = new JLabel();
        jlabelSubnetMaskValue1.setText("  ");
        jlabelSubnetMaskValue1.setVisible(false);
        jlabelSubnetMaskValue1.setPreferredSize(new java.awt.Dimension(110, 20));
        jlabelSubnetMaskValue1.setBackground(OBackgroundColor);
        jlabelSubnetMaskValue1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlabelSubnetMaskValue1.setForeground(new java.awt.Color(0, 0, 153));
        jlabelSubnetMaskValue1.setHorizontalAlignment(SwingConstants.CENTER);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jlabelSubnetMaskValue1.setPreferredSize(new java.awt.Dimension(115, 20));
        jlabelSubnetMaskValue1.setMinimumSize(new java.awt.Dimension(115, 20));
        jlabelSubnetMaskValue1.setMaximumSize(new java.awt.Dimension(115, 20));
        pleft2.add(jlabelSubnetMaskValue1, gridBagContraints);


        jlabelArrow2 = new JLabel();
        jlabelArrow2.setText(" ->  ");
        jlabelArrow2.setVisible(false);
        jlabelArrow2.setBackground(OBackgroundColor);
        jlabelArrow2.setFont(new java.awt.Font("Tahoma", 1, 11));
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(8, 5, 0, 0);
        pleft2.add(jlabelArrow2, gridBagContraints);


        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagContraints.insets = new Insets(23, 39, 10, 14);
        jpnlSubFirst3.add(pleft2, gridBagContraints);

        // pright2 mirrors pright1 for the new mask, with a 212 pixel network box and a 160 pixel
        // host box.
        pright2 = new JPanel();
        pright2.setBackground(OBackgroundColor);
        GridBagLayout GridBag102 = new GridBagLayout();
        pright2.setLayout(GridBag102);

        jlabelNetworkPortion2 = new JLabel();
        jlabelNetworkPortion2.setText(" Network Portion  ");
        jlabelNetworkPortion2.setVisible(false);
        jlabelNetworkPortion2.setBackground(OBackgroundColor);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;

        gridBagContraints.insets = new Insets(8, 18, 0, 20);
        pright2.add(jlabelNetworkPortion2, gridBagContraints);

        jlabelHostPortion2 = new JLabel();
        jlabelHostPortion2.setText(" Host  Portion  ");
        jlabelHostPortion2.setVisible(false);
        jlabelHostPortion2.setBackground(OBackgroundColor);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;

        gridBagContraints.insets = new Insets(8, 0, 0, 20);
        pright2.add(jlabelHostPortion2, gridBagContraints);

        jlabelNetworkPortionBinary2 = new JLabel();
        jlabelNetworkPortionBinary2.setText("  ");
        jlabelNetworkPortionBinary2.setMinimumSize(new java.awt.Dimension(212, 20));
        jlabelNetworkPortionBinary2.setMaximumSize(new java.awt.Dimension(212, 20));
        jlabelNetworkPortionBinary2.setHorizontalAlignment(SwingConstants.CENTER);

        jlabelNetworkPortionBinary2.setVisible(false);
        jlabelNetworkPortionBinary2.setBorder(new LineBorder(Color.BLACK));
        jlabelNetworkPortionBinary2.setBackground(OBackgroundColor);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;

        gridBagContraints.insets = new Insets(8, 0, 0, 3);
        jlabelNetworkPortionBinary2.setPreferredSize(new java.awt.Dimension(212, 20));
        pright2.add(jlabelNetworkPortionBinary2, gridBagContraints);

        jlabelHostPortionBinary2 = new JLabel();
        jlabelHostPortionBinary2.setText("  ");
        jlabelHostPortionBinary2.setVisible(false);
        jlabelHostPortionBinary2.setBorder(new LineBorder(Color.BLACK));
        jlabelHostPortionBinary2.setMinimumSize(new java.awt.Dimension(160, 20));
        jlabelHostPortionBinary2.setPreferredSize(new java.awt.Dimension(160, 20));
        jlabelHostPortionBinary2.setMaximumSize(new java.awt.Dimension(160, 20));
        jlabelHostPortionBinary2.setHorizontalAlignment(SwingConstants.CENTER);
        jlabelHostPortionBinary2.setBackground(OBackgroundColor);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(8, 0, 0, 20);
        pright2.add(jlabelHostPortionBinary2, gridBagContraints);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagContraints.insets = new Insets(0, 0, 10, -26);
        jpnlSubFirst3.add(pright2, gridBagContraints);

        jpnlSubOutput.add(jpnlSubFirst3);

//Fifth Panel
        
        jpnlSubSecond = new JPanel();
        jpnlSubSecond.setBackground(OBackgroundColor);
        jpnlSubSecond.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nOutputPnlHight));
        GridBagLayout GridBag2 = new GridBagLayout();
        jpnlSubSecond.setLayout(GridBag2);

        // Step 2 heading, revealed in the fifth stage of run().
        jlabelNumberofHosts = new JLabel();
        jlabelNumberofHosts = new JLabel();
        jlabelNumberofHosts.setVisible(false);
        jlabelNumberofHosts.setText("Step 2 : Calculation of No. of hosts in each subnet ");
        jlabelNumberofHosts.setBackground(OBackgroundColor);
        jlabelNumberofHosts.setBackground(new java.awt.Color(0, 0, 0));
        jlabelNumberofHosts.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jlabelNumberofHosts.setForeground(new Color(0, 0, 153));
        jlabelNumberofHosts.setHorizontalAlignment(SwingConstants.CENTER);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.insets = new Insets(16, -35, 10, 268);
        jpnlSubSecond.add(jlabelNumberofHosts, gridBagContraints);

        jpnlSubOutput.add(jpnlSubSecond);

//Sixth Panel
        
        jpnlSubSecond1 = new JPanel();
        jpnlSubSecond1.setBackground(OBackgroundColor);
        jpnlSubSecond1.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nOutputPnlHight));
        GridBagLayout GridBag21 = new GridBagLayout();
        jpnlSubSecond1.setLayout(GridBag21);

        jlabelNumberofZeros = new JLabel();
        jlabelNumberofZeros = new JLabel();
        jlabelNumberofZeros.setText(" Number of zeros in the host portion of the subnet mask : ");
        jlabelNumberofZeros.setBackground(OBackgroundColor);
        jlabelNumberofZeros.setVisible(false);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.insets = new Insets(8, -158, 0, 0);
        jpnlSubSecond1.add(jlabelNumberofZeros, gridBagContraints);

        jlabelNumberofZerosValue = new JLabel();
        jlabelNumberofZerosValue = new JLabel();
        jlabelNumberofZerosValue.setText("  ");
        jlabelNumberofZerosValue.setPreferredSize(new java.awt.Dimension(20, 20));
        jlabelNumberofZerosValue.setBackground(OBackgroundColor);
        jlabelNumberofZerosValue.setVisible(false);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.insets = new Insets(8, -5, 0, 0);
        jpnlSubSecond1.add(jlabelNumberofZerosValue, gridBagContraints);

        jlabelNumberofHosts1 = new JLabel();
        jlabelNumberofHosts1 = new JLabel();
        jlabelNumberofHosts1.setVisible(false);
        jlabelNumberofHosts1.setText(" Number of Hosts  in each Subnet                                     : ");
        jlabelNumberofHosts1.setBackground(OBackgroundColor);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.insets = new Insets(8, -158, 0, 8);
        jpnlSubSecond1.add(jlabelNumberofHosts1, gridBagContraints);

        jlabelNumberofHostsValue1 = new JLabel();
        jlabelNumberofHostsValue1 = new JLabel();
        jlabelNumberofHostsValue1.setText("  ");
        jlabelNumberofHostsValue1.setVisible(false);
        jlabelNumberofHostsValue1.setPreferredSize(new java.awt.Dimension(40, 20));
        jlabelNumberofHostsValue1.setBackground(OBackgroundColor);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.insets = new Insets(8, -5, 0, 0);
        jpnlSubSecond1.add(jlabelNumberofHostsValue1, gridBagContraints);

        jlabelArrow3 = new JLabel();
        jlabelArrow3 = new JLabel();
        jlabelArrow3.setText("  ->  ");
        jlabelArrow3.setBackground(OBackgroundColor);
        jlabelArrow3.setVisible(false);
        jlabelArrow3.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.insets = new Insets(8, 8, 0, 0);
        jpnlSubSecond1.add(jlabelArrow3, gridBagContraints);

        jlabelNumberofHostsDeciValue = new JLabel();
        jlabelNumberofHostsDeciValue = new JLabel();
        jlabelNumberofHostsDeciValue.setText("  ");
        jlabelNumberofHostsDeciValue.setVisible(false);
        jlabelNumberofHostsDeciValue.setPreferredSize(new java.awt.Dimension(58, 20));
        jlabelNumberofHostsDeciValue.setBackground(OBackgroundColor);
        jlabelNumberofHostsDeciValue.setBackground(new java.awt.Color(0, 0, 0));
        jlabelNumberofHostsDeciValue.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jlabelNumberofHostsDeciValue.setForeground(new java.awt.Color(0, 0, 153));
        jlabelNumberofHostsDeciValue.setHorizontalAlignment(SwingConstants.CENTER);

        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.insets = new Insets(8, 8, 0, 0);
        jpnlSubSecond1.add(jlabelNumberofHostsDeciValue, gridBagContraints);

        jpnlSubOutput.add(jpnlSubSecond1);

//Seventh Panel
        
        jpnlSubThird1 = new JPanel();
        jpnlSubThird1.setBackground(OBackgroundColor);
        jpnlSubThird1.setLayout(new BorderLayout());
        GridBagLayout GridBag3 = new GridBagLayout();
        jpnlSubThird1.setLayout(GridBag3);

        // The last row is taller, a third of the screen plus a thirtieth, to hold the table and
        // step 4; on a 1080 pixel screen that is 360 + 36 = 396 pixels.
        jpnlSubThird1.setPreferredSize(new java.awt.Dimension(nWidth - (nLeftPaneWidth + 30), (nHight / 3) + (nHight / 30)));

        jlabelSubnetDetails = new JLabel();
        jlabelSubnetDetails = new JLabel();
        jlabelSubnetDetails.setText("Step 3: Address Allocation in each subnet ");
        jlabelSubnetDetails.setBackground(OBackgroundColor);
        jlabelSubnetDetails.setVisible(false);
        jlabelSubnetDetails.setBackground(new java.awt.Color(0, 0, 0));
        jlabelSubnetDetails.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlabelSubnetDetails.setForeground(new Color(0, 0, 153));
        jlabelSubnetDetails.setHorizontalAlignment(SwingConstants.CENTER);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.gridwidth = 6;
        gridBagContraints.insets = new Insets(-50, 20, 0, 0);
        jpnlSubThird1.add(jlabelSubnetDetails, gridBagContraints);


        // The model starts with six placeholder rows of five null cells. readOutput replaces these
        // in place and appends any further subnets, so the table never has fewer than six rows.
        jtableSubnetDetails = new JTable();
        jtableSubnetDetails.setModel(new DefaultTableModel(new Object[][]{ {null, null, null, null,null}, {null, null, null, null,null}, {null, null, null, null,null},{null,null,null,null,null},{null,null,null,null,null},{null, null, null, null,null}
                },
                new String[]{
                        "Subnet No", " Subnet  Address ", " Starting  Address ", " Ending  Address ", " Broadcast Address "
        }));

        // Disabling the table blocks editing and selection, and the header cannot be reordered or
        // resized, so the column order readOutput fills stays fixed on screen.
        jtableSubnetDetails.setEnabled(false);
        jtableSubnetDetails.getTableHeader().setReorderingAllowed(false);
        jtableSubnetDetails.getTableHeader().setResizingAllowed(false);
       
        // The renderer is registered for Object, which covers every column because
        // DefaultTableModel reports Object as the class of each column.
        jtableSubnetDetails.setDefaultRenderer(Object.class, renderer);


        jtableSubnetDetails.setRequestFocusEnabled(false);

        jScrollpane = new JScrollPane(jtableSubnetDetails);

        // The scroll pane is fixed at 600 by 135 pixels, so when there are more subnet rows than
        // fit, the rest are reached by scrolling.
        jScrollpane.setMinimumSize(new java.awt.Dimension(600, 135));
        jScrollpane.setPreferredSize(new java.awt.Dimension(600, 135));
        jScrollpane.setMaximumSize(new java.awt.Dimension(600, 135));
        jScrollpane.setVisible(true);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 6;
        gridBagContraints.insets = new Insets(0, 20, 0, 0);
        // The table area stays hidden until the last reveal stage in run().
        jScrollpane.setVisible(false);
        jpnlSubThird1.add(jScrollpane, gridBagContraints);

        jlabelHostSubneet = new JLabel();
        jlabelHostSubneet = new JLabel();
        jlabelHostSubneet.setText("Step 4: Calculation of subnet in which Host IP is present");
        jlabelHostSubneet.setBackground(OBackgroundColor);
        jlabelHostSubneet.setVisible(false);
        jlabelHostSubneet.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlabelHostSubneet.setForeground(new Color(0, 0, 153));
        jlabelHostSubneet.setHorizontalAlignment(SwingConstants.CENTER);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 6;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.insets = new Insets(8, 20, 0, 0);
        jpnlSubThird1.add(jlabelHostSubneet, gridBagContraints);

        jlabelHostSubnet = new JLabel();
        jlabelHostSubnet = new JLabel();
        jlabelHostSubnet.setText("The Host ");
        jlabelHostSubnet.setBackground(OBackgroundColor);
        jlabelHostSubnet.setVisible(false);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 3;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.insets = new Insets(8, 20, 0, 0);
        jpnlSubThird1.add(jlabelHostSubnet, gridBagContraints);

        jlabelHostSubnet1 = new JLabel();
        jlabelHostSubnet1 = new JLabel();
        jlabelHostSubnet1.setText(" ");
        jlabelHostSubnet1.setVisible(false);
        jlabelHostSubnet1.setPreferredSize(new java.awt.Dimension(100, 20));
        jlabelHostSubnet1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlabelHostSubnet1.setForeground(new java.awt.Color(0, 0, 153));
        jlabelHostSubnet1.setBackground(OBackgroundColor);
        jlabelHostSubnet1.setHorizontalAlignment(SwingConstants.CENTER);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 3;
        gridBagContraints.gridwidth = 1;    
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        
        jpnlSubThird1.add(jlabelHostSubnet1, gridBagContraints);

        jlabelHostSubnetNo = new JLabel();
        jlabelHostSubnetNo = new JLabel();
        jlabelHostSubnetNo.setText(" is present in Subnet No ");
        jlabelHostSubnetNo.setVisible(false);
        jlabelHostSubnetNo.setBackground(OBackgroundColor);        
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 3;
        gridBagContraints.gridwidth = 1;            
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlSubThird1.add(jlabelHostSubnetNo, gridBagContraints);

        jlabelHostSubnetNo1 = new JLabel();
        jlabelHostSubnetNo1.setText("   ");
        jlabelHostSubnetNo1.setBackground(OBackgroundColor);
        jlabelHostSubnetNo1.setPreferredSize(new java.awt.Dimension(30, 20));
        jlabelHostSubnetNo1.setVisible(false);
        jlabelHostSubnetNo1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlabelHostSubnetNo1.setForeground(new java.awt.Color(0, 0, 153));
        jlabelHostSubnetNo1.setHorizontalAlignment(SwingConstants.CENTER);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 3;
        gridBagContraints.gridwidth = 1;     
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlSubThird1.add(jlabelHostSubnetNo1, gridBagContraints);

        jlabelHostSubnetAddress = new JLabel();
        jlabelHostSubnetAddress.setText(" whose subnet address is ");     
        jlabelHostSubnetAddress.setBackground(OBackgroundColor);
        jlabelHostSubnetAddress.setVisible(false);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 4;
        gridBagContraints.gridy = 3;
        gridBagContraints.gridwidth = 1;       
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlSubThird1.add(jlabelHostSubnetAddress, gridBagContraints);

        jlabelHostSubnetAddress1 = new JLabel();
        jlabelHostSubnetAddress1.setText("  ");
        jlabelHostSubnetAddress1.setBackground(OBackgroundColor);
        jlabelHostSubnetAddress1.setVisible(false);
        jlabelHostSubnetAddress1.setPreferredSize(new java.awt.Dimension(100, 20));
        jlabelHostSubnetAddress1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlabelHostSubnetAddress1.setForeground(new java.awt.Color(0, 0, 153));
        jlabelHostSubnetAddress1.setHorizontalAlignment(SwingConstants.CENTER);
        gridBagContraints = new GridBagConstraints();
        gridBagContraints.gridx = 5;
        gridBagContraints.gridy = 3;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlSubThird1.add(jlabelHostSubnetAddress1, gridBagContraints);
        
        jpnlSubOutput.add(jpnlSubThird1);

        // The output area switches to BorderLayout and takes the new panel; jpnlOutputArea is
        // inherited from ExerciseFrame.
        jpnlOutputArea.setLayout(new BorderLayout());
        jpnlOutputArea.add(jpnlSubOutput);

    }

    //Adds the values to the combo boxes
    private void fnAddValue() {
        // Fills the combo boxes once at construction. With Class A selected, the first octet gets
        // 1 to 126, while the second and third network octets get 0 to 255. Adding the first item
        // to an empty combo box selects it and fires its item listener, which is how the host row
        // prefixes first get their text.
        i = 0;
        while (i <= 255) {
            if (jrbtnClassA.isSelected() && i > 0 && i < 127) {
                jcmbStarting11.addItem(i);
            }
            jcmbStarting12.addItem(i);
            jcmbStarting13.addItem(i);
            i++;
        }
        // Subnet counts are the powers of two from 2 to 64, stored as strings and written
        // unchanged to Input.txt.
        jcmbStarting22.addItem("2");
        jcmbStarting22.addItem("4");
        jcmbStarting22.addItem("8");
        jcmbStarting22.addItem("16");
        jcmbStarting22.addItem("32");
        jcmbStarting22.addItem("64");
        i = 0;
        while (i <= 255) {

            // Host octets: the middle two take 0 to 255, the last only 1 to 254.
            jcmbHostIPp1.addItem(i);
            jcmbHostIP1.addItem(i);
            if (i > 0 && i <= 254) {
                jcmbHostIP2.addItem(i);
            }
            i++;
        }
    }

    //Function for run button click
    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {
        // Since && binds tighter than ||, the run goes ahead either when a user executable path is
        // set and User is selected, or whenever nUserModeType is not 2. With nUserModeType 2 and
        // Sample selected, for instance, both sides are false and only the "Select User mode"
        // message appears.
        if (ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected() || HomeScreen.nUserModeType != 2)
        {
            boolean is_Run = true;
            // Order matters here: the output widgets must exist before readOutput fills them, the
            // inputs are disabled so they cannot change mid-run, and Input.txt and Temp.txt are
            // emptied before the new input is written and the routine runs.
            addOutputComponents();
            fnComponent1(false);
            createFiles();
            writeInput();
            // The Run image is set as the disabled icon, so the button, just disabled by
            // fnComponent1(false), still shows that image while the exercise runs.
            jbtnLink.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/Run.png")));
            // Marks the Run link as having run; Refresh sets it back to oForeground_NotRun.
            jbtnLink.setForeground(oForeground_isRun);
          
            try {
                // Runs the sample routine on the application and temp paths. If it throws, the
                // error dialog appears and the method returns without reading any output.
                objExcerise.fnSubnet(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);
            } catch (IOException e1) {
                e1.printStackTrace();
                NCustomOptionPane.getInstance().showMessageDialog(this, "Error in running the sample program", "NetSim", JOptionPane.ERROR_MESSAGE);
                return;
            } catch (InterruptedException e1) {
                e1.printStackTrace();
                NCustomOptionPane.getInstance().showMessageDialog(this, "Error in running the sample program", "NetSim", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // In user mode, fnExecuteUserCode decides whether output is read at all; in sample
            // mode is_Run stays true.
            if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2)
            {
               is_Run = fnExecuteUserCode();
            }

            if (is_Run) {
                // Output is parsed into the labels first, then the reveal thread starts with
                // sunThread set, so each stage shows text that is already in place. The
                // Methodology button stays disabled until run() finishes.
                readOutput();
                jbtnMethodology.setEnabled(false);
                jpnlSubOutput.setVisible(true);
                sunThread = true;
                try {
                    // A new Thread is made for every run because a Thread object cannot be started
                    // twice.
                    threadOutput = new Thread(this);
                    threadOutput.start();
                } catch (Exception e) {
                    System.out.println("Exception " + e);
                }
            }
            else
            {
                // A failed user run clears the stored executable path, so the check at the top
                // fails on the next Run until a path is set again, unless nUserModeType is not 2.
                NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code", "Netsim", JOptionPane.ERROR_MESSAGE);
                ExecutableFilePathDialog.szUserExeFile = "";
            }

        } else {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
        }
    }

    //Creates empty Input.txt and Temp.txt files
    public void createFiles() {
        // Truncates Input.txt and Temp.txt in the temp directory by opening each without append
        // and closing it at once, so nothing from a previous run remains to be read. Failures are
        // only printed, and the run carries on.
        oFile = new File(".");
        oFile1 = new File(".");
        try {
            BufferedWriter oBufferInput = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt", false));
            oBufferInput.close();
            BufferedWriter oBufferOutput = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt", false));
            oBufferOutput.close();

        } catch (Exception e) {
            System.out.println("Error in file creation " + e);
        }
    }

    //Write the input details into the "Input.txt" file
    public void writeInput() {
        // Writes Class, Network_Address and No_of_Subnets lines to Input.txt, then Host_IP_Address
        // with no line separator after it. Only one class branch runs, since the button group
        // allows a single selection, and each branch closes the stream itself.
        try {
            OutputStream OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");
            // The platform line separator is used between lines, so the line endings follow the
            // operating system.
            String lineSeparator = System.getProperty("line.separator");
            if (jrbtnClassA.isSelected()) {
                OStream.write("Class=A".getBytes());
                OStream.write(lineSeparator.getBytes());
                // Class A writes the first octet plus .0.0.0, e.g. Network_Address=10.0.0.0. The
                // host is the jlblHostIP1 prefix "10." followed by the three host pickers, e.g.
                // 10.4.7.9.
                OStream.write(("Network_Address=" + jcmbStarting11.getSelectedItem().toString()).getBytes());
                OStream.write(".0.0.0".getBytes());
                OStream.write(lineSeparator.getBytes());
                OStream.write(("No_of_Subnets=" + jcmbStarting22.getSelectedItem().toString()).getBytes());
                OStream.write(lineSeparator.getBytes());
                OStream.write(("Host_IP_Address=" + jlblHostIP1.getText().toString()).getBytes());             
                OStream.write((jcmbHostIPp1.getSelectedItem().toString() + ".").getBytes());
                OStream.write((jcmbHostIP1.getSelectedItem().toString() + ".").getBytes());
                OStream.write((jcmbHostIP2.getSelectedItem().toString()).getBytes());
                OStream.close();
            }
            if (jrbtnClassB.isSelected()) {
                OStream.write("Class=B".getBytes());
                OStream.write(lineSeparator.getBytes());
                // Class B writes the first and second octets plus .0.0, e.g. 130.20.0.0. The host
                // repeats the second network octet, which the form shows as fixed, and then the
                // two remaining pickers, e.g. 130.20.5.9.
                OStream.write(("Network_Address=" + jcmbStarting11.getSelectedItem().toString() + ".").getBytes());
                OStream.write((jcmbStarting12.getSelectedItem().toString()).getBytes());
                OStream.write(".0.0".getBytes());
                OStream.write(lineSeparator.getBytes());
                OStream.write(("No_of_Subnets=" + jcmbStarting22.getSelectedItem().toString()).getBytes());
                OStream.write(lineSeparator.getBytes());
                OStream.write(("Host_IP_Address=" + jlblHostIP1.getText().toString()).getBytes());
                OStream.write((jcmbStarting12.getSelectedItem().toString() + ".").getBytes());
                OStream.write((jcmbHostIP1.getSelectedItem().toString() + ".").getBytes());
                OStream.write((jcmbHostIP2.getSelectedItem().toString()).getBytes());
                OStream.close();
            }
            if (jrbtnClassC.isSelected()) {
                OStream.write("Class=C".getBytes());
                OStream.write(lineSeparator.getBytes());
                // Class C writes three network octets plus .0, e.g. 200.1.2.0. The host repeats
                // all three network octets and adds the last picker, e.g. 200.1.2.77.
                OStream.write(("Network_Address=" + jcmbStarting11.getSelectedItem().toString() + ".").getBytes());
                OStream.write((jcmbStarting12.getSelectedItem().toString() + ".").getBytes());
                OStream.write(jcmbStarting13.getSelectedItem().toString().getBytes());
                OStream.write(".0".getBytes());
                OStream.write(lineSeparator.getBytes());
                OStream.write(("No_of_Subnets=" + jcmbStarting22.getSelectedItem().toString()).getBytes());
                OStream.write(lineSeparator.getBytes());
                OStream.write(("Host_IP_Address=" + jlblHostIP1.getText().toString()).getBytes());
                OStream.write((jcmbStarting12.getSelectedItem().toString() + ".").getBytes());
                OStream.write((jcmbStarting13.getSelectedItem().toString() + ".").getBytes());
                OStream.write((jcmbHostIP2.getSelectedItem().toString()).getBytes());
                OStream.close();
            }
        } catch (Exception e) {
            // Failures are only printed; the caller still goes on to run the routine.
            System.out.println("Exception in writing the data into the file : " + e);
        }
    }

    // Function for read the output into the Output panel
    public void readOutput() {
        String szIp = "";
        boolean isRun = false;
        // The model is the one addOutputComponents has just created, so it still holds the six
        // placeholder rows.
        DefaultTableModel OModel = (DefaultTableModel) jtableSubnetDetails.getModel();

        oFile = new File(".");

        // In user mode, or when nUserModeType is 2, the learner's executable is started here and
        // readOutput blocks until it exits.
        if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
            try {
                oFile.getCanonicalPath();

                // The executable receives the application path and the temp path as separate
                // arguments. Passing an array gives each element as one argument, so paths
                // containing spaces are not split.
                String[] szParameters = new String[3];
                szParameters[0] = ExecutableFilePathDialog.szUserExeFile;
                szParameters[1] = GlobalVariables.szApplicationPath;
                szParameters[2] = GlobalVariables.szApplicationPathTemp;

                new ProcessBuilder(szParameters).inheritIO().start().waitFor();
                // Waits for the started process to finish, then a further second before its
                // output is compared.
                Thread.sleep(1000);

                // compareFiles sets isRun; if it is false and Sample is not selected, Temp.txt is
                // not parsed and the labels keep their blank text.
                isRun = compareFiles();

            } catch (Exception e) {
                System.out.println("Exception " + e);
            }

        }
        if (jrbtnSample.isSelected() || isRun) {
            try {
                // A one second pause comes before Temp.txt is opened; in user mode this follows
                // the earlier pause, so the read starts about two seconds after the executable
                // exits.
                Thread.sleep(1000);
                FileReader oFileReder = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                FileReader oFileReder1 = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                BufferedReader oBufer = new BufferedReader(oFileReder);
                BufferedReader oBufer1 = new BufferedReader(oFileReder1);
                String ReadLine;
                String szLastToken = "";
                int nRowCount = 0;
                nTotalLines = 0;
                int nTotalLines1 = 0;
                // A first pass with the second reader counts the file's lines into nTotalLines1
                // before the parsing pass.
                while ((ReadLine = oBufer1.readLine()) != null) {
                    nTotalLines1++;
                }

                while ((ReadLine = oBufer.readLine()) != null) {
                    int i = 0;
                    String[] dataStrArr = new String[5];
                    nTotalLines++;
                    // StringTokenizer treats a run of '>' as one separator and drops empty tokens,
                    // so "7>>126" still yields two tokens.
                    StringTokenizer oTokenizer1 = new StringTokenizer(ReadLine, ">");
                    while (oTokenizer1.hasMoreTokens()) {
                        szIp = oTokenizer1.nextToken();

                        if (nTotalLines == 1) {
                            jlabelDefaultMaskValue.setText(szIp);
                        }

                        if (nTotalLines == 2) {
                            jlabelNetworkPortionBinary1.setText(szIp);
                            szIp = oTokenizer1.nextToken();
                            jlabelHostPortionBinary1.setText(szIp);
                        }
                        if (nTotalLines == 3) {
                            jlabelMaskBitValue.setText(szIp);
                            jlabelZerosValue.setText(szIp);
                            jlabelOnesValue.setText(szIp);
                        }
                        if (nTotalLines == 4) {
                            jlabelSubnetMaskValue1.setText(szIp);
                        }

                        if (nTotalLines == 5) {
                            jlabelNetworkPortionBinary2.setText(szIp);
                            szIp = oTokenizer1.nextToken();
                            jlabelHostPortionBinary2.setText(szIp);
                        }
                        if (nTotalLines == 6) {
                            jlabelNumberofZerosValue.setText(szIp);
                            jlabelNumberofHostsValue1.setText("2^" + szIp + "-2");
                            szIp = oTokenizer1.nextToken();
                            jlabelNumberofHostsDeciValue.setText(szIp);
                        }
                        if (nTotalLines == 7) {                           
                            jlabelHostSubnet1.setText(szIp);
                            szIp = oTokenizer1.nextToken();
                            jlabelHostSubnetNo1.setText(szIp);
                            szIp = oTokenizer1.nextToken();
                            jlabelHostSubnetAddress1.setText(szIp);
                        }
                        
                        if (nTotalLines > 7) {
                            dataStrArr[i] = szIp;
                            i++;
                        }
                    }
                    // The first six data lines replace placeholders in place: inserting at
                    // nRowCount pushes the placeholder down to nRowCount + 1, which is then
                    // removed, so the count stays six. Later lines are appended. With 8 subnets,
                    // rows 0 to 5 are replaced and rows 6 and 7 added; with 2 subnets, rows 2 to 5
                    // stay as empty placeholders.
                    if (nTotalLines > 7 && nRowCount < 6) {
                        OModel.insertRow(nRowCount, dataStrArr);
                        OModel.removeRow(nRowCount + 1);
                        nRowCount++;
                    } else if (nTotalLines > 7 && nRowCount >= 6) {
                        OModel.addRow(dataStrArr);
                        nRowCount++;
                    }

                }
                oBufer.close();
                oBufer1.close();
            } catch (Exception e) {
            }
            try {
                    int numRows = jtableSubnetDetails.getRowCount();
                    for (int i = 0; i <= numRows; i++) {
                        String subnetNo = OModel.getValueAt(i, 0).toString();
                        if (subnetNo.equals(jlabelHostSubnetNo1.getText())) {
                            rowno = i;
                        }
                    }
                } 
            catch (Exception e) {
                }
            

        }
    }

    //Run method for thread
    @Override
    public void run() {

        // Reveals the output in seven stages, waiting about a second before each and 600 ms before
        // the last. sunThread is checked only before each pause, so a stage already sleeping when
        // Refresh clears the flag still shows its labels; an interrupt just ends that pause early,
        // because the catch ignores it.
        if (sunThread) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
            // Stage 1: the step 1 heading.
            jlabelSubnetMask.setVisible(true);
        }
        if (sunThread) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
            // Stage 2: the default mask with its binary network and host portions.
            jlabelNetworkPortion1.setVisible(true);
            jlabelHostPortion1.setVisible(true);
            jlabelDefaultMask.setVisible(true);
            jlabelDefaultMaskValue.setVisible(true);
            jlabelArrow1.setVisible(true);
            jlabelNetworkPortionBinary1.setVisible(true);
            jlabelHostPortionBinary1.setVisible(true);
        }
        if (sunThread) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
            // Stage 3: the borrowed-bit count and the replace sentence.
            jlabelMaskBit.setVisible(true);
            jlabelMaskBitValue.setVisible(true);
            jlabelArrow4.setVisible(true);
            jlabelReplaceMessage.setVisible(true);
            jlabelZerosValue.setVisible(true);
            
            // The sentence switches to the singular when one bit is borrowed, reading "replace 1
            // zerobit in the host portion by 1 onebit".
            if(jlabelZerosValue.getText().equals("1"))
            {
                jlabelZeros.setText("  zerobit  in the host portion by   ");
            }
            jlabelZeros.setVisible(true);
            jlabelOnesValue.setVisible(true);
           
            if(jlabelOnesValue.getText().equals("1"))
            {
                jlabelOnes.setText(" onebit  ");
            }
            jlabelOnes.setVisible(true);
        }
        if (sunThread) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
            // Stage 4: the new subnet mask with its binary portions.
            jlabelNetworkPortion2.setVisible(true);
            jlabelHostPortion2.setVisible(true);
            jlabelSubnetMask1.setVisible(true);
            jlabelSubnetMaskValue1.setVisible(true);
            jlabelArrow2.setVisible(true);
            jlabelNetworkPortionBinary2.setVisible(true);
            jlabelHostPortionBinary2.setVisible(true);

        }
        if (sunThread) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
            // Stage 5: the step 2 heading.
            jlabelNumberofHosts.setVisible(true);
        }
        if (sunThread) {
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
            // Stage 6: the zero count and the host count formula with its decimal value.
            jlabelNumberofZeros.setVisible(true);
            jlabelNumberofZerosValue.setVisible(true);
            jlabelNumberofHosts1.setVisible(true);
            jlabelNumberofHostsValue1.setVisible(true);
            jlabelArrow3.setVisible(true);
            jlabelNumberofHostsDeciValue.setVisible(true);

        }
        if (sunThread) {
            try {
                Thread.sleep(600);
            } catch (Exception e) {
            }
            // Stage 7: the step 3 heading, the subnet table and the whole step 4 sentence.
            jlabelSubnetDetails.setVisible(true);
            jtableSubnetDetails.setVisible(true);
            jScrollpane.setVisible(true);
            jlabelHostSubnet.setVisible(true);
            jlabelHostSubneet.setVisible(true);            
            jlabelHostSubnet1.setVisible(true);
            jlabelHostSubnetNo.setVisible(true);
            jlabelHostSubnetNo1.setVisible(true);
            jlabelHostSubnetAddress.setVisible(true);           
            jlabelHostSubnetAddress1.setVisible(true);
           
        }
        
        // The thread interrupts itself as it ends, which only sets its own interrupt flag. If
        // Refresh has already set threadOutput to null, the call throws and the catch prints a
        // short note; either way the Methodology button is enabled again and the field cleared.
        try {
            threadOutput.interrupt();
        } catch (Exception e) {
            System.out.println("thread");
        }
        jbtnMethodology.setEnabled(true);
        threadOutput = null;
    }

    //Components Enable function
    public void fnComponent1(boolean isTrue) {
        // Enables or disables the input form, the Sample/User choice and the Run button together;
        // Run disables them with false and Refresh restores them with true.
        jrbtnSample.setEnabled(isTrue);
        jrbtnUser.setEnabled(isTrue);
        jrbtnClassA.setEnabled(isTrue);
        jrbtnClassB.setEnabled(isTrue);
        jrbtnClassC.setEnabled(isTrue);
        jcmbStarting11.setEnabled(isTrue);
        jlblDot1.setEnabled(isTrue);
        jcmbStarting12.setEnabled(isTrue);
        jlblStarting12.setEnabled(isTrue);
        jlblDot2.setEnabled(isTrue);
        jcmbStarting13.setEnabled(isTrue);
        jlblStarting13.setEnabled(isTrue);
        jlblStartingIPAddress12.setEnabled(isTrue);
        jcmbStarting22.setEnabled(isTrue);
        jlblHostIP1.setEnabled(isTrue);
        jcmbHostIP1.setEnabled(isTrue);
        jlblHostIPp1.setEnabled(isTrue);
        jcmbHostIPp1.setEnabled(isTrue);
        jlblHostIPp2.setEnabled(isTrue);
        jlblDot4.setEnabled(isTrue);
        jcmbHostIP2.setEnabled(isTrue);
        jlblHostIP2.setEnabled(isTrue);
        // The Run button is included, so it cannot be pressed again while an exercise runs.
        jbtnLink.setEnabled(isTrue);
    }

    //Function that calls the frame for the source code
    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        fnDisplaySourceCode("Subnet.c");
    }

    //Function that clears the output panel, input panel
    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {
        // Resets the exercise to its opening state: hides and empties the output panel, stops any
        // remaining reveal stages, brings back the inputs and Run button, clears the executable
        // path, and selects Sample and Class A again.
        try {
            if (jpnlSubOutput != null) {
                // Before the first Run there is no output panel yet, so this step is skipped.
                jpnlSubOutput.setVisible(false);
                jpnlSubOutput.removeAll();
            }
        
            // Clearing sunThread before the interrupt means the woken thread skips every stage
            // whose check it has not reached yet.
            sunThread = false;
            fnComponent1(true);
            jbtnLink.setForeground(oForeground_NotRun);
            try {
                threadOutput.interrupt();
            } catch (Exception e) {
            }
            threadOutput = null;
            jbtnMethodology.setEnabled(true);
            jbtnLink.setEnabled(true);
            ExecutableFilePathDialog.szUserExeFile = "";
            jrbtnSample.setSelected(true);
            // setSelected does not fire the button's ActionListener, so the Class A set-up from
            // jrbtnClassAActionPerformed is repeated below by hand.
            jrbtnClassA.setSelected(true);
            try {
                jcmbStarting11.removeAllItems();
            } catch (Exception e) {
            }

            for (int j = 1; j < 127; j++) {
                if (jrbtnClassA.isSelected()) {
                    jcmbStarting11.addItem(j);
                }
            }
            jcmbStarting11.setSelectedIndex(0);
            jlblDot1.setVisible(false);
            jcmbStarting12.setVisible(false);
            jlblStarting12.setVisible(true);
            jlblDot2.setVisible(false);
            jcmbStarting13.setVisible(false);
            jlblStarting13.setVisible(true);
            jcmbStarting22.setVisible(true);
            jcmbStarting22.setSelectedIndex(0);
            jcmbHostIPp1.setVisible(true);
            jcmbHostIPp1.setSelectedIndex(0);
            jlblHostIPp1.setVisible(true);
            jcmbHostIP1.setVisible(true);
            jcmbHostIP1.setSelectedIndex(0);
            jlblDot4.setVisible(true);
            jcmbHostIP2.setVisible(true);
            jcmbHostIP2.setSelectedIndex(0);
            // Being last matters: before any Run the output labels are still null, so this call
            // throws, and the outer catch absorbs it after every other reset step has already run.
            fnComponent(false);

       } catch (Exception e) {
        }
    }

    /**
     * Shows or hides the step 1 to 3 output labels and the table together; Refresh calls it with
     * false. The step 4 labels are not in this list.
     */
    private void fnComponent(boolean isTrue) {
        jlabelSubnetMask.setVisible(isTrue);
        jlabelNetworkPortion1.setVisible(isTrue);
        jlabelHostPortion1.setVisible(isTrue);
        jlabelDefaultMask.setVisible(isTrue);
        jlabelDefaultMaskValue.setVisible(isTrue);
        jlabelArrow1.setVisible(isTrue);
        jlabelNetworkPortionBinary1.setVisible(isTrue);
        jlabelHostPortionBinary1.setVisible(isTrue);
        jlabelMaskBit.setVisible(isTrue);
        jlabelMaskBitValue.setVisible(isTrue);
        jlabelReplaceMessage.setVisible(isTrue);
        jlabelZerosValue.setVisible(isTrue);
        jlabelZeros.setVisible(isTrue);
        jlabelOnesValue.setVisible(isTrue);
        jlabelOnes.setVisible(isTrue);
        jlabelNetworkPortion2.setVisible(isTrue);
        jlabelHostPortion2.setVisible(isTrue);
        jlabelSubnetMask1.setVisible(isTrue);
        jlabelSubnetMaskValue1.setVisible(isTrue);
        jlabelArrow2.setVisible(isTrue);
        jlabelNetworkPortionBinary2.setVisible(isTrue);
        jlabelHostPortionBinary2.setVisible(isTrue);
        jlabelNumberofHosts.setVisible(isTrue);
        jlabelNumberofZeros.setVisible(isTrue);
        jlabelNumberofZerosValue.setVisible(isTrue);
        jlabelNumberofHosts1.setVisible(isTrue);
        jlabelNumberofHostsValue1.setVisible(isTrue);
        jlabelArrow3.setVisible(isTrue);
        jlabelNumberofHostsDeciValue.setVisible(isTrue);
        jlabelSubnetDetails.setVisible(isTrue);
        jtableSubnetDetails.setVisible(isTrue);
        jScrollpane.setVisible(isTrue);
    }

    //Function will show the Methodology details for Subnetting
    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        // The button's label decides what opens: while it reads the underlined "Programming
        // Guidelines", the guidelines; otherwise the subnetting methodology page. A failure to
        // open either shows "File not found".
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {

            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                fnDisplayMethodologyHelp("Methodology/Subnetting"); 
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Reloads the first octet and switches the form to Class A: the second and third network
     * octets become fixed ". 0" labels, and the three host octets after the first become pickers
     * reset to their first values. removeAllItems leaves no selection, and the first-octet
     * listener absorbs the resulting null.
     */
    private void jrbtnClassAActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            jcmbStarting11.removeAllItems();
        } catch (Exception e) {
            System.out.println("Exception in Class A " + e);
        }

        // Class A first octets run from 1 to 126, leaving out 0 and 127; after the reload, index 0
        // selects 1, so the host prefix reads "1.".
        for (int j = 1; j < 127; j++) {
            if (jrbtnClassA.isSelected()) {
                jcmbStarting11.addItem(j);                
            }
        }
        jcmbStarting11.setSelectedIndex(0);
        jlblDot1.setVisible(false);
        jcmbStarting12.setVisible(false);
        jlblStarting12.setVisible(true);
        jlblDot2.setVisible(false);
        jcmbStarting13.setVisible(false);
        jlblStarting13.setVisible(true);
        jcmbStarting22.setVisible(true);
        jcmbStarting22.setSelectedIndex(0);
        jcmbHostIPp1.setVisible(true);
        jcmbHostIPp1.setSelectedIndex(0);
        jlblHostIPp1.setVisible(true);
        jcmbHostIP1.setVisible(true);
        jcmbHostIP1.setSelectedIndex(0);
        jlblDot4.setVisible(true);
        jcmbHostIP2.setVisible(true);
        jcmbHostIP2.setSelectedIndex(0);

    }

    private void jrbtnClassBActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            jcmbStarting11.removeAllItems();
        } catch (Exception e) {
            System.out.println("Exception in Class B " + e);
        }

        // Class B first octets run from 128 to 191 inclusive, 64 values.
        for (int j = 128; j <= 191; j++) {
            if (jrbtnClassB.isSelected()) {
                jcmbStarting11.addItem(j);
            }
        }
        jcmbStarting11.setSelectedIndex(0);
        // The second network octet becomes a picker, while the third stays a fixed ". 0".
        jlblDot1.setVisible(true);
        jlblStarting12.setVisible(false);
        jcmbStarting12.setVisible(true);
        jcmbStarting12.setSelectedIndex(0);
        jlblDot2.setVisible(false);
        jcmbStarting13.setVisible(false);
        jlblStarting13.setVisible(true);
        jcmbStarting22.setVisible(true);
        jcmbStarting22.setSelectedIndex(0);
        // In the host row the second-octet picker is hidden and jlblHostIPp2, which repeats the
        // second network octet, takes its place, leaving only the last two octets to choose.
        jcmbHostIPp1.setVisible(false);
        jlblHostIPp2.setVisible(true);
        jlblHostIPp1.setVisible(false);
        jcmbHostIP1.setVisible(true);
        jcmbHostIP1.setSelectedIndex(0);
        jlblHostIP2.setVisible(false);
        jlblDot4.setVisible(true);
        jcmbHostIP2.setVisible(true);
        jcmbHostIP2.setSelectedIndex(0);

    }

    /**
     * Switches the form to Class C: the second and third network octets both become pickers, and
     * the host row shows all three network octets as fixed prefixes, so only the last octet, 1 to
     * 254, is chosen.
     */
    private void jrbtnClassCActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            jcmbStarting11.removeAllItems();
        } catch (Exception e) {
            System.out.println("Exception in Class C " + e);
        }

        // Class C first octets run from 192 to 223 inclusive, 32 values.
        for (int j = 192; j <= 223; j++) {
            if (jrbtnClassC.isSelected()) {
                jcmbStarting11.addItem(j);
            }
        }
        jcmbStarting11.setSelectedIndex(0);
        jlblDot1.setVisible(true);
        jlblStarting12.setVisible(false);
        jcmbStarting12.setVisible(true);
        jcmbStarting12.setSelectedIndex(0);
        jlblDot2.setVisible(true);
        jlblStarting13.setVisible(false);
        jcmbStarting13.setVisible(true);
        jcmbStarting13.setSelectedIndex(0);
        jcmbStarting22.setVisible(true);
        jcmbStarting22.setSelectedIndex(0);
        jcmbHostIPp1.setVisible(false);
        jlblHostIPp2.setVisible(true);
        jlblHostIPp1.setVisible(false);
        // The third host octet picker and its dot are hidden; jlblHostIP2 shows the third network
        // octet instead.
        jcmbHostIP1.setVisible(false);
        jlblDot4.setVisible(false);
        jlblHostIP2.setVisible(true);
        jcmbHostIP2.setVisible(true);
        jcmbHostIP2.setSelectedIndex(0);

    }

    /**
     * Copies the chosen first octet into the host row as "N.". While a class change empties the
     * box, getSelectedItem returns null and toString throws, which the empty catch absorbs.
     */
    private void jcmbStarting11ItemStateChanged(java.awt.event.ItemEvent evt) {
        
        try {
            stringNetworkAddressCmb1 = jcmbStarting11.getSelectedItem().toString();
            jlblHostIP1.setText(stringNetworkAddressCmb1+".");
        } catch (Exception e) {
        }
    }

    /**
     * Copies the second network octet into jlblHostIPp2, the fixed host prefix used for Classes B
     * and C.
     */
    private void jcmbStarting12ItemStateChanged(java.awt.event.ItemEvent evt) {
        stringNetworkAddressCmb2 = jcmbStarting12.getSelectedItem().toString();
        jlblHostIPp2.setText(stringNetworkAddressCmb2+".");
    }

    /**
     * Copies the third network octet into jlblHostIP2, the fixed host prefix used for Class C.
     */
    private void jcmbStarting13ItemStateChanged(java.awt.event.ItemEvent evt) {
        stringNetworkAddressCmb3 = jcmbStarting13.getSelectedItem().toString();
        jlblHostIP2.setText(stringNetworkAddressCmb3+".");
    }

    private void jcmbStarting2ItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    //class for set color to the particular row of the Table
    class ColoredTableCellRenderer extends DefaultTableCellRenderer
    {
        /**
         * super sets the text, the table font and the default colours on one shared component on
         * each call; this method then colours only row rowno. Because that one component is reused
         * for every cell, the else branch must restore black on white, or the highlight would
         * spread to the rows painted after it.
         */
        @Override
                public Component getTableCellRendererComponent
(JTable table,
         Object value,
         boolean isSelected,
         boolean hasFocus,
         int row,
         int column)   {
            Component cell = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    	
            if(row== rowno)
            {
                // The matching row gets blue bold Tahoma 11 text on white.
                cell.setForeground(Color.BLUE);
                cell.setBackground(Color.white);
                cell.setFont(new Font("Tahoma", Font.BOLD,11));
            }
            else
            {
                cell.setForeground(Color.BLACK);
                cell.setBackground(Color.white);
            }
         return cell;
   }
  }
}
