/*
 * Builds and manages the top-level window for the network programming exercises. The constructor
 * sets up the frame and a right-aligned Help menu that opens a PDF, including by F1. It then calls
 * fnInitComponents, which fills a home screen of clickable labels arranged in columns. Each
 * clickable label registers its own display text in lhmProgrammingKey with a numeric id. On a
 * click it looks that id up again by text, asks ProgrammingWindowController for a JInternalFrame,
 * and fnShowProgrammingExercise puts that frame in place of everything on the programming panel.
 * The static instance field links getInstance, fnCloseProgrammingWindow and
 * fnCheckProgrammingStatus: getInstance hands out the stored window until fnCloseProgrammingWindow
 * clears it.
 */
package com.quanenor.netsim.programming.window;

import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.model.license.LicenseValidator;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.LinkedHashMap;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Programming window to explain Basic_Network_Programming Constructs.
 *
 */
public class ProgrammingWindowView extends JFrame {

	/**
	 * Shared window handed out by getInstance. It is assigned only there, after the constructor
	 * has returned, and fnCloseProgrammingWindow sets it back to null. While it is null, the help
	 * error dialogs below get a null parent.
	 */
	private static ProgrammingWindowView objProgrammingWindowView = null;
	/**
	 * Content panel of the frame. It holds either the title image plus the home screen, or, after
	 * fnShowProgrammingExercise, the exercise frame it was given. The constructor gives it a
	 * vertical BoxLayout.
	 */
	public JPanel programming;
	/**
	 * Kept in a field so fnAddProgrammingComponets can add it back after fnsetMenuBarStatus has
	 * emptied the programming panel.
	 */
	public JPanel programmingHomeScreen;

	public Box Prgm;
	/**
	 * Static, so each newly built window replaces the menu reference held for the whole class.
	 */
	public static JMenu jmnuPrgmHelp;
	public JMenuBar jmnubarMainProgramming;
	public JMenuItem jmnuitemHelp_PrgmHelp;

	/**
	 * Headings such as jlabel_Cryptography end in a colon and get no cursor, id or listener.
	 * Exercise labels get all three in fnInitComponents.
	 */
	private JLabel jlabel_ARP;
	private JLabel jlabel_AssignmentsSites;
	private JLabel jlabel_DistanceVector;
	private JLabel jlabel_Cryptography;
	private JLabel jlabel_Crypt_Substitution;
	private JLabel jlabel_Crypt_Transposition;
	private JLabel jlabel_Crypt_XOR;
	private JLabel jlabel_Crypt_Advanced_DES;
	private JLabel jlabel_Crypt_Advanced_RSA;
	private JLabel jlabel_Crypt_Advanced_WEP;
	private JLabel jlabel_DHCP;
	private JLabel jlabel_ErrorCorrection;
	private JLabel jlabel_ErrorCorrection_Hamming;
	private JLabel jlabel_ErrorDetection;
	private JLabel jlabel_ErrorDetection_CRC;
	private JLabel jlabel_ErrorDetection_LRC;
	private JLabel jlabel_FramingSequence;
	private JLabel jlabel_Framing_BitStuffing;
	private JLabel jlabel_Framing_CharacterStuffing;
	private JLabel jlabel_GenericCellRate;
	private JLabel jlabel_Generic_VSA;
	private JLabel jlabel_IPV4Addressing;
	private JLabel jlabel_IPV4_BinaryConversion;
	private JLabel jlabel_IPV4_AddressMask;
	private JLabel jlabel_IPV4_CIDR;
	private JLabel jlabel_IPV4_SpecialAddress;
	private JLabel jlabel_IPV4_NetworkAddress;
	private JLabel jlabel_IPV4_Subnetting;
	private JLabel jlabel_IPV6;
	private JLabel jlabel_IPV6_EUI64;
	private JLabel jlabel_IPV6_HostAddress;
	private JLabel jlabel_IPV6_Subnetting;
	private JLabel jlabel_LeakyBucket;
	private JLabel jlabel_MLMA;
	private JLabel jlabel_MultipleAccessTechnology;
	private JLabel jlabel_Accesstechnology_TDMA;
	private JLabel jlabel_AccessTechnology_CDMA;
	private JLabel jlabel_AccessTechnology_OFDMA;
	private JLabel jlabel_PCtoPC;
	private JLabel jlabel_PCtoPC_Socket;
	private JLabel jlabel_PCtoPC_Chat;
	private JLabel jlabel_Scheduling;
	private JLabel jlabel_ShortestPath;
	private JLabel jlabel_SlidingWindow;
	private JLabel jlabel_Sorting;
	private JLabel jlabel_SpanningTree;
	private JLabel jlabel_TFC;
	/**
	 * Blank labels used only as horizontal gaps between the columns of the home screen.
	 */
	private JLabel jlabel_Space;
	private JLabel jlabel_Space1;
	/**
	 * Created during field initialisation, so both boxes exist before fnInitComponents adds
	 * helpTextImageBottom to the home screen and fnAddNetSimImage fills both of them.
	 */
	Box titleImageTop = Box.createHorizontalBox();
	Box helpTextImageBottom = Box.createHorizontalBox();

	ImageIcon image;
	ImageIcon titleImage;
	ImageIcon helpTextImage;

	private BoxLayout boxLayout;
	/**
	 * Maps the exact display text of each exercise label, leading and trailing spaces included, to
	 * the id handed to the controller. A second put with the same text would overwrite the first
	 * id, which is why the IPV6 subnetting entry uses a prefixed key.
	 */
	public LinkedHashMap<String, Integer> lhmProgrammingKey = new LinkedHashMap<String, Integer>();
	/**
	 * Read once when the field is initialised, and the two factors below scale the frame size from
	 * it. At 1920x1080, xFactor is 1920 / 1024.0 = 1.875 and yFactor is 1080 / 768.0 = 1.40625.
	 */
	private Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	/**
	 * Screen width relative to a 1024 pixel wide screen
	 */
	public double xFactor = (screenSize.width / 1024.0);
	/**
	 * Screen height relative to a 768 pixel high screen
	 */
	public double yFactor = (screenSize.height / 768.0);

