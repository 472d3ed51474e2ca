/*
 * Draws the network's link configuration onto the node placement view. In 2D views each link
 * becomes a line with a name label on an AnchorPane. In the 3D grid view each link becomes a
 * cylinder with an id label, kept in shared static maps. linkMain walks every configured link,
 * resolves the device names in its device string to device positions and registers each drawn
 * source-destination pair in the shared link-connection map. It then converts both endpoints
 * through setCoordinates and hands them to the 2D or 3D helpers. Only wired point-to-point and
 * wired point-to-multipoint links are drawn; other medium and type combinations are skipped.
 */
package com.quanenor.NetSim.PacketAnimation.view.NodePlacement;

import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.variables;
import com.quanenor.NetSim.PacketAnimation.view.grid.Grid3D.Mesh3DChartPanel;
import com.quanenor.NetSim.PacketAnimation.view.grid.mapViewClass;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.device;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.linkInformation;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.xmlConfig;

import java.util.HashMap;
import java.util.Map;

import javafx.geometry.Point3D;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.paint.PhongMaterial;
import javafx.scene.shape.Cylinder;
import javafx.scene.shape.Line;
import javafx.scene.text.Font;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Translate;
import javafx.util.Pair;

/**
 *
 * Class to draw the connections between the nodes
 */
class ConnectionLink {

    /**
     * nodeObj supplies the endpoint coordinates, the grid scale and offset, and the pane object
     * map that the helpers below record drawn nodes in.
     */
    void linkMain(AnchorPane pane, nodePlacementMain nodeObj) {

        // The view type is read once and decides both the coordinate mapping in setCoordinates and
        // whether cylinders or lines are produced.
        String environmentViewtype = xmlConfig.guiINformationObj.getEnvironmentViewtype();

        //retrieve the link information and draw links according to input values
        Map<Integer,linkInformation> linkmap = xmlConfig.connectionInformationObj.getlinkinformation();
        for (linkInformation values : linkmap.values()) {

            String linkDevices = values.getLinkdevices();

            //retrieve the source and destination device names from devices string
            Map<Integer,String> devicePosMap = new HashMap<>();
            // Each pass takes the text between the first '@' and the first '>' as one device name
            // and drops everything up to that '>', so "@A>@B>" yields A then B; the loop ends when
            // no '@' remains.
            while(linkDevices.lastIndexOf('@')!=-1) {

                String part = linkDevices.substring(linkDevices.indexOf('@') + 1, linkDevices.indexOf('>'));
                linkDevices = linkDevices.substring(linkDevices.indexOf('>') + 1);
                // Keys follow insertion order, so key 0 is the first listed device and later keys
                // are the others; a name with no matching device stores null.
                devicePosMap.put(devicePosMap.size(),getDeviceInfoByName(part));
            }
            if ((values.getMedium().equals("WIRED")) && (values.getType().equals("POINT_TO_POINT"))) {

                Line line = new Line();

                //retrieve coordinates of the source and destination
                Map<String,Double> source = nodeObj.getCoordinates(devicePosMap.get(0));
                Map<String,Double> destination = nodeObj.getCoordinates(devicePosMap.get(1));

                //generate key for the map to store connection info for animation
                Pair<String, String> srcdestpair = new Pair<>(devicePosMap.get(0),devicePosMap.get(1));
                // The pair is ordered, so the reverse direction is a separate key; a repeated pair
                // simply overwrites the same value.
                PacketAnimationMain.obj.getVariablesObj().getLinkConnectionMedium().put(srcdestpair,1);

                //link information of simple and grid environment
                Map<String,Double> coordinates = setCoordinates(environmentViewtype, nodeObj, source, destination);

                // Colour and width from the configuration replace the defaults only when
                // non-empty; the colour must be text Color.valueOf accepts and the width must
                // parse as a number, or an exception is thrown.
                if(!(values.getLineColor().equalsIgnoreCase(""))){
                    line.setStroke(Color.valueOf(values.getLineColor()));
                }
                if(!(values.getLineWidth().equalsIgnoreCase(""))){
                    line.setStrokeWidth(Double.valueOf(values.getLineWidth()));
                }

                line.setOpacity(0.5);

                // In the 3D branch the colour is read again from values inside
                // setCylinderCoordinates, and the line width is not applied to the cylinder.
                if (environmentViewtype.equalsIgnoreCase("Grid3D View")) {

                    setCylinderCoordinates(coordinates, values);

                } else {

                    setLinkCoordinates(pane, line, nodeObj, coordinates);

                    setLinkLabel(values, coordinates, pane, nodeObj);
                }
            }else if((values.getMedium().equals("WIRED")) && (values.getType().equals("POINT_TO_MULTIPOINT"))) {

                //p-mp link one source to many destination
                for (int i = 1; i < devicePosMap.size(); i++) {

                    // One dashed line runs from key 0 to each other device, so a link naming n
                    // devices gives n-1 lines and n-1 registered pairs.
                    Line line = new Line();

                    Map<String, Double> source = nodeObj.getCoordinates(devicePosMap.get(0));
                    Map<String, Double> destination = nodeObj.getCoordinates(devicePosMap.get(i));

                    //map key
                    Pair<String, String> srcdestpair = new Pair<>(devicePosMap.get(0),devicePosMap.get(i));
                    PacketAnimationMain.obj.getVariablesObj().getLinkConnectionMedium().put(srcdestpair,1);

                    //link information of simple and grid environment
                    Map<String,Double> coordinates = setCoordinates(environmentViewtype, nodeObj, source, destination);

                    //setting link as dotted pattern
                    line.setStroke(Color.DEEPSKYBLUE);
                    // Dashes of 25 units with 10-unit gaps; the deep sky blue default is replaced
                    // if the link gives its own colour below.
                    line.getStrokeDashArray().addAll(25d, 10d);

                    if(!(values.getLineColor().equalsIgnoreCase(""))){
                        line.setStroke(Color.valueOf(values.getLineColor()));
                    }
                    if(!(values.getLineWidth().equalsIgnoreCase(""))){
                        line.setStrokeWidth(Double.valueOf(values.getLineWidth()));
                    }

                    line.setOpacity(0.5);

                    // The comparison ignores case, so it matches the same "Grid3D View" type
                    // tested in the point-to-point branch.
                    if (environmentViewtype.equalsIgnoreCase("Grid3d View")) {
                        setCylinderCoordinates(coordinates, values);
                    } else {
                        setLinkCoordinates(pane, line, nodeObj, coordinates);
                        setLinkLabel(values, coordinates, pane, nodeObj);
                    }
                }
            }
        }
    }

