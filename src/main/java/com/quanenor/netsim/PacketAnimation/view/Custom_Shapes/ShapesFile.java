/*
 * Reads time-stamped custom shape records from a comma-separated file in step with the animation
 * clock. initialize opens the file and pre-reads the first line. Each getData call returns the
 * records stamped before currTime and keeps the first later one in line. Once eof is set, getData
 * returns null.
 */
package com.quanenor.NetSim.PacketAnimation.view.Custom_Shapes;

import com.quanenor.NetSim.PacketAnimation.ErrorMsgs;
import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Map;

class ShapesFile {
    private BufferedReader br;
    private String line;

    public void initialize(Map<String,String> dataMap) {
        String path;
        // A name containing a backslash is used as a full path. Otherwise it is a file in
        // temppath.
        if(dataMap.get("FileName").contains("\\")) {
            path = dataMap.get("FileName");
        }
        else {
            path = PacketAnimationMain.temppath + File.separator + dataMap.get("FileName");
        }
        try {
            br = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8);
            line = br.readLine();
        }catch (IOException ex) {
            // On failure line stays null, so the first getData call sets eof and returns null.
            ErrorMsgs.errormsg("Could not find file", "",ex + "");
        }
    }

    private boolean eof = false;
    public ArrayList<String[]> getData(double currTime) {
        if (eof) {
            return null;
        }
        // nothing was read (empty or unreadable file)
        if (line == null) {
            eof = true;
            return null;
        }
        ArrayList<String[]> result = new ArrayList<>();
        try {
            // The -1 limit keeps trailing empty fields, so optional columns at the end keep their
            // indexes.
            String[] parts = line.split(",", -1);
            double doubleTime = Double.parseDouble(parts[0]);
            // Only strictly earlier times are taken: with currTime 2.0 and records at 1.0, 1.5 and
            // 2.0, the first two are returned and the 2.0 line waits for the next call.
            while (doubleTime < currTime)
            {
                result.add(parts);
                line = br.readLine();
                if(line == null)
                {
                    eof = true;
                    return result;
                }
                parts = line.split(",", -1);
                doubleTime = Double.parseDouble(parts[0]);
            }
            return result;
        } catch (IOException ignored) {
            eof = true;
        } catch (NumberFormatException ignored) {
            ignored.printStackTrace();
            try {
                line = br.readLine();
            } catch (IOException ex) {
                eof = true;
            }
            return result;
        }
        return null;
    }

}
