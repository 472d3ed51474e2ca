/*
 * Draws a straight arrow as a JavaFX Path. Four coordinate properties hold the two ends, and a
 * change to any of them rebuilds the path's elements, so callers move the arrow only through the
 * setters.
 */
package com.quanenor.NetSim.Simulation.UIElement.Elements;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.paint.Color;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;

/**
 * A line from (startX, startY) to (endX, endY) with an arrow head at the end.
 */
public class Arrow extends Path {

    private static final double HEAD_LENGTH = 10;
    /**
     * The angle between the shaft and each stroke of the head. With HEAD_LENGTH 10, each stroke
     * ends about 9.06 back along the shaft and 4.23 to its side.
     */
    private static final double HEAD_ANGLE = Math.toRadians(25);

    private final DoubleProperty startX = new SimpleDoubleProperty();
    private final DoubleProperty startY = new SimpleDoubleProperty();
    private final DoubleProperty endX = new SimpleDoubleProperty();
    private final DoubleProperty endY = new SimpleDoubleProperty();

    public Arrow() {
        startX.addListener(o -> update());
        startY.addListener(o -> update());
        endX.addListener(o -> update());
        endY.addListener(o -> update());
        // Draws once here, so a new arrow has a path before any setter runs.
        update();
    }

    /**
     * Rebuilds every element: the shaft, then a stroke from one side point to the tip and on to
     * the other side point. For (0,0) to (10,0) the angle is 0 and the side points are (0.94,
     * 4.23) and (0.94, -4.23). When both ends coincide, atan2 gives 0, so the head is drawn as for
     * a shaft along +x.
     */
    private void update() {
        double angle = Math.atan2(endY.get() - startY.get(), endX.get() - startX.get());
        getElements().setAll(new MoveTo(startX.get(), startY.get()), new LineTo(endX.get(), endY.get()),
                new MoveTo(endX.get() - HEAD_LENGTH * Math.cos(angle - HEAD_ANGLE), endY.get() - HEAD_LENGTH * Math.sin(angle - HEAD_ANGLE)),
                new LineTo(endX.get(), endY.get()),
                new LineTo(endX.get() - HEAD_LENGTH * Math.cos(angle + HEAD_ANGLE), endY.get() - HEAD_LENGTH * Math.sin(angle + HEAD_ANGLE)));
    }

    /**
     * Each setter fires its property's listener, so setting all four coordinates to new values
     * rebuilds the path four times.
     */
    public void setStartX(double value) { startX.set(value); }

    public void setStartY(double value) { startY.set(value); }

    public void setEndX(double value) { endX.set(value); }

    public void setEndY(double value) { endY.set(value); }

    public double getStartX() { return startX.get(); }

    public double getStartY() { return startY.get(); }

    public double getEndX() { return endX.get(); }

    public double getEndY() { return endY.get(); }

    /** A colour as Color.web reads it: a CSS name or value, or 0xRRGGBBAA as Color.toString writes it. */
    public void setColor(String color) {
        setColor(Color.web(color));
    }

    public void setColor(Color color) {
        // Clears the inline style first, because an inline -fx-stroke would take precedence over a
        // stroke set in code.
        setStyle("");
        setStroke(color);
    }
}
