package com.quanenor.NetSim.PacketAnimation.view.battery;

import com.jfoenix.controls.JFXProgressBar;

import java.util.Map;

import javafx.application.Platform;

/**
 * 
 * Class for battery status on node
 */
class BatteryClass {
    
    private BatteryFile         fileObj     = new BatteryFile();
    private final JFXProgressBar    batteryBar  = new JFXProgressBar();
    
    /**
     * Returns the device id read from the battery file's first line. The bar starts almost full
     * until the first reading arrives.
     */
    String start(Map<String,String> dataMap) {
        //set the dimension of battery progressbar
        batteryBar.setPrefSize(65, 10);
        batteryBar.setProgress(0.99);

        //initialize the battery class 
        return fileObj.initialize(dataMap);
    }
    
    /**
     * Readings are percentages. A null or unparsable reading, including after end of file, leaves
     * the bar unchanged. The update is posted to the FX application thread.
     */
    void currTime(String time) {
        //get battery power at the current time
        time = fileObj.getData(time);

        //if error
        double value;

        try{
            value = Double.parseDouble(time);
        }catch(Exception e){
            return;
        }
        
        //set the value of progressbar
        Platform.runLater(() -> batteryBar.setProgress(value/100.0));
    }
    
    JFXProgressBar getBatteryBar() {
        return batteryBar;
    }
}
