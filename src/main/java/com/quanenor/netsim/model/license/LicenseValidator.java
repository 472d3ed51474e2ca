/*
 * Wraps a native license library, loaded when the class initializes, and turns its results into
 * license state shared through one lazily created instance from getInstance. fngetVersionDetails
 * calls fnLicenseConfig and splits the '>'-separated record it returns into product name, version
 * type, major and minor version, lock type, a component flag string and an add-on flag string,
 * which the getters and status checks then read. Those checks branch first on version type (demo
 * or eval) and then on lock type (rlm_hw or rlm_hw_roam). Other methods keep files under program
 * data in step with that state: the server address file, checkbox.txt, workspace.txt and
 * Component.dll, a list of enabled component and add-on numbers. The parsed fields start empty, so
 * version details must be fetched before the getters, directory setup or status checks give
 * meaningful values.
 */
package com.quanenor.netsim.model.license;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.start.HomeScreenFXML;
import com.quanenor.netsim.start.view.components.settingcontroller;
import com.quanenor.netsim.view.Client;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class LicenseValidator {

    /**
     * Native methods bind to the library loaded in the static initializer, which runs before any
     * instance exists, so the library is always loaded before one of these can be called.
     */
    public native String fnCheckStatus(String szLicenseNo, int nStatusType);

    public native int fnHeartbeat();

    public native int fnCheckIn(String szLicenseNo);

    /**
     * Returns the '>'-separated product record that fngetVersionDetails splits into fields.
     */
    public native String fnLicenseConfig(String szLicenseNo, String szTempPath, String szServerAddress, int nRoaming);

    public native String fnSWActivate(String szLicenseNo, String szWebAddress);

    public native int fnCloseRLM();

    /**
     * Set once by getInstance on its first call and returned by every later call.
     */
    private static LicenseValidator objLicenseValidator = null;
    private int nComponents = 0;
    private String szComponentsValue = "";
    /**
     * Count of component flags at the start of a flag string; the constructor reads it once to
     * size szTotalComponents, while fnRewriteComponentDll reads it on each call.
     */
    public static int nTotal_Components = 12;
    /**
     * All-'0' string of nTotal_Components characters, "000000000000" for 12; it is the
     * no-components reference and, with every '0' turned to '1', the all-enabled value for demo
     * and eval.
     */
    private String szTotalComponents = "";
    public String szVersionType = "";
    private int nVersionType = 0;

    private String szMajorVersion = "";
    /**
     * Fixed third part of fngetCurrentVersionNumber: major "13" and minor "1" give "13.1.12".
     */
    private String szBuildVersion = "12";
    public String szLockType = "";
    public String szAddOnValue = "";
    private int nLockType = 0;
    private String szMinorVersion = "";
    private String szProductName = "";
    /**
     * Shared by every caller; passed to fnLicenseConfig on each fetch and written out by
     * fnSaveIPAddress_To_TextFile.
     */
    public static String szServerAddress = ".";
    public String szLicenseDetails = "";
    /**
     * Passed as nRoaming to fnLicenseConfig and reset to 0 after a successful parse, so a value
     * set by a caller applies to one fetch only.
     */
    public static int nLicenseRoamingStatus = 0;
    private String szEmulationLicense = "";
    private String szMilitaryRadioLicense = "";
    private String szSenorEmulationLicense = "";
    private String szProgramming = "";
    private String szRTP = "";
    /**
     * Filled by VersionNumber from Netsim.txt and null until that file has been read.
     */
    public static String softwareVersion;

    private LicenseValidator() {

        // Builds the all-zero reference one character per component.
        for (int i = 0; i < nTotal_Components; i++) {
            szTotalComponents += "0";
        }

    }

    static {
        // System.load needs the full file path; if the library cannot be loaded the resulting
        // error fails class initialization.
        System.load(NativePath.szDllPath + File.separator + "LicenseConfig" + NativePath.szDllExtension);
    }

    /**
     * Refreshes the details, then for hardware locks calls fnDisplayRlmHardwareLicenseDialog(true)
     * when the component string is all zeros; demo and eval only log.
     */
    public void fngetProductDetails() {

        fngetVersionDetails();

        if (szVersionType.equalsIgnoreCase("demo") || szVersionType.equalsIgnoreCase("eval")) {

            System.out.println("Demo / Evaluation version part");

        } else if (szLockType.equalsIgnoreCase("rlm_hw") | szLockType.equalsIgnoreCase("rlm_hw_roam")) {

            if (!fnCheckComponentAvailabilityStatus()) {

                fnDisplayRlmHardwareLicenseDialog(true);

            }

        } else {

            System.out.println("Invalid Lock type");

        }

    }

    /**
     * Returns the shared server address as it stands.
     */
    public String fnDisplayRlmHardwareLicenseDialog(boolean bExitStatus) {

        return szServerAddress;
    }

    public String fngetServerAddress() {
        return szServerAddress;

    }

    /**
     * Refetches only when the fields already hold a non-demo, non-eval version with a hardware
     * lock; on a first call the lock type is "" and nothing is fetched.
     */
    public void fngetLicenseDetails() {

        if (!szVersionType.equalsIgnoreCase("demo") && !szVersionType.equalsIgnoreCase("eval")) {

            if (szLockType.equalsIgnoreCase("rlm_hw") || szLockType.equalsIgnoreCase("rlm_hw_roam")) {

                fngetVersionDetails();

            }

        }

    }

    public void fnCheckLicenseStatus() {

    }

    public void fnCheckInLicense() {

        // The application path is passed as the szLicenseNo argument, as in fngetVersionDetails.
        fnCheckIn(GlobalVariables.szApplicationPath);

    }

    /**
     * True only for a non-demo, non-eval version with lock type rlm_hw or rlm_hw_roam.
     */
    public boolean fngetRLMHWLicenseStatus() {

        boolean bStatus = true;
        if (szVersionType.equalsIgnoreCase("demo") || szVersionType.equalsIgnoreCase("eval")) {
            bStatus = false;

        } else if (szLockType.equalsIgnoreCase("rlm_hw") | szLockType.equalsIgnoreCase("rlm_hw_roam")) {
            bStatus = true;

        } else {
            bStatus = false;
        }
        return bStatus;
    }

    /**
     * Writes the current server address to ipaddress.txt in the program data folder.
     */
    public void fnSaveIPAddress_To_TextFile() {

        // The name is appended with no separator, so szProgramData must already end with one.
        File objFile = new File(NativePath.szProgramData + "ipaddress.txt");

        if (objFile.exists()) {

            objFile.delete();

        }

        try {

            BufferedWriter objFilewrite = new BufferedWriter(new FileWriter(objFile));

            // The address is written with no trailing newline.
            objFilewrite.write(fngetServerAddress());

            objFilewrite.close();

        } catch (IOException e) {

            e.printStackTrace();

        }

    }

    /**
     * Calls VersionNumber to learn the architecture, creates the appdata and programdata roots,
     * then a versioned folder in each named version type plus version number plus "_x64" or
     * "_x86", for example "pro13.1.12_x64".
     */
    public void fnMakeGUIConfigurationsDirectory() {

        this.VersionNumber();
        
        File objFile = new File(Client.szAppdatapath);
        File proFile = new File(Client.szProgramdatapath);

        if (!objFile.exists()) { // create the appdata folder if missing

            objFile.mkdirs();

        }

        if (!proFile.exists()) { // create the programdata folder if missing

            proFile.mkdirs();

        }

        // Any value other than "64" takes the x86 branch.
        if (softwareVersion.equals("64")) {

            proFile = new File(Client.szProgramdatapath + File.separator + getInstance().fngetSoftwareVersionType() + getInstance().fngetCurrentVersionNumber() + "_x64");
            if (!proFile.exists()) {
                proFile.mkdirs(); // create new programdata_version
            }

            objFile = new File(Client.szAppdatapath + File.separator + getInstance().fngetSoftwareVersionType() + getInstance().fngetCurrentVersionNumber() + "_x64");
            if (!objFile.exists()) {
                objFile.mkdirs();//create new appdata_version
            }

        } else {

            proFile = new File(Client.szProgramdatapath + File.separator + getInstance().fngetSoftwareVersionType() + getInstance().fngetCurrentVersionNumber() + "_x86");
            if (!proFile.exists()) {
                proFile.mkdirs(); // create new programdata_version
            }

            objFile = new File(Client.szAppdatapath + File.separator + getInstance().fngetSoftwareVersionType() + getInstance().fngetCurrentVersionNumber() + "_x86");
            if (!objFile.exists()) {
                objFile.mkdirs();//create new appdata_version
            }

        }

        objFile = new File(NativePath.szGUIConfigurations);

        if (!objFile.exists()) {

            // mkdir creates only the last level, so the parent must already exist here.
            objFile.mkdir();

        }

        proFile = new File(NativePath.szProgramData);

        if (!proFile.exists()) {

            proFile.mkdirs();

        }

    }

    public void fngetVersionDetails() {

        try {

            // The application path goes in the license number position and the shared server
            // address and roaming flag follow.
            String szProductDetails = fnLicenseConfig(GlobalVariables.szApplicationPath,
                    GlobalVariables.szApplicationPathTemp,
                    szServerAddress,
                    nLicenseRoamingStatus);

            fnsetLicenseData(szProductDetails);

            System.out.println(nLicenseRoamingStatus);
            System.out.println("Product Details UI = " + szProductDetails);

            // For "P>pro>13>1>rlm_hw>110000000000>10100" the split gives seven parts; split drops
            // trailing empty parts, so an empty add-on field leaves six.
            String[] aszDetails = szProductDetails.split(">");

            szProductName = aszDetails[0];
            szVersionType = aszDetails[1];
            szMajorVersion = aszDetails[2];
            szMinorVersion = aszDetails[3];
            szLockType = aszDetails[4];
            szComponentsValue = aszDetails[5];
            // Indexes up to 6 are read directly, so a shorter record throws; the catch below then
            // leaves earlier fields updated and nLicenseRoamingStatus unchanged.
            szAddOnValue = aszDetails[6];

            // Characters 0 to 3 go to the four named flags and every character from index 4
            // overwrites szRTP, so it keeps the last; "10100" gives emulation "1", military "0",
            // sensor "1", programming "0", RTP "0".
            if (aszDetails.length > 6) {

                // each character of the add-on field is one add-on license flag
                for (int i = 0; i < aszDetails[6].length(); i++) {

                    if (i == 0) {

                        szEmulationLicense = "" + aszDetails[6].charAt(i);

                    } else if (i == 1) {

                        szMilitaryRadioLicense = "" + aszDetails[6].charAt(i);

                    } else if (i == 2) {

                        szSenorEmulationLicense = "" + aszDetails[6].charAt(i);

                    } else if (i == 3) {

                        szProgramming = "" + aszDetails[6].charAt(i);

                    } else {

                        szRTP = "" + aszDetails[6].charAt(i);
                    }
                }
            }

            // Must run after szVersionType is set above, since it reads that field.
            fnsetVersionType();

            nLicenseRoamingStatus = 0;

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    public void fnsetLicenseData(String szProductDetails) {

        szLicenseDetails = szProductDetails;

    }

    public String fngetLicenseData() {

        return szLicenseDetails;

    }

    public void fnsetServerAddress(String szContent) {

        szServerAddress = szContent;

    }

    public String fngetEmulationLicense() {

        return szEmulationLicense;

    }

    /**
     * Writes only when checkbox.txt already exists, replacing it with four lines: a header, the
     * original data, a second header and the modified data.
     */
    public void fnWriteCheckBoxTxt(String szOriginalLicenseData, String szCheckBoxData) {

        File fileCheckBox = new File(NativePath.szProgramData + "checkbox.txt");

        if (fileCheckBox.exists()) {

            try {

                BufferedWriter objwriter = new BufferedWriter(new FileWriter(fileCheckBox));

                objwriter.write("#Min [Component Licenses available in server, Components Installed]");

                objwriter.newLine();

                objwriter.write(szOriginalLicenseData);

                objwriter.newLine();

                objwriter.write("#CheckBox data as per user modification from home screen");

                objwriter.newLine();

                objwriter.write(szCheckBoxData);

                objwriter.flush();

                objwriter.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

    }

    /**
     * Writes only when workspace.txt exists; the regex "\\\\" matches one backslash, so
     * "C:\W\GUIConfigurations" yields "C:\W", and a path without that part is written whole.
     */
    public void fnWriteworkspaceTxt() {

        File fileCheckBox = new File(NativePath.szProgramData + "workspace.txt");

        if (fileCheckBox.exists()) {

            try {
                BufferedWriter objwriter = new BufferedWriter(new FileWriter(fileCheckBox));
                String array = (NativePath.szGUIConfigurations).split("\\\\GUIConfigurations")[0];
                objwriter.write(array);
                objwriter.newLine();

                objwriter.flush();
                objwriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Takes the original data from checkbox.txt when present, otherwise from the parsed component
     * and add-on flags, then rewrites Component.dll and checkbox.txt from the modified data.
     */
    public void fnRe_writeCheckboxTXT() {

        String szOriginalData = "", szModifiedCheckboxData = "";

        szModifiedCheckboxData = settingcontroller.fngetModifedCheckBoxData();

        File objFile = new File(NativePath.szProgramData + File.separator + "checkbox.txt");

        if (objFile.exists()) {

            szOriginalData = HomeScreenFXML.getInstance().fnReadCheckBoxData(1);

        } else {

            szOriginalData = fngetComponentValue() + fngetAddOnLicenseData();

            // An empty user selection falls back to the original flags only in this branch.
            if (szModifiedCheckboxData.equals("")) {

                szModifiedCheckboxData = szOriginalData;

            }

        }

        File componentDllFile = new File(NativePath.szApplicationPath + File.separator + "Component.dll");

        getInstance().fnRewriteComponentDll(componentDllFile, szModifiedCheckboxData);

        // fnWriteCheckBoxTxt writes nothing when checkbox.txt is absent, so this branch leaves
        // that file missing.
        fnWriteCheckBoxTxt(szOriginalData, szModifiedCheckboxData);
    }

    /**
     * Returns "1" whenever the emulation flag holds any character, "0" included, and "0" only
     * while it is empty.
     */
    public String fngetEmulationStatus() {

        String szLicense = "0";
        if (!getInstance().fngetEmulationLicense().equalsIgnoreCase("")) {

            szLicense = "1";

        }

        return szLicense;

    }

    /**
     * Maps version type to a code from 0 to 5; acad and explorer share 3, and an unknown type
     * leaves the previous code.
     */
    private void fnsetVersionType() {

        if (szVersionType.equalsIgnoreCase("demo")) {

            nVersionType = 0;

        } else if (szVersionType.equalsIgnoreCase("eval")) {

            nVersionType = 1;

        } else if (szVersionType.equalsIgnoreCase("cfs")) {

            nVersionType = 2;

        } else if (szVersionType.equalsIgnoreCase("acad") || szVersionType.equalsIgnoreCase("explorer")) {

            nVersionType = 3;

        } else if (szVersionType.equalsIgnoreCase("std")) {

            nVersionType = 4;

        } else if (szVersionType.equalsIgnoreCase("pro")) {

            nVersionType = 5;

        } else {

            System.out.println("Invalid Version type");

        }

    }

    public String fngetCurrentVersionNumber() {

        String szCurrentVersion = "";

        szCurrentVersion = szMajorVersion + "." + szMinorVersion + "." + szBuildVersion;

        return szCurrentVersion;

    }

    /**
     * Demo and eval get every component enabled and return true; hardware locks return true only
     * when some component is enabled; any other lock type returns true.
     */
    public boolean fngetLicenseAvailabilityStatus() {

        boolean bStatus = true;

        if (szVersionType.equalsIgnoreCase("eval") || szVersionType.equalsIgnoreCase("demo")) {

            // demo and evaluation versions get every component enabled
            szComponentsValue = szTotalComponents.replaceAll("0", "1");
            bStatus = true;

        } else if (szLockType.equalsIgnoreCase("rlm_hw")) {

            if (!fnCheckComponentAvailabilityStatus()) {

                bStatus = false;

            } else {

                bStatus = true;

            }

        } else if (szLockType.equalsIgnoreCase("rlm_hw_roam")) {

            if (!fnCheckComponentAvailabilityStatus()) {

                bStatus = false;

            } else {

                bStatus = true;

            }

        } else {

            bStatus = true;

        }

        return bStatus;

    }

    /**
     * False only on an exact match with the all-zero string, so a flag string of another length
     * counts as available.
     */
    public boolean fnCheckComponentAvailabilityStatus() {

        boolean bStatus = true;

        if (szComponentsValue.equals(szTotalComponents)) {

            bStatus = false;

        } else {

            bStatus = true;

        }

        return bStatus;

    }

    public static int fngetTotalComponents() {

        return nTotal_Components;

    }

    public String fngetSoftwareVersionType() {

        return szVersionType;

    }

    /**
     * Reads LicenseLog.txt, takes the first line starting with "Error Message", strips the prefix
     * and appends the next line; at end of file that next line is null and appears as "null".
     * Returns "" when the file or line is missing.
     */
    public String fnReadErrorMessage() {

        String szMessage = "";

        String szLineSeparator = System.getProperty("line.separator");

        String szTemp = "";

        File objFile = new File(GlobalVariables.szApplicationPathTemp + File.separator + "LicenseLog.txt");

        try {

            if (objFile.exists()) {

                FileReader fr = new FileReader(objFile);

                BufferedReader br = new BufferedReader(fr);

                while ((szTemp = br.readLine()) != null) {

                    if (szTemp.startsWith("Error Message")) {

                        szTemp = szTemp.replace("Error Message - ", "");

                        szMessage = szTemp + szLineSeparator;
                        szMessage += br.readLine() + szLineSeparator;

                        break;

                    }

                }

                br.close();

            }

        } catch (FileNotFoundException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }

        return szMessage;
    }

    /**
     * Refetches license state, then lists every component 1 to 12 and every add-on 100 to 104 in
     * Component.dll, one number per line.
     */
    public void resetComponentDll() {

        String szOriginalData = HomeScreenFXML.getInstance().fnReadCheckBoxData(1);

        fngetLicense_From_BackEnd();

        System.out.println(szOriginalData);

        File componentDllFile = new File(NativePath.szApplicationPath + File.separator + "Component.dll");

        PrintWriter writer = null;
        try {
            // The empty print truncates the file before it is written again below.
            writer = new PrintWriter(componentDllFile);
            writer.print("");
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        try {

            BufferedWriter objComponentDllwrite = new BufferedWriter(new FileWriter(componentDllFile));

            for (int i = 0; i < 12; i++) {

                objComponentDllwrite.write(String.valueOf(i + 1));

                objComponentDllwrite.newLine();

            }

            int nAddonsStartingNumber = 100;

            for (int j = 0; j < 5; j++) {

                objComponentDllwrite.write(String.valueOf(nAddonsStartingNumber));

                objComponentDllwrite.newLine();

                nAddonsStartingNumber++;

            }

            objComponentDllwrite.flush();

            objComponentDllwrite.close();

        } catch (IOException e) {

            e.printStackTrace();

        }

    }

    /**
     * The first nTotal_Components characters are component flags and each '1' at index i writes
     * i+1; the rest are add-on flags numbered from 100. With 12, "100000000001" plus "01" writes
     * 1, 12 and 101.
     */
    public void fnRewriteComponentDll(File componentDllFile, String szTotalComponentsData) {

        try {
            PrintWriter writer = new PrintWriter(componentDllFile);// clear the existing content
            writer.print("");
            writer.close();

            BufferedWriter objComponentDllwrite = new BufferedWriter(new FileWriter(componentDllFile));

            // Input shorter than nTotal_Components throws StringIndexOutOfBoundsException, which
            // the IOException handler does not catch.
            String szComponentData = szTotalComponentsData.substring(0, nTotal_Components);

            for (int i = 0; i < szComponentData.length(); i++) {

                if (szComponentData.charAt(i) == '1') {

                    objComponentDllwrite.write(String.valueOf(i + 1));

                    objComponentDllwrite.newLine();

                }

            }

            int nAddonsStartingNumber = 100;

            String szAddonData = szTotalComponentsData.substring(nTotal_Components);

            for (int i = 0; i < szAddonData.length(); i++) {

                if (szAddonData.charAt(i) == '1') {

                    objComponentDllwrite.write(String.valueOf(nAddonsStartingNumber));

                    objComponentDllwrite.newLine();

                }
                // Increments for every add-on position, set or not, so each number stays tied to
                // its position.
                nAddonsStartingNumber++;

            }

            objComponentDllwrite.flush();

            objComponentDllwrite.close();

        } catch (IOException e) {

            e.printStackTrace();

        }

    }

    public String fngetComponentValue() {

        return szComponentsValue;

    }

    public String fngetMilitaryRadioStatus() {

        return szMilitaryRadioLicense;

    }

    public String fngetSensorEmulationStatus() {

        return szSenorEmulationLicense;

    }

    public String fngetProgramming() {

        return szProgramming;

    }

    /**
     * Concatenates the five add-on flags in parse order, the same layout that follows the
     * component flags in checkbox data.
     */
    public String fngetAddOnLicenseData() {

        return "" + szEmulationLicense + szMilitaryRadioLicense + szSenorEmulationLicense + szProgramming + szRTP;

    }

    public int fngetVersionType() {

        return nVersionType;

    }

    public String fngetLockType() {

        return szLockType;

    }

    /**
     * Matches on prefix, so any type starting with "pro", "std" or "acad" gets the full name and
     * other types are returned as they are.
     */
    public String fngetVersionFullName() {

        String szVerName = "";

        if (szVersionType.startsWith("pro")) {

            szVerName = "Professional";

        } else if (szVersionType.startsWith("std")) {

            szVerName = "Standard";

        } else if (szVersionType.startsWith("acad")) {

            szVerName = "Academic";

        } else {

            szVerName = szVersionType;

        }

        return szVerName;

    }

    public String fngetProductName() {

        return szProductName;

    }
    
    /**
     * Each line overwrites softwareVersion, so the first space-separated word of the last line
     * wins; an absent file keeps the previous value.
     */
    public void VersionNumber() {

        try {
            File file = new File(NativePath.szGUIPath + File.separator + "Netsim.txt");
            System.out.println(file);
            if (file.exists()) {

                BufferedReader br = new BufferedReader(new FileReader(file));

                String line;

                // the first word of the last line is the software architecture
                while ((line = br.readLine()) != null) {

                    String szLineCopy = line;
                    String[] strings = line.split(" ");
                    softwareVersion = strings[0];
                }

                br.close();
            }
        } catch (IOException e) {

            System.out.println(e);
        }
    }

    /**
     * Closes the native session, refetches details when fngetLicenseDetails allows, then sends a
     * heartbeat, in that order.
     */
    public void fngetLicense_From_BackEnd() {

        fnCloseRLM();
        fngetLicenseDetails();
        fnHeartbeat();

    }

    /**
     * Creates the instance on the first call; the constructor builds szTotalComponents from
     * nTotal_Components at that moment.
     */
    public static LicenseValidator getInstance() {

        if (objLicenseValidator == null) {

            objLicenseValidator = new LicenseValidator();

        }

        return objLicenseValidator;

    }

}
