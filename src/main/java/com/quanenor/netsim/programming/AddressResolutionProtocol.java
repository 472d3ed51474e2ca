/*
 * Builds the Address Resolution Protocol exercise window. The user picks a node count from 2 to
 * 16, which fills a fixed 16-row table with node numbers and 192.168.1.N addresses and loads both
 * the request and reply selectors. Each selector rebuilds its list when it gains focus, leaving
 * out the other selector's current choice. Run checks the choices, writes a key=value Input.txt
 * file to the temp directory, calls the exercise's ARP routine, may run user code, and then starts
 * the animation pane. Refresh stops any animation, zeroes the node count and restores the starting
 * controls, while the field i serves as a loop counter shared by several handlers.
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
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;

@SuppressWarnings({"serial", "unchecked"})
public class AddressResolutionProtocol extends ExerciseFrame {

    //Variable Declaration
    private Color OBackgroundColor = new Color(255, 255, 255);
    private Font oFont = new Font("Tahoma", Font.BOLD, 11);
    // Animation pane shown in the output panel; a new one is built on each node-count change and
    // on each Run, and Refresh stops it when it is not null.
    ARPAnimationPane OStar;
    ARPAnimationPane OStar1;
    // Loop counter kept as a field and reused by the constructor and several handlers, so each
    // loop sets it to 1 before it starts.
    int i;
    int Line = 0;
    // Node count parsed from the node selector; 0 means no count is chosen, and Run then refuses
    // to go on.
    int Nodes = 0;
    // Last selections: szSCRIP is the request node number and szDESIPIndex its full address, while
    // szDESIP is the reply node number and szSCRIPIndex its full address; Run passes all four to
    // the animation.
    String szSCRIP = "";
    String szDESIP = "";
    String szSCRIPIndex = "";
    String szDESIPIndex = "";
    String szFrameName = "LRC";
    // Helper whose fnARP Run calls once the input file is written.
    Exercise objExcercise = new Exercise();
    boolean isRun = false;
    // Platform line separator written after each key=value line of Input.txt.
    String lineSeparator = System.getProperty("line.separator");
    int nHight = Toolkit.getDefaultToolkit().getScreenSize().height;
    int nWidth = Toolkit.getDefaultToolkit().getScreenSize().width;

    // Sets the title and icon, builds the layout, then fills the node selector.
    public AddressResolutionProtocol() {
        setTitle("Address Resolution Protocol");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        addComponents();
        i = 1;
        // Inserts the Integers 2 to 16 in ascending order: i=2 goes to index 0, i=3 to index 1,
        // and so on up to i=16 at index 14; the inner check skips i=1.
        while (i <= 16) {
            if (i >= 2 && i <= 16) {
                jcmbNode.insertItemAt(i, i - 2);
            }
            i++;
        }
    }

    // Stacks three panels vertically in the inherited input panel (node selector, address table,
    // request and reply selectors), and adds an empty output panel that later holds the animation.
    private void addComponents() {

        jpnlBaseInput = new JPanel();
        jpnlBaseInput.setBackground(OBackgroundColor);
        jpnlBaseInput.setLayout(new BoxLayout(jpnlBaseInput, BoxLayout.Y_AXIS));

        jpnlNode = new JPanel();
        jpnlNode.setBackground(OBackgroundColor);
        jpnlNode.setLayout(new GridBagLayout());

        jlblNodes = new JLabel();
        jlblNodes.setText("Number of Nodes");
        jlblNodes.setBackground(OBackgroundColor);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        jpnlNode.add(jlblNodes, gridBagConstraints);

        // Every selection change of the node count, including the deselect event for the old item,
        // rebuilds the table, both selectors and the animation pane.
        jcmbNode = new JComboBox<>();
        jcmbNode.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jcmbNodeItemStateChanged(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.ipadx = 25;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 130, 0, 10);
        jpnlNode.add(jcmbNode, gridBagConstraints);

        // A fixed width tied to the inherited left pane width keeps the vertical BoxLayout from
        // stretching this row.
        jpnlNode.setPreferredSize(new Dimension(nLeftPaneWidth - 5, 50));
        jpnlNode.setMinimumSize(new Dimension(nLeftPaneWidth - 5, 50));
        jpnlNode.setMaximumSize(new Dimension(nLeftPaneWidth - 5, 60));
        jpnlBaseInput.add(jpnlNode);

        jpnlTable = new JPanel();
        jpnlTable.setBackground(OBackgroundColor);
        jpnlTable.setLayout(new GridLayout());

        jpnlTable.setPreferredSize(new Dimension(nLeftPaneWidth - 5, 250));
        jpnlTable.setMinimumSize(new Dimension(nLeftPaneWidth - 5, 250));
        jpnlTable.setMaximumSize(new Dimension(nLeftPaneWidth - 5, 250));

        jtblIPAddress = new JTable();
        jtblIPAddress.getTableHeader().setReorderingAllowed(false);
        jtblIPAddress.getTableHeader().setResizingAllowed(false);
        // Sixteen empty rows match the largest node count, so the node handler can write rows 0 to
        // 15 without growing the model.
        jtblIPAddress.setModel(new DefaultTableModel(new Object[][]{
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null}
                },
                new String[]{
                    "Node Number", "IP Address"
                }) {
            // Both columns are read-only; their contents come only from the node count.
            boolean[] canEdit = new boolean[]{
                false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });

        // The table sits in a scroll pane so its header is shown and its rows can scroll inside
        // the fixed 250-pixel height.
        jsclIP = new JScrollPane();
        jsclIP.setViewportView(jtblIPAddress);
        jsclIP.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jsclIP.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jpnlTable.add(jsclIP, BorderLayout.CENTER);

        jpnlBaseInput.add(jpnlTable);

        jpnlInputARP = new JPanel();
        jpnlInputARP.setBackground(OBackgroundColor);
        jpnlInputARP.setLayout(new GridBagLayout());

        jlblRequest = new JLabel();
        jlblRequest.setText("ARP Request System");
        jlblRequest.setBackground(OBackgroundColor);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, -10, 0, 0);
        jpnlInputARP.add(jlblRequest, gridBagConstraints);

        jlblRequest1 = new JLabel();
        // The label shows the first three octets shared by every node; the selector beside it
        // supplies only the last octet.
        jlblRequest1.setText("192  . 168   .  1  .");
        jlblRequest1.setBackground(OBackgroundColor);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 12, 0, 0);
        jpnlInputARP.add(jlblRequest1, gridBagConstraints);

        jcmbRequest = new JComboBox<>();
        jcmbRequest.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
                jcmbRequestIteamChanged(event);
            }
        });

        // Only the focus-gained handler acts; it rebuilds the list so that it leaves out the node
        // chosen in the reply selector.
        jcmbRequest.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent event) {
                jcmbRequestFocusLost(event);
            }

            public void focusGained(FocusEvent evt) {
                jcmbRequestFocusGained(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 20, 0, 0);
        jcmbRequest.setPreferredSize(new Dimension(30, 20));
        jpnlInputARP.add(jcmbRequest, gridBagConstraints);

        jlblReply = new JLabel();
        jlblReply.setText("ARP Reply System    ");
        jlblReply.setBackground(OBackgroundColor);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, -10, 0, 0);
        jpnlInputARP.add(jlblReply, gridBagConstraints);

        jlblReply1 = new JLabel();
        jlblReply1.setText("192  . 168   .  1  .");
        jlblReply1.setBackground(OBackgroundColor);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 12, 0, 0);
        jpnlInputARP.add(jlblReply1, gridBagConstraints);

        jcmbReply = new JComboBox<>();
        jcmbReply.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jcmbReplyItemStateChanged(evt);
            }
        });
        jcmbReply.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jcmbReplyFocusGained(evt);
            }

            public void focusLost(FocusEvent event) {
                jcmbReplyFocusLast(event);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 20, 0, 0);
        jcmbReply.setPreferredSize(new Dimension(30, 20));
        jpnlInputARP.add(jcmbReply, gridBagConstraints);

        jpnlBaseInput.add(jpnlInputARP);
        jpnlInput.setLayout(new BorderLayout());
        jpnlInput.add(jpnlBaseInput);

        // This panel keeps JPanel's default FlowLayout, which places children at their preferred
        // size whenever it lays them out.
        jpnlARPOutput = new JPanel();
        jpnlARPOutput.setBackground(OBackgroundColor);
        jpnlARPOutput.setOpaque(true);
        jpnlOutputArea.setLayout(new BorderLayout());
        jpnlOutputArea.add(jpnlARPOutput);
    }

    private void jcmbNodeItemStateChanged(ItemEvent evt) {

        OStar = null;
        int Row = 0;
        String Value = "";
        i = 1;
        while (i <= 16) {
            jtblIPAddress.setValueAt(Value, Row, 0);
            jtblIPAddress.setValueAt(Value, Row, 1);
            Row++;
            i++;
        }
        try {
            jcmbReply.removeAllItems();
            jcmbRequest.removeAllItems();
            Row = 0;
            // A cleared selection (index -1) leaves Nodes at its current value, which is why
            // Refresh sets Nodes to 0 before it clears this selector.
            if (jcmbNode.getSelectedIndex() != -1) {
                Nodes = Integer.parseInt(jcmbNode.getSelectedItem().toString());
            }
            i = 1;
            while (i <= Nodes) {
                Value = String.valueOf(i);
                jtblIPAddress.setValueAt(i, Row, 0);
                jtblIPAddress.setValueAt("192.168.1." + Value, Row, 1);
                Row++;
                jcmbRequest.addItem(Value);
                jcmbReply.addItem(Value);
                i++;
            }
            // addItem on an empty default model selects the first item added, so both selections
            // are cleared here to force an explicit choice.
            jcmbReply.setSelectedIndex(-1);
            jcmbRequest.setSelectedIndex(-1);

            // A fresh pane for the new count replaces whatever the output panel held.
            OStar = new ARPAnimationPane(Nodes);
            jpnlARPOutput.removeAll();
            jpnlARPOutput.add(OStar);
            // Centres the 685x600 pane in the output area; an 885x800 area gives bounds starting
            // at (100, 100). The preferred size is also set because the panel's FlowLayout uses it
            // on the next layout.
            OStar.setBounds((jpnlOutputArea.getWidth() - 685) / 2, (jpnlOutputArea.getHeight() - 600) / 2, 685, 600);
            OStar.setPreferredSize(new Dimension(685, 600));
            OStar.setBorder(new LineBorder(new java.awt.Color(255, 255, 255)));
        } catch (Exception e) {
            System.out.println("Exception " + e);
        }
    }

    // Rebuilds the request list from 1 to Nodes minus the reply selector's current item; Nodes=4
    // with reply "2" gives "1", "3", "4". Clearing the list drops the request's own choice, and
    // the default model then selects the first item added back.
    private void jcmbRequestFocusGained(FocusEvent event) {
        try {
            jcmbRequest.removeAllItems();
            i = 1;
            while (i <= Nodes) {
                String Value = String.valueOf(i);
                // Items are added as Strings, so equals matches the other selector's item; a null
                // selection in the other selector matches nothing and keeps every node.
                if (Value.equals(jcmbReply.getSelectedItem())) {
                    System.out.println("Does not add : " + Value);
                } else {
                    jcmbRequest.addItem(Value);
                }
                i++;
            }


        } catch (Exception e) {
            System.out.println("Excepion jcmbRequestFocusLost  " + e);
        }
    }

    // Mirrors the request handler: lists 1 to Nodes except the request selector's current item,
    // and the first item added back ends up selected.
    private void jcmbReplyFocusGained(FocusEvent event) {

        try {
            jcmbReply.removeAllItems();


            i = 1;
            while (i <= Nodes) {
                String Value = String.valueOf(i);
                if (Value.equals(jcmbRequest.getSelectedItem())) {
                    System.out.println("Does not add : " + Value);
                } else {
                    jcmbReply.addItem(Value);
                }


                i++;
            }
        } catch (Exception e) {
            System.out.println("Excepion  jcmbReplyFocusLast " + e);
        }
    }

    private void jcmbRequestFocusLost(FocusEvent event) {
    }

    private void jcmbReplyFocusLast(FocusEvent event) {
    }

    // Stores the request node as a bare number and as a full address. When the list is cleared the
    // selected item is null, and String.valueOf turns it into "null". Run sets szDESIPIndex again
    // before animating.
    private void jcmbRequestIteamChanged(ItemEvent event) {
        szDESIPIndex = "192.168.1." + String.valueOf(jcmbRequest.getSelectedItem());
        szSCRIP = String.valueOf(jcmbRequest.getSelectedItem());
        try {

            OStar = null;
        } catch (Exception e) {
            System.out.println("Exception " + e);
        }

    }

    // Stores the reply node as a bare number in szDESIP and as a full address in szSCRIPIndex; Run
    // does not set these again, so the animation uses the values left by this handler.
    private void jcmbReplyItemStateChanged(ItemEvent evt) {
        szSCRIPIndex = "192.168.1." + String.valueOf(jcmbReply.getSelectedItem());
        szDESIP = String.valueOf(jcmbReply.getSelectedItem());
        try {
            OStar = null;
        } catch (Exception e) {
            System.out.println("Exception " + e);
        }
    }

    // Picks the programming guidelines or the methodology help by the button's current text; a
    // failure in either shows a "File not found" dialog.
    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        System.out.println("the Text is " + jbtnMethodology.getText());
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }

        } else {
            try {
                fnDisplayMethodologyHelp("Methodology/Address_Resolution_Protocol");

            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);

            }

        }
    }

    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        fnDisplaySourceCode("ARP.c");
    }

    // Stops any running animation and sets Nodes to 0 before the node selector is cleared, so the
    // node handler fills no rows. It then re-enables the controls, resets the radio buttons by
    // user mode, installs a fresh empty 16-row model and empties the output panel.
    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {
        try {
            if (OStar != null) {
                OStar.stopThread();
            }
            Nodes = 0;
            fnsetComponent(true);
            jbtnLink.setForeground(oForeground_NotRun);
            if (HomeScreen.nUserModeType == 2) {
                jrbtnSample.setSelected(false);
                jrbtnUser.setSelected(false);
            } else {
                jrbtnSample.setSelected(true);
            }
            jcmbNode.setSelectedIndex(-1);
            jcmbReply.setSelectedIndex(-1);
            jcmbRequest.setSelectedIndex(-1);
            jcmbRequest.setEnabled(true);
            jrbtnSample.setSelected(true);
            jtblIPAddress.setModel(new DefaultTableModel(new Object[][]{
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null},
                        {null, null}
                    },
                    new String[]{
                        "Node Number", "IP Address"
                    }) {
                boolean[] canEdit = new boolean[]{
                    false, false
                };

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit[columnIndex];
                }
            });
            // Empties the output panel and stops the current pane if one is still referenced at
            // this point.
            try {
                jpnlARPOutput.setVisible(true);
                jpnlARPOutput.removeAll();
                jpnlARPOutput.repaint();

                if (OStar != null) {
                    OStar.stopThread();
                    OStar = null;
                }
            } catch (Exception e) {
                System.out.println("Exception in -- " + e);
            }
        } catch (Exception e) {
            System.out.println("Exception in Refresh " + e);
        }
    }

    // Checks, in this order, that a node count, a request system and a reply system are chosen,
    // and reports the first one missing.
    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {
        try {

            if (Nodes == 0) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select Number of Nodes", "NetSim", JOptionPane.ERROR_MESSAGE);
            } else if (jcmbRequest.getSelectedIndex() == -1) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select the ARP request system", "NetSim", JOptionPane.ERROR_MESSAGE);
            } else if (jcmbReply.getSelectedIndex() == -1) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select the ARP reply system", "NetSim", JOptionPane.ERROR_MESSAGE);
            } else {
                // A fresh pane for the current count is placed in the output before the remaining
                // checks, so it is shown even when a later check fails.
                jpnlARPOutput.removeAll();
                OStar = new ARPAnimationPane(Nodes);
                jpnlARPOutput.add(OStar);
                OStar.setBounds((jpnlOutputArea.getWidth() - 685) / 2, (jpnlOutputArea.getHeight() - 600) / 2, 685, 600);
                OStar.setPreferredSize(new Dimension(685, 600));
                OStar.setBorder(new LineBorder(new java.awt.Color(255, 255, 255)));
                OStar.setVisible(true);

                szDESIPIndex = "192.168.1." + jcmbRequest.getSelectedItem().toString();
                try {
                    String szscrIp1 = "192.168.1." + jcmbReply.getSelectedItem().toString();
                    StringTokenizer szTkn = new StringTokenizer(szscrIp1, ".");
                    szTkn.nextToken();
                    szTkn.nextToken();
                    szTkn.nextToken();

                    // The reply system's address is written as the source and the request system's
                    // as the destination.
                    String szDesIp1 = "192.168.1." + jcmbRequest.getSelectedItem().toString();
                    // The same node on both sides, for example reply "3" and request "3", is
                    // rejected before any file is written.
                    if (szscrIp1.trim().equals(szDesIp1)) {
                        JOptionPane.showMessageDialog(this, "ARP request system and reply system IP addresses are same", "NetSim", JOptionPane.ERROR_MESSAGE);
                    } else if (ExecutableFilePathDialog.szUserExeFile.length() == 0 && jrbtnUser.isSelected()) {
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Select the user code", "Netsim", JOptionPane.ERROR_MESSAGE);
                    } else {

                        jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                        jbtnLink.setForeground(oForeground_isRun);
                        new File(".");
                        //Generate Input File
                        OutputStream OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");

                        OStream.write(("Number_of_Nodes=" + jcmbNode.getSelectedItem().toString()).getBytes());
                        OStream.write(lineSeparator.getBytes());

                        // The loop bound comes from the node selector and the addresses from the
                        // table model, which holds filled rows only up to the current count.
                        for (int nI = 0; nI < Integer.parseInt(jcmbNode.getSelectedItem().toString()); nI++) {
                            OStream.write(("Node" + (nI + 1) + "_IP_Address=" + jtblIPAddress.getModel().getValueAt(nI, 1).toString()).getBytes());
                            OStream.write(lineSeparator.getBytes());
                        }
                        OStream.write(("Source_Node_IP_ Address=" + szscrIp1).getBytes());
                        OStream.write(lineSeparator.getBytes());
                        OStream.write(("Destination_Node_IP_Address=" + szDesIp1).getBytes());
                        OStream.write(lineSeparator.getBytes());

                        // The stream is closed before fnARP so that the data is on disk when the
                        // exercise routine runs.
                        OStream.close();
                        objExcercise.fnARP(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);

                        // User code runs when the user option is selected or the user mode type is
                        // 2; otherwise the sample run counts as successful.
                        if ((jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2)) {

                            isRun = fnExecuteUserCode();
                        } else {
                            isRun = true;
                        }
                        // On success the controls stay disabled for the animation until Refresh
                        // enables them again.
                        if (isRun) {
                            fnsetComponent(false);
                            OStar.fnAnimate(szSCRIP, szDESIP, szDESIPIndex, szSCRIPIndex);
                            OStar.setBorder(new LineBorder(new java.awt.Color(255, 255, 255)));
                            OStar.setBounds((jpnlOutputArea.getWidth() - 685) / 2, (jpnlOutputArea.getHeight() - 600) / 2, 685, 600);
                            OStar.setPreferredSize(new Dimension(685, 600));

                        } else {
                            // On failure the stored executable path is cleared and the user option
                            // is deselected, so a later user run must pick the code again.
                            ExecutableFilePathDialog.szUserExeFile = "";
                            NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code", "NetSim", JOptionPane.ERROR_MESSAGE);
                            jbtnLink.setForeground(oForeground_NotRun);

                            if (HomeScreen.nUserModeType == 2) {
                                jrbtnSample.setSelected(false);
                                jrbtnUser.setSelected(false);
                            } else {
                                jrbtnSample.setSelected(true);
                                jrbtnUser.setSelected(false);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while writing the file or running shows "Error in Run" and sets
                    // the button back to its not-run colour.
                    System.out.println("Exception in Run " + e);
                    jbtnLink.setForeground(oForeground_NotRun);
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Error in Run", "NetSim", JOptionPane.ERROR_MESSAGE);
                }
            }
        } catch (Exception e) {
            System.out.println("Exception " + e);
        }
    }

    // Enables or disables the seven run-related controls together: false while an animation runs,
    // true on Refresh.
    private void fnsetComponent(boolean isTrue) {
        jrbtnSample.setEnabled(isTrue);
        jrbtnUser.setEnabled(isTrue);
        jbtnMethodology.setEnabled(isTrue);
        jbtnLink.setEnabled(isTrue);
        jcmbNode.setEnabled(isTrue);
        jcmbReply.setEnabled(isTrue);
        jcmbRequest.setEnabled(isTrue);
    }

    // Variables declaration
    private JPanel jpnlBaseInput;
    private JPanel jpnlNode;
    private JPanel jpnlTable;
    private JPanel jpnlInputARP;
    private JLabel jlblNodes;
    private JComboBox jcmbNode;
    private JTable jtblIPAddress;
    private JScrollPane jsclIP;
    private JLabel jlblRequest;
    private JLabel jlblRequest1;
    private JLabel jlblReply;
    private JLabel jlblReply1;
    private JComboBox jcmbRequest;
    private JComboBox jcmbReply;
    private JPanel jpnlARPOutput;
}
