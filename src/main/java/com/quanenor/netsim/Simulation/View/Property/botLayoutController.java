/*
 * setFunc wires the three buttons and must run after setFxApp, because every handler reads the
 * PropertyClass stored there. OK picks a branch from the type string the window reports, checked
 * in a fixed order. Each apply method reads the edited xmlNode list or application map held by
 * that window, writes into the shared objects reached through SimulationMain.variablesObj, and
 * then triggers a redraw. Reset refills the window's list in place, so the window reads the new
 * contents from the list it already has.
 */
package com.quanenor.NetSim.Simulation.View.Property;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyClass;
import com.quanenor.NetSim.Simulation.BuildingValidator.BuildingPropertyClass;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Trace.TraceFileData;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceInterface;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceParameters;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceProtocol;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.IP.IPAddress;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import javafx.fxml.FXML;
import javafx.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Controller of botLayout.fxml, the buttons of the property window. OK applies the window to
 * what it shows: the changed values to the device (through DevicePropertyClass, and to the
 * devices sharing a global property), the building, the applications or the trace settings, then
 * closes; Cancel closes; Reset shows the default properties again.
 */
public class botLayoutController {

    @FXML
    private JFXButton okButton;
    @FXML
    private JFXButton cancelButton;
    @FXML
    private JFXButton resetButton;

    /**
     * Set by setFxApp; every handler and apply method dereferences it.
     */
    private PropertyClass fxApp;

    public void initialize() {
    }

    public void setFxApp(PropertyClass fxApp) {
        this.fxApp = fxApp;
    }

    public void setFunc() {
        okButton.setOnAction(e -> {
            fxApp.printChangedValues();
            String type = fxApp.getCurrTypeOfDev();
            // "Application" is matched exactly and the trace types ignoring case. A device or
            // building is applied only when some value changed, so pressing OK with no change
            // skips them.
            if ("Application".equals(type)) {
                applyApplications();
            } else if ("Packet Trace".equalsIgnoreCase(type) || "Event Trace".equalsIgnoreCase(type)) {
                applyTrace("Packet Trace".equalsIgnoreCase(type));
            } else if (fxApp.getDevice() != null && !fxApp.getChangedValuesMap().isEmpty()) {
                applyDevice(fxApp.getDevice());
            } else if (fxApp.getBuilding() != null && !fxApp.getChangedValuesMap().isEmpty()) {
                applyBuilding(fxApp.getBuilding());
            }
            // Runs in every branch, including when nothing was applied, just before the window
            // closes.
            Global.isClickHappen = true;
            fxApp.getPrimaryStage().close();
        });
        cancelButton.setOnAction(e -> fxApp.getPrimaryStage().close());
        resetButton.setOnAction(e -> reset());
    }

    /**
     * Picks the template by the same type string and in the same order as OK.
     */
    private void reset() {
        String type = fxApp.getCurrTypeOfDev();
        CopyXml copyXml = new CopyXml();
        if ("Application".equals(type)) {
            fxApp.resetAppProperty();
        } else if ("Packet Trace".equalsIgnoreCase(type)) {
            fxApp.reloadTraceData(copyXml.list(Variables.packetTrace));
        } else if ("Event Trace".equalsIgnoreCase(type)) {
            fxApp.reloadTraceData(copyXml.list(Variables.eventTrace));
        } else if (fxApp.getDevice() != null) {
            // the device's template again, with its interfaces as they stand
            List<xmlNode> list = fxApp.getXmlNodeArrayList();
            // The list is cleared and refilled rather than replaced, because the window keeps this
            // same list object.
            list.clear();
            list.addAll(copyXml.list(SimulationMain.variablesObj.getDevicesPropertyDataObj().getDevicePropertyDataMap().get(type)));
            // The cast needs the window's list to be an ArrayList; any other List type throws
            // ClassCastException.
            fxApp.getDevice().updateXmlListInterface((ArrayList<xmlNode>) list, 1, null, null, null);
            fxApp.reloadWithNewProperties();
        } else if (fxApp.getBuilding() != null) {
            List<xmlNode> list = fxApp.getXmlNodeArrayList();
            list.clear();
            list.addAll(copyXml.list(SimulationMain.variablesObj.getBuildingPropertyDataObj().getBuildingPropertyDataMap().get(type)));
            fxApp.reloadWithNewBuildingProperties();
        }
    }

