/*
 * Drives the JavaFX dialog shown before a 5G network is designed. It lets the user pick standalone
 * or non-standalone mode, an NSA option and a grid length, then seeds the design with core devices
 * and links. initialize, run by FXMLLoader, fills the labels and option list and attaches the OK,
 * Reset, Cancel and help handlers. setInfo must supply the owning stage and the centre device's
 * name and tag before a button is pressed, because the handlers read those fields only at click
 * time. Choices leave through shared Global fields (saornsa, nsaoption, gridSize, openFilePath)
 * and reach the drop and main-tab objects through SimulationMain.variablesObj, while a
 * configuration file in the temp folder can replace the form with a loaded design.
 */
package com.quanenor.NetSim.Simulation.View.NetworkSpecific.NRmmWave;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.File.Xml.Config.ConfigRead;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.Loading;
import com.quanenor.NetSim.Simulation.ProcessCall.processCall;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.WinRegistry;
import com.quanenor.NetSim.Simulation.logger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import javafx.application.Platform;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.FlowPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * Controller for the 5G setup dialog; one instance is bound to one FXML load and one dialog stage.
 */
public class Controller {
    @FXML
    private JFXButton ok;
    @FXML
    private JFXButton reset;
    @FXML
    private JFXButton cancel;

    @FXML
    private TextField grid;
    private Stage stage;
    /**
     * Created with the controller and used only by the hyperlink flow, which shows it as a modal
     * loading window over the dialog stage.
     */
    private Stage loadingstage = new Stage();
    @FXML
    private VBox bottomvbox;
    @FXML
    private Label errormsg;
  @FXML
    private Label nsainfolabel;
    @FXML
    private Label nsalabelinfo1;
    /**
     * tagname and deviceName are set by setInfo and name the device placed at the centre position
     * when the OK handler builds the non-Option-3 core.
     */
    private String tagname;
    private String deviceName;
    @FXML
    private Label topcontent;

    /**
     * Public, so FXMLLoader injects it even without the FXML annotation; initialize replaces its
     * children with a wrapped Text.
     */
    public FlowPane topcontent2;
    @FXML
    private Label middlecontent;

