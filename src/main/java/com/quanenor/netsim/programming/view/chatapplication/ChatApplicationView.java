/*
 * Builds the internal frame for a chat exercise. The left pane takes a protocol (TCP or UDP), a
 * destination IP address split over four fields, and a local user name, and it fills in the local
 * host address as read-only. On Run the inputs are checked and stored in the shared
 * ChatApplicationModel singleton, which writes them out. A sample executable for the chosen
 * protocol is then started twice, once with a "send" argument and once with "receive". In User
 * mode the user's executable is started the same way, and it passes if Temp.txt and Output.txt in
 * the temp directory match. A ThreadReceive then polls Temp.txt until the static stopupdate flag
 * is set, while Refresh and closing stop the processes, clear the model's strings and delete the
 * three temp files.
 */
package com.quanenor.netsim.programming.view.chatapplication;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.model.ChatApplicationModel;
import com.quanenor.netsim.programming.tools.NCustomLabel;
import com.quanenor.netsim.programming.tools.NCustomRadioButton;
import com.quanenor.netsim.programming.tools.NCustomTextField;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.table.TableColumn;
import javax.swing.text.DefaultCaret;

/**
 *
 * @This class contains GUI components.
 * @This class provides result based on the sample scenario.
 *
 */
public class ChatApplicationView extends ExerciseFrame implements KeyListener {

    /**
     * Variable class
     */
    public static ChatApplicationView objChatAppView;
    /**
     * Shared model instance. Closing the frame sets it to null, so Run, the output builder and the
     * closing handler fetch it again through getInstance when they find it null.
     */
    public static ChatApplicationModel objChatAppModel;
    private ThreadReceive objThreadReceive;
    private Runtime run = Runtime.getRuntime();
    /**
     * Kept static so that the static fnStopChatApplicationExe can reach the processes. They hold
     * the sample executable's "send" and "receive" instances from the latest Run.
     */
    static Process SendProcess, ReceiveProcess;
    /**
     * Handles for the user executable's "send" and "receive" instances. fnStopChatApplicationExe
     * destroys them only while the User radio button is selected.
     */
    static Process processUser1, processUser2;
    //JPanel
    private JPanel jpnlProtocolTitle, jpnlProtocol, jpnlInputTitle, jpnlInputIpaddress,
            jpnlLocalUserTitle, jpnlLocalUser;
    //JLabel	
    private JLabel jlblProtocol, jlblInput, jlblLocalUser,
            jlblName, jlblIPAddressName, jlblDot1, jlblDot2, jlblDot3, jlblReceivedDataTitle,
            jlblSendDataTitle, jlbl;
    //RadioButton
    private ButtonGroup btnGrp1;
    private JRadioButton jrbtnTCP, jrbtnUDP;
    private TableColumn Column1, Column2;
    //Textfield 
    private JTextField jtxtLocalAddr1, jtxtLocalAddr2, jtxtLocalAddr3, jtxtLocalAddr4, jtxtName, jtxtData;
    /**
     * The four octet fields of the destination address. Each one gets this frame as its
     * KeyListener, and fnIpaddressValidation reads them in index order.
     */
    JTextField jtxtIP[] = new JTextField[4];
    // TextArea
    private JTextArea jtxtareaReceivedData = new JTextArea(20, 50);
    /**
     * Unlike the received area, this one is a single static instance. fnAddOutputComponents only
     * clears it and wraps it in a new scroll pane on each Run.
     */
    public static JTextArea jtxtareaSendData = new JTextArea(10, 50);
    //Scroll pane
    private JScrollPane jscrlPane2, jscrlPane3;
    // Button Send
    private JButton jbtnSend;
    //Variable declaration for input processing
    private String szProtocolType;
    private String szLocalAddress = "";
    private String[] szUsersValue = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    private int nOutputAreaWidth = 0;
    private int nOutputAreaHeight = 0;
    /**
     * Refresh resets this counter to zero along with the TCP and UDP user counts.
     */
    private int nFileCount = 0;
    private int nTcpUserCount = 0;
    private int nUdpUserCount = 0;
    int nSendExeCount = 0;
    private int nLabelAlignment = SwingConstants.LEFT;
    /**
     * The top inset shared by the IP-address row. For example, a left pane 350 pixels wide gives
     * 350 / 35 = 10, and the first octet field then gets a left inset of 10 * 3 / 2 = 15.
     */
    private int nInsets = nLeftPaneWidth / 35;
    Insets g_insets = new Insets(nInsets, 0, 0, 0);
    /**
     * Next free GridBag column in the IP-address row. It starts at 1 because the "IP address"
     * label sits in column 0. The four fields and three dot labels then take columns 1 to 7.
     */
    private int n_j = 1;
    private final int nMAXLENGTH = 3;
    private String szIpaddress = "";
    private final String szSeparator = ".";
    private long timeStamp;
    private File file;
    DefaultCaret caret;
    /**
     * Run sets this to true before calling fnIpaddressValidation, which can only clear it.
     */
    public boolean isValidIP;
    /**
     * Static loop condition of the receive thread. It is cleared on Run and set on Refresh or on closing.
     */
    public static volatile Boolean stopupdate = false;
    /**
     * True only while fnSendActionPerformed is inside its fnWriteInput call.
     */
    public Boolean bSendStatus = false;
    /**
     * Refresh sets this to true before calling fnWriteInput and clears it again at the end.
     */
    public Boolean bRefreshStatus = false;
    private Boolean bTempSendStatus = true;
    /**
     * Records whether the current Run counts as successful. It decides whether the receive thread
     * starts and whether Refresh destroys the running processes.
     */
    private boolean is_Run;
    Color orange = new Color(254, 177, 63);
    Color green = new Color(46, 188, 49);

