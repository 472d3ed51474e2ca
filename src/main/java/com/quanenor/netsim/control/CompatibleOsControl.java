package com.quanenor.netsim.control;

import com.quanenor.netsim.model.CompatibleOsModel;
import javafx.application.Platform;
import javafx.scene.control.Alert;

/**
 * Checks at start that the screen is large enough for the program and warns the user if not.
 */
public class CompatibleOsControl {

    private static CompatibleOsControl instance = null;

    private CompatibleOsControl() {

    }

    public static CompatibleOsControl getInstance() {
        if (instance == null) {
            instance = new CompatibleOsControl();
        }
        return instance;
    }

    /**
     * Runs on the start-up thread, so the warning is shown on the FX thread.
     */
    public void fnCheckCompatibleControl() {
        if (CompatibleOsModel.getInstance().fnCheckCompatibleModel()) {
            Platform.runLater(() -> {
                Alert alert = new Alert(Alert.AlertType.WARNING);
                alert.setTitle("Compatibility");
                alert.setHeaderText("Screen resolution");
                alert.setContentText("The screen is smaller than 1024x768; some windows may not fit.");
                alert.show();
            });
        }
    }
}
