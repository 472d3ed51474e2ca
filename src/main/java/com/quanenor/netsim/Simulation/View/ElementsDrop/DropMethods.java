/*
 * Supports the drop canvas: it hit-tests node panes against a point, draws translucent highlight
 * rectangles behind node panes and building rectangles, normalises a rectangle dragged between two
 * points, and finds devices affected by a dropped device. Node highlights live in
 * HighlightRectMap, keyed by pane. Each call checks Methods.viewType3DGrid() to decide whether the
 * rectangles go into Global.cubeNode or into dropObj's pane. setDropObj must run before any method
 * that uses dropObj. addPastAllNodeHighLight relies on an earlier removeAllNodeHighLight to fill
 * the list it restores.
 */
package com.quanenor.NetSim.Simulation.View.ElementsDrop;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;
import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javafx.scene.canvas.GraphicsContext;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.util.Pair;

/**
 * Provides methods to perform tasks on the basis of position dragged
 */
public class DropMethods {

    /**
     * Maps each highlighted node pane to its one highlight rectangle; adding again replaces the
     * old rectangle.
     */
    private Map<AnchorPane, Rectangle> HighlightRectMap = new HashMap<>();
    /**
     * Same as HighlightRectMap, but for building rectangles, whose highlights always live in
     * Global.buildingPane.
     */
    private Map<Rectangle, Rectangle> HighlightRectMapBuilding = new HashMap<>();
    /**
     * Stays null until removeAllNodeHighLight first runs; it holds the panes whose highlight that
     * call took away.
     */
    private List<AnchorPane> removedALLNodeLightList;
    private Drop dropObj;

    void initDraw(GraphicsContext gc) {

        double canvasWidth = gc.getCanvas().getWidth();
        double canvasHeight = gc.getCanvas().getHeight();
        // Leaves the context with a red fill, a dark grey stroke and a 1 px line width for later
        // drawing.
        gc.setFill(Color.LIGHTGRAY);
        gc.setStroke(Color.TRANSPARENT);
        gc.setLineWidth(2);
        gc.fill();
        gc.strokeRect(0, 0, canvasWidth, canvasHeight);
        gc.setFill(Color.RED);
        gc.setStroke(Color.DARKGREY);
        gc.setLineWidth(1);
    }

    /**
     * Returns the ids of every pane containing the point, in map iteration order, or an empty
     * list. Edges count in 3D grid view but not otherwise: a pane at x 100 of width 50 matches x =
     * 100 only in 3D.
     */
    List<Integer> getNodeByPosition(double x, double y, Map<Integer, AnchorPane> paneMap) {
        List<Integer> result = new ArrayList<>();
        for (Entry<Integer, AnchorPane> paneEntry : paneMap.entrySet()) {
            int id = paneEntry.getKey();
            AnchorPane pane1 = paneEntry.getValue();
            if (Methods.viewType3DGrid()) {
                if (pane1.getLayoutX() <= x
                        && pane1.getLayoutX() + pane1.getWidth() >= x
                        && pane1.getLayoutY() <= y
                        && pane1.getLayoutY() + pane1.getHeight() >= y) {
                    result.add(id);
                }
            } else {
                if (pane1.getLayoutX() < x
                        && pane1.getLayoutX() + pane1.getWidth() > x
                        && pane1.getLayoutY() < y
                        && pane1.getLayoutY() + pane1.getHeight() > y) {
                    result.add(id);
                }
            }

        }
        return result;
    }
    
    /**
     * As the 2D-only overload, but in 3D grid view the point must also lie in the slab from
     * translateZ to translateZ + 20; z is ignored in other views.
     */
    public List<Integer> getNodeByPosition(double x, double y, double z, Map<Integer, AnchorPane> paneMap) {
        List<Integer> result = new ArrayList<>();
        for (Entry<Integer, AnchorPane> paneEntry : paneMap.entrySet()) {
            int id = paneEntry.getKey();
            AnchorPane pane1 = paneEntry.getValue();
            if (Methods.viewType3DGrid()) {
                if (pane1.getLayoutX() <= x
                        && pane1.getLayoutX() + pane1.getWidth() >= x
                        && pane1.getLayoutY() <= y
                        && pane1.getLayoutY() + pane1.getHeight() >= y
                        && pane1.getTranslateZ() <= z
                        && pane1.getTranslateZ() + 20.0 >= z) {
                    result.add(id);
                }
            } else {
                if (pane1.getLayoutX() < x
                        && pane1.getLayoutX() + pane1.getWidth() > x
                        && pane1.getLayoutY() < y
                        && pane1.getLayoutY() + pane1.getHeight() > y) {
                    result.add(id);
                }
            }

        }
        return result;
    }

