package com.quanenor.NetSim.Simulation.View.Property;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Control;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Controller of centerLayout.fxml, the body of the property window. It shows the PARAMETER nodes
 * of an xmlNode list as a form, one row per parameter: a combo box where the node has a RANGE,
 * a text field otherwise. An edit is written into the node's VALUE attribute at once and noted
 * in the window's changed-values map under the parameter's path of names joined by '$'.
 * Applications get one tab each.
 */
public class centerLayoutController {

    @FXML
    private GridPane centerGrid;
    @FXML
    private TabPane tabPane;

    private PropertyClass fxApp;
    private boolean isApplication;
    private String type;
    private int currDeviceId;
    private Tab currSelectedApp;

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

    public void initialise(boolean isApplication, String type, boolean isTrace) {
        this.isApplication = isApplication;
        this.type = type;
        tabPane.getSelectionModel().selectedItemProperty().addListener((o, old, tab) -> currSelectedApp = tab);
    }

    /** Shows the list as the window's single form (one tab named after the window's type). */
    public void setNewDataAndCreateUI(List<xmlNode> list, String tabName, String id, String appName) {
        if (list == null) {
            return;
        }
        tabPane.getTabs().add(new Tab(tabName == null ? type : tabName, form(list)));
    }

    /** Adds one application tab, named after the application, built from its node list. */
    public void plusButtonAction(ArrayList<xmlNode> list, String appName, String id) {
        Tab tab = new Tab(appName == null ? "App" + id : appName, form(list));
        tab.setUserData(list);
        tabPane.getTabs().add(tab);
        tabPane.getSelectionModel().select(tab);
    }

    public Tab getCurrSelectedApp() {
        return currSelectedApp;
    }

    /** Rebuilds the tab's form from its node list. */
    public void resetAppPropAndUI(Tab tab) {
        if (tab != null && tab.getUserData() instanceof List) {
            tab.setContent(form((List<xmlNode>) tab.getUserData()));
        }
    }

    public void clearPane(boolean keepTrace) {
        tabPane.getTabs().clear();
        fxApp.getChangedValuesMap().clear();
    }

    /** Puts the device's default name (type + id) and the grid centre back into the list. */
    public void addNewNameToListAndCoordinates(List<xmlNode> list, int devId) {
        for (xmlNode node : parameters(list, "", new ArrayList<>())) {
            String config = node.getAttributes().getOrDefault("CONFIG_NAME", "");
            if (config.equals("DEVICE_NAME")) {
                node.getAttributes().put("VALUE", fxApp.getDevice().getDefaultDeviceName() + "_" + devId);
            } else if (config.equals("X_OR_LON") || config.equals("Y_OR_LAT")) {
                node.getAttributes().put("VALUE", String.valueOf(Global.gridSize / 2));
            }
        }
    }

    /** Puts the building's default name (BUILDING + id) back into the list. */
    public void addDefaultBuildingProperties(List<xmlNode> list, int buildingId) {
        for (xmlNode node : parameters(list, "", new ArrayList<>())) {
            if ("BUILDING_NAME".equals(node.getAttributes().get("CONFIG_NAME"))) {
                node.getAttributes().put("VALUE", "Building_" + buildingId);
            }
        }
    }

    private ScrollPane form(List<xmlNode> list) {
        GridPane grid = new GridPane();
        grid.setHgap(10);
        grid.setVgap(6);
        grid.setStyle("-fx-padding: 10;");
        List<String> paths = new ArrayList<>();
        List<xmlNode> nodes = parameters(list, "", paths);
        for (int i = 0; i < nodes.size(); i++) {
            xmlNode node = nodes.get(i);
            String path = paths.get(i);
            String value = node.getAttributes().getOrDefault("VALUE", "");
            Control field;
            String range = node.getAttributes().get("RANGE");
            if (range != null && range.contains(",")) {
                ComboBox<String> box = new ComboBox<>();
                box.getItems().addAll(Arrays.asList(range.split(",")));
                box.setValue(value);
                box.setOnAction(e -> changed(node, path, box.getValue()));
                field = box;
            } else {
                TextField text = new TextField(value);
                text.textProperty().addListener((o, old, now) -> changed(node, path, now));
                field = text;
            }
            field.setPrefWidth(250);
            grid.addRow(i, new Label(node.getAttributes().getOrDefault("NAME", path)), field);
        }
        ScrollPane scroll = new ScrollPane(new VBox(grid));
        scroll.setFitToWidth(true);
        return scroll;
    }

    private void changed(xmlNode node, String path, String value) {
        node.getAttributes().put("VALUE", value);
        fxApp.getChangedValuesMap().put(path, value);
    }

    /** The PARAMETER nodes under the list in document order; their '$' paths go to paths. */
    private List<xmlNode> parameters(List<xmlNode> list, String prefix, List<String> paths) {
        List<xmlNode> found = new ArrayList<>();
        for (xmlNode node : list) {
            String name = node.getAttributes().getOrDefault("CONFIG_NAME", node.getAttributes().getOrDefault("NAME", node.getName()));
            if ("INTERFACE".equals(node.getName())) {
                name = "Interface" + node.getAttributes().get("ID") + node.getAttributes().get("TYPE");
            }
            String path = prefix.isEmpty() ? name : prefix + "$" + name;
            if ("PARAMETER".equals(node.getName())) {
                found.add(node);
                paths.add(path);
            }
            // Only the chosen option of a parameter with a RANGE is shown below it.
            List<xmlNode> children = node.getSubList();
            String range = node.getAttributes().get("RANGE");
            if (range != null && !children.isEmpty()) {
                int chosen = Arrays.asList(range.split(",")).indexOf(node.getAttributes().getOrDefault("VALUE", ""));
                children = chosen >= 0 && chosen < children.size() ? children.get(chosen).getSubList() : new ArrayList<>();
            }
            found.addAll(parameters(children, path, paths));
        }
        return found;
    }
}
