/*
 * Draws a bus network on a Swing desktop pane and animates one node at a time sending data along
 * it. The constructor lays out node icons in one row, or two rows when there are five or more
 * nodes, and records connector line segments. paintComponent draws those segments as a shared bus,
 * stores the bus's right end in nEnd, and on its first call starts run() on a new thread. run()
 * repeatedly starts a FirstThread that grows a bar from the chosen node to the bus; that starts a
 * LineThread that spreads the bar both ways and starts a Line2Thread branch for each node it
 * passes. All of these threads share fields (g2d, nXLine, nYLine, nLin, the two condition flags,
 * nCtrl and nExitVar), and fnCloseThreads ends the sequence once nExitVar runs out.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.programming.interfaces.ExerciseFrame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;

public class MLMADataflowPane extends JDesktopPane implements Runnable {

    /**
     * Node icons and their number labels, indexed by node order; the animation threads read icon
     * positions to find the source node and the nodes the bar reaches.
     */
    JLabel[] jLblNodes, jLblNodeNo;

    /**
     * The two green "T" labels; paintComponent moves them to the ends of the bus on every paint.
     */
    JLabel[] jLblCon;

    JLabel jLblText;

    /**
     * 0 until the first paint, 2 while the animation runs, and 1 after fnCloseThreads; every
     * animation loop polls for 1 to stop, and paintComponent starts the thread only on 0.
     */
    int nCtrl = 0;
    int nXpos = 80;
    int nYpos = 50;
    int nXspace = 50;
    /**
     * Start point of the horizontal bar, written by FirstThread just before it starts a LineThread
     * and read by both LineThread and Line2Thread.
     */
    int nXLine = 0;
    int nYLine = 0;
    /**
     * Set to 0 when a pass starts and back to 1 by LineThread once its right and left fronts reach
     * their limits; run() starts a new pass only when both are 1.
     */
    int nCondiCheck = 1, nCondiCheck1 = 1, nFlowType = 0;
    /**
     * Obtained once in run() through getGraphics and shared by every worker thread, so workers
     * draw in whichever colour run() set last; paintComponent uses its own local instead.
     */
    Graphics2D g2d;
    /**
     * Node count; five or more switches the layout and painting to two rows.
     */
    int nLineCnt;
    /**
     * Right end of the bus, computed in paintComponent; LineThread stops growing rightwards there.
     */
    int nEnd = 0;
    /**
     * Hands a node's connector x to the next Line2Thread, which copies it in its constructor.
     */
    int nLin = 0;
    /**
     * Vertical connector segments in pairs per node: lineList for the top row and lineList2 for
     * the bottom row.
     */
    List lineList;
    List lineList2;
    Line2D.Double linePoint;
    Thread OThread, OThd, Oth, Othr;
    /**
     * x of each node's left connector (icon x + 10), for top-row nodes in nArray and bottom-row
     * nodes in nArray1; entries for the other row stay 0.
     */
    int[] nArray;
    int[] nArray1;

    /**
     * Index of the node that sends next; FirstThread reads its icon position.
     */
    int nFlowNo = 0;
    /**
     * Private copy of the caller's list; with type 0 the values are priorities that are zeroed as
     * each node is chosen.
     */
    int[] nArrList;
    String szText = " Gets Chance to transmit data on the Medium";

    /**
     * Number of finished LineThread passes still allowed before fnCloseThreads runs: nCnt * 2 for
     * type 0, 4 for type 1, 2 otherwise.
     */
    int nExitVar = 0;
    String szResult;

    /**
     * A null nListArr throws before the try block; with type 0 and nListArr shorter than nCnt, the
     * index error is caught and printed, and the remaining setup, including the "T" labels, is
     * skipped.
     */
    public MLMADataflowPane(int nCnt, int[] nListArr, int nType, String szRes) {
        int nI;
        this.nLineCnt = nCnt;
        this.nFlowType = nType;
        nArrList = new int[nListArr.length];
        szResult = szRes;
        try {
            // Copied so that zeroing chosen entries later leaves the caller's array unchanged.
            for (int nK = 0; nK < nListArr.length; nK++) {
                nArrList[nK] = nListArr[nK];
            }

            lineList = new ArrayList();
            lineList2 = new ArrayList();

            jLblNodes = new JLabel[nCnt];
            jLblNodeNo = new JLabel[nCnt];

            nI = 0;
            // Placeholder text; type 0 replaces it with the chosen node's message, and the other
            // types hide the label.
            jLblText = new JLabel("Jordan");
            jLblText.setBounds(15, 1, 400, 30);
            jLblText.setForeground(Color.BLUE);

            add(jLblText, JLayeredPane.DEFAULT_LAYER);

            if (nType == 0) {
                nExitVar = nCnt * 2;
                jLblText.setVisible(true);
            } else if (nType == 1) {
                nExitVar = 4;
                jLblText.setVisible(false);
            } else {
                nExitVar = 2;
                jLblText.setVisible(false);
            }

            jLblCon = new JLabel[2];

            nArray = new int[nCnt];
            nArray1 = new int[nCnt];
            // Fewer than five nodes go in one row at y = 50 starting at x = 80; with 0 or 1 node
            // the default spacing of 50 is kept.
            if (nCnt < 5) {
                switch (nCnt) {
                    case 2:
                        nXspace = 250;
                        break;
                    case 3:
                        nXspace = 100;
                        break;
                    case 4:
                        nXspace = 75;
                        break;
                }
                for (; nI < nCnt; nI++) {

                    jLblNodes[nI] = new JLabel();
                    jLblNodes[nI].setIcon(new ImageIcon(getClass().getResource("/Resources/pcL.gif")));
                    jLblNodes[nI].setBounds(this.nXpos, this.nYpos, 30, 30);
                    this.add(jLblNodes[nI], JLayeredPane.DEFAULT_LAYER);
                    this.setVisible(true);

                    jLblNodeNo[nI] = new JLabel();
                    // The number label sits 30 pixels above the icon.
                    jLblNodeNo[nI].setBounds((this.nXpos + 10), ((this.nYpos - 30)), 30, 30);
                    this.add(jLblNodeNo[nI], JLayeredPane.DEFAULT_LAYER);
                    this.setVisible(true);
                    if (nType == 0) {
                        jLblNodeNo[nI].setText(Integer.toString(nArrList[nI]));
                    } else {
                        jLblNodeNo[nI].setText(Integer.toString(nI + 1));
                    }

                    // Two vertical connectors at x + 10 and x + 17, from y + 20 to y + 70, so for
                    // the row at y = 50 they span 70 to 120 and end on the bus.
                    linePoint = new Line2D.Double((this.nXpos + 10), (this.nYpos + 20), (this.nXpos + 10), (this.nYpos + 70));
                    lineList.add(linePoint);
                    linePoint = new Line2D.Double((this.nXpos + 17), (this.nYpos + 20), (this.nXpos + 17), (this.nYpos + 70));
                    lineList.add(linePoint);

                    nArray[nI] = (this.nXpos + 10);
                    nXpos += nXspace;
                }
            } else if (nCnt >= 5) {

                int nCheck = nCnt / 2;
                switch (nCheck) {
                    case 2:
                        nXspace = 150;
                        break;
                    case 3:
                        nXspace = 100;
                        break;
                    case 4:
                        nXspace = 75;
                        break;
                    case 5:
                        nXspace = 60;
                        break;
                    case 6:
                        nXspace = 50;
                        break;
                    case 7:
                        nXspace = 50;
                        break;

                }

                for (; nI < nCnt; nI++) {
                    if (nI <= nCheck) {

                        jLblNodes[nI] = new JLabel();
                        jLblNodes[nI].setIcon(new ImageIcon(getClass().getResource("/Resources/pcL.gif")));
                        jLblNodes[nI].setBounds(this.nXpos, this.nYpos, 30, 30);
                        this.add(jLblNodes[nI], JLayeredPane.DEFAULT_LAYER);
                        this.setVisible(true);

                        jLblNodeNo[nI] = new JLabel();
                        jLblNodeNo[nI].setBounds((this.nXpos + 10), ((this.nYpos - 30)), 30, 30);
                        this.add(jLblNodeNo[nI], JLayeredPane.DEFAULT_LAYER);
                        this.setVisible(true);
                        if (nType == 0) {
                            jLblNodeNo[nI].setText(Integer.toString(nArrList[nI]));
                        } else {
                            jLblNodeNo[nI].setText(Integer.toString(nI + 1));
                        }
                        linePoint = new Line2D.Double((this.nXpos + 10), (this.nYpos + 20), (this.nXpos + 10), (this.nYpos + 70));
                        lineList.add(linePoint);
                        linePoint = new Line2D.Double((this.nXpos + 17), (this.nYpos + 20), (this.nXpos + 17), (this.nYpos + 70));
                        lineList.add(linePoint);
                        nArray[nI] = (this.nXpos + 10);

                        // Reset for the bottom row; the nXpos += nXspace after this branch still
                        // runs, so the bottom row starts at 50 + nXspace, not at 50.
                        if (nI == nCheck) {
                            nXpos = 50;
                            nYpos = 173;
                        }
                    } else {
                        jLblNodes[nI] = new JLabel();
                        jLblNodes[nI].setIcon(new ImageIcon(getClass().getResource("/Resources/pcL.gif")));
                        jLblNodes[nI].setBounds(this.nXpos, this.nYpos, 30, 30);
                        this.add(jLblNodes[nI], JLayeredPane.DEFAULT_LAYER);
                        this.setVisible(true);

                        jLblNodeNo[nI] = new JLabel();
                        // Bottom-row number labels go below the icon instead of above it.
                        jLblNodeNo[nI].setBounds((this.nXpos + 10), ((this.nYpos + 30)), 30, 30);
                        this.add(jLblNodeNo[nI], JLayeredPane.DEFAULT_LAYER);
                        this.setVisible(true);
                        if (nType == 0) {
                            jLblNodeNo[nI].setText(Integer.toString(nArrList[nI]));
                        } else {
                            jLblNodeNo[nI].setText(Integer.toString(nI + 1));
                        }
                        // Bottom-row connectors run upward to y - 45, that is 128 for y = 173,
                        // ending just below the top row's bus at 120.
                        linePoint = new Line2D.Double((this.nXpos + 10), (this.nYpos + 20), (this.nXpos + 10), (this.nYpos - 45));
                        lineList2.add(linePoint);
                        linePoint = new Line2D.Double((this.nXpos + 17), (this.nYpos + 20), (this.nXpos + 17), (this.nYpos - 45));
                        lineList2.add(linePoint);
                        nArray1[nI] = (this.nXpos + 10);
                    }
                    nXpos += nXspace;
                }
            }
            // Type 0 picks the first index holding the largest value; if every value is 0 or less,
            // index 0 is used.
            if (nType == 0) {
                int nMax = 0, nPos = 0;
                for (int nJ = 0; nJ < nArrList.length; nJ++) {
                    if (nArrList[nJ] > nMax) {
                        nMax = nArrList[nJ];
                        nPos = nJ;
                    }
                }
                jLblText.setText("Node " + nArrList[nPos] + szText);
                nArrList[nPos] = 0; // to avoid duplication
                nFlowNo = nPos;
            } else {
                // Other types treat list entries as 1-based node numbers.
                nFlowNo = (nArrList[0] - 1);
            }

            jLblCon[0] = new JLabel("T");
            add(jLblCon[0], JLayeredPane.DEFAULT_LAYER);
            jLblCon[0].setBounds(70, 110, 20, 20);
            jLblCon[0].setBackground(Color.green);
            jLblCon[0].setForeground(Color.black);
            jLblCon[0].setHorizontalAlignment(jLblCon[0].CENTER);
            jLblCon[0].setOpaque(true);
            jLblCon[0].setVisible(true);

            jLblCon[1] = new JLabel("T");
            add(jLblCon[1], JLayeredPane.DEFAULT_LAYER);
            jLblCon[1].setBounds(420, 110, 20, 20);
            jLblCon[1].setBackground(Color.green);
            jLblCon[1].setForeground(Color.black);
            jLblCon[1].setHorizontalAlignment(jLblCon[0].CENTER);
            jLblCon[1].setOpaque(true);
            jLblCon[1].setVisible(true);
        } catch (Exception e) {
            System.out.println(" Exception " + e);
        }
    }

    private void initComponents() {

    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        int nJ = 0, nCk = 0, nX = 0, nY = 0;
        g2d.setColor(Color.black);
        int nChkVal = 0;
        try {
            for (; nJ < lineList.size(); nJ++) {
                if (nCk == 0) {
                    int nLen;
                    if (nJ == 0) {
                        nLen = 30;
                    } else {
                        Line2D.Double line2D1 = (Line2D.Double) lineList.get(nJ - 1);
                        nLen = (int) line2D1.x2;
                    }
                    Line2D.Double line2D = (Line2D.Double) lineList.get(nJ);
                    g2d.drawLine((int) line2D.x1, (int) line2D.y1, (int) line2D.x2, (int) line2D.y2);
                    // Example with two nodes at x = 80 and 330: the links run 90→30 and 340→97 at
                    // y = 120, and the last remembered end is (347, 120).
                    g2d.drawLine((int) line2D.x2, (int) line2D.y2, nLen, (int) line2D.y2);
                    nCk = 1;
                } else {
                    Line2D.Double line2D = (Line2D.Double) lineList.get(nJ);
                    g2d.drawLine((int) line2D.x1, (int) line2D.y1, (int) line2D.x2, (int) line2D.y2);
                    nX = (int) line2D.x2;
                    nY = (int) line2D.y2;
                    nCk = 0;
                }
            }
            // Extends the bus 50 pixels past the last node; in the example above it reaches x =
            // 397, which becomes nEnd.
            g2d.drawLine(nX, nY, nX + 50, nY);

            jLblCon[0].setLocation(5, (nY - 5));

            nEnd = nX + 50;

            // The bottom-row bus is built the same way from lineList2 and then extended to nEnd,
            // so both rows end at the same x.
            if (nLineCnt >= 5) {
                nJ = 0;
                nCk = 0;
                nX = 0;
                nY = 0;
                for (; nJ < lineList2.size(); nJ++) {
                    if (nCk == 0) {
                        int nLen;
                        if (nJ == 0) {
                            nLen = 30;
                        } else {
                            Line2D.Double line2D1 = (Line2D.Double) lineList2.get(nJ - 1);
                            nLen = (int) line2D1.x2;
                        }
                        Line2D.Double line2D = (Line2D.Double) lineList2.get(nJ);
                        g2d.drawLine((int) line2D.x1, (int) line2D.y1, (int) line2D.x2, (int) line2D.y2);
                        g2d.drawLine((int) line2D.x2, (int) line2D.y2, nLen, (int) line2D.y2);
                        nCk = 1;
                    } else {
                        Line2D.Double line2D = (Line2D.Double) lineList2.get(nJ);
                        g2d.drawLine((int) line2D.x1, (int) line2D.y1, (int) line2D.x2, (int) line2D.y2);
                        nX = (int) line2D.x2;
                        nY = (int) line2D.y2;
                        nCk = 0;
                    }
                }
                g2d.drawLine(nX, nY, nEnd, nY);

                jLblCon[1].setLocation((nEnd + 6), (nY - 15));
            }
            if (nLineCnt < 5) {
                g2d.drawLine(30, (nY + 8), nEnd, (nY + 8));
                jLblCon[1].setLocation((nEnd + 5), (nY - 5));
            }
            // The first paint starts the animation thread and sets nCtrl to 2; fnCloseThreads
            // later sets it to 1.
            if (nCtrl == 0) {
                nCtrl = 2;
                OThread = null;
                OThread = new Thread(this);
                OThread.start();
            }
        } catch (Exception e) {
            System.out.println("Exception" + e);
        }
    }

    @Override
    public void run() {
        try {
            int nTmp = 2;
            int k = 0;
            // The graphics are taken after the first paint, so the bars are drawn over the painted
            // bus.
            g2d = (Graphics2D) getGraphics();
            Thread.sleep(100);
            g2d.setColor(new Color(0, 0, 255));
            // Runs nArrList.length * 2 iterations; an iteration in which a pass is still spreading
            // (flags not both 1) is skipped without waiting.
            for (int j = 0; j < (this.nArrList.length * 2); j++) {
                if ((nCondiCheck == 1) && (nCondiCheck1 == 1)) {
                    if (nCtrl == 1) {
                        return;
                    }

                    // FirstThread is wrapped in a new Thread and run as a Runnable.
                    OThd = new Thread(new FirstThread());
                    try {
                        // Cleared before start so that the next iterations do not start another
                        // pass until LineThread sets both flags again.
                        nCondiCheck = 0;
                        nCondiCheck1 = 0;
                        OThd.start();
                        // Gives the pass five seconds before the colour changes.
                        Thread.sleep(5000);
                        OThd = null;
                        // After each pass the colour becomes white, so the next pass repaints the
                        // same path in white; only when j reaches 2, 4, 6 and so on does it switch
                        // back to blue and choose a new node.
                        g2d.setColor(new Color(255, 255, 255));
                        if (j == nTmp) {
                            nTmp += 2;
                            g2d.setColor(new Color(0, 0, 255));
                            if (nFlowType == 0) {
                                int nMax = 0, nPos = 0;
                                for (int nJ = 0; nJ < nArrList.length; nJ++) {
                                    if (nArrList[nJ] > nMax) {
                                        nMax = nArrList[nJ];
                                        nPos = nJ;
                                    }
                                }
                                jLblText.setText("Node " + nArrList[nPos] + szText);
                                nArrList[nPos] = 0; // to avoid duplication
                                nFlowNo = nPos;
                            } else {
                                // Other types take the node number from the second list entry.
                                nFlowNo = (nArrList[1] - 1);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                if (j == (this.nArrList.length * 2)) {
                    return;
                }
            }
        } catch (Exception e) {
            System.out.println("Exception " + e);
        }
    }

    /**
     * Grows a vertical bar from node nFlowNo to the bus in four steps 100 ms apart, then starts
     * the LineThread.
     */
    class FirstThread extends Thread {

        @Override
        public void run() {
            try {

                int x = jLblNodes[nFlowNo].getLocation().x;
                int y = jLblNodes[nFlowNo].getLocation().y;
                int i;
                // Top-row icons have y = 50 and grow downward; bottom-row icons have y = 173 and
                // grow upward.
                if (y < 100) {
                    for (i = 10; i <= 40; i = i + 10) {
                        g2d.fillRect(x + 11, y + 9 + i, 5, i - 11);
                        Thread.sleep(100);
                        if (i == 40) {
                            // With i = 40 the bar starts at y = 122, just on the top bus line at
                            // 120.
                            nXLine = x + 10;
                            nYLine = 82 + i;
                            Oth = new Thread(new LineThread());
                            Oth.start();
                        }
                        // Checked after each step so that fnCloseThreads stops the bar part-way.
                        if (nCtrl == 1) {
                            break;
                        }
                    }
                } else {
                    for (i = 10; i <= 40; i = i + 10) {
                        g2d.fillRect(x + 11, y - i - 4, 5, i + 3);
                        Thread.sleep(100);
                        if (i == 40) {
                            nXLine = x + 11;
                            // For y = 173 this gives 173 - 40 - 11 = 122, the same y as the top
                            // row, so one horizontal bar serves both rows.
                            nYLine = y - i - 11;
                            Oth = new Thread(new LineThread());
                            Oth.start();

                        }
                        if (nCtrl == 1) {
                            break;
                        }
                    }
                }
                OThread = null;
            } catch (Exception e) {
                System.out.println("Exception " + e);
            }
        }
    }

    /**
     * Spreads the bar from (nXLine, nYLine) rightwards up to nEnd and leftwards down to x = 30, 10
     * pixels every 100 ms, and branches to each node a front passes.
     */
    class LineThread extends Thread {

        public LineThread() {

        }

        @Override
        public void run() {
            int nNum, nNum1;
            nNum = lineList.size() - 1;
            nNum1 = lineList2.size() - 1;
            int i, j = 0;
            try {
                for (i = 10; i <= nEnd; i = i + 10) {

                    // Cleared on each step and set again below when a side has reached its limit,
                    // so both flags are 1 only after both sides are done.
                    nCondiCheck = 0;
                    nCondiCheck1 = 0;
                    if (i <= (nEnd - nXLine)) {
                        g2d.fillRect(nXLine, nYLine, i + 7, 6);
                    } else {
                        nCondiCheck = 1;
                    }
                    // x = 30 is where paintComponent starts the bus on the left.
                    if ((nXLine - i) >= 30) {
                        g2d.fillRect(nXLine - i, nYLine, i, 6);
                    } else {
                        nCondiCheck1 = 1;
                    }

                    try {
                        // Checked before the node scan so that a closed pane starts no new
                        // branches.
                        if (nCtrl == 1) {
                            break;
                        }
                        for (; j < nLineCnt; j++) {
                            int x = jLblNodes[j].getLocation().x;
                            int y = jLblNodes[j].getLocation().y;
                            // A top-row node is hit when its icon x lies strictly within 6 of
                            // either front; a node at x = 230 matches a front at 225 or 235. Only
                            // the first match in a step starts a branch.
                            if ((((x < ((nXLine + i) + 6)) && (x > ((nXLine + i) - 6))) && (y < 100)) || (((x < ((nXLine - i) + 6)) && (x > ((nXLine - i) - 6))) && (y < 100))) {
                                nLin = nArray[j];
                                Othr = new Thread(new Line2Thread(0));
                                Othr.start();
                                break;
                            }
                        }
                        // j is shared with the loop header, so it is reset here for the next scan
                        // and for the next step.
                        j = 0;
                        // The bottom row is scanned only in the two-row layout, and its matches
                        // branch downward.
                        if (nLineCnt >= 5) {
                            for (; j < nLineCnt; j++) {
                                int x = jLblNodes[j].getLocation().x;
                                int y = jLblNodes[j].getLocation().y;
                                if ((((x < ((nXLine + i) + 6)) && (x > ((nXLine + i) - 6))) && (y > 100)) || (((x < ((nXLine - i) + 6)) && (x > ((nXLine - i) - 6))) && (y > 100))) {
                                    nLin = nArray1[j];
                                    Othr = new Thread(new Line2Thread(1));
                                    Othr.start();
                                    break;
                                }
                            }
                            j = 0;
                        }
                        Thread.sleep(100);
                    } catch (Exception e) {
                        System.out.println("Exception in LineThread : " + e);
                    }
                    // Both sides have reached their limits, so this pass ends, and run() can now
                    // start the next one.
                    if ((nCondiCheck == 1) && (nCondiCheck1 == 1)) {
                        break;
                    }
                }
            } catch (Exception e) {
                System.out.println("Exception " + e);
            }
            try {
                // Each finished pass uses up one of nExitVar; with nExitVar = 2, the first pass
                // lowers it to 1 and the second calls fnCloseThreads.
                if ((nExitVar - 1) >= 1) {
                    nExitVar--;
                } else {
                    fnCloseThreads();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Draws a 5-pixel branch from the horizontal bar to one node: upward for the top row and
     * downward for the bottom row.
     */
    class Line2Thread extends Thread {

        int nxLine = 0;
        int nCheckLink = 0;

        public Line2Thread(int nChk) {
            // Copied at construction because LineThread overwrites nLin for the next branch.
            nxLine = nLin;
            nCheckLink = nChk;
        }

        @Override
        public void run() {
            try {
                // Grows up to nYLine - 42, that is 80 for nYLine = 122, the bottom edge of a
                // top-row icon at y = 50.
                if (nCheckLink == 0) {
                    for (int i = 10; i <= 40; i = i + 10) {
                        g2d.fillRect((nxLine + 1), (nYLine - i) - 2, 5, i + 2);
                        Thread.sleep(100);
                    }
                } else {
                    // Grows down to nYLine + 50, that is 172, just above a bottom-row icon at y =
                    // 173.
                    for (int i = 10; i <= 50; i = i + 10) {
                        g2d.fillRect((nxLine + 1), nYLine, 5, i);
                        Thread.sleep(100);
                    }
                }
            } catch (Exception e) {
                System.out.println("Exception in Line2Thread : " + e);
            }
        }
    }

    /**
     * Ends the animation: running loops see nCtrl = 1 and stop, paintComponent will not start the
     * thread again, and the label reports completion.
     */
    public void fnCloseThreads() {
        try {
            if (nFlowType == 0) {
                // Only type 0 enables the methodology button on ExerciseFrame again.
                ExerciseFrame.jbtnMethodology.setEnabled(true);
            }
            // Clearing these references does not stop the threads; they stop through the nCtrl
            // check.
            OThread = null;
            OThd = null;
            Oth = null;
            Othr = null;
            nCtrl = 1;
            jLblText.setText("Transmission is Completed");
            repaint();
        } catch (Exception e) {
            System.out.println("Exception " + e);
        }
    }
}
