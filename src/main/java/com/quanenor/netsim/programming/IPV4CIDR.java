/*
 * Runs the CIDR (classless addressing) exercise screen in a Swing internal frame. The user builds
 * a starting address from two octets plus a fixed "0.0", picks a network count and a host count
 * per network, and enters a host address. Those inputs are written to Input.txt in the temp
 * folder, then Exercise.CIDR and, in user mode, the user's program are run. Temp.txt is parsed
 * into a four-column subnet table and a message saying whether the host address lies in a subnet.
 * The fields nAddList, nDeleteIndex and nTempLastSelection are shared by the Add, Remove, Link and
 * Refresh handlers and must stay consistent with ListObj and TableModel.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStream;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;

public class IPV4CIDR extends ExerciseFrame implements Runnable {

	/**
	 * One flag per list slot: Remove sets slot i to 1 so the next Add reinserts at position i
	 * instead of appending. Six slots match the largest value offered in the network-count combo
	 * box (3 to 6).
	 */
	private int nDeleteIndex[] = new int[6];

	// ======================================================================= Variable
	// Declaration Method Start

	private DefaultTableModel TableModel;
	/**
	 * Host counts in list order; entry k becomes No_of_Hosts_in_Network_(k+1) in Input.txt, so
	 * insertion position matters.
	 */
	private DefaultListModel ListObj;

	// variable
	private int nNoNetworks = 0;
	/**
	 * Rows placed in TableModel by the last successful run, so Refresh and a mismatched Link know
	 * how many rows to remove. It stays 0 until a run, which also keeps TableModel, still null
	 * then, from being touched.
	 */
	private int nTempLastSelection = 0;
	/**
	 * One more than the number of host entries added, so 1 means the list is empty and nAddList -
	 * 1 is the entry count checked before a run.
	 */
	private int nAddList = 1;

	private javax.swing.JButton jbtnAdd;
	private javax.swing.JButton jbtnRemove;
	private javax.swing.JComboBox jcbxHostIP1;
	private javax.swing.JComboBox jcbxHostIP2;
	private javax.swing.JComboBox jcbxHost;
	private javax.swing.JComboBox jcbxNetwork;
	private javax.swing.JComboBox jcbxStartingIP1;
	private javax.swing.JComboBox jcbxStartingIP2;
	private javax.swing.JTable jtblResultTable;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JScrollPane jScrollPane2;
	/**
	 * Shows the first two octets of the host address, copied from the starting-address combo boxes
	 * and made read-only by their listeners, so the host always shares those octets.
	 */
	private javax.swing.JTextField jtxtHostIP1;

	private javax.swing.JLabel jlblOutput;
	/**
	 * Carries the host-membership message built while Temp.txt is parsed.
	 */
	private javax.swing.JLabel jlblOutput1;

	/**
	 * Shows the fixed last two octets of the starting address; its text is written into Input.txt
	 * unchanged.
	 */
	private javax.swing.JLabel jlblStartingIP3;
	private javax.swing.JLabel jlblTableHead;
	private javax.swing.JList jlstHost;
	private javax.swing.JPanel jPnlUserIp;

	private javax.swing.JPanel jpnlOutput;

	// ======================================================================= Variable
	// Declaration Method Ends

	// ======================================================================= Constructor
	// Section Starts
	public IPV4CIDR() {
		// Order is required: addData fills combo boxes that addComponents creates, and hideData
		// hides output widgets created there.
		addComponents();
		addData();
		hideData();
	}

	// ======================================================================= Constructor
	// Section Ends

	// =======================================================================
	// addData() Method Section Starts
	private void addData() {
		// Host-count multiplier, doubled on each of the first four passes, giving 512, 1024, 2048
		// and 4096.
		int nIncrement = 1;
		// A single pass over 0..255 fills every combo box. Filling an empty combo box selects its
		// first item and fires its listener, so the IP listeners run while the other octet box may
		// still be empty.
		for (int nLoop = 0; nLoop <= 255; nLoop++) {
			jcbxStartingIP2.addItem(nLoop);
			jcbxHostIP1.addItem(nLoop);
			jcbxHostIP2.addItem(nLoop);
			if (nLoop < 4) {
				jcbxHost.addItem(512 * nIncrement);
				nIncrement *= 2;
			}
			// Network counts offered are 3 to 6, which must not exceed the six slots of
			// nDeleteIndex.
			if (nLoop >= 3 && nLoop <= 6) {
				jcbxNetwork.addItem(nLoop);
			}
			// First starting octet is restricted to 128..190.
			if (nLoop >= 128 && nLoop <= 190) {
				jcbxStartingIP1.addItem(nLoop);
			}
		}
	}

	// ======================================================================= addData()
	// Method Section Ends

	// ======================================================================= hideData()
	// Method Section Starts
	private void hideData() {
		// Output stays hidden until a run succeeds; the table is display-only, with fixed column
		// order and widths.
		jtblResultTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_NEXT_COLUMN);
		jlblOutput1.setVisible(false);
		jlblTableHead.setVisible(false);
		jlblOutput.setVisible(false);
		jtblResultTable.setVisible(false);
		jScrollPane1.setVisible(false);
		jtblResultTable.getTableHeader().setReorderingAllowed(false);
		jtblResultTable.getTableHeader().setResizingAllowed(false);
		jtblResultTable.setEnabled(false);
		// Nothing to remove yet, so Remove starts disabled.
		jbtnRemove.setEnabled(false);
	}

	// ======================================================================= hideData()
	// Method Section Ends

	// ======================================================================= addComponents()
	// Method Section Starts
	private void addComponents() {

		setTitle("IPV4 Addressing - Classless InterDomain Routing  (CIDR)");
		setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/pc.gif")));

		// The input side is a vertical stack holding one grid panel for all user inputs.
		jPanelInput.setVisible(true);
		jpnlInput.setLayout(new BoxLayout(jpnlInput, BoxLayout.Y_AXIS));
		jPnlUserIp = new JPanel();
		jPnlUserIp.setBackground(Color.white);
		jPnlUserIp.setLayout(new GridBagLayout());

		GridBagConstraints g = new GridBagConstraints();
		javax.swing.JLabel jlblStrtIP = new javax.swing.JLabel("Starting IP Address");
		jlblStrtIP.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jlblStrtIP.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
		jlblStrtIP.setBackground(Color.white);
		jlblStrtIP.setOpaque(true);
		// Grid rows: 1 starting address, 2 network count, 3 host count, 5 Add and Remove, 6 host
		// address; the list sits at column 4 spanning rows 2 to 4.
		g.gridx = 1;
		g.gridy = 1;
		g.gridheight = 1;
		g.gridwidth = 1;
		jlblStrtIP.setPreferredSize(new Dimension(95, 22));
		jPnlUserIp.add(jlblStrtIP, g);

		g = new GridBagConstraints();
		jcbxStartingIP1 = new javax.swing.JComboBox();
		// Changing the first octet rewrites the read-only host prefix.
		jcbxStartingIP1.addItemListener(new java.awt.event.ItemListener() {
			@Override
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				fnStartingIP1ItemStateChanged(evt);
			}
		});
		jcbxStartingIP1.setPreferredSize(new Dimension(50, 22));
		g.gridx = 2;
		g.gridy = 1;
		g.gridheight = 1;
		g.gridwidth = 1;
		jPnlUserIp.add(jcbxStartingIP1, g);

		g = new GridBagConstraints();
		javax.swing.JLabel jlblDot1 = new javax.swing.JLabel(".");
		jlblDot1.setFont(new java.awt.Font("Tahoma", 1, 11));
		jlblDot1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jlblDot1.setOpaque(true);
		jlblDot1.setBackground(Color.white);
		g.gridx = 3;
		g.gridy = 1;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(0, 5, 0, 0);
		jPnlUserIp.add(jlblDot1, g);

		g = new GridBagConstraints();
		jcbxStartingIP2 = new javax.swing.JComboBox();
		jcbxStartingIP2.addItemListener(new java.awt.event.ItemListener() {
			@Override
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				fnStartingIP2ItemStateChanged(evt);
			}
		});
		jcbxStartingIP2.setPreferredSize(new Dimension(50, 22));
		g.gridx = 4;
		g.gridy = 1;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(0, 5, 0, 0);
		jPnlUserIp.add(jcbxStartingIP2, g);

		g = new GridBagConstraints();
		javax.swing.JLabel jlblDot2 = new javax.swing.JLabel(".");
		jlblDot2.setFont(new java.awt.Font("Tahoma", 1, 11));
		jlblDot2.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
		jlblDot2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jlblDot2.setBackground(Color.white);
		jlblDot2.setOpaque(true);
		g.gridx = 5;
		g.gridy = 1;
		g.ipadx = 5;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(0, 5, 0, 0);
		jPnlUserIp.add(jlblDot2, g);

		g = new GridBagConstraints();
		jlblStartingIP3 = new javax.swing.JLabel();
		jlblStartingIP3.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
		jlblStartingIP3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jlblStartingIP3.setFont(new java.awt.Font("Tahoma", 1, 11));
		// The last two starting octets are fixed at 0.0 and cannot be chosen.
		jlblStartingIP3.setText("0.0");
		jlblStartingIP3.setBackground(Color.white);
		jlblStartingIP3.setOpaque(true);
		jlblStartingIP3.setPreferredSize(new Dimension(50, 22));
		g.gridx = 6;
		g.gridy = 1;
		g.ipadx = 5;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(0, 5, 0, 0);
		jPnlUserIp.add(jlblStartingIP3, g);

		g = new GridBagConstraints();
		javax.swing.JLabel jlblNoNWs = new javax.swing.JLabel("No. of Networks");
		jlblNoNWs.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jlblNoNWs.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
		jlblNoNWs.setBackground(Color.white);
		jlblNoNWs.setOpaque(true);
		jlblNoNWs.setPreferredSize(new Dimension(95, 22));
		g.gridx = 1;
		g.gridy = 2;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(15, 0, 0, 0);
		jPnlUserIp.add(jlblNoNWs, g);

		g = new GridBagConstraints();
		jcbxNetwork = new javax.swing.JComboBox();
		// Changing the network count re-evaluates whether Add should be enabled.
		jcbxNetwork.addItemListener(new java.awt.event.ItemListener() {
			@Override
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				fnNetworkItemStateChanged(evt);
			}
		});
		jcbxNetwork.setPreferredSize(new Dimension(50, 22));
		g.gridx = 2;
		g.gridy = 2;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(15, 0, 0, 0);
		jPnlUserIp.add(jcbxNetwork, g);

		g = new GridBagConstraints();
		javax.swing.JLabel jlblNoHosts = new javax.swing.JLabel("No. of Hosts");
		jlblNoHosts.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jlblNoHosts.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
		jlblNoHosts.setOpaque(true);
		jlblNoHosts.setBackground(Color.white);
		jlblNoHosts.setPreferredSize(new Dimension(95, 22));
		g.gridx = 1;
		g.gridy = 3;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(15, 0, 0, 0);
		jPnlUserIp.add(jlblNoHosts, g);

		g = new GridBagConstraints();
		jcbxHost = new javax.swing.JComboBox();
		g.gridx = 2;
		g.gridy = 3;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(15, 0, 0, 0);
		jPnlUserIp.add(jcbxHost, g);

		g = new GridBagConstraints();
		// The list model is created before addData runs, which matters because filling jcbxNetwork
		// fires fnNetworkItemStateChanged, which reads ListObj.size().
		ListObj = new DefaultListModel();
		jlstHost = new javax.swing.JList(ListObj);
		jScrollPane2 = new javax.swing.JScrollPane();
		jScrollPane2.setViewportView(jlstHost);
		g.gridx = 4;
		g.gridy = 2;
		g.gridheight = 3;
		g.gridwidth = 3;
		jScrollPane2.setPreferredSize(new Dimension(80, 80));
		g.insets = new Insets(15, 0, 0, 35);
		jPnlUserIp.add(jScrollPane2, g);

		g = new GridBagConstraints();
		jbtnAdd = new javax.swing.JButton();
		jbtnAdd.setText("Add");
		jbtnAdd.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				fnAddActionPerformed(evt);
			}
		});
		g.gridx = 2;
		g.gridy = 5;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(15, 0, 0, 0);
		jPnlUserIp.add(jbtnAdd, g);

		g = new GridBagConstraints();
		jbtnRemove = new javax.swing.JButton();
		jbtnRemove.setMnemonic('R');
		jbtnRemove.setText("Remove");
		jbtnRemove.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				fnRemoveActionPerformed(evt);
			}
		});
		g.gridx = 4;
		g.gridy = 5;
		g.gridheight = 1;
		g.gridwidth = 3;
		g.insets = new Insets(15, 0, 0, 48);
		jPnlUserIp.add(jbtnRemove, g);

		g = new GridBagConstraints();
		javax.swing.JLabel jlblHostIP = new javax.swing.JLabel("Host IP Address");
		jlblHostIP.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jlblHostIP.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
		jlblHostIP.setBackground(Color.white);
		jlblHostIP.setOpaque(true);
		g.gridx = 1;
		g.gridy = 6;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(15, 0, 0, 0);
		jlblHostIP.setPreferredSize(new Dimension(95, 22));
		jPnlUserIp.add(jlblHostIP, g);

		g = new GridBagConstraints();
		jtxtHostIP1 = new javax.swing.JTextField();
		jtxtHostIP1.setInheritsPopupMenu(true);
		jtxtHostIP1.setBackground(Color.white);
		jtxtHostIP1.setPreferredSize(new Dimension(50, 22));
		// No border and bold centred text make the prefix field look like a label beside the octet
		// boxes.
		jtxtHostIP1.setBorder(null);
		jtxtHostIP1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jtxtHostIP1.setFont(new java.awt.Font("Tahoma", 1, 11));
		g.gridx = 2;
		g.gridy = 6;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(15, 5, 0, 0);
		jPnlUserIp.add(jtxtHostIP1, g);

		g = new GridBagConstraints();
		javax.swing.JLabel jlblDot3 = new javax.swing.JLabel(".");
		jlblDot3.setFont(new java.awt.Font("Tahoma", 1, 11));
		jlblDot3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jlblDot3.setBackground(Color.white);
		jlblDot3.setOpaque(true);
		g.gridx = 3;
		g.gridy = 6;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(15, 5, 0, 0);
		jPnlUserIp.add(jlblDot3, g);

		g = new GridBagConstraints();
		jcbxHostIP1 = new javax.swing.JComboBox();
		g.gridx = 4;
		g.gridy = 6;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(15, 5, 0, 0);
		jcbxHostIP1.setPreferredSize(new Dimension(50, 22));
		jPnlUserIp.add(jcbxHostIP1, g);

		g = new GridBagConstraints();
		javax.swing.JLabel jlblDot4 = new javax.swing.JLabel(".");
		jlblDot4.setFont(new java.awt.Font("Tahoma", 1, 11));
		jlblDot4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jlblDot4.setBackground(Color.white);
		jlblDot4.setOpaque(true);
		g.gridx = 5;
		g.gridy = 6;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(15, 5, 0, 0);
		jPnlUserIp.add(jlblDot4, g);

		g = new GridBagConstraints();
		jcbxHostIP2 = new javax.swing.JComboBox();
		g.gridx = 6;
		g.gridy = 6;
		g.gridheight = 1;
		g.gridwidth = 1;
		g.insets = new Insets(15, 5, 0, 0);
		jcbxHostIP2.setPreferredSize(new Dimension(50, 22));
		jPnlUserIp.add(jcbxHostIP2, g);

		// Panel width follows the inherited left-pane width, less four pixels.
		jPnlUserIp.setPreferredSize(new Dimension(nLeftPaneWidth - 4, 0));
		jpnlInput.add(jPnlUserIp);

		// =======================================================================

		jScrollPane1 = new javax.swing.JScrollPane();
		jScrollPane1.setOpaque(false);
		// The output area holds one grid panel: the heading, the table title, the table and the
		// membership message, top to bottom.
		jpnlOutputArea.setLayout(new java.awt.BorderLayout());
		jpnlOutput = new javax.swing.JPanel();
		jpnlOutputArea.add(jpnlOutput, java.awt.BorderLayout.CENTER);
		jpnlOutputArea.setBackground(Color.white);
		jpnlOutput.setLayout(new GridBagLayout());
		jpnlOutput.setBackground(Color.white);

		java.awt.GridBagConstraints constraints = new java.awt.GridBagConstraints();
		jlblOutput = new javax.swing.JLabel("Output");
		jlblOutput.setFont(new java.awt.Font("Tahoma", 1, 11));
		jlblOutput.setBackground(new java.awt.Color(221, 238, 255));
		jlblOutput.setForeground(new java.awt.Color(0, 0, 153));
		jlblOutput.setOpaque(true);
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.insets = new java.awt.Insets(10, 0, 0, 0);
		jpnlOutput.add(jlblOutput, constraints);

		constraints = new java.awt.GridBagConstraints();
		jlblTableHead = new javax.swing.JLabel();
		jlblTableHead.setFont(new java.awt.Font("Tahoma", 1, 11));
		jlblTableHead.setBackground(Color.white);
		jlblTableHead.setText("Subnet Address and Node Address");
		jlblTableHead.setOpaque(true);
		constraints.gridx = 1;
		constraints.gridy = 2;
		constraints.gridwidth = 3;
		constraints.gridheight = 1;
		constraints.insets = new java.awt.Insets(10, 0, 0, 0);
		jpnlOutput.add(jlblTableHead, constraints);

		constraints = new java.awt.GridBagConstraints();
		jtblResultTable = new javax.swing.JTable();
		// Placeholder model with one empty row of four columns; a run replaces it with TableModel.
		jtblResultTable.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] { { "", "", "", "" } }, new String[] { "", "", "",
						"" }));
		jtblResultTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		jtblResultTable.setEnabled(false);
		jtblResultTable.setOpaque(false);
		jScrollPane1 = new javax.swing.JScrollPane();
		jScrollPane1.setViewportView(jtblResultTable);
		jScrollPane1.setBackground(Color.white);
		jScrollPane1.setPreferredSize(new Dimension(380, 119));
		constraints.gridx = 1;
		constraints.gridy = 3;
		constraints.gridwidth = 6;
		constraints.gridheight = 1;
		constraints.insets = new java.awt.Insets(10, 0, 0, 0);
		jpnlOutput.add(jScrollPane1, constraints);

		constraints = new java.awt.GridBagConstraints();
		jlblOutput1 = new javax.swing.JLabel();
		jlblOutput1.setFont(new java.awt.Font("Tahoma", 1, 11));
		jlblOutput1.setBackground(Color.white);
		jlblOutput1.setOpaque(true);
		constraints.gridx = 1;
		constraints.gridy = 4;
		constraints.gridwidth = 5;
		constraints.gridheight = 1;
		constraints.insets = new java.awt.Insets(10, 0, 0, 0);
		jpnlOutput.add(jlblOutput1, constraints);

		pack();
	}

	// ======================================================================= addComponents() Method
	// Section Ends

	// ======================================================================= fnAddACtionPerformed()
	// Method Section Start
	private void fnAddActionPerformed(java.awt.event.ActionEvent evt) {
		// Becomes 1 when a freed slot is reused, which stops the append below.
		int nTemp = 0;
		jbtnRemove.setEnabled(true);
		// The limit is re-read on each click, so a changed network count takes effect at once.
		nNoNetworks = Integer.parseInt(jcbxNetwork.getSelectedItem().toString());
		// Adds only while fewer than the chosen number of entries exist; for example, with 4
		// networks, clicks are accepted while nAddList is 1 to 4.
		if (nAddList <= nNoNetworks) {
			if (!jcbxHost.getSelectedItem().toString().equals("")) {
				String s = jcbxHost.getSelectedItem().toString();
				outer:
				{
					// Reuses the lowest freed slot still within the list. For example, with [512,
					// 1024, 2048], removing index 1 gives [512, 2048], and adding 4096 then gives
					// [512, 4096, 2048].
					for (int i = 0; i < 6; i++) {
						if (nDeleteIndex[i] == 1 && i <= ListObj.size()) {
							nTemp = 1;
							ListObj.add(i, s);
							nDeleteIndex[i] = 0;
							// Leaves the labelled block at once, so only one slot is reused per
							// click.
							break outer;
						}
					}
				}
				if (nTemp == 0) {
					ListObj.addElement(s);
				}
				nAddList++;
			}
			// Once the list reaches the chosen count, Add is disabled until something is removed
			// or the count changes.
			if (nAddList > nNoNetworks) {
				jbtnRemove.setEnabled(true);
				jbtnAdd.setEnabled(false);
			}
		}
	}

	// ======================================================================== fnAddActionPerformed()
	// Method Section Ends

	// ======================================================================== fnRemoveActionPerformed()
	// Method Section Starts
	private void fnRemoveActionPerformed(java.awt.event.ActionEvent evt) {
		int nDelIndex = -1;
		// nAddList of 1 means no entries, so there is nothing to remove.
		if (nAddList == 1)
			NCustomOptionPane.getInstance().showMessageDialog(this,
					"Item List is Empty", "NetSim",
					javax.swing.JOptionPane.OK_OPTION);
		else {
			nDelIndex = jlstHost.getSelectedIndex();
			if (nDelIndex == -1) {
				NCustomOptionPane.getInstance().showMessageDialog(this,
						"Select the Network to remove from the list",
						"NetSim", javax.swing.JOptionPane.OK_OPTION);
			} else {
				// Marks the slot freed before the list shifts down, so Add can later refill this
				// position.
				nDeleteIndex[nDelIndex] = 1;
				ListObj.remove(nDelIndex);
				nAddList--;
				// Add is re-enabled only when the chosen network count exceeds the remaining
				// entries.
				if (Integer.parseInt(jcbxNetwork.getSelectedItem().toString()) <= ListObj
						.size()) {
					jbtnAdd.setEnabled(false);
				} else {
					jbtnAdd.setEnabled(true);
				}
			}
			// Remove is disabled once the list is empty.
			if (ListObj.size() == 0)
				jbtnRemove.setEnabled(false);
		}
	}

	// ======================================================================== fnRemoveActionPerformed()
	// Method Section Ends

	// ======================================================================== fnStartingIP2ItemStateChanged()
	// Method Section Starts
	private void fnStartingIP2ItemStateChanged(java.awt.event.ItemEvent evt) {
		String szStr = "";
		// The catch absorbs the case where the other octet box has no selection yet, which happens
		// while addData fills the boxes.
		try {
			szStr = jcbxStartingIP1.getSelectedItem().toString() + "."
					+ jcbxStartingIP2.getSelectedItem().toString();
			// For example, selections 150 and 10 give "150.10", which is shown read-only as the
			// host prefix.
			jtxtHostIP1.setText(szStr);
			jtxtHostIP1.setEditable(false);
		} catch (Exception e) {
		}
	}

	// ======================================================================== fnStartingIP2ItemStateChanged()
	// Method Section Ends

	// ======================================================================== fnStartingIP1ItemStateChanged()
	// Method Section Starts
	private void fnStartingIP1ItemStateChanged(java.awt.event.ItemEvent evt) {
		String szStr = "";
		try {
			// Same prefix rebuild as the second-octet listener, run when the first octet changes.
			szStr = jcbxStartingIP1.getSelectedItem().toString() + "."
					+ jcbxStartingIP2.getSelectedItem().toString();
			jtxtHostIP1.setText(szStr);
			jtxtHostIP1.setEditable(false);
		} catch (Exception e) {
		}
	}

	// ======================================================================== fnStartingIP1ItemStateChanged()
	// Method Section Ends

	// ======================================================================== fnNetworkItemStateChanged()
	// Method Section Starts
	private void fnNetworkItemStateChanged(java.awt.event.ItemEvent evt) {
		// The count is stored, but nAddList is left alone; Add is enabled only when the list holds
		// fewer entries than the new count.
		nNoNetworks = Integer.parseInt(jcbxNetwork.getSelectedItem().toString());
		if (nNoNetworks > ListObj.size()) {
			jbtnAdd.setEnabled(true);
		} else {
			jbtnAdd.setEnabled(false);
		}
	}

	// ======================================================================== fnNetworkItemStateChanged()
	// Method Section Ends

	// ======================================================================= fnFrameClosing()
	// Method Section Starts
	@Override
	public void fnFrameClosing(InternalFrameEvent evt) {
		// Resets the counters shared by the handlers before the base class closes the frame.
		nAddList = 1;
		nNoNetworks = 0;
		nTempLastSelection = 0;
		super.fnFrameClosing(evt);
	}

	// ======================================================================= fnFrameClosing()
	// Method Section Ends

	// ======================================================================= fnMethodologyActionPerformed()
	// Method Section Starts
	@Override
	public void fnMethodologyActionPerformed(
			java.awt.event.ActionEvent evt) {
		// The button label decides which help opens: the programming guidelines, or the
		// methodology page for this exercise.
		if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
			try {
				fnDisplayProgGuidelines();
			} catch (Exception e) {
				NCustomOptionPane.getInstance().showMessageDialog(this,
						"File not found ", "NetSim",
						javax.swing.JOptionPane.OK_OPTION);
			}
		} else {
			try {
				// Any failure loading the methodology page is reported in a dialog with the
				// exception text.
				fnDisplayMethodologyHelp("Methodology/IPV4_CIDR");
			} catch (Exception e) {
				NCustomOptionPane.getInstance().showMessageDialog(this,
						"File Not Found " + e, "NetSim",
						javax.swing.JOptionPane.OK_OPTION);
			}
		}
	}

	public void fnPathActionPerformed(java.awt.event.ActionEvent evt) {
	}

	// ======================================================================= fnMethodologyActionPerformed()
	// Method Section Ends

	// ======================================================================== fnInterfaceSourceCode ()
	// Method Section Starts
	@Override
    public void fnInterfaceSourceCodeActionPerformed() {
		// Opens the C source for this exercise.
		fnDisplaySourceCode("CIDR.c");
	}

	// ======================================================================= fnInterface Source Code()
	// Method Section Ends

	// ======================================================================= fnRefreshActionPerformed()
	// Method Section Starts
	@Override
    public void fnRefreshActionPerformed(java.awt.event.ActionEvent evt) {
		jbtnLink.setForeground(oForeground_NotRun);
		// Clears the chosen user executable, so user mode needs a new selection after a refresh.
		ExecutableFilePathDialog.szUserExeFile = "";
		jrbtnSample.setSelected(true);
		jcbxStartingIP1.setSelectedIndex(0);
		jcbxStartingIP2.setSelectedIndex(0);
		jcbxNetwork.setSelectedIndex(0);
		jcbxHost.setSelectedIndex(0);
		// Setting the network index above may have already fired its listener; the explicit Add
		// enabling further down decides the final button state.
		ListObj.removeAllElements();
		jcbxHostIP1.setSelectedIndex(0);
		jcbxHostIP2.setSelectedIndex(0);

		jlblOutput1.setVisible(false);
		jlblOutput.setVisible(false);
		jlblTableHead.setVisible(false);
		jtblResultTable.setVisible(false);
		jScrollPane1.setVisible(false);

		jbtnMethodology.setEnabled(true);
		// Removes exactly the rows from the last run; nTempLastSelection of 0 skips TableModel,
		// which is still null before a first run.
		for (int nLoop = 0; nLoop < nTempLastSelection; nLoop++) {
			if (TableModel.getRowCount() != 0)
				TableModel.removeRow(0);
		}
		nNoNetworks = 0;
		nTempLastSelection = 0;
		nAddList = 1;

		// Re-enables every input locked by a run; Remove is then disabled again at the end because
		// the list is now empty.
		jbtnAdd.setEnabled(true);
		jbtnRemove.setEnabled(true);
		jrbtnSample.setEnabled(true);
		jrbtnUser.setEnabled(true);
		jcbxNetwork.setEnabled(true);
		jcbxHost.setEnabled(true);
		jcbxHostIP1.setEnabled(true);
		jcbxHostIP2.setEnabled(true);
		jcbxStartingIP1.setEnabled(true);
		jcbxStartingIP2.setEnabled(true);
		jbtnLink.setEnabled(true);
		jbtnRemove.setEnabled(false);
		// Clears every freed-slot flag, so later Adds append in order.
		for (int i = 0; i < 6; i++) {
			nDeleteIndex[i] = 0;
		}
	}

	// ======================================================================== fnRefreshActionPerformed()
	// Method Section Ends

	// ======================================================================= fnLinkActionPerformed()
	// Method Section Starts
	@Override
    public void fnLinkActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			// Opening each file with append false creates or empties it, so no data from an
			// earlier run survives into this one.
			java.io.BufferedWriter iFile = new java.io.BufferedWriter(
					new java.io.FileWriter(
							GlobalVariables.szApplicationPathTemp
									+ java.io.File.separator + "Input.txt",
							false));
			iFile.close();

			java.io.BufferedWriter tFile = new java.io.BufferedWriter(
					new java.io.FileWriter(
							GlobalVariables.szApplicationPathTemp
									+ java.io.File.separator + "Temp.txt", false));
			tFile.close();

			java.io.BufferedWriter oFile = new java.io.BufferedWriter(
					new java.io.FileWriter(
							GlobalVariables.szApplicationPathTemp
									+ java.io.File.separator + "Output.txt",
							false));
			oFile.close();
		} catch (Exception e) {
			System.out.println("Exception occured" + e);
		}
		// A run needs exactly as many list entries as the chosen network count.
		nNoNetworks = Integer.parseInt(jcbxNetwork.getSelectedItem().toString());
		if (nNoNetworks != ListObj.size()) {
			if (nNoNetworks < ListObj.size()) {
				NCustomOptionPane.getInstance().showMessageDialog(
						this,
						"Remove " + (ListObj.size() - nNoNetworks)
								+ " Network from the list ", "NetSim",
						javax.swing.JOptionPane.OK_OPTION);
			} else {
				NCustomOptionPane.getInstance().showMessageDialog(
						this,
						"Add " + (nNoNetworks - ListObj.size())
								+ " more Network to the list", "NetSim",
						javax.swing.JOptionPane.OK_OPTION);
			}
			// Clears the previous run's rows so a stale table is not left beside the error.
			for (int nLoop = 0; nLoop < nTempLastSelection; nLoop++) {
				if (TableModel.getRowCount() != 0)
					TableModel.removeRow(0);
			}
		} else
        if ((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2) {

            // Locks all inputs and the run button while results are produced; Refresh or the
            // failure path below unlocks them.
            jbtnLink.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/Run.png")));
            jbtnLink.setForeground(oForeground_isRun);
            jbtnMethodology.setEnabled(false);
            jrbtnSample.setEnabled(false);
            jrbtnUser.setEnabled(false);
            jcbxNetwork.setEnabled(false);
            jcbxHost.setEnabled(false);
            jbtnRemove.setEnabled(false);
            jcbxHostIP1.setEnabled(false);
            jcbxHostIP2.setEnabled(false);
            jcbxStartingIP1.setEnabled(false);
            jcbxStartingIP2.setEnabled(false);
            jbtnLink.setEnabled(false);
            // Records the row count of the table about to be built, for later clearing.
            nTempLastSelection = nNoNetworks;

            // Re-checks the entry count through nAddList; it must equal the network count for
            // input to be written.
            if ((nAddList - 1) == nNoNetworks) {
                // One table row per network, four columns each.
                Object[][] RowData = new Object[nNoNetworks][4];

                try {
                    OutputStream OStream = new FileOutputStream(
                            GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");
                    String lineSeparator = System.getProperty("line.separator");
                    OStream.write(("Starting_IP_Address="
                            + jcbxStartingIP1.getSelectedItem().toString() + ".")
                            .getBytes());
                    OStream.write((jcbxStartingIP2.getSelectedItem().toString() + ".")
                            .getBytes());
                    OStream.write((jlblStartingIP3.getText()).getBytes());
                    OStream.write(lineSeparator.getBytes());
                    OStream.write(("No_of_Networks="
                            + jcbxNetwork.getSelectedItem().toString()).getBytes());
                    OStream.write(lineSeparator.getBytes());
                    // Writes the entries in list order, numbered from 1.
                    for (int nLoop = 0; nLoop < nAddList - 1; nLoop++) {
                        OStream.write(("No_of_Hosts_in_Network_" + (nLoop + 1) + "="
                                + ListObj.elementAt(nLoop).toString())
                                .getBytes());
                        OStream.write(lineSeparator.getBytes());
                    }
                    OStream.write(("Host_IP_Address="
                            + jcbxStartingIP1.getSelectedItem().toString() + ".")
                            .getBytes());
                    OStream.write((jcbxStartingIP2.getSelectedItem().toString() + ".")
                            .getBytes());
                    OStream.write((jcbxHostIP1.getSelectedItem().toString() + ".")
                            .getBytes());
                    OStream.write(jcbxHostIP2.getSelectedItem().toString().getBytes());
                    OStream.close();
                } catch (Exception e) {
                    System.out.println("Exception occured in writing input.txt" + e);
                }

                Exercise objExcercise = new Exercise();
                try {
                    // Passes the application and temp folder paths to Exercise.CIDR; IO and
                    // interrupt failures are only printed, and the flow goes on to read results.
                    objExcercise.CIDR(GlobalVariables.szApplicationPath,
                            GlobalVariables.szApplicationPathTemp);
                } catch (java.io.IOException e1) {
                    e1.printStackTrace();
                } catch (java.lang.InterruptedException e1) {
                    e1.printStackTrace();
                }

                boolean isCorrect = false;
                // In user mode, the run's result comes from fnExecuteUserCode; sample mode is
                // taken as correct.
                if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2)
                    isCorrect = fnExecuteUserCode();
                else
                    isCorrect = true;

                if (isCorrect) {
                    int nRow = 0;
                    int nColumn = 0;

                    Object[] ColumnName = new Object[]{"First Address", "Last Address", "Mask", "No of Hosts"};

                    jlblOutput1.setVisible(true);
                    jlblOutput.setVisible(true);
                    jlblTableHead.setVisible(true);
                    jtblResultTable.setVisible(true);
                    jScrollPane1.setVisible(true);
                    jlblOutput1.setText("");

                    try {
                        // Waits one second before opening Temp.txt.
                        Thread.sleep(1000);
                        FileReader fr = new FileReader(
                                GlobalVariables.szApplicationPathTemp + File.separator
                                        + "Temp.txt");
                        BufferedReader br = new BufferedReader(fr);
                        String ReadLine;
                        String szLastToken = "";
                        String szTemp1;

                        java.awt.Graphics g = getGraphics();
                        g.setColor(Color.RED);

                        // Every line is split on '>' and all tokens are processed in order.
                        // szLastToken carries over between lines, so a "0" affects tokens on later
                        // lines too.
                        while ((ReadLine = br.readLine()) != null) {
                            szTemp1 = "";
                            StringTokenizer st = new StringTokenizer(ReadLine, ">");
                            while (st.hasMoreTokens()) {
                                String szTokenValue = st.nextToken();
                                // After a "0" token, each following token is kept in szTemp1 and
                                // appended to the message.
                                if (szLastToken.equals("0"))
                                    szTemp1 = szTokenValue;
                                if (szTokenValue.equals("0")) {
                                    jlblOutput1.setVisible(true);
                                    jlblOutput1.setText("The Host is in the network");
                                    szLastToken = szTokenValue;
                                }
                                // A "1" token sets the not-present message and clears szTemp1, so
                                // later tokens feed the table again.
                                if (szTokenValue.equals("1")) {
                                    jlblOutput1.setText(
                                            "The Host IP address is not present in the subnetwork");
                                    szLastToken = szTokenValue;
                                    szTemp1 = "";
                                }

                                // Data tokens fill cells row by row, four per row; for example,
                                // the 5th data token lands at row 1, column 0. Once a "0" has been
                                // seen, tokens stop going to the table.
                                if (!szTokenValue.equals("0") && !szTokenValue.equals("1") && !szLastToken.equals("0")) {
                                    RowData[nRow][nColumn] = szTokenValue;
                                    nColumn++;
                                    if (nColumn == 4) {
                                        nRow++;
                                        nColumn = 0;
                                    }
                                }
                                // Runs for every token, so each adds two spaces plus szTemp1; only
                                // tokens after a "0" add visible text.
                                jlblOutput1.setText(jlblOutput1.getText() + "  " + szTemp1);
                                jbtnMethodology.setEnabled(true);
                            }
                        }
                        br.close();
                    } catch (Exception e) {
                        System.out
                                .println("Exception in writing output " + e);
                    }
                    // Kept in a field so Refresh and the next Link can remove these rows.
                    TableModel = new DefaultTableModel(RowData, ColumnName);
                    jtblResultTable.setModel(TableModel);
                    nRow = 0;
                    nColumn = 0;
                } else {
                    // On user-code failure, the selection is reset to sample mode, the executable
                    // path is cleared and the inputs are unlocked.
                    if (HomeScreen.nUserModeType != 2)
                        jrbtnUser.setSelected(false);
                    else
                        jrbtnSample.setSelected(false);
                    ExecutableFilePathDialog.szUserExeFile = "";
                    NCustomOptionPane.getInstance().showMessageDialog(this,
                            "Error in User Code", "NetSim",
                            javax.swing.JOptionPane.OK_OPTION);
                    jbtnLink.setForeground(oForeground_NotRun);
                    jbtnMethodology.setEnabled(true);
                    jrbtnSample.setEnabled(true);
                    jrbtnSample.setSelected(true);
                    jrbtnUser.setEnabled(true);
                    jcbxNetwork.setEnabled(true);
                    jcbxHost.setEnabled(true);
                    jbtnRemove.setEnabled(true);
                    jcbxHostIP1.setEnabled(true);
                    jcbxHostIP2.setEnabled(true);
                    jcbxStartingIP1.setEnabled(true);
                    jcbxStartingIP2.setEnabled(true);
                    jbtnLink.setEnabled(true);
                    // No table was built, so nothing should be removed later.
                    nTempLastSelection = 0;
                }

            } else {
                // Reached when the entry count tracked by nAddList disagrees with the network
                // count.
                NCustomOptionPane.getInstance().showMessageDialog(
                        this, "Give the correct inputs",
                        "NetSim", javax.swing.JOptionPane.OK_OPTION);
            }

        } else {
            NCustomOptionPane.getInstance().showMessageDialog(
                    this, "Select user code", "NetSim",
                    javax.swing.JOptionPane.OK_OPTION);
        }
	}

	/**
	 * The Runnable contract is met with an empty body.
	 */
	@Override
    public void run() {

	}

	public void ExeFilePath(String szFrameName) {
	}

	public void fnWindowClosing() {
	}

	public static void Path(String szName) {
	}
}// end of class
