/*
 * Holds one MANET's name, link ID and nets. The list starts empty and addNetIDS appends, so nets
 * keep the order they were added in, which writing uses to number its N lines.
 */
package com.Quanenor.NetSim.ManetOptions.File;

import java.util.ArrayList;

/**
 * One MANET: its name, link ID and nets.
 */
public class manetID {

    private String name;
    private String linkID;
    private ArrayList<netID> netIDS = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkID() {
        return linkID;
    }

    public void setLinkID(String linkID) {
        this.linkID = linkID;
    }

    public ArrayList<netID> getNetIDS() {
        return netIDS;
    }

    public void addNetIDS(netID netIDObj) {
        netIDS.add(netIDObj);
    }
}
