/*
 * Provides a Swing pane where the user builds a small weighted router network for a shortest-path
 * exercise and then sees paths drawn on it. NoRouter_ItemStateChanged must run first: it places
 * the router icons on a circle and sizes the coordinate arrays. Later, clicks on two routers add
 * links to OListDetails. fnInputFileWrite locks further clicks and writes the distance matrix to
 * Input.txt. fnAnimationStart and fnFinalPath then take ">"-separated one-based router numbers and
 * fill OLineList and OListFinal, which paintComponent draws over the blue links. fnRefresh clears
 * the lists and flags.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.programming.window.ProgrammingWindowView;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.border.BevelBorder;

/**
 * this is the desk top pane for setting up and animating the shortest path
 * network
 *
 */
public class ShortestPathAnimationPane extends JDesktopPane implements Runnable {

    /**
     * Slot 0 is 1 while a first router is selected and waiting for a second click; slot 1 holds
     * that router's zero-based index.
     */
    int[] nIdentifier = new int[2];
    /**
     * Top-left pixel position of each router label, indexed by zero-based router number; link
     * endpoints are derived from these.
     */
    int[] nLineX, nLineY;
    /**
     * nAlgorithmType 2 draws arrowheads and offsets link ends, and accepts any nonzero distance
     * below 100; type 1 draws plain lines and accepts 1 to 99.
     */
    int nRouterCnt = 0, nSrcRouter = 0, nDesRouter = 0, nAlgorithmType = 1;
    DeviceDistanceDialog OInput;
    /**
     * Gates router clicks; fnInputFileWrite clears it and NoRouter_ItemStateChanged or fnRefresh
     * set it again.
     */
    boolean isInputAccess = true;

    JLabel[] jlblRouters;
    /**
     * Counts clicks per router; it is incremented in the label listener and reset when the router
     * count changes.
     */
    public int nswitchconnectflag[] = new int[8];
    JLabel[] jlblRouterNumber;
    Color clorDefaultLink, clorAnimationLink, clorDistance;
    int nCount = 0;
    int nCountValue;
    /**
     * OListDetails holds every user-made link, OLineList the green segments of the animated path,
     * and OListFinal the links of the final path drawn after isFinised is set.
     */
    ArrayList OListDetails, OLineList, OListFinal;
    Thread OThread;
    /**
     * When true, paintComponent draws a third pass: links in red with OListFinal in green.
     */
    boolean isFinised = false;


    /**
     * constructor for initialize the necessary variable and its components
     */
    public ShortestPathAnimationPane() {
        fnInitializeComponents();
        setBackground(Color.WHITE);
    }

    /**
     * this method initialize the all the objects and variables
     */
    private void fnInitializeComponents() {

        OListDetails = new ArrayList();
        OLineList = new ArrayList();
        OListFinal = new ArrayList();
        clorDefaultLink = new Color(0, 0, 255);
        clorAnimationLink = new Color(0, 210, 0);
        clorDistance = Color.BLACK;
    }