    /**
     * Each changed path is looked up in a device built from the edited list; what it finds
     * replaces the device's own parameter or protocol. An interface IP becomes the manual IP of
     * its link, which the IP labels show.
     */
    private void applyDevice(DevicePropertyClass device) {
        // A scratch device built only to look changed paths up in the edited list; it is never
        // stored.
        DevicePropertyClass edited = new DevicePropertyClass(device.getTypeOfDev(), null);
        edited.createDevProp(fxApp.getXmlNodeArrayList(), null);
        Drop drop = SimulationMain.variablesObj.getDropObj(0);
        boolean moved = false;
        for (String path : fxApp.getChangedValuesMap().keySet()) {
            // The result pairs the protocol and parameter found with a number that, for IP
            // addresses, is used as the key into getInterfaces(). Paths that are not found are
            // skipped.
            Pair<Pair<DeviceProtocol, DeviceParameters>, Integer> component = edited.getUsingChangedList(path);
            if (component == null) {
                continue;
            }
            DeviceParameters parameter = component.getKey().getValue();
            if (parameter != null && "IP_ADDRESS".equalsIgnoreCase(parameter.getConfigName()) && component.getValue() > 0) {
                // Runs before changeInDeviceProperties, so device.getUsingChangedList still
                // returns the old value for setManualIp to compare with. After the change it would
                // equal the new IP, and nothing would be set.
                setManualIp(drop, device, device.getInterfaces().get(component.getValue()), device.getUsingChangedList(path), parameter.getParamValue());
            }
            // matches tests the whole name against the six alternatives, so X_OR_LON counts but
            // X_OR_LON_2 does not. The null check comes first, so getConfigName is never called on
            // null.
            moved |= parameter != null && parameter.getConfigName().matches("X_OR_LON|Y_OR_LAT|Z|LON|LAT|ALTITUDE");
            device.changeInDeviceProperties(component, path, component.getValue());
            if (fxApp.getLayoutController().isGlobal(path)) {
                // For a global property, the same component goes to every device in the affected
                // list, with 0 passed instead of the interface number.
                for (DevicePropertyClass other : drop.getMethodsObj().getGlobalAffectedDeviceList(device.getDevID()).values()) {
                    other.changeInDeviceProperties(component, path, 0);
                }
            }
        }
        // Coordinates are read back once, after all paths, and only if a position field changed.
        // The network name, compared ignoring case, chooses the satellite form.
        if (moved && Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
            device.setCoordinatesFromProperty_satellite();
        } else if (moved) {
            device.setCoordinatesFromProperty();
        }
        SimulationMain.variablesObj.getMainTabObj().refresh_New(false, false, false, false, true, true, false);
    }

    /** The link's slot in the Network map: the interface's place among those facing the same device. */
    private void setManualIp(Drop drop, DevicePropertyClass device, DeviceInterface deviceInterface,
                             Pair<Pair<DeviceProtocol, DeviceParameters>, Integer> current, String ip) {
        // Returns early when the interface is missing, the text fails validIP, or it equals the
        // device's current value, so an unchanged IP never becomes a manual one.
        if (deviceInterface == null || !new ExternalDialogClass().validIP(ip)
                || (current != null && ip.equals(current.getKey().getValue().getParamValue()))) {
            return;
        }
        // Example: interfaces 1, 2 and 4 all connect to the same device. Editing interface 4
        // counts 1 and 2, giving index 2.
        int index = 0;
        for (DeviceInterface other : device.getInterfaces().values()) {
            if (other.getConnectTo() == deviceInterface.getConnectTo() && other.getInterfaceId() < deviceInterface.getInterfaceId()) {
                index++;
            }
        }
        var node = drop.getNetwork().getNetworkNodesMap().get(device.getDevID());
        ArrayList<IPAddress> addresses = node == null ? null : node.getLinkIpMap().get(deviceInterface.getConnectTo());
        // The slot is written only if the network already lists that many addresses for the link;
        // otherwise nothing changes.
        if (addresses != null && index < addresses.size()) {
            drop.getNetwork().setManualIp(device.getDevID(), deviceInterface.getConnectTo(), index, ip);
        }
    }

