/*
 * Runs a transposition-cipher exercise window. The user picks encryption or decryption and types a
 * text and a key. The link action then validates them, writes Input.txt, calls
 * Exercise.fnTranspositionCryptography with method 1 or 2 and, in user mode, runs the user's code.
 * AnimationPanelThread then runs on its own thread, reads Temp.txt from the temp folder line by
 * line and adds labels one at a time to show the key, column order, text grid and output row. A
 * run id and a stop flag in that panel let refresh and closing cancel a running animation. The key
 * and output string the panel keeps after an encryption run are what the decryption fields receive
 * when Decryption is selected, which is why decryption has to follow encryption.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.programming.tools.TextWriter;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Fills the inherited input and output panels and provides the fn...ActionPerformed handlers that
 * drive them. It also uses inherited controls such as jbtnLink, jbtnMethodology, jrbtnSample and
 * jrbtnUser.
 */
public class Transposition extends ExerciseFrame {
    /**
     * Runs the transposition step for the chosen method; it is created once per frame and reused
     * by every link action.
     */
    private Exercise OExcercise;
    private javax.swing.JRadioButton jRbtnEncryption;   // JRadioButton : Encryption 
    private javax.swing.JRadioButton jRbtnDecryption;   // JRadioButton : Decryption 
    private javax.swing.JPanel jPnlEncDec;              // JPanel jPnlEncDec : Panel 
    private java.awt.CardLayout OCardInput;             // CardLayout OCardInput : Layout 
    private javax.swing.JTextField jTxtEncKeyText;      // JTextField jTxtEncKeyText : Text Field 
    private javax.swing.JTextField jTxtDecKeyText;      // JTextField jTxtDecKeyText : Text Field 
    private javax.swing.JTextField jTxtEncPlainText;    // JTextField jTxtEncPlainText : Text Field 
    private javax.swing.JTextField jTxtDecPlainText;    // JTextField jTxtDecPlainText : Text Field 
    private javax.swing.JLabel jLblNote1;               // JLabel jLblNote1 : Label 
    private javax.swing.JLabel jLblNote2;               // JLabel jLblNote2 : Label 
    /**
     * Pause in milliseconds between each label the animation adds, passed to Thread.sleep.
     */
    private int nSleep = 400;
    /**
     * Panel placed in the output area that is also the Runnable of OThread; it holds the last key
     * and output text between runs.
     */
    private AnimationPanelThread OAnimPaneThread;       // AnimationPanelThread OAnimPaneThread : Animation Panel Thread 
    /**
     * Length of the plain text from the last encryption started here. The decryption animation
     * adds at most this many output labels to the panel. It stays 0 until an encryption is
     * started.
     */
    private int nPlainTextCount = 0;
    /**
     * Thread running the current animation; the panel sets it back to null when a run ends or a
     * Temp.txt line is missing, and refresh stops it only while it is set.
     */
    private Thread OThread;                             // Thread OThread : Thread 

    /**
     * Creates new form Transposition
     */
    public Transposition() {
        OExcercise = new Exercise();
        addComponents();
        setTitle("Cryptography - Transposition");
        setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/pc.gif")));
        // Encryption is the starting mode; the decryption fields are never made editable because
        // they are filled from the last encryption run.
        jRbtnEncryption.setSelected(true);
        jTxtDecKeyText.setEditable(false);
        jTxtDecPlainText.setEditable(false);
        jPanelInput.setVisible(false);
    }

