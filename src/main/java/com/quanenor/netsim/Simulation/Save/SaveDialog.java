/*
 * Opens the save-experiment dialog and runs a repeat save to the folder already recorded in
 * Global.savedpath. funcSave loads save.fxml into a modal window fixed at 590 by 465 and hands the
 * stage to its controller. funcSave1 snapshots the main grid, then on a daemon thread shows the
 * Loading window, writes the configuration, runs SaveWindowController.secondSavedAction and stops
 * the window; when Global.exitstatus is set, it exits the process instead of stopping the window.
 */
package com.quanenor.NetSim.Simulation.Save;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.File.Xml.Config.ConfigWrite;
import com.quanenor.NetSim.Simulation.SimulationMain;

import java.io.IOException;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.scene.control.Alert;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class SaveDialog extends Application {

    /**
     * Copies of the Global values taken at construction; the setters change only this instance's
     * copies.
     */
    private String appData = Global.appData;
    private String tempDir = Global.tempDir;

    public static void main(String[] args) {
        launch(args);
    }

    public String getAppData() {
        return appData;
    }

    public String getTempDir() {
        return tempDir;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public void setTempDir(String tempDir) {
        this.tempDir = tempDir;
    }

    /**
     * Entry point when run as an application: the primary stage is not used, and a separate dialog
     * stage is shown instead.
     */
    @Override
    public void start(Stage primaryStage) throws IOException {
        funcSave("Save Experiment");
    }

    public static void funcSave(String title) throws IOException {
        Parent root = null;
        Stage stage = new Stage();
        FXMLLoader loader = new FXMLLoader(SaveDialog.class.getResource("save.fxml"));

        root = loader.load();
        stage.initModality(Modality.APPLICATION_MODAL);

        Scene scene = new Scene(root);

        stage.setTitle(title);
        stage.setScene(scene);

        stage.getIcons().add(new Image("/CSS/pc.gif"));
        // Equal minimum and maximum sizes, together with setResizable(false), pin the window at
        // 590 by 465.
        stage.setMinWidth(590);
        stage.setMinHeight(465);
        stage.setMaxWidth(590);
        stage.setMaxHeight(465);
        stage.setResizable(false);
        stage.setMaximized(false);
        stage.show();
        SaveWindowController saveWindowController = loader.getController();
        // Runs after show() and passes the stage before initialise, so the controller has its
        // stage when it sets itself up.
        saveWindowController.setInfo(stage);
        saveWindowController.initialise();
    }

    public static void funcSave1() {
        Global.isClickHappen = false;
        // Takes the last segment at either separator: "C:\ws\exp1" and "/ws/exp1" give "exp1".
        String[] dest1 = Global.savedpath.split("[\\\\/]");
        String destFileName1 = dest1[dest1.length - 1];

        Loading loadingObj = new Loading();

        // Runs on the calling thread before the background thread starts, so the PNG shows the
        // grid as it is at this moment.
        Methods.saveAsPng(SimulationMain.variablesObj.getMainTabObj().getMainGridPane());

        Runnable task1 = () -> {
            try {
                loadingObj.start(destFileName1, Global.savedpath);

                ConfigWrite write = new ConfigWrite();
                write.setSimulationController(SimulationMain.variablesObj.getRunSimulationWindowController());
                write.start();
                SaveWindowController saveWindowController = new SaveWindowController();
                // Both branches save the same way; only the exit path differs, and it exits before
                // loadingObj.stop is reached.
                if (!Global.exitstatus) {
                    saveWindowController.secondSavedAction();
                } else {
                    saveWindowController.secondSavedAction();
                    Methods.closeActiveProcess();
                    System.exit(1);
                }
                loadingObj.stop();

            } catch (Exception e11) {
                e11.printStackTrace();
                // Unlike OverWrite, this path leaves isSaved as it is; the error is shown on the
                // FX thread and the progress window still closes.
                Platform.runLater(() -> new Alert(Alert.AlertType.ERROR,
                        "Saving the experiment failed: " + e11.getMessage()).show());
                loadingObj.stop();
            }
        };
        Thread backgroundThread = new Thread(task1);
        backgroundThread.setDaemon(true);
        backgroundThread.start();
    }
}
