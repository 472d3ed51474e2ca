/*
 * Opens a saved experiment. openNetwork copies the chosen file and its sibling entries into
 * Global.tempDir, validates and reads the copy, and fills Global fields from the GUI_INFORMATION
 * and EXPERIMENT_INFORMATION nodes. The public check methods then compare characters of
 * Global.originallicensedata, and the device count, against what the configuration uses. Each
 * check only posts a dialog to the FX thread and returns nothing. checkEmulationLicense sets
 * totalDeviceCount, which limitedDevices reads, so it must run first. checkNSA and checkLicense
 * read fields set by parseConfig, so they need openNetwork to have succeeded.
 */
package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.File.Xml.ValidateXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.Save.SaveWindowController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

import javafx.application.Platform;
import javafx.util.Pair;

public class Open {

    /**
     * Filled by checkEmulationLicense; stays 0 until that runs.
     */
    private int totalDeviceCount;

    /**
     * Copies the opened file into tempDir as Configuration.netsim, then copies the other entries
     * and the log folder. It then checks the copy against Configuration.xsd and, when it passes,
     * reads and parses it. Copy errors only raise a dialog, so the check still goes ahead on
     * whatever reached tempDir. Returns false when the copy is refused by the check, which shows
     * its own message.
     */
    boolean openNetwork() {
        String[] filename = Global.binFolder.split("bin");
        SaveWindowController s1 = new SaveWindowController();
        logger.log("open Network");
        // Later saves see the experiment as already saved in the folder it came from.
        Global.savedpath = Global.openFileDir;
        Global.isSaved = true;
        File orifile = new File(Global.openFilePath);
        // The main file always lands under this fixed name whatever it was called, e.g.
        // exp1.netsim becomes Configuration.netsim.
        File copyfile = new File(Global.tempDir + "/Configuration.netsim");
        try {
            copyFileUsingStream(orifile, copyfile);
        } catch (Exception e) {
            Platform.runLater(() -> new ExternalDialogClass().createErrorDialog("FILE_MISSING", e.toString(), null, "Error"));
        }
        try {
            // listFiles is null when openFileDir is not a directory; the loop then throws and the
            // generic catch shows a dialog.
            File[] ExistingFiles = new File(Global.openFileDir).listFiles();
            for (File ss : ExistingFiles) {
                String permfiles = ss.toString();
                // Keeps only the last path element, so a log directory is recognised by name in
                // any letter case.
                permfiles = permfiles.substring(permfiles.lastIndexOf(File.separator) + 1);
                if (permfiles.equalsIgnoreCase("log")) {
                    // the log directory is copied separately below
                } else {
                    // An IOException on any entry leaves the loop, so later entries are not
                    // copied, and shows a dialog.
                    fnCopyFile(ss, new File(Global.tempDir + File.separator + permfiles));
                }
            }
            File[] LogFile1;
            LogFile1 = new File(Global.openFileDir + File.separator + "log").listFiles();
            // An experiment without a log folder, as the examples under Docs, has none to copy.
            if (LogFile1 == null) {
                LogFile1 = new File[0];
            }
            // The whole log folder is copied once per entry inside it; an empty log folder copies
            // nothing.
            for (File k : LogFile1) {
                String logdir = k.toString();
                logdir = logdir.substring(logdir.lastIndexOf(File.separator) + 1);

                s1.copyDirectory(new File(Global.openFileDir + File.separator + "log"),
                        new File(Global.tempDir + File.separator + "log"));

            }
        } catch (IOException e) {
            e.printStackTrace();
            Platform.runLater(() -> new ExternalDialogClass().createErrorDialog("FILE_MISSING", e.toString(), null, "Error"));
        } catch (Exception e) {
            Platform.runLater(() -> new ExternalDialogClass().createErrorDialog("FILE_MISSING", e.toString(), null, "Error"));
        }
        // Has to come after the copies, because it checks and reads Configuration.netsim in tempDir.
        if (!new ValidateXml().check()) {
            return false;
        }
        // The node list kept here is what parseConfig and checkEmulationLicense walk.
        Variables.configXml = Variables.xmlReadObj.startReading(Global.tempDir, "Configuration.netsim",
                "QUANENOR_NETSIM");

        parseConfig();
        return true;
    }

