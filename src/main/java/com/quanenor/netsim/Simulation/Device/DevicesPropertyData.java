/*
 * Acts as a registry of device definitions keyed by device name or ID. It holds raw XML property
 * lists, per-interface XML, per-device limits, ID-to-name and ID-to-IP-assignment-type mappings,
 * device options, toolbar images and a list of node device types. The add methods store or
 * overwrite one entry. The getters hand out the live collections, so callers read and change the
 * same maps this object holds.
 */
package com.quanenor.NetSim.Simulation.Device;

import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.image.Image;

public class DevicesPropertyData {

    /**
     * Most maps are wrapped with Collections.synchronizedMap, which locks single calls. Iterating
     * a returned map still needs a synchronized block on that map.
     */
    private final Map<String, ArrayList<xmlNode>> devicePropertyDataMap = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, Map<String, ArrayList<xmlNode>>> deviceInterfaceDataMap = Collections.synchronizedMap(new HashMap<>());

    private final Map<String, Integer> deviceLimit = Collections.synchronizedMap(new HashMap<>());
    /**
     * The image map and the node type list are plain collections with no add method here. They can
     * be filled only through the references their getters return.
     */
    private final Map<String, Image> deviceToolBarImageMap = new HashMap<>();
    private final Map<String, String> deviceIDNameMap = Collections.synchronizedMap(new HashMap<>());

    private final Map<String, String> deviceIDIPAssignmentTypeMap = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, String> deviceOptions = Collections.synchronizedMap(new HashMap<>());
    private final List<String> nodeDeviceTypeList = new ArrayList<>();

    /**
     * This map is static, so one instance of it is shared by every DevicesPropertyData object.
     */
    public static final Map<String, DevicePropertyClass> savedDevicePropertyMap = new HashMap<>();

    /**
     * Putting a name that already exists replaces its earlier XML list.
     */
    public void addDevicePropertyData(String name,  ArrayList<xmlNode>xmlFile) {
        devicePropertyDataMap.put(name, xmlFile);
    }

    public void addDeviceInterfaceData(String Name,  Map<String, ArrayList<xmlNode>> xmlFile) {
        deviceInterfaceDataMap.put(Name, xmlFile);
    }

    public void addDeviceIDNameMap(String ID, String Name) {
        deviceIDNameMap.put(ID, Name);
    }

    public void addDeviceLimit(String Name, int number) {
        deviceLimit.put(Name, number);
    }

    public void addDeviceOptions(String Name, String Nodetype) {
        deviceOptions.put(Name, Nodetype);
    }



    public Map<String, Image> getDeviceToolBarImageMap() {
        return deviceToolBarImageMap;
    }

    public Map<String, String> getDeviceIDNameMap() {
        return deviceIDNameMap;
    }

    public Map<String, Integer> getDeviceLimit() {
        return deviceLimit;
    }

    public Map<String, ArrayList<xmlNode>> getDevicePropertyDataMap() {
        return devicePropertyDataMap;
    }

    public Map<String, Map<String, ArrayList<xmlNode>>> getDeviceInterfaceData() {
        return deviceInterfaceDataMap;
    }

    public Map<String, String> getDeviceIDIPAssignmentTypeMap() { return deviceIDIPAssignmentTypeMap; }

      public void adddeviceIDIPAssignmentType(String DeviceId,String IPAssignType)  {deviceIDIPAssignmentTypeMap.put(DeviceId,IPAssignType); }

    public List<String> getNodeDeviceTypeList() {
        return nodeDeviceTypeList;
    }

    public Map<String, String> getDeviceOptions() {
        return deviceOptions;
    }
}
