/*
 * Builds one BatteryClass per "Battery Power" entry in the parsed animation data and tracks, per
 * device id, whether its battery display is enabled. Devices are keyed by the id each BatteryClass
 * reads from its file, with a separate name-to-id map so setStatus can work by name. currTime
 * advances every enabled battery to the given time, and getProgressbar hands out a bar only for
 * enabled devices.
 */
package com.quanenor.NetSim.PacketAnimation.view.battery;

import com.jfoenix.controls.JFXProgressBar;
import com.quanenor.NetSim.PacketAnimation.variables;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Animation.AnimationData;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Animation.xmlAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Class to create instance for battery class
 * Displays the battery status on node 
 */
public class BatteryMain {
    
    private final Map<String,BatteryClass> batteryClassMap     = new HashMap<>();
    private final Map<String,Boolean>      status               = new HashMap<>();
    private final Map<String,String>       nameIDMap            = new HashMap<>();
    
    /**
     * All batteries start disabled.
     */
    public BatteryMain() {
        start(-1);
    }
    
    /**
     * check -1 sets each status false and 1 sets it true; any other value, as clearData passes,
     * leaves existing statuses as they are.
     */
    private void start(int check) {
        
        //for xml file
        if(xmlAnimation.animationDataMap.containsKey("Battery Power")) {
            
            //get animation data
            AnimationData animationData = xmlAnimation.animationDataMap.get("Battery Power");
            
            //retrieve each battery data
            ArrayList<AnimationData> list    = animationData.getsubDataList();
            
            //for each battery, do the following
            for(AnimationData dataObj : list) {
                
                //craete an instance of battery class
                BatteryClass obj    = new BatteryClass();
                
                //name and id
                String name = dataObj.getDataAttributes().get("NAME");
                String id   = obj.start(dataObj.getDataAttributes());
                

                
                //store data
                nameIDMap.put(name,id);
                // An id seen again replaces its earlier BatteryClass, so reloading restarts that
                // file from the top.
                batteryClassMap.put(id,obj);
                if(check==-1)
                    status.put(id,false);
                else if(check==1)
                    status.put(id,true);
            }
        }
    }
    
    private BatteryClass getBatteryClass(String deviceID) {
        
        // A device with no entry or a disabled status yields null, which getProgressbar passes on.
        if(batteryClassMap.containsKey(deviceID) && status.containsKey(deviceID) && status.get(deviceID))
            return batteryClassMap.get(deviceID);
        return null;
    }
    
    public JFXProgressBar getProgressbar(String deviceID) {
        
        BatteryClass obj = getBatteryClass(deviceID);
        
        if(obj==null)   return null;
        return obj.getBatteryBar();
    }
    
    /**
     * Each enabled battery reads its file forward, so times passed here should not decrease.
     */
    public void currTime(String time) {
        
        //for each id in the screen
        for(Map.Entry<String,BatteryClass> entry : batteryClassMap.entrySet()) {
            
            //if it is enabled
            if(status.get(entry.getKey()))
                entry.getValue().currTime(time);
        }
    }
    
    public void clearData() {
        // Rebuilds every BatteryClass from its file while keeping each existing id's enabled flag.
        start(0);
    }

    public void setStatus(String name, variables.EnumBool status) {
        // The name must have been loaded by start so it maps to an id.
        this.status.put(nameIDMap.get(name),status== variables.EnumBool.ENABLE);
    }
}
