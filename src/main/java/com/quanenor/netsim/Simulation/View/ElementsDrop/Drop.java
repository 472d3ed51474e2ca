/*
 * Drop ties one simulation canvas pane to its device, building, link, application and subnet
 * helpers. It turns mouse presses, moves, drags and releases on that pane into actions chosen by
 * the static toolbar state in Global.selection and Global.selectionInfo. A left press places a
 * device, building or subnet, or starts or finishes a link. A right press offers a Paste popup for
 * copied devices and then resets the toolbar selection. A Ctrl+press starts a translucent
 * rectangle that dragging resizes and releasing turns into a multi-selection. When an LTE_gNB or
 * LTE_eNB is placed, the new device is linked to core devices in tab 0, chosen by Global.nsaoption
 * and Global.saornsa. initialize must run before anything else, because it creates the helpers and
 * the Network that every handler uses.
 */
package com.quanenor.NetSim.Simulation.View.ElementsDrop;

import com.jfoenix.controls.JFXPopup;
import com.quanenor.NetSim.Simulation.BuildingValidator.BuildingValidation;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.IP.Network;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Options.optionsController;
import com.quanenor.NetSim.Simulation.View.NetworkSpecific.LTE.LTEMain;
import com.quanenor.NetSim.Simulation.View.NetworkSpecific.NRmmWave.mmWaveMain;
import com.quanenor.NetSim.Simulation.View.NetworkSpecific.Satellite.SatelliteMain;
import com.quanenor.NetSim.Simulation.View.NetworkSpecific.Vanet.VanetMain;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.OtherWindow.FastConfig.FastConfigMain;
import com.quanenor.NetSim.Simulation.View.Shortcut;
import com.quanenor.NetSim.Simulation.logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javafx.application.Platform;
import javafx.scene.Cursor;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

public class Drop {

    /**
     * Created in initialize with this Drop as its owner. The same instance is handed to the device
     * and link helpers so that both work on one Network.
     */
    private Network network;
    /**
     * Stays -1 until initialize runs. It is passed to the helpers, and subnet placement only acts
     * when it is 0.
     */
    private int tabNumber = -1;

    //buildings
    private BuildingDrop buildingDrop;

    //link
    private LinksDrop linkDropObj;

    //application
    private ApplicationDrop appDropObj;
    
    //subnet
    private SubnetDrop subnetDropObj;

    //VANET
    private VanetMain vanetMain = new VanetMain();

    //IOT
    private FastConfigMain fastConfigMain = new FastConfigMain();

    //Satellite
    private SatelliteMain satelliteMain = new SatelliteMain();

    //NR_mmWave
    private mmWaveMain mmWaveMain = new mmWaveMain();

    //LTE
    private LTEMain lteMain = new LTEMain();

    /**
     * Stays null until initialize assigns it; every mouse handler registered here reads this
     * field.
     */
    private AnchorPane pane;
    /**
     * An empty pane added to the canvas once in initialize and moved to each right-press point. It
     * gives the Paste popup something to anchor to.
     */
    private AnchorPane tempPane = new AnchorPane();

