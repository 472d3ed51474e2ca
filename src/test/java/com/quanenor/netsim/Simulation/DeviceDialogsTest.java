/*
 * Drives the router and switch configuration dialogs, and two dialogs built directly by
 * ExternalDialogClass, through the JavaFX helpers of SimulationWindows. It then checks the text
 * files they write under Global.tempDir and that a reopened dialog loads those rows again. All
 * tests share one started module, so the device drop, its property windows and the SimulationMain
 * tables carry over from test to test. The device tests close the property window they opened, by
 * OK or Cancel, before the next test opens one. The helpers dialog, get, choose and rows do their
 * scene work on the FX thread through fx and hand the result back to the test thread.
 */
package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static com.quanenor.NetSim.Simulation.SimulationWindows.drop;
import static com.quanenor.NetSim.Simulation.SimulationWindows.fx;
import static com.quanenor.NetSim.Simulation.SimulationWindows.mouse;
import static com.quanenor.NetSim.Simulation.SimulationWindows.press;
import static com.quanenor.NetSim.Simulation.SimulationWindows.type;
import static com.quanenor.NetSim.Simulation.SimulationWindows.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The configuration dialogs, opened from the router and switch property windows (static IP
 * routes, ACL, PIM, VLAN) or by their ExternalDialogClass openers (temperature table, satellite
 * fading states): each writes its file and reads it back.
 */
@Timeout(120)
class DeviceDialogsTest {

    @BeforeAll
    static void startModule() throws Exception {
        // Started once for the class. The tests expect device 1 and device 2 to be routers and
        // device 4 to be an L2 switch in the network it opens.
        SimulationWindows.start();
    }

    /** Opens the device's property window and presses the dialog's button there. */
    private static Stage dialog(int device, String deviceTitle, String button, String title) throws Exception {
        // A MOUSE_PRESSED with a click count of 2 on the device pane acts as a double press and
        // opens the device's property window, which is then found by its title.
        mouse(drop().getDevicePane(device), MouseEvent.MOUSE_PRESSED, 2);
        Stage properties = window(deviceTitle);
        press(properties, button);
        // The dialog is returned still open. The caller must close it and the property window, or
        // leave them for the dialog's own Accept or Cancel.
        return window(title);
    }

    /**
     * The lookup result is cast to whatever type the caller assigns it to. A wrong type fails at
     * that assignment, and an id that is not in the scene gives null.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Node> T get(Stage stage, String id) throws Exception {
        return fx(() -> (T) stage.getScene().lookup("#" + id));
    }

    private static void choose(Stage stage, String id, String item) throws Exception {
        ComboBox<Object> box = get(stage, id);
        fx(() -> {
            box.getSelectionModel().select(item);
            return null;
        });
    }

    /**
     * Each dialog this is used on must hold its table under the id tableView.
     */
    private static int rows(Stage stage) throws Exception {
        TableView<?> table = get(stage, "tableView");
        return fx(() -> table.getItems().size());
    }

    /** Opens the dialog again from the device's property window, cancels both and returns the dialog's rows. */
    private static int rowsReopened(int device, String deviceTitle, String button, String title) throws Exception {
        // A fresh dialog reads its file when it opens, so the row count shows what was written and
        // read back, not what is left of the earlier dialog.
        Stage stage = dialog(device, deviceTitle, button, title);
        int rows = rows(stage);
        press(stage, "Cancel");
        press(window(deviceTitle), "Cancel");
        return rows;
    }

    private static List<String> lines(String file) throws Exception {
        // Lines starting with '#' are header lines of the written file and are dropped. The data
        // lines that remain are compared exactly and in order.
        return Files.readAllLines(Path.of(Global.tempDir, file)).stream().filter(l -> !l.startsWith("#")).toList();
    }

    @Test
    void staticIpRoutesAreWrittenAndNamedInTheRouter() throws Exception {
        Stage stage = dialog(1, "Router", "Configure", "Static IP Routing Configuration");
        // Two routes that differ only in their destination. Each Add appends one row to the table,
        // and Accept writes all the rows at once.
        for (String destination : new String[]{"10.0.0.0", "10.1.0.0"}) {
            type(stage, "networkDes", destination);
            type(stage, "subnetMask", "255.255.0.0");
            type(stage, "gateWay", "11.1.1.2");
            type(stage, "metricsField", "1");
            choose(stage, "interfaceId", "1");
            press(stage, "Add");
        }
        press(stage, "Accept");

        assertEquals(List.of("route ADD 10.0.0.0 MASK 255.255.0.0 11.1.1.2 METRIC 1 IF 1",
                "route ADD 10.1.0.0 MASK 255.255.0.0 11.1.1.2 METRIC 1 IF 1"), lines("StaticIPConfigure1.txt"));
        // Accept closes only the routing dialog. The Router property window is still open, and
        // pressing OK there stores the file name in the device's properties.
        Stage properties = window("Router");
        press(properties, "OK");
        // The property path selects the static route parameter of router 1. Its value must be the
        // file name the dialog wrote.
        assertEquals("StaticIPConfigure1.txt", fx(() -> drop().getDeviceProperty(1).getUsingChangedList(
                "NETWORK_LAYER$NETWORK_LAYER$NETWORK_PROTOCOL$STATIC_IP_ROUTE").getKey().getValue().getParamValue()));
        // Both routes come back as rows, so the reader parses each route line that was written.
        assertEquals(2, rowsReopened(1, "Router", "Configure", "Static IP Routing Configuration"));
    }

