/*
 * A Swing exercise window that takes an IPv4 address from four octet fields and a prefix length
 * from a combo box, and shows step by step how the network address is derived from them. On a run,
 * the input is written as key=value lines to Input.txt in the temp application path, the sample
 * program is started through Exercise.fnNetworkAddressCall, and in user mode a user executable is
 * also run and checked with compareFiles. fnReadOutput then reads Temp.txt line by line into empty
 * value labels that fnAddOutputComponents built for this run. The class's own run() method, on a
 * background thread, reveals those labels one per second through the event thread. The volatile
 * IPThread flag is shared by that thread, its queued event-thread tasks and the refresh handler,
 * and lets a refresh cut the reveal short. The required order is: validate, build output labels,
 * truncate files, write input, run programs, read output, start the reveal thread.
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
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Implements Runnable so that this frame's own run() method is the body of the reveal thread that
 * fnLinkActionPerformed starts after each successful run.
 */
public class IPV4NetworkAddress extends ExerciseFrame implements Runnable {

    /**
     * Set only by fnInputValidation, which returns it; it keeps the result of the most recent
     * check.
     */
    private boolean isInputValid = false;
    /**
     * Volatile because the reveal thread reads it, event-thread tasks read it, and the refresh
     * handler clears it. While true, reveal steps go ahead; false makes every later step and every
     * queued setVisible skip.
     */
    private volatile boolean IPThread = true;
    /**
     * Holds the reveal thread of the current run, so that refresh can interrupt it and drop the
     * reference.
     */
    Thread threadOutput;
    /**
     * Width in pixels shared by the four octet fields and the prefix combo box, so that the input
     * row lines up.
     */
    private final int n_Text_Width = 40;
    /**
     * Used only to launch the sample program through fnNetworkAddressCall.
     */
    Exercise objExcerise = new Exercise();
    private Color OBackgroundColor = new Color(0xff, 0xff, 0xff);
    /**
     * Both File fields are set to the current directory in fnCreateFiles or fnReadOutput; the file
     * paths actually used are built from GlobalVariables.szApplicationPathTemp.
     */
    File oFile;
    File oFile1;
    private javax.swing.JPanel jpnlUserInput;
    private javax.swing.JLabel jlblIPAddress;
    private javax.swing.JTextField jtxtIPAddr1;
    private javax.swing.JTextField jtxtIPAddr2;
    private javax.swing.JTextField jtxtIPAddr3;
    private javax.swing.JTextField jtxtIPAddr4;
    /**
     * Raw combo box that holds Integer items 1 to 31, added by fnAddPrefixValue.
     */
    private javax.swing.JComboBox jcbxPrefix;
    private javax.swing.JLabel jLblTemp1;
    private javax.swing.JLabel jLblTemp2;
    private javax.swing.JLabel jLblTemp3;
    private javax.swing.JLabel jlblPrefix;
    /**
     * Built anew by fnAddOutputComponents on each run, so it and all output labels stay null until
     * the first run starts.
     */
    private javax.swing.JPanel jpnlIPOutput;
    private javax.swing.JLabel jlblBinaryIPCaption;
    private javax.swing.JLabel jlblBinaryIPValue;
    private javax.swing.JLabel jlblOutPrefix;
    private javax.swing.JLabel jlblAddressMaskCaption;
    private javax.swing.JLabel jlblAddressMaskValue;
    private javax.swing.JLabel jlblNWAddressFormula;
    private javax.swing.JLabel jlblNWAddressValue;
    private javax.swing.JLabel jlblDecimalEquvalentCaption;
    private javax.swing.JLabel jlblDecimalEquvalentValue;

    /**
     * Builds only the input side; output components are created later, when a run starts.
     */
    public IPV4NetworkAddress() {
        fnAddInputComponents();
        // This runs after fnAddInputComponents has cleared the icon, so the frame ends up with the
        // pc.gif icon.
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
    }

