/*
 * Holds one network interface of a device: its id, type, tag name, the node and link it connects
 * to, that link's type, and an ordered list of DeviceLayer objects. makeCopyOfInterface builds a
 * deep copy by creating a new DeviceLayer for each source layer and having it copy itself. Each
 * layer copy in turn copies its protocols and parameters the same way. printInterface logs the
 * interface header and then has each layer log itself in list order.
 */
package com.quanenor.NetSim.Simulation.Device.DeviceDataPackage;

import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;

public class DeviceInterface {
    private int interfaceId;
    private  String interfaceType;
    private  String interfaceTagName;
    private int connectTo;
    private int connectedLink;
    private Enums.linkType connectedlinkType;
    private ArrayList<DeviceLayer> layerArrayList = new ArrayList<>();

    public void printInterface() {
        logger.log("Interface " + interfaceId + " " +interfaceType);
        for (DeviceLayer layer : layerArrayList) {
            layer.printLayer();
        }
    }

    /**
     * Copies the id, type and tag name and appends fresh layer copies. connectTo, connectedLink
     * and connectedlinkType are not copied, and any layers already in the list stay there, so call
     * it on a newly built instance to get a matching copy.
     */
    public void makeCopyOfInterface(DeviceInterface originalInterface) {
        this.interfaceId = originalInterface.getInterfaceId();
        this.interfaceType = originalInterface.getInterfaceType();
        this.interfaceTagName =  originalInterface.getInterfaceTagName();
        for(DeviceLayer layer : originalInterface.getLayerArrayList()) {
            DeviceLayer temp = new DeviceLayer();
            temp.makeCopyOfLayer(layer);
            this.layerArrayList.add(temp);
        }
    }

    public void setInterfaceId(int interfaceId) {
        this.interfaceId = interfaceId;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setInterfaceTagName(String interfaceTagName) {
        this.interfaceTagName = interfaceTagName;
    }

    public String getInterfaceTagName() {
        return interfaceTagName;
    }

    public void setLayerArrayList(ArrayList<DeviceLayer> layerArrayList) {
        this.layerArrayList = layerArrayList;
    }

    public ArrayList<DeviceLayer> getLayerArrayList() {
        return layerArrayList;
    }

    public void setConnectTo(int connectTo) {
        this.connectTo = connectTo;
    }

    public int getConnectTo() {
        return connectTo;
    }

    public int getInterfaceId() {
        return interfaceId;
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public int getConnectedLink() {
        return connectedLink;
    }

    public void setConnectedLink(int connectedLink) {
        this.connectedLink = connectedLink;
    }

    public Enums.linkType getConnectedlinkType() {
        return connectedlinkType;
    }

    /**
     * Enum.valueOf needs the exact constant name: an unknown string throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public void setConnectedlinkType(String connectedlinkType) {
        this.connectedlinkType = Enums.linkType.valueOf(connectedlinkType);
    }
}
