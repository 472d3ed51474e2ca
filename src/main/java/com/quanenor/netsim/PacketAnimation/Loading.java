package com.quanenor.NetSim.PacketAnimation;

import com.quanenor.NetSim.Simulation.logger;
import com.quanenor.NetSim.PacketAnimation.view.dockfx.DockPane;

import java.io.IOException;
import java.util.Map;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Loading {
    private Stage loadingstage;
    /**
     * Loads the FXML on a background thread. The Stage is built inside runLater because JavaFX
     * stages must be created on the FX thread.
     */
    public void start() {

        Runnable task = () -> {
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(getClass().getResource("LoadingWindow.fxml"));
            AnchorPane rootpane = new AnchorPane();

            try {
                // If loading fails, rootpane stays an empty AnchorPane, so the scene can still be
                // built.
                rootpane = loader.load();
            } catch (IOException e) {
                Platform.runLater(() -> ErrorMsgs.errormsg("Could not find file", "", "" + e));
            }

            Scene scene = new Scene(rootpane, 290, 140);
            Platform.runLater(() -> {
                logger.logTimeStamp("Start loadingstage");
                loadingstage = new Stage();
                loadingstage.setScene(scene);
                loadingstage.initStyle(StageStyle.UNDECORATED);
                // Shown before centering because the stage width and height are only known after
                // show(). For example, a 1920 px screen and a 290 px stage give x = 815.
                loadingstage.show();

                Rectangle2D primScreenBounds = Screen.getPrimary().getVisualBounds();
                loadingstage.setX((primScreenBounds.getWidth() - loadingstage.getWidth()) / 2);
                loadingstage.setY((primScreenBounds.getHeight() - loadingstage.getHeight()) / 2);

            });
        };
        Thread backgroundThread = new Thread(task);
        // Set the daemon flag to true to terminate the
        // background thread
        // if the main application thread finishes its execution
        backgroundThread.setDaemon(true);
        // Start the background thread
        backgroundThread.start();
    }

    /**
     * Returns at once. The thread check runs in the background, while the stylesheet call runs on
     * the calling thread.
     */
    public void stop(){
        checkThread();
        DockPane.initializeDefaultUserAgentStylesheet();
    }

    /**
     * Polls threadMap once a second until no entry holds 1, then logs and closes the loading stage
     * on the FX thread. An empty
     * map ends the loop on the first pass. Threads that have not registered yet are not waited
     * for.
     */
    private void checkThread(){
        Runnable task = () -> {
            while (true) {
                logger.logTimeStamp("thread check ");
                int status = 0;
                for (Map.Entry<Thread, Integer> entry : variables.threadMap.entrySet()) {
                    // The value is unboxed, so a null value would throw.
                    if (entry.getValue() == 1) {
                        status = 1;
                        break;
                    }
                }
                if (status != 1) {
                    break;
                }
                initialDelay();
            }

            Platform.runLater(() -> {
                logger.logTimeStamp("END loadingstage");
                if (loadingstage != null) {
                    loadingstage.close();
                }
            });
        };
        Thread backgroundThread = new Thread(task);
        // Set the daemon flag to true to terminate the
        // background thread
        // if the main application thread finishes its execution
        backgroundThread.setDaemon(true);
        // Start the background thread
        backgroundThread.start();
    }

    private void initialDelay() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupt ends the polling thread with this exception, and the end log is never
            // reached.
            throw new RuntimeException(e);
        }
    }
}
