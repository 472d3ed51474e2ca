/*
 * Each showChart call builds a new cube and sub-scene, sizes them from the screen and publishes
 * the cube side through Mesh3DChartPanel.size and the cube through variables.cube. The press and
 * drag handlers share the anchor fields and turn the same two Rotate transforms that set the
 * starting tilt. A press must come before a drag so that the first step is measured from the press
 * point.
 */
package com.quanenor.NetSim.PacketAnimation.view.grid;

import com.jfoenix.controls.JFXCheckBox;
import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.variables;
import com.quanenor.NetSim.PacketAnimation.view.grid.Grid3D.Mesh3DChartPanel;
import com.quanenor.NetSim.Simulation.View.Grid.Grid3D.Cube;

import javafx.scene.Group;
import javafx.scene.PerspectiveCamera;
import javafx.scene.SceneAntialiasing;
import javafx.scene.SubScene;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.transform.Rotate;
import javafx.stage.Screen;

/**
 * The viewer's 3D grid: the Simulation module's cube in a sub-scene with its own camera. Devices,
 * links and applications go into the cube (variables.cube), so they turn with it; dragging turns
 * it while "Rotate Grid3D" is ticked.
 */
public class Grid3DViewMain {

    /**
     * The last pointer position in scene coordinates, kept so that each drag step turns by the
     * movement since the previous event.
     */
    private double anchorX, anchorY;

    public void showChart(AnchorPane pane) {
        double width = PacketAnimationMain.obj.getScreenWidth() - 32;
        double height = Screen.getPrimary().getVisualBounds().getHeight() - 150;
        // The cube side is 60% of the smaller screen dimension; for example, a width of 1888 and a
        // height of 930 give (int) (930 * 0.6) = 558.
        Mesh3DChartPanel.size = (int) (Math.min(width, height) * 0.6);
        Cube cube = new Cube(Mesh3DChartPanel.size);
        variables.cube = cube;
        // These Rotate objects are also changed by the drag handler, so angles build up from -20°
        // and -30°.
        Rotate rotateX = new Rotate(-20, Rotate.X_AXIS);
        Rotate rotateY = new Rotate(-30, Rotate.Y_AXIS);
        cube.getTransforms().addAll(rotateX, rotateY);

        // The depth buffer (true) lets nearer faces hide farther ones.
        SubScene subScene = new SubScene(new Group(cube), width, height, true, SceneAntialiasing.BALANCED);
        subScene.setFill(Color.WHITE);
        PerspectiveCamera camera = new PerspectiveCamera(true);
        camera.setFarClip(10000);
        // The camera distance scales with the cube; for example, 558 gives a Z of -1227.6.
        camera.setTranslateZ(-2.2 * Mesh3DChartPanel.size);
        subScene.setCamera(camera);

        subScene.setOnMousePressed(e -> {
            anchorX = e.getSceneX();
            anchorY = e.getSceneY();
        });
        subScene.setOnMouseDragged(e -> {
            JFXCheckBox rotate = PacketAnimationMain.obj.getToolbarObj().getGenericCheckBoxMap().get("Rotate Grid3D");
            if (rotate != null && rotate.isSelected()) {
                // Turns half a degree per pixel; for example, a 40 px horizontal drag adds 20°
                // about Y.
                rotateY.setAngle(rotateY.getAngle() + (e.getSceneX() - anchorX) / 2);
                rotateX.setAngle(rotateX.getAngle() - (e.getSceneY() - anchorY) / 2);
            }
            // The anchor moves even when rotation is off, so ticking the box mid-drag does not
            // jump by the whole movement since the press.
            anchorX = e.getSceneX();
            anchorY = e.getSceneY();
        });
        pane.getChildren().add(subScene);
    }
}
