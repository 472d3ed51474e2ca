/*
 * Runs an interactive sorting exercise: the user picks one of four sorts, an order and a count of
 * 3 to 25 values, enters the values, and watches the sort replayed step by step. Pressing run
 * writes the choices to Input.txt in the temp folder, calls the exercise's sorting routine, lays
 * out one label per value and starts this class as a thread. The thread reads Temp.txt line by
 * line, counts comparisons and swaps or copies, and moves values between labels with pauses. Each
 * intermediate arrangement is appended as a table row, with the two touched columns drawn in red.
 * The event handlers, the playback thread and the table renderer share field state such as nTemp1,
 * nTemp2, nJ and the counters, and the refresh action resets it all and sets nComplete to stop a
 * running replay.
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
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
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
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

@SuppressWarnings("serial")
public class SortingTechniques extends ExerciseFrame implements Runnable {
	Color oBackgroundColor = new Color(255,255,255);
	/**
	 * Playback thread built on this Runnable. fnLinkActionPerformed creates a new one for each run
	 * and IncrementRowColumn starts it; a Thread can be started only once, so every run needs a
	 * fresh instance.
	 */
	Thread t;
	int Table_Lines;
	/**
	 * Single renderer instance that fnChangeTableColor installs on every column. It reads nTemp1
	 * and nTemp2 when cells are painted, so the highlighting follows the latest replayed step.
	 */
	TableRenderer tr;
	/**
	 * Row buffer with 25 slots, one per possible value. It is refilled from the labels before each
	 * table row is inserted, and fnLinkActionPerformed blanks all 25 slots at the start of every
	 * run.
	 */
	Object ColumnValue[] = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
	DefaultTableModel TableModel;
	int swap1row = 0;
	int swap2row = 0;
	int NoComparision, NoSwapping, NoCopying;
	int row, col, i, column1 = 0, column2 = 0,nTempLineCount=0,nOutputLineCount=0,nCompareUserFile=0;
	/**
	 * AddClickCount counts the values accepted into the list and is decremented by RemoveItem;
	 * GetValueKeyTyped discards every key once it equals the selected total. loop is the selected
	 * total, read from the combo box by AddtoList and TotalNoItemStateChanged, and it bounds how
	 * many list entries UserInputToFile writes.
	 */
	int AddClickCount = 0, loop;
	/**
	 * SzMeth and SzOrd are set from the radio buttons by UserInputToFile and read by
	 * IncrementRowColumn and run. swap1 and swap2 hold the label texts of the two positions in the
	 * step being replayed.
	 */
	String SzMeth, SzOrd,swap1,swap2;
	/**
	 * Start is the 1-based position of a token within the current Temp.txt line, and Change
	 * records that the second token supplied an index; both reset after each line. nComplete is
	 * polled by the playback loops, and refreshComponent sets it to 1 to end them at the next
	 * line. nCountChr tracks how many digits the value field already holds.
	 */
	int nThreadStart=0,swapping=0,comparing=0,Start=0,Change=0,copy=0,secondline=0,j=0,k,nLoop=0,nLength=0,DeleteIndex=-1,nCountChr=0;
	String szUserInput = "", szFrameName = "Sorting";
	Thread OThread;
	/**
	 * Gate read by run. IncrementRowColumn sets it to 1 so the thread replays the sort, while
	 * fnCompareFile sets it to 0 before starting a thread, which then returns at once.
	 */
	int nTempBeforeCompare=0;
	/**
	 * Entered values as strings, in entry order. It backs NodeList and supplies the initial label
	 * texts and the Number_to_Sort line of Input.txt.
	 */
	DefaultListModel ListModelObj;
	Exercise objExcercise=new Exercise();
	DefaultTableModel tblModel=new DefaultTableModel();
	GridLayout Grid;
	/**
	 * One label per value shown in jPanel7. Label i holds the current value at position i, and the
	 * indices in Temp.txt address this array directly.
	 */
	JLabel LabelArray[] =new JLabel[25];
	/**
	 * nJ is the number of labels created for the current run and is used again to remove them on
	 * the next run or refresh. nTemp1 and nTemp2 are the two indices of the latest step and drive
	 * both the red label highlighting and TableRenderer.
	 */
	int nJ=0,nTemp1=0,nTemp2=0;
	/**
	 * nIncrementRow is the index of the last table row written, with row 0 holding the unsorted
	 * input. nAlgorithmRunning is 1 while run is replaying.
	 */
	int nIncrementRow=0,nAlgorithmRunning=0,nComplete=0;
	JLabel jlblDataTitle;
	int nHight = Toolkit.getDefaultToolkit().getScreenSize().height;
	int nWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
	public JButton Add;
	private JRadioButton Ascending;
	private JRadioButton Bubble;
	private JRadioButton Descending;
	private JTextField GetValue;
	private JRadioButton Insertion;
	private JLabel NoCompare;
	private JLabel NoCopy;
	private JLabel NoSwapp;
	private JList NodeList;
	private JRadioButton Quick;
	public JButton Remove;
	private JPanel ResultPanel;
	private JRadioButton Selection;
	private JComboBox TotalNo;
	private JLabel Val;
	private ButtonGroup buttonGroup2;
	private ButtonGroup buttonGroup3;
	private JPanel jpnlSortInput;
	private JLabel jLabel1;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private JLabel jLabel9;
	public static JOptionPane jOptionPane1;
	private JPanel jpnlOutputBase;
	private JPanel jPanel3;
	private JPanel jPanel5;
	private JPanel jPanel6;
	private JPanel jPanel7;
	private JScrollPane jScrollPane1,jScrollPane2;
	private JTable jTable1;
	private JLabel jlblSortingSequence,jlblSortingType;

	/**
	 * The list model is created before initComponents because NodeList is built on it. After the
	 * UI is built, every output element is hidden so nothing shows until a run succeeds.
	 */
	public SortingTechniques() {
		jPanelInput.setVisible(false);
		ListModelObj=new DefaultListModel();
		initComponents();
		tr = new TableRenderer();
		jScrollPane2.setVisible(false);
		jTable1.setVisible(false);
		ResultPanel.setVisible(false);
		jTable1.getTableHeader().setReorderingAllowed(false);
		jOptionPane1.setVisible(false);
		jPanel7.setVisible(false);
		jlblSortingSequence.setVisible(false);
		jlblSortingType.setVisible(false);
		Val.setText("Number <"+ 1 +"> Value (1 to 9999) ");
		jpnlOutputBase.setVisible(false);
		
	}

	/**
	 * Builds the left input pane (sort type, order, count and value entry) inside jpnlInput and
	 * the output pane inside jpnlOutputArea. The output side uses null layouts, so every element
	 * there is placed by explicit bounds.
	 */
	private void initComponents() {
		setTitle("Sorting Techniques");
		setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
		jpnlInput.setLayout(new BorderLayout());
		buttonGroup2 = new ButtonGroup();
		JPanel jpnlInputBase = new JPanel();
		jpnlInputBase.setBackground(oBackgroundColor);
		jpnlInputBase.setLayout(new BoxLayout(jpnlInputBase,BoxLayout.Y_AXIS));
		//-----------------------Sorting Type-------------------
		JPanel jpnlTypeTitle = new JPanel();
		jpnlTypeTitle.setBackground(new Color(221, 238, 255));
		jpnlTypeTitle.setLayout(new BorderLayout());
		JLabel jlblTypeTitle = new JLabel();
		jlblTypeTitle.setText("Sorting Type");
		jlblTypeTitle.setBackground(new Color(221, 238, 255));
		jlblTypeTitle.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jlblTypeTitle.setForeground(new java.awt.Color(0, 0, 153));
		jpnlTypeTitle.add(jlblTypeTitle);
		jpnlTypeTitle.setOpaque(true);
		jpnlTypeTitle.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth-4, 17));
		jpnlTypeTitle.setMinimumSize(new java.awt.Dimension(nLeftPaneWidth-4, 17));
		jpnlTypeTitle.setMaximumSize(new java.awt.Dimension(nLeftPaneWidth-4, 17));
		jpnlInputBase.add(jpnlTypeTitle);
		
		jPanel3 = new JPanel();
		jPanel3.setBackground(oBackgroundColor);
		jPanel3.setLayout(new GridBagLayout());
		jPanel3.setOpaque(false);

		Bubble = new JRadioButton();
		buttonGroup2.add(Bubble);
		// Bubble and Ascending start selected; refreshComponent restores the same defaults.
		Bubble.setSelected(true);
		Bubble.setText("Bubble");
		Bubble.setBackground(Color.white);
		java.awt.GridBagConstraints ogridBagConstraints = new java.awt.GridBagConstraints();
		ogridBagConstraints.gridx = 0;
		ogridBagConstraints.gridy = 0;
		ogridBagConstraints.gridwidth = 2;
		ogridBagConstraints.ipadx = 38;
		ogridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		ogridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
		jPanel3.add(Bubble, ogridBagConstraints);

		Selection = new JRadioButton();
		buttonGroup2.add(Selection);
		Selection.setText("Selection");
		Selection.setBackground(Color.white);
		Selection.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				SelectionActionPerformed(evt);
			}
		});
		ogridBagConstraints = new java.awt.GridBagConstraints();
		ogridBagConstraints.gridx = 1;
		ogridBagConstraints.gridy = 0;
		ogridBagConstraints.gridwidth = 2;
		ogridBagConstraints.gridheight = 2;
		ogridBagConstraints.ipadx = 41;
		ogridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		ogridBagConstraints.insets = new java.awt.Insets(10, 72, 0, 23);
		jPanel3.add(Selection, ogridBagConstraints);

		Insertion = new JRadioButton();
		buttonGroup2.add(Insertion);
		Insertion.setText("Insertion");
		Insertion.setBackground(Color.white);
		ogridBagConstraints = new java.awt.GridBagConstraints();
		ogridBagConstraints.gridx = 0;
		ogridBagConstraints.gridy = 1;
		ogridBagConstraints.gridheight = 4;
		ogridBagConstraints.ipadx = 21;
		ogridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		ogridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
		jPanel3.add(Insertion, ogridBagConstraints);

		Quick = new JRadioButton();
		buttonGroup2.add(Quick);
		Quick.setText("Quick");
		Quick.setBackground(Color.white);
		ogridBagConstraints = new java.awt.GridBagConstraints();
		ogridBagConstraints.gridx = 1;
		ogridBagConstraints.gridy = 1;
		ogridBagConstraints.gridheight = 3;
		ogridBagConstraints.ipadx = 29;
		ogridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		ogridBagConstraints.insets = new java.awt.Insets(10, 72, 0, 23);
		jPanel3.add(Quick, ogridBagConstraints);
		jpnlInputBase.add(jPanel3);

		//----------------Sorting Order------------------

		JPanel jpnlOrderTitle = new JPanel();
		jpnlOrderTitle.setBackground(new Color(221, 238, 255));
		jpnlOrderTitle.setLayout(new BorderLayout());
		JLabel jlblOrderTitle = new JLabel();
		jlblOrderTitle.setText("Sorting Order");
		jlblOrderTitle.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jlblOrderTitle.setForeground(new java.awt.Color(0, 0, 153));
	    jlblOrderTitle.setBackground(new Color(221, 238, 255));
		jlblOrderTitle.setOpaque(true);
		jpnlOrderTitle.add(jlblOrderTitle);
		jpnlOrderTitle.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth-4, 17));
		jpnlOrderTitle.setMinimumSize(new java.awt.Dimension(nLeftPaneWidth-4, 17));
		jpnlOrderTitle.setMaximumSize(new java.awt.Dimension(nLeftPaneWidth-4, 17));
		jpnlInputBase.add(jpnlOrderTitle);

		jPanel5 = new JPanel();
		jPanel5.setBackground(oBackgroundColor);
		jPanel5.setLayout(new GridBagLayout());
		buttonGroup3 = new ButtonGroup();
		Ascending = new JRadioButton();
		buttonGroup3.add(Ascending);
		Ascending.setSelected(true);
		Ascending.setBackground(Color.white);
		Ascending.setText("Ascending");
		ogridBagConstraints = new java.awt.GridBagConstraints();
		ogridBagConstraints.gridx = 0;
		ogridBagConstraints.gridy = 0;
		ogridBagConstraints.gridy = 0;
		ogridBagConstraints.ipadx = 25;
		ogridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		ogridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
		jPanel5.add(Ascending, ogridBagConstraints);

		Descending = new JRadioButton();
		buttonGroup3.add(Descending);
		Descending.setText("Descending");
		Descending.setBackground(Color.white);
		ogridBagConstraints = new java.awt.GridBagConstraints();
		ogridBagConstraints.gridx = 1;
		ogridBagConstraints.gridy = 0;
		ogridBagConstraints.gridheight = 2;
		ogridBagConstraints.ipadx = 29;
		ogridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		ogridBagConstraints.insets = new java.awt.Insets(10, 60, 10, 30);
		jPanel5.add(Descending, ogridBagConstraints);
		jpnlInputBase.add(jPanel5);
		//-----------------Inputs----------------
		JPanel jpnlSortInputTitle = new JPanel();
		jpnlSortInputTitle.setBackground(oBackgroundColor);
		jpnlSortInputTitle.setLayout(new BorderLayout());
		JLabel jlblInputTitle = new JLabel();
		jlblInputTitle.setText("Data Inputs");
		jlblInputTitle.setBackground(new Color(221, 238, 255));
		jlblInputTitle.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jlblInputTitle.setForeground(new java.awt.Color(0, 0, 153));
		jlblInputTitle.setOpaque(true);
		jpnlSortInputTitle.add(jlblInputTitle);
		jpnlSortInputTitle.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth-4, 17));
		jpnlSortInputTitle.setMaximumSize(new java.awt.Dimension(nLeftPaneWidth-4, 17));
		jpnlSortInputTitle.setMinimumSize(new java.awt.Dimension(nLeftPaneWidth-4, 17));
		jpnlInputBase.add(jpnlSortInputTitle);
		jpnlSortInput = new JPanel();
		jpnlSortInput.setBackground(oBackgroundColor);
		jpnlSortInput.setLayout(new GridBagLayout());
		jpnlSortInput.setOpaque(true);

		jLabel1 = new JLabel();
		jLabel1.setBackground(oBackgroundColor);
		jLabel1.setText("Total Number to be Sorted ");
		jLabel1.setOpaque(true);
		ogridBagConstraints = new java.awt.GridBagConstraints();
		ogridBagConstraints.gridx = 1;
		ogridBagConstraints.gridy = 1;
		ogridBagConstraints.ipadx = 30;
		jpnlSortInput.add(jLabel1, ogridBagConstraints);

		TotalNo = new JComboBox();
		TotalNo.setBackground(oBackgroundColor);
		TotalNo.setPreferredSize(new java.awt.Dimension(72, 20));
		// Counts run from 3 through 25. The upper bound matches the size of LabelArray and
		// ColumnValue and the column count of the placeholder table.
		TotalNo.setModel(new DefaultComboBoxModel(new String[] { "3", "4", "5",
				"6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16",
				"17", "18", "19", "20", "21", "22", "23", "24", "25" }));
		// Both listeners reconcile the Add button and the value field with the list size when the
		// count changes; an equal count leaves the controls as they are.
		TotalNo.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				TotalNoItemStateChanged(evt);
			}
		});
		TotalNo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				TotalNoActionPerformed(evt);
			}
		});
		ogridBagConstraints = new java.awt.GridBagConstraints();
		ogridBagConstraints.gridx = 2;
		ogridBagConstraints.gridy = 1;
		ogridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 50);
		jpnlSortInput.add(TotalNo, ogridBagConstraints);
		Val = new JLabel();
		Val.setText("Number <1> Value  (1 to 9999) ");
		Val.setPreferredSize(new java.awt.Dimension(161, 20));
		ogridBagConstraints = new java.awt.GridBagConstraints();
		ogridBagConstraints.gridx = 1;
		ogridBagConstraints.gridy = 2;
		ogridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
		jpnlSortInput.add(Val, ogridBagConstraints);

		GetValue = new JTextField();
		GetValue.setPreferredSize(new java.awt.Dimension(72, 20));
		// keyPressed handles Ctrl+V, and keyTyped filters each character before it reaches the
		// field (see GetValueKeyTyped).
		GetValue.addKeyListener(new java.awt.event.KeyAdapter() {
		 public void keyPressed(java.awt.event.KeyEvent evt) {
			 GetValueKeyPressed(evt);
		 }
			public void keyTyped(java.awt.event.KeyEvent evt) {
				GetValueKeyTyped(evt);
			}
		});

		ogridBagConstraints = new java.awt.GridBagConstraints();
		ogridBagConstraints.gridx = 2;
		ogridBagConstraints.gridy = 2;
		ogridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 50);
		jpnlSortInput.add(GetValue, ogridBagConstraints);

		Add = new JButton("Add >>");
		Add.setMnemonic('A');
		Add.setPreferredSize(new java.awt.Dimension(100,20));
		Add.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				AddActionPerformed(evt);
			}
		});
		ogridBagConstraints = new java.awt.GridBagConstraints();
		ogridBagConstraints.gridx = 1;
		ogridBagConstraints.gridy = 3;
		ogridBagConstraints.insets = new java.awt.Insets(10,0,0,0);
		jpnlSortInput.add(Add, ogridBagConstraints);

		Remove = new JButton("<< Remove");
		Remove.setMnemonic('R');
		// Remove stays disabled until a value has been added.
		Remove.setEnabled(false);
		Remove.setPreferredSize(new java.awt.Dimension(100,20));
		Remove.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				RemoveActionPerformed(evt);
			}
		});
		ogridBagConstraints = new java.awt.GridBagConstraints();
		ogridBagConstraints.gridx = 1;
		ogridBagConstraints.gridy = 4;
		ogridBagConstraints.insets = new java.awt.Insets(10,0,0,0);
		jpnlSortInput.add(Remove, ogridBagConstraints);
		
		jScrollPane1 = new JScrollPane();
		NodeList = new JList(ListModelObj);		
		NodeList.setDragEnabled(true);
		// Pressing Delete in the list removes the selected value, the same as the Remove button.
		NodeList.addKeyListener(new java.awt.event.KeyAdapter() {
		 public void keyPressed(java.awt.event.KeyEvent evt) {
		 NodeListKeyPressed(evt);	
		 }
		});
		jScrollPane1.setViewportView(NodeList);
		jScrollPane1.setPreferredSize(new java.awt.Dimension(72, 60));
		ogridBagConstraints = new java.awt.GridBagConstraints();
		ogridBagConstraints.gridx = 2;
		ogridBagConstraints.gridy = 3;
		ogridBagConstraints.gridheight = 2;
		ogridBagConstraints.insets = new java.awt.Insets(10, 0, 0,50);
		jpnlSortInput.add(jScrollPane1, ogridBagConstraints);
		
		jpnlInputBase.add(jpnlSortInput);

		//------- output----------
		jPanel6 = new JPanel();
		ResultPanel = new JPanel();
		jLabel7 = new JLabel();
		NoCompare = new JLabel();
		NoSwapp = new JLabel();
		NoCopy = new JLabel();
		jLabel9 = new JLabel();
		jLabel8 = new JLabel();
		jOptionPane1 = new JOptionPane();
		jScrollPane2 = new JScrollPane();
		jTable1 = new JTable(TableModel);
		jPanel7= new JPanel();
		jlblSortingSequence=new JLabel();
		jlblSortingType=new JLabel();
		jpnlInput.add(jpnlInputBase);
		/* ------output -----JPanel */
		jpnlOutputBase = new JPanel();
		jpnlOutputBase.setBackground(oBackgroundColor);
		// Null layout: jPanel6 is placed by absolute bounds and recentred when a run starts.
		jpnlOutputBase.setLayout(null);
		jpnlOutputArea.setLayout(new GridLayout());
		jpnlOutputArea.add(jpnlOutputBase);

		jPanel6.setLayout(null);
		jPanel6.setBackground(new Color(255,255,255));
		jPanel6.setOpaque(true);
		ResultPanel.setLayout(null);
		ResultPanel.setBackground(Color.white);		

		jLabel7.setBackground(new java.awt.Color(0, 0, 0));
		jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel7.setText("Number of Comparison");
		jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
		ResultPanel.add(jLabel7);
		jLabel7.setBounds(10, 20, 170, 14);

		NoCompare.setBackground(new java.awt.Color(0, 0, 0));
		NoCompare.setHorizontalAlignment(SwingConstants.CENTER);
		NoCompare.setText("0");
		NoCompare.setHorizontalTextPosition(SwingConstants.CENTER);
		ResultPanel.add(NoCompare);
		NoCompare.setBounds(200, 20, 30, 20);

		NoSwapp.setBackground(new java.awt.Color(0, 0, 0));
		NoSwapp.setHorizontalAlignment(SwingConstants.CENTER);
		NoSwapp.setText("0");
		NoSwapp.setHorizontalTextPosition(SwingConstants.CENTER);
		ResultPanel.add(NoSwapp);
		NoSwapp.setBounds(200, 70, 30, 20);

		NoCopy.setBackground(new java.awt.Color(0, 0, 0));
		NoCopy.setHorizontalAlignment(SwingConstants.CENTER);
		NoCopy.setText("0");
		NoCopy.setHorizontalTextPosition(SwingConstants.CENTER);
		ResultPanel.add(NoCopy);
		// NoCopy shares its position with NoSwapp, and jLabel9 shares one with jLabel8.
		// fnQuickSort shows the copy pair and Other_Sorting shows the swap pair, so only one pair
		// is visible during a replay.
		NoCopy.setBounds(200, 70, 30, 20);

		jLabel9.setBackground(new java.awt.Color(0, 0, 0));
		jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel9.setText("Number of Copying");
		jLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
		ResultPanel.add(jLabel9);
		jLabel9.setBounds(10, 70, 140, 14);

		jLabel8.setBackground(new java.awt.Color(0, 0, 0));
		jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel8.setText("Number of Swapping");
		jLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
		ResultPanel.add(jLabel8);
		jLabel8.setBounds(10, 70, 150, 14);
		jPanel6.add(ResultPanel);
		ResultPanel.setBounds(20, 260, 270, 100);
		jOptionPane1.setBackground(new java.awt.Color(0, 0, 0));
		jPanel6.add(jOptionPane1);
		jOptionPane1.setBounds(0, 0, 20, 0);

		jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		jScrollPane2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jScrollPane2.setViewportBorder(new LineBorder(new java.awt.Color(0, 0, 0)));
		jScrollPane2.setAutoscrolls(true);
		jScrollPane2.setEnabled(false);
		// Placeholder model with 25 columns. fnLinkActionPerformed replaces it before each run
		// with a model sized to the chosen count.
		jTable1.setModel(new DefaultTableModel(new Object[][] { { "", null, null, null, null, null, null, null, null, null, null, null, null, null, null,null, null, null, null,null, null, null, null,null, null } }, new String[] { "Value 1", "Value 2", "Value 3",
						"Value 4", "Value 5 ", "Value 6", "Value 7", "Value 8","Value 9 ", "Value 10", "Value 11", "Value 12", "Value 13",
				        "Value 14", "Value 15", "Value 16","Value 17", "Value 18", "Value 19", "Value 20", "Value 21",
				        "Value 22", "Value 23", "Value 24","Value 25" }) {
			// Every column is read-only; the table only displays replayed rows.
			boolean[] canEdit = new boolean[] { false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false };

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});

		jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jTable1.setEnabled(false);
		jTable1.setIntercellSpacing(new java.awt.Dimension(20, 5));
		jTable1.setRowSelectionAllowed(false);

		jScrollPane2.setViewportView(jTable1);
		jScrollPane2.setBackground(Color.WHITE);				
		jPanel6.add(jScrollPane2);
		jScrollPane2.setBounds(50, 410, 610, 200);				
		jPanel7.setLayout(new GridLayout(1, 0));
		jPanel6.add(jPanel7);
		// Holds the value labels. IncrementRowColumn replaces its layout and size for each run.
		jPanel7.setBounds(50, 90,  600 , 150);
		jlblSortingSequence.setBackground(new java.awt.Color(0, 0, 0));
		jlblSortingSequence.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jlblSortingSequence.setForeground(new java.awt.Color(0, 0, 153));
		jlblSortingSequence.setText("Sorting Sequence");
		jPanel6.add(jlblSortingSequence);
		jlblSortingSequence.setBounds(50, 384, 200, 20);
		jlblSortingType.setBackground(new java.awt.Color(0, 0, 0));
		jlblSortingType.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jlblSortingType.setForeground(new java.awt.Color(0, 0, 153));
		jlblSortingType.setHorizontalAlignment(SwingConstants.CENTER);
		jlblSortingType.setText("Sorting Type and Order");
		jPanel6.add(jlblSortingType);
		jlblSortingType.setBounds(200, 40, 270, 20);
		jpnlOutputBase.add(jPanel6);
		jpnlOutputBase.setOpaque(true);
		jPanel6.setPreferredSize(new Dimension(690, 650));
		// Centres the 690 by 650 panel using the base's current size. fnLinkActionPerformed
		// recentres it against jpnlOutputArea when a run starts.
		jPanel6.setBounds((jpnlOutputBase.getWidth() - 690 ) / 2,  (jpnlOutputBase.getHeight() - 650) /2, 690, 650);
		pack();
	}
	
	/**
	 * The typed character is compared with VK_DELETE, whose value 127 is the DEL character the
	 * Delete key produces; on a match the selected list value is removed.
	 */
	private void NodeListKeyPressed(java.awt.event.KeyEvent evt)
	{
	int nAscii = evt.getKeyChar();
	if(nAscii == java.awt.event.KeyEvent.VK_DELETE)
	   RemoveItem();	
	}

	/**
	 * The button serves as two links. When its text is the guidelines link it shows the
	 * programming guidelines; otherwise it opens the methodology page for the selected sort.
	 * Selection is the final else branch, so it is used whenever none of the other three is
	 * selected. Any exception is reported as a missing file.
	 */
	@Override
	public void fnMethodologyActionPerformed(java.awt.event.ActionEvent evt) {
	 if(jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>"))
	 {
		 try {						
				fnDisplayProgGuidelines();							
			} catch (Exception e) {
				NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim",JOptionPane.ERROR_MESSAGE);
			}
	 }
     else
     {
     try {
      if (Bubble.isSelected()) {
             fnDisplayMethodologyHelp("Methodology/Bubble_Sorting");
		 } 
      else if (Insertion.isSelected()) {
             fnDisplayMethodologyHelp("Methodology/Insertion_Sorting");
		 } 
      else if (Quick.isSelected()) {
             fnDisplayMethodologyHelp("Methodology/Quick_Sorting");
		} 
      else {
             fnDisplayMethodologyHelp("Methodology/Selection_Sort");
		     }
      } catch (Exception e) {
		NCustomOptionPane.getInstance().showMessageDialog(this, "File not found", "NetSim",JOptionPane.ERROR_MESSAGE);
		   }
     }
	}

	/**
	 * Ctrl+V reports the control character 0x16 as its key char, and in that case the field is
	 * emptied. Both branches leave the field editable and enabled.
	 */
	private void GetValueKeyPressed(java.awt.event.KeyEvent evt) {
	char ch =evt.getKeyChar(); 
	// Ctrl+V
	if (ch == '\u0016') {
			GetValue.setText("");
			GetValue.setEditable(true);
			GetValue.setEnabled(true);
		}
		else
		{
			GetValue.setEditable(true);
			GetValue.setEnabled(true);
		}
	}

	/**
	 * Stores the new total in loop. Entry is re-enabled when more values are needed, and Add and
	 * the field are locked while the list holds more than the new total. Example: with 5 values
	 * listed, choosing 3 disables Add and choosing 7 enables it.
	 */
	private void TotalNoItemStateChanged(java.awt.event.ItemEvent evt) {
		loop = Integer.parseInt((String) TotalNo.getSelectedItem());
		if (Integer.parseInt(TotalNo.getSelectedItem().toString()) > ListModelObj.size()) {
			GetValue.setEditable(true);
			Add.setEnabled(true);
			GetValue.setEnabled(true);
		}
		if (Integer.parseInt(TotalNo.getSelectedItem().toString()) < ListModelObj.size()) {
			Add.setEnabled(false);
			GetValue.setEditable(false);
		}
	}

	private void SelectionActionPerformed(java.awt.event.ActionEvent evt) {
	}
	/**
	 * Run action. It resets the table, labels, counters and the Input.txt and Temp.txt files.
	 * Then, in sample mode or when a user program is chosen, it checks that the list holds exactly
	 * the selected number of values. Only then does it write Input.txt, call fnSorting with the
	 * method number and hand over to IncrementRowColumn, which starts the playback thread. A count
	 * mismatch only shows a message and leaves everything idle.
	 */
	@Override
	public void fnLinkActionPerformed(java.awt.event.ActionEvent evt) {
		jlblSortingSequence.setVisible(false);
		jlblSortingType.setVisible(false);

		jTable1.setModel(new DefaultTableModel(new Object[][] { { "", null, null, null, null, null, null, null, null, null, null, null, null, null, null,null, null, null, null,null, null, null, null,null, null } }, new String[] { "Value 1", "Value 2", "Value 3",
				"Value 4", "Value 5 ", "Value 6", "Value 7", "Value 8","Value 9 ", "Value 10", "Value 11", "Value 12", "Value 13",
				"Value 14", "Value 15", "Value 16","Value 17", "Value 18", "Value 19", "Value 20", "Value 21",
				"Value 22", "Value 23", "Value 24","Value 25" }) {
	     boolean[] canEdit = new boolean[] { false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false };
         public boolean isCellEditable(int rowIndex, int columnIndex) {
          return canEdit[columnIndex];
				}
			});
		nIncrementRow=0;
		// Blank all 25 buffer slots so a shorter run never carries values from a longer earlier
		// run into its rows.
		for(int k=0;k<25;k++)
		{
			ColumnValue[k]="";
		}
		nTemp1=0;
		nTemp2=0;
		nTempBeforeCompare=0;
		jScrollPane2.setVisible(false);
		jTable1.setVisible(false);
		ResultPanel.setVisible(false);
		NoCompare.setText("0");
		NoSwapp.setText("0");
		NoCopy.setText("0");
		// Remove the labels of the previous run; nJ still holds how many there were.
		for (int i=0; i <nJ;i++)
		{
			jPanel7.remove(LabelArray[i]);			
		}

		jPanel7.setBackground(new java.awt.Color(255, 255, 255));
		// Rebuild the table with one column per selected value and an empty row 0, which the
		// replay fills with the unsorted values.
		Object RowValue[][] = new Object[1][Integer.parseInt(TotalNo.getSelectedItem().toString())];
		String ColumnHeading[] = new String[Integer.parseInt(TotalNo.getSelectedItem().toString())];
		for (int i = 0; i < Integer.parseInt(TotalNo.getSelectedItem().toString()); i++) {
			RowValue[0][i] = "";
			ColumnHeading[i] = "Value " + (i + 1);
		}	
		jTable1.setModel(new javax.swing.table.DefaultTableModel(RowValue,ColumnHeading));
				
		// Narrow tables use 75 pixels per value, so 5 values give a width of 375. From 9 values
		// on, the width stays at 610 and the table scrolls.
		if (Integer.parseInt(TotalNo.getSelectedItem().toString()) <= 8)
			jScrollPane2.setSize(Integer.parseInt(TotalNo.getSelectedItem().toString()) * 75, 200);
		else
			jScrollPane2.setSize(610, 200);

		try {
			// Clearing the Input.txt and Temp.txt files
			BufferedWriter iFile = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt", false));
			iFile.close();
			BufferedWriter tFile = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt", false));
			tFile.close();

		} catch (Exception e) {
			System.out.println("Exception in file creation :" + e);
		}
		NoCompare.setText("0");
		NoSwapp.setText("0");
		NoCopy.setText("0");
		swapping = 0;
		comparing = 0;
		Start = 0;
		Change = 0;
		copy = 0;
		NoComparision = 0;
		NoSwapping = 0;
		NoCopying = 0;

		// Proceeds whenever nUserModeType is not 2. In mode 2, a user program path must be set and
		// the user button selected. && binds tighter than ||.
		if ((ExecutableFilePathDialog.szUserExeFile.length()!=0) && jrbtnUser.isSelected()|| HomeScreen.nUserModeType!=2) {
			// Extra values must be removed first, and the message states the excess: 7 listed with
			// a total of 5 gives "Remove 2 values".
			if (Integer.parseInt(TotalNo.getSelectedItem().toString()) < ListModelObj.size()) {
				if (ListModelObj.size() - Integer.parseInt(TotalNo.getSelectedItem().toString()) == 1)
					NCustomOptionPane.getInstance().showMessageDialog(this, "Remove " + (ListModelObj.size() - Integer.parseInt(TotalNo.getSelectedItem().toString())) + " value from the list", "NetSim",JOptionPane.INFORMATION_MESSAGE);
				else
					NCustomOptionPane.getInstance().showMessageDialog(this, "Remove " + (ListModelObj.size() - Integer.parseInt(TotalNo.getSelectedItem().toString())) + " values from the list", "NetSim",JOptionPane.INFORMATION_MESSAGE);
			} 
			else if (Integer.parseInt(TotalNo.getSelectedItem().toString()) > ListModelObj.size()) {
				if (Integer.parseInt(TotalNo.getSelectedItem().toString())- ListModelObj.size() == 1)
					NCustomOptionPane.getInstance().showMessageDialog(this,"Enter values for sorting", "NetSim",JOptionPane.INFORMATION_MESSAGE);
				else
					NCustomOptionPane.getInstance().showMessageDialog(this,"Enter values for sorting", "NetSim",JOptionPane.INFORMATION_MESSAGE);
			} 
			else if (Integer.parseInt(TotalNo.getSelectedItem().toString()) == ListModelObj.size()) {
				// The counts match, so a run starts: the run button shows its running look and the
				// output pane is revealed.
				jbtnLink.setDisabledIcon((new javax.swing.ImageIcon(getClass().getResource("/Resources/Run.png"))));
				jbtnLink.setForeground(oForeground_isRun);
				// New thread for this run; IncrementRowColumn starts it after laying out the
				// panel.
				t = new Thread(this);
				jpnlOutputBase.setVisible(true);
				jPanel6.setBounds((jpnlOutputArea.getWidth() - 690 ) / 2,  (jpnlOutputArea.getHeight() - 650) /2, 690, 650);
				
				// Writes the choices and values to Input.txt. It also sets SzMeth and SzOrd, which
				// IncrementRowColumn reads.
				UserInputToFile();
			    
				// Method numbers: 1 Bubble, 2 Insertion, 3 Selection, and 4 Quick as the remaining
				// case. The same number is passed in all three method arguments.
				int nSelectMethod;
				if(Bubble.isSelected()){
					nSelectMethod =1;
				}
				else if(Insertion.isSelected()){
					nSelectMethod =2;
				}
				else if(Selection.isSelected()){
					nSelectMethod =3;
				}
				else
				{
					nSelectMethod =4;
				}
				try {
					// If the sorting call fails or is interrupted, the run stops here and the
					// playback thread is never started.
					objExcercise.fnSorting(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp,nSelectMethod,nSelectMethod,nSelectMethod);
				} catch (IOException e) {
					e.printStackTrace();
					return;
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				} 
				// Lays out the labels, sets the titles and starts the playback thread.
				IncrementRowColumn();
				
			}
		} else {
			NCustomOptionPane.getInstance().showMessageDialog(this, "Select user code", "NetSim",JOptionPane.ERROR_MESSAGE);
		}
	}

	public void fnQuickSort() {
		try {
			// Rows are appended to the model that fnLinkActionPerformed installed.
			tblModel =(DefaultTableModel)jTable1.getModel();
			nIncrementRow=0;
			NoCompare.setText("0");
			NoSwapp.setText("0");
			NoCopy.setText("0");

			boolean is_Run = true;
			// A user program is run through fnExecuteUserCode. A false result skips the replay,
			// shows an error and re-enables every control.
			if (jrbtnUser.isSelected() || HomeScreen.nUserModeType==2) {
				is_Run = fnExecuteUserCode();
			}
			if (!is_Run) {
				NCustomOptionPane.getInstance().showMessageDialog(this, "Error in user code", "NetSim",JOptionPane.ERROR_MESSAGE);
				jbtnMethodology.setEnabled(true);
				jrbtnSample.setEnabled(true);
				jrbtnSample.setSelected(true);
				jrbtnUser.setEnabled(true);
				jbtnLink.setEnabled(true);
				jbtnLink.setForeground(oForeground_NotRun);

				Bubble.setEnabled(true);
				Insertion.setEnabled(true);
				Selection.setEnabled(true);
				Quick.setEnabled(true);
				Ascending.setEnabled(true);
				Descending.setEnabled(true);
				NodeList.setEnabled(true);
				Remove.setEnabled(true);
				Add.setEnabled(true);
				TotalNo.setEnabled(true);
				this.t = null;
			}

			else {
				
				jScrollPane2.setVisible(true);
				jPanel7.setVisible(true);
				jlblSortingSequence.setVisible(true);
		        jlblSortingType.setVisible(true);
				jPanel7.setBorder(null);
				
				nJ=0;

				nJ=0;
				// Create one label per value and write the unsorted values into row 0 of the
				// table.
				while (nJ< Integer.parseInt((String) TotalNo.getSelectedItem())) 
				{
					LabelArray[nJ] =new JLabel();
					LabelArray[nJ].setHorizontalAlignment(SwingConstants.CENTER);
					LabelArray[nJ].setFont(new java.awt.Font("Tahoma", 1, 13));
					LabelArray[nJ].setOpaque(true);
					LabelArray[nJ].setText(ListModelObj.getElementAt(nJ).toString());
					LabelArray[nJ].setSize(30, 30);
					LabelArray[nJ].setVisible(true);
					LabelArray[nJ].setBackground(new java.awt.Color(255,255,255));
					jPanel7.add(LabelArray[nJ]);
					jTable1.setValueAt(LabelArray[nJ].getText(), 0, nJ);
					nJ++;
				}
				TotalNo.setEnabled(false);
				jbtnLink.setEnabled(false);
				jrbtnSample.setEnabled(false);
				jrbtnUser.setEnabled(false);
				Remove.setEnabled(false);
				Add.setEnabled(false);
				 
				jTable1.setVisible(true);
				ResultPanel.setVisible(true);
				
				// Quick sort counts copies, so the copy counter is shown in place of the swap
				// counter.
				jLabel9.setVisible(true);
				NoCopy.setVisible(true);
				jLabel8.setVisible(false);
				NoSwapp.setVisible(false);								
				try {
					Thread.sleep(1000);					
					FileReader fr = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
					BufferedReader br = new BufferedReader(fr);
					try {
					String ReadLine,temp="",No,lastNo;
					swap1 = "";
					lastNo="";
					nComplete = 0;
					// Stops at end of file, or as soon as refreshComponent sets nComplete.
					while (((ReadLine = br.readLine()) != null)&& (nComplete == 0)) {
						StringTokenizer st = new StringTokenizer(ReadLine,">");
						while (st.hasMoreTokens()) {
							Start++;
							No = st.nextToken();
							// Only the first token of a line is read as an opcode. Later tokens
							// are indices, so an index of 1 or 3 is never mistaken for an opcode.
							if (No.equalsIgnoreCase("1") && Start == 1) {			
								comparing++;
								NoCompare.setText(Integer.toString(comparing));
								try{
									Thread.sleep(300);
								 }
								 catch(Exception e){ 
							}								
						}							
							if (No.equalsIgnoreCase("3") && Start == 1) {								
								copy++;
								NoCopy.setText(Integer.toString(copy));
								
								try{
									Thread.sleep(300);
								 }
								 catch(Exception e){
									 System.out.println("Exception in file comparision:"+e);								 
								 }
							}
							
							// Second token of a copy line: the source index. Its text is captured
							// before anything is overwritten.
							if (Start == 2 && (lastNo.equalsIgnoreCase("3"))) {
								nTemp1 = Integer.parseInt(No);
								swap1=LabelArray[nTemp1].getText();
								Change++;
							}
					
							// Third token: the target index. temp keeps the first value
							// overwritten until a 4 line restores it.
							if (Start == 3 && Change == 1) {
								nTemp2 = Integer.parseInt(No);
								swap2=LabelArray[nTemp2].getText();
								if(temp.equalsIgnoreCase("")){
									temp=swap2;
								}
								try{
									// Marks the two positions red and all others black for the
									// one-second pause.
									for (int nColorLoop = 0; nColorLoop < nJ; nColorLoop++) {
										if (nColorLoop != nTemp2
												&& nColorLoop!=nTemp1)
											LabelArray[nColorLoop].setForeground(Color.BLACK);
										else {
											LabelArray[nTemp1].setForeground(Color.RED);
											LabelArray[nTemp2].setForeground(Color.RED);
										}

									}
									Thread.sleep(1000);
									
									// A copy, not an exchange: the target takes the source value
									// and the source keeps it, so one value is briefly shown
									// twice.
									LabelArray[nTemp2].setText(swap1);
									for(int k=0;k<nJ;k++)
									{
												ColumnValue[k]=LabelArray[k].getText();							
													
									}
										// The row index grows by one per step, keeping rows in
										// replay order below row 0.
										nIncrementRow++;
										tblModel.insertRow(nIncrementRow, ColumnValue);
										// Reinstall the renderer so the columns at nTemp1 and
										// nTemp2 repaint in red.
										fnChangeTableColor();
										
								}
									 catch(Exception e){
										System.out.println("Exception in file swapping:"+e);								 
									 }
							
							}
							
							// Restore step: writes the saved value into the last source index and
							// clears temp. A 4 line with nothing saved is ignored.
							if (No.equalsIgnoreCase("4") && Start ==1&& !temp.equals("") ) {
								for (int nColorLoop = 0; nColorLoop < nJ; nColorLoop++) {
									
															if (nColorLoop != nTemp1
																	&& nColorLoop!=nTemp2)
																LabelArray[nColorLoop].setForeground(Color.BLACK);
															else {
																LabelArray[nTemp1].setForeground(Color.RED);
																LabelArray[nTemp2].setForeground(Color.RED);
															}
									
														}
								LabelArray[nTemp1].setText(temp);
								Thread.sleep(1000);
								temp="";
								for(int k=0;k<nJ;k++)
								{
											ColumnValue[k]=LabelArray[k].getText();							
												
								}
									nIncrementRow++;
									tblModel.insertRow(nIncrementRow, ColumnValue);
															
							}
							lastNo = No;
						}
						// Reset the per-line state so the next line is parsed from its own first
						// token.
						Start = 0;
						lastNo="";
						Change = 0;
					}				
						// Clear the highlighting once the replay ends or is stopped.
						for(int nColorLoop=0;nColorLoop < nJ ;nColorLoop++)
							LabelArray[nColorLoop].setForeground(Color.BLACK);
							
						} finally {
						fr.close();
						br.close();
						}
						jbtnMethodology.setEnabled(true);
						this.t = null;

					}
					
					 catch(Exception e){
						System.out.println("Exception in Quick sort:"+e);
							
					 }
				}
			}catch (Exception e) {
				System.out.println("Exception " + e);
			}
		}

	/**
	 * Writes Input.txt in the temp folder as four key=value lines, replacing its contents.
	 * Example: Bubble, Ascending and values 5, 2, 9 with total 3 give Sorting_Type=Bubble,
	 * Sorting_Order=Ascending, Total_Number=3 and Number_to_Sort=5,2,9. There is no trailing comma
	 * and no separator after the last line. The first loop list entries are written, so loop must
	 * not exceed the list size; errors are only printed.
	 */
	public void UserInputToFile() {
		if (Bubble.isSelected())
			SzMeth = "Bubble";
		if (Insertion.isSelected())
			SzMeth = "Insertion";
		if (Selection.isSelected())
			SzMeth = "Selection";
		if (Quick.isSelected())
			SzMeth = "Quick";
		if (Ascending.isSelected())
			SzOrd = "Ascending";
		if (Descending.isSelected())
			SzOrd = "Descending";

		try {					
			OutputStream OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");
			// Lines end with the platform line separator.
			String szLineSeparator =   System.getProperty("line.separator"); 
			OStream.write(("Sorting_Type=" + SzMeth).getBytes());
			OStream.write(szLineSeparator.getBytes());
			OStream.write(("Sorting_Order=" + SzOrd).getBytes());
			OStream.write(szLineSeparator.getBytes());
			OStream.write(("Total_Number=" + (String) TotalNo.getSelectedItem()).getBytes());
			OStream.write(szLineSeparator.getBytes());
			OStream.write("Number_to_Sort=".getBytes());			
			for (int i = 0; i < loop; i++) {
				if(i==loop-1){
					OStream.write(ListModelObj.getElementAt(i).toString().getBytes());
				}
				else{					
					OStream.write((ListModelObj.getElementAt(i).toString() + ",").getBytes());
				}
			}
			OStream.close();
		} catch (Exception e) {
			System.out.println("Exception in input.txt writing:" + e);
		}
	}
	
	/**
	 * In user mode, starts the user's program with its path, the application path and the temp
	 * path as arguments, without waiting for it to finish. Does nothing in sample mode.
	 */
	private void fnCallExe() {
		if (jrbtnUser.isSelected() || HomeScreen.nUserModeType==2) {
		 try {
				Runtime run = Runtime.getRuntime();
				String szParameters[] = new String[3];
				szParameters[0] = ExecutableFilePathDialog.szUserExeFile;
				szParameters[1] = GlobalVariables.szApplicationPath;
				szParameters[2] = GlobalVariables.szApplicationPathTemp;
				run.exec(szParameters);
			} catch (Exception e) {
				System.out.println("Exception call EXe " + e);
			}
		}
	}

	 /**
	  * In user mode, runs the user's program and waits for it. It then starts a thread with the
	  * gate at 0, so run returns at once, pauses two seconds, and compares Temp.txt with
	  * Output.txt in the temp folder line by line. Temp.txt drives the loop, so extra lines in
	  * Output.txt are not checked, a shorter Output.txt yields null and fails, and an empty
	  * Temp.txt keeps the initial value 1.
	  */
	 public void fnCompareFile()
	{	                      
			if (jrbtnUser.isSelected() || HomeScreen.nUserModeType==2) {
			 try{
				 nCompareUserFile = 1;
				 Runtime run = Runtime.getRuntime();	
					String szParameters[] = new String[3];
								
					szParameters[0] = ExecutableFilePathDialog.szUserExeFile;
					szParameters[1] = GlobalVariables.szApplicationPath;
					szParameters[2] = GlobalVariables.szApplicationPathTemp;
					
					// With no program path, nothing is run, but the comparison still goes ahead.
					if (ExecutableFilePathDialog.szUserExeFile ==null) {
						nCompareUserFile = 1;						
					}
					else{
						run.exec(szParameters).waitFor();
					}									
					
					OThread=new Thread(this);			        
					nTempBeforeCompare=0;	                          
					OThread.start();
					Thread.sleep(1000); 			                         
					OThread=null;
					Thread.sleep(1000);							
					String ReadTemp,ReadOutput;
			       
				 FileReader Outputfr = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Output.txt");  
				 BufferedReader Outputbr = new BufferedReader(Outputfr);
				 FileReader Tempfr = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
				 BufferedReader Tempbr = new BufferedReader(Tempfr);
				 try {
				 
				 while(((ReadTemp= Tempbr.readLine()) != null))
				 {					
					 ReadOutput = Outputbr.readLine();					 
					
					// The first differing line ends the check as a mismatch. Each equal line sets
					// the match value, so a match needs at least one line.
					if(!ReadTemp.equals(ReadOutput))
					{					
					nCompareUserFile =1;					
						return;
					}					
					nCompareUserFile=2;				
				 }
					return;
				 } finally {
					Outputbr.close();
					Tempbr.close();
				 }
				}					 
				catch(Exception e)
				{
				  // Any failure, such as a missing file, counts as a mismatch.
				  nCompareUserFile = 1;					
				}
			}
			else
				nCompareUserFile = 2;			
		}
	// fnCompareFile sets nCompareUserFile to 1 on error in user code
	// and to 2 when there is no error in user code

	public void IncrementRowColumn() {		
		    // Prepares the label panel and titles, then starts the playback thread. It needs t
		    // from fnLinkActionPerformed and SzMeth and SzOrd from UserInputToFile. There is 1 row
		    // of labels for up to 10 values, 2 for 11 to 20 and 3 above 20. When rows are set,
		    // GridLayout derives the columns from the label count, so 15 values fill 2 rows of 8.
		    if (loop <= 10) Table_Lines = 1;
			if ((loop > 10) && (loop <= 20)) Table_Lines = 2;
			if ((loop > 20)) Table_Lines = 3;
			row = 1 ;col = 1;
			Grid = new GridLayout(Table_Lines,loop);
			jPanel7.setLayout(Grid);
			jPanel7.setBorder(null);
					
			// Titles come from SzMeth, with Quick as the else branch, and the order is appended,
			// giving for example "Bubble Sort with Ascending Order".
			if (SzMeth.equals("Bubble")){
				jlblSortingSequence.setText("Bubble Sort Sequence");
				jlblSortingType.setText("Bubble Sort ");
			}
				else if (SzMeth.equals("Insertion")){
					jlblSortingSequence.setText("Insertion Sort Sequence");
					jlblSortingType.setText("Insertion Sort ");
				 }
			else if(SzMeth.equals("Selection")){
				jlblSortingSequence.setText("Selection Sort Sequence");
				jlblSortingType.setText("Selection Sort ");
				}
			else{
				jlblSortingSequence.setText("Quick Sort Sequence");
				jlblSortingType.setText("Quick Sort ");
			}
			if(SzOrd.equals("Ascending"))
				jlblSortingType.setText(jlblSortingType.getText()+"with Ascending Order");
		    else
		    	jlblSortingType.setText(jlblSortingType.getText()+"with Descending Order");
			
			
			// Up to 10 values, the panel is 55 pixels per value wide, so 6 values give 330 by 40.
			// Larger counts use a width of 550 and 40 pixels per row of labels.
			if (loop > 10) {
				jPanel7.setSize(550,Table_Lines * 40);
				} else {
				jPanel7.setSize(loop * 55, Table_Lines * 40);
				}		
			// Open the gate before starting so run performs the replay.
			nTempBeforeCompare=1;
			this.t.start();
		}
	
		/**
		 * Entry point of every thread built on this class. Only when the gate is 1 does it lock
		 * all input controls and replay the steps: fnQuickSort for Quick and Other_Sorting for the
		 * other three sorts. nAlgorithmRunning is 1 for the duration.
		 */
		public void run() {
			  
		    if(nTempBeforeCompare==1)
		    {
			    nAlgorithmRunning = 1;
			    jbtnMethodology.setEnabled(false);
			    jrbtnSample.setEnabled(false);
			    jrbtnUser.setEnabled(false);
			    jbtnLink.setEnabled(false);
			    Bubble.setEnabled(false);
			    Insertion.setEnabled(false);
			    Selection.setEnabled(false);
			    Quick.setEnabled(false);
			    Ascending.setEnabled(false);
			    Descending.setEnabled(false);
			    NodeList.setEnabled(false);
			    Remove.setEnabled(false);
			    Add.setEnabled(false);
			    TotalNo.setEnabled(false);			  
							
				if (SzMeth == "Quick")
					fnQuickSort();
				else
					Other_Sorting();
			
				nAlgorithmRunning = 0;
		    }
		}

	public void Other_Sorting() {
		try {
			tblModel =(DefaultTableModel)jTable1.getModel();
			NoCompare.setText("0");
			NoSwapp.setText("0");
			NoCopy.setText("0");

			boolean is_Run = true;
			if (jrbtnUser.isSelected() || HomeScreen.nUserModeType==2) {
				// A user program is run through fnExecuteUserCode, and a false result skips the
				// replay.
				is_Run = fnExecuteUserCode();
				}

			// After a failure the chosen program path is cleared, an error is shown and every
			// control is re-enabled.
			if (!is_Run) {
				if(HomeScreen.nUserModeType!=2)
				jrbtnSample.setSelected(false);
				else
					jrbtnUser.setSelected(true);
				
					ExecutableFilePathDialog.szUserExeFile = "";
		            NCustomOptionPane.getInstance().showMessageDialog(this, "Error in user code", "NetSim",JOptionPane.ERROR_MESSAGE);
				    jbtnMethodology.setEnabled(true);
					jrbtnSample.setEnabled(true);
					jrbtnSample.setSelected(true);
					jrbtnUser.setEnabled(true);
					jbtnLink.setEnabled(true);
					jbtnLink.setForeground(oForeground_NotRun);

					Bubble.setEnabled(true);
					Insertion.setEnabled(true);
					Selection.setEnabled(true);
					Quick.setEnabled(true);
					Ascending.setEnabled(true);
					Descending.setEnabled(true);
					NodeList.setEnabled(true);
					Remove.setEnabled(true);
					Add.setEnabled(true);
					TotalNo.setEnabled(true);
		
				} 
				else {
					jScrollPane2.setVisible(true);
					jPanel7.setVisible(true);
					jlblSortingSequence.setVisible(true);
					jlblSortingType.setVisible(true);
					jPanel7.setBorder(null);
					nJ=0;
					nJ=0;		
						// One label per value, and row 0 of the table gets the unsorted values.
						while (nJ< Integer.parseInt((String) TotalNo.getSelectedItem())) 
							{
							LabelArray[nJ] =new JLabel();
							LabelArray[nJ].setHorizontalAlignment(SwingConstants.CENTER);
							LabelArray[nJ].setFont(new java.awt.Font("Tahoma", 1, 13));
							LabelArray[nJ].setOpaque(true);
							LabelArray[nJ].setText(ListModelObj.getElementAt(nJ).toString());
							LabelArray[nJ].setSize(30, 30);
							LabelArray[nJ].setVisible(true);
							LabelArray[nJ].setBackground(new java.awt.Color(255,255,255));
							jPanel7.add(LabelArray[nJ]);

							jTable1.setValueAt(LabelArray[nJ].getText(), 0, nJ);
							nJ++;
							}
								TotalNo.setEnabled(false);
								Remove.setEnabled(false);
								jTable1.setVisible(true);
			
								ResultPanel.setVisible(true);
								// These sorts count swaps, so the swap counter replaces the copy
								// counter.
								jLabel9.setVisible(false);
								NoCopy.setVisible(false);
								jLabel8.setVisible(true);
								NoSwapp.setVisible(true);						
							
								try {	
									Thread.sleep(1000);
									FileReader fr = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
									BufferedReader br = new BufferedReader(fr);
									try {
									String ReadLine;
						
									
									swap1="";
									swap2="";
									String No,lastNo="";
									// Counters, step indices, the row index and the stop flag all
									// start from zero for this replay.
									comparing=0;
									swapping=0;
									Change=0;
									nTemp1 =0;
									nTemp2 =0;
									Start=0;
									nIncrementRow=0;
									nComplete=0;
									// Ends at end of file, or once refreshComponent sets
									// nComplete.
									while (((ReadLine = br.readLine()) != null)&& (nComplete ==0)) {
									StringTokenizer st = new StringTokenizer(ReadLine,">");
									while (st.hasMoreTokens()) {
									Start++;
									No = st.nextToken();
									// Only the first token of a line is read as an opcode.
									if (No.equalsIgnoreCase("1") && Start == 1) {
										comparing++;
										NoCompare.setText(Integer.toString(comparing));		
									}
									if (No.equalsIgnoreCase("2") && Start == 1) {		
										swapping++;
										NoSwapp.setText(Integer.toString(swapping));
										
										try{
											Thread.sleep(300);
										}
										catch(Exception e){
											System.out.println("Exception in result panel:"+e);									
										}
										
									}
									
									// Second token of a swap line: the first index and its current
									// value.
									if (Start == 2 && (lastNo.equalsIgnoreCase("2"))) {
										nTemp1 = Integer.parseInt(No);
										swap1=LabelArray[nTemp1].getText();
										Change++;
									}
									// Third token: the second index. Both positions stay red for
									// one second, then the texts are exchanged and shown for
									// another second.
									if (Start == 3 && Change == 1) {
										nTemp2 = Integer.parseInt(No);
										swap2=LabelArray[nTemp2].getText();
										
										try{
											for (int nColorLoop = 0; nColorLoop < nJ; nColorLoop++) {
												
												if (nColorLoop != nTemp1
														&& nColorLoop!=nTemp2)
													LabelArray[nColorLoop].setForeground(Color.BLACK);
												else {
													LabelArray[nTemp1].setForeground(Color.RED);
													LabelArray[nTemp2].setForeground(Color.RED);
												}					
											}
											Thread.sleep(1000);
											LabelArray[nTemp1].setText(swap2);
										
											LabelArray[nTemp2].setText(swap1);
														
											Thread.sleep(1000);
									
				                            try{
												for(int k=0;k<nJ;k++)
												{
														ColumnValue[k]=LabelArray[k].getText();							
												}
												// Append the arrangement after the swap below the
												// previous rows, and reinstall the renderer so the
												// swapped columns show in red.
												nIncrementRow++;
												tblModel.insertRow(nIncrementRow, ColumnValue);
												fnChangeTableColor();
				                             }
				                  				
				                  				catch(Exception e)
				                  				{
				                  					System.out.println("Exception occured:"+e);
				                  				
				                  				}
											 
								}
										
										catch(Exception e){
									 }
		
										}
									lastNo = No;
								}
								// Reset the per-line state before the next line.
								Start = 0;
								lastNo="";
								Change = 0;
									}
								
                               // Clear the highlighting once the replay ends or is stopped.
                               for(int nColorLoop=0;nColorLoop < nJ ;nColorLoop++)
									LabelArray[nColorLoop].setForeground(Color.BLACK);
                               try {	
								fr.close();
								br.close();
								// Drop the thread reference; fnLinkActionPerformed creates a new
								// thread for the next run.
								this.t = null;
								jbtnMethodology.setEnabled(true);
                               }
                                  catch (Exception e) {
                                     System.out.println("Exception in killing the thread after completing the sorting : "+ e);
                               }
                               } finally {
                                  br.close();
                               }
			
								

		   } catch (Exception e) {
				System.out.println("Error in temp file reading : "+ e);
				}
			}			
		}catch (Exception e) {
			System.out.println("Exception " + e);
		}
   }
	
	/**
	 * Installs the shared TableRenderer on every column of the current model. After setModel the
	 * table builds new columns with the default renderer, so this has to run again after each
	 * model change.
	 */
	public void fnChangeTableColor()
	{
		int ncols=1;
		tblModel=(DefaultTableModel)jTable1.getModel();
		ncols=tblModel.getColumnCount();
		TableColumnModel tcm=jTable1.getColumnModel();
				
		for(int c1=0;c1<ncols;c1++)
		{
			TableColumn tc=tcm.getColumn(c1);
			tc.setCellRenderer(tr);
			
		}		
	}
	/**
	 * Colours every cell in columns nTemp1 and nTemp2 red and the rest black, on every row, using
	 * the indices of the latest step. The column is stored before calling the superclass because
	 * DefaultTableCellRenderer calls setValue from within getTableCellRendererComponent, and
	 * setValue reads it.
	 */
	class TableRenderer extends DefaultTableCellRenderer
	{
		private int row = 0,col = 0;
        int i=1,j=1;		
		public Component getTableCellRendererComponent(JTable table,Object value, boolean isSelected, boolean hasFocus, int row, int column) 
		{
			/* perform default handling for selection colors and set
               row and col */
			 this.row = row;
			 this.col = column;
			
			return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		}
		
		/**
		 * The foreground is reset to black first because this one component paints every cell.
		 */
		protected void setValue(Object v){
			super.setValue(v);			
	       	setForeground(Color.BLACK);	              	
	        	if(col==nTemp1  || col==nTemp2)
			   	    setForeground(Color.RED);         		
	        
		}		
	}
	 /**
	  * Filters keystrokes in the value field. Once the list holds the selected total, every key is
	  * discarded. Backspace and delete pass. Digits pass up to four per value, and a leading 0 is
	  * rejected with a warning. Enter adds the value, and anything else is discarded by blanking
	  * its key char. The count comes from the text before the key lands: with 1234 in the field a
	  * fifth digit gives 5, is capped back to 4 and is dropped.
	  */
	 private void GetValueKeyTyped(java.awt.event.KeyEvent evt) {
			int nAsciiValue=0;
		    try{
				    if(GetValue.getText().length()==0)
				    	  nCountChr = 0;
				     else
				    	 nCountChr = GetValue.getText().length();			    
				    nAsciiValue = evt.getKeyChar();
			          if(AddClickCount ==Integer.parseInt(TotalNo.getSelectedItem().toString()))
				     	   evt.setKeyChar('\0');
			          else
			          {  
				              // 8 and 127 are the backspace and delete characters; they only
				              // refresh the count.
				              if((nAsciiValue == 8) || (nAsciiValue == 127))
				              {
				            	  nCountChr = GetValue.getText().length();
				              }
				              else
			                  {
				            	  // 48 to 57 are the characters 0 to 9.
				            	  if( nAsciiValue>=48 && nAsciiValue<=57 )
				            	  {
				            		  if((GetValue.getText().trim().length() ==0) && (nAsciiValue ==48))
				            		  {
				            			  evt.setKeyChar('\0');
				            			  NCustomOptionPane.getInstance().showMessageDialog(this, "Number should be between 1 and 9999", "NetSim",JOptionPane.WARNING_MESSAGE);					            			  
				            		  }
				            		  nCountChr ++ ;
						            	  if(nCountChr > 4)
						            	  {
						            		  nCountChr =4;					            		  
						            	      evt.setKeyChar('\0');
						             	  }	
				            	  }
				            	  else if(nAsciiValue==10)
				            	  {				            		 
				                    // Enter (character 10) adds the typed value; an empty field
				                    // only triggers a warning.
				                    if(GetValue.getText().equals(""))
				                    {
				                    	NCustomOptionPane.getInstance().showMessageDialog(this, "Enter the value for sorting", "NetSim",JOptionPane.WARNING_MESSAGE);	
				                    }
				                    else
				                    	AddtoList();
				            	  }
					        	  else
					          	  {
					          		  evt.setKeyChar('\0');
						        	}
	            	    }
			          }
			}
			     catch(Exception e){
			    	 System.out.println("Exception : "+e.getMessage());
			     }
			
		}
	 /**
	  * Validates the field and appends its text to the list. Text that is not a number, or is 0,
	  * parses to 0 and is rejected, and the field is cleared. Otherwise AddClickCount grows, the
	  * prompt moves to the next position, and reaching the total locks Add and the field. Example:
	  * with a total of 3, the third value sets the prompt to Number <3> and disables entry.
	  */
	 public void AddtoList()
	    {
			loop = Integer.parseInt((String) TotalNo.getSelectedItem());			
            nCountChr=0;
			GetValue.setEditable(true);
			GetValue.setEnabled(true);
			int nValue;
			try {
				nValue = Integer.parseInt(GetValue.getText());
			} catch (NumberFormatException e) {
				nValue = 0;
			}
			if(nValue==0)
			{			
				NCustomOptionPane.getInstance().showMessageDialog(this, "Number should be in the range between 1 to 9999", "NetSim",JOptionPane.INFORMATION_MESSAGE);
				GetValue.setText("");    					     					
				
			}
			else
			{
			AddClickCount++;		
				if (AddClickCount == loop) {
					Add.setEnabled(false);
					GetValue.setEditable(false);
					GetValue.setEnabled(false);
					Val.setText("Number <"+ TotalNo.getSelectedItem().toString()+ "> Value (1 to 9999) ");
				}
				if (AddClickCount < loop) {
					Val.setText("Number <"+ (AddClickCount + 1)+ "> Value (1 to 9999)");
				}
				// The element is added only while the count is within the total.
				if (AddClickCount <= loop) {	
					ListModelObj.addElement(GetValue.getText());
					GetValue.setText("");
					Remove.setEnabled(true);
					}
			}
        }
	    /**
	     * An empty field only shows a message; the value checks are in AddtoList.
	     */
	    private void AddActionPerformed(java.awt.event.ActionEvent evt) {
	    	 if(GetValue.getText().equalsIgnoreCase("")){
				  NCustomOptionPane.getInstance().showMessageDialog(null, "Enter the value for sorting", "NetSim",JOptionPane.INFORMATION_MESSAGE);
			  }
			  else
			         AddtoList();
			}
	    /**
	     * Removes the selected value, or asks for a selection when none is made. A removal frees a
	     * slot, so Add and the field are re-enabled and the prompt shows the next position: 2
	     * values left gives Number <3>. Add is then disabled whenever the list size equals the
	     * total, and Remove is disabled once the list is empty.
	     */
	    public void RemoveItem()
	    {
	    	DeleteIndex = NodeList.getSelectedIndex();
			  if(DeleteIndex==-1)    
				  NCustomOptionPane.getInstance().showMessageDialog(null, "Select the value to remove from list", "NetSim",JOptionPane.INFORMATION_MESSAGE);
			  else {
				ListModelObj.remove(DeleteIndex);
				AddClickCount--;
				Add.setEnabled(true);
				GetValue.setEditable(true);
				GetValue.setEnabled(true);					
				Val.setText("Number <"+ (ListModelObj.size()  + 1) + "> Value (1 to 9999)");
				}
			 if(Integer.parseInt(TotalNo.getSelectedItem().toString())==ListModelObj.size())
			 {
				Add.setEnabled(false);
			 }
			 if(ListModelObj.size() ==0)
			 {
				 Remove.setEnabled(false);
			 }
	    }
		private void RemoveActionPerformed(java.awt.event.ActionEvent evt) {
			RemoveItem();
		  }
		
		//method for source code -------------------start
		@Override
		public void fnInterfaceSourceCodeActionPerformed() {
			// Shows the C source for the selected sort, with Selection as the final else branch.
			if (Bubble.isSelected())
			   fnDisplaySourceCode("BubbleSort.c");					
			else if (Insertion.isSelected())
				fnDisplaySourceCode("InsertionSort.c");	
			else if (Quick.isSelected())
				fnDisplaySourceCode("QuickSort.c");	
			else
			    fnDisplaySourceCode("SelectionSort.c");			
		}
		//Method for source code--------------------end

		@Override
		public void fnRefreshActionPerformed(java.awt.event.ActionEvent evt) {
			// Restores the run button's idle colour and resets the whole exercise.
			jbtnLink.setForeground(oForeground_NotRun);
			refreshComponent(); 
		}
		
		/**
		 * Same reconciliation as TotalNoItemStateChanged, plus resetting the digit count; loop is
		 * left unchanged here.
		 */
		private void TotalNoActionPerformed(java.awt.event.ActionEvent evt) {
			nCountChr=0;
			if (Integer.parseInt(TotalNo.getSelectedItem().toString()) > ListModelObj.size()) {
				GetValue.setEditable(true);
				Add.setEnabled(true);
				GetValue.setEnabled(true);
			}
			if (Integer.parseInt(TotalNo.getSelectedItem().toString()) < ListModelObj.size()) {
				Add.setEnabled(false);
				GetValue.setEditable(false);
			}
		}
		
		 /**
		  * Returns the exercise to its initial state. It hides the output, removes the labels,
		  * re-enables the controls, resets them to Bubble, Ascending and a count of 3, empties the
		  * list, clears the chosen program path and zeroes every counter and step index. Setting
		  * nComplete to 1 makes a running replay stop at its next line. In mode 2, Output.txt is
		  * also deleted.
		  */
		 void refreshComponent() { // refresh button action
			   if(HomeScreen.nUserModeType==2)
			   {
				   File oFile=new File(GlobalVariables.szApplicationPathTemp + File.separator + "Output.txt");
				   oFile.delete();
			   }
				jpnlOutputBase.setVisible(false); 
				 ExecutableFilePathDialog.szUserExeFile = "";
				 nComplete = 1;
				 t =null;
				
				jlblSortingSequence.setVisible(false);
				jlblSortingType.setVisible(false);
				for (int i=0; i <nJ;i++)
				{
				jPanel7.remove(LabelArray[i]);
				}
				repaint();
				nAlgorithmRunning =0;
				Bubble.setEnabled(true);
				Insertion.setEnabled(true);
				Selection.setEnabled(true);
				Quick.setEnabled(true);
				Ascending.setEnabled(true);
				Descending.setEnabled(true);
				TotalNo.setEnabled(true);
				NodeList.setEnabled(true);
				jLabel8.setVisible(true);
				NoSwapp.setVisible(true);
				jLabel9.setVisible(true);
				NoCopy.setVisible(true);	
		
				nTempBeforeCompare=0;
				Bubble.setSelected(true);
				Ascending.setSelected(true);
				// If the selection changes, this fires TotalNoItemStateChanged, which sets loop;
				// loop is zeroed again further down.
				TotalNo.setSelectedIndex(0);
				GetValue.setText("");
				Remove.setEnabled(false);
				ListModelObj.removeAllElements();
				jTable1.setVisible(false);
				jScrollPane2.setVisible(false);
				ResultPanel.setVisible(false);
				Add.setEnabled(true);
				Val.setText("Number <"+ 1+ "> Value (1 to 9999)");
				NoSwapp.setText("0");
				NoCompare.setText("0");
				NoCopy.setText("0");
				GetValue.setEditable(true);
				GetValue.setEnabled(true);
				loop = 0;
				swap1row = 0;
				swap2row = 0;
				AddClickCount = 0;
				NoComparision = 0;
				NoSwapping = 0;
				NoCopying = 0;
				row = 0;
				col = 0;
				i=0;
				column1 = 0;
				column2 = 0;
				swapping=0;comparing=0;Start=0;Change=0;copy=0;nLoop=0;nLength=0;secondline=0;j=0;k=0;DeleteIndex=-1;nCountChr=0;
				nTemp1=0;nTemp2=0;nJ=0;
				jbtnLink.setEnabled(true);			
				jrbtnSample.setEnabled(true);			
				jrbtnUser.setEnabled(true);	
				if(HomeScreen.nUserModeType==2)
				{
					jrbtnSample.setSelected(true);
					jrbtnUser.setSelected(false);
				}
				else
				{
					jrbtnSample.setSelected(true);
				}
				
		 }
		
	 
}
