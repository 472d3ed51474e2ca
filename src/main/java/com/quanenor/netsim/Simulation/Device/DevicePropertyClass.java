/*
 * Keeps one simulated device's configuration as a mutable tree. The tree has a list of general
 * parameters, a list of device-level layers, and a map of interfaces keyed by interface ID, each
 * holding layers, protocols, parameters and nested TLayer groups. createDevProp, getLayer and
 * addParams build that tree from xmlNode lists; updateXmlList and updateParams walk an xmlNode
 * tree of the same shape and write the stored values back into its VALUE and STATUS attributes.
 * Single settings are found or replaced by '$'-separated path strings through the paired search*
 * and changeIn* methods, which peel off one segment per level. Address helpers fill IPv4, IPv6,
 * MAC and similar fields either in the stored tree or in a copied interface template, and several
 * branches read shared global state such as Global.networkName.
 */
package com.quanenor.NetSim.Simulation.Device;

import com.quanenor.NetSim.Simulation.Application.TLayer;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceInterface;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceLayer;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceParameters;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceProtocol;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.IP.IPAddress;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.tableContentALCConfigure;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.tableContentStaticIP;
import com.quanenor.NetSim.Simulation.logger;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.image.Image;
import javafx.util.Pair;

/**
 * Each instance owns its collections, but the getters hand out the live lists and map, so anything
 * added through them changes this device directly. clearDevice and the setters swap in new
 * collections instead of emptying the old ones.
 */
public class DevicePropertyClass {
    private List<DeviceParameters> generalProperties;
    /**
     * Shared by all instances. The pattern keeps at most two fractional digits and drops trailing
     * zeros, so 3.14159 becomes "3.14" and 5.0 becomes "5". Locale.ROOT symbols force '.' as the
     * separator whatever the system locale, which matters because these strings are parsed again
     * later with Double.parseDouble.
     */
    private static DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
    /**
     * Cartesian position kept as text, "0" until set. updateParams writes these into the X / Lon,
     * Y / Lat and Z parameters and setCoordinatesFromProperty reads them back, so the fields and
     * the parameters only agree after one of those calls.
     */
    private String xCord = "0", yCord = "0", zCord = "0";
    /**
     * Geodetic position, used instead of the Cartesian fields only when Global.networkName is
     * Satellite_Communication_Networks. ellipsoid starts empty rather than "0" because it is
     * copied verbatim and never parsed as a number.
     */
    private String longitude = "0", latitude = "0", altitude = "0", ellipsoid = "";
    /**
     * Stays 0 under the two-argument constructor until setDevID is called; MAC values, switch IDs
     * and generated device names are all built from it.
     */
    private int devID;
    /**
     * Keyed by interface ID. getNewInterfaceID hands out the lowest positive key not present, so
     * removing an interface frees its ID for reuse.
     */
    private Map<Integer, DeviceInterface> interfaces;
    private List<DeviceLayer> layers;
    private String typeOfDev;
    private String defaultDeviceName;
    /**
     * Marks the general section: a TAG or LAYER node whose NAME equals this is read into or
     * written from generalProperties instead of a layer.
     */
    private final String genProp = "GENERAL";
    private String device_Image_Path;
    private ObservableList<tableContentStaticIP> tableContentStaticIPS = FXCollections.observableArrayList();
    private Image deviceImage;
    /**
     * UI-observed flags. resetStaticIp and resetACL set them back to false together with clearing
     * their table rows.
     */
    private BooleanProperty showStaticIpFile = new SimpleBooleanProperty(false);
    private BooleanProperty showACLFile = new SimpleBooleanProperty(false);
    //ACL
    private ObservableList<tableContentALCConfigure> tableContentALCConfigures = FXCollections.observableArrayList();


    //CONSTRUCTOR

    public DevicePropertyClass(String typeOfDev, Image deviceImage) {
        // With this constructor devID stays 0 and defaultDeviceName and device_Image_Path stay
        // null, and setNameDevice and the MAC helpers use those values as they are.
        this.typeOfDev = typeOfDev;
        this.deviceImage = deviceImage;
        generalProperties = new ArrayList<>();
        interfaces = new HashMap<>();
        layers = new ArrayList<>();
    }

    /**
     * All three collections start empty and are filled later by createDevProp or
     * makeCopyOfDeviceProp.
     */
    public DevicePropertyClass(int ID, String typeOfDev, Image deviceImage, String defaultDeviceName, String device_Image_Path) {
        this.devID = ID;
        this.typeOfDev = typeOfDev;
        this.deviceImage = deviceImage;
        this.defaultDeviceName = defaultDeviceName;
        this.device_Image_Path = device_Image_Path;
        generalProperties = new ArrayList<>();
        interfaces = new HashMap<>();
        layers = new ArrayList<>();
    }

    //Static Ip Address
    public void resetStaticIp() {
        showStaticIpFile.setValue(false);
        tableContentStaticIPS.clear();
    }

    public BooleanProperty getShowACLFile() {
        return showACLFile;
    }

    public void resetACL() {
        showACLFile.setValue(false);
        tableContentALCConfigures.clear();
    }

    public void setShowStaticIpFile(Boolean b) {
        this.showStaticIpFile.setValue(b);
    }

    public void setShowAClFile(Boolean b) {
        this.showACLFile.setValue(b);
    }

    public BooleanProperty getShowStaticIpFile() {
        return showStaticIpFile;
    }

