/*
 * Writes a placement file into the temporary app data folder, fills the MANET grid dialog with its
 * path through the SimulationWindows helpers, and checks the devices and the single link that
 * appear on the drop canvas.
 */
package com.quanenor.NetSim.Simulation;

import javafx.scene.control.RadioButton;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import static com.quanenor.NetSim.Simulation.SimulationWindows.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The fast configuration of a MANET from a placement file: each "name,type,x,y" line a node, joined to one M2M node. */
class ManetSetupTest {

    @Test
    @Timeout(120)
    void filePlacementPlacesTheListedNodes(@TempDir Path appData) throws Exception {
        Path file = appData.resolve("placement.csv");
        // A comment line and a line with no commas sit among three valid rows; expecting exactly
        // three devices shows that both lines are skipped.
        Files.writeString(file, "# name,type,x,y\nAlpha,WIRELESSNODE,50,60\nBeta,WIRELESSNODE,200,80\nbroken line\nGamma,WIRELESSNODE,120,240\n");
        Stage dialog = setup(appData, "Mobile_Adhoc_Networks", "Grid Settings and Device Placement");
        fx(() -> {
            ((RadioButton) dialog.getScene().lookup("#automaticPlace")).setSelected(true);
            ((RadioButton) dialog.getScene().lookup("#filePlace")).setSelected(true);
            return null;
        });
        type(dialog, "filePathTextbox", file.toString());
        fire(dialog, "okButton");

        assertTrue(fx(() -> !dialog.isShowing()));
        assertEquals(List.of("WIRELESSNODE", "WIRELESSNODE", "WIRELESSNODE"), deviceTypes());
        assertTrue(fx(() -> drop().getDeviceProperty(1).getDeviceName()).startsWith("Alpha"));
        // Link 1 holds all three placed nodes, keyed by device ids 1 to 3.
        assertEquals(Set.of(1, 2, 3), fx(() -> drop().getLinkDropObj().getLinkUIClassMap().get(1).getDeviceList().keySet()));
    }
}
