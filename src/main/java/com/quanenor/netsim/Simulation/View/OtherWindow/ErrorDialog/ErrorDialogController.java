/*
 * Runs a message dialog that picks its icon from the title, fills a vertical box with pairs of
 * read-only text areas, and closes its stage when OK is pressed. Callers pass the title to
 * initialize, add heading and body pairs through addElement, and supply the stage through setInfo
 * before the user can press OK.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.ErrorDialog;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXTextArea;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import java.io.File;

import javafx.fxml.FXML;
import javafx.geometry.NodeOrientation;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.stage.Stage;

public class ErrorDialogController{

    private Stage stage;

    @FXML
    private Label iconView;

    @FXML
    private VBox vbox;

    @FXML
    private JFXButton OkButton;

    @FXML
    public void initialize(String title) {
        // Turns the icon folder path into a file URI string, so image names can be appended as URL
        // path parts.
        String icon = new File(Global.iconFolder).toURI().toASCIIString();
        // The Information and Information_Save titles share one icon, and case is ignored; a title
        // that matches none of the three checks leaves the label with no graphic.
        if (title.equalsIgnoreCase("Information") || title.equalsIgnoreCase("Information_Save")) {
            // Each image loads at 50 by 50 pixels, with smooth scaling and without keeping the
            // aspect ratio.
            ImageView imageView = new ImageView(new Image(icon + "/Information.png", 50, 50, false, true));
            iconView.setGraphic(imageView);
        }
        if (title.equalsIgnoreCase("Warning")) {
            ImageView imageView = new ImageView(new Image(icon + "/WarningIcon.png", 50, 50, false, true));
            iconView.setGraphic(imageView);
        }
        if (title.equalsIgnoreCase("Error")) {
            ImageView imageView = new ImageView(new Image(icon + "/ErrorIcon.png", 50, 50, false, true));
            iconView.setGraphic(imageView);
        }

        vbox.setSpacing(0);

        // The handler reads stage only when clicked, so setInfo must have run by then.
        OkButton.setOnAction(e -> stage.close());
    }

    public void setExternalDialogClass(ExternalDialogClass externalDialogClass) {
    }

    /**
     * Each element adds two text areas: a bold heading, then a plain body.
     */
    public void addElement(String heading, String body) {
        addLabel(heading, 1);
        addLabel(body, 0);
    }

    private void addLabel(String text, int type) {
        var textArea = new JFXTextArea(text);
        textArea.setEditable(false);
        textArea.setWrapText(true);
        vbox.getChildren().add(textArea);
        // A type of 1 styles a heading, and any other value styles a body.
        if (type == 1) {
            textArea.setFont(Font.font("System", FontWeight.BOLD, FontPosture.REGULAR, 12.0));
            textArea.setPrefSize(70, 10);
            textArea.setNodeOrientation(NodeOrientation.INHERIT);
            textArea.setStyle("-fx-font-alignment: center");
            textArea.setLayoutX(100);
            textArea.setMinHeight(40);
        } else {
            textArea.setFont(new Font(11));
            // The minimum height follows the character count, so a 120-character body is at least
            // 120 pixels tall.
            textArea.setMinHeight(text.length());
        }
        textArea.getStylesheets().add("/CSS/jfx-text-area.css");
        // Being mouse transparent, the areas take no clicks, and events pass through to the nodes
        // beneath.
        textArea.setMouseTransparent(true);
    }

    public void setInfo(Stage stage) {
        this.stage = stage;
    }
}
