/*
 * Starts the viewer once, on a daemon thread, with an argument folder whose Simulation.txt names
 * the install's bin folder. java.io.tmpdir is moved into the test's temporary folder, where
 * writeRun puts the run's files. All tests share that one viewer and its state in their declared
 * order, so each test starts from the stopped, paused or playing state the previous one left. The
 * helpers texts, time and option read label texts, the shown time and toolbar check boxes from the
 * running viewer.
 */
package com.quanenor.NetSim.PacketAnimation;

import com.jfoenix.controls.JFXCheckBox;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.xmlConfig;
import com.quanenor.NetSim.Simulation.UIElement.Elements.Arrow;
import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static com.quanenor.NetSim.Simulation.SimulationWindows.all;
import static com.quanenor.NetSim.Simulation.SimulationWindows.fx;
import static com.quanenor.NetSim.Simulation.SimulationWindows.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The packet-animation viewer as the Simulation module starts it (NetSimAnimation.exe with the
 * GUIConfigurations folder), on a run of two nodes and a router: start, drawing, playback, packet
 * trace table and the table plug-in's pane. One viewer serves all tests, in order.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
@Timeout(120)
class PacketAnimationTest {

    /**
     * Static, so JUnit gives one folder to the whole class, to match the single viewer.
     */
    @TempDir
    static Path tmp;
    static Path temp;
    static final List<String> packets = new ArrayList<>();

    @BeforeAll
    static void startViewer() throws Exception {
        // Set before the viewer starts; test 1 expects the run folder to be
        // NetSim/PacketAnimationTest under this folder.
        System.setProperty("java.io.tmpdir", tmp.toString());
        Path arg = Files.createDirectories(tmp.resolve("GUIConfigurations").resolve("PacketAnimationTest"));
        temp = Files.createDirectories(tmp.resolve("NetSim").resolve("PacketAnimationTest"));
        // netsim.install names the install folder, with target/NetSim as the default; the path is
        // made absolute because test 1 compares it with getInstalledDir.
        Path bin = Paths.get(System.getProperty("netsim.install", "target/NetSim"), "bin").toAbsolutePath();
        Files.writeString(arg.resolve("Simulation.txt"), "Application_Path=" + bin + "\nWorkspace_Name=w\n");
        writeRun();
        // the run's Animation.xml comes after the viewer has started, as when it opens with the run
        Path animation = temp.resolve("Animation.xml");
        // Keeps the file's text and deletes the file here, then writes it back after the
        // responsiveness check.
        String written = Files.readString(animation);
        Files.delete(animation);
        Thread viewer = new Thread(() -> PacketAnimationMain.main(new String[]{arg.toString()}));
        // A daemon thread cannot keep the JVM alive after the tests end.
        viewer.setDaemon(true);
        viewer.start();
        // the viewer's launch starts the toolkit, on whose thread waitFor asks
        for (int i = 0; i < 600 && PacketAnimationMain.obj == null; i++) {
            Thread.sleep(100);
        }
        CompletableFuture<Boolean> answered = new CompletableFuture<>();
        // Waits 1.5 s with Animation.xml absent; the runLater task must then run within 5 s, which
        // shows the FX thread is not blocked by that wait.
        Thread.sleep(1500);
        Platform.runLater(() -> answered.complete(true));
        assertTrue(answered.get(5, TimeUnit.SECONDS), "the window answers while it waits for the run");
        Files.writeString(animation, written);
        // Returns once the run has loaded its table and its plug-in map.
        waitFor(() -> PacketAnimationMain.obj.getTableObj().getTable() != null && PacketAnimationMain.obj.getPluginMainObj().getpluginMap() != null);
        // Starts the tests from a stopped animation with the speed set to 4.
        fx(() -> { PacketAnimationMain.obj.getMainFileObj().stop(); return null; });
        PacketAnimationMain.obj.getMainFileObj().setSpeed(4);
    }

