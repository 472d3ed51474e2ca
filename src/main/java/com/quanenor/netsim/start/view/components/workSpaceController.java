/*
 * Keeps workspace.txt as a whole file: each change reads all of its lines, edits the list in
 * memory and writes every line back. Setting a workspace as current removes its entry and appends
 * it again with a "_Current" type, and that strips "_Current" from every other entry. Write builds
 * a new workspace folder from the name and location passed to setFolderName and setFolderLocation.
 * The new-workspace dialog receives this instance through setExternalDialogClass. Only
 * getProductsFromFile touches the list view, and only after the FXML page has injected it.
 */
package com.quanenor.netsim.start.view.components;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.model.global.SaveFiles;
import com.quanenor.netsim.model.license.LicenseValidator;
import com.quanenor.netsim.start.view.components.RestoreWorkspace.Restorecontroller;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ListView;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * The workspaces of workspace.txt (lines "name<path<description<Type", the current one's type
 * ending in "Current"): the list page workSpace.fxml, and the file work the other views ask for.
 */
public class workSpaceController {

    /**
     * Each item is one raw line of workspace.txt.
     */
    @FXML
    private ListView<String> workspacelist;
    @FXML
    private JFXButton newworkspace, setcurrent, back;

    /** The stage of the new-workspace dialog. */
    public Stage primaryStage;
    /**
     * Write needs both values; a null folderName makes new File throw NullPointerException.
     */
    private String folderName, folderLocation;

