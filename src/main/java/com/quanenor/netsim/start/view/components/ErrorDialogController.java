/*
 * Builds a message dialog. The caller's title picks one of three icons, heading/body pairs are
 * stacked as read-only text blocks in the VBox, and the OK button closes the Stage handed over
 * through setInfo. setInfo therefore has to run before OK is pressed.
 */
package com.quanenor.netsim.start.view.components;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXTextArea;
import com.quanenor.netsim.model.global.NativePath;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.stage.Stage;

public class ErrorDialogController {

    @FXML
    private Label iconView;
    @FXML
    private VBox vbox;
    @FXML
    private JFXButton OkButton;

    /**
     * Window closed by the OK button; it stays null until setInfo stores it.
     */
    private Stage stage;

    @FXML
    public void initialize(String title) {
         
            // Titles are matched ignoring case, so "ERROR" and "error" pick the same icon; any
            // other title leaves the label without a graphic. Each icon is read as a file: URL
            // from the icon folder and scaled to 50x50 with smoothing, without keeping its aspect
            // ratio.
            if (title.equalsIgnoreCase("Information")) {
                ImageView imageView = new ImageView(new Image("file:" + NativePath.szIconpath + "/Information.png",   // Image loading
                                                   50, 50, false, true));
                iconView.setGraphic(imageView);
            }
            if (title.equalsIgnoreCase("Warning")) {
                ImageView imageView = new ImageView(new Image("file:" + NativePath.szIconpath + "/WarningIcon.png",   // Image loading
                                                   50, 50, false, true));
                iconView.setGraphic(imageView);
            }
            if (title.equalsIgnoreCase("Error")) {
                ImageView imageView = new ImageView(new Image("file:" + NativePath.szIconpath + "/ErrorIcon.png",   // Image loading
                                                   50, 50, false, true));
                iconView.setGraphic(imageView);
            }
            // Zero spacing so each heading sits directly on top of its body.
            vbox.setSpacing(0);
            OkButton.setOnAction((ActionEvent event) -> {
                stage.close();
            });
    }

    /**
     * Repeated calls append further heading/body pairs below earlier ones, in call order.
     */
    public void addElement(String heading, String body) {
        addLabel(heading, 1);
        addLabel(body, 0);
    }
    
    /**
     * A type of 1 gives a bold 12-point heading; any other value gives an 11-point body whose
     * minimum height in pixels equals its character count, so a 300-character body is at least 300
     * pixels tall.
     */
    private void addLabel(String text, int type)
    {
        JFXTextArea t1=new JFXTextArea(text);
        t1.setEditable(false);
        t1.setWrapText(true);
        vbox.getChildren().add(t1);
        
        if(type==1)
        {
            t1.setFont(Font.font("System", FontWeight.BOLD, FontPosture.REGULAR, 12));
            t1.setPrefSize(70, 10);
            t1.setLayoutX(100.0);
            t1.setMinHeight(40);
        }
        else
        {
            t1.setFont(new Font(11));
            t1.setMinHeight(text.length());
        }
        
        t1.getStylesheets().add("/CSS/jfx-text-area.css");
        // Mouse-transparent, so clicks pass through and the text cannot be selected with the
        // mouse.
        t1.setMouseTransparent(true);
    }

    public void setInfo(Stage stage) {
        this.stage=stage;
    }
}
