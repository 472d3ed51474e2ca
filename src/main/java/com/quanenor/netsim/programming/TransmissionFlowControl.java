/*
 * Builds the transmission flow control exercise window and runs one simulation each time Link is
 * pressed. The constructor first calls addComponents to create the left-pane controls: three
 * algorithm radio buttons, a data-file picker, a bit error rate combo box and a block of output
 * labels. Only after that does it set default values, because those fields are null until
 * addComponents creates them. On Link, fnLinkActionPerformed checks the chosen file and writes
 * Input.txt from the selections. It then calls OExcercise.fnTFC and may run user code. After a
 * one-second wait it reads Temp.txt to find the highest frame number and places a
 * SlidingWindowAnimationPanel in the output area. Refresh and frame closing stop that panel, and
 * the public setters let code holding this frame update the output labels.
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
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.filechooser.FileFilter;

/**
 * Exercise window for the three flow control algorithms, built on the shared ExerciseFrame panels
 * and buttons (jpnlInput, jpnlOutputArea, jbtnLink, jrbtnUser, jrbtnSample).
 */
public class TransmissionFlowControl extends ExerciseFrame {

    /*Components */
    private JRadioButton jRbtnStopandWait;
    private JRadioButton jRbtnGoBackN;
    private JRadioButton jRbtnSelectiveReapet;
    private JButton jBtnBrowse;
    private JTextField jTxtPath;
    /**
     * Index 0 ("No Error") is written to Input.txt as BER=0, and any other index as BER=5.
     */
    private JComboBox jCmbErrorRate;
    /**
     * Chooser restricted to single .txt files by TextFileFilter; its selection fills jTxtPath.
     */
    private JFileChooser jFileSelection;
    /**
     * Exercise object whose fnTFC is called with the algorithm number on every accepted Link.
     */
    private Exercise OExcercise; // Excercise Object
    private JLabel jLblOutputCaption;
    private JLabel jLblTotalCap;
    /**
     * Receives the highest frame number found after a DT token in Temp.txt.
     */
    private JLabel jLblTotalCnt;
    private JLabel jLblTrns;
    private JLabel jLblTrnsData;
    private JLabel jLblDataDis;
    private JLabel jLblDataVal;
    private JLabel jLblAckDis;
    private JLabel jLblAck;
    private JLabel jLblTotalDis;
    private JLabel jLblTotal;
    /**
     * Null until a Link run reads Temp.txt; Refresh and frame closing stop it and reset it to
     * null.
     */
    private SlidingWindowAnimationPanel OSlidAnimation;

