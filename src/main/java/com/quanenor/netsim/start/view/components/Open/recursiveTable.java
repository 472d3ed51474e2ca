package com.quanenor.netsim.start.view.components.Open;

import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.start.Mainfile;
import com.quanenor.netsim.start.view.components.Product;
import com.quanenor.netsim.start.view.components.TreeTableUtil;
import com.quanenor.netsim.view.Client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.DecimalFormat;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

/**
 * Controller of recursivetable.fxml: the experiments of one folder of the current workspace. A
 * click fills the details pane of the experiments view, a double click opens the experiment.
 */
public class recursiveTable {

    @FXML
    private TableView<Product> table;
    @FXML
    private TableColumn<Product, String> name, date, type, sizecol;

    public void initialize(String folder, Label expName, Label dateLabel, Label typeLabel, Label sizeLabel, Label currentPath, ImageView imageView, TextArea description) {
        File parent = new File(NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName, folder);
        currentPath.setText(parent.getPath());
        name.setCellValueFactory(new PropertyValueFactory<>("A"));
        date.setCellValueFactory(new PropertyValueFactory<>("B"));
        type.setCellValueFactory(new PropertyValueFactory<>("F"));
        sizecol.setCellValueFactory(new PropertyValueFactory<>("Size"));
        try {
            File list = new File(parent, NativePath.explistextension);
            for (String line : list.exists() ? Files.readAllLines(list.toPath()) : java.util.List.<String>of()) {
                String[] fields = line.split(">");
                if (line.startsWith("#recent@") && fields.length > 2) {
                    String experiment = fields[0].substring("#recent@".length());
                    String size = new DecimalFormat("###,###,###").format(TreeTableUtil.getFolderSize(new File(parent, experiment)) / 1024.0) + " KB";
                    table.getItems().add(new Product(experiment, fields[1], fields[2], size, -1));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        table.setRowFactory(tableView -> {
            TableRow<Product> row = new TableRow<>();
            row.setOnMouseClicked(event -> {
                if (row.isEmpty()) {
                    return;
                }
                Product item = row.getItem();
                File experiment = new File(parent, item.getA());
                expName.setText(item.getA());
                dateLabel.setText(item.getB());
                typeLabel.setText(item.getF());
                sizeLabel.setText(item.getSize());
                imageView.setImage(new Image(experiment.toURI().toASCIIString() + "Thumbnail.png", 0, 0, true, true));
                description.setText("");
                if (event.getClickCount() == 2) {
                    String config = experiment + File.separator + "Configuration.netsim";
                    try {
                        Mainfile.fn_ReadNetworkName(config);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Client.fngetClientObject().fncall_JavaSwing_SimulationWindow("Open_Network", item.getF(), config);
                }
            });
            return row;
        });
    }
}
