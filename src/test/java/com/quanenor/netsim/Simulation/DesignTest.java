/*
 * Starts the simulation module once and builds networks on its grid by firing synthetic JavaFX
 * mouse and key events at the toolbar buttons, grid pane, device panes, link lines and popup menus
 * a user would touch. Each test then checks the maps held by the shared drop object, or the static
 * flags of Global. Every test works on the same grid, so each one places its devices at its own
 * grid points and compares id sets taken before and after an action instead of absolute counts.
 * The helpers below drive each gesture: toolbar pick, press on the grid, then resetTool so the
 * next gesture starts with no tool selected. They also open a menu and read or choose its labels
 * at once.
 */
package com.quanenor.NetSim.Simulation;

import com.jfoenix.controls.JFXColorPicker;
import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyClass;
import com.quanenor.NetSim.Simulation.BuildingValidator.BuildingPropertyClass;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.File.Xml.Config.ConfigRead;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;
import com.quanenor.NetSim.Simulation.UIElement.Elements.ApplicationArrow;
import com.quanenor.NetSim.Simulation.UIElement.Elements.NSLinkLine;
import com.quanenor.NetSim.Simulation.View.Shortcut;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.stage.PopupWindow;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.quanenor.NetSim.Simulation.SimulationWindows.all;
import static com.quanenor.NetSim.Simulation.SimulationWindows.drop;
import static com.quanenor.NetSim.Simulation.SimulationWindows.fx;
import static com.quanenor.NetSim.Simulation.SimulationWindows.launch;
import static com.quanenor.NetSim.Simulation.SimulationWindows.settings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Designing a network on the grid of the running Simulation module (Internetworks), through the
 * toolbar, the canvas's mouse handlers, the key shortcuts and the right-click menus.
 */
@Timeout(120)
class DesignTest {

    /**
     * JUnit temporary folder shared by the whole class, because it is static. It is handed to
     * settings both as itself and with a "temp" child resolved under it.
     */
    @TempDir
    static Path appData;
    /**
     * Set once in startModule and read by every test and helper; it gives access to the device,
     * link and building maps and to the grid pane the events are fired at.
     */
    static Drop drop;

    @BeforeAll
    static void startModule() throws Exception {
        // Runs once before any test, so all tests share one running module and one grid. drop is
        // fetched only after launch returns.
        settings(appData, appData.resolve("temp"), "pro", "Internetworks", null, null);
        launch(null);
        drop = drop();
    }

    @Test
    void toolbarDevicesJoinedWithTheLinkTool() throws Exception {
        // Four devices in a row plus a switch below the second router; the four pairs below are
        // joined in a chain with one branch to the switch.
        int node1 = dropDevice("Wired_Node", 30, 30);
        int router1 = dropDevice("Router", 80, 30);
        int router2 = dropDevice("Router", 130, 30);
        int node2 = dropDevice("Wired_Node", 180, 30);
        int lanSwitch = dropDevice("L2_Switch", 130, 80);
        // Snapshot of link ids left by earlier tests, so the count check below only counts links
        // made here.
        Set<Integer> before = new HashSet<>(drop.getLinkDropObj().getLinkUIClassMap().keySet());

        // The Link tool is a label, not a button, and it reacts to a click rather than a press;
        // both lookups happen inside the same fx call.
        fx(() -> Event.fireEvent(labelOf(root(), "Link"), mouse(labelOf(root(), "Link"), MouseEvent.MOUSE_CLICKED, 1, 1, MouseButton.PRIMARY)));
        int[][] pairs = {{node1, router1}, {router1, router2}, {router2, node2}, {router2, lanSwitch}};
        // With the link tool held, two presses make one link: the first press picks the start
        // device, the second the end.
        for (int[] pair : pairs) {
            pressOnDevice(pair[0], MouseButton.PRIMARY);
            pressOnDevice(pair[1], MouseButton.PRIMARY);
        }
        // Puts the link tool down; otherwise a later press on any device in another test would
        // start a link.
        resetTool();

        Map<Integer, LinkUIClass> links = drop.getLinkDropObj().getLinkUIClassMap();
        // Exactly four new links: none lost and none made twice.
        assertEquals(before.size() + 4, links.size());
        for (int[] pair : pairs) {
            // Each pair must match a link whose device key set is exactly those two ids, so a link
            // to the wrong device fails even if the count is right.
            assertTrue(links.values().stream().anyMatch(link -> link.getDeviceList().keySet().equals(Set.of(pair[0], pair[1]))));
        }
    }

