/*
 * Works on a copy: initialise gathers every list of the passed map into one shown list, and Add
 * and Remove change only that copy. Accept empties every list of the map and puts the whole copy
 * under key 0, so rows spread over several keys end up under one. Cancel closes and leaves the
 * lists unchanged. switchData must be filled before initialise, which reads it once to fill the
 * switch combo box.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.VLanConfigurationDialog;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.switchDataVLANConfig;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.tableContentVLANConfig;
import com.quanenor.NetSim.Simulation.logger;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Controller of vlanConfigurationDialog.fxml: assigns VLAN ids to the interfaces of the chosen
 * switches. It shows the rows of the shared VLAN table, or those of tempDir/VLAN.txt when the table
 * is empty (an opened experiment). Accept keeps the rows in the table (key 0) and writes one line
 * per row, "switch interface vlan", to tempDir/VLAN.txt.
 */
public class vlanConfigureDialogController {

    @FXML
    private ComboBox<String> switchName;
    @FXML
    private ComboBox<String> interfaceId;
    @FXML
    private TextField vlanId;
    @FXML
    private Button addButton, removeButton, acceptButton, cancelButton;
    @FXML
    private TableView<tableContentVLANConfig> tableView;
    @FXML
    private TableColumn<tableContentVLANConfig, String> firstColumn, secondColumn, thirdColumn;

    private ExternalDialogClass externalDialogClass;
    /**
     * Filled by the caller through getSwitchData; each entry supplies a switch name and its
     * interface ids.
     */
    private final List<switchDataVLANConfig> switchData = new ArrayList<>();

    public void setExternalDialogClass(ExternalDialogClass externalDialogClass) {
        this.externalDialogClass = externalDialogClass;
    }

    public List<switchDataVLANConfig> getSwitchData() {
        return switchData;
    }

    public void initialise(Map<Integer, ObservableList<tableContentVLANConfig>> tables) {
        // Creates the key-0 list if it is absent, so Accept always has a list to fill. The passed
        // map gains that entry even when the dialog is cancelled.
        ObservableList<tableContentVLANConfig> rows = tables.computeIfAbsent(0, k -> FXCollections.observableArrayList());
        ObservableList<tableContentVLANConfig> shown = FXCollections.observableArrayList();
        tables.values().forEach(shown::addAll);
        File file = new File(Global.tempDir, "VLAN.txt");
        if (shown.isEmpty() && file.exists()) {
            // an opened experiment brings its VLANs in this file only
            try {
                // readAllLines reads the whole file before any row is added, so a read error
                // leaves the table empty.
                for (String line : Files.readAllLines(file.toPath())) {
                    // A line such as "Switch_1 3 20" gives three tokens and becomes a row. Blank
                    // lines, or fields separated by two spaces, give other counts and are skipped.
                    String[] row = line.trim().split(" ");
                    if (row.length == 3) {
                        shown.add(new tableContentVLANConfig(row[0], row[1], row[2]));
                    }
                }
            } catch (IOException ex) {
                logger.log(ex);
            }
        }
        tableView.setItems(shown);
        firstColumn.setCellValueFactory(c -> c.getValue().deviceNameProperty());
        secondColumn.setCellValueFactory(c -> c.getValue().interfaceIdProperty());
        thirdColumn.setCellValueFactory(c -> c.getValue().vlanIdProperty());
        for (switchDataVLANConfig data : switchData) {
            switchName.getItems().add(data.getDeviceName());
        }
        // Refills the interface box from every switchData entry with the chosen name. If two
        // entries share a name, both of their lists are added.
        switchName.setOnAction(e -> {
            interfaceId.getItems().clear();
            for (switchDataVLANConfig data : switchData) {
                if (data.getDeviceName().equals(switchName.getValue())) {
                    interfaceId.getItems().addAll(data.getInterfaceId());
                }
            }
        });
        addButton.setOnAction(e -> {
            // The VLAN id must be one or more digits: "10" and "007" pass, while "", "-5" and "1
            // 0" do not. Failing input is ignored without a message.
            if (switchName.getValue() != null && interfaceId.getValue() != null && vlanId.getText().matches("\\d+")) {
                shown.add(new tableContentVLANConfig(switchName.getValue(), interfaceId.getValue(), vlanId.getText()));
            }
        });
        // With no row selected, the selected item is null and remove changes nothing.
        removeButton.setOnAction(e -> shown.remove(tableView.getSelectionModel().getSelectedItem()));
        cancelButton.setOnAction(e -> externalDialogClass.closeApp());
        acceptButton.setOnAction(e -> {
            // Clearing comes before setAll because rows is one of the map's lists, and the reverse
            // order would empty it again. shown is a separate list, so the clearing does not touch
            // it.
            tables.values().forEach(ObservableList::clear);
            rows.setAll(shown);
            // FileWriter without append replaces the file, so it holds exactly the accepted rows.
            // On a write error the exception is logged and the dialog still closes.
            try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
                for (tableContentVLANConfig row : rows) {
                    out.println(row.getDeviceName() + " " + row.getInterfaceId() + " " + row.getVlanId());
                }
            } catch (IOException ex) {
                logger.log(ex);
            }
            externalDialogClass.closeApp();
        });
    }
}