    /**
     * Constructor
     */
    public TransmissionFlowControl(){
      // Excercise Object
        OExcercise = new Exercise();

        // Add components to Left Pane
        addComponents();

        // Set Frame Title
        setTitle("Transmission Flow Control");

        // set Header Icon
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));

        // Set default values for components
        jRbtnStopandWait.setSelected(true);
        // Read-only, so the path can only be set through the browse button or cleared by Refresh.
        jTxtPath.setEditable(false);

        // Set Default Output Visibility
        setOutputVisibility(false);

        // Set Default Cusatom mode Input Panel visibility
        jPanelInput.setVisible(false);

        
    }

    /**
     * This method creates components and add to left pane
     */
    private void addComponents(){

        // The sections stack vertically; each section fixes its maximum and minimum size so
        // BoxLayout does not stretch it to fill the pane.
        jpnlInput.setLayout(new BoxLayout(jpnlInput,BoxLayout.Y_AXIS));

        // File chooser for data file selectioin
        jFileSelection = new JFileChooser();
        jFileSelection.setOpaque(false);
        jFileSelection.setMultiSelectionEnabled(false);
        jFileSelection.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // Turning off the accept-all filter leaves TextFileFilter as the only choice, so only
        // directories and .txt files are listed.
        jFileSelection.setAcceptAllFileFilterUsed(false);
        jFileSelection.addChoosableFileFilter(new TextFileFilter());
        jFileSelection.setBackground(new Color(255,255,255));
      

        //Create Agorithm Panel

        JPanel jPnlAlgorithm = new JPanel(new BorderLayout());
        jPnlAlgorithm.setBackground(OClrBack);
        jPnlAlgorithm.setMaximumSize(new Dimension(nLeftPaneWidth, 90));
        jPnlAlgorithm.setMinimumSize(new Dimension(nLeftPaneWidth, 90));
        jPnlAlgorithm.setPreferredSize(new Dimension((nLeftPaneWidth -5), 90));

        //Algorithm Caption
        JLabel jLblAlgCaption = new JLabel("Algorithm");
        jLblAlgCaption.setForeground(new Color(0, 0, 153));
        jLblAlgCaption.setBackground(new Color(221, 238, 255));
        jLblAlgCaption.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLblAlgCaption.setOpaque(true);
        jPnlAlgorithm.add(jLblAlgCaption, BorderLayout.PAGE_START);
        jpnlInput.add(jPnlAlgorithm);


        //Algorithm Panel Container with three radio buttons
        JPanel jPnlAlogType = new JPanel(new GridBagLayout());
        jPnlAlogType.setBackground(OClrBack);
        GridBagConstraints OGrid = new GridBagConstraints();

        //Radio button Stop and wait
        OGrid = new GridBagConstraints();
        OGrid.gridx = 0;
        OGrid.gridwidth = 15;
        OGrid.anchor = GridBagConstraints.WEST;
        // The negative left inset pulls the radio buttons toward the left edge of a grid cell that
        // is 15 columns wide.
        OGrid.insets = new Insets(5, -78, 0, 100);
        jRbtnStopandWait = new JRadioButton("Stop and Wait");
        jRbtnStopandWait.setBorder(new LineBorder(new Color(255, 2, 0)));
        jRbtnStopandWait.setMnemonic('S');
        jRbtnStopandWait.setOpaque(false);
        jPnlAlogType.add(jRbtnStopandWait, OGrid);

        //Radio button Go Back N
        OGrid = new GridBagConstraints();
        OGrid.gridx = 0;
        OGrid.gridy = 1;
        OGrid.gridwidth = 15;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.insets = new Insets(5, -80, 0, 100);
        jRbtnGoBackN = new JRadioButton("Go Back N");
        jRbtnGoBackN.setMnemonic('G');
        jRbtnGoBackN.setOpaque(false);
        jPnlAlogType.add(jRbtnGoBackN, OGrid);

        //Radio button Selective Reapet
        OGrid = new GridBagConstraints();
        OGrid.gridx = 0;
        OGrid.gridy = 2;
        OGrid.gridwidth = 15;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.insets = new Insets(5, -80, 0, 100);
        jRbtnSelectiveReapet = new JRadioButton("Selective Repeat");
        jRbtnSelectiveReapet.setOpaque(false);
        jRbtnSelectiveReapet.setMnemonic('R');
        jPnlAlogType.add(jRbtnSelectiveReapet, OGrid);

        //Add Radio Button to a single group
        ButtonGroup OGrp = new ButtonGroup();
        OGrp.add(jRbtnStopandWait);
        OGrp.add(jRbtnGoBackN);
        OGrp.add(jRbtnSelectiveReapet);

        jPnlAlgorithm.add(jPnlAlogType, BorderLayout.CENTER);


        // Input panel Pane Container
        JPanel jPnlInputData = new JPanel(new BorderLayout());
        jPnlInputData.setBackground(OClrBack);
        jPnlInputData.setMaximumSize(new Dimension(nLeftPaneWidth, 100));
        jPnlInputData.setMinimumSize(new Dimension(nLeftPaneWidth, 100));
        jPnlInputData.setPreferredSize(new Dimension((nLeftPaneWidth -5), 100));

        //Input caption Label
        JLabel jLblInputCaption = new JLabel("Input");
        jLblInputCaption.setForeground(new Color(0, 0, 153));
        jLblInputCaption.setBackground(new Color(221, 238, 255));
        jLblInputCaption.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLblInputCaption.setOpaque(true);
        jPnlInputData.add(jLblInputCaption,BorderLayout.PAGE_START);

        //Input Panel - Container
        JPanel jPnlInputContainer = new JPanel(new GridBagLayout());
        jPnlInputContainer.setBackground(OClrBack);

        // Input Data Field Label - Data File
        OGrid = new GridBagConstraints();
        OGrid.gridx = 0;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.insets = new Insets(5, 0, 0, 10);
        JLabel jLblFile = new JLabel("Data file");
        jPnlInputContainer.add(jLblFile, OGrid);

        // Input Data Field - Text field Data File
        OGrid = new GridBagConstraints();
        OGrid.gridx = 1;
        OGrid.gridwidth = 4;
        OGrid.insets = new Insets(5, 0, 0, 10);
        OGrid.anchor = GridBagConstraints.WEST;
        jTxtPath = new JTextField(12);
        jPnlInputContainer.add(jTxtPath, OGrid);

        // Input Data Field - Button Data File
        OGrid = new GridBagConstraints();
        OGrid.gridx = 5;
        OGrid.gridy = 0;
        jBtnBrowse = new JButton("...");
        // Delegates to browseActionPerformed, which opens the file chooser and copies the selected
        // path into jTxtPath.
        jBtnBrowse.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                browseActionPerformed(evt);
            }
        });
        OGrid.insets = new Insets(5, 0, 0, 10);
        jPnlInputContainer.add(jBtnBrowse, OGrid);

         // Input Data Field - Label Data File
        OGrid = new GridBagConstraints();
        OGrid.gridx = 2;
        OGrid.gridy = 1;
        OGrid.insets = new Insets(5, 0, 0, 10);
        // The same 15000-byte limit is enforced by the size check in fnLinkActionPerformed.
        JLabel jLblData = new JLabel("(Max 15000 bytes)");
        jPnlInputContainer.add(jLblData, OGrid);


         // Input Error Rate Field - Caption
        OGrid = new GridBagConstraints();
        OGrid.gridx = 0;
        OGrid.gridy = 2;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.insets = new Insets(5, 0, 10, 10);
        JLabel jLblErrCap = new JLabel("Bit Error Rate[BER]");
        jPnlInputContainer.add(jLblErrCap, OGrid);

        // Input Error Rate Field - Combo box
        OGrid = new GridBagConstraints();
        OGrid.gridx = 1;
        OGrid.gridy = 2;
        OGrid.gridwidth = 4;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.insets = new Insets(5, 0, 10, 10);
        // Two entries only; fnLinkActionPerformed maps index 0 to "0" and every other index to
        // "5".
        jCmbErrorRate = new JComboBox(new String[]{"No Error","10^-5"});
        jPnlInputContainer.add(jCmbErrorRate, OGrid);

        //Add all Input Field Components
        jPnlInputData.add(jPnlInputContainer, BorderLayout.CENTER);
        jpnlInput.add(jPnlInputData);

        // Output panel Pane Container
        JPanel jPnlOutputCap = new JPanel(new BorderLayout());
        jPnlOutputCap.setBackground(OClrBack);
        jPnlOutputCap.setMaximumSize(new Dimension(nLeftPaneWidth, 180));
        jPnlOutputCap.setMinimumSize(new Dimension(nLeftPaneWidth, 180));
        jPnlOutputCap.setPreferredSize(new Dimension((nLeftPaneWidth -5), 180));

        //Output caption Label
        jLblOutputCaption = new JLabel("Output");
        jLblOutputCaption.setForeground(new Color(0, 0, 153));
        jLblOutputCaption.setBackground(new Color(221, 238, 255));
        jLblOutputCaption.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLblOutputCaption.setOpaque(true);
        jPnlOutputCap.add(jLblOutputCaption, BorderLayout.PAGE_START);

        //Output View Panel
        JPanel jPnlOutputView = new JPanel(new GridBagLayout());
        jPnlOutputView.setBackground(OClrBack);

        //Label for Total Data Frame Caption
        jLblTotalCap = new JLabel(" Total data frames to be transmitted");
        OGrid = new GridBagConstraints();
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 4;
        OGrid.insets = new Insets(10, 0, 10, 10);
        jPnlOutputView.add(jLblTotalCap, OGrid);

        //Label for Total Data Frame Count
        jLblTotalCnt = new JLabel(" - ");
        jLblTotalCnt.setHorizontalAlignment(SwingConstants.CENTER);
        OGrid = new GridBagConstraints();
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridx = 5;
        OGrid.gridwidth = 2;
        OGrid.insets = new Insets(10, 0, 10, 0);
        jPnlOutputView.add(jLblTotalCnt, OGrid);

        //Label for Transmitter Data frame Caption
        jLblTrns = new JLabel(" Transmitted frame");
        jLblTrns.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 4;
        OGrid.gridy = 1;
        jPnlOutputView.add(jLblTrns, OGrid);

        //lLabel for Transmitter Data frame Count
        jLblTrnsData = new JLabel("Count");
        jLblTrnsData.setHorizontalAlignment(SwingConstants.CENTER);
        jLblTrnsData.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 3;
        OGrid.gridx = 5;
        OGrid.gridy = 1;
        jPnlOutputView.add(jLblTrnsData, OGrid);

        //Label for Data Caption
        jLblDataDis = new JLabel(" Data");
        jLblDataDis.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 4;
        OGrid.gridy = 2;
        jPnlOutputView.add(jLblDataDis, OGrid);

        //Label for Data Count
        jLblDataVal = new JLabel(" - ");
        jLblDataVal.setHorizontalAlignment(SwingConstants.CENTER);
        jLblDataVal.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 3;
        OGrid.gridx = 5;
        OGrid.gridy = 2;
        jPnlOutputView.add(jLblDataVal, OGrid);

        //Label for Ack Caption
        jLblAckDis = new JLabel(" Acknowledegment");
        jLblAckDis.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 4;
        OGrid.gridy = 3;
        jPnlOutputView.add(jLblAckDis, OGrid);

        //Label for Ack Count
        jLblAck = new JLabel(" - ");
        jLblAck.setHorizontalAlignment(SwingConstants.CENTER);
        jLblAck.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 3;
        OGrid.gridx = 5;
        OGrid.gridy = 3;
        jPnlOutputView.add(jLblAck, OGrid);

        //Label for Total Caption
        jLblTotalDis = new JLabel(" Total");
        jLblTotalDis.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridwidth = 4;
        OGrid.gridy = 4;
        jPnlOutputView.add(jLblTotalDis, OGrid);

        //Label for Total Count
        jLblTotal = new JLabel(" - ");
        jLblTotal.setHorizontalAlignment(SwingConstants.CENTER);
        jLblTotal.setBorder(BorderFactory.createLineBorder(Color.RED));
        OGrid = new GridBagConstraints();
        OGrid.ipadx = 10;
        OGrid.ipady = 15;
        OGrid.gridwidth = 3;
        OGrid.fill = GridBagConstraints.HORIZONTAL;
        OGrid.gridx = 5;
        OGrid.gridy = 4;
        jPnlOutputView.add(jLblTotal, OGrid);

        //Add all Output Components
        jPnlOutputCap.add(jPnlOutputView, BorderLayout.CENTER);
        jpnlInput.add(jPnlOutputCap);

        // A null layout lets the animation panel be placed with setBounds in
        // fnLinkActionPerformed.
        jpnlOutputArea.setLayout(null);

        
    }

    /**
     * Method to perform Link button Action
     */
    @Override
    public void fnLinkActionPerformed(ActionEvent evt){
        // Checks the inputs in order: empty path, empty file, oversize file, then the user-code
        // precondition. The first failing check shows its message and nothing runs.
        try {
           
            File f = new File(jTxtPath.getText());
            // File.length returns 0 for a path that does not exist, so a missing file is reported
            // as "File contains no data".
            long lFileSize = f.length();
            //checking for empty file
            if (jTxtPath.getText().length() < 1) {
                NCustomOptionPane.getInstance().showMessageDialog(null,
                        "Select the file for transfer", "NetSim", JOptionPane.ERROR_MESSAGE);
            } else if (lFileSize < 1L) {
                NCustomOptionPane.getInstance().showMessageDialog(null,
                        "File contains no data", "NetSim", JOptionPane.ERROR_MESSAGE);
                //checking file size
            } else if (lFileSize > 15000l) {
                NCustomOptionPane.getInstance().showMessageDialog(null,
                        "File size is too large", "NetSim", JOptionPane.ERROR_MESSAGE);
                //checking for sample or user code
            } else if ((ExecutableFilePathDialog.szUserExeFile.length() != 0) && (jrbtnUser.isSelected() == true)
                    || (HomeScreen.nUserModeType != 2)) { //checks whether select  file for user mode or not

                // Disable components after clicking Link Button
                enableComponents(false);

                //Set Output Components Visible
                setOutputVisibility(true);

                // Clear Animation panel objects
                jpnlOutputArea.removeAll();
                // Removes any earlier animation panel before a new one is added, so runs do not
                // stack panels.
                repaint();

                String szErrorRate = "0";
                // The initial "1" is always replaced by one of the three algorithm names below.
                String szAlgorithm = "1";
                if (jCmbErrorRate.getSelectedIndex() == 0) {
                    szErrorRate = "0";
                } else {
                    szErrorRate = "5";
                }
                // Checking which algorithm is selected
                if (jRbtnStopandWait.isSelected() == true) {
                    szAlgorithm = "Stop_and_Wait";
                } else if (jRbtnGoBackN.isSelected() == true) {
                    szAlgorithm = "Go_Back_N";
                } else {
                    szAlgorithm = "Selective_Repeat";
                }

                // Writes three lines, for example "Algorithm=Go_Back_N", "Data_File=C:\d.txt>" and
                // "BER=5". The data path is closed by a '>' character.
                TextWriter OWrite = new TextWriter();
                OWrite.makeFile("Input.txt");
                OWrite.writeText("Algorithm=" + szAlgorithm);
                OWrite.writeText("Data_File=" + jTxtPath.getText() + ">");
                OWrite.writeText("BER=" + szErrorRate);
                OWrite.closeFile();

                //Set Link buuton icon
                jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                // The disabled icon and colour show the Run state while enableComponents(false)
                // keeps the Link button disabled.
                jbtnLink.setForeground(oForeground_isRun);

                // Call Run method

                int nSelectMethod;
                // Numbers the algorithms 1, 2 and 3 in the same order as the radio buttons, for
                // fnTFC.
                if (jRbtnStopandWait.isSelected() == true) {
                    nSelectMethod = 1;
                } else if (jRbtnGoBackN.isSelected() == true) {
                    nSelectMethod = 2;
                } else {
                    nSelectMethod = 3;
                }

                OExcercise.fnTFC(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp, nSelectMethod);

                boolean isStartLink = true;
                if ((jrbtnUser.isSelected() == true) || (HomeScreen.nUserModeType == 2)) {
                    // User code runs when the user radio button is selected or the mode type is 2.
                    // A false result skips reading Temp.txt and goes to the reset branch below.
                    isStartLink = fnExecuteUserCode();
                }

                if (isStartLink) {

                    //Delay to update the temporary file

                    Thread.sleep(1000);

                    String szTempReadLine = "";
                    FileReader fr = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                    BufferedReader br = new BufferedReader(fr);
                    try {
                    int nTempFrameCount = 0;
                    int nFrameCount = 0;
                    while ((szTempReadLine = br.readLine()) != null) {
                        // Each line is split on '>'. A "DT" token makes the next token be parsed
                        // as a frame number, and the largest is kept. For example, lines "DT>1",
                        // "DT>3" and "DT>2" leave nFrameCount at 3. With no DT tokens the count
                        // shown is 0.
                        StringTokenizer st = new StringTokenizer(szTempReadLine, ">");
                        while (st.hasMoreTokens()) {

                            if (st.nextToken().equals("DT")) {
                                // If "DT" is the last token on a line, or the next token is not an
                                // integer, this throws. The outer catch then hides the output and
                                // leaves the controls disabled.
                                nTempFrameCount = Integer.parseInt(st.nextToken());
                                if (nFrameCount < nTempFrameCount) {
                                    nFrameCount = nTempFrameCount;
                                }
                            }
                        }
                    }
                    jLblTotalCnt.setText(nFrameCount + "");

                    //Add Animation component, Stop and Wait uses a window of one frame
                    OSlidAnimation = null;
                    // Stop and Wait gets a window of one frame; both other algorithms get seven.
                    if (szAlgorithm.equalsIgnoreCase("Stop_and_Wait")) {
                        OSlidAnimation = new SlidingWindowAnimationPanel(this, 1, 2);
                    } else {
                        OSlidAnimation = new SlidingWindowAnimationPanel(this, 7, 2);
                    }
                    // Centres the 460-pixel-high panel vertically. With an output area 600 pixels
                    // high, y = (600 - 460) / 2 = 70. Areas shorter than 460 give a negative y.
                    OSlidAnimation.setBounds(0, (jpnlOutputArea.getHeight() - 460) / 2, 660, 460);
                    jpnlOutputArea.add(OSlidAnimation);
                    OSlidAnimation.setVisible(true);

                    } finally {
                        // Runs even when parsing fails, so the Temp.txt reader is always closed.
                        br.close();
                    }
                } else {
                    // User-code failure: clears the stored executable path, re-enables the inputs,
                    // hides the output and switches back to the sample radio button.
                    ExecutableFilePathDialog.szUserExeFile = "";
                    enableComponents(true);
                    setOutputVisibility(false);
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code", "Netsim", JOptionPane.ERROR_MESSAGE);
                    jrbtnSample.setSelected(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                }

            } else {
                // Reached only when nUserModeType is 2 and either no user executable is set or the
                // user radio button is not selected.
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } catch (Exception e) {
            // Any exception leaves the controls disabled and the output hidden; only Refresh calls
            // enableComponents(true) again.
            enableComponents(false);
            setOutputVisibility(false);
            System.err.println("Exception in Link Action : "+e);
        }
    }

    /**
     * Method to display Programming Guide lines or Help document for algorithms
     */
    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt){

        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")){
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this,
                        "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
            if (jRbtnStopandWait.isSelected() == true) {
                fnDisplayMethodologyHelp("Methodology/TFC_StopAndWait");
            } else if (jRbtnGoBackN.isSelected() == true) {
                fnDisplayMethodologyHelp("Methodology/TFC_GoBackN");
            } else {
                fnDisplayMethodologyHelp("Methodology/TFC_SelectiveRepeat");
            }
        } catch (Exception e) {
            NCustomOptionPane.getInstance().showMessageDialog(this,
                        "File Not Found "+e, "Netsim", JOptionPane.ERROR_MESSAGE);
        }
        }


    }

    /**
     * Source Code method to be called
     */
    @Override
    public void fnInterfaceSourceCodeActionPerformed(){
        if (jRbtnStopandWait.isSelected() == true) {
            fnDisplaySourceCode("StopandWait_TFC.c");
        } else if (jRbtnGoBackN.isSelected() == true) {
            fnDisplaySourceCode("GoBackN_TFC.c");
        } else if (jRbtnSelectiveReapet.isSelected() == true) {
            fnDisplaySourceCode("SelectiveRepeat_TFC.c");
        }
    }

    /**
     * Refresh Action method for action event
     */
    @Override
    public void fnRefreshActionPerformed(ActionEvent evt){
        try {
            // Before any Link run OSlidAnimation is null; the resulting exception is swallowed, so
            // Refresh works at any time.
            OSlidAnimation.stopAnimation(true);
            OSlidAnimation = null;
        } catch (Exception e) {
        }
        
        jbtnLink.setForeground(oForeground_NotRun);
        jTxtPath.setText("");
        jCmbErrorRate.setSelectedIndex(0);

        //Clear output panel
        jpnlOutputArea.removeAll();
        repaint();

        // Set default value for components
        jRbtnStopandWait.setSelected(true);
        setOutputVisibility(false);
        enableComponents(true);
        // Switching back to the sample radio button matches the reset done after a user-code
        // failure.
        jrbtnSample.setSelected(true);
    }

    /**
     * Method to activate on closing the frame
     */
    @Override
    public void fnFrameClosing(InternalFrameEvent evt){
    try {
        OSlidAnimation.stopAnimation(true);
        OSlidAnimation = null;
    } catch (Exception e) {
    }

        super.fnFrameClosing(evt);
    }

    /*
     * Output Visibility set
     */
    private void setOutputVisibility(boolean isTrue){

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

    /* Method to disable the componenets */
    public void enableComponents(boolean isTrue){

        jbtnMethodology.setEnabled(isTrue);
        jrbtnUser.setEnabled(isTrue);
        jrbtnSample.setEnabled(isTrue);
        jRbtnGoBackN.setEnabled(isTrue);
        jRbtnSelectiveReapet.setEnabled(isTrue);
        jRbtnStopandWait.setEnabled(isTrue);
        jCmbErrorRate.setEnabled(isTrue);
        jBtnBrowse.setEnabled(isTrue);
        jbtnLink.setEnabled(isTrue);
    }

    /**
     * Set Dasta value for dislay
     */
    public void setDataField(String szText){
        jLblDataVal.setText(szText);
    }

    /**
     * Set Ack Field Value for dislay
     */
    public void setAckField(String szText){
        jLblAck.setText(szText);
    }

    /**
     * set Frame count for display
     */
    public void setFrameCount(String szText){
        jLblTotal.setText(szText);
    }

    /**
     * Method to activate on Browse Button Action
     */
    public void browseActionPerformed(ActionEvent evt){

        try{
            jFileSelection.showOpenDialog(this);
            jTxtPath.setText(jFileSelection.getSelectedFile().toString());
        }catch(Exception e){
        }

    }

    /**
     *  For filename filter to choose only for files with extension .txt
     */
    class TextFileFilter extends FileFilter {

        @Override
        public boolean accept(File f) {
            if (f.isDirectory()) {
                return true;
            }

            String extension = getExtension(f);
            // A null extension (no dot, a leading dot only, or a trailing dot) falls through to
            // rejection.
            if (extension != null) {
                if ((extension.equalsIgnoreCase("txt"))) {
                    return true;
                } else {
                    return false;
                }
            }

            return false;
        }

        @Override
        public String getDescription() {
            // Text shown in the chooser's file type list for the only available filter.
            return "*.txt";
        }
    }

        /*
     * Get the extension of a file.
     */
    public String getExtension(File f) {
        String ext = null;
        String fileName = f.getName();
        int dotIndex = fileName.lastIndexOf('.');

        if ((dotIndex > 0) && (dotIndex < (fileName.length() - 1))) {
            ext = fileName.substring(dotIndex + 1).toLowerCase();
        }
        return ext;
    }
}
