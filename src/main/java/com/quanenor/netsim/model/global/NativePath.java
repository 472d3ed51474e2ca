/*
 * Derives install, documentation, icon, source and temp paths from the application path in
 * GlobalVariables. It also holds mutable static settings shared across the program, such as file
 * extensions, workspace state and column flags.
 */
package com.quanenor.netsim.model.global;

import java.io.File;

public class NativePath {
	/**
	 * Reading this makes GlobalVariables initialize, so the value is whatever
	 * Client.szUserDirectory held at that moment.
	 */
	public static final String szApplicationPath = GlobalVariables.szApplicationPath;
	public static final String szDllPath = szApplicationPath;
	public static final String szDatabasePath = szApplicationPath;
	/**
	 * Cuts at the last "bin" anywhere in the path: "/opt/app/bin/" gives "/opt/app/". A path
	 * without "bin" makes class initialization fail.
	 */
	public static final String szInstallDirPath = szApplicationPath.substring(0,szApplicationPath.lastIndexOf("bin"));
	/**
	 * Static fields initialize in textual order, so these rely on szInstallDirPath above:
	 * "/opt/app/" gives "/opt/app/Movie".
	 */
	public static final String szMoviePath = szInstallDirPath+"Movie";
	/**
	 * Unlike szIconpath, szXmlPath and szGUIPath, this path ends with a separator, so a file name
	 * can be appended directly.
	 */
	public static final String szHelpFilepath = szInstallDirPath+"Docs"+ File.separator +"HelpFile"+ File.separator;
    public static final String szIconpath =  szInstallDirPath+"Docs"+ File.separator +"Icons";
	public static final String szXmlPath = szInstallDirPath+"Docs"+ File.separator +"xml";
	public static final String szGUIPath = szInstallDirPath+"Docs"+ File.separator +"GUI";
	/**
	 * Same folder as szIconpath, but as an ASCII-escaped file: URI rather than a plain path.
	 */
	public static final String szICONPath = new File(szInstallDirPath+"Docs"+File.separator +"Icons").toURI().toASCIIString();
    public static final String szHtmlPath = szInstallDirPath+"Docs"+File.separator+"JavaFX"+File.separator+"HTML"+File.separator;
    public static String szGUIConfigurations = "";
    public static String szProgramData ="";
    public static final String szSrcPath = szInstallDirPath+"src";
    public static String szDllExtension = "";
    public static String szExeExtension ="";
    public static String ipAddress = "";
    /**
     * The system temp directory plus a NetSim subfolder, always ending with "/" whatever the
     * platform separator.
     */
    public static String tempDir = new File(System.getProperty("java.io.tmpdir"), "NetSim").getPath() + "/";
    public static String fullVersion, bitNumber, checksum = "7215ee9c7d9dc229d2921a40e899ec5f", checksum_File, component_status;
    public static String current_Exp, updatedChecksumForRename;
    public static boolean isExpNameExists = false;
    public static boolean isWorkspaceExists = false;
    public static double middlegridsize = 0, middlegridheight = 0,firstwidth=0.0,windowsize=0.0;
    public static String workspaceextension="workspace.txt";
    public static String explistextension="exp_list.nsf";
    public static String currentWorkspaceName , currentWorkspacePath;
    public static boolean isMultiplecall = false;
    public static boolean isfetched=false;
    public static boolean namestatus=true,datestatus=true,typestatus=true,sizestatus=true;
    public static String selectedExprow;
}
