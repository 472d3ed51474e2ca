package com.quanenor.netsim.programming.view.dhcp;

import com.quanenor.netsim.programming.model.DHCPModel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Animates the DHCP exchange for each client in turn. run() sets one phase flag and the frame
 * index, then repaint() draws that phase in paintComponent.
 */
public class DHCPAnimation extends JPanel implements Runnable {

    /* Variable Declaration Begins */
    DHCPModel obDhcpModel;//creating an dhcpmodel object
    Graphics2D graph; //creating graphics2d

    JLabel jlblserver; //creating a JLabel for dhcp server
    JLabel jlblswitch;//creating a JLabel for dhcp Switch
    JLabel jlblBlock = new JLabel();
    JLabel[] jlblArr;//creating a JLabel object for ClientArray 
    JLabel[] jlbl_IPArr;//creating a JLabel array for the client text (IP address)

    ImageIcon imgconserver;//creating an imageicon for dhcp server
    ImageIcon imgconswitch;//creating an imageicon for dhcp Switch
    ImageIcon imgconArr;//creating an imageicon for ClientArray  

    private int nClients;//creating a integer value for no.of Clients
    /**
     * There is one thread per instance, bound to this panel. A Thread can be started only once.
     */
    Thread AnimThread = new Thread(this);//creating a thread for this class 
    Line2D.Double line;
    private static int nHeight,nWidth; //creating integer values for panel width and height
    
    Font font = new Font(null, Font.BOLD, 14);
    private static int nX_server, nY_server, nX_switch, nY_switch, nX_Client[], nY_Client[];
    
    //creating arrays for only 5 points(5 bigSquares)
    int narrX[] = new int[5];
    int narrY[] = new int[5];
    /**
     * There is one row per path used in the discover broadcast: every client except the one being
     * served, plus the server. Each row holds five points.
     */
    int n_aarrXBroadCast[][];
    int n_aarrYBroadCast[][];
    
    //creating booleans for every state in Animation
    private volatile boolean b_DHCPdis;
    /**
     * The animation thread writes these and paintComponent reads them. n_client picks the client
     * being served and k picks the frame.
     */
    private volatile int n_client, k;
    private volatile boolean b_DHCPdisBroad, b_DHCPOffer, b_DHCPOffer_client;
    private volatile boolean b_DHCPReq, b_DHCPReq_server, b_DHCPAck, b_DHCPAck_client, b_DHCP_IP;
    /**
     * Each frame lasts 400 ms. A five-frame phase takes 2 s, and the eight phases for one client
     * take 16 s.
     */
    private long ntime = 400;
    private volatile boolean b_AnimOver;
    
    private String[] szDHCPmsg;//storing DHCPMessages
    private static int n_height = 12;//initializing the height of the 5 bigsquares
    private static int n_width = 12;//initializing the width of the 5 bigsquares
    private static DHCPAnimation objDHCPAnimation;

    int[] nXposition;

    /**
    * DHCP Animation constructor.
    * This function creates a components object.
    */
    public DHCPAnimation() {       
        // Panel size and client count come from the shared model and are read before the labels
        // are laid out.
        obDhcpModel = obDhcpModel.getInstance();
        nWidth = obDhcpModel.fnGetAnimationPanelWidth();
        nHeight = obDhcpModel.fnGetAnimationPanelHeight();
        nClients = obDhcpModel.fngetnClients();
        fnaddComponents();
    }

