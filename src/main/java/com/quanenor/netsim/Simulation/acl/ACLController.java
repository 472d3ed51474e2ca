/*
 * Drives a JavaFX dialog for editing access-control rules. When the controller initializes, it
 * loads rows from the firewall text file named by Acl.fngetFirewallTxt(). The user edits them in
 * the table through the form fields and the per-row Remove, Up and Down buttons, and the rows are
 * written back to that same file only when accept is pressed. Each rule is an Acltable of eight
 * strings; add validates the form before appending one. Cancel closes the stage without writing.
 * In the file, each rule is one line of space-separated fields, and any line containing '#' is
 * treated as a comment.
 */
package com.quanenor.netsim.simulation.acl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.stage.StageStyle;
import javafx.util.Callback;

public class ACLController implements Initializable {

    @FXML
    private TextField srcaddr;
    @FXML
    private TextField destaddr;
    @FXML
    private TextField srcport;
    @FXML
    private TextField destport;
    @FXML
    private Button add;
    @FXML
    private Button clear;
    @FXML
    private Button accept;
    @FXML
    private Button cancel;
    @FXML
    private ComboBox<String> direction;
    @FXML
    private ComboBox<String> protocol;
    @FXML
    private ComboBox<String> interfaceid;
    @FXML
    private RadioButton permit;
    @FXML
    private RadioButton deny;

    /**
     * Recreated on every add call, which puts permit and deny into one group so that selecting one
     * deselects the other.
     */
    ToggleGroup group;

    @FXML
    private ImageView ibtnaction;
    @FXML
    private ImageView ibtndirection;
    @FXML
    private ImageView ibtnprotocol;
    @FXML
    private ImageView ibtnsrcaddr;
    @FXML
    private ImageView ibtndestaddr;
    @FXML
    private ImageView ibtnsrcport;
    @FXML
    private ImageView ibtndestport;
    @FXML
    private ImageView ibtninterfaceid;

    @FXML
    private TableView<Acltable> table;
    @FXML
    private TableColumn<Acltable, String> tblclose;
    @FXML
    private TableColumn<Acltable, String> tblup;
    @FXML
    private TableColumn<Acltable, String> tbldown;
    @FXML
    private TableColumn<Acltable, String> tblaction;
    @FXML
    private TableColumn<Acltable, String> tbldirection;
    @FXML
    private TableColumn<Acltable, String> tblprotocol;
    @FXML
    private TableColumn<Acltable, String> tblsrcaddr;
    @FXML
    private TableColumn<Acltable, String> tbldestaddr;
    @FXML
    private TableColumn<Acltable, String> tblsrcport;
    @FXML
    private TableColumn<Acltable, String> tbldestport;
    @FXML
    private TableColumn<Acltable, String> tblinterfaceid;

    /**
     * Number of columns written per row, covering indexes 0 to 10, which includes the three button
     * columns at 8, 9 and 10 set up in fnAddButtonToRow.
     */
    private int nTableColumnLength = 11;
    /**
     * Line numbers of rule lines that did not split into exactly eight fields, counted from 1 over
     * every physical line; created only when the firewall file exists at load time.
     */
    ArrayList<Integer> aryErrLinNumbList;
    /**
     * Maximum digits typed into either port field; five digits allow up to 99999, so the 0-65535
     * range is enforced separately in fnCheckSourceDestTextField.
     */
    int maxSorceDestPortLength = 5;
    private final Pattern PATTERN = Pattern.compile(("^(([1-9]|[0-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.)(([0-9]|[0-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){2}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\/(([1-2][0-9])|(3[0-2])|[0-9])$"));

    /**
     * -----------------------------------------------------------------
     * EVENT CALLING FUNCTIONS
     * -----------------------------------------------------------------
     */
    @FXML
    public void add(ActionEvent event) {
        // Falls back to deny whenever permit is not selected, including when neither radio button
        // is selected.
        RadioButton base = null;
        group = new ToggleGroup();
        permit.setToggleGroup(group);
        deny.setToggleGroup(group);

        if (permit.isSelected()) {
            base = permit;
        } else {
            base = deny;
        }
        // CHECK USER INPUT VALIDATION
        if (fnValidateUserInput()) {
            // Reached only when both addresses and then both ports pass; each failure shows its
            // own warning and leaves the table unchanged.
            ObservableList<Acltable> data = table.getItems();
            data.add(new Acltable(
                    base.getText(),
                    direction.getValue(),
                    protocol.getValue(),
                    srcaddr.getText(),
                    destaddr.getText(),
                    srcport.getText(),
                    destport.getText(),
                    interfaceid.getValue())
            );
            // Selecting the new last row makes the freshly added rule the current selection.
            table.getSelectionModel().select(table.getItems().size() - 1);
        }
    }

