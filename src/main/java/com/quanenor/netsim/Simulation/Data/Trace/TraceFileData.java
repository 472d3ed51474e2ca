/*
 * Builds a two-level table from a parsed XML tree, mapping each LAYER node's NAME attribute to a
 * map of its PARAMETER VALUE-to-STATUS pairs, and writes those statuses back into the tree.
 * createTraceData fills the table while recursing through TAG and LAYER nodes. updateXmlList walks
 * the same shape and copies each stored status onto the matching PARAMETER node's STATUS
 * attribute, so the table should come from a tree with the same layer names. addDynamicData adds
 * empty Application and Link layers, and clearTraceData empties the table.
 */
package com.quanenor.NetSim.Simulation.Data.Trace;

import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TraceFileData {
    /**
     * The outer key is a layer name; the inner map goes from a parameter's VALUE to its STATUS
     * string.
     */
    private Map<String, Map<String, String>> traceData;

    public TraceFileData() {
        this.traceData = new HashMap<>();
    }

    public void addDynamicData() {
        traceData.put("Application", new HashMap<>());
        traceData.put("Link", new HashMap<>());
    }

    public void createTraceData(List<xmlNode> xmlFile, Map<String, String> stringStringMap) {
        if (xmlFile ==  null) {
            logger.log("TraceFileData.createTraceData: List NULL");
            return;
        }

        for (xmlNode node : xmlFile) {
            if (node.getName().equalsIgnoreCase("TAG")) {
                // TAG nodes only group children and pass on a null map, so PARAMETER nodes need a
                // LAYER between them and any TAG.
                this.createTraceData(node.getSubList(), null);
            } else if (node.getName().equalsIgnoreCase("LAYER")) {
                Map<String, String> newList = new HashMap<>();
                // A repeated layer NAME replaces the earlier map, so only the last LAYER with that
                // name keeps its parameters.
                traceData.put(node.getAttributes().get("NAME"), newList);
                this.createTraceData(node.getSubList(), newList);
            } else if (node.getName().equalsIgnoreCase("PARAMETER")) {
                String key = node.getAttributes().get("VALUE");
                String value = node.getAttributes().get("STATUS");
                stringStringMap.put(key, value);
            }
        }
    }

    public void updateXmlList(List<xmlNode> xmlFile, Map<String, String> stringStringMap) {
        if (xmlFile ==  null) {
            logger.log("TraceFileData.updateXmlList: List NULL");
            return;
        }

        for (xmlNode node : xmlFile) {
            if (node.getName().equalsIgnoreCase("TAG")) {
                this.updateXmlList(node.getSubList(), null);
            } else if (node.getName().equalsIgnoreCase("LAYER")) {
                updateXmlList(node.getSubList(), traceData.get(node.getAttributes().get("NAME")));
            } else if (node.getName().equalsIgnoreCase("PARAMETER")) {
                String key = node.getAttributes().get("VALUE");
                // Map.get returns null for a key the layer's map does not hold, and that null is
                // what is passed as the new STATUS.
                node.getAttributes().put("STATUS", stringStringMap.get(key));
            }
        }
    }

    public void clearTraceData() {
        traceData.clear();
    }

    public Map<String, Map<String, String>> getTraceData() {
        return traceData;
    }
}
