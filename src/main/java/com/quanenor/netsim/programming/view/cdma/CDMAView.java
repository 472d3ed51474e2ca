/*
 * Builds and drives the Swing frame for the CDMA exercise. The left side holds Encode/Decode radio
 * buttons, a combo box for one to eight transmitting mobile stations, and the shared
 * DrawTablePanel. The right output area shows notes first and later the AnimationPanel. The frame
 * is kept in a static field through getInstance, and the CDMAModel singleton sits in a public
 * static field that closing and Refresh discard and fetch again. A run sets the operation on the
 * model and validates the table. Encode then writes input and runs the sample fnCDMA step, user
 * code may run next, and the output is read and animated.
 */
package com.quanenor.netsim.programming.view.cdma;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.model.CDMAModel;
import com.quanenor.netsim.programming.tools.NCustomComboBox;
import com.quanenor.netsim.programming.tools.NCustomLabel;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Acts as its own ItemListener for the mobile-station combo box, so any selection change rebuilds
 * the table.
 */
public class CDMAView extends ExerciseFrame implements ItemListener {

    /**
     * Used only to run the sample fnCDMA step during an Encode run.
     */
    Exercise objExcerise = new Exercise();

    /**
     * Combo values; index i leads to fnUpdateTable(i + 1), so picking "3" (index 2) calls
     * fnUpdateTable(3).
     */
    private String[] szMobileStationValue = {"1", "2","3","4","5","6","7","8"};

    /**
     * Shown in the output area until a run starts, hidden by fnInputDescriptionEnabled(false).
     */
    private String szNote = " Note : Decoding should be done only after Encoding";

    private String szMouseClick = " Note : Click on each Mobile Station to view the Operations";

    /**
     * Chosen by fnOutputDescriptionEnabled while Encode is selected; the Decode variant below is
     * used otherwise.
     */
    private String szEncodeMouseClick = "<html> Note : Click on each Mobile Station in the Transmitter side<br><center>"
            + "and the Base Station to view the operations</center></html>";

    private String szDecodeMouseClick = "<html> Note : Click on each Mobile Station in the Receiver side<br><center>"
            + "and the Base Station to view the operations</center></html>";

    /**
     * Captured in fnAddOutputComponents from the output area's size at that moment and passed to
     * the model as animation panel dimensions.
     */
    private int nOutputAreaWidth = 0,nOutputAreaHeight = 0;

    private JPanel jpnlTable, jpnlAnimation,jpnlOperation;

    private JLabel jlblOperation;

    private ButtonGroup btnGrp;

    private JRadioButton jrbtnEncode, jrbtnDecode;

    private JLabel jlblInput,jlblMobileStations, jlblNote, jlblDrag, jlblDecode;

    private JComboBox<String> jcmbMobileStations;

    /**
     * Created lazily by getInstance and set back to null when the frame closes, so the next
     * getInstance builds a fresh frame.
     */
    private static CDMAView objCDMAView;

    /**
     * Public and static; closing sets it to null, so each handler that can run afterwards fetches
     * it again when it is null.
     */
    public static CDMAModel objCDMAmodel;