    static void writeRun() throws Exception {
        StringBuilder devices = new StringBuilder();
        // Each row is id, name, x, y and the addresses of interfaces 1 and 2; only Router_1 has a
        // second address.
        String[][] d = {{"1", "Router_1", "220", "170", "11.1.1.1", "11.1.2.1"}, {"2", "Wired_Node_2", "80", "110", "11.1.1.2", ""},
                {"3", "Wired_Node_3", "380", "110", "11.1.2.2", ""}};
        for (String[] x : d) {
            devices.append(String.format("<DEVICE DEVICE_NAME=\"%s\" DEVICE_IMAGE=\"Router.png\" DEVICE_ID=\"%s\"><POS_3D X_OR_LON=\"%s\" Y_OR_LAT=\"%s\" Z=\"0\"/>"
                    + "<INTERFACE ID=\"1\"><LAYER TYPE=\"NETWORK_LAYER\"><PROTOCOL NAME=\"IPV4\"><PROTOCOL_PROPERTY IP_ADDRESS=\"%s\"/></PROTOCOL></LAYER></INTERFACE>"
                    + "<INTERFACE ID=\"2\"><LAYER><PROTOCOL><PROTOCOL_PROPERTY IP_ADDRESS=\"%s\"/></PROTOCOL></LAYER></INTERFACE></DEVICE>", x[1], x[0], x[2], x[3], x[4], x[5]));
        }
        // The template takes link id, link name, node name and node id; each link joins one node
        // to Router_1.
        String link = "<LINK LINK_ID=\"%d\" LINK_NAME=\"%d\" LINK_WIDTH=\"1.0\" MEDIUM=\"WIRED\" TYPE=\"POINT_TO_POINT\">"
                + "<DEVICE NAME=\"%s\" DEVICE_ID=\"%s\"/><DEVICE NAME=\"Router_1\" DEVICE_ID=\"1\"/></LINK>";
        // A 10-second run in Grid View with packet trace on and one CBR application, shown as a
        // line, from node 2 to node 3.
        Files.writeString(temp.resolve("Configuration.netsim"), "<QUANENOR_NETSIM><GUI_INFORMATION><ENVIRONMENT_VIEWTYPE>Grid View</ENVIRONMENT_VIEWTYPE>"
                + "<ZOOM_LEVEL>1.0</ZOOM_LEVEL><NETWORK_NAME>Internetworks</NETWORK_NAME><ENVIRONMENT_LENGTH>500</ENVIRONMENT_LENGTH></GUI_INFORMATION>"
                + "<NETWORK_CONFIGURATION><DEVICE_CONFIGURATION>" + devices + "</DEVICE_CONFIGURATION><CONNECTION>"
                + String.format(link, 1, 1, "Wired_Node_2", "2") + String.format(link, 2, 2, "Wired_Node_3", "3") + "</CONNECTION>"
                + "<APPLICATION_CONFIGURATION><APPLICATION APPLICATION_METHOD=\"UNICAST\" APPLICATION_TYPE=\"CBR\" NAME=\"App1_CBR\" SOURCE_ID=\"2\" "
                + "DESTINATION_ID=\"3\" SHOW_LINE=\"TRUE\" APPLICATION_WIDTH=\"2.0\"/></APPLICATION_CONFIGURATION></NETWORK_CONFIGURATION>"
                + "<SIMULATION_PARAMETER SIMULATION_TIME=\"10\"/><STATISTICS_COLLECTION><PACKET_TRACE STATUS=\"ENABLE\"/></STATISTICS_COLLECTION></QUANENOR_NETSIM>");
        // Besides movement and shapes, it declares the table entry IP_Routing from Routing.txt,
        // which test 5 opens.
        Files.writeString(temp.resolve("Animation.xml"), "<NETSIM_ANIMATION>"
                + "<ANIMATION NAME=\"Node Movement\" FileName=\"Animation_Node_Movement.txt\" Type=\"MOBILITY\" STATUS=\"ENABLE\"/>"
                + "<ANIMATION NAME=\"Custom_Shapes\" FileName=\"Animation_Shapes.txt\" Type=\"SHAPES\" STATUS=\"ENABLE\"/>"
                + "<HEADING NAME=\"Tables\"><ENTRY NAME=\"IP_Routing\" Type=\"TABLE\" FileName=\"Routing.txt\"/></HEADING></NETSIM_ANIMATION>");
        StringBuilder trace = new StringBuilder("PACKET_ID,SOURCE_ID,DESTINATION_ID,TRANSMITTER_ID,RECEIVER_ID,START_TIME\n");
        // Nineteen packets; the last starts at 18 × 500000 = 9,000,000 µs, inside the 10-second
        // run.
        for (int n = 1; n <= 19; n++) {
            // one packet every half second, times in microseconds
            long time = (n - 1) * 500000L;
            // Test 3 waits for the label "CBR n", and the colour is a hex RGB value.
            packets.add(n + ",2,1," + time + "," + (time + 100) + ",CBR " + n + ",#1E90FF");
            // The columns follow the header: packet, source 2, destination 3, transmitter 2,
            // receiver 1 and start time, which test 4 reads at index 5.
            trace.append(n).append(",2,3,2,1,").append(time).append('\n');
        }
        Files.write(temp.resolve("Animation_Packet.txt"), packets);
        Files.writeString(temp.resolve("Packet Trace.csv"), trace);
        // At 1,000,000 µs node 3 moves to 300,250,0, the position test 3 expects.
        Files.writeString(temp.resolve("Animation_Node_Movement.txt"), "Wired_Node_3,3,1000000,300,250,0\n");
        // Two line shapes at 1 s: the first carries red and 0.8 among its style fields, and the
        // second leaves its last four fields empty.
        Files.writeString(temp.resolve("Animation_Shapes.txt"), "1000000,line,s1,1,,-1,2,-1,3,3,2,red,0.8\n1000000,line,s2,1,,-1,2,-1,3,,,,\n");
        // The "@" headings build an Interface column with two sub-columns; the snapshots at 0 and
        // 5,000,000 µs hold one row and two rows.
        Files.writeString(temp.resolve("Routing.txt"), "TABLE_HEADING,Destination,Interface@Id,Interface@Metric\nTABLE_TIME,0\nR,11.1.1.0,1,1\n\n"
                + "TABLE_TIME,5000000\nR,11.1.1.0,1,1\nR,11.1.2.0,2,2\n\n");
    }