    //Method for GetInstance of Class
    public static ChatApplicationView getInstance() {
        // Lazy singleton. The closing handler sets objChatAppView back to null, so the next call
        // builds a new frame.
        if (objChatAppView == null) {
            objChatAppView = new ChatApplicationView();
        }
        return objChatAppView;
    }

    /**
     * Creates new form ChatApplicationView
     */
    private ChatApplicationView() {
        // The model must exist before fnAddInputComponents runs, because that method reads the
        // model's colors.
        new ChatApplicationModel();
        objChatAppModel = ChatApplicationModel.getInstance();
        fnAddInputComponents();
        //Frame icon
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        // On closing, the handler stops the receive loop, clears the model's text buffers,
        // re-enables the inputs and drops both static references. It then deletes Temp.txt,
        // Input.txt and Output.txt from the temp directory.
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameClosing(InternalFrameEvent evt) {
                // Setting the flag first lets the receive thread's loop end before the model
                // reference is cleared below.
                stopupdate = true;
                if (objChatAppModel == null) {
                    objChatAppModel = ChatApplicationModel.getInstance();
                }
                objChatAppModel.szReceivedData = "";
                objChatAppModel.szTempData = "";
                objChatAppModel.szData = "";
                fnInputComponentsEnabled(true);
                objChatAppModel.fnsetObjToNull();
                // With both statics null, a later getInstance builds a fresh view and fetches a
                // fresh model.
                objChatAppView = null;
                objChatAppModel = null;
                File objTempLog = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                if (objTempLog.exists()) {
                    objTempLog.delete();
                }
                objTempLog = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");
                if (objTempLog.exists()) {
                    objTempLog.delete();
                }
                objTempLog = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Output.txt");
                if (objTempLog.exists()) {
                    objTempLog.delete();
                }
            }
        });
    }

    /**
     * This method will be called when 
     * "Methodology" Button is clicked.
     */
    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        // The Methodology button serves two purposes, chosen by its current label. The guidelines
        // label shows the programming guidelines. Any other label shows the methodology help page
        // for whichever protocol is selected.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
            }
        } else {
            if (jrbtnTCP.isSelected()) {
                try {
                    fnDisplayMethodologyHelp("Methodology/Chat_TCP");
                } catch (Exception e) {
                    System.err.println("Interruption in Input/Output process");
                }
            } else if (jrbtnUDP.isSelected()) {
                try {
                    fnDisplayMethodologyHelp("Methodology/Chat_UDP");
                } catch (Exception e) {
                    System.err.println("Interruption in Input/Output process");
                }
            }
        }
    }

    /**
     * This method will provide Input Panel
     */
    private void fnAddInputComponents() {

        setTitle("Pc to Pc Communication - Chat Application");
        //Frame icon
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        setFrameIcon(null);
        jPanelInput.setVisible(false);
        jpnlInput.setLayout(new BoxLayout(jpnlInput, BoxLayout.Y_AXIS));
        jpnlInput.setPreferredSize(new Dimension(nLeftPaneWidth - 10, 300));

        jpnlProtocolTitle = new JPanel();
        jpnlProtocolTitle.setBackground(objChatAppModel.DefaultBGColor);
        jpnlProtocolTitle.setPreferredSize(new Dimension(nLeftPaneWidth * 19 / 20, 20));
        jpnlProtocolTitle.setLayout(new GridLayout());
        jlblProtocol = new NCustomLabel(" Protocol", 1, 60, 20);
        jlblProtocol.setForeground(objChatAppModel.LabelInputPanelFGColor);
        jlblProtocol.setBackground(objChatAppModel.LabelInputPanelBGColor);
        jlblProtocol.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblProtocol.setOpaque(true);
        jpnlProtocolTitle.add(jlblProtocol);
        jpnlInput.add(jpnlProtocolTitle);

        jpnlProtocol = new JPanel();
        jpnlProtocol.setPreferredSize(new Dimension(nLeftPaneWidth * 19 / 20, 35));
        jpnlProtocol.setBackground(objChatAppModel.DefaultBGColor);
        jpnlProtocol.setLayout(new GridBagLayout());
        GridBagConstraints objGbc1 = new GridBagConstraints();

        btnGrp1 = new ButtonGroup();
        jrbtnTCP = new NCustomRadioButton("TCP", true, 60, 14);
        btnGrp1.add(jrbtnTCP);
        jrbtnTCP.setBackground(objChatAppModel.DefaultBGColor);
        objGbc1.gridx = 0;
        objGbc1.gridy = 0;
        objGbc1.anchor = GridBagConstraints.NORTHWEST;
        // The negative left inset pulls the TCP button left. The UDP button below gets a positive
        // inset of 95, which spaces the two apart in the same row.
        objGbc1.insets = new Insets(0, -60, 10, 0);
        jpnlProtocol.add(jrbtnTCP, objGbc1);
        objGbc1.insets = new Insets(0, 0, 0, 0);
        jrbtnUDP = new NCustomRadioButton("UDP", false, 60, 14);
        btnGrp1.add(jrbtnUDP);
        jrbtnUDP.setBackground(objChatAppModel.DefaultBGColor);
        objGbc1.gridx = 1;
        objGbc1.gridy = 0;
        objGbc1.insets = new Insets(0, 95, 0, 0);
        jpnlProtocol.add(jrbtnUDP, objGbc1);
        jpnlInput.add(jpnlProtocol);

        //Input Panel Title
        jpnlInputTitle = new JPanel();
        jpnlInputTitle.setBackground(objChatAppModel.DefaultBGColor);
        jpnlInputTitle.setPreferredSize(new Dimension(nLeftPaneWidth * 19 / 20, 20));
        jpnlInputTitle.setLayout(new GridLayout());
        jlblInput = new NCustomLabel("Input", 60, 20);
        jlblInput.setForeground(objChatAppModel.LabelInputPanelFGColor);
        jlblInput.setBackground(objChatAppModel.LabelInputPanelBGColor);
        jlblInput.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblInput.setOpaque(true);
        jpnlInputTitle.add(jlblInput);
        jpnlInput.add(jpnlInputTitle);

        jpnlInputIpaddress = new JPanel();
        jpnlInputIpaddress.setLayout(new GridBagLayout());
        GridBagConstraints objGbc = new GridBagConstraints();
        jpnlInputIpaddress.setBackground(objChatAppModel.DefaultBGColor);
        jpnlInputIpaddress.setPreferredSize(new Dimension(nLeftPaneWidth - 15, 40));
        //label
        this.jlbl = new JLabel();
        this.jlbl.setText("IP address");
        this.jlbl.setHorizontalAlignment(nLabelAlignment);
        this.jlbl.setPreferredSize(new Dimension(80, 20));
        objGbc.gridx = 0;
        objGbc.gridy = 0;
        objGbc.insets = g_insets;

        jpnlInputIpaddress.add(jlbl, objGbc);
        // Adds four octet fields with a dot label after each of the first three. n_j advances once
        // per component, so fields and dots alternate across columns 1 to 7.
        for (int i = 0; i <= 3; i++) {
            jtxtIP[i] = new JTextField();
            jtxtIP[i].setHorizontalAlignment(nLabelAlignment);
            jtxtIP[i].setOpaque(false);
            jtxtIP[i].setName("name" + i);
            jtxtIP[i].setPreferredSize(new Dimension(40, 20));

            jtxtIP[i].addKeyListener(this);
            objGbc = new GridBagConstraints();
            objGbc.gridx = n_j;
            objGbc.gridy = 0;
            objGbc.insets = g_insets;
            if (i == 0) {
                // Only the first octet field gets an extra left inset, which separates it from the
                // "IP address" label.
                objGbc.insets = new Insets(nInsets, (nInsets * 3) / 2, 0, 0);
            }
            jpnlInputIpaddress.add(jtxtIP[i], objGbc);
            n_j++;

            if (i < 3) {
                JLabel jlbl = new JLabel();
                jlbl.setBackground(Color.BLACK);

                jlbl.setHorizontalAlignment(SwingConstants.LEFT);
                jlbl.setFont(new java.awt.Font("Tahoma", 1, 11));
                jlbl.setText(".");
                objGbc = new GridBagConstraints();
                objGbc.gridx = n_j;
                objGbc.gridy = 0;
                objGbc.insets = new Insets(15, 1, 0, 1);

                jpnlInputIpaddress.add(jlbl, objGbc);
                n_j++;
            }
        }

        jpnlInput.add(jpnlInputIpaddress);

        //Local User Panel Title
        jpnlLocalUserTitle = new JPanel();
        jpnlLocalUserTitle.setBackground(objChatAppModel.DefaultBGColor);
        jpnlLocalUserTitle.setPreferredSize(new Dimension(nLeftPaneWidth * 19 / 20, 20));
        jpnlLocalUserTitle.setLayout(new GridLayout());
        jlblLocalUser = new NCustomLabel("Local User", 60, 20);
        jlblLocalUser.setForeground(objChatAppModel.LabelInputPanelFGColor);
        jlblLocalUser.setBackground(objChatAppModel.LabelInputPanelBGColor);
        jlblLocalUser.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblLocalUser.setOpaque(true);
        jpnlLocalUserTitle.add(jlblLocalUser);
        jpnlInput.add(jpnlLocalUserTitle);

        jpnlLocalUser = new JPanel();
        jpnlLocalUser.setBackground(objChatAppModel.DefaultBGColor);
        jpnlLocalUser.setPreferredSize(new Dimension(nLeftPaneWidth * 19 / 20, 75));
        jpnlLocalUser.setLayout(new GridBagLayout());
        GridBagConstraints objGbc2 = new GridBagConstraints();
        jlblName = new NCustomLabel("Name", 0, 60, 25);
        objGbc2.gridy = 0;
        objGbc2.gridx = 0;
        objGbc2.insets = new Insets(0, 0, 0, 0);
        jpnlLocalUser.add(jlblName, objGbc2);
        jpnlInput.add(jpnlLocalUser);

        objGbc2.insets = new Insets(0, 0, 0, 0);
        jtxtName = new NCustomTextField("", 7, 15, "", 118, 20);
        jtxtName.setAlignmentX(Component.CENTER_ALIGNMENT);
        jtxtName.setBorder(BorderFactory.createLineBorder(Color.black, 1));
        objGbc2.gridy = 0;
        objGbc2.gridx = 1;
        objGbc2.insets = new Insets(0, 53, 0, 0);
        jpnlLocalUser.add(jtxtName, objGbc2);
        jpnlInput.add(jpnlLocalUser);

        objGbc2.insets = new Insets(0, 0, 0, 0);
        jlblIPAddressName = new NCustomLabel("IP Address", 0, 60, 25);
        objGbc2.gridy = 1;
        objGbc2.gridx = 0;
        objGbc2.insets = new Insets(0, 0, 0, 0);
        jpnlLocalUser.add(jlblIPAddressName, objGbc2);
        jpnlInput.add(jpnlLocalUser);

        // Each local-address field and dot label gets a matte border chosen by position. The first
        // has a left edge, the last has a right edge and the middle pieces have only top and
        // bottom edges. Together with the negative insets this makes the seven pieces look like
        // one boxed address.
        jtxtLocalAddr1 = new NCustomTextField("", 1, 3, "", 25, 20);
        jtxtLocalAddr1.setSize(4, 20);
        jtxtLocalAddr1.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 0, Color.black));
        jtxtLocalAddr1.setBackground(objChatAppModel.DefaultBGColor);
        jtxtLocalAddr1.setAlignmentX(Component.CENTER_ALIGNMENT);
        objGbc2.gridy = 1;
        objGbc2.gridx = 1;
        objGbc2.insets = new Insets(0, -40, 0, 0);
        jpnlLocalUser.add(jtxtLocalAddr1, objGbc2);
        jpnlInput.add(jpnlLocalUser);

        objGbc2.insets = new Insets(0, 0, 0, 0);
        jlblDot1 = new NCustomLabel(".", 1, 6, 20);
        jlblDot1.setAlignmentX(Component.CENTER_ALIGNMENT);
        jlblDot1.setBackground(Color.white);
        jlblDot1.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.black));
        objGbc2.gridy = 1;
        objGbc2.gridx = 2;
        objGbc2.insets = new Insets(0, -181, 0, 0);
        jpnlLocalUser.add(jlblDot1, objGbc2);
        jpnlInput.add(jpnlLocalUser);

        objGbc2.insets = new Insets(0, 0, 0, 0);
        jtxtLocalAddr2 = new NCustomTextField("", 1, 3, "", 25, 20);
        jtxtLocalAddr2.setAlignmentX(Component.CENTER_ALIGNMENT);
        jtxtLocalAddr2.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.black));
        jtxtLocalAddr2.setBackground(Color.white);
        objGbc2.gridy = 1;
        objGbc2.gridx = 3;
        objGbc2.insets = new Insets(0, -150, 0, 0);
        jpnlLocalUser.add(jtxtLocalAddr2, objGbc2);
        jpnlInput.add(jpnlLocalUser);

        objGbc2.insets = new Insets(0, 0, 0, 0);
        jlblDot2 = new NCustomLabel(".", 1, 6, 20);
        jlblDot2.setBackground(Color.white);
        jlblDot2.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.black));
        objGbc2.gridy = 1;
        objGbc2.gridx = 4;
        objGbc2.insets = new Insets(0, -120, 0, 0);
        jpnlLocalUser.add(jlblDot2, objGbc2);
        jpnlInput.add(jpnlLocalUser);

        objGbc2.insets = new Insets(0, 0, 0, 0);
        jtxtLocalAddr3 = new NCustomTextField("", 1, 3, "", 25, 20);
        jtxtLocalAddr3.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.black));
        jtxtLocalAddr3.setBackground(Color.white);
        objGbc2.gridy = 1;
        objGbc2.gridx = 5;
        objGbc2.anchor = GridBagConstraints.CENTER;
        objGbc2.insets = new Insets(0, -90, 0, 0);
        jpnlLocalUser.add(jtxtLocalAddr3, objGbc2);
        jpnlInput.add(jpnlLocalUser);

        objGbc2.insets = new Insets(0, 0, 0, 0);
        jlblDot3 = new NCustomLabel(".", 1, 6, 20);
        jlblDot3.setBackground(Color.white);
        jlblDot3.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.black));
        objGbc2.gridy = 1;
        objGbc2.gridx = 6;
        objGbc2.insets = new Insets(0, -60, 0, 0);
        jpnlLocalUser.add(jlblDot3, objGbc2);
        jpnlInput.add(jpnlLocalUser);

        objGbc2.insets = new Insets(0, 0, 0, 0);
        jtxtLocalAddr4 = new NCustomTextField("", 1, 3, "", 25, 20);
        jtxtLocalAddr4.setAlignmentX(Component.CENTER_ALIGNMENT);
        jtxtLocalAddr1.setSize(5, 20);
        jtxtLocalAddr4.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 1, Color.black));
        jtxtLocalAddr4.setBackground(Color.white);
        objGbc2.gridy = 1;
        objGbc2.gridx = 7;
        objGbc2.insets = new Insets(0, -28, 0, 0);
        jpnlLocalUser.add(jtxtLocalAddr4, objGbc2);
        jpnlInput.add(jpnlLocalUser);

        try {
            // A failure to resolve the local host only prints a stack trace, and the local address
            // fields are left empty.
            fnGetLoaclIPAddress();
        } catch (UnknownHostException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * This method fills the local IP address fields from the local host address.
     * @throws UnknownHostException
     */
    private void fnGetLoaclIPAddress() throws UnknownHostException {
        // The host address is split on dots, and tcount numbers the tokens. Tokens 1 to 4 go into
        // the four local fields in order, and the fields are then made read-only.
        szLocalAddress = InetAddress.getLocalHost().getHostAddress().toString();
        int tcount = 0;
        StringTokenizer sztkn2 = new StringTokenizer(szLocalAddress, ".");
        while (sztkn2.hasMoreTokens()) {
            switch (++tcount) {
                case 1 ->
                    jtxtLocalAddr1.setText(sztkn2.nextToken());
                case 2 ->
                    jtxtLocalAddr2.setText(sztkn2.nextToken());
                case 3 ->
                    jtxtLocalAddr3.setText(sztkn2.nextToken());
                case 4 ->
                    jtxtLocalAddr4.setText(sztkn2.nextToken());
            }
        }
        fnIPAddressEditable(false);
    }

    /**
     * This method is used to set Editable property for Local IP address.
     */
    private void fnIPAddressEditable(boolean bStatus) {
        jtxtLocalAddr1.setEditable(bStatus);
        jtxtLocalAddr2.setEditable(bStatus);
        jtxtLocalAddr3.setEditable(bStatus);
        jtxtLocalAddr4.setEditable(bStatus);

    }

    /**
     * This method is Executed when "Run" button is clicked.
     * It will provide result.
     */
    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {
        // Clears Temp.txt, Input.txt and Output.txt left by an earlier run, so the display and the
        // file comparison only see output from this run.
        fnDeletePreviousFiles();
        if (objChatAppModel == null) {
            objChatAppModel = ChatApplicationModel.getInstance();
        }
        // Each Run builds a new receive runner, and the stopupdate flag is cleared so that its
        // loop will run.
        objThreadReceive = new ThreadReceive();
        bRefreshStatus = false;
        bSendStatus = false;
        stopupdate = false;
        if (jrbtnTCP.isSelected()) {
            szProtocolType = "TCP";
        } else {
            szProtocolType = "UDP";
        }
        isValidIP = true;
        fnIpaddressValidation();
        // Run goes ahead when HomeScreen.nUserModeType is not 2, or when a user executable path is
        // set and User is selected. Otherwise only the "Select User mode" dialog appears.
        if ((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2) {
            if (isValidIP) {
                // Both checks must pass. A failed check has already shown its own dialog, and
                // nothing else happens.
                if (fnUserNameValidation()) {
                    fnAddOutputComponents();
                    fnInputComponentsEnabled(false);
                    jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                    jbtnLink.setForeground(oForeground_isRun);
                    is_Run = true;
                    // The inputs are copied into the model before fnWriteInput, so the write uses
                    // this Run's protocol, name and local address.
                    fnUpdateInputValues();
                    objChatAppModel.fnWriteInput();

                    // The argument array is executable path, application path, temp path and mode.
                    // The same array is reused for the "receive" instance, which works because the
                    // first process has already started when exec returns.
                    try { // Sample
                        String[] szSampleParameters;
                        szSampleParameters = new String[4];
                        if (jrbtnTCP.isSelected()) {
                            szSampleParameters[0] = GlobalVariables.szApplicationPath + File.separator + "Exercises" + File.separator + "ChatTCP.exe";
                        } else {
                            szSampleParameters[0] = GlobalVariables.szApplicationPath + File.separator + "Exercises" + File.separator + "ChatUDP.exe";
                        }
                        szSampleParameters[1] = GlobalVariables.szApplicationPath;
                        szSampleParameters[2] = GlobalVariables.szApplicationPathTemp;
                        szSampleParameters[3] = "send";
                        SendProcess = run.exec(szSampleParameters);
                        szSampleParameters[3] = "receive";
                        ReceiveProcess = run.exec(szSampleParameters);
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed sample launch clears is_Run. The receive thread then never
                        // starts and the error branch below runs instead.
                        is_Run = false;
                    }

                    // In User mode is_Run starts out false, and only a true result from
                    // comparebothfiles can make it true again.
                    if (jrbtnUser.isSelected()) {
                        try {
                            is_Run = false;
                            // Output.txt is deleted before the user executable starts, so any
                            // Output.txt found after the wait was written during this run.
                            File objTempLog = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Output.txt");
                            if (objTempLog.exists()) {
                                objTempLog.delete();
                            }
                            // The path is launched only if it ends in "exe", compared without
                            // case. For any other path no process starts, and the file check below
                            // decides the result.
                            if (ExecutableFilePathDialog.szUserExeFile.toLowerCase().endsWith("exe")) {
                                String[] szSampleParameters;
                                szSampleParameters = new String[4];
                                szSampleParameters[0] = ExecutableFilePathDialog.szUserExeFile;
                                
                                szSampleParameters[1] = GlobalVariables.szApplicationPath;
                                szSampleParameters[2] = GlobalVariables.szApplicationPathTemp;
                                szSampleParameters[3] = "send";
                                processUser1 = run.exec(szSampleParameters);
                                    
                                szSampleParameters[3] = "receive";
                                processUser2 = run.exec(szSampleParameters);
                                // Waits four seconds before checking for the result files.
                                Thread.sleep(4000);
                            }
                            File objTemp = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                            File objOutput = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Output.txt");
                            // If either file is missing, is_Run stays false and the error dialog
                            // follows.
                            if ((objTemp.exists() && objOutput.exists())) {
                                is_Run = comparebothfiles();
                            }
                        } catch (IOException ex) {
                            System.err.println("Interrupted while doing Input/Output operation");
                            ex.printStackTrace();
                        } catch (Exception e) {
                            System.err.println("Process is interrupted");
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                    // In Sample mode is_Run is still true from above unless the sample launch
                    // failed, so the receive thread starts only when the sample processes started.
                    if (is_Run) {
                        // Methodology is disabled while the exercise runs. Refresh re-enables it
                        // through fnInputComponentsEnabled.
                        jbtnMethodology.setEnabled(false);
                        objThreadReceive.fnTrdReceiveStart();
                    } else {
                        // The failure path clears the chosen executable path and destroys the
                        // processes. It resets the selection to Sample and TCP, disables Run and
                        // empties the output area.
                        JOptionPane.showMessageDialog(this, "   Error in User Code. \n    Try again.", "NetSim", JOptionPane.ERROR_MESSAGE);
                        fnInputComponentsEnabled(false);
                        ExecutableFilePathDialog.szUserExeFile = "";
                        fnStopChatApplicationExe();
                        jrbtnSample.setSelected(true);
                        jrbtnTCP.setSelected(true);
                        jbtnLink.setForeground(null);
                        jbtnLink.setEnabled(false);
                        jpnlOutputArea.removeAll();
                        repaint();
                    }
                }
            }
        } else {
            JOptionPane.showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Reads Temp.txt and Output.txt line by line together and stops at the first mismatch, which
     * gives false. After two matching lines, TCP needs at least one more Output line and UDP needs
     * none. For example, with Temp lines A,B, Output A,B,C gives true for TCP and false for UDP,
     * while Output A,B gives the reverse. An empty Temp.txt gives false.
     */
    private boolean comparebothfiles() {
        boolean isEqual = false;
        try (FileReader Outputfr = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Output.txt");//Read Outputfile
            BufferedReader Outputbr = new BufferedReader(Outputfr);
            FileReader Tempfr = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");//Read Tempfile
            BufferedReader Tempbr = new BufferedReader(Tempfr)) {
            String ReadTemp;
            String ReadOutput;
            int count = 0;
            while ((ReadTemp = Tempbr.readLine()) != null) { // Read Tempfile
                ReadOutput = Outputbr.readLine();
                // When Output.txt runs out first, ReadOutput is null, equals returns false, and
                // the result is false.
                if (ReadTemp.equals(ReadOutput)) { // Compare Temp and Output File
                    isEqual = true;
                    count++;
                    if (count == 2) {
                        if (jrbtnTCP.isSelected()) {
                            ReadOutput = Outputbr.readLine();
                            if (ReadOutput == null) {
                                isEqual = false;
                            } else {
                                isEqual = true;
                            }
                        } else {
                            ReadOutput = Outputbr.readLine();
                            if (ReadOutput == null) {
                                isEqual = true;
                            } else {
                                isEqual = false;
                            }
                        }
                        break;
                    }
                } else {
                    isEqual = false;
                    break;
                }
            }
            return isEqual;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ex) {
        }
        return isEqual;
    }

    /**
     * Deletes each of the three exchange files only if it exists. Run, Refresh and the closing
     * handler all rely on this so that earlier content does not carry over.
     */
    private void fnDeletePreviousFiles() {
        File objTempLog = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        if (objTempLog.exists()) {
            objTempLog.delete();
        }
        objTempLog = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");
        if (objTempLog.exists()) {
            objTempLog.delete();
        }
        objTempLog = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Output.txt");
        if (objTempLog.exists()) {
            objTempLog.delete();
        }
    }

    /**
     * Runs on its own thread, started by Run once the exercise is judged successful. It shows the
     * contents of Temp.txt in the received-data area through the model.
     */
    class ThreadReceive implements Runnable { // receive exe

        Thread trdReceive = null;

        public void fnTrdReceiveStart() {
            trdReceive = new Thread(this);
            // A new thread is created on every start call. The runner has no state of its own
            // beyond this handle.
            trdReceive.setPriority(Thread.NORM_PRIORITY);
            trdReceive.start();
        }

        @Override
        public void run() {
            File objTemp = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            // Polls until stopupdate is set to true, which Refresh or closing does. Each time Temp.txt
            // exists, the model reloads it, the text area shows it for two seconds, and then the
            // area is cleared.
            while (!stopupdate) {
                if (objTemp.exists()) {
                    try {
                        objChatAppModel.fnReadOutput("Temp.txt");
                        jtxtareaReceivedData.setText(objChatAppModel.fngetReceivedData());
                        // The caret is moved to the end so the newest text is visible. The
                        // NEVER_UPDATE policy then stops the caret from following later document
                        // changes such as the clearing below.
                        jtxtareaReceivedData.setCaretPosition(jtxtareaReceivedData.getDocument().getLength());
                        caret = (DefaultCaret) jtxtareaReceivedData.getCaret();
                        caret.setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
                        // The text stays on screen for two seconds and is then cleared. If
                        // Temp.txt still exists on the next pass, it is read and shown again.
                        Thread.sleep(2000);
                        jtxtareaReceivedData.setText("");
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Only an empty name is rejected. A name made only of spaces passes, because the text is not
     * trimmed.
     */
    private boolean fnUserNameValidation() {
        if (jtxtName.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Enter the Local User Name", "NetSim", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    private void fnUpdateInputValues() {
        objChatAppModel.fnsetProtocol(szProtocolType);
        objChatAppModel.fnsetLocalUserName(jtxtName.getText());
        // Each local field must hold an integer after trimming. Otherwise parseInt throws a
        // NumberFormatException, which this method does not catch.
        objChatAppModel.fnsetIPAddress1(Integer.parseInt(jtxtLocalAddr1.getText().trim()));
        objChatAppModel.fnsetIPAddress2(Integer.parseInt(jtxtLocalAddr2.getText().trim()));
        objChatAppModel.fnsetIPAddress3(Integer.parseInt(jtxtLocalAddr3.getText().trim()));
        objChatAppModel.fnsetIPAddress4(Integer.parseInt(jtxtLocalAddr4.getText().trim()));
    }

    /**
     * Enables or disables the mode and protocol buttons, Run, Methodology, the name field and the
     * four local-address fields all at once.
     */
    private void fnInputComponentsEnabled(boolean bStatus) {
        jrbtnSample.setEnabled(bStatus);
        jrbtnUser.setEnabled(bStatus);
        jrbtnTCP.setEnabled(bStatus);
        jrbtnUDP.setEnabled(bStatus);
        jbtnLink.setEnabled(bStatus);
        jbtnMethodology.setEnabled(bStatus);
        jtxtName.setEnabled(bStatus);
        jtxtLocalAddr1.setEnabled(bStatus);
        jtxtLocalAddr2.setEnabled(bStatus);
        jtxtLocalAddr3.setEnabled(bStatus);
        jtxtLocalAddr4.setEnabled(bStatus);

    }

    /**
     * This method will provide output area
     */
    private void fnAddOutputComponents() {
        if (objChatAppModel == null) {
            objChatAppModel = ChatApplicationModel.getInstance();
        }
        jpnlOutputArea.setBackground(objChatAppModel.DefaultBGColor);
        jpnlOutputArea.setLayout(new GridBagLayout());
        GridBagConstraints objGb1 = new GridBagConstraints();

        nOutputAreaWidth = jpnlOutputArea.getWidth() - 25;
        nOutputAreaHeight = jpnlOutputArea.getHeight() - 30;

        jlblReceivedDataTitle = new NCustomLabel("Received Data", 2, 300, 25);
        objGb1.gridx = 0;
        objGb1.gridy = 0;
        objGb1.insets = new Insets(0, -150, 0, 0);
        jpnlOutputArea.add(jlblReceivedDataTitle, objGb1);

        objGb1.insets = new Insets(0, 0, 0, 0);
        // A new received-data area replaces the old one before the receive thread starts, so the
        // thread always writes into the area shown by this Run.
        jtxtareaReceivedData = new JTextArea(20, 50);
        jtxtareaReceivedData.setText("");
        objGb1.gridy = 1;
        objGb1.gridx = 0;
        jtxtareaReceivedData.setEditable(false);
        jtxtareaReceivedData.setBorder(BorderFactory.createLineBorder(orange, 2));
        jtxtareaReceivedData.setFocusable(false);
        jscrlPane2 = new JScrollPane(jtxtareaReceivedData);
        jscrlPane2.setPreferredSize(new Dimension(450, 300));
        jpnlOutputArea.add(jscrlPane2, objGb1);

        jlblSendDataTitle = new NCustomLabel("Send Data", 2, 300, 25);
        objGb1.gridx = 0;
        objGb1.gridy = 3;
        objGb1.insets = new Insets(30, -150, 0, 0);
        jpnlOutputArea.add(jlblSendDataTitle, objGb1);

        objGb1.insets = new Insets(0, 0, 0, 0);
        // The shared send area keeps its instance and is only emptied here.
        jtxtareaSendData.setText("");
        objGb1.gridy = 4;
        objGb1.gridx = 0;
        jscrlPane3 = new JScrollPane(jtxtareaSendData);
        jtxtareaSendData.setBorder(BorderFactory.createLineBorder(green, 2));
        jpnlOutputArea.add(jscrlPane3, objGb1);
        jscrlPane3.setPreferredSize(new Dimension(450, 110));

        jbtnSend = new JButton("Send");
        objGb1.gridy = 5;
        objGb1.gridx = 1;
        objGb1.insets = new Insets(20, -60, 0, 0);
        jpnlOutputArea.add(jbtnSend, objGb1);

        // The Send button is created and wired on each Run. Refresh removes it again together with
        // the rest of the output area.
        jbtnSend.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                fnSendActionPerformed(evt);
            }
        });

        validate();
        repaint();
    }

    /**
     * This method will provide source code
     */
    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        // Shows the C source for the selected protocol, TCP or UDP.
        if (jrbtnTCP.isSelected()) {
            fnDisplaySourceCode("ChatTCP.c");
        } else {
            fnDisplaySourceCode("ChatUDP.c");
        }
    }

    /**
     * Refresh waits one second and destroys the processes only if the last Run succeeded. It then
     * sets stopupdate to end the receive loop and calls fnWriteInput while bRefreshStatus is true.
     * After that it clears the model buffers and both text areas, rebuilds the local address,
     * resets to Sample and TCP, and deletes the temp files last.
     */
    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        if (is_Run) {
            fnStopChatApplicationExe();
        }
        bRefreshStatus = true;
        is_Run = false;
        stopupdate = true;
        objChatAppModel.fnWriteInput();
        ChatApplicationModel.getInstance().bShowOutput = false;
        bSendStatus = false;
        jtxtName.setText("");
        jtxtareaReceivedData.setText("");
        jtxtareaReceivedData.setCaretPosition(0);
        objChatAppModel.szReceivedData = "";
        jtxtareaSendData.setText("");
        objChatAppModel.szTempData = "";
        objChatAppModel.szData = "";
        jpnlOutputArea.removeAll();
        fnInputComponentsEnabled(true);
        jbtnLink.setForeground(oForeground_NotRun);
        jbtnLink.setEnabled(true);
        repaint();

        try {
            // The local fields are refilled and locked again. Refresh clears the name field but
            // not these.
            fnGetLoaclIPAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        jrbtnSample.setSelected(true);
        jrbtnTCP.setSelected(true);
        objThreadReceive = null;
        repaint();
        bSendStatus = false;
        bRefreshStatus = false;
        bTempSendStatus = false;
        nFileCount = 0;

        nTcpUserCount = 0;
        nUdpUserCount = 0;
        fnDeletePreviousFiles();
        validate();
        repaint();

    }

    /**
     * Writes the data to be sent to the input file.
     */
    private void fnSendActionPerformed(ActionEvent evt) {
        if (!jtxtareaSendData.getText().isEmpty()) {
            jbtnSend.setEnabled(false);
            bSendStatus = true;
            bTempSendStatus = true;
            jtxtareaSendData.setEditable(false);
            objChatAppModel.fnWriteInput();
            jtxtareaSendData.setText("");
            jtxtareaSendData.setEditable(true);
            jbtnSend.setEnabled(true);
            bSendStatus = false;
            jtxtareaSendData.setCaretPosition(0);
            validate();
        } else {
            JOptionPane.showMessageDialog(null, "Enter the data to transmit");
        }
    }

    /**
     * Destroying the process
     */
    public static void fnStopChatApplicationExe() {
        if (SendProcess != null) {
            SendProcess.destroy();
        }
        if (ReceiveProcess != null) {
            ReceiveProcess.destroy();
        }
        if (jrbtnUser.isSelected() ) {
            if (processUser1 != null) {
                processUser1.destroy();
            }
            if (processUser2 != null) {
                processUser2.destroy();
            }
        }
    }

    /**
     * validation for IPaddress.
     */
    public void fnIpaddressValidation() {
        for (int i = 0; i < jtxtIP.length; i++) {
            if (jtxtIP[i].getText().length() > 0) {
                if (jtxtIP[i].getText().matches("\\d{1,3}")) {
                    if (!fnCheckValidIp(Integer.parseInt(jtxtIP[i].getText()))) {
                        JOptionPane.showMessageDialog(this, "Enter valid IP Address",
                                "NetSim", JOptionPane.ERROR_MESSAGE);
                        isValidIP = false;
                        break;
                    } else {
                        if (i == 0) {
                            szIpaddress = jtxtIP[i].getText();
                        } else {
                            szIpaddress = szIpaddress + "." + jtxtIP[i].getText();
                        }
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "IP address entered is invalid", "NetSim", JOptionPane.ERROR_MESSAGE);
                    isValidIP = false;
                    break;
                }
            } else {
                isValidIP = false;
                // An empty field gives "Enter the IP address" only when all four fields are empty.
                // Otherwise it gives the generic invalid-address message.
                if (jtxtIP[0].getText().length() == 0 && jtxtIP[1].getText().length() == 0
                        && jtxtIP[2].getText().length() == 0 && jtxtIP[3].getText().length() == 0) {
                    JOptionPane.showMessageDialog(this, "Enter the IP address", "NetSim", JOptionPane.ERROR_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(this, "IP address entered is invalid", "NetSim", JOptionPane.ERROR_MESSAGE);
                }
                break;
            }
        }
    }

    /**
     * Returns true for any string that Double.parseDouble accepts, which includes forms such as
     * "1e3" and "NaN". A null argument throws a NullPointerException, which this method does not
     * catch.
     */
    public static boolean isNumeric(String str) {
        try {
            double d = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Checks that an IP address part is less than 255.
     */
    private boolean fnCheckValidIp(int nNumber) {
        // The caller passes only one to three digits, so the accepted range is 0 to 254: 254
        // passes and 255 fails.
        if (nNumber < 255) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Overridden method to work keyTyped Event.
     */
    @Override
    public void keyTyped(KeyEvent evt) {
        // Characters other than digits and dots are blanked, so they are not inserted. A dot is
        // always blanked, and so is a digit typed when the field already holds three characters.
        if (fnCheckNumericAndDot(evt)) {
            JTextField jtxt = (JTextField) evt.getSource();
            String szkey = "" + evt.getKeyChar();
            if ((jtxt.getText().length() == 3) || (szkey.equalsIgnoreCase("."))) {
                evt.setKeyChar('\0');
            }
        } else {
            evt.setKeyChar('\0');
        }
    }

    /**
     * Overridden method to work keyReleased Event.
     */
    @Override
    public void keyReleased(KeyEvent evt) {
        // Moves focus to the next component once the field holds three characters, or when a dot
        // is released in a non-empty field. So three digits, or one digit followed by a dot, moves
        // on to the next octet.
        JTextField jtxt = (JTextField) evt.getSource();
        if (fnCheckNumericAndDot(evt)) {
            String szkey = "" + evt.getKeyChar();
            if ((jtxt.getText().length() == 3) || (szkey.equalsIgnoreCase(".") && jtxt.getText().length() != 0)) {
                jtxt.nextFocus();
            }
        } else {
            evt.setKeyChar('\0');
        }
    }

    /**
     * function to work on IP Address.
     */
    private boolean fnCheckNumericAndDot(KeyEvent evt) {
        // Accepts only the characters '0' to '9' and '.'.
        if (('0' <= evt.getKeyChar() && evt.getKeyChar() <= '9') || evt.getKeyChar() == '.') {
            return true;
        } else {
            return false;
        }
    }

    /**
     * abstract method of KeyListener.
     */
    @Override
    public void keyPressed(KeyEvent e) {
    }

    /**
     * Returns the dotted string built by the latest fnIpaddressValidation call. It is empty until
     * the first validation.
     */
    public String fngetChatIpAddress() {

        return szIpaddress;

    }

    /**
     * Has no body. The receive thread stops through the stopupdate flag instead.
     */
    public void fnStopThread() {
    }
}