    @FXML
    public void clear(ActionEvent event) {
        // Restores the form defaults: addresses ANY, ports 0, interface 0, and direction and
        // protocol set to item indexes 2 and 4 of whatever lists the combo boxes hold.
        permit.setSelected(true);
        direction.getSelectionModel().select(2);
        protocol.getSelectionModel().select(4);
        srcaddr.setText("ANY");
        destaddr.setText("ANY");
        srcport.setText("0");
        destport.setText("0");
        interfaceid.setValue("0");
    }

    @FXML
    public void accept(ActionEvent event) {
        // Writes the table before closing; if the file is missing or writing fails, the stage
        // still closes.
        fnWriteFirewallTxtfile();
        Acl.fngetAclStage().close();
    }

    @FXML
    public void cancel(ActionEvent event) {
        // Closes without writing, so table changes made since the dialog opened are not saved.
        Acl.fngetAclStage().close();
    }

    @FXML
    public void ibtnaction(MouseEvent event) {
        // Each ibtn handler shows a modal information dialog explaining one form field;
        // showAndWait blocks until the dialog is dismissed.
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("NetSim");
        alert.setHeaderText(null);
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("A permit is to “allow” traffic, while a deny is used to “block” traffic");
        alert.showAndWait();
    }

    @FXML
    public void ibtndirection(MouseEvent event) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("NetSim");
        alert.setHeaderText(null);
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("ACLs control traffic in one direction at a time on an interface either Inbound/Outbound");
        alert.showAndWait();
    }

    @FXML
    public void ibtnprotocol(MouseEvent event) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("NetSim");
        alert.setHeaderText(null);
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("Type of Protocol like TCP,UDP,ICMP,IGMP ");
        alert.showAndWait();
    }

    @FXML
    public void ibtnsrcaddr(MouseEvent event) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("NetSim");
        alert.setHeaderText(null);
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("IP address of the Source node");
        alert.showAndWait();
    }

    @FXML
    public void ibtndestaddr(MouseEvent event) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("NetSim");
        alert.setHeaderText(null);
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("IP address of the Destination node");
        alert.showAndWait();
    }

    @FXML
    public void ibtnsrcport(MouseEvent event) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("NetSim");
        alert.setHeaderText(null);
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("Port number of the Source node");
        alert.showAndWait();
    }

    @FXML
    public void ibtndestport(MouseEvent event) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("NetSim");
        alert.setHeaderText(null);
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("Port number of the Destination node ");
        alert.showAndWait();
    }

    @FXML
    public void ibtninterfaceid(MouseEvent event) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.setTitle("NetSim");
        alert.setHeaderText(null);
        alert.initStyle(StageStyle.UTILITY);
        alert.setContentText("Ethernet interfaces ID of Router ");
        alert.showAndWait();
    }

    /**
     * --------------------------------------------------------------------------------------
     * FUNCTIONS FOR TABLE
     * --------------------------------------------------------------------------------------
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // Both port fields accept only digits, up to maxSorceDestPortLength characters.
        fnSetTextfildSettings(srcport, maxSorceDestPortLength);
        fnSetTextfildSettings(destport, maxSorceDestPortLength);
        fnAddButtonToRow();
        fnaddInterfaceIDs(interfaceid);
        // Loads saved rules last; a warning about malformed lines may be shown from here and
        // blocks until dismissed.
        fnUpdateTable(table);
    }

    private void fnAddButtonToRow() {
        URL file1 = this.getClass().getResource("/Resources/closebutton.png");
        URL file2 = this.getClass().getResource("/Resources/uparrow.png");
        URL file3 = this.getClass().getResource("/Resources/downarrow.png");

        // Column indexes 10, 8 and 9 are positions in the table's column list; the button ID
        // string given here is what fnRemove_UP_Down_ButtonAction later compares against.
        fnConfigureColumn(tblclose, 10, "Remove", file1);
        fnConfigureColumn(tblup, 8, "Up", file2);
        fnConfigureColumn(tbldown, 9, "Down", file3);
    }

    private void fnConfigureColumn(TableColumn<Acltable, String> tblColumn, int nIndex, String buttonID, URL imageUrl) {
        // The column that gets configured is the one at nIndex in the table's column list, and the
        // passed-in reference is replaced, so the index must match the column order of the table.
        tblColumn = (TableColumn<Acltable, String>) table.getColumns().get(nIndex);
        tblColumn.setStyle("-fx-alignment: CENTER;");

        // Non-null placeholder so that each filled row gets a button
        tblColumn.setCellValueFactory(
                cellData -> new ReadOnlyObjectWrapper<>("")
        );

        tblColumn.setCellFactory(
                new Callback<TableColumn<Acltable, String>, TableCell<Acltable, String>>() {
            @Override
            public TableCell<Acltable, String> call(TableColumn<Acltable, String> param) {
                return new TableCell<Acltable, String>() {

                    private final Button button = new Button();

                    @Override
                    protected void updateItem(String item, boolean empty) {
                        super.updateItem(item, empty);

                        // Cells of empty table rows receive a null item and are left blank.
                        if (item == null) {
                            setGraphic(null);
                            return;
                        }
                        setGraphic(button);
                        // Runs on every cell update, so the icon image is reloaded and the click
                        // handler replaced each time the cell is reused for another row.
                        fnConfigureButton(button, imageUrl, buttonID);
                        button.setOnAction(event -> {
                            // getTableRow is read at click time, so the index used is the row the
                            // cell shows at that moment.
                            fnRemove_UP_Down_ButtonAction(button.getId(), getTableRow());
                        });
                    }
                };
            }
        }
        );
    }

    private void fnConfigureButton(Button button, URL file, String buttonID) {
        // The ID set below equals the button label, which is what routes a click:
        // fnRemove_UP_Down_ButtonAction matches on it case-insensitively.
        Image imag = new Image(file.toString());
        ImageView imagView = new ImageView(imag);
        button.setGraphic(imagView);
        button.setId(buttonID);
        button.setStyle("-fx-padding:-1.7");
    }

    private void fnSetTextfildSettings(TextField txtFiled, int maxLength) {
        // Any edit that leaves a non-digit character is undone by restoring the previous text, and
        // an over-long digit string is cut to maxLength. Each setText fires this listener again,
        // but the restored or truncated text passes both checks, so it stops there. With maxLength
        // 5, pasting "123456" leaves "12345" and typing "12a" reverts to "12". An empty field
        // passes here and is rejected later by validation.
        txtFiled.textProperty().addListener((observable, oldValue, newValue) -> {
            if (!newValue.matches("[0-9]*")) {
                txtFiled.setText(oldValue);
            } else {
                if (txtFiled.getText().length() > maxLength) {
                    String s = txtFiled.getText().substring(0, maxLength);
                    txtFiled.setText(s);
                }
            }
        });
    }

    private void fnaddInterfaceIDs(ComboBox<String> interfaceID) {
        // The interface list is one comma-separated string; StringTokenizer skips empty tokens, so
        // "0,,1" adds just "0" and "1".
        StringTokenizer szTokenizer = new StringTokenizer(Acl.fngetInterfaceList(), ",");
        while (szTokenizer.hasMoreElements()) {
            interfaceID.getItems().add(szTokenizer.nextToken());
        }
    }

    private void fnWriteFirewallTxtfile() {
        try {
            // Only an existing file is rewritten; if it is missing, nothing is created and the
            // table is not saved.
            File objFireWallTxtfile = new File(Acl.fngetFirewallTxt());
            if (objFireWallTxtfile.exists()) {
                String szRowData = "";
                int nTableRowSizde = table.getItems().size();
                // FileWriter without append truncates the file, so the table replaces all previous
                // contents, header lines included.
                BufferedWriter objwrite = new BufferedWriter(new FileWriter(objFireWallTxtfile));
                // These header lines contain '#', so fnUpdateTable skips them on reload.
                objwrite.write("# Invalid lines in this file are ignored by the GUI.");
                objwrite.newLine();
                objwrite.write("# Invalid entry may lead unexpected behavior by NetSim simulation engine.");
                objwrite.newLine();

                for (int j = 0; j < nTableRowSizde; j++) {
                    for (int i = 0; i < nTableColumnLength; i++) {
                        // Each value is followed by one space, and the button columns yield "", so
                        // a line is eight field values followed by four spaces. String.split drops
                        // the resulting trailing empty tokens when fnUpdateTable reads the line
                        // back, leaving exactly eight fields.
                        szRowData = (String) table.getColumns().get(i).getCellData(j);
                        objwrite.write(szRowData + " ");
                    }
                    objwrite.newLine();
                }
                objwrite.flush();
                objwrite.close();
            }
        } catch (IOException e) {
            // Errors are only printed; accept still closes the dialog afterwards.
            e.printStackTrace();
        }

    }

    private void fnUpdateTable(TableView<Acltable> tempTable) {
        try {
            File objFirewallFile = new File(Acl.fngetFirewallTxt());
            String szTemp = "";
            if (objFirewallFile.exists()) {
                // Counts every physical line, including blank and comment lines, so reported
                // numbers match positions in the file.
                int nLineNumber = 1;
                aryErrLinNumbList = new ArrayList<>();
                BufferedReader objreader = new BufferedReader(new FileReader(objFirewallFile));
                while ((szTemp = objreader.readLine()) != null) {
                    if (!(szTemp.equals(""))) {
                        // A '#' anywhere in the line, not only at its start, makes the whole line
                        // a comment.
                        if (!(szTemp.contains("#"))) {
                            fnAddTableRow(nLineNumber, szTemp);
                        }
                    }
                    nLineNumber++;
                }
                objreader.close();
                // All malformed lines are collected first and reported together in a single
                // warning.
                if (aryErrLinNumbList.size() > 0) {
                    fnShowErrorMessage();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void fnAddTableRow(int nLineNumber, String szRowData) {
        // Splits on single spaces, so two adjacent spaces create an empty field while trailing
        // spaces are dropped. For example, "a b c d e f g h" gives eight fields and a row in
        // constructor order, and "a b c" records its line number instead. Values from the file are
        // not checked the way form input is.
        String[] arrayData = szRowData.split(" ");
        if (arrayData.length == 8) {
            ObservableList<Acltable> data = table.getItems();
            data.add(new Acltable(
                    arrayData[0],
                    arrayData[1],
                    arrayData[2],
                    arrayData[3],
                    arrayData[4],
                    arrayData[5],
                    arrayData[6],
                    arrayData[7])
            );
        } else {
            aryErrLinNumbList.add(nLineNumber);
        }
    }

    private void fnShowErrorMessage() {
        StringBuilder szError = new StringBuilder("");
        for (int i = 0; i < aryErrLinNumbList.size(); i++) {
            szError.append(aryErrLinNumbList.get(i) + ", ");
        }
        Alert alert = new Alert(Alert.AlertType.WARNING, "The following line numbers in " + "\"" + Acl.fngetFirewallTxt() + " \"" + "  are not as per valid format:-> \n" + "\n" + " Line numbers: " + szError.toString());
        alert.getDialogPane().setMinSize(550, 150);
        alert.showAndWait();
    }

    private boolean fnValidateUserInput() {
        // The starting false is overwritten inside fnValidateIPTextFiled. Port checks run only
        // after both addresses pass, so at most one warning is shown per add.
        boolean bStatus = false;
        bStatus = fnValidateIPAddress(bStatus);
        if (bStatus) {
            bStatus = fnValdiatePortNumbers(bStatus);
        }
        return bStatus;
    }

    private boolean fnValdiatePortNumbers(boolean bStatus) {
        // bStatus is true on entry, and fnCheckSourceDestTextField returns it unchanged for a
        // valid port, so a passing result depends on that caller value. The destination port is
        // checked only after the source passes.
        if (fnCheckSourceDestTextField(srcport, bStatus) == false) {
            Alert alert = new Alert(Alert.AlertType.WARNING, "Source port range : 0-65535");
            alert.showAndWait();
            bStatus = false;
            return bStatus;
        }

        if (fnCheckSourceDestTextField(destport, bStatus) == false) {
            Alert alert = new Alert(Alert.AlertType.WARNING, "Destination port range : 0-65535");
            alert.showAndWait();
            bStatus = false;
            return bStatus;
        }

        return bStatus;
    }

    private boolean fnCheckSourceDestTextField(TextField txtFiled, boolean bStatus) {
        if (!(txtFiled.getText().equals(""))) {
            // The field holds at most five digits, so parsing cannot overflow; the range check
            // then rejects values such as 70000.
            int nSourcePort = Integer.parseInt(txtFiled.getText());
            if (nSourcePort < 0 || nSourcePort > 65535) {
                bStatus = false;
            }
        } else {
            // An empty field counts as invalid.
            bStatus = false;
        }
        return bStatus;
    }

    private boolean fnValidateIPAddress(Boolean bStatus) {

        // The destination field is checked only if the source passes; either failure shows the
        // same combined warning.
        bStatus = fnValidateIPTextFiled(srcaddr, bStatus);
        if (bStatus) {
            bStatus = fnValidateIPTextFiled(destaddr, bStatus);
        }
        if (bStatus == false) {
            Alert alert = new Alert(Alert.AlertType.WARNING, "Source and Destination Address format should be IPV4 Address/Prefix Length \n"
                    + "Example: 10.5.12.24/31\n "
                    + "\t\t\t\t\t(OR)\n" + "Users can also provide the input as the string \"ANY\". Using \"ANY\" will apply\n"
                    + "the relevant functionality on all IP addresses");
            alert.getDialogPane().setPrefSize(450, 220);
            alert.showAndWait();
            return bStatus;
        }
        return bStatus;
    }

    private boolean fnValidateIPTextFiled(TextField txtIPFiled, boolean bStatus) {
        // "ANY" is accepted in any letter case, such as "any" or "Any"; anything else must match
        // PATTERN.
        if (txtIPFiled.getText().equalsIgnoreCase("ANY")) {
            bStatus = true;
        } else if (validate(txtIPFiled.getText()) == true) {
            bStatus = true;
        } else {
            bStatus = false;
        }
        return bStatus;
    }

    /**
     * Validate ip address with regular expression
     *
     * @param ip ip address for validation
     * @return true valid ip address, false invalid ip address
     */
    public boolean validate(final String ip) {
        // Uses matches, so the whole string must fit the pattern; a leading or trailing space
        // makes it fail.
        return PATTERN.matcher(ip).matches();
    }

    public void fnRemove_UP_Down_ButtonAction(String szAction, TableRow tableRow) {
        // Index of the row the clicked cell currently belongs to.
        int nClickedRow = tableRow.getIndex();
        if (szAction.equalsIgnoreCase("Remove")) {
            table.getItems().remove(nClickedRow);
            // After a removal, the selection moves to the last row rather than to a neighbour of
            // the removed one.
            table.getSelectionModel().select(table.getItems().size() - 1);
        } else if (szAction.equalsIgnoreCase("Up")) {
            if (nClickedRow != 0) {
                // Swaps the row with the one above it. For rows [A, B, C] and a click on C at
                // index 2: removeAll leaves [A], adding C at 1 gives [A, C], adding B at 2 gives
                // [A, C, B], and index 1 is selected.
                Acltable upList = table.getItems().get(nClickedRow - 1);
                Acltable currentList = table.getItems().get(nClickedRow);
                table.getItems().removeAll(upList, currentList);
                table.getItems().add(nClickedRow - 1, currentList);
                table.getItems().add(nClickedRow, upList);
                table.getSelectionModel().select(nClickedRow - 1);
            }
        } else if (szAction.equalsIgnoreCase("Down")) {
            // The last row has nothing below it, so Down is ignored there.
            if (nClickedRow != table.getItems().size() - 1) {
                // Swaps the row with the one below it. For rows [A, B, C] and a click on A at
                // index 0: removeAll leaves [C], adding B at 0 gives [B, C], adding A at 1 gives
                // [B, A, C], and index 1 is selected.
                Acltable upList = table.getItems().get(nClickedRow + 1);
                Acltable currentList = table.getItems().get(nClickedRow);
                table.getItems().removeAll(upList, currentList);
                table.getItems().add(nClickedRow, upList);
                table.getItems().add(nClickedRow + 1, currentList);
                table.getSelectionModel().select(nClickedRow + 1);
            }
        }
    }
}
