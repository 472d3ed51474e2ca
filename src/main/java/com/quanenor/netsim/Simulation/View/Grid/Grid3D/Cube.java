package com.quanenor.NetSim.Simulation.View.Grid.Grid3D;

import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.paint.PhongMaterial;
import javafx.scene.shape.Box;

/**
 * The wire frame of the 3D grid view: the twelve edges of a cube of the given side, centred on
 * the origin. Devices, links and applications of the 3D view are added to its children, so they
 * turn with it.
 */
public class Cube extends Group {

    public Cube(int size) {
        double half = size / 2.0;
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
