/*
 * Holds one access-control rule as eight string properties: action, direction, protocol, source
 * and destination address, source and destination port, and interface ID. The controller builds
 * one per table row, either from the form fields or from the eight space-separated fields of a
 * firewall file line, in that same order. Direction and protocol have private setters, so from
 * outside this class they are fixed once the row is constructed.
 */
package com.quanenor.netsim.simulation.acl;

import javafx.beans.property.SimpleStringProperty;

public class Acltable {

    private final SimpleStringProperty action;
    private final SimpleStringProperty direction;
    private final SimpleStringProperty protocol;
    private final SimpleStringProperty srcaddr;
    private final SimpleStringProperty destaddr;
    private final SimpleStringProperty srcport;
    private final SimpleStringProperty destport;
    private final SimpleStringProperty interfaceid;

    /**
     * The no-argument form gives a rule whose eight fields are all empty strings.
     */
    public Acltable() {
        this("", "", "", "", "", "", "", "");
    }

    public Acltable(String action, String direction, String protocol, String srcaddr, String destaddr, String srcport, String destport, String interfaceID) {
        // Each property starts as "" and is then set through the setters, so a null argument
        // leaves that property holding null.
        this.action = new SimpleStringProperty("");
        this.direction = new SimpleStringProperty("");
        this.protocol = new SimpleStringProperty("");
        this.srcaddr = new SimpleStringProperty("");
        this.destaddr = new SimpleStringProperty("");
        this.srcport = new SimpleStringProperty("");
        this.destport = new SimpleStringProperty("");
        this.interfaceid = new SimpleStringProperty("");
        setAction(action);
        setDirection(direction);
        setProtocol(protocol);
        setSrcaddr(srcaddr);
        setDestaddr(destaddr);
        setSrcport(srcport);
        setDestport(destport);
        setInterfaceid(interfaceID);
    }

    public String getAction() {
        return action.get();
    }

    public void setAction(String aclAction) {
        this.action.set(aclAction);
    }

    public String getProtocol() {
        return protocol.get();
    }

    /**
     * Private, like setDirection, so only the constructor sets the protocol.
     */
    private void setProtocol(String aclProtocol) {
        this.protocol.set(aclProtocol);
    }

    public String getDirection() {
        return direction.get();
    }

    private void setDirection(String aclDirection) {
        this.direction.set(aclDirection);
    }

    public String getSrcaddr() {
        return srcaddr.get();
    }

    public void setSrcaddr(String sAddr) {
        this.srcaddr.set(sAddr);
    }

    public String getDestaddr() {
        return destaddr.get();
    }

    public void setDestaddr(String dAddr) {
        this.destaddr.set(dAddr);
    }

    public String getSrcport() {
        return srcport.get();
    }

    public void setSrcport(String sPort) {
        this.srcport.set(sPort);
    }

    public String getDestport() {
        return destport.get();
    }

    public void setDestport(String dPort) {
        this.destport.set(dPort);
    }

    public String getInterfaceid() {
        return interfaceid.get();
    }

    public void setInterfaceid(String szInterfaceID) {
        this.interfaceid.set(szInterfaceID);
    }
}
