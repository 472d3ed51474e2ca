/*
 * Backs the dialog that picks a SUMO configuration file for a VANET scenario. The path field is
 * read-only, so a path arrives only through the Browse chooser. Accept copies the chosen file's
 * SUMO-related sibling files into Global.tempDir. When the path names an existing file, Accept
 * passes it to the VanetMain set through setVanetMainObj, which starts the conversion. setStage
 * and setVanetMainObj must both run before the buttons are used.
 */
package com.quanenor.NetSim.Simulation.View.NetworkSpecific.Vanet;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Save.SaveWindowController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.io.File;
import java.io.IOException;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.text.TextAlignment;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

public class SumoDialogController {

    @FXML
    private TextField pathTextBox;
    @FXML
    private JFXButton browseButton;
    @FXML
    private  JFXButton acceptButton;
    @FXML
    private JFXButton cancelButton;
    @FXML
    private Label info_label;

    private Stage stage;
    /**
     * path holds the selected file; firstPath remembers that file's folder so the next Browse
     * opens there.
     */
    private String path ="", firstPath;
    private VanetMain vanetMainObj;
    private ExternalDialogClass externalDialogClass = new ExternalDialogClass();

    @FXML
    private void initialize() {
        browseButton.setOnAction(event -> browseAction());
        // stage.close() does not fire the close-request handler that VanetMain installs, so Cancel
        // does not reach Methods.closeSimulationWindow.
        cancelButton.setOnAction(event -> stage.close());
        acceptButton.setOnAction(event -> acceptAction());
        info_label.setTextAlignment(TextAlignment.JUSTIFY);
        info_label.setText("NetSim VANETs module is designed to interface directly with SUMO software. A SUMO configuration file\n"
                + "is required as an input to NetSim.\n\n"
                + "If users wish to run VANETs without interfacing with SUMO then they can do so by clicking on the Cancel\n"
                + "button below and then manually design a network by adding Vehicles and RSU's.\n\n"
                + "Note: The folder designated for SUMO files should contain only SUMO related files such as:\n"
                + "Configuration files - .sumo.cfg / .sumocfg\n"
                + "Network/route/settings/other additional files - *.xml\n"
                + "All files in this folder will be saved by NetSim and will be included during export.\n\n"
                + "Sample SUMO configuration files are available in \nNetSim_Directory>/Docs/Sample_Configuration/VANET");
        setIcons();
        pathTextBox.setEditable(false);
    }

    private void setIcons(){
        // The icon folder becomes a file: URI so Image can load BrowseFile.png from disk, scaled
        // to 25x25.
        String temp = new File(Global.iconFolder).toURI().toASCIIString();
        ImageView imageView = new ImageView(new Image(temp+"/BrowseFile.png",25,25,false,true));
        browseButton.setGraphic(imageView);
    }

    private void browseAction(){
        FileChooser fileChooser =new FileChooser();
        // firstPath is null until a first file has been picked, so the chooser then opens at its
        // default folder.
        if (firstPath != null) {
            File path = new File(firstPath);
            fileChooser.initialDirectoryProperty().set(path);
        }
        fileChooser.setTitle("Select SUMO Configuration File");
        fileChooser.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("Sumo config Files","*.sumo.cfg","*.sumocfg"));
        Stage mainStage = new Stage();
        mainStage.getIcons().add(new Image("CSS/pc.gif"));
        File selectedFile = fileChooser.showOpenDialog(stage);
        if( selectedFile!=null){
            path=selectedFile.getPath();
            // The folder is cut at the last '/' or, when there is none, the last '\':
            // C:\sumo\run.sumocfg gives C:\sumo.
            int len=path.lastIndexOf("/");
            if(len ==-1){
                len = path.lastIndexOf("\\");
            }
            firstPath = path.substring(0,len);
            pathTextBox.setText(path);
        }
    }

    private void acceptAction(){
        path = pathTextBox.getText();
        logger.log(path);
        File file1 = new File(path);
        // getParent returns null for an empty path, which is what remains when nothing was
        // browsed.
        String string = file1.getParent();
        // Nothing to copy when no file has been chosen
        if (string != null) {
            // Every file in the chosen file's folder is considered, not only the selected one.
            for(File file : new File(string).listFiles())
            {
                // The try sits inside the loop, so a failed copy is printed and the remaining
                // files are still copied.
                try {
                    // Metrics.xml is skipped in any letter case. Other files are copied when they
                    // end in .xml, .txt, cfg (this covers both .sumo.cfg and .sumocfg) or .netsim.
                    if(!file.getName().equalsIgnoreCase("Metrics.xml")) {
                        if (file.getName().endsWith(".xml") || file.getName().endsWith(".txt") || file.getName().endsWith("cfg") || file.getName().endsWith(".netsim")) {
                            SaveWindowController.fnCopyFile(new File(string + File.separator + file.getName()), new File(Global.tempDir + File.separator + file.getName()));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

        if(!path.equals("")){
            logger.log(path);
            File tmpDir = new File(path);
            // Only an existing regular file is handed on; setPath then starts the SUMO conversion
            // on a worker thread.
            if(tmpDir.isFile()){
                vanetMainObj.setPath(path);
                Global.isRoadexists = true;
            }else{
                externalDialogClass.createErrorDialog("INVALIDFILE_SUMO", "Information");
            }
        }else{
            externalDialogClass.createErrorDialog("NOSELECTION_SUMO", "Information");
        }

    }
    public void setVanetMainObj(VanetMain vanetMainObj) {
        this.vanetMainObj = vanetMainObj;
    }

    public void setStage(Stage stage){
        this.stage = stage;
    }
}
