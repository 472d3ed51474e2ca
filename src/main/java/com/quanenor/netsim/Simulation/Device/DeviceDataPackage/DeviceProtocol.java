/*
 * Describes one protocol inside a device layer: its type, name, status, FX node type and config
 * name, plus a list of DeviceParameters and a list of TLayer entries. printProtocol prints a
 * header line and then each parameter tree and each TLayer in order. makeCopyOfProtocols is the
 * step DeviceLayer uses to duplicate protocols. It copies the five string fields and rebuilds both
 * lists element by element through makeCopyOfParam and makeCopyOfTLayers.
 */
package com.quanenor.NetSim.Simulation.Device.DeviceDataPackage;

import com.quanenor.NetSim.Simulation.Application.TLayer;

import java.util.ArrayList;

public class DeviceProtocol {

    private String typeOfProtocol;
    private String protocolName;
    private String protocolStatus;
    private String typeOfFXNode;
    private String configName;

    private ArrayList<DeviceParameters> parameterArrayList;
    private ArrayList<TLayer> layerArrayList;

    /**
     * The lists are created up front so copying and printing can loop over them at once. The
     * setters below replace them with the caller's own list objects, which are then shared rather
     * than copied.
     */
    public DeviceProtocol() {
        parameterArrayList = new ArrayList<>();
        layerArrayList = new ArrayList<>();
    }

    public void printProtocol() {
        // Only the type, name and FX node type are printed; the status and config name are left
        // out of the output.
        System.out.println( typeOfProtocol + " " + protocolName  + " " + typeOfFXNode);
        for(DeviceParameters param : parameterArrayList) {
            param.printParam();
        }
        for (TLayer layer : layerArrayList) {
            layer.printTlayer();
        }
    }

    /**
     * Strings are copied by reference, which is enough since they are immutable. Only the two
     * lists need new element objects, and those are appended to whatever this protocol already
     * holds.
     */
    public void makeCopyOfProtocols(DeviceProtocol originalProtocol) {
        this.typeOfProtocol = originalProtocol.getTypeOfProtocol();
        this.protocolName = originalProtocol.getProtocolName();
        this.protocolStatus = originalProtocol.getProtocolStatus();
        this.typeOfFXNode = originalProtocol.getTypeOfFXNode();
        this.configName = originalProtocol.getConfigName();
        for(DeviceParameters param : originalProtocol.getParameterArrayList()) {
            DeviceParameters temp = new DeviceParameters();
            temp.makeCopyOfParam(param);
            this.parameterArrayList.add(temp);
        }
        for (TLayer layer : originalProtocol.getLayerArrayList()) {
            TLayer originaltLayer = new TLayer();
            originaltLayer.makeCopyOfTLayers(layer);
            this.layerArrayList.add(originaltLayer);
        }
    }

    public ArrayList<DeviceParameters> getParameterArrayList() {
        return parameterArrayList;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public void setParameterArrayList(ArrayList<DeviceParameters> parameterArrayList) {
        this.parameterArrayList = parameterArrayList;
    }

    public ArrayList<TLayer> getLayerArrayList() {
        return layerArrayList;
    }

    public void setLayerArrayList(ArrayList<TLayer> layerArrayList) {
        this.layerArrayList = layerArrayList;
    }

    public void setTypeOfProtocol(String typeOfProtocol) {
        this.typeOfProtocol = typeOfProtocol;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getTypeOfProtocol() {
        return typeOfProtocol;
    }

    public String getProtocolStatus() {
        return protocolStatus;
    }

    public String getTypeOfFXNode() {
        return typeOfFXNode;
    }

    public void setTypeOfFXNode(String typeOfFXNode) {
        this.typeOfFXNode = typeOfFXNode;
    }

    public void setProtocolStatus(String protocolStatus) {
        this.protocolStatus = protocolStatus;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }
}
