/*
 * Reads the folder's experiment list file under the current workspace and turns each
 * "#recent@name>date>type" line into one table row, with a size worked out from the experiment's
 * folder on disk; all other lines are skipped. A row factory then sends each click on a filled
 * row, chosen by button and click count, to the caller's OpenController_new. initialize must run
 * after FXML injection, because it uses the injected table and columns.
 */
package com.quanenor.netsim.start.view.components.Open;

import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.start.view.components.Product;
import com.quanenor.netsim.start.view.components.TreeTableUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.DecimalFormat;

import javafx.fxml.FXML;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.input.MouseButton;

/**
 * Controller of recursivetable.fxml: the experiments of one folder of the current workspace. A
 * click fills the details pane of the experiments view, a double click opens the experiment after
 * the licence check, a right click shows the option menu for the folder's experiment.
 */
public class recursiveTable {

    @FXML
    private TableView<Product> table;
    @FXML
    private TableColumn<Product, String> name, date, type, sizecol;

    public void initialize(String folder, OpenController_new open) {
        File parent = new File(NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName, folder);
        // PropertyValueFactory looks up the Product properties A, B, F and Size by name, so these
        // strings must match Product's getters.
        name.setCellValueFactory(new PropertyValueFactory<>("A"));
        date.setCellValueFactory(new PropertyValueFactory<>("B"));
        date.setComparator(OpenController_new.DATE_ORDER);
        type.setCellValueFactory(new PropertyValueFactory<>("F"));
        sizecol.setCellValueFactory(new PropertyValueFactory<>("Size"));
        open.makeRenamable(name);
        try {
            File list = new File(parent, NativePath.explistextension);
            // A missing list file gives an empty table, not an exception.
            for (String line : list.exists() ? Files.readAllLines(list.toPath()) : java.util.List.<String>of()) {
                String[] fields = line.split(">");
                // A line needs three ">" fields: "#recent@Exp1>d>t" gives experiment "Exp1", date
                // "d" and type "t".
                if (line.startsWith("#recent@") && fields.length > 2) {
                    String experiment = fields[0].substring("#recent@".length());
                    // Converts bytes to KB with grouping and no decimals, e.g. 2,560,000 bytes
                    // gives "2,500 KB".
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
                // Clicks on the empty rows below the last item are ignored.
                if (row.isEmpty()) {
                    return;
                }
                Product item = row.getItem();
                // The right button is tested first, so a right double click shows the menu rather
                // than opening the experiment.
                if (event.getButton() == MouseButton.SECONDARY) {
                    open.showOptions(row, event, table, name, date, type, folder);
                } else if (event.getClickCount() == 2) {
                    OpenController_new.openExperiment(new File(parent, item.getA()) + File.separator + "Configuration.netsim", item.getF());
                } else {
                    open.showDetails(item);
                }
            });
            return row;
        });
    }
}
