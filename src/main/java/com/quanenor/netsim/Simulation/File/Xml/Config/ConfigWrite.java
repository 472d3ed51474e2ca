/*
 * Builds the current scenario as a tree of xmlNode elements and hands it to xmlWrite, which saves
 * it as Configuration.netsim in Global.tempDir. start is the method that writes the file. It reads
 * drop 0 of SimulationMain.variablesObj and adds the experiment, GUI, network, simulation,
 * protocol and statistics sections in that order. It takes the last three from a
 * RunSimulationWindowController when setSimulationController gave one, and builds defaults
 * otherwise. Network data is written devices first, then links, then applications, and
 * addParamToNode turns each parameter list into attributes and child nodes, rewriting
 * core-network, NSA and gateway values from Global as it goes. Instance and static fields
 * (currentDevID, the AMF/SMF/UPF names, issatlink, ueIpaddress) carry state from one pass to the
 * next, and the device pass also writes changed values back into the stored parameter objects.
 */
package com.quanenor.NetSim.Simulation.File.Xml.Config;

import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyClass;
import com.quanenor.NetSim.Simulation.Application.TLayer;
import com.quanenor.NetSim.Simulation.BuildingValidator.BuildingPropertyClass;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceInterface;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceLayer;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceParameters;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceProtocol;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.File.Xml.Write.xmlWrite;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.Links.LinkPropertyClass;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import com.quanenor.NetSim.Simulation.View.Grid.MapViewMain;
import com.quanenor.NetSim.Simulation.View.OtherWindow.RunSimulationDialog.RunSimulationWindowController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.SatelliteLinkInterface.SatelliteLinkInterfaceController;
import com.quanenor.NetSim.Simulation.View.Toolbar.ToolBarController;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * This class is to write xml configuration
 */
public class ConfigWrite {

    /**
     * Set by start from drop 0. The connection, device and parameter writers read devices and
     * links through it, so it stays null until start runs.
     */
    private Drop drop;
    /**
     * Null unless setSimulationController was called. When set, start takes the simulation
     * parameters, the protocol configuration and PCAP from it instead of building defaults.
     */
    private RunSimulationWindowController simulationController;
    /**
     * Supplies the fading child that addParamToNode adds to an empty MEDIUM_PROPERTY node in
     * satellite networks.
     */
    private SatelliteLinkInterfaceController satelliteLinkInterfaceController = new SatelliteLinkInterfaceController();


    /**
     * Holds the name of the device written last in writeDEVICE_CONFIGURATION and is returned by
     * deviceName().
     */
    private String deviceName;
/**
 * Static, so it is shared by every ConfigWrite and keeps the last device ID from one run to the
 * next.
 */
private static int currentDevID;
/**
 * Set per link in writeCONNECTION just before that link's layers are written: false for
 * WIRELESS_P2M_SAT and WIRED_P2P, true for every other type. addParamToNode adds the satellite
 * fading node only while it is true. It starts true, so the device pass, which runs before any
 * link, sees true.
 */
private boolean issatlink=true;

    /**
     * this function is used to start writing xml
     */
    public void start() {
        // drop must be set first, because the network, connection and parameter writers read it.
        // Sections go into configList in the order they appear in the file.
        drop = SimulationMain.variablesObj.getDropObj(0);
        ArrayList<xmlNode> configList = new ArrayList<xmlNode>();

        //experiment information
        xmlNode EXPERIMENT_INFORMATION = writeEXPERIMENT_INFORMATION();

        configList.add(EXPERIMENT_INFORMATION);

        //GUI Information
        xmlNode GUI_INFORMATION = writeGUI_INFORMATION();
        configList.add(GUI_INFORMATION);

        //configuration information
        xmlNode NETWORK_CONFIGURATION = writeNETWORK_CONFIGURATION();
        configList.add(NETWORK_CONFIGURATION);

        //Runtime properties
        if (simulationController != null) {
            // The simulation parameter and protocol sections come from the controller's dialog
            // state. writeSTATISTICS_COLLECTION also asks the controller for PCAP, so it is only
            // used on this branch.
            configList.add(simulationController.generateSIMULATION_PARAMETER());
            configList.add(simulationController.generatePROTOCOL_CONFIGURATION());
            xmlNode STATISTICS_COLLECTION = writeSTATISTICS_COLLECTION();
            configList.add(STATISTICS_COLLECTION);
        } else {
            //Generate default values when no simulation controller is set
            configList.add(generateDefaultSIMULATION_PARAMETER());
            // generatePROTOCOL_CONFIGURATION is this class's own version, built from Global
            // values, and is used together with the default simulation and statistics sections.
            configList.add(generatePROTOCOL_CONFIGURATION());
            configList.add(generateDefaultSTATISTICS_COLLECTION());
        }

        //write the configuration.netsim file
        xmlWrite write = new xmlWrite();
        // The root and schema names are passed along with the list. The file path joins
        // Global.tempDir and the file name with a forward slash.
        write.startWriting(configList, Global.tempDir + "/Configuration.netsim", "QUANENOR_NETSIM", "Configuration.xsd");

    }

    /**
     * Description : To write NETWORK_CONFIGURATION
     */
    private xmlNode writeNETWORK_CONFIGURATION() {
        xmlNode node = getNewXmlNode("NETWORK_CONFIGURATION");
        // Devices are written before links and applications. The AMF/SMF/UPF names and the currentDevID
        // value left by the device pass are read again by addParamToNode while the other sections
        // are written.
        node.getSubList().add(writeDEVICE_CONFIGURATION());
        node.getSubList().add(writeCONNECTION());
        node.getSubList().add(writeAPPLICATION_CONFIGURATION());
        return node;
    }

