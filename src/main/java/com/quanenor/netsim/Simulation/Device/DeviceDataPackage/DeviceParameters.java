/*
 * Models a configuration parameter as a name/value pair with a config name, which can nest child
 * parameters and TLayer entries to any depth. printParam prints the pair indented, then recurses
 * into the children, then prints each TLayer. makeCopyOfParam rebuilds the same tree recursively
 * into new lists of new objects.
 */
package com.quanenor.NetSim.Simulation.Device.DeviceDataPackage;

import com.quanenor.NetSim.Simulation.Application.TLayer;

import java.util.ArrayList;

public class DeviceParameters {
    private String paramName;
    private String paramValue;
    private String configName;
    private ArrayList<TLayer> layerArrayList;
    private ArrayList<DeviceParameters> paramSubList;

    /**
     * Both lists start empty rather than null, so the print and copy loops can iterate them
     * without checks.
     */
    public DeviceParameters() {
        layerArrayList = new ArrayList<>();
        paramSubList = new ArrayList<>();
    }

    public void printParam() {

        System.out.println("    " + paramName + " " + paramValue);
        for(DeviceParameters subParam : paramSubList) {
            subParam.printParam();
        }
        for(TLayer layer : layerArrayList) {
            layer.printTlayer();
        }
    }

    /**
     * Recursion ends at parameters whose sub-lists are empty. Each level creates new
     * DeviceParameters and TLayer objects and appends them, so a target that already has entries
     * ends up holding both its old ones and the copies.
     */
    public void makeCopyOfParam(DeviceParameters originalParameter) {

        this.paramName = originalParameter.getParamName();
        this.paramValue = originalParameter.getParamValue();
        this.configName = originalParameter.getConfigName();
        for(DeviceParameters param : originalParameter.getParamSubList()) {
            DeviceParameters temp = new DeviceParameters();
            temp.makeCopyOfParam(param);
            this.paramSubList.add(temp);
        }
        for (TLayer layer : originalParameter.getLayerArrayList()) {
            TLayer copyOfTLayer = new TLayer();
            copyOfTLayer.makeCopyOfTLayers(layer);
            layerArrayList.add(copyOfTLayer);
        }
    }

    public ArrayList<DeviceParameters> getParamSubList() {
        return paramSubList;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParamSubList(ArrayList<DeviceParameters> paramSubList) {
        this.paramSubList = paramSubList;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public ArrayList<TLayer> getLayerArrayList() {
        return layerArrayList;
    }

    public void setLayerArrayList(ArrayList<TLayer> layerArrayList) {
        this.layerArrayList = layerArrayList;
    }
}
