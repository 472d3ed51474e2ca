package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.programming.tools.TextFileReader;
import com.quanenor.netsim.programming.tools.TextWriter;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;

public class XOR extends ExerciseFrame {
    private Exercise OExcercise = new Exercise();
    private JRadioButton jRbtnEncryption;
    private JRadioButton jRbtnDecryption;
    private JPanel jPnlEncDec;
    private CardLayout OCardInput;
    private JTextField jTxtEncKeyText;
    private JTextField jTxtDecKeyText;
    private JTextField jTxtEncPlainText;
    private JTextField jTxtDecPlainText;
    private JLabel jLblNote1;
    private JLabel jLblNote2;
    private XORAnimationThread OAnimPaneThread;

    public XOR() {
        this.addComponents();
        this.setTitle("Cryptography - XOR");
        this.setFrameIcon(new ImageIcon(this.getClass().getResource("/Resources/pc.gif")));
        this.jRbtnEncryption.setSelected(true);
        this.jTxtDecKeyText.setEditable(false);
        this.jTxtDecPlainText.setEditable(false);
        this.jPanelInput.setVisible(false);
    }

    private void addComponents() {
        this.jpnlInput.setLayout(new BoxLayout(this.jpnlInput, BoxLayout.Y_AXIS));
        JPanel jPnlCrypt = new JPanel(new BorderLayout());
        jPnlCrypt.setBackground(this.OClrBack);
        jPnlCrypt.setMaximumSize(new Dimension(this.nLeftPaneWidth, 60));
        jPnlCrypt.setMinimumSize(new Dimension(this.nLeftPaneWidth, 60));
        JLabel jLblCrypMethod = new JLabel("Cryptographic Method");
        jLblCrypMethod.setForeground(new Color(0, 0, 153));
        jLblCrypMethod.setBackground(new Color(221, 238, 255));
        jLblCrypMethod.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLblCrypMethod.setOpaque(true);
        jPnlCrypt.add(jLblCrypMethod, "First");
        JPanel jPnlCrypComp = new JPanel(new GridBagLayout());
        jPnlCrypComp.setBackground(this.OClrBack);
        this.jRbtnEncryption = new JRadioButton("Encryption");
        this.jRbtnEncryption.setMnemonic('E');
        this.jRbtnEncryption.setOpaque(false);
        this.jRbtnEncryption.addActionListener(new XOR.RadioActionListener());
        GridBagConstraints ogrid = new GridBagConstraints();
        ogrid.gridx = 0;
        ogrid.gridy = 0;
        ogrid.insets = new Insets(10, 10, 0, 70);
        jPnlCrypComp.add(this.jRbtnEncryption, ogrid);
        this.jRbtnDecryption = new JRadioButton("Decryption");
        this.jRbtnDecryption.setMnemonic('D');
        this.jRbtnDecryption.setOpaque(false);
        this.jRbtnDecryption.addActionListener(new XOR.RadioActionListener());
        ogrid = new GridBagConstraints();
        ogrid.gridx = 1;
        ogrid.gridy = 0;
        ogrid.insets = new Insets(10, 10, 0, 50);
        jPnlCrypComp.add(this.jRbtnDecryption, ogrid);
        ButtonGroup OBtnGrp = new ButtonGroup();
        OBtnGrp.add(this.jRbtnEncryption);
        OBtnGrp.add(this.jRbtnDecryption);
        jPnlCrypt.add(jPnlCrypComp);
        this.jpnlInput.add(jPnlCrypt);
        JPanel jPnlInputData = new JPanel(new BorderLayout());
        jPnlInputData.setBackground(this.OClrBack);
        jPnlInputData.setMaximumSize(new Dimension(this.nLeftPaneWidth, 130));
        jPnlInputData.setMinimumSize(new Dimension(this.nLeftPaneWidth, 130));
        JLabel jLblCap = new JLabel("Input");
        jLblCap.setForeground(new Color(0, 0, 153));
        jLblCap.setBackground(new Color(221, 238, 255));
        jLblCap.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLblCap.setOpaque(true);
        jPnlInputData.add(jLblCap, "First");
        this.jPnlEncDec = new JPanel();
        this.jPnlEncDec.setBackground(this.OClrBack);
        this.OCardInput = new CardLayout();
        this.jPnlEncDec.setLayout(this.OCardInput);
        JPanel jPnlEncryption = new JPanel(new GridBagLayout());
        jPnlEncryption.setBackground(this.OClrBack);
        GridBagConstraints OGrid = new GridBagConstraints();
        GridBagConstraints constraints = OGrid;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.insets = new Insets(0, 0, 0, 30);
        JLabel jLblPlainTxt = new JLabel("Plain Text");
        jPnlEncryption.add(jLblPlainTxt, OGrid);
        this.jTxtEncPlainText = new JTextField(15);
        this.jTxtEncPlainText.addKeyListener(new XOR.TextListeners());
        OGrid = new GridBagConstraints();
        OGrid.gridx = 8;
        OGrid.gridwidth = 8;
        jPnlEncryption.add(this.jTxtEncPlainText, OGrid);
        JLabel jLblPlainTip = new JLabel("(Maximum 8 Characters)");
        OGrid = new GridBagConstraints();
        OGrid.insets = new Insets(5, 0, 5, 0);
        OGrid.gridx = 8;
        OGrid.gridy = 1;
        OGrid.gridwidth = 8;
        jPnlEncryption.add(jLblPlainTip, OGrid);
        JLabel jLblKeyTxt = new JLabel("Key Text");
        OGrid = new GridBagConstraints();
        OGrid.insets = new Insets(0, 0, 0, 30);
        GridBagConstraints constraints1 = OGrid;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.gridx = 0;
        OGrid.gridy = 2;
        jPnlEncryption.add(jLblKeyTxt, OGrid);
        this.jTxtEncKeyText = new JTextField(15);
        this.jTxtEncKeyText.addKeyListener(new XOR.TextListeners());
        OGrid = new GridBagConstraints();
        OGrid.gridx = 8;
        OGrid.gridy = 2;
        OGrid.gridwidth = 8;
        jPnlEncryption.add(this.jTxtEncKeyText, OGrid);
        JLabel jLblKeyTip = new JLabel("(Maximum 8 Characters)");
        OGrid = new GridBagConstraints();
        OGrid.insets = new Insets(5, 0, 5, 0);
        OGrid.gridx = 8;
        OGrid.gridy = 3;
        OGrid.gridwidth = 8;
        jPnlEncryption.add(jLblKeyTip, OGrid);
        this.jPnlEncDec.add("Encryption", jPnlEncryption);
        JPanel jPnlDecPanel = new JPanel(new GridBagLayout());
        jPnlDecPanel.setBackground(this.OClrBack);
        jPnlDecPanel.setOpaque(false);
        OGrid = new GridBagConstraints();
        GridBagConstraints constraints2 = OGrid;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.insets = new Insets(0, 0, 0, 30);
        JLabel jLblDecPlainTxt = new JLabel("Cipher Text");
        jPnlDecPanel.add(jLblDecPlainTxt, OGrid);
        this.jTxtDecPlainText = new JTextField(15);
        this.jTxtDecPlainText.addKeyListener(new XOR.TextListeners());
        OGrid = new GridBagConstraints();
        OGrid.gridx = 8;
        OGrid.gridwidth = 8;
        jPnlDecPanel.add(this.jTxtDecPlainText, OGrid);
        JLabel jLblDecPlainTip = new JLabel("<html>Cipher text in binary <br>format maximum 64 bits</html>");
        OGrid = new GridBagConstraints();
        OGrid.insets = new Insets(5, 0, 5, 0);
        OGrid.gridx = 8;
        OGrid.gridy = 1;
        OGrid.gridwidth = 8;
        jPnlDecPanel.add(jLblDecPlainTip, OGrid);
        JLabel jLblDecKeyTxt = new JLabel("Key Text");
        OGrid = new GridBagConstraints();
        OGrid.insets = new Insets(0, 0, 0, 30);
        GridBagConstraints constraints3 = OGrid;
        OGrid.anchor = GridBagConstraints.WEST;
        OGrid.gridx = 0;
        OGrid.gridy = 2;
        jPnlDecPanel.add(jLblDecKeyTxt, OGrid);
        this.jTxtDecKeyText = new JTextField(15);
        this.jTxtDecKeyText.addKeyListener(new XOR.TextListeners());
        OGrid = new GridBagConstraints();
        OGrid.gridx = 8;
        OGrid.gridy = 2;
        OGrid.gridwidth = 8;
        jPnlDecPanel.add(this.jTxtDecKeyText, OGrid);
        JLabel jLblDecKeyTip = new JLabel("(Maximum 8 Characters)");
        OGrid = new GridBagConstraints();
        OGrid.insets = new Insets(5, 0, 5, 0);
        OGrid.gridx = 8;
        OGrid.gridy = 3;
        OGrid.gridwidth = 8;
        jPnlDecPanel.add(jLblDecKeyTip, OGrid);
        this.jPnlEncDec.add("Decryption", jPnlDecPanel);
        jPnlInputData.add(this.jPnlEncDec, "Center");
        this.jpnlInput.add(jPnlInputData);
        this.jpnlOutputArea.setLayout(new BorderLayout());
        this.OAnimPaneThread = new XOR.XORAnimationThread();
        this.jpnlOutputArea.add(this.OAnimPaneThread, "Center");
        this.jLblNote1 = new JLabel("Note : Decryption should be done only after Encryption");
        this.jLblNote1.setPreferredSize(new Dimension(200, 60));
        this.jLblNote1.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLblNote1.setForeground(new Color(0, 0, 153));
        this.jpnlOutputArea.add(this.jLblNote1, "First");
        this.jLblNote2 = new JLabel();
        this.jLblNote2.setPreferredSize(new Dimension(200, 100));
        this.jLblNote2.setFont(new Font("Tahoma", Font.BOLD, 11));
        this.jLblNote2.setForeground(new Color(0, 0, 153));
        this.jpnlOutputArea.add(this.jLblNote2, "Last");
        this.pack();
    }

