/*
 * Defines fixed choice sets shared across the simulator: link kinds, toolbar modes, node and link
 * endpoint kinds, and canvas view styles.
 */
package com.quanenor.NetSim.Simulation.Data;

public class Enums
{
    public enum linkType
    {
        WIRED_P2P,
        WIRED_P2M,
        WIRED_M2M,
        WIRELESS_P2P,
        WIRELESS_P2M,
        WIRELESS_M2M,
        WIRELESS_P2M_SAT,
        WIRED_P2P_CORE
    }

    public enum toolBarSelection
    {
        Device,
        P2PLink,
        M2MLink,
        AddSubnet,
        SubnetSelected,
        Building,
        None
    }

    public enum nodeType
    {
        Device,
        M2MNode
    }

    /**
     * Unlike nodeType, the endpoint enums add None, so an endpoint can hold neither kind.
     */
    public enum linkSourceType
    {
        Device,
        M2MNode,
        None
    }

    public enum linkDestinationType
    {
        Device,
        M2MNode,
        None
    }

    public enum viewType
    {
        Grid,
        NoGrid,
        Map,
        Image,
        Custom,
        Grid3D
    }
}
