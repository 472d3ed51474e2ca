/*
 * Builds a JavaFX table of string-array rows from a list of headings and keeps its rows newest
 * first. Each heading's index becomes its column id, and each cell reads the row element at that
 * index. Headings of the form Group@Sub become child columns under a shared group column. Rows are
 * added one at a time at the top, and rows beyond the cap are dropped from the bottom.
 */
package com.quanenor.NetSim;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.StringTokenizer;

import javafx.beans.property.SimpleStringProperty;
import javafx.geometry.Insets;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.layout.AnchorPane;

class TableCreation extends AnchorPane {

    private final TableView<String[]> tableView = new TableView<>();
    
    public TableView<String[]> getTableView() {
    	return tableView;
    }

    public void fn_emptyTable() {
        tableView.getItems().removeAll(tableView.getItems());
    }

    public void addTableData(ArrayList<String> row) {
        // Trims to 100 rows before the insert, so the view holds at most 101 rows, losing the
        // bottom rows first.
        while (tableView.getItems().size() > 100) {
            tableView.getItems().remove(100);
        }
        String[] strArray = new String[row.size()];
        strArray = row.toArray(strArray);
        // Inserting at index 0 puts the latest added row on top, so a snapshot shows in reverse
        // file order.
        tableView.getItems().add(0, strArray);
    }

    public void changeColumnWidth(int id, int size) {
        TableColumn<String[], ?> col = tableView.getColumns().get(id);
        col.setPrefWidth(size);
    }

    TableCreation(List<String> columnList) {
    
        TableColumn<String[], String>[] nameColumn = new TableColumn[columnList.size()];
        Collection<String> spiltColumnHeaderList = new ArrayList<>();
        TableColumn column = null;
        for (int i = 0; i < columnList.size(); i++) {
           
            // "Group@Sub" headings become nested columns under a shared group column
            if (columnList.get(i).contains("@")) {
            	StringTokenizer sztoken = new StringTokenizer(columnList.get(i),"@");
            	String[] szarry = new String[2]; 
            	int j = 0;
            	while(sztoken.hasMoreTokens()) {
            		szarry[j] = sztoken.nextToken();
            		j++;
            	}
                if (spiltColumnHeaderList.contains(szarry[0])) {
                	// A repeated group name places its sub-column under the group column created
                	// most recently, held in column.
                	nameColumn[i] = fnCreateColumn(nameColumn[i], i, szarry[1]);
                    if (nameColumn[i] != null) {
                        column.getColumns().add(nameColumn[i]);
                    }
                } else {
                    spiltColumnHeaderList.add(szarry[0]);
                    column = new TableColumn(szarry[0]);
                    nameColumn[i] = fnCreateColumn(nameColumn[i], i, szarry[1]);
                    column.getColumns().add(nameColumn[i]);
                    tableView.getColumns().add(column);
                }
            } else {
                nameColumn[i] = fnCreateColumn(nameColumn[i], i, columnList.get(i));
                tableView.getColumns().add(nameColumn[i]);              
            }
            
            nameColumn[i].setCellValueFactory(cellData -> {
            	
            	String[] x = cellData.getValue();
                // The id is the heading index set by fnCreateColumn; headings Time, Link@Tx,
                // Link@Rx give Rx the id 2, so row {0.5, 10, 12} shows 12 there, and a row with
                // fewer than three fields shows <NA>.
                int inDex = Integer.parseInt((cellData.getTableColumn().getId()));
                if (x != null && inDex < x.length) {
                    return new SimpleStringProperty( x[inDex]);

                } 
                else {
                    return new SimpleStringProperty("<NA>");
                }
            });       
        }

        tableView.getSelectionModel().setCellSelectionEnabled(true);
        
        tableView.setStyle("-fx-selection-bar: #CCCCCC; -fx-selection-bar-non-focused: #CCCCCC;");
        tableView.setPadding(new Insets(20));
        tableView.setPrefHeight(500);
        getChildren().addAll(tableView);

    }

    private TableColumn<String[], String> fnCreateColumn(TableColumn<?, ?> nameColumn, int i, String sztext){
    	
        // The passed column is not used; a new one is always made, with width 150 until a caller
        // changes it.
        nameColumn = new TableColumn();
        nameColumn.setText(sztext);
        nameColumn.setId(Integer.toString(i));
        nameColumn.setStyle("-fx-alignment: CENTER;");
        nameColumn.setPrefWidth(150);
        
        return (TableColumn<String[], String>)nameColumn;
    }
}
