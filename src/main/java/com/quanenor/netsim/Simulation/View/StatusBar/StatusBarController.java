/*
 * Runs the simulation window's status bar, mainly a zoom control made of a slider and two icon
 * labels. One mouse-release filter is shared by all three controls. It turns the user's action
 * into a new slider value, writes the matching Global.zoomLevel and asks the main tab to redraw.
 * initialize runs once after FXML injection, loading the icons and attaching the filter.
 * disableZoomStatusBar later removes or restores the zoom controls to match Global.viewType_2, and
 * setZoom(double) puts an existing zoom level back onto the slider.
 */
package com.quanenor.NetSim.Simulation.View.StatusBar;

import com.jfoenix.controls.JFXSlider;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.SimulationMain;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.shape.Line;

public class StatusBarController {

    @FXML
    private GridPane pane;
    @FXML
    private AnchorPane zoomPane;
    @FXML
    private JFXSlider zoomSlider;
    @FXML
    private Label zoomInLabel, zoomOutLabel;
    @FXML
    private Line line1;
    @FXML
    private Label xandy;

    @FXML
    private Label totaldevices;

    /**
     * Attached to the slider and both labels, so e.getSource() tells which one was released. The
     * labels step by 5 inside 10..250; for example, 248 plus 5 caps at 250 and 12 minus 5 floors
     * at 10.
     */
    private EventHandler<MouseEvent> mouseReleaseEvent = (e) -> {
        double value = zoomSlider.getValue();
        if (e.getSource() == zoomInLabel) {
            if (value + 5 > 250) {
                value = 250;
            } else {
                value += 5;

            }
        } else if (e.getSource() == zoomOutLabel) {
            if (value - 5 < 10) {
                value = 10;
            } else {
                value -= 5;
            }
        } else {

            // Slider release: anything under 10 is raised to 10, then 5 is added and the result is
            // truncated to a multiple of 10, which rounds to the nearest 10. For example, 47.3
            // becomes 52.3 and then 50, and 44 becomes 49 and then 40.
            if (value < 10) {
                value = 10;
            }
            value += 5;
            // The cast binds to value before the division, so this is integer division on the
            // truncated value.
            int temp = (int) value / 10;
            value = temp * 10;
        }
        zoomSlider.setValue(value);
        // The zoom level works out to value / 100: a slider value of 100 gives 1.0, 250 gives 2.5
        // and 10 gives 0.1.
        Global.zoomLevel = ((value / 25) * 0.25);
        // The redraw runs on every release, even when the value did not change.
        SimulationMain.variablesObj.getMainTabObj().refresh_New(true,true,true, true,true,true,true);

    };

    @FXML
    private void initialize() {
        setImage();

        setZoom();

        SimulationMain.variablesObj.getMainStage().widthProperty().addListener((observable, oldValue, newValue) -> {

        });
        // In the 3D grid view the status bar takes no keyboard focus but still receives mouse
        // events.
        if (Global.viewType_2 == Enums.viewType.Grid3D) {
            pane.setFocusTraversable(false);
            pane.setMouseTransparent(false);
        }
        // The coordinate and device-count labels are detached from the grid at start, so they are
        // not shown even though setTotalDevices still writes text into totaldevices.
        pane.getChildren().removeAll(xandy, totaldevices);
        Methods.setBackGroundColor(pane);
    }

    private void setZoom() {
        zoomSlider.getStylesheets().add("/CSS/jfx-slider.css");
        // The filters listen for MOUSE_RELEASED, so dragging the slider changes the zoom only when
        // the button is let go.
        zoomSlider.addEventFilter(MouseEvent.MOUSE_RELEASED, mouseReleaseEvent);
        zoomInLabel.addEventFilter(MouseEvent.MOUSE_RELEASED, mouseReleaseEvent);
        zoomOutLabel.addEventFilter(MouseEvent.MOUSE_RELEASED, mouseReleaseEvent);
    }

