package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.File.Xml.Config.ConfigWrite;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TabPane;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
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

/**
 * Test helper: starts the Simulation module as its launcher does (Internetworks), designs a small
 * network through the drop objects (routers 1 and 2, wired nodes 3 and 5, switch 4; links
 * 1-2, 1-3, 2-4, 4-5) and finds the windows and controls the tests use.
 */
final class SimulationWindows {

    private SimulationWindows() {
    }

    static Path start() throws Exception {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // the toolkit runs already
        }
        Path appData = Files.createTempDirectory("simulation");
        Path bin = Paths.get(System.getProperty("netsim.install", "target/NetSim"), "bin").toAbsolutePath();
        Files.writeString(appData.resolve("Simulation.txt"), "License_Data=NetSim>pro>13>0>rlm_hw>000000000000>00000\n"
                + "Application_Path=" + bin + "\nNetwork_Type=Simulation\nSelected_Network=Internetworks\nFile_Path=Nothing\n");
        Files.writeString(appData.resolve("Settings.txt"), "Platform=64 bit\n");
        Global.threadPool = Executors.newFixedThreadPool(4);
        Global.argsLength = 3;
        Global.appData = appData.toString();
        Global.networkName = "Internetworks";
        SimulationMain.networkName = "Internetworks";
        Global.tempDir = appData.resolve("temp") + "/";
        logger.onStart();
        fx(() -> {
            new SimulationMain().start(new Stage());
            return null;
        });
        long end = System.currentTimeMillis() + 60000;
        while (fx(() -> SimulationMain.variablesObj.getToolbarObj() == null
                || SimulationMain.variablesObj.getMainStage().getScene().lookup("#applicationAnchorPane") == null)) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the Simulation module did not start");
            }
            Thread.sleep(100);
        }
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
            return null;
        });
        return appData;
    }

    /** Configuration.netsim as the save writes it now. */
    static String saved() throws Exception {
        Files.deleteIfExists(Path.of(Global.tempDir, "Configuration.netsim"));
        fx(() -> {
            new ConfigWrite().start();
            return null;
        });
        return Files.readString(Path.of(Global.tempDir, "Configuration.netsim"));
    }

    static Drop drop() {
        return SimulationMain.variablesObj.getDropObj(0);
    }

    static <T> T fx(Callable<T> job) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(job.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        try {
            return result.get(30, TimeUnit.SECONDS);
        } catch (java.util.concurrent.TimeoutException e) {
            Thread.getAllStackTraces().forEach((t, trace) -> {
                if (t.getName().contains("JavaFX Application")) {
                    e.addSuppressed(new Throwable(java.util.Arrays.toString(trace)));
                }
            });
            throw e;
        }
    }

    /** A mouse event as a user's click gives it, fired at the node on the FX thread. */
    static void mouse(Node node, javafx.event.EventType<MouseEvent> type, int clicks) throws Exception {
        fx(() -> {
            Event.fireEvent(node, new MouseEvent(type, 5, 5, 5, 5, MouseButton.PRIMARY, clicks,
                    false, false, false, false, true, false, false, true, false, true, null));
            return null;
        });
    }

    /** The showing window whose title contains the text, once it is there. */
    static Stage window(String title) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Stage found = fx(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof Stage stage && stage.isShowing() && stage.getTitle() != null
                            && stage.getTitle().contains(title)) {
                        return stage;
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no window " + title);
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
}
