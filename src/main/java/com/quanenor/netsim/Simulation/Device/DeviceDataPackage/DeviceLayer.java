/*
 * Represents one layer of an interface, named by typeOfLayer and holding its protocols in order.
 * Copying and printing both walk the protocol list and delegate to each DeviceProtocol.
 */
package com.quanenor.NetSim.Simulation.Device.DeviceDataPackage;

import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;

public class DeviceLayer {
    private String typeOfLayer;
    private ArrayList<DeviceProtocol> protocolArrayList = new ArrayList<>();

    public void printLayer() {

        logger.log("Layer = " + typeOfLayer);
        for(DeviceProtocol protocol : protocolArrayList) {
            protocol.printProtocol();
        }
    }

    /**
     * Makes a deep copy: every protocol is rebuilt through makeCopyOfProtocols, so later edits to
     * the source layer's protocols do not reach this one. New copies are appended after any
     * protocols already present.
     */
    public void makeCopyOfLayer(DeviceLayer originalLayer) {
        this.typeOfLayer = originalLayer.getTypeOfLayer();
        for (DeviceProtocol protocol : originalLayer.getProtocolArrayList()) {
            DeviceProtocol temp = new DeviceProtocol();
            temp.makeCopyOfProtocols(protocol);
            this.protocolArrayList.add(temp);
        }
    }

    public void setProtocolArrayList(ArrayList<DeviceProtocol> protocolArrayList) {
        this.protocolArrayList = protocolArrayList;
    }

    public void setTypeOfLayer(String typeOfLayer) {
        this.typeOfLayer = typeOfLayer;
    }

    public ArrayList<DeviceProtocol> getProtocolArrayList() {
        return protocolArrayList;
    }

    public String getTypeOfLayer() {
        return typeOfLayer;
    }
}
