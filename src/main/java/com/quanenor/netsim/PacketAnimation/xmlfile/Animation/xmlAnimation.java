package com.quanenor.NetSim.PacketAnimation.xmlfile.Animation;

import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.Simulation.File.Xml.Read.xmlRead;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads Animation.xml in the viewer's temp folder (root NETSIM_ANIMATION). Each element of the
 * root is an entry keyed by its NAME attribute ("Node Movement", "Custom_Shapes", "Battery
 * Power", ...); the elements inside a heading become its sub-entries.
 */
public class xmlAnimation {

    public static Map<String, AnimationData> animationDataMap = new LinkedHashMap<>();

    public void startXMLReading() {
        ArrayList<xmlNode> entries = new xmlRead().startReading(PacketAnimationMain.temppath, "Animation.xml", "NETSIM_ANIMATION");
        if (entries == null) {
            return;
        }
        for (xmlNode entry : entries) {
            animationDataMap.put(entry.getAttributes().getOrDefault("NAME", entry.getName()), data(entry));
        }
    }

    private AnimationData data(xmlNode node) {
        AnimationData data = new AnimationData();
        data.setDataAttributes(node.getAttributes());
        for (xmlNode sub : node.getSubList()) {
            data.addsubDataList(data(sub));
        }
        return data;
    }
}
