/*
 * Tests Your work on a workspace WS under tmp holding three experiments and a Lab folder, listed
 * in exp_list.nsf as the Simulation save and the home screen write their lines. Each test acts
 * through clicks, popup menus and dialogs, then checks both the table and the files on disk. Tests
 * run by @Order and build on one another: Exp2 moves into New Folder and is renamed Exp3 there,
 * and Exp1 is exported, deleted and imported back. lookup and node are shared with WorkspacesTest.
 */
package com.quanenor.netsim.start;

import static com.quanenor.netsim.start.HomeScreenTest.CONFIG;
import static com.quanenor.netsim.start.HomeScreenTest.client;
import static com.quanenor.netsim.start.HomeScreenTest.fx;
import static com.quanenor.netsim.start.HomeScreenTest.message;
import static com.quanenor.netsim.start.HomeScreenTest.mouse;
import static com.quanenor.netsim.start.HomeScreenTest.press;
import static com.quanenor.netsim.start.HomeScreenTest.row;
import static com.quanenor.netsim.start.HomeScreenTest.stage;
import static com.quanenor.netsim.start.HomeScreenTest.started;
import static com.quanenor.netsim.start.HomeScreenTest.tmp;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.start.view.components.Product;
import com.quanenor.netsim.start.view.components.Open.OpenController_new;
import com.quanenor.netsim.view.Client;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.MouseButton;
import javafx.stage.PopupWindow;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * "Your work" of the home screen behind the licence gate, on a workspace whose experiments the
 * Simulation save listed (a Description line after each) and a folder listed by the home screen.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class YourWorkTest {

    /**
     * tmp/WS, listed as the current workspace.
     */
    static Path workspace;

    @BeforeAll
    static void aWorkspaceOfSavedExperiments() throws Exception {
        HomeScreenTest.install();
        workspace = tmp.resolve("WS");
        Files.createDirectories(workspace.resolve("bin"));
        Files.writeString(Path.of(NativePath.szGUIConfigurations, "workspace.txt"), "WS<" + tmp + "<desc<Default_Current\n");
        // Each experiment's Configuration.netsim has name plus notes as its COMMENT, matching its
        // Description line.
        for (String name : List.of("Exp1", "Exp2", "Keep")) {
            Files.createDirectories(workspace.resolve(name));
            Files.writeString(workspace.resolve(name + "/Configuration.netsim"), String.format(CONFIG, name + " notes"));
        }
        Files.createDirectories(workspace.resolve("Lab"));
        // Lab's own list holds a version header and its description.
        Files.writeString(workspace.resolve("Lab/exp_list.nsf"), "Version_Number>13.2.12\nDescription>lab\n");
        // Experiment entries carry dates in a month-name form with AM or PM, each followed by its
        // Description line; the folder entry's date is written in a numeric form, so sorting must
        // handle both.
        Files.writeString(workspace.resolve("exp_list.nsf"), "Version_Number>13.2.12\nVersion_Name>std\nVersion_Bit>x_64\n"
                + "#recent@Exp1>Mar 05 2025, 14:30:00 PM>Internetworks\nDescription>Exp1 notes\n"
                + "#recent@Exp2>Jan 10 2025, 09:00:00 AM>Internetworks\nDescription>Exp2 notes\n"
                + "#recent@Keep>Feb 01 2025, 10:00:00 AM>Internetworks\nDescription>Keep notes\n"
                + "#folder@Lab>06-12-2025 09:00:00>Folder\n");
        HomeScreenTest.start();
        press(KeyCode.O);
    }

    /** The home screen's node of the id; on the FX thread. */
    @SuppressWarnings("unchecked")
    static <T extends Node> T lookup(String id) {
        // Must run on the FX thread; null while no node has the id, and a wrong T fails with
        // ClassCastException at the caller's assignment.
        return (T) Client.mainStage.getScene().lookup(id);
    }

    /** The node of the id, once the view's controls have laid out their content. */
    static <T extends Node> T node(String id) throws Exception {
        // Up to 50 lookups; the 100 ms sleep sits in the update part, so it also runs after the
        // last failed try.
        for (int i = 0; i < 50; i++, Thread.sleep(100)) {
            T node = fx(() -> lookup(id));
            if (node != null) return node;
        }
        throw new AssertionError("no " + id);
    }

    @SuppressWarnings("unchecked")
    static TableView<Product> table() {
        // The id #treetableview belongs to a TableView here.
        return (TableView<Product>) Client.mainStage.getScene().lookup("#treetableview");
    }

    static List<String> names() throws Exception {
        // Waits for the table first, since table() does not wait.
        node("#treetableview");
        // Names in the table's current order, after any sort and search filter.
        return fx(() -> table().getItems().stream().map(Product::getA).collect(Collectors.toList()));
    }

    /** Clicks the label of the text in a popup (the option menu and its folder list); gives the popup. */
    static Window menu(String text) throws Exception {
        Node label = null;
        // Only showing popup windows are searched, so the option menu and its folder sub-list
        // match while labels of the main stage do not.
        for (int i = 0; i < 50 && label == null; i++, Thread.sleep(100)) {
            label = fx(() -> Window.getWindows().stream().filter(w -> w instanceof PopupWindow && w.isShowing())
                    .flatMap(w -> w.getScene().getRoot().lookupAll("*").stream())
                    .filter(n -> n instanceof Labeled && text.equals(((Labeled) n).getText())).findFirst().orElse(null));
        }
        Node item = label;
        // Clicks with a null event, as click does; if no label appeared within about five seconds
        // item is null and this throws.
        fx(() -> { item.getOnMouseClicked().handle(null); return null; });
        // The window is read after the click; the Delete test uses it to check that the menu
        // closed.
        return fx(() -> item.getScene().getWindow());
    }

    static List<String> list(String folder) throws Exception {
        // An empty folder name reads the workspace's own list.
        return Files.readAllLines(workspace.resolve(folder).resolve("exp_list.nsf"));
    }

    /** Fires the button of a dialog after filling its text field. */
    static void dialog(String title, String field, String text, String button) throws Exception {
        Stage stage = stage(title);
        fx(() -> {
            ((TextField) stage.getScene().lookup(field)).setText(text);
            ((Button) stage.getScene().lookup(button)).fire();
            return null;
        });
    }

    @Test
    @Order(1)
    void listsSearchesSortsAndHidesColumns() throws Exception {
        // Rows follow exp_list.nsf order, and Lab's type column F reads Folder.
        assertEquals(List.of("Exp1", "Exp2", "Keep", "Lab"), names());
        assertEquals("Folder", fx(() -> table().getItems().get(3).getF()));
        TextField search = node("#search");
        // Only Keep contains ep; the Exp names have E, x and p with no ep in a row.
        fx(() -> { search.setText("ep"); return null; });
        assertEquals(List.of("Keep"), names());
        fx(() -> { search.setText(""); return null; });
        // by name, then newest first across the Simulation save's dates and the home screen's
        assertEquals(List.of("Exp1", "Exp2", "Keep", "Lab"), sorted("name", TableColumn.SortType.ASCENDING));
        // Descending date puts Lab first, then Exp1, Keep and Exp2, so both date forms sort on one
        // scale.
        assertEquals(List.of("Lab", "Exp1", "Keep", "Exp2"), sorted("date", TableColumn.SortType.DESCENDING));
        // The view options popup holds a check box per column; firing datebox removes the date
        // column and firing it again restores it.
        mouse(node("#viewoptions"), 1, MouseButton.PRIMARY);
        CheckBox date = fx(() -> (CheckBox) Window.getWindows().stream().filter(w -> w instanceof PopupWindow)
                .map(w -> w.getScene().getRoot().lookup("#datebox")).filter(n -> n != null).findFirst().get());
        fx(() -> { date.fire(); return null; });
        assertFalse(fx(() -> table().getColumns().stream().anyMatch(c -> "date".equals(c.getId()))));
        // Hiding the popup in the same job keeps it out of later popup searches.
        fx(() -> { date.fire(); date.getScene().getWindow().hide(); return null; });
        assertTrue(fx(() -> table().getColumns().stream().anyMatch(c -> "date".equals(c.getId()))));
    }

    /**
     * Sorts through the table's sort order as a header click would, then reads the names back.
     */
    static List<String> sorted(String id, TableColumn.SortType order) throws Exception {
        fx(() -> {
            TableColumn<Product, ?> column = table().getColumns().stream().filter(c -> id.equals(c.getId())).findFirst().get();
            column.setSortType(order);
            table().getSortOrder().setAll(List.of(column));
            return null;
        });
        return names();
    }

    @Test
    @Order(2)
    void newFolderAndMoveIntoItKeepingTheEntryOnANameClash() throws Exception {
        // New Folder gets a row at once; an Exp2 made in it on disk then forces a name clash.
        mouse(node("#new_folder"), 1, MouseButton.PRIMARY);
        assertTrue(names().contains("New Folder"));
        Files.createDirectories(workspace.resolve("New Folder/Exp2"));
        mouse(row("Exp2"), 1, MouseButton.SECONDARY);
        menu("Move to folder");
        menu("New Folder");
        // The move is refused with a warning, closed here, and Exp2's line stays in the root list.
        message("Warning");
        assertTrue(list("").contains("#recent@Exp2>Jan 10 2025, 09:00:00 AM>Internetworks"), "a clash keeps the entry");
        // With the clash gone, the same move copies the folder in, takes both Exp2 lines out of
        // the root list and adds an entry that keeps its network to New Folder's list.
        Files.delete(workspace.resolve("New Folder/Exp2"));
        mouse(row("Exp2"), 1, MouseButton.SECONDARY);
        menu("Move to folder");
        menu("New Folder");
        assertTrue(Files.exists(workspace.resolve("New Folder/Exp2/Configuration.netsim")));
        assertFalse(list("").stream().anyMatch(line -> line.startsWith("#recent@Exp2>") || line.equals("Description>Exp2 notes")));
        assertTrue(list("New Folder").stream().anyMatch(line -> line.startsWith("#recent@Exp2>") && line.endsWith(">Internetworks")));
        // New Folder is listed first and Exp2 is gone.
        assertEquals(List.of("New Folder", "Exp1", "Keep", "Lab"), names());
    }

    @Test
    @Order(3)
    void openAFolderAndLevelUp() throws Exception {
        // A double click opens the folder; a single click on Exp2 selects it and shows its
        // description.
        mouse(row("New Folder"), 2, MouseButton.PRIMARY);
        mouse(row("Exp2"), 1, MouseButton.PRIMARY);
        assertEquals("Exp2 notes", fx(() -> ((TextArea) lookup("#description")).getText()));
        assertEquals(workspace.resolve("New Folder").toString(), fx(() -> ((Label) lookup("#currentpath")).getText()));
        // Level up returns to the workspace root, where the root rows lay out again.
        mouse(node("#levelup"), 1, MouseButton.PRIMARY);
        assertEquals(workspace.toString(), fx(() -> ((Label) lookup("#currentpath")).getText()));
        row("Lab");
    }

    @Test
    @Order(4)
    void renameAnExperimentOfAFolder() throws Exception {
        mouse(row("New Folder"), 2, MouseButton.PRIMARY);
        mouse(row("Exp2"), 1, MouseButton.SECONDARY);
        // Rename starts editing the name cell; its text field commits on ActionEvent, as Enter
        // does.
        menu("Rename");
        TextField cell = null;
        for (int i = 0; i < 50 && cell == null; i++, Thread.sleep(100)) {
            // The edit field is found by the style classes of the table cell and its text field.
            cell = fx(() -> (TextField) Client.mainStage.getScene().getRoot().lookupAll(".table-cell .text-field").stream().findFirst().orElse(null));
        }
        TextField edit = cell;
        fx(() -> { edit.setText("Exp3"); edit.fireEvent(new ActionEvent()); return null; });
        // Both the folder and its entry line are renamed, and no Exp2 line is left.
        assertTrue(Files.exists(workspace.resolve("New Folder/Exp3/Configuration.netsim")));
        assertTrue(list("New Folder").stream().anyMatch(line -> line.startsWith("#recent@Exp3>")));
        assertFalse(list("New Folder").stream().anyMatch(line -> line.startsWith("#recent@Exp2>")));
    }

    @Test
    @Order(5)
    void exportCopiesTheExperimentFolder() throws Exception {
        // Ctrl+O returns to the root of Your work, since the previous test left New Folder open.
        press(KeyCode.O);
        mouse(row("Exp1"), 1, MouseButton.SECONDARY);
        menu("Export");
        // The export copies the experiment folder under the chosen path.
        dialog("Export Experiment", "#path", tmp.resolve("out").toString(), "#export");
        assertTrue(Files.exists(tmp.resolve("out/Exp1/Configuration.netsim")));
    }

    @Test
    @Order(6)
    void deleteRemovesTheFolderAndItsLines() throws Exception {
        // The test expects the folder and both its lines gone right after the menu click, and the
        // menu hidden.
        mouse(row("Exp1"), 1, MouseButton.SECONDARY);
        Window menu = menu("Delete");
        assertFalse(Files.exists(workspace.resolve("Exp1")));
        assertFalse(list("").stream().anyMatch(line -> line.startsWith("#recent@Exp1>") || line.equals("Description>Exp1 notes")));
        assertFalse(fx(menu::isShowing), "the menu is closed");
    }

    @Test
    @Order(7)
    void importBringsAnExportedExperimentBack() throws Exception {
        // Import takes the exported folder's path, copies it back under its own name and adds a
        // #recent line for Internetworks.
        mouse(node("#import_button"), 1, MouseButton.PRIMARY);
        dialog("Import Experiment", "#path", tmp.resolve("out/Exp1").toString(), "#importbutton");
        assertTrue(Files.exists(workspace.resolve("Exp1/Configuration.netsim")));
        assertTrue(list("").stream().anyMatch(line -> line.startsWith("#recent@Exp1>") && line.endsWith(">Internetworks")));
        assertTrue(list("").contains("Description>Keep notes"), "the other lines stay");
        row("Exp1");
    }

    @Test
    @Order(8)
    void editTheDescriptionOfAnExperimentAndOfAFolder() throws Exception {
        // Keep is an experiment, so the text goes into its Configuration.netsim COMMENT; Lab is a
        // folder, so it goes into Lab's own Description line.
        for (String name : List.of("Keep", "Lab")) {
            mouse(row(name), 1, MouseButton.PRIMARY);
            mouse(node("#editdescription"), 1, MouseButton.PRIMARY);
            fx(() -> { ((TextArea) lookup("#description")).setText(name + " changed"); return null; });
            mouse(node("#updatedescription"), 1, MouseButton.PRIMARY);
        }
        assertTrue(Files.readString(workspace.resolve("Keep/Configuration.netsim")).contains("<COMMENT>Keep changed</COMMENT>"));
        assertTrue(list("Lab").contains("Description>Lab changed"));
        // a folder description that the folder's entry holds too, then an empty one
        for (String text : List.of("Exp3", "Notes", "")) {
            // New Folder's entry line for Exp3 must survive a description equal to Exp3, which
            // that line also holds, and then an empty one.
            mouse(row("New Folder"), 1, MouseButton.PRIMARY);
            mouse(node("#editdescription"), 1, MouseButton.PRIMARY);
            fx(() -> { ((TextArea) lookup("#description")).setText(text); return null; });
            mouse(node("#updatedescription"), 1, MouseButton.PRIMARY);
        }
        assertTrue(list("New Folder").stream().anyMatch(line -> line.startsWith("#recent@Exp3>")), "the entry stays");
        mouse(row("New Folder"), 1, MouseButton.PRIMARY);
        // An empty description reads back as empty text.
        assertEquals("", fx(() -> ((TextArea) lookup("#description")).getText()));
    }

    @Test
    @Order(9)
    void resetBinariesCopiesTheInstalledOnes() throws Exception {
        // After OK, Reset Binaries copies the install's binaries into the workspace's bin/bin_x64.
        mouse(node("#reset_binaries"), 1, MouseButton.PRIMARY);
        Stage reset = stage("Reset Binaries");
        fx(() -> { ((Button) reset.getScene().lookup("#ok")).fire(); return null; });
        assertTrue(Files.exists(workspace.resolve("bin/bin_x64/Configuration.xsd")));
    }

    @Test
    @Order(10)
    void openingAnExperimentNeedsItsComponentLicence() throws Exception {
        // args.txt is deleted so its absence shows that the refused open started nothing.
        Files.deleteIfExists(tmp.resolve("args.txt"));
        // A double click opens the experiment, which the licence refuses.
        mouse(row("Keep"), 2, MouseButton.PRIMARY);
        assertTrue(message("Error").contains("The licence has no component for Internetworks."));
        assertFalse(Files.exists(tmp.resolve("args.txt")), "no module started");
        // an experiment of a network the setups add is checked the same way, not passed over
        Path lte = Files.createDirectories(tmp.resolve("LteExp"));
        Files.writeString(lte.resolve("Configuration.netsim"), String.format(CONFIG, "lte").replace("Internetworks", "LTE"));
        // openExperiment is called directly with a copy whose network is LTE, so the same check
        // runs for it.
        fx(() -> { OpenController_new.openExperiment(lte.resolve("Configuration.netsim").toString(), "LTE"); return null; });
        assertTrue(message("Error").contains("The licence has no component for LTE."));
        assertFalse(Files.exists(tmp.resolve("args.txt")), "no module started");
    }

    @Test
    @Order(11)
    void aGrantedOpenStartsTheSimulationModuleOnTheExperiment() throws Exception {
        String config = workspace + File.separator + "Keep" + File.separator + "Configuration.netsim";
        // Calls Client's step that a granted open leads to, past the licence check.
        fx(() -> { client.fncall_JavaSwing_SimulationWindow("Open_Network", "Internetworks", config); return null; });
        // The fx call has returned, so the FX thread was not blocked while the module runs.
        assertFalse(fx(Client.mainStage::isShowing), "the FX thread answers while the module runs, the home screen hidden");
        List<String> settings = Files.readAllLines(Path.of(NativePath.szGUIConfigurations, "Simulation.txt"));
        // Simulation.txt records the open type, the network and the experiment's file path.
        assertTrue(settings.containsAll(List.of("Network_Type=Open_Network", "Selected_Network=Internetworks", "File_Path=" + config)));
        // started waits for the script to end and the home screen to show again.
        assertEquals(NativePath.szGUIConfigurations + " Internetworks DetailLog=0", started());
    }
}
