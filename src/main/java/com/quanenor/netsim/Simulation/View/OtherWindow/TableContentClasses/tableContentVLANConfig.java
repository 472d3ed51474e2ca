/*
 * Stores three text values as StringProperty fields. Each has a getter and a live property
 * accessor for a table column.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/** One row of the VLAN table: a switch interface and the VLAN it belongs to. */
public class tableContentVLANConfig {
    private final StringProperty deviceName = new SimpleStringProperty();
    private final StringProperty interfaceId = new SimpleStringProperty();
    private final StringProperty vlanId = new SimpleStringProperty();

    /**
     * The VLAN dialog builds rows in this order, either from its combo boxes and text field or
     * from the three space-separated tokens of a saved line. The VLAN id is kept as text.
     */
    public tableContentVLANConfig(String deviceName, String interfaceId, String vlanId) {
        this.deviceName.set(deviceName);
        this.interfaceId.set(interfaceId);
        this.vlanId.set(vlanId);
    }

    public String getDeviceName() {
        return deviceName.get();
    }

    public String getInterfaceId() {
        return interfaceId.get();
    }

    public String getVlanId() {
        return vlanId.get();
    }

    public StringProperty deviceNameProperty() {
        return deviceName;
    }

    public StringProperty interfaceIdProperty() {
        return interfaceId;
    }

    public StringProperty vlanIdProperty() {
        return vlanId;
    }
}
