/*
 * Fills one component tile from the attributes passed by SeconderyNew.createComp: name, number
 * badge with a background colour, description, and an optional help button that opens a PDF. A
 * click on an enabled plain tile starts a new simulation of its type. A click on a sub-node tile
 * replaces the contents of the given grid with the seconderynew.fxml page, which builds a fresh
 * set of tiles.
 */
package com.quanenor.netsim.start.view.components;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.view.Client;

import java.io.File;
import java.io.IOException;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.scene.Cursor;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.text.TextAlignment;

public class TilesController {
    @FXML
    private Label componentnumber;
    @FXML
    private Label componentname;
    @FXML
    Label componentdesc;
    @FXML
    private AnchorPane tile;
    private GridPane vbox;
    @FXML
    private HBox hbox;
    @FXML
    private JFXButton helpbutton;
    /**
     * addON, enable, issubnode and helpfile are tested with equalsIgnoreCase on the argument
     * itself, so each must be non-null, and "TRUE"/"FALSE" match in any case.
     */
    public void initialize(String content, String number,String description,String enable,String addON,String color,String issubnode,String type,GridPane vbox,String helpfile)
    {
        this.vbox=vbox;
        ImageView imageView = new ImageView(new Image("file:"+NativePath.szIconpath+File.separator+"Manual1.png", 30, 25, true, false));
        helpbutton.setGraphic(imageView);
        componentdesc.setTextAlignment(TextAlignment.JUSTIFY);
        // An add-on tile shows " Add On " in place of its number.
        if (addON.equalsIgnoreCase("TRUE")) {
            componentnumber.setText(" Add On ");
        } else {
            componentnumber.setText(number);
        }
        // A disabled tile gets white number text and a light grey background; only enabled plain
        // tiles get a click handler, so clicking a disabled plain tile does nothing.
        if (enable.equalsIgnoreCase("FALSE")) {
            componentnumber.setTextFill(Paint.valueOf("#ffffff"));
            tile.setStyle("-fx-background-color:  #E8E8E8");
        }

            // An issubnode value other than TRUE or FALSE leaves the tile with no click handler.
            if (issubnode.equalsIgnoreCase("FALSE")) {
                if (enable.equalsIgnoreCase("TRUE")) {
                    this.tile.setOnMouseClicked(event -> {
                        fn_clickAction(type);
                    });
                    this.tile.setCursor(Cursor.HAND);
                }
            }
            else if(issubnode.equalsIgnoreCase("TRUE"))
            {
                this.tile.setOnMouseClicked(event -> {
                    callSubNetworkWindow(vbox);
                });
            }
        // An empty help file name removes the help button, so the action set below only takes
        // effect on tiles that have one.
        if(helpfile.equalsIgnoreCase(""))
        hbox.getChildren().remove(helpbutton);


        componentname.setText(content);
        componentdesc.setText(description);
        helpbutton.setOnAction(actionEvent -> {
            // The PDF path is built from the help folder, a "Technology Libraries" subfolder and
            // helpfile with ".pdf" appended.
            openFile(NativePath.szHelpFilepath + File.separator + "Technology Libraries" + File.separator + helpfile+".pdf");
        });

        // color is a hex code without the '#', so "FF8800" becomes "#FF8800".
        componentnumber.setBackground(new Background(new BackgroundFill(Color.valueOf("#"+color), CornerRadii.EMPTY, Insets.EMPTY)));


    }
    private void fn_clickAction(String str) {
        Client.fngetClientObject().fnNewSimulation(str);
    }
    private void openFile(String file) {
        // Passes the path to the Windows command shell with /c, which opens it in its associated
        // program; a failure to start the command is rethrown unchecked.
        String[] cmds={"cmd","/c",file};
        try {
            Runtime.getRuntime().exec(cmds);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    public void callSubNetworkWindow(GridPane vBox)
    {
        // Clearing first leaves only the newly loaded page in the grid.
        vBox.getChildren().clear();
        FXMLLoader loader = new FXMLLoader();
        try {
            loader.setLocation(getClass().getResource("seconderynew.fxml"));
            vBox.getChildren().add(loader.load());} catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
