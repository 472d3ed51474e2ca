/*
 * Turns one parsed custom shape record into a JavaFX node. getShape picks a builder from the type
 * field. Each builder passes fields 5 to 8 to coordinates, which swaps a device id for that
 * device's current position and converts the points to screen pixels for either the grid view or
 * the map view. The line and arrow builders then apply optional styling fields, and the circle
 * builder takes its radius from the distance between the two points.
 */
package com.quanenor.NetSim.PacketAnimation.view.Custom_Shapes;

import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.variables;
import com.quanenor.NetSim.Simulation.UIElement.Elements.Arrow;
import com.quanenor.NetSim.PacketAnimation.view.grid.mapViewClass;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.xmlConfig;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.Node;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

class ShapesClass {
    //this function returns the custom shapes line, arrow and circles
    public Node getShape(String parts[]) {
        Node node;
        // Type names match case-sensitively; any other value yields null.
        switch (parts[1]) {
            case "line": node = line(parts);
            break;
            case "arrow": node = arrow(parts);
            break;
            case "circle": node = circle(parts);
            break;
            default: node = null;
        }
        return node;
    }

    //to display line
    private Node line(String parts[]) {
        // Fields 5 to 8 are the point pair; fields 9 to 12 are optional width, dash style, colour
        // and opacity, and an empty one keeps the JavaFX default.
        Double coordinates[] = coordinates(parts[5],parts[6],parts[7],parts[8]);
        Line line = new Line();
        line.setStartX(coordinates[0]);
        line.setStartY(coordinates[1]);
        line.setEndX(coordinates[2]);
        line.setEndY(coordinates[3]);
        if(parts[9].length()!=0)    line.setStrokeWidth(Double.parseDouble(parts[9]));
        // Only style value 2 gives a dashed stroke of 25-pixel dashes and 10-pixel gaps; any other
        // value leaves the stroke solid.
        if(parts[10].length()!=0 && parts[10].equals("2"))    line.getStrokeDashArray().addAll(25.0, 10.0);
        // Paint.valueOf takes a web colour string, such as a colour name or a hex value.
        if(parts[11].length()!=0)   line.setStroke(Paint.valueOf(parts[11]));
        if(parts[12].length()!=0)   line.setOpacity(Double.parseDouble(parts[12]));
        return line;
    }

    //to display arrow
    private Node arrow(String parts[]) {
        Double coordinates[] = coordinates(parts[5],parts[6],parts[7],parts[8]);
        Arrow arrow = new Arrow();
        arrow.setStartX(coordinates[0]);
        arrow.setStartY(coordinates[1]);
        arrow.setEndX(coordinates[2]);
        arrow.setEndY(coordinates[3]);
        if(parts[9].length()!=0)    arrow.setStrokeWidth(Double.parseDouble(parts[9]));
        if(parts[10].length()!=0 && parts[10].equals("2"))    arrow.getStrokeDashArray().addAll(25.0,10.0);
        if(parts[11].length()!=0)   arrow.setColor(parts[11]);
        if(parts[12].length()!=0)   arrow.setOpacity(Double.parseDouble(parts[12]));
        return arrow;
    }

    //this function calculates the coordinates based on the map type : Grid or Real Map
    private Double [] coordinates(String x1, String x2, String y1, String y2) {
        // The source point is (x1, y1) and the destination is (x2, y2), so with the call order
        // used here the record fields run source X, destination X, source Y, destination Y.
        Double [] res = new Double[4];
        String environmentViewtype = xmlConfig.guiINformationObj.getEnvironmentViewtype();
        Double sourceX, sourceY;
        Double destX, destY;
        Double length = Double.parseDouble(xmlConfig.guiINformationObj.getEnvironmentLength());
        Map<String, Double> source, dest;
        // -1 means the other argument is a device id whose current position is looked up.
        // x1 and y1 are parsed as decimals, so values such as "3.5" are accepted.
        if(Double.parseDouble(x1) == -1)
        {
            String sourcePos = PacketAnimationMain.obj.getNodePlacementMainObj().getDevicePos(x2);
            source = PacketAnimationMain.obj.getNodePlacementMainObj().getCoordinates(sourcePos);
        }
        else {
            source = new HashMap<>();
            source.put("X", Double.parseDouble(x1));
            source.put("Y", Double.parseDouble(y1));
        }
        if(Double.parseDouble(y1) == -1)
        {
            String destPos = PacketAnimationMain.obj.getNodePlacementMainObj().getDevicePos(y2);
            dest = PacketAnimationMain.obj.getNodePlacementMainObj().getCoordinates(destPos);
        }
        else {
            dest = new HashMap<>();
            dest.put("X", Double.parseDouble(x2));
            dest.put("Y", Double.parseDouble(y2));
        }
        if (environmentViewtype.equalsIgnoreCase("Grid View")) {
            // Grid units become pixels: the screen width less a 75-pixel margin on each side,
            // spread over the environment length, times the zoom level. Example: width 1150,
            // length 500 and zoom 1 give 2 pixels per unit, so X = 100 lands at 100 * 2 + 75 =
            // 275.
            double grid_property = (PacketAnimationMain.obj.getScreenWidth() - 150) / length;
            grid_property = grid_property * variables.zoomLevel;
            sourceX = (source.get("X") * grid_property) + 75;
            destX = (dest.get("X") * grid_property) + 75;

            sourceY = (source.get("Y") * grid_property) + 75;
            destY = (dest.get("Y") * grid_property) + 75;
        }
        else
        {
            //Determine marker positions based on map dimensions.
            sourceX = mapViewClass.lon2Merc(source.get("X"));
            destX = mapViewClass.lon2Merc(dest.get("X"));
            sourceY = mapViewClass.lat2Merc(source.get("Y"));
            destY = mapViewClass.lat2Merc(dest.get("Y"));

            // Each Mercator value is placed by its fraction of the span between the map edges,
            // times the screen width, plus 25; both axes use the width. Example: left 0, right 10,
            // value 5 and width 1000 give 1000 * 0.5 + 25 = 525.
            sourceX = PacketAnimationMain.obj.getScreenWidth() * (sourceX - mapViewClass.left) /
                    (mapViewClass.right - mapViewClass.left) + 25;
            sourceY = PacketAnimationMain.obj.getScreenWidth() * (sourceY - mapViewClass.up) /
                    (mapViewClass.down - mapViewClass.up) + 25;

            destX = PacketAnimationMain.obj.getScreenWidth() * (destX - mapViewClass.left) /
                    (mapViewClass.right - mapViewClass.left) + 25;
            destY = PacketAnimationMain.obj.getScreenWidth() * (destY - mapViewClass.up) /
                    (mapViewClass.down - mapViewClass.up) + 25;

        }
        res[0] = sourceX;
        res[1] = sourceY;
        res[2] = destX;
        res[3] = destY;
        return res;
    }

    //to display Circle
    private Node circle(String parts[]) {
        Double coordinates[] = coordinates(parts[5],parts[6],parts[7],parts[8]);
        Circle circle = new Circle();
        circle.setCenterX(coordinates[0]);
        circle.setCenterY(coordinates[1]);
        // The circle is centred on the source point and passes through the destination point.
        circle.setRadius(getRadius(coordinates));
        return circle;
    }

    private double getRadius(Double[] coordinates) {
        // Euclidean distance in screen pixels; for points (0, 0) and (3, 4) it is 5.
        return Math.sqrt((coordinates[2]-coordinates[0]) * (coordinates[2]-coordinates[0])
                + (coordinates[3]-coordinates[1]) * (coordinates[3] - coordinates[1]));
    }
}