    private void applyBuilding(BuildingPropertyClass old) {
        BuildingPropertyClass building = new BuildingPropertyClass(old.getBuildingID());
        building.createBuiProp(fxApp.getXmlNodeArrayList(), null);
        building.setCoordinatesFromProperty();
        // The far corner is the first corner plus width and length: X1 10 and width 25 give X2
        // "35.0". All four values must parse as doubles, or NumberFormatException stops the apply
        // before the map changes.
        building.setX2Cord(String.valueOf(Double.parseDouble(building.getX1Cord()) + Double.parseDouble(building.getWidth())));
        building.setY2Cord(String.valueOf(Double.parseDouble(building.getY1Cord()) + Double.parseDouble(building.getLenght())));
        building.setBuildingName(old.getBuildingName());
        var buildings = SimulationMain.variablesObj.getDropObj(0).getBuildingDropObj();
        // A put under the same ID replaces the old building object in the map.
        buildings.getBuildingPropertyClassMap().put(building.getBuildingID(), building);
        buildings.fn_RefreshBuilding();
    }

    /**
     * The window's applications replace the configured ones, each built from its list as a saved
     * configuration is loaded: ID, source and destination, colour and width; then the arrows.
     */
    private void applyApplications() {
        Map<Integer, ApplicationPropertyClass> applications =
                SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap();
        // Cleared first, so any application missing from the window's map is dropped, and an empty
        // window map leaves no applications.
        applications.clear();
        for (Map.Entry<Integer, List<xmlNode>> entry : fxApp.getIntegerArrayListMap().entrySet()) {
            ApplicationPropertyClass application = new ApplicationPropertyClass();
            application.createAppProp(entry.getValue(), null);
            application.setAppID(entry.getKey());
            // The first parameter's value decides the mode. Only UNICAST, in any case, gets a
            // destination; every other mode gets null.
            String method = application.getParameters().get(0).getParamValue();
            application.setSourceID(find(application.getParameters(), "SOURCE_ID|CLIENT_ID|PEER_ID"));
            application.setDestinationID("UNICAST".equalsIgnoreCase(method)
                    ? find(application.getParameters(), "DESTINATION_ID|SERVER_ID|SEEDER_ID") : null);
            // Colour and width come from the window's entry with the same key. A new application
            // without one keeps what its constructor gave it.
            ApplicationPropertyClass shown = fxApp.getApplicationPropMap().get(entry.getKey());
            if (shown != null) {
                application.setColor(shown.getColor());
                application.setWidth(shown.getWidth());
            }
            applications.put(entry.getKey(), application);
        }
        // True only when at least one application remains.
        Global.application_status_while_closing = !applications.isEmpty();
        SimulationMain.variablesObj.getDropObj(0).getAppDropObj().drawApplicaion();
    }

    /** The value of the first parameter, at any depth, whose CONFIG_NAME matches. */
    private String find(List<DeviceParameters> parameters, String configNames) {
        // Depth first: a parameter's own name is tested before its sub-list, and earlier siblings
        // win. Example: a SOURCE_ID nested inside the first parameter is found before a CLIENT_ID
        // in the second.
        for (DeviceParameters parameter : parameters) {
            if (parameter.getConfigName().matches(configNames)) {
                return parameter.getParamValue();
            }
            String found = find(parameter.getParamSubList(), configNames);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The field statuses become the trace data, and the trace is written from then on. */
    private void applyTrace(boolean packetTrace) {
        TraceFileData data = packetTrace ? SimulationMain.variablesObj.getPacketTraceData()
                : SimulationMain.variablesObj.getEventTraceData();
        // Cleared before rebuilding, so statuses from the previous settings do not remain.
        data.clearTraceData();
        data.createTraceData(fxApp.getXmlNodeArrayList(), null);
        if (packetTrace) {
            // Applying a trace always turns it on; the toolbar background is updated only for the
            // packet trace.
            SimulationMain.variablesObj.packetTraceEnabled.setValue(true);
            SimulationMain.variablesObj.getToolbarObj().packetTraceBackGround(true);
            Global.packetTrace = true;
        } else {
            SimulationMain.variablesObj.eventTraceEnabled.setValue(true);
            Global.eventTrace = true;
        }
    }
}
