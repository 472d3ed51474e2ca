/*
 * makeResizable attaches four mouse handlers to one rectangle, and they share a two-flag array.
 * Press records which edges lie within MARGIN of the pointer, drag resizes along those edges, and
 * release clears the flags. Moving the mouse without a button only swaps the cursor. Each call
 * adds a fresh set of handlers.
 */
package com.quanenor.NetSim.Simulation.BuildingValidator;

import javafx.scene.Cursor;
import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Rectangle;

/**
 * Lets the user resize a rectangle by dragging its right or bottom edge (or the corner between
 * them). The listener, when given, hears each new size.
 */
public class DragResizeMod {

    /**
     * This is the depth of the grab band inside the right and bottom edges, and also the smallest
     * size a drag can leave.
     */
    private static final double MARGIN = 6;

    public interface OnDragResizeEventListener {
        void onResize(Rectangle rectangle, double width, double height);
    }

    public static void makeResizable(Rectangle rectangle) {
        makeResizable(rectangle, null);
    }

    public static void makeResizable(Rectangle rectangle, OnDragResizeEventListener listener) {
        // edge[0] marks the right edge as grabbed and edge[1] the bottom; each call gets its own
        // array.
        boolean[] edge = new boolean[2];
        rectangle.addEventHandler(MouseEvent.MOUSE_MOVED, e -> {
            // For example, with a width of 100, any x above 94 counts as the right edge.
            boolean right = e.getX() > rectangle.getWidth() - MARGIN;
            boolean bottom = e.getY() > rectangle.getHeight() - MARGIN;
            rectangle.setCursor(right && bottom ? Cursor.SE_RESIZE : right ? Cursor.E_RESIZE : bottom ? Cursor.S_RESIZE : Cursor.DEFAULT);
        });
        rectangle.addEventHandler(MouseEvent.MOUSE_PRESSED, e -> {
            edge[0] = e.getX() > rectangle.getWidth() - MARGIN;
            edge[1] = e.getY() > rectangle.getHeight() - MARGIN;
        });
        rectangle.addEventHandler(MouseEvent.MOUSE_DRAGGED, e -> {
            if (edge[0]) {
                // The pointer's local x becomes the width, floored at MARGIN.
                rectangle.setWidth(Math.max(MARGIN, e.getX()));
            }
            if (edge[1]) {
                rectangle.setHeight(Math.max(MARGIN, e.getY()));
            }
            // The listener hears only drags that began on an edge.
            if ((edge[0] || edge[1]) && listener != null) {
                listener.onResize(rectangle, rectangle.getWidth(), rectangle.getHeight());
            }
        });
        rectangle.addEventHandler(MouseEvent.MOUSE_RELEASED, e -> edge[0] = edge[1] = false);
    }
}
