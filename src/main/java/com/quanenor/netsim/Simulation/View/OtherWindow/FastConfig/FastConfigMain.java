/*
 * Opens the modal grid settings and placement window, loading its layout from fastconfig.fxml and
 * handing the stage, tag name and device name to that layout's controller. Each instance owns one
 * Stage, created with the object, which start sets up and then shows. Nothing opens for the
 * Open_Network type, and a user close request on the window also closes the simulation window.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.FastConfig;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class FastConfigMain {

    private Stage stage = new Stage();

    public FastConfigMain() {

    }


    public void start(AnchorPane parentpane, String title, String tagname, String devicename) {
        if (Global.networkType.equalsIgnoreCase("Open_Network")) {
            return;
        }
        var pane = parentpane;
        var loader = new FXMLLoader();
        var anchorPane = new GridPane();
        try {
            // The FXML file is resolved relative to this class's package.
            loader.setLocation(getClass().getResource("fastconfig.fxml"));
            anchorPane = loader.load();
            Methods.setBackGroundColor(anchorPane);

            // initialise runs before setInfo passes the stage and names.
            var openDialogController = (OpenDialogController) loader.getController();
            openDialogController.initialise();
            openDialogController.setInfo(stage, tagname, devicename);
        } catch (IOException ex) {
            var exdialog = new ExternalDialogClass();
            exdialog.createErrorDialog("FILE_MISSING", ex.toString(), null, "Error");
        }

        Scene scene = new Scene(anchorPane);

        stage.setScene(scene);
        stage.setTitle(title);
        // Equal minimum and maximum sizes fix the window at 380 by 590.
        stage.setMaxWidth(380);
        stage.setMinWidth(380);
        stage.setMaxHeight(590);
        stage.setMinHeight(590);
        stage.setResizable(false);
        // This replaces the title argument: Wsn and Internet_of_Things networks get the sensor
        // wording, and all others get the device wording.
        if (Global.networkName.equalsIgnoreCase("Wsn") || Global.networkName.equalsIgnoreCase("Internet_of_Things")) {
            stage.setTitle("Grid Settings and Sensor Placement");
        } else {
            stage.setTitle("Grid Settings and Device Placement");
        }
        // Application modality blocks input to the application's other windows while this one is
        // open.
        stage.initModality(Modality.APPLICATION_MODAL);
        stage.getIcons().add(new Image("CSS/pc.gif"));
        // When envAcceptStatus is set, the stage is closed instead of shown, so the window stays
        // hidden.
        if (Global.envAcceptStatus) {
            stage.close();
        } else {
            stage.show();
        }

        // This fires only on user close requests, not on stage.close calls made in code.
        stage.setOnCloseRequest(e -> {
            Methods.closeSimulationWindow();
        });
    }
}
