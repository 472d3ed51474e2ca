/*
 * Swing exercise frame that takes an IPV6 address as eight four-digit hex groups and a prefix
 * length from 12 to 64, writes them to Input.txt in the temp directory, runs the Exercise routine
 * and, in user mode, the user's executable, then shows the results read from Temp.txt step by
 * step. The run-link handler drives the sequence: validate, build hidden output labels, empty the
 * files, write input, execute, read output, and start a worker thread that makes one label visible
 * per second. Output labels are rebuilt on each run and removed on refresh. Refresh stops the
 * reveal by clearing boolThread and interrupting the thread.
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
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Exercise that shows, step by step, how the starting and ending host
 * addresses of an IPV6 address are found from its prefix length.
 */
public class IPV6HostAddresses extends ExerciseFrame implements Runnable {

	/**
	 * Holds the eight hex text fields and the colon labels between them, all placed on one
	 * GridBagLayout row.
	 */
	private JPanel jpnlTxtFldIPV6Address;
	private JLabel jlblIPV6Address;
	/**
	 * One field per 16-bit group; each field's name is its index as text, which the key handler
	 * parses to find the next field to focus.
	 */
	private JTextField[] jtxtIPV6Address;
	/**
	 * Seven colon labels sit between the eight fields.
	 */
	private JLabel[] jlblColon;
	private JLabel jlblPrefixLength;
	private JComboBox jcmbbxPrefixLength;
	/**
	 * 53 slots hold the prefix lengths 12 through 64 as strings, one per slot: 64 - 12 + 1 = 53.
	 */
	private String[] szPrefixLength = new String[53];

	/**
	 * Vertical box holding one fixed-height row panel per output step, added in the same order in
	 * which the worker thread reveals them.
	 */
	private JPanel jpnlOutput;
	private JPanel jpnlIPV6Address;
	private JPanel jpnlBinaryConversion;
	private JPanel jpnlBinaryConversionValue;
	private JPanel jpnlPrefixLength;
	private JPanel jpnlPxSxFormat;
	private JPanel jpnlPrefixDescription;
	private JPanel jpnlPrefix1;
	private JPanel jpnlSuffix1;
	private JPanel jpnlStartingAddress;
	private JPanel jpnlSACalculation;
	private JPanel jpnlPrefix2;
	private JPanel jpnlSuffix2;
	private JPanel jpnlCombineAddress;
	private JPanel jpnlCombineAddressValue;
	private JPanel jpnlEndingAddress;
	private JPanel jpnlEACalculation;
	private JPanel jpnlPrefix3;
	private JPanel jpnlSuffix3;
	private JPanel jpnlResult;
	private JPanel jpnlResultValue;

	/**
	 * All these labels start hidden; readOutput fills the value labels from Temp.txt and run()
	 * makes them visible one at a time.
	 */
	private JLabel jlblIPV6AddressValue;
	private JLabel jlblBinaryConversion;
	private JLabel jlblBinaryConversionValue;
	private JLabel jlblPrefixLengthValue;
	private JLabel jlblPfxSfxFormat;
	private JLabel jlblPrefixLengthDescription;
	private JLabel jlblPrefix1;
	private JLabel jlblSuffix1;
	private JLabel jlblStartingAddress;
	private JLabel jlblStartingAddressCalculate;
	private JLabel jlblPrefix2;
	private JLabel jlblSuffix2;
	private JLabel jlblSCombineAddress;
	private JLabel jlblSCombineAddressValue;
	private JLabel jlblEndingAddress;
	private JLabel jlblEndingAddressCalculate;
	private JLabel jlblPrefix3;
	private JLabel jlblSuffix3;
	private JLabel jlblECombineAddress;
	private JLabel jlblECombineAddressValue;

	// thread used to display the results one by one.
	Thread thrdResult;
	/**
	 * Its fnIPV6HostAdderesses method is called on every accepted run with the application and
	 * temp paths, before any user executable step.
	 */
	Exercise objExercise;
	/**
	 * Checked before each reveal step in run(); the refresh handler sets it to false so a running
	 * reveal stops at its next step.
	 */
	boolean boolThread;
	boolean boolStart = true;
	/**
	 * Set by writeInput only after Input.txt has been written and closed; a false value makes the
	 * run handler re-enable the inputs and stop.
	 */
	private boolean boolInputWritten;
	/**
	 * Both are set to the current directory in createFiles and readOutput; the file paths actually
	 * read and written are built from GlobalVariables.szApplicationPathTemp.
	 */
	File objTempFile, objInputFile;

	private Color clrBackGround = new Color(255, 255, 255);
	private Color clrForeground = new Color(0, 0, 153);
	/**
	 * nWidth is the screen width minus 420 and is the preferred width of every output row panel.
	 */
	private int nHeight, nWidth;
	private Font font = new Font("Tahoma", Font.BOLD, 12);

	/**
	 * User executable started by readOutput; the frame-closing listener destroys it if it has been
	 * set.
	 */
	Process process;

