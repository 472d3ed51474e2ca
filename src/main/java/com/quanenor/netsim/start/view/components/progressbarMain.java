package com.quanenor.netsim.start.view.components;

import java.io.File;

import javafx.application.Platform;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.image.Image;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * Progress window shown while a workspace is built. start and stop are called from a worker
 * thread; the window itself is built and closed on the FX thread, in call order.
 */
public class progressbarMain {

    private Stage stage;

    /**
     * Shows title, the two lines of explanation, the workspace name and its location under an
     * endless progress bar. installDir is the install folder, whose logo is the window icon.
     */
    public void start(String title, String top, String top1, String workspaceName, String path, String installDir, int type) {
        Platform.runLater(() -> {
            stage = new Stage();
            stage.initStyle(StageStyle.UTILITY);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setTitle(title);
            stage.getIcons().add(new Image(new File(installDir + "Docs" + File.separator + "Icons" + File.separator + "logo.png").toURI().toString()));
            ProgressBar progressBar = new ProgressBar(ProgressBar.INDETERMINATE_PROGRESS);
            progressBar.setPrefWidth(400);
            VBox box = new VBox(10, new Label(top), new Label(top1), new Label(workspaceName), new Label(path), progressBar);
            box.setPadding(new Insets(15));
            stage.setScene(new Scene(box));
            stage.setResizable(false);
            stage.setOnCloseRequest(event -> event.consume());
            stage.show();
        });
    }

    public void stop() {
        Platform.runLater(() -> {
            if (stage != null) {
                stage.close();
            }
        });
    }
}
