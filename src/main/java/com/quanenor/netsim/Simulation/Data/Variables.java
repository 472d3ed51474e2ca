/*
 * Keeps two kinds of shared state. Static fields hold parsed XML node lists, string-keyed lookup
 * maps, selected-device data, one MapView and two atomic counters that all code sees directly.
 * Instance fields reach the main stage, scene, controllers, property-data objects, trace data and
 * drop maps through getters and setters. Data objects, trace holders, maps and JavaFX properties
 * are created with each instance, while stage, scene, controllers, main tab, grid tabs and map
 * stay null until their setters run, so those getters must not be relied on before then.
 */
package com.quanenor.NetSim.Simulation.Data;

import com.sothawo.mapjfx.MapView;
import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyData;
import com.quanenor.NetSim.Simulation.BuildingValidator.BuildingPropertyData;
import com.quanenor.NetSim.Simulation.Data.Trace.TraceFileData;
import com.quanenor.NetSim.Simulation.Device.DevicesPropertyData;
import com.quanenor.NetSim.Simulation.File.Xml.NetworkXMLParsing;
import com.quanenor.NetSim.Simulation.File.Xml.Read.xmlRead;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.Links.LinkPropertyData;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import com.quanenor.NetSim.Simulation.View.Grid.MainTab;
import com.quanenor.NetSim.Simulation.View.Grid.MercatorMap;
import com.quanenor.NetSim.Simulation.View.OtherWindow.RunSimulationDialog.RunSimulationWindowController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.tableContentALCConfigure;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.tableContentPIMConfigure;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.tableContentVLANConfig;
import com.quanenor.NetSim.Simulation.View.StatusBar.StatusBarController;
import com.quanenor.NetSim.Simulation.View.Toolbar.ToolBarController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Scene;
import javafx.scene.control.TabPane;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

public class Variables
{

    /**
     * final fixes only the reference; entries can still be added and removed through the shared
     * map.
     */
    public final static Map<Thread, Integer> threadMap = new HashMap<>();

    /**
     * One reader instance, created when the class is initialised and shared by every caller.
     */
    public static final xmlRead xmlReadObj = new xmlRead();
    /**
     * All node lists from here down start null until assigned.
     */
    public static ArrayList<xmlNode> networkXml;
    public static ArrayList<xmlNode> linkPropertyXml;
    public static ArrayList<xmlNode> iButtonXml;
    public static ArrayList<xmlNode> interfaceXml;
    public static ArrayList<xmlNode> packetTrace;
    public static ArrayList<xmlNode> LogFiles;
    public static ArrayList<xmlNode> eventTrace;
    public static ArrayList<xmlNode> viewInformationXML;
    public static ArrayList<xmlNode> globalPropertiesXML;
    public static ArrayList<xmlNode> configXml;
    public static ArrayList<xmlNode> interfaceFixXml;
    public static ArrayList<xmlNode> tecnologyLibraryXml;
    public static ArrayList<xmlNode> experimentPdfXml;
    public static ArrayList<xmlNode> componentXml;
    /**
     * Created empty here, so lookups return null for unknown keys rather than failing.
     */
    public static Map<String, ArrayList<String>> iButtonMap = new HashMap<>();
    public static Map<String, Map<String,String>> interfaceListMap = new HashMap<>();
    public static Map<String, Map<String,String>> interfaceFixMap = new HashMap<>();
    /**
     * These three maps have package access only, so code outside this package cannot reach them.
     */
    static Map<String, ArrayList<String>> technologyLibraryListMap = new HashMap<>();
    static Map<String, ArrayList<String>> experimentPDFsListMap = new HashMap<>();
    static Map<String, ArrayList<String>> componentListMap = new HashMap<>();
    public static ArrayList<xmlNode> ApplicationXml;
    /**
     * Created once during class initialisation and shared by all code that reads this field.
     */
    public static MapView mapView = new MapView();
    private Scene scene;
    private Stage mainStage;
    /**
     * Each Variables instance gets its own property-data objects, so data held in one instance is
     * not seen through another.
     */
    private DevicesPropertyData devicesPropertyDataObj = new DevicesPropertyData();
    private BuildingPropertyData buildingPropertyDataObj = new BuildingPropertyData();
    private LinkPropertyData linkPropertyDataObj = new LinkPropertyData();
    private NetworkXMLParsing networkXMLParsingObj = new NetworkXMLParsing();
    private ApplicationPropertyData applicationPropertyDataObj = new ApplicationPropertyData();
    private RunSimulationWindowController runSimulationWindowController;
    private MainTab mainTabObj;
    private MercatorMap mercatorMap;
    private TabPane gridTabs;
    private Map<Integer, Drop> dropObjMap = new HashMap<>();
    private Map<Integer, AnchorPane> dropPaneMap = new HashMap<>();
    private StatusBarController statusBar;
    private ToolBarController toolbarObj;
    private TraceFileData packetTraceData = new TraceFileData();
    private TraceFileData eventTraceData = new TraceFileData();
    private TraceFileData dynamicMetric = new TraceFileData();
    /**
     * Each property starts false; listeners or bindings attached to it are notified when it
     * changes.
     */
    public BooleanProperty packetTraceEnabled = new SimpleBooleanProperty(false);
    public BooleanProperty eventTraceEnabled = new SimpleBooleanProperty(false);
    public BooleanProperty dynamicMetricEnabled = new SimpleBooleanProperty(false);
    public BooleanProperty applicationPresent = new SimpleBooleanProperty(false);
    public ObservableList<tableContentPIMConfigure> mainPIMTableContents = FXCollections.observableArrayList();
    /**
     * The outer HashMap is not observable: only changes inside each list notify listeners, while
     * adding or removing a key does not.
     */
    public Map<Integer,ObservableList<tableContentVLANConfig>> mainVLANTableContents = new HashMap<>();
    public  ObservableList<tableContentALCConfigure> mainACLTableContents = FXCollections.observableArrayList();
    /**
     * Both start null; SingleSelectDevice is boxed, so unboxing it while null throws
     * NullPointerException.
     */
    public static ArrayList<Integer> MultipleSelectDeviceList ;
    public static Integer SingleSelectDevice ;
    public static ArrayList<xmlNode> tooltipXml;
    public static Map<String, ArrayList<String>> TooltipMap = new HashMap<>();
    public static ArrayList<xmlNode> errorlogXml;
    public static Map<String, ArrayList<String>> errormsgMap = new HashMap<>();