    //setting link coordinates via Line class coordinates
    private void setLinkCoordinates(AnchorPane pane, Line line, nodePlacementMain nodeObj, Map<String, Double> coordinates) {

        // The line is recorded under the next integer key, the map's current size.
        pane.getChildren().add(line);
        Map<Integer, Node> paneObjMap = nodeObj.getPaneObjMap();
        paneObjMap.put(paneObjMap.size(), line);

        Double destinationX = coordinates.get("DestinationX");
        Double destinationY = coordinates.get("DestinationY");
        Double sourceX = coordinates.get("SourceX");
        Double sourceY = coordinates.get("SourceY");

        // The line runs from destination to source, each point shifted by 20 on both axes, the
        // same shift setLinkLabel uses so the label sits at the line's midpoint.
        line.setEndX(sourceX + 20);
        line.setEndY(sourceY + 20);
        line.setStartX(destinationX + 20);
        line.setStartY(destinationY + 20);
    }

    //draw link via cylinder coordinates
    private void setCylinderCoordinates(Map<String, Double> coordinates,linkInformation values) {

        // Endpoints are mapped from grid units into the 3D chart: scaled by size/gridSize, centred
        // on the chart origin, and with Y and Z flipped by subtracting from size/2.
        Double x1 = coordinates.get("DestinationX");
        Double y1 = coordinates.get("DestinationY");
        Double z1 = coordinates.get("DestinationZ");

        Double x2 = coordinates.get("SourceX");
        Double y2 = coordinates.get("SourceY");
        Double z2 = coordinates.get("SourceZ");

        int size = Mesh3DChartPanel.size;

        // parseInt throws NumberFormatException if the environment length is not an integer.
        int gridSize = Integer.parseInt(xmlConfig.guiINformationObj.getEnvironmentLength());

        x1 = x1 * size / gridSize;
        y1 = y1 * size / gridSize;
        z1 = z1 * size / gridSize;

        // This -20 on X and the +20 added back below cancel, as do the +20 on Y before the flip
        // and the +20 after it; for size 400, gridSize 100, x 50 and y 25 the result is x 0 and y
        // 100.
        x1 = x1 - 20;
        y1 = y1 + 20;

        // size / 2 is integer division, so an odd size is rounded down.
        x1 = x1 - size / 2;
        y1 = size / 2 - y1;
        z1 = size / 2 - z1;

        x2 = x2 * size / gridSize;
        y2 = y2 * size / gridSize;
        z2 = z2 * size / gridSize;

        x2 = x2 - 20;
        y2 = y2 + 20;

        x2 = x2 - size / 2;
        y2 = size / 2 - y2;
        z2 = size / 2 - z2;


        x1 = x1 + 20;
        y1 = y1 + 20;


        x2 = x2 + 20;
        y2 = y2 + 20;

        Point3D origin = new Point3D(x1, y1, z1);
        Point3D target = new Point3D(x2, y2, z2);

        Point3D yAxis = new Point3D(0, 1, 0);
        // A JavaFX Cylinder stands along its local Y axis centred on the origin, so it gets the
        // endpoint distance as height, is turned from the Y axis onto the link direction, then
        // moved to the midpoint.
        Point3D diff = target.subtract(origin);
        double height = diff.magnitude();

        Point3D mid = target.midpoint(origin);
        Translate moveToMidpoint = new Translate(mid.getX(), mid.getY(), mid.getZ());

        // The rotation axis is perpendicular to both the link direction and the Y axis, and the
        // angle between them is the arccosine of the normalised direction's dot product with Y.
        Point3D axisOfRotation = diff.crossProduct(yAxis);
        double angle = Math.acos(diff.normalize().dotProduct(yAxis));
        Rotate rotateAroundCenter = new Rotate(-Math.toDegrees(angle), axisOfRotation);

        Cylinder cylinder = new Cylinder(1, height);
        // Transforms in the list act last-to-first on the shape, so the cylinder is rotated about
        // its own centre before being moved to the midpoint.
        cylinder.getTransforms().addAll(moveToMidpoint, rotateAroundCenter);
        // As in the 2D path, an empty line colour keeps the default.
        if (!values.getLineColor().isEmpty())
            cylinder.setMaterial(new PhongMaterial(Color.valueOf(values.getLineColor())));

        // The 3D label shows the link id rather than the name, placed at the same midpoint.
        Label label = new Label(values.getLinkId());
        label.getTransforms().addAll(moveToMidpoint);

        // Neither shape is added to a scene here; the label's key is the map size after the
        // cylinder insert minus one, so a cylinder and its label share one key.
        variables.linkCylinderMap.put(variables.linkCylinderMap.size(), cylinder);

        variables.linkLabelMap.put(variables.linkCylinderMap.size() - 1, label);
    }

