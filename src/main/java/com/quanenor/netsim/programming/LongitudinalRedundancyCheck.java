/*
 * Runs a Swing exercise frame for a longitudinal redundancy check: the user picks odd or even
 * parity and types up to 8 characters, and each character is shown as an 8-bit row of an original
 * table. fnLinkActionPerformed copies those bits into an error table, inverting some bits in every
 * column but one random column. It writes the parity choice and both bit strings to Input.txt and
 * calls the exercise routine, plus the user's executable in user mode. It then reads both parity
 * rows back from Temp.txt and lists the columns where they differ, and TableRenderer paints the
 * parity rows red. fnTableValue resets the tables before each run, and fnRefreshActionPerformed
 * re-enables the inputs that a successful run disables.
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
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStream;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 *
 * Purpose : Longitudinal Redundancy Check
 */
public class LongitudinalRedundancyCheck extends ExerciseFrame {

    private Color OBackgroundColor = new Color(255, 255, 255);
    /**
     * Light blue fill for the Parity, Input and Data title bars and their labels.
     */
    private Color OBackgroungLabel = new Color(221, 238, 255);
    private Font oFont = new Font("Tahoma", Font.BOLD, 11);
    String szFrameName = "LRC";
    String szMethod = "Odd Parity";
    /**
     * Full screen height in pixels, read once when the frame is built; fnAddOutputComponents
     * divides it by 5 to size the table panels and the spacers above them.
     */
    int nRightHight = Toolkit.getDefaultToolkit().getScreenSize().height;
    /**
     * Full screen width; every output panel is this width minus the inherited left pane width plus
     * 35 pixels.
     */
    int nScreenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
    /**
     * Created by fnLoadClasses in the constructor; fnLinkActionPerformed calls its
     * fn_NetSim_Prog_LRC_Call after Input.txt is written and before Temp.txt is read.
     */
    Exercise objExcercise;
    /**
     * Length the data field would reach if the key being filtered were accepted; jtxtDataKeyTyped
     * caps it at 8, and refresh resets it to 0.
     */
    int nUserInputCout = 0;
    /**
     * Character code of the key currently being filtered by jtxtDataKeyTyped.
     */
    int nAsciiValue = 0;
    /**
     * Set to Odd or Even from the radio buttons just before Input.txt is written, and stored there
     * as the Parity= value.
     */
    String szParityType = "";
    /*
     Interface components declaration
     */
    private javax.swing.JPanel jpnlLRCBaseInput;
    private javax.swing.JLabel jlblParityTitle;
    private javax.swing.JPanel jpnlParityTitle;
    private javax.swing.JPanel jpnlParity;
    private javax.swing.ButtonGroup jbtnGroup;
    private javax.swing.JRadioButton jrbnOdd;
    private javax.swing.JRadioButton jrbnEvwn;
    private javax.swing.JPanel jpnlLRCInput;
    private javax.swing.JLabel jlblInputTitle;
    private javax.swing.JPanel jpnlInputTitle;
    private javax.swing.JLabel jlblData;
    private javax.swing.JTextField jtxtData;
    private javax.swing.JLabel jlblDataRange;
    private javax.swing.JLabel jlblDataTitle;
    private javax.swing.JPanel jpnlDataTitle;
    private javax.swing.JPanel jpnlData;
    private javax.swing.JLabel jlblOriginal;
    private javax.swing.JPanel jpnlOriginal;
    private javax.swing.JTextArea jtxtOriginal;
    private javax.swing.JLabel jlblError;
    private javax.swing.JPanel jpnlError;
    private javax.swing.JTextArea jtxtError;
    private javax.swing.JPanel jpnlLRCOutput;
    private javax.swing.JPanel jpnlOutputCenter;
    private javax.swing.JPanel jpnlOutputOriginal;
    private javax.swing.JScrollPane jsrcOriginal;
    private javax.swing.JTable jtblOriginal;
    private javax.swing.JPanel jpnlOutputError;
    private javax.swing.JScrollPane jsrcError;
    private javax.swing.JTable jtblError;
    private javax.swing.JPanel jpnlResult;
    private javax.swing.JLabel jlblResult1;
    private javax.swing.JLabel jlblResult2;

    /*
     Constructs Longitudinal Redundency Check frame
     */

    public LongitudinalRedundancyCheck() {
        setTitle("Longitudinal Redundancy Check");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        // The Exercise helper is created before any panel is built.
        fnLoadClasses();
        addComponents();
        // Must follow addComponents, because jpnlLRCOutput is null until fnAddOutputComponents
        // creates it; the output stays hidden until a run succeeds.
        fnVisible(false);
        jPanelInput.setVisible(false);
    }

    /*
     Visible the output components
     */
    private void fnVisible(boolean isTrue) {
        // Only the outer output panel is toggled here; the run and refresh handlers set the
        // visibility of its centre and result panels themselves.
        jpnlLRCOutput.setVisible(isTrue);
    }

    /*
     Interface Components intialize
     */
    private void addComponents() {
        // Builds the left input column into the inherited jpnlInput, then the two output tables
        // and the result row into the inherited jpnlOutputArea.
        fnAddInputComponents();
        fnAddOutputComponents();
    }

