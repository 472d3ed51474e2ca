/*
 * Reads one device's comma-separated battery log. initialize opens the file and returns the id
 * from its first row. getData then reads forward through the same reader to the first row whose
 * time reaches the requested time and returns that row's power value. Because the reader is kept
 * as a field, initialize must come first and requested times should not decrease.
 */
package com.quanenor.NetSim.PacketAnimation.view.battery;

import com.quanenor.NetSim.PacketAnimation.ErrorMsgs;
import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import javafx.application.Platform;

/**
 * 
 * Class to read input data for battery class
 */
class BatteryFile {
    
    private BufferedReader          br;
    private String                  line;
    
    String initialize(Map<String,String> dataMap) {

        //initialize the battery class with input data file
        String path;
        // A name containing a backslash is used as a full path; otherwise it is resolved inside
        // the temporary directory.
        if(dataMap.get("FileName").contains("\\"))
             path = dataMap.get("FileName");
        else {
            path = PacketAnimationMain.temppath+ File.separator+dataMap.get("FileName");
        }
        //read the data from input file
        try {
            br = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8);
            line = br.readLine();
        } catch (IOException ex) {
            // On failure an error dialog is shown on the FX thread, line stays null and null is
            // returned.
            Platform.runLater(() -> ErrorMsgs.errormsg("File not found","Could not find file"," "+ex));
        }

        // Column 1 of the first row is the id that BatteryMain keys on.
        return line != null ? line.split(",")[1] : null;
    }
    private boolean eof=false;
    String getData(String time) {
        // Once end of file or a bad row is hit the reader is closed, so every later call returns
        // null.
        if(eof) return null;
        //get the battery file data
        try {
                // Each call consumes at least one row even if the time has not advanced; with rows
                // at times 1, 2 and 3, a request of 2.5 returns column 2 of the time-3 row.
                line = br.readLine();
                String[] parts = line.split(",");
                double rowTime = Double.parseDouble(parts[3]);
                while(rowTime<Double.parseDouble(time)) {
                    line = br.readLine();
                    parts = line.split(",");
                    rowTime = Double.parseDouble(parts[3]);
                }
                return parts[2];
            }
        catch(IOException e){
            e.printStackTrace();
        }
        catch(Exception s){
            // Any other exception, such as the null line at end of file, a short row or an
            // unparsable number, marks the stream finished.
            eof=true;
            if(br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
