package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.File.Xml.Config.ConfigWrite;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.robot.Robot;
import javafx.stage.Stage;
import javafx.stage.Window;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Test helper: starts the Simulation module as SimulationMain.main does in its 3-argument form
 * ("&lt;appData&gt; &lt;network&gt; DetailLog=0"), from hand-written Simulation.txt and Settings.txt, runs
 * steps on the FX thread, waits, and finds and works the windows and controls the tests use.
 * start() designs a small Internetworks network through the drop objects (routers 1 and 2, wired
 * nodes 3 and 5, switch 4; links 1-2, 1-3, 2-4, 4-5); setup() returns the setup dialog a network opens.
 */
public final class SimulationWindows {

    private SimulationWindows() {
    }

    /**
     * Writes Simulation.txt (the licence of that edition, the install folder, the network, the opened
     * configuration and the workspace folder when not null) and Settings.txt into appData, sets what
     * SimulationMain.main sets from its arguments, the temp files going to temp, and starts the toolkit.
     * Global.networkName is left to Simulation.txt, which the module reads.
     */
    static void settings(Path appData, Path temp, String edition, String network, Path configuration, Path workspace) throws Exception {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // the toolkit runs already
        }
        Path bin = Paths.get(System.getProperty("netsim.install", "target/NetSim"), "bin").toAbsolutePath();
        Files.writeString(appData.resolve("Simulation.txt"), "License_Data=NetSim>" + edition + ">13>2>rlm_hw>000000000000>00000\n"
                + "Server_Address=5053@localhost\nApplication_Path=" + bin + "\nVersion_Details=13.2\n"
                + "Network_Type=" + (configuration == null ? "Simulation" : "Open_Network") + "\nSelected_Network=" + network + "\n"
                + "File_Path=" + (configuration == null ? "Nothing" : configuration.toString()) + "\n"
                + (workspace == null ? "" : "Workspace_Name=" + workspace.getFileName() + "\nWorkspace_Path=" + workspace.getParent() + "\n"));
        Files.writeString(appData.resolve("Settings.txt"), "Version Number=13.2 (64 bit)\nPlatform=64 bit\n");
        Global.threadPool = Executors.newFixedThreadPool(4);
        Global.argsLength = 3;
        Global.appData = appData.toString();
        SimulationMain.networkName = network;
        Global.tempDir = temp + "/";
        Global.programData = appData.resolve("programData").toString();
        Files.createDirectories(temp);
        logger.onStart();
    }

    /** Starts the module on a new stage, which resize shapes at once when not null, and waits until its main window is up. */
    static void launch(Consumer<Stage> resize) throws Exception {
        fx(() -> {
            Stage stage = new Stage();
            new SimulationMain().start(stage);
            if (resize != null) {
                resize.accept(stage);
            }
        });
        waitFor(() -> SimulationMain.variablesObj.getToolbarObj() != null && drop() != null && SimulationMain.variablesObj.getStatusBar() != null
                && SimulationMain.variablesObj.getMainStage().isShowing() && SimulationMain.variablesObj.getMainStage().getTitle() != null
                && SimulationMain.variablesObj.getMainStage().getScene().lookup("#applicationAnchorPane") != null);
        Thread.sleep(1500); // the drop pane's network-specific set-up runs a second after it is made
    }

    /** Starts the module for Internetworks in a folder of its own and designs the small network. */
    static Path start() throws Exception {
        Path appData = Files.createTempDirectory("simulation");
        settings(appData, appData.resolve("temp"), "pro", "Internetworks", null, null);
        launch(null);
        fx(() -> {
            var devices = drop().getDeviceDropObj();
            devices.addDevice("Router", "Router", "ROUTER", 300.0, 150.0, -1);
            devices.addDevice("Router", "Router", "ROUTER", 600.0, 150.0, -1);
            devices.addDevice("Wired_Node", "Wired_Node", "WIREDNODE", 300.0, 400.0, -1);
            devices.addDevice("L2_Switch", "L2_Switch", "L2_SWITCH", 600.0, 400.0, -1);
            devices.addDevice("Wired_Node", "Wired_Node", "WIREDNODE", 800.0, 400.0, -1);
            var links = drop().getLinkDropObj();
            links.addP2POrP2MLink(1, 2);
            links.addP2POrP2MLink(1, 3);
            links.addP2POrP2MLink(2, 4);
            links.addP2POrP2MLink(4, 5);
        });
        return appData;
    }

    /** Starts the module for the network ("NetSimSimulation.exe &lt;appData&gt; &lt;network&gt; DetailLog=0") and returns the setup dialog it opens. */
    static Stage setup(Path appData, String network, String dialogTitle) throws Exception {
        settings(appData, appData.resolve("temp"), "pro", network, null, null);
        // a fixed window size, so that grid and screen coordinates map the same on every display
        launch(main -> {
            main.setMaximized(false);
            main.setWidth(1450);
            main.setHeight(900);
        });
        return window(dialogTitle);
    }

    /** Configuration.netsim as the save writes it now. */
    static String saved() throws Exception {
        Files.deleteIfExists(Path.of(Global.tempDir, "Configuration.netsim"));
        fx(() -> new ConfigWrite().start());
        return Files.readString(Path.of(Global.tempDir, "Configuration.netsim"));
    }

    static Drop drop() {
        return SimulationMain.variablesObj.getDropObj(0);
    }

    /** The device types on the grid, in device ID order. */
    static List<String> deviceTypes() throws Exception {
        return fx(() -> {
            List<String> types = new ArrayList<>();
            for (DevicePropertyClass device : drop().getDeviceDropObj().getDevicePropertyClassMap().values()) {
                types.add(device.getTypeOfDev());
            }
            return types;
        });
    }

    /** Runs the step on the FX thread (at once when called there), waits for it, then lets what it posted run too. */
    public static <T> T fx(Callable<T> step) throws Exception {
        if (Platform.isFxApplicationThread()) {
            return step.call();
        }
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(step.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        CompletableFuture<Void> flushed = new CompletableFuture<>();
        try {
            T value = result.get(30, TimeUnit.SECONDS);
            Platform.runLater(() -> flushed.complete(null));
            flushed.get(30, TimeUnit.SECONDS);
            return value;
        } catch (TimeoutException e) {
            Thread.getAllStackTraces().forEach((t, trace) -> {
                if (t.getName().contains("JavaFX Application")) {
                    e.addSuppressed(new Throwable(java.util.Arrays.toString(trace)));
                }
            });
            throw e;
        }
    }

    public static void fx(Runnable step) throws Exception {
        fx(() -> {
            step.run();
            return null;
        });
    }

    /** Polls the condition on the FX thread until it gives true or, for other values, anything but null; returns that. */
    public static <T> T waitFor(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        T value;
        while ((value = fx(condition)) == null || Boolean.FALSE.equals(value)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(100);
        }
        return value;
    }

    /** A mouse event as a user's click gives it, fired at the node on the FX thread. */
    static void mouse(Node node, javafx.event.EventType<MouseEvent> type, int clicks) throws Exception {
        fx(() -> Event.fireEvent(node, new MouseEvent(type, 5, 5, 5, 5, MouseButton.PRIMARY, clicks,
                false, false, false, false, true, false, false, true, false, true, null)));
    }

    /** The showing window whose title contains the text, once it is there. */
    static Stage window(String title) throws Exception {
        return waitFor(() -> stage(shown -> shown.contains(title)));
    }

    /** The showing window of that title, or null; call on the FX thread. */
    static Stage showing(String title) {
        return stage(title::equals);
    }

    private static Stage stage(Predicate<String> title) {
        for (Window window : Window.getWindows()) {
            if (window instanceof Stage stage && stage.isShowing() && stage.getScene() != null && stage.getTitle() != null
                    && title.test(stage.getTitle())) {
                return stage;
            }
        }
        return null;
    }

    /** The control in the form row of the nth label with this text. */
    @SuppressWarnings("unchecked")
    static <T extends Node> T field(Stage stage, String label, int nth) throws Exception {
        return fx(() -> {
            int seen = 0;
            for (Node node : nodes(stage.getScene().getRoot())) {
                if (node instanceof Label text && label.equals(text.getText()) && node.getParent() instanceof GridPane grid
                        && seen++ == nth) {
                    for (Node other : grid.getChildren()) {
                        if (other != node && GridPane.getRowIndex(other) != null
                                && GridPane.getRowIndex(other).equals(GridPane.getRowIndex(node))) {
                            return (T) other;
                        }
                    }
                }
            }
            throw new AssertionError("no field " + label);
        });
    }

    /** Types the values into the fields of the form rows so labelled: label, value, label, value... */
    static void fill(Stage stage, String... labelsAndValues) throws Exception {
        for (int i = 0; i < labelsAndValues.length; i += 2) {
            TextInputControl field = field(stage, labelsAndValues[i], 0);
            String value = labelsAndValues[i + 1];
            fx(() -> field.setText(value));
        }
    }

    /** The Application window, opened as a click on its toolbar button opens it. */
    static Stage application() throws Exception {
        mouse(fx(() -> SimulationMain.variablesObj.getMainStage().getScene().lookup("#applicationAnchorPane")), MouseEvent.MOUSE_CLICKED, 1);
        return window("Configure Application");
    }

    /** Presses the button with this text in the window. */
    static void press(Stage stage, String text) throws Exception {
        fx(() -> {
            for (Node node : nodes(stage.getScene().getRoot())) {
                if (node instanceof ButtonBase button && text.equals(((Labeled) button).getText())) {
                    button.fire();
                    return null;
                }
            }
            throw new AssertionError("no button " + text);
        });
    }

    /** Fires the button of that fx:id in the window. */
    static void fire(Stage stage, String id) throws Exception {
        fx(() -> ((ButtonBase) stage.getScene().lookup("#" + id)).fire());
    }

    /** Sets the text of the field of that fx:id in the window. */
    static void type(Stage stage, String id, String text) throws Exception {
        fx(() -> ((TextInputControl) stage.getScene().lookup("#" + id)).setText(text));
    }

    /** Every node under the root, the contents of scroll panes and selected tabs included. */
    static List<Node> nodes(Node root) {
        List<Node> found = new ArrayList<>();
        found.add(root);
        if (root instanceof ScrollPane scroll && scroll.getContent() != null) {
            found.addAll(nodes(scroll.getContent()));
        } else if (root instanceof TabPane tabs && tabs.getSelectionModel().getSelectedItem() != null) {
            found.addAll(nodes(tabs.getSelectionModel().getSelectedItem().getContent()));
        } else if (root instanceof Parent parent) {
            for (Node child : parent.getChildrenUnmodifiable()) {
                found.addAll(nodes(child));
            }
        }
        return found;
    }

    /** Every node below the parent, of the class. */
    public static <T> List<T> all(Parent parent, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Node node : parent.getChildrenUnmodifiable()) {
            if (type.isInstance(node)) {
                found.add(type.cast(node));
            }
            if (node instanceof Parent) {
                found.addAll(all((Parent) node, type));
            }
        }
        return found;
    }

    /** The first labeled node under root whose text, trimmed, is text. */
    static Labeled labeled(Parent root, String text) {
        for (Node node : root.lookupAll("*")) {
            if (node instanceof Labeled && ((Labeled) node).getText() != null && text.equals(((Labeled) node).getText().trim())) {
                return (Labeled) node;
            }
        }
        return null;
    }

    /** Waits until the labeled node of that text is found and fully shown (panels fade in). */
    static Labeled shown(Parent root, String text) throws Exception {
        Thread.sleep(300);
        waitFor(() -> {
            double opacity = 1;
            for (Node node = labeled(root, text); node != null; node = node.getParent()) {
                opacity *= node.getOpacity();
            }
            return labeled(root, text) != null && opacity == 1;
        });
        return fx(() -> labeled(root, text));
    }

    /** Fires the main window's menu item: menu, then item (submenus by further names). */
    static void menu(String... names) throws Exception {
        fx(() -> {
            MenuBar bar = (MenuBar) SimulationMain.variablesObj.getMainStage().getScene().getRoot().lookup(".menu-bar");
            Menu menu = bar.getMenus().stream().filter(m -> m.getText().trim().equals(names[0])).findFirst().orElseThrow();
            MenuItem item = menu;
            for (int i = 1; i < names.length; i++) {
                final String name = names[i];
                item = ((Menu) item).getItems().stream().filter(m -> m.getText() != null && m.getText().trim().startsWith(name)).findFirst().orElseThrow();
            }
            item.fire();
        });
    }

    /** A real click at the centre of the node on screen. */
    static void click(Node node) throws Exception {
        fx(() -> {
            Bounds bounds = node.localToScreen(node.getBoundsInLocal());
            click(bounds.getCenterX(), bounds.getCenterY());
        });
    }

    /** A real click at that screen point; call on the FX thread. */
    static void click(double x, double y) {
        Robot robot = new Robot();
        robot.mouseMove(x, y);
        robot.mouseClick(MouseButton.PRIMARY);
    }
}
