/*
 * Builds a Swing exercise frame where the user picks one of four CRC variants, a no-error or error
 * condition, and a .txt file of at most 5000 bytes, then starts a run with the link handler. That
 * handler empties Input.txt and Temp.txt in the temp folder, writes the choices into Input.txt,
 * calls the CRC routine on an Exercise object with a method number, and checks user code with
 * fnExecuteUserCode when the mode requires it. On success every input is locked and a
 * SlidingWindowAnimationPanel fills the output area. Refresh stops that panel, unlocks the inputs
 * and restores the defaults, using the shared animation field and radio buttons.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStream;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.filechooser.FileFilter;

/**
 * Implements Runnable so the link handler can start a thread on this frame; run is empty.
 */
public class CyclicRedundancyCheck extends ExerciseFrame implements Runnable {

    /**
     * Cyclic Redundancy Check Constructor
     */
    public CyclicRedundancyCheck() {
        // Every widget field below is assigned inside addComponents, so they stay null until this
        // call returns.
        addComponents(); 
    }

    /**
     * Adding Components
     */
    private void addComponents() {
        setTitle("Error Detecting Codes - Cyclic Redundancy Check ");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        // The inherited input panel is hidden, and every control of this exercise goes into
        // jpnlInput, stacked vertically by the BoxLayout set next.
        jPanelInput.setVisible(false);

        jpnlInput.setBackground(Color.white);
        jpnlInput.setLayout(new BoxLayout(jpnlInput, BoxLayout.Y_AXIS));

        final JLabel jlblAlgor = new JLabel("Algorithm");
        jlblAlgor.setForeground(new Color(0, 0, 153));
        jlblAlgor.setBackground(new Color(221, 238, 255));
        jlblAlgor.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblAlgor.setOpaque(true);

        final JPanel jPnlAlgoTit = new JPanel();
        // Each section title is a 20-pixel bar four pixels narrower than the inherited left-pane
        // width; the Condition and Input titles repeat this.
        jPnlAlgoTit.setPreferredSize(new Dimension(nLeftPaneWidth - 4, 20));
        jPnlAlgoTit.setLayout(new GridLayout());
        jPnlAlgoTit.add(jlblAlgor);
        jpnlInput.add(jPnlAlgoTit);

        JPanel jpnlAlgo = new JPanel();
        jpnlAlgo.setBackground(Color.white);
        jpnlAlgo.setLayout(new GridBagLayout());

        // The four algorithm buttons sit in a 2x2 grid (columns 1-2, rows 1-2) and share one
        // ButtonGroup, so selecting one clears the others; CRC 12 starts selected and refresh
        // restores it.
        java.awt.GridBagConstraints gridBagConstraints;
        ButtonGroup buttonGroup1 = new javax.swing.ButtonGroup();
        jrbtnCRC12 = new JRadioButton();
        buttonGroup1.add(jrbtnCRC12);
        this.jrbtnCRC12.setBackground(new java.awt.Color(255, 255, 255));
        jrbtnCRC12.setSelected(true);
        jrbtnCRC12.setText("CRC 12");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 40);
        jpnlAlgo.add(jrbtnCRC12, gridBagConstraints);

