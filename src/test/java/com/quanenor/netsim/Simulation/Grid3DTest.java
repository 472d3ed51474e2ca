/*
 * Opens a bundled 3D-view experiment once, copying Grid3D.netsim into a temp experiment folder,
 * and drives the cube with real mouse input through click and the JavaFX Robot. The first test
 * places a Wired_Node on a wall point and links it. It then saves with ConfigWrite, compares the
 * saved POS_3D to the pane through the Methods coordinate converters, and turns the cube by a
 * drag. The second test unticks a link in the Plots window and checks the link trace map after
 * each accept. Both tests share drop 0 of the one module, so state left by one test is visible to
 * the other.
 */
package com.quanenor.NetSim.Simulation;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.File.Xml.Config.ConfigWrite;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import javafx.geometry.Point2D;
import javafx.geometry.Point3D;
import javafx.scene.Parent;
import javafx.scene.control.CheckBox;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.AnchorPane;
import javafx.scene.robot.Robot;
import javafx.scene.transform.Transform;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.quanenor.NetSim.Simulation.SimulationWindows.click;
import static com.quanenor.NetSim.Simulation.SimulationWindows.fx;
import static com.quanenor.NetSim.Simulation.SimulationWindows.labeled;
import static com.quanenor.NetSim.Simulation.SimulationWindows.showing;
import static com.quanenor.NetSim.Simulation.SimulationWindows.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * An opened experiment whose view is the 3D grid (three devices, two links): its devices are in
 * the shown cube; a device is placed on a wall, linked and saved; the cube turns; Plots picks links.
 */
