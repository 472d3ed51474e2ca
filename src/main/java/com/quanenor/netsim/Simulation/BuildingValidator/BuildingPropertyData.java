/*
 * Registry of building configuration keyed by string: the parsed XML node list per building name,
 * numeric limits, option strings, toolbar images and an ID-to-name map.
 */
package com.quanenor.NetSim.Simulation.BuildingValidator;

import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javafx.scene.image.Image;

public class BuildingPropertyData
{
    private final Map<String, ArrayList<xmlNode>> buildingPropertyDataMap = new HashMap<>();

    private final Map<String, Integer> buildingLimit = new HashMap<>();

    private final Map<String, String> buildingOptions = new HashMap<>();

    private final Map<String, Image> buildingToolBarImageMap = new HashMap<>();

    private final Map<String, String> buildingIDNameMap = new HashMap<>();

    /**
     * put replaces any earlier entry for the same key, so adding a name twice keeps only the last
     * list.
     */
    public void addBuildingPropertyData(String name, ArrayList<xmlNode> list)
    {
        buildingPropertyDataMap.put(name, list);
    }

    public void addBuildingLimit(String str, int val)
    {
        buildingLimit.put(str, val);
    }

    /**
     * Returns the live map, so a caller's changes affect this registry directly.
     */
    public Map<String, ArrayList<xmlNode>> getBuildingPropertyDataMap()
    {
        return buildingPropertyDataMap;
    }

    public Map<String, String> getBuildingOptions()
    {
        return buildingOptions;
    }

    public void addBuildingOptions(String str, String val)
    {
        buildingOptions.put(str, val);
    }

    public Map<String, Image> getBuildingToolBarImageMap()
    {
        return buildingToolBarImageMap;
    }

    public void addBuildingNameIDMap(String id, String name)
    {
        buildingIDNameMap.put(id, name);
    }
}
