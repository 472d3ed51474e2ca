/*
 * Drives the save prompt's buttons. initialize loads the help icon and binds the three buttons,
 * and setInfo must supply the prompt's stage before any button is pressed. Save runs both save
 * validations, sets Global.exitstatus and saves, then closes the prompt. "Don't save" closes the
 * simulation window, and Cancel closes only the prompt. A failed validation returns early and
 * leaves the prompt open.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.SavePopup;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Save.SaveDialog;

import java.io.File;
import java.io.IOException;

import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;

public class Savepopupcontroller
{
    @FXML
    private ImageView imageview;
    @FXML
    private JFXButton savepopup;
    @FXML
    private JFXButton notsavepopup;
    @FXML
    private JFXButton cancel;
    /**
     * Null until setInfo runs; the Save and Cancel handlers dereference it.
     */
    private Stage stage;

    public void initialize()
    {
        // bin[0] is the part of the bin folder path before "bin"
        String[] bin = Global.binFolder.split("bin");
        String icon = (new File(Global.iconFolder)).toURI().toASCIIString();
        // The icon is scaled to 40 by 40 with smoothing, and its aspect ratio is not kept.
        imageview.setImage(new Image(icon + File.separator + "MenuHelp.png", 40, 40, false, true));
        savepopup.setOnAction((event) -> {
            try
            {
                // An experiment that was never saved always goes through the titled save dialog.
                if (!Global.isSaved)
                {
                    boolean validatioinSuccess = Methods.saveValidation();
                    if (!validatioinSuccess)
                        return;
                    
                    validatioinSuccess = Methods.saveValidation_TDMA();
                    if(!validatioinSuccess)
                        return;
                    
                    // Set before saving and reset to false in the catch block if the save throws.
                    Global.exitstatus = true;
                    if (true != false)
                    {
                        event.consume();
                    }
                    SaveDialog.funcSave("Save Experiment");
                } else
                {
                    Global.exitstatus = true;
                    if (true != false)
                    {
                        boolean validatioinSuccess = Methods.saveValidation();
                        if (!validatioinSuccess)
                            return;
                        
                        validatioinSuccess = Methods.saveValidation_TDMA();
                        if(!validatioinSuccess)
                            return;
                        
                        // An already saved experiment opened from under the install folder, or one
                        // after the run button was clicked, gets the titled save dialog. Any other
                        // case goes through funcSave1.
                        if (Global.openFileDir.contains(bin[0]) || Global.isRunButtonClicked)
                            SaveDialog.funcSave("Save Experiment");
                        else
                        {
                            SaveDialog.funcSave1();
                        }
                        stage.close();
                    }
                }
                stage.close();
            } catch (IOException e)
            {
                // A failed save is reported to the user, and the prompt stays open.
                Global.exitstatus = false;
                e.printStackTrace();
                new Alert(Alert.AlertType.ERROR, "The experiment could not be saved: " + e.getMessage()).showAndWait();
            }
        });

        notsavepopup.setOnAction((event) -> {
            // Matches the title-bar close, so the simulation ends without saving.
            Methods.closeSimulationWindow();
        });

        cancel.setOnAction((event) -> {
            // Only the prompt closes, and the simulation stays open.
            stage.close();
        });
    }
    public void setInfo(Stage stage) {
        this.stage = stage;

    }
}
