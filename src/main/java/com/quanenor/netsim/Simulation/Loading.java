/*
 * Runs a loading window. start shows the network name and an animated image, then a background
 * task walks the xml, icons and bin directories to collect one message per .xml, .png or .dll
 * file. It replays those messages three times through a label bound to the task's message, then
 * switches the label to fixed text. stop polls Variables.threadMap on the shared pool until no
 * entry holds 1, then closes the stage on the FX thread, while the cancel button closes it at
 * once.
 */
package com.quanenor.NetSim.Simulation;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import javafx.application.Platform;
import javafx.concurrent.Task;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;

public class Loading {

    /**
     * Progress messages built by addFilestoArray; entries are only ever added, so they stay for
     * the life of this controller.
     */
    ArrayList<String> filename = new ArrayList<String>();
    @FXML
    private Label networkname;
    @FXML
    private Label dynamiclabel;
    @FXML
    private ImageView image;
    @FXML
    private JFXButton cancel;

    public Stage loadingstage;

    public void start(String name, String xml, String icons, String bin, Stage stage) {
        networkname.setText(name);
        image.setImage(new Image("CSS/progress.gif"));

        // Runs off the FX thread; updateMessage hands each text to the FX thread. Three passes at
        // 200, 300 and 300 ms take about 0.8 s per message, e.g. 10 files keep the label moving
        // for about 8 s.
        Task<Void> task1 = new Task<Void>() {
            @Override
            public Void call() throws InterruptedException {

                // If a directory is missing, listFiles returns null and the recursion throws, so
                // the task fails, setOnSucceeded never runs and the label stays bound.
                addFilestoArray(new File(xml));
                addFilestoArray(new File(icons));
                addFilestoArray(new File(bin));
                for (int i = 0; i < filename.size(); i++) {
                    Thread.sleep(200);
                    updateMessage(filename.get(i));
                }

                for (int i = 0; i < filename.size(); i++) {
                    Thread.sleep(300);
                    updateMessage(filename.get(i));
                }
                for (int i = 0; i < filename.size(); i++) {
                    Thread.sleep(300);
                    updateMessage(filename.get(i));
                }
                return null;
            }
        };

        // Bound before the thread starts so no message is lost; a bound label rejects setText,
        // hence the unbind on success.
        dynamiclabel.textProperty().bind(task1.messageProperty());

        task1.setOnSucceeded(event -> {
            dynamiclabel.textProperty().unbind();
            dynamiclabel.setText("Processing files");
        });
        Thread thread = new Thread(task1);
        thread.setDaemon(true);
        thread.start();
        cancelButtonAction(stage);
    }

    public void stop(Stage stage) {
        checkThread(stage);
    }

    /**
     * The loop ends only when no entry of Variables.threadMap holds 1, waiting 500 via
     * Methods.initialDelay between scans; an empty map ends it on the first scan.
     */
    private void checkThread(Stage stage) {
        Runnable task = () -> {
            int status;
            while (true) {
                logger.logTimeStamp("Thread check in Loading");
                status = 0;
                for (Map.Entry<Thread, Integer> entry : Variables.threadMap.entrySet()) {
                    if (entry.getValue() == 1) {
                        status = 1;
                        break;
                    }
                }
                if (status != 1) {
                    break;
                } else Methods.initialDelay("check Thread", 500);
            }
            if (status == 0) {
                // Stage calls must run on the FX thread, and this runnable is on the pool.
                Platform.runLater(() -> {
                    stage.close();
                    // the window may be shown only after this (its start is posted from another
                    // thread): it then closes as soon as it shows
                    stage.setOnShown(event -> stage.close());
                    logger.logTimeStamp("END loadingstage");
                });
            }
        };
        Global.threadPool.execute(task);
    }

    /**
     * Recurses into every subdirectory. Suffix checks are case-sensitive, so "A.PNG" adds nothing,
     * and message order follows listFiles.
     */
    private void addFilestoArray(File file) {
        for (File child : file.listFiles()) {

            if (child.isFile()) {
                if (child.getName().endsWith(".xml")) {
                    filename.add("Reading " + child.getName() + " file");
                }
                if (child.getName().endsWith(".png")) {
                    filename.add("Configuring " + child.getName() + " icon");
                }
                if (child.getName().endsWith(".dll")) {
                    filename.add("Setting up " + child.getName() + " file");
                }
            } else {
                addFilestoArray(child);
            }

        }

    }

    private void cancelButtonAction(Stage stage) {
        cancel.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                stage.close();
                Methods.closeSimulationWindow();
                Methods.closeActiveProcess();

            }
        });
    }

}
