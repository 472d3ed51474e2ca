/*
 * Import checks that the chosen folder holds a Configuration.netsim and that the workspace has no
 * folder of the same name. It then reads the network name, copies the folder into the workspace,
 * records it in the list through the Open page's controller, refreshes that page and closes.
 * setExternalOpen_Controller and setStage must both be called before Import is pressed.
 */
package com.quanenor.netsim.start.view.components.Import;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.start.Mainfile;
import com.quanenor.netsim.start.view.components.Export.exportWindowController;
import com.quanenor.netsim.start.view.components.Open.OpenController_new;

import java.io.File;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;

/**
 * Controller of importexperiment.fxml: copies a chosen experiment folder (one holding a
 * Configuration.netsim) into the current workspace and lists it there.
 */
public class importExpController {

    @FXML
    private Label mainlabel;
    @FXML
    private TextField path;
    @FXML
    private JFXButton browse, importbutton, cancel;

    private Stage stage;
    private OpenController_new openController;

    public void initialize(boolean initialize) {
        mainlabel.setText("Choose the experiment folder to import into the current workspace.");
        browse.setOnAction(event -> {
            File folder = new DirectoryChooser().showDialog(stage);
            if (folder != null) {
                path.setText(folder.getAbsolutePath());
            }
        });
        importbutton.setOnAction(event -> {
            File experiment = new File(path.getText());
            File config = new File(experiment, "Configuration.netsim");
            // The workspace path is built at click time, so it follows the workspace that is
            // current then.
            String workspace = NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName;
            if (!config.exists()) {
                mainlabel.setText("No Configuration.netsim in " + experiment);
            } else if (new File(workspace, experiment.getName()).exists()) {
                mainlabel.setText(experiment.getName() + " already exists in the workspace.");
            } else {
                try {
                    // The network name is read before the copy so Mainfile.networkName holds this
                    // experiment's network when the list is updated. If the read throws, nothing
                    // is copied.
                    Mainfile.fn_ReadNetworkName(config.getPath());
                    new exportWindowController().copyDirectory(experiment, new File(workspace, experiment.getName()));
                    // The 4-argument form keeps the other lines of the list (the descriptions)
                    openController.updateRecentList(experiment.getName(), workspace, Mainfile.networkName, true);
                    openController.refresh();
                    stage.close();
                } catch (Exception e) {
                    // Any failure, from the read, the copy or the list update, is shown, and the
                    // window stays open.
                    mainlabel.setText("Unable to import: " + e.getMessage());
                }
            }
        });
        cancel.setOnAction(event -> stage.close());
    }

    public void setExternalOpen_Controller(OpenController_new openController) {
        this.openController = openController;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }
}
