package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import javafx.scene.control.Label;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.List;

import static com.quanenor.NetSim.Simulation.SimulationWindows.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The LTE setup: the grid length it asks for, then the EPC it places. */
class LteSetupTest {

    @Test
    @Timeout(120)
    void anEmptyGridLengthIsRefusedAndAGivenOnePlacesTheEpc(@TempDir Path appData) throws Exception {
        Stage dialog = setup(appData, "LTE", "NetSim 4G Network Setup");

        fire(dialog, "ok");
        assertTrue(fx(() -> dialog.isShowing() && ((Label) dialog.getScene().lookup("#errormsg")).getText().contains("Grid Length")
                && dialog.getScene().lookup("#errormsg").getParent() != null));
        assertEquals(List.of(), deviceTypes());

        type(dialog, "grid", "1000");
        fire(dialog, "ok");
        assertTrue(fx(() -> !dialog.isShowing()));
        assertEquals(1000, Global.gridSize);
        assertEquals(List.of("LTE_EPC"), deviceTypes());
        // near the middle, a tenth of the way down (the icon's centre, read back from the screen)
        assertEquals(500, fx(() -> drop().getDeviceDropObj().getDeviceGridCoordinates(1).getKey()), 200);
        assertEquals(100, fx(() -> drop().getDeviceDropObj().getDeviceGridCoordinates(1).getValue()), 100);
    }
}
