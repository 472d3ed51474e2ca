package com.quanenor.netsim.Xml;

import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The launcher's data read from Docs/xml: Home.xml, Sample_Configuration.xml, Tooltip.xml,
 * ErrorLog.xml and Components.xml, as node lists and as maps.
 */
public class Variable {

    public static Xmlread xmlReadObj = new Xmlread();
    public static ArrayList<xmlNode> componentReaderXml = new ArrayList<>();
    public static ArrayList<xmlNode> loadXml = new ArrayList<>();
    public static ArrayList<xmlNode> tooltipXml = new ArrayList<>();
    public static ArrayList<xmlNode> errorxml = new ArrayList<>();
    public static ArrayList<xmlNode> componentXml = new ArrayList<>();
    /** Key: an entry's tag; value: the texts of its children in order (heading, body, ...). */
    public static Map<String, ArrayList<String>> ErrorLogMap = new HashMap<>();
    public static Map<String, ArrayList<String>> TooltipMap = new HashMap<>();

    /** Home.xml: the network entries, used as read; a missing file leaves an empty list. */
    public static void fn_componentReader(ArrayList<xmlNode> list) {
        componentReaderXml = list == null ? new ArrayList<>() : list;
    }

    /** Sample_Configuration.xml: the example experiments, used as read. */
    public static void makeLoadxml(ArrayList<xmlNode> list) {
        loadXml = list == null ? new ArrayList<>() : list;
    }

    /** Components.xml: the component entries (NAME, VALUE), used as read. */
    public static void fn_componentReading(ArrayList<xmlNode> list) {
        componentXml = list == null ? new ArrayList<>() : list;
    }

    public static void makeTooltipMap(ArrayList<xmlNode> list) {
        makeMap(list, TooltipMap);
    }

    public static void makeErrorMap(ArrayList<xmlNode> list) {
        makeMap(list, ErrorLogMap);
    }

    private static void makeMap(ArrayList<xmlNode> list, Map<String, ArrayList<String>> map) {
        if (list == null) {
            return;
        }
        for (xmlNode node : list) {
            ArrayList<String> texts = new ArrayList<>();
            for (xmlNode child : node.getSubList()) {
                texts.add(child.getFirstChildValue());
            }
            map.put(node.getName(), texts);
        }
    }
}
