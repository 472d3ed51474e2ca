/*
 * Drives the device, link, application, packet trace and building property windows on one design
 * that SimulationWindows.start loads once for the class, so every test works on that same design.
 * Windows are opened the way the program opens them and found by title. They are filled by field
 * label and closed with their own buttons. Each result is then checked against the in-memory
 * model, the network's link map and the saved configuration text.
 */
package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyClass;
import com.quanenor.NetSim.Simulation.BuildingValidator.BuildingPropertyClass;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceInterface;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.Links.LinkPropertyClass;
import com.quanenor.NetSim.Simulation.UIElement.Elements.ApplicationArrow;
import com.quanenor.NetSim.Simulation.View.Property.PropertyClass;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static com.quanenor.NetSim.Simulation.SimulationWindows.application;
import static com.quanenor.NetSim.Simulation.SimulationWindows.drop;
import static com.quanenor.NetSim.Simulation.SimulationWindows.field;
import static com.quanenor.NetSim.Simulation.SimulationWindows.fill;
import static com.quanenor.NetSim.Simulation.SimulationWindows.fx;
import static com.quanenor.NetSim.Simulation.SimulationWindows.mouse;
import static com.quanenor.NetSim.Simulation.SimulationWindows.press;
import static com.quanenor.NetSim.Simulation.SimulationWindows.saved;
import static com.quanenor.NetSim.Simulation.SimulationWindows.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The property windows of PropertyClass, opened as the program opens them, edited and applied:
 * device (OK, Cancel, Reset), link, application, packet trace and building.
 */
@Timeout(120)
class PropertyWindowTest {

    @BeforeAll
    static void startModule() throws Exception {
        SimulationWindows.start();
    }

    /**
     * A double press (click count 2) on the device's pane opens its property window; window then
     * waits for a stage with that title.
     */
    private static Stage openDevice(int id, String title) throws Exception {
        mouse(drop().getDevicePane(id), MouseEvent.MOUSE_PRESSED, 2);
        return window(title);
    }

    /**
     * Finds the NETWORK_LAYER$ROUTING_PROTOCOL entry among the device's layers and returns the
     * protocol name held in the key of the result.
     */
    private static String routing(int device) throws Exception {
        return fx(() -> drop().getDeviceProperty(device).searchInLayer(drop().getDeviceProperty(device).getLayers(),
                "NETWORK_LAYER$ROUTING_PROTOCOL").getKey().getProtocolName());
    }

    @Test
    void deviceWindowAppliesEditsAndKeepsTheLinks() throws Exception {
        DevicePropertyClass router = fx(() -> drop().getDeviceProperty(1));
        // Each interface's connected link is recorded before editing, so the check after OK can
        // show that applying the window rewired nothing.
        Map<Integer, Integer> links = new HashMap<>();
        fx(() -> {
            router.getInterfaces().forEach((id, i) -> links.put(id, i.getConnectedLink()));
            return null;
        });

        Stage stage = openDevice(1, "Router");
        // fill takes label and value pairs, so one call sets both the name and the IP field.
        fill(stage, "Device Name", "R1", "IP Address", "192.168.10.1");
        ComboBox<String> protocol = field(stage, "Routing Protocol", 0);
        fx(() -> protocol.setValue("OSPF"));
        fill(stage, "Hello Interval (s)", "5");
        press(stage, "OK");

        assertEquals("R1", fx(router::getDeviceName));
        // Interface 1 is the WAN interface whose IP the window edited; its connectTo device keys
        // the link IP map read below.
        DeviceInterface wan = fx(() -> router.getInterfaces().get(1));
        assertEquals("192.168.10.1", fx(() -> router.getUsingChangedList(
                "Interface1WAN$NETWORK_LAYER$NETWORK_PROTOCOL$IP_ADDRESS").getKey().getValue().getParamValue()));
        // the IP labels read the Network's link map
        assertEquals("192.168.10.1", fx(() -> drop().getNetwork().getNetworkNodesMap().get(1).getLinkIpMap()
                .get(wan.getConnectTo()).get(0).toString()));
        fx(() -> {
            router.getInterfaces().forEach((id, i) -> assertEquals(links.get(id), i.getConnectedLink()));
            return null;
        });
        // the routing protocol is shared by the routers; its parameters follow the choice
        assertEquals("OSPF", routing(1));
        assertEquals("OSPF", routing(2));
        assertEquals("5", fx(() -> router.getUsingChangedList("NETWORK_LAYER$NETWORK_LAYER$ROUTING_PROTOCOL$HELLO_INTERVAL")
                .getKey().getValue().getParamValue()));
        String configuration = saved();
        assertTrue(configuration.contains("DEVICE_NAME=\"R1\""), configuration);
        assertTrue(configuration.contains("IP_ADDRESS=\"192.168.10.1\""), configuration);
        // (?s) lets .* run across line breaks, so the match finds the OSPF element followed by a
        // PROTOCOL_PROPERTY holding HELLO_INTERVAL 5 anywhere in the file.
        assertTrue(configuration.matches("(?s).*<ROUTING_PROTOCOL NAME=\"OSPF\"[^>]*>\\s*<PROTOCOL_PROPERTY HELLO_INTERVAL=\"5\".*"), configuration);
    }

