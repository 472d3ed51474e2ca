/*
 * Drives a JavaFX dialog for editing a device's access-control rules, each an eight-field row.
 * initialise loads rows from the device's _Firewall.txt under Global.tempDir into a working list,
 * fills the combo boxes and default inputs, and wires key filters, focus listeners, buttons and
 * label handlers. setExternalDialogClass must be called first, because those steps use the dialog
 * helper. Add validates the inputs and rejects duplicates before appending a row, while Up, Down
 * and Remove reorder or drop the selected row. Only Accept copies the working list back into the
 * caller's list and rewrites the file; Cancel discards it.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.ACL;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.tableContentALCConfigure;
import com.quanenor.NetSim.Simulation.logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import javafx.beans.binding.Bindings;
import javafx.beans.property.ReadOnlyIntegerProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.geometry.Insets;
import javafx.scene.Cursor;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;

public class ACLController {
    /**
     * The label texts are used as field names in error dialogs, and each label opens an
     * information dialog when clicked.
     */
    @FXML
    private Label action;
    @FXML
    private Label direction;
    @FXML
    private Label protocol;
    @FXML
    private Label interfaceid;
    @FXML
    private Label sourceaddress;
    @FXML
    private Label destinationaddress;
    @FXML
    private Label sourceport;
    @FXML
    private Label destinationport;
    /**
     * The combo boxes are raw-typed, so their selected items are turned into strings with toString
     * when rows are built.
     */
    @FXML
    private ComboBox ActionID;
    @FXML
    private ComboBox DirectionID;
    @FXML
    private ComboBox ProtocolID;
    @FXML
    private ComboBox InterfaceID;
    @FXML
    private TextField srcaddressID;
    @FXML
    private TextField destaddressID;
    @FXML
    private TextField srcportID;
    @FXML
    private TextField destportID;
    @FXML
    private Button resetButtonID;
    @FXML
    private Button addButtonID;
    @FXML
    private Button removeButtonID;
    @FXML
    private Button acceptButtonID;
    @FXML
    private Button cancelButtonID;
    @FXML
    private Button UpButton;
    @FXML
    private Button DownButton;
    /**
     * Shows tableContentALCConfigures once initialise has run.
     */
    @FXML
    private TableView<tableContentALCConfigure> tableView;
    @FXML
    private TableColumn<tableContentALCConfigure, String> firstColumn;
    @FXML
    private TableColumn<tableContentALCConfigure, String> secondColumn;
    @FXML
    private TableColumn<tableContentALCConfigure, String> thirdColumn;
    @FXML
    private TableColumn<tableContentALCConfigure, String> fourthColumn;
    @FXML
    private TableColumn<tableContentALCConfigure, String> fifthColumn;
    @FXML
    private TableColumn<tableContentALCConfigure, String> sixthColumn;
    @FXML
    private TableColumn<tableContentALCConfigure, String> seventhColumn;
    @FXML
    private TableColumn<tableContentALCConfigure, String> eightColumn;
    /**
     * Dialog helper used for error dialogs, label hover handlers and closing the window. It is
     * dereferenced during initialise, so it must be set before that call.
     */
    private ExternalDialogClass externalDialogClass;
    /**
     * Working copy of the rules that the table shows and every button edits. The caller's list
     * receives it only when Accept copies it over, so Cancel leaves the caller's list empty, as
     * initialise left it.
     */
    private ObservableList<tableContentALCConfigure> tableContentALCConfigures = FXCollections.observableArrayList();

    /**
     * interfaceIDList supplies the interface choices. mainTableContent is emptied here and
     * refilled only by Accept.
     */
    public void initialise(List<String> interfaceIDList, ObservableList<tableContentALCConfigure> mainTableContent, DevicePropertyClass deviceObj) {
        // The caller's list is emptied first, so the rows come only from the file read below, and
        // the addAll further down adds nothing to the working list.
        mainTableContent.clear();
        // This is the same path readFile1 and writeFile use: Global.tempDir directly followed by
        // the device name and "_Firewall.txt", with no separator inserted between them.
        File file = new File(Global.tempDir + deviceObj.getDeviceName() + "_Firewall.txt");
        if (file.exists()) {
            readFile1(deviceObj);
        }
        ObservableList<String> options = FXCollections.observableArrayList(interfaceIDList);
        InterfaceID.setItems(options);
        InterfaceID.getSelectionModel().selectFirst();
        // The first entry of each combo is the default that Reset also restores, so a fresh rule
        // starts as PERMIT, BOTH, ANY on the first interface.
        ActionID.getItems().addAll("PERMIT", "DENY");
        ActionID.getSelectionModel().selectFirst();
        ProtocolID.getItems().addAll("ANY", "TCP", "UDP", "ICMP", "IGMP");
        ProtocolID.getSelectionModel().selectFirst();
        DirectionID.getItems().addAll("BOTH", "INBOUND", "OUTBOUND");
        DirectionID.getSelectionModel().selectFirst();
        // "ANY" is set here in code. The key filter lets only digits, dots and slashes be typed,
        // so an edited field cannot be typed back to "ANY"; only Reset restores it.
        srcaddressID.setText("ANY");
        destaddressID.setText("ANY");
        srcportID.setText("0");
        destportID.setText("0");
        tableContentALCConfigures.addAll(mainTableContent);
        initTable();
        textfieldFunc1();
        addButtonFunctionality(mainTableContent, deviceObj);
        addLabelFunc();
        // tableView shows the working list itself, so Up and Down, which edit tableView's items,
        // and Remove, which edits the working list, act on the same rows.
        tableView.setItems(tableContentALCConfigures);
        ComboboxBackground();
    }

    /**
     * Each parameter label gets hover handlers from the injected helper. On click, it opens an
     * information dialog keyed by the parameter name through a new ExternalDialogClass made for
     * that click, not the injected one.
     */
    private void addLabelFunc() {
        action.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        action.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
        direction.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        direction.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
        protocol.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        protocol.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
        interfaceid.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        interfaceid.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
        sourceaddress.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        sourceaddress.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
        destinationaddress.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        destinationaddress.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
        sourceport.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        sourceport.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
        destinationport.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        destinationport.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
        action.addEventFilter(MouseEvent.MOUSE_CLICKED, e -> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("ACTION");
        });
        direction.addEventFilter(MouseEvent.MOUSE_CLICKED, e -> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("DIRECTION");
        });
        protocol.addEventFilter(MouseEvent.MOUSE_CLICKED, e -> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("PROTOCOL");
        });
        interfaceid.addEventFilter(MouseEvent.MOUSE_CLICKED, e -> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("INTERFACEID");
        });
        sourceaddress.addEventFilter(MouseEvent.MOUSE_CLICKED, e -> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("SRCADDRESS");
        });
        destinationaddress.addEventFilter(MouseEvent.MOUSE_CLICKED, e -> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("DESTADDRESS");
        });
        sourceport.addEventFilter(MouseEvent.MOUSE_CLICKED, e -> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("SRCPORT");
        });
        destinationport.addEventFilter(MouseEvent.MOUSE_CLICKED, e -> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("DESTPORT");
        });
    }

    /**
     * On screen the interface is the fourth column, after protocol, while the file keeps it last;
     * readFile1 and writeFile handle that remapping.
     */
    private void initTable() {
        firstColumn.setCellValueFactory((cellData) -> cellData.getValue().actionProperty());
        secondColumn.setCellValueFactory((cellData) -> cellData.getValue().directionProperty());
        thirdColumn.setCellValueFactory((cellData) -> cellData.getValue().protocolProperty());
        fourthColumn.setCellValueFactory((cellData) -> cellData.getValue().interfaceIDProperty());
        fifthColumn.setCellValueFactory((cellData) -> cellData.getValue().sourceAddressProperty());
        sixthColumn.setCellValueFactory((cellData) -> cellData.getValue().destinationAddressProperty());
        seventhColumn.setCellValueFactory((cellData) -> cellData.getValue().sourcePortProperty());
        eightColumn.setCellValueFactory((cellData) -> cellData.getValue().destinationPortProperty());
    }

    /**
     * Key-typed filter for the address fields. Consuming the event drops the typed character, and
     * only digits, '.' and '/' get through.
     */
    private EventHandler<KeyEvent> ipValidation() {
        return e -> {
            TextField textTextField = (TextField) e.getSource();
            if (e.getCharacter().matches("[0-9./]")) {
                // Once the text has more than 19 characters, every further key is consumed, so a
                // 21st character is refused.
                if (textTextField.getText().length() > 19)
                    e.consume();
                // Blocks a leading dot and two dots in a row; for example, "10." followed by "."
                // is refused.
                if (((textTextField.getText().length() == 0) || (textTextField.getText().charAt(textTextField.getText().length() - 1) == '.')) && (e.getCharacter().matches("[.]")))
                    e.consume();
                // The same rule applies to slashes: a '/' right after a '/' is refused.
                if ((textTextField.getText().length() != 0) && (textTextField.getText().charAt(textTextField.getText().length() - 1) == '/') && (e.getCharacter().matches("[//]")))
                    e.consume();
                // When the whole text is selected, the field is emptied before the character is
                // inserted, so typing over a full selection replaces it. With empty text both
                // lengths are zero, and clearing changes nothing.
                if (textTextField.getSelectedText().length() == textTextField.getText().length())
                    textTextField.setText("");
            } else {
                e.consume();
            }
        };
    }

    private boolean validIP(String ip) {
        try {
            if (ip == null || ip.isEmpty()) {
                return false;
            }
            String[] parts = ip.split("\\.");
            if (parts.length != 4) {
                return false;
            }
            for (String s : parts) {
                int i = Integer.parseInt(s);
                if ((i < 0) || (i > 255)) {
                    return false;
                }
            }
            // String.split drops trailing empty strings, so "1.2.3.4." still yields four parts;
            // this test is what rejects it.
            return !ip.endsWith(".");
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * Each condition ends in a length test, so a field fails only when it is empty. Fields are
     * checked in this order: source address, destination address, source port, destination port.
     * The first empty one is reported and stops the check, except that two empty ports are left
     * to the Add handler to report together.
     */
    private boolean validateFields() {
        if (((!validIP(srcaddressID.getText()) || (srcaddressID.getText().equals("ANY"))) && (srcaddressID.getLength() <= 0))) {
            String srcadr = sourceaddress.getText();
            externalDialogClass.createErrorDialog("INVALIDFIELDS", srcadr, null, "Information");
            return false;
        } else if (((!validIP(destaddressID.getText()) || (destaddressID.getText().equals("ANY"))) && (destaddressID.getLength() <= 0))) {
            String desadr = destinationaddress.getText();
            externalDialogClass.createErrorDialog("INVALIDFIELDS", desadr, null, "Information");
            return false;
        } else if (srcportID.getLength() <= 0) {
            String srcprt = sourceport.getText();
            if (destportID.getLength() > 0)
                externalDialogClass.createErrorDialog("INVALIDFIELDS", srcprt, null, "Information");
            return false;
        } else if (destportID.getLength() <= 0) {
            String dstprt = destinationport.getText();
            externalDialogClass.createErrorDialog("INVALIDFIELDS", dstprt, null, "Information");
            return false;
        }
        return true;
    }

    /**
     * Key-typed filter for the port fields: it allows digits only and keeps the value within 0 to
     * 65535.
     */
    private EventHandler<KeyEvent> textfieldFunc() {
        return e -> {
            TextField textTextField = (TextField) e.getSource();
            if (e.getCharacter().matches("[0-9]")) {
                // Once the text exceeds six characters, further digits are consumed.
                if (textTextField.getText().length() > 6)
                    e.consume();
                // Clearing happens before the range test, so a fully selected "8080" followed by
                // "9" is tested as "9" alone.
                if (textTextField.getSelectedText().length() == textTextField.getText().length())
                    textTextField.setText("");
                // The test treats the new digit as appended at the end. "6553" plus "5" gives
                // 65535 and is accepted; "6553" plus "6" gives 65536 and is refused.
                if (Integer.parseInt(textTextField.getText() + e.getCharacter()) > 65535)
                    e.consume();
            } else {
                e.consume();
            }
        };
    }

    /**
     * When a port field loses focus and is empty, longer than six characters or above 65535, it is
     * reset to "0" and an error names its label. The key filters for all four input fields are
     * installed here as well.
     */
    private void textfieldFunc1() {
        srcportID.focusedProperty().addListener((observable, oldVal, newVal) -> {
            if (!newVal) {
                // The empty and length tests short-circuit ahead of parseInt, so it never sees an
                // empty string or more than six characters.
                if (srcportID.getText().isEmpty() || srcportID.getText().length() > 6 || Integer.parseInt(srcportID.getText()) > 65535) {
                    srcportID.setText("0");
                    String srcprt = sourceport.getText();
                    externalDialogClass.createErrorDialog("INVALIDFIELDS", srcprt, null, "Information");
                }
            }
        });
        destportID.focusedProperty().addListener((observable, oldVal, newVal) -> {
            if (!newVal) {
                if (destportID.getText().isEmpty() || destportID.getText().length() > 6 || Integer.parseInt(destportID.getText()) > 65535) {
                    destportID.setText("0");
                    String desprt = destinationport.getText();
                    externalDialogClass.createErrorDialog("INVALIDFIELDS", desprt, null, "Information");
                }
            }
        });
        srcaddressID.addEventFilter(KeyEvent.KEY_TYPED, ipValidation());
        destaddressID.addEventFilter(KeyEvent.KEY_TYPED, ipValidation());
        srcportID.addEventFilter(KeyEvent.KEY_TYPED, textfieldFunc());
        destportID.addEventFilter(KeyEvent.KEY_TYPED, textfieldFunc());
    }

    /**
     * Must be called before initialise, which uses the helper for hover handlers and dialogs.
     */
    public void setExternalDialogClass(ExternalDialogClass externalDialogClass) {
        this.externalDialogClass = externalDialogClass;
    }

    /**
     * Wires every button. Rows are reordered or dropped only in the working list, and they reach
     * mainTableContent and the file only when Accept is pressed.
     */
    private void addButtonFunctionality(ObservableList<tableContentALCConfigure> mainTableContent, DevicePropertyClass deviceObj) {
        addButtonID.setOnMouseEntered(e -> {
            addButtonID.setCursor(Cursor.HAND);
        });
        removeButtonID.setOnMouseEntered(e -> {
            removeButtonID.setCursor(Cursor.HAND);
        });
        resetButtonID.setOnMouseEntered(e -> {
            resetButtonID.setCursor(Cursor.HAND);
        });
        cancelButtonID.setOnMouseEntered(e -> {
            cancelButtonID.setCursor(Cursor.HAND);
        });
        acceptButtonID.setOnMouseEntered(e -> {
            acceptButtonID.setCursor(Cursor.HAND);
        });
        UpButton.setOnMouseEntered(e -> {
            UpButton.setCursor(Cursor.HAND);
        });
        DownButton.setOnMouseEntered(e -> {
            DownButton.setCursor(Cursor.HAND);
        });
        ReadOnlyIntegerProperty selectedIndex = tableView.getSelectionModel().selectedIndexProperty();
        // selectedIndex is -1 with no selection, so Up is disabled then and on the first row.
        UpButton.disableProperty().bind(selectedIndex.lessThanOrEqualTo(0));
        DownButton.disableProperty().bind(Bindings.createBooleanBinding(() -> {
            int index = selectedIndex.get();
            // Down is disabled with no selection or on the last row; with three rows, index 2
            // gives 3 >= 3.
            return index < 0 || index + 1 >= tableView.getItems().size();
        }, selectedIndex, tableView.getItems()));
        UpButton.setOnAction(evt -> {
            int index = tableView.getSelectionModel().getSelectedIndex();
            // Removing and then inserting moves the row up by one: at index 2 the row is taken out
            // and put back at 1, pushing the former row 1 to 2. Reselecting keeps the moved row
            // selected, so repeated clicks keep moving it. The disable binding keeps index at
            // least 1 here.
            tableView.getItems().add(index - 1, tableView.getItems().remove(index));
            tableView.getSelectionModel().select(index - 1);
        });
        DownButton.setOnAction(evt -> {
            int index = tableView.getSelectionModel().getSelectedIndex();
            // Mirror of Up. Because Down is disabled on the last row, index + 1 is still a valid
            // position after the removal shrinks the list by one.
            tableView.getItems().add(index + 1, tableView.getItems().remove(index));
            tableView.getSelectionModel().select(index + 1);
        });
        // Restores the same defaults initialise sets, without touching the table.
        resetButtonID.setOnAction(e -> {
            srcaddressID.setText("ANY");
            destaddressID.setText("ANY");
            srcportID.setText("0");
            destportID.setText("0");
            ActionID.getSelectionModel().selectFirst();
            ProtocolID.getSelectionModel().selectFirst();
            DirectionID.getSelectionModel().selectFirst();
            InterfaceID.getSelectionModel().selectFirst();
        });
        removeButtonID.setOnAction(e -> {
            // With no selection the index is -1, which ObservableList.remove would reject with an
            // exception; this guard skips that case.
            if (tableView.getSelectionModel().getSelectedIndex() >= 0)
                tableContentALCConfigures.remove(tableView.getSelectionModel().getSelectedIndex());
        });
        cancelButtonID.setOnAction(e -> {
            // Only the working list is cleared; mainTableContent and the file are left unchanged.
            tableContentALCConfigures.clear();
            externalDialogClass.closeApp();
        });
        acceptButtonID.setOnAction(e -> {
            // Replacing rather than appending leaves the caller's list with exactly the dialog's
            // rows, in their current order.
            mainTableContent.clear();
            mainTableContent.addAll(tableContentALCConfigures);
            // Both branches write the file and close; writeFile handles the empty case by writing
            // only the header.
            if (tableContentALCConfigures.size() > 0) {
                writeFile(deviceObj);
                externalDialogClass.closeApp();
            } else {
                writeFile(deviceObj);
                externalDialogClass.closeApp();
            }
        });
        addButtonID.setOnAction(e -> {
            // The && short-circuits, so nonRepeat and its duplicate warning run only after the
            // fields pass validation.
            if ((validateFields()) && (nonRepeat()))
                tableContentALCConfigures.add(new tableContentALCConfigure
                    (
                        ActionID.getSelectionModel().getSelectedItem().toString(),
                        DirectionID.getSelectionModel().getSelectedItem().toString(),
                        ProtocolID.getSelectionModel().getSelectedItem().toString(),
                        InterfaceID.getSelectionModel().getSelectedItem().toString(),
                        srcaddressID.getText(),
                        destaddressID.getText(),
                        srcportID.getText(),
                        destportID.getText()
                    )
                );
            else if ((srcportID.getLength() <= 0) && (destportID.getLength() <= 0)) {
                // Reached when validation or the duplicate check fails. Only the case with both
                // ports empty gets this combined message, because validateFields shows nothing for
                // it.
                externalDialogClass.createErrorDialog("INVALIDFIELDS", sourceport.getText() + ", " + destinationport.getText(), null, "Information");
            }
        });
    }

    /**
     * Builds a candidate row from the current inputs, in the same argument order Add uses, and
     * compares it with isEqual against each row shown. The first match shows the duplicate warning
     * and returns false.
     */
    private boolean nonRepeat() {
        tableContentALCConfigure obj = new tableContentALCConfigure
            (
                ActionID.getSelectionModel().getSelectedItem().toString(),
                DirectionID.getSelectionModel().getSelectedItem().toString(),
                ProtocolID.getSelectionModel().getSelectedItem().toString(),
                InterfaceID.getSelectionModel().getSelectedItem().toString(),
                srcaddressID.getText(),
                destaddressID.getText(),
                srcportID.getText(),
                destportID.getText()
            );
        // After initialise, tableView's items are the working list, so this is the same list Add
        // appends to.
        List<tableContentALCConfigure> list = tableView.getItems();
        for (tableContentALCConfigure o : list) {
            if (o.isEqual(obj)) {
                externalDialogClass.createErrorDialog("ACL_DUPLICATE", "Warning");
                return false;
            }
        }
        return true;
    }

    /**
     * Reads one rule per line and skips lines starting with "#", such as the header writeFile
     * emits. Fields are split on single spaces, so two spaces in a row yield an empty field.
     */
    private void readFile1(DevicePropertyClass deviceObj) {
        try {
            File file = new File(Global.tempDir + deviceObj.getDeviceName() + "_Firewall.txt");
            if (file.exists()) {
                BufferedReader br = new BufferedReader(new FileReader(file));
                String line;
                while ((line = br.readLine()) != null) {
                    if (!line.startsWith("#")) {
                        String[] str = line.split(" ");
                        // Lines without all eight fields are skipped
                        if (str.length < 8) {
                            continue;
                        }
                        // The interface ID is stored as the last field of each line
                        tableContentALCConfigures.add(new tableContentALCConfigure
                            (
                                str[0],
                                str[1],
                                str[2],
                                str[7],
                                str[3],
                                str[4],
                                str[5],
                                str[6]
                            )
                        );
                    }
                }
                br.close();
            }
        } catch (IOException e) {
            // An I/O failure is logged, and any rows read before it stay in the working list.
            logger.log(e);
        }
    }

    /**
     * Rewrites the device's rule file with a two-line "#" header and one line per working row.
     * Fields follow the order readFile1 expects: action, direction, protocol, source address,
     * destination address, source port, destination port, interface.
     */
    public void writeFile(DevicePropertyClass deviceObj) {
        if (tableContentALCConfigures.size() > 0) {
            try {
                File file = new File(Global.tempDir + deviceObj.getDeviceName() + "_Firewall.txt");
                // FileWriter truncates the existing file, so rows removed in the dialog also
                // disappear from disk.
                BufferedWriter output = new BufferedWriter(new FileWriter(file));
                output.write("# Invalid lines in this file are ignored by the GUI.\n# Invalid entry may lead unexpected behavior by NetSim simulation engine.\n");
                for (int i = 0; i < tableContentALCConfigures.size(); i++) {
                    output.write(tableContentALCConfigures.get(i).getAction() + " "
                        + tableContentALCConfigures.get(i).getDirection() + " "
                        + tableContentALCConfigures.get(i).getProtocol() + " "
                        + tableContentALCConfigures.get(i).getSourceAddress() + " "
                        + tableContentALCConfigures.get(i).getDestinationAddress() + " "
                        + tableContentALCConfigures.get(i).getSourcePort() + " "
                        + tableContentALCConfigures.get(i).getDestinationPort() + " "
                        + tableContentALCConfigures.get(i).getInterfaceID() + "\n");
                }
                output.close();
                // After a successful write, the device is flagged to show its ACL file, reached
                // through the main controller held by the dialog helper.
                externalDialogClass.getMainController().getFxApp().getDevice().setShowAClFile(true);
            } catch (Exception e) {
                logger.log(e);
            }
        } else {
            // With no rows the file is still rewritten with only the header, so clearing all rules
            // also clears them on disk.
            try {
                File file = new File(Global.tempDir + deviceObj.getDeviceName() + "_Firewall.txt");
                BufferedWriter output = new BufferedWriter(new FileWriter(file));
                output.write("# Invalid lines in this file are ignored by the GUI.\n# Invalid entry may lead unexpected behavior by NetSim simulation engine.\n");
                output.close();
                externalDialogClass.getMainController().getFxApp().getDevice().setShowAClFile(true);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }

    /**
     * Gives the four combo boxes a gray square border on a white background; the four text fields
     * get the same border but keep their own background.
     */
    private void ComboboxBackground() {
        ActionID.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0.0), BorderWidths.DEFAULT)));
        ActionID.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
        DirectionID.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0.0), BorderWidths.DEFAULT)));
        DirectionID.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
        ProtocolID.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0.0), BorderWidths.DEFAULT)));
        ProtocolID.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
        InterfaceID.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0.0), BorderWidths.DEFAULT)));
        InterfaceID.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
        srcaddressID.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0.0), BorderWidths.DEFAULT)));
        destaddressID.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0.0), BorderWidths.DEFAULT)));
        srcportID.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0.0), BorderWidths.DEFAULT)));
        destportID.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0.0), BorderWidths.DEFAULT)));
    }

}
