/*
 * Builds the Swing exercise window for the sliding window protocol, then runs it and animates the
 * result. The user picks Go Back N or Selective Repeat, a .txt data file, a bit error rate and the
 * sequence-number bits, and the window-size label is derived from the algorithm and the bits. Two
 * handlers keep that label in sync, sequenceStateChanged for the combo and fnItemChanged for the
 * radio buttons. On run, fnLinkActionPerformed checks the file, writes the settings to Input.txt
 * and calls Exercise.fnSlidingWindowProtocol, optionally running user code too. It then reads
 * Temp.txt for the highest DT frame number and places a SlidingWindowAnimationPanel in the output
 * area. Refresh and frame closing stop that panel and reset the inputs.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.programming.tools.TextWriter;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameEvent;
import javax.swing.filechooser.FileFilter;

public class SlidingWindowProtocol extends ExerciseFrame {

    /**
     * Each button selects one algorithm, and each also decides which window-size formula applies.
     */
    private JRadioButton jRbtnGoBackN, jRbtnSelectiveReapet;
    private JButton jBtnBrowse;
    private JTextField jTxtPath;
    /**
     * Item order matters, because fnLinkActionPerformed turns the selected index into the
     * Bit_Error_Rate value.
     */
    private JComboBox jCmbErrorRate;
    private JFileChooser jFileSelection;
    /**
     * Runs the exercise itself through fnSlidingWindowProtocol during a run.
     */
    private Exercise OExcercise = new Exercise();
    private JLabel jLblOutputCaption, jLblTotalCap, jLblTotalCnt, jLblTrns, jLblTrnsData,
            jLblDataDis, jLblDataVal, jLblAckDis, jLblAck, jLblTotalDis, jLblTotal, jLblSeqCap;
    /**
     * Offers 3, 4 or 5 bits. sequenceStateChanged reads its index while fnItemChanged reads its
     * item text, so both must change together if the list changes.
     */
    private JComboBox jCmbSequenceNo;
    /**
     * jLblWindowSize is the only store of the window size: its text is parsed with
     * Integer.parseInt when the animation is built, so it must always hold digits.
     */
    private JLabel jLblWindowCap, jLblWindowSize;
    /**
     * Stays null until the first successful run. Refresh and frame closing stop it and clear it.
     */
    private SlidingWindowAnimationPanel OSlidAnimation;


    /**
     * addComponents must run first, because every widget field is null until it has run.
     */
    public SlidingWindowProtocol() {
        addComponents();
        setTitle("Sliding Window Protocol");
        // Selecting Go Back N fires its item listener, which sets the window label to 7 for the
        // default 3 bits.
        jRbtnGoBackN.setSelected(true);
        jTxtPath.setEditable(false);
        setOutputVisibility(false);
        // Hides the inherited jPanelInput; the controls built here live in jpnlInput.
        jPanelInput.setVisible(false);
    }

    private void addComponents() {
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        jpnlInput.setLayout(new BoxLayout(jpnlInput, BoxLayout.Y_AXIS));
        jFileSelection = new JFileChooser();
        jFileSelection.setOpaque(false);
        // Together with the next three calls, the chooser allows one file at a time, with no
        // all-files option, so only folders and .txt files are listed.
        jFileSelection.setFileSelectionMode(JFileChooser.FILES_ONLY);
        jFileSelection.setAcceptAllFileFilterUsed(false);
        jFileSelection.setMultiSelectionEnabled(false);
        jFileSelection.addChoosableFileFilter(new TextFileFilter());
        //ALGORITHM TYPE
        JPanel jPnlAlgorithm = new JPanel(new BorderLayout());
        jPnlAlgorithm.setBackground(OClrBack);
        jPnlAlgorithm.setMaximumSize(new Dimension(nLeftPaneWidth, 55));
        jPnlAlgorithm.setMinimumSize(new Dimension(nLeftPaneWidth, 55));
        jPnlAlgorithm.setPreferredSize(new Dimension(nLeftPaneWidth - 5, 55));
        JLabel jLblAlgCaption = new JLabel("Algorithm");
        jLblAlgCaption.setForeground(new Color(0, 0, 153));
        jLblAlgCaption.setBackground(new Color(221, 238, 255));
        jLblAlgCaption.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLblAlgCaption.setOpaque(true);
        // "First" is the string value of BorderLayout.PAGE_START, so the caption sits above the
        // buttons.
        jPnlAlgorithm.add(jLblAlgCaption, "First");
        jpnlInput.add(jPnlAlgorithm);

        //GO_BACK_N AND SELECTIVE REPEAT
        JPanel jPnlAlogType = new JPanel(new GridBagLayout());
        jPnlAlogType.setBackground(OClrBack);
        GridBagConstraints OGrid = new GridBagConstraints();
        OGrid.gridx = 0;
        OGrid.gridy = 0;
        OGrid.insets = new Insets(10, 0, 0, 5);
        jRbtnGoBackN = new JRadioButton("Go Back N");
        jRbtnGoBackN.setMnemonic('G');
        jRbtnGoBackN.setOpaque(false);
        // The listener ignores the event's state, so it also runs when this button is deselected.
        // When the user switches buttons, the group deselects the old button first, and the newly
        // selected button's listener writes the final label.
        jRbtnGoBackN.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                fnItemChanged(0);
            }
        });
        jPnlAlogType.add(jRbtnGoBackN, OGrid);

        jRbtnSelectiveReapet = new JRadioButton("Selective Repeat");
        jRbtnSelectiveReapet.setOpaque(false);
        jRbtnSelectiveReapet.setMnemonic('R');
        // Passes 1 so fnItemChanged uses the Selective Repeat sizes.
        jRbtnSelectiveReapet.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                fnItemChanged(1);
            }
        });
        OGrid = new GridBagConstraints();
        OGrid.gridx = 1;
        OGrid.gridy = 0;
        OGrid.insets = new Insets(10, 80, 0, 20);
        jPnlAlogType.add(jRbtnSelectiveReapet, OGrid);
        // The group keeps the two algorithms mutually exclusive.
        ButtonGroup OGrp = new ButtonGroup();
        OGrp.add(jRbtnGoBackN);
        OGrp.add(jRbtnSelectiveReapet);
        jPnlAlgorithm.add(jPnlAlogType, "Center");


        //INPUT DATA
        JPanel jPnlInputData = new JPanel(new BorderLayout());
        jPnlInputData.setBackground(OClrBack);
        jPnlInputData.setMaximumSize(new Dimension(nLeftPaneWidth, 160));
        jPnlInputData.setMinimumSize(new Dimension(nLeftPaneWidth, 160));
        jPnlInputData.setPreferredSize(new Dimension(nLeftPaneWidth - 5, 160));
        JLabel jLblInputCaption = new JLabel("Input");
        jLblInputCaption.setForeground(new Color(0, 0, 153));
        jLblInputCaption.setBackground(new Color(221, 238, 255));
        jLblInputCaption.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLblInputCaption.setOpaque(true);
        jPnlInputData.add(jLblInputCaption, "First");

        JPanel jPnlInputContainer = new JPanel(new GridBagLayout());
        jPnlInputContainer.setBackground(OClrBack);
        OGrid = new GridBagConstraints();
        OGrid.gridx = 0;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.insets = new Insets(5, 10, 0, 10);
        JLabel jLblFile = new JLabel("Data file");
        jPnlInputContainer.add(jLblFile, OGrid);
        OGrid = new GridBagConstraints();
        OGrid.gridx = 1;
        OGrid.gridwidth = 4;
        OGrid.insets = new Insets(5, 0, 0, 10);
        OGrid.anchor = GridBagConstraints.WEST;
        // Filled only by the browse button; the constructor makes it read-only.
        jTxtPath = new JTextField(12);
        jPnlInputContainer.add(jTxtPath, OGrid);
        OGrid = new GridBagConstraints();
        OGrid.gridx = 5;
        OGrid.gridy = 0;
        jBtnBrowse = new JButton("...");
        jBtnBrowse.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                browseActionPerformed(evt);
            }
        });
        OGrid.insets = new Insets(5, 0, 0, 10);
        jPnlInputContainer.add(jBtnBrowse, OGrid);
        OGrid = new GridBagConstraints();
        OGrid.gridx = 2;
        OGrid.gridy = 1;
        OGrid.insets = new Insets(5, 0, 0, 10);
        // The matching check in fnLinkActionPerformed rejects files longer than 100000 bytes.
        JLabel jLblData = new JLabel("(Max 100 KB)");
        jPnlInputContainer.add(jLblData, OGrid);
        OGrid = new GridBagConstraints();
        OGrid.gridx = 0;
        OGrid.gridy = 2;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.insets = new Insets(5, 10, 10, 10);
        JLabel jLblErrCap = new JLabel("Bit Error Rate (BER)");
        jPnlInputContainer.add(jLblErrCap, OGrid);
        OGrid = new GridBagConstraints();
        OGrid.gridx = 1;
        OGrid.gridy = 2;
        OGrid.gridwidth = 4;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.insets = new Insets(5, 0, 10, 10);
        jCmbErrorRate = new JComboBox<String>(new String[]{"10^-5", "10^-6", "10^-7", "10^-8", "10^-9", "No Error"});
        jPnlInputContainer.add(jCmbErrorRate, OGrid);
        OGrid = new GridBagConstraints();
        OGrid.gridx = 0;
        OGrid.gridy = 3;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.insets = new Insets(5, 10, 10, 10);
        jLblSeqCap = new JLabel("Sequence Number (Bits)");
        jPnlInputContainer.add(jLblSeqCap, OGrid);
        OGrid = new GridBagConstraints();
        OGrid.gridx = 1;
        OGrid.gridy = 3;
        OGrid.gridwidth = 4;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.insets = new Insets(5, 0, 10, 10);
        // Changing the bit count recomputes the window size through sequenceStateChanged.
        jCmbSequenceNo = new JComboBox<String>(new String[]{"3", "4", "5"});
        jCmbSequenceNo.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                sequenceStateChanged(evt);
            }
        });
        jPnlInputContainer.add(jCmbSequenceNo, OGrid);


        OGrid = new GridBagConstraints();
        OGrid.gridx = 0;
        OGrid.gridy = 4;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.insets = new Insets(5, 10, 10, 10);
        jLblWindowCap = new JLabel("Window Size");
        jPnlInputContainer.add(jLblWindowCap, OGrid);
        OGrid = new GridBagConstraints();
        OGrid.gridx = 1;
        OGrid.gridy = 4;
        OGrid.gridwidth = 4;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.insets = new Insets(5, 0, 10, 10);
        // The initial 7 matches the defaults, Go Back N with 3 bits.
        jLblWindowSize = new JLabel("7");
        jPnlInputContainer.add(jLblWindowSize, OGrid);


        jPnlInputData.add(jPnlInputContainer, "Center");
        jpnlInput.add(jPnlInputData);



        //OUTPUT
        JPanel jPnlOutputCap = new JPanel(new BorderLayout());
        jPnlOutputCap.setBackground(OClrBack);
        jPnlOutputCap.setMaximumSize(new Dimension(nLeftPaneWidth, 171));
        jPnlOutputCap.setMinimumSize(new Dimension(nLeftPaneWidth, 171));
        jPnlOutputCap.setPreferredSize(new Dimension(nLeftPaneWidth - 5, 171));
        jLblOutputCaption = new JLabel("Output");
        jLblOutputCaption.setForeground(new Color(0, 0, 153));
        jLblOutputCaption.setBackground(new Color(221, 238, 255));
        jLblOutputCaption.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLblOutputCaption.setOpaque(true);
        jPnlOutputCap.add(jLblOutputCaption, "First");


        JPanel jPnlOutputView = new JPanel(new GridBagLayout());
        jPnlOutputView.setBackground(OClrBack);

        // The output rows stay hidden until a run calls setOutputVisibility(true).
        jLblTotalCap = new JLabel(" Total data frames to be transmitted");
        OGrid = new GridBagConstraints();
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 4;
        OGrid.insets = new Insets(10, 0, 10, 10);
        jPnlOutputView.add(jLblTotalCap, OGrid);

        // Shows the highest DT frame number read from Temp.txt after a run.
        jLblTotalCnt = new JLabel(" - ");
        jLblTotalCnt.setHorizontalAlignment(SwingUtilities.CENTER);
        OGrid = new GridBagConstraints();
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridx = 5;
        OGrid.gridwidth = 2;
        OGrid.insets = new Insets(10, 0, 10, 0);
        jPnlOutputView.add(jLblTotalCnt, OGrid);

        //Border
        jLblTrns = new JLabel(" Transmitted frame");
        jLblTrns.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 4;
        OGrid.gridy = 1;
        jPnlOutputView.add(jLblTrns, OGrid);

        jLblTrnsData = new JLabel("Count");
        jLblTrnsData.setHorizontalAlignment(SwingUtilities.CENTER);
        jLblTrnsData.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 3;
        OGrid.gridx = 5;
        OGrid.gridy = 1;
        jPnlOutputView.add(jLblTrnsData, OGrid);

        //Border
        jLblDataDis = new JLabel(" Data");
        jLblDataDis.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 4;
        OGrid.gridy = 2;
        jPnlOutputView.add(jLblDataDis, OGrid);

        // Updated through setDataField while the output is shown.
        jLblDataVal = new JLabel(" - ");
        jLblDataVal.setHorizontalAlignment(SwingUtilities.CENTER);
        jLblDataVal.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 3;
        OGrid.gridx = 5;
        OGrid.gridy = 2;
        jPnlOutputView.add(jLblDataVal, OGrid);

        //Border
        jLblAckDis = new JLabel(" Acknowledegment");
        jLblAckDis.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 4;
        OGrid.gridy = 3;
        jPnlOutputView.add(jLblAckDis, OGrid);

        // Updated through setAckField.
        jLblAck = new JLabel(" - ");
        jLblAck.setHorizontalAlignment(SwingUtilities.CENTER);
        jLblAck.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 3;
        OGrid.gridx = 5;
        OGrid.gridy = 3;
        jPnlOutputView.add(jLblAck, OGrid);

        //Border
        jLblTotalDis = new JLabel(" Total");
        jLblTotalDis.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 4;
        OGrid.gridy = 4;
        jPnlOutputView.add(jLblTotalDis, OGrid);

        // Updated through setFrameCount, not jLblTotalCnt.
        jLblTotal = new JLabel(" - ");
        jLblTotal.setHorizontalAlignment(SwingUtilities.CENTER);
        jLblTotal.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.gridwidth = 3;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridx = 5;
        OGrid.gridy = 4;
        jPnlOutputView.add(jLblTotal, OGrid);
        jPnlOutputCap.add(jPnlOutputView, "Center");

        jpnlInput.add(jPnlOutputCap);

        // The null layout lets the animation panel be placed by explicit setBounds.
        jpnlOutputArea.setLayout(null);

    }

    /**
     * Combo boxes fire DESELECTED for the old item and SELECTED for the new one, so only SELECTED
     * is handled. Go Back N uses 2^n − 1 and Selective Repeat uses 2^(n−1); for index 1 (4 bits)
     * that gives 15 or 8.
     */
    public void sequenceStateChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            if (jRbtnGoBackN.isSelected()) {
                if (((JComboBox) evt.getSource()).getSelectedIndex() == 0) {
                    jLblWindowSize.setText("7");
                } else if (((JComboBox) evt.getSource()).getSelectedIndex() == 1) {
                    jLblWindowSize.setText("15");
                } else {
                    jLblWindowSize.setText("31");
                }
            } else {
                if (((JComboBox) evt.getSource()).getSelectedIndex() == 0) {
                    jLblWindowSize.setText("4");
                } else if (((JComboBox) evt.getSource()).getSelectedIndex() == 1) {
                    jLblWindowSize.setText("8");
                } else {
                    jLblWindowSize.setText("16");
                }
            }
        }
    }

    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {
        try {
            // File.length returns 0 for a path that does not exist, so a missing file reports
            // "File contains no data".
            File f = new File(jTxtPath.getText());
            long lFileSize = f.length();
            if (jTxtPath.getText().length() < 1) {
                NCustomOptionPane.getInstance().showMessageDialog(null, "Select the file for transfer", "NetSim", JOptionPane.ERROR_MESSAGE);
            } else if (lFileSize < 1) {
                NCustomOptionPane.getInstance().showMessageDialog(null, "File contains no data", "NetSim", JOptionPane.ERROR_MESSAGE);
            } else if (lFileSize > 100000) {
                NCustomOptionPane.getInstance().showMessageDialog(null, "File size is too large", "NetSim", JOptionPane.ERROR_MESSAGE);
            } else if (((ExecutableFilePathDialog.szUserExeFile.length() != 0) && jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2) {
                // Inputs stay disabled for the whole run and are re-enabled only by refresh or by
                // the error paths below.
                enableComponents(false);
                setOutputVisibility(true);
                jpnlOutputArea.removeAll();
                repaint();
                // Each index becomes the exponent digit of its rate: index 0 ("10^-5") gives "5",
                // index 4 gives "9", and "No Error" at index 5 gives "0".
                String szErrorRate = "5", szAlgorithm = "2";
                if (jCmbErrorRate.getSelectedIndex() == 0) {
                    szErrorRate = "5";
                } else if (jCmbErrorRate.getSelectedIndex() == 1) {
                    szErrorRate = "6";
                } else if (jCmbErrorRate.getSelectedIndex() == 2) {
                    szErrorRate = "7";
                } else if (jCmbErrorRate.getSelectedIndex() == 3) {
                    szErrorRate = "8";
                } else if (jCmbErrorRate.getSelectedIndex() == 4) {
                    szErrorRate = "9";
                } else if (jCmbErrorRate.getSelectedIndex() == 5) {
                    szErrorRate = "0";
                }
                if (jRbtnGoBackN.isSelected()) {
                    szAlgorithm = "Go_Back_N";
                } else {
                    szAlgorithm = "Selective_Repeat";
                }
                // Input.txt gets one key=value line per setting. The data file path is followed by
                // a '>' character, the same separator used when Temp.txt is split below.
                TextWriter OWrite = new TextWriter();
                OWrite.makeFile("Input.txt");
                OWrite.writeText("Algorithm=" + szAlgorithm);
                OWrite.writeText("Data_File=" + jTxtPath.getText() + ">");
                OWrite.writeText("Bit_Error_Rate=" + szErrorRate);
                OWrite.writeText("Sequence_Number=" + jCmbSequenceNo.getSelectedItem());
                OWrite.writeText("Window_Size=" + jLblWindowSize.getText());
                OWrite.closeFile();
                // jbtnLink was disabled above, so its disabled icon is what shows during the run.
                jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                jbtnLink.setForeground(oForeground_isRun);

                // Go Back N is passed as 1 and Selective Repeat as 2, along with the application
                // path and the temp path.
                int nSelectMethod;
                if (jRbtnGoBackN.isSelected()) {
                    nSelectMethod = 1;
                } else {
                    nSelectMethod = 2;
                }

                OExcercise.fnSlidingWindowProtocol(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp, nSelectMethod);

                boolean isStartLink = true;

                // User code runs only in user mode; a false result sends control to the error
                // branch below.
                if (jrbtnUser.isSelected()) {
                    isStartLink = fnExecuteUserCode();
                }

                if (isStartLink) {
                    // Blocks the calling thread for one second before Temp.txt is opened.
                    Thread.sleep(1000);
                    FileReader fr = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                    BufferedReader br = new BufferedReader(fr);
                    try {
                    int nTempFrameCount = 0, nFrameCount = 0;
                    String szTempReadLine = "";

                    // Splits each line on '>' and, after every "DT" token, parses the next token
                    // as a frame number, keeping the largest. For example, lines "DT>3" and "DT>5"
                    // give 5. A "DT" with no following token, or a non-numeric one, throws, and
                    // the outer catch restores the inputs.
                    while ((szTempReadLine = br.readLine()) != null) {
                        StringTokenizer st = new StringTokenizer(szTempReadLine, ">");
                        while (st.hasMoreTokens()) {
                            if (st.nextToken().equals("DT")) {
                                nTempFrameCount = Integer.parseInt(st.nextToken());
                                if (nFrameCount < nTempFrameCount) {
                                    nFrameCount = nTempFrameCount;
                                }
                            }
                        }
                    }
                    jLblTotalCnt.setText(nFrameCount + "");
                    OSlidAnimation = null;
                    // The panel gets this frame, the parsed window size and the constant 1.
                    OSlidAnimation = new SlidingWindowAnimationPanel(this, Integer.parseInt(jLblWindowSize.getText()), 1);
                    // Centres the 550-pixel panel vertically: an output area 650 high gives y =
                    // 50, while one shorter than 550 gives a negative y.
                    OSlidAnimation.setBounds(0, (jpnlOutputArea.getHeight() - 550) / 2, 660, 550);
                    jpnlOutputArea.add(OSlidAnimation);
                    OSlidAnimation.setVisible(true);
                    } finally {
                        // The reader is closed even when parsing or panel creation throws.
                        br.close();
                    }
                } else {
                    // Clearing the executable path means the user must pick their code again
                    // before the next user-mode run. The sample button is then selected and the
                    // window is returned to its input state.
                    ExecutableFilePathDialog.szUserExeFile = "";
                    enableComponents(true);
                    setOutputVisibility(false);
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code", "Netsim", JOptionPane.ERROR_MESSAGE);
                    jrbtnSample.setSelected(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                }
            } else {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } catch (Exception e) {
            // Any failure, including I/O or parse errors, re-enables the inputs and hides the
            // output. It is only logged to standard error, without a dialog.
            enableComponents(true);
            setOutputVisibility(false);
            System.err.println("Exception in Link Action : " + e);
        }
    }

    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        // The button's text selects the action: the exact guidelines HTML opens the programming
        // guidelines, and any other text opens the methodology page for the selected algorithm.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                if (jRbtnGoBackN.isSelected()) {
                    fnDisplayMethodologyHelp("Methodology/SWP_GoBackN");
                } else if (jRbtnSelectiveReapet.isSelected()) {
                    fnDisplayMethodologyHelp("Methodology/SWP_SelectiveRepeat");
                }
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File Not Found " + e, "Netsim", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        // Shows the C source file that belongs to the selected algorithm.
        if (jRbtnGoBackN.isSelected()) {
            fnDisplaySourceCode("GoBackN_SW.c");
        } else {
            fnDisplaySourceCode("SelectiveRepeat_SW.c");
        }
    }

    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {
        // Throws a NullPointerException when no run has happened yet; the empty catch lets refresh
        // go on.
        try {
            OSlidAnimation.stopAnimation(true);
            OSlidAnimation = null;
        } catch (Exception e) {
        }
        if (HomeScreen.nUserModeType == 2) {
            jrbtnSample.setSelected(true);
            jrbtnUser.setSelected(false);
        } else {
            jrbtnSample.setSelected(true);
        }
        jbtnLink.setForeground(oForeground_NotRun);

        jTxtPath.setText("");
        jCmbErrorRate.setSelectedIndex(0);
        jpnlOutputArea.removeAll();
        // This runs while the old algorithm is still selected, so the label may briefly show a
        // Selective Repeat value such as 4. Selecting Go Back N below fires fnItemChanged, which
        // sets it back to 7.
        jCmbSequenceNo.setSelectedIndex(0);
        repaint();

        jRbtnGoBackN.setSelected(true);
        setOutputVisibility(false);
        enableComponents(true);
    }

    @Override
    public void fnFrameClosing(InternalFrameEvent evt) {
        // Stops any running animation before the parent class handles the close; with no
        // animation, the empty catch skips this step.
        try {
            OSlidAnimation.stopAnimation(true);
            OSlidAnimation = null;
        } catch (Exception e) {
        }
        super.fnFrameClosing(evt);
    }

    /**
     * Switches only the output caption and result rows; the input controls and the animation area
     * are left alone.
     */
    private void setOutputVisibility(boolean isTrue) {
        jLblOutputCaption.setVisible(isTrue);
        jLblTotalCap.setVisible(isTrue);
        jLblTotalCnt.setVisible(isTrue);
        jLblTrns.setVisible(isTrue);
        jLblTrnsData.setVisible(isTrue);
        jLblDataDis.setVisible(isTrue);
        jLblDataVal.setVisible(isTrue);
        jLblAckDis.setVisible(isTrue);
        jLblAck.setVisible(isTrue);
        jLblTotalDis.setVisible(isTrue);
        jLblTotal.setVisible(isTrue);
    }

    /**
     * Disables the controls during a run so settings cannot change midway. jTxtPath is not listed
     * because it is already read-only.
     */
    public void enableComponents(boolean isTrue) {
        jbtnMethodology.setEnabled(isTrue);
        jrbtnUser.setEnabled(isTrue);
        jrbtnSample.setEnabled(isTrue);
        jRbtnGoBackN.setEnabled(isTrue);
        jRbtnSelectiveReapet.setEnabled(isTrue);
        jCmbErrorRate.setEnabled(isTrue);
        jBtnBrowse.setEnabled(isTrue);
        jbtnLink.setEnabled(isTrue);
        jCmbSequenceNo.setEnabled(isTrue);
    }

    /**
     * Public setters that write display text into the output rows while the simulation runs.
     */
    public void setDataField(String szText) {
        jLblDataVal.setText(szText);
    }

    public void setAckField(String szText) {
        jLblAck.setText(szText);
    }

    /**
     * Writes to the "Total" row, not to the total-frames count filled by fnLinkActionPerformed.
     */
    public void setFrameCount(String szText) {
        jLblTotal.setText(szText);
    }

    public void browseActionPerformed(ActionEvent evt) {
        try {
            // The dialog's result is not checked: a null from getSelectedFile throws inside the
            // try, and the path is left unchanged.
            jFileSelection.showOpenDialog(this);
            jTxtPath.setText((jFileSelection.getSelectedFile()).toString());
        } catch (Exception e) {
        }
    }

    /**
     * Accepts directories so the user can move through folders, and accepts files only when
     * getExtension returns "txt" in any case. Files with no extension are rejected.
     */
    class TextFileFilter extends FileFilter {

        @Override
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }
            String extension = getExtension(f);
            if (extension != null) {
                if (extension.equalsIgnoreCase("txt")) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }

        @Override
        public String getDescription() {
            return "*.txt";
        }
    }

    /**
     * i > 0 rejects names that start with their only dot, and i < length − 1 rejects a trailing
     * dot. So "data.TXT" gives "txt", while ".txt" and "data." give null.
     */
    public String getExtension(File f) {
        String ext = null;
        String s = f.getName();
        int i = s.lastIndexOf('.');
        if (i > 0 && i < s.length() - 1) {
            ext = s.substring(i + 1).toLowerCase();
        }
        return ext;
    }

    /**
     * Uses 0 for Go Back N (2^n − 1) and any other value for Selective Repeat (2^(n−1)). It
     * matches the combo's item text, so 5 bits gives 31 or 16.
     */
    private void fnItemChanged(int nSelect) {
        if (nSelect == 0) {
            if (jCmbSequenceNo.getSelectedItem().toString().equals("3")) {
                jLblWindowSize.setText("7");
            } else if (jCmbSequenceNo.getSelectedItem().toString().equals("4")) {
                jLblWindowSize.setText("15");
            } else if (jCmbSequenceNo.getSelectedItem().toString().equals("5")) {
                jLblWindowSize.setText("31");
            }
        } else if (jCmbSequenceNo.getSelectedItem().toString().equals("3")) {
            jLblWindowSize.setText("4");
        } else if (jCmbSequenceNo.getSelectedItem().toString().equals("4")) {
            jLblWindowSize.setText("8");
        } else if (jCmbSequenceNo.getSelectedItem().toString().equals("5")) {
            jLblWindowSize.setText("16");
        }
    }
}
