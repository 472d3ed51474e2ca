/*
 * Controller for the wireless-link settings panel: colour, width and a flag, each kept in Global
 * and restored by initialize before the handlers are attached, so restoring them fires none.
 * Handlers act only on WIRELESS_P2M, WIRELESS_M2M and WIRELESS_P2P links in the first drop
 * object's link map. A colour change ends with one main-tab refresh, and a width change ends with
 * one full link redraw.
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

public class WirelessGraphics {

    @FXML private    JFXColorPicker colorPicker;
    @FXML private    ComboBox combobox;
    @FXML private   JFXCheckBox checkbox;


    @FXML
    void initialize(){
        combobox.getSelectionModel().select(Global.wirelessLinkWidth);
        // The saved colour is a Color.toString() string, such as 0x0000ffff for blue, which
        // Color.valueOf parses back.
        colorPicker.setValue(Color.valueOf(Global.wirelessLinkColor));
        checkbox.setSelected(Global.removeAllWirelessLink);

        setColorPicker();
        setCombobox();
        setCheckbox();

    }


    private void setColorPicker() {
        colorPicker.setOnAction(event -> {
            Color c = colorPicker.getValue();
            for (Map.Entry<Integer, LinkUIClass> entry : SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap().entrySet()) {
                // A link passes only if its type is one of the three wireless kinds; all others,
                // including wired links, are left as they are.
                if(!entry.getValue().getType().equals(Enums.linkType.WIRELESS_P2M) && !entry.getValue().getType().equals(Enums.linkType.WIRELESS_M2M) && !entry.getValue().getType().equals(Enums.linkType.WIRELESS_P2P)) {
                    continue;
                }
                // Each wireless link gets the colour text under its own link ID.
                // Global.wirelessLinkColor is set only if at least one wireless link exists, so
                // with none the saved colour stays as it was.
                entry.getValue().addLinkColor(entry.getValue().getLinkID(),String.valueOf(c));
                colorPicker.setValue(c);
                Global.wirelessLinkColor= c.toString();
            }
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
                if(!entry.getValue().getType().equals(Enums.linkType.WIRELESS_P2M) && !entry.getValue().getType().equals(Enums.linkType.WIRELESS_M2M) && !entry.getValue().getType().equals(Enums.linkType.WIRELESS_P2P)) {
                    continue;
                }
                // The list holds only "1" to "5", so a chosen item such as "2" becomes width 2.0
                // on each wireless link. The saved width follows only when such a link exists.
                entry.getValue().setWidth(Double.parseDouble(newValue));
                combobox.getSelectionModel().select(newValue);
                Global.wirelessLinkWidth=newValue;
            }
            // A single full redraw after the loop applies the new widths.
            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().redrawAllLinks();
        });

    }

    private void setCheckbox() {

        checkbox.setOnMouseClicked(event -> {
            // The flag is stored first so the redraws read it. The full redraw repeats once per
            // wireless link and is skipped when there is none.
            Global.removeAllWirelessLink=checkbox.isSelected();
            for (Map.Entry<Integer, LinkUIClass> entry : SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap().entrySet()) {
                if(!entry.getValue().getType().equals(Enums.linkType.WIRELESS_M2M) && !entry.getValue().getType().equals(Enums.linkType.WIRELESS_P2M) && !entry.getValue().getType().equals(Enums.linkType.WIRELESS_P2P)) {
                    continue;
                }
                SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().redrawAllLinks();
            }

        });

    }




}