    /**
     * Creates new form CDMAView
     */
    public CDMAView() {
        // Must be fetched before fnAddInputComponents, which stores the table width and height on
        // the model.
        objCDMAmodel = CDMAModel.getInstance();
        fnAddInputComponents();
        // fnAddInputComponents ends with the icon cleared to null, so this call sets the icon the
        // frame keeps.
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameClosing(InternalFrameEvent evt) {
                if (objCDMAmodel == null) {
                    objCDMAmodel = CDMAModel.getInstance();
                }
                // Closing re-enables inputs, stops the animation, clears model objects and the
                // table's drawing object, then nulls both statics in that order, since the earlier
                // calls still use the model.
                fnInputComponentsEnabled(true);
                AnimationPanel.getInstance().fnStopAnimation();
                objCDMAmodel.fnClearObjects();
                DrawTablePanel.getInstance().fnsetDrawTableObjnull();
                objCDMAmodel = null;
                objCDMAView = null;
            }
        });
    }

    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {

        // The button's exact HTML text decides between programming guidelines and methodology
        // help; failures in either are only printed to stderr.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {

                fnDisplayProgGuidelines();

            } catch (Exception e) {
                System.err.println("Interruption in CDMA Methodology help Input/Output process");
            }
        } else {
            try {

                fnDisplayMethodologyHelp("Methodology/CDMA");

            } catch (Exception e) {
                System.err.println("Interruption in CDMA Methodology help Input/Output process");
            }
        }
    }

    /**
     * Returns the existing frame, or constructs one on the first call or after closing has cleared
     * the field.
     */
    public static CDMAView getInstance() {
        if(objCDMAView==null)
         objCDMAView = new CDMAView();
        return objCDMAView;
    }

    /**
     * Adding Input Components
     */
    private void fnAddInputComponents() {

        setTitle("Multiple Access Technology  - CDMA");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        setFrameIcon(null);
        jPanelInput.setVisible(false);
        // Stacks the operation/input panel above the table panel vertically.
        jpnlInput.setLayout(new BoxLayout(jpnlInput, BoxLayout.Y_AXIS));
        jpnlInput.setPreferredSize(new Dimension(nLeftPaneWidth - 15, 260));

        jpnlOperation = new JPanel();
        jpnlOperation.setLayout(new GridBagLayout());
        GridBagConstraints objGbc = new GridBagConstraints();
        jpnlOperation.setBackground(CDMAModel.DefaultBGColor);
        jpnlOperation.setPreferredSize(new Dimension(nLeftPaneWidth - 15, 50));
        jpnlInput.add(jpnlOperation);

        jlblOperation = new NCustomLabel(" Operation", 1, 60, 20);
        jlblOperation.setForeground(CDMAModel.LabelInputPanelFGColor);
        jlblOperation.setBackground(CDMAModel.LabelInputPanelBGColor);
        jlblOperation.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblOperation.setOpaque(true);
        // objGbc is reused for every component, so each field set here carries over until reset;
        // fill stays VERTICAL for all later components.
        objGbc.fill = GridBagConstraints.VERTICAL;
        objGbc.gridx = 0;
        objGbc.gridy = 0;
        objGbc.ipadx = nLeftPaneWidth;
        objGbc.ipady = 5;
        objGbc.insets = new Insets(-5, 0, 70, 0);
        jpnlOperation.add(jlblOperation,objGbc);

        btnGrp = new ButtonGroup();
        // gridwidth REMAINDER is never reset, so it also applies to the Decode button, the Input
        // label, the station label and the combo box.
        objGbc.gridwidth = GridBagConstraints.REMAINDER;
        jrbtnEncode = new JRadioButton("Encode");
        jrbtnEncode.setBackground(CDMAModel.DefaultBGColor);
        jrbtnEncode.setSelected(true);
        // The group makes Encode and Decode exclusive, with Encode as the default.
        btnGrp.add(jrbtnEncode);
        objGbc.ipadx = 0;
        objGbc.ipady = 0;
        objGbc.gridx = 0;
        objGbc.gridy = 1;
        objGbc.insets = new Insets(-55,-225,15,0);
        jpnlOperation.add(jrbtnEncode,objGbc);

        jrbtnDecode = new JRadioButton("Decode");
        jrbtnDecode.setBackground(CDMAModel.DefaultBGColor);
        btnGrp.add(jrbtnDecode);
        objGbc.gridx = 1;
        objGbc.gridy = 1;
        objGbc.insets = new Insets(-55,-275,15,0);
        jpnlOperation.add(jrbtnDecode,objGbc);

        jlblInput = new NCustomLabel(" Input", 1, 60, 20);
        jlblInput.setForeground(CDMAModel.LabelInputPanelFGColor);
        jlblInput.setOpaque(true);
        jlblInput.setBackground(CDMAModel.LabelInputPanelBGColor);
        jlblInput.setFont(new Font("Tahoma", Font.BOLD, 11));

        objGbc.insets = new Insets(0,0,10,0);
        objGbc.gridx = 0;
        objGbc.gridy = 3;
        objGbc.ipadx = nLeftPaneWidth;
        jpnlOperation.add(jlblInput,objGbc);



        String szMobile = "<html>No.of Transmitting<br>Mobile Stations</html>";
        jlblMobileStations = new NCustomLabel(szMobile,1, 110, 30);
        objGbc.insets = new Insets(-10,-150,0,0);
        objGbc.ipadx = 0;
        objGbc.ipady = 0;
        objGbc.gridx = 0;
        objGbc.gridy = 4;
        jpnlOperation.add(jlblMobileStations,objGbc);

        jcmbMobileStations = new NCustomComboBox(szMobileStationValue, 40, 20);
        // The listener is added after selecting index 0, so this initial selection does not
        // trigger a table update.
        jcmbMobileStations.setSelectedIndex(0);
        jcmbMobileStations.addItemListener(this);
        objGbc.gridx = 1;
        objGbc.gridy = 4;
        objGbc.ipadx = 20;
        objGbc.insets = new Insets(10,-275,20,0);
        jpnlOperation.add(jcmbMobileStations,objGbc);

        // Table dimensions are stored on the model before the table panel is fetched.
        objCDMAmodel.fnsetDrawTableWidth(nLeftPaneWidth - 15);
        objCDMAmodel.fnsetDrawTableHeight(175);
        jpnlTable = DrawTablePanel.getInstance();
        jpnlTable.setBackground(CDMAModel.DefaultBGColor);
        jpnlInput.add(jpnlTable);
        fnDescription();
        fnInputDescriptionEnabled(true);
    }

    /**
     * CDMA Description
     */
    public void fnDescription() {
        // Null layout lets setBounds place both note labels absolutely; fnAddOutputComponents
        // later switches this area to BorderLayout.
        jpnlOutputArea.setLayout(null);
        jlblNote =new NCustomLabel(szNote);
        jlblNote.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblNote.setBounds(30, 30, 325, 20);
        jlblNote.setForeground(CDMAModel.LabelValueColor);
        jlblNote.setVisible(false);
        jpnlOutputArea.add(jlblNote);

        jlblDrag = new NCustomLabel(szEncodeMouseClick);
        jlblDrag.setBounds(175, 10, 340, 40);
        jlblDrag.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblDrag.setForeground(CDMAModel.LabelValueColor);
        jlblDrag.setVisible(false);
        jpnlOutputArea.add(jlblDrag);
    }

    /**
     * To enable description
     */
    public void fnInputDescriptionEnabled(boolean bAlive) {
        jlblNote.setVisible(bAlive);
    }

    /**
     * To enable description
     */
    public void fnOutputDescriptionEnabled(boolean bStatus) {
       // Text is switched only when showing the label; hiding it keeps whatever text it had.
       if(bStatus){
           if(jrbtnEncode.isSelected())
            jlblDrag.setText(szEncodeMouseClick);
           else
            jlblDrag.setText(szDecodeMouseClick);
       }
        jlblDrag.setVisible(bStatus);
    }

    /**
     * Adding output components
     */
    public void fnAddOutputComponents() {
        // Reads the output area's current size, so the values depend on the frame already being
        // laid out when a run reaches this point.
        nOutputAreaWidth = jpnlOutputArea.getSize().width;
        nOutputAreaHeight = jpnlOutputArea.getSize().height;
        jpnlOutputArea.setLayout(new BorderLayout());
        objCDMAmodel.fnsetAnimationPanelWidth(nOutputAreaWidth);
        objCDMAmodel.fnsetAnimationPanelHeight(nOutputAreaHeight);
        jpnlAnimation = AnimationPanel.getInstance();
        jpnlOutputArea.add(jpnlAnimation);
        // Revalidates so the newly added animation panel gets laid out.
        validate();
    }

    /**
     * Represents CDMA implementation
     */
    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {
        if (objCDMAmodel == null) {
            objCDMAmodel = CDMAModel.getInstance();
        }
        // Stays false for Encode; for Decode it takes the table status, and a true value blocks
        // the run with the "Decode after Encode" message.
        boolean bRadioButtonStatus = false;
        // Encode is set first and overwritten with Decode only when that button is selected.
        objCDMAmodel.fnsetOperation("Encode");
        if (jrbtnDecode.isSelected()) {
            bRadioButtonStatus = DrawTablePanel.getInstance().fnTableStatus();
            objCDMAmodel.fnsetOperation("Decode");
        }
        // Proceeds when a user executable path is set and User mode is chosen, or when
        // nUserModeType is not 2. For example, with nUserModeType 2 and Sample selected, the
        // "Select User mode" error is shown.
        if ((!(ExecutableFilePathDialog.szUserExeFile.length() == 0) && jrbtnUser.isSelected()) || (HomeScreen.nUserModeType != 2)) {
            if (!bRadioButtonStatus) {
                if (DrawTablePanel.getInstance().fnValidation()) {
                    fnInputDescriptionEnabled(false);
                    fnOutputDescriptionEnabled(false);
                    fnInputComponentsEnabled(false);
                    fnOperation(false);
                    // Inputs, including this button, were just disabled, so the disabled icon is
                    // what shows during the run.
                    jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                    jbtnLink.setForeground(oForeground_isRun);
                    // Stays true when no user code runs, so a Sample run goes straight to reading
                    // output.
                    boolean is_Run = true;
                    // The sample fnCDMA step runs only for Encode. Its IO and interrupt failures
                    // are printed, and the run ends without reading the output.
                    if (jrbtnEncode.isSelected()) {
                        objCDMAmodel.fnWriteInput();
                        try {
                            objExcerise.fnCDMA(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);
                        } catch (IOException | InterruptedException e) {
                            if (e instanceof InterruptedException) {
                                Thread.currentThread().interrupt();
                            }
                            e.printStackTrace();
                            fnInputComponentsEnabled(true);
                            jbtnLink.setForeground(oForeground_NotRun);
                            return;
                        }
                    }
                    // User code runs when User is selected or nUserModeType is 2; its result
                    // decides between output and the error path.
                    if ((jrbtnUser.isSelected()) || (HomeScreen.nUserModeType == 2)) {
                        is_Run = fnExecuteUserCode();
                    }
                    // Output is read before the animation panel is added and sized, and the
                    // animation starts last.
                    if (is_Run) {
                        objCDMAmodel.fnReadOutput();
                        fnAddOutputComponents();
                        objCDMAmodel.fnRunAnimation();
                    } else {
                        // The failure path clears the executable path and returns to Sample mode.
                        // The Encode/Decode buttons stay disabled from fnOperation(false) until
                        // Refresh.
                        JOptionPane.showMessageDialog(this, "Error in User Code", "NetSim", JOptionPane.ERROR_MESSAGE);
                        ExecutableFilePathDialog.szUserExeFile = "";
                        fnInputComponentsEnabled(true);
                        jrbtnSample.setSelected(true);
                        jbtnLink.setForeground(oForeground_NotRun);
                    }
                }
            }
              else {
                // Reached only for Decode when fnTableStatus returned true.
                JOptionPane.showMessageDialog(this, "Decode operation should be done after Encode operation", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            JOptionPane.showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
        }
    }

    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        fnDisplaySourceCode("CDMA.c");
    }

    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {
        if (objCDMAmodel == null) {
            objCDMAmodel = CDMAModel.getInstance();
        }
        // Removes every child of the output area, including the note labels, which is why
        // fnDescription is called again below.
        jpnlOutputArea.removeAll();
        objCDMAmodel.fnStopOperationAnimation();
        objCDMAmodel.fnClearObjects();
        // The model is cleared and its reference dropped, then fetched again so later handlers
        // have a non-null model.
        objCDMAmodel = null;
        objCDMAmodel = CDMAModel.getInstance();
        ExecutableFilePathDialog.szUserExeFile = "";
        jrbtnSample.setSelected(true);
        jrbtnEncode.setSelected(true);
        fnInputComponentsEnabled(true);
        jbtnLink.setForeground(oForeground_NotRun);
        jbtnLink.setEnabled(true);
        // Changing the index fires itemStateChanged, which updates the table; the explicit
        // fnUpdateTable(1) covers the case where index 0 was already selected and no event fires.
        jcmbMobileStations.setSelectedIndex(0);
        DrawTablePanel.getInstance().fnUpdateTable(1);
        fnDescription();
        // Re-enables the Encode/Decode buttons that a run disabled.
        fnOperation(true);
        fnInputDescriptionEnabled(true);
        fnOutputDescriptionEnabled(false);
        repaint();
    }

    /**
     * To enable the Run Button
     */
    public void fnRunButtonEnabled() {
        // Enables only Run and Methodology; the mode buttons, combo box and table stay as they
        // were.
        jbtnLink.setEnabled(true);
        jbtnLink.setForeground(oForeground_NotRun);
        jbtnMethodology.setEnabled(true);
    }

    /**
     * To enable the Input components
     */
    public void fnInputComponentsEnabled(boolean isStatus) {
        jrbtnSample.setEnabled(isStatus);
        jrbtnUser.setEnabled(isStatus);
        jbtnLink.setEnabled(isStatus);
        jbtnMethodology.setEnabled(isStatus);
        jcmbMobileStations.setEnabled(isStatus);
        DrawTablePanel.getInstance().fnSetTableEnabled(isStatus);
    }

    /**
     * Operation Radio buttons
     */
    public void fnOperation(boolean bstatus)
    {
        jrbtnEncode.setEnabled(bstatus);
        jrbtnDecode.setEnabled(bstatus);
    }

    @Override
    public void itemStateChanged(ItemEvent evt) {
        // A combo change fires both a deselect and a select event. Both read the new index, so the
        // table may be updated twice with the same count.
        JComboBox jcmbAction = (JComboBox) evt.getSource();
        int nIndex = jcmbAction.getSelectedIndex();
        DrawTablePanel.getInstance().fnUpdateTable(nIndex + 1);
    }

}
