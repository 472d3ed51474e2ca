/*
 * Stores one building's rectangle, colours, size and name as unchanged strings, with no parsing or
 * checks, and only code in this package can construct it.
 */
package com.quanenor.NetSim.PacketAnimation.xmlfile.Config;

public class BuildingInformation {
    private final String buildingID;
    private final String x1;
    private final String x2;
    private final String y1;
    private final String y2;
    private final String fillColor;
    private final String strokeColor;
    private final String width;
    private final String bredth;
    private final String buildingname;
    /**
     * The constructor takes x1, x2, y1, y2, then fill and stroke colour, then width, bredth and
     * name. Every parameter is a String, so two swapped arguments still compile and are stored in
     * the wrong fields.
     */
    BuildingInformation(String buildingID, String x1, String x2, String y1, String y2, String fillColor, String strokeColor,String width,String bredth, String buildingname) {
        this.buildingID = buildingID;
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        this.fillColor = fillColor;
        this.strokeColor=strokeColor;
        this.width=width;
        this.bredth=bredth;
        this.buildingname = buildingname;
    }

    public String getBuildingID() {
        return buildingID;
    }

    public String getX1() {
        return x1;
    }

    public String getY1() {
        return y1;
    }

    public String getFillColor() {
        return fillColor;
    }
    public String getStrokeColor() {
        return strokeColor;
    }
    public String getWidth() {
        return width;
    }
    public String getBredth() {
        return bredth;
    }

    public String getBuildingname() {
        return buildingname;
    }

}
