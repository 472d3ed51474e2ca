/*
 * Drives the satellite scenario through the SimulationWindows helpers. The setup dialog's four
 * bound fields are typed and confirmed, and the bounds are checked in the Global statics. A
 * satellite and a terminal are then dropped by synthetic mouse presses on the drop pane and
 * linked. The link's property window is built by hand and its Fading Model row is worked. Each
 * window() call polls for up to 60 seconds for a showing stage whose title contains the text, and
 * fails after that.
 */
package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;
import com.quanenor.NetSim.Simulation.View.Property.PropertyClass;
import javafx.event.Event;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static com.quanenor.NetSim.Simulation.SimulationWindows.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The satellite setup: latitude and longitude bounds make a degree grid, where a satellite and a terminal are dropped and
 * linked; the link's fading choice leads to the fading states.
 */
class SatelliteSetupTest {

    /**
     * The 120-second limit covers the launch, the drops and the several 60-second window waits.
     */
    @Test
    @Timeout(120)
    void boundsMakeTheDegreeGridForTheSatelliteAndItsTerminal(@TempDir Path appData) throws Exception {
        // setup writes the settings files, launches at a fixed 1450 by 900 size, and returns the
        // dialog that shows this title.
        Stage dialog = setup(appData, "Satellite_Communication_Networks", "Satellite Network Scenario Settings");
        // The fields are found by fx:id; min_log and max_log feed the longitude bounds, as the
        // check below shows.
        type(dialog, "min_lat", "10");
        type(dialog, "max_lat", "20");
        type(dialog, "min_log", "70");
        type(dialog, "max_log", "90");
        fire(dialog, "ok");
        // The dialog closing after ok is the sign that the typed bounds were accepted.
        assertTrue(fx(() -> !dialog.isShowing()));
        // The bounds must come back as the doubles 10, 20, 70 and 90, in the
        // latitude-then-longitude order of this list.
        assertEquals(List.of(10.0, 20.0, 70.0, 90.0), List.of(Global.min_latitude, Global.max_latitude, Global.min_longitude, Global.max_longitude));

        // the satellite is dropped first (device 1), then the terminal, as a user clicks them onto the grid
        dropDevice("Satellite,SATELLITE", 600, 300);
        // Both points are pane coordinates; with the fixed window size they land on the same grid
        // cells on every display.
        dropDevice("Satellite_UT,SATELLITE_UT", 300, 600);
        assertEquals(List.of("SATELLITE", "SATELLITE_UT"), deviceTypes());
        fx(() -> {
            // The terminal's ID 2 is given first and the satellite's ID 1 second; the resulting
            // link must be of the satellite point-to-multipoint type.
            drop().getLinkDropObj().addP2POrP2MLink(2, 1);
            return null;
        });
        // The map holds only this one link, so its first value is the link just made.
        LinkUIClass link = fx(() -> drop().getLinkDropObj().getLinkUIClassMap().values().iterator().next());
        assertEquals(Enums.linkType.WIRELESS_P2M_SAT, link.getType());

        // the link's window, as its menu's Properties opens it: the Markov LOO fading choice opens the fading states
        fx(() -> {
            // The link's request list is refreshed from the link and handed, with the link's
            // property object, to a fresh PropertyClass; createLinkUI gets device IDs 1 and 2 and
            // the link's ID.
            ArrayList<xmlNode> list = link.getLinkPropertyClassObj().getReqList();
            link.getLinkPropertyClassObj().updateLinkProperty(list);
            PropertyClass window = new PropertyClass();
            window.setXmlNodeArrayList(list);
            window.setLinkPropertyClass(link.getLinkPropertyClassObj());
            window.createLinkUI(list, 1, 2, link.getLinkID());
            return null;
        });
        // field returns the control in the same GridPane row as the first "Fading Model" label:
        // here an HBox whose child 0 is the choice box and child 1 its button.
        HBox fading = field(window("Link"), "Fading Model", 0);
        fx(() -> {
            ((ComboBox<String>) fading.getChildren().get(0)).setValue("MARKOV_LOO");
            ((Button) fading.getChildren().get(1)).fire();
            return null;
        });
        // The test passes once a window with this title appears within the wait.
        window("Configure Markov Loo");
    }

    /**
     * Sets the toolbar selection to Device with a "name,TYPE" string, then fires a primary-button
     * press at x, y on the drop pane, as a toolbar pick followed by a click would.
     */
    private static void dropDevice(String selection, double x, double y) throws Exception {
        fx(() -> {
            Global.selection = Enums.toolBarSelection.Device;
            Global.selectionInfo = selection;
            // x and y serve as both scene and screen coordinates, with one click and only the
            // primary-button flag set.
            Event.fireEvent(drop().getPane(), new MouseEvent(MouseEvent.MOUSE_PRESSED, x, y, x, y, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, false, false, false, null));
            return null;
        });
    }
}
