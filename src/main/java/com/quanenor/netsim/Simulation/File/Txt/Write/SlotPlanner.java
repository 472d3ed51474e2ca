package com.quanenor.NetSim.Simulation.File.Txt.Write;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class SlotPlanner {

    /**
     * Writes a map of manet cluster id and device list to a text file.
     *
     * @param result the map of cluster id and device list to write to the file
     */
    public void writingFile(Map<Integer, ArrayList< String>> result) {
        try {
            String tempDir = Global.tempDir;
            // The input file is overwritten on every call, so it only ever holds the most recent
            // map.
            try (FileWriter writer = new FileWriter(tempDir + "/DTDMA_SLOT_PLANNER_INPUT.txt");
                 BufferedWriter buffer = new BufferedWriter(writer)) {

            for (Map.Entry<Integer, ArrayList<String>> entry : result.entrySet()) {
                // Each cluster becomes a header line, a Netid line, then one device name per line.
                // Key 3 gives "manet>MANET_3>3>" and then "Netid>3>".
                buffer.write("manet>MANET_"+entry.getKey()+">"+entry.getKey()+">\n");
                buffer.write("Netid>"+entry.getKey()+">\n");
                for(String deviceName : entry.getValue()){
                    buffer.write(deviceName+"\n");
                }
            }

            }
        } catch (IOException e) {
            // An I/O failure shows a dialog and returns normally, so the caller cannot tell that
            // the file was not written.
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("FILE_MISSING", e.toString(), null, "Error");
        }
    }
}
