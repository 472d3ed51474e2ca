/*
 * Checks two IP rules: incrementIP steps past the end of a third-octet block, and an address set
 * by hand on a Network interface is kept when a later link joins the same switch. The second test
 * swaps the static Global.networkName and restores it in finally, so other tests see the old
 * value.
 */
package com.quanenor.NetSim.Simulation.IP;

import com.quanenor.NetSim.Simulation.Data.Global;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class IPAddressTest {

    @Test
    void incrementMovesToTheNextSubnetAfter254() {
        IPAddress address = new IPAddress();
        address.setIpAddress("192.168.1.254");
        address.incrementIP();
        assertEquals("192.168.2.1", address.toString());
    }

    @Test
    void aManualAddressSurvivesANewLinkInItsSubnet() {
        String networkName = Global.networkName;
        Global.networkName = "Internetworks";
        try {
            Network network = new Network(null);
            network.addNewDevice("ROUTER", 1000001);
            network.addNewDevice("SWITCH", 1000002);
            network.addNewDevice("DEVICE", 1000003);
            network.addNewDevice("DEVICE", 1000004);
            network.addLink(1000001, 1000002);
            network.addLink(1000002, 1000003);
            network.setManualIp(1000001, 1000002, 0, "192.168.10.1");
            network.addLink(1000002, 1000004);
            assertEquals("192.168.10.1", network.getIpAddress(1000001, 1000002, 0));
        } finally {
            Global.networkName = networkName;
        }
    }
}
