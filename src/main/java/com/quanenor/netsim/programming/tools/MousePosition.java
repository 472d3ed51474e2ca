package com.quanenor.netsim.programming.tools;

import com.quanenor.netsim.programming.window.ProgrammingWindowView;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;

/**
 * MousePosition This class is used to compute a position for a component
 * near the current mouse position, kept within the screen.
 */
public class MousePosition {

    /*
     * Returns a point near the mouse position on the second frame, adjusted
     * so that a component of the given size stays on the screen
     */
    public static Point getMousePoint(int nCompWidth, int nCompHeight) {
        int nX = 0, nY = 0;

        try {
            /*
             * To get the current window using frames
             */
            Frame[] OFrame = ProgrammingWindowView.getFrames();
            // Fewer than two frames, or a pointer outside the frame (getMousePosition gives null),
            // throws before nX is set. The catch below then makes the method return (0, 0).
            Point OPoint = new Point(OFrame[1].getMousePosition());
            /*
             * Converting the mouse position as double data type into integer
             * data type
             */
            nX = (int) OPoint.getX() + 10;
            // The component is placed 10 px right of the pointer and 30 px below it.
            nY = (int) OPoint.getY() + 30;
            /*
             * Getting the screen width and height
             */
            int nScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            // Keeps the bottom 30 px of the screen free.
            int nScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 30;

            /*
             * To verify X position is placed within the screen
             */
            if ((nX + nCompWidth) > nScreenWidth) {
                // Flips the component to the left of the pointer. Example: pointer x 1800, screen
                // 1920, width 200 gives nX 1810; 2010 > 1920, so nX = 1810 - 200 - 25 = 1585.
                nX = nX - nCompWidth - 25;
            }
            /*
             * To verify Y position is placed within the screen
             */
            if (nY + nCompHeight > nScreenHeight) {
                nY = nY - nCompHeight - 15;
            }
            // Clamping comes after the flip because a component wider than the pointer's x would
            // move off the left or top edge.
            if (nX < 0) {
                nX = 0;
            }
            if (nY < 0) {
                nY = 0;
            }
        } catch (Exception e) {
        }

        return new Point(nX, nY);
    }
}