    /**
     * Replaces any earlier highlight, so a pane never has two. The rectangle copies the pane's
     * current bounds, so it does not follow later moves until this is called again.
     */
    void addNodeHighlight(AnchorPane ap) {
        Rectangle SelectRectangle;
        // remove existing highlight
        if (HighlightRectMap.containsKey(ap)) {
            SelectRectangle = HighlightRectMap.get(ap);

            if (Methods.viewType3DGrid()) {
                Global.cubeNode.getChildren().remove(SelectRectangle);
            } else {
                dropObj.getPane().getChildren().remove(SelectRectangle);
            }
            HighlightRectMap.remove(ap);
        }

        // Add highlight
        SelectRectangle = new Rectangle();
        SelectRectangle.setX(ap.getLayoutX());
        SelectRectangle.setY(ap.getLayoutY());
        SelectRectangle.setWidth(ap.getWidth());
        SelectRectangle.setHeight(ap.getHeight());
        SelectRectangle.setFill(Color.DEEPSKYBLUE);
        SelectRectangle.setOpacity(0.2);

        if (Methods.viewType3DGrid()) {
            SelectRectangle.setTranslateZ(ap.getTranslateZ());
            // Removing and re-adding the pane moves it after the rectangle in the children list,
            // so the pane draws on top of its highlight.
            Global.cubeNode.getChildren().remove(ap);
            Global.cubeNode.getChildren().add(SelectRectangle);
            Global.cubeNode.getChildren().add(ap);
        } else {
            dropObj.getPane().getChildren().remove(ap);
            dropObj.getPane().getChildren().add(SelectRectangle);
            dropObj.getPane().getChildren().add(ap);
        }

        HighlightRectMap.put(ap, SelectRectangle);
    }

    /**
     * @Name: addBuildingHighlight
     * @parameters: Rectangle
     * @Description: adds highlight to the buildings
     * @return: void
     * @ingroup: dropMethods
     **/
    void addBuildingHighlight(Rectangle ap) {
        // Works like addNodeHighlight but at opacity 0.4, and always in Global.buildingPane
        // whatever the view type.
        Rectangle SelectRectangle;
        // remove existing highlight
        if (HighlightRectMapBuilding.containsKey(ap)) {
            SelectRectangle = HighlightRectMapBuilding.get(ap);

            Global.buildingPane.getChildren().remove(SelectRectangle);
            HighlightRectMapBuilding.remove(ap);
        }

        // Add highlight
        SelectRectangle = new Rectangle();
        SelectRectangle.setX(ap.getLayoutX());
        SelectRectangle.setY(ap.getLayoutY());
        SelectRectangle.setWidth(ap.getWidth());
        SelectRectangle.setHeight(ap.getHeight());
        SelectRectangle.setFill(Color.DEEPSKYBLUE);
        SelectRectangle.setOpacity(0.4);
        SelectRectangle.setTranslateZ(ap.getTranslateZ());

        Global.buildingPane.getChildren().remove(ap);
        Global.buildingPane.getChildren().add(SelectRectangle);
        Global.buildingPane.getChildren().add(ap);

        HighlightRectMapBuilding.put(ap, SelectRectangle);
    }

    /**
     * @Name:removeNodeHighlight
     * @parameters:AnchorPane
     * @Description: removes highlight from selected nodes
     * @return: void
     * @ingroup: dropMethods
     **/
    void removeNodeHighlight(AnchorPane pane) {
        Rectangle SelectRectangle;
        // Does nothing if the pane has no highlight.
        if (HighlightRectMap.containsKey(pane)) {
            SelectRectangle = HighlightRectMap.get(pane);

            if (Methods.viewType3DGrid()) {
                Global.cubeNode.getChildren().remove(SelectRectangle);
            } else {
                dropObj.getPane().getChildren().remove(SelectRectangle);
            }
            HighlightRectMap.remove(pane);
        }
    }

    /**
     * @Name: addPastAllNodeHighLight
     * @parameters:
     * @Description: adds highlight to the previously selected nodes
     * @return: void
     * @ingroup: dropMethods
     **/
    void addPastAllNodeHighLight() {
        // Throws a NullPointerException if removeAllNodeHighLight has never run; each pane is
        // re-highlighted at its current bounds.
        for (AnchorPane i : removedALLNodeLightList) {
            addNodeHighlight(i);
        }
    }

    /**
     * @Name: removeAllNodeHighLight
     * @parameters:
     * @Description: removes highlight from the selected nodes
     * @return: void
     * @ingroup: dropMethods
     **/
    void removeAllNodeHighLight() {
        // Also clears the single-selection marker by setting it to -1.
        Variables.SingleSelectDevice = -1;
        removedALLNodeLightList = new ArrayList<>();
        // Only entries whose rectangle is found in the current view's container are recorded for
        // restore, yet the whole map is cleared below.
        for (Entry<AnchorPane, Rectangle> entry : HighlightRectMap.entrySet()) {
            if (Methods.viewType3DGrid()) {
                if (Global.cubeNode.getChildren().contains(entry.getValue())) {
                    removedALLNodeLightList.add(entry.getKey());
                    Global.cubeNode.getChildren().remove(entry.getValue());
                }
            } else {
                if (dropObj.getPane().getChildren().contains(entry.getValue())) {
                    removedALLNodeLightList.add(entry.getKey());
                    dropObj.getPane().getChildren().remove(entry.getValue());
                }
            }

        }
        HighlightRectMap.clear();
    }

