/*
 * Lists the node kinds a NetworkNode can record as its type.
 */
package com.quanenor.NetSim.Simulation.IP;

enum DeviceType{
    Device,
    Router,
    L3switch,
    Switch,
    nrdevice,
    defaultNode;
}