    /**
     * this method arrange the number of router created in the pane by user for
     * a particular network setup
     *
     * @param nRoutersCount
     * @param nAlgoType
     */
    public void NoRouter_ItemStateChanged(int nRoutersCount, int nAlgoType) {
        nCountValue = nRoutersCount;
        nAlgorithmType = nAlgoType;
        nRouterCnt = nRoutersCount;
        jlblRouters = null;
        jlblRouterNumber = null;
        for (int nK = 0; nK < OListDetails.size(); nK++) {
            OListDetails.remove(nK);
        }
        OListDetails = null;
        // The list is replaced outright, so links from the previous layout never carry over.
        OListDetails = new ArrayList();
        OListFinal = null;
        OListFinal = new ArrayList();
        OLineList = new ArrayList();
        // Removing all children drops the old router and number labels before new ones are added.
        this.removeAll();
        repaint();
        isFinised = false;
        isInputAccess = true;
        nIdentifier[0] = 0;
        nIdentifier[1] = 0;

        jlblRouters = new JLabel[nRoutersCount];
        jlblRouterNumber = new JLabel[nRoutersCount];
        nLineX = new int[nRoutersCount];
        nLineY = new int[nRoutersCount];

        for (int niterator = 0; niterator < nRoutersCount; niterator++) {
            // Only the first nRoutersCount click counters are reset.
            nswitchconnectflag[niterator] = 0;
        }

        // routers are placed evenly on a circle
        for (int nI = 0; nI < jlblRouters.length; nI++) {
            // Copied into a final local so each anonymous listener refers to its own router index.
            final int nVal = nI;
            // Centre (300,300), radius 250: with four routers, index 0 lands at (550,300) and
            // index 2 at (50,300).
            int nX = (int) (300 + (250) * Math.cos(nI * 2 * Math.PI / (jlblRouters.length)));
            int nY = (int) (300 + (250) * Math.sin(nI * 2 * Math.PI / (jlblRouters.length)));
            nLineX[nI] = (int) (300 + (250) * Math.cos(nI * 2 * Math.PI / (jlblRouters.length)));
            nLineY[nI] = (int) (300 + (250) * Math.sin(nI * 2 * Math.PI / (jlblRouters.length)));

            jlblRouters[nI] = new JLabel();
            jlblRouters[nI].setIcon(new ImageIcon(getClass().getResource("/Resources/Router2.gif")));
            jlblRouters[nI].setBounds(nX, nY, 65, 51);
            jlblRouters[nI].setToolTipText("Router " + (nI + 1) + " : Click to make a connection");
            // Borders show selection only: a click raises a bevel and leaving the label removes
            // it, so the highlight does not persist after the pointer moves.
            jlblRouters[nI].addMouseListener(new MouseAdapter() {
                @Override
                public void mouseExited(MouseEvent evt) {
                    jlblRouters[nVal].setBorder(null);
                }

                @Override
                public void mouseClicked(MouseEvent evt) {
                    if (isInputAccess) {
                        jlblRouters[nVal].setBorder(new BevelBorder(BevelBorder.RAISED));
                        nswitchconnectflag[nVal] = nswitchconnectflag[nVal] + 1;
                        Router_mouseClicked(evt, nVal);
                    }
                }
            });
            add(jlblRouters[nI]);

            jlblRouterNumber[nI] = new JLabel("" + (nI + 1));
            jlblRouterNumber[nI].setFont(new Font("Tahoma", Font.BOLD, 11));
            jlblRouterNumber[nI].setForeground(new Color(255, 0, 0));
            // The red number sits 75 px right of the 65 px wide icon, just past its right edge.
            jlblRouterNumber[nI].setBounds(nX + 75, nY + 5, 15, 15);
            add(jlblRouterNumber[nI]);
        }
    }

    /**
     * this method handles a click on a router; the first click selects a
     * router, the second click on another router asks for the distance and
     * makes a connection between the two
     *
     * @param evt
     * @param nVal
     */
    public void Router_mouseClicked(java.awt.event.MouseEvent evt, int nVal) {
        // A pending first click turns this click into the second end of a link; otherwise this
        // click just records the first end.
        if (nIdentifier[0] > 0) {
            if (nIdentifier[1] != nVal) {
                // 999 is a sentinel meaning no link exists yet between the two routers; a match in
                // either direction is treated as the same link.
                int nRemoveId = 999;
                // find an existing link between the two routers so it can be replaced
                for (int nY = 0; nY < OListDetails.size(); nY++) {
                    ComponentIdentification OTemp = (ComponentIdentification) OListDetails.get(nY);
                    if ((OTemp.nSourceRouterID == nIdentifier[1] && OTemp.nDestinationRouterID == nVal)
                            || (OTemp.nSourceRouterID == nVal && OTemp.nDestinationRouterID == nIdentifier[1])) {
                        nRemoveId = nY;
                        break;
                    }
                }
                try {
                    // The dialog is owned by the programming window that shows this exercise.
                    java.awt.Frame OFrame = ProgrammingWindowView.getInstance();
                    OInput = new DeviceDistanceDialog(OFrame, "Enter the distance[KM] between 1 to 99", "NetSim");
                    OInput.setValidation(1, 2);
                    OInput.setLocationRelativeTo(OFrame);
                    OInput.setVisible(true);
                    // A returned "-1" skips the whole step with no message, leaving any existing
                    // link untouched.
                    String szDistance = OInput.getInputText();
                    if (!szDistance.equals("-1")) {
                        // Type 2 accepts any nonzero value below 100, so a negative distance
                        // passes; type 1 needs 1 to 99.
                        if (((nAlgorithmType == 2) && (Integer.parseInt(szDistance) < 100) && (Integer.parseInt(szDistance) != 0))
                                || ((nAlgorithmType == 1) && (Integer.parseInt(szDistance) > 0) && (Integer.parseInt(szDistance) < 100))) {
                            if (nRemoveId != 999) {
                                // The old link is removed only after the new distance is accepted,
                                // so a rejected entry keeps the earlier link.
                                OListDetails.remove(nRemoveId);
                            }

                            ComponentIdentification OCmp = new ComponentIdentification();
                            // The first-clicked router becomes the source, which fixes the arrow
                            // direction in type 2.
                            OCmp.nSourceRouterID = nIdentifier[1];
                            OCmp.nDestinationRouterID = nVal;
                            // Adding 40 and 30 moves the endpoint from the label's top-left toward
                            // the icon body; router 0 of four at (550,300) gives (590,330).
                            OCmp.nX1 = nLineX[nIdentifier[1]] + 40;
                            OCmp.nY1 = nLineY[nIdentifier[1]] + 30;
                            OCmp.nX2 = (nLineX[nVal] + 40);
                            OCmp.nY2 = (nLineY[nVal] + 30);
                            OCmp.nDistance = Integer.parseInt(szDistance);
                            OListDetails.add(OCmp);
                            repaint();
                        } else {
                            NCustomOptionPane.getInstance().showMessageDialog(this, "Distance should be less than 99", "NetSim", JOptionPane.WARNING_MESSAGE);
                        }
                    }
                } catch (NumberFormatException e) {
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Invalid input", "NetSim", JOptionPane.WARNING_MESSAGE);
                } catch (Exception e) {
                    System.out.println("Exception in Distance Fiel " + e);
                }
            } else {
                NCustomOptionPane.getInstance().showMessageDialog(this, "self loop connections are not allowed", "NetSim", JOptionPane.WARNING_MESSAGE);
            }
            // The selection is cleared after every second click, whether the link was added,
            // rejected or cancelled.
            nIdentifier[0] = 0;
            nIdentifier[1] = 0;
        } else {
            // First click: remember which router started the link.
            nIdentifier[0] = 1;
            nIdentifier[1] = nVal;
        }
    }

