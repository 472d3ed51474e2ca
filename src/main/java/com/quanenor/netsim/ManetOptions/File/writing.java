/*
 * Saves the on-screen slot choices for every MANET in Reading.configData to SlotAllocation.txt in
 * the app temp folder, replacing any earlier file. It walks each MANET, then each of its nets,
 * then each net's slot toggle groups in ascending slot order, because the map is a TreeMap.
 */
package com.Quanenor.NetSim.ManetOptions.File;

import com.Quanenor.NetSim.ManetOptions.ManetOptionsMain;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;

/**
 * Writes the slots chosen on screen to SlotAllocation.txt, in the format Reading.readSavedData
 * reads: "L&lt;n&gt;=linkID,manetName", "N&lt;n&gt;=netName", then "deviceName,slot" for each slot
 * that has a device.
 */
public class writing {

    public void writingSavedFile() {
        String filePath = ManetOptionsMain.szAppTempPath + "/SlotAllocation.txt";
        try (BufferedWriter buffer = Files.newBufferedWriter(Paths.get(filePath), StandardCharsets.UTF_8)) {
            // Numbering starts at 1 for each MANET, and n goes back to 0 for each MANET, so the
            // second net of any MANET is written as "N2=...".
            int l = 0;
            for (manetID manetIDObj : Reading.configData.getManetIDS()) {
                buffer.write("L" + (++l) + "=" + manetIDObj.getLinkID() + "," + manetIDObj.getName() + "\n");
                int n = 0;
                for (netID netIDObj : manetIDObj.getNetIDS()) {
                    buffer.write("N" + (++n) + "=" + netIDObj.getName() + "\n");
                    for (Map.Entry<Integer, ToggleGroup> entry : netIDObj.getdeviceBoxMaps().entrySet()) {
                        // A slot with no radio button picked writes nothing. A pick in slot 3
                        // whose button ID is A writes "A,3".
                        RadioButton selected = (RadioButton) entry.getValue().getSelectedToggle();
                        if (selected != null) {
                            buffer.write(selected.getId() + "," + entry.getKey() + "\n");
                        }
                    }
                }
            }
        } catch (IOException ex) {
            ManetOptionsMain.log(ex + "       error");
        }
    }
}
