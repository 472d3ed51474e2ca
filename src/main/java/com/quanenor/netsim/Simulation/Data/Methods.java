/*
 * Holds static helpers shared across the simulator UI. The drag handlers share the static
 * press-time fields: DragStart records the pointer and translate on a primary-button press,
 * DragStop or DragStop_sat move the node by translate while the button is held, and DragRelease or
 * DragRelease_sat fold the translate into layout and reset it. The screen/grid conversion methods
 * branch on Global.viewType_2 (grid, map, 3D grid), and the drag handlers rely on them to clamp
 * positions. Other methods load XML nodes into Variables maps, generate IMEI, MAC, IPv6 and phone
 * strings, style option-panel controls and check a network before saving.
 */
package com.quanenor.NetSim.Simulation.Data;

import com.jfoenix.controls.JFXRippler;
import com.sothawo.mapjfx.Extent;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.ProcessCall.processCall;
import com.quanenor.NetSim.Simulation.UIElement.Elements.NSCheckBox;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.DeviceDrop;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javafx.embed.swing.SwingFXUtils;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.SnapshotParameters;
import javafx.scene.control.Label;
import javafx.scene.image.WritableImage;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.util.Pair;

import javax.imageio.ImageIO;

import static com.quanenor.NetSim.Simulation.Data.Global.getGridsize_long;
import static com.quanenor.NetSim.Simulation.Data.Global.gridSize;
import static com.quanenor.NetSim.Simulation.Data.Global.threadPool;
import static com.quanenor.NetSim.Simulation.SimulationMain.variablesObj;

/**
 * Generic methods used in all over the application
 */
public class Methods {

    /**
     * Press-time state shared by every drag handler: written by DragStart and setGridBounds, read
     * by the DragStop and DragRelease variants. There is one set of fields, so only one drag is
     * tracked at a time.
     */
    static private double orgSceneX, orgSceneY, orgTranslateX, orgTranslateY, gridStartX, gridStartY;
    /**
     * One dialog helper shared by both save-validation methods.
     */
    static private ExternalDialogClass externalDialogClass = new ExternalDialogClass();

    /**
     * This is the method which helps to drag the nodes.
     */
    public static EventHandler<MouseEvent> DragStart = t -> {
        // Only a primary-button press records an origin. DragStop also requires the primary
        // button, so other buttons neither start nor continue a move.
        if (t.isPrimaryButtonDown()) {
            orgSceneX = t.getScreenX();
            orgSceneY = t.getScreenY();

            // Recomputes the grid's screen origin on each press so that the grid-view bounds
            // checks in DragStop use the pane's current screen position.
            setGridBounds();

            // The press-time translate is the base to which DragStop adds the pointer's screen
            // displacement.
            orgTranslateX = ((Node) (t.getSource())).getTranslateX();
            orgTranslateY = ((Node) (t.getSource())).getTranslateY();
        }
    };

    /**
     * This is the method which helps to drag the nodes.
     */
    public static EventHandler<MouseEvent> DragStop = t -> {
        if (t.isPrimaryButtonDown()) {
            // Screen coordinates keep the offset independent of the node's own movement. For
            // example, a press at screen x 400 with translate 10, then a pointer at 430, gives a
            // new translate of 40.
            double offsetX = t.getScreenX() - orgSceneX;
            double offsetY = t.getScreenY() - orgSceneY;
            double newTranslateX = orgTranslateX + offsetX;
            double newTranslateY = orgTranslateY + offsetY;

            // In grid view each axis moves only while the pointer, in grid units from the grid
            // origin, is strictly between 0 and gridSize. The axes are tested separately, so a
            // node stopped at one edge can still slide along it. Because the conversion caps at
            // size, a pointer past the far edge yields exactly size and fails the strict test.
            if (viewTypeGrid()) {
                if (screenToGridCoordinateX(t.getScreenX() - gridStartX) > 0 && screenToGridCoordinateX(t.getScreenX() - gridStartX) < Global.gridSize)
                    ((Node) (t.getSource())).setTranslateX(newTranslateX);

                if (screenToGridCoordinateY(t.getScreenY() - gridStartY) > 0 && screenToGridCoordinateY(t.getScreenY() - gridStartY) < Global.gridSize)
                    ((Node) (t.getSource())).setTranslateY(newTranslateY);
            }
            else {
                ((Node) (t.getSource())).setTranslateX(newTranslateX);
                ((Node) (t.getSource())).setTranslateY(newTranslateY);
            }
        }
    };

    /**
     * This is the method which helps to drag the nodes.
     */
    public static EventHandler<MouseEvent> DragRelease = t -> {
        // The final position is layout plus the translate added during the drag. After clamping,
        // it is written to layout and translate is set back to 0, so the next DragStart begins
        // from a zero translate.
        double X = ((Node) (t.getSource())).getTranslateX() + ((Node) (t.getSource())).getLayoutX();
        double Y = ((Node) (t.getSource())).getTranslateY() + ((Node) (t.getSource())).getLayoutY();

        // In grid view, negative positions clamp to 0, and a position beyond gridSize in grid
        // units clamps to the screen coordinate of gridSize. Other views keep the raw position.
        if (viewTypeGrid()) {
            if (X < 0) {
                X = 0;
            }
            if (Y < 0) {
                Y = 0;
            }
            if (screenToGridCoordinateX(X) > Global.gridSize) {
                X = gridtoScreenCoordinateX(Global.gridSize);
            }
            if (screenToGridCoordinateY(Y) > Global.gridSize) {
                Y = gridtoScreenCoordinateY(Global.gridSize);
            }
        }

        ((Node) (t.getSource())).setLayoutX(X);
        ((Node) (t.getSource())).setLayoutY(Y);
        ((Node) (t.getSource())).setTranslateX(0);
        ((Node) (t.getSource())).setTranslateY(0);
    };

