/*
 * Builds, once for the ordered tests, a temporary copy of the install folder without its jar
 * files, points the static paths of Client, GlobalVariables and NativePath into it, starts JavaFX
 * and opens the home screen through Client's public steps. Every UI action and read goes to the FX
 * thread through fx, which blocks the test thread for the result. The polling helpers row, stage
 * and started retry from the test thread until a window, a row or the returning home screen
 * appears. Tests run by @Order and later ones rely on state earlier ones leave, above all the
 * default workspace the first test creates. WorkspacesTest and YourWorkTest reuse install, start
 * and the helpers statically.
 */
package com.quanenor.netsim.start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanenor.netsim.Xml.Variable;
import com.quanenor.netsim.Xml.Xmlread;
import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.model.license.LicenseValidator;
import com.quanenor.netsim.start.view.components.Product;
import com.quanenor.netsim.view.Client;
import com.quanenor.netsim.view.HomeScreen;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Labeled;
import javafx.scene.control.TableRow;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The home screen jobs, started behind the licence gate: the licence stand-in refuses, and the
 * test calls the public Client steps that a granted licence leads to, on a copy of the install
 * folder whose Simulation launcher records how it was started.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class HomeScreenTest {

    /**
     * Set by install and shared with the other test classes through static imports: tmp is the
     * temporary root, bin the copied install's bin folder.
     */
    static Path tmp, bin;
    /**
     * The Client whose home screen start opened; null until start has run.
     */
    static Client client;

    @BeforeAll
    static void behindTheGate() throws Exception {
        // install must come first: start's Client steps read the static paths and the checkbox
        // data that install writes.
        install();
        start();
    }

    /** A copy of the install folder and the paths a granted licence leads to; JavaFX started. */
    static void install() throws Exception {
        tmp = Files.createTempDirectory("home");
        Path install = tmp.resolve("NetSim");
        bin = install.resolve("bin");
        Path source = Path.of(System.getProperty("netsim.install"));
        // Files.walk gives each directory before its contents, so createDirectories always runs
        // before a file inside it is copied; try-with-resources closes the stream.
        try (var files = Files.walk(source)) {
            for (Path path : (Iterable<Path>) files::iterator) {
                Path to = install.resolve(source.relativize(path).toString());
                // Jar files are skipped; every other file keeps its path relative to the install
                // folder.
                if (Files.isDirectory(path)) Files.createDirectories(to); else if (!path.toString().endsWith(".jar")) Files.copy(path, to);
            }
        }
        Path simulation = bin.resolve("NetSimSimulation.exe");
        // The launcher file becomes a shell script that writes its arguments to tmp/args.txt and
        // then sleeps one second, so started can read how it was invoked once the home screen is
        // back; it is written after the copy and so replaces any copied file of that name.
        Files.writeString(simulation, "#!/bin/sh\necho \"$@\" > " + tmp.resolve("args.txt") + "\nsleep 1\n");
        simulation.toFile().setExecutable(true);
        // the paths Client's start sets, then the licence step (the stand-in refuses)
        Client.szUserDirectory = bin.toString();
        Client.szAppdatapath = tmp.resolve("appdata").toString();
        Client.szProgramdatapath = tmp.resolve("programdata").toString();
        GlobalVariables.szApplicationPathTemp = tmp.resolve("temp").toString();
        NativePath.szDllExtension = ".so";
        LicenseValidator licence = LicenseValidator.getInstance();
        licence.fngetProductDetails();
        // The version folder name is the software version type, the current version number and
        // _x64; szProgramData and szGUIConfigurations both end in that name plus
        // GUIConfigurations, each under its own root.
        String version = licence.fngetSoftwareVersionType() + licence.fngetCurrentVersionNumber() + "_x64" + File.separator + "GUIConfigurations" + File.separator;
        NativePath.szProgramData = Client.szProgramdatapath + File.separator + version;
        NativePath.szGUIConfigurations = Client.szAppdatapath + File.separator + version;
        // Runs before the write below, which needs szProgramData to exist as a directory.
        licence.fnMakeGUIConfigurationsDirectory();
        // the check-box data the settings page keeps: every network ticked
        Files.writeString(Path.of(NativePath.szProgramData, "checkbox.txt"), "#licence\n00000000000000000\n#check boxes\n11111111111111111\n");
        Mainfile.threadPool = Executors.newFixedThreadPool(2);
        // Starts the FX toolkit with nothing to run; setImplicitExit(false) keeps it alive while
        // the home screen is hidden for a module run and no window shows.
        Platform.startup(() -> {});
        Platform.setImplicitExit(false);
    }

    /** The Client steps after a granted licence: the home screen and the data files read. */
    static void start() throws Exception {
        // Runs on the FX thread because a Stage and the home screen's controls may only be built
        // there; readXml_Data1 comes before fncallHomeScreen and the two other reads after it, in
        // this order.
        fx(() -> {
            Client.mainStage = new Stage();
            client = new Client();
            client.readXml_Data1();
            client.fncallHomeScreen();
            client.fn_readComponenetforXml();
            client.readXml_Data();
            return null;
        });
    }

    /**
     * Runs job on the FX thread and blocks the caller until it ends; a result or any Throwable, an
     * AssertionError included, passes through the future, so a failing check inside job surfaces
     * as an ExecutionException here. Must not be called from the FX thread itself, where the
     * queued job could not start while get waits; after thirty seconds get throws
     * TimeoutException.
     */
    static <T> T fx(Supplier<T> job) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try { result.complete(job.get()); } catch (Throwable t) { result.completeExceptionally(t); }
        });
        return result.get(30, TimeUnit.SECONDS);
    }

    /** The arguments the Simulation stand-in got, once it has ended and the home screen shows again. */
    static String started() throws Exception {
        // Polls up to 100 times, 100 ms apart, about ten seconds, for the main stage to show
        // again; it stays hidden while the script sleeps.
        for (int i = 0; i < 100 && !fx(Client.mainStage::isShowing); i++) Thread.sleep(100);
        assertTrue(fx(Client.mainStage::isShowing), "the home screen shows again");
        // trim drops the newline that echo adds after the arguments.
        return Files.readString(tmp.resolve("args.txt")).trim();
    }

    /**
     * Searches the scenes of the showing windows for the first Labeled whose text equals text
     * exactly; null when none matches, with no waiting or retry.
     */
    static Node find(String text) throws Exception {
        return fx(() -> Window.getWindows().stream().flatMap(w -> w.getScene().getRoot().lookupAll("*").stream())
                .filter(n -> n instanceof Labeled && text.equals(((Labeled) n).getText())).findFirst().orElse(null));
    }

    /**
     * Walks up from the found node to the nearest Button or node with a click handler, so a label
     * inside a clickable tile or row works. A Button is fired; otherwise the handler gets a null
     * event, which suits only handlers that do not read it. The text must already be on screen,
     * since a null from find ends in a NullPointerException inside fx.
     */
    static void click(String text) throws Exception {
        Node node = find(text);
        fx(() -> {
            Node target = node;
            while (!(target instanceof Button) && target.getOnMouseClicked() == null) target = target.getParent();
            if (target instanceof Button) ((Button) target).fire(); else target.getOnMouseClicked().handle(null);
            return null;
        });
    }

    /** A click of the given count and button, as a user's, on the node's click handler. */
    static void mouse(Node node, int clicks, MouseButton button) throws Exception {
        fx(() -> {
            // clickCount and the pressed flag of the matching button are set, so handlers that
            // test for a double click or a right click take the user's branch; the coordinates are
            // all 1 and the pick result is null.
            node.getOnMouseClicked().handle(new MouseEvent(MouseEvent.MOUSE_CLICKED, 1, 1, 1, 1, button, clicks, false, false, false, false,
                    button == MouseButton.PRIMARY, false, button == MouseButton.SECONDARY, false, false, false, null));
            return null;
        });
    }

    /** The shortcut Ctrl+key of the home screen. */
    static void press(KeyCode key) throws Exception {
        // Runs the accelerator registered for the key with the shortcut modifier, Ctrl on Windows
        // and Linux; a key with none registered gives a NullPointerException.
        fx(() -> { Client.mainStage.getScene().getAccelerators().get(new KeyCodeCombination(key, KeyCombination.SHORTCUT_DOWN)).run(); return null; });
    }

    /** The shown table row of the experiment or folder, once laid out. */
    @SuppressWarnings("unchecked")
    static TableRow<Product> row(String name) throws Exception {
        // Up to 50 tries 100 ms apart, since table rows exist only once the table has laid out its
        // visible cells; a row matches when its Product's A value equals name, which the tests use
        // as the experiment or folder name.
        for (int i = 0; i < 50; i++) {
            TableRow<Product> row = fx(() -> Window.getWindows().stream().flatMap(w -> w.getScene().getRoot().lookupAll(".table-row-cell").stream())
                    .map(n -> (TableRow<Product>) n).filter(r -> r.getItem() != null && name.equals(r.getItem().getA())).findFirst().orElse(null));
            if (row != null) return row;
            Thread.sleep(100);
        }
        throw new AssertionError("no row " + name);
    }

    /** The showing window of the title, once it is up. */
    static Stage stage(String title) throws Exception {
        for (int i = 0; i < 50; i++) {
            // Same polling as row: about five seconds for a showing Stage with exactly this title
            // before the test fails.
            Stage stage = fx(() -> (Stage) Window.getWindows().stream().filter(w -> w instanceof Stage && title.equals(((Stage) w).getTitle())).findFirst().orElse(null));
            if (stage != null) return stage;
            Thread.sleep(100);
        }
        throw new AssertionError("no window " + title);
    }

    /** The texts of a dialog (labels and text areas), its window then closed. */
    static String message(String title) throws Exception {
        Stage stage = stage(title);
        return fx(() -> {
            // Joins each Labeled's and text input's text in scene-graph order, each followed by a
            // newline, so a test can use contains whichever control holds the message; closing the
            // window in the same job lets the next search for the title find a new dialog.
            String text = stage.getScene().getRoot().lookupAll("*").stream().map(n -> n instanceof Labeled ? ((Labeled) n).getText()
                    : n instanceof TextInputControl ? ((TextInputControl) n).getText() : null).filter(t -> t != null).reduce("", (a, b) -> a + b + "\n");
            stage.close();
            return text;
        });
    }

    /**
     * Minimal Configuration.netsim content with network Internetworks; %s becomes the COMMENT,
     * which Your work shows and edits as the experiment's description.
     */
    static final String CONFIG = "<QUANENOR_NETSIM><GUI_INFORMATION><NETWORK_NAME>Internetworks</NETWORK_NAME></GUI_INFORMATION>"
            + "<EXPERIMENT_INFORMATION><NUMBER>13.2.12</NUMBER><VERSION>STD</VERSION><COMMENT>%s</COMMENT></EXPERIMENT_INFORMATION></QUANENOR_NETSIM>";

    @Test
    @Order(1)
    void homeScreenOpensOnceAndFirstRunCreatesTheWorkspace() throws Exception {
        assertEquals("NetSim Home", fx(() -> Client.mainStage.getTitle()));
        // HomeScreen.getInstance must not build a second FXML home screen: the instance is the
        // same before and after the call.
        assertSame(fx(HomeScreenFXML::getInstance), fx(() -> { HomeScreen.getInstance(); return HomeScreenFXML.getInstance(); }));
        // Gives the first-run dialog, opened because install wrote no workspace.txt, time to show,
        // since the lookup below does not wait.
        Thread.sleep(1000);
        fx(() -> {
            Window popup = Window.getWindows().stream().filter(w -> "Default Workspace Creation".equals(((Stage) w).getTitle())).findFirst().get();
            ((javafx.scene.control.TextField) popup.getScene().lookup("#path")).setText(tmp.toString());
            // the whole dialog is on screen: the row with OK lies inside the window
            Node ok = popup.getScene().lookup("#ok");
            assertTrue(ok.localToScene(ok.getBoundsInLocal()).getMaxY() <= popup.getScene().getHeight());
            ((Button) ok).fire();
            return null;
        });
        // The default workspace folder is NetSim_ plus NativePath.fullVersion plus _default, under
        // the path typed into the dialog.
        Path workspace = tmp.resolve("NetSim_" + NativePath.fullVersion + "_default");
        // workspace.txt is written last, so its appearance is polled for, up to 50 tries 200 ms
        // apart.
        for (int i = 0; i < 50 && !Files.exists(Path.of(NativePath.szGUIConfigurations, "workspace.txt")); i++) Thread.sleep(200);
        assertTrue(Files.exists(workspace.resolve("exp_list.nsf")) && Files.isDirectory(workspace.resolve("bin")));
        // Each workspace.txt line holds name, parent folder, description and a status, separated
        // by <; _Current marks the current workspace.
        assertEquals(workspace.getFileName() + "<" + tmp + "<NetSim Default Workspace<Default_Current",
                Files.readAllLines(Path.of(NativePath.szGUIConfigurations, "workspace.txt")).get(0));
    }

    @Test
    @Order(2)
    void aNetworkTileStartsTheSimulationModule() throws Exception {
        // Runs the Ctrl+N accelerator directly, as press(KeyCode.N) does.
        fx(() -> { Client.mainStage.getScene().getAccelerators().get(new KeyCodeCombination(KeyCode.N, KeyCombination.SHORTCUT_DOWN)).run(); return null; });
        click("Network Simulation");
        // The Network Simulation tile opens the list of network tiles; finding one shows the list
        // is up.
        assertTrue(find("Mobile Adhoc Networks") != null);
        // the tile's click hands its TYPE to Client.fnNewSimulation, which starts the module
        fx(() -> { client.fnNewSimulation("Internetworks"); return null; });
        // The module gets the GUI configurations folder, the network and DetailLog=0; started
        // waits for the script to end and the home screen to return.
        assertEquals(NativePath.szGUIConfigurations + " Internetworks DetailLog=0", started());
        List<String> settings = Files.readAllLines(Path.of(NativePath.szGUIConfigurations, "Simulation.txt"));
        assertTrue(settings.contains("Selected_Network=Internetworks") && settings.contains("Network_Type=Simulation"));
    }

    @Test
    @Order(3)
    void settingsNeverTickAComponentTheLicenceLacks() throws Exception {
        // Although checkbox.txt ticks every box, Apply with this licence is expected to leave all
        // zeros at index 2 and an empty Component.dll.
        click("Settings");
        click("Apply");
        assertEquals("00000000000000000", fx(() -> HomeScreenFXML.getInstance().fnReadCheckBoxData(2)));
        assertEquals("", Files.readString(bin.resolve("Component.dll")));
        // nor does an experiment of an unlicensed network open (Components.xml VALUE positions)
        assertFalse(Xmlread.checkLicense("1,4"));
    }

    @Test
    @Order(4)
    void menuOpensLicenceInformationAgreementAndHelp() throws Exception {
        // The licence information page shows that no license server information is available.
        click("License Information");
        assertTrue(find("License server information not available. Node locked license or cloud license in use") != null);
        click("License Agreement");
        assertTrue(find("OK") != null);
        // OK closes the agreement, after which the menu's User Manual entry is found.
        click("OK");
        assertTrue(find("User Manual") != null);
    }

    @Test
    @Order(5)
    void experimentsOfAFolderAndExamplesOpenOnlyWithTheirComponentLicence() throws Exception {
        // The workspace the first test created; this test must run after it.
        Path workspace = tmp.resolve("NetSim_" + NativePath.fullVersion + "_default");
        Files.createDirectories(workspace.resolve("Lab/Exp"));
        Files.writeString(workspace.resolve("Lab/Exp/Configuration.netsim"), String.format(CONFIG, ""));
        // exp_list.nsf lines: #recent@name>date>network for an experiment and
        // #folder@name>date>Folder for a folder; a folder's own list holds its Description line.
        Files.writeString(workspace.resolve("Lab/exp_list.nsf"), "Description>lab\n#recent@Exp>06-12-2025 09:00:00>Internetworks\n");
        // APPEND adds the folder to the list the first test created rather than replacing it.
        Files.writeString(workspace.resolve("exp_list.nsf"), "#folder@Lab>06-12-2025 09:00:00>Folder\n", StandardOpenOption.APPEND);
        // an examples file of the test's own, its PATH relative to the install folder
        Files.writeString(tmp.resolve("Examples.xml"), "<SAMPLE_CONFIGURATION><EXAMPLE NAME=\"Lab example\" NETWORK=\"Internetworks\" PATH=\"../"
                + workspace.getFileName() + "/Lab/Exp/Configuration.netsim\"/></SAMPLE_CONFIGURATION>");
        // Reloads Variable.loadXml from the test's Examples.xml so the examples page lists one
        // example; PATH's ../ climbs from tmp/NetSim, the install copy, to tmp.
        Variable.loadXml = Variable.xmlReadObj.startReading(tmp.toString(), "Examples.xml", "SAMPLE_CONFIGURATION");
        // Removes the earlier module run's args.txt, so its absence at the end shows that no
        // module started.
        Files.deleteIfExists(tmp.resolve("args.txt"));

        // Ctrl+O shows Your work; double clicks open the folder Lab and then the experiment Exp in
        // it.
        press(KeyCode.O);
        mouse(row("Lab"), 2, MouseButton.PRIMARY);
        mouse(row("Exp"), 2, MouseButton.PRIMARY);
        assertTrue(message("Error").contains("The licence has no component for Internetworks."));
        // Ctrl+E shows the examples page, whose hyperlink opens the same experiment by the
        // examples path.
        press(KeyCode.E);
        Hyperlink example = (Hyperlink) find("Lab example");
        fx(() -> { example.fire(); return null; });
        assertTrue(message("Error").contains("The licence has no component for Internetworks."));
        assertFalse(Files.exists(tmp.resolve("args.txt")), "no module started");
    }
}
