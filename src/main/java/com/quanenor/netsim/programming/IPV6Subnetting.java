/*
 * Runs the IPv6 subnetting exercise in a Swing internal frame. The user types eight hexadecimal
 * groups, chooses a prefix length from 12 to 48, and builds a table of exactly two subnet levels.
 * Run validates these inputs and writes them to Input.txt under the temp path. It then calls
 * objExercise.fnIPV6Subnet and, in user mode, runs the user executable. readOutput then parses
 * Temp.txt line by line into hidden labels, an output table and a subnet tree. A background thread
 * reveals those components one second apart. The output components are rebuilt by
 * fnOutputAreaPanelComponents on every run, so it must run before readOutput, fnComponent and the
 * reveal thread touch them.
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
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The IPV6Subnetting contains the Program for IPV6 subnetting Exercises.
 *
 */

public class IPV6Subnetting extends ExerciseFrame implements Runnable {

    /**
     * Input-side containers; jpnlContainer is sized here but is never added to jpnlInput.
     */
    private JPanel jpnlTxtFldIPV6Address, jpnlSubnetsLevels, jpnlRemoveLevels, jpnlContainer;
    private JLabel jlblIPV6Address;
    private JTextField jtxtIPV6Address[];
    private JLabel jlblColon[];
    private JLabel jlblPrefixLength;
    private JComboBox jcmbbxPrefixLength;
    /**
     * Holds the 37 prefix-length choices "12" through "48" (48 - 12 + 1 = 37), filled in
     * fnInputPanel before the combo box is built from it.
     */
    private String szPrefixLength[] = new String[37];
    private JLabel jlblNumberofSubnets;
    private JComboBox jcmbbxNumberofSubnets;
    /**
     * Subnet counts a single level may ask for; the chosen string is copied into the level table
     * by fnAddLevels.
     */
    private String szNumberofSubnets[] = {"2", "4", "8"};
    private JButton jbtnAddLevel;
    private JTable jtblSubnetLevels;
    private JScrollPane jscrlpnSubnetLevels;
    private DefaultTableModel inputModel;
    /**
     * Zero rows at start, so the level table opens empty and the Remove Level button starts
     * disabled.
     */
    private String data[][] = new String[0][];
    private String col[] = {"Level", "Subnets"}; //Column headers of the subnet levels table
    /**
     * Package-private, unlike its neighbours; it is enabled and disabled from fnAddLevels,
     * fnRemoveLevels and the refresh and run helpers.
     */
    JButton jbtnRemoveLevel;
    /* output panel */
    private JPanel jpnlOutput, jpnlIPV6Address, jpnlBinaryConversion,
            jpnlBinaryConversionValue, jpnlPrefixLength, jpnlPxSxFormat,
            jpnlPrefixDescription, jpnlPrefix1, jpnlStartingAddress, jpnlSACalculation,
            jpnlPrefix2, jpnlUsing, jpnlOutputTable, jpnlLevels, jpnlAllLevels, jpnlOutputTree;
    private JLabel jlblIPV6AddressValue, jlblBinaryConversion,
            jlblBinaryConversionValue, jlblPrefixLengthValue, jlblPfxSfxFormat,
            jlblPrefixLengthDescription, jlblPrefix1, jlblSuffix1, jlblStartingAddress,
            jlblStartingAddressCalculate, jlblPrefix2, jlblSuffix2;
    /**
     * Zero initial rows; readOutput inserts one row per subnet into outputModel.
     */
    private String szData[][] = new String[0][];
    /**
     * The three output columns; the tree code reads column 1 (hex address) and column 2 (prefix
     * length) back out of jtblOutput to label level-one nodes.
     */
    private String szHeader[] = {"Binary", "HexaDecimal", "<html>Prefix<br> Length</html>"};
    private DefaultTableModel outputModel;/* Creates table for output */
    private JTable jtblOutput;
    private JScrollPane jscrlpnOutput;
    private JLabel jlblUsing, jlblLevels, jlblAllLevels;
    private JPanel jpnlTree;
    /**
     * Colon-joined address built by writeInput; readOutput reuses it as the root label of the
     * subnet tree, so writeInput must run first.
     */
    private String szIPV6Address;
    private JScrollPane jsclUser;
    private JTree jtreeUser;
    private TreePath treePath;
    private DefaultMutableTreeNode rootNode, subNodes;
    private DefaultTreeModel treeModel;
    /**
     * Reveal thread started after a successful run; run() and the refresh handler both null it
     * when done.
     */
    Thread thrdResult;
    Exercise objExercise;
    /**
     * Cleared on the event thread by the refresh handler and read by the reveal thread; volatile
     * makes the cleared value visible there, so the reveal stops at its next check.
     */
    volatile boolean boolThread;
    boolean boolStart = true;
    /**
     * Both are reassigned to the current directory in createFiles and readOutput; the actual data
     * files are built from GlobalVariables.szApplicationPathTemp instead.
     */
    File objTempFile, objInputFile;
    private Color clrBackGround = new Color(255, 255, 255),
            clrForeground = new Color(0, 0, 153);
    /**
     * nWidth is the screen width minus 420 pixels and sets the width of most output labels and
     * panels; nHeight is stored but not read in this class.
     */
    private int nHeight, nWidth;
    private Font font = new Font("Tahoma", Font.BOLD, 12);
    /**
     * Holds the user executable started by readOutput, so that closing the frame can destroy it
     * while it is still running.
     */
    Process process;

