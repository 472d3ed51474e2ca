/*
 * startXMLReading parses the file once and dispatches each top-level section by tag name.
 * GUI_INFORMATION goes to the tag map, NETWORK_CONFIGURATION goes through readNetwork into the
 * device, link and application maps, SIMULATION_PARAMETER goes to simulationTime, and PACKET_TRACE
 * goes to packetTraceInformation. All results live in static fields shared across the viewer. The
 * maps are never cleared, so a repeat read keeps earlier entries, replaces entries with equal keys
 * and appends further applications. If the file cannot be read, every field keeps its defaults.
 */
package com.quanenor.NetSim.PacketAnimation.xmlfile.Config;

import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.Simulation.File.Xml.Read.xmlRead;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the run's Configuration.netsim in the viewer's temp folder, as the Simulation module's
 * ConfigWrite writes it (root QUANENOR_NETSIM), into the static fields below.
 */
public class xmlConfig {

    /**
     * Until a read fills it, the getters return their built-in defaults.
     */
    public static GuiInformation guiINformationObj = new GuiInformation();
    public static ApplicationInformation applicationInformationObj = new ApplicationInformation();
    public static ConnectionInformation connectionInformationObj = new ConnectionInformation();
    public static DeviceInformation deviceInformationObj = new DeviceInformation();
    /** The PACKET_TRACE attributes; its STATUS (ENABLE or DISABLE) is kept under "status". */
    public static Map<String, String> packetTraceInformation = new HashMap<>(Map.of("status", "DISABLE"));
    /** SIMULATION_TIME of SIMULATION_PARAMETER, 0 when absent. */
    public static double simulationTime;

    public void startXMLReading() {
        // This is null when the file is unreadable or lacks a QUANENOR_NETSIM element; nothing is
        // changed in that case.
        ArrayList<xmlNode> sections = new xmlRead().startReading(PacketAnimationMain.temppath, "Configuration.netsim", "QUANENOR_NETSIM");
        if (sections == null) {
            return;
        }
        for (xmlNode section : sections) {
            switch (section.getName()) {
                case "GUI_INFORMATION":
                    for (xmlNode node : section.getSubList()) {
                        // Only each child's trimmed text is kept, keyed by tag; a repeated tag
                        // keeps the last value.
                        guiINformationObj.values.put(node.getName(), node.getFirstChildValue());
                    }
                    break;
                case "NETWORK_CONFIGURATION":
                    readNetwork(section);
                    break;
                case "SIMULATION_PARAMETER":
                    // A non-numeric value throws out of startXMLReading, leaving the later
                    // sections unread.
                    simulationTime = Double.parseDouble(section.getAttributes().getOrDefault("SIMULATION_TIME", "0"));
                    break;
                case "STATISTICS_COLLECTION":
                    xmlNode trace = section.getSubNode("PACKET_TRACE");
                    if (trace != null) {
                        // Replacing the map drops the default "status", so the next line puts it
                        // back from STATUS.
                        packetTraceInformation = new HashMap<>(trace.getAttributes());
                        packetTraceInformation.put("status", trace.getAttributes().getOrDefault("STATUS", "DISABLE"));
                    }
                    break;
                default:
            }
        }
    }

