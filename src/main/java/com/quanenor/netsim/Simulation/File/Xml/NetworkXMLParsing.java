/*
 * Walks the loaded network configuration in Variables.networkXml and registers every device and
 * building type it lists in the shared property stores. start first narrows networkXml to the
 * sub-tree for the current version and network name, then runs the device pass and the building
 * pass on Global.threadPool. Each device's Property.xml read and each of its interface reads is a
 * further pool task. Every task raises interfaceNeedsToConfigured before it is submitted and
 * raises interfaceConfigured in a finally block, so the two counters are equal only once all
 * submitted work has ended. The device pass also keeps the DEVICE_LIST and APPLICATION_LIST
 * sub-lists in fields, which the public lookups and setTypeOfApplication use later.
 */
package com.quanenor.NetSim.Simulation.File.Xml;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NetworkXMLParsing {

    public static int gridsize = 0;
    private ArrayList<xmlNode> applicationXmlNodeList;
    /**
     * Set by the device pass to the children of DEVICE_LIST and null until then, so getParent and
     * getDeviceXmlNode throw NullPointerException if called before that pass has reached
     * DEVICE_LIST.
     */
    private ArrayList<xmlNode> deviceListNetworkXml;

    public void start() {
        // Runs synchronously before the task is queued, because it replaces Variables.networkXml
        // with the network's own sub-tree, and both passes iterate that list.
        parseNetworkXml();
        // Each read is counted before it is submitted, so the counts match only when none is left.
        Variables.interfaceNeedsToConfigured.incrementAndGet();
        // Devices go before buildings in one task, but device reads are handed off to the pool
        // while building reads run on this worker thread.
        Runnable task = () -> {
            try {
                setDevicePropertyData();
                setBuildingPropertyData();
            } finally {
                Variables.interfaceConfigured.incrementAndGet();
            }
        };
        Global.threadPool.execute(task);
    }

    /**
     * A child of DEVICE_LIST is either a device that carries an ID or a group whose direct
     * children carry IDs. Only this one level of grouping is searched.
     */
    private void setDevicePropertyData() {

        for (xmlNode node : Variables.networkXml) {
            if (node.getName().equals("DEVICE_LIST")) {
                deviceListNetworkXml = node.getSubList();

                for (xmlNode node_ : node.getSubList()) {
                    Map<String, String> attr = node_.getAttributes();
                    if (attr.containsKey("ID")) {
                        addDeviceData(attr);
                    } else {
                        for (xmlNode subNode : node_.getSubList()) {
                            attr = subNode.getAttributes();
                            if (attr.containsKey("ID")) {
                                addDeviceData(attr);
                            }
                        }
                    }
                }
            } else if (node.getName().equals("APPLICATION_LIST")) {
                applicationXmlNodeList = node.getSubList();
            } else if (node.getName().equalsIgnoreCase("GRID") && !Global.networkType.equalsIgnoreCase("Open_Network")) {
                ArrayList<xmlNode> gridsubList = node.getSubList();

                // The first comma-separated item of DEFAULT_PROPERTY is taken, so "500,100" gives
                // 500. Outside Open_Network it sets both gridSize and defaultGridLength, while
                // Open_Network sets only defaultGridLength. A missing attribute throws
                // NullPointerException and a non-numeric item throws NumberFormatException.
                Global.gridSize = Integer.valueOf(node.getAttributes().get("DEFAULT_PROPERTY").split(",")[0]);
                Global.defaultGridLength = Integer.valueOf(node.getAttributes().get("DEFAULT_PROPERTY").split(",")[0]);
            } else if (node.getName().equalsIgnoreCase("GRID")) {
                Global.defaultGridLength = Integer.valueOf(node.getAttributes().get("DEFAULT_PROPERTY").split(",")[0]);
            }
        }
    }

    /**
     * Only direct children of BUILDING_LIST that have an ID are registered, with no group level as
     * for devices. Each read happens on the current thread and is not counted.
     */
    private void setBuildingPropertyData() {
        for (xmlNode node : Variables.networkXml) {
            if (node.getName().equalsIgnoreCase("BUILDING_LIST")) {
                ArrayList<xmlNode> buildingList = node.getSubList();
                for (xmlNode buildingNode : node.getSubList()) {
                    Map<String, String> attr = buildingNode.getAttributes();
                    if (attr.containsKey("ID")) {
                        addBuildingData(attr);
                    }
                }
            }
        }
    }

    /**
     * Does nothing until the device pass has met APPLICATION_LIST. Because that pass runs on the
     * pool, a call made right after start can still find the field null.
     */
    public void setTypeOfApplication() {
        if (applicationXmlNodeList != null) {
            SimulationMain.variablesObj.getApplicationPropertyDataObj().setTypeOfApplication(applicationXmlNodeList);
        }
    }

    private void addDeviceData(Map<String, String> attr) {
        String name = attr.get("NAME");
        String tag_id = attr.get("ID");
        String ipAssignmentType = attr.get("IPASSIGNTYPE");
        // Without an INTERFACE attribute the array stays empty, so no interface reads are queued.
        String[] interfaces = {};
        if(attr.containsKey("INTERFACE")){
            interfaces = attr.get("INTERFACE").split(",");
        }
        // Parsed on the caller's thread, so a missing or non-numeric MAX throws
        // NumberFormatException before anything is counted or submitted.
        int limit = Integer.parseInt(attr.get("MAX"));
        String options = attr.get("OPTIONS");
        // interfaces is reassigned above, so the lambda needs this effectively final copy.
        String[] finalInterfaces = interfaces;
        Runnable task = () -> {
          try {
            ArrayList<xmlNode> ObjList = Variables.xmlReadObj.startReading(Global.xmlFolder + "/Properties", "Property.xml", tag_id);
            // When the read returns null, nothing about the device is registered and no interface
            // reads are queued, but the finally block still counts the task as done.
            if (ObjList != null) {

                SimulationMain.variablesObj.getDevicesPropertyDataObj().addDevicePropertyData(tag_id, ObjList);
                SimulationMain.variablesObj.getDevicesPropertyDataObj().addDeviceLimit(tag_id, limit);
                SimulationMain.variablesObj.getDevicesPropertyDataObj().addDeviceOptions(tag_id, options);
                SimulationMain.variablesObj.getDevicesPropertyDataObj().addDeviceIDNameMap(tag_id, name);
                SimulationMain.variablesObj.getDevicesPropertyDataObj().adddeviceIDIPAssignmentType(tag_id, ipAssignmentType);
                addDeviceInterfaceData(finalInterfaces, tag_id);
            }
          } finally {
            Variables.interfaceConfigured.incrementAndGet();
          }
        };

        // Counting before execute means the counters cannot look balanced between submission and
        // the moment the task starts.
        Variables.interfaceNeedsToConfigured.incrementAndGet();
        Global.threadPool.execute(task);

    }

    /**
     * Registers a building the same way addDeviceData registers a device, except that the
     * Property.xml read runs here and is not counted.
     */
    private void addBuildingData(Map<String, String> attr) {
        String name = attr.get("NAME");
        String tag_id = attr.get("ID");
        int limit = Integer.parseInt(attr.get("MAX"));
        String options = attr.get("OPTIONS");

        ArrayList<xmlNode> ObjList = Variables.xmlReadObj.startReading(Global.xmlFolder + "/Properties", "Property.xml", tag_id);
        if (ObjList != null) {
            SimulationMain.variablesObj.getBuildingPropertyDataObj().addBuildingPropertyData(tag_id, ObjList);
            SimulationMain.variablesObj.getBuildingPropertyDataObj().addBuildingLimit(tag_id, limit);
            SimulationMain.variablesObj.getBuildingPropertyDataObj().addBuildingOptions(tag_id, options);
            SimulationMain.variablesObj.getBuildingPropertyDataObj().addBuildingNameIDMap(tag_id, name);
        }
    }

    private void addDeviceInterfaceData(String[] interfaces, String tag_id) {
        // Pool threads write to this map concurrently, so it is synchronized. A repeated interface
        // name is read twice, and the later put overwrites the first.
        Map<String, ArrayList<xmlNode>> interfaceList = Collections.synchronizedMap(new HashMap<>());
        for (String interfaceType : interfaces) {
            Runnable task = () -> {
                // Each read is counted in interfaceNeedsToConfigured before it is submitted and in
                // interfaceConfigured when it ends, so the two counts can be compared for
                // progress.
                try {
                    ArrayList<xmlNode> iList = Variables.xmlReadObj.startReading(Global.xmlFolder + "/Properties", "InterfaceProperty.xml", interfaceType);
                    interfaceList.put(interfaceType, iList);
                } finally {
                    Variables.interfaceConfigured.incrementAndGet();
                }
            };
            Variables.interfaceNeedsToConfigured.incrementAndGet();
            Global.threadPool.execute(task);
        }
        // The map is registered right away, while it may still be empty. Entries appear as each
        // read finishes, and a null read result is stored as a null value.
        SimulationMain.variablesObj.getDevicesPropertyDataObj().addDeviceInterfaceData(tag_id, interfaceList);
    }

    /**
     * Looks at the top-level nodes for one whose NAME matches Global.versionName, ignoring case.
     * That node's MAX sets Global.limit, and its child whose NAME matches Global.networkName
     * replaces Variables.networkXml. If no version matches, or no network under it matches,
     * networkXml is left as it was and no error is shown. Any exception, such as a node without
     * NAME or a non-numeric MAX, is reported as a missing component licence.
     */
    private void parseNetworkXml() {
        // for versionName and networkName

        try {
            // Component License check
            for (xmlNode node : Variables.networkXml) {
                logger.log(node.getAttributes().get("NAME"));
                if ((node.getAttributes().get("NAME")).equalsIgnoreCase(Global.versionName)) {
                    String temp = node.getAttributes().get("MAX");
                    Global.limit = Integer.parseInt(temp);
                    for (xmlNode node_ : node.getSubList()) {
                        if ((node_.getAttributes().get("NAME")).equalsIgnoreCase(Global.networkName)) {
                            logger.log(Global.networkName);
                            Variables.networkXml = node_.getSubList();
                            break;
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog2("Error", "Component licence missing", "Component license for " + Methods.toNSCase(Global.networkName) + " is not there in the Version " + Methods.toNSCase(Global.versionName));
        }
    }

    /**
     * Returns the group node whose direct child has the given ID. A device listed at the top level
     * with its own ID has no group, so the result for it is null.
     */
    public xmlNode getParent(String tagname){
        xmlNode parentNode = null;

        for (xmlNode node_ : this.deviceListNetworkXml) {
            Map<String, String> attr = node_.getAttributes();
            if(!attr.containsKey("ID")){
                for (xmlNode subNode : node_.getSubList()) {
                    attr = subNode.getAttributes();
                    if (attr.containsKey("ID")) {
                        if(attr.get("ID").equals(tagname)){
                            parentNode = node_;
                            return parentNode;
                        }

                    }
                }
            }

        }
        return parentNode;
    }

    /**
     * Searches top-level devices and grouped devices in list order and returns the first node
     * whose ID equals tagname, or null if there is none.
     */
    public xmlNode getDeviceXmlNode(String tagname){
        xmlNode deviceNode = null;

        for (xmlNode node_ : this.deviceListNetworkXml) {
            Map<String, String> attr = node_.getAttributes();
            if(!attr.containsKey("ID")){
                for (xmlNode subNode : node_.getSubList()) {
                    attr = subNode.getAttributes();
                    if (attr.containsKey("ID")) {
                        if(attr.get("ID").equals(tagname)){
                            deviceNode = subNode;
                            return deviceNode;
                        }

                    }
                }
            }
            else{
                if(attr.get("ID").equals(tagname)){
                    deviceNode = node_;
                    return deviceNode;
                }
            }

        }
        return deviceNode;
    }

    private void getDeviceList(xmlNode node) {
        deviceListNetworkXml = node.getSubList();
        for (xmlNode node_ : node.getSubList()) {
            Map<String, String> attr = node_.getAttributes();
            if(attr.containsKey("ID")){
                addDeviceData(attr);
            }
            else{
                for (xmlNode subNode : node_.getSubList()) {
                    attr = subNode.getAttributes();
                    if (attr.containsKey("ID")) {
                        addDeviceData(attr);
                    }
                }
            }
        }
    }
}
