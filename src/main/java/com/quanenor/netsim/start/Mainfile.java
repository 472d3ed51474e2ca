/*
 * Holds settings and recent-file data in static fields shared across the start screens.
 * readsetting and readrecent parse Settings.txt and recentFiles.txt line by line into the version,
 * component and help-path fields. Both keep every raw line in lines, which writesetting writes
 * back to Settings.txt. readrecent also gathers each recent simulation entry into simulation,
 * keyed by path. fn_ReadNetworkName parses a Configuration.netsim file and takes out its network
 * name, major.minor version and edition.
 */
package com.quanenor.netsim.start;

import com.quanenor.netsim.Xml.Variable;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.netsim.model.global.NativePath;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.xml.stream.XMLStreamException;

public class Mainfile {
    /**
     * Shut down by the home screen's close handler; nothing in this class creates it.
     */
    public static ExecutorService threadPool;
    private static String versionType="";
    public static String versionName="";
    public static String versionNumber="";
    private static String installedDir="";
    public static String components="";
    public static String checkbox="";
    public static String userManual="";
    public static String expermentManual="";
    public static String sourceCodeHelp="";
    private static String licenseAgreement="";
    private static String technology_libraries="";
    /**
     * Maps a simulation's path to its name, lastopenTime, type and path; nothing in this class
     * clears it.
     */
    public static HashMap<String,HashMap<String,String>> simulation= new HashMap<String,HashMap<String,String>>();
    /**
     * Raw lines of whichever file readsetting or readrecent read last, each with "\n" appended;
     * writesetting writes exactly this content.
     */
    public static List<String> lines = new ArrayList<>();
    public static String networkName = "";
    public static String configVersionNumber = "";
    public static String configVersionName = "";
    /**
     * Node list of the last Configuration.netsim parsed by fn_ReadNetworkName.
     */
    public static ArrayList<xmlNode> configXml;
    public static String comment;


