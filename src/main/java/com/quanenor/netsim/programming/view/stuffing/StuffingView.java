/*
 * Builds and drives a Swing internal frame for two framing exercises, choosing bit-stuffing or
 * character-stuffing fields from ProgrammingWindowController.nExerciseidentification (14 or 15, as
 * the titles show). The constructor lays out the input form. The run action validates the form,
 * copies its values into the shared StuffingModel and has the model write the input. It then runs
 * the sample routine through Exercise and, when chosen, the user's executable, reads the output
 * and starts the matching animation panel. Refresh and frame closing stop the animation, clear
 * model objects and drop the static model reference, which each action fetches again through
 * StuffingModel.getInstance when it is null. One frame is kept in a static field and handed out by
 * getInstance until the frame closes.
 */
package com.quanenor.netsim.programming.view.stuffing;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.model.StuffingModel;
import com.quanenor.netsim.programming.tools.NCustomLabel;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.programming.tools.NCustomRadioButton;
import com.quanenor.netsim.programming.tools.NCustomTextField;
import com.quanenor.netsim.programming.window.ProgrammingWindowController;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This class is representing the Layout for Input and Output panel for Framing methods
 */
public class StuffingView extends ExerciseFrame {
    //Declaration
    Exercise objExcerise = new Exercise();
    /**
     * Set only by fnAddOutputComponents for exercise 14 and used by the close handler to stop the
     * bit animation. It stays null if no run reached the output stage.
     */
    public BitStuffingAnimationPanel objBitStuffAnimation;
    /**
     * Set only by fnAddOutputComponents for exercise 15 and used by the close handler to stop the
     * character animation. It stays null until a run reaches the output stage.
     */
    public CharStuffingAnimationPanel objCharstuffAnimation;
    /**
     * Shared model that receives the form values and drives the animation. Because it is static,
     * every use in this class sees the same reference. Refresh and close set it to null, and each
     * entry point fetches it again from StuffingModel.getInstance before use.
     */
    public static StuffingModel objStuffmodel;

    //Swing components
    private JPanel jpnlInputtitle, jpnlUserInput, jpnlCondition, jpnlCondtype;
    public JPanel jpnlConversion;
    /**
     * Groups the two condition radio buttons so that selecting one clears the other. It is created
     * only for exercise 14.
     */
    private ButtonGroup btnGrp;
    /**
     * These exist only for exercise 14. Every method that reads them either runs only on that
     * branch or checks the exercise id first.
     */
    private NCustomRadioButton jrbtnError,jrbtnNoError;
    private NCustomLabel jlblInput,jlblCondition;
    private NCustomLabel jlblStartDelimiter,jlblEndingDelimiter,jlblSourceAdd,jlblDestAdd,jlblData,jlblCRC,jlblCr;
    /**
     * Which fields take input depends on the exercise. For 14, both delimiters are fixed to
     * 01111110 and disabled, and jtxtCRC is never created because the CRC row shows a polynomial
     * label instead.
     */
    private NCustomTextField jtxtStartDelimiter,jtxtSoureAddress,jtxtDestAddress,jtxtData,jtxtCRC,jtxtEndingDelimiter;

    //Label texts
    private String szSourceAddress = "<html>Source Address<br>(Binary values)</html>",
            szDestinationAddress = "<html>Destination Address<br>(Binary values)</html>",
            szData = "<html>Data  (Maximum<br>5 Characters)</html>" , szData1 = "<html>Data  (Maximum<br>8 Characters)</html>";
    /**
     * The checksum and character-field texts label the exercise 15 form. The polynomial text fills
     * the CRC row of exercise 14.
     */
    private String szChecksum = "<html>Checksum<br>(8 Characters)</html>",
            szCharStartingDel = "<html>Starting Delimiter<br>(1 Character)</html>",
            szCharEnding= "<html>Ending Delimiter<br>(1 Character)</html>",
            szCharSource = "<html>Source Address<br>(8 Characters)</html>",
            szCharDestination = "<html>Destination Address<br>(8 Characters)</html>",
            szCRCvalue2 = "<html>x<sup>4</sup>+x+1</html>";
    //Variables
    private static StuffingView objStuffView;
    /**
     * 0 means no error and 1 means error. It is written only by fnErrorType and handed to the
     * model by fnUpdateInputValues.
     */
    private int nErrorType = 0;
    /**
     * Size of the output area, captured each time output components are added. The height is 16
     * pixels less than the area.
     */
    public static int nAnimationPanelWidth = 0, nAnimationPanelHeight = 0;
    /**
     * Seed handed to the model: 0 when No Error is chosen, otherwise a random value from 10 to
     * 1009 drawn by fnRandomnumber.
     */
    public int nSeedval = 0;
    public static JScrollPane jscrOutput;
    public Thread objThread;
    /**
     * Value returned by fnInputValidation. Each message branch sets it false, and only the final
     * all-checks-passed test sets it true.
     */
    public boolean bInputStatus = false;
    public static JPanel jpnlOutput;
    private static JScrollPane jscr;

