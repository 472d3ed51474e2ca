/*
 * Runs an RSA exercise window: the user types one letter, it is written as "Plain_Text=<letter>"
 * to Input.txt, Exercise.RSA is invoked with the application and temp paths, and user code may be
 * run. The window then reads Temp.txt from the temp path and shows P, Q, N, Z, Kp, Ks, cipher and
 * plain values in a label grid. A click on the link button clears the grid, writes the input, runs
 * the exercise and then fills the grid, in that order. The character count nCountChr is shared by
 * the key handlers and enableComponents, which keep it in step with the field's text. Refresh
 * clears everything and re-enables input.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.programming.tools.TextFileReader;
import com.quanenor.netsim.programming.tools.TextWriter;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameEvent;

public class RSA extends ExerciseFrame {

    /**
     * Object whose RSA method is called on each link click.
     */
    private Exercise OExcercise;
    private JTextField jTxtInput;
    /**
     * Caption labels, each paired in the grid with the value label of the same suffix below.
     */
    private JLabel jLblCapP, jLblCapQ, jLblCapN, jLblCapZ, jLblCapKP, jLblCapKS, jLblCapPlain, jLblCapCipher;
    private JLabel jLblP, jLblQ, jLblN, jLblZ, jLblKP, jLblKS, jLblPlain, jLblCipher;
    /**
     * Letters counted so far in the input field; the key handler lets only the first one through,
     * so the field holds at most one letter.
     */
    private int nCountChr = 0;

    public RSA() {
        OExcercise = new Exercise();
        addComponents();

        setTitle("Cryptography - Rivest-Shamir-Adleman(RSA) Algorithm");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif"))); // NOI18N
    }

    /**
     * Builds the one-line input row on the left and the output grid, whose labels start empty and
     * are filled only after a run.
     */
    private void addComponents() {
        //Left Pane Component

        jpnlInput.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Preferred, maximum and minimum sizes are all set, on both the panel and its parent, so
        // the input row stays 50 pixels high whatever the layout offers.
        jpnlInput.setPreferredSize(new Dimension(nLeftPaneWidth - 5, 50));
        jpnlInput.setMaximumSize(new Dimension(nLeftPaneWidth - 5, 50));
        jpnlInput.setMinimumSize(new Dimension(nLeftPaneWidth - 5, 50));

        jpnlInput.getParent().setPreferredSize(new Dimension(nLeftPaneWidth - 5, 50));
        jpnlInput.getParent().setMaximumSize(new Dimension(nLeftPaneWidth - 5, 50));
        jpnlInput.getParent().setMinimumSize(new Dimension(nLeftPaneWidth - 5, 50));

        JLabel jLblPlainText = new JLabel("Plain Text           ");
        jpnlInput.add(jLblPlainText);

        jTxtInput = new JTextField(5);
        jTxtInput.setHorizontalAlignment(JTextField.CENTER);
        jTxtInput.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                TextKeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                TextKeyTyped(evt);
            }
        });
        jpnlInput.add(jTxtInput);

        JLabel jLblVal = new JLabel("(One character only)");
        jpnlInput.add(jLblVal);



        // Output Pane Component

        Color OClr = new Color(0, 0, 153);
        Font OFnt = new Font("Tahoma", Font.BOLD, 11);
        // 10 rows by 2 columns gives 20 cells: four blank labels fill the first two rows, and the
        // eight caption/value pairs fill the rest.
        JPanel jPnlDisplay = new JPanel(new GridLayout(10, 2));
        jPnlDisplay.setOpaque(false);
        jPnlDisplay.setPreferredSize(new Dimension(400, 350));
        jPnlDisplay.add(new JLabel());
        jPnlDisplay.add(new JLabel());
        jPnlDisplay.add(new JLabel());
        jPnlDisplay.add(new JLabel());
        jLblCapP = new JLabel();
        jLblCapP.setFont(OFnt);
        jLblCapP.setForeground(OClr);
        jPnlDisplay.add(jLblCapP);
        jLblP = new JLabel();
        jLblP.setFont(OFnt);
        jLblP.setForeground(OClr);
        jPnlDisplay.add(jLblP);

        jLblCapQ = new JLabel();
        jLblCapQ.setFont(OFnt);
        jLblCapQ.setForeground(OClr);
        jPnlDisplay.add(jLblCapQ);
        jLblQ = new JLabel();
        jLblQ.setFont(OFnt);
        jLblQ.setForeground(OClr);
        jPnlDisplay.add(jLblQ);

        jLblCapN = new JLabel();
        jLblCapN.setFont(OFnt);
        jLblCapN.setForeground(OClr);
        jPnlDisplay.add(jLblCapN);
        jLblN = new JLabel();
        jLblN.setFont(OFnt);
        jLblN.setForeground(OClr);
        jPnlDisplay.add(jLblN);

        jLblCapZ = new JLabel();
        jLblCapZ.setFont(OFnt);
        jLblCapZ.setForeground(OClr);
        jPnlDisplay.add(jLblCapZ);
        jLblZ = new JLabel();
        jLblZ.setFont(OFnt);
        jLblZ.setForeground(OClr);
        jPnlDisplay.add(jLblZ);

        jLblCapKP = new JLabel();
        jLblCapKP.setFont(OFnt);
        jLblCapKP.setForeground(OClr);
        jPnlDisplay.add(jLblCapKP);
        jLblKP = new JLabel();
        jLblKP.setFont(OFnt);
        jLblKP.setForeground(OClr);
        jPnlDisplay.add(jLblKP);

        jLblCapKS = new JLabel();
        jLblCapKS.setFont(OFnt);
        jLblCapKS.setForeground(OClr);
        jPnlDisplay.add(jLblCapKS);
        jLblKS = new JLabel();
        jLblKS.setFont(OFnt);
        jLblKS.setForeground(OClr);
        jPnlDisplay.add(jLblKS);

        jLblCapPlain = new JLabel();
        jLblCapPlain.setFont(OFnt);
        jLblCapPlain.setForeground(OClr);
        jPnlDisplay.add(jLblCapPlain);
        jLblPlain = new JLabel();
        jLblPlain.setFont(OFnt);
        jLblPlain.setForeground(OClr);
        jPnlDisplay.add(jLblPlain);

        jLblCapCipher = new JLabel();
        jLblCapCipher.setFont(OFnt);
        jLblCapCipher.setForeground(OClr);
        jPnlDisplay.add(jLblCapCipher);
        jLblCipher = new JLabel();
        jLblCipher.setFont(OFnt);
        jLblCipher.setForeground(OClr);
        jPnlDisplay.add(jLblCipher);


        jpnlOutputArea.setLayout(new FlowLayout(FlowLayout.CENTER));
        jpnlOutputArea.add(jPnlDisplay);
        pack();
    }

    /**
     * This Method is called when Link Button is clicked.
     *
     */
    @Override
    public void fnLinkActionPerformed(java.awt.event.ActionEvent evt) {
        // An empty field stops the run before any file is written.
        if (jTxtInput.getText().length() == 0) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Enter the plain text value", "NetSim", JOptionPane.ERROR_MESSAGE);
        } else {
            // The run goes ahead when a user executable path is set and the user button is
            // selected, or whenever nUserModeType is not 2.
            if ((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2) {
                try {
                    // Clearing first means a failed run leaves a blank grid rather than values
                    // from an earlier input.
                    setNullToOutput();
                    TextWriter OWrite = new TextWriter();
                    OWrite.makeFile("Input.txt");
                    OWrite.writeText("Plain_Text=" + jTxtInput.getText());
                    OWrite.closeFile();

                    // The disabled icon is set because enableComponents(false) below disables the
                    // link button.
                    jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                    jbtnLink.setForeground(oForeground_isRun);
                    OExcercise.RSA(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);

                    // Starts true, so a sample run, which does not call fnExecuteUserCode, always
                    // counts as successful.
                    boolean isStartLink = true;
                    if (jrbtnUser.isSelected()) {
                        isStartLink = fnExecuteUserCode();
                    }
                    if (!jrbtnSample.isSelected() && !isStartLink) {
                        // Emptying the path makes the check at the top fail on the next click when
                        // nUserModeType is 2, until a user file is chosen again.
                        ExecutableFilePathDialog.szUserExeFile = "";
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code", "Netsim", JOptionPane.ERROR_MESSAGE);
                        enableComponents(true);
                    } else {
                        enableComponents(false);
                        setOutputFields();
                        // enableComponents has just selected the sample button, so this line
                        // turns the user button back on after a successful run.
                        jrbtnUser.setSelected(true);
                    }
                } catch (Exception e) {
                    System.err.println("Exception is : " + e);
                    enableComponents(true);
                }
            } else {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * This Method is called when methodology label is clicked.
     *
     */
    @Override
    public void fnMethodologyActionPerformed(java.awt.event.ActionEvent evt) {
        // The button's text decides which help is shown: programming guidelines or the RSA
        // methodology page.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {

                fnDisplayMethodologyHelp("Methodology/RSA");
            } catch (Exception w) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File Not Found " + w, "Netsim", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * This Method is called when interface source code label is clicked.
     */
    @SuppressWarnings("static-access")
    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        // Shows the C interface source for this exercise.
        fnDisplaySourceCode("RSA.c");
    }

    /**
     * This Method is called when refresh label is clicked.
     *
     */
    @Override
    public void fnRefreshActionPerformed(java.awt.event.ActionEvent evt) {
        setNullToOutput();
        // The text is cleared before enableComponents, which reads the field length into
        // nCountChr; this resets the count to 0, and in the reverse order the old count of 1 would
        // make the next letter be rejected.
        jTxtInput.setText("");
        enableComponents(true);
        jTxtInput.setEditable(true);
        jbtnLink.setForeground(oForeground_NotRun);

        // enableComponents has already selected the sample button; in mode 2 the user button is
        // also deselected explicitly.
        if (HomeScreen.nUserModeType == 2) {
            jrbtnSample.setSelected(true);
            jrbtnUser.setSelected(false);
        } else {
            jrbtnSample.setSelected(true);
        }
    }

    /**
     * This Method is called when the frame is closing.
     *
     */
    @SuppressWarnings("static-access")
    @Override
    public void fnFrameClosing(InternalFrameEvent evt) {

        super.fnFrameClosing(evt);

    }

    /**
     * This Method is used to enable or disable the input components.
     *
     */
    private void enableComponents(boolean isTrue) {
        // Resyncing the count here keeps the key handler's one-letter limit correct after a run or
        // a refresh.
        nCountChr = jTxtInput.getText().length();
        jrbtnUser.setEnabled(isTrue);
        jrbtnSample.setEnabled(isTrue);
        // Every call, whether enabling or disabling, leaves the sample button selected.
        jrbtnSample.setSelected(true);
        // The run colour is set even when enabling; refresh then overrides it with the not-run
        // colour.
        jbtnLink.setForeground(oForeground_isRun);

        jbtnLink.setEnabled(isTrue);
        jTxtInput.setEditable(isTrue);
        jTxtInput.setEnabled(isTrue);



    }

    /**
     * Character 22, which Ctrl+V produces, makes the field read-only while that key is handled;
     * any other key press makes it editable again.
     */
    private void TextKeyPressed(KeyEvent evt) {
        if (evt.getKeyChar() == 22) {
            jTxtInput.setEditable(false);
        } else {
            jTxtInput.setEditable(true);
        }
    }

    /**
     * Lets only one letter into the field, upper-cased, and rejects other characters with a
     * dialog.
     */
    private void TextKeyTyped(KeyEvent evt) {
        String RSAChar = "";
        try {
            int nAsciiValue = evt.getKeyChar();
            // Enter (10) is ignored without counting or any message.
            if (nAsciiValue == 10) {
            } else {
                // ASCII ranges A–Z and a–z are the only characters counted.
                if ((nAsciiValue >= 65 && nAsciiValue <= 90) || (nAsciiValue >= 97 && nAsciiValue <= 122)) {

                    ++nCountChr;
                    // Example: in an empty field, typing "b" raises the count from 0 to 1 and
                    // shows "B"; typing "c" next raises it to 2, and the key is replaced by '\0',
                    // so no letter appears.
                    if (nCountChr > 1) {
                        evt.setKeyChar('\0');
                    } else {
                        RSAChar = Character.toString(evt.getKeyChar());
                        evt.setKeyChar(RSAChar.toUpperCase().charAt(0));
                    }


                } else if (nAsciiValue == 8 || nAsciiValue == 127) {
                    nCountChr = jTxtInput.getText().length();
                } else {
                    // Any other character shows an error and is replaced by '\0', so it does not
                    // appear in the field.
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Enter only Alphabets", "NetSim", JOptionPane.ERROR_MESSAGE);
                    evt.setKeyChar('\0');
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets the captions, then reads the values the exercise wrote and disables the inputs.
     */
    private void setOutputFields() {
        jLblCapP.setText("Value of P");
        jLblCapQ.setText("Value of Q");
        jLblCapN.setText("Value of N [p * q]");
        jLblCapZ.setText("Value of Z [(p-1) * (q-1)]");
        jLblCapKP.setText("Value of Kp");
        jLblCapKS.setText("Value of Ks");
        jLblCapPlain.setText("Plain Text");
        jLblCapCipher.setText("Cipher Text");
        try {
            // Waits one second before reading Temp.txt, giving the run time to produce it.
            Thread.sleep(1000);
            TextFileReader OReader = new TextFileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            OReader.OpenFile();
            String szData;
            try {
                // Only the first line is read; the finally block closes the reader even when the
                // read throws.
                szData = OReader.readLine();
            } finally {
                OReader.closeFile();
            }
            // Temp.txt holds one line of eight '>'-separated values. Cipher comes before plain, so
            // they are assigned in that order even though the grid shows Plain above Cipher. With
            // fewer than eight tokens, nextToken throws and is caught. Labels already set keep
            // their values.
            StringTokenizer OToken = new StringTokenizer(szData, ">");
            jLblP.setText(OToken.nextToken());
            jLblQ.setText(OToken.nextToken());
            jLblN.setText(OToken.nextToken());
            jLblZ.setText(OToken.nextToken());
            jLblKP.setText(OToken.nextToken());
            jLblKS.setText(OToken.nextToken());
            jLblCipher.setText(OToken.nextToken());
            jLblPlain.setText(OToken.nextToken());
        } catch (Exception e) {
            System.err.println("Exception is : " + e);
        }

        // Runs whether or not parsing succeeded, so the inputs stay disabled until refresh.
        enableComponents(false);
    }

    /**
     * Blanks captions as well as values, so the whole grid looks empty until setOutputFields runs
     * again.
     */
    private void setNullToOutput() {
        jLblCapP.setText("");
        jLblCapQ.setText("");
        jLblCapN.setText("");
        jLblCapZ.setText("");
        jLblCapKP.setText("");
        jLblCapKS.setText("");
        jLblCapPlain.setText("");
        jLblCapCipher.setText("");
        jLblP.setText("");
        jLblQ.setText("");
        jLblN.setText("");
        jLblZ.setText("");
        jLblKP.setText("");
        jLblKS.setText("");
        jLblPlain.setText("");
        jLblCipher.setText("");
    }
}