    void openMetrics() {
    }

    /**
     * Node names match case-insensitively and unknown names are ignored. Malformed numbers or a
     * view type that is not an exact Enums.viewType constant throw, and nothing here catches them,
     * so the exception leaves openNetwork.
     */
    private void parseConfig() {
        for (xmlNode n : Variables.configXml) {
            if (n.getName().equalsIgnoreCase("GUI_INFORMATION")) {
                for (xmlNode n1 : n.getSubList()) {
                    if (n1.getName().equalsIgnoreCase("NETWORK_NAME")) {
                        Global.networkName = n1.getFirstChildValue();
                    } else if (n1.getName().equalsIgnoreCase("ENVIRONMENT_LENGTH")) {
                        Global.gridSize = Integer.parseInt(n1.getFirstChildValue());
                        logger.log(Global.gridSize);
                    } else if (n1.getName().equalsIgnoreCase("ENVIRONMENT_VIEWTYPE")) {
                        // Only the first space-separated token names the enum constant.
                        String[] val = n1.getFirstChildValue().split(" ");
                        Global.viewType_2 = Enums.viewType.valueOf(val[0]);
                    } else if (n1.getName().equalsIgnoreCase("MAP_POSITION")) {
                        // Expects two space-separated numbers, e.g. "12.5 77.0" gives the pair
                        // (12.5, 77.0).
                        String[] val = n1.getFirstChildValue().split(" ");
                        Global.mapCentre = new Pair<>(Double.parseDouble(val[0]), Double.parseDouble(val[1]));
                    } else if (n1.getName().equalsIgnoreCase("ZOOM_LEVEL")) {
                        Global.zoomLevel = Double.parseDouble(n1.getFirstChildValue());
                    } else if (n1.getName().equalsIgnoreCase("LATITUDE")) {
                        // Expects "min,max", e.g. "10.0,20.0" sets min 10.0 and max 20.0.
                        String[] str = n1.getFirstChildValue().split(",");
                        Global.min_latitude = Double.valueOf(str[0]);
                        Global.max_latitude = Double.valueOf(str[1]);
                    } else if (n1.getName().equalsIgnoreCase("LONGITUDE")) {
                        String[] str = n1.getFirstChildValue().split(",");
                        Global.min_longitude = Double.valueOf(str[0]);
                        Global.max_longitude = Double.valueOf(str[1]);
                    }
                }
            } else if (n.getName().equalsIgnoreCase("EXPERIMENT_INFORMATION")) {
                for (xmlNode n1 : n.getSubList()) {
                    if (n1.getName().equalsIgnoreCase("COMMENT")) {
                        Global.comment = n1.getFirstChildValue();
                        System.out.println(n1.getFirstChildValue());
                    }
                    // Separate ifs, unlike the chain above, but each name matches only one of
                    // them.
                    if (n1.getName().equalsIgnoreCase("OPTION")) {
                        Global.nsaoption = n1.getFirstChildValue();
                    }
                    if (n1.getName().equalsIgnoreCase("SAORNSA")) {
                        Global.saornsa = n1.getFirstChildValue();
                    }

                }
            }
        }
    }

