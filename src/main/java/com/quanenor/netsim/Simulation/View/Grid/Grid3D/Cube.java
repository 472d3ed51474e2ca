package com.quanenor.NetSim.Simulation.View.Grid.Grid3D;

import javafx.scene.AmbientLight;
import javafx.scene.DepthTest;
import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.paint.PhongMaterial;
import javafx.scene.shape.Box;
import javafx.scene.shape.CullFace;

/**
 * The 3D grid view's cube of the given side, centred on the origin: its far walls and its twelve
 * edges. Devices, links and applications of the 3D view are added to its children, so they turn
 * with it.
 */
public class Cube extends Group {

    public Cube(int size) {
        double half = size / 2.0;
        // The far walls, seen from inside: the surface a click places a device on. Drawn first and
        // without depth test, they stay behind whatever lies in the cube.
        Box walls = new Box(size, size, size);
        walls.setCullFace(CullFace.FRONT);
        walls.setDepthTest(DepthTest.DISABLE);
        walls.setMaterial(new PhongMaterial(Color.web("#F2F6FA")));
        getChildren().add(walls);
        // An even light, as the inside of the walls faces away from the default one.
        getChildren().add(new AmbientLight(Color.WHITE));
        PhongMaterial material = new PhongMaterial(Color.GRAY);
        for (int a = -1; a <= 1; a += 2) {
            for (int b = -1; b <= 1; b += 2) {
                add(new Box(size, 1, 1), 0, a * half, b * half, material);
                add(new Box(1, size, 1), a * half, 0, b * half, material);
                add(new Box(1, 1, size), a * half, b * half, 0, material);
            }
        }
    }

    private void add(Box edge, double x, double y, double z, PhongMaterial material) {
        edge.setTranslateX(x);
        edge.setTranslateY(y);
        edge.setTranslateZ(z);
        edge.setMaterial(material);
        getChildren().add(edge);
    }
}
