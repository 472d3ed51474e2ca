/*
 * Builds and drives the Swing internal frame for the TDMA exercise, which takes four integer
 * inputs: bandwidth, number of time slots, slot length and guard interval. A run goes through
 * fnInputValidation, fnUpdateInputValues, the model's fnWriteInput, Exercise.fnTDMA, optionally
 * the user's executable, then fnReadOutput, fnAddOutputComponents and finally the model's
 * fnController. The model is held in a static field shared by all handlers. Each handler fetches
 * it again from TDMAModel.getInstance() when it is null. Closing the frame and pressing refresh
 * both stop the model's thread, clear the model and null the field.
 */
package com.quanenor.netsim.programming.view.tdma;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.model.TDMAModel;
import com.quanenor.netsim.programming.tools.NCustomLabel;
import com.quanenor.netsim.programming.tools.NCustomTextField;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * This class is the view of TDMA exercise
 * It extends ExerciseFrame
 */
public class TDMAView extends ExerciseFrame {

    // TDMA Model reference 
    public static TDMAModel objTDMAModel;
    /**
     * Launches the TDMA exercise in fnLinkActionPerformed, after the inputs are written and before
     * any output is read.
     */
    Exercise objExcerise = new Exercise();
    // Declaration of attributes
    private javax.swing.JLabel jlblBandwidthunit;
    private javax.swing.JLabel jlblTimeSlotrange;
    private javax.swing.JLabel jlblTimeSlotLengthunit;
    private javax.swing.JLabel jlblGuardIntervalunit;
    private javax.swing.JPanel jpnlUserInput;
    private javax.swing.JLabel jlblBandwidth;
    private javax.swing.JLabel jlblTimeSlot;
    private javax.swing.JLabel jlblTimeSlotLength;
    private javax.swing.JLabel jlblGuardInterval;
    private javax.swing.JTextField jtxtBandwidth;
    private javax.swing.JTextField jtxtTimeSlot;
    private javax.swing.JTextField jtxtTimeSlotLength;
    private javax.swing.JTextField jtxtGuardInterval;
    /**
     * Size of jpnlOutputArea, captured at the start of fnAddOutputComponents; every output panel
     * size is derived from these two values.
     */
    private int nOutputAreaWidth, nOutputAreaHeight; 
    /**
     * Each of these values is a percentage removed from the output area's height or width. For
     * example, njpnlLabelht 95 on a 400-pixel height leaves 400 - (400*95)/100 = 20 pixels.
     */
    private int njpnlLabelht =95;
    private int njpnlAnimationht = 27;
    private int njpnlMobileht = 70;
    private int njpnlTableht = 79;
    private int njpnldrawinght = 58;
    private int njpnlWidth = 5;
    private int njpnlAnimationWidth = 2;  
    private JPanel jpnlMobileTower,jpnlLabel,jpnlAnimation,jpnlTable,jpnlDrawBar;
    /**
     * Passed to the model's fnsetSleepTime before every run.
     */
    private int nSleepTime = 6000;
    /**
     * Created when the class loads, so the constructor runs then and also assigns objTDMAModel.
     */
    private static TDMAView objTDMA = new TDMAView();