	/**
	 * This is the constructor for class the which is used to initialize different
	 * components
	 * 
	 */
	public IPV6HostAddresses() {

		setTitle("IPV6 Addressing - Host Addresses");

		setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));

		// The input panel is the inherited jpnlInput; the output labels themselves are created
		// only when a run starts.
		jpnlInput.setVisible(true);
		jpnlInput.setBackground(Color.white);
		jpnlInput.setLayout(new GridBagLayout());
		// Created once here, so fnOutputAreaPanelComponents can add rows to it on each run and the
		// refresh handler can empty it.
		jpnlOutput = new JPanel();
		jpnlOutput.setLayout(new BoxLayout(jpnlOutput, BoxLayout.Y_AXIS));
		jpnlOutput.setVisible(true);

		fnInputPanel();

		nHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
		// Example: on a 1366-pixel-wide screen each output row gets a preferred width of 946
		// pixels.
		nWidth = (Toolkit.getDefaultToolkit().getScreenSize().width - 420);
		objExercise = new Exercise();

		// Closing the frame kills a user executable that readOutput may still be waiting on;
		// before any user run, process is null and nothing is destroyed.
		addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosing(InternalFrameEvent evt) {
				if (process != null) {
					process.destroy();
				}
			}
		});
	}

	/**
	 * This function creates the input panel for IPV6 Host Addresses
	 */
	private void fnInputPanel() {
		// Input grid layout: row 0 holds the address label, row 1 the field strip, and row 2 the
		// prefix label with the combo box beside it.
		jlblIPV6Address = new JLabel();
		jlblIPV6Address.setText("IPV6 Address");
		GridBagConstraints gbcInputPanel = new GridBagConstraints();
		gbcInputPanel.gridx = 0;
		gbcInputPanel.gridy = 0;
		gbcInputPanel.gridwidth = 1;
		gbcInputPanel.anchor = GridBagConstraints.FIRST_LINE_START;
		gbcInputPanel.insets = new Insets(0, 0, 10, 10);
		jpnlInput.add(jlblIPV6Address, gbcInputPanel);

		jpnlTxtFldIPV6Address = new JPanel();
		jpnlTxtFldIPV6Address.setLayout(new GridBagLayout());
		jpnlTxtFldIPV6Address.setBackground(clrBackGround);
		// One constraints object is reused for all fifteen components of the strip; only gridx
		// changes between them.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 0;
		// nColon is the next free grid column, so fields land in columns 0, 2, ... 14 and colons
		// in columns 1, 3, ... 13.
		int nColon = 0;
		jtxtIPV6Address = new JTextField[8];
		jlblColon = new JLabel[7];
		for (int nIndex = 0; nIndex < 8; nIndex++) {
			jtxtIPV6Address[nIndex] = new JTextField();
			jtxtIPV6Address[nIndex].setPreferredSize(new Dimension(34, 20));
			// The names "0" to "7" let fnKeyTypedHostAddresses locate the following field by
			// adding one.
			jtxtIPV6Address[nIndex].setName("" + nIndex);
			jtxtIPV6Address[nIndex].addKeyListener(new KeyAdapter() {
				public void keyTyped(java.awt.event.KeyEvent evt) {
					fnKeyTypedHostAddresses(evt);
				}
			});
			jtxtIPV6Address[nIndex].addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent evt) {
					fnFocusLostHostAddresses(evt);
				}
			});
			gridBagConstraints.gridx = nColon;
			jpnlTxtFldIPV6Address.add(jtxtIPV6Address[nIndex], gridBagConstraints);

			// Only the first seven fields are followed by a colon, so the strip reads
			// XXXX:XXXX:...:XXXX with seven separators.
			if (nIndex < 7) {
				jlblColon[nIndex] = new JLabel();
				jlblColon[nIndex].setText(":");
				nColon++;
				gridBagConstraints.gridx = nColon;
				jpnlTxtFldIPV6Address.add(jlblColon[nIndex], gridBagConstraints);
			}
			nColon++;
		}
		gbcInputPanel.gridx = 0;
		gbcInputPanel.gridy = 1;
		gbcInputPanel.gridwidth = 1;
		gbcInputPanel.anchor = GridBagConstraints.FIRST_LINE_START;
		gbcInputPanel.insets = new Insets(0, 0, 20, 0);
		jpnlInput.add(jpnlTxtFldIPV6Address, gbcInputPanel);

		jlblPrefixLength = new JLabel();
		jlblPrefixLength.setText("Prefix Length");
		gbcInputPanel.gridx = 0;
		gbcInputPanel.gridy = 2;
		gbcInputPanel.gridwidth = 1;
		gbcInputPanel.anchor = GridBagConstraints.FIRST_LINE_START;
		// The large bottom inset keeps the input rows pushed toward the top of the panel.
		gbcInputPanel.insets = new Insets(0, 0, 210, 10);
		jpnlInput.add(jlblPrefixLength, gbcInputPanel);

		// Fills slots 0 to 52 with "12" to "64", so the combo box starts at 12, which
		// fnInputPanelRefresh restores with index 0.
		for (int i = 12; i <= 64; i++) {
			szPrefixLength[i - 12] = "" + i;
		}
		jcmbbxPrefixLength = new JComboBox<Object>(szPrefixLength);
		gbcInputPanel.gridx = 1;
		gbcInputPanel.gridy = 2;
		gbcInputPanel.gridwidth = 1;
		jcmbbxPrefixLength.setPreferredSize(new Dimension(50, 20));
		gbcInputPanel.anchor = GridBagConstraints.FIRST_LINE_START;
		// The negative left inset of -200 pulls the combo from column 1 back next to its label.
		gbcInputPanel.insets = new Insets(0, -200, 210, 0);
		jpnlInput.add(jcmbbxPrefixLength, gbcInputPanel);
	}

	/*
	 * This below method creates interface for output panels.
	 */
	private void fnOutputAreaPanelComponents() {

		// This panel represents IPV6 Address
		jpnlIPV6Address = new JPanel();
		// Called at the start of each run. Every row is a panel of nWidth by 32 pixels holding one
		// hidden label, added to jpnlOutput in the same order that run() reveals them.
		jpnlIPV6Address.setLayout(new GridLayout(1, 1));
		jpnlIPV6Address.setBackground(clrBackGround);
		jpnlIPV6Address.setPreferredSize(new Dimension(nWidth, 32));
		// gbc1 is shared by every GridBagLayout row below; each use resets gridx and gridy and
		// replaces the insets, which set the label's horizontal position within its row.
		GridBagConstraints gbc1 = new GridBagConstraints();

		jlblIPV6AddressValue = new JLabel();
		jlblIPV6AddressValue.setText("");
		jlblIPV6AddressValue.setVisible(false);
		jpnlIPV6Address.add(jlblIPV6AddressValue);
		jpnlOutput.add(jpnlIPV6Address);

		// This panel represents Binary Conversion of IPV6 Address
		jpnlBinaryConversion = new JPanel();
		jpnlBinaryConversion.setLayout(new GridBagLayout());
		jpnlBinaryConversion.setBackground(clrBackGround);
		jpnlBinaryConversion.setPreferredSize(new Dimension(nWidth, 32));

		jlblBinaryConversion = new JLabel();
		jlblBinaryConversion.setText("<html>Binary Representation of IPV6 address : </html>");
		jlblBinaryConversion.setFont(font);
		jlblBinaryConversion.setForeground(clrForeground);
		jlblBinaryConversion.setVisible(false);

		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, 0, 0, 358);
		jpnlBinaryConversion.add(jlblBinaryConversion, gbc1);
		jpnlOutput.add(jpnlBinaryConversion);

		jpnlBinaryConversionValue = new JPanel();
		jpnlBinaryConversionValue.setLayout(new GridBagLayout());
		jpnlBinaryConversionValue.setBackground(clrBackGround);
		jpnlBinaryConversionValue.setPreferredSize(new Dimension(nWidth, 32));

		jlblBinaryConversionValue = new JLabel();
		jlblBinaryConversionValue.setText("");
		jlblBinaryConversionValue.setVisible(false);

		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, -37, 0, 0);
		jpnlBinaryConversionValue.add(jlblBinaryConversionValue, gbc1);
		jpnlOutput.add(jpnlBinaryConversionValue);

		// This panel represents Prefix length in the output area
		jpnlPrefixLength = new JPanel();
		jpnlPrefixLength.setBackground(clrBackGround);
		jpnlPrefixLength.setLayout(new GridBagLayout());
		jpnlPrefixLength.setPreferredSize(new Dimension(nWidth, 32));

		jlblPrefixLength = new JLabel();
		// From here the field refers to this output label; its text fixes the prefix length that
		// is selected when the run starts.
		jlblPrefixLength.setText("Prefix Length : " + jcmbbxPrefixLength.getSelectedItem().toString());
		jlblPrefixLength.setVisible(false);

		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, 0, 0, 515);
		jpnlPrefixLength.add(jlblPrefixLength, gbc1);
		jpnlOutput.add(jpnlPrefixLength);

		// This panel represents IP address in Prefix, Suffix format label.
		jpnlPxSxFormat = new JPanel();
		jpnlPxSxFormat.setBackground(clrBackGround);
		jpnlPxSxFormat.setLayout(new GridBagLayout());
		jpnlPxSxFormat.setPreferredSize(new Dimension(nWidth, 32));

		jlblPfxSfxFormat = new JLabel();
		jlblPfxSfxFormat.setText("IP address in prefix, suffix format ");
		jlblPfxSfxFormat.setFont(font);
		jlblPfxSfxFormat.setForeground(clrForeground);
		jlblPfxSfxFormat.setVisible(false);
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, 0, 0, 395);
		jpnlPxSxFormat.add(jlblPfxSfxFormat, gbc1);
		jpnlOutput.add(jpnlPxSxFormat);

		// This panel represents Prefix length description.
		jpnlPrefixDescription = new JPanel();
		jpnlPrefixDescription.setBackground(clrBackGround);
		jpnlPrefixDescription.setLayout(new GridBagLayout());
		jpnlPrefixDescription.setPreferredSize(new Dimension(nWidth, 32));

		jlblPrefixLengthDescription = new JLabel();
		// Example: with 48 selected the text says the first 48 bits are prefix and 128 - 48 = 80
		// bits are suffix; the number and the string come from the same selection.
		int n = Integer.parseInt(jcmbbxPrefixLength.getSelectedItem().toString());
		String szSelectemItem = jcmbbxPrefixLength.getSelectedItem().toString();
		jlblPrefixLengthDescription
				.setText("<html>Since Prefix length is " + szSelectemItem + " first " + szSelectemItem
						+ " bits of IPV6 address are considered as prefix <br> part and remaining bits(128 - "
						+ szSelectemItem + " = " + (128 - n) + " ) are considered as suffix part.</html>");
		jlblPrefixLengthDescription.setVisible(false);
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, 0, 0, 235);
		jpnlPrefixDescription.add(jlblPrefixLengthDescription, gbc1);
		jpnlOutput.add(jpnlPrefixDescription);

		// This panel represents Prefix1 of output area
		jpnlPrefix1 = new JPanel();
		jpnlPrefix1.setBackground(clrBackGround);
		jpnlPrefix1.setLayout(new GridLayout(1, 1));
		jpnlPrefix1.setPreferredSize(new Dimension(nWidth, 32));

		// Prefix1 and Suffix1 show the split of the entered address; readOutput fills them from
		// the fourth line of Temp.txt.
		jlblPrefix1 = new JLabel();
		jlblPrefix1.setText("");
		jlblPrefix1.setVisible(false);
		jpnlPrefix1.add(jlblPrefix1);
		jpnlOutput.add(jpnlPrefix1);

		// This panel represents Suffix1 of output area
		jpnlSuffix1 = new JPanel();
		jpnlSuffix1.setBackground(clrBackGround);
		jpnlSuffix1.setLayout(new GridLayout(1, 1));
		jpnlSuffix1.setPreferredSize(new Dimension(nWidth, 32));

		jlblSuffix1 = new JLabel();
		jlblSuffix1.setText("");
		jlblSuffix1.setVisible(false);
		jpnlSuffix1.add(jlblSuffix1);
		jpnlOutput.add(jpnlSuffix1);

		// This panel represents Starting Address Calculation
		jpnlStartingAddress = new JPanel();
		jpnlStartingAddress.setBackground(clrBackGround);
		jpnlStartingAddress.setLayout(new GridBagLayout());
		jpnlStartingAddress.setPreferredSize(new Dimension(nWidth, 32));

		jlblStartingAddress = new JLabel();
		jlblStartingAddress.setText("Starting Address Calculation :");
		jlblStartingAddress.setFont(font);
		jlblStartingAddress.setForeground(clrForeground);
		jlblStartingAddress.setVisible(false);
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, 0, 0, 420);
		jpnlStartingAddress.add(jlblStartingAddress, gbc1);
		jpnlOutput.add(jpnlStartingAddress);

		// This panel represents Starting Address Calculation step
		jpnlSACalculation = new JPanel();
		jpnlSACalculation.setBackground(clrBackGround);
		jpnlSACalculation.setLayout(new GridBagLayout());
		jpnlSACalculation.setPreferredSize(new Dimension(nWidth, 32));

		jlblStartingAddressCalculate = new JLabel();
		jlblStartingAddressCalculate.setText(
				"<html> To Calculate Starting address , replace each suffix value with <font color = 'green'><b>0<b></font></html>");
		jlblStartingAddressCalculate.setVisible(false);
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, 0, 0, 300);
		jpnlSACalculation.add(jlblStartingAddressCalculate, gbc1);
		jpnlOutput.add(jpnlSACalculation);

		// This panel represents Prefix2 of output area
		jpnlPrefix2 = new JPanel();
		jpnlPrefix2.setBackground(clrBackGround);
		jpnlPrefix2.setLayout(new GridLayout(1, 1));
		jpnlPrefix2.setPreferredSize(new Dimension(nWidth, 32));

		// Prefix2 and Suffix2 show the starting-address split, filled from the fifth line with the
		// suffix in green.
		jlblPrefix2 = new JLabel();
		jlblPrefix2.setText("");
		jlblPrefix2.setVisible(false);
		jpnlPrefix2.add(jlblPrefix2);
		jpnlOutput.add(jpnlPrefix2);

		// This panel represents Suffix2 of output area
		jpnlSuffix2 = new JPanel();
		jpnlSuffix2.setBackground(clrBackGround);
		jpnlSuffix2.setLayout(new GridLayout(1, 1));
		jpnlSuffix2.setPreferredSize(new Dimension(nWidth, 32));

		jlblSuffix2 = new JLabel();
		jlblSuffix2.setText("");
		jlblSuffix2.setVisible(false);
		jpnlSuffix2.add(jlblSuffix2);
		jpnlOutput.add(jpnlSuffix2);

		// This panel represents combine the address
		jpnlCombineAddress = new JPanel();
		jpnlCombineAddress.setBackground(clrBackGround);
		jpnlCombineAddress.setLayout(new GridBagLayout());
		jpnlCombineAddress.setPreferredSize(new Dimension(nWidth, 32));

		jlblSCombineAddress = new JLabel();
		jlblSCombineAddress.setText(
				"<html>Combine the prefix and suffix values and convert them into Hexadecimal to find Starting address:</html>");
		jlblSCombineAddress.setVisible(false);
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, 0, 0, 135);
		jpnlCombineAddress.add(jlblSCombineAddress, gbc1);
		jpnlOutput.add(jpnlCombineAddress);

		jpnlCombineAddressValue = new JPanel();
		jpnlCombineAddressValue.setBackground(clrBackGround);
		jpnlCombineAddressValue.setLayout(new GridBagLayout());
		jpnlCombineAddressValue.setPreferredSize(new Dimension(nWidth, 32));

		// Filled from the sixth line of Temp.txt; the -200 left inset shifts it toward the left
		// edge of its row.
		jlblSCombineAddressValue = new JLabel();
		jlblSCombineAddressValue.setText("");
		jlblSCombineAddressValue.setVisible(false);
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, -200, 0, 0);
		jpnlCombineAddressValue.add(jlblSCombineAddressValue, gbc1);
		jpnlOutput.add(jpnlCombineAddressValue);

		// This panel represents Ending Address Calculation
		jpnlEndingAddress = new JPanel();
		jpnlEndingAddress.setBackground(clrBackGround);
		jpnlEndingAddress.setLayout(new GridBagLayout());
		jpnlEndingAddress.setPreferredSize(new Dimension(nWidth, 32));

		jlblEndingAddress = new JLabel();
		jlblEndingAddress.setText("Ending address Calculation:");
		jlblEndingAddress.setFont(font);
		jlblEndingAddress.setForeground(clrForeground);
		jlblEndingAddress.setVisible(false);
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, 0, 0, 435);
		jpnlEndingAddress.add(jlblEndingAddress, gbc1);
		jpnlOutput.add(jpnlEndingAddress);

		// This panel represents Ending Address Calculation step
		jpnlEACalculation = new JPanel();
		jpnlEACalculation.setBackground(clrBackGround);
		jpnlEACalculation.setLayout(new GridBagLayout());
		jpnlEACalculation.setPreferredSize(new Dimension(nWidth, 32));

		jlblEndingAddressCalculate = new JLabel();
		jlblEndingAddressCalculate.setText(
				"<html>To Calculate Ending address , replace each suffix value with <font color = 'red'> <b> 1 </b></font></html>");
		jlblEndingAddressCalculate.setVisible(false);
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, 0, 0, 302);
		jpnlEACalculation.add(jlblEndingAddressCalculate, gbc1);
		jpnlOutput.add(jpnlEACalculation);

		// This panel represents Prefix3 of output area
		jpnlPrefix3 = new JPanel();
		jpnlPrefix3.setBackground(clrBackGround);
		jpnlPrefix3.setLayout(new GridLayout(1, 1));
		jpnlPrefix3.setPreferredSize(new Dimension(nWidth, 32));

		// Prefix3 and Suffix3 show the ending-address split, filled from the seventh line with the
		// suffix in red.
		jlblPrefix3 = new JLabel();
		jlblPrefix3.setText("");
		jlblPrefix3.setVisible(false);
		jpnlPrefix3.add(jlblPrefix3);
		jpnlOutput.add(jpnlPrefix3);

		// This panel represents Suffix3 of output area
		jpnlSuffix3 = new JPanel();
		jpnlSuffix3.setBackground(clrBackGround);
		jpnlSuffix3.setLayout(new GridLayout(1, 1));
		jpnlSuffix3.setPreferredSize(new Dimension(nWidth, 32));

		jlblSuffix3 = new JLabel();
		jlblSuffix3.setText("");
		jlblSuffix3.setVisible(false);
		jpnlSuffix3.add(jlblSuffix3);
		jpnlOutput.add(jpnlSuffix3);

		// This panel represents combine the address
		jpnlResult = new JPanel();
		jpnlResult.setBackground(clrBackGround);
		jpnlResult.setLayout(new GridBagLayout());
		jpnlResult.setPreferredSize(new Dimension(nWidth, 32));

		jlblECombineAddress = new JLabel();
		jlblECombineAddress.setText(
				"Combine the prefix and suffix values and convert them into Hexadecimal to find Ending address:");
		jlblECombineAddress.setVisible(false);
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, 0, 0, 142);
		jpnlResult.add(jlblECombineAddress, gbc1);
		jpnlOutput.add(jpnlResult);

		jpnlResultValue = new JPanel();
		jpnlResultValue.setBackground(clrBackGround);
		jpnlResultValue.setLayout(new GridBagLayout());
		jpnlResultValue.setPreferredSize(new Dimension(nWidth, 32));

		// Filled from the eighth line of Temp.txt.
		jlblECombineAddressValue = new JLabel();
		jlblECombineAddressValue.setText("");
		jlblECombineAddressValue.setVisible(false);
		gbc1.gridx = 0;
		gbc1.gridy = 0;
		gbc1.insets = new Insets(0, -200, 0, 0);
		jpnlResultValue.add(jlblECombineAddressValue, gbc1);
		jpnlOutput.add(jpnlResultValue);

		// The output panel is added to the inherited output area on every run; the refresh handler
		// removes it again with removeAll.
		jpnlOutputArea.add(jpnlOutput);
		jpnlOutputArea.setVisible(true);

	}

	/**
	 * This function restricts typed keys to hexadecimal digits, converts lower
	 * case letters to upper case and moves to the next field after four digits
	 * 
	 * @param evt
	 */
	private void fnKeyTypedHostAddresses(KeyEvent evt) {
		// keyTyped fires before the character is inserted, so getText() still returns the field's
		// old contents here.
		int nAscii = evt.getKeyChar();
		JTextField jtxt = (JTextField) evt.getSource();
		String szValue = jtxt.getText();

		// Accepts only 0-9 (48-57), A-F (65-70) and a-f (97-102); any other character is consumed
		// by replacing it with the null character.
		if (!((nAscii > 47 && nAscii < 58) || (nAscii > 64 && nAscii < 71) || (nAscii > 96 && nAscii < 103))) {
			evt.setKeyChar((char) 0);
		}

		// A lowercase letter is not inserted by Swing: its uppercase form (code minus 32) is
		// appended to the end of the text directly, and the typed key is consumed. Example: field
		// "12A" plus 'b' becomes "12AB".
		if (nAscii > 96 && nAscii < 103) {
			szValue += (char) (nAscii - 32);
			if (jtxt.getText().length() < 4) {
				jtxt.setText(szValue);
				// nRange is one less than the new length, so the test below holds after every
				// setText and the original lowercase key is always dropped.
				int nRange = szValue.length() - 1;
				if (jtxt.getText().length() > nRange)
					evt.setKeyChar((char) 0);
			} else {
				evt.setKeyChar((char) 0);
			}
		}
		// Once the field holds four characters the key is consumed and focus moves to the field
		// named one higher. The eighth field has no successor and keeps focus. Example: after
		// typing uppercase "12AB" the fifth key is swallowed and only moves focus, while a
		// lowercase fourth letter moves focus at once because setText has already made the length
		// 4.
		if (jtxt.getText().length() > 3) {
			evt.setKeyChar((char) 0);
			int nName = Integer.parseInt(jtxt.getName()) + 1;
			if (nName < 8)
				jtxtIPV6Address[nName].requestFocus();

		}

	}

	/**
	 * This function pads a non-empty address field with leading zeros to four
	 * digits when it loses focus
	 * 
	 * @param evt
	 */
	private void fnFocusLostHostAddresses(FocusEvent evt) {
		String szValue = "";
		JTextField jtxt = (JTextField) evt.getSource();
		szValue = jtxt.getText();
		// Left-pads with zeros to four digits, so "A1" becomes "00A1"; text that is already four
		// characters long passes through unchanged.
		if (szValue.length() < 4) {
			int nZeros = 4 - szValue.length();
			for (int i = 0; i < nZeros; i++) {
				szValue = "0" + szValue;
			}
		}
		// An empty field stays empty so that fnValidate can still reject it.
		if (jtxt.getText().length() != 0) {
			jtxt.setText(szValue);
		}

	}

	/**
	 * This method is used to specify the action performed on clicking the run
	 * button.
	 * 
	 * @param evt
	 */
	public void fnLinkActionPerformed(ActionEvent evt) {

		// Runs when user mode has an executable file, or when user mode is not required
		if ((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected())
				|| HomeScreen.nUserModeType != 2) {

			// it returns true then it enters if block
			if (fnValidate()) {
				// Stays true in sample mode; in user mode it takes the result of
				// fnExecuteUserCode.
				boolean is_Run = true;
				// Builds fresh hidden output labels. fnComponent(false) keeps them hidden, and the
				// whole output panel stays hidden until execution succeeds.
				fnOutputAreaPanelComponents();
				fnComponent(false);
				jpnlOutput.setVisible(false);
				fnComponent1(false);
				// Input.txt and Temp.txt are emptied before writeInput fills Input.txt, so
				// Temp.txt holds nothing from an earlier run.
				createFiles();
				fnInputPanelRun(false);

				writeInput();
				// On a write failure the address fields, prefix combo, mode buttons and run link
				// are re-enabled and nothing is executed.
				if (!boolInputWritten) {
					NCustomOptionPane.getInstance().showMessageDialog(this, "Unable to write the input file", "NetSim",
							JOptionPane.ERROR_MESSAGE);
					fnInputPanelRun(true);
					fnComponent1(true);
					return;
				}
				// The disabled icon keeps the run image on the link while it is disabled during
				// the run.
				jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
				jbtnLink.setForeground(oForeground_isRun);

				// Called on every accepted run in either mode; an IOException or
				// InterruptedException is printed and the run continues.
				try {
					objExercise.fnIPV6HostAdderesses(GlobalVariables.szApplicationPath,
							GlobalVariables.szApplicationPathTemp);
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				// fnExecuteUserCode is consulted only when the user mode button is selected or
				// nUserModeType is 2.
				if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2)
					is_Run = fnExecuteUserCode();
				// if program is successfully executed the if block will be entered
				if (is_Run) {
					// The panel becomes visible before readOutput, but every label inside it is
					// still hidden, so only the reveal thread shows content.
					jpnlOutput.setVisible(true);
					readOutput();
					// Methodology stays disabled until run() finishes and re-enables it on the
					// event thread, or until refresh re-enables it.
					jbtnMethodology.setEnabled(false);
					// Thread is initialized .Whenever we need to enable the thread the boolean
					// value is made as true.
					boolThread = true;
					try {
						// This frame is the Runnable, so run() below executes on the new thread.
						thrdResult = new Thread(this);
						thrdResult.start();
					} catch (Exception e) {
						System.out.println("Exception " + e);

					}

					// if program is not successfully executed the else block will be entered
				} else {
					// A failed user execution clears the chosen executable path and switches back
					// to sample mode, so the next user-mode run needs a new executable.
					NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code", "Netsim",
							JOptionPane.ERROR_MESSAGE);
					ExecutableFilePathDialog.szUserExeFile = "";
					fnInputPanelRun(true);
					jbtnLink.setForeground(oForeground_NotRun);
					jrbtnSample.setSelected(true);
				}
			}
			// if user doesnot select the user mode show a message dialog
		} else {
			// Reached only when nUserModeType is 2 and either no executable path is set or the
			// user mode button is not selected.
			NCustomOptionPane.getInstance().showMessageDialog(this, "Select User mode", "NetSim",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * This fuction display the output one by one based upon the thread time.
	 * 
	 */

	public void run() {
		// Twenty steps, each checking boolThread, sleeping one second and then revealing one
		// label, so a complete reveal takes about twenty seconds.
		try {
			{
				// Enable the value one by one every 1000 millisecond
				if (boolThread) {
					try {
						// An interrupt from refresh ends this sleep early and the exception is
						// swallowed. The current step still posts its label, and the later
						// boolThread checks, now false, skip the rest.
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblIPV6AddressValue);
				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblBinaryConversion);

				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblBinaryConversionValue);

				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					// This is the output label created in fnOutputAreaPanelComponents, because
					// that method reassigned the field.
					fnShowLabel(jlblPrefixLength);
				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblPfxSfxFormat);
				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblPrefixLengthDescription);
				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblPrefix1);
				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblSuffix1);
				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblStartingAddress);

				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblStartingAddressCalculate);

				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblPrefix2);
				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblSuffix2);
				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblSCombineAddress);

				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblSCombineAddressValue);
				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblEndingAddress);

				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblEndingAddressCalculate);

				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblPrefix3);
				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblSuffix3);
				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblECombineAddress);

				}
				if (boolThread) {
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					fnShowLabel(jlblECombineAddressValue);
				}
				// Stop the thread and re-enable the methodology button; errors are ignored
				try {
					// Interrupting its own thread only sets the interrupt flag. If refresh has
					// already set thrdResult to null, the resulting exception is caught and
					// ignored.
					thrdResult.interrupt();
				} catch (Exception e) {
				}
				// The button change is posted to the Swing event thread because this code runs on
				// the worker thread.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						jbtnMethodology.setEnabled(true);
					}
				});
				thrdResult = null;
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Posts the visibility change to the Swing event thread, since run() calls this from the
	 * worker thread; the parameter is final so the anonymous Runnable can capture it.
	 */
	private void fnShowLabel(final JLabel jlbl) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				jlbl.setVisible(true);
			}
		});
	}

	/**
	 * This method checks that every IPV6 address field is filled
	 * 
	 */
	private boolean fnValidate() {

		// Only checks that each of the eight fields is non-empty, since typed characters are
		// already limited to hex digits by the key handler. The first empty field shows a dialog
		// with no parent and returns false.
		for (int i = 0; i < jtxtIPV6Address.length; i++) {
			if (jtxtIPV6Address[i].getText().length() == 0) {
				JOptionPane.showMessageDialog(null, "Enter the valid IPV6 Address");
				return false;
			}
		}
		return true;

	}

	/**
	 * This below function creates the files
	 */
	public void createFiles() {
		// Both File objects point at the current directory; the paths below are built from the
		// temp directory instead.
		objInputFile = new File(".");
		objTempFile = new File(".");
		try {
			// A FileWriter in non-append mode creates each file or truncates it to zero length,
			// and the writer is closed at once. On failure the error is printed and the run goes
			// on to writeInput.
			new BufferedWriter(
					new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt", false)).close();
			new BufferedWriter(
					new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt", false)).close();
		} catch (IOException e) {
			System.out.println(" Create File ");
			e.printStackTrace();
		}
	}

	/**
	 * This function writes the IPV6 address and prefix length into the input
	 * file which is already created
	 */
	public void writeInput() {
		BufferedWriter objOutputStream = null;
		// Cleared first, so a failure anywhere below leaves it false for the caller.
		boolInputWritten = false;
		try {
			String szIPV6Address = "";
			// Join the address fields separated by colons
			for (int nIndex = 0; nIndex < jtxtIPV6Address.length; nIndex++) {
				// Example result: 2001:0DB8:0000:0000:0000:0000:0000:0001, eight fields joined
				// with seven colons.
				szIPV6Address += jtxtIPV6Address[nIndex].getText();
				if (nIndex < jtxtIPV6Address.length - 1)
					szIPV6Address += ":";

			}

			objOutputStream = new BufferedWriter(
					new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt"));
			String lineSeparator = System.getProperty("line.separator");

			// Input.txt gets two key=value lines, IPV6_Address= with the joined address and then
			// Prefix_Length= with the combo value, such as 48; no separator follows the last line.
			objOutputStream.write("IPV6_Address=" + (szIPV6Address));
			objOutputStream.write(lineSeparator);
			objOutputStream.write("Prefix_Length=" + jcmbbxPrefixLength.getSelectedItem().toString());
			// An exception while writing is reported, the writer is closed and the run stops.
			objOutputStream.close();
			boolInputWritten = true;
		} catch (Exception e) {
			e.printStackTrace();
			if (objOutputStream != null) {
				try {
					objOutputStream.close();
				} catch (IOException e1) {
				}
			}
		}
	}

	/**
	 * * This function reads the output and display to the screen
	 */
	public void readOutput() {
		objTempFile = new File(".");
		// To wait for sometime
		try {
			// Waits one second before deciding which output to read.
			Thread.sleep(1000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		boolean isRun = false;
		// In user mode the executable is launched with its own path as the command and the
		// application and temp paths as its two arguments. isRun becomes the result of
		// compareFiles, and any exception leaves it false.
		if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
			try {
				objTempFile.getCanonicalPath();
				String[] szParameters = new String[3];
				szParameters[0] = ExecutableFilePathDialog.szUserExeFile;
				szParameters[1] = GlobalVariables.szApplicationPath;
				szParameters[2] = GlobalVariables.szApplicationPathTemp;

				// The user executable gets the application path and the temp path as arguments.
				// The process is waited for before the one-second sleep and compareFiles.
				process = new ProcessBuilder(szParameters).inheritIO().start();
				// Blocks this call until the executable exits, then waits another second before
				// the comparison.
				process.waitFor();
				// To wait for sometime
				Thread.sleep(1000);
				isRun = compareFiles();
			} catch (Exception e) {
				System.out.println("Exception " + e);
			}

		}
		// Temp.txt is parsed when sample mode is selected or the user run matched; otherwise the
		// labels keep their empty text.
		if (jrbtnSample.isSelected() || isRun) {

			BufferedReader objBufferedReader = null;
			try {
				FileReader objFileReader = new FileReader(
						GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
				objBufferedReader = new BufferedReader(objFileReader);
				String szLine = objBufferedReader.readLine();
				// If Temp.txt is empty, readLine returns null and this constructor throws; the
				// catch prints the exception and no label is set.
				StringTokenizer szNextToken = new StringTokenizer(szLine);
				int i = 0;
				while (!(szLine == null)) {
					String szValue = "";
					String szValue1 = "";
					String szValue2 = "";
					szNextToken = new StringTokenizer(szLine, ">");
					i = i + 1;
					szLine = objBufferedReader.readLine();
					if (i == 1) {
						szValue1 = szNextToken.nextToken();
						// Groups alternate colors, with odd positions in magenta and even ones in
						// blue. Every odd group gets a trailing colon, and even groups get one
						// only while nColon is below 7, so eight groups yield seven colons.
						StringTokenizer szToken = new StringTokenizer(szValue1, ":");
						szValue2 = "";
						int nColon = 1;
						while (szToken.hasMoreTokens()) {

							if (nColon % 2 != 0)
								szValue2 += "<font color = #ff00ff >" + szToken.nextToken() + "</font>:";
							else {
								szValue2 += "<font color = 'blue' >" + szToken.nextToken();
								if (nColon < 7)
									szValue2 += "</font>:";

							}
							nColon++;
						}

						jlblIPV6AddressValue
								.setText("<html>IPV6 Address&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; : " + szValue2 + "</html>");

					} else if (i == 2) {
						// The second line must hold at least 128 characters; they are shown as
						// eight 16-character groups in alternating colors, with a line break after
						// the first 64.
						szValue = szNextToken.nextToken();
						jlblBinaryConversionValue.setText("<html> <font color = #ff00ff >"
								+ szValue.substring(0, 16) + "</font><font color = 'blue' >" + szValue.substring(16, 32)
								+ "</font><font color = #ff00ff >" + szValue.substring(32, 48)
								+ "</font><font color = 'blue' >" + szValue.substring(48, 64)
								+ "</font> <br><font color = #ff00ff >" + szValue.substring(64, 80)
								+ "</font><font color = 'blue' >" + szValue.substring(80, 96)
								+ "</font><font color = #ff00ff >" + szValue.substring(96, 112)
								+ "</font><font color = 'blue' >" + szValue.substring(112, 128) + "</font></html>");
					} else if (i == 4) {
						szValue1 = szNextToken.nextToken();
						szValue2 = szNextToken.nextToken();
						if (szValue1.length() > 64) {
							jlblPrefix1.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Prefix&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "
									+ szValue1.substring(0, szValue1.length() / 2)
									+ "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
									+ szValue1.substring(szValue1.length() / 2, szValue1.length()) + "</html>");
						} else {
							jlblPrefix1.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Prefix&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "
									+ szValue1 + "</html>");
						}
						if (szValue2.length() > 64)
							jlblSuffix1.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Suffix&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "
									+ szValue2.substring(0, szValue2.length() / 2)
									+ "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
									+ szValue2.substring(szValue2.length() / 2, szValue2.length()) + "</html>");
						else
							jlblSuffix1.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Suffix&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "
									+ szValue2 + "</html>");
					} else if (i == 5) {
						szValue1 = szNextToken.nextToken();
						szValue2 = szNextToken.nextToken();
						if (szValue1.length() > 64) {
							jlblPrefix2.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Prefix&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "
									+ szValue1.substring(0, szValue1.length() / 2)
									+ "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
									+ szValue1.substring(szValue1.length() / 2, szValue1.length()) + "</html>");
						} else {
							jlblPrefix2.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Prefix&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "
									+ szValue1 + "</html>");
						}
						if (szValue2.length() > 64)
							jlblSuffix2.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Suffix&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; <font color = 'green'>"
									+ szValue2.substring(0, szValue2.length() / 2)
									+ "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
									+ szValue2.substring(szValue2.length() / 2, szValue2.length()) + "</font></html>");
						else
							jlblSuffix2.setText("<html><font color = 'green'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Suffix&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "
									+ szValue2 + "</font></html>");
					} else if (i == 6) {
						szValue = szNextToken.nextToken();
						jlblSCombineAddressValue.setText("<html>" + szValue + " </html>");
					} else if (i == 7) {
						szValue1 = szNextToken.nextToken();
						szValue2 = szNextToken.nextToken();
						if (szValue1.length() > 64) {
							jlblPrefix3.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Prefix&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "
									+ szValue1.substring(0, szValue1.length() / 2)
									+ "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
									+ szValue1.substring(szValue1.length() / 2, szValue1.length()) + "</html>");
						} else {
							jlblPrefix3.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Prefix&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "
									+ szValue1 + "</html>");
						}
						if (szValue2.length() > 64)
							jlblSuffix3.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Suffix&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; <font color = 'red'>"
									+ szValue2.substring(0, szValue2.length() / 2)
									+ "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
									+ szValue2.substring(szValue2.length() / 2, szValue2.length()) + "</font></html>");
						else
							jlblSuffix3.setText("<html><font color = 'red'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Suffix&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; "
									+ szValue2 + "</font></html>");
					} else if (i == 8) {
						szValue = szNextToken.nextToken();
						jlblECombineAddressValue.setText("<html>" + szValue + " </html>");
					}
				}
				objBufferedReader.close();
			} catch (Exception e) {
				System.out.println(" read File " + e);
				e.printStackTrace();
			} finally {
				// Closes the reader again after an exception; on the success path it was already
				// closed, and a second close on a BufferedReader has no effect.
				if (objBufferedReader != null) {
					try {
						objBufferedReader.close();
					} catch (IOException e) {
					}
				}
			}
		}

	}

	public void fnInterfaceSourceCodeActionPerformed() {
		// Passes the source file name IPV6HostAddress.c to the inherited viewer.
		fnDisplaySourceCode("IPV6HostAddress.c");
	}

	/**
	 * This method is used to specify the action performed on clicking the refresh
	 * button.
	 * 
	 * @param evt
	 */
	public void fnRefreshActionPerformed(ActionEvent evt) {
		// Hides and removes every output row; the next run builds them again.
		jpnlOutput.setVisible(false);
		jpnlOutput.removeAll();
		jpnlOutputArea.removeAll();
		// boolThread is cleared before the interrupt so the woken reveal thread skips every
		// remaining step.
		boolThread = false;
		fnInputPanelRefresh(true);
		fnComponent1(true);

		try {
			// With no reveal thread, thrdResult is null and the exception is ignored.
			thrdResult.interrupt();
		} catch (Exception e) {
		}
		thrdResult = null;

		// Before the first run the output labels are still null, so fnComponent throws and the
		// catch ignores it; every reset before it in this block has already taken effect.
		try {
			jbtnLink.setForeground(oForeground_NotRun);
			jbtnMethodology.setEnabled(true);
			jbtnLink.setEnabled(true);
			ExecutableFilePathDialog.szUserExeFile = "";
			jrbtnSample.setSelected(true);
			fnComponent(false);
		} catch (Exception e) {

		}
	}

	/**
	 * This is to display the Programing guidelines or the methodology help
	 * 
	 * @param evt
	 */
	@Override
	public void fnMethodologyActionPerformed(ActionEvent evt) {

		// The button's text decides which help is shown. The exact underlined Programming
		// Guidelines text opens the guidelines, and any other text opens the methodology page for
		// this exercise. Either failure shows a file-not-found dialog.
		if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
			try {
				fnDisplayProgGuidelines();
			} catch (Exception e) {
				NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim",
						JOptionPane.ERROR_MESSAGE);
			}
		}

		else {
			try {
				fnDisplayMethodologyHelp("Methodology/IPV6 Host Addresses");
			} catch (Exception e) {
				NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim",
						JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * This function clears the address fields, resets the prefix length and
	 * enables or disables the inputs
	 * 
	 * @param isEnabled
	 */
	private void fnInputPanelRefresh(boolean isEnabled) {

		// To iterate IPV6Adress panel and set the values to be initial
		for (int i = 0; i < jtxtIPV6Address.length; i++) {
			// Unlike fnInputPanelRun, this also clears every field's text and then sets the combo
			// back to index 0, which is prefix length 12.
			jtxtIPV6Address[i].setEnabled(isEnabled);
			jtxtIPV6Address[i].setText("");
		}
		// Prefix length is reset to the first entry.
		jcmbbxPrefixLength.setEnabled(isEnabled);
		jcmbbxPrefixLength.setSelectedIndex(0);
		jrbtnSample.setEnabled(isEnabled);
		jrbtnUser.setEnabled(isEnabled);

	}

	/**
	 * This function shows or hides the output labels
	 * 
	 * @param isEnabled
	 */
	private void fnComponent(boolean isEnabled) {
		// Called with false in the run handler to hide the freshly built labels before the reveal.
		jlblIPV6AddressValue.setVisible(isEnabled);
		jlblBinaryConversion.setVisible(isEnabled);
		jlblBinaryConversionValue.setVisible(isEnabled);
		jlblPfxSfxFormat.setVisible(isEnabled);
		jlblPrefixLengthDescription.setVisible(isEnabled);
		jlblPrefix1.setVisible(isEnabled);
		jlblSuffix1.setVisible(isEnabled);
		jlblStartingAddress.setVisible(isEnabled);
		jlblStartingAddressCalculate.setVisible(isEnabled);
		jlblPrefix2.setVisible(isEnabled);
		jlblSuffix2.setVisible(isEnabled);
		jlblSCombineAddress.setVisible(isEnabled);
		jlblSCombineAddressValue.setVisible(isEnabled);
		jlblEndingAddress.setVisible(isEnabled);
		jlblEndingAddressCalculate.setVisible(isEnabled);
		jlblPrefix3.setVisible(isEnabled);
		jlblSuffix3.setVisible(isEnabled);
		jlblECombineAddress.setVisible(isEnabled);
		jlblECombineAddressValue.setVisible(isEnabled);
	}

	/**
	 * * This function used to enable or disable components
	 * 
	 * @param isTrue
	 */
	public void fnComponent1(boolean isTrue) {
		// The run handler disables the two mode buttons and the run link at the start, and the
		// refresh handler re-enables them.
		jrbtnSample.setEnabled(isTrue);
		jrbtnUser.setEnabled(isTrue);
		jbtnLink.setEnabled(isTrue);
	}

	/**
	 * This function enables or disables the address fields, the prefix length and
	 * the mode buttons
	 * 
	 * @param isEnabled
	 */
	private void fnInputPanelRun(boolean isEnabled) {
		// Changes only the enabled state and keeps the typed values, so the address stays in place
		// after a failed run.
		for (int i = 0; i < jtxtIPV6Address.length; i++) {
			jtxtIPV6Address[i].setEnabled(isEnabled);
		}
		jcmbbxPrefixLength.setEnabled(isEnabled);
		jrbtnSample.setEnabled(isEnabled);
		jrbtnUser.setEnabled(isEnabled);
	}
}