    private void readNetwork(xmlNode network) {
        for (xmlNode part : network.getSubList()) {
            for (xmlNode node : part.getSubList()) {
                Map<String, String> attributes = node.getAttributes();
                if (part.getName().equals("DEVICE_CONFIGURATION")) {
                    // Keyed by DEVICE_ID. A later device with the same id replaces the earlier one
                    // but keeps its place in iteration order.
                    deviceInformationObj.devices.put(attributes.get("DEVICE_ID"), new device(attributes.get("DEVICE_ID"),
                            attributes.get("DEVICE_NAME"), attributes.getOrDefault("DEVICE_IMAGE", ""), position(node),
                            find(node, "IP_ADDRESS", new ArrayList<>()), find(node, "VLAN_ID", new ArrayList<>())));
                } else if (part.getName().equals("CONNECTION")) {
                    // Each DEVICE child adds "@NAME>"; for example, devices R1 and S2 give
                    // "@R1>@S2>", ending in ">".
                    StringBuilder devices = new StringBuilder();
                    for (xmlNode linkDevice : node.getSubList()) {
                        if (linkDevice.getName().equals("DEVICE")) {
                            devices.append('@').append(linkDevice.getAttributes().get("NAME")).append('>');
                        }
                    }
                    // Integer.valueOf throws when LINK_ID is missing or not a whole number. A
                    // repeated id replaces the earlier link.
                    connectionInformationObj.links.put(Integer.valueOf(attributes.get("LINK_ID")), new linkInformation(attributes, devices.toString()));
                } else if (part.getName().equals("APPLICATION_CONFIGURATION")) {
                    // The key is the current count, so applications are numbered 0, 1, 2, ... in
                    // document order.
                    applicationInformationObj.applications.put(applicationInformationObj.applications.size(), new appInformation(attributes));
                }
            }
        }
    }

    /** "x,y,z" from POS_3D or POS_MAP, or "lon,lat,altitude" from POS_GEO. */
    private String position(xmlNode deviceNode) {
        // The first POS_3D, POS_MAP or POS_GEO child wins. For example, X_OR_LON 10 and Y_OR_LAT
        // 20 with no Z give "10,20,0".
        for (xmlNode node : deviceNode.getSubList()) {
            Map<String, String> a = node.getAttributes();
            if (node.getName().equals("POS_3D") || node.getName().equals("POS_MAP")) {
                return a.get("X_OR_LON") + "," + a.get("Y_OR_LAT") + "," + a.getOrDefault("Z", "0");
            }
            if (node.getName().equals("POS_GEO")) {
                return a.get("LON") + "," + a.get("LAT") + "," + a.getOrDefault("ALTITUDE", "0");
            }
        }
        // A device with no position element is placed at the origin.
        return "0,0,0";
    }

    /** The non-empty values of the attribute anywhere below the node, in document order. */
    private List<String> find(xmlNode node, String attribute, List<String> found) {
        for (xmlNode sub : node.getSubList()) {
            String value = sub.getAttributes().get(attribute);
            // Values already found are skipped, so an address appearing twice is listed once.
            if (value != null && !value.isEmpty() && !found.contains(value)) {
                found.add(value);
            }
            // The search recurses depth-first into every child, filling the one shared list in
            // place.
            find(sub, attribute, found);
        }
        return found;
    }

    /** The GUI_INFORMATION values by tag. */
    public static class GuiInformation {
        /**
         * Keys are GUI_INFORMATION child tags; only startXMLReading writes them.
         */
        private final Map<String, String> values = new HashMap<>();

        /** "Grid View", "Grid3D View" or "Map View". */
        public String getEnvironmentViewtype() { return values.getOrDefault("ENVIRONMENT_VIEWTYPE", "Grid View"); }

        public String getEnvironmentLength() { return values.getOrDefault("ENVIRONMENT_LENGTH", "500"); }

        public String getNetworkName() { return values.getOrDefault("NETWORK_NAME", ""); }

        /** "latitude longitude" of the map centre. */
        public String getMapPosition() { return values.getOrDefault("MAP_POSITION", "13 77.5"); }

        public String getZoomLevel() { return values.getOrDefault("ZOOM_LEVEL", "1.0"); }
    }

    public static class ApplicationInformation {
        private final Map<Integer, appInformation> applications = new LinkedHashMap<>();

        public Map<Integer, appInformation> getappinformation() { return applications; }
    }

    public static class ConnectionInformation {
        private final Map<Integer, linkInformation> links = new LinkedHashMap<>();

        public Map<Integer, linkInformation> getlinkinformation() { return links; }
    }

    public static class DeviceInformation {
        private final Map<String, device> devices = new LinkedHashMap<>();

        public Map<String, device> getdevice() { return devices; }
    }
}
