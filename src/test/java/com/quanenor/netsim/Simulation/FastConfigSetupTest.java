package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.File.Xml.Config.ConfigWrite;
import javafx.scene.control.RadioButton;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import static com.quanenor.NetSim.Simulation.NetworkSetup.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The fast configuration of a sensor network: a uniform square of sensors, each joined to one M2M node. */
class FastConfigSetupTest {

    @Test
    @Timeout(120)
    void uniformPlacementPlacesASquareOfLinkedSensors(@TempDir Path appData) throws Exception {
        Stage dialog = start(appData, "Wsn", "Grid Settings and Sensor Placement");
        onFx(() -> {
            ((RadioButton) dialog.getScene().lookup("#automaticPlace")).setSelected(true);
            return null;
        });
        type(dialog, "gridLength", "500");
        type(dialog, "sideLength", "100");
        type(dialog, "numberSensors", "9");
        press(dialog, "okButton");

        assertTrue(onFx(() -> !dialog.isShowing()));
        assertEquals(500, Global.gridSize);
        assertEquals(Collections.nCopies(9, "Sensors"), deviceTypes());
        assertEquals(9, (int) onFx(() -> drop().getLinkDropObj().getLinkUIClassMap().get(1).getDeviceList().size()));
        // written as a save writes it (a sensor on the ad hoc link names no single peer)
        onFx(() -> {
            new ConfigWrite().start();
            return null;
        });
        assertEquals(10, Files.readString(appData.resolve("temp/Configuration.netsim")).split("DEVICE_TYPE=\"Sensors\"").length);
    }
}
