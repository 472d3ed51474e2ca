/*
 * Builds the planner's content from Reading's static data. createTabs makes one tab per manet and
 * registers each tab's pane in Element, and addContent then fetches those panes and adds a box per
 * net, so createTabs must run first. Each net box holds a slot-count field and an OK button that
 * build a grid with one toggle group per slot. These groups are stored back into the netID for
 * Submit to check. When saved is set, each grid is built at once from the saved slot-to-device map
 * with its choices preselected.
 */
package com.Quanenor.NetSim.ManetOptions;

import com.Quanenor.NetSim.ManetOptions.File.Reading;
import com.Quanenor.NetSim.ManetOptions.File.data;
import com.Quanenor.NetSim.ManetOptions.File.manetID;
import com.Quanenor.NetSim.ManetOptions.File.netID;
import com.Quanenor.NetSim.ManetOptions.File.writing;
import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXRadioButton;
import com.jfoenix.controls.JFXTextField;
import com.jfoenix.effects.JFXDepthManager;

import java.util.ArrayList;
import java.util.Map;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.KeyCode;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

public class TabClass
{
     private data configData;
     private data savedData;
     /**
      * When true, createTabs also takes Reading.savedData, and addNetContent restores each net's
      * grid from it without waiting for OK.
      */
     public static boolean saved = false;

         void createTabs(TabPane tabPane){

            if(saved){
                this.configData = Reading.configData;
                savedData  = Reading.savedData;
            }else{
                this.configData = Reading.configData;
            }

         ArrayList<manetID>  manetIDS =  configData.getManetIDS();

         for(manetID manetIDObj :manetIDS ){

             Tab tab = new Tab();
             tab.setClosable(false);
             tab.setText(manetIDObj.getName());
             tab.setId(manetIDObj.getName());

             AnchorPane Pane = new AnchorPane();

             tab.setContent(Pane);
             // The key "Pane" plus the manet name is how addContent finds this pane again.
             Element.addElementById("Pane"+manetIDObj.getName(), Pane);

             tabPane.getTabs().add(tab);
         }

     }

     /**
      * Needs createTabs to have run first; a manet whose pane is missing from Element is logged
      * and skipped.
      */
     void addContent(){
         ArrayList<manetID>  manetIDS =  configData.getManetIDS();
         for(manetID manetIDObj :manetIDS ){
              String manetName = manetIDObj.getName();
              AnchorPane Pane =(AnchorPane) Element.get("Pane"+manetName);
              if(Pane == null){
                  ManetOptionsMain.log("Pane"+manetName+"   : Not found");
                  continue;
              }
              VBox vbox = new  VBox();
              vbox.setSpacing(20);
              vbox.setPadding(new Insets(20,20,20,20));
              Element.addElementById("VBox"+manetName,Pane);
              ScrollPane scrollPane = new ScrollPane(vbox);

              scrollPane.setStyle(scrollPane.getStyle()+"-fx-background-color: #ffffff;");
              // Fixed at 770x530, so longer lists of nets scroll inside it.
              scrollPane.setMaxWidth(770);
              scrollPane.setMinWidth(770);
              scrollPane.setMaxHeight(530);
              scrollPane.setMinHeight(530);

              vbox.prefWidthProperty().bind(Pane.widthProperty());

              Pane.getChildren().add(scrollPane);

              Pane.setStyle(" -fx-border-color: #e5e5e5;"+
                      "    -fx-border-width: 2px;");

              for(netID netIDObj : manetIDObj.getNetIDS()){

                    addNetContent(netIDObj,manetIDObj,vbox);
              }
         }

     }

