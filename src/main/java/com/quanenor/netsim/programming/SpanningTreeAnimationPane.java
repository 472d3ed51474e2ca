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
 * Program Animation For the Spanning Tree Window
 */
public class SpanningTreeAnimationPane extends JDesktopPane implements Runnable {
	/* Declaration of Variables */

	/* Name : nIdentifier
	 * Details : To store the selection flag and the Selected Switch identifier */
	int nIdentifier[] = new int[2];
	/*
	 * Name : nLineX and nLineY Details : To hold the x and y Co-ordinates
	 */
	int nLineX[] = null;
	int nLineY[] = null;
	/*
	 * Name : nRouterCnt Details : To store the Number of Router Count
	 */
	int nRouterCnt = 0;
	int nSrcRouter = 0;
	int nDesRouter = 0;

	/*
	 * Name : nAlgorithmType Details : To store the type of Algorithm to be animated
	 * Values : 1-Kruskal, 2-Prim, otherwise Borovska
	 */
	int nAlgorithmType = 1;

	String szAlgorithmType = "Kruskal's";

	int Value = 0;
	int Node1 = 0;
	int Node2 = 0;
	SpanningTree spnform;

	/*
	 * Name : isInputAccess Details : To Check the User Input access
	 */
	boolean isInputAccess = true;
	/*
	 * Name : jlblRouters Details : To hold the router Label
	 */
	JLabel[] jlblRouters;
	public int[] nswitchconnectflag = new int[6];
	/*
	 * Name : jlblRouterNumber Details : To hold the router Number
	 */
	JLabel[] jlblRouterNumber;
	/*
	 * Name : jlblLength Details : To hold the ShortestPath Length
	 */
	public static JLabel jlblLength;
	/*
	 * Name : ClorDefaultLink, ClorAnimationLink, ClorDistance Details : To hold the
	 * default Color like black, green, blue
	 */
	Color clorDefaultLink;
	Color clorAnimationLink;
	Color clorDistance;
	/*
	 * Name : OListDetails arrayList Details : To hold all the summary details of
	 * the Links
	 */
	ArrayList OListDetails;
	/*
	 * Name : OLineList arraylist Details : To temporary store the summary details
	 * of the Links
	 */
	ArrayList OLineList;

	/*
	 * Name : OListFinal arrayList Details : To hold the connection details which is
	 * in the final path
	 */
	ArrayList OListFinal;

	ArrayList OListFinal1;
	/*
	 * Name : OThread Details : To hold the Thread
	 */
	Thread OThread;
	/*
	 * Name : isFinised Details : To Check whether it is completed or Not
	 */
	boolean isFinised = false;

	String szDistance = null;
	public int ncount = 0;
	int nLineList = 0;

	/*
	 * ******************************************************************************
	 * Function Name : SpanningTreeAnimationPane Details : This function will call the
	 * initial component function & set background color
	 * ********************************************************************************
	 */
	public SpanningTreeAnimationPane() {
		setBackground(Color.white);
		OLineList = new ArrayList();
		fnInitialComponents();
	}

	/*
	 * ********************************************************************************
	 * Function Name : fnInitialComponents Details : This function will call the
	 * initial arraylist function & set default color
	 * ********************************************************************************
	 */
	public void fnInitialComponents() {
		OListDetails = new ArrayList();
		OLineList = new ArrayList();
		OListFinal = new ArrayList();
		OListFinal1 = new ArrayList();
		clorDefaultLink = new Color(0, 0, 255);
		clorAnimationLink = new Color(0, 210, 0);
		clorDistance = Color.BLACK;
	}

