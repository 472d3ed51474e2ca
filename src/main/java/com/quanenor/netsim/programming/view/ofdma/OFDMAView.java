/*
 * Builds the OFDMA exercise frame and drives one run, where the user picks a user count and a
 * subcarrier count and types each user's binary data into the table from CreateTablePanel.
 * fnLinkActionPerformed validates the table, copies the inputs into the shared OFDMAModel, writes
 * the input, runs the exercise and, in user mode, the user's program, then reads the output and
 * adds the animation panel. Refresh and frame closing stop the animation, clear the model and set
 * the static model field to null, so each handler fetches the model again before using it. Most
 * steps act only when ProgrammingWindowController.nExerciseidentification is 42.
 */
package com.quanenor.netsim.programming.view.ofdma;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.model.OFDMAModel;
import com.quanenor.netsim.programming.tools.NCustomComboBox;
import com.quanenor.netsim.programming.tools.NCustomLabel;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.programming.window.ProgrammingWindowController;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class OFDMAView extends ExerciseFrame {
	private static final long serialVersionUID = 3804506453510329368L;

	Exercise objExercise = new Exercise();
	/**
	 * Shared by the handlers and by CreateTablePanel.getInstance; it is set to null on refresh and
	 * close, so every entry point re-fetches it when null.
	 */
	static OFDMAModel objOFDMAModel;
	/**
	 * Instance from getInstance; it is cleared on close so reopening builds a new frame.
	 */
	private static OFDMAView objOFDMAView;
	public JPanel jpnlTemp;

	private JPanel jpnlUserInput;
	private NCustomLabel jlblNoOfUsers;
	private NCustomComboBox jcmbNoOfUsers;
	private JPanel jpnlTable;

	private NCustomLabel jlblNoOfSubCarriers;
	private NCustomComboBox jcmbNoOfSubCarriers;

	private JButton jbtnHelp;

	/**
	 * Combo ranges: a combo index maps to a count by adding the minimum, so index 2 gives 4 users.
	 */
	private int nMinimumUsers = 2;
	private int nMaximumUsers = 4;
	private int nMinimumSubCarriers = 2;
	private int nMaximumSubCarriers = 4;

	public static int nAnimationPanelWidth = 0;
	public static int nAnimationPanelHeight = 0;

	public OFDMAAnimationPanel objOFDMAAnimation;

	/**
	 * Screen height less 113 pixels; for example, a 1080-pixel screen gives 967, and the panel
	 * heights below are scaled from it.
	 */
	public int nUserAreaHeight = Toolkit.getDefaultToolkit().getScreenSize().height - 113;

	public OFDMAView() {
		// Must be set before fnAddInputComponents, which stores the table size on the model and
		// takes its background color.
		objOFDMAModel = OFDMAModel.getInstance();

		fnAddInputComponents();
		setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
		addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosing(InternalFrameEvent evt) {
				// Refresh may have cleared the model, so it is restored first, because enabling
				// the inputs and CreateTablePanel.getInstance can need it.
				if (OFDMAView.objOFDMAModel == null) {
					OFDMAView.objOFDMAModel = OFDMAModel.getInstance();
				}
				fnInputComponentsEnabled(true);
				if (ProgrammingWindowController.nExerciseidentification == 42 && objOFDMAAnimation != null) {
					objOFDMAAnimation.fnStopAnimation();
					objOFDMAModel.fnClearObjects();
				}
				// If no table panel exists, getInstance builds one before it is cleared; clearing
				// both statics lets the next open start from new objects.
				CreateTablePanel.getInstance().fnsetDrawTableObjnull();
				objOFDMAModel = null;
				objOFDMAView = null;
			}
		});

	}

	/* Method to add all the input components */
	private void fnAddInputComponents() {

		if (ProgrammingWindowController.nExerciseidentification == 42) {
			setTitle("Multiple Access Technology - OFDMA");
		}
		setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
		// Input panel is 98.41% of the left pane wide and 24.42% of the user area high; for
		// example, 967 gives 236 pixels.
		jpnlInput.setPreferredSize(new Dimension((int) (nLeftPaneWidth * 0.9841), (int) (nUserAreaHeight * 0.2442)));
		jpnlInput.setMinimumSize(new Dimension((int) (nLeftPaneWidth * 0.9841), (int) (nUserAreaHeight * 0.2442)));
		jpnlInput.setMaximumSize(new Dimension((int) (nLeftPaneWidth * 0.9841), (int) (nUserAreaHeight * 0.2442)));
		jpnlInput.setLayout(new BoxLayout(jpnlInput, BoxLayout.Y_AXIS));
		// Creating Panel to add components related to Users
		jpnlUserInput = fnCreatePanel((int) (nLeftPaneWidth * 0.9841), (int) (nUserAreaHeight * 0.3358));
		jpnlUserInput.setLayout(new GridBagLayout());
		// GridBagConstraints applied to all the Components
		GridBagConstraints objGBC = new GridBagConstraints();
		objGBC.fill = GridBagConstraints.HORIZONTAL;

		// ---------------NO OF USERS-----------------//
		// Creating Label for No of Users Field
		jlblNoOfUsers = new NCustomLabel("No of Users", 1,
				(int) (nLeftPaneWidth * 0.4462), (int) (nUserAreaHeight * 0.0381));
		// Setting the position of the label
		objGBC.gridx = 0;
		objGBC.gridy = 0;
		// Negative insets pull the label and the combo closer together.
		objGBC.insets = new Insets(0, 0, 5, -10);
		jpnlUserInput.add(jlblNoOfUsers, objGBC);

		// Creating no of users combo and add to panel
		jcmbNoOfUsers = new NCustomComboBox(nMinimumUsers, nMaximumUsers, 1,
				(int) (nLeftPaneWidth * 0.2215), (int) (nUserAreaHeight * 0.0305));
		objGBC.gridx = 1;
		objGBC.gridy = 0;
		objGBC.insets = new Insets(0, -20, 5, 0);
		jcmbNoOfUsers.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				@SuppressWarnings("rawtypes")
				JComboBox jcmbAction = (JComboBox) evt.getSource();
				// JComboBox reports both the deselected and the selected item, so the table is
				// rebuilt on each event with index + nMinimumUsers rows (index 1 gives 3 rows),
				// and any typed data is lost.
				int nIndex = jcmbAction.getSelectedIndex();
				CreateTablePanel.getInstance().fnUpdateTable(nIndex + nMinimumUsers);
			}
		});
		jpnlUserInput.add(jcmbNoOfUsers, objGBC);

		// -------------------------------------------//
		objOFDMAModel.fnsetDrawTableWidth((int) (nLeftPaneWidth * 0.6835));
		objOFDMAModel.fnsetDrawTableHeight((int) (nUserAreaHeight * 0.1526));

		jpnlTable = CreateTablePanel.getInstance();
		jpnlTable.setBackground(objOFDMAModel.DefaultBGColor);
		objGBC.gridx = 0;
		objGBC.gridy = 1;
		// The table spans both columns and two grid rows under the user count row.
		objGBC.gridwidth = 2;
		objGBC.gridheight = 2;
		objGBC.insets = new Insets(10, 0, 5, 0);
		jpnlUserInput.add(jpnlTable, objGBC);

		// ----------------NO OF SUB CARRIERS PER USER----------------- //
		String szNoOfSubCarriers = "<html>No of SubCarriers<br>per User</html>";
		jlblNoOfSubCarriers = new NCustomLabel(szNoOfSubCarriers, 1,
				(int) (nLeftPaneWidth * 0.4462), (int) (nUserAreaHeight * 0.0458));
		objGBC.gridx = 0;
		objGBC.gridy = 3;
		objGBC.insets = new Insets(5, 0, 10, -10);
		jpnlUserInput.add(jlblNoOfSubCarriers, objGBC);

		// Creating no of sub carriers combo and add to panel
		jcmbNoOfSubCarriers = new NCustomComboBox(nMinimumSubCarriers,
				nMaximumSubCarriers, 1,
				(int) (nLeftPaneWidth * 0.2215),
				(int) (nUserAreaHeight * 0.0305));
		
		objGBC.gridx = 1;
		objGBC.gridy = 3;
		objGBC.insets = new Insets(5, -20, 10, 0);
		jpnlUserInput.add(jcmbNoOfSubCarriers, objGBC);

		////////////// Sub carrier help button created in jpanel right side //////////////////
		jbtnHelp = new JButton();
		// Borderless, unfilled icon button beside the subcarrier combo that opens the subcarrier
		// mapping methodology help.
		jbtnHelp.setContentAreaFilled(false);
		jbtnHelp.setFocusPainted(false); /* will not show the focus obtained for the user */
		jbtnHelp.setBorderPainted(false);/* used to hide the borders */
		jbtnHelp.setFont(new Font("Tahoma", Font.BOLD, 11));
		jbtnHelp.setForeground(new Color(0, 0, 153));// 000099
		jbtnHelp.setBackground(new Color(221,238,255));// DDEEFF
		jbtnHelp.setIcon(new ImageIcon(getClass().getResource("/Resources/I-btn.png")));
		jbtnHelp.setHorizontalAlignment(SwingConstants.LEFT);
		jbtnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				fnDisplayMethodologyHelp("Methodology/SubCarrierMapping");
			}
		});
		jbtnHelp.setOpaque(false);
		objGBC.gridx = 2;
		objGBC.gridy = 3;
		objGBC.insets = new Insets(5, 0, 10, 0);
		jpnlUserInput.add(jbtnHelp, objGBC);
		jpnlInput.add(jpnlUserInput); /* Basic data distributed in left upper pane */
	}

	/* Method to create panels for all inputs and outputs */
	public JPanel fnCreatePanel(int nPanelWidth, int nPanelHeight) {
		// The panel is kept in the public jpnlTemp field as well as returned, and equal preferred,
		// minimum and maximum sizes fix it to the given size.
		jpnlTemp = new JPanel();
		jpnlTemp.setPreferredSize(new Dimension(nPanelWidth, nPanelHeight));
		jpnlTemp.setMinimumSize(new Dimension(nPanelWidth, nPanelHeight));
		jpnlTemp.setMaximumSize(new Dimension(nPanelWidth, nPanelHeight));
		jpnlTemp.setBackground(objOFDMAModel.DefaultBGColor);
		return jpnlTemp;

	}

	/* Method to get the input and run the simulation */
	public void fnLinkActionPerformed(ActionEvent evt) {
		
		if (objOFDMAModel == null) {
			objOFDMAModel = OFDMAModel.getInstance();
		}

		// Runs when a user program path is set with the user option chosen, or when nUserModeType
		// is not 2; otherwise only the mode message shows.
		if (((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected())) || HomeScreen.nUserModeType != 2) {
			// Nothing happens past a failed table check, since fnTextFieldValidation has already
			// shown its message.
			if (CreateTablePanel.getInstance().fnInputValidation()) {
				fnUpdateInputValues();
				// Inputs stay disabled for the run, and each failure branch below re-enables them.
				fnInputComponentsEnabled(false);
				// Stays true when only the sample code runs, so output is read straight after the
				// exercise.
				boolean is_Run = true;
				
				jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
				jbtnLink.setForeground(oForeground_isRun);

				if (ProgrammingWindowController.nExerciseidentification == 42) {
					try {
						objOFDMAModel.fnWriteOFDMAInput();
						objExercise.fnOFDMA(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);
					} catch (IOException | UncheckedIOException e) {
						e.printStackTrace();
						NCustomOptionPane.getInstance().showMessageDialog(null,"Error in running simulation", "NetSim",JOptionPane.ERROR_MESSAGE);
						fnInputComponentsEnabled(true);
						jbtnLink.setForeground(oForeground_NotRun);
						return;
					} catch (InterruptedException e) {
						e.printStackTrace();
						Thread.currentThread().interrupt();
						fnInputComponentsEnabled(true);
						jbtnLink.setForeground(oForeground_NotRun);
						return;
					}
				}

				// The user program runs whenever the user option is chosen or the mode type is 2,
				// and its result decides whether output is read.
				if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
					is_Run = fnExecuteUserCode();
				}
				if (is_Run) {
					// Methodology stays disabled while output is shown, until the inputs are
					// enabled again.
					jbtnMethodology.setEnabled(false);
					objOFDMAModel.fnReadOutput();
					fnAddOutputComponents();
					/* Animation is started here */
					if (ProgrammingWindowController.nExerciseidentification == 42) {
						objOFDMAModel.fnStartOFDMAAnimation();
					}

				} else {
					NCustomOptionPane.getInstance().showMessageDialog(null,"Error in User Code", "NetSim",JOptionPane.ERROR_MESSAGE);
					fnInputComponentsEnabled(true);
					// Clears the user program path and falls back to the sample option, so user
					// mode needs the path chosen again.
					ExecutableFilePathDialog.szUserExeFile = "";
					jrbtnSample.setSelected(true);
					jbtnLink.setForeground(oForeground_NotRun);
				}
			}
		} else {
			NCustomOptionPane.getInstance().showMessageDialog(null,"Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
		}

	}

	/* Method to update the particular input values */
	private void fnUpdateInputValues() {
		
		if (ProgrammingWindowController.nExerciseidentification == 42) {
			try {

				// Counts are index plus minimum; for example, subcarrier index 1 gives 3.
				objOFDMAModel.fnsetNoOfUsers(jcmbNoOfUsers.getSelectedIndex() + nMinimumUsers);
				objOFDMAModel.fnsetNoOfSubCarriers(jcmbNoOfSubCarriers.getSelectedIndex() + nMinimumSubCarriers );
			
				String[][] szaarrUserData = CreateTablePanel.getInstance().fngetTableValues();
				objOFDMAModel.fnsetBinaryData(szaarrUserData);
			} catch (Exception e) {
				e.printStackTrace();

			}
		}
	}

	/* Method to add the output components */
	public void fnAddOutputComponents() {
		jpnlOutputArea.setLayout(new BoxLayout(jpnlOutputArea, BoxLayout.Y_AXIS));
		nAnimationPanelWidth = jpnlOutputArea.getWidth();
		// Animation size follows the output area less 16 pixels of height, and both values are
		// stored on the model before the animation panel is fetched.
		nAnimationPanelHeight = jpnlOutputArea.getHeight()- 16;
		objOFDMAModel.fnsetAnimationPanelWidth(nAnimationPanelWidth);
		objOFDMAModel.fnsetAnimationPanelHeight(nAnimationPanelHeight);
		if (ProgrammingWindowController.nExerciseidentification == 42) {
			objOFDMAAnimation = OFDMAAnimationPanel.getInstance();
			jpnlOutputArea.add(objOFDMAAnimation);
			validate();
		}

	}
	/* Method to get back to the initial state and stop animation */
	public void fnRefreshActionPerformed(ActionEvent evt) {
		if(objOFDMAModel == null){
			objOFDMAModel = OFDMAModel.getInstance();
		}

		// Clears the animation and any other output before the inputs are enabled and reset.
		jpnlOutputArea.removeAll();
		fnInputComponentsEnabled(true);
		fnEmptyTextField();
		fnDeleteTextFiles();
		jbtnLink.setForeground(oForeground_NotRun);
		jbtnLink.setEnabled(true);
		// Resets to the sample option with no user program path, as after a failed user run.
		ExecutableFilePathDialog.szUserExeFile = "";
		jrbtnSample.setSelected(true);

		if (ProgrammingWindowController.nExerciseidentification == 42) {
			// The model is still set here and is nulled only after its animation is stopped and
			// its objects cleared.
			objOFDMAModel.fnStopOperationAnimation();
			objOFDMAModel.fnClearObjects();
		}
		objOFDMAModel = null;
		repaint();
		validate();
	}

	/* Method to enable the input components to change the input value */
	public void fnInputComponentsEnabled(boolean isStatus) {

		jrbtnSample.setEnabled(isStatus);
		jrbtnUser.setEnabled(isStatus);
		jbtnLink.setEnabled(isStatus);
		jbtnMethodology.setEnabled(isStatus);

		if (ProgrammingWindowController.nExerciseidentification == 42) {
			jcmbNoOfUsers.setEnabled(isStatus);
			jcmbNoOfSubCarriers.setEnabled(isStatus);
			CreateTablePanel.getInstance().fnSetTableEnabled(isStatus);
		}
	}

	/* Method to empty all the text fields if refresh is pressed */
	private void fnEmptyTextField() {

		if (ProgrammingWindowController.nExerciseidentification == 42) {
			/*
			 * Resetting all the field to default values
			 */
			jcmbNoOfUsers.setSelectedIndex(0);
			jcmbNoOfSubCarriers.setSelectedIndex(0);
			// Rebuilds with 2 rows even when setting index 0 fired no item event because the combo
			// was already there, which also drops typed data.
			CreateTablePanel.getInstance().fnUpdateTable(2);
		}
	}

	/* Method to throw methodology or programming guidelines */
	public void fnMethodologyActionPerformed(ActionEvent evt) {

		if (ProgrammingWindowController.nExerciseidentification == 42) {
			// The button's text selects the page: the programming guidelines when it reads
			// Programming Guidelines, otherwise the OFDMA methodology help.
			if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
				try {
					fnDisplayProgGuidelines();
				} catch (Exception e) {
					// Failures are only logged to standard error.
					System.err.println("Interruption in OFDMA Methodology help Input/Output process");
				}

			} else {
				try {
					fnDisplayMethodologyHelp("Methodology/OFDMA");
				} catch (Exception e) {
					System.err.println("Interruption in OFDMA Methodology help Input/Output process");
				}
			}

		}
	}

	@Override
	public void fnInterfaceSourceCodeActionPerformed() {
		if (ProgrammingWindowController.nExerciseidentification == 42) {
			// Shows the OFDMA.c source, and only for exercise 42.
			fnDisplaySourceCode("OFDMA.c");
		}
	}
	/* Method to access its attributes */
	public static OFDMAView getInstance() {
		// Lazily builds the frame; once closing has nulled it, the next call builds a new one.
		if (objOFDMAView == null) {
			objOFDMAView = new OFDMAView();
		}

		return objOFDMAView;
	}
}
