/*
 * Manages the devices placed on one simulation canvas: it hands out device IDs, builds each
 * device's on-screen pane (icon, ID label, name label and tooltip), registers the device with the
 * Network model, and keeps per-device property objects and interface-to-link maps. Each add path
 * does the same steps in order: check the global and per-type limits, pick an ID, build and place
 * the pane, attach mouse handlers through addDeviceActions, then store properties through
 * addDefaultDeviceProperties or addDeviceProperties, which also create the device's entry in the
 * interface connection map. removeFunction and removeDevProp undo this: they drop links,
 * configuration rows and files, the Network entry, the maps and the pane, and return the ID to the
 * free-ID queue. Much of the state lives in Global (zoom, view type, selection, per-ID flag arrays
 * indexed by ID-1) and in static fields shared by every instance, so calls on one canvas can
 * affect another.
 */
package com.quanenor.NetSim.Simulation.View.ElementsDrop;

import com.jfoenix.controls.JFXPopup;
import com.quanenor.NetSim.Simulation.BuildingValidator.BuildingValidation;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceInterface;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceLayer;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceParameters;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceProtocol;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.Device.DevicesPropertyData;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.IP.IPAddress;
import com.quanenor.NetSim.Simulation.IP.Network;
import com.quanenor.NetSim.Simulation.IP.NetworkNode;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;
import com.quanenor.NetSim.Simulation.ProcessCall.processCall;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Options.optionsController;
import com.quanenor.NetSim.Simulation.View.Grid.Grid3D.Cube;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.Property.PropertyClass;
import com.quanenor.NetSim.Simulation.logger;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.TreeSet;

import javafx.embed.swing.SwingFXUtils;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextAlignment;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.util.Pair;

import javax.imageio.ImageIO;

public class DeviceDrop {

    /**
     * Network model that each new device is added to; setNetwork must run before any add method,
     * because each one calls network.addNewDevice (the file-load variants do so only when
     * addNetwork is true).
     */
    private Network network;
    /**
     * Owning drop object, used for highlight handling, link and application redraws, its tab
     * number and its pane.
     */
    private final Drop dropObj;
    /**
     * Canvas that receives device panes and radio-range overlays in the 2D views; in the 3D view
     * device panes go into Global.cubeNode instead.
     */
    private final AnchorPane pane;
    /**
     * Set from Global.cubeNode when a saved device is loaded in the 3D view; refreshZoom removes
     * panes from this field rather than from Global.cubeNode when the network type is
     * Open_Network.
     */
    public Cube cubeNode;
    /**
     * Tab of this canvas; copyDeviceProp compares it with the copy source tab to decide whether
     * the source device lives here or in another tab's Drop.
     */
    private final int tabNumber;
    /**
     * Side length used to convert saved 3D grid coordinates to cube coordinates, scaled in
     * proportion to Global.width; for example a width of 808 gives (int) 350.0 = 350, and a width
     * of 1616 gives 700.
     */
    private int totalSize = (int) (700.0 * Global.width / 1616.0);
    /**
     * Device ID to the AnchorPane drawn for it; refreshLink, refreshZoom and removeDevProp use it
     * to find, reorder and remove panes.
     */
    private final Map<Integer, AnchorPane> devicePaneMap = new HashMap<>();
    /**
     * Device ID to the icon view, so changeIconFunction can swap the image of an existing device.
     */
    private final Map<Integer, ImageView> deviceImageViewMap = new HashMap<>();
    /**
     * Device ID to its property object; this is the authoritative list of devices on this canvas,
     * and getTotalDeviceNumber and resetDeviceIDPriorityQueue are computed from its keys.
     */
    private final Map<Integer, DevicePropertyClass> devicePropertyClassMap = new HashMap<>();
    /**
     * Static, so it is shared by every DeviceDrop instance; in this class it is only handed out by
     * getDevicePositionMap.
     */
    private static Map<Integer, Integer> devicePositionMap = new HashMap<>();
    public int position;
    /**
     * The "#.##" pattern prints at most two fraction digits and drops trailing zeros, so 12.5
     * becomes "12.5" and 3.14159 becomes "3.14"; it is used for tooltip coordinates.
     */
    private static DecimalFormat df2 = new DecimalFormat("#.##"); //For 2 decimal places
    /**
     * Device type tag to the sorted set of IDs of that type; the per-type limit check compares a
     * type's set size with its limit, and getRouterId, getSwitchId and getDeviceIdApplicationList
     * read it; a type's set is created the first time a device of that type is added.
     */
    private Map <String, Set <Integer> > deviceTypeSetMap;
    /**
     * An inner entry with a null value means the interface exists but has no link yet;
     * addDefaultDeviceProperties and addDeviceProperties create the inner map, and removeDevProp
     * deletes it.
     */
    private Map <Integer,Map <Integer, Integer> > deviceInterfaceConnectionMap = new HashMap<>(); // map < Device ID, map<Interface ID , Link ID> >
    /**
     * Device ID to the icon path shown for it: the toolbar path with its first five characters
     * dropped, or the full path of a file the user picked or a saved network named.
     */
    private Map<Integer, String> deviceimagefullpath = new HashMap<>();
    /**
     * Static count of devices added through the drop variants, shared by all instances and
     * compared with Global.limit; drop variants increment it and removeDevProp decrements it,
     * while the file-load variants only read it.
     */
    private static int totalDevice = 0;
    /**
     * Shared by all device panes of this canvas: the MOUSE_DRAGGED filter sets it and the
     * MOUSE_RELEASED filter clears it after redrawing, so links are redrawn only when a press
     * actually moved a device.
     */
    private Boolean dragStarted = false;
    /**
     * Pool of free IDs, smallest first; it starts with 1, and getNewDeviceID refills it with id+1
     * whenever it would become empty, so polling always yields a value.
     */
    private final PriorityQueue<Integer> deviceIdPriorityQueue = new PriorityQueue<>();
    /**
     * Folder of the last icon chosen in changeIconFunction, reused as the chooser's starting
     * folder.
     */
    private String firstPath;
    /**
     * Device ID to its radio-range overlay pane on the 2D canvas.
     */
    private final  Map<Integer,AnchorPane> deviceRadioRange = new HashMap<>();
    /**
     * Static one-shot switch for the per-type limit check in the file-load variants: the first
     * time a type is found over its limit they return and set it to false, and every later check
     * is skipped.
     */
    private static boolean limit = true;
    /**
     * Reports whether a grid position falls inside a building; it is called on drop, on load and
     * after each mouse release.
     */
    private BuildingValidation validator = new BuildingValidation();
    /**
     * ID of the device that removeDevProp is removing, or -1; while it is set,
     * removeDeviceInterface ignores callbacks for that device, because its property object is
     * being cleared as a whole.
     */
    private int tempDeviceRemoveId = -1;

