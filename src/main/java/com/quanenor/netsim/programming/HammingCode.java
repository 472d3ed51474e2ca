/*
 * Runs a step-by-step Hamming code exercise: the user types up to eight letters, picks odd or even
 * parity and one bit to corrupt, and the Link action turns the letters into 8-bit codes, flips
 * that bit and writes both bit strings with the settings to Input.txt. After the sample or user
 * program has run, fnOutput lays the bits out as a Hamming string with "c" placeholders at the
 * power-of-two positions and loads the first rows of Temp.txt into the Original Data table. Each
 * Next click then reads one more Temp.txt line through the shared oBuffer, fills a table row and
 * replaces the next placeholder, until a last line gives the errored bit position. Refresh closes
 * the reader and resets the step counters.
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
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.OutputStream;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Input widgets sit in the inherited jpnlInput and output tables in jpnlOutputArea; the fields
 * below carry state from one Next click to the next, so they must stay in step with the lines
 * already read from Temp.txt.
 */
public class HammingCode extends ExerciseFrame {

    /**
     * White is used for panel backgrounds and light blue for the section title strips; the bold
     * Tahoma font is shared by all three title labels.
     */
    private Color OBackgroundColor = new Color(255, 255, 255);
    private Color OBackgroungLabel = new Color(221, 238, 255);
    private Font oFont = new Font("Tahoma", Font.BOLD, 11);
    String szReadLine;
    StringTokenizer szTokenizer;
    /**
     * Row count taken from the first line of Temp.txt; the walk ends when nRowCnt reaches twice
     * this value.
     */
    int nLimit = 0;
    /**
     * Number of letters expected in the data field once the current keystroke is applied, kept
     * between 0 and 8 by the key handler.
     */
    int nUserInputCount = 0;
    /**
     * nMainRowCnt is the number of Original Data rows still to fill after row 0, nRowCnt counts
     * Next clicks from 1, and nTmpCnt indexes the next Error Data row whose value is copied into
     * the Hamming table.
     */
    int nMainRowCnt = 0, nRowCnt = 1, nTmpCnt = 0;
    /**
     * Exclusive right-hand bound for the leftward search for "c" cells in the Hamming table; it
     * shrinks to the column just filled so each search continues to its left.
     */
    int nMainTableCount = 0;
    /**
     * Screen height and width are read once; the output panels take fractions of them as preferred
     * sizes.
     */
    int nRightHight = Toolkit.getDefaultToolkit().getScreenSize().height;
    int nScreenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
    /**
     * mainTableModal is the Hamming string model, TableModelOutput the Original Data model and
     * Table1Modal the Error Data model built on the first error step.
     */
    DefaultTableModel mainTableModal, TableModelOutput, Table1Modal;
    File OFile;
    OutputStream OStream;
    /**
     * Reader over Temp.txt opened by fnOutput and advanced one line per Next click; fnRefresh
     * closes it and sets it to null.
     */
    BufferedReader oBuffer;
    FileReader oRead;
    String szFrameName = "HammingCode";
    /**
     * Set to "Odd" or "Even" just before Input.txt is written.
     */
    String szParityType = "";
    /** Variable Declaration */
    private javax.swing.JPanel jpnlInputBasePanel; //Input Panel For UI
    /**
     * Input Panel
     */
    private javax.swing.JPanel jpnlInputTitle;
    private javax.swing.JPanel jpnlDataTitle;
    private javax.swing.JPanel jpnlParityTitle;
    private javax.swing.JLabel jlblInputTitle;
    private javax.swing.JLabel jlblparityTitle;
    private javax.swing.JLabel jlblDataBitsTitle;
    private javax.swing.JRadioButton jrbtnOdd;
    private javax.swing.JRadioButton jrbtnEven;
    private javax.swing.ButtonGroup btngrparity;
    private javax.swing.JLabel jlblData;
    private javax.swing.JTextField jtxtData;
    private javax.swing.JLabel jlblDataRange;
    private javax.swing.JLabel jlblErrorPosition;
    private javax.swing.JComboBox jcmbxError;
    private javax.swing.JPanel jpnlParity;
    private javax.swing.JPanel jpnlUserInput;
    private javax.swing.JPanel jpnlDataBits;
    private javax.swing.JLabel jlblOriginal;
    private javax.swing.JTextArea jtxtOriginal;
    private javax.swing.JLabel jlblError;
    private javax.swing.JTextArea jtxtError;
    /**
     * End Input Panel
     */
    /**
     * Output Panel
     */
    private javax.swing.JPanel jpnlOutputBasePanel; //Output panel for UI
    private javax.swing.JPanel jpnlHamming;
    private javax.swing.JScrollPane jScrHamming;
    private javax.swing.JTable jtblHamming;
    private javax.swing.JPanel jpnlOriginalData;
    private javax.swing.JScrollPane jScrOriginalData;
    private javax.swing.JTable jtblOriginalData;
    private javax.swing.JPanel jpnlErrorData;
    private javax.swing.JScrollPane jScrErrorData;
    private javax.swing.JTable jtblErrorData;
    private javax.swing.JPanel jpnlNext;
    private javax.swing.JButton jbtnNext;
    private JPanel jpnlCenter, jpnlSouth;
    private JLabel jlblCenterAndNorth, jlblSouthAndNorth;
    private JLabel jlblErrorPositionOutput;

    /**
     * End Output Panel
     */
    /** Constructor Start */
    public HammingCode() {
        // Components must exist before fnLoadOutputScreen hides the output panel and the Next
        // button, so the order of these two calls matters.
        initComponents();
        fnLoadOutputScreen(false);
    }
    /** Constructor End */