    public ApplicationPropertyData getApplicationPropertyDataObj() {
        return applicationPropertyDataObj;
    }

    public Scene getScene() {
        return scene;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public Stage getMainStage() {
        return mainStage;
    }

    public void setMainStage(Stage mainStage) {
        this.mainStage = mainStage;
    }

    public DevicesPropertyData getDevicesPropertyDataObj() {
        return devicesPropertyDataObj;
    }

    public BuildingPropertyData getBuildingPropertyDataObj() {
        return buildingPropertyDataObj;
    }

    public LinkPropertyData getLinkPropertyDataObj() {
        return linkPropertyDataObj;
    }

    public NetworkXMLParsing getNetworkXMLParsingObj() {
        return networkXMLParsingObj;
    }

    public MainTab getMainTabObj() {
        return mainTabObj;
    }

    public void setMainTabObj(MainTab mainTab) { mainTabObj = mainTab; }

    public TabPane getGridTabs() { return gridTabs; }

    public void setGridTabs(TabPane tabAnchor) { gridTabs = tabAnchor; }

    /**
     * Returns the live map rather than a copy, so changes by callers alter this object's state.
     */
    public Map<Integer,AnchorPane> getDropPaneMap() { return dropPaneMap; }
    public StatusBarController getStatusBar() {
        return statusBar;
    }

    public void setStatusBar(StatusBarController statusBar) {
        this.statusBar = statusBar;
    }

    public ToolBarController getToolbarObj() {
        return toolbarObj;
    }

    public void setToolbarObj(ToolBarController toolbarObj) {
        this.toolbarObj = toolbarObj;
    }

    /**
     * Returns the stored Drop or null; for example after addDropObj(d), getDropObj(0) returns d
     * and getDropObj(1) returns null.
     */
    public Drop getDropObj(int key) {
        if(dropObjMap.containsKey(key))
            return dropObjMap.get(key);
        else
            return null;

    }

    /**
     * Always stores under key 0, replacing any earlier Drop, so at most one Drop is held at a
     * time.
     */
    public void addDropObj(Drop obj) {
        dropObjMap.put(0, obj);
    }


    /**
     * Each trace getter returns the same holder created with this instance, never a new one.
     */
    public TraceFileData getDynamicMetric() {
        return dynamicMetric;
    }

    public TraceFileData getEventTraceData() {
        return eventTraceData;
    }

    public TraceFileData getPacketTraceData() {
        return packetTraceData;
    }

    public RunSimulationWindowController getRunSimulationWindowController() {
        return runSimulationWindowController;
    }

    public void setRunSimulationWindowController(RunSimulationWindowController runSimulationWindowController) {
        this.runSimulationWindowController = runSimulationWindowController;
    }

    /**
     * Package access, unlike the public setter below, so only classes in this package can read the
     * map.
     */
    MercatorMap getMercatorMap() {
        return mercatorMap;
    }

    public void setMercatorMap(MercatorMap mercatorMap) {
        this.mercatorMap = mercatorMap;
    }

    /**
     * Start-up reads of device and interface data: counted when submitted and when finished, from
     * several pool threads. Equal counts mean no read is pending.
     */
    public static final AtomicInteger interfaceNeedsToConfigured = new AtomicInteger();
    /**
     * Both counters start at 0; for example three submitted and two finished give 3 and 2, so one
     * read is still pending.
     */
    public static final AtomicInteger interfaceConfigured = new AtomicInteger();
}