	/*
	 * ********************************************************************************
	 * **
	 *
	 * Function Name : Router_ItemStateChanged Details : This function will get
	 * Number of Router as Parameter and Draw Number of Router in screen
	 * Parameter(s) : 1)nRoutersCount, 2)nAlgoType
	 *
	 ***********************************************************************************
	 **/
	public void Router_ItemStateChanged(final int nRoutersCount, int nAlgoType) {
		double LineDraw = 0.5;

		/* Select the algorithm type */
		this.nAlgorithmType = nAlgoType;
		// 1 is Kruskal's, 2 is Prim's, and any other value is Borovska. The name is what goes into
		// the input file.
		if (nAlgorithmType == 1) {
			szAlgorithmType = "Kruskal's";
		} else if (this.nAlgorithmType == 2) {
			szAlgorithmType = "Prim's";
		} else {
			szAlgorithmType = "Borovska";
		}

		this.nRouterCnt = nRoutersCount;
		jlblRouters = null;
		jlblRouterNumber = null;
		int nTemp = 0;
		// The list is replaced right after, so any links left by this loop are discarded too.
		for (int nK = 0; nK < OListDetails.size(); nK++) {
			OListDetails.remove(nK);
		}
		OListDetails = null;
		OListDetails = new ArrayList();
		OListFinal = null;
		OListFinal = new ArrayList();
		OListFinal1 = null;
		OListFinal1 = new ArrayList();
		OLineList = null;
		OLineList = new ArrayList();
		// Old switch labels and the length label are removed before the new set is added.
		removeAll();
		repaint();
		isFinised = false;
		isInputAccess = true;
		nIdentifier[0] = 0;
		nIdentifier[1] = 0;
		/* Refresh the Details end */
		jlblRouters = new JLabel[nRoutersCount];
		jlblRouterNumber = new JLabel[nRoutersCount];
		/* Assign the Values to the Structure */
		nLineX = new int[nRoutersCount];
		nLineY = new int[nRoutersCount];
		for (int niterator = 0; niterator < nRoutersCount; niterator++) {
			// nswitchconnectflag holds 6 entries, so nRoutersCount above 6 makes this loop throw
			// ArrayIndexOutOfBoundsException before any label is built.
			nswitchconnectflag[niterator] = 0;
		}
		for (int nI = 0; nI < jlblRouters.length; nI++) {
			// nVal is fixed per label so each listener acts on its own switch.
			final int nVal = nI;
			// Switches sit on a circle of radius 250 around (300,300). With 4 switches, switch 1
			// is at (550,300) and switch 3 at (50,300). These are label top-left corners.
			int nX = (int) (300 + (250 * Math.cos(nI * 2 * Math.PI / jlblRouters.length)));
			int nY = (int) (300 + (250 * Math.sin(nI * 2 * Math.PI / jlblRouters.length)));
			nLineX[nI] = (int) (300 + (250 * Math.cos(nI * 2 * Math.PI / jlblRouters.length)));
			nLineY[nI] = (int) (300 + (250 * Math.sin(nI * 2 * Math.PI / jlblRouters.length)));
			jlblRouters[nI] = new JLabel();
			jlblRouters[nI].setIcon(new ImageIcon(getClass().getResource("/Resources/switch-program.png")));
			jlblRouters[nI].setBounds(nX, nY, 107, 25);
			jlblRouters[nI].setIconTextGap(0);
			jlblRouters[nI].setToolTipText("Switch " + (nI + 1) + " : Click to make a connection");
			jlblRouters[nI].addMouseListener(new MouseAdapter() {

				@Override
				public void mouseExited(MouseEvent evt) {
					/* Process the mouse exit event */
					jlblRouters[nVal].setBorder(null);
				}

				@Override
				public void mouseClicked(MouseEvent evt) {
					/* Process the mouse click event */
					if (isInputAccess) {
						jlblRouters[nVal].setBorder(new BevelBorder(BevelBorder.RAISED));
						// Counts clicks per switch; it is reset to 0 for the active switches on
						// every rebuild.
						nswitchconnectflag[nVal] = nswitchconnectflag[nVal] + 1;
						Router_mouseClicked(evt, nVal);
					}
				}
			});
			/* Add the Label component to the canvas */
			add(jlblRouters[nI]);
			/* Set the Label Number */
			jlblRouterNumber[nI] = new JLabel("" + (nI + 1));
			// getWidth is already 107 here, so the number sits at (nX+53, nY+30).
			jlblRouterNumber[nI].setBounds(nX + (jlblRouters[nI].getWidth() / 2),
					nY + jlblRouters[nI].getHeight() + 5, 20, 10);
			jlblRouterNumber[nI].setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
			/* Add the Label Router Number to the canvas */
			add(jlblRouterNumber[nI]);
		}
		/* Set the Shortest Path Length text area Parameters */
		jlblLength = new JLabel();
		// jlblLength is static, so the last pane built owns it. It stays hidden until another
		// class shows it.
		jlblLength.setBounds(50, 600, 250, 20);
		jlblLength.setForeground(new Color(255, 0, 0));
		jlblLength.setVisible(false);
		/* Add the shortest path length */
		add(jlblLength);
	}

