/*
 * Controller for the wired-link settings panel: colour, width and a flag, each saved in Global and
 * restored by initialize before any handler is attached, so restoring them fires no handler. Every
 * handler walks the first drop object's link map and acts only on WIRED_P2P and WIRED_P2P_CORE
 * links, skipping all other types. A colour change ends with one main-tab refresh, and a width or
 * flag change with a full link redraw.
 */
package com.quanenor.NetSim.Simulation.View.Toolbar.CommonGraphics;

import com.jfoenix.controls.JFXCheckBox;
import com.jfoenix.controls.JFXColorPicker;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;
import com.quanenor.NetSim.Simulation.SimulationMain;

import java.util.Map;

import javafx.beans.value.ChangeListener;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.paint.Color;

public class Graphics {

    @FXML private    JFXColorPicker colorPicker;
    @FXML private   ComboBox combobox;
    @FXML private   JFXCheckBox checkbox;


    @FXML
    void initialize(){
         combobox.getSelectionModel().select(Global.wiredLinkWidth);
         // Global.wiredLinkColor holds a Color.toString() value, such as 0xff0000ff for red, which
         // is a form Color.valueOf reads back.
         colorPicker.setValue(Color.valueOf(Global.wiredLinkColor));
         checkbox.setSelected(Global.removeAllWiredLink);

        setColorPickerAction();
        setCombobox();
        setCheckbox();

    }

    private void setColorPickerAction() {
        colorPicker.setOnAction(event -> {
            Color c = colorPicker.getValue();
            for (Map.Entry<Integer, LinkUIClass> entry : SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap().entrySet()) {
                // A link that is not one of the two wired types is skipped, so links of other
                // types keep their own colour and width.
                if(!entry.getValue().getType().equals(Enums.linkType.WIRED_P2P) && !entry.getValue().getType().equals(Enums.linkType.WIRED_P2P_CORE)) {
                    continue;
                }
                // The colour is passed as its String.valueOf text, the same hex form saved to
                // Global. Global.wiredLinkColor is written only when at least one wired link
                // exists.
                entry.getValue().addLinkColor(entry.getValue().getLinkID(),String.valueOf(c));
                colorPicker.setValue(c);
                Global.wiredLinkColor= c.toString();
            }
            // The refresh runs once, after all wired links have been recoloured.
            SimulationMain.variablesObj.getMainTabObj().refresh_New(false,false, false,false, true,true,true);
        });
    }

    private void setCombobox() {

// inserting items to combo box
        ObservableList<String> observableList = FXCollections.observableArrayList();
        observableList.add("1");
        observableList.add("2");
        observableList.add("3");
        observableList.add("4");
        observableList.add("5");
        combobox.setItems(observableList);

        combobox.getSelectionModel().selectedItemProperty().addListener( (ChangeListener<String>) (observable, oldValue, newValue) -> {
            System.out.println(newValue);
            for (Map.Entry<Integer, LinkUIClass> entry : SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap().entrySet()) {
                if(!entry.getValue().getType().equals(Enums.linkType.WIRED_P2P) && !entry.getValue().getType().equals(Enums.linkType.WIRED_P2P_CORE)) {
                    continue;
                }
                // "5" parses to 5.0. The saved width is written only if a wired link exists, while
                // redrawAllLinks still runs once after the loop.
                entry.getValue().setWidth(Double.parseDouble(newValue));
    
                combobox.getSelectionModel().select(newValue);
                Global.wiredLinkWidth= newValue;
            }
            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().redrawAllLinks();
        });

    }

    private void setCheckbox() {

        checkbox.setOnMouseClicked(event -> {
            // The flag is saved before the loop so every redraw sees it. redrawAllLinks runs once
            // per wired link, and not at all if there is none.
            Global.removeAllWiredLink=checkbox.isSelected();
            for (Map.Entry<Integer, LinkUIClass> entry : SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap().entrySet()) {
                if(!entry.getValue().getType().equals(Enums.linkType.WIRED_P2P) && !entry.getValue().getType().equals(Enums.linkType.WIRED_P2P_CORE)) {
                    continue;
                }
                SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().redrawAllLinks();
            }

        });

    }
}
