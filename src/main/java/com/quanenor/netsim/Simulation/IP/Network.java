/*
 * Hands out IPv4 addresses to the links of a simulated topology and writes them into each device's
 * configuration. Each NetworkNode in networkNodesMap keeps three index-aligned lists per neighbour
 * id: address, visited flag and manual flag, with one slot per parallel link. addLink and
 * deleteLink first walk outward through switches with unVisitLinks, clearing visit flags and
 * releasing subnet counts. They then rerun assignSubnetIps from each router reached, which fills
 * every unvisited slot from the shared assigningIP cursor. The counter arrays record which subnets
 * are in use, and the getBrandNew methods pick the first free one; which arrays exist depends on
 * whether Global.networkName is 5G_NR_mmWave when the object is built.
 */
package com.quanenor.NetSim.Simulation.IP;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceInterface;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceLayer;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceParameters;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceProtocol;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.DeviceDrop;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.quanenor.NetSim.Simulation.IP.DeviceType.*;

public class Network {
    /**
     * Size of each dimension of the non-5G counter array, so indexes run from 0 to 254.
     */
    private final int octLength = 255;
    /**
     * Size of the second to fourth dimensions of the 5G counter array.
     */
    private final int octLength5G = 255;
    /**
     * Size of both dimensions of the router counter array used in 5G mode.
     */
    private final int octLengthRouter = 255;
    /**
     * Each counter holds how many interface addresses have been handed out in that subnet. A value
     * of 0 marks the subnet free. Releases subtract 1 for each end that holds an automatic address.
     */
    private int[][][][] currIpArray;
    /**
     * Non-5G subnet counters indexed by the first two octets. It is allocated only when the
     * network is not 5G_NR_mmWave, so it is null in 5G mode.
     */
    private int[][] currIpArraynon5G;
    /**
     * In 5G mode this counts addresses per first-two-octet pair alongside currIpArray, and
     * getBrandNewIpforRouter reads it to find a free pair. It is null outside 5G mode.
     */
    private int[][] currIprouterArray;
    /**
     * Every known node, keyed by the id passed to addNewDevice; all link state lives in these
     * nodes.
     */
    private Map<Integer, NetworkNode> networkNodesMap;
    /**
     * Cursor for the next automatic address. The getBrandNew methods replace it with a subnet base
     * and each assignment then calls incrementIP on it. Slots receive a new IPAddress set from it
     * rather than the cursor object itself.
     */
    private IPAddress assigningIP;
    /**
     * IPv6 gateway string passed with every address written to device properties. It starts as a
     * random local address from Methods and can be replaced with setDefaultIPV6Gateway.
     */
    private String defaultIPV6Gateway = Methods.randomLocalIPv6Address();
    /**
     * Source of the DevicePropertyClass objects whose interface settings receive addresses and
     * gateways.
     */
    private Drop dropObj;

    /**
     * Chooses the counter layout once from Global.networkName. The other methods branch on that
     * global at every call, so it must keep the value it had here or they index an array that was
     * never allocated. The 5G layout holds 12 by 255 by 255 by 255 ints.
     */
    public Network(final Drop parObj) {
        dropObj = parObj;
        if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
            currIpArray = new int[12][octLength5G][octLength5G][octLength5G];
            currIprouterArray = new int[octLengthRouter][octLengthRouter];
        } else {
            currIpArraynon5G = new int[octLength][octLength];
        }
        networkNodesMap = new HashMap<>();
        assigningIP = new IPAddress();
        assigningIP.setIpAddress(11, 1, 1, 1);

        // initiliase

