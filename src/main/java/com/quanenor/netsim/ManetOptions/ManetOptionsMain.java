/*
 * Launches the slot-planner window. main stores the first argument as a static path and launches
 * JavaFX. start shows a fixed 800x600 stage and has Reading load the saved data and the config. It
 * then lets TabClass build one tab per manet and adds Submit and Cancel buttons. The files must be
 * read before the tabs are built, because TabClass takes its nets from Reading's static data.
 * Submit checks every net's slot groups through the same netID objects TabClass filled, then
 * writes the result and exits; Cancel exits without writing.
 */
package com.Quanenor.NetSim.ManetOptions;

import com.Quanenor.NetSim.ManetOptions.File.Reading;
import com.Quanenor.NetSim.ManetOptions.File.data;
import com.Quanenor.NetSim.ManetOptions.File.manetID;
import com.Quanenor.NetSim.ManetOptions.File.netID;
import com.jfoenix.controls.JFXButton;
import com.jfoenix.effects.JFXDepthManager;

import java.util.ArrayList;
import java.util.Map;

import javafx.application.Application;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.TabPane;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

public class ManetOptionsMain extends Application
{
    private BorderPane rootPane = new BorderPane();
    private Reading readObj = new Reading();
    private data configData;
    /**
     * Set from the first command-line argument in main before the JavaFX launch.
     */
    public static String szAppTempPath;

    @Override
    public void start(Stage primaryStage) {

        Scene scene = new Scene(rootPane,800,600);
        rootPane.prefHeightProperty().bind(scene.heightProperty());
        rootPane.prefWidthProperty().bind(scene.widthProperty());

        primaryStage.setScene(scene);
        primaryStage.setTitle("Frequency Planner");
        primaryStage.setResizable(false);
        primaryStage.getIcons().add(new Image("/CSS/pc.gif"));
        primaryStage.show();
        TabClass  TabObj = new TabClass();
        // Must come before setTabs: createTabs reads Reading.configData, and also
        // Reading.savedData when TabClass.saved is set.
        readFiles();
        setTabs(TabObj);
        setButton(TabObj);
    }

    private void readFiles(){
        readObj.readSavedData();
        readObj.readConfigFile();
    }

    private void setTabs(TabClass TabObj){
        TabPane  tabPane = new TabPane();
        tabPane.getStylesheets().add("/CSS/tab.css");
        tabPane.setPadding(new Insets(10,20,10,20));

        TabObj.createTabs(tabPane);
        TabObj.addContent();
        rootPane.setCenter(tabPane);
        rootPane.setStyle("-fx-background-color: #ffffff;");
    }

    private void setButton(TabClass TabObj){

        AnchorPane ButtonPane = new AnchorPane();
        JFXButton SubmitButton = new JFXButton("Submit");

        // Every slot group of every net is checked: the first one without a selection shows an
        // alert and stops; when all have one, the slots are saved and the planner exits.
        SubmitButton.setOnMouseClicked(e->{

            // These are the netID objects whose slot groups TabClass's OK actions filled, read
            // from Reading's static config.
            ArrayList<manetID>  manetIDS =  Reading.configData.getManetIDS();
            for(manetID manetIDObj :manetIDS ){
                for(netID netIDObj : manetIDObj.getNetIDS()){

                    // A net with no groups counts as an empty slot window; this happens when OK
                    // was never used or the count was 0.
                    if(netIDObj.deviceBoxMaps.size()>0) {
                        for (Map.Entry<Integer, ToggleGroup> entry : netIDObj.getdeviceBoxMaps().entrySet()) {

                            // Each group is one slot column, and a null selection means no device
                            // was picked for that slot. For example, 3 slots with slot 2 left
                            // empty shows the alert and stops.
                            if(entry.getValue().getSelectedToggle() != null) {

                                if (entry.getValue().getSelectedToggle().isSelected()) {
                                    continue;
                                }
                            }else{
                                Alert alert= new Alert(Alert.AlertType.ERROR);
                                alert.setContentText("Allocate slots to at least one node and then click on submit");
                                alert.setHeaderText("Empty slot window");
                                alert.showAndWait();
                                return;
                            }
                        }
                    }else{
                        Alert alert= new Alert(Alert.AlertType.ERROR);
                        alert.setContentText("Allocate slots to at least one node and then click on submit");
                        alert.setHeaderText("Empty slot window");
                        alert.showAndWait();
                        return;
                    }
                }
            }
            // Reached only when every group of every net has a selection, and the file is written
            // before the process exits.
            TabObj.submitButtonAction();
            System.exit(0);

        });

        // Submit sits 15 px from the right edge and Cancel 80 px from it, so Cancel appears to
        // Submit's left.
        AnchorPane.setRightAnchor(SubmitButton,15.0);
        // Hovering turns the button blue with white text and raises its depth; leaving restores
        // white and flat.
        SubmitButton.hoverProperty().addListener((observable, oldValue, newValue) -> {

            if(newValue){
                SubmitButton.setStyle("-fx-background-color: #2e6dcc; -fx-text-fill: white;" );
                JFXDepthManager.setDepth(SubmitButton, 1);}
            else{
                SubmitButton.setStyle("-fx-background-color: #ffffff; -fx-text-fill: black;" );
                JFXDepthManager.setDepth(SubmitButton, 0);
            }
        });

        JFXButton CancelButton = new JFXButton("Cancel");

        // Exits at once without writing anything.
        CancelButton.setOnMouseClicked(e-> System.exit(0));

        AnchorPane.setRightAnchor(CancelButton,80.0);
        CancelButton.hoverProperty().addListener((observable, oldValue, newValue) -> {

            if(newValue){
                CancelButton.setStyle("-fx-background-color: #2e6dcc; -fx-text-fill: white;" );
                JFXDepthManager.setDepth(CancelButton, 1);}
            else{
                CancelButton.setStyle("-fx-background-color: #ffffff; -fx-text-fill: black;" );
                JFXDepthManager.setDepth(CancelButton, 0);
            }
        });

        ButtonPane.setPadding(new Insets(10,20,0,20));

        ButtonPane.getChildren().addAll(SubmitButton,CancelButton);
        rootPane.setBottom(ButtonPane);
    }

    /**
     * Plain stdout logging, which TabClass uses for lookup and parse failures.
     */
    public static void  log(Object data){
        System.out.println(data);
    }

    public static void main(String[] args) {
        // At least one argument is required; with none, args[0] throws before the window is
        // launched.
        szAppTempPath = args[0];
        launch(args);
    }
}
