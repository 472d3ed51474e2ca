package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import javafx.application.Platform;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Labeled;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.input.MouseButton;
import javafx.scene.robot.Robot;
import javafx.stage.Stage;
import javafx.stage.Window;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the Simulation module's main window as SimulationMain.main does (3-argument
 * form), from hand-written Simulation.txt and Settings.txt, and works its controls.
 */
class SimulationWindow {

    /** Starts the module for Internetworks; an opened experiment when configuration is not null. */
    static void start(Path appData, Path configuration) throws Exception {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // started before in this JVM
        }
        Path bin = Paths.get(System.getProperty("netsim.install", "target/NetSim"), "bin").toAbsolutePath();
        Files.writeString(appData.resolve("Simulation.txt"), "License_Data=NetSim>std>13>2>rlm_hw>000000000000>00000\n"
                + "Application_Path=" + bin + "\nVersion_Details=13.2\n"
                + "Network_Type=" + (configuration == null ? "Simulation" : "Open_Network") + "\nSelected_Network=Internetworks\n"
                + "File_Path=" + (configuration == null ? "Nothing" : configuration.toString()) + "\n");
        Files.writeString(appData.resolve("Settings.txt"), "Version Number=13.2 (64 bit)\nPlatform=64 bit\n");
        Global.threadPool = Executors.newFixedThreadPool(4);
        Global.argsLength = 3;
        Global.appData = appData.toString();
        Global.networkName = "Internetworks";
        SimulationMain.networkName = "Internetworks";
        Global.tempDir = appData.resolve("temp") + "/";
        Global.programData = appData.resolve("programData").toString();
        logger.onStart();
        fx(() -> {
            new SimulationMain().start(new Stage());
            return null;
        });
        waitFor(() -> SimulationMain.variablesObj.getToolbarObj() != null && SimulationMain.variablesObj.getDropObj(0) != null
                && SimulationMain.variablesObj.getMainStage().isShowing() && Global.iconFolder != null);
        // Maximised, as a window manager would make it.
        fx(() -> {
            Stage stage = SimulationMain.variablesObj.getMainStage();
            stage.setX(0);
            stage.setY(0);
            stage.setWidth(Global.width);
            stage.setHeight(Global.height);
            return null;
        });
        Thread.sleep(1500);
    }

    static <T> T fx(Callable<T> step) throws Exception {
        CompletableFuture<T> done = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                done.complete(step.call());
            } catch (Throwable e) {
                done.completeExceptionally(e);
            }
        });
        return done.get(30, TimeUnit.SECONDS);
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!fx(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(100);
        }
    }

    /** The showing window of that title, or null. */
    static Stage window(String title) {
        for (Window window : Window.getWindows()) {
            if (window instanceof Stage && title.equals(((Stage) window).getTitle()) && window.isShowing()) {
                return (Stage) window;
            }
        }
        return null;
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
            return null;
        });
    }

    /** A real click at the centre of the node on screen. */
    static void click(Node node) throws Exception {
        fx(() -> {
            Bounds bounds = node.localToScreen(node.getBoundsInLocal());
            click(bounds.getCenterX(), bounds.getCenterY());
            return null;
        });
    }

    /** A real click at that screen point; call on the FX thread. */
    static void click(double x, double y) {
        Robot robot = new Robot();
        robot.mouseMove(x, y);
        robot.mouseClick(MouseButton.PRIMARY);
    }
}