    /**
     * Builds only the input side; the output components are created later by
     * fnOutputAreaPanelComponents on each Run.
     */
    public IPV6Subnetting() {
        setTitle("IPV6 Addressing - Subnetting");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        jpnlInput.setVisible(true);
        jpnlInput.setBackground(Color.white);
        jpnlInput.setLayout(new GridBagLayout());
        jpnlOutput = new JPanel();
        jpnlOutput.setLayout(new BoxLayout(jpnlOutput, BoxLayout.Y_AXIS));
        jpnlOutput.setVisible(true);
        fnInputPanel();
        // Screen size is read after fnInputPanel, which sizes its parts from nLeftPaneWidth and
        // not from nWidth, so this order is harmless.
        nHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
        nWidth = Toolkit.getDefaultToolkit().getScreenSize().width - 420;
        objExercise = new Exercise();
        // Closing the frame kills a user executable that is still running, so a blocked waitFor in
        // readOutput does not outlive the window.
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosing(InternalFrameEvent evt) {
                if (process != null) {
                    process.destroy();
                }
            }
        });
    }

    /*input panel */
    private void fnInputPanel() {

        /* IPV6 Address label */
        jlblIPV6Address = new JLabel();
        jlblIPV6Address.setText("IPV6 Address");
        // One constraints object is reused for every input row, so each block resets gridx, gridy,
        // gridwidth, anchor and insets before adding its component.
        GridBagConstraints gbcInputPanel = new GridBagConstraints();
        gbcInputPanel.gridx = 0;
        gbcInputPanel.gridy = 0;
        gbcInputPanel.gridwidth = 1;
        gbcInputPanel.anchor = GridBagConstraints.FIRST_LINE_START;
        gbcInputPanel.insets = new Insets(0, 0, 10, 10);
        jpnlInput.add(jlblIPV6Address, gbcInputPanel);

        /*Field for IPV6 address*/
        jpnlTxtFldIPV6Address = new JPanel();
        jpnlTxtFldIPV6Address.setLayout(new GridBagLayout());
        jpnlTxtFldIPV6Address.setBackground(clrBackGround);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 0;
        // Eight fields for the eight 16-bit groups of an IPv6 address, with seven colon labels
        // between them.
        jtxtIPV6Address = new JTextField[8];
        jlblColon = new JLabel[7];
        int nColon = 0;
        for (int nIndex = 0; nIndex < 8; nIndex++) {
            jtxtIPV6Address[nIndex] = new JTextField();
            jtxtIPV6Address[nIndex].setPreferredSize(new Dimension(34, 20));
            // The field index is stored as its name so the key handler can parse it and move focus
            // to the next field.
            jtxtIPV6Address[nIndex].setName("" + nIndex);

            //Listener for text field
            jtxtIPV6Address[nIndex].addKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent evt) {
                    fnKeyTypedHostAddresses(evt);
                }
            });
            jtxtIPV6Address[nIndex].addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent evt) {
                    fnFocusLostHostAddresses(evt);
                }
            });
            // nColon tracks the grid column: fields land on even columns and colons on odd ones.
            // For example, field 0 goes to column 0, its colon to column 1, and field 1 to column
            // 2.
            gridBagConstraints.gridx = nColon;
            jpnlTxtFldIPV6Address.add(jtxtIPV6Address[nIndex], gridBagConstraints);
            // The last field (index 7) gets no trailing colon, so only seven labels are created.
            if (nIndex < 7) {
                jlblColon[nIndex] = new JLabel();
                jlblColon[nIndex].setText(":");
                nColon++;
                gridBagConstraints.gridx = nColon; // adds colon between 2 text fields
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

        /*Prefix length selection*/
        jlblPrefixLength = new JLabel();
        jlblPrefixLength.setText("Prefix Length");
        gbcInputPanel.gridx = 0;
        gbcInputPanel.gridy = 2;
        gbcInputPanel.gridwidth = 1;
        gbcInputPanel.anchor = GridBagConstraints.FIRST_LINE_START;
        gbcInputPanel.insets = new Insets(0, 0, 10, 10);
        jpnlInput.add(jlblPrefixLength, gbcInputPanel);

        // The index offset maps value 12 to slot 0 and value 48 to slot 36, filling all 37 slots.
        for (int i = 12; i <= 48; i++) {
            szPrefixLength[i - 12] = "" + i;
        }
        jcmbbxPrefixLength = new JComboBox(szPrefixLength);
        gbcInputPanel.gridx = 1;
        gbcInputPanel.gridy = 2;
        gbcInputPanel.gridwidth = 1;
        jcmbbxPrefixLength.setPreferredSize(new Dimension(50, 20));
        gbcInputPanel.anchor = GridBagConstraints.FIRST_LINE_START;
        // The negative left inset pulls the combo box 200 pixels left into the label column,
        // placing it next to its label rather than past the wide address row above.
        gbcInputPanel.insets = new Insets(0, -200, 10, 0);
        jpnlInput.add(jcmbbxPrefixLength, gbcInputPanel);

        /* Number of subnets to be created */
        jlblNumberofSubnets = new JLabel();
        jlblNumberofSubnets.setText("Number of Subnets");
        gbcInputPanel.gridx = 0;
        gbcInputPanel.gridy = 3;
        gbcInputPanel.gridwidth = 1;
        gbcInputPanel.anchor = GridBagConstraints.FIRST_LINE_START;
        gbcInputPanel.insets = new Insets(0, 0, 10, 10);
        jpnlInput.add(jlblNumberofSubnets, gbcInputPanel);

        jcmbbxNumberofSubnets = new JComboBox(szNumberofSubnets);
        gbcInputPanel.gridx = 1;
        gbcInputPanel.gridy = 3;
        gbcInputPanel.gridwidth = 1;
        jcmbbxNumberofSubnets.setPreferredSize(new Dimension(50, 20));
        gbcInputPanel.anchor = GridBagConstraints.FIRST_LINE_START;
        gbcInputPanel.insets = new Insets(0, -200, 10, 0);
        jpnlInput.add(jcmbbxNumberofSubnets, gbcInputPanel);

        jbtnAddLevel = new JButton();
        jbtnAddLevel.setText("Add Level");
        jbtnAddLevel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                fnAddLevels(evt);
            }
        });
        gbcInputPanel.gridx = 0;
        gbcInputPanel.gridy = 4;
        gbcInputPanel.gridwidth = 1;
        jbtnAddLevel.setPreferredSize(new Dimension(80, 20));
        gbcInputPanel.insets = new Insets(0, 0, 10, 0);
        jpnlInput.add(jbtnAddLevel, gbcInputPanel);

        /*Remove level */
        jbtnRemoveLevel = new JButton();
        jbtnRemoveLevel.setText("Remove Level");
        jbtnRemoveLevel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                fnRemoveLevels(evt);
            }
        });
        gbcInputPanel.gridx = 1;
        gbcInputPanel.gridy = 4;
        gbcInputPanel.gridwidth = 1;
        gbcInputPanel.insets = new Insets(0, -200, 10, 0);
        jpnlInput.add(jbtnRemoveLevel, gbcInputPanel);

        /* table model for level subnet */
        inputModel = new DefaultTableModel(data, col) {
            boolean[] canEdit = new boolean[]{false, false};

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        };

        // Header width is half the container width (nLeftPaneWidth - 84) so the two columns split
        // it evenly.
        jtblSubnetLevels = new JTable(inputModel);
        jtblSubnetLevels.getTableHeader().setReorderingAllowed(false);
        jtblSubnetLevels.getTableHeader().setResizingAllowed(false);
        jtblSubnetLevels.setBackground(clrBackGround);
        jtblSubnetLevels.getTableHeader().setPreferredSize(new Dimension((nLeftPaneWidth - 84) / 2, 22));
        jtblSubnetLevels.setRowHeight(22);
        jscrlpnSubnetLevels = new JScrollPane(jtblSubnetLevels);
        jscrlpnSubnetLevels.setBackground(clrBackGround);
        jscrlpnSubnetLevels.setViewportView(jtblSubnetLevels);

        /*Container for subnet level */
        jpnlContainer = new JPanel();
        jpnlContainer.setBackground(clrBackGround);
        jpnlContainer.setPreferredSize(new Dimension(nLeftPaneWidth - 84, 66));
        jpnlContainer.setMinimumSize(new Dimension(nLeftPaneWidth - 84, 66));
        jpnlContainer.setMaximumSize(new Dimension(nLeftPaneWidth - 84, 66));


        /*Panel for subnet levels */
        jpnlSubnetsLevels = new JPanel();
        jpnlSubnetsLevels.setBackground(clrBackGround);
        jpnlSubnetsLevels.setLayout(new GridLayout());
        jpnlSubnetsLevels.setPreferredSize(new Dimension(nLeftPaneWidth - 84, 66));
        jpnlSubnetsLevels.setMinimumSize(new Dimension(nLeftPaneWidth - 84, 66));
        jpnlSubnetsLevels.setMaximumSize(new Dimension(nLeftPaneWidth - 84, 66));

        gbcInputPanel.gridx = 0;
        gbcInputPanel.gridy = 5;
        gbcInputPanel.insets = new Insets(0, 0, 0, 0);

        jscrlpnSubnetLevels.setBackground(Color.white);
        // The vertical scroll bar is hidden because the table never holds more than two level
        // rows, which fit in the fixed 66-pixel container.
        jscrlpnSubnetLevels.getVerticalScrollBar().setVisible(false);
        jscrlpnSubnetLevels.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

        jpnlSubnetsLevels.add(jscrlpnSubnetLevels, BorderLayout.CENTER);
        jpnlInput.add(jpnlSubnetsLevels, gbcInputPanel);
        // The model starts with zero rows, so Remove Level is disabled until fnAddLevels
        // re-enables it.
        if (jtblSubnetLevels.getRowCount() == 0) {
            jbtnRemoveLevel.setEnabled(false);
        }

    }

    /*Function loads all components of Output panel*/
    private void fnOutputAreaPanelComponents() {
        // A single GridBagConstraints is reused for each output row; every block resets gridx,
        // gridy and insets before adding.
        GridBagConstraints gbc1;

        /*IPV6 Address panel */
        jpnlIPV6Address = new JPanel();
        jpnlIPV6Address.setLayout(new GridBagLayout());
        jpnlIPV6Address.setBackground(clrBackGround);
        jpnlIPV6Address.setPreferredSize(new Dimension(nWidth, 32));
        gbc1 = new GridBagConstraints();

        /*Displays IPV6 address entered */
        jlblIPV6AddressValue = new JLabel();
        // Every label is created empty or hidden; readOutput fills the texts and the reveal thread
        // makes them visible one by one.
        jlblIPV6AddressValue.setText("");
        jlblIPV6AddressValue.setVisible(false);
        jlblIPV6AddressValue.setPreferredSize(new Dimension(nWidth, 30));
        jlblIPV6AddressValue.setMaximumSize(new Dimension(nWidth, 30));
        jlblIPV6AddressValue.setMinimumSize(new Dimension(nWidth, 30));
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 0, 358);
        jpnlIPV6Address.add(jlblIPV6AddressValue, gbc1);
        jpnlOutput.add(jpnlIPV6Address);

        /*Heading for the binary representation */
        jpnlBinaryConversion = new JPanel();
        jpnlBinaryConversion.setLayout(new GridBagLayout());
        jpnlBinaryConversion.setBackground(clrBackGround);
        jpnlBinaryConversion.setPreferredSize(new Dimension(nWidth, 32));

        jlblBinaryConversion = new JLabel();
        jlblBinaryConversion.setText("<html>Binary Representation of IPV6 address : </html>");
        jlblBinaryConversion.setFont(font);
        jlblBinaryConversion.setForeground(clrForeground);
        jlblBinaryConversion.setVisible(false);
        jlblBinaryConversion.setPreferredSize(new Dimension(nWidth, 30));
        jlblBinaryConversion.setMaximumSize(new Dimension(nWidth, 30));
        jlblBinaryConversion.setMinimumSize(new Dimension(nWidth, 30));
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 0, 358);
        jpnlBinaryConversion.add(jlblBinaryConversion, gbc1);
        jpnlOutput.add(jpnlBinaryConversion);

        /*IPV6 address converted to Binary*/
        jpnlBinaryConversionValue = new JPanel();
        jpnlBinaryConversionValue.setLayout(new GridBagLayout());
        jpnlBinaryConversionValue.setBackground(clrBackGround);
        jpnlBinaryConversionValue.setPreferredSize(new Dimension(nWidth, 32));

        jlblBinaryConversionValue = new JLabel();
        jlblBinaryConversionValue.setText("");
        jlblBinaryConversionValue.setVisible(false);
        jlblBinaryConversionValue.setPreferredSize(new Dimension(nWidth, 30));
        jlblBinaryConversionValue.setMaximumSize(new Dimension(nWidth, 30));
        jlblBinaryConversionValue.setMinimumSize(new Dimension(nWidth, 30));
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 200, 0, 0);
        jpnlBinaryConversionValue.add(jlblBinaryConversionValue, gbc1);
        jpnlOutput.add(jpnlBinaryConversionValue);

        /*Displays Prefix length. */
        jpnlPrefixLength = new JPanel();
        jpnlPrefixLength.setBackground(clrBackGround);
        jpnlPrefixLength.setLayout(new GridBagLayout());
        jpnlPrefixLength.setPreferredSize(new Dimension(nWidth, 32));

        // This reassigns the field that held the input-panel label; that label stays in jpnlInput,
        // but from here on jlblPrefixLength means the output label.
        jlblPrefixLength = new JLabel();
        jlblPrefixLength.setText("Prefix Length : "
                + jcmbbxPrefixLength.getSelectedItem().toString());
        jlblPrefixLength.setVisible(false);
        jlblPrefixLength.setPreferredSize(new Dimension(nWidth, 30));
        jlblPrefixLength.setMaximumSize(new Dimension(nWidth, 30));
        jlblPrefixLength.setMinimumSize(new Dimension(nWidth, 30));
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 0, 515);
        jpnlPrefixLength.add(jlblPrefixLength, gbc1);
        jpnlOutput.add(jpnlPrefixLength);

        /* IP address in prefix,suffix format*/
        jpnlPxSxFormat = new JPanel();
        jpnlPxSxFormat.setBackground(clrBackGround);
        jpnlPxSxFormat.setLayout(new GridBagLayout());
        jpnlPxSxFormat.setPreferredSize(new Dimension(nWidth, 32));

        jlblPfxSfxFormat = new JLabel();
        jlblPfxSfxFormat.setText("IP address in prefix, suffix format ");
        jlblPfxSfxFormat.setFont(font);
        jlblPfxSfxFormat.setForeground(clrForeground);
        jlblPfxSfxFormat.setVisible(false);
        jlblPfxSfxFormat.setPreferredSize(new Dimension(nWidth, 30));
        jlblPfxSfxFormat.setMaximumSize(new Dimension(nWidth, 30));
        jlblPfxSfxFormat.setMinimumSize(new Dimension(nWidth, 30));
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 0, 395);
        jpnlPxSxFormat.add(jlblPfxSfxFormat, gbc1);
        jpnlOutput.add(jpnlPxSxFormat);

        /* Decription about Prefix length*/
        jpnlPrefixDescription = new JPanel();
        jpnlPrefixDescription.setBackground(clrBackGround);
        jpnlPrefixDescription.setLayout(new GridBagLayout());
        jpnlPrefixDescription.setPreferredSize(new Dimension(nWidth, 32));

        jlblPrefixLengthDescription = new JLabel();
        // The selected prefix is parsed to compute the suffix bit count. For example, a prefix of
        // 48 gives 128 - 48 = 80 suffix bits in the sentence below.
        int n = Integer.parseInt(jcmbbxPrefixLength.getSelectedItem().toString());
        String szSelectemItem = jcmbbxPrefixLength.getSelectedItem().toString();
        jlblPrefixLengthDescription.setText("<html>Since Prefix length is "
                + szSelectemItem + " first " + szSelectemItem + " bits of IPV6 address are considered as prefix " + "<br> "
                + "part and remaining bits(128 - " + szSelectemItem + " = " + (128 - n) + " ) are considered as suffix part.</html>");
        jlblPrefixLengthDescription.setVisible(false);
        jlblPrefixLengthDescription.setPreferredSize(new Dimension(nWidth, 30));
        jlblPrefixLengthDescription.setMaximumSize(new Dimension(nWidth, 30));
        jlblPrefixLengthDescription.setMinimumSize(new Dimension(nWidth, 30));
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 0, 235);
        jpnlPrefixDescription.add(jlblPrefixLengthDescription, gbc1);
        jpnlOutput.add(jpnlPrefixDescription);

        /*Prefix and suffix are displayed side by side */
        jpnlPrefix1 = new JPanel();
        jpnlPrefix1.setBackground(clrBackGround);
        // Prefix and suffix sit at the WEST and EAST edges of a BorderLayout, so they are placed
        // by those regions and not by the grid constraints set beside them.
        jpnlPrefix1.setLayout(new BorderLayout());
        jpnlPrefix1.setPreferredSize(new Dimension(nWidth + 50, 64));

        /* Display Prefix in green color */
        jlblPrefix1 = new JLabel();
        jlblPrefix1.setText("");
        jlblPrefix1.setVisible(false);
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 0, 0);
        jpnlPrefix1.add(jlblPrefix1, BorderLayout.WEST);

        /* Displays Suffix in red  */
        jlblSuffix1 = new JLabel();
        jlblSuffix1.setText("");
        jlblSuffix1.setVisible(false);
        gbc1.gridx = 1;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 0, 0);
        jpnlPrefix1.add(jlblSuffix1, BorderLayout.EAST);
        jpnlOutput.add(jpnlPrefix1);

        /* Displays number of subnets */
        jpnlStartingAddress = new JPanel();
        jpnlStartingAddress.setBackground(clrBackGround);
        jpnlStartingAddress.setLayout(new GridBagLayout());
        jpnlStartingAddress.setPreferredSize(new Dimension(nWidth, 32));

        jlblStartingAddress = new JLabel();
        jlblStartingAddress.setFont(font);
        jlblStartingAddress.setForeground(clrForeground);
        jlblStartingAddress.setVisible(false);
        jlblStartingAddress.setPreferredSize(new Dimension(nWidth, 30));
        jlblStartingAddress.setMaximumSize(new Dimension(nWidth, 30));
        jlblStartingAddress.setMinimumSize(new Dimension(nWidth, 30));
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 0, 420);
        jpnlStartingAddress.add(jlblStartingAddress, gbc1);
        jpnlOutput.add(jpnlStartingAddress);

        /* Displays number of subnet bits required */
        jpnlSACalculation = new JPanel();
        jpnlSACalculation.setBackground(clrBackGround);
        jpnlSACalculation.setLayout(new GridBagLayout());
        jpnlSACalculation.setPreferredSize(new Dimension(nWidth, 32));

        jlblStartingAddressCalculate = new JLabel();
        jlblStartingAddressCalculate.setText("<html> To Calculate Starting address , replace each suffix value with "
                + "<font color = 'green'>" + "<b>" + "0" + "<b>" + "</font>" + "</html>");
        jlblStartingAddressCalculate.setVisible(false);
        jlblStartingAddressCalculate.setPreferredSize(new Dimension(nWidth, 30));
        jlblStartingAddressCalculate.setMaximumSize(new Dimension(nWidth, 30));
        jlblStartingAddressCalculate.setMinimumSize(new Dimension(nWidth, 30));
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 0, 300);
        jpnlSACalculation.add(jlblStartingAddressCalculate, gbc1);
        jpnlOutput.add(jpnlSACalculation);

        /*Prefix and suffix are displayed side by side */
        jpnlPrefix2 = new JPanel();
        jpnlPrefix2.setBackground(clrBackGround);
        jpnlPrefix2.setLayout(new BorderLayout());
        jpnlPrefix2.setPreferredSize(new Dimension(nWidth + 50, 64));

        /* Display Prefix in green color */
        jlblPrefix2 = new JLabel();
        jlblPrefix2.setText("");
        jlblPrefix2.setVisible(false);
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 0, 0);
        jpnlPrefix2.add(jlblPrefix2, BorderLayout.WEST);

        /* Displays Suffix in red  */
        jlblSuffix2 = new JLabel();
        jlblSuffix2.setText("");
        jlblSuffix2.setVisible(false);
        gbc1.gridx = 1;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 0, 0);
        jpnlPrefix2.add(jlblSuffix2, BorderLayout.EAST);
        jpnlOutput.add(jpnlPrefix2);

        /*Using subnet bit(s) subnets */
        jpnlUsing = new JPanel();
        jpnlUsing.setLayout(new GridBagLayout());
        jpnlUsing.setPreferredSize(new Dimension(nWidth, 30));
        jpnlUsing.setBackground(clrBackGround);
        jlblUsing = new JLabel();
        jlblUsing.setText("Using subnet bit(s), following subnets can be created.");
        jlblUsing.setVisible(false);
        jlblUsing.setPreferredSize(new Dimension(nWidth, 30));
        jlblUsing.setMaximumSize(new Dimension(nWidth, 30));
        jlblUsing.setMinimumSize(new Dimension(nWidth, 30));
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 10, 55);
        jpnlUsing.add(jlblUsing, gbc1);
        jpnlOutput.add(jpnlUsing);

        /* Creates a table which displays the created subnet addresses */
        outputModel = new DefaultTableModel(szData, szHeader) {
            boolean[] canEdit = new boolean[]{false, false, false};

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        };

        jtblOutput = new JTable();
        jtblOutput.setModel(outputModel);
        jtblOutput.setRowHeight(60);
        jtblOutput.getTableHeader().setReorderingAllowed(false);
        jtblOutput.getTableHeader().setResizingAllowed(false);
        jtblOutput.getTableHeader().setPreferredSize(new Dimension(nWidth / 2, 30));
        // With auto-resize off, the preferred widths 350, 255 and 40 are kept as set instead of
        // being stretched to the viewport; the scroll pane is sized nWidth + 60 to hold them.
        jtblOutput.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jtblOutput.getColumnModel().getColumn(0).setPreferredWidth(350);
        jtblOutput.getColumnModel().getColumn(1).setPreferredWidth(255);
        jtblOutput.getColumnModel().getColumn(2).setPreferredWidth(40);
        jscrlpnOutput = new JScrollPane();
        jscrlpnOutput.setVerticalScrollBarPolicy(
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jscrlpnOutput.setViewportView(jtblOutput);
        // The table scroll pane starts hidden and is one of the steps the reveal thread shows.
        jscrlpnOutput.setVisible(false);

        jscrlpnOutput.setPreferredSize(new Dimension(nWidth + 60, 135));
        jscrlpnOutput.setMaximumSize(new Dimension(nWidth + 60, 135));
        jscrlpnOutput.setMinimumSize(new Dimension(nWidth + 60, 135));
        jpnlOutputTable = new JPanel();
        jpnlOutputTable.setBackground(clrBackGround);
        jpnlOutputTable.setPreferredSize(new Dimension(nWidth + 60, 150));
        jpnlOutputTable.setMaximumSize(new Dimension(nWidth + 60, 150));
        jpnlOutputTable.setMinimumSize(new Dimension(nWidth + 60, 150));
        jpnlOutputTable.add(jscrlpnOutput);
        jpnlOutput.add(jpnlOutputTable);

        /*Information about level 2 Subnetting */
        jpnlLevels = new JPanel();
        jpnlLevels.setLayout(new GridBagLayout());
        jpnlLevels.setPreferredSize(new Dimension(nWidth, 30));
        jpnlLevels.setBackground(clrBackGround);
        jlblLevels = new JLabel();
        jlblLevels.setText("<html>For level 2 subnetting, already subnetted IP address should be subnetted<br> "
                + "by using steps given above</html>");
        jlblLevels.setVisible(false);
        jlblLevels.setPreferredSize(new Dimension(nWidth, 30));
        jlblLevels.setMaximumSize(new Dimension(nWidth, 30));
        jlblLevels.setMinimumSize(new Dimension(nWidth, 30));
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 10, 55);
        jpnlLevels.add(jlblLevels, gbc1);
        jpnlOutput.add(jpnlLevels);

        /*Heading for the subnets of all levels */
        jpnlAllLevels = new JPanel();
        jpnlAllLevels.setLayout(new GridBagLayout());
        jpnlAllLevels.setPreferredSize(new Dimension(nWidth, 30));
        jpnlAllLevels.setBackground(clrBackGround);
        jlblAllLevels = new JLabel();
        jlblAllLevels.setText("Subnets for all levels");
        jlblAllLevels.setFont(font);
        jlblAllLevels.setForeground(clrForeground);
        jlblAllLevels.setVisible(false);
        jlblAllLevels.setPreferredSize(new Dimension(nWidth, 30));
        jlblAllLevels.setMaximumSize(new Dimension(nWidth, 30));
        jlblAllLevels.setMinimumSize(new Dimension(nWidth, 30));
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(0, 0, 10, 55);
        jpnlAllLevels.add(jlblAllLevels, gbc1);
        jpnlOutput.add(jpnlAllLevels);

        // The tree panel starts empty; readOutput gives it a layout, puts the JTree in it and
        // appends it to jpnlOutput only after parsing the tree section.
        jpnlTree = new JPanel();
        jpnlTree.setBackground(clrBackGround);
        // jpnlOutput is added to the inherited output area on every run; the refresh handler
        // removes everything from jpnlOutputArea so repeated runs do not stack copies.
        jpnlOutputArea.add(jpnlOutput);
        jpnlOutputArea.setVisible(true);
    }//end of fnOutputAreaPanelComponents()

    /*Function handles key event and allows only valid HEXadecimal (0-9,A-F) */
    private void fnKeyTypedHostAddresses(KeyEvent evt) {
        // The typed character is checked against its code: 48-57 are digits, 65-70 are A-F, and
        // 97-102 are a-f.
        int nAscii = (int) evt.getKeyChar();
        JTextField jtxt = (JTextField) evt.getSource();
        String szValue = jtxt.getText();
        // A character outside all three ranges is swallowed by replacing it with char 0, so only
        // hex digits reach the field.
        if ((nAscii <= 47 || nAscii >= 58)
                && (nAscii <= 64 || nAscii >= 71)
                && (nAscii <= 96 || nAscii >= 103)) {
            evt.setKeyChar((char) 0);
        }

        // A lowercase a-f is converted to uppercase by subtracting 32 (for example 'a' 97 becomes
        // 'A' 65) and written into the field directly.
        if (nAscii > 96 && nAscii < 103) {
            szValue = szValue + (char) (nAscii - 32);
            if (jtxt.getText().length() < 4) {
                jtxt.setText(szValue);
                // After setText the field length equals szValue.length(), which is always greater
                // than nRange, so the original lowercase key is always dropped and the letter is
                // not inserted twice.
                int nRange = szValue.length() - 1;
                if (jtxt.getText().length() > nRange) {
                    evt.setKeyChar((char) 0);
                }
            } else {
                evt.setKeyChar((char) 0);
            }
        }
        // The length is read before a digit key is inserted. Typing a fourth digit into "123"
        // leaves length 3, so the digit goes in; the next key then sees 4, is dropped and moves
        // focus. A lowercase letter written by setText can reach 4 at once and jump on the same
        // key.
        if (jtxt.getText().length() > 3) {
            evt.setKeyChar((char) 0);
            // The next field's index is taken from the name set in fnInputPanel; at field 7 there
            // is no next field, so focus stays put.
            int nName = Integer.parseInt(jtxt.getName()) + 1;
            if (nName < 8) {
                jtxtIPV6Address[nName].requestFocus();
            }
        }
    }

    /*Function prepends zeros to a non-empty field that has fewer than four characters */
    private void fnFocusLostHostAddresses(FocusEvent evt) {
        // Pads a short group with leading zeros to four hex digits. For example, "A" becomes
        // "000A" and "DB8" becomes "0DB8".
        String szValue = "";
        JTextField jtxt = (JTextField) evt.getSource();
        szValue = jtxt.getText();
        if (szValue.length() < 4) {
            int nZeros = 4 - szValue.length();
            for (int i = 0; i < nZeros; i++) {
                szValue = "0" + szValue;
            }
        }
        // An empty field is left empty rather than becoming "0000", so fnValidate can still reject
        // it.
        if (jtxt.getText().length() != 0) {
            jtxt.setText(szValue);
        }
    }

    /* Function to remove subnet level */
    private void fnRemoveLevels(ActionEvent evt) {
        // getSelectedRow returns -1 when nothing is selected, which leads to the prompt below.
        int nIndex = jtblSubnetLevels.getSelectedRow();
        if (nIndex != -1) {
            inputModel.removeRow(nIndex);
            jbtnAddLevel.setEnabled(true);
            int nRowCount = jtblSubnetLevels.getRowCount();
            // Rows after the removed one move up, so their Level numbers are rewritten as row
            // index + 1. For example, removing level 1 from levels 1 and 2 turns the remaining row
            // into level 1.
            for (int nIndex1 = nIndex; nIndex1 < nRowCount; nIndex1++) {
                jtblSubnetLevels.setValueAt(nIndex1 + 1, nIndex1, 0);
            }
            // With the last row gone there is nothing left to remove; Add Level was already
            // re-enabled because the count is now below two.
            if (nRowCount == 0) {
                jbtnRemoveLevel.setEnabled(false);
            }
        } else {
            JOptionPane.showMessageDialog(null, "Select the row to remove the level");
        }
    }//end of fnRemoveLevels()

    /*Function to add level */
    private void fnAddLevels(ActionEvent evt) {
        // Enabled before the cap check, so Remove Level becomes usable as soon as Add Level is
        // pressed.
        jbtnRemoveLevel.setEnabled(true);
        int nRow = inputModel.getRowCount();
        // At most two levels are allowed; the new row's number is its index + 1 and its subnet
        // count is the current combo choice.
        if (nRow < 2) {
            inputModel.insertRow(nRow, new Object[]{nRow + 1, jcmbbxNumberofSubnets.getSelectedItem().toString()});
            // Adding the second row reaches the cap, so Add Level is disabled until a row is
            // removed.
            if (nRow == 1) {
                jbtnAddLevel.setEnabled(false);
            }
        }
    }//end of fnAddLevels()

    /*on click function for run button
     * handles input, process and output */
    public void fnLinkActionPerformed(ActionEvent evt) {
        // Proceeds when user mode has an executable path, or when HomeScreen.nUserModeType is
        // anything other than 2; otherwise the user is asked to select a mode.
        if ((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()) || (HomeScreen.nUserModeType != 2)) {
            if (fnValidate()) {
                // Output components are rebuilt here on each run, so fnComponent and readOutput
                // below work on fresh labels, and the prefix length shown is the one selected now.
                fnOutputAreaPanelComponents();
                fnComponent(false);
                jpnlOutput.setVisible(false);
                boolean is_Run = true;
                fnComponent1(false);
                // Input.txt and Temp.txt are truncated before writeInput fills Input.txt, so a
                // previous run's data cannot be read back.
                createFiles();
                fnInputPanelRun(false);
                writeInput(); // function to write inputs to input.txt
                jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                jbtnLink.setForeground(oForeground_isRun);
                try {
                    // Both application paths are passed to the exercise object; I/O and interrupt
                    // failures are only printed, and the run continues to the user-code check and
                    // readOutput.
                    objExercise.fnIPV6Subnet(GlobalVariables.szApplicationPath,
                            GlobalVariables.szApplicationPathTemp);
                } catch (IOException e1) {
                    e1.printStackTrace();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                // In user mode fnExecuteUserCode decides whether output is shown; in sample mode
                // is_Run stays true.
                if (jrbtnUser.isSelected() == true || (HomeScreen.nUserModeType == 2)) {
                    is_Run = fnExecuteUserCode();
                }
                // readOutput fills every label, the table and the tree while they are still
                // hidden; Methodology stays disabled until the reveal thread re-enables it at the
                // end.
                if (is_Run) {
                    jpnlOutput.setVisible(true);


                    readOutput();
                    jbtnMethodology.setEnabled(false);
                    // The flag must be true before the thread starts, because every reveal step
                    // checks it first.
                    boolThread = true;
                    try {
                        thrdResult = new Thread(this);
                        thrdResult.start();
                    } catch (Exception e) {
                        System.out.println("Exception " + e);
                    }
                } else {
                    // On failure the executable path is cleared, the inputs are re-enabled and
                    // sample mode is selected again, so the next Run cannot reuse the rejected
                    // executable.
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code", "Netsim", JOptionPane.ERROR_MESSAGE);
                    ExecutableFilePathDialog.szUserExeFile = "";

                    fnInputPanelRun(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                    jrbtnSample.setSelected(true);
                }
            }
        } else {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
        }
    } // end of fnLinkActionPerformed(ActionEvent evt)

    /*Function will ensure the text are displayed with some time gap */
    public void run() {
        // Reveals the output in fifteen timed steps, each one second apart, so a complete reveal
        // takes about fifteen seconds.
        try {
            // Each step re-checks boolThread after the previous step. When refresh clears the flag
            // and interrupts the thread, the sleep ends early, its exception is ignored, and no
            // further components are shown.
            if (boolThread) {
                try {
                    // Interruption during a sleep is swallowed; the following boolThread check is
                    // what stops the sequence.
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jlblIPV6AddressValue);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jlblBinaryConversion);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jlblBinaryConversionValue);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jlblPrefixLength);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jlblPfxSfxFormat);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jlblPrefixLengthDescription);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jlblPrefix1);
                fnShowLater(jlblSuffix1);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jlblStartingAddress);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jlblStartingAddressCalculate);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jlblPrefix2);
                fnShowLater(jlblSuffix2);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jlblUsing);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jscrlpnOutput);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jlblLevels);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                fnShowLater(jlblAllLevels);
            }
            if (boolThread) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                // jtreeUser is created only when readOutput reaches line 6. If it was not created,
                // there is no tree to show.
                if (jtreeUser != null) {
                    fnShowLater(jtreeUser);
                }
            }
            // The thread interrupts itself at the end; it is about to finish, so the flag only
            // affects code still to run in this method.
            try {
                thrdResult.interrupt();
            } catch (Exception e) {
            }
            // Methodology was disabled when the run started; it is re-enabled on the event thread
            // because this code runs on the worker thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    jbtnMethodology.setEnabled(true);
                }
            });
            // Dropping the reference lets the refresh handler's interrupt call fail into its empty
            // catch instead of touching a finished thread.
            thrdResult = null;
        } catch (Exception e) {
        }
    }//end of run()

    /*Shows a component on the event dispatch thread */
    private void fnShowLater(final Component component) {
        // Visibility changes are posted to the event dispatch thread, because run() calls this
        // from the background thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                component.setVisible(true);
            }
        });
    }

    /* validation of the address fields and the levels */
    private boolean fnValidate() {
        // Any empty address group fails validation; fields that hold text were already padded to
        // four digits on focus loss.
        for (int i = 0; i < jtxtIPV6Address.length; i++) {
            if (jtxtIPV6Address[i].getText().length() == 0) {
                JOptionPane.showMessageDialog(null, "Enter the valid IPV6 Address");

                return false;
            }
        }
        // Exactly two levels are required: zero and one are rejected with different prompts, and
        // fnAddLevels never allows more than two.
        if (jtblSubnetLevels.getRowCount() == 0) {
            JOptionPane.showMessageDialog(null, "Add the Levels");

            return false;
        } else if (jtblSubnetLevels.getRowCount() == 1) {
            JOptionPane.showMessageDialog(null, "Add one more Level");

            return false;
        }
        return true;
    }

    /* To create files to write data */
    public void createFiles() {
        // Both fields are set to the current directory; the files actually written are built from
        // GlobalVariables.szApplicationPathTemp.
        objInputFile = new File(".");
        objTempFile = new File(".");
        BufferedWriter objBufferedWriterInput = null;
        BufferedWriter objBufferedWriterOutput = null;
        try {

            // Opening with append set to false creates or empties each file, so closing them at
            // once leaves two zero-length files.
            objBufferedWriterInput = new BufferedWriter(new FileWriter(
                    GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt", false));
            objBufferedWriterOutput = new BufferedWriter(new FileWriter(
                    GlobalVariables.szApplicationPathTemp + File.separator
                    + "Temp.txt", false));
            // On an I/O failure the catch closes whichever writer was opened, then prints the
            // error; the run still continues.
            objBufferedWriterInput.close();
            objBufferedWriterOutput.close();
        } catch (IOException e) {
            try {
                if (objBufferedWriterInput != null) {
                    objBufferedWriterInput.close();
                }
                if (objBufferedWriterOutput != null) {
                    objBufferedWriterOutput.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            System.out.println(" Create File ");
            e.printStackTrace();
        }
    }//end of createFiles()

    /* writes inputs to temp file*/
    public void writeInput() {
        try {
            // Rebuilt from scratch each run so the tree root in readOutput reflects the current
            // fields.
            szIPV6Address = "";

            // Groups are joined with ':' and no colon follows the eighth group. For example, eight
            // fields give 0000:0000:...:0001.
            for (int nIndex = 0; nIndex < jtxtIPV6Address.length; nIndex++) {
                szIPV6Address += jtxtIPV6Address[nIndex].getText();
                if (nIndex < (jtxtIPV6Address.length - 1)) {
                    szIPV6Address += ":";
                }
            }
            BufferedWriter objOutputStream = new BufferedWriter(new FileWriter(
                    GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt"));
            // Writes plain key=value lines. With levels of 4 and 2 subnets, the file reads
            // IPV6_Address=..., Prefix_Length=..., Number_of_Subnets=2, Number_of_Level=2,
            // Subnets_in_Level1=4, Subnets_in_Level2=2.
            objOutputStream.write("IPV6_Address" + "="
                    + szIPV6Address);
            objOutputStream.newLine();
            objOutputStream.write("Prefix_Length" + "="
                    + jcmbbxPrefixLength.getSelectedItem().toString());
            objOutputStream.newLine();

            // The value written under this key is the number of level rows, which fnValidate has
            // fixed at two.
            String szValue = "" + jtblSubnetLevels.getRowCount();
            objOutputStream.write("Number_of_Subnets" + "="
                    + szValue);
            objOutputStream.newLine();

            // The level count is written as the constant 2, matching the two-row rule in
            // fnValidate.
            objOutputStream.write("Number_of_Level" + "="
                    + 2);
            objOutputStream.newLine();
            for (int i = 0; i < jtblSubnetLevels.getRowCount(); i++) {
                objOutputStream.write("Subnets_in_Level" + (i + 1) + "="
                        + jtblSubnetLevels.getValueAt(i, 1));
                objOutputStream.newLine();
            }
            // Any exception while writing is swallowed, so Input.txt can be left partial without a
            // message.
            objOutputStream.close();
        } catch (Exception e) {
        }
    }

    /*Function to read output or to display  output from Temp */
    public void readOutput() {
        // Parses Temp.txt into the output labels, table and tree; in user mode it first runs the
        // user executable and accepts its output only when compareFiles reports a match.
        objTempFile = new File(".");

        // Pauses for one second before reading output; an interrupt here is only printed.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        // Stays false in sample mode, so the sample radio button alone lets parsing proceed.
        boolean isRun = false;
        // Runs the user executable and compares its output
        if (jrbtnUser.isSelected() || (HomeScreen.nUserModeType == 2)) {
            // The user executable is started with three arguments: the executable path, the
            // application path and the temp path. The code waits for it to finish and then lets
            // compareFiles decide whether the output is accepted.
            try {
                // The canonical path is computed and not used; it can only raise an exception into
                // the catch below.
                objTempFile.getCanonicalPath();
                String szParameters[] = new String[3];
                szParameters[0] = ExecutableFilePathDialog.szUserExeFile;
                szParameters[1] = GlobalVariables.szApplicationPath;
                szParameters[2] = GlobalVariables.szApplicationPathTemp;
                // inheritIO sends the child's standard streams to this JVM's console, so the child
                // does not block on unread pipe output.
                process = new ProcessBuilder(szParameters).inheritIO().start();
                // Blocks until the executable exits; closing the frame destroys the process and
                // ends this wait.
                process.waitFor();
                // compareFiles decides whether Temp.txt is trusted for display; any exception
                // leaves isRun false and skips parsing in user mode.
                isRun = compareFiles();

            } catch (Exception e) {
                System.out.println("Exception " + e);
            }
        }
        // Parsing runs in sample mode, or in user mode only after a successful comparison.
        if (jrbtnSample.isSelected() || isRun == true) {
            BufferedReader objBufferedReader = null;
            try {
                FileReader objFileReader = new FileReader(
                        GlobalVariables.szApplicationPathTemp + File.separator
                        + "Temp.txt");  //Reads the output file written by the C code
                objBufferedReader = new BufferedReader(
                        objFileReader);
                // If Temp.txt is empty, szLine is null and this tokenizer throws; the catch below
                // reports it and nothing is shown.
                String szLine = objBufferedReader.readLine();
                StringTokenizer szNextToken = new StringTokenizer(szLine);
                int i = 0;
                int nTableRow = 0;
                while (szLine != null) {
                    // Tokens for the current line are taken before the next line is read, so
                    // szLine always holds the line after the one being processed.
                    szNextToken = new StringTokenizer(szLine, ">");
                    i++;
                    szLine = objBufferedReader.readLine();
                    if (i == 1) {
                        String szValue1 = szNextToken.nextToken();
                        StringTokenizer szToken = new StringTokenizer(szValue1, ":");
                        String szValue2 = "";
                        int nColon = 1;
                        // Odd groups are magenta followed by ':'; even groups are blue. For eight
                        // groups: g1 magenta ':', g2 blue ':', up to g7 magenta ':', then g8 blue
                        // with no colon.
                        while (szToken.hasMoreTokens()) {
                            if (nColon % 2 != 0) {
                                szValue2 += "<font color = #ff00ff >" + szToken.nextToken() + "</font>" + ":";
                            } else {
                                szValue2 += "<font color = 'blue' >" + szToken.nextToken();
                                // Even groups 2, 4 and 6 close their font tag and add a colon;
                                // group 8 ends the address.
                                if (nColon < 7) {
                                    szValue2 += "</font>" + ":";
                                }
                            }
                            nColon++;
                        }
                        jlblIPV6AddressValue.setText("<html>IPV6 Address : " + szValue2 + "</html>");
                    } else if (i == 2) {
                        String szValue = szNextToken.nextToken();

                        jlblBinaryConversionValue.setText("<html> " + "<font color = #ff00ff >" + szValue.substring(0, 16) + "</font>"
                                + "<font color = 'blue' >" + szValue.substring(16, 32) + "</font>"
                                + "<font color = #ff00ff >" + szValue.substring(32, 48) + "</font>"
                                + "<font color = 'blue' >" + szValue.substring(48, 64) + "</font> <br>"
                                + "<font color = #ff00ff >" + szValue.substring(64, 80) + "</font>"
                                + "<font color = 'blue' >" + szValue.substring(80, 96) + "</font>"
                                + "<font color = #ff00ff >" + szValue.substring(96, 112) + "</font>"
                                + "<font color = 'blue' >" + szValue.substring(112, 128) + "</font>"
                                + "</html>");
                    } else if (i == 3) {
                        String szValue1 = szNextToken.nextToken();
                        String szValue2 = szNextToken.nextToken();
                        // Strings over 24 characters are split in half across two lines; for
                        // example, a 48-bit prefix shows as 24 + 24. Shorter strings get padding
                        // breaks instead, to keep a similar height.
                        if (szValue1.length() > 24) {
                            jlblPrefix1.setText("<html>" + "<center>Prefix </center><br>"
                                    + "<font color = 'green'>" + szValue1.substring(0, (szValue1.length()) / 2)
                                    + "<br>" + szValue1.substring(szValue1.length() / 2, szValue1.length()) + "</font></html>");
                        } else {
                            jlblPrefix1.setText("<html>" + "<br>" + "<center>Prefix</center><br>" + "<font color = 'green'> "
                                    + szValue1 + "<br><br><br>" + "</font></html>");
                        }
                        if (szValue2.length() > 24) {
                            jlblSuffix1.setText("<html>" + "<center>Suffix </center><br>"
                                    + "<font color = 'red'>" + szValue2.substring(0, (szValue2.length()) / 2)
                                    + "<br>" + szValue2.substring(szValue2.length() / 2, szValue2.length()) + "</font></html>");
                        } else {
                            jlblSuffix1.setText("<html>" + "<br>" + "<center>Suffix </center><br>" + "<font color = 'red'>"
                                    + szValue2 + "<br><br><br>" + "</font></html>");
                        }
                    } else if (i == 4) {
                        String szValue1 = szNextToken.nextToken();
                        jlblStartingAddress.setText("Number of Subnets : " + szValue1);
                        nTableRow = Integer.parseInt(szValue1);
                        jlblStartingAddressCalculate.setText("Therefore Number of subnets bit required : log2 "
                                + szValue1 + " = " + szNextToken.nextToken());
                    } else if (i == 5) {
                        String szValue1 = szNextToken.nextToken();
                        String szValue2 = szNextToken.nextToken();
                        String szValue3 = szNextToken.nextToken();

                        if (szValue1.length() > 24) {
                            jlblPrefix2.setText("<html>" + "<center>Prefix </center><br>"
                                    + "<font color = 'green'>" + szValue1.substring(0, (szValue1.length()) / 2)
                                    + "<br>" + szValue1.substring(szValue1.length() / 2, szValue1.length())
                                    + "</font>" + "<font color = 'red'>" + szValue2 + "</font></html>");
                        } else {
                            jlblPrefix2.setText("<html>" + "<center>Prefix</center><br>" + "<font color = 'green'>"
                                    + szValue1 + "</font>" + "<font color = 'red'>" + szValue2 + "</font><br><br><br>" + "</html>");
                        }
                        if (szValue3.length() > 24) {
                            jlblSuffix2.setText("<html>" + "<center>Suffix </center><br>"
                                    + "<font color = 'red'>" + szValue3.substring(0, (szValue3.length()) / 2)
                                    + "<br>" + szValue3.substring(szValue3.length() / 2, szValue3.length()) + "</font></html>");
                        } else {
                            jlblSuffix2.setText("<html>" + "<center>Suffix </center><br>" + "<font color = 'red'>"
                                    + szValue3 + "<br><br><br>" + "</font></html>");
                        }
                    }
                    if (i == 6) {
                        int nRepition = nTableRow - 2;
                        for (int nRow = 0; nRow < nTableRow; nRow++) {
                            // Each of the five nextToken calls consumes a token, so a row with
                            // fewer tokens throws and stops parsing.
                            String szValue1 = szNextToken.nextToken();
                            String szValue2 = szNextToken.nextToken();
                            String szValue3 = szNextToken.nextToken();

                            // The first column joins green prefix bits, red subnet bits and the
                            // suffix split in half over two lines; columns 1 and 2 take the hex
                            // address and prefix length as given.
                            outputModel.insertRow(nRow,
                                    new Object[]{"<html><font color = 'green'>"
                                + szValue1 + "</font>" + "<font color = 'red'>"
                                + szValue2 + "<br>" + szValue3.substring(0, (szValue3.length()) / 2)
                                + "<br>" + szValue3.substring(szValue3.length() / 2, szValue3.length())
                                + "</font></html>", szNextToken.nextToken(), szNextToken.nextToken()});
                            // When nRepition is already negative, the same line is not re-read and
                            // the loop ends.
                            if (nRepition >= 0) {
                                szNextToken = new StringTokenizer(szLine, ">");
                                i++;
                                szLine = objBufferedReader.readLine();
                                nRepition--;
                            }
                        }
                        // Builds the tree root label from szIPV6Address and the selected prefix length.
                        rootNode = new DefaultMutableTreeNode(""
                                + szIPV6Address + "/" + jcmbbxPrefixLength.getSelectedItem().toString());
                        // The tree model wraps a root built from the entered address and the
                        // prefix length shown beside it.
                        treeModel = new DefaultTreeModel(rootNode);

                        /*Each subnet of the output table becomes a child of the root node */
                        for (int nNode = 0; nNode < jtblOutput.getRowCount(); nNode++) {
                            // Each level-one node is labelled "hexaddress/prefixlength" from
                            // output columns 1 and 2, so node order matches table row order.
                            subNodes = new DefaultMutableTreeNode(""
                                    + jtblOutput.getValueAt(nNode, 1) + "/" + jtblOutput.getValueAt(nNode, 2));
                            rootNode.add(subNodes);
                        }

                        /*Adding contents to nodes of resultant Output tree */
                        while (szLine != null) {
                            // Every line after the table adds one level-two node: its first token
                            // is a 0-based index into the root's children, and the next two tokens
                            // are joined with "/".
                            szNextToken = new StringTokenizer(szLine, ">");
                            i++;
                            szLine = objBufferedReader.readLine();

                            // A line "1>addr>len" adds "addr/len" under the second level-one node;
                            // an index past the child count throws and ends parsing through the
                            // catch.
                            int nIndex = Integer.parseInt(szNextToken.nextToken());
                            DefaultMutableTreeNode node
                                    = (DefaultMutableTreeNode) rootNode.getChildAt(nIndex);
                            String sz = "" + szNextToken.nextToken() + "/"
                                    + szNextToken.nextToken();
                            node.add(new DefaultMutableTreeNode(sz));
                        }
                        // A new JTree is created each time this section is reached; the rest of
                        // the block finishes setting it up.
                        jtreeUser = new JTree();
                        jtreeUser.setModel(treeModel);
                        jtreeUser.setBackground(clrBackGround);
                        jtreeUser.getSelectionModel().setSelectionMode(
                                TreeSelectionModel.SINGLE_TREE_SELECTION);
                        // The selection path is read before setSelectionRow, so it reflects the
                        // tree as created, not the selection made next.
                        treePath = jtreeUser.getSelectionPath();
                        // Row 1 is the first level-one subnet, because row 0 is the root.
                        jtreeUser.setSelectionRow(1);
                        // The tree stays hidden until the reveal thread's last step shows it.
                        jtreeUser.setVisible(false);
                        jpnlTree.setLayout(new BorderLayout());
                        jpnlTree.add(jtreeUser, BorderLayout.WEST);
                        // The tree panel is appended last, so it sits below the "Subnets for all
                        // levels" heading in the vertical box.
                        jpnlOutput.add(jpnlTree);
                    }
                }
                // The reader is closed only on normal completion; on an exception the catch closes
                // it instead.
                objBufferedReader.close();
            } catch (Exception e) {
                System.out.println(" read File ");
                e.printStackTrace();
                try {
                    if (objBufferedReader != null) {
                        objBufferedReader.close();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /*Function to display Source code of program*/
    public void fnInterfaceSourceCodeActionPerformed() {
        // Passes the file name of the exercise's C source to the inherited display routine.
        fnDisplaySourceCode("IPV6Subnetting.c");
    }

    /*Function to clear Output area and refresh the inputs */
    public void fnRefreshActionPerformed(ActionEvent evt) {
        // Clears both output containers so the next run's fnOutputAreaPanelComponents starts from
        // an empty area.
        jpnlOutput.setVisible(false);
        jpnlOutput.removeAll();
        jpnlOutputArea.removeAll();
        // The flag is cleared before the interrupt, so the reveal thread wakes from its sleep,
        // finds the flag false and shows nothing more.
        boolThread = false;
        fnInputPanelRefresh(true);
        fnComponent1(true);
        // The interrupt is wrapped because thrdResult may already be null after a finished reveal;
        // the exception is ignored.
        try {
            thrdResult.interrupt();
        } catch (Exception e) {
        }
        thrdResult=null;
        try {
            // Mode state is reset: the executable path is cleared and sample mode is selected, so
            // a new user run must choose its executable again.
            jbtnLink.setForeground(oForeground_NotRun);
            jbtnMethodology.setEnabled(true);
            jbtnLink.setEnabled(true);
            ExecutableFilePathDialog.szUserExeFile = "";
            jrbtnSample.setSelected(true);
            fnComponent(false);
        } catch (Exception e) {
        }
    }

    /*Methodology - window displays functionality of selected algorithm*/
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        // The button's exact HTML text picks the help shown: programming guidelines for that
        // caption, and the methodology page for any other.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                fnDisplayMethodologyHelp("Methodology/IPV6 Subnetting");
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /*Function to Refresh the inputs to default */
    private void fnInputPanelRefresh(boolean isEnabled) {
        // Enables or disables each address field and always clears its text, whatever isEnabled
        // is.
        for (int i = 0; i < jtxtIPV6Address.length; i++) {
            jtxtIPV6Address[i].setEnabled(isEnabled);
            jtxtIPV6Address[i].setText("");
        }
        jcmbbxPrefixLength.setEnabled(isEnabled);
        // Both combo boxes go back to their first entries, prefix length "12" and subnet count
        // "2".
        jcmbbxPrefixLength.setSelectedIndex(0);
        jcmbbxNumberofSubnets.setEnabled(isEnabled);
        jcmbbxNumberofSubnets.setSelectedIndex(0);
        jrbtnSample.setEnabled(isEnabled);
        jrbtnUser.setEnabled(isEnabled);
        jbtnAddLevel.setEnabled(isEnabled);
        jbtnRemoveLevel.setEnabled(isEnabled);
        jtblSubnetLevels.setEnabled(isEnabled);
        jtblSubnetLevels.getRowCount();
        // Rows are removed from the top until the model is empty, which clears both levels.
        while (inputModel.getRowCount() > 0) {
            inputModel.removeRow(0);
        }
    }

    /*Function to change the visibility of the output components */
    private void fnComponent(boolean isEnabled) {
        // Toggles most output parts; jlblPrefixLength, jlblUsing, jlblLevels and jlblAllLevels are
        // not listed here, but they already start hidden because fnOutputAreaPanelComponents
        // creates them that way.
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
        jscrlpnOutput.setVisible(isEnabled);
        if (jtreeUser != null) {
            jtreeUser.setVisible(isEnabled);
        }
    }

    /*Function to enable or disable the radio buttons and the run button */
    public void fnComponent1(boolean isTrue) {
        // Controls only the mode radio buttons and the Run button; it is disabled while a run is
        // prepared and re-enabled on refresh.
        jrbtnSample.setEnabled(isTrue);
        jrbtnUser.setEnabled(isTrue);
        jbtnLink.setEnabled(isTrue);
    }

    /*Function to enable or disable Input panel  components */
    private void fnInputPanelRun(boolean isEnabled) {
        // Enables or disables every input control but keeps the entered values and level rows,
        // unlike fnInputPanelRefresh.
        for (int i = 0; i < jtxtIPV6Address.length; i++) {
            jtxtIPV6Address[i].setEnabled(isEnabled);
        }
        jcmbbxPrefixLength.setEnabled(isEnabled);
        jcmbbxNumberofSubnets.setEnabled(isEnabled);
        jrbtnSample.setEnabled(isEnabled);
        jrbtnUser.setEnabled(isEnabled);
        jbtnAddLevel.setEnabled(isEnabled);
        jbtnRemoveLevel.setEnabled(isEnabled);
        jtblSubnetLevels.setEnabled(isEnabled);
    }

}