    public void setPosition(int position) {

        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Removes and re-adds every device pane, which moves them to the end of their parent's child
     * list; JavaFX draws later children on top, so device icons end up above links and overlays
     * drawn earlier.
     */
    public void refreshLink()
	{
        // In the 3D view device panes are children of Global.cubeNode, otherwise of this canvas;
        // using the wrong parent would leave the panes in place.
        if( Methods.viewType3DGrid()) {
            for (final AnchorPane anchorPane : devicePaneMap.values()) {
            	Global.cubeNode.getChildren().remove(anchorPane);
            }
            for (final AnchorPane anchorPane : devicePaneMap.values()) {
            	Global.cubeNode.getChildren().add(anchorPane);
            }
        }
        else {
            for (final AnchorPane anchorPane : devicePaneMap.values()) {
                pane.getChildren().remove(anchorPane);
            }
            for (final AnchorPane anchorPane : devicePaneMap.values()) {
                pane.getChildren().add(anchorPane);
            }
        }
        // Machine-to-machine links are always refreshed on the tab-0 drop object, whichever tab
        // this instance belongs to.
        SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().refreshM2MLink();
	}

    /**
     * Uses the same remove-then-add trick to bring the radio-range overlays to the top of this
     * canvas's children.
     */
    private void refreshRadioRange(){

        for(final AnchorPane anchorPane : deviceRadioRange.values()){
            pane.getChildren().remove(anchorPane);
        }

        for(final AnchorPane anchorPane : deviceRadioRange.values()){
            pane.getChildren().add(anchorPane);
        }

    }
	
	/**
	 * Rebuilds every device pane from its stored properties so that icon size and padding follow
	 * the current Global.zoomLevel; the rebuild passes addNetwork=false, so devices are not added
	 * to the Network again and gNB counts are not changed.
	 */
	public void refreshZoom()
	{
		
		// In 2D views old panes are removed from the canvas first, because the load methods add a
		// fresh pane and only overwrite the map entry, so without this step the old pane would
		// stay on screen.
		if(!Methods.viewType3DGrid()){
			for (final AnchorPane anchorPane : devicePaneMap.values()) 
			{
				pane.getChildren().remove(anchorPane);	
			}
			
			 for (final Map.Entry<Integer, DevicePropertyClass> entry : devicePropertyClassMap.entrySet())
		        {
				 // Satellite networks place devices by longitude and latitude, so they need the
				 // satellite variant; every other network uses grid X and Y.
				 if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
				 {
					 addDevice_sat(entry.getValue(), false);
				 }
				 else{	
					 addDevice(entry.getValue(), false);
				 } 
		        }
		}
		else
		{
			for (final AnchorPane anchorPane : devicePaneMap.values()) 
			{
				// In the 3D view an Open_Network keeps its panes under the cubeNode field set
				// during load; other network types use Global.cubeNode.
				if(Global.networkType.equalsIgnoreCase("Open_Network")){	
	            	cubeNode.getChildren().remove(anchorPane);
	            }
	            else
	            {
	            	Global.cubeNode.getChildren().remove(anchorPane);
	            }
			}
			
			// The 3D rebuild always uses addDevice, which reads X, Y and Z from the property
			// object and converts them to cube coordinates.
			for (final Map.Entry<Integer, DevicePropertyClass> entry : devicePropertyClassMap.entrySet()) 
			{
				 addDevice(entry.getValue(), false);
			}
		}
		// Links are refreshed last so they are drawn against the rebuilt panes.
		SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().refreshM2MLink();
	}

    /**
     * Create Device Drop Class
     * @param pane GUI Pane object
     * @param dropObj Respective drop object
     * @param tabNumber drop object tab number
     */
    DeviceDrop(final AnchorPane pane, final Drop dropObj , final int tabNumber) {

        // Seeding the queue with 1 makes the first device on a new canvas get ID 1;
        // resetDeviceIDPriorityQueue depends on this starting state.
        logger.logEvents(tabNumber);
        this.deviceIdPriorityQueue.add(1);
        this.pane = pane;
        this.dropObj = dropObj;
        this.tabNumber = tabNumber;
        this.deviceTypeSetMap =  new HashMap<>();

    }

    public void setNetwork(final Network network) {

        this.network = network;
    }

    /**
     * Add Device to the Pane GUI
     * @param name Name of the Device
     * @param setDevicename was used for to set the device name.
     * @param tagName Type of Device
     * @param X X co-ordinate of Device
     * @param Y Y co-ordinate of Device
     * @param propertyID device ID of device which is already created.
     */
    public void addDevice(final String name,String setDevicename, final String tagName, final Double X, final Double Y, final Double Z1,final int propertyID) {
        // Adds a device dropped in the 3D view. The cube position comes from Global.x3D, y3D and
        // z3D rather than from the X and Y arguments; X and Y feed only the tooltip and the first
        // coordinates stored in the properties, which the last line overwrites with the 3D grid
        // values. A propertyID of -1 means a new device from the toolbar, and a positive
        // propertyID means a paste copied from that device.
        logger.logEvents(name,tagName,X,Y,propertyID);

        // A positive Global.limit caps the number of devices across all canvases; once the static
        // count reaches it, the drop is ignored without any message.
        if(Global.limit>0)
        {
            if (totalDevice >= Global.limit) {

                return;

            }
        }

        //Check for device limit
        final Map<String, Integer> deviceLimits = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceLimit();
        // A positive per-type limit rejects the drop once the type already has that many devices;
        // for example, with a limit of 5 and five devices of that type on the canvas, the sixth
        // drop shows the LIMIT dialog and returns before an ID is taken.
        if(deviceTypeSetMap.containsKey(tagName) && deviceLimits.get(tagName) > 0 &&  deviceLimits.get(tagName) <= deviceTypeSetMap.get(tagName).size() ){

            String string = Methods.toNSCase(tagName);
            final ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("LIMIT",deviceLimits.get(tagName).toString(),string,"Information");
            return;

        }


        // The type's ID set is created on first use, so the check above is skipped for the first
        // device of each type.
        if( !(deviceTypeSetMap.containsKey(tagName))) {

            deviceTypeSetMap.put(tagName,new TreeSet<>());

        }

        //Network pane , a Vbox was created with three element Label,Ip, ImageView.
        final int deviceID;
        // The ID is taken from the free-ID queue, so an ID freed by an earlier removal is reused
        // before a new, higher one.
        deviceID = getNewDeviceID();
        totalDevice = totalDevice + 1;
        deviceTypeSetMap.get(tagName).add(deviceID);

        // Global.gnbCount counts every gNB plus every eNB, except that eNBs are not counted under
        // OPTION_4 or OPTION_7; removeDevProp applies the same rule when it decrements, so the two
        // must stay in step.
        if(tagName.equalsIgnoreCase("LTE_gNB"))
		{
        	Global.gnbCount =Global.gnbCount+1;
		}

        if(tagName.equalsIgnoreCase("LTE_eNB")&& (!(Global.nsaoption.equalsIgnoreCase("OPTION_4"))) && (!(Global.nsaoption.equalsIgnoreCase("OPTION_7"))))
		{
        	Global.gnbCount =Global.gnbCount+1;
		}
        
 
        final AnchorPane devicePane = new AnchorPane();
        
        double x, y, z;

        //Set the draged position
        x = Global.x3D;
        y =  Global.y3D;
        z =  Global.z3D;
        
        
      //Convert it to screen value.
          x = x * Global.size3D/Global.gridSize;
          y = y * Global.size3D/Global.gridSize;
          z = z * Global.size3D/Global.gridSize;

        //Get lower right corner of the screen.
          x = x - 20;
          y = y + 20;
          int size = Global.size3D/2;


          x = x - size;
          y = size - y;
          z = size - z;

      //Set the value to screen co-ordinate of device.
          devicePane.setLayoutX(x);
          devicePane.setLayoutY(y);
          devicePane.setTranslateZ(z);
        

      //Set global variable for clicked device.
        if (propertyID > 0) {
            Global.selectionInfo = name + "_" + deviceID +"," + tagName;
        }

        final Label id = new Label();
        id.setText(String.valueOf(deviceID));

        logger.log("Device added with id  ", deviceID, name, tagName);
        final String devIpName = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceIDIPAssignmentTypeMap().get(tagName);
        // The device is registered with the Network under the IP assignment type configured for
        // its tag, before any property object exists for the new ID.
        network.addNewDevice(devIpName, deviceID);
        devicePaneMap.put(deviceID, devicePane);

        // The short toolbar names Gateway and Sensor are replaced by longer label names; for VANET
        // networks the replaced name is also passed to addDefaultDeviceProperties below.
        if(setDevicename.equalsIgnoreCase("Gateway"))
        {
            setDevicename= "6_LOWPAN_Gateway";
        }
        if(setDevicename.equalsIgnoreCase("Sensor"))
        {
            setDevicename = "Wireless_Sensor";
        }
        Label sample = new Label(setDevicename);
        final VBox vBox = new VBox();
        // Below zoom 1 the box is inset on the top and left by 20*(1-zoom) pixels, for example 10
        // pixels at zoom 0.5; at zoom 1 or above there is no inset.
        double insectvalu = 20*(1-Global.zoomLevel);
		  if(Global.zoomLevel < 1){
			  vBox.setPadding(new Insets(insectvalu, 0, 0, insectvalu ));	
		  }
		  else{
			  vBox.setPadding(new Insets(0, 0, 0, 0 ));	
		  }
      //Set the device Icon and device name in grid
        final Label sample1 = new Label();
        
        // Unless a VANET file is being read, the label becomes "name_ID", for example "Router_7".
        if(!(Global.vanetFileread)){
        	
        	sample = new Label(setDevicename+"_"+deviceID);
        }              
        
        sample.setTextAlignment(TextAlignment.LEFT);

        // With device names turned off, the label holds two spaces instead of being removed, so
        // the box layout keeps its second row.
        if (!Global.deviceName) {

            sample.setText("  ");
        }

        // addIP appends only for IDs that already have a property entry; on a fresh drop the entry
        // is created later in this method.
        if(Global.deviceIp){
            addIP(deviceID, sample);
        }

        // On 5G mmWave networks getIP copies this device's interface IP addresses into the Global
        // 5G core fields.
        if(Global.networkName.equalsIgnoreCase("5G_NR_mmWave"))
		  {
			  getIP(deviceID, tagName);
		  }
        
        final ContentDisplay contentDisplay = ContentDisplay.TOP;
        sample.setContentDisplay(contentDisplay);
        sample.setMnemonicParsing(false);


        final HBox hBox = new HBox();
        //Set the Image to the Device.
        ImageView imageView;
        Image image;

        // A new device first looks up its toolbar image by name, which also finds images of saved
        // devices stored under their saved names, and falls back to the image for the type tag.
        if (propertyID == -1) {

            //Set the drop device image with the Image from Toolbar icon
            imageView = new ImageView(SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(name));
            
           
            if (imageView.getImage() == null) {
            	
                image = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(tagName);
             
                imageView.setImage(image);
            }

        } else {

            // A paste reuses the source device's image; an image with zero height is treated as
            // not loaded and replaced by the type's toolbar image.
            final DevicePropertyClass devicePropertyClass = getDevicePropertyObj(propertyID);
            image = devicePropertyClass.getDeviceImage();
            if(image.getHeight()==0.0){
                image = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(tagName);
            }
            imageView = new ImageView(image);

        }
        
        // In the 2D grid view below zoom 1 the 40-pixel icon shrinks with the zoom, for example to
        // 20 pixels at zoom 0.5; in every other case it stays 40 pixels.
        if(Global.zoomLevel < 1 && Methods.viewTypeGrid()){
            imageView.setFitHeight(40 * Global.zoomLevel);
            imageView.setFitWidth(40 * Global.zoomLevel);
          }
          else{
            imageView.setFitHeight(40);
            imageView.setFitWidth(40);
        }
        
          
        // The stored path is the toolbar image path for the tag with its first five characters
        // dropped.
        deviceimagefullpath.put(deviceID, SimulationMain.variablesObj.getToolbarObj().getDeviceIamgePath().get(tagName).substring(5));
        final String string = SimulationMain.variablesObj.getToolbarObj().getDeviceIamgePath().get(tagName).substring(5);
        string.lastIndexOf("\\");
        imageView.setSmooth(true);
        sample1.setGraphic(imageView);
        hBox.getChildren().add(sample1);
        hBox.getChildren().add(id);
        vBox.getChildren().add(hBox);
        vBox.getChildren().add(sample);
        devicePane.getChildren().add(vBox);
        deviceImageViewMap.put(deviceID, imageView);

        // The tooltip shows the label text and the drop position converted back to grid units.
        final String tool = " "+sample.getText() + " (" + Methods.screenToGridCoordinateX(X) + ", " + Methods.screenToGridCoordinateY(Y)  + ") ";

        final Tooltip tooltip = new Tooltip(tool);
        Tooltip.install(devicePane, tooltip);

        tooltip.setStyle(" -fx-background-color: rgba(255,255,255,1); -fx-text-fill: Black; -fx-background-radius:0px; -fx-border-width:1px; -fx-padding: 0 0 0 0; -fx-border-color:black; font-family: sans-serif;");

        // In this 3D variant the pane goes into Global.cubeNode rather than into the 2D canvas.
        Global.cubeNode.getChildren().add(devicePane);
        // Mouse handlers are attached before the property object is created; they look the
        // property up by ID only when an event fires.
        addDeviceActions(devicePane,name, tagName, deviceID,sample1);

        // A device from the toolbar whose name matches a saved device gets a copy of the saved
        // properties; any other device gets the defaults for its tag, and VANET networks name it
        // with the adjusted label name instead of the toolbar name.
        if (propertyID == -1) {
            if (DevicesPropertyData.savedDevicePropertyMap.containsKey(name)){
                final DevicePropertyClass devicePropertyClassObj = copyDeviceProp(DevicesPropertyData.savedDevicePropertyMap.get(name));
               
                addDeviceProperties(deviceID, devicePropertyClassObj, X, Y, name);
            } else {
            	if(!(Global.networkName.equalsIgnoreCase("VANET") || Global.networkName.equalsIgnoreCase("LTE_VANET"))){
            		addDefaultDeviceProperties(deviceID, tagName, X, Y, name,imageView.getImage());

                }
                else 
                { 	
                	addDefaultDeviceProperties(deviceID, tagName, X, Y, setDevicename,imageView.getImage());
                	
                }
            	
                
                
            }
        } 
        else {

            // A paste copies the source device's properties, possibly from another tab, and takes
            // the source's icon path from this canvas's path map.
            final DevicePropertyClass devicePropertyClassObj = copyDeviceProp(propertyID, Global.copyTabNumber);
            addDeviceProperties(deviceID, devicePropertyClassObj, X, Y, name);
            deviceimagefullpath.put(deviceID,deviceimagefullpath.get(propertyID));
            // The pasted device is flagged as having a custom icon; Global.changeIConDone is
            // indexed by ID-1, so IDs must stay within the array's length.
            Global.changeIConDone[deviceID-1]=true;

        }
        
        	// The stored coordinates are finally overwritten with the 3D grid values, replacing
        	// the X and Y based values set by the property helpers.
        	SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyObj(deviceID).setCoordinates(String.valueOf(Global.x3D),String.valueOf(Global.y3D),String.valueOf(Global.z3D));
        
    }

    /**
     * Adds a device dropped on a 2D view at screen position X, Y. It follows the same steps as the
     * 3D variant, but the pane is placed directly at the clamped screen coordinates and added to
     * this canvas.
     */
    public void addDevice(final String name,String setDevicename, final String tagName, Double X, Double Y, final int propertyID) {
        logger.logEvents(name,tagName,X,Y,propertyID);

        if(Global.limit>0)
        {
            if (totalDevice >= Global.limit) {

                return;

            }
        }

        //Check for device limit
        final Map<String, Integer> deviceLimits = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceLimit();
        if(deviceTypeSetMap.containsKey(tagName) && deviceLimits.get(tagName) > 0 &&  deviceLimits.get(tagName) <= deviceTypeSetMap.get(tagName).size() ){

            final ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("LIMIT",deviceLimits.get(tagName).toString(), Methods.toNSCase(tagName),"Information");
            return;

        }


        if( !(deviceTypeSetMap.containsKey(tagName))) {

            deviceTypeSetMap.put(tagName,new TreeSet<>());

        }

        		
        //Network pane , a Vbox was created with three element Label,Ip, ImageView.
        final int deviceID;
        deviceID = getNewDeviceID();
        totalDevice = totalDevice + 1;
        deviceTypeSetMap.get(tagName).add(deviceID);
        
        if(tagName.equalsIgnoreCase("LTE_gNB")) 
		{	
        	Global.gnbCount =Global.gnbCount+1;        
		}
        
        if(tagName.equalsIgnoreCase("LTE_eNB")&& (!(Global.nsaoption.equalsIgnoreCase("OPTION_4"))) && (!(Global.nsaoption.equalsIgnoreCase("OPTION_7"))))
		{	
        	Global.gnbCount =Global.gnbCount+1;        	
		}

        // The building check uses the grid position before clamping, so a drop past the grid edge
        // is tested where it was dropped.
        validator.isPositionInsideBuilding(deviceID, Methods.screenToGridCoordinateX(X), Methods.screenToGridCoordinateY(Y));

        // In grid view a drop beyond the grid is pulled back to the last grid line on that axis;
        // for example, with gridSize 500 a drop at grid X 520 is stored and drawn at 500; there is
        // no lower bound here.
        if(Methods.viewTypeGrid()){
        if(Methods.screenToGridCoordinateX(X) >= Global.gridSize)
        {
            X = Methods.gridtoScreenCoordinateX(Global.gridSize);
        }
        if(Methods.screenToGridCoordinateY(Y) >= Global.gridSize)
        {
            Y = Methods.gridtoScreenCoordinateY(Global.gridSize);
        }
        }
        final AnchorPane devicePane = new AnchorPane();

        //Set the drag position.
        devicePane.setLayoutX(X);
        devicePane.setLayoutY(Y);

        //Set global variable for clicked device.
        if(propertyID > 0){
            Global.selectionInfo = name+"_"+deviceID +"," + tagName;
        }

        final Label id = new Label();
        id.setText(String.valueOf(deviceID));

        logger.log("Device added with id  ", deviceID, name, tagName);
        final String devIpName = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceIDIPAssignmentTypeMap().get(tagName);
        network.addNewDevice(devIpName, deviceID);
        devicePaneMap.put(deviceID, devicePane);

        if(setDevicename.equalsIgnoreCase("Gateway")){
            setDevicename= "6_LOWPAN_Gateway";
        }
        if(setDevicename.equalsIgnoreCase("Sensor")){
            setDevicename = "Wireless_Sensor";
        }
        Label sample = new Label(setDevicename);
        final VBox vBox = new VBox();
        double insectvalu = 20*(1-Global.zoomLevel);
		  if(Global.zoomLevel < 1){
			  vBox.setPadding(new Insets(insectvalu, 0, 0, insectvalu ));	
		  }
		  else{
			  vBox.setPadding(new Insets(0, 0, 0, 0 ));	
		  }
      //Set the device Icon and device name in grid

        final Label sample1 = new Label();
        
        if(!(Global.vanetFileread)){
        	
        	sample = new Label(setDevicename+"_"+deviceID);
        }              
        
        sample.setTextAlignment(TextAlignment.LEFT);

        if (!Global.deviceName) {

            sample.setText("  ");
        }

        if(Global.deviceIp){
            addIP(deviceID, sample);
        }

        if(Global.networkName.equalsIgnoreCase("5G_NR_mmWave"))
		  {		  
			  getIP(deviceID, tagName);     
		  }
        
        ContentDisplay contentDisplay = ContentDisplay.TOP;
        sample.setContentDisplay(contentDisplay);
        sample.setMnemonicParsing(false);


        final HBox hBox = new HBox();
        //Set the Image to the Device.
        ImageView imageView;
        Image image;

        // The custom-icon flag is cleared because the ID may have been reused from a removed
        // device that had its own icon.
        Global.changeIConDone[deviceID-1] = false;

        if (propertyID == -1) {

            //Set the drop device image with the Image from Toolbar icon
            imageView = new ImageView(SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(name));
            if (imageView.getImage() == null) {
                image = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(tagName);
                imageView.setImage(image);

            }
            

        } else {

            final DevicePropertyClass devicePropertyClass = getDevicePropertyObj(propertyID);
            image = devicePropertyClass.getDeviceImage();
            if(image.getHeight()==0.0){
                image = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(tagName);
            }
            imageView = new ImageView(image);

        }
        
        
        if(Global.zoomLevel < 1 && Methods.viewTypeGrid()){
          imageView.setFitHeight(40 * Global.zoomLevel);
          imageView.setFitWidth(40 * Global.zoomLevel);
        }
        else{
          imageView.setFitHeight(40);
          imageView.setFitWidth(40);
        }
        
          
        deviceimagefullpath.put(deviceID, SimulationMain.variablesObj.getToolbarObj().getDeviceIamgePath().get(tagName).substring(5));
        final String string = SimulationMain.variablesObj.getToolbarObj().getDeviceIamgePath().get(tagName).substring(5);
        string.lastIndexOf("\\");
        imageView.setSmooth(true);
        sample1.setGraphic(imageView);
        hBox.getChildren().add(sample1);
        hBox.getChildren().add(id);
        vBox.getChildren().add(hBox);
        vBox.getChildren().add(sample);
        devicePane.getChildren().add(vBox);
        deviceImageViewMap.put(deviceID, imageView);

        // Unlike the 3D variant, the tooltip coordinates are formatted to at most two decimal
        // places.
        final String tool = " "+sample.getText() + " (" + df2.format(Methods.screenToGridCoordinateX(X)) + ", " + df2.format(Methods.screenToGridCoordinateY(Y))  + ") ";
        final Tooltip tooltip = new Tooltip(tool);
        Tooltip.install(devicePane, tooltip);



        tooltip.setStyle(" -fx-background-color: rgba(255,255,255,1); -fx-text-fill: Black; -fx-background-radius:0px; -fx-border-width:1px; -fx-padding: 0 0 0 0; -fx-border-color:black; font-family: sans-serif;");

        // The pane is added to the 2D canvas before handlers and properties are set, so it appears
        // at once.
        pane.getChildren().add(devicePane);
        addDeviceActions(devicePane, name, tagName, deviceID,sample1);

        // Properties are built in the same way as in the 3D variant: a saved template copy, the
        // type defaults, or a paste copy.
        if (propertyID == -1) {
            if (DevicesPropertyData.savedDevicePropertyMap.containsKey(name)){
                final DevicePropertyClass devicePropertyClassObj = copyDeviceProp(DevicesPropertyData.savedDevicePropertyMap.get(name));
                addDeviceProperties(deviceID, devicePropertyClassObj, X, Y, name);
            } else {
            	
            	if(!(Global.networkName.equalsIgnoreCase("VANET") || Global.networkName.equalsIgnoreCase("LTE_VANET"))){
            		addDefaultDeviceProperties(deviceID, tagName, X, Y, name,imageView.getImage());

                }
                else 
                { 	
                	addDefaultDeviceProperties(deviceID, tagName, X, Y, setDevicename,imageView.getImage());
                	
                }  
            	
                
            }
        }  
        else {

            final DevicePropertyClass devicePropertyClassObj = copyDeviceProp(propertyID, Global.copyTabNumber);
            addDeviceProperties(deviceID, devicePropertyClassObj, X, Y, name);
            deviceimagefullpath.put(deviceID,deviceimagefullpath.get(propertyID));
            Global.changeIConDone[deviceID-1]=true;

        }
    }
    
    /**
     * Adds a device dropped on a satellite network. Positions are clamped to the longitude and
     * latitude extents of the grid, and the tooltip shows geographic values made by adding the
     * minimum longitude and latitude to the grid offset.
     */
    public void addDevice_sat(final String name,String setDevicename, final String tagName, Double X, Double Y, final int propertyID) {
        logger.logEvents(name,tagName,X,Y,propertyID);
        
        if(Global.limit>0)
        {
            if (totalDevice >= Global.limit) {

                return;

            }
        }

        //Check for device limit
        final Map<String, Integer> deviceLimits = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceLimit();
        if(deviceTypeSetMap.containsKey(tagName) && deviceLimits.get(tagName) > 0 &&  deviceLimits.get(tagName) <= deviceTypeSetMap.get(tagName).size() ){

        	final ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("LIMIT",deviceLimits.get(tagName).toString(), Methods.toNSCase(tagName),"Information");
            return;

        }


        if( !(deviceTypeSetMap.containsKey(tagName))) {

            deviceTypeSetMap.put(tagName,new TreeSet<>());

        }

        //Network pane , a Vbox was created with three element Label,Ip, ImageView.
        final int deviceID;
        deviceID = getNewDeviceID();
        totalDevice = totalDevice + 1;
        deviceTypeSetMap.get(tagName).add(deviceID);

        if(Methods.viewTypeGrid()){
        	
            // X is clamped against the longitude extent and Y against the latitude extent, so the
            // two axes may have different sizes, unlike the square clamp in the 2D variant.
            if(Methods.screenToGridCoordinateX(X) >= Global.getGridsize_long)
            {
                X = Methods.gridtoScreenCoordinateX(Global.getGridsize_long);
            }
            if(Methods.screenToGridCoordinateY(Y) >= Global.gridsize_lat)
            {
                Y = Methods.gridtoScreenCoordinateY(Global.gridsize_lat);
            }
        }
        final AnchorPane devicePane = new AnchorPane();


        //Set the drag position.
        devicePane.setLayoutX(X);
        devicePane.setLayoutY(Y);

        //Set global variable for clicked device.
        if(propertyID > 0){
            Global.selectionInfo = name+"_"+deviceID +"," + tagName;
        }

        final Label id = new Label();
        id.setText(String.valueOf(deviceID));

        logger.log("Device added with id  ", deviceID, name, tagName);
        final String devIpName = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceIDIPAssignmentTypeMap().get(tagName);
        network.addNewDevice(devIpName, deviceID);
        devicePaneMap.put(deviceID, devicePane);

        if(setDevicename.equalsIgnoreCase("Gateway")){
            setDevicename= "6_LOWPAN_Gateway";
        }
        if(setDevicename.equalsIgnoreCase("Sensor")){
            setDevicename = "Wireless_Sensor";
        }
        Label sample = new Label(setDevicename);
        final VBox vBox = new VBox();
        double insectvalu = 20*(1-Global.zoomLevel);
		  if(Global.zoomLevel < 1){
			  vBox.setPadding(new Insets(insectvalu, 0, 0, insectvalu ));	
		  }
		  else{
			  vBox.setPadding(new Insets(0, 0, 0, 0 ));	
		  }
      //Set the device Icon and device name in grid

        final Label sample1 = new Label();
        
        if(!(Global.vanetFileread)){
        	
        	sample = new Label(setDevicename+"_"+deviceID);
        }              
        
        sample.setTextAlignment(TextAlignment.LEFT);

        if (!Global.deviceName) {

            sample.setText("  ");
        }

        // No 5G IP collection is done here; satellite devices only get their IP lines appended to
        // the label.
        if(Global.deviceIp){
            addIP(deviceID, sample);
        }

     
        
        ContentDisplay contentDisplay = ContentDisplay.TOP;
        sample.setContentDisplay(contentDisplay);
        sample.setMnemonicParsing(false);


        final HBox hBox = new HBox();
        //Set the Image to the Device.
        ImageView imageView;
        Image image;

        Global.changeIConDone[deviceID-1] = false;

        if (propertyID == -1) {

            //Set the drop device image with the Image from Toolbar icon
            imageView = new ImageView(SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(name));
            if (imageView.getImage() == null) {
                image = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(tagName);
                imageView.setImage(image);

            }
            

        } else {

            final DevicePropertyClass devicePropertyClass = getDevicePropertyObj(propertyID);
            image = devicePropertyClass.getDeviceImage();
            if(image.getHeight()==0.0){
                image = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(tagName);
            }
            imageView = new ImageView(image);

        }

        
        if(Global.zoomLevel < 1 && Methods.viewTypeGrid()){
          imageView.setFitHeight(40 * Global.zoomLevel);
          imageView.setFitWidth(40 * Global.zoomLevel);
        }
        else{
          imageView.setFitHeight(40);
          imageView.setFitWidth(40);
        }
        
          
        deviceimagefullpath.put(deviceID, SimulationMain.variablesObj.getToolbarObj().getDeviceIamgePath().get(tagName).substring(5));
        final String string = SimulationMain.variablesObj.getToolbarObj().getDeviceIamgePath().get(tagName).substring(5);
        string.lastIndexOf("\\");
        imageView.setSmooth(true);
        sample1.setGraphic(imageView);
        hBox.getChildren().add(sample1);
        hBox.getChildren().add(id);
        vBox.getChildren().add(hBox);
        vBox.getChildren().add(sample);
        devicePane.getChildren().add(vBox);
        deviceImageViewMap.put(deviceID, imageView);
        
        
        double x_satellite,y_satellite;
        double x =  Methods.screenToGridCoordinateX(X);
        double y =  Methods.screenToGridCoordinateY(Y);
        
        // For example, with Global.min_longitude -10 and a grid X of 25 the tooltip shows a
        // longitude of 15.
        x_satellite = x + Global.min_longitude;
        y_satellite = y + Global.min_latitude;

        final String tool = " "+sample.getText() + " (" + df2.format(x_satellite) + ", " + df2.format(y_satellite)  + ") ";
        final Tooltip tooltip = new Tooltip(tool);
        Tooltip.install(devicePane, tooltip);



        tooltip.setStyle(" -fx-background-color: rgba(255,255,255,1); -fx-text-fill: Black; -fx-background-radius:0px; -fx-border-width:1px; -fx-padding: 0 0 0 0; -fx-border-color:black; font-family: sans-serif;");

        // The pane goes on the 2D canvas, since satellite placement is only done in 2D views.
        pane.getChildren().add(devicePane);
        addDeviceActions(devicePane, name, tagName, deviceID,sample1);

        // Property creation matches the other drop variants; addDefaultDeviceProperties and
        // addDeviceProperties add the minimum longitude and latitude again when they store geo
        // coordinates.
        if (propertyID == -1) {
            if (DevicesPropertyData.savedDevicePropertyMap.containsKey(name)){
                final DevicePropertyClass devicePropertyClassObj = copyDeviceProp(DevicesPropertyData.savedDevicePropertyMap.get(name));
                addDeviceProperties(deviceID, devicePropertyClassObj, X, Y, name);
            } else {
            	
            	if(!(Global.networkName.equalsIgnoreCase("VANET") || Global.networkName.equalsIgnoreCase("LTE_VANET"))){
            		addDefaultDeviceProperties(deviceID, tagName, X, Y, name,imageView.getImage());

                }
                else 
                { 	
                	addDefaultDeviceProperties(deviceID, tagName, X, Y, setDevicename,imageView.getImage());
                	
                }  
            	
                
            }
        }  
        else {

            final DevicePropertyClass devicePropertyClassObj = copyDeviceProp(propertyID, Global.copyTabNumber);
            addDeviceProperties(deviceID, devicePropertyClassObj, X, Y, name);
            deviceimagefullpath.put(deviceID,deviceimagefullpath.get(propertyID));
            Global.changeIConDone[deviceID-1]=true;

        }
    }
    

    /**
     * Load the already created network file. Device added in network file.
     * @param deviceProperty DevicePropertyClass object.
     * @param addNetwork Add to Network Based on the Value.
     */
    public void addDevice(final DevicePropertyClass deviceProperty ,  boolean addNetwork) {

        // Builds the pane for a device that already has a property object, used when a saved
        // network is loaded (addNetwork true) and when panes are rebuilt after zoom or position
        // changes (addNetwork false). The stored ID is used as given and none is taken from the
        // queue, so after loading a file resetDeviceIDPriorityQueue has to bring the queue into
        // line with the loaded IDs.
        final int deviceID = deviceProperty.getDevID();

        // The global cap only stops first-time loads; rebuilding existing panes is never blocked
        // by it.
        if(Global.limit>0) {
            if (totalDevice >= Global.limit && addNetwork) {

                return;

            }
        }

        final String tagName = deviceProperty.getTypeOfDev();

        //Check for device limit
        final Map<String, Integer> deviceLimits = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceLimit();
        // Uses a strict comparison because the set may not yet hold this ID, so a load stops only
        // when the type already has more devices than its limit; the static limit flag turns this
        // check off for the rest of the session after it fires once.
        if(deviceTypeSetMap.containsKey(tagName) && deviceLimits.get(tagName) > 0 &&  deviceLimits.get(tagName) < deviceTypeSetMap.get(tagName).size() && limit ){

            limit = false;
            return;

        }


        if( !(deviceTypeSetMap.containsKey(tagName))) {

            deviceTypeSetMap.put(tagName,new TreeSet<>());

        }
        // Adding to a set is idempotent, so rebuilding a pane does not count the device twice
        // toward its type limit.
        deviceTypeSetMap.get(tagName).add(deviceID);

        // gNB counting only happens on first load; rebuilds must not add to the count again.
        if(tagName.equalsIgnoreCase("LTE_gNB")&& addNetwork) 
		{	
        	Global.gnbCount =Global.gnbCount+1;        
		}
        
        if(tagName.equalsIgnoreCase("LTE_eNB")&& addNetwork && (!(Global.nsaoption.equalsIgnoreCase("OPTION_4"))) && (!(Global.nsaoption.equalsIgnoreCase("OPTION_7"))))
		{	
        	Global.gnbCount =Global.gnbCount+1;        
		}
        
        final AnchorPane devicePane = new AnchorPane();
        double x,y;
        
        // Satellite networks treat stored longitude and latitude as the grid position; the
        // building check below still uses the stored X and Y.
        if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
        {
        	x = Methods.gridtoScreenCoordinateX(Double.valueOf(deviceProperty.getLongitude()));
            y = Methods.gridtoScreenCoordinateY(Double.valueOf(deviceProperty.getLatitude()));
        }
        else
        {
        	x =  Methods.gridtoScreenCoordinateX(Double.parseDouble(deviceProperty.getXCord()));
        	y =  Methods.gridtoScreenCoordinateY(Double.parseDouble(deviceProperty.getYCord()));
        }

        validator.isPositionInsideBuilding(deviceID, Double.parseDouble(deviceProperty.getXCord()), Double.parseDouble(deviceProperty.getYCord()));


        double z =0;
        final Label id = new Label();
        id.setText(String.valueOf(deviceProperty.getDevID()));
        
        // In the 3D view the grid position is converted to cube units with totalSize; unlike the
        // 3D drop path, Z is also shifted by 20. For example, with totalSize 700, gridSize 100 and
        // X, Y, Z all 50: x = 350-20-350 = -20, y = 350-(350+20) = -20, z = 350-(350+20) = -20.
        if(Methods.viewType3DGrid())
		{
        	
          x = Double.parseDouble(deviceProperty.getXCord());
          y =  Double.parseDouble(deviceProperty.getYCord());
          z =  Double.parseDouble(deviceProperty.getZCord());

        //Convert it to screen value.
          x = x * totalSize/Global.gridSize;
          y = y * totalSize/Global.gridSize;
          z = z * totalSize/Global.gridSize;

        //Get lower right corner of the screen.
          x = x - 20;
          y = y + 20;
          z = z + 20;
          int size = totalSize/2;


          x = x - size;
          y = size - y;
          z = size - z;

      //Set the value to screen co-ordinate of device.
          devicePane.setLayoutX(x);
          devicePane.setLayoutY(y);
          devicePane.setTranslateZ(z);
		}
        else
        {
        	//Set the drag position.
            devicePane.setLayoutX(x);
            devicePane.setLayoutY(y);	
        }
        
        // The tooltip reads the position back through screenToGrid, so its values come from the
        // converted coordinates rather than the stored strings.
        final String tool = " "+deviceProperty.getDeviceName() + " (" + df2.format(Methods.screenToGridCoordinateX(x)) + ", " + df2.format(Methods.screenToGridCoordinateY(y))  + ") ";
        final Tooltip tooltip = new Tooltip(tool);
        Tooltip.install(devicePane, tooltip);

        tooltip.setStyle(" -fx-background-color: rgba(255,255,255,1); -fx-text-fill: Black; -fx-background-radius:0px; -fx-border-width:1px; -fx-padding: 0 0 0 0; -fx-border-color:black; font-family: sans-serif;");

        // The map entry is replaced, not merged; callers that rebuild must remove the old pane
        // from the scene themselves, as refreshZoom and changeDevicePosition do.
        devicePaneMap.put(deviceID, devicePane);
        final String devIpName = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceIDIPAssignmentTypeMap().get(tagName);
        if(addNetwork)
            network.addNewDevice(devIpName, deviceID);

        // Global.cubeNode is copied into the field here, so refreshZoom can later remove panes of
        // an Open_Network from it.
        if(Methods.viewType3DGrid()) {
            cubeNode = Global.cubeNode;
            cubeNode.getChildren().add(devicePane);
        }
        else {
            pane.getChildren().add(devicePane);
        }

        // The label shows the stored device name as saved, without the "_ID" suffix that drop
        // variants append.
        final Label sample = new Label(deviceProperty.getDeviceName());
        final Label sample1 = new Label();
        final VBox vBox = new VBox();
        double insectvalu = 20*(1-Global.zoomLevel);
		  if(Global.zoomLevel < 1){
			  vBox.setPadding(new Insets(insectvalu, 0, 0, insectvalu ));	
		  }
		  else{
			  vBox.setPadding(new Insets(0, 0, 0, 0 ));	
		  }
        sample.setTextAlignment(TextAlignment.LEFT);

        if (!Global.deviceName) {

            sample.setText("  ");
        }

        if(Global.deviceIp){
            addIP(deviceID, sample);
        }

        if(Global.networkName.equalsIgnoreCase("5G_NR_mmWave"))
		  {		  
			  getIP(deviceID, tagName);     
		  }

        // With VLAN display on, switch labels also get their VLAN IDs appended.
        if(Global.vlanID){
            addVlan(deviceID, sample);
        }

        final ContentDisplay contentDisplay = ContentDisplay.TOP;
        sample.setContentDisplay(contentDisplay);
        sample.setMnemonicParsing(false);

        if(Global.isRadioRange[deviceID-1]){


        }

        Image image = deviceProperty.getDeviceImage();

        // On rebuild an image that never loaded (height 0) is replaced by the type's toolbar image
        // and written back, so later rebuilds start from a usable image.
        if(image.getHeight()==0.0 && !(addNetwork)){

            image = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(tagName);
            deviceProperty.setDeviceImage(image);

        }

        ImageView imageView;
        imageView = new ImageView(image);

     // On first load of an Open_Network the device's stored icon path is tried: if the file exists
     // it is read through ImageIO, converted to an FX image, stored and flagged as custom; if not,
     // the toolbar image is used and the custom flag cleared; an IOException is printed and the
     // earlier image kept.
     if(Global.networkType.equalsIgnoreCase("Open_Network") && addNetwork )
          {

        	 File file = new File(deviceProperty.getDevice_Image_Path());

        	 if(file.exists())
        	 {
        		 try {

                     final BufferedImage bf = ImageIO.read(file);
                     image = SwingFXUtils.toFXImage(bf, null);
                     final ImageView imageView1;
                     imageView1 = new ImageView(image);
                     deviceimagefullpath.put(deviceID, deviceProperty.getDevice_Image_Path());
                     Global.changeIConDone[deviceID-1]=true;
                     imageView = imageView1;
                     deviceProperty.setDeviceImage(image);


                 } catch (IOException e) {
                     e.printStackTrace();
                 }
        	 }
        	 else
        	 {
        		 image = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(tagName);
                 deviceProperty.setDeviceImage(image);
                 final ImageView imageView1;
                 imageView1 = new ImageView(image);
                 imageView = imageView1;
                 Global.changeIConDone[deviceID-1] = false;
        	 }

          }
        
        if(Global.zoomLevel < 1 && Methods.viewTypeGrid()){
            imageView.setFitHeight(40 * Global.zoomLevel);
            imageView.setFitWidth(40 * Global.zoomLevel);
          }
          else{
            imageView.setFitHeight(40);
            imageView.setFitWidth(40);
        }


        // Devices without a custom icon get the toolbar path, so a saved path is replaced whenever
        // no custom icon was loaded.
        if(!Global.changeIConDone[deviceID-1]){

            deviceimagefullpath.put(deviceID, SimulationMain.variablesObj.getToolbarObj().getDeviceIamgePath().get(tagName).substring(5));

        }

        final String string = SimulationMain.variablesObj.getToolbarObj().getDeviceIamgePath().get(tagName).substring(5);
        string.lastIndexOf("\\");
        imageView.setSmooth(true);
        sample1.setGraphic(imageView);

        final HBox hBox = new HBox();
        hBox.getChildren().add(sample1);
        hBox.getChildren().add(id);
        vBox.getChildren().add(hBox);
        vBox.getChildren().add(sample);
        devicePane.getChildren().add(vBox);

        deviceImageViewMap.put(deviceID, imageView);
        addDeviceActions(devicePane, deviceProperty.getDeviceName(),deviceProperty.getTypeOfDev(), deviceID,sample1);

        // Clears every selection highlight, so a rebuilt pane does not leave a highlight behind at
        // its old place.
        dropObj.getMethodsObj().removeAllNodeHighLight();




    }


    /**
     * Load the already created network file. Device added in network file.
     * @param deviceProperty DevicePropertyClass object.
     * @param addNetwork Add to Network Based on the Value.
     */
    public void addDevice_sat(final DevicePropertyClass deviceProperty,  boolean addNetwork) {
        // Builds the pane for an existing satellite-network device from its stored longitude and
        // latitude, on load (addNetwork true) or on rebuild (false). It mirrors the other load
        // variant but does no gNB counting and no 5G IP collection, and unlike it, shows a dialog
        // when a type is over its limit.
        final int deviceID = deviceProperty.getDevID();

        if(Global.limit>0) {
            if (totalDevice >= Global.limit && addNetwork) {

                return;

            }
        }

        final String tagName = deviceProperty.getTypeOfDev();

        //Check for device limit
        final Map<String, Integer> deviceLimits = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceLimit();
        // Same one-shot, strictly-over-limit check as the other load variant, but here the user
        // sees an error dialog naming the limit and the version.
        if(deviceTypeSetMap.containsKey(tagName) && deviceLimits.get(tagName) > 0 &&  deviceLimits.get(tagName) < deviceTypeSetMap.get(tagName).size() && limit ){

            final ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog2("Error","Device limit reached","NetSim currently supports a maximum of"+deviceLimits.get(tagName).toString()+" \ndevices in "+ Methods.toNSCase(Global.versionName)+" version");
            limit = false;
            return;

        }


        if( !(deviceTypeSetMap.containsKey(tagName))) {

            deviceTypeSetMap.put(tagName,new TreeSet<>());

        }
        deviceTypeSetMap.get(tagName).add(deviceID);


       
        final AnchorPane devicePane = new AnchorPane();
        
        double x,y;
        
        x = Methods.gridtoScreenCoordinateX(Double.valueOf(deviceProperty.getLongitude()));
        y = Methods.gridtoScreenCoordinateY(Double.valueOf(deviceProperty.getLatitude())); 
        double x_sat,y_sat;
        
         // The screen position has the screen position that the minimum longitude and latitude
         // would have subtracted from it, so panes are laid out relative to the lower bounds of
         // the map.
         x_sat = x - Methods.gridtoScreenCoordinateX(Global.min_longitude);
         y_sat = y - Methods.gridtoScreenCoordinateY(Global.min_latitude); 
        
        double z =0;
        final Label id = new Label();
        id.setText(String.valueOf(deviceProperty.getDevID()));
        
        
        	//Set the drag position.
            devicePane.setLayoutX(x_sat);
            devicePane.setLayoutY(y_sat);	
        
        
        // The tooltip uses the values before that subtraction, so it shows the stored geographic
        // position.
        final String tool = " "+deviceProperty.getDeviceName() + " (" + df2.format(Methods.screenToGridCoordinateX(x)) + ", " + df2.format(Methods.screenToGridCoordinateY(y))  + ") ";
        final Tooltip tooltip = new Tooltip(tool);
        Tooltip.install(devicePane, tooltip);

        tooltip.setStyle(" -fx-background-color: rgba(255,255,255,1); -fx-text-fill: Black; -fx-background-radius:0px; -fx-border-width:1px; -fx-padding: 0 0 0 0; -fx-border-color:black; font-family: sans-serif;");

        devicePaneMap.put(deviceID, devicePane);
        final String devIpName = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceIDIPAssignmentTypeMap().get(tagName);
        if(addNetwork)
            network.addNewDevice(devIpName, deviceID);

        if(Methods.viewType3DGrid()) {
            Global.cubeNode.getChildren().add(devicePane);
        }
        else {
            pane.getChildren().add(devicePane);
        }

        final Label sample = new Label(deviceProperty.getDeviceName());
        final Label sample1 = new Label();
        final VBox vBox = new VBox();
        double insectvalu = 20*(1-Global.zoomLevel);
		  if(Global.zoomLevel < 1){
			  vBox.setPadding(new Insets(insectvalu, 0, 0, insectvalu ));	
		  }
		  else{
			  vBox.setPadding(new Insets(0, 0, 0, 0 ));	
		  }
        sample.setTextAlignment(TextAlignment.LEFT);

        if (!Global.deviceName) {

            sample.setText("  ");
        }

        if(Global.deviceIp){
            addIP(deviceID, sample);
        }
        
        

        if(Global.vlanID){
            addVlan(deviceID, sample);
        }

        final ContentDisplay contentDisplay = ContentDisplay.TOP;
        sample.setContentDisplay(contentDisplay);
        sample.setMnemonicParsing(false);

        if(Global.isRadioRange[deviceID-1]){


        }

        Image image = deviceProperty.getDeviceImage();

        if(image.getHeight()==0.0 && !(addNetwork)){

            image = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(tagName);
            deviceProperty.setDeviceImage(image);

        }

        ImageView imageView;
        imageView = new ImageView(image);

        // Open_Network icon loading on first load works as in the other load variant.
        if(Global.networkType.equalsIgnoreCase("Open_Network") && addNetwork )
        {

       	 File file = new File(deviceProperty.getDevice_Image_Path());

       	 if(file.exists())
       	 {
       		 try {

                 final BufferedImage bf = ImageIO.read(file);
                 image = SwingFXUtils.toFXImage(bf, null);
                 final ImageView imageView1;
                 imageView1 = new ImageView(image);
                 deviceimagefullpath.put(deviceID, deviceProperty.getDevice_Image_Path());
                 Global.changeIConDone[deviceID-1]=true;
                 imageView = imageView1;
                 deviceProperty.setDeviceImage(image);


             } catch (IOException e) {
                 e.printStackTrace();
             }
       	 }
       	 else
       	 {
       		 image = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().get(tagName);
                deviceProperty.setDeviceImage(image);
                final ImageView imageView1;
                imageView1 = new ImageView(image);
                imageView = imageView1;
                Global.changeIConDone[deviceID-1] = false;
       	 }

        }
        
        if(Global.zoomLevel < 1 && Methods.viewTypeGrid()){
          imageView.setFitHeight(40 * Global.zoomLevel);
          imageView.setFitWidth(40 * Global.zoomLevel);
        }
        else{
          imageView.setFitHeight(40);
          imageView.setFitWidth(40);
      }


        if(!Global.changeIConDone[deviceID-1]){

            deviceimagefullpath.put(deviceID, SimulationMain.variablesObj.getToolbarObj().getDeviceIamgePath().get(tagName).substring(5));

        }

        final String string = SimulationMain.variablesObj.getToolbarObj().getDeviceIamgePath().get(tagName).substring(5);
        string.lastIndexOf("\\");
        imageView.setSmooth(true);
        sample1.setGraphic(imageView);

        final HBox hBox = new HBox();
        hBox.getChildren().add(sample1);
        hBox.getChildren().add(id);
        vBox.getChildren().add(hBox);
        vBox.getChildren().add(sample);
        devicePane.getChildren().add(vBox);

        deviceImageViewMap.put(deviceID, imageView);
        addDeviceActions(devicePane, deviceProperty.getDeviceName(),deviceProperty.getTypeOfDev(), deviceID,sample1);

        dropObj.getMethodsObj().removeAllNodeHighLight();




    }

    /**
     * Returns the live map, so callers that change it change this canvas's icon paths.
     */
    public Map<Integer, String> getDeviceimagefullpath() {
        return deviceimagefullpath;
    }

    /**
     * Add actions to the device such has drag,double click and right click.
     * @param devicePane GUI Pane object
     * @param name  Name of the Device
     * @param tagName Type of Device
     * @param deviceID Id of the Device
     * @param sample1 Label holding the device icon
     */
    private void addDeviceActions(final AnchorPane devicePane, final String name, final String tagName, final int deviceID,final Label sample1) {

        // Every pane gets the shared drag-start filter; drag and release filters that move the
        // pane are only added in 2D views, with satellite variants for satellite networks, so
        // panes in the 3D view cannot be dragged.
        devicePane.addEventFilter(MouseEvent.MOUSE_PRESSED, Methods.DragStart);
        if(!Methods.viewType3DGrid()){
        	if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
        	{	
        		devicePane.addEventFilter(MouseEvent.MOUSE_DRAGGED,Methods.DragStop_sat);
        		devicePane.addEventFilter(MouseEvent.MOUSE_RELEASED, Methods.DragRelease_sat);
        	}
        	else
        	{
        		devicePane.addEventFilter(MouseEvent.MOUSE_DRAGGED,Methods.DragStop);
            	devicePane.addEventFilter(MouseEvent.MOUSE_RELEASED, Methods.DragRelease);
        	}
        	
        }
        
        // A primary double-click with no toolbar tool selected opens the property editor: the
        // type's XML template is copied, filled from the device's current properties including
        // interface 1, and passed to a new PropertyClass UI.
        devicePane.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {



                if(ex.isPrimaryButtonDown() && ex.getClickCount() == 2 && Global.selection == Enums.toolBarSelection.None){
                    System.out.println("Success Double Clicked");
                    final Map<String, ArrayList<xmlNode>> map = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDevicePropertyDataMap();
                    final CopyXml copyXml = new CopyXml();
                    final ArrayList<xmlNode> list = copyXml.list(map.get(tagName));
                    final PropertyClass propertyClass = new PropertyClass();

                    propertyClass.setDropObject(dropObj);

                    final DevicePropertyClass devicePropertyClassObj = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(deviceID);
                    propertyClass.setDevice(devicePropertyClassObj);
                    devicePropertyClassObj.updateXmlList(list,null);
                    devicePropertyClassObj.updateXmlListInterface(list, 1, null, null, null);
                    propertyClass.createUI(list, tagName,true);

                }
        
        });
        //implement right click on mouse
        devicePane.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {
            // A secondary press loads the options menu from options.fxml, passes the device's ID,
            // pane, name and tag to its controller, shows it as a popup at the press point and
            // consumes the event.
            if (ex.isSecondaryButtonDown()) {

                VBox root = new VBox();
                root.setLayoutX(ex.getX());
                root.setLayoutY(ex.getY());

                FXMLLoader loader = new FXMLLoader();
                loader.setLocation(DeviceDrop.class.getResource("Options/options.fxml"));

                try {
                    root = loader.load();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final JFXPopup popup = new JFXPopup(root);
                final optionsController optionMenu = loader.getController();
                optionMenu.initialize(deviceID, devicePane, name, tagName, popup);

                popup.show(devicePane, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, ex.getX(), ex.getY());
                ex.consume();
            }

            // A primary press clears any multi-selection and highlights this device; it also
            // becomes the single selection, except that on 5G mmWave networks IDs 1 to 6 and on
            // LTE networks ID 1 are highlighted but never stored as the single selection.
            if (ex.isPrimaryButtonDown()) {

                if(devicePaneMap.containsKey(deviceID)){

                    if(Variables.MultipleSelectDeviceList != null) {
                        Variables.MultipleSelectDeviceList.clear();
                    }
                    dropObj.getMethodsObj().addNodeHighlight(devicePaneMap.get(deviceID));

                    if(Global.networkName.equalsIgnoreCase("5G_NR_mmWave"))       {
                        if (deviceID > 6) {

                            Variables.SingleSelectDevice = deviceID;

                        }
                    }
                    else if(Global.networkName.equalsIgnoreCase("LTE"))
                    {
                    	if (deviceID > 1) {

                            Variables.SingleSelectDevice = deviceID;

                        }
                    }
                    else{

                        Variables.SingleSelectDevice = deviceID;

                    }
                }
                ex.consume();
            }

            // Links are redrawn on every press on a device, whichever button was used.
            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().redrawAllLinks();

        });

        // The first drag event removes the highlight so it does not stay at the old place; every
        // drag marks that a click happened.
        devicePane.addEventFilter(MouseEvent.MOUSE_DRAGGED, ex -> {

            if(!dragStarted) {

                dropObj.getMethodsObj().removeNodeHighlight(devicePane);

            }

            dragStarted = true;
            Global.isClickHappen = true;

        });

        // On release the pane's position is converted back to grid units and stored: satellite
        // networks store longitude and latitude (grid offset plus minimum bounds) and keep
        // altitude and ellipsoid, and other 2D networks store X and Y and keep Z; nothing is
        // stored in the 3D view.
        devicePane.addEventFilter(MouseEvent.MOUSE_RELEASED, ex -> {

            String x = String.valueOf(Methods.screenToGridCoordinateX(devicePane.getLayoutX()));
            String y = String.valueOf(Methods.screenToGridCoordinateY(devicePane.getLayoutY()));
           
           
           double x_sat,y_sat;
            
            x_sat = Double.valueOf(x)+Global.min_longitude;
            y_sat = Double.valueOf(y)+Global.min_latitude;
            if(!(Methods.viewType3DGrid())) {
            	if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
            	{
            		getDevicePropertyObj(deviceID).setgeoCoordinates(String.valueOf(x_sat),String.valueOf(y_sat),getDevicePropertyObj(deviceID).getAltitude(),getDevicePropertyObj(deviceID).getEllipsoid());
            	}
            	else
            	{
            		 getDevicePropertyObj(deviceID).setCoordinates(x, y, getDevicePropertyObj(deviceID).getZCord());
            	}
               
            }

            // Applications and this device's links are redrawn only after a real drag, then the
            // flag is reset for the next press.
            if (dragStarted) {

                dropObj.getAppDropObj().drawApplicaion();
            	dropObj.getLinkDropObj().redrawLinks(deviceID);
                dragStarted = false;

            }
             // Radio ranges are refreshed and the building check repeated after every release,
             // even one without movement.
             refreshRadiorRange();
             logger.log(Methods.screenToGridCoordinateY(devicePane.getLayoutY()));

             validator.isPositionInsideBuilding(deviceID, Methods.screenToGridCoordinateX(devicePane.getLayoutX()), Methods.screenToGridCoordinateY(devicePane.getLayoutY()));


        });
    }

