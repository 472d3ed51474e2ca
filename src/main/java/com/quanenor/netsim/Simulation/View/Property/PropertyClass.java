/*
 * Builds and holds the modal property windows: createUI makes a fixed-size stage whose center and
 * bottom come from centerLayout.fxml and botLayout.fxml, and createLinkUI makes a separate stage
 * from linkProperty.fxml. Each loaded controller is given this object through setFxApp and reaches
 * the node list, device, building, application map and value maps kept here through the getters.
 * The reload methods rebuild the center pane in place after those values change. Most failures are
 * caught and only logged, so a window can still open with a pane missing.
 */
package com.quanenor.NetSim.Simulation.View.Property;

import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyClass;
import com.quanenor.NetSim.Simulation.BuildingValidator.BuildingPropertyClass;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.Links.LinkPropertyClass;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.paint.Color;
import javafx.stage.Modality;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class PropertyClass {
   private Drop dropObject;

   //layouts
   private BorderPane rootLayout;
   private HBox anchorPaneBot;
   private GridPane centerPane;

   //controllers
   private centerLayoutController layoutController;

   //stage
   private Stage primaryStage;
   /**
    * Key-to-value maps handed to the controllers through the getters; changedValuesMap can be
    * swapped through its setter and is the one printChangedValues logs.
    */
   private Map<String, String> changedValuesMap = new HashMap<>();
   private Map<String, String> originalValuesMap = new HashMap<>();

   private List<xmlNode> xmlNodeArrayList;
   private DevicePropertyClass device;
   private BuildingPropertyClass building;
   private String currTypeOfDev;
   private LinkPropertyClass linkPropertyClass;
   /**
    * Keyed by application ID; initCenterPane replaces this map and integerArrayListMap with empty
    * ones before it rebuilds the application window.
    */
   private Map<Integer, ApplicationPropertyClass> applicationPropMap = new HashMap<>();
   private Map<Integer, List<xmlNode>> integerArrayListMap = new HashMap<>();

   /**
    * Read once from the primary screen, in whole pixels, when this object is created.
    */
   int screenWidth = (int) Screen.getPrimary().getBounds().getWidth();
   int screenHeight = (int) Screen.getPrimary().getBounds().getHeight();


   //creating UI
   public void createUI(List<xmlNode> xmlNodeArrayList, String currTypeOfDev, boolean forTrace) {
      try {
         primaryStage = new Stage();
         primaryStage.getIcons().add(new Image("/CSS/pc.gif"));
         // Title rule: trace windows get the network name followed by the type, "Application" in
         // any case gets "Configure " in front, and any other type is passed through
         // Methods.toNSCase.
         if (currTypeOfDev.equalsIgnoreCase("Packet Trace") || currTypeOfDev.equalsIgnoreCase("Event Trace"))
            primaryStage.setTitle(Methods.toNSCase(Global.networkName) + " " + currTypeOfDev);
         else if (currTypeOfDev.equalsIgnoreCase("Application"))
            primaryStage.setTitle("Configure " + currTypeOfDev);
         else
            primaryStage.setTitle(Methods.toNSCase(currTypeOfDev));
         // Equal minimum and maximum sizes, together with setResizable(false) below, fix the
         // window at 767 by 580.
         primaryStage.setMaxWidth(767);
         primaryStage.setMaxHeight(580);
         primaryStage.setMinWidth(767);
         primaryStage.setMinHeight(580);
         primaryStage.setOnCloseRequest(e -> {
            if (currTypeOfDev.equalsIgnoreCase("Application") && !SimulationMain.variablesObj.applicationPresent.getValue()
               && Global.networkType.equalsIgnoreCase("Open_Network")) {
               if (SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().size() == 1) {
               }
            }
         });
         // Application-modal, so the application's other windows get no input while this one is
         // open.
         primaryStage.initModality(Modality.APPLICATION_MODAL);
         // The type and the node list are stored before initCenterPane runs, because it reads both
         // to choose and build the layout.
         this.currTypeOfDev = currTypeOfDev;
         rootLayout = new BorderPane();
         Scene scene = new Scene(rootLayout);
         primaryStage.setScene(scene);
         this.xmlNodeArrayList = xmlNodeArrayList;
         primaryStage.setMaximized(false);
         primaryStage.setResizable(false);
         // Each init method catches its own exceptions, so if an FXML load fails the window still
         // opens, just without that pane.
         initCenterPane();
         initBotPane();
         rootLayout.setCenter(centerPane);
         rootLayout.setBottom(anchorPaneBot);
         primaryStage.show();
      } catch (Exception e) {
         logger.log(e.toString());
      }
   }


   /**
    * Opens a separate link window fixed at 560 by 485; srcID and desID go straight to the link
    * controller's createUI.
    */
   public void createLinkUI(List<xmlNode> xmlNodeList, Integer srcID, Integer desID, int linkID) {
      try {
         this.xmlNodeArrayList = xmlNodeList;
         primaryStage = new Stage();
         primaryStage.getIcons().add(new Image("CSS/pc.gif"));
         primaryStage.setTitle("Link " + linkID + " Properties Window");
         primaryStage.initModality(Modality.APPLICATION_MODAL);
         primaryStage.setMaxWidth(560);
         primaryStage.setMaxHeight(485);
         primaryStage.setMinWidth(560);
         primaryStage.setMinHeight(485);
         GridPane anchorPane = new GridPane();
         // The inner try keeps a failed FXML load from skipping the stage: the empty GridPane made
         // above is shown instead.
         try {
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(PropertyClass.class.getResource("linkProperty.fxml"));
            anchorPane = loader.load();
            linkPropertyController layoutController = loader.getController();
            layoutController.setFxApp(this);
            layoutController.createUI(srcID, desID);
         } catch (Exception e) {
            e.printStackTrace();
            logger.log(e.toString());
         }
         Scene scene = new Scene(anchorPane);
         primaryStage.setScene(scene);
         primaryStage.show();
      } catch (Exception e) {
         logger.log(e.toString());
      }
   }

   /**
    * Needs setDevice to have been called. Resets the device's static IP, clears the pane with
    * false, has the controller add the new name and coordinates for that device ID, then rebuilds
    * the form from the current node list and puts the center pane back.
    */
   public void reloadWithNewProperties() {
      device.resetStaticIp();
      layoutController.clearPane(false);
      layoutController.addNewNameToListAndCoordinates(xmlNodeArrayList, device.getDevID());
      layoutController.setNewDataAndCreateUI(xmlNodeArrayList, null, null, null);
      rootLayout.setCenter(centerPane);
   }

   /**
    * Building counterpart of reloadWithNewProperties: needs setBuilding and adds default building
    * properties instead of resetting an IP.
    */
   public void reloadWithNewBuildingProperties() {
      layoutController.clearPane(false);
      layoutController.addDefaultBuildingProperties(xmlNodeArrayList, building.getBuildingID());
      layoutController.setNewDataAndCreateUI(xmlNodeArrayList, null, null, null);
      rootLayout.setCenter(centerPane);
   }

   /**
    * Clears with true, swaps in the new trace list, reinitialises the controller in trace mode
    * with the application flag false, then rebuilds the form from the new list.
    */
   public void reloadTraceData(ArrayList<xmlNode> newList) {
      layoutController.clearPane(true);
      xmlNodeArrayList = newList;
      layoutController.initialise(false, currTypeOfDev, true);
      layoutController.setNewDataAndCreateUI(xmlNodeArrayList, null, null, null);
   }

   public void resetAppProperty() {
      // Runs only when at least one application is loaded, and resets the entry the controller
      // reports as currently selected.
      if (applicationPropMap.size() >= 1)
         layoutController.resetAppPropAndUI(layoutController.getCurrSelectedApp());
   }

   private void initCenterPane() {
      try {
         FXMLLoader loader = new FXMLLoader();
         loader.setLocation(PropertyClass.class.getResource("centerLayout.fxml"));
         centerPane = loader.load();
         layoutController = loader.getController();
         layoutController.setFxApp(this);
         // The third argument turns on trace mode, which both trace types set; the first is true
         // only for the exact, case-sensitive type "Application".
         if (currTypeOfDev.equalsIgnoreCase("Packet Trace") || currTypeOfDev.equalsIgnoreCase("Event Trace"))
            layoutController.initialise("Application".equals(currTypeOfDev), currTypeOfDev, true);
         else
            layoutController.initialise("Application".equals(currTypeOfDev), currTypeOfDev, false);

         // This test is case-sensitive, unlike the title test in createUI, so only the exact
         // spelling "Application" rebuilds the per-application entries.
         if ("Application".equals(currTypeOfDev)) {
            applicationPropMap = new HashMap<>();
            integerArrayListMap = new HashMap<>();

            for (Map.Entry<Integer, ApplicationPropertyClass> entry :
                    SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().entrySet()) {
               // For each stored application, a fresh copy of the application XML template is
               // filled by updateXmlList, and the ID attribute of its first node goes to
               // plusButtonAction together with the application's name.
               CopyXml copyXml = new CopyXml();
               // Color and width are read before plusButtonAction and written back afterwards onto
               // the entry for the same application ID in the fxApp's map, so that call is
               // expected to have put such an entry there; if it has not, get returns null and the
               // exception is caught and logged.
               Color color = entry.getValue().getColor();
               double width = entry.getValue().getWidth();
               ArrayList<xmlNode> tempList = copyXml.list(Variables.ApplicationXml);
               entry.getValue().updateXmlList(tempList);
               String id = tempList.get(0).getAttributes().get("ID");
               layoutController.plusButtonAction(tempList, entry.getValue().getAppName(entry.getValue().getParameters()), id);
               PropertyClass fxApp = layoutController.getFxApp();
               fxApp.getApplicationPropMap().get(entry.getValue().getAppID()).setColor(color);
               fxApp.getApplicationPropMap().get(entry.getValue().getAppID()).setWidth(width);
            }
         } else if ("Packet Trace".equalsIgnoreCase(currTypeOfDev) || "Event Trace".equalsIgnoreCase(currTypeOfDev))
            layoutController.setNewDataAndCreateUI(xmlNodeArrayList, null, null, null);
         else
            layoutController.setNewDataAndCreateUI(xmlNodeArrayList, null, null, null);
      } catch (Exception e) {
         e.printStackTrace();
         logger.log(e.toString());
      }
   }

   public Drop getDropObject() {
      return dropObject;
   }

   public void setDropObject(Drop dropObject) {
      this.dropObject = dropObject;
   }


   /**
    * The bottom controller gets initialize called explicitly, then this object through setFxApp,
    * and only then setFunc.
    */
   private void initBotPane() {
      try {
         FXMLLoader loader = new FXMLLoader();
         loader.setLocation(PropertyClass.class.getResource("botLayout.fxml"));
         anchorPaneBot = loader.load();
         botLayoutController botController = loader.getController();
         botController.initialize();
         botController.setFxApp(this);
         botController.setFunc();
      } catch (Exception e) {
         logger.log(e.toString());
      }
   }

   public String getCurrTypeOfDev() {
      return currTypeOfDev;
   }

   public Stage getPrimaryStage() {
      return primaryStage;
   }

   public List<xmlNode> getXmlNodeArrayList() {
      return xmlNodeArrayList;
   }

   public DevicePropertyClass getDevice() {
      return device;
   }

   public BuildingPropertyClass getBuilding() {
      return building;
   }

   public void setDevice(DevicePropertyClass device) {
      this.device = device;
   }

   public void setBuilding(BuildingPropertyClass building) {
      this.building = building;
   }

   public Map<Integer, ApplicationPropertyClass> getApplicationPropMap() {
      return applicationPropMap;
   }

   public void setApplicationPropMap(Map<Integer, ApplicationPropertyClass> applicationPropMap) {
      this.applicationPropMap = applicationPropMap;
   }

   public void setXmlNodeArrayList(List<xmlNode> xmlNodeArrayList) {
      this.xmlNodeArrayList = xmlNodeArrayList;
   }

   public Map<Integer, List<xmlNode>> getIntegerArrayListMap() {
      return integerArrayListMap;
   }


   public void setLinkPropertyClass(LinkPropertyClass linkPropertyClass) {
      this.linkPropertyClass = linkPropertyClass;
   }

   public Map<String, String> getChangedValuesMap() {
      return changedValuesMap;
   }

   public Map<String, String> getOriginalValuesMap() {
      return originalValuesMap;
   }

   public void setChangedValuesMap(Map<String, String> changedValuesMap) {
      this.changedValuesMap = changedValuesMap;
   }

   public LinkPropertyClass getLinkPropertyClass() {
      return linkPropertyClass;
   }

   public centerLayoutController getLayoutController() {
      return layoutController;
   }

   /**
    * Logs a header line, then each changed entry as "key ---> value"; HashMap order is
    * unspecified, so the lines come in no fixed order.
    */
   public void printChangedValues() {
      logger.log("Changed values");
      for (Map.Entry<String, String> entry : changedValuesMap.entrySet()) {
         logger.log("     " + entry.getKey() + " ---> " + entry.getValue());
      }
   }

}