	/*
	 * ******************************************************************************
	 * Function Name : Router_mouseClicked Details : This function will map the
	 * Router Connections Parameter(s) : 1)evt , 2)nVal
	 * ********************************************************************************
	 */
	public void Router_mouseClicked(MouseEvent evt, int nVal) {
		/* Check the MouseClick Event for making a Link */
		if (nIdentifier[0] > 0) {
			if (nIdentifier[1] != nVal) {
				// 999 means no existing link between the two switches. An index of 999 or more
				// would be read as that.
				int nRemoveId = 999;
				/*
				 * On the second click, look for an existing link between the two switches
				 * so that it is replaced by the new one.
				 */
				for (int nY = 0; nY < OListDetails.size(); nY++) {
					ComponentIdentification OTemp = (ComponentIdentification) OListDetails.get(nY);
					if (OTemp.nSourceRouterID == nIdentifier[1] && OTemp.nDestinationRouterID == nVal) {
						nRemoveId = nY;
						break;
					} else if (OTemp.nSourceRouterID == nVal && OTemp.nDestinationRouterID == nIdentifier[1]) {
						nRemoveId = nY;
						break;
					}
				}

				try {
					// The dialog is owned by the programming window that shows this exercise.
					Frame OFrame = ProgrammingWindowView.getInstance();
					DeviceDistanceDialog OInput = new DeviceDistanceDialog(OFrame,
							"Enter the distance[KM] between 1 to 99", "NetSim");
					OInput.setValidation(1, 2);
					OInput.setLocationRelativeTo(OFrame);
					OInput.setVisible(true);
					this.szDistance = OInput.getInputText();
					int nsDistance = Integer.parseInt(this.szDistance);
					if (nsDistance > 0) {
						// An older link between the pair, in either direction, is dropped only
						// when the new distance is positive. A zero or negative value leaves the
						// links unchanged with no message.
						if (nRemoveId != 999) {
							OListDetails.remove(nRemoveId);
						}
						ComponentIdentification OCmp = new ComponentIdentification();
						OCmp.nSourceRouterID = nIdentifier[1];
						OCmp.nDestinationRouterID = nVal;
						OCmp.nX1 = nLineX[nIdentifier[1]] + (jlblRouters[nIdentifier[1]].getWidth() / 2);
						OCmp.nY1 = nLineY[nIdentifier[1]] + (jlblRouters[nIdentifier[1]].getHeight() / 2);
						// The destination end uses the source label's size. Every switch label has
						// 107x25 bounds, so both ends are offset to the label centre.
						OCmp.nX2 = nLineX[(nVal)] + (jlblRouters[nIdentifier[1]].getWidth() / 2);
						OCmp.nY2 = nLineY[(nVal)] + (jlblRouters[nIdentifier[1]].getHeight() / 2);
						OCmp.nDistance = Integer.parseInt(this.szDistance);
						OListDetails.add(OCmp);
						repaint();
					}
				} catch (NumberFormatException e) {
					// Empty input from the dialog also lands here, because parseInt rejects it.
					NCustomOptionPane.getInstance().showMessageDialog(this, "Enter the Integer number");
				} catch (Exception e) {
					System.out.println("Exception in Distance Field " + e);
				}
			} else {
				NCustomOptionPane.getInstance().showMessageDialog(this, "Cyclic connections are not allowed");
			}
			// The selection is cleared after every second click, whatever the outcome, so the next
			// click starts a new link.
			this.nIdentifier[0] = 0;
			this.nIdentifier[1] = 0;
		} else {
			// First click: flag 1 marks a pending selection, and the switch index waits for the
			// second click.
			this.nIdentifier[0] = 1;
			this.nIdentifier[1] = nVal;
		}
	}