    /**
     * Lays out a GridBagLayout grid: the caption on row 0, the four octet fields with dot labels
     * between them in columns 0 to 6 of row 1, and the prefix caption and combo on row 2. It then
     * puts the panel into the inherited jpnlInput and sizes the input area.
     */
    private void fnAddInputComponents() {

        GridBagConstraints g;

        setTitle("IPV4 Addressing - Network Address");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        // Clears the icon set one line above; the constructor sets it again once this method
        // returns.
        setFrameIcon(null);

        //Panel to Host the User Input Area
        jpnlUserInput = new javax.swing.JPanel();
        jpnlUserInput.setBackground(Color.white);
        jpnlUserInput.setOpaque(false);
        jpnlUserInput.setLayout(new java.awt.GridBagLayout());
        // A single constraints object is reused for several adds, so any field not reset, such as
        // insets or gridwidth, carries over to the next component.
        g = new java.awt.GridBagConstraints();

        //Add IP Address Caption
        jlblIPAddress = new javax.swing.JLabel();
        jlblIPAddress.setPreferredSize(new java.awt.Dimension(150, 20));
        jlblIPAddress.setText("Destination IP Address");
        jlblIPAddress.setHorizontalAlignment(SwingConstants.LEFT);

        g.gridx = 0;
        g.gridy = 0;
        // Lets the caption span all seven columns used by the fields and dots on row 1.
        g.gridwidth = 7;
        g.insets = new java.awt.Insets(0, 0, 10, 115);
        jpnlUserInput.add(jlblIPAddress, g);

        // IP Addres 1
        jtxtIPAddr1 = new javax.swing.JTextField();
        jtxtIPAddr1.setHorizontalAlignment(SwingConstants.LEFT);
        jtxtIPAddr1.setOpaque(false);
        jtxtIPAddr1.setPreferredSize(new java.awt.Dimension(n_Text_Width, 20));
        // keyTyped filters characters before they are inserted; keyReleased checks the range after
        // the text has changed.
        jtxtIPAddr1.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                fnIPAddress1KeyTyped(evt);
            }

            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                fnIPAddress1KeyReleased(evt);
            }

        });

        g.gridx = 0;
        g.gridy = 1;
        g.gridheight = 1;
        // Resets the span of 7 left over from the caption, so each field takes a single column.
        g.gridwidth = 1;
        g.insets = new java.awt.Insets(0, 40, 0, 0);
        jpnlUserInput.add(jtxtIPAddr1, g);

        //Add Dot Symbol
        jLblTemp1 = new javax.swing.JLabel();
        jLblTemp1.setBackground(new java.awt.Color(0, 0, 0));
        jLblTemp1.setHorizontalAlignment(SwingConstants.LEFT);
        jLblTemp1.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jLblTemp1.setText(".");
        g.gridx = 1;
        g.gridy = 1;
        g.insets = new java.awt.Insets(0, 1, 0, 1);
        jpnlUserInput.add(jLblTemp1, g);

        //IP Address 2
        jtxtIPAddr2 = new javax.swing.JTextField();
        jtxtIPAddr2.setHorizontalAlignment(SwingConstants.LEFT);
        jtxtIPAddr2.setOpaque(false);
        jtxtIPAddr2.setPreferredSize(new java.awt.Dimension(n_Text_Width, 20));
        jtxtIPAddr2.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                fnIPAddress2KeyTyped(evt);
            }

            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                fnIPAddress2KeyReleased(evt);
            }

        });
        // Fresh constraints drop the 40-pixel left inset of the first field, so the second field
        // is added with default insets and a span of 1.
        g = new java.awt.GridBagConstraints();
        g.gridx = 2;
        g.gridy = 1;
        jpnlUserInput.add(jtxtIPAddr2, g);

        //Add Dot Symbol
        jLblTemp2 = new javax.swing.JLabel();
        jLblTemp2.setBackground(new java.awt.Color(0, 0, 0));
        jLblTemp2.setHorizontalAlignment(SwingConstants.LEFT);
        jLblTemp2.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jLblTemp2.setText(".");
        g.gridx = 3;
        g.gridy = 1;
        g.insets = new java.awt.Insets(0, 1, 0, 1);
        jpnlUserInput.add(jLblTemp2, g);

        //IP Address 3
        jtxtIPAddr3 = new javax.swing.JTextField();
        jtxtIPAddr3.setHorizontalAlignment(SwingConstants.LEFT);
        jtxtIPAddr3.setOpaque(false);
        jtxtIPAddr3.setPreferredSize(new java.awt.Dimension(n_Text_Width, 20));
        jtxtIPAddr3.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                fnIPAddress3KeyTyped(evt);
            }

            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                fnIPAddress3KeyReleased(evt);
            }

        });

        // Still carries the 1-pixel side insets set for the dot label before it.
        g.gridx = 4;
        g.gridy = 1;
        jpnlUserInput.add(jtxtIPAddr3, g);

        //Add Dot Symbol
        jLblTemp3 = new javax.swing.JLabel();
        jLblTemp3.setBackground(new java.awt.Color(0, 0, 0));
        jLblTemp3.setHorizontalAlignment(SwingConstants.LEFT);
        jLblTemp3.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jLblTemp3.setText(".");
        g.gridx = 5;
        g.gridy = 1;
        g.insets = new java.awt.Insets(0, 1, 0, 1);
        jpnlUserInput.add(jLblTemp3, g);

        //IP Address 4
        jtxtIPAddr4 = new javax.swing.JTextField();
        jtxtIPAddr4.setHorizontalAlignment(SwingConstants.LEFT);
        jtxtIPAddr4.setOpaque(false);
        jtxtIPAddr4.setPreferredSize(new java.awt.Dimension(n_Text_Width, 20));
        jtxtIPAddr4.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                fnIPAddress4KeyTyped(evt);
            }

            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                fnIPAddress4KeyReleased(evt);
            }

        });
        g.gridx = 6;
        g.gridy = 1;
        // The right inset of 46 pads the end of the row and roughly mirrors the 40-pixel left
        // inset of the first field.
        g.insets = new java.awt.Insets(0, 1, 0, 46);
        jpnlUserInput.add(jtxtIPAddr4, g);

        //Add Prefix Caption
        jlblPrefix = new javax.swing.JLabel();
        jlblPrefix.setText("Prefix Value");
        jlblPrefix.setHorizontalAlignment(SwingConstants.LEFT);
        g.gridx = 0;
        g.gridy = 2;
        // The WEST anchor is still in effect when the combo box is added below.
        g.anchor = GridBagConstraints.WEST;
        g.insets = new java.awt.Insets(25, 3, 0, 10);
        jpnlUserInput.add(jlblPrefix, g);

        jcbxPrefix = new javax.swing.JComboBox<>();
        jcbxPrefix.setOpaque(false);
        jcbxPrefix.setPreferredSize(new java.awt.Dimension(n_Text_Width, 20));

        // The combo box is filled before it is added, so it shows prefix 1 at first.
        fnAddPrefixValue();

        g.gridx = 2;
        g.gridy = 2;
        // The combo box spans columns 2 to 6, under the second, third and fourth octet fields.
        g.gridwidth = 5;
        g.anchor = GridBagConstraints.WEST;
        g.insets = new java.awt.Insets(25, 0, 0, 45);
        jpnlUserInput.add(jcbxPrefix, g);

        //Add UserInputPanel to the InputArea of the Application
        jpnlInput.add(jpnlUserInput);
        // nLeftPaneWidth comes from the superclass; 20 pixels are taken off its width and the
        // height is fixed at 115.
        fnsetInputSize(nLeftPaneWidth - 20, 115);
    }

    /**
     * Builds a vertical BoxLayout panel of captions and value labels separated by struts. The
     * value labels start empty and are filled by fnReadOutput. The method runs on every run that
     * passes validation, so each run gets new label objects that the reveal thread then refers to.
     */
    private void fnAddOutputComponents() {

        //Panel To Add All Outputs
        jpnlIPOutput = new javax.swing.JPanel();
        jpnlIPOutput.setBackground(OBackgroundColor);
        // Y_AXIS stacks the captions and values top to bottom in the order in which the reveal
        // thread shows them.
        jpnlIPOutput.setLayout(new javax.swing.BoxLayout(jpnlIPOutput, javax.swing.BoxLayout.Y_AXIS));

        //Add Height
        jpnlIPOutput.add(javax.swing.Box.createVerticalStrut(40));

        //Add Binary IP Caption
        jlblBinaryIPCaption = new javax.swing.JLabel();
        jlblBinaryIPCaption.setBackground(new Color(0, 0, 0));
        jlblBinaryIPCaption.setHorizontalAlignment(SwingConstants.LEFT);
        jlblBinaryIPCaption.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblBinaryIPCaption.setForeground(new java.awt.Color(0, 0, 153));
        jlblBinaryIPCaption.setText("Binary Equivalent of Destination IP Address");
        jpnlIPOutput.add(jlblBinaryIPCaption);

        //Add Height      
        jpnlIPOutput.add(javax.swing.Box.createVerticalStrut(5));

        //Add Binary IP Value
        jlblBinaryIPValue = new javax.swing.JLabel();
        jlblBinaryIPValue.setBackground(new java.awt.Color(0, 0, 0));
        jlblBinaryIPValue.setHorizontalAlignment(SwingConstants.LEFT);
        jlblBinaryIPValue.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jpnlIPOutput.add(jlblBinaryIPValue);

        //Add Height
        jpnlIPOutput.add(javax.swing.Box.createVerticalStrut(40));

        //Add Prefix Value
        jlblOutPrefix = new JLabel();
        jlblOutPrefix.setBackground(new java.awt.Color(0, 0, 0));
        jlblOutPrefix.setHorizontalAlignment(SwingConstants.LEFT);
        jlblOutPrefix.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jpnlIPOutput.add(jlblOutPrefix);

        //Add Height
        jpnlIPOutput.add(javax.swing.Box.createVerticalStrut(40));

        //Add Address Mask Caption
        jlblAddressMaskCaption = new javax.swing.JLabel();
        jlblAddressMaskCaption.setBackground(new java.awt.Color(0, 0, 0));
        jlblAddressMaskCaption.setHorizontalAlignment(SwingConstants.LEFT);
        jlblAddressMaskCaption.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblAddressMaskCaption.setForeground(new java.awt.Color(0, 0, 150));
        jlblAddressMaskCaption.setText("Therefore Address Mask");
        jpnlIPOutput.add(jlblAddressMaskCaption);

        //Add Height
        jpnlIPOutput.add(javax.swing.Box.createVerticalStrut(5));

        jlblAddressMaskValue = new javax.swing.JLabel();
        jlblAddressMaskValue.setBackground(new java.awt.Color(0, 0, 0));
        jlblAddressMaskValue.setHorizontalAlignment(SwingConstants.LEFT);
        jlblAddressMaskValue.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));

        jpnlIPOutput.add(jlblAddressMaskValue);

        //Add Height
        jpnlIPOutput.add(javax.swing.Box.createVerticalStrut(40));

        //Add Network Address Formula
        jlblNWAddressFormula = new javax.swing.JLabel();
        jlblNWAddressFormula.setBackground(new java.awt.Color(0, 0, 0));
        jlblNWAddressFormula.setHorizontalAlignment(SwingConstants.LEFT);
        jlblNWAddressFormula.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        // Static formula line; only the value label below it changes from run to run.
        jlblNWAddressFormula.setText("<html><font color='#000099'>Network Address</font> = <font color=green>Destination Address</font> & <font color=green>Address Mask</font></html>");
        jpnlIPOutput.add(jlblNWAddressFormula);

        //Add Height
        jpnlIPOutput.add(javax.swing.Box.createVerticalStrut(5));

        //Add Network Address Value
        jlblNWAddressValue = new javax.swing.JLabel();
        jlblNWAddressValue.setBackground(new java.awt.Color(0, 0, 0));
        jlblNWAddressValue.setHorizontalAlignment(SwingConstants.LEFT);
        jlblNWAddressValue.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jpnlIPOutput.add(jlblNWAddressValue);

        //Add Height
        jpnlIPOutput.add(javax.swing.Box.createVerticalStrut(40));

        //Add Decimal Equivalent Caption
        jlblDecimalEquvalentCaption = new javax.swing.JLabel();
        jlblDecimalEquvalentCaption.setBackground(new java.awt.Color(0, 0, 0));
        jlblDecimalEquvalentCaption.setHorizontalAlignment(SwingConstants.LEFT);
        // The decimal result uses 14-point text, against 11 points elsewhere, to set off the final
        // answer.
        jlblDecimalEquvalentCaption.setFont(new java.awt.Font("Tahoma", Font.BOLD, 14));
        jlblDecimalEquvalentCaption.setForeground(new java.awt.Color(0, 0, 153));
        jlblDecimalEquvalentCaption.setText("Decimal Equivalent ");
        jpnlIPOutput.add(jlblDecimalEquvalentCaption);

        //Add Height
        jpnlIPOutput.add(javax.swing.Box.createVerticalStrut(5));

        //Add Decimal Equivalent Value
        jlblDecimalEquvalentValue = new javax.swing.JLabel();
        jlblDecimalEquvalentValue.setBackground(new java.awt.Color(0, 0, 0));
        jlblDecimalEquvalentValue.setHorizontalAlignment(SwingConstants.LEFT);
        jlblDecimalEquvalentValue.setFont(new java.awt.Font("Tahoma", Font.BOLD, 14));
        jpnlIPOutput.add(jlblDecimalEquvalentValue);

        //Add components to final output panel
        jpnlOutputArea.setLayout(new java.awt.BorderLayout());
        jpnlOutputArea.add(jpnlIPOutput, java.awt.BorderLayout.CENTER);
        JLabel jlblWestGap = new JLabel();
        // A panel that has not been laid out yet reports a height of 0, so only the 60-pixel width
        // of this spacer counts.
        jlblWestGap.setPreferredSize(new Dimension(60, jpnlIPOutput.getHeight()));
        jpnlOutputArea.add(jlblWestGap, java.awt.BorderLayout.WEST);
        jpnlOutputArea.setVisible(true);



    }

    /**
     * Starts a run. The outer test lets it go ahead when a user executable path is set and the
     * user radio button is selected, or when HomeScreen.nUserModeType is anything other than 2. So
     * in mode type 2 a user executable must be chosen first. If the input passes validation, the
     * steps run in the order the overview gives. Any failure puts the input controls back.
     */
    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {

        if ((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2) {

            if (fnInputValidation()) {
                // Locks the inputs so that they can't change while files are written and the
                // output is revealed.
                fnInputComponentEnabled(false); //Disabled the Input Components once button is clicked
                // The disabled button shows the Run.png icon while the run is in progress.
                jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                jbtnLink.setForeground(oForeground_isRun);
                // Stays true in sample mode, so the output is always read there. In user mode it
                // takes the result of fnExecuteUserCode.
                boolean is_Run = true;

                // The output labels must exist before fnReadOutput sets their text, and Temp.txt
                // must be truncated before any program writes to it.
                fnAddOutputComponents();
                fnCreateFiles(); //Creating files needed
                fnWriteInput(); //Write Input in Input.txt file

                try {
                    // This is called only after Input.txt has been written. A failure is reported and
                    // ends the run.
                    objExcerise.fnNetworkAddressCall(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);
                } catch (IOException e1) {
                    e1.printStackTrace();
                    JOptionPane.showMessageDialog(this, "Error in running the sample program", "NetSim", JOptionPane.ERROR_MESSAGE);
                    fnInputComponentEnabled(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                    return;
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                    JOptionPane.showMessageDialog(this, "Error in running the sample program", "NetSim", JOptionPane.ERROR_MESSAGE);
                    fnInputComponentEnabled(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                    return;
                }

                // User code is checked only when the user radio button is selected or the mode
                // type is 2, which matches the gate at the top of this method.
                if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
                    is_Run = fnExecuteUserCode();
                }

                if (is_Run) {
                    // In user mode, fnReadOutput itself launches the executable again and reads
                    // output only if compareFiles succeeds.
                    fnReadOutput();//Read Output From Temp.txt
                    // Methodology stays disabled while the reveal runs; run() enables it again at
                    // the end.
                    jbtnMethodology.setEnabled(false);
                    jpnlIPOutput.setVisible(true);
                    // Re-arms the flag, which a refresh may have cleared after an earlier run.
                    IPThread = true;
                    //Execute the Thread 
                    try {
                        // A new Thread is made for each run, since a thread can be started only
                        // once.
                        threadOutput = new Thread(this);
                        threadOutput.start();
                    } catch (Exception e) {
                        System.out.println("Exception " + e);
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Error in User Code", "NetSim", JOptionPane.ERROR_MESSAGE);
                    // Clearing the path means the gate at the top fails in mode type 2 until a new
                    // executable is chosen.
                    ExecutableFilePathDialog.szUserExeFile = "";
                    fnInputComponentEnabled(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                    jrbtnSample.setSelected(true);
                }

            }
            
        } else {
            // Reached when the mode type is 2 and either no executable path is set or the user
            // radio button is not selected.
            JOptionPane.showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
        }
    }

    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        // Names the C source file for the inherited source viewer.
        fnDisplaySourceCode("NetworkAddress.c");
    }

    /**
     * Stops any reveal in progress, empties the output panel and puts every input back to its
     * starting value.
     */
    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {

        // Null before the first run, because output components are built only when a run starts.
        if (jpnlIPOutput != null) {
            fnOutputComponentVisible(false);
            jpnlIPOutput.setVisible(false);
            jpnlIPOutput.removeAll();

        }
        // Clearing the flag stops the reveal thread from posting more labels, and makes tasks
        // already queued on the event thread skip setVisible.
        if (IPThread) {
            IPThread = false;
        }
        if (threadOutput != null) {
            try {
                // Cuts short the current one-second sleep. The run() catch block swallows the
                // interrupt, and its next flag check sees false because the flag was cleared
                // first.
                threadOutput.interrupt();
            } catch (Exception e) { /*Do Nothing*/ }
            threadOutput = null;


        }
        /* Refresh Inputs of User Input Panel to initial Value */
        ExecutableFilePathDialog.szUserExeFile = "";
        jbtnMethodology.setEnabled(true);
        jrbtnSample.setSelected(true);
        jtxtIPAddr1.setText("");
        jtxtIPAddr2.setText("");
        jtxtIPAddr3.setText("");
        jtxtIPAddr4.setText("");
        // Index 0 is prefix 1, the first value fnAddPrefixValue adds.
        jcbxPrefix.setSelectedIndex(0);

        fnInputComponentEnabled(true);   //Enable the Input Components once reset button is clicked

        jbtnLink.setForeground(oForeground_NotRun);
        jbtnLink.setEnabled(true);

    }

    /**
     * Waits one second, then in user mode runs the chosen executable with the application and temp
     * paths as arguments, and accepts its output only if compareFiles returns true. In sample
     * mode, or after a passed comparison, it reads Temp.txt and fills the labels by line number 1
     * to 5, using fields split on '>'. If neither case holds, the labels stay empty. At the end it
     * hides all output, so the reveal thread starts from a blank panel.
     */
    public void fnReadOutput() {
        boolean isRun = false;

        oFile = new File(".");
        try {
            // A fixed one-second pause before anything is read. An interrupt is only logged and
            // reading goes on.
            Thread.sleep(1000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
            try {

                String[] szParameters = new String[3];
                szParameters[0] = ExecutableFilePathDialog.szUserExeFile;
                szParameters[1] = GlobalVariables.szApplicationPath;
                szParameters[2] = GlobalVariables.szApplicationPathTemp;
                // The process is awaited, then compareFiles runs after a fixed one-second
                // pause, and only its true result lets user-mode output be read below.
                new ProcessBuilder(szParameters).inheritIO().start().waitFor();
                Thread.sleep(1000);
                isRun = compareFiles();
            } catch (Exception e) {
                System.out.println("Exception " + e);
            }
        }

        // In user mode with a failed comparison or an exception, this block is skipped and every
        // value label keeps its empty text.
        if (jrbtnSample.isSelected() || isRun) {
            FileReader oFileReder = null;
            FileReader oFileReder1 = null;
            try {
                oFileReder = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                // A second reader on the same file is used only by the line-counting loop below.
                oFileReder1 = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                BufferedReader oBufer = new BufferedReader(oFileReder);
                BufferedReader oBufer1 = new BufferedReader(oFileReder1);
                String ReadLine;
                int nPrefix = 0;
                int nTotalLines = 0, nCurrentLineRead = 0;

                while ((ReadLine = oBufer1.readLine()) != null) {
                    nTotalLines++;
                }

                while ((ReadLine = oBufer.readLine()) != null) {
                    nCurrentLineRead++;
                    String[] oTokenizer = ReadLine.split(">");

                    if (nCurrentLineRead == 1) {
                        jlblBinaryIPValue.setText(oTokenizer[0]);

                    } else if (nCurrentLineRead == 2) {
                        jlblOutPrefix.setText("<html><font color='#000099'>Prefix value is </font><font color=green>" + oTokenizer[0] + "</font></html>");
                        // A prefix that is not a number throws here; the catch below then stops
                        // reading, so the later lines stay empty.
                        nPrefix = Integer.parseInt(oTokenizer[0]);

                    } else if (nCurrentLineRead == 3) {
                        // Mask is dotted binary, so skip one dot per full octet before the prefix end
                        if (nPrefix <= 8 && nPrefix > 0) {
                            System.out.println("Enter in 0-8 prefix block");
                            jlblAddressMaskValue.setText("<html><font color=green>" + oTokenizer[0].substring(0, nPrefix) + "</font><font color=red>" + oTokenizer[0].substring(nPrefix) + "</font></html>");
                        } else if (nPrefix > 8 && nPrefix <= 16) {
                            System.out.println("Enter in 9-16 prefix block");
                            jlblAddressMaskValue.setText("<html><font color=green>" + oTokenizer[0].substring(0, nPrefix + 1) + "</font><font color=red>" + oTokenizer[0].substring(nPrefix + 1) + "</font></html>");
                        } else if (nPrefix > 16 && nPrefix <= 24) {
                            System.out.println("Enter in 17-24 prefix block");
                            jlblAddressMaskValue.setText("<html><font color=green>" + oTokenizer[0].substring(0, nPrefix + 2) + "</font><font color=red>" + oTokenizer[0].substring(nPrefix + 2) + "</font></html>");
                        } else if (nPrefix > 24) {
                            System.out.println("Enter in 25-32 prefix block");
                            jlblAddressMaskValue.setText("<html><font color=green>" + oTokenizer[0].substring(0, nPrefix + 3) + "</font><font color=red>" + oTokenizer[0].substring(nPrefix + 3) + "</font></html>");
                        }

                    } else if (nCurrentLineRead == 4) {
                        jlblNWAddressValue.setText(oTokenizer[0]);
                    } else if (nCurrentLineRead == 5) {
                        jlblDecimalEquvalentValue.setText("<html><font color=green>" + oTokenizer[0] + "." + oTokenizer[1] + "." + oTokenizer[2] + "." + oTokenizer[3] + "</font></html>");
                    }

                }

                // These closes are skipped when an exception is thrown; the finally block still
                // closes both underlying readers.
                oBufer.close();
                oBufer1.close();

            } catch (Exception e) {
                System.out.println("Excepton made in Temp.txt file Reading " + e);
            } finally {
                try {
                    if (oFileReder != null) {
                        oFileReder.close();
                    }
                } catch (IOException e) { /*Do Nothing*/ }
                try {
                    if (oFileReder1 != null) {
                        oFileReder1.close();
                    }
                } catch (IOException e) { /*Do Nothing*/ }
            }
        }

        //Hide the output components; the thread reveals them one by one

        fnOutputComponentVisible(false);

    }

    /**
     * Shows or hides the output panel and all nine output labels together. It needs
     * fnAddOutputComponents to have run first, since these fields are null until then; refresh
     * checks jpnlIPOutput for this reason.
     */
    public void fnOutputComponentVisible(boolean isTrue) {
        jpnlIPOutput.setVisible(isTrue);
        jlblBinaryIPCaption.setVisible(isTrue);
        jlblBinaryIPValue.setVisible(isTrue);
        jlblOutPrefix.setVisible(isTrue);
        jlblAddressMaskCaption.setVisible(isTrue);
        jlblAddressMaskValue.setVisible(isTrue);
        jlblNWAddressFormula.setVisible(isTrue);
        jlblNWAddressValue.setVisible(isTrue);
        jlblDecimalEquvalentCaption.setVisible(isTrue);
        jlblDecimalEquvalentValue.setVisible(isTrue);
    }

    /**
     * Locks or unlocks every input control, including the inherited mode buttons, the link button
     * and the methodology button. It is called with false when a run starts, and with true when a
     * run fails or a refresh happens.
     */
    public void fnInputComponentEnabled(boolean isEnabled) {

        jrbtnSample.setEnabled(isEnabled);
        jrbtnUser.setEnabled(isEnabled);
        jbtnLink.setEnabled(isEnabled);
        jbtnMethodology.setEnabled(isEnabled);
        jpnlUserInput.setEnabled(isEnabled);
        jlblIPAddress.setEnabled(isEnabled);
        jtxtIPAddr1.setEnabled(isEnabled);
        jtxtIPAddr2.setEnabled(isEnabled);
        jtxtIPAddr3.setEnabled(isEnabled);
        jtxtIPAddr4.setEnabled(isEnabled);
        jLblTemp1.setEnabled(isEnabled);
        jLblTemp2.setEnabled(isEnabled);
        jLblTemp3.setEnabled(isEnabled);
        jlblPrefix.setEnabled(isEnabled);
        jcbxPrefix.setEnabled(isEnabled);
    }

    /**
     * Opens Input.txt and Temp.txt in the temp path with append set to false, then closes them at
     * once. This creates or truncates both files, so output left from a previous run can't be read
     * as the new result. A failure is only logged and the run goes on.
     */
    public void fnCreateFiles() {

        oFile = new File(".");
        oFile1 = new File(".");

        try {
            BufferedWriter oBufferInput = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt", false));
            // If opening Input.txt throws, Temp.txt is not truncated either, because both are in
            // one try block.
            oBufferInput.close();


            BufferedWriter oBufferOutput = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt", false));
            oBufferOutput.close();

        } catch (Exception e) {
            System.out.println("Error in file creation " + e);

        }
    }

    public void fnWriteInput() {
        try {
            OutputStream OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");
            String lineSeparator = System.getProperty("line.separator");
            // Each octet is trimmed; validation has already checked that every one parses within
            // its range.
            OStream.write(("IP_Address=" + jtxtIPAddr1.getText().trim() + "." + jtxtIPAddr2.getText().trim() + "." + jtxtIPAddr3.getText().trim() + "." + jtxtIPAddr4.getText().trim()).getBytes());
            OStream.write(lineSeparator.getBytes());
            // The selected item is an Integer, so toString gives the plain decimal prefix.
            OStream.write(("Prefix_Value=" + jcbxPrefix.getSelectedItem().toString()).getBytes());
            OStream.close();

        } catch (Exception e) {
            System.out.println("Exception in writing the data into the file : " + e);
        }
    }

    /**
     * Reveals the nine output labels in layout order, one step per second, for about eight seconds
     * in all. Each step runs only while IPThread is true, and the last step has no sleep after it.
     * The methodology button is enabled again at the end whether the reveal finished or was cut
     * short by refresh.
     */
    @Override
    public void run() {
        if (IPThread) {
            fnShowOnEventThread(jlblBinaryIPCaption);
            try {
                // An interrupt from refresh lands here and is swallowed; the next flag check then
                // ends the reveal.
                Thread.sleep(1000L);
            } catch (Exception e) {/*Do Nothing*/ }
        }
        if (IPThread) {
            fnShowOnEventThread(jlblBinaryIPValue);
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {/*Do Nothing*/ }
        }

        if (IPThread) {
            fnShowOnEventThread(jlblOutPrefix);
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {/*Do Nothing*/ }
        }

        if (IPThread) {
            fnShowOnEventThread(jlblAddressMaskCaption);
           try {
                Thread.sleep(1000L);
            } catch (Exception e) {/*Do Nothing*/ }
        }

        if (IPThread) {
            fnShowOnEventThread(jlblAddressMaskValue);
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {/*Do Nothing*/ }
        }

        if (IPThread) {
            fnShowOnEventThread(jlblNWAddressFormula);
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {/*Do Nothing*/ }
        }


        if (IPThread) {
            fnShowOnEventThread(jlblNWAddressValue);
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {/*Do Nothing*/ }
        }

        if (IPThread) {
            fnShowOnEventThread(jlblDecimalEquvalentCaption);
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {/*Do Nothing*/ }
        }
        if (IPThread) {
            fnShowOnEventThread(jlblDecimalEquvalentValue);
        }
        // Posted with no flag check, so the methodology button comes back even after a refresh has
        // stopped the reveal.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                jbtnMethodology.setEnabled(true);
            }
        });
    }

    /**
     * Changes Swing visibility only on the event thread. The flag is checked again when the task
     * runs, because a refresh may clear it between posting and running.
     */
    private void fnShowOnEventThread(final JLabel oLabel) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (IPThread) {
                    oLabel.setVisible(true);
                }
            }
        });
    }