    /**
     * Lays out a net box whose children are, in order, the title label, the slot-count row and
     * later the grid. okButtonAction relies on this order when it looks for a third child.
     */
    private void addNetContent(netID netIDObj,manetID manetIDObj,VBox vbox){

        VBox netVBox = new  VBox();
        Element.addElementById(
                "VBox"+manetIDObj.getName()+netIDObj.getName(),netVBox);

        netVBox.setStyle(" -fx-border-color: #e5e5e5;"+
                "    -fx-border-width: 2px; -fx-background-color: #ffffff");

        vbox.getChildren().add(netVBox);

        Label netIDLabel = new Label("Net-ID : "+netIDObj.getName());
        netIDLabel.setFont(Font.font("System", FontWeight.BOLD,13));
        netIDLabel.setPadding(new Insets(10,10,5,15));
        netVBox.getChildren().add(netIDLabel);

        HBox hbox = new HBox();

        Label slotLabel = new Label("No of Slots");
        slotLabel.setPadding(new Insets(5,10,5,10));
        hbox.setSpacing(20);
        hbox.setPadding(new Insets(5,10,5,10));
        hbox.getChildren().add(slotLabel);

        JFXTextField slotsNumber = new JFXTextField();
        slotsNumber.setPrefWidth(50);

        // Drops the last typed character if the text is not a number or exceeds 1500
        slotsNumber.textProperty().addListener((observable, oldValue, newValue) -> {

            // Empty text is allowed so the field can be cleared.
            if(slotsNumber.getText().length() == 0 ){
                return;
            }

            // setText below fires this listener again with the shorter text, which is then checked
            // again. For example, typing 1 after 150 gives 1501, which is over 1500, so the text
            // goes back to 150; 12a fails to parse and becomes 12.
            try {
                int t = Integer.parseInt(slotsNumber.getText());
                if(t>1500){
                    String s = slotsNumber.getText().substring(0,slotsNumber.getText().length()-1);
                    slotsNumber.setText(s);
                }

            }catch (Exception ex){
                String s = slotsNumber.getText().substring(0,slotsNumber.getText().length()-1);
                slotsNumber.setText(s);
            }

        });

        slotsNumber.setStyle(" -fx-border-color: #e5e5e5;" +
                "    -fx-border-width: 1px;");

        hbox.getChildren().add(slotsNumber);
        netVBox.getChildren().add(hbox);

        JFXButton  OkButton = new JFXButton("OK");
        OkButton.setPadding(new Insets(5,10,5,10));
        hbox.getChildren().add(OkButton);

        OkButton.hoverProperty().addListener((observable, oldValue, newValue) -> {
            if(newValue){
                OkButton.setStyle("-fx-background-color: #2e6dcc; -fx-text-fill: white;" );
                JFXDepthManager.setDepth(OkButton, 1);
                }
            else{
                OkButton.setStyle("-fx-background-color: #ffffff; -fx-text-fill: black;" );
                JFXDepthManager.setDepth(OkButton, 0);
            }
        });

        // With saved data the grid is built now with action false, so the slot count comes from
        // the saved map rather than the still-empty field.
        if(saved){
            okButtonAction(manetIDObj,netIDObj,netVBox,slotsNumber,false);
        }


        OkButton.setOnMouseClicked(e->{
            // An empty field is ignored here. The Enter and Tab path below has no such check, so
            // there an empty field fails to parse and leaves slots at 0.
            if(slotsNumber.getText().length() == 0 ){
                return;
            }
            okButtonAction(manetIDObj,netIDObj, netVBox,slotsNumber,true);
        });

        slotsNumber.setOnKeyPressed( event -> {
            if( event.getCode() == KeyCode.ENTER || event.getCode() == KeyCode.TAB){
                okButtonAction(manetIDObj,netIDObj, netVBox,slotsNumber,true);
            }
        });
    }

    /**
     * Finds the saved manet by name, then its net by name, and returns the first match; with no
     * match it returns a new netID.
     */
    private netID getSavedData(manetID configManetIDObj,netID configNetIDObj) {
        ArrayList<manetID> manetIDS = savedData.getManetIDS();
        for (manetID manetIDObj : manetIDS) {
            String manetName = manetIDObj.getName();
            if(manetName.equals( configManetIDObj.getName())){
                for (netID netIDObj : manetIDObj.getNetIDS()) {
                    String netName = netIDObj.getName();
                    if (netName.equals(configNetIDObj.getName())) {
                        return netIDObj;
                    }
                }
            }
        }
         return new netID();
    }


