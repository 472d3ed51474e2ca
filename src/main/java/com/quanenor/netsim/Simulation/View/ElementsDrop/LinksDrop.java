/*
 * Lets the user draw, create, redraw and remove network links between devices and multipoint (M2M)
 * nodes, on a 2D AnchorPane or inside the 3D Global.cubeNode. A press goes to linkClickEvent,
 * which classifies what lies under the pointer and opens a temporary canvas. linkDragEvent draws a
 * rubber-band line on that canvas, and linkReleaseEvent classifies the drop target and calls
 * addP2POrP2MLink or addM2MLink. addP2POrP2MLink applies device-type and NSA rules, then builds a
 * point-to-point link, starts a new point-to-multipoint link, or joins an existing one; each of
 * these paths adds device interfaces, records the connection and calls drawLine. All links share
 * linkUIClassMap and a priority queue of free link IDs, and an M2M node uses its link ID as its
 * key and appears in the Network as 1000000 plus that ID. redrawLinks rebuilds the drawn lines
 * from device positions, while removeLink and removePartialLine undo both the lines and the
 * bookkeeping.
 */
package com.quanenor.NetSim.Simulation.View.ElementsDrop;

import com.jfoenix.controls.JFXPopup;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Enums.linkSourceType;
import com.quanenor.NetSim.Simulation.Data.Enums.toolBarSelection;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceInterface;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.Device.Interface.InterfaceMethods;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.IP.Network;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.UIElement.Elements.NSLinkLine;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Graphics.graphicsController;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Options.linkOptions;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.Property.PropertyClass;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.regex.Pattern;

import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.geometry.Point3D;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.paint.PhongMaterial;
import javafx.scene.shape.Cylinder;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Translate;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Pair;

import static com.quanenor.NetSim.Simulation.Data.Enums.linkType.WIRED_P2P_CORE;
import static com.quanenor.NetSim.Simulation.Data.Methods.optionFieldProperties;
import static com.quanenor.NetSim.Simulation.logger.log;
import static com.quanenor.NetSim.Simulation.logger.logEvents;

/**
 * Responsible for the Link ui drawing part
 */

@SuppressWarnings("Duplicates")
public class LinksDrop {

    /**
     * Network model that receives a link or device entry for the links and nodes built here. It is
     * set only through setNetwork and is used without a null check, so setNetwork must run before
     * the first link is added.
     */
    private Network network;
    private final Drop dropObj;
    private final AnchorPane pane;
    private final int tabNumber;
    /**
     * Kind of object under the pointer at the press: device, M2M node or none. setLinkSourceType
     * sets it, and it is read again at release to choose how the link is built.
     */
    private Enums.linkSourceType linkSourceType;
    /**
     * Kind of object under the pointer at release, set by setLinkDestinationType and combined with
     * linkSourceType to pick the add method.
     */
    private Enums.linkDestinationType linkDestinationType;
    /**
     * ID of the device or M2M node where the drag started; at release it becomes the source
     * argument of the add methods.
     */
    private Integer tempsrcID;
    /**
     * Pool of free link IDs, with the smallest handed out first. It starts as {1}, and
     * getNewLinkID always leaves at least one entry in it. New IDs therefore count upward, while
     * IDs returned through addBackLinkID are reused before any new ones.
     */
    private final PriorityQueue<Integer> linkIdPriorityQueue = new PriorityQueue<>();
    /**
     * Every link, keyed by its ID. For an M2M link the same ID is also the key of its node pane in
     * M2MLinkPaneMap and the value stored as the connected link of each attached device interface.
     */
    private final Map<Integer, LinkUIClass> linkUIClassMap = new HashMap<>();
    /**
     * Icon pane of each M2M node, keyed by link ID. It is hit-tested on press and release, and its
     * size is compared against the link limits.
     */
    private final Map<Integer, AnchorPane> M2MLinkPaneMap = new HashMap<>();
    /**
     * Press position, which linkDragEvent uses as the fixed start of the rubber-band line.
     */
    private Pair<Double, Double> initialTouch;
    /**
     * True from initializeDrag until linkReleaseEvent; read through getLinkDrawn.
     */
    private boolean newLinkDrawn = false;
    /**
     * Temporary canvas that holds the rubber-band line. Each initializeDrag replaces it, and
     * release takes it off the scene.
     */
    private Canvas layer = new Canvas();
    /**
     * Static, so every instance shares it. While it is true, each drawLine call ends with a device
     * refreshLink; redrawAllLinks clears it so the refresh runs once, after all lines are redrawn.
     */
    public static boolean refreshLink = true;
    /**
     * Positions of the two devices in the NR position check of addP2POrP2MLink. Because they are
     * fields, they keep the last value found: a device missing from the position map leaves the
     * value from an earlier call.
     */
    private int srcPosition;
    private int desPosition;

    private Pattern p = Pattern.compile("[~!@#$%^&*(),.\\s]", Pattern.CASE_INSENSITIVE);
    /**
     * Set by the drag filter on an M2M node pane and cleared by its release filter, so links are
     * redrawn only when the node actually moved, not on a plain click.
     */
    private Boolean dragStarted = false;


    /**
     * Constructor
     * @param pane - pane the links are drawn on
     * @param dropObj - drop object owning this link drop
     * @param tabNumber - tab number of the links
     */
    LinksDrop(AnchorPane pane, Drop dropObj, int tabNumber){
        logEvents();
        // Seeds the ID pool so the first link or M2M node gets ID 1.
        linkIdPriorityQueue.add(1);
        this.pane = pane;
        this.dropObj = dropObj;
        this.tabNumber = tabNumber;
    }

    /**
     * To set where a link is started to draw
     * @param x - Starting x-coordinate
     * @param y - Starting y-coordinate
     * @param selection - Toolbar selection
     */
    void linkClickEvent(double x, double y, toolBarSelection selection){

        logEvents(x,y,selection);

        // getNodeByPosition returns the IDs of panes at the point, once from the device panes and
        // once from the M2M node panes. setLinkSourceType decides the source kind from both lists,
        // and an M2M node beats a device beneath it.
        List<Integer> srcSelectionList = dropObj.getMethodsObj().getNodeByPosition(x,y,dropObj.getDeviceDropObj().getDevicePaneMap());
        List<Integer> M2MNodeSelectionList = dropObj.getMethodsObj().getNodeByPosition(x,y,M2MLinkPaneMap);
        setLinkSourceType(srcSelectionList,M2MNodeSelectionList);

        // A device can start either tool: P2PLink drags to another device, and M2MLink drags to an
        // M2M node.
        if (linkSourceType == linkSourceType.Device) {

            if (selection == toolBarSelection.P2PLink) {
                initializeDrag(srcSelectionList,x,y);
            }
            else if (selection == toolBarSelection.M2MLink) {
                initializeDrag(srcSelectionList,x,y);
            }

        }

        else if (linkSourceType == linkSourceType.M2MNode) {

            // An M2M node can only start an M2MLink drag, and that drag must end on a device.
            if (selection == toolBarSelection.M2MLink) {
                initializeDrag(M2MNodeSelectionList,x,y);
            }

        }

        else if (linkSourceType == linkSourceType.None){

            // With the M2MLink tool, a press on empty space places a new M2M node there; -1 asks
            // addM2MNode for a fresh link ID. No rubber-band layer is opened in this case.
            if (selection == toolBarSelection.M2MLink) {
                addM2MNode(x,y,-1);
                linkSourceType = linkSourceType.M2MNode;
            }

        }

    }



    /**
     * Inside tetgrid view, called when the grid pane is clicked
     * @param x - screen x-coordinate
     * @param y - screen y-coordinate
     * @param z - screen z-coordinate
     * @param selection - Toolbar selection
     */
    public void linkClickEvent(double x, double y, double z, toolBarSelection selection) {

        logEvents(x,y,selection);

        // Same flow as the 2D overload, except that the hit test also uses z; initializeDrag still
        // receives only x and y as the line start.
        List<Integer> srcSelectionList = dropObj.getMethodsObj().getNodeByPosition(x,y,z,dropObj.getDeviceDropObj().getDevicePaneMap());
        List<Integer> M2MNodeSelectionList = dropObj.getMethodsObj().getNodeByPosition(x,y,z,M2MLinkPaneMap);
        setLinkSourceType(srcSelectionList,M2MNodeSelectionList);

        if (linkSourceType == linkSourceType.Device) {

            if (selection == toolBarSelection.P2PLink) {
                initializeDrag(srcSelectionList,x,y);
            }
            else if (selection == toolBarSelection.M2MLink) {
                initializeDrag(srcSelectionList,x,y);
            }

        }

        else if (linkSourceType == linkSourceType.M2MNode) {

            if (selection == toolBarSelection.M2MLink) {
                initializeDrag(M2MNodeSelectionList,x,y);
            }

        }

        else if (linkSourceType == linkSourceType.None){

            if (selection == toolBarSelection.M2MLink) {
                addM2MNode(x,y, -1);
                linkSourceType = linkSourceType.M2MNode;
            }

        }

    }

    /** enum for whether the source node is a device or M2M node
     * @param srcSelectionList - list of device id present in the clicked location
     * @param M2MNodeSelectionList - list of link ui ids present in the clicked location
     */
    private void setLinkSourceType(List<Integer> srcSelectionList, List<Integer> M2MNodeSelectionList) {

        logEvents(srcSelectionList,M2MNodeSelectionList);

        // Outcome by case: any M2M node hit gives M2MNode, otherwise a device hit gives Device,
        // and nothing hit gives None. Example: a node icon lying over a device gives M2MNode, so
        // the device below is ignored.
        if (M2MNodeSelectionList.size() == 0) {
            linkSourceType = linkSourceType.None;
        }
        else {
            linkSourceType = linkSourceType.M2MNode;
        }

        // An M2MNode result from above is kept; the device list decides only when no M2M node was
        // hit.
        if (srcSelectionList.size() == 0 && linkSourceType != linkSourceType.M2MNode) {
            linkSourceType = linkSourceType.None;
        }

        else if (srcSelectionList.size() != 0 && linkSourceType != linkSourceType.M2MNode) {
            linkSourceType = linkSourceType.Device;
        }

    }

    /**
     * Initiate the link draw process
     * @param selectionList List of Overlapping node
     * @param x - starting x coordinate
     * @param y - Starting y coordinate
     */
    private void initializeDrag(List<Integer> selectionList, double x, double y) {

        logEvents(selectionList,x,y);

        // The canvas is square with side Global.width, so the rubber-band line can be drawn
        // anywhere within that distance of the pane origin.
        double size = Global.width;
        Canvas newLayer = new Canvas(size,size);
        GraphicsContext context = newLayer.getGraphicsContext2D();
        this.dropObj.getMethodsObj().initDraw(context);
        layer = newLayer;
        // In the 3D view the layer ends up in Global.cubeNode, which is where linkReleaseEvent
        // removes it from. The view branches here and at release must stay in step.
        if(Methods.viewType3DGrid()){
            newLayer.setTranslateX(0);
            newLayer.setTranslateY(0);
            newLayer.setTranslateZ(0);
            pane.getChildren().add(newLayer);
            Global.cubeNode.getChildren().add(newLayer);
            // Clicks pass through the layer to the device that ends the link.
            newLayer.setMouseTransparent(true);
        }
        else{
            pane.getChildren().add(newLayer);
        }
        // Start point for every later linkDragEvent; the flag lets getLinkDrawn callers see that a
        // drag is in progress.
        initialTouch = new Pair<>(x, y);
        newLinkDrawn = true;
        dropObj.getMethodsObj().removeAllNodeHighLight();
        // When panes overlap, the last ID in the hit list becomes the source. The list is never
        // empty here, because callers call this only for Device or M2MNode, and each of those
        // kinds is set only when its matching list has entries.
        tempsrcID = selectionList.get(selectionList.size() - 1);

        // All highlights were cleared just above. Only the chosen source is highlighted, looked up
        // in the device panes or the M2M node panes according to the source kind.
        if (linkSourceType == linkSourceType.Device) {
            dropObj.getMethodsObj().addNodeHighlight(dropObj.getDevicePane(tempsrcID));
        }
        else if (linkSourceType == linkSourceType.M2MNode) {
            dropObj.getMethodsObj().addNodeHighlight(M2MLinkPaneMap.get(tempsrcID));
        }

    }

    /**
     * Called when the link is drawing
     *
     * @param x Current x-coordinate
     * @param y Current y-coordinate
     */
    void linkDragEvent(double x, double y) {

        // Called on each drag move after initializeDrag. The whole canvas is cleared first, so
        // only one line, from the press point to the pointer, is visible at a time.
        GraphicsContext context = layer.getGraphicsContext2D();
        context.clearRect(0, 0, layer.getWidth(), layer.getHeight());
        context.strokeLine(initialTouch.getKey(), initialTouch.getValue(), x, y);

    }

    /** enum for whether the destination node is a device or M2M node
     * @param destSelectionList - list of device id present in the clicked location
     * @param M2MNodeSelectionList - list of link ui ids present in the clicked location
     */
    private void setLinkDestinationType(List<Integer> destSelectionList, List<Integer> M2MNodeSelectionList) {

        logEvents(destSelectionList,M2MNodeSelectionList);

        // Same precedence as setLinkSourceType: any M2M node hit beats a device hit.
        if (M2MNodeSelectionList.size() == 0) {
            linkDestinationType = linkDestinationType.None;
        }
        else {
            linkDestinationType = linkDestinationType.M2MNode;
        }

        if (destSelectionList.size() == 0 && linkDestinationType != linkDestinationType.M2MNode) {
            linkDestinationType = linkDestinationType.None;
        }

        else if (destSelectionList.size() != 0 && linkDestinationType != linkDestinationType.M2MNode ) {
            linkDestinationType = linkDestinationType.Device;
        }

        else if (linkDestinationType == linkDestinationType.M2MNode && linkSourceType == linkSourceType.M2MNode ) {

            // Dropping onto an M2M node from an M2M node only shows an information dialog. The
            // destination stays M2MNode, and linkReleaseEvent builds nothing, because that branch
            // needs a device source.
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("M2M_M2M", "Information");

        }

    }

