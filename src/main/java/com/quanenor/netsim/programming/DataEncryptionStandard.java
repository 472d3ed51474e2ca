/*
 * Runs a Data Encryption Standard exercise inside an internal frame. The user picks encryption or
 * decryption, a 16-character hexadecimal key, an iteration count from 1 to 16 and the data. The
 * link action checks these inputs and writes them as key=value lines to Input.txt in the temp
 * folder. It then calls Exercise.fnDES and, in user mode, the user's executable, and reads
 * Temp.txt back: the first lines go into a list of round keys and the rest into an output area.
 * The Copy and Paste buttons move encrypted output into the input and switch to decryption, which
 * keeps the key already entered, so encryption has to come first. The components, ListModel1,
 * ExecutableFilePathDialog.szUserExeFile and HomeScreen.nUserModeType are the state shared by the
 * handlers.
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.OutputStream;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;

/**
 * Builds its controls inside panels inherited from ExerciseFrame (jpnlInput, jpnlOutputArea) and
 * overrides that frame's link, methodology, refresh, source-code and closing hooks.
 */
public class DataEncryptionStandard extends ExerciseFrame implements Runnable {

    /**
     * Holds one "Key n : ..." entry for each round key read from Temp.txt; it is cleared on
     * Refresh, before each successful run is shown, and when the frame closes.
     */
    DefaultListModel ListModel1 = new DefaultListModel();
    private javax.swing.JButton jBtnCopy;
    private javax.swing.JButton jBtnPaste;
    private javax.swing.JRadioButton jrbDecryption;
    private javax.swing.JRadioButton jrbEncryption;
    private javax.swing.JLabel jLblNote;
    private javax.swing.JTextField jTxtKeyText;
    private javax.swing.JTextArea jTxtInputData;
    private javax.swing.JTextArea jTxtOutputData;
    private javax.swing.JComboBox jCbxIteration;
    /**
     * Shows ListModel1, so adding to or clearing the model updates the list directly.
     */
    private javax.swing.JList jLstKey;
    /**
     * Wraps the round-key list; kept hidden until a run succeeds.
     */
    private javax.swing.JScrollPane jScrollPane2;
    /**
     * Wraps the output text area; hidden and shown together with jScrollPane2.
     */
    private javax.swing.JScrollPane jScrollPane3;

    /**
     *This method create the Data Encryption Standard frame
     */
    public DataEncryptionStandard() {
        addComponents();
        // Results and the Copy/Paste buttons start hidden; fnLinkActionPerformed shows the result
        // panes only after a run reports success.
        this.jScrollPane2.setVisible(false);
        this.jScrollPane3.setVisible(false);
        this.jBtnCopy.setVisible(false);
        this.jBtnPaste.setVisible(false);
    }

