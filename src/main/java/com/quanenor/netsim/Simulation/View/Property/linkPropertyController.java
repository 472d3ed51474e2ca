/*
 * Builds the link form from the window's node list and lets OK apply it. createUI lays out the
 * rows through rows, which nests into each TLAYER, and field picks one control per PARAMETER. Each
 * control's edits go through changed, which writes the node's VALUE and records the edit in the
 * window's changed-values map. OK reads that map to decide whether the link is rebuilt, so
 * setFxApp must run before createUI.
 */
package com.quanenor.NetSim.Simulation.View.Property;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;

import java.util.Arrays;
import java.util.List;

/**
 * Controller of linkProperty.fxml: the link's PARAMETER nodes as a form, those of each TLAYER
 * (medium properties: error rates, delays) under its heading; COMPONENT LABEL parameters are
 * shown read only. OK rebuilds the link's parameters from the edited list and redraws the links;
 * Cancel closes. A Markov LOO fading choice opens its state dialog.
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
        // A negative source ID means no device pair is known, so the title is just "Link".
        title.setText(srcID >= 0 ? "Link between devices " + srcID + " and " + desID : "Link");
        rows(fxApp.getXmlNodeArrayList(), 0);
        okButton.setOnAction(e -> {
            // The link is rebuilt only when a link object exists and at least one edit was
            // recorded; the window closes in every case.
            if (fxApp.getLinkPropertyClass() != null && !fxApp.getChangedValuesMap().isEmpty()) {
                fxApp.getLinkPropertyClass().clearProp();
                fxApp.getLinkPropertyClass().createP(fxApp.getXmlNodeArrayList());
                SimulationMain.variablesObj.getMainTabObj().refresh_New(false, false, false, false, false, true, false);
                Global.isClickHappen = true;
            }
            fxApp.getPrimaryStage().close();
        });
        cancelButton.setOnAction(e -> fxApp.getPrimaryStage().close());
    }

    /**
     * Returns the next free row, so a heading and its parameters stack in order: a TLAYER with two
     * parameters starting at row 0 puts its heading on row 0 and the parameters on rows 1 and 2,
     * then returns 3. Nodes of any other name are skipped, sublists included.
     */
    private int rows(List<xmlNode> list, int row) {
        for (xmlNode node : list) {
            if ("TLAYER".equals(node.getName())) {
                Label heading = new Label(Methods.toNSCase(node.getAttributes().get("NAME")));
                heading.setStyle("-fx-font-weight: bold;");
                form.add(heading, 0, row++, 2, 1);
                row = rows(node.getSubList(), row);
            } else if ("PARAMETER".equals(node.getName())) {
                form.addRow(row++, new Label(node.getAttributes().get("NAME")), field(node));
            }
        }
        return row;
    }

    private javafx.scene.Node field(xmlNode node) {
        String range = node.getAttributes().get("RANGE");
        String value = node.getAttributes().getOrDefault("VALUE", "");
        // LABEL is checked before RANGE, so a labelled parameter stays read only even when it has
        // a range.
        if ("LABEL".equals(node.getAttributes().get("COMPONENT"))) {
            return new Label(value);
        }
        if (range != null) {
            ComboBox<String> box = new ComboBox<>();
            box.getItems().addAll(Arrays.asList(range.split(",")));
            box.setValue(value);
            box.setOnAction(e -> changed(node, box.getValue()));
            if (!range.contains("MARKOV_LOO")) {
                return box;
            }
            Button states = new Button("Configure");
            // The binding keeps the Configure button enabled only while MARKOV_LOO is the chosen
            // value.
            states.disableProperty().bind(box.valueProperty().isNotEqualTo("MARKOV_LOO"));
            states.setOnAction(e -> new ExternalDialogClass().createSatelliteLinkInterface());
            return new HBox(10, box, states);
        }
        TextField text = new TextField(value);
        // Each keystroke records the whole current text as the new value.
        text.textProperty().addListener((o, old, now) -> changed(node, now));
        return text;
    }

    private void changed(xmlNode node, String value) {
        node.getAttributes().put("VALUE", value);
        // The key is CONFIG_NAME, or NAME when there is none; a repeated edit overwrites the
        // earlier value under that key.
        fxApp.getChangedValuesMap().put(node.getAttributes().getOrDefault("CONFIG_NAME", node.getAttributes().get("NAME")), value);
    }
}
