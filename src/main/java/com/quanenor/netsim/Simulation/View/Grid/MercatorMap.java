package com.quanenor.NetSim.Simulation.View.Grid;

/**
 * Turns longitude and latitude into screen coordinates for the map shown in the given extent,
 * with the Mercator projection the map tiles use.
 */
public class MercatorMap {

    private final double screenWidth;
    private final double screenHeight;
    private final double topY;
    private final double bottomY;
    private final double leftLongitude;
    private final double rightLongitude;

    /** The extent: top (largest) and bottom (smallest) latitude, left and right longitude. */
    public MercatorMap(double screenWidth, double screenHeight, double topLatitude, double bottomLatitude, double leftLongitude, double rightLongitude) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.topY = mercatorY(topLatitude);
        this.bottomY = mercatorY(bottomLatitude);
        this.leftLongitude = leftLongitude;
        this.rightLongitude = rightLongitude;
    }

    public double getScreenX(double longitude) {
        return screenWidth * (longitude - leftLongitude) / (rightLongitude - leftLongitude);
    }

    public double getScreenY(double latitude) {
        return screenHeight * (topY - mercatorY(latitude)) / (topY - bottomY);
    }

    /** The way back from getScreenY: the latitude shown at a screen y. */
    public double getLatitude(double screenY) {
        double y = topY - screenY * (topY - bottomY) / screenHeight;
        return Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
