/*
 * Loads the 5G setup form into the stage held by this object and hands that stage to the form's
 * controller. It then shows the form as an application-modal, always-on-top window, unless the
 * environment has already been accepted.
 */
package com.quanenor.NetSim.Simulation.View.NetworkSpecific.NRmmWave;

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

/**
 * Opens the 5G network setup dialog (popup.fxml with its Controller), as LTEMain does for LTE.
 */
public class mmWaveMain {

    /**
     * Modality can be set only before a stage is first shown, so a second start on this object
     * after its stage has been shown would fail at initModality.
     */
    private Stage stage = new Stage();

    public void start(AnchorPane pane1, String title, String tagName, String deviceName) throws IOException {
        // No setup dialog is built for Open_Network.
        if (Global.networkType.equalsIgnoreCase("Open_Network"))
            return;
        FXMLLoader loader = new FXMLLoader();
        loader.setLocation(getClass().getResource("popup.fxml"));
        GridPane anchorPane = loader.load();
        Methods.setBackGroundColor(anchorPane);
        Controller controller = loader.getController();
        // initialize runs before setInfo, so at that point the controller has no stage, tag name
        // or device name.
        controller.initialize();
        controller.setInfo(stage, tagName, deviceName);
        stage.setScene(new Scene(anchorPane));
        stage.setMaxWidth(480);
        stage.setAlwaysOnTop(true);
        stage.setResizable(false);
        stage.setTitle("NetSim 5G Network Setup");
        stage.initModality(Modality.APPLICATION_MODAL);
        stage.getIcons().add(new Image("CSS/pc.gif"));
        // With Global.envAcceptStatus set, the form is still built and its controller set up, but
        // the stage is closed without ever being shown.
        if (Global.envAcceptStatus)
            stage.close();
        else
            stage.show();
        // Closing the window from its title bar calls Methods.closeSimulationWindow. show returns
        // at once, so this handler is set while the window is open.
        stage.setOnCloseRequest(e -> Methods.closeSimulationWindow());
    }
}