    @Test
    void applicationArrowDrawnFromSourceToDestination() throws Exception {
        int source = dropDevice("Wired_Node", 30, 140);
        int destination = dropDevice("Wired_Node", 180, 140);
        // Id 91 is kept apart from the ids other tests give their applications, because all of
        // them land in the same application map.
        ApplicationArrow arrow = addApplication(91, source, destination);

        // the arrow half starts at the source, the plain half at the destination; they meet midway
        double sourceX = drop.getDeviceDropObj().getDevicePaneMap().get(source).getLayoutX();
        double destinationX = drop.getDeviceDropObj().getDevicePaneMap().get(destination).getLayoutX();
        // Tolerance of 60 px between the arrow half's start and the source pane's layout X, and
        // likewise for the plain half and the destination, because the line starts near, not
        // exactly at, the pane origin.
        assertTrue(Math.abs(arrow.getArrow().getStartX() - sourceX) < 60);
        assertTrue(Math.abs(arrow.getLine().getStartX() - destinationX) < 60);
        // Both halves end at the same X, the midway point where they join.
        assertEquals(arrow.getArrow().getEndX(), arrow.getLine().getEndX());
    }

    @Test
    void deleteTakesTheSelectedDeviceWithItsLinksAndApplications() throws Exception {
        int a = dropDevice("Wired_Node", 30, 200);
        int b = dropDevice("Wired_Node", 80, 200);
        int c = dropDevice("Wired_Node", 130, 200);
        int d = dropDevice("Wired_Node", 180, 200);
        int router = dropDevice("Router", 130, 240);
        link(c, router);
        addApplication(81, a, b);
        addApplication(82, c, d);
        int links = drop.getLinkDropObj().getLinkUIClassMap().size();

        // a Ctrl rubber band around device c alone, then DEL
        Node pane = drop.getPane();
        // The band is drawn in the grid pane's coordinates around the device pane's layout origin;
        // for a pane at layout (400, 200) it runs from (390, 190) to (410, 210).
        Node devicePane = drop.getDeviceDropObj().getDevicePaneMap().get(c);
        double x = devicePane.getLayoutX(), y = devicePane.getLayoutY();
        // Ctrl is pressed first so that mouse(), which copies Shortcut.isControlDown into each
        // event, builds the press, drag and release with the control flag.
        key(KeyEvent.KEY_PRESSED, KeyCode.CONTROL);
        fx(() -> Event.fireEvent(pane, mouse(pane, MouseEvent.MOUSE_PRESSED, x - 10, y - 10, MouseButton.PRIMARY)));
        fx(() -> Event.fireEvent(pane, mouse(pane, MouseEvent.MOUSE_DRAGGED, x + 10, y + 10, MouseButton.PRIMARY)));
        fx(() -> Event.fireEvent(pane, mouse(pane, MouseEvent.MOUSE_RELEASED, x + 10, y + 10, MouseButton.PRIMARY)));
        key(KeyEvent.KEY_RELEASED, KeyCode.CONTROL);
        key(KeyEvent.KEY_PRESSED, KeyCode.DELETE);
        key(KeyEvent.KEY_RELEASED, KeyCode.DELETE);

        // The device is gone, exactly one link (c to router) went with it, and only the
        // application with c as an end was removed.
        assertFalse(drop.getDeviceDropObj().getDevicePropertyClassMap().containsKey(c));
        assertEquals(links - 1, drop.getLinkDropObj().getLinkUIClassMap().size());
        Map<Integer, ApplicationPropertyClass> applications = SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap();
        assertFalse(applications.containsKey(82));
        assertTrue(applications.containsKey(81));
    }

