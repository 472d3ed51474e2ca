/*
 * Starts the Simulation module on a workspace whose bin/bin_x64 is copied from the install folder,
 * and draws a three-device chain through the drop code. It then walks the run dialog in a fixed
 * order: the no-application warning, a full run with results, a run blocked by an open viewer, a
 * run with the engine moved away, and a run whose engine exits without results. The tests share
 * the design, the toolbar and open dialogs, so their Order values matter; for example, the fourth
 * types into the Run Simulation dialog that the third leaves open. Global flags such as
 * backendRunning, isResult and isAnimation carry state between the runs.
 */
package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.ProcessCall.processCall;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import com.quanenor.NetSim.Simulation.View.Toolbar.ToolBarController;
import javafx.scene.Node;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextInputControl;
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
import java.util.concurrent.TimeUnit;

import static com.quanenor.NetSim.Simulation.SimulationWindows.*;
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

    /**
     * The temporary root, which holds ws/Work1, temp and GUIConfigurations, and the engine path
     * inside the copied bin_x64.
     */
    static Path tmp, engine;
    static ToolBarController toolbar;

    @BeforeAll
    static void startModuleAndDrawDesign() throws Exception {
        tmp = Files.createTempDirectory("run");
        // The install folder comes from the netsim.install system property, defaults to
        // target/NetSim, and is resolved to an absolute path.
        Path bin = Paths.get(System.getProperty("netsim.install", "target/NetSim"), "bin").toAbsolutePath();
        Path engines = Files.createDirectories(tmp.resolve("ws/Work1/bin/bin_x64"));
        try (var files = Files.list(bin.resolve("bin_x64"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // COPY_ATTRIBUTES keeps each file's attributes, including POSIX permissions where
                // the file system has them, so the copied engine stays executable.
                Files.copy(file, engines.resolve(file.getFileName()), StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        engine = engines.resolve("NetSimCore.exe");
        Path appData = Files.createDirectories(tmp.resolve("GUIConfigurations"));
        settings(appData, tmp.resolve("temp"), "std", "Internetworks", null, tmp.resolve("ws/Work1"));
        launch(null);
        toolbar = SimulationMain.variablesObj.getToolbarObj();
        fx(() -> {
            Drop drop = SimulationMain.variablesObj.getDropObj(0);
            // Devices get ids 1, 2 and 3 in the order they are added; the links and the later
            // application from 1 to 3 rely on these ids.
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
        // Ends any child processes still running, such as a viewer started by the last run.
        new processCall().killChild();
    }

    @Test
    @Order(1)
    void withoutApplicationsRunAsksAndProceedOpensTheRunDialog() throws Exception {
        fx(() -> {
            // placeRunSim runs on the FX thread; with no application configured the warning comes
            // first, and proceed leads on to the run dialog.
            toolbar.placeRunSim();
            return null;
        });
        fire(window("No Application/Traffic Configured"), "proceed");
        close(window("Run Simulation"));
    }

    @Test
    @Order(2)
    void acceptRunsTheEngineOnTheDesignAndEnablesResults() throws Exception {
        // one CBR application from Wired_Node_1 to Wired_Node_3, made in the Application window
        Stage application = application();
        fill(application, "Source ID", "1", "Destination ID", "3");
        press(application, "OK");
        fx(() -> {
            toolbar.placeRunSim();
            return null;
        });
        Stage dialog = window("Run Simulation");
        // an emptied seed is refused before the dialog's values are taken
        String seed = fx(() -> ((TextInputControl) dialog.getScene().lookup("#seed1")).getText());
        type(dialog, "seed1", "");
        fire(dialog, "acceptBut");
        close(window("Information"));
        type(dialog, "seed1", seed);
        type(dialog, "simTime", "10");
        fire(dialog, "type1");
        fire(dialog, "acceptBut");
        Path metrics = tmp.resolve("temp/Metrics.xml");
        // Polls until Metrics.xml exists, the back end has stopped and results are marked as
        // available.
        waitFor(() -> Files.exists(metrics) && !Global.backendRunning && Global.isResult);

        String configuration = Files.readString(tmp.resolve("temp/Configuration.netsim"));
        assertTrue(configuration.contains("SIMULATION_TIME=\"10\""), configuration);
        assertTrue(configuration.contains("DESTINATION_ID=\"3\""), configuration);
        // 10 s of 1460-byte packets every 20 ms, all delivered over the two links
        assertTrue(Files.readString(metrics).contains("PACKETS_GENERATED=\"500\" PACKETS_RECEIVED=\"500\""));
        assertTrue(Files.exists(tmp.resolve("temp/Animation.xml")));
        // viewResultsButton is private, so it is read by reflection to check that the run enabled
        // it.
        Field results = ToolBarController.class.getDeclaredField("viewResultsButton");
        results.setAccessible(true);
        assertFalse(((Node) results.get(toolbar)).isDisabled());
        // the viewer this run started (before packaging, bin has no JavaFX and it fails at once) is
        // ended, and its end marked, before the next test marks one open
        waitFor(() -> {
            new processCall().killChild();
            return Global.isAnimation;
        });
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
        // The sleep process is found among this JVM's descendants, so the test can later watch it
        // die.
        waitFor(() -> ProcessHandle.current().descendants().anyMatch(p -> p.info().command().orElse("").endsWith("sleep")));
        ProcessHandle viewer = ProcessHandle.current().descendants().filter(p -> p.info().command().orElse("").endsWith("sleep")).findFirst().orElseThrow();
        fx(() -> {
            toolbar.placeRunSim();
            return null;
        });
        // OK in the warning ends the open viewer before the run dialog opens; that dialog is left
        // open for the next test.
        fire(window("Results or previous simulation are open"), "ok");
        window("Run Simulation");
        waitFor(() -> !viewer.isAlive());
    }

    @Test
    @Order(4)
    void withoutTheEngineAcceptReportsItDeleted() throws Exception {
        Path aside = tmp.resolve("NetSimCore.exe");
        // The engine is moved aside so that accepting finds no NetSimCore.exe; finally moves it
        // back and closes the Error dialog even if the wait fails.
        Files.move(engine, aside);
        try {
            // a time ending in a point, with no decimals after it, passes the dialog's checks
            type(window("Run Simulation"), "simTime", "10.");
            fire(window("Run Simulation"), "acceptBut");
            waitFor(() -> errorText().contains("Deleted netsim core"));
        } finally {
            Files.move(aside, engine);
            close(window("Error"));
        }
    }

    @Test
    @Order(5)
    void aRunWithoutResultsNamesTheChangedLibrary() throws Exception {
        Path engines = engine.getParent();
        // A new Routing.dll and a checksum.txt entry for it are placed next to the engine, and the
        // engine is swapped for a script that exits with status 1 and writes no results.
        Files.write(engines.resolve("Routing.dll"), new byte[]{1, 2, 3});
        Files.writeString(engines.resolve("checksum.txt"), "Routing.dll,00000000000000000000000000000000\n");
        Path aside = tmp.resolve("NetSimCore.exe");
        Files.move(engine, aside);
        Files.writeString(engine, "#!/bin/sh\nexit 1\n");
        engine.toFile().setExecutable(true);
        try {
            // Waits until the previous run's result and animation flags are set and no run is
            // marked in progress before starting another.
            waitFor(() -> Global.isResult && Global.isAnimation && !Global.isRumSim);
            fx(() -> {
                toolbar.placeRunSim();
                return null;
            });
            fire(window("Run Simulation"), "acceptBut");
            waitFor(() -> errorText().contains("Routing.dll"));
        } finally {
            // REPLACE_EXISTING is needed because the script now occupies the engine's path.
            Files.move(aside, engine, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** The texts of the open error dialogs. */
    static String errorText() throws Exception {
        return fx(() -> {
            StringBuilder text = new StringBuilder();
            for (Window window : Window.getWindows()) {
                // Only Error stages that have a scene are read, and each text area's text is
                // appended followed by a newline.
                if (window instanceof Stage stage && "Error".equals(stage.getTitle()) && stage.getScene() != null) {
                    stage.getScene().getRoot().lookupAll(".text-area").forEach(n -> text.append(((TextArea) n).getText()).append('\n'));
                }
            }
            return text.toString();
        });
    }

    static void close(Stage stage) throws Exception {
        // JavaFX stages must be closed on the FX thread, so the close runs through fx.
        fx(stage::close);
    }
}
