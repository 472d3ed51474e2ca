/*
 * Keeps one battery level per device ID, so setting an ID again overwrites its earlier level; the
 * getter returns the live map.
 */
package com.quanenor.NetSim.PacketAnimation.xmlfile.Config;

import java.util.HashMap;
import java.util.Map;

class BatteryInformation {
    private final Map<String, Double> batterymap = new HashMap<>();
    public void setbattery(String deviceID, double batteryLevel) {
        batterymap.put(deviceID, batteryLevel);
    }
    public Map<String, Double> getbattery() {
        return batterymap;
    }
}
