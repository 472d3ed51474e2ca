package com.quanenor.NetSim.Simulation.View.Grid;

import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.Grid.Grid3D.Cube;
import javafx.geometry.Point3D;
import javafx.scene.Group;
import javafx.scene.PerspectiveCamera;
import javafx.scene.SceneAntialiasing;
import javafx.scene.SubScene;
import javafx.scene.input.MouseButton;
import javafx.scene.input.PickResult;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.transform.Rotate;

/**
 * The 3D grid view: a cube of side Global.size3D standing for the grid, in a sub-scene with its
 * own camera. Dragging turns the cube while "Rotate Grid3D" is ticked. A click on a face with a
 * device chosen in the toolbar drops the device there (grid units in Global.x3D/y3D/z3D).
 */
public class Grid3DViewMain {

    private double anchorX, anchorY;

    public void showChart(AnchorPane pane) {
        double width = SimulationMain.variablesObj.getMainStage().getWidth();
        double height = SimulationMain.variablesObj.getMainStage().getHeight() - 150;
        Global.size3D = (int) (Math.min(width, height) * 0.6);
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
        camera.setTranslateZ(-2.2 * Global.size3D);
        subScene.setCamera(camera);

        subScene.setOnMousePressed(e -> {
            anchorX = e.getSceneX();
            anchorY = e.getSceneY();
            if (e.getButton() == MouseButton.PRIMARY && Global.selection == Enums.toolBarSelection.Device) {
                PickResult pick = e.getPickResult();
                if (pick.getIntersectedNode() != null) {
                    Point3D p = cube.sceneToLocal(pick.getIntersectedNode().localToScene(pick.getIntersectedPoint()));
                    double half = Global.size3D / 2.0;
                    Global.x3D = (p.getX() + half) * Global.gridSize / Global.size3D;
                    Global.y3D = (half - p.getY()) * Global.gridSize / Global.size3D;
                    Global.z3D = (p.getZ() + half) * Global.gridSize / Global.size3D;
                    String[] selected = Global.selectionInfo.split(",");
                    SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice(selected[0], selected[0], selected[1], Global.x3D, Global.y3D, Global.z3D, -1);
                    Global.isClickHappen = true;
                }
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