    /**
     * Add actions to the device option.
     * @param currDevId ID of the Device
     * @param devicePane GUI Pane object
     * @param optionVbox Box that receives the option labels
     * @param name  Name of the Device
     * @param tagName Type of Device
     * @param popup One of the option item.
     */
    public void addDeviceOption(final int currDevId,final AnchorPane devicePane, final VBox optionVbox, final String name, final String tagName, final JFXPopup popup) {

        // Fills the options popup for a device type. The type's option string acts as a set of
        // flags; only its first character is read here, and '1' adds a Properties entry, so the
        // string must not be empty.
        logger.logEvents(currDevId,devicePane,optionVbox,name,tagName,popup);

        optionVbox.setPadding(new Insets(10.0));
        optionVbox.setSpacing(5.0);

        final String options = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceOptions().get(tagName);

        if(options.charAt(0) == '1') {

            final Label properties = new Label("Properties");
            // The Properties entry opens the same editor as a double-click, using this canvas's
            // property map, and closes the popup.
            properties.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {

                final Map<String, ArrayList<xmlNode>> map = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDevicePropertyDataMap();
                final CopyXml copyXml = new CopyXml();
                final ArrayList<xmlNode> list = copyXml.list(map.get(tagName));
                final PropertyClass propertyClass = new PropertyClass();

                propertyClass.setDropObject(dropObj);

                final DevicePropertyClass devicePropertyClassObj = devicePropertyClassMap.get(currDevId);
                propertyClass.setDevice(devicePropertyClassObj);
                devicePropertyClassObj.updateXmlList(list,null);
                devicePropertyClassObj.updateXmlListInterface(list, 1, null, null, null);
                propertyClass.createUI(list, tagName,true);
                popup.hide();

            });

            Methods.optionFieldProperties(properties, optionVbox);

        }
    }

    /**
     * Hides the popup, then runs the command-line executable in Global.binFolder with Name as its
     * argument on a daemon thread, so the UI thread is not blocked and the thread does not keep
     * the JVM alive; any exception is only logged.
     */
    public void getCMDFunction(String Name , JFXPopup popup)
    {
        final Label networcmdcon = new Label("NetSim Console");

        popup.hide();
        final Runnable task = () -> {
            String cmd = Global.binFolder + File.separator + "NetSimCLI.exe" + " " + Name;
            try {
                processCall p = new processCall();
                p.myprocess(cmd, 1);
            } catch (Exception e) {
                logger.log((Object[]) e.getStackTrace());
            }
        };
        final Thread backgroundThread = new Thread(task);
        backgroundThread.setDaemon(true);
        backgroundThread.start();
    }

    /**
     * Add the default property of the devices in device property class.
     * @param id ID of the Device
     * @param typeOfDev  Type of Device
     * @param X X screen co-ordinate of Device
     * @param Y Y screen co-ordinate of Device
     * @param name Name of the Device
     * @param deviceImage from where we are loading image.
     */
    private void addDefaultDeviceProperties(final int id,final String typeOfDev,final Double X,final Double Y ,final String name,final Image deviceImage) {

        // Creates a property object from the type's XML template for a newly dropped device,
        // converts the drop position to grid units, stores coordinates suited to the network type,
        // then registers the object and an empty interface connection map under the ID.
        logger.logEvents(id,typeOfDev,X,Y,name);

        final DevicePropertyClass deviceProperty = new DevicePropertyClass(typeOfDev,deviceImage);
        deviceProperty.setDefaultDeviceName(name);
        deviceProperty.setDevID(id);
        deviceProperty.createDevProp(SimulationMain.variablesObj.getDevicesPropertyDataObj().getDevicePropertyDataMap().get(typeOfDev), null);

        // Name setup and VANET-specific adjustments run after the template is loaded, since they
        // work on the created properties.
        deviceProperty.setNameDevice();
        deviceProperty.vanetSpecific();

        Double X1, Y1;
        X1 = Methods.screenToGridCoordinateX(X);
        Y1 = Methods.screenToGridCoordinateY(Y);

        double x_sat,y_sat;

        // Geo coordinates are the grid offset plus the minimum bounds; for example, with
        // min_latitude 5 a grid Y of 20 is stored as latitude 25.
        x_sat = X1 + Global.min_longitude;
        y_sat = Y1 + Global.min_latitude;


        if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")){
        	// Satellites get the fixed altitude string shown and every other satellite-network
        	// device gets "0"; both use the "SPHERE" ellipsoid.
        	if(typeOfDev.equalsIgnoreCase("SATELLITE"))
            {
            	 deviceProperty.setgeoCoordinates(String.valueOf(x_sat),String.valueOf(y_sat),"35768000" , "SPHERE");
            }
            else{
           	 deviceProperty.setgeoCoordinates(String.valueOf(x_sat),String.valueOf(y_sat),"0" , "SPHERE");
            }
           
       }
        else
        {
        	// UWAN devices start at Z "-100"; other networks start at Z "0".
        	if(Global.networkName.equalsIgnoreCase("UWAN"))
            {
            	
                 deviceProperty.setCoordinates(X1.toString(),Y1.toString(),"-100");
            	
            }else
            {
            	 deviceProperty.setCoordinates(X1.toString(),Y1.toString(),"0");
            }
            
        }
       
        devicePropertyClassMap.put(id, deviceProperty);

        // The empty connection map must exist before addInterfaceToDICMap or addConnectionToDICMap
        // are called for this ID, since both read the inner map without a null check.
        addDeviceToDICMap(id);

    }

    /**
     * Get the device property class from saved properties.
     * @param id ID of the Device
     * @param deviceProperty assign device property data to deviceProperty.
     * @param X X co-ordinate of Device
     * @param Y Y co-ordinate of Device
     * @param name Name of the Device
     */
    private void addDeviceProperties(final int id,final DevicePropertyClass deviceProperty,final Double X,final Double Y,final String name) {

        // Puts a copied property object (from a saved template or a paste) under the new ID,
        // renames it, and overwrites its coordinates with the drop position; unlike the default
        // path, non-satellite devices always get Z "0" here, with no UWAN case.
        logger.logEvents(id,deviceProperty,X,Y,name);

        deviceProperty.setDefaultDeviceName(name);
        deviceProperty.setDevID(id);
        deviceProperty.setNameDevice();

        Double X1, Y1;
        X1 = Methods.screenToGridCoordinateX(X);
        Y1 = Methods.screenToGridCoordinateY(Y);

        // For satellite networks the grid offset plus the minimum bounds is stored as
        // longitude/latitude.
        if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")){
         	if(deviceProperty.getTypeOfDev().equalsIgnoreCase("SATELLITE"))
             {
             	 deviceProperty.setgeoCoordinates(String.valueOf(X1 + Global.min_longitude),String.valueOf(Y1 + Global.min_latitude),"35768000" , "SPHERE");
             }
             else{
            	 deviceProperty.setgeoCoordinates(String.valueOf(X1 + Global.min_longitude),String.valueOf(Y1 + Global.min_latitude),"0" , "SPHERE");
             }
            
        }
         else
         {
        	 deviceProperty.setCoordinates(X1.toString(),Y1.toString(),"0");
         }
        // The copy is registered and its connection map created empty, so copied interfaces start
        // with no links.
        devicePropertyClassMap.put(id, deviceProperty);
        addDeviceToDICMap(id);
    }

    /**
     * Copy device property from device property class.
     * @param copyDevId Device ID of the copy device.
     * @param tabNumber Get the drop object with it's tab number.
     * @return deviceProperty
     */
    private DevicePropertyClass copyDeviceProp(final int copyDevId, final int tabNumber) {

        // Builds a new property object from an existing device: from another tab's Drop when the
        // copy tab differs from this one, otherwise from this canvas; the new object is filled
        // through makeCopyOfDeviceProp.
        logger.logEvents(copyDevId,tabNumber);

        DevicePropertyClass deviceProperty,propertyObj;
        String typeOfDevice;

        if(tabNumber != this.tabNumber){

            final Drop obj = SimulationMain.variablesObj.getDropObj(tabNumber);
            propertyObj = obj.getDeviceProperty(copyDevId);
            typeOfDevice = propertyObj.getTypeOfDev();
            deviceProperty = new DevicePropertyClass(typeOfDevice,propertyObj.getDeviceImage());
            deviceProperty.makeCopyOfDeviceProp(propertyObj);

        } else {

            propertyObj = getDevicePropertyObj(copyDevId);
            deviceProperty = new DevicePropertyClass(propertyObj.getTypeOfDev(),propertyObj.getDeviceImage());
            deviceProperty.makeCopyOfDeviceProp(devicePropertyClassMap.get(copyDevId));

        }

        return deviceProperty;
    }

    /**
     * Same copy for a saved template object, used when a saved device is dropped from the toolbar.
     */
    private DevicePropertyClass copyDeviceProp(final DevicePropertyClass Obj) {

        DevicePropertyClass deviceProperty;
        deviceProperty = new DevicePropertyClass(Obj.getTypeOfDev(),Obj.getDeviceImage());
        deviceProperty.makeCopyOfDeviceProp(Obj);

        return deviceProperty;
    }
    
    public void removeDeviceInterface(final int deviceID, final int interfaceID){
    	// Interface removals for the device being removed are skipped; for other devices the
    	// interface is removed from both the property object and the connection map, and unknown
    	// device IDs are ignored.
    	logger.logEvents(deviceID,interfaceID);
    	if(deviceID==tempDeviceRemoveId) return; // skip the device that is currently being removed
    	if(devicePropertyClassMap.containsKey(deviceID))
    	{
    	devicePropertyClassMap.get(deviceID).removeInterface(interfaceID);
        removeInterfaceFromDICMap(deviceID, interfaceID);
    	}
    }
    
    /**
     * Removes all trace of one device. Order matters: type-specific configuration and counts
     * first, then each interface's links (with tempDeviceRemoveId set so callbacks for this device
     * are ignored), then the type set, Network, property and connection maps, the pane, and
     * finally the ID goes back to the queue and the count drops.
     */
    public void removeDevProp(final int id,final String tagName){
    	
    	
    	if(tagName.equalsIgnoreCase("LTE_gNB"))		
		{
			
			// A removed gNB loses its RAN configuration entry and one from the gNB count, matching
			// the increment made when it was added.
			for(final Map.Entry<Integer, List<xmlNode>> entry : Global.RANconfigList.entrySet()) 
			{					
			if(entry.getKey().equals(id))
				{
				Global.RANconfigList.remove(id);				
				}  			
			}
			Global.gnbCount =Global.gnbCount-1;
		}			
		if(tagName.equalsIgnoreCase("LTE_eNB"))		
		{
		
			for(final Map.Entry<Integer, List<xmlNode>> entry : Global.configList.entrySet()) 
			{					
			if(entry.getKey().equals(id))
				{
				Global.configList.remove(id);				
				}  			
			}
			
			// An eNB is removed from the count only under the same NSA options that counted it on
			// add.
			if(!(Global.nsaoption.equalsIgnoreCase("OPTION_4")) && (!(Global.nsaoption.equalsIgnoreCase("OPTION_7"))))
			{
				Global.gnbCount =Global.gnbCount-1;
			}
			
			
		}

        logger.logEvents(id);

        // The device must exist; a missing ID gives null and the interface loop would throw.
        final DevicePropertyClass deviceObj = getDevicePropertyObj(id);

        for (final Map.Entry<Integer, DeviceInterface> entry : deviceObj.getInterfaces().entrySet()) {
            tempDeviceRemoveId = id;
        	final int interfaceID = entry.getKey();
            dropObj.getLinkDropObj().removeDeviceLinks(id,interfaceID);
        }


        // The type's set is expected to exist, which holds for any device added through this
        // class.
        deviceTypeSetMap.get(tagName).remove(id);

        network.deleteDevice(id);
        deviceObj.clearDevice();
        devicePropertyClassMap.remove(id);
        removeDeviceFromDICMap(id);

        final AnchorPane devicePane = devicePaneMap.get(id);

        // The highlight is removed before the pane so no selection box is left behind.
        if(Methods.viewType3DGrid()) {
            dropObj.getMethodsObj().removeNodeHighlight(devicePane);
            Global.cubeNode.getChildren().remove(devicePane);
        } else {
            dropObj.getMethodsObj().removeNodeHighlight(devicePane);
            dropObj.getPane().getChildren().remove(devicePane);
        }

        // Applications are redrawn while the device's pane is already gone, so lines to it
        // disappear.
        dropObj.getAppDropObj().drawApplicaion(); //redraw to remove lines connected to this device
        deviceImageViewMap.remove(id);
        devicePaneMap.remove(id);
        // The freed ID becomes the next one handed out if it is the smallest; for example, with
        // devices 1 to 5 and the queue holding 6, removing 3 leaves the queue with 3 and 6, so the
        // next drop gets 3 and the one after it 6.
        addBackDeviceID(id);
        tempDeviceRemoveId = -1;
        // The static count is decremented last; it is shared with other canvases and checked
        // against Global.limit.
        totalDevice = totalDevice - 1;

    }

    /**
     * Let the user choose a new icon image for the device.
     * @param currDevId Current device ID of the device code
     * @param name  Name of the Device
     * @param tagName Type of Device
     * @param popup One of the option item.
     */
     public void changeIconFunction(final int currDevId, final String name, final String tagName, final JFXPopup popup) {

        // Lets the user pick an image file as a device's icon: the chooser opens in the last
        // folder used, the image is loaded at the zoomed icon size and set on the view and the
        // property object, the full path is recorded, and the file is copied into the workspace
        // Icons folder unless a file with that name is already there.
        final Label changeIcon = new Label("Change Icon");
        changeIcon.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {
            logger.log(name, "Change Icon");
        });

        File selectedFile;
        final FileChooser fileChooser = new FileChooser();
        if(firstPath != null) {
            final File path = new File(firstPath);
            fileChooser.initialDirectoryProperty().set(path);
        }

        fileChooser.setTitle("Open Image");
        fileChooser.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("Image Files", "*.jpg", "*.jpeg", "*.png" , "*.gif" , "*.bmp"));
        final Stage mainStage = new Stage();
        mainStage.getIcons().add(new Image("CSS/pc.gif"));
        selectedFile = fileChooser.showOpenDialog(mainStage);
        Image image;
        if (selectedFile != null) {

            String path;
            int len;
            path = selectedFile.getPath();
            // The folder is cut at the last '/' or, if there is none, at the last backslash, so
            // both separator styles work.
            len = path.lastIndexOf("/");
            if (len == -1) {
                len = path.lastIndexOf("\\");
            }
            firstPath = path.substring(0, len);

            final ImageView imageView = deviceImageViewMap.get(currDevId);
            logger.log(path);
            image = null;
            try {
                // The image is requested at 40*zoom pixels square without keeping its aspect
                // ratio, with smooth scaling; a MalformedURLException is logged and leaves the
                // image null.
                image = new Image(selectedFile.toURI().toURL().toExternalForm(),40*Global.zoomLevel,40*Global.zoomLevel, false, true);
            } catch (MalformedURLException e1) {
                logger.log(new Object[]{e1.getStackTrace()});
            }
            imageView.setImage(image);
            imageView.setSmooth(true);

            getDevicePropertyObj(currDevId).setDeviceImage(image);
            imageView.setFitHeight(40*Global.zoomLevel);
            imageView.setFitWidth(40*Global.zoomLevel);
            deviceimagefullpath.put(currDevId, selectedFile.toString());
            final String string = selectedFile.toString();
            // The copy keeps only the part after the last backslash as its file name; when there
            // is no backslash, lastIndexOf returns -1 and the whole string is used.
            int count = string.lastIndexOf("\\");
            final String string1 = string.substring(count + 1);
         
            
            final String cmd = "cmd /c copy \""+selectedFile+"\" \""+Global.workspacePath + File.separator + Global.workspaceName + File.separator + "Icons"+"\"";
            
            final File file = new File(Global.workspacePath + File.separator + Global.workspaceName + File.separator + "Icons" + File.separator + string1);

            // Copy the icon into the workspace only if it is not there yet
            if(file.exists()){

            }else{
               
                try {

                    // copyFile creates the Icons folder if needed; a failed copy is ignored, and
                    // the device still shows the icon loaded from the original file.
                    copyFile(selectedFile, new File(Global.workspacePath + File.separator + Global.workspaceName + File.separator + "Icons" + File.separator + string1));

                } catch (Exception rr) {

                    rr.getStackTrace();
                }
            }

            try {
                Thread.sleep(500);
            } catch (Exception r) {
                r.getStackTrace();
            }

            // Marks the device as having a custom icon so later rebuilds keep the chosen path
            // instead of the toolbar one.
            Global.changeIConDone[currDevId-1] = true;
        }

        popup.hide();
    }

    /**
     * Copy user defined device icon to the workspace Icons directory for future use.
     *
     * @param source Source address of the custom picture
     * @param target Target address of the custom picture
     */
     private void copyFile(File source, File target) throws IOException {
        // Creates the workspace Icons folder with any missing parents, then copies the source in
        // 1024-byte chunks until read returns no more data; both streams are closed by
        // try-with-resources, even when a read or write throws.
        File workspaceIcon = new File(Global.workspacePath + File.separator + Global.workspaceName + File.separator + "Icons");
        if (!workspaceIcon.exists()) {
            workspaceIcon = new File(Global.workspacePath + File.separator + Global.workspaceName + File.separator + "Icons");
            workspaceIcon.mkdirs();
        }
        try (final InputStream in = new FileInputStream(source)) {
            try (final OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[1024];
                int length;

                while ((length = in.read(buf)) > 0) {
                    out.write(buf, 0, length);
                }
            }
        }
    }

    /**
     * Remove the device from the pane.
     * @param currDevId Current device ID of the device code
     * @param tagName Type of Device
     * @param devicePane GUI Pane object
     * @param name  Name of the Device
     * @param popup One of the option item.
     */
    public void removeFunction(final int currDevId, final String tagName, final AnchorPane devicePane, final String name, final JFXPopup popup) {

        // Removes either every device in the multi-selection, when both the selection list and the
        // highlight map are non-empty, or only the device the menu was opened for. For each device
        // it clears its radio range, deletes its temporary firewall and static IP files, strips
        // its PIM and VLAN rows and file lines, removes it through removeDevProp, then removes
        // applications whose source or destination is its ID.
        final Label removelabel = new Label("Remove");

        if( Variables.MultipleSelectDeviceList !=  null && Variables.MultipleSelectDeviceList.size() > 0
                && dropObj.getMethodsObj().getHighlightRectMap() != null && dropObj.getMethodsObj().getHighlightRectMap().size() > 0) {

                for (final int id : Variables.MultipleSelectDeviceList) {

                    //set radio range to false
                    Global.isRadioRange[id - 1] = false;
                    refreshRadiorRange();

                    // delete protocol configuration files of this device

                    String str = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(id).getDeviceName()+"_Firewall.txt";
                    File file = new File(Global.tempDir + str);
                    if (file.exists()) {

                        file.delete();

                    }
                    String str1 = "StaticIPConfigure"+(id)+".txt";
                    File file1 = new File(Global.tempDir + str1);
                    if (file1.exists()) {

                        file1.delete();

                    }
                    // After a removal the index steps back, so the row that shifts into place i is
                    // checked too; for example, with matching rows at 2 and 3 both are removed.
                    for (int i = 0; i < SimulationMain.variablesObj.mainPIMTableContents.size(); i++) {
                        if(SimulationMain.variablesObj.mainPIMTableContents.get(i).getRouterName().equalsIgnoreCase(getDevicePropertyObj(id).getDeviceName())) {

                            SimulationMain.variablesObj.mainPIMTableContents.remove(i);
                            i--;
                        }
                    }

                    // Every line of PIM_Config.txt that contains the device name is blanked but
                    // still ends with a newline, so the file keeps its line count; read errors
                    // only print a message.
                    try {
                        final BufferedReader file2 = new BufferedReader(new FileReader(Global.tempDir + File.separator + "PIM_Config.txt"));
                        String line;
                        String input = "";
                        while ((line = file2.readLine()) != null) {
                            if (line.contains(getDevicePropertyObj(id).getDeviceName())) {
                                line = "";
                                System.out.println("Line deleted.");
                            }
                            input += line + '\n';
                        }
                        final FileOutputStream File1 = new FileOutputStream(Global.tempDir + File.separator + "PIM_Config.txt");
                        File1.write(input.getBytes());
                        file2.close();
                        File1.close();
                    } catch (Exception e) {
                        System.out.println("PIM Problem reading file.");
                    }


                    //----------------vlan-----------------------
                    int count3 = 0;
                    // VLAN table keys may have gaps, so k counts up from 0 and stops once as many
                    // present keys have been seen as the map holds; for example, with keys 0 and
                    // 2, k reaches 2 and stops. Rows are scanned backwards so index removal does
                    // not skip any.
                    for (int k = 0; count3 < SimulationMain.variablesObj.mainVLANTableContents.size(); k++) {

                        if (SimulationMain.variablesObj.mainVLANTableContents.containsKey(k)) {

                            for (int i = SimulationMain.variablesObj.mainVLANTableContents.get(k).size() - 1; i >= 0; i--) {
                                if (SimulationMain.variablesObj.mainVLANTableContents.get(k).get(i).getDeviceName().equalsIgnoreCase(SimulationMain.variablesObj.getDropObj(0).getDeviceProperty(id).getDeviceName())) {
                                    SimulationMain.variablesObj.mainVLANTableContents.get(k).remove(i);
                                }
                            }
                            count3++;
                        }
                    }
                    try {
                        final BufferedReader file2 = new BufferedReader(new FileReader(Global.tempDir + File.separator + "VLAN.txt"));
                        String line;
                        String input = "";
                        while ((line = file2.readLine()) != null) {
                            if (line.contains(SimulationMain.variablesObj.getDropObj(0).getDeviceProperty(id).getDeviceName())) {
                                System.out.println("Line deleted." + line);
                                line = "";
                            }
                            // Unlike the PIM file, matching VLAN lines are dropped entirely, along
                            // with any line that was already empty.
                            if (!(line.equalsIgnoreCase(""))) {
                                input += line + '\n';
                            }
                        }
                        final FileOutputStream File1 = new FileOutputStream(Global.tempDir + File.separator + "VLAN.txt");
                        File1.write(input.getBytes());
                        file2.close();
                        File1.close();
                    } catch (Exception e) {
                        System.out.println("VLAN Problem reading file.");
                    }



                    // The device is removed through removeDevProp before applications are cleaned
                    // up; the application loop below only compares ID strings.
                    removeDevProp(id,this.getDevicePropertyObj(id).getTypeOfDev());
                    // Application keys start at 1 and may have gaps; the loop stops once as many
                    // present keys have been seen as the map held before any removal, and
                    // applications without both a source and a destination are kept.
                    int k = 1, cont2 = 0;
                    int size2 = SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().size();
                    while (cont2 < size2) {
                        if (SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().containsKey(k)) {
                            if (SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(k).getSourceID() != null && SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(k).getDestinationID() != null) {
                                if (SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(k).getSourceID().equalsIgnoreCase(String.valueOf(id)) || SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(k).getDestinationID().equalsIgnoreCase(String.valueOf(id))) {
                                    SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().remove(k);
                                }
                            }
                            cont2++;
                        }
                        k++;
                    }

                }
                // The multi-selection is emptied so the removed IDs are not acted on again.
                Variables.MultipleSelectDeviceList.clear();
        }else{

            //set radio range to false
            Global.isRadioRange[currDevId-1] = false;
            refreshRadiorRange();

            for (int i = 0; i < SimulationMain.variablesObj.mainPIMTableContents.size(); i++) {
                if(SimulationMain.variablesObj.mainPIMTableContents.get(i).getRouterName().equalsIgnoreCase(getDevicePropertyObj(currDevId).getDeviceName())) {

                    SimulationMain.variablesObj.mainPIMTableContents.remove(i);
                    i--;
                }
            }
            // delete protocol configuration files of this device
            String str = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(currDevId).getDeviceName()+"_Firewall.txt";
            File file = new File(Global.tempDir + str);
            if (file.exists()) {

                file.delete();

            }
            String str1 = "StaticIPConfigure"+(currDevId)+".txt";
            File file1 = new File(Global.tempDir + str1);
            if (file1.exists()) {

                file1.delete();

            }
            try {
                final BufferedReader file2 = new BufferedReader(new FileReader(Global.tempDir + File.separator + "PIM_Config.txt"));
                String line;
                String input = "";
                while ((line = file2.readLine()) != null) {
                    if (line.contains(getDevicePropertyObj(currDevId).getDeviceName())) {
                        line = "";
                        System.out.println("Line deleted.");
                    }
                    input += line + '\n';
                }
                final FileOutputStream File1 = new FileOutputStream(Global.tempDir + File.separator + "PIM_Config.txt");
                File1.write(input.getBytes());
                file2.close();
                File1.close();
            } catch (Exception e) {
                System.out.println("PIM Problem reading file.");
            }

            //----------------vlan-----------------------
            int count3 = 0;
            for (int k = 0; count3 < SimulationMain.variablesObj.mainVLANTableContents.size(); k++) {

                if (SimulationMain.variablesObj.mainVLANTableContents.containsKey(k)) {

                    for (int i = SimulationMain.variablesObj.mainVLANTableContents.get(k).size() - 1; i >= 0; i--) {
                        if (SimulationMain.variablesObj.mainVLANTableContents.get(k).get(i).getDeviceName().equalsIgnoreCase(SimulationMain.variablesObj.getDropObj(0).getDeviceProperty(currDevId).getDeviceName())) {
                            SimulationMain.variablesObj.mainVLANTableContents.get(k).remove(i);
                        }
                    }
                    count3++;
                }
            }
            try {
                final BufferedReader file2 = new BufferedReader(new FileReader(Global.tempDir + File.separator + "VLAN.txt"));
                String line;
                String input = "";
                while ((line = file2.readLine()) != null) {
                    if (line.contains(SimulationMain.variablesObj.getDropObj(0).getDeviceProperty(currDevId).getDeviceName())) {
                        System.out.println("Line deleted."+line);
                        line = "";
                    }
                    if (!(line.equalsIgnoreCase(""))) {
                        input += line + '\n';
                    }
                }
                final FileOutputStream File1 = new FileOutputStream(Global.tempDir + File.separator + "VLAN.txt");
                File1.write(input.getBytes());
                file2.close();
                File1.close();
            } catch (Exception e) {
                System.out.println("VLAN Problem reading file.");
            }




            // The type tag from the menu is used here, while the multi-select path reads each
            // device's own type.
            removeDevProp(currDevId,tagName);
            int k = 1, cont2 = 0;
            int size2 = SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().size();
            while (cont2 < size2) {
                if (SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().containsKey(k)) {
                    if (SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(k).getSourceID() != null && SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(k).getDestinationID() != null) {
                        if (SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(k).getSourceID().equalsIgnoreCase(String.valueOf(currDevId)) || SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(k).getDestinationID().equalsIgnoreCase(String.valueOf(currDevId))) {
                            SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().remove(k);
                        }
                    }

                    cont2++;
                }
                k++;
            }


        }
        //clear pending copy selections
        Global.multipleCopyMap = null;
        Global.singleCopyPair = null;
        // Radio ranges and applications are refreshed once more after all removals, since the
        // canvas may have lost several devices.
        refreshRadiorRange();
        SimulationMain.variablesObj.getDropObj(0).getAppDropObj().drawApplicaion();
        popup.hide();
    }

    /**
     * Copy the device and save it to the pair.
     * @param currDevId Current device ID of the device code
     * @param name  Name of the Device
     * @param tagName Type of Device
     * @param popup One of the option item.
     */
    public void copyFunction(final int currDevId, final String name, final String tagName, final JFXPopup popup) {

        // Records what to paste: the source tab, the clicked device as a single copy pair, and,
        // with a multi-selection, each selected ID with its type in Global.multipleCopyMap, which
        // is added to rather than replaced. A current single selection then replaces the clicked
        // device in the pair. addDevice reads Global.copyTabNumber when it copies a pasted
        // device's properties.
        logger.logEvents(currDevId,name,tagName,popup);

        final Label copyElement = new Label("Copy");

        logger.log(name , " Copy ");


        Global.copyTabNumber = dropObj.getTabNumber();


        Global.singleCopyPair = new Pair(currDevId,tagName);
        Global.currentPaste = false;

        // Existing entries of Global.multipleCopyMap are kept, so several multi-copies build on
        // one another until removeFunction sets it to null.
        if( Variables.MultipleSelectDeviceList !=  null && Variables.MultipleSelectDeviceList.size() > 0 ) {

            if (Global.multipleCopyMap == null) {
                Global.multipleCopyMap = new HashMap<>();
            }

            for (final int id : Variables.MultipleSelectDeviceList) {

                final String str = devicePropertyClassMap.get(id).getTypeOfDev();
                Global.multipleCopyMap.put(id, str);
            }
            Global.currentPaste = true;
        }

        // A stored single selection overrides the device the menu was opened for; -1 means no
        // selection.
        if(Variables.SingleSelectDevice != null  && Variables.SingleSelectDevice != -1){

            final int id = Variables.SingleSelectDevice;
            Global.singleCopyPair = new Pair(id,SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(id).getTypeOfDev());
        }
        Global.currentPaste = true;

        popup.hide();
    }

    /**
     * Create the save option that saves the device properties or undoes a previous save.
     * @param currDevId Current device ID of the device code
     * @param name  Name of the Device
     * @param tagName Type of Device
     * @param popup One of the option item.
     * @return the option's label, for the device menu
     */
    public Label savedFunction(final int currDevId, final String name, final String tagName, final JFXPopup popup) {

        // Builds the Save device menu entry, which toggles the device as a reusable toolbar
        // template named "deviceName_ID", for example "Router_3" for device 3. Saving adds a
        // renamed copy of the type's XML node, stores the icon under that name in the toolbar
        // image map and a property copy in savedDevicePropertyMap, which is where the toolbar drop
        // path of addDevice looks; undoing removes all three.
        final Label save = new Label("Save device");
        final xmlNode parentNode = SimulationMain.variablesObj.getNetworkXMLParsingObj().getParent(tagName);
        final xmlNode node = SimulationMain.variablesObj.getNetworkXMLParsingObj().getDeviceXmlNode(tagName);

        final CopyXml copyObj = new CopyXml();
        final xmlNode newNode = copyObj.node(node);
        final String savedname = getDevicePropertyObj(currDevId).getDeviceName() + "_" + currDevId;

        final String text = "Undo Save ";
        // The entry already reads "Undo Save" when this device was saved earlier.
        if (DevicesPropertyData.savedDevicePropertyMap.containsKey(savedname)){
            save.setText(text);
        }

        save.addEventFilter(MouseEvent.MOUSE_PRESSED, ex -> {

            // The copied node is made once per menu and renamed on each press.
            newNode.getAttributes().put("NAME", savedname);

            if (!DevicesPropertyData.savedDevicePropertyMap.containsKey(savedname)) {

                // With a parent node the copy is added beside its siblings; without one, the
                // device node becomes a group holding a copy of itself and the new entry, and
                // loses its ID, INTERFACE, MAX and IPASSIGNTYPE attributes.
                if(parentNode != null) {
                    parentNode.addSubNode(newNode);
                } else {
                    node.addSubNode(copyObj.node(node));
                    node.addSubNode(newNode);
                    node.getAttributes().remove("ID");
                    node.getAttributes().remove("INTERFACE");
                    node.getAttributes().remove("MAX");
                    node.getAttributes().remove("IPASSIGNTYPE");
                }

                SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().put(savedname, getDevicePropertyObj(currDevId).getDeviceImage());
                final DevicePropertyClass devicePropertyClassObj = copyDeviceProp(currDevId, dropObj.getTabNumber());
                DevicesPropertyData.savedDevicePropertyMap.put(savedname, devicePropertyClassObj);
                save.setText(text);

            } else {

                // Undo removes the entry by its NAME attribute from the parent node.
                parentNode.removeSubNodeBySubNodeAttributeValue("NAME", savedname);
                DevicesPropertyData.savedDevicePropertyMap.remove(savedname);
                SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceToolBarImageMap().remove(savedname);
                save.setText("Save device");

            }

            // The toolbar panel is hidden and refreshed so the saved entry appears or disappears
            // at once.
            SimulationMain.variablesObj.getToolbarObj().hideDevicePanel();
            SimulationMain.variablesObj.getToolbarObj().refresh();
            popup.hide();
        });
        return save;
    }

    /**
     * Get new device ID
     * @return new device ID
     */
    private int getNewDeviceID() {

        // Returns the smallest free ID; if that empties the queue, the next ID is pushed, so the
        // queue is never empty. For example, a queue holding 1 returns 1 and leaves 2, and a queue
        // holding 3 and 6 returns 3 and leaves 6.
        logger.logEvents();
        int id = deviceIdPriorityQueue.poll();
        if(deviceIdPriorityQueue.size() == 0)
            deviceIdPriorityQueue.add(id+1);
        return id ;
    }

    /**
     * This function is used to put removed device id which has been freed into priority queue.
     * @param id removed device id which has been freed
     */
    private void addBackDeviceID(int id){

        // Nothing checks for duplicates, so an ID must be added back only once, and only when no
        // device uses it.
        deviceIdPriorityQueue.add(id);

    }

    /**
     * This function is used to reset device id priority queue
     */
    public void resetDeviceIDPriorityQueue(){

        // Brings the queue into line with the IDs now in use, after devices were loaded with their
        // saved IDs. It expects the queue in its starting state, holding only 1: polling maxID
        // times moves it to maxID+1, then every missing ID up to maxID is added back. For example,
        // with devices 1, 2 and 4 the polls leave 5, and adding back 3 gives a queue of 3 and 5;
        // with no devices both loops are skipped.
        int maxID = -1;
        for(int i : devicePropertyClassMap.keySet()) {
            if(maxID < i){
                maxID = i;
            }
        }

        for(int i =0;i<maxID;i++){
            getNewDeviceID();
        }

        for(int i =1;i<=maxID;i++){
            if(!devicePropertyClassMap.containsKey(i)){
                addBackDeviceID(i);
            }
        }

    }

    /**
     * Get the device panes by device ID
     * @return device panes by device ID
     */
    public Map<Integer, AnchorPane> getDevicePaneMap() {

        // Live map: changes made by callers change this canvas's pane registry.
        return devicePaneMap;
    }

    /**
     * Get all Device Positions
     * @return all Device Positions
     */
    public Map<Integer, Integer> getDevicePositionMap() {

        // The map is static, so every canvas sees the same one.
        return devicePositionMap;
    }

    /**
     * Get device property data which is connected to the device.
     * @return devicePropertyClassMap
     */
    public Map<Integer, DevicePropertyClass> getDevicePropertyClassMap(){
        return devicePropertyClassMap;
    }

    /**
     * Get total number of Device.
     * @return total number of Device.
     */
    public int getTotalDeviceNumber(){
        // Counts only this canvas's property entries, unlike the static totalDevice shared by all
        // canvases.
        return devicePropertyClassMap.size();
    }

    /**
     * Get the data from the respective device ID
     * @param id Device ID
     * @return
     */
    public DevicePropertyClass getDevicePropertyObj(int id){
        // Returns null for an unknown ID; many callers here dereference the result at once, so
        // they rely on the ID existing.
        if(devicePropertyClassMap.containsKey(id)) {
            return devicePropertyClassMap.get(id);
        }
        return null;
    }

    /**
     * Get network
     */
    public Network getNetwork(){
        return network;
    }

    /**
     * Get the GUI while passing the device ID
     * @param id Device ID of Device
     * @return
     */
    public AnchorPane getDevicePane(int id){
        if(devicePaneMap.containsKey(id)) {
            return devicePaneMap.get(id);
        }
        return null;
    }

    /**
     * Get Router ID
     * @return
     */
    public Set <Integer> getRouterId(){

        // Returns the live set, or null if no router was ever added to this canvas.
        return deviceTypeSetMap.get("ROUTER");

    }

    /**
     * Get Switch ID
     * @return
     */
    public Set <Integer> getSwitchId(){

        // Always returns a new set, empty when neither switch type is present, holding L2 and L3
        // switch IDs in order.
        Set <Integer> ret = new TreeSet<>() ;
        if(deviceTypeSetMap.get("L2_SWITCH")!= null )
            ret.addAll(deviceTypeSetMap.get("L2_SWITCH"));
        if(deviceTypeSetMap.get("L3_SWITCH") != null )
            ret.addAll(deviceTypeSetMap.get("L3_SWITCH"));
        return ret;

    }

    /**
     * Get Device ID which are using Application
     * @return
     */
    public Set <Integer> getDeviceIdApplicationList(){

        // Collects IDs of every type listed as an application node type, plus SinkNode devices, in
        // a new sorted set.
        final Set <Integer> ret = new TreeSet<>() ;

        for(String s : SimulationMain.variablesObj.getDevicesPropertyDataObj().getNodeDeviceTypeList()){

            if(deviceTypeSetMap.get(s) != null)
                ret.addAll(deviceTypeSetMap.get(s));
        }
        if(deviceTypeSetMap.containsKey("SinkNode"))
            ret.addAll(deviceTypeSetMap.get("SinkNode"));

        return ret;

    }

    /**
     * Get Device grid coordinates of the Device
     * @param id Device ID
     * @return
     */
    public Pair <Double,Double> getDeviceGridCoordinates(int id){
        // Throws if the ID has no pane, because the overload reads the pane's layout at once.
        final AnchorPane ap = getDevicePaneMap().get(id);
        return getDeviceGridCoordinates(ap);
    }

    /**
     * Get Device grid coordinates of the device
     * @param ap Gui of the Device
     * @return
     */
    public Pair <Double,Double> getDeviceGridCoordinates(AnchorPane ap){
        // Passes the pane's layout position and size to Methods.readjustXandY1 to get the grid
        // position.
        final Double x = ap.getLayoutX();
        final Double y = ap.getLayoutY();
        return Methods.readjustXandY1(x, y, ap.getWidth(), ap.getHeight());
    }

    /**
     * Check whether the link connects a Bridge device
     * @param linkObj
     * @return true if one of the link's devices is a bridge
     */
    public boolean bridgeNodeCheck(final LinkUIClass linkObj){

        // Returns true as soon as any device on the link is a wired or wireless bridge node; every
        // device on the link must exist on this canvas.
        for(final int i : linkObj.getDeviceList().keySet()){

            if(getDevicePropertyObj(i).getTypeOfDev().equalsIgnoreCase("BRIDGE_WIREDNODE") || getDevicePropertyObj(i).getTypeOfDev().equalsIgnoreCase("BRIDGE_WIRELESSNODE")){

                return true;
            }

        }
        return false;
    }

    /**
     * Change the device position
     * @param deviceObj Device property object of the device
     * @return
     */
    public boolean changeDevicePosition(DevicePropertyClass deviceObj){


        // Moves a device after its coordinates were edited in its property object. Out-of-range
        // values are reverted to the pane's current position, the user is told, and false is
        // returned; valid values rebuild the pane through a load variant with addNetwork false and
        // redraw links and applications. X and Y are parsed for every network, so they must be
        // numeric strings.
        double x = Double.parseDouble(deviceObj.getXCord());
        double y = Double.parseDouble(deviceObj.getYCord());
        

        if(Methods.viewTypeGrid()) {
        	
        	// In the 2D grid view longitude and latitude are parsed for every network type, so
        	// they must hold numeric strings even outside satellite networks.
        	double x1 = Double.valueOf(deviceObj.getLongitude());
        	double y1 = Double.valueOf(deviceObj.getLatitude());
        	
        	if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
        	{
        		 // Bounds are inclusive; for example, with max_longitude 180 a longitude of 180 is
        		 // accepted and 180.5 rejected.
        		 if (!(x1<=Global.max_longitude) || !(y1<=Global.max_latitude)|| !(x1>=Global.min_longitude) || !(y1>=Global.min_latitude)) {
        	        	AnchorPane pane = getDevicePane(deviceObj.getDevID());
        	        	if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
        	        	{
        	        		deviceObj.setgeoCoordinates(String.valueOf(Methods.screenToGridCoordinateX(pane.getLayoutX())), String.valueOf(Methods.screenToGridCoordinateY(pane.getLayoutY())), "0" , "");
            	        }
            	        else
            	        {
            	        	deviceObj.setCoordinates(String.valueOf(Methods.screenToGridCoordinateX(pane.getLayoutX())), String.valueOf(Methods.screenToGridCoordinateY(pane.getLayoutY())), "0");
            	        }
        	            final ExternalDialogClass externalDialogClass = new ExternalDialogClass();
        	            externalDialogClass.createErrorDialog("COORDINATE_VALUE", "Information");
        	            return false;
        	         }
        		// A valid satellite move rebuilds through addDevice_sat and returns here, so the
        		// shared redraw at the end is not reached.
        		int deviceId = deviceObj.getDevID();
        		pane.getChildren().remove(devicePaneMap.get(deviceId));
        		addDevice_sat(deviceObj, false);
        		dropObj.getLinkDropObj().redrawLinks(deviceObj.getDevID());
        		SimulationMain.variablesObj.getDropObj(0).getAppDropObj().drawApplicaion();
        		return true;

        	}
        	
        	// Other 2D networks accept X and Y from 0 to gridSize inclusive.
        	if (!(x<=Global.gridSize) || !(y<=Global.gridSize) || !(x>=0) || !(y>=0)) {
                AnchorPane pane = getDevicePane(deviceObj.getDevID());
                if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
                {
                	deviceObj.setgeoCoordinates(String.valueOf(Methods.screenToGridCoordinateX(pane.getLayoutX())), String.valueOf(Methods.screenToGridCoordinateY(pane.getLayoutY())), "0" , "");
                }
                else
                {
                	deviceObj.setCoordinates(String.valueOf(Methods.screenToGridCoordinateX(pane.getLayoutX())), String.valueOf(Methods.screenToGridCoordinateY(pane.getLayoutY())), "0");
                }
                final ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog("COORDINATE_VALUE", "Information");
                return false;
             }
        	int deviceId = deviceObj.getDevID();
        	pane.getChildren().remove(devicePaneMap.get(deviceId));
        	if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
        	{
        		addDevice_sat(deviceObj, false);
        	}
        	else
        	{
        		addDevice(deviceObj, false);
        	}
            
        }
        // In the 3D view Z is checked against the same 0 to gridSize range, and a rejected edit
        // restores all three axes from the pane.
        if(Methods.viewType3DGrid())
        {
        	double z = Double.valueOf(deviceObj.getZCord());
        	
        	if (!(x<=Global.gridSize) || !(y<=Global.gridSize) || !(z<=Global.gridSize) || !(x>=0) || !(y>=0) || !(z>=0)) {
                AnchorPane pane = getDevicePane(deviceObj.getDevID());
                deviceObj.setCoordinates(String.valueOf(Methods.screenToGridCoordinateX(pane.getLayoutX())), String.valueOf(Methods.screenToGridCoordinateY(pane.getLayoutY())), String.valueOf(Methods.screenToGridCoordinateZ(pane.getTranslateZ())));
                final ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog("COORDINATE_VALUE", "Information");
                return false;
             }
        	int deviceId = deviceObj.getDevID();      
            Global.cubeNode.getChildren().remove(devicePaneMap.get(deviceId));
            addDevice(deviceObj, false);
        }

        // Links are redrawn for the moved device only, then applications as a whole.
        dropObj.getLinkDropObj().redrawLinks(deviceObj.getDevID());
        SimulationMain.variablesObj.getDropObj(0).getAppDropObj().drawApplicaion();
        return true;

    }


	/**
	 * Walks the given interface layers to the NETWORK_LAYER, its NETWORK_PROTOCOL entry and its
	 * IP_ADDRESS parameter, and copies that value into the Global field that matches the device
	 * tag and interface type. gNB and eNB devices write the same fields, so the last device
	 * processed wins, while the gnb_n3 and gnb_n1_n2 maps, keyed by IP, keep every address.
	 */
	private void assignIP(ArrayList<DeviceLayer> layer,String tagname, String inttype)
	{
		
		for(int k=0;k<layer.size();k++)
	    {					
			if(layer.get(k).getTypeOfLayer().equalsIgnoreCase("NETWORK_LAYER"))
			{
				List<DeviceProtocol> protocol=layer.get(k).getProtocolArrayList();
				
				for(int l=0;l<protocol.size();l++)
			    {
					if(protocol.get(l).getConfigName().equalsIgnoreCase("NETWORK_PROTOCOL"))
					{
						List<DeviceParameters> params = protocol.get(l).getParameterArrayList();
						
						for(int h=0;h<params.size();h++)
					    {
							if(params.get(h).getConfigName().equalsIgnoreCase("IP_ADDRESS"))
							{
								
								if(tagname.equalsIgnoreCase("UPF"))
								{
						
									if(inttype.equalsIgnoreCase("5G_N3"))
									{
										Global.upfipaddress_n3 = params.get(h).getParamValue();	
									}
									if(inttype.equalsIgnoreCase("5G_N4"))
									{
										Global.upfipaddress_n4 = params.get(h).getParamValue();	
									}
									if(inttype.equalsIgnoreCase("5G_N6"))
									{
										Global.getUpfipaddress_n6 = params.get(h).getParamValue();	
									}								
								}
								
								if(tagname.equalsIgnoreCase("SMF"))
								{
						
									if(inttype.equalsIgnoreCase("5G_N11"))
									{
										Global.smfipaddress_n11 = params.get(h).getParamValue();	
									}
									if(inttype.equalsIgnoreCase("5G_N4"))
									{
										Global.smfipaddress_n4 = params.get(h).getParamValue();	
									}						
								}
								
								if(tagname.equalsIgnoreCase("AMF"))
								{
						
									if(inttype.equalsIgnoreCase("5G_N1_N2"))
									{
										Global.amfipaddress_n1_n2 = params.get(h).getParamValue();	
									}
									if(inttype.equalsIgnoreCase("5G_N11"))
									{
										Global.amfipaddress_n11 = params.get(h).getParamValue();	
									}						
								}
								
								if(tagname.equalsIgnoreCase("LTE_gNB"))
								{
						
									if(inttype.equalsIgnoreCase("5G_N3"))
									{
										Global.getGnbipaddress_n3 = params.get(h).getParamValue();	
										Global.gnb_n3.put(params.get(h).getParamValue(),inttype);
									}
									if(inttype.equalsIgnoreCase("5G_N1_N2"))
									{
										Global.gnbipaddress_n1_n2 = params.get(h).getParamValue();	
										Global.gnb_n1_n2.put(params.get(h).getParamValue(),inttype);
									}						
								}
								
								if(tagname.equalsIgnoreCase("LTE_eNB"))
								{
						
									if(inttype.equalsIgnoreCase("5G_N3"))
									{
										Global.getGnbipaddress_n3 = params.get(h).getParamValue();	
										Global.gnb_n3.put(params.get(h).getParamValue(),inttype);
									}
									if(inttype.equalsIgnoreCase("5G_N1_N2"))
									{
										Global.gnbipaddress_n1_n2 = params.get(h).getParamValue();	
										Global.gnb_n1_n2.put(params.get(h).getParamValue(),inttype);
									}						
								}								
							}
					    }
					}	
			    }
			}		
	    }
	}
	
	/**
	 * Finds this device in the tab-0 property map and passes each interface of a 5G core or RAN
	 * type to assignIP, so the Global 5G address fields follow its configuration. Interfaces are
	 * fetched by keys 1 to size, so they must be numbered from 1 without gaps, or get(j) returns
	 * null and the call throws.
	 */
	public void getIP(final int deviceID,String tagName)	  
	  {
		 for( final Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().devicePropertyClassMap.entrySet())
         {
			 if(deviceID == entry.getValue().getDevID() && tagName.equalsIgnoreCase(entry.getValue().getTypeOfDev()))
			 {
				 // AMF devices use their N1/N2 and N11 interfaces.
				 if(tagName.equalsIgnoreCase("AMF"))
				 {
					 for(int j=1;j<=entry.getValue().getInterfaces().size();j++)
					 {
						 if(entry.getValue().getInterfaces().get(j).getInterfaceType().equalsIgnoreCase("5G_N1_N2"))
						 {
						    String inttype = entry.getValue().getInterfaces().get(j).getInterfaceType();
					     	ArrayList<DeviceLayer> layer = entry.getValue().getInterfaces().get(j).getLayerArrayList();					     	
							assignIP(layer,tagName,inttype);	
						 }	
						 
						 if(entry.getValue().getInterfaces().get(j).getInterfaceType().equalsIgnoreCase("5G_N11"))
						 {
						    String inttype = entry.getValue().getInterfaces().get(j).getInterfaceType();
					     	ArrayList<DeviceLayer> layer = entry.getValue().getInterfaces().get(j).getLayerArrayList();					     	
							assignIP(layer,tagName,inttype);	
						 }				
					 }				
				 } 

				 // UPF devices use their N3, N6 and N4 interfaces.
				 if(tagName.equalsIgnoreCase("UPF"))
				 {
					 for(int j=1;j<=entry.getValue().getInterfaces().size();j++)
					 {
						 if(entry.getValue().getInterfaces().get(j).getInterfaceType().equalsIgnoreCase("5G_N3"))
						 {
						    String inttype = entry.getValue().getInterfaces().get(j).getInterfaceType();
					     	ArrayList<DeviceLayer> layer = entry.getValue().getInterfaces().get(j).getLayerArrayList();					     	
							assignIP(layer,tagName,inttype);	
						 }
						 
						 if(entry.getValue().getInterfaces().get(j).getInterfaceType().equalsIgnoreCase("5G_N6"))
						 {
						    String inttype = entry.getValue().getInterfaces().get(j).getInterfaceType();
					     	ArrayList<DeviceLayer> layer = entry.getValue().getInterfaces().get(j).getLayerArrayList();					     	
							assignIP(layer,tagName,inttype);	
						 }
						 
						 if(entry.getValue().getInterfaces().get(j).getInterfaceType().equalsIgnoreCase("5G_N4"))
						 {
						    String inttype = entry.getValue().getInterfaces().get(j).getInterfaceType();
					     	ArrayList<DeviceLayer> layer = entry.getValue().getInterfaces().get(j).getLayerArrayList();					     	
							assignIP(layer,tagName,inttype);	
						 }							
					 }				
				 }
				 
				 // SMF devices use their N11 and N4 interfaces.
				 if(tagName.equalsIgnoreCase("SMF"))
				 {
					 for(int j=1;j<=entry.getValue().getInterfaces().size();j++)
					 {
						 if(entry.getValue().getInterfaces().get(j).getInterfaceType().equalsIgnoreCase("5G_N11"))
						 {
						    String inttype = entry.getValue().getInterfaces().get(j).getInterfaceType();
					     	ArrayList<DeviceLayer> layer = entry.getValue().getInterfaces().get(j).getLayerArrayList();					     	
							assignIP(layer,tagName,inttype);	
						 }	
						 if(entry.getValue().getInterfaces().get(j).getInterfaceType().equalsIgnoreCase("5G_N4"))
						 {
						    String inttype = entry.getValue().getInterfaces().get(j).getInterfaceType();
					     	ArrayList<DeviceLayer> layer = entry.getValue().getInterfaces().get(j).getLayerArrayList();					     	
							assignIP(layer,tagName,inttype);	
						 }
					}				
				 }
				 
				 // gNB and eNB devices both use their N1/N2 and N3 interfaces, and both write the
				 // shared gNB fields.
				 if(tagName.equalsIgnoreCase("LTE_gNB"))
				 {

		                for(int j=1;j<=entry.getValue().getInterfaces().size();j++)
					    {

						    if(entry.getValue().getInterfaces().get(j).getInterfaceType().equalsIgnoreCase("5G_N1_N2"))
					        {
						        String inttype = entry.getValue().getInterfaces().get(j).getInterfaceType();
					     	    ArrayList<DeviceLayer> layer = entry.getValue().getInterfaces().get(j).getLayerArrayList();					     	
							    assignIP(layer,tagName,inttype);	
					        }

						    if(entry.getValue().getInterfaces().get(j).getInterfaceType().equalsIgnoreCase("5G_N3"))
						    {
						        String inttype = entry.getValue().getInterfaces().get(j).getInterfaceType();
					     	    ArrayList<DeviceLayer> layer = entry.getValue().getInterfaces().get(j).getLayerArrayList();					     	
							    assignIP(layer,tagName,inttype);	
						    }
						   
						  
					    }	

					
				 }
				 
				 if(tagName.equalsIgnoreCase("LTE_eNB"))
				 {
					
					for(int j=1;j<=entry.getValue().getInterfaces().size();j++)
					{
					
						if(entry.getValue().getInterfaces().get(j).getInterfaceType().equalsIgnoreCase("5G_N1_N2"))
						{
							String inttype = entry.getValue().getInterfaces().get(j).getInterfaceType();
							ArrayList<DeviceLayer> layer = entry.getValue().getInterfaces().get(j).getLayerArrayList();					     	
							assignIP(layer,tagName,inttype);	
						}
						
						if(entry.getValue().getInterfaces().get(j).getInterfaceType().equalsIgnoreCase("5G_N3"))
						{
							String inttype = entry.getValue().getInterfaces().get(j).getInterfaceType();
							ArrayList<DeviceLayer> layer = entry.getValue().getInterfaces().get(j).getLayerArrayList();					     	
							assignIP(layer,tagName,inttype);	
						}										
					}	
					
				 }
			 }
         }
	  }


    /**
     * Add IP to the Device.
     * @param deviceID Device Id
     * @param sample Label that receives the IP addresses
     */
    private void addIP(final int deviceID, final Label sample) {

        // Appends IP address lines to a device label, chosen by device type. Most types show, for
        // each interface, the first IP the device uses toward the device that interface connects
        // to; IoT sensors and gateways show the configured ZIGBEE address or their WAN link IP;
        // the remaining listed types show only wireless-link IPs. Nothing is appended for a device
        // with no property entry.
        ArrayList <IPAddress> IPAddressList;
        String IPADdress;
        boolean visited;
        visited = false;

        if(SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().containsKey(deviceID)){

            final String DeviceType = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(deviceID).getTypeOfDev();

            // The outer loop over links exists only to run the body once, guarded by visited; a
            // device with no links shows no IPs.
            if( (getDeviceInterfaceMap(deviceID) != null) && (!(DeviceType.equalsIgnoreCase("ACCESSPOINT"))) && (!(DeviceType.equalsIgnoreCase("L2_SWITCH")))   && !(DeviceType.equalsIgnoreCase("CONCENTRATOR")) && !(DeviceType.equalsIgnoreCase("HUB_TOKEN_BUS")) && !(DeviceType.equalsIgnoreCase("HUB_CSMA_CD")) && !(DeviceType.equalsIgnoreCase("MOBILE_STATION_GSM")) && (!DeviceType.equalsIgnoreCase("BTS_GSM")) && !(DeviceType.equalsIgnoreCase("MOBILE_STATION_CDMA")) && !(DeviceType.equalsIgnoreCase("BTS_CDMA")) && !(DeviceType.equalsIgnoreCase("CR_BS")) && !(DeviceType.equalsIgnoreCase("LTE_eNB")) && !(DeviceType.equalsIgnoreCase("LTE_gNB")) && !(DeviceType.equalsIgnoreCase("LTE_RELAY")) && !(DeviceType.equalsIgnoreCase("LTE_HNB")) && !(DeviceType.equalsIgnoreCase("IOT_Sensors")) && !(DeviceType.equalsIgnoreCase("LOWPAN_Gateway"))&& !(DeviceType.equalsIgnoreCase("SATELLITE"))&& !(DeviceType.equalsIgnoreCase("L2_SWITCH_AMF"))&& !(DeviceType.equalsIgnoreCase("L2_SWITCH_UPF")) && !(DeviceType.equalsIgnoreCase("L2_SWITCH_gNB"))){

                for (final int linkID : getDeviceInterfaceMap(deviceID).values()) {

                    final LinkUIClass linkUIClass = dropObj.getLinkDropObj().getLinkUIClassMap().get(linkID);

                    final Map <Integer,NetworkNode> networkNodeMap = dropObj.getNetwork().getNetworkNodesMap();
                    final NetworkNode networkNode  = networkNodeMap.get(deviceID);

                    if( !(visited) ) {
                        int k = 0;
                        int p = 0;

                        // Interface keys may have gaps, so k walks upward and p counts the
                        // interfaces found until all are seen; for example, with interfaces 1 and
                        // 3, k=0 finds 1, k=1 finds nothing and k=2 finds 3.
                        while (p < SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(deviceID).getInterfaces().size()) {

                            if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(deviceID).getInterfaces().containsKey(k + 1)) {

                                int connectedDevice = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(deviceID).getInterfaces().get(k + 1).getConnectTo();
                                IPAddressList = networkNode.getLinkIpMap().get(connectedDevice);

                                // Only the first address in the list for that neighbour is shown;
                                // a missing or empty list adds nothing.
                                if (IPAddressList != null && IPAddressList.size() != 0) {

                                    IPADdress = IPAddressList.get(0).toString();
                                    sample.setText(sample.getText() + "\n" + IPADdress);

                                }
                                p++;
                            }
                            k++;
                        }
                        visited = true;
                    }
                }

            }
            else if(getDeviceInterfaceMap(deviceID) != null && (DeviceType.equalsIgnoreCase("IOT_Sensors") || DeviceType.equalsIgnoreCase("LOWPAN_Gateway")) )
            {

                // For IoT sensors and gateways, ZIGBEE interfaces show the IP_ADDRESS configured
                // in their network protocol, while other interfaces look up the link IP of WAN
                // interfaces once.
                for (final Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet())
                {
                    if(deviceID == entry.getValue().getDevID())
                    {
                        for(int j=1;j<=entry.getValue().getInterfaces().size();j++)
                        {
                            if(entry.getValue().getInterfaces().get(j).getInterfaceType().equalsIgnoreCase("ZIGBEE"))
                            {
                                final List<DeviceLayer> layer = entry.getValue().getInterfaces().get(j).getLayerArrayList();
                                for(int k=0;k<layer.size();k++)
                                {
                                    if(layer.get(k).getTypeOfLayer().equalsIgnoreCase("NETWORK_LAYER"))
                                    {
                                        final List<DeviceProtocol> protocol=layer.get(k).getProtocolArrayList();

                                        for(int l=0;l<protocol.size();l++)
                                        {
                                            if(protocol.get(l).getConfigName().equalsIgnoreCase("NETWORK_PROTOCOL"))
                                            {
                                                final List<DeviceParameters> params = protocol.get(l).getParameterArrayList();

                                                for(int h=0;h<params.size();h++)
                                                {
                                                    if(params.get(h).getConfigName().equalsIgnoreCase("IP_ADDRESS"))
                                                    {
                                                        sample.setText(sample.getText() + "\n" + params.get(h).getParamValue());

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else
                            {
                                // Interfaces are read by keys 1 to size here, so they must be
                                // numbered from 1 without gaps.
                                for (final int linkID : getDeviceInterfaceMap(deviceID).values()) {

                                    final LinkUIClass linkUIClass = dropObj.getLinkDropObj().getLinkUIClassMap().get(linkID);

                                    final Map <Integer,NetworkNode> networkNodeMap = dropObj.getNetwork().getNetworkNodesMap();
                                    final NetworkNode networkNode  = networkNodeMap.get(deviceID);

                                    if( !(visited) ) {
                                        int k;
                                        for(k=0;k<SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(deviceID).getInterfaces().size();k++)
                                        {
                                            if(SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(deviceID).getInterfaces().get(k+1).getInterfaceType().equalsIgnoreCase("WAN"))
                                            {
                                                int connectedDevice = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(deviceID).getInterfaces().get(k + 1).getConnectTo();
                                                IPAddressList = networkNode.getLinkIpMap().get(connectedDevice);

                                                if (IPAddressList != null && IPAddressList.size() != 0) {

                                                    IPADdress = IPAddressList.get(0).toString();
                                                    sample.setText(sample.getText() + "\n" + IPADdress);

                                                }
                                            }
                                        }


                                        visited = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else{

                // For the listed types that reach this branch, only wireless interfaces show a
                // link IP, and access points show none.
                for (final int linkID : getDeviceInterfaceMap(deviceID).values()) {

                    final LinkUIClass linkUIClass = dropObj.getLinkDropObj().getLinkUIClassMap().get(linkID);

                    final Map <Integer,NetworkNode> networkNodeMap = dropObj.getNetwork().getNetworkNodesMap();
                    final NetworkNode networkNode  = networkNodeMap.get(deviceID);

                    if( !(visited) ) {
                        for (final Map.Entry<Integer, DeviceInterface> inter : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(deviceID).getInterfaces().entrySet()) {

                            if( (inter.getValue().getInterfaceType().equalsIgnoreCase("WIRELESS")) && !(DeviceType.equalsIgnoreCase("ACCESSPOINT")) ) {

                                int connectedDevice = inter.getValue().getConnectTo();
                                IPAddressList = networkNode.getLinkIpMap().get(connectedDevice);

                                if (IPAddressList != null && IPAddressList.size() != 0) {

                                    IPADdress = IPAddressList.get(0).toString();
                                    sample.setText(sample.getText() + "\n" + IPADdress);

                                }

                            }

                        }
                        visited = true;
                    }

                }

            }

        }
    }


    /**
     * For L2 and L3 switches, appends "VLAN ID: n" for every VLAN_ID found under a VLAN_STATUS of
     * TRUE in the data link PROTOCOL of each Ethernet interface; interfaces are read by keys 1 to
     * size.
     */
    private void addVlan(final int deviceID, final Label sample) {

        if(SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().containsKey(deviceID)) {
            final String DeviceType = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(deviceID).getTypeOfDev();

            if (getDeviceInterfaceMap(deviceID) != null && ((DeviceType.equalsIgnoreCase("L3_SWITCH") || (DeviceType.equalsIgnoreCase("L2_SWITCH"))))) {

                Map<Integer, DevicePropertyClass> DevicePropertyClassMap = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap();
                for (final Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                    if (deviceID == entry.getValue().getDevID()) {
                        for (int j = 1; j <= entry.getValue().getInterfaces().size(); j++) {
                            if (entry.getValue().getInterfaces().get(j).getInterfaceType().equalsIgnoreCase("ETHERNET")) {
                                final List<DeviceLayer> layer = entry.getValue().getInterfaces().get(j).getLayerArrayList();
                                for (int k = 0; k < layer.size(); k++) {
                                    if (layer.get(k).getTypeOfLayer().equalsIgnoreCase("DATALINK_LAYER")) {
                                        final List<DeviceProtocol> protocol = layer.get(k).getProtocolArrayList();

                                        for (int l = 0; l < protocol.size(); l++) {
                                            if (protocol.get(l).getConfigName().equalsIgnoreCase("PROTOCOL")) {
                                                final List<DeviceParameters> params = protocol.get(l).getParameterArrayList();

                                                for (int h = 0; h < params.size(); h++) {
                                                    if (params.get(h).getConfigName().equalsIgnoreCase("VLAN_STATUS") && params.get(h).getParamValue().equalsIgnoreCase("TRUE")) {

                                                        final List<DeviceParameters> params1 = params.get(h).getParamSubList();
                                                        for (int g = 0; g < params1.size(); g++) {
                                                            if (params1.get(g).getConfigName().equalsIgnoreCase("VLAN_ID")) {

                                                                sample.setText(sample.getText() + "\nVLAN ID: " + params1.get(g).getParamValue());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Add device to device interface connection map
     * @param deviceID device id
     */
    public void addDeviceToDICMap(final int deviceID) {

        // Replaces any earlier map, so calling it again for a registered device drops all its
        // recorded interfaces and links.
        deviceInterfaceConnectionMap.put(deviceID,new HashMap<>());

    }

    /**
     * Remove device from device interface connection map
     * @param deviceID device id
     */
    private void removeDeviceFromDICMap(int deviceID) {

        deviceInterfaceConnectionMap.remove(deviceID);
    }

    /**
     * Add interface to device interface connection map
     * @param deviceID device id
     * @param interfaceID interface id
     */
    public void addInterfaceToDICMap(Integer deviceID,Integer interfaceID){

        // A null link ID marks the interface as present but unlinked; the device must already be
        // registered, or the inner lookup throws.
        deviceInterfaceConnectionMap.get(deviceID).put(interfaceID,null);
    }

    private void removeInterfaceFromDICMap(Integer deviceID,Integer interfaceID) {

        // The device must be registered; removing an interface it does not have is a no-op.
        deviceInterfaceConnectionMap.get(deviceID).remove(interfaceID);
    }

    /**
     * Add connection to device interface connection map
     * @param deviceID device id
     * @param interfaceID interface id
     * @param linkID  link id
     */
    public void addConnectionToDICMap(Integer deviceID,Integer interfaceID,Integer linkID){

        // Overwrites any link already recorded for that interface.
        deviceInterfaceConnectionMap.get(deviceID).put(interfaceID,linkID);
    }

    /**
     * get device connection interface
     * @param deviceID device id
     * @param interfaceID interface id
     * @return s
     */
    public int getDeviceConnectionInterface(Integer deviceID,Integer interfaceID){

        int s = 0;
        // Returns 0 for an interface the device does not have or that has no link yet; the device
        // itself must be registered.
        if(deviceInterfaceConnectionMap.get(deviceID).get(interfaceID) != null){
            s = deviceInterfaceConnectionMap.get(deviceID).get(interfaceID);
        }

        return s;
    }

    /**
     * Get device interface map
     * @param deviceID device id
     * @return  device interface map
     */
    public  Map<Integer,Integer> getDeviceInterfaceMap(int deviceID){

        // Returns the live inner map, or null for a device that was never registered or has been
        // removed.
        return deviceInterfaceConnectionMap.get(deviceID);
    }
    
    public void refreshRadiorRange()
    {
    	// Walks IDs upward from 1, skipping gaps, until every device in the tab-0 map has been
    	// seen. Any device that has an overlay loses it here, whatever its flag; for the others
    	// the remove calls find nothing. The overlays are then reordered, applications refreshed,
    	// device panes moved back on top and all links redrawn. Global.isRadioRange is indexed by
    	// ID-1, so every ID must be at least 1.
    	int k=1,cont=0;
    	 while(cont < SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().size()){

             if(SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().containsKey(k)){

             	if(deviceRadioRange.containsKey(k) || !Global.isRadioRange[k-1]){

                    pane.getChildren().remove(deviceRadioRange.get(k));
                    deviceRadioRange.remove(k);

                }

                 
            	 cont++;

             }

             k++;
         }

    	 refreshRadioRange();
    	 SimulationMain.variablesObj.getDropObj(0).getAppDropObj().refreshApplication();
 		refreshLink();
 		SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().redrawAllLinks();
    }
}
