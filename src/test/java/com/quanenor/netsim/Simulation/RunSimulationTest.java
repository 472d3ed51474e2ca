package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.ProcessCall.processCall;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import com.quanenor.NetSim.Simulation.View.Toolbar.ToolBarController;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Running a design: the Simulation module started as the home screen starts it, on a workspace
 * whose bin/bin_x64 holds a copy of the installed engine stand-in; Wired_Node - Router -
 * Wired_Node drawn with the drop code, then the run dialog, its Accept and what follows.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
@Timeout(value = 120, unit = TimeUnit.SECONDS)
class RunSimulationTest {

    static Path tmp, engine;
    static ToolBarController toolbar;

    @BeforeAll
    static void startModuleAndDrawDesign() throws Exception {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // another test of this run started the toolkit
        }
        tmp = Files.createTempDirectory("run");
        Path bin = Paths.get(System.getProperty("netsim.install", "target/NetSim"), "bin").toAbsolutePath();
        Path engines = Files.createDirectories(tmp.resolve("ws/Work1/bin/bin_x64"));
        try (var files = Files.list(bin.resolve("bin_x64"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, engines.resolve(file.getFileName()), StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        engine = engines.resolve("NetSimCore.exe");
        Path appData = Files.createDirectories(tmp.resolve("GUIConfigurations"));
        Files.writeString(appData.resolve("Simulation.txt"), "License_Data=NetSim>std>13>2>rlm_hw>000000000000>00000\nServer_Address=5053@localhost\n"
                + "Application_Path=" + bin + "\nNetwork_Type=Simulation\nSelected_Network=Internetworks\nFile_Path=Nothing\n"
                + "Workspace_Name=Work1\nWorkspace_Path=" + tmp.resolve("ws") + "\n");
        Files.writeString(appData.resolve("Settings.txt"), "Platform=64 bit\n");
        Global.threadPool = Executors.newFixedThreadPool(4);
        Global.argsLength = 3;
        Global.appData = appData.toString();
        Global.tempDir = tmp.resolve("temp") + "/";
        logger.onStart();
        onFx(() -> {
            new SimulationMain().start(new Stage());
            return null;
        });
        waitFor(() -> SimulationMain.variablesObj.getToolbarObj() != null && SimulationMain.variablesObj.getMainStage().getTitle() != null);
        toolbar = SimulationMain.variablesObj.getToolbarObj();
        onFx(() -> {
            Drop drop = SimulationMain.variablesObj.getDropObj(0);
            drop.getDeviceDropObj().addDevice("Wired_Node", "Wired_Node", "WIREDNODE", 200.0, 300.0, -1);
            drop.getDeviceDropObj().addDevice("Router", "Router", "ROUTER", 500.0, 300.0, -1);
            drop.getDeviceDropObj().addDevice("Wired_Node", "Wired_Node", "WIREDNODE", 800.0, 300.0, -1);
            drop.getLinkDropObj().addP2POrP2MLink(1, 2);
            drop.getLinkDropObj().addP2POrP2MLink(2, 3);
            return null;
        });
    }

    @AfterAll
    static void endViewers() {
        new processCall().killChild();
    }

    @Test
    @Order(1)
    void withoutApplicationsRunAsksAndProceedOpensTheRunDialog() throws Exception {
        onFx(() -> {
            toolbar.placeRunSim();
            return null;
        });
        fire(stage("No Application/Traffic Configured"), "#proceed");
        close(stage("Run Simulation"));
    }

    @Test
    @Order(2)
    void acceptRunsTheEngineOnTheDesignAndEnablesResults() throws Exception {
        // one CBR application from Wired_Node_1 to Wired_Node_3, made in the Application window
        SimulationWindows.mouse(onFx(() -> SimulationMain.variablesObj.getMainStage().getScene().lookup("#applicationAnchorPane")),
                MouseEvent.MOUSE_CLICKED, 1);
        Stage application = stage("Configure Application");
        TextField source = SimulationWindows.field(application, "Source ID", 0);
        TextField destination = SimulationWindows.field(application, "Destination ID", 0);
        onFx(() -> {
            source.setText("1");
            destination.setText("3");
            return null;
        });
        SimulationWindows.press(application, "OK");
        onFx(() -> {
            toolbar.placeRunSim();
            return null;
        });
        Stage dialog = stage("Run Simulation");
        onFx(() -> {
            ((TextField) dialog.getScene().lookup("#simTime")).setText("10");
            ((ButtonBase) dialog.getScene().lookup("#type1")).fire();
            return null;
        });
        fire(dialog, "#acceptBut");
        Path metrics = tmp.resolve("temp/Metrics.xml");
        waitFor(() -> Files.exists(metrics) && !Global.backendRunning && Global.isResult);

        String configuration = Files.readString(tmp.resolve("temp/Configuration.netsim"));
        assertTrue(configuration.contains("SIMULATION_TIME=\"10\""), configuration);
        assertTrue(configuration.contains("DESTINATION_ID=\"3\""), configuration);
        // 10 s of 1460-byte packets every 20 ms, all delivered over the two links
        assertTrue(Files.readString(metrics).contains("PACKETS_GENERATED=\"500\" PACKETS_RECEIVED=\"500\""));
        assertTrue(Files.exists(tmp.resolve("temp/Animation.xml")));
        Field results = ToolBarController.class.getDeclaredField("viewResultsButton");
        results.setAccessible(true);
        assertFalse(((Node) results.get(toolbar)).isDisabled());
    }

    @Test
    @Order(3)
    void withAViewerOpenOkEndsItAndOpensTheRunDialog() throws Exception {
        // a viewer still open, started as the View Animation click starts one
        toolbar.changeAnimation(false);
        Thread viewerThread = new Thread(() -> {
            new processCall().myprocess("sleep 60", 1);
            toolbar.changeAnimation(true);
        });
        viewerThread.start();
        waitFor(() -> ProcessHandle.current().descendants().anyMatch(p -> p.info().command().orElse("").endsWith("sleep")));
        ProcessHandle viewer = ProcessHandle.current().descendants().filter(p -> p.info().command().orElse("").endsWith("sleep")).findFirst().orElseThrow();
        onFx(() -> {
            toolbar.placeRunSim();
            return null;
        });
        fire(stage("Results or previous simulation are open"), "#ok");
        stage("Run Simulation");
        waitFor(() -> !viewer.isAlive());
    }

    @Test
    @Order(4)
    void withoutTheEngineAcceptReportsItDeleted() throws Exception {
        Path aside = tmp.resolve("NetSimCore.exe");
        Files.move(engine, aside);
        try {
            fire(stage("Run Simulation"), "#acceptBut");
            waitFor(() -> errorText().contains("Deleted netsim core"));
        } finally {
            Files.move(aside, engine);
            close(stage("Error"));
        }
    }

    @Test
    @Order(5)
    void aRunWithoutResultsNamesTheChangedLibrary() throws Exception {
        Path engines = engine.getParent();
        Files.write(engines.resolve("Routing.dll"), new byte[]{1, 2, 3});
        Files.writeString(engines.resolve("checksum.txt"), "Routing.dll,00000000000000000000000000000000\n");
        Path aside = tmp.resolve("NetSimCore.exe");
        Files.move(engine, aside);
        Files.writeString(engine, "#!/bin/sh\nexit 1\n");
        engine.toFile().setExecutable(true);
        try {
            waitFor(() -> Global.isResult && Global.isAnimation && !Global.isRumSim);
            onFx(() -> {
                toolbar.placeRunSim();
                return null;
            });
            fire(stage("Run Simulation"), "#acceptBut");
            waitFor(() -> errorText().contains("Routing.dll"));
        } finally {
            Files.move(aside, engine, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The texts of the open error dialogs. */
    static String errorText() {
        try {
            return onFx(() -> {
                StringBuilder text = new StringBuilder();
                for (Window window : Window.getWindows()) {
                    if (window instanceof Stage stage && "Error".equals(stage.getTitle()) && stage.getScene() != null) {
                        stage.getScene().getRoot().lookupAll(".text-area").forEach(n -> text.append(((TextArea) n).getText()).append('\n'));
                    }
                }
                return text.toString();
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Stage stage(String title) throws Exception {
        CompletableFuture<Stage> found = new CompletableFuture<>();
        waitFor(() -> {
            try {
                Stage stage = onFx(() -> {
                    for (Window window : Window.getWindows()) {
                        if (window instanceof Stage s && title.equals(s.getTitle()) && s.isShowing() && s.getScene() != null) {
                            return s;
                        }
                    }
                    return null;
                });
                return stage != null && found.complete(stage);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return found.get();
    }

    static void fire(Stage stage, String button) throws Exception {
        onFx(() -> {
            ((ButtonBase) stage.getScene().lookup(button)).fire();
            return null;
        });
    }

    static void close(Stage stage) throws Exception {
        onFx(() -> {
            stage.close();
            return null;
        });
    }

    static <T> T onFx(Callable<T> work) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(work.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        return result.get(30, TimeUnit.SECONDS);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(100);
        }
    }
}