	/**
	 * One controller per window. It turns ids into exercise frames, and its two check methods are
	 * called when the window closes.
	 */
	ProgrammingWindowController ObjController = new ProgrammingWindowController();

	public ProgrammingWindowView() {
		// The look and feel is set before any component is created, so the components built below
		// take it on. Where the Windows look and feel class cannot be loaded, the exception is
		// printed and the current look and feel stays in place.
		try {
			javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {
			e.printStackTrace();
		}
		setExtendedState(Frame.MAXIMIZED_BOTH);
		setResizable(true);
		// The icon must be on the classpath. getResource returns null when it is missing, and no
		// icon can be made from null.
		image = new javax.swing.ImageIcon(getClass().getResource("/Resources/pc.gif"));
		setIconImage(image.getImage());
		toFront();
		this.setTitle("NetSim");
		programming = new JPanel();
		add(programming);
		jmnubarMainProgramming = new JMenuBar();
		setJMenuBar(jmnubarMainProgramming);
		// Glue added before the Help menu takes the spare width of the bar, which pushes Help to
		// the right edge.
		jmnubarMainProgramming.add(Box.createHorizontalGlue());
		jmnuPrgmHelp = new JMenu("Help");
		jmnuitemHelp_PrgmHelp = new JMenuItem();
		jmnuPrgmHelp.add(jmnuitemHelp_PrgmHelp);
		jmnubarMainProgramming.add(jmnuPrgmHelp);
		jmnubarMainProgramming.setBackground(new java.awt.Color(221, 221, 221));
		jmnubarMainProgramming.setBorder(new javax.swing.border.EtchedBorder());
		jmnuPrgmHelp.setHorizontalAlignment(SwingConstants.RIGHT);
		/* NETSIM HELP */
		jmnuitemHelp_PrgmHelp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
		jmnuitemHelp_PrgmHelp.setText(" NetSim Programming Exercises Help ");
		// Both a click on the item and the F1 accelerator set above reach this listener. It passes
		// through two private helpers to fnDisplayF1Help; those helpers belong to the anonymous
		// listener class, not to the window.
		jmnuitemHelp_PrgmHelp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				fnHelp_NetSimHelpActionPerformed(evt);
			}

			private void fnHelp_NetSimHelpActionPerformed(java.awt.event.ActionEvent evt) {
				fnDisplayF1Help();
			}

			private void fnDisplayF1Help() {
				try {
					// Opens the PDF with the desktop's default viewer, taking the folder from
					// NativePath.szHelpFilepath. FileNotFoundException is a subclass of
					// IOException, so its catch must come before the IOException one. Any other
					// exception, such as the UnsupportedOperationException from getDesktop where
					// desktop actions are not supported, shows its own message.
					Desktop.getDesktop().open(new File(NativePath.szHelpFilepath + File.separator + "Network_Programming_Exercises.pdf"));
				} catch (java.io.FileNotFoundException e) {
					// The dialog parent is the shared static instance, not necessarily this
					// listener's window, and it is null for a window not built through
					// getInstance.
					NCustomOptionPane.getInstance().showMessageDialog(objProgrammingWindowView,
							"NetSim Programming Exercises Help file not found", "NetSim", JOptionPane.ERROR_MESSAGE);
				} catch (java.io.IOException e) {
					NCustomOptionPane.getInstance().showMessageDialog(objProgrammingWindowView,
							"Failed to open the NetSim Programming Exercises Help file", "NetSim", JOptionPane.ERROR_MESSAGE);
				} catch (Exception e) {
					NCustomOptionPane.getInstance().showMessageDialog(objProgrammingWindowView, e.getMessage(), "NetSim",
							JOptionPane.ERROR_MESSAGE);
				}
			}
		});

		// With a vertical BoxLayout, the children of programming stack top to bottom in the order
		// they are added. That order is what places the title image above the home screen.
		boxLayout = new BoxLayout(programming, BoxLayout.Y_AXIS);
		programming.setLayout(boxLayout);
		programming.setBackground(new java.awt.Color(255, 255, 255));
		// Must run after programming has its layout, because it ends by adding children to
		// programming through fnAddProgrammingComponets.
		fnInitComponents();
		// Centres the frame using the unscaled 1066x723 size but sets its size with the scale
		// factors. On a 1366x768 screen, xFactor is 1.333984375, so the width is (int)(1066 *
		// 1.333984375) = 1422 and the height is 723. x is (1366 - 1066) / 2 = 150, and y is 45 / 2
		// = 22 by integer division. On a screen narrower than 1066 pixels x goes negative, for
		// example -21 at 1024.
		setBounds((screenSize.width - 1066) / 2, (screenSize.height - 723) / 2, (int) (1066 * (xFactor)),
				(int) (723 * (yFactor)));
		setVisible(true);
		// Called again now that the frame is visible, so it is raised above other windows after
		// being shown.
		toFront();
		System.out.println("Programming Window Loaded..");
		// Closing the frame is routed to fnCloseProgrammingWindow, which both clears the shared
		// instance and disposes the frame.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				fnCloseProgrammingWindow();
			}
		});
	}

	/**
	 * Close function to destroy the Programming window instance
	 */
	public void fnCloseProgrammingWindow() {
		// Cleared first, so a getInstance call after closing builds a fresh window instead of
		// returning this disposed one.
		objProgrammingWindowView = null;
		// Both controller checks run while the frame still exists, before dispose releases its
		// native resources.
		ObjController.fnCheckObjSocketProgramming();
		ObjController.fnCheckObjChatApplication();
		dispose();
	}

	/**
	 * Get Programming window Instance
	 *
	 * @return objProgrammingWindowView reference
	 */
	public static ProgrammingWindowView getInstance() {
		// Creates the window on first use. The constructor makes it visible, so the caller needs
		// no extra step.
		if (objProgrammingWindowView == null) {
			objProgrammingWindowView = new ProgrammingWindowView();
		} else {
			// An existing window is raised instead of a second one being built, so repeated
			// requests reuse the same frame with whatever content it currently shows.
			objProgrammingWindowView.toFront();
		}
		return objProgrammingWindowView;
	}

	/**
	 * method to show programming exercise window
	 *
	 * @param jComponent
	 */
	public void fnShowProgrammingExercise(JInternalFrame jComponent) {
		// Removes every child of programming, including the title image and the home screen, so
		// the exercise frame becomes the only content. To return to the home screen, those two
		// must be added again, for example through fnAddProgrammingComponets.
		fnsetMenuBarStatus(false);
		jComponent.setVisible(true);
		// show makes the internal frame visible if needed, brings it to the front and tries to
		// select it, so it is fully shown before being added.
		jComponent.show();
		programming.add(jComponent);
		// Needed because the panel is already on screen. Without revalidate and repaint, the new
		// child may not be laid out or painted until something else triggers it.
		programming.revalidate();
		programming.repaint();
	}

	/**
	 * Method to custom init components
	 */
	public void fnInitComponents() {
		// Each call builds a new home screen object and stores it in the field, replacing any
		// earlier one.
		programmingHomeScreen = new JPanel();

		// setting home screen for network programming exercises
		programmingHomeScreen.setLayout(new FlowLayout(FlowLayout.CENTER));
		programmingHomeScreen.setBackground(Color.WHITE);

		// panels for the exercise categories
		JPanel panel1 = new JPanel();
		JPanel panel2 = new JPanel();
		JPanel panel3 = new JPanel();

		Box box1 = Box.createVerticalBox();
		Box box2 = Box.createVerticalBox();

		JLabel label = new JLabel(
				"<html> " + "These are short lab programming exercises, and are not related to simulation in any way. Click on the exercise to enter.<br></br>"
						+ " Each exercise features a custom built UI. This custom UI explains the working of the technology with animation per code progress.<br></br> "
						+ "Algorithm, Flow Chart and Pseudo Code is provided for each exercise to enable users to get a step-by-step understanding."
						+ "<br></br>Users have the option to link their C Code in user mode and the UI would output per the working of the user's code. </html>");
		label.setFont(new Font("Tahoma", Font.PLAIN, 12));

		// Preferred sizes fix each column's width and height for the home screen's centred
		// FlowLayout. That layout places items left to right and wraps later ones onto a new row
		// when the window is narrower than their combined widths.
		panel1.setPreferredSize(new Dimension(320, 500));
		panel2.setPreferredSize(new Dimension(320, 500));
		panel3.setPreferredSize(new Dimension(288, 500));

		// The order of these adds is the left-to-right order on screen: column one, spacer, column
		// two, spacer, then the help text image.
		programmingHomeScreen.add(panel1);
		programmingHomeScreen.add(box1);
		programmingHomeScreen.add(panel2);
		programmingHomeScreen.add(box2);
		programmingHomeScreen.add(helpTextImageBottom);

		// Each column stacks its labels and rigid areas vertically, in the order they are added.
		panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));
		panel1.setBackground(new Color(235, 242, 252));

		panel2.setLayout(new BoxLayout(panel2, BoxLayout.Y_AXIS));
		panel2.setBackground(new Color(235, 242, 252));

		panel3.setLayout(new BoxLayout(panel3, BoxLayout.Y_AXIS));
		panel3.setBackground(new Color(235, 242, 252));

		// Fills titleImageTop and helpTextImageBottom. The help box is already on the home screen,
		// so its image appears there once filled.
		fnAddNetSimImage();

		jlabel_ARP = new JLabel();
		jlabel_AssignmentsSites = new JLabel();
		jlabel_IPV4_CIDR = new JLabel();
		jlabel_Cryptography = new JLabel();
		jlabel_Crypt_Substitution = new JLabel();
		jlabel_Crypt_Transposition = new JLabel();
		jlabel_Crypt_XOR = new JLabel();
		jlabel_Crypt_Advanced_DES = new JLabel();
		jlabel_Crypt_Advanced_RSA = new JLabel();
		jlabel_Crypt_Advanced_WEP = new JLabel();
		jlabel_DistanceVector = new JLabel();
		jlabel_DHCP = new JLabel();
		jlabel_ErrorCorrection = new JLabel();
		jlabel_ErrorCorrection_Hamming = new JLabel();
		jlabel_ErrorDetection = new JLabel();
		jlabel_ErrorDetection_CRC = new JLabel();
		jlabel_ErrorDetection_LRC = new JLabel();
		jlabel_FramingSequence = new JLabel();
		jlabel_Framing_BitStuffing = new JLabel();
		jlabel_Framing_CharacterStuffing = new JLabel();
		jlabel_GenericCellRate = new JLabel();
		jlabel_Generic_VSA = new JLabel();
		jlabel_IPV4Addressing = new JLabel();
		jlabel_IPV4_BinaryConversion = new JLabel();
		jlabel_IPV4_AddressMask = new JLabel();
		jlabel_IPV4_CIDR = new JLabel();
		jlabel_IPV4_SpecialAddress = new JLabel();
		jlabel_IPV4_NetworkAddress = new JLabel();
		jlabel_IPV4_Subnetting = new JLabel();
		jlabel_IPV6 = new JLabel();
		jlabel_IPV6_EUI64 = new JLabel();
		jlabel_IPV6_HostAddress = new JLabel();
		jlabel_IPV6_Subnetting = new JLabel();
		jlabel_LeakyBucket = new JLabel();
		jlabel_MLMA = new JLabel();
		jlabel_MultipleAccessTechnology = new JLabel();
		jlabel_Accesstechnology_TDMA = new JLabel();
		jlabel_AccessTechnology_CDMA = new JLabel();
		jlabel_AccessTechnology_OFDMA = new JLabel();
		jlabel_PCtoPC = new JLabel();
		jlabel_PCtoPC_Socket = new JLabel();
		jlabel_PCtoPC_Chat = new JLabel();
		jlabel_Scheduling = new JLabel();
		jlabel_ShortestPath = new JLabel();
		jlabel_SlidingWindow = new JLabel();
		jlabel_Sorting = new JLabel();
		jlabel_SpanningTree = new JLabel();
		jlabel_TFC = new JLabel();
		jlabel_Space = new JLabel();
		jlabel_Space1 = new JLabel();

		// The spaces are the only content, so they alone set each spacer label's width.
		jlabel_Space.setText("           ");
		jlabel_Space1.setText("           ");
		// Leading spaces indent the label and are part of its text, so they are also part of its
		// map key.
		jlabel_ARP.setText("   Address Resolution Protocol");
		jlabel_ARP.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_ARP.setFont(new Font("Tahoma", Font.PLAIN, 15));
		// Registers the text the label has now. The click handler reads getText again at click
		// time, so this text must not change after registration or fngetID will not find it.
		fnSetID(jlabel_ARP.getText(), 2);
		jlabel_ARP.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// The id looked up for this label, 2, goes to the controller, and the frame it
				// returns replaces the current content of the window.
				fnShowProgrammingExercise(
						ObjController.fnShowARP(fngetID(jlabel_ARP.getText())));
			}
		});

		jlabel_AssignmentsSites.setText("   Assignment of Sites to Concentrator  ");
		jlabel_AssignmentsSites.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_AssignmentsSites.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_AssignmentsSites.getText(), 1);
		jlabel_AssignmentsSites.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnshowAssignments(fngetID(jlabel_AssignmentsSites.getText())));
			}
		});

		// Category heading only. It has no hand cursor, id or listener, so a click on it does
		// nothing.
		jlabel_Cryptography.setText("   Cryptography:");
		jlabel_Cryptography.setFont(new Font("Tahoma", Font.PLAIN, 15));

		jlabel_Crypt_Substitution.setText("       - Substitution");
		jlabel_Crypt_Substitution.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_Crypt_Substitution.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_Crypt_Substitution.getText(), 6);
		jlabel_Crypt_Substitution.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController.fnShowCrypt_Substitution(
						fngetID(jlabel_Crypt_Substitution.getText())));
			}
		});

		jlabel_Crypt_Transposition.setText("       - Transposition");
		jlabel_Crypt_Transposition.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_Crypt_Transposition.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_Crypt_Transposition.getText(), 7);
		jlabel_Crypt_Transposition.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController.fnShowCrypt_Transposition(
						fngetID(jlabel_Crypt_Transposition.getText())));
			}
		});

		jlabel_Crypt_XOR.setText("       - XOR");
		jlabel_Crypt_XOR.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_Crypt_XOR.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_Crypt_XOR.getText(), 8);
		jlabel_Crypt_XOR.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(
						ObjController.fnShow_XOR(fngetID(jlabel_Crypt_XOR.getText())));
			}
		});

		jlabel_Crypt_Advanced_DES.setText("       - Data Encryption Standard");
		jlabel_Crypt_Advanced_DES.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_Crypt_Advanced_DES.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_Crypt_Advanced_DES.getText(), 4);
		jlabel_Crypt_Advanced_DES.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController.fnShow_DataEncryptionStandard(
						fngetID(jlabel_Crypt_Advanced_DES.getText())));
			}
		});

		jlabel_Crypt_Advanced_RSA.setText("       - RSA");
		jlabel_Crypt_Advanced_RSA.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_Crypt_Advanced_RSA.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_Crypt_Advanced_RSA.getText(), 5);
		jlabel_Crypt_Advanced_RSA.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnshow_RSA(fngetID(jlabel_Crypt_Advanced_RSA.getText())));
			}
		});

		jlabel_Crypt_Advanced_WEP.setText("       - Wired Equivalent Privacy");
		jlabel_Crypt_Advanced_WEP.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_Crypt_Advanced_WEP.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_Crypt_Advanced_WEP.getText(), 9);
		jlabel_Crypt_Advanced_WEP.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(
						ObjController.fnShow_WEP(fngetID(jlabel_Crypt_Advanced_WEP.getText())));
			}
		});

		jlabel_DistanceVector.setText("   Distance Vector Routing");
		jlabel_DistanceVector.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_DistanceVector.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_DistanceVector.getText(), 10);
		jlabel_DistanceVector.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(
						ObjController.fnShow_DVR(fngetID(jlabel_DistanceVector.getText())));
			}
		});

		jlabel_DHCP.setText("   Dynamic Host Configuration");
		jlabel_DHCP.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_DHCP.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_DHCP.getText(), 44);
		jlabel_DHCP.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController.fnShow_DHCP(fngetID(jlabel_DHCP.getText())));
			}
		});

		jlabel_ErrorCorrection.setText("   Error Correcting Code:");
		jlabel_ErrorCorrection.setFont(new Font("Tahoma", Font.PLAIN, 15));

		jlabel_ErrorCorrection_Hamming.setText("      - Hamming Code");
		jlabel_ErrorCorrection_Hamming.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_ErrorCorrection_Hamming.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_ErrorCorrection_Hamming.getText(), 11);
		jlabel_ErrorCorrection_Hamming.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController.fnShow_Hamming(
						fngetID(jlabel_ErrorCorrection_Hamming.getText())));
			}
		});

		jlabel_ErrorDetection.setText("   Error Detecting Codes:");
		jlabel_ErrorDetection.setFont(new Font("Tahoma", Font.PLAIN, 15));

		jlabel_ErrorDetection_CRC.setText("      - Cyclic Redundancy Check");
		jlabel_ErrorDetection_CRC.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_ErrorDetection_CRC.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_ErrorDetection_CRC.getText(), 12);
		jlabel_ErrorDetection_CRC.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(
						ObjController.fnShow_CRC(fngetID(jlabel_ErrorDetection_CRC.getText())));
			}
		});
		jlabel_ErrorDetection_LRC.setText("      - Longitudinal Redundancy Check");
		jlabel_ErrorDetection_LRC.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_ErrorDetection_LRC.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_ErrorDetection_LRC.getText(), 13);
		jlabel_ErrorDetection_LRC.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(
						ObjController.fnShow_LRC(fngetID(jlabel_ErrorDetection_LRC.getText())));
			}
		});

		jlabel_FramingSequence.setText("    Framing Sequence:");
		jlabel_FramingSequence.setFont(new Font("Tahoma", Font.PLAIN, 15));

		jlabel_Framing_BitStuffing.setText("        - Bit Stuffing");
		jlabel_Framing_BitStuffing.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_Framing_BitStuffing.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_Framing_BitStuffing.getText(), 14);
		jlabel_Framing_BitStuffing.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnShow_BitStuff(fngetID(jlabel_Framing_BitStuffing.getText())));
			}
		});

		jlabel_Framing_CharacterStuffing.setText("        - Character Stuffing");
		jlabel_Framing_CharacterStuffing.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_Framing_CharacterStuffing.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_Framing_CharacterStuffing.getText(), 15);
		jlabel_Framing_CharacterStuffing.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController.fnShow_CharStuff(
						fngetID(jlabel_Framing_CharacterStuffing.getText())));
			}
		});

		jlabel_GenericCellRate.setText("    Generic Cell Rate Algorithm:");
		jlabel_GenericCellRate.setFont(new Font("Tahoma", Font.PLAIN, 15));

		jlabel_Generic_VSA.setText("        - Virtual Scheduling Algorithm");
		jlabel_Generic_VSA.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_Generic_VSA.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_Generic_VSA.getText(), 26);
		jlabel_Generic_VSA.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(
						ObjController.fnShow_VSA(fngetID(jlabel_Generic_VSA.getText())));
			}
		});

		jlabel_IPV4Addressing.setText("    IPV4 Addressing:");
		jlabel_IPV4Addressing.setFont(new Font("Tahoma", Font.PLAIN, 15));

		jlabel_IPV4_AddressMask.setText("        - Address Mask");
		jlabel_IPV4_AddressMask.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_IPV4_AddressMask.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_IPV4_AddressMask.getText(), 30);
		jlabel_IPV4_AddressMask.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnShow_IPV4AddressMask(fngetID(jlabel_IPV4_AddressMask.getText())));
			}
		});

		jlabel_IPV4_BinaryConversion.setText("        - Binary Conversion");
		jlabel_IPV4_BinaryConversion.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_IPV4_BinaryConversion.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_IPV4_BinaryConversion.getText(), 29);
		jlabel_IPV4_BinaryConversion.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnShow_BinaryValue(fngetID(jlabel_IPV4_BinaryConversion.getText())));
			}
		});

		// The trailing spaces are part of the key and also widen the label.
		jlabel_IPV4_CIDR.setText("        - Classless InterDomain Routing    ");
		jlabel_IPV4_CIDR.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_IPV4_CIDR.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_IPV4_CIDR.getText(), 3);
		jlabel_IPV4_CIDR.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(
						ObjController.fnShow_CIDR(fngetID(jlabel_IPV4_CIDR.getText())));
			}
		});

		jlabel_IPV4_NetworkAddress.setText("        - Network Address");
		jlabel_IPV4_NetworkAddress.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_IPV4_NetworkAddress.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_IPV4_NetworkAddress.getText(), 32);
		jlabel_IPV4_NetworkAddress.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnShow_NetworkAddress(fngetID(jlabel_IPV4_NetworkAddress.getText())));
			}
		});

		jlabel_IPV4_SpecialAddress.setText("        - Special Addresses");
		jlabel_IPV4_SpecialAddress.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_IPV4_SpecialAddress.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_IPV4_SpecialAddress.getText(), 31);
		jlabel_IPV4_SpecialAddress.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnShow_SpecialAddress(fngetID(jlabel_IPV4_SpecialAddress.getText())));
			}
		});

		jlabel_IPV4_Subnetting.setText("        - Subnetting");
		jlabel_IPV4_Subnetting.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_IPV4_Subnetting.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_IPV4_Subnetting.getText(), 24);
		jlabel_IPV4_Subnetting.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnShow_Subnetting(fngetID(jlabel_IPV4_Subnetting.getText())));
			}
		});

		jlabel_IPV6.setText("    IPV6 Addressing:");
		jlabel_IPV6.setFont(new Font("Tahoma", Font.PLAIN, 15));

		jlabel_IPV6_EUI64.setText("        - EUI-64 Interface Identifier");
		jlabel_IPV6_EUI64.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_IPV6_EUI64.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_IPV6_EUI64.getText(), 45);
		jlabel_IPV6_EUI64.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(
						ObjController.fnShow_EUI(fngetID(jlabel_IPV6_EUI64.getText())));
			}
		});

		jlabel_IPV6_HostAddress.setText("        - Host Addresses");
		jlabel_IPV6_HostAddress.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_IPV6_HostAddress.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_IPV6_HostAddress.getText(), 46);
		jlabel_IPV6_HostAddress.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnShow_HostAddress(fngetID(jlabel_IPV6_HostAddress.getText())));
			}
		});

		jlabel_IPV6_Subnetting.setText("        - Subnetting");
		jlabel_IPV6_Subnetting.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_IPV6_Subnetting.setFont(new Font("Tahoma", Font.PLAIN, 15));
		// prefixed so the key differs from the IPV4 "Subnetting" label
		fnSetID("IPV6_" + jlabel_IPV6_Subnetting.getText(), 47);
		// The lookup must build the same prefixed string as the registration above; the bare label
		// text alone is not a key in the map for this label.
		jlabel_IPV6_Subnetting.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController.fnShow_IPV6Subnetting(
						fngetID("IPV6_" + jlabel_IPV6_Subnetting.getText())));
			}
		});

		jlabel_LeakyBucket.setText("    Leaky Bucket Algorithm");
		jlabel_LeakyBucket.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_LeakyBucket.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_LeakyBucket.getText(), 16);
		jlabel_LeakyBucket.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController.fnShow_LeakyBucketAlogorithm(
						fngetID(jlabel_LeakyBucket.getText())));
			}
		});

		jlabel_MLMA.setText("    Multi Level Multi Access");
		jlabel_MLMA.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_MLMA.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_MLMA.getText(), 17);
		jlabel_MLMA.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(
						ObjController.fnShow_MLMA(fngetID(jlabel_MLMA.getText())));
			}
		});

		// The trailing spaces widen this heading label; it is never used as a map key.
		jlabel_MultipleAccessTechnology.setText("   Multiple Access Technology:           ");
		jlabel_MultipleAccessTechnology.setFont(new Font("Tahoma", Font.PLAIN, 15));

		jlabel_AccessTechnology_CDMA.setText("       - CDMA");
		jlabel_AccessTechnology_CDMA.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_AccessTechnology_CDMA.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_AccessTechnology_CDMA.getText(), 41);
		jlabel_AccessTechnology_CDMA.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController.fnShow_CDMA(
						fngetID(jlabel_AccessTechnology_CDMA.getText())));
			}
		});

		jlabel_Accesstechnology_TDMA.setText("       - TDMA");
		jlabel_Accesstechnology_TDMA.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_Accesstechnology_TDMA.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_Accesstechnology_TDMA.getText(), 40);
		jlabel_Accesstechnology_TDMA.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnShow_TDMA(fngetID(jlabel_Accesstechnology_TDMA.getText())));
			}
		});

		jlabel_AccessTechnology_OFDMA.setText("       - OFDMA");
		jlabel_AccessTechnology_OFDMA.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_AccessTechnology_OFDMA.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_AccessTechnology_OFDMA.getText(), 42);
		jlabel_AccessTechnology_OFDMA.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController.fnShow_OFDMA(
						fngetID(jlabel_AccessTechnology_OFDMA.getText())));
			}
		});

		jlabel_PCtoPC.setText("   PC to PC Communication:");
		jlabel_PCtoPC.setFont(new Font("Tahoma", Font.PLAIN, 15));

		jlabel_PCtoPC_Socket.setText("       - Socket Programming");
		jlabel_PCtoPC_Socket.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_PCtoPC_Socket.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_PCtoPC_Socket.getText(), 18);
		jlabel_PCtoPC_Socket.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnShow_SocketProgramming(fngetID(jlabel_PCtoPC_Socket.getText())));
			}
		});
		jlabel_PCtoPC_Chat.setText("       - Chat Application");
		jlabel_PCtoPC_Chat.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_PCtoPC_Chat.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_PCtoPC_Chat.getText(), 19);
		jlabel_PCtoPC_Chat.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnShow_ChatApplication(fngetID(jlabel_PCtoPC_Chat.getText())));
			}
		});

		// Unlike most exercise labels, this text has no leading spaces, so its key is the bare
		// word.
		jlabel_Scheduling.setText("Scheduling");
		jlabel_Scheduling.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_Scheduling.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_Scheduling.getText(), 20);
		jlabel_Scheduling.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(
						ObjController.fnShow_Scheduling(fngetID(jlabel_Scheduling.getText())));
			}
		});

		jlabel_ShortestPath.setText("  Shortest Path");
		jlabel_ShortestPath.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_ShortestPath.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_ShortestPath.getText(), 21);
		jlabel_ShortestPath.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController.fnShow_ShortestPath(
						fngetID(jlabel_ShortestPath.getText())));
			}
		});

		jlabel_SlidingWindow.setText("  Sliding Window Protocol");
		jlabel_SlidingWindow.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_SlidingWindow.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_SlidingWindow.getText(), 28);
		jlabel_SlidingWindow.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController.fnShow_SlidingWindow(
						fngetID(jlabel_SlidingWindow.getText())));
			}
		});

		jlabel_Sorting.setText("Sorting Techniques");
		jlabel_Sorting.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_Sorting.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_Sorting.getText(), 22);
		jlabel_Sorting.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnShow_SortingTechnique(fngetID(jlabel_Sorting.getText())));
			}
		});
		jlabel_SpanningTree.setText("Spanning Tree");
		jlabel_SpanningTree.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_SpanningTree.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_SpanningTree.getText(), 23);
		jlabel_SpanningTree.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(ObjController
						.fnShow_SpanningTree(fngetID(jlabel_SpanningTree.getText())));
			}
		});

		jlabel_TFC.setText("  Transmission Flow Control");
		jlabel_TFC.setCursor(new Cursor(Cursor.HAND_CURSOR));
		jlabel_TFC.setFont(new Font("Tahoma", Font.PLAIN, 15));
		fnSetID(jlabel_TFC.getText(), 25);
		jlabel_TFC.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				fnShowProgrammingExercise(
						ObjController.fnShow_TransmissionFlowControl(fngetID(jlabel_TFC.getText())));
			}
		});

		// adding labels to the panel 1 box
		panel1.add(Box.createRigidArea(new Dimension(20, 20)));
		// 20x20 rigid areas act as fixed vertical gaps between groups in the column's vertical
		// BoxLayout.
		panel1.add(jlabel_ARP);

		panel1.add(Box.createRigidArea(new Dimension(20, 20)));
		panel1.add(jlabel_Cryptography);
		panel1.add(jlabel_Crypt_Substitution);
		panel1.add(jlabel_Crypt_Transposition);
		panel1.add(jlabel_Crypt_XOR);
		panel1.add(jlabel_Crypt_Advanced_DES);

		panel1.add(Box.createRigidArea(new Dimension(20, 20)));
		panel1.add(jlabel_DistanceVector);
		panel1.add(Box.createRigidArea(new Dimension(20, 20)));
		panel1.add(jlabel_DHCP);
		panel1.add(Box.createRigidArea(new Dimension(20, 20)));
		panel1.add(jlabel_ErrorCorrection);
		panel1.add(jlabel_ErrorCorrection_Hamming);
		panel1.add(Box.createRigidArea(new Dimension(20, 20)));
		panel1.add(jlabel_ErrorDetection);
		panel1.add(jlabel_ErrorDetection_CRC);

		// The spacer labels sit in the vertical boxes placed between the columns on the home
		// screen.
		box1.add(jlabel_Space);
		box2.add(jlabel_Space1);

		// adding labels to the panel 2 box
		panel2.add(Box.createRigidArea(new Dimension(20, 20)));
		panel2.add(jlabel_FramingSequence);
		panel2.add(jlabel_Framing_BitStuffing);
		panel2.add(jlabel_Framing_CharacterStuffing);

		panel2.add(Box.createRigidArea(new Dimension(20, 20)));
		panel2.add(jlabel_IPV4Addressing);
		panel2.add(jlabel_IPV4_AddressMask);
		panel2.add(jlabel_IPV4_BinaryConversion);
		panel2.add(jlabel_IPV4_CIDR);
		panel2.add(jlabel_IPV4_NetworkAddress);
		panel2.add(jlabel_IPV4_Subnetting);
		panel2.add(Box.createRigidArea(new Dimension(20, 20)));
		panel2.add(jlabel_IPV6);
		panel2.add(jlabel_IPV6_EUI64);
		panel2.add(jlabel_IPV6_Subnetting);

		panel2.add(Box.createRigidArea(new Dimension(20, 20)));
		panel2.add(jlabel_MultipleAccessTechnology);
		panel2.add(jlabel_AccessTechnology_CDMA);
		panel2.add(jlabel_Accesstechnology_TDMA);
		panel2.add(jlabel_AccessTechnology_OFDMA);

		panel2.add(Box.createRigidArea(new Dimension(20, 20)));
		panel2.add(jlabel_PCtoPC);
		panel2.add(jlabel_PCtoPC_Socket);
		panel2.add(jlabel_PCtoPC_Chat);
		// An 80x80 rigid area pads the bottom of the column.
		panel2.add(Box.createRigidArea(new Dimension(80, 80)));

		// These labels go to the bottom of column one even though they are added after column two
		// is filled, because each BoxLayout orders only by add order within its own panel.
		panel1.add(Box.createRigidArea(new Dimension(20, 20)));
		panel1.add(jlabel_ShortestPath);
		panel1.add(Box.createRigidArea(new Dimension(20, 20)));
		panel1.add(jlabel_SlidingWindow);
		panel1.add(Box.createRigidArea(new Dimension(20, 20)));
		panel1.add(jlabel_TFC);
		panel1.add(Box.createRigidArea(new Dimension(80, 80)));
		// Places the title and home screen onto programming at the end of fnInitComponents, so the
		// constructor needs no separate call for it.
		fnAddProgrammingComponets();

	}

	/**
	 * method to add panels longside for show
	 */
	public void fnAddProgrammingComponets() {
		// Because programming has the vertical BoxLayout, position comes from add order: the title
		// image first, then the home screen below it.
		programming.add(titleImageTop, BorderLayout.NORTH);
		programming.add(programmingHomeScreen, BorderLayout.CENTER);
		// revalidate and repaint let this method also restore the home screen on a panel that is
		// already on screen.
		programming.revalidate();
		programming.repaint();
	}

	/**
	 * adding image to the top of the programming window
	 */
	private void fnAddNetSimImage() {
		// Both images must be on the classpath, because a missing resource gives null from
		// getResource. The empty text leaves each label showing only its centred image.
		titleImage = new javax.swing.ImageIcon(getClass().getResource("/Resources/titleImage.png"));
		JLabel prgmImage_label = new JLabel("", titleImage, JLabel.CENTER);
		titleImageTop.add(prgmImage_label);

		helpTextImage = new javax.swing.ImageIcon(getClass().getResource("/Resources/helpTextImage.png"));
		JLabel prgmImage_label1 = new JLabel("", helpTextImage, JLabel.CENTER);
		helpTextImageBottom.add(prgmImage_label1);

	}

	/**
	 * Method to check for license and based on license customize it.
	 *
	 */
	private void fnCheckForLicense() {
		// Shows every label first, then walks the license component string one character per
		// component.
		fnEnableProgramming(true);
		int nTemp, nI;
		// One slot per component, sized from LicenseValidator. It starts as all zeros and records
		// the positions whose character is 1.
		int[] nTotalNumberofComponents = new int[LicenseValidator.fngetTotalComponents()];
		for (nI = 0; nI < nTotalNumberofComponents.length; nI++) {
			// Each position must hold a single digit. A non-digit makes parseInt throw
			// NumberFormatException, and a string shorter than the component count makes substring
			// throw StringIndexOutOfBoundsException. The string is fetched from the validator
			// again on every pass.
			nTemp = Integer.parseInt(LicenseValidator.getInstance().fngetComponentValue().substring(nI, nI + 1));
			if (nTemp == 1) {
				// Position nI maps to case nI + 1. For a component string of 10010000 with eight
				// components, positions 0 and 3 hold 1, so case 1 shows the labels again and case
				// 4 sets slot 3. Positions past 8 match no case.
				switch (nI + 1) {
				case 1:
					jlabel_ARP.setVisible(true);
					jlabel_DistanceVector.setVisible(true);
					jlabel_DHCP.setVisible(true);
					jlabel_ShortestPath.setVisible(true);
					jlabel_Cryptography.setVisible(true);
					jlabel_MLMA.setVisible(true);
					jlabel_Crypt_Substitution.setVisible(true);
					jlabel_Crypt_Transposition.setVisible(true);
					jlabel_Crypt_XOR.setVisible(true);
					jlabel_SlidingWindow.setVisible(true);
					jlabel_PCtoPC.setVisible(true);
					jlabel_PCtoPC_Socket.setVisible(true);
					jlabel_PCtoPC_Chat.setVisible(true);
					jlabel_SpanningTree.setVisible(true);
					jlabel_Scheduling.setVisible(true);
					jlabel_Sorting.setVisible(true);
					jlabel_AssignmentsSites.setVisible(true);
					jlabel_ErrorDetection.setVisible(true);
					jlabel_ErrorDetection_LRC.setVisible(true);
					jlabel_ErrorDetection_CRC.setVisible(true);
					jlabel_ErrorCorrection.setVisible(true);
					jlabel_ErrorCorrection_Hamming.setVisible(true);
					jlabel_TFC.setVisible(true);
					jlabel_FramingSequence.setVisible(true);
					jlabel_Framing_BitStuffing.setVisible(true);
					jlabel_Framing_CharacterStuffing.setVisible(true);
					jlabel_GenericCellRate.setVisible(true);
					jlabel_Generic_VSA.setVisible(true);
					jlabel_LeakyBucket.setVisible(true);
					jlabel_Crypt_Advanced_DES.setVisible(true);
					jlabel_Crypt_Advanced_WEP.setVisible(true);
					jlabel_Crypt_Advanced_RSA.setVisible(true);
					jlabel_IPV4Addressing.setVisible(true);
					jlabel_IPV4_AddressMask.setVisible(true);
					jlabel_IPV4_BinaryConversion.setVisible(true);
					jlabel_IPV4_NetworkAddress.setVisible(true);
					jlabel_IPV4_SpecialAddress.setVisible(true);
					jlabel_IPV4_Subnetting.setVisible(true);
					jlabel_IPV4_CIDR.setVisible(true);
					jlabel_IPV6.setVisible(true);
					jlabel_IPV6_EUI64.setVisible(true);
					jlabel_IPV6_HostAddress.setVisible(true);
					jlabel_IPV6_Subnetting.setVisible(true);
					jlabel_Cryptography.setVisible(true);
					jlabel_Crypt_Advanced_DES.setVisible(true);
					jlabel_Crypt_Advanced_RSA.setVisible(true);
					jlabel_Crypt_Advanced_WEP.setVisible(true);
					jlabel_MultipleAccessTechnology.setVisible(true);
					jlabel_AccessTechnology_OFDMA.setVisible(true);
					jlabel_MultipleAccessTechnology.setVisible(true);
					jlabel_AccessTechnology_CDMA.setVisible(true);
					jlabel_Accesstechnology_TDMA.setVisible(true);
					nTotalNumberofComponents[0] = 1;

					break;
				case 2:
					nTotalNumberofComponents[1] = 1;
					break;
				case 3:
					nTotalNumberofComponents[2] = 1;
					break;
				case 4:
					nTotalNumberofComponents[3] = 1;
					break;
				case 5:
					nTotalNumberofComponents[4] = 1;
					break;
				case 6:
					nTotalNumberofComponents[5] = 1;
					break;
				case 7:
					nTotalNumberofComponents[6] = 1;
					break;
				case 8:
					nTotalNumberofComponents[7] = 1;
					break;
				}
			}
		}
	}

	/**
	 * method to enable programming labels based on status.
	 *
	 * @param bStatus
	 */
	private void fnEnableProgramming(boolean bStatus) {
		// Sets the visibility of each exercise and heading label to bStatus. The two spacer labels
		// are left as they are.
		jlabel_ARP.setVisible(bStatus);
		jlabel_AssignmentsSites.setVisible(bStatus);
		jlabel_IPV4_CIDR.setVisible(bStatus);
		jlabel_Cryptography.setVisible(bStatus);
		jlabel_Crypt_Substitution.setVisible(bStatus);
		jlabel_Crypt_Transposition.setVisible(bStatus);
		jlabel_Crypt_XOR.setVisible(bStatus);
		jlabel_Crypt_Advanced_DES.setVisible(bStatus);
		jlabel_Crypt_Advanced_RSA.setVisible(bStatus);
		jlabel_Crypt_Advanced_WEP.setVisible(bStatus);
		jlabel_DistanceVector.setVisible(bStatus);

		jlabel_DHCP.setVisible(bStatus);
		jlabel_ErrorCorrection.setVisible(bStatus);
		jlabel_ErrorCorrection_Hamming.setVisible(bStatus);
		jlabel_ErrorDetection.setVisible(bStatus);
		jlabel_ErrorDetection_CRC.setVisible(bStatus);
		jlabel_ErrorDetection_LRC.setVisible(bStatus);
		jlabel_FramingSequence.setVisible(bStatus);
		jlabel_Framing_BitStuffing.setVisible(bStatus);
		jlabel_Framing_CharacterStuffing.setVisible(bStatus);
		jlabel_GenericCellRate.setVisible(bStatus);
		jlabel_Generic_VSA.setVisible(bStatus);
		jlabel_IPV4Addressing.setVisible(bStatus);
		jlabel_IPV4_BinaryConversion.setVisible(bStatus);
		jlabel_IPV4_AddressMask.setVisible(bStatus);
		jlabel_IPV4_CIDR.setVisible(bStatus);
		jlabel_IPV4_SpecialAddress.setVisible(bStatus);
		jlabel_IPV4_NetworkAddress.setVisible(bStatus);
		jlabel_IPV4_Subnetting.setVisible(bStatus);
		jlabel_IPV6.setVisible(bStatus);
		jlabel_IPV6_EUI64.setVisible(bStatus);
		jlabel_IPV6_HostAddress.setVisible(bStatus);
		jlabel_IPV6_Subnetting.setVisible(bStatus);
		jlabel_LeakyBucket.setVisible(bStatus);
		jlabel_MLMA.setVisible(bStatus);
		jlabel_MultipleAccessTechnology.setVisible(bStatus);
		jlabel_Accesstechnology_TDMA.setVisible(bStatus);
		jlabel_AccessTechnology_CDMA.setVisible(bStatus);
		jlabel_AccessTechnology_OFDMA.setVisible(bStatus);
		jlabel_PCtoPC.setVisible(bStatus);
		jlabel_PCtoPC_Socket.setVisible(bStatus);
		jlabel_PCtoPC_Chat.setVisible(bStatus);
		jlabel_Scheduling.setVisible(bStatus);
		jlabel_ShortestPath.setVisible(bStatus);
		jlabel_SlidingWindow.setVisible(bStatus);
		jlabel_Sorting.setVisible(bStatus);
		jlabel_SpanningTree.setVisible(bStatus);
		jlabel_TFC.setVisible(bStatus);
	}

	/**
	 * Method to set unique Id for each tab
	 *
	 * @param name
	 * @param id
	 */
	private void fnSetID(String name, int id) {
		// A second call with the same name replaces the id stored earlier.
		lhmProgrammingKey.put(name, id);
	}

	/**
	 * Method to get unique Id of each tab for creating instances
	 *
	 * @param name
	 * @return Unique Id
	 */
	private int fngetID(String name) {
		// The name must already have been registered with fnSetID. get returns null for an unknown
		// key, and unboxing that null to int throws NullPointerException.
		return lhmProgrammingKey.get(name);
	}

	/**
	 * Method to clear the programming panel; the status is not used
	 *
	 * @param bStatus
	 */
	public void fnsetMenuBarStatus(boolean bStatus) {
		// Called by fnShowProgrammingExercise to empty the panel before an exercise frame goes in.
		// The title and home screen are removed too but stay referenced by their fields.
		programming.removeAll();
	}

	/**
	 * Method to update view when switching between windows
	 */
	public void fnRemoveComponents() {
		// Only repaints programming; no component is added or removed.
		programming.repaint();
	}

	/**
	 * Method to check the Instance of the Programming view
	 */
	public static boolean fnCheckProgrammingStatus() {
		// True from the moment getInstance stores a window until fnCloseProgrammingWindow clears
		// it.
		if (objProgrammingWindowView == null) {
			return false;
		}
		return true;
	}

}
