package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class IPV6EUI64 extends ExerciseFrame implements Runnable {
    private JLabel jlblIPV6Prefix;
    private String[] szIPV6Prefix = new String[]{"2000:3FC8:2972:1231", "2000:FE21:5931:72C3", "2001:8325:9258:8F7E",
            "2002:0831:7EA2:C27E", "2002:37EF:1238:2734", "FE80:72C5:8329:8253", "FE80:2158:6312:A258",
            "FE80:8192:ACB1:B283"};
    private JComboBox jcmbbxIPV6Prefix;
    private JLabel jlblMACAddress;
    private JTextField[] jtxtMACAddress;
    private JLabel[] jlblHypen;
    private JPanel jpnlMACAddress;
    private JPanel jpnlOutput;
    private JPanel jpnlMAC;
    private JPanel jpnlMACDescription;
    private JPanel jpnlStep1;
    private JPanel jpnlStep1Description;
    private JPanel jpnlStep1Result;
    private JPanel jpnlStep2;
    private JPanel jpnlStep2Description;
    private JPanel jpnlStep2Result;
    private JPanel jpnlStep3;
    private JPanel jpnlStep3Description;
    private JPanel jpnlStep3Result;
    private JPanel jpnlStep4;
    private JPanel jpnlStep4Description;
    private JPanel jpnlStep4Result1;
    private JPanel jpnlStep4Result2;
    private JPanel jpnlResult;
    private JPanel jpnlColonRepresentation;
    private JPanel jpnlColonRepresentationDescription;
    private JPanel jpnlGivenIP;
    private JPanel jpnlCombineIP;
    private JPanel jpnlIPV6Result;
    private JLabel jlblMAC;
    private JLabel jlblMACDescription;
    private JLabel jlblStep1;
    private JLabel jlblDivideMAC;
    private JLabel jlblDivideMACResult;
    private JLabel jlblStep2;
    private JLabel jlblConvertDescritption;
    private JLabel jlblConvertResult;
    private JLabel jlblStep3;
    private JLabel jlblFirst8Bit;
    private JLabel jlblFirst8BitResult;
    private JLabel jlblStep4;
    private JLabel jlblComplement;
    private JLabel jlblComplementValue;
    private JLabel jlblComplementResult;
    private JLabel jlblModifiedMAC;
    private JLabel jlblColonRepresentation;
    private JLabel jlblColonRepresentationDescription;
    private JLabel jlblGivenIPV6;
    private JLabel jlblCombineIPV6;
    private JLabel jlblIPV6Result;
    Thread thrdResult;
    Exercise objExercise;
    private Font font = new Font("Tahoma", Font.BOLD, 12);
    private Color clrForeground = new Color(0, 0, 153);
    private Color clrBackground = new Color(255, 255, 255);
    private int nHeight;
    private int nWidth;
    volatile boolean boolThread;
    boolean boolStart = true;
    Process process;
    File oFile;
    File oFile1;

    public IPV6EUI64() {
        setTitle("IPV6 Addressing - EUI64 Interface Indentifier");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        jpnlInput.setVisible(true);
        jpnlInput.setBackground(Color.white);
        jpnlInput.setLayout(new GridBagLayout());
        jpnlOutput = new JPanel();
        jpnlOutput.setLayout(new BoxLayout(jpnlOutput, BoxLayout.PAGE_AXIS));
        jpnlOutput.setBackground(Color.white);
        jpnlOutputArea.setVisible(true);
        jpnlOutputArea.setBackground(Color.white);
        nHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
        nWidth = Toolkit.getDefaultToolkit().getScreenSize().width - 420;
        fnInputPanelComponents();
        objExercise = new Exercise();
        addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosing(InternalFrameEvent evt) {
                if (process != null) {
                    process.destroy();
                }

            }
        });
    }

    private void fnInputPanelComponents() {
        jlblIPV6Prefix = new JLabel();
        jlblIPV6Prefix.setText("<html>IPV6 Network<br> Id (Prefix)<html>");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, -10, 15, 0);
        jpnlInput.add(jlblIPV6Prefix, gridBagConstraints);
        jcmbbxIPV6Prefix = new JComboBox(szIPV6Prefix);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(-8, 0, 15, 90);
        jpnlInput.add(jcmbbxIPV6Prefix, gridBagConstraints);
        jlblMACAddress = new JLabel();
        jlblMACAddress.setText("MAC Address");
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 170, 12);
        jpnlInput.add(jlblMACAddress, gridBagConstraints);
        jpnlMACAddress = new JPanel();
        jpnlMACAddress.setBackground(Color.white);
        jpnlMACAddress.setLayout(new GridBagLayout());
        jtxtMACAddress = new JTextField[12];
        jlblHypen = new JLabel[6];
        GridBagConstraints griBagConstraints = new GridBagConstraints();
        int nHyphen = 0;

        for (int nIndex = 0; nIndex < jtxtMACAddress.length; ++nIndex) {
            jtxtMACAddress[nIndex] = new JTextField("");
            jtxtMACAddress[nIndex].setPreferredSize(new Dimension(17, 20));
            jtxtMACAddress[nIndex].setHorizontalAlignment(SwingConstants.CENTER);
            jtxtMACAddress[nIndex].setName("" + nIndex);
            jtxtMACAddress[nIndex].addKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent evt) {
                    fnKeyTypedMACAddress(evt);
                }
            });
            gridBagConstraints.gridx = nIndex;
            gridBagConstraints.gridy = 0;
            if (nIndex % 2 == 0 && nIndex > 0) {
                jlblHypen[nHyphen] = new JLabel("-");
                jpnlMACAddress.add(jlblHypen[nHyphen], griBagConstraints);
                ++nHyphen;
            }

            jpnlMACAddress.add(jtxtMACAddress[nIndex], griBagConstraints);
        }

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 170, 0);
        jpnlInput.add(jpnlMACAddress, gridBagConstraints);
    }

    private void fnOutputAreaPanelComponents() {
        jpnlOutput.setVisible(false);
        jlblMAC = new JLabel();
        jlblMAC.setVisible(false);
        jpnlMAC = new JPanel();
        jpnlMAC.setLayout(new GridLayout(1, 1));
        jpnlMAC.setBackground(Color.white);
        jpnlMAC.setPreferredSize(new Dimension(nWidth, 30));
        GridBagConstraints gridBagConstraintsm = new GridBagConstraints();
        jpnlMAC.add(jlblMAC);
        jpnlOutput.add(jpnlMAC);
        jlblMACDescription = new JLabel();
        jlblMACDescription.setVisible(false);
        jlblMACDescription.setText(
                "<html>(MAC Address is represented in Hexadecimal notation. Each value has 4 bits. Totally MAC address <br><br> has 48 bits. We are going to convert this 48 bit MAC address into  64 bit Interface Identifier)</html>");
        jpnlMACDescription = new JPanel();
        jpnlMACDescription.setLayout(new GridBagLayout());
        jpnlMACDescription.setBackground(clrBackground);
        jpnlMACDescription.setPreferredSize(new Dimension(nWidth, 60));
        gridBagConstraintsm = new GridBagConstraints();
        gridBagConstraintsm.gridx = 0;
        gridBagConstraintsm.gridy = 0;
        gridBagConstraintsm.insets = new Insets(0, 0, 10, 143);
        jpnlMACDescription.add(jlblMACDescription, gridBagConstraintsm);
        jpnlOutput.add(jpnlMACDescription);
        jlblStep1 = new JLabel();
        jlblStep1.setText("Step 1");
        jlblStep1.setFont(font);
        jlblStep1.setForeground(clrForeground);
        jlblStep1.setVisible(false);
        jlblDivideMAC = new JLabel();
        jlblDivideMAC.setVisible(false);
        jlblDivideMAC.setText(
                "Divide the MAC Address into two parts. (First part has first 24 bits and Second part has next 24 bits)");
        jlblDivideMACResult = new JLabel();
        jlblDivideMACResult.setVisible(false);
        jpnlStep1 = new JPanel();
        jpnlStep1.setBackground(Color.white);
        jpnlStep1.setLayout(new GridBagLayout());
        jpnlStep1.setPreferredSize(new Dimension(nWidth, 28));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 1;
        gridBagConstraints1.anchor = GridBagConstraints.CENTER;
        gridBagConstraints1.insets = new Insets(0, 0, 10, 573);
        jpnlStep1.add(jlblStep1, gridBagConstraints1);
        jpnlOutput.add(jpnlStep1);
        jpnlStep1Description = new JPanel();
        jpnlStep1Description.setBackground(Color.white);
        jpnlStep1Description.setLayout(new GridBagLayout());
        jpnlStep1Description.setPreferredSize(new Dimension(nWidth, 28));
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 0, 10, 131);
        jpnlStep1Description.add(jlblDivideMAC, gridBagConstraints1);
        jpnlOutput.add(jpnlStep1Description);
        jpnlStep1Result = new JPanel();
        jpnlStep1Result.setBackground(Color.white);
        jpnlStep1Result.setLayout(new GridBagLayout());
        jpnlStep1Result.setPreferredSize(new Dimension(nWidth, 28));
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 0, 10, 178);
        jpnlStep1Result.add(jlblDivideMACResult, gridBagConstraints1);
        jpnlOutput.add(jpnlStep1Result);
        jlblStep2 = new JLabel();
        jlblStep2.setFont(font);
        jlblStep2.setForeground(clrForeground);
        jlblStep2.setVisible(false);
        jlblStep2.setText("Step 2");
        jlblConvertDescritption = new JLabel();
        jlblConvertDescritption.setVisible(false);
        jlblConvertDescritption.setText(
                "<html>To convert the 48 bit MAC Address into 64 bit, Insert <font color = 'red'>FF-FE </font> between the two parts</html>");
        jlblConvertResult = new JLabel();
        jlblConvertResult.setVisible(false);
        jpnlStep2 = new JPanel();
        jpnlStep2.setBackground(Color.white);
        jpnlStep2.setLayout(new GridBagLayout());
        jpnlStep2.setPreferredSize(new Dimension(nWidth, 28));
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.insets = new Insets(0, 0, 10, 573);
        jpnlStep2.add(jlblStep2, gridBagConstraints2);
        jpnlOutput.add(jpnlStep2);
        jpnlStep2Description = new JPanel();
        jpnlStep2Description.setBackground(Color.white);
        jpnlStep2Description.setLayout(new GridBagLayout());
        jpnlStep2Description.setPreferredSize(new Dimension(nWidth, 28));
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.insets = new Insets(0, 0, 10, 215);
        jpnlStep2Description.add(jlblConvertDescritption, gridBagConstraints2);
        jpnlOutput.add(jpnlStep2Description);
        jpnlStep2Result = new JPanel();
        jpnlStep2Result.setBackground(Color.white);
        jpnlStep2Result.setLayout(new GridBagLayout());
        jpnlStep2Result.setPreferredSize(new Dimension(nWidth, 28));
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.insets = new Insets(0, 0, 10, 164);
        jpnlStep2Result.add(jlblConvertResult, gridBagConstraints2);
        jpnlOutput.add(jpnlStep2Result);
        jlblStep3 = new JLabel();
        jlblStep3.setFont(font);
        jlblStep3.setForeground(clrForeground);
        jlblStep3.setVisible(false);
        jlblStep3.setText("Step 3");
        jlblFirst8Bit = new JLabel();
        jlblFirst8Bit.setVisible(false);
        jlblFirst8Bit.setText("Take the first 8 bit values 00 and convert into binary");
        jlblFirst8BitResult = new JLabel();
        jlblFirst8BitResult.setVisible(false);
        jpnlStep3 = new JPanel();
        jpnlStep3.setBackground(Color.white);
        jpnlStep3.setLayout(new GridBagLayout());
        jpnlStep3.setPreferredSize(new Dimension(nWidth, 28));
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.insets = new Insets(0, 0, 10, 573);
        jpnlStep3.add(jlblStep3, gridBagConstraints3);
        jpnlOutput.add(jpnlStep3);
        jpnlStep3Description = new JPanel();
        jpnlStep3Description.setBackground(Color.white);
        jpnlStep3Description.setLayout(new GridBagLayout());
        jpnlStep3Description.setPreferredSize(new Dimension(nWidth, 28));
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.insets = new Insets(0, 0, 10, 362);
        jpnlStep3Description.add(jlblFirst8Bit, gridBagConstraints3);
        jpnlOutput.add(jpnlStep3Description);
        jpnlStep3Result = new JPanel();
        jpnlStep3Result.setBackground(Color.white);
        jpnlStep3Result.setLayout(new GridBagLayout());
        jpnlStep3Result.setPreferredSize(new Dimension(nWidth, 28));
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.insets = new Insets(0, 0, 10, 217);
        jpnlStep3Result.add(jlblFirst8BitResult, gridBagConstraints3);
        jpnlOutput.add(jpnlStep3Result);
        jlblStep4 = new JLabel();
        jlblStep4.setFont(font);
        jlblStep4.setForeground(clrForeground);
        jlblStep4.setVisible(false);
        jlblStep4.setText("Step 4");
        jlblComplement = new JLabel();
        jlblComplement.setVisible(false);
        jlblComplementValue = new JLabel();
        jlblComplementValue.setVisible(false);
        jlblComplementResult = new JLabel();
        jlblComplementResult.setVisible(false);
        jpnlStep4 = new JPanel();
        jpnlStep4.setBackground(Color.white);
        jpnlStep4.setLayout(new GridBagLayout());
        jpnlStep4.setPreferredSize(new Dimension(nWidth, 28));
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.insets = new Insets(0, 0, 10, 573);
        jpnlStep4.add(jlblStep4, gridBagConstraints4);
        jpnlOutput.add(jpnlStep4);
        jpnlStep4Description = new JPanel();
        jpnlStep4Description.setBackground(Color.white);
        jpnlStep4Description.setLayout(new GridBagLayout());
        jpnlStep4Description.setPreferredSize(new Dimension(nWidth, 28));
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.insets = new Insets(0, 0, 10, 304);
        jpnlStep4Description.add(jlblComplement, gridBagConstraints4);
        jpnlOutput.add(jpnlStep4Description);
        jpnlStep4Result1 = new JPanel();
        jpnlStep4Result1.setBackground(Color.white);
        jpnlStep4Result1.setLayout(new GridBagLayout());
        jpnlStep4Result1.setPreferredSize(new Dimension(nWidth, 28));
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.insets = new Insets(0, 0, 10, 241);
        jpnlStep4Result1.add(jlblComplementValue, gridBagConstraints4);
        jpnlOutput.add(jpnlStep4Result1);
        jpnlStep4Result2 = new JPanel();
        jpnlStep4Result2.setBackground(Color.white);
        jpnlStep4Result2.setLayout(new GridBagLayout());
        jpnlStep4Result2.setPreferredSize(new Dimension(nWidth, 28));
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.insets = new Insets(0, 0, 10, 391);
        jpnlStep4Result2.add(jlblComplementResult, gridBagConstraints4);
        jpnlOutput.add(jpnlStep4Result2);
        jlblModifiedMAC = new JLabel();
        jlblModifiedMAC.setVisible(false);
        jlblColonRepresentation = new JLabel();
        jlblColonRepresentation.setVisible(false);
        jlblColonRepresentationDescription = new JLabel();
        jlblColonRepresentationDescription.setVisible(false);
        jlblColonRepresentationDescription.setText("(Colon representation is a standard representation used in IPV6)");
        jlblGivenIPV6 = new JLabel();
        jlblGivenIPV6.setVisible(false);
        jlblCombineIPV6 = new JLabel();
        jlblCombineIPV6.setVisible(false);
        jlblCombineIPV6.setText("Combine the IPV6 Network Address and Interface identifier to create IPV6 Address");
        jlblIPV6Result = new JLabel();
        jlblIPV6Result.setVisible(false);
        jpnlResult = new JPanel();
        jpnlResult.setBackground(clrBackground);
        jpnlResult.setLayout(new GridLayout(1, 1));
        jpnlResult.setPreferredSize(new Dimension(nWidth, 30));
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        jpnlResult.add(jlblModifiedMAC);
        jpnlOutput.add(jpnlResult);
        jpnlColonRepresentation = new JPanel();
        jpnlColonRepresentation.setBackground(Color.white);
        jpnlColonRepresentation.setLayout(new GridLayout(1, 1));
        jpnlColonRepresentation.setPreferredSize(new Dimension(nWidth, 30));
        jpnlColonRepresentation.add(jlblColonRepresentation);
        jpnlOutput.add(jpnlColonRepresentation);
        jpnlColonRepresentationDescription = new JPanel();
        jpnlColonRepresentationDescription.setBackground(clrBackground);
        jpnlColonRepresentationDescription.setLayout(new GridBagLayout());
        jpnlColonRepresentationDescription.setPreferredSize(new Dimension(nWidth, 30));
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 0;
        gridBagConstraints6.insets = new Insets(0, 0, 10, 302);
        jpnlColonRepresentationDescription.add(jlblColonRepresentationDescription, gridBagConstraints6);
        jpnlOutput.add(jpnlColonRepresentationDescription);
        jpnlGivenIP = new JPanel();
        jpnlGivenIP.setBackground(clrBackground);
        jpnlGivenIP.setLayout(new GridLayout());
        jpnlGivenIP.setPreferredSize(new Dimension(nWidth, 28));
        jpnlGivenIP.add(jlblGivenIPV6);
        jpnlOutput.add(jpnlGivenIP);
        jpnlCombineIP = new JPanel();
        jpnlCombineIP.setBackground(clrBackground);
        jpnlCombineIP.setLayout(new GridBagLayout());
        jpnlCombineIP.setPreferredSize(new Dimension(nWidth, 28));
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 0;
        gridBagConstraints6.insets = new Insets(0, 0, 10, 216);
        jpnlCombineIP.add(jlblCombineIPV6, gridBagConstraints6);
        jpnlOutput.add(jpnlCombineIP);
        jpnlIPV6Result = new JPanel();
        jpnlIPV6Result.setBackground(clrBackground);
        jpnlIPV6Result.setLayout(new GridLayout());
        jpnlIPV6Result.setPreferredSize(new Dimension(nWidth, 28));
        jpnlIPV6Result.add(jlblIPV6Result);
        jpnlOutput.add(jpnlIPV6Result);
        jpnlOutputArea.setLayout(new BorderLayout());
        jpnlOutputArea.add(jpnlOutput);
    }

    private void fnKeyTypedMACAddress(KeyEvent evt) {
        // Accept only hex digits, one per field, then move focus to the next field
        int nAscii = evt.getKeyChar();
        JTextField jtxt = (JTextField) evt.getSource();
        if (nAscii <= 47 || nAscii >= 58) {
            if (nAscii <= 64 || nAscii >= 71) {
                if (nAscii <= 96 || nAscii >= 103) {
                    evt.setKeyChar('\u0000');
                }
            }
        }

        if (nAscii > 47 && nAscii < 58) {
            jtxt.setText("" + KeyEvent.getKeyText(nAscii));
        }

        if (nAscii > 64 && nAscii < 71) {
            jtxt.setText("" + (char) nAscii);
        }

        if (nAscii > 96 && nAscii < 103) {
            jtxt.setText("" + (char) (nAscii - 32));
        }

        if (jtxt.getText().length() > 0) {
            evt.setKeyChar('\u0000');
            int nName = Integer.parseInt(jtxt.getName()) + 1;
            if (nName < 12) {
                jtxtMACAddress[nName].requestFocus();
            }
        }

    }

    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {
        if (ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()
                || HomeScreen.nUserModeType != 2) {
            if (this.fnValidate()) {
                this.fnOutputAreaPanelComponents();
                this.fnComponent(false);
                this.jpnlOutput.setVisible(false);
                boolean is_Run = true;
                this.fnComponent1(false);
                this.createFiles();
                this.fnInputPanelRun(false);
                this.writeInput();
                this.jbtnLink.setDisabledIcon(new ImageIcon(this.getClass().getResource("/Resources/Run.png")));
                this.jbtnLink.setForeground(oForeground_isRun);

                try {
                    this.objExercise.fnIPV6EUI64(GlobalVariables.szApplicationPath,
                            GlobalVariables.szApplicationPathTemp);
                } catch (IOException e1) {
                    e1.printStackTrace();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }

                if (this.jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
                    is_Run = this.fnExecuteUserCode();
                }

                if (is_Run) {
                    this.jpnlOutput.setVisible(true);
                    this.readOutput();
                    this.jbtnMethodology.setEnabled(false);
                    this.boolThread = true;

                    try {
                        this.thrdResult = new Thread(this);
                        this.thrdResult.start();
                    } catch (Exception e) {
                        System.out.println("Exception " + e);
                    }
                } else {
                    NCustomOptionPane.getInstance()
                            .showMessageDialog(this, "Error in User Code", "Netsim", JOptionPane.ERROR_MESSAGE);
                    ExecutableFilePathDialog.szUserExeFile = "";
                    this.fnInputPanelRun(true);
                    this.jbtnLink.setForeground(oForeground_NotRun);
                    this.jrbtnSample.setSelected(true);
                }
            }
        } else {
            NCustomOptionPane.getInstance()
                    .showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
        }

    }

    private boolean fnValidate() {
        for (int i = 0; i < jtxtMACAddress.length; ++i) {
            if (jtxtMACAddress[i].getText().length() == 0) {
                JOptionPane.showMessageDialog(null, "Enter the " + (i + 1) + " position of MAC Address");
                return false;
            }
        }

        return true;
    }

    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        fnDisplaySourceCode("IPV6EUI64.c");
    }

    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {
        this.jpnlOutput.setVisible(false);
        this.jpnlOutput.removeAll();
        this.jpnlOutputArea.removeAll();
        this.boolThread = false;
        if (this.thrdResult != null) {
            this.thrdResult.interrupt();
        }
        this.thrdResult = null;
        this.fnInputPanelRefresh(true);
        this.fnComponent1(true);

        try {
            this.thrdResult.interrupt();
        } catch (Exception e) {
        }

        try {
            this.jbtnLink.setForeground(oForeground_NotRun);
            this.jbtnMethodology.setEnabled(true);
            this.jbtnLink.setEnabled(true);
            ExecutableFilePathDialog.szUserExeFile = "";
            this.jrbtnSample.setSelected(true);
            this.fnComponent(false);
        } catch (Exception e) {
        }

    }

    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        if (this.jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                this.fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance()
                        .showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                this.fnDisplayMethodologyHelp("Methodology/EUI64");
            } catch (Exception e) {
                NCustomOptionPane.getInstance()
                        .showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }

    }

    private void fnInputPanelRefresh(boolean isEnabled) {
        for (int i = 0; i < jtxtMACAddress.length; ++i) {
            jtxtMACAddress[i].setEnabled(isEnabled);
            jtxtMACAddress[i].setText("");
        }

        jcmbbxIPV6Prefix.setEnabled(isEnabled);
        jcmbbxIPV6Prefix.setSelectedIndex(0);
        jrbtnSample.setEnabled(isEnabled);
        jrbtnUser.setEnabled(isEnabled);
    }

    private void fnInputPanelRun(boolean isEnabled) {
        for (int i = 0; i < jtxtMACAddress.length; ++i) {
            jtxtMACAddress[i].setEnabled(isEnabled);
        }

        jcmbbxIPV6Prefix.setEnabled(isEnabled);
        jrbtnSample.setEnabled(isEnabled);
        jrbtnUser.setEnabled(isEnabled);
    }

    private void fnComponent(boolean isEnabled) {
        jlblMAC.setVisible(isEnabled);
        jlblMACDescription.setVisible(isEnabled);
        jlblStep1.setVisible(isEnabled);
        jlblDivideMAC.setVisible(isEnabled);
        jlblDivideMACResult.setVisible(isEnabled);
        jlblStep2.setVisible(isEnabled);
        jlblConvertDescritption.setVisible(isEnabled);
        jlblConvertResult.setVisible(isEnabled);
        jlblStep3.setVisible(isEnabled);
        jlblFirst8Bit.setVisible(isEnabled);
        jlblFirst8BitResult.setVisible(isEnabled);
        jlblStep4.setVisible(isEnabled);
        jlblComplement.setVisible(isEnabled);
        jlblComplementValue.setVisible(isEnabled);
        jlblComplementResult.setVisible(isEnabled);
        jlblModifiedMAC.setVisible(isEnabled);
        jlblColonRepresentation.setVisible(isEnabled);
        jlblColonRepresentationDescription.setVisible(isEnabled);
        jlblGivenIPV6.setVisible(isEnabled);
        jlblCombineIPV6.setVisible(isEnabled);
        jlblIPV6Result.setVisible(isEnabled);
    }

    public void fnComponent1(boolean isTrue) {
        jrbtnSample.setEnabled(isTrue);
        jrbtnUser.setEnabled(isTrue);
        jbtnLink.setEnabled(isTrue);
    }

    private void fnShow(final JLabel jlbl) {
        final Thread thrdCurrent = Thread.currentThread();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (boolThread && thrdResult == thrdCurrent) {
                    jlbl.setVisible(true);
                }
            }
        });
    }

    public void run() {
        try {
            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblMAC);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblMACDescription);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblStep1);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblDivideMAC);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblDivideMACResult);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblStep2);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblConvertDescritption);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblConvertResult);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblStep3);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblFirst8Bit);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblFirst8BitResult);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblStep4);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblComplement);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblComplementValue);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblComplementResult);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblModifiedMAC);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblColonRepresentation);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblColonRepresentationDescription);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblGivenIPV6);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblCombineIPV6);
            }

            if (this.boolThread) {
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }

                fnShow(this.jlblIPV6Result);
            }

            try {
                this.thrdResult.interrupt();
            } catch (Exception e) {
            }

            final Thread thrdCurrent = Thread.currentThread();
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (thrdResult == thrdCurrent) {
                        jbtnMethodology.setEnabled(true);
                        thrdResult = null;
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    public void createFiles() {
        this.oFile = new File(".");
        this.oFile1 = new File(".");

        try {
            BufferedWriter oBufferInput = new BufferedWriter(
                    new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt", false));
            oBufferInput.close();
            BufferedWriter oBufferOutput = new BufferedWriter(
                    new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt", false));
            oBufferOutput.close();
        } catch (Exception e) {
            System.out.println("Error in file creation " + e);
        }

    }

    public void writeInput() {
        try {
            String szMAC = "";

            for (int i = 0; i < jtxtMACAddress.length; ++i) {
                if (i % 2 == 0 && i > 0) {
                    szMAC = szMAC + "-";
                }

                szMAC = szMAC + jtxtMACAddress[i].getText();
            }

            BufferedWriter objOutputStream = new BufferedWriter(
                    new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt"));
            objOutputStream.write("IPV6_Network_Id=" + jcmbbxIPV6Prefix.getSelectedItem().toString());
            objOutputStream.newLine();
            objOutputStream.write("MAC_Address=" + szMAC);
            objOutputStream.close();
        } catch (Exception e) {
        }

    }

    public void readOutput() {
        File oFile = new File(".");

        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        boolean isRun = false;
        if (this.jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
            try {
                oFile.getCanonicalPath();
                String[] szParameters = new String[3];
                szParameters[0] = ExecutableFilePathDialog.szUserExeFile;
                szParameters[1] = GlobalVariables.szApplicationPath;
                szParameters[2] = GlobalVariables.szApplicationPathTemp;
                this.process = new ProcessBuilder(szParameters).inheritIO().start();
                this.process.waitFor();
                isRun = this.compareFiles();
            } catch (Exception e) {
                System.out.println("Exception " + e);
            }
        }

        if (this.jrbtnSample.isSelected() || isRun) {
            BufferedReader objBufferedReader = null;
            try {
                FileReader objFileReader = new FileReader(
                        GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                objBufferedReader = new BufferedReader(objFileReader);
                String szLine = objBufferedReader.readLine();
                StringTokenizer szNextToken = new StringTokenizer(szLine, ">");

                int i;
                for (i = 0; szLine != null; szLine = objBufferedReader.readLine()) {
                    szNextToken = new StringTokenizer(szLine, ">");
                    ++i;
                    if (i == 1) {
                        this.jlblMAC.setText(
                                "<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;MAC Address&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;:&nbsp;"
                                        + szNextToken.nextToken() + "</html>");
                    } else {
                        String szLabel1;
                        String szLabel;
                        if (i == 2) {
                            this.jlblDivideMACResult.setText(
                                    "<html> " + szNextToken.nextToken() + " and " + szNextToken.nextToken() + "</html>");
                        } else if (i == 3) {
                            szLabel = szNextToken.nextToken();
                            this.jlblConvertResult.setText("<html> " + szLabel.substring(0, 9) + "<font color = 'red'>"
                                    + szLabel.substring(9, 14) + "</font>" + szLabel.substring(14, szLabel.length())
                                    + "</html>");
                        } else if (i == 4) {
                            szLabel1 = szNextToken.nextToken();
                            szLabel = szNextToken.nextToken();
                            this.jlblFirst8Bit
                                    .setText("Take the first 8 bit values " + szLabel1 + " and convert into binary");
                            this.jlblFirst8BitResult.setText(
                                    "<html>" + szLabel1 + " ->" + szLabel.substring(0, 6) + "<font color = #ff00ff >"
                                            + szLabel.substring(6, 7) + "</font>" + szLabel.substring(7, 8) + "<html>");
                        } else if (i == 5) {
                            this.jlblComplement
                                    .setText("<html>Take complement of 7th bit (i.e.) replace " + szNextToken.nextToken()
                                            + " with " + szNextToken.nextToken() + " and vice versa</html>");
                        } else if (i == 6) {
                            szLabel1 = szNextToken.nextToken();
                            szLabel = szNextToken.nextToken();
                            this.jlblComplementValue
                                    .setText("<html>" + szLabel1.substring(0, 6) + "<font color = #ff00ff >"
                                            + szLabel1.substring(6, 7) + "</font>" + szLabel1.substring(7, 8)
                                            + "</html>");
                            this.jlblComplementResult
                                    .setText("<html>Hexadecimal representation of " + szLabel1 + "->"
                                            + szLabel.substring(0, 1) + "<font color = #ff00ff>"
                                            + szLabel.substring(1, 2) + "</font></html>");
                        } else if (i == 7) {
                            szLabel = szNextToken.nextToken();
                            this.jlblModifiedMAC.setText(
                                    "<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Therefore, Interface Identifier &nbsp;: "
                                            + szLabel.substring(0, 1) + "<font color = #ff00ff >"
                                            + szLabel.substring(1, 2) + "</font>" + szLabel.substring(2, 9)
                                            + "<font color = 'red'>" + szLabel.substring(9, 14) + "</font>"
                                            + szLabel.substring(14, szLabel.length()) + "</html>");
                            this.jlblColonRepresentation
                                    .setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Colon Representation &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;: <font color = 'blue'>"
                                            + szNextToken.nextToken() + "</font></html>");
                        } else if (i == 8) {
                            this.jlblGivenIPV6.setText(
                                    "<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Given IPV6 Network Address &nbsp;&nbsp;&nbsp;&nbsp;: <font color = 'green'>"
                                            + szNextToken.nextToken() + "</font></html>");
                        } else if (i == 9) {
                            szLabel = szNextToken.nextToken();
                            this.jlblIPV6Result.setText(
                                    "<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;IPV6 Address &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;: <font color = 'green'>"
                                            + szLabel.substring(0, 19) + "</font> <font color = 'blue'>"
                                            + szLabel.substring(19, szLabel.length()) + "</font></html>");
                        }
                    }
                }

                objBufferedReader.close();
            } catch (Exception e) {
            } finally {
                if (objBufferedReader != null) {
                    try {
                        objBufferedReader.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

    }
}