    /**
     * Constructor for TDMAView
     */
    public TDMAView() {
        // Fetches the shared model; other handlers fetch it again if a close or refresh has set it
        // to null.
        objTDMAModel = TDMAModel.getInstance();
        fnAddInputComponents();
        // Set after fnAddInputComponents, which ends by clearing the frame icon, so this is the
        // icon that remains.
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        // when the frame is closed the thread is stopped and the model reference is set to null
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {

            /* Method called when TDMA frame is closing	*/
            @Override
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                // A refresh may already have nulled the model, so an instance is fetched to give
                // the stop and clear calls a non-null target.
                if (objTDMAModel == null) {
                    objTDMAModel = TDMAModel.getInstance();
                }
                //Stop the thread and set all referece to Null
                objTDMAModel.fnStopThread();
                objTDMAModel.fnClearObject();
                // Forces the next handler that needs the model to fetch it again through
                // getInstance.
                objTDMAModel = null;

            }
        });
    }

    /**
     *	fnMethodologyActionPerformed()
     *	Action when clicking methodology/Programming guidelines button
     */
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        // The branch depends on an exact match with this HTML label text, so changing the button's
        // markup changes which help is shown.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception ae) {
            }

        } else {
            try {
                // Display methodology help
                fnDisplayMethodologyHelp("Methodology/TDMA");
            } catch (Exception ioException) {
                // Prints the same fixed message whatever exception the methodology help throws.
                System.err.println("Interruption in Input/Output process");
            }
        }
    }

    /**
     *getInstance
     *@return Object of this class
     */
    public static TDMAView getInstance() {
        // Rebuilds the view only if the static reference is null; otherwise it returns the
        // instance created at class load.
        if (objTDMA == null) {
            objTDMA = new TDMAView();
        }
        // return the shared view object
        return objTDMA;
    }

    /**
     * initialize the components in the frame
     */
    private void fnAddInputComponents() {

        // The form is a two-column GridBag. Column 0 holds the field labels on rows 0, 2, 4 and 6.
        // Column 1 holds each text field on the same row and its range label on the row below.
        setTitle("Multiple Access Technology  - TDMA");

        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        // Clears the icon set just above; the constructor sets it again after this method returns.
        setFrameIcon(null);

        jpnlUserInput = new javax.swing.JPanel();
        jpnlUserInput.setBackground(TDMAModel.DefaultBGcolor);
        jpnlUserInput.setLayout(new GridBagLayout());
        GridBagConstraints constraint = new GridBagConstraints();
        // A single constraints object is reused for every cell. GridBagLayout copies the
        // constraint values on each add, so later changes do not move components already added.
        constraint.fill = GridBagConstraints.HORIZONTAL;


        // Adding Label for bandwidth
        constraint.gridx = 0;
        constraint.gridy = 0;
        // Label rows get a top inset of 10. Text fields get 10 on the left and right. Range labels
        // get -5 on top so they sit tight under their field.
        constraint.insets = new Insets(10, 0, 0, 0);
        jlblBandwidth = new NCustomLabel("Bandwidth", 1, 100, 30);

        jpnlUserInput.add(jlblBandwidth, constraint);

        // Add text box fr bandwidth 

        constraint.gridx = 1;

        jtxtBandwidth = new NCustomTextField("", 1, 4, "Bandwidth");
        jtxtBandwidth.setBackground(TDMAModel.DefaultBGcolor);
        constraint.insets = new Insets(10, 10, 0, 10);
        jpnlUserInput.add(jtxtBandwidth, constraint);

        // Range values  for the bandwidth 

        constraint.insets = new Insets(-5, 0, 0, 0);
        // This range text must stay in step with the limits 100 to 1000 checked in
        // fnInputValidation.
        jlblBandwidthunit = new NCustomLabel("(100-1000 kHz)", 1, 100, 30);

        jlblBandwidthunit.setHorizontalAlignment(SwingConstants.CENTER);
        constraint.gridy = 1;
        constraint.gridx = 1;
        jpnlUserInput.add(jlblBandwidthunit, constraint);



        // Adding labrl for TimeSlot

        constraint.insets = new Insets(10, 0, 0, 0);
        constraint.gridx = 0;
        constraint.gridy = 2;
        jlblTimeSlot = new NCustomLabel("No.of Time Slots", 1, 100, 30);

        jpnlUserInput.add(jlblTimeSlot, constraint);

        // Add text box fr TimeSlot 

        constraint.gridx = 1;

        jtxtTimeSlot = new NCustomTextField("", 1, 2, "No.of Time Slots");
        jtxtTimeSlot.setBackground(TDMAModel.DefaultBGcolor);
        constraint.insets = new Insets(10, 10, 0, 10);
        jpnlUserInput.add(jtxtTimeSlot, constraint);

        //Range values for the TimeSlot 
        constraint.insets = new Insets(-5, 0, 0, 0);
        // Matches the limits 1 to 10 used in fnInputValidation.
        jlblTimeSlotrange = new NCustomLabel("(1-10)", 1, 100, 30);

        jlblTimeSlotrange.setHorizontalAlignment(SwingConstants.CENTER);
        constraint.gridy = 3;
        constraint.gridx = 1;
        jpnlUserInput.add(jlblTimeSlotrange, constraint);


        // Add label TimeSlotLength
        constraint.insets = new Insets(10, 0, 0, 0);
        constraint.gridx = 0;
        constraint.gridy = 4;
        jlblTimeSlotLength = new NCustomLabel("Time Slot Length", 1, 100, 30);

        jpnlUserInput.add(jlblTimeSlotLength, constraint);

        constraint.gridx = 1;

        // Add text box for TimeSlotLength
        jtxtTimeSlotLength = new NCustomTextField("", 1, 4, "Time Slot Length");
        jtxtTimeSlotLength.setBackground(TDMAModel.DefaultBGcolor);
        constraint.insets = new Insets(10, 10, 0, 10);
        jpnlUserInput.add(jtxtTimeSlotLength, constraint);

        // Range values for TimeSlotLength 
        constraint.insets = new Insets(-5, 0, 0, 0);
        // Matches the limits 100 to 1000 used in fnInputValidation.
        jlblTimeSlotLengthunit = new NCustomLabel("(100-1000 mic-sec)", 1, 100, 30);

        jlblTimeSlotLengthunit.setHorizontalAlignment(SwingConstants.CENTER);
        constraint.gridy = 5;
        constraint.gridx = 1;
        jpnlUserInput.add(jlblTimeSlotLengthunit, constraint);

        // Adding Label for Guard interval

        constraint.insets = new Insets(10, 0, 0, 0);
        constraint.gridx = 0;
        constraint.gridy = 6;
        jlblGuardInterval = new NCustomLabel("Guard Interval", 1, 100, 30);

        jpnlUserInput.add(jlblGuardInterval, constraint);

        // Add text box gfor Guard interval 

        constraint.gridx = 1;

        jtxtGuardInterval = new NCustomTextField("", 1, 2, "Guard Interval");
        jtxtGuardInterval.setBackground(TDMAModel.DefaultBGcolor);
        constraint.insets = new Insets(10, 10, 0, 10);
        jpnlUserInput.add(jtxtGuardInterval, constraint);

        // Range values  for Guard interval 

        constraint.insets = new Insets(-5, 0, 0, 0);
        // Matches the limits 0 to 50 used in fnInputValidation.
        jlblGuardIntervalunit = new NCustomLabel("(0-50 mic-sec)", 1, 100, 30);

        jlblGuardIntervalunit.setHorizontalAlignment(SwingConstants.CENTER);
        constraint.gridy = 7;
        constraint.gridx = 1;
        jpnlUserInput.add(jlblGuardIntervalunit, constraint);

        // The finished form is placed inside the frame's input panel.
        jpnlInput.add(jpnlUserInput);

    }

    /**
     *  fnAddOutputComponents() Invoke the separate components for Drawing panel. The output area uses a BorderLayout with the label panel at NORTH, the animation at CENTER and the table at SOUTH
     */
    public void fnAddOutputComponents() {
        if (objTDMAModel == null) {
            objTDMAModel = TDMAModel.getInstance();
        }
        // The size is read at call time. If the area has not been laid out yet, getSize gives 0
        // and every derived size is 0.
        nOutputAreaWidth = jpnlOutputArea.getSize().width;
        nOutputAreaHeight = jpnlOutputArea.getSize().height;
        jpnlOutputArea.setLayout(new BorderLayout());

        // Each size is area minus area*percent/100, using integer division. For example, width 800
        // with njpnlWidth 5 gives 800 - 4000/100 = 760. The model receives this size before the
        // label panel instance is obtained.
        objTDMAModel.fnsetDrawingLabelWidth(nOutputAreaWidth - ((nOutputAreaWidth * njpnlWidth) / 100));
        objTDMAModel.fnsetDrawingLabelHeight(nOutputAreaHeight - ((nOutputAreaHeight * njpnlLabelht) / 100));
        jpnlLabel = DrawLabelPanel.getInstance();
        jpnlLabel.setBackground(TDMAModel.DefaultBGcolor);
        jpnlOutputArea.add(jpnlLabel, BorderLayout.NORTH);
        jpnlAnimation = new JPanel();
        jpnlAnimation.setBackground(TDMAModel.DefaultBGcolor);
        jpnlAnimation.setLayout(new BorderLayout());
        // The animation panel keeps 98% of the width and 73% of the height. On an 800x400 area
        // that is 800 - 16 = 784 by 400 - 108 = 292.
        jpnlAnimation.setPreferredSize(new Dimension(nOutputAreaWidth - ((nOutputAreaWidth * njpnlAnimationWidth) / 100), nOutputAreaHeight - ((nOutputAreaHeight * njpnlAnimationht) / 100)));
        // The bar drawing uses the same width as the animation panel, but its height keeps 42% of
        // the area: 400 - 232 = 168 on a 400-pixel area.
        objTDMAModel.fnsetdrawingBarWidth(nOutputAreaWidth - ((nOutputAreaWidth * njpnlAnimationWidth) / 100));
        objTDMAModel.fnsetdrawingBarHeight(nOutputAreaHeight - ((nOutputAreaHeight * njpnldrawinght) / 100));
        jpnlDrawBar = DrawBarPanel.getInstance();
        jpnlAnimation.add(jpnlDrawBar, BorderLayout.CENTER);

        objTDMAModel.fnsetMobileTowerPanelHeight(nOutputAreaHeight - ((nOutputAreaHeight * njpnlMobileht) / 100));
        objTDMAModel.fnsetMobileTowerPanelWidth(nOutputAreaWidth - ((nOutputAreaWidth * njpnlWidth) / 100));
        jpnlMobileTower = DrawArcPanel.getInstance();
        // The tower panel's preferred size repeats the width and height given to the model just
        // above. On 800x400 that is 760 by 400 - 280 = 120.
        jpnlMobileTower.setPreferredSize(new Dimension(nOutputAreaWidth - ((nOutputAreaWidth * njpnlWidth) / 100), nOutputAreaHeight - ((nOutputAreaHeight * njpnlMobileht) / 100)));
        jpnlMobileTower.setBackground(TDMAModel.DefaultBGcolor);

        
        // Inside the animation panel the tower sits at the bottom, and the bar panel in CENTER
        // takes the remaining space.
        jpnlAnimation.add(jpnlMobileTower, BorderLayout.SOUTH);

        jpnlOutputArea.add(jpnlAnimation, BorderLayout.CENTER);





        objTDMAModel.fnsetDrawingTableWidth(nOutputAreaWidth - ((nOutputAreaWidth * njpnlWidth) / 100));
        objTDMAModel.fnsetDrawingTableHeight(nOutputAreaHeight - ((nOutputAreaHeight * njpnlTableht) / 100));
        jpnlTable = DrawTablePanel.getInstance();
        jpnlTable.setBackground(TDMAModel.DefaultBGcolor);
        // The table goes at the bottom of the output area. Its height given to the model keeps
        // 21%, so a 400-pixel area gives 400 - 316 = 84.
        jpnlOutputArea.add(jpnlTable, BorderLayout.SOUTH);


        // Lays out the panels added after the frame was already showing.
        validate();
    }

    /**
     *fnInputComponentsEnabled()
     *set the enable-disable state for the components in panel
     */
    public void fnInputComponentsEnabled(boolean isAlive) {

        // Called with false while a run is in progress and with true when a run fails or the view
        // is refreshed; the run button itself is included.
        jrbtnSample.setEnabled(isAlive);
        jrbtnUser.setEnabled(isAlive);
        jbtnLink.setEnabled(isAlive);
        jbtnMethodology.setEnabled(isAlive);
        jtxtBandwidth.setEnabled(isAlive);
        jtxtTimeSlot.setEnabled(isAlive);

        jtxtTimeSlotLength.setEnabled(isAlive);
        jtxtGuardInterval.setEnabled(isAlive);


    }

    /**
     * fnLinkActionPerformed()
     * Action performed after Run
     */
    /** This event triggered when Run button is clicked
     */
    public void fnLinkActionPerformed(ActionEvent evt) {
        if (objTDMAModel == null) {
            objTDMAModel = TDMAModel.getInstance();
        }
        // Continues when nUserModeType is anything other than 2. In mode 2 it continues only if an
        // executable path is set and the user option is selected; otherwise the "Select User mode"
        // message is shown.
        if ((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2) {

            if (fnInputValidation()) {
                fnInputComponentsEnabled(false);
                // The run button has just been disabled, so its disabled icon is set to keep the
                // Run image visible.
                jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                jbtnLink.setForeground(oForeground_isRun);
                // Stays true unless the user's executable is run and reports failure.
                boolean is_Run = true;
                // Validation has already checked that each field parses as an integer. Trimming
                // here does not change a value that passed validation without trimming.
                fnUpdateInputValues();
                // The inputs are written before fnTDMA starts, and fnReadOutput is called only
                // after it returns.
                objTDMAModel.fnWriteInput();

                try {
                    // A failure ends the run with the inputs enabled again, before any output is
                    // read.
                    objExcerise.fnTDMA(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    fnInputComponentsEnabled(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    fnInputComponentsEnabled(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                    return;
                }

                /** Run the user's executable */
                if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
                    is_Run = fnExecuteUserCode();
                }
                    
                if (is_Run) {
                    jbtnMethodology.setEnabled(false);
                    /** Set the sleep time for invoking separate panes */
                    objTDMAModel.fnsetSleepTime(nSleepTime);
                    // Output must be read before fnAddOutputComponents, which sets drawing sizes
                    // on the model, and both must happen before fnController starts the display.
                    objTDMAModel.fnReadOutput();
                    fnAddOutputComponents();
                    TDMAModel.getInstance().fnController();
                } else {
                    JOptionPane.showMessageDialog(this, "Error in User Code", "NetSim", JOptionPane.ERROR_MESSAGE);
                    fnInputComponentsEnabled(true);
                    // Clears the executable path and selects the sample option. A later run in
                    // mode 2 then stops at the "Select User mode" message until a new executable
                    // is chosen.
                    ExecutableFilePathDialog.szUserExeFile = "";
                    jrbtnSample.setSelected(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                }
            }

        } else {
            JOptionPane.showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     *fnUpdateInputValues() pass the values entered in the text fields to the model
     */
    private void fnUpdateInputValues() {
        // Throws NumberFormatException on non-numeric text, so it is called only after
        // fnInputValidation has returned true.
        objTDMAModel.fnsetBandwidthValues(Integer.parseInt(jtxtBandwidth.getText().trim()));
        objTDMAModel.fnsetTimeSlot(Integer.parseInt(jtxtTimeSlot.getText().trim()));
        objTDMAModel.fnsetTimeSlotLength(Integer.parseInt(jtxtTimeSlotLength.getText().trim()));
        objTDMAModel.fnsetGuardInterval(Integer.parseInt(jtxtGuardInterval.getText().trim()));
    }

    /**
     * Restores the normal text colour and empties all four fields; used by refresh.
     */
    private void fnEmptyTextField() {
        jtxtBandwidth.setForeground(TDMAModel.TextFieldFGColor);
        jtxtBandwidth.setText("");

        jtxtGuardInterval.setForeground(TDMAModel.TextFieldFGColor);
        jtxtGuardInterval.setText("");

        jtxtTimeSlot.setForeground(TDMAModel.TextFieldFGColor);
        jtxtTimeSlot.setText("");

        jtxtTimeSlotLength.setForeground(TDMAModel.TextFieldFGColor);
        jtxtTimeSlotLength.setText("");

    }

    /**
     *	View Source code
     */
    public void fnInterfaceSourceCodeActionPerformed() {
        // Shows the C source file for this exercise.
        fnDisplaySourceCode("TDMA.c");
    }

    /**
     * Refresh the Java panel
     * The View and Model is to be deleted.
     * The JPanel also to be cleared.
     */
    public void fnRefreshActionPerformed(ActionEvent evt) {
        if (objTDMAModel == null) {
            objTDMAModel = TDMAModel.getInstance();
        }

        // Removes every drawing panel added by fnAddOutputComponents before the inputs are
        // re-enabled.
        jpnlOutputArea.removeAll();
        repaint();
        ExecutableFilePathDialog.szUserExeFile = "";
        jrbtnSample.setSelected(true);
        fnInputComponentsEnabled(true);

        fnEmptyTextField();
        jbtnLink.setForeground(oForeground_NotRun);
        jbtnLink.setEnabled(true);

        // Same teardown as closing the frame. The next run fetches a model again through
        // getInstance.
        objTDMAModel.fnStopThread();
        objTDMAModel.fnClearObject();
        objTDMAModel = null;
    }

    /**
     *	fnInputValidation() Check the validity of user inputs. 
     */
    public boolean fnInputValidation() {
        // Fields are checked in screen order, and checking stops at the first value that
        // fnCheckRange rejects. szTextBoxName tracks the field being parsed, so a parse failure
        // names that field. For example, an empty or non-numeric bandwidth gives "Enter the value
        // for " plus the bandwidth field's name.
        boolean isvalid = false;
        String szTextBoxName = "";
        try {
            try {
                szTextBoxName = jtxtBandwidth.getName();

                // Bounds are inclusive at the values passed here; 100 and 1000 must agree with the
                // range label shown under the field.
                if (!objTDMAModel.fnCheckRange(jtxtBandwidth.getName(), Integer.parseInt(jtxtBandwidth.getText()), 100, 1000)) {
                    return false;
                }

                szTextBoxName = jtxtTimeSlot.getName();
                if (!objTDMAModel.fnCheckRange(jtxtTimeSlot.getName(), Integer.parseInt(jtxtTimeSlot.getText()), 1, 10)) {
                    return false;
                }

                szTextBoxName = jtxtTimeSlotLength.getName();


                if (!objTDMAModel.fnCheckRange(jtxtTimeSlotLength.getName(), Integer.parseInt(jtxtTimeSlotLength.getText()), 100, 1000)) {
                    return false;
                }

                szTextBoxName = jtxtGuardInterval.getName();


                if (!objTDMAModel.fnCheckRange(jtxtGuardInterval.getName(), Integer.parseInt(jtxtGuardInterval.getText()), 0, 50)) {
                    return false;
                }
                isvalid = true;
            } catch (NumberFormatException e) {

                JOptionPane.showMessageDialog(null, "Enter the value for " + szTextBoxName);
                isvalid = false;
            }
        } catch (Exception e) {
            // Any other exception during validation prints this fixed message and makes the method
            // return false.
            System.err.println("Error in reading");
            isvalid = false;
        }
        return isvalid;
    }
}
