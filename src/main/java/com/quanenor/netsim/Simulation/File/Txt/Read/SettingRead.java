/*
 * Loads application settings from plain-text files in Global.appData and Global.docFolder into the
 * static fields of Global, with one reader method per file. readSimulation scans Simulation.txt
 * for key=value lines and sets the folder paths, license fields and network choice. Its
 * Application_Path branch fills Global.helpFolder and Global.docFolder, which readsetting and
 * readNetSimTxt then build paths from, so those two depend on it having run first. readcheckbox
 * and readWorkspace read Simulation.txt again for further keys. On an IOException each reader
 * shows an error dialog or prints the trace, while index and parse exceptions from malformed lines
 * propagate to the caller.
 */
package com.quanenor.NetSim.Simulation.File.Txt.Read;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class SettingRead
{
    /**
     * Reads Settings.txt line by line. Before checking each line's prefix it rebuilds the three
     * help-file paths from Global.helpFolder, so those paths are set only when the file has at
     * least one line.
     */
    public void readsetting()
    {
        try(BufferedReader br = Files.newBufferedReader(Paths.get(Global.appData + "/Settings.txt"), StandardCharsets.UTF_8))
        {
            String line;
            while((line = br.readLine()) != null)
            {
                Global.userManual = Global.helpFolder + File.separator+"NetSim_User_Manual.pdf";
                Global.expermentManual = Global.helpFolder+File.separator+"NetSim_Experiment_Manual.pdf";
                Global.sourceCodeHelp = Global.helpFolder+File.separator+"NetSim_SourceCode_Help.pdf";
                if(line.startsWith("End User License Agreement"))
                {
                    // Skips 29 characters, the length of "End User License Agreement = ", and
                    // keeps the rest of the line. A shorter line throws
                    // StringIndexOutOfBoundsException.
                    Global.licenseAgreement =  line.substring(29);
                }
                else if(line.startsWith("Version Number"))
                {
                    String s = line.split("\\(")[1];
                }
                else if(line.startsWith("Platform"))
                {
                    // Any "64" in the line counts as 64-bit, and with several Platform lines the
                    // last one decides.
                    if(line.contains("64"))
                    {
                        Global.is64Bit = true;
                    }
                    else
                    {
                        Global.is64Bit = false;
                    }
                }
            }
            br.close();
        }
        catch (IOException ex)
        {
            // Logs the stack trace before showing the dialog, which the other readers in this
            // class do not do.
            logger.log(ex.getStackTrace());
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("FILE_MISSING", ex.toString(), null, "Error");
        }

    }
    /**
     * Keys are matched by prefix, and each value is the line with the key text removed. Unknown
     * lines are ignored, and a later line with the same key overwrites an earlier one.
     */
    public void readSimulation()
    {
        String szTemp;
        String Path = Global.appData+ File.separator +"Simulation.txt";
        try(BufferedReader br = Files.newBufferedReader(Paths.get(Path), StandardCharsets.UTF_8))
        {
            while ((szTemp = br.readLine()) != null)
            {
                if(szTemp.startsWith("License_Data="))
                {
                    Global.licenseData = szTemp.replace("License_Data=","");
                    // The value is split on '>' and needs at least seven fields, else
                    // ArrayIndexOutOfBoundsException is thrown. For "a>b>c>d>e>f>g", versionName
                    // is "B", licenseType is "e" and licenseData becomes "fg", while fields 0, 2
                    // and 3 go unused.
                    String[] parts = Global.licenseData.split(">");
                    Global.versionName = parts[1].toUpperCase();
                    Global.licenseData = parts[5] + parts[6];
                    Global.licenseType = parts[4];
                }
                else if(szTemp.startsWith("Server_Address="))
                {
                    Global.serverAddress = szTemp.replace("Server_Address=","");
                }
                else if(szTemp.startsWith("Application_Path="))
                {
                    String ApplicationPath = szTemp.replace("Application_Path=","");
                    // Every folder is built from the parent of the application path. On Windows,
                    // "C:\N\bin" gives docs "C:\N\bin\..\Docs" and icons "C:\N\bin\..\Docs\Icons".
                    String docs = ApplicationPath+File.separator+".."+File.separator+"Docs";
                    Global.binFolder = ApplicationPath;
                    Global.javaPath = ApplicationPath+File.separator+".."+File.separator+"Jre/bin";
                    Global.iconFolder = docs+File.separator +"Icons";
                    Global.xmlFolder = docs+File.separator +"xml";
                    Global.helpFolder = docs + File.separator +"HelpFile";
                    Global.docFolder = docs;
                }
                else if(szTemp.startsWith("Version_Details="))
                {
                    Global.versionNumber = szTemp.replace("Version_Details=","");
                }
                else if(szTemp.startsWith("Network_Type="))
                {
                    Global.networkType = szTemp.replace("Network_Type=","");
                }
                else if(szTemp.startsWith("Selected_Network="))
                {
                    // The network name is taken only when Global.argsLength is 2 or 3; for any
                    // other count the line changes nothing here.
                    if(Global.argsLength == 2)
                    {
                        Global.networkName = szTemp.replace("Selected_Network=","");
                    }
                    if(Global.argsLength == 3)
                    {
                             Global.networkName = szTemp.replace("Selected_Network=","");
                    }
                    if(szTemp.startsWith("Workspace_Name"))
                    {
                        String[] str = szTemp.split("=");
                        Global.workspaceName = str[1];
                    }
                    if(szTemp.startsWith("Workspace_Path"))
                    {
                        String[] str = szTemp.split("=");
                        Global.workspacePath = str[1];
                    }
                }

                else if(szTemp.startsWith("File_Path=")){
                    Global.openFilePath = szTemp.replace("File_Path=","");
                    // The directory is the path up to and with its last separator, '\\' or '/'.
                    // For example, "C:\a\b.txt" gives "C:\a\" and "/a/b.txt" gives "/a/". A path
                    // without separators gives "".
                    int end = Math.max(Global.openFilePath.lastIndexOf('\\'), Global.openFilePath.lastIndexOf('/'));
                    Global.openFileDir = Global.openFilePath.substring(0, end + 1);
                    // Calls readcheckbox as soon as File_Path is seen, and it opens Simulation.txt
                    // again from the start while this reader is still open.
                    readcheckbox();
                }
            }
        }
        catch (IOException ex)
        {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("FILE_MISSING", ex.toString(), null, "Error");
        }
    }

    /**
     * Reads Simulation.txt again and stores the last two '>' fields of the License_Data value,
     * joined, in Global.originallicensedata.
     */
    public void readcheckbox()
    {
        String szTemp;
        String Path = Global.appData+ File.separator +"Simulation.txt";
        try(BufferedReader br = Files.newBufferedReader(Paths.get(Path), StandardCharsets.UTF_8))
        {
            while ((szTemp = br.readLine()) != null)
            {
                String read = "";
                if (szTemp.startsWith("License_Data")) {
                    // Only the text up to any next '=' is kept. For "License_Data=a>b>c", license
                    // is "b", addon is "c" and the stored value is "bc". A value with no '>' gives
                    // index -1 and throws.
                    String completelicense = szTemp.split("=")[1];
                    String[] licensestring = completelicense.split(">");
                    String license = licensestring[licensestring.length - 2];
                    String addon = licensestring[licensestring.length - 1];

                    String finalstring = license + "" + addon;
                    Global.originallicensedata = finalstring;
                }
                // Runs for every line of the file, not only License_Data lines, and logs both
                // license values each time.
                logger.log(Global.originallicensedata + "                                     \n" + Global.licenseData);
            }
        }
        catch (IOException ex)
        {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("FILE_MISSING", ex.toString(), null, "Error");
        }
    }
    /**
     * Reads only Workspace_Name, Workspace_Path and Current_Experiment_Path. An IOException here
     * prints the trace and shows no dialog.
     */
    public void readWorkspace()
    {
        String line;
        String path = Global.appData + File.separator +"Simulation.txt";
        try(BufferedReader br = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8))
        {
           line="";
            while((line=br.readLine()) != null)
            {
                if(line.startsWith("Workspace_Name"))
                {
                    String[] str = line.split("=",2);
                    Global.workspaceName = str[1];
                }
                if(line.startsWith("Workspace_Path"))
                {
                    // The limit of 2 keeps any '=' inside the path. "Workspace_Path=" gives an
                    // empty path instead of throwing.
                    String[] str = line.split("=",2);
                    Global.workspacePath = str[1];
                }
                if(line.startsWith("Current_Experiment_Path"))
                {
                    // No limit is given here, so the value stops at the next '=' in the line.
                    String[] str = line.split("=");
                    Global.curentSavePath = str[1];
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Reads GUI/NetSim.txt under Global.docFolder. Each line's first space-separated word
     * overwrites Global.bitNumber, so the last line wins and an empty file leaves the value
     * unchanged.
     */
    public void readNetSimTxt()
    {
        String line;
        String path = Global.docFolder+File.separator+"GUI"+File.separator+"NetSim.txt";
        try(BufferedReader br = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8))
        {
            line="";
            while((line=br.readLine()) != null)
            {
               String[] strings = line.split(" ");
               Global.bitNumber = strings[0];
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