    /**
     * This is the method which helps to drag the nodes.
     */
    public static EventHandler<MouseEvent> DragStop_sat = t -> {
        // Same as DragStop, but X is bounded by getGridsize_long and Y by gridsize_lat instead of
        // gridSize on both axes.
        if (t.isPrimaryButtonDown()) {
            double offsetX = t.getScreenX() - orgSceneX;
            double offsetY = t.getScreenY() - orgSceneY;
            double newTranslateX = orgTranslateX + offsetX;
            double newTranslateY = orgTranslateY + offsetY;

            if (viewTypeGrid()) {
                if (screenToGridCoordinateX(t.getScreenX() - gridStartX) > 0 && screenToGridCoordinateX(t.getScreenX() - gridStartX) < Global.getGridsize_long)
                    ((Node) (t.getSource())).setTranslateX(newTranslateX);

                if (screenToGridCoordinateY(t.getScreenY() - gridStartY) > 0 && screenToGridCoordinateY(t.getScreenY() - gridStartY) < Global.gridsize_lat)
                    ((Node) (t.getSource())).setTranslateY(newTranslateY);
            }
            else {
                ((Node) (t.getSource())).setTranslateX(newTranslateX);
                ((Node) (t.getSource())).setTranslateY(newTranslateY);
            }
        }
    };

    /**
     * This is the method which helps to drag the nodes.
     */
    public static EventHandler<MouseEvent> DragRelease_sat = t -> {
        // Same commit as DragRelease, but the far clamps use getGridsize_long for X and
        // gridsize_lat for Y.
        double X = ((Node) (t.getSource())).getTranslateX() + ((Node) (t.getSource())).getLayoutX();
        double Y = ((Node) (t.getSource())).getTranslateY() + ((Node) (t.getSource())).getLayoutY();

        if (viewTypeGrid()) {
            if (X < 0) {
                X = 0;
            }
            if (Y < 0) {
                Y = 0;
            }
            if (screenToGridCoordinateX(X) > Global.getGridsize_long) {
                X = gridtoScreenCoordinateX(Global.getGridsize_long);
            }
            if (screenToGridCoordinateY(Y) > Global.gridsize_lat) {
                Y = gridtoScreenCoordinateY(Global.gridsize_lat);
            }
        }

        ((Node) (t.getSource())).setLayoutX(X);
        ((Node) (t.getSource())).setLayoutY(Y);
        ((Node) (t.getSource())).setTranslateX(0);
        ((Node) (t.getSource())).setTranslateY(0);
    };

    public static boolean new_rectangle_is_being_drawn = false;
    public static boolean fromDragEvent = false;

    /**
     * Delay the current thread by the given time
     * @param caller caller method name
     * @param milliseconds delay time in milliseconds
     */
    public static void initialDelay(String caller, int milliseconds) {
        // Blocks the calling thread for the given time. On interruption it logs with the caller
        // name and sets the interrupt flag again, so code further up can still see the
        // interruption.
        try {
            Thread.sleep(milliseconds);
        } catch (final InterruptedException ignored) {
            logger.log("method", caller, "delayed by 1 sec");
            Thread.currentThread().interrupt();
        }
    }

    /**
     * set grid boundaries
     */
    public static void setGridBounds() {
        // Only grid view refreshes gridStartX/Y. Other views keep the previous values, and only
        // the grid branches of DragStop read them.
        if (viewTypeGrid()) {
            Bounds bounds = variablesObj.getMainTabObj().getMainGridPane().getBoundsInLocal();
            Bounds screenBounds = variablesObj.getMainTabObj().getMainGridPane().localToScreen(bounds);
            // The origin sits 75 px right of and below the pane's top-left corner on screen.
            // DragStop subtracts it from the pointer's screen position before converting to grid
            // units.
            gridStartX = screenBounds.getMinX() + 75;
            gridStartY = screenBounds.getMinY() + 75;
        }
    }

    /**
     * i-button
     */
    public static void makeIButtonMap(ArrayList<xmlNode> iButtonXml) {
        // Replaces the map on every call, so a reload drops names missing from the new XML. Each
        // node name maps to the first-child values of its sub-nodes, in order, and a repeated name
        // keeps the last node's list.
        Variables.iButtonMap = new HashMap<>();
        for (xmlNode iButtonXml1 : iButtonXml) {
            ArrayList<String> list = new ArrayList<>();
            for (int j = 0; j < iButtonXml1.getSubList().size(); j++) {
                list.add(iButtonXml1.getSubList().get(j).getFirstChildValue());
            }
            Variables.iButtonMap.put(iButtonXml1.getName(), list);
        }
    }
    /**
     * interface
     */
    public static void makeInterfaceMap(ArrayList<xmlNode> interfaceXML) {
        // Unlike the list loaders, this does not recreate Variables.interfaceListMap. Repeated
        // calls merge into it, and a node with an existing name overwrites that entry with its
        // attribute map.
        for (xmlNode interface1 : interfaceXML) {
            Map<String, String> map = interface1.getAttributes();
            Variables.interfaceListMap.put(interface1.getName(), map);
        }
    }
    /**
     * interface-Fix
     */
    public static void makeInterfaceFixMap(ArrayList<xmlNode> interfaceFixXML) {
        // Also writes into the existing Variables.interfaceFixMap without clearing it, so
        // same-name nodes overwrite and other entries stay.
        for (xmlNode interfaceFix : interfaceFixXML) {
            Map<String, String> map = interfaceFix.getAttributes();
            Variables.interfaceFixMap.put(interfaceFix.getName(), map);
        }
    }
    /**
     * technology
     */
    public static void makeTechnologyLibraryListMap(ArrayList<xmlNode> technologyLibraryList) {
        // Same name-to-first-child-values pattern as makeIButtonMap, and it replaces
        // Variables.technologyLibraryListMap on each call.
        Variables.technologyLibraryListMap = new HashMap<>();
        for (xmlNode technologyLibraryList1 : technologyLibraryList) {
            ArrayList<String> list = new ArrayList<>();
            for (int j = 0; j < technologyLibraryList1.getSubList().size(); j++) {
                list.add(technologyLibraryList1.getSubList().get(j).getFirstChildValue());
            }
            Variables.technologyLibraryListMap.put(technologyLibraryList1.getName(), list);
        }
    }

