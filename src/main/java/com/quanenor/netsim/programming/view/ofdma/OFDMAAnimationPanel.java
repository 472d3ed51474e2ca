/*
 * Builds a staged Swing animation of an OFDMA transmit chain: per-user data, parallel conversion,
 * bit mapping, subcarrier mapping, subcarrier addition and a subchannel-versus-time plot with
 * hover readouts. fnStartAnimation starts a thread on this panel, and run() calls the display
 * methods in a fixed order. Each method adds its panels to this vertically stacked panel, fills
 * labels from the shared OFDMAView model and sleeps between steps so the content appears
 * gradually. Later steps depend on fields set by earlier ones, such as jpnlConversion,
 * jpnlSubCarrier, jlblSubCarriersTitle and jlblUsersData. The methods also share the grid cursors
 * and the index nData, which each one resets before use. One instance is kept in a static field,
 * handed out by getInstance and cleared by fnsetjpnlOutputObjnull.
 */
package com.quanenor.netsim.programming.view.ofdma;

import com.quanenor.netsim.programming.model.OFDMAModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel that is also the Runnable for its own animation thread, so run() builds all content inside
 * this same component. Nearly every size and position below is a fraction of nPanelWidth or
 * nPanelHeight, so the layout scales with the size given to the constructor.
 */
public class OFDMAAnimationPanel extends JPanel implements Runnable {

	private static final long serialVersionUID = 8234757048641252145L;
	/* Class instance creation */
	public static OFDMAAnimationPanel objOFDMAAnimation;

	/* Creation of Fonts */
	public Font fntBoldHeading = new Font("Tahoma", Font.BOLD, 12);
	public Font fntBold = new Font("Tahoma", Font.BOLD, 11);
	public Font fntPlain = new Font("Tahoma", Font.PLAIN, 11);

	/* Creation of Color */
	public Color colorRed = Color.RED;
	public Color colorBlue = Color.BLUE;
	public Color colorBlack = Color.BLACK;

	/**
	 * Scaled size of the whole panel, set once in the constructor and used as the base for every
	 * child dimension and drawing coordinate.
	 */
	public int nPanelWidth, nPanelHeight;

	/***** Variable declaration for Threading Purpose *****/
	public Thread objThread = null;// Thread variable
	// Thread Sleep Time
	public int nSleepTime = 500;
	// Global Variables
	private final int nBinaryData = 12;
	/**
	 * Texts for the header row of the parallel grid, split on "-". Column j of each user reads
	 * token j, so the four tokens allow at most four subcarriers per user.
	 */
	private String szParallelData = "d1-d2-d3-d4";
	/**
	 * Texts for the header row of the bit-mapping grid. It is split and indexed the same way as
	 * szParallelData, with the same four-token limit.
	 */
	private String szBitMapData = "E1-E2-E3-E4";
	/**
	 * Names of the current user's subcarriers, such as "S0-S1" for the first user with two
	 * subcarriers. It is only assigned when the subcarrier count is 2, 3 or 4.
	 */
	private String szSubCarriers;

	/***** Variable declaration for User Data Panel *****/
	private JPanel jpnlUser;// User Data Panel
	private JPanel jpnlUserData;// User Data Panel
	private JLabel jlblUserDataHeading;// User Data Heading label
	private JLabel[] jlblUser;// User Data label
	/**
	 * Scratch array reused in turn for the user texts, the mapping syntax strings and the adder
	 * names. Each use overwrites the previous contents.
	 */
	private String szarrTemp[];// User Data String Temporary array
	/**
	 * Holds the first fngetNoOfUsers() entries of szarrTemp, one "User n: ..." text per user
	 * label.
	 */
	private String szarrUserData[];// User Data String Final array

	/***** Variable declaration for Parallel Data Panel *****/
	private GridBagConstraints gc;
	private JPanel jpnlConversion;// Main Panel
	private JPanel jpnlParallelConversion;// Panel for Conversion
	private JPanel jpnlParallelTitle;// Panel for title
	private JPanel jpnlParallelConvDesc;// Panel for description
	private JLabel jlblParallelConvTitle;// Label for title
	private JLabel jlblParallelConvDesc;// Label for description
	private JPanel jpnlParallelConv;// Panel for parallel conversion
	private JPanel jpnlParallel;
	/**
	 * Header row of the parallel grid, with users × subcarriers labels placed at gridy 0.
	 */
	private JLabel jlblParallelConvData[];// Label for Parallel Data

	/***** Variable declaration for Bit Mapping Panel *****/
	private JLabel jlblBitConvData[];// Label to show the Bit Conversion Data
	// Initialization for the Parallel Panel Index
	private int ngridxValue = 0;
	/**
	 * Shared GridBag cursor. Each grid builder resets it before placing labels, so leftover values
	 * from an earlier grid do not shift the next one.
	 */
	private int ngridyValue = 0;

	/**
	 * Data cells of the parallel grid. fnCreateBitMappingPanel reassigns this field, so after bit
	 * mapping it refers only to the bit-mapping cells.
	 */
	private JLabel[] jlblSubCarriers;// Label to output sub carriers
	private JPanel jpnlBitMapping;// Panel for Bit Mapping
	private JLabel jlblBitMappingTitle;// Label for Title
	private JLabel jlblBitMappingDesc;// Label for Description
	private JPanel jpnlBitMappingConv;// Panel for Bit Mapping
	private JPanel jpnlBitMap;
	private JPanel jpnlBitMappingTitle;// Panel for title
	private JPanel jpnlBitMappingDesc;// Panel for description

	/***** Variable declaration for SubCarrier Mapping *****/
	private JPanel jpnlSubCarrier;// Main Panel
	private JPanel jpnlSubCarrierMappingTitle;// Panel for title
	private JLabel jlblSubCarrierMappingTitle;// Label for title
	private JPanel jpnlSubCarriersTitle;// Panel for sub carrier title
	/*
	 * Panel to hold User sub carrier title
	 */
	private JPanel jpnlSubCarriersUser1;
	private JPanel jpnlSubCarriersUser2;
	private JPanel jpnlSubCarriersUser3;
	private JPanel jpnlSubCarriersUser4;

	/**
	 * First holds the subcarrier name labels, using only slots 0 to subcarriers-1, which are
	 * rebuilt for each user. fnCreateSubCarriersDisplay then fills every slot with the cells of
	 * the addition grid.
	 */
	private JLabel[] jlblSubCarriersTitle;// Label for Title
	private JPanel jpnlSubCarrierMapping;// Panel for sub carrier Mapping
	private JLabel[] jlblSubCarrierMapping;// Label for Sub carrier Mapping
	private JPanel jpnlSubCarriers;// Panel for display all sub carriers
	private JPanel jpnlUserAdder;// Panel for User Adder
	private JLabel[] jlblUserAdder;// Label for User Adder
	/*
	 * Variable Declaration for Sub carrier Addition
	 */
	// Panel for sub carrier addition title
	private JPanel jpnlSubCarrierAdditionTitle;
	// Label for sub carrier addition title
	private JLabel jlblSubCarrierAdditionTitle;

	/*
	 * Variable Declaration for Data Transmission
	 */
	// Label for sub channel
	private JLabel jlblSubChannel;
	// Label for time
	private JLabel jlblTime;
	// Label for Final Sub carrier
	private JLabel jlblFinalSubCarrier;
	// Panel for User Users Data Transmission
	private JPanel jpnlUserDataTransmission;
	// Panel for Users Data
	private JPanel jpnlUsersData;
	// Label for Users Data
	private JLabel[] jlblUsersData;
	// Panel for Data Transmission
	private JPanel jpnlDataTransmission;

	/*
	 * Variable Declaration for Animation Note
	 */
	// Panel for Animation Note
	private JPanel jpnlAnimationNote;
	// Label for Animation Note
	private JLabel jlblNote;

	/*
	 * Other General Purpose Declaration
	 */
	// Index used while filling the labels
	private int nData = 0;
	// Row index of the mapping animation
	private int nLoopOuter = 0;
	/**
	 * nDataTemp counts how many jlblUsersData labels have been revealed so far. nTempSize is the
	 * index into each user's TotalSubCarrier array while tooltips are assigned.
	 */
	private int nDataTemp, nTempSize;
	// For User Description
	private String[] szarrUser1TotalSubCarrier, szarrUser2TotalSubCarrier;
	/**
	 * Per-user strings from the model, used as the hover text of each time-slot label. Element k
	 * belongs to time slot (rows - 1 - k).
	 */
	private String[] szarrUser3TotalSubCarrier, szarrUser4TotalSubCarrier;

	/*
	 * Variable Declaration for Arrows
	 */
	private int nXaxisStart = 0;
	/**
	 * The four axis coordinates and nArrowLength are recomputed on every paint in fnDrawArrows, so
	 * their initial values are never drawn.
	 */
	private int nYaxisStart = 0;
	private int nXaxisEnd = 0;
	private int nYaxisEnd = 0;
	private int nArrowLength = 5;
	/**
	 * Read and written only in fnStopAnimation, which sets it and clears it within the same call.
	 */
	private boolean bThreadStatus = false;

