/*
 * Starts the module once on a new, empty Internetworks network in a JUnit temp folder. Each test
 * then opens an environment window through a menu or a labeled control on the main stage and
 * checks what it changed in Global fields, in written files or in spawned processes. The tests
 * share the one main stage. closeDialogs hides every other window after each test, so
 * showing(title) in the next test finds only windows that test opened. Window work runs on the FX
 * thread through fx, and waitFor waits until a window has appeared or gone.
 */
package com.quanenor.NetSim.Simulation;

import com.jfoenix.controls.JFXTextArea;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.quanenor.NetSim.Simulation.SimulationWindows.click;
import static com.quanenor.NetSim.Simulation.SimulationWindows.fx;
import static com.quanenor.NetSim.Simulation.SimulationWindows.labeled;
import static com.quanenor.NetSim.Simulation.SimulationWindows.menu;
import static com.quanenor.NetSim.Simulation.SimulationWindows.showing;
import static com.quanenor.NetSim.Simulation.SimulationWindows.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The Simulation module's environment on a new, empty network: grid settings, logs, the MATLAB
 * window, the Help menu, and the error and i-button dialogs.
 */
@Timeout(value = 120, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class EnvironmentTest {

    /**
     * Static, so the whole class shares one directory. It is the module's app data folder, and its
     * temp subfolder is passed to settings.
     */
    @TempDir
    static Path appData;

    @BeforeAll
    static void startModule() throws Exception {
        // Neither an experiment path nor the last path is given, so the module opens on a new
        // network.
        SimulationWindows.settings(appData, appData.resolve("temp"), "std", "Internetworks", null, null);
        SimulationWindows.launch(null);
    }

    @AfterEach
    void closeDialogs() throws Exception {
        fx(() -> {
            // Hiding a window removes it from Window.getWindows(). The loop therefore walks a
            // copy, since changing the list while iterating over it would throw.
            for (Window window : new ArrayList<>(Window.getWindows())) {
                if (window != SimulationMain.variablesObj.getMainStage()) {
                    window.hide();
                }
            }
            return null;
        });
    }

    @Test
    void gridLengthIsChangedWhileTheCanvasIsEmpty() throws Exception {
        menu("Options", "Change Grid/Map Settings");
        waitFor(() -> showing("Grid/Map Settings") != null);
        fx(() -> {
            Parent root = showing("Grid/Map Settings").getScene().getRoot();
            ((TextField) root.lookup("#gridLengthField")).setText("1000");
            Node accept = root.lookup("#acceptBut");
            // The accept button reacts to a mouse press, so a MOUSE_PRESSED event with the primary
            // button held down is fired at it instead of a click. The true value sets
            // primaryButtonDown, and the pick result is null.
            Event.fireEvent(accept, new MouseEvent(MouseEvent.MOUSE_PRESSED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, false, false, false, null));
            return null;
        });
        waitFor(() -> showing("Grid/Map Settings") == null);
        // A grid length of 1000 becomes Global.gridSize, and the view switches to the plain grid.
        assertEquals(1000, Global.gridSize);
        assertEquals(Enums.viewType.Grid, Global.viewType_2);
        // the grid is drawn again, to the new length
        assertNotNull(fx(() -> labeled(SimulationMain.variablesObj.getMainStage().getScene().getRoot(), "1000")));
    }

    @Test
    void logsWindowWritesTheUntickedLog() throws Exception {
        // Logs is a labeled control on the main stage, not a menu entry.
        click(fx(() -> labeled(SimulationMain.variablesObj.getMainStage().getScene().getRoot(), "Logs")));
        waitFor(() -> showing("NetSim-Internetworks logs") != null);
        fx(() -> {
            // lookup returns the first check-box only, so exactly one log entry is unticked before
            // OK is pressed.
            Parent root = showing("NetSim-Internetworks logs").getScene().getRoot();
            ((CheckBox) root.lookup(".check-box")).setSelected(false);
            ((Button) labeled(root, "OK")).fire();
            return null;
        });
        String logs = Files.readString(Path.of(Global.tempDir, "ProtocolLogsConfig.txt"));
        // The unticked entry is written as a key ending in "=false". The check needs only one such
        // entry in the file.
        assertTrue(logs.contains("=false"), logs);
        // OK both writes ProtocolLogsConfig.txt and closes the window.
        assertTrue(fx(() -> showing("NetSim-Internetworks logs") == null));
    }

    @Test
    void matlabWindowOpensAndCloses() throws Exception {
        menu("Options", "Open MATLAB Interface");
        waitFor(() -> showing("NetSim MATLAB Interfacing") != null);
        fx(() -> {
            ((Button) labeled(showing("NetSim MATLAB Interfacing").getScene().getRoot(), "OK")).fire();
            return null;
        });
        waitFor(() -> showing("NetSim MATLAB Interfacing") == null);
    }

    @Test
    void helpEntriesGoToTheDesktopOpener() throws Exception {
        // The expected documents are paths under Global.helpFolder, built with the platform's file
        // separator.
        String help = Global.helpFolder + File.separator;
        menu("Help", "User Manual");
        menu("Help", "Technology Libraries Manuals", "Internetworks");
        menu("Help", "Technology Libraries Manuals", "Mobile Adhoc Networks");
        menu("Help", "Individual Experiment Manuals", "Introduction");
        menu("Help", "Answers/FAQ");
        // Gives the opener processes a second to start. They are children of the test JVM and are
        // found from there.
        Thread.sleep(1000);
        List<String> opened = new ArrayList<>();
        // A child counts as an opener only when it has exactly two arguments, the first ending in
        // xdg-open; the second is taken as the opened target. Every child is destroyed afterwards,
        // whether or not it matched, so no viewer outlives the test.
        ProcessHandle.current().children().forEach(child -> {
            String[] arguments = child.info().arguments().orElse(new String[0]);
            if (arguments.length == 2 && arguments[0].endsWith("xdg-open")) {
                opened.add(arguments[1]);
            }
            child.destroy();
        });
        // The four PDF entries map to these files, and the Mobile Adhoc Networks entry maps to
        // MANET.pdf. The Answers/FAQ entry is expected to open a web page instead.
        List<String> expected = List.of(help + "NetSim_User_Manual.pdf", help + "Technology Libraries" + File.separator + "Internetworks.pdf",
                help + "Technology Libraries" + File.separator + "MANET.pdf", help + "NetSim_Experiments" + File.separator + "Introduction.pdf");
        for (String document : expected) {
            assertTrue(opened.contains(document), document + " in " + opened);
            // Each target must also exist on disk, not just be asked for.
            assertTrue(new File(document).isFile(), document);
        }
        assertTrue(opened.stream().anyMatch(page -> page.startsWith("https://")), opened.toString());
    }

    @Test
    void errorAndIButtonDialogsShowTheirTexts() throws Exception {
        // Plots with no devices: the ENABLE_PLOT error
        click(fx(() -> labeled(SimulationMain.variablesObj.getMainStage().getScene().getRoot(), "Plots")));
        // With no devices on the canvas, Plots shows an Information dialog instead of the plot
        // window.
        waitFor(() -> showing("Information") != null);
        List<String> texts = fx(() -> {
            List<String> shown = new ArrayList<>();
            // Gathers the text of every text area in the dialog, in scene order. Two are expected:
            // "Enable plot" and "Enable plot.".
            for (Node node : showing("Information").getScene().getRoot().lookupAll(".text-area")) {
                shown.add(((JFXTextArea) node).getText());
            }
            return shown;
        });
        assertEquals(List.of("Enable plot", "Enable plot."), texts);

        fx(() -> {
            // The dialog is found by its text, not by its title: any showing stage that holds the
            // color fill help passes.
            new ExternalDialogClass().createIButtonDialog("COLOR_FILL");
            return null;
        });
        waitFor(() -> Window.getWindows().stream().anyMatch(w -> w instanceof Stage && w.isShowing()
                && labeled(((Stage) w).getScene().getRoot(), "Help for color fill.") != null));
    }
}
