/*
 * Shows one time-keyed snapshot of a parsed table file in a table view inside a host pane. start
 * must run first: it loads the file, builds columns from its headings and sizes the pane. addData
 * then picks the latest snapshot at or before a playback time and refills the rows, while
 * clearData forces the next addData to refill even for an unchanged snapshot.
 */
package com.quanenor.NetSim;

import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;
import java.util.Map;

import javafx.scene.layout.AnchorPane;

class TableClass {

    private final TableFile FileObj = new TableFile();
    private TableCreation TableCreationObj;
    private Double currentTableTime;
    /**
     * When true, addData refills even if the snapshot key is unchanged; it starts true and
     * clearData sets it again.
     */
    private boolean cancel = true;

    public void start(Map<String, String> dataMap, AnchorPane Pane) {

        currentTableTime = -1.0;

        FileObj.start(dataMap);
        
        TableCreationObj = new TableCreation(FileObj.getHeadings());
        
        TableCreationObj.setStyle("-fx-background-color: white;");

        // Widths go to the top-level columns: a "Group@Sub" group is one of them.
        for (int i = 0; i < TableCreationObj.getTableView().getColumns().size(); i++) {

        	TableCreationObj.changeColumnWidth(i, 100);
        }

        // The view's preferred height is 500, so the pane's minimum height becomes 520.
        Pane.setMinHeight(TableCreationObj.getTableView().getPrefHeight() + 20);
        // Counts every heading, nested ones included: 5 headings give a minimum width of 580.
        Pane.setMinWidth(FileObj.getHeadings().size() * 100 + 80);
            
        Pane.getChildren().add(TableCreationObj);
        
    }

    public void clearData() {
        cancel = true;
        emptyTable();
    }

    private void emptyTable() {
    	TableCreationObj.fn_emptyTable();
    }

    public void addData(String time) {

    	Double snapshotTime, timeDouble;
    	
        try {
            timeDouble = Double.parseDouble(time);
            
            // floorEntry gives the greatest key at or below the time; a time before the first key
            // yields null, and the resulting exception is logged below.
            snapshotTime = FileObj.getTableList().floorEntry(timeDouble).getKey();

            // skip the refresh while the same snapshot is already shown
            if (currentTableTime.equals(snapshotTime) && cancel != true) {
                return;
            }

            cancel = false;

            ArrayList<ArrayList<String>> TableList = FileObj.getTableList().floorEntry(timeDouble).getValue();

            currentTableTime = FileObj.getTableList().floorEntry(timeDouble).getKey();

            emptyTable();
            
            for (ArrayList<String> strList : TableList) {
                TableCreationObj.addTableData(strList);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
        	logger.log(e);
        }
    }
}
