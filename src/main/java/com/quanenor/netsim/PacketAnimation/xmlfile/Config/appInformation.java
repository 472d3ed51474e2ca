/*
 * Each getter reads one fixed attribute name through the private get helper, so callers test for
 * an empty string rather than null. The map is stored as passed without copying, so later changes
 * by its owner show through the getters.
 */
package com.quanenor.NetSim.PacketAnimation.xmlfile.Config;

import java.util.Map;

/**
 * One APPLICATION of Configuration.netsim: its attributes as ConfigWrite writes them. A missing
 * attribute reads as an empty string.
 */
public class appInformation {

    /**
     * Keys are the APPLICATION element's attribute names.
     */
    private final Map<String, String> attributes;

    appInformation(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    private String get(String key) {
        // The default applies only to absent keys.
        return attributes.getOrDefault(key, "");
    }

    public String getAppType() { return get("APPLICATION_TYPE"); }

    public String getAppMethod() { return get("APPLICATION_METHOD"); }

    public String getShowLine() { return get("SHOW_LINE"); }

    public String getSourceId() { return get("SOURCE_ID"); }

    public String getClientId() { return get("CLIENT_ID"); }

    public String getSeederId() { return get("SEEDER_ID"); }

    public String getDeviceId() { return get("DEVICE_ID"); }

    public String getDestinationId() { return get("DESTINATION_ID"); }

    public String getServerId() { return get("SERVER_ID"); }

    public String getPeerId() { return get("PEER_ID"); }

    public String getColor() { return get("APPLICATION_COLOR"); }

    public String getWidth() { return get("APPLICATION_WIDTH"); }

    public String getName() { return get("NAME"); }
}
