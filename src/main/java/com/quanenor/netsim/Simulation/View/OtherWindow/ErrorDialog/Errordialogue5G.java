/*
 * Shows an error popup with a fixed error icon, a bold header and a text body. initialize stores
 * the stage first, then sets the icon, the texts and the OK handler, in that order.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.ErrorDialog;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;

import java.io.File;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;

public class Errordialogue5G {

    @FXML
    private Label iconView;
    @FXML
    private JFXButton OkButton;
    @FXML
    private TextArea label;
    @FXML
    private Label label1;
    private Stage stage;

    public void initialize(Stage stage, String header, String content) {
        // The stage is stored before okButton runs, so the handler has a stage to close.
        this.stage = stage;
        setIcons();
        errorpopup_5G(header, content);
        okButton();
    }

    public void errorpopup_5G(String header, String content) {
        label1.setStyle("-fx-font-weight : bold;");
        label1.setText(header);
        label.setText(content);
    }

    public void setIcons() {
        String icon = new File(Global.iconFolder).toURI().toASCIIString();
        ImageView imageView = new ImageView(new Image(icon + "/ErrorIcon.png", 50, 50, false, true));
        iconView.setGraphic(imageView);
    }

    public void okButton() {
        // Closing this dialog terminates the application
        OkButton.setOnAction(e -> {
            stage.close();
            // A status of 1 reports abnormal termination to whatever launched the process.
            System.exit(1);
        });
    }
}
