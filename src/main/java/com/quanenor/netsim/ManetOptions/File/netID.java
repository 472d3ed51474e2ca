package com.Quanenor.NetSim.ManetOptions.File;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javafx.scene.control.ToggleGroup;

/**
 * One net of a MANET. In the input the device map holds device name to "-1" in file order (the
 * grid rows); in the saved data it holds slot number to device name. The box map holds the toggle
 * group of each slot column of the grid on screen.
 */
public class netID {

    private String name;
    private int slot;
    private Map<String, String> deviceMaps = new LinkedHashMap<>();
    public Map<Integer, ToggleGroup> deviceBoxMaps = new TreeMap<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public Map<String, String> getDeviceMaps() {
        return deviceMaps;
    }

    public void addDeviceMaps(String key, String value) {
        deviceMaps.put(key, value);
    }

    public Map<Integer, ToggleGroup> getdeviceBoxMaps() {
        return deviceBoxMaps;
    }

    public void addDeviceBoxMaps(int slot, ToggleGroup toggleGroup) {
        deviceBoxMaps.put(slot, toggleGroup);
    }
}
