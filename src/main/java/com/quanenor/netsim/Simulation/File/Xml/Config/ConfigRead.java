/*
 * Loads a parsed configuration tree into the simulator's in-memory model: devices, links,
 * applications, buildings, GUI view state, statistics options and run settings, written into
 * SimulationMain.variablesObj and Global. start is the entry point: it first streams the raw file
 * for protocol licence checks and the network name, then hands each top-level section to its
 * parser. Device, link and application parsers take template XML lists and overwrite their VALUE
 * attributes from the config's attributes through recursive walkers (updateParams, updateProtocol,
 * updateTLayer, updateLinks, updateApplication). Instance fields such as currentDevice, currentID,
 * initID, ospfProp and ipAddresses carry context between these calls, so devices must be built
 * before links, and interface addresses gathered while devices load are copied into each network
 * node's per-peer link IP lists at the end of start.
 */
package com.quanenor.NetSim.Simulation.File.Xml.Config;

import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyClass;
import com.quanenor.NetSim.Simulation.BuildingValidator.BuildingPropertyClass;
import com.quanenor.NetSim.Simulation.BuildingValidator.BuildingPropertyData;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceInterface;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.Device.DevicesPropertyData;
import com.quanenor.NetSim.Simulation.File.ConvertFile;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.IP.IPAddress;
import com.quanenor.NetSim.Simulation.IP.NetworkNode;
import com.quanenor.NetSim.Simulation.Links.LinkPropertyClass;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.DeviceDrop;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javafx.application.Platform;
import javafx.scene.paint.Color;
import javafx.util.Pair;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The fields below carry the item being built and the data gathered so far from one parser to the
 * next, so what a parser writes depends on which parsers ran earlier on the same instance.
 */
public class ConfigRead {

    /**
     * Used by createDevices to load each device icon from the image path it resolves.
     */
    private ConvertFile convertFile = new ConvertFile();

    /**
     * DEVICE_TYPE of the device being built; createDevices sets it before updateInt uses it to
     * form the interface template name and updateParams uses it for the IOT_Sensors gateway rule.
     */
    private String currentDevice;
    /**
     * ID of the item being built: a DEVICE_ID in createDevices, a LINK_ID in createLinks and
     * updateLinks, and an application ID taken from the ID parameter in updateApplication.
     * createApplications keys its map entry with it, so when no ID parameter is found it keeps
     * whatever value the last parser left.
     */
    private String currentID;
    /**
     * ID of the most recent OFFICE element read by fn_CreateBuilding.
     */
    private String buildingID;

    /**
     * Shared helper whose list method produces the working lists that the update methods then
     * edit, for device, interface, building and application templates.
     */
    private CopyXml copyXml = new CopyXml();

    /**
     * to store ospf properties in each device
     */
    private ArrayList<xmlNode> ospfProp = new ArrayList<>();

    /**
     * is used as Adhoc number to connect layers
     */
    private int numAdhoc = 1000001;

    /**
     * used in ospf
     */
    private int ospfcount = 0;

    /**
     * map contains every devices interface ip address to connect links
     */
    private Map<Integer, Map<Integer, IPAddress>> ipmap = new HashMap<>();

    /**
     * Set by updateInt for each INTERFACE before that interface's layers are filled, and read by
     * updateParams as the column of ipAddresses and the key of interfaceIpMap; Integer.valueOf
     * throws NumberFormatException if an IP_ADDRESS parameter is reached while it is still empty.
     */
    private String initID = ""; // initial ID of interface
    /**
     * Interface ID to the IPAddress recorded by updateParams; updateInt stores it in ipmap under
     * the current device ID.
     */
    private Map<Integer, IPAddress> interfaceIpMap = new HashMap<>();

    /**
     * Addresses indexed as [device ID][interface ID], filled by updateParams and read at the end
     * of start; IDs index the array directly, so a device ID of 100000 or more or an interface ID
     * of 1000 or more throws ArrayIndexOutOfBoundsException.
     */
    private IPAddress ipAddresses[][] = new IPAddress[100000][1000];
    /**
     * IPv6 default gateway per device ID, written by updateParams only for IOT_Sensors devices in
     * an Internet_of_Things network, and passed to the network in start.
     */
    private String defaultGatewayforIPV6[] = new String[100000];

