/*
 * Line between two points. The second constructor also shows the link's ID at the midpoint, adds
 * the label and the line to the pane, and registers both with the link object under a device ID.
 */
package com.quanenor.NetSim.Simulation.UIElement.Elements;

import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;

import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Line;

public class NSLinkLine extends Line
{
    public NSLinkLine(Double x1, Double y1, Double x2, Double y2) //common
    {
        this.setStartX(x1);
        this.setStartY(y1);
        this.setEndX(x2);
        this.setEndY(y2);
    }
    public NSLinkLine(Double x1, Double y1, Double x2, Double y2, LinkUIClass linkObj,Integer deviceID, AnchorPane pane)
    {
        this.setStartX(x1);
        this.setStartY(y1);
        this.setEndX(x2);
        this.setEndY(y2);
        // Base look for every link: 2px wide at half opacity; for ends (0,0) and (80,60) the ID
        // label sits at (40,30).
        this.setStrokeWidth(2.0);
        this.setOpacity(0.5);
        Label label = new Label(String.valueOf(linkObj.getLinkID()));
        double midX = (x1 + x2) / 2;
        double midY = (y1 + y2) / 2;
        label.setLayoutX(midX);//midpoint
        label.setLayoutY(midY); //midpoint 
        Enums.linkType linkType = linkObj.getType();
        // Wireless link types are drawn dashed, 10 units on and 5 off, in a fixed color, and are
        // less transparent than the 0.5 used for other links.
        if(linkType == Enums.linkType.WIRELESS_M2M || linkType == Enums.linkType.WIRELESS_P2M || linkType == Enums.linkType.WIRELESS_P2P)
        {
            this.getStrokeDashArray().addAll(10.0, 5.0);
            this.setStroke(Paint.valueOf("1885ad"));
            this.setOpacity(0.75);
        }
        // The label is added before the line, so the line paints over the label where they
        // overlap.
        pane.getChildren().add(label);
        pane.getChildren().add(this);
        linkObj.addLinkLineMap(deviceID,this,label);
    }
}
