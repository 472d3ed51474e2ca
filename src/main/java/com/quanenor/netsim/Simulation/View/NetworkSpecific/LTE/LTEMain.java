/*
 * Opens the modal 4G setup popup from popup.fxml unless the current network type is Open_Network.
 * After loading, the controller is initialised and given this object's stage together with the tag
 * and device names. The stage is then made fixed-size, always on top and application-modal, and is
 * either shown or closed depending on Global.envAcceptStatus.
 */
package com.quanenor.NetSim.Simulation.View.NetworkSpecific.LTE;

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

public class LTEMain {

    /**
     * Created along with this object, so each start call sets up this same window.
     */
    private Stage stage = new Stage();

    public void start(AnchorPane pane1, String title, String tagName, String deviceName) throws IOException {
        if (Global.networkType.equalsIgnoreCase("Open_Network"))
            return;
        AnchorPane pane = pane1;
        FXMLLoader loader = new FXMLLoader();
        GridPane anchorPane = new GridPane();
        loader.setLocation(getClass().getResource("popup.fxml"));
        anchorPane = loader.load();
        Methods.setBackGroundColor(anchorPane);
        Controller controller = (Controller) loader.getController();
        // FXMLLoader also calls a public no-argument initialize() on its controller while loading.
        controller.initialize();
        controller.setInfo(stage, tagName, deviceName);
        Scene scene = new Scene(anchorPane);
        stage.setScene(scene);

        stage.setMaxWidth(480);
        stage.setAlwaysOnTop(true);
        stage.setResizable(false);
        stage.setTitle("NetSim 4G Network Setup");
        stage.initModality(Modality.APPLICATION_MODAL);
        stage.getIcons().add(new Image("CSS/pc.gif"));
        // When envAcceptStatus is set, the popup is closed without ever being shown.
        if (Global.envAcceptStatus)
            stage.close();
        else
            stage.show();
        // Closing the window from its title bar only shuts the simulation window, unlike the
        // Cancel button, which also closes the active process.
        stage.setOnCloseRequest(e ->
        {
            Methods.closeSimulationWindow();
        });
    }

}