    @FXML
    void initialize() {
        getProductsFromFile();
        newworkspace.setOnAction(event -> fn_openNewWorkspaceWindow());
        setcurrent.setOnAction(event -> {
            // For example, "W1<C:\ws<notes<Normal" splits into name, path, description and type.
            String[] fields = workspacelist.getSelectionModel().getSelectedItem() == null ? null
                    : workspacelist.getSelectionModel().getSelectedItem().split("<");
            // With no selection, or with fewer than four fields, nothing happens.
            if (fields != null && fields.length > 3) {
                try {
                    // Deleting first keeps the entry in the file once, now as the last line.
                    deleteWorkspace(fields[0], fields[1]);
                    // Keeps the type up to its first underscore, so "Normal" and "Normal_Current"
                    // both become "Normal_Current".
                    updateWorkspaceList(fields[0], fields[1], fields[2], fields[3].split("_")[0] + "_Current");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs even when the rewrite failed, and shows whatever the file now holds.
                fn_RefreshTableAfterSettinItAsCurrent();
            }
        });
        // Assumes the scene holds a Pane with the id mainpane.
        back.setOnAction(event -> backButtonAction((Pane) workspacelist.getScene().lookup("#mainpane")));
    }

    /**
     * The path is built on each call, so a changed NativePath value is picked up.
     */
    private static File workspaceFile() {
        return new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
    }

    /**
     * Used for display only: a read error gives an empty list.
     */
    private static List<String> readLines(File file) {
        try {
            return readExisting(file);
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private static List<String> readExisting(File file) throws IOException {
        // A missing file counts as empty; the copy into an ArrayList lets callers add and remove
        // lines.
        return file.exists() ? new ArrayList<>(Files.readAllLines(file.toPath(), Charset.defaultCharset())) : new ArrayList<>();
    }

    private static void writeLines(File file, List<String> lines) throws IOException {
        // FileWriter truncates the file first, and newLine writes the platform's line separator.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            for (String line : lines) {
                writer.write(line);
                writer.newLine();
            }
        }
    }

    /**
     * Adds the entry name<path<desc<type to workspace.txt. An entry whose type holds "Current"
     * becomes the only current one: the others lose their "_Current".
     */
    public void updateWorkspaceList(String name, String path, String desc, String type) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : readExisting(workspaceFile())) {
            // Blank lines are dropped when the file is rewritten.
            if (line.isEmpty()) {
                continue;
            }
            // replace removes every "_Current" in the line, e.g. "A<p<d<Normal_Current" becomes
            // "A<p<d<Normal".
            lines.add(type.contains("Current") ? line.replace("_Current", "") : line);
        }
        lines.add(name + "<" + path + "<" + desc + "<" + type);
        writeLines(workspaceFile(), lines);
    }

    /** Removes the entries of workspace name at path from workspace.txt. */
    public void deleteWorkspace(String name, String path) {
        List<String> lines = new ArrayList<>();
        List<String> existing;
        try {
            existing = readExisting(workspaceFile());
        } catch (IOException e) {
            e.printStackTrace();
            // On a read error the file is left as it was.
            return;
        }
        for (String line : existing) {
            String[] fields = line.split("<");
            // Drops every line whose name and path both match, so duplicates go too; blank lines
            // are dropped and non-blank lines with fewer than two fields are kept.
            if (!(fields.length > 1 && fields[0].equals(name) && fields[1].equals(path)) && !line.isEmpty()) {
                lines.add(line);
            }
        }
        try {
            writeLines(workspaceFile(), lines);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the entry of name ("#recent@name>..." or "#folder@name>...") from the experiment
     * list file, with the "Description>" line that the Simulation save keeps right after it.
     */
    public void deletefromfile(File list, String name) {
        List<String> lines;
        try {
            lines = readExisting(list);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        for (int i = 0; i < lines.size(); i++) {
            // The ">" in the prefix stops "Exp1" from matching "Exp10".
            if (lines.get(i).startsWith("#recent@" + name + ">") || lines.get(i).startsWith("#folder@" + name + ">")) {
                lines.remove(i);
                // The bounds check covers an entry on the last line.
                if (i < lines.size() && lines.get(i).startsWith("Description>")) {
                    lines.remove(i);
                }
                // Steps back so the line that moved into index i is tested too; for
                // "#recent@X>..", "Description>..", "#folder@X>.." both entries and the
                // description are removed.
                i--;
            }
        }
        try {
            writeLines(list, lines);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Loads the experiments view of the current workspace into pane, in place of its content. */
    public void backButtonAction(Pane pane) {
        try {
            FXMLLoader loader = new FXMLLoader(workSpaceController.class.getResource("Open/opennew.fxml"));
            Parent view = loader.load();
            // setAll replaces everything in the pane with the loaded view.
            pane.getChildren().setAll(view);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Offers to relocate, remove or ignore the workspace name at path, which is missing. */
    public void callRestorewindow(String name, String path) {
        try {
            FXMLLoader loader = new FXMLLoader(Restorecontroller.class.getResource("restore.fxml"));
            Parent root = loader.load();
            Stage stage = new Stage();
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setTitle("Restore workspace");
            stage.getIcons().add(new Image("Resources/logo.gif"));
            stage.setScene(new Scene(root));
            stage.setResizable(false);
            Restorecontroller restorecontroller = loader.getController();
            restorecontroller.setExternalDialogClass(this);
            restorecontroller.initialize(name, path, stage, 0);
            stage.show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void fn_openNewWorkspaceWindow() {
        try {
            FXMLLoader loader = new FXMLLoader(workSpaceController.class.getResource("workspacewindow.fxml"));
            Parent root = loader.load();
            // Each call makes a new stage, so closeApp closes only the latest dialog.
            primaryStage = new Stage();
            primaryStage.initModality(Modality.APPLICATION_MODAL);
            primaryStage.setTitle("New workspace");
            primaryStage.getIcons().add(new Image("Resources/logo.gif"));
            primaryStage.setScene(new Scene(root));
            WorkSpaceWindowController controller = loader.getController();
            controller.setExternalDialogClass(this);
            primaryStage.show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setFolderLocation(String folderLocation) {
        this.folderLocation = folderLocation;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * Builds the workspace folderLocation/folderName as the first-run workspace is built: the
     * experiment list with the version header, export.txt, Icons, and bin and src copied from the
     * install folder.
     */
    public void Write() {
        File workspace = new File(folderLocation, folderName);
        // Also creates missing parent folders; the result is not checked.
        workspace.mkdirs();
        try {
            // The list file starts with three header lines: the version number, the version name
            // and "Version_Bit>x_" followed by the bit number.
            writeLines(new File(workspace, NativePath.explistextension), List.of(
                    "Version_Number>" + LicenseValidator.getInstance().fngetCurrentVersionNumber(),
                    "Version_Name>" + LicenseValidator.getInstance().fngetSoftwareVersionType(),
                    "Version_Bit>x_" + NativePath.bitNumber));
            // Creates an empty export.txt and leaves an existing one alone.
            new File(workspace, "export.txt").createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        new File(workspace, "Icons").mkdir();
        SaveFiles.CopyDirectory("-r", NativePath.szDllPath + File.separator + "bin_x64", workspace + File.separator + "bin" + File.separator + "bin_x64");
        SaveFiles.CopyDirectory("-r", NativePath.szDllPath + File.separator + "bin_x86", workspace + File.separator + "bin" + File.separator + "bin_x86");
        // Source code is copied only when the full version name does not contain "acad".
        if (!NativePath.fullVersion.contains("acad")) {
            SaveFiles.CopyDirectory("-r", NativePath.szSrcPath, workspace + File.separator + "src");
        }
    }

    /** Shows workspace.txt in the list, when the list page is up. */
    public void getProductsFromFile() {
        // The list is null when this instance was made without loading workSpace.fxml, for example
        // when it is used for file work only.
        if (workspacelist != null) {
            workspacelist.getItems().setAll(readLines(workspaceFile()));
        }
    }

    /**
     * fn_Refresh, fn_RefreshTableAfterSettinItAsCurrent and fn_refreshTableData all only reload
     * the list.
     */
    public void fn_Refresh() {
        getProductsFromFile();
    }

    public void fn_RefreshTableAfterSettinItAsCurrent() {
        getProductsFromFile();
    }

    public void fn_refreshTableData() {
        getProductsFromFile();
    }

    public void closeApp() {
        // Null until the new-workspace dialog has been opened once.
        if (primaryStage != null) {
            primaryStage.close();
        }
    }
}
