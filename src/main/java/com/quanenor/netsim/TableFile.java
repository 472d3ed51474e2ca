/*
 * Reads a comma-separated table file into a list of headings and a map from time to the rows
 * recorded at that time. The first field of each line is a tag: TABLE_HEADING lines add headings,
 * TABLE_TIME lines set the current time, and any other line is a data row. The tag field is
 * dropped from both headings and rows. Blank lines close the rows gathered for the current time,
 * and the getters return the live collections start fills.
 */
package com.quanenor.NetSim;

import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.Simulation.logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

class TableFile {
	
    private final ArrayList<String> Headings = new ArrayList<>();

    public ArrayList<String> getHeadings() {
		return Headings;
	}

	public TreeMap<Double, ArrayList<ArrayList<String>>> getTableList() {
		return TableList;
	}

	private final TreeMap<Double, ArrayList<ArrayList<String>>> TableList = new TreeMap<>();

    public void start(Map<String, String> dataMap) {
        String tempDir = null, Path;
        // Appended to each edition folder name, giving folders such as pro_13.3.
        String version ="_13.3";
        // NetSim folder under the system temporary directory, ending in a slash.
        String tempBase = new File(System.getProperty("java.io.tmpdir"), "NetSim").getPath() + "/";
        
        // A name containing a backslash is used as a full path. Otherwise the pro, std and acad
        // folders under the temp directory are tried in that order, then the viewer's temp folder.
        if(dataMap.get("FileName").contains("\\"))
        	Path = dataMap.get("FileName");
        else
        {
	        if(new File(tempBase + "pro"+version+File.separator + dataMap.get("FileName")).exists())
	            tempDir = tempBase + "pro"+version+"/";
	        else if(new File(tempBase + "pro"+version+File.separator + dataMap.get("FileName")).exists())
	            tempDir = tempBase + "pro"+version+"/";
	        else if(new File(tempBase + "std"+version+File.separator + dataMap.get("FileName")).exists())
	            tempDir = tempBase + "std"+version+"/";
	        else if(new File(tempBase + "std"+version+File.separator + dataMap.get("FileName")).exists())
	            tempDir = tempBase + "std"+version+"/";
	        else if(new File(tempBase + "acad"+version+File.separator + dataMap.get("FileName")).exists())
	            tempDir = tempBase + "acad"+version+"/";
	        else if(new File(tempBase + "acad"+version+File.separator + dataMap.get("FileName")).exists())
	            tempDir = tempBase + "acad"+version+"/";
	        
	        if (tempDir == null)
	            tempDir = PacketAnimationMain.temppath + File.separator;
	        Path = tempDir +dataMap.get("FileName");
        }
        
        try (BufferedReader br = Files.newBufferedReader(Paths.get(Path), StandardCharsets.UTF_8)) {

            // Rows gathered since the last flush; a new list is started after each flush so stored
            // lists are not shared.
            ArrayList<ArrayList<String>> tempTableList = new ArrayList<>();
            // -1 means no TABLE_TIME line yet; rows read before one are kept and join the block of
            // the first time that follows.
            String time = "-1";
            String line = null;
            while ((line = br.readLine()) != null) {                
                if (!line.isEmpty()) {
                    String[] parts = line.split(",");   //Comma Separated file
                    
                    // drop the first field
                    String[] tableCells = Arrays.copyOfRange(parts, 1, parts.length);

                    if (parts[0].equals("TABLE_HEADING")) {
                        Collections.addAll(Headings, tableCells);   //header part
                    } else if (parts[0].equals("TABLE_TIME")) {
                        // Only the second field is used; if a key repeats, its later block
                        // replaces the earlier rows when put.
                        time = parts[1];
                    } else {
                        ArrayList<String> tempList = new ArrayList<>();
                        Collections.addAll(tempList, tableCells);
                        tempTableList.add(tempList);
                    }
                } else {
                    // a blank line closes the rows of the current time
                    if (!time.equals("-1") && tempTableList.size() != 0) {
                        // For example TABLE_TIME,2.5 then A,x,y and a blank line store key 2.5
                        // with the single row [x, y].
                        TableList.put(Double.parseDouble(time), tempTableList);
                        tempTableList = new ArrayList<>();
                    }
                }      
            }
            // Flushes rows left without a closing blank line; when nothing was stored, an entry is
            // still put under the current time, possibly -1 with no rows, so the map is not empty
            // after a read.
            if (tempTableList.size() != 0 || TableList.isEmpty()) {
                TableList.put(Double.parseDouble(time), tempTableList);
            }

        } catch (IOException ex) {
        	// On a read failure headings and map stay as they were, empty on a first call.
        	logger.Error("Error", "Could not find file", ex+"       Error" );
        }
    }

}