    @Test
    void deviceLinkAndApplicationMenusOfferTheirEntries() throws Exception {
        int node = dropDevice("Wired_Node", 30, 270);
        int router = dropDevice("Router", 130, 270);
        int otherNode = dropDevice("Wired_Node", 180, 270);
        int linkId = link(node, router);
        ApplicationArrow arrow = addApplication(71, node, otherNode);

        // The device menu's labels are compared in order, so a reordered or renamed entry fails
        // the test.
        assertEquals(List.of("Properties", "Save device", "Remove", "Copy", "Change Icon", "NetSim Console"), entries(deviceMenu(router)));
        NSLinkLine line = lineOf(linkId);
        Parent linkMenu = linkMenu(linkId);
        // Midpoint of the link line in screen coordinates, the same point linkMenu presses on.
        Point2D click = line.localToScreen((line.getStartX() + line.getEndX()) / 2, (line.getStartY() + line.getEndY()) / 2);
        Point2D menuAt = fx(() -> labelOf(linkMenu, "Properties").localToScreen(0, 0));
        // Only the X is compared, within 30 px, since the menu's first label sits below the click
        // point by an unknown offset.
        assertEquals(click.getX(), menuAt.getX(), 30); // it opens where the link was clicked
        assertEquals(List.of("Properties", "Remove", "Graphics"), entries(linkMenu));
        Node arrowLine = arrow.getLine();
        // The application's plain line is pressed 5 px left of its start, with the secondary
        // button, to open its own menu.
        assertEquals(List.of("Properties", "Remove", "Graphics"),
                entries(openMenu(arrowLine, MouseEvent.MOUSE_PRESSED, arrow.getLine().getStartX() - 5, arrow.getLine().getStartY(), MouseButton.SECONDARY)));
    }

    @Test
    void saveDeviceAddsItToTheToolbarAndUndoSaveTakesItAway() throws Exception {
        int node = dropDevice("Wired_Node", 230, 30);
        // The saved entry's name is the device name, an underscore and the device id; a device
        // named N with id 7 gives N_7.
        String saved = fx(() -> drop.getDeviceDropObj().getDevicePropertyObj(node).getDeviceName()) + "_" + node;

        choose(deviceMenu(node), "Save device");
        // buttonOf returns null when no button has that text, so this checks the Building button
        // is still found on the toolbar after the save.
        assertNotNull(fx(() -> buttonOf("Building")));
        // The toolbar must now offer a button labelled with the saved name, and a device dropped
        // from it has the WIREDNODE type of the device it came from.
        int copy = dropDevice(saved, 280, 30);
        assertEquals("WIREDNODE", drop.getDeviceDropObj().getDevicePropertyObj(copy).getTypeOfDev());

        choose(deviceMenu(node), "Undo Save");
        // After Undo Save, no child of the WIREDNODE parent in the network XML data carries the
        // saved name as its NAME.
        assertTrue(SimulationMain.variablesObj.getNetworkXMLParsingObj().getParent("WIREDNODE").getSubList().stream()
                .noneMatch(entry -> saved.equals(entry.getAttributes().get("NAME"))));
    }

