package com.quanenor.NetSim.PacketAnimation.view.grid;

import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.xmlConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;

import javafx.beans.property.SimpleStringProperty;
import javafx.geometry.Insets;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.layout.VBox;

/**
 * Packet trace grid. Each row is a String[] whose positions follow the CSV header order.
 */
class TableCreation extends VBox
{
    private final TableView<String[]> tableView = new TableView<>();

    /**
     * clear table
     */
    void fnEmptyTable(){
        tableView.getItems().removeAll(tableView.getItems());
    }

    /**
     * Inserts the row at the top of the table after trimming older rows.
     * For 5G_NR_mmWave and LTE only rows whose first value is numeric are added.
     */
    void addTableData(ArrayList<String> row)
    {
        // Trims the table to 100 rows before inserting, so it holds at most 101 rows afterwards.
        // For example, 101 rows become 100, and the new row makes 101 again.
        while (tableView.getItems().size()>100)
            tableView.getItems().remove(100);

        String[] strArray = new String[row.size()];
        strArray = row.toArray(strArray);

        if (xmlConfig.guiINformationObj.getNetworkName().equals("5G_NR_mmWave") || xmlConfig.guiINformationObj.getNetworkName().equalsIgnoreCase("LTE")){
            // matches() tests the whole value, so only 1 to 9 digits pass; for these networks the
            // header line and other text rows are dropped.
            if(row.get(0).matches("\\d{1,9}"))
                tableView.getItems().add(0,strArray);
        }
        else{
            tableView.getItems().add(0,strArray);
        }
    }

    /**
     *
     * @param tableView is packettrace table
     * @param name name of column
     * @return column from table
     */
    private <T> TableColumn<T, ?> getTableColumnByName(TableView<T> tableView, String name) {
        // Only top-level columns are searched, so sub-columns under an "@" group are never found.
        for (TableColumn<T, ?> col : tableView.getColumns()) {
            if (col.getText().equals(name)) {
                return col;
            }
        }
        return null;
    }

    /**
     * hide or show the column
     * @param id id of column
     * @param status Boolean value to hide and show
     */
    void changeColumnWidth(String id,boolean status)
    {
        // Hiding sets the width to 0; showing restores 150, the same width fnCreateColumn gives.
        if(!status){
            if (getTableColumnByName(tableView, id) !=null)
                Objects.requireNonNull(getTableColumnByName(tableView, id)).setPrefWidth(0);
        }
        else{
            if (getTableColumnByName(tableView, id) !=null)
                Objects.requireNonNull(getTableColumnByName(tableView, id)).setPrefWidth(150);
        }

    }

    /**
     * constructor to initialize header of packet trace grid
     * @param columnList column header list
     */
    TableCreation(List<String> columnList)
    {
        TableColumn<String[], String>[] nameColumn = new TableColumn[columnList.size()];
        Collection<String> spiltColumnHeaderList = new ArrayList<>();
        TableColumn column = null;

        for (int i = 0; i < columnList.size(); i++)
        {
            // A header "Group@Sub" becomes sub-column "Sub" under a parent column "Group". It
            // should hold one "@", because the token array has only two slots.
            if (columnList.get(i).contains("@"))
            {
                StringTokenizer sztoken = new StringTokenizer(columnList.get(i), "@");
                String[] szarry = new String[2];
                int j = 0;
                while (sztoken.hasMoreTokens()) {
                    szarry[j] = sztoken.nextToken();
                    j++;
                }
                // A known group name adds to the most recently created parent, so the headers of
                // one group need to be adjacent.
                if (spiltColumnHeaderList.contains(szarry[0])) {
                    nameColumn[i] = fnCreateColumn(nameColumn[i], i, szarry[1]);
                    if (nameColumn[i] != null)
                        Objects.requireNonNull(column).getColumns().add(nameColumn[i]);
                } else {
                    spiltColumnHeaderList.add(szarry[0]);
                    column = new TableColumn(szarry[0]);
                    nameColumn[i] = fnCreateColumn(nameColumn[i], i, szarry[1]);
                    column.getColumns().add(nameColumn[i]);
                    tableView.getColumns().add(column);
                }
            }
            else
            {
                nameColumn[i] = fnCreateColumn(nameColumn[i], i, columnList.get(i));
                tableView.getColumns().add(nameColumn[i]);
                System.out.println(nameColumn[i].getText());
            }

            // The index i is still the CSV position for grouped headers, so cells read the
            // matching value.
            int finalI = i;
            // the column id holds the index of the value in the row array
            nameColumn[i].setCellValueFactory(cellData -> {
                TableColumn.CellDataFeatures p = (TableColumn.CellDataFeatures) cellData;
                String[] x = (String[]) p.getValue();
                // The id was set to the column index by fnCreateColumn.
                int inDex = Integer.parseInt(p.getTableColumn().getId());
                if (x != null && x.length > 0)
                    return new SimpleStringProperty(x[inDex]);
                else
                    return new SimpleStringProperty("<NA>");
            });
        }
        tableView.getSelectionModel().setCellSelectionEnabled(true);
        tableView.setStyle("-fx-selection-bar: #CCCCCC;\n" +
                "    -fx-selection-bar-non-focused: #CCCCCC;");
        this.setSpacing(5);
        this.setPadding(new Insets(10, 0, 0, 10));
        tableView.setPrefHeight(800);
        // Each column is 150 wide plus 25 extra; for example, 10 columns give 1525.
        tableView.setPrefWidth(columnList.size() * 150 + 25);
        this.getChildren().addAll(tableView);
        this.setPadding(new Insets(10, 0, 10, 0));
    }

    /**
     * Creates a new centered column with the given header text and its index as id
     * @param nameColumn not used, a new column is always created
     * @param i index of the column
     * @param sztext header text
     * @return the created column
     */
    private  TableColumn<String[], String> fnCreateColumn( final TableColumn<?, ?> nameColumn, int i,String sztext) {
        TableColumn<String[],String> temp_nameColumn = new TableColumn<>();
        temp_nameColumn.setText(sztext);
        temp_nameColumn.setId(Integer.toString(i));
        temp_nameColumn.setStyle("-fx-alignment: CENTER;");
        temp_nameColumn.setPrefWidth(150);
        return temp_nameColumn;
    }

}
