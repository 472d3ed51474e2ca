/*
 * Holds the display and connection state of one network link: which device uses which interface on
 * it, the line or cylinder shapes drawn for each device with their labels, colours keyed by ID, a
 * name, a width, a tab number and a link property object. Devices and shapes are registered
 * through the add methods and read back through getters that return the maps themselves, so a
 * caller that changes a returned map changes this link. The type and the property object are
 * coupled: the enum setter can replace the property object, while the string setter only parses
 * the type.
 */
package com.quanenor.NetSim.Simulation.Links;

import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.UIElement.Elements.NSLinkLine;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.shape.Cylinder;

public class LinkUIClass {

    private int linkID;
    private Enums.linkType type;
    private AnchorPane M2MNodePane;
    private int mainDeviceId;
    private int tabNumber;
    /**
     * Device ID to the interface ID it uses on this link, so each device has one interface here; a
     * later add for the same device replaces the earlier interface.
     */
    private Map<Integer, Integer> deviceList=new HashMap<>();
    /**
     * Each shape keys its label here, while deviceIDLinkLineMap keys the same shape by device ID;
     * addLinkLineMap fills both, and addLinkCylinderMap does the same for the cylinder pair below.
     */
    private Map<NSLinkLine, Label> linkLineMap = new HashMap<>();
    private Map<Cylinder, Label> linkCylinderMap = new HashMap<>();
    private Map<Integer, NSLinkLine> deviceIDLinkLineMap = new HashMap<>();
    private Map<Integer, Cylinder> deviceIDCylinderLineMap = new HashMap<>();
    private Map<Integer,String>  linkColor=new HashMap<>();
    private String linkName;

    private LinkPropertyClass linkPropertyClassObj;

    private double width;
    /**
     * Builds a fresh property object from the type's name, but the type field itself stays null
     * until setType is called.
     */
    public LinkUIClass(Enums.linkType type){
        linkPropertyClassObj = new LinkPropertyClass(type.toString());
        linkPropertyClassObj.createP();

    }
    /**
     * Reuses the given property object; the type also stays null here, so the first
     * setType(Enums.linkType) call will not replace this object.
     */
    public LinkUIClass(LinkPropertyClass linkPropertyClassObj){
        this.linkPropertyClassObj= linkPropertyClassObj;

    }
    public int getLinkID() {
        return linkID;
    }

    public void setLinkID(int linkID) {
        this.linkID = linkID;
    }

    public Map<Cylinder, Label> getLinkCylinderMap() {
        return linkCylinderMap;
    }
    public void addLinkCylinderMap(int deviceId, Cylinder linkLine, Label linkLineLabel){
        linkCylinderMap.put(linkLine, linkLineLabel);
        deviceIDCylinderLineMap.put(deviceId,linkLine);
    }

    public Map<NSLinkLine, Label> getLinkLineMap() {
        return linkLineMap;
    }
    public void addLinkLineMap(int deviceId, NSLinkLine linkLine, Label linkLineLabel){
        linkLineMap.put(linkLine, linkLineLabel);
        deviceIDLinkLineMap.put(deviceId,linkLine);
    }

    public Enums.linkType getType() {
        return type;
    }

    public void setType(Enums.linkType type) {
        // Replaces the property object only when a type was already set, the new one differs and
        // it is non-null; the first assignment, from null, keeps the constructor's object.
        // Example: WIRED_P2P to WIRELESS_P2P rebuilds it, while WIRED_P2P to WIRED_P2P or to null
        // does not.
        if(this.type!=null && this.type!=type && type!=null){
            linkPropertyClassObj= new LinkPropertyClass(type.toString());
            linkPropertyClassObj.createP();
        }
        this.type = type;
    }

    /**
     * Matches the text case-insensitively against the eight names checked below; text that matches
     * none leaves the type unchanged, and unlike the enum overload this never rebuilds the
     * property object.
     */
    public void setType(String type) {
        if(Enums.linkType.WIRELESS_M2M.toString().equalsIgnoreCase(type))
            this.type = Enums.linkType.WIRELESS_M2M;
        else if(Enums.linkType.WIRELESS_P2M.toString().equalsIgnoreCase(type))
            this.type = Enums.linkType.WIRELESS_P2M;
        else if(Enums.linkType.WIRELESS_P2P.toString().equalsIgnoreCase(type))
            this.type = Enums.linkType.WIRELESS_P2P;
        else if(Enums.linkType.WIRED_M2M.toString().equalsIgnoreCase(type))
            this.type = Enums.linkType.WIRED_M2M;
        else if(Enums.linkType.WIRED_P2M.toString().equalsIgnoreCase(type))
            this.type = Enums.linkType.WIRED_P2M;
        else if(Enums.linkType.WIRED_P2P.toString().equalsIgnoreCase(type))
            this.type = Enums.linkType.WIRED_P2P;
        else if(Enums.linkType.WIRELESS_P2M_SAT.toString().equalsIgnoreCase(type))
            this.type = Enums.linkType.WIRELESS_P2M_SAT;
        else if(Enums.linkType.WIRED_P2P_CORE.toString().equalsIgnoreCase(type))
            this.type = Enums.linkType.WIRED_P2P_CORE;
    }

    public AnchorPane getM2MNodePane() {
        return M2MNodePane;
    }

    public void setM2MNodePane(AnchorPane m2MNodePane) {
        M2MNodePane = m2MNodePane;
    }

    public int getTabNumber() {
        return tabNumber;
    }

    public void setTabNumber(int tabNumber) {
        this.tabNumber = tabNumber;
    }

    public Map<Integer, Integer> getDeviceList() {
        return deviceList;
    }
    public void  addDeviceList(Integer deviceID,Integer interfaceID){
        deviceList.put(deviceID,interfaceID);
    }

    public Map<Integer, NSLinkLine> getDeviceIDLinkLineMap() {
        return deviceIDLinkLineMap;
    }
  public Map<Integer, Cylinder> getDeviceIDLinkCylinderMap() {
        return deviceIDCylinderLineMap;
    }

    public String getlinkNameMap() {
        return linkName;
    }
    /**
     * Stores a single name, overwriting any earlier one; getlinkNameMap returns it.
     */
    public void  addLinkNameMap(String Name){
         linkName=Name;
    }
 public Map<Integer, String> getLinkColor() {
        return linkColor;
    }
    public void  addLinkColor(int ID,String Name){
        linkColor.put(ID,Name);
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getWidth() {
        return width;
    }

    public LinkPropertyClass getLinkPropertyClassObj() {
        return linkPropertyClassObj;
    }

    public void setLinkPropertyClassObj(LinkPropertyClass linkPropertyClassObj) {
        this.linkPropertyClassObj = linkPropertyClassObj;
    }

    public int getMainDeviceId() {
        return mainDeviceId;
    }

    public void setMainDeviceId(int mainDeviceId) {
        this.mainDeviceId = mainDeviceId;
    }

    /**
     * The stored Integer is unboxed for ==, so values are compared. With {3→1}, (3,1) is true,
     * while (3,2) and (4,1) are false.
     */
    public boolean containDeviceInterface(int deviceID,int interfaceID){
        return deviceList.containsKey(deviceID) && deviceList.get(deviceID)==interfaceID;
    }

    /**
     * Returns the first device in the map's iteration order other than deviceID, or -1 when there
     * is none. With devices {3,5}, 3 gives 5; {3} or an empty map gives -1; with three or more
     * devices, which one comes back depends on HashMap order.
     */
    public int getConnectedTo(int deviceID) {
        for(int i: deviceList.keySet()) {
            if(i!=deviceID){
                return i;
            }
        }
        return -1;
    }
}
