/*
 * Controller for a panel that sets the stroke width of every entry in the application property map
 * and a shared link flag, keeping both in Global so a reopened panel shows them. initialize first
 * restores the saved width and flag, then fills the width list and attaches the handlers, so
 * restoring the values triggers no redraw. Each change updates the map entries or the flag, then
 * asks the first drop object's application layer to redraw once.
 */
package com.quanenor.NetSim.Simulation.View.Toolbar.CommonGraphics;

import com.jfoenix.controls.JFXCheckBox;
import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyClass;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.SimulationMain;

import java.util.Map;

import javafx.beans.value.ChangeListener;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;

public class ApplicationController {
    @FXML private JFXCheckBox checkbox;
    @FXML private ComboBox combobox;

    @FXML
    void initialize(){
        combobox.getSelectionModel().select(Global.applicationWidth);
        checkbox.setSelected(Global.applicationLink);

        setCombobox();
        setCheckbox();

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

        // The chosen text is parsed as a double, so "3" gives width 3.0 on every entry.
        // Global.applicationWidth is written only inside the loop, so with an empty map the saved
        // width stays unchanged while the redraw still runs once.
        combobox.getSelectionModel().selectedItemProperty().addListener( (ChangeListener<String>) (observable, oldValue, newValue) -> {
            System.out.println(newValue);
            for (Map.Entry<Integer, ApplicationPropertyClass> entry:SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().entrySet()) {
                entry.getValue().setWidth(Double.parseDouble(newValue));

                combobox.getSelectionModel().select(newValue);
                Global.applicationWidth= newValue;
            }
            SimulationMain.variablesObj.getDropObj(0).getAppDropObj().drawApplicaion();
        });

    }

    private void setCheckbox() {

        // A mouse-click handler is used so that setSelected in initialize does not fire it. The
        // redraw runs once per application.
        checkbox.setOnMouseClicked(event -> {
            // The flag is stored before the loop so each redraw reads the new value; with an empty
            // map the flag changes but nothing is redrawn.
            Global.applicationLink=checkbox.isSelected();
            for (Map.Entry<Integer, ApplicationPropertyClass> entry:SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().entrySet()) {
                Global.applicationLink=checkbox.isSelected();
                SimulationMain.variablesObj.getDropObj(0).getAppDropObj().drawApplicaion();
            }

        });

    }


}
