/*
 * Shows a modal dialog in which the user picks an .exe file with the Browse button and confirms it
 * with OK. fnInitComponents builds a fixed-position layout, centres the window and makes it
 * visible, which blocks the calling constructor until the dialog closes. OK accepts the path only
 * if it ends in .exe or .EXE, copies it into the static szUserExeFile for other classes to read,
 * and disposes the dialog. Cancel and the window's close button instead call fnLoadExe, which sets
 * the radio buttons in ExerciseFrame back to the sample choice.
 */
package com.quanenor.netsim.programming.interfaces;

import com.quanenor.netsim.programming.tools.NCustomFileChooser;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Toolkit;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class ExecutableFilePathDialog extends javax.swing.JDialog {

    String szSelectingFrame = "";
    /**
     * Static, so the path accepted by OK stays readable after the dialog is gone; only the OK
     * handler writes it, and it keeps its previous value when the user cancels.
     */
    public static String szUserExeFile = "";
    //Declaring the FileChooser Object
    private NCustomFileChooser objFileChooser = null;

    /**
     * Builds no components, so every Swing field stays null when this constructor is used.
     */
    public ExecutableFilePathDialog() {
        //This is the default constructor
    }

    /**
     * Passing true to super makes the dialog modal to OFrame; fnInitComponents shows it and does
     * not return until it is disposed.
     */
    public ExecutableFilePathDialog(java.awt.Frame OFrame, String szFrame) {
        super(OFrame, true);
        szSelectingFrame = szFrame;
        fnInitComponents();
        jtxtExe.setEditable(false);
        setModal(true);
    }

    public ExecutableFilePathDialog(java.awt.Frame OFrame) {
        super(OFrame, true);
        fnInitComponents();
        jtxtExe.setEditable(false);

    }

    private void fnInitComponents() {
        objFileChooser = new NCustomFileChooser();
        jpnlBase = new javax.swing.JPanel();
        jlblExeHint = new javax.swing.JLabel();
        jlblFileHint = new javax.swing.JLabel();
        jtxtExe = new javax.swing.JTextField();
        jbtnFilePath = new javax.swing.JButton();
        jpnlAction = new javax.swing.JPanel();
        jbtnOK = new javax.swing.JButton();
        jbtnCancel = new javax.swing.JButton();

        setTitle("Select the exe file with directory path");
        setBackground(new java.awt.Color(255, 255, 255));
        setModal(true);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // With a null layout, each child is placed only by its own setBounds call below.
        jpnlBase.setLayout(null);

        jpnlBase.setBackground(new java.awt.Color(255, 255, 255));
        jlblExeHint.setBackground(new java.awt.Color(255, 255, 255));
        jlblExeHint.setText("Select the executable exe File");
        jlblExeHint.setOpaque(true);
        jpnlBase.add(jlblExeHint);
        jlblExeHint.setBounds(5, 20, 170, 20);

        jlblFileHint.setBackground(new java.awt.Color(255, 255, 255));
        jlblFileHint.setText(" Exe File with directory path");
        jlblFileHint.setOpaque(true);
        jpnlBase.add(jlblFileHint);
        jlblFileHint.setBounds(5, 35, 170, 20);

        jtxtExe.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        jtxtExe.setOpaque(false);
        // Read-only, so a path can reach the field only through the Browse button's file chooser.
        jtxtExe.setEditable(false);
        jpnlBase.add(jtxtExe);
        jtxtExe.setBounds(180, 20, 180, 30);

        jbtnFilePath.setText("Browse");
        jbtnFilePath.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnFilePathActionPerformed(evt);
            }
        });

        jpnlBase.add(jbtnFilePath);
        jbtnFilePath.setBounds(370, 20, 70, 25);

        jbtnFilePath.getAccessibleContext().setAccessibleParent(jtxtExe);

        jpnlAction.setLayout(null);

        jpnlAction.setBackground(new java.awt.Color(255, 255, 255));
        jpnlAction.setBorder(new TitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 0, 11), new java.awt.Color(255, 255, 255)));

        jpnlAction.setOpaque(false);
        jbtnOK.setText("OK");
        jbtnOK.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnOKActionPerformed(evt);
            }
        });

        jpnlAction.add(jbtnOK);
        jbtnOK.setBounds(55, 10, 70, 25);

        jbtnCancel.setLabel("Cancel");
        jbtnCancel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnCancelActionPerformed(evt);
            }
        });

        jpnlAction.add(jbtnCancel);
        jbtnCancel.setBounds(175, 10, 80, 25);

        jpnlBase.add(jpnlAction);

        jpnlAction.setBounds(70, 70, 300, 50);

        jpnlBase.setBounds(0, 0, 430, 140);
        jpnlBase.setBounds(0, 0, 430, 30);
        // Adding a button to the panel it already belongs to does not duplicate it; these later
        // bounds replace the ones set earlier.
        jpnlAction.add(jbtnOK);
        jbtnOK.setBounds(125, 10, 70, 25);
        jpnlAction.add(jbtnCancel);
        jbtnCancel.setBounds(230, 10, 80, 25);
        jpnlAction.setBorder(null);
        final JPanel jpnlExeFile = new JPanel();
        jpnlExeFile.setLayout(new BoxLayout(jpnlExeFile, BoxLayout.Y_AXIS));
        jpnlExeFile.setBackground(Color.WHITE);
        jpnlExeFile.add(jpnlBase);
        jpnlExeFile.add(jpnlAction);

        int nScreenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
        int nScreenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;

        // Centres the window from the screen size: on a 1920 by 1080 screen the origin is ((1920 -
        // 437) / 2, (1080 - 150) / 2) = (741, 465).
        setBounds((nScreenWidth - 437) / 2, (nScreenHeight - 150) / 2, 457, 150);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(jpnlExeFile);
        // Because the dialog is modal, this call blocks until the dialog is disposed.
        setVisible(true);

    }

    /**
     * Closing the window stores no path and reselects the sample option, as Cancel does.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        fnLoadExe();
    }

    private void jbtnOKActionPerformed(java.awt.event.ActionEvent evt) {

        String szSelectedFile = "";
        boolean bSelectedFile = false;
        // An empty field leaves bSelectedFile false, which sends control to the message branch
        // below.
        if (jtxtExe.getText().length() != 0) {
            szSelectedFile = jtxtExe.getText();
            // The double negation means "ends with .exe or ends with .EXE", so a mixed-case name
            // such as file.Exe is rejected.
            if (!(!szSelectedFile.endsWith(".exe") && !szSelectedFile.endsWith(".EXE"))) {
                bSelectedFile = true;
            } else {
                bSelectedFile = false;
            }
        }

        if (!jtxtExe.getText().equals("") && jtxtExe.getText().indexOf(".") != -1 && bSelectedFile) {
            int Close = 0;
            try {
                szUserExeFile = jtxtExe.getText();
            } catch (Exception e) {
                Close = 1;
                NCustomOptionPane.getInstance().showMessageDialog(this, "File does not exist", "NetSim", JOptionPane.ERROR_MESSAGE);
                jtxtExe.setText("");
            }
            // The dialog is disposed only when the path was stored.
            if (Close == 0) {
                dispose();
            }
        } else {
            // A rejected path is cleared and the dialog stays open, so the user has to browse
            // again.
            NCustomOptionPane.getInstance().showMessageDialog(this, "Enter the exe file", "NetSim", JOptionPane.INFORMATION_MESSAGE);
            jtxtExe.setText("");
        }
    }

    /**
     * Cancel leaves szUserExeFile unchanged and resets the exercise's radio buttons before
     * closing.
     */
    private void jbtnCancelActionPerformed(java.awt.event.ActionEvent evt) {
        fnLoadExe();
        dispose();
    }

    private void jbtnFilePathActionPerformed(java.awt.event.ActionEvent evt) {

        String[] szExtensions = {"exe"};
        // Passes exe as the only extension; whatever the chooser returns replaces the field's
        // text.
        String szValue = objFileChooser.fnDisplayFileChooser(szExtensions, "ProgrammingPath", 0, 0, "Select .Exe File", false, " ");


        jtxtExe.setText(szValue);

    }

    /**
     * Always selects ExerciseFrame.jrbtnSample; when HomeScreen.nUserModeType is 2 it also clears
     * jrbtnUser, and otherwise jrbtnUser is left as it is.
     */
    private void fnLoadExe() {
        if (HomeScreen.nUserModeType == 2) {
            ExerciseFrame.jrbtnSample.setSelected(true);
            ExerciseFrame.jrbtnUser.setSelected(false);
        } else {
            ExerciseFrame.jrbtnSample.setSelected(true);
        }
    }
    private JTextField jtxtExe;
    private JButton jbtnOK;
    private JButton jbtnCancel;
    private JButton jbtnFilePath;
    private JLabel jlblExeHint;
    private JLabel jlblFileHint;
    private JPanel jpnlBase;
    private JPanel jpnlAction;
}
