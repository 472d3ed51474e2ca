/*
 * Reads a road layout text file into two static maps shared by all instances: road ID to a list of
 * numbers, and a running index to a list of (x, y) points. The constructor opens the file into the
 * br field and skips its first line. The two setters then read on from the same reader in turn,
 * each stopping at a "#Vertices" line or the end of the file. Only the first successful parse
 * fills the maps.
 */
package com.quanenor.NetSim.Simulation.File.Txt.Read;

import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javafx.util.Pair;

public class VanetRoadPlacement
{
    /**
     * Shared with both setters, so the second one continues where the first stopped.
     */
    private BufferedReader br;
    private String line;
    private static Map<Integer, ArrayList<Double>> roadCoordinates;
    private static Map<Integer, ArrayList<Pair<Double , Double>>> triangleCoordinates;

    public Map<Integer, ArrayList<Double>> getRoadCoordinates() {
        return roadCoordinates;
    }

    public Map<Integer, ArrayList<Pair<Double, Double>>> getTriangleCoordinates() {
        return triangleCoordinates;
    }
    private static boolean initialized = false;
    public VanetRoadPlacement(String tempDir)
    {
        try
        {
            if(initialized)
                return;
            br = Files.newBufferedReader(Paths.get(tempDir), StandardCharsets.UTF_8);
            line = "";
            roadCoordinates = new HashMap<>();
            triangleCoordinates = new HashMap<>();
            // Discards the first line, which comes before the road section.
            line = br.readLine();
            setRoadCoordinates();
            setTriangleCoordinates();
            initialized = true;
        }
        catch (IOException ex)
        {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("FILE_MISSING", ex.toString(), null, "Error");
        }
        finally
        {
            // When the class is already initialized, the early return leaves br null, so nothing
            // is closed.
            if (br != null)
            {
                try
                {
                    br.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }
    }

    private void setRoadCoordinates() throws IOException {
        while(true)
        {
            line = br.readLine();
            if(line == null || line.equals("#Vertices"))
                break;
            // A road line is "ID (a,b,...)" with no spaces inside the brackets, so "5
            // (1.0,2.0,3.5)" stores 5 -> [1.0, 2.0, 3.5].
            String[] parts = line.split(" ");
            int id = Integer.parseInt(parts[0]);
            parts = parts[1].substring(1, parts[1].length() - 1).split(",");
            ArrayList<Double> list = new ArrayList<>();
            for (String t : parts)
            {
                list.add(Double.parseDouble(t));
            }
            roadCoordinates.put(id, list);
        }
    }
    private void setTriangleCoordinates() throws IOException {
        while(true)
        {
            line = br.readLine();
            if(line == null || line.equals("#Vertices"))
                break;
            // For "T ((1,2),(3,4))", the text after "((" minus its last two characters is
            // "1,2),(3,4". Prefixing "(" and splitting on ")" gives "(1,2" and ",(3,4", and the
            // text after "(" in each yields the points (1,2) and (3,4).
            String[] parts = line.split("\\(\\(");
            String temp = parts[1].substring(0,parts[1].length()-2); logger.log(temp);
            String add = "(" + temp;
            parts = add.split("\\)");
            ArrayList<Pair <Double , Double>> list = new ArrayList<>();
            for (String t : parts)
            {
                t = t.split("\\(")[1];
                String X = t.split(",")[0];
                String Y = t.split(",")[1];
                Pair <Double , Double> pair = new Pair<>(Double.parseDouble(X) , Double.parseDouble(Y));
                list.add(pair);
            }
            // Each shape is stored under the current map size plus one, so keys count up from 1 in
            // file order.
            triangleCoordinates.put(triangleCoordinates.size() + 1, list);
        }
    }
}
