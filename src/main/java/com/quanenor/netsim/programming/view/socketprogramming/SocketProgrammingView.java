/*
 * Swing frame for a socket programming exercise: the user picks TCP or UDP, picks Server or
 * Client, and types an IPv4 address into four octet fields, then runs a sample executable and, in
 * user mode, the user's own executable against it. Link validates the address and copies the
 * choices into the shared SocketProgrammingModel singleton. For a server, Link also launches the
 * processes and builds an animation panel with data controls. For a client, Connect, Send and
 * Close each write the model's input, relaunch the sample executable with the application and temp
 * paths as arguments, and start the animation thread. Temp.txt in the temp folder is awaited as
 * the sample's answer, and TempLog.txt is deleted on Refresh and on close. The view, model and
 * animation panel live in static fields, and Refresh or closing the frame resets them, destroys
 * the launched processes and removes the temp files.
 */
package com.quanenor.netsim.programming.view.socketprogramming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.model.SocketProgrammingModel;
import com.quanenor.netsim.programming.tools.NCustomButton;
import com.quanenor.netsim.programming.tools.NCustomLabel;
import com.quanenor.netsim.programming.tools.NCustomRadioButton;
import com.quanenor.netsim.programming.tools.NCustomTextField;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * getInstance keeps a single instance of this frame in a static field, and the view listens to its
 * own Server and Client radio buttons through actionPerformed.
 */
public class SocketProgrammingView extends ExerciseFrame implements ActionListener {

    /**
     * Shared runtime used to launch the sample executable in Link, Close, Connect and Refresh;
     * Send and every user-code launch use a local variable of the same name instead.
     */
    private Runtime run = Runtime.getRuntime();
    /**
     * Most recently launched sample process; every launch overwrites this field, so
     * fnStopSocketProgrammingExe can only destroy the last one started.
     */
    Process process;
    /**
     * Most recently launched user executable, held the same way as process.
     */
    Process processUser;
    /**
     * Set true after each sample launch and false after destroy; fnStopSocketProgrammingExe checks
     * it so destroy is never called while process is still null.
     */
    public Boolean bProcessStatus = false;
    public Boolean bProcessUserStatus = false;
    public JScrollPane jscrlpane;
    /**
     * Refresh sets both counters to 0, and fnServerSideAction only reruns the user code while
     * nSendCount is 0.
     */
    public int nSendCount = 0;
    public int nReceiveCount = 0;
    /**
     * Counts passes of the user-code loop in fnServerSideAction; Refresh resets it to 0.
     */
    private int nServerCount = 0;
    /**
     * Closing the frame nulls all three statics, and Refresh nulls the model and animation.
     * getInstance and SocketProgrammingModel.getInstance then build fresh objects on next use,
     * which is why several methods fetch the model again when the field is null.
     */
    private static SocketProgrammingView objSocketPrgView;
    public static SocketProgrammingModel objSocketPrgModel;
    private static SocketAnimationPanel objSocketAnimation;
    /**
     * Size of the output area, captured when the output is built; the animation gets two thirds of
     * the height and the data panel one third.
     */
    private int nOutputAreaWidth = 0;
    private int nOutputAreaHeight = 0;
    /**
     * Holds InetAddress.getLocalHost().toString(), in the form "hostname/address", from which the
     * octet fields are filled.
     */
    public String szLocalAddress = "";
    /**
     * Link fills the protocol and operation strings from the radio buttons ("TCP"/"UDP",
     * "Server"/"Client") and passes them to the model. szOperationType also decides whether
     * fnAddOutputComponents adds a Connect button.
     */
    private String szIPAddress = "", szProtocolType = "", szOperationType = "";
    private JPanel jpnlProtocolTitle, jpnlProtocol, jpnlOperationTitle, jpnlOperations,
            jpnlInputTitle, jpnlUserInput;
    public JPanel jpnlOutput;
    /**
     * Delay in milliseconds, handed to the model with fnsetSleepTime at Link; Connect and
     * fnServerSideAction wait for the model's sleep time before calling compareFiles.
     */
    private int nSleepTime = 700;
    private JLabel jlblProtocol, jlblOperation, jlblInputTitle, jlblIPAddress, jlblDot1, jlblDot2, jlblDot3;
    /**
     * Both labels are created hidden in fnAddOutputComponents; jlblClose starts with the hint to
     * press Connect.
     */
    public JLabel jlblData, jlblClose;
    private JTextField jtxtAddr1, jtxtAddr2, jtxtAddr3, jtxtAddr4;
    public JTextArea jtxtareaData;
    private ButtonGroup btnGrp1, btnGrp2;
    public NCustomRadioButton jrbtnTCP, jrbtnUDP, jrbtnServer, jrbtnClient;
    public JButton jbtnConnect, jbtnSend, jbtnClose;
    /**
     * Set true by the Connect, Send and Close handlers respectively; this class only ever sets
     * them.
     */
    public boolean bConnect = false, bSend = false, bClose = false;
    /**
     * Pass or fail from the address-class rules in fnInputValidation; the byte range checks run
     * only when it is true.
     */
    private Boolean bIPstatus = true;
    /**
     * The polling loop in fnSendActionPerformed stops as soon as this is true; this class only
     * sets it back to false, after Send, Connect and Refresh.
     */
    public Boolean bFileExist = false;
    /**
     * Set by Connect. When it is true and the choice is TCP with Client, Refresh first writes the
     * input and runs the TCP sample once more before resetting.
     */
    private Boolean bRefreshStatus = false;

