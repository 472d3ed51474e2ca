/*
 * Fills the graphics dialog for either a link or an application. The width box offers 1 to 5, and
 * the colour picker starts from the stored colour. Each change is written to the model at once and
 * then redrawn, so the dialog has no apply step.
 */
package com.quanenor.NetSim.Simulation.View.ElementsDrop.Graphics;

import com.jfoenix.controls.JFXColorPicker;
import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyClass;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.UIElement.Elements.ApplicationArrow;
import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

/**
 * Controller of Graphics/graphics.fxml: colour and line width of one link or one application.
 */
public class graphicsController {

    @FXML
    private JFXColorPicker colorPicker;
    @FXML
    private ComboBox<String> combobox;

    /** One link: the colour goes to the link's colour map, the width to the link; both redraw. */
    public void initialize(LinkUIClass linkObj, Label label, Stage stage) {
        combobox.setItems(FXCollections.observableArrayList("1", "2", "3", "4", "5"));
        // The stored width is truncated to an integer and raised to at least 1 before it is
        // selected. For example, 0.5 shows "1" and 2.7 shows "2".
        combobox.getSelectionModel().select(String.valueOf((int) Math.max(1, linkObj.getWidth())));
        String color = linkObj.getLinkColor().get(linkObj.getLinkID());
        if (color != null) {
            // Color.valueOf reads back the string that the picker handler stores with
            // String.valueOf, which for a Color is its 0xRRGGBBAA form. Without a stored colour,
            // the picker keeps its default.
            colorPicker.setValue(Color.valueOf(color));
        }
        colorPicker.setOnAction(event -> {
            // The colour is stored under this link's ID in the link's colour map, then
            // redrawAllLinks is called so the change shows.
            linkObj.addLinkColor(linkObj.getLinkID(), String.valueOf(colorPicker.getValue()));
            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().redrawAllLinks();
        });
        combobox.setOnAction(event -> {
            // The items are digit strings, so parseDouble gets a value from 1.0 to 5.0.
            linkObj.setWidth(Double.parseDouble(combobox.getValue()));
            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().redrawAllLinks();
        });
    }

    /** One application: colour and width of its arrows. */
    public void initializeapplication(String name, ApplicationArrow applicationArrow, ApplicationPropertyClass application, Stage stage) {
        combobox.setItems(FXCollections.observableArrayList("1", "2", "3", "4", "5"));
        combobox.getSelectionModel().select(String.valueOf((int) Math.max(1, application.getWidth())));
        if (application.getColor() != null) {
            // The application keeps a Color object, so unlike the link case no string conversion
            // is needed.
            colorPicker.setValue(application.getColor());
        }
        colorPicker.setOnAction(event -> {
            application.setColor(colorPicker.getValue());
            // Each colour or width change is followed by drawApplicaion, so the arrows show it at
            // once.
            SimulationMain.variablesObj.getDropObj(0).getAppDropObj().drawApplicaion();
        });
        combobox.setOnAction(event -> {
            application.setWidth(Double.parseDouble(combobox.getValue()));
            SimulationMain.variablesObj.getDropObj(0).getAppDropObj().drawApplicaion();
        });
    }
}
