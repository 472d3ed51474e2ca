package com.quanenor.netsim.start.view.components.Open;

import com.jfoenix.controls.JFXPopup;
import com.quanenor.netsim.model.global.NativePath;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

/**
 * Controller of tableoptions.fxml: shows or hides the date, type and size columns of the
 * experiments table, and keeps the choice in NativePath for the next time the view opens.
 */
public class tableOptions {

    @FXML
    private CheckBox datebox, typebox, sizebox;

    public void initialize(JFXPopup popup, boolean name, boolean date, boolean type, boolean size, TableView table,
                           TableColumn datecol, TableColumn typecol, TableColumn sizecol) {
        datebox.setSelected(date);
        typebox.setSelected(type);
        sizebox.setSelected(size);
        datebox.setOnAction(event -> NativePath.datestatus = toggle(table, datecol, datebox.isSelected()));
        typebox.setOnAction(event -> NativePath.typestatus = toggle(table, typecol, typebox.isSelected()));
        sizebox.setOnAction(event -> NativePath.sizestatus = toggle(table, sizecol, sizebox.isSelected()));
    }

    private boolean toggle(TableView table, TableColumn column, boolean show) {
        table.getColumns().remove(column);
        if (show) {
            table.getColumns().add(column);
        }
        return show;
    }
}
