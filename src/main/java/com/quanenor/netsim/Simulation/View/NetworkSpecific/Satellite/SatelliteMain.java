/*
 * Opens the satellite grid-bounds dialog as a fixed 560x450, always-on-top, application-modal
 * window. When the scenario is an Open_Network, nothing is shown. The InputDialogController loaded
 * from inputdialog.fxml receives this stage so its OK handler can close it.
 */
package com.quanenor.NetSim.Simulation.View.NetworkSpecific.Satellite;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class SatelliteMain {
    private Stage stage = new Stage();
    public void start(AnchorPane pane1) throws IOException {
        if(Global.networkType.equalsIgnoreCase("Open_Network")){
            return;
        }
        AnchorPane pane = pane1;
        FXMLLoader loader = new FXMLLoader();
        GridPane anchorPane = new GridPane();
        loader.setLocation(getClass().getResource("inputdialog.fxml"));
        anchorPane = loader.load();
        Methods.setBackGroundColor(anchorPane);
        InputDialogController inputDialogController = loader.getController();
        inputDialogController.initialize();
        inputDialogController.setInfo(stage);
        Scene scene = new Scene(anchorPane);
        stage.setScene(scene);
        stage.setMaxHeight(450);
        stage.setMaxWidth(560);
        stage.setMinHeight(450);
        stage.setMinWidth(560);
        stage.setResizable(false);
        stage.setAlwaysOnTop(true);
        stage.setTitle("Satellite Network Scenario Settings (2D Projection)");
        stage.initModality(Modality.APPLICATION_MODAL);
        stage.getIcons().add(new Image("CSS/pc.gif"));
        // With the environment already accepted, the stage is closed instead of shown, so the
        // dialog does not appear.
        if(Global.envAcceptStatus) {
            stage.close();
        }else{
            stage.show();
        }
        // Closing the window with its title-bar control goes through the same
        // Methods.closeSimulationWindow call as Cancel.
        stage.setOnCloseRequest(event -> {
            Methods.closeSimulationWindow();
        });
    }
}