    @Test
    void aclRuleIsWrittenToTheRoutersFirewallFile() throws Exception {
        Stage stage = dialog(1, "Router", "Configure ACL", "Configure ACL");
        TextField source = get(stage, "srcaddressID");
        // The source address starts as ANY. Pressing Add with every field left at its default
        // therefore gives the rule checked below.
        assertEquals("ANY", fx(() -> source.getText()));
        press(stage, "Add");
        press(stage, "Accept");

        assertEquals(List.of("PERMIT BOTH ANY ANY ANY 0 0 1"), lines("Router_1_Firewall.txt"));
        // Unlike the route test, the property window is cancelled here. The file is already
        // written, so the reopened dialog still shows the rule.
        press(window("Router"), "Cancel");
        assertEquals(1, rowsReopened(1, "Router", "Configure ACL", "Configure ACL"));
    }

    @Test
    void pimEntryNamesARouterWanInterface() throws Exception {
        Stage stage = dialog(2, "Router", "Configure PIM", "Configure PIM");
        choose(stage, "routerName", "Router_2");
        TextField rp = get(stage, "rpId");
        // Choosing Router_2 fills in the RP address. The test reads that value rather than fixing
        // it, and only checks that it is a dotted quad.
        String address = fx(() -> rp.getText());
        assertTrue(address.matches("\\d+\\.\\d+\\.\\d+\\.\\d+"), address);
        press(stage, "Add");
        press(stage, "Accept");

        // The line holds the group address, the RP address and the WAN interface name of the
        // chosen router, and ends with a comma.
        assertEquals(List.of("239.12.14.5," + address + ",Router_2_WAN1,"), lines("PIM_Config.txt"));
        // Accept also records the entry in the shared PIM table.
        assertEquals(1, fx(() -> SimulationMain.variablesObj.mainPIMTableContents.size()));
        press(window("Router"), "Cancel");
    }

    @Test
    void vlanOfASwitchInterfaceIsWrittenAndReadBack() throws Exception {
        Stage stage = dialog(4, "L2_Switch", "Configure VLAN", "Configure VLAN");
        choose(stage, "switchName", "L2_Switch_4");
        choose(stage, "interfaceId", "1");
        type(stage, "vlanId", "10");
        press(stage, "Add");
        press(stage, "Accept");

        // The line holds the switch name, the interface and the VLAN id.
        assertEquals(List.of("L2_Switch_4 1 10"), lines("VLAN.txt"));
        press(window("L2_Switch"), "Cancel");
        // an opened experiment has the file only
        fx(() -> {
            // With the in-memory table empty, the one row the reopened dialog shows can only come
            // from VLAN.txt.
            SimulationMain.variablesObj.mainVLANTableContents.clear();
            return null;
        });
        assertEquals(1, rowsReopened(4, "L2_Switch", "Configure VLAN", "Configure VLAN"));
    }

    @Test
    void temperatureTableIsWrittenAndReadBack() throws Exception {
        fx(() -> {
            // The opener builds a Stage, so it is called on the FX thread.
            new ExternalDialogClass().createTempTableDialog();
            return null;
        });
        Stage stage = window("Configure Temperature");
        // A height of 100 and a temperature of 25 are written as the single line "100 25".
        type(stage, "heightField", "100");
        type(stage, "tempField", "25");
        press(stage, "Add");
        press(stage, "Accept");

        assertEquals(List.of("100 25"), lines("Temperature.txt"));
        fx(() -> {
            new ExternalDialogClass().createTempTableDialog();
            return null;
        });
        stage = window("Configure Temperature");
        // The second dialog loads Temperature.txt and shows the one written row.
        assertEquals(1, rows(stage));
        press(stage, "Cancel");
    }

    @Test
    void satelliteFadingStatesAreKeptAndTheTransitionDialogOpens() throws Exception {
        fx(() -> {
            // The dialog it opens carries the title "Markov Loo", as the code sets it.
            new ExternalDialogClass().createSatelliteLinkInterface();
            return null;
        });
        Stage stage = window("Markov Loo");
        type(stage, "state1_1", "3.5");
        press(stage, "OK");
        // OK copies the field into Global.statevalue1_1, which is read here directly from the test
        // thread.
        assertEquals("3.5", Global.statevalue1_1);

        fx(() -> {
            new ExternalDialogClass().createSatelliteLinkInterface();
            return null;
        });
        stage = window("Markov Loo");
        TextField state = get(stage, "state1_1");
        // The second dialog starts from Global.statevalue1_1, so the 3.5 entered before is shown
        // again.
        assertEquals("3.5", fx(() -> state.getText()));
        Label transition = get(stage, "state_hyperlink");
        // A single click on this label opens the transition probability window.
        mouse(transition, MouseEvent.MOUSE_CLICKED, 1);
        Stage probabilities = window("State Transition Probability");
        TextField p11 = get(probabilities, "p1_1");
        // Only the presence of a value is checked, not the value itself.
        assertTrue(!fx(() -> p11.getText()).isEmpty());
    }
}