    /**
     * Description : To create CONNECTION node
     */
    private xmlNode writeCONNECTION() {
        // Writes one LINK node per entry of the link map, keyed by link ID. Each LINK gets its
        // attributes, one DEVICE child per attached device, and one child per link layer, with the
        // layers filtered by the device types at the link's ends.
        xmlNode node = getNewXmlNode("CONNECTION");
        Map<Integer, LinkUIClass> linkUIClassMap = drop.getLinkDropObj().getLinkUIClassMap();
        for (Map.Entry<Integer, LinkUIClass> entry : linkUIClassMap.entrySet()) {
            LinkPropertyClass propertyClass = entry.getValue().getLinkPropertyClassObj();
            xmlNode lNode = getNewXmlNode("LINK");

            // getDeviceList maps a device ID to the interface ID used on this link, so its size is
            // the number of attached devices.
            lNode.getAttributes().put("DEVICE_COUNT", String.valueOf(entry.getValue().getDeviceList().size()));
            lNode.getAttributes().put("LINK_ID", String.valueOf(entry.getKey()));
            lNode.getAttributes().put("LINK_NAME", entry.getValue().getlinkNameMap());
            // The colour is looked up by link ID in the map that getLinkColor returns.
            lNode.getAttributes().put("LINK_COLOR", entry.getValue().getLinkColor().get(entry.getKey()));
            lNode.getAttributes().put("LINK_WIDTH", String.valueOf(entry.getValue().getWidth()));
            // SAT_TYPE and CORE_TYPE both hold the link type's enum name. Which one is written
            // depends on the network name, and other networks get neither.
            if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                lNode.getAttributes().put("SAT_TYPE", entry.getValue().getType().toString());
            }
            if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
                lNode.getAttributes().put("CORE_TYPE", entry.getValue().getType().toString());
            }
            if (Global.networkName.equalsIgnoreCase("LTE")) {
                lNode.getAttributes().put("CORE_TYPE", entry.getValue().getType().toString());
            }
            // X and Y are written only for M2M links, and only when at least one M2M pane exists.
            // The pane's screen layout position is converted to grid coordinates, so each such
            // link needs a pane under its link ID.
            if (SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getM2MLinkPaneMap().size() > 0)
                if (entry.getValue().getType() == Enums.linkType.WIRED_M2M || entry.getValue().getType() == Enums.linkType.WIRELESS_M2M) {
                    lNode.getAttributes().put("X", String.valueOf(Methods.screenToGridCoordinateX(SimulationMain.variablesObj.getDropObj(0).getM2MLinkPane(entry.getKey()).getLayoutX())));
                    lNode.getAttributes().put("Y", String.valueOf(Methods.screenToGridCoordinateY(SimulationMain.variablesObj.getDropObj(0).getM2MLinkPane(entry.getKey()).getLayoutY())));
                }
            // This must be set before the layer loop below, because addParamToNode reads it when
            // it writes this link's MEDIUM_PROPERTY.
            if(entry.getValue().getType()==Enums.linkType.WIRELESS_P2M_SAT ||entry.getValue().getType()==Enums.linkType.WIRED_P2P){
                issatlink=false;
            }
            else{
                issatlink=true;
            }
            // Link property values are added to the same attribute map that holds the attributes
            // put above.
            propertyClass.writeToMap(lNode.getAttributes());
            // Point-to-multipoint links (WIRELESS_P2M, WIRED_P2M and WIRELESS_P2M_SAT) list their
            // main device first. The loop below skips that device, so it appears only once.
            if (entry.getValue().getType() == Enums.linkType.WIRELESS_P2M || entry.getValue().getType() == Enums.linkType.WIRED_P2M || entry.getValue().getType()==Enums.linkType.WIRELESS_P2M_SAT) {

                xmlNode n = getNewXmlNode("DEVICE");
                int deviceID = entry.getValue().getMainDeviceId();

                String s = drop.getDeviceProperty(deviceID).getDeviceName();
                n.getAttributes().put("NAME", s);
                n.getAttributes().put("DEVICE_ID", String.valueOf(deviceID));
                // INTERFACE_ID is the main device's interface on this link, read from the
                // device-to-interface map.
                n.getAttributes().put("INTERFACE_ID", String.valueOf(entry.getValue().getDeviceList().get(deviceID)));
                lNode.getSubList().add(n);
            }
            // Every other attached device gets a DEVICE child in the map's iteration order.
            // Example: a WIRED_P2M link with devices 1, 4 and 7 and main device 4 writes 4 first,
            // then 1 and 7 in map order.
            for (Map.Entry<Integer, Integer> e : entry.getValue().getDeviceList().entrySet()) {
                if (entry.getValue().getType() == Enums.linkType.WIRELESS_P2M || entry.getValue().getType() == Enums.linkType.WIRED_P2M || entry.getValue().getType()==Enums.linkType.WIRELESS_P2M_SAT) {
                    if (e.getKey() == entry.getValue().getMainDeviceId())
                        continue;
                }

                xmlNode n = getNewXmlNode("DEVICE");
                String s = drop.getDeviceDropObj().getDevicePropertyClassMap().get(e.getKey()).getDeviceName();
                n.getAttributes().put("NAME", s);
                n.getAttributes().put("DEVICE_ID", String.valueOf(e.getKey()));
                n.getAttributes().put("INTERFACE_ID", String.valueOf(e.getValue()));

                lNode.getSubList().add(n);
            }
            // Each link layer becomes a child node named after the layer. Which layers are written
            // depends on the types of the first two devices in the device map's key order. The
            // types are recomputed for every layer but give the same result each time.
            for (TLayer layer : entry.getValue().getLinkPropertyClassObj().getLayerArrayList()) {

                    Set<Integer> deviceList = entry.getValue().getDeviceList().keySet();
                    List<Integer> list = new ArrayList<>();
                    for (Integer entry1 : deviceList) {
                        list.add(entry1);

                    }
                    String srcType = "", desType = "";
                    // With fewer than two devices both types stay empty, and the last branch
                    // writes every layer. Each device ID on a link must be in the device map, or
                    // the lookup below fails.
                    if (list.size() > 1) {
                        srcType = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(list.get(0)).getTypeOfDev();
                        desType = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(list.get(1)).getTypeOfDev();
                    }
                    if (!srcType.equalsIgnoreCase("") && !desType.equalsIgnoreCase("")) {
                        // The condition is an OR of (source type, destination type) pairs,
                        // compared without regard to case. && binds tighter than ||, so each
                        // srcType test applies only to the destination list beside it. Direction
                        // matters: wirednode to router matches, and so does router to wirednode,
                        // but wirednode to wirednode does not. A matching pair writes every layer
                        // except LINK_FAILURE; any other pair writes only MEDIUM_PROPERTY and
                        // LINK_FAILURE.
                        if (srcType.equalsIgnoreCase("Wirednode") && (desType.equalsIgnoreCase("router") || desType.equalsIgnoreCase("lte_hnbgateway")
                                ||
                                desType.equalsIgnoreCase("l2_switch") || desType.equalsIgnoreCase("l3_switch") ||
                                desType.equalsIgnoreCase("iot_router") || desType.equalsIgnoreCase("lte_epc"))
                                || srcType.equalsIgnoreCase("router") && (desType.equalsIgnoreCase("wirednode") || desType.equalsIgnoreCase("RSU") || desType.equalsIgnoreCase("l2_switch")
                                || desType.equalsIgnoreCase("l3_switch") || desType.equalsIgnoreCase("accesspoint") || desType.equalsIgnoreCase("cr_bs")
                                || desType.equalsIgnoreCase("bridge_wirednode")
                                || desType.equalsIgnoreCase("bridge_wirelessnode"))
                                || srcType.equalsIgnoreCase("RSU") && desType.equalsIgnoreCase("Router")
                                || srcType.equalsIgnoreCase("l2_switch") && (desType.equalsIgnoreCase("wirednode") || desType.equalsIgnoreCase("l2_switch") || desType.equalsIgnoreCase("l3_switch") || desType.equalsIgnoreCase("cr_bs")
                                ||
                                desType.equalsIgnoreCase("bridge_wirednode") || desType.equalsIgnoreCase(
                                "bridge_wirelessnode") || desType.equalsIgnoreCase("lte_epc")
                                ||
                                desType.equalsIgnoreCase("lte_hnbgateway") || desType.equalsIgnoreCase("accesspoint") || desType.equalsIgnoreCase("router") || desType.equalsIgnoreCase("iot_router"))
                                || srcType.equalsIgnoreCase("l3_switch") && (desType.equalsIgnoreCase("wirednode") || desType.equalsIgnoreCase("l3_switch") || desType.equalsIgnoreCase("l2_switch") || desType.equalsIgnoreCase("router")
                                ||
                                desType.equalsIgnoreCase("accesspoint"))
                                || srcType.equalsIgnoreCase("iot_router") && (desType.equalsIgnoreCase("wirednode") || desType.equalsIgnoreCase("l2_switch"))
                                || srcType.equalsIgnoreCase("lte_epc") && (desType.equalsIgnoreCase("wirednode") || desType.equalsIgnoreCase("l2_switch") || desType.equalsIgnoreCase("accesspoint"))
                                || srcType.equalsIgnoreCase("BRIDGE_WIREDNODE") && (desType.equalsIgnoreCase("wirednode") || desType.equalsIgnoreCase("l2_switch") || desType.equalsIgnoreCase("ROUTER"))
                                || srcType.equalsIgnoreCase("BRIDGE_WIRELESSNODE") && (desType.equalsIgnoreCase("wirednode") || desType.equalsIgnoreCase("l2_switch") || desType.equalsIgnoreCase("ROUTER"))
                                || srcType.equalsIgnoreCase("MSC_GSM") && desType.equalsIgnoreCase("BTS_GSM")
                                || srcType.equalsIgnoreCase("MSC_CDMA") && desType.equalsIgnoreCase("BTS_CDMA")
                                ||
                                srcType.equalsIgnoreCase("BTS_GSM") && desType.equalsIgnoreCase("MSC_GSM")
                                ||
                                srcType.equalsIgnoreCase(
                                "BTS_CDMA") && desType.equalsIgnoreCase("MSC_CDMA")
                                || srcType.equalsIgnoreCase(
                                "Accesspoint") && (desType.equalsIgnoreCase("Router") || desType.equalsIgnoreCase(
                                "l2_switch") || desType.equalsIgnoreCase("L3_switch") || desType.equalsIgnoreCase(
                                "IOT_ROuter") || desType.equalsIgnoreCase(
                                "MME") || desType.equalsIgnoreCase(
                                "lte_hnbgateway"))
                                || srcType.equalsIgnoreCase("cr_bs") && (desType.equalsIgnoreCase("router") || desType.equalsIgnoreCase(
                                "l2_switch")) || srcType.equalsIgnoreCase(
                                "lte_hnbgateway") && (desType.equalsIgnoreCase(
                                "wirednode") || desType.equalsIgnoreCase(
                                "l2_switch") || desType.equalsIgnoreCase(
                                "accesspoint")) || (srcType.equalsIgnoreCase(
                                "L2_SWITCH_AMF") || srcType.equalsIgnoreCase(
                                "L2_SWITCH_UPF") || srcType.equalsIgnoreCase(
                                "L2_SWITCH_gNB")) && desType.equalsIgnoreCase(
                                "LTE_eNB")) {
                            // A matching pair, such as a wirednode to l2_switch link, leaves out
                            // LINK_FAILURE and keeps the rest.
                            if (layer.getLayerName().equalsIgnoreCase("LINK_FAILURE"))
                                continue;
                            xmlNode n = getNewXmlNode(layer.getLayerName());
                            addParamToNode(n, layer.getParameters(), null, 0, null, null);
                            lNode.getSubList().add(n);
                        } else {
                            // A pair that does not match, such as a wirednode to wirednode link,
                            // keeps only these two layers.
                            if (layer.getLayerName().equalsIgnoreCase("MEDIUM_PROPERTY") || layer.getLayerName().equalsIgnoreCase("LINK_FAILURE")) {
                                xmlNode n = getNewXmlNode(layer.getLayerName());
                                addParamToNode(n, layer.getParameters(), null, 0, null, null);
                                lNode.getSubList().add(n);
                            }
                        }
                    } else {
                        // When there are fewer than two devices, or a device type is empty, all
                        // layers are written, LINK_FAILURE included.
                        xmlNode n = getNewXmlNode(layer.getLayerName());
                        addParamToNode(n, layer.getParameters(), null, 0, null, null);
                        lNode.getSubList().add(n);
                    }
                }
            node.getSubList().add(lNode);
        }
        return node;
    }
    /**
     * Returns the name set during the last writeDEVICE_CONFIGURATION run, that is, the last device
     * in map order. It is null before any device has been written.
     */
    public String deviceName(){
        return deviceName;
    }
    /**
     * Static. It holds a UE address taken from one interface so that addParamToNode can write it
     * on the UE's other interface in NSA mode. It stays null until the first such interface is
     * seen and keeps its value across devices and runs.
     */
    private static String ueIpaddress;
    /**
     * Names of the AMF, SMF and UPF devices, written into ASSOCIATE_AMF, ASSOCIATE_SMF and
     * ASSOCIATE_UPF. Each is the last device of that type in map order. If there is no such
     * device, the value from an earlier run on this instance, or the empty string, stays in place.
     */
    private String amf = "", smf = "", upf = "";
    /**
     * getGNBnode only appends to these lists: the addresses of 5G_N3 interfaces go here and the
     * addresses of 5G_N1_N2 interfaces go into gnb_n1_n2.
     */
    private ArrayList<String> gnb_n3 = new ArrayList<String>();
    private ArrayList<String> gnb_n1_n2 = new ArrayList<String>();

    /**
     * Description : To create DEVICE_CONFIGURATION node
     */
    private xmlNode writeDEVICE_CONFIGURATION() {

        // Writes one DEVICE node per device. DEVICE_COUNT is the map size, so it equals the number
        // of DEVICE children.
        Map<Integer, DevicePropertyClass> devicePropertyDataMap = drop.getDeviceDropObj().getDevicePropertyClassMap();
        xmlNode node = getNewXmlNode("DEVICE_CONFIGURATION");
        node.getAttributes().put("DEVICE_COUNT", String.valueOf(devicePropertyDataMap.size()));
        // Runs for every LTE_EPC device, through a new ToolBarController, before any device node
        // is written.
        for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
            if (entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                ToolBarController toolBarController = new ToolBarController();
                toolBarController.getIP(entry.getValue().getDevID(), entry.getValue().getTypeOfDev());
            }
        }
        xmlNode subNode = null;
        for (Map.Entry<Integer, DevicePropertyClass> entry : devicePropertyDataMap.entrySet()) {
            // Within this loop, a device that comes before the AMF, SMF or UPF in map order sees
            // the older name in its ASSOCIATE_* attributes (empty on a new instance), because the
            // name is set only when that core device is reached.
            if (entry.getValue().getTypeOfDev().equalsIgnoreCase("AMF")) {
                amf = entry.getValue().getDeviceName();
            }
            if (entry.getValue().getTypeOfDev().equalsIgnoreCase("SMF")) {
                smf = entry.getValue().getDeviceName();
            }
            if (entry.getValue().getTypeOfDev().equalsIgnoreCase("UPF")) {
                upf = entry.getValue().getDeviceName();
            }

            subNode = getNewXmlNode("DEVICE");
            // General properties are written once per interface into the same attribute map, each
            // time with that interface's type. Later writes replace earlier ones, so the last
            // interface decides any interface-dependent value, and a device with no interfaces
            // gets no general properties at all. They must be on the node before the position
            // block, because addMobilityParamToNode moves the position, join and mobility
            // attributes off it.
            for (Map.Entry<Integer, DeviceInterface> entry1 : entry.getValue().getInterfaces().entrySet()) {
                //General device properties
                addParamToNode(subNode, entry.getValue().getGeneralProperties(), entry.getValue().getTypeOfDev(), 0, entry1.getValue().getInterfaceType(), entry.getValue().getDevID());
            }
            new File(Global.workspacePath + File.separator + Global.workspaceName + File.separator + "Icons" + File.separator + entry.getValue().getDefaultDeviceName() + ".png");
            deviceName = entry.getValue().getDeviceName();

            String imagePath = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDeviceimagefullpath().get(entry.getValue().getDevID());

            // A backslash or a slash counts as a separator. For example, C:\icons\router.png gives
            // router.png, and a path without either is kept whole. Every device needs an image
            // path entry, or this throws.
            int count = Math.max(imagePath.lastIndexOf("\\"), imagePath.lastIndexOf("/"));
            String imageName = imagePath.substring(count + 1);
            subNode.getAttributes().put("DEVICE_IMAGE", imageName);
            subNode.getAttributes().put("DEVICE_ID", String.valueOf(entry.getValue().getDevID()));
            // currentDevID is set to the current device ID before its interface layers are written.
            // getConnectedProperties and the IP_ADDRESS and STATIC_IP_ROUTE branches of
            // addParamToNode compare against it, so moving this below the interface loop would
            // make them act for the previous device. The general properties written above still
            // see the previous device's ID.
            currentDevID=entry.getValue().getDevID();
            // INTERFACE_COUNT is the size of the interface map, and the loop below writes one
            // INTERFACE child per entry.
            subNode.getAttributes().put("INTERFACE_COUNT", String.valueOf(entry.getValue().getInterfaces().size()));
            subNode.getAttributes().put("DEFAULT_DEVICE_NAME", String.valueOf(entry.getValue().getDefaultDeviceName()));
            // The position node depends on the view. Grid gives POS_GEO in satellite networks and
            // POS_3D otherwise, Map gives POS_MAP, and Grid3D gives POS_3D. Any other view writes
            // no position node, which changes the child count that interfaceReadjustment checks.
            if (Global.viewType_2 == Enums.viewType.Grid) {
                if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                    //Pos Geo
                    xmlNode coordinates = getNewXmlNode("POS_GEO");
                    // Coordinates come from the device getters, not from the attribute map.
                    // addMobilityParamToNode removes the same keys from the device attributes so
                    // they are not written twice.
                    coordinates.getAttributes().put("LON", entry.getValue().getLongitude());
                    coordinates.getAttributes().put("LAT", entry.getValue().getLatitude());
                    coordinates.getAttributes().put("ALTITUDE", entry.getValue().getAltitude());
                    coordinates.getAttributes().put("REFERENCE_ELLIPSOID", entry.getValue().getEllipsoid());
                    subNode.getSubList().add(coordinates);
                    addMobilityParamToNode(coordinates, subNode);
                } else {
                    //Pos 3D
                    xmlNode coordinates = getNewXmlNode("POS_3D");
                    coordinates.getAttributes().put("X_OR_LON", entry.getValue().getXCord());
                    coordinates.getAttributes().put("Y_OR_LAT", entry.getValue().getYCord());
                    coordinates.getAttributes().put("Z", entry.getValue().getZCord());
                    subNode.getSubList().add(coordinates);
                    addMobilityParamToNode(coordinates, subNode);
                }
            } else if (Global.viewType_2 == Enums.viewType.Map) {
                //POS Map
                xmlNode coordinates = getNewXmlNode("POS_MAP");
                coordinates.getAttributes().put("X_OR_LON", entry.getValue().getXCord());
                coordinates.getAttributes().put("Y_OR_LAT", entry.getValue().getYCord());
                coordinates.getAttributes().put("Z", entry.getValue().getZCord());
                subNode.getSubList().add(coordinates);
                addMobilityParamToNode(coordinates, subNode);
            }
            if (Global.viewType_2 == Enums.viewType.Grid3D) {
                //POS 3D
                xmlNode coordinates = getNewXmlNode("POS_3D");
                coordinates.getAttributes().put("X_OR_LON", entry.getValue().getXCord());
                coordinates.getAttributes().put("Y_OR_LAT", entry.getValue().getYCord());
                coordinates.getAttributes().put("Z", entry.getValue().getZCord());
                subNode.getSubList().add(coordinates);
                addMobilityParamToNode(coordinates, subNode);
            }
            //Protocol Stack Write Method
            ArrayList<xmlNode> ospfProp = new ArrayList<>();
            // ospfProp collects one INTERFACE node for each interface that has an
            // APPLICATION_LAYER. These nodes are placed under the OSPF protocol of the device's
            // main application layer further down, not under the interfaces.
            for (Map.Entry<Integer, DeviceInterface> entry1 : entry.getValue().getInterfaces().entrySet()) {
                DeviceInterface deviceInterface = entry1.getValue();
                xmlNode interfaceNode = getNewXmlNode("INTERFACE");
                interfaceNode.getAttributes().put("ID", String.valueOf(deviceInterface.getInterfaceId()));
                interfaceNode.getAttributes().put("INTERFACE_TYPE", deviceInterface.getInterfaceType());
                // The three update calls change the stored parameter objects, so they must run
                // before addPropertyToLayer writes the same layer in this pass. Example: a
                // PHYSICAL_LAYER's CONNECTED_TO first receives the peer's name and is then
                // written.
                for (DeviceLayer layer : deviceInterface.getLayerArrayList()) {
                    if (layer.getTypeOfLayer().equalsIgnoreCase("NETWORK_LAYER")) {
                        getGNBnode(layer.getProtocolArrayList(), deviceInterface.getInterfaceType(), entry.getValue().getTypeOfDev());
                    }
                    if (layer.getTypeOfLayer().equalsIgnoreCase("DATALINK_LAYER")) {
                        updateNSAProperties(layer.getProtocolArrayList(), deviceInterface.getInterfaceType(), entry.getValue().getTypeOfDev());
                    }
                    if (layer.getTypeOfLayer().equalsIgnoreCase("PHYSICAL_LAYER")) {
                        getConnectedProperties(layer.getProtocolArrayList(), deviceInterface.getInterfaceType(), entry.getValue().getTypeOfDev(), deviceInterface.getInterfaceId());
                    }
                    // An interface APPLICATION_LAYER is written as a flat INTERFACE node. Its ID
                    // is the interface ID, and its attributes are the protocol name and all of the
                    // protocol's parameters.
                    if (layer.getTypeOfLayer().equalsIgnoreCase("APPLICATION_LAYER")) {
                        xmlNode layerNode = getNewXmlNode("INTERFACE");
                        layerNode.getAttributes().put("ID", String.valueOf(deviceInterface.getInterfaceId()));
                        addOSPFProtocol(layer.getProtocolArrayList(), layerNode.getAttributes(), entry.getValue().getTypeOfDev());
                        ospfProp.add(layerNode);
                    } else {
                        xmlNode layerNode = getNewXmlNode("LAYER");
                        layerNode.getAttributes().put("TYPE", layer.getTypeOfLayer());
                        addPropertyToLayer(layerNode, layer.getProtocolArrayList(), entry.getValue().getTypeOfDev(), deviceInterface.getInterfaceType(), entry.getValue().getDevID());
                        interfaceNode.getSubList().add(layerNode);
                    }
                }
                subNode.getSubList().add(interfaceNode);
            }
            // This must run before the main-stack layers are added, because it only acts when the
            // device node has exactly three children.
            interfaceReadjustment(subNode, entry.getValue().getTypeOfDev());
            //For ospf properity to be added in under main-stack.
            for (DeviceLayer layer : entry.getValue().getLayers()) {
                // Main-stack layers follow the interfaces and are written with a null interface
                // type.
                xmlNode layerNode = getNewXmlNode("LAYER");
                layerNode.getAttributes().put("TYPE", layer.getTypeOfLayer());
                addPropertyToLayer(layerNode, layer.getProtocolArrayList(), entry.getValue().getTypeOfDev(), null, entry.getValue().getDevID());
                // The collected interface OSPF nodes go under the PROTOCOL_PROPERTY of an OSPF
                // ROUTING_PROTOCOL in this layer. If there is no such protocol, they are not
                // written.
                if (layer.getTypeOfLayer().equalsIgnoreCase("APPLICATION_LAYER")) {
                    addOSPFToConfig(layerNode.getSubList(), ospfProp);
                }
                subNode.getSubList().add(layerNode);
            }
            node.getSubList().add(subNode);
        }
        return node;
    }

    /**
     * Sets CONNECTED_TO to the name of the peer device, which getConnectTo returns for interface
     * intid of the current device. The peer ID is looked up in drop 0, so every peer must be in
     * that device map. The stored parameter keeps the new value after the write.
     */
    public void getConnectedProperties(ArrayList<DeviceProtocol> layers, String inttype, String type, int intid) {
        int connect = 0;
        for (int i = 0; i < layers.size(); i++) {
            for (int j = 0; j < layers.get(i).getParameterArrayList().size(); j++) {
                // CONNECTED_TO is set to the name of the device that interface intid of the
                // current device (currentDevID) connects to. Only the current device can match, so other
                // devices in the map are passed over.
                if (layers.get(i).getParameterArrayList().get(j).getConfigName().equalsIgnoreCase("CONNECTED_TO")) {
                    for (Map.Entry<Integer, DevicePropertyClass> entry : drop.getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                        for (Map.Entry<Integer, DeviceInterface> entry1 : entry.getValue().getInterfaces().entrySet()) {
                            if (currentDevID == entry.getValue().getDevID()) {
                                if (intid == entry1.getValue().getInterfaceId()) {
                                    connect = entry.getValue().getInterfaces().get(entry1.getValue().getInterfaceId()).getConnectTo();
                                    layers.get(i).getParameterArrayList().get(j).setParamValue(SimulationMain.variablesObj.getDropObj(0).getDeviceProperty(connect).getDeviceName());
                                }
                            }

                        }
                    }
                }

            }
        }


    }

    /**
     * Rewrites the NSA parameters of the data-link protocols in place. ISNSAENABLE is FALSE only
     * when Global.saornsa is SA and TRUE for any other value, while the other three parameters
     * change only in NSA mode. If the option contains OPTION_4, the master type is mmWave_Cell and
     * the secondary is Non_mmWave_Cell; otherwise it is the reverse. addParamToNode sets the
     * written attributes again using the option rules without the NSA test.
     */
    private void updateNSAProperties(ArrayList<DeviceProtocol> layers, String inttype, String type) {

        for (int i = 0; i < layers.size(); i++) {
            for (int j = 0; j < layers.get(i).getParameterArrayList().size(); j++) {
                if (layers.get(i).getParameterArrayList().get(j).getConfigName().equalsIgnoreCase("ISNSAENABLE")) {
                    if (Global.saornsa.equalsIgnoreCase("SA")) {
                        layers.get(i).getParameterArrayList().get(j).setParamValue("FALSE");
                    } else {
                        layers.get(i).getParameterArrayList().get(j).setParamValue("TRUE");
                    }
                }
                if (layers.get(i).getParameterArrayList().get(j).getConfigName().equalsIgnoreCase("SELECTED_OPTION_TYPE") && Global.saornsa.equalsIgnoreCase("NSA")) {
                    layers.get(i).getParameterArrayList().get(j).setParamValue(Global.nsaoption);
                }
                if (layers.get(i).getParameterArrayList().get(j).getConfigName().equalsIgnoreCase("MASTER_NODE_TYPE") && Global.saornsa.equalsIgnoreCase("NSA")) {
                    if (!Global.nsaoption.contains("OPTION_4")) {
                        layers.get(i).getParameterArrayList().get(j).setParamValue("Non_mmWave_Cell");
                    } else {
                        layers.get(i).getParameterArrayList().get(j).setParamValue("mmWave_Cell");
                    }
                }
                if (layers.get(i).getParameterArrayList().get(j).getConfigName().equalsIgnoreCase("SECONDERY_NODE_TYPE") && Global.saornsa.equalsIgnoreCase("NSA")) {
                    if (!Global.nsaoption.contains("OPTION_4")) {
                        layers.get(i).getParameterArrayList().get(j).setParamValue("mmWave_Cell");
                    } else {
                        layers.get(i).getParameterArrayList().get(j).setParamValue("Non_mmWave_Cell");
                    }
                }
            }
        }
    }

    /**
     * For LTE_gNB devices, collects network-layer IP addresses by interface type: 5G_N3 and
     * 5G_N1_N2 are kept, other types are not. It then sets the same NSA parameters as
     * updateNSAProperties, except that SELECTED_OPTION_TYPE, MASTER_NODE_TYPE and
     * SECONDERY_NODE_TYPE also change in SA mode, for every device type.
     */
    private void getGNBnode(ArrayList<DeviceProtocol> layers, String inttype, String type) {
        for (int i = 0; i < layers.size(); i++) {
            for (int j = 0; j < layers.get(i).getParameterArrayList().size(); j++) {
                if (type.equalsIgnoreCase("LTE_gNB") && layers.get(i).getParameterArrayList().get(j).getConfigName().equalsIgnoreCase("IP_ADDRESS")) {
                    if (inttype.equalsIgnoreCase("5G_N3")) {
                        gnb_n3.add(layers.get(i).getParameterArrayList().get(j).getParamValue());
                    } else if (inttype.equalsIgnoreCase("5G_N1_N2")) {
                        gnb_n1_n2.add(layers.get(i).getParameterArrayList().get(j).getParamValue());
                    }
                }
                if (layers.get(i).getParameterArrayList().get(j).getConfigName().equalsIgnoreCase("ISNSAENABLE")) {
                    if (Global.saornsa.equalsIgnoreCase("SA")) {
                        layers.get(i).getParameterArrayList().get(j).setParamValue("FALSE");
                    } else {
                        layers.get(i).getParameterArrayList().get(j).setParamValue("TRUE");
                    }
                }
                if (layers.get(i).getParameterArrayList().get(j).getConfigName().equalsIgnoreCase("SELECTED_OPTION_TYPE")) {
                    layers.get(i).getParameterArrayList().get(j).setParamValue(Global.nsaoption);
                }
                if (layers.get(i).getParameterArrayList().get(j).getConfigName().equalsIgnoreCase("MASTER_NODE_TYPE")) {
                    if (!Global.nsaoption.contains("OPTION_4")) {
                        layers.get(i).getParameterArrayList().get(j).setParamValue("Non_mmWave_Cell");
                    } else {
                        layers.get(i).getParameterArrayList().get(j).setParamValue("mmWave_Cell");
                    }
                }
                if (layers.get(i).getParameterArrayList().get(j).getConfigName().equalsIgnoreCase("SECONDERY_NODE_TYPE")) {
                    if (!Global.nsaoption.contains("OPTION_4")) {
                        layers.get(i).getParameterArrayList().get(j).setParamValue("mmWave_Cell");
                    } else {
                        layers.get(i).getParameterArrayList().get(j).setParamValue("Non_mmWave_Cell");
                    }
                }
            }
        }

    }

    /**
     * Reorders interfaces only for device types listed in Variables.interfaceFixMap, whose entry
     * must hold INTERFACE1 and INTERFACE2.
     */
    public void interfaceReadjustment(xmlNode node, String deviceType) {
        if (Variables.interfaceFixMap.containsKey(deviceType)) {
            Map<String, String> data = Variables.interfaceFixMap.get(deviceType);
            // Three children means child 0 followed by two interfaces at positions 1 and 2. Any
            // other count is left as it is.
            if (node.getSubList().size() != 3) {
                return;
            }
            // If the two interfaces are in reverse order, child 1 is moved to the end, which swaps
            // them. Example: [POS_3D, INTERFACE B, INTERFACE A] with INTERFACE1 = A and INTERFACE2
            // = B becomes [POS_3D, A, B]. The type compare is case-sensitive.
            if (data.get("INTERFACE1").equals(node.getSubList().get(2).getAttributes().get("INTERFACE_TYPE")) && data.get("INTERFACE2").equals(node.getSubList().get(1).getAttributes().get("INTERFACE_TYPE"))) {
                xmlNode temp = node.getSubList().get(1);
                node.getSubList().remove(temp);
                node.getSubList().add(temp);
            }
        }
    }

    /**
     * Moves position-related attributes from the device node into children of the position node.
     * The position keys themselves are only removed, because the caller already wrote the
     * coordinates to posNode from the device getters.
     */
    private void addMobilityParamToNode(xmlNode posNode, xmlNode device) {
        String[] POSParam = {
            "X_OR_LON", "Y_OR_LAT", "Z", "LON", "LAT", "ALTITUDE", "REFERENCE_ELLIPSOID",};
        //Remove the position params from the device
        for (String entry : POSParam) {
            device.getAttributes().remove(entry);
        }

        // JOIN_AT and LEAVE_AT move from the device to NODE_JOIN_PROFILE, which is added only if
        // at least one of them was present. Example: attributes MODEL, VELOCITY and JOIN_AT give
        // NODE_JOIN_PROFILE with JOIN_AT, then MOBILITY with MODEL and VELOCITY.
        xmlNode NODE_JOIN_PROFILE = getNewXmlNode("NODE_JOIN_PROFILE");

        String[] NODE_JOIN_PROFILEParam = {
            "JOIN_AT", "LEAVE_AT"
        };
        for (String entry : NODE_JOIN_PROFILEParam) {
            if (device.getAttributes().containsKey(entry)) {
                NODE_JOIN_PROFILE.getAttributes().put(entry, device.getAttributes().get(entry));
                device.getAttributes().remove(entry);
            }
        }

        if (NODE_JOIN_PROFILE.getAttributes().size() != 0)
            posNode.getSubList().add(NODE_JOIN_PROFILE);

        // Mobility keys are moved the same way. MOBILITY is added after NODE_JOIN_PROFILE, and
        // only when it is not empty.
        xmlNode MOBILITY = getNewXmlNode("MOBILITY");

        String[] MOBILITYParam = {
            "MODEL", "VELOCITY", "PAUSE_TIME", "CALCULATION_INTERVAL", "GROUP_ID", "FILE_NAME", "STEP_SIZE", "OPEN_MOBILITY_FILE","MAX_SPEED_M_S","MIN_SPEED_M_S","STOP_PROBABILITY","STOP_DURATION_S"
        };
        for (String entry : MOBILITYParam) {
            if (device.getAttributes().containsKey(entry)) {
                MOBILITY.getAttributes().put(entry, device.getAttributes().get(entry));
                device.getAttributes().remove(entry);
            }
        }

        if (MOBILITY.getAttributes().size() != 0)
            posNode.getSubList().add(MOBILITY);
    }

    /**
     * If the OSPF is Enabled then write the properties to the config.
     */
    private void addOSPFToConfig(ArrayList<xmlNode> xmlNodes, ArrayList<xmlNode> ospfProp) {
        // Searches the protocol nodes. For an OSPF ROUTING_PROTOCOL it recurses into the children,
        // where PROTOCOL_PROPERTY receives the interface nodes. The NAME compare works on the
        // upper-case name that addPropertyToLayer sets, and the same node objects go into every
        // PROTOCOL_PROPERTY that is found.
        for (xmlNode node : xmlNodes) {
            if (node.getName().equalsIgnoreCase("ROUTING_PROTOCOL") && node.getAttributes().get("NAME").equalsIgnoreCase("OSPF")) {
                addOSPFToConfig(node.getSubList(), ospfProp);
            } else if (node.getName().equalsIgnoreCase("PROTOCOL_PROPERTY")) {
                node.getSubList().addAll(ospfProp);
            }
        }
    }

    /**
     * To add ospf interface Params
     */
    private void addOSPFProtocol(ArrayList<DeviceProtocol> protocols, Map<String, String> map, String type) {
        // All protocols share one map. Each protocol sets NAME and its parameters, so with several
        // protocols the last one's NAME and any repeated parameter names win.
        for (DeviceProtocol protocol : protocols) {
            map.put("NAME", protocol.getProtocolName());
            addOSPFParameters(protocol.getParameterArrayList(), map, type);
        }
    }

    /**
     * Description : Add the ospf interface params to map
     */
    private void addOSPFParameters(List<DeviceParameters> params, Map<String, String> map, String type) {
        // A null sub-list ends the recursion. Parameters are flattened depth first, parent value
        // before child values, all as attributes in one map; T layers are not included.
        if (params == null)
            return;
        for (DeviceParameters parameter : params) {
            map.put(parameter.getConfigName(), parameter.getParamValue());
            addOSPFParameters(parameter.getParamSubList(), map, type);
        }
    }

    /**
     * Description : To add the parameters to Interface layer
     */
    private void addPropertyToLayer(xmlNode layer, ArrayList<DeviceProtocol> protocols, String type, String interfaceType, int devID) {
        // Each protocol becomes a node named by its config name, with NAME in upper case and
        // SETPROPERTY taken from its status, or TRUE when the status is null. Its parameters go
        // into a PROTOCOL_PROPERTY child, followed by one node per T layer.
        for (DeviceProtocol protocol : protocols) {
            xmlNode node = getNewXmlNode(protocol.getConfigName());
            node.getAttributes().put("NAME", protocol.getProtocolName().toUpperCase());
            if (protocol.getProtocolStatus() == null) {
                node.getAttributes().put("SETPROPERTY", "TRUE");
            } else {
                node.getAttributes().put("SETPROPERTY", protocol.getProtocolStatus());
            }
            xmlNode subNode = getNewXmlNode("PROTOCOL_PROPERTY");
            addParamToNode(subNode, protocol.getParameterArrayList(), type, 0, interfaceType, devID);

            // Core-network addresses are written into the stored parameter objects before the T
            // layer is written, so the node below carries them. Only the first parameter of each T
            // layer is checked, so the address parameter must come first, and for these device
            // types each T layer must have at least one parameter.
            for (TLayer layer1 : protocol.getLayerArrayList()) {
                //Fill in the core network IP addresses.
                if (type.equalsIgnoreCase("UPF")) {
                    if (layer1.getParameters().get(0).getConfigName().equalsIgnoreCase("SMF_IP_ADDRESS")) {
                        layer1.getParameters().get(0).setParamValue(Global.smfipaddress_n4);
                    }
                }
                if (type.equalsIgnoreCase("SMF")) {
                    if (layer1.getParameters().get(0).getConfigName().equalsIgnoreCase("UPF_IP_ADDRESS")) {
                        layer1.getParameters().get(0).setParamValue(Global.upfipaddress_n4);
                    } else if (layer1.getParameters().get(0).getConfigName().equalsIgnoreCase("AMF_IP_ADDRESS")) {
                        layer1.getParameters().get(0).setParamValue(Global.amfipaddress_n11);
                    }
                }
                if (type.equalsIgnoreCase("AMF")) {
                    if (layer1.getParameters().get(0).getConfigName().equalsIgnoreCase("SMF_IP_ADDRESS")) {
                        layer1.getParameters().get(0).setParamValue(Global.smfipaddress_n11);
                    }
                }
                if (type.equalsIgnoreCase("LTE_gNB") || type.equalsIgnoreCase("LTE_eNB")) {
                    if (layer1.getParameters().get(0).getConfigName().equalsIgnoreCase("AMF_IP_ADDRESS")) {
                        layer1.getParameters().get(0).setParamValue(Global.amfipaddress_n1_n2);
                    } else if (layer1.getParameters().get(0).getConfigName().equalsIgnoreCase("SMF_IP_ADDRESS")) {
                        layer1.getParameters().get(0).setParamValue(Global.smfipaddress_n11);
                    } else if (layer1.getParameters().get(0).getConfigName().equalsIgnoreCase("UPF_IP_ADDRESS")) {
                        layer1.getParameters().get(0).setParamValue(Global.upfipaddress_n3);
                    }
                }
                // UPF GTP_U and AMF NGAP layers are repeated Global.gnbCount times, each holding
                // the address of the gNB at that index. This matches the GTP_U_COUNT and
                // NGAP_COUNT values that addParamToNode writes for UPF and AMF. Example: a
                // gnbCount of 3 gives GTP_U nodes for gNBs 0, 1 and 2, and a gnbCount of 0 gives
                // none.
                if (type.equalsIgnoreCase("UPF") && layer1.getLayerName().equalsIgnoreCase("GTP_U")) {
                    for (int i = 0; i < Global.gnbCount; i++) {
                        xmlNode node1 = getNewXmlNode(layer1.getLayerName());
                        updategNBIP(node1, layer1.getParameters(), type, i);
                        subNode.getSubList().add(node1);
                    }
                } else if (type.equalsIgnoreCase("AMF") && layer1.getLayerName().equalsIgnoreCase("NGAP")) {
                    for (int i = 0; i < Global.gnbCount; i++) {
                        xmlNode node1 = getNewXmlNode(layer1.getLayerName());
                        updategNBIP(node1, layer1.getParameters(), type, i);
                        subNode.getSubList().add(node1);
                    }
                } else {
                    xmlNode node1 = getNewXmlNode(layer1.getLayerName());
                    addParamToNode(node1, layer1.getParameters(), type, 0, interfaceType, devID);
                    subNode.getSubList().add(node1);
                }
            }
            node.getSubList().add(subNode);

            // The caller must already have set the layer's TYPE. In an APPLICATION_LAYER, the
            // protocol node is skipped for LTE_gNB when the option contains OPTION_3 or is
            // OPTION_7, and for LTE_eNB when it contains OPTION_3 or is OPTION_4. The node was
            // never added, so remove leaves the layer without it.
            if (type.equalsIgnoreCase("LTE_gNB") && (Global.nsaoption.contains("OPTION_3") || Global.nsaoption.equalsIgnoreCase("OPTION_7")) && layer.getAttributes().get("TYPE").equalsIgnoreCase("APPLICATION_LAYER")) {
                layer.getSubList().remove(node);
            } else if (type.equalsIgnoreCase("LTE_eNB") && (Global.nsaoption.contains("OPTION_3") || (Global.nsaoption.equalsIgnoreCase("OPTION_4"))) && layer.getAttributes().get("TYPE").equalsIgnoreCase("APPLICATION_LAYER")) {
                layer.getSubList().remove(node);
            } else {
                layer.getSubList().add(node);
            }
        }
    }


    /**
     * Description : To create APPLICATION_CONFIGURATION node
     */
    private xmlNode writeAPPLICATION_CONFIGURATION() {
        // Applications come from SimulationMain's application data, not from the drop. COUNT is
        // the map size, one APPLICATION node is written per entry, and parameters are written with
        // a null device type, interface type and ID.
        Map<Integer, ApplicationPropertyClass> applicationPropertyClassMap = SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap();
        xmlNode node = getNewXmlNode("APPLICATION_CONFIGURATION");
        node.getAttributes().put("COUNT", String.valueOf(applicationPropertyClassMap.size()));
        for (Map.Entry<Integer, ApplicationPropertyClass> entry : applicationPropertyClassMap.entrySet()) {
            xmlNode subNode = getNewXmlNode("APPLICATION");
            //add all application parameters
            addParamToNode(subNode, entry.getValue().getParameters(), null, 0, null, null);
            // APPLICATION_COLOR is left out when no colour is set.
            if (entry.getValue().getColor() != null)
                subNode.getAttributes().put("APPLICATION_COLOR", entry.getValue().getColor().toString());
            subNode.getAttributes().put("APPLICATION_WIDTH", String.valueOf(entry.getValue().getWidth()));
            for (TLayer layer : entry.getValue().getTLayers()) {
                // GENERATION_RATE layers are not written as child nodes.
                if (layer.getLayerName().equalsIgnoreCase("GENERATION_RATE"))
                    continue;
                // The element takes the layer's CONFIG_NAME, as each parameter's attribute does;
                // its NAME is a label (e.g. "Generation Rate") and no XML name.
                xmlNode layerNode = getNewXmlNode(layer.getConfigName());
                addParamToNode(layerNode, layer.getParameters(), null, 0, null, null);
                subNode.getSubList().add(layerNode);
            }
            node.getSubList().add(subNode);
        }
        return node;
    }

    /**
     * Description : To add all the parameters to the respective nodes in an Arraylist
     */
    private void addParamToNode(xmlNode node, List<DeviceParameters> parameters, String tagname, int tlayerindex, String inttype, Integer devid) {
        // upfdefaultgateway is the UPF N6 address with its last octet changed by one: 1 becomes 2,
        // and any other value goes down by one. Example: a.b.c.1 gives a.b.c.2 and a.b.c.5 gives
        // a.b.c.4. A non-empty address needs four dot-separated parts with a numeric fourth, or
        // this throws. The value is recomputed on every call, recursive ones included.
        String upfdefaultgateway = "";
        int parts2 = 0;

        if (!Global.getUpfipaddress_n6.equalsIgnoreCase("")) {
            String[] ipaddress = Global.getUpfipaddress_n6.split("\\.");
            String parts1 = ipaddress[0] + "." + ipaddress[1] + "." + ipaddress[2] + ".";
            if (ipaddress[3].equalsIgnoreCase("1")) {
                parts2 = Integer.valueOf(ipaddress[3]) + 1;
            } else
                parts2 = Integer.valueOf(ipaddress[3]) - 1;

            upfdefaultgateway = parts1 + parts2;
        }
        // Each parameter becomes an attribute named by its config name, with the value chosen
        // below. tagname is the device type. DEFAULT_GATEWAY, GTP_U_COUNT, NGAP_COUNT, and
        // IP_ADDRESS in NSA mode, call tagname.equalsIgnoreCase, so they need a non-null tagname;
        // link and application passes send null. Sub-lists and T layer lists are iterated
        // directly, so they must not be null.
        for (DeviceParameters param : parameters) {

            if (param.getConfigName().equalsIgnoreCase("STATIC_IP_ROUTE")) {
                // The route is kept only if the file Global.tempDir followed by
                // StaticIPConfigure<currentDevID>.txt exists, for example StaticIPConfigure4.txt
                // for device 4; otherwise the route is written empty. The check uses currentDevID,
                // not devid.
                if ((new File(Global.tempDir + "StaticIPConfigure" + currentDevID + ".txt")).exists()) {
                    node.getAttributes().put(param.getConfigName(), param.getParamValue());
                } else {
                    node.getAttributes().put(param.getConfigName(), "");
                }
            } else if (param.getConfigName().equalsIgnoreCase("DEFAULT_GATEWAY")) {
                // The stored gateway is written first and then replaced by device type. LTE_NR_UE
                // gets the EPC address when the option contains OPTION_3 and the UPF N3 address
                // otherwise, LTE_UE gets the EPC address, and UPF gets upfdefaultgateway.
                node.getAttributes().put(param.getConfigName(), param.getParamValue());
                if (tagname.equalsIgnoreCase("LTE_NR_UE")) {
                    if (Global.nsaoption.contains("OPTION_3")) {
                        node.getAttributes().put(param.getConfigName(), Global.epcipaddress);

                    } else {
                        node.getAttributes().put(param.getConfigName(), Global.upfipaddress_n3);
                    }
                }
                if (tagname.equalsIgnoreCase("LTE_UE")) {
                    node.getAttributes().put(param.getConfigName(), Global.epcipaddress);
                } else if (tagname.equalsIgnoreCase("UPF")) {
                    node.getAttributes().put(param.getConfigName(), upfdefaultgateway);
                }

            } else if (param.getConfigName().equalsIgnoreCase("IP_ADDRESS")) {
                node.getAttributes().put(param.getConfigName(), param.getParamValue());
                // In NSA mode, an LTE_NR_UE device uses one address on both RAN interfaces. With
                // OPTION_4 the 5G_RAN address is saved and written on the LTE interface; otherwise
                // the LTE address is saved and written on 5G_RAN. The saving interface must be
                // handled first, or the other interface gets an address saved earlier, or null.
                // Only the current device matches, because devid must equal currentDevID.
                if (Global.saornsa.equalsIgnoreCase("NSA")) {
                    if (tagname.equalsIgnoreCase("LTE_NR_UE") && currentDevID == devid) {
                        if (Global.nsaoption.contains("OPTION_4")) {
                            if (inttype.equalsIgnoreCase("5G_RAN")) {

                                ueIpaddress = param.getParamValue();
                            }
                            if (inttype.equalsIgnoreCase("LTE")) {

                                node.getAttributes().put(param.getConfigName(), ueIpaddress);
                            }
                        } else {
                            if (inttype.equalsIgnoreCase("LTE"))
                                ueIpaddress = param.getParamValue();
                            if (inttype.equalsIgnoreCase("5G_RAN"))
                                node.getAttributes().put(param.getConfigName(), ueIpaddress);
                        }

                    }
                }
            } else if (param.getConfigName().equalsIgnoreCase("ASSOCIATE_AMF")) {
                // The associated core names come from the fields set during the device pass.
                node.getAttributes().put(param.getConfigName(), amf);
            } else if (param.getConfigName().equalsIgnoreCase("GTP_U_COUNT")) {
                // For UPF the count is Global.gnbCount, which matches the number of GTP_U nodes
                // that addPropertyToLayer writes. NGAP_COUNT does the same for AMF.
                if (tagname.equalsIgnoreCase("UPF")) {
                    node.getAttributes().put(param.getConfigName(), String.valueOf(Global.gnbCount));
                } else {
                    node.getAttributes().put(param.getConfigName(), param.getParamValue());
                }
            }
            else if (param.getConfigName().equalsIgnoreCase("NGAP_COUNT")) {
                if (tagname.equalsIgnoreCase("AMF")) {
                    node.getAttributes().put(param.getConfigName(), String.valueOf(Global.gnbCount));
                } else {
                    node.getAttributes().put(param.getConfigName(), param.getParamValue());
                }
            } else if (param.getConfigName().equalsIgnoreCase("ASSOCIATE_SMF")) {
                node.getAttributes().put(param.getConfigName(), smf);
            } else if (param.getConfigName().equalsIgnoreCase("ASSOCIATE_UPF")) {
                node.getAttributes().put(param.getConfigName(), upf);
            } else if (param.getConfigName().equalsIgnoreCase("ISNSAENABLE")) {
                // These four parameters follow the same rules as in updateNSAProperties and
                // getGNBnode, but without an NSA test, so SELECTED_OPTION_TYPE always gets
                // Global.nsaoption, even in SA mode.
                if (Global.saornsa.equalsIgnoreCase("SA")) {
                    node.getAttributes().put(param.getConfigName(), "FALSE");
                } else {
                    node.getAttributes().put(param.getConfigName(), "TRUE");
                }
            } else if (param.getConfigName().equalsIgnoreCase("SELECTED_OPTION_TYPE")) {
                node.getAttributes().put(param.getConfigName(), Global.nsaoption);
            } else if (param.getConfigName().equalsIgnoreCase("MASTER_NODE_TYPE")) {
                if (!Global.nsaoption.contains("OPTION_4")) {
                    node.getAttributes().put(param.getConfigName(), "Non_mmWave_Cell");
                } else {
                    node.getAttributes().put(param.getConfigName(), "mmWave_Cell");
                }
            } else if (param.getConfigName().equalsIgnoreCase("SECONDERY_NODE_TYPE")) {
                if (!Global.nsaoption.contains("OPTION_4")) {
                    node.getAttributes().put(param.getConfigName(), "mmWave_Cell");
                } else {
                    node.getAttributes().put(param.getConfigName(), "Non_mmWave_Cell");
                }
            } else {
                node.getAttributes().put(param.getConfigName(), param.getParamValue());
            }

            //Write the child params to the XML recursively
            addParamToNode(node, param.getParamSubList(), tagname, tlayerindex, tagname, devid);
            //writing T Layers
            for (TLayer layer1 : param.getLayerArrayList()) {
                // The child parameters just above were written into this same node, so nested
                // values are flattened. That call passes tagname as the interface type, so at
                // deeper levels the interface tests in the IP_ADDRESS branch see the device type.
                // Here each T layer of a parameter becomes a child node named by the layer's
                // config name.
                xmlNode node1 = getNewXmlNode(layer1.getConfigName());
                addParamToNode(node1, layer1.getParameters(), tagname, tlayerindex, tagname, devid);
                node.getSubList().add(node1);
            }
        }
        // Because the child recursion works on the same node, these tests also run at the end of
        // the inner calls. The isEmpty check limits this to one fading node, added by the first
        // call that ends with no children. issatlink holds the value set for the link being
        // written.
        if (node.getName().equalsIgnoreCase("MEDIUM_PROPERTY") && node.getSubList().isEmpty() && Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")&& issatlink) {
            node.getSubList().add(satelliteLinkInterfaceController.writefading());
        }

        // In UWAN, an empty MEDIUM_PROPERTY gets one child for every TEMPERATUREZONE layer of
        // every link in the map, not just the link being written.
        if (node.getName().equalsIgnoreCase("MEDIUM_PROPERTY") && node.getSubList().isEmpty() && Global.networkName.equalsIgnoreCase("UWAN")) {
            Map<Integer, LinkUIClass> linkUIClassMap = drop.getLinkDropObj().getLinkUIClassMap();
            for (Map.Entry<Integer, LinkUIClass> entry : linkUIClassMap.entrySet()) {
                for (TLayer layer : entry.getValue().getLinkPropertyClassObj().getLayerArrayList()) {
                    if (layer.getLayerName().startsWith("TEMPERATUREZONE")) {
                        xmlNode n = getNewXmlNode(layer.getConfigName());
                        addParamToNode(n, layer.getParameters(), null, 0, null, null);
                        node.getSubList().add(n);
                    }
                }
            }
        }
    }

    /**
     * Description : To update gNB IP address of UPF and AMF
     */
    private void updategNBIP(xmlNode node, List<DeviceParameters> parameters, String tagname, int tlayerindex) {
        // Only GNB_IP_ADDRESS is written; the other parameters of the T layer get no attribute.
        // The value is the key of the tlayerindex-th entry in Global.gnb_n3 for UPF, or in
        // Global.gnb_n1_n2 for AMF, in map iteration order. Example: keys k0, k1, k2 with index 1
        // give k1. The map must hold more than tlayerindex entries, or selectedEntry stays null
        // and this throws.
        for (DeviceParameters param : parameters) {
            if (tagname.equalsIgnoreCase("UPF")) {
                if (param.getConfigName().equalsIgnoreCase("GNB_IP_ADDRESS")) {
                    Map.Entry<String, String> selectedEntry = null;
                    int count = 0;
                    for (Map.Entry<String, String> entry : Global.gnb_n3.entrySet()) {
                        if (count == tlayerindex) {
                            selectedEntry = entry;
                            break;
                        }
                        count++;
                    }
                    node.getAttributes().put(param.getConfigName(), selectedEntry.getKey());
                }
            }
            if (tagname.equalsIgnoreCase("AMF")) {
                if (param.getConfigName().equalsIgnoreCase("GNB_IP_ADDRESS")) {
                    Map.Entry<String, String> selectedEntry = null;
                    int count = 0;
                    for (Map.Entry<String, String> entry : Global.gnb_n1_n2.entrySet()) {
                        if (count == tlayerindex) {
                            selectedEntry = entry;
                            break;
                        }
                        count++;
                    }
                    node.getAttributes().put(param.getConfigName(), selectedEntry.getKey());
                }
            }
        }
    }

    /**
     * Description : Create new xml node and return to the caller function
     */
    private xmlNode getNewXmlNode(String name) {
        // Every node made here has an empty attribute map, an empty child list and empty text, so
        // callers can add to it at once. Nodes made with new xmlNode() elsewhere in this class get
        // only a name and text, plus a child list when they are parents.
        xmlNode node = new xmlNode();
        node.setName(name);
        node.setAttributes(new HashMap<>());
        node.setSubList(new ArrayList<>());
        node.setFirstChildValue("");
        return node;
    }

    /**
     * Description : To create EXPERIMENT_INFORMATION node
     */
    private xmlNode writeEXPERIMENT_INFORMATION() {
        // The children hold text only, in this order: VERSION, NUMBER, USER, NAME, DATE and
        // COMMENT, then OPTION and SAORNSA for 5G_NR_mmWave.
        xmlNode node = new xmlNode();
        node.setName("EXPERIMENT_INFORMATION");
        ArrayList<xmlNode> subNodeList = new ArrayList<>();
        //version
        xmlNode VERSION = new xmlNode();
        VERSION.setName("VERSION");
        VERSION.setFirstChildValue(Global.versionName);
        subNodeList.add(VERSION);
        //number
        xmlNode NUMBER = new xmlNode();
        NUMBER.setName("NUMBER");
        NUMBER.setFirstChildValue(Global.versionNumber);
        subNodeList.add(NUMBER);
        //User
        xmlNode USER = new xmlNode();
        USER.setName("USER");
        // The JVM's user.name system property: the account that runs the program.
        USER.setFirstChildValue(System.getProperty("user.name"));
        subNodeList.add(USER);
        //name
        xmlNode NAME = new xmlNode();
        NAME.setName("NAME");
        // With a controller, an empty open path falls back to the name Experiment. The branch
        // without a controller has no such fallback.
        if (simulationController != null) {
            if (Global.expNameForConfigFile != null) {
                // The name given in the save dialog; otherwise the last part of the open path at
                // either separator, for example C:\Work\Exp1\ or /Work/Exp1/ gives Exp1.
                NAME.setFirstChildValue(Global.expNameForConfigFile);
            } else if (Global.openFileDir.equalsIgnoreCase("")) {
                //Default experiment for default configurations
                NAME.setFirstChildValue("Experiment");
            } else {
                //Experiment name for existing configurations
                String[] pathParts = Global.openFileDir.split("[\\\\/]");
                String lastPart = pathParts[pathParts.length - 1];
                NAME.setFirstChildValue(lastPart);
            }
        } else {
            //Platform configuration
            if (Global.expNameForConfigFile != null) {
                NAME.setFirstChildValue(Global.expNameForConfigFile);
            } else {
                //Experiment name for existing configurations
                String[] pathParts = Global.openFileDir.split("[\\\\/]");
                // If Global.openFileDir is empty, split returns one empty string, so NAME is
                // written empty.
                String lastPart = pathParts[pathParts.length - 1];
                NAME.setFirstChildValue(lastPart);
            }
        }
        subNodeList.add(NAME);
        //date
        xmlNode DATE = new xmlNode();
        // Abbreviated month, two-digit day and year, then a 24-hour time followed by the AM/PM
        // marker, in the default locale and time zone.
        DateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy, HH:mm:ss aa");
        Date date = new Date();
        DATE.setName("DATE");
        DATE.setFirstChildValue(dateFormat.format(date));
        subNodeList.add(DATE);
        //comment
        xmlNode COMMENT = new xmlNode();
        COMMENT.setName("COMMENT");
        COMMENT.setFirstChildValue(Global.comment);
        subNodeList.add(COMMENT);

        //options
        if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
            xmlNode OPTION = new xmlNode();
            OPTION.setName("OPTION");
            // An empty option is written as a single space.
            if (Global.nsaoption.isEmpty()) {
                OPTION.setFirstChildValue(" ");
            } else
                OPTION.setFirstChildValue(Global.nsaoption);
            subNodeList.add(OPTION);
            xmlNode SAORNSA = new xmlNode();
            SAORNSA.setName("SAORNSA");
            SAORNSA.setFirstChildValue(Global.saornsa);
            subNodeList.add(SAORNSA);
        }
        node.setSubList(subNodeList);
        return node;
    }

    /**
     * Description : To create GUI_INFORMATION node
     */
    private xmlNode writeGUI_INFORMATION() {
        // The children hold text only: view type, map centre, zoom, network name and grid size,
        // plus the latitude and longitude ranges as min,max for satellite networks.
        xmlNode node = new xmlNode();
        node.setName("GUI_INFORMATION");
        ArrayList<xmlNode> subNodeList = new ArrayList<>();
        //environment type
        xmlNode ENVIRONMENT_VIEWTYPE = new xmlNode();
        ENVIRONMENT_VIEWTYPE.setName("ENVIRONMENT_VIEWTYPE");
        // The enum name followed by " View", for example Grid View.
        ENVIRONMENT_VIEWTYPE.setFirstChildValue(Global.viewType_2.toString() + " View");
        subNodeList.add(ENVIRONMENT_VIEWTYPE);
        //Map position
        xmlNode MAP_POSITION = new xmlNode();
        MAP_POSITION.setName("MAP_POSITION");
        // A new MapViewMain supplies the centre and the zoom. The centre is used only when
        // Global.mapCentre is set and the view is Map; otherwise the fixed default position string
        // is written.
        MapViewMain mapViewMain = new MapViewMain();
        if (Global.mapCentre != null && Global.viewType_2 == Enums.viewType.Map)
            MAP_POSITION.setFirstChildValue(mapViewMain.getCentreX() + " " + mapViewMain.getCentreY());
        else
            MAP_POSITION.setFirstChildValue("13 77.5");
        subNodeList.add(MAP_POSITION);
        //zoom level
        xmlNode ZOOM_LEVEL = new xmlNode();
        ZOOM_LEVEL.setName("ZOOM_LEVEL");
        double zoom = Global.zoomLevel;
        ZOOM_LEVEL.setFirstChildValue(String.valueOf(zoom));
        // In Map view the zoom is the map's level divided by 6.0, so 12 gives 2.0. Other views
        // write Global.zoomLevel.
        if (Global.viewType_2 == Enums.viewType.Map)
            ZOOM_LEVEL.setFirstChildValue(String.valueOf(mapViewMain.getZoomlevel() / 6.0));
        subNodeList.add(ZOOM_LEVEL);
        //Network Name
        xmlNode NETWORK_NAME = new xmlNode();
        NETWORK_NAME.setName("NETWORK_NAME");
        NETWORK_NAME.setFirstChildValue(Global.networkName);
        subNodeList.add(NETWORK_NAME);
        //grid size
        xmlNode ENVIRONMENT_LENGTH = new xmlNode();
        ENVIRONMENT_LENGTH.setName("ENVIRONMENT_LENGTH");
        ENVIRONMENT_LENGTH.setFirstChildValue(String.valueOf(Global.gridSize));
        subNodeList.add(ENVIRONMENT_LENGTH);
        // Latitude Range
        xmlNode Latitude = new xmlNode();
        Latitude.setName("LATITUDE");
        // Both range nodes are built for every network but added only for satellite networks.
        Latitude.setFirstChildValue(Global.min_latitude + "," + Global.max_latitude);
        if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
            subNodeList.add(Latitude);
        //Longitude Range
        xmlNode Longitude = new xmlNode();
        Longitude.setName("LONGITUDE");
        Longitude.setFirstChildValue(Global.min_longitude+","+Global.max_longitude);
        if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
            subNodeList.add(Longitude);

        node.setSubList(subNodeList);
        return node;
    }

    /**
     * Description : To create STATISTICS_COLLECTION node
     */
    private xmlNode writeSTATISTICS_COLLECTION() {

        // Used only when simulationController is set, because PCAP comes from it at the end.
        xmlNode node = new xmlNode();
        node.setName("STATISTICS_COLLECTION");
        ArrayList<xmlNode> subNodeList = new ArrayList<>();
        //Packet Trace
        subNodeList.add(writePACKET_TRACE(SimulationMain.variablesObj.packetTraceEnabled.getValue()));
        //Event Trace
        subNodeList.add(writeEVENT_TRACE(SimulationMain.variablesObj.eventTraceEnabled.getValue()));
        //Dynamic Metrics
        if (SimulationMain.variablesObj.dynamicMetricEnabled.getValue()) {
            // Each METRICS node lists the selected IDs as a sorted comma list. Keys must parse as
            // integers, and empty keys or values other than TRUE are skipped. Example: 3=TRUE,
            // 1=FALSE, 2=TRUE gives 2,3. A node with no IDs is left out.
            xmlNode node1 = getNewXmlNode("METRICS");
            node1.getAttributes().put("PROTOCOL", "PROTOCOL_METRICS");
            node1.getAttributes().put("REALTIME", "false");
            node1.getAttributes().put("TYPE", "LINK_THROUGHPUT");
            StringBuilder s = new StringBuilder();
            List<Integer> list=new ArrayList<>();
            for (Map.Entry<String, String> entry : SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Link").entrySet()) {
                if (entry.getValue().equalsIgnoreCase("TRUE") && !"".equals(entry.getKey())) {

                    list.add(Integer.valueOf(entry.getKey()));
                    // Sorting after each add leaves the list sorted once the loop ends.
                    Collections.sort(list);
                }
            }
            for (Integer list1:list) {
                s.append(list1);
                s.append(",");
                System.out.println(list1);
            }
            // Removes the trailing comma.
            if (s.length() > 0)
                s.deleteCharAt(s.length() - 1);
            node1.getAttributes().put("VAL", s.toString());
            if(! s.toString().equalsIgnoreCase(""))
                subNodeList.add(node1);

            node1 = getNewXmlNode("METRICS");
            node1.getAttributes().put("PROTOCOL", "PROTOCOL_APPLICATION");
            node1.getAttributes().put("REALTIME", "false");
            node1.getAttributes().put("TYPE", "APPLICATION_THROUGHPUT");
            s = new StringBuilder();
            list=new ArrayList<>();
            // Application IDs are handled the same way, read from the Application trace data.
            for (Map.Entry<String, String> entry : SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Application").entrySet()) {
                if (entry.getValue().equalsIgnoreCase("TRUE") && !"".equals(entry.getKey())) {

                    list.add(Integer.valueOf(entry.getKey()));
                    Collections.sort(list);
                }
            }
            for (Integer list1:list) {
                s.append(list1);
                s.append(",");
                System.out.println(list1);
            }
            if (s.length() > 0)
                s.deleteCharAt(s.length() - 1);
            node1.getAttributes().put("VAL", s.toString());
            if(! s.toString().equalsIgnoreCase(""))
                subNodeList.add(node1);
        }

        //PCAP
        subNodeList.add(simulationController.generatePCAP());

        node.setSubList(subNodeList);
        return node;
    }

    /**
     * Description : To create PACKET_TRACE node
     */
    private xmlNode writePACKET_TRACE(Boolean status) {
        // When enabled, writes the CSV file name, the temp directory and one TRACE_FIELD child for
        // each field of every trace group: ENABLE when the value is TRUE in any case, DISABLE
        // otherwise. When disabled, writes dot placeholders and no children. A null status throws
        // when unboxed.
        xmlNode node = getNewXmlNode("PACKET_TRACE");
        if (status) {
            node.getAttributes().put("FILE_NAME", "Packet Trace.csv");
            node.getAttributes().put("FILE_PATH", Global.tempDir);
            node.getAttributes().put("STATUS", "ENABLE");
            for (Map.Entry<String, Map<String, String>> entry : SimulationMain.variablesObj.getPacketTraceData().getTraceData().entrySet()) {
                Map<String, String> map = entry.getValue();
                for (Map.Entry<String, String> e : map.entrySet()) {
                    xmlNode tNode = getNewXmlNode("TRACE_FIELD");
                    tNode.getAttributes().put("NAME", e.getKey());
                    if (e.getValue().equalsIgnoreCase("TRUE"))
                        tNode.getAttributes().put("STATUS", "ENABLE");
                    else
                        tNode.getAttributes().put("STATUS", "DISABLE");
                    node.getSubList().add(tNode);
                }
            }
        } else {
            node.getAttributes().put("FILE_NAME", ".");
            node.getAttributes().put("FILE_PATH", ".");
            node.getAttributes().put("STATUS", "DISABLE");
        }

        return node;
    }

    /**
     * Description : To create EVENT_TRACE node
     */
    private xmlNode writeEVENT_TRACE(boolean status) {
        // A FILTER child is always written. When enabled, its EXCLUDE_SUBEVENT lists,
        // comma-separated in map order, the keys whose value is FALSE; other values are not
        // excluded. Example: A=TRUE, B=FALSE, C=FALSE gives B,C. When disabled, it writes dot
        // placeholders and an empty FILTER.
        xmlNode node = getNewXmlNode("EVENT_TRACE");
        if (status) {
            node.getAttributes().put("FILE_NAME", "Event Trace.csv");
            node.getAttributes().put("FILE_PATH", Global.tempDir);
            node.getAttributes().put("STATUS", "ENABLE");
            xmlNode node1 = getNewXmlNode("FILTER");
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, Map<String, String>> entry : SimulationMain.variablesObj.getEventTraceData().getTraceData().entrySet()) {
                Map<String, String> map = entry.getValue();
                for (Map.Entry<String, String> e : map.entrySet()) {
                    if (e.getValue().equalsIgnoreCase("FALSE")) {
                        builder.append(e.getKey());
                        builder.append(",");
                    }
                }
            }
            // substring removes the trailing comma.
            if (builder.length() > 0)
                node1.getAttributes().put("EXCLUDE_SUBEVENT", builder.toString().substring(0, builder.length() - 1));
            else
                node1.getAttributes().put("EXCLUDE_SUBEVENT", "");
            node.getSubList().add(node1);
        }
        else {
            node.getAttributes().put("FILE_NAME", ".");
            node.getAttributes().put("FILE_PATH", ".");
            node.getAttributes().put("STATUS", "DISABLE");
            xmlNode node1 = getNewXmlNode("FILTER");
            node.getSubList().add(node1);
        }
            return node;
    }


    /**
     * Prints the tree to standard output depth first, one line per node with its name and its NAME
     * and VALUE attributes. SELECTION nodes print no line of their own, but their children are
     * printed. Three spaces are printed before each child.
     */
    private void printXmlNode(xmlNode node) {
        if (!node.getName().equalsIgnoreCase("SELECTION")) {
            System.out.print(node.getName() + " --> ");
            System.out.print(node.getAttributes().get("NAME") + " , ");
            System.out.println(node.getAttributes().get("VALUE"));
        }
        for (xmlNode node1 : node.getSubList()) {
            System.out.print("   ");
            printXmlNode(node1);
        }
    }

    /**
     * Description : To set simulation controller object
     * *
     * Param: simulationController
     */
    public void setSimulationController(RunSimulationWindowController simulationController) {
        // Must be called before start to get the controller-based sections; passing null brings
        // back the default ones.
        this.simulationController = simulationController;
    }

    /**
     * Description : To create PROTOCOL_CONFIGURATION node
     */
    private xmlNode generatePROTOCOL_CONFIGURATION() {
        // Two PROTOCOL children: ARP with one STATIC_ARP entry, and MOBILITY with one OFFICE per
        // building in drop 0.
        xmlNode node = getNewXmlNode("PROTOCOL_CONFIGURATION");
        //ARP
        xmlNode subNode1 = getNewXmlNode("PROTOCOL");
        subNode1.getAttributes().put("NAME", "ARP");
        node.getSubList().add(subNode1);
        //child
        xmlNode subNode2 = getNewXmlNode("STATIC_ARP");
        // An opened configuration's values (ConfigRead) are kept; else the defaults.
        subNode2.getAttributes().put("FILE", Objects.requireNonNullElse(Global.filePath, ""));
        subNode2.getAttributes().put("STATUS", Objects.requireNonNullElse(Global.staticARP, "ENABLE"));
        subNode1.getSubList().add(subNode2);
        //MOBILITY
        xmlNode subNode3 = getNewXmlNode("PROTOCOL");
        subNode3.getAttributes().put("NAME", "MOBILITY");
        // OFFICE_COUNT is the size of the building map, so it equals the number of OFFICE
        // children.
        subNode3.getAttributes().put("OFFICE_COUNT", String.valueOf(SimulationMain.variablesObj.getDropObj(0).getBuildingDropObj().getBuildingPropertyClassMap().size()));
        node.getSubList().add(subNode3);
        for (Map.Entry<Integer, BuildingPropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getBuildingDropObj().getBuildingPropertyClassMap().entrySet()) {
            new BuildingPropertyClass(entry.getValue().getBuildingID());
            xmlNode subNode = getNewXmlNode("OFFICE");
            subNode.getAttributes().put("ID", String.valueOf(entry.getValue().getBuildingID()));
            // NAME joins the building name and ID with an underscore, so Office and 2 give
            // Office_2. Colours are looked up by building ID in Global.buildingFill and
            // Global.buildingStroke, and HEIGHT is the building's length.
            subNode.getAttributes().put("NAME", entry.getValue().getBuildingName() + "_" + entry.getValue().getBuildingID());
            subNode.getAttributes().put("X1", String.valueOf(entry.getValue().getX1Cord()));
            subNode.getAttributes().put("Y1", String.valueOf(entry.getValue().getY1Cord()));
            subNode.getAttributes().put("X2", String.valueOf(entry.getValue().getX2Cord()));
            subNode.getAttributes().put("Y2", String.valueOf(entry.getValue().getY2Cord()));
            subNode.getAttributes().put("FILL_COLOR", Global.buildingFill.get(entry.getValue().getBuildingID()));
            subNode.getAttributes().put("STROKE_COLOR", Global.buildingStroke.get(entry.getValue().getBuildingID()));
            subNode.getAttributes().put("WIDTH", String.valueOf(entry.getValue().getWidth()));
            subNode.getAttributes().put("HEIGHT", String.valueOf(entry.getValue().getLenght()));
            subNode3.getSubList().add(subNode);
        }
        return node;
    }

    /**
     * Description : To generate default SIMULATION TIME and EXIT TYPE
     */
    public xmlNode generateDefaultSIMULATION_PARAMETER() {
        xmlNode node = getNewXmlNode("SIMULATION_PARAMETER");
        // Without a controller, the run ends on time using Global.rumSimTime, with the seeds,
        // animation and interactive input an opened configuration gave (ConfigRead), else with
        // fixed seeds, offline animation and no interactive input.
        node.getAttributes().put("SIMULATION_EXIT_TYPE", "Time");
        node.getAttributes().put("SIMULATION_TIME", String.valueOf(Global.rumSimTime));

        xmlNode subNode1 = getNewXmlNode("SEED");
        // Global.firstTimeRun selects the stored seed values; otherwise the fixed pair is written.
        subNode1.getAttributes().put("SEED1", Global.firstTimeRun ? String.valueOf(Global.seed1Value) : "12345678");
        subNode1.getAttributes().put("SEED2", Global.firstTimeRun ? String.valueOf(Global.seed2Value) : "23456789");
        node.getSubList().add(subNode1);


        xmlNode subNode2 = getNewXmlNode("ANIMATION");
        // OFFLINE when type1 is set or neither type2 nor type3 is; otherwise ONLINE when type2 is
        // set; otherwise DISABLE. Example: only type3 set gives DISABLE, and type1 and type2 both
        // set give OFFLINE.
        subNode2.getAttributes().put("STATUS", Global.type1Status || !(Global.type2Status || Global.type3Status) ? "OFFLINE"
                : Global.type2Status ? "ONLINE" : "DISABLE");
        node.getSubList().add(subNode2);

        xmlNode subNode3 = getNewXmlNode("INTERACTIVE_SIMULATION");
        subNode3.getAttributes().put("STATUS", Objects.requireNonNullElse(Global.simInteraction, "FALSE"));
        subNode3.getAttributes().put("INPUT_FILE", Objects.requireNonNullElse(Global.fileInteraction, ""));
        node.getSubList().add(subNode3);

        return node;
    }

    /**
     * Description : To generate the default STATISTICS_COLLECTION node
     */
    private xmlNode generateDefaultSTATISTICS_COLLECTION() {
        // Has the same sections as writeSTATISTICS_COLLECTION, with these differences:
        // dynamic-metric IDs are joined in map order without sorting, empty keys are not skipped,
        // both METRICS nodes are written even when VAL is empty, and PCAP comes from generatePCAP.
        xmlNode node = new xmlNode();
        node.setName("STATISTICS_COLLECTION");
        ArrayList<xmlNode> subNodeList = new ArrayList<>();
        //Packet Trace
        subNodeList.add(writePACKET_TRACE(SimulationMain.variablesObj.packetTraceEnabled.getValue()));
        //Event Trace
        subNodeList.add(writeEVENT_TRACE(SimulationMain.variablesObj.eventTraceEnabled.getValue()));
        //Dynamic Metrics

        if (SimulationMain.variablesObj.dynamicMetricEnabled.getValue()) {
            xmlNode node1 = getNewXmlNode("METRICS");
            node1.getAttributes().put("PROTOCOL", "PROTOCOL_METRICS");
            node1.getAttributes().put("REALTIME", "false");
            node1.getAttributes().put("TYPE", "LINK_THROUGHPUT");
            StringBuilder s = new StringBuilder();
            for (Map.Entry<String, String> entry : SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Link").entrySet()) {
                if (entry.getValue().equalsIgnoreCase("TRUE") ) {
                    s.append(entry.getKey());
                    s.append(",");
                }
            }
            if (s.length() > 0)
                s.deleteCharAt(s.length() - 1);
            node1.getAttributes().put("VAL", s.toString());
            subNodeList.add(node1);

            node1 = getNewXmlNode("METRICS");
            node1.getAttributes().put("PROTOCOL", "PROTOCOL_APPLICATION");
            node1.getAttributes().put("REALTIME", "false");
            node1.getAttributes().put("TYPE", "APPLICATION_THROUGHPUT");
            s = new StringBuilder();
            for (Map.Entry<String, String> entry : SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Application").entrySet()) {
                if (entry.getValue().equalsIgnoreCase("TRUE")) {
                    s.append(entry.getKey());
                    s.append(",");
                }
            }
            if (s.length() > 0)
                s.deleteCharAt(s.length() - 1);
            node1.getAttributes().put("VAL", s.toString());
            subNodeList.add(node1);
        }
        //PCAP
        subNodeList.add(generatePCAP());
        node.setSubList(subNodeList);
        return node;
    }

    /**
     * Description : To generate default PCAP values for Statistics collection
     */
    public xmlNode generatePCAP() {
        // All four packet categories are set to LOG, unless an opened configuration set them.
        xmlNode node = getNewXmlNode("PCAP");
        // Each category is a PCAP child inside the PCAP parent, told apart by NAME.
        xmlNode subNode1 = getNewXmlNode("PCAP");
        subNode1.getAttributes().put("NAME", "ALL_NETWORK_PACKETS");
        subNode1.getAttributes().put("STATUS", Objects.requireNonNullElse(Global.pc1Value, "LOG"));
        node.getSubList().add(subNode1);

        xmlNode subNode2 = getNewXmlNode("PCAP");
        subNode2.getAttributes().put("NAME", "DISPATCHED_TO_EMULATOR");
        subNode2.getAttributes().put("STATUS", Objects.requireNonNullElse(Global.pc2Value, "LOG"));
        node.getSubList().add(subNode2);

        xmlNode subNode3 = getNewXmlNode("PCAP");
        subNode3.getAttributes().put("NAME", "REINJECTED_FROM_EMULATOR");
        subNode3.getAttributes().put("STATUS", Objects.requireNonNullElse(Global.pc3Value, "LOG"));
        node.getSubList().add(subNode3);

        xmlNode subNode4 = getNewXmlNode("PCAP");
        subNode4.getAttributes().put("NAME", "NOT_DISPATCHED_TO_EMULATOR");
        subNode4.getAttributes().put("STATUS", Objects.requireNonNullElse(Global.pc4Value, "LOG"));
        node.getSubList().add(subNode4);
        return node;
    }


}
