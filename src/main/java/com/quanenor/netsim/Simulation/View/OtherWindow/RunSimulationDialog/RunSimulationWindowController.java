/*
 * Drives the run-simulation dialog. It fills the fields from RunSimulation.xml and from values
 * kept in Global, filters what the user types, and on Accept copies the fields back into Global
 * and runs the backend on the shared thread pool. On the first opening in a session, setDefVal
 * loads the XML defaults into Global. Every opening then calls setDefVal1 to copy Global into the
 * fields, so the dialog reopens with the last accepted values. The background task clears old
 * outputs, writes the configuration, hashes the backend DLLs and starts the core executable. If
 * that run produced Metrics.xml it launches the viewers; otherwise it compares checksums to choose
 * which error to show.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.RunSimulationDialog;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXRadioButton;
import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyClass;
import com.quanenor.NetSim.Simulation.BuildingValidator.BuildingPropertyClass;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.File.Xml.Config.ConfigWrite;
import com.quanenor.NetSim.Simulation.File.Xml.ValidateXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.ProcessCall.processCall;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.geometry.Insets;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

public class RunSimulationWindowController {

    /**
     * Variable declaration
     */

    @FXML
    private TextField simTime;

    /**
     * The three animation modes. The listeners in addFunc keep them mutually exclusive, and
     * generateSIMULATION_PARAMETER writes them as OFFLINE, ONLINE and DISABLE.
     */
    @FXML
    private JFXRadioButton type1, type2, type3;

    /**
     * Seed fields take digits only, through the filter from integerValidation. Accept refuses to
     * run while either one is empty.
     */
    @FXML
    private TextField seed1;

    @FXML
    private TextField seed2;

    /**
     * Static ARP choice. The item order set in util gives index 0 Enable (Auto), 1 Enable (File)
     * and 2 Disable, and code elsewhere tests these indices.
     */
    @FXML
    private ComboBox staticARP;

    /**
     * Static ARP file path. It is editable only while index 1 is chosen, and the combo listener
     * clears it whenever another item is picked.
     */
    @FXML
    private TextField filePath;

    @FXML
    private JFXButton browseBut;

    @FXML
    private JFXButton browseBut_interactive;

    /**
     * Input file for interactive simulation. It follows the same enable-and-clear rule as
     * filePath, keyed to index 1 of InteractiveSimulation.
     */
    @FXML
    private TextField filePath_interactive;

    /**
     * Packet capture choices, each holding Log, Log_and_Display or Do_not_Log. generatePCAP writes
     * the chosen text in upper case, and setDefVal1 maps it back to an index.
     */
    @FXML
    private ComboBox pc1, pc2, pc3, pc4;

    @FXML
    private JFXButton acceptBut, defBut;

    @FXML
    private TabPane tabPane;

    /**
     * tab1 is the run tab. Selecting any other tab disables it, and the tab buttons enable it
     * again.
     */
    @FXML
    private Tab tab3, tab1, tab2, tab4;

    /**
     * Interactive simulation choice. util sets the order as index 0 True, 1 True(Using File), 2
     * False.
     */
    @FXML
    private ComboBox InteractiveSimulation;

    @FXML
    private JFXButton tabbutton_run;

    @FXML
    private JFXButton tabbutton_capture;

    @FXML
    private JFXButton tabbutton_static;

    /**
     * Shows the handlers' information and error dialogs; it is injected through
     * setExternalDialogClass.
     */
    private ExternalDialogClass externalDialogClass;
    /**
     * Command line for the core executable, built inside the Accept task from the bitness folder,
     * license server address and temp folder.
     */
    private String cmd;
    /**
     * Full path of the core executable. It is checked for existence before the command runs.
     */
    private String NetSimCore;
    /**
     * Collects one name,hash line per hashed DLL. writeFunction rewrites the updated checksum file
     * from all of it each time a DLL is hashed.
     */
    private StringBuilder check = new StringBuilder();
    /**
     * Matches any one of the listed punctuation marks, a hyphen or any whitespace. A single find
     * on the simulation time text rejects it; for example 10 0 matches on the space.
     */
    private Pattern pattern = Pattern.compile("[~!@#$%^&*()\\[,+=}{:;\\]\"'<>?/`\\-\\s]", Pattern.CASE_INSENSITIVE);
    /**
     * Set by compare: true when the two checksum files differ in any line or in line count.
     */
    private boolean ischecksumchanged = false;
    /**
     * The checksum list kept beside the DLLs, and the list rebuilt in the temp folder before each
     * run.
     */
    private File originalChecksum, updatedChecksum;
    /**
     * Lines of the original checksum file that differ from the rebuilt one, separated by newlines.
     * The crash path reads it to name the changed DLLs.
     */
    private StringBuilder uddatedFile = new StringBuilder();
    /**
     * Name of the first plot_Link or plot_App text file found in the temp folder after a run that
     * produced metrics.
     */
    private String firstLink = null;
    private String firstapp = null;
    /**
     * Number of differing checksum lines counted by compare. It feeds the count suffix when more
     * than three DLLs differ.
     */
    private int totalNum = 0;

    static {
        // Loads the native library from the bin folder when the class is first initialised, so
        // Global.binFolder must already be set. If the file is missing, UnsatisfiedLinkError is
        // thrown and the controller class cannot load.
        System.load(Global.binFolder+ File.separator +"ChildProcess.dll");
    }

    /**
     * Initialize the dialog, removing the tabs that do not apply to the current network
     */

    public void initialise() {
        SimulationMain.variablesObj.getDropObj(0);
        /*
        Remove the fourth tab if the network is WSN.
         */
        if (Global.networkName.equalsIgnoreCase("Wsn")) {
            // Tabs are removed by position, so each removal depends on the tab order in the FXML.
            // WSN drops position 3.
            tabPane.getTabs().remove(3);
        }
        
        if(Global.networkName.equalsIgnoreCase("UWAN"))
        {
            // UWAN drops position 2.
            tabPane.getTabs().remove(2);   
        }
        if (Global.networkName.equalsIgnoreCase("CSMA_CD") || Global.networkName.equalsIgnoreCase("Pure_Aloha") || Global.networkName.equalsIgnoreCase("Slotted_Aloha") || Global.networkName.equalsIgnoreCase("Token_Ring") || Global.networkName.equalsIgnoreCase("Token_Bus") || Global.networkName.equalsIgnoreCase("GSM") || Global.networkName.equalsIgnoreCase("CDMA")) {
            // Removes from the highest index down so earlier removals don't shift later ones.
            // Removing 1 first would leave three tabs, and remove(3) would then be out of range.
            // Only the tab at position 0 remains.
            tabPane.getTabs().remove(3);
            tabPane.getTabs().remove(2);
            tabPane.getTabs().remove(1);

        }
        tabPane.getStylesheets().add("/CSS/tab.css");
        /*
        * Run Simulation Button Action
        * */
        tabbutton_run.setOnAction(event -> {
            // Leaving the interactive tab is refused when True(Using File) is chosen with no path.
            // Otherwise the run tab is selected and enabled again.
            if (InteractiveSimulation.getSelectionModel().getSelectedIndex() == 1 && filePath_interactive.getText().equalsIgnoreCase("")) {
                externalDialogClass.createErrorDialog("INTERACTIVE_STATIC", "Information");
                return;
            } else {
                tabPane.getSelectionModel().select(0);
                tab1.setDisable(false);
            }
        });

        /*
        Static ARP tab button action
         */
        tabbutton_static.setOnAction(event -> {
            // Same rule for the static ARP tab: Enable (File) with an empty path keeps the user on
            // this tab.
            if (staticARP.getSelectionModel().getSelectedIndex() == 1 && filePath.getText().equalsIgnoreCase("")) {
                externalDialogClass.createErrorDialog("INTERACTIVE_STATIC", "Information");
                return;
            } else {
                tabPane.getSelectionModel().select(0);
                tab1.setDisable(false);
            }
        });

        /*
        Packet capture action
         */
        tabbutton_capture.setOnAction(event -> {
            // Packet capture has no required field, so this button returns to the run tab
            // unconditionally.
            tabPane.getSelectionModel().select(0);
            tab1.setDisable(false);
        });

        /*
        Selecting any other tab disables tab1(Run simulation tab)
         */
        tab2.setOnSelectionChanged(e -> {
            // setOnSelectionChanged fires both when this tab is selected and when it is left. So
            // tab1 stays disabled until one of the tab buttons enables it.
            tab1.setDisable(true);
        });
        tab3.setOnSelectionChanged(e -> {
            tab1.setDisable(true);
        });
        tab4.setOnSelectionChanged(e -> {
            tab1.setDisable(true);
        });

        // util must run before the defaults are applied, because selecting by index needs the
        // items. addFunc must run before them too, so the combo listeners react to the first
        // selection and lock or unlock the file fields.
        util();
        addFunc();

        // Reads the property nodes of RunSimulation.xml. Each node's NAME attribute tells
        // setDefVal, setDefVal1 and setDefVal2 which field it feeds.
        ArrayList<xmlNode> list = Variables.xmlReadObj.startReading(Global.xmlFolder + "/Properties", "RunSimulation.xml", "PRO.Internetworks");
        // Global.firstTimeRun stays true once set, so the XML defaults reach Global only on the
        // first opening. Later openings show the values from the last Accept.
        if (!Global.firstTimeRun) {
            setDefVal(list);
            Global.firstTimeRun = true;
        }
        setDefVal1(list);
        addButFunc(list);
        setIcons();
        setBorder();
        // Per-network mode limits. These three networks allow only the disabled animation mode,
        // and GSM and CDMA cannot use the online mode. setDefVal1 has already applied the same
        // limits.
        if (Global.networkName.equalsIgnoreCase("Token_Bus") || Global.networkName.equalsIgnoreCase("Token_Ring") || Global.networkName.equalsIgnoreCase("CSMA_CD")) {
            type1.setDisable(true);
            type2.setDisable(true);
            type3.setSelected(true);
        }
        if (Global.networkName.equalsIgnoreCase("GSM") || Global.networkName.equalsIgnoreCase("CDMA")) {
            type2.setDisable(true);
            type1.setSelected(true);
        }

        DecimalFormat decimalFormat = new DecimalFormat(".000");
        // parseDouble needs simTime to hold a number here. setDefVal1 supplies one from
        // Global.rumSimTime when the XML has a SIM_TIME node.
        decimalFormat.format(Double.parseDouble(simTime.getText()));
        logger.log(decimalFormat);

    }

    private void setIcons() {
        String tempIconPath = Global.iconFolder;
        // Each button gets its own ImageView, because a JavaFX node can have only one parent. The
        // icon is loaded from the icon folder through a file URL and scaled to 25 by 25 with
        // smoothing, without keeping its aspect ratio.
        ImageView imageView = new ImageView(new Image("file:" + tempIconPath + "/BrowseFile.png", 25, 25, false, true));
        browseBut.setGraphic(imageView);

        ImageView imageView1 = new ImageView(new Image("file:" + tempIconPath + "/BrowseFile.png", 25, 25, false, true));
        browseBut_interactive.setGraphic(imageView1);

    }

    /**
     * Overloaded initialize function
     * time -> fixed simulation time; when empty the simulation time field stays editable
     */

    public void initialise(String time) {
        // Same wiring as initialise() but without removing any tabs. It also controls whether the
        // simulation time can be edited; the network-based mode limits come only from setDefVal1
        // on this path.
        util();
        addFunc();
        setIcons();
        setBorder();
        tabbutton_run.setOnAction(event -> {
            if (InteractiveSimulation.getSelectionModel().getSelectedIndex() == 1 && filePath_interactive.getText().equalsIgnoreCase("")) {
                externalDialogClass.createErrorDialog("INTERACTIVE_STATIC", "Information");
                return;
            } else {
                tabPane.getSelectionModel().select(0);
                tab1.setDisable(false);
            }
        });
        tabbutton_static.setOnAction(event -> {
            if (staticARP.getSelectionModel().getSelectedIndex() == 1 && filePath.getText().equalsIgnoreCase("")) {
                externalDialogClass.createErrorDialog("INTERACTIVE_STATIC", "Information");
                return;
            } else {
                tabPane.getSelectionModel().select(0);
                tab1.setDisable(false);
            }

        });
        tabbutton_capture.setOnAction(event -> {
            tabPane.getSelectionModel().select(0);
            tab1.setDisable(false);
        });

        ArrayList<xmlNode> list = Variables.xmlReadObj.startReading(Global.xmlFolder + "/Properties", "RunSimulation.xml", "PRO.Internetworks");
        if (!Global.firstTimeRun) {
            setDefVal(list);
            Global.firstTimeRun = true;

        }
        setDefVal1(list);

        // Three cases. With no fixed time and an empty field, the time becomes 100.000 and stays
        // editable. A fixed time such as 50 is shown, stored as 50.0 and locked. Otherwise the
        // field's own text is stored and shown back as a double, so 20 is shown as 20.0.
        if (time.equalsIgnoreCase("") && simTime.getText().equalsIgnoreCase("")) {
            simTime.setText("100.000");
            Global.rumSimTime = 100.00;
            simTime.setDisable(false);
        } else if (!time.equalsIgnoreCase("")) {
            simTime.setText(time);
            Global.rumSimTime = Double.valueOf(time);
            simTime.setDisable(true);
        } else {
            Global.rumSimTime = Double.valueOf(simTime.getText());
            simTime.setText(String.valueOf(Global.rumSimTime));
            simTime.setDisable(false);
        }

        addButFunc(list);
        tabPane.getStylesheets().add("/CSS/tab.css");

        tab2.setOnSelectionChanged(e -> {
            tab1.setDisable(true);

        });
        tab3.setOnSelectionChanged(e -> {
            tab1.setDisable(true);
        });
        tab4.setOnSelectionChanged(e -> {
            tab1.setDisable(true);
        });
    }

    /**
     * Builds SIMULATION_PARAMETER from the current fields. The exit type is Time, and SEED and
     * ANIMATION children hold the seed texts and the selected mode.
     */
    public xmlNode generateSIMULATION_PARAMETER() {
        xmlNode obj = getNewXmlNode("SIMULATION_PARAMETER");
        obj.getAttributes().put("SIMULATION_EXIT_TYPE", "Time");
        obj.getAttributes().put("SIMULATION_TIME", simTime.getText());

        xmlNode obj1 = getNewXmlNode("SEED");
        obj1.getAttributes().put("SEED1", seed1.getText());
        obj1.getAttributes().put("SEED2", seed2.getText());
        obj.getSubList().add(obj1);

        xmlNode obj2 = getNewXmlNode("ANIMATION");
        // If no mode were selected, ANIMATION would carry no STATUS. The listeners in addFunc keep
        // one mode selected once any has been chosen.
        if (type1.isSelected()) {
            obj2.getAttributes().put("STATUS", "OFFLINE");
        } else if (type2.isSelected()) {
            obj2.getAttributes().put("STATUS", "ONLINE");
        } else if (type3.isSelected()) {
            obj2.getAttributes().put("STATUS", "DISABLE");
        }
        obj.getSubList().add(obj2);


        xmlNode obj12 = getNewXmlNode("INTERACTIVE_SIMULATION");
        // Index 1 writes the chosen input file with STATUS TRUE, and index 0 writes TRUE with an
        // empty file. Any other choice writes FALSE. A Global.simInteraction of TRUE, in any case,
        // also leads to the first branch.
        if (InteractiveSimulation.getSelectionModel().getSelectedIndex() == 1 || Global.simInteraction.equalsIgnoreCase("TRUE")) {
            obj12.getAttributes().put("INPUT_FILE", filePath_interactive.getText());
            obj12.getAttributes().put("STATUS", "TRUE");
        } else if (InteractiveSimulation.getSelectionModel().getSelectedIndex() == 0 || Global.simInteraction.equalsIgnoreCase("TRUE")) {
            obj12.getAttributes().put("STATUS", "TRUE");
            obj12.getAttributes().put("INPUT_FILE", "");
        } else {
            obj12.getAttributes().put("STATUS", "FALSE");
            obj12.getAttributes().put("INPUT_FILE", "");
        }
        obj.getSubList().add(obj12);

        return obj;
    }

    /**
     * Builds PROTOCOL_CONFIGURATION with two PROTOCOL children. ARP holds a STATIC_ARP node, and
     * MOBILITY holds OFFICE_COUNT and one OFFICE node per building of drop object 0.
     */
    public xmlNode generatePROTOCOL_CONFIGURATION() {
        xmlNode obj = getNewXmlNode("PROTOCOL_CONFIGURATION");

        xmlNode obj1 = getNewXmlNode("PROTOCOL");
        obj1.getAttributes().put("NAME", "ARP");
        obj.getSubList().add(obj1);

        xmlNode obj2 = getNewXmlNode("STATIC_ARP");
        // Index 0, or a stored value equal to ENABLE, gives ENABLE without a file. Index 1 gives
        // ENABLE with the chosen path. Anything else gives DISABLE with an empty FILE.
        if (staticARP.getSelectionModel().getSelectedIndex() == 0 || Global.staticARP.equalsIgnoreCase("ENABLE")) {
            obj2.getAttributes().put("STATUS", "ENABLE");
            obj2.getAttributes().put("FILE", "");
        } else if (staticARP.getSelectionModel().getSelectedIndex() == 1 || Global.staticARP.equalsIgnoreCase("ENABLE")) {
            obj2.getAttributes().put("STATUS", "ENABLE");
            obj2.getAttributes().put("FILE", filePath.getText());
        } else {
            obj2.getAttributes().put("STATUS", "DISABLE");
            obj2.getAttributes().put("FILE", "");
        }
        obj1.getSubList().add(obj2);

        xmlNode obj3 = getNewXmlNode("PROTOCOL");
        obj3.getAttributes().put("NAME", "MOBILITY");
        // OFFICE_COUNT is the size of the building map, so it equals the number of OFFICE children
        // the loop below adds.
        obj3.getAttributes().put("OFFICE_COUNT", String.valueOf((SimulationMain.variablesObj.getDropObj(0).getBuildingDropObj().getBuildingPropertyClassMap().size())));
        obj.getSubList().add(obj3);

        for (Map.Entry<Integer, BuildingPropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getBuildingDropObj().getBuildingPropertyClassMap().entrySet()) {
            BuildingPropertyClass obj4 = new BuildingPropertyClass(entry.getValue().getBuildingID());
            // obj1 is reused for each OFFICE node. The ARP PROTOCOL node is already attached to
            // obj, so reassigning the variable leaves it in place.
            obj1 = getNewXmlNode("OFFICE");
            obj1.getAttributes().put("ID", String.valueOf(entry.getValue().getBuildingID()));
            // NAME joins the building name and ID, so a building named B with ID 3 becomes B_3.
            // Colours are looked up by building ID in Global's fill and stroke maps.
            obj1.getAttributes().put("NAME", entry.getValue().getBuildingName() + "_" + entry.getValue().getBuildingID());
            obj1.getAttributes().put("X1", String.valueOf(entry.getValue().getX1Cord()));
            obj1.getAttributes().put("Y1", String.valueOf(entry.getValue().getY1Cord()));
            obj1.getAttributes().put("X2", String.valueOf(entry.getValue().getX2Cord()));
            obj1.getAttributes().put("Y2", String.valueOf(entry.getValue().getY2Cord()));
            obj1.getAttributes().put("FILL_COLOR", Global.buildingFill.get(entry.getValue().getBuildingID()));
            obj1.getAttributes().put("STROKE_COLOR", Global.buildingStroke.get(entry.getValue().getBuildingID()));
            obj1.getAttributes().put("WIDTH", String.valueOf(entry.getValue().getWidth()));
            obj1.getAttributes().put("HEIGHT", String.valueOf(entry.getValue().getLenght()));
            obj3.getSubList().add(obj1);

        }
        return obj;
    }


    /**
     * Builds a PCAP parent with four PCAP children, one per capture point. Each STATUS is the
     * chosen item in upper case, for example Log_and_Display becomes LOG_AND_DISPLAY, the form
     * setDefVal1 compares against. Each combo needs a selection here; setDefVal1 makes one when
     * the XML has a PACKET_CAPTURE node.
     */
    public xmlNode generatePCAP() {
        xmlNode obj = getNewXmlNode("PCAP");
        xmlNode obj1 = getNewXmlNode("PCAP");
        obj1.getAttributes().put("NAME", "ALL_NETWORK_PACKETS");
        obj1.getAttributes().put("STATUS", pc1.getSelectionModel().getSelectedItem().toString().toUpperCase());
        obj.getSubList().add(obj1);

        xmlNode obj2 = getNewXmlNode("PCAP");
        obj2.getAttributes().put("NAME", "DISPATCHED_TO_EMULATOR");
        obj2.getAttributes().put("STATUS", pc2.getSelectionModel().getSelectedItem().toString().toUpperCase());
        obj.getSubList().add(obj2);

        xmlNode obj3 = getNewXmlNode("PCAP");
        obj3.getAttributes().put("NAME", "REINJECTED_FROM_EMULATOR");
        obj3.getAttributes().put("STATUS", pc3.getSelectionModel().getSelectedItem().toString().toUpperCase());
        obj.getSubList().add(obj3);

        xmlNode obj4 = getNewXmlNode("PCAP");
        obj4.getAttributes().put("NAME", "NOT_DISPATCHED_TO_EMULATOR");
        obj4.getAttributes().put("STATUS", pc4.getSelectionModel().getSelectedItem().toString().toUpperCase());
        obj.getSubList().add(obj4);

        return obj;

    }


    /**
     * Returns a node with an empty attribute map, an empty child list and an empty first-child
     * value, so callers can put attributes and add children at once.
     */
    private xmlNode getNewXmlNode(String name) {
        xmlNode obj = new xmlNode();
        obj.setName(name);
        obj.setAttributes(new HashMap<String, String>());
        obj.setSubList(new ArrayList<xmlNode>());
        obj.setFirstChildValue("");
        return obj;
    }

    /**
     * Attach functionality to button
     */

    private void addButFunc(ArrayList<xmlNode> list) {

        // Accept handler. It saves the main grid as a PNG, checks the fields in a fixed order and
        // copies them into Global. It then submits the whole backend cycle to Global.threadPool,
        // so the FX thread is free while the backend runs.
        acceptBut.setOnAction(e -> {
            Methods.saveAsPng(SimulationMain.variablesObj.getMainTabObj().getMainGridPane());
            Global.isRunButtonClicked = true;
            // One find is enough: a single special character or space anywhere in the time text
            // rejects it.
            Matcher m = pattern.matcher(simTime.getText());
            boolean b = m.find();
            SimulationMain.variablesObj.getToolbarObj().changeAnimationAndMetrics(false, 0);
            // Checks run in this order: special characters, which reset the time to 100.000; then
            // an empty time; then empty seeds. Each case shows a dialog, and nothing runs.
            if (b) {
                externalDialogClass.createErrorDialog("SPECIAL_CHARACTERS", "Simulation time", "", "Information");
                simTime.setText("100.000");
            } else if (simTime.getText().equalsIgnoreCase("")) {
                externalDialogClass.createErrorDialog("EMPTY_SIMTIME", "Warning");
            } else if (seed1.getText().isEmpty() || seed2.getText().isEmpty()) {
                externalDialogClass.createErrorDialog("INVALIDFIELDS", "Seed", null, "Information");
            } else {
                // In user mode, any application whose first getTLayers entry is EMULATION stops
                // the run. The dialog is shown, closeApp is queued on the FX thread, and the
                // handler returns before the range checks and the run.
                for (Map.Entry<Integer, ApplicationPropertyClass> entry : SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().entrySet()) {
                    if (entry.getValue().getTLayers().get(0).getLayerName().equalsIgnoreCase("EMULATION") && Global.isUserMode) {
                        externalDialogClass.createErrorDifalog1("EMULATION_CRASH", "", "", "Error");
                        Platform.runLater(() -> externalDialogClass.closeApp());
                        return;
                    }
                }
                // The accepted range is 0.001 to 100000 inclusive. Outside it the field resets to
                // 100.000 and nothing runs.
                if (Double.parseDouble(simTime.getText()) < 0.001) {
                    externalDialogClass.createErrorDialog("MIN_SIMULATION_TIME", simTime.getText(), null, "Information");
                    simTime.setText("100.000");
                    return;
                } else if (Double.parseDouble(simTime.getText()) > 100000) {
                    externalDialogClass.createErrorDialog("MAX_SIMULATION_TIME", simTime.getText(), null, "Information");
                    simTime.setText("100.000");
                    return;
                } else if (simTime.getText().contains(".")) {
                    // split with limit -1 keeps an empty fraction, so 5. gives an empty string and
                    // passes. More than three decimals are cut to three, for example 12.34567
                    // becomes 12.345, and the user must press Accept again.
                    if (simTime.getText().split("\\.", -1)[1].length() > 3) {
                        externalDialogClass.createErrorDialog("INVALID_SIMULATION_TIME", "Information");
                        String decimal = simTime.getText().split("\\.")[1];
                        String s = decimal.substring(0, 3);
                        simTime.setText(simTime.getText().split("\\.")[0] + "." + s);
                        return;
                    }
                }
                // From here the fields have passed the checks and are copied into Global, which
                // setDefVal1 reads when the dialog next opens.
                Global.rumSimTime = Double.valueOf(simTime.getText());
                Global.type1Status = type1.isSelected() ? true : false;
                Global.type2Status = type2.isSelected() ? true : false;
                Global.type3Status = type3.isSelected() ? true : false;
                // Empty seeds were refused above. The key filter allows at most 8 digits, so the
                // text always fits.
                Global.seed1Value = Integer.valueOf(seed1.getText());
                Global.seed2Value = Integer.valueOf(seed2.getText());
                // Stores the item text, such as Enable (File), not its index. setDefVal1 maps it
                // back using the file path and the Disable text.
                Global.staticARP = staticARP.getSelectionModel().getSelectedItem().toString();
                Global.filePath = filePath.getText();
                Global.pc1Value = pc1.getSelectionModel().getSelectedItem().toString();
                Global.pc2Value = pc2.getSelectionModel().getSelectedItem().toString();
                Global.pc3Value = pc3.getSelectionModel().getSelectedItem().toString();
                Global.pc4Value = pc4.getSelectionModel().getSelectedItem().toString();
                // Stores the item text, such as True(Using File). setDefVal1 rebuilds the index
                // from fileInteraction and the False text.
                Global.simInteraction = InteractiveSimulation.getSelectionModel().getSelectedItem().toString();
                Global.fileInteraction = filePath_interactive.getText();

                // The run buttons come back either when the core executable is found missing or
                // once the backend call returns.
                SimulationMain.variablesObj.getToolbarObj().runButtonsDisable(true);

                // In online mode the animation entry is turned off, and for networks other than
                // VANET and LTE_VANET the animation view is opened before the run starts.
                if (type2.isSelected()) {
                    SimulationMain.variablesObj.getToolbarObj().changeAnimation(false);
                    if (!Global.networkName.equalsIgnoreCase("VANET") && !Global.networkName.equalsIgnoreCase("LTE_VANET")) {
                        SimulationMain.variablesObj.getToolbarObj().viewAnimation();
                    }
                }

                Runnable task = () ->

                {
                    Global.spanningTreeShow = true;
                    /**
                     *Check backend process is already running or not
                     */

                    if (Global.backendRunning) {
                        // Global.backendRunning is set while the backend runs and cleared at the
                        // end of the task. While it is set, Accept only shows this warning.
                        externalDialogClass.createErrorDialog("SIMULATION_RUNNING", "Warning");
                    } else {
                        /**
                         * Remove the output files of the previous run
                         */
                        for (File f : (new File(Global.tempDir)).listFiles()) {
                            // Clears the previous run's outputs from the temp folder: names
                            // starting with Animation or plot, names ending in Trace.csv, and each
                            // file inside the log folder.
                            if (f.getName().startsWith("Animation")) {
                                f.delete();
                            }
                            if (f.getName().startsWith("plot")) {
                                f.delete();
                            }
                            if (f.getName().endsWith("Trace.csv")) {
                                f.delete();
                            }
                            if (f.getName().equalsIgnoreCase("log")) {
                                for (File file1 : (new File(Global.tempDir + File.separator + "log")).listFiles()) {
                                    file1.delete();
                                }
                            }
                        }

                        // Metrics.xml is deleted before the run, so if it exists afterwards, this
                        // run produced it. The success test further down depends on this step.
                        File file = new File(Global.tempDir + File.separator + "Metrics.xml");
                        if (file.exists()) {
                            file.delete();
                        }
                        File file1 = new File(Global.tempDir + File.separator + "Animation.xml");
                        if (file1.exists()) {
                            file1.delete();
                        }

                        // Closing the dialog goes through Platform.runLater because this task runs
                        // on a pool thread.
                        Platform.runLater(() -> {
                            externalDialogClass.closeApp();
                        });

                        /**
                         * Write the configuration file
                         */

                        ConfigWrite write = new ConfigWrite();
                        write.setSimulationController(this);
                        write.start();

                        ValidateXml obj = new ValidateXml();
                        logger.log("valid xml check ", obj.check());
                        // Nothing more to do while a backend process is still alive
                        if (Global.netSimBackendProcess != null && Global.netSimBackendProcess.isAlive()) {
                            // While an earlier backend process is still alive, this run stops
                            // after writing and checking the configuration, before the log folder,
                            // the checksums and the launch.
                            return;
                        } else {
                            File logFolder = new File(Global.tempDir + File.separator + "log");
                            if (logFolder.exists()) {
                                // The log files were deleted above, so delete can remove the now
                                // empty folder before mkdirs creates it again.
                                logFolder.delete();
                                logFolder.mkdirs();
                            } else {
                                logFolder.mkdirs();
                            }

                            // Bitness picks bin_x64 or bin_x86 as the folder for both the DLLs and
                            // the core executable. The two branches differ only in that folder and
                            // in the skip list.
                            if (Global.bitNumber.equalsIgnoreCase("64")) {
                                MessageDigest md5Digest = null;
                                try {
                                    // One MessageDigest is shared by every getFileChecksum call.
                                    // The digest call at the end of each one resets it for the
                                    // next file.
                                    md5Digest = MessageDigest.getInstance("MD5");
                                    File dllpath = new File(Global.workspacePath + File.separator + Global.workspaceName + File.separator + "bin" + File.separator + "bin_x64");
                                    updatedChecksum = new File(Global.tempDir + File.separator + "checksumUpdated.txt");
                                    originalChecksum = new File(dllpath + File.separator + "checksum.txt");
                                    // requireNonNullElse turns a folder that listFiles cannot
                                    // read, which returns null, into an empty loop.
                                    for (File file2 : Objects.requireNonNullElse(dllpath.listFiles(), new File[0])) {
                                        if (file2.getName().endsWith(".dll")) {
                                            // Names on this list are left out of the checksum
                                            // file; isFile compares them without regard to case.
                                            ArrayList<String> arrayList = new ArrayList<>();
                                            arrayList.add("Component.dll");
                                            arrayList.add("Component_org.dll");
                                            arrayList.add("libxml2-2.dll");
                                            arrayList.add("libxml2-2_x64.dll");
                                            arrayList.add("libxml2.dll");
                                            arrayList.add("LicenseConfig.dll");
                                            arrayList.add("LicenseManager.dll");
                                            arrayList.add("msvcr100.dll");
                                            arrayList.add("msvcr100d.dll");
                                            arrayList.add("msvcr110.dll");
                                            arrayList.add("NetworkStack.dll");
                                            arrayList.add("rlm1122.dll");
                                            arrayList.add("rlm1122_x64.dll");
                                            arrayList.add("zlib1.dll");
                                            arrayList.add("zlib1_x86.dll");
                                            arrayList.add("WinDivert.dll");
                                            boolean isfile = isFile(file2.getName(), arrayList);
                                            if (!isfile) {
                                                getFileChecksum(md5Digest, new File(file2.getAbsolutePath()), updatedChecksum);
                                            }
                                        }

                                    }
                                } catch (NoSuchAlgorithmException | IOException e1) {
                                    e1.printStackTrace();
                                }
                                NetSimCore = Global.workspacePath + File.separator + Global.workspaceName + File.separator + "bin" + File.separator + "bin_x64" + File.separator + "NetSimCore.exe";
                                // The command is the quoted executable path, then -license with
                                // the server address, -iopath with the temp folder and -apppath
                                // with the DLL folder. The quotes keep paths with spaces as single
                                // arguments.
                                cmd = "\"" + Global.workspacePath + File.separator + Global.workspaceName + File.separator + "bin" + File.separator + "bin_x64" + File.separator + "NetSimCore.exe\"" + " -license " + Global.serverAddress + " -iopath \"" + Global.tempDir + "\"" + " -apppath \"" + Global.workspacePath + File.separator + Global.workspaceName + File.separator + "bin" + File.separator + "bin_x64" + "\"";
                            } else {
                                MessageDigest md5Digest = null;
                                try {
                                    md5Digest = MessageDigest.getInstance("MD5");
                                    File dllpath = new File(Global.workspacePath + File.separator + Global.workspaceName + File.separator + "bin" + File.separator + "bin_x86");
                                    updatedChecksum = new File(Global.tempDir + File.separator + "checksumUpdated.txt");
                                    originalChecksum = new File(dllpath + File.separator + "checksum.txt");
                                    for (File file2 : Objects.requireNonNullElse(dllpath.listFiles(), new File[0])) {
                                        if (file2.getName().endsWith(".dll")) {
                                            ArrayList<String> arrayList = new ArrayList<>();
                                            arrayList.add("Component.dll");
                                            arrayList.add("Component_org.dll");
                                            arrayList.add("libxml2-2.dll");
                                            arrayList.add("libxml2-2_x64.dll");
                                            arrayList.add("libxml2.dll");
                                            arrayList.add("LicenseConfig.dll");
                                            arrayList.add("LicenseManager.dll");
                                            arrayList.add("msvcr100.dll");
                                            arrayList.add("msvcr100d.dll");
                                            arrayList.add("msvcr110.dll");
                                            arrayList.add("NetworkStack.dll");
                                            arrayList.add("rlm1122.dll");
                                            arrayList.add("rlm1122_x64.dll");
                                            arrayList.add("zlib1.dll");
                                            arrayList.add("zlib1_x64.dll");
                                            arrayList.add("WinDivert.dll");
                                            // Besides the names in the 64-bit list, this list
                                            // skips iconv.dll, and it has zlib1_x64.dll where that
                                            // list has zlib1_x86.dll.
                                            arrayList.add("iconv.dll");
                                            boolean isfile = isFile(file2.getName(), arrayList);
                                            if (!isfile) {
                                                getFileChecksum(md5Digest, new File(file2.getAbsolutePath()), updatedChecksum);
                                            }
                                        }

                                    }
                                } catch (NoSuchAlgorithmException | IOException e1) {
                                    e1.printStackTrace();
                                }
                                NetSimCore = Global.workspacePath + File.separator + Global.workspaceName + File.separator + "bin" + File.separator + "bin_x86" + File.separator + "NetSimCore.exe";
                                cmd = "\"" + Global.workspacePath + File.separator + Global.workspaceName + File.separator + "bin" + File.separator + "bin_x86" + File.separator + "NetSimCore.exe\"" + " -license " + Global.serverAddress + " -iopath \"" + Global.tempDir + "\"" + " -apppath \"" + Global.workspacePath + File.separator + Global.workspaceName + File.separator + "bin" + File.separator + "bin_x86" + "\"";
                            }
                            // A missing executable ends the run. The flags are cleared and the run
                            // buttons return so the user can try again.
                            if (!new File(NetSimCore).exists()) {
                                Platform.runLater(() -> {
                                    externalDialogClass.createErrorDifalog1("DELETED_NETSIM_CORE", "", "", "Error");
                                });
                                Global.isRumSim = false;
                                Global.backendRunning = false;
                                SimulationMain.variablesObj.getToolbarObj().runButtonsDisable(false);
                                return;
                            } else {

                                /**
                                 * Run the backend, then start the metrics and animation viewers if it produced metrics
                                 */
                                try {
                                    processCall p = new processCall();
                                    Global.isRumSim = true;
                                    // The flags are set before the call, so another Accept during
                                    // the run only shows the running warning.
                                    Global.backendRunning = true;
                                    p.myprocess(cmd, 1);
                                    SimulationMain.variablesObj.getToolbarObj().runButtonsDisable(false);
                                    // Success branch; the toolbar call depends on the mode.
                                    // Offline calls changeAnimationAndMetrics and disabled calls
                                    // changeMetrics. Online calls changeMetrics and clears the
                                    // flag if Global.isSecondoptionclosed is set, and otherwise
                                    // calls changeAnimationAndMetrics.
                                    if (file.exists()) {
                                        if (!type3.isSelected() && !type2.isSelected()) {
                                            SimulationMain.variablesObj.getToolbarObj().changeAnimationAndMetrics(false, 1);
                                        } else if (type3.isSelected()) {
                                            SimulationMain.variablesObj.getToolbarObj().changeMetrics(false);
                                        } else if (type2.isSelected()) {
                                            if (Global.isSecondoptionclosed) {
                                                SimulationMain.variablesObj.getToolbarObj().changeMetrics(false);
                                                Global.isSecondoptionclosed = false;
                                            } else {
                                                SimulationMain.variablesObj.getToolbarObj().changeAnimationAndMetrics(false, 1);
                                            }
                                        }


                                        // Records the first application and link plot files in the
                                        // temp folder before the viewers start.
                                        chooseFirstApplicationPlot();
                                        chooseFirstLinkPlot();
                                        // Both viewer executables sit in the bin folder and get
                                        // the quoted app data folder as their only argument.
                                        String cmd1 = "\"" + Global.binFolder + File.separator + "NetSimMetrics.exe\" \"" + Global.appData + "\"";
                                        String cmd2 = "\"" + Global.binFolder + File.separator + "NetSimAnimation.exe\" \"" + Global.appData + "\"";
                                        logger.log(cmd1 + "            \n" + cmd2);
                                        processCall p1 = new processCall();
                                        processCall p2 = new processCall();
                                        Runnable task1 = () ->
                                        {
                                            try {
                                                p1.myprocess(cmd1, 1);
                                            } catch (Exception e11) {
                                                logger.log((Object[]) e11.getStackTrace());
                                            }
                                            Platform.runLater(() -> SimulationMain.variablesObj.getToolbarObj().changeMetrics(true));
                                        };
                                        // Daemon threads don't keep the JVM alive, so a viewer
                                        // still running doesn't hold up exit. The metrics toolbar
                                        // entry is re-enabled on the FX thread when p1.myprocess
                                        // returns or throws.
                                        Thread backgroundThread = new Thread(task1);
                                        backgroundThread.setDaemon(true);
                                        backgroundThread.start();

                                        // The animation viewer starts only in offline mode, that
                                        // is, when neither the online nor the disabled mode is
                                        // selected.
                                        if (!type2.isSelected() && !type3.isSelected()) {
                                            Runnable task2 = () ->
                                            {
                                                try {
                                                    p2.myprocess(cmd2, 1);
                                                } catch (Exception e11) {
                                                    logger.log((Object[]) e11.getStackTrace());
                                                }
                                                Platform.runLater(() -> SimulationMain.variablesObj.getToolbarObj().changeAnimation(true));
                                            };
                                            Thread backgroundThread1 = new Thread(task2);
                                            backgroundThread1.setDaemon(true);
                                            backgroundThread1.start();
                                        }

                                    } else {
                                        // No Metrics.xml was produced. The rebuilt checksums are
                                        // compared with the shipped list to choose between a
                                        // changed-DLL error and a generic crash error.
                                        compare(originalChecksum, updatedChecksum);
                                      
                                        if (ischecksumchanged) {
                                            String[] third = null;
                                            StringBuilder stringBuilder = new StringBuilder();
                                            // Each stored line has the form name,hash, and the
                                            // part before the comma is the DLL name. Up to three
                                            // names are listed. With more, the first three are
                                            // shown plus a count; for example, totalNum 5 adds ...
                                            // + 2 files.
                                            String[] first = uddatedFile.toString().split("\\n");
                                            // append returns the same builder, so
                                            // finalStringBuilder, captured before the loops, still
                                            // holds the names they add.
                                            StringBuilder finalStringBuilder = stringBuilder;
                                            if (first.length <= 3) {
                                                for (int i = 0; i < first.length; i++) {
                                                    String second = first[i];
                                                    third = second.split(",");
                                                    stringBuilder = stringBuilder.append(third[0] + "\n");
                                                   
                                                }
                                                Platform.runLater(() -> {
                                                    externalDialogClass.createErrorDifalog1("UPDATED_DLL", finalStringBuilder.toString(), "", "Error");
                                                });
                                                Global.isRumSim = false;
                                            } else {
                                                for (int i = 0; i < 3; i++) {
                                                    String second = first[i];
                                                    third = second.split(",");
                                                    stringBuilder = stringBuilder.append(third[0] + "\n");
                                                }
                                                String totalNumString = "... + " + String.valueOf(totalNum - 3) + " files";
                                                Platform.runLater(() -> {
                                                    externalDialogClass.createErrorDifalog1("UPDATED_DLL", finalStringBuilder.toString()+totalNumString, "", "Error");
                                                });
                                                Global.isRumSim = false;
                                            }

                                        } else {
                                            // The same literal is passed as both message arguments
                                            // of the CRASH dialog.
                                            String string = "%temp%";
                                            Platform.runLater(() -> {
                                                externalDialogClass.createErrorDifalog1("CRASH", string, string, "Error");
                                            });
                                            SimulationMain.variablesObj.getToolbarObj().changeAnimationAndMetrics(false, 0);
                                            Global.isRumSim = false;
                                        }

                                        Global.backendRunning = false;

                                    }
                                    // Clears the run flags after either outcome, so the next
                                    // Accept can start a new run.
                                    Global.backendRunning = false;
                                    Global.isRumSim = false;

                                } catch (Exception ex) {
                                    // Any exception from the launch or the viewer setup clears
                                    // both flags and shows SIMULATION_ERROR through a new dialog
                                    // object.
                                    Global.isRumSim = false;
                                    Global.backendRunning = false;
                                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                                    externalDialogClass.createErrorDialog("SIMULATION_ERROR", "Error");
                                    logger.log((Object[]) ex.getStackTrace());
                                }

                            }
                        }
                    }

                };
                // The task runs on Global.threadPool, off the FX thread, and the handler returns
                // at once.
                Global.threadPool.execute(task);
            }
        });

        // Defaults puts the XML values back into the fields only. Global keeps its values until
        // the next Accept.
        defBut.setOnAction(e -> setDefVal2(list));

        // A new Stage is created only to carry the window icon for the chooser, and only .txt
        // files are offered. Cancelling returns null and leaves the path unchanged.
        browseBut.setOnAction(e -> {
            FileChooser fileChooser = new FileChooser();
            fileChooser.setTitle("Select the path for Static ARP file");
            fileChooser.getExtensionFilters().addAll(new FileChooser.ExtensionFilter("Text Files", "*.txt"));
            Stage mainStage = new Stage();
            mainStage.getIcons().add(new Image("CSS/pc.gif"));
            File selectedFile = fileChooser.showOpenDialog(mainStage);
            if (selectedFile != null) {
                String path = selectedFile.getAbsolutePath();
                filePath.setText(path);
            }
        });

        browseBut_interactive.setOnAction(e -> {
            FileChooser fileChooser = new FileChooser();
            fileChooser.setTitle("Select the path for Interactive Simulation file");
            fileChooser.getExtensionFilters().addAll(new FileChooser.ExtensionFilter("Text Files", "*.txt"));
            Stage mainStage = new Stage();
            mainStage.getIcons().add(new Image("CSS/pc.gif"));
            File selectedFile_interactive = fileChooser.showOpenDialog(mainStage);
            if (selectedFile_interactive != null) {
                String path_interactive = selectedFile_interactive.getAbsolutePath();
                filePath_interactive.setText(path_interactive);
            }
        });
    }

    /**
     * Fill the fields from the values stored in Global for each entry of RunSimulation.xml
     *
     * @param list
     */

    private void setDefVal1(ArrayList<xmlNode> list) {
        // Copies Global into the fields. Each XML node's NAME decides which fields are filled, but
        // the node's own values are not used here.
        for (xmlNode node : list) {
            if (node.getAttributes().get("NAME").equalsIgnoreCase("SIM_TIME")) {
                simTime.setText(String.valueOf(Global.rumSimTime));
            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("PACKET_ANIMATION")) {

                String selected = node.getAttributes().get("SELECT");
                // Priority is type1, then type2, then type3. If none of the Global flags is set,
                // type1 is chosen.
                if (Global.type1Status) {
                    type1.setSelected(true);
                } else if (Global.type2Status) {
                    type2.setSelected(true);
                } else if (Global.type3Status) {
                    type3.setSelected(true);
                } else {
                    type1.setSelected(true);
                }

            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("SEED")) {
                seed1.setText(String.valueOf(Global.seed1Value));
                seed2.setText(String.valueOf(Global.seed2Value));
            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("STATIC_ARP")) {
                // The selection comes before setText because the combo listener clears filePath
                // when the index is not 1. Setting the text afterwards means that clear cannot
                // wipe the stored path.
                if (!Global.filePath.equalsIgnoreCase(""))
                    staticARP.getSelectionModel().select(1);
                else if (Global.staticARP.equalsIgnoreCase("Disable"))
                    staticARP.getSelectionModel().select(2);
                else
                    staticARP.getSelectionModel().select(0);
                filePath.setText(Global.filePath);
            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("PACKET_CAPTURE")) {
                // The match ignores case, so LOG maps to 0 and LOG_AND_DISPLAY to 1, and both the
                // upper-case form and the item text Log_and_Display match. Anything else,
                // including Do_not_Log, picks index 2.
                if (Global.pc1Value.equalsIgnoreCase("LOG"))
                    pc1.getSelectionModel().select(0);
                else if (Global.pc1Value.equalsIgnoreCase("LOG_AND_DISPLAY"))
                    pc1.getSelectionModel().select(1);
                else
                    pc1.getSelectionModel().select(2);
                if (Global.pc2Value.equalsIgnoreCase("LOG"))
                    pc2.getSelectionModel().select(0);
                else if (Global.pc2Value.equalsIgnoreCase("LOG_AND_DISPLAY"))
                    pc2.getSelectionModel().select(1);
                else
                    pc2.getSelectionModel().select(2);
                if (Global.pc3Value.equalsIgnoreCase("LOG"))
                    pc3.getSelectionModel().select(0);
                else if (Global.pc3Value.equalsIgnoreCase("LOG_AND_DISPLAY"))
                    pc3.getSelectionModel().select(1);
                else
                    pc3.getSelectionModel().select(2);
                if (Global.pc4Value.equalsIgnoreCase("LOG"))
                    pc4.getSelectionModel().select(0);
                else if (Global.pc4Value.equalsIgnoreCase("LOG_AND_DISPLAY"))
                    pc4.getSelectionModel().select(1);
                else
                    pc4.getSelectionModel().select(2);
            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("INTERACTIVE_SIMULATION")) {
                // A stored file means True(Using File), and a stored False picks index 2. Anything
                // else, such as True, picks index 0. The text is set after the selection for the
                // same reason as with filePath.
                if (!Global.fileInteraction.equalsIgnoreCase(""))
                    InteractiveSimulation.getSelectionModel().select(1);
                else if (Global.simInteraction.equalsIgnoreCase("FALSE"))
                    InteractiveSimulation.getSelectionModel().select(2);
                else
                    InteractiveSimulation.getSelectionModel().select(0);
                filePath_interactive.setText(Global.fileInteraction);
            }
        }
        // Applies the per-network mode limits last, so they override whatever the Global flags
        // selected above.
        if (Global.networkName.equalsIgnoreCase("Token_Bus") || Global.networkName.equalsIgnoreCase("Token_Ring") || Global.networkName.equalsIgnoreCase("CSMA_CD")) {
            type1.setDisable(true);
            type2.setDisable(true);
            type3.setSelected(true);
        }
        if (Global.networkName.equalsIgnoreCase("GSM") || Global.networkName.equalsIgnoreCase("CDMA")) {
            type2.setDisable(true);
            type1.setSelected(true);
        }
    }

    /**
     * Loads the XML defaults into Global only; no field text changes here. Status flags are only
     * ever set to true, so a SELECT of 2 sets type2Status and leaves the other two as they were.
     */
    private void setDefVal(ArrayList<xmlNode> list) {
        for (xmlNode node : list) {
            if (node.getAttributes().get("NAME").equalsIgnoreCase("SIM_TIME")) {
                Global.rumSimTime = Double.valueOf(node.getAttributes().get("VALUE"));
            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("PACKET_ANIMATION")) {

                String selected = node.getAttributes().get("SELECT");
                if (selected.equalsIgnoreCase("1")) {
                    Global.type1Status = true;
                } else if (selected.equalsIgnoreCase("2")) {
                    Global.type2Status = true;
                } else if (selected.equalsIgnoreCase("3")) {
                    Global.type3Status = true;
                }

            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("SEED")) {
                // Integer.valueOf throws on text that is not a whole number, so the XML seeds must
                // be plain integers.
                Global.seed1Value = Integer.valueOf(node.getAttributes().get("VALUE1"));
                Global.seed2Value = Integer.valueOf(node.getAttributes().get("VALUE2"));
            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("STATIC_ARP")) {
                Global.staticARP = node.getAttributes().get("VALUE");
                Global.filePath = node.getAttributes().get("FILE_PATH");
            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("PACKET_CAPTURE")) {
                Global.pc1Value = node.getAttributes().get("VALUE1");
                Global.pc2Value = node.getAttributes().get("VALUE2");
                Global.pc3Value = node.getAttributes().get("VALUE3");
                Global.pc4Value = node.getAttributes().get("VALUE4");
            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("INTERACTIVE_SIMULATION")) {
                Global.simInteraction = node.getAttributes().get("STATUS");
                Global.fileInteraction = node.getAttributes().get("INPUT_FILE");
            }
        }
        // Changes only the radio buttons; setDefVal1 applies the same limits again right after.
        if (Global.networkName.equalsIgnoreCase("Token_Bus") || Global.networkName.equalsIgnoreCase("Token_Ring") || Global.networkName.equalsIgnoreCase("CSMA_CD")) {
            type1.setDisable(true);
            type2.setDisable(true);
            type3.setSelected(true);
        }
    }

    /**
     * Defaults button. It puts XML values straight into the fields, and the combos are selected by
     * the XML string rather than by index. The network limits are applied again at the end, in
     * case SELECT chose a mode they forbid.
     */
    private void setDefVal2(ArrayList<xmlNode> list) {
        for (xmlNode node : list) {
            if (node.getAttributes().get("NAME").equalsIgnoreCase("SIM_TIME")) {
                simTime.setText(node.getAttributes().get("VALUE"));
            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("PACKET_ANIMATION")) {
                String selected = node.getAttributes().get("SELECT");
                if (selected.equalsIgnoreCase("1")) {
                    type1.setSelected(true);
                } else if (selected.equalsIgnoreCase("2")) {
                    type2.setSelected(true);
                } else if (selected.equalsIgnoreCase("3")) {
                    type3.setSelected(true);
                }
            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("SEED")) {
                seed1.setText(node.getAttributes().get("VALUE1"));
                seed2.setText(node.getAttributes().get("VALUE2"));
            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("STATIC_ARP")) {
                staticARP.getSelectionModel().select(node.getAttributes().get("VALUE"));
                filePath.setText(node.getAttributes().get("FILE_PATH"));
            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("PACKET_CAPTURE")) {
                pc1.getSelectionModel().select(node.getAttributes().get("VALUE1"));
                pc2.getSelectionModel().select(node.getAttributes().get("VALUE2"));
                pc3.getSelectionModel().select(node.getAttributes().get("VALUE3"));
                pc4.getSelectionModel().select(node.getAttributes().get("VALUE4"));
            } else if (node.getAttributes().get("NAME").equalsIgnoreCase("INTERACTIVE_SIMULATION")) {
                InteractiveSimulation.getSelectionModel().select(node.getAttributes().get("STATUS"));
                filePath_interactive.setText(node.getAttributes().get("INPUT_FILE"));
            }
        }
        if (Global.networkName.equalsIgnoreCase("Token_Bus") || Global.networkName.equalsIgnoreCase("Token_Ring") || Global.networkName.equalsIgnoreCase("CSMA_CD")) {
            type1.setDisable(true);
            type2.setDisable(true);
            type3.setSelected(true);
        }
    }

    /**
     * add functionality to element field
     */
    private void addFunc() {
        // Key filters see a typed character before the field does, so consuming the event blocks
        // it. The limits are 100000 for the time and 999999999 for the seeds.
        simTime.addEventFilter(KeyEvent.KEY_TYPED, simulationTimeValidation(Double.parseDouble("100000"), Double.parseDouble("0.001")));
        seed1.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(Integer.parseInt("999999999")));
        seed2.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(Integer.parseInt("999999999")));

        // Any choice other than index 1 clears and locks the path field and its browse button.
        // Choosing index 1 unlocks both.
        staticARP.getSelectionModel().selectedItemProperty().addListener(e -> {
            if (staticARP.getSelectionModel().getSelectedIndex() != 1) {
                filePath.setText("");
                filePath.setDisable(true);
                browseBut.setDisable(true);
            } else {
                filePath.setDisable(false);
                browseBut.setDisable(false);
            }

        });
        // Same rule for the interactive input file, keyed to index 1, True(Using File).
        InteractiveSimulation.getSelectionModel().selectedItemProperty().addListener(e -> {

            if (InteractiveSimulation.getSelectionModel().getSelectedIndex() != 1) {
                filePath_interactive.setText("");
                filePath_interactive.setDisable(true);
                browseBut_interactive.setDisable(true);
            } else {
                filePath_interactive.setDisable(false);
                browseBut_interactive.setDisable(false);
            }
        });

        // These listeners keep one mode selected. Selecting one clears the other two, and clearing
        // the last selected one selects it again. Selecting type2 clears type1, whose listener
        // then sees type2 set and does nothing more.
        type1.selectedProperty().addListener(e -> {
            if (type1.isSelected()) {
                type2.setSelected(false);
                type3.setSelected(false);
            } else {
                if (!type2.isSelected() && !type3.isSelected())
                    type1.setSelected(true);
            }
        });

        type2.selectedProperty().addListener(e -> {
            if (type2.isSelected()) {
                type1.setSelected(false);
                type3.setSelected(false);
            } else {
                if (!type1.isSelected() && !type3.isSelected())
                    type2.setSelected(true);
            }
        });
        type3.selectedProperty().addListener(e -> {
            if (type3.isSelected()) {
                type1.setSelected(false);
                type2.setSelected(false);
            } else {
                if (!type2.isSelected() && !type1.isSelected())
                    type3.setSelected(true);
            }
        });

    }

    /**
     * Fill the combo box items
     */
    private void util() {
        // The item order fixes the indices tested elsewhere. Each combo gets its own observable
        // copy of the list.
        List<String> list = new ArrayList<String>();
        list.add("Log");
        list.add("Log_and_Display");
        list.add("Do_not_Log");
        pc1.setItems(FXCollections.observableArrayList(list));
        pc2.setItems(FXCollections.observableArrayList(list));
        pc3.setItems(FXCollections.observableArrayList(list));
        pc4.setItems(FXCollections.observableArrayList(list));

        List<String> list2 = new ArrayList<>();
        list2.add("Enable (Auto)");
        list2.add("Enable (File)");
        list2.add("Disable");
        staticARP.setItems(FXCollections.observableArrayList(list2));

        List<String> list3 = new ArrayList<>();
        list3.add("True");
        list3.add("True(Using File)");
        list3.add("False");
        InteractiveSimulation.setItems(FXCollections.observableArrayList(list3));
    }

    /**
     * Must be called before any handler fires, because the handlers show their dialogs through
     * this field.
     */
    public void setExternalDialogClass(ExternalDialogClass externalDialogClass) {
        this.externalDialogClass = externalDialogClass;
    }

    /**
     * Returns a KEY_TYPED filter that allows digits only, at most eight of them, and blocks any
     * digit that would push the value above maxVal.
     */
    private EventHandler<KeyEvent> integerValidation(Integer maxVal) {
        return e -> {
            TextField textTextField = (TextField) e.getSource();
            if (e.getCharacter().matches("[0-9]")) {
                // When all the text is selected, the typed digit replaces it, so the field is
                // cleared first and the checks below see only the new digit. An empty field also
                // passes this test, and clearing it changes nothing.
                if (textTextField.getSelectedText().length() == textTextField.getText().length()) {
                    textTextField.setText("");
                }
                if (textTextField.getText().length() >= 8) {
                    e.consume();
                }
                //Valid character, proceed with check for value
                else if (Integer.parseInt(textTextField.getText() + e.getCharacter()) > maxVal) //Violates value constraint
                {
                    // Checked only below eight digits. For example, 1234567 followed by 8 parses
                    // to 12345678, which is under 999999999 and is allowed.
                    e.consume();
                }
            } else {
                e.consume();
            }
        };
    }

    /**
     * Returns a KEY_TYPED filter for the time field. Only a digit or a decimal point passes, the
     * text is held to ten characters, and the value is held to maxVal.
     */
    private EventHandler<KeyEvent> simulationTimeValidation(Double maxVal, Double minValue) {
        return e -> {
            simTime.textProperty().addListener((observable, oldValue, newValue) -> {
                if (newValue.contains(".0")) {
                    String deci = newValue.split("\\.")[1];
                    if (deci.length() > 3) {
                        return;
                    }
                }
            });


            // The pattern is tested against the single typed character, so it accepts one digit or
            // one decimal point.
            TextField txt_TextField = (TextField) e.getSource();
            //Regex for allowing only digits and a decimal point
            if (e.getCharacter().matches("\\d{0,6}([\\.]\\d{0,1})?")) {

                //Valid character, proceed with check for length
                //TRYING TO INPUT MORE VALUES, CONSUME
                if (txt_TextField.getText().length() > 9) {
                    // Once the text has ten or more characters, every further character is
                    // consumed.
                    e.consume();
                }
                //Valid character, proceed with check for value
                if (Double.parseDouble(txt_TextField.getText() + e.getCharacter()) > maxVal) //Violates value constraint
                {
                    // The check joins the current text and the new character. With 10000, typing 1
                    // gives 100001, which is over 100000 and refused; typing 0 gives exactly
                    // 100000 and is allowed.
                    e.consume();
                }
            }

            //INVALID CHARACTER, CONSUME
            else {
                e.consume();
            }
        };
    }


    /**
     * Gives each input a gray, solid, square-cornered border. The combos also get a white
     * background.
     */
    public void setBorder() {
        staticARP.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        staticARP.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));

        InteractiveSimulation.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        InteractiveSimulation.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));

        seed1.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        seed2.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        simTime.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        filePath_interactive.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        filePath.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));


        pc1.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        pc1.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));

        pc2.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        pc2.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));

        pc3.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        pc3.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));

        pc4.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        pc4.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));

    }

    /**
     * Native method bound to the library loaded in the static block; the JVM resolves it on the
     * first call.
     */
    public native int CreateChildProcess(String path);

    /**
     * Reads both files line by line in step. A difference in line count marks them as changed and
     * stops. Each line that differs, ignoring case, adds to totalNum and appends the first file's
     * line to uddatedFile. For example, a.dll,x against a.dll,y appends a.dll,x and sets
     * ischecksumchanged.
     */
    public void compare(File file1, File file2) {
        BufferedReader reader1 = null;
        try {
            reader1 = new BufferedReader(new FileReader(file1));
            BufferedReader reader2 = new BufferedReader(new FileReader(file2));

            String line1 = reader1.readLine();
            String line2 = reader2.readLine();
            boolean areEqual = true;
            int lineNum = 1;
            while (line1 != null || line2 != null) {
                if (line1 == null || line2 == null) {
                    areEqual = false;
                    break;
                } else if (!line1.equalsIgnoreCase(line2)) {
                    areEqual = false;
                    totalNum=totalNum+1;
                    uddatedFile = uddatedFile.append(line1 + "\n");
                }
                line1 = reader1.readLine();
                line2 = reader2.readLine();
                lineNum++;
            }
            if (areEqual) {
                ischecksumchanged = false;
            } else {
                ischecksumchanged = true;
            }
            reader1.close();
            reader2.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the file with the builder's whole text followed by one line break.
     */
    public void writeFunction(File file, StringBuilder string) {
        try {
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));
            bufferedWriter.write(string.toString());
            bufferedWriter.newLine();
            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Feeds the file to the digest in 1 KB blocks, takes the digest and turns it into lowercase
     * hex. It appends name,hash to check, then rewrites file1 from all of check and returns the
     * hex string.
     */
    public String getFileChecksum(MessageDigest digest, File file, File file1) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        byte[] byteArray = new byte[1024];
        int bytesCount;
        while ((bytesCount = fis.read(byteArray)) != -1) {
            digest.update(byteArray, 0, bytesCount);
        }
        fis.close();
        byte[] bytes = digest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            // Adding 0x100 makes three hex digits and substring(1) drops the leading 1. So byte
            // 0x0a becomes 10 plus 256, which is 266, written 10a and then 0a. Every byte gives
            // exactly two digits.
            sb.append(Integer.toString((aByte & 0xff) + 0x100, 16).substring(1));
        }
        // One DLL name per bitness is appended without a trailing newline; every other entry ends
        // with one.
        if (Global.bitNumber.equalsIgnoreCase("64")) {
            if (!file.getName().equalsIgnoreCase("Wireshark_if.dll")) {
                check = check.append(file.getName() + "," + sb.toString() + "\n");
            } else {
                check = check.append(file.getName() + "," + sb.toString());
            }
        } else {
            if (!file.getName().equalsIgnoreCase("wpcap.dll")) {
                check = check.append(file.getName() + "," + sb.toString() + "\n");
            } else {
                check = check.append(file.getName() + "," + sb.toString());
            }
        }
        writeFunction(file1, check);
        return sb.toString();
    }


    /**
     * Membership test that ignores case and returns at the first match; an empty list gives false.
     */
    private boolean isFile(String szCheckString, ArrayList<String> array) {
        boolean bStatus = false;
        for (int i = 0; i < array.size(); i++) {
            if (szCheckString.equalsIgnoreCase(array.get(i))) {
                bStatus = true;
                return bStatus;
            }
        }
        return bStatus;
    }

    /**
     * Records the first plot_App text file found. File.listFiles gives no order guarantee, so
     * first means first in the listing. With no match the field keeps its previous value.
     */
    public void chooseFirstApplicationPlot() {
        File parent = new File(Global.tempDir);
        for (File files : parent.listFiles()) {
            if (files.getName().endsWith(".txt") && files.getName().startsWith("plot_App")) {
                firstapp = files.getName();
                logger.log(firstapp);
                return;
            }
        }
    }

    /**
     * Same search for the first plot_Link text file, also in listing order.
     */
    public void chooseFirstLinkPlot() {
        File parent = new File(Global.tempDir);
        for (File files : parent.listFiles()) {
            if (files.getName().endsWith(".txt") && files.getName().startsWith("plot_Link")) {
                firstLink = files.getName();
                return;
            }

        }
    }
}