    /**
     * Rewrites address fields of the stored interface whose own ID equals intId, scanning every
     * entry and comparing getInterfaceId instead of looking up the map key. Layer, protocol-type
     * and protocol names are matched ignoring case. A NETWORK_LAYER protocol of type Network
     * Protocol named IPV4 or IPV6 gets the given addresses. A DATALINK_LAYER protocol of type
     * Protocol gets its identifiers regenerated. Nothing happens when no interface matches.
     * addIpAddressToList applies the same rules to an XML template.
     */
    public void addIpAddress(int intId, String ipAddress, String defGateway, String subNet, String defaultIPV6Gateway) {
        for (Map.Entry<Integer, DeviceInterface> entry : interfaces.entrySet()) {
            DeviceInterface deviceInterface = entry.getValue();
            if (deviceInterface.getInterfaceId() == intId) {
                for (DeviceLayer layer : deviceInterface.getLayerArrayList()) {
                    if (layer.getTypeOfLayer().equalsIgnoreCase("NETWORK_LAYER")) {
                        for (DeviceProtocol protocol : layer.getProtocolArrayList()) {
                            if (protocol.getTypeOfProtocol().equalsIgnoreCase("Network Protocol")) {
                                // IPv4 takes the three arguments exactly as passed; an empty
                                // defGateway string is written as empty.
                                if (protocol.getProtocolName().equalsIgnoreCase("IPV4")) {
                                    for (DeviceParameters parameters : protocol.getParameterArrayList()) {
                                        if (parameters.getConfigName().equalsIgnoreCase("IP_ADDRESS")) {
                                            parameters.setParamValue(ipAddress);
                                        }
                                        if (parameters.getConfigName().equalsIgnoreCase("SUBNET_MASK")) {
                                            parameters.setParamValue(subNet);
                                        }
                                        if (parameters.getConfigName().equalsIgnoreCase("DEFAULT_GATEWAY")) {
                                            parameters.setParamValue(defGateway);
                                        }
                                    }
                                } else if (protocol.getProtocolName().equalsIgnoreCase("IPV6")) {
                                    // A LoWPAN_Gateway device gets defaultIPV6Gateway as its own
                                    // IPv6 address, and its DEFAULT_GATEWAY is left alone. Every
                                    // other device type gets an address from
                                    // Methods.randomLocalIPv6Address plus defaultIPV6Gateway as
                                    // its gateway.
                                    for (DeviceParameters parameters : protocol.getParameterArrayList()) {
                                        if (typeOfDev.equalsIgnoreCase("LoWPAN_Gateway")) {
                                            if (parameters.getConfigName().equalsIgnoreCase("IP_ADDRESS")) {
                                                parameters.setParamValue(defaultIPV6Gateway);
                                            }
                                        } else {
                                            if (parameters.getConfigName().equalsIgnoreCase("IP_ADDRESS")) {
                                                parameters.setParamValue(Methods.randomLocalIPv6Address());
                                            }
                                            if (parameters.getConfigName().equalsIgnoreCase("DEFAULT_GATEWAY")) {
                                                parameters.setParamValue(defaultIPV6Gateway);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (layer.getTypeOfLayer().equalsIgnoreCase("DATALINK_LAYER")) {
                        for (DeviceProtocol protocol : layer.getProtocolArrayList()) {
                            if (protocol.getTypeOfProtocol().equalsIgnoreCase("Protocol")) {
                                for (DeviceParameters parameters : protocol.getParameterArrayList()) {
                                    // MAC addresses can also sit two levels below
                                    // MEDIUM_ACCESS_PROTOCOL. Each option in its sublist is
                                    // scanned, and every child named MAC_ADDRESS gets what
                                    // Methods.randomMAC returns for this device ID and the
                                    // interface's ID. Deeper levels are not searched.
                                    if (parameters.getConfigName().equalsIgnoreCase("MEDIUM_ACCESS_PROTOCOL")) {
                                        for (int i = 0; i < parameters.getParamSubList().size(); i++) {
                                            for (int j = 0; j < parameters.getParamSubList().get(i).getParamSubList().size(); j++) {
                                                if (parameters.getParamSubList().get(i).getParamSubList().get(j).getConfigName().equalsIgnoreCase("MAC_ADDRESS")) {
                                                    parameters.getParamSubList().get(i).getParamSubList().get(j).setParamValue(Methods.randomMAC(this.getDevID(), deviceInterface.getInterfaceId()));
                                                }
                                            }
                                        }
                                    }
                                    // A MAC_ADDRESS directly under the protocol takes a value
                                    // built the same way, from the device ID and this interface's
                                    // ID.
                                    if (parameters.getConfigName().equalsIgnoreCase("MAC_ADDRESS")) {
                                        parameters.setParamValue(Methods.randomMAC(this.getDevID(), deviceInterface.getInterfaceId()));
                                    }
                                    if (parameters.getConfigName().equalsIgnoreCase("SWITCH_ID")) {
                                        // SWITCH_ID always passes interface 1 to
                                        // Methods.randomMAC, whatever intId is, and prefixes "1".
                                        // Every interface of a device therefore gets a value built
                                        // from the device ID alone.
                                        parameters.setParamValue("1" + Methods.randomMAC(this.getDevID(), 1));
                                    }
                                    // IMEI and mobile number are overwritten on every call, so
                                    // calling addIpAddress again replaces the values set before.
                                    if (parameters.getConfigName().equalsIgnoreCase("IMEI_NUMBER")) {
                                        parameters.setParamValue(Methods.generateIMEI());
                                    }
                                    if (parameters.getConfigName().equalsIgnoreCase("MOBILE_NUMBER")) {
                                        parameters.setParamValue(Methods.randomPhoneNumber());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * XML-side counterpart of the DATALINK_LAYER part of addIpAddress, writing into VALUE
     * attributes. It recurses only into PROTOCOL nodes whose NAME is Protocol and handles
     * PARAMETER nodes directly in the list. Parameters nested under another parameter's sublist,
     * such as MAC addresses beneath MEDIUM_ACCESS_PROTOCOL, are not visited. Every PROTOCOL node
     * needs a NAME attribute and every PARAMETER a CONFIG_NAME, because equalsIgnoreCase is called
     * on the attribute value.
     */
    private void addOthersToList(ArrayList<xmlNode> list, int id) {
        if (list == null) {
            logger.log("List null in DevicePropertyClass.addOthersToList");
            return;
        }

        for (xmlNode node : list) {
            // The element name PROTOCOL is compared case-sensitively, while PARAMETER below is
            // compared ignoring case.
            if ("PROTOCOL".equals(node.getName()) && node.getAttributes().get("NAME").equalsIgnoreCase("Protocol")) {
                addOthersToList(node.getSubList(), id);
            } else if ("PARAMETER".equalsIgnoreCase(node.getName())) {
                if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("MAC_ADDRESS")) {
                    node.getAttributes().put("VALUE", Methods.randomMAC(this.getDevID(), id));
                }
                if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("SWITCH_ID")) {
                    node.getAttributes().put("VALUE", "1" + Methods.randomMAC(this.getDevID(), 1));
                }
                if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("IMEI_NUMBER")) {
                    node.getAttributes().put("VALUE", Methods.generateIMEI());
                }
                if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("MOBILE_NUMBER")) {
                    node.getAttributes().put("VALUE", Methods.randomPhoneNumber());
                }
            }
        }
    }

    /**
     * Fills a copied interface template before it is appended as XML. The INTERFACE node gets the
     * interface ID and the connected device. The recursion passes connTo as 0, which is only read
     * on INTERFACE nodes, so nested content never sees it. DATALINK_LAYER subtrees go to
     * addOthersToList and other layers are walked again. A PROTOCOL named Network Protocol goes to
     * the IPv4 or IPv6 writer by its VALUE, and nodes of any other name are ignored.
     */
    private void addIpAddressToList(ArrayList<xmlNode> list, int intID, int connTo, String ipAddress, String defGateway, String subNet, String defaultIPV6Gateway) {
        if (list == null) {
            logger.log("List null in DevicePropertyClass.addIpAddressToList");
            return;
        }
        for (xmlNode node : list) {
            if ("INTERFACE".equals(node.getName())) {
                node.getAttributes().put("ID", String.valueOf(intID));
                node.getAttributes().put("CONNECTED_TO", String.valueOf(connTo));
                addIpAddressToList(node.getSubList(), intID, 0, ipAddress, defGateway, subNet, defaultIPV6Gateway);
            } else if ("LAYER".equals(node.getName())) {
                if (node.getAttributes().get("NAME").equalsIgnoreCase("DATALINK_LAYER")) {
                    addOthersToList(node.getSubList(), intID);
                } else {
                    addIpAddressToList(node.getSubList(), intID, 0, ipAddress, defGateway, subNet, defaultIPV6Gateway);
                }
            } else if ("PROTOCOL".equals(node.getName())) {
                if (node.getAttributes().get("NAME").equalsIgnoreCase("Network Protocol")) {
                    // VALUE is compared ignoring case, so ipv4 and IPV4 are treated alike; a
                    // protocol whose VALUE is neither keeps its parameters untouched.
                    if (node.getAttributes().get("VALUE").equalsIgnoreCase("IPV4")) {
                        addIpAddressToIPV4(node.getSubList(), ipAddress, defGateway, subNet);
                    }
                    if (node.getAttributes().get("VALUE").equalsIgnoreCase("IPV6")) {
                        addIpAddressToIPV6(node.getSubList(), defaultIPV6Gateway);
                    }
                }
            }
        }
    }

    /**
     * Only IP_ADDRESS, DEFAULT_GATEWAY and SUBNET_MASK on PARAMETER nodes of one IPv4 protocol are
     * written; other config names keep their values.
     */
    private void addIpAddressToIPV4(ArrayList<xmlNode> list, String ipAddress, String defGateway, String subNet) {
        if (list == null) {
            logger.log("List null in DevicePropertyClass.addIpAddressToIPV4");
            return;
        }
        for (xmlNode node : list) {
            if ("PARAMETER".equalsIgnoreCase(node.getName())) {
                if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("IP_ADDRESS")) {
                    node.getAttributes().put("VALUE", ipAddress);
                }
                if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("DEFAULT_GATEWAY")) {
                    node.getAttributes().put("VALUE", defGateway);
                }
                if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("SUBNET_MASK")) {
                    node.getAttributes().put("VALUE", subNet);
                }
            }
        }
    }

    /**
     * Uses the same device-type rule as the IPv6 branch of addIpAddress. A LoWPAN_Gateway gets
     * defaultIPV6Gateway as its own address; other devices get a value from
     * Methods.randomLocalIPv6Address and defaultIPV6Gateway as their gateway.
     */
    private void addIpAddressToIPV6(ArrayList<xmlNode> list, String defaultIPV6Gateway) {
        if (list == null) {
            logger.log("List null in DevicePropertyClass.addIpAddressToIPV6");
            return;
        }
        for (xmlNode node : list) {
            if ("PARAMETER".equalsIgnoreCase(node.getName())) {
                if (typeOfDev.equalsIgnoreCase("LoWPAN_Gateway")) {
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("IP_ADDRESS")) {
                        node.getAttributes().put("VALUE", defaultIPV6Gateway);
                    }
                } else {
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("IP_ADDRESS")) {
                        node.getAttributes().put("VALUE", Methods.randomLocalIPv6Address());
                    }
                    if (node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("DEFAULT_GATEWAY")) {
                        node.getAttributes().put("VALUE", defaultIPV6Gateway);
                    }
                }
            }
        }
    }

    /**
     * Adds one interface per inner list and returns the ID that was free before any were added.
     * When reachedInterfaceLimit is already true it shows an information dialog and returns -1;
     * the limit is checked once, before the loop. In each list only the first INTERFACE node is
     * stamped with a new ID, connected device, link ID and link type. createDevProp then inserts
     * it, so the next list gets the next free ID. Example: with interfaces 1 and 2, two lists
     * become 3 and 4, and the method returns 3.
     */
    public int addInterfaceProperties(ArrayList<ArrayList<xmlNode>> list, int connectedTo, int connectedLinkID,
                                      Enums.linkType linkType1) {
        int newId1 = this.getNewInterfaceID();

        if (this.reachedInterfaceLimit()) {
            logger.log("Limit Reached  for  device ", this.getDeviceName(), this.getDevID());

            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("CONNECTED_WIREDNODE",
                    this.getDeviceName(), null, "Information");
            return -1;
        }

        int newId = 0;
        for (ArrayList<xmlNode> node1 : list) {
            for (xmlNode node : node1) {
                if (!"INTERFACE".equals(node.getName())) continue;
                newId = this.getNewInterfaceID();
                node.getAttributes().put("ID", String.valueOf(newId));
                node.getAttributes().put("CONNECTED_TO", String.valueOf(connectedTo));
                node.getAttributes().put("LINK_ID", String.valueOf(connectedLinkID));
                node.getAttributes().put("LINK_TYPE", linkType1.toString());
                break;
            }
            // Runs even when the list held no INTERFACE node. The layer list passed is null, so a
            // top-level non-general LAYER node here would throw inside createDevProp and be logged
            // there.
            createDevProp(node1, null);
        }
        return newId1;
    }

    /**
     * Linear probe from 1 upward for the first ID not used as a key: keys 1, 2 and 4 give 3, and
     * an empty map gives 1. It tests at most 1,000,001 candidates; if all are taken it logs and
     * returns 1,000,002 unchecked.
     */
    private int getNewInterfaceID() {
        int interfaceCount = 1;
        int tCount = 0;
        do {
            tCount++;
            if (!interfaces.containsKey(interfaceCount)) return interfaceCount;
            interfaceCount++;
        } while (tCount <= 1000000);
        //infinite loop
        logger.log("Infinite Loop");
        return interfaceCount;
    }

    /**
     * Function to add the device properties available to the received list.
     *
     * @param xmlNodeArrayList
     */
    public void updateXmlListInterface(ArrayList<xmlNode> xmlNodeArrayList, int type,
                                       Map<Integer, ArrayList<IPAddress>> map, IPAddress defGateway, String defaultIPV6Gateway) {
        /**
         * Function added to update all the static IP address in the interfaces.
         **/
        Map<Integer, Integer> indexMap = null;
        // Appends one XML INTERFACE subtree per stored interface to xmlNodeArrayList, each from
        // the list CopyXml returns for the template registered in SimulationMain under this device
        // type and the interface's tag name. type 1 stamps ID and connected device and writes
        // current values through updateXmlList. type 2 assigns static addresses from map, keyed by
        // connected device ID. Any other type appends the template as returned. indexMap holds,
        // per connected device, the next unused index into its address list; indexMap1 holds the
        // last link ID that took an address.
        Map<Integer, Integer> indexMap1 = new HashMap<>();
        if (map != null) {
            indexMap = new HashMap<>();
            for (Integer i : map.keySet()) {
                indexMap.put(i, 0);
            }
        }
        for (Map.Entry<Integer, DeviceInterface> entry : interfaces.entrySet()) {
            DeviceInterface deviceInterface = entry.getValue();

            CopyXml copyXml = new CopyXml();
            // If this device type has no entry, obj is null and obj.get below throws a
            // NullPointerException that this method does not catch.
            Map<String, ArrayList<xmlNode>> obj = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceInterfaceData().get(typeOfDev);

            ArrayList<xmlNode> list = copyXml.list(obj.get(deviceInterface.getInterfaceTagName()));

            if (type == 1) {
                for (xmlNode node : list) {
                    if ("INTERFACE".equals(node.getName())) {
                        node.getAttributes().put("ID", String.valueOf(deviceInterface.getInterfaceId()));
                        node.getAttributes().put("CONNECTED_TO", String.valueOf(deviceInterface.getConnectTo()));
                        break;
                    }
                }
                // With a null layer, updateXmlList can fill only TAG, INTERFACE and general LAYER
                // nodes. Its INTERFACE case matches on the ID just written and on TYPE.
                updateXmlList(list, null);

            } else if (type == 2) {
                if (indexMap != null) {
                    try {
                        int cTo = deviceInterface.getConnectTo();
                        // indexMap.get returns null for a connected device absent from map.
                        // Unboxing it into int throws the NullPointerException caught below, and
                        // that interface gets no address.
                        int cInd = indexMap.get(cTo);
                        // An address is taken only when the connected device is new or the link
                        // differs from the last one recorded for it. Example: interfaces to device
                        // 5 over links 7, 8 and 8, in iteration order, take entries 0 and 1 of
                        // map.get(5). The third gets none, and its template keeps the ID and
                        // CONNECTED_TO it came with, since addIpAddressToList is not called for
                        // it.
                        if (indexMap1.containsKey(cTo) && indexMap1.size() > 0) {
                            int check = indexMap1.get(cTo);
                            if (deviceInterface.getConnectedLink() != check) {
                                indexMap1.put(cTo, deviceInterface.getConnectedLink());
                                {
                                    IPAddress ip = map.get(cTo).get(cInd);
                                    indexMap.put(cTo, cInd + 1);
                                    // When getOctA() of defGateway is 0 an empty gateway string is
                                    // written; otherwise defGateway.toString() is written.
                                    if (defGateway.getOctA() == 0)
                                        addIpAddressToList(list, deviceInterface.getInterfaceId(), cTo,
                                                ip.toString(), "", ip.getSubnetIp(), defaultIPV6Gateway);
                                    else
                                        addIpAddressToList(list, deviceInterface.getInterfaceId(), cTo,
                                                ip.toString(), defGateway.toString(), ip.getSubnetIp(), defaultIPV6Gateway);
                                }
                            }
                        } else {
                            indexMap1.put(cTo, deviceInterface.getConnectedLink());
                            {
                                IPAddress ip = map.get(cTo).get(cInd);
                                indexMap.put(cTo, cInd + 1);
                                if (defGateway.getOctA() == 0)
                                    addIpAddressToList(list, deviceInterface.getInterfaceId(), cTo,
                                            ip.toString(), "", ip.getSubnetIp(), defaultIPV6Gateway);
                                else
                                    addIpAddressToList(list, deviceInterface.getInterfaceId(), cTo,
                                            ip.toString(), defGateway.toString(), ip.getSubnetIp(), defaultIPV6Gateway);
                            }
                        }
                    } catch (NullPointerException e) {
                        // Only NullPointerException is caught, covering a missing map entry, a
                        // null defGateway or a null address list. An index past the end of an
                        // address list propagates as IndexOutOfBoundsException.
                        logger.log("DevicePropertyClass.updateXmlListInterface: No static address for interface "
                                + deviceInterface.getInterfaceId());
                        logger.log(e.toString());
                    }
                }
            }
            // The first node of the copy is taken as the subtree root; an empty template would
            // make get(0) throw.
            xmlNodeArrayList.add(list.get(0));
        }
    }

    /**
     * Function to add the device properties available to the received list.
     *
     * @param xmlNodeArrayList
     */
    public void updateXmlList(List<xmlNode> xmlNodeArrayList, DeviceLayer layer) {
        // Writes stored values into an XML tree shaped like the one createDevProp read, recursing
        // per element name. layer carries the DeviceLayer matched at a TAG or INTERFACE level down
        // to the PROTOCOL nodes beneath it. General sections pass null and end in updateParams on
        // generalProperties. A PROTOCOL node reached while layer is null throws a
        // NullPointerException that is not caught here, so such nodes must sit below a matched
        // layer.
        if (xmlNodeArrayList == null) {
            logger.log("List null in DevicePropertyClass.updateXmlList");
            return;
        }
        for (xmlNode node : xmlNodeArrayList) {
            // A switch on a null String throws, so every node needs a name; names are matched
            // case-sensitively here.
            switch (node.getName()) {
                case "TAG":
                    if (node.getAttributes().get("NAME").equals(genProp))
                        updateXmlList(node.getSubList(), null);
                    // general
                    else { // layers
                        // A device-level TAG is written from every stored layer whose type equals
                        // its NAME exactly; with no match the subtree is left unchanged.
                        for (DeviceLayer layer1 : getLayers()) {
                            if (layer1.getTypeOfLayer().equals(node.getAttributes().get("NAME")))// matching layers from list
                                // of device properties
                                updateXmlList(node.getSubList(), layer1);
                        }
                    }
                    break;

                case "INTERFACE":
                    for (Map.Entry<Integer, DeviceInterface> entry : interfaces.entrySet()) {
                        DeviceInterface deviceInterface = entry.getValue();
                        // Both ID and TYPE must match, which is why updateXmlListInterface stamps
                        // the ID before calling this.
                        if (node.getAttributes().get("ID").equals(String.valueOf(deviceInterface.getInterfaceId()))
                                && node.getAttributes().get("TYPE").equals(deviceInterface.getInterfaceType())) {
                            // Layers are paired by position: the i-th XML layer is written from
                            // the i-th stored layer only if their names agree, and a mismatch is
                            // logged and skipped. The stored interface must have at least as many
                            // layers as the XML node, or get(i) throws.
                            for (int i = 0; i < node.getSubList().size(); i++) {
                                // checks if the layers are the same or not
                                if (node.getSubList().get(i).getAttributes().get("NAME")
                                        .equals(deviceInterface.getLayerArrayList().get(i).getTypeOfLayer())) {
                                    updateXmlList(node.getSubList().get(i).getSubList(),
                                            deviceInterface.getLayerArrayList().get(i));
                                } else {
                                    logger.log(
                                            "problem in interface layer matching in update xml function"); // error prompt if
                                    // layers do not match
                                }
                            }
                        }
                    }
                    break;

                case "LAYER":
                    if (node.getAttributes().get("NAME").equals(genProp))
                        updateParams(node.getSubList(), getGeneralProperties(), null, null);
                    else
                        updateXmlList(node.getSubList(), layer);
                    break;

                case "PROTOCOL":
                    // Every protocol of the layer is tried against this node, so more than one can
                    // write into it. A CHECKBOX or LABEL protocol matches when its name equals
                    // VALUE. A COMBOBOX protocol matches a COMBOBOX node whose NAME is its
                    // protocol type; it writes its name into VALUE and fills only the option
                    // subtree at that name's index in RANGE. Example: RANGE "A,B,C" with protocol
                    // name B selects node.getSubList().get(1).
                    for (DeviceProtocol protocol1 : layer.getProtocolArrayList()) {
                        if ("CHECKBOX".equals(protocol1.getTypeOfFXNode())) {// checking if the foxnode is Checkbox
                            if (protocol1.getProtocolName().equals(node.getAttributes().get("VALUE"))) {
                                node.getAttributes().put("STATUS", protocol1.getProtocolStatus());
                                updateParams(node.getSubList(), protocol1.getParameterArrayList(), protocol1, null);
                            }
                        } else if ("COMBOBOX".equals(protocol1.getTypeOfFXNode())) {// checking if the foxnode is combobox
                            if ("COMBOBOX".equals(node.getAttributes().get("COMPONENT")) && node.getAttributes().get("NAME")
                                    .equals(protocol1.getTypeOfProtocol())) {
                                node.getAttributes().put("VALUE", protocol1.getProtocolName());
                                // RANGE is split on commas with no trimming, so "A, B" yields "
                                // B", which never equals B. A name not in RANGE leaves every
                                // option subtree unwritten.
                                int selectedInd = getValueContainedInList(node.getAttributes().get("RANGE").split(","),
                                        protocol1.getProtocolName());
                                if (selectedInd != -1)
                                    updateParams(node.getSubList().get(selectedInd).getSubList(),
                                            protocol1.getParameterArrayList(), protocol1, null);
                            }
                        } else if ("LABEL".equals(protocol1.getTypeOfFXNode())) {
                            if (protocol1.getProtocolName().equals(node.getAttributes().get("VALUE"))) {
                                updateParams(node.getSubList(), protocol1.getParameterArrayList(), protocol1, null);
                            }
                        } else {
                            logger.log("Error found in DevicePropertyClass, updateXml function");
                        }
                    }

                    break;

                default:
                    logger.log("Error in update xml list, no proper tag combination found");
                    break;
            }
        }
    }

    /**
     * Returns the index of the first exact, case-sensitive match, or -1; for "X,Y,X" split and
     * value X it returns 0.
     */
    private int getValueContainedInList(String[] list, String value) {
        for (int i = 0; i < list.length; i++) {
            if (list[i].equals(value))
                return i;
        }
        return -1;
    }

    /**
     * Looks up by display name (getParamName), not config name, and returns the first match.
     * Returns null, after logging, when none matches.
     */
    private DeviceParameters getFromParamList(List<DeviceParameters> parameterArrayList, String keyStr) {
        for (DeviceParameters parameter : parameterArrayList) {
            if (parameter.getParamName().equals(keyStr))
                return parameter;
        }
        logger.log("DevicePropertyClass.getFromParamList: ERROR, Getting from parameter list");
        return null;
    }

    /**
     * Copies each PARAMETER node's VALUE from the stored parameter with the same display name,
     * then overrides coordinate fields from this object's coordinate strings. It then follows the
     * option subtree selected by that value. TLAYER nodes are written from the same-named TLayer
     * on protocol or, if given, on param. If a PARAMETER has no stored counterpart the method
     * returns and leaves the rest of this list as it was. Any exception, such as a non-numeric
     * coordinate, is logged and also ends this list.
     */
    private void updateParams(List<xmlNode> xmlNodeArrayList, List<DeviceParameters> parameterArrayList,
                              DeviceProtocol protocol, DeviceParameters param) {
        if (xmlNodeArrayList == null || parameterArrayList == null) {
            logger.log("NULL list in update params");
            return;
        }
        try {
            for (xmlNode node : xmlNodeArrayList) {
                if (node.getName().equalsIgnoreCase("TLAYER")) {
                    if (protocol != null) {
                        for (TLayer tLayer : protocol.getLayerArrayList())
                            if (tLayer.getLayerName().equalsIgnoreCase(node.getAttributes().get("NAME")))
                                updateParams(node.getSubList(), tLayer.getParameters(), null, null);
                    }
                    if (param != null) {
                        for (TLayer tLayer : param.getLayerArrayList()) {
                            if (tLayer.getLayerName().equalsIgnoreCase(node.getAttributes().get("NAME")))
                                updateParams(node.getSubList(), tLayer.getParameters(), null, null);
                        }
                    }
                } else if (node.getName().equalsIgnoreCase("PARAMETER")) {
                    DeviceParameters parameter = getFromParamList(parameterArrayList, node.getAttributes().get("NAME"));

                    if (parameter == null) {
                        return;
                    }
                    node.getAttributes().put("VALUE", parameter.getParamValue());

                    // In satellite networks LON, LAT and ALTITUDE come from the geodetic fields by
                    // config name, formatted with df2, and REFERENCE_ELLIPSOID is copied verbatim.
                    // Otherwise the Cartesian fields are matched by display name. Example: xCord
                    // "12.3456" is written as "12.35", while zCord is written unformatted.
                    if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                        if (parameter.getConfigName().equalsIgnoreCase("LON")) {
                            double lon = Double.parseDouble(longitude);
                            node.getAttributes().put("VALUE", df2.format(lon));
                        } else if (parameter.getConfigName().equalsIgnoreCase("LAT")) {
                            double lat = Double.parseDouble(latitude);
                            node.getAttributes().put("VALUE", df2.format(lat));
                        } else if (parameter.getConfigName().equalsIgnoreCase("ALTITUDE")) {
                            double alt = Double.parseDouble(altitude);
                            node.getAttributes().put("VALUE", df2.format(alt));
                        } else if (parameter.getConfigName().equalsIgnoreCase("REFERENCE_ELLIPSOID")) {
                            node.getAttributes().put("VALUE", ellipsoid);
                        }
                    } else if (parameter.getParamName().equalsIgnoreCase("X / Lon")) {
                        double x = Double.parseDouble(xCord);
                        node.getAttributes().put("VALUE", df2.format(x));
                    } else if (parameter.getParamName().equalsIgnoreCase("Y / Lat")) {
                        double y = Double.parseDouble(yCord);
                        node.getAttributes().put("VALUE", df2.format(y));
                    } else if (parameter.getParamName().equalsIgnoreCase("Z")) {
                        node.getAttributes().put("VALUE", zCord);
                    }

                    // The option index is the last RANGE entry equal to the VALUE just written,
                    // and 0 when none is. RANGE "X,Y,X" with VALUE X selects 2, and an unlisted
                    // value selects the first option. getValueContainedInList, by contrast,
                    // returns the first match.
                    if (parameter.getParamSubList().size() > 0) {
                        String[] list = node.getAttributes().get("RANGE").split(",");

                        int selectedInd = 0;
                        for (int it = 0; it < list.length; it++)
                            if (list[it].equals(node.getAttributes().get("VALUE")))
                                selectedInd = it;

                        if (node.getSubList().get(selectedInd).getSubList().size() > 0)
                            updateParams(node.getSubList().get(selectedInd).getSubList(), parameter.getParamSubList(),
                                    null, parameter);

                    } else if (parameter.getLayerArrayList().size() > 0) {
                        // Same selection, but here the option index also picks the TLayer at that
                        // position in the stored parameter. Options and stored TLayers must be in
                        // the same order, and the TLayer list must be at least as long.
                        String[] list = node.getAttributes().get("RANGE").split(",");

                        int selectedInd = 0;
                        for (int it = 0; it < list.length; it++) {
                            if (list[it].equals(node.getAttributes().get("VALUE")))
                                selectedInd = it;
                        }

                        if (node.getSubList().get(selectedInd).getSubList().size() > 0)
                            updateParams(node.getSubList().get(selectedInd).getSubList(),
                                    parameter.getLayerArrayList().get(selectedInd).getParameters(), null, parameter);
                    }
                }
            }
        } catch (Exception e) {
            logger.log("DevicePropertyClass.updateParams: Error in updating parameters to Xml list from Device Properties.");
            logger.log(e.toString());
        }
    }

    /**
     * Builds the stored tree from XML, the inverse of updateXmlList. A GENERAL TAG recurses with a
     * null layer list, and a GENERAL LAYER fills generalProperties. Other TAGs recurse with this
     * device's layers, and other LAYERs are built by getLayer and appended to layerArrayList.
     * INTERFACE nodes become new DeviceInterface objects whose layers are filled recursively. One
     * catch covers the whole loop, so an exception skips the remaining siblings at that level.
     */
    public void createDevProp(List<xmlNode> xmlNodeArrayList, List<DeviceLayer> layerArrayList) {
        try {

            for (xmlNode node : xmlNodeArrayList) {
                switch (node.getName()) {
                    case "TAG":
                        if (node.getAttributes().get("NAME").equals(genProp))
                            createDevProp(node.getSubList(), null);
                            // general
                        else
                            createDevProp(node.getSubList(), getLayers()); // layers
                        break;
                    case "LAYER":
                        if (node.getAttributes().get("NAME").equals(genProp)) {
                            addParams(node.getSubList(), getGeneralProperties(), null, null); // general
                        } else {
                            // layerArrayList is null when reached from a GENERAL TAG or from a
                            // top-level call with null, and add then throws into the catch below.
                            layerArrayList.add(getLayer(node));
                        }
                        break;
                    case "INTERFACE":

                        DeviceInterface newInterface = new DeviceInterface();

                        // ID must be numeric or Integer.valueOf throws. CONNECTED_TO, LINK_ID and
                        // LINK_TYPE may be empty strings, which keep the defaults, but each
                        // attribute must exist because equalsIgnoreCase is called on it. A
                        // repeated ID replaces the earlier interface in the map.
                        newInterface.setInterfaceId(Integer.valueOf(node.getAttributes().get("ID")));
                        newInterface.setInterfaceType(node.getAttributes().get("TYPE"));
                        newInterface.setInterfaceTagName(node.getAttributes().get("TAGNAME"));

                        if (!node.getAttributes().get("CONNECTED_TO").equalsIgnoreCase(""))
                            newInterface.setConnectTo(Integer.valueOf(node.getAttributes().get("CONNECTED_TO")));
                        // The interface goes into the map before its link fields and layers are
                        // set; they are set on the same object afterwards, so the map entry
                        // reflects them.
                        getInterfaces().put(newInterface.getInterfaceId(), newInterface);

                        if (!node.getAttributes().get("LINK_ID").equalsIgnoreCase(""))
                            newInterface.setConnectedLink(Integer.valueOf(node.getAttributes().get("LINK_ID")));

                        if (!node.getAttributes().get("LINK_TYPE").equalsIgnoreCase(""))
                            newInterface.setConnectedlinkType(node.getAttributes().get("LINK_TYPE"));

                        createDevProp(node.getSubList(), newInterface.getLayerArrayList());
                        break;
                    default:
                        logger.log("DevicePropertyClass.createDevProp: Error, mismatch in TAG name.");
                        break;
                }
            }
        } catch (Exception e) {
            logger.log("DevicePropertyClass.createDevProp: Error in creating the device properties from the Xml list.");
            e.printStackTrace();
            logger.log(e.toString());
        }
    }

    /**
     * Turns one LAYER node into a DeviceLayer with one DeviceProtocol per child, taking type,
     * name, config name and component from NAME, VALUE, CONFIG_NAME and COMPONENT. Each protocol
     * joins the layer before its parameters are read. If reading fails, the catch returns the
     * layer with that protocol partly filled and later children missing.
     */
    private DeviceLayer getLayer(xmlNode node) {
        DeviceLayer newLayer = new DeviceLayer();
        newLayer.setTypeOfLayer(node.getAttributes().get("NAME"));
        try {
            for (xmlNode subNode : node.getSubList()) {
                DeviceProtocol protocol = new DeviceProtocol();
                protocol.setTypeOfProtocol(subNode.getAttributes().get("NAME"));
                protocol.setProtocolName(subNode.getAttributes().get("VALUE"));
                protocol.setConfigName(subNode.getAttributes().get("CONFIG_NAME"));
                protocol.setParameterArrayList(new ArrayList<>());
                protocol.setTypeOfFXNode(subNode.getAttributes().get("COMPONENT"));

                newLayer.getProtocolArrayList().add(protocol);

                // CHECKBOX also keeps STATUS. CHECKBOX, LABEL and TEXTFIELD read parameters
                // straight from the child's sublist. A missing COMPONENT throws at the TEXTFIELD
                // test, because equals is called on the attribute there.
                if ("CHECKBOX".equals(subNode.getAttributes().get("COMPONENT"))) {
                    protocol.setProtocolStatus(subNode.getAttributes().get("STATUS"));
                    addParams(subNode.getSubList(), protocol.getParameterArrayList(), protocol, null);
                } else if ("LABEL".equals(subNode.getAttributes().get("COMPONENT"))) {
                    addParams(subNode.getSubList(), protocol.getParameterArrayList(), protocol, null);
                } else if (subNode.getAttributes().get("COMPONENT").equals("TEXTFIELD")) {
                    logger.log("DevicePropertyClass.getLayer: Error, protocol maybe a textfield.");
                    logger.log(subNode.getAttributes().get("NAME") + "-->" + subNode.getAttributes().get("VALUE"));

                    protocol.setProtocolName(subNode.getAttributes().get("VALUE"));
                    addParams(subNode.getSubList(), protocol.getParameterArrayList(), protocol, null);
                } else if ("COMBOBOX".equals(subNode.getAttributes().get("COMPONENT"))) {
                    // For a COMBOBOX only the option subtree at VALUE's index in RANGE is read.
                    // When VALUE is not listed, the protocol keeps the name already taken from
                    // VALUE but gets no parameters.
                    int selectedInd = getValueContainedInList(subNode.getAttributes().get("RANGE").split(","),
                            subNode.getAttributes().get("VALUE"));
                    if (selectedInd != -1) {
                        protocol.setProtocolName(subNode.getAttributes().get("VALUE"));
                        if (subNode.getSubList().get(selectedInd).getSubList().size() > 0)
                            addParams(subNode.getSubList().get(selectedInd).getSubList(),
                                    protocol.getParameterArrayList(), protocol, null);
                    }
                } else {
                    logger.log("DevicePropertyClass.getLayer: Error, Protocol of '"
                            + subNode.getAttributes().get("COMPONENT") + "' field is no coded.");
                }
            }
        } catch (Exception e) {
            logger.log("DevicePropertyClass.getLayer: Error in getting a new layer.");
            logger.log(e.toString());
        }
        return newLayer;
    }

    /**
     * Builds DeviceParameters from PARAMETER nodes and TLayer groups from TLAYER nodes. A TLAYER
     * attaches to protocol when that is non-null, otherwise to parameter, so one of them must be
     * given. From the general section both are null, and the resulting NullPointerException is
     * caught and logged. For a parameter with options, only the selected option's children are
     * built, using updateParams's last-match, default-0 rule. TLAYERs inside that option attach to
     * the new parameter.
     */
    private void addParams(List<xmlNode> xmlNodeArrayList, List<DeviceParameters> parameterArrayList,
                           DeviceProtocol protocol, DeviceParameters parameter) {
        try {
            for (xmlNode node : xmlNodeArrayList) {
                if (node.getName().equalsIgnoreCase("TLAYER")) {
                    TLayer tLayer = new TLayer();
                    tLayer.setLayerName(node.getAttributes().get("NAME"));
                    tLayer.setConfigName(node.getAttributes().get("CONFIG_NAME"));
                    addParams(node.getSubList(), tLayer.getParameters(), null, null);

                    if (protocol != null) {
                        protocol.getLayerArrayList().add(tLayer);
                    } else {
                        parameter.getLayerArrayList().add(tLayer);
                    }
                } else if (node.getName().equalsIgnoreCase("PARAMETER")) {
                    DeviceParameters newParam = new DeviceParameters();
                    newParam.setParamName(node.getAttributes().get("NAME"));
                    newParam.setParamValue(node.getAttributes().get("VALUE"));
                    newParam.setConfigName(node.getAttributes().get("CONFIG_NAME"));
                    newParam.setParamSubList(new ArrayList<>());

                    // The parameter joins the list before its children are read, so a failure
                    // below still leaves it stored with a partial sublist.
                    parameterArrayList.add(newParam);

                    if (node.getSubList().size() > 0) {
                        String[] list = node.getAttributes().get("RANGE").split(",");

                        int selectedInd = 0;
                        for (int it = 0; it < list.length; it++) {
                            if (list[it].equals(node.getAttributes().get("VALUE")))
                                selectedInd = it;
                        }

                        if (node.getSubList().get(selectedInd).getSubList().size() > 0) {
                            addParams(node.getSubList().get(selectedInd).getSubList(), newParam.getParamSubList(), null,
                                    newParam);
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.log("DevicePropertyClass.addParams: Error in adding parameters from Xml list to Device Properties.");
            logger.log(e.toString());
        }
    }

    /**
     * Applies a replacement along a '$' path in three places, each step dropping the text up to
     * the first '$'. For A$B$C, changeInInterface applies B$C to the layers of interface id, and
     * changeInLayer applies the same B$C to device layers. changeInParameters then gets C on
     * general properties. A path without '$' is passed unchanged each time. All three steps run,
     * so one path can change more than one place; an exception is logged without detail.
     */
    public void changeInDeviceProperties(Pair<Pair<DeviceProtocol, DeviceParameters>, Integer> component,
                                         String nameStr, int id) {
        try {
            changeInInterface(interfaces, component.getKey(), nameStr, id);
            int ind = getSubStringInd(nameStr);
            nameStr = nameStr.substring(ind + 1);
            changeInLayer(layers, component.getKey(), nameStr);
            ind = getSubStringInd(nameStr);
            nameStr = nameStr.substring(ind + 1);
            changeInParameters(generalProperties, component.getKey(), nameStr);
        } catch (Exception e) {
            logger.log("Error: DevicePropertyClass.changeInDeviceProperties");
        }
    }

    /**
     * Looks in interfaces, then device layers, then general parameters. Returns the found pair
     * with the interface ID, or 0 outside interfaces. For A$B$C$D with no interface named A,
     * layers are searched with B$C$D and, failing that, general parameters with C$D. If interface
     * A exists but nothing inside it matches, the layer step is skipped and general parameters get
     * B$C$D. Returns null after logging when every step fails.
     */
    public Pair<Pair<DeviceProtocol, DeviceParameters>, Integer> getUsingChangedList(String nameStr) {
        Pair<Pair<DeviceProtocol, DeviceParameters>, Integer> res;
        String tempNameStr = nameStr;
        res = searchInInterface(this.interfaces, nameStr);
        if (res == null) {
            int ind = getSubStringInd(nameStr);
            nameStr = nameStr.substring(ind + 1);
            res = new Pair<>(searchInLayer(layers, nameStr), 0);
        }
        if (res.getKey() == null) {
            int ind = getSubStringInd(nameStr);
            nameStr = nameStr.substring(ind + 1);
            res = new Pair<>(searchInParameters(generalProperties, nameStr), 0);
        }
        if (res.getKey() == null) {
            logger.log("Name String is " + tempNameStr);
            logger.log("DevicePropertyClass.getUsingChangedList: Changed parameter not found in properties");
            return null;
        } else {
            return res;
        }
    }

    /**
     * The first segment must equal "Interface" followed by the interface ID and type with no
     * separator, compared ignoring case; ID 2 and type T give "Interface2T". Returns null when no
     * interface matches, but a pair with a null key when one matches and the rest is not found.
     * Without '$', the whole string serves as both interface name and remainder.
     */
    public Pair<Pair<DeviceProtocol, DeviceParameters>, Integer> searchInInterface(
            Map<Integer, DeviceInterface> interfaces, String nameStr) {
        int ind = getSubStringInd(nameStr);
        String searchNameStr;
        String tempNameStr;
        if (ind == -1) {
            tempNameStr = nameStr;
            searchNameStr = nameStr;
        } else {
            tempNameStr = nameStr.substring(ind + 1);
            searchNameStr = nameStr.substring(0, ind);
        }
        for (Map.Entry<Integer, DeviceInterface> entry : interfaces.entrySet()) {

            if (("Interface" + entry.getValue().getInterfaceId() + entry.getValue().getInterfaceType())
                    .equalsIgnoreCase(searchNameStr))
                return new Pair<>(searchInLayer(entry.getValue().getLayerArrayList(), tempNameStr),
                        entry.getValue().getInterfaceId());
        }
        return null;
    }

    /**
     * The interface is chosen by intID as the map key, and the first segment is dropped without
     * being compared to its name. An unknown intID changes nothing, and exceptions are only
     * printed.
     */
    private void changeInInterface(Map<Integer, DeviceInterface> interfaces, Pair<DeviceProtocol, DeviceParameters> component,
                                   String nameStr, int intID) {
        try {
            int ind = getSubStringInd(nameStr);
            String tempNameStr = nameStr.substring(ind + 1);
            if (interfaces.get(intID) != null)
                changeInLayer(interfaces.get(intID).getLayerArrayList(), component, tempNameStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first layer whose type equals the first segment, ignoring case, is searched. A path
     * without '$' searches that layer's protocols with an empty remainder.
     */
    public Pair<DeviceProtocol, DeviceParameters> searchInLayer(List<DeviceLayer> layers, String nameStr) {
        int ind = getSubStringInd(nameStr);
        String searchNameStr;
        String tempNameStr;
        if (ind == -1) {
            searchNameStr = nameStr;
            tempNameStr = "";
        } else {
            tempNameStr = nameStr.substring(ind + 1);
            searchNameStr = nameStr.substring(0, ind);
        }
        for (DeviceLayer layer : layers) {
            if (layer.getTypeOfLayer().equalsIgnoreCase(searchNameStr))
                return searchInProtocol(layer.getProtocolArrayList(), tempNameStr);
        }
        return null;
    }

    /**
     * Unlike searchInLayer, every layer with a matching type receives the change.
     */
    private void changeInLayer(List<DeviceLayer> layers, Pair<DeviceProtocol, DeviceParameters> component,
                               String nameStr) {
        int ind = getSubStringInd(nameStr);
        String searchNameStr;
        String tempNameStr;
        if (ind == -1) {
            searchNameStr = nameStr;
            tempNameStr = "";
        } else {
            tempNameStr = nameStr.substring(ind + 1);
            searchNameStr = nameStr.substring(0, ind);
        }
        for (DeviceLayer layer : layers) {
            if (layer.getTypeOfLayer().equalsIgnoreCase(searchNameStr))
                changeInProtocol(layer.getProtocolArrayList(), component, tempNameStr);
        }
    }

    /**
     * A protocol matches on its type or config name. If the path from the protocol segment on
     * contains one of the listed '$' markers, and neither $DTDMA nor $TDMA, the rest is resolved
     * in the protocol's TLayers. Otherwise an empty remainder returns the protocol with a null
     * parameter, and anything longer is resolved among its parameters. contains also matches
     * longer names, so $POWER_X counts as $POWER. A marker as the very first segment has no
     * leading '$' and does not count.
     */
    private Pair<DeviceProtocol, DeviceParameters> searchInProtocol(List<DeviceProtocol> protocols, String nameStr) {
        int ind = getSubStringInd(nameStr);
        String searchNameStr;
        String tempNameStr;
        if (ind == -1) {
            searchNameStr = nameStr;
            tempNameStr = "";
        } else {
            tempNameStr = nameStr.substring(ind + 1);
            searchNameStr = nameStr.substring(0, ind);
        }

        String[] str = tempNameStr.split("\\$");

        for (DeviceProtocol protocol : protocols) {
            if (protocol.getTypeOfProtocol().equalsIgnoreCase(searchNameStr)
                    || protocol.getConfigName().equalsIgnoreCase(searchNameStr)) {

                if (nameStr.contains("$POWER") || nameStr.contains("$CHANNEL_MODEL")
                        || nameStr.contains("$ERROR_MODEL_AND_MCS_SELECTION") || nameStr.contains("$PDCP")
                        || nameStr.contains("$RLC") || nameStr.contains("$HARQ") || nameStr.contains("$HANDOVER")
                        || nameStr.contains("$INTERFERENCE_MODEL") || nameStr.contains("$ANTENNA")
                        || nameStr.contains("$PDSCH_CONFIG") || nameStr.contains("$PUSCH_CONFIG")
                        || nameStr.contains("$CSIREPORT_CONFIG")) {

                    if (!nameStr.contains("$DTDMA") && !nameStr.contains("$TDMA"))
                        return searchInTlayer(protocol.getLayerArrayList(), tempNameStr);
                }

                if (tempNameStr.equalsIgnoreCase("")) {
                    return new Pair<>(protocol, null);
                } else {
                    return searchInParameters(protocol.getParameterArrayList(), tempNameStr);
                }
            }
        }
        return null;
    }

    /**
     * With three or more segments, each TLayer is first tried through its first parameter. A
     * display name equal to the first segment searches that parameter's sublist. With five or more
     * segments and ENERGY_HARVESTING in the path, an ENERGY_HARVESTING child that has children is
     * searched for the last segment only. Then any parameter with a matching display name is
     * tried, and only after that the TLayer's own name. The first hit returns, and every TLayer
     * needs at least one parameter, or get(0) throws.
     */
    private Pair<DeviceProtocol, DeviceParameters> searchInTlayer(List<TLayer> protocols, String nameStr) {
        int ind = getSubStringInd(nameStr);
        String searchNameStr;
        String tempNameStr;
        if (ind == -1) {
            searchNameStr = nameStr;
            tempNameStr = "";
        } else {
            tempNameStr = nameStr.substring(ind + 1);
            searchNameStr = nameStr.substring(0, ind);
        }
        String[] str = nameStr.split("\\$");
        for (TLayer protocol : protocols) {
            if (str.length > 2) {
                if (protocol.getParameters().get(0).getParamName().equalsIgnoreCase(searchNameStr))
                    return searchInParameters(protocol.getParameters().get(0).getParamSubList(), tempNameStr);

                // energy harvesting
                if (str.length >= 5) {
                    for (int i = 0; i < protocol.getParameters().get(0).getParamSubList().size(); i++)
                        if (protocol.getParameters().get(0).getParamSubList().get(i).getParamSubList().size() > 0)
                            if (protocol.getParameters().get(0).getParamSubList().get(i).getConfigName()
                                    .equalsIgnoreCase("ENERGY_HARVESTING") && tempNameStr.contains("ENERGY_HARVESTING")) {
                                String[] str1 = tempNameStr.split("\\$");
                                int length = str1.length;

                                return searchInParameters(
                                        protocol.getParameters().get(0).getParamSubList().get(i).getParamSubList(),
                                        str1[length - 1]);
                            }
                }
                for (int i = 0; i < protocol.getParameters().size(); i++) {
                    if (protocol.getParameters().get(i).getParamName().equalsIgnoreCase(searchNameStr))
                        return searchInParameters(protocol.getParameters().get(i).getParamSubList(), tempNameStr);
                }
            }

            if (protocol.getLayerName().equalsIgnoreCase(searchNameStr)) {
                return searchInParameters(protocol.getParameters(), tempNameStr);
            }
        }
        return null;
    }

    /**
     * Same routing as searchInProtocol, but it edits. An empty remainder replaces the protocol at
     * that index with a DeviceProtocol built by makeCopyOfProtocols from the component's key, then
     * returns, so later protocols are untouched. A longer path edits the parameters of every
     * matching protocol.
     */
    private void changeInProtocol(List<DeviceProtocol> protocols, Pair<DeviceProtocol, DeviceParameters> component,
                                  String nameStr) {
        int ind = getSubStringInd(nameStr);
        String searchNameStr;
        String tempNameStr;
        if (ind == -1) {
            searchNameStr = nameStr;
            tempNameStr = "";
        } else {
            tempNameStr = nameStr.substring(ind + 1);
            searchNameStr = nameStr.substring(0, ind);
        }

        String[] str = tempNameStr.split("\\$");

        for (int i = 0; i < protocols.size(); i++) {
            if (protocols.get(i).getTypeOfProtocol().equalsIgnoreCase(searchNameStr)
                    || protocols.get(i).getConfigName().equalsIgnoreCase(searchNameStr)) {
                // for T-layer use the other function
                if ((nameStr.contains("$POWER") || nameStr.contains("$CHANNEL_MODEL") || nameStr.contains("$ANTENNA")
                        || nameStr.contains("$PDCP") || nameStr.contains("$RLC") || nameStr.contains("$HARQ")
                        || nameStr.contains("$HANDOVER") || nameStr.contains("$PDSCH_CONFIG")
                        || nameStr.contains("$ERROR_MODEL_AND_MCS_SELECTION") || nameStr.contains("$INTERFERENCE_MODEL")
                        || nameStr.contains("$PUSCH_CONFIG") || nameStr.contains("$CSIREPORT_CONFIG"))
                        && !nameStr.contains("$DTDMA") && !nameStr.contains("$TDMA")) {

                    changeInTlayer(protocols.get(i).getLayerArrayList(), component, tempNameStr);
                } else {
                    if (tempNameStr.equalsIgnoreCase("")) {
                        DeviceProtocol tp = new DeviceProtocol();
                        tp.makeCopyOfProtocols(component.getKey());

                        // Before the copy is stored, NODE_TYPE is set to ROUTER for IOT_Sensors
                        // and to ROOT for LOWPAN_Gateway. In Mobile_Adhoc_Networks or
                        // TDMA_Radio_Networks, MAC_Address gets Methods.randomMAC for this device
                        // and getNewInterfaceID() - 1, one below the lowest free ID. Interfaces 1
                        // and 2 give 2; interfaces 1 and 3 give 1. The logged value comes from a
                        // separate call.
                        for (int j = 0; j < tp.getParameterArrayList().size(); j++) {
                            if (this.getTypeOfDev().equalsIgnoreCase("IOT_Sensors"))
                                if (tp.getParameterArrayList().get(j).getConfigName()
                                        .equalsIgnoreCase("NODE_TYPE")) {
                                    tp.getParameterArrayList().get(j).setParamValue("ROUTER");
                                }

                            if (this.getTypeOfDev().equalsIgnoreCase("LOWPAN_Gateway"))
                                if (tp.getParameterArrayList().get(j).getConfigName()
                                        .equalsIgnoreCase("NODE_TYPE")) {
                                    tp.getParameterArrayList().get(j).setParamValue("ROOT");
                                }
                            if (Global.networkName.equalsIgnoreCase("Mobile_Adhoc_Networks")
                                    || Global.networkName.equalsIgnoreCase("TDMA_Radio_Networks"))
                                if (tp.getParameterArrayList().get(j).getConfigName()
                                        .equalsIgnoreCase("MAC_Address")) {
                                    tp.getParameterArrayList().get(j)
                                            .setParamValue(Methods.randomMAC(this.getDevID(), this.getNewInterfaceID() - 1));
                                    logger.log(Methods.randomMAC(this.getDevID(), this.getNewInterfaceID() - 1));
                                }
                        }

                        protocols.set(i, tp);
                        return;
                    }
                    changeInParameters(protocols.get(i).getParameterArrayList(), component, tempNameStr);
                }
            }

        }

    }

    /**
     * Edit counterpart of searchInTlayer, but it matches first parameters and parameters by config
     * name instead of display name, and it applies every match without returning. An extra pass
     * hands a TLayer's whole parameter list the unstripped path whenever one of its parameters has
     * a config name equal to the first segment; changeInParameters then applies its own segment
     * skipping. With three or more segments, every TLayer must have a first parameter.
     */
    private void changeInTlayer(List<TLayer> protocols, Pair<DeviceProtocol, DeviceParameters> component,
                                String nameStr) {
        int ind = getSubStringInd(nameStr);
        String searchNameStr;
        String tempNameStr;
        if (ind == -1) {
            searchNameStr = nameStr;
            tempNameStr = "";
        } else {
            tempNameStr = nameStr.substring(ind + 1);
            searchNameStr = nameStr.substring(0, ind);
        }
        String[] str = nameStr.split("\\$");
        for (TLayer protocol : protocols) {
            if (str.length > 2) {
                if (protocol.getParameters().get(0).getConfigName().equalsIgnoreCase(searchNameStr))
                    changeInParameters(protocol.getParameters().get(0).getParamSubList(), component, tempNameStr);

                if (str.length >= 5) {
                    for (int i = 0; i < protocol.getParameters().get(0).getParamSubList().size(); i++)
                        if (protocol.getParameters().get(0).getParamSubList().get(i).getParamSubList().size() > 0)
                            if (protocol.getParameters().get(0).getParamSubList().get(i).getConfigName()
                                    .equalsIgnoreCase("ENERGY_HARVESTING") && tempNameStr.contains("ENERGY_HARVESTING")) {
                                String[] str1 = tempNameStr.split("\\$");
                                int length = str1.length;

                                changeInParameters(
                                        protocol.getParameters().get(0).getParamSubList().get(i).getParamSubList(),
                                        component, str1[length - 1]);
                            }
                }
                for (int i = 0; i < protocol.getParameters().size(); i++)
                    if (protocol.getParameters().get(i).getConfigName().equalsIgnoreCase(searchNameStr))
                        changeInParameters(protocol.getParameters().get(i).getParamSubList(), component, tempNameStr);

            }

            for (int i = 0; i < protocol.getParameters().size(); i++)
                if (protocol.getParameters().get(i).getConfigName().equalsIgnoreCase(searchNameStr))
                    changeInParameters(protocol.getParameters(), component, nameStr);

            if (protocol.getLayerName().equalsIgnoreCase(searchNameStr)) {
                changeInParameters(protocol.getParameters(), component, tempNameStr);
            }

        }
    }

    /**
     * Resolves a parameter path, checking config name before display name for each parameter and
     * returning the first hit paired with a null protocol. With more than one segment, one segment
     * is skipped. A$B matches B with nothing left, A$B$C matches A and continues with C, and
     * A$B$C$D matches A and continues with C$D. A single segment A matches A. A hit that has
     * TLayers continues in searchInTlayer, otherwise in its sublist.
     */
    public Pair<DeviceProtocol, DeviceParameters> searchInParameters(List<DeviceParameters> parameters, String nameStr) {
        int ind = getSubStringInd(nameStr);
        String searchNameStr;
        String tempNameStr;
        if (ind == -1) {
            searchNameStr = nameStr;
            tempNameStr = "";
        } else {
            tempNameStr = nameStr.substring(ind + 1);
            searchNameStr = nameStr.substring(0, ind);
        }
        String[] str = nameStr.split("\\$");
        if (str.length >= 2) {
            ind = getSubStringInd(tempNameStr);
            if (ind == -1) {
                searchNameStr = tempNameStr;
                tempNameStr = "";
            } else {
                tempNameStr = tempNameStr.substring(ind + 1);
            }
        }
        for (DeviceParameters param : parameters) {
            if (param.getConfigName().equalsIgnoreCase(searchNameStr)) {
                if (tempNameStr.equalsIgnoreCase("")) {
                    return new Pair<>(null, param);
                } else {
                    if (param.getLayerArrayList().size() > 0) {
                        return searchInTlayer(param.getLayerArrayList(), tempNameStr);
                    } else {
                        return searchInParameters(param.getParamSubList(), tempNameStr);
                    }
                }
            }
            if (param.getParamName().equalsIgnoreCase(searchNameStr)) {
                if (tempNameStr.equalsIgnoreCase("")) {
                    return new Pair<>(null, param);
                } else {
                    if (param.getLayerArrayList().size() > 0) {
                        return searchInTlayer(param.getLayerArrayList(), tempNameStr);
                    } else {
                        return searchInParameters(param.getParamSubList(), tempNameStr);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Uses the same segment skipping as searchInParameters. A hit with nothing left is replaced in
     * place by a DeviceParameters built by makeCopyOfParam from the component's value, and the
     * method returns at once. A longer path recurses into every matching parameter; for a single
     * parameter, a config-name match is taken before a display-name match.
     */
    private void changeInParameters(List<DeviceParameters> parameters, Pair<DeviceProtocol, DeviceParameters> component,
                                    String nameStr) {
        int ind = getSubStringInd(nameStr);
        String searchNameStr;
        String tempNameStr;
        if (ind == -1) {
            searchNameStr = nameStr;
            tempNameStr = "";
        } else {
            tempNameStr = nameStr.substring(ind + 1);
            searchNameStr = nameStr.substring(0, ind);
        }

        String[] str = nameStr.split("\\$");
        if (str.length >= 2) {
            ind = getSubStringInd(tempNameStr);
            if (ind == -1) {
                searchNameStr = tempNameStr;
                tempNameStr = "";
            } else {
                tempNameStr = tempNameStr.substring(ind + 1);
            }
        }

        for (int i = 0; i < parameters.size(); i++) {
            if (parameters.get(i).getConfigName().equalsIgnoreCase(searchNameStr)) {
                if (tempNameStr.equalsIgnoreCase("")) {
                    DeviceParameters param = new DeviceParameters();
                    param.makeCopyOfParam(component.getValue());
                    parameters.set(i, param);

                    return;
                }
                if (parameters.get(i).getLayerArrayList().size() > 0) {
                    changeInTlayer(parameters.get(i).getLayerArrayList(), component, tempNameStr);
                } else {
                    changeInParameters(parameters.get(i).getParamSubList(), component, tempNameStr);
                }

            } else if (parameters.get(i).getParamName().equalsIgnoreCase(searchNameStr)) {
                if (tempNameStr.equalsIgnoreCase("")) {
                    DeviceParameters param = new DeviceParameters();
                    param.makeCopyOfParam(component.getValue());
                    parameters.set(i, param);
                    return;
                }
                if (parameters.get(i).getLayerArrayList().size() > 0) {
                    changeInTlayer(parameters.get(i).getLayerArrayList(), component, tempNameStr);
                } else {
                    changeInParameters(parameters.get(i).getParamSubList(), component, tempNameStr);
                }
            }
        }
    }

    /**
     * Returns the index of the first '$', or -1, the same as string.indexOf('$'); "LAYER$PROTO"
     * gives 5. Every path method uses it to split into first segment and rest.
     */
    public int getSubStringInd(String string) {
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == '$')
                return i;
        }
        return -1;
    }

    /**
     * New empty collections replace the old ones, so lists or maps obtained earlier through the
     * getters keep their contents.
     */
    public void clearDevice() {
        setGeneralProperties(new ArrayList<>());
        setInterfaces(new HashMap<>());
        setLayers(new ArrayList<>());
    }

    /**
     * Function to set the device name with its Id depending on the device typs.
     */
    public void setNameDevice() {
        // Writes the name into the first general parameter, which must be the device name. In
        // VANET, and in LTE_VANET for LTE_VANET_UE devices, the name is defaultDeviceName with
        // Global.vanetName[devID - 1] set true when Global.vanetFileread is true. Otherwise it is
        // defaultDeviceName_devID with the flag false, and devID must be at least 1 here. In other
        // networks it is defaultDeviceName_devID, so Router and 4 give Router_4. Gateway, Vehicle
        // and Sensor get fixed forms such as Wireless_Sensor_4.
        try {
            if (generalProperties.size() > 0) {
                if (Global.networkName.equalsIgnoreCase("VANET")) {
                    generalProperties.get(0).setParamValue(defaultDeviceName);
                    Global.vanetName[devID - 1] = true;
                    if (!Global.vanetFileread) {
                        generalProperties.get(0).setParamValue(defaultDeviceName + "_" + devID);
                        Global.vanetName[devID - 1] = false;
                    }
                } else if (Global.networkName.equalsIgnoreCase("LTE_VANET")
                        && this.getTypeOfDev().equalsIgnoreCase("LTE_VANET_UE")) {
                    generalProperties.get(0).setParamValue(defaultDeviceName);
                    Global.vanetName[devID - 1] = true;
                    if (!Global.vanetFileread) {
                        generalProperties.get(0).setParamValue(defaultDeviceName + "_" + devID);
                        Global.vanetName[devID - 1] = false;
                    }
                } else {
                    generalProperties.get(0).setParamValue(defaultDeviceName + "_" + devID);
                    if (defaultDeviceName.equalsIgnoreCase("Gateway")) {
                        generalProperties.get(0).setParamValue("6_LOWPAN_" + defaultDeviceName + "_" + devID);
                    }

                    if (defaultDeviceName.equalsIgnoreCase("Vehicle")) {
                        generalProperties.get(0).setParamValue("Vehicle_" + devID);
                    }
                    if (defaultDeviceName.equalsIgnoreCase("Sensor")) {
                        generalProperties.get(0).setParamValue("Wireless_Sensor_" + devID);
                    }
                }

            } else {
                logger.log("DevicePropertyClass.setName: Cannot set name");
            }
        } catch (Exception e) {
            logger.log("DevicePropertyClass.setName: Error in setting device name with ID in general properties.");
            logger.log(e.toString());
            e.printStackTrace();
        }
    }

    public ObservableList<tableContentStaticIP> getTableContentStaticIPS() {
        return tableContentStaticIPS;
    }

    private void setGeneralProperties(List<DeviceParameters> generalProperties) {
        this.generalProperties = generalProperties;
    }

    public void setInterfaces(Map<Integer, DeviceInterface> interfaces) {
        this.interfaces = interfaces;
    }

    public void setLayers(List<DeviceLayer> layers) {
        this.layers = layers;
    }

    public Map<Integer, DeviceInterface> getInterfaces() {
        return interfaces;
    }

    public List<DeviceLayer> getLayers() {
        return layers;
    }

    public List<DeviceParameters> getGeneralProperties() {
        return generalProperties;
    }


    /**
     * Takes the first general parameter with config name DEVICE_NAME or display name Agent Name.
     * Returns an empty string and logs when neither exists.
     */
    public String getDeviceName() {
        for (DeviceParameters parameter : this.generalProperties) {
            if (parameter.getConfigName().equalsIgnoreCase("DEVICE_NAME")
                    || parameter.getParamName().equalsIgnoreCase("Agent Name")) {
                return parameter.getParamValue();
            }
        }
        logger.log("DevicePropertyClass.getDeviceName, ERROR mismatch in Device Name string.");
        return "";
    }

    /**
     * Returns false only when a device other than an RSU has a general parameter valued SUMO whose
     * first sub-parameter is FILE_NAME with an empty value. Every other case returns true. A
     * SUMO-valued parameter with no sub-parameters makes get(0) throw.
     */
    public boolean isSumoPathEmpty() {
        for (DeviceParameters parameter : this.generalProperties) {

            if (parameter.getParamValue().equalsIgnoreCase("SUMO")) {
                if (!this.typeOfDev.equalsIgnoreCase("RSU")) {
                    if (parameter.getParamSubList().get(0).getConfigName().equalsIgnoreCase("FILE_NAME"))
                        if (parameter.getParamSubList().get(0).getParamValue().equalsIgnoreCase("")) {
                            return false;
                        }
                }
            }
        }
        return true;
    }

    /**
     * Returns false only in Satellite_Communication_Networks, for SATELLITE_UT or UT_ROUTER
     * devices, when a protocol in a DATALINK_LAYER of a SATELLITE interface has an empty third
     * parameter. Each such protocol must have at least three parameters. All other cases return
     * true.
     */
    public boolean isGateway() {
        for (DeviceInterface deviceInterface : interfaces.values()) {
            if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                if ((this.typeOfDev.equalsIgnoreCase("SATELLITE_UT")
                        || this.typeOfDev.equalsIgnoreCase("UT_ROUTER"))) {
                    if (deviceInterface.getInterfaceType().equalsIgnoreCase("SATELLITE")) {
                        for (int i = 0; i < deviceInterface.getLayerArrayList().size(); i++) {
                            if (deviceInterface.getLayerArrayList().get(i).getTypeOfLayer()
                                    .equalsIgnoreCase("DATALINK_LAYER")) {
                                for (int j = 0; j < deviceInterface.getLayerArrayList().get(i).getProtocolArrayList()
                                        .size(); j++) {
                                    if (deviceInterface.getLayerArrayList().get(i).getProtocolArrayList().get(j)
                                            .getParameterArrayList().get(2).getParamValue().equalsIgnoreCase("")) {
                                        return false;
                                    }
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
     * Looks at only the first interface the map yields, because the loop returns true after one
     * pass; with no interfaces it also returns true. In LTE, for LTE_eNB or LTE_UE devices with an
     * LTE interface, every RX_ANTENNA_COUNT under PHYSICAL_LAYER is added to the running total in
     * Global.enbRXcount. Each call adds the counts again. A non-numeric count throws
     * NumberFormatException out of this method.
     */
    public boolean isTXRX() {
        int enbTXcount = 0, ueRXcount = 0;
        int ueTXcount = 0;
        for (DeviceInterface deviceInterface : interfaces.values()) {

            if (Global.networkName.equalsIgnoreCase("LTE")) {
                if ((this.typeOfDev.equalsIgnoreCase("LTE_eNB") || this.typeOfDev.equalsIgnoreCase("LTE_UE"))) {
                    if (deviceInterface.getInterfaceType().equalsIgnoreCase("LTE")) {
                        for (int i = 0; i < deviceInterface.getLayerArrayList().size(); i++) {
                            if (deviceInterface.getLayerArrayList().get(i).getTypeOfLayer()
                                    .equalsIgnoreCase("PHYSICAL_LAYER")) {
                                for (int j = 0; j < deviceInterface.getLayerArrayList().get(i).getProtocolArrayList()
                                        .size(); j++) {
                                    for (int k = 0; k < deviceInterface.getLayerArrayList().get(i).getProtocolArrayList()
                                            .get(j).getParameterArrayList().size(); k++) {
                                        if (deviceInterface.getLayerArrayList().get(i).getProtocolArrayList().get(j)
                                                .getParameterArrayList().get(k).getConfigName()
                                                .equalsIgnoreCase("RX_ANTENNA_COUNT")) {
                                            Global.enbRXcount = Global.enbRXcount + Integer.valueOf(deviceInterface
                                                    .getLayerArrayList().get(i).getProtocolArrayList().get(j)
                                                    .getParameterArrayList().get(k).getParamValue());
                                        }
                                        // Logged once for every parameter scanned, not only for
                                        // antenna counts.
                                        logger.log(Global.enbRXcount);
                                    }
                                }

                            }
                        }
                    }
                }

            }

            return true;
        }
        return true;
    }

    /**
     * Reverse of the coordinate override in updateParams. X / Lon and Y / Lat are parsed and
     * stored through df2, so "100.456" becomes "100.46", and Z is stored verbatim. A non-numeric X
     * or Y throws NumberFormatException to the caller.
     */
    public void setCoordinatesFromProperty() {
        for (DeviceParameters parameter : this.generalProperties) {
            if (parameter.getParamName().equalsIgnoreCase("X / Lon")) {
                double x = Double.valueOf(parameter.getParamValue());
                this.xCord = df2.format(x);
            }
            if (parameter.getParamName().equalsIgnoreCase("Y / Lat")) {
                double y = Double.valueOf(parameter.getParamValue());
                this.yCord = df2.format(y);
            }
            if (parameter.getParamName().equalsIgnoreCase("Z")) {
                this.zCord = parameter.getParamValue();
            }
        }
    }

    /**
     * Satellite variant, matched by config name. LON, LAT and ALTITUDE are parsed and rounded
     * through df2, and REFERENCE_ELLIPSOID is copied as text. A non-numeric value throws to the
     * caller.
     */
    public void setCoordinatesFromProperty_satellite() {
        for (DeviceParameters parameter : this.generalProperties) {
            if (parameter.getConfigName().equalsIgnoreCase("LON")) {
                double lon = Double.valueOf(parameter.getParamValue());
                this.longitude = df2.format(lon);
            }
            if (parameter.getConfigName().equalsIgnoreCase("LAT")) {
                double lat = Double.valueOf(parameter.getParamValue());
                this.latitude = df2.format(lat);
            }
            if (parameter.getConfigName().equalsIgnoreCase("ALTITUDE")) {
                double alt = Double.valueOf(parameter.getParamValue());
                this.altitude = df2.format(alt);
            }
            if (parameter.getConfigName().equalsIgnoreCase("REFERENCE_ELLIPSOID")) {
                this.ellipsoid = parameter.getParamValue();
            }
        }
    }

    public String getEllipsoid() {
        return ellipsoid;
    }

    public int getDevID() {
        return devID;
    }

    public void setDevID(int devID) {
        this.devID = devID;
    }

    public String getTypeOfDev() {
        return this.typeOfDev;
    }


    /**
     * Returns the IDs as strings, one per stored interface, in the map's iteration order.
     */
    public List<String> getListOfInterfaceID() {
        List<String> list = new ArrayList<>();
        for (Map.Entry<Integer, DeviceInterface> entry : interfaces.entrySet()) {
            DeviceInterface deviceInterface = entry.getValue();
            list.add(String.valueOf(deviceInterface.getInterfaceId()));
        }
        return list;
    }

    public String getGPString() {
        return genProp;
    }

    /**
     * Appends copies made by makeCopyOfParam, makeCopyOfInterface and makeCopyOfLayer without
     * clearing this object first. Copying into a filled device adds to it, and interfaces with
     * equal keys are replaced. Coordinates, devID, names, image and static-IP rows are not copied.
     * A failure part way keeps whatever was copied so far.
     */
    public void makeCopyOfDeviceProp(DevicePropertyClass deviceProperty) {
        try {
            for (DeviceParameters parameters : deviceProperty.getGeneralProperties()) {
                DeviceParameters parameters1 = new DeviceParameters();
                parameters1.makeCopyOfParam(parameters);
                this.generalProperties.add(parameters1);
            }
            for (Map.Entry<Integer, DeviceInterface> entry : deviceProperty.getInterfaces().entrySet()) {
                DeviceInterface deviceInterface = entry.getValue();
                DeviceInterface deviceInterface1 = new DeviceInterface();
                deviceInterface1.makeCopyOfInterface(deviceInterface);
                this.interfaces.put(entry.getKey(), deviceInterface1);
            }
            for (DeviceLayer layer : deviceProperty.getLayers()) {
                DeviceLayer layer1 = new DeviceLayer();
                layer1.makeCopyOfLayer(layer);
                this.layers.add(layer1);
            }
        } catch (Exception e) {
            logger.log("DevicePropertyClass.makeCopyOfDeviceProp: Error in making copy.");
            logger.log("Error: ", e.toString());
        }
    }

    /**
     * Function to add the co-ordinates to the general properties.
     *
     * @param xCord
     * @param yCord
     * @param zCord
     */
    public void setCoordinates(String xCord, String yCord, String zCord) {
        // Values are stored as given. X and Y are parsed only when updateParams writes parameters,
        // so non-numeric strings fail there; Z is written verbatim.
        try {
            this.xCord = xCord;
            this.yCord = yCord;
            this.zCord = zCord;
        } catch (Exception e) {
            logger.log("DevicePropertyClass.setCoordinates: Error in added coordinates in General properties.");
            logger.log(e.toString());
        }
    }

    /**
     * Stored unformatted. In satellite networks updateParams parses lon, lat and alt and copies
     * ellip as text.
     */
    public void setgeoCoordinates(String lon, String lat, String alt, String ellip) {
        this.longitude = lon;
        this.latitude = lat;
        this.altitude = alt;
        this.ellipsoid = ellip;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getAltitude() {
        return altitude;
    }

    public String getXCord() {
        return xCord;
    }

    public String getYCord() {
        return yCord;
    }

    public String getZCord() {
        return zCord;
    }

    /**
     * The limit is the value of the last general parameter whose config name is exactly
     * INTERFACE_COUNT. Example: a count of 4 with four interfaces gives true. With no such
     * parameter the limit stays 0, which is logged, and the result is always true because a size
     * cannot be negative. A non-numeric count throws.
     */
    public boolean reachedInterfaceLimit() {
        int ret = 0;
        for (DeviceParameters parameters : generalProperties) {
            if (parameters.getConfigName().equals("INTERFACE_COUNT")) {
                ret = Integer.valueOf(parameters.getParamValue());
            }
        }
        if (ret == 0) {
            logger.log("DevicePropertyClass.reachedInterfaceLimit: Error mismatch of 'Interface count'.");
        }
        return this.interfaces.size() >= ret;
    }

    /**
     * Frees the ID, so the next getNewInterfaceID call can return it again.
     */
    public void removeInterface(int interfaceID) {
        interfaces.remove(interfaceID);
    }

    public String getDefaultDeviceName() {
        return defaultDeviceName;
    }

    public void setDefaultDeviceName(String defaultDeviceName) {
        this.defaultDeviceName = defaultDeviceName;
    }

    public Image getDeviceImage() {
        return deviceImage;
    }

    public void setDeviceImage(Image deviceImage) {
        this.deviceImage = deviceImage;
    }

    /**
     * VANET and LTE_VANET get the same general-parameter update; other networks are left
     * unchanged.
     */
    public void vanetSpecific() {
        if (Global.networkName.equalsIgnoreCase("VANET")) {
            setInParamForVanet(generalProperties);
        } else if (Global.networkName.equalsIgnoreCase("LTE_VANET")) {
            setInParamForVanet(generalProperties);
        }
    }

    public String getDevice_Image_Path() {
        return device_Image_Path;
    }

    public void setDevice_Image_Path(String device_Image_Path) {
        this.device_Image_Path = device_Image_Path;
    }

    /**
     * Walks general parameters, descending into MODEL sublists. When the first drop's VANET path
     * is set, FILE_NAME becomes the absolute path of a file in Global.tempDir whose name ends in
     * cfg; otherwise it is set to empty. With several such files the last in listFiles order wins.
     * listFiles returns null when Global.tempDir is not a directory or cannot be listed, and the
     * loop then throws. STEP_SIZE takes the VANET step size, or 0.4 when that is null.
     */
    private void setInParamForVanet(List<DeviceParameters> parametersArrayList) {

        for (DeviceParameters parameters : parametersArrayList) {
            if (parameters.getConfigName().equalsIgnoreCase("MODEL")) {
                setInParamForVanet(parameters.getParamSubList());
            }
            if (parameters.getConfigName().equalsIgnoreCase("FILE_NAME")) {
                if (SimulationMain.variablesObj.getDropObj(0).getVanetMain().getPath() != null) {
                    File path = new File(Global.tempDir);
                    File[] files = path.listFiles();
                    for (File file : files) {
                        if (file.getName().endsWith("cfg")) {
                            parameters.setParamValue(file.getAbsolutePath());
                        }
                    }
                } else {
                    parameters.setParamValue("");
                }
            }
            if (parameters.getConfigName().equalsIgnoreCase("STEP_SIZE")) {
                if (SimulationMain.variablesObj.getDropObj(0).getVanetMain().getStepSize() != null) {
                    parameters.setParamValue(SimulationMain.variablesObj.getDropObj(0).getVanetMain().getStepSize());
                } else {
                    parameters.setParamValue("0.4");
                }
            }
        }
    }

}
