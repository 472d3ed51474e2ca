/*
 * Holds one packet transmission record parsed from a comma-separated line, kept as text.
 */
package com.quanenor.NetSim.PacketAnimation.Animationfile;

public class TransmitPacketClass {
    private final String srcNodeID;
    private final String destNodeID;
    private final String color;
    private final String text;
    private final String startTime;

    TransmitPacketClass(String line)
    {
        // The line needs at least seven fields; fields 0 and 4 are dropped, and the start time
        // stays a string.
        String []parts = line.split(",");
        srcNodeID = parts[1];
        destNodeID = parts[2];
        startTime = parts[3];
        text = parts[5];
        color = parts[6];
    }

    public String getSrcNodeID() {
        return srcNodeID;
    }

    public String getDestNodeID() {
        return destNodeID;
    }

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    String getStartTime() {
        return startTime;
    }
}
