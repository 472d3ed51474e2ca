/*
 * Shows a modal save prompt built from savepopup.fxml, except when the network type is
 * "Open_Network" (in any letter case), where it returns without opening a window. The FXML
 * controller is given this dialog's stage before the window is shown, so its buttons can close
 * that stage. Closing the prompt from its title bar calls Methods.closeSimulationWindow.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.SavePopup;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class SavepopupDialog
{
    private Stage stage = new Stage();

    public void start(AnchorPane parentPane) throws IOException
    {
        /* no save prompt for an open network */
        if(Global.networkType.equalsIgnoreCase("Open_Network"))
            return;
        
        AnchorPane pane = parentPane;
        FXMLLoader loader = new FXMLLoader();
        VBox anchorPane = new VBox();
        loader.setLocation(this.getClass().getResource("savepopup.fxml"));
        anchorPane = loader.load();
        Methods.setBackGroundColor(anchorPane);
        Savepopupcontroller savepopupcontroller = loader.getController();
        savepopupcontroller.initialize();
        // The controller's Save and Cancel handlers call close on this stage, so it must be set
        // before the window can receive clicks.
        savepopupcontroller.setInfo(this.stage);
        Scene scene = new Scene(anchorPane);
        stage.setScene(scene);
        stage.setMaxHeight(120);
        stage.setResizable(false);
        stage.setTitle("NetSim");
        // Modality has to be set before show, because JavaFX rejects initModality on a window that
        // is already showing.
        stage.initModality(Modality.APPLICATION_MODAL);
        stage.getIcons().add(new Image("CSS/pc.gif"));
        stage.show();
        // This handler runs only for a close request from the window system; stage.close() from
        // the buttons does not fire it.
        stage.setOnCloseRequest(event -> {
            Methods.closeSimulationWindow();
        });
    }
}