    /**
     * Creates the frame and adds the Input components of the StuffingView.
     */
    public StuffingView() {
        // The shared model is bound before the form is built, so later actions find it already set
        // unless a refresh or close has cleared it.
        objStuffmodel = StuffingModel.getInstance();
        // The form is built for the exercise id current at this moment. Every later method reads
        // the id again and takes branches that assume the fields created here.
        fnAddInputComponents();
        // This call follows fnAddInputComponents, which ends by setting a null icon. That makes
        // this the icon the frame actually shows.
        setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/pc.gif")));
        addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
            @Override
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                // A refresh may already have nulled the model, so it is fetched again before its
                // objects are cleared.
                if (objStuffmodel == null) {
                    objStuffmodel = StuffingModel.getInstance();
                }
                // Re-enables the run, mode and input controls, undoing the disable made at the
                // start of a run.
                fnInputComponentsEnabled(true);
                // Only the panel for the current exercise is stopped. A null panel means no run
                // reached the output stage, so the stop and clear steps are skipped.
                if (ProgrammingWindowController.nExerciseidentification == 14) {
                    if (objBitStuffAnimation != null) {
                        objBitStuffAnimation.fnStopAnimation();
                        objStuffmodel.fnClearObjects();
                    }
                } else {
                    if (objCharstuffAnimation != null) {
                        objCharstuffAnimation.fnStopAnimation();
                        objStuffmodel.fnClearCharObjects();
                    }
                }
                // Dropping both static references makes the next getInstance build a new frame and
                // the next action fetch the model again.
                objStuffmodel = null;
                objStuffView = null;
            }
        });
    }

    /**
     * This method is used to Add input components and layout for Framing at left panel.
     */
    private void fnAddInputComponents() {
        //Titlebar
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            // Id 14 sets the bit-stuffing title and id 15 the character-stuffing title. Any other
            // id leaves the title unchanged.
            setTitle("Framing Sequence - Bit Stuffing");
        } else if (ProgrammingWindowController.nExerciseidentification == 15) {
            setTitle("Framing Sequence - Character Stuffing");
        }

        // The icon set here is replaced by null on the next line. The constructor sets the icon
        // again after this method returns.
        setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/pc.gif")));
        setFrameIcon(null);
        // The inherited jPanelInput is hidden, and the form is built in jpnlInput, whose BoxLayout
        // stacks the title strip, the field grid and, for exercise 14, the condition panels from
        // top to bottom.
        jPanelInput.setVisible(false);
        jpnlInput.setLayout(new BoxLayout(jpnlInput, BoxLayout.Y_AXIS));
        //Left panel width, height is set
        jpnlInput.setPreferredSize(new Dimension(nLeftPaneWidth - 15, 260));
        //Input title panel
        jpnlInputtitle = new JPanel();
        // Equal preferred, minimum and maximum sizes pin the title strip at 15 pixels high, so the
        // vertical BoxLayout cannot stretch it when the frame grows.
        jpnlInputtitle.setPreferredSize(new Dimension(nLeftPaneWidth, 15));
        jpnlInputtitle.setMinimumSize(new Dimension(nLeftPaneWidth, 15));
        jpnlInputtitle.setMaximumSize(new Dimension(nLeftPaneWidth, 15));
        jpnlInputtitle.setLayout(new BorderLayout());
        jpnlInput.add(jpnlInputtitle);
        //Input title
        jlblInput = new NCustomLabel("Input - HDLC Frame");
        jlblInput.setPreferredSize(new Dimension(nLeftPaneWidth, 15));
        jlblInput.setMinimumSize(new Dimension(nLeftPaneWidth, 15));
        jlblInput.setMaximumSize(new Dimension(nLeftPaneWidth, 15));
        jlblInput.setForeground(StuffingModel.LabelInputPanelFGColor);
        jlblInput.setOpaque(true);
        jlblInput.setFont(new java.awt.Font("Tahoma", 1, 11));
        jlblInput.setBackground(StuffingModel.LabelInputPanelBGColor);
        jpnlInputtitle.add(jlblInput);
        //Input panel - User input
        jpnlUserInput = new JPanel();
        jpnlUserInput.setLayout(new GridBagLayout());
        // One constraints object is reused for every cell. That works because GridBagLayout copies
        // the constraints when a component is added, so gridx, gridy and insets can be reset
        // before each add without disturbing earlier cells.
        final GridBagConstraints objGridBagbConst = new GridBagConstraints();
        jpnlUserInput.setPreferredSize(new Dimension(nLeftPaneWidth, 260));
        jpnlUserInput.setBackground(Color.white);
        jpnlInput.add(jpnlUserInput);
        // HORIZONTAL fill stretches each label and field across the full width of its cell.
        objGridBagbConst.fill = GridBagConstraints.HORIZONTAL;
        // Label - Starting Delimiter
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            // Bit-stuffing labels are one line and 20 pixels high. Character-stuffing labels use
            // the two-line text at 30 pixels, so their rows are taller.
            jlblStartDelimiter = new NCustomLabel("Starting Delimiter", 1, nLeftPaneWidth - 200, 20);
        } else {
            jlblStartDelimiter = new NCustomLabel(szCharStartingDel, 1, nLeftPaneWidth - 200, 30);
        }
        objGridBagbConst.gridx = 0;
        objGridBagbConst.gridy = 1;
        // Every row repeats one pattern. The label goes in column 0 with a -20 left inset, the
        // field in column 1 with a -10 right inset, and 10 pixels sit below each row.
        objGridBagbConst.insets = new Insets(0, -20, 10, 0);
        jpnlUserInput.add(jlblStartDelimiter, objGridBagbConst);
        // Textfield - Flag
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            // For bit stuffing the flag is the fixed pattern 01111110 and is both read-only and
            // disabled. Only the address and data fields take input.
            jtxtStartDelimiter = new NCustomTextField("01111110", 4, 8, "", 100, 20, Color.blue);
            jtxtStartDelimiter.setEditable(false);
            jtxtStartDelimiter.setEnabled(false);
        } else {
            // For character stuffing the start delimiter starts empty. The user must enter exactly
            // one character, as fnInputValidation checks.
            jtxtStartDelimiter = new NCustomTextField("", 8, 1, "", 100, 20, Color.blue);
        }
        objGridBagbConst.gridx = 1;
        objGridBagbConst.gridy = 1;
        objGridBagbConst.insets = new Insets(0, 0, 10, -10);
        jpnlUserInput.add(jtxtStartDelimiter, objGridBagbConst);
        // Label - Destination Address
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            jlblDestAdd = new NCustomLabel(szDestinationAddress, 1, nLeftPaneWidth - 200, 30);
        } else {
            jlblDestAdd = new NCustomLabel(szCharDestination, 1, nLeftPaneWidth - 200, 30);
        }
        objGridBagbConst.gridx = 0;
        objGridBagbConst.gridy = 2;
        objGridBagbConst.insets = new Insets(0, -20, 10, 0);
        jpnlUserInput.add(jlblDestAdd, objGridBagbConst);
        //Textfield - Destination Address
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            // Both exercises give the destination field the same size. The bit and character
            // constructors differ only in their second argument.
            jtxtDestAddress = new NCustomTextField("", 4, 8, "Destination Address", 100, 20, Color.blue);
        } else {
            jtxtDestAddress = new NCustomTextField("", 8, 8, "Destination Address", 100, 20, Color.blue);
        }
        objGridBagbConst.gridx = 1;
        objGridBagbConst.gridy = 2;
        objGridBagbConst.insets = new Insets(0, 0, 10, -10);
        jpnlUserInput.add(jtxtDestAddress, objGridBagbConst);
        // Label - Source Address
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            jlblSourceAdd = new NCustomLabel(szSourceAddress, 1, nLeftPaneWidth - 200, 30);
        } else {
            jlblSourceAdd = new NCustomLabel(szCharSource, 1, nLeftPaneWidth - 200, 30);
        }
        objGridBagbConst.gridx = 0;
        objGridBagbConst.gridy = 3;
        objGridBagbConst.insets = new Insets(0, -20, 10, 0);
        jpnlUserInput.add(jlblSourceAdd, objGridBagbConst);
        // Textfield - Source Address
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            jtxtSoureAddress = new NCustomTextField("", 4, 8, "Source Address", 100, 20, Color.blue);
        } else {
            jtxtSoureAddress = new NCustomTextField("", 8, 8, "Source Address", 100, 20, Color.blue);
        }
        objGridBagbConst.gridx = 1;
        objGridBagbConst.gridy = 3;
        objGridBagbConst.insets = new Insets(0, 0, 10, -10);
        jpnlUserInput.add(jtxtSoureAddress, objGridBagbConst);
        // Label - Data
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            jlblData = new NCustomLabel(szData, 1, 100, 30);
        } else {
            jlblData = new NCustomLabel(szData1, 1, 100, 30);
        }
        objGridBagbConst.gridx = 0;
        objGridBagbConst.gridy = 4;
        objGridBagbConst.insets = new Insets(0, -20, 10, 0);
        jpnlUserInput.add(jlblData, objGridBagbConst);
        // Textfield - Data
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            // The data field is built differently per exercise. Validation later allows 1 to 5
            // characters for bit stuffing and 1 to 8 for character stuffing, matching the two
            // label texts.
            jtxtData = new NCustomTextField("", 8, 5, "Data", 100, 20, Color.blue);
        } else {
            jtxtData = new NCustomTextField("", 8, 8, "Data", 100, 20, Color.blue);
        }
        objGridBagbConst.gridx = 1;
        objGridBagbConst.gridy = 4;
        objGridBagbConst.insets = new Insets(0, 0, 10, -10);
        jpnlUserInput.add(jtxtData, objGridBagbConst);
        // Label - CRC
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            jlblCRC = new NCustomLabel("CRC \u2013 4 ITU ", 1, nLeftPaneWidth - 200, 20);
        } else {
            jlblCRC = new NCustomLabel(szChecksum, 1, nLeftPaneWidth - 200, 30);
        }
        objGridBagbConst.gridx = 0;
        // Rows run 1 to 4, then 6 and 7. No component uses row 5, and GridBagLayout gives an empty
        // row no height, so no gap appears between Data and CRC.
        objGridBagbConst.gridy = 6;
        objGridBagbConst.insets = new Insets(0, -20, 10, 0);
        jpnlUserInput.add(jlblCRC, objGridBagbConst);
        // CRC polynomial label (bit) or checksum textfield (character)
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            jlblCr = new NCustomLabel(szCRCvalue2, 1, nLeftPaneWidth - 200, 20);
            jlblCr.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY, 1));
            jlblCr.setForeground(Color.gray);
        } else {
            jtxtCRC = new NCustomTextField("", 8, 8, "CRC", 100, 20, Color.blue);
        }
        objGridBagbConst.gridx = 1;
        objGridBagbConst.gridy = 6;
        objGridBagbConst.insets = new Insets(0, 0, 10, -10);
        // The same exercise test decides which of the two components fills column 1 of row 6,
        // matching the branch that created it.
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            jpnlUserInput.add(jlblCr, objGridBagbConst);
        } else {
            jpnlUserInput.add(jtxtCRC, objGridBagbConst);
        }
        // Label - Ending Delimiter
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            jlblEndingDelimiter = new NCustomLabel("Ending Delimiter", 1, nLeftPaneWidth - 200, 20);
        } else {
            jlblEndingDelimiter = new NCustomLabel(szCharEnding, 1, nLeftPaneWidth - 200, 30);
        }
        objGridBagbConst.gridx = 0;
        objGridBagbConst.gridy = 7;
        objGridBagbConst.insets = new Insets(0, -20, 10, 0);
        jpnlUserInput.add(jlblEndingDelimiter, objGridBagbConst);
        //Textfield - Ending Delimiter
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            // This ending flag uses a shorter constructor than the starting flag. The width set
            // just below applies to both exercises.
            jtxtEndingDelimiter = new NCustomTextField("01111110", 4, 8, Color.blue);
            jtxtEndingDelimiter.setEditable(false);
            jtxtEndingDelimiter.setEnabled(false);
        } else {
            jtxtEndingDelimiter = new NCustomTextField("", 8, 1, "Ending Delimiter", 100, 20, Color.blue);
        }
        // This preferred width is set after construction, so it replaces any the constructor set.
        // For example, a nLeftPaneWidth of 350 gives a 100-pixel ending-delimiter field.
        jtxtEndingDelimiter.setPreferredSize(new Dimension(nLeftPaneWidth - 250, 20));
        objGridBagbConst.gridx = 1;
        objGridBagbConst.gridy = 7;
        objGridBagbConst.insets = new Insets(0, 0, 10, -10);
        jpnlUserInput.add(jtxtEndingDelimiter, objGridBagbConst);
        // Condition
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            jpnlCondition = new JPanel();
            jpnlCondition.setPreferredSize(new Dimension(nLeftPaneWidth, 15));
            jpnlCondition.setMinimumSize(new Dimension(nLeftPaneWidth, 15));
            jpnlCondition.setMaximumSize(new Dimension(nLeftPaneWidth, 15));
            jpnlCondition.setLayout(new BorderLayout());
            jpnlInput.add(jpnlCondition);
            // Label -Condition
            jlblCondition = new NCustomLabel("Condition");
            // The caption is 216 pixels narrower than the pane, while its holding strip is pinned
            // to the full pane width and 15 pixels high, like the input title.
            jlblCondition.setPreferredSize(new Dimension(nLeftPaneWidth - 216, 15));
            jlblCondition.setMinimumSize(new Dimension(nLeftPaneWidth - 216, 15));
            jlblCondition.setMaximumSize(new Dimension(nLeftPaneWidth - 216, 15));
            jlblCondition.setFont(new java.awt.Font("Tahoma", 1, 11));
            jlblCondition.setForeground(StuffingModel.LabelInputPanelFGColor);
            jlblCondition.setOpaque(true);
            jlblCondition.setFont(new java.awt.Font("Tahoma", 1, 11));
            jlblCondition.setBackground(StuffingModel.LabelInputPanelBGColor);
            jpnlCondition.add(jlblCondition);
            // Input panel - condition type
            jpnlCondtype = new JPanel();
            jpnlCondtype.setPreferredSize(new Dimension(nLeftPaneWidth - 15, 55));
            jpnlCondtype.setLayout(new GridBagLayout());
            jpnlCondtype.setBackground(Color.white);
            jpnlInput.add(jpnlCondtype);
            //Radio button - No Error
            final GridBagConstraints objErrortypeConstraint = new GridBagConstraints();
            // Adding both buttons to one group keeps exactly one selected. No Error starts
            // selected, so fnErrorType and fnRandomnumber return 0 unless the user picks Error.
            btnGrp = new ButtonGroup();
            objErrortypeConstraint.gridx = 0;
            objErrortypeConstraint.gridy = 0;
            objErrortypeConstraint.insets = new Insets(15, -20, 15, 50);
            jrbtnNoError = new NCustomRadioButton("No Error", true, Color.black, Color.white, 100, 20);
            btnGrp.add(jrbtnNoError);
            jpnlCondtype.add(jrbtnNoError, objErrortypeConstraint);
            //Radio button - Error
            jrbtnError = new NCustomRadioButton("Error", false, Color.black, Color.white, 100, 20);
            btnGrp.add(jrbtnError);
            objErrortypeConstraint.gridx = 1;
            objErrortypeConstraint.gridy = 0;
            objErrortypeConstraint.insets = new Insets(15, 0, 15, 0);
            jpnlCondtype.add(jrbtnError, objErrortypeConstraint);
        }
    }

    /**
     * This method used to choose the error type value.
     */
    public int fnErrorType() {
        //No Error
        if (jrbtnNoError.isSelected()) {
            // No Error maps to 0 and Error to 1. If neither is selected, the field keeps its last
            // value. This method is called only on the bit path, because both buttons are null for
            // exercise 15.
            nErrorType = 0;
        } else if (jrbtnError.isSelected()) {
            //Error
            nErrorType = 1;
        }
        return nErrorType;
    }

    /**
     * This method used to add the animation panel components for Framing
     */
    public void fnAddOutputComponents() {
        // The size is read from the output area at call time and stored both in the static fields
        // and in the model. For example, an area 600 by 400 gives the model 600 and 384.
        jpnlOutputArea.setLayout(new BoxLayout(jpnlOutputArea, BoxLayout.Y_AXIS));
        nAnimationPanelWidth = jpnlOutputArea.getWidth();
        nAnimationPanelHeight = jpnlOutputArea.getHeight() - 16;
        objStuffmodel.fnsetAnimationPanelWidth(nAnimationPanelWidth);
        objStuffmodel.fnsetAnimationPanelHeight(nAnimationPanelHeight);
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            //Animation panel - Bit Framing
            objBitStuffAnimation = BitStuffingAnimationPanel.getInstance();
            jpnlOutputArea.add(objBitStuffAnimation);
        } else if (ProgrammingWindowController.nExerciseidentification == 15) {
            //Animation panel - Char Framing
            objCharstuffAnimation = CharStuffingAnimationPanel.getInstance();
            jpnlOutputArea.add(objCharstuffAnimation);
        }
    }

    /**
     * This method is used to Animate the Framing methods
     */
    @Override
    public void fnLinkActionPerformed(java.awt.event.ActionEvent evt) {
        // The model is null after a refresh or close, so it is fetched again before any input
        // reaches it.
        if (objStuffmodel == null) {
            objStuffmodel = StuffingModel.getInstance();
        }
        // The run goes ahead when a user executable path is set and User is chosen, or whenever
        // the home-screen mode is not 2. In mode 2 a run needs both a stored executable path and
        // User selected. Otherwise the Select User mode message is shown and nothing runs.
        if (((ExecutableFilePathDialog.szUserExeFile.length() != 0) && (jrbtnUser.isSelected())) || (HomeScreen.nUserModeType != 2)) {
            // Validation shows its own messages. When it fails, nothing else happens apart from
            // the closing revalidation.
            if (fnInputValidation()) {
                // The steps run in a fixed order. Form values reach the model first, then the
                // controls are disabled, then the model writes the bit or character input, then
                // the sample routine runs.
                fnUpdateInputValues();
                // Inputs stay disabled for the whole run. They are enabled again when the sample
                // routine throws, when the user code fails, on refresh or on close.
                fnInputComponentsEnabled(false);
                // Starts true, so a sample-only run skips the user code and goes straight to
                // showing the output.
                boolean is_Run = true;
                jbtnLink.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/Run.png")));
                jbtnLink.setForeground(oForeground_isRun);
                if (ProgrammingWindowController.nExerciseidentification == 14) {
                    objStuffmodel.fnWriteBitInput();
                } else {
                    objStuffmodel.fnWriteCharInput();
                }
                if (ProgrammingWindowController.nExerciseidentification == 14) {
                    //Framing - Bit Stuffing
                    try {
                        // A failed sample run ends the run with the inputs enabled again.
                        objExcerise.fnBitStuffing(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);
                    } catch (IOException e) {
                        e.printStackTrace();
                        fnInputComponentsEnabled(true);
                        jbtnLink.setForeground(oForeground_NotRun);
                        return;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        fnInputComponentsEnabled(true);
                        jbtnLink.setForeground(oForeground_NotRun);
                        return;
                    }
                } else if (ProgrammingWindowController.nExerciseidentification == 15) {
                    //Framing - Char Stuffing
                    try {
                        objExcerise.fnCharStuffing(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);
                    } catch (IOException e) {
                        e.printStackTrace();
                        fnInputComponentsEnabled(true);
                        jbtnLink.setForeground(oForeground_NotRun);
                        return;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        fnInputComponentsEnabled(true);
                        jbtnLink.setForeground(oForeground_NotRun);
                        return;
                    }
                }
                // User code runs when User is chosen or in mode 2. Its boolean result decides
                // between showing the animation and the error path.
                if ((jrbtnUser.isSelected()) || (HomeScreen.nUserModeType == 2)) {
                    is_Run = fnExecuteUserCode();
                }
                if (is_Run) {
                    // Methodology is disabled while the animation plays. Refresh and close
                    // re-enable it through fnInputComponentsEnabled.
                    jbtnMethodology.setEnabled(false);
                    // Output is read into the model before the panel is added and started, so the
                    // animation has data to draw from its first frame.
                    objStuffmodel.fnReadOutput();
                    fnAddOutputComponents();
                    if (ProgrammingWindowController.nExerciseidentification == 14) {
                        objStuffmodel.fnStartBitAnimation();
                        validate();
                    } else {
                        objStuffmodel.fnStartCharAnimation();
                        validate();
                    }
                } else {
                    // When the user code fails, the form is reset for a fresh attempt: inputs
                    // enabled, fields cleared, the executable path forgotten, Sample selected and
                    // the run button colour restored.
                    JOptionPane.showMessageDialog(this, "Error in User Code", "NetSim", JOptionPane.ERROR_MESSAGE);
                    fnInputComponentsEnabled(true);
                    fnEmptyTextField();
                    ExecutableFilePathDialog.szUserExeFile = "";
                    jrbtnSample.setSelected(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                }
            }
        } else {
            JOptionPane.showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
        }
        // Runs on every path, including rejected input and the mode message, so any change to the
        // output area is laid out again.
        validate();
        revalidate();
    }

    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            // Shows the C source for the current exercise: BitStuffing.c for 14 and
            // CharacterStuffing.c for any other id.
            fnDisplaySourceCode("BitStuffing.c");
        } else {
            fnDisplaySourceCode("CharacterStuffing.c");
        }
    }

    /**
     * This method is used to Refresh and Reset the Input and output components of Framing.
     */
    @Override
    public void fnRefreshActionPerformed(java.awt.event.ActionEvent evt) {
        // The model is fetched even when null, so the stop and clear calls below have an object to
        // act on.
        if (objStuffmodel == null) {
            objStuffmodel = StuffingModel.getInstance();
        }
        // Removing the output panel here lets the next run add it again through
        // fnAddOutputComponents.
        jpnlOutputArea.removeAll();
        fnInputComponentsEnabled(true);
        fnEmptyTextField();
        jbtnLink.setForeground(oForeground_NotRun);
        jbtnLink.setEnabled(true);
        // Forgets the user executable and selects Sample. In mode 2, a later run is refused with
        // the Select User mode message until a new executable is chosen.
        ExecutableFilePathDialog.szUserExeFile = "";
        jrbtnSample.setSelected(true);
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            // The bit reset also puts No Error back, so the next run gets error status 0 and seed
            // 0. The character form has no condition buttons to reset.
            objStuffmodel.fnStopOperationAnimation();
            objStuffmodel.fnClearObjects();
            jrbtnNoError.setSelected(true);
        } else if (ProgrammingWindowController.nExerciseidentification == 15) {
            objStuffmodel.fnStopCharAnimation();
            objStuffmodel.fnClearCharObjects();
        }
        // Drops the model reference. The next run or close fetches it again.
        objStuffmodel = null;
        repaint();
        validate();
    }

    public int fnRandomnumber() {
        // Called only on the bit path. No Error gives seed 0. Error draws 10 plus nextInt(1000), a
        // value from 10 to 1009: nextInt returning 0 gives 10, and 999 gives 1009. A new Random is
        // created on each call.
        if (jrbtnNoError.isSelected()) {
            nSeedval = 0;
        } else if (jrbtnError.isSelected()) {
            Random rand = new Random();
            nSeedval = 10 + rand.nextInt(1000);
        }
        return nSeedval;
    }

    private void fnEmptyTextField() {
        // The bit form clears only its three editable fields and leaves the fixed 01111110 flags.
        // The character form clears all six. Each cleared field also gets the model's text colour
        // back.
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            jtxtSoureAddress.setForeground(StuffingModel.TextFieldForeGrColor);
            jtxtSoureAddress.setText("");
            jtxtDestAddress.setForeground(StuffingModel.TextFieldForeGrColor);
            jtxtDestAddress.setText("");
            jtxtData.setForeground(StuffingModel.TextFieldForeGrColor);
            jtxtData.setText("");
        } else if (ProgrammingWindowController.nExerciseidentification == 15) {
            jtxtStartDelimiter.setForeground(StuffingModel.TextFieldForeGrColor);
            jtxtStartDelimiter.setText("");
            jtxtSoureAddress.setForeground(StuffingModel.TextFieldForeGrColor);
            jtxtSoureAddress.setText("");
            jtxtDestAddress.setForeground(StuffingModel.TextFieldForeGrColor);
            jtxtDestAddress.setText("");
            jtxtData.setForeground(StuffingModel.TextFieldForeGrColor);
            jtxtData.setText("");
            jtxtCRC.setForeground(StuffingModel.TextFieldForeGrColor);
            jtxtCRC.setText("");
            jtxtEndingDelimiter.setForeground(StuffingModel.TextFieldForeGrColor);
            jtxtEndingDelimiter.setText("");
        }
    }

    /**
     * This method is used to Enable and Disable the Input components for Framing methods.
     */
    public void fnInputComponentsEnabled(boolean isStatus) {
        // Sample, User, the run button and methodology follow the flag for both exercises. The
        // radio buttons, delimiters and checksum field are touched only for the exercise that
        // created them, since they are null otherwise.
        jrbtnSample.setEnabled(isStatus);
        jrbtnUser.setEnabled(isStatus);
        jbtnLink.setEnabled(isStatus);
        jbtnMethodology.setEnabled(isStatus);
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            jrbtnNoError.setEnabled(isStatus);
            jrbtnError.setEnabled(isStatus);
        }
        jtxtData.setEnabled(isStatus);
        jtxtSoureAddress.setEnabled(isStatus);
        jtxtDestAddress.setEnabled(isStatus);
        if (ProgrammingWindowController.nExerciseidentification == 15) {
            jtxtStartDelimiter.setEnabled(isStatus);
            jtxtCRC.setEnabled(isStatus);
            jtxtEndingDelimiter.setEnabled(isStatus);
        }
    }

    /**
     * This method is used to update the input values.
     */
    private void fnUpdateInputValues() {
        // Addresses are trimmed before reaching the model. Data is passed exactly as typed,
        // including spaces, which therefore count toward its 1-to-5 length.
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            try {
                objStuffmodel.fnsetSourceAddress(jtxtSoureAddress.getText().trim());
                objStuffmodel.fnsetDestinationAddress(jtxtDestAddress.getText().trim());
                objStuffmodel.fnsetData(jtxtData.getText());
                // Error type and seed come from the radio buttons at the moment of the run and are
                // stored in the model alongside the addresses.
                fnErrorType();
                objStuffmodel.fnsetErrorStatus(nErrorType);
                fnRandomnumber();
                objStuffmodel.fnsetSeedvalue(nSeedval);

            } catch (NumberFormatException e) {
            }
        } else if (ProgrammingWindowController.nExerciseidentification == 15) {
            // Character values reach the model untrimmed. The error status is nErrorType as it
            // stands, because this exercise has no condition buttons.
            objStuffmodel.fnsetCharStartingDelimiter(jtxtStartDelimiter.getText());
            objStuffmodel.fnsetCharSourceAddress(jtxtSoureAddress.getText());
            objStuffmodel.fnsetCharDestinationAddress(jtxtDestAddress.getText());
            objStuffmodel.fnsetCharData(jtxtData.getText());
            objStuffmodel.fnsetCharCRCValue(jtxtCRC.getText());
            objStuffmodel.fnsetCharEndingDelimiter(jtxtEndingDelimiter.getText());
            objStuffmodel.fnsetErrorStatus(nErrorType);
        }
    }

    /**
     * This method is used to Display the message dialog for input validation.
     */
    public void fnDisplayInputvalid(String FieldName) {
        // Data gets an information message asking for at least one character. Any other field name
        // gets the eight-binary-digit warning.
        if (FieldName.equals("Data")) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Enter atleast 1 Character in " + FieldName + " field", "NetSim", JOptionPane.INFORMATION_MESSAGE);
        } else {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Enter exactly 8 binary digits in " + FieldName + " field", "NetSim", JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * This method is used  to validate the input components for Framing.
     */
    public boolean fnInputValidation() {
        // Bit checks run in order and stop at the first failing field with its own message: source
        // length, destination length, data length, non-zero addresses, then distinct addresses.
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            try {
                try {
                    // The paired greater-or-equal and less-or-equal tests on 8 accept exactly
                    // eight characters. For example, 0101 fails with the Source Address warning
                    // before the destination field is looked at.
                    if (jtxtSoureAddress.getText().length() >= 8 && jtxtSoureAddress.getText().length() <= 8) {
                        if (jtxtDestAddress.getText().length() >= 8 && jtxtDestAddress.getText().length() <= 8) {
                            // Data accepts 1 to 5 characters, matching its label. An empty field
                            // or 6 characters shows the Data message.
                            if (jtxtData.getText().length() >= 1 && jtxtData.getText().length() <= 5) {
                                // parseInt reads the trimmed address as a binary number. The
                                // at-least-1 test rejects all-zero addresses; for example,
                                // "00000000" parses to 0 and both fields are cleared.
                                if (Integer.parseInt(jtxtSoureAddress.getText().trim(), 2) >= 1 && Integer.parseInt(jtxtDestAddress.getText().trim(), 2) >= 1) {
                                    // Addresses that are equal, compared ignoring case, clear both
                                    // fields and fail. For example, 00000001 in both fields is
                                    // refused.
                                    if (jtxtSoureAddress.getText().equalsIgnoreCase(jtxtDestAddress.getText())) {
                                        NCustomOptionPane.getInstance().showMessageDialog(this, "Source Address and Destination Address cannot be same", "NetSim", JOptionPane.INFORMATION_MESSAGE);
                                        jtxtSoureAddress.setText("");
                                        jtxtDestAddress.setText("");
                                        bInputStatus = false;
                                    } else if (jtxtSoureAddress.getText().length() == 8 && jtxtDestAddress.getText().length() == 8 && jtxtData.getText().length() >= 1) {
                                        bInputStatus = true;
                                    }
                                } else {
                                    NCustomOptionPane.getInstance().showMessageDialog(this, "Source Address and Destination Address cannot be 0", "NetSim", JOptionPane.INFORMATION_MESSAGE);
                                    jtxtSoureAddress.setText("");
                                    jtxtDestAddress.setText("");
                                    bInputStatus = false;
                                }
                            } else {
                                NCustomOptionPane.getInstance().showMessageDialog(this, "Enter valid input in Data field", "NetSim", JOptionPane.INFORMATION_MESSAGE);
                                bInputStatus = false;
                            }
                        } else {
                            NCustomOptionPane.getInstance().showMessageDialog(this, "Enter exactly 8 binary digits in Destination Address field", "NetSim", JOptionPane.WARNING_MESSAGE);
                            bInputStatus = false;
                        }
                    } else {
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Enter exactly 8 binary digits in Source Address field", "NetSim", JOptionPane.WARNING_MESSAGE);
                        bInputStatus = false;
                    }
                } catch (NumberFormatException ex) {
                    JOptionPane.showMessageDialog(null, "Enter the value for " + ex);
                    bInputStatus = false;
                }
            } catch (Exception e) {
            }
        } else if (ProgrammingWindowController.nExerciseidentification == 15) {
            try {
                try {
                    //Starting Delimiter
                    if (jtxtStartDelimiter.getText().length() >= 1 && jtxtStartDelimiter.getText().length() <= 1) {
                        //Source Address
                        if (jtxtSoureAddress.getText().length() >= 8 && jtxtSoureAddress.getText().length() <= 8) {
                            // Destination Address
                            if (jtxtDestAddress.getText().length() >= 8 && jtxtDestAddress.getText().length() <= 8) {
                                //Data
                                if (jtxtData.getText().length() >= 1 && jtxtData.getText().length() <= 8) {
                                    //Checksum Character
                                    if (jtxtCRC.getText().length() >= 8 && jtxtCRC.getText().length() <= 8) {
                                        //Ending Delimiter
                                        if (jtxtEndingDelimiter.getText().length() >= 1 && jtxtEndingDelimiter.getText().length() <= 1) {
                                            // Repeats the length checks above. Reaching this test
                                            // means they all hold, so the result becomes true.
                                            if (jtxtStartDelimiter.getText().length() == 1 && jtxtSoureAddress.getText().length() == 8 && jtxtDestAddress.getText().length() == 8 && jtxtData.getText().length() >= 1 && jtxtCRC.getText().length() == 8 && jtxtEndingDelimiter.getText().length() == 1) {
                                                bInputStatus = true;
                                            }

                                        } else {
                                            NCustomOptionPane.getInstance().showMessageDialog(this, "Enter one character in Ending delimiter field", "NetSim", JOptionPane.WARNING_MESSAGE);
                                            bInputStatus = false;
                                        }
                                    } else {
                                        NCustomOptionPane.getInstance().showMessageDialog(this, "Enter exactly 8 Characters in Checksum field", "NetSim", JOptionPane.WARNING_MESSAGE);
                                        bInputStatus = false;
                                    }
                                } else {
                                    NCustomOptionPane.getInstance().showMessageDialog(this, "Enter valid input in Data field", "NetSim", JOptionPane.WARNING_MESSAGE);
                                    bInputStatus = false;
                                }
                            } else {
                                NCustomOptionPane.getInstance().showMessageDialog(this, "Enter exactly 8 characters in Destination Address field", "NetSim", JOptionPane.WARNING_MESSAGE);
                                bInputStatus = false;
                            }
                        } else {
                            NCustomOptionPane.getInstance().showMessageDialog(this, "Enter exactly 8 characters in Source Address field", "NetSim", JOptionPane.WARNING_MESSAGE);
                            bInputStatus = false;
                        }
                    } else {
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Enter one character in Starting Delimiter field", "NetSim", JOptionPane.WARNING_MESSAGE);
                        bInputStatus = false;
                    }
                } catch (NumberFormatException ex) {
                    JOptionPane.showMessageDialog(null, "Enter the value for " + ex);
                }
            } catch (Exception e) {

            }
        }
        // fnLinkActionPerformed goes on to update the model and run only when this returns true.
        return bInputStatus;
    }

    /**
     * This method is used to display the Input and Output methodology of the Framing.
     */
    @Override
    public void fnMethodologyActionPerformed(java.awt.event.ActionEvent evt) {
        // The button's current text picks the help shown. The Programming Guidelines text opens
        // the guidelines, and any other text opens the methodology page for the current exercise.
        // Any exception is only logged to standard error.
        if (ProgrammingWindowController.nExerciseidentification == 14) {
            if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
                try {
                    fnDisplayProgGuidelines();
                } catch (Exception e) {
                    System.err.println("Interruption in Bit Stuffing Methodology help Input/Output process");
                }
            } else {
                try {
                    fnDisplayMethodologyHelp("Methodology/Bit_Stuffing");
                } catch (Exception e) {
                    System.err.println("Interruption in Bit Stuffing Methodology help Input/Output process");
                }
            }
        } else if (ProgrammingWindowController.nExerciseidentification == 15) {
            if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
                try {
                    fnDisplayProgGuidelines();
                } catch (Exception e) {
                    System.err.println("Interruption in Bit Stuffing Methodology help Input/Output process");
                }
            } else {
                try {
                    fnDisplayMethodologyHelp("Methodology/Character_Stuffing");
                } catch (Exception e) {
                    System.err.println("Interruption in Bit Stuffing Methodology help Input/Output process");
                }
            }
        }
    }

    /**
     * This method is used to get the single instance of the StuffingView class
     */
    public static StuffingView getInstance() {
        // Builds the frame lazily on the first call and again after the close handler clears the
        // field. The layout is fixed by the exercise id current at that moment.
        if (objStuffView == null) {
            objStuffView = new StuffingView();
        }
        return objStuffView;
    }
}
