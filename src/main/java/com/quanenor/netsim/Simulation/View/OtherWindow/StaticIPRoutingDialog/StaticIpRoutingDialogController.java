/*
 * Edits the static IP routes of the current device in a JavaFX dialog, keeping them in a
 * per-device text file under Global.tempDir. setExternalDialogClass must run before initialise,
 * because initialise reads the device id through externalDialogClass at once. initialise loads the
 * file's route lines into the working list tableContentStaticIPS, wires input filters, label help
 * and buttons, and binds the table to that list. Add, Remove and Default change only the working
 * list or the inputs; Accept copies the list into the caller's list and rewrites the file, while
 * Cancel throws the working list away.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.StaticIPRoutingDialog;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.tableContentStaticIP;
import com.quanenor.NetSim.Simulation.logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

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

public class StaticIpRoutingDialogController
{
    /**
     * These labels name the input fields, and validateFields and the focus listener pass their
     * text to the error dialog as the name of the field at fault.
     */
    @FXML
    private Label nDes, gWay, sMask, mField, iId;
    @FXML
    private TextField networkDes;
    @FXML
    private TextField gateWay;
    @FXML
    private TextField subnetMask;
    @FXML
    private TextField metricsField;
    /**
     * The interface choices come from the list given to initialise, and nonRepeat and the Add
     * handler read the selected item with toString().
     */
    @FXML
    private ComboBox interfaceId;
    @FXML
    private Button addButton;
    @FXML
    private Button defaultButton;
    @FXML
    private Button acceptButton;
    @FXML
    private Button removeButton;
    @FXML
    private Button cancelButton;
    @FXML
    private TableView<tableContentStaticIP> tableView;
    @FXML
    private TableColumn<tableContentStaticIP, String> firstColumn;
    @FXML
    private TableColumn<tableContentStaticIP, String> secondColumn;
    @FXML
    private TableColumn<tableContentStaticIP, String> thirdColumn;
    @FXML
    private TableColumn<tableContentStaticIP, String> fourthColumn;
    @FXML
    private TableColumn<tableContentStaticIP, String> fifthColumn;
    /**
     * Working copy shown by the table, since tableView.setItems binds to this same list. Add and
     * Remove change it, Accept copies it out, and Cancel clears it.
     */
    private ObservableList<tableContentStaticIP> tableContentStaticIPS = FXCollections.observableArrayList();
    /**
     * Set by setExternalDialogClass; used for the device id, hover handlers, IP checks, error
     * dialogs and closing the window.
     */
    private ExternalDialogClass externalDialogClass;

    /**
     * The body is empty because FXMLLoader builds controllers with a no-argument constructor; all
     * setup waits for initialise.
     */
    public StaticIpRoutingDialogController()
    {

    }

    /**
     * Fills the dialog in a set order. The file rows are loaded before the table is bound, the
     * handlers are wired next, and the borders are set last.
     */
    public void initialise(List<String> interfaceIDList, ObservableList<tableContentStaticIP> mainTableContent)
    {
        // The caller's list is emptied on entry, so the addAll at the step below adds nothing and
        // the table starts with only the rows read from the file.
        mainTableContent.clear();
        // The same path, made of tempDir, "StaticIPConfigure", the current device id and ".txt",
        // is rebuilt in readFile1 and in the Accept handler, so all three point at one file per
        // device.
        File file = new File(Global.tempDir+"StaticIPConfigure" + externalDialogClass.getMainController().getCurrDeviceId() + ".txt");
        if (file.exists())
        {
            readFile1();
        }
        ObservableList<String> options = FXCollections.observableArrayList(interfaceIDList);
        interfaceId.setItems(options);
        tableContentStaticIPS.addAll(mainTableContent);
        initTable();
        textfieldFunc();
        addButtonFunctionality(mainTableContent);
        addLabelFunc();
        tableView.setItems(tableContentStaticIPS);
        setBorder();
    }

    /**
     * Each label gets the shared enter and exit filters from externalDialogClass. A click opens a
     * help dialog chosen by a fixed key, one key per field.
     */
    private void addLabelFunc()
    {
        nDes.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        nDes.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
        gWay.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        gWay.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
        sMask.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        sMask.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
        mField.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        mField.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
        iId.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        iId.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
        nDes.addEventFilter(MouseEvent.MOUSE_CLICKED, e ->
        {
            // This local variable hides the field, so the help dialog comes from a new
            // ExternalDialogClass and not from the one that owns this window.
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("StaticIPRouteNetworkDestination");
        });
        gWay.addEventFilter(MouseEvent.MOUSE_CLICKED, e ->
        {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("StaticIPRouteGateway");
        });
        sMask.addEventFilter(MouseEvent.MOUSE_CLICKED, e ->
        {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("StaticIPRouteSubnetMask");
        });
        mField.addEventFilter(MouseEvent.MOUSE_CLICKED, e ->
        {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("StaticIPRouteMetrics");
        });
        iId.addEventFilter(MouseEvent.MOUSE_CLICKED, e ->
        {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("StaticIPRouteIF");
        });
    }

    /**
     * Columns are bound in display order destination, mask, gateway, metric, interface. The row
     * constructor takes destination, gateway, mask, metric, interface, so the second and third
     * places are swapped between the two.
     */
    private void initTable()
    {

        firstColumn.setCellValueFactory(cellData -> cellData.getValue().networkDestinationProperty());
        secondColumn.setCellValueFactory(cellData -> cellData.getValue().subnetMaskProperty());
        thirdColumn.setCellValueFactory(cellData -> cellData.getValue().gateWayProperty());
        fourthColumn.setCellValueFactory(cellData -> cellData.getValue().metricsFieldProperty());
        fifthColumn.setCellValueFactory(cellData -> cellData.getValue().interfaceIdProperty());

    }

    /**
     * Gives the four inputs and the combo box the same plain gray square border, and paints the
     * combo box white to match the text fields.
     */
    public void setBorder()
    {
        networkDes.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        gateWay.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        subnetMask.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        metricsField.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        interfaceId.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        interfaceId.setBackground(new Background((new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY))));
    }

    private void textfieldFunc()
    {
        interfaceId.setOnMouseEntered(e -> interfaceId.setCursor(Cursor.HAND));
        // Metric typing filter: non-digits are consumed. A digit is also consumed when the text
        // already has four or more characters, or when it would push the value past 999. For
        // example, "99" then "9" gives 999 and is kept, while "100" then "0" gives 1000 and is
        // dropped, so typed input stays within three digits.
        metricsField.addEventFilter(KeyEvent.KEY_TYPED, e ->
        {
            TextField textTextField = (TextField) e.getSource();
            if (e.getCharacter().matches("[0-9]"))
            {
                if (textTextField.getText().length() > 3)
                {
                    e.consume();
                }
                // When the whole text is selected, it is cleared first, so the new key replaces
                // the selection and does not add to it. With empty text, both lengths are 0 and
                // the clear changes nothing.
                if (textTextField.getSelectedText().length() == textTextField.getText().length())
                {
                    textTextField.setText("");
                }
                // The isConsumed test keeps parseInt from running on a key that was already
                // rejected. The string holds only digits here, so parseInt cannot fail on its
                // format.
                if (!e.isConsumed() && Integer.parseInt(textTextField.getText() + e.getCharacter()) > 999)
                {
                    e.consume();
                }
            }
            else
            {
                e.consume();
            }
        });

        // Pasted or otherwise unfiltered text is checked only when focus leaves the field. Empty
        // text passes here and is caught later by validMetric when Add is pressed.
        metricsField.focusedProperty().addListener((o, oldVal, newVal) ->
                                                   {
                                                       if (!newVal && !metricsField.getText().isEmpty())
                                                       {
                                                           // The digit and length tests run first, so parseInt
                                                           // sees at most five digits. For example, "1234567" is
                                                           // clamped to 999 without being parsed.
                                                           if (!metricsField.getText().matches("[0-9]+") ||
                                                               metricsField.getText().length() > 5 ||
                                                               Integer.parseInt(metricsField.getText()) > 999)
                                                           {
                                                               // Bad text is replaced with the highest allowed
                                                               // metric, and the user is told which field was
                                                               // changed.
                                                               metricsField.setText("999");
                                                               String metric = mField.getText();
                                                               externalDialogClass.createErrorDialog("INVALIDFIELDS",
                                                                                                     metric, null,
                                                                                                     "Information");
                                                           }
                                                       }
                                                   });

        // Each call to ipValidation builds a separate handler. The handler keeps no state of its
        // own and reads everything from the event's source field.
        networkDes.addEventFilter(KeyEvent.KEY_TYPED, ipValidation());
        gateWay.addEventFilter(KeyEvent.KEY_TYPED, ipValidation());
        subnetMask.addEventFilter(KeyEvent.KEY_TYPED, ipValidation());
    }

    private EventHandler<KeyEvent> ipValidation()
    {
        return e ->
        {
            TextField textTextField = (TextField) e.getSource();
            if (e.getCharacter().matches("[0-9.]"))
            {
                if (textTextField.getText().length() > 14)
                {
                    e.consume();
                }
                if ((textTextField.getText().length() == 0 ||
                     textTextField.getText().charAt(textTextField.getText().length() - 1) == '.') &&
                    e.getCharacter().matches("[.]"))
                {
                    e.consume();
                }
                // Same replace-the-selection step as in the metric filter, so typing over a fully
                // selected address starts from an empty field.
                if (textTextField.getSelectedText().length() == textTextField.getText().length())
                {
                    textTextField.setText("");
                }
            }
            else
            {
                e.consume();
            }
        };
    }

    /**
     * Checks the fields in a fixed order: destination, mask, gateway, metric, then interface. Only
     * the first failing field is reported, and the method returns false at once. The Add handler
     * depends on the last check, because nonRepeat and row building call toString() on the
     * selected interface.
     */
    private boolean validateFields()
    {
        if (!externalDialogClass.validIP(networkDes.getText()))
        {
            String ndestination = nDes.getText();

            externalDialogClass.createErrorDialog("INVALIDFIELDS", ndestination, null, "Information");
            return false;
        }
        else if (!externalDialogClass.validIP(subnetMask.getText()))
        {
            String subnetmask = sMask.getText();

            externalDialogClass.createErrorDialog("INVALIDFIELDS", subnetmask, null, "Information");
            return false;
        }
        else if (!externalDialogClass.validIP(gateWay.getText()))
        {
            String gateway = gWay.getText();
            externalDialogClass.createErrorDialog("INVALIDFIELDS", gateway, null, "Information");
            return false;
        }
        else if (!validMetric())
        {
            String metric = mField.getText();
            externalDialogClass.createErrorDialog("INVALIDFIELDS", metric, null, "Information");
            return false;
        }
        else if (interfaceId.getSelectionModel().getSelectedIndex() == -1)
        {
            String interfaceid = iId.getText();
            externalDialogClass.createErrorDialog("INVALIDFIELDS", interfaceid, null, "Information");
            return false;
        }
        return true;
    }

    /**
     * Validates the metric field
     *
     * @return Returns true if metric-field is not empty
     */
    private boolean validMetric()
    {
        return !metricsField.getText().equalsIgnoreCase("");
    }

    /**
     * Builds the candidate row in constructor order and compares it with isEqual against every row
     * in the table. A match shows the duplicate warning and returns false. The table items are the
     * working list, so a row added earlier in this session counts as a duplicate too.
     */
    private boolean nonRepeat()
    {
        tableContentStaticIP obj = new tableContentStaticIP(networkDes.getText(), gateWay.getText(),
                                                            subnetMask.getText(), metricsField.getText(),
                                                            interfaceId.getSelectionModel().getSelectedItem().toString());

        // tableView.getItems() returns tableContentStaticIPS, the same list bound in initialise.
        List<tableContentStaticIP> list = tableView.getItems();
        for (tableContentStaticIP o : list)
        {
            if (o.isEqual(obj))
            {
                externalDialogClass.createErrorDialog("SRIP_DUPLICATE", "Warning");
                return false;
            }
        }
        return true;
    }

    private void addButtonFunctionality(ObservableList<tableContentStaticIP> mainTableContent)
    {
        addButton.setOnMouseEntered(e -> addButton.setCursor(Cursor.HAND));
        defaultButton.setOnMouseEntered(e -> defaultButton.setCursor(Cursor.HAND));
        removeButton.setOnMouseEntered(e -> removeButton.setCursor(Cursor.HAND));
        acceptButton.setOnMouseEntered(e -> acceptButton.setCursor(Cursor.HAND));
        cancelButton.setOnMouseEntered(e -> cancelButton.setCursor(Cursor.HAND));
        // Cancel only clears the working copy before closing. It does not change the caller's list
        // or the file on disk.
        cancelButton.setOnAction(e ->
                                 {
                                     tableContentStaticIPS.clear();
                                     externalDialogClass.closeApp();
                                 });
        // Accept first replaces the caller's list with the working copy, then overwrites the
        // device file: FileWriter truncates it, a two-line "#" header is written, and then one
        // line per row.
        acceptButton.setOnAction(e ->
                                 {
                                     mainTableContent.clear();
                                     mainTableContent.addAll(tableContentStaticIPS);
                                     if (tableContentStaticIPS.size() > 0)
                                     {
                                         try
                                         {
                                             File file = new File(Global.tempDir+"StaticIPConfigure" + externalDialogClass.getMainController().getCurrDeviceId() + ".txt");
                                             BufferedWriter output = new BufferedWriter(new FileWriter(file));
                                             output.write(
                                                     "# Invalid lines in this file are ignored by the GUI.\n# Invalid entries may lead to unexpected behavior of NetSim simulation engine.\n");
                                             for (int i = 0; i < tableContentStaticIPS.size(); i++)
                                             {
                                                 output.write(
                                                         "route ADD " + tableContentStaticIPS.get(i).getNetworkDestination() +
                                                         " MASK " + tableContentStaticIPS.get(i).getSubnetMask() + " " +
                                                         tableContentStaticIPS.get(i).getGateWay() + " METRIC " +
                                                         tableContentStaticIPS.get(i).getMetricsField() + " IF " +
                                                         tableContentStaticIPS.get(i).getInterfaceId() + "\n");
                                             }
                                             output.close();
                                             // The device flag is set only after a non-empty table
                                             // has been written with no exception; with an empty
                                             // table it is not touched.
                                             externalDialogClass.getMainController().getFxApp().getDevice()
                                                     .setShowStaticIpFile(true);
                                         }
                                         catch (Exception e1)
                                         {
                                             logger.log("Error in create static ip file");
                                             logger.log(e1.toString());
                                         }
                                         // The window closes even if writing failed, and the
                                         // failure is only logged.
                                         externalDialogClass.closeApp();
                                     }
                                     else
                                     {
                                         // With no rows, the file is still rewritten with just the
                                         // header, so routes saved earlier do not come back on the
                                         // next open.
                                         try
                                         {
                                             File file = new File(Global.tempDir+"StaticIPConfigure" + externalDialogClass.getMainController().getCurrDeviceId() + ".txt");
                                             BufferedWriter output = new BufferedWriter(new FileWriter(file));
                                             output.write(
                                                     "# Invalid lines in this file are ignored by the GUI.\n# Invalid entries may lead to unexpected behavior of NetSim simulation engine.\n");
                                             output.close();
                                         }
                                         catch (Exception e2)
                                         {
                                             logger.log("Error in create static ip file");
                                             logger.log(e2.toString());
                                         }
                                         externalDialogClass.closeApp();
                                     }
                                 });

        addButton.setOnAction(e ->
                              {
                                  // The && means nonRepeat runs only after every field is valid,
                                  // so the selected interface is known to exist when both the
                                  // candidate and the new row are built.
                                  if (validateFields() && nonRepeat())
                                  {
                                      tableContentStaticIPS.add(
                                              new tableContentStaticIP(networkDes.getText(), gateWay.getText(),
                                                                       subnetMask.getText(), metricsField.getText(),
                                                                       interfaceId.getSelectionModel().getSelectedItem()
                                                                               .toString()));
                                  }
                                  else
                                  {
                                      logger.log("Add valid fields");
                                  }
                              });
        removeButton.setOnAction(e ->
                                 {
                                     // The selected index is used directly on
                                     // tableContentStaticIPS, which is right only because the
                                     // table shows that list in its own order with no sorting or
                                     // filtering set here.
                                     if (tableView.getItems().size() > 0)
                                     {
                                         // This removes the selected row, if any.
                                         int index = tableView.getSelectionModel().getSelectedIndex();
                                         if (index >= 0)
                                         {
                                             tableContentStaticIPS.remove(index);
                                         }
                                     }
                                 });

        // Clears only the input fields and the interface choice; rows already in the table stay.
        defaultButton.setOnAction(e ->
                                  {
                                      networkDes.setText("");
                                      gateWay.setText("");
                                      subnetMask.setText("");
                                      metricsField.setText("");
                                      interfaceId.getSelectionModel().clearSelection();
                                  });
    }

    /**
     * Must be called before initialise, which needs this reference for the file path and for every
     * handler it wires.
     */
    public void setExternalDialogClass(ExternalDialogClass externalDialogClass)
    {
        this.externalDialogClass = externalDialogClass;
    }

    /**
     * Reads the static IP-routing entries of the current device from its .txt file
     */
    private void readFile1()
    {
        // Runs only from initialise and appends to the working list, which is still empty at that
        // point. The existence check repeats the one in initialise.
        try
        {
            File file = new File(Global.tempDir+"StaticIPConfigure" + externalDialogClass.getMainController().getCurrDeviceId() + ".txt");
            if (file.exists())
            {
                BufferedReader br = new BufferedReader(new FileReader(file));
                String line;
                while ((line = br.readLine()) != null)
                {
                    // Comment lines, such as the header the Accept handler writes, are skipped.
                    if (!line.startsWith("#"))
                    {
                        // Splits on single spaces. With the saved layout, tokens 2, 4, 5, 7 and 9
                        // are destination, mask, gateway, metric and interface. They are passed in
                        // the constructor's order, destination, gateway, mask, metric, interface,
                        // so token 5 comes before token 4. A line with doubled spaces gives empty
                        // tokens and shifts these places.
                        String[] str = line.split(" ");

                        // lines too short to hold a full route entry are skipped
                        if (str.length > 9)
                        {
                            tableContentStaticIPS.add(
                                    new tableContentStaticIP(str[2], str[5], str[4], str[7], str[9]));
                        }
                    }
                }
                br.close();
            }
        }
        catch (IOException e)
        {
            // Read errors are only logged, so the dialog still opens with whatever rows were read
            // before the failure.
            logger.log(e);
        }
    }
}
