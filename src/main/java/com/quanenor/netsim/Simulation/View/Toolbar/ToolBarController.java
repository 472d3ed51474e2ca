/*
 * Builds and runs the simulator's main toolbar. When FXML loading calls initialize, it walks the
 * network XML entries and creates the device and building buttons with their drop-down popups, the
 * link buttons, the application button and the run-simulation action. It then sets up the icons,
 * the trace, log and plot buttons, the external animation and result viewers, and the
 * display-settings popup. Most clicks talk to the canvas through static Global fields:
 * Global.selection and Global.selectionInfo say what the next canvas click drops, and the cursor
 * pane's cursor shows the chosen item. placeRunSim runs a fixed chain of topology checks and stops
 * at the first that fails. placeDevices and placeBuilding keep their input lists so refresh and
 * removeSaveDevice can rebuild the device bar later.
 */
package com.quanenor.NetSim.Simulation.View.Toolbar;

import com.jfoenix.controls.JFXPopup;
import com.jfoenix.controls.JFXRippler;
import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyClass;
import com.quanenor.NetSim.Simulation.Application.TLayer;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceInterface;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceLayer;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceParameters;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceProtocol;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.Device.DevicesPropertyData;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;
import com.quanenor.NetSim.Simulation.ProcessCall.processCall;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.UIElement.Elements.NSCheckBox;
import com.quanenor.NetSim.Simulation.UIElement.Panes.NSPopup;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.DeviceDrop;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.Property.PropertyClass;
import com.quanenor.NetSim.Simulation.View.Toolbar.LogWindow.LogController;
import com.quanenor.NetSim.Simulation.logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.application.Platform;
import javafx.beans.property.IntegerProperty;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Cursor;
import javafx.scene.ImageCursor;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.TilePane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;
import javafx.scene.transform.Rotate;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class ToolBarController {

    @FXML
    private Label P2PLinkButton, M2MLinkButton, applicationButton, dynamicMetricsButton, packetTraceButton, LogButton, runButton, viewAnimationButton, viewResultsButton, viewInformationButton;
    @FXML
    private AnchorPane deviceAnchorPane, deviceAnchorPane1, parentPane;
    @FXML
    private VBox linkAnchorPane, runpane, viewAnchorPane;
    @FXML
    private TilePane traceAnchorPane;
    @FXML
    private HBox LogHbox;
    @FXML
    private VBox applicationAnchorPane;
    @FXML
    private HBox hBox;
    @FXML
    private AnchorPane menuPane;
    /**
     * Device popups keyed by the text of their top-level button; hideDevicePanel closes every
     * popup held here, and a second button with the same text replaces the earlier entry, so only
     * the newer popup is then closed by hideDevicePanel.
     */
    private final Map<String, NSPopup> devicePopupMap = new HashMap<>();
    /**
     * Building popups keyed by button text; filled by addBuildingButtonProperty but not walked by
     * hideDevicePanel, so a building popup is opened and closed only by its own button.
     */
    private final Map<String, NSPopup> buildingPopupMap = new HashMap<>();
    /**
     * Device tag ID to icon URI, written by setImageView for every top-level and sub-device button
     * and handed out through getDeviceIamgePath.
     */
    private Map<String, String> deviceimagepath = new HashMap<>();
    /**
     * Building tag ID to icon URI, written by setImageView_building in the same way as the device
     * map.
     */
    private Map<String, String> buildingimagepath = new HashMap<>();
    Map<Integer, Integer> link = new HashMap<Integer, Integer>();
    Map<Integer, String> link1 = new HashMap<Integer, String>();
    ArrayList<String> link_value = new ArrayList<>();
    @FXML
    private Line menubarLine;
 @FXML
    private HBox genlink; 

    /**
     * The list last given to placeDevices; refresh rebuilds the bar from it and removeSaveDevice
     * trims its sub-lists in place, so both need placeDevices to have run first.
     */
    private ArrayList<xmlNode> deviceNetworkXMLList;
    /**
     * Stays null when the network XML has no BUILDING_LIST entry, which is why refresh checks it
     * before calling placeBuilding.
     */
    private ArrayList<xmlNode> buildingNetworkXMLList;

    /**
     * For each top-level device entry, by position, the number of sub-entries it had at initialize
     * time; removeSaveDevice trims the lists back toward these counts.
     */
    private ArrayList<Integer> subDevice = new ArrayList<>();
    private ArrayList<Integer> subBuilding = new ArrayList<>();
    /**
     * Set true once the application button has opened the application editor; placeRunSim needs it
     * (unless the network type is Open_Network) to open the run dialog, and sets it false when
     * fewer than two devices can host applications.
     */
    private boolean appBoolean = false;
    /**
     * Result of the last placeRunSim call: reset to true at its start and set false on nearly
     * every failed check, so callers can read whether the run dialog was reached.
     */
    private boolean appBoolean1 = true;
    private PropertyClass fxApp;
    /**
     * One dialog helper shared by all handlers here; the plot handler in setTrace makes its own
     * local instances instead.
     */
    private ExternalDialogClass externalDialogClass = new ExternalDialogClass();

    /**
     * Row that holds every device and building button; refresh and refresh5G swap in a new
     * instance, so nothing may keep a reference to the old one.
     */
    private HBox hbox = new HBox();

    /**
     * Order matters: the link buttons are taken out of the pane first so that placeConnection puts
     * back only those the XML lists, the XML entries build the bar next, and the icon, trace and
     * viewer setup runs last, whatever entries were present.
     */
    @FXML
    public void initialize() {
        // Border widths are top, right, bottom, left; the 0.15 sides draw thin grey separators
        // between toolbar groups, and panes given width 0 show no border at all.
        viewAnchorPane.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID,
                CornerRadii.EMPTY, new BorderWidths(0))));
        linkAnchorPane.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID,
                CornerRadii.EMPTY, new BorderWidths(0, 0, 0, 0.15))));
        applicationAnchorPane.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID,
                CornerRadii.EMPTY, new BorderWidths(0, 0.15, 0, 0.15))));
        traceAnchorPane.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID,
                CornerRadii.EMPTY, new BorderWidths(0))));
        runpane.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID,
                CornerRadii.EMPTY, new BorderWidths(0, 0.15, 0, 0.15))));
        Menubar menubarObj = new Menubar();
        menubarObj.initializeMenu(menuPane);
        //Link Remove from toolbar
        linkAnchorPane.getChildren().remove(P2PLinkButton);
        linkAnchorPane.getChildren().remove(M2MLinkButton);
        // The general link box is removed as well, and nothing in the XML loop adds it back.
        linkAnchorPane.getChildren().remove(genlink); 
        // Token Bus and Token Ring reuse the multipoint button under a different caption;
        // placeConnection adds it only if the XML has a "MultiPoint Link" connection.
        if (Global.networkName.equalsIgnoreCase("Token_Bus") || Global.networkName.equalsIgnoreCase("Token_Ring")) {
            M2MLinkButton.setText("MP-MP Link");
        }
        // With no log files the log group is removed from the pane; setIcons and setTrace still
        // give LogButton its icon and click handler, but it is not shown.
        if (Variables.LogFiles.size() <= 0) {
            traceAnchorPane.getChildren().remove(LogHbox);
        }
        menubarLine.setEndX(SimulationMain.variablesObj.getMainStage().getWidth() - 25);
        SimulationMain.variablesObj.getMainStage().widthProperty().addListener((observable, oldValue, newValue) -> {
            menubarLine.setEndX(newValue.doubleValue() - 25);
        });
        // The entries are handled in XML order; placeDevices and placeBuilding both append to the
        // same hbox, but only placeDevices attaches that hbox to the pane, so building buttons
        // appear only if a DEVICE_LIST entry also exists.
        for (xmlNode entry : Variables.networkXml) {
            switch (entry.getName()) {
                case "BUILDING_LIST":
                    placeBuilding(entry.getSubList());
                    break;
                case "DEVICE_LIST":
                    placeDevices(entry.getSubList());
                    // Stores each device entry's child count by index; three entries with 0, 2 and
                    // 4 children give [0, 2, 4], the baseline removeSaveDevice trims back to.
                    for (int i = 0; i < entry.getSubList().size(); i++) {
                        subDevice.add(i, entry.getSubList().get(i).getSubList().size());
                    }
                    break;

                // Only the attribute names are used: each becomes a device type allowed to host
                // applications, and the attribute values are ignored.
                case "APPLICATION_DEVICES":
                    setApplicationDevices(entry.getAttributes());
                    break;

                case "CONNECTION_LIST":
                    placeConnection(entry);
                    break;
                case "APPLICATION_LIST":

                    placeApplication(entry);
                    break;
                case "RUNSIMULATION":

                    // The handler is set on the whole run pane, so a click anywhere in that group,
                    // not only on the run label, starts placeRunSim.
                    runpane.setOnMouseClicked(event -> {
                        placeRunSim();
                    });
                    break;
                case "PACKETRACE":
                    // toBack moves the button to the front of its parent's child list, so the
                    // TilePane lays it out in the first slot; the button exists whether or not
                    // this entry appears.
                    packetTraceButton.toBack();
                    logger.log("Packet trace button added to trace anchor pane");
                    break;
                case "DYNAMICMETRICS":
                    dynamicMetricsButton.toBack();
                    logger.log("Plots button added to trace anchor pane");
                    break;
                case "GRID":

            }
        }
        // These run after the loop whatever entries the XML held, so every button gets its icon
        // and handlers even when its group was never filled.
        setIcons();
        setTrace();
        setAnimationAction();
        setResultAction();
        setViewInformation();
        // For these three networks packet trace and plots are disabled after setTrace has attached
        // their handlers, so the handlers stay set but cannot be triggered.
        if (Global.networkName.equalsIgnoreCase("Token_Bus") || Global.networkName.equalsIgnoreCase("Token_Ring") || Global.networkName.equalsIgnoreCase("CSMA_CD")) {
            packetTraceButton.setDisable(true);
            dynamicMetricsButton.setDisable(true);
        }
    }

    /**
     * Appends every key, without checking for duplicates, to the shared list of device types that
     * may host applications.
     */
    private void setApplicationDevices(Map<String, String> attributes) {
        for (String deviceType : attributes.keySet()) {
            SimulationMain.variablesObj.getDevicesPropertyDataObj().getNodeDeviceTypeList().add(deviceType);
        }
    }

    /**
     * The initial enabled state depends only on whether Animation.xml exists in the temp folder
     * when the toolbar is built; changeAnimation and the click handler change it later.
     */
    private void setAnimationAction() {
        if (new File(Global.tempDir + File.separator + "Animation.xml").exists()) {
            viewAnimationButton.setDisable(false);
        } else {
            viewAnimationButton.setDisable(true);
        }
        Methods.setHoverProperty(viewAnimationButton);
        viewAnimationButton.setOnMouseClicked(event -> {
            Global.selection = Enums.toolBarSelection.None;
            SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
           
            // A viewer process that is still alive gets an information dialog instead of a second
            // launch.
            if (Global.animationProcess != null && Global.animationProcess.isAlive()) {
                externalDialogClass.createErrorDialog("ANIMATION","Information");
            } else {
                viewAnimationButton.setDisable(true);

                // Both the executable path and the app-data path are wrapped in double quotes so
                // paths containing spaces stay single arguments, for example
                // "C:\NetSim\bin\NetSimAnimation.exe" "C:\Users\x\AppData".
                String cmd = "\"" + Global.binFolder + File.separator + "NetSimAnimation.exe\" \"" + Global.appData + "\"";
                processCall p = new processCall();
                // Clearing Global.isAnimation here makes placeRunSim take its initcloseprocess
                // branch while the viewer is open; the flag comes back only in the runLater block
                // below.
                SimulationMain.variablesObj.getToolbarObj().changeAnimation(false);
                // The external viewer runs on a daemon thread, so the UI stays responsive and the
                // thread does not keep the JVM alive on exit. The button and the flag are restored on
                // the FX thread after myprocess returns or throws.
                Runnable task = () -> {
                    try {
                        p.myprocess(cmd, 1);
                    } catch (Exception e) {
                        logger.log(e.getStackTrace());
                    }
                    Platform.runLater(() -> {
                        viewAnimationButton.setDisable(false);
                        SimulationMain.variablesObj.getToolbarObj().changeAnimation(true);
                    });

                };

                Thread backgroundThread = new Thread(task);
                backgroundThread.setDaemon(true);
                backgroundThread.start();
            }
        });
    }

    /**
     * Launches the animation viewer the same way as the button handler, but without the
     * running-process check, without clearing Global.isAnimation beforehand and without resetting
     * the selection; when the viewer exits it also sets Global.isSecondoptionclosed.
     */
    public void viewAnimation() {
        viewAnimationButton.setDisable(true);
        String cmd = "\"" + Global.binFolder + File.separator + "NetSimAnimation.exe\" \"" + Global.appData + "\"";
        processCall p = new processCall();
        Runnable task = () -> {
            try {
                p.myprocess(cmd, 1);
            } catch (Exception e) {
                logger.log(e.getStackTrace());
            }
            Platform.runLater(() -> {
                viewAnimationButton.setDisable(false);
                Global.isSecondoptionclosed=true;
                SimulationMain.variablesObj.getToolbarObj().changeAnimation(true);
            });
        };

        Thread backgroundThread = new Thread(task);
        backgroundThread.setDaemon(true);
        backgroundThread.start();

    }

    /**
     * Each click builds a new popup from Variables.viewInformationXML: every entry name it
     * recognises adds one control to the VBox, unknown names add nothing, and each checkbox starts
     * from the matching Global flag so reopening shows the current setting.
     */
    private void setViewInformation() {
        Methods.setHoverProperty(viewInformationButton);
        viewInformationButton.setOnMouseClicked(event -> {
            Global.selection = Enums.toolBarSelection.None;
            SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
            VBox optionVbox = new VBox();
            JFXPopup popup = new JFXPopup(optionVbox);
            // The popup is shown while the VBox is still empty; the controls added below appear in
            // it because the popup displays that same VBox.
            popup.show(viewInformationButton, JFXPopup.PopupVPosition.BOTTOM, JFXPopup.PopupHPosition.LEFT);
            optionVbox.setPadding(new Insets(10));
            optionVbox.setSpacing(5);
            ArrayList<xmlNode> obj = Variables.viewInformationXML;
            for (xmlNode node : obj) {
                String string = node.getName();

                switch (string) {
                    case "DEVICENAME":
                        NSCheckBox deviceName = new NSCheckBox("Device Name", Global.deviceName);
                        deviceName.setOnMouseClicked(ex -> {

                            // The device-name flag changes only when the canvas has at least one
                            // device or one building; with neither, the information dialog is
                            // shown and Global.deviceName keeps its old value.
                            if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getTotalDeviceNumber() == 0 && SimulationMain.variablesObj.getDropObj(0).getBuildingDropObj().getBuildingPropertyClassMap().size() == 0) {
                                externalDialogClass.createErrorDialog("DEVICENAME", "Information");
                            } else {
                                Global.deviceName = deviceName.isSelected();
                                SimulationMain.variablesObj.getMainTabObj().refresh_New(false, false, false, false, true, true, true);
                            }

                        });
                        Methods.optionFieldProperties(deviceName, optionVbox);
                        break;
                    case "LINKNAME":
                        NSCheckBox linkname = new NSCheckBox("Link Name", Global.linkName);
                        linkname.setOnMouseClicked(ex -> {

                            // Link names need at least one link on the canvas; otherwise the flag
                            // is left alone and a dialog is shown.
                            if (SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap().size() == 0) {
                                externalDialogClass.createErrorDialog("LINKNAME", "Information");
                            } else {
                                Global.linkName = linkname.isSelected();
                                SimulationMain.variablesObj.getMainTabObj().refresh_New(false, false, false, false, true, true, true);
                            }

                        });
                        Methods.optionFieldProperties(linkname, optionVbox);
                        break;
                    case "WIREDLINK_GRAPHICS":
                        // The graphics panel is loaded from an FXML file resolved relative to this
                        // class; if loading throws, the stack trace is printed and the empty VBox
                        // created above is added in its place.
                        FXMLLoader loader = new FXMLLoader();
                        VBox anchorPane = new VBox();

                        loader.setLocation(getClass().getResource("CommonGraphics/graphics.fxml"));
                        try {
                            anchorPane = loader.load();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Methods.optionFieldProperties(anchorPane, optionVbox);
                        break;

                    case "WIRELESSLINK_GRAPHICS":
                        FXMLLoader loader1 = new FXMLLoader();
                        VBox anchorPane1 = new VBox();

                        loader1.setLocation(getClass().getResource("CommonGraphics/wirelessgraphics.fxml"));
                        try {
                            anchorPane1 = loader1.load();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Methods.optionFieldProperties(anchorPane1, optionVbox);
                        break;
                    case "APPLICATION_WIDTH":
                        FXMLLoader loader2 = new FXMLLoader();
                        VBox anchorPane2 = new VBox();

                        loader2.setLocation(getClass().getResource("CommonGraphics/application.fxml"));
                        try {
                            anchorPane2 = loader2.load();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Methods.optionFieldProperties(anchorPane2, optionVbox);
                        break;
                    case "APPLICATIONFLOW":
                        NSCheckBox applicationFlow = new NSCheckBox("Application Flow", Global.applicationLink);
                        applicationFlow.setOnMouseClicked(ex -> {

                            // Application flow needs at least one configured application; on
                            // success the flag is stored and the application flows are redrawn
                            // through the canvas's application drop object.
                            if (SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().size() == 0) {
                                externalDialogClass.createErrorDialog("APPLICATIONFLOW", "Information");
                            } else {
                                Global.applicationLink = applicationFlow.isSelected();
                                SimulationMain.variablesObj.getDropObj(0).getAppDropObj().drawApplicaion();
                            }

                        });
                        Methods.optionFieldProperties1(applicationFlow, optionVbox);
                        break;

                    case "DEVICEIP":
                        NSCheckBox deviceIP = new NSCheckBox("Device IP", Global.deviceIp);
                        deviceIP.setOnMouseClicked(ex -> {

                            // Device IPs need both a device and a link, since either count being
                            // zero shows the dialog; refreshZoom then redraws the devices with the
                            // new flag.
                            if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getTotalDeviceNumber() == 0 || SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getTotalLinkNumber() == 0) {
                                externalDialogClass.createErrorDialog("DEVICEIP", "Information");
                            } else {
                                Global.deviceIp = deviceIP.isSelected();
                                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().refreshZoom();
                            }

                        });
                        Methods.optionFieldProperties(deviceIP, optionVbox);
                        break;
                    case "LINKSPEED":
                        NSCheckBox linkSpeed = new NSCheckBox("Link Speed", Global.linkSpeed);
                        linkSpeed.setOnMouseClicked(ex -> {

                            // Link speed also needs getTotalLinkSpeedNumber to report true, in
                            // addition to devices and links, before the flag is stored and every
                            // link is redrawn.
                            if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getTotalDeviceNumber() == 0 || SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getTotalLinkNumber() == 0 || !SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getTotalLinkSpeedNumber()) {
                                externalDialogClass.createErrorDialog("LINKSPEED", "Information");
                            } else {
                                Global.linkSpeed = linkSpeed.isSelected();
                                SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().redrawAllLinks();
                            }
                        });
                        Methods.optionFieldProperties(linkSpeed, optionVbox);
                        break;
                    case "VLANID":
                        NSCheckBox vlan = new NSCheckBox("VLAN ID", Global.vlanID);
                        // This box uses setOnAction rather than a mouse handler, so it also reacts
                        // to keyboard toggling; it is enabled only when VLAN.txt exists in the
                        // temp folder.
                        vlan.setOnAction(ex -> {
                            File f = new File(Global.tempDir + File.separator + "VLAN.txt");
                            if (f.exists()) {
                                Global.vlanID = vlan.isSelected();
                                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().refreshZoom();
                            } else {
                                externalDialogClass.createErrorDialog("VLAN_ID_DISPLAY", "Information");

                            }

                        });
                        Methods.optionFieldProperties(vlan, optionVbox);
                        break;

                    case "ROTATE":
                        // The rotate option is added to the popup only when Methods.viewType3DGrid
                        // reports a 3D grid view; its handler just mirrors the checkbox into the
                        // global flag.
                        NSCheckBox rotate = new NSCheckBox("Rotate Grid3D", Global.isRotateGrid);
                        rotate.setOnAction(ex -> Global.isRotateGrid = rotate.isSelected());
                        if (Methods.viewType3DGrid()) {
                            Methods.optionFieldProperties(rotate, optionVbox);
                        }
                        break;
                    case "RESET":
                        NSCheckBox reset = new NSCheckBox("Reset Grid3D", Global.isResetGrid);
                        // Each time the box is checked, another 45 degree Y-axis rotation is
                        // appended to the cube's transforms; the rotations add up, so checking it
                        // twice turns the cube 90 degrees in total, and unchecking removes
                        // nothing.
                        reset.setOnAction(ex -> {
                            Global.isResetGrid = reset.isSelected();
                            if (Global.isResetGrid) {
                                Global.cubeNode.getTransforms().add(new Rotate(45, Rotate.Y_AXIS));
                            }
                        });
                        if (Methods.viewType3DGrid()) {
                            Methods.optionFieldProperties(reset, optionVbox);
                        }
                        break;
                    case "SPANNINGTREE":
                        NSCheckBox spanningTree = new NSCheckBox("Spanning Tree", Global.spanningTree);
                        spanningTree.setOnMouseClicked(ex
                                -> {

                            // The branch follows the current Global.spanningTree value rather than
                            // the checkbox: when off, each line of SpanningTree.txt goes to
                            // spanningTree; when on, each line goes to spanningTree1 and the flag
                            // is cleared. The path is built by plain concatenation, so tempDir
                            // must end with a separator.
                            if (!Global.spanningTree) {
                                File file = new File(Global.tempDir + "SpanningTree.txt");
                                if (file.exists() && file.length() != 0) {
                                    Global.spanningTree = spanningTree.isSelected();
                                    try {
                                        BufferedReader br = new BufferedReader(new FileReader(file));
                                        String line;
                                        while ((line = br.readLine()) != null) {
                                            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().spanningTree(line);
                                        }
                                        br.close();

                                    } catch (IOException e) {
                                        logger.log(e);
                                    }
                                } else {
                                    externalDialogClass.createErrorDialog("SPANNING_TREE", "Information");
                                    spanningTree.setSelected(false);
                                }
                            } else {

                                File file = new File(Global.tempDir + "SpanningTree.txt");
                                // When the file is missing, the dialog is shown and reading is
                                // still attempted; FileReader then throws FileNotFoundException,
                                // an IOException, which the catch below logs.
                                if (!file.exists() || file.length() == 0) {
                                    externalDialogClass.createErrorDialog("NOSIMULATION_SPANNING", "Information");
                                    spanningTree.setSelected(false);
                                }

                                try {
                                    Global.spanningTree = false;
                                    BufferedReader br = new BufferedReader(new FileReader(file));
                                    String line;
                                    while ((line = br.readLine()) != null) {
                                        SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().spanningTree1(line);
                                    }
                                    br.close();

                                } catch (IOException e) {
                                    logger.log(e);
                                }

                            }

                        });
                        // The spanning-tree box is listed only when Global.spanningTreeShow is
                        // set; its handler is created either way.
                        if (Global.spanningTreeShow) {
                            Methods.optionFieldProperties(spanningTree, optionVbox);
                        }
                        break;

                    default:
                }
            }
            // Consuming the click keeps it from reaching the toolbar's parent panes.
            event.consume();
        });
    }

    /**
     * Works like the animation button but for Metrics.xml and NetSimMetrics.exe; it has no
     * running-process check, because the button is disabled as soon as it is clicked and stays
     * disabled until the viewer exits.
     */
    private void setResultAction() {
        if (new File(Global.tempDir + File.separator + "Metrics.xml").exists()) {
            viewResultsButton.setDisable(false);
        } else {
            viewResultsButton.setDisable(true);
        }
        Methods.setHoverProperty(viewResultsButton);
        viewResultsButton.setOnMouseClicked(event
                -> {
            Global.selection = Enums.toolBarSelection.None;
            SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);

            viewResultsButton.setDisable(true);
            String cmd = "\"" + Global.binFolder + File.separator + "NetSimMetrics.exe\" \"" + Global.appData + "\"";
            processCall p = new processCall();
            // Clearing Global.isResult blocks placeRunSim the same way the animation viewer does,
            // until the runLater block restores it.
            SimulationMain.variablesObj.getToolbarObj().changeMetrics(false);
            Runnable task = () -> {
                try {
                    p.myprocess(cmd, 1);
                } catch (Exception e) {
                    logger.log(e.getStackTrace());
                }
                Platform.runLater(() -> {
                    SimulationMain.variablesObj.getToolbarObj().changeMetrics(true);
                    viewResultsButton.setDisable(false);
                });
            };

            Thread backgroundThread = new Thread(task);
            backgroundThread.setDaemon(true);
            backgroundThread.start();
        });
    }

    /**
     * Every icon is read from Global.iconFolder, asked for at its display size without keeping the
     * aspect ratio, and smoothed; the Application and Run icons are 45 px, all others 25 px.
     */
    private void setIcons() {
        String tempIconPath = Global.iconFolder;
        // Converted to a URI string because the Image constructor takes a URL, not a plain file
        // path; File.toURI percent-encodes characters such as spaces.
        String file = new File(Global.iconFolder).toURI().toASCIIString();

        // The image is decoded at 25 x 25 and the view is fitted to the same size, so no further
        // scaling happens when drawn.
        ImageView temp = new ImageView((new Image(file + "/P2PLink.png", 25, 25, false, true)));
        temp.setFitHeight(25);
        temp.setFitWidth(25);
        temp.setSmooth(true);
        P2PLinkButton.setGraphic(temp);
        
        P2PLinkButton.setAlignment(Pos.CENTER_LEFT);
         externalDialogClass.create_tooltip("LINK", P2PLinkButton);
        

        temp = new ImageView((new Image(file + "/MP2MPLink.png", 25, 25, false, true)));
        temp.setFitHeight(25);
        temp.setFitWidth(25);
        temp.setSmooth(true);
        M2MLinkButton.setGraphic(temp);
        
        
         M2MLinkButton.setAlignment(Pos.CENTER_LEFT);
        externalDialogClass.create_tooltip("Adhoc_Link", M2MLinkButton);

       
        temp = new ImageView((new Image(file + "/Application.png", 45, 45, false, true)));
        temp.setFitHeight(45);
        temp.setFitWidth(45);
        temp.setSmooth(true);
        applicationButton.setGraphic(temp);
        externalDialogClass.create_tooltip("APPLICATION", applicationButton);


        temp = new ImageView((new Image(file + "/DynamicMetrics.png", 25, 25, false, true)));
        temp.setFitHeight(25);
        temp.setFitWidth(25);
        temp.setSmooth(true);
        dynamicMetricsButton.setGraphic(temp);
        dynamicMetricsButton.setAlignment(Pos.CENTER_LEFT);
       
        externalDialogClass.create_tooltip("PLOTS", dynamicMetricsButton);

        temp = new ImageView((new Image(file + "/PacketTrace.png", 25, 25, false, true)));
        temp.setFitHeight(25);
        temp.setFitWidth(25);
        temp.setSmooth(true);
        packetTraceButton.setGraphic(temp);
        packetTraceButton.setAlignment(Pos.CENTER_LEFT);
        externalDialogClass.create_tooltip("PACKET_TRACE", packetTraceButton);
        
        temp = new ImageView((new Image(file + "/logs.png", 25, 25, false, true)));
        temp.setFitHeight(25);
        temp.setFitWidth(25);
        temp.setSmooth(true);
        LogButton.setGraphic(temp);
        LogButton.setAlignment(Pos.CENTER_LEFT);
        externalDialogClass.create_tooltip("LOGS", LogButton);

        temp = new ImageView((new Image(file + "/RunSimulation.png", 45, 45, false, true)));
        temp.setFitHeight(45);
        temp.setFitWidth(45);
        temp.setSmooth(true);
        runButton.setGraphic(temp);
         externalDialogClass.create_tooltip("Run", runButton);

        temp = new ImageView((new Image(file + "/ViewAnimation.png", 25, 25, false, true)));
        temp.setFitHeight(25);
        temp.setFitWidth(25);
        temp.setSmooth(true);
        viewAnimationButton.setGraphic(temp);
        viewAnimationButton.setAlignment(Pos.CENTER_LEFT);
         externalDialogClass.create_tooltip("ANIMATION_t", viewAnimationButton);
        

        temp = new ImageView((new Image(file + "/ViewResults.png", 25, 25, false, true)));
        temp.setFitHeight(25);
        temp.setFitWidth(25);
        temp.setSmooth(true);
        viewResultsButton.setGraphic(temp);
        viewResultsButton.setAlignment(Pos.CENTER_LEFT);
        externalDialogClass.create_tooltip("View_Results", viewResultsButton);
        
 
        temp = new ImageView((new Image(file + "/ViewInformation.png", 25, 25, false, true)));
        temp.setFitHeight(25);
        temp.setFitWidth(25);
        temp.setSmooth(true);
        viewInformationButton.setGraphic(temp);
        viewInformationButton.setAlignment(Pos.CENTER_LEFT);
        externalDialogClass.create_tooltip("DISPLAY_SETTINGS", viewInformationButton);
    }

    /*    Custom Button Methods for Toolbar    */
    public void refresh() {
        // Rebuilds the device bar from the last lists given to placeDevices and placeBuilding; the
        // building buttons were in the discarded hbox too.
        deviceAnchorPane.getChildren().remove(hbox);
        // A new HBox must be in place before placeDevices runs, because placeDevices fills and
        // attaches whatever hbox holds at that moment.
        hbox = new HBox();
        // Devices go first because only placeDevices attaches the row to the pane; placeBuilding
        // then appends its buttons to the row that is already attached.
        placeDevices(deviceNetworkXMLList);
        if (buildingNetworkXMLList != null) {
            placeBuilding(buildingNetworkXMLList);
        }
    }

    /**
     * Takes the device row off the pane and leaves an empty, unattached row, so the toolbar shows
     * no device buttons until placeDevices runs again.
     */
    public void refresh5G() {
        deviceAnchorPane.getChildren().remove(hbox);
        hbox = new HBox();
    }

    /**
     * Records the per-ID limits of one CONNECTION_LIST entry and, for the two known connection
     * names, puts the matching link button back into the link pane and gives it a drop cursor and
     * a click handler.
     */
    private void placeConnection(xmlNode connection) {
        String linkName = connection.getAttributes().get("NAME");
        for (xmlNode entry : connection.getSubList()) {
            // Each child's MAX attribute is stored under its ID; a missing or non-numeric MAX
            // makes Integer.parseInt throw NumberFormatException and aborts initialize.
            SimulationMain.variablesObj.getLinkPropertyDataObj().getLinkLimits().put(entry.getAttributes().get("ID"), Integer.parseInt(entry.getAttributes().get("MAX")));
        }
        Label node;
        // Only "Link" and "MultiPoint Link" are recognised; any other name returns here after the
        // limits are stored, so no button is added.
        switch (linkName) {
            case "Link":
                linkAnchorPane.getChildren().addAll(P2PLinkButton);
                node = P2PLinkButton;
                break;
            case "MultiPoint Link":
                linkAnchorPane.getChildren().add(M2MLinkButton);
                node = M2MLinkButton;
                break;
            default:
                return;
        }

        Methods.setHoverProperty(node);

        logger.log("Adding link button to the link anchor pane");
        // Only the text before the first dot of FileName is kept, so "Wire.png" gives "Wire" and
        // the files loaded are "WireCursor.png" for the cursor and "Wire.png" for the image drawn
        // on the canvas.
        String fileName = connection.getAttributes().get("FileName").split("\\.")[0];
        String icon = new File(Global.iconFolder).toURI().toASCIIString();

        Image cursorImage = new Image(icon + "/" + fileName + "Cursor.png");
        Image dropImage = new Image(icon + "/" + fileName + ".png");
        // The canvas looks up the image for a drawn link by the connection name, not by file name.
        SimulationMain.variablesObj.getLinkPropertyDataObj().getLinkImageMap().put(linkName, dropImage);
        // A click arms link drawing: the cursor shows the link icon, Global.selection tells the
        // canvas which kind of link to draw, and any open device popup is closed.
        node.setOnMouseClicked(event -> {

            SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(new ImageCursor(cursorImage));
            if (linkName.equals("Link")) {
                Global.selection = Enums.toolBarSelection.P2PLink;
            }
            if (linkName.equals("MultiPoint Link")) {
                Global.selection = Enums.toolBarSelection.M2MLink;
            }
            hideDevicePanel();
        });

    }

    /**
     * Checks the topology in a fixed order and stops at the first failure with a dialog; only when
     * every check passes and applications exist does it open the run dialog. The whole chain runs
     * only while Global.isResult and Global.isAnimation are both true.
     */
    public void placeRunSim() {
        Methods.setHoverProperty(runpane);
        Global.selection = Enums.toolBarSelection.None;
        SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);

        // Reset on every call so that a failure in an earlier call does not carry over.
        appBoolean1 = true;
        // The device and link counts are checked before the viewer flags, so an empty canvas shows
        // these dialogs even while a viewer is open.
        if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getTotalDeviceNumber() == 0) {
            externalDialogClass.createErrorDialog("NO_DEVICE", "Information");
            appBoolean1 = false;
            return;
        }
        if (SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getTotalLinkNumber() == 0) {
            externalDialogClass.createErrorDialog("NO_LINK", "Information");
            appBoolean1 = false;
            return;
        }
        // Both flags are cleared while a viewer launched from this toolbar is open; for example,
        // with the results viewer open Global.isResult is false and the else branch at the end
        // asks to close it.
        if (Global.isResult && Global.isAnimation) {
            if (Global.isRumSim) {
             externalDialogClass.createErrorDialog("SIMULATION_RUNNING","Warning");
                appBoolean1 = false;
                return;
            }
            // Any application whose type is COAP stops the run, and the dialog names its source
            // and destination IDs.
            for (Map.Entry<Integer, ApplicationPropertyClass> entry : SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().entrySet()) {
                entry.getValue().getApptype(entry.getValue().getParameters());
                if (entry.getValue().getApptype(entry.getValue().getParameters()).equalsIgnoreCase("COAP")) {
                    externalDialogClass.createErrorDialog("COAP_DEPRICATE", entry.getValue().getSourceID(), entry.getValue().getDestinationID(), "Warning");
                    appBoolean1 = false;
                    return;
                }
            }
            // When Methods.saveValidation_TDMA reports false the method returns at once, without
            // changing appBoolean1.
            if (!Methods.saveValidation_TDMA()) {
                return;
            }
            // Before the other checks, every LTE_EPC device has its LTE-interface IP copied into
            // Global.epcipaddress by getIP.
            for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                if (entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                    getIP(entry.getValue().getDevID(), entry.getValue().getTypeOfDev());

                }
            }
           
            logger.log(Global.application_status_while_closing);
            DeviceDrop deviceDrop = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj();

            Set<Integer> keySet = SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().keySet();

            // Application IDs are probed from 1 upward and only present keys are counted, so gaps
            // are allowed: keys {1, 3, 4} match at k = 1, 3 and 4, and the loop stops when count
            // reaches 3. Every key must be a positive integer, or count never reaches the size.
            for (int k = 0, count = 0; count < SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().size(); ) {
                k++;
                if (keySet.contains(k)) {
                    String sourceID = SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(k).getSourceID();
                    String destID = SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(k).getDestinationID();
                    // Applications missing a source or destination skip the host check but still
                    // count toward the loop's end.
                    if (sourceID != null && destID != null) {
                        // Both endpoints, parsed from their string IDs, must be in the list of
                        // devices that may host applications; otherwise the HOST_ID dialog stops
                        // the run.
                        if (!(deviceDrop.getDeviceIdApplicationList().contains(Integer.valueOf(sourceID)) && deviceDrop.getDeviceIdApplicationList().contains(Integer.valueOf(destID)))) {
                            externalDialogClass.createErrorDialog("HOST_ID", "Information");
                            appBoolean1 = false;
                            return;
                        }
                    }
                    count++;
                }

            }
            // LTE-family networks need at least one MME, HNB gateway or EPC device, and every eNB,
            // gNB, HNB or relay must have at least two interfaces.
            boolean isMME = false;

            if (Global.networkName.equalsIgnoreCase("LTE") || Global.networkName.equalsIgnoreCase("FemtoCell") || Global.networkName.equalsIgnoreCase("D2D") || Global.networkName.equalsIgnoreCase("LTE_VANET")) {
                // Device IDs are probed from 1 and only present IDs are counted, until
                // getTotalDeviceNumber of them has been seen; this needs the total to equal the
                // number of keys in the device map. The same pattern is used by every device scan
                // below.
                for (int i = 1, count = 1; count <= deviceDrop.getTotalDeviceNumber(); i++) {
                    if (deviceDrop.getDevicePropertyClassMap().containsKey(i)) {
                        if (deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("LTE_MME") || deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("LTE_HNBGateway") || deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                            isMME = true;
                        }
                        if (deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("LTE_eNB")) {
                            if (deviceDrop.getDevicePropertyClassMap().get(i).getInterfaces().size() < 2) {
                                String string = Methods.toNSCase(deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev());
                                externalDialogClass.createErrorDialog("INTERFACE_REQUIRED_LTE_eNB", string, string, "Information");
                                appBoolean1 = false;
                                return;
                            }
                        }
                        if (deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("LTE_gNB")) {
                            if (deviceDrop.getDevicePropertyClassMap().get(i).getInterfaces().size() < 2) {
                                String string = Methods.toNSCase(deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev());
                                externalDialogClass.createErrorDialog("INTERFACE_REQUIRED_LTE_gNB", string, string, "Information");
                                appBoolean1 = false;
                                return;
                            }
                        }
                        if (deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("LTE_hnb")) {
                            if (deviceDrop.getDevicePropertyClassMap().get(i).getInterfaces().size() < 2) {
                                String string = Methods.toNSCase(deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev());
                                externalDialogClass.createErrorDialog("INTERFACE_REQUIRED_LTE_HNB", string, string, "Information");
                                appBoolean1 = false;
                                return;
                            }
                        }

                        if (deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("LTE_relay")) {
                            if (deviceDrop.getDevicePropertyClassMap().get(i).getInterfaces().size() < 2) {
                                String string = Methods.toNSCase(deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev());
                                externalDialogClass.createErrorDialog("INTERFACE_REQUIRED_LTE_RELAY", string, string, "Information");
                                appBoolean1 = false;
                                return;
                            }
                        }
                        count++;
                    }

                }
                // The missing-core check runs once after the whole scan, so an interface error on
                // any device is reported first.
                if (isMME == false) {
                  externalDialogClass.createErrorDialog("MME_REQUIRED", "Information");
                    appBoolean1 = false;
                    return;
                }

            }
            // GSM and CDMA need an MSC, and each BTS needs at least two interfaces; a missing MSC
            // shows the same MME_REQUIRED dialog key as the LTE check.
            boolean ismsc = false;
            if (Global.networkName.equalsIgnoreCase("GSM") || Global.networkName.equalsIgnoreCase("CDMA")) {
                for (int i = 1, count = 1; count <= deviceDrop.getTotalDeviceNumber(); i++) {
                    if (deviceDrop.getDevicePropertyClassMap().containsKey(i)) {
                        if (deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("MSC_GSM") || deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("MSC_CDMA")) {
                            ismsc = true;
                        }
                        if (deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("BTS_GSM") || deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("BTS_CDMA")) {
                            if (deviceDrop.getDevicePropertyClassMap().get(i).getInterfaces().size() < 2) {
                                String string = Methods.toNSCase(deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev());
                                externalDialogClass.createErrorDialog("INTERFACE_REQUIRED_CELLULAR", string, string, "Information");
                                appBoolean1 = false;
                                return;
                            }
                        }
                        count++;
                    }

                }
                if (ismsc == false) {
                 externalDialogClass.createErrorDialog("MME_REQUIRED", "Information");
                    appBoolean1 = false;
                    return;
                }

            }
            // A WSN scenario needs at least one SinkNode device before it can run.
            boolean isSinkNode = false;
            if (Global.networkName.equalsIgnoreCase("Wsn")) {
                for (int i = 1, count = 1; count <= deviceDrop.getTotalDeviceNumber(); i++) {
                    if (deviceDrop.getDevicePropertyClassMap().containsKey(i)) {
                        if (deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("SinkNode")) {
                            isSinkNode = true;
                        }
                        count++;
                    }

                }
                if (isSinkNode == false) {
                  externalDialogClass.createErrorDialog("SINKNODE_REQUIRED", "Information");
                    appBoolean1 = false;
                    return;
                }

            }

            // Token Ring needs at least one concentrator.
            boolean isConcentrator = false;
            if (Global.networkName.equalsIgnoreCase("Token_Ring")) {
                for (int i = 1, count = 1; count <= deviceDrop.getTotalDeviceNumber(); i++) {
                    if (deviceDrop.getDevicePropertyClassMap().containsKey(i)) {
                        if (deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("CONCENTRATOR")) {
                            isConcentrator = true;
                        }
                        count++;
                    }

                }
                if (isConcentrator == false) {
                    externalDialogClass.createErrorDialog("CONCENTRATOR_REQUIRED", "Information");
                    appBoolean1 = false;
                    return;
                }

            }

            // IoT needs at least one LOWPAN_Gateway and at least one ZIGBEE interface on some
            // gateway; both flags accumulate over the scan, so one qualifying gateway is enough.
            boolean isLowPanGateway = false;
            boolean isLowPaneConnectedtoAdhoc = false;

            if (Global.networkName.equalsIgnoreCase("Internet_of_Things")) {
                for (int i = 1, count = 1; count <= deviceDrop.getTotalDeviceNumber(); i++) {
                    if (deviceDrop.getDevicePropertyClassMap().containsKey(i)) {
                        if (deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("LOWPAN_Gateway")) {
                            isLowPanGateway = true;
                            for (Map.Entry<Integer, DeviceInterface> entry : deviceDrop.getDevicePropertyClassMap().get(i).getInterfaces().entrySet()) {
                                if (entry.getValue().getInterfaceType().equalsIgnoreCase("ZIGBEE")) {
                                    isLowPaneConnectedtoAdhoc = true;
                                }
                            }
                        }
                        count++;
                    }

                }
                if (isLowPanGateway == false) {
                    externalDialogClass.createErrorDialog("LOWPANGATEWAY_REQUIRED", "Information");
                    appBoolean1 = false;
                    return;
                }

                if (isLowPaneConnectedtoAdhoc == false) {
                    externalDialogClass.createErrorDialog("ADHOC_REQUIRED_LOWPANGATEWAY", "Information");
                    appBoolean1 = false;
                    return;
                }

            }
            boolean isPancoordinator = false;
            if (Global.networkName.equalsIgnoreCase("Internet_of_Things")) {
                for (int i = 1, count = 1; count <= deviceDrop.getTotalDeviceNumber(); i++) {
                    if (deviceDrop.getDevicePropertyClassMap().containsKey(i)) {
                        if (deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("LOWPAN_Gateway")) {
                            isPancoordinator = true;
                        }
                        count++;
                    }

                }
                if (isPancoordinator == false) {
                  externalDialogClass.createErrorDialog("PANCOORDINATOR_REQUIRED","Information");
                    appBoolean1 = false;
                    return;
                }

            }
            // Satellite networks need at least one Satellite_GW device.
            boolean isSatGatwayRequired = false;
            if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                for (int i = 1, count = 1; count <= deviceDrop.getTotalDeviceNumber(); i++) {
                    if (deviceDrop.getDevicePropertyClassMap().containsKey(i)) {
                        if (deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("Satellite_GW")) {
                            isSatGatwayRequired = true;
                        }
                        count++;
                    }

                }
                if (isSatGatwayRequired == false) {
                    externalDialogClass.createErrorDialog("SATELLITE_GW_REQUIRED", "Information");
                    appBoolean1 = false;
                    return;
                }

            }

            // Token Bus and CSMA/CD need a hub of either type; a hub of the other network's type
            // also satisfies the check.
            boolean ishub = false;
            if (Global.networkName.equalsIgnoreCase("Token_Bus") || Global.networkName.equalsIgnoreCase("CSMA_CD")) {

                for (int i = 1, count = 1; count <= deviceDrop.getTotalDeviceNumber(); i++) {
                    if (deviceDrop.getDevicePropertyClassMap().containsKey(i)) {
                        if (deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("HUB_CSMA_CD") || deviceDrop.getDevicePropertyClassMap().get(i).getTypeOfDev().equalsIgnoreCase("HUB_TOKEN_BUS")) {
                            ishub = true;
                        }
                        count++;
                    }

                }
                if (ishub == false) {
                    externalDialogClass.createErrorDialog("HUB_REQUIRED", "Information");
                    appBoolean1 = false;
                    return;
                }

            }
            // Every device must have at least one interface, which in practice means at least one
            // link; the dialog names the first device without one.
            for (int i = 1, count = 1; count <= deviceDrop.getTotalDeviceNumber(); i++) {

                if (deviceDrop.getDevicePropertyClassMap().containsKey(i)) {
                    if (deviceDrop.getDeviceInterfaceMap(i).size() == 0) {
                        String name = SimulationMain.variablesObj.getDropObj(0).getDeviceProperty(i).getDeviceName();
                        externalDialogClass.createErrorDialog("NO_LINK1", name, null, "Information");
                        appBoolean1 = false;
                        return;
                    }
                    count++;
                }
            }
            // Any device for which isSumoPathEmpty returns false stops the run with the
            // EMPTY_SUMO1 dialog, which names that device.
            for (int i4 = 1, count4 = 1; count4 <= deviceDrop.getTotalDeviceNumber(); i4++) {
                if (deviceDrop.getDevicePropertyClassMap().containsKey(i4)) {
                    if (deviceDrop.getDevicePropertyObj(i4).isSumoPathEmpty() == false) {
                        externalDialogClass.createErrorDialog("EMPTY_SUMO1", SimulationMain.variablesObj.getDropObj(0).getDeviceProperty(i4).getDeviceName(), null, "Information");

                        appBoolean1 = false;
                        return;
                    }
                    count4++;
                }
            }
            // Any device for which isGateway returns false stops the run with the
            // GATEWAY_NOT_SELECTED1 dialog, which names that device.
            for (int i5 = 1, count5 = 1; count5 <= deviceDrop.getTotalDeviceNumber(); i5++) {
                if (deviceDrop.getDevicePropertyClassMap().containsKey(i5)) {
                    if (deviceDrop.getDevicePropertyObj(i5).isGateway() == false) {

                        externalDialogClass.createErrorDialog("GATEWAY_NOT_SELECTED1", SimulationMain.variablesObj.getDropObj(0).getDeviceProperty(i5).getDeviceName(), null, "Information");

                        appBoolean1 = false;
                        return;
                    }
                    count5++;
                }

            }

            // In NSA mode each LTE_NR_UE needs at least two interfaces; the name for the dialog
            // comes from its DEVICE_NAME general property.
            if (Global.saornsa.equalsIgnoreCase("NSA")) {
                for (Map.Entry<Integer, DevicePropertyClass> entry : deviceDrop.getDevicePropertyClassMap().entrySet()) {
                    String deviceName = "";
                    if (entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && entry.getValue().getInterfaces().size() < 2) {

                        for (DeviceParameters parameters : entry.getValue().getGeneralProperties()) {
                            if (parameters.getConfigName().equalsIgnoreCase("DEVICE_NAME")) {
                                deviceName = parameters.getParamValue();
                            }
                        }

                        externalDialogClass.createErrorDialog("LTE_NR_LTE", deviceName, null, "Information");
                        appBoolean1 = false;
                        return;
                    }

                }

            }

            // Reject links whose devices mix different WLAN physical layer types
            Map<Integer, LinkUIClass> linkUIClassMap = SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap();
            // Each link's device IDs are added to the map, and the inner loop then re-checks every
            // link stored so far. For each device it walks the data link layer's
            // MEDIUM_ACCESS_PROTOCOL parameter to its PHYSICAL_TYPE sub-value and appends the
            // device ID followed by that value to sb, and the device name plus a comma to sb1.
            Map<Integer, ArrayList<Integer>> map = new HashMap<>();
            for (Map.Entry<Integer, LinkUIClass> entry3 : linkUIClassMap.entrySet()) {
                Map<Integer, Integer> devicList = SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap().get(entry3.getValue().getLinkID()).getDeviceList();
                Set<Integer> deviceList = devicList.keySet();
                ArrayList<Integer> list = new ArrayList<>();
                for (Integer entry2 : deviceList) {
                    list.add(entry2);
                }
                if (entry3.getValue().getType().equals(Enums.linkType.WIRELESS_P2M)) {

                }
                map.put(entry3.getValue().getLinkID(), list);
                for (Map.Entry<Integer, ArrayList<Integer>> entrylist : map.entrySet()) {
                    logger.log(entrylist.getValue().size());
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sb1 = new StringBuilder();
                    // i12 counts PHYSICAL_TYPE values found for the current link, and the mix test
                    // runs only when it equals the link's device count; for a two-device link with
                    // one value each, the test runs after the second value.
                    int i1, i2, i3, i7, i12;
                    i12 = 0;
                    for (int deviceID : entrylist.getValue()) {
                        sb1.append(SimulationMain.variablesObj.getDropObj(0).getDeviceProperty(deviceID).getDeviceName() + ",");
                        for (Map.Entry<Integer, DeviceInterface> entry4 : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyObj(deviceID).getInterfaces().entrySet()) {

                            for (i1 = 0; i1 < entry4.getValue().getLayerArrayList().size(); i1++) {
                                if (entry4.getValue().getLayerArrayList().get(i1).getTypeOfLayer().equalsIgnoreCase("DATALINK_LAYER")) {
                                    for (i2 = 0; i2 < entry4.getValue().getLayerArrayList().get(i1).getProtocolArrayList().size(); i2++) {
                                        for (i3 = 0; i3 < entry4.getValue().getLayerArrayList().get(i1).getProtocolArrayList().get(i2).getParameterArrayList().size(); i3++) {
                                            if (entry4.getValue().getLayerArrayList().get(i1).getProtocolArrayList().get(i2).getParameterArrayList().get(i3).getConfigName().equalsIgnoreCase("MEDIUM_ACCESS_PROTOCOL")) {
                                                for (i7 = 0; i7 < entry4.getValue().getLayerArrayList().get(i1).getProtocolArrayList().get(i2).getParameterArrayList().get(i3).getParamSubList().size(); i7++) {
                                                    if (entry4.getValue().getLayerArrayList().get(i1).getProtocolArrayList().get(i2).getParameterArrayList().get(i3).getParamSubList().get(i7).getConfigName().equalsIgnoreCase("PHYSICAL_TYPE")) {
                                                        sb.append(deviceID + entry4.getValue().getLayerArrayList().get(i1).getProtocolArrayList().get(i2).getParameterArrayList().get(i3).getParamSubList().get(i7).getParamValue());
                                                        i12++;
                                                        if (i12 == entrylist.getValue().size()) {
                                                            logger.log(sb);
                                                            // Removing digits drops the prepended device IDs:
                                                            // device 3 with DSSS and device 4 with OFDM give
                                                            // "3DSSS4OFDM", which becomes "DSSSOFDM".
                                                            String integerstr = sb.toString().replaceAll("\\d", "");
                                                            logger.log(integerstr);

                                                            // The first device's type sets the family and any
                                                            // other family in the string is a conflict:
                                                            // "DSSSOFDM" fails, "OFDMOFDM" passes, and "HTVHT"
                                                            // fails because it starts with HT and contains VHT.
                                                            // The dialog lists the link's device names from sb1.
                                                            if (integerstr.startsWith("DSSS") && (integerstr.contains("OFDM") || integerstr.contains("HT") || integerstr.contains("VHT"))) {

                                                                externalDialogClass.createErrorDialog("WLAN_VALIDATION_PHY_TYPE", sb1.toString(), null, "Information");
                                                                appBoolean1 = false;
                                                                return;

                                                            } else if (integerstr.startsWith("OFDM") && (integerstr.contains("DSSS") || integerstr.contains("HT") || integerstr.contains("VHT"))) {

                                                                externalDialogClass.createErrorDialog("WLAN_VALIDATION_PHY_TYPE", sb1.toString(), null, "Information");
                                                                appBoolean1 = false;
                                                                return;

                                                            } else if (integerstr.startsWith("HT") && (integerstr.contains("OFDM") || integerstr.contains("DSSS") || integerstr.contains("VHT"))) {
                                                                externalDialogClass.createErrorDialog("WLAN_VALIDATION_PHY_TYPE", sb1.toString(), null, "Information");

                                                                appBoolean1 = false;
                                                                return;

                                                            } else if (integerstr.startsWith("VHT") && (integerstr.contains("OFDM") || integerstr.contains("HTHT") || integerstr.contains("DSSS"))) {
                                                                externalDialogClass.createErrorDialog("WLAN_VALIDATION_PHY_TYPE", sb1.toString(), null, "Information");
                                                                appBoolean1 = false;
                                                                return;

                                                            }

                                                        }
                                                    }

                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
            // In NSA mode the downlink and uplink interference models of the gNB and the eNB must
            // match. Each value is the last one seen while scanning that device type, and a
            // mismatch shows the dialog and returns with appBoolean1 unchanged.
            if (Global.saornsa.equalsIgnoreCase("NSA")) {
                String val1 = "", val2 = "", val5 = "", val6 = "";
                for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                    if (entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_gNB")) {

                        for (Map.Entry<Integer, DeviceInterface> interfaceEntry : entry.getValue().getInterfaces().entrySet()) {
                            for (DeviceLayer layer : interfaceEntry.getValue().getLayerArrayList()) {
                                for (DeviceProtocol protocol : layer.getProtocolArrayList()) {
                                    for (TLayer tlayer : protocol.getLayerArrayList()) {
                                        for (DeviceParameters parameters : tlayer.getParameters()) {
                                            if (parameters.getConfigName().equalsIgnoreCase("DOWNLINK_INTERFERENCE_MODEL")) {
                                                val1 = parameters.getParamValue();
                                            }
                                            if (parameters.getConfigName().equalsIgnoreCase("UPLINK_INTERFERENCE_MODEL")) {
                                                val5 = parameters.getParamValue();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_eNB")) {

                        for (Map.Entry<Integer, DeviceInterface> interfaceEntry : entry.getValue().getInterfaces().entrySet()) {
                            for (DeviceLayer layer : interfaceEntry.getValue().getLayerArrayList()) {
                                for (DeviceProtocol protocol : layer.getProtocolArrayList()) {
                                    for (TLayer tlayer : protocol.getLayerArrayList()) {
                                        for (DeviceParameters parameters : tlayer.getParameters()) {
                                            if (parameters.getConfigName().equalsIgnoreCase("DOWNLINK_INTERFERENCE_MODEL")) {
                                                val2 = parameters.getParamValue();
                                            }
                                            if (parameters.getConfigName().equalsIgnoreCase("UPLINK_INTERFERENCE_MODEL")) {
                                                val6 = parameters.getParamValue();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (!val1.equalsIgnoreCase(val2)) {
                    externalDialogClass.createErrorDialog("INTERFERNCE", "Information");
                    return;
                }
                if (!val5.equalsIgnoreCase(val6)) {
                    externalDialogClass.createErrorDialog("INTERFERNCE", "Information");
                    return;
                }
                // The gNB and eNB interruption times must also match; each side again keeps the
                // last value found for its device type.
                String val3 = "", val4 = "";
                for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                    if (entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_gNB")) {

                        for (Map.Entry<Integer, DeviceInterface> interfaceEntry : entry.getValue().getInterfaces().entrySet()) {
                            for (DeviceLayer layer : interfaceEntry.getValue().getLayerArrayList()) {
                                for (DeviceProtocol protocol : layer.getProtocolArrayList()) {
                                    for (TLayer tlayer : protocol.getLayerArrayList()) {
                                        for (DeviceParameters parameters : tlayer.getParameters()) {
                                            if (parameters.getConfigName().equalsIgnoreCase("INTERRUPTION_TIME")) {
                                                val3 = parameters.getParamValue();
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_eNB")) {

                        for (Map.Entry<Integer, DeviceInterface> interfaceEntry : entry.getValue().getInterfaces().entrySet()) {
                            for (DeviceLayer layer : interfaceEntry.getValue().getLayerArrayList()) {
                                for (DeviceProtocol protocol : layer.getProtocolArrayList()) {
                                    for (TLayer tlayer : protocol.getLayerArrayList()) {
                                        for (DeviceParameters parameters : tlayer.getParameters()) {
                                            if (parameters.getConfigName().equalsIgnoreCase("INTERRUPTION_TIME")) {
                                                val4 = parameters.getParamValue();
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (!val3.equalsIgnoreCase(val4)) {
                    externalDialogClass.createErrorDialog("HANDOVER", "Information");
                    return;
                }
            }
            // When the only application has neither source nor destination and
            // Global.application_status_while_closing is false, the map is cleared, so the next
            // check reports that no application exists.
            for (Map.Entry<Integer, ApplicationPropertyClass> entry : SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().entrySet()) {
                if (SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().size() == 1 && Global.application_status_while_closing == false && entry.getValue().getSourceID() == null && entry.getValue().getDestinationID() == null) {
                    SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().clear();
                }
            }
            // With no applications, and the same flag false, initNoAPP is shown instead of the run
            // dialog.
            if (SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().size() == 0 && Global.application_status_while_closing == false) {
                externalDialogClass.initNoAPP();
                appBoolean1 = false;
                return;
            }
            // Fewer than two devices able to host applications shows the RUN_SIMULATION dialog and
            // clears appBoolean, so the application editor must be opened again before a run.
            if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDeviceIdApplicationList().size() < 2) {
                appBoolean = false;
                externalDialogClass.createErrorDialog("RUN_SIMULATION", "Information");

            } else {
                // appBoolean1 is always true here, because every branch that sets it false also
                // returns, so the run dialog opens when the application editor has been opened or
                // the network type is Open_Network.
                if ((appBoolean && appBoolean1) || Global.networkType.equalsIgnoreCase("Open_Network")) {

                    externalDialogClass.createRunSimDialog();

                } else {
                    externalDialogClass.createErrorDialog("NO_APPLICATION", "Information");

                }
            }

        }else{
        // Reached when a viewer has cleared Global.isResult or Global.isAnimation: the
        // close-process dialog is shown instead of any check.
        externalDialogClass.initcloseprocess();
         appBoolean1 = false;
        }
    }

    /**
     * Light grey marks logging as enabled and white as disabled; toBack also moves the button to
     * the first slot of its parent's layout.
     */
    public void LogBackGround(boolean status) {
        LogButton.toBack();
        if (status) {
            LogButton.setBackground(new Background(new BackgroundFill(Color.LIGHTGRAY, CornerRadii.EMPTY, Insets.EMPTY)));
        } else {
            LogButton.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
        }
    }

    /**
     * For Open_Network the log button's shading comes from ProtocolLogsConfig.txt, where any line
     * of the form NAME=true (case-insensitive) switches logging on; lines without '=' are ignored,
     * and in "a=b=true" only "b" is compared.
     */
    private void setTrace() {
        if (Global.networkType.equalsIgnoreCase("Open_Network")) {
            File logDir = new File(Global.tempDir + "ProtocolLogsConfig.txt");
            if (logDir.isFile()) {
                boolean enable = false;
                try {
                    BufferedReader br = new BufferedReader(new FileReader(logDir));
                    String str;
                    while ((str = br.readLine()) != null) {
                        String[] str1 = str.split("=");
                        if (str1.length > 1 && str1[1].equalsIgnoreCase("true")) {
                            enable = true;
                        }

                    }
                } catch (IOException e) {
                    logger.log(e);
                }
                LogBackGround(enable);
            }
        }
        // Each packet-trace click builds a list from Variables.packetTrace; the first time, while
        // packetTraceEnabled is false, it creates the trace data, and later clicks update it,
        // before a new property window shows the list.
        CopyXml copyXml = new CopyXml();
        packetTraceButton.setOnMouseClicked(event -> {
            Global.selection = Enums.toolBarSelection.None;
            SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
            ArrayList<xmlNode> list1 = copyXml.list(Variables.packetTrace);
            if (SimulationMain.variablesObj.packetTraceEnabled.getValue() == false) {
                SimulationMain.variablesObj.getPacketTraceData().createTraceData(list1, null);
            } else {
                SimulationMain.variablesObj.getPacketTraceData().updateXmlList(list1, null);
            }
            PropertyClass propertyClass = new PropertyClass();
            propertyClass.createUI(list1, "Packet Trace", true);
        });

        // The log window is application-modal and fixed in size. Its FXML is resolved relative to
        // Menubar, and the controller gets the stage only after show; if loading throws, the empty
        // GridPane made above is used instead.
        LogButton.setOnMouseClicked(event -> {
            GridPane gridPane = new GridPane();
            Stage stage = new Stage();
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(Menubar.class.getResource("LogWindow/logwindow.fxml"));
            try {
                gridPane = loader.load();
            } catch (IOException e) {
                e.printStackTrace();
            }

            stage.initModality(Modality.APPLICATION_MODAL);
            Scene scene = new Scene(gridPane);
            stage.setTitle("NetSim-" + Global.networkName + " logs");
            stage.setScene(scene);
            stage.setMinWidth(312);
            stage.setMinHeight(263);
            stage.setResizable(false);
            stage.setMaximized(false);
            stage.getIcons().add(new Image("CSS/pc.gif"));
            stage.show();
            LogController logController = loader.getController();
            logController.initialize(stage);
        });
        // The dynamic-metrics data is prepared once while the toolbar is set up, not on each
        // click.
        SimulationMain.variablesObj.getDynamicMetric().addDynamicData();
        // Plots need at least two devices that can host applications and at least one link;
        // otherwise the ENABLE_PLOT dialog is shown and the plot pane does not open.
        dynamicMetricsButton.setOnMouseClicked(event -> {
            Global.selection = Enums.toolBarSelection.None;
            SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
            if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDeviceIdApplicationList().size() < 2) {
                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog("ENABLE_PLOT", "Information");
                event.consume();
                return;
            }

            if (SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap().size() == 0) {
                ExternalDialogClass externalDialogClass = new ExternalDialogClass();

                externalDialogClass.createErrorDialog("ENABLE_PLOT", "Information");
                return;
            }

            ExternalDialogClass externalDialogClass = new ExternalDialogClass();

            externalDialogClass.initDynMetPane();
        });
    }

    /**
     * The application group opens the application editor: it needs two devices able to host
     * applications, loads the application XML into the property data, and sets appBoolean so that
     * placeRunSim may later open the run dialog.
     */
    private void placeApplication(xmlNode application) {
        logger.log("Application button added to application anchor pane");
        Methods.setHoverProperty(applicationAnchorPane);

        applicationAnchorPane.setOnMouseClicked(event -> {
            Global.selection = Enums.toolBarSelection.None;
            SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);

            if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDeviceIdApplicationList().size() < 2) {
                externalDialogClass.createErrorDialog("RUN_SIMULATION", "Information");
                event.consume();
                return;
            }
            if (SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().isEmpty()) {
                try {
                    // Any exception while reading the nested application XML, including a missing
                    // index, is logged and the handler goes on, so the editor still opens.
                    SimulationMain.variablesObj.getApplicationPropertyDataObj().manipulateAppXmlList(Variables.ApplicationXml.get(0).getSubList().get(0).getSubList());
                } catch (Exception e) {
                    logger.log("Might be an ERROR because of changing application.xml");
                    logger.log(e.toString());
                }
                // Only an empty application map is initialised from the XML; an existing map is
                // kept and just marked present.
                SimulationMain.variablesObj.getApplicationPropertyDataObj().initialiseApplicationMap(Variables.ApplicationXml);
            } else {
                try {
                    SimulationMain.variablesObj.getApplicationPropertyDataObj().manipulateAppXmlList(Variables.ApplicationXml.get(0).getSubList().get(0).getSubList());
                } catch (Exception e) {
                    logger.log("Might be an ERROR because of changing application.xml");
                    logger.log(e.toString());
                }
                SimulationMain.variablesObj.applicationPresent.setValue(true);
            }
            appBoolean = true;
            PropertyClass propertyClass = new PropertyClass();
            propertyClass.setApplicationPropMap(new HashMap<>());
            propertyClass.setDropObject(SimulationMain.variablesObj.getDropObj(0));
            propertyClass.createUI(Variables.ApplicationXml, "Application", true);
        });

    }

    /**
     * For each device entry: a top button in the shared row, plus a popup of sub-device buttons
     * whose scroll pane goes onto parentPane rather than the row. An entry with no sub-entries
     * becomes a direct drop button, and its popup stays empty.
     */
    private void placeDevices(ArrayList<xmlNode> deviceList) {
        deviceNetworkXMLList = deviceList;
        hbox.setLayoutY(12);
        for (xmlNode device : deviceList) {
            String name = device.getAttributes().get("NAME");
            String tagName = device.getAttributes().get("ID");
            Button node = new Button(name);
            // Mnemonic parsing is off so an underscore in a name such as Wired_Node is shown as
            // written instead of marking a keyboard shortcut.
            node.setMnemonicParsing(false);
            String tempIconPath = Global.iconFolder;

            String icon = new File(Global.iconFolder).toURI().toASCIIString();
            if (!new File(icon + "\\" + device.getAttributes().get("FileName")).exists()) {

                setImageView(name, icon + "/" + (device.getAttributes().get("FileName")), node, tagName);

            } else {
                setImageView(name, icon + "/" + (device.getAttributes().get("FileName")), node, tagName);
            }

            JFXRippler nodeRipper = new JFXRippler(node);
            nodeRipper.setRipplerFill(javafx.scene.paint.Paint.valueOf("#c9c9c9"));
            // The "5G Core" button is disabled by disabling its rippler wrapper.
            if (name.equalsIgnoreCase("5G Core")) {
                nodeRipper.setDisable(true);
            }
            hbox.getChildren().add(nodeRipper);
            logger.log("Adding " + node.toString() + " to the main hBox");

            HBox popupPane = new HBox();
            NSPopup toolbarDeviceObj = new NSPopup(0, 80, 0, 90, parentPane.getLayoutY());
            toolbarDeviceObj.addTopLine();
            toolbarDeviceObj.addBottomLine();
            toolbarDeviceObj.getChildren().add(popupPane);
            popupPane.setLayoutY(2);
            parentPane.getChildren().add(toolbarDeviceObj.getScrollPane());
            for (xmlNode subDevice : device.getSubList()) {

                String subName = subDevice.getAttributes().get("NAME");
                String subID = subDevice.getAttributes().get("ID");
                Button subNode = new Button(subName);
                subNode.setMnemonicParsing(false);

                setImageView(subName, icon + "/" + (subDevice.getAttributes().get("FileName")), subNode, subID);
                addSubDeviceButtonProperty(subNode, subID);
                JFXRippler ripper = new JFXRippler(subNode);
                ripper.setRipplerFill(javafx.scene.paint.Paint.valueOf("#c9c9c9"));
                // The eNB sub-button is disabled for 5G_NR_mmWave in SA mode, and also when the
                // scenario came from the scenario generator.
                if (Global.saornsa.equalsIgnoreCase("SA") && subName.equalsIgnoreCase("ENB") && Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
                    ripper.setDisable(true);
                }
                if (subName.equalsIgnoreCase("ENB") && Global.networkName.equalsIgnoreCase("5G_NR_mmWave") && Global.isviascenariogen) {
                    ripper.setDisable(true);
                }
                popupPane.getChildren().add(ripper);
                logger.log("Adding " + subNode + " to the pop up pane");
            }
            popupPane.setSpacing(5);
            // noSubDevices is true exactly when the entry has no children, which makes its button
            // drop a device directly instead of toggling the popup.
            addDeviceButtonProperty(tagName, node, toolbarDeviceObj, device.getSubList().size() == 0);
        }
        hbox.setSpacing(5);
        hbox.setStyle("-fx-background-color : #ffffff");
        // The row is attached only here, so placeBuilding needs a placeDevices call to make its
        // buttons visible.
        deviceAnchorPane.getChildren().add(hbox);
        logger.log("Device anchor pane button added to hBox");
        deviceAnchorPane.setPrefHeight(80);
    }

    /**
     * Same as placeDevices for buildings, but without sub-buttons: each popup stays empty, and the
     * row is not attached here.
     */
    public void placeBuilding(ArrayList<xmlNode> buildingList) {
        buildingNetworkXMLList = buildingList;
        for (xmlNode building : buildingList) {
            String name = building.getAttributes().get("NAME");
            String tagName = building.getAttributes().get("ID");
            Button node = new Button(name);
            node.setMnemonicParsing(false);
            String tempIconPath = Global.iconFolder;

            String icon = new File(Global.iconFolder).toURI().toASCIIString();
            if (!new File(tempIconPath + "\\" + building.getAttributes().get("FileName")).exists()) {

                setImageView_building(name, icon + "/" + (building.getAttributes().get("FileName")), node, tagName);

            } else {
                setImageView_building(name, icon + "/" + (building.getAttributes().get("FileName")), node, tagName);
            }
            JFXRippler nodeRipper = new JFXRippler(node);
            nodeRipper.setRipplerFill(javafx.scene.paint.Paint.valueOf("#c9c9c9"));
            // The Building button is disabled for 5G_NR_mmWave in SA mode when the scenario came
            // from the scenario generator.
            if (Global.saornsa.equalsIgnoreCase("SA") && name.equalsIgnoreCase("Building") && Global.networkName.equalsIgnoreCase("5G_NR_mmWave") && Global.isviascenariogen) {
                nodeRipper.setDisable(true);
            }
            hbox.getChildren().add(nodeRipper);
            logger.log("Adding " + node.toString() + " to the main hBox");

            HBox popupPane = new HBox();
            NSPopup toolbarDeviceObj = new NSPopup(0, 80, 0, 90, parentPane.getLayoutY());
            toolbarDeviceObj.addTopLine();
            toolbarDeviceObj.addBottomLine();
            toolbarDeviceObj.getChildren().add(popupPane);
            popupPane.setLayoutY(2);
            parentPane.getChildren().add(toolbarDeviceObj.getScrollPane());

            addBuildingButtonProperty(tagName, node, toolbarDeviceObj, building.getSubList().size() == 0);
            hbox.setSpacing(5);
            hbox.setStyle("-fx-background-color : #ffffff");

            logger.log("Device anchor pane button added to hBox");

            deviceAnchorPane.setPrefHeight(80);
        }

    }

    /**
     * Caches the icon in the shared toolbar image map under both the tag ID and the display name;
     * the click handlers read the name key for the cursor. An existing name entry wins, so a
     * second entry named "Router" with a different file shows the first icon.
     */
    private void setImageView(String name, String path, Button node, String tagname) {
        Map<String, Image> imageMap = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap();
        ImageView temp;
        // The path is recorded for each tag ID even when the image itself comes from the cache.
        deviceimagepath.put(tagname, path);
        if (!imageMap.containsKey(tagname)) {
            Image image = new Image(path);
            imageMap.put(tagname, image);
        }
        if (!imageMap.containsKey(name)) {
            Image image = new Image(path);
            temp = new ImageView(image);
            imageMap.put(name, image);
        } else {
            temp = new ImageView(imageMap.get(name));

        }
        temp.setSmooth(true);
        temp.setFitHeight(45);
        temp.setFitWidth(45);
        node.setGraphic(temp);
    }

    /**
     * Building version of setImageView, using the building image map and the building path map.
     */
    private void setImageView_building(String name, String path, Button node, String tagname) {
        Map<String, Image> imageMap = SimulationMain.variablesObj.getBuildingPropertyDataObj().getBuildingToolBarImageMap();
        ImageView temp;
        buildingimagepath.put(tagname, path);
        if (!imageMap.containsKey(tagname)) {
            Image image = new Image(path);
            imageMap.put(tagname, image);
        }
        if (!imageMap.containsKey(name)) {
            Image image = new Image(path);
            temp = new ImageView(image);
            imageMap.put(name, image);
        } else {
            temp = new ImageView(imageMap.get(name));

        }
        temp.setSmooth(true);
        temp.setFitHeight(45);
        temp.setFitWidth(45);
        node.setGraphic(temp);
    }
    
    
                        
    /**
     * Returns the live map, not a copy, so changes made by callers are seen by this controller.
     */
    public Map<String, String> getDeviceIamgePath()
    {
        return deviceimagepath;
    }

    /**
     * Uses a MOUSE_PRESSED event filter so the primary-button handling runs before the button's
     * own handlers. A button with no sub-devices arms a drop with selectionInfo "name,tag", such
     * as "HUB,7"; one with sub-devices closes the other popups and toggles its own.
     */
    private void addDeviceButtonProperty(String tagName, Button node, NSPopup toolbarDeviceObj, boolean noSubDevices) {
        String name = node.getText();
        devicePopupMap.put(name, toolbarDeviceObj);
        node.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
            if (event.isPrimaryButtonDown()) {
                if (noSubDevices) {
                    Global.selection = Enums.toolBarSelection.Device;
                    Global.selectionInfo = name + "," + tagName;
                    Image image = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(name);
                    // The cursor image is looked up by display name, which setImageView stored
                    // before this handler can run.
                    SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(new ImageCursor(image));
                    hideDevicePanel();
                } else {
                    Global.selection = Enums.toolBarSelection.None;
                    SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
                    if (!toolbarDeviceObj.Status()) {
                        hideDevicePanel();
                        toolbarDeviceObj.show();
                    } else {
                        toolbarDeviceObj.hide();
                    }
                }
            }
        });
        // Every device button gets a plain "Drop <name>" tooltip first; create_tooltip is then
        // called for the names below, matched case-insensitively except for the "Sensor" test.
        toolbarButtonProperty("Drop " + name, node);
        if (name.equalsIgnoreCase("NODE")) {
            externalDialogClass.create_tooltip("NODE_ICON", node);
        }
  if (name.equalsIgnoreCase("Wired_Node")) {
            externalDialogClass.create_tooltip("WIRED_NODE", node);
        }
        if (name.equalsIgnoreCase("Wireless_node")) {
            externalDialogClass.create_tooltip("WIRELESS_NODE", node);
        }
        if (name.equalsIgnoreCase("SWITCH")) {
            externalDialogClass.create_tooltip("SWITCH_ICON", node);
        }
        if (name.equalsIgnoreCase("L2_SWITCH")) {
            externalDialogClass.create_tooltip("SWITCH_ICON", node);
        }

        if (name.equalsIgnoreCase("ROUTER")) {
            externalDialogClass.create_tooltip("ROUTER", node);
        }
        if (name.equalsIgnoreCase("ACCESS_POINT")) {
            externalDialogClass.create_tooltip("ACCESS_POINT", node);
        }
        // A case-sensitive substring test, so "Wireless_Sensor" matches but "wireless_sensor" does
        // not.
        if (name.contains("Sensor")) {
            externalDialogClass.create_tooltip("WIRELESS_SENSOR", node);
        }
        if (name.equalsIgnoreCase("Bridge Node")) {
            externalDialogClass.create_tooltip("BRIDGENODE_TOOLTIP", node);
        }
        if (name.equalsIgnoreCase("Base_station")) {
            externalDialogClass.create_tooltip("BASE_STATION", node);
        }
        if (name.equalsIgnoreCase("MSC")) {
            externalDialogClass.create_tooltip("MSC", node);
        }
        if (name.equalsIgnoreCase("MOBILE_STATION")) {
            externalDialogClass.create_tooltip("MOBILE_STATION", node);
        }
        if (name.equalsIgnoreCase("HUB")) {
            externalDialogClass.create_tooltip("HUB", node);
        }
        if (name.equalsIgnoreCase("ZigBee")) {
            externalDialogClass.create_tooltip("ZIGBEE", node);
        }
        if (name.equalsIgnoreCase("GATEWAY")) {
            externalDialogClass.create_tooltip("GATEWAY", node);
        }
        if (name.equalsIgnoreCase("WSN_Sink")) {
            externalDialogClass.create_tooltip("SINKNODE", node);
        }
        if (name.equalsIgnoreCase("PAN_Coordinator")) {
            externalDialogClass.create_tooltip("PAN_Coordinator", node);
        }
        if (name.equalsIgnoreCase("CR_CPE")) {
            externalDialogClass.create_tooltip("CR_CPE", node);
        }
        if (name.equalsIgnoreCase("ENB")) {
            externalDialogClass.create_tooltip("ENB", node);
        }
        if (name.equalsIgnoreCase("UE")) {
            externalDialogClass.create_tooltip("User_Equipment", node);
        }
        if (name.equalsIgnoreCase("HNB")) {
            externalDialogClass.create_tooltip("HNB", node);
        }
        if (name.equalsIgnoreCase("Vehicle")) {
            externalDialogClass.create_tooltip("Vehicle", node);

        }
        if (name.equalsIgnoreCase("Concentrator")) {
            externalDialogClass.create_tooltip("CONCENTRATOR", node);

        }
        if (name.equalsIgnoreCase("gNB")) {
            externalDialogClass.create_tooltip("gNB", node);

        }
        if (name.equalsIgnoreCase("EPC")) {
            externalDialogClass.create_tooltip("EPC", node);

        }
        if (name.equalsIgnoreCase("L2 Devices")) {
            externalDialogClass.create_tooltip("L2_DEVICES", node);

        }
        if (name.equalsIgnoreCase("RSU")) {
            externalDialogClass.create_tooltip("RSU", node);

        }
         if (name.equalsIgnoreCase("Satellite")) {
            externalDialogClass.create_tooltip("SATELLITE", node);

        }
         if (name.equalsIgnoreCase("User_Terminal")) {
            externalDialogClass.create_tooltip("USER_TERMINAL", node);

        }
         if (name.equalsIgnoreCase("Sat_Gateway")) {
            externalDialogClass.create_tooltip("SATELLITE_GATEWAY", node);

        }
          if (name.equalsIgnoreCase("Base Station")) {
            externalDialogClass.create_tooltip("BS_5G", node);

        }
        if(name.equalsIgnoreCase("Underwater_Device"))
        {
         externalDialogClass.create_tooltip("UWAN_NODE", node);
        }
        
        node.setContentDisplay(ContentDisplay.TOP);

    }

    /**
     * Same press behaviour as addDeviceButtonProperty, but it arms Global.selection as Building
     * and takes the cursor from the building image map.
     */
    private void addBuildingButtonProperty(String tagName, Button node, NSPopup toolbarDeviceObj, boolean noSubBuildings) {
        String name = node.getText();
        buildingPopupMap.put(name, toolbarDeviceObj);
        node.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
            if (event.isPrimaryButtonDown()) {
                if (noSubBuildings) {
                    Global.selection = Enums.toolBarSelection.Building;
                    Global.selectionInfo = name + "," + tagName;
                    Image image = SimulationMain.variablesObj.getBuildingPropertyDataObj().getBuildingToolBarImageMap().get(name);
                    SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(new ImageCursor(image));
                    hideDevicePanel();
                } else {
                    Global.selection = Enums.toolBarSelection.None;
                    SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
                    if (!toolbarDeviceObj.Status()) {
                        hideDevicePanel();
                        toolbarDeviceObj.show();
                    } else {
                        toolbarDeviceObj.hide();
                    }
                }
            }
        });
        toolbarButtonProperty("Building", node);
        if (name.equalsIgnoreCase("BUILDING")) {
            externalDialogClass.create_tooltip("BUILDING", node);
        }
    }

    /**
     * A sub-device button always arms a drop, since it has no popup of its own, and closes the
     * device popups through the toolbar object held by variablesObj.
     */
    private void addSubDeviceButtonProperty(Button node, String tagName) {
        String name = node.getText();
        node.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
            if (event.isPrimaryButtonDown()) {
                Global.selection = Enums.toolBarSelection.Device;
                Global.selectionInfo = name + "," + tagName;
                Image image = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(name);
                SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(new ImageCursor(image));
                SimulationMain.variablesObj.getToolbarObj().hideDevicePanel();
            }

        });
        toolbarButtonProperty("Drop " + name, node);
        if (name.equalsIgnoreCase("WIRED_NODE")) {
            externalDialogClass.create_tooltip("WIRED_NODE", node);
        }
        if (name.equalsIgnoreCase("WIRELESS_NODE")) {

            externalDialogClass.create_tooltip("WIRELESS_NODE", node);
        }
        if (name.equalsIgnoreCase("L3_SWITCH")) {
            externalDialogClass.create_tooltip("L3_SWITCH", node);
        }
        if (name.equalsIgnoreCase("L2_SWITCH")) {
            externalDialogClass.create_tooltip("L2_SWITCH", node);
        }
        if (name.equalsIgnoreCase("HNB_Gateway")) {

            externalDialogClass.create_tooltip("HNB_Gateway", node);
        }
        if (name.equalsIgnoreCase("ROUTER")) {
            externalDialogClass.create_tooltip("INTERNALROUTER", node);

        }
        if (name.equalsIgnoreCase("ENB")) {
            externalDialogClass.create_tooltip("ENB", node);
        }
        if (name.equalsIgnoreCase("Relay")) {
            externalDialogClass.create_tooltip("Relay", node);
        }
        if (name.equalsIgnoreCase("MME")) {
            externalDialogClass.create_tooltip("MME", node);

        }
        if (name.equalsIgnoreCase("Bridge_Node(Wired)")) {
            externalDialogClass.create_tooltip("BRIDGENODE_TOOLTIP", node);
        }
        if (name.equalsIgnoreCase("Bridge_Node(Wireless)")) {

            externalDialogClass.create_tooltip("BRIDGENODE_WIRELESS", node);
        }
        if (name.equalsIgnoreCase("ACCESS_POINT")) {
            externalDialogClass.create_tooltip("ACCESS_POINT", node);
        }
        if (name.equalsIgnoreCase("EPC")) {
            externalDialogClass.create_tooltip("EPC", node);

        }
        if (name.equalsIgnoreCase("UT_Node")) {
            externalDialogClass.create_tooltip("UT_NODE", node);

        }
        if (name.equalsIgnoreCase("UT_Router")) {
            externalDialogClass.create_tooltip("UT_ROUTER", node);
        }
       

        if (name.equalsIgnoreCase("gNB")) {

            externalDialogClass.create_tooltip("gNB", node);
        }

    }

    /**
     * Shared look for every device, building and sub-device button: hover effect, a white tooltip
     * with a black border at 0.9 opacity, a white background and the icon above the text.
     */
    private void toolbarButtonProperty(String name, Button node) {

        Methods.setHoverProperty(node);
        Tooltip tooltip = new Tooltip(name);
        tooltip.setOpacity(0.9);
        tooltip.setStyle("-fx-background-color: white; -fx-text-fill: black; -fx-background-radius:0px; -fx-border-color:black");
        node.setTooltip(tooltip);
        node.setStyle("-fx-background-color: white; ");
        node.setContentDisplay(ContentDisplay.TOP);
    }

    /**
     * Hides every popup registered in devicePopupMap; building popups are not in this map and stay
     * as they are.
     */
    public void hideDevicePanel() {
        for (Map.Entry<String, NSPopup> entry : devicePopupMap.entrySet()) {
            entry.getValue().hide();
        }
    }

    private void addSubnet() {
        String name = "Subnets";

        Button node = new Button(name);
        Image image = new Image("file:Docs/netsim-menu-icons/MenuAnalytics.png");
        ImageView temp = new ImageView(image);
        temp.setSmooth(true);
        temp.setFitHeight(40);
        temp.setFitWidth(41);
        node.setGraphic(temp);

        JFXRippler nodeRipper = new JFXRippler(node);
        nodeRipper.setRipplerFill(javafx.scene.paint.Paint.valueOf("#c9c9c9"));
        hbox.getChildren().add(nodeRipper);
        HBox popupPane = new HBox();
        NSPopup toolbarDeviceObj = new NSPopup(0, 80, 0, 80, deviceAnchorPane.getLayoutY());
        devicePopupMap.put(name, toolbarDeviceObj);

        toolbarDeviceObj.addTopLine();
        toolbarDeviceObj.addBottomLine();
        toolbarDeviceObj.getChildren().add(popupPane);
        popupPane.setLayoutY(2);
        deviceAnchorPane.getChildren().add(toolbarDeviceObj);
        logger.log("device anchor pane button added to NS pop up for displaying sub devices");

        Button subNode = new Button("add Subnet");
        Image subImage = new Image("file:Docs/netsim-menu-icons/MenuAnalytics.png");
        ImageView subtemp = new ImageView(subImage);
        subtemp.setSmooth(true);
        subtemp.setFitHeight(40);
        subtemp.setFitWidth(41);
        subNode.setGraphic(subtemp);
        JFXRippler ripper = new JFXRippler(subNode);
        ripper.setRipplerFill(javafx.scene.paint.Paint.valueOf("#c9c9c9"));
        popupPane.getChildren().add(ripper);
        node.setOnAction(event -> {
            Global.selection = Enums.toolBarSelection.None;
            SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
            if (!toolbarDeviceObj.Status()) {
                hideDevicePanel();
                toolbarDeviceObj.show();
            } else {
                toolbarDeviceObj.hide();
            }
        });
        subNode.setOnAction(event -> {
            SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(new ImageCursor(image));
            Global.selection = Enums.toolBarSelection.AddSubnet;
        });
        toolbarButtonProperty("Manage Subnet in the network", node);
        toolbarButtonProperty("Add Subnet to the network", subNode);
        IntegerProperty currentTab = SimulationMain.variablesObj.getMainTabObj().currentTabProperty();
        currentTab.addListener((observable, oldValue, newValue) -> {
            if (newValue.intValue() == 0) {
                node.setDisable(false);
            } else {
                node.setDisable(true);
            }
        });
        addSavedSubnet(popupPane);
    }

    private void addSavedSubnet(HBox popupPane) {
        for (Map.Entry<Integer, AnchorPane> entry : SimulationMain.variablesObj.getDropObj(0).getSubnetDropObj().getSubnetPaneMap().entrySet()) {
            Button subNode = new Button(entry.getKey().toString());
            Image subImage = new Image("file:Docs/netsim-menu-icons/MenuAnalytics.png");
            ImageView subtemp = new ImageView(subImage);
            subtemp.setSmooth(true);
            subtemp.setFitHeight(40);
            subtemp.setFitWidth(41);
            subNode.setGraphic(subtemp);
            subNode.setOnAction(event -> {
                SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(new ImageCursor(subImage));
                Global.selection = Enums.toolBarSelection.SubnetSelected;
                Global.selectionInfo = entry.getKey().toString();
            });
            JFXRippler ripper = new JFXRippler(subNode);
            ripper.setRipplerFill(javafx.scene.paint.Paint.valueOf("#c9c9c9"));
            popupPane.getChildren().add(ripper);
            toolbarButtonProperty("Add Subnet " + entry.getKey().toString() + " to the network", subNode);
        }

    }

    /**
     * With flag 1 both global flags follow status; any other flag changes only the two buttons, so
     * placeRunSim's check on those flags is not affected.
     */
    public void changeAnimationAndMetrics(boolean status, int flag) {
        if (flag == 1) {
            Global.isAnimation = status;
            Global.isResult = status;
        }
        viewAnimationButton.setDisable(!status);
        viewResultsButton.setDisable(!status);
    }

    /**
     * The flag and the button move together; while status is false, placeRunSim refuses to run.
     */
    public void changeAnimation(boolean status) {
        Global.isAnimation = status;
        viewAnimationButton.setDisable(!status);
    }

    /**
     * Same pairing for the results viewer and Global.isResult.
     */
    public void changeMetrics(boolean status) {
        Global.isResult = status;
        viewResultsButton.setDisable(!status);
    }

    /**
     * Same shading rule as LogBackGround, applied to the packet-trace button.
     */
    public void packetTraceBackGround(boolean status) {
        packetTraceButton.toBack();
        if (status) {
            packetTraceButton.setBackground(new Background(new BackgroundFill(Color.LIGHTGRAY, CornerRadii.EMPTY, Insets.EMPTY)));
        } else {
            packetTraceButton.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
        }
    }

    /**
     * Same shading rule as LogBackGround, applied to the plots button.
     */
    public void dynamicMatricsBackGround(boolean staus) {
        dynamicMetricsButton.toBack();
        if (staus) {
            dynamicMetricsButton.setBackground(new Background(new BackgroundFill(Color.LIGHTGRAY, CornerRadii.EMPTY, Insets.EMPTY)));
        } else {
            dynamicMetricsButton.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));

        }
    }

    /**
     * Trims every device entry that grew since initialize back to its recorded child count, clears
     * the saved device map and rebuilds the bar. For example, a count of 2 with 5 children removes
     * indices 4, 3 and 2; a count of 0 with 3 children keeps one child. subDevice must hold an
     * entry for every index.
     */
    public void removeSaveDevice() {

        for (int i = 0; i < deviceNetworkXMLList.size(); i++) {

            int size = deviceNetworkXMLList.get(i).getSubList().size();
            int inisize = subDevice.get(i);
            if (size > inisize) {
                if (inisize == 0) {
                    for (; size > inisize + 1; size--) {
                        deviceNetworkXMLList.get(i).getSubList().remove(size - 1);
                    }
                } else {
                    for (; size > inisize; size--) {
                        deviceNetworkXMLList.get(i).getSubList().remove(size - 1);
                    }
                }
            }

        }
        DevicesPropertyData.savedDevicePropertyMap.clear();
        refresh();
    }

    /**
     * Disabling the run pane blocks its click handler, so placeRunSim cannot be started from the
     * toolbar.
     */
    public void runButtonsDisable(boolean status) {
        runpane.setDisable(status);
    }

    public void AnimationButtonDisable(boolean status) {
        viewAnimationButton.setDisable(status);
    }

    public void MetricButtonDisable(boolean status) {
        viewResultsButton.setDisable(status);
    }

    /**
     * Finds the device whose ID and type both match, and only for type LTE_EPC passes each LTE
     * interface's layers to assignIP.
     */
    public void getIP(int deviceID, String tagName) {

        for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {

            if (deviceID == entry.getValue().getDevID() && tagName.equalsIgnoreCase(entry.getValue().getTypeOfDev()) && tagName.equalsIgnoreCase("LTE_EPC")) {

                for (Map.Entry<Integer, DeviceInterface> entry1 : entry.getValue().getInterfaces().entrySet()) {
                    if (entry1.getValue().getInterfaceType().equalsIgnoreCase("LTE")) {
                        String inttype = entry1.getValue().getInterfaceType();
                        assignIP(entry1.getValue().getLayerArrayList(), tagName, inttype);
                    }
                }

            }

        }
    }

    /**
     * Walks NETWORK_LAYER, then NETWORK_PROTOCOL, then the IP_ADDRESS parameter, and stores its
     * value only when the network is LTE or the NSA option contains OPTION_3; with several
     * matching interfaces the last one wins.
     */
    private void assignIP(ArrayList<DeviceLayer> layer, String tagname, String inttype) {
        for (DeviceLayer l1 : layer) {
            if (l1.getTypeOfLayer().equalsIgnoreCase("NETWORK_LAYER")) {
                List<DeviceProtocol> protocol = l1.getProtocolArrayList();
                for (DeviceProtocol p1 : protocol) {
                    if (p1.getConfigName().equalsIgnoreCase("NETWORK_PROTOCOL")) {
                        List<DeviceParameters> params = p1.getParameterArrayList();
                        for (DeviceParameters dp1 : params) {
                            if (dp1.getConfigName().equalsIgnoreCase("IP_ADDRESS") && (Global.networkName.equalsIgnoreCase("LTE") || Global.nsaoption.contains("OPTION_3")) && tagname.equalsIgnoreCase("LTE_EPC") && inttype.equalsIgnoreCase("LTE")) {
                                Global.epcipaddress = dp1.getParamValue();
                            }
                        }
                    }
                }
            }
        }
    }
}