    /*Method to add DHCP Server,Switch,Client components
    and their IP address as text to the panel begins here*/
    private void fnaddComponents() {
        // The model is replaced and the client count is read again here, so the label arrays are
        // sized from this model.
        obDhcpModel = new DHCPModel();
        nClients = obDhcpModel.fngetnClients();
        // With no layout manager, every setBounds below is the final on-screen position.
        setLayout(null);
        // Labels are created for indices 0 to nClients inclusive, so nClients + 1 clients are
        // shown.
        jlblArr = new JLabel[nClients + 1];

        //create jlabel to store ip address
        jlbl_IPArr = new JLabel[nClients + 1];//creating label array for text
        
        imgconArr = new ImageIcon(this.getClass().getResource("/Resources/dhcpserver.png"));//creating image from this location
        imgconserver = new ImageIcon(this.getClass().getResource("/Resources/server.png"));//creating image for server from this
        jlblserver = new JLabel(imgconserver);//Setting icon of Image for server
        imgconswitch = new ImageIcon(this.getClass().getResource("/Resources/dhcpswitch.jpg"));//creating imaage for switch location
        jlblswitch = new JLabel(imgconswitch);

        // The switch is centered on the panel. The server is centered horizontally at 17/20 of the
        // height.
        jlblswitch.setBounds(nWidth / 2 - imgconswitch.getIconWidth() / 2, (nHeight / 2 - imgconswitch.getIconHeight() / 2), imgconswitch.getIconWidth(), imgconswitch.getIconHeight());
        jlblserver.setBounds(nWidth / 2 - imgconserver.getIconWidth() / 2, (nHeight * 17 / 20 - imgconserver.getIconHeight() / 2), imgconserver.getIconWidth(), imgconserver.getIconHeight());

        //Creates an image label for each client
        for (int i = 0; i <= nClients; i++) {
            jlblArr[i] = new JLabel(imgconArr);
        }

        //jlbl-IP(just text label)
        for (int i = 0; i <= nClients; i++) {
            jlbl_IPArr[i] = new JLabel("CLIENT");
        }
        nXposition = new int[nClients + 1];

        // The slots are nWidth/6 apart. nClients + 1 labels are centered around nWidth/2. With
        // nWidth=600, icon width 60 and nClients=4, the x positions are 70, 170, 270, 370 and 470,
        // and the middle icon's center is at 300.
        if (nClients % 2 == 0) {//for Even no.of Clients
            int nTimes = nClients / 2;//avg no.of clients on left and right side of the Server
            int nInit = nWidth / 2 - imgconArr.getIconWidth() / 2 - nTimes * nWidth / 6;//calculating leftmost starting xposition of client

            //This loop adds the label to both JLabel image and JLabel text(IP Address)
            for (int i = 0; i <= nClients; i++) {
                nXposition[i] = nInit + i * (nWidth / 6);//adding Xposition to each client with Interval
                jlblArr[i].setBounds(nXposition[i], ((nHeight / 8) - imgconArr.getIconHeight() / 2), imgconArr.getIconWidth(), imgconArr.getIconHeight());
                // The text label sits nHeight/15 above the client icon and is one slot wide.
                jlbl_IPArr[i].setBounds(nXposition[i], ((nHeight / 8) - imgconArr.getIconHeight() / 2) - nHeight / 15, nWidth / 6, imgconArr.getIconHeight());

                add(jlblArr[i]);
                add(jlbl_IPArr[i]);
            }
        } else {
            int nTimes = nClients / 2;
            // For an odd nClients there is an even number of labels, so the row is shifted half a
            // slot (nWidth/12). With nWidth=600, icon 60 and nClients=3, the x positions are 120,
            // 220, 320 and 420, with centers at 150 to 450, symmetric around 300.
            int nInit = nWidth / 2 - imgconArr.getIconWidth() / 2 - nWidth / 12 - nTimes * nWidth / 6;
            
            //This loop adds the label to both JLabel image and JLabel text(IP Address)
            for (int i = 0; i <= nClients; i++) {
                nXposition[i] = nInit + i * (nWidth / 6);
                jlblArr[i].setBounds(nXposition[i], ((nHeight / 8) - imgconArr.getIconHeight() / 2), imgconArr.getIconWidth(), imgconArr.getIconHeight());
                jlbl_IPArr[i].setBounds(nXposition[i], ((nHeight / 8) - imgconArr.getIconHeight() / 2) - nHeight / 15, nWidth / 6, imgconArr.getIconHeight());
                
                add(jlblArr[i]);
                add(jlbl_IPArr[i]);
            }
        }
        //setting and adding jlabel to the server Label
        JLabel jlblServertext = new JLabel("DHCP SERVER");        
        jlblServertext.setBounds(nWidth / 2 + imgconserver.getIconWidth(), nHeight * 17 / 20 - imgconserver.getIconHeight() / 2, nWidth / 8, imgconserver.getIconHeight());
        //jlblSwitchtext
        JLabel jlblSwitchtext = new JLabel("DHCP SWITCH");
        jlblSwitchtext.setBounds(nWidth / 2 + imgconswitch.getIconWidth(), nHeight / 2 - imgconswitch.getIconHeight() / 2, nWidth / 8, imgconswitch.getIconHeight());
        add(jlblswitch);
        add(jlblSwitchtext);
        add(jlblserver);
        add(jlblServertext);
    }
    /*Method to add DHCP Server,Switch,Client components
    and their IP address as text to the panel ends here*/

