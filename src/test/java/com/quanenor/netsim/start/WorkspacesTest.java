/*
 * Runs the workspace tasks of the home screen in order against one shared workspace.txt. It starts
 * with a current Default workspace under tmp, adds WS2, makes Default current again, moves Default
 * so the home screen asks to relocate it, removes WS2, then deletes the list to reach the import
 * and first-run dialogs. Each test reads the lines the one before left in workspace.txt, so the
 * @Order values must be kept. It reuses HomeScreenTest's install, start and FX helpers and
 * YourWorkTest's node.
 */
package com.quanenor.netsim.start;

import static com.quanenor.netsim.start.HomeScreenTest.fx;
import static com.quanenor.netsim.start.HomeScreenTest.message;
import static com.quanenor.netsim.start.HomeScreenTest.mouse;
import static com.quanenor.netsim.start.HomeScreenTest.press;
import static com.quanenor.netsim.start.HomeScreenTest.stage;
import static com.quanenor.netsim.start.HomeScreenTest.tmp;
import static com.quanenor.netsim.start.YourWorkTest.node;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.model.license.LicenseValidator;
import com.quanenor.netsim.start.view.components.workSpaceController;
import com.quanenor.netsim.view.Client;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseButton;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The workspaces of the home screen behind the licence gate: the Workspaces page of Your work,
 * the restore dialog of a missing current workspace, and the import from an earlier install.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WorkspacesTest {

    /**
     * The workspace list file, with lines of name<parent<description<status.
     */
    static Path workspaces;

    @BeforeAll
    static void aDefaultWorkspace() throws Exception {
        HomeScreenTest.install();
        workspaces = Path.of(NativePath.szGUIConfigurations, "workspace.txt");
        Files.createDirectories(tmp.resolve("Default/bin"));
        Files.writeString(tmp.resolve("Default/exp_list.nsf"), "Version_Number>13.2.12\nVersion_Name>std\nVersion_Bit>x_64\n");
        // Default is listed as current before start, so the home screen opens without the
        // first-run dialog that a list with no current entry brings, as the last test shows.
        Files.writeString(workspaces, "Default<" + tmp + "<NetSim Default Workspace<Default_Current\n");
        HomeScreenTest.start();
        // Ctrl+O shows Your work, where the Workspaces page is reached.
        press(KeyCode.O);
    }

    /**
     * id is a CSS selector such as #ok.
     */
    static void fire(Stage stage, String id) throws Exception {
        fx(() -> { ((Button) stage.getScene().lookup(id)).fire(); return null; });
    }

    /**
     * Opens the New workspace dialog from the main stage and accepts name with tmp as its
     * location.
     */
    static void newWorkspace(String name) throws Exception {
        fx(() -> { ((Button) Client.mainStage.getScene().lookup("#newworkspace")).fire(); return null; });
        Stage window = stage("New workspace");
        fx(() -> {
            ((TextField) window.getScene().lookup("#flodername")).setText(name);
            ((TextField) window.getScene().lookup("#floderlocation")).setText(tmp.toString());
            return null;
        });
        fire(window, "#accept");
    }

    @Test
    @Order(1)
    void createANewWorkspaceAndAgainUnderItsName() throws Exception {
        // Opens the Workspaces page, whose list shows workspace.txt line for line.
        mouse(node("#list_of_workspaces"), 1, MouseButton.PRIMARY);
        ListView<String> list = node("#workspacelist");
        assertEquals(Files.readAllLines(workspaces), fx(() -> List.copyOf(list.getItems())));
        newWorkspace("WS2");
        // The workspace is built in the background; Configuration.xsd under bin/bin_x64 is polled
        // for, then the dialog's closing, up to ten seconds each.
        for (int i = 0; i < 100 && !Files.exists(tmp.resolve("WS2/bin/bin_x64/Configuration.xsd")); i++) Thread.sleep(100);
        // the dialog closes itself once the workspace is built
        for (int i = 0; i < 100 && fx(() -> Stage.getWindows().stream().anyMatch(w -> w instanceof Stage && "New workspace".equals(((Stage) w).getTitle()))); i++) Thread.sleep(100);
        // The new list starts with Version_Number> and the licence's current version number.
        assertEquals("Version_Number>" + LicenseValidator.getInstance().fngetCurrentVersionNumber(), Files.readAllLines(tmp.resolve("WS2/exp_list.nsf")).get(0));
        // The new workspace is added last and takes _Current, while Default's status loses its
        // suffix.
        assertEquals(List.of("Default<" + tmp + "<NetSim Default Workspace<Default", "WS2<" + tmp + "<-<New_Current"), Files.readAllLines(workspaces));
        // A second WS2 in the same folder is refused with an information dialog, which message
        // closes; the New workspace window stays open and is closed here.
        newWorkspace("WS2");
        assertTrue(message("Information").contains("A workspace named WS2 already exists"));
        Stage window = stage("New workspace");
        fx(() -> { window.close(); return null; });
    }

    @Test
    @Order(2)
    void backShowsYourWorkOfTheCurrentWorkspace() throws Exception {
        // #back returns to Your work, whose name label shows the current workspace.
        fx(() -> { ((Button) Client.mainStage.getScene().lookup("#back")).fire(); return null; });
        Label name = node("#workspacename");
        assertEquals("WS2", fx(name::getText));
    }

    @Test
    @Order(3)
    void setTheDefaultWorkspaceCurrentAgain() throws Exception {
        mouse(node("#list_of_workspaces"), 1, MouseButton.PRIMARY);
        ListView<String> list = node("#workspacelist");
        fx(() -> {
            // Index 0 is Default; set current rewrites the file with the chosen entry last and
            // marked _Current.
            list.getSelectionModel().select(0);
            ((Button) Client.mainStage.getScene().lookup("#setcurrent")).fire();
            return null;
        });
        assertEquals(List.of("WS2<" + tmp + "<-<New", "Default<" + tmp + "<NetSim Default Workspace<Default_Current"), Files.readAllLines(workspaces));
    }

    @Test
    @Order(4)
    void aMovedCurrentWorkspaceIsRelocated() throws Exception {
        Path moved = tmp.resolve("elsewhere");
        Files.createDirectories(moved);
        // The current entry's folder is now missing, so a new HomeScreenFXML shows the restore
        // dialog.
        Files.move(tmp.resolve("Default"), moved.resolve("Default"));
        fx(HomeScreenFXML::new);
        Stage restore = stage("Restore workspace");
        // Remove is disabled for the current entry, so relocate is chosen with the moved folder.
        assertTrue(fx(() -> restore.getScene().lookup("#removeradio").isDisabled()), "the current entry cannot be removed");
        fx(() -> {
            ((RadioButton) restore.getScene().lookup("#relocateradio")).setSelected(true);
            ((TextField) restore.getScene().lookup("#textfield")).setText(moved.resolve("Default").toString());
            return null;
        });
        fire(restore, "#ok");
        // The relocated entry keeps its name, takes the new parent and is marked External_Current.
        assertTrue(Files.readAllLines(workspaces).contains("Default<" + moved + "<Description<External_Current"));
        // Your work reopens on the relocated folder.
        press(KeyCode.O);
        Label path = node("#currentpath");
        assertEquals(moved.resolve("Default").toString(), fx(path::getText));
    }

    @Test
    @Order(5)
    void aNonCurrentEntryIsRemoved() throws Exception {
        // Opens the restore dialog directly for WS2, not current, where remove is allowed and
        // deletes its line.
        fx(() -> { new workSpaceController().callRestorewindow("WS2", tmp.toString()); return null; });
        Stage restore = stage("Restore workspace");
        fx(() -> { ((RadioButton) restore.getScene().lookup("#removeradio")).setSelected(true); return null; });
        fire(restore, "#ok");
        assertFalse(Files.readString(workspaces).contains("WS2"));
    }

    @Test
    @Order(6)
    void workspacesOfAnEarlierInstallAreImportedOrTheFirstRunPopupFollows() throws Exception {
        LicenseValidator licence = LicenseValidator.getInstance();
        String[] version = licence.fngetCurrentVersionNumber().split("\\.");
        // The earlier install's folder uses the current version with its third part one lower, so
        // a.b.5 gives a.b.4; its workspace.txt is offered for import when the current one is
        // missing.
        Path earlier = Path.of(Client.szAppdatapath, licence.fngetSoftwareVersionType() + version[0] + "." + version[1] + "."
                + (Integer.parseInt(version[2]) - 1) + "_x64", "GUIConfigurations", "workspace.txt");
        Files.createDirectories(earlier.getParent());
        Files.writeString(earlier, "Default<" + tmp.resolve("elsewhere") + "<Earlier<Default_Current\n");
        // With no workspace.txt, the new home screen offers the earlier list's entries as check
        // boxes.
        Files.delete(workspaces);
        fx(HomeScreenFXML::new);
        Stage imports = stage("Import compatible workspaces");
        assertTrue(fx(() -> ((CheckBox) imports.getScene().lookup(".check-box")).getText().startsWith("Default")));
        fire(imports, "#ok");
        // OK copies the ticked entry's line unchanged.
        assertEquals(List.of("Default<" + tmp.resolve("elsewhere") + "<Earlier<Default_Current"), Files.readAllLines(workspaces));
        // Cancel, and a start whose list has no current entry, lead to the first-run popup
        Files.delete(workspaces);
        fx(HomeScreenFXML::new);
        fire(stage("Import compatible workspaces"), "#cancel");
        Stage popup = stage("Default Workspace Creation");
        fx(() -> { popup.close(); return null; });
        // A list with no _Current entry also leads to the first-run popup; stage fails if it never
        // appears.
        Files.writeString(workspaces, "WS2<" + tmp + "<-<New\n");
        fx(HomeScreenFXML::new);
        stage("Default Workspace Creation");
    }
}
