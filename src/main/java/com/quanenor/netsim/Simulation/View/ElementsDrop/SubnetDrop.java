/*
 * Places subnet icons on a given pane and numbers them from a priority queue that always hands out
 * the smallest free id. addSubnet takes a new id, records the pane and icon in maps, wires the
 * shared drag filters, adds a "Subnet n" tab and refreshes the toolbar. addSelectedSubnet draws
 * the same kind of icon with a label from the caller, but takes no id, records nothing and adds no
 * tab.
 */
package com.quanenor.NetSim.Simulation.View.ElementsDrop;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.SimulationMain;

import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;

/**
 * @ingroup: drop
 * Provides Subnet related operations
 */
public class SubnetDrop {

    private final AnchorPane pane;

    /**
     * Seeded with 1; getNewDeviceID refills it whenever it empties, so it always holds at least
     * one id.
     */
    private final PriorityQueue<Integer> subnetIdPriorityQueue = new PriorityQueue<>();
    private final Map<Integer, AnchorPane> subnetPaneMap = new HashMap<>();
    private final Map<Integer, ImageView> subnetImageViewMap = new HashMap<>();

    SubnetDrop(AnchorPane pane, Drop dropObj, int tabNumber) {
        this.subnetIdPriorityQueue.add(1);
        this.pane = pane;
    }

    public void addSubnet(Double X, Double Y) {

        // On a fresh instance the first subnet gets id 1 and the next gets 2.
        int subnetID = getNewDeviceID();

        AnchorPane subnetPane = new AnchorPane();
        subnetPane.setLayoutX(X);
        subnetPane.setLayoutY(Y);
        subnetPaneMap.put(subnetID, subnetPane);

        // Uses the same static drag handlers from Methods for press, drag and release.
        subnetPane.addEventFilter(MouseEvent.MOUSE_PRESSED, Methods.DragStart);
        subnetPane.addEventFilter(MouseEvent.MOUSE_DRAGGED, Methods.DragStop);
        subnetPane.addEventFilter(MouseEvent.MOUSE_RELEASED, Methods.DragRelease);
        pane.getChildren().add(subnetPane);

        Label sample = new Label("subnet > " + subnetID);
        subnetPane.getChildren().add(sample);

        // The icon is read through a file: URL relative to the working directory and sized to 40
        // px times the zoom level at creation time.
        ImageView imageView = new ImageView(new Image("file:Docs/netsim-menu-icons/MenuAnalytics.png"));
        imageView.setFitHeight(40 * Global.zoomLevel);
        imageView.setFitWidth(40 * Global.zoomLevel);
        imageView.setSmooth(true);
        sample.setGraphic(imageView);

        subnetImageViewMap.put(subnetID, imageView);

        // The tab title uses the same id as the label, so tab n matches "subnet > n".
        SimulationMain.variablesObj.getMainTabObj().addTab("Subnet " + subnetID);
        SimulationMain.variablesObj.getToolbarObj().refresh();
    }

    public void addSelectedSubnet(Double X, Double Y, String id) {

        AnchorPane subnetPane = new AnchorPane();
        subnetPane.setLayoutX(X);
        subnetPane.setLayoutY(Y);

        subnetPane.addEventFilter(MouseEvent.MOUSE_PRESSED, Methods.DragStart);
        subnetPane.addEventFilter(MouseEvent.MOUSE_DRAGGED, Methods.DragStop);
        subnetPane.addEventFilter(MouseEvent.MOUSE_RELEASED, Methods.DragRelease);
        pane.getChildren().add(subnetPane);

        Label sample = new Label("subnet > " + id);
        subnetPane.getChildren().add(sample);

        ImageView imageView = new ImageView(new Image("file:Docs/netsim-menu-icons/MenuAnalytics.png"));
        imageView.setFitHeight(40 * Global.zoomLevel);
        imageView.setFitWidth(40 * Global.zoomLevel);
        imageView.setSmooth(true);
        sample.setGraphic(imageView);
    }

    /**
     * With queue {1}: poll gives 1, the queue is empty, so 2 is added. If 3 was returned while the
     * queue held {5}, then poll gives 3 and then 5, after which 6 is added.
     */
    private int getNewDeviceID() {
        int id = subnetIdPriorityQueue.poll();
        if (subnetIdPriorityQueue.size() == 0) {
            subnetIdPriorityQueue.add(id + 1);
        }
        return id;
    }

    private void addBackDeviceID(int id) {
        // Puts the id back in the pool, so the next getNewDeviceID reuses the smallest returned id
        // first.
        subnetIdPriorityQueue.add(id);
    }

    public Map<Integer, AnchorPane> getSubnetPaneMap(){
        return subnetPaneMap;
    }
}