    /**
     * Called when the link is closed
     *
     * @param x final x-coordinate - destination
     * @param y final y-coordinate
     */
    public void linkReleaseEvent(double x, double y) {

        logEvents(x,y);


        // The rubber-band layer is removed before anything else, so it disappears even when the
        // drop builds no link.
        if(Methods.viewType3DGrid()){
            Global.cubeNode.getChildren().remove(layer);
        }
        else{
            pane.getChildren().remove(layer);
        }
        // Cleared here, before the destination is classified, so getLinkDrawn reports false for
        // the rest of the release handling.
        newLinkDrawn = false;

        // The tool is read from Global.selection at release rather than passed in, so the
        // selection current at drop time decides.
        toolBarSelection selection = Global.selection;

        List<Integer> destSelectionList = dropObj.getMethodsObj().getNodeByPosition(x,y,dropObj.getDeviceDropObj().getDevicePaneMap());
        List<Integer> M2MNodeSelectionList = dropObj.getMethodsObj().getNodeByPosition(x,y,M2MLinkPaneMap);
        setLinkDestinationType(destSelectionList,M2MNodeSelectionList);

        // Only three combinations build a link: device to device with P2PLink, M2M node to device
        // with M2MLink, and device to M2M node with M2MLink. Any other pair, such as a drop on
        // empty space, ends with no link and no dialog.
        if (linkDestinationType == linkDestinationType.Device) {

            if (linkSourceType == linkSourceType.Device) {

                if (selection == toolBarSelection.P2PLink) {
                    // As at the press, the last ID in the hit list wins when device panes overlap.
                    // The destination device is highlighted after the add attempt, whether or not
                    // a link was made.
                    int ID = destSelectionList.get(destSelectionList.size() - 1);
                    addP2POrP2MLink(tempsrcID, ID);
                    AnchorPane dropDevicePane = dropObj.getDevicePane(ID);
                    dropObj.getMethodsObj().addNodeHighlight(dropDevicePane);
                }

            }

            else if (linkSourceType == linkSourceType.M2MNode) {

                if (selection == toolBarSelection.M2MLink) {
                    int ID = destSelectionList.get(destSelectionList.size() - 1);
                    // Arguments are source kind, press ID and drop ID; addM2MLink uses the source
                    // kind to tell which of the two IDs is the device.
                    addM2MLink(linkSourceType, tempsrcID, ID, x, y);
                    AnchorPane dropDevicePane = dropObj.getDevicePane(ID);
                    dropObj.getMethodsObj().addNodeHighlight(dropDevicePane);
                }

            }

        }

        else if (linkDestinationType == linkDestinationType.M2MNode) {

            // A device source dropped on an M2M node: the node is the last one hit, and the node
            // is highlighted afterwards.
            if (linkSourceType == linkSourceType.Device) {

                if (selection == toolBarSelection.M2MLink) {
                    int ID = M2MNodeSelectionList.get(M2MNodeSelectionList.size() - 1);
                    addM2MLink(linkSourceType, tempsrcID, ID, x, y);
                    dropObj.getMethodsObj().addNodeHighlight(M2MLinkPaneMap.get(ID));
                }

            }

        }

    }

