package com.quanenor.NetSim.Simulation.File.Xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One element of an XML file: its tag name, its attributes, its text and its child elements in
 * document order. The lists and the map are live: callers edit them in place.
 */
public class xmlNode {

    private String name;
    private Map<String, String> attributes = new HashMap<>();
    private String firstChildValue = "";
    private ArrayList<xmlNode> subList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    /** The element's text; empty, never null, for an element without text. */
    public String getFirstChildValue() {
        return firstChildValue == null ? "" : firstChildValue;
    }

    public void setFirstChildValue(String firstChildValue) {
        this.firstChildValue = firstChildValue;
    }

    public ArrayList<xmlNode> getSubList() {
        return subList;
    }

    /** Keeps the given list itself when it is an ArrayList, so a saved list can be put back. */
    public void setSubList(List<xmlNode> subList) {
        this.subList = subList instanceof ArrayList ? (ArrayList<xmlNode>) subList : new ArrayList<>(subList);
    }

    /** The first child element with this tag name, or null. */
    public xmlNode getSubNode(String name) {
        for (xmlNode node : subList) {
            if (name.equals(node.getName())) {
                return node;
            }
        }
        return null;
    }

    public void addSubNode(xmlNode node) {
        subList.add(node);
    }

    /** Removes the child elements whose attribute {@code attribute} has the given value. */
    public void removeSubNodeBySubNodeAttributeValue(String attribute, String value) {
        subList.removeIf(node -> value.equals(node.getAttributes().get(attribute)));
    }
}