	/*
	 * Function Name : fnRefresh Details : This function will refresh all the
	 * arraylist
	 */
	public void fnRefresh() {
		OLineList = null;
		OLineList = new ArrayList();
		OListDetails = null;
		OListDetails = new ArrayList();
		OListFinal = null;
		OListFinal = new ArrayList();
		OListFinal1 = null;
		OListFinal1 = new ArrayList();
		removeAll();
		repaint();
		isInputAccess = true;
		isFinised = false;
		nRouterCnt = 0;
		nSrcRouter = 0;
		nDesRouter = 0;
		// Only the number is reset. szAlgorithmType keeps the last name until
		// Router_ItemStateChanged runs again.
		nAlgorithmType = 1;
		nIdentifier[0] = 0;
		nIdentifier[1] = 0;
	}

	/**
	 * Switch IDs are zero-based array indexes, while paths and the input file use one-based
	 * numbers. The end points are label centres in pane pixels.
	 */
	class ComponentIdentification {
		/*
		 * Name : nSourceRouterID Details : To store the source switch index
		 */
		int nSourceRouterID = 0;
		/*
		 * Name : nDestinationRouterID Details : To store the destination switch index
		 */
		int nDestinationRouterID = 0;
		/*
		 * Name : nDistance Details : To store the distance of the Link
		 */
		int nDistance = 0;
		String szPath;
		/*
		 * Name : nX1, nX2, nY1, nY2 Details : To store the end points of the Link
		 */
		int nX1 = 0;
		int nX2 = 0;
		int nY1 = 0;
		int nY2 = 0;
		int nSwitchno[] = new int[5];
	}

	/*
	 * ******************************************************************************
	 * Function Name : fnAnimationStart Details : This function will keep track of
	 * packet Sending Parameter(s) : 1) szReadLine
	 * ********************************************************************************
	 */
	public int fnAnimationStart(String szReadLine) {
		StringTokenizer OToken = new StringTokenizer(szReadLine, ">");
		// The path is one-based ("1>3>4"). The first token pairs with "999", which matches no link
		// unless a switch 998 exists, so counting starts at the second token.
		String szPrev = "999";
		int nDistVar = 0;
		try {
			// A token that is not an integer ends the loop through the silent catch, and the sum
			// so far is returned.
			while (OToken.hasMoreTokens()) {
				String szCurr = OToken.nextToken();
				for (int nY = 0; nY < OListDetails.size(); nY++) {
					ComponentIdentification OTemp = (ComponentIdentification) OListDetails.get(nY);
					if (Integer.parseInt(szPrev) == (OTemp.nSourceRouterID + 1)
							&& Integer.parseInt(szCurr) == (OTemp.nDestinationRouterID + 1)) {
						// Only the first matching link counts, in either direction. With link 1-3
						// of 5 and 3-4 of 7, "1>3>4" returns 12.
						nDistVar = nDistVar + OTemp.nDistance;// distance
						OLineList.add(new Line2D.Double(OTemp.nX1, OTemp.nY1, OTemp.nX2, OTemp.nY2));
						break;
					} else if (Integer.parseInt(szPrev) == (OTemp.nDestinationRouterID + 1)
							&& Integer.parseInt(szCurr) == (OTemp.nSourceRouterID + 1)) {
						nDistVar = nDistVar + OTemp.nDistance;// distance
						OLineList.add(new Line2D.Double(OTemp.nX1, OTemp.nY1, OTemp.nX2, OTemp.nY2));
						break;
					}
				}
				szPrev = szCurr;
			}
		} catch (Exception e) {
		}
		repaint();
		return nDistVar;
	}