    static List<String> texts(Parent parent) {
        List<String> texts = new ArrayList<>();
        for (Label label : all(parent, Label.class)) {
            texts.add(label.getText());
        }
        return texts;
    }

    static double time() throws Exception {
        // Strips "Time: " and the last two characters, so "Time: 1.25" followed by a two-character
        // unit parses as 1.25; test 4 treats the value as seconds.
        for (String text : fx(() -> texts(PacketAnimationMain.obj.getScene().getRoot()))) {
            if (text.startsWith("Time: ")) {
                return Double.parseDouble(text.substring(6, text.length() - 2));
            }
        }
        // Returns -1 when no time label is shown, which fails the later ">=" checks.
        return -1;
    }

    static JFXCheckBox option(String name) {
        return PacketAnimationMain.obj.getToolbarObj().getGenericCheckBoxMap().get(name);
    }

    @Test
    @Order(1)
    void startFindsTheRunOfTheModulesFolderAndLogsThere() throws Exception {
        assertEquals("NetSim Packet Animation", fx(() -> ((Stage) PacketAnimationMain.obj.getScene().getWindow()).getTitle()));
        assertEquals(temp.toString(), Paths.get(PacketAnimationMain.temppath).toString());
        assertEquals(Paths.get(System.getProperty("netsim.install", "target/NetSim"), "bin").toAbsolutePath().toString(),
                PacketAnimationMain.obj.getVariablesObj().getInstalledDir());
        assertTrue(Files.exists(temp.resolve("PacketAnimationLog.txt")));
    }

    @Test
    @Order(2)
    void drawsDevicesLinksAndApplicationAsTheOptionsSay() throws Exception {
        List<String> labels = fx(() -> texts(PacketAnimationMain.obj.getMainPane()));
        assertTrue(labels.containsAll(List.of("Router_1", "Wired_Node_2", "Wired_Node_3", "1", "2", "App1_CBR")), labels.toString());
        // Counted before the toggles, so the count includes the grid's axes.
        int arrows = fx(() -> all(PacketAnimationMain.obj.getMainPane(), Arrow.class).size());
        fx(() -> {
            // Firing both hides the names and shows the addresses; the router's two addresses
            // share one label, one per line.
            option("Devices Name").fire();
            option("IP Address").fire();
            return null;
        });
        labels = fx(() -> texts(PacketAnimationMain.obj.getMainPane()));
        assertFalse(labels.contains("Router_1"));
        assertTrue(labels.contains("11.1.1.1\n11.1.2.1"), labels.toString());
        fx(() -> {
            // Firing Devices Name a second time brings the names back.
            option("Devices Name").fire();
            option("Application Flow").fire();
            return null;
        });
        // the application's arrow is gone, the grid's two axes stay
        assertEquals(arrows - 1, (int) fx(() -> all(PacketAnimationMain.obj.getMainPane(), Arrow.class).size()));
        // So the pane started with three arrows.
        assertEquals(2, arrows - 1);
    }

