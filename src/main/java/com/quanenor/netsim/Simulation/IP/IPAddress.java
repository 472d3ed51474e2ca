/*
 * Holds a dotted four-number address plus a prefix length, and can parse, copy, compare, step and
 * print it. The int-based setter resets the prefix to 16, while the copy and string setters keep
 * whatever prefix the object already has.
 */
package com.quanenor.NetSim.Simulation.IP;

public class IPAddress {

    private int octA = 0;
    private int octB = 0;
    private int octC = 0;
    private int octD = 0;

    /**
     * Prefix length; only 16 gets a dotted mask from getSubnetIp.
     */
    private int subnetMask = 16;

    public void setIpAddress(int oA, int oB, int oC, int oD) {
        octA = oA;
        octB = oB;
        octC = oC;
        octD = oD;
        subnetMask = 16;
    }

    public void setIpAddress(IPAddress currIp) {
        octA = currIp.octA;
        octB = currIp.octB;
        octC = currIp.octC;
        octD = currIp.octD;
    }

    /**
     * Splits on literal dots; a part that is not a number throws NumberFormatException, and fewer
     * than four parts throws ArrayIndexOutOfBoundsException.
     */
    public void setIpAddress(String currIp) {
        String[] parts = currIp.split("\\.");
        octA = Integer.valueOf(parts[0]);
        octB = Integer.valueOf(parts[1]);
        octC = Integer.valueOf(parts[2]);
        octD = Integer.valueOf(parts[3]);
    }

    public void incrementIP() {
        octD++;
        if(octD == 255) {
            octC++;
            octD = 1;
        }
    }

    @Override
    public String toString() {
        return octA + "." + octB + "." + octC + "." + octD;
    }

    /**
     * Prints the address with its prefix and no newline, whereas toString leaves the prefix out.
     */
    public void printIp() {
        System.out.print(octA + ".");
        System.out.print(octB + ".");
        System.out.print(octC + ".");
        System.out.print(octD + "/");
        System.out.print(subnetMask);
    }

    public void setSubnetMask(int subnetMask) {
        this.subnetMask = subnetMask;
    }

    public int getOctA() {
        return octA;
    }

    public int getOctB() {
        return octB;
    }

    public int getOctC() {
        return octC;
    }

    public int getOctD() {
        return octD;
    }

    public String getSubnetIp() {
        if(subnetMask == 16)
            return "255.255.0.0";
        else
            return "";
    }

    /**
     * Compares only the four numbers; the prefix is ignored.
     */
    public boolean equalIpAddress(IPAddress currIp) {
        return octA == currIp.octA && octB == currIp.octB && octC == currIp.octC && octD == currIp.octD;
    }
}