//Key Listener Events for IP Address 1
    private void fnIPAddress1KeyTyped(java.awt.event.KeyEvent evt) {
        // The key character is widened to int and compared with character codes: 48 to 57 are the
        // digits '0' to '9', and 10 is the Enter key's newline.
        int nAscii = 0; // To Get the Ascii Value of the key press
        int nAddress_1_Count = 0; //To Count the length of string in IPAddr1
        nAscii = evt.getKeyChar();
        // Length before the typed character is inserted, so the pre-increment below gives the
        // length it would have.
        nAddress_1_Count = jtxtIPAddr1.getText().length();

        //Check for valid condition of key char
        if (nAscii >= 48 && nAscii <= 57) {
            //Check for limitation of digits
            if ((++nAddress_1_Count) > 3) {
                // Setting the character to 0 stops a fourth digit: a field holding 255 plus a
                // typed 1 counts 4, which is more than 3.
                evt.setKeyChar((char) 0);
            }
        } //Check for Enter Key
        else if (nAscii == 10) {
            // Only the first octet also rejects 0 on Enter, in line with validation, which
            // requires 1 to 255 for it and 0 to 255 for the others.
            if ((jtxtIPAddr1.getText().equals("")) || Integer.parseInt(jtxtIPAddr1.getText()) == 0) {
                JOptionPane.showMessageDialog(this, "Number should not be null", "NetSim", JOptionPane.WARNING_MESSAGE);
                jtxtIPAddr1.setText("");
            }

        } //Check for other characters
        else {
            evt.setKeyChar((char) 0);
        }
    }

    /**
     * Runs after the text has changed. Once there are two or more characters, a value outside 1 to
     * 255 clears the field, so typing 256 empties it. The loop then rewrites 1 to 9 without
     * leading zeros, so 07 becomes 7, and a lone 0 is cleared. Empty text makes parseInt throw,
     * and the catch ignores that.
     */
    private void fnIPAddress1KeyReleased(java.awt.event.KeyEvent evt) {
        try {
            if (jtxtIPAddr1.getText().length() >= 2) {
                //Check Valid IP
                if ((Integer.parseInt(jtxtIPAddr1.getText()) >= 1) && (Integer.parseInt(jtxtIPAddr1.getText()) <= 255)) {
                    if (evt.getKeyCode() != java.awt.event.KeyEvent.VK_BACK_SPACE) //skip for backspace key
                    {
                        evt.setKeyChar((char) 0);
                    }
                } else {
                    jtxtIPAddr1.setText("");
                }
            }

            // Normalising leading zeros keeps Input.txt free of values like 007, which becomes 7.
            for (int i = 1; i <= 9; i++) {
                if (Integer.parseInt(jtxtIPAddr1.getText()) == i) {
                    jtxtIPAddr1.setText(i + "");
                    break;
                }
            }
            if (Integer.parseInt(jtxtIPAddr1.getText()) == 0) {
                jtxtIPAddr1.setText("");
            }

        } catch (Exception w) {
            evt.setKeyChar((char) 0);
        }
    }

