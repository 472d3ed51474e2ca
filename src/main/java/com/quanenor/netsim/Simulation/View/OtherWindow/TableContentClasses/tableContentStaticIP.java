/*
 * Holds the five text values of one routing table row in StringProperty fields. Each has a getter
 * for its text and an accessor that returns the live property. Rows are compared field by field.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/** One row of a configuration table; the columns bind to its properties. */
public class tableContentStaticIP {

    private final StringProperty networkDestination = new SimpleStringProperty();
    private final StringProperty gateWay = new SimpleStringProperty();
    private final StringProperty subnetMask = new SimpleStringProperty();
    /**
     * Kept as text like the other fields; no number is parsed here.
     */
    private final StringProperty metricsField = new SimpleStringProperty();
    private final StringProperty interfaceId = new SimpleStringProperty();

    /**
     * Argument order is destination, gateway, mask, metric field, interface. All are strings
     * stored as given, so swapping two still compiles but fills the wrong columns.
     */
    public tableContentStaticIP(String networkDestination, String gateWay, String subnetMask, String metricsField, String interfaceId) {
        this.networkDestination.set(networkDestination);
        this.gateWay.set(gateWay);
        this.subnetMask.set(subnetMask);
        this.metricsField.set(metricsField);
        this.interfaceId.set(interfaceId);
    }

    public String getNetworkDestination() {
        return networkDestination.get();
    }

    public StringProperty networkDestinationProperty() {
        return networkDestination;
    }

    public String getGateWay() {
        return gateWay.get();
    }

    public StringProperty gateWayProperty() {
        return gateWay;
    }

    public String getSubnetMask() {
        return subnetMask.get();
    }

    public StringProperty subnetMaskProperty() {
        return subnetMask;
    }

    public String getMetricsField() {
        return metricsField.get();
    }

    public StringProperty metricsFieldProperty() {
        return metricsField;
    }

    public String getInterfaceId() {
        return interfaceId.get();
    }

    public StringProperty interfaceIdProperty() {
        return interfaceId;
    }


    /** True when every column holds the same text as in the other row. */
    public boolean isEqual(tableContentStaticIP other) {
        return java.util.Objects.equals(networkDestination.get(), other.networkDestination.get())
            && java.util.Objects.equals(gateWay.get(), other.gateWay.get())
            && java.util.Objects.equals(subnetMask.get(), other.subnetMask.get())
            && java.util.Objects.equals(metricsField.get(), other.metricsField.get())
            && java.util.Objects.equals(interfaceId.get(), other.interfaceId.get());
    }
}
