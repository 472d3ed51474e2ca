/*
 * Runs an interactive exercise on the virtual scheduling check of cell arrivals: the user picks a
 * peak cell rate (PCR), which fixes both the increment 1/PCR and the number of cells, and a CDVT,
 * then submits one arrival time per cell. fnLink validates each arrival, writes Input.txt, runs
 * the model through Exercise.vsa and, in user mode, fnExecuteUserCode, reads the rule number and
 * next TAT from Temp.txt and draws a block of coloured labels for the cell. A fresh thread then
 * runs run(), which animates that block, appends the rule message and unlocks the next entry.
 * fnRefresh resets the shared fields.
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
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;

/**
 * The frame relies on inherited controls (jpnlInput, jPanelInput, jpnlOutputArea, jbtnLink,
 * jbtnRefresh, jbtnMethodology, jrbtnSample, jrbtnUser) and on inherited helpers such as
 * fnExecuteUserCode and fnDisplaySourceCode. It implements Runnable so that the frame itself is
 * the body of the animation thread; fnLink hands that thread its work through fields rather than
 * parameters, so the fields must be set before the thread is started.
 */
public class VirtualSchedulingAlgorithm extends ExerciseFrame implements Runnable {

    /**
     * Thread whose body is this frame's run(). The constructor starts the first one, fnLink starts
     * a new one after each submission that passes validation, and fnRefresh stops a live one and
     * sets the field to null.
     */
    Thread othreadobject = null;

    /**
     * Set by fnRefresh and cleared by fnLink; run() does nothing while it is true.
     */
    boolean bRefreshStatus = false;

