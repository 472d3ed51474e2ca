/*
 * Draws application traffic between devices on the simulation canvas and builds the right-click
 * menu for it. In the 2D view each application is an ApplicationArrow on the AnchorPane; in the 3D
 * grid view it is a cylinder, a triangle and a label inside a cube node. drawApplicaion is the
 * single rebuild entry point: it first removes every node left from the previous draw using the
 * tracking lists, then walks the application property map held by the shared variablesObj.
 * Broadcast applications get four diagonal arrows around their source and other applications get
 * one source-to-destination arrow; applications whose devices are gone are dropped. Default colour
 * and width are written back into each ApplicationPropertyClass, and the Remove menu entry edits
 * the map and then calls drawApplicaion again.
 */
package com.quanenor.NetSim.Simulation.View.ElementsDrop;

import com.jfoenix.controls.JFXPopup;
import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyClass;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.UIElement.Elements.ApplicationArrow;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Graphics.graphicsController;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Options.linkOptions;
import com.quanenor.NetSim.Simulation.View.Grid.Grid3D.Cube;
import com.quanenor.NetSim.Simulation.View.Property.PropertyClass;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.geometry.Point3D;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.PhongMaterial;
import javafx.scene.shape.Cylinder;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polygon;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Translate;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Pair;

import static com.quanenor.NetSim.Simulation.Data.Methods.viewType3DGrid;
import static com.quanenor.NetSim.Simulation.SimulationMain.variablesObj;

/**
 * Keeps the nodes it added to the 2D pane and to the 3D cube between redraws, so the next
 * drawApplicaion call can take exactly those nodes off the scene before drawing fresh ones.
 */
public class ApplicationDrop {
    private final Drop dropObj;
    private final AnchorPane pane;
    /**
     * Application ID to its 2D arrow. It is filled only when the last draw was in the 2D view, and
     * refreshApplication re-stacks these entries.
     */
    private final Map<Integer, ApplicationArrow> applicationMap = new HashMap<>();
    private final Map<Integer, Cylinder> applicationMapFor3D = new HashMap<>();
    /**
     * Added to the 2D pane by the constructor. Every mouse press on an application node moves it
     * to the press position, and the first 3D draw moves it into the cube node.
     */
    private AnchorPane tempPane = new AnchorPane();
    private Pattern p = Pattern.compile("[~!@#$%^&*(),.\\s]", Pattern.CASE_INSENSITIVE);
    /**
     * Every 2D arrow created by the last draw, including all four broadcast arrows, so that the
     * next draw can remove them from the pane or the cube.
     */
    private final List<ApplicationArrow> arrowList = new ArrayList<>();
    /**
     * Per-draw tracking lists for the 3D nodes: cylinders here, then labels, lines and triangles
     * below. Each list is emptied only after its nodes have been removed from the cube.
     */
    private final List<Cylinder> arrowListfor3D = new ArrayList<>();
    private final List<Label> LabelListfor3D = new ArrayList<>();

    private final List<Line> LineListfor3D = new ArrayList<>();
    private final List<Polygon> Triablgefor3D = new ArrayList<>();
    /**
     * Cube that holds the 3D nodes in Open_Network mode. drawApplicaion sets it just before any
     * addApplicationFor3d call can read it.
     */
    public Cube cubeNode;


    /**
     * The temporary pane is attached to the canvas at once, so mouse handlers can position it
     * before any 3D draw moves it into the cube.
     */
    ApplicationDrop(AnchorPane pane, Drop dropObj) {
        this.pane = pane;
        this.dropObj = dropObj;
        pane.getChildren().add(tempPane);
    }

