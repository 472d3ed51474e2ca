package com.quanenor.NetSim.PacketAnimation.xmlfile.Config;

import java.util.List;

/**
 * One DEVICE of Configuration.netsim. The position is "x,y,z" (longitude and latitude for map and
 * geographic positions); node movement replaces it while the animation plays.
 */
public class device {

    private final String deviceId;
    private final String deviceName;
    private final String deviceImage;
    private final List<String> ipAddresses;
    private final List<String> vlanIds;
    private String pos;

    device(String deviceId, String deviceName, String deviceImage, String pos, List<String> ipAddresses, List<String> vlanIds) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceImage = deviceImage;
        this.pos = pos;
        this.ipAddresses = ipAddresses;
        this.vlanIds = vlanIds;
    }

    public String getDeviceId() { return deviceId; }

    public String getDeviceName() { return deviceName; }

    public String getDeviceImage() { return deviceImage; }

    public String getPos() { return pos; }

    public void setPos(String pos) { this.pos = pos; }

    public List<String> getIpAddresses() { return ipAddresses; }

    public List<String> getVlanIds() { return vlanIds; }
}