    /**
     * this method draw the animation of swicthing of packet by highlighting the
     * line segment
     *
     * @param g
     */
    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        try {
            Graphics2D g2D = (Graphics2D) g;
            // Links are drawn 2 px wide with anti-aliasing; all three passes below reuse this
            // stroke.
            g2D.setStroke(new BasicStroke(2));
            g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            for (int nJ = 0; nJ < OListDetails.size(); nJ++) {
                g2D.setColor(clorDefaultLink);
                ComponentIdentification OLine = (ComponentIdentification) OListDetails.get(nJ);


                int nX = 0, nY = 0;
                if (nAlgorithmType == 2) {
                    // With four routers in type 2, the stored end x is rewritten to the router x
                    // plus 41 on each paint, a lasting change to the link record.
                    if (nCountValue == 4) {
                        OLine.nX2 = nLineX[OLine.nDestinationRouterID] + 41;
                    }
                    // The arrow tip is pulled back 30 px horizontally and 20 px vertically against
                    // the direction of travel so it stops short of the destination icon; a link
                    // from (590,330) to (340,580) gets its tip at (370,560).
                    if (OLine.nX1 < OLine.nX2) {// left to right link making
                        nX = -30;
                    }
                    if (OLine.nX1 > OLine.nX2) { // right to left link making
                        nX = 30;
                    }
                    if (OLine.nY1 < OLine.nY2) {// top to bottom link making
                        nY = -20;
                    }
                    if (OLine.nY1 > OLine.nY2) { // bottom to top link making
                        nY = 20;
                    }
                }

                drawArrow(g2D, OLine.nX1, OLine.nY1, OLine.nX2 + nX, OLine.nY2 + nY, 1);
                g2D.setColor(clorDistance);
                g2D.setColor(Color.BLACK);
                // The distance label sits at the midpoint of the shifted endpoints; for the link
                // above that is (495,435).
                g2D.drawString("" + OLine.nDistance, (OLine.nX1 + nX + OLine.nX2 + nX) / 2, (OLine.nY1 + nY + OLine.nY2 + nY) / 2);
            }

            // Second pass: animated path segments in green, drawn over the blue links with the
            // same offsets.
            g2D.setColor(clorAnimationLink);
            for (int nL = 0; nL < OLineList.size(); nL++) {
                Line2D.Double OLine = (Line2D.Double) OLineList.get(nL);
                int nX = 0, nY = 0;
                if (nAlgorithmType == 2) {
                    if (OLine.x1 < OLine.x2) { // left to right link making
                        nX = -30;
                    }
                    if (OLine.x1 > OLine.x2) { // right to left link making
                        nX = 30;
                    }
                    if (OLine.y1 < OLine.y2) {// top to bottom link making
                        nY = -20;
                    }
                    if (OLine.y1 > OLine.y2) { // bottom to top link making
                        nY = 20;
                    }
                }
                drawArrow(g2D, (int) OLine.x1, (int) OLine.y1, (int) OLine.x2 + nX, (int) OLine.y2 + nY, 1);
            }
            if (isFinised) {
                // Third pass after fnFinalPath: every link is redrawn in red with its distance,
                // then the final path is overlaid in green.
                for (int nJ = 0; nJ < OListDetails.size(); nJ++) {
                    g2D.setColor(new Color(255, 0, 0));
                    ComponentIdentification OLine = (ComponentIdentification) OListDetails.get(nJ);
                    int nX = 0, nY = 0;
                    if (nAlgorithmType == 2) {
                        if (OLine.nX1 < OLine.nX2) {// left to right link making
                            nX = -30;
                        }
                        if (OLine.nX1 > OLine.nX2) { // right to left link making
                            nX = 30;
                        }
                        if (OLine.nY1 < OLine.nY2) {// top to bottom link making
                            nY = -20;
                        }
                        if (OLine.nY1 > OLine.nY2) { // bottom to top link making
                            nY = 20;
                        }
                    }
                    drawArrow(g2D, OLine.nX1, OLine.nY1, OLine.nX2 + nX, OLine.nY2 + nY, 1);
                    g2D.setColor(clorDistance);
                    g2D.setColor(Color.BLACK);
                    g2D.drawString("" + OLine.nDistance, (OLine.nX1 + nX + OLine.nX2 + nX) / 2, (OLine.nY1 + nY + OLine.nY2 + nY) / 2);
                }

                g2D.setColor(clorAnimationLink);
                {
                    for (int i = 0; i < OListFinal.size(); i++) {
                        ComponentIdentification OComp = new ComponentIdentification();
                        OComp = (ComponentIdentification) OListFinal.get(i);
                        int nX = 0, nY = 0;
                        if (nAlgorithmType == 2) {
                            if (OComp.nX1 < OComp.nX2) {// left to right link making
                                nX = -30;
                            }
                            if (OComp.nX1 > OComp.nX2) { // right to left link making
                                nX = 30;
                            }
                            if (OComp.nY1 < OComp.nY2) {// top to bottom link making
                                nY = -20;
                            }
                            if (OComp.nY1 > OComp.nY2) { // bottom to top link making
                                nY = 20;
                            }
                        }
                        drawArrow(g2D, OComp.nX1, OComp.nY1, OComp.nX2 + nX, OComp.nY2 + nY, 1);
                    }

                }
            }
        } catch (Exception in) {
            System.out.println("Exception in " + in);

        }
    }

    /**
     * this method draw the single path found from the shortest path algorithm
     *
     * @param szShortPath
     */
    public void fnFinalPath(String szShortPath) {
        try {
            OListFinal = null;
            OListFinal = new ArrayList();
            // Tokens are one-based router numbers such as "1>3>4"; each consecutive pair is
            // matched against the links.
            StringTokenizer OToken = new StringTokenizer(szShortPath, ">");
            // "999" is a placeholder so the first token forms no pair with a previous router.
            String szPrev = "999", szCurr;
            while (OToken.hasMoreTokens()) {
                szCurr = OToken.nextToken();
                for (int nY = 0; nY < OListDetails.size(); nY++) {
                    ComponentIdentification OTemp = (ComponentIdentification) OListDetails.get(nY);
                    // Links match in either direction: for "1>3", a link stored with source 2 and
                    // destination 0 matches because 1 equals 0+1 and 3 equals 2+1.
                    if ((Integer.parseInt(szPrev) == (OTemp.nSourceRouterID + 1) && Integer.parseInt(szCurr) == (OTemp.nDestinationRouterID + 1))
                            || (Integer.parseInt(szPrev) == (OTemp.nDestinationRouterID + 1) && Integer.parseInt(szCurr) == (OTemp.nSourceRouterID + 1))) {
                        OListFinal.add(OTemp);
                    }
                }
                szPrev = szCurr;
            }
            isFinised = true;
            // The one-second pause runs on the calling thread before the repaint is requested.
            Thread.sleep(1000);
            repaint();
        } catch (Exception e) {
        }

    }

    /**
     * this method writes the network (distance matrix, source and destination
     * router) into a file called Input.txt for the shortest path algorithm
     *
     * @param nSrc
     * @param nDes
     * @return true or false according to writing process of input file
     */
    public boolean fnInputFileWrite(int nSrc, int nDes) {
        // Sized one larger than the router count, but only the first nRouterCnt rows and columns
        // are written.
        int[][] nPathArr = new int[nRouterCnt + 1][nRouterCnt + 1];
        nSrcRouter = nSrc;
        nDesRouter = nDes;
        // Locks router clicks so the network cannot change after it has been written for the
        // algorithm.
        isInputAccess = false;
        isFinised = false;
        nIdentifier[0] = 0;
        nIdentifier[1] = 0;
        try {
            OListFinal = null;
            OListFinal = new ArrayList();

            String lineSeparator = System.getProperty("line.separator");
            // The file goes to the application temp folder and is overwritten each time.
            FileOutputStream OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt");

            OStream.write(("Algorithm=" + ShortestPath.szAlgorithmType + lineSeparator).getBytes());
            OStream.write(("No_of_Router=" + nRouterCnt + lineSeparator).getBytes());
            OStream.write(("Distance:" + lineSeparator).getBytes());

            int nCheck = 0;
            // 999 stands for no link, because zero in the matrix means no distance was entered.
            String szEmpty = "999" + ">";
            for (int nL = 0; nL < OListDetails.size(); nL++) {
                ComponentIdentification OLine = (ComponentIdentification) OListDetails.get(nL);
                // Both directions are filled for types 1 and 2, so the written matrix is
                // symmetric.
                nPathArr[OLine.nSourceRouterID][OLine.nDestinationRouterID] = OLine.nDistance;
                if (nAlgorithmType == 1 || nAlgorithmType == 2) {
                    nPathArr[OLine.nDestinationRouterID][OLine.nSourceRouterID] = OLine.nDistance;
                }

            }
            for (int l = 0; l < nRouterCnt; l++) {
                for (int j = 0; j < nRouterCnt; j++) {
                }
            }
            int nVal = 0;
            for (int nE = 0; nE < nRouterCnt; nE++) {
                if (nPathArr[nSrcRouter][nE] != 0 || nPathArr[nE][nSrcRouter] != 0) {
                    nVal++;
                    break;
                }
            }
            int nVal1 = 0;
            for (int nE = 0; nE < nRouterCnt; nE++) {
                if (nPathArr[nDesRouter][nE] != 0 || nPathArr[nE][nDesRouter] != 0) {
                    nVal1 = 2;
                }
            }

            // missing links are written as 999
            for (int n = 0; n < nRouterCnt; n++) {
                String szTemp = "";
                for (int k = 0; k < nRouterCnt; k++) {
                    if (nPathArr[n][k] == 0) {
                        szTemp = szTemp + szEmpty;
                    } else {
                        szTemp = szTemp + nPathArr[n][k] + ">";
                    }
                }

                OStream.write(szTemp.getBytes());
                OStream.write(lineSeparator.getBytes());
            }
            // Source and destination are written as passed in, after the matrix rows.
            OStream.write(("Source_Router=" + nSrc).getBytes());
            OStream.write(lineSeparator.getBytes());
            OStream.write(("Destination_Router=" + nDes).getBytes());
            OStream.write(lineSeparator.getBytes());
            OStream.close();
            return true;
        } catch (Exception e) {
            System.out.println("Exception in InputFile writing " + e);
            // Any write failure is printed and reported as false.
            return false;
        }
    }

    /**
     * this method start the animation of path taken by the shortest path
     * algorithm to select the route to be sent
     *
     * @param szReadLine
     * @return the total distance of the links on the path
     */
    public int fnAnimationStart(String szReadLine) {
        // Same ">" tokenizing as fnFinalPath; non-numeric tokens throw NumberFormatException to
        // the caller because nothing here catches it.
        StringTokenizer OToken = new StringTokenizer(szReadLine, ">");
        String szPrev = "999", szCurr;
        OLineList = null;
        // The previous animated path is discarded, so each call shows only the path given.
        OLineList = new ArrayList();
        int nDistVar = 0;
        while (OToken.hasMoreTokens()) {
            szCurr = OToken.nextToken();
            for (int nY = 0; nY < OListDetails.size(); nY++) {
                ComponentIdentification OTemp = (ComponentIdentification) OListDetails.get(nY);
                if ((Integer.parseInt(szPrev) == (OTemp.nSourceRouterID + 1)
                        && Integer.parseInt(szCurr) == (OTemp.nDestinationRouterID + 1))
                        || (Integer.parseInt(szPrev) == (OTemp.nDestinationRouterID + 1)
                        && Integer.parseInt(szCurr) == (OTemp.nSourceRouterID + 1))) {
                    // The total counts each matched link; for "1>2>3" with links 1-2 of 4 and 2-3
                    // of 7 it returns 11, and pairs with no link add nothing.
                    nDistVar = nDistVar + OTemp.nDistance;
                    // A geometry copy of the link endpoints is stored so paintComponent draws it
                    // green.
                    OLineList.add(new Line2D.Double(OTemp.nX1, OTemp.nY1,
                            OTemp.nX2, OTemp.nY2));
                }
            }
            szPrev = szCurr;
        }
        repaint();
        return nDistVar;
    }

    /**
     * this method reinitialize all the object and objects declared in this
     * class
     */
    public void fnRefresh() {
        try {
            OLineList = null;
            OLineList = new ArrayList();
            OListDetails = null;
            OListDetails = new ArrayList();
            OListFinal = null;
            OListFinal = new ArrayList();
            // Router labels are removed, but the label arrays and coordinates remain until the
            // next NoRouter_ItemStateChanged call.
            this.removeAll();
            repaint();
            isInputAccess = true;
            isFinised = false;
            nRouterCnt = 0;
            nSrcRouter = 0;
            nDesRouter = 0;
            // Algorithm type returns to 1, so later drawing uses plain lines until a new type is
            // set.
            nAlgorithmType = 1;
            nIdentifier[0] = 0;
            nIdentifier[1] = 0;
        } catch (Exception e) {
            System.out.println("Execption in Output " + e);
        }
    }

    /**
     * One link record: zero-based router indices, its distance, and pixel endpoints with the
     * source end first.
     */
    class ComponentIdentification {

        int nSourceRouterID = 0;
        int nDestinationRouterID = 0;
        int nDistance = 0;
        String szPath;
        int nX1 = 0, nX2 = 0, nY1 = 0, nY2 = 0;

        public ComponentIdentification() {
        }
    }

    @Override
    public void run() {

    }

    /**
     * this method used to draw the link between two routers
     *
     * @param g2d
     * @param xCenter
     * @param yCenter
     * @param x
     * @param y
     * @param stroke
     */
    private void drawArrow(Graphics2D g2d, int xCenter, int yCenter, int x, int y, float stroke) {
        // atan2 is given the x difference first, so the angle's sine gives the x step and its
        // cosine the y step; the angle points from the tip back toward the start.
        double aDir = Math.atan2(xCenter - x, yCenter - y);
        // The segment runs from the tip (x,y) back to the start point.
        g2d.drawLine(x, y, xCenter, yCenter);
        if (nAlgorithmType == 2) {
            Polygon tmpPoly = new Polygon();
            // With stroke 1 the barbs are 8 px long and the notch point 5 px back, giving a filled
            // arrowhead at the tip.
            int i1 = 6 + (int) (stroke * 2);
            int i2 = 4 + (int) stroke;
            tmpPoly.addPoint(x, y);
            // The two barbs are set 0.5 radians either side of the back direction.
            tmpPoly.addPoint(x + xCor(i1, aDir + .5), y + yCor(i1, aDir + .5));
            tmpPoly.addPoint(x + xCor(i2, aDir), y + yCor(i2, aDir));
            tmpPoly.addPoint(x + xCor(i1, aDir - .5), y + yCor(i1, aDir - .5));
            tmpPoly.addPoint(x, y);
            g2d.fillPolygon(tmpPoly);
        }
    }

    /**
     * Cosine gives the vertical step for the swapped-argument angle; the cast truncates toward
     * zero.
     */
    private static int yCor(int len, double dir) {
        return (int) (len * Math.cos(dir));
    }

    /**
     * Sine gives the horizontal step for the same angle, truncated toward zero.
     */
    private static int xCor(int len, double dir) {
        return (int) (len * Math.sin(dir));
    }
}
