package com.quanenor.NetSim.Simulation.Save;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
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
 * folder of the same name is overwritten only after the OverWrite dialog. Saved from the close
 * popup (Global.exitstatus), the module ends once the experiment is written, as funcSave1 does.
 */
public class SaveWindowController {

    @FXML
    private TextField expName;
    @FXML
    private TextArea description;
    /** Not named "location": FXMLLoader puts the FXML's URL into an @FXML field of that name. */
    @FXML
    private Label saveLocation;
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
        saveLocation.setText(workspaceFolder().getPath());
        expName.setText(Global.expNameForConfigFile == null ? "Experiment" : Global.expNameForConfigFile);
        description.setText(Global.comment == null ? "" : Global.comment);
        // Leaving the dialog unsaved also leaves the close popup's request to end the module.
        cancel.setOnAction(e -> {
            Global.exitstatus = false;
            stage.close();
        });
        stage.setOnCloseRequest(e -> Global.exitstatus = false);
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
        // The home screen's preview of the experiment; taken here, on the FX thread.
        Methods.saveAsPng(SimulationMain.variablesObj.getMainTabObj().getMainGridPane());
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
            try {
                ConfigWrite write = new ConfigWrite();
                write.setSimulationController(SimulationMain.variablesObj.getRunSimulationWindowController());
                write.start();
                secondSavedAction();
            } finally {
                loadingObj.stop();
            }
            if (Global.exitstatus) {
                Methods.closeActiveProcess();
                System.exit(1);
            }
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
        // The experiment always gets its log folder, as OverWrite makes it too.
        new File(target, "log").mkdirs();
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
     * Lists the experiment in the workspace's exp_list.nsf as the home screen does: the entry
     * "#recent@name>dd-MM-yyyy HH:mm:ss>network" goes first, below the header lines, and an
     * earlier entry of the same name is dropped.
     */
    public static void descripationupdate(String expName) {
        File list = new File(workspaceFolder(), Global.explistextension);
        try {
            List<String> lines = list.exists() ? new ArrayList<>(Files.readAllLines(list.toPath())) : new ArrayList<>();
            lines.removeIf(line -> line.startsWith("#recent@" + expName + ">"));
            int index = 0;
            while (index < lines.size() && !lines.get(index).startsWith("#")) {
                index++;
            }
            lines.add(index, "#recent@" + expName + ">" + new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()) + ">" + Global.networkName);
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
