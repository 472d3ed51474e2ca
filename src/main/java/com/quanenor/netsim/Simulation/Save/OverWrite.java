/*
 * Drives the confirmation dialog shown when a save would reuse an existing experiment folder.
 * initialize fills in the warning text and wires two buttons: Cancel closes only this dialog, and
 * OK works out the target folder, deletes it recursively and recreates it with a log subfolder. OK
 * then saves on a daemon thread while this dialog and the other stage close at once. That thread
 * shows the Loading window, writes the configuration and copies the given file names from
 * Global.tempDir, plus the given log names from its log folder when that folder exists.
 * Global.isSaved and Global.savedpath are shared with the rest of the save code.
 */
package com.quanenor.NetSim.Simulation.Save;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.File.Xml.Config.ConfigWrite;
import com.quanenor.NetSim.Simulation.SimulationMain;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Label;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

public class OverWrite {
    @FXML
    private Label maincontent;
    @FXML
    private JFXButton cancel;
    @FXML
    private JFXButton ok;
    private Stage stage;
    /**
     * One progress window per dialog; the save thread starts it and stops it on both success and
     * failure.
     */
    Loading loadingObj = new Loading();

    /**
     * arrayList holds file names relative to Global.tempDir and logfileslist holds names relative
     * to its log folder; stage is this dialog, and mainstage is a second window closed along with
     * it.
     */
    public void initialize(String expname, String workspace, Stage stage, ArrayList<String> arrayList, ArrayList<String> logfileslist, Stage mainstage) {
        this.stage = stage;
        maincontent.setText("You are attempting to name/rename an experiment with the name of a pre-existing folder. If you continue with this action all existing data inside that folder will get deleted and overwritten. We recommend you use a different name. Do you wish to overwrite?");
        maincontent.setTextAlignment(TextAlignment.JUSTIFY);
        renamaAction();
        rewriteAction(expname, workspace, arrayList, logfileslist, mainstage);

    }