    /**
     * Reads DEVICE_COUNT, and for a positive COUNT scans each application for type EMULATION. A
     * missing attribute makes Integer.valueOf throw.
     */
    public void checkEmulationLicense() {
        for (xmlNode n : Variables.configXml) {
            if (n.getName().equalsIgnoreCase("NETWORK_CONFIGURATION")) {
                for (xmlNode n1 : n.getSubList()) {
                    if (n1.getName().equalsIgnoreCase("DEVICE_CONFIGURATION")) {
                        totalDeviceCount = Integer.valueOf(n1.getAttributes().get("DEVICE_COUNT"));
                    } else if (n1.getName().equalsIgnoreCase("APPLICATION_CONFIGURATION")) {
                        if (Integer.valueOf(n1.getAttributes().get("COUNT")) > 0) {
                            for (int i = 0; i < n1.getSubList().size(); i++) {
                                if (n1.getSubList().get(i).getAttributes().get("APPLICATION_TYPE")
                                        .equalsIgnoreCase("EMULATION")) {
                                    if (Global.originallicensedata.charAt(12) == '0') {
                                        Platform.runLater(() -> {
                                            ExternalDialogClass r = new ExternalDialogClass();
                                            r.createErrorDialog2("Error", "NetSim License Error",
                                                    "Component license is missing for Emulation");
                                        });
                                        // Ends the whole method, so a DEVICE_CONFIGURATION node
                                        // after this one is never read and totalDeviceCount keeps
                                        // its earlier value.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, e.g. 2500 bytes go as 1024, 1024 and 452.
     * FileOutputStream creates or truncates dest, and try-with-resources closes both streams even
     * on failure.
     */
    private void copyFileUsingStream(File source, File dest) throws Exception {
        try (InputStream is = new FileInputStream(source); OutputStream os = new FileOutputStream(dest);) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }
    }

    private void fnCopyFile(File ss, File file) throws IOException {
        // A DevicePlacement.txt destination is not deleted first, but FileOutputStream still
        // truncates it before the transfer.
        if (file.exists()) {
            if (!file.toString().contains("DevicePlacement.txt")) {
                file.delete();
            }
        }
        file.createNewFile();
        FileChannel objFileChannelSource = null;
        FileChannel objFileChannelDestination = null;
        try {
            objFileChannelSource = new FileInputStream(ss).getChannel();
            objFileChannelDestination = new FileOutputStream(file).getChannel();
            objFileChannelDestination.transferFrom(objFileChannelSource, 0, objFileChannelSource.size());
        } finally {
            if (objFileChannelSource != null) {
                objFileChannelSource.close();
            }
            if (objFileChannelDestination != null) {
                objFileChannelDestination.close();
            }
        }
    }

    /**
     * Only for Open_Network, and only for versionName Acad or Standard; any other version is not
     * checked. The test is strictly greater than, so Acad allows exactly 100 devices and 120
     * raises the dialog.
     */
    public void limitedDevices() {// limit device count for ACD and STD
        if (Global.networkType.equalsIgnoreCase("Open_Network")) {
            int n = 100;// Limit of Acadamic: 100 devices
            int m = 500;// max limit for Standard version
            if (Global.versionName.equalsIgnoreCase("Acad")) {
                if (totalDeviceCount > n) {
                    Platform.runLater(() -> {
                        ExternalDialogClass r = new ExternalDialogClass();
                        r.createErrorDialog2("Error", "Device limit reached",
                                "NetSim currently supports a maximum of " + n + " \ndevices in  "
                                        + Methods.toNSCase(Global.versionName) + " version");
                    });
                }

            } else if (Global.versionName.equalsIgnoreCase("Standard")) {
                if (totalDeviceCount > m) {
                    Platform.runLater(() -> {
                        ExternalDialogClass r = new ExternalDialogClass();
                        r.createErrorDialog2("Error", "Device limit reached",
                                "NetSim currently supports a maximum of" + m + "\ndevices in "
                                        + Methods.toNSCase(Global.versionName) + "version");
                    });
                }
            }

        }
    }

    /**
     * Runs only when license character 2 is '0'. Either of the two named files raises the warning
     * at once; otherwise numbered per-router files are probed.
     */
    public void component() {
        // Null if tempDir is not a directory, which throws at files.length only in the else
        // branch.
        File[] files = new File(Global.tempDir).listFiles();
        boolean check = false;
        // No C3 and script present.
        if (Global.originallicensedata.charAt(2) == '0') {
            if (new File(Global.tempDir + File.separator + "VLAN.txt").exists()
                    || new File(Global.tempDir + File.separator + "PIM_Config.txt").exists()) {
                Platform.runLater(() -> {
                    ExternalDialogClass r = new ExternalDialogClass();
                    r.createErrorDialog("VLAN_PIM", "Warning");
                });
            } else {
                // i runs from 1 to the number of entries in tempDir, e.g. with 5 entries
                // Router_6_Firewall.txt is never probed.
                for (int i = 1; i <= files.length; i++) {
                    if (new File(Global.tempDir + File.separator + "Router_" + i + "_Firewall.txt").exists()
                            || new File(Global.tempDir + File.separator + "StaticIPConfigure" + i + ".txt").exists()) {
                        check = true;
                        if (check) {
                            break;
                        }
                    }
                }
                if (check) {
                    Platform.runLater(() -> {
                        ExternalDialogClass r = new ExternalDialogClass();
                        r.createErrorDialog("VLAN_PIM", "Warning");
                    });
                }
            }
        }
    }

    /**
     * Warns when the experiment parsed as NSA mode and license character 7 is '0'.
     */
    public void checkNSA() {
        if (Global.originallicensedata.charAt(7) == '0') {
            if (Global.saornsa.equalsIgnoreCase("NSA")) {
                Platform.runLater(() -> {
                    ExternalDialogClass r = new ExternalDialogClass();
                    r.createErrorDialog2("Error", "NetSim License Error",
                            "This config file consists of a 5G NSA scenario."
                                    + "LTE is required for running 5G NSA mode."
                                    + "However, NetSim is unable to checkout a license for Component 8,LTE."
                                    + " Please ensure you have C8 LTE, Licenses to run this scenario.");
                });
            }
        }
    }

    public void checkLicense() {

        // Each condition tests a license character before the exact, case-insensitive network
        // name, and conditions run left to right. A license string shorter than the index reached
        // throws StringIndexOutOfBoundsException. At most one dialog is shown, however many
        // conditions hold.
        if ((Global.originallicensedata.charAt(9) == '0' && Global.networkName.equalsIgnoreCase("VANET"))
                || (Global.originallicensedata.charAt(2) == '0'
                && Global.networkName.equalsIgnoreCase("Pure_Aloha"))
                || (Global.originallicensedata.charAt(2) == '0'
                && Global.networkName.equalsIgnoreCase("Slotted_Aloha"))
                || (Global.originallicensedata.charAt(4) == '0'
                && Global.networkName.equalsIgnoreCase("Mobile_Adhoc_Networks"))
                || (Global.originallicensedata.charAt(2) == '0' && Global.networkName.equalsIgnoreCase("GSM"))
                || (Global.originallicensedata.charAt(2) == '0' && Global.networkName.equalsIgnoreCase("CDMA"))
                || (Global.originallicensedata.charAt(6) == '0' && Global.networkName.equalsIgnoreCase("Wsn"))
                || (Global.originallicensedata.charAt(6) == '0'
                && Global.networkName.equalsIgnoreCase("Internet_of_Things"))
                || (Global.originallicensedata.charAt(7) == '0'
                && Global.networkName.equalsIgnoreCase("Cognitive_Radio_Networks"))
                || (Global.originallicensedata.charAt(8) == '0' && Global.networkName.equalsIgnoreCase("LTE"))
                || (Global.originallicensedata.charAt(10) == '0'
                && Global.networkName.equalsIgnoreCase("5G_NR_mmWave"))
                || (Global.originallicensedata.charAt(11) == '0'
                && Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
                || (Global.originallicensedata.charAt(12) == '0' && Global.networkName.equalsIgnoreCase("UWAN"))
                || (Global.originallicensedata.charAt(16) == '0'
                && Global.networkName.equalsIgnoreCase("CSMA_CD"))
                || (Global.originallicensedata.charAt(16) == '0'
                && Global.networkName.equalsIgnoreCase("Token_Bus"))
                || (Global.originallicensedata.charAt(16) == '0'
                && Global.networkName.equalsIgnoreCase("Token_Ring")))
        {
            Platform.runLater(() -> {
                ExternalDialogClass r = new ExternalDialogClass();
                r.createErrorDialog2("Error", "NetSim License Error", "Component license is missing.");
            });
        }

    }


}