    /**
     * With action true, the count comes from the field; with false, which is used only when saved
     * is set, it comes from the saved map and its choices are preselected.
     */
    private void okButtonAction(
            manetID  manetIDObj,netID netIDObj,VBox vbox,JFXTextField slotsNumber,boolean action){

        // A third child is the grid from an earlier OK, and removing it lets a rebuild replace it
        // instead of stacking; its slot groups go with it.
        if(vbox.getChildren().size() == 3) {
            vbox.getChildren().remove(2);
        }
        // Cleared even when no grid existed, so the net holds only the groups of the grid about to
        // be built.
        netIDObj.getdeviceBoxMaps().clear();

        GridPane gridPane = new GridPane();
        gridPane.setOpacity(0.75);
        gridPane.setPadding(new Insets(5,10,5,10));

        // Stays 0 if parsing fails, which yields a grid with only the device column and no slot
        // groups.
        int slots =0;
        netID savednetIDObj = new netID();

        try{

            // The slot count is the largest numeric key in the saved map, whose keys are slot
            // numbers and whose values are device names. For example, keys 1 and 4 give 4 slots; a
            // non-numeric key throws and keeps the largest value found before it.
            if(saved && !action){
                savednetIDObj = getSavedData(manetIDObj,netIDObj);
                for(Map.Entry<String, String> entry : savednetIDObj.getDeviceMaps().entrySet()){
                    if(Integer.parseInt(entry.getKey()) > slots){
                        slots = Integer.parseInt(entry.getKey());
                    }
                    int k = Integer.valueOf(entry.getKey());
                }
            }else{
                slots = Integer.parseInt(slotsNumber.getText());
            }

        }catch (Exception ex){

            ManetOptionsMain.log(" no "+ex);
        }

        netIDObj.setSlot(slots);
        // Column 0 holds the device names, columns 1..slots the slot radio buttons
        for(int i =0 ; i<=slots ;i++) {

            // j indexes the device entries, and row 0 holds headers, so device j lands in row j+1.
            // For example, 2 slots and devices A and B give a 3x3 grid: Device Name, A and B down
            // column 0, plus one radio per device under Slot 1 and under Slot 2.
            int j =-1;
            // One group per slot column, so at most one device can hold each slot.
            ToggleGroup radioGroup = new ToggleGroup();

            for(Map.Entry<String, String> entry: netIDObj.getDeviceMaps().entrySet()){
                j++;
                // The corner header is placed once, on the first device of column 0.
                if(i ==0 && j == 0){
                    AnchorPane ap = new  AnchorPane();

                    Label slotLabel = new Label("Device Name");
                    slotLabel.setAlignment(Pos.CENTER);

                    ap.getChildren().add(slotLabel);
                    ap.setPrefWidth(50);
                    gridPane.add(ap,i,j,1,1);
                    GridPane.setMargin(ap,new Insets(5,5,5,5 ));
                }

                // Column 0 gets only names; continue skips the radio button there.
                if(i == 0 ){

                    AnchorPane ap = new  AnchorPane();

                    Label deviceName = new Label(entry.getKey());
                    ap.getChildren().add(deviceName);
                    ap.setPrefWidth(50);
                    gridPane.add(ap,i,j+1,1,1);
                    GridPane.setMargin(ap,new Insets(5,10,5,10 ));
                    continue;
                }

                // Each slot column's header is added while handling its first device.
                if(j == 0 ){

                   AnchorPane ap = new  AnchorPane();

                   Label  slotLabel = new Label("Slot "+i);
                   slotLabel.setAlignment(Pos.CENTER);

                   ap.getChildren().add(slotLabel);
                   ap.setPrefWidth(50);
                   gridPane.add(ap,i,j,1,1);
                   GridPane.setMargin(ap,new Insets(5,5,5,5 ));
               }

                JFXRadioButton radioBn = new JFXRadioButton();
                // Lets a chosen device be unselected, which leaves the slot empty again.
                RadioButtonSelectionHandler buttonSelection  =  new RadioButtonSelectionHandler(radioBn);

                radioBn.setOnMousePressed(buttonSelection.getMousePressed());
                radioBn.setOnMouseReleased(buttonSelection.getMouseReleased());

                radioBn.setSelectedColor(Color.DARKSLATEGRAY);
                radioBn.setToggleGroup(radioGroup);
                radioBn.setAlignment(Pos.CENTER);
                // The id carries the device name of this row.
                radioBn.setId(entry.getKey());

                Map<String,String>  savedMap = savednetIDObj.getDeviceMaps();
                String key = String.valueOf(i);

                // Preselects the device that the saved map assigns to slot i. With action true,
                // this map comes from a new netID rather than from the saved file.
                if(savedMap.containsKey(key)){
                    String str = savedMap.get(key);
                    if(str.equals(entry.getKey())){
                        radioBn.setSelected(true);
                    }
                }

                gridPane.add(radioBn, i, j+1, 1, 1);
                GridPane.setMargin(radioBn,new Insets(5,10,5,25 ));
           }

            // Groups are keyed 1..slots, and column 0 has none. If the device map is empty, each
            // slot still gets an empty group, which Submit reports as an empty slot window.
            if(i != 0) {
                netIDObj.addDeviceBoxMaps(i, radioGroup);
            }
        }

        gridPane.setGridLinesVisible(true);
        vbox.getChildren().add(gridPane);
    }


     void submitButtonAction(){

         writing writingObj = new writing();
         writingObj.writingSavedFile();
     }
}
