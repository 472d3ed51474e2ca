package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import javafx.scene.control.RadioButton;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.Collections;

import static com.quanenor.NetSim.Simulation.SimulationWindows.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The fast configuration of a sensor network: a uniform square of sensors, each joined to one M2M node. */
class FastConfigSetupTest {

    @Test
    @Timeout(120)
    void uniformPlacementPlacesASquareOfLinkedSensors(@TempDir Path appData) throws Exception {
        Stage dialog = setup(appData, "Wsn", "Grid Settings and Sensor Placement");
        fx(() -> {
            ((RadioButton) dialog.getScene().lookup("#automaticPlace")).setSelected(true);
            return null;
        });
        type(dialog, "gridLength", "500");
        type(dialog, "sideLength", "100");
        type(dialog, "numberSensors", "9");
        fire(dialog, "okButton");

        assertTrue(fx(() -> !dialog.isShowing()));
        assertEquals(500, Global.gridSize);
        assertEquals(Collections.nCopies(9, "Sensors"), deviceTypes());
        assertEquals(9, (int) fx(() -> drop().getLinkDropObj().getLinkUIClassMap().get(1).getDeviceList().size()));
        // written as a save writes it (a sensor on the ad hoc link names no single peer)
        assertEquals(10, saved().split("DEVICE_TYPE=\"Sensors\"").length);
    }
}