    @Test
    void deviceWindowCancelKeepsAndResetRestoresTheDefaults() throws Exception {
        DevicePropertyClass router = fx(() -> drop().getDeviceProperty(2));
        Stage stage = openDevice(2, "Router");
        fill(stage, "Device Name", "Edge");
        // Cancel drops the typed name, leaving the default Router_2.
        press(stage, "Cancel");
        assertEquals("Router_2", fx(router::getDeviceName));

        stage = openDevice(2, "Router");
        fill(stage, "Device Name", "Core");
        ComboBox<String> protocol = field(stage, "Routing Protocol", 0);
        fx(() -> protocol.setValue("OSPF"));
        // This OK applies both a new name and OSPF, so the Reset below has something to undo.
        press(stage, "OK");
        assertEquals("Core", fx(router::getDeviceName));

        stage = openDevice(2, "Router");
        // Reset only refills the form with defaults; the following OK applies them, restoring both
        // the name and the RIP routing protocol.
        press(stage, "Reset");
        TextField reset = field(stage, "Device Name", 0);
        assertEquals("Router_2", fx(() -> reset.getText()));
        press(stage, "OK");
        assertEquals("Router_2", fx(router::getDeviceName));
        assertEquals("RIP", routing(2));
    }

    @Test
    void linkWindowAppliesSpeedAndErrorRate() throws Exception {
        // The parameter count of link 3 is taken first, so the check after OK can show that
        // applying added or dropped none.
        LinkPropertyClass link = fx(() -> drop().getLinkDropObj().getLinkUIClassMap().get(3).getLinkPropertyClassObj());
        int parameters = fx(() -> link.getParameters().size());
        fx(() -> {
            // as the link menu's Properties item opens it
            ArrayList<xmlNode> list = link.getReqList();
            // updateLinkProperty writes the link's current values into the requested node list
            // before the window is built from it; the same call below reads the applied values
            // back.
            link.updateLinkProperty(list);
            PropertyClass window = new PropertyClass();
            window.setXmlNodeArrayList(list);
            window.setLinkPropertyClass(link);
            window.createLinkUI(list, 2, 4, 3);
            return null;
        });
        Stage stage = window("Link 3");
        // Uplink speed 10 Mbps and BER 0.001 land in LINK_SPEED_UP and ERROR_RATE_UP, which are
        // checked in the reopened list and in the saved link element.
        fill(stage, "Uplink Speed (Mbps)", "10", "Uplink BER", "0.001");
        press(stage, "OK");

        assertEquals(parameters, fx(() -> link.getParameters().size()));
        ArrayList<xmlNode> reopened = fx(() -> {
            ArrayList<xmlNode> list = link.getReqList();
            link.updateLinkProperty(list);
            return list;
        });
        assertEquals("10", value(reopened, "LINK_SPEED_UP"));
        assertEquals("0.001", value(reopened, "ERROR_RATE_UP"));
        // The summary from getLinkSpeed begins with the uplink line, which must hold the new
        // value.
        assertTrue(fx(link::getLinkSpeed).startsWith("Uplink Speed : 10\n"));
        String configuration = saved();
        assertTrue(configuration.matches("(?s).*LINK_ID=\"3\"[^>]*LINK_SPEED_UP=\"10\".*ERROR_RATE_UP=\"0.001\".*"), configuration);
    }