    /*
     Input Components intialize
     */
    private void fnAddInputComponents() {
        // A one-cell GridLayout lets jpnlLRCBaseInput fill the whole input pane.
        jpnlInput.setLayout(new java.awt.GridLayout());

        jpnlLRCBaseInput = new javax.swing.JPanel();
        // Stacks the sections top to bottom: the Parity title and radio buttons, the Input title
        // and data field, then the Data title and the two bit-string areas.
        jpnlLRCBaseInput.setLayout(new javax.swing.BoxLayout(jpnlLRCBaseInput, javax.swing.BoxLayout.Y_AXIS));

        jpnlParityTitle = new javax.swing.JPanel();
        jpnlParityTitle.setLayout(new BorderLayout());
        jpnlParityTitle.setBackground(OBackgroungLabel);

        jlblParityTitle = new javax.swing.JLabel();
        jlblParityTitle.setText("Parity");
        jlblParityTitle.setOpaque(true);
        jlblParityTitle.setFont(oFont);
        jlblParityTitle.setBackground(OBackgroungLabel);

        jpnlParityTitle.add(jlblParityTitle);

        // Title bars are pinned to the left pane width minus 5 and to 17 pixels high, so the
        // vertical BoxLayout neither stretches nor squeezes them.
        jpnlParityTitle.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth - 5, 17));
        jpnlParityTitle.setMinimumSize(new java.awt.Dimension(nLeftPaneWidth - 5, 17));
        jpnlParityTitle.setMaximumSize(new java.awt.Dimension(nLeftPaneWidth - 5, 17));

        jpnlLRCBaseInput.add(jpnlParityTitle);

        jpnlParity = new javax.swing.JPanel();
        jpnlParity.setLayout(new GridBagLayout());

        jpnlParity.setBackground(OBackgroundColor);

        jrbnEvwn = new javax.swing.JRadioButton();
        jrbnOdd = new javax.swing.JRadioButton();
        // The group makes Odd and Even mutually exclusive; Odd starts selected, and refresh
        // selects it again.
        jbtnGroup = new ButtonGroup();
        jbtnGroup.add(jrbnOdd);
        jbtnGroup.add(jrbnEvwn);

        jrbnOdd.setText("Odd");
        jrbnOdd.setSelected(true);
        jrbnOdd.setBackground(OBackgroundColor);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, -55, 0, 25);
        jpnlParity.add(jrbnOdd, gridBagConstraints);
        jrbnEvwn.setText("Even");
        jrbnEvwn.setBackground(OBackgroundColor);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 80, 0, 35);
        jpnlParity.add(jrbnEvwn, gridBagConstraints);

        jpnlLRCBaseInput.add(jpnlParity);

        jpnlInputTitle = new javax.swing.JPanel();
        jpnlInputTitle.setBackground(OBackgroungLabel);
        jpnlInputTitle.setLayout(new BorderLayout());

        jlblInputTitle = new javax.swing.JLabel();
        jlblInputTitle.setText("Input");
        jlblInputTitle.setBackground(OBackgroungLabel);
        jlblInputTitle.setFont(oFont);

        jpnlInputTitle.add(jlblInputTitle, BorderLayout.CENTER);

        jpnlInputTitle.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth - 5, 17));
        jpnlInputTitle.setMinimumSize(new java.awt.Dimension(nLeftPaneWidth - 5, 17));
        jpnlInputTitle.setMaximumSize(new java.awt.Dimension(nLeftPaneWidth - 5, 17));

        jpnlLRCBaseInput.add(jpnlInputTitle);

        jpnlLRCInput = new javax.swing.JPanel();
        jpnlLRCInput.setBackground(OBackgroundColor);
        jpnlLRCInput.setLayout(new GridBagLayout());

        jlblData = new javax.swing.JLabel();
        jlblData.setText("Data");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 4, 0, 25);
        jpnlLRCInput.add(jlblData, gridBagConstraints);

        jtxtData = new javax.swing.JTextField();
        // Every typed key goes through jtxtDataKeyTyped, which can swallow it; the keyPressed hook
        // does nothing.
        jtxtData.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent event) {
                jtxtDataKeyPessed(event);
            }

            public void keyTyped(KeyEvent event) {
                jtxtDataKeyTyped(event);
            }
        });
        // The same constraints object is reused here rather than recreated, so any field set for
        // the Data label and not overwritten, such as ipadx, carries over to the text field and
        // the range hint.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 100, 0, 15);
        jpnlLRCInput.add(jtxtData, gridBagConstraints);

        jlblDataRange = new javax.swing.JLabel();
        // The 8-character limit is enforced both while typing and again when a run starts.
        jlblDataRange.setText("(Maximum 8 Characters)");
        jlblDataRange.setBackground(OBackgroundColor);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 100, 0, 15);
        jpnlLRCInput.add(jlblDataRange, gridBagConstraints);

        jpnlLRCBaseInput.add(jpnlLRCInput);

        jlblDataTitle = new javax.swing.JLabel();
        jlblDataTitle.setText("Data");
        jlblDataTitle.setBackground(OBackgroungLabel);
        jlblDataTitle.setFont(oFont);

        jpnlDataTitle = new javax.swing.JPanel();
        jpnlDataTitle.setBackground(OBackgroungLabel);
        jpnlDataTitle.setLayout(new BorderLayout());

        jpnlDataTitle.add(jlblDataTitle, BorderLayout.CENTER);

        jpnlDataTitle.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth - 5, 17));
        jpnlDataTitle.setMinimumSize(new java.awt.Dimension(nLeftPaneWidth - 5, 17));
        jpnlDataTitle.setMaximumSize(new java.awt.Dimension(nLeftPaneWidth - 5, 17));
        jpnlLRCBaseInput.add(jpnlDataTitle);

        jpnlData = new javax.swing.JPanel();
        jpnlData.setLayout(new BoxLayout(jpnlData, BoxLayout.Y_AXIS));
        jpnlData.setBackground(OBackgroundColor);

        jlblOriginal = new javax.swing.JLabel();
        jlblOriginal.setText("Original");
        jpnlOriginal = new javax.swing.JPanel();
        jpnlOriginal.setBackground(OBackgroundColor);
        jpnlOriginal.setLayout(new BorderLayout());

        jpnlOriginal.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth - 10, 17));
        jpnlOriginal.setMinimumSize(new java.awt.Dimension(nLeftPaneWidth - 10, 17));
        jpnlOriginal.setMaximumSize(new java.awt.Dimension(nLeftPaneWidth - 10, 17));
        jpnlOriginal.add(jlblOriginal);
        jpnlData.add(jpnlOriginal);

        // Read-only area that receives the concatenated 8-bit strings of the original characters;
        // it is cleared at the start of each run and on refresh.
        jtxtOriginal = new javax.swing.JTextArea();
        jtxtOriginal.setLineWrap(true);
        jtxtOriginal.setEditable(false);
        jtxtOriginal.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0)));
        jpnlData.add(jtxtOriginal);
        // This second call replaces the black line border set just above, so the area shows a
        // 2-pixel red border; the error area below does the same in blue.
        jtxtOriginal.setBorder(BorderFactory.createLineBorder(Color.red, 2));

        jlblError = new javax.swing.JLabel();
        jlblError.setText("Error");
        jlblError.setBackground(OBackgroundColor);
        jpnlError = new javax.swing.JPanel();

        jpnlError.setBackground(OBackgroundColor);
        jpnlError.setLayout(new BorderLayout());
        jpnlError.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth - 5, 17));
        jpnlError.setMinimumSize(new java.awt.Dimension(nLeftPaneWidth - 5, 17));
        jpnlError.setMaximumSize(new java.awt.Dimension(nLeftPaneWidth - 5, 17));
        jpnlError.add(jlblError);
        jpnlData.add(jpnlError);

        jtxtError = new javax.swing.JTextArea();
        jtxtError.setEditable(false);
        jtxtError.setLineWrap(true);
        jtxtError.setBorder(new javax.swing.border.LineBorder(java.awt.Color.BLACK));
        jtxtError.setBorder(BorderFactory.createLineBorder(Color.BLUE, 2));
        jpnlData.add(jtxtError);
        jpnlLRCBaseInput.add(jpnlData);

        jpnlInput.add(jpnlLRCBaseInput);
    }

    /*
     Output Components intialize
     */
    private void fnAddOutputComponents() {
        // One fifth of the screen height; on a 1080-pixel screen this gives 216, so each table
        // panel is 216 pixels high and each spacer 141.
        int nScreenDvdr = nRightHight / 5;
        jpnlOutputArea.setLayout(new java.awt.GridLayout());

        jpnlLRCOutput = new javax.swing.JPanel();
        jpnlLRCOutput.setBackground(OBackgroundColor);
        // Initial title only; a successful run replaces this border with one titled Odd Parity or
        // Even Parity to match the selected radio button.
        jpnlLRCOutput.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "Odd Parity ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));
        jpnlLRCOutput.setLayout(new java.awt.BorderLayout(0, 10));

        jpnlOutputCenter = new javax.swing.JPanel();
        jpnlOutputCenter.setBackground(OBackgroundColor);
        jpnlOutputCenter.setLayout(new javax.swing.BoxLayout(jpnlOutputCenter, javax.swing.BoxLayout.Y_AXIS));

        // Empty spacer panels placed above each table to push it down inside the vertical
        // BoxLayout.
        javax.swing.JPanel jpnlE1 = new javax.swing.JPanel();
        jpnlE1.setBackground(OBackgroundColor);
        javax.swing.JPanel jpnlE2 = new javax.swing.JPanel();
        jpnlE2.setBackground(OBackgroundColor);

        jpnlE1.setPreferredSize(new java.awt.Dimension(nScreenWidth - (nLeftPaneWidth + 35), nScreenDvdr - 75));
        jpnlE1.setMaximumSize(new java.awt.Dimension(nScreenWidth - (nLeftPaneWidth + 35), nScreenDvdr - 75));
        jpnlE1.setMinimumSize(new java.awt.Dimension(nScreenWidth - (nLeftPaneWidth + 35), nScreenDvdr - 75));

        jpnlOutputCenter.add(jpnlE1);

        jpnlOutputOriginal = new javax.swing.JPanel();
        jpnlOutputOriginal.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "LRC of Original Data Bits", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));
        jpnlOutputOriginal.setLayout(new java.awt.BorderLayout());
        jpnlOutputOriginal.setBackground(OBackgroundColor);

        jsrcOriginal = new javax.swing.JScrollPane();
        jsrcOriginal.setBackground(OBackgroundColor);
        jsrcOriginal.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jsrcOriginal.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jsrcOriginal.setAutoscrolls(true);

        jtblOriginal = new javax.swing.JTable();
        jtblOriginal.getTableHeader().setReorderingAllowed(false);
        jtblOriginal.getTableHeader().setResizingAllowed(false);
        // Nine rows: eight data rows, one per input character, then a last row labelled Parity;
        // column 0 holds the label and columns 1 to 8 hold the bits, most significant first.
        // fnTableValue installs an identical fresh model before every run.
        jtblOriginal.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {"Bits 1-8", "", "", "", "", "", "", "", ""},
                    {"Bits 9-16", "", "", "", null, null, null, null, null},
                    {"Bits 17-24", null, null, null, null, null, null, null, null},
                    {"Bits 25-32 ", null, null, null, null, null, null, null, null},
                    {"Bits 33-40 ", null, null, null, null, null, null, null, null},
                    {"Bits 41-48 ", null, null, null, null, null, null, null, null},
                    {"Bits 49-56 ", null, null, null, null, null, null, null, null},
                    {"Bits 57-64", null, null, null, null, null, null, null, null},
                    {"Parity", null, null, null, null, null, null, null, null}
                },
                new String[]{
                    "Position", "1", "2", "3", "4", "5", "6", "7", "8"
                }) {
                    boolean[] canEdit = new boolean[]{
                        false, false, false, false, false, false, false, false, false
                    };

                    // The lookup uses only the column, so every row follows the same rule; with
                    // every entry false, the table is display only, labels included.
                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return canEdit[columnIndex];
                    }
                });
        jsrcOriginal.setViewportView(jtblOriginal);

        jpnlOutputOriginal.add(jsrcOriginal);

        jpnlOutputOriginal.setPreferredSize(new java.awt.Dimension(nScreenWidth - (nLeftPaneWidth + 35), nScreenDvdr));
        jpnlOutputOriginal.setMinimumSize(new java.awt.Dimension(nScreenWidth - (nLeftPaneWidth + 35), nScreenDvdr));
        jpnlOutputOriginal.setMaximumSize(new java.awt.Dimension(nScreenWidth - (nLeftPaneWidth + 35), nScreenDvdr));

        jpnlOutputCenter.add(jpnlOutputOriginal);

        jpnlE2.setPreferredSize(new java.awt.Dimension(nScreenWidth - (nLeftPaneWidth + 35), nScreenDvdr - 75));
        jpnlE2.setMaximumSize(new java.awt.Dimension(nScreenWidth - (nLeftPaneWidth + 35), nScreenDvdr - 75));
        jpnlE2.setMinimumSize(new java.awt.Dimension(nScreenWidth - (nLeftPaneWidth + 35), nScreenDvdr - 75));

        jpnlOutputCenter.add(jpnlE2);

        jpnlOutputError = new javax.swing.JPanel();
        jpnlOutputError.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true), "LRC of Error Data Bits", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));
        jpnlOutputError.setLayout(new java.awt.BorderLayout());
        jpnlOutputError.setBackground(OBackgroundColor);

        jsrcError = new javax.swing.JScrollPane();
        jsrcError.setBackground(OBackgroundColor);
        // Unlike the original table, the error table always shows its horizontal scrollbar.
        jsrcError.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jsrcError.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        jsrcError.setAutoscrolls(true);

        jtblError = new javax.swing.JTable();
        jtblError.getTableHeader().setReorderingAllowed(false);
        jtblError.getTableHeader().setResizingAllowed(false);
        jtblError.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {"Bits 1-8", "", "", "", "", "", "", "", ""},
                    {"Bits 9-16", "", "", "", null, null, null, null, null},
                    {"Bits 17-24", null, null, null, null, null, null, null, null},
                    {"Bits 25-32", null, null, null, null, null, null, null, null},
                    {"Bits 33-40", null, null, null, null, null, null, null, null},
                    {"Bits 41-48", null, null, null, null, null, null, null, null},
                    {"Bits 49-56", null, null, null, null, null, null, null, null},
                    {"Bits 57-64", null, null, null, null, null, null, null, null},
                    {"Parity", null, null, null, null, null, null, null, null}
                },
                new String[]{
                    "Position", "1", "2", "3", "4", "5", "6", "7", "8"
                }) {
                    boolean[] canEdit = new boolean[]{
                        false, false, false, false, false, false, false, false, false
                    };

                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return canEdit[columnIndex];
                    }
                });
        jsrcError.setViewportView(jtblError);

        jpnlOutputError.add(jsrcError);

        jpnlOutputError.setPreferredSize(new java.awt.Dimension(nScreenWidth - (nLeftPaneWidth + 35), nScreenDvdr));
        jpnlOutputError.setMinimumSize(new java.awt.Dimension(nScreenWidth - (nLeftPaneWidth + 35), nScreenDvdr));
        jpnlOutputError.setMaximumSize(new java.awt.Dimension(nScreenWidth - (nLeftPaneWidth + 35), nScreenDvdr));

        jpnlOutputCenter.add(jpnlOutputError);

        jpnlLRCOutput.add(jpnlOutputCenter, java.awt.BorderLayout.CENTER);

        jpnlResult = new javax.swing.JPanel();
        jpnlResult.setBackground(OBackgroundColor);
        jpnlResult.setLayout(new javax.swing.BoxLayout(jpnlResult, javax.swing.BoxLayout.X_AXIS));

        // The result row reads Error In Column(s) followed by jlblResult2, which a run fills with
        // the columns whose parity bits differ.
        jlblResult1 = new javax.swing.JLabel();
        jlblResult1.setText("Error In Column(s) ");
        jlblResult1.setBackground(OBackgroundColor);
        jpnlResult.add(jlblResult1);

        jlblResult2 = new javax.swing.JLabel();
        jlblResult2.setBackground(OBackgroundColor);
        jlblResult2.setText("Column No");
        jpnlResult.add(jlblResult2);

        jpnlResult.setPreferredSize(new java.awt.Dimension(nScreenWidth - (nLeftPaneWidth + 35), nScreenDvdr));

        jpnlLRCOutput.add(jpnlResult, java.awt.BorderLayout.SOUTH);

        jpnlOutputArea.add(jpnlLRCOutput);
    }

    private void jtxtDataKeyTyped(java.awt.event.KeyEvent evt) {
        nUserInputCout = jtxtData.getText().length();
        nAsciiValue = (int) evt.getKeyChar();
        if ((nAsciiValue == 8) || (nAsciiValue == 127)) {
            nUserInputCout = jtxtData.getText().length();
        } else if (nAsciiValue == KeyEvent.VK_SPACE) {
            evt.setKeyChar('\0');
        } else {
            ++nUserInputCout;
            if (nUserInputCout > 8) {
                nUserInputCout = 8;
                evt.setKeyChar('\0');
            }
        }
    }

    private void jtxtDataKeyPessed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Creates the Exercise helper that fnLinkActionPerformed uses; called once from the
     * constructor.
     */
    private void fnLoadClasses() {
        objExcercise = new Exercise();
    }

    /**
     * The same button has two roles, told apart by its exact HTML label: when it reads Programming
     * Guidelines the guidelines are shown, otherwise the LRC methodology help. Any exception from
     * either display is reported as File not found.
     */
    public void fnMethodologyActionPerformed(java.awt.event.ActionEvent evt) {
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>"))
         {
            try
            {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog (this,"File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try
            {
                fnDisplayMethodologyHelp("Methodology/LRC");
            }
            catch(Exception e  )
            {
                NCustomOptionPane.getInstance().showMessageDialog (this,"File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Runs one exercise: checks mode and input, fills the original and error tables, writes
     * Input.txt, runs the exercise code, then reads Temp.txt and lists the columns whose parity
     * bits differ. Any exception that escapes the inner handlers is only printed to standard
     * output.
     */
    public void fnLinkActionPerformed(java.awt.event.ActionEvent evt) {
        try
        {
        jpnlLRCOutput.setVisible(false);
        // removeAll only drops child components from the tables; the previous run's bits are
        // cleared by the fresh models that fnTableValue installs next.
        jtblOriginal.removeAll();
        jtblError.removeAll();
        fnTableValue();
        // && binds tighter than ||, so this passes when a user executable path is set and User is
        // selected, or whenever HomeScreen.nUserModeType is not 2; otherwise the user is asked to
        // select user code.
        if (ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected() || HomeScreen.nUserModeType != 2) {
            // Rejects empty input and anything over 8 characters, since the tables have only eight
            // data rows.
            if (!(jtxtData.getText().equals("")) && jtxtData.getText().length() >= 1 && jtxtData.getText().length() <= 8) {
                /*
                 Initial condotion for Longitudinal Redundancy Check
                 */
                boolean is_Run = false;
                File file = new File(".");
                // row and ErrorRow both end at the data length after their loops, and that index
                // is then used as the parity row for the lines read from Temp.txt.
                int ErrorRow = 0, row = 0, CountLine = 0;
                String ReadLine = "", szBinaryValue = "";
                // Labels written back into column 0 after a run; they replace the model's
                // defaults, some of which carry trailing spaces.
                String Bits[] = {"Bits 1-8", "Bits 9-16", "Bits 17-24", "Bits 25-32", "Bits 33-40", "Bits 41-48", "Bits 49-56", "Bits 57-64", "Parity"};

                jtxtError.setText("");
                jtxtOriginal.setText("");
                /*TABLE1 (Original Data) COORESPONDING ROW VALUE UPDATE*/
                int i = 0, k = 0;
                // Each character becomes one table row. toBinaryString drops leading zeros, and
                // printable ASCII codes 32 to 126 give 6 or 7 digits, so the checks below pad each
                // one to exactly 8. Example: A is 65, binary 1000001, padded to 01000001; the
                // digit 0 is 48, binary 110000, padded to 00110000.
                for (i = 0; i < jtxtData.getText().length(); i++) {
                    if (Integer.toBinaryString(jtxtData.getText().charAt(i)).length() == 6) {
                        szBinaryValue = szBinaryValue + "00";
                    }
                    if (Integer.toBinaryString(jtxtData.getText().charAt(i)).length() == 7) {
                        szBinaryValue = szBinaryValue + "0";
                    }
                    szBinaryValue = szBinaryValue + Integer.toBinaryString(jtxtData.getText().charAt(i));/*converting a character to binary value*/
                    for (k = 0; k < 8; k++) {
                        // Cells receive Character values from charAt, so bit k of the padded
                        // string lands in column k+1 of the character's row.
                        jtblOriginal.setValueAt(szBinaryValue.charAt(k), row, k + 1);/*Placing the value of (i+1)th row of 9 corresponding characters row wise*/
                    }
                    row++;
                    // The area builds up all rows in order, so n characters give 8n bits; this
                    // string is written as Data_Bits_Original.
                    jtxtOriginal.setText(jtxtOriginal.getText() + szBinaryValue);
                    szBinaryValue = "";
                }

                /*the error table has 8 columns; the random column 'nColumn' is copied unchanged,
                 every other column gets some of its leading rows flipped
                 */
                int nColumn = Integer.parseInt(Character.toString(Double.toString(Math.random()).charAt(2)));
                // nColumn is the first digit after the decimal point of a random double, 0 to 9; 8
                // and 9 fold to 0, leaving a zero-based column 0 to 7 whose table column nColumn+1
                // is copied unchanged. Example: 0.73 gives 7, so table column 8 keeps its original
                // bits.
                if (nColumn > 7) {
                    nColumn = 0;
                }
                for (int nTotalColumn = 0; nTotalColumn < 8; nTotalColumn++) {
                    if (nTotalColumn == nColumn) {
                        for (int ERow = 0; ERow < jtxtData.getText().length(); ERow++) {
                            jtblError.setValueAt(jtblOriginal.getValueAt(ERow, nTotalColumn + 1).toString(), ERow, nTotalColumn + 1);
                        }
                    } else {
                        int nChange = 0;
                        //RandomForErrorRows
                        int random = Integer.parseInt(Character.toString(Double.toString(Math.random()).charAt(2)));
                        // A second random digit, folded to 0 when it exceeds the last data row
                        // index, so it stays between 0 and row-1, which is at most 7.
                        if (random > row - 1) {
                            random = 0;
                        }

                        // This maps the digit to a flip count of 1 or 3: digits 0 to 3 give 1 and
                        // digits 4 to 7 give 3. Example: 5 gives 5/2 = 2, which is neither 1 nor
                        // 3, so nChange is 3. With 4 or fewer characters the digit cannot exceed
                        // 3, so only one row is flipped.
                        if ((random / 2 == 1) || (random / 2 == 3)) {
                            nChange = random / 2;
                        } else {
                            nChange = (random / 2) + 1;
                        }

                        // The first nChange rows of this column are inverted and the rest are
                        // copied. Since 1 or 3 bits are inverted, each of these seven columns ends
                        // up with a count of 1s whose odd or even state differs from the original
                        // column's.
                        for (int ERow = 0; ERow < jtxtData.getText().length(); ERow++) {
                            if (ERow < nChange) {
                                if (jtblOriginal.getValueAt(ERow, nTotalColumn + 1).toString().equals("0")) {
                                    jtblError.setValueAt("1", ERow, nTotalColumn + 1);
                                } else {
                                    jtblError.setValueAt("0", ERow, nTotalColumn + 1);
                                }
                            } else {
                                jtblError.setValueAt(jtblOriginal.getValueAt(ERow, nTotalColumn + 1).toString(), ERow, nTotalColumn + 1);
                            }

                        }
                    }
                }
                /*
                 collect the error table bits into the error text area
                 */
                for (ErrorRow = 0; ErrorRow < jtxtData.getText().length(); ErrorRow++) {
                    // Reads the error table row by row, so Data_Bits_Error uses the same bit order
                    // as Data_Bits_Original.
                    for (int ErrTableColumn = 0; ErrTableColumn < 8; ErrTableColumn++) {
                        jtxtError.setText(jtxtError.getText() + jtblError.getValueAt(ErrorRow, ErrTableColumn + 1));
                    }
                }

                try {
                    String szLineSeparator = System.getProperty("line.separator");
                    // Input.txt is written before fn_NetSim_Prog_LRC_Call, and Temp.txt is read
                    // after it. Each key=value pair goes on its own line using the platform line
                    // separator, and the path is joined with File.separator.
                    OutputStream oStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");
                    if (jrbnOdd.isSelected()) {
                        szParityType = "Odd";
                    } else {
                        szParityType = "Even";
                    }
                    // Keys are written in the order Parity, Data, Data_Bits_Original,
                    // Data_Bits_Error, with no separator after the last one. Example for odd
                    // parity and input A: Parity=Odd, Data=A, Data_Bits_Original=01000001, and an
                    // error string in which seven of the eight bits are inverted.
                    oStream.write(("Parity=" + szParityType + szLineSeparator + "Data=" + jtxtData.getText() + szLineSeparator + "Data_Bits_Original=" + jtxtOriginal.getText() + szLineSeparator + "Data_Bits_Error=" + jtxtError.getText()).getBytes());
                    oStream.close();
                } catch (Exception e) {
                    // A write failure ends the run here, before the exercise routine or any user
                    // code is called.
                    JOptionPane.showMessageDialog(this, "Error in writing the file", "NetSim", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // Marks the Run button as having run; if the user code fails below, its colour is
                // set back to oForeground_NotRun.
                jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                jbtnLink.setForeground(oForeground_isRun);
                // Called in every mode with the application and temp paths, once Input.txt exists.
                objExcercise.fn_NetSim_Prog_LRC_Call(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);
                // User code runs only when User is selected or the mode is 2; otherwise is_Run
                // stays false.
                if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
                    is_Run = fnExecuteUserCode();
                }
                // With Sample selected, the output is shown even when is_Run is false. Otherwise a
                // false result clears both bit strings, empties the user executable path and
                // switches back to Sample.
                if (!jrbtnSample.isSelected() && !is_Run) {
                    jtxtError.setText("");
                    jtxtOriginal.setText("");
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code", "Netsim", JOptionPane.ERROR_MESSAGE);

                    ExecutableFilePathDialog.szUserExeFile = "";
                    jrbtnSample.setSelected(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                } else {
                    fnVisible(true);
                    // Disables the inputs, the Run button and the methodology button until
                    // refresh; the methodology button is re-enabled just below, so it is the only
                    // one left usable.
                    fnComponentEnabled(false);
                    jpnlOutputCenter.setVisible(true);
                    jpnlLRCOutput.setVisible(true);
                    jpnlResult.setVisible(true);
                    jbtnMethodology.setEnabled(true);
                    if (jrbnOdd.isSelected()) {
                        // Passing null makes the titled border use the look-and-feel default
                        // outline instead of the rounded black line set at construction.
                        jpnlLRCOutput.setBorder(new javax.swing.border.TitledBorder(null, "Odd Parity ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));
                    } else {
                        jpnlLRCOutput.setBorder(new javax.swing.border.TitledBorder(null, "Even Parity ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));
                    }
                    // Restores the labels of rows 0 to 7; the row at the data length is relabelled
                    // Parity when Temp.txt is read.
                    for (i = 0; i < 8; i++) {
                        jtblOriginal.setValueAt(Bits[i], i, 0);
                        jtblError.setValueAt(Bits[i], i, 0);
                    }
                    FileReader oTempReader1 = null;
                    try {
                        // Pauses one second before opening Temp.txt; a missing file throws into
                        // the catch below, which shows the exception in a dialog.
                        Thread.sleep(1000);
                        oTempReader1 = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                        BufferedReader oTempBuffer1 = new BufferedReader(oTempReader1);
                        String TempReadLine1 = "", TempReadLine2 = "";
                        // The first line fills the original table's parity row, and every later
                        // line fills the error table's, both at the row just after the last data
                        // row; each line needs at least 8 characters or charAt throws. Example:
                        // for 3 characters both parity rows go to row 3, whose label becomes
                        // Parity, while row 8 keeps its own Parity label.
                        while ((ReadLine = oTempBuffer1.readLine()) != null) {
                            CountLine++;
                            for (k = 0; k < 8; k++) {
                                if (CountLine == 1) {
                                    TempReadLine1 = ReadLine;
                                    jtblOriginal.setValueAt(ReadLine.charAt(k), row, k + 1);
                                    jtblOriginal.setValueAt("Parity", row, 0);
                                } else {
                                    TempReadLine2 = ReadLine;
                                    jtblError.setValueAt(ReadLine.charAt(k), ErrorRow, k + 1);
                                    jtblError.setValueAt("Parity", ErrorRow, 0);
                                }
                            }
                        }
                        int ErrorColumnCount = 0;
                        jlblResult2.setText("");
                        // Differing columns are counted first so the second pass knows which one
                        // is last and can leave off the trailing separator. Example: if columns 2,
                        // 5 and 7 differ, nCountComma is 3 and the label reads 2 , 5 , 7.
                        int nCountComma = 0;
                        for (int nCol = 1; nCol < 9; nCol++) {
                            // Both parity cells hold Character values from charAt, so equals
                            // compares the bits themselves; if the original cell was never filled
                            // it is null, and the call throws into the catch.
                            if (!jtblOriginal.getValueAt(jtxtData.getText().length(), nCol).equals(jtblError.getValueAt(jtxtData.getText().length(), nCol))) {
                                nCountComma++;
                            }
                        }
                        for (int nCol = 1; nCol < 9; nCol++) {
                            if (!jtblOriginal.getValueAt(jtxtData.getText().length(), nCol).equals(jtblError.getValueAt(jtxtData.getText().length(), nCol))) {
                                if (++ErrorColumnCount < nCountComma) {
                                    jlblResult2.setText(jlblResult2.getText() + nCol + " , ");
                                } else {
                                    jlblResult2.setText(jlblResult2.getText() + nCol);
                                }
                            }
                        }
                        /*for differentiating the parity bit colour as red from original table as well as error table*/
                        int ncols = 0;
                        // tblModel is only used here to read each table's column count, which is
                        // 9.
                        tblModel = (DefaultTableModel) jtblOriginal.getModel();
                        ncols = tblModel.getColumnCount();
                        // One renderer instance is shared by every column of both tables; each
                        // paint call first records its row, so the colour depends only on the cell
                        // being painted.
                        TableRenderer tr = new TableRenderer();
                        TableColumnModel tcm = jtblOriginal.getColumnModel();
                        TableColumn tc;
                        for (int c = 0; c < ncols; c++) {
                            tc = tcm.getColumn(c);
                            tc.setCellRenderer(tr);
                            // Sets each of the 9 columns to a preferred width of 100 pixels.
                            tc.setPreferredWidth(Math.max(100, 100));
                        }
                        tblModel = (DefaultTableModel) jtblError.getModel();
                        ncols = tblModel.getColumnCount();
                        tcm = jtblError.getColumnModel();

                        for (int c = 0; c < ncols; c++) {
                            tc = tcm.getColumn(c);
                            tc.setCellRenderer(tr);
                            tc.setPreferredWidth(Math.max(100, 100));
                        }

                        // The finally block closes the reader again, so it is also released when
                        // reading or comparing fails.
                        oTempReader1.close();
                        oTempBuffer1.close();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(this, "Error in file writing " + e, "NetSim", JOptionPane.ERROR_MESSAGE);
                    } finally {
                        if (oTempReader1 != null) {
                            try {
                                oTempReader1.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            } else {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Data length must be between 1 and 8", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            NCustomOptionPane.getInstance ().showMessageDialog (this,"Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
        }
        } catch (Exception e) {
            // Any exception that escapes the inner handlers is only printed to standard output; no
            // dialog is shown.
            System.out.println("Exception " + e);
        }
    }

    /**
     * Opens LRC.c through the inherited fnDisplaySourceCode.
     */
    public void fnInterfaceSourceCodeActionPerformed() {
        fnDisplaySourceCode("LRC.c");
    }

    /**
     * Returns the frame to its starting state. The output panel that fnVisible(true) shows is
     * hidden again further down, so it stays hidden until the next run. Table cells keep the last
     * run's bits until fnTableValue replaces the models at the start of the next run.
     */
    public void fnRefreshActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            fnVisible(true);
            fnComponentEnabled(true);
            jbtnLink.setForeground(oForeground_NotRun);
            setBackground(OBackgroundColor);
            jrbtnSample.setEnabled(true);
            jrbtnUser.setEnabled(true);
            nUserInputCout = 0;
            jtxtData.setText("");
            jtxtError.setText("");
            jtxtOriginal.setText("");
            jtblOriginal.removeAll();
            jtblError.removeAll();
            jpnlOutputCenter.setVisible(false);
            jpnlLRCOutput.setVisible(false);
            jpnlResult.setVisible(false);
            jrbnOdd.setSelected(true);
            // Both branches select Sample; in mode 2, User is also deselected explicitly.
            if (HomeScreen.nUserModeType == 2) {
                jrbtnSample.setSelected(true);
                jrbtnUser.setSelected(false);
            } else {
                jrbtnSample.setSelected(true);

            }
        } catch (Exception e) {
            System.out.println("Exceptione " + e);
        }
    }
    /**
     * Reassigned in fnLinkActionPerformed to read each table's column count.
     */
    DefaultTableModel tblModel = new DefaultTableModel();
    DefaultTableModel tblModel2 = new DefaultTableModel();

    /*
     Another extended renderer,This  will show the parity bit in RED
     */
    class TableRenderer extends DefaultTableCellRenderer {

        /**
         * Row of the cell currently being rendered, stored before the superclass call so that
         * setValue can see it.
         */
        private int row;
        private int col;

        @Override
        public java.awt.Component getTableCellRendererComponent(
                JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            // DefaultTableCellRenderer calls setValue from inside this method, so the row must be
            // saved before delegating to super.
            this.row = row;
            this.col = column;
            return super.getTableCellRendererComponent(table, value,
                    isSelected, hasFocus, row, column);
        }

        @Override
        protected void setValue(Object v) {
            super.setValue(v);
            // The parity row sits right after the last data row, so its index equals the input
            // length, which is read from the live text field on every paint. Example: with 5
            // characters, row 5 is painted red and rows 0 to 4 black.
            if (row == jtxtData.getText().length()) {
                setForeground(Color.RED);
            } else {
                setForeground(Color.BLACK);
            }
        }
    }

    /**
     * Enables or disables the mode radio buttons, the parity choice, the Run and methodology
     * buttons and the data field together; a successful run passes false and refresh passes true.
     */
    private void fnComponentEnabled(boolean isTrue) {
        jrbtnSample.setEnabled(isTrue);
        jrbtnUser.setEnabled(isTrue);
        jrbnEvwn.setEnabled(isTrue);
        jrbnOdd.setEnabled(isTrue);
        jbtnLink.setEnabled(isTrue);
        jbtnMethodology.setEnabled(isTrue);
        jtxtData.setEnabled(isTrue);
    }

    /**
     * Installs fresh 9-by-9 models, identical to those built in fnAddOutputComponents, so each run
     * starts with empty bit cells and default labels. Each model's canEdit array keeps every cell
     * read-only.
     */
    private void fnTableValue() {

        jtblOriginal.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {"Bits 1-8", "", "", "", "", "", "", "", ""},
                    {"Bits 9-16", "", "", "", null, null, null, null, null},
                    {"Bits 17-24", null, null, null, null, null, null, null, null},
                    {"Bits 25-32 ", null, null, null, null, null, null, null, null},
                    {"Bits 33-40 ", null, null, null, null, null, null, null, null},
                    {"Bits 41-48 ", null, null, null, null, null, null, null, null},
                    {"Bits 49-56 ", null, null, null, null, null, null, null, null},
                    {"Bits 57-64", null, null, null, null, null, null, null, null},
                    {"Parity", null, null, null, null, null, null, null, null}
                },
                new String[]{
                    "Position", "1", "2", "3", "4", "5", "6", "7", "8"
                }) {
                    boolean[] canEdit = new boolean[]{
                        false, false, false, false, false, false, false, false, false
                    };

                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return canEdit[columnIndex];
                    }
                });
        jtblError.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {"Bits 1-8", "", "", "", "", "", "", "", ""},
                    {"Bits 9-16", "", "", "", null, null, null, null, null},
                    {"Bits 17-24", null, null, null, null, null, null, null, null},
                    {"Bits 25-32", null, null, null, null, null, null, null, null},
                    {"Bits 33-40", null, null, null, null, null, null, null, null},
                    {"Bits 41-48", null, null, null, null, null, null, null, null},
                    {"Bits 49-56", null, null, null, null, null, null, null, null},
                    {"Bits 57-64", null, null, null, null, null, null, null, null},
                    {"Parity", null, null, null, null, null, null, null, null}
                },
                new String[]{
                    "Position", "1", "2", "3", "4", "5", "6", "7", "8"
                }) {
                    boolean[] canEdit = new boolean[]{
                        false, false, false, false, false, false, false, false, false
                    };

                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return canEdit[columnIndex];
                    }
                });

    }
}