	/*
	 * Constructor
	 */
	OFDMAAnimationPanel(int nWidth, int nHeight) {
		// Widens the panel by about 6% for 4 users × 4 subcarriers and narrows it by about 3.5%
		// otherwise. For example, an input width of 600 gives (int)(600 × 1.0588) = 635 in the
		// first case and (int)(600 × 0.9653) = 579 in the second.
		if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 4
				&& OFDMAView.objOFDMAModel.fngetNoOfSubCarriers() == 4) {
			nPanelWidth = (int) (nWidth * 1.0588);
		} else {
			nPanelWidth = (int) (nWidth * 0.9653);
		}
		// Four users need more vertical room. For example, a height of 500 gives (int)(500 ×
		// 1.2031) = 601 for four users and (int)(500 × 1.1460) = 573 otherwise.
		if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 4) {
			nPanelHeight = (int) (nHeight * 1.2031);
		} else {
			nPanelHeight = (int) (nHeight * 1.1460);
		}
		// Preferred, minimum and maximum sizes are all set to the same value, so an enclosing
		// BoxLayout keeps the panel at exactly this size.
		setPreferredSize(new Dimension(nPanelWidth, nPanelHeight));
		setMinimumSize(new Dimension(nPanelWidth, nPanelHeight));
		setMaximumSize(new Dimension(nPanelWidth, nPanelHeight));
		setVisible(true);
		setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
		// Vertical BoxLayout, so the sections appear top to bottom in the order run() adds them.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	/*
	 * To start the animation it starts run()
	 */
	public void fnStartAnimation() {
		// Each call creates and starts a new thread running run(). The reference is kept so
		// fnStopAnimation can stop it.
		objThread = new Thread(this);
		objThread.start();
	}

	/*
	 * Runnable Method
	 */
	@Override
	public void run() {

		try {
			// The order of these calls is required: each step adds its panels below the previous
			// ones and sets fields that later steps read.
			fnDisplayUserData();// To display user data
			// Holds the parallel-conversion and bit-mapping sections side by side. nPanelHeight /
			// 4 is integer division, so a height of 601 gives 150 × 1.1364 = 170.46, truncated to
			// 170.
			jpnlConversion = fnCreatePanel(nPanelWidth,
					(int) ((nPanelHeight / 4) * 1.1364));
			jpnlConversion.setLayout(new BoxLayout(jpnlConversion,
					BoxLayout.X_AXIS));
			// Must be added before fnDisplayParallelData and fnDisplayBitMapping run, because both
			// insert their halves into jpnlConversion.
			add(jpnlConversion);
			fnDisplayParallelData();// To display Parallel Data Conversion
			fnDisplayBitMapping();// To display Bit Mapping
			fnDisplaySubCarrierMapping();// To display Sub carrier Mapping
			fnDisplayAnimationNote();// To Display Animation Note
			// Reached only after every step has finished. An exception in any step skips it, and
			// the stack trace is printed instead.
			OFDMAView.jbtnMethodology.setEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * To stop animation
	 */
	public void fnStopAnimation() {
		// If a thread exists, it is stopped and its reference cleared, so the next
		// fnStartAnimation creates a fresh one. bThreadStatus ends up false either way, and any
		// exception only prints a message.
		bThreadStatus = true;
		try {
			if (objThread != null) {
				if (bThreadStatus) {
					bThreadStatus = false;
					objThread.stop();
				}
				objThread = null;
			}
		} catch (Exception e) {
			System.err.println("Error in stopping the Thread");
		}
	}

	/********** Creation of User Data Panel **********/
	/*
	 * For Displaying User Data
	 */
	public void fnDisplayUserData() {
		try {
			// Row height uses integer division before scaling. For example, a height of 601 gives
			// 601 / 5 = 120, and 120 × 0.6646 = 79.75, truncated to 79.
			jpnlUser = fnCreatePanel(nPanelWidth, (int) ((nPanelHeight / 5) * 0.6646));
			jpnlUser.setLayout(new FlowLayout(FlowLayout.LEFT));
			add(jpnlUser);
			// Panel
			jpnlUserData = new JPanel();
			jpnlUserData.setLayout(new BoxLayout(jpnlUserData,
					BoxLayout.Y_AXIS));
			jpnlUserData.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
			// Label for Heading
			jlblUserDataHeading = new JLabel(" User Data");
			jlblUserDataHeading.setFont(fntBoldHeading);
			jlblUserDataHeading.setForeground(colorRed);
			jpnlUserData.add(jlblUserDataHeading);
			// Label for User Data
			jlblUser = new JLabel[OFDMAModel.getInstance().fngetNoOfUsers()];
			for (int nLoop = 0; nLoop < OFDMAModel.getInstance()
					.fngetNoOfUsers(); nLoop++) {
				jlblUser[nLoop] = fnCreateLabel((int) (nPanelWidth * 0.2980), (int) (nPanelHeight * 0.0272));
				jlblUser[nLoop].setFont(fntPlain);
				jlblUser[nLoop].setForeground(colorBlue);
				jpnlUserData.add(jlblUser[nLoop]);
			}
			// For User Label Text
			if (OFDMAModel.getInstance().fngetNoOfUsers() == 2) {
				szarrTemp = new String[] {
						"User 1: "
								+ fnArrayToStringConv(OFDMAView.objOFDMAModel
										.fngetUser1Data()),
						"User 2: "
								+ fnArrayToStringConv(OFDMAView.objOFDMAModel
										.fngetUser2Data()) };
			} else if (OFDMAModel.getInstance().fngetNoOfUsers() == 3) {
				szarrTemp = new String[] {
						"User 1: "
								+ fnArrayToStringConv(OFDMAView.objOFDMAModel
										.fngetUser1Data()),
						"User 2: "
								+ fnArrayToStringConv(OFDMAView.objOFDMAModel
										.fngetUser2Data()),
						"User 3: "
								+ fnArrayToStringConv(OFDMAView.objOFDMAModel
										.fngetUser3Data()) };
			} else if (OFDMAModel.getInstance().fngetNoOfUsers() == 4) {
				szarrTemp = new String[] {
						"User 1: "
								+ fnArrayToStringConv(OFDMAView.objOFDMAModel
										.fngetUser1Data()),
						"User 2: "
								+ fnArrayToStringConv(OFDMAView.objOFDMAModel
										.fngetUser2Data()),
						"User 3: "
								+ fnArrayToStringConv(OFDMAView.objOFDMAModel
										.fngetUser3Data()),
						"User 4: "
								+ fnArrayToStringConv(OFDMAView.objOFDMAModel
										.fngetUser4Data()) };
			}
			// Assigning the value to the Main array
			szarrUserData = new String[OFDMAModel.getInstance()
					.fngetNoOfUsers()];
			// Copies one text per user label. szarrTemp must hold at least that many entries.
			for (int nLoop = 0; nLoop < OFDMAModel.getInstance()
					.fngetNoOfUsers(); nLoop++) {
				szarrUserData[nLoop] = szarrTemp[nLoop];
			}
			// Assigning User Data
			for (int nLoop = 0; nLoop < OFDMAModel.getInstance()
					.fngetNoOfUsers(); nLoop++) {
				jlblUser[nLoop].setText(szarrUserData[nLoop]);
			}
			jpnlUser.add(jpnlUserData);
			// Pauses so the user data is visible before the conversion sections start.
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		validate();
		repaint();
	}

	/*
	 * For convert Array into String
	 */
	public String fnArrayToStringConv(String[] szarrTemp) {
		// Joins the elements in order with no separator, so {"1","0","1"} gives "101" and an empty
		// array gives "". The array itself must not be null.
		StringBuffer szbrUser1 = new StringBuffer();
		for (int i = 0; i < szarrTemp.length; i++) {
			szbrUser1.append(szarrTemp[i]);
		}
		return szbrUser1.toString();
	}

	/********** Creation of Parallel Data Conversion **********/
	public void fnDisplayParallelData() {
		try {
			// Left half of jpnlConversion, with a one-pixel black line on its right edge that
			// separates it from the bit-mapping half.
			jpnlParallelConversion = fnCreatePanel(nPanelWidth / 2, nPanelHeight / 3);
			jpnlParallelConversion.setBorder(BorderFactory.createMatteBorder(0,
					0, 0, 1, Color.BLACK));
			jpnlParallelConversion.setLayout(new BoxLayout(
					jpnlParallelConversion, BoxLayout.Y_AXIS));
			// Panel for Title
			jpnlParallelTitle = new JPanel();
			jpnlParallelTitle.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
			jpnlParallelTitle.setLayout(new FlowLayout(FlowLayout.LEFT));
			// Label for Title
			jlblParallelConvTitle = new JLabel("Parallel Data Conversion");
			jlblParallelConvTitle.setFont(fntBoldHeading);
			jlblParallelConvTitle.setForeground(colorRed);
			jpnlParallelTitle.add(jlblParallelConvTitle);
			// The sleeps reveal the title first and then the description before the grid is built.
			try {
				Thread.sleep(nSleepTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			jpnlParallelConversion.add(jpnlParallelTitle);
			validate();
			// Panel for Description
			jpnlParallelConvDesc = new JPanel();
			jpnlParallelConvDesc.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
			jpnlParallelConvDesc.setLayout(new FlowLayout());
			// Label for Description
			jlblParallelConvDesc = new JLabel(
					"<html>High speed serial data is converting<br> into much smaller parallel data</html>");
			jlblParallelConvDesc.setFont(fntPlain);
			try {
				Thread.sleep(nSleepTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			jpnlParallelConvDesc.add(jlblParallelConvDesc);
			jpnlParallelConversion.add(jpnlParallelConvDesc);
			validate();
			jpnlParallel = new JPanel();
			jpnlParallel.setLayout(new BoxLayout(jpnlParallel, BoxLayout.X_AXIS));
			jpnlParallel.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
			// All four users' arrays are passed, but only those up to the user count are read
			// while filling the grid.
			fnCreateParallelDataPanel(
					OFDMAView.objOFDMAModel.fngetUser1Data(),
					OFDMAView.objOFDMAModel.fngetUser2Data(),
					OFDMAView.objOFDMAModel.fngetUser3Data(),
					OFDMAView.objOFDMAModel.fngetUser4Data());
			// Zero-width rigid area after the parallel half; it adds no visible gap.
			jpnlConversion.add(Box.createRigidArea(new Dimension(0,
					(int) (nPanelHeight * 0.01364))));
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		validate();
		repaint();
	}

	/*
	 * To Create Parallel Data Panel
	 */
	public void fnCreateParallelDataPanel(String szarrTemp1[],
			String szarrTemp2[], String szarrTemp3[], String szarrTemp4[]) {
		// Builds the parallel grid in jpnlParallelConv. Row 0 holds users × subcarriers header
		// labels and rows 1 onward hold the data cells. The cells are then filled row by row, from
		// the last cell backwards, with one pause per row. nLoopOuter and nData are shared with
		// fnSetIndex.
		String[] szarrUserData1 = szarrTemp1;
		String[] szarrUserData2 = szarrTemp2;
		String[] szarrUserData3 = szarrTemp3;
		String[] szarrUserData4 = szarrTemp4;
		// Panel for Parallel Conversion
		jpnlParallelConv = new JPanel();
		jpnlParallelConv.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
		jpnlParallelConv.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		jpnlParallel.add(jpnlParallelConv);
		jpnlParallelConversion.add(jpnlParallel);
		jpnlConversion.add(jpnlParallelConversion);
		// Initialization of index for Panel
		ngridxValue = 0;
		ngridyValue = 0;
		// logic for displaying parallel index
		jlblParallelConvData = new JLabel[OFDMAView.objOFDMAModel
		                                  .fngetNoOfUsers() * OFDMAView.objOFDMAModel.fngetNoOfSubCarriers()];
		for (int nLoop = 0; nLoop < OFDMAView.objOFDMAModel
				.fngetNoOfUsers() * OFDMAView.objOFDMAModel.fngetNoOfSubCarriers(); nLoop++) {
			gc.gridx = ngridxValue;
			gc.gridy = ngridyValue;
			gc.insets = new Insets(0, 0, 0, 3);
			// For 4 users × 4 subcarriers, the 16 columns get a 1-pixel right gap instead of 3 so
			// they fit in half the panel width.
			if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 4
					&& OFDMAView.objOFDMAModel.fngetNoOfSubCarriers() == 4) {
				gc.insets = new Insets(0, 0, 0, 1);
			} else {
				gc.insets = new Insets(0, 0, 0, 3);
			}
			jlblParallelConvData[nLoop] =  fnCreateLabel((int) (nPanelWidth * 0.0298), (int) (nPanelHeight * 0.0272));
			jlblParallelConvData[nLoop].setFont(fntBold);
			jlblParallelConvData[nLoop].setForeground(colorBlue);
			jpnlParallelConv.add(jlblParallelConvData[nLoop], gc);
			ngridxValue++;
		}
		/* For Assigning data to the Parallel Conv Data */
		ngridxValue = 0;
		ngridyValue = 1;
		// Each user's block of columns repeats d1, d2, ... up to the subcarrier count. The headers
		// stay hidden until the data grid exists.
		String[] szTemp = szParallelData.split("-");
		int nLoopValue = 0;
		for (int nLoopOuter = 0; nLoopOuter < OFDMAView.objOFDMAModel
				.fngetNoOfUsers(); nLoopOuter++) {
			for (int nLoopInner = 0; nLoopInner < OFDMAView.objOFDMAModel
					.fngetNoOfSubCarriers(); nLoopInner++) {
				jlblParallelConvData[nLoopValue].setVisible(false);
				jlblParallelConvData[nLoopValue].setText(szTemp[nLoopInner]);
				nLoopValue++;
			}
		}
		/******** SubCarrier Panel Creation ********/
		int nNoOfRows = nBinaryData / OFDMAView.objOFDMAModel.fngetNoOfSubCarriers();
		int nNoOfColumns = OFDMAView.objOFDMAModel.fngetNoOfUsers()
				* OFDMAView.objOFDMAModel.fngetNoOfSubCarriers();
		// Label for SubCarriers
		jlblSubCarriers = new JLabel[nNoOfRows * nNoOfColumns];
		nData = 0;
		// logic for displaying parallel index
		for (int nLoopOuter = 0; nLoopOuter < (nBinaryData / OFDMAView.objOFDMAModel
				.fngetNoOfSubCarriers()); nLoopOuter++) {
			for (int nLoopInner = 0; nLoopInner < OFDMAView.objOFDMAModel
					.fngetNoOfUsers()
					* OFDMAView.objOFDMAModel.fngetNoOfSubCarriers(); nLoopInner++) {
				gc.gridx = ngridxValue;
				gc.gridy = ngridyValue;
				if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 4
						&& OFDMAView.objOFDMAModel.fngetNoOfSubCarriers() == 4) {
					gc.insets = new Insets(0, 0, 0, 1);
				} else {
					gc.insets = new Insets(0, 0, 0, 3);
				}
				jlblSubCarriers[nData] =  fnCreateLabel((int) (nPanelWidth * 0.0298), (int) (nPanelHeight * 0.0272));
				jlblSubCarriers[nData].setFont(fntPlain);
				jlblSubCarriers[nData].setForeground(colorBlack);
				jpnlParallelConv.add(jlblSubCarriers[nData], gc);
				ngridxValue++;
				nData++;
			}
			ngridyValue++;
			ngridxValue = 0;
		}
		/*
		 * Showing the parallel data labels
		 */
		ngridyValue = 0;
		ngridxValue = 0;
		nLoopValue = 0;
		for (int nLoopOuter = 0; nLoopOuter < OFDMAView.objOFDMAModel
				.fngetNoOfUsers(); nLoopOuter++) {
			for (int nLoopInner = 0; nLoopInner < OFDMAView.objOFDMAModel
					.fngetNoOfSubCarriers(); nLoopInner++) {
				jlblParallelConvData[nLoopValue].setVisible(true);
				nLoopValue++;
			}
		}
		try {
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		/******** Parallel Data onto SubCarriers ********/
		int nLoop = jlblSubCarriers.length - 1;
		nData = 11;
		// The loop uses the field nLoopOuter rather than a local variable, so fnSetIndex can read
		// the current row from it.
		for (nLoopOuter = 0; nLoopOuter < (nBinaryData / OFDMAView.objOFDMAModel
				.fngetNoOfSubCarriers()); nLoopOuter++) {
			// Code for Index for checking
			fnSetIndex();
			for (int nLoopInner1 = 0; nLoopInner1 < OFDMAView.objOFDMAModel
					.fngetNoOfUsers(); nLoopInner1++) {
				// Code for Displaying the Value into SubCarrier Label
				for (int nLoopInner2 = 0; nLoopInner2 < OFDMAView.objOFDMAModel
						.fngetNoOfSubCarriers(); nLoopInner2++) {
					// Users are taken in reverse order, last user first, because the cells are
					// written from right to left. Each user writes its subcarrier-count values
					// into its own block.
					if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 4) {
						if (nLoopInner1 == 0) {
							jlblSubCarriers[nLoop].setText(szarrUserData4[nData]);
							nData--;
							nLoop--;
						} else if (nLoopInner1 == 1) {
							jlblSubCarriers[nLoop].setText(szarrUserData3[nData]);
							nData--;
							nLoop--;
						} else if (nLoopInner1 == 2) {
							jlblSubCarriers[nLoop].setText(szarrUserData2[nData]);
							nData--;
							nLoop--;
						} else if (nLoopInner1 == 3) {
							jlblSubCarriers[nLoop].setText(szarrUserData1[nData]);
							nData--;
							nLoop--;
						}
					} else if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 3) {
						if (nLoopInner1 == 0) {
							jlblSubCarriers[nLoop].setText(szarrUserData3[nData]);
							nData--;
							nLoop--;
						} else if (nLoopInner1 == 1) {
							jlblSubCarriers[nLoop].setText(szarrUserData2[nData]);
							nData--;
							nLoop--;
						} else if (nLoopInner1 == 2) {
							jlblSubCarriers[nLoop].setText(szarrUserData1[nData]);
							nData--;
							nLoop--;
						}
					} else if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 2) {
						if (nLoopInner1 == 0) {
							jlblSubCarriers[nLoop].setText(szarrUserData2[nData]);
							nData--;
							nLoop--;
						} else if (nLoopInner1 == 1) {
							jlblSubCarriers[nLoop].setText(szarrUserData1[nData]);
							nData--;
							nLoop--;
						}
					}
				}
				// Code for updating the Label into Panel
				fnSetIndex();
				validate();
				repaint();
			}
			try {
				// Pauses twice nSleepTime, 1000 ms by default, after each row.
				Thread.sleep(nSleepTime + nSleepTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			validate();
			repaint();
		}
		// Clears the row index for the next grid, which uses the same field.
		nLoopOuter = 0;
	}

	/*
	 * Sets the data index for the current row
	 */
	public void fnSetIndex() {
		// Sets nData to the highest data index of row nLoopOuter: 11 − row × subcarriers. For
		// example, with 4 subcarriers the rows start at 11, 7 and 3. Row values above 5 leave
		// nData unchanged, and 12 / 2 = 6 rows is the most any of the 2, 3 or 4 subcarrier cases
		// needs.
		if (nLoopOuter == 0) {
			nData = 11;
		} else if (nLoopOuter == 1) {
			nData = 11 - OFDMAView.objOFDMAModel.fngetNoOfSubCarriers();
		} else if (nLoopOuter == 2) {
			nData = 11 - (2 * OFDMAView.objOFDMAModel.fngetNoOfSubCarriers());
		} else if (nLoopOuter == 3) {
			nData = 11 - (3 * OFDMAView.objOFDMAModel.fngetNoOfSubCarriers());
		} else if (nLoopOuter == 4) {
			nData = 11 - (4 * OFDMAView.objOFDMAModel.fngetNoOfSubCarriers());
		} else if (nLoopOuter == 5) {
			nData = 11 - (5 * OFDMAView.objOFDMAModel.fngetNoOfSubCarriers());
		}
	}

	/******** Creation of Bit Mapping ********/
	public void fnDisplayBitMapping() {
		// Panel for Bit Mapping
		jpnlBitMapping = fnCreatePanel(nPanelWidth / 2, nPanelHeight / 3);
		// Right half of jpnlConversion. The title and description appear one sleep apart, then the
		// bit-mapped grid is built the same way as the parallel grid.
		jpnlBitMapping.setLayout(new BoxLayout(jpnlBitMapping, BoxLayout.Y_AXIS));
		// Panel for Title
		jpnlBitMappingTitle = new JPanel();
		jpnlBitMappingTitle.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
		jpnlBitMappingTitle.setLayout(new FlowLayout(FlowLayout.LEFT));
		// Label for Title
		jlblBitMappingTitle = new JLabel("Bit Mapping");
		jlblBitMappingTitle.setFont(fntBoldHeading);
		jlblBitMappingTitle.setForeground(colorRed);
		try {
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		jpnlBitMappingTitle.add(jlblBitMappingTitle);
		jpnlBitMapping.add(jpnlBitMappingTitle);
		validate();
		// Panel for Description
		jpnlBitMappingDesc = new JPanel();
		jpnlBitMappingDesc.setLayout(new FlowLayout());
		jpnlBitMappingDesc.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
		// Label for Description
		jlblBitMappingDesc = new JLabel(
				"<html>The Digital data 1's and 0's are represented<br>as 1 and -1 respectively</html>");
		jlblBitMappingDesc.setFont(fntPlain);
		try {
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		jpnlBitMappingDesc.add(jlblBitMappingDesc);
		jpnlBitMapping.add(jpnlBitMappingDesc);
		validate();
		jpnlBitMap = new JPanel();
		jpnlBitMap.setLayout(new BoxLayout(jpnlBitMap, BoxLayout.X_AXIS));
		jpnlBitMap.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
		// Passes all four users' bit-mapped arrays. Only those up to the user count are read, and
		// each needs at least 12 entries because filling starts at index 11.
		fnCreateBitMappingPanel(
				OFDMAView.objOFDMAModel.fngetUser1BitMap(),
				OFDMAView.objOFDMAModel.fngetUser2BitMap(),
				OFDMAView.objOFDMAModel.fngetUser3BitMap(),
				OFDMAView.objOFDMAModel.fngetUser4BitMap());
		// Zero-width rigid area after the bit-mapping half, matching the one after the parallel
		// half.
		jpnlConversion.add(Box.createRigidArea(new Dimension(0,
				(int) (nPanelHeight * 0.01364))));
		validate();
		repaint();
	}

	/*
	 * For Creating Bit Mapping Panel
	 */
	public void fnCreateBitMappingPanel(String szarrTemp1[], String szarrTemp2[],
			String szarrTemp3[], String szarrTemp4[]) {
		// Same grid construction and right-to-left filling as fnCreateParallelDataPanel, but with
		// E-headers, bit-mapped values and a local GridBagConstraints.
		String[] szarrUser1BitMapData = szarrTemp1;
		String[] szarrUser2BitMapData = szarrTemp2;
		String[] szarrUser3BitMapData = szarrTemp3;
		String[] szarrUser4BitMapData = szarrTemp4;
		// Initialization of indexing
		ngridxValue = 0;
		ngridyValue = 0;
		// Panel
		jpnlBitMappingConv = new JPanel();
		jpnlBitMappingConv.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
		// Setting Layout for Bit Mapping Panel to Grid bag Layout
		jpnlBitMappingConv.setLayout(new GridBagLayout());
		// This local gc shadows the field, so the constraints used by the parallel grid are left
		// untouched.
		GridBagConstraints gc = new GridBagConstraints();
		jpnlBitMap.add(jpnlBitMappingConv);
		jpnlBitMapping.add(jpnlBitMap);
		jpnlConversion.add(jpnlBitMapping);
		// logic for displaying parallel index
		jlblBitConvData = new JLabel[OFDMAView.objOFDMAModel.fngetNoOfUsers() * OFDMAView.objOFDMAModel.fngetNoOfSubCarriers()];
		for (int nLoop = 0; nLoop < OFDMAView.objOFDMAModel.fngetNoOfUsers() * OFDMAView.objOFDMAModel.fngetNoOfSubCarriers(); nLoop++) {
			gc.gridx = ngridxValue;
			gc.gridy = ngridyValue;
			if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 4
					&& OFDMAView.objOFDMAModel.fngetNoOfSubCarriers() == 4) {
				gc.insets = new Insets(0, 0, 0, 1);
			} else {
				gc.insets = new Insets(0, 0, 0, 3);
			}
			jlblBitConvData[nLoop] =  fnCreateLabel((int) (nPanelWidth * 0.0298), (int) (nPanelHeight * 0.0272));
			jlblBitConvData[nLoop].setFont(fntBold);
			jlblBitConvData[nLoop].setForeground(colorBlue);
			jpnlBitMappingConv.add(jlblBitConvData[nLoop], gc);
			ngridxValue++;
		}
		/* For Assigning data to the Bit Conv Data */
		ngridxValue = 0;
		ngridyValue = 1;
		// Header texts E1, E2, ... per user block, hidden until the data cells exist.
		String[] szTemp = szBitMapData.split("-");
		int nLoopValue = 0;
		for (int nLoopOuter = 0; nLoopOuter < OFDMAView.objOFDMAModel.fngetNoOfUsers(); nLoopOuter++) {
			for (int nLoopInner = 0; nLoopInner < OFDMAView.objOFDMAModel.fngetNoOfSubCarriers(); nLoopInner++) {
				jlblBitConvData[nLoopValue].setVisible(false);
				jlblBitConvData[nLoopValue].setText(szTemp[nLoopInner]);
				nLoopValue++;
			}
		}
		/******** SubCarrier Panel Creation ********/
		int nNoOfRows = nBinaryData / OFDMAView.objOFDMAModel.fngetNoOfSubCarriers();
		// jlblSubCarriers is rebuilt here. From this point it refers only to the bit-mapping
		// cells, while the parallel cells stay in their own panel.
		int nNoOfColumns = OFDMAView.objOFDMAModel.fngetNoOfUsers() * OFDMAView.objOFDMAModel.fngetNoOfSubCarriers();
		// Label for SubCarriers
		jlblSubCarriers = new JLabel[nNoOfRows * nNoOfColumns];
		nData = 0;
		// logic for displaying parallel index
		for (int nLoopOuter = 0; nLoopOuter < (nBinaryData / OFDMAView.objOFDMAModel
				.fngetNoOfSubCarriers()); nLoopOuter++) {
			for (int nLoopInner = 0; nLoopInner < OFDMAView.objOFDMAModel
					.fngetNoOfUsers()
					* OFDMAView.objOFDMAModel.fngetNoOfSubCarriers(); nLoopInner++) {
				gc.gridx = ngridxValue;
				gc.gridy = ngridyValue;
				if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 4
						&& OFDMAView.objOFDMAModel.fngetNoOfSubCarriers() == 4) {
					gc.insets = new Insets(0, 0, 0, 1);
				} else {
					gc.insets = new Insets(0, 0, 0, 3);
				}
				jlblSubCarriers[nData] = fnCreateLabel((int) (nPanelWidth * 0.0298), (int) (nPanelHeight * 0.0272));
				jlblSubCarriers[nData].setFont(fntPlain);
				jlblSubCarriers[nData].setForeground(colorBlack);
				jpnlBitMappingConv.add(jlblSubCarriers[nData], gc);
				ngridxValue++;
				nData++;
			}
			ngridyValue++;
			ngridxValue = 0;
		}
		/*
		 * Showing the bit mapping labels
		 */
		ngridyValue = 0;
		ngridxValue = 0;
		nLoopValue = 0;
		for (int nLoopOuter = 0; nLoopOuter < OFDMAView.objOFDMAModel.fngetNoOfUsers(); nLoopOuter++) {
			for (int nLoopInner = 0; nLoopInner < OFDMAView.objOFDMAModel.fngetNoOfSubCarriers(); nLoopInner++) {
				jlblBitConvData[nLoopValue].setVisible(true);
				nLoopValue++;
			}
		}
		try {
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		/******** Parallel Data onto SubCarriers ********/
		int nLoop = jlblSubCarriers.length - 1;
		nData = 11;
		// Uses the field nLoopOuter so that fnSetIndex sees the current row. Unlike the parallel
		// method, the field is not reset afterwards.
		for (nLoopOuter = 0; nLoopOuter < (nBinaryData / OFDMAView.objOFDMAModel
				.fngetNoOfSubCarriers()); nLoopOuter++) {
			// Code for Index for checking
			fnSetIndex();
			for (int nLoopInner1 = 0; nLoopInner1 < OFDMAView.objOFDMAModel
					.fngetNoOfUsers(); nLoopInner1++) {
				// Code for Displaying the Value into SubCarrier Label
				for (int nLoopInner2 = 0; nLoopInner2 < OFDMAView.objOFDMAModel
						.fngetNoOfSubCarriers(); nLoopInner2++) {
					if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 4) {
						if (nLoopInner1 == 0) {
							// Same reverse user order as the parallel fill: the last user's values
							// go into the rightmost block of each row.
							jlblSubCarriers[nLoop].setText(szarrUser4BitMapData[nData]);
							nData--;
							nLoop--;
						} else if (nLoopInner1 == 1) {
							jlblSubCarriers[nLoop].setText(szarrUser3BitMapData[nData]);
							nData--;
							nLoop--;
						} else if (nLoopInner1 == 2) {
							jlblSubCarriers[nLoop].setText(szarrUser2BitMapData[nData]);
							nData--;
							nLoop--;
						} else if (nLoopInner1 == 3) {
							jlblSubCarriers[nLoop].setText(szarrUser1BitMapData[nData]);
							nData--;
							nLoop--;
						}
					} else if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 3) {
						if (nLoopInner1 == 0) {
							jlblSubCarriers[nLoop].setText(szarrUser3BitMapData[nData]);
							nData--;
							nLoop--;
						} else if (nLoopInner1 == 1) {
							jlblSubCarriers[nLoop].setText(szarrUser2BitMapData[nData]);
							nData--;
							nLoop--;
						} else if (nLoopInner1 == 2) {
							jlblSubCarriers[nLoop].setText(szarrUser1BitMapData[nData]);
							nData--;
							nLoop--;
						}
					} else if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 2) {
						if (nLoopInner1 == 0) {
							jlblSubCarriers[nLoop].setText(szarrUser2BitMapData[nData]);
							nData--;
							nLoop--;
						} else if (nLoopInner1 == 1) {
							jlblSubCarriers[nLoop].setText(szarrUser1BitMapData[nData]);
							nData--;
							nLoop--;
						}
					}
				}
				// Code for updating the Label into Panel
				fnSetIndex();
				validate();
				repaint();
			}
			try {
				Thread.sleep(nSleepTime + nSleepTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			validate();
			repaint();
		}
	}

	/*
	 * For Displaying Sub carrier Mapping
	 */
	public void fnDisplaySubCarrierMapping() {
		// Builds the lower section inside jpnlSubCarrier: the mapping title, per-user subcarrier
		// names, a mapping box per user, and then the addition grid with its animation.
		try {
			// Creation of Main Panel for SubCarrier Mapping
			jpnlSubCarrier = new JPanel();
			jpnlSubCarrier.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
			jpnlSubCarrier.setLayout(new BoxLayout(jpnlSubCarrier,
					BoxLayout.Y_AXIS));
			// Added to this panel before it is filled, so it sits directly below jpnlConversion.
			add(jpnlSubCarrier);
			// Panel to hold SubCarrier Mapping Title
			jpnlSubCarrierMappingTitle = fnCreatePanel(nPanelWidth, (int) (nPanelHeight * 0.02728));
			jpnlSubCarrierMappingTitle.setLayout(new FlowLayout(
					FlowLayout.LEFT));
			// Label
			jlblSubCarrierMappingTitle = new JLabel("SubCarrier Mapping");
			jlblSubCarrierMappingTitle.setFont(fntBoldHeading);
			jlblSubCarrierMappingTitle.setForeground(colorRed);
			Thread.sleep(nSleepTime);
			// Adding
			jpnlSubCarrierMappingTitle.add(jlblSubCarrierMappingTitle);
			validate();
			jpnlSubCarrier.add(jpnlSubCarrierMappingTitle);
			/* Panel and Label Initialization */
			// Panel to hold SubCarriers Title for respective users
			jpnlSubCarriersTitle = fnCreatePanel(nPanelWidth, (int) (nPanelHeight * 0.0341));
			// Four user panels are always created, but only the first fngetNoOfUsers() are filled
			// and added.
			jpnlSubCarriersUser1 = fnCreatePanel((int) (nPanelWidth * 0.2235), (int) (nPanelHeight * 0.5457));
			jpnlSubCarriersUser2 = fnCreatePanel((int) (nPanelWidth * 0.2235), (int) (nPanelHeight * 0.5457));
			jpnlSubCarriersUser3 = fnCreatePanel((int) (nPanelWidth * 0.2235), (int) (nPanelHeight * 0.5457));
			jpnlSubCarriersUser4 = fnCreatePanel((int) (nPanelWidth * 0.2235), (int) (nPanelHeight * 0.5457));
			jlblSubCarriersTitle = new JLabel[OFDMAView.objOFDMAModel
			                                  .fngetNoOfUsers()
			                                  * OFDMAView.objOFDMAModel.fngetNoOfSubCarriers()];
			for (int nLoopOuter = 0; nLoopOuter < OFDMAView.objOFDMAModel
					.fngetNoOfUsers(); nLoopOuter++) {
				for (int nLoop = 0; nLoop < OFDMAView.objOFDMAModel
						.fngetNoOfSubCarriers(); nLoop++) {
					// Only slots 0 to subcarriers-1 are written, with new labels for each user.
					// The previous user's labels stay in that user's panel and keep their text.
					jlblSubCarriersTitle[nLoop] = fnCreateLabel((int) (nPanelWidth * 0.0447),
							(int) (nPanelHeight * 0.0272));
					jlblSubCarriersTitle[nLoop].setFont(fntBold);
					jlblSubCarriersTitle[nLoop].setForeground(colorBlue);
					// Panel Assigning
					if (nLoopOuter == 0) {
						jpnlSubCarriersUser1.add(jlblSubCarriersTitle[nLoop]);
						// The same user panel is added again on every inner pass. It ends up in
						// the container once, because Container.add first removes a component that
						// already has a parent.
						jpnlSubCarriersTitle.add(jpnlSubCarriersUser1);
						// Sub carrier names for this user
						if (OFDMAView.objOFDMAModel.fngetNoOfSubCarriers() == 2) {
							szSubCarriers = "S0-S1";
						} else if (OFDMAView.objOFDMAModel
								.fngetNoOfSubCarriers() == 3) {
							szSubCarriers = "S0-S1-S2";
						} else if (OFDMAView.objOFDMAModel
								.fngetNoOfSubCarriers() == 4) {
							szSubCarriers = "S0-S1-S2-S3";
						}
					} else if (nLoopOuter == 1) {
						jpnlSubCarriersUser2.add(jlblSubCarriersTitle[nLoop]);
						jpnlSubCarriersTitle.add(jpnlSubCarriersUser2);
						// Sub carrier names for this user
						if (OFDMAView.objOFDMAModel.fngetNoOfSubCarriers() == 2) {
							szSubCarriers = "S2-S3";
						} else if (OFDMAView.objOFDMAModel
								.fngetNoOfSubCarriers() == 3) {
							szSubCarriers = "S3-S4-S5";
						} else if (OFDMAView.objOFDMAModel
								.fngetNoOfSubCarriers() == 4) {
							szSubCarriers = "S4-S5-S6-S7";
						}
					} else if (nLoopOuter == 2) {
						jpnlSubCarriersUser3.add(jlblSubCarriersTitle[nLoop]);
						jpnlSubCarriersTitle.add(jpnlSubCarriersUser3);
						// Sub carrier names for this user
						if (OFDMAView.objOFDMAModel.fngetNoOfSubCarriers() == 2) {
							szSubCarriers = "S4-S5";
						} else if (OFDMAView.objOFDMAModel
								.fngetNoOfSubCarriers() == 3) {
							szSubCarriers = "S6-S7-S8";
						} else if (OFDMAView.objOFDMAModel
								.fngetNoOfSubCarriers() == 4) {
							szSubCarriers = "S8-S9-S10-S11";
						}
					} else if (nLoopOuter == 3) {
						jpnlSubCarriersUser4.add(jlblSubCarriersTitle[nLoop]);
						jpnlSubCarriersTitle.add(jpnlSubCarriersUser4);
						// Sub carrier names for this user
						if (OFDMAView.objOFDMAModel.fngetNoOfSubCarriers() == 2) {
							szSubCarriers = "S6-S7";
						} else if (OFDMAView.objOFDMAModel
								.fngetNoOfSubCarriers() == 3) {
							szSubCarriers = "S9-S10-S11";
						} else if (OFDMAView.objOFDMAModel
								.fngetNoOfSubCarriers() == 4) {
							szSubCarriers = "S12-S13-S14-S15";
						}
					}
				}
				// Runs after a user's labels are created, when slots 0 to subcarriers-1 refer to
				// that user's labels, so the names land in the right panel.
				fnAddSubCarriers(szSubCarriers);
				// Horizontal gap after each user's block of names.
				jpnlSubCarriersTitle.add(Box.createRigidArea(new Dimension(
						(int) (nPanelWidth * 0.0149), 0)));
			}
			Thread.sleep(nSleepTime);
			validate();
			jpnlSubCarrier.add(jpnlSubCarriersTitle);
			// Panel for Sub Carrier Mapping
			jpnlSubCarrierMapping = fnCreatePanel(nPanelWidth, (int) (nPanelHeight * 0.0613));
			// Label Initialization
			jlblSubCarrierMapping = new JLabel[OFDMAView.objOFDMAModel
			                                   .fngetNoOfUsers()];
			for (int nLoop = 0; nLoop < OFDMAView.objOFDMAModel
					.fngetNoOfUsers(); nLoop++) {
				jlblSubCarrierMapping[nLoop] =  fnCreateLabel((int) (nPanelWidth * 0.2235),
								(int) (nPanelHeight * 0.0545));
				jlblSubCarrierMapping[nLoop].setFont(fntPlain);
				jlblSubCarrierMapping[nLoop].setForeground(colorBlack);
				jlblSubCarrierMapping[nLoop].setBorder(BorderFactory
						.createLineBorder(Color.MAGENTA, 1));
				jpnlSubCarrierMapping.add(jlblSubCarrierMapping[nLoop]);
				jpnlSubCarrierMapping.add(Box.createRigidArea(new Dimension(
						(int) (nPanelWidth * 0.0149), 0)));
			}
			/* Assign Sub carrier Mapping Syntax */
			String szSubCarrierSyntax = "<html>Sub carrier Mapping<br>sin(2PIfit)</html>";
			// Every user box shows the same mapping formula. Four entries cover the largest user
			// count.
			szarrTemp = new String[] { szSubCarrierSyntax, szSubCarrierSyntax,
					szSubCarrierSyntax, szSubCarrierSyntax };
			for (int nLoop = 0; nLoop < OFDMAView.objOFDMAModel
					.fngetNoOfUsers(); nLoop++) {
				jlblSubCarrierMapping[nLoop].setText(szarrTemp[nLoop]);
			}
			Thread.sleep(nSleepTime);
			validate();
			// Added after its texts are set. The next step builds the addition grid and runs the
			// transmission animation.
			jpnlSubCarrier.add(jpnlSubCarrierMapping);
			// Call the functionality to display Sub carriers
			fnCreateSubCarriersDisplay(
					OFDMAView.objOFDMAModel.fngetUser1SubCarriers(),
					OFDMAView.objOFDMAModel.fngetUser2SubCarriers(),
					OFDMAView.objOFDMAModel.fngetUser3SubCarriers(),
					OFDMAView.objOFDMAModel.fngetUser4SubCarriers());
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/*
	 * For Adding SubCarrier Users Title
	 */
	public void fnAddSubCarriers(String szSubCarriers) {
		// Splits the names on "-". The string must hold at least as many names as there are
		// subcarriers, since one name is read for each subcarrier.
		String szarrSubCarriers[] = szSubCarriers.split("-");
		for (int nLoopInner = 0; nLoopInner < OFDMAView.objOFDMAModel
				.fngetNoOfSubCarriers(); nLoopInner++) {
			jlblSubCarriersTitle[nLoopInner]
					.setText(szarrSubCarriers[nLoopInner]);
		}
	}

	/**
	 * Builds the addition grid (subcarriers rows × users columns), the adder boxes, the section
	 * title and the transmission plot. It then animates one time slot at a time: the grid fills
	 * from the bottom up, is cleared, and that slot's user labels are revealed on the plot.
	 */
	public void fnCreateSubCarriersDisplay(String szarrTemp1[],
			String szarrTemp2[], String szarrTemp3[], String szarrTemp4[]) {
		String[] szarrUser1SubCarriers = szarrTemp1;
		String[] szarrUser2SubCarriers = szarrTemp2;
		String[] szarrUser3SubCarriers = szarrTemp3;
		String[] szarrUser4SubCarriers = szarrTemp4;
		// Fixed-height panel for the addition grid, added below the mapping boxes.
		jpnlSubCarriers = fnCreatePanel(nPanelWidth, (int) (nPanelHeight * 0.1159));
		jpnlSubCarriers.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		jpnlSubCarrier.add(jpnlSubCarriers);
		validate();
		// Index initialization for displaying the User Data
		ngridxValue = 0;
		ngridyValue = 0;
		nData = 0; // For Index Checking
		// Replaces every entry of jlblSubCarriersTitle with a grid cell. The index is row × users
		// + column, so column j always shows user j + 1.
		for (int nLoopOuter = 0; nLoopOuter < OFDMAView.objOFDMAModel
				.fngetNoOfSubCarriers(); nLoopOuter++) {
			for (int nLoopInner = 0; nLoopInner < OFDMAView.objOFDMAModel
					.fngetNoOfUsers(); nLoopInner++) {
				gc.gridx = ngridxValue;
				gc.gridy = ngridyValue;
				gc.insets = new Insets(0, 15, 0, 15);
				jlblSubCarriersTitle[nData] = fnCreateLabel((int) (nPanelWidth * 0.2235), (int) (nPanelHeight * 0.0272));
				jlblSubCarriersTitle[nData].setFont(fntPlain);
				jlblSubCarriersTitle[nData].setForeground(colorBlue);
				jpnlSubCarriers.add(jlblSubCarriersTitle[nData], gc);
				nData++;
				ngridxValue++;
			}
			ngridxValue = 0;
			ngridyValue++;
		}
		/** For User Adder **/
		fnCreateUserAdderPanel();
		/** For SubCarrier Addition **/
		fnDisplaySubCarrierAdditionTitle();
		/** For SubCarrier Transmission **/
		CreateDataTransmissionPanel objDTP = new CreateDataTransmissionPanel();
		// The adder boxes go inside jpnlSubCarrier. The addition title and this transmission panel
		// are added directly to this panel, so they stack below it.
		add(objDTP);
		validate();
		repaint();

		// Start index for the backward writes. It is reset at the top of each time slot.
		int nLoop = OFDMAView.objOFDMAModel.fngetNoOfUsers()
				* OFDMAView.objOFDMAModel.fngetNoOfSubCarriers() - 1;
		// nData counts down across all time slots and is never reset, so the steps consume data
		// indices 11 down to 0. For example, 4 subcarriers give 3 slots of 4 steps.
		nData = 11;
		nDataTemp = 0;
		for (int nLoopInner1 = 0; nLoopInner1 < nBinaryData
		/ OFDMAView.objOFDMAModel.fngetNoOfSubCarriers(); nLoopInner1++) {
			nLoop = (OFDMAView.objOFDMAModel.fngetNoOfUsers() * OFDMAView.objOFDMAModel
			.fngetNoOfSubCarriers()) - 1;
			for (int nLoopInner2 = 0; nLoopInner2 < OFDMAView.objOFDMAModel
			.fngetNoOfSubCarriers(); nLoopInner2++) {
				// Each step fills one grid row from its last cell backwards, last user first. The
				// first step of a slot therefore fills the bottom row, and each step is followed
				// by a 1000 ms pause.
				if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 4) {
					jlblSubCarriersTitle[nLoop].setText(szarrUser4SubCarriers[nData]);
					nLoop--;
					jlblSubCarriersTitle[nLoop].setText(szarrUser3SubCarriers[nData]);
					nLoop--;
					jlblSubCarriersTitle[nLoop].setText(szarrUser2SubCarriers[nData]);
					nLoop--;
					jlblSubCarriersTitle[nLoop].setText(szarrUser1SubCarriers[nData]);
					nLoop--;
					try {
						Thread.sleep(nSleepTime + nSleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					validate();
					repaint();
				} else if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 3) {
					jlblSubCarriersTitle[nLoop].setText(szarrUser3SubCarriers[nData]);
					nLoop--;
					jlblSubCarriersTitle[nLoop].setText(szarrUser2SubCarriers[nData]);
					nLoop--;
					jlblSubCarriersTitle[nLoop].setText(szarrUser1SubCarriers[nData]);
					nLoop--;
					try {
						Thread.sleep(nSleepTime + nSleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					validate();
					repaint();
				} else if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 2) {
					jlblSubCarriersTitle[nLoop].setText(szarrUser2SubCarriers[nData]);
					nLoop--;
					jlblSubCarriersTitle[nLoop].setText(szarrUser1SubCarriers[nData]);
					nLoop--;
					try {
						Thread.sleep(nSleepTime + nSleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					validate();
					repaint();
				}
				// Moves to the next lower data index for the next row, or for the next time slot.
				nData--;
			}
			// Blanks the whole grid once a slot is finished, so the next slot starts from an empty
			// grid.
			int nLoopCount = 0;
			for (int nLoopOuter = 0; nLoopOuter < OFDMAView.objOFDMAModel
			.fngetNoOfSubCarriers(); nLoopOuter++) {
				for (int nLoopInner = 0; nLoopInner < OFDMAView.objOFDMAModel
				.fngetNoOfUsers(); nLoopInner++) {
					jlblSubCarriersTitle[nLoopCount].setText("");
					nLoopCount++;
				}
			}
			// Show the users data of this time slot and attach the hover display
			for (int nTemp = 0; nTemp < OFDMAView.objOFDMAModel
			.fngetNoOfUsers(); nTemp++) {
				// Reveals the plot labels of this slot. jlblUsersData is ordered slot by slot, so
				// slot t uses indices t × users to t × users + users − 1.
				jlblUsersData[nDataTemp].setVisible(true);
				// On hover, the label's tooltip text is copied into jlblFinalSubCarrier, and that
				// readout is hidden again when the mouse leaves.
				jlblUsersData[nDataTemp].addMouseListener(new MouseAdapter() {
					@Override
					public void mouseExited(MouseEvent e) {
						jlblFinalSubCarrier.setVisible(false);
					}

					@Override
					public void mouseEntered(MouseEvent e) {
						JLabel jlblTemp = (JLabel) e.getSource();
						jlblFinalSubCarrier.setText(jlblTemp.getToolTipText());
						jlblFinalSubCarrier.setVisible(true);
					}
				});
				nDataTemp++;
			}
			try {
				// Pauses for nSleepTime × subcarriers between slots. For example, 500 × 4 = 2000
				// ms.
				Thread.sleep(nSleepTime
						* OFDMAView.objOFDMAModel.fngetNoOfSubCarriers());
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		try {
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		validate();
		repaint();
	}

	/*
	 * For Displaying User Adder
	 */
	public void fnCreateUserAdderPanel() {
		// One bordered "User n Adder" box per user, with the same width and gap as the mapping
		// boxes so the columns stay aligned.
		jpnlUserAdder = fnCreatePanel(nPanelWidth, (int) (nPanelHeight * 0.0613));
		jlblUserAdder = new JLabel[OFDMAView.objOFDMAModel.fngetNoOfUsers()];
		for (int nLoop = 0; nLoop < OFDMAView.objOFDMAModel.fngetNoOfUsers(); nLoop++) {
			jlblUserAdder[nLoop] = fnCreateLabel((int) (nPanelWidth * 0.2235), (int) (nPanelHeight * 0.0272));
			jlblUserAdder[nLoop].setFont(fntPlain);
			jlblUserAdder[nLoop].setForeground(colorBlack);
			jlblUserAdder[nLoop].setBorder(BorderFactory.createLineBorder(
					Color.MAGENTA, 1));
			jpnlUserAdder.add(jlblUserAdder[nLoop]);
			jpnlUserAdder.add(Box.createRigidArea(new Dimension(
					(int) (nPanelWidth * 0.0149), 0)));
		}
		String szUser1Adder = "User 1 Adder";
		String szUser2Adder = "User 2 Adder";
		String szUser3Adder = "User 3 Adder";
		String szUser4Adder = "User 4 Adder";
		szarrTemp = new String[] { szUser1Adder, szUser2Adder, szUser3Adder,
				szUser4Adder };
		for (int nLoop = 0; nLoop < OFDMAView.objOFDMAModel.fngetNoOfUsers(); nLoop++) {
			jlblUserAdder[nLoop].setText(szarrTemp[nLoop]);
		}
		validate();
		// Added below the addition grid inside jpnlSubCarrier, then a pause before the next
		// section.
		jpnlSubCarrier.add(jpnlUserAdder);
		try {
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		validate();
		repaint();
	}

	/**
	 * Adds the section heading directly to this panel, so it appears just above the transmission
	 * plot added next.
	 */
	public void fnDisplaySubCarrierAdditionTitle() {
		jpnlSubCarrierAdditionTitle = fnCreatePanel(nPanelWidth, (int) (nPanelHeight * 0.02728));
		jpnlSubCarrierAdditionTitle.setLayout(new FlowLayout(FlowLayout.LEFT));
		jlblSubCarrierAdditionTitle = new JLabel(
				"SubCarrier Addition and Transmission");
		jlblSubCarrierAdditionTitle.setFont(fntBoldHeading);
		jlblSubCarrierAdditionTitle.setForeground(colorRed);
		jpnlSubCarrierAdditionTitle.add(jlblSubCarrierAdditionTitle);
		validate();
		add(jpnlSubCarrierAdditionTitle);
	}

	/*
	 * Class for Create Data Transmission Panel
	 */
	private class CreateDataTransmissionPanel extends JPanel {
		private static final long serialVersionUID = 1832424752542314055L;

		/**
		 * Builds the plot area with absolute positions: the subchannel and time axis labels, the
		 * hover readout, and a grid of user labels per time slot. All user labels end up hidden
		 * until the slot animation reveals them. Its painting adds the axes drawn by fnDrawArrows.
		 */
		CreateDataTransmissionPanel() {
			try {
				// Panel height grows with the user count, from about 20% to 23% of nPanelHeight.
				// Any count other than 2 or 3 uses the largest size.
				if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 2) {
					setPreferredSize(new Dimension(nPanelWidth, (int) (nPanelHeight * 0.2046)));
					setMaximumSize(new Dimension(nPanelWidth, (int) (nPanelHeight * 0.2046)));
					setMinimumSize(new Dimension(nPanelWidth, (int) (nPanelHeight * 0.2046)));
				} else if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 3) {
					setPreferredSize(new Dimension(nPanelWidth, (int) (nPanelHeight * 0.2182)));
					setMaximumSize(new Dimension(nPanelWidth, (int) (nPanelHeight * 0.2182)));
					setMinimumSize(new Dimension(nPanelWidth, (int) (nPanelHeight * 0.2182)));
				} else {
					setPreferredSize(new Dimension(nPanelWidth, (int) (nPanelHeight * 0.2319)));
					setMaximumSize(new Dimension(nPanelWidth, (int) (nPanelHeight * 0.2319)));
					setMinimumSize(new Dimension(nPanelWidth, (int) (nPanelHeight * 0.2319)));
				}
				// Null layout, so every child needs explicit bounds; fnDrawArrows resets some of
				// them on each paint.
				setLayout(null);
				setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
				jpnlDataTransmission = new JPanel();
				jpnlDataTransmission
						.setLayout(new FlowLayout(FlowLayout.LEFT));
				jpnlDataTransmission
						.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
				// Initial bounds of the box holding the user grid. They are replaced once
				// fnDrawArrows runs.
				jpnlDataTransmission.setBounds((int) (nPanelWidth * 0.1639),
						(int) (nPanelHeight * 0.0204), (int) (nPanelWidth * 0.5514),
						(int) (nPanelHeight * 0.1773));
				setLayout(null);
				add(jpnlDataTransmission);
				// The bounds set right after replace the preferred size for placement, because
				// this panel uses no layout manager.
				jlblSubChannel = fnCreateLabel((int) (nPanelWidth * 0.0745), (int) (nPanelHeight * 0.0409));
				jlblSubChannel.setText("<html>Sub<br>Channel</html>");
				jlblSubChannel.setBounds(
						(int) (nPanelWidth * 0.0745),
						(int) (nPanelHeight * 0.0409),
						(int) (nPanelWidth * 0.0745),
						(int) (nPanelHeight * 0.0682));
				jlblSubChannel.setFont(fntPlain);
				jlblSubChannel.setForeground(colorBlue);
				add(jlblSubChannel);
				jlblTime = fnCreateLabel((int) (nPanelWidth * 0.0745), (int) (nPanelHeight * 0.0272));
				jlblTime.setText("Time");
				jlblTime.setBounds(
						(int) (nPanelWidth * 0.5961),
						(int) (nPanelHeight * 0.195),
						(int) (nPanelWidth * 0.0745),
						(int) (nPanelHeight * 0.0409));
				jlblTime.setFont(fntPlain);
				jlblTime.setForeground(colorBlue);
				add(jlblTime);
				// Readout that shows the hovered label's tooltip. It stays empty until the mouse
				// first enters a user label.
				jlblFinalSubCarrier = fnCreateLabel((int) (nPanelWidth * 0.2235), (int) (nPanelHeight * 0.0272));
				jlblFinalSubCarrier.setBounds(
						(int) (nPanelWidth * 0.7898),
						(int) (nPanelHeight * 0.0613),
						(int) (nPanelWidth * 0.2980),
						(int) (nPanelHeight * 0.0272));
				jlblFinalSubCarrier.setHorizontalAlignment(SwingConstants.LEFT);
				jlblFinalSubCarrier.setFont(fntBoldHeading);
				jlblFinalSubCarrier.setForeground(colorBlue);
				add(jlblFinalSubCarrier);
				jpnlUserDataTransmission = fnCreatePanel(nPanelWidth, (int) (nPanelHeight * 0.341));
				jpnlUserDataTransmission.setLayout(new BoxLayout(
						jpnlUserDataTransmission, BoxLayout.X_AXIS));
				jpnlUsersData = new JPanel();
				jpnlUsersData.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
				jpnlUsersData.setLayout(new GridBagLayout());
				gc = new GridBagConstraints();
				// Users × time slots labels. For example, 4 users and 3 subcarriers give 4 × 4 =
				// 16.
				jlblUsersData = new JLabel[OFDMAView.objOFDMAModel
						.fngetNoOfUsers()
						* (nBinaryData / OFDMAView.objOFDMAModel
								.fngetNoOfSubCarriers())];
				nData = 0;
				ngridxValue = 0;
				// Each time slot is a column. Within a column, user 1 is placed at gridy 3 and
				// later users move up, so user 1 sits at the bottom.
				ngridyValue = 3;
				for (int nLoop = 0; nLoop < (nBinaryData / OFDMAView.objOFDMAModel
						.fngetNoOfSubCarriers()); nLoop++) {
					for (int nTemp = 0; nTemp < OFDMAView.objOFDMAModel
							.fngetNoOfUsers(); nTemp++) {
						gc.gridx = ngridxValue;
						gc.gridy = ngridyValue;
						gc.insets = new Insets(5, 5, 5, 5);
						jlblUsersData[nData] = fnCreateLabel((int) (nPanelWidth * 0.0745),
								(int) (nPanelHeight * 0.0272));
						jlblUsersData[nData].setBorder(BorderFactory
								.createLineBorder(Color.MAGENTA, 1));
						jlblUsersData[nData].setFont(fntPlain);
						jlblUsersData[nData].setForeground(colorBlack);
						jpnlUsersData.add(jlblUsersData[nData], gc);
						// Moves up one row for the next user in the same time slot.
						ngridyValue--;
						nData++;
					}
					ngridxValue++;
					ngridyValue = 3;
				}
				ngridyValue = 0;
				ngridxValue = 0;
				// Local texts for the user labels. nLoop is reset per slot, so entry i names user
				// i + 1.
				String[] szarrTemp = { "User 1", "User 2", "User 3", "User 4" };
				int nLoop = 0;
				nData = 0;
				szarrUser1TotalSubCarrier = OFDMAView.objOFDMAModel
						.fngetUser1TotalSubCarrier();
				szarrUser2TotalSubCarrier = OFDMAView.objOFDMAModel
						.fngetUser2TotalSubCarrier();
				szarrUser3TotalSubCarrier = OFDMAView.objOFDMAModel
						.fngetUser3TotalSubCarrier();
				szarrUser4TotalSubCarrier = OFDMAView.objOFDMAModel
						.fngetUser4TotalSubCarrier();
				// Starts at the last element of each user's TotalSubCarrier array and decreases
				// per slot. For example, 4 subcarriers give slot 0 index 2, slot 1 index 1 and
				// slot 2 index 0.
				nTempSize = (nBinaryData / OFDMAView.objOFDMAModel
						.fngetNoOfSubCarriers()) - 1;
				for (int nLoopOuter = 0; nLoopOuter < (nBinaryData / OFDMAView.objOFDMAModel
						.fngetNoOfSubCarriers()); nLoopOuter++) {
					for (int nLoopInner = 0; nLoopInner < OFDMAView.objOFDMAModel
							.fngetNoOfUsers(); nLoopInner++) {
						// Each label gets its user's name and, as tooltip, that user's
						// TotalSubCarrier entry for this slot. The tooltip is what the hover
						// listener shows.
						jlblUsersData[nData].setText(szarrTemp[nLoop]);
						if (nLoopInner == 3) {
							jlblUsersData[nData]
									.setToolTipText(szarrUser4TotalSubCarrier[nTempSize]);
							validate();
							repaint();
						} else if (nLoopInner == 2) {
							jlblUsersData[nData]
									.setToolTipText(szarrUser3TotalSubCarrier[nTempSize]);
							validate();
							repaint();
						} else if (nLoopInner == 1) {
							jlblUsersData[nData]
									.setToolTipText(szarrUser2TotalSubCarrier[nTempSize]);
							validate();
							repaint();
						} else if (nLoopInner == 0) {
							jlblUsersData[nData]
									.setToolTipText(szarrUser1TotalSubCarrier[nTempSize]);
							validate();
							repaint();
						}
						nLoop++;
						nData++;
					}
					// Next slot reads the preceding element of each TotalSubCarrier array.
					nTempSize--;
					nLoop = 0;
				}
				jpnlDataTransmission.add(jpnlUsersData);
				Thread.sleep(nSleepTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			validate();
			repaint();
			// Hides every user label so the slot animation in fnCreateSubCarriersDisplay can
			// reveal them one slot at a time.
			nData = 0;
			for (int nLoop = 0; nLoop < (nBinaryData / OFDMAView.objOFDMAModel
					.fngetNoOfSubCarriers()); nLoop++) {
				for (int nTemp = 0; nTemp < OFDMAView.objOFDMAModel
						.fngetNoOfUsers(); nTemp++) {
					jlblUsersData[nData].setVisible(false);
					nData++;
				}
			}
			validate();
			repaint();
		}

		/**
		 * Draws the axes on top of the normal panel painting, so the user labels and their box are
		 * laid out first.
		 */
		@Override
		public void paintComponent(Graphics objgraphics) {
			super.paintComponent(objgraphics);
			fnDrawArrows(objgraphics);
		}
	}

	/*
	 * For Arrows
	 */
	public void fnDrawArrows(Graphics objGraphics) {
		// Computes the axis end points and resizes the user grid box, the time label and the
		// readout to match, then draws both axes with arrowheads. The graphics passed in paint the
		// transmission panel, so the coordinates are relative to it.
		Graphics2D objGraphics2d = (Graphics2D) objGraphics;
		// x positions scale with the panel width. The top of the vertical axis also scales with
		// the width, for example (int)(670 × 0.0149) = 9.
		nXaxisStart = (int) (nPanelWidth * 0.1490);
		nYaxisStart = (int) (nPanelWidth * 0.0149);
		nXaxisEnd = (int) (nPanelWidth * 0.7153);
		nYaxisEnd = (int) (nPanelWidth * 0.2235);
		nArrowLength = (int) (nPanelWidth * 0.0074);
		// The horizontal axis sits lower when there are more users, so every user row fits above
		// it.
		if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 4) {
			nYaxisEnd = (int) (nPanelHeight * 0.2046);
		} else if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 3) {
			nYaxisEnd = (int) (nPanelHeight * 0.1773);
		} else if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 2) {
			nYaxisEnd = (int) (nPanelHeight * 0.15);
		}
		jpnlDataTransmission.setBounds((int) (nPanelWidth * 0.1639), (int) (nPanelWidth * 0.0223),
				(int) (nPanelWidth * 0.5514), (int) (nYaxisEnd * 0.833));
		// The axis length follows the slot count 12 / subcarriers: 6 slots, 4 slots and 3 slots
		// give 71.5%, 56.6% and 49.2% of the width.
		if (nBinaryData / OFDMAView.objOFDMAModel.fngetNoOfSubCarriers() == 6) {
			nXaxisEnd = (int) (nPanelWidth * 0.7153);
		} else if (nBinaryData / OFDMAView.objOFDMAModel
				.fngetNoOfSubCarriers() == 4) {
			nXaxisEnd = (int) (nPanelWidth * 0.5663);
		} else if (nBinaryData / OFDMAView.objOFDMAModel
				.fngetNoOfSubCarriers() == 3) {
			nXaxisEnd = (int) (nPanelWidth * 0.4918);
		}
		// Places the "Time" label near the right end of the horizontal axis, just below its
		// height.
		jlblTime.setBounds((int) (nXaxisEnd * 0.8333), (int) (nYaxisEnd * 0.9533),
				(int) (nPanelWidth * 0.0745), (int) (nPanelHeight * 0.0409));
		if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 4) {
			nYaxisEnd = (int) (nPanelHeight * 0.2046);
			jpnlDataTransmission.setBounds((int) (nPanelWidth * 0.1639), (int) (nPanelWidth * 0.0223),
					(int) (nXaxisEnd * 0.768), (int) (nYaxisEnd * 0.8333));
		} else if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 3) {
			nYaxisEnd = (int) (nPanelHeight * 0.1773);
			jpnlDataTransmission.setBounds((int) (nPanelWidth * 0.1639), (int) (nPanelWidth * 0.0223),
					(int) (nXaxisEnd * 0.768), (int) (nYaxisEnd * 0.8333));
		} else if (OFDMAView.objOFDMAModel.fngetNoOfUsers() == 2) {
			nYaxisEnd = (int) (nPanelHeight * 0.15);
			jpnlDataTransmission.setBounds((int) (nPanelWidth * 0.1639), (int) (nPanelWidth * 0.0223),
					(int) (nXaxisEnd * 0.768), (int) (nYaxisEnd * 0.8333));
		}
		// Final bounds of the user grid box: about 77% of the axis length wide and about 83% of
		// the axis height tall.
		jpnlDataTransmission.setBounds((int) (nPanelWidth * 0.1639), (int) (nPanelWidth * 0.0223),
				(int) (nXaxisEnd * 0.768), (int) (nYaxisEnd * 0.8333));
		// Places the hover readout just past the right end of the horizontal axis.
		jlblFinalSubCarrier.setBounds((int) (nXaxisEnd * 1.1041),
				(int) (nPanelWidth * 0.067), (int) (nPanelWidth * 0.2980),
				(int) (nPanelHeight * 0.0272));
		// Vertical subchannel axis from the top point down to the corner, then the horizontal time
		// axis from the corner to the right end.
		objGraphics2d.drawLine(nXaxisStart, nYaxisStart, nXaxisStart, nYaxisEnd);
		objGraphics2d.drawLine(nXaxisStart, nYaxisEnd, nXaxisEnd, nYaxisEnd);
		// Two short diagonals from the top of the vertical axis, going down-right and down-left,
		// form its upward arrowhead.
		objGraphics2d.drawLine(nXaxisStart, nYaxisStart, nXaxisStart
				+ nArrowLength, nYaxisStart + nArrowLength);
		objGraphics2d.drawLine(nXaxisStart, nYaxisStart, nXaxisStart
				- nArrowLength, (nYaxisStart + nArrowLength));
		// Two short diagonals from the right end of the horizontal axis, going back up-left and
		// down-left, form its rightward arrowhead.
		objGraphics2d.drawLine(nXaxisEnd, nYaxisEnd, nXaxisEnd - nArrowLength,
				nYaxisEnd - nArrowLength);
		objGraphics2d.drawLine(nXaxisEnd, nYaxisEnd, nXaxisEnd - nArrowLength,
				nYaxisEnd + nArrowLength);
		validate();
		repaint();		
	}

	/*
	 * Display Animation Note
	 */
	public void fnDisplayAnimationNote() {
		// Last section: a one-line hint about hovering over the user labels in the plot, followed
		// by a pause before run() enables the methodology button.
		jpnlAnimationNote = fnCreatePanel(nPanelWidth, (int) (nPanelHeight * 0.0409));
		jpnlAnimationNote.setLayout(new FlowLayout(FlowLayout.LEFT));
		add(jpnlAnimationNote);
		jlblNote = fnCreateLabel(nPanelWidth, (int) (nPanelHeight * 0.0272));
		jlblNote.setText("Note: In the graph, mouse over to the particular User to view the transmitted signal");
		jlblNote.setHorizontalAlignment(SwingConstants.LEFT);
		jlblNote.setFont(fntBold);
		jlblNote.setForeground(colorBlue);
		jpnlAnimationNote.add(jlblNote);
		try {
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/*
	 * For Panel Creation
	 */
	public JPanel fnCreatePanel(int nPanelWidth, int nPanelHeight) {
		// The width and height parameters shadow the fields of the same name. Fixing preferred,
		// minimum and maximum sizes keeps BoxLayout parents from stretching or shrinking the
		// panel.
		JPanel jpnlTemp = new JPanel();
		jpnlTemp.setPreferredSize(new Dimension(nPanelWidth, nPanelHeight));
		jpnlTemp.setMaximumSize(new Dimension(nPanelWidth, nPanelHeight));
		jpnlTemp.setMinimumSize(new Dimension(nPanelWidth, nPanelHeight));
		jpnlTemp.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
		return jpnlTemp;
	}

	/*
	 * For Label Creation
	 */
	public JLabel fnCreateLabel(int nLabelWidth, int nLabelHeight) {
		// Fixed-size label with centred text, so grid cells of equal size line up in columns.
		JLabel jlblTemp = new JLabel();
		jlblTemp.setPreferredSize(new Dimension(nLabelWidth, nLabelHeight));
		jlblTemp.setMaximumSize(new Dimension(nLabelWidth, nLabelHeight));
		jlblTemp.setMinimumSize(new Dimension(nLabelWidth, nLabelHeight));
		jlblTemp.setBackground(OFDMAView.objOFDMAModel.DefaultBGColor);
		jlblTemp.setHorizontalAlignment(SwingConstants.CENTER);
		return jlblTemp;
	}

	/*
	 * Destroy instance of the Class
	 */
	public void fnsetjpnlOutputObjnull() {
		// Clearing the static instance makes the next getInstance build a new panel with the
		// model's current size and counts.
		if (objOFDMAAnimation != null) {
			objOFDMAAnimation = null;
		}
	}

	/*
	 * For Creating Object of Animation Panel
	 */
	public static OFDMAAnimationPanel getInstance() {
		// Creates the panel on first use from the model's animation-panel size. Later calls return
		// that same instance until fnsetjpnlOutputObjnull clears it.
		if (objOFDMAAnimation == null) {
			objOFDMAAnimation = new OFDMAAnimationPanel(
					OFDMAView.objOFDMAModel.fngetAnimationPanelWidth(),
					OFDMAView.objOFDMAModel.fngetAnimationPanelHeight());
		}
		return objOFDMAAnimation;
	}
}
