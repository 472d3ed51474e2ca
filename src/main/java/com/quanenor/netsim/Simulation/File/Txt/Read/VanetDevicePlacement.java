/*
 * Parses a device placement text file into static maps from device ID to name and from device ID
 * to an (x, y) position, and keeps the step size. It also writes the environment length and
 * simulation time into Global. The maps and step size are static, so every instance shares them,
 * and the getters return those maps themselves.
 */
package com.quanenor.NetSim.Simulation.File.Txt.Read;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javafx.util.Pair;

public class VanetDevicePlacement {

    private static Map<Integer, String> deviceIDNameMap;
    private static Map<Integer, Pair<Double, Double>> deviceIDPosMap;
    private static String stepSize;

    /**
     * Only the first successful parse fills the maps and the step size. Later instances return
     * early and see the same values.
     */
    public VanetDevicePlacement(String tempDir) {
        try {
            if(initialized)
                return;
            // New maps are made on each attempt, so a retry after a failed read starts empty.
            deviceIDNameMap = new HashMap<>();
            deviceIDPosMap = new HashMap<>();
            try (BufferedReader br = Files.newBufferedReader(Paths.get(tempDir), StandardCharsets.UTF_8)) {
            String line;
            while((line=br.readLine()) != null)
            {
                if (line.startsWith("#") )continue;
                if (line.startsWith("Step")) {
                    stepSize = line.replace("Step = ", "");
                } else if (line.startsWith("Number of device placed")) {
                    // device count line is skipped
                } else if (line.startsWith("Env length")) {
                    double val = Double.parseDouble(line.replace("Env length = ", ""));
                    // The length is parsed as a double and truncated, so "Env length = 120.9"
                    // gives a grid size of 120.
                    Global.gridSize = (int) val;
                }
                else if(line.startsWith("Simulation time ="))
                {
                    Global.simulationTime = line.replace("Simulation time = ","");
                }
                 else {
                    // Any other line is a device. "3 Car (12.5, 40)" splits on spaces into ID 3
                    // and name "Car", and once brackets and commas are removed it gives x 12.5 and
                    // y 40. A repeated ID overwrites the earlier entry.
                    String szVal[] = line.split(" ");
                    szVal[2] = szVal[2].replaceAll("[(,)]", "");
                    szVal[3] = szVal[3].replaceAll("[(,)]", "");
                    deviceIDNameMap.put(Integer.parseInt(szVal[0]), szVal[1]);
                    deviceIDPosMap.put(Integer.parseInt(szVal[0]), new Pair<>(Double.parseDouble(szVal[2]), Double.parseDouble(szVal[3])));
                }
            }
            }
            // Set only after the whole file has been read. An IOException or a parse error leaves
            // it false, so the next instance parses again.
            initialized = true;
        } catch (IOException ex) {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("FILE_MISSING", ex.toString(), null, "Error");

        }
    }

    public Map<Integer, String> getDeviceIDNameMap() {
        return deviceIDNameMap;
    }


    public Map<Integer, Pair<Double, Double>> getDeviceIDPosMap() {
        return deviceIDPosMap;
    }

    public String getStepSize() {
        return stepSize;
    }
    private static boolean initialized  = false;
}
