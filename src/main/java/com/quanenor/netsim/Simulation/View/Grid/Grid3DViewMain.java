package com.quanenor.NetSim.Simulation.View.Grid;

import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.LinksDrop;
import com.quanenor.NetSim.Simulation.View.Grid.Grid3D.Cube;
import javafx.geometry.Point3D;
import javafx.scene.Group;
import javafx.scene.PerspectiveCamera;
import javafx.scene.SceneAntialiasing;
import javafx.scene.SubScene;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.PickResult;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.transform.Rotate;

/**
 * The 3D grid view: a cube of side Global.size3D standing for the grid, in a sub-scene with its
 * own camera. Dragging turns the cube while "Rotate Grid3D" is ticked. A click on a wall with a
 * device chosen in the toolbar drops the device there (grid units in Global.x3D/y3D/z3D); with a
 * link tool, a click on one device and then on another joins them.
 */
public class Grid3DViewMain {

    private double anchorX, anchorY;

    public void showChart(AnchorPane pane) {
        // The screen, as the grid view takes it: the main stage may not be maximised yet.
        double width = Global.width;
        double height = Global.height - 150;
        // The side the devices of an opened configuration are drawn to (DeviceDrop's totalSize).
        Global.size3D = (int) (700.0 * Global.width / 1616.0);
        Cube cube = new Cube(Global.size3D);
        Global.cubeNode = cube;
        Rotate rotateX = new Rotate(-20, Rotate.X_AXIS);
        Rotate rotateY = new Rotate(-30, Rotate.Y_AXIS);
        cube.getTransforms().addAll(rotateX, rotateY);

        Group root = new Group(cube);
        SubScene subScene = new SubScene(root, width, height, true, SceneAntialiasing.BALANCED);
        subScene.setFill(Color.WHITE);
        PerspectiveCamera camera = new PerspectiveCamera(true);
        camera.setFarClip(10000);
        camera.setTranslateZ(-3.2 * Global.size3D);
        subScene.setCamera(camera);

        // A filter, as the drop pane's is: it runs before the handlers of the device clicked on.
        subScene.addEventFilter(MouseEvent.MOUSE_PRESSED, e -> {
            anchorX = e.getSceneX();
            anchorY = e.getSceneY();
            PickResult pick = e.getPickResult();
            if (e.getButton() != MouseButton.PRIMARY || pick.getIntersectedNode() == null) {
                return;
            }
            Point3D p = cube.sceneToLocal(pick.getIntersectedNode().localToScene(pick.getIntersectedPoint()));
            LinksDrop links = SimulationMain.variablesObj.getDropObj(0).getLinkDropObj();
            if (links.getLinkDrawn()) {
                links.linkReleaseEvent(p.getX(), p.getY());
                Global.isClickHappen = true;
            } else if (Global.selection == Enums.toolBarSelection.P2PLink || Global.selection == Enums.toolBarSelection.M2MLink) {
                // A device's face lies at the front of the depth its hit test takes, so the point
                // is taken just behind it.
                links.linkClickEvent(p.getX(), p.getY(), p.getZ() + 1, Global.selection);
                Global.isClickHappen = true;
            } else if (Global.selection == Enums.toolBarSelection.Device) {
                double half = Global.size3D / 2.0;
                Global.x3D = (p.getX() + half) * Global.gridSize / Global.size3D;
                Global.y3D = (half - p.getY()) * Global.gridSize / Global.size3D;
                Global.z3D = (half - p.getZ()) * Global.gridSize / Global.size3D;
                String[] selected = Global.selectionInfo.split(",");
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice(selected[0], selected[0], selected[1], Global.x3D, Global.y3D, Global.z3D, -1);
                Global.isClickHappen = true;
            }
        });
        // The loose end of a link is not drawn in 3D: the drop pane's 2D line would not meet it.
        subScene.setOnMouseMoved(e -> {
            if (SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkDrawn()) {
                e.consume();
            }
        });
        subScene.setOnMouseDragged(e -> {
            if (Global.isRotateGrid) {
                rotateY.setAngle(rotateY.getAngle() + (e.getSceneX() - anchorX) / 2);
                rotateX.setAngle(rotateX.getAngle() - (e.getSceneY() - anchorY) / 2);
            }
            anchorX = e.getSceneX();
            anchorY = e.getSceneY();
        });
        pane.getChildren().add(subScene);
    }
}