    /**
     * Fixed to three fraction digits in the constructor, so 0.5 formats as 0.500. Formatted texts
     * are parsed back with Float.parseFloat, which accepts only '.' as decimal separator, so the
     * symbols are those of Locale.ROOT whatever the default locale.
     */
    java.text.DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ROOT));

    /**
     * Number of submissions that passed validation since the last fnRefresh. fnLink increments it
     * before comparing it with the cell count, so it also serves as the number of the cell being
     * processed; with PCR 3, cells 1 to 3 run the model and a fourth submission gives 4 > 3 and
     * skips the model step.
     */
    private int nClickCount = 0;
    /**
     * PCR read from the combo at each submission, used to pick the width of the red column, e.g.
     * PCR 1 to 5 gives 100 pixels and 6 to 10 gives 90.
     */
    private int nPCR = 0;
    /**
     * Phase of the column loop that draws a cell's block: 1 before the first (red) column, 2
     * before the green column, 3 before the orange column of a rule 1 block, and 0 once the block
     * is finished.
     */
    private int nFlag = 0;
    private int nIterator1 = 0;
    private int nIterator2 = 0;
    private int nIterator3 = 0;
    private int nIterator4 = 0;
    private int nIterator5;
    /**
     * Cell count as an int, set by jcbxPCRItemStateChanged; run loops this many times when it
     * re-enables the entry, so while it is 0 the Link button stays as fnLink left it.
     */
    private int nNoofcells = 0;
    /**
     * Array index of the first column for the next cell's block; fnLink advances it by 3 after a
     * rule 1 block and by 2 after a rule 2 or 3 block, so blocks sit side by side, e.g. 1, then 4,
     * then 6.
     */
    private int nCount = 1;
    /**
     * Index where run's marker animation starts; run sets it to the end of the block it just
     * animated, so it follows nCount.
     */
    private int nMove = 1;
    /**
     * Rule number of the last drawn cell; run moves the marker over three columns for rule 1 and
     * two for rules 2 and 3.
     */
    private int nMovtype = 1;
    /**
     * Rule number whose message run should append next; run resets it to 0 after appending so a
     * later pass does not repeat the message.
     */
    private int nCaseflag = 0;
    /**
     * Selects run's job: 1 means a fresh session, so run enables the input controls and sets it to
     * 0; 0 means a cell was just drawn, so run animates it. fnLink writes 0 before starting a
     * thread.
     */
    private int nThreadflag = 1;
    /**
     * Column index that run scrolls into view; advanced with the same 3 or 2 step as nCount, so it
     * points at the first column after the newest block.
     */
    private int nLabelcount = 1;
    /**
     * Arrival time of the last cell that ran the model, 0 after fnRefresh; fnLink rejects a new
     * arrival that is not strictly larger.
     */
    private float fPrevArrTime;
    /**
     * CDVT value parsed from its combo at each submission; rule 3 drawing subtracts it from the
     * TAT to get TAT - L.
     */
    private float fLimit;
    private float fActArrTime;
    /**
     * Three-decimal text of the CDVT, written to Input.txt as the CDVT line.
     */
    private String szLimit;
    /**
     * Three-decimal text of the arrival time, written to Input.txt as the actual arrival line.
     */
    private String szActArrTime = "";
    /**
     * First and second line of the rule 1 message. fnLink builds them while drawing and run
     * appends them to the output area after the animation, so they must be set before the thread
     * starts.
     */
    private String szappendval1;
    private String szappendval11;
    /**
     * TAT used in the rule messages and in TAT - L. A PCR change and each cell's result set it.
     */
    private String szExpectArrTime3 = "1";
    /**
     * First and second line of the rule 2 message, handed from fnLink to run in the same way as
     * the rule 1 lines.
     */
    private String szappendval2;
    private String szappendval21;
    /**
     * First and second line of the rule 3 message, handed from fnLink to run in the same way as
     * the rule 1 lines.
     */
    private String szappendval3;
    private String szappendval31;
    /**
     * TAT of the next cell as three-decimal text, taken from field 1 of Temp.txt after each model
     * run; "1" until then and after fnRefresh.
     */
    private String szExpectArrTime2 = "1";
    /**
     * Number of the cell being prompted for, as text. "1" means no cell has run yet, which is how
     * jcbxPCRItemStateChanged tells a fresh session from a running one.
     */
    private String szClkCount1 = "1";
    /**
     * TAT text that the green column of a block shows in the TAT row; set from the increment for
     * cell 1 and from the previous result for later cells.
     */
    private String szExpectArrTime1 = "1";
    /**
     * TAT text of the current cell that rule 2 and rule 3 drawing compare the arrival against to
     * decide how to align the arrival label.
     */
    private String szCheckArrTime = "1";
    /**
     * Arrival time exactly as typed, e.g. "0.4" stays "0.4"; shown in the graph and compared as
     * text with three-decimal TAT strings.
     */
    private String szActArrival = "";
    /**
     * Text of nClickCount for the cell being drawn; run parses it and compares it with the cell
     * count to detect the last cell.
     */
    private String szClkCount = "";

    /**
     * Five parallel rows of graph labels, one array per row panel; the same index in each array is
     * one column. fnaddComponents fills indices 1 to 89, index 0 is left empty, and blocks start
     * at index 1.
     */
    private JLabel[] jlblaryCellActp = new JLabel[90];
    private JLabel[] jlblaryActArrTime = new JLabel[90];
    private JLabel[] jlblaryArrTime = new JLabel[90];
    private JLabel[] jlblaryCellMove = new JLabel[90];
    private JLabel[] jlblaryTimeInd = new JLabel[90];
    private JComboBox jcbxPCR;
    private JComboBox jcbxCDVT;
    private JTextField jtxtArrTime;
    private JTextArea jtxtOutput;
    private JScrollPane jscrpaneText;
    private JScrollPane jscrpanegraph;
    private JLabel jlblExptArrTime;
    private JLabel jlblIncrVal;
    private JLabel jlblNoOfCellVal;
    private JPanel jpnlCases;
    private JPanel jpnlRules;
    private JPanel jpnlLegendsX;
    private JPanel jpnlLegendsY;
    private JPanel jpnlGraph;
    private JPanel jpnlGraphVal;
    private JPanel jpnlGrVal1;
    private JPanel jpnlGrVal2;
    private JPanel jpnlGrVal3;
    private JPanel jpnlGrVal4;
    private JPanel jpnlGrVal5;

    /**
     * Builds the components before the formatter and the thread, because the first run pass with
     * nThreadflag 1 enables the combos and the entry field and would fail on null components.
     * Setting both fraction digit bounds to 3 makes every formatted time carry exactly three
     * decimals.
     */
    public VirtualSchedulingAlgorithm() {
        addComponents();
        df.setMaximumFractionDigits(3);
        df.setMinimumFractionDigits(3);
        othreadobject = new Thread(this);
        othreadobject.start();
    }

    /**
     * Lays out the input grid, the graph area with its two legends, the rule-case text, the output
     * text area and the rule buttons. Most of the output is built hidden; fnLink shows the graph,
     * legends, rules and text once a cell is drawn, and fnRefresh hides them again and shows the
     * case text.
     */
    private void addComponents() {
        setTitle("Virtual Scheduling Algorithm");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        jPanelInput.setVisible(true);
        jpnlInput.setBackground(Color.white);
        jpnlInput.setLayout(new GridBagLayout());
        jpnlInput.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth - 10, 50));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        JLabel jlblPCR = new JLabel("Peak Cell Rate (PCR) Cells/Sec");
        jlblPCR.setHorizontalAlignment(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 95;
        jpnlInput.add(jlblPCR, gridBagConstraints);

        // PCR choices 1 to 10 give increments from 1.000 down to 0.100 seconds and the same number
        // of cells to enter. Only this combo has a listener; the CDVT combo is read when a cell is
        // submitted.
        jcbxPCR = new JComboBox();
        jcbxPCR.setModel(new DefaultComboBoxModel(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"}));
        jcbxPCR.setPreferredSize(new java.awt.Dimension(42, 19));
        jcbxPCR.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                jcbxPCRItemStateChanged(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        jpnlInput.add(jcbxPCR, gridBagConstraints);


        JLabel jlblCDVT = new JLabel("Cell Delay Variation Tolerance (CDVT) Sec");
        jlblCDVT.setBackground(new Color(255, 255, 255));
        jlblCDVT.setOpaque(true);
        jlblCDVT.setHorizontalAlignment(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 42;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
        jpnlInput.add(jlblCDVT, gridBagConstraints);

        jcbxCDVT = new JComboBox();
        // CDVT choices 0.1 to 0.9. fnLink also picks the green column width by comparing these
        // exact strings, so an edited entry text would fall back to the default width.
        jcbxCDVT.setModel(new DefaultComboBoxModel(new String[]{"0.1", "0.2", "0.3", "0.4", "0.5", "0.6", "0.7", "0.8", "0.9"}));
        jcbxCDVT.setPreferredSize(new java.awt.Dimension(42, 19));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
        jpnlInput.add(jcbxCDVT, gridBagConstraints);


        JLabel jlblIncr = new JLabel("Increment = (1/PCR) Sec");
        jlblIncr.setBackground(new Color(255, 255, 255));
        jlblIncr.setOpaque(true);
        jlblIncr.setHorizontalAlignment(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.ipadx = 118;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
        jpnlInput.add(jlblIncr, gridBagConstraints);

        // Starts at "1.000" and the cell prompt starts at 1.000 because the PCR combo starts at
        // its first entry, 1, and no item event fires for that initial selection.
        jlblIncrVal = new JLabel("1.000");
        jlblIncrVal.setBackground(new Color(255, 255, 255));
        jlblIncrVal.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
        jpnlInput.add(jlblIncrVal, gridBagConstraints);

        // Holds the cell count as text; fnLink and run parse it back with Integer.parseInt, and
        // jcbxPCRItemStateChanged and fnRefresh write it.
        jlblNoOfCellVal = new JLabel("1");
        jlblNoOfCellVal.setBackground(new Color(255, 255, 255));
        jlblNoOfCellVal.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);


        jlblExptArrTime = new JLabel("");
        jlblExptArrTime.setBackground(new Color(255, 255, 255));
        jlblExptArrTime.setHorizontalAlignment(SwingConstants.LEFT);
        jlblExptArrTime.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblExptArrTime.setPreferredSize(new java.awt.Dimension(238, 14));
        jlblExptArrTime.setText("Cell 1 expected arrival time is 1.000 Sec");
        jlblExptArrTime.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
        jpnlInput.add(jlblExptArrTime, gridBagConstraints);


        // The 0.100 to 1.000 range in this label is the same range fnLink enforces on the parsed
        // arrival time.
        JLabel jlblArrTime = new JLabel("Enter Actual Arrival Time (0.100 to 1.000) Sec");
        jlblArrTime.setBackground(new Color(255, 255, 255));
        jlblArrTime.setOpaque(true);
        jlblArrTime.setHorizontalAlignment(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.ipadx = 17;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
        jpnlInput.add(jlblArrTime, gridBagConstraints);

        // Key typing is filtered to digits and a single point with at most five characters, a lone
        // "." is turned into "0." on key release, and focus changes do nothing.
        jtxtArrTime = new JTextField();
        jtxtArrTime.setPreferredSize(new java.awt.Dimension(42, 19));
        jtxtArrTime.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
            }

            @Override
            public void focusLost(FocusEvent evt) {
                jtxtArrTimeFocusLost(evt);
            }
        });
        jtxtArrTime.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                jtxtArrTimeKeyReleased(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                jtxtArrTimeKeyTyped(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
        jpnlInput.add(jtxtArrTime, gridBagConstraints);

        jpnlOutputArea.setLayout(new BoxLayout(jpnlOutputArea, BoxLayout.Y_AXIS));


        // Row captions to the left of the graph, with a vertical separator spanning the four grid
        // rows; hidden until fnLink draws the first cell.
        jpnlLegendsY = new JPanel();
        jpnlLegendsY.setBackground(new Color(255, 255, 255));
        jpnlLegendsY.setLayout(new GridBagLayout());


        GridBagConstraints gridbag = new GridBagConstraints();
        JLabel jlblCellCofm = new JLabel("Cell Confirmation");
        jlblCellCofm.setBackground(new Color(255, 255, 255));
        gridbag.gridx = 1;
        gridbag.gridy = 1;
        jpnlLegendsY.add(jlblCellCofm, gridbag);

        JLabel jlblActArrilTime = new JLabel("Actual Arrival Time");
        jlblActArrilTime.setBackground(new Color(255, 255, 255));
        gridbag = new GridBagConstraints();
        gridbag.gridx = 1;
        gridbag.gridy = 2;
        gridbag.insets = new java.awt.Insets(40, 0, 0, 0);
        jpnlLegendsY.add(jlblActArrilTime, gridbag);

        JLabel jlblExptTime = new JLabel("Expected Time (TAT)");
        jlblExptTime.setBackground(new Color(255, 255, 255));
        gridbag = new GridBagConstraints();
        gridbag.gridx = 1;
        gridbag.gridy = 3;
        gridbag.insets = new java.awt.Insets(40, 0, 0, 0);
        jpnlLegendsY.add(jlblExptTime, gridbag);


        JSeparator jspr1 = new JSeparator();
        jspr1.setBackground(new Color(0, 0, 0));
        jspr1.setForeground(new Color(0, 0, 0));
        jspr1.setBorder(new LineBorder(new Color(255, 255, 255)));
        jspr1.setOpaque(true);
        jspr1.setPreferredSize(new java.awt.Dimension(5, 185));
        gridbag = new GridBagConstraints();
        gridbag.gridx = 2;
        gridbag.gridy = 1;
        gridbag.gridheight = 4;
        jpnlLegendsY.add(jspr1, gridbag);
        jpnlLegendsY.setVisible(false);

        // Graph
        jpnlGraphVal = new JPanel();
        jpnlGraphVal.setLayout(new BoxLayout(jpnlGraphVal, BoxLayout.Y_AXIS));
        jpnlGraphVal.setBackground(new Color(255, 255, 255));

        jpnlGrVal1 = new JPanel();
        jpnlGraphVal.add(Box.createRigidArea(new Dimension(0, 5)));
        jpnlGrVal1.setLayout(new BoxLayout(jpnlGrVal1, BoxLayout.X_AXIS));
        jpnlGrVal1.setBackground(new Color(255, 255, 255));
        jpnlGrVal1.setMaximumSize(new java.awt.Dimension(32427, 20));
        jpnlGrVal1.setMinimumSize(new java.awt.Dimension(200, 20));
        jpnlGrVal1.setPreferredSize(new java.awt.Dimension(32427, 20));
        jpnlGraphVal.add(jpnlGrVal1);


        jpnlGrVal2 = new JPanel();
        jpnlGraphVal.add(Box.createRigidArea(new Dimension(0, 5)));
        jpnlGrVal2.setLayout(new BoxLayout(jpnlGrVal2, BoxLayout.X_AXIS));
        jpnlGrVal2.setBackground(new Color(255, 255, 255));
        jpnlGrVal2.setMaximumSize(new java.awt.Dimension(32427, 20));
        jpnlGrVal2.setMinimumSize(new java.awt.Dimension(200, 20));
        jpnlGrVal2.setPreferredSize(new java.awt.Dimension(32427, 20));
        jpnlGraphVal.add(jpnlGrVal2);


        jpnlGrVal3 = new JPanel();
        jpnlGraphVal.add(Box.createRigidArea(new Dimension(0, 5)));
        jpnlGrVal3.setLayout(new BoxLayout(jpnlGrVal3, BoxLayout.X_AXIS));
        jpnlGrVal3.setBackground(new Color(255, 255, 255));
        jpnlGrVal3.setMaximumSize(new java.awt.Dimension(32427, 20));
        jpnlGrVal3.setMinimumSize(new java.awt.Dimension(200, 20));
        jpnlGrVal3.setPreferredSize(new java.awt.Dimension(32427, 20));
        jpnlGraphVal.add(jpnlGrVal3);


        jpnlGrVal4 = new JPanel();
        jpnlGraphVal.add(Box.createRigidArea(new Dimension(0, 5)));
        jpnlGrVal4.setLayout(new BoxLayout(jpnlGrVal4, BoxLayout.X_AXIS));
        jpnlGrVal4.setBackground(new Color(255, 255, 255));
        jpnlGrVal4.setMaximumSize(new java.awt.Dimension(32427, 20));
        jpnlGrVal4.setMinimumSize(new java.awt.Dimension(200, 20));
        jpnlGrVal4.setPreferredSize(new java.awt.Dimension(32427, 20));
        jpnlGraphVal.add(jpnlGrVal4);


        jpnlGrVal5 = new JPanel();
        jpnlGraphVal.add(Box.createRigidArea(new Dimension(0, 5)));
        jpnlGrVal5.setLayout(new BoxLayout(jpnlGrVal5, BoxLayout.X_AXIS));
        jpnlGrVal5.setBackground(new Color(255, 255, 255));
        jpnlGrVal5.setMaximumSize(new java.awt.Dimension(32427, 20));
        jpnlGrVal5.setMinimumSize(new java.awt.Dimension(200, 20));
        jpnlGrVal5.setPreferredSize(new java.awt.Dimension(32427, 20));
        jpnlGraphVal.add(jpnlGrVal5);

        // Viewport for the graph rows; run scrolls its content with scrollRectToVisible to keep
        // the newest block in view.
        jscrpanegraph = new JScrollPane();
        jscrpanegraph.setBackground(new Color(255, 255, 255));
        jscrpanegraph.setBorder(null);
        jscrpanegraph.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        jscrpanegraph.setAutoscrolls(true);
        jscrpanegraph.setMaximumSize(new java.awt.Dimension(400, 185));
        jscrpanegraph.setMinimumSize(new java.awt.Dimension(400, 185));
        jscrpanegraph.setPreferredSize(new java.awt.Dimension(400, 185));
        jscrpanegraph.setViewportView(jpnlGraphVal);
        jscrpanegraph.setVisible(false);


        // Colour key under the graph. Red, green and orange match the backgrounds fnLink gives to
        // the first, second and third columns of a block.
        jpnlLegendsX = new JPanel();
        jpnlLegendsX.setLayout(new BoxLayout(jpnlLegendsX, BoxLayout.X_AXIS));
        jpnlLegendsX.setBackground(new Color(255, 255, 255));
        jpnlLegendsX.setOpaque(true);

        JLabel jlblRedColor = new JLabel();
        jpnlLegendsX.add(Box.createRigidArea(new Dimension(0, 40)));
        jlblRedColor.setBorder(new LineBorder(new Color(0, 0, 0)));
        jlblRedColor.setBackground(new Color(255, 0, 0));
        jlblRedColor.setOpaque(true);
        jlblRedColor.setText("     ");
        jpnlLegendsX.add(jlblRedColor);

        jpnlLegendsX.add(Box.createRigidArea(new Dimension(5, 5)));
        JLabel jlblIncrCDVT = new JLabel("(Increment(I) - CDVT(L))");
        jlblIncrCDVT.setBackground(new Color(255, 255, 255));
        jlblIncrCDVT.setOpaque(true);

        jpnlLegendsX.add(jlblIncrCDVT);

        jpnlLegendsX.add(Box.createRigidArea(new Dimension(5, 5)));

        JLabel jlblGrnColor = new JLabel();
        jlblGrnColor.setBorder(new LineBorder(new Color(0, 0, 0)));
        jlblGrnColor.setBackground(new Color(0, 111, 0));
        jlblGrnColor.setOpaque(true);
        jlblGrnColor.setText("     ");
        jpnlLegendsX.add(jlblGrnColor);

        jpnlLegendsX.add(Box.createRigidArea(new Dimension(5, 5)));
        JLabel jlblCDVTVal = new JLabel("CDVT (L)");
        jlblCDVTVal.setBackground(new Color(255, 255, 255));
        jlblCDVTVal.setOpaque(true);
        jpnlLegendsX.add(jlblCDVTVal);

        jpnlLegendsX.add(Box.createRigidArea(new Dimension(5, 5)));
        JLabel jlblOrg = new JLabel();
        jlblOrg.setBorder(new LineBorder(new Color(0, 0, 0)));
        jlblOrg.setBackground(new Color(255, 134, 0));
        jlblOrg.setOpaque(true);
        jlblOrg.setText("     ");
        jpnlLegendsX.add(jlblOrg);

        jpnlLegendsX.add(Box.createRigidArea(new Dimension(5, 5)));
        JLabel jlblThotArrTime = new JLabel("After Theoretical Arrival Time(TAT) of Kth cell");
        jlblThotArrTime.setBackground(new Color(255, 255, 255));
        jlblThotArrTime.setOpaque(true);
        jpnlLegendsX.add(jlblThotArrTime);

        jpnlLegendsX.setVisible(false);


        jpnlGraph = new JPanel();
        jpnlGraph.setBackground(new Color(255, 255, 255));
        jpnlGraph.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConst = new GridBagConstraints();
        gridBagConst.gridx = 1;
        gridBagConst.gridy = 1;
        jpnlGraph.add(jpnlLegendsY, gridBagConst);

        gridBagConst = new GridBagConstraints();
        gridBagConst.gridx = 2;
        gridBagConst.gridy = 1;
        jpnlGraph.add(jscrpanegraph, gridBagConst);

        gridBagConst = new GridBagConstraints();
        gridBagConst.gridx = 1;
        gridBagConst.gridy = 2;
        gridBagConst.gridwidth = 2;
        jpnlGraph.add(jpnlLegendsX, gridBagConst);

        jpnlGraph.setVisible(true);
        jpnlOutputArea.add(jpnlGraph);

        // Cases
        jpnlCases = new JPanel();
        jpnlCases.setBackground(new Color(255, 255, 255));

        String szCases = "<html><b><font face=Tahoma><center>At the arrival of a cell,three cases can be distinguished :</center></font></b><br><font face=Tahoma>"
                + "1)&nbsp;&nbsp;&nbsp;If the kth cell arrives after Theoretical Arrival Time of kth cell<br>"
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;(TATk), the cell is declared confirming and the Theoretical Arrival<br>"
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Time for the next cell ( ie TATk+I ) is set to (ta(k)+I ), where<br>"
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;ta(k) is Actual Arrival Time of kth cell and k is incremented.<br><br>"
                + "2)&nbsp;&nbsp;&nbsp;If kth cell arrives before its Theoretical Arrival Time(TATk) but<br>"
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;not before TATk-L, the cell arrives too early but within allowed<br>"
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Cell Delay Variation Tolerance L.Therefore the cell is accepted<br>"
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;but the Theoretical Arrival Time of the next cell is set to TATk+I.<br><br>"
                + "3)&nbsp;&nbsp;&nbsp;If kth cell is generated before the time instant TATk-L,the cell<br>"
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;is recognized as a nonconforming cell and is rejected. The<br>"
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Theoretical Arrival Time for the next cell is not modified in this<br>"
                + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;case.(ie)The Theoretical Arrival Time of the next cell is TATk+I.<br>"
                + "</Font><br></html>";

        JLabel jlblCases = new JLabel();
        jlblCases.setForeground(Color.blue);
        jlblCases.setBackground(new Color(255, 255, 255));
        jlblCases.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblCases.setText(szCases);

        jpnlCases.add(jlblCases);
        jpnlOutputArea.add(jpnlCases);
        jpnlCases.setVisible(true);

        //  OutputTextArea and rule panel
        JPanel jpnlTemp1 = new JPanel();
        jpnlTemp1.setBackground(new Color(255, 255, 255));
        jpnlTemp1.setLayout(new GridBagLayout());
        GridBagConstraints grdBag = new GridBagConstraints();

        jscrpaneText = new JScrollPane();
        jscrpaneText.setBackground(new Color(255, 255, 255));
        jscrpaneText.setBorder(new LineBorder(new Color(0, 0, 0)));
        jscrpaneText.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        // Read-only, wrapped output that receives the two-line rule message run appends after each
        // cell animation.
        jtxtOutput = new JTextArea();
        jtxtOutput.setColumns(55);
        jtxtOutput.setEditable(false);
        jtxtOutput.setFont(new Font("Tahoma", Font.BOLD, 13));
        jtxtOutput.setLineWrap(true);
        jtxtOutput.setRows(12);
        jtxtOutput.setBorder(null);
        jscrpaneText.setViewportView(jtxtOutput);
        grdBag.gridx = 1;
        grdBag.gridy = 1;

        jscrpaneText.setVisible(false);
        jpnlTemp1.add(jscrpaneText, grdBag);


        JPanel jpnlTemp2 = new JPanel();
        jpnlTemp2.setLayout(new FlowLayout());
        jpnlTemp2.setBackground(new Color(255, 255, 255));

        // Three numbered buttons that open fixed example texts for the three rules; hidden until
        // the first cell is drawn.
        jpnlRules = new JPanel();
        jpnlRules.setLayout(new GridBagLayout());
        GridBagConstraints grid = new GridBagConstraints();

        jpnlRules.setOpaque(true);
        jpnlRules.setBackground(new Color(255, 255, 255));
        jpnlRules.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0)), "Rule", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 11), new Color(0, 0, 153)));
        jpnlRules.setMaximumSize(new java.awt.Dimension(227, 65));

        JButton jbtnRule1 = new JButton();
        jbtnRule1.setIcon(new ImageIcon(getClass().getResource("/Resources/01.gif")));
        jbtnRule1.setBorder(null);
        jbtnRule1.setFocusPainted(false);
        jbtnRule1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnRule1ActionPerformed(evt);
            }
        });
        grid.gridx = 1;
        grid.gridy = 1;
        grid.insets = new java.awt.Insets(0, 50, 0, 10);
        jpnlRules.add(jbtnRule1, grid);

        JButton jbtnRule2 = new JButton();
        jbtnRule2.setIcon(new ImageIcon(getClass().getResource("/Resources/02.gif")));
        jbtnRule2.setBorder(null);
        jbtnRule2.setFocusPainted(false);
        jbtnRule2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnRule2ActionPerformed(evt);
            }
        });
        grid = new GridBagConstraints();
        grid.gridx = 2;
        grid.gridy = 1;
        grid.insets = new java.awt.Insets(0, 10, 0, 10);
        jpnlRules.add(jbtnRule2, grid);

        JButton jbtnRule3 = new JButton();
        jbtnRule3.setIcon(new ImageIcon(getClass().getResource("/Resources/03.gif")));
        jbtnRule3.setBorder(null);
        jbtnRule3.setFocusPainted(false);
        jbtnRule3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnRule3ActionPerformed(evt);
            }
        });
        grid = new GridBagConstraints();
        grid.gridx = 3;
        grid.gridy = 1;
        grid.insets = new java.awt.Insets(0, 10, 0, 50);
        jpnlRules.add(jbtnRule3, grid);

        JLabel jlblRuleInfo = new JLabel("(Click on the rule number to view it)");
        jlblRuleInfo.setBackground(new Color(255, 255, 255));
        jlblRuleInfo.setHorizontalAlignment(SwingConstants.CENTER);
        jlblRuleInfo.setOpaque(true);
        grid = new GridBagConstraints();
        grid.gridx = 1;
        grid.gridy = 2;
        grid.gridwidth = 5;
        jpnlRules.add(jlblRuleInfo, grid);

        jpnlTemp2.add(jpnlRules);

        grdBag = new GridBagConstraints();
        grdBag.gridx = 1;
        grdBag.gridy = 2;
        jpnlTemp1.add(jpnlTemp2, grdBag);
        jpnlRules.setVisible(false);
        jpnlTemp1.setVisible(true);
        jpnlOutputArea.add(jpnlTemp1);
    }

    /**
     * Adds a fresh set of hidden labels at indices 1 to 89 to each of the five row panels and
     * points the arrays at the newest set. Labels drawn for earlier cells stay in their panels, so
     * the graph keeps its history; fnRefresh's removeAll clears it. Panels from top to bottom hold
     * cell verdicts, the move row, arrival times, the coloured bars with the marker, and TATs.
     */
    private void fnaddComponents() {
        nIterator1 = 1;
        while (nIterator1 < 90) {
            jlblaryCellActp[nIterator1] = new JLabel();
            jlblaryCellActp[nIterator1].setOpaque(true);
            jlblaryCellActp[nIterator1].setVisible(false);
            jpnlGrVal1.add(jlblaryCellActp[nIterator1]);
            nIterator1++;
        }
        nIterator2 = 1;
        while (nIterator2 < 90) {
            jlblaryActArrTime[nIterator2] = new JLabel();
            jlblaryActArrTime[nIterator2].setOpaque(true);
            jlblaryActArrTime[nIterator2].setVisible(false);
            jpnlGrVal3.add(jlblaryActArrTime[nIterator2]);
            nIterator2++;
        }
        nIterator4 = 1;
        while (nIterator4 < 90) {
            jlblaryCellMove[nIterator4] = new JLabel();
            jlblaryCellMove[nIterator4].setOpaque(true);
            jlblaryCellMove[nIterator4].setVisible(false);
            jpnlGrVal2.add(jlblaryCellMove[nIterator4]);
            nIterator4++;
        }
        nIterator5 = 1;
        while (nIterator5 < 90) {
            jlblaryTimeInd[nIterator5] = new JLabel();
            jlblaryTimeInd[nIterator5].setOpaque(true);
            jlblaryTimeInd[nIterator5].setVisible(false);
            jpnlGrVal4.add(jlblaryTimeInd[nIterator5]);
            nIterator5++;
        }
        nIterator3 = 1;
        while (nIterator3 < 90) {
            jlblaryArrTime[nIterator3] = new JLabel();
            jlblaryArrTime[nIterator3].setOpaque(true);
            jlblaryArrTime[nIterator3].setVisible(false);
            jpnlGrVal5.add(jlblaryArrTime[nIterator3]);
            nIterator3++;
        }
    }

    /**
     * Derives the increment and the cell count from the selected PCR, e.g. PCR 4 gives 1/4 = 0.25,
     * shown as 0.250, and four cells. The shown increment is parsed back and reformatted so the
     * prompt text and szExpectArrTime1 use the same three-decimal string.
     */
    private void jcbxPCRItemStateChanged(ItemEvent evt) {
        try {
            float fincrement = 0;
            float fpcr = Float.parseFloat((String) jcbxPCR.getSelectedItem());
            fincrement = 1 / fpcr;
            nNoofcells = Integer.parseInt((String) jcbxPCR.getSelectedItem());
            jlblIncrVal.setText(df.format(fincrement));
            jlblNoOfCellVal.setText(String.valueOf(nNoofcells));

            // "1" means no cell has run, so cell 1's TAT is the increment. jcbxPCR is disabled by
            // fnLink from the first submitted cell until fnRefresh, whose setSelectedIndex(0) runs
            // while szClkCount1 may still hold a later cell number; that reaches the other branch,
            // and fnRefresh then overwrites what it set.
            if (szClkCount1.equals("1")) {
                float fxtime = Float.parseFloat(jlblIncrVal.getText());
                szExpectArrTime1 = String.valueOf(df.format(fxtime));
                szCheckArrTime = szExpectArrTime1;
                jlblExptArrTime.setText("Cell 1 expected arrival time is " + szExpectArrTime1 + " Sec");
                szExpectArrTime3 = szExpectArrTime1;
            } else {
                fnShowNextCellTAT();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Prompts for cell szClkCount1 with the TAT read for it, szExpectArrTime2, which also becomes
     * the TAT of that cell's rule messages, TAT - L and graph label.
     */
    private void fnShowNextCellTAT() {
        jlblExptArrTime.setText("Cell " + szClkCount1 + " expected arrival time is " + szExpectArrTime2 + " Sec");
        szExpectArrTime3 = szExpectArrTime2;
        szCheckArrTime = szExpectArrTime2;
        szExpectArrTime1 = szExpectArrTime2;
    }

    /**
     * Lets through backspace (8) and delete (127), digits while the text would stay at most five
     * characters long, and one point; any other key is replaced by the null character so it is not
     * inserted. Example: with "0.125" in the field a sixth digit is dropped, and a second "." is
     * dropped because the scan finds the first one.
     */
    private void jtxtArrTimeKeyTyped(KeyEvent evt) {
        try {
            int nAsciiValue = 0;
            int nCountChr = 0;
            nAsciiValue = evt.getKeyChar();
            nCountChr = jtxtArrTime.getText().length();
            if ((nAsciiValue != 8) && (nAsciiValue != 127)) {
                if ((nAsciiValue >= 48 && nAsciiValue <= 57)) {
                    if (++nCountChr > 5) {
                        evt.setKeyChar('\000');
                    }
                } else if (nAsciiValue == 46) {
                    nCountChr = jtxtArrTime.getText().length();
                    if (++nCountChr > 5) {
                        evt.setKeyChar('\000');
                    } else {
                        for (int nI = 0; nI < jtxtArrTime.getText().length(); nI++) {
                            String ch = jtxtArrTime.getText().substring(nI, nI + 1);
                            if (ch.equals(".")) {
                                evt.setKeyChar('\000');
                            }
                        }
                    }
                } else {
                    evt.setKeyChar('\000');
                }
            } else {
                if (--nCountChr == -1) {
                    nCountChr = 0;
                }
            }
        } catch (Exception e) {
            System.out.println("Exception : " + e);
        }
    }

    /**
     * A field holding only "." becomes "0." so that Float.parseFloat in fnLink reads it as a
     * number; 0.0 is then refused by the range check.
     */
    private void jtxtArrTimeKeyReleased(KeyEvent evt) {
        String szgetval = jtxtArrTime.getText();
        if (szgetval.equals(".")) {
            jtxtArrTime.setText("");
            jtxtArrTime.setText("0.");
        }
    }

    private void jtxtArrTimeFocusLost(FocusEvent evt) {
    }

    /**
     * Shows a fixed rule 1 example (increment 0.500, limit 0.100, arrival 0.505); it does not use
     * the current PCR or CDVT.
     */
    private void jbtnRule1ActionPerformed(ActionEvent evt) {
        String msg1 = "If the kth cell arrives after time TATk, the cell is declared confirming and the TAT for\n"
                + "the next cell ( ie TATk + I ) is set to (ta(k) + I ) and k is incremented.\n\n"
                + "Consider an Example,\nIncrement = 0.500 microsec.\nLimit = 0.100 microsec.\nFirst Cell's Expected Arrival Time(TATk) is : 0.500 microsec.\n";
        String msg2 = "If First cell's Actual Arrival Time is: 0.505 microsec,then cell is confirmed.\n"
                + "Because First Cell's Actual Arrival Time is greater than Expected Time.";
        String msg = msg1 + msg2;
        NCustomOptionPane.getInstance().showMessageDialog(this, msg, "NetSim", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Shows a fixed rule 2 example where TAT - L = 0.500 - 0.100 = 0.400 and an arrival of 0.405
     * lies between 0.400 and 0.500.
     */
    private void jbtnRule2ActionPerformed(ActionEvent evt) {
        String msg1 = "If a cell arrives before its TAT but not before TATk - L, the cell arrives too early but\n"
                + "within allowed Cell delay Variation Tolerance L.Therefore the cell is also\n"
                + "accepted but the TAT of the next cell is set to TATk + I.\n\nConsider an Example,\n"
                + "Increment = 0.500 microsec.\nLimit = 0.100 microsec.\nAnd TATk - L = 0.500 - 0.100 = 0.400.\n"
                + "First Cell's Expected Arrival Time(TATk) is : 0.500 microsec.\n";
        String msg2 = "If First cell's Actual Arrival Time is: 0.405 microsec, then the cell arrives\n"
                + "before 0.500 microsec, but not before 0.400 microsec. The cell arrives too early\n"
                + "but within allowed Cell Delay Variation Tolerance.Therefore the cell is conformed.";
        String msg = msg1 + msg2;
        NCustomOptionPane.getInstance().showMessageDialog(this, msg, "NetSim", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Shows a fixed rule 3 example where an arrival of 0.350 lies below TAT - L = 0.400 and the
     * cell is discarded.
     */
    private void jbtnRule3ActionPerformed(ActionEvent evt) {
        String msg1 = "If a cell is generated before the time instant TATk-L, the cell is recognized as a non-\n"
                + "conforming cell and it is rejected. The TAT for the next cell is not modified in this case.\n\n"
                + "Consider an Example,\nIncrement = 0.500 microsec.\nLimit = 0.100 microsec.\nAnd TATk-L=0.500 - 0.100 = 0.400.\n"
                + "First Cell's Expected Arrival Time(TATk): 0.500 microsec.\n";
        String msg2 = "If Actual cell arrival Time is: 0.350 microsec,then cell is discarded.\n"
                + "First Cell's Actual Arrival Time is less than TATk-L ((ie) 0.400)";
        String msg = msg1 + msg2;
        NCustomOptionPane.getInstance().showMessageDialog(this, msg, "NetSim", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Body of every thread this frame starts; each thread runs one pass. With nThreadflag 0 it
     * animates the block fnLink just drew, appends the rule message, locks the frame after the
     * last cell and records where the next animation starts; with nThreadflag 1 it enables the
     * inputs. Both paths end by enabling the methodology button. Exceptions are printed, not
     * rethrown.
     */
    @Override
    public void run() {
        // The whole pass is skipped from fnRefresh until fnLink clears bRefreshStatus.
        if (!bRefreshStatus) {
            try {
                int nblinkflag = 0;
                if (nThreadflag == 0) {
                    // Brings the first column after the newest block into view, e.g. index 4 after
                    // a first rule 1 cell.
                    int xvalue = jlblaryTimeInd[nLabelcount].getLocation().x;
                    jpnlGraphVal.scrollRectToVisible(new Rectangle(xvalue, 0, 20, 20));
                    int nnumber1 = Integer.parseInt(jlblNoOfCellVal.getText());
                    int nmove1 = 0;
                    // End of the animation span: three columns for rule 1, two for rules 2 and 3.
                    // Example: first cell with rule 1 gives nMove 1 and nmove1 4, so columns 1 to
                    // 3 are visited.
                    if (nMovtype == 1) {
                        nmove1 = nMove + 3;
                    } else if (nMovtype == 2 || nMovtype == 3) {
                        nmove1 = nMove + 2;
                    }
                    // Moves an "O" marker column by column, clearing the previous column, with
                    // about half a second per column, so a rule 1 block takes about 1.5 seconds.
                    // The entry field stays disabled and empty while the marker moves.
                    for (int niterator = nMove; niterator < nmove1; niterator++) {
                        jlblaryTimeInd[niterator].setText("O");
                        Thread.sleep(10);
                        jtxtArrTime.setEnabled(false);
                        jtxtArrTime.setText("");
                        jbtnRefresh.setEnabled(true);
                        if (niterator >= 2) {
                            jlblaryTimeInd[niterator - 1].setText("");
                            jlblaryTimeInd[niterator].setVisible(true);
                        } else {
                            jlblaryTimeInd[niterator].setVisible(true);
                        }
                        Thread.sleep(500);
                        if (niterator == nmove1) {
                            jlblaryTimeInd[niterator].setText("O");
                        }
                        // For a discarded cell the marker is moved back after each step, so it
                        // ends on the first (red) column of the block. Example: first cell, rule
                        // 3: the marker is put on 2, then returned to 1 and cleared from 2.
                        if (nMovtype == 3) {
                            if (nmove1 == 3) {
                                if (niterator != 1) {
                                    jlblaryTimeInd[niterator - 1].setText("O");
                                    jlblaryTimeInd[niterator].setText("");
                                }
                            }
                        }
                        if (nMovtype == 3 && nmove1 > 3) {
                            jlblaryTimeInd[niterator - 1].setText("O");
                            jlblaryTimeInd[niterator].setText("");
                        }
                    }

                    // Appends the two message lines built by fnLink for the cell's rule and moves
                    // the caret to the end so the newest message scrolls into view; nblinkflag
                    // records that the entry should be reopened below.
                    if (nCaseflag == 1) {
                        jtxtArrTime.setEnabled(false);
                        jtxtOutput.append("   " + szappendval1);
                        jtxtOutput.append("\n");
                        jtxtOutput.append("   " + szappendval11);
                        jtxtOutput.append("\n\n");
                        jtxtOutput.setCaretPosition(jtxtOutput.getDocument().getLength());
                        jtxtArrTime.setEnabled(true);
                        nblinkflag = 1;
                    }

                    if (nCaseflag == 2) {
                        jtxtArrTime.setEnabled(false);
                        jtxtOutput.append("   " + szappendval2);
                        jtxtOutput.append("\n");
                        jtxtOutput.append("   " + szappendval21);
                        jtxtOutput.append("\n\n");
                        jtxtOutput.setCaretPosition(jtxtOutput.getDocument().getLength());
                        jtxtArrTime.setEnabled(true);
                        nblinkflag = 1;
                    }

                    if (nCaseflag == 3) {
                        jtxtArrTime.setEnabled(false);
                        jtxtOutput.append("   " + szappendval3);
                        jtxtOutput.append("\n");
                        jtxtOutput.append("   " + szappendval31);
                        jtxtOutput.append("\n\n");
                        jtxtOutput.setCaretPosition(jtxtOutput.getDocument().getLength());
                        jtxtArrTime.setEnabled(true);
                        nblinkflag = 1;
                    }
                    // When the processed cell number equals the cell count, e.g. the third cell
                    // with PCR 3, the prompt is cleared and the inputs, Link and mode choices are
                    // disabled, leaving Refresh to start again. nblinkflag is cleared so the entry
                    // is not reopened.
                    if (Integer.parseInt(szClkCount) == nnumber1) {
                        jlblExptArrTime.setText("   ");
                        nblinkflag = 0;
                        jtxtArrTime.setEnabled(false);
                        jcbxPCR.setEnabled(false);
                        jcbxCDVT.setEnabled(false);
                        jbtnLink.setEnabled(false);
                        jrbtnSample.setEnabled(false);
                        jrbtnUser.setEnabled(false);
                    }
                    // The next animation starts where this one ended, matching nCount after
                    // fnLink's block.
                    nMove = nmove1;
                    nCaseflag = 0;
                    jbtnRefresh.setEnabled(true);
                    jscrpaneText.setVisible(true);
                    jtxtOutput.setVisible(true);
                }
                // Fresh session, from the constructor: enables the inputs and switches to
                // animation mode for the next thread.
                if (nThreadflag == 1) {
                    jpnlCases.setVisible(true);
                    jcbxPCR.setEnabled(true);
                    jcbxCDVT.setEnabled(true);
                    jtxtArrTime.setEnabled(true);
                    jbtnRefresh.setEnabled(true);
                    nThreadflag = 0;
                }
                // Re-enables the entry field and Link after an animation, since fnLink disabled
                // Link while drawing the last column of the block; this is what lets the next cell
                // be submitted.
                if (nblinkflag == 1) {
                    jtxtArrTime.setEnabled(true);
                    for (int niterator = 0; niterator < nNoofcells; niterator++) {
                        jtxtArrTime.setEnabled(true);
                        jbtnLink.setEnabled(true);
                    }
                }
                jbtnMethodology.setEnabled(true);
                jlblExptArrTime.setFont(new Font("Tahoma", Font.BOLD, 11));
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Exception in Run Method : " + e);
            }
        }
    }

    /**
     * Guards a submission: in user mode type 2 the run needs both a selected executable path and
     * the User option, otherwise it asks for user code and stops. An empty field gets an error and
     * a cleared, enabled field; any other text goes on to fnLink.
     */
    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {
        if ((ExecutableFilePathDialog.szUserExeFile.length() == 0 || !jrbtnUser.isSelected()) && (HomeScreen.nUserModeType == 2)) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (jtxtArrTime.getText().equals("") || jtxtArrTime.getText().length() < 1) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Enter Actual Arrival Time ", "NetSim", JOptionPane.ERROR_MESSAGE);
            jtxtArrTime.setEnabled(true);
            jtxtArrTime.setText("");
        } else {
            fnLink();
        }
    }

    /**
     * Processes one cell: validates the arrival, writes Input.txt, runs the model (and user code
     * in user mode), reads Temp.txt, draws the cell's block and sets the message and next TAT for
     * run, then starts a new thread to animate it. Numbers that fail to parse end the method in
     * the catch, which only prints the stack trace.
     */
    private void fnLink() {
        try {
            jlblExptArrTime.setForeground(Color.black);
            // Set before validation so that the thread started at the end animates this cell, and
            // so that a run after an earlier fnRefresh is no longer skipped.
            nThreadflag = 0;
            bRefreshStatus = false;
            int usermodeflag = 0;
            float factvalue = Float.parseFloat(jtxtArrTime.getText());
            // Rejects zero, values outside 0.100 to 1.000, and values not above the previous
            // arrival, each time clearing the field. Example: previous arrival 0.5 and input 0.5
            // gives "Enter greater than 0.5"; input 0.05 gives "Enter a valid input".
            if (factvalue == 0.000 && factvalue <= fPrevArrTime) {
                String szmsg = "Enter a valid input";
                NCustomOptionPane.getInstance().showMessageDialog(this, szmsg, "NetSim", JOptionPane.ERROR_MESSAGE);
                jtxtArrTime.setText("");
                return;
            } else if (factvalue < 0.100 || factvalue > 1.000) {
                String szmsg = "Enter a valid input";
                NCustomOptionPane.getInstance().showMessageDialog(this, szmsg, "NetSim", JOptionPane.ERROR_MESSAGE);
                jtxtArrTime.setText("");
                return;
            } else if (factvalue <= fPrevArrTime) {
                String szmsg = "Enter greater than " + fPrevArrTime;
                NCustomOptionPane.getInstance().showMessageDialog(this, szmsg, "NetSim", JOptionPane.ERROR_MESSAGE);
                jtxtArrTime.setText("");
                return;
            } else {
                // New label sets are added before drawing so that the array entries used for this
                // block are labels present in the row panels.
                fnaddComponents();
                int nNumber = Integer.parseInt(jlblNoOfCellVal.getText());
                String szcontent = "";
                String szprevioustatk = "";
                String[] szstring1 = new String[10];
                String[] szstring2 = new String[10];
                // Counted before the bound check, so a submission past the last cell still
                // increments the count but skips the model and drawing; a new thread is still
                // started after the branch.
                nClickCount++;
                szActArrival = String.valueOf(jtxtArrTime.getText());
                if (nClickCount <= nNumber) {
                    if (nClickCount != 0) {
                        jcbxPCR.setEnabled(false);
                        jcbxCDVT.setEnabled(false);
                    }
                    szClkCount = String.valueOf(nClickCount);
                    nPCR = Integer.parseInt((String) jcbxPCR.getSelectedItem());
                    fLimit = Float.parseFloat((String) jcbxCDVT.getSelectedItem());
                    fActArrTime = Float.parseFloat(jtxtArrTime.getText());
                    // Opened here, which truncates Input.txt before any of the four lines is
                    // written; it is closed after writing and before Exercise.vsa runs.
                    FileWriter ofwr = new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");
                    String lineSeparator = System.getProperty("line.separator");
                    // The first cell has no earlier theoretical time, so "0.000" is written. Later
                    // cells take field 2 of the Temp.txt left by the previous cell, reformatted to
                    // three decimals.
                    if (nClickCount == 1) {
                        szLimit = String.valueOf(df.format(fLimit));
                        szActArrTime = String.valueOf(df.format(fActArrTime));
                        szprevioustatk = "0.000";

                    } else if (nClickCount > 1) {
                        File ofile1 = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                        BufferedReader obr1 = new BufferedReader(new FileReader(ofile1));
                        String szline2 = "";
                        String szline3 = "";
                        int nindex1 = 0;
                        // Splits every line on '>' into szstring2 in order, continuing the
                        // numbering across lines; text after the last '>' of a line is dropped.
                        // Example: a line "2>0.700>0.500>" yields fields 0 to 2 as "2", "0.700"
                        // and "0.500". More than ten fields overflow the array and end fnLink in
                        // the catch.
                        while ((szline2 = obr1.readLine()) != null) {
                            StringBuffer ostrbuf = new StringBuffer(szline2);
                            szline3 = "";
                            int nend1 = szline2.length();
                            int niterator1 = 0;
                            while (niterator1 < nend1) {
                                char cch1 = ostrbuf.charAt(niterator1);
                                if (cch1 != '>') {
                                    szline3 = szline3 + cch1;
                                    niterator1++;
                                } else if (cch1 == '>') {
                                    szstring2[nindex1] = szline3;
                                    szline3 = "";
                                    nindex1++;
                                    niterator1++;
                                }
                            }
                        }
                        szLimit = String.valueOf(df.format(fLimit));
                        szActArrTime = String.valueOf(df.format(fActArrTime));
                        szprevioustatk = String.valueOf(df.format(Float.parseFloat(szstring2[2])));
                        obr1.close();
                    }
                    // Four key=value lines, keys spelled as written, e.g. PCR=4, CDVT=0.100,
                    // Actual_Arriva_Time=0.300 and Previous_Theoratical_Time=0.000 for a first
                    // cell.
                    ofwr.write("PCR=" + nPCR);
                    ofwr.write(lineSeparator);
                    ofwr.write("CDVT=" + szLimit);
                    ofwr.write(lineSeparator);
                    ofwr.write("Actual_Arriva_Time=" + szActArrTime);
                    ofwr.write(lineSeparator);
                    ofwr.write("Previous_Theoratical_Time=" + szprevioustatk);
                    ofwr.close();

                    // Called with the application and temp paths after Input.txt is closed, and
                    // before Temp.txt is read back below.
                    Exercise oExcercise = new Exercise();
                    oExcercise.vsa(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);

                    jrbtnSample.setEnabled(false);
                    jrbtnUser.setEnabled(false);
                    jbtnMethodology.setEnabled(false);
                    boolean isCorrect = false;

                    // Link keeps the run icon when disabled and takes the run colour; fnRefresh
                    // restores the not-run colour.
                    jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                    jbtnLink.setForeground(oForeground_isRun);

                    // User mode asks fnExecuteUserCode whether the user code ran correctly; sample
                    // mode counts as correct.
                    if (jrbtnUser.isSelected() || (HomeScreen.nUserModeType == 2)) {
                        jrbtnSample.setEnabled(false);
                        isCorrect = fnExecuteUserCode();
                    } else {
                        isCorrect = true;
                    }

                    // Waits one second before opening Temp.txt; the result is read only after this
                    // pause.
                    Thread.sleep(1000);
                    File ofile2 = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                    BufferedReader obr = new BufferedReader(new FileReader(ofile2));
                    String szline = "";
                    String szline1 = "";
                    int nindex = 0;
                    // Same '>' split as above into szstring1: field 0 is the rule number 1, 2 or 3
                    // that selects the drawing branch, field 1 the next TAT.
                    while ((szline = obr.readLine()) != null) {
                        StringBuffer osb = new StringBuffer(szline);
                        szline1 = "";
                        int nend = szline.length();
                        int niterator = 0;
                        while (niterator < nend) {
                            char cch = osb.charAt(niterator);
                            if (cch != '>') {
                                szline1 = szline1 + cch;
                                niterator++;
                            } else if (cch == '>') {
                                szstring1[nindex] = szline1;
                                szline1 = "";

                                nindex++;
                                niterator++;
                            }
                        }
                    }
                    obr.close();
                    // Field 1 is the TAT of the next cell. It feeds the next-cell prompt and, once
                    // this cell is drawn, the next cell's rule messages. fPrevArrTime records this
                    // arrival, so the next arrival must be larger.
                    szExpectArrTime2 = df.format(Float.parseFloat(szstring1[1]));
                    fPrevArrTime = Float.parseFloat(jtxtArrTime.getText());

                    float fTemp1 = Float.parseFloat(szExpectArrTime3);
                    float fTemp2 = Float.parseFloat((String) jcbxCDVT.getSelectedItem());
                    // Bound used in the rule 2 and rule 3 messages: szExpectArrTime3 minus the
                    // selected CDVT, e.g. 0.500 - 0.1 = 0.400. szExpectArrTime3 is this cell's TAT,
                    // set by jcbxPCRItemStateChanged for cell 1 and by the previous cell's result
                    // for later cells.
                    float ftatkminusl = fTemp1 - fTemp2;
                    // Sample mode with a correct run: hides the case text and shows the graph,
                    // legends, rules and output, then draws one block by the rule in field 0.
                    if (isCorrect && jrbtnSample.isSelected()) {
                        jpnlCases.setVisible(false);
                        jpnlLegendsX.setVisible(true);
                        jpnlLegendsY.setVisible(true);
                        jscrpanegraph.setVisible(true);
                        jpnlRules.setVisible(true);
                        jscrpaneText.setVisible(true);

                        jpnlGraph.setVisible(true);
                        jpnlRules.setVisible(true);
                        jscrpaneText.setVisible(true);
                        // Rule 1, conforming arrival after TAT: a three-column block, red then
                        // green then orange, with the marker span and label position advanced by
                        // 3.
                        if (Integer.parseInt(szstring1[0]) == 1) {

                            nLabelcount = nLabelcount + 3;
                            nCaseflag = 1;
                            nMovtype = Integer.parseInt(szstring1[0]);
                            nFlag = 1;
                            int i = nCount;
                            int ncont1 = nCount + 3;
                            szappendval1 = "As per the rule 1 the cell " + nClickCount + " is confirmed. Because the Actual arrival time " + df.format(fPrevArrTime);
                            szappendval11 = "which is greater than the Expected arrival time TATK (ie)" + szExpectArrTime3 + ".";

                            // The column loop is driven by nFlag, not by i: the first pass takes
                            // the last branch (nFlag 1, red), the second the nFlag 2 branch
                            // (green), the third the nFlag 3 branch (orange). Example: first cell,
                            // columns 1, 2 and 3, after which nCount is 4.
                            for (i = nCount; i < ncont1; i++) {
                                jlblaryTimeInd[i].setBackground(Color.WHITE);
                                jlblaryArrTime[i].setBackground(Color.WHITE);
                                jlblaryCellActp[i].setBackground(Color.WHITE);
                                jlblaryActArrTime[i].setBackground(Color.WHITE);
                                jlblaryCellMove[i].setBackground(Color.WHITE);
                                // Disables Link on the last column so no cell can be submitted
                                // until run re-enables it after the animation, and clears the
                                // entry.
                                if (i == ncont1 - 1) {
                                    jbtnLink.setEnabled(false);
                                    jtxtArrTime.setText("");
                                }
                                // Third column, after the TAT: fixed 50 pixels wide, showing the
                                // arrival text, because a rule 1 arrival lies after TAT. nCount
                                // advances by 3 here, after the block's columns are placed.
                                if (nFlag == 3) {

                                    jlblaryTimeInd[i].setBackground(new Color(255, 134, 0));
                                    jlblaryTimeInd[i].setForeground(new Color(255, 134, 0));
                                    jlblaryTimeInd[i].setMaximumSize(new Dimension(50, 20));
                                    jlblaryTimeInd[i].setMinimumSize(new Dimension(50, 20));
                                    jlblaryTimeInd[i].setVisible(true);
                                    jlblaryTimeInd[i].setForeground(Color.BLUE);
                                    jlblaryTimeInd[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    jlblaryTimeInd[i].setFont(new Font("Arial", Font.BOLD, 18));
                                    jlblaryTimeInd[i].setText("");

                                    jlblaryArrTime[i].setMaximumSize(new Dimension(50, 20));
                                    jlblaryArrTime[i].setMinimumSize(new Dimension(50, 20));
                                    jlblaryArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    jlblaryArrTime[i].setVisible(true);

                                    jlblaryActArrTime[i].setMaximumSize(new Dimension(50, 20));
                                    jlblaryActArrTime[i].setMinimumSize(new Dimension(50, 20));
                                    jlblaryActArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    jlblaryActArrTime[i].setText(szActArrival);
                                    jlblaryActArrTime[i].setVisible(true);

                                    jlblaryCellMove[i].setMaximumSize(new Dimension(50, 20));
                                    jlblaryCellMove[i].setMinimumSize(new Dimension(50, 20));

                                    jlblaryCellActp[i].setForeground(new Color(0, 111, 0));
                                    jlblaryCellActp[i].setMaximumSize(new Dimension(50, 20));
                                    jlblaryCellActp[i].setMinimumSize(new Dimension(50, 20));
                                    jlblaryCellActp[i].setVisible(true);
                                    nCount = nCount + 3;
                                    nFlag = 0;

                                } else if (nFlag == 2) {
                                    String szlmt = String.valueOf(jcbxCDVT.getSelectedItem());
                                    int nSize = 100;
                                    if (szlmt.equals("0.1")) {
                                        nSize = nSize + 0;
                                    }
                                    if (szlmt.equals("0.2")) {
                                        nSize = nSize + 10;
                                    }
                                    if (szlmt.equals("0.3")) {
                                        nSize = nSize + 20;
                                    }
                                    if (szlmt.equals("0.4")) {
                                        nSize = nSize + 30;
                                    }
                                    if (szlmt.equals("0.5")) {
                                        nSize = nSize + 40;
                                    }
                                    if (szlmt.equals("0.6")) {
                                        nSize = nSize + 50;
                                    }
                                    if (szlmt.equals("0.7")) {
                                        nSize = nSize + 60;
                                    }
                                    if (szlmt.equals("0.8")) {
                                        nSize = nSize + 70;
                                    }
                                    if (szlmt.equals("0.9")) {
                                        nSize = nSize + 70;
                                    }

                                    jlblaryTimeInd[i].setBackground(new Color(0, 111, 0));
                                    jlblaryTimeInd[i].setForeground(new Color(0, 111, 0));
                                    jlblaryTimeInd[i].setForeground(Color.BLUE);
                                    jlblaryTimeInd[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryTimeInd[i].setFont(new Font("Arial", Font.BOLD, 18));
                                    jlblaryTimeInd[i].setText("");
                                    jlblaryTimeInd[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryTimeInd[i].setMinimumSize(new Dimension(nSize, 20));

                                    jlblaryArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    jlblaryArrTime[i].setText(szExpectArrTime1);
                                    jlblaryArrTime[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryArrTime[i].setMinimumSize(new Dimension(nSize, 20));

                                    jlblaryCellMove[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryCellMove[i].setMinimumSize(new Dimension(nSize, 20));

                                    jlblaryActArrTime[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryActArrTime[i].setMinimumSize(new Dimension(nSize, 20));

                                    jlblaryCellActp[i].setForeground(new Color(0, 111, 0));
                                    jlblaryCellActp[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryCellActp[i].setText("Cell " + String.valueOf(nClickCount) + " Accepted");
                                    jlblaryCellActp[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryCellActp[i].setMinimumSize(new Dimension(nSize, 20));

                                    nFlag = 3;
                                    jlblaryTimeInd[i].setVisible(true);
                                    jlblaryArrTime[i].setVisible(true);
                                    jlblaryCellActp[i].setVisible(true);
                                    jlblaryActArrTime[i].setVisible(true);

                                } else {
                                    int nSize1 = 0;
                                    if (nPCR > 0 && nPCR <= 5 && nFlag == 1) {
                                        nSize1 = 100;
                                    } else if (nPCR > 5 && nPCR <= 10 && nFlag == 1) {
                                        nSize1 = 90;
                                    } else if (nPCR > 10 && nPCR <= 15 && nFlag == 1) {
                                        nSize1 = 80;
                                    } else if (nPCR > 15 && nPCR <= 20 && nFlag == 1) {
                                        nSize1 = 70;
                                    } else if (nPCR > 20 && nPCR <= 25 && nFlag == 1) {
                                        nSize1 = 60;
                                    } else if (nPCR > 25 && nPCR <= 30 && nFlag == 1) {
                                        nSize1 = 50;
                                    }
                                    if (nPCR > 0 && nPCR <= 30 && nFlag == 1) {
                                        jlblaryTimeInd[i].setBackground(new Color(255, 0, 0));
                                        jlblaryTimeInd[i].setForeground(new Color(255, 0, 0));
                                        jlblaryTimeInd[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryTimeInd[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryTimeInd[i].setVisible(true);
                                        jlblaryTimeInd[i].setForeground(Color.BLUE);
                                        jlblaryTimeInd[i].setHorizontalAlignment(SwingConstants.CENTER);
                                        jlblaryTimeInd[i].setFont(new Font("Arial", Font.BOLD, 18));
                                        jlblaryTimeInd[i].setText("");

                                        jlblaryArrTime[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryArrTime[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryArrTime[i].setVisible(true);

                                        jlblaryActArrTime[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryActArrTime[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryActArrTime[i].setVisible(true);

                                        jlblaryCellMove[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryCellMove[i].setMinimumSize(new Dimension(nSize1, 20));

                                        jlblaryCellActp[i].setForeground(new Color(0, 111, 0));
                                        jlblaryCellActp[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryCellActp[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryCellActp[i].setBackground(Color.WHITE);
                                        jlblaryCellActp[i].setVisible(true);
                                        jbtnLink.setEnabled(false);
                                        nFlag = 2;

                                    }
                                }
                            }
                        }

                        // Rule 2, early but within CDVT: a two-column block, red then green,
                        // advancing the label position and marker span by 2.
                        if (Integer.parseInt(szstring1[0]) == 2) {
                            nLabelcount = nLabelcount + 2;
                            nCaseflag = 2;
                            nMovtype = Integer.parseInt(szstring1[0]);
                            nFlag = 1;
                            int i = nCount;
                            int ncont1 = nCount + 2;
                            szappendval2 = "As per the rule 2 the cell " + nClickCount + " is confirmed. Because the Actual arrival time " + df.format(fPrevArrTime) + " which is";
                            szappendval21 = "inbetween the range of TATK-L and TATK (ie) " + df.format(ftatkminusl) + " and " + szExpectArrTime3 + ".";
                            // Unlike the rule 1 loop, the green branch comes first and the red
                            // step follows as a separate check, so one pass can only draw the
                            // column whose nFlag matches: pass one draws red (nFlag 1 to 2), pass
                            // two draws green (nFlag 2 to 0).
                            for (i = nCount; i < ncont1; i++) {
                                jlblaryTimeInd[i].setBackground(Color.WHITE);
                                jlblaryArrTime[i].setBackground(Color.WHITE);
                                jlblaryCellActp[i].setBackground(Color.WHITE);
                                jlblaryActArrTime[i].setBackground(Color.WHITE);
                                jlblaryCellMove[i].setBackground(Color.WHITE);
                                if (i == ncont1 - 1) {
                                    jbtnLink.setEnabled(false);
                                    jtxtArrTime.setText("");
                                }
                                // Green column drawn at a fixed 100 pixels, carrying the TAT, the
                                // typed arrival and the "Accepted" verdict, since a rule 2 arrival
                                // lies between TAT - L and TAT.
                                if (nFlag == 2) {
                                    String szlmt = String.valueOf(jcbxCDVT.getSelectedItem());
                                    int nSize = 100;
                                    if (szlmt.equals("0.1")) {
                                        nSize = nSize + 0;
                                    }
                                    if (szlmt.equals("0.2")) {
                                        nSize = nSize + 10;
                                    }
                                    if (szlmt.equals("0.3")) {
                                        nSize = nSize + 20;
                                    }
                                    if (szlmt.equals("0.4")) {
                                        nSize = nSize + 30;
                                    }
                                    if (szlmt.equals("0.5")) {
                                        nSize = nSize + 40;
                                    }
                                    if (szlmt.equals("0.6")) {
                                        nSize = nSize + 50;
                                    }
                                    if (szlmt.equals("0.7")) {
                                        nSize = nSize + 60;
                                    }
                                    if (szlmt.equals("0.8")) {
                                        nSize = nSize + 70;
                                    }
                                    if (szlmt.equals("0.9")) {
                                        nSize = nSize + 70;
                                    }
                                    jlblaryTimeInd[i].setBackground(new Color(0, 111, 0));
                                    jlblaryTimeInd[i].setForeground(new Color(0, 111, 0));
                                    jlblaryTimeInd[i].setMaximumSize(new Dimension(100, 20));
                                    jlblaryTimeInd[i].setMinimumSize(new Dimension(100, 20));
                                    jlblaryTimeInd[i].setForeground(Color.BLUE);
                                    jlblaryTimeInd[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryTimeInd[i].setFont(new Font("Arial", Font.BOLD, 18));
                                    jlblaryTimeInd[i].setText("");

                                    jlblaryArrTime[i].setMaximumSize(new Dimension(100, 20));
                                    jlblaryArrTime[i].setMinimumSize(new Dimension(100, 20));
                                    jlblaryArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    jlblaryArrTime[i].setText(szExpectArrTime1);
                                    jlblaryActArrTime[i].setMaximumSize(new Dimension(100, 20));
                                    jlblaryActArrTime[i].setMinimumSize(new Dimension(100, 20));
                                    jlblaryActArrTime[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryActArrTime[i].setText(szActArrival);
                                    jlblaryCellMove[i].setMaximumSize(new Dimension(100, 20));
                                    jlblaryCellMove[i].setMinimumSize(new Dimension(100, 20));
                                    jlblaryCellActp[i].setForeground(new Color(0, 111, 0));
                                    jlblaryCellActp[i].setMaximumSize(new Dimension(100, 20));
                                    jlblaryCellActp[i].setMinimumSize(new Dimension(100, 20));
                                    jlblaryCellActp[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryCellActp[i].setText("Cell " + String.valueOf(nClickCount) + " Accepted");
                                    jlblaryCellActp[i].setBackground(Color.WHITE);
                                    nCount = nCount + 2;
                                    nFlag = 0;

                                    jlblaryTimeInd[i].setVisible(true);
                                    jlblaryArrTime[i].setVisible(true);
                                    jlblaryCellActp[i].setVisible(true);
                                    jlblaryActArrTime[i].setVisible(true);

                                    // The arrival label is pushed to the right edge when the typed
                                    // text equals the TAT text, and to the left edge when it
                                    // equals the three-decimal text of TAT - L. Example: TAT
                                    // 0.500, CDVT 0.1 and typed "0.400" align left; typed "0.4"
                                    // matches neither and stays centred.
                                    if (szActArrival.equals(szCheckArrTime)) {
                                        jlblaryActArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                        jlblaryCellMove[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    }
                                    if (szActArrival.equals(String.valueOf(df.format(ftatkminusl)))) {
                                        jlblaryActArrTime[i].setHorizontalAlignment(SwingConstants.LEFT);
                                        jlblaryCellMove[i].setHorizontalAlignment(SwingConstants.LEFT);
                                    }
                                }
                                // Red column for rule 2, with the same PCR width tiers as rule 1;
                                // after the green column nFlag is 0, so this check draws nothing
                                // on the second pass.
                                int nSize1 = 100;
                                if (nPCR > 0 && nPCR <= 5 && nFlag == 1) {
                                    nSize1 = 100;

                                } else if (nPCR > 5 && nPCR <= 10 && nFlag == 1) {
                                    nSize1 = 90;
                                } else if (nPCR > 10 && nPCR <= 15 && nFlag == 1) {
                                    nSize1 = 80;
                                } else if (nPCR > 15 && nPCR <= 20 && nFlag == 1) {
                                    nSize1 = 70;
                                } else if (nPCR > 20 && nPCR <= 25 && nFlag == 1) {
                                    nSize1 = 60;
                                } else if (nPCR > 25 && nPCR <= 30 && nFlag == 1) {
                                    nSize1 = 50;
                                }
                                if (nPCR > 0 && nPCR <= 30 && nFlag == 1) {
                                    jlblaryTimeInd[i].setBackground(new Color(255, 0, 0));
                                    jlblaryTimeInd[i].setForeground(new Color(255, 0, 0));
                                    jlblaryTimeInd[i].setMaximumSize(new Dimension(nSize1, 20));
                                    jlblaryTimeInd[i].setMinimumSize(new Dimension(nSize1, 20));
                                    jlblaryTimeInd[i].setVisible(true);
                                    jlblaryTimeInd[i].setForeground(Color.BLUE);
                                    jlblaryTimeInd[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryTimeInd[i].setFont(new Font("Arial", Font.BOLD, 18));
                                    jlblaryTimeInd[i].setText("");

                                    jlblaryArrTime[i].setMaximumSize(new Dimension(nSize1, 20));
                                    jlblaryArrTime[i].setMinimumSize(new Dimension(nSize1, 20));
                                    jlblaryArrTime[i].setVisible(true);

                                    jlblaryActArrTime[i].setMaximumSize(new Dimension(nSize1, 20));
                                    jlblaryActArrTime[i].setMinimumSize(new Dimension(nSize1, 20));
                                    jlblaryActArrTime[i].setVisible(true);

                                    jlblaryCellMove[i].setMaximumSize(new Dimension(nSize1, 20));
                                    jlblaryCellMove[i].setMinimumSize(new Dimension(nSize1, 20));

                                    jlblaryCellActp[i].setForeground(new Color(0, 111, 0));
                                    jlblaryCellActp[i].setMaximumSize(new Dimension(nSize1, 20));
                                    jlblaryCellActp[i].setMinimumSize(new Dimension(nSize1, 20));
                                    jlblaryCellActp[i].setBackground(Color.WHITE);
                                    jlblaryCellActp[i].setVisible(true);

                                    nFlag = 2;

                                }
                            }
                        }
                        // Rule 3, before TAT - L: a two-column block, red then green, with the
                        // cell marked as discarded.
                        if (Integer.parseInt(szstring1[0]) == 3) {
                            nLabelcount = nLabelcount + 2;
                            nCaseflag = 3;
                            nMovtype = Integer.parseInt(szstring1[0]);
                            nFlag = 1;
                            int i = nCount;
                            int ncont1 = nCount + 2;
                            szappendval3 = "As per the rule 3 the cell " + nClickCount + " is Discarded. Because the Actual arrival time " + df.format(fPrevArrTime);
                            szappendval31 = "which is less than the value of TATK-L (ie)" + df.format(ftatkminusl) + ".";
                            for (i = nCount; i < ncont1; i++) {
                                jlblaryTimeInd[i].setBackground(Color.WHITE);
                                jlblaryArrTime[i].setBackground(Color.WHITE);
                                jlblaryCellActp[i].setBackground(Color.WHITE);
                                jlblaryActArrTime[i].setBackground(Color.WHITE);
                                jlblaryCellMove[i].setBackground(Color.WHITE);

                                // TAT minus the CDVT as a float, compared below with the arrival
                                // through their Float text forms to place the arrival label.
                                float fchek = Float.parseFloat(szCheckArrTime) - fLimit;
                                if (i == ncont1 - 1) {
                                    jbtnLink.setEnabled(false);
                                    jtxtArrTime.setText("");
                                }
                                // Second column: width steps from 100 for CDVT 0.1 to 180 for 0.9.
                                // It shows the TAT and "Cell n Discarded" in red, and leaves the
                                // arrival on the first column, since a rule 3 arrival lies before
                                // TAT - L.
                                if (nFlag == 2) {
                                    String szlmt = String.valueOf(jcbxCDVT.getSelectedItem());
                                    int nSize = 100;
                                    if (szlmt.equals("0.1")) {
                                        nSize = 100;
                                    }
                                    if (szlmt.equals("0.2")) {
                                        nSize = 110;
                                    }
                                    if (szlmt.equals("0.3")) {
                                        nSize = 120;
                                    }
                                    if (szlmt.equals("0.4")) {
                                        nSize = 130;
                                    }
                                    if (szlmt.equals("0.5")) {
                                        nSize = 140;
                                    }
                                    if (szlmt.equals("0.6")) {
                                        nSize = 150;
                                    }
                                    if (szlmt.equals("0.7")) {
                                        nSize = 160;
                                    }
                                    if (szlmt.equals("0.8")) {
                                        nSize = 170;
                                    }
                                    if (szlmt.equals("0.9")) {
                                        nSize = 180;
                                    }
                                    jlblaryTimeInd[i].setBackground(new Color(0, 111, 0));
                                    jlblaryTimeInd[i].setForeground(new Color(0, 111, 0));
                                    jlblaryTimeInd[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryTimeInd[i].setMinimumSize(new Dimension(nSize, 20));

                                    jlblaryArrTime[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryArrTime[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    jlblaryArrTime[i].setText(szExpectArrTime1);
                                    jlblaryActArrTime[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryActArrTime[i].setMinimumSize(new Dimension(nSize, 20));

                                    jlblaryCellMove[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryCellMove[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryCellMove[i].setForeground(Color.BLUE);
                                    jlblaryCellMove[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryCellMove[i].setFont(new Font("Arial", Font.BOLD, 18));
                                    jlblaryCellMove[i].setText("");
                                    jlblaryCellMove[i].setVisible(true);

                                    jlblaryCellActp[i].setForeground(Color.RED);
                                    jlblaryCellActp[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryCellActp[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryCellActp[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryCellActp[i].setText("Cell " + String.valueOf(nClickCount) + " Discarded");
                                    nFlag = 0;
                                    nCount = nCount + 2;

                                    jlblaryTimeInd[i].setVisible(true);
                                    jlblaryArrTime[i].setVisible(true);
                                    jlblaryCellActp[i].setVisible(true);
                                    jlblaryActArrTime[i].setVisible(true);

                                } else {
                                    int nSize1 = 100;
                                    if (nPCR > 0 && nPCR <= 5 && nFlag == 1) {
                                        nSize1 = 100;

                                    } else if (nPCR > 5 && nPCR <= 10 && nFlag == 1) {
                                        nSize1 = 90;
                                    } else if (nPCR > 10 && nPCR <= 15 && nFlag == 1) {
                                        nSize1 = 80;
                                    } else if (nPCR > 15 && nPCR <= 20 && nFlag == 1) {
                                        nSize1 = 70;
                                    } else if (nPCR > 20 && nPCR <= 25 && nFlag == 1) {
                                        nSize1 = 60;
                                    } else if (nPCR > 25 && nPCR <= 30 && nFlag == 1) {
                                        nSize1 = 50;
                                    }
                                    if (nPCR > 0 && nPCR <= 30 && nFlag == 1) {
                                        jlblaryTimeInd[i].setBackground(new Color(255, 0, 0));
                                        jlblaryTimeInd[i].setForeground(new Color(255, 0, 0));
                                        jlblaryTimeInd[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryTimeInd[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryTimeInd[i].setVisible(true);
                                        jlblaryTimeInd[i].setForeground(Color.BLUE);
                                        jlblaryTimeInd[i].setHorizontalAlignment(SwingConstants.CENTER);
                                        jlblaryTimeInd[i].setFont(new Font("Arial", Font.BOLD, 18));
                                        jlblaryTimeInd[i].setText("");

                                        jlblaryArrTime[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryArrTime[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryArrTime[i].setVisible(true);

                                        jlblaryActArrTime[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryActArrTime[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryActArrTime[i].setHorizontalAlignment(SwingConstants.CENTER);
                                        jlblaryActArrTime[i].setText(szActArrival);

                                        jlblaryActArrTime[i].setVisible(true);

                                        jlblaryCellMove[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryCellMove[i].setMinimumSize(new Dimension(nSize1, 20));

                                        jlblaryCellActp[i].setForeground(Color.RED);
                                        jlblaryCellActp[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryCellActp[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryCellActp[i].setVisible(true);
                                        jlblaryCellActp[i].setHorizontalAlignment(SwingConstants.CENTER);
                                        if (String.valueOf(fPrevArrTime).equals(String.valueOf(fchek))) {
                                            jlblaryActArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                            jlblaryCellMove[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                        }
                                        nFlag = 2;

                                    }
                                }
                            }
                        }
                        // The next-cell prompt uses the TAT just read from temp.txt, e.g. "Cell 2
                        // expected arrival time is ..." after cell 1, and so do the next cell's
                        // rule messages, TAT - L and graph TAT label. Once szClkCount1 is no
                        // longer "1", jcbxPCRItemStateChanged treats a cell as having run.
                        int ntemp = nClickCount;
                        ntemp++;
                        szClkCount1 = String.valueOf(ntemp);
                        if (ntemp > 1) {

                            fnShowNextCellTAT();
                        }
                    } else if (jrbtnUser.isSelected() && isCorrect) {
                        jpnlCases.setVisible(false);
                        jpnlLegendsX.setVisible(true);
                        jpnlLegendsY.setVisible(true);
                        jscrpanegraph.setVisible(true);
                        jpnlRules.setVisible(true);
                        jscrpaneText.setVisible(true);

                        jpnlGraph.setVisible(true);
                        jpnlRules.setVisible(true);
                        jscrpaneText.setVisible(true);
                        // Rule 1 in user mode: red, green, orange columns as in sample mode, with
                        // the orange column showing the arrival and nCount advanced by 3.
                        if (Integer.parseInt(szstring1[0]) == 1) {

                            nLabelcount = nLabelcount + 3;
                            nCaseflag = 1;
                            nMovtype = Integer.parseInt(szstring1[0]);
                            nFlag = 1;
                            int i = nCount;
                            int ncont1 = nCount + 3;
                            szappendval1 = "As per the rule 1 the cell " + nClickCount + " is confirmed. Because the Actual arrival time " + df.format(fPrevArrTime);
                            szappendval11 = "which is greater than the Expected arrival time TATK (ie)" + szExpectArrTime3 + ".";

                            for (i = nCount; i < ncont1; i++) {
                                jlblaryTimeInd[i].setBackground(Color.WHITE);
                                jlblaryArrTime[i].setBackground(Color.WHITE);
                                jlblaryCellActp[i].setBackground(Color.WHITE);
                                jlblaryActArrTime[i].setBackground(Color.WHITE);
                                jlblaryCellMove[i].setBackground(Color.WHITE);
                                if (i == ncont1 - 1) {
                                    jbtnLink.setEnabled(false);
                                    jtxtArrTime.setText("");
                                }
                                if (nFlag == 3) {

                                    jlblaryTimeInd[i].setBackground(new Color(255, 134, 0));
                                    jlblaryTimeInd[i].setForeground(new Color(255, 134, 0));
                                    jlblaryTimeInd[i].setMaximumSize(new Dimension(50, 20));
                                    jlblaryTimeInd[i].setMinimumSize(new Dimension(50, 20));
                                    jlblaryTimeInd[i].setVisible(true);
                                    jlblaryTimeInd[i].setForeground(Color.BLUE);
                                    jlblaryTimeInd[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    jlblaryTimeInd[i].setFont(new Font("Arial", Font.BOLD, 18));
                                    jlblaryTimeInd[i].setText("");

                                    jlblaryArrTime[i].setMaximumSize(new Dimension(50, 20));
                                    jlblaryArrTime[i].setMinimumSize(new Dimension(50, 20));
                                    jlblaryArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    jlblaryArrTime[i].setVisible(true);

                                    jlblaryActArrTime[i].setMaximumSize(new Dimension(50, 20));
                                    jlblaryActArrTime[i].setMinimumSize(new Dimension(50, 20));
                                    jlblaryActArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    jlblaryActArrTime[i].setText(szActArrival);
                                    jlblaryActArrTime[i].setVisible(true);

                                    jlblaryCellMove[i].setMaximumSize(new Dimension(50, 20));
                                    jlblaryCellMove[i].setMinimumSize(new Dimension(50, 20));

                                    jlblaryCellActp[i].setForeground(new Color(0, 111, 0));
                                    jlblaryCellActp[i].setMaximumSize(new Dimension(50, 20));
                                    jlblaryCellActp[i].setMinimumSize(new Dimension(50, 20));
                                    jlblaryCellActp[i].setVisible(true);

                                    nCount = nCount + 3;
                                    nFlag = 0;


                                } else if (nFlag == 2) {
                                    String szlmt = String.valueOf(jcbxCDVT.getSelectedItem());
                                    int nSize = 100;
                                    if (szlmt.equals("0.1")) {
                                        nSize = 100;
                                    }
                                    if (szlmt.equals("0.2")) {
                                        nSize = 110;
                                    }
                                    if (szlmt.equals("0.3")) {
                                        nSize = 120;
                                    }
                                    if (szlmt.equals("0.4")) {
                                        nSize = 130;
                                    }
                                    if (szlmt.equals("0.5")) {
                                        nSize = 140;
                                    }
                                    if (szlmt.equals("0.6")) {
                                        nSize = 150;
                                    }
                                    if (szlmt.equals("0.7")) {
                                        nSize = 160;
                                    }
                                    if (szlmt.equals("0.8")) {
                                        nSize = 170;
                                    }
                                    if (szlmt.equals("0.9")) {
                                        nSize = 180;
                                    }
                                    jlblaryTimeInd[i].setBackground(new Color(0, 111, 0));
                                    jlblaryTimeInd[i].setForeground(new Color(0, 111, 0));
                                    jlblaryTimeInd[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryTimeInd[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryTimeInd[i].setForeground(Color.BLUE);
                                    jlblaryTimeInd[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryTimeInd[i].setFont(new Font("Arial", Font.BOLD, 18));
                                    jlblaryTimeInd[i].setText("");

                                    jlblaryArrTime[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryArrTime[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    jlblaryArrTime[i].setText(szExpectArrTime1);
                                    jlblaryActArrTime[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryActArrTime[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryCellMove[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryCellMove[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryCellActp[i].setForeground(new Color(0, 111, 0));
                                    jlblaryCellActp[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryCellActp[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryCellActp[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryCellActp[i].setText("Cell " + String.valueOf(nClickCount) + " Accepted");

                                    nFlag = 3;
                                    jlblaryTimeInd[i].setVisible(true);
                                    jlblaryArrTime[i].setVisible(true);
                                    jlblaryCellActp[i].setVisible(true);
                                    jlblaryActArrTime[i].setVisible(true);
                                } else {
                                    int nSize1 = 100;
                                    if (nPCR > 0 && nPCR <= 5 && nFlag == 1) {
                                        nSize1 = 100;

                                    } else if (nPCR > 5 && nPCR <= 10 && nFlag == 1) {
                                        nSize1 = 90;
                                    } else if (nPCR > 10 && nPCR <= 15 && nFlag == 1) {
                                        nSize1 = 80;
                                    } else if (nPCR > 15 && nPCR <= 20 && nFlag == 1) {
                                        nSize1 = 70;
                                    } else if (nPCR > 20 && nPCR <= 25 && nFlag == 1) {
                                        nSize1 = 60;
                                    } else if (nPCR > 25 && nPCR <= 30 && nFlag == 1) {
                                        nSize1 = 50;
                                    }
                                    if (nPCR > 0 && nPCR <= 30 && nFlag == 1) {
                                        jlblaryTimeInd[i].setBackground(new Color(255, 0, 0));
                                        jlblaryTimeInd[i].setForeground(new Color(255, 0, 0));
                                        jlblaryTimeInd[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryTimeInd[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryTimeInd[i].setVisible(true);
                                        jlblaryTimeInd[i].setForeground(Color.BLUE);
                                        jlblaryTimeInd[i].setHorizontalAlignment(SwingConstants.CENTER);
                                        jlblaryTimeInd[i].setFont(new Font("Arial", Font.BOLD, 18));
                                        jlblaryTimeInd[i].setText("");

                                        jlblaryArrTime[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryArrTime[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryArrTime[i].setVisible(true);

                                        jlblaryActArrTime[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryActArrTime[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryActArrTime[i].setVisible(true);

                                        jlblaryCellMove[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryCellMove[i].setMinimumSize(new Dimension(nSize1, 20));

                                        jlblaryCellActp[i].setForeground(new Color(0, 111, 0));
                                        jlblaryCellActp[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryCellActp[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryCellActp[i].setVisible(true);

                                        jbtnLink.setEnabled(false);
                                        nFlag = 2;
                                    }
                                }
                            }
                        }
                        // Rule 2 in user mode: red then green; the green column here uses the CDVT
                        // width and applies the same text-based edge alignment of the arrival.
                        if (Integer.parseInt(szstring1[0]) == 2) {

                            nLabelcount = nLabelcount + 2;
                            nCaseflag = 2;
                            nMovtype = Integer.parseInt(szstring1[0]);
                            nFlag = 1;
                            int i = nCount;
                            int ncont1 = nCount + 2;
                            szappendval2 = "As per the rule 2 the cell " + nClickCount + " is confirmed. Because the Actual arrival time " + df.format(fPrevArrTime) + " which is";
                            szappendval21 = "in between the range of TATK-L and TATK (ie) " + df.format(ftatkminusl) + " and " + szExpectArrTime3 + ".";
                            for (i = nCount; i < ncont1; i++) {
                                jlblaryTimeInd[i].setBackground(Color.WHITE);
                                jlblaryArrTime[i].setBackground(Color.WHITE);
                                jlblaryCellActp[i].setBackground(Color.WHITE);
                                jlblaryActArrTime[i].setBackground(Color.WHITE);
                                jlblaryCellMove[i].setBackground(Color.WHITE);
                                if (i == ncont1 - 1) {
                                    jbtnLink.setEnabled(false);
                                    jtxtArrTime.setText("");
                                }
                                if (nFlag == 2) {
                                    String szlmt = String.valueOf(jcbxCDVT.getSelectedItem());
                                    int nSize = 100;
                                    if (szlmt.equals("0.1")) {
                                        nSize = 100;
                                    }
                                    if (szlmt.equals("0.2")) {
                                        nSize = 110;
                                    }
                                    if (szlmt.equals("0.3")) {
                                        nSize = 120;
                                    }
                                    if (szlmt.equals("0.4")) {
                                        nSize = 130;
                                    }
                                    if (szlmt.equals("0.5")) {
                                        nSize = 140;
                                    }
                                    if (szlmt.equals("0.6")) {
                                        nSize = 150;
                                    }
                                    if (szlmt.equals("0.7")) {
                                        nSize = 160;
                                    }
                                    if (szlmt.equals("0.8")) {
                                        nSize = 170;
                                    }
                                    if (szlmt.equals("0.9")) {
                                        nSize = 180;
                                    }
                                    jlblaryTimeInd[i].setBackground(new Color(0, 111, 0));
                                    jlblaryTimeInd[i].setForeground(new Color(0, 111, 0));
                                    jlblaryTimeInd[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryTimeInd[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryTimeInd[i].setForeground(Color.BLUE);
                                    jlblaryTimeInd[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryTimeInd[i].setFont(new Font("Arial", Font.BOLD, 18));
                                    jlblaryTimeInd[i].setText("");

                                    jlblaryArrTime[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryArrTime[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    jlblaryArrTime[i].setText(szExpectArrTime1);
                                    jlblaryActArrTime[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryActArrTime[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryActArrTime[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryActArrTime[i].setText(szActArrival);
                                    jlblaryCellMove[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryCellMove[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryCellActp[i].setForeground(new Color(0, 111, 0));
                                    jlblaryCellActp[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryCellActp[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryCellActp[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryCellActp[i].setText("Cell " + String.valueOf(nClickCount) + " Accepted");

                                    nCount = nCount + 2;
                                    nFlag = 0;
                                    jlblaryTimeInd[i].setVisible(true);
                                    jlblaryArrTime[i].setVisible(true);
                                    jlblaryCellActp[i].setVisible(true);
                                    jlblaryActArrTime[i].setVisible(true);
                                    if (szActArrival.equals(szCheckArrTime)) {
                                        jlblaryActArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                        jlblaryCellMove[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    }
                                    if (szActArrival.equals(String.valueOf(df.format(ftatkminusl)))) {
                                        jlblaryActArrTime[i].setHorizontalAlignment(SwingConstants.LEFT);
                                        jlblaryCellMove[i].setHorizontalAlignment(SwingConstants.LEFT);
                                    }

                                }
                                // Red step after the green check, as in the sample rule 2 loop;
                                // nFlag 1 holds only on the first pass.
                                int nSize = 100;
                                if (nPCR > 0 && nPCR <= 5 && nFlag == 1) {
                                    nSize = 100;
                                } else if (nPCR > 5 && nPCR <= 10 && nFlag == 1) {
                                    nSize = 90;
                                } else if (nPCR > 10 && nPCR <= 15 && nFlag == 1) {
                                    nSize = 80;
                                } else if (nPCR > 15 && nPCR <= 20 && nFlag == 1) {
                                    nSize = 70;
                                } else if (nPCR > 20 && nPCR <= 25 && nFlag == 1) {
                                    nSize = 60;
                                } else if (nPCR > 25 && nPCR <= 30 && nFlag == 1) {
                                    nSize = 50;
                                }
                                if (nPCR > 0 && nPCR <= 30 && nFlag == 1) {
                                    jlblaryTimeInd[i].setBackground(new Color(255, 0, 0));
                                    jlblaryTimeInd[i].setForeground(new Color(255, 0, 0));
                                    jlblaryTimeInd[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryTimeInd[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryTimeInd[i].setVisible(true);

                                    jlblaryArrTime[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryArrTime[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryArrTime[i].setVisible(true);

                                    jlblaryActArrTime[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryActArrTime[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryActArrTime[i].setVisible(true);

                                    jlblaryCellMove[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryCellMove[i].setMinimumSize(new Dimension(nSize, 20));

                                    jlblaryTimeInd[i].setForeground(Color.BLUE);
                                    jlblaryTimeInd[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryTimeInd[i].setFont(new Font("Arial", Font.BOLD, 18));
                                    jlblaryTimeInd[i].setText("");
                                    jlblaryCellActp[i].setForeground(new Color(0, 111, 0));
                                    jlblaryCellActp[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryCellActp[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryCellActp[i].setVisible(true);

                                    nFlag = 2;
                                }
                            }
                        }
                        // Rule 3 in user mode: red column carrying the arrival, then green column
                        // with the TAT and the discarded verdict.
                        if (Integer.parseInt(szstring1[0]) == 3) {

                            nLabelcount = nLabelcount + 2;
                            nCaseflag = 3;
                            nMovtype = Integer.parseInt(szstring1[0]);
                            nFlag = 1;
                            int i = nCount;
                            int ncont1 = nCount + 2;
                            szappendval3 = "As per the rule 3 the cell " + nClickCount + " is Discarded. Because the Actual arrival time " + df.format(fPrevArrTime);
                            szappendval31 = "which is less than the value of TATK-L (ie)" + df.format(ftatkminusl) + ".";
                            for (i = nCount; i < ncont1; i++) {
                                jlblaryTimeInd[i].setBackground(Color.WHITE);
                                jlblaryArrTime[i].setBackground(Color.WHITE);
                                jlblaryCellActp[i].setBackground(Color.WHITE);
                                jlblaryActArrTime[i].setBackground(Color.WHITE);
                                jlblaryCellMove[i].setBackground(Color.WHITE);

                                float fchek = Float.parseFloat(szCheckArrTime) - fLimit;
                                if (i == ncont1 - 1) {
                                    jbtnLink.setEnabled(false);
                                    jtxtArrTime.setText("");
                                }
                                if (nFlag == 2) {
                                    String szlmt = String.valueOf(jcbxCDVT.getSelectedItem());
                                    int nSize = 100;
                                    if (szlmt.equals("0.1")) {
                                        nSize = 100;
                                    }
                                    if (szlmt.equals("0.2")) {
                                        nSize = 110;
                                    }
                                    if (szlmt.equals("0.3")) {
                                        nSize = 120;
                                    }
                                    if (szlmt.equals("0.4")) {
                                        nSize = 130;
                                    }
                                    if (szlmt.equals("0.5")) {
                                        nSize = 140;
                                    }
                                    if (szlmt.equals("0.6")) {
                                        nSize = 150;
                                    }
                                    if (szlmt.equals("0.7")) {
                                        nSize = 160;
                                    }
                                    if (szlmt.equals("0.8")) {
                                        nSize = 170;
                                    }
                                    if (szlmt.equals("0.9")) {
                                        nSize = 180;
                                    }
                                    jlblaryTimeInd[i].setBackground(new Color(0, 111, 0));
                                    jlblaryTimeInd[i].setForeground(new Color(0, 111, 0));
                                    jlblaryTimeInd[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryTimeInd[i].setMinimumSize(new Dimension(nSize, 20));

                                    jlblaryArrTime[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryArrTime[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                    jlblaryArrTime[i].setText(szExpectArrTime1);
                                    jlblaryActArrTime[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryActArrTime[i].setMinimumSize(new Dimension(nSize, 20));

                                    jlblaryCellMove[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryCellMove[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryCellMove[i].setForeground(Color.BLUE);
                                    jlblaryCellMove[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryCellMove[i].setFont(new Font("Arial", Font.BOLD, 18));
                                    jlblaryCellMove[i].setText("");
                                    jlblaryCellMove[i].setVisible(true);
                                    jlblaryCellActp[i].setForeground(Color.RED);
                                    jlblaryCellActp[i].setMaximumSize(new Dimension(nSize, 20));
                                    jlblaryCellActp[i].setMinimumSize(new Dimension(nSize, 20));
                                    jlblaryCellActp[i].setHorizontalAlignment(SwingConstants.CENTER);
                                    jlblaryCellActp[i].setText("Cell " + String.valueOf(nClickCount) + " Discarded");
                                    nFlag = 0;
                                    nCount = nCount + 2;

                                    jlblaryTimeInd[i].setVisible(true);
                                    jlblaryArrTime[i].setVisible(true);
                                    jlblaryCellActp[i].setVisible(true);
                                    jlblaryActArrTime[i].setVisible(true);

                                } else {
                                    int nSize1 = 100;
                                    if (nPCR > 0 && nPCR <= 5 && nFlag == 1) {
                                        nSize1 = 100;
                                    } else if (nPCR > 5 && nPCR <= 10 && nFlag == 1) {
                                        nSize1 = 90;
                                    } else if (nPCR > 10 && nPCR <= 15 && nFlag == 1) {
                                        nSize1 = 80;
                                    } else if (nPCR > 15 && nPCR <= 20 && nFlag == 1) {
                                        nSize1 = 70;
                                    } else if (nPCR > 20 && nPCR <= 25 && nFlag == 1) {
                                        nSize1 = 60;
                                    } else if (nPCR > 25 && nPCR <= 30 && nFlag == 1) {
                                        nSize1 = 50;
                                    }
                                    if (nPCR > 0 && nPCR <= 30 && nFlag == 1) {
                                        jlblaryTimeInd[i].setBackground(new Color(255, 0, 0));
                                        jlblaryTimeInd[i].setForeground(new Color(255, 0, 0));
                                        jlblaryTimeInd[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryTimeInd[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryTimeInd[i].setVisible(true);
                                        jlblaryTimeInd[i].setForeground(Color.BLUE);
                                        jlblaryTimeInd[i].setHorizontalAlignment(SwingConstants.CENTER);
                                        jlblaryTimeInd[i].setFont(new Font("Arial", Font.BOLD, 18));
                                        jlblaryTimeInd[i].setText("");

                                        jlblaryArrTime[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryArrTime[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryArrTime[i].setVisible(true);

                                        jlblaryActArrTime[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryActArrTime[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryActArrTime[i].setHorizontalAlignment(SwingConstants.CENTER);
                                        jlblaryActArrTime[i].setText(szActArrival);
                                        jlblaryActArrTime[i].setVisible(true);

                                        jlblaryCellMove[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryCellMove[i].setMinimumSize(new Dimension(nSize1, 20));

                                        jlblaryCellActp[i].setForeground(Color.RED);
                                        jlblaryCellActp[i].setMaximumSize(new Dimension(nSize1, 20));
                                        jlblaryCellActp[i].setMinimumSize(new Dimension(nSize1, 20));
                                        jlblaryCellActp[i].setVisible(true);
                                        jlblaryCellActp[i].setHorizontalAlignment(SwingConstants.CENTER);
                                        if (String.valueOf(fPrevArrTime).equals(String.valueOf(fchek))) {
                                            jlblaryActArrTime[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                            jlblaryCellMove[i].setHorizontalAlignment(SwingConstants.RIGHT);
                                        }
                                        nFlag = 2;
                                    }
                                }
                            }
                        }
                        // Next-cell prompt and TAT, as in the sample branch.
                        int ntemp = nClickCount;
                        ntemp++;
                        szClkCount1 = String.valueOf(ntemp);
                        if (ntemp > 1) {

                            fnShowNextCellTAT();
                        }
                    } else if (nClickCount != 1 || !isCorrect) {
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User code", "NetSim", JOptionPane.ERROR_MESSAGE);
                        fnRefresh();
                        jbtnRefresh.setEnabled(true);
                        othreadobject = null;
                    }
                }
                // Both modes start one new thread on this frame, which runs a single run pass over
                // the state fnLink just set.
                if (jrbtnSample.isSelected()) {
                    othreadobject = new Thread(this);
                    othreadobject.start();
                } else {
                    othreadobject = new Thread(this);
                    othreadobject.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the source file VSA.c through the inherited viewer.
     */
    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        fnDisplaySourceCode("VSA.c");
    }

    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {
        fnRefresh();
    }

    /**
     * Returns the frame to its starting state: stops a live thread, makes later run passes no-ops
     * until fnLink, clears the user executable path, resets the controls, empties the graph rows,
     * and restores every shared field to its starting value.
     */
    private void fnRefresh() {
        if (othreadobject != null) {
            if (othreadobject.isAlive()) {
                othreadobject.stop();
                othreadobject = null;
            }
            othreadobject = null;
        }
        // Set after the thread is stopped so that any run pass started before the next fnLink
        // returns at once.
        bRefreshStatus = true;
        ExecutableFilePathDialog.szUserExeFile = "";
        jbtnLink.setForeground(oForeground_NotRun);
        jtxtArrTime.setText("");
        jtxtArrTime.setEnabled(true);
        jtxtOutput.setText("");
        jtxtOutput.append("\n");
        jrbtnSample.setEnabled(true);
        jrbtnSample.setSelected(true);
        jrbtnUser.setEnabled(true);
        jbtnLink.setEnabled(true);
        jbtnMethodology.setEnabled(true);
        jpnlCases.setVisible(true);
        jpnlLegendsX.setVisible(false);
        jpnlLegendsY.setVisible(false);
        jscrpanegraph.setVisible(false);
        jpnlRules.setVisible(false);
        jscrpaneText.setVisible(false);
        jcbxPCR.setEnabled(true);
        jcbxCDVT.setEnabled(true);
        // Selecting index 0 fires jcbxPCRItemStateChanged only when the selection actually
        // changes; the lines below overwrite the increment, count, prompt and TAT strings either
        // way.
        jcbxPCR.setSelectedIndex(0);
        jcbxCDVT.setSelectedIndex(0);


        jlblIncrVal.setText("1.000");
        jlblNoOfCellVal.setText("1");

        jlblExptArrTime.setText("Cell 1 expected arrival time is 1.000 Sec");
        // Removes every graph label, including those from earlier cells; the arrays still point at
        // removed labels until fnLink calls fnaddComponents again.
        jpnlGrVal1.removeAll();
        jpnlGrVal2.removeAll();
        jpnlGrVal3.removeAll();
        jpnlGrVal4.removeAll();
        jpnlGrVal5.removeAll();

        // Field values restored to the initialisers' values, so a new session starts at cell 1
        // with no previous arrival, marker and block positions at 1, and TAT strings at "1".
        fPrevArrTime = 0.000f;
        szClkCount1 = "1";
        szExpectArrTime1 = "1";
        szExpectArrTime2 = "1";
        szExpectArrTime3 = "1";
        szCheckArrTime = "1";
        szActArrival = "";
        szClkCount = "";
        nThreadflag = 1;
        nNoofcells = 0;
        nLabelcount = 1;
        nCount = 1;
        nMove = 1;
        nMovtype = 1;
        nCaseflag = 0;
        nClickCount = 0;
        nPCR = 0;
        nFlag = 0;
        othreadobject = null;
        nIterator1 = 0;
        nIterator2 = 0;
        nIterator3 = 0;
        nIterator4 = 0;
        nIterator5 = 0;

    }

    /**
     * Resets the exercise before the inherited closing step, so a live animation thread is stopped
     * and the user executable path is cleared when the frame closes.
     */
    @Override
    public void fnFrameClosing(InternalFrameEvent evt) {
        fnRefresh();
        super.fnFrameClosing(evt);
    }

    /**
     * The button text decides the help shown: the underlined "Programming Guidelines" text opens
     * the guidelines, any other text opens the methodology help for this exercise. Failures are
     * reported in a dialog, not rethrown.
     */
    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                fnDisplayMethodologyHelp("Methodology/VSA");
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Exception in Help Button is : " + e, "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Keeps the inherited handling of the User option unchanged.
     */
    @Override
    public void fnUserActionPerformed(ActionEvent evt) {
        super.fnUserActionPerformed(evt);
    }
}