//Key Listener Events for IP Address 2
    private void fnIPAddress2KeyTyped(java.awt.event.KeyEvent evt) {
        // Same filter as the first octet, except that Enter only rejects an empty field, so 0 is
        // allowed.
        int nAscii = 0; // To Get the Ascii Value of the key press
        int nAddress_1_Count = 0; //To Count the length of string in IPAddr2
        nAscii = evt.getKeyChar();
        nAddress_1_Count = jtxtIPAddr2.getText().length();

        //Check for valid condition of key char
        if (nAscii >= 48 && nAscii <= 57) {
            //Check for limitation of digits
            if ((++nAddress_1_Count) > 3) {
                evt.setKeyChar((char) 0);
            }
        } //Check for Enter Key
        else if (nAscii == 10) {
            if (jtxtIPAddr2.getText().equals("")) {
                JOptionPane.showMessageDialog(this, "Number should not be null", "NetSim", JOptionPane.WARNING_MESSAGE);
                jtxtIPAddr2.setText("");
            }

        } //Check for other characters
        else {
            evt.setKeyChar((char) 0);
        }
    }

    /**
     * Two or more characters outside 1 to 255 clear the field, so 00 is cleared while a single 0
     * is kept. Because the loop starts at 0, that lone 0 stays, and 05 becomes 5.
     */
    private void fnIPAddress2KeyReleased(java.awt.event.KeyEvent evt) {
        try {
            if (jtxtIPAddr2.getText().length() >= 2) {
                //Check Valid IP
                if ((Integer.parseInt(jtxtIPAddr2.getText()) >= 1) && (Integer.parseInt(jtxtIPAddr2.getText()) <= 255)) {
                    if (evt.getKeyCode() != java.awt.event.KeyEvent.VK_BACK_SPACE) //skip for backspace key
                    {
                        evt.setKeyChar((char) 0);
                    }
                } else {
                    jtxtIPAddr2.setText("");
                }
            }
            for (int i = 0; i <= 9; i++) {
                if (Integer.parseInt(jtxtIPAddr2.getText()) == i) {
                    jtxtIPAddr2.setText(i + "");
                    break;
                }
            }


        } catch (Exception w) {
            evt.setKeyChar((char) 0);
        }
    }