    /**
     * Fills a fresh Variables.experimentPDFsListMap from the given nodes: each node name maps to
     * the first-child values of its sub-nodes.
     */
    public static void makeExperimentPDFsListMap(ArrayList<xmlNode> technologyLibraryList) {
        Variables.experimentPDFsListMap = new HashMap<>();
        for (xmlNode technologyLibraryList1 : technologyLibraryList) {
            ArrayList<String> list = new ArrayList<>();
            for (int j = 0; j < technologyLibraryList1.getSubList().size(); j++) {
                list.add(technologyLibraryList1.getSubList().get(j).getFirstChildValue());
            }
            Variables.experimentPDFsListMap.put(technologyLibraryList1.getName(), list);
        }
    }
    /**
     * component
     */
    public static void fn_componentReading(ArrayList<xmlNode> componentList) {
        // Recreated on each call, so components from an earlier read do not survive.
        Variables.componentListMap = new HashMap<>();
        for (xmlNode component_sub : componentList) {
            ArrayList<String> list = new ArrayList<>();
            for (int j = 0; j < component_sub.getSubList().size(); j++) {
                list.add(component_sub.getSubList().get(j).getFirstChildValue());
            }
            Variables.componentListMap.put(component_sub.getName(), list);
        }
    }
    /**
     * True only when both the copy map and the multi-selection list exist and are non-empty. A
     * copied map with an empty selection counts as no multiple copy.
     */
    public static boolean multuipleCopyStatus() {
        return Global.multipleCopyMap != null &&
                Global.multipleCopyMap.size() > 0 &&
                Variables.MultipleSelectDeviceList != null &&
                Variables.MultipleSelectDeviceList.size() > 0;
    }
    public static boolean singleCopyStatus() {
        // A single copy is pending exactly while Global.singleCopyPair is non-null.
        return Global.singleCopyPair != null;
    }
    public static void setBackGroundColor(Node node) {
        // setStyle replaces the node's whole inline style, so any earlier inline rule, such as a
        // hover colour, is lost.
        node.setStyle("-fx-background-color : white");
    }
    public static void setBackGroundColor(Node node, String R, String G, String B, String opacity) {
        // The four strings go into the CSS text unchecked, so callers must pass valid rgba
        // numbers, e.g. "255","0","0","0.5".
        node.setStyle("-fx-background-color: rgba(" + R + "," + G + "," + B + "," + opacity + ")");
    }
    public static void setBackGroundColor(Node node, String color) {
        node.setStyle("-fx-background-color : " + color);
    }
    static public double screenToGridCoordinateX(double val) {
        double length = 0;
        double absolutezoom = 150 * Global.zoomLevel;
        if (viewTypeGrid()) {
            double size = 0;
            // Only the satellite network uses separate sizes: getGridsize_long for X here and
            // gridsize_lat for Y. Every other network uses gridSize on both axes.
            if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                size = getGridsize_long;
            }
            else {
                size = gridSize;
            }
            // The usable width is the stage width less 150, scaled by zoom. With a stage 1150
            // wide, zoom 1 and size 500, 200 px maps to 100. The result is capped at size.
            // Other views return -1.
            length = (variablesObj.getMainStage().getWidth() - 150) * Global.zoomLevel;
            val = val * size / length;
            if (val > size) {
                val = size;
            }
            return val;
        } else if (viewTypeMap()) {
            // Map view interpolates longitude linearly across the stage width. With an extent from
            // 10 to 20, a width of 1000 and val 500, the result is 15.
            Extent extent = Global.mapExtenet;
            double left = extent.getMin().getLongitude();
            double right = extent.getMax().getLongitude();
            return (val * (right - left) / variablesObj.getMainStage().getWidth()) + left;
        } else if (viewType3DGrid()) {
            // A device pane stands 20 left of its point, measured from the cube's centre.
            val = (val + 20 + Global.size3D / 2) * Global.gridSize / Global.size3D;
            // Two-decimal truncation as in the Y conversion. For example, with size3D 400 and
            // gridSize 500, a screen value of 0 gives (0+20+200)*500/400 = 275.
            val = val * 100;
            val = (int) val;
            val = val / 100;
            return val;
        } else {
            // No-grid view has no grid coordinates, so callers receive -1.
            return -1;
        }
    }
    static public double screenToGridCoordinateY(double val) {
        double absolutezoom = 150 * Global.zoomLevel;
        double length = 0;
        if (viewTypeGrid()) {
            double size = 0;
            if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                size = Global.gridsize_lat;
            }
            else {
                size = gridSize;
            }
            // Y is scaled by the stage width as well, so X and Y share one pixels-per-unit ratio
            // in grid view.
            length = (variablesObj.getMainStage().getWidth() - 150) * Global.zoomLevel;
            val = val * size / length;
            if (val > size) {
                val = size;
            }
            return val;
        } else if (viewTypeMap()) {
            // The inverse of the Mercator projection that places the device (getScreenY).
            return variablesObj.getMercatorMap().getLatitude(val);
        } else if(viewType3DGrid()){
            // Worked case: with size3D 400 and gridSize 500, a screen value of 150 gives
            // 150-200+20 = -30, then 30, then 37.5.
            val = val - (Global.size3D / 2);
            val = val + 20;
            if (val < 0) {
                val = val * -1;
            }
            // Distance from the 3D centre line, with the pane's 20, is made positive, then scaled from size3D
            // to gridSize. Multiplying by 100, casting to int and dividing by 100 truncates to two
            // decimals toward zero, so 12.349 becomes 12.34.
            val = val * Global.gridSize / Global.size3D;
            val = val * 100;
            val = (int) val;
            val = val / 100;
            return val;
        } else {
            return -1;
        }
    }

    /**
     * In grid view the divisor is width*zoom-150, not (width-150)*zoom as for X. After truncation,
     * 0.51 is added for each whole 50 units, plus 0.35 below six steps and 0.36 from six on.
     * Values of 50 or less that are non-zero get an extra 0.35. With width 1150, zoom 1 and
     * gridSize 500, a val of 240 gives 120, then 2 steps, so 121.37; a val of 60 gives 30, then
     * 30.35.
     */
    public static double screenToGridCoordinateZ(double val) {
        if (viewTypeGrid()) {
            Double size = (double) gridSize;
            Double size1 = (variablesObj.getMainStage().getWidth() * Global.zoomLevel) - 150;
            val = val * size / size1;
            val = val * 100;
            val = (int) val;
            val = val / 100;
            int rem = (int) val / 50;
            if (rem != 0) {
                if (rem < 6) {
                    val = val + (rem * 0.51) + 0.35;
                }
                else {
                    val = val + (rem * 0.51) + 0.36;
                }
            }
            if (val <= 50 && val != 0) {
                val = val + 0.35;
            }
            if (val > gridSize) {
                val = gridSize;
            }
            val = val * 100;
            val = (int) val;
            val = val / 100;
            return val;
        }
        else if (viewTypeMap()) {
            // Map view treats Z like Y and converts through the Mercator latitude.
            return variablesObj.getMercatorMap().getLatitude(val);
        }
        else if(viewType3DGrid()){
            // Like the Y conversion but without the 20 offset: the distance from the cube's centre
            // is made positive, scaled to grid units and truncated to two decimals.
            val = val - (Global.size3D / 2);
            if (val < 0) {
                val = val * -1;
            }
            val = val * Global.gridSize / Global.size3D;
            val = val * 100;
            val = (int) val;
            val = val / 100;
            return val;
        }
        else {
            return -1;
        }
    }
    /**
     * Grid-view inverse of screenToGridCoordinateX, with no clamp. With size 500 and length 1000,
     * grid 100 gives 200. There is no 3D branch, so the 3D view returns -1 here.
     */
    static public double gridtoScreenCoordinateX(double val) {
        double absolutezoom = 150 * Global.zoomLevel;
        double length = 0;
        if (viewTypeGrid()) {
            double size = 0;
            if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                size = Global.getGridsize_long;
            }
            else {
                size = gridSize;
            }
            length = (variablesObj.getMainStage().getWidth() - 150) * Global.zoomLevel;
            val = val * length / size;
            return val;
        }
        else if (viewTypeMap()) {
            return variablesObj.getMercatorMap().getScreenX(val);
        }
        else {
            return -1;
        }
    }

    /**
     * The 3D branch maps back to the screen value above the centre line, the side where
     * screenToGridCoordinateY negated its value. With size3D 400 and gridSize 500, grid 37.5 gives
     * 30, then 50, then 200-50 = 150, and 150 converts back to 37.5.
     */
    static public double gridtoScreenCoordinateY(double val) {
        double absolutezoom = 150 * Global.zoomLevel;
        double length = 0;
        if (viewTypeGrid()) {
            double size = 0;
            if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
                size = Global.gridsize_lat;
            }
            else {
                size = gridSize;
            }
            length = (variablesObj.getMainStage().getWidth() - 150) * Global.zoomLevel;
            val = val * length / size;
            return val;
        }
        else if (viewTypeMap()) {
            return variablesObj.getMercatorMap().getScreenY(val);
        }
        else if(viewType3DGrid()){
            val= val*Global.size3D/Global.gridSize;
            val = val +20;
            val= Global.size3D/2 - val;
            val = val * 100;
            val = (int) val;
            val = val / 100;
            return val;
        }
        else {
            return -1;
        }
    }
    /**
     * Grid view scales by width*zoom-150, truncates, then removes 0.5 per whole 50 screen units.
     * With a divisor of 1000 and gridSize 500, 121.37 gives 242.74, then 4 steps, so 240.74.
     */
    static public double gridtoScreenCoordinateZ(double val) {
        if (viewTypeGrid()) {
            Double size = (double) gridSize;
            Double size1 = (variablesObj.getMainStage().getWidth() * Global.zoomLevel) - 150;
            val = (val * size1 / size);
            val = val * 100;
            val = (int) val;
            val = val / 100;
            int rem = (int) val / 50;
            val = val - (rem * 0.5);
            val = val * 100;
            val = (int) val;
            val = val / 100;
            return val;
        }
        else if (viewTypeMap()) {
            return variablesObj.getMercatorMap().getScreenY(val);
        }
        else if(viewType3DGrid()){
            // The 3D Z value is measured from the cube's centre, with no 20 offset, and truncated
            // to two decimals.
            val= val*Global.size3D/Global.gridSize;
            val= Global.size3D/2 - val;
            val = val * 100;
            val = (int) val;
            val = val / 100;
            return val;
        }
        else {
            return -1;
        }
    }

    /**
     * closing popup windows, associated with .exe application.
     */
    static public void closeActiveProcess() {
        // The processCall object is created first, and killChild is called only after the three
        // kill commands have been launched.
        processCall p = new processCall();

        try {
            // Windows TASKKILL force-ends (/F) each named helper executable and its child
            // processes (/T). The exit codes are not read, so a helper that is not running does
            // not stop the other commands. IOException arises only if a command cannot be started.
            Runtime.getRuntime().exec("TASKKILL /IM NetSimMetrics.exe /F /T");
            Runtime.getRuntime().exec("TASKKILL /IM NetSimAnimation.exe /F /T");
            Runtime.getRuntime().exec("TASKKILL /IM NetSimPlot.exe /F /T");
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        p.killChild();
    }
    /**
     * Closing the network simulator application.
     */
    static public void closeSimulationWindow() {
        // Logs, kills the helper processes, then ends the JVM with status 0.
        logger.log("Program closed");
        closeActiveProcess();
        System.exit(0);
        threadPool.shutdown();
    }

    public static void optionFieldProperties(Label label, VBox optionVBox) {
        // The label is wrapped in a ripple control, and the wrapper, not the label, is added to
        // the VBox. Callers must not add the label to a parent themselves.
        JFXRippler rippler = new JFXRippler(label);      // jfoenix nodes added here
        label.setPrefWidth(100);
        label.setPrefHeight(25);

        optionVBox.getChildren().add(rippler);
        setHoverProperty(label);
        label.setPadding(new Insets(5, 5, 5, 5));
    }

    /**
     * VBox variant: sized 150×80, otherwise identical to the Label version.
     */
    static public void optionFieldProperties(VBox label, VBox optionVBox) {
        JFXRippler rippler = new JFXRippler(label);      // jfoenix nodes added here
        label.setPrefWidth(150);
        label.setPrefHeight(80);

        optionVBox.getChildren().add(rippler);
        setHoverProperty(label);
        label.setPadding(new Insets(5, 5, 5, 5));
    }

    static public void optionFieldProperties(NSCheckBox checkBox, VBox optionVBox) {
        JFXRippler rippler = new JFXRippler(checkBox);      // jfoenix nodes added here
        checkBox.setPrefWidth(150);
        checkBox.setPrefHeight(25);

        // Only this check-box variant sets a grey ripple fill; the others keep the default.
        rippler.setRipplerFill(Color.valueOf("#777777"));

        optionVBox.getChildren().add(rippler);
        setHoverProperty(checkBox);
        checkBox.setPadding(new Insets(5, 5, 5, 5));
    }

    /**
     * Check-box variant that is 20 high, with no padding and the default ripple.
     */
    static public void optionFieldProperties1(NSCheckBox checkBox, VBox optionVBox) {
        JFXRippler rippler = new JFXRippler(checkBox);      // jfoenix nodes added here
        checkBox.setPrefWidth(150);
        checkBox.setPrefHeight(20);

        optionVBox.getChildren().add(rippler);
        setHoverProperty(checkBox);
    }
    static public void setHoverProperty(Node node) {
        // Each call adds another listener, so calling it twice on one node attaches two. Leaving
        // hover always resets the style to white and drops other inline styles.
        node.hoverProperty().addListener((ov, oldValue, newValue) -> {
            if (newValue)
                node.setStyle("-fx-background-color : #e5e5e5");
            else
                node.setStyle("-fx-background-color : white");
        });
    }
    /**
     * generate imei number.
     */
    public static String generateIMEI() {
        // Builds a 15-digit string: two leading digits taken from a fixed list of two-digit
        // prefixes, twelve random digits, and a final check digit computed over the first fourteen
        // by the Luhn method.
        int[] digits = new int[15];
        for (int i = 0; i < digits.length; i++) {
            digits[i] = 0;
        }
        int sum = 0;
        int len = 15;
        String imei = "";
        String[] rbi = new String[] {"01", "10", "30", "33", "35", "44", "45", "49", "50",
                "51", "52", "53", "54", "86", "91", "98", "99"};
        // split("") turns the two-character prefix into two one-character strings.
        String[] arr = rbi[(int) Math.floor(Math.random() * rbi.length )].split("");
        digits[0] = Integer.parseInt(arr[0]);
        digits[1] = Integer.parseInt(arr[1]);
        for (int pos = 2; pos < len-1; ) {
            digits[pos++] = (int) (Math.floor(Math.random() * 10) % 10);
        }
        // With len 15, len_offset is 0, so odd positions 1, 3 … 13 are doubled. A doubled value
        // above 9 has 9 subtracted: digit 7 gives 14, then 5.
        int len_offset = (len+1) % 2;
        for (int pos = 0; pos < len-1; pos++) {
            if ((pos + len_offset) % 2 != 0) {
                int t = digits[pos] * 2;
                if (t > 9) {
                    t -= 9;
                }
                sum += t;
            } else {
                sum += digits[pos];
            }
        }
        // Chooses the digit that brings the total to a multiple of 10: a sum of 43 gives 7. The
        // outer % 10 turns 10 into 0 when the sum is already a multiple, e.g. 40 gives 0.
        int final_digit = (10 - (sum % 10)) % 10;
        digits[len-1] = final_digit;
        for (int digit: digits) {
            imei += String.valueOf(digit);
        }
        return imei;
    }
    /**
     * randomMACAddress number generation.
     */

    public static  String randomMACAddress(){
        // Six random bytes become twelve upper-case hex characters without separators.
        Random rand = new Random();
        byte[] macAddr = new byte[6];
        rand.nextBytes(macAddr);

        macAddr[0] = (byte)(macAddr[0] & (byte)254);  //clearing the lowest bit to make it unicast

        StringBuilder sb = new StringBuilder(18);
        for (byte b : macAddr) {
            // Formatter treats a negative byte as unsigned with %x, so (byte)-1 prints as "ff",
            // always two characters.
            sb.append(String.format("%02x", b));
        }

        return sb.toString().toUpperCase();

    }
    /**
     * MAC address built from device and interface ids.
     */

    public static  String randomMAC(int deviceId_,int interfaceId_){
        // The result is not random: a fixed four-character prefix, then the device id in hex
        // left-padded with zeros to six characters, then the interface id in hex padded to two.
        // String.format("%0Nd", 0) yields N zeros. Device 26 and interface 3 give "AF1D00001a03";
        // only the interface part is upper-cased.
        int id_count = NumberDigit(Integer.toHexString(deviceId_));
        int interface_count = NumberDigit(Integer.toHexString(interfaceId_));
        int numberOfzero_id = 6-id_count;
        int numberOfzero_if = 2-interface_count;
        // An interface id that is already two hex characters is appended without padding.
        if(numberOfzero_if==0){
            return "AF1D" + String.format("%0" + (numberOfzero_id) + "d", 0) + Integer.toHexString(deviceId_) + Integer.toHexString(interfaceId_).toUpperCase();
        }
        else {
            return "AF1D" + String.format("%0" + (numberOfzero_id) + "d", 0) + Integer.toHexString(deviceId_) + String.format("%0" + (numberOfzero_if) + "d", 0)+ Integer.toHexString(interfaceId_).toUpperCase();
        }

    }
    private static int NumberDigit( String number){
        return number.length();
    }
    /**
     * generate Ipv6 address.
     */
    public static String randomLocalIPv6Address(){
        // Fixed five-group prefix followed by three random 16-bit groups, giving eight groups.
        // Each group is four lower-case hex digits with leading zeros.
        String prefix = "fdec:3017:e256:9bb8:1fe7";

        for (int j = 0; j < 3; j++) {
            String rand = Methods.randomIPv6Block(16, false);
            prefix = prefix + ":" + rand;
        }

        return prefix;
    }

    /**
     * generate random Ipv6 prefix
     */
    private static String randomIPv6LocalPrefix(){
        // Produces "fd", then two hex digits, then two four-digit groups, e.g. "fd3a:0b1c:ffee".
        return "fd" + Methods.randomIPv6Block(8, true) + ":" + Methods.randomIPv6Block(16, false) + ":" + Methods.randomIPv6Block(16, false);
    }

    /**
     * generate Ipv6 random bits.
     */
    private static String randomIPv6Block(int bits, boolean leading_zeros) {
        // Picks a random value in [0, 2^bits) and pads its hex with leading zeros to bits/4
        // characters. For 16 bits, "b1c" becomes "0b1c". The four-zero source limits this to at
        // most 16 bits.
        String hex = Long.toHexString((long) Math.floor(Math.random() * Math.pow(2, bits)));

        if (leading_zeros) {
            if (hex.length() == (bits / 4)) {
            }
        }
        String prefix = "0000";
        prefix = prefix.substring(0, (bits / 4) - hex.length());

        return prefix + hex;
    }
    /**
     * generate random phone number as 10 digit number.
     */
    public static String randomPhoneNumber() {
        // The ranges fix the length at 10 digits: a first digit of 1–7, two digits of 0–7, then
        // 100–742 (three digits) and 1000–9998 (four digits).
        Random generator = new Random();
        int num1 = generator.nextInt(7) + 1;
        int num2 = generator.nextInt(8);
        int num3 = generator.nextInt(8);
        int set2 = generator.nextInt(643) + 100;
        int set3 = generator.nextInt(8999) + 1000;
        // String.valueOf(num2) makes the expression string concatenation from that point on, so
        // num1 is not added numerically.
        return num1+ String.valueOf(num2) + num3 + set2 + set3;
    }
    public static boolean checkLicense(String licenses){
        // Entries are 1-based positions in Global.originallicensedata. It returns true at the
        // first position holding '1'. With "3,7" and data "0010000", position 3 matches. A
        // non-numeric entry, including one with spaces after a comma, throws
        // NumberFormatException, and a position past the string's end throws.
        String[] numbers = licenses.split(",");

        for(String number: numbers) {
            int val = Integer.parseInt(number);
            if(Global.originallicensedata.charAt(val-1) == '1') {
                return true;
            }
        }
        return false;
    }
    public static String toNSCase(String name)
    {

        // Lower-cases the name and capitalises the first letter of each underscore part, keeping
        // only the first three parts. "MOBILE_ADHOC_NETWORKS" becomes "Mobile_Adhoc_Networks", and
        // "a_b_c_d" becomes "A_B_C". An empty name or an empty middle part such as "a__b" makes
        // charAt(0) throw.
        String res = name.toLowerCase();
        String label1;
        String label2;
        String label3;

        String []labels = res.split("_");

        if(labels.length == 1)
        {
            label1 = labels[0];
            StringBuilder stringBuilder1 = new StringBuilder(label1);
            stringBuilder1.setCharAt(0, Character.toUpperCase(label1.charAt(0)));
            logger.log(stringBuilder1);
            logger.log(labels[0]);
            return stringBuilder1.toString();

        }
        else if(labels.length == 2)
        {
            label1 = labels[0];
            label2 = labels[1];
            StringBuilder stringBuilder1 = new StringBuilder(label1);
            StringBuilder stringBuilder2 = new StringBuilder(label2);
            stringBuilder1.setCharAt(0, Character.toUpperCase(label1.charAt(0)));
            stringBuilder2.setCharAt(0, Character.toUpperCase(label2.charAt(0)));
            String string = stringBuilder1 + "_" + stringBuilder2;
            logger.log(string);
            return string;
        }
        else
        {
            label1 = labels[0];
            label2 = labels[1];
            label3 = labels[2];
            StringBuilder stringBuilder1 = new StringBuilder(label1);
            StringBuilder stringBuilder2 = new StringBuilder(label2);
            StringBuilder stringBuilder3 = new StringBuilder(label3);
            stringBuilder1.setCharAt(0, Character.toUpperCase(label1.charAt(0)));
            stringBuilder2.setCharAt(0, Character.toUpperCase(label2.charAt(0)));
            stringBuilder3.setCharAt(0, Character.toUpperCase(label3.charAt(0)));
            return stringBuilder1 + "_" + stringBuilder2 + "_" + stringBuilder3;
        }
    }
    /**
     * Moves the point to the box centre, 10 above it. A zero width or height falls back to a 75×75
     * box whose height shrinks with zoom below 1. For x 100, y 100, zoom 0.5 and a zero size, the
     * result is (137.5, 108.75).
     */
    public static Pair<Double,Double> readjustXandY(double x, double y, double width, double height) {
        if (width != 0 && height != 0) {
            x = x + (width / 2);
            y = y + (height / 2) - 10 ;
        } else {
            if(Global.zoomLevel < 1) {
                height = 75 * Global.zoomLevel;
                width = 75;
            }
            else {
                height = 75;
                width = 75;
            }
            x = x + width / 2;
            y = y + height / 2 - 10;
        }
        return new Pair<Double,Double>(x,y);
    }

    /**
     * Both branches add the same offset, so only zoom affects the result: 20 on each axis, or
     * 20*zoom when zoom is below 1. With zoom 0.5, (100, 100) becomes (110, 110).
     */
    public static Pair<Double,Double> readjustXandY1(double x, double y, double width, double height) {
        double absolutezoom = 20 * Global.zoomLevel;
        if (width != 0 && height != 0) {
            if(Global.zoomLevel < 1) {
                x = x + absolutezoom;
                y = y + absolutezoom;
            }
            else {
                x = x + 20;
                y = y + 20;
            }
        } else {
            if(Global.zoomLevel < 1) {
                height = 75 * Global.zoomLevel;
                width = 75;
            }
            else {
                height = 75;
                width = 75;
            }
            if(Global.zoomLevel < 1) {
                x = x + absolutezoom;
                y = y + absolutezoom;
            }
            else {
                x = x + 20;
                y = y + 20;
            }
        }
        return new Pair<Double,Double>(x,y);
    }

    /**
     * Every view-dependent branch in this class tests Global.viewType_2 through these four checks.
     */
    static public boolean viewTypeGrid() {
        return Global.viewType_2 == Enums.viewType.Grid;
    }
    static public boolean viewTypeMap() {
        return Global.viewType_2 == Enums.viewType.Map;
    }
    static public boolean viewTypeNoGrid() {
        return Global.viewType_2 == Enums.viewType.NoGrid;
    }
    static public boolean viewType3DGrid() { return Global.viewType_2 == Enums.viewType.Grid3D; }
    /**
     * Writes to a fixed file name in Global.tempDir, so each save overwrites the previous image.
     * On failure only the stack trace elements are logged.
     */
    public static void saveAsPng(Node node) {
        WritableImage image = node.snapshot(new SnapshotParameters(), null);
        File file = new File(Global.tempDir + File.separator + "A_Scenario.png");
        try {
            ImageIO.write(SwingFXUtils.fromFXImage(image, null), "png", file);
        } catch (IOException e) {
            logger.log((Object[]) e.getStackTrace());
        }
    }
    public static void makeErrorMap(ArrayList<xmlNode> errorxml) {
        // Recreated on each call; each error key maps to its sub-node values in order.
        Variables.errormsgMap = new HashMap<>();
        for (xmlNode errorxml1 : errorxml) {
            ArrayList<String> list1 = new ArrayList<>();
            for (int j = 0; j < errorxml1.getSubList().size(); j++) {
                list1.add(errorxml1.getSubList().get(j).getFirstChildValue());
            }
            Variables.errormsgMap.put(errorxml1.getName(),list1);
        }
    }
    public static void makeTooltipMap(ArrayList<xmlNode> tooltipxml) {
        // Recreated on each call; each tooltip key maps to its sub-node values in order.
        Variables.TooltipMap = new HashMap<>();
        for (xmlNode tooltipxml1 : tooltipxml) {
            ArrayList<String> list1 = new ArrayList<>();
            for (int j = 0; j < tooltipxml1.getSubList().size(); j++) {
                list1.add(tooltipxml1.getSubList().get(j).getFirstChildValue());
            }
            Variables.TooltipMap.put(tooltipxml1.getName(),list1);
        }
    }
    /**
     * Mapping of App Color from Property
     */
    static public String fnAppColor(String apptype)
    {
        // The first matching test wins, so order matters: "CUSTOM_VIDEO" gets the CUSTOM colour
        // because CUSTOM is tested before VIDEO. Matching is case-sensitive, "Broadcast" is mixed
        // case, ERLANG must be a prefix, and anything unmatched gets the default green.
        Color appLineColor;
        if(apptype.contains("CBR"))
            appLineColor =  Color.rgb(144,0,255);
        else if(apptype.contains("CUSTOM"))
            appLineColor =  Color.rgb(255,110,230);
        else if(apptype.contains("PEER"))
            appLineColor =  Color.rgb(255,115,0);
        else if(apptype.contains("EMAIL"))
            appLineColor =  Color.rgb(255,20,147);
        else if(apptype.contains("HTTP"))
            appLineColor =  Color.rgb(168,0,0);
        else  if (apptype.contains("COAP"))
        appLineColor= Color.rgb(80,0,0);
        else if(apptype.contains("FTP"))
            appLineColor =  Color.rgb(0,212,200);
        else if(apptype.contains("VIDEO"))
            appLineColor =  Color.rgb(0,115,212);
        else if(apptype.contains("VOICE"))
            appLineColor =  Color.rgb(255,144,0);
        else if(apptype.contains("DATABASE"))
            appLineColor =  Color.rgb(3,190,0);
        else if(apptype.startsWith("ERLANG"))
            appLineColor =  Color.rgb(3,190,0);
        else if(apptype.contains("EMULATION"))
            appLineColor =  Color.rgb(3,190,0);
        else if(apptype.contains("Broadcast"))
            appLineColor =  Color.ORANGE;
        else if(apptype.contains("INTERACTIVE GAMING"))
            appLineColor =  Color.rgb(144,0,255);
        else
            appLineColor =  Color.rgb(3,190,0);
        // Each channel is multiplied by 255, truncated to an int and printed as two upper-case hex
        // digits, giving "#RRGGBB".
        return String.format( "#%02X%02X%02X",(int)( appLineColor.getRed() * 255 ),(int)( appLineColor.getGreen() * 255 ),(int)( appLineColor.getBlue() * 255 ));
    }
    public static void refreshBuilding(){

        // Removing and then re-adding every building rectangle moves them to the end of the
        // children list, so they draw above the pane's other children, in the map's value order.
        for (Rectangle anchorPane : Global.buildingPaneMap.values()) {
            Global.buildingPane.getChildren().remove(anchorPane);
        }

        for (Rectangle anchorPane : Global.buildingPaneMap.values()) {
            Global.buildingPane.getChildren().add(anchorPane);
        }
    }
    /**
     * To get default size of Building
     */
    static public double fn_DefaultBuildingSize(double gridlength){
        // A cell is a fiftieth of the grid length, and the default size is 10 cells. A grid length
        // of 500 gives a cell of 10 and a default of 100.
        double val = 0.0;
        double cellVal = 0.0;
//        getting value of a cell
        cellVal = gridlength/50;
        val = 100/cellVal;
        return (cellVal* 10);
    }
    /**
     * To get Minimum size of Building
     */
    static public double fn_MinimumBuildingSize(double gridlength){
        // The minimum is one cell: a grid length of 500 gives 10.
        double val = 0.0;
        double cellVal = 0.0;
//        getting value of a cell
        cellVal = gridlength/50;
        val = 50/cellVal;
        return (cellVal* 1);
    }
    /**
     * Maximum size of Building
     */
    static public double fn_MaximumBuildingSize(double gridlength){
        // The maximum is always gridSize, whatever grid length is passed.
        double val = 0.0;
        double cellVal = 0.0;
//        getting value of a cell
        cellVal = gridlength/50;
        val = 150/cellVal;
        return gridSize;
    }

    /**
     * Saving is refused if drop object 0 has no devices, no links, or any device without
     * interfaces. All three cases show the same dialog key.
     */
    public static boolean saveValidation(){

        if(variablesObj.getDropObj(0).getDeviceDropObj().getTotalDeviceNumber()==0)
        {
            externalDialogClass.createErrorDialog("SAVE_NW","Information");
            return false;
        }
        if(variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap().size()==0 )
        {
            externalDialogClass.createErrorDialog("SAVE_NW","Information");
            return false;
        }
        // Stops at the first device whose interface map is empty.
        for(Map.Entry<Integer, DevicePropertyClass> device_property_map :  variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
            if (variablesObj.getDropObj(0).getDeviceDropObj().getDeviceInterfaceMap(device_property_map.getValue().getDevID()).size() == 0) {
                externalDialogClass.createErrorDialog("SAVE_NW", "Information");

                return false;
            }
        }

        return true;
    }
    /**
     * Applies only to the two named network types; others pass. Device ids are scanned upward from
     * 1, and count rises for each id present until it passes getTotalDeviceNumber, so gaps are
     * skipped. With ids {1,3} and a total of 2, ids 1 and 3 are checked and 2 is skipped. The loop
     * relies on the map holding that many entries under positive ids.
     */
    public static boolean saveValidation_TDMA(){
        int l = 1;
        int count=1;
        DeviceDrop deviceDrop = variablesObj.getDropObj(0).getDeviceDropObj();
        if(Global.networkName.equalsIgnoreCase("TDMA_Radio_Networks")  || Global.networkName.equalsIgnoreCase("Mobile_Adhoc_Networks")) {
            while (count <= deviceDrop.getTotalDeviceNumber()) {
                if (deviceDrop.getDevicePropertyClassMap().containsKey(l) != false) {
                        // Fails when any bridge device exists while the global wireless routing
                        // protocol is OLSR or ZRP. The protocol check does not depend on the
                        // device itself.
                        if((deviceDrop.getDevicePropertyClassMap().get(l).getTypeOfDev().equalsIgnoreCase("BRIDGE_WIRELESSNODE")  || deviceDrop.getDevicePropertyClassMap().get(l).getTypeOfDev().equalsIgnoreCase("BRIDGE_WIREDNODE") ) && (Global.routing_protocol_wirelessnode.equalsIgnoreCase("OLSR") || Global.routing_protocol_wirelessnode.equalsIgnoreCase("ZRP"))) {
                            externalDialogClass.createErrorDialog("DIFFERENT_ROUTING_PROTOCOL", "Information");

                            return false;
                        }
                    count++;
                }
                l++;

            }

        }
        return true;
    }
}
