/*
 * Asks one confirmation question, chosen by the mode. OK runs the copy and then closes the dialog,
 * and Cancel only closes it. setStage must be called before either button is pressed, since both
 * handlers close that stage.
 */
package com.quanenor.netsim.start.view.components.Open;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.model.global.SaveFiles;

import java.io.File;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.stage.Stage;

/**
 * Controller of reset.fxml: copies the install folder's source code (source mode) or binaries
 * over those of the current workspace.
 */
public class resetController {

    @FXML
    private Label mainlabel;
    @FXML
    private JFXButton ok, cancel;

    private Stage stage;

    public void initialize(boolean sourceMode) {
        // The workspace path is fixed at the moment initialize runs.
        String workspace = NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName;
        mainlabel.setText(sourceMode ? "Replace the source code of the workspace with the installed source code?"
                : "Replace the binaries of the workspace with the installed binaries?");
        ok.setOnAction(event -> {
            if (sourceMode) {
                SaveFiles.CopyDirectory("-r", NativePath.szSrcPath, workspace + File.separator + "src");
            } else {
                // The 64-bit and 32-bit binary folders both go under the workspace's bin folder.
                SaveFiles.CopyDirectory("-r", NativePath.szDllPath + File.separator + "bin_x64", workspace + File.separator + "bin" + File.separator + "bin_x64");
                SaveFiles.CopyDirectory("-r", NativePath.szDllPath + File.separator + "bin_x86", workspace + File.separator + "bin" + File.separator + "bin_x86");
            }
            // The dialog closes only after the copy calls have returned.
            stage.close();
        });
        cancel.setOnAction(event -> stage.close());
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }
}
