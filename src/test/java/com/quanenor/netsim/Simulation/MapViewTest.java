/*
 * Starts the Simulation module, switches to map view through the Grid/Map Settings dialog, drops
 * one Wired_Node with real clicks at a known pane point, writes the configuration, and converts
 * the saved map position back to screen coordinates to compare it with the click. Each UI step
 * runs on the FX thread through fx, and waitFor polls for the results that arrive later: the view
 * switch, the map extent and the new device.
 */
package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.File.Xml.Config.ConfigWrite;
import com.jfoenix.controls.JFXRadioButton;
import javafx.event.Event;
import javafx.geometry.Point2D;
import javafx.scene.Parent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.File;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import static com.quanenor.NetSim.Simulation.SimulationWindows.click;
import static com.quanenor.NetSim.Simulation.SimulationWindows.fx;
import static com.quanenor.NetSim.Simulation.SimulationWindows.labeled;
import static com.quanenor.NetSim.Simulation.SimulationWindows.menu;
import static com.quanenor.NetSim.Simulation.SimulationWindows.showing;
import static com.quanenor.NetSim.Simulation.SimulationWindows.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The map view, offline: chosen in the Grid/Map settings, a device dropped on it, the experiment
 * written, and the written position drawn again where the device was dropped.
 */
@Timeout(value = 120, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class MapViewTest {

    @Test
    void aDeviceDroppedOnTheMapIsSavedAtTheSpotItWasDropped(@TempDir Path appData) throws Exception {
        SimulationWindows.settings(appData, appData.resolve("temp"), "std", "Internetworks", null, null);
        SimulationWindows.launch(null);
        menu("Options", "Change Grid/Map Settings");
        waitFor(() -> showing("Grid/Map Settings") != null);
        fx(() -> {
            Parent root = showing("Grid/Map Settings").getScene().getRoot();
            ((JFXRadioButton) root.lookup("#mapradiobutton")).setSelected(true);
            // The accept button is triggered by a primary-button press event fired straight at it,
            // with primaryButtonDown set, rather than by an action event.
            Event.fireEvent(root.lookup("#acceptBut"), new MouseEvent(MouseEvent.MOUSE_PRESSED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, false, false, false, null));
            return null;
        });
        assertEquals(Enums.viewType.Map, Global.viewType_2);
        // the map's extent arrives from its page, tiles or not
        waitFor(() -> {
            // gridtoScreenCoordinateY throws NullPointerException until the map extent is known,
            // so the first call that returns marks the map as ready.
            try {
                Methods.gridtoScreenCoordinateY(13);
                return true;
            } catch (NullPointerException notYet) {
                return false;
            }
        });
        Thread.sleep(2500);

        AnchorPane dropPane = SimulationMain.variablesObj.getDropPaneMap().get(0);
        Parent main = SimulationMain.variablesObj.getMainStage().getScene().getRoot();
        click(fx(() -> labeled(main, "Node")));
        click(SimulationWindows.shown(main, "Wired_Node"));
        // low on the map, far from its centre latitude
        Point2D spot = fx(() -> {
            Point2D corner = dropPane.localToScreen(0, 0);
            click(corner.getX() + 700, corner.getY() + 600);
            return new Point2D(700, 600);
        });
        // Placement happens later on the FX thread, so the test polls until drop 0 holds exactly
        // one device.
        waitFor(() -> SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getTotalDeviceNumber() == 1);

        fx(() -> {
            new ConfigWrite().start();
            return null;
        });
        // The first POS_MAP element in the written Configuration.netsim holds the device's
        // longitude in X_OR_LON and its latitude in Y_OR_LAT.
        Element position = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(Global.tempDir, "Configuration.netsim")).getElementsByTagName("POS_MAP").item(0);
        double x = fx(() -> Methods.gridtoScreenCoordinateX(Double.parseDouble(position.getAttribute("X_OR_LON"))));
        double y = fx(() -> Methods.gridtoScreenCoordinateY(Double.parseDouble(position.getAttribute("Y_OR_LAT"))));
        // A one-pixel tolerance absorbs rounding in the screen-to-map-to-screen round trip.
        assertEquals(spot.getX(), x, 1.0);
        assertEquals(spot.getY(), y, 1.0);
    }
}
