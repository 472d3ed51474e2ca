/*
 * Holds one switch's name, fixed at construction, and five string lists. The class has no add
 * methods. Callers fill the lists through the getters, which return the lists held here rather
 * than copies, so an add through a getter changes this object.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses;

import java.util.ArrayList;
import java.util.List;

/** The interfaces of one switch offered in the VLAN dialog, with what each connects to. */
public class switchDataVLANConfig {
    private final String deviceName;
    /**
     * The VLAN dialog reads only this list and the device name. Its interface combo box is filled
     * from here when a switch is chosen.
     */
    private final List<String> interfaceId = new ArrayList<>();
    private final List<String> ipAddress = new ArrayList<>();
    private final List<String> connectedDevName = new ArrayList<>();
    private final List<String> connInterfaceId = new ArrayList<>();
    private final List<String> connIpAddress = new ArrayList<>();

    public switchDataVLANConfig(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public List<String> getInterfaceId() {
        return interfaceId;
    }

    public List<String> getIpAddress() {
        return ipAddress;
    }

    public List<String> getConnectedDevNAme() {
        return connectedDevName;
    }

    public List<String> getConnInterfaceId() {
        return connInterfaceId;
    }

    public List<String> getConnIpAddress() {
        return connIpAddress;
    }
}