//Key Listener Events for IP Address 3
    private void fnIPAddress3KeyTyped(java.awt.event.KeyEvent evt) {
        // Same digit, length and Enter rules as the second octet.
        int nAscii = 0; // To Get the Ascii Value of the key press
        int nAddress_1_Count = 0; //To Count the length of string in IPAddr3
        nAscii = evt.getKeyChar();
        nAddress_1_Count = jtxtIPAddr3.getText().length();

        //Check for valid condition of key char
        if (nAscii >= 48 && nAscii <= 57) {
            //Check for limitation of digits
            if ((++nAddress_1_Count) > 3) {
                evt.setKeyChar((char) 0);
            }
        } //Check for Enter Key
        else if (nAscii == 10) {
            if (jtxtIPAddr3.getText().equals("")) {
                JOptionPane.showMessageDialog(this, "Number should not be null", "NetSim", JOptionPane.WARNING_MESSAGE);
                jtxtIPAddr3.setText("");
            }

        } //Check for other characters
        else {
            evt.setKeyChar((char) 0);
        }
    }

    /**
     * Same range check and leading-zero rewrite as the second octet, so a single 0 is allowed
     * here.
     */
    private void fnIPAddress3KeyReleased(java.awt.event.KeyEvent evt) {
        try {
            if (jtxtIPAddr3.getText().length() >= 2) {
                //Check Valid IP
                if ((Integer.parseInt(jtxtIPAddr3.getText()) >= 1) && (Integer.parseInt(jtxtIPAddr3.getText()) <= 255)) {
                    if (evt.getKeyCode() != java.awt.event.KeyEvent.VK_BACK_SPACE) //skip for backspace key
                    {
                        evt.setKeyChar((char) 0);
                    }
                } else {
                    jtxtIPAddr3.setText("");
                }
            }
            for (int i = 0; i <= 9; i++) {
                if (Integer.parseInt(jtxtIPAddr3.getText()) == i) {
                    jtxtIPAddr3.setText(i + "");
                    break;
                }
            }

        } catch (Exception w) {
            evt.setKeyChar((char) 0);
        }
    }


