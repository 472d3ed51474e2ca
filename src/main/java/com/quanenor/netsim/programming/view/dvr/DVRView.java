/*
 * Builds the Distance Vector Routing exercise window and drives one run of it. The inherited input
 * panel is hidden, and the output area gets a shared router drawing panel, a note label and three
 * stage buttons, all placed by pixel values worked out from the screen size. A run checks the
 * drawn network, has the model write input, runs the exercise, and may run the user's program; if
 * that works, it shows the stage buttons and reads the output. Each stage button removes any table
 * already shown (tracked by bTableStatus) and asks the model for stage 0, 1 or 2. Closing the
 * window clears the model and nulls the static reference, which a later run fetches again.
 */
package com.quanenor.netsim.programming.view.dvr;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.model.DVRModel;
import com.quanenor.netsim.programming.tools.NCustomButton;
import com.quanenor.netsim.programming.tools.NCustomLabel;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class DVRView extends ExerciseFrame implements ActionListener {

	Exercise objExcerise = new Exercise();
	private int nScreenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
	private int nScreenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
	private int nOutputPanelWidPercent = 4;		// Output panel size in percentage
    private int nOutputPanelHtPercent = 15;		// Output panel size in percentage
    private int nInputPanelWidPercent = 60;		// Input panel size in percentage
    private int nLineDrawPanelHtPercent = 11;	// Line Drawing panel size in percentage
	
//  Button position in percentage
    private int nBtnYPosPercent = 6;
    private int nBtnInitialPosPercent = 80;
    private int nBtnIntermediatePosPercent = 55;
    private int nBtnFinalPosPercent = 25;

//  Button size
    private int nBtnInitialWidth = 80;
    private int nBtnIntermediateWidth = 115;
    private int nBtnFinalWidth = 60;
    private int nBtnHeight = 25;
    
//  Panel size
	private int nInputPanelWidth = jpnlUserArea.getPreferredSize().width;
    private int nInputPanelHeight = nScreenHeight - ((nScreenHeight * nInputPanelWidPercent)/100);
    private int nOutputAreaWidth = nScreenWidth - nInputPanelWidth;
    /**
     * The output area is what is left of the screen width after the input panel, minus 4%.
     * Example: screen width 1366 and input width 400 give 966, and 966*4/100 = 38 in integer
     * division, so the width is 928.
     */
    private int nOutputPanelWidth = nOutputAreaWidth - ((nOutputAreaWidth * nOutputPanelWidPercent)/100);
    /**
     * Example: screen height 768 gives 768*15/100 = 115, so the height is 653.
     */
    private int nOutputPanelHeight = nScreenHeight - ((nScreenHeight * nOutputPanelHtPercent)/100);
    /**
     * Example: 653*11/100 = 71, so the line-drawing height is 582.
     */
    private int nLineDrawPanelHeight = nOutputPanelHeight - ((nOutputPanelHeight * nLineDrawPanelHtPercent)/100);    

//  Button Position
    private int nButtonYpos = nOutputPanelHeight - ((nOutputPanelHeight * nBtnYPosPercent)/100);
    /**
     * Each percentage is a distance back from the right edge. With width 928, Initial sits at
     * 928-742 = 186, Intermediate at 928-510 = 418 and Final at 928-232 = 696, so the buttons run
     * left to right.
     */
    private int nBtnInitialXpos = nOutputPanelWidth - ((nOutputPanelWidth * nBtnInitialPosPercent)/100);
    private int nBtnIntermediateXpos = nOutputPanelWidth - ((nOutputPanelWidth * nBtnIntermediatePosPercent)/100); 
    private int nBtnFinalXpos = nOutputPanelWidth - ((nOutputPanelWidth * nBtnFinalPosPercent)/100);

    /**
     * True once a stage table has been shown, so the next stage click removes that table first.
     */
    boolean bTableStatus = false;
    private JButton jbtnInitial, jbtnIntermediate, jbtnFinal;
	private JPanel jpnlRouter;
    private JLabel jlblDescription;
    private String szDescription = "Note : Click on the below buttons to view the different stages of the Routing table"; 
    /**
     * Static and shared; the close handler sets it to null, and a later run fetches it again with
     * getInstance.
     */
    public static DVRModel objDVRModel;
    
    public DVRView() {

		// The model must be fetched before fnAddInputComponents, which passes the drawing size to
		// it.
		objDVRModel = DVRModel.getInstance();
        fnAddInputComponents();

		setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
 
		this.addInternalFrameListener(new InternalFrameAdapter() {

            public void internalFrameClosing(InternalFrameEvent evt) {

				// Guards a null reference so the cleanup calls below still work, for example if
				// the frame closes after the model was already released.
				if (objDVRModel == null)
					objDVRModel = new DVRModel();				

				DrawLinePanel.getInstance().fnRefresh();
				objDVRModel.fnClearObjects();
				objDVRModel = null;
            }
		});
    }
    
	public void fnMethodologyActionPerformed(ActionEvent evt) {
		// The button's current label picks the help shown: the underlined guidelines label opens
		// the guidelines, and any other label opens the methodology page. A failure in either is
		// reported as file not found.
		if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
			try {
				fnDisplayProgGuidelines();
			} catch (Exception e) {
				NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
			}
		} else {
			try {
				fnDisplayMethodologyHelp("Methodology/Distance_Vector_Routing");
			} catch (Exception e) {
				NCustomOptionPane.getInstance().showMessageDialog(this, "File not found", "NetSim", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	public void fnAddInputComponents() {

        setTitle("Distance Vector Routing");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        setFrameIcon(null);
    	
        // The output area uses a null layout, so every child needs explicit bounds.
        jPanelInput.setVisible(false);
                
        jpnlOutputArea.setLayout(null);
        jpnlOutputArea.setBounds(0, 0, nOutputPanelWidth, nOutputPanelHeight);
    	
        // Gives the model the drawing region: the full output width and the line-drawing height.
        objDVRModel.fnsetDrawLinesWidth(nOutputPanelWidth);
        objDVRModel.fnsetDrawLinesHeight(nLineDrawPanelHeight);
        
        jpnlRouter = DrawLinePanel.getInstance();
        jpnlOutputArea.add(jpnlRouter);
        
        jlblDescription = new NCustomLabel(szDescription);
        jlblDescription.setForeground(DVRModel.DescriptionFGColor);
        jlblDescription.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        // Places the note 10 pixels left of the Initial button and 30 pixels above the button row.
        jlblDescription.setBounds(nBtnInitialXpos - 10, (nButtonYpos - 30), 475, 20);
        jlblDescription.setVisible(false);
        jpnlOutputArea.add(jlblDescription);
        
        jbtnInitial = new NCustomButton("Initial");
        jbtnInitial.setForeground(DVRModel.ButtonFGColor);
        jbtnInitial.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jbtnInitial.setBounds(nBtnInitialXpos, nButtonYpos, nBtnInitialWidth, nBtnHeight);
        jbtnInitial.addActionListener(this);
        jpnlOutputArea.add(jbtnInitial);
        
        jbtnIntermediate = new NCustomButton("Intermediate");
        jbtnIntermediate.setForeground(DVRModel.ButtonFGColor);
        jbtnIntermediate.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jbtnIntermediate.setBounds(nBtnIntermediateXpos, nButtonYpos, nBtnIntermediateWidth, nBtnHeight);
        jbtnIntermediate.addActionListener(this);        
        jpnlOutputArea.add(jbtnIntermediate);
		
        jbtnFinal = new NCustomButton("Final");
        jbtnFinal.setForeground(DVRModel.ButtonFGColor);
        jbtnFinal.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jbtnFinal.setBounds(nBtnFinalXpos, nButtonYpos, nBtnFinalWidth, nBtnHeight);
        jbtnFinal.addActionListener(this);        
        jpnlOutputArea.add(jbtnFinal);
        
        // The stage buttons stay hidden until a run succeeds.
        fnOutputComponentsVisibility(false);
	}
        
	public void fnOutputComponentsVisibility(boolean isAlive) {
        
		jbtnInitial.setVisible(isAlive);
        jbtnIntermediate.setVisible(isAlive);
        jbtnFinal.setVisible(isAlive);
	}
	
    public void fnInputComponentsEnabled(boolean isAlive) {
    	jrbtnSample.setEnabled(isAlive);
    	jrbtnUser.setEnabled(isAlive);
    	jbtnLink.setEnabled(isAlive);
	}
	
	public void fnLinkActionPerformed(java.awt.event.ActionEvent evt) {

		if (objDVRModel == null)
			objDVRModel = DVRModel.getInstance();

		String szPath = GlobalVariables.szApplicationPathTemp+File.separator;

		// A run goes ahead if a user program path is set and the user option is chosen, or if the
		// mode type is anything other than 2.
		if ((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2) {
			if (DrawLinePanel.getInstance().fnInputValidation()) {
				// Input controls stay disabled during the run; they come back on an exception or a
				// user-code failure.
				fnInputComponentsEnabled(false);
				jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
				jbtnLink.setForeground(oForeground_isRun);
				boolean is_Run = true;

				try {
					// Input is written before the exercise runs. Either exception prints a trace,
					// restores the controls and returns before any output is read.
					objDVRModel.fnWriteInput();
					objExcerise.fnDistanceVector(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);
				} catch (IOException | UncheckedIOException e) {e.printStackTrace(); fnInputComponentsEnabled(true); jbtnLink.setForeground(oForeground_NotRun); return;
				} catch (InterruptedException e) {e.printStackTrace(); fnInputComponentsEnabled(true); jbtnLink.setForeground(oForeground_NotRun); return;}

				// The user program runs only for the user option or mode type 2; otherwise is_Run
				// stays true.
				if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2)
					is_Run = fnExecuteUserCode();

				// On success, router editing is turned off, the stage buttons are enabled and
				// shown, and the output is read.
				if (is_Run) {
					DrawLinePanel.getInstance().fnRouterStatus(false);
					fnButtonEnabled();
					fnOutputComponentsVisibility(true);
					jlblDescription.setVisible(true);
					objDVRModel.fnReadOutput();
				} else {
					JOptionPane.showMessageDialog(this, "Error in User Code", "NetSim", JOptionPane.ERROR_MESSAGE);
					// Clearing the path means that, in mode type 2, another run needs a new
					// program to be chosen first.
					ExecutableFilePathDialog.szUserExeFile = "";
					DrawLinePanel.getInstance().fnRefresh();
					fnInputComponentsEnabled(true);
					jrbtnSample.setSelected(true);
					jbtnLink.setForeground(oForeground_NotRun);
				}
			}			
		} else {
			JOptionPane.showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	public void fnInterfaceSourceCodeActionPerformed() {
		
		fnDisplaySourceCode("DVR.c");
	}	

	/**
	 * Puts the frame back into its state before a run: editable routers, hidden stage controls,
	 * and the sample option selected.
	 */
	public void fnRefreshActionPerformed(java.awt.event.ActionEvent evt) {

		DrawLinePanel.getInstance().fnRefresh();
		DrawLinePanel.getInstance().fnRouterStatus(true);
		fnOutputComponentsVisibility(false);
		jlblDescription.setVisible(false);
		fnInputComponentsEnabled(true);
		bTableStatus = false;
		jbtnLink.setForeground(oForeground_NotRun);
		jrbtnSample.setSelected(true);
		jbtnLink.setEnabled(true);
		jbtnMethodology.setEnabled(true);
		repaint();
	}

	/**
	 * Removes the table shown by the last stage click, if any.
	 */
	public void fnTableStatus() {

		if (bTableStatus) {
			objDVRModel.fnRemovingTable();
			bTableStatus = false;
		}
	}

	public void fnButtonEnabled() {

		jbtnInitial.setEnabled(true);
		jbtnIntermediate.setEnabled(true);
		jbtnFinal.setEnabled(true);
	}

	@Override
	public void actionPerformed(ActionEvent evt) {

		// The cast holds because, in this code, only the three stage buttons register this
		// listener.
		JButton jbtnAction = (JButton) evt.getSource();
		String szActionButton = jbtnAction.getActionCommand();
		// Every button is re-enabled first, and only the clicked one is disabled below, so the
		// stage now on view cannot be chosen again.
		fnButtonEnabled();

		if (szActionButton.equals("Initial")) {
			
			DrawLinePanel.getInstance().fnCreateLabel(szActionButton + " Stage");
			fnTableStatus();
			jbtnInitial.setEnabled(false);
			jlblDescription.setVisible(false);
			// Stage indexes are 0 for Initial, 1 for Intermediate and 2 for Final.
			objDVRModel.fnStageAction(0);
			bTableStatus = true;
		} else if (szActionButton.equals("Intermediate")) {

			DrawLinePanel.getInstance().fnCreateLabel(szActionButton + " Stage");
			fnTableStatus();
			jbtnIntermediate.setEnabled(false);
			jlblDescription.setVisible(false);
			objDVRModel.fnStageAction(1);
			bTableStatus = true;
		}

		else if (szActionButton.equals("Final")) {

			DrawLinePanel.getInstance().fnCreateLabel(szActionButton + " Stage");
			fnTableStatus();
			jbtnFinal.setEnabled(false);
			jlblDescription.setVisible(false);
			objDVRModel.fnStageAction(2);
			bTableStatus = true;
		}
	}
}
