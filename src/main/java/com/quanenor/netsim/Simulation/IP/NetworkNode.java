/*
 * Records, for one device, per-link lists of addresses, visit flags and manual-address flags, each
 * map keyed by link ID, together with the device's kind and a default gateway. The getters hand
 * out the live maps, so callers fill and read them in place, and clearMapContent empties all three
 * at once while keeping the ID, kind and gateway.
 */
package com.quanenor.NetSim.Simulation.IP;

import java.util.ArrayList;
import java.util.HashMap;

public class NetworkNode {

    private int deviceId;

    // Link ID, IP Address
    private HashMap<Integer, ArrayList<IPAddress>> linkIpMap;

    // Link Id, Visit
    private HashMap<Integer, ArrayList<Boolean>> linkVisitMap;

    public IPAddress defaultGateway = new IPAddress();
    public DeviceType deviceType;

    /**
     * Keyed by link ID like the two maps above.
     */
    private HashMap<Integer, ArrayList<Boolean>> linkManualIpMap;

    public NetworkNode(int deviceId, DeviceType deviceType) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        linkIpMap = new HashMap<>();
        linkVisitMap = new HashMap<>();
        linkManualIpMap = new HashMap<>();
    }

    public int getDeviceId() {
        return deviceId;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public HashMap<Integer, ArrayList<Boolean>> getLinkManualIpMap() {
        return linkManualIpMap;
    }

    public HashMap<Integer, ArrayList<Boolean>> getLinkVisitMap() {
        return linkVisitMap;
    }

    public HashMap<Integer, ArrayList<IPAddress>> getLinkIpMap() {
        return linkIpMap;
    }

    public void clearMapContent() {
        linkIpMap.clear();
        linkManualIpMap.clear();
        linkVisitMap.clear();
    }

}