    @Test
    @Order(3)
    void playbackMovesPacketsNodesAndShapesAndPauses() throws Exception {
        // Device 3's position before playback, kept to see it change.
        String start = xmlConfig.deviceInformationObj.getdevice().get("3").getPos();
        PacketAnimationMain.obj.getMainFileObj().play();
        // Packet 3 starts at 1 s, so its label shows that playback has passed 1 s.
        waitFor(() -> texts(PacketAnimationMain.obj.getMainPane()).contains("CBR 3"));
        waitFor(() -> !start.equals(xmlConfig.deviceInformationObj.getdevice().get("3").getPos()));
        assertEquals("300,250,0", xmlConfig.deviceInformationObj.getdevice().get("3").getPos());
        assertTrue(fx(() -> all(PacketAnimationMain.obj.getMainPane(), Line.class).stream()
                .anyMatch(line -> Color.RED.equals(line.getStroke()) && !line.getStrokeDashArray().isEmpty())));
        // a record whose optional style fields are all empty is drawn with the defaults
        assertTrue(fx(() -> all(PacketAnimationMain.obj.getMainPane(), Line.class).stream()
                .anyMatch(line -> Color.BLACK.equals(line.getStroke()) && line.getStrokeDashArray().isEmpty() && line.getOpacity() == 1.0)));
        PacketAnimationMain.obj.getMainFileObj().pause();
        // Gives the pause 300 ms to settle before the time is read; the time must then stay the
        // same for 500 ms.
        Thread.sleep(300);
        double paused = time();
        Thread.sleep(500);
        assertEquals(paused, time());
        // At least 1 s, since packet 3 and the move at 1 s have both been seen.
        assertTrue(paused >= 1.0);
    }

    @Test
    @Order(4)
    @SuppressWarnings("unchecked")
    void traceTableShowsOneRowPerPacketPlayedAlsoAfterARewind() throws Exception {
        TableView<String[]> table = fx(() -> all((Parent) PacketAnimationMain.obj.getTableObj().getTable(), TableView.class).get(0));
        // Stop rewinds, and the table must empty before playback starts again.
        PacketAnimationMain.obj.getMainFileObj().stop();
        waitFor(() -> table.getItems().isEmpty());
        PacketAnimationMain.obj.getMainFileObj().play();
        waitFor(() -> table.getItems().size() >= 5);
        PacketAnimationMain.obj.getMainFileObj().pause();
        // Lets the pause settle before the rows are copied.
        Thread.sleep(300);
        List<String[]> rows = fx(() -> new ArrayList<>(table.getItems()));
        for (int i = 0; i < rows.size(); i++) {
            // the latest row on top; the first is packet 1, not the header
            assertEquals(String.valueOf(rows.size() - i), rows.get(i)[0]);
        }
        // The newest row's start time in µs must not be later than the current time, e.g. 2.1 s
        // gives 2,100,000 ≥ 2,000,000 for packet 5.
        assertTrue(time() * 1e6 >= Double.parseDouble(rows.get(0)[5]));
    }

    @Test
    @Order(5)
    @SuppressWarnings("unchecked")
    void tablePluginOpensInAFloatingWindowThatFollowsTheTime() throws Exception {
        fx(() -> {
            // The plug-in check box sits beside the toolbar's Devices Name box.
            for (JFXCheckBox box : all((Parent) option("Devices Name").getParent(), JFXCheckBox.class)) {
                if (box.getText().equals("IP _Routing")) {
                    box.fire();
                }
            }
            return null;
        });
        // orElseThrow fails the test when no stage has this title.
        Stage window = fx(() -> (Stage) Window.getWindows().stream().filter(w -> w instanceof Stage
                && "TABLE : IP_Routing".equals(((Stage) w).getTitle())).findFirst().orElseThrow());
        assertTrue(window.isShowing());
        TableView<String[]> table = fx(() -> all(window.getScene().getRoot(), TableView.class).get(0));
        List<String> columns = fx(() -> {
            List<String> names = new ArrayList<>();
            for (TableColumn<String[], ?> column : table.getColumns()) {
                // Each column name gets its sub-column count added to the end.
                names.add(column.getText() + column.getColumns().size());
            }
            return names;
        });
        assertEquals(List.of("Destination0", "Interface2"), columns);
        // Stop and then play restart from time 0, so playback crosses both snapshots.
        PacketAnimationMain.obj.getMainFileObj().stop();
        PacketAnimationMain.obj.getMainFileObj().play();
        waitFor(() -> table.getItems().size() == 1);
        waitFor(() -> table.getItems().size() == 2);
        // The second snapshot starts at 5 s.
        assertTrue(time() >= 5);
    }
}