    /**
     * Depth-first search of the node tree: returns VALUE from the first node whose CONFIG_NAME
     * matches, searching each node's sub list before moving on to its siblings, and null when
     * nothing matches.
     */
    private static String value(java.util.List<xmlNode> list, String configName) {
        for (xmlNode node : list) {
            if (configName.equals(node.getAttributes().get("CONFIG_NAME"))) {
                return node.getAttributes().get("VALUE");
            }
            String found = value(node.getSubList(), configName);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void applicationWindowCreatesApplicationsWithArrows() throws Exception {
        Stage stage = application();
        fill(stage, "Source ID", "3", "Destination ID", "5", "Packet Size (Bytes)", "1000");
        // Add Application stores the first entry (3 to 5 with 1000-byte packets) and opens a
        // second one; the OK below stores that second entry (5 to 3).
        press(stage, "Add Application");
        fill(stage, "Source ID", "5", "Destination ID", "3");
        press(stage, "OK");

        Map<Integer, ApplicationPropertyClass> applications =
                SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap();
        // Two applications with IDs 1 and 2 result, and the second is given the name App2_CBR.
        assertEquals(2, fx(applications::size));
        ApplicationPropertyClass first = fx(() -> applications.get(1));
        assertEquals(1, first.getAppID());
        assertEquals("3", first.getSourceID());
        assertEquals("5", first.getDestinationID());
        // The packet size is the first parameter of the first transport layer.
        assertEquals("1000", fx(() -> first.getTLayers().get(0).getParameters().get(0).getParamValue()));
        assertEquals("App2_CBR", fx(() -> applications.get(2).getAppName(applications.get(2).getParameters())));
        assertEquals("5", fx(() -> applications.get(2).getSourceID()));
        String configuration = saved();
        // The saved APPLICATION element carries destination 5 before source 3 among its
        // attributes, and its first child is PACKET_SIZE 1000.
        assertTrue(configuration.matches("(?s).*<APPLICATION [^>]*DESTINATION_ID=\"5\"[^>]*SOURCE_ID=\"3\"[^>]*>\\s*<PACKET_SIZE VALUE=\"1000\".*"),
                configuration);
        // Each application draws one ApplicationArrow on the drop pane, so two applications give
        // two arrows.
        assertEquals(2L, (long) fx(() -> drop().getPane().getChildren().stream().filter(n -> n instanceof ApplicationArrow).count()));
    }

    @Test
    void packetTraceWindowEnablesTheTraceWithItsFields() throws Exception {
        mouse(fx(() -> SimulationMain.variablesObj.getMainStage().getScene().lookup("#packetTraceButton")),
                MouseEvent.MOUSE_CLICKED, 1);
        Stage stage = window("Packet Trace");
        CheckBox packetId = field(stage, "Packet Id", 0);
        fx(() -> {
            // Packet Id is unchecked; OK must still enable the trace, store that field as FALSE
            // and save it as DISABLE.
            packetId.setSelected(false);
            return null;
        });
        press(stage, "OK");

        assertTrue(SimulationMain.variablesObj.packetTraceEnabled.getValue());
        assertEquals("FALSE", fx(() -> SimulationMain.variablesObj.getPacketTraceData().getTraceData()
                .get("PACKET_INFORMATION").get("PACKET_ID")));
        String configuration = saved();
        assertTrue(configuration.matches("(?s).*<PACKET_TRACE[^>]*STATUS=\"ENABLE\".*"), configuration);
        assertTrue(configuration.matches("(?s).*<TRACE_FIELD NAME=\"PACKET_ID\" STATUS=\"DISABLE\".*"), configuration);
    }

    @Test
    void buildingWindowAppliesItsSize() throws Exception {
        fx(() -> {
            // the building type Network.xml's BUILDING_LIST gives, and one building of it
            var data = SimulationMain.variablesObj.getBuildingPropertyDataObj();
            // The BUILDING property list is read from Property.xml in the Properties folder and
            // registered under the BUILDING key.
            data.addBuildingPropertyData("BUILDING", Variables.xmlReadObj.startReading(Global.xmlFolder + "/Properties", "Property.xml", "BUILDING"));
            BuildingPropertyClass created = new BuildingPropertyClass(1);
            // X starts at 20; after Width 60 is applied, X2 becomes 80, which is X plus the new
            // width.
            created.setCoordinates("20", "30", "70", "80", "50", "50");
            created.setBuildingName("Building");
            created.createBuiProp(new CopyXml().list(data.getBuildingPropertyDataMap().get("BUILDING")), null);
            // Fill and stroke colours are stored per building id in Global maps before the
            // building is added to the drop.
            Global.buildingFill.put(1, "#ffffff");
            Global.buildingStroke.put(1, "#000000");
            drop().getBuildingDropObj().addBuilding(created);
            // as the building menu's Properties item opens it
            ArrayList<xmlNode> list = new CopyXml().list(data.getBuildingPropertyDataMap().get("BUILDING"));
            PropertyClass window = new PropertyClass();
            window.setBuilding(created);
            created.updateXmlList(list, null);
            window.createUI(list, "BUILDING", true);
            return null;
        });
        Stage stage = window("Building");
        TextField x = field(stage, "X / Lat", 0);
        // X / Lat shows 20, which confirms that the form was filled from the building's
        // coordinates.
        assertEquals("20", fx(() -> x.getText()));
        fill(stage, "Width", "60");
        press(stage, "OK");

        BuildingPropertyClass applied = fx(() -> drop().getBuildingDropObj().getBuildingPropertyClassMap().get(1));
        assertEquals(60.0, Double.parseDouble(applied.getWidth()));
        assertEquals(80.0, Double.parseDouble(applied.getX2Cord()));
    }
}
