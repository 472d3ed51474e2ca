package com.quanenor.netsim.start.view.components;

import com.quanenor.netsim.Xml.Variable;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;

import java.io.IOException;
import java.util.Map;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.TilePane;

/**
 * Controller of new1.fxml, the first page of a new simulation: one tile per top entry of
 * Home.xml. The tile of an entry with sub-entries (ISSUBNODE TRUE) opens seconderynew.fxml in
 * this page's grid, which shows the networks.
 */
public class newcontroller {

    @FXML
    private GridPane anchorid;
    @FXML
    private TilePane tilepane;

    @FXML
    void initialize() throws IOException {
        for (xmlNode node : Variable.componentReaderXml) {
            Map<String, String> entry = node.getAttributes();
            FXMLLoader loader = new FXMLLoader(newcontroller.class.getResource("tiles.fxml"));
            tilepane.getChildren().add(loader.load());
            TilesController tilesController = loader.getController();
            tilesController.initialize(entry.get("NAME"), "C" + entry.get("VALUE"), entry.get("DESCRIPTION"), entry.get("ENABLE"),
                    entry.get("ISADDON"), entry.get("COLOR"), entry.get("ISSUBNODE"), entry.get("TYPE"), anchorid, entry.get("HELPFILE"));
        }
    }
}
