/*
 * Backs a dialog for configuring PIM multicast entries, where each row pairs a multicast address
 * and an RP id with a router and one of its WAN interfaces. initialise builds per-router lists of
 * WAN interface names and their IP addresses, fills the router combo box, and wires two selection
 * listeners: picking a router fills the interface combo, and picking an interface fills the RP id
 * field. Rows are kept in a working list. Accept copies that list into the caller's list and
 * writes it to PIM_Config.txt in the temp directory, while Cancel closes the dialog without
 * copying. setExternalDialogClass must be called before initialise, because initialise and the
 * handlers it installs use that object for device data, dialogs and closing.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.PIMConfigurationDialog;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceInterface;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.tableContentPIMConfigure;
import com.quanenor.NetSim.Simulation.logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.beans.InvalidationListener;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.geometry.Insets;
import javafx.scene.Cursor;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;

/**
 * The controller gets its widgets through FXML injection. It holds no state across dialogs apart
 * from the working row list and the ExternalDialogClass it is given.
 */
public class PIMConfigureDialogController
{
    @FXML
    private Label multiCastAddressLabel;
    @FXML
    private Label rpIdLabel;
    @FXML
    private Label routerNameLabel;
    @FXML
    private Label routerInterfaceLabel;

    @FXML
    private TextField multicastAddress;
    @FXML
    private TextField rpId;

    @FXML
    private ComboBox routerName;
    @FXML
    private ComboBox routerInterface;

    @FXML
    private JFXButton addButton;
    @FXML
    private JFXButton defaultButton;
    @FXML
    private JFXButton removeButton;
    @FXML
    private JFXButton acceptButton;
    @FXML
    private JFXButton cancelButton;
    @FXML
    private TableView<tableContentPIMConfigure> tableView;
    @FXML
    private TableColumn<tableContentPIMConfigure, String> firstColumn;
    @FXML
    private TableColumn<tableContentPIMConfigure, String> secondColumn;
    @FXML
    private TableColumn<tableContentPIMConfigure, String> thirdColumn;

    /**
     * Supplies device lookups, IP validation, hover handlers, error dialogs and closeApp. It is
     * null until setExternalDialogClass runs.
     */
    private ExternalDialogClass externalDialogClass;
    /**
     * Working copy of the table rows. The caller's list is changed only when Accept is pressed, so
     * Cancel leaves it untouched.
     */
    private ObservableList<tableContentPIMConfigure> tableContents = FXCollections.observableArrayList();