    /**
     * This method adds the other components in the frame.
     */
    private void addComponents() {
        super.setTitle("Cryptography - Data Encryption Standard");
        super.setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
       
        // The inherited input panel is hidden and jpnlInput is stacked on the Y axis, so the order
        // of the add calls below sets the vertical order: method title, radio buttons, input
        // title, key/iteration panel, data panel.
        super.jPanelInput.setVisible(false);
        super.jpnlInput.setLayout(new BoxLayout(super.jpnlInput, BoxLayout.Y_AXIS));

        javax.swing.JLabel jlblCrptTitle = new javax.swing.JLabel("Cryptographic method");
        jlblCrptTitle.setForeground(new Color(0, 0, 153));
        jlblCrptTitle.setBackground(new Color(221, 238, 255));
        jlblCrptTitle.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlblCrptTitle.setOpaque(true);
        javax.swing.JPanel jPnlCrptTitle = new javax.swing.JPanel();
        jPnlCrptTitle.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth - 4, 20));
        jPnlCrptTitle.setLayout(new GridLayout());
        jPnlCrptTitle.add(jlblCrptTitle);
        jpnlInput.add(jPnlCrptTitle);

        javax.swing.JPanel jPnlCrypt = new javax.swing.JPanel();
        jPnlCrypt.setBackground(Color.white);
        jPnlCrypt.setLayout(new java.awt.GridBagLayout());

        // Putting both radio buttons in one group makes them mutually exclusive; Encryption is
        // selected at start, which matches the editable key field.
        javax.swing.ButtonGroup buttonGroup2 = new javax.swing.ButtonGroup();
        jrbEncryption = new javax.swing.JRadioButton();
        buttonGroup2.add(jrbEncryption);
        jrbEncryption.setSelected(true);
        jrbEncryption.setText("Encryption");
        jrbEncryption.setBackground(java.awt.Color.white);
        jrbEncryption.setActionCommand("Go Back n");
        jrbEncryption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fnEncryptionActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 17;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 40);
        jPnlCrypt.add(jrbEncryption, gridBagConstraints);

        jrbDecryption = new javax.swing.JRadioButton();
        buttonGroup2.add(jrbDecryption);
        jrbDecryption.setText("Decryption");
        jrbDecryption.setBackground(java.awt.Color.white);
        jrbDecryption.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fnDecryptionActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 45;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 25, 0, 10);
        jPnlCrypt.add(jrbDecryption, gridBagConstraints);
        jpnlInput.add(jPnlCrypt);

        JPanel jpnlInputTitle = new JPanel();
        JLabel jlblInputTitle = new JLabel("Input");
        jlblInputTitle.setForeground(new Color(0, 0, 153));
        jlblInputTitle.setBackground(new Color(221, 238, 255));
        jlblInputTitle.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlblInputTitle.setOpaque(true);
        jpnlInputTitle.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth - 4, 20));
        jpnlInputTitle.setLayout(new GridLayout());
        jpnlInputTitle.add(jlblInputTitle);
        jpnlInput.add(jpnlInputTitle);

        JPanel jPnlCRC = new JPanel();
        jPnlCRC.setLayout(new GridBagLayout());
        jPnlCRC.setBackground(new Color(255, 255, 255));
        jPnlCRC.setOpaque(false);
        GridBagConstraints g = new GridBagConstraints();
        JLabel jLblKeyText = new JLabel("Enter Key Text");
        g.gridx = 1;
        g.gridy = 1;
        g.gridheight = 1;
        g.gridwidth = 1;
        g.insets = new Insets(0, 0, 0, 25);
        jPnlCRC.add(jLblKeyText, g);
        jTxtKeyText = new JTextField();
        g = new GridBagConstraints();
        jTxtKeyText.setBackground(java.awt.Color.WHITE);
        jTxtKeyText.setPreferredSize(new java.awt.Dimension(140, 20));
        // Key listener filters each keystroke before it reaches the field, limiting the key to
        // hexadecimal digits.
        jTxtKeyText.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                fnKeyTextKeyTyped(evt);
            }
        });
        g.gridx = 2;
        g.gridy = 1;
        g.gridheight = 1;
        g.gridwidth = 1;
        g.insets = new Insets(0, 10, 0, 0);
        jPnlCRC.add(jTxtKeyText, g);

        g = new GridBagConstraints();
        JLabel jLblRange = new JLabel();
        jLblRange.setBackground(new Color(0, 0, 0));
        jLblRange.setText("(16 hexadecimal characters)");
        g.gridx = 2;
        g.gridy = 2;
        g.gridheight = 1;
        g.gridwidth = 1;
        g.insets = new Insets(0, 10, 0, 0);
        jPnlCRC.add(jLblRange, g);

        g = new GridBagConstraints();
        JLabel jLblIterate = new JLabel("Number of iterations");
        jLblIterate.setBackground(new Color(0, 0, 0));
        g.gridx = 1;
        g.gridy = 3;
        g.gridheight = 1;
        g.gridwidth = 1;
        g.insets = new Insets(15, 0, 0, 0);
        jPnlCRC.add(jLblIterate, g);

        jCbxIteration = new JComboBox();
        g = new GridBagConstraints();
        // Offers iteration counts 1 to 16; the chosen string is later parsed to decide how many
        // lines of Temp.txt are round keys.
        jCbxIteration.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16"}));
        jCbxIteration.setPreferredSize(new java.awt.Dimension(140, 20));
        g.gridx = 2;
        g.gridy = 3;
        g.gridheight = 1;
        g.gridwidth = 1;
        g.insets = new Insets(15, 10, 0, 0);
        jPnlCRC.add(jCbxIteration, g);

        jTxtInputData = new javax.swing.JTextArea();
        jTxtInputData.setBackground(java.awt.Color.WHITE);
        jTxtInputData.setLineWrap(true);
        jTxtInputData.setEditable(true);
        jTxtInputData.setFont(new java.awt.Font("Tahoma", 0, 11));
        jTxtInputData.setMinimumSize(new java.awt.Dimension(100, 18));
        // Input filtering depends on the selected mode; see fnInputDataKeyTyped.
        jTxtInputData.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                fnInputDataKeyTyped(evt);
            }
        });

        JScrollPane jScrollPane1 = new javax.swing.JScrollPane();
        jScrollPane1.setViewportView(jTxtInputData);

        javax.swing.JPanel jPnlData = new javax.swing.JPanel();
        jPnlData.setLayout(new java.awt.CardLayout());
        // The 1500-character limit in this title is enforced only in encryption mode; decryption
        // input may go up to 3024 hexadecimal characters.
        jPnlData.setBorder(new TitledBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1, true), "Data [ Maximum 1500 Characters ]", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));
        jPnlData.setOpaque(false);
        jPnlData.setPreferredSize(new java.awt.Dimension(260, 100));
        jPnlData.add(jScrollPane1, "card2");
        jpnlInput.add(jPnlCRC);
        jpnlInput.add(jPnlData);

        jpnlOutputArea.setLayout(new BorderLayout());
        jpnlOutputArea.setVerifyInputWhenFocusTarget(false);
        jpnlOutputArea.setBackground(Color.white);

        JPanel jpnlOutput = new JPanel();
        jpnlOutput.setLayout(new GridBagLayout());
        jpnlOutput.setBackground(Color.white);
        GridBagConstraints gridCons = new GridBagConstraints();
        jLblNote = new JLabel();
        jLblNote.setBackground(Color.white);
        jLblNote.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLblNote.setForeground(new java.awt.Color(0, 0, 255));
        jLblNote.setHorizontalAlignment(SwingConstants.CENTER);
        // The note stays visible until a successful run hides it, and mode changes and Refresh
        // show it again.
        jLblNote.setText("Note : Decryption should be done only after Encryption");
        gridCons.gridx = 1;
        gridCons.gridy = 1;
        jpnlOutput.add(jLblNote, gridCons);

        jScrollPane2 = new javax.swing.JScrollPane();
        gridCons = new GridBagConstraints();
        jScrollPane2.setAutoscrolls(true);
        jScrollPane2.setPreferredSize(new java.awt.Dimension(650, 250));
        jLstKey = new javax.swing.JList(ListModel1);
        jScrollPane2.setViewportView(jLstKey);
        gridCons.gridx = 1;
        gridCons.gridy = 2;
        gridCons.insets = new java.awt.Insets(0, 10, 20, 10);
        jpnlOutput.add(jScrollPane2, gridCons);
        gridCons = new GridBagConstraints();
        jTxtOutputData = new javax.swing.JTextArea();
        jTxtOutputData.setEditable(true);
        jTxtOutputData.setLineWrap(true);
        jTxtOutputData.setFont(new java.awt.Font("Tahoma", 0, 11));
        jScrollPane3 = new javax.swing.JScrollPane();
        jScrollPane3.setPreferredSize(new java.awt.Dimension(650, 250));
        jScrollPane3.setViewportView(jTxtOutputData);
        gridCons.gridx = 1;
        gridCons.gridy = 3;
        gridCons.insets = new java.awt.Insets(10, 10, 20, 10);
        jpnlOutput.add(jScrollPane3, gridCons);
        jBtnCopy = new javax.swing.JButton();
        gridCons = new java.awt.GridBagConstraints();
        jBtnCopy.setMnemonic('C');
        jBtnCopy.setText("Copy");
        jBtnCopy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fnCopyActionPerformed(evt);
            }
        });
        gridCons.gridx = 1;
        gridCons.gridy = 4;
        gridCons.insets = new java.awt.Insets(10, 10, 20, 10);
        // Copy and Paste share grid cell (1,4); the handlers keep at most one of them visible at a
        // time.
        jpnlOutput.add(jBtnCopy, gridCons);
        jBtnPaste = new javax.swing.JButton();
        gridCons = new java.awt.GridBagConstraints();
        jBtnPaste.setMnemonic('P');
        jBtnPaste.setText("Paste");
        jBtnPaste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fnPasteActionPerformed(evt);
            }
        });
        gridCons.gridx = 1;
        gridCons.gridy = 4;
        gridCons.insets = new java.awt.Insets(10, 10, 20, 10);
        jpnlOutput.add(jBtnPaste, gridCons);
        jpnlOutputArea.add(jpnlOutput);
        pack();
    }

    /**
     * keyTyped fires before the character is inserted, so the text length read here is the count
     * before this keystroke, and nCountChr is a local estimate of the count after it. Hex digits
     * 0-9, A-F and a-f raise it by one. Backspace and Delete lower it, with a floor of 0. Any
     * other character is replaced by '\0', which the text field does not insert.
     */
    private void fnKeyTextKeyTyped(java.awt.event.KeyEvent evt) {
        int nAsciiValue = 0;
        int nCountChr = 0;
        nAsciiValue = evt.getKeyChar();
        nCountChr = jTxtKeyText.getText().length();
        if (nAsciiValue == KeyEvent.VK_BACK_SPACE || nAsciiValue == KeyEvent.VK_DELETE) {
            nCountChr = nCountChr - 1;
            if (nCountChr == -1) {
                nCountChr = 0;
            }

        } else if ((nAsciiValue >= 48 && nAsciiValue <= 57) || (nAsciiValue >= 65 && nAsciiValue <= 70) || (nAsciiValue >= 97 && nAsciiValue <= 102)) {
            nCountChr = nCountChr + 1;
            // Example: with 15 characters present, typing 'A' gives 16, so the data area is
            // enabled and focused. With 16 present, typing another digit gives 17 and the field is
            // set non-editable. Only Encryption or Refresh makes it editable again.
            if (nCountChr == 16) {
                nCountChr = 16;
                jTxtInputData.setEditable(true);
                jTxtInputData.setEnabled(true);
                jTxtInputData.requestFocus();
            } else if (nCountChr >= 16) {
                jTxtKeyText.setEditable(false);
            }

        } else {
            evt.setKeyChar('\0');
        }
    }

    /**
     * In decryption mode the data must be hexadecimal, since it is ciphertext. Backspace and
     * Delete pass through and other characters are blanked. In encryption mode any character is
     * accepted.
     */
    private void fnInputDataKeyTyped(java.awt.event.KeyEvent evt) {
        int nInputDataCount = 0;
        int nAsciiValue = 0;
        nAsciiValue = evt.getKeyChar();
        nInputDataCount = jTxtInputData.getText().length();
        if (jrbDecryption.isSelected()) {
            if (nAsciiValue == KeyEvent.VK_BACK_SPACE || nAsciiValue == KeyEvent.VK_DELETE) {
                nInputDataCount = jTxtInputData.getText().length();
            } else if ((nAsciiValue >= 48 && nAsciiValue <= 57) || (nAsciiValue >= 65 && nAsciiValue <= 70) || (nAsciiValue >= 97 && nAsciiValue <= 102)) {
                nInputDataCount = nInputDataCount + 1;
                // The count includes this keystroke, so the warning appears when the text already
                // holds 3024 characters; the keystroke is blanked so the text never grows past
                // that by typing.
                if (nInputDataCount > 3024) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Exceed the limit(3024 characters)", "NetSim", JOptionPane.WARNING_MESSAGE);
                    evt.setKeyChar('\0');
                }

            } else {
                evt.setKeyChar('\0');
            }
        } else {
            nInputDataCount = nInputDataCount + 1;
            // Same rule for encryption with 1500: once 1500 characters are present, the next typed
            // character is dropped and a warning is shown.
            if (nInputDataCount > 1500) {
                evt.setKeyChar('\0');
                NCustomOptionPane.getInstance().showMessageDialog(this, "Exceed the limit(1500 characters)", "NetSim", JOptionPane.WARNING_MESSAGE);
            }

        }

    }

    /*Function called when Decryption method is used*/
    private void fnDecryptionActionPerformed(java.awt.event.ActionEvent evt) {
        // Switching to decryption clears the data but keeps the key text and iteration choice,
        // then locks both. Decryption therefore reuses the key from an earlier encryption, and
        // fnLinkActionPerformed rejects it if that key is empty or shorter than 16.
        jLblNote.setVisible(true);
        jBtnCopy.setVisible(false);
        jBtnPaste.setVisible(false);
        jScrollPane2.setVisible(false);
        jScrollPane3.setVisible(false);
        jTxtInputData.setText("");
        jTxtKeyText.setEditable(false);
        jCbxIteration.setEnabled(false);
    }

    /*This function is called when Encryption button is pressed*/
    private void fnEncryptionActionPerformed(java.awt.event.ActionEvent evt) {
        // Switching to encryption resets the key, the data and the iteration choice to index 0
        // (value "1"), and hides any earlier results.
        jLblNote.setVisible(true);
        jBtnCopy.setVisible(false);
        jBtnPaste.setVisible(false);
        jScrollPane2.setVisible(false);
        jScrollPane3.setVisible(false);
        jTxtKeyText.setEnabled(true);
        jTxtKeyText.setEditable(true);
        jTxtKeyText.setText("");
        jTxtInputData.setText("");
        jCbxIteration.setEnabled(true);
        jCbxIteration.setSelectedIndex(0);
        jTxtKeyText.setEditable(true);
        jCbxIteration.setEnabled(true);
    }

    /*This action is used when Paste button is pressed
     After pressing the paste button output in the text area
     is taken and pasted directly to the input text area*/
    private void fnPasteActionPerformed(java.awt.event.ActionEvent evt) {
        // Re-enables the mode and source controls that the encryption run disabled through
        // enableComponents(false).
        jrbtnSample.setEnabled(true);
        jrbtnUser.setEnabled(true);
        jrbEncryption.setEnabled(true);
        jrbDecryption.setEnabled(true);
        jTxtKeyText.setEnabled(false);
        jCbxIteration.setEnabled(false);
        jbtnLink.setEnabled(true);
        jbtnMethodology.setEnabled(true);
        jScrollPane3.setVisible(false);
        jScrollPane2.setVisible(false);
        jBtnPaste.setVisible(false);
        jTxtInputData.setText("");
        // Moves the ciphertext straight from the output area into the input; nothing goes through
        // the system clipboard.
        jTxtInputData.setText(jTxtOutputData.getText());
        jTxtKeyText.setEditable(false);
        jTxtKeyText.setEnabled(true);
        jCbxIteration.setEnabled(false);
        // Input and key are left non-editable, so the decryption runs on exactly the pasted
        // ciphertext with the key and iteration count used to produce it. The key stays enabled so
        // its value remains readable.
        jTxtInputData.setEditable(false);
        jTxtInputData.setEnabled(true);
        // setSelected does not fire the radio button's ActionListener, so
        // fnDecryptionActionPerformed does not run and the pasted data is not cleared.
        jrbDecryption.setSelected(true);
        jbtnLink.setForeground(super.oForeground_NotRun);
    }

    /*This action is used when Copy button is pressed
     After pressing the Copy button the Copy button is hidden
     and the Paste button is shown*/
    private void fnCopyActionPerformed(java.awt.event.ActionEvent evt) {
        // Copy only swaps the buttons; the text itself is taken from the output area when Paste is
        // pressed.
        jBtnPaste.setVisible(true);
        jBtnCopy.setVisible(false);
    }

    /**
     * This function is called when the methodology button pressed in the exercise
     * interface frame.
     */
    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        // The button's current text selects what to show: programming guidelines, or the
        // DES_Encrypt or DES_Decrypt methodology page chosen by the selected mode. Any exception
        // is reported in an error dialog.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this,
                        "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                if (jrbEncryption.isSelected()) {
                    fnDisplayMethodologyHelp("Methodology/DES_Encrypt");
                } else {
                    fnDisplayMethodologyHelp("Methodology/DES_Decrypt");
                }
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File Not Found " + e, "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    public void fnPathActionPerformed(java.awt.event.ActionEvent evt) {
    }

    @Override
    public void fnFrameClosing(InternalFrameEvent evt) {
        // Clears the round-key list before handing closing over to ExerciseFrame.
        ListModel1.clear();
        super.fnFrameClosing(evt);
    }

    /**
     * This method is to redirect and display the source code of the module
     * when the source code link is clicked
     */
    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        // Picks the C source to display according to the selected mode.
        if (jrbEncryption.isSelected()) {
            fnDisplaySourceCode("DesEncrypt.c");
        } else {
            fnDisplaySourceCode("DesDecrypt.c");
        }
    }

    /**
     * This method is to refresh the frame with default values */
    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {
        // Restores the start state: encryption mode, sample code, empty key and data, iteration
        // "1", results hidden.
        jTxtKeyText.setEditable(true);
        jCbxIteration.setEnabled(true);
        // szUserExeFile is a static field shared with ExecutableFilePathDialog; emptying it means
        // a user executable must be chosen again before running in user mode.
        ExecutableFilePathDialog.szUserExeFile = "";
        jbtnLink.setForeground(super.oForeground_NotRun);
        jrbtnSample.setSelected(true);
        jrbtnSample.setEnabled(true);
        jrbtnUser.setEnabled(true);
        jrbEncryption.setEnabled(true);
        // setSelected fires no ActionListener, so fnEncryptionActionPerformed does not run; this
        // method resets the same fields itself.
        jrbEncryption.setSelected(true);
        jrbDecryption.setEnabled(true);
        jTxtKeyText.setEnabled(true);
        jTxtKeyText.setText("");
        jTxtKeyText.setEditable(true);
        jCbxIteration.setEnabled(true);
        jCbxIteration.setSelectedIndex(0);
        jbtnLink.setEnabled(true);
        jbtnMethodology.setEnabled(true);
        jLblNote.setVisible(true);
        jScrollPane2.setVisible(false);
        jScrollPane3.setVisible(false);
        jBtnCopy.setVisible(false);
        jBtnPaste.setVisible(false);
        jTxtInputData.setText("");
        jTxtInputData.setEditable(true);
        ListModel1.clear();
    }

    /** This method to disabled the components based on the status value
     * Status true, components enabled and vice versa*/
    private void enableComponents(boolean isTrue) {
        // Enables or disables the mode, source, key, iteration, methodology and link controls
        // together. The data area is not included, so its editable state is set separately by the
        // handlers.
        jrbtnSample.setEnabled(isTrue);
        jrbtnUser.setEnabled(isTrue);
        jrbDecryption.setEnabled(isTrue);
        jrbEncryption.setEnabled(isTrue);
        jTxtKeyText.setEnabled(isTrue);
        jCbxIteration.setEnabled(isTrue);
        jbtnMethodology.setEnabled(isTrue);
        jbtnLink.setEnabled(isTrue);
    }

    /**
     * This function is called when the link is clicked
     */
    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {
        try {


            try {
                // Opening both files with append=false truncates them before each run, so a run
                // that writes nothing cannot leave older output in Temp.txt to be read. A failure
                // here is only printed, and the run goes on.
                BufferedWriter iFile = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt", false));
                iFile.close();
                BufferedWriter tFile = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt", false));
                tFile.close();
            } catch (Exception e) {
                System.out.println("Error in Creation" + e);
            }
            int nValidInput = 0;


            // Validation goes ahead when a user executable path is set and User is selected, or
            // whenever HomeScreen.nUserModeType is not 2. When the mode type is 2, the user
            // executable must be present, otherwise "Select user code" is shown.
            if ((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2) {
                // Checks run in order: empty key, short key, empty data, then decryption block
                // length. The first failing check sets nValidInput to 1. In decryption mode a
                // missing or short key gets the "only after Encryption" message, because the key
                // cannot be typed in that mode.
                if (jTxtKeyText.getText().equals("")) {
                    if (jrbEncryption.isSelected()) {
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Enter Key Text values", "NetSim", JOptionPane.ERROR_MESSAGE);
                        nValidInput = 1;
                        jTxtKeyText.setFocusable(true);
                    } else if (jrbDecryption.isSelected()) {
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Decryption should be done only after Encryption", "NetSim", JOptionPane.ERROR_MESSAGE);
                        nValidInput = 1;
                    }
                } else if (jTxtKeyText.getText().length() < 16) {
                    if (jrbEncryption.isSelected()) {
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Key Text should be 16 hexadecimal characters", "NetSim", JOptionPane.ERROR_MESSAGE);
                        nValidInput = 1;
                        jTxtKeyText.setFocusable(true);
                    } else if (jrbDecryption.isSelected()) {
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Decryption should be done only after Encryption", "NetSim", JOptionPane.ERROR_MESSAGE);
                        nValidInput = 1;
                    }
                } else if (jTxtInputData.getText().equals("")) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Enter Data", "NetSim", JOptionPane.INFORMATION_MESSAGE);
                    nValidInput = 1;
                    jTxtInputData.setFocusable(true);
                } else if (jrbDecryption.isSelected()) {
                    jBtnCopy.setVisible(false);
                    // Decryption input must be a whole number of 16-hex-character blocks. Example:
                    // 20 characters gives 20 % 16 = 4, so "Enter 12 more characters". Example: 10
                    // characters takes the first branch and gives "Enter 6 more characters".
                    if (jTxtInputData.getText().length() % 16 != 0) {
                        nValidInput = 1;
                        if (jTxtInputData.getText().length() < 16) {
                            NCustomOptionPane.getInstance().showMessageDialog(this, "Enter " + (16 - jTxtInputData.getText().length()) + " more characters", "NetSim", JOptionPane.ERROR_MESSAGE);
                        } else {
                            NCustomOptionPane.getInstance().showMessageDialog(this, "Enter " + (16 - (jTxtInputData.getText().length() % 16)) + " more characters", "NetSim", JOptionPane.ERROR_MESSAGE);
                        }

                    } else {
                        nValidInput = 0;
                    }
                }
            } else {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
                nValidInput = 1;
            }
            if (nValidInput == 0) {
                int nLine = 0;
                // Controls are disabled while the run and result reading proceed; the result
                // branches below re-enable them.
                enableComponents(false);
                // The mode word written to Input.txt; Decryption replaces the default when that
                // button is selected.
                String szMethod = "Encryption";
                if (jrbEncryption.isSelected()) {
                    // Copy is offered only after encryption, since only ciphertext is meant to be
                    // pasted back for decryption.
                    jBtnCopy.setVisible(true);
                    szMethod = "Encryption";
                }
                if (jrbDecryption.isSelected()) {
                    jBtnCopy.setVisible(false);
                    szMethod = "Decryption";
                }
                try {
                    String lineSeparator = System.getProperty("line.separator");
                    // Writes four key=value lines separated by the platform line separator.
                    // Example: Cryptographic_Method=Encryption, Key_Text=0123456789ABCDEF,
                    // No_of_Iterations=3, Data=hello. getBytes uses the platform default charset.
                    // If writing fails, a dialog is shown and execution still continues to fnDES.
                    OutputStream OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");
                    OStream.write(("Cryptographic_Method=" + szMethod).getBytes());
                    OStream.write(lineSeparator.getBytes());
                    OStream.write(("Key_Text=" + jTxtKeyText.getText()).getBytes());
                    OStream.write(lineSeparator.getBytes());
                    OStream.write(("No_of_Iterations=" + jCbxIteration.getSelectedItem().toString()).getBytes());
                    OStream.write(lineSeparator.getBytes());
                    OStream.write(("Data=" + jTxtInputData.getText()).getBytes());
                    OStream.write(lineSeparator.getBytes());

                    OStream.close();

                } catch (Exception e) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Exception in file writing", "NetSim", JOptionPane.ERROR_MESSAGE);
                }
                jTxtKeyText.getText();
                jTxtInputData.getText();
                // The selected iteration count is read again here to split Temp.txt into key lines
                // and data lines.
                String szIter = jCbxIteration.getSelectedItem().toString();


                // The link's disabled icon and colour show that a run has taken place while the
                // button is disabled.
                jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                jbtnLink.setForeground(super.oForeground_isRun);
                Exercise objExcercise = new Exercise();
                int iSelectMethod;
                // Mode code passed to fnDES: 1 for encryption, 2 for decryption, together with the
                // application and temp paths.
                if (jrbEncryption.isSelected()) {
                    iSelectMethod = 1;
                } else {
                    iSelectMethod = 2;
                }
                objExcercise.fnDES(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp, iSelectMethod);
                boolean isCorrect = false;
                // Sample code with a mode type other than 2 is taken as correct without running
                // anything else; otherwise fnExecuteUserCode decides whether the output is shown.
                if (!jrbtnUser.isSelected() && HomeScreen.nUserModeType != 2) {
                    isCorrect = true;
                } else {
                    isCorrect = fnExecuteUserCode();
                }
                if (isCorrect) {
                    jScrollPane2.setVisible(true);
                    jScrollPane3.setVisible(true);
                    jLblNote.setVisible(false);
                    jBtnPaste.setVisible(false);
                    // Clears the previous run's keys and output so that this run's results are not
                    // appended to them.
                    ListModel1.clear();
                    jTxtOutputData.setText("");
                    try {
                        // A fixed one-second pause comes before Temp.txt is read.
                        Thread.sleep(1000);
                        FileReader fr = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                        BufferedReader br = new BufferedReader(fr);
                        String ReadTempFile = "";
                        // The first szIter lines are round keys, the rest is the output data
                        while (((ReadTempFile = br.readLine()) != null)) {
                            nLine++;
                            if (nLine <= Integer.parseInt(szIter)) {
                                ListModel1.addElement("Key " + nLine + " : " + ReadTempFile);
                            } else {
                                jTxtOutputData.setText(jTxtOutputData.getText() + ReadTempFile);
                            }
                        }
                        br.close();

                        // After encryption the controls come back so that Copy and a later
                        // decryption can follow. After decryption they stay disabled, with only
                        // Methodology re-enabled, until Refresh or Paste enables them.
                        if (jrbEncryption.isSelected()) {
                            enableComponents(true);
                        } else {
                            enableComponents(false);
                            jbtnLink.setForeground(super.oForeground_isRun);
                        }
                        jbtnMethodology.setEnabled(true);

                    } catch (Exception e) {
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Exception in reading the file", "NetSim", JOptionPane.ERROR_MESSAGE);
                    }

                } else {
                    // Failure path: a dialog reports the error and the chosen executable path is
                    // cleared, so user code must be selected again. Controls are re-enabled and
                    // the link is marked as not run.
                    if (HomeScreen.nUserModeType != 2) {
                        jrbtnUser.setSelected(true);
                    } else {
                        jrbtnSample.setSelected(true);
                    }
                    ExecutableFilePathDialog.szUserExeFile = "";
                    jBtnCopy.setVisible(false);
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Error in user code ", "NetSim", JOptionPane.ERROR_MESSAGE);
                    enableComponents(true);
                    jbtnLink.setForeground(super.oForeground_NotRun);
                    jrbtnSample.setSelected(true);

                }

            }
        } catch (Exception e) {
            // Any other exception from the steps above is only printed, leaving the controls in
            // whatever state they had reached.
            e.printStackTrace();
        }

    }

    @Override
    public void run() {
    }
}
