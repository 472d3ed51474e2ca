/*
 * Shows a fixed-size, application-modal error window with a bold heading, an error icon, the
 * wrapped error text and an OK button that closes it. Before building the window, the method calls
 * stop on a new Loading object, which starts that class's thread-map poll and resets the DockPane
 * stylesheet. The method creates a Stage, so callers on worker threads reach it through
 * Platform.runLater.
 */
package com.quanenor.NetSim.PacketAnimation;

import com.jfoenix.controls.JFXButton;

import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class ErrorMsgs {
    public static void errormsg(String heading, String content, String error){


        Loading loadingobj = new Loading();
        // This Loading was never started, so its stage stays null and only the poll and the
        // stylesheet reset take effect.
        loadingobj.stop();

        Label errormsg = new Label(heading);
        errormsg.setLayoutX(10);
        errormsg.setLayoutY(15);
        errormsg.setFont(Font.font("Tahoma", FontWeight.BOLD, FontPosture.REGULAR, 12));


        Label errorimg = new Label();
        ImageView imageError = new ImageView(new Image("/CSS/ErrorIcon.png",50, 50, false, true));
        errorimg.setGraphic(imageError);
        errorimg.setLayoutX(330);
        errorimg.setLayoutY(0);

        Text message = new Text(error);
        message.setLayoutX(10);
        message.setLayoutY(60);
        // Wrapping at 300 keeps the text between x 10 and 310, clear of the icon placed at x 330.
        message.wrappingWidthProperty().set(300);

        JFXButton okButton = new JFXButton("OK");
        okButton.setLayoutX(280);
        okButton.setLayoutY(120);
        okButton.setMinHeight(27);
        okButton.setMinWidth(100);
        okButton.setStyle("-fx-background-color: #DFDFDF");
        okButton.setBorder(new Border(new BorderStroke(Color.valueOf("#CACACA"), BorderStrokeStyle.SOLID, CornerRadii.EMPTY, BorderWidths.DEFAULT)));


        Stage secondStage = new Stage();

        okButton.setOnAction(event -> {

            secondStage.close();

        });

        // Other windows of the application take no input until OK or the window's close box
        // dismisses this one.
        secondStage.initModality(Modality.APPLICATION_MODAL);

        secondStage.setMaxHeight(200);
        secondStage.setMaxWidth(500);

        secondStage.setMinHeight(200);
        secondStage.setMinWidth(400);
        secondStage.setMaximized(false);
        // Minimum and maximum height are both 200 and resizing is off, so the controls stay where
        // they were placed.
        secondStage.setResizable(false);
        secondStage.setTitle("Error");
        secondStage.getIcons().add(new Image("/CSS/NetSimLogo.png"));

        AnchorPane pane = new AnchorPane();

        pane.getChildren().addAll(errormsg, errorimg, message, okButton);
        pane.setBackground(new Background(new BackgroundFill(Color.WHITE,new CornerRadii(0),Insets.EMPTY)));
        Scene secondScene = new Scene(pane);
        secondStage.setScene(secondScene);
        secondStage.show();

    }
}