    //set link label
    private void setLinkLabel(linkInformation values,Map<String, Double> coordinates, AnchorPane pane, nodePlacementMain nodeObj) {

        Double destinationX = coordinates.get("DestinationX");
        Double destinationY = coordinates.get("DestinationY");
        Double sourceX = coordinates.get("SourceX");
        Double sourceY = coordinates.get("SourceY");

        // Example: source (100, 40) and destination (300, 140) give a label position of (220,
        // 110).
        double midX = (sourceX + 20 + destinationX + 20) / 2;
        double midY = (sourceY + 20 + destinationY + 20) / 2;

        Map<Integer, Node> paneObjMap = nodeObj.getPaneObjMap();

        Label connLabel = new Label(values.getLinkName());
        connLabel.setLayoutX(midX);
        connLabel.setLayoutY(midY);
        pane.getChildren().add(connLabel);
        connLabel.setFont(new Font(13));
        connLabel.setStyle("-fx-text-fill: grey; ");
        // Recorded right after the line, so each 2D link adds two consecutive entries.
        paneObjMap.put(paneObjMap.size(), connLabel);
    }

    //map the coordinates according the view type
    private Map<String,Double> setCoordinates(String environmentViewtype, nodePlacementMain nodeObj, Map<String,Double> source, Map<String,Double> destination) {

        // Holds SourceX, SourceY, DestinationX and DestinationY, plus the Z keys only for "Grid3D
        // View"; view names are matched exactly here.
        Map<String,Double> result = new HashMap<>();

        int offset = nodeObj.getOffset();
        Double gridProperty = nodeObj.getGridProperty();

        if (environmentViewtype.equals("Grid View")) {
            // For the satellite network, X is longitude and Y latitude, each scaled by its own
            // factor and shifted so the configured minimum lands at the offset; X 10, minLon 5,
            // factor 2 and offset 50 give 10*2 + 50 - 5*2 = 60.
            if(xmlConfig.guiINformationObj.getNetworkName().equals("Satellite_Communication_Networks")) {

                double gripropertylat = nodeObj.getGridPropertylat();
                double gridpropertylon = nodeObj.getGetGridPropertylon();
                result.put("DestinationX",destination.get("X") * gridpropertylon + offset - (variables.minLon * gridpropertylon));
                result.put("DestinationY", destination.get("Y") * gripropertylat + offset - (variables.minLat * gripropertylat));

                result.put("SourceX",source.get("X") * gridpropertylon + offset - (variables.minLon * gridpropertylon));
                result.put("SourceY", source.get("Y") * gripropertylat + offset - (variables.minLat * gripropertylat));
            }
            else
            {
                // Both axes share one grid factor plus the offset, so X 3 with factor 40 and
                // offset 20 gives 140.
                result.put("DestinationX",destination.get("X") * gridProperty + offset);
                result.put("DestinationY",destination.get("Y") * gridProperty + offset);

                result.put("SourceX",source.get("X") * gridProperty + offset);
                result.put("SourceY",source.get("Y") * gridProperty + offset);
            }
        } else if (environmentViewtype.equals("Grid3D View")){
            // Raw configuration coordinates are passed on; setCylinderCoordinates does the
            // scaling.
            result.put("DestinationX",destination.get("X"));
            result.put("DestinationY",destination.get("Y"));
            result.put("DestinationZ",destination.get("Z"));

            result.put("SourceX",source.get("X"));
            result.put("SourceY",source.get("Y"));
            result.put("SourceZ",source.get("Z"));
        }else {

            // Any other view is treated as a map: longitude and latitude are projected to Mercator
            // values, placed relative to the visible bounds and scaled by the screen width on both
            // axes, so a point halfway between left and right lands at width / 2.
            double nodedestX = mapViewClass.lon2Merc(destination.get("X"));
            double nodedestY = mapViewClass.lat2Merc(destination.get("Y"));
            double nodesourceX = mapViewClass.lon2Merc(source.get("X"));
            double nodesourceY = mapViewClass.lat2Merc(source.get("Y"));

            double width = PacketAnimationMain.obj.getScreenWidth();

            result.put("DestinationX", width * (nodedestX - mapViewClass.left) / (mapViewClass.right - mapViewClass.left));
            result.put("DestinationY", width * (nodedestY - mapViewClass.up) / (mapViewClass.down - mapViewClass.up));

            result.put("SourceX", width * (nodesourceX - mapViewClass.left) / (mapViewClass.right - mapViewClass.left));
            result.put("SourceY", width * (nodesourceY - mapViewClass.up) / (mapViewClass.down - mapViewClass.up));
        }
        return result;
    }

    //retrieve device information
    private String getDeviceInfoByName(String name) {

        // A linear search over all devices; the first match in the map's iteration order wins, and
        // null comes back when no name matches.
        Map<String,device> deviceMap = xmlConfig.deviceInformationObj.getdevice();

        for (device deviceInfo : deviceMap.values()) {

            if (deviceInfo.getDeviceName().equals(name)) {
                return deviceInfo.getPos();
            }
        }
        return null;
    }
}
