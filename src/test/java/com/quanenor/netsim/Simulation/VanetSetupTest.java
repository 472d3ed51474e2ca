/*
 * Writes a small SUMO scenario into the test folder and passes its config path to the VANET setup
 * dialog. The scenario has two road edges, one internal edge, one junction, a route file with two
 * vehicles and a trip, and a config with a 0.1 step. Once two devices are on the grid, the test
 * checks the device types, the grid size and the step size. It also checks the lines and polygons
 * drawn on the drop pane and the link that joins the vehicles. A second reading of
 * DevicePlacement.txt from the temp folder must agree with the placement the setup made.
 */
package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.File.Txt.Read.VanetDevicePlacement;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polygon;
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

/** The VANET setup: a small SUMO scenario goes through Vanet.exe; its roads are drawn and its vehicles placed and joined. */
class VanetSetupTest {

    @Test
    @Timeout(120)
    void aSumoScenarioGivesRoadsAndLinkedVehicles(@TempDir Path appData) throws Exception {
        Path sumo = Files.createDirectories(appData.resolve("sumo"));
        // E0 is one straight lane 300 wide at y 98.4, and E1 has three points, so it gives two
        // segments. That makes three drawn lines, with the internal-function edge excluded. The
        // 300-wide boundary matches the grid size checked below.
        Files.writeString(sumo.resolve("road.net.xml"), "<net>\n"
                + "  <location convBoundary=\"0.00,0.00,300.00,200.00\"/>\n"
                + "  <edge id=\"E0\" from=\"J0\" to=\"J1\"><lane id=\"E0_0\" index=\"0\" shape=\"0.00,98.40 300.00,98.40\"/></edge>\n"
                + "  <edge id=\"E1\" from=\"J2\" to=\"J3\"><lane id=\"E1_0\" index=\"0\" shape=\"151.60,200.00 151.60,100.00 151.60,0.00\"/></edge>\n"
                + "  <edge id=\":J1_0\" function=\"internal\"><lane id=\":J1_0_0\" index=\"0\" shape=\"300.00,98.40 300.00,90.00\"/></edge>\n"
                + "  <junction id=\"J3\" type=\"dead_end\" shape=\"153.20,0.00 150.00,0.00 150.00,4.00 153.20,4.00\"/>\n</net>\n");
        // car1 uses a named route and car2 an inline one. The trip car3 departs at 500, past the
        // end time of 100 set in the config, and the test expects only two vehicles.
        Files.writeString(sumo.resolve("cars.rou.xml"), "<routes>\n  <route id=\"east\" edges=\"E0\"/>\n"
                + "  <vehicle id=\"car1\" route=\"east\" depart=\"0\"/>\n"
                + "  <vehicle id=\"car2\" depart=\"5\"><route edges=\"E1\"/></vehicle>\n"
                + "  <trip id=\"car3\" depart=\"500\" from=\"E1\" to=\"E1\"/>\n</routes>\n");
        // The step-length of 0.1 is the value both placement readers must report, as the string
        // "0.1".
        Files.writeString(sumo.resolve("scenario.sumocfg"), "<configuration><input><net-file value=\"road.net.xml\"/>"
                + "<route-files value=\"cars.rou.xml\"/></input><time><begin value=\"0\"/><end value=\"100\"/>"
                + "<step-length value=\"0.1\"/></time></configuration>\n");

        // Launches the VANET network at the fixed window size and waits for the SUMO file dialog.
        Stage dialog = setup(appData, "VANET", "Sumo Configuration File selection");
        type(dialog, "pathTextBox", sumo.resolve("scenario.sumocfg").toString());
        fire(dialog, "acceptButton");
        // The wait polls the device list through fx until two devices appear, failing after 60
        // seconds.
        waitFor(() -> deviceTypes().size() == 2);

        assertEquals(List.of("VANET_WIRELESSNODE", "VANET_WIRELESSNODE"), deviceTypes());
        // The grid size must equal the 300 width of the net's convBoundary.
        assertEquals(300, Global.gridSize);
        assertEquals("0.1", drop().getVanetMain().getStepSize());
        // a later reading of the placement, as another drop pane's set-up makes, sees the same vehicles
        VanetDevicePlacement again = new VanetDevicePlacement(Path.of(Global.tempDir, "DevicePlacement.txt").toString());
        assertEquals("0.1", again.getStepSize());
        // Exactly two vehicles, car1 and car2, must be in the placement file.
        assertEquals(2, again.getDeviceIDPosMap().size());
        // three lane segments (the internal lane left out; link lines are of a subclass) and the junction's two triangles
        assertEquals(3L, (long) fx(() -> drop().getPane().getChildren().stream().filter(n -> n.getClass() == Line.class).count()));
        assertEquals(2L, (long) fx(() -> drop().getPane().getChildren().stream().filter(n -> n instanceof Polygon).count()));
        // both vehicles joined to the first M2M node
        assertEquals(Set.of(1, 2), fx(() -> drop().getLinkDropObj().getLinkUIClassMap().get(1).getDeviceList().keySet()));
    }
}