    @Test
    void netSimConsoleStartsTheConsoleForTheDevice(@TempDir Path bin) throws Exception {
        int router = dropDevice("Router", 230, 80);
        // A shell script under the name the console entry looks for in the bin folder; it writes
        // the arguments it received into a file named opened next to itself.
        Path console = bin.resolve("NetSimCLI.exe");
        Files.writeString(console, "#!/bin/sh\necho \"$@\" > \"$(dirname \"$0\")/opened\"\n");
        console.toFile().setExecutable(true);
        // Global.binFolder is pointed at the temporary folder only for the menu choice and
        // restored in finally, even if choose throws, so later tests see the old folder.
        String binFolder = Global.binFolder;
        Global.binFolder = bin.toString();
        try {
            choose(deviceMenu(router), "NetSim Console");
            // The program is started outside the test, so the file is polled every 50 ms for at
            // most 10 seconds; if it never appears, readString below throws and the test fails.
            long end = System.currentTimeMillis() + 10000;
            while (!Files.exists(bin.resolve("opened")) && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
        } finally {
            Global.binFolder = binFolder;
        }
        // The console must have been given the router's device name as its only argument text.
        assertEquals(drop.getDeviceDropObj().getDevicePropertyObj(router).getDeviceName(), Files.readString(bin.resolve("opened")).trim());
    }

    @Test
    void graphicsWindowsRecolourAndWidenOneLinkOrApplication() throws Exception {
        int node = dropDevice("Wired_Node", 230, 140);
        int router = dropDevice("Router", 280, 140);
        int otherNode = dropDevice("Wired_Node", 330, 140);
        int linkId = link(node, router);
        // Id 61 sets this application apart from the ones other tests add.
        ApplicationArrow arrow = addApplication(61, node, otherNode);

        choose(linkMenu(linkId), "Graphics");
        setGraphics("Link Graphics", Color.RED, "4");
        // lineOf is called again because it returns whichever line of the link is attached to the
        // pane after the graphics change.
        NSLinkLine redrawn = lineOf(linkId);
        assertEquals(Color.RED, redrawn.getStroke());
        assertEquals(4.0, redrawn.getStrokeWidth());

        choose(openMenu(arrow.getLine(), MouseEvent.MOUSE_PRESSED, arrow.getLine().getStartX() - 5, arrow.getLine().getStartY(), MouseButton.SECONDARY), "Graphics");
        setGraphics("Application Graphics", Color.BLUE, "3");
        // The arrow is looked up again by its "App61" label rather than reusing the one from
        // addApplication.
        ApplicationArrow redrawnArrow = arrowOf(61);
        // The arrow keeps its colour as a string, so it is compared with Color.BLUE's string form.
        assertEquals(Color.BLUE.toString(), redrawnArrow.getColor());
        assertEquals(3.0, redrawnArrow.getLine().getStrokeWidth());
    }

    /** In the graphics window of that title: a colour from the palette, a width from the list; then closes it. */
    private static void setGraphics(String title, Color color, String width) throws Exception {
        fx(() -> {
            // The graphics window is looked up among all open windows by its exact title;
            // orElseThrow fails the test when no such window is open.
            Stage graphics = (Stage) Window.getWindows().stream().filter(w -> w instanceof Stage && title.equals(((Stage) w).getTitle())).findFirst().orElseThrow();
            JFXColorPicker picker = find(graphics.getScene().getRoot(), JFXColorPicker.class);
            // setValue alone fires no ActionEvent, so one is fired by hand for the handler that
            // applies the colour.
            picker.setValue(color); // as a click on the palette does
            picker.fireEvent(new ActionEvent());
            ((ComboBox<String>) find(graphics.getScene().getRoot(), ComboBox.class)).getSelectionModel().select(width);
            // Closing the window is the step after both choices; the tests only read the link or
            // arrow after this.
            graphics.close();
        });
    }

    @Test
    void displaySettingsShowColourPickersAndToggleNamesAndAddresses() throws Exception {
        int node = dropDevice("Wired_Node", 230, 200);
        int router = dropDevice("Router", 280, 200);
        link(node, router);
        // The device name is read before any toggling so it can be searched for in the device's
        // labels.
        String name = fx(() -> drop.getDeviceDropObj().getDevicePropertyObj(node).getDeviceName());

        Label display = fx(() -> labelOf(root(), "Display Settings"));
        Parent settings = openMenu(display, MouseEvent.MOUSE_CLICKED, 1, 1, MouseButton.PRIMARY);
        fx(settings::applyCss); // the CSS pass of the next frame, which gives the pickers their skins
        List<JFXColorPicker> pickers = all(settings, JFXColorPicker.class);
        // Exactly two colour pickers, and each must have a skin after the CSS pass, or the picker
        // would show nothing.
        assertEquals(2, pickers.size());
        for (JFXColorPicker picker : pickers) {
            assertNotNull(picker.getSkin());
        }
        // Toggling Device Name hides the name; Device IP then adds a dotted quad, checked by a
        // pattern where (?s) lets .* cross the newlines deviceText puts between labels.
        toggle(settings, "Device Name");
        assertFalse(deviceText(node).contains(name));
        toggle(settings, "Device IP");
        assertTrue(deviceText(node).matches("(?s).*\\d+\\.\\d+\\.\\d+\\.\\d+.*"), deviceText(node));
        // Both toggles again restore the original display, so the name shows once more for the
        // tests that follow.
        toggle(settings, "Device Name");
        toggle(settings, "Device IP");
        assertTrue(deviceText(node).contains(name));
        // The applications flag goes false while the wired links' removal flag reads true, the two
        // being separate flags in Global.
        toggle(settings, "Show applications"); // the application pane's own flag, not the wired links'
        assertFalse(Global.applicationLink);
        assertTrue(Global.removeAllWiredLink);
        toggle(settings, "Show applications");
        // Leaves no popup showing, so a later openMenu sees only the menu it opens as new.
        fx(() -> popups().forEach(Window::hide));
    }

    @Test
    void zoomKeysMoveTheSliderOnItsOwnScale() throws Exception {
        // Read through fx, since the slider lives in the scene graph.
        double start = fx(() -> SimulationMain.variablesObj.getStatusBar().getZoomSlider().getValue());
        key(KeyEvent.KEY_PRESSED, KeyCode.CONTROL);
        key(KeyEvent.KEY_PRESSED, KeyCode.EQUALS);
        double zoomedIn = fx(() -> SimulationMain.variablesObj.getStatusBar().getZoomSlider().getValue());
        double level = Global.zoomLevel;
        key(KeyEvent.KEY_PRESSED, KeyCode.MINUS);
        key(KeyEvent.KEY_RELEASED, KeyCode.CONTROL);

        // One Ctrl+= step raises the slider by 5, and Global.zoomLevel follows as slider value /
        // 100; a slider at 100 goes to 105 and the level to 1.05, then Ctrl+- brings both back.
        assertEquals(start + 5, zoomedIn);
        assertEquals(zoomedIn / 100, level, 1e-9);
        assertEquals(start, fx(() -> SimulationMain.variablesObj.getStatusBar().getZoomSlider().getValue()));
        assertEquals(start / 100, Global.zoomLevel, 1e-9);
    }

    @Test
    void copyPasteMakesAnotherDeviceOfTheSameType() throws Exception {
        int router = dropDevice("Router", 330, 30);
        Set<Integer> before = new HashSet<>(drop.getDeviceDropObj().getDevicePropertyClassMap().keySet());
        // A primary press on the router selects it so Ctrl+C has something to copy.
        pressOnDevice(router, MouseButton.PRIMARY);
        key(KeyEvent.KEY_PRESSED, KeyCode.CONTROL);
        key(KeyEvent.KEY_PRESSED, KeyCode.C);
        key(KeyEvent.KEY_PRESSED, KeyCode.V);
        key(KeyEvent.KEY_RELEASED, KeyCode.CONTROL);

        Set<Integer> added = new HashSet<>(drop.getDeviceDropObj().getDevicePropertyClassMap().keySet());
        added.removeAll(before);
        // The paste adds exactly one device, and its type is ROUTER, the type of the copied
        // router.
        assertEquals(1, added.size());
        assertEquals("ROUTER", drop.getDeviceDropObj().getDevicePropertyObj(added.iterator().next()).getTypeOfDev());
    }

    @Test
    void draggingADeviceMovesIt() throws Exception {
        int router = dropDevice("Router", 330, 140);
        Node devicePane = drop.getDeviceDropObj().getDevicePaneMap().get(router);
        String x = drop.getDeviceDropObj().getDevicePropertyObj(router).getXCord();
        // Press, drag and release in the device pane's own coordinates, 60 px to the right (from x
        // 10 to 70).
        fx(() -> Event.fireEvent(devicePane, mouse(devicePane, MouseEvent.MOUSE_PRESSED, 10, 10, MouseButton.PRIMARY)));
        fx(() -> Event.fireEvent(devicePane, mouse(devicePane, MouseEvent.MOUSE_DRAGGED, 70, 10, MouseButton.PRIMARY)));
        fx(() -> Event.fireEvent(devicePane, mouse(devicePane, MouseEvent.MOUSE_RELEASED, 70, 10, MouseButton.PRIMARY)));

        // The stored X coordinate is a string; its growth must equal 60 screen px converted to
        // grid units, within 1.0.
        double moved = Double.parseDouble(drop.getDeviceDropObj().getDevicePropertyObj(router).getXCord()) - Double.parseDouble(x);
        assertEquals(Methods.screenToGridCoordinateX(60), moved, 1.0);
    }

    @Test
    void buildingDroppedAndWidenedByItsRightEdge() throws Exception {
        Set<Integer> before = new HashSet<>(drop.getBuildingDropObj().getBuildingPropertyClassMap().keySet());
        Button building = fx(() -> buttonOf("Building"));
        // The Building tool is picked with a press, then a press on the grid at grid point (30,
        // 330), converted to screen units, places the building.
        fx(() -> Event.fireEvent(building, mouse(building, MouseEvent.MOUSE_PRESSED, 1, 1, MouseButton.PRIMARY)));
        Node pane = drop.getPane();
        fx(() -> Event.fireEvent(pane, mouse(pane, MouseEvent.MOUSE_PRESSED, Methods.gridtoScreenCoordinateX(30), Methods.gridtoScreenCoordinateY(330), MouseButton.PRIMARY)));
        resetTool();
        Set<Integer> added = new HashSet<>(drop.getBuildingDropObj().getBuildingPropertyClassMap().keySet());
        added.removeAll(before);
        assertEquals(1, added.size());
        int id = added.iterator().next();
        BuildingPropertyClass property = drop.getBuildingDropObj().getBuildingPropertyClassMap().get(id);
        String x1 = property.getX1Cord();
        double width = Double.parseDouble(property.getWidth());

        Rectangle rectangle = Global.buildingPaneMap.get(id);
        // The press lands 2 px inside the rectangle's right edge at half its height, the spot that
        // resizes rather than moves.
        double edge = rectangle.getWidth() - 2, middle = rectangle.getHeight() / 2;
        fx(() -> Event.fireEvent(rectangle, mouse(rectangle, MouseEvent.MOUSE_PRESSED, edge, middle, MouseButton.PRIMARY)));
        fx(() -> Event.fireEvent(rectangle, mouse(rectangle, MouseEvent.MOUSE_DRAGGED, edge + 40, middle, MouseButton.PRIMARY)));
        fx(() -> Event.fireEvent(rectangle, mouse(rectangle, MouseEvent.MOUSE_RELEASED, edge + 40, middle, MouseButton.PRIMARY)));

        property = drop.getBuildingDropObj().getBuildingPropertyClassMap().get(id);
        // The left X stays put while the width grows by 40 screen px converted to grid units,
        // within 1.0.
        assertEquals(x1, property.getX1Cord());
        assertEquals(width + Methods.screenToGridCoordinateX(40), Double.parseDouble(property.getWidth()), 1.0);
    }

    // ---- the program's own paths, driven as a user does ----

    /** Picks the device on the toolbar and presses on the grid at grid point (x, y); returns its id. */
    private static int dropDevice(String name, double x, double y) throws Exception {
        // Ids present before the drop, so the new device is found as the one id added.
        Set<Integer> before = new HashSet<>(drop.getDeviceDropObj().getDevicePropertyClassMap().keySet());
        Button button = fx(() -> buttonOf(name));
        fx(() -> Event.fireEvent(button, mouse(button, MouseEvent.MOUSE_PRESSED, 1, 1, MouseButton.PRIMARY)));
        Node pane = drop.getPane();
        // The grid point is converted with gridtoScreenCoordinateX/Y before the press, since the
        // pane's handler works in screen units.
        fx(() -> Event.fireEvent(pane, mouse(pane, MouseEvent.MOUSE_PRESSED, Methods.gridtoScreenCoordinateX(x), Methods.gridtoScreenCoordinateY(y), MouseButton.PRIMARY)));
        resetTool();
        Set<Integer> added = new HashSet<>(drop.getDeviceDropObj().getDevicePropertyClassMap().keySet());
        added.removeAll(before);
        // Exactly one device must appear; the device name is the failure message.
        assertEquals(1, added.size(), name);
        return added.iterator().next();
    }

    /**
     * Same gesture as in the link test for one pair. If no link appears, iterator().next() throws
     * and the test fails there.
     */
    private static int link(int from, int to) throws Exception {
        Set<Integer> before = new HashSet<>(drop.getLinkDropObj().getLinkUIClassMap().keySet());
        fx(() -> Event.fireEvent(labelOf(root(), "Link"), mouse(labelOf(root(), "Link"), MouseEvent.MOUSE_CLICKED, 1, 1, MouseButton.PRIMARY)));
        pressOnDevice(from, MouseButton.PRIMARY);
        pressOnDevice(to, MouseButton.PRIMARY);
        resetTool();
        Set<Integer> added = new HashSet<>(drop.getLinkDropObj().getLinkUIClassMap().keySet());
        added.removeAll(before);
        return added.iterator().next();
    }

    /** An application made as an opened configuration makes it (the Application window is another job). */
    private static ApplicationArrow addApplication(int id, int source, int destination) throws Exception {
        xmlNode application = new xmlNode();
        application.setName("APPLICATION");
        application.getAttributes().putAll(Map.of("APPLICATION_METHOD", "UNICAST", "APPLICATION_TYPE", "CBR", "ID", String.valueOf(id), "NAME", "App" + id,
                "SOURCE_ID", String.valueOf(source), "DESTINATION_ID", String.valueOf(destination), "SHOW_LINE", "Show Line"));
        // ApplicationPropertyClass reads the number of the template's TAG (the template is the shipped Docs/xml/Properties/ApplicationProperty.xml)
        ArrayList<xmlNode> template = Variables.ApplicationXml;
        Variables.ApplicationXml = new CopyXml().list(template);
        Variables.ApplicationXml.forEach(tag -> tag.getAttributes().put("ID", String.valueOf(id)));
        try {
            // createApplications takes the list of APPLICATION nodes as read from a configuration
            // file; the arrow it draws is then found by its label.
            fx(() -> new ConfigRead().createApplications(new ArrayList<>(List.of(application))));
        } finally {
            Variables.ApplicationXml = template;
        }
        return arrowOf(id);
    }

    private static ApplicationArrow arrowOf(int id) throws Exception {
        // The arrow is the grid pane's child that holds a label reading "App" plus the id;
        // orElseThrow fails when none does.
        return fx(() -> (ApplicationArrow) drop.getPane().getChildren().stream()
                .filter(child -> child instanceof ApplicationArrow && labelOf((Parent) child, "App" + id) != null).findFirst().orElseThrow());
    }

    private static void pressOnDevice(int id, MouseButton button) throws Exception {
        fx(() -> { // a layout pass, as the screen has one before a user's click: hit tests read the panes' sizes
            root().applyCss();
            root().layout();
        });
        Node devicePane = drop.getDeviceDropObj().getDevicePaneMap().get(id);
        // The press at (15, 15) in the device pane's own coordinates lands inside the device icon.
        fx(() -> Event.fireEvent(devicePane, mouse(devicePane, MouseEvent.MOUSE_PRESSED, 15, 15, button)));
    }

    private static Parent deviceMenu(int device) throws Exception {
        // A secondary press at the same point opens the device's right-click menu.
        return openMenu(drop.getDeviceDropObj().getDevicePaneMap().get(device), MouseEvent.MOUSE_PRESSED, 15, 15, MouseButton.SECONDARY);
    }

    private static Parent linkMenu(int linkId) throws Exception {
        NSLinkLine line = lineOf(linkId);
        // A secondary press at the midpoint of the line that lineOf finds, in the line's own
        // coordinates.
        return openMenu(line, MouseEvent.MOUSE_PRESSED, (line.getStartX() + line.getEndX()) / 2, (line.getStartY() + line.getEndY()) / 2, MouseButton.SECONDARY);
    }

    /**
     * Clicks the node and returns the content of the menu that opens. It is read at once: a menu
     * hides itself when its window loses the focus, which windows without a window manager do at
     * random; its entries still work then.
     */
    private static Parent openMenu(Node target, EventType<MouseEvent> type, double x, double y, MouseButton button) throws Exception {
        // Everything runs in one fx call, so the menu is captured before it can hide. Popups
        // showing before the click are excluded, and the first new one's scene root is returned.
        return fx(() -> {
            root().applyCss();
            root().layout();
            List<Window> before = popups();
            Event.fireEvent(target, mouse(target, type, x, y, button));
            return popups().stream().filter(window -> !before.contains(window)).map(window -> window.getScene().getRoot())
                    .findFirst().orElseThrow(() -> new AssertionError("no menu opened"));
        });
    }

    private static List<String> entries(Parent menu) throws Exception {
        // The captured root still holds its labels after its window hides, so the menu is closed
        // first and read after.
        fx(() -> popups().forEach(Window::hide));
        List<String> entries = new ArrayList<>();
        // Label texts are trimmed, as menu entries may carry padding spaces.
        all(menu, Label.class).forEach(label -> entries.add(label.getText().trim()));
        return entries;
    }

    private static void choose(Parent menu, String entry) throws Exception {
        // Missing entries fail with the entry text as message instead of a null pointer inside fx.
        Label label = labelOf(menu, entry);
        assertNotNull(label, entry);
        fx(() -> Event.fireEvent(label, mouse(label, MouseEvent.MOUSE_PRESSED, 1, 1, MouseButton.PRIMARY)));
        // Any menu still showing is hidden so it is not counted as new by a later openMenu.
        fx(() -> popups().forEach(Window::hide));
    }

    /** A right click on empty grid, which puts the toolbar tool down. */
    private static void resetTool() throws Exception {
        Node pane = drop.getPane();
        // The press at (5, 5) in the grid pane's coordinates is taken as empty grid; the menu it
        // may open is hidden.
        fx(() -> Event.fireEvent(pane, mouse(pane, MouseEvent.MOUSE_PRESSED, 5, 5, MouseButton.SECONDARY)));
        fx(() -> popups().forEach(Window::hide));
        // Every gesture after a toolbar pick ends here, so a tool left selected fails at once.
        assertEquals(Enums.toolBarSelection.None, Global.selection);
    }

    private static void toggle(Parent menu, String text) throws Exception {
        CheckBox box = all(menu, CheckBox.class).stream().filter(candidate -> text.equals(candidate.getText())).findFirst().orElseThrow();
        fx(() -> {
            // fire() flips the check box and fires its ActionEvent; the click event follows for
            // handlers that listen to mouse clicks.
            box.fire();
            Event.fireEvent(box, mouse(box, MouseEvent.MOUSE_CLICKED, 1, 1, MouseButton.PRIMARY));
        });
    }

    private static String deviceText(int id) throws Exception {
        return fx(() -> {
            StringBuilder text = new StringBuilder();
            // Texts of all labels in the device pane, one per line, so a search can match any of
            // them.
            all(drop.getDeviceDropObj().getDevicePaneMap().get(id), Label.class).forEach(label -> text.append(label.getText()).append('\n'));
            return text.toString();
        });
    }

    private static void key(EventType<KeyEvent> type, KeyCode code) throws Exception {
        // Fired on the scene, where the shortcuts are handled; the control flag is read from
        // Shortcut.isControlDown when the event is built, so the Ctrl press itself carries the
        // state from before it.
        fx(() -> Event.fireEvent(SimulationMain.variablesObj.getScene(),
                new KeyEvent(type, "", "", code, false, Shortcut.isControlDown, false, false)));
    }

    private static NSLinkLine lineOf(int linkId) throws Exception {
        // A link keeps a map of lines; the one whose parent is set is the one attached to the
        // scene graph.
        return fx(() -> drop.getLinkDropObj().getLinkUIClassMap().get(linkId).getLinkLineMap().keySet().stream()
                .filter(line -> line.getParent() != null).findFirst().orElseThrow());
    }

    private static List<Window> popups() {
        List<Window> popups = new ArrayList<>();
        for (Window window : Window.getWindows()) {
            // Only showing popups with a scene count, since openMenu reads the scene root of the
            // new one.
            if (window instanceof PopupWindow && window.isShowing() && window.getScene() != null) {
                popups.add(window);
            }
        }
        return popups;
    }

    private static Parent root() {
        return SimulationMain.variablesObj.getScene().getRoot();
    }

    private static Button buttonOf(String text) {
        // Returns null rather than throwing when no button has that exact text.
        return all(root(), Button.class).stream().filter(button -> text.equals(button.getText())).findFirst().orElse(null);
    }

    private static Label labelOf(Parent parent, String text) {
        // Compared after trimming, the same as entries does.
        return all(parent, Label.class).stream().filter(label -> text.equals(label.getText().trim())).findFirst().orElse(null);
    }

    private static <T> T find(Parent parent, Class<T> type) {
        // First node of that type; throws IndexOutOfBoundsException when there is none.
        return all(parent, type).get(0);
    }

    /** A press, drag, release or click at the node's local point (x, y), with the key state of the shortcuts. */
    private static MouseEvent mouse(Node node, EventType<MouseEvent> type, double x, double y, MouseButton button) {
        // The local point is converted to both scene and screen coordinates, which MouseEvent
        // needs separately.
        Point2D scene = node.localToScene(x, y);
        Point2D screen = node.localToScreen(x, y);
        // A press or drag holds the button down; a release or click does not, so a MOUSE_RELEASED
        // event reports no button down. The click count is 1 and no pick result is given.
        boolean down = type != MouseEvent.MOUSE_RELEASED && type != MouseEvent.MOUSE_CLICKED;
        return new MouseEvent(type, scene.getX(), scene.getY(), screen.getX(), screen.getY(), button, 1, false, Shortcut.isControlDown,
                false, false, down && button == MouseButton.PRIMARY, false, down && button == MouseButton.SECONDARY, false, false, false, null);
    }
}
