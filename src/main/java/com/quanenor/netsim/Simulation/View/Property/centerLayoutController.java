package com.quanenor.NetSim.Simulation.View.Property;

import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyClass;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.WeakChangeListener;
import javafx.fxml.FXML;
import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Controller of centerLayout.fxml, the body of the property window. It shows an xmlNode list as a
 * form: a heading per LAYER, INTERFACE and TLAYER; a row per PROTOCOL (COMPONENT LABEL, COMBOBOX
 * whose choice shows that option's parameters, CHECKBOX with STATUS, TEXTFIELD) and per PARAMETER
 * (COMPONENT LABEL read only, a combo box where it has a RANGE, a check box for the STATUS of a
 * trace field, else a text field). An edit is written into the node at once and noted in the
 * window's changed-values map under the row's path: the names of its TAG, LAYER, INTERFACE
 * ("Interface" + ID + TYPE), PROTOCOL and PARAMETER (CONFIG_NAME) joined by '$', a parameter
 * with a RANGE followed by its chosen value before its own parameters, as DevicePropertyClass
 * searches them.
 * Applications get one tab each. Router and switch windows offer their configuration dialogs.
 */
public class centerLayoutController {

    @FXML
    private GridPane centerGrid;
    @FXML
    private TabPane tabPane;
    @FXML
    private Button addButton;

    private PropertyClass fxApp;
    private boolean isApplication;
    private String type;
    private int currDeviceId;
    private Tab currSelectedApp;
    /** Set by clearPane: the next form built notes every value it shows as changed (Reset). */
    private boolean markAll;
    /** Paths of the rows whose node has PROPERTY="GLOBAL"; OK applies them to like devices. */
    private final Set<String> globalPaths = new HashSet<>();
    private ChangeListener<Boolean> staticIpListener;
    private WeakChangeListener<Boolean> weakStaticIpListener;

    public void setFxApp(PropertyClass fxApp) {
        this.fxApp = fxApp;
        if (fxApp.getDevice() != null) {
            currDeviceId = fxApp.getDevice().getDevID();
        }
    }

    public PropertyClass getFxApp() {
        return fxApp;
    }

    public int getCurrDeviceId() {
        return currDeviceId;
    }

    public boolean isGlobal(String path) {
        return globalPaths.contains(path);
    }

    public void initialise(boolean isApplication, String type, boolean isTrace) {
        this.isApplication = isApplication;
        this.type = type;
        tabPane.getSelectionModel().selectedItemProperty().addListener((o, old, tab) -> currSelectedApp = tab);
        addButton.setVisible(isApplication);
        addButton.setManaged(isApplication);
        addButton.setOnAction(e -> {
            int id = 1;
            while (fxApp.getApplicationPropMap().containsKey(id)) {
                id++;
            }
            ArrayList<xmlNode> list = newApplication(id);
            plusButtonAction(list, null, String.valueOf(id));
        });
    }

    /** Shows the list as the window's single form (one tab named after the window's type). */
    public void setNewDataAndCreateUI(List<xmlNode> list, String tabName, String id, String appName) {
        if (list == null) {
            return;
        }
        Tab tab = new Tab(tabName == null ? Methods.toNSCase(type) : tabName);
        tab.setContent(form(list, tab));
        tabPane.getTabs().add(tab);
        markAll = false;
    }

    /**
     * Adds one application tab built from its node list, and its application to the window's
     * maps under its ID. A null appName names the tab after the application.
     */
    public void plusButtonAction(ArrayList<xmlNode> list, String appName, String id) {
        ApplicationPropertyClass application = new ApplicationPropertyClass();
        application.createAppProp(list, null);
        fxApp.getApplicationPropMap().put(Integer.valueOf(id), application);
        fxApp.getIntegerArrayListMap().put(Integer.valueOf(id), list);
        String name = appName != null ? appName : application.getAppName(application.getParameters());
        Tab tab = new Tab(name == null || name.isEmpty() ? "App" + id : name);
        tab.setUserData(Integer.valueOf(id));
        tab.setContent(form(list, tab));
        tabPane.getTabs().add(tab);
        tabPane.getSelectionModel().select(tab);
    }

    public Tab getCurrSelectedApp() {
        return currSelectedApp;
    }

    /** Puts the default properties back into the tab's application, keeping its ID. */
    public void resetAppPropAndUI(Tab tab) {
        if (tab == null || !(tab.getUserData() instanceof Integer)) {
            return;
        }
        int id = (Integer) tab.getUserData();
        ApplicationPropertyClass old = fxApp.getApplicationPropMap().get(id);
        ArrayList<xmlNode> list = newApplication(id);
        ApplicationPropertyClass application = new ApplicationPropertyClass();
        application.createAppProp(list, null);
        application.setColor(old.getColor());
        application.setWidth(old.getWidth());
        fxApp.getApplicationPropMap().put(id, application);
        fxApp.getIntegerArrayListMap().put(id, list);
        tab.setText(application.getAppName(application.getParameters()));
        tab.setContent(form(list, tab));
    }

    public void clearPane(boolean keepTrace) {
        tabPane.getTabs().clear();
        fxApp.getChangedValuesMap().clear();
        globalPaths.clear();
        markAll = true;
    }

    /** Names the device after its type and ID and keeps its place, in a fresh template list. */
    public void addNewNameToListAndCoordinates(List<xmlNode> list, int devId) {
        DevicePropertyClass device = fxApp.getDevice();
        for (xmlNode node : parameterNodes(list)) {
            Map<String, String> attributes = node.getAttributes();
            switch (attributes.getOrDefault("CONFIG_NAME", "")) {
                case "DEVICE_NAME" -> attributes.put("VALUE", device.getDefaultDeviceName() + "_" + devId);
                case "X_OR_LON" -> attributes.put("VALUE", new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(Double.parseDouble(device.getXCord())));
                case "Y_OR_LAT" -> attributes.put("VALUE", new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(Double.parseDouble(device.getYCord())));
                case "Z" -> attributes.put("VALUE", device.getZCord());
                default -> { }
            }
        }
    }

    /** Keeps the building's place and size in a fresh template list. */
    public void addDefaultBuildingProperties(List<xmlNode> list, int buildingId) {
        var building = fxApp.getBuilding();
        for (xmlNode node : parameterNodes(list)) {
            Map<String, String> attributes = node.getAttributes();
            switch (attributes.getOrDefault("CONFIG_NAME", "")) {
                case "X_OR_LON" -> attributes.put("VALUE", building.getX1Cord());
                case "Y_OR_LAT" -> attributes.put("VALUE", building.getY1Cord());
                case "LENGTH_X" -> attributes.put("VALUE", building.getLenght());
                case "BREADTH_Y" -> attributes.put("VALUE", building.getWidth());
                default -> { }
            }
        }
    }

    /** A fresh application template whose TAG and App ID carry id, and whose name follows it. */
    private ArrayList<xmlNode> newApplication(int id) {
        ArrayList<xmlNode> list = new CopyXml().list(Variables.ApplicationXml);
        list.get(0).getAttributes().put("ID", String.valueOf(id));
        for (xmlNode node : parameterNodes(list)) {
            Map<String, String> attributes = node.getAttributes();
            if ("ID".equals(attributes.get("CONFIG_NAME"))) {
                attributes.put("VALUE", String.valueOf(id));
            } else if ("NAME".equals(attributes.get("CONFIG_NAME"))) {
                attributes.put("VALUE", attributes.get("VALUE").replaceFirst("^App\\d+", "App" + id));
            }
        }
        return list;
    }

    /** Every PARAMETER node under the list, in all options. */
    private List<xmlNode> parameterNodes(List<xmlNode> list) {
        List<xmlNode> found = new ArrayList<>();
        for (xmlNode node : list) {
            if ("PARAMETER".equals(node.getName())) {
                found.add(node);
            }
            found.addAll(parameterNodes(node.getSubList()));
        }
        return found;
    }

    private ScrollPane form(List<xmlNode> list, Tab tab) {
        GridPane grid = new GridPane();
        grid.setHgap(10);
        grid.setVgap(6);
        grid.setPadding(new Insets(10));
        ScrollPane scroll = new ScrollPane(grid);
        scroll.setFitToWidth(true);
        // a choice shows other parameters: the form is built again where it was scrolled to
        int row = rows(grid, 0, list, "", 0, () -> {
            ScrollPane again = form(list, tab);
            again.setVvalue(scroll.getVvalue());
            tab.setContent(again);
        });
        if (fxApp.getDevice() != null) {
            grid.add(dialogButtons(fxApp.getDevice()), 0, row, 2, 1);
        }
        return scroll;
    }

    private int rows(GridPane grid, int row, List<xmlNode> list, String prefix, int depth, Runnable rebuild) {
        for (xmlNode node : list) {
            Map<String, String> attributes = node.getAttributes();
            switch (node.getName()) {
                case "TAG" -> row = rows(grid, row, node.getSubList(),
                        join(prefix, attributes.getOrDefault("NAME", attributes.get("ID"))), depth, rebuild);
                case "LAYER", "TLAYER" -> {
                    row = heading(grid, row, Methods.toNSCase(attributes.get("NAME")), depth);
                    row = rows(grid, row, node.getSubList(), join(prefix, attributes.get("NAME")), depth + 1, rebuild);
                }
                case "INTERFACE" -> {
                    row = heading(grid, row, "Interface_" + attributes.get("ID") + " (" + attributes.get("TYPE") + ")", depth);
                    row = rows(grid, row, node.getSubList(),
                            join(prefix, "Interface" + attributes.get("ID") + attributes.get("TYPE")), depth + 1, rebuild);
                }
                case "PROTOCOL", "PARAMETER" -> row = field(grid, row, node, prefix, depth, rebuild);
                default -> { }
            }
        }
        return row;
    }

    private int field(GridPane grid, int row, xmlNode node, String prefix, int depth, Runnable rebuild) {
        Map<String, String> attributes = node.getAttributes();
        boolean protocol = "PROTOCOL".equals(node.getName());
        String path = join(prefix, attributes.getOrDefault("CONFIG_NAME", attributes.get("NAME")));
        String component = attributes.getOrDefault("COMPONENT", "");
        String range = attributes.get("RANGE");
        String attribute = "CHECKBOX".equals(component) || (!protocol && attributes.containsKey("STATUS")) ? "STATUS" : "VALUE";
        String value = attributes.getOrDefault(attribute, "");
        if ("GLOBAL".equals(attributes.get("PROPERTY"))) {
            globalPaths.add(path);
        }
        Label name = new Label(attributes.get("NAME"));
        name.setPadding(new Insets(0, 0, 0, 15 * depth));
        javafx.scene.Node control;
        if ("STATUS".equals(attribute)) {
            CheckBox box = new CheckBox(protocol ? attributes.get("VALUE") : "");
            box.setSelected("TRUE".equalsIgnoreCase(value));
            box.selectedProperty().addListener((o, old, now) -> changed(attributes, attribute, path, now ? "TRUE" : "FALSE"));
            control = box;
        } else if ("LABEL".equals(component)) {
            Label label = new Label(value);
            control = label;
            if ("STATIC_IP_ROUTE".equals(attributes.get("CONFIG_NAME")) && fxApp.getDevice() != null) {
                control = staticIpRow(label, attributes, path);
            }
        } else if (range != null) {
            ComboBox<String> box = new ComboBox<>();
            box.getItems().addAll(range.split(","));
            box.setValue(value);
            box.setOnAction(e -> {
                changed(attributes, attribute, path, box.getValue());
                if (!node.getSubList().isEmpty()) {
                    rebuild.run();
                }
            });
            control = box;
        } else {
            TextField text = new TextField(value);
            text.setPrefWidth(250);
            text.textProperty().addListener((o, old, now) -> changed(attributes, attribute, path, now));
            control = text;
        }
        if (markAll && !"LABEL".equals(component)) {
            fxApp.getChangedValuesMap().put(path, value);
        }
        grid.addRow(row++, name, control);
        // the parameters below: a protocol's own, or those of the chosen option
        List<xmlNode> children = node.getSubList();
        if (range != null && !children.isEmpty()) {
            int chosen = Arrays.asList(range.split(",")).indexOf(attributes.getOrDefault("VALUE", ""));
            children = chosen >= 0 && chosen < children.size() ? children.get(chosen).getSubList() : new ArrayList<>();
        }
        return rows(grid, row, children, range != null && !protocol ? join(path, attributes.get("VALUE")) : path, depth + 1, rebuild);
    }

    private void changed(Map<String, String> attributes, String attribute, String path, String value) {
        attributes.put(attribute, value);
        fxApp.getChangedValuesMap().put(path, value);
    }

    private int heading(GridPane grid, int row, String text, int depth) {
        Label label = new Label(text);
        label.setStyle("-fx-font-weight: bold;");
        label.setPadding(new Insets(6, 0, 0, 15 * depth));
        grid.add(label, 0, row, 2, 1);
        return row + 1;
    }

    private static String join(String prefix, String name) {
        return prefix.isEmpty() ? name : prefix + "$" + name;
    }

    /** The static route file's name and the button opening the Static IP Routing dialog. */
    private HBox staticIpRow(Label label, Map<String, String> attributes, String path) {
        DevicePropertyClass device = fxApp.getDevice();
        if (weakStaticIpListener != null) {
            device.getShowStaticIpFile().removeListener(weakStaticIpListener);
        }
        // The dialog sets the flag when it writes the device's file; the file then names the routes.
        staticIpListener = (o, old, now) -> {
            if (now) {
                String file = "StaticIPConfigure" + device.getDevID() + ".txt";
                label.setText(file);
                changed(attributes, "VALUE", path, file);
            }
        };
        weakStaticIpListener = new WeakChangeListener<>(staticIpListener);
        device.getShowStaticIpFile().addListener(weakStaticIpListener);
        Button configure = new Button("Configure");
        configure.setOnAction(e -> {
            device.setShowStaticIpFile(false);
            dialogs().createStaticIPRoutingDialog(device.getListOfInterfaceID(), device.getTableContentStaticIPS());
        });
        return new HBox(10, label, configure);
    }

    /** ACL and PIM for routers, VLAN for switches. */
    private HBox dialogButtons(DevicePropertyClass device) {
        HBox box = new HBox(10);
        box.setPadding(new Insets(10, 0, 0, 0));
        String deviceType = device.getTypeOfDev();
        if ("ROUTER".equalsIgnoreCase(deviceType)) {
            Button acl = new Button("Configure ACL");
            acl.setOnAction(e -> dialogs().createACLDialog(device.getListOfInterfaceID(),
                    SimulationMain.variablesObj.mainACLTableContents, device));
            Button pim = new Button("Configure PIM");
            pim.setOnAction(e -> {
                ExternalDialogClass dialogs = dialogs();
                dialogs.createPIMConfigureDialog(dialogs.getDevDrop().getRouterId(), SimulationMain.variablesObj.mainPIMTableContents);
            });
            box.getChildren().addAll(acl, pim);
        } else if ("L2_SWITCH".equalsIgnoreCase(deviceType) || "L3_SWITCH".equalsIgnoreCase(deviceType)) {
            Button vlan = new Button("Configure VLAN");
            vlan.setOnAction(e -> {
                ExternalDialogClass dialogs = dialogs();
                dialogs.createVLANConfigureDialog(dialogs.getDevDrop().getSwitchId());
            });
            box.getChildren().add(vlan);
        }
        return box;
    }

    private ExternalDialogClass dialogs() {
        ExternalDialogClass dialogs = new ExternalDialogClass();
        dialogs.setMainController(this);
        dialogs.setDevDrop(SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj());
        return dialogs;
    }
}
