/*
 * Fills the About dialog with logos, a version line, legal notice text and a feature list chosen
 * by edition. The version line is built from the edition name, the bitness and the license type.
 * initialize runs during FXML loading and only wires handlers. The close button reads the stage
 * field when clicked, so the owner must call setStage before the user can close the window.
 * Clicking the license link opens a second, application-modal window from LicenseAggrement.fxml,
 * and clicking the web link passes a command string to processCall.
 */
package com.quanenor.NetSim.Simulation.View.Toolbar;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.ProcessCall.processCall;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import java.io.IOException;

import javafx.event.Event;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.text.TextAlignment;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class AboutController {

    @FXML
    private Label quanenorLogoLabel, netSimLogoLabel, versionLabel;
    @FXML
    private Label versionSpecificationText, noticeText;
    @FXML
    private JFXButton closeButton;
    @FXML
    private Label licenseLink, weblink, emailLink;
    /**
     * The window that hosts this dialog; it stays null until setStage is called.
     */
    private Stage stage;
    @FXML
    private void initialize() {

        String tempIconPath = Global.iconFolder;

        // Both logo sizes are fixed; the last Image argument turns smoothing on for the first logo
        // and off for the second.
        quanenorLogoLabel.setGraphic(new ImageView(new Image("file:" + tempIconPath + "/QuanenorLogo.png", 88, 52, false, true)));
        netSimLogoLabel.setGraphic(new ImageView(new Image("file:" + tempIconPath + "/NetSimLogo.png", 34, 34, false, false)));
        weblink.setOnMouseClicked(event -> {
            openBrowser("https://www.examplesoft.example");
        });
        String bit;
        // Global.is64Bit only picks the suffix text shown in the version line.
        if (Global.is64Bit) {
            bit = " (64 Bit) ";
        } else {
            bit = " (32 Bit) ";
        }

      // The version line is set only for these two license types, compared ignoring case; any
      // other value leaves the label's FXML text. Global.licenseType must be non-null, because
      // equalsIgnoreCase is called on it.
      if (Global.licenseType.equalsIgnoreCase("rlm_hw")) {
            versionLabel.setText(Global.versionName + " - Version " + Global.versionNumber + bit + ". Floating License");
        }
        if (Global.licenseType.equalsIgnoreCase("rlm_sw")) {
            versionLabel.setText(Global.versionName + " - Version " + Global.versionNumber + bit + ". Node Lock License");
        }

        setTextArea();

        // The lambda reads the stage field at click time rather than now, which is why calling
        // setStage after loading still works.
        closeButton.setOnAction(e->{
            stage.close();
        });
        // Gives the close button the initial focus, so keyboard activation reaches it first.
        closeButton.requestFocus();

        setLicenseAgreement();
    }

    private void setLicenseAgreement() {
        licenseLink.setOnMouseClicked((event) -> {

            // This local stage hides the field of the same name, and each click creates a new
            // window.
            Stage stage = new Stage();
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(getClass().getResource("LicenseAggrement.fxml"));
            AnchorPane pane = new AnchorPane();
            // If loading fails, an error dialog is shown and the empty AnchorPane is used instead,
            // so a blank window still opens.
            try {
                pane = loader.load();
            } catch (IOException e) {
                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog("FILE_MISSING", e.toString(), null, "Error");
            }
            Scene scene = new Scene(pane);
            stage.setScene(scene);
            stage.setTitle("NetSim - About");
            stage.setScene(scene);
            // Setting equal minimum and maximum values fixes the window at 550 by 400.
            stage.setMaxWidth(550);
            stage.setMinWidth(550);
            stage.setMaxHeight(400);
            stage.setMinHeight(400);
            stage.setResizable(false);
            // Application modality blocks input to every other window of the application until
            // this one closes.
            stage.initModality(Modality.APPLICATION_MODAL);
            // The icon path is resolved from the classpath, not from Global.iconFolder.
            stage.getIcons().add(new Image("CSS/pc.gif"));
            stage.show();
        });
    }

    private void setTextArea() {

       noticeText.setText("1) Copyright 2020 Examplesoft Inc and its licensors.  All rights reserved \n" +
               "2) NetSim is a registered Trade Mark. Trade Mark No: 1331357. Journal No: 1337. Class: 41. Trade Mark No: 13311356. Journal No: 1341 Class: 9. \n" +
               "3) Portions include services that have been licensed to Examplesoft Inc by third parties via third party licenses.");
        // Consuming the context-menu request suppresses the right-click menu, and mouse
        // transparency makes the notice ignore clicks entirely.
        noticeText.addEventFilter(ContextMenuEvent.CONTEXT_MENU_REQUESTED, Event::consume);
        noticeText.setTextAlignment(TextAlignment.JUSTIFY);
        noticeText.setMouseTransparent(true);

        // Global.versionName picks the feature list: "pro", "standard" or "STD", and "academic" or
        // "ACAD", all compared ignoring case. Any other name leaves the FXML text, and versionName
        // must be non-null.
        if (Global.versionName.equalsIgnoreCase("pro")) {
            versionSpecificationText.setText("1) Simulation of Internetworks, Mobile Adhoc Networks, Cellular Networks, VANETs, Wireless" +
                    " Sensor Networks, Internet of Things, Cognitive Radio Networks, LTE/LTE-A Networks, Legacy Networks, 5G NR mmWave, TDMA Radio Networks and Satellite " +
                    " Communication Networks");
        } else if (Global.versionName.equalsIgnoreCase("standard")||Global.versionName.equalsIgnoreCase("STD")) {
            String str = "1) Simulation of Internetworks, Mobile Adhoc Networks, Cellular Networks, VANETs, Wireless" +
                    " Sensor Networks, Internet of Things , Cognitive Radio Networks, LTE/LTE-A Networks, 5G NR mmWave, Legacy Networks" +
                    " and Satellite Communication Networks";
            versionSpecificationText.setText(str);
        } else if (Global.versionName.equalsIgnoreCase("academic") || Global.versionName.equalsIgnoreCase("ACAD") ) {
            String str = "1) Simulation of Internetworks, Mobile Adhoc Networks, Cellular Networks, Wireless" +
                    " Sensor Networks, Internet of Things , Cognitive Radio Networks, LTE/LTE-A Networks, and Legacy Networks\n" +"\n" +
                    "2) Network Programming Exercises";
            versionSpecificationText.setText(str);
        }
        versionSpecificationText.addEventFilter(ContextMenuEvent.CONTEXT_MENU_REQUESTED, Event::consume);
        versionSpecificationText.setTextAlignment(TextAlignment.JUSTIFY);

        versionSpecificationText.setMouseTransparent(true);
    }

    /**
     * Builds one command string, "explorer " followed by the path, and passes it to
     * processCall.myprocess.
     */
    private void openBrowser(String path) {
        String cmd;
        cmd = "explorer " + path;
        processCall p = new processCall();
        p.myprocess(cmd, 0);
    }

    /**
     * Must be called after the FXML is loaded and before the close button is pressed.
     */
    public void setStage(Stage stage){
        this.stage = stage;
    }
}
