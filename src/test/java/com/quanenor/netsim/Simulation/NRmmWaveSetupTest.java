/*
 * Fills the 5G setup dialog with a grid length of 1000 and accepts it. The test then checks three
 * things: standalone mode is recorded, the six core devices are placed in that order, and the core
 * links join the expected device types.
 */
package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static com.quanenor.NetSim.Simulation.SimulationWindows.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The 5G setup in standalone mode: it places the 5G core and its switches and links them. */
class NRmmWaveSetupTest {

    @Test
    @Timeout(120)
    void standalonePlacesAndLinksTheCore(@TempDir Path appData) throws Exception {
        Stage dialog = setup(appData, "5G_NR_mmWave", "NetSim 5G Network Setup");
        type(dialog, "grid", "1000");
        fire(dialog, "ok");

        assertTrue(fx(() -> !dialog.isShowing()));
        assertEquals("SA", Global.saornsa);
        assertEquals(List.of("UPF", "SMF", "AMF", "L2_SWITCH_UPF", "L2_SWITCH_AMF", "L2_SWITCH_gNB"), deviceTypes());
        // Each link becomes a "TYPE-TYPE LINKTYPE" string; the TreeSet of ends sorts the two
        // types, so a link between SMF and AMF reads "AMF-SMF WIRED_P2P_CORE" whichever end comes
        // first.
        Set<String> links = fx(() -> {
            Set<String> pairs = new TreeSet<>();
            for (LinkUIClass link : drop().getLinkDropObj().getLinkUIClassMap().values()) {
                Set<String> ends = new TreeSet<>();
                for (int device : link.getDeviceList().keySet()) {
                    ends.add(drop().getDeviceProperty(device).getTypeOfDev());
                }
                pairs.add(String.join("-", ends) + " " + link.getType());
            }
            return pairs;
        });
        // Only four links: L2_SWITCH_gNB is placed but appears in none of them.
        assertEquals(Set.of("AMF-SMF WIRED_P2P_CORE", "SMF-UPF WIRED_P2P_CORE", "L2_SWITCH_UPF-UPF WIRED_P2P_CORE",
                "AMF-L2_SWITCH_AMF WIRED_P2P_CORE"), links);
    }
}