    /**
     * Gets the model singleton and builds the input panel, then sets the frame icon, which
     * replaces the null icon set inside fnAddInputComponents.
     */
    public SocketProgrammingView() {
        objSocketPrgModel = SocketProgrammingModel.getInstance();
        fnAddInputComponents();
        this.setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        // Closing tears down in this order: unlock inputs, stop a running animation thread, clear
        // the model, null the three statics so getInstance builds a new frame next time, destroy
        // the launched processes and delete TempLog.txt.
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {

            @Override
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                // Refresh leaves the model field null, so the model is fetched again before
                // isThreadStatus and fnsetObjToNull are used.
                if (objSocketPrgModel == null) {
                    objSocketPrgModel = SocketProgrammingModel.getInstance();
                }
                fnInputComponentsEnabled(true);
                if (objSocketAnimation != null && objSocketPrgModel.isThreadStatus) {
                    objSocketAnimation.fnAnimationStopThread();
                }
                // The model drops its own references before the static field is cleared.
                objSocketPrgModel.fnsetObjToNull();
                objSocketPrgModel = null;
                objSocketPrgView = null;
                objSocketAnimation = null;
                // This runs after the statics are nulled, but it only uses this instance's fields,
                // so the processes are still destroyed.
                fnStopSocketProgrammingExe();
                File objTempLog = new File(GlobalVariables.szApplicationPathTemp + File.separator + "TempLog.txt");
                if (objTempLog.exists()) {
                    objTempLog.delete();
                }
            }
        });
    }

    /**
     * The button text picks the help content. The guidelines label shows the programming
     * guidelines; any other text shows one of four methodology pages chosen by protocol and role.
     * For example, UDP with Client opens "Methodology/Socket_UDP_Client".
     */
    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                // Any failure to show the guidelines is ignored.
                fnDisplayProgGuidelines();
            } catch (Exception e) {
            }
        } else {
            if (jrbtnTCP.isSelected()) {
                if (jrbtnClient.isSelected()) {
                    try {
                        fnDisplayMethodologyHelp("Methodology/Socket_TCP_Client");
                    } catch (Exception e) {
                        System.err.println("Interruption in Input/Output process");
                    }
                } else if (jrbtnServer.isSelected()) {
                    try {
                        fnDisplayMethodologyHelp("Methodology/Socket_TCP_Server");
                    } catch (Exception e) {
                        System.err.println("Interruption in Input/Output process");
                    }
                }
            } else if (jrbtnUDP.isSelected()) {
                if (jrbtnClient.isSelected()) {
                    try {
                        fnDisplayMethodologyHelp("Methodology/Socket_UDP_Client");
                    } catch (Exception e) {
                        System.err.println("Interruption in Input/Output process");
                    }
                } else if (jrbtnServer.isSelected()) {
                    try {
                        fnDisplayMethodologyHelp("Methodology/Socket_UDP_Server");
                    } catch (Exception e) {
                        System.err.println("Interruption in Input/Output process");
                    }
                }
            }
        }
    }

    /**
     * Builds the input column as three title rows, each followed by its content row: protocol
     * buttons, server/client buttons, and the address label with four octet fields. It then fills
     * the fields with the local address.
     */
    private void fnAddInputComponents() {
        this.setTitle("Pc to Pc Communication - Socket Programming");
        this.setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        // The frame icon is cleared here; the constructor sets it again after this method returns.
        this.setFrameIcon(null);
        jPanelInput.setVisible(false);
        // Axis value 1 is BoxLayout.Y_AXIS, so the rows stack top to bottom.
        jpnlInput.setLayout(new javax.swing.BoxLayout(jpnlInput, 1));

        //Protocol type Panel
        jpnlProtocolTitle = new javax.swing.JPanel();
        jpnlProtocolTitle.setBackground(SocketProgrammingModel.DefaultBGColor);
        // Rows take 19/20 of the left pane width with integer division, so 300 gives 285; title
        // rows are 20 pixels high and content rows 40.
        jpnlProtocolTitle.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth * 19 / 20, 20));
        jpnlProtocolTitle.setLayout(new java.awt.GridLayout());

        jlblProtocol = new NCustomLabel(" Protocol", 1, 60, 20);
        jlblProtocol.setForeground(SocketProgrammingModel.LabelInputPanelFGColor);
        jlblProtocol.setBackground(SocketProgrammingModel.LabelInputPanelBGColor);
        jlblProtocol.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblProtocol.setOpaque(true);
        jpnlProtocolTitle.add(jlblProtocol);
        jpnlInput.add(jpnlProtocolTitle);

        jpnlProtocol = new JPanel();
        jpnlProtocol.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth * 19 / 20, 40));
        jpnlProtocol.setBackground(SocketProgrammingModel.DefaultBGColor);
        jpnlProtocol.setLayout(new java.awt.GridBagLayout());
        GridBagConstraints objGbc1 = new GridBagConstraints();

        btnGrp1 = new javax.swing.ButtonGroup();
        jrbtnTCP = new NCustomRadioButton("TCP", true, Color.black, Color.white, 100, 20);
        btnGrp1.add(jrbtnTCP);
        objGbc1.gridx = 0;
        objGbc1.gridy = 0;
        // GridBagLayout copies the constraints at add, so the shared GridBagConstraints can be
        // reset after each add without moving the component just placed. The negative left inset
        // pulls TCP left, while UDP gets a 60-pixel gap.
        objGbc1.insets = new java.awt.Insets(0, -20, 10, 0);
        jpnlProtocol.add(jrbtnTCP, objGbc1);
        objGbc1.insets = new java.awt.Insets(0, 0, 0, 0);

        jrbtnUDP = new NCustomRadioButton("UDP", false, Color.black, Color.white, 100, 20);
        btnGrp1.add(jrbtnUDP);
        objGbc1.gridx = 1;
        objGbc1.gridy = 0;
        objGbc1.insets = new java.awt.Insets(0, 60, 0, 0);
        jpnlProtocol.add(jrbtnUDP, objGbc1);
        objGbc1.insets = new java.awt.Insets(0, 0, 0, 0);
        jpnlInput.add(jpnlProtocol);

        //Operation type Panel
        jpnlOperationTitle = new javax.swing.JPanel();
        jpnlOperationTitle.setBackground(SocketProgrammingModel.DefaultBGColor);
        jpnlOperationTitle.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth * 19 / 20, 20));
        jpnlOperationTitle.setLayout(new java.awt.GridLayout());

        jlblOperation = new NCustomLabel(" Operation", 1, 60, 20);
        jlblOperation.setForeground(SocketProgrammingModel.LabelInputPanelFGColor);
        jlblOperation.setBackground(SocketProgrammingModel.LabelInputPanelBGColor);
        jlblOperation.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblOperation.setOpaque(true);
        jpnlOperationTitle.add(jlblOperation);
        jpnlInput.add(jpnlOperationTitle);

        //Server or Client panel
        jpnlOperations = new JPanel();
        jpnlOperations.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth * 19 / 20, 40));
        jpnlOperations.setBackground(SocketProgrammingModel.DefaultBGColor);
        jpnlOperations.setLayout(new java.awt.GridBagLayout());
        GridBagConstraints objGbc2 = new GridBagConstraints();

        btnGrp2 = new javax.swing.ButtonGroup();
        jrbtnServer = new NCustomRadioButton("Server", true, Color.black, Color.white, 100, 20);
        btnGrp2.add(jrbtnServer);
        objGbc2.gridx = 0;
        objGbc2.gridy = 0;
        objGbc2.insets = new java.awt.Insets(0, -20, 0, 0);
        jpnlOperations.add(jrbtnServer, objGbc2);
        // Only Server and Client notify this view; TCP and UDP have no listener, so switching
        // protocol leaves the address fields alone.
        jrbtnServer.addActionListener(this);
        objGbc2.insets = new java.awt.Insets(0, 0, 0, 0);

        jrbtnClient = new NCustomRadioButton("Client", false, Color.black, Color.white, 100, 20);
        btnGrp2.add(jrbtnClient);
        objGbc2.gridx = 1;
        objGbc2.gridy = 0;
        objGbc2.insets = new java.awt.Insets(0, 60, 0, 0);
        jpnlOperations.add(jrbtnClient, objGbc2);
        jrbtnClient.addActionListener(this);
        objGbc2.insets = new java.awt.Insets(0, 0, 0, 0);
        jpnlInput.add(jpnlOperations);

        //Input Title Panel
        jpnlInputTitle = new javax.swing.JPanel();
        jpnlInputTitle.setBackground(SocketProgrammingModel.DefaultBGColor);
        jpnlInputTitle.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth * 19 / 20, 20));
        jpnlInputTitle.setLayout(new java.awt.GridLayout());

        jlblInputTitle = new NCustomLabel(" Input", 1, 60, 20);
        jlblInputTitle.setForeground(SocketProgrammingModel.LabelInputPanelFGColor);
        jlblInputTitle.setBackground(SocketProgrammingModel.LabelInputPanelBGColor);
        jlblInputTitle.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblInputTitle.setOpaque(true);
        jpnlInputTitle.add(jlblInputTitle);
        jpnlInput.add(jpnlInputTitle);

        //Input Panel
        jpnlUserInput = new JPanel();
        jpnlUserInput.setPreferredSize(new java.awt.Dimension(nLeftPaneWidth * 19 / 20, 40));
        jpnlUserInput.setBackground(SocketProgrammingModel.DefaultBGColor);
        jpnlUserInput.setLayout(new java.awt.GridBagLayout());
        GridBagConstraints objGbc3 = new GridBagConstraints();

        jlblIPAddress = new NCustomLabel("Local IP Address", 1, 110, 20);
        if (jrbtnServer.isSelected()) {
            jlblIPAddress.setVisible(true);
        }
        jlblIPAddress.setBackground(SocketProgrammingModel.DefaultBGColor);
        objGbc3.gridy = 0;
        objGbc3.gridx = 0;
        objGbc3.insets = new java.awt.Insets(0, 0, 0, 0);
        jpnlUserInput.add(jlblIPAddress, objGbc3);
        objGbc3.insets = new java.awt.Insets(0, 0, 0, 0);

        // The four octet fields sit in grid columns 1, 3, 5 and 7, with dot labels in 2, 4 and 6.
        // Only the first field has a left border and only the last a right border, so the row
        // reads as one boxed address.
        jtxtAddr1 = new NCustomTextField("", 1, 3, "", 23, 25);
        jtxtAddr1.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 0, Color.black));
        jtxtAddr1.setBackground(SocketProgrammingModel.DefaultBGColor);
        jtxtAddr1.setAlignmentX(Component.CENTER_ALIGNMENT);
        objGbc3.gridy = 0;
        objGbc3.gridx = 1;
        objGbc3.insets = new java.awt.Insets(0, 10, 0, 0);
        jpnlUserInput.add(jtxtAddr1, objGbc3);

        jlblDot1 = new NCustomLabel(".", 1, 5, 25);
        jlblDot1.setBackground(Color.white);
        jlblDot1.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.black));
        objGbc3.gridy = 0;
        objGbc3.gridx = 2;
        objGbc3.insets = new java.awt.Insets(0, 0, 0, 0);
        jpnlUserInput.add(jlblDot1, objGbc3);

        jtxtAddr2 = new NCustomTextField("", 1, 3, "", 23, 25);
        jtxtAddr2.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.black));
        jtxtAddr2.setBackground(Color.white);
        objGbc3.gridy = 0;
        objGbc3.gridx = 3;
        objGbc3.insets = new java.awt.Insets(0, 0, 0, 0);
        jpnlUserInput.add(jtxtAddr2, objGbc3);

        jlblDot2 = new NCustomLabel(".", 1, 5, 25);
        jlblDot2.setBackground(Color.white);
        jlblDot2.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.black));
        objGbc3.gridy = 0;
        objGbc3.gridx = 4;
        objGbc3.insets = new java.awt.Insets(0, 0, 0, 0);
        jpnlUserInput.add(jlblDot2, objGbc3);

        jtxtAddr3 = new NCustomTextField("", 1, 3, "", 23, 25);
        jtxtAddr3.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.black));
        jtxtAddr3.setBackground(Color.white);
        objGbc3.gridy = 0;
        objGbc3.gridx = 5;
        objGbc3.insets = new java.awt.Insets(0, 0, 0, 0);
        jpnlUserInput.add(jtxtAddr3, objGbc3);

        jlblDot3 = new NCustomLabel(".", 1, 5, 25);
        jlblDot3.setBackground(Color.white);
        jlblDot3.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.black));
        objGbc3.gridy = 0;
        objGbc3.gridx = 6;
        objGbc3.insets = new java.awt.Insets(0, 0, 0, 0);
        jpnlUserInput.add(jlblDot3, objGbc3);

        jtxtAddr4 = new NCustomTextField("", 1, 3, "", 23, 25);
        jtxtAddr4.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 1, Color.black));
        jtxtAddr4.setBackground(Color.white);
        objGbc3.gridy = 0;
        objGbc3.gridx = 7;
        objGbc3.insets = new java.awt.Insets(0, 0, 0, 0);
        jpnlUserInput.add(jtxtAddr4, objGbc3);
        jpnlInput.add(jpnlUserInput);

        // If the local host cannot be resolved, the stack trace is printed and the fields keep
        // their initial text.
        try {
            fnGetLoaclIPAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    private void fnGetLoaclIPAddress() throws UnknownHostException {
        StringTokenizer sztkn1;
        StringTokenizer sztkn2;
        szLocalAddress = InetAddress.getLocalHost().toString();
        // InetAddress.toString() gives "hostname/address"; the second token is the address
        sztkn1 = new StringTokenizer(szLocalAddress, "/");
        int tcount = 0;

        int count = 0;
        while (sztkn1.hasMoreTokens()) {
            String str = sztkn1.nextToken();
            if (++count == 2) {
                sztkn2 = new StringTokenizer(str, ".");
                while (sztkn2.hasMoreTokens()) {
                    // The counter picks the field for each octet in turn; continue moves on to the
                    // next iteration of the while loop.
                    switch (++tcount) {
                        case 1:
                            jtxtAddr1.setText(sztkn2.nextToken());
                            continue;
                        case 2:
                            jtxtAddr2.setText(sztkn2.nextToken());
                            continue;
                        case 3:
                            jtxtAddr3.setText(sztkn2.nextToken());
                            continue;
                        case 4:
                            jtxtAddr4.setText(sztkn2.nextToken());
                            continue;
                        default:
                            continue;
                    }
                }
            }
        }
        // In server mode the address is the local one and cannot be typed; choosing Client makes
        // the fields editable again.
        fnIPAddressEditable(false);
    }

    private void fnIPAddressEditable(boolean bStatus) {
        jtxtAddr1.setEditable(bStatus);
        jtxtAddr2.setEditable(bStatus);
        jtxtAddr3.setEditable(bStatus);
        jtxtAddr4.setEditable(bStatus);
    }

    /**
     * If socket programming view executable is not available then new
     * SocketProgrammingView class object is created. If socket programming view
     * executable is already exist returns the same existing view object.
     *
     */
    public static SocketProgrammingView getInstance() {
        // The frame is created lazily on the first call; the closing listener sets the field back
        // to null, so a closed frame is replaced by a new one.
        if (objSocketPrgView == null) {
            objSocketPrgView = new SocketProgrammingView();
        }
        return objSocketPrgView;
    }

    /**
     * When Link button is clicked, user defined code is linked with NetSim. If
     * Linking fails, exception message will be displayed. If linking success,
     * the linked code will be run and output will be displayed.
     *
     */
    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {
        // Output from a previous run is removed before anything else.
        jpnlOutputArea.removeAll();
        jpnlOutputArea.validate();
        //If the model is not available, get the instance
        if (objSocketPrgModel == null) {
            objSocketPrgModel = SocketProgrammingModel.getInstance();
        }
        //Get the user inputs and store it into a model
        if (jrbtnTCP.isSelected()) {
            szProtocolType = "TCP";
        } else {
            szProtocolType = "UDP";
        }
        if (jrbtnServer.isSelected()) {
            szOperationType = "Server";
        } else {
            szOperationType = "Client";
            // A client is marked as having its socket created already at Link; the flag is set
            // again below once validation passes.
            objSocketPrgModel.bSocketCreatedStatus = true;
        }
        szIPAddress = jtxtAddr1.getText() + "." + jtxtAddr2.getText()
                + "." + jtxtAddr3.getText() + "." + jtxtAddr4.getText();
        // Temp.txt is deleted so that any file found later comes from this run's processes.
        File objTemp = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        if (objTemp.exists()) {
            objTemp.delete();
        }
        // The run goes ahead when nUserModeType is not 2. When it is 2, both a user executable
        // path and the User choice are required; otherwise only the "Select User mode" message
        // appears.
        if ((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected())
                || HomeScreen.nUserModeType != 2) {
            // Invalid input shows its own message and leaves every control enabled.
            if (fnInputValidation()) {
                fnInputComponentsEnabled(false);
                // Controls are locked for the run; the disabled icon keeps the Run image on the
                // locked Link button.
                jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                jbtnLink.setForeground(oForeground_isRun);
                // is_Run stays true when no user code runs, so a sample-only run goes on to build
                // the output.
                boolean is_Run = true;
                // Validation has already parsed all four fields without trimming, so parsing the
                // trimmed text in fnUpdateInputValues succeeds too.
                fnUpdateInputValues();
                if (jrbtnServer.isSelected()) {
                    // Server flow at Link: write the model's input, start the sample executable
                    // for the chosen protocol, and give it one second before going on.
                    objSocketPrgModel.fnWriteInput();
                    try {

                        // Arguments are the executable path, the application folder and the temp
                        // folder, the same three later passed to the user executable.
                        String[] szSampleParameters = new String[3];

                        if (jrbtnTCP.isSelected()) {
                            szSampleParameters[0] = GlobalVariables.szApplicationPath + File.separator + "Exercises" + File.separator + "SocketTCP.exe";
                        } else {
                            szSampleParameters[0] = GlobalVariables.szApplicationPath + File.separator + "Exercises" + File.separator + "SocketUDP.exe";
                        }
                        szSampleParameters[1] = GlobalVariables.szApplicationPath;
                        szSampleParameters[2] = GlobalVariables.szApplicationPathTemp;
                        process = run.exec(szSampleParameters);
                        bProcessStatus = true;
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // In user mode the user's executable gets the same arguments and one more
                    // second, then compareFiles decides is_Run; any exception marks the user code
                    // as failed.
                    if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
                        try {
                            //Running Exercises
                            Runtime run = Runtime.getRuntime();
                            String[] szParameters = new String[3];
                            szParameters[0] = ExecutableFilePathDialog.szUserExeFile;
                            szParameters[1] = GlobalVariables.szApplicationPath;
                            szParameters[2] = GlobalVariables.szApplicationPathTemp;
                            processUser = run.exec(szParameters);
                            bProcessUserStatus = true;
                            Thread.sleep(1000);
                            is_Run = compareFiles();

                        } catch (IOException e) {
                            is_Run = false;
                            System.err.println("Interrupted while doing Input/Output operation");
                        } catch (InterruptedException e) {
                            is_Run = false;
                            System.err.println("Thread is being interrupted");
                        } catch (Exception e) {
                            is_Run = false;
                            System.err.println("Process is interrupted");
                        }
                    }
                    // The sample's output is read into the model for the server even when the user
                    // code failed.
                    objSocketPrgModel.fnReadOutput();
                }
                // A client starts no process at Link; Connect launches them later.
                if (jrbtnClient.isSelected()) {
                    objSocketPrgModel.bSocketCreatedStatus = true;
                    objSocketPrgModel.bConnectRequest = true;

                    // For a user-mode client the output is built here and the check below skips
                    // rebuilding it; a sample-mode client gets its output from that check instead.
                    if (jrbtnUser.isSelected()) {
                        objSocketPrgModel.fnsetSleepTime(nSleepTime);
                        fnAddOutputComponents();
                    }
                }
                if (is_Run) {
                    objSocketPrgModel.fnsetSleepTime(nSleepTime);
                    // For example, Client with User is built above and not again here, while
                    // Server with User is built here once compareFiles passes.
                    if (!(jrbtnClient.isSelected() && jrbtnUser.isSelected())) {
                        fnAddOutputComponents();
                    }
                } else {
                    // On failure the inputs are unlocked, the user executable path is cleared, and
                    // the choices fall back to Sample, TCP and Server.
                    JOptionPane.showMessageDialog(this, "Error in User Code", "NetSim", JOptionPane.ERROR_MESSAGE);
                    fnInputComponentsEnabled(true);
                    ExecutableFilePathDialog.szUserExeFile = "";
                    jrbtnSample.setSelected(true);
                    jrbtnTCP.setSelected(true);
                    jrbtnServer.setSelected(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                }
            }
        } else {
            JOptionPane.showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Update the input values into a model.
     *
     */
    private void fnUpdateInputValues() {
        //Set the protocol type, operation type, ip address to model class
        objSocketPrgModel.fnsetProtocol(szProtocolType);
        objSocketPrgModel.fnsetOperation(szOperationType);
        // Text is trimmed before parsing, and each octet goes to the model as an int.
        objSocketPrgModel.fnsetIPAddress1(Integer.parseInt(jtxtAddr1.getText().trim()));
        objSocketPrgModel.fnsetIPAddress2(Integer.parseInt(jtxtAddr2.getText().trim()));
        objSocketPrgModel.fnsetIPAddress3(Integer.parseInt(jtxtAddr3.getText().trim()));
        objSocketPrgModel.fnsetIPAddress4(Integer.parseInt(jtxtAddr4.getText().trim()));

    }

    /**
     * Enabling or disabling the input related components.
     *
     * @param status - enable or disable.
     */
    private void fnInputComponentsEnabled(boolean status) {
        // Link and the methodology button are locked along with the choices, so during a run only
        // Refresh, a failed Link or closing the frame unlocks them.
        jrbtnSample.setEnabled(status);
        jrbtnUser.setEnabled(status);
        jrbtnTCP.setEnabled(status);
        jrbtnUDP.setEnabled(status);
        jrbtnServer.setEnabled(status);
        jrbtnClient.setEnabled(status);
        jbtnLink.setEnabled(status);
        jbtnMethodology.setEnabled(status);
        jtxtAddr1.setEnabled(status);
        jtxtAddr2.setEnabled(status);
        jtxtAddr3.setEnabled(status);
        jtxtAddr4.setEnabled(status);
    }

    /**
     * Input Validation will checked in this method
     *
     * @return Boolean
     */
    private boolean fnInputValidation() {
        // The while loop runs at most once. Each rule ends it with break and records pass or fail
        // in bIPstatus, the first matching rule wins, and an address no rule catches passes. Parse
        // failures inside the loop reach the outer catch.
        Boolean bIPvalidStatus = true;

        try {

            //IP Address validation
            while (bIPvalidStatus) {
                // All four fields empty and only some empty are told apart, so each case gets its
                // own message.
                if (jtxtAddr1.getText().isEmpty() && jtxtAddr2.getText().isEmpty()
                        && jtxtAddr3.getText().isEmpty() && jtxtAddr4.getText().isEmpty()) {
                    JOptionPane.showMessageDialog(null, "Enter the Destination IP Address");
                    bIPstatus = false;
                    bIPvalidStatus = false;
                    break;
                }
                if (jtxtAddr1.getText().isEmpty() || jtxtAddr2.getText().isEmpty()
                        || jtxtAddr3.getText().isEmpty() || jtxtAddr4.getText().isEmpty()) {
                    JOptionPane.showMessageDialog(null, "Enter the valid Destination IP Address");
                    bIPstatus = false;
                    bIPvalidStatus = false;
                    break;
                }
                // A first octet of 127 is refused before the class rules run.
                if (Integer.parseInt(jtxtAddr1.getText()) == 127) {
                    JOptionPane.showMessageDialog(null, "127 is a loop back address.\nIn IP Address, the first byte cannot be 127.");
                    bIPstatus = false;
                    bIPvalidStatus = false;
                    break;
                }
                if (Integer.parseInt(jtxtAddr1.getText()) >= 1 && Integer.parseInt(jtxtAddr1.getText()) < 127) {
                    if ((Integer.parseInt(jtxtAddr2.getText()) == 0 && Integer.parseInt(jtxtAddr3.getText()) == 0
                            && Integer.parseInt(jtxtAddr4.getText()) == 0) || (Integer.parseInt(jtxtAddr2.getText()) == 255
                            && Integer.parseInt(jtxtAddr3.getText()) == 255 && Integer.parseInt(jtxtAddr4.getText()) == 255)) {
                        JOptionPane.showMessageDialog(null, "In Class A IP Address,the host address cannot be zero and 255");
                        bIPstatus = false;
                    } else {
                        bIPstatus = true;
                    }
                    bIPvalidStatus = false;
                    break;
                }
                if (Integer.parseInt(jtxtAddr1.getText()) >= 128 && Integer.parseInt(jtxtAddr1.getText()) <= 191) {
                    if ((Integer.parseInt(jtxtAddr3.getText()) == 0 && Integer.parseInt(jtxtAddr4.getText()) == 0) || (jtxtAddr3.getText().isEmpty()) || (jtxtAddr3.getText().isEmpty())
                            || Integer.parseInt(jtxtAddr3.getText()) == 255 && Integer.parseInt(jtxtAddr4.getText()) == 255) {
                        JOptionPane.showMessageDialog(null, "In Class B IP Address,the host address cannot be zero and 255");
                        bIPstatus = false;
                    } else {
                        bIPstatus = true;
                    }
                    bIPvalidStatus = false;
                    break;
                }
                if (Integer.parseInt(jtxtAddr1.getText()) >= 192 && Integer.parseInt(jtxtAddr1.getText()) <= 223) {
                    if ((jtxtAddr4.getText().isEmpty()) || (jtxtAddr3.getText().isEmpty()) || (Integer.parseInt(jtxtAddr4.getText()) == 0)
                            || (Integer.parseInt(jtxtAddr4.getText()) == 255)) {
                        JOptionPane.showMessageDialog(null, "In Class C IP Address,the host address cannot be zero and 255");
                        bIPstatus = false;
                    } else {
                        bIPstatus = true;
                    }
                    bIPvalidStatus = false;
                    break;
                }
                if (Integer.parseInt(jtxtAddr1.getText()) == 0 && Integer.parseInt(jtxtAddr2.getText()) == 0
                        && Integer.parseInt(jtxtAddr3.getText()) == 0 && Integer.parseInt(jtxtAddr4.getText()) == 0) {
                    JOptionPane.showMessageDialog(null, "In IP Address all four bytes should not be 0");
                    bIPstatus = false;
                    bIPvalidStatus = false;
                    break;
                }
                if (Integer.parseInt(jtxtAddr1.getText()) == 255 && Integer.parseInt(jtxtAddr2.getText()) == 255
                        && Integer.parseInt(jtxtAddr3.getText()) == 255 && Integer.parseInt(jtxtAddr4.getText()) == 255) {
                    JOptionPane.showMessageDialog(null, "In IP Address all four bytes should not be 255");
                    bIPstatus = false;
                    bIPvalidStatus = false;
                    break;
                }
                bIPstatus = true;
                bIPvalidStatus = false;
            }
            try {
                // The range checks short-circuit at the first failing octet and label each with
                // the current address label, for example "Destination IP Address First byte". A
                // first octet such as 0 or 230 is checked against the bounds 1 and 223.
                if (bIPstatus && (objSocketPrgModel.fnCheckRange(jlblIPAddress.getText() + " First byte", Integer.parseInt(jtxtAddr1.getText()), 1, 223)
                        && objSocketPrgModel.fnCheckRange(jlblIPAddress.getText() + " Second byte", Integer.parseInt(jtxtAddr2.getText()), 0, 255)
                        && objSocketPrgModel.fnCheckRange(jlblIPAddress.getText() + " Third byte", Integer.parseInt(jtxtAddr3.getText()), 0, 255)
                        && objSocketPrgModel.fnCheckRange(jlblIPAddress.getText() + " Fourth byte", Integer.parseInt(jtxtAddr4.getText()), 0, 255))) {
                    return true;
                } else {
                    return false;
                }
            } catch (java.lang.NumberFormatException e) {
                JOptionPane.showMessageDialog(null, "Enter the valid IP Address");
                return false;
            }
        } catch (java.lang.NumberFormatException e) {
            // A non-numeric octet met by any parse inside the class rules ends up here.
            JOptionPane.showMessageDialog(null, "In Destination IP Address field, Enter only numbers");
            return false;
        }
    }

    /**
     * Builds the output side: the animation panel on top and a data panel below. The data panel
     * holds a label, a scroll pane, Connect (client only), Close, Send and a hint label, all
     * created hidden. Sizes come from the output area's current size, so the area must already be
     * laid out.
     */
    public void fnAddOutputComponents() {
        if (objSocketPrgModel == null) {
            objSocketPrgModel = SocketProgrammingModel.getInstance();
        }
        jpnlOutputArea.setBackground(SocketProgrammingModel.DefaultBGColor);
        jpnlOutputArea.setLayout(new javax.swing.BoxLayout(jpnlOutputArea, 1));
        nOutputAreaWidth = jpnlOutputArea.getWidth();
        nOutputAreaHeight = jpnlOutputArea.getHeight();
        jpnlOutputArea.setBorder(null);
        objSocketPrgModel.fnsetAnimationWidth(nOutputAreaWidth);
        // For example, an output area 600 pixels high gives the animation 400 pixels and the data
        // panel 200.
        objSocketPrgModel.fnsetAnimationHeight(nOutputAreaHeight * 2 / 3);
        // Each call makes a new animation panel and replaces the static one, so later Send,
        // Connect and Close animate this panel.
        objSocketAnimation = new SocketAnimationPanel();
        objSocketAnimation.setBackground(SocketProgrammingModel.DefaultBGColor);
        jpnlOutput = new JPanel();
        jpnlOutput.setPreferredSize(new Dimension(nOutputAreaWidth, nOutputAreaHeight * 1 / 3));
        jpnlOutput.setBackground(SocketProgrammingModel.DefaultBGColor);
        jpnlOutput.setLayout(new java.awt.GridBagLayout());
        GridBagConstraints objGbc2 = new GridBagConstraints();

        jlblData = new NCustomLabel("", JLabel.LEFT, 200, 20);
        // A server shows data it received; a client asks for data to send.
        if (jrbtnServer.isSelected()) {
            jlblData.setText("Received Data");
        } else {
            if (jrbtnClient.isSelected()) {
                jlblData.setText("Enter Data to be transmitted");
            }
        }
        jlblData.setHorizontalAlignment(SwingConstants.LEFT);
        jlblData.setVisible(false);
        objGbc2.fill = GridBagConstraints.HORIZONTAL;
        objGbc2.gridy = 0;
        objGbc2.gridx = 0;
        objGbc2.insets = new java.awt.Insets(-10, 0, 0, 0);
        jpnlOutput.add(jlblData, objGbc2);
        objGbc2.insets = new java.awt.Insets(0, 0, 0, 0);

        jtxtareaData = new JTextArea();
        jtxtareaData.setBorder(BorderFactory.createLineBorder(new Color(220, 200, 255), 3));
        jtxtareaData.setLineWrap(true);
        // The text area asks for 800 by 800 inside a 450 by 165 scroll pane, so the pane scrolls;
        // the area stays read-only until Connect has read the sample's answer.
        jtxtareaData.setPreferredSize(new Dimension(800, 800));
        jtxtareaData.setEditable(false);
        jscrlpane = new JScrollPane(jtxtareaData);
        jscrlpane.setPreferredSize(new Dimension(450, 165));
        jscrlpane.setVisible(false);
        objGbc2.gridy = 1;
        objGbc2.gridx = 0;
        objGbc2.insets = new java.awt.Insets(2, 0, 0, 0);
        jpnlOutput.add(jscrlpane, objGbc2);
        objGbc2.insets = new java.awt.Insets(0, 0, 0, 0);

        jbtnConnect = new NCustomButton("", 75, 20);
        objGbc2.gridy = 2;
        objGbc2.gridx = 2;
        objGbc2.insets = new java.awt.Insets(5, -90, 0, 0);
        // Connect and Close share grid cell (2, 2) with the same insets. Connect is added only for
        // a client, and a reported connection hides Connect and shows Close in its place.
        if (szOperationType == "Client") {
            jbtnConnect.setText("Connect");
            jbtnConnect.setVisible(false);
            jbtnConnect.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent evt) {
                    fnConnectActionPerformed(evt);
                }
            });
            jpnlOutput.add(jbtnConnect, objGbc2);
        }
        objGbc2.insets = new java.awt.Insets(0, 0, 0, 0);

        jbtnClose = new NCustomButton("Close", 75, 20);
        jbtnClose.setVisible(false);
        objGbc2.gridy = 2;
        objGbc2.gridx = 2;
        objGbc2.insets = new java.awt.Insets(5, -90, 0, 0);
        jbtnClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                fnCloseActionPerformed(evt);
            }
        });
        jpnlOutput.add(jbtnClose, objGbc2);
        objGbc2.insets = new java.awt.Insets(0, 0, 0, 0);

        // Send sits one column to the left with a large negative inset; fill is switched off from
        // here on, so Send keeps its own width.
        jbtnSend = new NCustomButton("Send", 75, 20);
        jbtnSend.setVisible(false);
        objGbc2.fill = GridBagConstraints.NONE;
        objGbc2.gridy = 2;
        objGbc2.gridx = 1;
        objGbc2.insets = new java.awt.Insets(5, -260, 0, 0);
        jbtnSend.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                fnSendActionPerformed(evt);
            }
        });
        jpnlOutput.add(jbtnSend, objGbc2);
        objGbc2.insets = new java.awt.Insets(0, 0, 0, 0);

        // The hint text is the same for both roles.
        jlblClose = new NCustomLabel("Press Connect button to make connection with the server", 1, 280, 20);
        jlblClose.setVisible(false);
        objGbc2.gridy = 2;
        objGbc2.gridx = 0;
        objGbc2.insets = new java.awt.Insets(0, -190, 0, 0);
        jpnlOutput.add(jlblClose, objGbc2);
        objGbc2.insets = new java.awt.Insets(0, 0, 0, 0);
        // The output area is validated, filled, validated again and repainted so the new children
        // are laid out and drawn at once.
        jpnlOutputArea.validate();
        jpnlOutputArea.add(objSocketAnimation);
        jpnlOutputArea.add(jpnlOutput);
        jpnlOutputArea.validate();
        jpnlOutputArea.repaint();
    }

    /**
     * Sends the typed text. An empty area only gets a prompt. Otherwise the area is locked, the
     * input is written, the sample is relaunched, and fnReadOutput is polled once a second until
     * bFileExist is set or six tries pass; then the animation starts and the area is cleared.
     */
    public void fnSendActionPerformed(ActionEvent evt) {
        if (!(jtxtareaData.getText().isEmpty())) {
            jtxtareaData.setEditable(false);
            jbtnSend.setEnabled(true);
            jbtnClose.setEnabled(true);
            bSend = true;
            objSocketPrgModel.fnWriteInput();
            try {
                Runtime run = Runtime.getRuntime();
                String[] szSampleParameters = new String[3];

                if (jrbtnTCP.isSelected()) {
                    szSampleParameters[0] = GlobalVariables.szApplicationPath + File.separator + "Exercises" + File.separator + "SocketTCP.exe";
                } else {
                    szSampleParameters[0] = GlobalVariables.szApplicationPath + File.separator + "Exercises" + File.separator + "SocketUDP.exe";
                }
                szSampleParameters[1] = GlobalVariables.szApplicationPath;
                szSampleParameters[2] = GlobalVariables.szApplicationPathTemp;
                process = run.exec(szSampleParameters);
                bProcessStatus = true;
                int nFileCheck = 0;
                // For example, if bFileExist becomes true after the second read, the loop stops at
                // about two seconds; if it never does, the loop gives up after six reads and the
                // animation still starts.
                while (nFileCheck < 6 && !bFileExist) {
                    Thread.sleep(1000);
                    objSocketPrgModel.fnReadOutput();
                    nFileCheck++;
                }
                // Reset so the next Send polls again from false.
                bFileExist = false;

            } catch (Exception e) {
                // On a launch failure nothing is animated and the typed text stays in the area.
                e.printStackTrace();
                bFileExist = false;
                JOptionPane.showMessageDialog(this, "Unable to send the data", "NetSim", JOptionPane.ERROR_MESSAGE);
                return;
            }
            objSocketAnimation.fnStartAnimationThread();
            jtxtareaData.setText("");
        } else {
            JOptionPane.showMessageDialog(null, "Enter the data to transmit");
        }
    }

    /**
     * Close depends on role. A TCP client writes the input, relaunches the sample and waits four
     * seconds before marking the model closed; a UDP client or a server is marked closed at once.
     * Every path that reaches the end starts the animation and disables the address fields.
     */
    public void fnCloseActionPerformed(ActionEvent evt) {
        bClose = true;

        if (jrbtnClient.isSelected()) {
            if (jrbtnTCP.isSelected()) {
                objSocketPrgModel.fnWriteInput();
                try {
                    String[] szSampleParameters = new String[3];
                    if (jrbtnTCP.isSelected()) {
                        szSampleParameters[0] = GlobalVariables.szApplicationPath + File.separator + "Exercises" + File.separator + "SocketTCP.exe";
                    } else {
                        szSampleParameters[0] = GlobalVariables.szApplicationPath + File.separator + "Exercises" + File.separator + "SocketUDP.exe";
                    }
                    szSampleParameters[1] = GlobalVariables.szApplicationPath;
                    szSampleParameters[2] = GlobalVariables.szApplicationPathTemp;
                    process = run.exec(szSampleParameters);
                    bProcessStatus = true;
                    // Failures here are ignored, and the model is still marked closed.
                    Thread.sleep(4000);
                } catch (Exception e) {
                }
                objSocketPrgModel.bClosedStatus = true;
            }
            if (jrbtnUDP.isSelected()) {
                objSocketPrgModel.bClosedStatus = true;
            }
            objSocketAnimation.fnStartAnimationThread();
        }
        if (jrbtnServer.isSelected()) {
            objSocketPrgModel.bClosedStatus = true;
            objSocketAnimation.fnStartAnimationThread();
            jpnlOutputArea.setBackground(SocketProgrammingModel.DefaultBGColor);
        }
        jtxtAddr1.setEnabled(false);
        jtxtAddr2.setEnabled(false);
        jtxtAddr3.setEnabled(false);
        jtxtAddr4.setEnabled(false);
    }

    public void fnConnectActionPerformed(ActionEvent evt) {
        // bRefreshStatus makes a later Refresh of a TCP client rerun the sample once.
        bConnect = true;
        bRefreshStatus = true;
        // Connect writes the model's input and launches the sample; if that launch fails, the
        // method stops before any user code runs.
        objSocketPrgModel.fnWriteInput();
        //inter-process communication
        try {

            String[] szSampleParameters = new String[3];
            if (jrbtnTCP.isSelected()) {
                szSampleParameters[0] = GlobalVariables.szApplicationPath + File.separator + "Exercises" + File.separator + "SocketTCP.exe";
            } else {
                szSampleParameters[0] = GlobalVariables.szApplicationPath + File.separator + "Exercises" + File.separator + "SocketUDP.exe";
            }
            szSampleParameters[1] = GlobalVariables.szApplicationPath;
            szSampleParameters[2] = GlobalVariables.szApplicationPathTemp;
            process = run.exec(szSampleParameters);
            bProcessStatus = true;

        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Unable to start the sample executable", "NetSim", JOptionPane.ERROR_MESSAGE);
            return;
        }
        boolean is_Run = true;
        // In user mode the user's executable is launched with the same arguments; an I/O failure
        // marks the run as failed, which also skips the wait below.
        if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
            try {
                //Running Exercises
                Runtime run = Runtime.getRuntime();
                String[] szParameters = new String[3];
                szParameters[0] = ExecutableFilePathDialog.szUserExeFile;
                szParameters[1] = GlobalVariables.szApplicationPath;
                szParameters[2] = GlobalVariables.szApplicationPathTemp;
                processUser = run.exec(szParameters);
                bProcessUserStatus = true;
            } catch (IOException e) {
                e.printStackTrace();
                is_Run = false;
                System.err.println("Interrupted while doing Input/Output operation");
            }
        }
        // A connect where nothing answers takes seconds before the sample reports it, so its
        // answer is awaited for up to six tries at one-second intervals, as in
        // fnSendActionPerformed. The user's program is judged against that answer before
        // fnReadOutput reads and deletes it.
        File objTemp = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        try {
            for (int nFileCheck = 0; is_Run && !objTemp.exists() && nFileCheck < 6; nFileCheck++) {
                Thread.sleep(1000);
            }
            if (is_Run && (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2)) {
                // An extra wait of the model's sleep time, set at Link, comes before compareFiles
                // judges the user code.
                Thread.sleep(objSocketPrgModel.fngetSleepTime());
                is_Run = compareFiles();
            }
        } catch (Exception e) {
            is_Run = false;
            System.err.println("Process is interrupted");
        }
        // A failed user run shows an error and leaves the model, fields and buttons as they were.
        if (!is_Run) {
            JOptionPane.showMessageDialog(this, "Error in User Code", "NetSim", JOptionPane.ERROR_MESSAGE);
            return;
        }
        objSocketPrgModel.fnReadOutput();
        // Reset so a later Send starts polling from false.
        bFileExist = false;
        jtxtAddr1.setEnabled(false);
        jtxtAddr2.setEnabled(false);
        jtxtAddr3.setEnabled(false);
        jtxtAddr4.setEnabled(false);
        // The data area becomes editable whether or not a connection was reported; the buttons
        // only switch when the model reports bConnectStatus.
        jtxtareaData.setEditable(true);
        if (objSocketPrgModel.bConnectStatus) {
            jbtnConnect.setVisible(false);
            jbtnClose.setVisible(true);
            jbtnSend.setVisible(true);
        }
        // The animation runs whether or not the connection was made.
        objSocketAnimation.fnStartAnimationThread();

    }

    //Show the source code
    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        // The source shown follows only the protocol, not the role.
        if (jrbtnTCP.isSelected()) {
            fnDisplaySourceCode("SocketTCP.c");
        } else {
            fnDisplaySourceCode("SocketUDP.c");
        }
    }

    /**
     * When the refresh button is clicked, the refresh event will happens. If
     * any output displayed in the output area it will be removed. All the input
     * components will be set to default and become enabled. Link button colour
     * will be reset and the button becomes enabled.
     *
     */
    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {

        // Refresh: for a TCP client that has connected, the sample is first run once more with the
        // model's input and given one second. Only then are the model, output, choices, address,
        // counters and processes reset.
        if ((jrbtnTCP.isSelected()) && (jrbtnClient.isSelected()) && bRefreshStatus) {
            objSocketPrgModel.fnWriteInput();
            try {
                String[] szSampleParameters = new String[3];
                szSampleParameters[0] = GlobalVariables.szApplicationPath + File.separator + "Exercises" + File.separator + "SocketTCP.exe";
                szSampleParameters[1] = GlobalVariables.szApplicationPath;
                szSampleParameters[2] = GlobalVariables.szApplicationPathTemp;
                process = run.exec(szSampleParameters);
                bProcessStatus = true;
                Thread.sleep(1000);

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // Default values are set only on an existing model; the model is then fetched so
        // isThreadStatus can be read, and it is dropped again below.
        if (objSocketPrgModel != null) {
            objSocketPrgModel.fnSetDefaultValues();
        }
        if (objSocketPrgModel == null) {
            objSocketPrgModel = SocketProgrammingModel.getInstance();
        }
        jpnlOutputArea.removeAll();
        if (objSocketPrgModel.isThreadStatus) {
            objSocketAnimation.fnAnimationStopThread();
        }
        // Both statics are cleared; the next Link fetches the model again and
        // fnAddOutputComponents makes a new animation panel.
        objSocketAnimation = null;
        objSocketPrgModel = null;
        jrbtnSample.setSelected(true);
        jrbtnTCP.setSelected(true);
        jlblIPAddress.setText("Local IP Address");
        jrbtnServer.setSelected(true);
        fnInputComponentsEnabled(true);
        try {
            File objTempLog = new File(GlobalVariables.szApplicationPathTemp + File.separator + "TempLog.txt");
            if (objTempLog.exists()) {
                objTempLog.delete();
            }
            // Server is selected again, so the local address is reloaded and the fields become
            // read-only.
            fnGetLoaclIPAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // Link returns to its not-run colour and can be used again.
        jbtnLink.setForeground(oForeground_NotRun);
        jbtnLink.setEnabled(true);
        bRefreshStatus = false;
        bFileExist = false;
        nSendCount = 0;
        nReceiveCount = 0;
        nServerCount = 0;
        this.repaint();
        // Processes are stopped after the relaunch at the top, so the sample started there is
        // destroyed too once its one-second wait is over.
        fnStopSocketProgrammingExe();
        // Temp.txt is removed last, after the processes have been stopped.
        File objTemp = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        if (objTemp.exists()) {
            objTemp.delete();
        }
    }

    /**
     * When any radio button is click, the respective event will happen.
     * Different label and text area will be displayed. If client is selected
     * the IP address text field will be editable.
     *
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        // Client clears the four fields and makes them editable for a destination; Server reloads
        // the local address and locks the fields. The button group lets only one of the two be
        // selected.
        if (jrbtnClient.isSelected()) {
            jlblIPAddress.setText("Destination IP Address");
            jtxtAddr1.setText("");
            jtxtAddr2.setText("");
            jtxtAddr3.setText("");
            jtxtAddr4.setText("");
            fnIPAddressEditable(true);
        }
        if (jrbtnServer.isSelected()) {
            jlblIPAddress.setText("Local IP Address");
            try {
                fnGetLoaclIPAddress();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * While the temp file exists, nothing has been sent and user mode is
     * active, runs the user code; then reads the output from the output file.
     *
     */
    public void fnServerSideAction() {
        // Reruns the user executable for as long as Temp.txt exists, nothing has been sent, user
        // mode is active and no run has failed. Each pass waits for the model's sleep time and increments
        // nServerCount, which Refresh sets back to 0.
        try {
            // is_Run ends the loop as soon as a user run fails its comparison or throws.
            boolean is_Run = true;
            File objTemp = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            // For example, in Sample mode with nUserModeType not 2, the loop never runs and the
            // output is read at once.
            while (is_Run && objTemp.exists() && nSendCount == 0 && (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2)) {
                nServerCount = nServerCount + 1;
                //User Mode Operation
                try {
                    //Running Exercises
                    Runtime run = Runtime.getRuntime();
                    String[] szParameters = new String[3];
                    szParameters[0] = ExecutableFilePathDialog.szUserExeFile;
                    szParameters[1] = GlobalVariables.szApplicationPath;
                    szParameters[2] = GlobalVariables.szApplicationPathTemp;
                    processUser = run.exec(szParameters);
                    bProcessUserStatus = true;
                    Thread.sleep(objSocketPrgModel.fngetSleepTime());
                    is_Run = compareFiles();
                } catch (IOException e) {
                    e.printStackTrace();
                    is_Run = false;
                    System.err.println("Interrupted while doing Input/Output operation");
                } catch (InterruptedException e) {
                    is_Run = false;
                    System.err.println("Thread is being interrupted");
                } catch (Exception e) {
                    is_Run = false;
                    System.err.println("Process is interrupted");
                }
            }
            // After the loop, half a second passes, szTempData is cleared and the output is read.
            // The model is fetched through getInstance rather than the field, so this still works
            // if Refresh left the field null.
            Thread.sleep(500L);
            SocketProgrammingModel.getInstance().szTempData = null;
            SocketProgrammingModel.getInstance().fnReadOutput();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fnStopSocketProgrammingExe() {
        // Each flag guards its destroy, so a process that was never launched is not touched, and
        // resetting the flag makes a second call do nothing.
        if (bProcessStatus) {
            process.destroy();
            bProcessStatus = false;
        }
        if (bProcessUserStatus) {
            processUser.destroy();
            bProcessUserStatus = false;
        }
    }
}