    /**
     * Rebuilds all application graphics from the current application map. The method tears down
     * first, returns early when application links are switched off, and otherwise draws the
     * broadcast arrows and then the point-to-point arrows for each entry. Entries whose devices
     * are missing are deleted, and in the 2D view device zoom is refreshed at the end. The Remove
     * menu entry calls it again after editing the map.
     */
    public void drawApplicaion() {
        applicationMap.clear();
        double offset = 0;
        applicationMapFor3D.clear();
        // Old nodes must come off the scene before the tracking lists are cleared below. Clearing
        // first would leave those nodes drawn with no way to reach them.
        pane.getChildren().removeAll(arrowList);
        if(viewType3DGrid()){
            Global.cubeNode.getChildren().removeAll(arrowListfor3D);

            if (Global.networkType.equalsIgnoreCase("Open_Network")) {
                // In Open_Network mode addApplicationFor3d attaches the 3D nodes to cubeNode, the
                // shown cube. The choice between cubeNode and Global.cubeNode must match the one
                // made in addApplicationFor3d.
                cubeNode = Global.cubeNode;
                cubeNode.getChildren().removeAll(arrowListfor3D);
                cubeNode.getChildren().removeAll(LabelListfor3D);
                cubeNode.getChildren().removeAll(LineListfor3D);
                cubeNode.getChildren().removeAll(Triablgefor3D);
                cubeNode.getChildren().removeAll(arrowList);

            } else {
                Global.cubeNode.getChildren().removeAll(arrowListfor3D);
                Global.cubeNode.getChildren().removeAll(LabelListfor3D);
                Global.cubeNode.getChildren().removeAll(LineListfor3D);
                Global.cubeNode.getChildren().removeAll(Triablgefor3D);
                Global.cubeNode.getChildren().removeAll(arrowList);
            }

        }
        // The lists are emptied only after their nodes have left the scene, so each list reflects
        // just the draw that is about to happen.
        LabelListfor3D.clear();
        arrowListfor3D.clear();
        arrowList.clear();
        LineListfor3D.clear();
        Triablgefor3D.clear();
        // The early return comes after the teardown, so switching application links off hides
        // every arrow that was already drawn.
        if (!Global.applicationLink) {
            return;
        }
        List<Integer> applicationRemoveList = new ArrayList<>();
        // Below full zoom the arrows are shifted by 20 times the missing zoom. For example, zoom
        // 0.5 gives an offset of 10 pixels and zoom 0.75 gives 5; at zoom 1 or above the offset is
        // 0.
        if (Global.zoomLevel < 1) {
            offset = (20 * (1 - Global.zoomLevel));
        } else {
            offset = 0;
        }
        /*In this foreach Application arrow will be updated based on source and destination devices*/
        for (var entry : variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().entrySet()) {
            // An entry counts as broadcast when its first parameter value is BROADCAST and the
            // first element of that parameter's sub-list is not EMULATION.
            if (entry.getValue().getParameters().get(0).getParamValue().equalsIgnoreCase("BROADCAST") && !entry.getValue().getParameters().get(0).getParamSubList().get(0).getParamValue().equalsIgnoreCase("EMULATION")) {

                if (entry.getValue().getSourceID() != null) {
                    // The source ID is stored as text and must parse as an integer. Device
                    // existence is checked in drop 0, but the coordinates come from this
                    // instance's own drop.
                    int sourceID1 = Integer.parseInt(entry.getValue().getSourceID());
                    if (variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().containsKey(sourceID1)) {
                        Pair<Double, Double> src = dropObj.getDeviceDropObj().getDeviceGridCoordinates(sourceID1);

                        // Flags are indexed from zero while application IDs start at 1, so an ID
                        // must be between 1 and the flag array's length. A true flag hides the
                        // application, and a false flag means it is drawn.
                        if (!Global.applicationShow[entry.getValue().getAppID() - 1]) {
                                /*Code for drawing an arrow*/
                            ApplicationArrow broadcastArrow1 = new ApplicationArrow();
                            arrowList.add(broadcastArrow1);

                                /* Source and destination pair*/
                            broadcastArrow1.setLayout(src.getKey() + offset, src.getValue() + offset, src.getKey() + offset + (double) 120 * Global.zoomLevel, src.getValue() + offset + (double) 120 * Global.zoomLevel, true);
                            ApplicationArrow broadcastArrow2 = new ApplicationArrow();
                            arrowList.add(broadcastArrow2);
                            broadcastArrow2.setLayout(src.getKey() + offset, src.getValue() + offset, src.getKey() + offset - (double) 120 * Global.zoomLevel, src.getValue() + offset - (double) 120 * Global.zoomLevel, true);
                            String appName1 = entry.getValue().getAppName(entry.getValue().getParameters());


                            // Only the second arrow gets a name. The menus of all four arrows pass
                            // it and use appName1.
                            broadcastArrow2.setName(appName1 + "_" + "Broadcast");

                            ApplicationArrow broadcastArrow3 = new ApplicationArrow();
                            arrowList.add(broadcastArrow3);
                            broadcastArrow3.setLayout(src.getKey() + offset, src.getValue() + offset, src.getKey() + offset - (double) 120 * Global.zoomLevel, src.getValue() + offset + (double) 120 * Global.zoomLevel, true);
                            ApplicationArrow broadcastArrow4 = new ApplicationArrow();
                            arrowList.add(broadcastArrow4);
                            broadcastArrow4.setLayout(src.getKey() + offset, src.getValue() + offset, src.getKey() + offset + (double) 120 * Global.zoomLevel, src.getValue() + offset - (double) 120 * Global.zoomLevel, true);
                            // When no colour is stored, the shared Broadcast colour is used and
                            // saved into the entry. Later draws and the graphics dialog then read
                            // it back from the entry.
                            if (entry.getValue().getColor() == null) {
                                broadcastArrow1.setColor(Methods.fnAppColor("Broadcast"));
                                broadcastArrow2.setColor(Methods.fnAppColor("Broadcast"));
                                broadcastArrow3.setColor(Methods.fnAppColor("Broadcast"));
                                broadcastArrow4.setColor(Methods.fnAppColor("Broadcast"));
                                entry.getValue().setColor(Color.valueOf(Methods.fnAppColor("Broadcast")));

                            } else {
                                broadcastArrow1.setColor(entry.getValue().getColor());
                                broadcastArrow2.setColor(entry.getValue().getColor());
                                broadcastArrow3.setColor(entry.getValue().getColor());
                                broadcastArrow4.setColor(entry.getValue().getColor());
                            }
                            // A width of 0 or above 5 is treated as unset and replaced by 2, which
                            // is also saved. For example, 7 becomes 2, while 3 is kept as it is.
                            if (entry.getValue().getWidth() == 0 || entry.getValue().getWidth() > 5) {
                                broadcastArrow1.setStrokeWidth(2);
                                broadcastArrow2.setStrokeWidth(2);
                                broadcastArrow3.setStrokeWidth(2);
                                broadcastArrow4.setStrokeWidth(2);
                                entry.getValue().setWidth(2);
                            } else {
                                broadcastArrow1.setStrokeWidth(entry.getValue().getWidth());
                                broadcastArrow2.setStrokeWidth(entry.getValue().getWidth());
                                broadcastArrow3.setStrokeWidth(entry.getValue().getWidth());
                                broadcastArrow4.setStrokeWidth(entry.getValue().getWidth());

                            }
                            // In 2D the arrows go straight onto the canvas. In 3D they stay 2D
                            // shapes but are lifted into the shared cube at the source device
                            // pane's translateZ depth.
                            if (!Methods.viewType3DGrid()){
                                pane.getChildren().add(broadcastArrow1);
                                pane.getChildren().add(broadcastArrow2);
                                pane.getChildren().add(broadcastArrow3);
                                pane.getChildren().add(broadcastArrow4);
                            }
                            else{
                                double x = variablesObj.getDropObj(0).getDevicePane(Integer.valueOf(entry.getValue().getSourceID())).getLayoutX();
                                double y = variablesObj.getDropObj(0).getDevicePane(Integer.valueOf(entry.getValue().getSourceID())).getLayoutY();
                                double z = variablesObj.getDropObj(0).getDevicePane(Integer.valueOf(entry.getValue().getSourceID())).getTranslateZ();

                                Translate lineSrcMidTransform = new Translate(x, y, z);
                                broadcastArrow1.setTranslateZ(z);
                                broadcastArrow2.setTranslateZ(z);
                                broadcastArrow3.setTranslateZ(z);
                                broadcastArrow4.setTranslateZ(z);
                                Global.cubeNode.getChildren().addAll(broadcastArrow1,broadcastArrow2,broadcastArrow3,broadcastArrow4);
                            }

                            // The filter runs in the capture phase for any press, moving the
                            // temporary pane to the press point. Only a secondary-button press
                            // loads the link options FXML and shows the application menu;
                            // consuming it stops the press from reaching handlers further along.
                            broadcastArrow1.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {
                                tempPane.setLayoutX(ex.getX());
                                tempPane.setLayoutY(ex.getY());
                                if (ex.isSecondaryButtonDown()) {
                                    VBox root = new VBox();
                                    FXMLLoader loader = new FXMLLoader();
                                    loader.setLocation(LinksDrop.class.getResource("Options/linkoptions.fxml"));
                                    try {
                                        // If loading fails, the stack trace is printed and root
                                        // keeps the empty VBox created above.
                                        root = loader.load();

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    JFXPopup popup = new JFXPopup(root);
                                    linkOptions optionMenu = loader.getController();

                                    // Whichever broadcast arrow was pressed, the menu is set up
                                    // with broadcastArrow2 and shown anchored on it, at the press
                                    // coordinates.
                                    optionMenu.initialize_app(appName1, broadcastArrow2, entry.getValue(), entry.getValue().getAppID(), popup);
                                    popup.show(broadcastArrow2, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, ex.getX(), ex.getY());
                                    ex.consume();
                                    dropObj.getMethodsObj().addPastAllNodeHighLight();
                                }
                            });

                            broadcastArrow2.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {
                                tempPane.setLayoutX(ex.getX());
                                tempPane.setLayoutY(ex.getY());
                                if (ex.isSecondaryButtonDown()) {
                                    VBox root = new VBox();
                                    FXMLLoader loader = new FXMLLoader();
                                    loader.setLocation(LinksDrop.class.getResource("Options/linkoptions.fxml"));
                                    try {
                                        root = loader.load();

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    JFXPopup popup = new JFXPopup(root);
                                    linkOptions optionMenu = loader.getController();
                                    optionMenu.initialize_app(appName1, broadcastArrow2, entry.getValue(), entry.getValue().getAppID(), popup);
                                    popup.show(broadcastArrow2, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, ex.getX(), ex.getY());
                                    ex.consume();
                                    dropObj.getMethodsObj().addPastAllNodeHighLight();


                                    ex.consume();
                                }
                            });
                            broadcastArrow3.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {
                                tempPane.setLayoutX(ex.getX());
                                tempPane.setLayoutY(ex.getY());
                                if (ex.isSecondaryButtonDown()) {
                                    VBox root = new VBox();
                                    FXMLLoader loader = new FXMLLoader();
                                    loader.setLocation(LinksDrop.class.getResource("Options/linkoptions.fxml"));
                                    try {
                                        root = loader.load();

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    JFXPopup popup = new JFXPopup(root);
                                    linkOptions optionMenu = loader.getController();
                                    optionMenu.initialize_app(appName1, broadcastArrow2, entry.getValue(), entry.getValue().getAppID(), popup);
                                    popup.show(broadcastArrow2, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, ex.getX(), ex.getY());
                                    ex.consume();
                                    dropObj.getMethodsObj().addPastAllNodeHighLight();


                                    ex.consume();
                                }
                            });
                            broadcastArrow4.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {
                                tempPane.setLayoutX(ex.getX());
                                tempPane.setLayoutY(ex.getY());
                                if (ex.isSecondaryButtonDown()) {
                                    VBox root = new VBox();
                                    FXMLLoader loader = new FXMLLoader();
                                    loader.setLocation(LinksDrop.class.getResource("Options/linkoptions.fxml"));
                                    try {
                                        root = loader.load();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    JFXPopup popup = new JFXPopup(root);
                                    linkOptions optionMenu = loader.getController();
                                    optionMenu.initialize_app(appName1, broadcastArrow2, entry.getValue(), entry.getValue().getAppID(), popup);
                                    popup.show(broadcastArrow2, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, ex.getX(), ex.getY());
                                    ex.consume();
                                    dropObj.getMethodsObj().addPastAllNodeHighLight();


                                    ex.consume();
                                }
                            });

                        }
                    }
                }
            }


            // Every entry with both ends set gets a direct arrow, including an entry that was just
            // drawn as a broadcast. Both IDs must parse as integers.
            if (entry.getValue().getSourceID() != null && entry.getValue().getDestinationID() != null) {
                int sourceID = Integer.parseInt(entry.getValue().getSourceID());
                int destID = Integer.parseInt(entry.getValue().getDestinationID());
                // If either device has no properties in this drop, the application is queued for
                // deletion rather than drawn. The rest of this entry is skipped.
                if (dropObj.getDeviceProperty(sourceID) == null || dropObj.getDeviceProperty(destID) == null) {
                    applicationRemoveList.add(entry.getKey());
                    continue;
                }
                String appName = entry.getValue().getApptype(entry.getValue().getParameters());
                String appName1 = entry.getValue().getAppName(entry.getValue().getParameters());
                Pair<Double, Double> src = dropObj.getDeviceDropObj().getDeviceGridCoordinates(sourceID);
                Pair<Double, Double> dest = dropObj.getDeviceDropObj().getDeviceGridCoordinates(destID);
                DeviceDrop deviceDrop = variablesObj.getDropObj(0).getDeviceDropObj();
                // Both devices must also be in the device drop's list of devices that accept
                // applications; otherwise the entry is kept but not drawn. An application whose
                // source and destination are the same device is never drawn.
                if (deviceDrop.getDeviceIdApplicationList().contains(sourceID) && deviceDrop.getDeviceIdApplicationList().contains(destID)) {
                    if (sourceID == destID) {
                        continue;
                    }
                    if (!Global.applicationShow[entry.getValue().getAppID() - 1]) {
                        /*Code for drawing an arrow*/
                        ApplicationArrow applicationArrow = new ApplicationArrow();
                        arrowList.add(applicationArrow);
                        // The colour defaults to the one for the application's type and is saved
                        // back into the entry. Width follows the same rule as broadcast: 0 or
                        // above 5 becomes 2.
                        if (entry.getValue().getColor() == null) {
                            applicationArrow.setColor(Methods.fnAppColor(appName));
                            entry.getValue().setColor(Color.valueOf(Methods.fnAppColor(appName)));

                        } else {
                            applicationArrow.setColor(entry.getValue().getColor());
                        }
                        if (entry.getValue().getWidth() == 0 || entry.getValue().getWidth() > 5) {
                            applicationArrow.setStrokeWidth(2);
                            entry.getValue().setWidth(2);
                        } else {
                            applicationArrow.setStrokeWidth(entry.getValue().getWidth());
                        }
                        /* Source and destination pair*/
                        applicationArrow.setLayout(src.getKey() + offset, src.getValue() + offset, dest.getKey() + offset, dest.getValue() + offset);
                        applicationArrow.setName(appName1);
                        // In 3D the arrow itself is not placed on the scene. addApplicationFor3d
                        // draws its cylinder version and keeps the arrow's colour in step, so
                        // menus and dialogs can still work through it. Only 2D arrows are recorded
                        // in applicationMap.
                        if(Methods.viewType3DGrid()) {
                            addApplicationFor3d(sourceID, destID, entry.getValue().getAppID(), entry.getValue(), applicationArrow);

                        }
                        else {
                            pane.getChildren().add(applicationArrow);
                            applicationMap.put(entry.getValue().getAppID(), applicationArrow);
                        }
                        // Same menu handling as the broadcast arrows, but the menu is set up with
                        // and anchored on this arrow itself.
                        applicationArrow.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {
                            tempPane.setLayoutX(ex.getX());
                            tempPane.setLayoutY(ex.getY());
                            if (ex.isSecondaryButtonDown()) {
                                VBox root = new VBox();
                                FXMLLoader loader = new FXMLLoader();
                                loader.setLocation(LinksDrop.class.getResource("Options/linkoptions.fxml"));
                                try {
                                    root = loader.load();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                JFXPopup popup = new JFXPopup(root);
                                linkOptions optionMenu = loader.getController();
                                optionMenu.initialize_app(appName1, applicationArrow, entry.getValue(), entry.getValue().getAppID(), popup);
                                popup.show(applicationArrow, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, ex.getX(), ex.getY());
                                ex.consume();
                                dropObj.getMethodsObj().addPastAllNodeHighLight();


                                ex.consume();
                            }
                        });

                    }
                }
            }
        }
        /*Applications whose source or destination device no longer exists are removed from the application map*/
        for (int i : applicationRemoveList) {
            // Deleting only after the loop avoids changing the application map while its entrySet
            // is still being iterated.
            variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().remove(i);
        }
        // Device zoom is refreshed only in the 2D view, after all arrows have been placed on the
        // pane.
        if(!viewType3DGrid()){
            variablesObj.getDropObj(0).getDeviceDropObj().refreshZoom();
        }
    }