    /**
     * Builds every helper on the given pane, then registers the mouse handlers and schedules the
     * network-specific controls. Calling it again on the same Drop would add a second tempPane and
     * a second set of handlers to the pane.
     */
    public void initialize(AnchorPane pane, int tabNumber) {
        // The Network is built first because the device and link helpers receive it right after
        // they are constructed.
        network = new Network(this);
        this.tabNumber = tabNumber;

        // DropMethods must exist before the handlers are registered, since every press calls
        // removeAllNodeHighLight on it.
        methodsObj = new DropMethods();
        methodsObj.setDropObj(this);

        deviceDropObj = new DeviceDrop(pane, this, tabNumber);
        deviceDropObj.setNetwork(network);
        buildingDrop = new BuildingDrop(pane, this, tabNumber);
        linkDropObj = new LinksDrop(pane, this, tabNumber);
        linkDropObj.setNetwork(network);
        appDropObj = new ApplicationDrop(pane, this);
        subnetDropObj = new SubnetDrop(pane, this, tabNumber);

        // tempPane goes into the canvas here so the right-press handler only has to move it.
        pane.getChildren().add(tempPane);
        // This assignment must come before the four register calls, because they attach listeners
        // to the field rather than to the parameter.
        this.pane = pane;

        addPaneMouseClickEvents();
        addPaneMoueMoveEvents();
        addPaneMouseDragEvents();
        addPaneMouseReleaseEvent();

        // Platform.runLater runs the body on the JavaFX application thread after initialize
        // returns, so the one-second sleep also happens on that thread before the network-specific
        // controls are added.
        Platform.runLater(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            addNetworkSpecificUI(pane);
        });
    }

    /**
     * Uses an event filter, so it runs in the capturing phase before handlers on child nodes such
     * as device panes. Every press refreshes the status bar and clears highlights before
     * dispatching. Any press without the primary button down, whether right or middle, goes to the
     * right-click path.
     */
    private void addPaneMouseClickEvents() {
        pane.addEventFilter(MouseEvent.MOUSE_PRESSED, e -> {
            // Shows the current selection and its info separated by two tabs, even when the press
            // places nothing.
            SimulationMain.variablesObj.getStatusBar().setStatusText(Global.selection.toString() + "\t\t" + Global.selectionInfo);
            methodsObj.removeAllNodeHighLight();
            if (e.isPrimaryButtonDown()) {
                paneLeftClickEvent(e);
            } else {
                paneRightClickEvent(e);
            }
        });
    }

    /**
     * Only the first matching branch of the chain runs: an unfinished link, then P2P or M2M link
     * start, then device, building, or subnet placement. The Ctrl rectangle check at the end runs
     * on its own after the chain, unless a device branch has already returned.
     */
    private void paneLeftClickEvent(MouseEvent e) {
        SimulationMain.variablesObj.getToolbarObj().hideDevicePanel();

        // A link already being drawn takes priority over any toolbar selection, and this press
        // ends it. In the 3D grid view, none of the three link branches run.
        if (linkDropObj.getLinkDrawn() && !Methods.viewType3DGrid()) {
            linkDropObj.linkReleaseEvent(e.getX(), e.getY());
            // Global.isClickHappen is set only when the press actually produced an action.
            Global.isClickHappen = true;
        } else if ((Global.selection == Enums.toolBarSelection.P2PLink) && !Methods.viewType3DGrid()) {
            linkDropObj.linkClickEvent(e.getX(), e.getY(), Global.selection);
            Global.isClickHappen = true;
        } else if ((Global.selection == Enums.toolBarSelection.M2MLink) && !Methods.viewType3DGrid()) {
            linkDropObj.linkClickEvent(e.getX(), e.getY(), Global.selection);
            Global.isClickHappen = true;
        } else if (Global.selection == Enums.toolBarSelection.Device) {

            // selectionInfo is split at commas: field 0 is used as both the display name and the
            // device name, and field 1 is the tag name. A value with no comma makes index 1 throw
            // ArrayIndexOutOfBoundsException.
            String selectedDeviceName = Global.selectionInfo.split(",")[0];
            String selectedDeviceTagName = Global.selectionInfo.split(",")[1];
            // A limit of 0 or less means no cap. For example, with a limit of 10 and 10 devices
            // already placed, the warning dialog opens and the method returns without placing a
            // device or setting isClickHappen.
            if (Global.limit > 0 && deviceDropObj.getTotalDeviceNumber() >= Global.limit) {
                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog("LIMIT", String.valueOf(Global.limit), Global.versionName, "Warning");
                return;
            } else if (!Methods.viewType3DGrid()) {
                if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {

                    // This is always tab 0's Drop, which may not be this one. The satellite check
                    // looks at tab 0's devices even when the drop is on another tab.
                    Drop drop1 = SimulationMain.variablesObj.getDropObj(0);
                    DeviceDrop deviceDrop1 = drop1.getDeviceDropObj();
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();

                    // The device is added to this tab first, with ID -1 for a new device. The
                    // check that follows may remove it again.
                    deviceDropObj.addDevice_sat(selectedDeviceName, selectedDeviceName, selectedDeviceTagName, e.getX(), e.getY(), -1);

                    // When tab 0 has no devices this loop body never runs. Otherwise the loop
                    // stops at the first device l: if it is tab 0's only device and not a
                    // SATELLITE, an information dialog is shown and it is removed; the method
                    // returns here.
                    for (int l = 1, count2 = 1; count2 <= deviceDrop1.getTotalDeviceNumber(); l++) {
                        if (deviceDrop1.getDevicePropertyClassMap().containsKey(l)) {
                            if (!deviceDrop1.getDevicePropertyClassMap().get(l).getTypeOfDev().equalsIgnoreCase("SATELLITE") && deviceDrop1.getDevicePropertyClassMap().size() == 1) {
                                externalDialogClass.createErrorDialog("SATELLITE_DROP", selectedDeviceName, null, "Information");
                                deviceDropObj.removeDevProp(l, selectedDeviceTagName);
                            }
                            // This return also skips the Ctrl rectangle check and the
                            // isClickHappen assignment below. On the satellite path, those only
                            // run when tab 0 has no devices.
                            return;
                        }
                    }
                } else {
                    // Non-satellite networks use addDevice. The -1 marks a fresh device, while
                    // paste passes the source device's ID instead.
                    deviceDropObj.addDevice(selectedDeviceName, selectedDeviceName, selectedDeviceTagName, e.getX(), e.getY(), -1);
                    // Collects the IDs of tab-0 devices that the new base station will be linked
                    // to; a fresh list is made on each press.
                    ArrayList<Integer> arrayList = new ArrayList<>();

                    // Both IDs start at 0. Each is overwritten by every matching unlinked base
                    // station met in map order, so the last one seen wins.
                    int gnbID = 0, enbID = 0;
                    // The search uses tab 0's device map, not this tab's helper, even though the
                    // device was just added through this tab's helper.
                    if (selectedDeviceTagName.equalsIgnoreCase("LTE_gNB")) {
                        for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                            // LTE_EPC devices are linked unless nsaoption is OPTION_3. Under
                            // OPTION_7a only AMF and UPF switches are added. Otherwise any
                            // L2_SWITCH_ device is added in SA mode or when the option is not
                            // OPTION_7. The OPTION_7 L2_SWITCH_gNB check applies only outside SA
                            // mode, so the switch ID is added once.
                            if (!Global.nsaoption.equalsIgnoreCase("OPTION_3") && entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                arrayList.add(entry.getValue().getDevID());
                            }
                            // Example: with nsaoption OPTION_7 and saornsa NSA, the EPC is added
                            // by the first check and each L2_SWITCH_gNB by this check. The else-if
                            // below is false, because the mode is neither SA nor a non-OPTION_7
                            // option, so no other switches are added.
                            if (Global.nsaoption.equalsIgnoreCase("OPTION_7") && !Global.saornsa.equalsIgnoreCase("SA") && entry.getValue().getTypeOfDev().contains("L2_SWITCH_gNB")) {
                                arrayList.add(entry.getValue().getDevID());
                            }
                            if (Global.nsaoption.equalsIgnoreCase("OPTION_7a")) {
                                if (entry.getValue().getTypeOfDev().contains("L2_SWITCH_AMF") || entry.getValue().getTypeOfDev().contains("L2_SWITCH_UPF")) {
                                    arrayList.add(entry.getValue().getDevID());
                                }
                            } else if ((Global.saornsa.equalsIgnoreCase("SA") || !Global.nsaoption.equalsIgnoreCase("OPTION_7")) && entry.getValue().getTypeOfDev().contains("L2_SWITCH_")) {
                                arrayList.add(entry.getValue().getDevID());
                            }
                            // A gNB with an empty interface list has no links yet, which is how
                            // the device just placed is picked out.
                            if (entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_gNB")) {
                                if (entry.getValue().getInterfaces().size() <= 0) {
                                    gnbID = entry.getValue().getDevID();
                                }
                            }
                        }
                        // Each collected device is linked to the chosen gNB through tab 0's link
                        // helper, whichever tab received the press.
                        for (int i = 0; i < arrayList.size(); i++) {
                            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(gnbID, arrayList.get(i));
                        }

                        // The IP is requested after the links exist, for the chosen gNB ID.
                        deviceDropObj.getIP(gnbID, "LTE_gNB");

                    } if (selectedDeviceTagName.equalsIgnoreCase("LTE_eNB")) {
                        for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                            // EPC is linked for any nsaoption containing OPTION_3, including
                            // OPTION_3x. The later LTE EPC check skips OPTION_3 options, so the
                            // EPC ID is listed once.
                            if (Global.nsaoption.contains("OPTION_3") && entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                arrayList.add(entry.getValue().getDevID());
                            }
                            // OPTION_3, OPTION_3x and OPTION_4 each link every device whose type
                            // contains L2_SWITCH_gNB.
                            if ((Global.nsaoption.equalsIgnoreCase("OPTION_4") || Global.nsaoption.equalsIgnoreCase("OPTION_3") || Global.nsaoption.equalsIgnoreCase("OPTION_3x")) && entry.getValue().getTypeOfDev().contains("L2_SWITCH_gNB")) {
                                arrayList.add(entry.getValue().getDevID());
                            }
                            if (Global.nsaoption.equalsIgnoreCase("OPTION_4a")) {
                                if (entry.getValue().getTypeOfDev().contains("L2_SWITCH_AMF") || entry.getValue().getTypeOfDev().contains("L2_SWITCH_UPF")) {
                                    arrayList.add(entry.getValue().getDevID());
                                }
                            } else if (!Global.saornsa.equalsIgnoreCase("SA") && !Global.nsaoption.contains("OPTION_7")) {
                                // Example: with nsaoption OPTION_4, NSA mode and networkName LTE,
                                // the first check adds nothing because the option lacks OPTION_3.
                                // The L2_SWITCH_gNB devices come from the second check and the EPC
                                // from this one.
                                if (Global.networkName.equalsIgnoreCase("LTE") && !Global.nsaoption.contains("OPTION_3") && entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                    arrayList.add(entry.getValue().getDevID());
                                }
                            } else if (entry.getValue().getTypeOfDev().contains("L2_SWITCH_")) {
                                arrayList.add(entry.getValue().getDevID());
                            }
                            // The eNB is chosen the same way as the gNB: the last LTE_eNB in map
                            // order whose interface list is empty.
                            if (entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_eNB")) {
                                if (entry.getValue().getInterfaces().size() <= 0) {
                                    enbID = entry.getValue().getDevID();
                                }
                            }
                        }
                        // Links are made on tab 0's link helper, from the chosen eNB to each
                        // collected ID.
                        for (int i = 0; i < arrayList.size(); i++) {
                            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(enbID, arrayList.get(i));
                        }
                        deviceDropObj.getIP(enbID, "LTE_eNB");

                    }
                }

                // Reached only on the non-satellite path, or on the satellite path when tab 0 has
                // no devices.
                Global.isClickHappen = true;
            }

        } else if (Global.selection == Enums.toolBarSelection.Building) {

            // The same name,tag format as device selection is used, and a value with no comma
            // throws the same exception.
            String selectedBuildingName = Global.selectionInfo.split(",")[0];
            String selectedBuildingTagName = Global.selectionInfo.split(",")[1];

            // The footprint runs from the press point to the press point plus the default building
            // size, with that size converted from grid to screen units and both corners converted
            // back to grid coordinates. A true result places the building; false shows the
            // BUILDING_OVERLAPPING warning.
            if (validator.isOverlapping(Methods.screenToGridCoordinateX(e.getX()), Methods.screenToGridCoordinateY(e.getY()),
                    Methods.screenToGridCoordinateX(e.getX() + Methods.gridtoScreenCoordinateX(Methods.fn_DefaultBuildingSize(Global.gridSize))),
                    Methods.screenToGridCoordinateY(e.getY() + Methods.gridtoScreenCoordinateY(Methods.fn_DefaultBuildingSize(Global.gridSize))))) {
                // The building is square, with the grid's default size on both sides, and is given
                // ID -1.
                buildingDrop.addBuilding(
                        selectedBuildingName,
                        selectedBuildingName,
                        selectedBuildingTagName,
                        e.getX(),
                        e.getY(),
                        Methods.fn_DefaultBuildingSize(Global.gridSize),
                        Methods.fn_DefaultBuildingSize(Global.gridSize),
                        -1);
                Global.isClickHappen = true;
            } else {
                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog("BUILDING_OVERLAPPING", selectedBuildingName, null, "Warning");
            }
        } else if (Global.selection == Enums.toolBarSelection.AddSubnet && tabNumber == 0) {
            subnetDropObj.addSubnet(e.getX(), e.getY());
            Global.isClickHappen = true;

        } else if (Global.selection == Enums.toolBarSelection.SubnetSelected && tabNumber == 0) {
            // The selected subnet's details are read from selectionInfo.
            subnetDropObj.addSelectedSubnet(e.getX(), e.getY(), Global.selectionInfo);
            Global.isClickHappen = true;
        }

        // This runs whatever the selection was, so a Ctrl+press can both place an item and start a
        // selection rectangle. It needs Ctrl held, no rectangle already in progress, and no link
        // being drawn.
        if (!Methods.new_rectangle_is_being_drawn && !linkDropObj.getLinkDrawn() && Shortcut.isControlDown) {
            x1 = e.getX();
            y1 = e.getY();
            // The rectangle starts with zero size at the anchor (x1, y1), and the drag handler
            // sizes it.
            tempRect = new Rectangle();
            tempRect.setFill(Color.DEEPSKYBLUE);
            tempRect.setOpacity(0.3);
            pane.getChildren().add(tempRect);
            // The flag is static in Methods and shared with the drag and release handlers, which
            // read it to decide whether a rectangle is active.
            Methods.new_rectangle_is_being_drawn = true;
            Global.isClickHappen = true;
        }
    }

    /**
     * The Paste popup is built only when Global.singleCopyPair is non-null and the press is not on
     * a device pane. Apart from the early returns in grid view, every right press ends by clearing
     * the toolbar selection, hiding the device panel and restoring the default cursor.
     */
    private void paneRightClickEvent(MouseEvent e) {
        // singleCopyPair must be non-null here even when a multiple copy will be pasted.
        if (Global.singleCopyPair != null && methodsObj.getNodeByPosition(e.getX(), e.getY(), deviceDropObj.getDevicePaneMap()).size() == 0) {
            if (Methods.viewTypeGrid()) {
                // In grid view, a press whose point, shifted 20 pixels back, lies past gridSize in
                // grid units returns at once. That skips the popup and also the selection reset at
                // the end.
                if (Methods.screenToGridCoordinateX(e.getX() - 20) > Global.gridSize) {
                    return;
                }

                if (Methods.screenToGridCoordinateY(e.getY() - 20) > Global.gridSize) {
                    return;
                }
            }
            // Moving tempPane to the press point makes the popup open there.
            tempPane.setLayoutX(e.getX());
            tempPane.setLayoutY(e.getY());
            VBox optionVbox = new VBox();
            Label label = new Label("Paste");
            Methods.optionFieldProperties(label, optionVbox);
            JFXPopup popup = new JFXPopup(optionVbox);

            // The popup only opens when a single or multiple copy is active outside the 3D grid
            // view. The label and its handler are still set up either way.
            if ((Methods.multuipleCopyStatus() || Methods.singleCopyStatus()) && !Methods.viewType3DGrid()) {
                popup.show(tempPane, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT);
            }
            // The handler runs when Paste is clicked, and it uses the coordinates of the right
            // press captured in e, not those of the label click.
            label.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
                logger.log("Paste Clicked");
                // The device limit is checked once for the whole paste, against the count at the
                // moment Paste is clicked.
                if (Global.limit > 0 && deviceDropObj.getTotalDeviceNumber() >= Global.limit) {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createErrorDialog("LIMIT", String.valueOf(Global.limit), Global.versionName, "Warning");
                    return;
                }

                // A multiple copy takes precedence over a single copy when both are active.
                if (Methods.multuipleCopyStatus()) {
                    // Each pasted device is offset by 10 pixels times its position: the first
                    // lands at press +10,+10, the second at +20,+20, and so on.
                    int i = 1;
                    for (Map.Entry<Integer, String> entrymain : Global.multipleCopyMap.entrySet()) {
                        int id = entrymain.getKey();
                        String devicetagname = entrymain.getValue();
                        // The name is read from the source device through this tab's device
                        // helper, using the copied ID as the key.
                        String name = deviceDropObj.getDevicePropertyObj(id).getDeviceName();
                        if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                            // Passing the source ID instead of -1 marks the new device as a copy
                            // of that device.
                            deviceDropObj.addDevice_sat(name, name, devicetagname, e.getX() + (i * 10), e.getY() + (i * 10), id);
                        } else {
                            deviceDropObj.addDevice(name, name, devicetagname, e.getX() + (i * 10), e.getY() + (i * 10), id);
                            // Each pasted device gets its own list, so links collected for one gNB
                            // or eNB are not reused for the next.
                            ArrayList<Integer> arrayList = new ArrayList<>();
                            int gnbID = 0, enbID = 0;
                            // Linking rules match the left-click placement. Here an unlinked gNB
                            // is found by an empty interface map from tab 0's device helper, not
                            // by the property's interface list.
                            if(devicetagname.equalsIgnoreCase("LTE_gNB")){
                                for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                                    if (!Global.nsaoption.equalsIgnoreCase("OPTION_3") && entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                        arrayList.add(entry.getValue().getDevID());
                                    }
                                    if (Global.nsaoption.equalsIgnoreCase("OPTION_7") && !Global.saornsa.equalsIgnoreCase("SA") && entry.getValue().getTypeOfDev().contains("L2_SWITCH_gNB")) {
                                        arrayList.add(entry.getValue().getDevID());
                                    }
                                    if (Global.nsaoption.equalsIgnoreCase("OPTION_7a")) {
                                        if (entry.getValue().getTypeOfDev().contains("L2_SWITCH_AMF") || entry.getValue().getTypeOfDev().contains("L2_SWITCH_UPF")) {
                                            arrayList.add(entry.getValue().getDevID());
                                        }
                                    } else if ((Global.saornsa.equalsIgnoreCase("SA") || !Global.nsaoption.equalsIgnoreCase("OPTION_7")) && entry.getValue().getTypeOfDev().contains("L2_SWITCH_")) {
                                        arrayList.add(entry.getValue().getDevID());
                                    }
                                    if (entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_gNB")) {
                                        // The key of the entry in tab 0's property map is also the
                                        // key for its interface map.
                                        if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDeviceInterfaceMap(entry.getKey()).isEmpty()) {
                                            gnbID = entry.getValue().getDevID();
                                        }
                                    }
                                }
                                for (int x = 0; x < arrayList.size(); x++) {
                                    SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(gnbID, arrayList.get(x));
                                }
                                deviceDropObj.getIP(gnbID, "LTE_gNB");
                            }
                            // For a pasted eNB, the same rules as in left-click placement decide
                            // which tab-0 devices it is linked to.
                            if(devicetagname.equalsIgnoreCase("LTE_eNB")){
                                for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                                    if (Global.nsaoption.contains("OPTION_3") && entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                        arrayList.add(entry.getValue().getDevID());
                                    }
                                    if ((Global.nsaoption.equalsIgnoreCase("OPTION_4") || Global.nsaoption.equalsIgnoreCase("OPTION_3") || Global.nsaoption.equalsIgnoreCase("OPTION_3x")) && entry.getValue().getTypeOfDev().contains("L2_SWITCH_gNB")) {
                                        arrayList.add(entry.getValue().getDevID());
                                    }
                                    if (Global.nsaoption.equalsIgnoreCase("OPTION_4a")) {
                                        if (entry.getValue().getTypeOfDev().contains("L2_SWITCH_AMF") || entry.getValue().getTypeOfDev().contains("L2_SWITCH_UPF")) {
                                            arrayList.add(entry.getValue().getDevID());
                                        }
                                    } else if (!Global.saornsa.equalsIgnoreCase("SA") && !Global.nsaoption.contains("OPTION_7")) {
                                        if (Global.networkName.equalsIgnoreCase("LTE") && !Global.nsaoption.contains("OPTION_3") && entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                            arrayList.add(entry.getValue().getDevID());
                                        }
                                    } else if (entry.getValue().getTypeOfDev().contains("L2_SWITCH_")) {
                                        arrayList.add(entry.getValue().getDevID());
                                    }
                                    if (entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_eNB")) {
                                        if (entry.getValue().getInterfaces().size() <= 0) {
                                            enbID = entry.getValue().getDevID();
                                        }
                                    }
                                }
                                for (int x = 0; x < arrayList.size(); x++) {
                                    SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(enbID, arrayList.get(x));
                                }
                                // The IP is requested for the chosen eNB after all its links have
                                // been added.
                                deviceDropObj.getIP(enbID, "LTE_eNB");

                            }

                        }
                        // The offset counter also advances for satellite pastes, so every copied
                        // device keeps its own offset.
                        i++;
                    }
                } else if (Methods.singleCopyStatus()) {
                    // singleCopyPair holds the source device ID as its key and the tag name as its
                    // value.
                    String tagname = Global.singleCopyPair.getValue();
                    int copyDeviceID = Global.singleCopyPair.getKey();
                    String name = deviceDropObj.getDevicePropertyObj(copyDeviceID).getDeviceName();
                    if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                        deviceDropObj.addDevice_sat(name, name, tagname, e.getX(), e.getY(), copyDeviceID);
                    } else {
                        // A single pasted device lands exactly at the press point, with no offset.
                        deviceDropObj.addDevice(name, name, tagname, e.getX(), e.getY(), copyDeviceID);
                        ArrayList<Integer> arrayList = new ArrayList<>();
                        int gnbID = 0, enbID = 0;
                        if (tagname.equalsIgnoreCase("LTE_gNB")) {
                            for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                                if (!Global.nsaoption.equalsIgnoreCase("OPTION_3") && entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                    arrayList.add(entry.getValue().getDevID());
                                }
                                if (Global.nsaoption.equalsIgnoreCase("OPTION_7") && !Global.saornsa.equalsIgnoreCase("SA") && entry.getValue().getTypeOfDev().contains("L2_SWITCH_gNB")) {
                                    arrayList.add(entry.getValue().getDevID());
                                }
                                if (Global.nsaoption.equalsIgnoreCase("OPTION_7a")) {
                                    if (entry.getValue().getTypeOfDev().contains("L2_SWITCH_AMF") || entry.getValue().getTypeOfDev().contains("L2_SWITCH_UPF")) {
                                        arrayList.add(entry.getValue().getDevID());
                                    }
                                } else if ((Global.saornsa.equalsIgnoreCase("SA") || !Global.nsaoption.equalsIgnoreCase("OPTION_7")) && entry.getValue().getTypeOfDev().contains("L2_SWITCH_")) {
                                    arrayList.add(entry.getValue().getDevID());
                                }
                                // The pasted gNB is the last LTE_gNB seen in map order that has
                                // no links yet; its interfaces are copies of its source's.
                                if (entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_gNB")) {
                                    if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDeviceInterfaceMap(entry.getKey()).isEmpty()) {
                                        gnbID = entry.getValue().getDevID();
                                    }
                                }
                            }
                            for (int x = 0; x < arrayList.size(); x++) {
                                SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(gnbID, arrayList.get(x));
                            }
                            // The pasted gNB gets its IP only after it has been linked to every
                            // collected device.
                            deviceDropObj.getIP(gnbID, "LTE_gNB");
                        }
                        if (tagname.equalsIgnoreCase("LTE_eNB")) {
                            for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                                if (Global.nsaoption.contains("OPTION_3") && entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                    arrayList.add(entry.getValue().getDevID());
                                }
                                if ((Global.nsaoption.equalsIgnoreCase("OPTION_4") || Global.nsaoption.equalsIgnoreCase("OPTION_3") || Global.nsaoption.equalsIgnoreCase("OPTION_3x")) && entry.getValue().getTypeOfDev().contains("L2_SWITCH_gNB")) {
                                    arrayList.add(entry.getValue().getDevID());
                                }
                                if (Global.nsaoption.equalsIgnoreCase("OPTION_4a")) {
                                    if (entry.getValue().getTypeOfDev().contains("L2_SWITCH_AMF") || entry.getValue().getTypeOfDev().contains("L2_SWITCH_UPF")) {
                                        arrayList.add(entry.getValue().getDevID());
                                    }
                                } else if (!Global.saornsa.equalsIgnoreCase("SA") && !Global.nsaoption.contains("OPTION_7")) {
                                    if (Global.networkName.equalsIgnoreCase("LTE") && !Global.nsaoption.contains("OPTION_3") && entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                        arrayList.add(entry.getValue().getDevID());
                                    }
                                } else if (entry.getValue().getTypeOfDev().contains("L2_SWITCH_")) {
                                    arrayList.add(entry.getValue().getDevID());
                                }
                                if (entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_eNB")) {
                                    if (entry.getValue().getInterfaces().size() <= 0) {
                                        enbID = entry.getValue().getDevID();
                                    }
                                }
                            }
                            // The eNB chosen above is linked through tab 0's link helper to each
                            // device collected for it.
                            for (int x = 0; x < arrayList.size(); x++) {
                                SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(enbID, arrayList.get(x));
                            }
                            deviceDropObj.getIP(enbID, "LTE_eNB");
                        }
                    }
                    // The status bar is refreshed only after a single paste; a multiple paste
                    // leaves it as it was.
                    SimulationMain.variablesObj.getStatusBar().setStatusText(Global.selection.toString() + "\t\t" + Global.selectionInfo);
                }
                // After a paste, the popup closes and the VBox is emptied, so this popup's label
                // cannot trigger a second paste.
                popup.hide();
                optionVbox.getChildren().clear();
            });
            optionVbox.getChildren().add(label);
        }
        // Any right press that gets this far cancels the toolbar selection, so the next left press
        // places nothing until a new tool is chosen.
        Global.selection = Enums.toolBarSelection.None;
        SimulationMain.variablesObj.getToolbarObj().hideDevicePanel();
        SimulationMain.variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
    }

    /**
     * On each move, the handler offsets the grid coordinate by 7.17 times gridSize divided by 500
     * and truncates the result to two decimals. For example, with gridSize 500 and grid x 10.239,
     * the result is 3.069, which becomes 306.9, then 306, then 3.06.
     */
    private void addPaneMoueMoveEvents() {
        pane.setOnMouseMoved(event -> {
            double x = (Methods.screenToGridCoordinateX(event.getX()) - 7.17 * Global.gridSize / 500) * 100;
            x = (int) x;
            x = x / 100;
            double y = (Methods.screenToGridCoordinateY(event.getY()) - 7.17 * Global.gridSize / 500) * 100;
            y = (int) y;
            y = y / 100;
            // While a link is being drawn, each move updates its loose end, and the event is
            // consumed.
            if (linkDropObj.getLinkDrawn()) {
                linkDropObj.linkDragEvent(event.getX(), event.getY());
                event.consume();
            }
        });
    }

    /**
     * Non-null only while a selection rectangle is on the pane.
     */
    private Rectangle tempRect = null;
    /**
     * The anchor corner of the selection rectangle, set by the Ctrl+press and read by the drag and
     * release handlers.
     */
    private double x1, y1;

    /**
     * Each drag resizes the rectangle from (x1, y1) to the pointer while Ctrl is held. Releasing
     * Ctrl mid-drag removes the rectangle and clears both flags, so the release that follows
     * selects nothing.
     */
    private void addPaneMouseDragEvents() {
        pane.setOnMouseDragged(event -> {
            if (Methods.new_rectangle_is_being_drawn) {
                if (Shortcut.isControlDown) {
                    double x2 = event.getX();
                    double y2 = event.getY();
                    methodsObj.adjust_rectangle_properties(x1, y1, x2, y2, tempRect);
                    // Marks that the rectangle was really dragged, so the release handler knows to
                    // select the devices inside it.
                    Methods.fromDragEvent = true;
                } else {
                    pane.getChildren().remove(tempRect);
                    tempRect = null;
                    Methods.new_rectangle_is_being_drawn = false;
                    Methods.fromDragEvent = false;
                }
            }
        });
    }

    /**
     * Every release removes any rectangle still on the pane. A selection is made only if a drag
     * happened, using the press anchor and the release point.
     */
    private void addPaneMouseReleaseEvent() {
        pane.setOnMouseReleased(event -> {
            if (Methods.new_rectangle_is_being_drawn) {
                pane.getChildren().remove(tempRect);
                tempRect = null;
                Methods.new_rectangle_is_being_drawn = false;
            }
            if (Methods.fromDragEvent) {
                double x2 = event.getX();
                double y2 = event.getY();
                addNodeHIghlight(x1, y1, x2, y2);
            }
        });
    }

    /**
     * Starts by clearing existing highlights and replacing both the selection list and
     * Global.multipleCopyMap with empty ones. It then selects each device whose pane's top-left
     * layout corner lies strictly between the two corners, in either order, and clears
     * fromDragEvent at the end.
     */
    public void addNodeHIghlight(double x1, double y1, double x2, double y2) {
        methodsObj.removeAllNodeHighLight();
        Variables.MultipleSelectDeviceList = new ArrayList<Integer>();
        Global.multipleCopyMap = new HashMap<Integer, String>();
        for (Map.Entry<Integer, AnchorPane> paneEntry : deviceDropObj.getDevicePaneMap().entrySet()) {
            int id = paneEntry.getKey();
            AnchorPane pane = paneEntry.getValue();
            // Both orderings are tested so that a drag in any direction works. For example, with
            // x1 = 100 and x2 = 50, a pane at x 75 passes the second test. A pane exactly at 100
            // fails both, because the bounds are strict.
            if (((pane.getLayoutX() < x2 && pane.getLayoutX() > x1) || (pane.getLayoutX() > x2 && pane.getLayoutX() < x1)) && ((pane.getLayoutY() < y2 && pane.getLayoutY() > y1) || (pane.getLayoutY() > y2 && pane.getLayoutY() < y1))) {
                Variables.MultipleSelectDeviceList.add(id);
                methodsObj.addNodeHighlight(paneEntry.getValue());
            }

        }
        Methods.fromDragEvent = false;
    }
    /**
     * Selects every device pane with new, empty selection lists, except for two networks. For
     * 5G_NR_mmWave, IDs up to 6 are skipped; for LTE, ID 1 is skipped. Unlike addNodeHIghlight, it
     * leaves Methods.fromDragEvent alone.
     */
    public void addNodeHighlightForAll() {
        methodsObj.removeAllNodeHighLight();
        Variables.MultipleSelectDeviceList = new ArrayList<Integer>();
        Global.multipleCopyMap = new HashMap<Integer, String>();
        for (Map.Entry<Integer, AnchorPane> paneEntry : deviceDropObj.getDevicePaneMap().entrySet()) {
            if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
                int id = paneEntry.getKey();
                if (id > 6) {
                    Variables.MultipleSelectDeviceList.add(id);
                    methodsObj.addNodeHighlight(paneEntry.getValue());
                }
            } else if (Global.networkName.equalsIgnoreCase("LTE")) {
                int id = paneEntry.getKey();
                if (id > 1) {
                    Variables.MultipleSelectDeviceList.add(id);
                    methodsObj.addNodeHighlight(paneEntry.getValue());
                }
            }else{
                int id = paneEntry.getKey();
                Variables.MultipleSelectDeviceList.add(id);
                methodsObj.addNodeHighlight(paneEntry.getValue());
            }
        }
    }
    
    public AnchorPane getPane() {
        return pane;
    }

    public int getTabNumber() {
        return tabNumber;
    }

    //DropMethods
    private DropMethods methodsObj;

    public DropMethods getMethodsObj() {
        return methodsObj;
    }

    //Device
    private DeviceDrop deviceDropObj;
    private optionsController optionsController;
    /**
     * Used only by building placement, which calls isOverlapping on it to decide whether a
     * building may go at the press point.
     */
    BuildingValidation validator = new BuildingValidation();

    /**
     * Delegates to the device helper, so it returns whatever that helper holds for the ID.
     */
    public DevicePropertyClass getDeviceProperty(int id) {
        return deviceDropObj.getDevicePropertyObj(id);
    }

    public AnchorPane getDevicePane(int id) {
        return deviceDropObj.getDevicePane(id);
    }

    public DeviceDrop getDeviceDropObj() {
        return deviceDropObj;
    }

    public BuildingDrop getBuildingDropObj() {
        return buildingDrop;
    }

    public LinksDrop getLinkDropObj() {
        return linkDropObj;
    }

    public ApplicationDrop getAppDropObj() {
        return appDropObj;
    }

    public SubnetDrop getSubnetDropObj() {
        return subnetDropObj;
    }

    /**
     * A direct lookup in the link helper's M2M pane map, keyed by the link ID.
     */
    public AnchorPane getM2MLinkPane(int id) {
        return linkDropObj.getM2MLinkPaneMap().get(id);
    }

    public Network getNetwork() {
        return network;
    }

    /**
     * Nothing is added in map view. Otherwise at most one network-specific controller is started
     * on the pane, picked by Global.networkName. 5G_NR_mmWave and LTE only get one when
     * Global.networkType is not Open_Network. An IOException from starting a controller is printed
     * and not rethrown.
     */
    private void addNetworkSpecificUI(AnchorPane pane) {

        if (Methods.viewTypeMap()) {
            return;
        }

        // VANET and LTE_VANET share the one VanetMain and differ only in the tag name set before
        // it starts.
        if (Global.networkName.equalsIgnoreCase("VANET")) {
            vanetMain.setTagName("VANET_WIRELESSNODE");
            vanetMain.start(pane);
        } else if (Global.networkName.equalsIgnoreCase("LTE_VANET")) {
            vanetMain.setTagName("LTE_VANET_UE");
            vanetMain.start(pane);
        } else if (Global.networkName.equalsIgnoreCase("Internet_of_Things")) {
            // Internet_of_Things, WSN, TDMA_Radio_Networks and Mobile_Adhoc_Networks all reuse the
            // one FastConfigMain, with different strings passed to start.
            fastConfigMain.start(pane, Global.networkName + " fast Config", "IOT_Sensors", "Wireless_Sensor");
        } else if (Global.networkName.equalsIgnoreCase("WSN")) {
            fastConfigMain.start(pane, Global.networkName + " fast Config", "Sensors", "Wireless_Sensor");
        } else if (Global.networkName.equalsIgnoreCase("TDMA_Radio_Networks") || Global.networkName.equalsIgnoreCase("Mobile_Adhoc_Networks")) {
            fastConfigMain.start(pane, Global.networkName + " fast Config", "WIRELESSNODE", "Wireless_Node");
        } else if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
            try {
                satelliteMain.start(pane);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave") && !Global.networkType.equalsIgnoreCase("Open_Network")) {
            try {
                mmWaveMain.start(pane, "SMF", "SMF", "SMF");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if (Global.networkName.equalsIgnoreCase("LTE") && !Global.networkType.equalsIgnoreCase("Open_Network")) {
            try {
                lteMain.start(pane, "EPC", "LTE_EPC", "EPC");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the VANET controller is refreshed, and only when a road exists. Other networks are not
     * affected.
     */
    public void refreshNetworkSpecificUI() {
        if ((Global.networkName.equalsIgnoreCase("VANET") || Global.networkName.equalsIgnoreCase("LTE_VANET")) && Global.isRoadexists) {
            vanetMain.refresh();
        }
    }

    public VanetMain getVanetMain() {
        return vanetMain;
    }
}