    /**
     * Write into setting file
     */
    public void writesetting(){


        // Overwrites Settings.txt without adding separators, since each entry already ends in
        // "\n"; if lines came from readrecent, Settings.txt receives recentFiles.txt's lines.
        try (BufferedWriter bw = Files.newBufferedWriter(Paths.get(NativePath.szGUIConfigurations + "Settings.txt"),StandardCharsets.UTF_8)) {

            for(String s : lines){
                bw.write(s);
            }
            bw.flush();
            bw.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     *
     * Read from setting file
     */


    public void readsetting(){
        // Cleared so lines holds only this file's content.
        if(lines.size()!=0)
            lines.clear();


        try (BufferedReader br = Files.newBufferedReader(Paths.get(NativePath.szGUIConfigurations + "Settings.txt"),StandardCharsets.UTF_8)) {

            String line = null;


            while ((line = br.readLine()) != null){
                lines.add(line+"\n");
                if(line.startsWith("Version Type")){
                    versionType=line.substring(14);
                }else if(line.startsWith("Version Name")){
                    versionName=line.substring(13);
                }else if(line.startsWith("Version Number")){
                    versionNumber=line.substring(15);
                }else if(line.startsWith("NetSim installed directory")){
                    installedDir=line.substring(27);
                }else if(line.startsWith("Components")){
                    components=line.substring(11);
                }else if(line.startsWith("Check Box")){
                    checkbox=line.substring(10);
                }else if(line.startsWith("User Manual")){
                    userManual=line.substring(12);
                }else if(line.startsWith("Experiment Manual")){
                    expermentManual=line.substring(18);
                }else if(line.startsWith("Source Code Help")){
                    sourceCodeHelp=line.substring(17);
                }else if(line.startsWith("End User License Agreement")){
                    licenseAgreement=line.substring(29);
                }else if(line.startsWith("Technology_Libraries")){
                    technology_libraries=line.substring(21);
                }

            }
            br.close();

        } catch (IOException ex) {
            // A missing or unreadable file is only reported; the fields keep earlier values and
            // lines keeps whatever was read before the error.
            System.out.println(ex.toString());
            System.out.println("Could not find file ");
        }

    }

    /**
     *
     * Reading from recent files
     */

    public void readrecent(){
        // Clears the shared lines before reading recentFiles.txt; simulation is not cleared, so
        // entries from earlier calls remain.
        if(lines.size()!=0)
            lines.clear();


        try (BufferedReader br = Files.newBufferedReader(Paths.get(NativePath.szGUIConfigurations + "recentFiles.txt"),StandardCharsets.UTF_8)) {

            String line = null;


            while ((line = br.readLine()) != null){
                lines.add(line+"\n");
                if(line.startsWith("Version Type")){
                    versionType=line.substring(14);
                }else if(line.startsWith("Version Name")){
                    versionName=line.substring(13);
                }else if(line.startsWith("Version Number")){
                    versionNumber=line.substring(15);
                }else if(line.startsWith("NetSim installed directory")){
                    installedDir=line.substring(27);
                }else if(line.startsWith("Components")){
                    components=line.substring(11);
                }else if(line.startsWith("Check Box")){
                    checkbox=line.substring(10);
                }else if(line.startsWith("#recent@")){
                    HashMap<String,String> sim=new HashMap<>();
                    int t=line.indexOf('>');
                    String name=line.substring(8,t);
                    line=line.substring(t+1);
                    t=line.indexOf('>');
                    String lastopenTime=line.substring(0,t);
                    line=line.substring(t+1);
                    t=line.indexOf('>');
                    String type=line.substring(0,t);
                    String path=line.substring(t+1);
                    sim.put("name",name);
                    sim.put("lastopenTime",lastopenTime);
                    sim.put("type",type);
                    sim.put("path",path);
                    // Keyed by path, so a later line with the same path replaces the earlier
                    // entry.
                    simulation.put(path,sim);

                }else if(line.startsWith("User Manual")){
                    userManual=line.substring(12);
                }else if(line.startsWith("Experiment Manual")){
                    expermentManual=line.substring(18);
                }else if(line.startsWith("Source Code Help")){
                    sourceCodeHelp=line.substring(17);
                }else if(line.startsWith("End User License Agreement")){
                    licenseAgreement=line.substring(29);
                }

            }
            br.close();

        } catch (IOException ex) {
            System.out.println(ex.toString());
            System.out.println("Could not find file ");
        }

    }
    /**
     * path must contain Configuration.netsim; the text before it is the folder passed to the
     * reader. split takes a regex, in which '.' matches any character.
     */
    public static void fn_ReadNetworkName(String path) throws XMLStreamException {
        String[] paths = path.split("Configuration.netsim");
        configXml = Variable.xmlReadObj.startReading(paths[0], "Configuration.netsim", "QUANENOR_NETSIM");

        // Only direct children of top-level GUI_INFORMATION and EXPERIMENT_INFORMATION nodes are
        // checked; fields whose tags are absent keep their values from the previous call.
        for (xmlNode node : configXml) {
            if (node.getName().equalsIgnoreCase("GUI_INFORMATION")) {
                for (xmlNode subNode : node.getSubList()) {
                    if (subNode.getName().equalsIgnoreCase("NETWORK_NAME")) {
                        networkName = subNode.getFirstChildValue();
                        System.out.println(networkName);
                    }
                }
            }

            if (node.getName().equalsIgnoreCase("EXPERIMENT_INFORMATION")) {
                for (xmlNode subNode : node.getSubList()) {
                    if (subNode.getName().equalsIgnoreCase("NUMBER")) {
                        // Keeps major.minor: "14.1.30" becomes "14.1". A value with no '.' throws
                        // ArrayIndexOutOfBoundsException.
                        String[] number = subNode.getFirstChildValue().split("\\.");
                        configVersionNumber = number[0]+'.'+number[1];
                        System.out.println(configVersionNumber);
                    }
                    if (subNode.getName().equalsIgnoreCase("COMMENT")) {
                    }
                    if (subNode.getName().equalsIgnoreCase("VERSION")) {
                        // STANDARD or STD give std, ACADEMIC or ACAD give acad, and PRO gives pro,
                        // all ignoring case; any other value leaves configVersionName unchanged.
                        if (subNode.getFirstChildValue().equalsIgnoreCase("STANDARD") || subNode.getFirstChildValue().equalsIgnoreCase("STD")) {
                            configVersionName = "std";
                        } if (subNode.getFirstChildValue().equalsIgnoreCase("ACADEMIC") || subNode.getFirstChildValue().equalsIgnoreCase("ACAD")) {
                            configVersionName = "acad";
                        } if (subNode.getFirstChildValue().equalsIgnoreCase("PRO")) {
                            configVersionName = subNode.getFirstChildValue().toLowerCase();
                            System.out.println(subNode.getFirstChildValue());
                        }
                        System.out.println(configVersionNumber);
                    }
                }
            }
        }
    }
}