    /** Initialized The Input and Output Panel Element */
    private void initComponents() {
        setTitle("Hamming Code");
        // The icon is loaded from the class path; getResource returns null if the image is absent
        // from the resources.
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif"))); //For  Icon
        // The inherited jPanelInput is hidden and this exercise puts its own controls into
        // jpnlInput.
        jPanelInput.setVisible(false);
        jpnlInput.setLayout(new java.awt.BorderLayout());
        /**
         * *************************************************************
         * Input Panel Start For User Input **************************************************************
         */
        jpnlInputBasePanel = new JPanel();
        // Sections stack top to bottom: parity title, parity buttons, input title, data and error
        // fields, data bits title, bit strings.
        jpnlInputBasePanel.setLayout(new javax.swing.BoxLayout(jpnlInputBasePanel, BoxLayout.Y_AXIS));
        /**
         * ********************************** Add Parity label to at the Top of
         * the Input panel for UI *********************************
         */
        jpnlParityTitle = new JPanel();
        jpnlParityTitle.setLayout(new java.awt.BorderLayout());
        jpnlParityTitle.setBackground(OBackgroungLabel);
        jlblparityTitle = new JLabel();
        jlblparityTitle.setText(" Parity");
        jlblparityTitle.setFont(oFont);
        jlblparityTitle.setForeground(new Color(0, 0, 153));
        jlblparityTitle.setBackground(OBackgroungLabel);
        jlblparityTitle.setOpaque(true);
        jpnlParityTitle.add(jlblparityTitle);
        jpnlInputBasePanel.add(jpnlParityTitle);
        // Preferred, maximum and minimum sizes are all set because BoxLayout honours the maximum
        // size, which keeps the strip at 17 pixels high rather than stretching it.
        jpnlParityTitle.setPreferredSize(new Dimension(nLeftPaneWidth - 5, 17));
        jpnlParityTitle.setMaximumSize(new Dimension(nLeftPaneWidth - 5, 17));
        jpnlParityTitle.setMinimumSize(new Dimension(nLeftPaneWidth - 5, 17));
        /**
         * **************************** Parity panel contains ODD and EVEN
         * Buttons ****************************
         */
        jpnlParity = new JPanel();
        jpnlParity.setLayout(new GridBagLayout());
        jpnlParity.setBackground(OBackgroundColor);
        btngrparity = new ButtonGroup();
        jrbtnOdd = new JRadioButton();
        // Odd is the default; the ButtonGroup makes the two buttons exclusive, so exactly one
        // parity is selected when Input.txt is written.
        jrbtnOdd.setSelected(true);
        jrbtnOdd.setBackground(OBackgroundColor);
        jrbtnEven = new JRadioButton();
        jrbtnEven.setBackground(OBackgroundColor);
        btngrparity.add(jrbtnOdd);
        btngrparity.add(jrbtnEven);
        /** ****************ODD Button ***************** */
        jrbtnOdd.setText("Odd");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 50;
        gridBagConstraints.ipady = 9;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // The negative left inset pulls the Odd button 10 pixels left of its cell edge.
        gridBagConstraints.insets = new Insets(20, -10, 15, 0);
        jpnlParity.add(jrbtnOdd, gridBagConstraints);
        /** ****************EVEN Button ***************** */
        jrbtnEven.setText("Even");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.ipady = 9;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 65, 15, 50);
        jpnlParity.add(jrbtnEven, gridBagConstraints);
        jpnlInputBasePanel.add(jpnlParity);
        /**
         * ********************************** Add Input label to at the Top
         * of the Input panel for UI *********************************
         */
        jpnlDataBits = new JPanel();
        jlblInputTitle = new JLabel();
        jlblInputTitle.setText(" Input");
        jlblInputTitle.setBackground(OBackgroungLabel);
        jlblInputTitle.setFont(oFont);
        jlblInputTitle.setForeground(new Color(0, 0, 153));
        jlblInputTitle.setOpaque(true);
        jpnlInputTitle = new JPanel();
        jpnlInputTitle.setLayout(new java.awt.BorderLayout());
        jpnlInputTitle.setBackground(OBackgroungLabel);
        jpnlInputTitle.setPreferredSize(new Dimension(nLeftPaneWidth - 5, 17));
        jpnlInputTitle.setMaximumSize(new Dimension(nLeftPaneWidth - 5, 17));
        jpnlInputTitle.setMinimumSize(new Dimension(nLeftPaneWidth - 5, 17));
        jpnlInputTitle.add(jlblInputTitle);
        jpnlInputBasePanel.add(jpnlInputTitle);
        /**
         * ********************************** Create Input Panel for Data and
         * Error ****************************************
         */
        jpnlUserInput = new JPanel();
        jpnlUserInput.setLayout(new GridBagLayout());
        jpnlUserInput.setBackground(OBackgroundColor);
        /** ****************Label for Data  ***************** */
        jlblData = new JLabel();
        jlblData.setText("Data");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 35;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 0);
        jpnlUserInput.add(jlblData, gridBagConstraints);
        /**
         * **************************** Text Field for Data
         * ****************************
         */
        jtxtData = new JTextField(12);
        jtxtData.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                jtxtDataKeyTyped(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 65, 0, 20);
        jpnlUserInput.add(jtxtData, gridBagConstraints);
        jlblDataRange = new JLabel();
        // The limit shown here is enforced by jtxtDataKeyTyped, which stops the count at 8.
        jlblDataRange.setText("(Maximum 8 Alphabets)");
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 61, 0, 15);
        jpnlUserInput.add(jlblDataRange, gridBagConstraints);
        /** ****************Label for Error position  ***************** */
        jlblErrorPosition = new JLabel();
        jlblErrorPosition.setText("Error Position in data");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 15;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 0, 0);
        jpnlUserInput.add(jlblErrorPosition, gridBagConstraints);
        /**
         * **************************** Combo Box for Error position
         * ****************************
         */
        jcmbxError = new JComboBox<Object>();
        jcmbxError.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
            }
        });
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.ipady = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 65, 0, 20);
        jpnlUserInput.add(jcmbxError, gridBagConstraints);
        jpnlInputBasePanel.add(jpnlUserInput);
        /** Label for Data Bits */
        jlblDataBitsTitle = new JLabel();
        jlblDataBitsTitle.setText(" Data Bits");
        jlblDataBitsTitle.setBackground(OBackgroungLabel);
        jlblDataBitsTitle.setFont(oFont);
        jlblDataBitsTitle.setForeground(new Color(0, 0, 153));
        jlblDataBitsTitle.setOpaque(true);
        jpnlDataTitle = new JPanel();
        jpnlDataTitle.setLayout(new java.awt.BorderLayout());
        jpnlDataTitle.setBackground(OBackgroungLabel);
        jpnlDataTitle.setPreferredSize(new Dimension(nLeftPaneWidth - 5, 17));
        jpnlDataTitle.setMaximumSize(new Dimension(nLeftPaneWidth - 5, 17));
        jpnlDataTitle.setMinimumSize(new Dimension(nLeftPaneWidth - 5, 17));
        jpnlDataTitle.add(jlblDataBitsTitle);
        jpnlInputBasePanel.add(jpnlDataTitle);
        /** End Label for Data Bits */
        /**
         * **************************************** Bianry String for Original
         * and Error
         *******************************************************
         */
        jpnlDataBits = new JPanel();
        // Shows the original and the corrupted bit strings, both filled by the Link action and not
        // editable.
        jpnlDataBits.setLayout(new BoxLayout(jpnlDataBits, BoxLayout.Y_AXIS));
        jpnlDataBits.setBackground(OBackgroundColor);
        jlblOriginal = new JLabel();
        jlblOriginal.setText("Original");
        JPanel jpnlO = new JPanel();
        jpnlO.setLayout(new BorderLayout());
        jpnlO.setBackground(OBackgroundColor);
        jpnlO.setPreferredSize(new Dimension(nLeftPaneWidth - 10, 15));
        jpnlO.setMaximumSize(new Dimension(nLeftPaneWidth - 10, 15));
        jpnlO.setPreferredSize(new Dimension(nLeftPaneWidth - 10, 15));
        jpnlO.add(jlblOriginal);
        jpnlDataBits.add(jpnlO);
        // Holds the concatenated 8-bit codes of the typed letters; fnOutput later reads its length
        // and characters to build the Hamming table.
        jtxtOriginal = new JTextArea();
        jtxtOriginal.setEditable(false);
        jtxtOriginal.setLineWrap(true);
        jtxtOriginal.setPreferredSize(new Dimension(nLeftPaneWidth - 10, 50));
        jtxtOriginal.setPreferredSize(new Dimension(nLeftPaneWidth - 10, 50));
        jtxtOriginal.setPreferredSize(new Dimension(nLeftPaneWidth - 10, 50));
        jtxtOriginal.setBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jpnlDataBits.add(jtxtOriginal);
        jlblError = new JLabel();
        jlblError.setText("Errored Data at Reciever");
        JPanel jpnlE = new JPanel();
        jpnlE.setBackground(OBackgroundColor);
        jpnlE.setLayout(new BorderLayout());
        jpnlE.add(jlblError);
        jpnlE.setPreferredSize(new Dimension(nLeftPaneWidth - 10, 15));
        jpnlE.setPreferredSize(new Dimension(nLeftPaneWidth - 10, 15));
        jpnlE.setPreferredSize(new Dimension(nLeftPaneWidth - 10, 15));
        jpnlDataBits.add(jpnlE);
        // Holds the same bits with the chosen position inverted; fnOutput reads it to fill the
        // Error row of the Hamming table.
        jtxtError = new JTextArea();
        jtxtError.setEditable(false);
        jtxtError.setBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jtxtError.setLineWrap(true);
        jtxtError.setPreferredSize(new Dimension(nLeftPaneWidth - 10, 50));
        jtxtError.setPreferredSize(new Dimension(nLeftPaneWidth - 10, 50));
        jtxtError.setPreferredSize(new Dimension(nLeftPaneWidth - 10, 50));
        jpnlDataBits.add(jtxtError);
        jpnlInputBasePanel.add(jpnlDataBits);
        jpnlInput.add(jpnlInputBasePanel);
        /*****************************
         * End Input Panel For User Input * ***************************************************
         */
        /*
         * *************************************************** Output Panel use
         * to Show XOR Output ***************************************************
         */
        jpnlOutputBasePanel = new JPanel();
        // Hidden until a run succeeds; the centre holds the Hamming and Original Data tables, the
        // south holds the Error Data table and the Next controls.
        jpnlOutputBasePanel.setLayout(new java.awt.BorderLayout(10, 20));
        jpnlOutputBasePanel.setBackground(OBackgroundColor);
        /**
         * ************************************************** Border Layout for
         * Center Panel **************************************************
         */
        jpnlCenter = new JPanel();
        jpnlCenter.setBackground(OBackgroundColor);
        jpnlCenter.setOpaque(true);
        jpnlCenter.setLayout(new java.awt.BorderLayout(0, 20));
        jlblCenterAndNorth = new JLabel();
        jlblCenterAndNorth.setOpaque(false);
        jpnlCenter.add(jlblCenterAndNorth, "North");
        jlblCenterAndNorth.setPreferredSize(new Dimension(10, 5));
        /**
         * *************************************** Hamming Progress with Table
         * *************************************
         */
        jpnlHamming = new JPanel();
        jpnlHamming.setBorder(new TitledBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1, true), "Hamming String", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));
        jpnlHamming.setBackground(OBackgroundColor);
        jpnlHamming.setLayout(new java.awt.BorderLayout());
        jtblHamming = new JTable();
        jtblHamming.getTableHeader().setReorderingAllowed(false);
        jtblHamming.getTableHeader().setResizingAllowed(false);
        // Placeholder model; fnOutput replaces it with one column per Hamming position.
        jtblHamming.setModel(new DefaultTableModel(
                new Object[][]{
                    {"Original", null},
                    {"Error", null}

                },
                new String[]{
                    "Position", ""
                }) {
            // All cells are read-only in the placeholder model.
            boolean[] canEdit = new boolean[]{
                false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // With auto-resize off, columns keep their widths and wide tables scroll sideways instead
        // of being squeezed.
        jtblHamming.setAutoResizeMode(jtblHamming.AUTO_RESIZE_OFF);
        jtblHamming.setOpaque(false);
        jScrHamming = new JScrollPane();
        jScrHamming.setBackground(OBackgroundColor);
        jScrHamming.setViewportView(jtblHamming);
        jScrHamming.getViewport().setBackground(OBackgroundColor);
        jpnlHamming.add(jScrHamming);
        jpnlCenter.add(jpnlHamming, java.awt.BorderLayout.CENTER);
        jpnlCenter.setBackground(OBackgroundColor);
        jpnlHamming.setPreferredSize(new java.awt.Dimension(nScreenWidth - nLeftPaneWidth + 20, nRightHight / 5));
        /**
         * **************************************** Original Data and XOR Output
         * with Table *****************************************
         */
        jpnlOriginalData = new JPanel();
        jpnlOriginalData.setBorder(new TitledBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1, true), "Original Data", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));
        jpnlOriginalData.setBackground(OBackgroundColor);
        jpnlOriginalData.setLayout(new java.awt.BorderLayout());
        jtblOriginalData = new JTable();
        jtblOriginalData.getTableHeader().setReorderingAllowed(false);
        jtblOriginalData.getTableHeader().setResizingAllowed(false);
        // Placeholder replaced in fnOutput by a model sized from the second line of Temp.txt.
        jtblOriginalData.setModel(new DefaultTableModel(
                new Object[][]{
                    {"1", "", null}

                },
                new String[]{
                    "Position", "Value ", "XOR"
                }) {
            boolean[] canEdit = new boolean[]{
                false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jtblOriginalData.setAutoResizeMode(jtblOriginalData.AUTO_RESIZE_OFF);
        jScrOriginalData = new JScrollPane();
        jScrOriginalData.setViewportView(jtblOriginalData);
        jScrOriginalData.getViewport().setBackground(OBackgroundColor);
        jpnlOriginalData.add(jScrOriginalData);
        jpnlCenter.add(jpnlOriginalData, java.awt.BorderLayout.SOUTH);
        jpnlOriginalData.setPreferredSize(new java.awt.Dimension(nScreenWidth - nLeftPaneWidth + 20, nRightHight / 5));
        jpnlOutputBasePanel.add(jpnlCenter, java.awt.BorderLayout.CENTER);
        /**
         * *************************************** Goes to South portion
         * ***************************************
         */
        jpnlSouth = new JPanel();
        jpnlSouth.setBackground(OBackgroundColor);
        jpnlSouth.setOpaque(true);
        jpnlSouth.setLayout(new java.awt.BorderLayout(10, 20));
        jlblSouthAndNorth = new JLabel();
        jpnlSouth.add(jlblSouthAndNorth, java.awt.BorderLayout.NORTH);
        jlblSouthAndNorth.setPreferredSize(new Dimension(10, 5));
        /** ********************** Error Data Panel, Title and Table responsible for this work ******************************** */
        jpnlErrorData = new JPanel();
        jpnlErrorData.setBackground(OBackgroundColor);
        jpnlErrorData.setBorder(new TitledBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1, true), "Error Data", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));
        jpnlErrorData.setLayout(new java.awt.BorderLayout());
        jtblErrorData = new JTable();
        jtblErrorData.getTableHeader().setReorderingAllowed(false);
        jtblErrorData.getTableHeader().setResizingAllowed(false);
        jtblErrorData.setAutoResizeMode(jtblErrorData.AUTO_RESIZE_OFF);
        // Placeholder replaced on the first error step of fnNextActionPerformed by a model with
        // the same row count as the Original Data table.
        jtblErrorData.setModel(new DefaultTableModel(
                new Object[][]{
                    {"", "", "", "", "", "", "", "", ""},
                    {"", "", "", "", null, null, null, null, null},
                    {"", null, null, null, null, null, null, null, null},
                    {"", null, null, null, null, null, null, null, null}

                },
                new String[]{
                    "Position", "1", "2", "3", "4", "5", "6", "7", "8"
                }) {
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false, false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrErrorData = new javax.swing.JScrollPane();
        jScrErrorData.getViewport().setBackground(OBackgroundColor);
        // Both scroll bars are always shown, whatever the size of the model loaded later.
        jScrErrorData.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrErrorData.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrErrorData.setAutoscrolls(true);
        jScrErrorData.setViewportView(jtblErrorData);
        jpnlErrorData.add(jScrErrorData);
        jpnlSouth.add(jpnlErrorData, java.awt.BorderLayout.CENTER);
        jpnlOutputArea.setLayout(new BorderLayout());
        jpnlNext = new JPanel();
        jpnlNext.setLayout(new FlowLayout(FlowLayout.LEFT));
        jpnlNext.setBackground(OBackgroundColor);


        // Filled on the final Next step with the sum that gives the errored bit position.
        jlblErrorPositionOutput = new JLabel();
        jlblErrorPositionOutput.setText("");
        jpnlNext.add(jlblErrorPositionOutput);
        jlblErrorPositionOutput.setPreferredSize(new Dimension(500, 22));

        jbtnNext = new JButton();
        jbtnNext.setText("Next");
        // Each click advances the walk through Temp.txt by one line.
        jbtnNext.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fnNextActionPerformed(evt);
            }
        });


        jpnlNext.add(jbtnNext);
        jbtnNext.setPreferredSize(new Dimension(80, 25));

        jpnlSouth.add(jpnlNext, BorderLayout.SOUTH);
        jpnlOutputBasePanel.add(jpnlSouth, java.awt.BorderLayout.SOUTH);
        jpnlNext.setPreferredSize(new Dimension(10, 40));
        // The south area gets a third of the screen height and each centre table a fifth.
        jpnlSouth.setPreferredSize(new Dimension(nScreenWidth - nLeftPaneWidth + 20, nRightHight / 3));
        jpnlOutputArea.add(jpnlOutputBasePanel);
        /**
         * *************************************************** End Output Panel
         * use to Show XOR Output
         * ***************************************************
         */
    }

    /**
     * Its Hamming call is given the application and temp paths on each Link run.
     */
    Exercise objExcercise = new Exercise();

    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {
        try {
            // Passes when the user mode type is not 2, or when a user executable path is set and
            // the User button is selected; with mode type 2 and no chosen executable the run stops
            // here.
            if (!((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2)) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // An empty data field would produce no bits and an empty error-position list, so the
            // run stops with a message.
            if (jtxtData.getText().equals("")) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Enter Data Value ", "NetSim", JOptionPane.ERROR_MESSAGE);
                return;
            }
            boolean is_Run = false;
            // fnOutput counts this up from zero while building the Original Data rows, so a stale
            // value would shift the step phases.
            nMainRowCnt = 0;
            /* Reset the output fields and tables */
            jlblErrorPositionOutput.setText("");
            jtxtError.setText("");
            jtxtOriginal.setText("");
            jtblHamming.removeAll();
            jtblErrorData.removeAll();
            jtblOriginalData.removeAll();

            String szBinaryValue = "";
            // Sized for eight bits per letter, which matches the padded codes built below.
            char chrErrorDataArray[] = new char[jtxtData.getText().length() * 8]; // Only for to extract the Character from the String with int Data Type
            for (int i = 0; i < jtxtData.getText().length(); i++) {
                // Letters A to Z and a to z have codes 65 to 122, whose binary form has seven
                // digits, so one leading zero is added; for example 'A' is 65, binary 1000001,
                // stored as 01000001.
                if ((Integer.toBinaryString((int) jtxtData.getText().charAt(i)).length() == 7)) {
                    szBinaryValue += "0";
                }
                szBinaryValue += Integer.toBinaryString((int) jtxtData.getText().charAt(i));
                // Each letter's 8 bits are appended, so the text grows by 8 characters per letter.
                jtxtOriginal.setText(jtxtOriginal.getText() + szBinaryValue);
                szBinaryValue = "";
            }
            /* used to extract Error position and Replace it  with Opposite one */
            int Position = jtxtOriginal.getText().length() - Integer.parseInt(jcmbxError.getSelectedItem().toString());
            /* Enter all character into char array */
            for (int i = 0; i < jtxtOriginal.getText().length(); i++) {
                chrErrorDataArray[i] = jtxtOriginal.getText().charAt(i);
            }
            /* if Selected Error position is Zero than replace with one, otherwise replace with zero */
            if (Integer.parseInt(Character.toString(chrErrorDataArray[Position])) == 0) {
                chrErrorDataArray[Position] = '1';
            } else {
                chrErrorDataArray[Position] = '0';
            }
            /* Store all the value to the jtxtError Field */
            for (int i = 0; i < jtxtOriginal.getText().length(); i++) {
                // The corrupted bits are copied one by one into the error text area, which
                // fnOutput reads later.
                jtxtError.setText(jtxtError.getText() + Character.toString(chrErrorDataArray[i]));
            }
            /**
             * *********** Create the Input File and Output File, truncating
             * any previous ones
             ****************
             */
            try {
                OFile = new File(".");
                // Both files are truncated before the run, so fnOutput never reads Temp.txt lines
                // from an earlier run. Paths are joined with File.separator.
                BufferedWriter iFile = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt", false));
                iFile.close();
                BufferedWriter tFile = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt", false));
                tFile.close();
                String szLineSeparator = System.getProperty("line.separator");
                // Written as five key=value lines joined by the platform line separator, with no
                // separator after the last line.
                OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");
                /* Store User input file */
                if (jrbtnOdd.isSelected()) {
                    szParityType = "Odd";
                } else {
                    szParityType = "Even";
                }
                OStream.write(("Parity=" + szParityType
                        + szLineSeparator + "Data=" + jtxtData.getText()
                        + szLineSeparator + "Error_Position=" + jcmbxError.getSelectedItem()
                        + szLineSeparator + "Data_Bits_Original=" + jtxtOriginal.getText()
                        + szLineSeparator + "Data_Bits_Error=" + jtxtError.getText()).getBytes());
                OStream.close();
            } catch (Exception e) {
                System.out.println("Exception in file creating :" + e);
            }
            /* Enter link button to Green */
            jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
            jbtnLink.setForeground(oForeground_isRun);
            // Called for every run, sample or user, before the success check below.
            objExcercise.fn_NetSim_Prog_HammingCode_Call(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);
            /* ----------------- Here only check for Rntime Error or Logical Error  ---------- */
            if (jrbtnSample.isSelected()) {
                is_Run = true;
            }
            // A user run overrides the flag with the result of fnExecuteUserCode, so a failing
            // user program takes the error branch.
            if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
                is_Run = fnExecuteUserCode();
            }
            if (is_Run) {
                // Inputs are locked before the output appears, so the bits read by fnOutput cannot
                // change while the walk through Temp.txt is in progress.
                fnCompoment(false);
                /* Used to Set the Output page */
                fnLoadOutputScreen(true);
                fnOutput();
            } else {
                // On failure the bit strings are cleared, the user executable path is dropped and
                // Sample mode is selected again.
                jtxtError.setText("");
                jtxtOriginal.setText("");
                NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code", "Netsim", JOptionPane.ERROR_MESSAGE);
                ExecutableFilePathDialog.szUserExeFile = "";
                jrbtnSample.setSelected(true);
                jbtnLink.setForeground(oForeground_NotRun);
            }
        } catch (Exception e) {
            System.out.println("Exception " + e);
        }
    }

    /**
     * Each call reads one line and acts by phase: with nMainRowCnt set to nRow - 1, clicks 1 to
     * nRow-1 fill Original Data rows, clicks nRow to 2nRow-1 fill Error Data rows, and click 2nRow
     * shows the position sum and hides the button; for nRow 4 that is eight clicks.
     */
    private void fnNextActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            /* Used to read the line of output file */
            szReadLine = oBuffer.readLine();
            /* Just a main Table */
            mainTableModal = (DefaultTableModel) jtblHamming.getModel();
            // Original phase: rows 1 to nMainRowCnt of the Original Data table, row 0 having been
            // filled by fnOutput.
            if (nRowCnt <= nMainRowCnt) {
                if (szReadLine != null) {
                    /* StringTokenizer used for extract the Binary Original Data and Changed to Character and then Store it in Error Data as well as in 1st table depending X-OR */
                    szTokenizer = new StringTokenizer(szReadLine, ">");
                    int nCnt = szTokenizer.countTokens();
                    // With nCnt tokens, the first nCnt-2 go to columns 3 up to nCnt-1, leaving two
                    // tokens for the XOR and Value columns.
                    for (int nJ = 3; nJ <= nCnt; nJ++) {
                        TableModelOutput.setValueAt(szTokenizer.nextToken(), nRowCnt, nJ); // Used to Set the Value in the Table at Appropriate posistion
                    }
                    TableModelOutput.setValueAt(szTokenizer.nextToken().toString(), nRowCnt, 2);
                    TableModelOutput.setValueAt(szTokenizer.nextToken().toString(), nRowCnt, 1);
                }
                // Scans the Original row from the right, where position 1 sits, so parity cells
                // are filled in the order 1, 2, 4, 8.
                for (int nI = nMainTableCount - 1; nI >= 0; nI--) {
                    TableRenderer tr = new TableRenderer();
                    if (mainTableModal.getValueAt(0, nI).toString().equals("c")) {
                        // The value comes from the row before the one just filled, so the Hamming
                        // string lags one click behind; on click 1 row 0's value goes into
                        // position 1.
                        mainTableModal.setValueAt(TableModelOutput.getValueAt(nRowCnt - 1, 1), 0, nI);
                        TableColumnModel tcm = jtblHamming.getColumnModel();
                        TableColumn tc = tcm.getColumn(nI);
                        tc.setCellRenderer(tr);
                        // The next search starts left of the cell just filled.
                        nMainTableCount = nI;
                        break;
                    }
                }
            } else if (nRowCnt < nLimit * 2) {
                if (szReadLine != null) {
                    /* StringTokenizer used for extract the Binary Error Data and Changed to Character and then Store it in Error Data as well as in 1st table depending X-OR */
                    szTokenizer = new StringTokenizer(szReadLine, ">");
                    int nCnt = szTokenizer.countTokens();
                    // First error click: the Error Data table is built and the last Original row's
                    // value is placed.
                    if (nRowCnt == nMainRowCnt + 1) {
                        // when create new table with Parity bits size,
                        // differeciate the Main Table Column value
                        int nCount = 1, nRCnt = jtblOriginalData.getRowCount();
                        Object ObjHeading[] = new Object[jtblOriginalData.getColumnCount()];
                        Object ObjData[][] = new Object[nRCnt][nCnt];
                        ObjHeading[0] = "Position";
                        ObjHeading[1] = "Value";
                        ObjHeading[2] = "XOR";
                        ObjData[0][0] = "1";
                        for (int nJ = 1; nJ < jtblOriginalData.getColumnCount(); nJ++) {
                            // Positions double per row: with four rows the first column reads 1,
                            // 2, 4, 8.
                            nCount = nCount * 2;
                            if (nJ < nRCnt) {
                                ObjData[nJ][0] = nCount;
                            }
                            if (nJ >= 3) {
                                ObjHeading[nJ] = "";
                            }
                        }
                        jpnlErrorData.setVisible(true);
                        jtblErrorData.removeAll();
                        // A fresh model replaces the placeholder, and the Error Data panel hidden
                        // by fnCompoment becomes visible.
                        Table1Modal = new DefaultTableModel(ObjData, ObjHeading);
                        jtblErrorData.setModel(Table1Modal);
                        // Places the value of the last Original row, which the original phase
                        // never reached because of the one-click lag.
                        for (int nI = nMainTableCount - 1; nI >= 0; nI--) {
                            TableRenderer tr = new TableRenderer();
                            if (mainTableModal.getValueAt(0, nI).toString().equals("c")) {
                                mainTableModal.setValueAt(TableModelOutput.getValueAt(nRowCnt - 1, 1), 0, nI);
                                TableColumnModel tcm = jtblHamming.getColumnModel();
                                TableColumn tc = tcm.getColumn(nI);
                                tc.setCellRenderer(tr);
                                // Resets the bound to the full width so the search on the Error
                                // row starts again from position 1.
                                nMainTableCount = jtblHamming.getColumnCount();
                                break;
                            }
                        }
                    } else {
                        // Later error clicks copy the Value of Error row nTmpCnt into the next "c"
                        // cell of the Error row, again lagging one row behind.
                        for (int nI = nMainTableCount - 1; nI >= 0; nI--) {
                            if (mainTableModal.getValueAt(1, nI).toString().equals("c")) {
                                Object objChar = Table1Modal.getValueAt(nTmpCnt, 1);
                                mainTableModal.setValueAt(objChar, 1, nI);
                                nMainTableCount = nI;
                                nTmpCnt++;
                                break;
                            }
                        }
                    }
                    for (int nJ = 3; nJ <= nCnt; nJ++) {
                        // The target row is the click count past the original phase minus one;
                        // with nMainRowCnt 3, click 4 fills row 0 and click 7 fills row 3.
                        Table1Modal.setValueAt(szTokenizer.nextToken(), nRowCnt - nMainRowCnt - 1, nJ);
                    }
                    Table1Modal.setValueAt(szTokenizer.nextToken().toString(), nRowCnt - nMainRowCnt - 1, 2);
                    Table1Modal.setValueAt(szTokenizer.nextToken().toString(), nRowCnt - nMainRowCnt - 1, 1);
                }
            } else if (nRowCnt == nLimit * 2) {
                if (szReadLine != null) {
                    /* StringTokenizer used for extract the Binary Error Data and Changed to Character and then Store it in Error Data as well as in 1st table depending X-OR */
                    szTokenizer = new StringTokenizer(szReadLine, ">");
                    szTokenizer.countTokens();
                    // Completes the Error row of the Hamming string with the value of the last
                    // Error Data row.
                    for (int nI = nMainTableCount - 1; nI >= 0; nI--) {
                        if (mainTableModal.getValueAt(1, nI).toString().equals("c")) {
                            Object objChar = Table1Modal.getValueAt(nTmpCnt, 1);
                            mainTableModal.setValueAt(objChar, 1, nI);
                            nMainTableCount = nI;
                            nTmpCnt++;
                            break;
                        }
                    }
                }

                // To print the Error position in between Hamming Data
                try {
                    // Every token but the last is joined with " + " and the last becomes " =
                    // value"; a malformed line is ignored by the empty catch.
                    String szStr = "", szVal = "";
                    int nVal = 0;
                    szTokenizer = new StringTokenizer(szReadLine, ">");
                    int nCnting = 1;
                    int nCnt = szTokenizer.countTokens();
                    String szTmp = "";
                    while (szTokenizer.hasMoreTokens()) {
                        szVal = szTokenizer.nextToken();
                        if (nCnt == nCnting) {
                            // Drops the trailing "+ " of the accumulated terms before the result
                            // is appended.
                            szTmp = szStr.substring(0, szStr.length() - 2);
                            szStr = " = " + szVal;
                        } else {
                            szStr = szStr + szVal + " + ";
                        }
                        nCnting++;
                    }
                    // For a line "1>0>4>5" the label reads "Errored Bit Position in Hamming
                    // String:  (1 + 0 + 4 ) = 5".
                    jlblErrorPositionOutput.setText("Errored Bit Position in Hamming String:  (" + szTmp + ")" + szStr);
                    // The file is fully read here, so the reader is closed and Next is hidden to
                    // stop further reads.
                    oBuffer.close();
                    jbtnNext.setVisible(false);
                } catch (Exception e) {
                }
            }
            // Counted on every click, including those whose line was null.
            nRowCnt++;
        } catch (Exception e) {

            System.out.println("Exception " + e);
        }
    }

    /**
     * Enables or disables all input controls together; disabling also hides the Error Data panel
     * until the first error step shows it.
     */
    private void fnCompoment(boolean isTrue) {
        jrbtnEven.setEnabled(isTrue);
        jrbtnOdd.setEnabled(isTrue);
        jrbtnSample.setEnabled(isTrue);
        jrbtnUser.setEnabled(isTrue);
        jtxtData.setEnabled(isTrue);
        jbtnLink.setEnabled(isTrue);
        jcmbxError.setEnabled(isTrue);
        jtblHamming.setEnabled(isTrue);
        jtblErrorData.setEnabled(isTrue);
        jtblOriginalData.setEnabled(isTrue);
        jpnlErrorData.setVisible(isTrue);
    }

    /**
     * Runs before the typed character reaches the field, so the count predicts the length after
     * this keystroke and the error-position list is rebuilt from it.
     */
    private void jtxtDataKeyTyped(KeyEvent evt) {
        try {
            int nAsciiValue = 0;
            // Starts from the current length and is adjusted below for the key being typed.
            if (jtxtData.getText().length() == 0) {
                nUserInputCount = 0;
            } else {
                nUserInputCount = jtxtData.getText().length();
            }
            jcmbxError.removeAllItems();
            nAsciiValue = evt.getKeyChar();
            // Key code 8 is backspace; the count stays at the current length and is kept from
            // going below zero.
            if (nAsciiValue == 8) {
                nUserInputCount = nUserInputCount + 1;
                nUserInputCount = nUserInputCount - 1;
                if (nUserInputCount == -1) {
                    nUserInputCount = 0;
                }
            } else if (((nAsciiValue >= 65 && nAsciiValue <= 90) || (nAsciiValue >= 97 && nAsciiValue <= 122))) // Alphabet
            {
                // A typed letter replaces any selected text: with 5 letters and 2 selected, the
                // count becomes 5 + 1 - 2 = 4.
                nUserInputCount = nUserInputCount + 1 - (jtxtData.getSelectionEnd() - jtxtData.getSelectionStart());
                if (nUserInputCount > 8) {
                    nUserInputCount = 8;
                    // Setting the key char to 0 keeps a ninth letter out of the field.
                    evt.setKeyChar((char) 0);
                }
            } else {
                // Digits, spaces and other non-letters are consumed the same way, so the field
                // holds only letters.
                evt.setKeyChar((char) 0);
            }
            if (nUserInputCount > 0) {
                // Offers one position per bit: three letters give items 1 to 24, with 1 selected.
                for (int i = 0; i < nUserInputCount * 8; i++) {
                    jcmbxError.insertItemAt(i + 1, i);
                }
                jcmbxError.setSelectedIndex(0);
            }
        } catch (Exception e) {
            System.out.println(" Exception for Key Typing in Text Filed" + e);
        }
    }

    private void fnLoadPanel() {
    }

    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt)
    {
        // Compares the button text, including its HTML, to choose between the programming
        // guidelines and the methodology page.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                fnDisplayMethodologyHelp("Methodology/Hamming_Code");
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Shows or hides the output area together with the Next button and its enabled state.
     */
    private void fnLoadOutputScreen(boolean isTrue) {
        jpnlOutputBasePanel.setVisible(isTrue);
        jbtnNext.setVisible(isTrue);
        jbtnNext.setEnabled(isTrue);
    }

    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        // Shows the C source file for this exercise.
        fnDisplaySourceCode("HammingCode.c");
    }

    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {
        // After the reset the Link button goes back to its not-run appearance.
        fnRefresh();
        jbtnLink.setForeground(oForeground_NotRun);
    }

    /**
     * Returns the frame to its start state so a new run can begin.
     */
    private void fnRefresh() {
        try {
            ExecutableFilePathDialog.szUserExeFile = "";
            jrbtnSample.setSelected(true);
            jrbtnOdd.setEnabled(true);
            jrbtnEven.setEnabled(true);
            jbtnLink.setEnabled(true);
            jtxtData.setEnabled(true);
            nUserInputCount = 0;
            jtxtError.setText("");
            jtxtOriginal.setText("");
            jtxtData.setText("");
            jcmbxError.removeAllItems();
            fnLoadOutputScreen(false);
            jbtnLink.setEnabled(true);
            jbtnMethodology.setEnabled(true);
            jrbtnSample.setEnabled(true);
            jrbtnUser.setEnabled(true);
            jrbtnOdd.setSelected(true);
            jcmbxError.setEnabled(true);
            jtblHamming.removeAll();
            jtblOriginalData.removeAll();
            jtblErrorData.removeAll();
            // nRowCnt and nTmpCnt are reset here and not in fnLinkActionPerformed, so the step
            // walk restarts from row 1 only after this runs.
            nRowCnt = 1;
            nMainRowCnt = 0;
            nTmpCnt = 0;
            szTokenizer = null;
            szReadLine = null;
            // Closes the Temp.txt reader if a walk was under way and drops it.
            if (oBuffer != null) {
                oBuffer.close();
            }
            oBuffer = null;
        } catch (Exception e) {
            System.out.println("Exception fnRefresh method  " + e);
        }
    }

    /**
     * Builds the Hamming table from the two bit strings, then reads Temp.txt twice: once to get
     * the row count, once to fill row 0 of the Original Data table and leave the reader at line
     * three for Next.
     */
    private void fnOutput() {
        int Count = 1;
        int nLength = 0;
        int nIncrementColumn = 1;
        int nloop = 1;
        nLength = jtxtOriginal.getText().length();

        // Seven slots cover every power of two up to 64, the bit count for eight letters.
        int CountArray[] = {1, 0, 0, 0, 0, 0, 0};
        // Collects the powers of two not above the bit count: 8 bits give 1, 2, 4, 8 and four
        // parity columns, 64 bits give seven.
        while (jtxtOriginal.getText().length() >= Count) {
            Count = Count * 2;
            if (jtxtOriginal.getText().length() >= Count) {
                CountArray[nloop++] = Count;
                nIncrementColumn++;
            }
        }
        // One column for the label plus one per data or parity position; 8 bits give 1 + 8 + 4 =
        // 13.
        Object ColumnHeading[] = new Object[jtxtOriginal.getText().length() + 1 + nIncrementColumn];
        Object ColumnData[][] = new Object[2][jtxtOriginal.getText().length() + 1 + nIncrementColumn];
        ColumnHeading[0] = "Position";
        ColumnData[0][0] = "Original";
        ColumnData[1][0] = "Error";
        // Now indexes the largest power of two stored.
        nloop--;
        // Headings run from the highest position down to 1 from left to right, so position 1 is
        // the rightmost column.
        for (int i = jtxtOriginal.getText().length() + nIncrementColumn, j = 1; i > 0; i--, j++) {
            ColumnHeading[j] = i;
        }

        for (int k = 0; k < 2; k++) {
            // Each row restarts from the largest power, matched against headings in descending
            // order.
            int ArrayStarts = nloop;
            for (int i = 0, idx = 1; idx <= jtxtOriginal.getText().length() + nIncrementColumn; idx++) {
                // A heading equal to the current power marks a parity cell with "c" for the Next
                // steps to fill; for 8 bits these are positions 8, 4, 2 and 1.
                if (Integer.parseInt(ColumnHeading[idx].toString()) == CountArray[ArrayStarts]) {
                    ColumnData[k][idx] = "c";
                    ArrayStarts--;
                    // After position 1 the index would drop to -1, so it is held at 0.
                    if (ArrayStarts < 0) {
                        ArrayStarts = 0;
                    }
                } else {
                    if (k == 0) {
                        // Data bits fill the remaining positions left to right, so with 8 bits the
                        // first bit lands at position 12 and the last at position 3.
                        ColumnData[k][idx] = Character.toString(jtxtOriginal.getText().charAt(i));
                    } else {
                        ColumnData[k][idx] = Character.toString(jtxtError.getText().charAt(i));
                    }
                    i++;
                }
            }
        }
        // mainTableModal is taken from this model on each Next click.
        jtblHamming.setModel(new DefaultTableModel(ColumnData, ColumnHeading));

        try {

            int nCountLines = 0;
            int nRow = 0;
            int nColumn = 0;

            OFile = new File(".");
            // The calling thread pauses one second before each open of Temp.txt.
            Thread.sleep(1000);
            oRead = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");

            oBuffer = new BufferedReader(oRead);
            Count = 1;
            // First pass reads the whole file to get the row count and the token count of line
            // two.
            while ((szReadLine = oBuffer.readLine()) != null) {
                nCountLines++;
                if (nCountLines == 1) {
                    // Line one holds the number of rows for both the Original and Error Data
                    // tables.
                    nRow = Integer.parseInt(szReadLine);
                    nLimit = nRow;
                }
                if (nCountLines == 2) {
                    StringTokenizer st = new StringTokenizer(szReadLine, ">");

                    while (st.hasMoreTokens()) {
                        st.nextToken();
                        nColumn++;
                    }
                }
            }
            oBuffer.close();
            OFile = new File(".");
            Thread.sleep(1000);
            oRead = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");

            oBuffer = new BufferedReader(oRead);
            // Skips the count line and reads line two, the first Original Data row.
            szReadLine = oBuffer.readLine();
            szReadLine = oBuffer.readLine();
            szTokenizer = new StringTokenizer(szReadLine, ">");
            // One column per token plus the position column.
            Object OriginalColumnHeading[] = new Object[szTokenizer.countTokens() + 1];
            Object OriginalColumnData[][] = new Object[nRow][szTokenizer.countTokens() + 1];
            OriginalColumnHeading[0] = "Position";
            OriginalColumnHeading[1] = "Value";
            OriginalColumnHeading[2] = "XOR";
            OriginalColumnData[0][0] = "1";
            int nCnt = szTokenizer.countTokens();
            // With nRow 4 and a five-token line, rows get positions 1, 2, 4, 8, nMainRowCnt
            // becomes 3 and tokens one to three fill columns 3 to 5.
            for (int idx1 = 1; idx1 <= nCnt; idx1++) {
                Count *= 2;
                if (idx1 < nRow) {
                    OriginalColumnData[idx1][0] = Count;
                    nMainRowCnt++;
                }
                // Columns from 3 on take the bit tokens in order and have blank headings.
                if (idx1 > 2) {
                    OriginalColumnHeading[idx1] = "";
                    OriginalColumnData[0][idx1] = szTokenizer.nextToken();
                }
            }
            TableModelOutput = new DefaultTableModel(OriginalColumnData, OriginalColumnHeading);
            // The last two tokens are the XOR result and then the value, matching the layout used
            // by Next.
            TableModelOutput.setValueAt(szTokenizer.nextToken().toString(), 0, 2);
            TableModelOutput.setValueAt(szTokenizer.nextToken().toString(), 0, 1);
            jtblOriginalData.setModel(TableModelOutput);
            // With exactly four rows the vertical scroll bar is turned off; other row counts keep
            // the default policy.
            if (nRow == 4) {
                jScrOriginalData.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            }
        } catch (Exception e) {
            // Any failure reading or parsing Temp.txt is reported in a dialog and the Original
            // Data table keeps its earlier model.
            JOptionPane.showMessageDialog(this, "Error in temp file reading--" + e, "NetSim", JOptionPane.ERROR_MESSAGE);
        }
        // Set after the file read so the first search for "c" cells starts at the right edge of
        // the new Hamming table even if the read failed.
        nMainTableCount = jtblHamming.getColumnCount();
    }

    //This is used for change the color of the Table
    class TableRenderer extends DefaultTableCellRenderer {

        private int row, col;

        /**
         * Installed on a Hamming column after its parity cell is filled, so every cell in that
         * column is drawn in red.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Records the cell coordinates so setValue, which receives only the value, can use
            // them.
            this.row = row;
            this.col = column;
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }

        @Override
        protected void setValue(Object v) {
            super.setValue(v);
            // Both branches set red, so the row number does not change the colour.
            if (row % 2 == 0) {
                setForeground(java.awt.Color.RED);
            } else {
                setForeground(java.awt.Color.RED);
            }
        }
    }
}
