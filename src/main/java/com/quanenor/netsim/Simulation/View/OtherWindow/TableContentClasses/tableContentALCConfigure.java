/*
 * Wraps eight text values in JavaFX StringProperty fields so that a TableView can show them as one
 * row. Each value has a plain getter and a property accessor. The accessor returns the stored
 * property itself, so a change made through it is seen by the getter and by isEqual.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/** One row of a configuration table; the columns bind to its properties. */
public class tableContentALCConfigure {

    /**
     * Each property is created empty and then filled once by the constructor. The field is final,
     * so the property object a column binds to never changes.
     */
    private final StringProperty action = new SimpleStringProperty();
    private final StringProperty direction = new SimpleStringProperty();
    private final StringProperty protocol = new SimpleStringProperty();
    private final StringProperty interfaceID = new SimpleStringProperty();
    private final StringProperty sourceAddress = new SimpleStringProperty();
    private final StringProperty destinationAddress = new SimpleStringProperty();
    private final StringProperty sourcePort = new SimpleStringProperty();
    private final StringProperty destinationPort = new SimpleStringProperty();

    /**
     * Arguments go in column order: action, direction, protocol, interface, source and destination
     * address, then source and destination port. All are strings, so swapping two still compiles
     * but fills the wrong columns. A null is stored as null text.
     */
    public tableContentALCConfigure(String action, String direction, String protocol, String interfaceID, String sourceAddress, String destinationAddress, String sourcePort, String destinationPort) {
        this.action.set(action);
        this.direction.set(direction);
        this.protocol.set(protocol);
        this.interfaceID.set(interfaceID);
        this.sourceAddress.set(sourceAddress);
        this.destinationAddress.set(destinationAddress);
        this.sourcePort.set(sourcePort);
        this.destinationPort.set(destinationPort);
    }

    public String getAction() {
        return action.get();
    }

    /**
     * Returns the live property, so a column bound to it updates whenever the value is set.
     */
    public StringProperty actionProperty() {
        return action;
    }

    public String getDirection() {
        return direction.get();
    }

    public StringProperty directionProperty() {
        return direction;
    }

    public String getProtocol() {
        return protocol.get();
    }

    public StringProperty protocolProperty() {
        return protocol;
    }

    public String getInterfaceID() {
        return interfaceID.get();
    }

    public StringProperty interfaceIDProperty() {
        return interfaceID;
    }

    public String getSourceAddress() {
        return sourceAddress.get();
    }

    public StringProperty sourceAddressProperty() {
        return sourceAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress.get();
    }

    public StringProperty destinationAddressProperty() {
        return destinationAddress;
    }

    public String getSourcePort() {
        return sourcePort.get();
    }

    public StringProperty sourcePortProperty() {
        return sourcePort;
    }

    public String getDestinationPort() {
        return destinationPort.get();
    }

    public StringProperty destinationPortProperty() {
        return destinationPort;
    }


    /** True when every column holds the same text as in the other row. */
    public boolean isEqual(tableContentALCConfigure other) {
        // Compares text with Objects.equals, so two null values count as equal and letter case
        // matters. The chain stops at the first unequal column. The argument must not be null.
        // Example: two rows that differ only in destination port are unequal.
        return java.util.Objects.equals(action.get(), other.action.get())
            && java.util.Objects.equals(direction.get(), other.direction.get())
            && java.util.Objects.equals(protocol.get(), other.protocol.get())
            && java.util.Objects.equals(interfaceID.get(), other.interfaceID.get())
            && java.util.Objects.equals(sourceAddress.get(), other.sourceAddress.get())
            && java.util.Objects.equals(destinationAddress.get(), other.destinationAddress.get())
            && java.util.Objects.equals(sourcePort.get(), other.sourcePort.get())
            && java.util.Objects.equals(destinationPort.get(), other.destinationPort.get());
    }
}