    @FXML
    private RadioButton standalone;
    @FXML
    private RadioButton nonstandalone;
    @FXML
    private ComboBox nsacombobox;
    @FXML
    private Label help;
    /**
     * Static, so shared by all instances: readRegistryKeys writes them and fn_openfile treats a
     * non-null value as an installed viewer; each stays null if its lookup throws.
     */
    private static String ischromeinstalled=null,isadobeinstalled=null,isadobeDCinstalled=null;
    /**
     * Called by FXMLLoader after field injection, so every annotated control is already present
     * here.
     */
    public void initialize() {

        ObservableList<String> observableList = FXCollections.observableArrayList();
        observableList.add("OPTION_3");
        observableList.add("OPTION_3a");
        observableList.add("OPTION_4");
        observableList.add("OPTION_4a");
        observableList.add("OPTION_7");
        observableList.add("OPTION_7a");
        nsacombobox.setItems(observableList);
       // The combo box starts disabled, matching the standalone state that Reset restores; only
       // selecting non-standalone enables it.
       nsacombobox.setDisable(true);
        nsacombobox.getSelectionModel().selectFirst();

        ToggleGroup toggleGroup = new ToggleGroup();
        standalone.setToggleGroup(toggleGroup);
        nonstandalone.setToggleGroup(toggleGroup);
        // The error label is detached from the layout at start and re-added only when OK rejects
        // the grid length, so it takes no space until needed.
        bottomvbox.getChildren().remove(errormsg);
        // When the licence string holds '0' at index 7, both the NSA radio button and the option
        // list stay disabled, leaving standalone as the only usable mode.
        if (Global.originallicensedata.charAt(7) == '0') {
           nsacombobox.setDisable(true);
            nonstandalone.setDisable(true);
        }
        // Both radio listeners set the combo box state from their own button, so it is enabled
        // exactly while non-standalone is selected, whichever listener fires last.
        standalone.selectedProperty().addListener(e -> {
            if (standalone.isSelected()) {
                nsacombobox.setDisable(true);
            } else {
                nsacombobox.setDisable(false);

            }
        });

        nonstandalone.selectedProperty().addListener(e -> {
            if (nonstandalone.isSelected()) {
                nsacombobox.setDisable(false);
            } else {
                nsacombobox.setDisable(true);

            }
        });
        // Runs on every text change, including changes made by setText inside the validator, so an
        // edit is trimmed repeatedly until the text is empty or a parsable integer no larger than
        // 1000000.
        grid.textProperty().addListener((ObservableValue<? extends String> ov, String oldValue, String newValue) -> integerValidation1(grid, 0, 1000000));
        String info="Option 3, 3a:\n"+
                "Option 4, 4a:\n"+
                "Option 7, 7a:";

        String info1=" 5G RAN, LTE RAN, LTE_EPC\n"+
                " 5G RAN, LTE RAN, 5G Core\n"+
                " 5G RAN, LTE RAN, 5G Core";
        String bullet=String.valueOf((char)8226);
        String content=bullet+" NetSim places the 5G core devices (AMF, SMF, UPF and switches) by default on to the grid.\n" +
                "\ta. Only one 5G core and/or LTE EPC is currently supported.\n" +
                "\tb. Users can not remove 5G core devices and/or LTE/EPC links.\n" +
                "\tc. User may move these devices in the grid.\n" +
                bullet+" Users can drop gNBs/eNBs which get automatically connected to 5G core.\n" +
                "\ta. If a gNB/eNB is removed, the connected links to the core switches are automatically removed.\n" +
                bullet+" Users can drop UEs and must connect them to gNBs/eNBs using links.\n"+
                bullet+" Users can drop Routers and connect it to the UPF/EPC for connecting to the data-network.\n"+
                bullet+" IP addressing is automatically set by NetSim. It is recommended not to change the default IP Addresses.";
        String content1="Choose 5G deployment architecture and the environment grid length. On clicking OK users will reach the network design window where\n" +
                "they can place 5G devices via click and drop.\n";
        topcontent.setText(content);
        topcontent.setTextAlignment(TextAlignment.JUSTIFY);
        topcontent2.getChildren().clear();
        // The text wraps at the pane's wrap length, as a Text does not wrap by itself.
        Text text = new Text(content1);
        text.setWrappingWidth(topcontent2.getPrefWrapLength());
        topcontent2.getChildren().addAll(text);
        nsainfolabel.setText(info);
        nsainfolabel.setTextAlignment(TextAlignment.JUSTIFY);

        nsalabelinfo1.setText(info1);
        nsalabelinfo1.setTextAlignment(TextAlignment.JUSTIFY);

        String gridcontent="NetSim lets users design networks on a square grid, and allows them to choose the grid length before placing the first device. However, once a device has been placed on the grid, the length can not be changed.\n" +
                "\n" +
                "Choose required grid length:";
        middlecontent.setText(gridcontent);
        middlecontent.setTextAlignment(TextAlignment.JUSTIFY);
        // Handlers are attached after the text is set; none of them reads stage or the device
        // names until clicked.
        okButtonAction();
        resetButtonAction();
        backbuttonAction();
        helpButtonAction();
        readRegistryKeys();
    }
    /**
     * The three lookups share one try block, so an exception on the first read leaves the later
     * fields unread and null.
     */
    private void readRegistryKeys(){
        try {
            ischromeinstalled = WinRegistry.readString(-2147483646, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\chrome.exe", "Path");
            isadobeinstalled = WinRegistry.readString(-2147483646, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\AcroRd32.exe", "Path");
            isadobeDCinstalled=WinRegistry.readString(-2147483646, "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\Acrobat.exe", "Path");
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds a hyperlink whose action runs the external scenario generator, shows a loading
     * window, and, if a generated configuration file exists, loads it into the design.
     */
    private Hyperlink buildCreateAccountLink() {
        Hyperlink createAccount = new Hyperlink("Rapid Scenario Generator");
        createAccount.setUnderline(true);
        createAccount.setOnAction((ActionEvent event) -> {
            // The generator executable is expected directly in Global.binFolder;
            // processCall.myprocess launches it.
            String cmd = Global.binFolder + File.separator + "Scenario_Generator.exe";
            processCall p = new processCall();
            p.myprocess(cmd, 1);
            Global.networkType="Open_network";
            // The scenario flag is set only when the generator left a configuration file in the
            // temp folder; the later load in this handler depends on that flag.
            if(new File(Global.tempDir+ File.separator+"Configuration.netsim").exists()&&Global.networkType.equalsIgnoreCase("Open_Network")){
                Global.isviascenariogen=true;
            }

            // Runs on the shared thread pool: the FXML load and Scene construction happen off the
            // FX thread, and all stage work is pushed back with Platform.runLater.
            Runnable taskloading = () -> {
                FXMLLoader loader = new FXMLLoader();
                loader.setLocation(this.getClass().getResource("../../../loading.fxml"));
                GridPane rootpane = new GridPane();
                try {
                    // If loading.fxml cannot be read, an error dialog is shown and the empty
                    // GridPane built above still becomes the scene root.
                    rootpane = (GridPane)loader.load();
                } catch (IOException e) {
                    com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createErrorDialog("FILE_MISSING", e.toString(), null, "Error");

                }
                Scene scene = new Scene(rootpane);
                Platform.runLater(() -> {
                    logger.logTimeStamp("Start loadingstage");
                    loadingstage.setTitle("Simulation module loading");
                    loadingstage.initModality(Modality.APPLICATION_MODAL);
                    loadingstage.initStyle(StageStyle.UNDECORATED);
                    // The loading window is owned by the dialog stage, so its modality and
                    // position follow that window.
                    loadingstage.initOwner(stage);
                    loadingstage.centerOnScreen();
                    loadingstage.setScene(scene);
                    //image declaration
                    loadingstage.getIcons().add(new Image("CSS/pc.gif"));
                    loadingstage.show();
                    Loading loading = (Loading)loader.getController();
                    File bin = new File(Global.binFolder + File.separator + "bin_x64");
                    File xml = new File(Global.xmlFolder);
                    File icons = new File(Global.iconFolder);
                    // The controller is null when the FXML load failed, so the Loading start call
                    // is skipped in that case.
                    if (loading != null) {
                        loading.start(Global.networkName, xml.toString(), icons.toString(), bin.toString(),stage);
                    }
                    loadingstage.setOnCloseRequest(windowEvent -> {
                        event.consume();
                    });
                });

            };
            Global.threadPool.execute(taskloading);
            Loading loadingObj=new Loading();
            // The same three conditions are checked again after the loading task is queued; the
            // configuration is read on a pool thread and applied on the FX thread.
            if(Global.networkType.equalsIgnoreCase("Open_Network")&&Global.isviascenariogen&&new File(Global.tempDir+ File.separator+"Configuration.netsim").exists()) {
                Runnable task = () -> {
                    Global.openFilePath=Global.tempDir+ File.separator+"Configuration.netsim";
                    // The file is parsed off the FX thread; ConfigRead and the toolbar and tab
                    // refreshes below run inside runLater because they touch the scene.
                    Variables.configXml = Variables.xmlReadObj.startReading(Global.tempDir, "Configuration.netsim", "QUANENOR_NETSIM");
                    Platform.runLater(() -> {
                        ConfigRead configRead=new ConfigRead();
                        configRead.start(Variables.configXml);
                        // Each ENVIRONMENT_LENGTH value under GUI_INFORMATION sets the grid size
                        // and forces SA mode, so the last such node read decides the size.
                        for (xmlNode node : Variables.configXml) {
                            if (node.getName().equalsIgnoreCase("GUI_INFORMATION")) {
                                for (xmlNode subNode : node.getSubList()) {
                                    if (subNode.getName().equalsIgnoreCase("ENVIRONMENT_LENGTH")) {
                                        Global.gridSize = Integer.parseInt(subNode.getFirstChildValue());
                                        Global.saornsa = "SA";
                                    }
                                }
                            }
                        }
                        SimulationMain.variablesObj.getToolbarObj().refresh5G();
                        SimulationMain.variablesObj.getToolbarObj().initialize();
                        SimulationMain.variablesObj.getMainTabObj().refresh_New(true,true,true,false,true,true,false);
                        // After the design is refreshed the dialog closes, openFilePath is reset
                        // to the literal "Nothing", and the loading window is stopped.
                        stage.close();
                        Global.openFilePath="Nothing";
                        loadingObj.stop(loadingstage);
                    });

                };
                Global.threadPool.execute(task);

            }
            });
        return createAccount;
    }
    /**
     * Cancel closes this dialog first and then closes the simulation window and the active process
     * through Methods.
     */
    private void backbuttonAction() {
        cancel.setOnAction((ActionEvent e) -> {
            stage.close();
            Methods.closeSimulationWindow();
            Methods.closeActiveProcess();
        });

    }
    private void helpButtonAction(){
        help.setOnMouseClicked((MouseEvent e)->{
            // Any mouse button except the secondary one opens the help document.
            if (!e.getButton().equals(MouseButton.SECONDARY)) {
                String path = null, adobepath = null;
                String zoomParams= "zoom=75&page=7";
                // The file path is turned into an ASCII file URI and suffixed with a
                // named-destination fragment, for the first viewer in fn_openfile.
                path =new File(Global.helpFolder +  File.separator + "Technology Libraries" + File.separator  +"5G-NR.pdf").toURI().toASCIIString()+"#nameddest=2.1 NetSim 5G Network Setup";
                // Starts with a space so it can be appended straight after an executable name, and
                // quotes both the /A argument string and the PDF path because the path holds
                // spaces.
                adobepath = " /A "+'"'+zoomParams +'"'+" " + '"' + Global.helpFolder + File.separator + "Technology Libraries" + File.separator + "5G-NR.pdf" + '"';
                fn_openfile(path, adobepath);
            }
        } );
    }
    /**
     * Viewers are tried in a fixed order: Chrome with the named-destination URI, then Acrobat,
     * then Acrobat Reader with the /A zoom and page arguments, and finally cmd (off Windows,
     * xdg-open), which opens the PDF with its default handler. An IOException is rethrown
     * unchecked on the event thread.
     */
    private void fn_openfile(String Path, String adobepath) {
        String[] cmds = null;
        if (ischromeinstalled != null) {
            cmds = new String[]{"cmd", "/c", "start chrome " + '"' + Path + '"'};
        } else if (isadobeDCinstalled != null) {
            cmds = new String[]{"cmd", "/c", "start " + "Acrobat.exe" + adobepath};
        }else if (isadobeinstalled != null) {
            cmds = new String[]{"cmd", "/c", "start " + "AcroRd32.exe" + adobepath};
        } else {
            String pdf = Global.helpFolder +  File.separator + "Technology Libraries" + File.separator +"5G-NR.pdf";
            // On Windows the quoted path is handed to cmd so the file type's default handler opens
            // it; elsewhere xdg-open receives the path as a separate argument.
            cmds = System.getProperty("os.name").startsWith("Windows") ? new String[]{"cmd", "/c", "\"" + pdf + "\""} : new String[]{"xdg-open", pdf};
        }
        try {
            Runtime.getRuntime().exec(cmds);
            // The command is logged only after exec returns; if exec throws, nothing is logged.
            logger.log(cmds);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
     /**
      * OK either loads a saved configuration and closes, or validates the form and builds the
      * initial core devices and links for the chosen mode.
      */
     private void okButtonAction() {
        ok.setOnAction((ActionEvent e) -> {
            // With an open network and a configuration file in the temp folder, the file is read
            // and applied and the dialog closes at once, so mode and grid length are ignored.
            if(Global.networkType.equalsIgnoreCase("Open_Network")&&new File(Global.tempDir+ File.separator+"Configuration.netsim").exists()) {
                Global.openFilePath=Global.tempDir+ File.separator+"Configuration.netsim";
                Variables.configXml = Variables.xmlReadObj.startReading(Global.tempDir, "Configuration.netsim", "QUANENOR_NETSIM");
                ConfigRead configRead=new ConfigRead();
                configRead.start(Variables.configXml);
                stage.close();
                return;
            }
            // The mode and, in NSA, the selected option are written to Global before the grid
            // length is checked, so they persist even when the length is rejected below.
            if (standalone.isSelected()) {
                Global.saornsa = "SA";
            } else {
                Global.saornsa = "NSA";
                Global.nsaoption=nsacombobox.getSelectionModel().getSelectedItem().toString();
            }
            if(Global.networkName.equalsIgnoreCase("5G_NR_mmWave")){
                SimulationMain.variablesObj.getToolbarObj().refresh5G();
            }
            // The toolbar is refreshed for the mmWave network name and then reinitialised, also
            // before validation.
            SimulationMain.variablesObj.getToolbarObj().initialize();
            // The text-change listener leaves the field empty or parsable, so this test only needs
            // to reject empty text and values below 100; for example "50" shows the message and
            // returns with the dialog still open.
            if (grid.getText() == null || grid.getText().equalsIgnoreCase("") || Integer.parseInt(grid.getText()) < 100) {
                errormsg.setText("Grid Length should be between 100 and 1000000m");
                if (!bottomvbox.getChildren().contains(errormsg)) {
                    bottomvbox.getChildren().add(errormsg);
                }
                return;
            }
            // Only an accepted length is stored, and the main tab is refreshed with it before any
            // device is placed.
            Global.gridSize = Integer.valueOf(grid.getText());
            SimulationMain.variablesObj.getMainTabObj().refresh_New(true,true,false,false,true,false,false);
            //added core switch and upf and amf
            double gridsizex=Global.gridSize*0.5;
            double gridsizey=Global.gridSize*0.1;
            // Positions are laid out in grid units, then converted to screen coordinates; with a
            // grid of 1000, unit is 100, the centre device sits at (500,100), UPF at (600,200),
            // AMF at (400,200), the UPF and AMF switches at (600,300) and (400,300), and the gNB
            // switch at (500,400).
            double unit=Global.gridSize/10;
            double smfx = Methods.gridtoScreenCoordinateX(gridsizex);
            double smfy = Methods.gridtoScreenCoordinateY(gridsizey);
            double upfx = Methods.gridtoScreenCoordinateX(gridsizex+unit);
            double upfy = Methods.gridtoScreenCoordinateY(gridsizey+unit);
            double amfx = Methods.gridtoScreenCoordinateX(gridsizex-unit);
            double amfy = Methods.gridtoScreenCoordinateY(gridsizey+unit);
            double s1x = Methods.gridtoScreenCoordinateX(gridsizex+unit);
            double s1y = Methods.gridtoScreenCoordinateY(gridsizey+unit*2);
            double s2x = Methods.gridtoScreenCoordinateX(gridsizex-unit);
            double s2y = Methods.gridtoScreenCoordinateY(gridsizey+unit*2);
            double s3x = Methods.gridtoScreenCoordinateX(gridsizex);
            double s3y = Methods.gridtoScreenCoordinateY(gridsizey+unit*3);
            // An ID stays 0 when no placed device matches its type, and that 0 is then passed to
            // the link calls.
            int upfId=0,amfID=0,smfID=0,s1ID=0,s2ID=0,s3ID=0;
            // Global.nsaoption is written only in the NSA branch above, so it is read only in NSA
            // mode. The Option 3 family places only the LTE EPC
            // and the gNB switch and adds no links.
            if(Global.saornsa.equalsIgnoreCase("NSA")&&(Global.nsaoption.equalsIgnoreCase("OPTION_3")||Global.nsaoption.equalsIgnoreCase("OPTION_3a")||Global.nsaoption.equalsIgnoreCase("OPTION_3x"))){
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice("LTE_EPC","EPC", "LTE_EPC", smfx, smfy,-1);
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice("L2_Switch", "L2_SWITCH_gNB", "L2_SWITCH_gNB", s3x, s3y,-1);
            }else {
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice("UPF", "UPF", "UPF", upfx, upfy,-1);
                // The centre device is added with the name and tag given to setInfo, while its ID
                // is later found by the device type SMF.
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice(deviceName, deviceName, tagname, smfx, smfy,-1);
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice("AMF", "AMF", "AMF", amfx, amfy,-1);
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice("L2_Switch", "L2_SWITCH_UPF", "L2_SWITCH_UPF", s1x, s1y,-1);
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice("L2_Switch", "L2_SWITCH_AMF", "L2_SWITCH_AMF", s2x, s2y,-1);
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice("L2_Switch", "L2_SWITCH_gNB", "L2_SWITCH_gNB", s3x, s3y,-1);
                // Scans every placed device on drop object 0; when several share a type, the last
                // one met in the map's order wins.
                for(Map.Entry<Integer,DevicePropertyClass> entry :SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()){
                    if(entry.getValue().getTypeOfDev().equalsIgnoreCase("UPF")){
                        upfId=entry.getValue().getDevID();
                    }
                    if(entry.getValue().getTypeOfDev().equalsIgnoreCase("SMF")){
                        smfID=entry.getValue().getDevID();
                    }
                    if(entry.getValue().getTypeOfDev().equalsIgnoreCase("AMF")){
                        amfID=entry.getValue().getDevID();
                    }
                    // Switch types are matched with a case-sensitive contains, unlike the
                    // case-insensitive equality used for UPF, SMF and AMF.
                    if(entry.getValue().getTypeOfDev().contains("L2_SWITCH_UPF")){
                        s1ID=entry.getValue().getDevID();
                    }
                    if(entry.getValue().getTypeOfDev().contains("L2_SWITCH_AMF")){
                        s2ID=entry.getValue().getDevID();
                    }
                    if(entry.getValue().getTypeOfDev().contains("L2_SWITCH_gNB")){
                        s3ID=entry.getValue().getDevID();
                    }
                }
                // Links go centre device to AMF, centre device to UPF, UPF to its switch and AMF
                // to its switch; the gNB switch gets no link here.
                SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(smfID, amfID);
                SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(smfID, upfId);
                SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(upfId,s1ID);
                SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(amfID,s2ID);
            }
            // The second refresh shows the devices and links just added, and only then does the
            // dialog close.
            SimulationMain.variablesObj.getMainTabObj().refresh_New(true,true,false,false,true,false,false);
            stage.close();

        });
    }
    /**
     * Reset returns the form to standalone with the first NSA option and hides any error; the grid
     * text comes from the current Global.gridSize and passes through the text-change validator.
     */
    private void resetButtonAction() {
        reset.setOnAction((ActionEvent e) -> {
            bottomvbox.getChildren().remove(errormsg);
            grid.setText(String.valueOf(Global.gridSize));
            standalone.setSelected(true);
            nonstandalone.setSelected(false);
            nsacombobox.setDisable(true);
            nsacombobox.getSelectionModel().selectFirst();
        });
    }
    /**
     * Inclusive on both ends: with min 100 and max 1000000, 100 and 1000000 both pass.
     */
    public boolean validation(double val, int min, int max) {

        return val >= min && val <= max;
    }
    /**
     * Must run before any button is clicked, because the OK and Cancel handlers read stage, and OK
     * reads deviceName and tagname.
     */
    void setInfo(Stage stage, String tagname, String deviceName) {
        this.stage = stage;
        this.deviceName= deviceName;
        this.tagname = tagname;
    }
    /**
     * A key-typed filter for signed decimal input: it clears a fully selected field, then rejects
     * the key once the text exceeds five characters or the character is not a digit, '-' or '.'.
     */
    private EventHandler<KeyEvent> nagetiveFloat() {
        return e -> {
            TextField textTextField = (TextField) e.getSource();

            // Clearing happens before the checks, so a typed key that is then rejected still wipes
            // a fully selected field.
            if (textTextField.getSelectedText().length() == textTextField.getText().length()) {
                textTextField.setText("");
            }
            // Text already longer than five characters blocks further typing, so at most six
            // characters can be entered this way.
            if (textTextField.getText().length() > 5) {
                e.consume();
            }
            if (!e.getCharacter().matches("[-0-9.]")) {
                e.consume();
            }
            // The class [--] is a range from '-' to '-', so it matches only '-'; a second minus
            // right after a trailing one is rejected.
            if (!textTextField.getText().isEmpty())
                if (textTextField.getText().charAt(textTextField.getText().length() - 1) == '-'
                        && e.getCharacter().matches("[--]")) {
                    e.consume();
                }
        };
    }
    /**
     * Trims the field after each change: text above maxVal loses its last character, text below
     * minVal is replaced by minVal, and unparsable text loses its last character; empty text is
     * left as is.
     */
    public static void integerValidation1(TextField field, Integer minVal, Integer maxVal) {
        if (field.getText().length() == 0)
            return;
        try {
            int t = Integer.parseInt(field.getText());
            // For example with max 1000000, "1000001" becomes "100000"; the setText call fires the
            // listener again, and the shorter value then passes.
            if (t > maxVal) {
                String s = field.getText().substring(0, field.getText().length() - 1);
                field.setText(s);

            }
            // Only a negative number can fall below the minimum of 0 used here; pasting "-5"
            // yields "0".
            if (t < minVal) {
                field.setText(String.valueOf(minVal));
            }
        } catch (Exception ex) {
            String s = field.getText().substring(0, field.getText().length() - 1);
            field.setText(s);
        }
    }
}
