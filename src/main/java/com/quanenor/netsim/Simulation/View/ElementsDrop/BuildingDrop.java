/*
 * Keeps the building rectangles drawn on a simulation pane in step with their
 * BuildingPropertyClass records. It allocates reusable numeric IDs, checks limits, gNB clashes,
 * grid bounds and overlap, and gives each building a right-click menu for properties, colours and
 * removal. Record state is held per instance in buildingPropertyClassMap. Rectangles live in
 * Global.buildingPaneMap and colours in Global.buildingFill and Global.buildingStroke. Most
 * changes end in fn_RefreshBuilding, which clears every rectangle and label from the pane and
 * redraws each building from its record, so a record is what a building reverts to.
 */
package com.quanenor.NetSim.Simulation.View.ElementsDrop;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXPopup;
import com.quanenor.NetSim.Simulation.BuildingValidator.BuildingPropertyClass;
import com.quanenor.NetSim.Simulation.BuildingValidator.BuildingValidation;
import com.quanenor.NetSim.Simulation.BuildingValidator.DragResizeMod;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.UIElement.Elements.NSButton;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.Property.PropertyClass;
import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.TreeSet;

import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.ColorPicker;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class BuildingDrop {

    private final Drop dropObj;
    private final AnchorPane pane;
    /**
     * Static, so the count is shared by every BuildingDrop instance; addBuilding refuses new
     * buildings once it reaches 10, and removeDevProp decrements it.
     */
    private static int totalBuilding = 0;
    /**
     * Set by any drag on a building and cleared on release, so only a release that ends a drag
     * redraws applications and buildings through Methods.
     */
    private Boolean dragStarted = false;
    /**
     * Pool of free building IDs, always handing out the smallest; the constructor seeds it with 1
     * and getNewBuildingID keeps at least one entry in it.
     */
    private final PriorityQueue<Integer> buildingIdPriorityQueue = new PriorityQueue<>();
    /**
     * Building ID to its record; fn_RefreshBuilding redraws exactly the entries found here.
     */
    private final Map<Integer, BuildingPropertyClass> buildingPropertyClassMap = new HashMap<>();
    /**
     * The rectangle most recently made by the screen-coordinate addBuilding;
     * addDefaultBuilingProperties reads its size, so that call must come after the rectangle is
     * sized.
     */
    private Rectangle rectangle;
    public List<String> coordinates = new ArrayList<>();

    /**
     * Tag name to the sorted set of building IDs with that tag; removeDevProp expects the set for
     * its tag to exist already.
     */
    private Map<String, Set<Integer>> buildingTypeSetMap;

    private BuildingValidation validator = new BuildingValidation();
    /**
     * Building ID to the name label drawn at its top-left corner, so the label can be removed
     * together with its rectangle.
     */
    private Map<Integer,Label> LabelpaneMap=new HashMap<>();
    /**
     * Seeds the ID pool with 1 and publishes this pane as Global.buildingPane, which other code
     * and this class use to add and remove building nodes.
     */
    BuildingDrop(AnchorPane pane, Drop dropObj,int tabNumber ) {
        logger.logEvents(tabNumber);
        
        buildingIdPriorityQueue.add(1);
        this.pane = pane;
        Global.buildingPane = pane;
        this.dropObj = dropObj;
        buildingTypeSetMap = new HashMap<>();
    }

    /**
     * Takes the smallest free ID and refills the pool only when it runs empty. With pool {1} it
     * returns 1 and leaves {2}. With pool {3, 5} it returns 3 and leaves {5}, and the next call
     * returns 5 and leaves {6}.
     */
    private int getNewBuildingID() {
        logger.logEvents();
        
        int id = buildingIdPriorityQueue.poll();
        if (buildingIdPriorityQueue.size() == 0) {
            buildingIdPriorityQueue.add(id + 1);
        }

        return id;
    }

    /**
     * Returns an ID to the pool so the next allocation can reuse it if it is the smallest.
     */
    private void addBackBuildingID(int id) {
        buildingIdPriorityQueue.add(id);
    }

    /**
     * Drops a building's record, tag entry, rectangle and label from this pane, frees its ID and
     * lowers the shared count. Entries in Global.buildingPaneMap and LabelpaneMap are left for the
     * caller.
     */
    private void removeDevProp(int id, String tagName) {
        logger.logEvents(id);
        
        int tempDeviceRemoveId = id;
        // Throws if no set was ever made for tagName, so the building must have been added under
        // the same tag.
        buildingTypeSetMap.get(tagName).remove(id);
        buildingPropertyClassMap.remove(id);
        Rectangle pane = Global.buildingPaneMap.get(id);
        this.pane.getChildren().remove(pane);
        Label sample=LabelpaneMap.get(id);
        this.pane.getChildren().remove(sample);

        addBackBuildingID(id);
        tempDeviceRemoveId = -1;
        totalBuilding--;
        logger.log(totalBuilding + " While removing");
    }

    /**
     * Places a new building at screen point X, Y with width and heigth in grid units; the gNB
     * check adds them directly to grid coordinates. The request is refused with a dialog if 10
     * buildings exist or the gNB validator rejects the area. Otherwise the method allocates an ID,
     * draws and registers the rectangle and label, and builds the building's record.
     */
    void addBuilding(String name, String setDevicename, String tagName, Double X, Double Y, Double width, Double heigth, int propertyID) {

        // The tag's ID set is created before the limit check, so a refused call can still leave an
        // empty set behind.
        if (!buildingTypeSetMap.containsKey(tagName)) {
            buildingTypeSetMap.put(tagName, new TreeSet<>());
        }
        // A refused call returns before an ID is taken or the count changes.
        if (totalBuilding >=10) {
            ExternalDialogClass externalDialogClass=new ExternalDialogClass();
            externalDialogClass.createErrorDialog("BUILDING_LIMIT", "Information");
            return;
        }
        
        // A false result from isgNBNodeExists is what refuses the area here, with the GNB_EXISTS
        // dialog.
        if(!validator.isgNBNodeExists(Methods.screenToGridCoordinateX(X), Methods.screenToGridCoordinateY(Y), Methods.screenToGridCoordinateX(X)+width, Methods.screenToGridCoordinateY(Y)+heigth)){
            ExternalDialogClass externalDialogClass=new ExternalDialogClass();
            externalDialogClass.createErrorDialog("GNB_EXISTS", "Warning");
            return;
        }
        
        // The ID is taken only after both checks pass, so refusals never use up an ID.
        int buildingID = getNewBuildingID();
        totalBuilding++;
        buildingTypeSetMap.get(tagName).add(buildingID);
        logger.log(totalBuilding + " While adding");
        // In grid view a drop point past the grid edge is pulled back to the edge, e.g. a grid X
        // beyond Global.gridSize becomes the screen X of gridSize itself.
        if (Methods.viewTypeGrid()) {
            if (Methods.screenToGridCoordinateX(X) > Global.gridSize) {
                X = Methods.gridtoScreenCoordinateX(Global.gridSize);
            }
            if (Methods.screenToGridCoordinateY(Y) > Global.gridSize) {
                Y = Methods.gridtoScreenCoordinateY(Global.gridSize);
            }

        }
        Global.selectionInfo = name + "," + tagName;
        BuildingPropertyClass buildingPropertyClass = new BuildingPropertyClass(buildingID);

        rectangle = new Rectangle();
        buildingOptions(rectangle, name, tagName, buildingID, X, Y);
        rectangle.setLayoutX(X);
        rectangle.setLayoutY(Y);
        // Grid sizes become screen sizes here; height goes through the X conversion and width
        // through the Y conversion.
        rectangle.setHeight(Methods.gridtoScreenCoordinateX(heigth));
        rectangle.setWidth(Methods.gridtoScreenCoordinateY(width));
        rectangle.setFill(Color.valueOf("#FFE666"));
        // Colours are also stored by ID in the Global maps because the record-based addBuilding
        // repaints from them on every refresh.
        Global.buildingFill.put(buildingID,"#FFE666");
        rectangle.setStroke(Color.valueOf("#006699"));
        Global.buildingStroke.put(buildingID, "#006699");
        rectangle.setOpacity(0.3);

        // This first record gets screen coordinates and size. The next call then puts a new record
        // under the same ID with grid coordinates, and because that later put replaces this one,
        // the map ends up holding grid values.
        addBuildingProperties(buildingID, buildingPropertyClass, X, Y, rectangle.getWidth(), rectangle.getHeight(), name);
        addDefaultBuilingProperties(buildingID, tagName, X, Y,setDevicename);

        Label id=new Label();
        id.setLayoutX(X+rectangle.getWidth());
        id.setLayoutY(Y);
        id.setText(String.valueOf(buildingID));
        Label sample =new Label(setDevicename+"_"+buildingID);
        sample.setLayoutX(X);
        sample.setLayoutY(Y);
        // With Global.deviceName off the label stays in place but shows a blank.
        if(!Global.deviceName){sample.setText(" ");};
        
        DragResizeMod.makeResizable(rectangle, null);
        Global.buildingPaneMap.put(buildingID, rectangle);
        LabelpaneMap.put(buildingID, sample);
        pane.getChildren().add(rectangle);
        // Sent to the back so devices drawn on the same pane stay above and clickable.
        rectangle.toBack();
        
        // Device links and all link lines on the first drop tab are redrawn so they sit correctly
        // over the new building.
        SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().refreshLink();
        SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().redrawAllLinks();
        
        Global.buildingPane.getChildren().add(sample);
        
        logger.log("Added building with Id " + buildingID);
    }

    /**
     * Returns null when the ID has no record.
     */
    private BuildingPropertyClass getBuildingPropertyClass(int id) {
        if (buildingPropertyClassMap.containsKey(id)) {
            return buildingPropertyClassMap.get(id);
        } else {
            return null;
        }
    }

    /**
     * Wires mouse handling for one building rectangle. X and Y are the screen position passed in
     * when the handlers are made; they are captured here and used to restore the building when a
     * drag or resize ends outside the grid or overlapping another building.
     */
    private void buildingOptions(Rectangle devicePane, String name, String tagName, int buildingID, double X, double Y) {
        devicePane.addEventFilter(MouseEvent.MOUSE_PRESSED, Methods.DragStart);
        // Any drag marks the gesture so the release handler knows a move or resize happened.
        devicePane.addEventFilter(MouseEvent.MOUSE_DRAGGED, event -> dragStarted = true);
        // A secondary press opens the option popup at the rectangle and consumes the press. Key
        // events on the popup are consumed so they are not passed on from it.
        devicePane.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
            Global.isClickHappen = true;
            if (event.isSecondaryButtonDown()) {
                VBox optionVbox = new VBox();
                JFXPopup popup = new JFXPopup(optionVbox);
                popup.addEventFilter(KeyEvent.ANY, keyEvent -> keyEvent.consume());
                logger.log(Global.buildingPaneMap.get(buildingID));
                fn_AddBuildingOption(buildingID, devicePane, optionVbox, name, tagName, popup);
                popup.show(devicePane, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT);
                event.consume();
            }
        });

        // On release the rectangle's new position and size are turned into grid units and checked.
        // An invalid result removes the building and re-adds it at its saved position and old
        // size; a valid one redraws every building.
        devicePane.addEventFilter(MouseEvent.MOUSE_RELEASED, event -> {
            double x = Methods.screenToGridCoordinateX(devicePane.getLayoutX());
            double y = Methods.screenToGridCoordinateY(devicePane.getLayoutY());
            double width = Methods.screenToGridCoordinateX(devicePane.getWidth());
            double height = Methods.screenToGridCoordinateY(devicePane.getHeight());
            // The old size is read before setCoordinates overwrites it, so a rejected move can
            // restore it. The building must still have a record here.
            BuildingPropertyClass previous = getBuildingPropertyClass(buildingID);
            double oldWidth = Double.parseDouble(previous.getWidth());
            double oldHeight = Double.parseDouble(previous.getLenght());
            // In 3D grid view the record keeps its previous coordinates; the bounds and overlap
            // checks below still use the new ones.
            if (!Methods.viewType3DGrid()) {
                getBuildingPropertyClass(buildingID).setCoordinates(String.valueOf(x), String.valueOf(y),
                        String.valueOf(x + width), String.valueOf(y + height),
                        String.valueOf(height), String.valueOf(width));
            }
            // Outside the grid: put the building back at its original position
            if(x+width>Global.gridSize || y+height>Global.gridSize){
                // Remove and re-add go through the pool and counter, so the building may come back
                // under a different ID. The count drops and rises by one and ends unchanged.
                removeDevProp(buildingID, tagName);
                addBuilding(name, name, tagName, X, Y, oldWidth, oldHeight, -1);
                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog("BUILDING_OVERLAPPING", String.valueOf(name), null, "Warning");
                return ;
            }
        
            // A false result from isOverlapping refuses the new rectangle, which is restored in
            // the same way as for the grid edge.
            if(!validator.isOverlapping(x, y, x+width, y+height)){
                removeDevProp(buildingID, tagName);
                addBuilding(name, name, tagName, X, Y, oldWidth, oldHeight, -1);
                ExternalDialogClass externalDialogClass=new ExternalDialogClass();
                externalDialogClass.createErrorDialog("BUILDING_OVERLAPPING", String.valueOf(name),null,"Warning");
                return;
            }

            // Only a dragged release refreshes applications and buildings through Methods; a plain
            // click skips this but still reaches the redraw below.
            if (dragStarted) {
                dropObj.getAppDropObj().drawApplicaion();
                Methods.refreshBuilding();
                dragStarted = false;
                Global.isClickHappen = true;
            }
            // Every valid release redraws all buildings from their records, so the rectangle on
            // screen now matches the stored grid values.
            fn_RefreshBuilding();
        });

    }

    /**
     * Returns the live map itself, so changes by callers act directly on this instance's records.
     */
    public Map<Integer, BuildingPropertyClass> getBuildingPropertyClassMap() {
        return buildingPropertyClassMap;
    }

    /**
     * Fills the right-click popup for one building with the options its tag allows. Each option
     * acts on the building's stored ID, record and rectangle, then hides the popup.
     */
    private void fn_AddBuildingOption(int currDevId, Rectangle devicePane, VBox optionVbox, String name, String tagName, JFXPopup popup) {

        optionVbox.setPadding(new Insets(10));
        optionVbox.setSpacing(5);

        // Option flags: position 0 = Properties, 7 = Graphics, 2 = Remove
        String options = SimulationMain.variablesObj.getBuildingPropertyDataObj().getBuildingOptions().get(tagName);
        // The tag's option string must be at least eight characters long, since index 7 is read
        // below.
        if (options.charAt(0) == '1') {
            Label properties = new Label("Properties");
            properties.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
                // The tag's XML template list is copied so that filling it for this building
                // leaves the shared template unchanged.
                Map<String, ArrayList<xmlNode>> map = SimulationMain.variablesObj.getBuildingPropertyDataObj().getBuildingPropertyDataMap();
                CopyXml copyXml = new CopyXml();
                ArrayList<xmlNode> list = copyXml.list(map.get(tagName));
                PropertyClass propertyClass = new PropertyClass();
                propertyClass.setDropObject(dropObj);
                BuildingPropertyClass buildingPropertyClassObj = buildingPropertyClassMap.get(currDevId);
                propertyClass.setBuilding(buildingPropertyClassObj);
                // The copied list is filled from this building's record before the property UI is
                // built from it.
                buildingPropertyClassObj.updateXmlList(list, null);
                propertyClass.createUI(list, tagName, true);
                popup.hide();
            });

            Methods.optionFieldProperties(properties, optionVbox);

        }

        if (options.charAt(7) == '1') {
            Label properties = new Label("Graphics");
            properties.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
                AnchorPane anchorPane = new AnchorPane();
                anchorPane.setPrefHeight(200);
                anchorPane.setPrefWidth(326);

                // This picker sets the border, starts at the rectangle's current stroke and sits
                // beside the Border Color button.
                ColorPicker colorPicker = new ColorPicker();
                colorPicker.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
                colorPicker.setValue(Color.valueOf(devicePane.getStroke().toString()));
                colorPicker.setMinWidth(150);
                colorPicker.setMaxWidth(150);
                colorPicker.setLayoutX(135);
                colorPicker.setLayoutY(65);

                NSButton label = new NSButton("Color Fill", 100, 25);
                label.setLayoutX(33);
                label.setLayoutY(37);
                label.setOnAction(actionEvent -> {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createIButtonDialog("COLOR_FILL");
                });
                label.setHovering();

                NSButton border = new NSButton("Border Color", 100, 25);
                border.setLayoutX(33);
                border.setLayoutY(70);
                border.setOnAction(actionEvent -> {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createIButtonDialog("BORDER_COLOR");
                });
                border.setHovering();

                // This picker sets the fill, starts at the rectangle's current fill and sits
                // beside the Color Fill button.
                ColorPicker colorPicker1 = new ColorPicker();
                colorPicker1.setMinWidth(150);
                colorPicker1.setMaxWidth(150);
                colorPicker1.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
                colorPicker1.setLayoutX(135);
                colorPicker1.setLayoutY(32);
                colorPicker1.setValue(Color.valueOf(devicePane.getFill().toString()));

                JFXButton accept = new JFXButton("OK");
                accept.setMinWidth(75);
                accept.setMaxHeight(75);
                accept.setStyle("-fx-background-color:#ededed");
                accept.setButtonType(JFXButton.ButtonType.RAISED);
                accept.setLayoutX(65);
                accept.setLayoutY(140);

                JFXButton cancel = new JFXButton("Cancel");
                cancel.setMinWidth(75);
                cancel.setMaxHeight(75);
                cancel.setStyle("-fx-background-color:#ededed");
                cancel.setButtonType(JFXButton.ButtonType.RAISED);
                cancel.setLayoutY(140);
                cancel.setLayoutX(169);

                anchorPane.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
                colorPicker1.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
                colorPicker.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
                anchorPane.getChildren().addAll(colorPicker1, accept, cancel, colorPicker, border, label);

                Scene scene = new Scene(anchorPane);
                Stage stage = new Stage();
                stage.setScene(scene);
                stage.setTitle("Building Graphics");
                stage.getIcons().add(new Image("/CSS/pc.gif"));
                stage.setMaxHeight(200);
                stage.setMinHeight(200);
                stage.setMinWidth(330);
                stage.setMaxWidth(330);
                // Application-modal, so the rest of the program takes no input until OK or Cancel
                // closes the window.
                stage.initModality(Modality.APPLICATION_MODAL);
                stage.resizableProperty().setValue(Boolean.FALSE);
                stage.show();

                accept.setOnAction(actionEvent -> {
                    devicePane.setFill(colorPicker1.getValue());
                    devicePane.setStroke(colorPicker.getValue());
                    // The colours are stored as strings that Color.valueOf reads back later.
                    // Without these puts, the refresh below would repaint the building with its
                    // old colours.
                    Global.buildingFill.put(currDevId, String.valueOf(colorPicker1.getValue()));
                    Global.buildingStroke.put(currDevId, String.valueOf(colorPicker.getValue()));
                    
                    // Rebuilds every building, so the rectangle just recoloured is replaced by a
                    // new one painted from the Global maps.
                    fn_RefreshBuilding();
                    stage.close();
                    
                });

                cancel.setOnAction(actionEvent -> {
                    stage.close();
                });
                popup.hide();
            });

            Methods.optionFieldProperties(properties, optionVbox);

        }

        
        // Remove takes the rectangle off the global pane and out of Global.buildingPaneMap before
        // removeDevProp clears the record, frees the ID and lowers the count, then refreshes
        // device zoom.
        if (options.charAt(2) == '1') {
            Label properties = new Label("Remove");
            properties.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
                Global.buildingPane.getChildren().remove(Global.buildingPaneMap.get(currDevId));
                Global.buildingPaneMap.remove(currDevId);
                removeDevProp(currDevId, tagName);
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().refreshZoom();
                popup.hide();
                logger.log("Building removed with ID " + currDevId);
            });
            Methods.optionFieldProperties(properties, optionVbox);

        }

    }

    /**
     * Builds a fresh record from the tag's XML template and fills it with grid coordinates worked
     * out from screen X, Y and the current rectangle's size. Putting it under the same ID replaces
     * the record made just before by addBuildingProperties.
     */
    private void addDefaultBuilingProperties(int id, String typeOfDev, Double X, Double Y,String name) {
        BuildingPropertyClass buildingPropertyClass = new BuildingPropertyClass(id);
        buildingPropertyClass.setBuildingID(id);
        buildingPropertyClass.createBuiProp(SimulationMain.variablesObj.getBuildingPropertyDataObj().getBuildingPropertyDataMap().get(typeOfDev), null);
        double X1 = Methods.screenToGridCoordinateX(X);
        double Y1 = Methods.screenToGridCoordinateY(Y);
        // X2 and Y2 are the far corner in grid units; a grid X1 of 10 with a grid width of 20
        // gives X2 = 30.
        double X2 = Methods.screenToGridCoordinateX(X) + Methods.screenToGridCoordinateX(rectangle.getWidth());
        double Y2 = Methods.screenToGridCoordinateY(Y) + Methods.screenToGridCoordinateY(rectangle.getHeight());
        buildingPropertyClass.setCoordinates(Double.toString(X1), String.valueOf(Y1), String.valueOf(X2), String.valueOf(Y2), String.valueOf(Methods.screenToGridCoordinateY(rectangle.getHeight())), String.valueOf(Methods.screenToGridCoordinateX(rectangle.getWidth())));
        buildingPropertyClass.setBuildingName(name);
        buildingPropertyClassMap.put(id, buildingPropertyClass);
    }

    /**
     * Rebuilds the ID pool after records were loaded into the map, so new IDs fill gaps and then
     * continue past the highest ID in use. With records {1, 3}, maxID is 3. Polling a fresh pool
     * {1} three times leaves {4}, and 2 is then added back, so the next IDs handed out are 2 and
     * then 4. An empty map gives maxID -1 and changes nothing.
     */
    public void resetBuildingIDPriorityQueue() {
        int maxID = -1;
        for (int i : buildingPropertyClassMap.keySet()) {
            if (maxID < i) {
                maxID = i;
            }
        }
        // Each poll refills the pool with the next number when it runs empty, which walks the pool
        // up to maxID + 1 when it starts as {1}.
        for (int i = 0; i < maxID; i++) {
            getNewBuildingID();
        }
        // IDs up to maxID with no record go back into the pool as free.
        for (int i = 1; i <= maxID; i++) {
            if (!buildingPropertyClassMap.containsKey(i)) {
                addBackBuildingID(i);
            }
        }
    }

    /**
     * Applies coordinates edited into a record. Returns true after redrawing the building there.
     * Returns false after a dialog when the area overlaps, or when it lies outside the grid, in
     * which case the record is first reset from the rectangle on screen.
     */
    public boolean changeBuldingPosition(BuildingPropertyClass deviceObj) {
        double x = Double.parseDouble(deviceObj.getX1Cord());
        double y = Double.parseDouble(deviceObj.getY1Cord());
        double width = Double.parseDouble(deviceObj.getWidth());
        double height = Double.parseDouble(deviceObj.getLenght());
        // Overlap is checked first, so an area that both overlaps and lies outside the grid gets
        // the overlap message and its record is not reset.
        if( !validator.isOverlapping(x, y, x+width, y+height)){
            ExternalDialogClass externalDialogClass=new ExternalDialogClass();
            externalDialogClass.createErrorDialog("BUILDING_OVERLAPPING", "Building", null, "Warning");
            return false;
        }
            
        // The whole rectangle must fit between 0 and Global.gridSize on both axes.
        if (x + width <= Global.gridSize && y + height <= Global.gridSize
                && x >= 0 && y >= 0) {
            int deviceId = deviceObj.getBuildingID();
            this.pane.getChildren().remove(Global.buildingPaneMap.get(deviceId));
            this.pane.getChildren().remove(LabelpaneMap.get(deviceId));
            Global.buildingPaneMap.remove(deviceId);
            addBuilding(deviceObj);
            return true;
        }

        // Invalid position: restore the coordinates from the building on screen
        Rectangle pane = getBuildingPane(deviceObj.getBuildingID());
        deviceObj.setCoordinates(String.valueOf(Methods.screenToGridCoordinateX(pane.getLayoutX())),
                String.valueOf(Methods.screenToGridCoordinateY(pane.getLayoutY())),
                String.valueOf(Methods.screenToGridCoordinateX(pane.getLayoutX()) + Methods.screenToGridCoordinateX(pane.getWidth())),
                String.valueOf(Methods.screenToGridCoordinateY(pane.getLayoutY()) + Methods.screenToGridCoordinateY(pane.getHeight())),
                String.valueOf(Methods.screenToGridCoordinateY(pane.getHeight())),
                String.valueOf(Methods.screenToGridCoordinateX(pane.getWidth())));
        ExternalDialogClass externalDialogClass = new ExternalDialogClass();
        externalDialogClass.createErrorDialog("COORDINATE_VALUE", "Information");
        return false;
    }

    /**
     * Draws a building from an existing record, whose coordinates and size are in grid units. It
     * takes no new ID and does not change the count, and always uses the name Building and tag
     * BUILDING. The Global fill and stroke maps must already hold entries for the building's ID.
     */
    public void addBuilding(BuildingPropertyClass buildingPropertyClass) {

        int deviceID = buildingPropertyClass.getBuildingID();
        String name = "Building";
        String tagName = "BUILDING";
        // The ID is added to the BUILDING set so that removeDevProp can later remove it under that
        // tag.
        if (!buildingTypeSetMap.containsKey(tagName)) {
            buildingTypeSetMap.put(tagName, new TreeSet<>());
        }
        buildingTypeSetMap.get(tagName).add(deviceID);

        Rectangle devicePane = new Rectangle();
        double x = Double.parseDouble(buildingPropertyClass.getX1Cord());
        double y = Double.parseDouble(buildingPropertyClass.getY1Cord());
        double width = Double.parseDouble(buildingPropertyClass.getWidth());
        double length = Double.parseDouble(buildingPropertyClass.getLenght());
        logger.log(x + " x cor " + y + " y cor" + width + " width");

        Label id=new Label();
        id.setLayoutX(Methods.gridtoScreenCoordinateX(x));
        id.setLayoutY(Methods.gridtoScreenCoordinateY(y));
        id.setText(String.valueOf(deviceID));
        // Colours come from the Global maps, which keeps colours chosen in the Graphics window
        // across redraws.
        devicePane.setFill(Color.valueOf(Global.buildingFill.get(deviceID)));
        devicePane.setStroke(Color.valueOf(Global.buildingStroke.get(deviceID)));
        devicePane.setOpacity(0.3);
        devicePane.setLayoutX(Methods.gridtoScreenCoordinateX(x));
        devicePane.setLayoutY(Methods.gridtoScreenCoordinateY(y));
        devicePane.setWidth(Methods.gridtoScreenCoordinateX(width));
        devicePane.setHeight(Methods.gridtoScreenCoordinateY(length));
        logger.log(Double.parseDouble(buildingPropertyClass.getWidth()));
        // The original screen position is handed to buildingOptions as the place a rejected drag
        // or resize goes back to.
        DragResizeMod.makeResizable(devicePane);

        Global.buildingPaneMap.put(deviceID, devicePane);
        pane.getChildren().add(devicePane);
        buildingOptions(devicePane, name, tagName, deviceID, Methods.gridtoScreenCoordinateX(x), Methods.gridtoScreenCoordinateY(y));

        // Puts the same record back under its existing key. That puts no new key in the map, which
        // lets fn_RefreshBuilding call this method while looping over the map.
        addBuildingProperties(deviceID, buildingPropertyClass, x, y, width, length, name);
        Label sample=new Label(buildingPropertyClass.getBuildingName()+"_"+deviceID);
        if(!Global.deviceName){sample.setText(" ");};
        sample.setContentDisplay(ContentDisplay.TOP);
        sample.setMnemonicParsing(false);
        pane.getChildren().add(sample);
        sample.setLayoutX(Methods.gridtoScreenCoordinateX(x));
        sample.setLayoutY(Methods.gridtoScreenCoordinateY(y));
        devicePane.toBack();
        LabelpaneMap.put(deviceID, sample);
        SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().refreshLink();
        SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().redrawAllLinks();
        devicePane.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
            Global.isClickHappen = true;
            // The isConsumed check skips this popup when an earlier filter on the rectangle has
            // already handled the press, as the one from buildingOptions does for a secondary
            // press.
            if (event.isSecondaryButtonDown() && !event.isConsumed()) {
                VBox optionVbox = new VBox();
                JFXPopup popup = new JFXPopup(optionVbox);
                logger.log(Global.buildingPaneMap.get(deviceID));
                fn_AddBuildingOption(deviceID, devicePane, optionVbox, tagName, tagName, popup);
                popup.show(devicePane, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT);
                event.consume();
            }
        });
    }

    /**
     * Returns null when no rectangle is registered for the ID.
     */
    private Rectangle getBuildingPane(int buildingID) {
        if (Global.buildingPaneMap.containsKey(buildingID)) {
            return Global.buildingPaneMap.get(buildingID);
        } else {
            return null;
        }
    }

    /**
     * Writes the name, ID and both corners into the record and stores it under the ID. X2 and Y2
     * are X plus width and Y plus height, in whatever units the caller passes: grid units from the
     * record path, screen units from the drop path.
     */
    private void addBuildingProperties(int id, BuildingPropertyClass buildingPropertyClass, Double X, Double Y, Double width, Double height, String name) {
        logger.logEvents(id, buildingPropertyClass, X, Y, name);
        
        buildingPropertyClass.setBuildingName(name);
        buildingPropertyClass.setBuildingID(id);
        double X2 = X + width;
        double Y2 = Y + height;
        buildingPropertyClass.setCoordinates(X.toString(), Y.toString(), Double.toString(X2), Double.toString(Y2), height.toString(), width.toString());
        buildingPropertyClassMap.put(id, buildingPropertyClass);
        logger.log(buildingPropertyClassMap.entrySet().size());
    }

    /**
     * Clears every registered rectangle and name label from the global building pane, then redraws
     * one building per record. Records are the source of truth, and buildings without a record
     * disappear from the screen.
     */
    public void fn_RefreshBuilding() {
       
        for (Rectangle building : Global.buildingPaneMap.values()) {
            Global.buildingPane.getChildren().remove(building);
        }
        for (Label label:LabelpaneMap.values()) {
            Global.buildingPane.getChildren().remove(label);
        }
        // Each redraw replaces the entries for its ID in Global.buildingPaneMap and LabelpaneMap
        // with new nodes and puts the record back under its own key.
        for (Map.Entry<Integer, BuildingPropertyClass> entry : buildingPropertyClassMap.entrySet()) {
            addBuilding(entry.getValue());
        }
        
        
    }
}
