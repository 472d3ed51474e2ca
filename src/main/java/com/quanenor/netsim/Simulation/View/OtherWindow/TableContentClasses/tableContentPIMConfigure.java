/*
 * Keeps four text values of one row as StringProperty fields. Three of them have plain getters,
 * and two are exposed as live properties. The router name and interface are also joined into one
 * id for display.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/** One row of a configuration table; the columns bind to its properties. */
public class tableContentPIMConfigure {

    private final StringProperty multiCastAddress = new SimpleStringProperty();
    private final StringProperty rpId = new SimpleStringProperty();
    private final StringProperty routerName = new SimpleStringProperty();
    private final StringProperty routerInterface = new SimpleStringProperty();

    /**
     * Arguments go in the order address, rpId, router name, interface. They are stored as given.
     */
    public tableContentPIMConfigure(String multiCastAddress, String rpId, String routerName, String routerInterface) {
        this.multiCastAddress.set(multiCastAddress);
        this.rpId.set(rpId);
        this.routerName.set(routerName);
        this.routerInterface.set(routerInterface);
    }

    public String getMultiCastAddress() {
        return multiCastAddress.get();
    }

    public StringProperty multiCastAddressProperty() {
        return multiCastAddress;
    }

    public String getRpId() {
        return rpId.get();
    }

    public StringProperty rpIdProperty() {
        return rpId;
    }

    public String getRouterName() {
        return routerName.get();
    }

    /** The router and its interface as one id, e.g. Router_1_WAN2. */
    public String getRouterInterfaceId() {
        // A null name or interface is joined as the text null, e.g. null_WAN2.
        return routerName.get() + "_" + routerInterface.get();
    }

    /**
     * Builds a new property from the joined text on each call. It holds the value at that moment
     * and does not follow later changes to the name or interface.
     */
    public StringProperty getRouterInterfaceIdProperty() {
        return new SimpleStringProperty(getRouterInterfaceId());
    }

    /** True when every column holds the same text as in the other row. */
    public boolean isEqual(tableContentPIMConfigure other) {
        // Compares name and interface separately, not the joined id. So name A with interface B_C
        // and name A_B with interface C are unequal, although both give the id A_B_C.
        return java.util.Objects.equals(multiCastAddress.get(), other.multiCastAddress.get())
            && java.util.Objects.equals(rpId.get(), other.rpId.get())
            && java.util.Objects.equals(routerName.get(), other.routerName.get())
            && java.util.Objects.equals(routerInterface.get(), other.routerInterface.get());
    }
}