    private void rewriteAction(String expName, String workspace, ArrayList<String> arrayList, ArrayList<String> logfileslist, Stage mainstage) {
        ok.setOnAction(event -> {
            // bin[0] is the text before the first "bin" in binFolder, e.g. "/opt/app/" for
            // "/opt/app/bin"; the save goes beside the opened experiment only when its folder lies
            // outside that tree.
            String[] bin = Global.binFolder.split("bin");
            File savepath;
            File logpath;

            if (!Global.openFilePath.equalsIgnoreCase("Nothing") && !Global.openFileDir.contains(bin[0])) {
                // Example: "/ws/old/Configuration.netsim" leaves "/ws/old/", whose parent is
                // "/ws", so experiment "exp2" is saved as /ws/exp2, next to the opened one.
                String path = (Global.openFilePath.split("Configuration.netsim")[0]);

                File a = new File(path);

                savepath = new File(a.getParent() + "/" + expName);//for Project name
                logpath = new File(a.getParent() + File.separator + expName + File.separator + "log");//for Project name
            } else {
                // When no file was opened, or the opened one lies inside that tree, the save goes
                // under workspacePath/workspaceName/expName instead.
                savepath = new File(Global.workspacePath + File.separator + Global.workspaceName + File.separator + expName);//for Project name
                logpath = new File(Global.workspacePath + File.separator + Global.workspaceName + File.separator + expName + File.separator + "log");//for Project name
            }
            Global.savedpath = savepath.toString();

            // Existing content is removed before mkdirs so nothing from the earlier experiment
            // stays beside the new files; a failed delete is only printed, and saving goes on.
            if (savepath.exists()) {
                try {
                    delete(savepath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            savepath.mkdirs();
            logpath.mkdirs();
            SaveWindowController.descripationupdate(expName);

            Runnable task1 = () -> {
                try {
                    // The location shown is workspace + "/" + expName, which need not equal
                    // savepath when the opened-file branch was taken.
                    loadingObj.start(expName, workspace + "/" + expName);
                    ConfigWrite write = new ConfigWrite();
                    write.setSimulationController(SimulationMain.variablesObj.getRunSimulationWindowController());
                    write.start();

                    for (int i = 0; i < arrayList.size(); i++) {
                        System.out.println(arrayList.get(i));
                        try {
                            SaveWindowController.fnCopyFile(new File(Global.tempDir + File.separator + arrayList.get(i)), new File(savepath + File.separator + arrayList.get(i)));
                            // Set for each successful copy; a failed copy is printed and the loop
                            // goes on with the next name.
                            Global.isSaved = true;
                            Global.isClickHappen = false;
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }

                    // Log names are copied only when tempDir has a log folder, and each goes into
                    // the log folder made above.
                    if (new File(Global.tempDir + File.separator + "log").exists()) {
                        for (int i = 0; i < logfileslist.size(); i++) {
                            try {
                                SaveWindowController.fnCopyFile(new File(Global.tempDir + File.separator + "log" + File.separator + logfileslist.get(i)), new File(logpath + File.separator + logfileslist.get(i)));
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                    // Saved from the close popup: the module ends now, as funcSave1 does.
                    if (Global.exitstatus) {
                        Methods.closeActiveProcess();
                        System.exit(1);
                    }
                    // Lets Loading close its window once no tracked thread is marked busy.
                    loadingObj.stop();

                } catch (Exception e11) {
                    e11.printStackTrace();
                    // Posted after the OK handler, so it undoes the isSaved that the handler sets.
                    Platform.runLater(() -> {
                        Global.isSaved = false;
                        new Alert(Alert.AlertType.ERROR,
                                "Saving the experiment failed: " + e11.getMessage()).show();
                    });
                    loadingObj.stop();
                }
            };
            Thread backgroundThread = new Thread(task1);
            backgroundThread.setDaemon(true);
            backgroundThread.start();

            // The title shows networkName, except for 5G_NR_mmWave, whose title is built from
            // saornsa and nsaoption; both networkType branches set the same text.
            if (Global.networkType.equalsIgnoreCase("Open_network")) {
                if (!Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
                    SimulationMain.primaryStage.setTitle(Global.networkName + ". Workspace Name: " + Global.workspaceName + ". Experiment Name: " + expName);
                } else {
                    SimulationMain.primaryStage.setTitle("5G-NR_" + Global.saornsa + "_" + Global.nsaoption + ". Workspace Name: " + Global.workspaceName + ". Experiment Name: " + expName);
                }
            } else {
                if (!Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
                    SimulationMain.primaryStage.setTitle(Global.networkName + ". Workspace Name: " + Global.workspaceName + ". Experiment Name: " + expName);
                } else {
                    SimulationMain.primaryStage.setTitle("5G-NR_" + Global.saornsa + "_" + Global.nsaoption + ". Workspace Name: " + Global.workspaceName + ". Experiment Name: " + expName);
                }
            }

            // This is set as soon as the thread starts; a failed save clears it again.
            Global.isSaved = true;
            // Both windows close without waiting for the save thread to finish.
            stage.close();
            mainstage.close();
        });
    }

    public void renamaAction() {
        cancel.setOnAction(event -> {
            stage.close();
        });
    }

    /**
     * Deletes depth-first: children go first, then the directory, which is removed only if the
     * recheck finds it empty.
     */
    public void delete(File file)
            throws IOException {

        if (file.isDirectory()) {
            //directory is empty, then delete it
            if (file.list().length == 0) {
                file.delete();

            } else {

                //list all the directory contents
                String files[] = file.list();

                for (String temp : files) {
                    //construct the file structure
                    File fileDelete = new File(file, temp);
                    //recursive delete
                    delete(fileDelete);
                }

                //check the directory again, if empty then delete it
                if (file.list().length == 0) {
                    file.delete();

                }
            }

        } else {
            file.delete();

        }
    }
}