    /**
     * Builds the 3D form of one point-to-point application: a thin cylinder from the source device
     * to the destination device, a label at its midpoint and a small triangle near the midpoint.
     * The nodes are added to the active cube and recorded in the tracking lists so the next
     * drawApplicaion call removes them. The right-click menu on the cylinder and on the label
     * edits the given 2D arrow and entry.
     */
    private void addApplicationFor3d(int sourceID, int destID, int AppID, ApplicationPropertyClass entry, ApplicationArrow applicationArrow) {
        double offset=20;

        // Each end is the device pane's layout position shifted by 20 in x and y, with the pane's
        // translateZ as depth.
        double x1 = variablesObj.getDropObj(0).getDevicePane(sourceID).getLayoutX()+offset;
        double y1 = variablesObj.getDropObj(0).getDevicePane(sourceID).getLayoutY()+offset;
       double z1 = variablesObj.getDropObj(0).getDevicePane(sourceID).getTranslateZ();

        double x2 = variablesObj.getDropObj(0).getDevicePane(destID).getLayoutX()+offset;
        double y2 = variablesObj.getDropObj(0).getDevicePane(destID).getLayoutY() +offset;
        double z2 = variablesObj.getDropObj(0).getDevicePane(destID).getTranslateZ();
        Point3D origin = new Point3D(x1,y1,z1);
        Point3D target = new Point3D(x2,y2,z2);

        // A JavaFX Cylinder is centred on its origin and runs along the Y axis, so it is moved to
        // the midpoint and turned from Y onto the source-to-target direction. For ends (20,20,0)
        // and (120,20,0): diff is (100,0,0), height is 100 and the midpoint is (70,20,0). The axis
        // diff×Y is (0,0,100), and the angle is acos(0) = 90°, so the rotation is -90° about Z,
        // which lays the cylinder along X.
        Point3D yAxis = new Point3D(0, 1, 0);
        Point3D mid = target.midpoint(origin);
        Point3D diff = target.subtract(origin);
        double height = diff.magnitude();
        Translate moveToMidpoint = new Translate(mid.getX(), mid.getY(), mid.getZ());
        Point3D axisOfRotation = diff.crossProduct(yAxis);
        double angle = Math.acos(diff.normalize().dotProduct(yAxis));
        Rotate rotateAroundCenter = new Rotate(-Math.toDegrees(angle), axisOfRotation);

        Cylinder line = new Cylinder(1, height);
        // The translate is listed before the rotate, so the rotation turns the cylinder about its
        // own centre, which then sits at the midpoint.
        line.getTransforms().addAll(moveToMidpoint,rotateAroundCenter);
        Label label= new Label(entry.getAppName(entry.getParameters()));
        label.getTransforms().addAll(moveToMidpoint);
        Polygon polygon= new Polygon();
        // The triangle spans a 20 by 20 box. Shifting it by -10 on each axis puts it around the
        // midpoint.
        polygon.getPoints().addAll(new Double[]{
                0.0,0.0,
                20.0,10.0,
                10.0,20.0 });
        Translate moveTomid = new Translate(mid.getX()-10, mid.getY()-10, mid.getZ()-10);
        polygon.getTransforms().add(moveTomid);
        // Uses the same cube choice as the teardown in drawApplicaion, so the triangle is removed
        // from the node it was added to.
        if(Global.networkType.equalsIgnoreCase("Open_Network")){
            cubeNode.getChildren().add(polygon);
        }
        else {
            Global.cubeNode.getChildren().add(polygon);
        }
        Triablgefor3D.add(polygon);
        // With no stored colour, the type colour is applied to the cylinder, label and triangle,
        // saved in the entry and copied to the 2D arrow. With a stored colour, all four use it.
        if (entry.getColor() == null) {
            line.setMaterial(new PhongMaterial(Color.valueOf(Methods.fnAppColor(entry.getApptype(entry.getParameters())))));
            entry.setColor(Color.valueOf(Methods.fnAppColor(entry.getApptype(entry.getParameters()))));
                label.setTextFill(Color.valueOf(Methods.fnAppColor(entry.getApptype(entry.getParameters()))));
                polygon.setFill(Color.valueOf(Methods.fnAppColor(entry.getApptype(entry.getParameters()))));
                applicationArrow.setColor(entry.getColor());

            }
            else {
                line.setMaterial(new PhongMaterial(entry.getColor()));
            label.setTextFill(entry.getColor());
            polygon.setFill(entry.getColor());
                applicationArrow.setColor(entry.getColor());
        }

        // The cylinder and label are tracked before they are placed in the cube, so the next
        // redraw removes them together with the triangle.
        applicationMapFor3D.put(AppID,line);
        arrowListfor3D.add(line);
        LabelListfor3D.add(label);
        if (Global.networkType.equalsIgnoreCase("Open_Network")) {
            cubeNode.getChildren().add(label);
            cubeNode.getChildren().add(line);
            // The temporary pane is moved into the cube only once. Later 3D draws find it there
            // and leave it alone.
            if (cubeNode.getChildren().contains(tempPane)) {

            } else {
                cubeNode.getChildren().add(tempPane);
                pane.getChildren().remove(tempPane);
            }
        } else {
            Global.cubeNode.getChildren().add(label);
            Global.cubeNode.getChildren().add(line);
            if (Global.cubeNode.getChildren().contains(tempPane)) {

            } else {
                Global.cubeNode.getChildren().add(tempPane);
                pane.getChildren().remove(tempPane);
            }
        }
        // A press on the cylinder moves the temporary pane, as in 2D. A secondary press opens the
        // menu for the 2D arrow and entry, shown anchored on the label.
        line.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {
            tempPane.setLayoutX(ex.getX());
            tempPane.setLayoutY(ex.getY());
            if (ex.isSecondaryButtonDown()) {
                VBox root = new VBox();
                FXMLLoader loader = new FXMLLoader();
                loader.setLocation(LinksDrop.class.getResource("Options/linkoptions.fxml"));
                try {
                    root = loader.load();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                JFXPopup popup = new JFXPopup(root);
                linkOptions optionMenu = loader.getController();
                optionMenu.initialize_app(entry.getAppName(entry.getParameters()), applicationArrow, entry, AppID, popup);
                popup.show(label, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, ex.getX(), ex.getY());
                ex.consume();
                dropObj.getMethodsObj().addPastAllNodeHighLight();


            }
        });
        // The label opens the same menu as the cylinder, but unlike the cylinder it leaves the
        // temporary pane where it is.
        label.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {
            if (ex.isSecondaryButtonDown()) {
                VBox root = new VBox();
                FXMLLoader loader = new FXMLLoader();
                loader.setLocation(LinksDrop.class.getResource("Options/linkoptions.fxml"));
                try {
                    root = loader.load();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                JFXPopup popup = new JFXPopup(root);
                linkOptions optionMenu = loader.getController();
                optionMenu.initialize_app(entry.getAppName(entry.getParameters()), applicationArrow, entry, AppID, popup);
                popup.show(label, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, ex.getX(), ex.getY());
                ex.consume();
                dropObj.getMethodsObj().addPastAllNodeHighLight();


            }
        });


    }