	/*
	 * Function Name : fnFinalPath Details : This function will collect the links of
	 * the final path so they are drawn over the "RED" links Parameter(s) :
	 * 1)szShortPath
	 */
	public void fnFinalPath(final String szShortPath) {
		try {
			OListFinal = null;
			OListFinal = new ArrayList();
			OListFinal1 = null;
			OListFinal1 = new ArrayList();
			StringTokenizer OToken = new StringTokenizer(szShortPath, ">");
			String szPrev = "999";
			while (OToken.hasMoreTokens()) {
				final String szCurr = OToken.nextToken(); // Source Router
				// Tokens are consumed in pairs, so "1>3>4>2" gives links 1-3 and 4-2. An odd token
				// count makes this nextToken throw; the exception is swallowed and isFinised stays
				// false.
				szPrev = OToken.nextToken(); // Destination Router
				for (int nY = 0; nY < OListDetails.size(); nY++) {
					ComponentIdentification OTemp = (ComponentIdentification) OListDetails.get(nY);
					if (Integer.parseInt(szPrev) == (OTemp.nSourceRouterID + 1)
							&& Integer.parseInt(szCurr) == (OTemp.nDestinationRouterID + 1)) {
						OListFinal.add(OTemp);
					} else if (Integer.parseInt(szPrev) == (OTemp.nDestinationRouterID + 1)
							&& Integer.parseInt(szCurr) == (OTemp.nSourceRouterID + 1)) {
						OListFinal.add(OTemp);
					} else {
						// This runs once per token pair, so a link that matches no pair is added
						// again for every pair.
						OListFinal1.add(OTemp);
						nLineList = 1;
					}
				}
			}
			isFinised = true;
			// Blocks the calling thread for one second before repainting.
			Thread.sleep(1000);
			repaint();
		} catch (Exception e) {
		}
	}

	/*
	 * ******************************************************************************
	 * Function Name : paintComponent Details : This function will
	 * Draw the Used Link (Blue) and AnimationLink (Green)
	 * ********************************************************************************
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		try {
			int line = 0;
			Graphics2D g2D = (Graphics2D) g;
			g2D.setStroke(new BasicStroke(2));
			g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			// Draw order matters because later strokes cover earlier ones: blue links with
			// distances, then green traced lines. When finished, every link is redrawn red and the
			// final links green on top.
			for (int nJ = 0; nJ < OListDetails.size(); nJ++) {
				// ncount is refreshed only while there is at least one link, so it keeps its old
				// value when the list is empty.
				ncount = OListDetails.size(); // Gives no.Of Edges available in tree.
				g2D.setColor(clorDefaultLink);
				ComponentIdentification OLine = (ComponentIdentification) OListDetails.get(nJ);
				int nX = 0, nY = 0;
				drawArrow(g2D, OLine.nX1, OLine.nY1, OLine.nX2 + nX, OLine.nY2 + nY, 1);
				g2D.setColor(clorDistance);
				g2D.drawString("" + OLine.nDistance, ((OLine.nX1 + nX) + (OLine.nX2 + nX)) / 2,
						((OLine.nY1 + nY) + (OLine.nY2 + nY)) / 2);
				line++;
			}
			g2D.setColor(clorAnimationLink);
			for (int nL = 0; nL < OLineList.size(); nL++) {
				Line2D.Double OLine = (Line2D.Double) OLineList.get(nL);
				int nX = 0, nY = 0;
				drawArrow(g2D, (int) OLine.x1, (int) OLine.y1, (int) OLine.x2 + nX, (int) OLine.y2 + nY, 1);
			}

			if (isFinised) {
				for (int nJ = 0; nJ < OListDetails.size(); nJ++) {
					g2D.setColor(new Color(255, 0, 0));
					ComponentIdentification OLine = (ComponentIdentification) OListDetails.get(nJ);
					int nX = 0, nY = 0;
					drawArrow(g2D, OLine.nX1, OLine.nY1, OLine.nX2 + nX, OLine.nY2 + nY, 1);
					g2D.setColor(clorDistance);
					g2D.drawString("" + OLine.nDistance, ((OLine.nX1 + nX) + (OLine.nX2 + nX)) / 2,
							((OLine.nY1 + nY) + (OLine.nY2 + nY)) / 2);// project distance
					line++;
				}
				g2D.setColor(clorAnimationLink);
				for (int i = 0; i < OListFinal.size(); i++) {
					ComponentIdentification OComp = new ComponentIdentification();
					OComp = (ComponentIdentification) OListFinal.get(i);
					int nX = 0, nY = 0;
					drawArrow(g2D, OComp.nX1, OComp.nY1, OComp.nX2 + nX, OComp.nY2 + nY, 1);
				}
			}
		} catch (Exception in) {
			// An exception stops drawing partway, so later layers of this frame are not painted.
			System.out.println("Exception in " + in);
		}
	}

	/*
	 * ******************************************************************************
	 * Function Name : drawArrow Details : This function will
	 * draw the Line for a link Parameter(s) : 1)g2d, 2)xCenter,
	 * 3)yCenter 4)x 5)y 6)stroke
	 * ********************************************************************************
	 */
	private void drawArrow(Graphics2D g2d, int xCenter, int yCenter, int x, int y, float stroke) {
		Math.atan2(xCenter - x, yCenter - y);
		// Draws a plain line from (x,y) to (xCenter,yCenter) with the stroke already set on g2d.
		g2d.drawLine(x, y, xCenter, yCenter);
	}

