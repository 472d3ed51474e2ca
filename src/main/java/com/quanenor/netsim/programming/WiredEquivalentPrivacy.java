package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStream;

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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.InternalFrameEvent;

/**
 * Internal frame for the WEP exercise. Encryption writes Input.txt, runs fnWEP or the user
 * executable, and reads Temp.txt back. Decryption reuses the initialization vector and key saved
 * from that run.
 */
public class WiredEquivalentPrivacy extends ExerciseFrame implements Runnable {

    Thread OThread;
    Exercise objExcercise = new Exercise();
    DefaultListModel ListModel1;
    /**
     * These hold the initialization vector and key. Paste joins them into the key field and
     * decryption writes them into Input.txt. The 6 plus 10 characters give the 16 shown by the
     * range label.
     */
    String szInitVector = "3E41C6";
    String szKey = "ABCDEF0123";
    private JButton jBtnCopy;
    private JButton jBtnPaste;
    private JRadioButton jrbtnDecryption;
    private JRadioButton jrbtnEncryption;
    private JLabel jLblNote;
    private JLabel jLblKeyText;
    private JLabel jLblRange;
    private JLabel jLblIterate;
    private JTextField jTxtKeyText;
    private JTextArea jTxtInputData;
    private JTextArea jTxtOutputData;
    private JComboBox jCbxIteration;
    private JList jLstKey;
    private JPanel jPnlData;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private int nLineCount = 0;

    /**
     * Components are built first and then the output area is hidden, so only the note shows until
     * a run completes.
     */
    public WiredEquivalentPrivacy() {
        addComponents();
        hideData();
    }

    /**
     * Shows the note and hides the result list, the output text, Copy and Paste.
     */
    private void hideData() {
        jLblNote.setVisible(true);
        jScrollPane2.setVisible(false);
        jScrollPane3.setVisible(false);
        jBtnCopy.setVisible(false);
        jBtnPaste.setVisible(false);
    }

    private void addComponents() {
        setTitle("Cryptography - Wired Equivalent Privacy");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        jPanelInput.setVisible(false);
        jpnlInput.setLayout(new BoxLayout(jpnlInput, javax.swing.BoxLayout.Y_AXIS));

        JLabel jlblCrptTitle = new JLabel("Cryptographic method");
        jlblCrptTitle.setForeground(new java.awt.Color(0, 0, 153));
        jlblCrptTitle.setBackground(new Color(221, 238, 255));
        jlblCrptTitle.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlblCrptTitle.setOpaque(true);

        JPanel jPnlCrptTitle = new JPanel();
        jPnlCrptTitle.setPreferredSize(new Dimension(nLeftPaneWidth - 4, 20));
        jPnlCrptTitle.setLayout(new GridLayout());
        jPnlCrptTitle.add(jlblCrptTitle);
        jpnlInput.add(jPnlCrptTitle);

        JPanel jPnlCrypt = new JPanel();
        jPnlCrypt.setBackground(Color.white);
        jPnlCrypt.setLayout(new GridBagLayout());

        /* Radial Buttons */
        ButtonGroup buttonGroup2 = new ButtonGroup();
        jrbtnEncryption = new JRadioButton();
        buttonGroup2.add(jrbtnEncryption);
        jrbtnEncryption.setSelected(true);
        jrbtnEncryption.setText("Encryption");
        jrbtnEncryption.setBackground(Color.white);
        jrbtnEncryption.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fnEncryptionActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 17;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 40);
        jPnlCrypt.add(jrbtnEncryption, gridBagConstraints);