    /**
     * Fills the given menu box with three entries: Properties, Remove and Graphics. Each entry
     * acts on one application, identified by appID, name, its arrow and its property entry.
     * Methods.optionFieldProperties is called once per entry to add it to the box.
     */
    public void addApplicationOption(VBox optionVbox, JFXPopup popup, String name, int appID, ApplicationArrow applicationArrow, ApplicationPropertyClass entry) {
        optionVbox.setPadding(new Insets(10));
        optionVbox.setSpacing(5);

        Label properties = new Label("Properties");
        // Opens the application property editor for drop 0 with a new empty property map, then
        // closes the menu.
        properties.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {
            PropertyClass propertyClass = new PropertyClass();
            propertyClass.setApplicationPropMap(new HashMap<>());
            propertyClass.setDropObject(SimulationMain.variablesObj.getDropObj(0));
            propertyClass.createUI(Variables.ApplicationXml, "Application", false);
            popup.hide();
        });
        Methods.optionFieldProperties(properties, optionVbox);

        Label remove = new Label("Remove");
        remove.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {
            // When this is the last application, the closing status flag is cleared first. After
            // that the entry is removed and everything is redrawn, so the application's arrows
            // disappear.
            if (variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().size() == 1) {
                Global.application_status_while_closing = false;
            }
            variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().remove(appID);
            drawApplicaion();
            popup.hide();
        });
        Methods.optionFieldProperties(remove, optionVbox);

        Label graphics = new Label("Graphics");
        // Opens a modal dialog, loaded from graphics.fxml, whose controller receives the name,
        // arrow, entry and stage. If loading fails, the stack trace is printed and an empty
        // GridPane is shown instead.
        graphics.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {
            Stage stage = new Stage();
            GridPane pane = new GridPane();

            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(DeviceDrop.class.getResource("Graphics/graphics.fxml"));
            try {
                pane = loader.load();
            } catch (IOException e) {
                e.printStackTrace();
            }
            graphicsController graphicsController1 = loader.getController();
            graphicsController1.initializeapplication(name, applicationArrow, entry, stage);

            stage.setTitle("Application Graphics");
            stage.getIcons().add(new Image("/CSS/pc.gif"));
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setMaximized(false);
            stage.setResizable(false);
            Scene scene = new Scene(pane);
            stage.setScene(scene);
            stage.show();
        });
        Methods.optionFieldProperties(graphics, optionVbox);
    }

    private EventHandler<KeyEvent> floatValidation(double maxVal) {
        return e -> {
            TextField txt_TextField = (TextField) e.getSource();
            if (e.getCharacter().matches("[0-9.]")) {
                if (txt_TextField.getText().length() > 20) {
                    e.consume();
                }
                if (txt_TextField.getSelectedText().length() == txt_TextField.getText().length()) {
                    txt_TextField.setText("");
                }
                if (txt_TextField.getText().contains(".") && e.getCharacter().matches("[.]")) {
                    e.consume();
                } else if ((txt_TextField.getText().length() == 0 || txt_TextField.getText().length() == 9) && e.getCharacter().matches("[.]")) {
                    e.consume();
                }
                if (Float.parseFloat(txt_TextField.getText() + e.getCharacter()) > maxVal) {
                    e.consume();
                }
            } else {
                e.consume();
            }
        };
    }

    private EventHandler<KeyEvent> textFIeldValidation() {
        return e -> {
            TextField txt_TextField = (TextField) e.getSource();
            if (!e.getCharacter().matches("[0-9]") && !e.getCharacter().matches("[A-Z,a-z]") && !e.getCharacter().matches("_")) {
                e.consume();
            } else {
                if (txt_TextField.getText().length() > 30) {
                    e.consume();
                }
                if (txt_TextField.getSelectedText().length() == txt_TextField.getText().length()) {
                    txt_TextField.setText("");
                }
                if (txt_TextField.getText().contains(".") && e.getCharacter().matches("[.]")) {
                    e.consume();
                } else if ((txt_TextField.getText().length() == 0 || txt_TextField.getText().length() == 9) && e.getCharacter().matches("[.]")) {
                    e.consume();
                }
            }

        };
    }

    /**
     * Removes each recorded 2D arrow and adds it back, which puts it at the end of the parent's
     * children so it paints above nodes added earlier. Removing first keeps the same node from
     * being added to one parent twice. applicationMap is filled only by 2D draws, so after a 3D
     * draw the loops have nothing to move.
     */
    public void refreshApplication() {
        if (viewType3DGrid()) {
            for (ApplicationArrow anchorPane : applicationMap.values()) {
                Global.cubeNode.getChildren().remove(anchorPane);
            }
            for (ApplicationArrow anchorPane : applicationMap.values()) {
               Global.cubeNode.getChildren().add(anchorPane);
            }
        } else {
            for (ApplicationArrow anchorPane : applicationMap.values()) {
                pane.getChildren().remove(anchorPane);
            }
            for (ApplicationArrow anchorPane : applicationMap.values()) {
                pane.getChildren().add(anchorPane);
            }
        }
    }
}