    /**
     * Reverses the release handler's mapping by multiplying by 100, so a zoom level of 0.75 puts
     * the slider at 75. No rounding or clamping is applied here.
     */
    public void setZoom(double value) {
        double val = value * 40 * 2.5;
        zoomSlider.setValue(val);
    }

    public void setStatusText(String... texts) {
        for (String text : texts) {

        }
    }

    private void setImage() {
        String tempIconPath = Global.iconFolder;
        // Icons load from Global.iconFolder as file URLs at 25 by 25, without keeping the aspect
        // ratio and with smooth scaling. A missing file does not throw here, because Image reports
        // a failed load through its error state.
        ImageView imageView = new ImageView(new Image("file:" + tempIconPath + "/ZoomIn.png", 25, 25, false, true));
        imageView.setSmooth(true);
        imageView.setFitHeight(25);
        imageView.setFitWidth(25);
        zoomInLabel.setGraphic(imageView);

        imageView = new ImageView(new Image("file:" + tempIconPath + "/ZoomOut.png", 25, 25, false, true));
        imageView.setSmooth(true);
        imageView.setFitHeight(25);
        imageView.setFitWidth(25);
        zoomOutLabel.setGraphic(imageView);

        imageView = new ImageView(new Image("file:" + tempIconPath + "/ZoomOut.png", 25, 25, false, true));
        imageView.setSmooth(true);
        imageView.setFitHeight(25);
        imageView.setFitWidth(25);
        zoomOutLabel.setGraphic(imageView);
    }

    public JFXSlider getZoomSlider() {
        return zoomSlider;
    }

    public void disableZoomStatusBar() {

        // Map and 3D grid views hide all four zoom controls. Removing a node that is already gone
        // does nothing, so repeated calls have no further effect.
        if (Global.viewType_2 == Enums.viewType.Map || Methods.viewType3DGrid()) {
            zoomPane.getChildren().remove(zoomInLabel);
            zoomPane.getChildren().remove(zoomOutLabel);
            zoomPane.getChildren().remove(zoomSlider);
            zoomPane.getChildren().remove(line1);

        } else if (Global.viewType_2 == Enums.viewType.Grid) {
            // The grid view re-adds the controls only when zoomInLabel is absent, because adding a
            // node already in the children list throws. Re-added controls go to the end of the
            // list, and any other view type leaves the pane unchanged.
            if (!zoomPane.getChildren().contains(zoomInLabel)) {
                zoomPane.getChildren().add(zoomInLabel);
                zoomPane.getChildren().add(zoomOutLabel);
                zoomPane.getChildren().add(zoomSlider);
                zoomPane.getChildren().add(line1);

            }
        }
    }

    public void getCoordinates(double x, double y) {
        // Only the 2D grid view adjusts coordinates. The edge value is gridSize minus 7.17/500 of
        // itself, for example 492.83 for a grid size of 500, and only an exact match is moved
        // through a grid-to-screen-to-grid round trip. After that, x and y are clamped into
        // 0..gridSize, so 510 becomes 500 and -3 becomes 0.
        if (Global.viewType_2 == Enums.viewType.Grid) {

            // Snap coordinates at the grid edge and clamp them to the grid bounds
            if (Global.gridSize - 7.17 * Global.gridSize / 500 == x)
                x = Methods.screenToGridCoordinateX(Methods.gridtoScreenCoordinateX(x + 7.17 * Global.gridSize / 500));
            if (Global.gridSize - 7.17 * Global.gridSize / 500 == y)
                y = Methods.screenToGridCoordinateY(Methods.gridtoScreenCoordinateY(y + 7.17 * Global.gridSize / 500));
            if (x > Global.gridSize) x = Global.gridSize;
            if (x < 0) x = 0;
            if (y > Global.gridSize) y = Global.gridSize;
            if (y < 0) y = 0;

        }
    }

    public void getCoordinates(double x, double y, double z) {

    }

    public void setTotalDevices() {
        // The count comes from the first drop object, index 0.
        totaldevices.setText("Total Devices: " + SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getTotalDeviceNumber());
    }
}
