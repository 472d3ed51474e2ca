package com.quanenor.NetSim.PacketAnimation.xmlfile.Config;

import java.util.Map;

/**
 * One LINK of Configuration.netsim. The devices are given as "@name1>@name2>..." in the order of
 * the link's DEVICE elements; a missing attribute reads as an empty string.
 */
public class linkInformation {

    private final Map<String, String> attributes;
    private final String linkDevices;

    linkInformation(Map<String, String> attributes, String linkDevices) {
        this.attributes = attributes;
        this.linkDevices = linkDevices;
    }

    private String get(String key) {
        return attributes.getOrDefault(key, "");
    }

    public String getLinkdevices() { return linkDevices; }

    public String getMedium() { return get("MEDIUM"); }

    public String getType() { return get("TYPE"); }

    public String getLineColor() { return get("LINK_COLOR"); }

    public String getLineWidth() { return get("LINK_WIDTH"); }

    public String getLinkName() { return get("LINK_NAME"); }

    public String getLinkId() { return get("LINK_ID"); }
}