    public void setDropObj(Drop dropObj) {
        this.dropObj = dropObj;
    }

    /**
     * @Name: adjust_rectangle_properties
     * @parameters: double starting_point_x,double starting_point_y,double ending_point_x,double ending_point_y,Rectangle given_rectangle
     * @Description: sets the given Rectangle to span the two points, keeping width and height positive
     * @return: void
     * @ingroup: dropMethods
     **/
    void adjust_rectangle_properties(
            double starting_point_x,
            double starting_point_y,
            double ending_point_x,
            double ending_point_y,
            Rectangle given_rectangle) {

        // Dragging from (50, 80) to (20, 30) first gives width -30 and height -50; the flips below
        // make them 30 and 50 and move the origin to (20, 30).
        given_rectangle.setX(starting_point_x);
        given_rectangle.setY(starting_point_y);
        given_rectangle.setWidth(ending_point_x - starting_point_x);
        given_rectangle.setHeight(ending_point_y - starting_point_y);

        if (given_rectangle.getWidth() < 0) {
            given_rectangle.setWidth(-given_rectangle.getWidth());
            given_rectangle.setX(given_rectangle.getX() - given_rectangle.getWidth());
        }

        if (given_rectangle.getHeight() < 0) {
            given_rectangle.setHeight(-given_rectangle.getHeight());
            given_rectangle.setY(given_rectangle.getY() - given_rectangle.getHeight());
        }
    }

    /**
     * @Name: getGlobalAffectedDeviceList
     * @parameters: int deviceId
     * @Description: devices affected by dropped device ID
     * @return: Map of device ID to device properties
     * @ingroup: dropMethods
     **/
    public Map<Integer, DevicePropertyClass> getGlobalAffectedDeviceList(int deviceID) {

        Map<Integer, DevicePropertyClass> result = new HashMap<>();
        // The dropped device's type drives both matching rules below.
        String type = dropObj.getDeviceProperty(deviceID).getTypeOfDev();

        Map<String, String> effectedDevicelist = new HashMap<>();
        // Takes the first XML node whose name equals the type, ignoring case; its attribute keys
        // name the other device types this one affects. If none matches, the set stays empty and
        // only same-type devices are returned.
        for (xmlNode node : Variables.globalPropertiesXML) {

            if (node.getName().equalsIgnoreCase(type)) {
                effectedDevicelist = node.getAttributes();
                break;
            }
        }

        // Every device except the dropped one is added if its type matches exactly or appears as
        // an attribute key; a device matching both is stored once.
        for (Entry<Integer, DevicePropertyClass> entry : dropObj.getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
            if (deviceID == entry.getKey()) {
                continue;
            }

            if (type.equals(entry.getValue().getTypeOfDev())) {
                result.put(entry.getKey(), entry.getValue());
            }

            if (effectedDevicelist.containsKey(entry.getValue().getTypeOfDev())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }

        return result;
    }

    /**
     * @Name: getLinkAffectedDeviceList(int deviceID, int interfaceId)
     * @parameters: int deviceID, int interfaceID
     * @Description: gets devices affected by drop on given interface ID
     * @return: Map of device ID to interface ID and device properties, or null if no link is found
     * @ingroup: dropMethods
     **/
    public Map<Integer, Pair<Integer, DevicePropertyClass>> getLinkAffectedDeviceList(int deviceID, int interfaceId) {
        Map<Integer, Pair<Integer, DevicePropertyClass>> result = new HashMap<>();
        // Looks up the link on that device interface; if the link map has no entry, the method
        // logs and returns null rather than an empty map, so callers must check.
        int linkID = dropObj.getDeviceDropObj().getDeviceConnectionInterface(deviceID, interfaceId);
        LinkUIClass obj = dropObj.getLinkDropObj().getLinkUIClassMap().get(linkID);

        if (obj == null) {
            logger.log("getLinkAffectedDeviceList()", "linkObj empty  for device", deviceID, "interface", interfaceId);
            return null;
        }

        for (Entry<Integer, Integer> entry : obj.getDeviceList().entrySet()) {
            if (deviceID == entry.getKey()) {
                continue;

            }
            // Each other device on the link maps to a pair of the link's integer value for it and
            // its property object.
            result.put(entry.getKey(),
                    new Pair<Integer, DevicePropertyClass>(entry.getValue(), dropObj.getDeviceProperty(entry.getKey())));
        }

        return result;
    }

    public Map<AnchorPane, Rectangle> getHighlightRectMap() {
        // Returns the live map, so changes made by callers affect the highlight bookkeeping.
        return HighlightRectMap;
    }
}
