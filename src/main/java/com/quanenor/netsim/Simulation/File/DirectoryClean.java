/*
 * Clears generated files from the temp directory. It deletes top-level files whose extension or
 * name ending matches a fixed set, and empties a subfolder named "log". Deletion results are
 * ignored.
 */
package com.quanenor.NetSim.Simulation.File;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.logger;

import java.io.File;

public class DirectoryClean {

    public void start(){
        final File folder = new File(Global.tempDir);

        File[] listOfFiles = folder.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, and then
        // nothing is done.
        if (listOfFiles == null)
            return;

        for (File file : listOfFiles) {
            if (file.isFile()) {
                String fileName = file.getName();
                logger.log(file.getName());
                // The text after the last dot is the extension. For example, "run.netsim.old"
                // splits into three parts with extension "old", which the ".netsim.old" name check
                // catches. Names without a dot have one part and are skipped.
                String[] parts = fileName.split("\\.");
                if (parts.length > 1){
                    String extension = parts[parts.length - 1];
                    if(extension.equalsIgnoreCase("png"))
                        file.delete();
                    else if (extension.equalsIgnoreCase("xml") && !fileName.equalsIgnoreCase("Configuration.netsim"))
                        file.delete();
                    else if (extension.equalsIgnoreCase("txt"))
                        file.delete();
                    else if (extension.equalsIgnoreCase("csv"))
                        file.delete();
                    else if (extension.equalsIgnoreCase("cfg"))
                        file.delete();
                    else if (extension.equalsIgnoreCase("html"))
                        file.delete();
                    else if (extension.equalsIgnoreCase("pcap"))
                        file.delete();
                    else if (extension.equalsIgnoreCase("netsim"))
                        file.delete();
                    else if (fileName.toLowerCase().endsWith(".netsim.old"))
                        file.delete();
                    else if (extension.equalsIgnoreCase("log"))
                        file.delete();
                    else if (file.getName().endsWith("cfg"))
                        file.delete();
                    else if (file.getName().endsWith("css"))
                        file.delete();

                }
            } else if (file.getName().equalsIgnoreCase("log")) {
                // Only direct entries are deleted, and the log folder itself is kept. File.delete
                // fails on a non-empty subfolder, so nested content survives.
                for (final File fileEntry : file.listFiles()) {
                    fileEntry.delete();
                }
            }

        }
    }
}
