/*
 * Draws a link between two points as a plain line on one half and an arrow on the other, with a
 * text label on the path. The three child nodes are created once and kept in fields, so the
 * layout, name, color and stroke-width setters all restyle the same nodes.
 */
package com.quanenor.NetSim.Simulation.UIElement.Elements;

import javafx.scene.Group;
import javafx.scene.control.Label;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;

public class ApplicationArrow extends Group
{
	private final Arrow arrow;
    private final Line line;
    private final Label label;

    public ApplicationArrow() 
    {
        this(new Line(), new Arrow(), new Label());
    }

    /**
     * Passing the nodes to the Group constructor adds them as children in this order, so the label
     * paints above the arrow and the arrow above the line.
     */
    private ApplicationArrow(Line line, Arrow arrow, Label label) 
    {
        super(line, arrow,label);
        this.arrow = arrow;
        this.line = line;
        this.label = label;
    }

    public Arrow getArrow() 
    {
        return arrow;
    }

    public Line getLine() 
    {
        return line;
    }

    /**
     * Splits the segment at its midpoint: the line runs in from the second point, the arrow runs
     * in from the first point, and the label sits where they meet; (0,0) and (100,40) give
     * (50,20).
     */
    public final void setLayout(double x1, double y1, double x2, double y2)
    {
        double midx = (x1 + x2) / 2;
        double midY = (y1 + y2) / 2;

        line.setStartX(x2);
        line.setEndX(midx);
        line.setStartY(y2);
        line.setEndY(midY);

        arrow.setStartX(x1);
        arrow.setEndX(midx);
        arrow.setStartY(y1);
        arrow.setEndY(midY);

        label.setLayoutX(midx);
        label.setLayoutY(midY); 
    }
    
    /**
     * Moves only the arrow half, so the line keeps its earlier coordinates; the label goes to the
     * quarter point near the first point, so (0,0) and (100,40) put it at (25,10).
     */
    public final void setLayout(double x1, double y1, double x2, double y2, boolean flag)
    {
        double midx = (x1 + x2) / 2;
        double midY = (y1 + y2) / 2;

        arrow.setStartX(x1);
        arrow.setEndX(midx);
        arrow.setStartY(y1);
        arrow.setEndY(midY);

        double m_midx = (x1 + midx) / 2;
        double m_midY = (y1 + midY) / 2;
        label.setLayoutX(m_midx); //midpoint
        label.setLayoutY(m_midY); //midpoint 
    }
    
    public void setName(String name)
    {
    	label.setText(name);
    }
    
    public void setColor(String color)
    {
        String strokeStyle = "-fx-stroke: ";
        line.setStyle(strokeStyle + color + ";");
        arrow.setColor(color);
        label.setStyle("-fx-text-fill: " + color + "; -fx-font: 13px Tahoma;");
    }
    public void setColor(Color color)
    {
        label.setTextFill(color);
        line.setStroke(color);
        arrow.setColor(color);
    }
    public String getColor()
    {
        return label.getTextFill().toString();
    }
    public void setStrokeWidth(double value)
    {
        line.setStrokeWidth(value);
    	arrow.setStrokeWidth(value);
    }
}
