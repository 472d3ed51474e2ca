package com.quanenor.NetSim.Simulation.View.Property;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;

import java.util.Arrays;
import java.util.List;

/**
 * Controller of linkProperty.fxml: the link's PARAMETER nodes as a form. OK writes the edits into
 * the node list and rebuilds the link's parameters from it; Cancel closes.
 */
public class linkPropertyController {

    @FXML
    private GridPane form;
    @FXML
    private Label title;
    @FXML
    private JFXButton okButton;
    @FXML
    private JFXButton cancelButton;

    private PropertyClass fxApp;

    public void setFxApp(PropertyClass fxApp) {
        this.fxApp = fxApp;
    }

    public void createUI(Integer srcID, Integer desID) {
        title.setText(srcID >= 0 ? "Link between devices " + srcID + " and " + desID : "Link");
        int row = 0;
        for (xmlNode node : fxApp.getXmlNodeArrayList()) {
            if (!"PARAMETER".equals(node.getName())) {
                continue;
            }
            String range = node.getAttributes().get("RANGE");
            String value = node.getAttributes().getOrDefault("VALUE", "");
            if (range != null && range.contains(",")) {
                ComboBox<String> box = new ComboBox<>();
                box.getItems().addAll(Arrays.asList(range.split(",")));
                box.setValue(value);
                box.setOnAction(e -> changed(node, box.getValue()));
                form.addRow(row++, new Label(node.getAttributes().get("NAME")), box);
            } else {
                TextField text = new TextField(value);
                text.textProperty().addListener((o, old, now) -> changed(node, now));
                form.addRow(row++, new Label(node.getAttributes().get("NAME")), text);
            }
        }
        okButton.setOnAction(e -> {
            if (fxApp.getLinkPropertyClass() != null && !fxApp.getChangedValuesMap().isEmpty()) {
                fxApp.getLinkPropertyClass().createP(fxApp.getXmlNodeArrayList());
            }
            fxApp.getPrimaryStage().close();
        });
        cancelButton.setOnAction(e -> fxApp.getPrimaryStage().close());
    }

    private void changed(xmlNode node, String value) {
        node.getAttributes().put("VALUE", value);
        fxApp.getChangedValuesMap().put(node.getAttributes().getOrDefault("CONFIG_NAME", node.getAttributes().get("NAME")), value);
    }
}