    /**
     * Add a point to point or point to multipoint link between two devices
     *
     * @param srcID  source device ID
     * @param destID destination device ID
     */
    public void addP2POrP2MLink(Integer srcID, Integer destID){

        logEvents(srcID,destID);

        String entryvalue ="";

        ExternalDialogClass externalDialogClass = new ExternalDialogClass();

        // Dropping a device onto itself returns without a dialog.
        if(srcID.intValue()==destID.intValue())
            return;

        // Both property objects come from this drop's device map; every rule below compares their
        // getTypeOfDev strings.
        DevicePropertyClass srcObj = dropObj.getDeviceProperty(srcID);
        DevicePropertyClass desObj = dropObj.getDeviceProperty(destID);
        InterfaceMethods interfaceMethodsObj = new InterfaceMethods();

        // interfaceData maps device ID to lists of candidate interface node lists. After the loop,
        // entryvalue holds only the size of the last value iterated, so "0" means that entry had
        // no candidates.
        Map<Integer,ArrayList<ArrayList<xmlNode>>> interfaceData = interfaceMethodsObj.getInterfaceData(srcObj,desObj);
        for (Map.Entry<Integer,ArrayList<ArrayList<xmlNode>>> entry : interfaceData.entrySet()) {
            entryvalue = String.valueOf(entry.getValue().size());
        }


        // no matching interfaces: explain why the two devices cannot be connected
        if(interfaceData == null || interfaceData.size()==0 || entryvalue.equalsIgnoreCase("0")){

            // When no interface pair fits, this chain picks one dialog key from the two device
            // types. Type names compare case-insensitively, and the first matching branch wins. No
            // branch returns, so the checks below still run. Example: a WIREDNODE dropped on an
            // L2_SWITCH matches the first branch, because the target is neither ROUTER nor
            // LTE_gNB, and shows WIREDNODE_WIREDNODE.
            if(srcObj.getTypeOfDev().equalsIgnoreCase("WIREDNODE") && (!desObj.getTypeOfDev().equalsIgnoreCase("ROUTER") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") )){
                externalDialogClass.createErrorDialog("WIREDNODE_WIREDNODE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }else if(srcObj.getTypeOfDev().equalsIgnoreCase("WIREDNODE") && (desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB"))){
                externalDialogClass.createErrorDialog("WIREDNODE_gNB", srcObj.getDeviceName(), desObj.getDeviceName(),"Information");
            }
            else if(desObj.getTypeOfDev().equalsIgnoreCase("WIREDNODE") && (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB"))){
                externalDialogClass.createErrorDialog("WIREDNODE_gNB", srcObj.getDeviceName(), desObj.getDeviceName(),"Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("WIRELESSNODE") && (!desObj.getTypeOfDev().equalsIgnoreCase("ACCESSPOINT") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB"))){
                externalDialogClass.createErrorDialog("WIRELESSNODE_WIRELESSNODE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("WIRELESSNODE") && (desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB"))){
                externalDialogClass.createErrorDialog("WIRELESSNODE_gNB", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") && (desObj.getTypeOfDev().equalsIgnoreCase("WIRELESSNODE"))){
                externalDialogClass.createErrorDialog("gNB_WIRELESSNODE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("ACCESSPOINT") && (!desObj.getTypeOfDev().equalsIgnoreCase("WIRELESSNODE") && !desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_AMF") && !desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_UPF") && !desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_gNB")) ){
                externalDialogClass.createErrorDialog("ACCESSPOINT_ACCESSPOINT", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");

            }else if(srcObj.getTypeOfDev().equalsIgnoreCase("ROUTER") && (!desObj.getTypeOfDev().equalsIgnoreCase("WIREDNODE") )){
                externalDialogClass.createErrorDialog("ROUTER_WIRELESSNODE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            else if(srcObj.getTypeOfDev().equalsIgnoreCase("l2_switch") && (!desObj.getTypeOfDev().equalsIgnoreCase("WIREDNODE") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && !desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_gNB") && !desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_AMF") && !desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_UPF")) ){
                externalDialogClass.createErrorDialog("L2SWITCH_WIRELESSNODE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") ||  srcObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") &&  desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch")){
                externalDialogClass.createErrorDialog("LTE_NR_UE_L2_SWITCH", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");

            }else if(srcObj.getTypeOfDev().equalsIgnoreCase("L3_Switch") && !desObj.getTypeOfDev().equalsIgnoreCase("Wirednode")){
                externalDialogClass.createErrorDialog("L3SWITCH_WIRELESSNODE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            else if(srcObj.getTypeOfDev().equalsIgnoreCase("MOBILE_STATION_GSM") && !desObj.getTypeOfDev().equalsIgnoreCase("BTS_GSM") || srcObj.getTypeOfDev().equalsIgnoreCase("Mobile_station_cdma") && !desObj.getTypeOfDev().equalsIgnoreCase("BTS_CDMA")){
                externalDialogClass.createErrorDialog("MOBILESTATION_MOBILESTATION", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            else if(srcObj.getTypeOfDev().equalsIgnoreCase("BTS_GSM") && !desObj.getTypeOfDev().equalsIgnoreCase("MOBILE_STATION_GSM") || srcObj.getTypeOfDev().equalsIgnoreCase("BTS_CDMA") && !desObj.getTypeOfDev().equalsIgnoreCase("Mobile_station_cdma") || srcObj.getTypeOfDev().equalsIgnoreCase("CR_BS") && !desObj.getTypeOfDev().equalsIgnoreCase("CR_CPE")){
                externalDialogClass.createErrorDialog("BASESTATION_BASESTATION", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            //sensor networks: sensor
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("IOT_SENSORS") && (desObj.getTypeOfDev().equalsIgnoreCase("IOT_ROUTER") || desObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH") || desObj.getTypeOfDev().equalsIgnoreCase("ACCESSPOINT") || desObj.getTypeOfDev().equalsIgnoreCase("WIREDNODE") || desObj.getTypeOfDev().equalsIgnoreCase("WIRELESSNODE")  ) ){
                externalDialogClass.createErrorDialog("SENSOR_SENSOR", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            //sensor networks: lowpan gateway
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LOWPAN_Gateway") && (desObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH") || desObj.getTypeOfDev().equalsIgnoreCase("ACCESSPOINT") || desObj.getTypeOfDev().equalsIgnoreCase("WIREDNODE") || desObj.getTypeOfDev().equalsIgnoreCase("WIRELESSNODE")) ){
                externalDialogClass.createErrorDialog("LOWPANGATEWAY_SENSOR", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            //CR CPE
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("CR_CPE") && (desObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH") || desObj.getTypeOfDev().equalsIgnoreCase("ACCESSPOINT") || desObj.getTypeOfDev().equalsIgnoreCase("CR_CPE") || desObj.getTypeOfDev().equalsIgnoreCase("ROUTER")|| desObj.getTypeOfDev().equalsIgnoreCase("WIREDNODE") || desObj.getTypeOfDev().equalsIgnoreCase("WIRELESSNODE")) ){
                externalDialogClass.createErrorDialog("CRCPE_CRCPE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_RELAY") && (!desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB"))){
                externalDialogClass.createErrorDialog("RELAY_MME", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_UE") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB")){
                externalDialogClass.createErrorDialog("ENB_ROUTER", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_UE") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_EPC")){
                externalDialogClass.createErrorDialog("UE_MME", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_UE") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_EPC")){
                externalDialogClass.createErrorDialog("UE_EPC", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_D2D_UE") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB")){
                externalDialogClass.createErrorDialog("UE_MME", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_D2D_UE") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_MME")){
                externalDialogClass.createErrorDialog("UE_MME", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_HNB") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_HNBGATEWAY")){
                externalDialogClass.createErrorDialog("HNB_ROUTER", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_HNBGATEWAY") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_HNB")){
                externalDialogClass.createErrorDialog("HNBGATEWAY_WIRELESSNODE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("MSC_GSM") && !desObj.getTypeOfDev().equalsIgnoreCase("BTS_GSM") || srcObj.getTypeOfDev().equalsIgnoreCase("MSC_CDMA") && !desObj.getTypeOfDev().equalsIgnoreCase("BTS_CDMA") ){
                externalDialogClass.createErrorDialog("MOBILESTATION_MOBILESTATION", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_VANET_UE") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_ENB")){
                externalDialogClass.createErrorDialog("UE_MME", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_MME") && !desObj.getTypeOfDev().equalsIgnoreCase("ROUTER")){
                externalDialogClass.createErrorDialog("MME_UE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("BRIDGE_WIREDNODE") && !desObj.getTypeOfDev().equalsIgnoreCase("ROUTER")){
                externalDialogClass.createErrorDialog("WIRELESSBRIDGENODE_WIRELESSBRIDGENODE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("BRIDGE_WIRELESSNODE") && !desObj.getTypeOfDev().equalsIgnoreCase("ROUTER")){
                externalDialogClass.createErrorDialog("WIRELESSBRIDGENODE_WIRELESSBRIDGENODE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && (!desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB")) && (!desObj.getTypeOfDev().equalsIgnoreCase("LTE_EPC")) && (!desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch"))){
                externalDialogClass.createErrorDialog("UE_MME", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && (desObj.getTypeOfDev().equalsIgnoreCase("LTE_EPC"))){
                externalDialogClass.createErrorDialog("UE_EPC", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_EPC") && (!desObj.getTypeOfDev().equalsIgnoreCase("ROUTER"))){
                externalDialogClass.createErrorDialog("EPC_UE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB")){
                externalDialogClass.createErrorDialog("GNB_ROUTER", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if((srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") && (desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") || desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB"))) ){
                externalDialogClass.createErrorDialog("LTE_gNB_LTE_eNB", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if((srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && (desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") || desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB"))) ){
                externalDialogClass.createErrorDialog("LTE_gNB_LTE_eNB", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("SATELLITE") && (desObj.getTypeOfDev().equalsIgnoreCase("ROUTER") || desObj.getTypeOfDev().equalsIgnoreCase("SATELLITE") || desObj.getTypeOfDev().equalsIgnoreCase("WIREDNODE")
                    || desObj.getTypeOfDev().equalsIgnoreCase("WIRELESSNODE") || desObj.getTypeOfDev().equalsIgnoreCase("ACCESSPOINT") || desObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH") || desObj.getTypeOfDev().equalsIgnoreCase("ROUTER"))){

                    externalDialogClass.createErrorDialog("SATELLITE_OTHERS", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("UT_ROUTER") && (desObj.getTypeOfDev().equalsIgnoreCase("SATELLITE_GW") || desObj.getTypeOfDev().equalsIgnoreCase("SATELLITE_UT")
                    || desObj.getTypeOfDev().equalsIgnoreCase("WIRELESSNODE") || desObj.getTypeOfDev().equalsIgnoreCase("UT_ROUTER") )){

                externalDialogClass.createErrorDialog("UT_ROUTER_OTHERS", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("SATELLITE_GW") && (desObj.getTypeOfDev().equalsIgnoreCase("WIREDNODE") || desObj.getTypeOfDev().equalsIgnoreCase("WIRELESSNODE")
                    || desObj.getTypeOfDev().equalsIgnoreCase("ACCESSPOINT") || desObj.getTypeOfDev().equalsIgnoreCase("SATELLITE_UT") || desObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH") || desObj.getTypeOfDev().equalsIgnoreCase("SATELLITE_GW") || desObj.getTypeOfDev().equalsIgnoreCase("UT_ROUTER"))){

                externalDialogClass.createErrorDialog("SATELLITE_GW_OTHERS", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("SATELLITE_UT") && (desObj.getTypeOfDev().equalsIgnoreCase("WIREDNODE") || desObj.getTypeOfDev().equalsIgnoreCase("WIRELESSNODE")
                    || desObj.getTypeOfDev().equalsIgnoreCase("ACCESSPOINT") || desObj.getTypeOfDev().equalsIgnoreCase("SATELLITE_UT") || desObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH") || desObj.getTypeOfDev().equalsIgnoreCase("SATELLITE_GW") || desObj.getTypeOfDev().equalsIgnoreCase("UT_ROUTER") || desObj.getTypeOfDev().equalsIgnoreCase("ROUTER"))){

                externalDialogClass.createErrorDialog("SATELLITE_UT_OTHERS", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            //RSU
            else if (srcObj.getTypeOfDev().equalsIgnoreCase("RSU") && (!desObj.getTypeOfDev().equalsIgnoreCase("ROUTER") && !desObj.getTypeOfDev().equalsIgnoreCase("VANET_WIRELESSNODE") )) {
                externalDialogClass.createErrorDialog("RSU_OTHERS", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            //UPF
            else if (srcObj.getTypeOfDev().equalsIgnoreCase("UPF") && (!desObj.getTypeOfDev().equalsIgnoreCase("ROUTER") && !desObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH") && !desObj.getTypeOfDev().equalsIgnoreCase("SMF"))) {
                externalDialogClass.createErrorDialog("UPF_OTHERS", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            //SMF
            else if (srcObj.getTypeOfDev().equalsIgnoreCase("SMF") && (!desObj.getTypeOfDev().equalsIgnoreCase("UPF") && !desObj.getTypeOfDev().equalsIgnoreCase("AMF"))) {
                externalDialogClass.createErrorDialog("SMF_OTHERS", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            //AMF
            else if (srcObj.getTypeOfDev().equalsIgnoreCase("AMF") && (!desObj.getTypeOfDev().equalsIgnoreCase("SMF")) ) {
                externalDialogClass.createErrorDialog("AMF_OTHERS", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            //NR L2_Switch
            else if( (srcObj.getTypeOfDev().equalsIgnoreCase("L2_SWitch_AMF") || srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_UPF") || srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_gNB") ) && desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE")) {
                externalDialogClass.createErrorDialog("UE_L2_SWITCH_3", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            else if( (srcObj.getTypeOfDev().equalsIgnoreCase("L2_SWitch_AMF") || srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_UPF") || srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_gNB"))  && desObj.getTypeOfDev().equalsIgnoreCase("ROUTER") ){
                externalDialogClass.createErrorDialog("COREDEVICES_ROUTER", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            else if( (srcObj.getTypeOfDev().equalsIgnoreCase("L2_SWitch_AMF") || srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_UPF") || srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_gNB")) && desObj.getTypeOfDev().equalsIgnoreCase("Accesspoint")){
                externalDialogClass.createErrorDialog("COREDEVICES_ACCESSPOINT", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }

            else if(srcObj.getTypeOfDev().equalsIgnoreCase("AccessPoint") && (desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_AMF") || desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_UPF") || desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_gNB"))){
                externalDialogClass.createErrorDialog("ACCESSPOINT_COREDEVICES", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_gNB") && (desObj.getTypeOfDev().equalsIgnoreCase("AMF") || desObj.getTypeOfDev().equalsIgnoreCase("UPF") || desObj.getTypeOfDev().equalsIgnoreCase("SMF") ) || (srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_AMF") || srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_UPF") || srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_gNB") ) && desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch") ){
                externalDialogClass.createErrorDialog("COREDEVICES_COREL2_SWITCH", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
            else if(srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch") && (desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_gNB") || desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_AMF") || desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_UPF") ) ){
                externalDialogClass.createErrorDialog("CORE_L2_Switch_L2_Switch", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            }
        }
        //NR connection check
        if((srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE"))){
            for (Map.Entry<Integer, Integer> entry :SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePositionMap().entrySet()) {
                log(entry.getValue(), entry.getKey());
                if (srcObj.getDevID() == entry.getKey()) {
                    srcPosition = entry.getValue();
                }
                if (desObj.getDevID() == entry.getKey()) {
                    desPosition = entry.getValue();
                }
            }
            if (srcPosition != 0 && desPosition == 0){
                externalDialogClass.createErrorDialog("GNB_INSIDE_UE_OUTSIDE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
                return;
            }
            else if (srcPosition != 0 && srcPosition != desPosition){
                externalDialogClass.createErrorDialog("GNB_INSIDE_UE_OUTSIDE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
                return;
            }
        }else if((srcObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB"))){
            for (Map.Entry<Integer, Integer> entry :SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePositionMap().entrySet()) {
                log(entry.getValue(), entry.getKey());
                if (srcObj.getDevID() == entry.getKey()) {
                    srcPosition = entry.getValue();
                }
                if (desObj.getDevID() == entry.getKey()) {
                    desPosition = entry.getValue();
                }
            }
            if (srcPosition == 0 && desPosition != 0){
                externalDialogClass.createErrorDialog("GNB_INSIDE_UE_OUTSIDE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
                return;
            }
            else if (desPosition != 0 && srcPosition != desPosition){
                externalDialogClass.createErrorDialog("GNB_INSIDE_UE_OUTSIDE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
                return;
            }
        }

        //EPC / UPF to router check
        if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_EPC") && desObj.getTypeOfDev().equalsIgnoreCase("ROUTER")){
            for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                log(entry.getValue(), entry.getKey());
                for (Map.Entry<Integer, DeviceInterface> subentry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyObj(srcID).getInterfaces().entrySet()) {
                    if (subentry.getValue().getInterfaceType().contains("WAN")) {
                        externalDialogClass.createErrorDialog("EPC_ROUTER", srcObj.getDeviceName(), null, "Information");
                        return;
                    }
                }
            }
        }
        // The EPC check for the case where the router is the source and the EPC is destID.
        if(srcObj.getTypeOfDev().equalsIgnoreCase("ROUTER") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_EPC")){
            for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                log(entry.getValue(), entry.getKey());
                for (Map.Entry<Integer, DeviceInterface> subentry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyObj(destID).getInterfaces().entrySet()) {
                    if (subentry.getValue().getInterfaceType().contains("WAN")) {
                        externalDialogClass.createErrorDialog("EPC_ROUTER", desObj.getDeviceName(), null, "Information");
                        return;
                    }
                }
            }
        }

        // Same one-uplink rule for a UPF, where an interface type containing "5G_N6" counts as the
        // existing router connection; the following block handles the router-first direction.
        if(srcObj.getTypeOfDev().equalsIgnoreCase("UPF") && desObj.getTypeOfDev().equalsIgnoreCase("ROUTER")){
            for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                log(entry.getValue(), entry.getKey());
                for (Map.Entry<Integer, DeviceInterface> subentry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyObj(srcID).getInterfaces().entrySet()) {
                    if (subentry.getValue().getInterfaceType().contains("5G_N6")) {
                        externalDialogClass.createErrorDialog("UPF_ROUTER", srcObj.getDeviceName(), null, "Information");
                        return;
                    }
                }
            }
        }
        if(srcObj.getTypeOfDev().equalsIgnoreCase("ROUTER") && desObj.getTypeOfDev().equalsIgnoreCase("UPF")){
            for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                log(entry.getValue(), entry.getKey());
                for (Map.Entry<Integer, DeviceInterface> subentry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyObj(destID).getInterfaces().entrySet()) {
                    if (subentry.getValue().getInterfaceType().contains("5G_N6")) {
                        externalDialogClass.createErrorDialog("UPF_ROUTER", desObj.getDeviceName(), null, "Information");
                        return;
                    }
                }
            }
        }

        //NSA option 7a
        if ( (Global.nsaoption.equalsIgnoreCase("OPTION_7a"))  && ((srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") && desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_gNB") || srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_gNB") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB")) )) {
            externalDialogClass.createErrorDialog("LTE_gNB_L2_SWITCH_gNB", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            return;
        }
        // Under OPTION_7, gNB to L2_Switch_AMF or L2_Switch_UPF is refused in either direction.
        if ( (Global.nsaoption.equalsIgnoreCase("OPTION_7"))  && ((srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") && (desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_AMF") || desObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_UPF"))|| ((srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_AMF")|| srcObj.getTypeOfDev().equalsIgnoreCase("L2_Switch_UPF")) && desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB")) ))) {
            externalDialogClass.createErrorDialog("gNB_L2_Switch_AMF_UPF", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            return;
        }

        //NSA option 3
        if ( (Global.nsaoption.equalsIgnoreCase("OPTION_3")) ){

            // Under OPTION_3 the EPC and the gNB may not be linked; each direction has its own
            // dialog key.
            if ((srcObj.getTypeOfDev().equalsIgnoreCase("LTE_EPC") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB"))) {
                externalDialogClass.createErrorDialog("EPC_GNB_ENB", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
                return;
            } else if ((srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_EPC"))) {
                externalDialogClass.createErrorDialog("gNB_EPC", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
                return;
            }
        }
        // OPTION_3a here and OPTION_4a below both refuse eNB to L2_SWITCH_gNB in either direction,
        // each with a different dialog key.
        if ( (Global.nsaoption.equalsIgnoreCase("OPTION_3a")) && (((srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && desObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_gNB")|| (srcObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_gNB") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB")) )) )) {
            externalDialogClass.createErrorDialog("L2_Switch_gNB_LTE_NR_UE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            return;
        }
        //NSA option 4a
        if ( (Global.nsaoption.equalsIgnoreCase("OPTION_4a")) && (((srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && desObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_gNB")|| (srcObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_gNB") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB")) )) )) {
            externalDialogClass.createErrorDialog("eNB_L2_Switch_gnb", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
            return;
        }

        // OPTION_4 is matched exactly, ignoring case. The NSA block below instead uses
        // contains("OPTION_4"), which also matches OPTION_4a but is case-sensitive.
        if ( (Global.nsaoption.equalsIgnoreCase("OPTION_4"))  ){
            if((( (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && desObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_AMF")  || (srcObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_AMF")) && desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") ) ) )) {
                externalDialogClass.createErrorDialog("GNB_ENB_CORE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
                return;
            }else if((( (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && desObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_UPF") || (srcObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_UPF")) && desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") ) ) )) {
                externalDialogClass.createErrorDialog("GNB_ENB_CORE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
                return;
            }
        }
        if ( (Global.nsaoption.equalsIgnoreCase("OPTION_7"))  ){
            if((( (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") && desObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_AMF")  || (srcObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_AMF")) && desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") ) ) )) {
                externalDialogClass.createErrorDialog("GNB_ENB_CORE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
                return;
            }else if((( (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") && desObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_UPF") || (srcObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_UPF")) && desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") ) ) )) {
                externalDialogClass.createErrorDialog("GNB_ENB_CORE", srcObj.getDeviceName(), desObj.getDeviceName(), "Information");
                return;
            }
        }


        //connection check for NSA
        if(Global.saornsa.equalsIgnoreCase("NSA")){

            //connection check for option 4
            if (Global.nsaoption.contains("OPTION_4")) {

                // Under an OPTION_4 mode, the NR UE must already have an interface, its primary
                // connection, before it may link to an eNB; with no interfaces PRIMARY_NODE_FIRST
                // is shown. Example: a fresh NR UE dragged to an eNB under OPTION_4a is refused.
                if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") ){

                    if(srcObj.getInterfaces().size()==0) {
                        externalDialogClass.createErrorDialog("PRIMARY_NODE_FIRST", "Information");
                        return;
                    }

                }
                else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") ){

                    if(desObj.getInterfaces().size()==0) {
                        externalDialogClass.createErrorDialog("PRIMARY_NODE_FIRST", "Information");
                        return;
                    }
                }
            }

            //connection check for other options
            else {

                // For the other NSA options the same rule applies to the gNB: the NR UE needs at
                // least one interface before it can connect.
                if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") ){

                    if(srcObj.getInterfaces().size()==0) {
                        externalDialogClass.createErrorDialog("PRIMARY_NODE_FIRST", "Information");
                        return;
                    }

                }
                else if(srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") ){

                    if(desObj.getInterfaces().size()==0) {
                        externalDialogClass.createErrorDialog("PRIMARY_NODE_FIRST", "Information");
                        return;
                    }
                }

            }
        }


        log(srcObj.getDevID());
        // The link type comes from the InterfaceMethods instance that ran getInterfaceData above,
        // so it reflects that call on this device pair.
        Enums.linkType linkType = interfaceMethodsObj.getLinkType();

        // multipleLinkDetection returns false when a link of this type already joins the two
        // devices, so a second identical link is refused.
        if (!multipleLinkDetection(srcID, destID, linkType)) {

            DevicePropertyClass srcobj = dropObj.getDeviceProperty(srcID);
            DevicePropertyClass destobj = dropObj.getDeviceProperty(destID);

            externalDialogClass.createErrorDialog("ROUTER_ROUTERCONNECTED", srcobj.getDeviceName(), destobj.getDeviceName(), "Information");
            return;

        }
        // P2P types build a new two-device link. P2M types join or create a multipoint link
        // centred on the main device. Any other type falls through and nothing is built.
        if (linkType == Enums.linkType.WIRED_P2P || linkType == Enums.linkType.WIRELESS_P2P || linkType == Enums.linkType.WIRED_P2P_CORE) {

            addP2PLink(interfaceData, srcID, destID, linkType);

        } else if (linkType == Enums.linkType.WIRED_P2M || linkType == Enums.linkType.WIRELESS_P2M || linkType == Enums.linkType.WIRELESS_P2M_SAT ) {

            // The main device, as reported by the same InterfaceMethods instance, is the one the
            // P2M link is centred on; the other device of the pair joins it.
            int mainDeviceID = interfaceMethodsObj.getMainDeviceID();
            int secDeviceID;

            if (mainDeviceID == srcID) {
                secDeviceID = destID;
            } else {
                secDeviceID = srcID;
            }

            DeviceDrop deviceDropObj = dropObj.getDeviceDropObj();

            // Scans the main device's interfaces for a link to join; a connection result of 0
            // means the interface is unused.
            for (Map.Entry<Integer, DeviceInterface> subentry : dropObj.getDeviceProperty(mainDeviceID).getInterfaces().entrySet()) {
                int connectedLink = deviceDropObj.getDeviceConnectionInterface(mainDeviceID, subentry.getValue().getInterfaceId());
                if (connectedLink == 0 ) {

                    // An unused LTE_eNB_LTE/LTE or LTE_gNB_5G_RAN/5G_RAN interface on the main
                    // device is removed and the scan stops, so a new main link is created after
                    // the loop. Other unused interfaces are skipped.
                    if ( subentry.getValue().getInterfaceTagName().equalsIgnoreCase("LTE_eNB_LTE")  && subentry.getValue().getInterfaceType().equalsIgnoreCase("LTE")){

                        dropObj.getDeviceDropObj().removeDeviceInterface(mainDeviceID, subentry.getValue().getInterfaceId());
                        break;
                    }

                    if ( subentry.getValue().getInterfaceTagName().equalsIgnoreCase("LTE_gNB_5G_RAN")  && subentry.getValue().getInterfaceType().equalsIgnoreCase("5G_RAN")){

                        dropObj.getDeviceDropObj().removeDeviceInterface(mainDeviceID, subentry.getValue().getInterfaceId());
                        break;
                    }

                    continue;
                }
                // A connected interface whose link has the same type and the same main device
                // marks the link to join; the second device is added to it and the method ends.
                // Example: an access point already holding WIRELESS_P2M link 5 gets another
                // wireless node dropped on it, and that node joins link 5.
                LinkUIClass linkObj = linkUIClassMap.get(connectedLink);
                if (linkObj.getType() == linkType && interfaceMethodsObj.getMainDeviceID() == linkObj.getMainDeviceId()) {

                    addP2MLink(interfaceData,connectedLink, secDeviceID, mainDeviceID, linkType);
                    return;
                }
            }

            // Reached when no matching link was found, or after an unused radio interface was
            // removed; creates a fresh multipoint link.
            addP2MMainLink(interfaceData, mainDeviceID, secDeviceID, linkType);
        }
    }

    /**
     * Check whether the two devices are already linked with this link type
     * @param src source device ID
     * @param des destination device ID
     * @param linkType link type to check
     * @return false if such a link already exists
     */
    private boolean  multipleLinkDetection(int src, int des, Enums.linkType linkType){

        // Only src's interfaces are checked, and each connected one is looked up in linkUIClassMap
        // by its link ID. Example: src holds a WIRED_P2P link whose device list contains des, so
        // the result is false. A device with no interfaces gives true.
        for (Map.Entry<Integer, DeviceInterface> subentry : dropObj.getDeviceProperty(src).getInterfaces().entrySet()) {

            DeviceDrop deviceDropObj = dropObj.getDeviceDropObj();
            int connectedLink = deviceDropObj.getDeviceConnectionInterface(src, subentry.getValue().getInterfaceId());
            if( connectedLink != 0 ) {

                LinkUIClass linkObj = linkUIClassMap.get(connectedLink);
                if (linkObj.getType() == linkType && linkObj.getDeviceList().containsKey(des)){
                    return false;
                }
            }

        }
        // True means no same-type link joins the two devices, so a new one may be built.
        return true;
    }

    /**
     * Create a new point to multipoint link between the main device and a second device
     * @param interfaceData interface properties of both source and destination.
     * @param mainDeviceID  main device ID.
     * @param secDeviceID second device ID.
     * @param linkType link type.
     */


    private void addP2MMainLink(Map<Integer, ArrayList<ArrayList<xmlNode>>> interfaceData, Integer mainDeviceID, Integer secDeviceID, Enums.linkType linkType){

        logEvents(interfaceData,mainDeviceID,secDeviceID);

        int satid=0,gatid=0,utid=0,utrouter=0;

        // A positive LINK_P2P limit is compared with the number of M2M node panes. Once it is
        // reached, the method returns with no dialog; a limit of 0 or below turns the check off.
        int p2pLimit = (int) SimulationMain.variablesObj.getLinkPropertyDataObj().getLinkLimits().get("LINK_P2P");
        if (p2pLimit > 0 && M2MLinkPaneMap.size() >= p2pLimit) {
            return;
        }


        DevicePropertyClass srcObj = dropObj.getDeviceProperty(mainDeviceID);
        DevicePropertyClass desObj = dropObj.getDeviceProperty(secDeviceID);

        Drop deviceDropObj1 = SimulationMain.variablesObj.getDropObj(0);
        int srcdev = srcObj.getDevID();

        // An LTE_RELAY that already has an LTE1 interface may gain further peers only if they are
        // LTE_UE; anything else shows MULTIPLE_ENB. The next block applies the same rule when the
        // relay is the second device.
        if (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_RELAY")) {

            for (Map.Entry<Integer, DeviceInterface> subentry : srcObj.getInterfaces().entrySet()) {
                if (subentry.getValue().getInterfaceType().equalsIgnoreCase("LTE1") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_UE") ) {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createErrorDialog("MULTIPLE_ENB", srcObj.getDeviceName(), desObj.getDeviceName(), "Error");
                    return;
                }
            }
        }

        if (desObj.getTypeOfDev().equalsIgnoreCase("LTE_RELAY")){

            for (Map.Entry<Integer, DeviceInterface> subentry : desObj.getInterfaces().entrySet()) {
                if (subentry.getValue().getInterfaceType().equalsIgnoreCase("LTE1") && !srcObj.getTypeOfDev().equalsIgnoreCase("LTE_UE") ) {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createErrorDialog("MULTIPLE_ENB", desObj.getDeviceName(), srcObj.getDeviceName(), "Error");
                    return;
                }
            }
        }

        // An NR UE may attach to only one eNB: an existing LTE interface on the UE refuses a
        // second one. The following block does the same for gNBs, using the 5G_RAN interface.
        if(desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE")&&srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB")){
            for (Map.Entry<Integer, DeviceInterface> subentry : desObj.getInterfaces().entrySet()) {
                if (subentry.getValue().getInterfaceType().equalsIgnoreCase("LTE") ) {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createErrorDialog("SINGLE_UE_MULTIPLE_ENB", desObj.getDeviceName(), srcObj.getDeviceName(), "Error");
                    return;
                }
            }
        }

        if(desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE")&&srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB")){
            for (Map.Entry<Integer, DeviceInterface> subentry : desObj.getInterfaces().entrySet()) {
                if (subentry.getValue().getInterfaceType().equalsIgnoreCase("5G_RAN") ) {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createErrorDialog("SINGLE_UE_MULTIPLE_GNB", desObj.getDeviceName(), srcObj.getDeviceName(), "Error");
                    return;
                }
            }
        }
        xmlNode node;
        xmlNode node2;
        List<xmlNode> sublist2;
        // Copy of the main device's original LTE or 5G_RAN interface template, so the template can
        // be put back after the new interfaces are added.
        ArrayList<xmlNode> savedSubList = new ArrayList<>();

        //use the stored LTE interface configuration while the interfaces are added
        if((desObj.getTypeOfDev().equalsIgnoreCase("LTE_UE") && srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") ) || (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_UE") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB")) || (desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") ) || (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB")) ) {

            // The main device's LTE template in interfaceData gets the sublist stored for that
            // device in Global.configList, so the new interface is built from the stored settings;
            // the original sublist is copied into savedSubList first. Because of the break, only
            // the first stored LTE interface of that device is used.
            for(ArrayList<xmlNode> node1 :interfaceData.get(mainDeviceID))
                for(xmlNode node3 :node1){
                    if ("INTERFACE".equals(node3.getName())) {
                        if (node3.getAttributes().get("TYPE").equalsIgnoreCase("LTE")) {
                            node = node3;


                            savedSubList.addAll(node.getSubList());

                            for(Map.Entry<Integer, List<xmlNode>> configEntry : Global.configList.entrySet()){


                                if(configEntry.getKey().equals(mainDeviceID)){

                                    for(int j = 0;j<configEntry.getValue().size();j++){
                                        node2 = configEntry.getValue().get(j);

                                        if ("INTERFACE".equals(node2.getName())) {
                                            if (node2.getAttributes().get("TYPE").equalsIgnoreCase("LTE")) {
                                                sublist2 = node2.getSubList();
                                                node.setSubList(sublist2);
                                                break;

                                            }
                                        }


                                    }

                                }
                            }
                        }
                    }
                }

        }

        //use the stored 5G RAN interface configuration while the interfaces are added
        if((desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") ) || (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB")) ) {

            // Same swap for the 5G_RAN template, read from Global.RANconfigList. Only one of the
            // two swaps can apply, since one needs an LTE_eNB and the other an LTE_gNB, so
            // savedSubList never mixes LTE and 5G_RAN entries.
            for(ArrayList<xmlNode> node1 :interfaceData.get(mainDeviceID))
                for(xmlNode node3 :node1){
                    if ("INTERFACE".equals(node3.getName())) {
                        if (node3.getAttributes().get("TYPE").equalsIgnoreCase("5G_RAN")) {
                            node = node3;


                            savedSubList.addAll(node.getSubList());

                            for(Map.Entry<Integer, List<xmlNode>> configEntry : Global.RANconfigList.entrySet()){


                                if(configEntry.getKey().equals(mainDeviceID)){

                                    for(int j = 0;j<configEntry.getValue().size();j++){
                                        node2 = configEntry.getValue().get(j);

                                        if ("INTERFACE".equals(node2.getName())) {
                                            if (node2.getAttributes().get("TYPE").equalsIgnoreCase("5G_RAN")) {
                                                sublist2 = node2.getSubList();
                                                node.setSubList(sublist2);
                                                break;

                                            }
                                        }


                                    }

                                }
                            }
                        }
                    }
                }

        }




        //satellite
        if(srcObj.getTypeOfDev().equalsIgnoreCase("SATELLITE"))
        {
            // The next four blocks record the device IDs of the satellite, UT router, satellite UT
            // and satellite gateway within the pair; any role not present stays 0.
            satid = srcObj.getDevID();

            log(satid);
        }
        else if(desObj.getTypeOfDev().equalsIgnoreCase("SATELLITE"))
        {
            satid = desObj.getDevID();

            log(satid);
        }

        //ut router
        if(srcObj.getTypeOfDev().equalsIgnoreCase("UT_ROUTER"))
        {
            utrouter = srcObj.getDevID();

            log(utrouter);
        }
        else if(desObj.getTypeOfDev().equalsIgnoreCase("UT_ROUTER"))
        {
            utrouter = desObj.getDevID();

            log(utrouter);
        }

        //ut
        if(srcObj.getTypeOfDev().equalsIgnoreCase("SATELLITE_UT"))
        {
            utid = srcObj.getDevID();

        }
        else if(desObj.getTypeOfDev().equalsIgnoreCase("SATELLITE_UT"))
        {
            utid = desObj.getDevID();

        }

        //gw
        if(srcObj.getTypeOfDev().equalsIgnoreCase("SATELLITE_GW"))
        {
            gatid = srcObj.getDevID();

            log(gatid);
        }
        else if(desObj.getTypeOfDev().equalsIgnoreCase("SATELLITE_GW"))
        {
            gatid = desObj.getDevID();

            log(gatid);
        }


        // A satellite can be linked here only to a peer with a higher device ID. Example:
        // satellite 5 with gateway 3 is refused with SATELLITE_ID, because 5 is greater than 3 and
        // both zeros; gateway 7 passes. With no satellite, satid is 0 and never exceeds the
        // others.
        if((satid>gatid && satid>utid && satid>utrouter))
        {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("SATELLITE_ID", desObj.getDeviceName(), srcObj.getDeviceName(), "Error");
            return;
        }



        // Both devices must have interface capacity left. Otherwise the dialog names whichever
        // side is full, checking the main device first.
        if (!srcObj.reachedInterfaceLimit() && !desObj.reachedInterfaceLimit()) {

            // The ID is taken before any interface is added, and each failure below returns it
            // through addBackLinkID so it can be reused.
            int linkID = getNewLinkID();
            int srcInterfaceID = srcObj.addInterfaceProperties(interfaceData.get(mainDeviceID), secDeviceID, linkID, linkType);

            if (srcInterfaceID == -1) {
                addBackLinkID(linkID);
                return;
            }

            // If the second interface cannot be added, the first one is removed as well, so
            // neither device is left holding half of the link.
            int destInterfaceID = desObj.addInterfaceProperties(interfaceData.get(secDeviceID), mainDeviceID, linkID, linkType);

            if (destInterfaceID == -1) {
                dropObj.getDeviceDropObj().removeDeviceInterface(mainDeviceID, srcInterfaceID);
                addBackLinkID(linkID);
                return;
            }

            // Puts back the original LTE template sublist saved above, now that both interfaces
            // exist; the next block does the same for the 5G_RAN template.
            if((desObj.getTypeOfDev().equalsIgnoreCase("LTE_UE") && srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") ) || (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_UE") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB")) || (desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") ) || (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB"))) {

                for(ArrayList<xmlNode> node1 :interfaceData.get(mainDeviceID))
                    for(xmlNode node3 :node1){
                        if ("INTERFACE".equals(node3.getName())) {
                            if (node3.getAttributes().get("TYPE").equalsIgnoreCase("LTE")) {
                               node3.setSubList(savedSubList);

                            }
                        }
                    }



            }

            if((desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") ) || (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE") && desObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB"))) {

                for(ArrayList<xmlNode> node1 :interfaceData.get(mainDeviceID))
                    for(xmlNode node3 :node1){
                        if ("INTERFACE".equals(node3.getName())) {
                            if (node3.getAttributes().get("TYPE").equalsIgnoreCase("5G_RAN")) {
                               node3.setSubList(savedSubList);

                            }
                        }
                    }

            }






            // Records the link ID for each device and interface; getDeviceConnectionInterface
            // reads this back when later links look for existing connections.
            dropObj.getDeviceDropObj().addConnectionToDICMap(mainDeviceID, srcInterfaceID, linkID);
            dropObj.getDeviceDropObj().addConnectionToDICMap(secDeviceID, destInterfaceID, linkID);

            // The Network gets the same pair, main device first.
            network.addLink(mainDeviceID, secDeviceID);


            LinkUIClass linkPropertiesObj = new LinkUIClass(linkType);
            linkPropertiesObj.setLinkID(linkID);
            linkPropertiesObj.setTabNumber(tabNumber);
            // Only P2M links record a main device; addP2POrP2MLink compares it when choosing a
            // link to join.
            linkPropertiesObj.setMainDeviceId(mainDeviceID);
            linkPropertiesObj.addDeviceList(mainDeviceID, srcInterfaceID);
            linkPropertiesObj.addDeviceList(secDeviceID, destInterfaceID);
            linkPropertiesObj.setType(linkType);

            // Stored under its ID before drawing; the option menus, redraws and removeLink all
            // look the link up there.
            linkUIClassMap.put(linkID, linkPropertiesObj);

            Pair<Double, Double> src = dropObj.getDeviceDropObj().getDeviceGridCoordinates(mainDeviceID);
            Pair<Double, Double> dest = dropObj.getDeviceDropObj().getDeviceGridCoordinates(secDeviceID);

            // The line is registered under the second device with completeRemoval false, so Remove
            // from its menu detaches only that device, through removePartialLine.
            drawLine(linkPropertiesObj, src.getKey(), src.getValue(), dest.getKey(), dest.getValue(), secDeviceID, mainDeviceID, false,String.valueOf(linkID),false);

        } else if (srcObj.reachedInterfaceLimit()) {

            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("CONNECTED_WIREDNODE", srcObj.getDeviceName(), null, "Information");
            return;
        } else {

            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("CONNECTED_WIREDNODE", desObj.getDeviceName(), null, "Information");
            return;
        }

    }

    /**
     * To add a device to an existing point to multipoint link
     *
     * @param interfaceData interface properties of both devices
     * @param linkID existing link id
     * @param secDeviceID device to be added
     * @param primaryDeviceID main device of the link
     * @param linkType link type
     */
    private void addP2MLink(Map<Integer, ArrayList<ArrayList<xmlNode>>> interfaceData, int linkID, int secDeviceID, int primaryDeviceID,Enums.linkType linkType) {

        logEvents(interfaceData,linkID,secDeviceID,primaryDeviceID,linkType);

        int satid=0,secid=0;

        DevicePropertyClass srcObj = dropObj.getDeviceProperty(primaryDeviceID);
        DevicePropertyClass desObj = dropObj.getDeviceProperty(secDeviceID);

        satid = srcObj.getDevID();
        secid = desObj.getDevID();


        // In the Satellite_Communication_Networks network, the joining device needs a higher ID
        // than the main device unless the main device is an ACCESSPOINT. Example: main 8 with
        // joining 4 is refused with SATELLITE_ID.
        if(satid > secid && Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks") && !srcObj.getTypeOfDev().equalsIgnoreCase("ACCESSPOINT")){
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("SATELLITE_ID", desObj.getDeviceName(), srcObj.getDeviceName(), "Error");
            return;
        }





        // Single-attachment checks for joins. An NR UE that already holds an LTE or 5G_RAN
        // interface is refused, and so is a router with a WAN interface joining an EPC's link.
        if (desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE")&&srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB")){
            for (Map.Entry<Integer, DeviceInterface> subentry : desObj.getInterfaces().entrySet()) {
                if (subentry.getValue().getInterfaceType().equalsIgnoreCase("LTE") ) {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createErrorDialog("SINGLE_UE_MULTIPLE_ENB", desObj.getDeviceName(), srcObj.getDeviceName(), "Error");
                    return;
                }
            }
        }

        if(desObj.getTypeOfDev().equalsIgnoreCase("ROUTER") && srcObj.getTypeOfDev().equalsIgnoreCase("LTE_EPC")){
            for (Map.Entry<Integer, DeviceInterface> subentry : desObj.getInterfaces().entrySet()) {
                if (subentry.getValue().getInterfaceType().equalsIgnoreCase("WAN") ) {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createErrorDialog("SINGLE_UE_MULTIPLE_ENB", desObj.getDeviceName(), srcObj.getDeviceName(), "Error");
                    return;
                }
            }
        }

        if(desObj.getTypeOfDev().equalsIgnoreCase("LTE_NR_UE")&&srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB")){
            for (Map.Entry<Integer, DeviceInterface> subentry : desObj.getInterfaces().entrySet()) {
                if (subentry.getValue().getInterfaceType().equalsIgnoreCase("5G_RAN") ) {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createErrorDialog("SINGLE_UE_MULTIPLE_GNB", desObj.getDeviceName(), srcObj.getDeviceName(), "Error");
                    return;
                }
            }
        }

        // The LTE_RELAY rule from addP2MMainLink, applied here to joins.
        if (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_RELAY")) {

            for (Map.Entry<Integer, DeviceInterface> subentry : srcObj.getInterfaces().entrySet()) {
                if (subentry.getValue().getInterfaceType().equalsIgnoreCase("LTE1") && !desObj.getTypeOfDev().equalsIgnoreCase("LTE_UE") ) {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createErrorDialog("MULTIPLE_ENB", srcObj.getDeviceName(), desObj.getDeviceName(), "Error");
                    return;
                }
            }
        }


        if (desObj.getTypeOfDev().equalsIgnoreCase("LTE_RELAY")){

            for (Map.Entry<Integer, DeviceInterface> subentry : desObj.getInterfaces().entrySet()) {
                if (subentry.getValue().getInterfaceType().equalsIgnoreCase("LTE1") && !srcObj.getTypeOfDev().equalsIgnoreCase("LTE_UE") ) {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.createErrorDialog("MULTIPLE_ENB", desObj.getDeviceName(), srcObj.getDeviceName(), "Error");
                    return;
                }
            }
        }

        log(srcObj.getDevID() + "======" + desObj.getDevID());

        DevicePropertyClass deviceObj = dropObj.getDeviceProperty(secDeviceID);

        // Only the joining device gets a new interface; the main device keeps the one it already
        // has on this link. On -1 nothing has changed yet, so a plain return is enough.
        int deviceInterfaceID = deviceObj.addInterfaceProperties(interfaceData.get(secDeviceID), primaryDeviceID, linkID, linkType);

        if (deviceInterfaceID == -1) {
            return;
        }

        // The joining device is registered against the existing link ID and added to the link's
        // device list; the main device ID is written again with the same value.
        dropObj.getDeviceDropObj().addConnectionToDICMap(secDeviceID, deviceInterfaceID, linkID);
        LinkUIClass linkPropertiesObj = linkUIClassMap.get(linkID);
        linkPropertiesObj.setMainDeviceId(primaryDeviceID);
        linkPropertiesObj.addDeviceList(secDeviceID, deviceInterfaceID);
        linkPropertiesObj.setType(linkType);

        Pair<Double, Double> src = dropObj.getDeviceDropObj().getDeviceGridCoordinates(secDeviceID);
        Pair<Double, Double> dest = dropObj.getDeviceDropObj().getDeviceGridCoordinates(primaryDeviceID);


        // The line runs from the joining device to the main device and is keyed by the joining
        // device, which matches the lookups in removePartialLine and redrawLinks.
        drawLine(linkPropertiesObj, src.getKey(), src.getValue(), dest.getKey(), dest.getValue(), secDeviceID, primaryDeviceID, false,String.valueOf(linkID),false);

        // On this path the Network link is added after drawing.
        network.addLink(primaryDeviceID,secDeviceID);

    }

    // adds a link to the network
    public void Ipaddlink(int src,int des) {
        network.addLink(src,des);

    }
    // adds a device to the network
    public void IpaddDevice(String devname,int ID) {
        network.addNewDevice(devname,ID);

    }

    /**
     * Add M2M Node
     *
     * @param X x coordinate
     * @param Y y coordinate
     * @param ID link id to reuse, or -1 for a new one
     */
    public void addM2MNode(Double X, Double Y, int ID) {

        logEvents(X,Y);

        // A positive LINK_M2M limit caps the number of M2M nodes, and reaching it makes the call
        // return without placing a node. A limit of 0 or below means no cap.
        int m2mLimit = (int) SimulationMain.variablesObj.getLinkPropertyDataObj().getLinkLimits().get("LINK_M2M");

        if (m2mLimit > 0 && M2MLinkPaneMap.size() >= m2mLimit) {

            return;
        }

        int M2MLinkId;
        // -1 takes a fresh ID from the pool. Any other value reuses that ID, and its LinkUIClass
        // must then already be in linkUIClassMap, because it is fetched below rather than created.
        if(ID == -1) {
            M2MLinkId = getNewLinkID();
        }
        else {
            M2MLinkId = ID;
        }

        AnchorPane linkPane = new AnchorPane();

        // In the grid view, a point past the grid edge is pulled back to 10 grid units inside it.
        // Example: with gridSize 500, a click that maps to grid x 520 places the node at grid x
        // 490.
        if(Methods.viewTypeGrid()){
            if(Methods.screenToGridCoordinateX(X) > Global.gridSize){
                X = Methods.gridtoScreenCoordinateX(Global.gridSize - 10);
            }
            if(Methods.screenToGridCoordinateY(Y)> Global.gridSize){
                Y = Methods.gridtoScreenCoordinateY(Global.gridSize - 10);
            }
        }

        linkPane.setLayoutX(X);
        linkPane.setLayoutY(Y);
        // The node pane is registered under the link ID, the same key used in linkUIClassMap.
        M2MLinkPaneMap.put(M2MLinkId, linkPane);

        LinkUIClass linkPropertiesObj;

        // A new link starts as WIRELESS_M2M; addM2MLink later overwrites the type with the one
        // computed for each joining device.
        if (ID == -1) {
            linkPropertiesObj = new LinkUIClass(Enums.linkType.WIRELESS_M2M);
            linkPropertiesObj.setLinkID(M2MLinkId);
            linkPropertiesObj.setTabNumber(tabNumber);

            linkPropertiesObj.setType(Enums.linkType.WIRELESS_M2M);

            linkUIClassMap.put(M2MLinkId, linkPropertiesObj);
        }
        else {
            linkPropertiesObj = linkUIClassMap.get(M2MLinkId);
        }

        // The link keeps its node pane, so getDeviceGridCoordinates can place line ends on the
        // node.
        linkPropertiesObj.setM2MNodePane(linkPane);

        // Node panes can be dragged only outside the 3D view; the extra drag filter records that a
        // drag took place.
        if(!Methods.viewType3DGrid()) {

            linkPane.addEventFilter(MouseEvent.MOUSE_PRESSED, Methods.DragStart);
            linkPane.addEventFilter(MouseEvent.MOUSE_DRAGGED, Methods.DragStop);
            linkPane.addEventFilter(MouseEvent.MOUSE_RELEASED, Methods.DragRelease);
            linkPane.addEventFilter(MouseEvent.MOUSE_DRAGGED, event -> {
                dragStarted = true;
            });
        }

        // After a drag, all links are redrawn so lines follow the node to its new spot, and the
        // node's highlight is cleared.
        linkPane.addEventFilter(MouseEvent.MOUSE_RELEASED, event -> {

            if(dragStarted) {
                redrawAllLinks();
                dragStarted = false;
                dropObj.getMethodsObj().removeNodeHighlight(linkPane);
            }

        });

        // Adding the pane to the scene graph is deferred to the FX application thread. The
        // contains check keeps the pane from being added twice to the same parent.
        Platform.runLater(() -> {
            if(Methods.viewType3DGrid()){
                if(!Global.cubeNode.getChildren().contains(linkPane)){
                    Global.cubeNode.getChildren().add(linkPane);
                }
            }
            else{
                if(!pane.getChildren().contains(linkPane)){
                    pane.getChildren().add(linkPane);
                }
            }
        });


        VBox vBox = new VBox();
        Label iconLabel = new Label();
        Label nameLabel;

        if (!Global.networkName.equalsIgnoreCase("Token_Ring") && !Global.networkName.equalsIgnoreCase("Token_Bus")) {
            nameLabel = new Label("Adhoc Link " + M2MLinkId);
        } else {
            nameLabel = new Label(" MP-MP Link " + M2MLinkId);
        }

        nameLabel.setMnemonicParsing(false);
        nameLabel.setContentDisplay(ContentDisplay.TOP);

        // The M2M node is registered in the Network as a pseudo-device whose ID is 1000000 plus
        // the link ID. This happens for Open_Network only when Global.numadac is false, and always
        // for Simulation. addM2MLink and removeLink use the same pseudo-ID.
        if(Global.networkType.equalsIgnoreCase("Open_Network") && Global.numadac==false) {
            network.addNewDevice("M2MLink", 1000000 + M2MLinkId);
        }

        if(Global.networkType.equalsIgnoreCase("Simulation")){
            network.addNewDevice("M2MLink",1000000+M2MLinkId);
        }


        ImageView imageView = new ImageView(SimulationMain.variablesObj.getLinkPropertyDataObj().getLinkImageMap().get("MultiPoint Link"));
        imageView.setSmooth(true);
        // The icon is 40 px, scaled by zoom below 1 in the grid view. Example: zoom 0.5 gives 20
        // px.
        if (Global.zoomLevel < 1.0 && Methods.viewTypeGrid()) {
            imageView.setFitHeight(40*Global.zoomLevel);
            imageView.setFitWidth(40*Global.zoomLevel);
        } else {
            imageView.setFitHeight(40);
            imageView.setFitWidth(40);
        }
        iconLabel.setGraphic(imageView);

        vBox.getChildren().add(iconLabel);


        vBox.getChildren().add(nameLabel);
        linkPane.getChildren().add(vBox);


        // Right-click opens the link options popup, with completeRemoval true, so removal from the
        // node takes the whole M2M link. Left-click highlights the node and consumes the event.
        linkPane.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
            if (event.isSecondaryButtonDown()) {
                JFXPopup popup;
                VBox optionVbox = new VBox();

                // The two branches differ only in the third argument to initialize, which tells
                // linkOptions whether the node has no lines yet.
                if (linkPropertiesObj.getLinkLineMap().size() == 0) {
                    VBox root = new VBox();
                    root.setLayoutX(event.getX());
                    root.setLayoutY(event.getY());
                    FXMLLoader loader = new FXMLLoader();
                    loader.setLocation(LinksDrop.class.getResource("Options/linkoptions.fxml"));
                    try {
                        root = loader.load();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    popup = new JFXPopup(root);
                    linkOptions optionMenu = loader.getController();
                    optionMenu.initialize(linkPropertiesObj, nameLabel, true, popup, true, -1, -1);
                    popup.show(linkPane, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, event.getX(), event.getY());
                    event.consume();
                } else {
                    VBox root = new VBox();
                    root.setLayoutX(event.getX());
                    root.setLayoutY(event.getY());

                    FXMLLoader loader = new FXMLLoader();
                    loader.setLocation(LinksDrop.class.getResource("Options/linkoptions.fxml"));
                    try {
                        root = loader.load();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    popup = new JFXPopup(root);
                    linkOptions optionMenu = loader.getController();
                    optionMenu.initialize(linkPropertiesObj, nameLabel, false, popup, true, -1, -1);
                    popup.show(linkPane, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, event.getX(), event.getY());
                    event.consume();
                }
                dropObj.getMethodsObj().addPastAllNodeHighLight();
                event.consume();
            }
            if(event.isPrimaryButtonDown()){
                dropObj.getMethodsObj().addNodeHighlight(linkPane);
                event.consume();
            }
        });
    }

    /**
     * Add a point to point link
     *
     * @param interfaceData interface properties of both source and destination.
     * @param srcID  source device ID.
     * @param destID destination device ID.
     * @param linkType link type.
     */
    private void addP2PLink(Map<Integer, ArrayList<ArrayList<xmlNode>>> interfaceData, Integer srcID, Integer destID, Enums.linkType linkType){

        logEvents(interfaceData,srcID,destID);
        // Same limit rule as in addP2MMainLink: a positive LINK_P2P limit is checked against the
        // count of M2M node panes.
        int p2pLimit = (int) SimulationMain.variablesObj.getLinkPropertyDataObj().getLinkLimits().get("LINK_P2P");
        if (p2pLimit > 0 && M2MLinkPaneMap.size() >= p2pLimit) {
            return;
        }



        DevicePropertyClass srcObj = dropObj.getDeviceProperty(srcID);
        DevicePropertyClass desObj = dropObj.getDeviceProperty(destID);

        if (!srcObj.reachedInterfaceLimit() && !desObj.reachedInterfaceLimit()) {

            // Same order as addP2MMainLink: take an ID, add the source interface, then the
            // destination interface. The ID goes back to the pool on either failure, and a failed
            // destination also removes the source interface.
            int linkID = getNewLinkID();
            int srcInterfaceID = srcObj.addInterfaceProperties(interfaceData.get(srcID),destID,linkID,linkType);

            if (srcInterfaceID == -1) {
                addBackLinkID(linkID);
                return;
            }

            int dectInterfaceID = desObj.addInterfaceProperties(interfaceData.get(destID),srcID,linkID,linkType);

            if (dectInterfaceID == -1) {
                dropObj.getDeviceDropObj().removeDeviceInterface(srcID, srcInterfaceID);
                addBackLinkID(linkID);
                return;
            }

            dropObj.getDeviceDropObj().addConnectionToDICMap(srcID, srcInterfaceID, linkID);
            dropObj.getDeviceDropObj().addConnectionToDICMap(destID, dectInterfaceID, linkID);

            network.addLink(srcID,destID);


            // No main device is set; a P2P link is identified only by its two devices.
            LinkUIClass linkPropertiesObj = new LinkUIClass(linkType);
            linkPropertiesObj.setLinkID(linkID);
            linkPropertiesObj.setTabNumber(tabNumber);
            linkPropertiesObj.addDeviceList(srcID,srcInterfaceID);
            linkPropertiesObj.addDeviceList(destID,dectInterfaceID);
            linkPropertiesObj.setType(linkType);

            linkUIClassMap.put(linkID,linkPropertiesObj);

            Pair<Double, Double> src = dropObj.getDeviceDropObj().getDeviceGridCoordinates(srcID);
            Pair<Double, Double> dest = dropObj.getDeviceDropObj().getDeviceGridCoordinates(destID);

            // completeRemoval is true, so Remove from the line's menu deletes the whole link
            // through removeLink.
            drawLine(linkPropertiesObj, src.getKey(), src.getValue(), dest.getKey(), dest.getValue(),srcID,destID,true,String.valueOf(linkID),false);

        } else if (srcObj.reachedInterfaceLimit()) {

            // When either device is at its interface limit, this method shows the dialog and ends
            // with no return statement needed, since nothing has been allocated.
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("CONNECTED_WIREDNODE", srcObj.getDeviceName(), null, "Information");


        } else {

            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("CONNECTED_WIREDNODE", desObj.getDeviceName(), null, "Information");

        }
    }

    /**
     * To add a link between Device and M2M node
     *
     * @param linkSourceType1 type of source
     * @param tempsrcID       node id
     * @param destID          device id
     */
    public void addM2MLink(linkSourceType linkSourceType1, Integer tempsrcID, Integer destID, double x2, double y2) {
        logEvents(destID, x2, y2);

        int deviceID, M2MNodeID;

        // The M2M node can be either the press target or the drop target; the source kind decides
        // which of the two IDs is the node.
        if (linkSourceType1 == linkSourceType.M2MNode) {
            deviceID = destID;
            M2MNodeID = tempsrcID;
        } else {
            deviceID = tempsrcID;
            M2MNodeID = destID;
        }

        DevicePropertyClass deviceObj = dropObj.getDeviceProperty(deviceID);

        if (!deviceObj.reachedInterfaceLimit()) {
            InterfaceMethods interfaceMethodsObj = new InterfaceMethods();
            // Single-device form of getInterfaceData; the link type used below is read from the
            // same instance.
            Map<Integer,ArrayList<ArrayList<xmlNode>>> interfaceData = interfaceMethodsObj.getInterfaceData(deviceObj);
            // When the map has one entry and its candidate list is empty, the device has no
            // fitting interface, and the method returns with no dialog.
            if( interfaceData == null || interfaceData.size()==1) {
                for (ArrayList<ArrayList<xmlNode>> node : interfaceData.values()){
                    if (node.size() == 0) {
                        return;
                    }
                }
            }


            // An M2M node's ID equals its link ID, so it is the key into linkUIClassMap. A device
            // already on the node is refused with ADHOC_CONNECTION.
            LinkUIClass linkObj = linkUIClassMap.get(M2MNodeID);
            if (linkObj.getDeviceList().containsKey(deviceID)) {
                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog("ADHOC_CONNECTION", "Information");
                return;
            }

            // Bridge nodes are refused when bridgeNodeCheck reports true for this link.
            if((deviceObj.getTypeOfDev().equalsIgnoreCase("BRIDGE_WIREDNODE") || deviceObj.getTypeOfDev().equalsIgnoreCase("BRIDGE_WIRELESSNODE")) && dropObj.getDeviceDropObj().bridgeNodeCheck(linkObj)){

                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog("BRIDGENODE", "Information");
                return;

            }

            // The interface's peer is the node's Network pseudo-ID, 1000000 plus the node ID.
            int deviceInterfaceID = deviceObj.addInterfaceProperties(interfaceData.get(deviceID), 1000000+M2MNodeID, linkObj.getLinkID(), interfaceMethodsObj.getLinkType());

            if (deviceInterfaceID == -1) {
                return;
            }

            // The stored connection is the node ID, which equals the link ID, so later lookups in
            // linkUIClassMap find this link.
            dropObj.getDeviceDropObj().addConnectionToDICMap(deviceID, deviceInterfaceID, M2MNodeID);
            linkObj.addDeviceList(deviceID, deviceInterfaceID);
            linkObj.setType(interfaceMethodsObj.getLinkType());

            Pair<Double, Double> src = dropObj.getDeviceDropObj().getDeviceGridCoordinates(deviceID);
            Pair<Double, Double> dest = dropObj.getDeviceDropObj().getDeviceGridCoordinates(linkObj.getM2MNodePane());

            // In 3D, drawLine gets the pseudo-ID so it can find the node pane. In 2D it gets -1,
            // and the coordinates alone place the line. In both cases the line is keyed by the
            // device ID.
            if(Methods.viewType3DGrid()){
                drawLine(linkObj, src.getKey(), src.getValue(), dest.getKey(), dest.getValue(),deviceID,1000000+M2MNodeID,false,String.valueOf(linkObj.getLinkID()),true);
            }else {
                drawLine(linkObj, src.getKey(), src.getValue(), dest.getKey(), dest.getValue(), deviceID, -1, false, String.valueOf(linkObj.getLinkID()), true);
            }

            // The Network link joins the node's pseudo-ID and the device.
            network.addLink(1000000+M2MNodeID,deviceID);

        } else {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();

            // The device name is read from drop 0's device map for the dialog.
            DeviceDrop deviceDropObj = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj();
            DevicePropertyClass device = deviceDropObj.getDevicePropertyClassMap().get(deviceID);
            String deviceName = device.getDeviceName();

            externalDialogClass.createErrorDialog("CONNECTED_WIREDNODE", deviceName, null, "Information");

            log("limits reached", deviceID);

        }
    }

    /**
     * Method to draw a link line
     *
     * @param linkObj line class object
     * @param x1       source x-coordinate
     * @param y1       source y-coordinate
     * @param x2       destination x-coordinate
     * @param y2       destination y-coordinate
     * @param srcId    source device id
     * @param destID   destination device id
     */
    private void drawLine(LinkUIClass linkObj, double x1, double y1, double x2, double y2, int srcId, int destID, boolean completeRemoval, String name, boolean isM2MNode) {
        logEvents(linkObj.getLinkID(),x1,y2,x2,y2, srcId, destID, completeRemoval);

        double offset = 0.0;
        int linkID = linkObj.getLinkID();

        // Below zoom 1, every endpoint shifts by 20 × (1 − zoom) on both axes. Example: zoom 0.5
        // gives an offset of 10, so (100, 50) is drawn at (110, 60). At zoom 1 or above there is
        // no shift.
        if (Global.zoomLevel < 1.0) {
            offset = 20.0 * (1.0 - Global.zoomLevel);
        } else {
            offset = 0.0;
        }

        NSLinkLine line = new NSLinkLine(x1 + offset, y1 + offset, x2 + offset, y2 + offset);
        // A stored width of 0, or above 5, is reset to 2 and written back, so the link keeps that
        // width on later redraws.
        if (linkObj.getWidth() == 0 || linkObj.getWidth() > 5) {
            line.setStrokeWidth(2.0);
            linkObj.setWidth(2.0);
        }
        else {
            line.setStrokeWidth(linkObj.getWidth());
        }
        line.setOpacity(0.5);

        Label label = new Label(name);
        // With link names off, the label text becomes two spaces. Link speed, when shown, is
        // appended on a new line in either case.
        if (!Global.linkName) {
            label.setText("  ");
        }

        Enums.linkType linkType = linkObj.getType();
        // The label sits at the midpoint of the given endpoints, before the zoom offset; the 3D
        // branch moves it to the cylinder midpoint.
        double midX = (x1 + x2) / 2;
        double midY = (y1 + y2) / 2;
        label.setLayoutX(midX);
        label.setLayoutY(midY);


        // The first draw of a link records its colour. Wireless types get a dashed 10/5 stroke, a
        // fixed colour and opacity 0.75, while wired links record a grey only when link speed is
        // shown. Later draws reuse the recorded colour.
        if (!linkObj.getLinkColor().containsKey(linkID)) {

            if (linkType == Enums.linkType.WIRELESS_M2M || linkType == Enums.linkType.WIRELESS_P2M || linkType == Enums.linkType.WIRELESS_P2M_SAT) {

                line.getStrokeDashArray().addAll(10d, 5d);
                line.setStroke(Paint.valueOf("1885ad"));
                linkObj.addLinkColor(linkID, "1885ad");
                line.setOpacity(0.75);
            } else if (linkType == Enums.linkType.WIRELESS_P2P) {
                line.getStrokeDashArray().addAll(10d, 5d);
                line.setStroke(Paint.valueOf("1885ad"));
                linkObj.addLinkColor(linkID, "1885ad");
                line.setOpacity(0.75);
                if (Global.linkSpeed)
                    label.setText(label.getText() + "\n" + (String.valueOf(linkObj.getLinkPropertyClassObj().getLinkSpeed())));
            } else {
                // A wired link drawn with link speed off records no colour, so it takes this
                // first-draw path again the next time it is drawn.
                if (Global.linkSpeed) {
                    label.setText(label.getText() + "\n" + (String.valueOf(linkObj.getLinkPropertyClassObj().getLinkSpeed())));
                    linkObj.addLinkColor(linkID, "4d4d4d");
                }
            }
        } else {

            if (linkType == Enums.linkType.WIRELESS_M2M || linkType == Enums.linkType.WIRELESS_P2M || linkType == Enums.linkType.WIRELESS_P2M_SAT) {
                line.getStrokeDashArray().addAll(10d, 5d);
                line.setOpacity(0.75);
            } else if (linkType == Enums.linkType.WIRELESS_P2P) {
                line.getStrokeDashArray().addAll(10d, 5d);
                line.setOpacity(0.75);
                if (Global.linkSpeed)
                    label.setText(label.getText() + "\n" + (String.valueOf(linkObj.getLinkPropertyClassObj().getLinkSpeed())));
            } else {
                if (Global.linkSpeed)
                    label.setText(label.getText() + "\n" + (String.valueOf(linkObj.getLinkPropertyClassObj().getLinkSpeed())));
            }
            // An empty recorded colour leaves the line's default stroke.
            if (linkObj.getLinkColor().get(linkID).length() > 0) {
                line.setStroke(Paint.valueOf(linkObj.getLinkColor().get(linkID)));
            }
        }


        if(Methods.viewType3DGrid()){



            // A cylinder is built in three cases: two different devices that both have panes; a
            // device and an M2M node given by pseudo-ID above 1000000; or srcId equal to destID,
            // with a device pane and an M2M pane under that same ID. If none holds, nothing is
            // drawn in 3D, though the name and refresh steps below still run.
            if ((SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePaneMap().containsKey(srcId) && SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePaneMap().containsKey(destID) && srcId!=destID ) || (destID > 1000000 && SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePaneMap().containsKey(srcId) && getM2MLinkPaneMap().containsKey(destID-1000000) ) || (srcId==destID && SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePaneMap().containsKey(srcId) && getM2MLinkPaneMap().containsKey(destID) )) {

                // The source end sits 10 and the destination end 20 from their pane layout
                // positions, with depth taken from translateZ.
                double srcX = SimulationMain.variablesObj.getDropObj(0).getDevicePane(srcId).getLayoutX()+10;
                double srcY = SimulationMain.variablesObj.getDropObj(0).getDevicePane(srcId).getLayoutY()+10;
                double srcZ = SimulationMain.variablesObj.getDropObj(0).getDevicePane(srcId).getTranslateZ();


                int targetID = destID;

                double destX,destY,destZ;

                // An ID above 1000000 is an M2M node pseudo-ID. isM2MNode with a plain ID also
                // names an M2M node.
                if(destID>1000000){

                    targetID = destID-1000000;
                    destX = getM2MLinkPaneMap().get(targetID).getLayoutX() + 20;
                    destY = getM2MLinkPaneMap().get(targetID).getLayoutY() + 20;
                    destZ = getM2MLinkPaneMap().get(targetID).getTranslateZ();
                }
                else if(isM2MNode && destID<1000000){
                    destX = getM2MLinkPaneMap().get(targetID).getLayoutX() + 20;
                    destY = getM2MLinkPaneMap().get(targetID).getLayoutY() + 20;
                    destZ = getM2MLinkPaneMap().get(targetID).getTranslateZ();
                }
                else{
                    destX = SimulationMain.variablesObj.getDropObj(0).getDevicePane(targetID).getLayoutX() + 20;
                    destY = SimulationMain.variablesObj.getDropObj(0).getDevicePane(targetID).getLayoutY() + 20;
                    destZ = SimulationMain.variablesObj.getDropObj(0).getDevicePane(targetID).getTranslateZ();
                }

                // A JavaFX cylinder is centred at the origin along the Y axis. The link is
                // therefore a cylinder of length |target − origin|, moved to the midpoint and
                // rotated from Y onto the link direction about their cross product. Example:
                // origin (0,0,0) and target (0,10,0) give height 10, angle 0 and centre (0,5,0).
                Point3D origin = new Point3D(srcX, srcY, srcZ);
                Point3D target = new Point3D(destX, destY, destZ);
                Point3D yAxis = new Point3D(0, 1, 0);
                Point3D diff = target.subtract(origin);
                double height = diff.magnitude();

                Point3D mid = target.midpoint(origin);
                Translate moveToMidpoint = new Translate(mid.getX(), mid.getY(), mid.getZ());

                Point3D axisOfRotation = diff.crossProduct(yAxis);
                double angle = Math.acos(diff.normalize().dotProduct(yAxis));
                Rotate rotateAroundCenter = new Rotate(-Math.toDegrees(angle), axisOfRotation);

                Cylinder cylinder = new Cylinder(1, height);

                // Wireless links default to sky blue and others to dark grey, recorded only if no
                // colour exists yet. A non-empty recorded colour then wins, parsed with
                // Color.valueOf.
                if (linkType == Enums.linkType.WIRELESS_M2M || linkType == Enums.linkType.WIRELESS_P2M || linkType == Enums.linkType.WIRELESS_P2P || linkType == Enums.linkType.WIRELESS_P2M_SAT) {
                    cylinder.setMaterial(new PhongMaterial(Color.SKYBLUE));
                    if (!linkObj.getLinkColor().containsKey(linkID)) {
                        linkObj.addLinkColor(linkID, String.valueOf(Color.SKYBLUE));
                    }
                } else {
                    cylinder.setMaterial(new PhongMaterial(Color.DARKGREY));
                    if (!linkObj.getLinkColor().containsKey(linkID)) {
                        linkObj.addLinkColor(linkID, String.valueOf(Color.DARKGREY));
                    }
                }

                if ( linkObj.getLinkColor().get(linkID).length()>0) {
                    cylinder.setMaterial(new PhongMaterial(Color.valueOf(linkObj.getLinkColor().get(linkID))));
                }



                cylinder.getTransforms().addAll(moveToMidpoint, rotateAroundCenter);


                label.setLayoutX(mid.getX());
                label.setLayoutY(mid.getY());
                label.setTranslateZ(mid.getZ());

                Global.cubeNode.getChildren().add(label);

                Global.cubeNode.getChildren().add(cylinder);


                // The cylinder and label are registered under srcId, the key that
                // removePartialLine and redrawLinks look up.
                linkObj.addLinkCylinderMap(srcId, cylinder, label);



                cylinder.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {

                    if (event.isSecondaryButtonDown()) {
                        JFXPopup popup;
                        VBox optionVbox = new VBox();
                        VBox root = new VBox();
                        root.setLayoutX(event.getX());
                        root.setLayoutY(event.getY());

                        FXMLLoader loader = new FXMLLoader();
                        loader.setLocation(LinksDrop.class.getResource("Options/linkoptions.fxml"));
                        try {
                            root = loader.load();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        popup = new JFXPopup(root);
                        linkOptions optionMenu = loader.getController();
                        optionMenu.initialize(linkObj, label, false, popup, completeRemoval, srcId, destID);
                        popup.show(label, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, event.getX(), event.getY());
                        event.consume();
                        dropObj.getMethodsObj().addPastAllNodeHighLight();
                    }


                });


            }

        }

        else{



            // In 2D, the line is added to the pane only when the display flag for its group is
            // set: Global.removeAllWiredLink for WIRED_P2P and WIRED_P2P_CORE, and
            // Global.removeAllWirelessLink for the four wireless types. Either way it is still
            // recorded in the link's line map below.
            if (Global.removeAllWiredLink && (Enums.linkType.WIRED_P2P_CORE.equals(linkType) || Enums.linkType.WIRED_P2P.equals(linkType))) {
                pane.getChildren().addAll(line, label);

            }
            if (Global.removeAllWirelessLink && (Enums.linkType.WIRELESS_P2M_SAT.equals(linkType) || Enums.linkType.WIRELESS_P2M.equals(linkType) || Enums.linkType.WIRELESS_M2M.equals(linkType) || Enums.linkType.WIRELESS_P2P.equals(linkType))) {
                pane.getChildren().addAll(line, label);
            }



            // The line and label are keyed by srcId, the key that removePartialLine, redrawLinks
            // and spanningTree look up.
            linkObj.addLinkLineMap(srcId, line, label);


        }
        linkObj.addLinkNameMap(name);
        // Turned off during redrawAllLinks, which refreshes once at the end instead of after every
        // line.
        if (refreshLink) {
            dropObj.getDeviceDropObj().refreshLink();
        }

        // Drawing any line switches off both spanning-tree flags.
        if (Global.spanningTree == true) {
            Global.spanningTreeShow = false;
            Global.spanningTree = false;
            File file = new File(Global.tempDir + "SpanningTree.txt");
            try {
                if (file.exists()) {
                    BufferedReader br = new BufferedReader(new FileReader(file));
                    br.close();
                }

            } catch (IOException e) {

                log(e);

            }

        }


        // Right-clicking the label, and likewise the line below, opens the options popup with the
        // same arguments. completeRemoval, srcId and destID decide whether Remove deletes the
        // whole link or only this line.
        label.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {

            if (event.isSecondaryButtonDown()) {
                JFXPopup popup;
                VBox optionVbox = new VBox();
                VBox root = new VBox();
                root.setLayoutX(event.getX());
                root.setLayoutY(event.getY());

                FXMLLoader loader = new FXMLLoader();
                loader.setLocation(LinksDrop.class.getResource("Options/linkoptions.fxml"));
                try {
                    root = loader.load();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                popup = new JFXPopup(root);
                linkOptions optionMenu = loader.getController();
                optionMenu.initialize(linkObj, label, false, popup, completeRemoval, srcId, destID);
                popup.show(label, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, event.getX(), event.getY());
                event.consume();
                dropObj.getMethodsObj().addPastAllNodeHighLight();
            }

        });

        line.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {

            if (event.isSecondaryButtonDown()) {
                JFXPopup popup;
                VBox optionVbox = new VBox();
                VBox root = new VBox();
                root.setLayoutX(event.getX());
                root.setLayoutY(event.getY());

                FXMLLoader loader = new FXMLLoader();
                loader.setLocation(LinksDrop.class.getResource("Options/linkoptions.fxml"));
                try {
                    root = loader.load();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                popup = new JFXPopup(root);
                linkOptions optionMenu = loader.getController();
                optionMenu.initialize(linkObj, label, false, popup, completeRemoval, srcId, destID);
                popup.show(line, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, event.getX(), event.getY());
                event.consume();
                dropObj.getMethodsObj().addPastAllNodeHighLight();
            }

        });

    }

    /**
     * Adds option list to the right click event of the link
     *
     * @param optionVbox option Pane
     * @param popup      popup object
     * @param linkObj    link class object
     * @param srcID      source id
     * @param destID     destination id
     */

    public void addLinkOption(VBox optionVbox, JFXPopup popup, LinkUIClass linkObj, int srcID, int destID, boolean completeRemoval, Label label, boolean flag) {

        logEvents(optionVbox, popup, linkObj.getLinkID(), srcID, destID, completeRemoval);

        int linkID = linkObj.getLinkID();
        optionVbox.setPadding(new Insets(10, 10, 10, 10));
        optionVbox.setSpacing(5);

        // Device IDs are read from drop 0's copy of the link and copied into a list, so the
        // Properties action can pass the first two.
        Map<Integer,Integer> devicList = SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap().get(linkID).getDeviceList();
        Set<Integer> deviceList = devicList.keySet();
        List<Integer> list = new ArrayList<Integer>();
        for(Integer entry : deviceList){
            list.add(entry);
        }



        // Properties refreshes the link's property list from its request list, sets Global.linkid
        // to this link's ID, and opens the link property UI.
        Label properties = new Label("Properties");
        properties.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
            ArrayList<xmlNode> xmlNodeArrayList = linkObj.getLinkPropertyClassObj().getReqList();
            linkObj.getLinkPropertyClassObj().updateLinkProperty(xmlNodeArrayList);
            PropertyClass propertyClass = new PropertyClass();
            propertyClass.setXmlNodeArrayList(xmlNodeArrayList);
            propertyClass.setLinkPropertyClass(linkObj.getLinkPropertyClassObj());
            Global.linkid = linkObj.getLinkID();
            // With at least two devices, the first two IDs in key-set order go to createLinkUI;
            // otherwise both arguments are -1.
            if(list.size() > 1) {
                propertyClass.createLinkUI(xmlNodeArrayList, list.get(0), list.get(1), linkObj.getLinkID());
            }
            else{
                propertyClass.createLinkUI(xmlNodeArrayList, -1, -1, linkObj.getLinkID());
            }
            popup.hide();
        });
        optionFieldProperties(properties, optionVbox);

        Label remove = new Label("Remove");
        remove.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
            Global.spanningTree = false;
            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().redrawAllLinks();
            log("Line removed clicked");
            // Full removal also deletes the link's PathlossMatrix file in the temp directory;
            // partial removal detaches only srcID. All links are redrawn before the removal, and
            // zoom and radio range are refreshed afterwards in both cases.
            if (completeRemoval) {
                removeLink(linkID);
                File f = new File(Global.tempDir + "PathlossMatrix" + linkID + ".txt");
                if (f.exists()) {
                    f.delete();
                }
            SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().refreshZoom();
            } else {
                removePartialLine(srcID, destID, linkID);
            SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().refreshZoom();
            }
            SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().refreshRadiorRange();
            popup.hide();

        });


        // On 5G_NR_mmWave and LTE networks, WIRED_P2P_CORE links get no Remove entry.
        if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave") || Global.networkName.equalsIgnoreCase("LTE")) {
            if (linkObj.getType() != WIRED_P2P_CORE)
                optionFieldProperties(remove, optionVbox);
        }
        else {
            optionFieldProperties(remove, optionVbox);
        }


        // Graphics opens a modal, non-resizable window from graphics.fxml, with the link and its
        // label passed to its controller. It is offered only when flag is false.
        Label graphics = new Label("Graphics");
        graphics.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> {
            Stage stage = new Stage();
            GridPane pane = new GridPane();
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(DeviceDrop.class.getResource("Graphics/graphics.fxml"));
            try {
                pane = loader.load();
            } catch (IOException e) {
                e.printStackTrace();
            }
            graphicsController graphicsController = loader.getController();
            graphicsController.initialize(linkObj, label, stage);

            stage.setTitle("Link Graphics");
            stage.getIcons().add(new Image("/CSS/pc.gif"));
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setMaximized(false);
            stage.setResizable(false);
            Scene scene = new Scene(pane);
            stage.setScene(scene);
            stage.show();

        });
        if(!flag){
            optionFieldProperties(graphics, optionVbox);
        }
    }

    /**
     * Builds a key-typed filter for numeric text fields. Any character other than a digit or a dot
     * is blocked by consuming the event. Digits and dots are also blocked when the text is over 20
     * characters, a second dot is typed, a dot comes at length 0 or 9, or the value would fall
     * outside [minValue, maxVal]. Example: with maxVal 100 and text "99", typing "5" gives 995,
     * which is consumed.
     */
    private EventHandler<KeyEvent> floatValidation(double maxVal, double minValue) {
        return e -> {
            TextField txt_TextField = (TextField) e.getSource();
            if (e.getCharacter().matches("[0-9.]")) {
                if (txt_TextField.getText().length() > 20) {
                    e.consume();
                }
                // A fully selected field is cleared before the new character is checked, so typing
                // replaces the whole selection.
                if (txt_TextField.getSelectedText().length() == txt_TextField.getText().length()) {
                    txt_TextField.setText("");
                }
                if (txt_TextField.getText().contains(".") && e.getCharacter().matches("[.]")) {
                    e.consume();
                } else if (txt_TextField.getText().length() == 0 || txt_TextField.getText().length() == 9) {
                    if (e.getCharacter().matches("[.]")) {
                        e.consume();
                    }
                }
                // Both range checks append the character to the end of the current text, so the
                // caret position and any partial selection are not taken into account.
                if (Float.parseFloat(txt_TextField.getText() + e.getCharacter()) > maxVal) {
                    e.consume();
                }
                if (Float.parseFloat(txt_TextField.getText() + e.getCharacter()) < minValue) {
                    e.consume();
                }
            } else {
                e.consume();
            }
        };
    }

    /**
     * Remove a link from the drawing area and simulation
     *
     * @param linkID ui link class id
     */
    public void removeLink(int linkID) {
        logEvents(linkID);

        // Unknown IDs are ignored.
        if (linkUIClassMap.containsKey(linkID)) {

            LinkUIClass linkObj = linkUIClassMap.get(linkID);


            // Every recorded line or cylinder, and its label, leaves the view. In 2D, the link's
            // PathlossMetrics file in the temp directory is deleted as well.
            if (Methods.viewType3DGrid()) {
                for (Map.Entry<Cylinder, Label> entry : linkObj.getLinkCylinderMap().entrySet()) {
                    Global.cubeNode.getChildren().remove(entry.getKey());
                    Global.cubeNode.getChildren().remove(entry.getValue());
                }

            } else {
                for (Map.Entry<NSLinkLine, Label> entry : linkObj.getLinkLineMap().entrySet()) {
                    pane.getChildren().remove(entry.getKey());
                    File f = new File(Global.tempDir + "PathlossMetrics" + linkID + ".txt");
                    if (f.exists()) {
                        f.delete();
                    }
                    log(linkID);
                    pane.getChildren().remove(entry.getValue());
                }
            }

            // For M2M links, the node pane is removed and each attached device loses its
            // interface, its Network link to the pseudo-ID, and its radio range flag. The
            // pseudo-device is then deleted and the pane map entry dropped.
            if (linkObj.getType() == Enums.linkType.WIRELESS_M2M || linkObj.getType() == Enums.linkType.WIRED_M2M) {

                if (Methods.viewType3DGrid()) {
                    Global.cubeNode.getChildren().remove(linkObj.getM2MNodePane());
                } else {
                    pane.getChildren().remove(linkObj.getM2MNodePane());
                }

                for (Map.Entry<Integer, Integer> entry : linkObj.getDeviceList().entrySet()) {
                    dropObj.getDeviceDropObj().removeDeviceInterface(entry.getKey(), entry.getValue());
                    try {
                        network.deleteLink(entry.getKey(), 1000000+linkID, 0);
                        // isRadioRange is indexed by device ID minus 1. A missing Network entry
                        // raises NullPointerException, which is logged, and the loop continues.
                        Global.isRadioRange[entry.getKey() - 1] = false;
                    }catch (NullPointerException e){
                        log(e.getStackTrace());
                    }
                }

                network.deleteDevice(1000000+linkID);

                M2MLinkPaneMap.remove(linkID);

            } else if (linkObj.getType() != Enums.linkType.WIRED_P2P && linkObj.getType() != Enums.linkType.WIRELESS_P2P && linkObj.getType() != WIRED_P2P_CORE) {

                // For P2M links, each member loses its radio range flag and its interface, and
                // zoom is refreshed; no Network link is deleted on this path.
                for (Map.Entry<Integer, Integer> entry : linkObj.getDeviceList().entrySet()) {
                    Global.isRadioRange[entry.getKey()-1] = false;
                    SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().refreshZoom();
                    dropObj.getDeviceDropObj().removeDeviceInterface(entry.getKey(), entry.getValue());
                }
            } else {

                // For P2P links, both interfaces are removed, and the Network link between the
                // first two devices in device-map key order is deleted.
                ArrayList<Integer> list = new ArrayList<>();
                for (Map.Entry<Integer, Integer> entry : linkObj.getDeviceList().entrySet()) {
                      dropObj.getDeviceDropObj().removeDeviceInterface(entry.getKey(), entry.getValue());
                    list.add(entry.getKey());
                }
                try {
                    network.deleteLink(list.get(0),list.get(1),0);
                }catch (NullPointerException e){
                    log(e.getStackTrace());
                }



            }

            // The map entry goes, and the ID returns to the pool, so the next new link may reuse
            // it.
            linkUIClassMap .remove(linkID);

            addBackLinkID(linkID);
        }

    }

    /**
     * To remove only the particular line clicked
     *
     * @param srcID  device whose line is removed
     * @param destID other end of the line
     * @param linkID ui link class id
     */
    public void removePartialLine(int srcID, int destID, int linkID) {
        // The radio range flag of srcID is cleared even when linkID is unknown.
        Global.isRadioRange[srcID-1] = false;
        logEvents(srcID, destID, linkID);
        if (linkUIClassMap.containsKey(linkID)) {
            LinkUIClass linkObj = linkUIClassMap.get(linkID);
            Enums.linkType linkType = linkUIClassMap.get(linkID).getType();

            // The Network link deleted depends on the type: for M2M it joins srcID to the node's
            // pseudo-ID, and for P2M it joins srcID and destID.
            if (linkType == Enums.linkType.WIRED_M2M || linkType == Enums.linkType.WIRELESS_M2M){
                try {
                    network.deleteLink(srcID, 1000000 + linkID,0);

                }catch (NullPointerException e ){
                    log(e.getStackTrace());
                }
            }else if (linkType == Enums.linkType.WIRED_P2M || linkType == Enums.linkType.WIRELESS_P2M || linkType == Enums.linkType.WIRELESS_P2M_SAT) {
                try {
                    network.deleteLink(srcID, destID,0);
                }catch (NullPointerException e ){
                    log(e.getStackTrace());
                }

            }else if (linkType == Enums.linkType.WIRED_P2P || linkType == Enums.linkType.WIRELESS_P2P || linkType == WIRED_P2P_CORE) {

                // P2P links cannot be split, so a partial remove on one changes nothing beyond the
                // radio range flag.
                return;
            }

            // When a P2M link is down to its last line, the whole link is removed instead. In 2D
            // this is skipped when the main device is an LTE_eNB or LTE_gNB, so that link stays
            // registered after its last line goes.
            if (linkType == Enums.linkType.WIRED_P2M || linkType == Enums.linkType.WIRELESS_P2M || linkType == Enums.linkType.WIRELESS_P2M_SAT) {
                if (Methods.viewType3DGrid()) {
                    if (linkObj.getDeviceIDLinkCylinderMap().size() == 1) {
                        removeLink(linkID);
                        return;
                    }
                } else {
                    if (linkObj.getDeviceIDLinkLineMap().size() == 1) {
                        String deviceName = SimulationMain.variablesObj.getDropObj(0).getDeviceProperty(linkObj.getMainDeviceId()).getTypeOfDev();
                        if(!deviceName.equalsIgnoreCase("LTE_eNB") && !deviceName.equalsIgnoreCase("LTE_gNB")){
                            removeLink(linkID);
                            return;
                        }
                    }
                }
            }

            if (Methods.viewType3DGrid()) {


                // The line is looked up under srcID, falling back to destID. After that, srcID's
                // interface, line entries and device-list entry are removed.
                Cylinder line = linkObj.getDeviceIDLinkCylinderMap().get(srcID);

                if (line == null) {
                    line = linkObj.getDeviceIDLinkCylinderMap().get(destID);
                }

                Label label = linkObj.getLinkCylinderMap().get(line);

                Global.cubeNode.getChildren().remove(label);
                Global.cubeNode.getChildren().remove(line);

                dropObj.getDeviceDropObj().removeDeviceInterface(srcID, linkObj.getDeviceList().get(srcID));
                linkObj.getDeviceIDLinkCylinderMap().remove(srcID);
                linkObj.getLinkCylinderMap().remove(line);
                linkObj.getDeviceList().remove(srcID);
            } else {
                NSLinkLine line = linkObj.getDeviceIDLinkLineMap().get(srcID);

                if (line == null) {
                    line = linkObj.getDeviceIDLinkLineMap().get(destID);
                }

                Label label = linkObj.getLinkLineMap().get(line);

                pane.getChildren().remove(line);
                pane.getChildren().remove(label);

                dropObj.getDeviceDropObj().removeDeviceInterface(srcID, linkObj.getDeviceList().get(srcID));
                linkObj.getDeviceIDLinkLineMap().remove(srcID);
                linkObj.getLinkLineMap().remove(line);
                linkObj.getDeviceList().remove(srcID);
            }

        }
    }

    /**
     * Clear all the line on a particular device
     *
     * @param deviceID    device id
     * @param interfaceID device interface id
     */
    public void removeDeviceLinks(int deviceID, int interfaceID) {

        // Finds every link that uses the given device interface. A full removal returns at once,
        // because removeLink deletes from this same HashMap, and continuing the loop would then
        // throw ConcurrentModificationException. Partial removals are collected and run after the
        // loop for the same reason.
        Map<Integer, LinkUIClass> linkUIClass = linkUIClassMap;
        // Room for 100 queued partial removals; more matching links than that would overflow the
        // arrays.
        int linkIDs[] = new int[100];
        int destIDs[] = new int[100];
        int i = 0;

        for (Map.Entry<Integer, LinkUIClass> entry : linkUIClass.entrySet()) {
            LinkUIClass linkObj = entry.getValue();
            Enums.linkType linkType = linkObj.getType();
            int linkID = linkObj.getLinkID();

            if (!linkObj.containDeviceInterface(deviceID, interfaceID)) {
                continue;
            }

            // For M2M links the queued destID is the link ID, which removePartialLine uses only as
            // a fallback key for the line lookup.
            if (linkType == Enums.linkType.WIRED_M2M || linkType == Enums.linkType.WIRELESS_M2M){
                linkIDs[i] = linkID;
                destIDs[i++] = linkID;
            }
            else if (linkType == Enums.linkType.WIRED_P2M || linkType == Enums.linkType.WIRELESS_P2M || linkType == Enums.linkType.WIRELESS_P2M_SAT) {
                // If the main device leaves, the whole P2M link ends; a secondary device is queued
                // for partial removal against the main device.
                if (linkObj.getMainDeviceId() == deviceID) {
                    removeLink(linkID);
                    return;
                } else {
                    linkIDs[i] = linkID;
                    destIDs[i++] = linkObj.getMainDeviceId();
                    SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().refreshZoom();
                    if (linkObj.getDeviceList().size() == 0) {
                        removeLink(linkID);
                        return;
                    }
                }
            }
            else if (linkType == Enums.linkType.WIRED_P2P || linkType == Enums.linkType.WIRELESS_P2P || linkType == WIRED_P2P_CORE) {
                // A P2P link is removed whole.
                removeLink(linkID);
                return;
            }

        }

        // Queued partial removals run only after iteration over linkUIClassMap has finished.
        for (int ii = 0; ii < i; ii++) {
            removePartialLine(deviceID, destIDs[ii], linkIDs[ii]);
        }

    }

    /**
     * Redraw the links of all devices
     */
    public void redrawAllLinks() {
        // Per-line refresh is off while every device is redrawn, then one refresh runs at the end.
        refreshLink = false;
        for (Integer i : dropObj.getDeviceDropObj().getDevicePropertyClassMap().keySet()) {
            redrawLinks(i);
        }
        refreshLink = true;
        dropObj.getDeviceDropObj().refreshLink();
    }

    /**
     * Redraw the links of a device
     *
     * @param deviceID device whose links are redrawn
     */
    public void redrawLinks(int deviceID) {
        logEvents(deviceID);
        // The device's interface map has link IDs as its values, so this walks every link on the
        // device's interfaces.
        for (Integer linkID : dropObj.getDeviceDropObj().getDeviceInterfaceMap(deviceID).values()) {

            LinkUIClass linkObj = linkUIClassMap.get(linkID);
            Enums.linkType linkType = linkObj.getType();

            // Links that no longer list this device are skipped.
            if (!linkObj.getDeviceList().containsKey(deviceID))
                continue;

            // An M2M line is redrawn from the device to the node pane. In 3D the node pseudo-ID,
            // 1000000 + link ID, is passed so drawLine can find the pane.
            if (linkType == Enums.linkType.WIRED_M2M || linkType == Enums.linkType.WIRELESS_M2M ){

                if (Methods.viewType3DGrid()) {

                    Cylinder linkCylinder = linkObj.getDeviceIDLinkCylinderMap().get(deviceID);
                    Global.cubeNode.getChildren().removeAll(linkCylinder, linkObj.getLinkCylinderMap().get(linkCylinder));
                    linkObj.getLinkCylinderMap().remove(linkCylinder);
                    linkObj.getDeviceIDLinkCylinderMap().remove(deviceID);
                } else {
                    NSLinkLine linkLine = linkObj.getDeviceIDLinkLineMap().get(deviceID);
                    pane.getChildren().removeAll(linkLine, linkObj.getLinkLineMap().get(linkLine));
                    linkObj.getLinkLineMap().remove(linkLine);
                    linkObj.getDeviceIDLinkLineMap().remove(deviceID);
                }

                Pair<Double, Double> src = dropObj.getDeviceDropObj().getDeviceGridCoordinates(deviceID);
                Pair<Double, Double> dest = dropObj.getDeviceDropObj().getDeviceGridCoordinates(linkObj.getM2MNodePane());

                drawLine(linkObj, src.getKey(), src.getValue(), dest.getKey(), dest.getValue(), deviceID, Methods.viewType3DGrid() ? 1000000 + linkObj.getLinkID() : linkObj.getLinkID(), false, linkObj.getlinkNameMap(), true);

            } else if (linkType == Enums.linkType.WIRED_P2M || linkType == Enums.linkType.WIRELESS_P2M || linkType == Enums.linkType.WIRELESS_P2M_SAT) {

                // When the main device is redrawn, every branch line is removed and redrawn from
                // the main device to each other member. A secondary device redraws only its own
                // line.
                if (deviceID == linkObj.getMainDeviceId()) {

                    if (Methods.viewType3DGrid()) {
                        for (Map.Entry<Integer, Cylinder> subentry : linkObj.getDeviceIDLinkCylinderMap().entrySet()) {
                            Cylinder linkLine = subentry.getValue();
                            Global.cubeNode.getChildren().removeAll(linkLine, linkObj.getLinkCylinderMap().get(linkLine));
                            linkObj.getLinkCylinderMap().remove(linkLine);
                        }
                        linkObj.getDeviceIDLinkCylinderMap().clear();
                    } else {

                        for (Map.Entry<Integer, NSLinkLine> subentry : linkObj.getDeviceIDLinkLineMap().entrySet()) {
                            NSLinkLine linkLine = subentry.getValue();
                            pane.getChildren().removeAll(linkLine, linkObj.getLinkLineMap().get(linkLine));
                            linkObj.getLinkLineMap().remove(linkLine);
                        }

                        linkObj.getDeviceIDLinkLineMap().clear();
                    }

                    for (Map.Entry<Integer, Integer> subentry : linkObj.getDeviceList().entrySet()) {
                        if (subentry.getKey() == linkObj.getMainDeviceId()) {
                            continue;
                        }
                        Pair<Double, Double> src = dropObj.getDeviceDropObj().getDeviceGridCoordinates(linkObj.getMainDeviceId());
                        Pair<Double, Double> dest = dropObj.getDeviceDropObj().getDeviceGridCoordinates(subentry.getKey());

                        drawLine(linkObj, src.getKey(), src.getValue(), dest.getKey(), dest.getValue(), subentry.getKey(), linkObj.getMainDeviceId(), false, linkObj.getlinkNameMap(), false);

                    }

                } else {

                    if (Methods.viewType3DGrid()) {

                        Cylinder linkLine = linkObj.getDeviceIDLinkCylinderMap().get(deviceID);
                        Global.cubeNode.getChildren().removeAll(linkLine, linkObj.getLinkCylinderMap().get(linkLine));
                        linkObj.getLinkCylinderMap().remove(linkLine);
                        linkObj.getDeviceIDLinkCylinderMap().remove(deviceID);
                    } else {
                        NSLinkLine linkLine = linkObj.getDeviceIDLinkLineMap().get(deviceID);
                        pane.getChildren().removeAll(linkLine, linkObj.getLinkLineMap().get(linkLine));
                        linkObj.getLinkLineMap().remove(linkLine);
                        linkObj.getDeviceIDLinkLineMap().remove(deviceID);
                    }


                    Pair<Double, Double> src = dropObj.getDeviceDropObj().getDeviceGridCoordinates(deviceID);
                    Pair<Double, Double> dest = dropObj.getDeviceDropObj().getDeviceGridCoordinates(linkObj.getMainDeviceId());

                    drawLine(linkObj, src.getKey(), src.getValue(), dest.getKey(), dest.getValue(), deviceID, linkObj.getMainDeviceId(), false, linkObj.getlinkNameMap(), false);
                }


            } else if (linkType == Enums.linkType.WIRED_P2P || linkType == Enums.linkType.WIRELESS_P2P || linkType == WIRED_P2P_CORE ) {
                // All lines of a P2P link are removed, and one line is drawn between the first two
                // devices of its device map. redrawAllLinks visits each P2P link once per end;
                // removing first leaves a single line.
                if (Methods.viewType3DGrid()) {
                    for (Map.Entry<Integer, Cylinder> subentry : linkObj.getDeviceIDLinkCylinderMap().entrySet()) {
                        Cylinder linkLine = subentry.getValue();
                        Global.cubeNode.getChildren().removeAll(linkLine, linkObj.getLinkCylinderMap().get(linkLine));
                        linkObj.getLinkCylinderMap().remove(linkLine);
                    }

                } else {

                    for (Map.Entry<Integer, NSLinkLine> subentry : linkObj.getDeviceIDLinkLineMap().entrySet()) {
                        NSLinkLine linkLine = subentry.getValue();
                        pane.getChildren().removeAll(linkLine, linkObj.getLinkLineMap().get(linkLine));
                        linkObj.getLinkLineMap().remove(linkLine);
                    }

                }

                Pair<Double, Double> src = dropObj.getDeviceDropObj().getDeviceGridCoordinates((int) linkObj.getDeviceList().keySet().toArray()[0]);
                Pair<Double, Double> dest = dropObj.getDeviceDropObj().getDeviceGridCoordinates((int) linkObj.getDeviceList().keySet().toArray()[1]);

                if (Methods.viewType3DGrid()) {
                    // In 3D the new line is keyed by the first device of the map; in 2D it is
                    // keyed by the device being redrawn, with the link's main device ID as the
                    // other argument.
                    drawLine(linkObj, src.getKey(), src.getValue(), dest.getKey(), dest.getValue(), (int) linkObj.getDeviceList().keySet().toArray()[0], (int) linkObj.getDeviceList().keySet().toArray()[1], true, linkObj.getlinkNameMap(), false);
                } else {
                    drawLine(linkObj, src.getKey(), src.getValue(), dest.getKey(), dest.getValue(), deviceID, linkObj.getMainDeviceId(), true, linkObj.getlinkNameMap(), false);
                }

            }

        }
    }

    /**
     * Rebuild the link ID priority queue from the existing links
     */
    public void resetLinkIDPriorityQueue() {
        // Rebuilds the pool from linkUIClassMap. Each poll of a one-entry queue pushes the next
        // ID, so maxID polls move the queue past maxID, and then each gap below it is added back.
        // Example: with the queue at {1} and links 1 and 3, the polls hand out 1, 2 and 3, leaving
        // {4}; 2 is then added back, giving {2, 4}. An empty map leaves the queue unchanged.
        int maxID = -1;

        for (int i : linkUIClassMap.keySet()) {
            if (maxID < i) {
                maxID = i;
            }
        }

        for (int i = 0; i < maxID; i++) {
            getNewLinkID();
        }

        for (int i = 1; i <= maxID; i++) {
            if (!linkUIClassMap.containsKey(i)) {
                addBackLinkID(i);
            }
        }
    }

    public void printData() {
        // Logs each device ID, then each link's ID, type, main device and device list.
        for (Map.Entry<Integer, DevicePropertyClass> entry : dropObj.getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
            log("device id", entry.getKey());
            for (Map.Entry<Integer, DeviceInterface> subentry : entry.getValue().getInterfaces().entrySet()) {
                DeviceInterface value = subentry.getValue();
            }
        }

        for (Map.Entry<Integer,LinkUIClass> entry : linkUIClassMap.entrySet()) {
            log("Link id",entry.getKey());
            log("Link type",entry.getValue().getType());
            log("Link main device",entry.getValue().getMainDeviceId());
            log("Link device List",entry.getValue().getDeviceList(),"\n\n\n");
        }
    }

    public void spanningTree(String line) {

        // Each input line is "deviceName,interfaceID,state". The device is found by name among IDs
        // 1 to the map size, and its link comes from that interface's connected link.
        String[] str = line.split(",");


        int devID = 0;
        int linkID = 0;
        for (int i=0;i<SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().size();i++ ){

            try {
                if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(i+1).getDeviceName().equalsIgnoreCase(str[0])){
                    devID = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(i+1).getDevID();
                    linkID = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(devID).getInterfaces().get(Integer.valueOf(str[1])).getConnectedLink();
                    LinkUIClass linkObj = linkUIClassMap.get(linkID);
                    NSLinkLine line1 = linkObj.getDeviceIDLinkLineMap().get(devID);

                    if (line1 != null) {

                        if (line.length() > 0) {

                            // In 2D the device's line turns green for FORWARD and red for BLOCKED;
                            // other states leave it as it is. A missing device, interface or link
                            // throws NullPointerException, which is logged, and the search
                            // continues.
                            if (str[2].equalsIgnoreCase("FORWARD"))
                                line1.setStroke(Color.GREEN);
                            else if (str[2].equalsIgnoreCase("BLOCKED"))
                                line1.setStroke(Color.RED);

                        }
                    }

                }
            }catch (NullPointerException e){
                log(e);
            }

        }
    }
    /**
     * Same lookup as spanningTree, but both states set the same fixed paint, so every matched line
     * ends up in one colour.
     */
    public void spanningTree1(String line) {

        String[] str = line.split(",");

        int devID = 0;
        int linkID = 0;
        for (int i=0;i<SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().size();i++ ){

            try {
                if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(i + 1).getDeviceName().equalsIgnoreCase(str[0])) {
                    devID = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(i + 1).getDevID();
                    linkID = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(i + 1).getInterfaces().
                            get(Integer.valueOf(str[1])).getConnectedLink();
                    LinkUIClass linkObj = linkUIClassMap.get(linkID);
                    NSLinkLine line1 = linkObj.getDeviceIDLinkLineMap().get(devID);

                    if (line1 != null) {

                        if (str[2].equalsIgnoreCase("FORWARD"))
                            line1.setStroke(Paint.valueOf("0x000000ff"));
                        else if (str[2].equalsIgnoreCase("BLOCKED"))
                            line1.setStroke(Paint.valueOf("0x000000ff"));

                    }
                }
            }catch (NullPointerException e){
                log(e);
            }

        }
    }
    /**
     * Hands out the smallest free ID. When that empties the pool, the next higher ID is added, so
     * the pool never runs empty. Example: {1} returns 1 and leaves {2}; after addBackLinkID(1) the
     * pool is {1, 2}, and the next call returns 1, leaving {2}.
     */
    private int getNewLinkID() {
        logEvents();
        int id = linkIdPriorityQueue.poll();
        if (linkIdPriorityQueue.size() == 0) {
            linkIdPriorityQueue.add(id + 1);
        }
        return id;
    }

    /**
     * There is no duplicate check, so an ID added twice would be handed out twice.
     */
    private void addBackLinkID(int id) {
        linkIdPriorityQueue.add(id);
    }

    public boolean getLinkDrawn() {
        return newLinkDrawn;
    }

    public Map<Integer, AnchorPane> getM2MLinkPaneMap() {
        return M2MLinkPaneMap;
    }

    public void setNetwork( Network network)
    {
        this.network=network;
    }

    public Map<Integer, LinkUIClass> getLinkUIClassMap() {
        return linkUIClassMap;
    }

    public int getTotalLinkNumber() {
        return linkUIClassMap.size();
    }

    /**
     * True as soon as any link is WIRED_P2P.
     */
    public boolean getTotalLinkSpeedNumber() {
        Map<Integer, LinkUIClass> linkUIClass = linkUIClassMap;
        for (Map.Entry<Integer, LinkUIClass> entry : linkUIClass.entrySet()) {
            LinkUIClass linkObj = entry.getValue();
            Enums.linkType linkType = linkObj.getType();
            if (linkType == Enums.linkType.WIRED_P2P) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taking all node panes out and adding them back puts them last among the parent's children,
     * so JavaFX paints them above any lines added since.
     */
    public void refreshM2MLink() {
        if (M2MLinkPaneMap.size() > 0) {
            if (Methods.viewType3DGrid()) {
                for (AnchorPane anchorPane : M2MLinkPaneMap.values()) {
                    Global.cubeNode.getChildren().remove(anchorPane);
                }
                for (AnchorPane anchorPane : M2MLinkPaneMap.values()) {
                    Global.cubeNode.getChildren().add(anchorPane);
                }
            } else {
                for (AnchorPane anchorPane : M2MLinkPaneMap.values()) {
                    pane.getChildren().remove(anchorPane);
                }
                for (AnchorPane anchorPane : M2MLinkPaneMap.values()) {
                    pane.getChildren().add(anchorPane);
                }
            }

        }

    }

}
