/*
 * Export copies the experiment folder into the chosen destination under the experiment's own name,
 * then closes the window. A failure keeps the window open and shows the error. setStage must be
 * called before the buttons are used, because Browse, Export and Cancel use the stage.
 */
package com.quanenor.netsim.start.view.components.Export;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.model.global.NativePath;

import java.io.File;
import java.io.IOException;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;

/**
 * Controller of exportexperiment.fxml: copies the experiment NativePath.current_Exp of the
 * current workspace, or of the folder set in it, into a chosen folder.
 */
public class ExportExperimentController {

    @FXML
    private Label mainlabel;
    @FXML
    private TextField path;
    @FXML
    private JFXButton browse, export, cancel;

    private Stage stage;
    /**
     * The default folder is built when the controller is created, from the workspace values
     * current at that moment. setFolder can replace it before Export is pressed.
     */
    private String folder = NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName;

    public void initialize(boolean initialize) {
        mainlabel.setText("Export experiment " + NativePath.current_Exp + " to the folder:");
        // The user's home folder is the default destination.
        path.setText(System.getProperty("user.home"));
        browse.setOnAction(event -> {
            File folder = new DirectoryChooser().showDialog(stage);
            if (folder != null) {
                path.setText(folder.getAbsolutePath());
            }
        });
        export.setOnAction(event -> {
            File experiment = new File(folder, NativePath.current_Exp);
            try {
                // The target is the typed path plus the experiment name, for example home/Exp_3.
                // The copy replaces files that already exist there.
                new exportWindowController().copyDirectory(experiment, new File(path.getText(), NativePath.current_Exp));
                stage.close();
            } catch (IOException e) {
                // The window stays open so another folder can be chosen.
                mainlabel.setText("Unable to export: " + e.getMessage());
            }
        });
        cancel.setOnAction(event -> stage.close());
    }

    /** The folder that holds the experiment. */
    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }
}
