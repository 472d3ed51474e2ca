/*
 * Holds one tree node: a map of string attributes plus an ordered list of child nodes, filled by
 * package-private setters and read through public getters.
 */
package com.quanenor.NetSim.PacketAnimation.xmlfile.Animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnimationData {

    private Map<String, String> dataAttributes = new HashMap<>();
    private final ArrayList<AnimationData> subDataList = new ArrayList<>();

    void setDataAttributes(Map<String, String> dataAttributes)
    {
        // Keeps the given map object itself in place of the default empty map.
        this.dataAttributes = dataAttributes;
    }

    public Map<String, String> getDataAttributes()
    {
        return dataAttributes;
    }

    public ArrayList<AnimationData> getsubDataList()
    {
        return subDataList;
    }

    void addsubDataList(AnimationData subDataObj)
    {
        subDataList.add(subDataObj);
    }
}
