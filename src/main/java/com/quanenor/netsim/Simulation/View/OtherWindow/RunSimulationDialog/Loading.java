/*
 * Shows a small undecorated, application-modal loading window and closes it once no entry in
 * Variables.threadMap is marked 1. start() loads LoadingWindow.fxml on a Global.threadPool worker
 * and passes stage creation to the JavaFX thread. stop() starts a second pooled worker that polls
 * the thread map and closes the same stage from the JavaFX thread. Both sides share the
 * loadingstage field, which is assigned only inside start()'s runLater block.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.RunSimulationDialog;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.io.IOException;
import java.util.Map;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Modality;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Loading {

    public Stage loadingstage;

    public void start() {

        Runnable r = () -> {

            // FXML loading runs on the pool worker, off the JavaFX thread; only building and
            // showing the Stage is handed to Platform.runLater.
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(getClass().getResource("LoadingWindow.fxml"));

            AnchorPane rootpane = new AnchorPane();
            // If the FXML cannot be read, an error dialog is requested through ExternalDialogClass
            // and the empty AnchorPane created above is kept, so a blank 343 by 160 window still
            // opens.
            try {
                rootpane = loader.load();
            } catch (IOException e) {
                ExternalDialogClass ed= new ExternalDialogClass();
                ed.createErrorDialog("FILE_MISSING",e.toString(), null, "Error");
            }
            Scene scene = new Scene(rootpane, 343, 160);

            Platform.runLater(() -> {

                logger.logTimeStamp("Start loadingstage");
                loadingstage = new Stage();
                loadingstage.setScene(scene);
                loadingstage.initStyle(StageStyle.UNDECORATED);
                loadingstage.initModality(Modality.APPLICATION_MODAL);

                loadingstage.show();
                // Centering comes after show() because the stage takes its size from the scene
                // when shown; for example, a 1920-wide visual area and a 343-wide stage give x =
                // (1920 - 343) / 2 = 788.5.
                Rectangle2D primScreenBounds = Screen.getPrimary().getVisualBounds();
                loadingstage.setX((primScreenBounds.getWidth() - loadingstage.getWidth()) / 2);
                loadingstage.setY((primScreenBounds.getHeight() - loadingstage.getHeight()) / 2);
            });
        };
        Global.threadPool.execute(r);
    }

    public void stop() {

        checkThread();

    }

    /**
     * Loops on a pooled worker: any map value equal to 1 means a tracked thread is still busy, so
     * it calls Methods.initialDelay with 500 and checks again. Once no value is 1, including when
     * the map is empty, it closes the stage on the JavaFX thread and leaves the loop.
     */
    private void checkThread() {
        Runnable r = () -> {
            while (true) {
                logger.logTimeStamp("Thread check in Loading");
                int status = 0;
                for (Map.Entry<Thread, Integer> entry : Variables.threadMap.entrySet()) {
                    if (entry.getValue() == 1) {
                        status = 1;
                        break;
                    }
                }
                if (status == 1) {
                    Methods.initialDelay("check Thread", 500);
                } else {
                    Platform.runLater(() -> {
                        loadingstage.close();
                        logger.logTimeStamp("END loadingstage");
                    });
                    break;
                }
            }
        };

        Global.threadPool.execute(r);
    }
}
