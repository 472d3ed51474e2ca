/*
 * Opens the ACL editor for one device as a separate Java process, handing it a per-device firewall
 * file in the temp folder and the device's interface IDs. A process handle kept in Global stops a
 * second editor from starting while the first one is still running.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.ACL;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import java.io.File;
import java.io.IOException;

public class ACLClass {
    public void start(DevicePropertyClass deviceObj){
        ExternalDialogClass externalDialogClass = new ExternalDialogClass();
        // Only one editor runs at a time: if an earlier process is still alive, an information
        // dialog is shown and nothing else happens.
        if(Global.aclProcess!=null && Global.aclProcess.isAlive()){
            externalDialogClass.createErrorDialog("ACL", "Information");
            return;
        }
        String fileName = deviceObj.getDeviceName()+"_Firewall.txt";
        File file = new File(Global.tempDir+File.separator+fileName);
        if(!file.exists()){
            try {
                boolean status = file.createNewFile();
                if(!status)externalDialogClass.createErrorDialog("ACL_FILE",file.getPath(),null,"Warning");
            } catch (IOException e) {
                externalDialogClass.createErrorDialog("FILE_MISSING", e.toString(),null, "Error");
            }
        }
        // Builds for example "1,2," for interface IDs 1 and 2, so every ID is followed by a comma,
        // including the last one.
        StringBuilder interfaceIDs = new StringBuilder();
        for(Integer i : deviceObj.getInterfaces().keySet()){
            interfaceIDs.append(i).append(",");
        }
        String interfaceList = interfaceIDs.toString();
        ProcessBuilder pb = new ProcessBuilder(Global.javaPath + "/java.exe", "-jar", Global.binFolder+ File.separator+"ACL.jar",file.getPath(),interfaceList);
        pb.redirectOutput(ProcessBuilder.Redirect.INHERIT);
        pb.redirectError(ProcessBuilder.Redirect.INHERIT);
        try {
            // The handle is kept in Global so the check above can see it on the next call.
            Global.aclProcess = pb.start();
        } catch (IOException e) {
            e.printStackTrace();
            externalDialogClass.createErrorDialog("FILE_MISSING", e.toString(), null, "Error");
        }
    }
}