    public void fnLinkActionPerformed(ActionEvent evt) {
        boolean isStart = false;
        String szAlog = "Encryption";
        String szPlainText = "";
        String szKeyText = "";
        this.clearAnimation(false);
        if((ExecutableFilePathDialog.szUserExeFile.length() != 0 && this.jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2) {
            if(this.jRbtnEncryption.isSelected()) {
                if(this.jTxtEncPlainText.getText().length() <= 0) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Enter Plain Text value", "NetSim", JOptionPane.ERROR_MESSAGE);
                    isStart = false;
                } else if(this.jTxtEncKeyText.getText().length() <= 0) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Enter Key Text value", "NetSim", JOptionPane.ERROR_MESSAGE);
                    isStart = false;
                } else if(this.jTxtEncKeyText.getText().length() != this.jTxtEncPlainText.getText().length()) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Length of both Plain text & Key text should be equal", "NetSim", JOptionPane.ERROR_MESSAGE);
                    isStart = false;
                } else {
                    isStart = true;
                    szPlainText = this.jTxtEncPlainText.getText();
                    szKeyText = this.jTxtEncKeyText.getText();
                    szAlog = "Encryption";
                }
            } else if(this.jTxtDecPlainText.getText().length() <= 0) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Decryption should be done only after Encryption", "NetSim", JOptionPane.ERROR_MESSAGE);
                isStart = false;
            } else if(this.jTxtDecKeyText.getText().length() <= 0) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Decryption should be done only after Encryption", "NetSim", JOptionPane.ERROR_MESSAGE);
                isStart = false;
            } else if(this.jTxtEncKeyText.getText().length() != this.jTxtEncPlainText.getText().length()) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Decryption should be done only after Encryption", "NetSim", JOptionPane.ERROR_MESSAGE);
                isStart = false;
            } else {
                isStart = true;
                szPlainText = this.jTxtDecPlainText.getText();
                szKeyText = this.jTxtDecKeyText.getText();
                szAlog = "Decryption";
            }
        } else {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
        }

        if(isStart) {
            try {
                this.enableComponents(false);
                TextWriter OWrite = new TextWriter();
                OWrite.makeFile("Input.txt");
                OWrite.writeText("Cryptographic_Technique=XOR");
                OWrite.writeText("Cryptographic_Method=" + szAlog);
                if(szAlog.equalsIgnoreCase("Encryption")) {
                    OWrite.writeText("Plain_Text:");
                } else {
                    OWrite.writeText("Cipher_Text:");
                }
                OWrite.writeText(szPlainText);
                OWrite.writeText("Key_Text:");
                OWrite.writeText(szKeyText);
                OWrite.closeFile();
                this.jbtnLink.setDisabledIcon(new ImageIcon(this.getClass().getResource("/Resources/Run.png")));
                this.jbtnLink.setForeground(this.oForeground_isRun);
                int nSelectMethod;
                if(this.jRbtnEncryption.isSelected()) {
                    nSelectMethod = 1;
                } else {
                    nSelectMethod = 2;
                }

                this.OExcercise.fnXORCryptography(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp, nSelectMethod);
                boolean isStartLink = false;
                if(this.jrbtnUser.isSelected()) {
                    isStartLink = this.fnExecuteUserCode();
                }

                if(this.jrbtnSample.isSelected() || isStartLink) {
                    this.clearAnimation(false);
                    if(this.jRbtnDecryption.isSelected()) {
                        this.OAnimPaneThread.setPlainText(this.convertBinaryToCharacter(szPlainText));
                    } else {
                        this.OAnimPaneThread.setPlainText(szPlainText);
                    }

                    this.OAnimPaneThread.setKeyText(szKeyText);
                    if(this.jRbtnEncryption.isSelected()) {
                        this.OAnimPaneThread.setEncryptionText();
                    } else {
                        this.OAnimPaneThread.setDecryptionText();
                    }

                    Thread OThread = new Thread(this.OAnimPaneThread);
                    OThread.start();
                } else {
                    ExecutableFilePathDialog.szUserExeFile = "";
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code", "Netsim", JOptionPane.ERROR_MESSAGE);
                    this.enableComponents(true);
                    this.jLblNote2.setText("");
                    this.jbtnLink.setForeground(this.oForeground_NotRun);
                    this.jrbtnSample.setSelected(true);
                }
            } catch (Exception e) {
                System.err.println("Exception is : " + e);
                this.enableComponents(true);
                this.jLblNote2.setText("");
            }
        }

    }

    // Converts a string of 8-bit binary groups into the matching characters.
    public String convertBinaryToCharacter(String szBin) {
        String szResult = "";
        int nBitSize = 8;
        char[] cArr = szBin.toCharArray();

        for(int nI = 0; nI < cArr.length; nI += nBitSize) {
            int nBinVal = 128;
            int nBinRes = 0;

            for(int i = nI; i < nI + nBitSize; ++i) {
                if(szBin.substring(i, i + 1).equals("1")) {
                    nBinRes += nBinVal;
                }

                nBinVal /= 2;
            }

            szResult = szResult + Character.toString((char)nBinRes);
        }

        return szResult;
    }

    public void clearAnimation(boolean isClear) {
        this.OAnimPaneThread.stopAnimation(isClear);
        this.OAnimPaneThread.clearAll();
        this.jLblNote2.setText("");
        this.jLblNote1.setText("");
    }

    public void fnMethodologyActionPerformed(ActionEvent evt) {
        if(this.jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                this.fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                if(this.jRbtnEncryption.isSelected()) {
                    this.fnDisplayMethodologyHelp("Methodology/XOR_Encrypt");
                } else {
                    this.fnDisplayMethodologyHelp("Methodology/XOR_Decrypt");
                }
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File Not Found " + e, "Netsim", JOptionPane.ERROR_MESSAGE);
            }
        }

    }

    public void fnInterfaceSourceCodeActionPerformed() {
        if(this.jRbtnEncryption.isSelected()) {
            this.fnDisplaySourceCode("XorEncrypt.c");
        } else {
            this.fnDisplaySourceCode("XorDecrypt.c");
        }

    }

    public void fnRefreshActionPerformed(ActionEvent evt) {
        this.jRbtnEncryption.setSelected(true);
        this.jbtnLink.setForeground(this.oForeground_NotRun);
        this.OCardInput.show(this.jPnlEncDec, this.jRbtnEncryption.getText());
        this.enableComponents(true);
        this.clearInput();
        this.clearAnimation(true);
        this.jLblNote1.setText("Note : Decryption should be done only after Encryption");
        if(HomeScreen.nUserModeType == 2) {
            this.jrbtnSample.setSelected(true);
            this.jrbtnUser.setSelected(false);
        } else {
            this.jrbtnSample.setSelected(true);
        }

    }

    public void fnFrameClosing(InternalFrameEvent evt) {
        this.clearAnimation(true);
        super.fnFrameClosing(evt);
    }

    private void clearInput() {
        this.jTxtDecKeyText.setText("");
        this.jTxtDecPlainText.setText("");
        this.jTxtEncKeyText.setText("");
        this.jTxtEncPlainText.setText("");
    }

    private void enableComponents(boolean isTrue) {
        this.jbtnMethodology.setEnabled(isTrue);
        this.jRbtnDecryption.setEnabled(isTrue);
        this.jRbtnEncryption.setEnabled(isTrue);
        this.jrbtnUser.setEnabled(isTrue);
        this.jrbtnSample.setEnabled(isTrue);
        this.jbtnLink.setEnabled(isTrue);
        this.jTxtEncKeyText.setEditable(isTrue);
        this.jTxtEncPlainText.setEditable(isTrue);
        if(isTrue && this.jRbtnEncryption.isSelected()) {
            this.jLblNote2.setText("<html> Select Decryption to Decrypt. On selecting Decryption the cipher text  shown above will be <br>converted back to plain text using the original keytext");
        } else {
            this.jLblNote2.setText("");
        }

    }

    class XORAnimationThread extends JPanel implements Runnable {
        private JLabel jLblPlain;
        private JLabel jLblKey;
        private JLabel jLblBinPlain;
        private JLabel jLblBinKey;
        private JLabel jLblXor;
        private JLabel jLblAscii;
        private JLabel jLblChar;
        private JLabel[] jLblResPlain;
        private JLabel[] jLblResKey;
        private JLabel jLblResBinPlain;
        private JLabel jLblResBinKey;
        private JLabel jLblResXor;
        private JLabel[] jLblResAscii;
        private JLabel[] jLblResChar;
        private boolean isStop = false;
        private String szPlainText = "";
        private String szKeyText = "";
        private String szEncryptedText = "";

        public XORAnimationThread() {
            this.setLayout(null);
            this.setOpaque(false);
            int nXLoc = 30;
            int nYLoc = 40;
            int nStartX = nXLoc;
            int nStartY = nYLoc;
            int nWidth = 180;
            int nHeigth = 20;
            int nGapY = 40;
            Font Ofnt = new Font("Tahoma", Font.BOLD, 11);
            Color Oclr = new Color(0, 0, 153);
            this.jLblPlain = new JLabel();
            this.jLblPlain.setBounds(nStartX, nStartY, nWidth, nHeigth);
            this.jLblPlain.setFont(Ofnt);
            this.add(this.jLblPlain);
            nStartY += nGapY;
            this.jLblKey = new JLabel();
            this.jLblKey.setBounds(nStartX, nStartY, nWidth, nHeigth);
            this.jLblKey.setFont(Ofnt);
            this.add(this.jLblKey);
            nStartY += nGapY;
            this.jLblBinPlain = new JLabel();
            this.jLblBinPlain.setBounds(nStartX, nStartY, nWidth, nHeigth);
            this.jLblBinPlain.setFont(Ofnt);
            this.add(this.jLblBinPlain);
            nStartY += nGapY;
            this.jLblBinKey = new JLabel();
            this.jLblBinKey.setBounds(nStartX, nStartY, nWidth, nHeigth);
            this.jLblBinKey.setFont(Ofnt);
            this.add(this.jLblBinKey);
            nStartY += nGapY;
            this.jLblXor = new JLabel();
            this.jLblXor.setBounds(nStartX, nStartY, nWidth, nHeigth);
            this.jLblXor.setFont(Ofnt);
            this.add(this.jLblXor);
            nStartY += nGapY;
            this.jLblAscii = new JLabel();
            this.jLblAscii.setBounds(nStartX, nStartY, nWidth, nHeigth);
            this.jLblAscii.setFont(Ofnt);
            this.add(this.jLblAscii);
            nStartY += nGapY;
            this.jLblChar = new JLabel();
            this.jLblChar.setBounds(nStartX, nStartY, nWidth, nHeigth);
            this.jLblChar.setFont(Ofnt);
            this.add(this.jLblChar);
            nStartY += nGapY;
            nStartX = nXLoc + nWidth + nGapY;
            nStartY = nYLoc;
            this.jLblResPlain = new JLabel[8];

            int n;
            for(n = 0; n < this.jLblResPlain.length; ++n) {
                this.jLblResPlain[n] = new JLabel();
                this.jLblResPlain[n].setBounds(nStartX, nStartY, 40, nHeigth);
                this.jLblResPlain[n].setFont(Ofnt);
                this.jLblResPlain[n].setHorizontalAlignment(SwingConstants.LEFT);
                this.jLblResPlain[n].setForeground(Oclr);
                this.add(this.jLblResPlain[n]);
                nStartX += 40;
            }

            nStartX = nXLoc + nWidth + nGapY;
            nStartY += nGapY;
            this.jLblResKey = new JLabel[8];

            for(n = 0; n < this.jLblResKey.length; ++n) {
                this.jLblResKey[n] = new JLabel();
                this.jLblResKey[n].setBounds(nStartX, nStartY, 40, nHeigth);
                this.jLblResKey[n].setFont(Ofnt);
                this.jLblResKey[n].setHorizontalAlignment(SwingConstants.LEFT);
                this.jLblResKey[n].setForeground(Oclr);
                this.add(this.jLblResKey[n]);
                nStartX += 40;
            }

            nStartX = nXLoc + nWidth + nGapY;
            nStartY += nGapY;
            this.jLblResBinPlain = new JLabel();
            this.jLblResBinPlain.setBounds(nStartX, nStartY, nWidth, nHeigth);
            this.jLblResBinPlain.setFont(Ofnt);
            this.jLblResBinPlain.setForeground(Oclr);
            this.add(this.jLblResBinPlain);
            nStartY += nGapY;
            this.jLblResBinKey = new JLabel();
            this.jLblResBinKey.setBounds(nStartX, nStartY, nWidth, nHeigth);
            this.jLblResBinKey.setFont(Ofnt);
            this.jLblResBinKey.setForeground(Oclr);
            this.add(this.jLblResBinKey);
            nStartY += nGapY;
            this.jLblResXor = new JLabel();
            this.jLblResXor.setBounds(nStartX, nStartY, nWidth, nHeigth);
            this.jLblResXor.setFont(Ofnt);
            this.jLblResXor.setForeground(Oclr);
            this.add(this.jLblResXor);
            nStartY += nGapY;
            this.jLblResAscii = new JLabel[8];

            for(n = 0; n < this.jLblResAscii.length; ++n) {
                this.jLblResAscii[n] = new JLabel();
                this.jLblResAscii[n].setBounds(nStartX, nStartY, 40, nHeigth);
                this.jLblResAscii[n].setHorizontalAlignment(SwingConstants.LEFT);
                this.jLblResAscii[n].setFont(Ofnt);
                this.add(this.jLblResAscii[n]);
                nStartX += 40;
            }

            nStartX = nXLoc + nWidth + nGapY;
            nStartY += nGapY;
            this.jLblResChar = new JLabel[8];

            for(n = 0; n < this.jLblResChar.length; ++n) {
                this.jLblResChar[n] = new JLabel();
                this.jLblResChar[n].setBounds(nStartX, nStartY, 40, nHeigth);
                this.jLblResChar[n].setHorizontalAlignment(SwingConstants.LEFT);
                this.jLblResChar[n].setFont(Ofnt);
                this.add(this.jLblResChar[n]);
                nStartX += 40;
            }

        }

        public void setPlainText(String szText) {
            this.szPlainText = szText;
        }

        public String getKeyData() {
            return this.szKeyText;
        }

        public String getEncryptedText() {
            return this.szEncryptedText;
        }

        public void setKeyText(String szText) {
            this.szKeyText = szText;
        }

        public void stopAnimation(boolean isStop) {
            this.isStop = isStop;
        }

        public void clearAll() {
            this.jLblPlain.setText("");
            this.jLblKey.setText("");
            this.jLblBinPlain.setText("");
            this.jLblBinKey.setText("");
            this.jLblXor.setText("");
            this.jLblAscii.setText("");
            this.jLblChar.setText("");
            this.szPlainText = "";
            this.szKeyText = "";
            this.szEncryptedText = "";
            this.jLblResBinPlain.setText("");
            this.jLblResBinKey.setText("");
            this.jLblResXor.setText("");

            for(int n = 0; n < this.jLblResPlain.length; ++n) {
                this.jLblResPlain[n].setText("");
                this.jLblResKey[n].setText("");
                this.jLblResAscii[n].setText("");
                this.jLblResChar[n].setText("");
            }

        }

        public void setEncryptionText() {
            this.jLblPlain.setText("1. Plain Text");
            this.jLblKey.setText("2. Key Text");
            this.jLblBinPlain.setText("3. Binary of plain text");
            this.jLblBinKey.setText("4. Binary of key text");
            this.jLblXor.setText("5. XOR value of (3) and (4)");
            this.jLblAscii.setText("6. ASCII Equivalent of (5)");
            this.jLblChar.setText("7. Cipher Text");
        }

        public void setDecryptionText() {
            this.jLblPlain.setText("1. Cipher Text");
            this.jLblKey.setText("2. Key Text");
            this.jLblBinPlain.setText("3. Binary of cipher text");
            this.jLblBinKey.setText("4. Binary of key text");
            this.jLblXor.setText("5. XOR value of (3) and (4)");
            this.jLblAscii.setText("6. ASCII Equivalent of (5)");
            this.jLblChar.setText("7. Plain Text");
        }

        public void run() {
            try {
                char[] cArr = this.szPlainText.toCharArray();

                int nTempData;
                for(nTempData = 0; nTempData < cArr.length && !this.isStop; ++nTempData) {
                    this.jLblResPlain[nTempData].setText("" + cArr[nTempData]);
                    Thread.sleep(500L);
                }

                cArr = this.szKeyText.toCharArray();

                for(nTempData = 0; nTempData < cArr.length && !this.isStop; ++nTempData) {
                    this.jLblResKey[nTempData].setText("" + cArr[nTempData]);
                    Thread.sleep(500L);
                }

                if(!this.isStop) {
                    TextFileReader OReader = new TextFileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                    OReader.OpenFile();
                    String szData = null;

                    try {
                        int nIndex = 0;

                        while((szData = OReader.readLine()) != null && !this.isStop) {
                            for(StringTokenizer OToken = new StringTokenizer(szData, ">"); OToken.hasMoreTokens() && !this.isStop; Thread.sleep(500L)) {
                                this.jLblResBinPlain.setText(OToken.nextToken());
                                this.jLblResBinKey.setText(OToken.nextToken());
                                this.jLblResXor.setText(OToken.nextToken());
                                this.szEncryptedText = this.szEncryptedText + this.jLblResXor.getText();
                                int nBinVal = 128;
                                nTempData = 0;

                                for(int i = 0; i < 8 && !this.isStop; ++i) {
                                    if(this.jLblResXor.getText().substring(i, i + 1).equals("1")) {
                                        nTempData += nBinVal;
                                    }

                                    nBinVal /= 2;
                                }

                                this.jLblResAscii[nIndex].setText(Integer.toString(nTempData));
                                this.jLblResChar[nIndex].setText(Character.toString((char)nTempData));
                            }

                            ++nIndex;
                        }

                    } catch (Exception e1) {
                    } finally {
                        OReader.closeFile();
                    }
                }
            } catch (Exception e) {
                System.err.println("Exception in AnimationThread : " + e);
            }

            XOR.this.jbtnLink.setForeground(XOR.this.oForeground_NotRun);
            if(XOR.this.jRbtnEncryption.isSelected()) {
                XOR.this.enableComponents(true);
            } else {
                XOR.this.enableComponents(false);
                XOR.this.jbtnLink.setForeground(XOR.this.oForeground_isRun);
            }

            ExerciseFrame.jbtnMethodology.setEnabled(true);
        }
    }

    class TextListeners extends KeyAdapter {
        TextListeners() {
        }

        public void keyTyped(KeyEvent evt) {
            int nAscii = 0;
            nAscii = evt.getKeyChar();
            if(((JTextField)evt.getSource()).getText().trim().length() > 7) {
                evt.setKeyChar('\u0000');
            } else if(nAscii == 32) {
                evt.setKeyChar('\u0000');
            }

        }
    }

    class RadioActionListener implements ActionListener {
        RadioActionListener() {
        }

        public void actionPerformed(ActionEvent evt) {
            XOR.this.OCardInput.show(XOR.this.jPnlEncDec, ((JRadioButton)evt.getSource()).getText());
            if(evt.getSource() == XOR.this.jRbtnEncryption) {
                XOR.this.jTxtEncKeyText.setText("");
                XOR.this.jTxtEncPlainText.setText("");
                XOR.this.jTxtDecKeyText.setText("");
                XOR.this.jTxtDecPlainText.setText("");
            } else {
                XOR.this.jTxtDecKeyText.setText(XOR.this.OAnimPaneThread.getKeyData());
                XOR.this.jTxtDecPlainText.setText(XOR.this.OAnimPaneThread.getEncryptedText());
            }

            XOR.this.clearAnimation(false);
        }
    }
}