    /*Method RunDhcpAnimation class begins here*/
    @Override
    public void run() {
        try {
            //Loop to serve the Clients one by one
            for (n_client = 0; n_client <= nClients; n_client++) {
                repaint();
                revalidate();
                /*First the Discover square goes from the respective client
                to the Switch*/
                for (k = 0; k <= 4; k++) {
                    b_DHCPdis = true;//DHCPdiscover
                    repaint();
                    // sleep is static and pauses the calling thread, so repaint() has time to be
                    // handled between frames.
                    AnimThread.sleep(ntime);
                }
                b_DHCPdis = false;

                /*For the broadcast, the square at the Switch splits into
                squares to the other clients and the server*/
                for (k = 0; k <= 4; k++) {
                    b_DHCPdisBroad = true;//DHCP Broadcast
                    repaint();
                    AnimThread.sleep(ntime);
                }
                b_DHCPdisBroad = false;
                //Then every client other than the one being served is disabled
                for (int i = 0; i <= nClients; i++) {
                    if (i != n_client) {
                        jlblArr[i].setEnabled(false);
                    }
                }
                //Next the squares represent the DHCP OFFER Msg
                for (k = 0; k <= 4; k++) {
                    b_DHCPOffer = true;//DHCP Offer
                    repaint();
                    AnimThread.sleep(ntime);
                }
                b_DHCPOffer = false;

                for (k = 0; k <= 4; k++) {
                    b_DHCPOffer_client = true;//DHCP Offer to a Client
                    repaint();
                    AnimThread.sleep(ntime);
                }
                b_DHCPOffer_client = false;
                
                /*Next DHCP Request from Client to Server takes place*/
                for (k = 0; k <= 4; k++) {
                    b_DHCPReq = true; //DHCP Request to a Server
                    repaint();
                    AnimThread.sleep(ntime);
                }
                b_DHCPReq = false;

                for (k = 0; k <= 4; k++) {
                    b_DHCPReq_server = true;//DHCP Request from Client to Server through Switch
                    repaint();
                    AnimThread.sleep(ntime);
                }
                b_DHCPReq_server = false;

                /*Next DHCP Ack Msg takes place*/
                for (k = 0; k <= 4; k++) {
                    b_DHCPAck = true;//DHCP Ack
                    repaint();
                    AnimThread.sleep(ntime);
                }
                b_DHCPAck = false;

                for (k = 0; k <= 4; k++) {
                    b_DHCPAck_client = true;//Dhcp Ack from Server to Client throug Switch
                    repaint();
                    AnimThread.sleep(ntime);
                }
                b_DHCPAck_client = false;

                for (k = 0; k <= 4; k++) {
                    b_DHCP_IP = true;//DHCP IP Address Assign
                    repaint();
                    AnimThread.sleep(ntime);
                }
                b_DHCP_IP = false;

                //After that every client is enabled again
                for (int i = 0; i <= nClients; i++) {
                    jlblArr[i].setEnabled(true);
                    revalidate();
                }

                //Getting ip address from model and set it to the clients
                jlbl_IPArr[n_client].setText(DHCPModel.szIP_Arr[n_client]);
            }//For Clients ends here

            // After the last client, three more frames redraw only the connecting lines.
            for (k = 0; k <= 2; k++) {
                b_AnimOver = true;//Anim Over message
                repaint();
                AnimThread.sleep(ntime);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    /*Method RunDhcpAnimation class ends here*/

    //This method paints the lines, messages and squares of the current state.
    @Override
    public void paintComponent(Graphics g) {
        graph = (Graphics2D) g;
        graph.setColor(Color.GREEN);
        graph.setBackground(Color.WHITE);//setting background color
        graph.setStroke(new BasicStroke(2f));//setting stroke thickness of the line
        // k and n_client are read once per paint, and k is kept within the five-point arrays.
        int k = Math.min(this.k, 4);
        int n_client = this.n_client;
        // Locations are read again on every paint. The default path is client to switch; the
        // phases below reset it as needed.
        if (n_client <= nClients) {
            fnGetLocations();
            fnDrawAll(graph);
            fnSetPoints(nX_Client[n_client], nY_Client[n_client], nX_switch, nY_switch);// Set Position from Client to Switch

            if (b_DHCPdis) {//for disover msg
                // This clears to the white background set above before drawing the lines and the
                // moving square.
                graph.clearRect(0, 0, nWidth, nHeight);
                fnDrawAll(graph);
                graph.setColor(Color.BLUE);
                graph.setFont(font);
                // Messages are indexed 0 discover, 1 offer, 2 request, 3 ack. They are read only
                // under flags that run() sets after fnStartAnimation has filled szDHCPmsg.
                graph.drawString(szDHCPmsg[0], nXposition[n_client], 3 * nY_Client[n_client] / 2);
                // The square is centered horizontally on the path point. Its top edge sits on the
                // point.
                graph.fillRect(narrX[k] - n_width / 2, narrY[k], n_width, n_height);//creating bigsquares for fixed value
            }//DHCP Discover

            if (b_DHCPdisBroad) {//for Broadcast of discover msg
                graph.clearRect(0, 0, nWidth, nHeight);
                // This must run after fnGetLocations because it reads the client and switch
                // centers.
                fnSetPointsBroadCast();
                fnDrawAll(graph);
                graph.setColor(Color.BLUE);
                graph.setFont(font);
                graph.drawString(szDHCPmsg[0], nXposition[n_client], 3 * nY_Client[n_client] / 2);

                for (int l = 0; l <= nClients; l++) {
                    graph.fillRect(n_aarrXBroadCast[l][k] - n_width / 2, n_aarrYBroadCast[l][k], n_width, n_height);
                }
            }//Broadcast of Discover Msg

            if (b_DHCPOffer) {//for offer msg from server to switch
                graph.clearRect(0, 0, nWidth, nHeight);
                fnSetPoints(nX_server, nY_server, nX_switch, nY_switch);// Set Position of Server
                fnDrawAll(graph);
                graph.setColor(Color.BLUE);
                graph.setFont(font);
                graph.drawString(szDHCPmsg[1], nWidth / 2 - imgconserver.getIconWidth(), nHeight * 17 / 20 - imgconserver.getIconHeight() / 2);
                graph.fillRect(narrX[k] - n_width / 2, narrY[k], n_width, n_height);
            }//DHCP Offer

            if (b_DHCPOffer_client) {//for offer msg from switch to client
                graph.setFont(font);
                graph.clearRect(0, 0, nWidth, nHeight);
                fnDrawAll(graph);
                graph.setColor(Color.BLUE);
                graph.drawString(szDHCPmsg[1], nWidth / 2 - imgconserver.getIconWidth(), nHeight * 17 / 20 - imgconserver.getIconHeight() / 2);
                // The path is set after the lines are drawn but before fillRect, so the square
                // moves from the switch to the client.
                fnSetPoints(nX_switch, nY_switch, nX_Client[n_client], nY_Client[n_client]);//Set Position of Client
                graph.fillRect(narrX[k] - n_width / 2, narrY[k], n_width, n_height);
            }//DHCP Offer

            if (b_DHCPReq) {//for Request msg from Client to Switch
                graph.clearRect(0, 0, nWidth, nHeight);
                fnSetPoints(nX_Client[n_client], nY_Client[n_client], nX_switch, nY_switch);// Set Position from Client to Switch
                fnDrawAll(graph);
                graph.setColor(Color.BLUE);
                graph.setFont(font);
                graph.drawString(szDHCPmsg[2], nXposition[n_client], 3 * nY_Client[n_client] / 2);
                graph.fillRect(narrX[k] - n_width / 2, narrY[k], n_width, n_height);
            }// DHCP Request

            if (b_DHCPReq_server) {//for Request msg from switch to server
                graph.setFont(font);
                graph.clearRect(0, 0, nWidth, nHeight);
                fnDrawAll(graph);
                graph.setColor(Color.BLUE);
                graph.drawString(szDHCPmsg[2], nXposition[n_client], 3 * nY_Client[n_client] / 2);
                // The path is switched to switch-to-server before the square is drawn.
                fnSetPoints(nX_switch, nY_switch, nX_server, nY_server);//Set Position of Server
                graph.fillRect(narrX[k] - n_width / 2, narrY[k], n_width, n_height);
            }//Request msg

            if (b_DHCPAck) {//for Acknowledgement msg from Server to Switch
                graph.setFont(font);
                graph.clearRect(0, 0, nWidth, nHeight);
                fnSetPoints(nX_server, nY_server, nX_switch, nY_switch);// Set Position of Server
                fnDrawAll(graph);
                graph.setColor(Color.BLUE);
                graph.setFont(font);
                graph.drawString(szDHCPmsg[3], nWidth / 2 - imgconserver.getIconWidth(), nHeight * 17 / 20 - imgconserver.getIconHeight() / 2);
                graph.fillRect(narrX[k] - n_width / 2, narrY[k], n_width, n_height);
            }//Acknowledgement msg

            if (b_DHCPAck_client) {//for Acknowledgement msg from Switch to Client
                graph.setFont(font);
                graph.clearRect(0, 0, nWidth, nHeight);
                fnDrawAll(graph);
                graph.setColor(Color.BLUE);
                fnSetPoints(nX_switch, nY_switch, nX_Client[n_client], nY_Client[n_client]);
                graph.drawString(szDHCPmsg[3], nWidth / 2 - imgconserver.getIconWidth(), nHeight * 17 / 20 - imgconserver.getIconHeight() / 2);
                graph.fillRect(narrX[k] - n_width / 2, narrY[k], n_width, n_height);
            }//For acknowledge msg from Server to Client

            if (b_DHCP_IP) {//for Assigning IP address
                graph.clearRect(0, 0, nWidth, nHeight);
                fnDrawAll(graph);
                revalidate();//It will refresh the panel after Completing IP address
            }
        }//For no.of Clients

        if (b_AnimOver) {
            graph.clearRect(0, 0, nWidth, nHeight);
            fnDrawAll(graph);
        }//For Erasing AnimComponent
    }//paintComponent ends here  

    //obtaining locations of clients, server and Switch
    private void fnGetLocations() {
        // These are the icon centers, computed from the label position plus half the icon size.
        nX_server = (int) jlblserver.getLocation().getX() + imgconserver.getIconWidth() / 2;
        nY_server = (int) jlblserver.getLocation().getY() + imgconserver.getIconHeight() / 2;
        nX_switch = (int) jlblswitch.getLocation().getX() + imgconswitch.getIconWidth() / 2;
        nY_switch = (int) jlblswitch.getLocation().getY() + imgconswitch.getIconHeight() / 2;
        nX_Client = new int[nClients + 1];
        nY_Client = new int[nClients + 1];

        for (int i = 0; i <= nClients; i++) {
            nX_Client[i] = (int) jlblArr[i].getLocation().getX() + imgconArr.getIconWidth() / 2;//storing arr of x&y axis
            nY_Client[i] = (int) jlblArr[i].getLocation().getY() + imgconArr.getIconHeight() / 2;
        }
        // The server point takes the switch's x, so the switch-to-server line and its squares are
        // always vertical.
        nX_server = nX_switch;
    }

    //Drawing the Lines from Switch to Server and respective client
    private void fnDrawAll(Graphics2D gr) {
        Line2D.Double line = new Line2D.Double(nX_switch, nY_switch, nX_server, nY_server);
        gr.draw(line);//Switch to Server
        for (int i = 0; i <= nClients; i++) {
            line = new Line2D.Double(nX_switch, nY_switch, nX_Client[i], nY_Client[i]);
            gr.draw(line);//Switch to Client
        }
    }

    /*SetPoints method calculates the points for each squares in order to 
    set it properly. this will allows the animation of squares to work smoothly*/
    private void fnSetPoints(int n_X1, int n_Y1, int n_X2, int n_Y2) {
        narrX[0] = n_X1;
        narrY[0] = n_Y1;
        narrX[1] = (2 * n_X1 + n_X2) / 3;
        narrY[1] = (2 * n_Y1 + n_Y2) / 3;
        narrX[2] = (n_X1 + n_X2) / 2;
        narrY[2] = (n_Y1 + n_Y2) / 2;
        narrX[3] = (n_X1 + 2 * n_X2) / 3;
        narrY[3] = (n_Y1 + 2 * n_Y2) / 3;
        narrX[4] = n_X2;
        narrY[4] = n_Y2;
    }

    //SetPoints of Broadcasts
    private void fnSetPointsBroadCast() {
        // q counts filled rows and skips the client being served, so the server lands in the last
        // row, index nClients.
        int q = 0;
        for (int i = 0; i <= nClients; i++) {
            if (i != n_client) {
                fnSetPoints(nX_switch, nY_switch, nX_Client[i], nY_Client[i]);

                for (int s = 0; s <= 4; s++) {
                    n_aarrXBroadCast[q][s] = narrX[s];
                    n_aarrYBroadCast[q][s] = narrY[s];
                }
                q++;
            }
        }
        fnSetPoints(nX_switch, nY_switch, nX_server, nY_server);
        for (int s = 0; s <= 4; s++) {
            n_aarrXBroadCast[q][s] = narrX[s];
            n_aarrYBroadCast[q][s] = narrY[s];
        }
    }

    /*
     * Return DHCP animation instance... 
     */
    public static DHCPAnimation getInstance() {
        // The same panel is returned until fnClearAll drops it. After that, a new panel with a new
        // thread is built.
        if (objDHCPAnimation == null) {
            objDHCPAnimation = new DHCPAnimation();
        }
        return objDHCPAnimation;
    }

    /*
     * Start DHCP animation
     */
    public void fnStartAnimation() {
        // The broadcast arrays are sized before the thread starts, because run() reaches the
        // broadcast phase without further setup.
        n_aarrXBroadCast = new int[nClients + 1][5];
        n_aarrYBroadCast = new int[nClients + 1][5];
        szDHCPmsg = new String[4];
        // The message array is taken from the model. Indices 0 to 3 must be present.
        szDHCPmsg = obDhcpModel.szDHCPmsg;
        AnimThread.start();
    }

    /*
     * Stop animation and clears the shared instance... 
     */
    public void fnClearAll() {
        fnstopAnim();
        // Later calls to getInstance build a fresh panel and thread.
        if (objDHCPAnimation != null) {
            objDHCPAnimation = null;
        }
    }

    /*
     * Interrupts and drops the reference to the animation thread
     */
    public void fnstopAnim() {
        // A thread that has already started is interrupted, so it leaves its loops at the next sleep.
        if (AnimThread != null) {
            AnimThread.interrupt();
        }
        AnimThread = null;
    }
}