        jrbtnCRC16 = new JRadioButton();
        buttonGroup1.add(jrbtnCRC16);
        this.jrbtnCRC16.setBackground(new java.awt.Color(255, 255, 255));
        jrbtnCRC16.setText("CRC 16");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.ipadx = 46;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 25, 0, 10);
        jpnlAlgo.add(jrbtnCRC16, gridBagConstraints);

        jrbtnCRC32 = new JRadioButton();
        buttonGroup1.add(jrbtnCRC32);
        this.jrbtnCRC32.setBackground(new java.awt.Color(255, 255, 255));
        jrbtnCRC32.setText("CRC 32");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 32;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 40);
        jpnlAlgo.add(jrbtnCRC32, gridBagConstraints);

        jrbtnCRCC = new JRadioButton();
        buttonGroup1.add(jrbtnCRCC);
        this.jrbtnCRCC.setBackground(new java.awt.Color(255, 255, 255));
        jrbtnCRCC.setText("CRC CCITT");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 45;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 25, 0, 10);
        jpnlAlgo.add(jrbtnCRCC, gridBagConstraints);

        jpnlInput.add(jpnlAlgo);

        // Adding Condition Title
        JLabel jLblErrTit = new JLabel();
        
        jLblErrTit.setBackground(new java.awt.Color(221, 238, 255));
        jLblErrTit.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLblErrTit.setForeground(new java.awt.Color(0, 0, 153));
        jLblErrTit.setText("Condition");
        jLblErrTit.setOpaque(true);
        // Adding Condition Title Panel
        JPanel jpnlErrTit = new JPanel();

        jpnlErrTit.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth - 4, 20));
        jpnlErrTit.setLayout(new GridLayout());
        jpnlErrTit.add(jLblErrTit);
     
        jpnlInput.add(jpnlErrTit);

        // adding condition
        JPanel jpnlError = new JPanel();
        jpnlError.setBackground(Color.white);
        jpnlError.setLayout(new GridBagLayout());
        GridBagConstraints grdConst;
        ButtonGroup buttonGroup2 = new ButtonGroup();
        // No Error starts selected; the link handler maps this group to the Condition value
        // No_Error or Error.
        this.jrbtnNoErr = new JRadioButton();
        buttonGroup2.add(jrbtnNoErr);
        jrbtnNoErr.setBackground(new Color(255, 255, 255));
        jrbtnNoErr.setSelected(true);
        jrbtnNoErr.setText("No Error");
        grdConst = new GridBagConstraints();
        grdConst.gridx = 1;
        grdConst.gridy = 1;
        grdConst.ipadx = 35;
        grdConst.anchor = GridBagConstraints.NORTHWEST;
        grdConst.insets = new Insets(0, 0, 0, 45);
        jpnlError.add(jrbtnNoErr, grdConst);

        jrbtnErr = new JRadioButton();
        buttonGroup2.add(jrbtnErr);
        this.jrbtnErr.setBackground(new java.awt.Color(255, 255, 255));
        jrbtnErr.setText("Error");
        grdConst = new GridBagConstraints();
        grdConst.gridx = 2;
        grdConst.gridy = 1;
        grdConst.ipadx = 65;
        grdConst.anchor = GridBagConstraints.NORTHWEST;
        grdConst.insets = new Insets(0, 15, 0, 20);
        jpnlError.add(jrbtnErr, grdConst);

        jpnlInput.add(jpnlError);

        // Adding Input Title panel
        JLabel jLblInpTit = new JLabel("Input");
        jLblInpTit.setBackground(new java.awt.Color(221, 238, 255));
        jLblInpTit.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLblInpTit.setForeground(new java.awt.Color(0, 0, 153));
        jLblInpTit.setOpaque(true);
        JPanel jpnlInpTit = new JPanel();

        jpnlInpTit.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth - 4, 20));
        jpnlInpTit.setLayout(new GridLayout());
        jpnlInpTit.add(jLblInpTit);
 
        jpnlInput.add(jpnlInpTit);

        // Adding components to get a file as input
        JPanel jpnlGetCRC = new JPanel();
        jpnlGetCRC.setLayout(new GridBagLayout());
        GridBagConstraints gbcGetCRC = new GridBagConstraints();
        jpnlGetCRC.setOpaque(false);
        JLabel jLblTemp1 = new JLabel("Select the file");
        gbcGetCRC.gridx = 1;
        gbcGetCRC.gridy = 1;
        gbcGetCRC.gridwidth = 1;
        gbcGetCRC.insets = new Insets(0, 0, 0, 0);
        jpnlGetCRC.add(jLblTemp1, gbcGetCRC);

        jTxtGetCRC = new JTextField();
        // Read-only: the path only comes from the file chooser, and refresh or the size check in
        // the link handler clears it, so an empty field means no file is chosen.
        jTxtGetCRC.setEditable(false);
        jTxtGetCRC.setBackground(Color.white);
        jTxtGetCRC.setPreferredSize(new java.awt.Dimension(115, 20));
        gbcGetCRC.gridx = 3;
        gbcGetCRC.gridy = 1;
        gbcGetCRC.insets = new Insets(0, 5, 0, 0);
        jpnlGetCRC.add(jTxtGetCRC, gbcGetCRC);

        jbtnGetCRCFile = new JButton();
        jbtnGetCRCFile.setText("....");
        jbtnGetCRCFile.setPreferredSize(new java.awt.Dimension(40, 20));
        jbtnGetCRCFile.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                fnGetCRCFileActionPerformed(evt);
            }
        });
        gbcGetCRC.gridx = 4;
        gbcGetCRC.gridy = 1;
        gbcGetCRC.gridwidth = 1;
        gbcGetCRC.insets = new Insets(0, 0, 0, 0);
        jpnlGetCRC.add(jbtnGetCRCFile, gbcGetCRC);

        // The 5000-byte limit shown here is the same one the link handler enforces.
        JLabel jLblTemp2 = new JLabel("Text  file ( .txt)   (Max 5000 bytes)");
        jLblTemp2.setHorizontalAlignment(SwingConstants.LEFT);
        jLblTemp2.setPreferredSize(new java.awt.Dimension(188, 14));
        gbcGetCRC.gridx = 2;
        gbcGetCRC.gridy = 2;
        gbcGetCRC.gridwidth = 3;
        gbcGetCRC.insets = new Insets(0, 5, 0, 0);
        jpnlGetCRC.add(jLblTemp2, gbcGetCRC);

        jpnlInput.add(jpnlGetCRC);

        // Null layout gives children no automatic position, which is why the animation panel gets
        // explicit bounds in the link handler.
        jpnlOutputArea.setLayout(null);

        pack();
    }

    /**
     * Get the file to calculate the CRC
     */
    private void fnGetCRCFileActionPerformed(java.awt.event.ActionEvent evt) {
        String szUserExeFile = "";
        String szToken = "";
        int nCountToken = 0;
        try {
            // A new chooser is made on every click, and it offers only the .txt filter because the
            // accept-all filter is turned off.
            jFcSelectFile = new JFileChooser();
            jFcSelectFile.setFileSelectionMode(JFileChooser.FILES_ONLY);
            jFcSelectFile.setOpaque(false);
            jFcSelectFile.setAcceptAllFileFilterUsed(false);
            jFcSelectFile.resetChoosableFileFilters();
            jFcSelectFile.setBackground(new Color(255, 255, 255));
            jFcSelectFile.addChoosableFileFilter(new txtFileFilter());
            // The return value is not checked: on Cancel, getSelectedFile on this fresh chooser
            // returns null, the toString call throws, and the empty catch leaves the text field
            // unchanged.
            jFcSelectFile.showOpenDialog(this);
            jFcSelectFile.setBounds(50, 50, 300, 300);
            jTxtGetCRC.setText(jFcSelectFile.getSelectedFile().toString());
        } catch (Exception e) {
        }

    }

    @Override
    public void fnFrameClosing(InternalFrameEvent evt) {

        try {
            // OSlidAnimation is null unless a run succeeded and no refresh followed; the empty
            // catch absorbs the resulting NullPointerException, so closing still reaches the
            // superclass.
            OSlidAnimation.stopAnimation(true);
            OSlidAnimation = null;
        } catch (Exception e) {
        }

        super.fnFrameClosing(evt);
    }

    public void fnPathActionPerformed(java.awt.event.ActionEvent evt) {

    }
    /**
     * User action (Sample or User) event
     */

    @Override
    public void fnUserActionPerformed(java.awt.event.ActionEvent evt) {
        super.fnUserActionPerformed(evt);
    }
    /**
     * Link action event
     */

    @Override
    public void fnLinkActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Both temp files are truncated to zero length before any check, so a run that stops
            // at a validation message leaves them empty instead of holding the previous run's
            // data.
            BufferedWriter inputWriter = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt", false));
            inputWriter.close();

            BufferedWriter tempWriter = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt", false));
            tempWriter.close();
        } catch (Exception e) {
            System.out.println("Error in Creation" + e);
        }
        jpnlOutputArea.removeAll();
        this.repaint();
        String AlgorithmType = "", ErrorType = "";

        // The field is empty at start, after refresh and after an oversized file, so each of those
        // cases shows this message.
        if (jTxtGetCRC.getText().equalsIgnoreCase("")) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Select the file for calculating CRC", "NetSim", JOptionPane.ERROR_MESSAGE);
        } else if (ExecutableFilePathDialog.szUserExeFile.length() == 0 && !jrbtnUser.isSelected() && HomeScreen.nUserModeType == 2) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Select the user code", "NetSim", JOptionPane.ERROR_MESSAGE);
        } else {
            try {
                File f = new File(jTxtGetCRC.getText());
                // File.length returns 0 for a missing file as well as an empty one, so both hit
                // the first message. Only sizes from 1 to 5000 reach the run: 5000 bytes passes,
                // while 5001 shows the size message and clears the path field.
                long fileSize = f.length();

                if (fileSize == 0) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "File contains no data", "NetSim", JOptionPane.ERROR_MESSAGE);
                }
                if (fileSize > 5000) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "File size is too large", "NetSim", JOptionPane.ERROR_MESSAGE);
                    jTxtGetCRC.setText("");
                }
                if (fileSize > 0 && fileSize <= 5000) {
                    String filename = jTxtGetCRC.getText();

                    if (jrbtnNoErr.isSelected() == true) {
                        ErrorType = "No_Error";
                    } else {
                        ErrorType = "Error";
                    }
                    // The ButtonGroup keeps one of the four selected, so one of these assignments
                    // fires; the result goes into the szAlgorithmType field, unlike ErrorType,
                    // which is local.
                    if (this.jrbtnCRC12.isSelected() == true) {
                        szAlgorithmType = "CRC_12";
                    }
                    if (this.jrbtnCRC16.isSelected() == true) {
                        szAlgorithmType = "CRC_16";
                    }
                    if (this.jrbtnCRC32.isSelected() == true) {
                        szAlgorithmType = "CRC_32";
                    }
                    if (this.jrbtnCRCC.isSelected() == true) {
                        szAlgorithmType = "CRC_CCITT";
                    }
                    
                    try {
                        String szLineSeparator = System.getProperty("line.separator");
                        OutputStream outputStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");
                        // Input.txt gets three lines; for example, with CRC 16 and Error chosen
                        // they are Algorithm=CRC_16, Condition=Error, then File_Path= followed by
                        // the chosen path and a closing '>' with no separator after it. The
                        // separator is the platform's line separator, and getBytes uses the
                        // default charset.
                        outputStream.write(("Algorithm=" + szAlgorithmType + szLineSeparator + "Condition=" + ErrorType + szLineSeparator + "File_Path=" + filename + ">").getBytes());
                        outputStream.close();

                    } catch (Exception e) {
                        System.out.println("Exception in writing Input.txt" + e);
                    }
                    // The Link button's disabled icon and foreground switch to the run state
                    // before the outcome is known; the failure branch below sets the not-run
                    // foreground back.
                    jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                    jbtnLink.setForeground(oForeground_isRun);
                    // 1 - CRC 12, 2 - CRC 16, 3 - CRC 32, 4 - CRC CCITT
                    int nSelectMethod;
                    // The final else yields 4 for CRC CCITT without testing that button, relying
                    // on one of the four always being selected.
                    if (this.jrbtnCRC12.isSelected() == true) {
                        nSelectMethod = 1;
                    } else if (this.jrbtnCRC16.isSelected() == true) {
                        nSelectMethod = 2;
                    } else if (this.jrbtnCRC32.isSelected() == true) {
                        nSelectMethod = 3;
                    } else {
                        nSelectMethod = 4;
                    }

                    // Call CRC
                    objExcercise.fn_NetSim_Prog_CRC_Call(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp, nSelectMethod, nSelectMethod, nSelectMethod);

                    boolean isCorrect = false;

                    // Without the User option and outside mode type 2, no user code runs and the
                    // run counts as correct. Otherwise fnExecuteUserCode decides, and any
                    // exception from it, from the thread start or from the sleep marks the run as
                    // failed.
                    if (!jrbtnUser.isSelected() && HomeScreen.nUserModeType != 2) 
                    {
                        isCorrect = true;
                    } 
                    else
                    {
                        try 
                        {
                            isCorrect = fnExecuteUserCode();
                            // The thread runs this frame's empty run method, so it ends at once;
                            // the two-second sleep then blocks the calling thread before the
                            // result is used.
                            Thread OAnimThread = new Thread(this);
                            OAnimThread.start();
                            OAnimThread = null;
                            Thread.sleep(2000);

                        } catch (Exception e) 
                        {
                            isCorrect = false;
                        }

                    }

                    // A success waits one more second, then disables every input except Refresh,
                    // so the shown run cannot be changed until refresh re-enables them.
                    if (isCorrect == true) {
                        Thread.sleep(1000);
                        jrbtnSample.setEnabled(false);
                        jrbtnUser.setEnabled(false);
                        jbtnLink.setEnabled(false);
                        jbtnRefresh.setEnabled(true);
                        jbtnGetCRCFile.setEnabled(false);
                        jbtnMethodology.setEnabled(false);
                        jrbtnErr.setEnabled(false);
                        jrbtnNoErr.setEnabled(false);
                        jrbtnCRCC.setEnabled(false);
                        jrbtnCRC32.setEnabled(false);
                        jrbtnCRC16.setEnabled(false);
                        jrbtnCRC12.setEnabled(false);
                        // The panel is centred vertically in the null-layout output area. With an
                        // area height of 600 the top is (600 - 460) / 2 = 70, and a height under
                        // 460 gives a negative top.
                        OSlidAnimation = new SlidingWindowAnimationPanel(this, 7, 3);
                        OSlidAnimation.setBounds(0, (jpnlOutputArea.getHeight() - 460) / 2, 660, 460);
                        jpnlOutputArea.add(OSlidAnimation);
                        OSlidAnimation.setVisible(true);

                    } else {
                        // On failure the stored executable path is cleared and an error is shown;
                        // whichever button this branch selects, the later setSelected on Sample
                        // leaves Sample selected.
                        if (HomeScreen.nUserModeType != 2) {
                            jrbtnUser.setSelected(true);
                        } else {
                            jrbtnSample.setSelected(true);
                        }
                        ExecutableFilePathDialog.szUserExeFile = "";
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code ", "NetSim", JOptionPane.ERROR_MESSAGE);
                        jrbtnSample.setSelected(true);
                        jbtnLink.setForeground(oForeground_NotRun);

                    }
                }
            }

            catch (Exception e) {
                // Any exception from the size checks onward, including an interrupted sleep, is
                // only printed to standard output.
                System.out.println("Exception in Linking" + e);
            }
        }
    }

    @Override
    public void run() {

    }

    /**
     * Lets the chooser show directories, so the user can navigate, and files whose extension is
     * txt; getExtension already lowercases, so 'notes.TXT' is accepted too.
     */
    class txtFileFilter extends FileFilter {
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

    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        if (this.jrbtnCRC12.isSelected() == true) {
            fnDisplaySourceCode("Crc12.c");
        } else if (this.jrbtnCRC16.isSelected() == true) {
            fnDisplaySourceCode("Crc16.c");
        } else if (this.jrbtnCRC32.isSelected() == true) {
            fnDisplaySourceCode("Crc32.c");
        } else if (this.jrbtnCRCC.isSelected() == true) {
            fnDisplaySourceCode("CrcCcitt.c");
        }
    }

    /**
     * Returns the lowercased text after the last dot, or null when there is no dot or the dot is
     * the first or last character. For example, 'data.v2.TXT' gives 'txt', '.txt' gives null
     * because the dot index is 0, and 'notes.' gives null because the dot is the final character.
     */
    public static String getExtension(File f) {
        String extension = null;
        String fileName = f.getName();
        int dotIndex = fileName.lastIndexOf('.');

        if ((dotIndex > 0) && (dotIndex < fileName.length() - 1)) {
            extension = fileName.substring(dotIndex + 1).toLowerCase();
        }

        return extension;
    }


    @Override
    public void fnRefreshActionPerformed(java.awt.event.ActionEvent evt) {
        // The inner try absorbs the NullPointerException when no animation exists, so the reset
        // below always runs. Clearing the stored executable path and reselecting Sample reset the
        // user-code choice, while CRC 12, No Error and an empty path restore the defaults set in
        // addComponents.
        try {
            try {
                OSlidAnimation.stopAnimation(true);
                OSlidAnimation = null;
            } catch (Exception e) {
            }
            jpnlOutputArea.removeAll();
            this.repaint();
            ExecutableFilePathDialog.szUserExeFile = "";
            this.jbtnLink.setForeground(oForeground_NotRun);

            this.jrbtnSample.setSelected(true);
            this.jrbtnSample.setEnabled(true);
            this.jrbtnUser.setEnabled(true);
            this.jbtnMethodology.setEnabled(true);
            this.jbtnLink.setEnabled(true);
            this.jrbtnCRC12.setEnabled(true);
            this.jrbtnCRC16.setEnabled(true);
            this.jrbtnCRC32.setEnabled(true);
            this.jrbtnCRCC.setEnabled(true);
            this.jbtnGetCRCFile.setEnabled(true);
            this.jrbtnNoErr.setEnabled(true);
            this.jrbtnErr.setEnabled(true);
            this.jrbtnCRC12.setSelected(true);
            this.jrbtnNoErr.setSelected(true);
            this.jTxtGetCRC.setText("");
        } catch (Exception e) {
            System.out.println("Exception in Refresh" + e);
        }
    }

    @Override
    public void fnMethodologyActionPerformed(java.awt.event.ActionEvent evt) {
        // The Methodology button also serves as a guidelines link: when its text is exactly this
        // underlined HTML string, the programming guidelines open, and any other text shows the
        // methodology page for the selected algorithm. Any failure on either path is reported as a
        // missing file.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found " , "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                if (this.jrbtnCRC12.isSelected() == true) {
                    fnDisplayMethodologyHelp("Methodology/CRC12");
                } else if (this.jrbtnCRC16.isSelected() == true) {
                    fnDisplayMethodologyHelp("Methodology/CRC16");
                } else if (this.jrbtnCRC32.isSelected() == true) {
                    fnDisplayMethodologyHelp("Methodology/CRC32");
                } else if (this.jrbtnCRCC.isSelected() == true) {
                    fnDisplayMethodologyHelp("Methodology/CCITT");
                }
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found", "NetSim", JOptionPane.ERROR_MESSAGE);

            }
        }
    }
    /**
     * Null until a successful link, and set back to null by refresh and by frame closing, which
     * both stop the animation first.
     */
    SlidingWindowAnimationPanel OSlidAnimation;
    /**
     * One Exercise per frame, reused for every link.
     */
    Exercise objExcercise = new Exercise();
    /**
     * Holds the last algorithm written to Input.txt and keeps its value between runs.
     */
    String szAlgorithmType = "";
    private JRadioButton jrbtnCRC12;
    private JRadioButton jrbtnCRC16;
    private JRadioButton jrbtnCRC32;
    private JRadioButton jrbtnCRCC;
    private JRadioButton jrbtnErr;
    private JRadioButton jrbtnNoErr;
    private JTextField jTxtGetCRC;
    private JButton jbtnGetCRCFile;
    /**
     * Replaced by a new chooser on every browse click.
     */
    private JFileChooser jFcSelectFile;


}