	// Writes the algorithm, switches and links to Input.txt in the temp folder.
	public boolean fnInputFileWrite(int nsrcSwitch) {
		int nPathArr[][] = new int[nRouterCnt + 1][nRouterCnt + 1];

		// From here, switch clicks are ignored until Router_ItemStateChanged or fnRefresh sets
		// isInputAccess again.
		isInputAccess = false;
		isFinised = false;
		nIdentifier[0] = 0;
		nIdentifier[1] = 0;

		try {
			OListFinal = null;
			OListFinal = new ArrayList();
			OListFinal1 = null;
			OListFinal1 = new ArrayList();
			String lineSeparator = System.getProperty("line.separator");
			FileOutputStream OStream = new FileOutputStream(
					GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");
			OStream.write(("Algorithm=" + szAlgorithmType).getBytes());
			OStream.write(lineSeparator.getBytes());
			OStream.write(("No_of_Switches=" + nRouterCnt).getBytes());
			OStream.write(lineSeparator.getBytes());
			// write the no of lines into file

			OStream.write(("No_of_Edges=" + OListDetails.size()).getBytes());
			OStream.write(lineSeparator.getBytes());

			// Only Prim's needs a start switch, written here before the link lines.
			if (this.nAlgorithmType == 2) {
				OStream.write(("Source_Switch=" + nsrcSwitch).getBytes());
				OStream.write(lineSeparator.getBytes());
			}
			// With fewer than two links, the header lines are still written and the method still
			// returns true.
			if (OListDetails.size() < 2) {
				NCustomOptionPane.getInstance().showMessageDialog(null, "No spanning tree", "NetSim", JOptionPane.WARNING_MESSAGE);
			} else {

				for (int j = 0; j < OListDetails.size(); j++) {

					ComponentIdentification OLine = (ComponentIdentification) OListDetails.get(j);
					this.Node1 = OLine.nSourceRouterID + 1;
					this.Node2 = OLine.nDestinationRouterID + 1;
					this.Value = OLine.nDistance;

					try {
						// Each link line reads like
						// "Source_Switch=1,Destination_Switch=3,Distance=5," with one-based switch
						// numbers and a trailing comma.
						OStream.write(("Source_Switch=" + Node1 + ",").getBytes());
						OStream.write(("Destination_Switch=" + Node2 + ",").getBytes());
						OStream.write(("Distance=" + Value + ",").getBytes());
						OStream.write(lineSeparator.getBytes());

					} catch (Exception e) {
						throw e;
					}
				}
			}
			OStream.close();
		} catch (Exception e) {
			return false;
		}
		// A write failure returns false above.
		return true;
	}

	@Override
	public void run() {
	}
}