@Timeout(value = 120, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class Grid3DTest {

    @TempDir
    static Path appData;

    @BeforeAll
    static void openExperiment() throws Exception {
        // Set before launch, since Prism reads its properties when the toolkit starts.
        System.setProperty("prism.forceGPU", "true");
        Path experiment = Files.createDirectories(appData.resolve("Experiment"));
        // Loaded from the test class's own package on the classpath and saved as the experiment's
        // Configuration.netsim.
        try (InputStream config = Grid3DTest.class.getResourceAsStream("Grid3D.netsim")) {
            Files.copy(config, experiment.resolve("Configuration.netsim"));
        }
        SimulationWindows.settings(appData, appData.resolve("temp"), "std", "Internetworks", experiment.resolve("Configuration.netsim"), null);
        SimulationWindows.launch(null);
        // The experiment counts as open once both of its links are on the drop.
        waitFor(() -> SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap().size() == 2);
    }

    @Test
    void devicesArePlacedLinkedAndSavedInTheCubeThatTurns() throws Exception {
        Drop drop = SimulationMain.variablesObj.getDropObj(0);
        for (int id = 1; id <= 3; id++) {
            // Every pane that was read in is a direct child of the cube node, not of a flat
            // canvas.
            assertSame(Global.cubeNode, drop.getDevicePane(id).getParent(), "device " + id);
        }
        // The cube must be in a scene, or the localToScreen calls below cannot project its points.
        assertNotNull(Global.cubeNode.getScene());

        // a wall point, up and left on the far wall
        double half = Global.size3D / 2.0;
        // x and y lie a quarter of the size from the centre and z at half the size. With a size of
        // 400 the point is (-100, -100, 200).
        Point3D wall = new Point3D(-half / 2, -half / 2, half);
        Parent main = SimulationMain.variablesObj.getMainStage().getScene().getRoot();
        click(fx(() -> labeled(main, "Node")));
        // The Wired_Node tool appears only after Node has been clicked.
        click(SimulationWindows.shown(main, "Wired_Node"));
        fx(() -> {
            // Projects the 3D wall point to screen pixels, so the drop happens where the cube
            // shows that point.
            Point2D onScreen = Global.cubeNode.localToScreen(wall);
            click(onScreen.getX(), onScreen.getY());
            return null;
        });
        waitFor(() -> drop.getDeviceDropObj().getTotalDeviceNumber() == 4);
        AnchorPane placed = drop.getDevicePane(4);
        // The pane's layout sits 20 pixels up and left of the wall point, and its z is carried in
        // translateZ. Each check allows 3 pixels.
        assertEquals(wall.getX() - 20, placed.getLayoutX(), 3);
        assertEquals(wall.getY() - 20, placed.getLayoutY(), 3);
        assertEquals(wall.getZ(), placed.getTranslateZ(), 3);

        // link it to the router
        click(fx(() -> labeled(main, "Link")));
        // With the Link tool, clicking device 4 and then device 2 joins them. The pause lets each
        // click settle before the next one.
        for (int id : new int[]{4, 2}) {
            AnchorPane pane = drop.getDevicePane(id);
            click(fx(() -> pane.getChildren().get(0)));
            Thread.sleep(300);
        }
        waitFor(() -> drop.getLinkDropObj().getLinkUIClassMap().size() == 3);

        // saved where it stands
        fx(() -> {
            // Writes Configuration.netsim into Global.tempDir, which is then parsed with the
            // standard DOM parser.
            new ConfigWrite().start();
            return null;
        });
        NodeList devices = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(Global.tempDir, "Configuration.netsim")).getElementsByTagName("DEVICE");
        Element saved = null;
        for (int i = 0; i < devices.getLength(); i++) {
            Element device = (Element) devices.item(i);
            // A DEVICE element with id 4 but no DEVICE_TYPE is passed over. If several match, the
            // last one wins.
            if ("4".equals(device.getAttribute("DEVICE_ID")) && device.getAttribute("DEVICE_TYPE").length() > 0) {
                saved = (Element) device.getElementsByTagName("POS_3D").item(0);
            }
        }
        assertNotNull(saved);
        Element position = saved;
        // x is compared in grid units, while y and z are converted back to screen units. Each
        // check allows 0.5.
        assertEquals(fx(() -> Methods.screenToGridCoordinateX(placed.getLayoutX())), Double.parseDouble(position.getAttribute("X_OR_LON")), 0.5);
        assertEquals(placed.getLayoutY(), fx(() -> Methods.gridtoScreenCoordinateY(Double.parseDouble(position.getAttribute("Y_OR_LAT")))), 0.5);
        assertEquals(placed.getTranslateZ(), fx(() -> Methods.gridtoScreenCoordinateZ(Double.parseDouble(position.getAttribute("Z")))), 0.5);

        // Display settings: rotate, then drag
        click(fx(() -> labeled(main, "Display Settings")));
        waitFor(() -> rotateBox() != null);
        fx(() -> {
            // fire toggles the box on, and the settings window is then hidden by hand.
            rotateBox().fire();
            rotateBox().getScene().getWindow().hide();
            return null;
        });
        assertTrue(Global.isRotateGrid);
        Transform before = fx(() -> Global.cubeNode.getLocalToSceneTransform());
        // dragged beside the cube
        Point2D from = fx(() -> Global.cubeNode.localToScreen(new Point3D(0, 0, 0)).add(600, 0));
        fx(() -> {
            new Robot().mouseMove(from);
            new Robot().mousePress(MouseButton.PRIMARY);
            return null;
        });
        // Ten moves of 15 pixels to the left, 150 pixels in all, 30 ms apart, so the drag arrives
        // as a series of steps.
        for (int step = 1; step <= 10; step++) {
            Point2D to = from.add(-step * 15, 0);
            Thread.sleep(30);
            fx(() -> {
                new Robot().mouseMove(to);
                return null;
            });
        }
        fx(() -> {
            new Robot().mouseRelease(MouseButton.PRIMARY);
            return null;
        });
        Thread.sleep(500);
        // A changed scene transform shows that the drag turned the cube.
        assertNotEquals(before, fx(() -> Global.cubeNode.getLocalToSceneTransform()));
    }

    /**
     * Scans every showing window for a CheckBox labelled "Rotate Grid3D", and gives null until the
     * settings window is up.
     */
    private static CheckBox rotateBox() {
        for (Window window : Window.getWindows()) {
            if (window.isShowing() && window.getScene() != null && labeled(window.getScene().getRoot(), "Rotate Grid3D") instanceof CheckBox) {
                return (CheckBox) labeled(window.getScene().getRoot(), "Rotate Grid3D");
            }
        }
        return null;
    }

    @Test
    void plotsPickTheLinksToPlot() throws Exception {
        // Link id mapped to "TRUE" or "FALSE". The same map is read again after each accept.
        Map<String, String> links = SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Link");
        // LinkID_2 unticked; reopened, the window shows that pick alone and keeps it
        for (boolean first : new boolean[]{true, false}) {
            click(fx(() -> labeled(SimulationMain.variablesObj.getMainStage().getScene().getRoot(), "Plots")));
            waitFor(() -> showing("Plots") != null);
            fx(() -> {
                ((JFXButton) showing("Plots").getScene().getRoot().lookup("#linkButton")).fire();
                return null;
            });
            waitFor(() -> labeled(showing("Plots").getScene().getRoot(), "LinkID_1") != null);
            List<Boolean> ticked = fx(() -> {
                Parent root = showing("Plots").getScene().getRoot();
                List<Boolean> shown = List.of(((CheckBox) labeled(root, "All Links")).isSelected(),
                        ((CheckBox) labeled(root, "LinkID_1")).isSelected(), ((CheckBox) labeled(root, "LinkID_2")).isSelected());
                if (first) {
                    ((CheckBox) labeled(root, "LinkID_2")).setSelected(false);
                }
                ((JFXButton) root.lookup("#accButton")).fire();
                return shown;
            });
            // First pass: all three boxes ticked. Second pass: All Links and LinkID_2 unticked,
            // LinkID_1 still ticked.
            assertEquals(first ? List.of(true, true, true) : List.of(false, true, false), ticked);
            waitFor(() -> showing("Plots") == null);
            // Both passes leave link 1 plotted and link 2 not plotted.
            assertEquals("TRUE", links.get("1"));
            assertEquals("FALSE", links.get("2"));
        }
    }
}