    public void start(ArrayList<xmlNode> configList) {

        // The file at Global.openFilePath is streamed once before configList is walked, to run the
        // PROTOCOL licence checks and log the network name; a stream error is printed and loading
        // carries on.
        try {
            fn_ReadNetworkName(Global.openFilePath);
        } catch (XMLStreamException e) {
            e.printStackTrace();
        }

        // Sections are handled in the order they appear in configList; each known top-level name
        // goes to one parser and other names are ignored.
        for (xmlNode node : configList) {
            if (node.getName().equalsIgnoreCase("NETWORK_CONFIGURATION")) {
                // Stays true while the network configuration is parsed and is cleared after the
                // loop.
                Global.firstTimereadConfig = true;
                util(node.getSubList());
            } else if (node.getName().equalsIgnoreCase("GUI_INFORMATION"))
                guiInformationParsing(node.getSubList());
            else if (node.getName().equalsIgnoreCase("STATISTICS_COLLECTION"))
                statisticsParsing(node.getSubList());
            else if (node.getName().equalsIgnoreCase("SIMULATION_PARAMETER")) {
                // SIMULATION_TIME is parsed with Double.valueOf, so a missing or non-numeric
                // attribute throws here before the child settings are read.
                Global.rumSimTime = Double.valueOf(node.getAttributes().get("SIMULATION_TIME"));
                simulationparsing(node.getSubList());
            } else if (node.getName().equalsIgnoreCase("PROTOCOL_CONFIGURATION")) {

                // Static ARP status and file come from the first child of the first child of
                // PROTOCOL_CONFIGURATION; both levels must exist or get(0) throws
                // IndexOutOfBoundsException.
                Global.staticARP = node.getSubList().get(0).getSubList().get(0).getAttributes().get("STATUS");
                Global.filePath = node.getSubList().get(0).getSubList().get(0).getAttributes().get("FILE");

                // fn_CreateBuilding looks for OFFICE elements among the grandchildren of this same
                // section.
                fn_CreateBuilding(node.getSubList());
            }
        }

        Global.numadac = false;
        Global.firstTimereadConfig = false;

        /**
         * This loop connects the interfaces of each device with the IP addresses of their links
         */

        int i = 1;
        // Device IDs are scanned upward from 1 while count tracks how many present IDs were found,
        // so gaps are skipped and the loop stops after the last present ID. Example: node keys {1,
        // 3, 4} give i = 1 (count 1), 2 (skipped), 3 (count 2), 4 (count 3), then stop.
        int count = 0;
        while (count < SimulationMain.variablesObj.getDropObj(0).getNetwork().getNetworkNodesMap().size()) {
            if (SimulationMain.variablesObj.getDropObj(0).getNetwork().getNetworkNodesMap().containsKey(i)) {

                int j = 1;
                int count1 = 0;
                if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap()
                        .containsKey(i)) {
                    // A network node with no device property entry still counts toward the total
                    // but gets no address work.
                    String typeOfdevice = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj()
                            .getDevicePropertyClassMap().get(i).getTypeOfDev();

                    // The listed device types are skipped; for every other type each connected
                    // interface writes its address into the network node's link IP map.
                    if (!typeOfdevice.equalsIgnoreCase("LTE_eNB") && !typeOfdevice.equalsIgnoreCase("ACCESSPOINT")
                            && !typeOfdevice.equalsIgnoreCase("L2_SWITCH")
                            && !typeOfdevice.equalsIgnoreCase("MOBILE_STATION_GSM")
                            && !typeOfdevice.equalsIgnoreCase("BTS_GSM")
                            && !typeOfdevice.equalsIgnoreCase("HUB_TOKEN_BUS")
                            && !typeOfdevice.equalsIgnoreCase("HUB_CSMA_CD")
                            && !typeOfdevice.equalsIgnoreCase("BTS_CDMA") && !typeOfdevice.equalsIgnoreCase("CR_BS")
                            && !typeOfdevice.equalsIgnoreCase("LTE_RELAY") && !typeOfdevice.equalsIgnoreCase("LTE_HNB")
                            && !typeOfdevice.equalsIgnoreCase("IOT_Sensors")
                            && !typeOfdevice.equalsIgnoreCase("LOWPAN_Gateway")
                            && !typeOfdevice.equalsIgnoreCase("LTE_gNB")
                            && !typeOfdevice.equalsIgnoreCase("SATELLITE")) {

                        // slots is created per device, so slot numbering toward each peer restarts
                        // at 0 for every node. Example: two interfaces of device 2 both connected
                        // to device 5 fill slots 0 and 1 of device 2's list for 5.
                        Map<Integer, Integer> slots = new HashMap<>();
                        // Interfaces use the same gap-skipping scan as devices: j grows from 1
                        // until count1 present interface IDs have been handled.
                        while (count1 < SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj()
                                .getDevicePropertyClassMap().get(i).getInterfaces().size()) {
                            if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj()
                                    .getDevicePropertyClassMap().get(i).getInterfaces().containsKey(j)) {
                                int des = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj()
                                        .getDevicePropertyClassMap().get(i).getInterfaces().get(j).getConnectTo();
                                // The next slot of the IP list this node keeps for its peer
                                // (connectTo), one per parallel link, gets this device's own
                                // interface address, as recorded by
                                // updateParams. An interface without an IP_ADDRESS parameter puts
                                // null there. The link IP map must already hold a non-empty list
                                // for des.
                                SimulationMain.variablesObj.getDropObj(0).getNetwork().getNetworkNodesMap().get(i)
                                        .getLinkIpMap().get(des).set(slots.merge(des, 1, Integer::sum) - 1, ipAddresses[i][j]);
                                count1++;
                            }
                            j++;
                        }
                    }
                    // Each IOT_Sensors device passes its gateway to the network; calls come in
                    // ascending device ID order, once per sensor.
                    if (typeOfdevice.equalsIgnoreCase("IOT_Sensors")) {
                        SimulationMain.variablesObj.getDropObj(0).getNetwork().setDefaultIPV6Gateway(defaultGatewayforIPV6[i]);
                    }
                }
                count++;

            }
            i++;
        }
        // The licence scan runs only for the Standard and Academic versions, and a false result is
        // only logged; the model already built stays in place.
        if (Global.versionName.equalsIgnoreCase("Standard") || Global.versionName.equalsIgnoreCase("Academic")) {
            for (xmlNode node : configList) {
                if (node.getName().equalsIgnoreCase("NETWORK_CONFIGURATION"))
                    if (!licence(node.getSubList()))
                        logger.log("heloooo");
            }
        }

        // Runs for every version and only shows a dialog.
        LegacyLicense();
    }

    /**
     * this method contains all statistics variables
     *
     * @param configList
     */
    private void statisticsParsing(ArrayList<xmlNode> configList) {

        // A local helper, separate from the field; trace templates come from Variables.packetTrace
        // and Variables.eventTrace.
        CopyXml copyXml = new CopyXml();
        for (xmlNode xmlNode : configList) {

            // Element names here are matched case-sensitively with equals, unlike the other
            // parsers, which use equalsIgnoreCase.
            if (xmlNode.getName().equals("PACKET_TRACE")) {

                if (xmlNode.getAttributes().containsKey("STATUS")
                        && xmlNode.getAttributes().get("STATUS").equals("ENABLE")) {
                    ArrayList<xmlNode> list1 = copyXml.list(Variables.packetTrace);
                    // On first enable the trace data is created and the toolbar background
                    // switched on; when already enabled the existing data is updated from the
                    // template list instead.
                    if (!SimulationMain.variablesObj.packetTraceEnabled.getValue()) {
                        SimulationMain.variablesObj.getPacketTraceData().createTraceData(list1, null);
                        SimulationMain.variablesObj.packetTraceEnabled.setValue(true);
                        SimulationMain.variablesObj.getToolbarObj().packetTraceBackGround(true);
                        Global.packetTrace = true;
                    } else
                        SimulationMain.variablesObj.getPacketTraceData().updateXmlList(list1, null);

                    // set each trace entry from the status configured for it
                    for (Map.Entry<String, Map<String, String>> entry : SimulationMain.variablesObj
                            .getPacketTraceData().getTraceData().entrySet()) {
                        // For every trace entry, each sub-element whose NAME equals the key
                        // (ignoring case) sets it TRUE when its STATUS is ENABLE and FALSE
                        // otherwise; keys named by no sub-element keep their value, and when two
                        // sub-elements share a name the later one wins. A sub-element without NAME
                        // throws NullPointerException.
                        Map<String, String> map = entry.getValue();
                        for (Map.Entry<String, String> e : map.entrySet()) {
                            for (int i = 0; i < xmlNode.getSubList().size(); i++) {
                                if (xmlNode.getSubList().get(i).getAttributes().get("NAME")
                                        .equalsIgnoreCase(e.getKey())) {
                                    if (xmlNode.getSubList().get(i).getAttributes().get("STATUS")
                                            .equalsIgnoreCase("ENABLE")) {
                                        e.setValue("TRUE");
                                    } else {
                                        e.setValue("FALSE");
                                    }
                                }
                            }
                        }
                    }

                } else {
                    Global.packetTrace = true;
                }
            } else if (xmlNode.getName().equals("EVENT_TRACE")) {
                if (xmlNode.getAttributes().containsKey("STATUS")
                        && xmlNode.getAttributes().get("STATUS").equals("ENABLE")) {
                    // Same create-or-update pattern as the packet trace, without a toolbar change.
                    ArrayList<xmlNode> list2 = copyXml.list(Variables.eventTrace);
                    if (!SimulationMain.variablesObj.eventTraceEnabled.getValue()) {
                        SimulationMain.variablesObj.getEventTraceData().createTraceData(list2, null);
                        SimulationMain.variablesObj.eventTraceEnabled.setValue(true);
                        Global.eventTrace = true;
                    } else
                        SimulationMain.variablesObj.getEventTraceData().updateXmlList(list2, null);


                    /* Update the exclude subevent */

                    String EventTypes[];
                    for (int i = 0; i < xmlNode.getSubList().size(); i++) {
                        // EXCLUDE_SUBEVENT is a comma list; each name, compared ignoring case,
                        // sets the matching entry FALSE in every event group. Example: "A,B" sets
                        // A and B to FALSE wherever they appear. Spaces are not trimmed, so " B"
                        // matches nothing, and a missing attribute throws NullPointerException at
                        // split.
                        String excludeSubEvent = xmlNode.getSubList().get(i).getAttributes().get("EXCLUDE_SUBEVENT");
                        EventTypes = excludeSubEvent.split(",");
                        for (int j = 0; j < EventTypes.length; j++) {
                            for (Map.Entry<String, Map<String, String>> entry : SimulationMain.variablesObj.getEventTraceData()
                                    .getTraceData().entrySet()) {
                                Map<String, String> map = entry.getValue();
                                for (Map.Entry<String, String> e : map.entrySet()) {
                                    if (EventTypes[j].equalsIgnoreCase(e.getKey())) {
                                        e.setValue("FALSE");
                                    }
                                }
                            }
                        }
                    }
                }
                Global.eventTrace = true;
            } else if (xmlNode.getName().equals("METRICS")) {
                // Any METRICS element turns on dynamic metrics and plots, whatever its TYPE.
                SimulationMain.variablesObj.dynamicMetricEnabled.setValue(true);
                SimulationMain.variablesObj.getToolbarObj().dynamicMatricsBackGround(true);
                Global.plots = true;
                String type = xmlNode.getAttributes().get("TYPE");
                Map<String, Map<String, String>> tracedata = SimulationMain.variablesObj.getDynamicMetric()
                        .getTraceData();
                // VAL is a comma list; each item gets "TRUE" in a new map that replaces the whole
                // "Link" group, so selections made earlier for that group are dropped. Example:
                // VAL "1,3" gives {1=TRUE, 3=TRUE}.
                if (type.equals("LINK_THROUGHPUT")) {
                    Map<String, String> linkMap = new HashMap<>();
                    for (String item : xmlNode.getAttributes().get("VAL").split(",")) {
                        linkMap.put(item, "TRUE");
                    }

                    tracedata.put("Link", linkMap);
                } else if (type.equals("APPLICATION_THROUGHPUT")) {
                    Map<String, String> linkMap = new HashMap<>();
                    for (String item : xmlNode.getAttributes().get("VAL").split(",")) {
                        linkMap.put(item, "TRUE");
                    }

                    tracedata.put("Application", linkMap);
                }
            } else if (xmlNode.getName().equals("PCAP")) {
                // PCAP children carry NAME and STATUS pairs, read by PCAPparsing.
                PCAPparsing(xmlNode.getSubList());
            }

        }

    }

    /**
     * load each xml file to there specific methods
     *
     * @param configList
     */
    private void util(ArrayList<xmlNode> configList) {
        // DEVICE_CONFIGURATION must come before CONNECTION in the file, because
        // updateLinkPropInDevice looks up each device a link names in the device map filled by
        // createDevices.
        for (xmlNode node : configList) {
            if (node.getName().equalsIgnoreCase("DEVICE_CONFIGURATION")) {
                // Device limits: above 100 for Academic and above 500 for Standard. Example:
                // DEVICE_COUNT 101 in Academic shows the dialog. The return leaves the rest of
                // NETWORK_CONFIGURATION unread, so no links or applications come from later
                // sections; other version names have no limit here.
                if (Integer.parseInt(node.getAttributes().get("DEVICE_COUNT")) > 100
                        && Global.versionName.equalsIgnoreCase("Academic")) {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createErrorDialog2("Error", "Max Device Count", "In Academic max device limit is 100.");
                    return;
                } else if (Integer.parseInt(node.getAttributes().get("DEVICE_COUNT")) > 500
                        && Global.versionName.equalsIgnoreCase("Standard")) {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createErrorDialog2("Error", "Max Device Count", "In Standard max device limit is 500.");
                    return;
                } else
                    createDevices(node.getSubList());
            } else if (node.getName().equalsIgnoreCase("CONNECTION"))
                createLinks(node.getSubList());
            else if (node.getName().equalsIgnoreCase("APPLICATION_CONFIGURATION")) {
                createApplications(node.getSubList());
                // Any non-empty application list sets the closing flag; nothing here clears it.
                if (node.getSubList().size() != 0)
                    Global.application_status_while_closing = true;
            }

        }
    }

    /**
     * this method contains all gui informations
     *
     * @param configList
     */
    private void guiInformationParsing(ArrayList<xmlNode> configList) {

        for (xmlNode node : configList) {
            // Only the first space-separated token is used, with Enum.valueOf, which is
            // case-sensitive and throws IllegalArgumentException for an unknown name.
            if (node.getName().equalsIgnoreCase("ENVIRONMENT_VIEWTYPE")) {
                String val[] = node.getFirstChildValue().split(" ");
                Global.viewType_2 = Enums.viewType.valueOf(val[0]);
            } else if (node.getName().equalsIgnoreCase("MAP_POSITION")) {
                // The text holds two numbers separated by one space; "12.5 77.6" gives the pair
                // (12.5, 77.6). Two spaces in a row yield an empty token, and parseDouble throws
                // NumberFormatException.
                String val[] = node.getFirstChildValue().split(" ");
                Global.mapCentre = new Pair<Double, Double>(Double.parseDouble(val[0]), Double.parseDouble(val[1]));
            } else if (node.getName().equalsIgnoreCase("ZOOM_LEVEL"))
                Global.zoomLevel = Double.parseDouble(node.getFirstChildValue());
        }
    }

    /**
     * this method used to get properties of links
     *
     * @param typeOfLink
     * @return
     */
    private ArrayList<xmlNode> getReqList(String typeOfLink) {
        // Takes the first link template whose element name equals the type string from
        // getTypeOfLink (ignoring case) and returns the list CopyXml.list builds from its
        // children; with no match it logs and returns null, which updateLinks treats as nothing to
        // fill.
        for (xmlNode node : Variables.linkPropertyXml) {
            if (node.getName().equalsIgnoreCase(typeOfLink)) {
                CopyXml copyXml = new CopyXml();
                return copyXml.list(node.getSubList());
            }
        }
        logger.log("LinkPropertyClass.getReqList: No found");
        return null;
    }

    /**
     * this method is used get type of link ex: WIRED_P2P,WIRELESS_P2P,etc;
     *
     * @param map
     * @return
     */
    private String getTypeOfLink(Map<String, String> map) {
        // The type string depends on the network name and the TYPE and MEDIUM attributes; an
        // unrecognised TYPE leaves ret empty, so outside the three special networks the result is
        // just "WIRED_" or "WIRELESS_".
        String ret = "";
        // TYPE must be present, or map.get returns null and equalsIgnoreCase throws
        // NullPointerException.
        if (map.get("TYPE").equalsIgnoreCase("POINT_TO_POINT")) {

            // Satellite networks use SAT_TYPE as given, and the prefix step below skips them.
            if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                ret = map.get("SAT_TYPE");
            } else if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave") || Global.networkName.equalsIgnoreCase("LTE")) {
                // For 5G_NR_mmWave and LTE, CORE_TYPE overrides the default. Example: an LTE
                // point-to-point link without CORE_TYPE gives "WIRED_P2P", already final because
                // the prefix step skips these networks.
                if (map.get("CORE_TYPE") != null) {
                    ret = map.get("CORE_TYPE");
                } else {
                    ret = "WIRED_P2P";
                }
            } else {
                ret = "P2P";
            }
        }
        if (map.get("TYPE").equalsIgnoreCase("POINT_TO_MULTIPOINT")) {

            if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                ret = map.get("SAT_TYPE");
            } else if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave") || Global.networkName.equalsIgnoreCase("LTE")) {
                if (map.get("CORE_TYPE") != null) {
                    ret = map.get("CORE_TYPE");
                } else {
                    ret = "WIRELESS_P2M";
                }
            } else {
                ret = "P2M";
            }
        }
        // Multipoint-to-multipoint gives "M2M" in every network; in satellite, 5G_NR_mmWave and
        // LTE it stays without a prefix.
        if (map.get("TYPE").equalsIgnoreCase("MULTIPOINT_TO_MULTIPOINT")) {
            ret = "M2M";
        }

        // Example: in any other network, TYPE POINT_TO_POINT with MEDIUM WIRED gives "P2P" and
        // then "WIRED_P2P"; any other MEDIUM value gives "WIRELESS_P2P", and a missing MEDIUM
        // throws NullPointerException.
        if (!Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks") && !Global.networkName.equalsIgnoreCase("5G_NR_mmWave") && !Global.networkName.equalsIgnoreCase("LTE")) {
            if (map.get("MEDIUM").equalsIgnoreCase("WIRED")) {
                ret = "WIRED_" + ret;
            } else {
                ret = "WIRELESS_" + ret;
            }
        }
        return ret;
    }

    /**
     * this method is used to create links wireless, wired, all types
     *
     * @param configList
     */
    private void createLinks(ArrayList<xmlNode> configList) {

        // Per link: fill the template parameters, build the property and UI objects, store the UI
        // object under LINK_ID, then wire the devices. getTypeOfLink is called three times with
        // the same attributes and returns the same string each time, since nothing in between
        // changes the network name.
        for (xmlNode node : configList) {
            ArrayList<xmlNode> xmlNodes = getReqList(getTypeOfLink(node.getAttributes()));
            updateLinks(node.getAttributes(), node.getSubList(), xmlNodes);
            // updateLinks may already have set currentID from the LINK_ID parameter; here it is
            // taken straight from the attribute for the log line and the map key.
            currentID = node.getAttributes().get("LINK_ID");
            logger.log("Creating link " + currentID);
            LinkPropertyClass linkPropertyClass = new LinkPropertyClass(getTypeOfLink(node.getAttributes()));
            linkPropertyClass.createP(xmlNodes);
            LinkUIClass linkUIClass = new LinkUIClass(linkPropertyClass);
            // LINK_ID must parse as an integer, or Integer.valueOf throws NumberFormatException.
            linkUIClass.setLinkID(Integer.valueOf(node.getAttributes().get("LINK_ID")));
            linkUIClass.setTabNumber(0);
            linkUIClass.setType(getTypeOfLink(node.getAttributes()));
            if (node.getAttributes().containsKey("LINK_NAME"))
                linkUIClass.addLinkNameMap(node.getAttributes().get("LINK_NAME"));
            // Colour and width are optional attributes; without them the UI object keeps its own
            // defaults.
            if (node.getAttributes().containsKey("LINK_COLOR"))
                linkUIClass.addLinkColor(Integer.valueOf(node.getAttributes().get("LINK_ID")),
                        node.getAttributes().get("LINK_COLOR"));
            if (node.getAttributes().containsKey("LINK_WIDTH"))
                linkUIClass.setWidth(Double.valueOf(node.getAttributes().get("LINK_WIDTH")));
            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap()
                    .put(Integer.valueOf(currentID), linkUIClass);

            // Devices are wired only after the link is in the map, and updateLinkPropInDevice
            // needs every device it names to exist already.
            updateLinkPropInDevice(node.getSubList(), node.getAttributes(), linkUIClass, configList.size());
        }

        // The redraw is queued on the JavaFX application thread by Platform.runLater, so it runs
        // after this method returns, once every link exists; the ID queue reset below runs at once
        // on the calling thread.
        Platform.runLater(() -> SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().redrawAllLinks());
        SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().resetLinkIDPriorityQueue();
    }


    /**
     * this method is used to update the properties of links
     *
     * @param list
     * @param map
     * @param linkUIClass
     * @param totalLinks
     */
    private void updateLinkPropInDevice(ArrayList<xmlNode> list, Map<String, String> map, LinkUIClass linkUIClass, int totalLinks) { // function to update link
        // properties in devices
        DeviceDrop deviceDropObj = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj();
        // numAdhoc is read before the increment below, so this link's devices and its M2M
        // registration share one number and the next M2M link gets the next one. Example: the
        // first M2M link uses 1000001 and the second 1000002.
        int numadhoc1 = numAdhoc;

        if (linkUIClass.getType() == Enums.linkType.WIRELESS_M2M || linkUIClass.getType() == Enums.linkType.WIRED_M2M) {

            // function to add the adhoc number in the link
            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().IpaddDevice("M2MLink", numAdhoc);

            numAdhoc++;

        }

        // to make link between p2p and p2m
        int[] devIds = new int[2];
        int k = 0;
        // First pass: collect device IDs and record link pairs according to the link type.
        for (int i = 0; i < list.size(); i++) {
            xmlNode node = list.get(i);
            if (node.getName().equalsIgnoreCase("DEVICE")) {
                int devId = Integer.valueOf(node.getAttributes().get("DEVICE_ID"));
                // devIds has two slots, so a point-to-point link may name at most two devices; a
                // third throws ArrayIndexOutOfBoundsException.
                if (linkUIClass.getType() == Enums.linkType.WIRELESS_P2P || linkUIClass.getType() == Enums.linkType.WIRED_P2P ||
                        linkUIClass.getType() == Enums.linkType.WIRED_P2P_CORE) {

                    // keep both device ids which are connected to the link
                    devIds[k] = devId;
                    k++;
                } else if (linkUIClass.getType() == Enums.linkType.WIRELESS_P2M || linkUIClass.getType() == Enums.linkType.WIRED_P2M ||
                        linkUIClass.getType() == Enums.linkType.WIRELESS_P2M_SAT) {

                    // keep the main device id and connect every other device to it
                    if (i == 0) {
                        devIds[0] = devId;
                    } else {
                        devIds[1] = devId;
                        SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().Ipaddlink(devIds[0], devId);
                    }
                } else {

                    // function to add the adhoc number in the link
                    SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().Ipaddlink(devId, numadhoc1);


                }

                // For point-to-multipoint the first child is recorded on the UI object as the main
                // device.
                if (i == 0 && map.get("TYPE").equalsIgnoreCase("POINT_TO_MULTIPOINT")) {
                    // set main device ID for linkUIClass object
                    linkUIClass.setMainDeviceId(devId);

                } else if (i == 0 && map.get("TYPE").equalsIgnoreCase("MULTIPOINT_TO_MULTIPOINT")) {
                    // first node connects
                    int iD = linkUIClass.getLinkID();
                    // With X and Y the M2M node is placed at the converted screen position of
                    // those grid coordinates; without them it goes to screen point (20, 20).
                    if (map.containsKey("X") && map.containsKey("Y"))
                        SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addM2MNode(
                                Methods.gridtoScreenCoordinateX(Double.valueOf(map.get("X"))),
                                Methods.gridtoScreenCoordinateY(Double.valueOf(map.get("Y"))), iD);
                    else
                        SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addM2MNode(20.0, 20.0, iD);

                }

                // INTERFACE_ID must parse as an integer; each device is added to the UI object
                // with the interface it uses.
                linkUIClass.addDeviceList(devId, Integer.valueOf(node.getAttributes().get("INTERFACE_ID")));
            }

            // MEDIUM_PROPERTY is read only in a satellite network, and only when one of its
            // attribute values is exactly MARKOV_LOO (containsValue checks every attribute).
            if (node.getName().equalsIgnoreCase("MEDIUM_PROPERTY") && Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                if (node.getAttributes().containsValue("MARKOV_LOO")) {
                    updateMediumProperty(node.getSubList());
                }
            }
        }

        // devIds starts at 0, so the pair is added only when both slots were filled: a
        // point-to-point link with two devices, or a point-to-multipoint link with at least one
        // device after the main one, where slot 1 holds the last device. A device ID of 0 is
        // treated as unset.
        if (devIds[0] != 0 && devIds[1] != 0) {
            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().Ipaddlink(devIds[0], devIds[1]);
        }
        // to make connections between the interface TO link
        for (int i = 0; i < list.size(); i++) {
            xmlNode node = list.get(i);
            if (node.getName().equalsIgnoreCase("DEVICE")) {
                int devId = Integer.valueOf(node.getAttributes().get("DEVICE_ID"));

                // The device must be in the device map and own the named interface, otherwise this
                // lookup throws NullPointerException.
                DeviceInterface deviceInterface = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj()
                        .getDevicePropertyClassMap().get(devId).getInterfaces()
                        .get(Integer.valueOf(node.getAttributes().get("INTERFACE_ID")));

                deviceDropObj.addConnectionToDICMap(devId, deviceInterface.getInterfaceId(), linkUIClass.getLinkID());

                if (linkUIClass.getType() == Enums.linkType.WIRELESS_P2P || linkUIClass.getType() == Enums.linkType.WIRED_P2P ||
                        linkUIClass.getType() == Enums.linkType.WIRED_P2P_CORE) {
                    // adding connection map info to device

                    if (i == 0) {
                        deviceInterface.setConnectTo(devIds[1]);
                        deviceInterface.setConnectedLink(Integer.valueOf(map.get("LINK_ID")));
                        deviceInterface.setConnectedlinkType(getTypeOfLink(map));
                    } else {
                        deviceInterface.setConnectTo(devIds[0]);
                        deviceInterface.setConnectedLink(Integer.valueOf(map.get("LINK_ID")));
                        deviceInterface.setConnectedlinkType(getTypeOfLink(map));
                    }

                } else if (linkUIClass.getType() == Enums.linkType.WIRELESS_P2M || linkUIClass.getType() == Enums.linkType.WIRED_P2M ||
                        linkUIClass.getType() == Enums.linkType.WIRELESS_P2M_SAT) {
                    // adding connection map info to device

                    if (i == 0) {
                        deviceInterface.setConnectTo(devIds[1]);
                        deviceInterface.setConnectedLink(Integer.valueOf(map.get("LINK_ID")));
                        deviceInterface.setConnectedlinkType(getTypeOfLink(map));
                    } else {
                        deviceInterface.setConnectTo(devIds[0]);
                        deviceInterface.setConnectedLink(Integer.valueOf(map.get("LINK_ID")));
                        deviceInterface.setConnectedlinkType(getTypeOfLink(map));

                    }

                } else {
                    // adding adhoc number to the connect to device

                    deviceInterface.setConnectTo(numadhoc1);

                    // adding connection
                    deviceInterface.setConnectedLink(Integer.valueOf(map.get("LINK_ID")));
                    deviceInterface.setConnectedlinkType(getTypeOfLink(map));

                }


            }
        }

    }

    /**
     * this method contains the medium property values
     *
     * @param list1
     */
    private void updateMediumProperty(ArrayList<xmlNode> list1) {

        // Expects a fixed shape: the first child of list1, then its first child, which must have
        // at least four children; the first three hold one channel state each and the fourth holds
        // nine transition probabilities. A shorter list throws IndexOutOfBoundsException.
        xmlNode node1 = list1.get(0);
        ArrayList<xmlNode> list2 = node1.getSubList();
        xmlNode node2 = list2.get(0);
        ArrayList<xmlNode> list3 = node2.getSubList();
        xmlNode node3 = list3.get(0);
        // State 1 values are kept as strings; a missing attribute stores null.
        Global.statevalue1_1 = node3.getAttributes().get("DirectSignalMean_DB");
        Global.statevalue1_2 = node3.getAttributes().get("DirectSignalStdDeviation_DB");
        Global.statevalue1_3 = node3.getAttributes().get("RMSMultipathPower_DB");
        Global.statevalue1_4 = node3.getAttributes().get("NumberDirectSignalOscillators");
        Global.statevalue1_5 = node3.getAttributes().get("NumberMultipathOscillator");
        Global.statevalue1_6 = node3.getAttributes().get("DirectSignalDoppler_Hz");
        Global.statevalue1_7 = node3.getAttributes().get("MultipathDoppler_HZ");
        Global.statevalue1_8 = node3.getAttributes().get("InitialProbability");

        // State 2 reads the same attribute names from the second child.
        xmlNode node4 = list3.get(1);
        Global.statevalue2_1 = node4.getAttributes().get("DirectSignalMean_DB");
        Global.statevalue2_2 = node4.getAttributes().get("DirectSignalStdDeviation_DB");
        Global.statevalue2_3 = node4.getAttributes().get("RMSMultipathPower_DB");
        Global.statevalue2_4 = node4.getAttributes().get("NumberDirectSignalOscillators");
        Global.statevalue2_5 = node4.getAttributes().get("NumberMultipathOscillator");
        Global.statevalue2_6 = node4.getAttributes().get("DirectSignalDoppler_Hz");
        Global.statevalue2_7 = node4.getAttributes().get("MultipathDoppler_HZ");
        Global.statevalue2_8 = node4.getAttributes().get("InitialProbability");


        // State 3 reads the same attribute names from the third child.
        xmlNode node5 = list3.get(2);
        Global.statevalue3_1 = node5.getAttributes().get("DirectSignalMean_DB");
        Global.statevalue3_2 = node5.getAttributes().get("DirectSignalStdDeviation_DB");
        Global.statevalue3_3 = node5.getAttributes().get("RMSMultipathPower_DB");
        Global.statevalue3_4 = node5.getAttributes().get("NumberDirectSignalOscillators");
        Global.statevalue3_5 = node5.getAttributes().get("NumberMultipathOscillator");
        Global.statevalue3_6 = node5.getAttributes().get("DirectSignalDoppler_Hz");
        Global.statevalue3_7 = node5.getAttributes().get("MultipathDoppler_HZ");
        Global.statevalue3_8 = node5.getAttributes().get("InitialProbability");

        // The nine children map in row-major order to p11 through p33: child index = 3 × (row − 1)
        // + (column − 1). Example: p23 is row 2, column 3, so index 5.
        xmlNode node6 = list3.get(3);
        ArrayList<xmlNode> list4 = node6.getSubList();
        xmlNode node7 = list4.get(0);
        Global.p11 = node7.getAttributes().get("PROBABILITY");
        xmlNode node8 = list4.get(1);
        Global.p12 = node8.getAttributes().get("PROBABILITY");
        xmlNode node9 = list4.get(2);
        Global.p13 = node9.getAttributes().get("PROBABILITY");
        xmlNode node10 = list4.get(3);
        Global.p21 = node10.getAttributes().get("PROBABILITY");
        xmlNode node11 = list4.get(4);
        Global.p22 = node11.getAttributes().get("PROBABILITY");
        xmlNode node12 = list4.get(5);
        Global.p23 = node12.getAttributes().get("PROBABILITY");
        xmlNode node13 = list4.get(6);
        Global.p31 = node13.getAttributes().get("PROBABILITY");
        xmlNode node14 = list4.get(7);
        Global.p32 = node14.getAttributes().get("PROBABILITY");
        xmlNode node15 = list4.get(8);
        Global.p33 = node15.getAttributes().get("PROBABILITY");


    }

    /**
     * this method used to load the xml file to create link and also to get it
     * created with respect to values present in the created configuration files
     *
     * @param map
     * @param tLayers
     * @param xmlNodeArrayList
     */
    private void updateLinks(Map<String, String> map, ArrayList<xmlNode> tLayers, ArrayList<xmlNode> xmlNodeArrayList) {
        // Null comes from getReqList when no link template matched.
        if (xmlNodeArrayList == null)
            return;

        for (xmlNode node : xmlNodeArrayList) {

            // A PARAMETER takes VALUE from the link attribute named by its CONFIG_NAME; when the
            // attribute is absent the template default stays.
            if (node.getName().equalsIgnoreCase("PARAMETER")) {
                if (map.get(node.getAttributes().get("CONFIG_NAME")) != null) {
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("LINK_ID")) {
                        currentID = map.get(node.getAttributes().get("CONFIG_NAME"));
                    }
                    node.getAttributes().put("VALUE", map.get(node.getAttributes().get("CONFIG_NAME")));
                }

                // A parameter with children is a choice: RANGE lists the options and the child at
                // the chosen option's index holds its sub-parameters. Example: RANGE "A,B,C" and
                // VALUE "b" pick index 1 (case ignored); a VALUE found nowhere falls back to index
                // 0, and with several matches the last wins. A missing RANGE throws
                // NullPointerException.
                if (node.getSubList().size() > 0) {

                    String[] list = node.getAttributes().get("RANGE").split(",");
                    int selectedInd = 0;
                    for (int it = 0; it < list.length; it++) {
                        if (list[it].equalsIgnoreCase(node.getAttributes().get("VALUE"))) {
                            selectedInd = it;
                        }
                    }
                    // Only the chosen branch is visited, so parameters of the other branches keep
                    // their template values.
                    if (node.getSubList().get(selectedInd).getSubList().size() > 0)
                        updateLinks(map, tLayers, node.getSubList().get(selectedInd).getSubList());
                }
            } else if (node.getName().equalsIgnoreCase("TLAYER")) {
                // TLAYER entries are filled from the link's own child elements, matched by name in
                // updateTLayer.
                updateTLayer(tLayers, node);
            }
        }
    }

    /**
     * this method used to create Applications with respect to values from the
     * xml created config file
     *
     * @param list
     */
    public void createApplications(ArrayList<xmlNode> list) {

        // Per application: a new property object, a template list from Variables.ApplicationXml,
        // parameter filling, endpoint choice, then storage under currentID.
        for (xmlNode node : list) {
            String sourceIdstr = "";
            String destIdstr;
            String AppColor = "";
            String AppWidth = "";
            ApplicationPropertyClass applicationPropertyClass = new ApplicationPropertyClass();

            ArrayList<xmlNode> xmlNodes = copyXml.list(Variables.ApplicationXml);
            // Must run before the map insert below, because it sets currentID from the ID
            // parameter, and that value keys the entry.
            updateApplication(node.getAttributes(), node.getSubList(), xmlNodes, applicationPropertyClass);

            // EMAIL, HTTP, COAP and INTERACTIVE GAMING read CLIENT_ID and SERVER_ID; every other
            // type reads SOURCE_ID and DESTINATION_ID. A missing APPLICATION_METHOD or
            // APPLICATION_TYPE throws NullPointerException.
            if (node.getAttributes().get("APPLICATION_METHOD").equalsIgnoreCase("UNICAST")) {
                if (node.getAttributes().get("APPLICATION_TYPE").equalsIgnoreCase("EMAIL") ||
                        node.getAttributes().get("APPLICATION_TYPE").equalsIgnoreCase("HTTP") ||
                        node.getAttributes().get("APPLICATION_TYPE").equalsIgnoreCase("COAP") ||
                        node.getAttributes().get("APPLICATION_TYPE").equalsIgnoreCase("INTERACTIVE GAMING")) {
                    sourceIdstr = node.getAttributes().get("CLIENT_ID");
                    destIdstr = node.getAttributes().get("SERVER_ID");
                } else {
                    sourceIdstr = node.getAttributes().get("SOURCE_ID");
                    destIdstr = node.getAttributes().get("DESTINATION_ID");
                }

            } else if (node.getAttributes().get("APPLICATION_METHOD").equalsIgnoreCase("Broadcast")) {
                // Broadcast keeps a source but has no destination.
                if (node.getAttributes().get("APPLICATION_TYPE").equalsIgnoreCase("EMAIL") ||
                        node.getAttributes().get("APPLICATION_TYPE").equalsIgnoreCase("HTTP") ||
                        node.getAttributes().get("APPLICATION_TYPE").equalsIgnoreCase("COAP") ||
                        node.getAttributes().get("APPLICATION_TYPE").equalsIgnoreCase("INTERACTIVE GAMING")) {
                    sourceIdstr = node.getAttributes().get("CLIENT_ID");
                    destIdstr = null;
                } else {
                    sourceIdstr = node.getAttributes().get("SOURCE_ID");
                    destIdstr = null;
                }
            } else {
                // Any other method keeps an empty source string and a null destination.
                destIdstr = null;
            }

            // currentID at this point is the application ID set by updateApplication.
            logger.log("Creating app " + currentID);

            if (node.getAttributes().containsKey("APPLICATION_COLOR")) {
                AppColor = node.getAttributes().get("APPLICATION_COLOR");
            }
            if (node.getAttributes().containsKey("APPLICATION_WIDTH")) {
                AppWidth = node.getAttributes().get("APPLICATION_WIDTH");
            }

            // createAppProp builds from the filled template; the stored object then gets its ID
            // and endpoints, which replace any set by updateApplication.
            applicationPropertyClass.createAppProp(xmlNodes, null);
            SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap()
                    .put(Integer.valueOf(currentID), applicationPropertyClass);

            SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap()
                    .get(Integer.valueOf(currentID)).setAppID(Integer.valueOf(currentID));
            SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap()
                    .get(Integer.valueOf(currentID)).setSourceID(sourceIdstr);
            SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap()
                    .get(Integer.valueOf(currentID)).setDestinationID(destIdstr);
            // Colour strings go to Color.valueOf, which accepts forms like "red" or "#ff0000" and
            // throws IllegalArgumentException otherwise; an empty string means the attribute was
            // absent.
            if (!AppColor.equalsIgnoreCase("")) {
                SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap()
                        .get(Integer.valueOf(currentID)).setColor(Color.valueOf(AppColor));
            }
            if (!AppWidth.equalsIgnoreCase("")) {
                SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap()
                        .get(Integer.valueOf(currentID)).setWidth(Double.valueOf(AppWidth));
            }

        }
        // Applications are drawn once, after all of them are stored.
        SimulationMain.variablesObj.getDropObj(0).getAppDropObj().drawApplicaion();
    }

    /**
     * this method used to create Application based on values from the xml file of
     * the config
     *
     * @param map
     * @param tLayers
     * @param xmlNodeArrayList
     * @param applicationPropertyClass
     */
    private void updateApplication(Map<String, String> map, ArrayList<xmlNode> tLayers,
                                   ArrayList<xmlNode> xmlNodeArrayList, ApplicationPropertyClass applicationPropertyClass) {

        // Walks the template tree: TAG and LAYER wrappers recurse, PARAMETER nodes take config
        // values, and TLAYER nodes are passed to updateTLayer.
        for (xmlNode node : xmlNodeArrayList) {

            if (node.getName().equalsIgnoreCase("TAG")) {
                updateApplication(map, tLayers, node.getSubList(), applicationPropertyClass);
            } else if (node.getName().equalsIgnoreCase("LAYER")) {
                updateApplication(map, tLayers, node.getSubList(), applicationPropertyClass);
            } else if (node.getName().equalsIgnoreCase("PARAMETER")) {
                // The ID parameter sets currentID, which createApplications then uses as the map
                // key.
                if (map.get(node.getAttributes().get("CONFIG_NAME")) != null) {
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("ID")) {
                        currentID = map.get(node.getAttributes().get("CONFIG_NAME"));
                    }
                    // Endpoint roles look up the config map using the template's current VALUE
                    // attribute as the key, before VALUE is overwritten below; createApplications
                    // sets the endpoints again afterwards.
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("SOURCE_ID") ||
                            node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("PEER_ID") ||
                            node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("CLIENT_ID")) {
                        applicationPropertyClass.setSourceID(map.get(node.getAttributes().get("VALUE")));
                    }
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("DESTINATION_ID") ||
                            node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("SEEDER_ID") ||
                            node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("SERVER_ID")) {
                        applicationPropertyClass.setDestinationID(map.get(node.getAttributes().get("VALUE")));
                    }

                    node.getAttributes().put("VALUE", map.get(node.getAttributes().get("CONFIG_NAME")));
                }
                // Same choice-branch rule as in updateLinks: the index of VALUE in RANGE picks the
                // child whose parameters are filled next.
                if (node.getSubList().size() > 0) {
                    String[] list = node.getAttributes().get("RANGE").split(",");
                    int selectedInd = 0;
                    for (int it = 0; it < list.length; it++) {
                        if (list[it].equalsIgnoreCase(node.getAttributes().get("VALUE"))) {
                            selectedInd = it;
                        }
                    }
                    if (node.getSubList().get(selectedInd).getSubList().size() > 0)
                        updateApplication(map, tLayers, node.getSubList().get(selectedInd).getSubList(),
                                applicationPropertyClass);
                }
            } else if (node.getName().equalsIgnoreCase("TLAYER")) {
                // TLAYER entries are filled from the application's child elements.
                updateTLayer(tLayers, node);
            }
        }

    }

    /**
     * this method updates the parameters of the TLAYER entry matching the given node's name
     *
     * @param tLayers
     * @param xmlNode
     */
    private void updateTLayer(ArrayList<xmlNode> tLayers, xmlNode xmlNode) {
        // Null is passed for the GENERAL layer by updateXmlListFromConfig, so TLAYER entries there
        // are skipped.
        if (tLayers == null) {
            return;
        }

        // i numbers the entries from 1 for name matching; temp and j choose the entry used for a
        // "_DL" match. temp is 1 for up to 11 entries and 2 above that; j starts at 1, or at 0
        // with exactly 9 entries, and then grows with i.
        int i = 1;
        int j = 1;
        int temp = 1;
        if (tLayers.size() <= 11) {
            temp = 1;
        } else {
            temp = 2;
        }

        if (tLayers.size() == 9) {
            j = 0;
        }

        for (xmlNode node : tLayers) {
            String name;
            // COMPONENT_CARRIER entries are numbered with an underscore and others without.
            // Example: a third entry named PHY gives "PHY3"; a first entry named COMPONENT_CARRIER
            // gives "COMPONENT_CARRIER_1".
            if (node.getName().equalsIgnoreCase("COMPONENT_CARRIER")) {
                name = node.getName() + "_" + i;
            } else {
                name = node.getName() + i;
            }

            // Checked per entry in this order: plain name, numbered name, numbered "_UL", numbered
            // "_DL"; the first match stops the loop, and a NAME matching nothing updates no entry.
            if (node.getName().equalsIgnoreCase(xmlNode.getAttributes().get("NAME"))) {
                updateParams(node.getAttributes(), node.getSubList(), xmlNode.getSubList());
                break;
            } else if (name.equalsIgnoreCase(xmlNode.getAttributes().get("NAME"))) {
                updateParams(node.getAttributes(), node.getSubList(), xmlNode.getSubList());
                break;
            } else if ((name + "_UL").equalsIgnoreCase(xmlNode.getAttributes().get("NAME"))) {
                updateParams(node.getAttributes(), node.getSubList(), xmlNode.getSubList());
                break;
            } else if ((name + "_DL").equalsIgnoreCase(xmlNode.getAttributes().get("NAME"))) {
                // A "_DL" match fills entry temp + j instead of the entry being compared. Example:
                // 10 entries and "PHY3_DL" on the third entry give i = 3, j = 3, temp = 1, so
                // index 4; with 9 entries j = 2 gives index 3; with 12, temp = 2 and j = 3 give
                // index 5. An index past the end throws IndexOutOfBoundsException.
                updateParams(tLayers.get(temp + j).getAttributes(), tLayers.get(temp + j).getSubList(),
                        xmlNode.getSubList());
                break;
            }

            i++;
            j++;

        }
    }

    /**
     * this method used to load devices and there values from valid xml files
     *
     * @param list
     */
    private void createDevices(ArrayList<xmlNode> list) { // set config file values to devices param

        // Per device: read its attributes, take the template list for its DEVICE_TYPE, fill the
        // general and layer parameters, append the interfaces, then store and draw it.
        for (xmlNode node : list) {

            currentDevice = node.getAttributes().get("DEVICE_TYPE");
            currentID = node.getAttributes().get("DEVICE_ID");
            String defaultDeviceName = node.getAttributes().get("DEFAULT_DEVICE_NAME");
            // The icon is looked up in the icon folder first, with the workspace Icons folder as
            // the fallback; the fallback path is used without a further existence check.
            String device_Image_Path = Global.iconFolder + File.separator + node.getAttributes().get("DEVICE_IMAGE");

            if (!(new File(device_Image_Path).exists())) {

                device_Image_Path = Global.workspacePath + File.separator + Global.workspaceName
                        + File.separator + "Icons" + File.separator + node.getAttributes().get("DEVICE_IMAGE");
            }

            logger.log("Image" + device_Image_Path);
            logger.log("Creating " + currentDevice + " " + currentID);

            DevicePropertyClass devicePropertyClass = new DevicePropertyClass(Integer.valueOf(currentID), currentDevice,
                    convertFile.readImage(device_Image_Path), defaultDeviceName, device_Image_Path);

            DevicesPropertyData devicesPropertyData = SimulationMain.variablesObj.getDevicesPropertyDataObj();
            Map<String, ArrayList<xmlNode>> devicePropertyMap = devicesPropertyData.getDevicePropertyDataMap();

            // The template list is chosen by DEVICE_TYPE from the device property data.
            ArrayList<xmlNode> xmlNodes = copyXml.list(devicePropertyMap.get(currentDevice));

            // General and layer parameters are filled before updateInt appends the interface
            // entries to the same list, so those entries are filled only by updateInt; updateInt
            // also sets initID, which routes interface IP addresses into ipAddresses.
            updateXmlListFromConfig(node, xmlNodes, devicePropertyClass);
            updateInt(node, xmlNodes);
            // The property object is built from the list only after all values are filled.
            devicePropertyClass.createDevProp(xmlNodes, null);
            SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap()
                    .put(Integer.valueOf(currentID), devicePropertyClass);

            // Satellite networks add devices through addDevice_sat; all others through addDevice.
            if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice_sat(devicePropertyClass, true);
            else
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice(devicePropertyClass, true);

            SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj()
                    .addDeviceToDICMap(devicePropertyClass.getDevID());

        }
        // The device ID queue is reset once, after every device is added.
        SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().resetDeviceIDPriorityQueue();

    }

    /**
     * this method used to create building based on config file
     *
     * @param list
     */
    private void fn_CreateBuilding(ArrayList<xmlNode> list) {


        // OFFICE elements are searched among the grandchildren of the given list; each becomes a
        // building keyed by its ID, which must parse as an integer.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getSubList().size(); j++) {

                if (list.get(i).getSubList().get(j).getName().equalsIgnoreCase("OFFICE")) {
                    xmlNode Config = list.get(i).getSubList().get(j);
                    buildingID = Config.getAttributes().get("ID");
                    BuildingPropertyClass buildingPropertyClass =
                            new BuildingPropertyClass(Integer.valueOf(buildingID));


                    buildingPropertyClass.setX1Cord(Config.getAttributes().get("X1"));
                    buildingPropertyClass.setY1Cord(Config.getAttributes().get("Y1"));

                    buildingPropertyClass.setX2Cord(Config.getAttributes().get("X2"));
                    buildingPropertyClass.setY2Cord(Config.getAttributes().get("Y2"));
                    buildingPropertyClass.setBuildingName(Config.getAttributes().get("NAME"));
                    // Fill and stroke colours go into Global maps keyed by building ID (null when
                    // absent); a repeated ID replaces the earlier colours.
                    Global.buildingFill.put(Integer.valueOf(buildingID), Config.getAttributes().get("FILL_COLOR"));
                    Global.buildingStroke.put(Integer.valueOf(buildingID), Config.getAttributes().get("STROKE_COLOR"));


                    buildingPropertyClass.setWidth(Config.getAttributes().get("WIDTH"));
                    buildingPropertyClass.setLenght(Config.getAttributes().get("HEIGHT"));

                    BuildingPropertyData buildingPropertyData = SimulationMain.variablesObj.getBuildingPropertyDataObj();
                    Map<String, ArrayList<xmlNode>> buildingPropertyMap = buildingPropertyData.getBuildingPropertyDataMap();

                    // Every building is built from the same BUILDING template.
                    ArrayList<xmlNode> xmlNodes = copyXml.list(buildingPropertyMap.get("BUILDING"));
                    buildingPropertyClass.createBuiProp(xmlNodes, null);
                    SimulationMain.variablesObj.getDropObj(0).getBuildingDropObj().addBuilding(buildingPropertyClass);
                }
            }
        }

        // The building ID queue is reset once, after all buildings are added.
        SimulationMain.variablesObj.getDropObj(0).getBuildingDropObj().resetBuildingIDPriorityQueue();
    }

    /**
     * this method used to load the interface Values presented in inside the device
     *
     * @param configNode
     * @param arrayList
     */
    private void updateInt(xmlNode configNode, ArrayList<xmlNode> arrayList) {

        // For each INTERFACE child the template key is DEVICE_TYPE + "_" + INTERFACE_TYPE; for
        // example type X with interface type WAN gives "X_WAN".
        for (xmlNode node : configNode.getSubList()) { // node with type INTERFACE

            if (node.getName().equalsIgnoreCase("INTERFACE")) {
                String intTagName = currentDevice + "_" + node.getAttributes().get("INTERFACE_TYPE"); // interface name format
                // initID is set before updateInterfaceInList so that IP addresses found in this
                // interface's layers are stored under this interface's ID.
                initID = node.getAttributes().get("ID");

                Map<String, Map<String, ArrayList<xmlNode>>> interfacePropertyData =
                        SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceInterfaceData();

                // A device type with no interface data gives a null srcMap and the next lookup
                // throws NullPointerException.
                Map<String, ArrayList<xmlNode>> srcMap = interfacePropertyData.get(currentDevice);
                ArrayList<xmlNode> l = copyXml.list(srcMap.get(intTagName));
                // Only the first entry of the template list is filled and appended to the device's
                // list.
                updateInterfaceInList(l.get(0), node);
                arrayList.add(l.get(0));
            }
        }
        // Records the interface IP map in ipmap under the current device ID.
        ipmap.put(Integer.valueOf(currentID), interfaceIpMap); // put interface Properties to device
    }

    /**
     * this method used to update the interface list
     *
     * @param interfaceXml
     * @param interfaceConfig
     */
    private void updateInterfaceInList(xmlNode interfaceXml, xmlNode interfaceConfig) {

        // The interface ID is copied first; then the APPLICATION_LAYER takes OSPF values from
        // ospfProp and every other layer is matched to a config layer by updateLayers.
        interfaceXml.getAttributes().put("ID", interfaceConfig.getAttributes().get("ID"));
        for (int i = 0; i < interfaceXml.getSubList().size(); i++) {

            if (interfaceXml.getSubList().get(i).getAttributes().get("NAME").equalsIgnoreCase("APPLICATION_LAYER")) {
                int k = 0;
                // ospfProp entries are matched by interface ID; while ospfcount is 0 any entry may
                // match, afterwards only the entry at position ospfcount is tried. Example: the
                // first match sets ospfcount to 1, so the next interface only checks ospfProp[1].
                for (xmlNode node : ospfProp) {
                    if (ospfcount == 0 || ospfcount == k) {
                        if (node.getAttributes().get("ID").equalsIgnoreCase(interfaceConfig.getAttributes().get("ID"))) {
                            // && binds tighter than ||: an ETHERNET interface with exactly four
                            // attributes, or a WAN interface with more than four.
                            if (interfaceConfig.getAttributes().get("INTERFACE_TYPE").equalsIgnoreCase("ETHERNET")
                                    && node.getAttributes().size() == 4
                                    || interfaceConfig.getAttributes().get("INTERFACE_TYPE").equalsIgnoreCase("WAN")
                                    && node.getAttributes().size() > 4) {

                                // The break means at most one entry is applied per application
                                // layer.
                                updateOSPFProp(node.getAttributes(), interfaceXml.getSubList().get(i).getSubList());
                                ospfcount++;
                                break;
                            }

                        }
                    }
                    k++;
                }
            } else
                updateLayers(interfaceConfig.getSubList(), interfaceXml.getSubList().get(i));
        }

    }

    /**
     * this method used to update ospf porperties
     *
     * @param map
     * @param xmlNodeArrayList
     */
    private void updateOSPFProp(Map<String, String> map, ArrayList<xmlNode> xmlNodeArrayList) {

        // Depth-first over the whole subtree: every node whose CONFIG_NAME is a key in map gets
        // VALUE from it, and all branches are visited, unlike updateParams, which follows only the
        // chosen one.
        for (xmlNode node : xmlNodeArrayList) {

            if (map.containsKey(node.getAttributes().get("CONFIG_NAME")))
                node.getAttributes().put("VALUE", map.get(node.getAttributes().get("CONFIG_NAME")));
            updateOSPFProp(map, node.getSubList());
        }

    }

    /**
     * load xml file which contains the values and update values in there respective
     * xml pages
     *
     * @param configDeviceNode
     * @param xmlNodeArrayList
     * @param propertyClass
     */
    private void updateXmlListFromConfig(xmlNode configDeviceNode, ArrayList<xmlNode> xmlNodeArrayList,
                                         DevicePropertyClass propertyClass) {


        // A null list means no template for the device type; this is logged and nothing is filled.
        if (xmlNodeArrayList == null) {
            logger.log("List NULL updateXmlListFromConfig");
            return;
        }
        for (xmlNode xmlNode : xmlNodeArrayList) {
            // TAG wrappers recurse; the LAYER named GENERAL takes the device's own attributes, and
            // any other LAYER is matched to a config LAYER by TYPE.
            if (xmlNode.getName().equals("TAG")) {
                updateXmlListFromConfig(configDeviceNode, xmlNode.getSubList(), propertyClass);
            } else if (xmlNode.getName().equals("LAYER")) {
                if (xmlNode.getAttributes().get("NAME").equals("GENERAL")) {
                    // updateMobility runs first so that position, join-profile and mobility
                    // attributes are in the device attribute map when updateParams reads it.
                    updateMobility(configDeviceNode);
                    // Removing INTERFACE_COUNT leaves the template's value in place, and
                    // updateParams skips its "Not Found" log for that name.
                    configDeviceNode.getAttributes().remove("INTERFACE_COUNT");
                    // Null is passed for the TLAYER list, so TLAYER entries in GENERAL are
                    // skipped.
                    updateParams(configDeviceNode.getAttributes(), null, xmlNode.getSubList());
                    // Coordinates are written to the property object and to the matching GENERAL
                    // parameters.
                    updatePosition(configDeviceNode.getSubList(), xmlNode.getSubList(), propertyClass);
                } else {
                    updateLayers(configDeviceNode.getSubList(), xmlNode);
                }
            }
        }
    }

    /**
     * this method used to update Mobility model stats
     *
     * @param configDeviceNode
     */
    private void updateMobility(xmlNode configDeviceNode) {

        xmlNode pos;

        // The position element follows the view type: Grid uses POS_GEO in satellite networks and
        // POS_3D otherwise, Grid3D uses POS_3D, and any other view uses POS_MAP.
        if (Global.viewType_2 == Enums.viewType.Grid) {
            if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
                pos = configDeviceNode.getSubNode("POS_GEO");
            else
                pos = configDeviceNode.getSubNode("POS_3D");
        } else if (Global.viewType_2 == Enums.viewType.Grid3D) {

            pos = configDeviceNode.getSubNode("POS_3D");
        } else {
            pos = configDeviceNode.getSubNode("POS_MAP");
        }


        // Position attributes are copied onto the device attributes, replacing same-named keys;
        // the join profile and mobility attributes copied next replace any position keys with the
        // same names.
        for (Map.Entry<String, String> entry : pos.getAttributes().entrySet()) {

            configDeviceNode.getAttributes().put(entry.getKey(), entry.getValue());
        }

        xmlNode NODE_JOIN_PROFILE = pos.getSubNode("NODE_JOIN_PROFILE");

        if (NODE_JOIN_PROFILE != null) {
            for (Map.Entry<String, String> entry : NODE_JOIN_PROFILE.getAttributes().entrySet()) {

                configDeviceNode.getAttributes().put(entry.getKey(), entry.getValue());
            }
        }

        xmlNode MOBILITY = pos.getSubNode("MOBILITY");
        if (MOBILITY != null) {
            for (Map.Entry<String, String> entry : MOBILITY.getAttributes().entrySet()) {

                // In VANET and LTE_VANET, FILE_NAME is replaced by a fixed configuration file name
                // under openFileDir, or under tempDir when the config gave a non-empty value.
                // Example: an empty value gives openFileDir plus the fixed name.
                if (Global.networkName.equalsIgnoreCase("VANET") || Global.networkName.equalsIgnoreCase("LTE_VANET")) {
                    if (entry.getKey().equalsIgnoreCase("FILE_NAME")) {
                        configDeviceNode.getAttributes().put(entry.getKey(), Global.openFileDir + File.separator + "Configuration.sumo.cfg");
                        if (!entry.getValue().equalsIgnoreCase(""))
                            configDeviceNode.getAttributes().put(entry.getKey(), Global.tempDir + File.separator + "Configuration.sumo.cfg");

                    } else {
                        configDeviceNode.getAttributes().put(entry.getKey(), entry.getValue());
                    }
                } else {
                    configDeviceNode.getAttributes().put(entry.getKey(), entry.getValue());
                    // A mobility value of "Open mobility file" (any case) sets file_based; nothing
                    // here clears it.
                    if (entry.getValue().equalsIgnoreCase("Open mobility file")) {
                        Global.file_based = true;
                    }
                }
            }
        }

    }

    /**
     * this method is used to get position cords from the xml file
     *
     * @param posNodeList
     * @param arrayList
     * @param propertyClass
     */
    private void updatePosition(ArrayList<xmlNode> posNodeList, ArrayList<xmlNode> arrayList,
                                DevicePropertyClass propertyClass) {
        // Only the first POS_3D, POS_MAP or POS_GEO child is used; the break ends the search.
        for (xmlNode posNode : posNodeList) {
            if (posNode.getName().equalsIgnoreCase("POS_3D") || posNode.getName().equalsIgnoreCase("POS_MAP")) {

                // Coordinates are passed as strings; a missing Z passes null.
                propertyClass.setCoordinates(
                        posNode.getAttributes().get("X_OR_LON"),
                        posNode.getAttributes().get("Y_OR_LAT"), posNode.getAttributes().get("Z"));

                // Every node in arrayList must have CONFIG_NAME, or equalsIgnoreCase throws
                // NullPointerException.
                for (xmlNode node : arrayList) {
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("X_OR_LON"))
                        node.getAttributes().put("VALUE", posNode.getAttributes().get("X_OR_LON"));
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("Y_OR_LAT"))
                        node.getAttributes().put("VALUE", posNode.getAttributes().get("Y_OR_LAT"));
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("Z"))
                        node.getAttributes().put("VALUE", posNode.getAttributes().get("Z"));
                }
                break;

            } else if (posNode.getName().equalsIgnoreCase("POS_GEO")) {
                // Geographic positions also carry altitude and reference ellipsoid, copied into
                // the four matching parameters below.
                propertyClass.setgeoCoordinates(posNode.getAttributes().get("LON"), posNode.getAttributes().get("LAT"),
                        posNode.getAttributes().get("ALTITUDE"), posNode.getAttributes().get("REFERENCE_ELLIPSOID"));
                // gps geo properties
                for (xmlNode node : arrayList) {
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("LON"))
                        node.getAttributes().put("VALUE", posNode.getAttributes().get("LON"));
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("LAT"))
                        node.getAttributes().put("VALUE", posNode.getAttributes().get("LAT"));
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("ALTITUDE"))
                        node.getAttributes().put("VALUE", posNode.getAttributes().get("ALTITUDE"));
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("REFERENCE_ELLIPSOID"))
                        node.getAttributes().put("VALUE", posNode.getAttributes().get("REFERENCE_ELLIPSOID"));
                }
                break;
            }

        }
    }

    /**
     * this method uis to load value from xml file and set it to a layers like
     * application,transport,physical,etc
     *
     * @param configXml
     * @param xmlNode
     */
    private void updateLayers(ArrayList<xmlNode> configXml, xmlNode xmlNode) {
        // The first config LAYER whose TYPE equals the template layer's NAME (ignoring case) fills
        // it; with no match the template layer keeps its defaults, and a config LAYER without TYPE
        // throws NullPointerException.
        for (xmlNode configNode : configXml) {


            if (!configNode.getName().equalsIgnoreCase("LAYER"))
                continue;

            if (configNode.getAttributes().get("TYPE").equalsIgnoreCase(xmlNode.getAttributes().get("NAME"))) {
                updateProtocol(configNode.getSubList(), xmlNode.getSubList());
                break;
            }
        }
    }

    /**
     * this method used to change the properties of protocol, Scheduling, etc and
     * set's values to the fetched from xml
     *
     * @param configXml
     * @param arrayList
     */
    private void updateProtocol(ArrayList<xmlNode> configXml, ArrayList<xmlNode> arrayList) {

        // configXml holds the config children of one layer and arrayList the template children.
        // With equal sizes the entries are paired by index; otherwise each config entry is
        // compared with every template entry.
        for (int i1 = 0; i1 < configXml.size(); i1++) {
            // With equal sizes this loop handles only OPEN_FLOW and RTP entries; all other pairs
            // are handled in the try block below.
            if (configXml.size() == arrayList.size()) {
                xmlNode configNode = configXml.get(i1);
                xmlNode xmlNode = arrayList.get(i1);
                // A template entry without RANGE whose VALUE equals the config NAME takes STATUS
                // from SETPROPERTY and its parameters from the config entry's first child, which
                // must exist.
                if (xmlNode.getAttributes().get("RANGE") == null
                        && xmlNode.getAttributes().get("VALUE").equalsIgnoreCase(configNode.getAttributes().get("NAME"))
                        && xmlNode.getAttributes().get("VALUE").equalsIgnoreCase("OPEN_FLOW")) {
                    xmlNode.getAttributes().put("STATUS", configNode.getAttributes().get("SETPROPERTY"));
                    updateParams(configNode.getSubList().get(0).getAttributes(),
                            configNode.getSubList().get(0).getSubList(), xmlNode.getSubList());
                } else if (xmlNode.getAttributes().get("RANGE") == null
                        && xmlNode.getAttributes().get("VALUE").equalsIgnoreCase(configNode.getAttributes().get("NAME"))
                        && xmlNode.getAttributes().get("VALUE").equalsIgnoreCase("RTP")) {
                    xmlNode.getAttributes().put("STATUS", configNode.getAttributes().get("SETPROPERTY"));
                    updateParams(configNode.getSubList().get(0).getAttributes(),
                            configNode.getSubList().get(0).getSubList(), xmlNode.getSubList());
                }

            } else {
                // Sizes differ, so each template entry is checked against this config entry.
                xmlNode configNode = configXml.get(i1);
                for (int j = 0; j < arrayList.size(); j++) {
                    xmlNode xmlNode = arrayList.get(j);
                    if (xmlNode.getAttributes().get("RANGE") == null && xmlNode.getAttributes().get("VALUE")
                            .equalsIgnoreCase(configNode.getAttributes().get("NAME"))
                            && xmlNode.getAttributes().get("VALUE").equalsIgnoreCase("OPEN_FLOW")) {
                        xmlNode.getAttributes().put("STATUS", configNode.getAttributes().get("SETPROPERTY"));
                        updateParams(configNode.getSubList().get(0).getAttributes(),
                                configNode.getSubList().get(0).getSubList(), xmlNode.getSubList());
                    } else if (xmlNode.getAttributes().get("RANGE") == null && xmlNode.getAttributes().get("VALUE")
                            .equalsIgnoreCase(configNode.getAttributes().get("NAME"))
                            && xmlNode.getAttributes().get("VALUE").equalsIgnoreCase("RTP")) {
                        xmlNode.getAttributes().put("STATUS", configNode.getAttributes().get("SETPROPERTY"));
                        updateParams(configNode.getSubList().get(0).getAttributes(),
                                configNode.getSubList().get(0).getSubList(), xmlNode.getSubList());
                    } else {
                        // When character 16 of Global.originallicensedata is '0', a template entry
                        // with VALUE RTP shows the RTP dialog; the return leaves the rest of this
                        // layer unfilled. Character 4 does the same for Open_Flow.
                        if (Global.originallicensedata.charAt(16) == '0'
                                && xmlNode.getAttributes().get("VALUE").equalsIgnoreCase("RTP")) {
                            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                            externalDialogClass.createErrorDialog2("NetSim",
                                    "License for RTP library not available, and hence unable to open this config file",
                                    "Selected Configuration file path is invalid.");
                            return;
                        }
                        if (Global.originallicensedata.charAt(4) == '0'
                                && xmlNode.getAttributes().get("VALUE").equalsIgnoreCase("Open_Flow")) {
                            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                            externalDialogClass.createErrorDialog2("NetSim",
                                    "License for SDN library not available, and hence unable to open this config file",
                                    "Selected Configuration file path is invalid.");
                            return;
                        }

                        // A config element whose name equals the template's CONFIG_NAME fills it
                        // in one of two ways: a fixed entry (no RANGE, VALUE equal to the config
                        // NAME), or a choice whose RANGE contains the config NAME. Example: RANGE
                        // "P,Q" and NAME "Q" set VALUE to Q and fill branch 1's parameters.
                        if (configNode.getName().equalsIgnoreCase(xmlNode.getAttributes().get("CONFIG_NAME"))) {
                            if (xmlNode.getAttributes().get("RANGE") == null && // range value is null
                                    xmlNode.getAttributes().get("VALUE")
                                            .equalsIgnoreCase(configNode.getAttributes().get("NAME"))) {
                                xmlNode.getAttributes().put("STATUS", configNode.getAttributes().get("SETPROPERTY"));
                                updateParams(configNode.getSubList().get(0).getAttributes(),
                                        configNode.getSubList().get(0).getSubList(), xmlNode.getSubList());
                            } else if (containInList(xmlNode.getAttributes().get("RANGE"),
                                    configNode.getAttributes().get("NAME"))) {
                                xmlNode.getAttributes().put("VALUE", configNode.getAttributes().get("NAME"));
                                if (xmlNode.getSubList().size() > 0) {
                                    String[] list = xmlNode.getAttributes().get("RANGE").split(",");
                                    int selectedInd = 0;
                                    for (int it = 0; it < list.length; it++) {
                                        if (list[it].equalsIgnoreCase(xmlNode.getAttributes().get("VALUE"))) {
                                            selectedInd = it;
                                        }
                                    }
                                    if (xmlNode.getSubList().get(selectedInd).getSubList().size() > 0)
                                        updateParams(configNode.getSubList().get(0).getAttributes(),
                                                configNode.getSubList().get(0).getSubList(),
                                                xmlNode.getSubList().get(selectedInd).getSubList());
                                }
                            }

                            // When the config entry's first child starts with INTERFACE children,
                            // all of them are appended to ospfProp for updateInterfaceInList to
                            // use later.
                            if (configNode.getSubList().get(0).getSubList().size() > 0 && // interface list is not empty
                                    configNode.getSubList().get(0).getSubList().get(0).getName()
                                            .equalsIgnoreCase("INTERFACE")) // first entry is an interface
                                ospfProp.addAll(configNode.getSubList().get(0).getSubList());
                        }
                    }
                }
            }
        }

        // Second pass for equal sizes, covering every entry; an exception is printed and stops
        // this pass without stopping the load.
        try {
            if (configXml.size() == arrayList.size()) {
                for (int i = 0; i < arrayList.size(); i++) {
                    xmlNode configNode = configXml.get(i);
                    xmlNode xmlNode = arrayList.get(i);
                    // Same licence checks as in the unequal-size pass.
                    if (Global.originallicensedata.charAt(16) == '0'
                            && xmlNode.getAttributes().get("VALUE").equalsIgnoreCase("RTP")) {
                        ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                        externalDialogClass.createErrorDialog2("NetSim",
                                "License for RTP library not available, and hence unable to open this config file",
                                "Selected Configuration file path is invalid.");
                        return;
                    }
                    if (Global.originallicensedata.charAt(4) == '0'
                            && xmlNode.getAttributes().get("VALUE").equalsIgnoreCase("Open_Flow")) {
                        ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                        externalDialogClass.createErrorDialog2("NetSim",
                                "License for SDN library not available, and hence unable to open this config file",
                                "Selected Configuration file path is invalid.");
                        return;
                    }

                    if (configNode.getName().equalsIgnoreCase(xmlNode.getAttributes().get("CONFIG_NAME"))) {
                        if (xmlNode.getAttributes().get("RANGE") == null && // range value is null
                                xmlNode.getAttributes().get("VALUE").equalsIgnoreCase(configNode.getAttributes().get("NAME"))) {
                            xmlNode.getAttributes().put("STATUS", configNode.getAttributes().get("SETPROPERTY"));
                            updateParams(configNode.getSubList().get(0).getAttributes(),
                                    configNode.getSubList().get(0).getSubList(), xmlNode.getSubList());
                        } else if (containInList(xmlNode.getAttributes().get("RANGE"),
                                configNode.getAttributes().get("NAME"))) {
                            xmlNode.getAttributes().put("VALUE", configNode.getAttributes().get("NAME"));
                            if (xmlNode.getSubList().size() > 0) {
                                String[] list = xmlNode.getAttributes().get("RANGE").split(",");
                                int selectedInd = 0;
                                for (int it = 0; it < list.length; it++) {
                                    if (list[it].equalsIgnoreCase(xmlNode.getAttributes().get("VALUE"))) {
                                        selectedInd = it;
                                    }
                                }
                                if (xmlNode.getSubList().get(selectedInd).getSubList().size() > 0)
                                    updateParams(configNode.getSubList().get(0).getAttributes(),
                                            configNode.getSubList().get(0).getSubList(),
                                            xmlNode.getSubList().get(selectedInd).getSubList());
                            }
                        }

                        if (configNode.getSubList().get(0).getSubList().size() > 0 && // interface list is not empty
                                configNode.getSubList().get(0).getSubList().get(0).getName()
                                        .equalsIgnoreCase("INTERFACE")) // first entry is an interface
                            ospfProp.addAll(configNode.getSubList().get(0).getSubList());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * loading each parameter from the xml file to there specific location
     *
     * @param map
     * @param tLayerList
     * @param arrayList
     */
    private void updateParams(Map<String, String> map, ArrayList<xmlNode> tLayerList, ArrayList<xmlNode> arrayList) {

        // TLAYER entries go to updateTLayer; every other entry takes VALUE from map by
        // CONFIG_NAME, recording interface IP addresses and IoT gateways along the way.
        for (xmlNode node : arrayList) {
            if (node.getName().equalsIgnoreCase("TLAYER")) {
                updateTLayer(tLayerList, node);
            } else {
                String temp = map.get(node.getAttributes().get("CONFIG_NAME"));
                if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("IP_ADDRESS")) {


                    if (!Global.networkName.equalsIgnoreCase("Internet_of_Things")) {
                        IPAddress newip = new IPAddress();
                        newip.setIpAddress(temp);
                        interfaceIpMap.put(Integer.valueOf(initID), newip);
                        ipAddresses[Integer.valueOf(currentID)][Integer.valueOf(initID)] = newip;
                    } else if (Global.networkName.equalsIgnoreCase("Internet_of_Things") && temp != null && temp.length() <= 16) {
                        IPAddress newip = new IPAddress();
                        newip.setIpAddress(temp);
                        interfaceIpMap.put(Integer.valueOf(initID), newip);
                        ipAddresses[Integer.valueOf(currentID)][Integer.valueOf(initID)] = newip;
                    }

                }

                // Only IOT_Sensors devices in an Internet_of_Things network record
                // DEFAULT_GATEWAY, by device ID.
                if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("DEFAULT_GATEWAY")
                        && Global.networkName.equalsIgnoreCase("Internet_of_Things")
                        && currentDevice.equalsIgnoreCase("IOT_Sensors")) {
                    defaultGatewayforIPV6[Integer.valueOf(currentID)] = temp;
                }

                // With no map entry the template value stays and the name is logged, except for
                // INTERFACE_COUNT.
                if (temp != null) {
                    node.getAttributes().put("VALUE", temp);
                } else {
                    if (!node.getAttributes().get("CONFIG_NAME").equals("INTERFACE_COUNT"))
                        logger.log(node.getAttributes().get("CONFIG_NAME") + " Not Found");
                }

                // Same choice-branch rule as in updateLinks: the index of VALUE in RANGE picks the
                // child whose parameters are filled next.
                if (node.getSubList().size() > 0) {

                    String[] list = node.getAttributes().get("RANGE").split(",");
                    int selectedInd = 0;
                    for (int it = 0; it < list.length; it++) {
                        if (list[it].equalsIgnoreCase(node.getAttributes().get("VALUE"))) {
                            selectedInd = it;
                        }
                    }
                    if (node.getSubList().get(selectedInd).getSubList().size() > 0)
                        updateParams(map, tLayerList, node.getSubList().get(selectedInd).getSubList());
                }

            }
        }
    }

    /**
     * this method used to check string is presented with in string with seprerator
     * ",",
     *
     * @param list
     * @param val
     * @return
     */
    private boolean containInList(String list, String val) {
        // Exact, case-sensitive match against the comma-separated parts, with spaces kept.
        // Example: list "A,B" contains "B" but not "b" or " B"; a null list throws
        // NullPointerException.
        String l[] = list.split(",");
        ArrayList<String> arrayList = new ArrayList<String>(Arrays.asList(l));
        return arrayList.contains(val);
    }

    /**
     * this method used to validate all simulation paramaters
     *
     * @param configList
     */
    private void simulationparsing(ArrayList<xmlNode> configList) {



        // Set on every call, before any child is read.
        Global.firstTimeRun = true;

        for (xmlNode node : configList) {
            if (node.getName().equalsIgnoreCase("SEED")) {
                // Both seeds must parse as integers, or Integer.valueOf throws
                // NumberFormatException.
                Global.seed1Value = Integer.valueOf(node.getAttributes().get("SEED1"));
                Global.seed2Value = Integer.valueOf(node.getAttributes().get("SEED2"));
            } else if (node.getName().equalsIgnoreCase("ANIMATION")) {
                // STATUS sets one of three flags; nothing here clears a flag, so one set earlier
                // stays true.
                if (node.getAttributes().get("STATUS").equalsIgnoreCase("OFFLINE")) {
                    Global.type1Status = true;
                }

                if (node.getAttributes().get("STATUS").equalsIgnoreCase("ONLINE")) {
                    Global.type2Status = true;
                }
                if (node.getAttributes().get("STATUS").equalsIgnoreCase("DISABLE")) {
                    Global.type3Status = true;
                }
            } else if(node.getName().equalsIgnoreCase("INTERACTIVE_SIMULATION")) {
                // Status and input file are stored as given, null when the attribute is absent.
                Global.simInteraction = node.getAttributes().get("STATUS");
                Global.fileInteraction = node.getAttributes().get("INPUT_FILE");
            }

        }


    }

    /**
     * here p1 to p4 are various type of packt capture by
     * Network_AllNetworkPackets,DispatchedToEmulator,ReinjectedFromEmulator,NotDispatchedToEmulator different
     * by name
     *
     * @param configlist
     */
    private void PCAPparsing(ArrayList<xmlNode> configlist) {
        // Each child's NAME picks one of four globals to receive its STATUS; other names are
        // ignored, and a child without NAME throws NullPointerException.
        for (xmlNode node : configlist) {
            if (node.getAttributes().get("NAME").equalsIgnoreCase("ALL_NETWORK_PACKETS")) {
                Global.pc1Value = (node.getAttributes().get("STATUS"));
            }
            if (node.getAttributes().get("NAME").equalsIgnoreCase("DISPATCHED_TO_EMULATOR")) {
                Global.pc2Value = node.getAttributes().get("STATUS");
            }
            if (node.getAttributes().get("NAME").equalsIgnoreCase("REINJECTED_FROM_EMULATOR")) {
                Global.pc3Value = node.getAttributes().get("STATUS");
            }
            if (node.getAttributes().get("NAME").equalsIgnoreCase("NOT_DISPATCHED_TO_EMULATOR")) {
                Global.pc4Value = node.getAttributes().get("STATUS");
            }
        }
    }

    /**
     * this method rejects configurations that use protocols not supported by the current version
     *
     * @param arrayList
     * @return
     */
    private boolean licence(ArrayList<xmlNode> arrayList) {

        // Walks section, device, interface-level child, layer, then PROTOCOL elements, checking
        // each protocol NAME; the first rejected protocol shows a dialog and returns false.
        for (int i = 0; i < arrayList.size(); i++) {
            xmlNode deviceconfiglist = arrayList.get(i);
            for (int j = 0; j < deviceconfiglist.getSubList().size(); j++) {
                xmlNode device = deviceconfiglist.getSubList().get(j);
                for (int k = 0; k < device.getSubList().size(); k++) {
                    xmlNode interface1 = device.getSubList().get(k);
                    for (int l = 0; l < interface1.getSubList().size(); l++) {
                        if (interface1.getName().equalsIgnoreCase("INTERFACE")) {
                        }
                        xmlNode protocol = interface1.getSubList().get(l);
                        for (int m = 0; m < protocol.getSubList().size(); m++) {
                            if (protocol.getSubList().get(m).getName().equalsIgnoreCase("PROTOCOL")) {
                                // TDMA and DTDMA are rejected for any version that reaches here,
                                // and start calls this only for Standard and Academic.
                                if (protocol.getSubList().get(m).getAttributes().get("NAME").equalsIgnoreCase("TDMA")
                                        || protocol.getSubList().get(m).getAttributes().get("NAME")
                                        .equalsIgnoreCase("DTDMA")) {
                                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                                    externalDialogClass.createErrorDialog2("Error", "Invalid network",
                                            Methods.toNSCase(Global.versionName)
                                                    + " Currently does not support the opened Configuration file");
                                    return false;
                                } else if (protocol.getSubList().get(m).getAttributes().get("NAME")
                                        .equalsIgnoreCase("IEEE1609") && Global.versionName.equalsIgnoreCase("Academic")) {
                                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                                    externalDialogClass.createErrorDialog2("Error", "Invalid network",
                                            Methods.toNSCase(Global.versionName)
                                                    + "Currently does not support the opened Configuration file");
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }

        return true;

    }


    /**
     * shows an error for the legacy networks unless the version is Academic
     */
    private void LegacyLicense() {
        // Token_Ring, Token_Bus and CSMA_CD configurations get an error dialog unless the version
        // is Academic; loading is not stopped here.
        if (Global.networkName.equalsIgnoreCase("Token_Ring") || Global.networkName.equalsIgnoreCase("Token_Bus")
                || Global.networkName.equalsIgnoreCase("CSMA_CD")) {

            if (!Global.versionName.equalsIgnoreCase("Academic")) {
                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog2("Error", "Invalid network",
                        Methods.toNSCase(Global.versionName) + "Currently does not support the opened Configuration file");

            }
        }
    }


    /**
     * this method is used to get the  NewtworkName from the currently presented config file
     *
     * @param path
     * @throws XMLStreamException
     */
    public static void fn_ReadNetworkName(String path) throws XMLStreamException {
        // Static, and reads the raw file directly, independent of the parsed configList.
        XMLInputFactory factory = null;
        XMLStreamReader reader = null;
        // Initiate a factory and a reader
        factory = XMLInputFactory.newInstance();
        // Coalescing makes the parser report adjacent text as one CHARACTERS event, so the network
        // name arrives in one piece; external entities are turned off.
        factory.setProperty("javax.xml.stream.isCoalescing", true);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);


        FileInputStream fileInputStream = null;
        try {
            // Open or reader-creation failures are printed, and reader then stays null.
            fileInputStream = new FileInputStream(new File(path));
            reader = factory.createXMLStreamReader(fileInputStream);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (XMLStreamException e) {
            e.printStackTrace();
        }

        try {
        // Set by a NETWORK_NAME start tag and cleared by the next text event.
        boolean readCharacters = false;

        while (reader.hasNext()) {
            int event = reader.next();
            switch (event) {
                case XMLStreamConstants.START_ELEMENT:
                    // The first attribute of a PROTOCOL element is taken as the protocol name,
                    // whatever that attribute is called.
                    if (reader.getName().toString().equalsIgnoreCase("PROTOCOL")) {
                        // For Standard and Academic, RTP is rejected whatever the licence string
                        // says, and OPEN_FLOW when character 4 is '0'; each return ends the scan,
                        // and the finally block closes the stream.
                        if (Global.versionName.equalsIgnoreCase("Standard") ||
                                Global.versionName.equalsIgnoreCase("Academic")) {
                            if (reader.getAttributeValue(0).equalsIgnoreCase("RTP")) {
                                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                                externalDialogClass.createErrorDialog2("Error", "NetSim License Error",
                                        "License for RTP library not available, and hence unable to open this config file");
                                return;
                            }
                            if (reader.getAttributeValue(0).equalsIgnoreCase("OPEN_FLOW") &&
                                    Global.originallicensedata.charAt(4) == '0') {
                                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                                externalDialogClass.createErrorDialog2("Error", "NetSim License Error",
                                        "License for SDN library not available, and hence unable to open this config file");
                                return;
                            }
                        } else if (Global.versionName.equalsIgnoreCase("Pro")) {
                            // For Pro, RTP is rejected only when character 16 of the licence
                            // string is '0'.
                            if (Global.originallicensedata.charAt(16) == '0' &&
                                    reader.getAttributeValue(0).equalsIgnoreCase("RTP")) {
                                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                                externalDialogClass.createErrorDialog2("Error", "NetSim License Error",
                                        "License for RTP library not available, and hence unable to open this config file");
                                return;
                            }
                        }
                        // Pro gets the OPEN_FLOW check here; version names other than Standard,
                        // Academic and Pro pass every protocol check.
                        if (Global.versionName.equalsIgnoreCase("Pro") &&
                                reader.getAttributeValue(0).equalsIgnoreCase("OPEN_FLOW") &&
                                Global.originallicensedata.charAt(4) == '0') {
                            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                            externalDialogClass.createErrorDialog2("Error", "License Error",
                                    "License for SDN library not available, and hence unable to open this config file");
                            return;
                        }
                    }
                    // Uses the local name, while the PROTOCOL check uses QName.toString, which
                    // adds a "{uri}" prefix when the element has a namespace.
                    if (reader.getLocalName().equals("NETWORK_NAME")) {
                        readCharacters = true;
                    }
                    break;
                case XMLStreamConstants.CHARACTERS:
                    if (readCharacters) {
                        // The name is only printed and logged; no field is set here.
                        System.out.println("Network Name:" + reader.getText());
                        logger.log(reader.getText());

                        reader.getText();
                        readCharacters = false;
                    }
                    break;
            }
        }
        reader.close();
        } finally {
            // Runs on normal end, early return or exception, closing the input stream opened
            // above.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
