package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import javafx.application.Platform;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.TextInputControl;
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

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts the Simulation module for one network as "NetSimSimulation.exe <appData> <network> DetailLog=0"
 * does (each test class runs in a JVM of its own), waits for the setup dialog the network opens and
 * works its controls as a user would.
 */
final class NetworkSetup {

    private NetworkSetup() {
    }

    /** Starts the module for the network and returns its setup dialog, found by the start of its title. */
    static Stage start(Path appData, String network, String dialogTitle) throws Exception {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // the toolkit runs already
        }
        Path bin = Paths.get(System.getProperty("netsim.install", "target/NetSim"), "bin").toAbsolutePath();
        Files.writeString(appData.resolve("Simulation.txt"), "License_Data=NetSim>pro>13>0>rlm_hw>000000000000>00000\n"
                + "Application_Path=" + bin + "\nNetwork_Type=Simulation\nSelected_Network=" + network + "\nFile_Path=Nothing\n");
        Files.writeString(appData.resolve("Settings.txt"), "Platform=64 bit\n");
        Global.threadPool = Executors.newFixedThreadPool(4);
        Global.argsLength = 3;
        Global.appData = appData.toString();
        Global.networkName = network;
        SimulationMain.networkName = network;
        Global.tempDir = appData.resolve("temp") + "/";
        Files.createDirectories(appData.resolve("temp"));
        logger.onStart();
        Platform.runLater(() -> {
            Stage main = new Stage();
            new SimulationMain().start(main);
            // a fixed window size, so that grid and screen coordinates map the same on every display
            main.setMaximized(false);
            main.setWidth(1450);
            main.setHeight(900);
        });
        return window(dialogTitle);
    }

    /** The showing window whose title starts so. */
    static Stage window(String title) throws Exception {
        Stage[] found = new Stage[1];
        waitFor(() -> (found[0] = onFx(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof Stage && window.isShowing() && ((Stage) window).getTitle() != null
                        && ((Stage) window).getTitle().startsWith(title)) {
                    return (Stage) window;
                }
            }
            return null;
        })) != null, "window " + title);
        return found[0];
    }

    static void type(Stage dialog, String id, String text) throws Exception {
        onFx(() -> {
            ((TextInputControl) dialog.getScene().lookup("#" + id)).setText(text);
            return null;
        });
    }

    static void press(Stage dialog, String id) throws Exception {
        onFx(() -> {
            ((ButtonBase) dialog.getScene().lookup("#" + id)).fire();
            return null;
        });
    }

    static Drop drop() {
        return SimulationMain.variablesObj.getDropObj(0);
    }

    /** The device types on the grid, in device ID order. */
    static List<String> deviceTypes() throws Exception {
        return onFx(() -> {
            List<String> types = new ArrayList<>();
            for (DevicePropertyClass device : drop().getDeviceDropObj().getDevicePropertyClassMap().values()) {
                types.add(device.getTypeOfDev());
            }
            return types;
        });
    }

    static <T> T onFx(Callable<T> call) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        return result.get(30, TimeUnit.SECONDS);
    }

    static void waitFor(Callable<Boolean> condition, String what) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
            Thread.sleep(50);
        }
    }
}
