/*
 * Shows a modal progress window while an experiment is saved and closes it once the background
 * work has finished. start gives window construction to the shared thread pool, which builds the
 * scene and posts the stage creation to the FX thread; it also runs a task that steps through the
 * names in Global.tempDir to feed the progress label and then shows a recursive file count. stop
 * starts a poller that waits until no entry in Variables.threadMap is marked 1 and until start has
 * posted the stage, then closes it. start must be called before stop on the same instance, or the
 * poller waits on the latch indefinitely.
 */
package com.quanenor.NetSim.Simulation.Save;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javafx.application.Platform;
import javafx.concurrent.Task;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.stage.Modality;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class Loading {
    /**
     * The progress line, used by both the FX-side layout and the message task; it is created here
     * so start can bind it before the stage exists.
     */
    private Label label1 = new Label();
    /**
     * Assigned on the FX thread inside the runnable that start posts, so it stays null until that
     * runnable has run.
     */
    public Stage loadingstage;
    /** Counted down once start has posted the making of loadingstage, which close must follow. */
    private final CountDownLatch stagePosted = new CountDownLatch(1);

    public Loading() {
    }

    public void start(String name, String folder) {
        Runnable task = () -> {
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(getClass().getResource("LoadingWindow.fxml"));
            AnchorPane rootpane = new AnchorPane();
            try {
                // If loading fails, an error dialog is shown and the empty AnchorPane created
                // above is kept, so the window still appears with only the labels added below.
                rootpane = loader.load();
            } catch (IOException e) {
                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog("FILE_MISSING", e.toString(), null, "Error");
            }
            Scene scene = new Scene(rootpane, 420, 192);
            // Copied into an effectively final local so the FX lambda can capture it.
            AnchorPane finalRootpane = rootpane;
            Platform.runLater(() -> {
                logger.logTimeStamp("Start loadingstage");
                loadingstage = new Stage();
                loadingstage.setTitle("Save Experiment");
                loadingstage.setScene(scene);
                loadingstage.getIcons().add(new Image("CSS/pc.gif"));
                loadingstage.initModality(Modality.APPLICATION_MODAL);

                Label label = new Label(name);
                // Arguments are x, y, wrap, preferred width 380 and height 20; the three labels
                // are stacked at y 99, 119 and 139.
                setLabel(label, 135, 99, true, 380, 20);
                setLabel(label1, 29, 139, true, 380, 20);
                label.setFont(Font.font("Tohama", FontWeight.BOLD, FontPosture.REGULAR, 12));
                Label location = new Label(folder);
                setLabel(location, 82, 119, true, 380, 20);
                location.setFont(Font.font("Tohama", FontWeight.BOLD, FontPosture.REGULAR, 12));


                finalRootpane.getChildren().add(label);
                finalRootpane.getChildren().add(label1);
                finalRootpane.getChildren().add(location);
                loadingstage.show();

                // Consuming the request stops the user from closing the window; only close() in
                // checkThread removes it.
                loadingstage.setOnCloseRequest(event -> {
                    event.consume();
                });
                Rectangle2D primScreenBounds = Screen.getPrimary().getVisualBounds();
                // Centres the window after show(), when the stage has its real size: with a
                // 1920-wide visual area and a stage 420 wide, x is (1920 - 420) / 2 = 750.
                loadingstage.setX((primScreenBounds.getWidth() - loadingstage.getWidth()) / 2);
                loadingstage.setY((primScreenBounds.getHeight() - loadingstage.getHeight()) / 2);
            });
            // Counts down after the posting, not after the FX runnable has run; because
            // Platform.runLater runs posted runnables in order, the close that checkThread posts
            // after await still runs after loadingstage is set.
            stagePosted.countDown();
        };
        Global.threadPool.execute(task);
        Task<Void> task1 = new Task<Void>() {
            @Override
            public Void call() throws InterruptedException {
                File[] files = new File(Global.tempDir).listFiles();
                //If this pathname does not denote a directory, then listFiles() returns null.
                for (File file : files) {
                    // The regex matches a backslash or a slash, so the last piece is the bare
                    // entry name whichever separator the path uses.
                    String[] dest1 = (file.toString()).split("[\\\\/]");
                    String destFileName1 = dest1[dest1.length - 1];
                    // No copying happens in this task: each top-level entry name is shown as
                    // progress text for about 6 ms.
                    Thread.sleep(6);
                    updateMessage("copying " + destFileName1);
                }
                return null;
            }
        };

        // Task.updateMessage values reach messageProperty on the FX thread, so the bound label
        // follows each name in turn.
        label1.textProperty().bind(task1.messageProperty());

        task1.setOnSucceeded(event -> {
            // Unbinding comes first, because setting the text of a bound property throws.
            label1.textProperty().unbind();
            label1.setText("Number of files copied " + getFilesCount(new File(Global.tempDir)) + ", Cross checking...");
        });

        Thread thread = new Thread(task1);
        // Runs as a daemon thread, so this display task does not keep the JVM alive at exit.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Counts files recursively and leaves directories themselves out: a folder holding a.xml and a
     * log folder with two files gives 3.
     */
    private static int getFilesCount(File file) {
        File[] files = file.listFiles();
        int count = 0;
        for (File f : files) {
            if (f.isDirectory()) {
                count += getFilesCount(f);
            } else {
                count++;
            }
        }
        return count;
    }

    public void stop() {
        checkThread();
    }

    /**
     * Polls every 500 ms until no entry in Variables.threadMap has the value 1, then, once start
     * has posted the making of the window, closes it on the FX thread. An empty map closes it on
     * the first pass.
     */
    private void checkThread() {
        Runnable task = () -> {
            while (true) {
                logger.logTimeStamp("Thread check in Loading");
                int status = 0;
                for (Map.Entry<Thread, Integer> entry : Variables.threadMap.entrySet()) {
                    if (entry.getValue() == 1) {
                        status = 1;
                        break;
                    }
                }
                if (status != 1)
                    break;
                Methods.initialDelay("check Thread", 500);
            }
            try {
                // Waits until start has posted the stage creation; an interrupt ends the task
                // without closing the window.
                stagePosted.await();
            } catch (InterruptedException e) {
                return;
            }
            Platform.runLater(() -> {
                loadingstage.close();
                logger.logTimeStamp("END loadingstage");
            });
        };
        Global.threadPool.execute(task);
    }

    private void setLabel(Label label, int x, int y, Boolean setWrap, int preWidth, int preHeight) {
        label.setLayoutX(x);
        label.setLayoutY(y);
        label.setWrapText(setWrap);
        label.setPrefWidth(preWidth);
        label.setPrefHeight(preHeight);
    }

}
