/*
 * A Swing panel that places six router buttons at fixed percentage positions and lets the user
 * join pairs by clicking two routers in turn. Each accepted link is drawn as a line with a cost
 * label of "1". Clicks go through actionPerformed, which keeps the first click as pending state,
 * checks the second against stored links, updates per-router neighbour counts and lists, and adds
 * a line to objAlDrawShape for paintComponent. fnStoreInputConnection turns those counters into
 * six ">"-separated records, fnStageCalculation asks DVRModel for each router's table rows and
 * fnCreateTable places them, and fnRefresh clears all of this state.
 */
package com.quanenor.netsim.programming.view.dvr;

import com.quanenor.netsim.programming.model.DVRModel;
import com.quanenor.netsim.programming.tools.NCustomButtonImage;
import com.quanenor.netsim.programming.tools.NCustomLabel;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class DrawLinePanel extends JPanel implements ActionListener {

    /**
     * Scratch coordinates written by fnsetPosition for the router index last selected; the
     * constructor and fnCreateTable read them right after calling it.
     */
    private int nRouterXpos;
    private int nRouterYpos;
    private String szRouter1Name = "", szRouter2Name = "";
    /**
     * Centres of clicked router icons; X2/Y2 hold the first click of a pair, and X2 == 0 is read
     * as "no pending click", which holds as long as no icon centre lies at x = 0.
     */
    private int nRouterIconX1pos = 0, nRouterIconX2pos = 0, nRouterIconY1pos = 0, nRouterIconY2pos = 0;
    private char cRouter1No, cRouter2No;
    private String szConnection1, szConnection2;
    /**
     * Per-router neighbour counts and ">"-terminated neighbour digit lists for routers 1 to 6,
     * filled by fnTotalConnection and read by fnStoreInputConnection.
     */
    private int nR1Count = 0, nR2Count = 0, nR3Count = 0, nR4Count = 0, nR5Count = 0, nR6Count = 0;
    private String szR1Connection = "", szR2Connection = "", szR3Connection = "", szR4Connection = "", szR5Connection = "", szR6Connection = "";

    private int nTableWidth = 135, nTableHeight;
    private int nLabelWidth = 50, nLabelHeight = 15;
    private int nRouterWidth = 50, nRouterHeight = 35;
    private int nLabelHopWidth = 10, nLabelHopHeight = 16;
    /**
     * Percentages are measured back from the right and bottom edges (width - width*p/100), so a
     * larger percentage puts the router further left or higher.
     */
    private int nR1XposPercent = 79, nR2XposPercent = 65, nR3XposPercent = 39, nR4XposPercent = 25, nR5XposPercent = 39, nR6XposPercent = 65;
    private int nR1YposPercent = 53, nR2YposPercent = 81, nR3YposPercent = 81, nR4YposPercent = 53, nR5YposPercent = 25, nR6YposPercent = 25;
    private int nRouterWidPercent = 10;
    private int nRouter1Xpos, nRouter2Xpos, nRouter3Xpos, nRouter4Xpos, nRouter5Xpos, nRouter6Xpos;
    private int nRouter1Ypos, nRouter2Ypos, nRouter3Ypos, nRouter4Ypos, nRouter5Ypos, nRouter6Ypos;
    private int nTableXpos, nTableYpos;
    private int nTable1Xpos, nTable2Xpos, nTable3Xpos, nTable4Xpos, nTable5Xpos, nTable6Xpos;
    private int nTable1Ypos, nTable2Ypos, nTable3Ypos, nTable4Ypos, nTable5Ypos, nTable6Ypos;
    private int nPanelWidth, nPanelHeight;
    /**
     * Next free slot in jlblHopCount; duplicates are rejected in either order, so six routers give
     * at most 15 links, within the array's 20 slots.
     */
    private int nLabelCount = 0;
    private int nLabelXpos = 0, nLabelYpos = 0;
    /**
     * Next free slot in jtblRoutingTable and jscrlRouting, both sized six; fnRemoveTable resets it
     * to zero.
     */
    private int nTableCount = 0;
    private final String szHops = "1";

    private Line2D.Double lin;
    /**
     * Lines painted by paintComponent; its size is also the link count that fnInputValidation
     * checks.
     */
    private ArrayList<Shape> objAlDrawShape = new ArrayList<>();
    /**
     * Accepted links stored as "Router a - Router b" in click order; fnConnectionValidation
     * compares both orders against these entries.
     */
    private ArrayList<String> objAlStoreConnection = new ArrayList<>();
    ArrayList<String> objAlStoreInput = new ArrayList<>();
    private Iterator objItr;

    private JButton[] jbtnRouterIcon;
    private JLabel[] jlblRouterName;
    private JButton jbtnSource;
    private JTable[] jtblRoutingTable = new JTable[6];
    JScrollPane[] jscrlRouting = new JScrollPane[6];
    JLabel[] jlblHopCount = new JLabel[20];
    private TableColumn column1, column2, column3;
    private JLabel jlblStage;

    /**
     * Shared instance for getInstance; fnsetDrawLinesObjnull clears it so the next getInstance
     * builds a panel with the model's current size.
     */
    private static DrawLinePanel objDrawLines;
    private DefaultTableCellRenderer objDefTblCellRenderer;

    public DrawLinePanel() {
    }

    /**
     * Uses absolute layout, so router coordinates are computed from the panel size before any
     * button is placed. Each button's name "Router n" is later read at charAt(7) to get the digit
     * n.
     */
    public DrawLinePanel(int nWid, int nHt) {
        this.nPanelWidth = nWid;
        this.nPanelHeight = nHt;
        setLayout(null);

        setBackground(DVRModel.DefaultBGColor);
        setBounds(0, 0, nPanelWidth, nPanelHeight);

        fnAssignRouterPosition();

        jbtnRouterIcon = new JButton[6];
        jlblRouterName = new JLabel[6];
        for (int nLoop = 0; nLoop < 6; nLoop++) {
            // Only the router coordinates are used here; table coordinates are still zero until
            // fnCreateTable computes a table height.
            fnsetPosition(nLoop + 1);

            jbtnRouterIcon[nLoop] = new NCustomButtonImage(getClass().getResource("/Resources/RouterDisp.gif"));
            jbtnRouterIcon[nLoop].setName("Router " + (nLoop + 1));
            jbtnRouterIcon[nLoop].addActionListener(this);
            jbtnRouterIcon[nLoop].setBounds(nRouterXpos, nRouterYpos, nRouterWidth, nRouterHeight);

            jlblRouterName[nLoop] = new NCustomLabel("Router " + (nLoop + 1), 1, 100, 30);
            // Routers 2 and 3 sit near the top (y = h - 0.81h), so their names go above the icon;
            // all others go below, with router 4's shifted 15 px right.
            if (nLoop == 0) {
                nLabelXpos = nRouterXpos - 5;
                nLabelYpos = nRouterYpos + nRouterHeight;
            } else if (nLoop == 1 || nLoop == 2) {
                nLabelXpos = nRouterXpos + 5;
                nLabelYpos = nRouterYpos - nLabelHeight;
            } else if (nLoop == 3) {
                nLabelXpos = nRouterXpos + 15;
                nLabelYpos = nRouterYpos + nRouterHeight;
            } else {
                nLabelXpos = nRouterXpos + 5;
                nLabelYpos = nRouterYpos + nRouterHeight;
            }
            jlblRouterName[nLoop].setBounds(nLabelXpos, nLabelYpos, nLabelWidth, nLabelHeight);

            add(jbtnRouterIcon[nLoop]);
            add(jlblRouterName[nLoop]);
        }

        jlblStage = new JLabel();
        jlblStage.setBackground(DVRModel.DefaultBGColor);
        // The y value simplifies to nRouter2Ypos / 2, halfway between the top edge and router 2;
        // for a 600×400 panel router 2 is at (215, 76), giving y = 38.
        jlblStage.setBounds(nRouter2Xpos + nRouterWidth, (nPanelHeight - (nPanelHeight - nRouter2Ypos)) / 2, 130, 15);
        jlblStage.setFont(new Font("Tahoma", Font.BOLD, 12));
        jlblStage.setForeground(DVRModel.LabelFGColor);
        jlblStage.setHorizontalAlignment(SwingConstants.CENTER);
        // Stays hidden until fnCreateLabel sets text.
        jlblStage.setVisible(false);
        add(jlblStage);
    }

    //Lazily creates the shared panel instance
    public static DrawLinePanel getInstance() {
        if (objDrawLines == null) {
            objDrawLines = new DrawLinePanel(DVRView.objDVRModel.fngetDrawLinesWidth(), DVRView.objDVRModel.fngetDrawLinesHeight());
        }
        return objDrawLines;
    }

    /**
     * Routers 2 to 6 get an extra nRouterWidth*10/100 = 5 px to the right; router 1 does not. For
     * 600×400, router 1 is at (600 - 474, 400 - 212) = (126, 188).
     */
    public void fnAssignRouterPosition() {
        nRouter1Xpos = nPanelWidth - (nPanelWidth * nR1XposPercent) / 100;
        nRouter2Xpos = nPanelWidth - (nPanelWidth * nR2XposPercent) / 100 + (nRouterWidth * nRouterWidPercent) / 100;
        nRouter3Xpos = nPanelWidth - (nPanelWidth * nR3XposPercent) / 100 + (nRouterWidth * nRouterWidPercent) / 100;
        nRouter4Xpos = nPanelWidth - (nPanelWidth * nR4XposPercent) / 100 + (nRouterWidth * nRouterWidPercent) / 100;
        nRouter5Xpos = nPanelWidth - (nPanelWidth * nR5XposPercent) / 100 + (nRouterWidth * nRouterWidPercent) / 100;
        nRouter6Xpos = nPanelWidth - (nPanelWidth * nR6XposPercent) / 100 + (nRouterWidth * nRouterWidPercent) / 100;

        nRouter1Ypos = nPanelHeight - (nPanelHeight * nR1YposPercent) / 100;
        nRouter2Ypos = nPanelHeight - (nPanelHeight * nR2YposPercent) / 100;
        nRouter3Ypos = nPanelHeight - (nPanelHeight * nR3YposPercent) / 100;
        nRouter4Ypos = nPanelHeight - (nPanelHeight * nR4YposPercent) / 100;
        nRouter5Ypos = nPanelHeight - (nPanelHeight * nR5YposPercent) / 100;
        nRouter6Ypos = nPanelHeight - (nPanelHeight * nR6YposPercent) / 100;
    }

    /**
     * Depends on nTableHeight, so it must run after fnCreateTable sets that height. Tables 1 to 4
     * sit above their icon and 5 and 6 below it, offset by a quarter icon height (35 / 4 = 8 px).
     * Tables 2 and 6 extend left of the icon, 3 and 5 right of it, and table 1 ends at router 1's
     * centre while table 4 starts at router 4's centre.
     */
    public void fnAssignTablePosition() {
        nTable1Xpos = nRouter1Xpos - nTableWidth + ((nRouterWidth) / 2);
        nTable2Xpos = nRouter2Xpos - nTableWidth;
        nTable3Xpos = nRouter3Xpos + nRouterWidth;
        nTable4Xpos = nRouter4Xpos + ((nRouterWidth) / 2);
        nTable5Xpos = nRouter5Xpos + nRouterWidth;
        nTable6Xpos = nRouter6Xpos - nTableWidth;

        nTable1Ypos = nRouter1Ypos - nTableHeight - ((nRouterHeight) / 4);
        nTable2Ypos = nRouter2Ypos - nTableHeight + ((nRouterHeight) / 4);
        nTable3Ypos = nRouter3Ypos - nTableHeight + ((nRouterHeight) / 4);
        nTable4Ypos = nRouter4Ypos - nTableHeight - ((nRouterHeight) / 4);
        nTable5Ypos = nRouter5Ypos + nRouterHeight - ((nRouterHeight) / 4);
        nTable6Ypos = nRouter6Ypos + nRouterHeight - ((nRouterHeight) / 4);
    }

    /**
     * Copies router and table coordinates for positions 1 to 6 into the scratch fields; any other
     * value leaves them unchanged.
     */
    public void fnsetPosition(int nPosition) {
        switch (nPosition) {
            case 1:
                nRouterXpos = nRouter1Xpos;
                nRouterYpos = nRouter1Ypos;
                nTableXpos = nTable1Xpos;
                nTableYpos = nTable1Ypos;
                break;
            case 2:
                nRouterXpos = nRouter2Xpos;
                nRouterYpos = nRouter2Ypos;
                nTableXpos = nTable2Xpos;
                nTableYpos = nTable2Ypos;
                break;
            case 3:
                nRouterXpos = nRouter3Xpos;
                nRouterYpos = nRouter3Ypos;
                nTableXpos = nTable3Xpos;
                nTableYpos = nTable3Ypos;
                break;
            case 4:
                nRouterXpos = nRouter4Xpos;
                nRouterYpos = nRouter4Ypos;
                nTableXpos = nTable4Xpos;
                nTableYpos = nTable4Ypos;
                break;
            case 5:
                nRouterXpos = nRouter5Xpos;
                nRouterYpos = nRouter5Ypos;
                nTableXpos = nTable5Xpos;
                nTableYpos = nTable5Ypos;
                break;
            case 6:
                nRouterXpos = nRouter6Xpos;
                nRouterYpos = nRouter6Ypos;
                nTableXpos = nTable6Xpos;
                nTableYpos = nTable6Ypos;
                break;
        }
    }

    /**
     * Places the cost label at the midpoint of the two icon centres and takes the next
     * jlblHopCount slot.
     */
    public void fnDrawLabel(int nX1, int nY1, int nX2, int nY2) {
        jlblHopCount[nLabelCount] = new NCustomLabel(szHops, 1, 100, 30);
        int nTempX = (nX1 + nX2) / 2;
        int nTempY = (nY1 + nY2) / 2;
        jlblHopCount[nLabelCount].setBounds(nTempX, nTempY, nLabelHopWidth, nLabelHopHeight);
        add(jlblHopCount[nLabelCount]);
        nLabelCount++;
    }

    /**
     * Prefixes each non-empty neighbour list, then appends one record per router. The != "" test
     * compares references, so it depends on empty fields holding the "" literal, as set at
     * declaration and in fnRemoveStoredInput. Calling this twice without fnRemoveStoredInput in
     * between adds the prefix again and appends six more records. Example: router 1 linked to 2
     * and 4 gives "Router_ID=1>Router_Name=Router_1>No_Of_Neighbour=2>Neighbours_ID=2>4>", while
     * an unlinked router ends with "No_Of_Neighbour=0>".
     */
    public ArrayList<String> fnStoreInputConnection() {
        if (szR1Connection != "") {
            szR1Connection = "Neighbours_ID=" + szR1Connection;
        }
        if (szR2Connection != "") {
            szR2Connection = "Neighbours_ID=" + szR2Connection;
        }
        if (szR3Connection != "") {
            szR3Connection = "Neighbours_ID=" + szR3Connection;
        }
        if (szR4Connection != "") {
            szR4Connection = "Neighbours_ID=" + szR4Connection;
        }
        if (szR5Connection != "") {
            szR5Connection = "Neighbours_ID=" + szR5Connection;
        }
        if (szR6Connection != "") {
            szR6Connection = "Neighbours_ID=" + szR6Connection;
        }

        objAlStoreInput.add("Router_ID=1" + ">" + "Router_Name=Router_1" + ">" + "No_Of_Neighbour=" + nR1Count + ">" + szR1Connection);
        objAlStoreInput.add("Router_ID=2" + ">" + "Router_Name=Router_2" + ">" + "No_Of_Neighbour=" + nR2Count + ">" + szR2Connection);
        objAlStoreInput.add("Router_ID=3" + ">" + "Router_Name=Router_3" + ">" + "No_Of_Neighbour=" + nR3Count + ">" + szR3Connection);
        objAlStoreInput.add("Router_ID=4" + ">" + "Router_Name=Router_4" + ">" + "No_Of_Neighbour=" + nR4Count + ">" + szR4Connection);
        objAlStoreInput.add("Router_ID=5" + ">" + "Router_Name=Router_5" + ">" + "No_Of_Neighbour=" + nR5Count + ">" + szR5Connection);
        objAlStoreInput.add("Router_ID=6" + ">" + "Router_Name=Router_6" + ">" + "No_Of_Neighbour=" + nR6Count + ">" + szR6Connection);

        objItr = objAlStoreInput.iterator();

        return objAlStoreInput;
    }

    /**
     * szName is one end of the current link. The method finds the other end by comparing szName
     * with szRouter1Name, takes that end's digit, and appends it to the list of router
     * cRouterConnectionNo. actionPerformed calls it once for each end, so every link is counted
     * for both routers. Example: clicking Router 3 then Router 5 and calling it with ("Router 5",
     * '5') picks "Router 3", increments nR5Count and appends "3>".
     */
    public void fnTotalConnection(String szName, char cRouterConnectionNo) {
        char cRouterNo;
        String szConnectingRouters = szName;
        if (szConnectingRouters.equals(szRouter1Name)) {
            szConnectingRouters = szRouter2Name;
        } else {
            szConnectingRouters = szRouter1Name;
        }
        // charAt(7) is the digit in "Router n"; char plus ">" concatenates to a string, for
        // example "3>".
        cRouterNo = szConnectingRouters.charAt(7);
        switch (cRouterConnectionNo) {
            case '1':
                nR1Count++;
                szR1Connection += cRouterNo + ">";
                break;
            case '2':
                nR2Count++;
                szR2Connection += cRouterNo + ">";
                break;
            case '3':
                nR3Count++;
                szR3Connection += cRouterNo + ">";
                break;
            case '4':
                nR4Count++;
                szR4Connection += cRouterNo + ">";
                break;
            case '5':
                nR5Count++;
                szR5Connection += cRouterNo + ">";
                break;
            case '6':
                nR6Count++;
                szR6Connection += cRouterNo + ">";
                break;
        }

    }

    /**
     * A single line already joins two routers, so an empty shape list is the only case rejected;
     * it shows an error dialog and returns false.
     */
    public boolean fnInputValidation() {
        boolean isStatus = true;

        if (objAlDrawShape.size() == 0) {
            isStatus = false;
            JOptionPane.showMessageDialog(this, "Connect at least two routers", "NetSim", JOptionPane.ERROR_MESSAGE);
        }

        return isStatus;
    }

    /**
     * Applies the same enabled state to all router buttons.
     */
    public void fnRouterStatus(boolean isStatus) {
        for (int nLoop = 0; nLoop < jbtnRouterIcon.length; nLoop++) {
            jbtnRouterIcon[nLoop].setEnabled(isStatus);
        }
    }

    /**
     * Builds one table per router for stage nTemp. Tables fill slots from nTableCount and the
     * arrays hold six, so fnRemoveTable must run before another full round.
     */
    public void fnStageCalculation(int nTemp) {
        for (int nLoop = 0; nLoop < 6; nLoop++) {

            String[][] szR1 = DVRModel.getInstance().fnCalculateOutputConnections(nTemp, (nLoop + 1));

            int nTemp1 = nLoop + 1;
            fnCreateTable(szR1, nTemp1);
        }
    }

    /**
     * An empty row array adds nothing and does not advance nTableCount. Placement always comes
     * from nTablePosition, not from the slot index.
     */
    public void fnCreateTable(String[][] szRows, int nTablePosition) {
        if (szRows.length != 0) {
            String[] szCols = {"Dest", "Cost", "NextHop"};
            DefaultTableModel mod = new DefaultTableModel(szRows, szCols) {
                @Override
                public boolean isCellEditable(int nRows, int nCols) {
                    return false;
                }
            };
            jtblRoutingTable[nTableCount] = new JTable(mod);

            int nRowHeight = jtblRoutingTable[nTableCount].getRowHeight();
            // One header row plus one row per entry; with a 16 px row height and 3 rows this gives
            // 64.
            nTableHeight = nRowHeight + (nRowHeight * szRows.length);
            // Recomputes every table position with the new height before selecting this router's
            // position.
            fnAssignTablePosition();
            fnsetPosition(nTablePosition);

            // One centred renderer shared by all three columns.
            objDefTblCellRenderer = new DefaultTableCellRenderer();
            objDefTblCellRenderer.setHorizontalAlignment(SwingConstants.CENTER);

            column1 = jtblRoutingTable[nTableCount].getColumnModel().getColumn(0);
            column1.setPreferredWidth(25);
            column1.setCellRenderer(objDefTblCellRenderer);

            column2 = jtblRoutingTable[nTableCount].getColumnModel().getColumn(1);
            column2.setPreferredWidth(25);
            column2.setCellRenderer(objDefTblCellRenderer);

            column3 = jtblRoutingTable[nTableCount].getColumnModel().getColumn(2);
            column3.setPreferredWidth(50);
            column3.setCellRenderer(objDefTblCellRenderer);

            jtblRoutingTable[nTableCount].setBackground(DVRModel.DefaultBGColor);
            jtblRoutingTable[nTableCount].setBounds(nTableXpos, nTableYpos, nTableWidth, nTableHeight);
            jtblRoutingTable[nTableCount].getTableHeader().setResizingAllowed(false);
            jtblRoutingTable[nTableCount].getTableHeader().setReorderingAllowed(false);
            jtblRoutingTable[nTableCount].setFillsViewportHeight(true);

            // The scroll pane, not the table, is what gets added to the panel and later removed;
            // it has no scroll bars and is half a row taller than the table.
            jscrlRouting[nTableCount] = new JScrollPane(jtblRoutingTable[nTableCount]);
            jscrlRouting[nTableCount].setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            jscrlRouting[nTableCount].setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            jscrlRouting[nTableCount].setBackground(DVRModel.DefaultBGColor);
            jscrlRouting[nTableCount].setBounds(nTableXpos, nTableYpos, nTableWidth, nTableHeight + (nRowHeight / 2));
            add(jscrlRouting[nTableCount]);

            nTableCount++;
        }
    }

    public void fnCreateLabel(String szName) {
        jlblStage.setText(szName);
        jlblStage.setVisible(true);
    }

    /**
     * Returns false when either ordering of the pending pair is already stored. szConnection1 and
     * szConnection2 must be set by actionPerformed before this is called.
     */
    public boolean fnConnectionValidation() {
        boolean isStatus = true;
        objItr = objAlStoreConnection.iterator();
        while (objItr.hasNext()) {
            Object objElement = objItr.next();
            String szConnections = objElement.toString();
            if (szConnections.equals(szConnection1) || szConnections.equals(szConnection2)) {
                isStatus = false;
                break;
            }
        }
        return isStatus;
    }

    /**
     * Removes every placed cost label, then resets the slot counter so new labels start at index
     * 0.
     */
    public void fnRemoveLabel() {
        for (int nLoop = 0; nLoop < nLabelCount; nLoop++) {
            remove(jlblHopCount[nLoop]);
        }
        repaint();
        nLabelCount = 0;
    }

    public void fnRemoveTable() {
        for (int nLoop = 0; nLoop < nTableCount; nLoop++) {
            remove(jscrlRouting[nLoop]);
        }
        repaint();
        nTableCount = 0;
    }

    /**
     * Also clears the pending click, so the next click starts a new pair.
     */
    public void fnRemoveLines() {
        int nTemp = objAlDrawShape.size();
        for (int nLoop = 0; nLoop < nTemp; nLoop++) {
            objAlDrawShape.remove(0);
        }
        repaint();
        nRouterIconX1pos = 0;
        nRouterIconX2pos = 0;
        nRouterIconY1pos = 0;
        nRouterIconY2pos = 0;
    }

    /**
     * Empties the stored link list and clears the router names and both connection strings.
     */
    public void fnRemoveStoredConnections() {
        int nTemp = objAlStoreConnection.size();
        for (int nLoop = 0; nLoop < nTemp; nLoop++) {
            objAlStoreConnection.remove(0);
        }
        szRouter1Name = "";
        szRouter2Name = "";
        szConnection1 = "";
        szConnection2 = "";
    }

    /**
     * Resets the lists to the "" literal, which the reference test in fnStoreInputConnection
     * relies on.
     */
    public void fnRemoveStoredInput() {
        int nTemp = objAlStoreInput.size();
        for (int nLoop = 0; nLoop < nTemp; nLoop++) {
            objAlStoreInput.remove(0);
        }
        nR1Count = 0;
        nR2Count = 0;
        nR3Count = 0;
        nR4Count = 0;
        nR5Count = 0;
        nR6Count = 0;
        szR1Connection = "";
        szR2Connection = "";
        szR3Connection = "";
        szR4Connection = "";
        szR5Connection = "";
        szR6Connection = "";
    }

    /**
     * Returns the panel to its freshly built state, apart from the router buttons' enabled state.
     */
    public void fnRefresh() {
        fnRemoveLines();
        fnRemoveLabel();
        fnRemoveTable();
        fnRemoveStoredConnections();
        fnRemoveStoredInput();
        jlblStage.setText("");
        jlblStage.setVisible(false);
    }

    /**
     * The first click stores its centre and name as the pending end. Clicking the same router
     * again matches the pending centre and just keeps it pending. A click on a different router
     * forms the pair. Example: Router 1 then Router 4 gives szConnection1 "Router 4 - Router 1"
     * and szConnection2 "Router 1 - Router 4".
     */
    @Override
    public void actionPerformed(ActionEvent evt) {
        jbtnSource = (JButton) evt.getSource();
        nRouterIconX1pos = jbtnSource.getX() + (nRouterWidth / 2);
        nRouterIconY1pos = jbtnSource.getY() + (nRouterHeight / 2);
        szRouter1Name = jbtnSource.getName();
        if (((nRouterIconX1pos == nRouterIconX2pos) && (nRouterIconY1pos == nRouterIconY2pos)) || (nRouterIconX2pos == 0)) {
            nRouterIconX2pos = nRouterIconX1pos;
            nRouterIconY2pos = nRouterIconY1pos;
            szRouter2Name = szRouter1Name;
        } else {

            szConnection1 = szRouter1Name + " - " + szRouter2Name;
            szConnection2 = szRouter2Name + " - " + szRouter1Name;

            cRouter1No = szRouter1Name.charAt(7);
            cRouter2No = szRouter2Name.charAt(7);

            // Only a new pair is stored, counted for both routers, drawn and labelled.
            if (fnConnectionValidation()) {
                objAlStoreConnection.add(szConnection1);
                lin = new Line2D.Double(nRouterIconX1pos, nRouterIconY1pos, nRouterIconX2pos, nRouterIconY2pos);

                fnTotalConnection(szRouter1Name, cRouter1No);
                fnTotalConnection(szRouter2Name, cRouter2No);

                objAlDrawShape.add(lin);
                fnDrawLabel(nRouterIconX1pos, nRouterIconY1pos, nRouterIconX2pos, nRouterIconY2pos);
                repaint();
            }
            // The pending end is cleared even when the pair is rejected, so the next click starts
            // a new pair.
            nRouterIconX2pos = 0;
            nRouterIconY2pos = 0;
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2d = (Graphics2D) g;
        g2d.setColor(DVRModel.LineColor);

        g2d.setStroke(new BasicStroke(2));
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        for (Shape objShape : objAlDrawShape) {
            g2d.draw(objShape);
        }
    }

    /**
     * Drops only the shared reference; code already holding this panel can still use it.
     */
    public void fnsetDrawLinesObjnull() {
        if (objDrawLines != null) {
            objDrawLines = null;
        }
    }
}