    /**
     * This method is used to add the components to the frame
     */
    private void addComponents()//used to add the components
    {
        // panel to get the input and the method
        jpnlInput.setLayout(new javax.swing.BoxLayout(jpnlInput, javax.swing.BoxLayout.Y_AXIS));
        //panel for radio buttons
        javax.swing.JPanel jPnlCrypt = new javax.swing.JPanel(new java.awt.BorderLayout());
        // Fixed 60 px height keeps the BoxLayout column from stretching this panel; the width
        // comes from the inherited nLeftPaneWidth.
        jPnlCrypt.setBackground(OClrBack);
        jPnlCrypt.setMaximumSize(new java.awt.Dimension(nLeftPaneWidth, 60));
        jPnlCrypt.setMinimumSize(new java.awt.Dimension(nLeftPaneWidth, 60));
        //label for panel
        javax.swing.JLabel jLblCrypMethod = new javax.swing.JLabel("Cryptographic Method");
        jLblCrypMethod.setForeground(new java.awt.Color(0, 0, 153));
        jLblCrypMethod.setBackground(new java.awt.Color(221, 238, 255));
        jLblCrypMethod.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
        jLblCrypMethod.setOpaque(true);
        jPnlCrypt.add(jLblCrypMethod, java.awt.BorderLayout.PAGE_START);
        //panel for radios
        javax.swing.JPanel jPnlCrypComp = new javax.swing.JPanel(new java.awt.GridBagLayout());
        jPnlCrypComp.setBackground(OClrBack);
        //radio for Encryption
        jRbtnEncryption = new javax.swing.JRadioButton("Encryption");
        jRbtnEncryption.setMnemonic('E');
        jRbtnEncryption.setOpaque(false);
        // Each radio gets a RadioActionListener, which switches the input card by the button's
        // text.
        jRbtnEncryption.addActionListener(new RadioActionListener());
        java.awt.GridBagConstraints oGrid = new java.awt.GridBagConstraints();
        oGrid.gridx = 0;
        oGrid.gridy = 0;
        oGrid.insets = new java.awt.Insets(10, -25, 0, 75);
        jPnlCrypComp.add(jRbtnEncryption, oGrid);
        //radio Decryption
        jRbtnDecryption = new javax.swing.JRadioButton("Decryption");
        jRbtnDecryption.setMnemonic('D');
        jRbtnDecryption.setOpaque(false);
        jRbtnDecryption.addActionListener(new RadioActionListener());
        oGrid = new java.awt.GridBagConstraints();
        oGrid.gridx = 1;
        oGrid.gridy = 0;
        oGrid.insets = new java.awt.Insets(10, 0, 0, 20);
        jPnlCrypComp.add(jRbtnDecryption, oGrid);
        //group for Encryption and Decryption radios
        javax.swing.ButtonGroup OBtnGrp = new javax.swing.ButtonGroup();
        // The group keeps one mode selected, so code elsewhere tests only jRbtnEncryption and
        // treats anything else as decryption.
        OBtnGrp.add(jRbtnEncryption);
        OBtnGrp.add(jRbtnDecryption);
        //add 
        jPnlCrypt.add(jPnlCrypComp);
        jpnlInput.add(jPnlCrypt);

        //panel
        javax.swing.JPanel jPnlInputData = new javax.swing.JPanel(new java.awt.BorderLayout());
        jPnlInputData.setBackground(OClrBack);
        jPnlInputData.setMaximumSize(new java.awt.Dimension(nLeftPaneWidth, 120));
        jPnlInputData.setMinimumSize(new java.awt.Dimension(nLeftPaneWidth, 120));
        //label for panel
        javax.swing.JLabel jLblCap = new javax.swing.JLabel("Input");
        jLblCap.setForeground(new java.awt.Color(0, 0, 153));
        jLblCap.setBackground(new java.awt.Color(221, 238, 255));
        jLblCap.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
        jLblCap.setOpaque(true);
        jPnlInputData.add(jLblCap, java.awt.BorderLayout.PAGE_START);
        //panel with card layout
        jPnlEncDec = new javax.swing.JPanel();
        jPnlEncDec.setBackground(OClrBack);
        // Cards are added under the names Encryption and Decryption, the same strings as the radio
        // button labels. RadioActionListener and refresh show a card by passing the button text,
        // so renaming either side breaks the switch.
        OCardInput = new java.awt.CardLayout();
        jPnlEncDec.setLayout(OCardInput);
        //add panel for encryption
        javax.swing.JPanel jPnlEncryption = new javax.swing.JPanel(new java.awt.GridBagLayout());
        jPnlEncryption.setBackground(OClrBack);
        java.awt.GridBagConstraints OGrid = new java.awt.GridBagConstraints();
        java.awt.GridBagConstraints constraints = OGrid;
        OGrid.anchor = java.awt.GridBagConstraints.WEST;
        OGrid.insets = new java.awt.Insets(0, 0, 0, 30);
        javax.swing.JLabel jLblPlainTxt = new javax.swing.JLabel("Plain Text");
        jPnlEncryption.add(jLblPlainTxt, OGrid);
        //plain text
        jTxtEncPlainText = new javax.swing.JTextField(15);
        // TextListeners limits this field to letters, at most 8 of them.
        jTxtEncPlainText.addKeyListener(new TextListeners());
        OGrid = new java.awt.GridBagConstraints();
        OGrid.gridx = 8;
        OGrid.gridwidth = 8;
        jPnlEncryption.add(jTxtEncPlainText, OGrid);
        //label for plain text
        javax.swing.JLabel jLblPlainTip = new javax.swing.JLabel("(Maximum 8 Characters)");
        OGrid = new java.awt.GridBagConstraints();
        OGrid.insets = new java.awt.Insets(5, 0, 5, 0);
        OGrid.gridx = 8;
        OGrid.gridy = 1;
        OGrid.gridwidth = 8;
        jPnlEncryption.add(jLblPlainTip, OGrid);
        //label for key text
        javax.swing.JLabel jLblKeyTxt = new javax.swing.JLabel("Key Text");
        OGrid = new java.awt.GridBagConstraints();
        OGrid.insets = new java.awt.Insets(0, 0, 0, 30);
        constraints = OGrid;
        OGrid.anchor = java.awt.GridBagConstraints.WEST;
        OGrid.gridx = 0;
        OGrid.gridy = 2;
        jPnlEncryption.add(jLblKeyTxt, OGrid);
        //key text
        jTxtEncKeyText = new javax.swing.JTextField(15);
        // Key fields get the same listener class, which applies the key rules to them: letters
        // only, at most 8, no repeats.
        jTxtEncKeyText.addKeyListener(new TextListeners());
        OGrid = new java.awt.GridBagConstraints();
        OGrid.gridx = 8;
        OGrid.gridy = 2;
        OGrid.gridwidth = 8;
        jPnlEncryption.add(jTxtEncKeyText, OGrid);
        //key label
        javax.swing.JLabel jLblKeyTip = new javax.swing.JLabel("(Maximum 8 Alphabets)");
        OGrid = new java.awt.GridBagConstraints();
        OGrid.insets = new java.awt.Insets(5, 0, 5, 0);
        OGrid.gridx = 8;
        OGrid.gridy = 3;
        OGrid.gridwidth = 8;
        jPnlEncryption.add(jLblKeyTip, OGrid);
        //add
        jPnlEncDec.add("Encryption", jPnlEncryption);

        ////add panel for decryption
        javax.swing.JPanel jPnlDecPanel = new javax.swing.JPanel(new java.awt.GridBagLayout());
        jPnlDecPanel.setBackground(OClrBack);
        jPnlDecPanel.setOpaque(false);
        OGrid = new java.awt.GridBagConstraints();
        java.awt.GridBagConstraints constraints2 = OGrid;
        OGrid.anchor = java.awt.GridBagConstraints.WEST;
        OGrid.insets = new java.awt.Insets(0, 0, 0, 30);
        javax.swing.JLabel jLblDecPlainTxt = new javax.swing.JLabel("Cipher Text");
        jPnlDecPanel.add(jLblDecPlainTxt, OGrid);
        //cipher text
        jTxtDecPlainText = new javax.swing.JTextField(15);
        // The cipher field gets the same 8-letter rule as plain text, but the constructor makes it
        // non-editable and RadioActionListener fills it.
        jTxtDecPlainText.addKeyListener(new TextListeners());
        OGrid = new java.awt.GridBagConstraints();
        OGrid.gridx = 8;
        OGrid.gridwidth = 8;
        jPnlDecPanel.add(jTxtDecPlainText, OGrid);
        //label for cipher text
        javax.swing.JLabel jLblDecPlainTip = new javax.swing.JLabel("(Maximum 14 Characters)");
        OGrid = new java.awt.GridBagConstraints();
        OGrid.insets = new java.awt.Insets(5, 0, 5, 0);
        OGrid.gridx = 8;
        OGrid.gridy = 1;
        OGrid.gridwidth = 8;
        jPnlDecPanel.add(jLblDecPlainTip, OGrid);
        //label for key text
        javax.swing.JLabel jLblDecKeyTxt = new javax.swing.JLabel("Key Text");
        OGrid = new java.awt.GridBagConstraints();
        OGrid.insets = new java.awt.Insets(0, 0, 0, 30);
        constraints2 = OGrid;
        OGrid.anchor = java.awt.GridBagConstraints.WEST;
        OGrid.gridx = 0;
        OGrid.gridy = 2;
        jPnlDecPanel.add(jLblDecKeyTxt, OGrid);
        //key text
        jTxtDecKeyText = new javax.swing.JTextField(15);
        jTxtDecKeyText.addKeyListener(new TextListeners());
        OGrid = new java.awt.GridBagConstraints();
        OGrid.gridx = 8;
        OGrid.gridy = 2;
        OGrid.gridwidth = 8;
        jPnlDecPanel.add(jTxtDecKeyText, OGrid);
        //label
        javax.swing.JLabel jLblDecKeyTip = new javax.swing.JLabel("(Maximum 8 Alphabets)");
        OGrid = new java.awt.GridBagConstraints();
        OGrid.insets = new java.awt.Insets(5, 0, 5, 0);
        OGrid.gridx = 8;
        OGrid.gridy = 3;
        OGrid.gridwidth = 8;
        jPnlDecPanel.add(jLblDecKeyTip, OGrid);
        //add
        jPnlEncDec.add("Decryption", jPnlDecPanel);
        jPnlInputData.add(jPnlEncDec, java.awt.BorderLayout.CENTER);
        jpnlInput.add(jPnlInputData);

        //for animation
        jpnlOutputArea.setLayout(new java.awt.BorderLayout());
        // Null-layout panel in the centre of the output area; run() places every animation label
        // on it by absolute bounds.
        OAnimPaneThread = new AnimationPanelThread();
        jpnlOutputArea.add(OAnimPaneThread, java.awt.BorderLayout.CENTER);
        //note
        jLblNote1 = new javax.swing.JLabel("Note : Decryption should be done only after Encryption");
        jLblNote1.setPreferredSize(new java.awt.Dimension(200, 60));
        jLblNote1.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
        jLblNote1.setForeground(new java.awt.Color(0, 0, 153));
        jpnlOutputArea.add(jLblNote1, java.awt.BorderLayout.PAGE_START);
        //note1
        jLblNote2 = new javax.swing.JLabel();
        // note2 is set by enableComponents and emptied by clearAnimation and by the end of a
        // stopped run.
        jLblNote2.setPreferredSize(new java.awt.Dimension(200, 100));
        jLblNote2.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
        jLblNote2.setForeground(new java.awt.Color(0, 0, 153));
        jpnlOutputArea.add(jLblNote2, java.awt.BorderLayout.PAGE_END);

        pack();
    }