//Key Listener Events for IP Address 4
    private void fnIPAddress4KeyTyped(java.awt.event.KeyEvent evt) {
        // Same digit, length and Enter rules as the second octet.
        int nAscii = 0; // To Get the Ascii Value of the key press
        int nAddress_1_Count = 0; //To Count the length of string in IPAddr4
        nAscii = evt.getKeyChar();
        nAddress_1_Count = jtxtIPAddr4.getText().length();

        //Check for valid condition of key char
        if (nAscii >= 48 && nAscii <= 57) {
            //Check for limitation of digits
            if ((++nAddress_1_Count) > 3) {
                evt.setKeyChar((char) 0);
            }
        } //Check for Enter Key
        else if (nAscii == 10) {
            if (jtxtIPAddr4.getText().equals("")) {
                JOptionPane.showMessageDialog(this, "Number should not be null", "NetSim", JOptionPane.WARNING_MESSAGE);
                jtxtIPAddr4.setText("");
            }

        } //Check for other characters
        else {
            evt.setKeyChar((char) 0);
        }
    }

    /**
     * Same range check and leading-zero rewrite as the second octet; 0 is a valid last octet.
     */
    private void fnIPAddress4KeyReleased(java.awt.event.KeyEvent evt) {
        try {
            if (jtxtIPAddr4.getText().length() >= 2) {
                //Check Valid IP
                if ((Integer.parseInt(jtxtIPAddr4.getText()) >= 1) && (Integer.parseInt(jtxtIPAddr4.getText()) <= 255)) {
                    if (evt.getKeyCode() != java.awt.event.KeyEvent.VK_BACK_SPACE) //skip for backspace key
                    {
                        evt.setKeyChar((char) 0);
                    }
                } else {
                    jtxtIPAddr4.setText("");
                }
            }
            for (int i = 0; i <= 9; i++) {
                if (Integer.parseInt(jtxtIPAddr4.getText()) == i) {
                    jtxtIPAddr4.setText(i + "");
                    break;
                }
            }

        } catch (Exception w) {
            evt.setKeyChar((char) 0);
        }
    }

    /**
     * Checks the octets in order and stops at the first failure. The first must be 1 to 255, and
     * the other three 0 to 255. An empty field, or one that does not parse as a number, fails. On
     * failure it shows one error dialog before returning false.
     */
    public boolean fnInputValidation() {

        try {
        // The empty test uses the raw text while parsing uses the trimmed text, so a field of only
        // spaces gets past this test and then fails in parseInt, which the catch turns into false.
        if (jtxtIPAddr1.getText().equals("")) {
            isInputValid = false;
        } else if ((Integer.parseInt(jtxtIPAddr1.getText().trim()) >= 1) && (Integer.parseInt(jtxtIPAddr1.getText().trim()) <= 255)) {

            if (jtxtIPAddr2.getText().equals("")) {
                isInputValid = false;
            } else if ((Integer.parseInt(jtxtIPAddr2.getText().trim()) >= 0) && (Integer.parseInt(jtxtIPAddr2.getText().trim()) <= 255)) {

                if (jtxtIPAddr3.getText().equals("")) {
                    isInputValid = false;
                } else if ((Integer.parseInt(jtxtIPAddr3.getText().trim()) >= 0) && (Integer.parseInt(jtxtIPAddr3.getText().trim()) <= 255)) {

                    if (jtxtIPAddr4.getText().equals("")) {
                        isInputValid = false;
                    } else if ((Integer.parseInt(jtxtIPAddr4.getText().trim()) >= 0) && (Integer.parseInt(jtxtIPAddr4.getText().trim()) <= 255)) {
                        isInputValid = true;
                    } else {
                        isInputValid = false;
                    }
                } else {
                    isInputValid = false;
                }

            } else {
                isInputValid = false;
            }

        } else {
            isInputValid = false;
        }
        } catch (NumberFormatException e) {
            isInputValid = false;
        }




        //Displaying a message dialog
        if (!isInputValid) {
            JOptionPane.showMessageDialog(this, "Enter valid IPAddress", "NetSim", JOptionPane.ERROR_MESSAGE);
        }

        return isInputValid;
    }

    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        // The button's exact HTML text decides whether programming guidelines or methodology help
        // is shown, so a change to that text elsewhere must be matched here.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                // Guideline errors use NCustomOptionPane, while methodology errors below use a
                // plain JOptionPane that includes the exception text.
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                fnDisplayMethodologyHelp("Methodology/Network Address");
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "File Not Found " + e, "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }


    }

    /**
     * Adds the Integer prefixes 1 to 31, so 0 and 32 are never offered. This keeps fnReadOutput's
     * mask branches within the prefixes they handle, and index 0 means prefix 1 for refresh.
     */
    private void fnAddPrefixValue() {
        for (int nLoop = 1; nLoop <= 31; nLoop++) {
            jcbxPrefix.addItem(nLoop);
        }
    }
}
