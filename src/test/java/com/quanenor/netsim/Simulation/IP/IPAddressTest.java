package com.quanenor.NetSim.Simulation.IP;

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
}