        if (Global.networkName.equalsIgnoreCase("5g_NR_mmWave")) {
            // Sets every counter to 0, marking all subnets free.
            for (int i = 0; i < 12; ++i) {
                for (int j = 0; j < octLength5G; ++j) {
                    for (int k = 0; k < octLength5G; ++k) {
                        for (int l = 0; l < octLength5G; ++l) {
                            currIpArray[i][j][k][l] = 0;
                        }
                    }
                }
            }

            for (int i = 0; i < octLengthRouter; ++i) {
                for (int j = 0; j < octLengthRouter; ++j) {
                    currIprouterArray[i][j] = 0;
                }
            }
        } else {
            for (int i = 0; i < octLength; ++i) {
                for (int j = 0; j < octLength; ++j) {
                    currIpArraynon5G[i][j] = 0;
                }
            }
        }
    }

    /**
     * Registers a node with no links. The type string goes through getDevType, so a null or
     * unknown name yields defaultNode, which assignSubnetIps ignores. An existing id is replaced
     * by a fresh node.
     */
    public void addNewDevice(String devName, int getNewId) {
        final DeviceType deviceType = getDevType(devName);
        final NetworkNode network_node = new NetworkNode(getNewId, deviceType);
        networkNodesMap.put(getNewId, network_node);
    }

    /**
     * Links two known nodes and reassigns addresses in the affected part of the topology. A
     * Device-to-Device link is refused before any state changes. Both ids must already be in
     * networkNodesMap, because their types are looked up directly.
     */
    public void addLink(int src, int des) {
        if (networkNodesMap.get(src).getDeviceType() == Device &&
                networkNodesMap.get(des).getDeviceType() == Device) {
            System.out.println("Cannot link two devices\n");
            return;
        }

        // Adds one new unvisited, automatic slot on each side, so a second link between the same
        // pair becomes slot 1 on both ends.
        addNewValuesToMap(src, des);
        addNewValuesToMap(des, src);

        final ArrayList<Integer> routerList = new ArrayList<>();

        // Walks through switches from each end, clearing visit flags and releasing counts so those
        // segments get renumbered. It also collects the routers found on the way.
        unVisitLinks(src, routerList);
        unVisitLinks(des, routerList);

        // The ends themselves are appended, so a router end can appear twice in the list. Its
        // second pass finds no unvisited slots and returns false.
        routerList.add(src);
        routerList.add(des);

        // changeSubnet carries the previous assignSubnetIps result. When a router assigned
        // something, the next router starts a new subnet; when it assigned nothing, the next
        // router keeps the current cursor.
        boolean changeSubnet = true;
        for (final Integer aRouterList : routerList) {
            if (changeSubnet) {
                if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
                    // In 5G mode the allocator depends only on the two link ends. If neither is a
                    // Router or Switch, the address comes from getBrandNewIp5G; otherwise
                    // getBrandNewIpforRouter picks the first free pair from 11.1 upward.
                    if (networkNodesMap.get(src).getDeviceType() != Router &&networkNodesMap.get(des).getDeviceType() != Router &&networkNodesMap.get(src).getDeviceType() != Switch &&networkNodesMap.get(des).getDeviceType() != Switch) {
                        assigningIP = getBrandNewIp5G();
                    } else {
                        assigningIP = getBrandNewIpforRouter();
                    }
                } else {
                    assigningIP = getBrandNewIp();
                }
            }
            // Each router gets a fresh gateway holder, which the recursive walk then shares and
            // overwrites.
            changeSubnet = assignSubnetIps(aRouterList, new IPAddress());
        }
    }

    /**
     * Removes parallel link ind between src and des and renumbers the addresses around it. Both
     * nodes must already have slot lists for each other, and ind must be a valid slot on both
     * sides.
     */
    public void deleteLink(int src, int des, int ind) {
        // Lists emptied by earlier deletions stay in the maps, so an empty list means nothing is
        // left to remove.
        if (networkNodesMap.get(src).getLinkIpMap().get(des).size() == 0 || networkNodesMap.get(des).getLinkIpMap().get(src).size() == 0) {
            logger.log("No link to remove");
            return;
        }
        // Direct links between Device, Router or nrdevice ends are released here. Links that touch
        // a switch are released by unVisitLinks below instead.
        if ((networkNodesMap.get(src).getDeviceType() == Device || networkNodesMap.get(src).getDeviceType() == Router || networkNodesMap.get(src).getDeviceType() == nrdevice) && (networkNodesMap.get(des).getDeviceType() == Device || networkNodesMap.get(des).getDeviceType() == Router || networkNodesMap.get(des).getDeviceType() == nrdevice)) {
            releaseIp(src, des, ind);
            releaseIp(des, src, ind);
        }
        // The walk and the releases must run before the slot is removed, because they read the
        // stored address and visit flag at ind.
        final ArrayList<Integer> routerList = new ArrayList<>();
        unVisitLinks(src, routerList);
        unVisitLinks(des, routerList);
        routerList.add(src);
        routerList.add(des);

        // Removing slot ind shifts later parallel links down one index, and the three lists on
        // both sides stay aligned.
        networkNodesMap.get(src).getLinkIpMap().get(des).remove(ind);
        networkNodesMap.get(src).getLinkVisitMap().get(des).remove(ind);
        networkNodesMap.get(src).getLinkManualIpMap().get(des).remove(ind);

        networkNodesMap.get(des).getLinkIpMap().get(src).remove(ind);
        networkNodesMap.get(des).getLinkVisitMap().get(src).remove(ind);
        networkNodesMap.get(des).getLinkManualIpMap().get(src).remove(ind);

        boolean changeSubnet = true;
        for (final Integer aRouterList : routerList) {
            if (changeSubnet) {
                if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
                    // Unlike addLink, the 5G branch here always uses the 5G allocator, whatever
                    // the end types are.
                    assigningIP = getBrandNewIp5G();
                } else {
                    assigningIP = getBrandNewIp();
                }
            }
            changeSubnet = assignSubnetIps(aRouterList, new IPAddress());
        }
    }

    /**
     * Assigns addresses depth-first from sourceIndex to every unvisited slot reachable from it. It
     * returns true when this node assigned an address itself or gave one to a directly attached
     * Device; results of the recursive calls are not folded in. Recursion stops because each slot
     * is marked visited before the walk moves on. defaultGateway is one object shared by the whole
     * walk and overwritten at each router port.
     */
    private boolean assignSubnetIps(int sourceIndex, IPAddress defaultGateway) {
        boolean isIpAssigned = false;

        switch (networkNodesMap.get(sourceIndex).getDeviceType()) {
            // Handled the same way as Router.
            case nrdevice: {
                for (final Map.Entry<Integer, ArrayList<Boolean>> ipLink : networkNodesMap.get(sourceIndex).getLinkVisitMap().entrySet()) {
                    for (int i = 0; i < ipLink.getValue().size(); i++) {
                        if (!ipLink.getValue().get(i)) {
                            int desIndex = ipLink.getKey();
                            addNewIpToInterface(sourceIndex, desIndex, i);
                            isIpAssigned = true;
                            // For a manual slot, the gateway is the address stored in slot i.
                            if (!networkNodesMap.get(sourceIndex).getLinkManualIpMap().get(desIndex).get(i)) {
                                defaultGateway.setIpAddress(assigningIP);
                            } else {
                                defaultGateway.setIpAddress(networkNodesMap.get(sourceIndex).getLinkIpMap().get(desIndex).get(i));
                            }
                            // Moves past the port's address so that a Device on the far end gets
                            // the next one.
                            assigningIP.incrementIP();
                            if (networkNodesMap.get(desIndex).getDeviceType() == Device) {
                                networkNodesMap.get(desIndex).defaultGateway.setIpAddress(defaultGateway);
                                addNewIpToInterface(desIndex, sourceIndex, i);
                                assigningIP.incrementIP();
                                isIpAssigned = true;
                            } else {
                                // A non-Device neighbour continues the walk with the same gateway
                                // holder; a Router there overwrites it at its own ports.
                                assignSubnetIps(desIndex, defaultGateway);
                            }
                        }
                    }
                }
                break;
            }
            // Each unvisited port takes one address. A Device on the other end takes the next
            // address and uses the port's address, or the port's manual address, as its gateway.
            // Any other neighbour is walked with that gateway.
            case Router: {
                for (final Map.Entry<Integer, ArrayList<Boolean>> ipLink : networkNodesMap.get(sourceIndex).getLinkVisitMap().entrySet()) {
                    for (int i = 0; i < ipLink.getValue().size(); i++) {
                        if (!ipLink.getValue().get(i)) {
                            int desIndex = ipLink.getKey();
                            addNewIpToInterface(sourceIndex, desIndex, i);
                            isIpAssigned = true;
                            if (!networkNodesMap.get(sourceIndex).getLinkManualIpMap().get(desIndex).get(i)) {
                                defaultGateway.setIpAddress(assigningIP);
                            } else {
                                defaultGateway.setIpAddress(networkNodesMap.get(sourceIndex).getLinkIpMap().get(desIndex).get(i));
                            }
                            assigningIP.incrementIP();
                            if (networkNodesMap.get(desIndex).getDeviceType() == Device) {
                                networkNodesMap.get(desIndex).defaultGateway.setIpAddress(defaultGateway);
                                addNewIpToInterface(desIndex, sourceIndex, i);
                                assigningIP.incrementIP();
                                isIpAssigned = true;
                            } else {
                                assignSubnetIps(desIndex, defaultGateway);
                            }
                        }
                    }
                }
                break;
            }
            // A switch passes the current gateway through. Its own slot is stamped with the cursor
            // without advancing it, so the Device behind it receives the same address value and
            // that subnet's counter rises twice. A switch port on its own never sets the return
            // flag.
            case Switch: {
                for (final Map.Entry<Integer, ArrayList<Boolean>> ipLink : networkNodesMap.get(sourceIndex).getLinkVisitMap().entrySet()) {
                    for (int i = 0; i < ipLink.getValue().size(); i++) {
                        if (!ipLink.getValue().get(i)) {
                            int desIndex = ipLink.getKey();
                            addNewIpToInterface(sourceIndex, desIndex, i);
                            if (networkNodesMap.get(desIndex).getDeviceType() == Device) {
                                networkNodesMap.get(desIndex).defaultGateway.setIpAddress(defaultGateway);
                                addNewIpToInterface(desIndex, sourceIndex, i);
                                assigningIP.incrementIP();
                                isIpAssigned = true;
                            } else {
                                assignSubnetIps(desIndex, defaultGateway);
                            }
                        }
                    }
                }
                break;
            }
            case L3switch: {
                final IPAddress tempIp = new IPAddress();
                tempIp.setIpAddress(assigningIP);
                // addedToL3Switch only controls the single cursor move. Stamping the switch's own
                // ports does not make the method return true.
                boolean addedToL3Switch = false;
                // Every unvisited port of an L3 switch is stamped with the same address, so all
                // its ports share one interface address. The counter is bumped once per automatic port, but
                // assigningIP moves only once, after the loop.
                for (final Map.Entry<Integer, ArrayList<Boolean>> ipLink : networkNodesMap.get(sourceIndex).getLinkVisitMap().entrySet()) {
                    for (int i = 0; i < ipLink.getValue().size(); i++) {
                        if (!ipLink.getValue().get(i)) {
                            int desIndex = ipLink.getKey();
                            addedToL3Switch = true;
                            networkNodesMap.get(sourceIndex).getLinkVisitMap().get(desIndex).set(i, true);
                            if (networkNodesMap.get(sourceIndex).getLinkManualIpMap().get(desIndex).get(i)) {
                                continue;
                            }
                            if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
                                ++currIpArray[assigningIP.getOctA()][assigningIP.getOctB()][assigningIP.getOctC()][assigningIP.getOctD()];
                                ++currIprouterArray[assigningIP.getOctA()][assigningIP.getOctB()];
                            } else {
                                ++currIpArraynon5G[assigningIP.getOctA()][assigningIP.getOctB()];
                            }
                            // Always true at this point, because manual ports were skipped by the
                            // continue above.
                            if (!networkNodesMap.get(sourceIndex).getLinkManualIpMap().get(desIndex).get(i)) {
                                final IPAddress newIpAddress = new IPAddress();
                                newIpAddress.setIpAddress(assigningIP);
                                networkNodesMap.get(sourceIndex).defaultGateway.setIpAddress(defaultGateway);
                                networkNodesMap.get(sourceIndex).getLinkIpMap().get(desIndex).set(i, newIpAddress);
                                addIpAddToDeviceProperties(sourceIndex, desIndex);
                            }
                        }
                    }
                }
                if (addedToL3Switch) {
                    assigningIP.incrementIP();
                }
                // In this second pass, the visit flag checked is the neighbour's slot facing this
                // switch, so neighbours already reached from their own side are skipped. The loop
                // bound comes from this switch's list, so the reverse list must be at least as
                // long.
                for (final Map.Entry<Integer, ArrayList<Boolean>> ipLink : networkNodesMap.get(sourceIndex).getLinkVisitMap().entrySet()) {
                    int desIndex = ipLink.getKey();
                    for (int i = 0; i < ipLink.getValue().size(); i++) {
                        if (!networkNodesMap.get(desIndex).getLinkVisitMap().get(sourceIndex).get(i)) {
                            if (networkNodesMap.get(desIndex).getDeviceType() == Device) {
                                networkNodesMap.get(desIndex).defaultGateway.setIpAddress(defaultGateway);
                                addNewIpToInterface(desIndex, sourceIndex, i);
                                isIpAssigned = true;
                                assigningIP.incrementIP();
                            } else {
                                assignSubnetIps(desIndex, defaultGateway);
                            }
                        }
                    }
                }
                break;
            }
            // defaultNode and any other type assign nothing and return false.
            default:break;
        }
        return isIpAssigned;
    }

    /**
     * Clears the visited state of the switched segment around sourceIndex so that assignSubnetIps
     * will renumber it, and releases the count of each address it clears. Routers, and nrdevices
     * in 5G mode, are recorded in routerList when reached but act as a boundary: their other links
     * stay visited. Devices reached are neither recorded nor walked further.
     */
    private void unVisitLinks(int sourceIndex, ArrayList<Integer> routerList) {
        if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
            if (networkNodesMap.get(sourceIndex).getDeviceType() == Router || networkNodesMap.get(sourceIndex).getDeviceType() == nrdevice) {
                routerList.add(networkNodesMap.get(sourceIndex).getDeviceId());
            }
        } else {
            if (networkNodesMap.get(sourceIndex).getDeviceType() == Router) {
                routerList.add(networkNodesMap.get(sourceIndex).getDeviceId());
            }
        }

        // Only switches and L3 switches are crossed; any other type ends this branch of the walk.
        if (networkNodesMap.get(sourceIndex).getDeviceType() != Switch && networkNodesMap.get(sourceIndex).getDeviceType() != L3switch) {
            return;
        }

        // Recursion ends because each slot and its reverse are cleared before descending, so the
        // neighbour cannot walk back through the same link.
        for (final Map.Entry<Integer, ArrayList<Boolean>> ipLink : networkNodesMap.get(sourceIndex).getLinkVisitMap().entrySet()) {
            for (int i = 0; i < ipLink.getValue().size(); i++) {
                if (ipLink.getValue().get(i)) {
                    int desIndex = ipLink.getKey();
                    networkNodesMap.get(sourceIndex).getLinkVisitMap().get(desIndex).set(i, false);
                    // Each side is released at the address stored on that side.
                    releaseIp(sourceIndex, desIndex, i);
                    // The reverse slot is released and cleared only if it exists, so lists of
                    // unequal length on the two sides do not throw here.
                    if (networkNodesMap.get(desIndex).getLinkIpMap().get(sourceIndex).size() > i) {
                        if (networkNodesMap.get(desIndex).getLinkVisitMap().get(sourceIndex).get(i)) {
                            releaseIp(desIndex, sourceIndex, i);
                        }
                        networkNodesMap.get(desIndex).getLinkVisitMap().get(sourceIndex).set(i, false);
                    }
                    // The address stored on the switch side of the link.
                    System.out.println(networkNodesMap.get(sourceIndex).getLinkIpMap().get(desIndex).get(i).getOctA());
                    // A switch neighbour continues the walk; for a router the call only records
                    // it, and for any other type it returns at once.
                    unVisitLinks(desIndex, routerList);
                }
            }
        }
    }

    /**
     * Marks the slot visited. An automatic address is counted against the current subnet. A manual
     * address is kept, is not counted, and is not pushed to the device properties again.
     */
    private void addNewIpToInterface(int src, int des, int ind) {
        networkNodesMap.get(src).getLinkVisitMap().get(des).set(ind, true);
        if (!networkNodesMap.get(src).getLinkManualIpMap().get(des).get(ind)) {
            if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
                ++currIpArray[assigningIP.getOctA()][assigningIP.getOctB()][assigningIP.getOctC()][assigningIP.getOctD()];
                ++currIprouterArray[assigningIP.getOctA()][assigningIP.getOctB()];
            } else {
                ++currIpArraynon5G[assigningIP.getOctA()][assigningIP.getOctB()];
            }
            final IPAddress newIpAddress = new IPAddress();
            newIpAddress.setIpAddress(assigningIP);
            networkNodesMap.get(src).getLinkIpMap().get(des).set(ind, newIpAddress);
            addIpAddToDeviceProperties(src, des);
        }
    }

    /**
     * Releases the count of one end of a link at the address stored on that end. Manual addresses
     * are not counted, so they are not released.
     */
    private void releaseIp(int src, int des, int ind) {
        if (networkNodesMap.get(src).getLinkManualIpMap().get(des).get(ind)) {
            return;
        }
        final IPAddress ip = networkNodesMap.get(src).getLinkIpMap().get(des).get(ind);
        if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
            --currIpArray[ip.getOctA()][ip.getOctB()][ip.getOctC()][ip.getOctD()];
            --currIprouterArray[ip.getOctA()][ip.getOctB()];
        } else {
            --currIpArraynon5G[ip.getOctA()][ip.getOctB()];
        }
    }

    /**
     * Pins slot ind on src's side of the link to a fixed address. The slot is marked visited so
     * assignSubnetIps skips it, and manual so releases and counters ignore it. If the slot was
     * already assigned automatically, its count is released first.
     */
    public void setManualIp(int src, int des, int ind, String IP) {
        if (networkNodesMap.get(src).getLinkVisitMap().get(des).get(ind)) {
            releaseIp(src, des, ind);
        }
        networkNodesMap.get(src).getLinkVisitMap().get(des).set(ind, true);
        networkNodesMap.get(src).getLinkManualIpMap().get(des).set(ind, true);
        final IPAddress ip = new IPAddress();
        ip.setIpAddress(IP);
        networkNodesMap.get(src).getLinkIpMap().get(des).set(ind, ip);
        // When src is a Router or nrdevice, the address becomes the default gateway of des and of
        // everything reachable from it up to the next router. The call repeats once per neighbour
        // key of src, each time with the same arguments.
        if (networkNodesMap.get(src).getDeviceType() == Router || networkNodesMap.get(src).getDeviceType() == nrdevice) {
            for (final Integer i : networkNodesMap.get(src).getLinkIpMap().keySet()) {
                addDefaultGateways(des, ip);
            }
        }
    }

    /**
     * Spreads a gateway from src through non-router nodes. It stops at Router and nrdevice nodes
     * and at any node whose gateway already equals IP, so a node updated once does not pass the
     * walk on again. Switches on the way also get their defaultGateway field set.
     */
    private void addDefaultGateways(int src, IPAddress IP) {
        if (networkNodesMap.get(src).getDeviceType() == Router) {
            return;
        }
        if (networkNodesMap.get(src).getDeviceType() == nrdevice) {
            return;
        }
        if (networkNodesMap.get(src).defaultGateway.equalIpAddress(IP)) {
            return;
        }
        networkNodesMap.get(src).defaultGateway.setIpAddress(IP);
        addDefGatewayToDeviceProperties(src, IP.toString());
        for (final Integer i : networkNodesMap.get(src).getLinkIpMap().keySet()) {
            addDefaultGateways(i, IP);
        }
    }

    /**
     * Writes defGateway into the DEFAULT_GATEWAY parameter of the IPV4 network protocol on every
     * interface of the device, matching names case-insensitively. Ids above 1000000, routers and
     * nrdevices are left untouched.
     */
    private void addDefGatewayToDeviceProperties(int src, String defGateway) {
        if (src > 1000000) {
            return;
        }
        if (networkNodesMap.get(src).getDeviceType() == Router) {
            return;
        }
        if (networkNodesMap.get(src).getDeviceType() == nrdevice) {
            return;
        }
        final NetworkNode network_node = getNetworkNodesMap().get(src);
        final DevicePropertyClass srcDev = dropObj.getDeviceProperty(network_node.getDeviceId());
        final Map<Integer, DeviceInterface> interfaces = srcDev.getInterfaces();
        for (final DeviceInterface deviceInterface :interfaces.values()) {
            final List<DeviceLayer> listOfLayer = deviceInterface.getLayerArrayList();
            for (final DeviceLayer layer : listOfLayer) {
                final String layerName = layer.getTypeOfLayer();
                if (layerName.equalsIgnoreCase("NETWORK_LAYER")) {
                    final List<DeviceProtocol> listOfProtocol = layer.getProtocolArrayList();
                    for (final DeviceProtocol protocol : listOfProtocol) {
                        final String protocolName = protocol.getTypeOfProtocol();
                        if (protocolName.equalsIgnoreCase("Network Protocol") && protocol.getProtocolName().equalsIgnoreCase("IPV4")) {
                            final ArrayList<DeviceParameters> parameterArrayList = protocol.getParameterArrayList();
                            for (final DeviceParameters parameters : parameterArrayList) {
                                final String configName = parameters.getConfigName();
                                if (configName.equalsIgnoreCase("DEFAULT_GATEWAY")) {
                                    parameters.setParamValue(defGateway);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ids above 1000000 are skipped. ipIndex advances with each interface facing des, so parallel
     * links receive their addresses in slot order.
     */
    private void addIpAddToDeviceProperties(int src, int des) {
        if (src > 1000000) {
            return;
        }
        final NetworkNode network_node = getNetworkNodesMap().get(src);
        final ArrayList<IPAddress> ipAddresses = networkNodesMap.get(src).getLinkIpMap().get(des);
        int ipIndex = 0;
        final DevicePropertyClass srcDev = dropObj.getDeviceProperty(network_node.getDeviceId());
        for (final Map.Entry<Integer, DeviceInterface> entry : srcDev.getInterfaces().entrySet()) {
            final DeviceInterface deviceInterface = entry.getValue();
            if (deviceInterface.getConnectTo() != des) {
                continue;
            }
            final int intID = deviceInterface.getInterfaceId();
            // While Global.firstTimereadConfig is set, no interface is written and ipIndex stays
            // at 0.
            if (Global.firstTimereadConfig) {
                continue;
            }
            // Nodes other than Device and L3switch are written with an empty IPv4 gateway. Device
            // and L3switch nodes get their stored gateway unless its first octet is 0, which is
            // treated as unset.
            if (network_node.getDeviceType() != Device && network_node.getDeviceType() != L3switch) {
                srcDev.addIpAddress(intID, ipAddresses.get(ipIndex).toString(), "", ipAddresses.get(ipIndex).getSubnetIp(), defaultIPV6Gateway);
            } else if (network_node.defaultGateway.getOctA() == 0) {
                srcDev.addIpAddress(intID, ipAddresses.get(ipIndex).toString(), "", ipAddresses.get(ipIndex).getSubnetIp(), defaultIPV6Gateway);
            } else {
                srcDev.addIpAddress(intID, ipAddresses.get(ipIndex).toString(), network_node.defaultGateway.toString(), ipAddresses.get(ipIndex).getSubnetIp(), defaultIPV6Gateway);
            }
            // There must be at least as many slots toward des as interfaces connected to des, or
            // the lookup by ipIndex goes out of range.
            ++ipIndex;
        }
    }

    /**
     * Appends one slot on src's side toward des: an address holder, manual false and visited
     * false. The first link to a neighbour creates the three lists and later links append to them,
     * so the lists always share one length and slot i means the same parallel link in each.
     */
    private void addNewValuesToMap(int src, int des) {
        if (networkNodesMap.get(src).getLinkIpMap().get(des) == null) {
            ArrayList<IPAddress> ipAddresses = new ArrayList<>();
            ipAddresses.add(new IPAddress());
            networkNodesMap.get(src).getLinkIpMap().put(des, ipAddresses);
            ArrayList<Boolean> manualIPArray = new ArrayList<>();
            manualIPArray.add(false);
            networkNodesMap.get(src).getLinkManualIpMap().put(des, manualIPArray);
            ArrayList<Boolean> visitArray = new ArrayList<>();
            visitArray.add(false);
            networkNodesMap.get(src).getLinkVisitMap().put(des, visitArray);
        } else {
            networkNodesMap.get(src).getLinkIpMap().get(des).add(new IPAddress());
            networkNodesMap.get(src).getLinkManualIpMap().get(des).add(false);
            networkNodesMap.get(src).getLinkVisitMap().get(des).add(false);
        }
    }

    /**
     * Returns the live map held in the field, so changes made through it affect this Network.
     */
    public Map<Integer, NetworkNode> getNetworkNodesMap() {
        return networkNodesMap;
    }

    /**
     * Scans the non-5G counters from 11.1 upward, with the second octet varying fastest, and
     * returns i.j.1.1 for the first free pair. For example, with 11.1 and 11.2 in use it returns
     * 11.3.1.1. The first octet never goes below 11 and the second never below 1.
     */
    private IPAddress getBrandNewIp() {
        IPAddress newIp = new IPAddress();

        for (int i = 11; i < octLength; ++i) {
            for (int j = 1; j < octLength; ++j) {
                if (currIpArraynon5G[i][j] == 0) {
                    newIp.setIpAddress(i, j, 1, 1);
                    return newIp;
                }
            }
        }

        // Reached only when no pair from 11.1 to 254.254 is free; the address is then whatever the
        // IPAddress constructor sets.
        return newIp;
    }

    /**
     * Runs the same scan over the router counter array used in 5G mode and returns i.j.1.1 for the
     * first free pair.
     */
    private IPAddress getBrandNewIpforRouter() {
        IPAddress newIp = new IPAddress();

        for (int i = 11; i < octLengthRouter; ++i) {
            for (int j = 1; j < octLengthRouter; ++j) {
                if (currIprouterArray[i][j] == 0) {
                    newIp.setIpAddress(i, j, 1, 1);
                    return newIp;
                }
            }
        }

        return newIp;
    }

    /**
     * Scans the 5G counters with the last index varying fastest and starting at 1, and returns
     * 10.j.k.l for the first zero counter; only j values 0 to 11 are tried. With nothing counted
     * yet, this gives 10.0.0.1.
     */
    private IPAddress getBrandNewIp5G() {
        IPAddress newIp = new IPAddress();
        for (int i = 10; i < 12; ++i) {
            for (int j = 0; j < 12; ++j) {
                for (int k = 0; k < octLength5G; ++k) {
                    for (int l = 1; l < octLength5G; ++l) {
                        if (currIpArray[i][j][k][l] == 0) {
                            newIp.setIpAddress(10, j, k, l);
                            return newIp;
                        }
                    }
                }
            }
        }
        return newIp;
    }

    /**
     * Maps the type string from the configuration case-insensitively, and M2MLink is treated as a
     * Switch. A null or unrecognised string yields defaultNode, which assignSubnetIps skips and
     * unVisitLinks does not cross.
     */
    private DeviceType getDevType(String string) {
        if (string == null) {
            logger.log("Null String in getDevType, probably no IPASSIGNTYPE in network.xml");
            return DeviceType.defaultNode;
        }
        if (string.equalsIgnoreCase("ROUTER")) {
            return Router;
        }
        if (string.equalsIgnoreCase("DEVICE")) {
            return Device;
        }
        if (string.equalsIgnoreCase("SWITCH")) {
            return Switch;
        }
        if (string.equalsIgnoreCase("M2MLink")) {
            return Switch;
        }
        if (string.equalsIgnoreCase("L3_SWITCH")) {
            return L3switch;
        }
        if (string.equalsIgnoreCase("5GDEVICES")) {
            return nrdevice;
        }
        return DeviceType.defaultNode;
    }

    /**
     * Removes the node after clearing its own maps; an unknown id only logs. Slots that neighbours
     * hold toward devId stay in their maps, and subnet counters are not released here.
     */
    public void deleteDevice(int devId) {
        logger.log("Deleting Device with id " + devId);
        if (networkNodesMap.containsKey(devId)) {
            networkNodesMap.get(devId).clearMapContent();
            networkNodesMap.remove(devId);
        }
    }

    public String getDefaultIPV6Gateway() {
        return defaultIPV6Gateway;
    }

    public void setDefaultIPV6Gateway(final String ipv6Gateway) {
        defaultIPV6Gateway = ipv6Gateway;
    }

    /**
     * Writes the stored addresses of every link into device properties from both sides. Each link
     * is seen from both of its nodes, so every side is written twice.
     */
    public void addIpToNodes() {
        for (final Map.Entry<Integer, NetworkNode> entry : getNetworkNodesMap().entrySet()) {
            final NetworkNode network_node = entry.getValue();
            for (final Map.Entry<Integer, ArrayList<IPAddress>> ipLink : network_node.getLinkIpMap().entrySet()) {
                addIpAddToDeviceProperties(entry.getKey(), ipLink.getKey());
                addIpAddToDeviceProperties(ipLink.getKey(), entry.getKey());
            }
        }
    }

    /**
     * Writes only id's own side of each of its links, leaving the neighbours' properties
     * untouched; id must be a known node.
     */
    public void addIpToOneNode(int id) {
        final NetworkNode network_node = networkNodesMap.get(id);
        for (final Map.Entry<Integer, ArrayList<IPAddress>> ipLink : network_node.getLinkIpMap().entrySet()) {
            addIpAddToDeviceProperties(id, ipLink.getKey());
        }
    }

    /**
     * Prints every non-Switch node to standard output. For each neighbour it shows the interface
     * ids that DeviceDrop reports as connected to it, then each slot address, with the node's
     * gateway in brackets for Devices.
     */
    public void printIpNodes() {
        for (final Map.Entry<Integer, NetworkNode> entry : getNetworkNodesMap().entrySet()) {
            final NetworkNode network_node = entry.getValue();
            if (network_node.getDeviceType() != Switch) {
                System.out.println("Ips of " + network_node.getDeviceId());
                for (final Map.Entry<Integer, ArrayList<IPAddress>> ipLink : network_node.getLinkIpMap().entrySet()) {
                    System.out.print("---> (" + ipLink.getKey() + ") interface ID = ");
                    for (final Map.Entry<Integer, DeviceInterface> entry1 : dropObj.getDeviceProperty(network_node.getDeviceId()).getInterfaces().entrySet()) {
                        final DeviceInterface deviceInterface = entry1.getValue();
                        final DeviceDrop deviceDropObj = dropObj.getDeviceDropObj();
                        int linkID = deviceDropObj.getDeviceConnectionInterface(network_node.getDeviceId(), deviceInterface.getInterfaceId());
                        if (linkID == ipLink.getKey()) {
                            System.out.println(deviceInterface.getInterfaceId());
                        }
                    }
                    final ArrayList<IPAddress> list = ipLink.getValue();
                    for (final IPAddress ipAddress : list) {
                        System.out.print("       ");
                        ipAddress.printIp();
                        if (network_node.getDeviceType() == Device) {
                            System.out.print(" (");
                            network_node.defaultGateway.printIp();
                            System.out.print(")");
                        }
                        System.out.println();
                    }
                }
            }
        }
    }
    /**
     * Returns the address text of slot ind on src's side toward des. It returns an empty string
     * and logs a line when src is unknown or the slot holds null. des must have a slot list on
     * src, and ind must be in range.
     */
    public String getIpAddress(int src, int des, int ind) {
        String ret = "";
        if(networkNodesMap.get(src) != null){
            NetworkNode node = networkNodesMap.get(src);
            if(node.getLinkIpMap().get(des).get(ind) != null){
                ret = node.getLinkIpMap().get(des).get(ind).toString();
            }else{
                logger.log("getIpAddress, des not found");
            }
        }else{
            logger.log("getIpAddress, src not found");
        }
        return ret;
    }
    
    /**
     * Collects the text of every slot address of deviceID, grouped by neighbour in the map's
     * iteration order and including slots never assigned. An unknown id gives an empty list.
     */
    public List<String> getIPAddressList(int deviceID) {
        List<String> ret = new ArrayList<String>();
        if (networkNodesMap.get(deviceID) != null) {
            NetworkNode node = networkNodesMap.get(deviceID);
            for (Integer entry : node.getLinkIpMap().keySet()) {
                for (IPAddress subentry : node.getLinkIpMap().get(entry)) {
                    ret.add(subentry.toString());
                }
            }
        }
        return ret;
    }
}
