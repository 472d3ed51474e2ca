/*
 * Reads the list of examples from the install's Sample_Configuration.xml and opens each one in
 * turn. Every NETWORK and PATH pair relaunches the module in a fresh temp folder with that example
 * as the experiment. The test then waits until the window title names the example's folder and the
 * device and link summary equals what SaveOpenTest reads from that folder. Each launch gets a new
 * Variables object, and the thread pool is shut down afterwards. The JavaFX toolkit is started
 * once with implicit exit off, so it stays alive after each example's main stage is hidden.
 */
package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import javafx.application.Platform;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import static com.quanenor.NetSim.Simulation.SaveOpenTest.read;
import static com.quanenor.NetSim.Simulation.SaveOpenTest.summary;
import static com.quanenor.NetSim.Simulation.SaveOpenTest.title;
import static com.quanenor.NetSim.Simulation.SimulationWindows.fx;
import static com.quanenor.NetSim.Simulation.SimulationWindows.launch;
import static com.quanenor.NetSim.Simulation.SimulationWindows.settings;
import static com.quanenor.NetSim.Simulation.SimulationWindows.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Each example the Examples page lists (Docs/xml/Sample_Configuration.xml) opens as the home screen
 * starts it: the module on Network_Type=Open_Network with the example's File_Path; it passes the
 * schema check and its devices, links, application and run settings are rebuilt on the grid.
 */
@Timeout(300)
class ExamplesTest {

    /**
     * The install root comes from the netsim.install system property and falls back to
     * target/NetSim. Relative paths are resolved against the working directory.
     */
    static final Path INSTALL = Paths.get(System.getProperty("netsim.install", "target/NetSim")).toAbsolutePath();

    @BeforeAll
    static void toolkit() {
        // Platform.startup may run only once per JVM, and implicit exit off keeps the toolkit up
        // once the last window is hidden. The same toolkit therefore serves every example.
        Platform.startup(() -> { });
        Platform.setImplicitExit(false);
    }

    static Stream<String[]> examples() {
        // Each SAMPLE_CONFIGURATION entry gives one test case: its NETWORK attribute and its PATH
        // attribute, which is relative to the install root.
        List<xmlNode> list = Variables.xmlReadObj.startReading(INSTALL.resolve("Docs/xml").toString(), "Sample_Configuration.xml", "SAMPLE_CONFIGURATION");
        // An empty list fails here rather than running no examples.
        assertFalse(list.isEmpty());
        return list.stream().map(n -> new String[]{n.getAttributes().get("NETWORK"), n.getAttributes().get("PATH")});
    }

    @ParameterizedTest
    @MethodSource("examples")
    void opensWithWhatItHolds(String network, String path) throws Exception {
        Path example = INSTALL.resolve(path);
        Path tmp = Files.createTempDirectory("example");
        Path appData = Files.createDirectories(tmp.resolve("GUIConfigurations"));
        // one module per example, as each start of the home screen is a program of its own
        SimulationMain.variablesObj = new Variables();
        // Runs under the "pro" setting, with the example file as the experiment and a WS folder
        // inside the same temp directory.
        settings(appData, tmp.resolve("temp"), "pro", network, example, tmp.resolve("WS"));
        launch(null);
        String folder = example.getParent().getFileName().toString();
        // summary(null) describes the network open in the module, and the read summary describes
        // the example's saved files. The wait ends only once both are equal and the title shows
        // the folder name.
        waitFor(() -> title().endsWith("Experiment Name: " + folder) && summary(null).equals(summary(read(example.getParent()))));
        assertEquals(network, Global.networkName);
        // At least one summary entry must start with "D", so an example that rebuilds to nothing
        // fails.
        assertTrue(summary(null).stream().anyMatch(s -> s.startsWith("D")));
        fx(() -> SimulationMain.variablesObj.getMainStage().hide());
        // Stops the pool's tasks before the next example starts a module of its own.
        Global.threadPool.shutdownNow();
    }
}
