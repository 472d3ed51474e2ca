package com.quanenor.NetSim.Simulation.Save;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.File.Xml.Config.ConfigWrite;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.logger;
import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.stage.Modality;
import javafx.stage.Stage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Controller of save.fxml: saves the experiment under a name in the current workspace. The
 * configuration is written into tempDir, then tempDir's files and its log folder are copied to
 * the experiment folder, and the experiment is listed in the workspace's exp_list.nsf. An existing
 * folder of the same name is overwritten only after the OverWrite dialog.
 */
public class SaveWindowController {

    @FXML
    private TextField expName;
    @FXML
    private TextArea description;
    @FXML
    private Label location;
    @FXML
    private Label errorLabel;
    @FXML
    private JFXButton save;
    @FXML
    private JFXButton cancel;

    private Stage stage;

    public void setInfo(Stage stage) {
        this.stage = stage;
    }

    public void initialise() {
        location.setText(workspaceFolder().getPath());
        expName.setText(Global.expNameForConfigFile == null ? "Experiment" : Global.expNameForConfigFile);
        description.setText(Global.comment == null ? "" : Global.comment);
        cancel.setOnAction(e -> stage.close());
        save.setOnAction(e -> saveAction());
    }

    private void saveAction() {
        String name = expName.getText().trim();
        if (!name.matches("[A-Za-z0-9._ -]{1,30}")) {
            errorLabel.setText("Use up to 30 letters, digits, spaces, '.', '_' or '-'.");
            return;
        }
        Global.expNameForConfigFile = name;
        Global.comment = description.getText();
        File folder = new File(workspaceFolder(), name);
        if (folder.exists()) {
            openOverWrite(name, folder);
            return;
        }
        folder.mkdirs();
        Global.savedpath = folder.getPath();
        descripationupdate(name);
        Loading loadingObj = new Loading();
        Thread thread = new Thread(() -> {
            loadingObj.start(name, Global.savedpath);
            ConfigWrite write = new ConfigWrite();
            write.setSimulationController(SimulationMain.variablesObj.getRunSimulationWindowController());
            write.start();
            secondSavedAction();
            loadingObj.stop();
            Platform.runLater(() -> SimulationMain.primaryStage.setTitle(Global.networkName + ". Workspace Name: " + Global.workspaceName + ". Experiment Name: " + name));
        });
        thread.setDaemon(true);
        thread.start();
        stage.close();
    }

    private void openOverWrite(String name, File folder) {
        try {
            FXMLLoader loader = new FXMLLoader(SaveWindowController.class.getResource("overwrite.fxml"));
            Parent root = loader.load();
            Stage overStage = new Stage();
            overStage.initModality(Modality.APPLICATION_MODAL);
            overStage.setTitle("Overwrite Experiment");
            overStage.getIcons().add(new Image("/CSS/pc.gif"));
            overStage.setScene(new Scene(root));
            overStage.setResizable(false);
            OverWrite overWrite = loader.getController();
            overWrite.initialize(name, workspaceFolder().getPath(), overStage, names(new File(Global.tempDir)), names(new File(Global.tempDir, "log")), stage);
            overStage.show();
        } catch (IOException e) {
            logger.log(e);
        }
    }

    /** Copies tempDir's files and its log folder into the experiment folder Global.savedpath. */
    public void secondSavedAction() {
        File target = new File(Global.savedpath);
        target.mkdirs();
        for (String name : names(new File(Global.tempDir))) {
            try {
                fnCopyFile(new File(Global.tempDir, name), new File(target, name));
            } catch (IOException e) {
                logger.log(e);
            }
        }
        try {
            File log = new File(Global.tempDir, "log");
            if (log.isDirectory()) {
                copyDirectory(log, new File(target, "log"));
            }
        } catch (IOException e) {
            logger.log(e);
        }
        Global.isSaved = true;
        Global.isClickHappen = false;
    }

    /**
     * Lists the experiment in the workspace's exp_list.nsf as "#recent@name>date>network",
     * replacing an earlier line of the same name, and keeps its description on the line after.
     */
    public static void descripationupdate(String expName) {
        File list = new File(workspaceFolder(), Global.explistextension);
        try {
            List<String> lines = list.exists() ? new ArrayList<>(Files.readAllLines(list.toPath())) : new ArrayList<>();
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).startsWith("#recent@" + expName + ">")) {
                    lines.remove(i);
                    if (i < lines.size() && lines.get(i).startsWith("Description>")) {
                        lines.remove(i);
                    }
                    break;
                }
            }
            lines.add("#recent@" + expName + ">" + new SimpleDateFormat("MMM dd yyyy, HH:mm:ss aa").format(new Date()) + ">" + Global.networkName);
            lines.add("Description>" + (Global.comment == null ? "" : Global.comment.replace('\n', ' ')));
            Files.write(list.toPath(), lines);
        } catch (IOException e) {
            logger.log(e);
        }
    }

    public static void fnCopyFile(File source, File target) throws IOException {
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public void copyDirectory(File source, File target) throws IOException {
        if (source.isDirectory()) {
            target.mkdirs();
            for (String name : source.list()) {
                copyDirectory(new File(source, name), new File(target, name));
            }
        } else {
            fnCopyFile(source, target);
        }
    }

    private static File workspaceFolder() {
        return new File(Global.workspacePath + File.separator + Global.workspaceName);
    }

    private static ArrayList<String> names(File folder) {
        ArrayList<String> names = new ArrayList<>();
        File[] files = folder.listFiles(File::isFile);
        if (files != null) {
            for (File file : files) {
                names.add(file.getName());
            }
        }
        return names;
    }
}