        jrbtnDecryption = new JRadioButton();
        buttonGroup2.add(jrbtnDecryption);
        jrbtnDecryption.setText("Decryption");
        jrbtnDecryption.setBackground(Color.white);
        jrbtnDecryption.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fnDecryptionActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 45;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 25, 0, 10);
        jPnlCrypt.add(jrbtnDecryption, gridBagConstraints);

        jpnlInput.add(jPnlCrypt);

        JPanel jpnlInputTitle = new JPanel();
        JLabel jlblInputTitle = new JLabel("Input");
        jlblInputTitle.setForeground(new java.awt.Color(0, 0, 153));
        jlblInputTitle.setBackground(new Color(221, 238, 255));
        jlblInputTitle.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlblInputTitle.setOpaque(true);
        jpnlInputTitle.setPreferredSize(new Dimension(nLeftPaneWidth - 4, 20));
        jpnlInputTitle.setLayout(new GridLayout());
        jpnlInputTitle.add(jlblInputTitle);
        jpnlInput.add(jpnlInputTitle);

        /* Key and iteration fields */
        JPanel jPnlKey = new JPanel();
        jPnlKey.setLayout(new GridBagLayout());
        jPnlKey.setBackground(new java.awt.Color(255, 255, 255));
        jPnlKey.setOpaque(false);
        GridBagConstraints g = new GridBagConstraints();

        jLblKeyText = new JLabel("Enter Key Text");
        jLblKeyText.setVisible(false);

        g.gridx = 1;
        g.gridy = 1;
        g.gridheight = 1;
        g.gridwidth = 1;
        g.insets = new Insets(0, 0, 0, 25);
        jPnlKey.add(jLblKeyText, g);

        jTxtKeyText = new JTextField();
        g = new GridBagConstraints();
        jTxtKeyText.setBackground(Color.WHITE);
        jTxtKeyText.setVisible(false);
        jTxtKeyText.setEditable(false);
        jTxtKeyText.setPreferredSize(new Dimension(140, 20));

        g.gridx = 2;
        g.gridy = 1;
        g.gridheight = 1;
        g.gridwidth = 1;
        g.insets = new Insets(0, 10, 0, 0);
        jPnlKey.add(jTxtKeyText, g);

        g = new GridBagConstraints();
        jLblRange = new JLabel();
        jLblRange.setVisible(false);
        jLblRange.setBackground(new Color(0, 0, 0));
        jLblRange.setText("(16 hexadecimal characters)");

        g.gridx = 2;
        g.gridy = 2;
        g.gridheight = 1;
        g.gridwidth = 1;
        g.insets = new Insets(0, 10, 0, 0);
        jPnlKey.add(jLblRange, g);

        g = new GridBagConstraints();
        jLblIterate = new JLabel("Number of iterations");
        jLblIterate.setVisible(false);
        jLblIterate.setBackground(new Color(0, 0, 0));

        g.gridx = 1;
        g.gridy = 3;
        g.gridheight = 1;
        g.gridwidth = 1;
        g.insets = new Insets(15, 0, 0, 0);

        jCbxIteration = new JComboBox();
        jCbxIteration.setVisible(false);

        g = new GridBagConstraints();
        jCbxIteration.setModel(new DefaultComboBoxModel(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16"}));
        jCbxIteration.setPreferredSize(new Dimension(140, 20));

        g.gridx = 2;
        g.gridy = 3;
        g.gridheight = 1;
        g.gridwidth = 1;
        g.insets = new Insets(15, 10, 0, 0);

        /* Data */
        jTxtInputData = new JTextArea();
        jTxtInputData.setBackground(Color.WHITE);
        jTxtInputData.setLineWrap(true);
        jTxtInputData.setEditable(true);
        jTxtInputData.setFont(new java.awt.Font("Tahoma", 0, 11));
        jTxtInputData.setMinimumSize(new java.awt.Dimension(100, 18));

        JScrollPane jScrollPane1 = new JScrollPane();
        jScrollPane1.setViewportView(jTxtInputData);

        jPnlData = new JPanel();
        jPnlData.setLayout(new java.awt.CardLayout());

        jPnlData.setBorder(new TitledBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1, true), "Data [ Maximum 1500 Characters ]", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));
        jPnlData.setOpaque(false);
        jPnlData.setPreferredSize(new Dimension(260, 100));
        jPnlData.add(jScrollPane1, "card2");

        jpnlInput.add(jPnlKey);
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
        jLblNote.setText("Note : Decryption should be done only after Encryption");
        gridCons.gridx = 1;
        gridCons.gridy = 1;
        jpnlOutput.add(jLblNote, gridCons);

        jScrollPane2 = new JScrollPane();
        gridCons = new java.awt.GridBagConstraints();
        jScrollPane2.setAutoscrolls(true);
        jScrollPane2.setPreferredSize(new Dimension(650, 250));
        ListModel1 = new DefaultListModel();
        jLstKey = new JList(ListModel1);
        jScrollPane2.setViewportView(jLstKey);
        gridCons.gridx = 1;
        gridCons.gridy = 2;
        gridCons.insets = new java.awt.Insets(0, 10, 20, 10);
        jpnlOutput.add(jScrollPane2, gridCons);

        gridCons = new java.awt.GridBagConstraints();
        jTxtOutputData = new JTextArea();
        jTxtOutputData.setEditable(false);
        jTxtOutputData.setLineWrap(true);
        jTxtOutputData.setFont(new java.awt.Font("Tahoma", 0, 11));
        jScrollPane3 = new JScrollPane();
        jScrollPane3.setPreferredSize(new Dimension(650, 250));
        jScrollPane3.setViewportView(jTxtOutputData);
        gridCons.gridx = 1;
        gridCons.gridy = 3;
        gridCons.insets = new java.awt.Insets(10, 10, 20, 10);
        jpnlOutput.add(jScrollPane3, gridCons);

        jBtnCopy = new JButton();
        gridCons = new java.awt.GridBagConstraints();
        jBtnCopy.setMnemonic('C');
        jBtnCopy.setText("Copy");
        jBtnCopy.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fnCopyActionPerformed(evt);
            }
        });
        gridCons.gridx = 1;
        gridCons.gridy = 4;
        gridCons.insets = new java.awt.Insets(10, 10, 20, 10);
        jpnlOutput.add(jBtnCopy, gridCons);

        jBtnPaste = new JButton();
        gridCons = new java.awt.GridBagConstraints();
        jBtnPaste.setMnemonic('P');
        jBtnPaste.setText("Paste");
        jBtnPaste.addActionListener(new java.awt.event.ActionListener() {
            @Override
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
     * Switching to encryption empties the input and restores the 1500-character border, dropping
     * any pasted ciphertext.
     */
    private void fnEncryptionActionPerformed(java.awt.event.ActionEvent evt) {
        jLblKeyText.setVisible(false);
        jTxtKeyText.setVisible(false);
        jLblRange.setVisible(false);
        jLblIterate.setVisible(false);
        jCbxIteration.setVisible(false);
        jTxtInputData.setEditable(true);
        jTxtInputData.setText("");
        jLblNote.setVisible(true);
        jScrollPane2.setVisible(false);
        jScrollPane3.setVisible(false);
        jBtnCopy.setVisible(false);
        jBtnPaste.setVisible(false);
        jPnlData.setBorder(new TitledBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1, true), "Data [ Maximum 1500 Characters ]", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));

    }

    private void fnDecryptionActionPerformed(java.awt.event.ActionEvent evt) {
        // The input is cleared only when the key field is empty, that is, when no Paste has filled
        // it since the last Refresh. Pasted ciphertext survives a switch back to decryption.
        if (jTxtKeyText.getText().equals("")) {
            jTxtInputData.setText("");
        }

        jLblKeyText.setVisible(true);
        jTxtKeyText.setVisible(true);
        jLblRange.setVisible(true);
        jLblIterate.setVisible(true);
        jCbxIteration.setVisible(true);
        jTxtInputData.setEditable(false);
        jLblNote.setVisible(false);
        jScrollPane2.setVisible(false);
        jScrollPane3.setVisible(false);
        jBtnCopy.setVisible(false);
        jBtnPaste.setVisible(false);
        // In decryption the input area is read-only, so its data can only come from Paste.
        jPnlData.setBorder(new TitledBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1, true), "Data [ Maximum 3024 HexaDecimal ]", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));

    }

    private void fnCopyActionPerformed(java.awt.event.ActionEvent evt) {
        // Copy only reveals Paste. The actual transfer of the text happens in
        // fnPasteActionPerformed.
        jBtnCopy.setVisible(false);
        jBtnPaste.setVisible(true);

    }

    private void fnPasteActionPerformed(java.awt.event.ActionEvent evt) {
        // Paste moves the encryption result into decryption mode. It selects Decryption, unlocks
        // the controls, loads the key field and copies the output text into the read-only input
        // area.
        jrbtnSample.setEnabled(true);
        jrbtnUser.setEnabled(true);
        jrbtnEncryption.setEnabled(true);
        jrbtnDecryption.setEnabled(true);
        jTxtKeyText.setEnabled(true);
        jCbxIteration.setEnabled(true);
        jbtnLink.setEnabled(true);
        jbtnMethodology.setEnabled(true);
        jrbtnDecryption.setSelected(true);
        jLblKeyText.setVisible(true);
        jTxtKeyText.setVisible(true);
        jLblRange.setVisible(true);
        jLblIterate.setVisible(true);
        jCbxIteration.setVisible(true);
        jScrollPane3.setVisible(false);
        jScrollPane2.setVisible(false);
        jBtnPaste.setVisible(false);
        jLblNote.setVisible(false);
        // The key field is emptied before being set, so it never keeps an older value alongside
        // the new one.
        jTxtKeyText.setText("");
        // The key field shows the initialization vector followed by the key. With the initial
        // values that is 6 + 10 = 16 characters.
        jTxtKeyText.setText(szInitVector + szKey);
        jTxtInputData.setEditable(false);
        jTxtInputData.setText("");
        jbtnLink.setForeground(oForeground_NotRun);
        jTxtInputData.setText(jTxtOutputData.getText());
        jPnlData.setBorder(new TitledBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1, true), "Data [ Maximum 3024 HexaDecimal ]", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));
    }

    @Override
    public void fnMethodologyActionPerformed(java.awt.event.ActionEvent evt) {
        // The action depends on the button's label text, so this HTML string must match the label
        // exactly.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(WiredEquivalentPrivacy.this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                // The help file follows the selected mode. Decryption help is shown whenever
                // Encryption is not selected.
                if (jrbtnEncryption.isSelected()) {
                    fnDisplayMethodologyHelp("Methodology/WEP_Encrypt");
                } else {
                    fnDisplayMethodologyHelp("Methodology/WEP_Decrypt");
                }
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(WiredEquivalentPrivacy.this, "File Not Found " + e, "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }

    }

    @Override
    public void fnFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        /* To clear the list */
        ListModel1.clear();
        // After closing, szInitVector and szKey are empty, so a decryption run writes empty
        // Initialization_Vector and Key lines until an encryption run sets them again.
        szInitVector = "";
        szKey = "";
        super.fnFrameClosing(evt);
    }

    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        if (jrbtnEncryption.isSelected()) {
            fnDisplaySourceCode("WEPEncrypt.c");
        } else {
            fnDisplaySourceCode("WEPDecrypt.c");
        }
    }

    @Override
    public void fnRefreshActionPerformed(java.awt.event.ActionEvent evt) {
        /* Reset jrbtnUser Selected User_Exe_File */
        ExecutableFilePathDialog.szUserExeFile = "";
        jbtnLink.setForeground(oForeground_NotRun);
        jrbtnSample.setSelected(true);
        jrbtnEncryption.setSelected(true);
        jLblKeyText.setVisible(false);
        jTxtKeyText.setVisible(false);
        jTxtKeyText.setText("");
        jLblRange.setVisible(false);
        jLblIterate.setVisible(false);
        jCbxIteration.setVisible(false);
        jLblNote.setVisible(true);
        jScrollPane2.setVisible(false);
        jScrollPane3.setVisible(false);
        jBtnCopy.setVisible(false);
        jBtnPaste.setVisible(false);
        jTxtInputData.setText("");
        jTxtInputData.setEditable(true);
        jrbtnSample.setEnabled(true);
        jrbtnUser.setEnabled(true);
        jrbtnEncryption.setEnabled(true);
        jrbtnDecryption.setEnabled(true);
        jTxtKeyText.setEnabled(true);
        jCbxIteration.setEnabled(true);
        jbtnLink.setEnabled(true);
        jbtnMethodology.setEnabled(true);
        jPnlData.setBorder(new TitledBorder(new LineBorder(new java.awt.Color(0, 0, 0), 1, true), "Data [ Maximum 1500 Characters ]", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));
        // The result list and output text are cleared last, after the controls are reset.
        ClearListValues();
    }

    @Override
    public void fnLinkActionPerformed(java.awt.event.ActionEvent evt) {
        boolean isCorrect = true;
        int nChk = 0;
        try {/* Proceed only when a user executable is selected or the user mode allows running */
            // Java binds && tighter than ||, so this runs when a user executable is chosen and the
            // user option is selected, or whenever HomeScreen.nUserModeType is not 2, whatever
            // option is selected.
            if ((ExecutableFilePathDialog.szUserExeFile.length() != 0) && (jrbtnUser.isSelected()) || (HomeScreen.nUserModeType != 2)) {

                // The 1500-character limit applies only to encryption and counts the raw text,
                // line breaks and spaces included. Empty input is rejected further down, not here.
                if (jTxtInputData.getText().length() > 1500 && jrbtnEncryption.isSelected()) {
                    NCustomOptionPane.getInstance().showMessageDialog(WiredEquivalentPrivacy.this, "Data Maximum characters should be between 1 and 1500.", "NetSim", JOptionPane.ERROR_MESSAGE);
                } else if (jrbtnSample.isSelected()) {/* Validation for only sample exe */

                    if (jrbtnEncryption.isSelected()) {
                        // Whitespace-only input counts as empty, so nothing is written and nChk
                        // stops the result read.
                        if (jTxtInputData.getText().trim().equals("")) {
                            NCustomOptionPane.getInstance().showMessageDialog(WiredEquivalentPrivacy.this, "Enter the  data", "NetSim", JOptionPane.ERROR_MESSAGE);
                            nChk = 1;
                        } else {
                            // The line count is stored here because the later decryption uses it
                            // to decide how many result lines to read.
                            nLineCount = jTxtInputData.getLineCount();
                            String lineSeparator = System.getProperty("line.separator");
                            // Input.txt is built under the temp application path with File.separator as the
                            // separator. It holds the method line, a "Data:" line and then the raw
                            // text. getBytes uses the platform default charset.
                            OutputStream OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp + java.io.File.separator + "Input.txt");
                            OStream.write("Cryptographic_Method=Encryption".getBytes());
                            OStream.write(lineSeparator.getBytes());
                            OStream.write("Data:".getBytes());
                            OStream.write(lineSeparator.getBytes());
                            OStream.write(jTxtInputData.getText().getBytes());
                            OStream.write(lineSeparator.getBytes());
                            OStream.close(); /* To write the values in to Input File */

                            jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                            jbtnLink.setForeground(oForeground_NotRun);
                            int nSelectMethod;
                            if (jrbtnEncryption.isSelected()) {
                                // fnWEP receives 0x01 for encryption and 0x02 for decryption. This
                                // block is inside the encryption branch, so it always yields 0x01
                                // here.
                                nSelectMethod = 0x01;
                            } else {
                                nSelectMethod = 0x02;
                            }

        objExcercise.fnWEP(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp, nSelectMethod);
    }
  } else {
      jBtnCopy.setVisible(false);
      jBtnPaste.setVisible(false);
      // In sample decryption, empty data means no ciphertext has been pasted, so the note about
      // encrypting first is shown.
      if(jTxtInputData.getText().trim().equals("")) {

          NCustomOptionPane.getInstance().showMessageDialog(WiredEquivalentPrivacy.this, "Decryption should be done only after Encryption" , "NetSim", JOptionPane.ERROR_MESSAGE);
          nChk = 1;
      } else {

          String lineSeparator = System.getProperty("line.separator");
          OutputStream OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp+ java.io.File.separator + "Input.txt");
          OStream.write("Cryptographic_Method=Decryption".getBytes());
          OStream.write(lineSeparator.getBytes());
          OStream.write(( "Initialization_Vector=" + szInitVector).getBytes());
          OStream.write(lineSeparator.getBytes());
          OStream.write(( "Key=" + szKey).getBytes());
          OStream.write(lineSeparator.getBytes());
          OStream.write("Data:".getBytes());
          OStream.write(lineSeparator.getBytes());
          OStream.write(jTxtInputData.getText().getBytes());
          OStream.write(lineSeparator.getBytes());
          OStream.close();
          /* To write the values in to Input File */

          jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
          jbtnLink.setForeground(oForeground_NotRun);
          int nSelectMethod;
          if(jrbtnEncryption.isSelected()) {
              nSelectMethod = 0x01;
          } else {
              nSelectMethod = 0x02;
          }

          objExcercise.fnWEP(GlobalVariables.szApplicationPath,  GlobalVariables.szApplicationPathTemp, nSelectMethod);
          }

      }

  // The result list is emptied before refilling, so it holds only the initialization vector and
  // key of this run.
  if (nChk == 0) {
      ListModel1.removeAllElements();
      String szTemp ="";
      // Temp.txt is read one second after fnWEP is called. The user-code path below has no such
      // pause.
      Thread.sleep(1000);
      FileReader TempFile = new FileReader(GlobalVariables.szApplicationPathTemp+ java.io.File.separator + "Temp.txt");           // To read values from temp file
      BufferedReader Tempbuf = new BufferedReader(TempFile);
      if(jrbtnEncryption.isSelected()) {
          szTemp = Tempbuf.readLine();
          // Temp.txt after encryption holds the initialization vector on line 1, the key on line 2
          // and the result on line 3. The first two overwrite szInitVector and szKey, so a later
          // decryption writes these values into Input.txt.
          szInitVector = szTemp;
          ListModel1.addElement("Initialization Vector : " + szInitVector);
          szTemp = Tempbuf.readLine();
          szKey = szTemp;
          ListModel1.addElement("Key : " + szKey);
          szTemp = Tempbuf.readLine();
          jTxtOutputData.setText(szTemp);
          jBtnCopy.setVisible(true);
      } else {
          String szText = "";
          // Decryption lists the values saved from the last encryption, not values read from
          // Temp.txt.
          ListModel1.addElement("Initialization Vector : " + szInitVector);
          ListModel1.addElement("Key : " + szKey);
          jBtnCopy.setVisible(false);
          jBtnPaste.setVisible(false);
          // Decryption reads exactly nLineCount lines from Temp.txt, a count set only by the last
          // encryption run in this frame. If no encryption has run, the count is 0 and no output
          // lines are read. Null lines are skipped, so a short file gives fewer lines.
          for (int nLine = 0; nLine < nLineCount; nLine++) {
              szText = Tempbuf.readLine();
              if(szText != null) {
                  szTemp += szText +System.getProperty("line.separator");
              }
              jTxtOutputData.setText(szTemp);
          }
      }
      Tempbuf.close();
      TempFile.close();

      // After a run, the mode, key and run controls stay disabled until Paste or Refresh enables
      // them again. Methodology stays available.
      jrbtnSample.setEnabled(false);
      jrbtnUser.setEnabled(false);
      jrbtnEncryption.setEnabled(false);
      jrbtnDecryption.setEnabled(false);
      jTxtKeyText.setEnabled(false);
      jCbxIteration.setEnabled(false);
      jbtnLink.setEnabled(false);
      jbtnLink.setForeground(oForeground_isRun);
      jbtnMethodology.setEnabled(true);
      jLblNote.setVisible(false);
      jScrollPane2.setVisible(true);
      jScrollPane3.setVisible(true);

      }

  } else {
      // nChk is reset here, so only the empty-data checks below can stop the read of results.
      nChk = 0;
      if (jrbtnEncryption.isSelected()) {

          nLineCount = jTxtInputData.getLineCount();
          String lineSeparator = System.getProperty("line.separator");
          // In the user-code path Input.txt is written before the empty-data check, so the file is
          // replaced even when the run is then refused.
          OutputStream OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp+ java.io.File.separator + "Input.txt");
          OStream.write("Cryptographic_Method=Encryption".getBytes());
          OStream.write(lineSeparator.getBytes());
          OStream.write("Data:".getBytes());
          OStream.write(lineSeparator.getBytes());
          OStream.write(jTxtInputData.getText().getBytes());
          OStream.write(lineSeparator.getBytes());
          OStream.close();
          /* To write the values in to Input File */
          if (jTxtInputData.getText().trim().equals("")) {
              NCustomOptionPane.getInstance().showMessageDialog(WiredEquivalentPrivacy.this, "Enter  Data Value", "NetSim", JOptionPane.ERROR_MESSAGE);
              nChk = 1;
          } else {

              jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
              jbtnLink.setForeground(oForeground_isRun);
              int nSelectMethod;
              if(jrbtnEncryption.isSelected()) {
                  nSelectMethod = 0x01;
              } else {
                  nSelectMethod = 0x02;
              }

              objExcercise.fnWEP(GlobalVariables.szApplicationPath,  GlobalVariables.szApplicationPathTemp, nSelectMethod);
          }
      } else {
          jBtnCopy.setVisible(false);
          jBtnPaste.setVisible(false);
          String lineSeparator = System.getProperty("line.separator");
          // The decryption input file adds Initialization_Vector and Key lines between the method
          // line and the Data section. The names must match the encryption file layout above.
          OutputStream OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp+ java.io.File.separator + "Input.txt");
          OStream.write("Cryptographic_Method=Decryption".getBytes());
          OStream.write(lineSeparator.getBytes());
          OStream.write(( "Initialization_Vector=" + szInitVector).getBytes());
          OStream.write(lineSeparator.getBytes());
          OStream.write(( "Key=" + szKey).getBytes());
          OStream.write(lineSeparator.getBytes());
          OStream.write("Data:".getBytes());
          OStream.write(lineSeparator.getBytes());
          OStream.write(jTxtInputData.getText().getBytes());
          OStream.write(lineSeparator.getBytes());
          OStream.close();
          /* To write the values in to Input File */
          if (jTxtInputData.getText().trim().equals("")) {
              NCustomOptionPane.getInstance().showMessageDialog(WiredEquivalentPrivacy.this, "Enter data", "NetSim", JOptionPane.INFORMATION_MESSAGE);
              nChk = 1;
          } else {

              jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
              jbtnLink.setForeground(oForeground_NotRun);
              int nSelectMethod;
              if(jrbtnEncryption.isSelected()) {
                  nSelectMethod = 0x01;
              } else {
                  nSelectMethod = 0x02;
              }

              objExcercise.fnWEP(GlobalVariables.szApplicationPath,  GlobalVariables.szApplicationPathTemp, nSelectMethod);
          }

      }

  // The user executable runs only when the data check passed. isCorrect stays true otherwise, so
  // nChk alone decides whether output is read.
  if (nChk == 0) {
      /* Execute User EXE */
      isCorrect = fnExecuteUserCode();
  }

  if (isCorrect && nChk == 0) {
      ListModel1.removeAllElements();
      String szTemp = "";
      FileReader TempFile = new FileReader(GlobalVariables.szApplicationPathTemp+ java.io.File.separator + "Temp.txt"); /* To read values from temp file */
      BufferedReader Tempbuf = new BufferedReader(TempFile);
      if(jrbtnEncryption.isSelected()) {
          szTemp = Tempbuf.readLine();
          szInitVector = szTemp;
          ListModel1.addElement("Initialization Vector : " + szInitVector);
          szTemp = Tempbuf.readLine();
          szKey = szTemp;
          ListModel1.addElement("Key : " + szKey);
          szTemp = Tempbuf.readLine();
          // In this path spaces in the encrypted line become line breaks in the output. The sample
          // path shows the line unchanged.
          jTxtOutputData.setText(szTemp == null ? "" : szTemp.replace(' ', '\n'));
          jBtnCopy.setVisible(true);
      } else {
          szTemp ="";
          String szText = "";
          ListModel1.addElement("Initialization Vector : " + szInitVector);
          ListModel1.addElement("Key : " + szKey);
          jBtnCopy.setVisible(false);
          jBtnPaste.setVisible(false);
          // Same rule as the sample path: the number of lines read back equals the input line
          // count recorded at the last encryption, and null lines at end of file are skipped.
          for (int nLine = 0; nLine < nLineCount; nLine++) {
              szText = Tempbuf.readLine();
              if(szText != null) {
                  szTemp += szText +System.getProperty("line.separator");
              }
              jTxtOutputData.setText(szTemp);
          }
          // In this path the input controls are locked only after decryption. After encryption
          // they stay enabled.
          jrbtnSample.setEnabled(false);
          jrbtnUser.setEnabled(false);
          jrbtnEncryption.setEnabled(false);
          jrbtnDecryption.setEnabled(false);
          jTxtKeyText.setEnabled(false);
          jCbxIteration.setEnabled(false);
          jbtnLink.setEnabled(false);
          jbtnLink.setForeground(oForeground_isRun);
      }
      Tempbuf.close();
      TempFile.close();
      jScrollPane2.setVisible(true);
      jScrollPane3.setVisible(true);

      } else  {
          // When the user code fails, the chosen executable path is cleared and the sample option
          // is selected again. The next user run needs a new executable chosen.
          if(nChk == 0) {
              if(HomeScreen.nUserModeType != 2) {
                  jrbtnUser.setSelected(true);
              } else {
                  jrbtnSample.setSelected(false);
              }
              ExecutableFilePathDialog.szUserExeFile = "";
              NCustomOptionPane.getInstance().showMessageDialog(WiredEquivalentPrivacy.this, "Error in user code","NetSim", JOptionPane.ERROR_MESSAGE);
              jrbtnSample.setSelected(true);
              jbtnLink.setForeground(oForeground_NotRun);
              }
          }
      }
          }else {
              NCustomOptionPane.getInstance().showMessageDialog(WiredEquivalentPrivacy.this, "Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
          }
      } catch (Exception e) {
          // Any file or execution failure ends the whole run here. The exception is printed,
          // the results are hidden and an error message is shown.
          System.out.println("Exception in Linking"+e);
          e.printStackTrace();
          hideData();
          NCustomOptionPane.getInstance().showMessageDialog(WiredEquivalentPrivacy.this, "Error in running the program", "NetSim", JOptionPane.ERROR_MESSAGE);
      }
  }

    /**
     * Removes index 0 once for each element counted at the start, emptying the list, and then
     * clears the output text.
     */
    public void ClearListValues() {
        int nListSize = ListModel1.size();
        for (int nLoop = 0; nLoop < nListSize; nLoop++) {
            ListModel1.remove(0);
        }
        jTxtOutputData.setText("");
    }

    @Override
    public void run() {

    }

    /**
     * Rebuilds the input with "\n" after each line. split drops trailing empty strings, so
     * "a\nb\n" has 3 lines but only 2 parts. The third index throws, the exception is printed, and
     * "a\nb\n" is returned.
     */
    private String getLineByLineText() {
        String szText = "";
        try{
            String[] szArray;
            for (int nLineCount = 0; nLineCount < jTxtInputData.getLineCount(); nLineCount++) {
                szArray = jTxtInputData.getText().split("\n");
                szText = szText.concat(szArray[nLineCount].toString());
                szText = szText.concat("\n");
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return szText;
    }

}