    /**
     * Returns before any widget setup if mainTableContent is null, so the combo boxes, listeners
     * and buttons stay unwired in that case. Otherwise the order matters: the working list is
     * seeded first, readFile may add more rows, and only then is it bound to the table.
     */
    public void initialise(Set<Integer> deviceIds, ObservableList<tableContentPIMConfigure> mainTableContent)
    {

        if(mainTableContent==null)
            return;

        tableContents.addAll(mainTableContent);
        ArrayList<String> nameList=new ArrayList<>();
        // per router: index 0 holds WAN interface names, index 1 their IP addresses
        Map<Integer,ArrayList<ArrayList<String>>> propList=new HashMap<>();

        for(Integer i:deviceIds)
        {
            // Each router's name is appended to nameList, and its position in that list becomes
            // the key into propList. That key is the same as the combo box index used later by the
            // selection listeners.
            DevicePropertyClass propertyClass=externalDialogClass.getDevDrop().getDevicePropertyObj(i);
            nameList.add(propertyClass.getDeviceName());
            int ind=nameList.indexOf(propertyClass.getDeviceName());
            propList.put(ind,new ArrayList<>());
            propList.get(ind).add(new ArrayList<>());
            propList.get(ind).add(new ArrayList<>());
            // Only WAN interfaces are collected. For each one, a name is added to slot 0 and an IP
            // address to slot 1, so the two lists stay the same length and line up by position.
            int deviceID=propertyClass.getDevID();
            for(Map.Entry<Integer,DeviceInterface> entry:propertyClass.getInterfaces().entrySet())
            {
                if(entry.getValue().getInterfaceType().equalsIgnoreCase("WAN"))
                {
                    // The interface name is its type followed by its id. For example, type "WAN"
                    // with id 2 gives "WAN2".
                    propList.get(ind).get(0).add(entry.getValue().getInterfaceType()+entry.getValue().getInterfaceId());
                    // Finds the link attached to this interface, then the device at the other end
                    // of that link. In the non-open network branch, that device is the key into
                    // the link IP map.
                    int linkID=SimulationMain.variablesObj.getDropObj(0)
                            .getDeviceDropObj()
                            .getDeviceConnectionInterface(deviceID, entry.getValue().getInterfaceId());
                    int connectedDeviceID=SimulationMain.variablesObj.getDropObj(0)
                            .getLinkDropObj()
                            .getLinkUIClassMap()
                            .get(linkID)
                            .getConnectedTo(deviceID);
                    // Outside the open network type, the RP id comes from the simulated network's
                    // link IP map: the first address this device holds towards the connected
                    // device.
                    if(!Global.networkType.equalsIgnoreCase("Open_Network"))
                    {
                        String linkIpAddress = (externalDialogClass.getDevDrop()
                                .getNetwork()
                                .getNetworkNodesMap()
                                .get(deviceID)
                                .getLinkIpMap()
                                .get(connectedDeviceID)).get(0).toString();
                        propList.get(ind).get(1).add(linkIpAddress);
                    }
                    else
                    {
                        // In an open network, the address is read from the interface's own
                        // configuration by scanning its NETWORK_LAYER layers for a "Network
                        // Protocol" protocol. If several IP_ADDRESS parameters match, the last one
                        // wins. If none matches, an empty string is stored, which later leaves the
                        // RP id blank.
                        String ipValue="";
                        for(int layerIndex=0;layerIndex<entry.getValue().getLayerArrayList().size();layerIndex++)
                        {
                            if(entry.getValue().getLayerArrayList().get(layerIndex).getTypeOfLayer().equalsIgnoreCase("NETWORK_LAYER"))
                            {
                                for (int protocolIndex = 0; protocolIndex < entry.getValue().getLayerArrayList().get(layerIndex).getProtocolArrayList().size(); protocolIndex++)
                                {
                                    if(entry.getValue()
                                            .getLayerArrayList().get(layerIndex)
                                            .getProtocolArrayList().get(protocolIndex)
                                            .getTypeOfProtocol().equalsIgnoreCase("Network Protocol"))
                                    {
                                        for(int paramIndex=0;paramIndex<entry.getValue()
                                                .getLayerArrayList()
                                                .get(layerIndex).getProtocolArrayList()
                                                .get(protocolIndex).getParameterArrayList().size();paramIndex++)
                                        {
                                            if(entry.getValue()
                                                    .getLayerArrayList()
                                                    .get(layerIndex).getProtocolArrayList()
                                                    .get(protocolIndex).getParameterArrayList()
                                                    .get(paramIndex).getConfigName()
                                                    .equalsIgnoreCase("IP_ADDRESS"))
                                            {
                                                ipValue = entry.getValue()
                                                        .getLayerArrayList().get(layerIndex)
                                                        .getProtocolArrayList().get(protocolIndex)
                                                        .getParameterArrayList().get(paramIndex)
                                                        .getParamValue();
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // An entry is added even when it is empty, which keeps slot 1 aligned with
                        // slot 0.
                        propList.get(ind).get(1).add(ipValue);
                    }
                }
            }
        }

        routerName.setItems(FXCollections.observableArrayList(nameList));
        // Selecting a router loads its WAN interface names and selects the first one. That
        // selection fires the interface listener below, so the RP id field updates in the same
        // step. A cleared selection gives index -1, which has no propList entry, so nothing
        // changes.
        routerName.getSelectionModel().selectedItemProperty().addListener((InvalidationListener) e -> {
            int ind=routerName.getSelectionModel().getSelectedIndex();
            if(propList.get(ind)!=null && !propList.get(ind).isEmpty())
            {
                routerInterface.setItems(FXCollections.observableArrayList(propList.get(ind).get(0)));
                if(!propList.get(ind).get(0).isEmpty())
                {
                    routerInterface.getSelectionModel().selectFirst();
                }
            }
        });

        routerInterface.getSelectionModel().selectedItemProperty().addListener((InvalidationListener) e -> {
            int ind1=routerName.getSelectionModel().getSelectedIndex();
            int ind2=routerInterface.getSelectionModel().getSelectedIndex();
            // Uses the router index and the interface index together to pick the matching IP from
            // slot 1. A cleared interface selection (index -1) or a missing entry blanks the RP id
            // field.
            if(ind2>=0&&propList.get(ind1)!=null&&propList.get(ind1).get(1).size()>ind2)
            {
                rpId.setText(propList.get(ind1).get(1).get(ind2));
            }
            else
            {
                rpId.setText("");
            }
        });

        // Default multicast address, also restored by the Default button.
        multicastAddress.setText("239.12.14.5");
        // Saved rows are reloaded from the file only for the open network type, and they are added
        // after the rows already copied from the caller.
        if(Global.networkType.equalsIgnoreCase("Open_Network"))
            readFile();
        initTable();
        addButtonFunctionality(mainTableContent);
        addLabelFunc();
        // From this point, tableView.getItems() is the working list, which nonRepeat depends on.
        tableView.setItems(tableContents);
        setBorder();

    }

    /**
     * Binds the three columns to the multicast address, RP id and router interface id properties
     * of each row.
     */
    private void initTable()
    {
        firstColumn.setCellValueFactory(
                cellData -> cellData.getValue().multiCastAddressProperty());

        secondColumn.setCellValueFactory(
                cellData -> cellData.getValue().rpIdProperty());

        thirdColumn.setCellValueFactory(
                cellData -> cellData.getValue().getRouterInterfaceIdProperty());
    }

    /**
     * Gives both combo boxes a gray square border on a white background. The two text fields get
     * the same border only.
     */
    public void setBorder()
    {
        routerName.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0.0), BorderWidths.DEFAULT)));
        routerName.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));

        routerInterface.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0.0), BorderWidths.DEFAULT)));
        routerInterface.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));

        rpId.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0.0), BorderWidths.DEFAULT)));
        multicastAddress.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0.0), BorderWidths.DEFAULT)));
    }

    /**
     * Each field label gets the hover handlers supplied by externalDialogClass. A click opens an
     * information dialog selected by its key, using a newly created ExternalDialogClass rather
     * than the injected one.
     */
    private void addLabelFunc()
    {
        multiCastAddressLabel.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        multiCastAddressLabel.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());

        routerInterfaceLabel.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        routerInterfaceLabel.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());

        routerNameLabel.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        routerNameLabel.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());

        rpIdLabel.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
        rpIdLabel.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());

        multiCastAddressLabel.addEventFilter(MouseEvent.MOUSE_CLICKED, e-> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("PIMMulticast");
        });

        routerInterfaceLabel.addEventFilter(MouseEvent.MOUSE_CLICKED, e-> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("PIMRouterinterface");
        });

        routerNameLabel.addEventFilter(MouseEvent.MOUSE_CLICKED, e-> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("PIMRoutername");
        });

        rpIdLabel.addEventFilter(MouseEvent.MOUSE_CLICKED, e-> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("PIMRPID");
        });
    }

    /**
     * Installs the hover cursors and action handlers. mainTableContent is captured by the Accept
     * handler so the working rows can be copied back into it.
     */
    private void addButtonFunctionality(ObservableList<tableContentPIMConfigure> mainTableContent)
    {
        addButton.setOnMouseEntered(e -> addButton.setCursor(Cursor.HAND));
        defaultButton.setOnMouseEntered(e -> defaultButton.setCursor(Cursor.HAND));
        removeButton.setOnMouseEntered(e -> removeButton.setCursor(Cursor.HAND));
        acceptButton.setOnMouseEntered(e -> acceptButton.setCursor(Cursor.HAND));
        cancelButton.setOnMouseEntered(e -> cancelButton.setCursor(Cursor.HAND));

        cancelButton.setOnAction(e -> externalDialogClass.closeApp());

        // Resets the inputs. Clearing the interface selection blanks the RP id through its
        // listener, and clearing the router leaves the interface list as it was.
        defaultButton.setOnAction(e -> {
            multicastAddress.setText("239.12.14.5");
            routerInterface.getSelectionModel().clearSelection();
            rpId.setText("");
            routerName.getSelectionModel().clearSelection();
        });

        // For the open network type, pimStatus is turned off before saving. readFile adds file
        // rows only while that flag is true, so later dialogs built while it stays false will not
        // reload rows from the file. The caller's list is cleared and refilled so that callers
        // holding the same list object see the new contents.
        acceptButton.setOnAction(e -> {
            if(Global.networkType.equalsIgnoreCase("Open_Network"))
            {
                Global.pimStatus=false;
            }
            mainTableContent.clear();
            mainTableContent.addAll(tableContents);
            writeFile();
            externalDialogClass.closeApp();
        });

        cancelButton.setOnAction(e -> externalDialogClass.closeApp());

        // Checks run in order, and the first failure shows its own dialog: a router must be
        // selected, the multicast address must pass validIP, the RP id must be non-empty with an
        // interface selected, and the row must not duplicate an existing one.
        addButton.setOnAction(e-> {
            String multicastip= multiCastAddressLabel.getText();
            if (!routerName.getSelectionModel().isEmpty())
            {
                // The error dialog is given the multicast label's text, not the text typed in the
                // field.
                if (externalDialogClass.validIP(multicastAddress.getText()))
                {
                    if(rpId.getText().equalsIgnoreCase("")||routerInterface.getSelectionModel().isEmpty())
                    {
                        externalDialogClass.createErrorDialog("NOINTERFACE_PIM","Information");
                    }
                    else
                    {
                        // nonRepeat shows its own warning when it finds a duplicate, so no dialog
                        // is needed here.
                        if(nonRepeat())
                        {
                            tableContents.add(new tableContentPIMConfigure(multicastAddress.getText(), rpId.getText(),
                                    routerName.getSelectionModel().getSelectedItem().toString(), routerInterface.getSelectionModel().getSelectedItem().toString()));
                        }
                    }
                }
                else
                {
                    externalDialogClass.createErrorDialog("INVALIDFIELDS", multicastip, null, "Information" );
                }
            }
            else
            {
                externalDialogClass.createErrorDialog("PIM_ROUTER","Information");
            }
        });

        removeButton.setOnAction(e-> {
            // The selected row, if any, is removed.
            if(tableView.getSelectionModel().getSelectedIndex()>=0)
                tableContents.remove(tableView.getSelectionModel().getSelectedIndex());
        });
    }

    /**
     * Must be called before initialise, since initialise looks up devices through this object
     * right away.
     */
    public void setExternalDialogClass(ExternalDialogClass externalDialogClass)
    {
        this.externalDialogClass = externalDialogClass;
    }

    /**
     * Builds the candidate row from the current inputs and compares it with every table row using
     * isEqual. On the first match it shows a warning and returns false. The caller has already
     * checked that both combo boxes have a selection, which the toString calls need.
     */
    private boolean nonRepeat()
    {
        tableContentPIMConfigure obj=new tableContentPIMConfigure(multicastAddress.getText(), rpId.getText(),
                routerName.getSelectionModel().getSelectedItem().toString(),
                routerInterface.getSelectionModel().getSelectedItem().toString());
        List<tableContentPIMConfigure> list=tableView.getItems();
        for(tableContentPIMConfigure o:list)
        {
            if(o.isEqual(obj))
            {
                externalDialogClass.createErrorDialog("PIM_DUPLICATE","Warning");
                return false;
            }
        }
        return true;
    }

    /**
     * Rewrites the whole file on each Accept. It writes two comment lines, then one line per row
     * in the form address,rpId,routerInterfaceId with a trailing comma. If there are no rows, only
     * the comment lines remain.
     */
    private void writeFile()
    {
        try
        {
            // The PrintStream constructor throws FileNotFoundException, a subclass of IOException,
            // which is caught and logged below.
            PrintStream pimFile=new PrintStream(new File(Global.tempDir+"PIM_Config.txt"));
            // Both lines start with "#", which readFile skips when it reads the file back.
            pimFile.print("# Invalid lines in this file are ignored by the GUI.\n# Invalid entry may lead unexpected behavior by NetSim simulation engine.\n");
            if(tableContents.size()>0)
            {
                for(int i=0;i<tableContents.size();i++)
                {
                    String line=tableContents.get(i).getMultiCastAddress()+","+
                                tableContents.get(i).getRpId()+","+
                                tableContents.get(i).getRouterInterfaceId()+",\n";
                    pimFile.print(line);
                }
            }
            pimFile.close();
        }
        catch (IOException e)
        {
            logger.log(e);
        }
    }

    /**
     * Reads the file written by writeFile, skipping lines that start with "#" and empty lines.
     * Lines with fewer than three fields, or whose third field contains no "_WAN", are dropped
     * without any message.
     */
    private void readFile()
    {
        try
        {
            File file=new File(Global.tempDir+"PIM_Config.txt");
            if(file.exists())
            {
                try (BufferedReader br = new BufferedReader(new FileReader(file)))
                {
                String line;
                while ((line = br.readLine()) != null)
                {
                    if (!line.startsWith("#") && !line.equalsIgnoreCase(""))
                    {
                        String[] fields = line.split(",");
                        if (fields.length < 3)
                            continue;
                        // The third field is split into the router name and the interface. For
                        // example, "R1_WAN3" splits into "R1" and "3", which gives router "R1" and
                        // interface "WAN3".
                        String[] wanParts = fields[2].split("_WAN");
                        if (wanParts.length < 2)
                            continue;
                        String wanInterface = "WAN" + wanParts[1];
                        // Rows are kept only while pimStatus is true. The Accept handler clears
                        // that flag for open networks.
                        if (Global.pimStatus)
                            tableContents.add(new tableContentPIMConfigure(fields[0], fields[1], wanParts[0], wanInterface));
                    }
                }
                }
            }
        }
        catch (IOException e)
        {
            logger.log(e);
        }
    }

}
