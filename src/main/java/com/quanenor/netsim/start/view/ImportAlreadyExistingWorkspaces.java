/*
 * The controller scans each folder under Client.szAppdatapath whose name has the same version
 * type, major and minor number as this build, and reads that folder's GUIConfigurations workspace
 * list. Each list line is split on "<". A line with at least four fields, whose folder
 * fields[1]/fields[0] still exists, becomes a ticked check box that carries those fields. OK
 * passes the ticked fields to workSpaceController.updateWorkspaceList. Both OK and Cancel then
 * close the stage and show the first-run popup when no workspace is current.
 */
package com.quanenor.netsim.start.view;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.model.license.LicenseValidator;
import com.quanenor.netsim.start.HomeScreenFXML;
import com.quanenor.netsim.start.view.components.workSpaceController;
import com.quanenor.netsim.view.Client;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.DecimalFormat;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * Controller of importalreadyexistingworks.fxml: lists the workspaces that an earlier build of
 * the same version recorded, and adds the ticked ones to this build's workspace list.
 */
public class ImportAlreadyExistingWorkspaces {

    @FXML
    private Label mainlabel;
    @FXML
    private VBox workspacelist;
    @FXML
    private JFXButton ok, cancel;

    public void initialize(boolean initialize, Stage stage) {
        mainlabel.setText("Workspaces of an earlier build of this version were found. Select the workspaces to import.");
        LicenseValidator licence = LicenseValidator.getInstance();
        String[] version = licence.fngetCurrentVersionNumber().split("\\.");
        // This assumes the version has at least a major and a minor part. For example, type "X"
        // with version "13.2.5" gives the prefix "X13.2." and the current name "X13.2.5".
        String prefix = licence.fngetSoftwareVersionType() + version[0] + "." + version[1] + ".";
        String current = licence.fngetSoftwareVersionType() + licence.fngetCurrentVersionNumber();
        File[] folders = new File(Client.szAppdatapath).listFiles();
        // listFiles returns null when the path is not a readable directory, and that case is
        // treated as no folders.
        for (File folder : folders == null ? new File[0] : folders) {
            File list = new File(folder, "GUIConfigurations" + File.separator + NativePath.workspaceextension);
            // With the example above, "X13.2.4_a" is read, while "X13.2.5_a" (this build) and
            // "X13.1.0_a" are skipped.
            if (folder.getName().startsWith(prefix) && !folder.getName().startsWith(current + "_") && list.exists()) {
                try {
                    for (String line : Files.readAllLines(list.toPath(), Charset.defaultCharset())) {
                        String[] fields = line.split("<");
                        // Four fields are needed because the OK handler reads fields[0] to
                        // fields[3].
                        if (fields.length > 3 && new File(fields[1], fields[0]).exists()) {
                            CheckBox box = new CheckBox(fields[0] + "  (" + fields[1] + ")");
                            box.setSelected(true);
                            // The split fields ride on the box so the OK handler can pass them on
                            // without parsing the line again.
                            box.setUserData(fields);
                            workspacelist.getChildren().add(box);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        ok.setOnAction(event -> {
            workSpaceController workSpace = new workSpaceController();
            for (javafx.scene.Node node : workspacelist.getChildren()) {
                // Only check boxes are ever added to workspacelist, so each node is one.
                CheckBox box = (CheckBox) node;
                String[] fields = (String[]) box.getUserData();
                if (box.isSelected()) {
                    try {
                        workSpace.updateWorkspaceList(fields[0], fields[1], fields[2], fields[3]);
                    } catch (IOException e) {
                        // A workspace that fails to import is reported, and the remaining ticked
                        // ones are still processed.
                        e.printStackTrace();
                    }
                }
            }
            stage.close();
            firstRunWhenNoneIsCurrent();
        });
        cancel.setOnAction(event -> {
            stage.close();
            firstRunWhenNoneIsCurrent();
        });
    }

    /** With no current workspace (Cancel, or none of the imported was current), the first-run popup makes one. */
    private static void firstRunWhenNoneIsCurrent() {
        // The name is reset first so the check sees only what getCurrentworkspace sets, not a
        // value left over from earlier.
        HomeScreenFXML.name = null;
        HomeScreenFXML.getInstance().getCurrentworkspace();
        if (HomeScreenFXML.name == null) {
            HomeScreenFXML.loadWorkspacePopup();
        }
    }

    /** A size in bytes in the largest unit that keeps it at 1 or more, e.g. 1536 gives "1.5 KB". */
    public static String formatFileSize(double bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Division stops at TB, so larger sizes stay in TB. For example, 5,000,000 gives 4882.8
        // after one step and 4.77 after two, which prints as "4.8 MB".
        while (bytes >= 1024 && unit < units.length - 1) {
            bytes /= 1024;
            unit++;
        }
        // The pattern keeps at most one decimal and groups thousands, so 1024 TB or more prints
        // with separators.
        return new DecimalFormat("#,##0.#").format(bytes) + " " + units[unit];
    }
}
