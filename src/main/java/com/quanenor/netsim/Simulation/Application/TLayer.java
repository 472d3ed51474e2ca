/*
 * Holds the name, config name and parameter list of one TLAYER node; ApplicationPropertyClass
 * fills it in createAppProp and finds it again by layer name when writing values back.
 */
package com.quanenor.NetSim.Simulation.Application;

import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceParameters;
import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;

public class TLayer
{
    private String layerName, configName;
    private ArrayList<DeviceParameters> parameters = new ArrayList<>();

    public void printTlayer()
    {
        logger.log("Type = " +layerName);
        for (DeviceParameters parameter : parameters) {
            parameter.printParam();
        }
    }

    /**
     * Copies both names and makes a new DeviceParameters per source parameter via makeCopyOfParam.
     * The copies are appended to the current list, which is not cleared first, so old entries of a
     * non-empty layer remain.
     */
    public void makeCopyOfTLayers(TLayer layer)
    {
        layerName = layer.layerName;
        configName = layer.configName;
        for (DeviceParameters parameters : layer.getParameters()) {
            DeviceParameters parameters1 = new DeviceParameters();
            parameters1.makeCopyOfParam(parameters);
            this.parameters.add(parameters1);
        }
    }

    public void setLayerName(String layerName)
    {
        this.layerName = layerName;
    }

    /**
     * Stores the given list itself; createAppProp then adds parsed parameters through it.
     */
    public void setParameters(ArrayList<DeviceParameters> parameters)
    {
        this.parameters = parameters;
    }

    public ArrayList<DeviceParameters> getParameters() {
        return parameters;
    }

    public String getLayerName()
    {
        return layerName;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }
}