    /**
     * This method is used to link jbuttons
     *
     * @ param JavaEvent
     */
    public void fnLinkActionPerformed(java.awt.event.ActionEvent evt) {
        // Validates the inputs for the selected mode. Only when they pass does it write Input.txt,
        // run the transposition step and start the animation; any failed check just shows an error
        // and leaves isStart false.
        boolean isStart = false;
        String szAlog = "Encryption";
        String szPlainText = "";
        String szKeyText = "";
        // Empties the panel and both notes and resets the stop flag to false; the run id is left
        // unchanged.
        clearAnimation(false);
        // Goes on when a user executable path is set and User is selected, or whenever
        // nUserModeType is not 2; otherwise the user is asked to pick user code.
        if ((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected())
                || com.quanenor.netsim.view.HomeScreen.nUserModeType != 2) {
            if (jRbtnEncryption.isSelected()) {
                if (jTxtEncPlainText.getText().length() <= 0) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Enter Plain Text value", "NetSim", javax.swing.JOptionPane.ERROR_MESSAGE);
                    isStart = false;
                } else if (jTxtEncKeyText.getText().length() <= 0) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Enter Key Text value", "NetSim", javax.swing.JOptionPane.ERROR_MESSAGE);
                    isStart = false;
                } else {
                    isStart = true;
                    szPlainText = jTxtEncPlainText.getText();
                    szKeyText = jTxtEncKeyText.getText();
                    szAlog = "Encryption";
                    // Remembered for a later decryption, which adds at most this many output
                    // characters to the panel.
                    nPlainTextCount = jTxtEncPlainText.getText().length();
                }
            } else if (jTxtDecPlainText.getText().length() <= 0) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Decryption should be done only after Encryption", "NetSim", javax.swing.JOptionPane.ERROR_MESSAGE);
                isStart = false;
            } else if (jTxtDecKeyText.getText().length() <= 0) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Decryption should be done only after Encryption", "NetSim", javax.swing.JOptionPane.ERROR_MESSAGE);
                isStart = false;
            } else {
                isStart = true;
                szPlainText = jTxtDecPlainText.getText();
                szKeyText = jTxtDecKeyText.getText();
                szAlog = "Decryption";
            }
        } else //for user side
        {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Select user code", "NetSim", javax.swing.JOptionPane.ERROR_MESSAGE);
        }

        if (isStart) {
            try {

                // Controls stay disabled until run() finishes or one of the failure branches below
                // turns them back on.
                enableComponents(false);
                TextWriter OWrite = new TextWriter();
                // Input.txt gets six lines in this order: technique, method, a Plain_Text: or
                // Cipher_Text: caption, the text, Key_Text:, and the key. Example: encrypting
                // HELLO with key BAD writes Cryptographic_Method=Encryption, Plain_Text:, HELLO,
                // Key_Text:, BAD after the technique line.
                OWrite.makeFile("Input.txt");
                OWrite.writeText("Cryptographic_Technique=Transposition");
                OWrite.writeText("Cryptographic_Method=" + szAlog);
                if (szAlog.equalsIgnoreCase("Encryption")) {
                    OWrite.writeText("Plain_Text:");
                } else {
                    OWrite.writeText("Cipher_Text:");
                }
                OWrite.writeText(szPlainText);
                OWrite.writeText("Key_Text:");
                OWrite.writeText(szKeyText);
                OWrite.closeFile();
                jbtnLink.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/Run.png")));
                jbtnLink.setForeground(oForeground_isRun);
                int nSelectMethod;
                // Method 1 means encryption and 2 decryption for the Exercise call.
                if (jRbtnEncryption.isSelected()) {
                    nSelectMethod = 1;
                } else {
                    nSelectMethod = 2;
                }
                // Passes both application paths and the method number; run() later reads Temp.txt
                // from the temp path.
                OExcercise.fnTranspositionCryptography(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp, nSelectMethod);
                boolean isStartLink = false;
                // With User selected, the animation starts only if fnExecuteUserCode returns true;
                // with Sample it always starts.
                if (jrbtnUser.isSelected()) {
                    isStartLink = fnExecuteUserCode();
                }
                if (jrbtnSample.isSelected() || isStartLink) {
                    // Cleared again right before the setters, because clearAll also empties the
                    // stored plain and key text and would wipe values set earlier.
                    clearAnimation(false);
                    OAnimPaneThread.setPlainText(szPlainText);
                    OAnimPaneThread.setKeyText(szKeyText);
                    // Each run wraps the same panel in a new Thread; a run halts only once
                    // stopAnimation(true) has given the panel a newer run id or the stop flag is
                    // set.
                    OThread = new Thread(OAnimPaneThread);
                    OThread.start();

                } else {
                    // A failed user run forgets the chosen executable and falls back to Sample, so
                    // the next user run needs the file picked again.
                    ExecutableFilePathDialog.szUserExeFile = "";
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code", "Netsim", javax.swing.JOptionPane.ERROR_MESSAGE);
                    enableComponents(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                    jLblNote2.setText("");
                    jrbtnSample.setSelected(true);
                }
            } catch (Exception e) {
                // Any exception while writing the file or running the step restores the controls
                // that enableComponents(false) disabled.
                enableComponents(true);
                jLblNote2.setText("");
                jbtnLink.setForeground(oForeground_NotRun);
                NCustomOptionPane.getInstance().showMessageDialog(this, "Error in running the code " + e, "NetSim", javax.swing.JOptionPane.ERROR_MESSAGE);
            }
        }

    }

    /**
     * With isClear true the run id is bumped, so a running animation halts; with false only the
     * stop flag is reset to false. Either way all labels and the panel's stored texts are removed
     * and both note labels are emptied.
     */
    public void clearAnimation(boolean isClear) {
        OAnimPaneThread.stopAnimation(isClear);
        OAnimPaneThread.clearAll();
        jLblNote2.setText("");
        jLblNote1.setText("");

    }

    /**
     * This method is used to get the details
     *
     * @ param JavaEvent
     */
    public void fnMethodologyActionPerformed(java.awt.event.ActionEvent evt) {

        // The inherited methodology button shows one of two captions. The exact HTML caption opens
        // the programming guidelines; anything else shows the methodology page for the current
        // mode.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {

                fnDisplayProgGuidelines();

            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", javax.swing.JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {

                if (jRbtnEncryption.isSelected()) {
                    fnDisplayMethodologyHelp("Methodology/Trans_Encrypt");
                } else {
                    fnDisplayMethodologyHelp("Methodology/Trans_Decrypt");
                }

            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File Not Found " + e, "Netsim", javax.swing.JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    public void fnInterfaceSourceCodeActionPerformed() {

        // Shows the C source that matches the selected mode.
        if (jRbtnEncryption.isSelected()) {
            fnDisplaySourceCode("TranspEncrypt.c");
        } else {
            fnDisplaySourceCode("TranspDecrypt.c");
        }

    }

    /**
     * This method is used to refresh the frame
     *
     * @ param JavaEvent
     */
    public void fnRefreshActionPerformed(java.awt.event.ActionEvent evt) {
        //remove all to refrish whole thing
        OAnimPaneThread.stopAnimation(true);
        // The stopAnimation(true) call above has already bumped the run id, so the old thread
        // skips its final control updates when it ends; OThread.stop() is then called if a thread
        // is still recorded.
        if (OThread != null) {
            OThread.stop();
        }
        jbtnLink.setForeground(oForeground_NotRun);
        jRbtnEncryption.setSelected(true);
        // Shows the Encryption card by the button's text, since setSelected does not fire the
        // radio's action listener.
        OCardInput.show(jPnlEncDec, jRbtnEncryption.getText());
        // enableComponents(true) sets the decryption hint in note2, and the clearAnimation(true)
        // that follows blanks it again, so after a refresh only note1 shows text.
        enableComponents(true);
        clearInput();
        clearAnimation(true);
        // clearAnimation has just emptied note1, so its fixed text is put back here.
        jLblNote1.setText("Note : Decryption should be done only after Encryption");

        // Both branches end with Sample selected; mode 2 also deselects User explicitly.
        if (com.quanenor.netsim.view.HomeScreen.nUserModeType == 2) {
            jrbtnSample.setSelected(true);
            jrbtnUser.setSelected(false);

        } else {
            jrbtnSample.setSelected(true);
        }

    }

    public void fnFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        // Bumps the run id before the frame closes, so a running animation stops adding labels and
        // skips its final control updates.
        OAnimPaneThread.stopAnimation(true);
        clearAnimation(true);
        super.fnFrameClosing(evt);

    }

    /**
     * This method is used to clear the input
     */
    private void clearInput() {

        // Empties the fields on both cards; the decryption fields are refilled only when
        // Decryption is selected again.
        jTxtDecKeyText.setText("");
        jTxtDecPlainText.setText("");
        jTxtEncKeyText.setText("");
        jTxtEncPlainText.setText("");
    }

    /**
     * This method is used to disable the components
     *
     * @ param booleam
     */
    private void enableComponents(boolean isTrue) {
        // Turns the run-time controls on or off together; only the encryption fields change
        // editability, and the decryption ones stay read-only.
        jbtnMethodology.setEnabled(isTrue);
        jRbtnDecryption.setEnabled(isTrue);
        jRbtnEncryption.setEnabled(isTrue);
        jrbtnUser.setEnabled(isTrue);

        jrbtnSample.setEnabled(isTrue);
        jbtnLink.setEnabled(isTrue);

        if (isTrue) {
            jTxtEncKeyText.setEditable(isTrue);
            jTxtEncPlainText.setEditable(isTrue);
            // The hint about switching to decryption appears only when controls come back on in
            // encryption mode.
            if (jRbtnEncryption.isSelected() == true) {
                jLblNote2.setText("<html> Select Decryption to Decrypt. On selecting Decryption the cipher text  shown above will be <br>converted back to plain text using the original keytext");
            } else {
                jLblNote2.setText("");
            }

        } else {

            jTxtEncKeyText.setEditable(isTrue);
            jTxtEncPlainText.setEditable(isTrue);
            jLblNote2.setText("");

        }
    }

    /**
     * Handles both mode radios: shows the matching input card, resets or fills the fields, then
     * clears the animation.
     */
    class RadioActionListener implements ActionListener {

        /**
         * This method is used to perfom the jradio button action
         */
        public void actionPerformed(java.awt.event.ActionEvent evt) //this method is used to perfom the jradio button action
        {
            // The card name is the clicked button's text, so it has to match the names the cards
            // were added under.
            OCardInput.show(jPnlEncDec, ((JRadioButton) evt.getSource()).getText());
            if (evt.getSource() == jRbtnEncryption) {
                // Switching back to encryption starts with empty fields.
                jTxtEncKeyText.setText("");
                jTxtEncPlainText.setText("");

            } else //for Decryption
            {
                // Copies the key and the output row of the last encryption animation. These must
                // be read before the clearAnimation call below, which empties them. Example: after
                // encrypting with key BAD, the key field gets BAD and the cipher field gets the
                // characters collected in szDecData.
                jTxtDecKeyText.setText(OAnimPaneThread.getKeyData());
                jTxtDecPlainText.setText(OAnimPaneThread.getResultData());

            }
            clearAnimation(false);
        }
    }

    /**
     * Error dialog used by the key rule for repeated letters.
     */
    private void showMessage(String szMessage) {
        NCustomOptionPane.getInstance().showMessageDialog(this, szMessage, "NetSim", javax.swing.JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Filters typed characters: key fields take distinct letters up to 8, and every other field
     * takes letters up to 8.
     */
    class TextListeners extends KeyAdapter {

        public void keyTyped(java.awt.event.KeyEvent evt) {
            // Key fields: a letter is accepted only while the field holds at most 7 trimmed
            // characters and the letter is not already in it. The check is case-sensitive, so a
            // and A may both appear. Anything else, including digits and spaces, is replaced with
            // char 0 to keep it out of the field.
            if (evt.getSource() == jTxtDecKeyText || evt.getSource() == jTxtEncKeyText) {

                int nAscii = 0;
                nAscii = evt.getKeyChar();
                // 65-90 and 97-122 are the ASCII ranges for A-Z and a-z.
                if ((nAscii >= 65 && nAscii <= 90) || (nAscii >= 97 && nAscii <= 122)) {
                    // A length above 7 means the field already holds the maximum of 8 letters.
                    if (((JTextField) evt.getSource()).getText().trim().length() > 7) {
                        evt.setKeyChar((char) 0);

                    } else if (((JTextField) evt.getSource()).getText().trim().contains(Character.toString(evt.getKeyChar()))) {
                        showMessage("Character already exists");
                        evt.setKeyChar((char) 0);
                    }
                } else {
                    evt.setKeyChar((char) 0);
                }

            } else {
                // Plain and cipher fields: backspace (8) and delete (127) pass through unchanged,
                // letters are counted, and any other character is dropped.
                int nAsciiValue = evt.getKeyChar();
                int PCount = ((JTextField) evt.getSource()).getText().length();
                if (nAsciiValue == 8 || nAsciiValue == 127) {

                    PCount = (((JTextField) evt.getSource()).getText().length());
                } else if ((nAsciiValue >= 65 && nAsciiValue <= 90) || (nAsciiValue >= 97 && nAsciiValue <= 122)) {
                    PCount++;
                    if (PCount > 8) {
                        ((JTextField) evt.getSource()).nextFocus();
                        evt.setKeyChar((char) 0);

                    }
                } else {
                    evt.setKeyChar((char) 0);
                }

            }
        }
    }

    /**
     * Shows the animation on a null-layout panel and, as the Runnable of OThread, builds it. Its
     * stored key and output strings outlive a run until clearAll.
     */
    class AnimationPanelThread extends javax.swing.JPanel implements Runnable {

        /**
         * Replaced in run() by arrays sized from the key length; run() uses jLblPlnText for the
         * key row and jLblKeyText for the order row.
         */
        private javax.swing.JLabel jLblPlnText[] = new javax.swing.JLabel[8];
        private javax.swing.JLabel jLblKeyText[] = new javax.swing.JLabel[8];
        private javax.swing.JLabel jLblResText1[];
        private javax.swing.JLabel jLblResText2[];
        /**
         * Volatile because the Swing thread writes isStop and nRunId while the animation thread
         * reads them in isHalted.
         */
        private volatile boolean isStop = false;
        private volatile int nRunId = 0;
        private String szPlainText = "";
        private String szKeyText = "";
        /**
         * szDecData collects the output row built during encryption, which Decryption later shows
         * as cipher text; szEncData collects output in the decryption branch where text and key
         * lengths match.
         */
        private String szDecData = "";
        private String szEncData = "";

        public AnimationPanelThread() {
            setLayout(null);
            setOpaque(false);
        }

        /**
         * true starts a new run id, so every thread that captured an older id counts as halted for
         * good, even after the flag is later reset; false only clears the flag. Example: a run
         * captured id 3; refresh makes nRunId 4, the next clearAnimation(false) sets isStop false,
         * yet isHalted(3) stays true.
         */
        public void stopAnimation(boolean isStop) {
            if (isStop) {
                nRunId++;
            }
            this.isStop = isStop;
        }

        /**
         * Checked before each label, so a cancelled run stops adding labels at its next step.
         */
        private boolean isHalted(int nId) {
            return isStop || nId != nRunId;
        }

        /**
         * Removes every label and empties the four stored strings, so getKeyData and getResultData
         * return empty text until a later run sets them.
         */
        public void clearAll() {

            removeAll();
            szPlainText = "";
            szKeyText = "";
            szDecData = "";
            szEncData = "";
            
            repaint();

        }

        public void setPlainText(String szText) {
            szPlainText = szText;
        }

        public void setKeyText(String szText) {
            szKeyText = szText;
        }

        public String getKeyData() {
            return szKeyText;
        }

        /**
         * Returns szDecData, the output row of the last encryption run.
         */
        public String getResultData() {
            return szDecData;
        }

        /**
         * Temp.txt lines are split on '>'. Encryption reads three lines: the column order, the
         * text grid and the cipher characters. Decryption reads the converted key, the column
         * order and the text grid. Each step adds one label and then sleeps nSleep ms. Any
         * exception, such as a missing file or too few tokens, ends the run in the catch block
         * with the labels added so far.
         */
        public void run() {
            // The run id at start; isHalted(nMyId) turns true once a newer run id exists.
            final int nMyId = nRunId;
            int nKeyCnt = szKeyText.length();
            int nPlainCnt = szPlainText.length();
            // nPlainCnt sizes the grid and output label arrays from the key length: 2 gives 8, 3
            // gives 9, 4 to 7 give twice the length (8, 10, 12, 14) and 8 gives 8. Any other
            // length keeps the plain text length. Example: a 6-letter key gives 12.
            if (szKeyText.length() == 2) {
                nPlainCnt = szKeyText.length() * 4;
            }
            else if(szKeyText.length() == 3) {
                                           nPlainCnt = szKeyText.length() * 3;
            }
             else if(szKeyText.length() == 4) {
                                            nPlainCnt = szKeyText.length() * 2;
            }
           else if(szKeyText.length() == 5) {
                                           nPlainCnt = szKeyText.length() * 2;
         }
          else if(szKeyText.length() == 6) {
                                            nPlainCnt = szKeyText.length() * 2;
         }
          else if(szKeyText.length() == 7) {
                                           nPlainCnt = szKeyText.length() * 2;
       }
          else if(szKeyText.length() == 8) {
                                           nPlainCnt = szKeyText.length();
         }
            
            jLblPlnText = new javax.swing.JLabel[nKeyCnt];
            jLblKeyText = new javax.swing.JLabel[nKeyCnt];
            jLblResText1 = new javax.swing.JLabel[nPlainCnt];
            jLblResText2 = new javax.swing.JLabel[nPlainCnt];
            int nKeyArr[] = new int[nKeyCnt];
            String szResArr1[] = new String[nPlainCnt];
            String szResArr2[] = new String[nPlainCnt];
            int narrlen = 0;
            javax.swing.JLabel jLblDecryKeyText, jLblDecryKeyValue[] = new javax.swing.JLabel[nKeyCnt];
            
            // Layout grid: captions sit at x = nX - 120 = 30, characters start at nX + 25 = 175
            // and step 20 px, so column c sits at 175 + 20c; rows step 20 px down from y = 40.
            int nSizeWidth = 20;
            int nX = 150;
            int nY = 40;
            int k = 0;
            int nWidth = 25;
            StringTokenizer szToken = new StringTokenizer("");
            // The try-with-resources closes the reader on every exit, including the exceptions
            // that end a run early.
            try (BufferedReader br = new BufferedReader(new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt"))) {
                Thread.sleep(1000);
                String szString;

                // A missing line sets OThread to null; later sleep calls still pause, since
                // Thread.sleep is static and acts on the current thread.
                if ((szString = br.readLine()) != null) {
                    szToken = new StringTokenizer(szString, ">");
                } else {
                    OThread = null;
                }
                // Decryption first shows the key itself, one letter at a time; its other rows then
                // sit 20 px lower to make room.
                if (jRbtnDecryption.isSelected() == true) {
                    if (!isHalted(nMyId)) {
                        jLblDecryKeyText = new javax.swing.JLabel("Key Text : ");
                        jLblDecryKeyText.setFont(new Font("Tahoma", Font.BOLD, 11));
                        jLblDecryKeyText.setForeground(new Color(0, 0, 0));
                        add(jLblDecryKeyText);
                        jLblDecryKeyText.setBounds(nX - 120, nY, 85, 20);
                        jLblDecryKeyText.setVisible(true);
                    }

                    for (int nI = 0; nI < nKeyCnt; nI++) {
                        if (!isHalted(nMyId)) {
                            jLblDecryKeyValue[nI] = new javax.swing.JLabel(szKeyText.substring(nI, nI + 1));
                            jLblDecryKeyValue[nI].setForeground(new Color(0, 0, 0));
                            add(jLblDecryKeyValue[nI]);
                            jLblDecryKeyValue[nI].setFont(new Font("Tahoma", Font.PLAIN, 11));
                            jLblDecryKeyValue[nI].setBounds(nX + nWidth, nY, 20, 20);
                            jLblDecryKeyValue[nI].setVisible(true);
                            nWidth += nSizeWidth;
                            OThread.sleep(nSleep);
                        }
                    }
                    nWidth = 25;
                }
                // The row caption reads Key Text for encryption and Converted Key Text for
                // decryption.
                if (!isHalted(nMyId)) {
                    javax.swing.JLabel jLblPlain = null;
                    if (jRbtnEncryption.isSelected()) {
                        jLblPlain = new javax.swing.JLabel("Key Text : ");
                    } else {
                        jLblPlain = new javax.swing.JLabel("Converted Key Text : ");
                    }
                    jLblPlain.setForeground(new Color(0, 0, 0));
                    add(jLblPlain);
                    jLblPlain.setFont(new Font("Tahoma", Font.BOLD, 11));
                    if (jRbtnEncryption.isSelected()) {
                        jLblPlain.setBounds(nX - 120, nY, 85, 20);
                    } else {
                        jLblPlain.setBounds(nX - 120, nY + 20, 130, 20);
                    }
                    jLblPlain.setVisible(true);
                    if (jRbtnEncryption.isSelected() == true) {
                    }
                }

                // Encryption shows the key letters in red. Decryption instead shows the first
                // token of line one and then reads the next line as the order.
                if (jRbtnEncryption.isSelected()) {

                    for (int nI = 0; nI < nKeyCnt && !isHalted(nMyId); nI++) {
                        JLabel KeyValueName = new JLabel("Key Value");
                        add(KeyValueName);
                        jLblPlnText[nI] = new javax.swing.JLabel(szKeyText.substring(nI, nI + 1));
                         jLblPlnText[nI].setForeground(new Color(255, 0, 0));
                        add(jLblPlnText[nI]);
                        jLblPlnText[nI].setFont(new Font("Tahoma", Font.BOLD, 11));
                        
                        jLblPlnText[nI].setBounds(nX + nWidth, nY, 20, 20);
                        jLblPlnText[nI].setVisible(true);
                        nWidth += nSizeWidth;
                        OThread.sleep(nSleep);
                    }
                } else {
                    // Decryption's first line carries one token, the converted key, shown one
                    // character per column below the key.
                    String szTmp = szToken.nextToken();
                    for (int nI = 0; nI < szTmp.length() && !isHalted(nMyId); nI++) {
                        JLabel KeyValueName = new JLabel("Key Value");
                        add(KeyValueName);
                        jLblPlnText[nI] = new javax.swing.JLabel(szTmp.substring(nI, nI + 1));
                         jLblPlnText[nI].setForeground(new Color(0, 0, 0));
                        add(jLblPlnText[nI]);
                        jLblPlnText[nI].setFont(new Font("Tahoma",Font.PLAIN, 11));
                        
                        jLblPlnText[nI].setBounds(nX + nWidth, nY + 20, 20, 20);
                        jLblPlnText[nI].setVisible(true);
                        nWidth += nSizeWidth;
                        OThread.sleep(nSleep);
                    }

                    // The second line is the column order for decryption, loaded into szToken for
                    // the rank parsing below.
                    if ((szString = br.readLine()) != null) {
                        szToken = new StringTokenizer(szString, ">");
                    } else {
                        OThread = null;
                    }
                }
                // Order row caption, one row below the key row.
                if (!isHalted(nMyId)) {
                    JLabel jLblOrder = new javax.swing.JLabel("Order * : ");
                    jLblOrder.setForeground(new Color(0, 0, 153));
                    add(jLblOrder);
                jLblOrder.setFont(new Font("Tahoma", Font.BOLD, 11));

                    if (jRbtnEncryption.isSelected()) {
                        jLblOrder.setBounds(nX - 120, nY+20, 70, 20);
                    } else {
                        jLblOrder.setBounds(nX - 120, nY + 40, 70, 20);
                    }
                    jLblOrder.setVisible(true);

                }

                // Each '>'-separated token is a column rank, so nKeyArr[c] is the rank of column
                // c. The ranks must be 1..nKeyCnt, each once; otherwise the search below goes past
                // the array and the run ends in the catch block.
                while (szToken.hasMoreTokens()) {
                    nKeyArr[k] = Integer.parseInt(szToken.nextToken());
                    k++;
                }
                nY = nY + nSizeWidth;
                // Ranks are drawn in rank order, each above the column that holds it. Example:
                // ranks [3,1,2] draw 1 above column 1 at x 195, then 2 above column 2, then 3
                // above column 0.
                for (int nJ = 0; nJ < nKeyCnt; nJ++) {
                    nWidth = 25;
                    int nVal = 0;
                    int nK = 0;
                    // find the key column whose order is nJ + 1
                    for (nK = 0; nK < nKeyCnt && nKeyArr[nK] != (nJ + 1); nK++) {
                        // nWidth grows 20 px per column passed, so it ends at the x offset of the
                        // column holding rank nJ+1.
                        nWidth += nSizeWidth;
                    }

                    // Checked after the search, so a cancelled run adds no further labels.
                    if (isHalted(nMyId)) {
                        break;
                    }
                    jLblKeyText[nJ] = new javax.swing.JLabel(Integer.toString(nKeyArr[nK]));
                    jLblKeyText[nJ].setForeground(new Color(0, 0, 0));
                    add(jLblKeyText[nJ]);
                    jLblKeyText[nJ].setFont(new Font("Tahoma",Font.PLAIN, 11));
                    
                    if (jRbtnEncryption.isSelected()) {
                        jLblKeyText[nJ].setBounds(nX + nWidth, nY, 20, 20);
                    } else {

                        jLblKeyText[nJ].setBounds(nX + nWidth, nY + 20, 20, 20);
                    }
                    jLblKeyText[nJ].setVisible(true);
                    OThread.sleep(nSleep);

                }
                if ((szString = br.readLine()) != null) {
                    szToken = new StringTokenizer(szString, ">");
                } else {
                    OThread = null;
                }

                k = 0;
                // The next line is the text grid, one character per token; narrlen is the token
                // count and sizes both string arrays.
                narrlen = szToken.countTokens();
                szResArr1 = new String[narrlen];
                szResArr2 = new String[narrlen];
                while (szToken.hasMoreTokens()) {
                    szResArr1[k] = szToken.nextToken();
                    k++;
                }

                nY = nY + nSizeWidth;
                nWidth = 25;

                // nTmp is the index at which the next grid row begins, starting one key length in.
                int nTmp = nKeyCnt;
                JLabel jLblPlainTitle;
                if (jRbtnEncryption.isSelected()) {
                    jLblPlainTitle = new javax.swing.JLabel("Plain Text : ");
                } else {
                    jLblPlainTitle = new javax.swing.JLabel("Cipher Text : ");
                }
                add(jLblPlainTitle);
                jLblPlainTitle.setFont(new Font("Tahoma", Font.BOLD, 11));
                                if (jRbtnEncryption.isSelected()) {
                    jLblPlainTitle.setBounds(nX - 120, nY, 100, 20);
                } else {
                    jLblPlainTitle.setBounds(nX - 120, nY + 20, 100, 20);
                }
                jLblPlainTitle.setVisible(true);

                // Example with a 3-letter key and 8 tokens: indexes 0-2, 3-5 and 6-7 form three
                // rows, while nTmp goes 3, 6, 9.
                for (int n = 0; n < k; n++) {
                    // start a new row after every nKeyCnt characters
                    if (nTmp + 1 == n + 1) {
                        nY = nY + nSizeWidth;
                        nTmp = nTmp + nKeyCnt;
                        nWidth = 25;
                    }

                    if (isHalted(nMyId)) {
                        break;
                    }

                    // Grid characters are red; output characters are black once placed on the
                    // output row.
                    jLblResText1[n] = new javax.swing.JLabel(szResArr1[n]);
                    jLblResText1[n].setForeground(new Color(255, 0, 0));
                    add(jLblResText1[n]);
                    jLblResText1[n].setFont(new Font("Tahoma", Font.PLAIN, 11));
                    
                    if (jRbtnEncryption.isSelected()) {
                        jLblResText1[n].setBounds(nX + nWidth, nY, 20, 20);
                    } else {
                        jLblResText1[n].setBounds(nX + nWidth, nY + 20, 20, 20);
                    }
                    jLblResText1[n].setVisible(true);
                    OThread.sleep(nSleep);
                    nWidth = nWidth + nSizeWidth;

                }

                // Only encryption reads a fourth line: the cipher text, one character per token,
                // into szResArr2.
                if (jRbtnEncryption.isSelected()) {
                    if ((szString = br.readLine()) != null) {
                        szToken = new StringTokenizer(szString, ">");
                    } else {
                        OThread = null;
                    }

                    k = 0;
                    while (szToken.hasMoreTokens()) {
                        szResArr2[k] = szToken.nextToken();
                        k++;
                    }
                }

                br.close();

                // The output row starts one row below the last grid row.
                nY = nY + nSizeWidth;
                nWidth = 25;
                if (!isHalted(nMyId)) {
                    if (jRbtnEncryption.isSelected()) {
                        javax.swing.JLabel jLblCipher = new javax.swing.JLabel("Cipher Text : ");
                        jLblCipher.setForeground(new Color(0, 0, 0));
                        add(jLblCipher);
                        jLblCipher.setFont(new Font("Tahoma", Font.BOLD, 11));
                        
                        if (jRbtnEncryption.isSelected()) {
                            jLblCipher.setBounds(nX - 120, nY, 85, 20);
                        }
                        jLblCipher.setVisible(true);
                    } else {
                        javax.swing.JLabel jLblCipher = new javax.swing.JLabel("Plain Text : ");
                        jLblCipher.setForeground(new Color(0, 0, 0));
                        add(jLblCipher);
                        jLblCipher.setFont(new Font("Tahoma", Font.BOLD, 11));
                        
                        jLblCipher.setBounds(nX - 120, nY + 20, 85, 20);
                        jLblCipher.setVisible(true);
                    }
                }

                if (jRbtnEncryption.isSelected()) {
                    // When the plain text fits in one grid row, columns are read out by rank. For
                    // rank i+1, the column j holding it is blanked in the grid and szResArr2[i] is
                    // appended to szDecData. Example: with ranks [2,3,1], rank 1 blanks column 2,
                    // rank 2 blanks column 0 and rank 3 blanks column 1.
                    if (szPlainText.length() <= szKeyText.length()) {
                        for (int i = 0; i < szKeyText.length() && !isHalted(nMyId); i++) {
                            int j = 0;
                            for (; i < szKeyText.length() && !isHalted(nMyId); j++) {
                                if (nKeyArr[j] == i + 1) {
                                    jLblResText1[j].setText("");
                                    jLblResText2[i] = new javax.swing.JLabel(szResArr2[i]);
                                    szDecData = szDecData + szResArr2[i];
                                    szResArr2[i] = "null";
                                    jLblResText2[i].setForeground(new Color(0, 0, 0));
                                    add(jLblResText2[i]);
                                    jLblResText2[i].setFont(new Font("Tahoma",Font.PLAIN, 11));
                                    jLblResText2[i].setBounds(nX + nWidth, nY, 20, 20);
                                    jLblResText2[i].setVisible(true);
                                    OThread.sleep(nSleep);
                                    nWidth = nWidth + nSizeWidth;
                                    break;
                                }
                            }
                        }

                    } else {
                        // Keys of 2 or 3 letters: nLoop is the number of grid rows, read from one
                        // column at a time.
                        if (nKeyCnt < 4) {
                            szDecData = "";
                            int nLoop = 0;
                            int p = 0;
                            int q = 0;
                            int nFinal = 0;
                            int nInc = 0;
                            int nCheck = 0;
                            int nCondi = 0;

                            // Example: a 3-letter key with a 7-letter text gives nLoop 3; a
                            // 2-letter key gives 2 for up to 4 letters, 3 for 5 or 6, and 4 for
                            // more. A 1-letter key uses the full text length.
                            if ((nKeyCnt == 3) && (szPlainText.length() <= 6)) {
                                nLoop = 2;
                            } else if ((nKeyCnt == 3) && (szPlainText.length() > 6)) {
                                nLoop = 3;
                            } else if ((nKeyCnt == 2) && (szPlainText.length() <= 6) && (szPlainText.length() > 4)) {
                                nLoop = 3;
                            } else if ((nKeyCnt == 2) && (szPlainText.length() <= 4)) {
                                nLoop = 2;
                            } else if ((nKeyCnt == 2) && (szPlainText.length() > 6)) {
                                nLoop = 4;
                            } else {
                                nLoop = szPlainText.length();
                            }

                            // Each outer pass finds the column nFinal with rank nInc+1 and emits
                            // nLoop characters from szResArr2 in order, blanking that column's
                            // cells downward. Example: a 3-letter key with ranks [2,3,1] and 6
                            // letters: the first pass blanks cells 2 and 5 and appends
                            // szResArr2[0] and szResArr2[1].
                            while (q < narrlen && !isHalted(nMyId)) {
                                p = 0;
                                nCheck = 0;
                                for (int m = 0; m < nKeyCnt; m++) {
                                    if ((nKeyArr[m]) == nInc + 1) {
                                        nFinal = m;
                                    }
                                }
                                while ((p < nLoop) && !isHalted(nMyId) && !szResArr2[q].equals(null)) {

                                    szDecData = szDecData + szResArr2[q];
                                    jLblResText1[nFinal + nCheck].setText(" ");
                                    jLblResText2[q] = new javax.swing.JLabel(szResArr2[q]);
                                    jLblResText2[q].setForeground(new Color(0, 0, 0));
                                    add(jLblResText2[q]);
                                    jLblResText2[q].setFont(new Font("Tahoma",Font.PLAIN, 11));
                                   
                                    jLblResText2[q].setBounds(nX + nWidth, nY, 20, 20);
                                    jLblResText2[q].setVisible(true);
                                    OThread.sleep(nSleep);
                                    nWidth = nWidth + nSizeWidth;
                                    // nCheck steps one row down the column, so nFinal + nCheck is
                                    // the next grid cell of that column.
                                    nCheck = nKeyCnt + nCheck;
                                    q++;
                                    p++;
                                    if (nLoop == p - 1) {
                                        nCondi = nCondi + nLoop;
                                        q = nCondi;
                                        break;
                                    }
                                }
                                // The next pass reads the column with the next rank.
                                nInc++;

                            }
                        } else {
                            // For keys of 4 to 7 letters nPlainCnt / 2 equals the key length, so
                            // cell i + nTmpVal is the cell directly below cell i. The characters
                            // here come from the grid labels, not from szResArr2.
                            int nVal = 0;

                            int nTmpVal = nPlainCnt / 2;
                            // Example with ranks [3,1,4,2]: rank 1 moves cells 1 and 5, rank 2
                            // moves cells 3 and 7, and so on, reading each column from top to
                            // bottom.
                            for (int nL = 0; nL < nPlainCnt && !isHalted(nMyId); nL++) {
                                int nClose = 0;
                                int i = 0;
                                for (; i < nTmpVal && !isHalted(nMyId); i++) {
                                    if (nKeyArr[i] == nL + 1) {
                                        jLblResText2[i] = new javax.swing.JLabel(jLblResText1[i].getText());
                                        jLblResText2[i].setForeground(new Color(0, 0, 0));
                                        add(jLblResText2[i]);
                                        jLblResText2[i].setFont(new Font("Tahoma",Font.PLAIN, 11));
                                       
                                        jLblResText2[i].setBounds(nX + nWidth, nY, 20, 20);
                                        jLblResText2[i].setVisible(true);
                                        nWidth += nSizeWidth;
                                        szDecData = szDecData + (jLblResText1[i].getText());
                                        jLblResText1[i].setText("");
                                        OThread.sleep(nSleep);
                                        jLblResText2[i + (nTmpVal)] = new javax.swing.JLabel(jLblResText1[i + (nTmpVal)].getText());
                                        jLblResText2[i + (nTmpVal)].setForeground(new Color(0, 0, 0));
                                        add(jLblResText2[i + (nTmpVal)]);
                                        jLblResText2[i + (nTmpVal)].setFont(new Font("Tahoma",Font.PLAIN, 11));
                                        
                                        jLblResText2[i + (nTmpVal)].setBounds(nX + nWidth, nY, 20, 20);
                                        jLblResText2[i + (nTmpVal)].setVisible(true);
                                        nWidth += nSizeWidth;
                                        szDecData = szDecData + (jLblResText1[i + (nTmpVal)].getText());
                                        jLblResText1[i + (nTmpVal)].setText("");
                                        OThread.sleep(nSleep);
                                        break;

                                    }
                                }
                            }
                        }//else end

                    }
                } else {                        //for Decryption
                    // Decryption with a text as long as the key: grid cells are moved out in rank
                    // order and appended to szEncData.
                    if (szPlainText.length() == szKeyText.length()) {
                        
                    int nTempPlainTextLength = 0;
                        for (int nL = 0; nL < narrlen && !isHalted(nMyId); nL++) {
                            for (int j = 0; j < nKeyCnt && !isHalted(nMyId); j++) {
                                if (nKeyArr[j] == nL + 1) {
                                    jLblResText2[j] = new javax.swing.JLabel(jLblResText1[j].getText());
                                    szEncData = szEncData + jLblResText1[j].getText();
                                    jLblResText1[j].setText("");
                                    szResArr2[j] = "null";
                                    jLblResText2[j].setForeground(new Color(0, 0, 0));
                                    // Labels past the length of the last encrypted plain text are
                                    // built and positioned but never added, so they stay off the
                                    // panel.
                                    if(nPlainTextCount > nTempPlainTextLength){
                                        add(jLblResText2[j]);
                                        nTempPlainTextLength++;
                                    }
                                    jLblResText2[j].setFont(new Font("Tahoma",Font.PLAIN, 11));
                                    
                                    jLblResText2[j].setBounds(nX + nWidth, nY + 20, 20, 20);
                                    jLblResText2[j].setVisible(true);
                                    OThread.sleep(nSleep);
                                    nWidth += nSizeWidth;
                                }
                            }
                        }

                    } else {
                        // For any key of 1 or more letters nCntValue ends up equal to the key
                        // length. It marks the index where the next grid row begins, and nAddVal
                        // is the start of the current row.
                        int nCntValue = 0;
                        int nAddVal = 0;
                        int nVal = 0;
                        
                        if (nKeyCnt >= 4) {
                            nCntValue = nKeyCnt;
                        } else if (nKeyCnt == 3) {
                            nCntValue = 3;
                        }else if (nKeyCnt == 2) {
                            nCntValue = 2;
                        }else if (nKeyCnt == 1) {
                            nCntValue = 1;
                        }
                        nVal = nCntValue;
                      int nTempPlainTextLength = 0;

                        // Within each row the cells are moved out in rank order. Example: a
                        // 3-letter key with ranks [2,3,1] and 6 tokens: i = 0, 1, 2 move cells 2,
                        // 0, 1; at i = 3 nAddVal becomes 3, and cells 5, 3, 4 follow.
                        for (int i = 0; i < narrlen && !isHalted(nMyId); i++) {
                            if (nCntValue == i) {
                                nAddVal = nCntValue;
                                nCntValue += nVal;

                            }

                            for (int j = 0; j < nKeyCnt && !isHalted(nMyId); j++) {
                                if (nKeyArr[j] == (i + 1) - nAddVal) {
                                    jLblResText2[j + nAddVal] = new javax.swing.JLabel(jLblResText1[j + nAddVal].getText());
                                    jLblResText1[j + nAddVal].setText("");
                                    szResArr2[j + nAddVal] = "null";
                                    jLblResText2[j + nAddVal].setForeground(new Color(0, 0, 0));
                                     // Same limit as the equal-length branch: only the first
                                     // nPlainTextCount output labels join the panel.
                                     if(nPlainTextCount > nTempPlainTextLength){
                                    add(jLblResText2[j + nAddVal]);
                                    nTempPlainTextLength++;
                                     }
                                    jLblResText2[j + nAddVal].setFont(new Font("Tahoma",Font.PLAIN, 11));
                                    
                                    jLblResText2[j + nAddVal].setBounds(nX + nWidth, nY + 20, 20, 20);
                                    jLblResText2[j + nAddVal].setVisible(true);
                                    OThread.sleep(nSleep);
                                    nWidth = nWidth + nSizeWidth;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Marks the run as finished; refresh calls stop on OThread only while it is
                // non-null.
                OThread = null;
            } catch (Exception e) {
                // Errors are only printed; the code after the catch still restores the controls
                // for a current run.
                OThread = null;
                e.printStackTrace();
                System.out.println("Exception is : " + e);
            }
            // A newer run id means stopAnimation(true) was called after this run started, so the
            // run leaves the controls as that caller set them.
            if (nMyId != nRunId) {
                return;
            }
            jbtnLink.setForeground(oForeground_NotRun);
            // After encryption all controls come back for the next step. After decryption they
            // stay disabled with the link in its running colour, and only the methodology button
            // below is turned back on.
            if (jRbtnEncryption.isSelected()) {
                enableComponents(true);
            } else {
                enableComponents(false);
                jbtnLink.setForeground(oForeground_isRun);
            }
            jbtnMethodology.setEnabled(true);
            // A stopped run clears the note that enableComponents may have just set.
            if(isStop){
                jLblNote2.setText("");
            }

        }
    }
}
