/*
 * Holds application-wide state as public static fields and nothing else, so every class reads and
 * writes the same values directly with no object to pass around. It covers the current view, zoom
 * and toolbar selection, copy buffers, folder and license strings, external process handles,
 * display toggles, per-index flag arrays, building and map bounds, and cellular settings. No call
 * order is imposed here: fields without an initializer stay null, 0, 0.0 or false until other code
 * assigns them, so readers must handle those defaults.
 */
package com.quanenor.NetSim.Simulation.Data;

import com.sothawo.mapjfx.Extent;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.View.Grid.Grid3D.Cube;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javafx.scene.layout.AnchorPane;
import javafx.scene.shape.Rectangle;
import javafx.util.Pair;

public class Global{
    public static String p11;
    public static String p12;
    public static String p13;
    public static String p21;
    public static String p22;
    public static String p23;
    public static String p31;
    public static String p32;
    public static String p33;
    public static String statevalue1_1;
    public static String statevalue1_2;
    public static String statevalue1_3;
    public static String statevalue1_4;
    public static String statevalue1_5;
    public static String statevalue1_6;
    public static String statevalue1_7;
    public static String statevalue1_8;
    public static String statevalue2_1;
    public static String statevalue2_2;
    public static String statevalue2_3;
    public static String statevalue2_4;
    public static String statevalue2_5;
    public static String statevalue2_6;
    public static String statevalue2_7;
    public static String statevalue2_8;
    public static String statevalue3_1;
    public static String statevalue3_2;
    public static String statevalue3_3;
    public static String statevalue3_4;
    public static String statevalue3_5;
    public static String statevalue3_6;
    public static String statevalue3_7;
    public static String statevalue3_8;
    /**
     * Boxed Double starting at 1.0; if it is ever set to null, any arithmetic that unboxes it
     * throws NullPointerException.
     */
    public static Double  zoomLevel = 1.0;
    public static Enums.viewType viewType_2 = Enums.viewType.Grid;
    public static int gridSize = 0;

    /**
     * getKey() returns 13.0 and getValue() returns 77.5; a Pair cannot be changed, so moving the
     * centre means assigning a new Pair.
     */
    public static Pair <Double, Double> mapCentre = new Pair(13.0,77.5);
    public static Extent mapExtenet;
    public static Extent selectedMapExtenet;
    /**
     * Starts at -1, a value no zero-based index or count can hold.
     */
    public static int limit = -1;

    public static double width,height;
    /**
     * Selection starts at None and its text at an empty string, so string calls on selectionInfo
     * need no null check until something assigns null.
     */
    public static Enums.toolBarSelection selection = Enums.toolBarSelection.None;
    public static String selectionInfo ="";

    /**
     * Starts at -1; singleCopyPair and multipleCopyMap have no initializer, so the map must be
     * created before anything is put into it.
     */
    public static int copyTabNumber = -1;
    public static Pair <Integer,String> singleCopyPair;
    public static Map< Integer,String> multipleCopyMap;

    public static int argsLength = 0;

    /**
     * Every name in this list starts null, unlike versionName and networkName below, which start
     * as empty strings.
     */
    public static String     tmpVersionNumber,
            tempDir,
            tempDir1,
            appData,
            programData,
            binFolder,
            xmlFolder,
            helpFolder,
            iconFolder,
            docFolder,
            javaPath,
            licenseData,
            originallicensedata,
            licenseType,
            serverAddress,
            versionNumber,
            networkType;
    public static String versionName = "" ;
    public static String networkName = "";
    /**
     * Boxed Boolean that stays null until assigned; testing it in an if while null throws
     * NullPointerException.
     */
    public static Boolean is64Bit;

    public static String simulationTime = "";
    public static String openFilePath,openFileDir;
    public static String userManual = "";
    public static String expermentManual = "";

    public static String sourceCodeHelp = "";
    public static String licenseAgreement ="";

    /**
     * Each Process handle is null until assigned, and backendRunning is a separate flag that is
     * not derived from netSimBackendProcess here.
     */
    public static Process animationProcess;
    public static Process metricsProcess;
    public static Process netSimBackendProcess;
    public static boolean backendRunning = false;
    public static Process aclProcess;
    public static Process dtdmaProcess;

    public static boolean deviceName = true;
    public static boolean linkName = true;
    public static boolean deviceIp = false;
    public static boolean applicationLink = true;
    public static boolean vlanID = false;
    public static boolean linkSpeed = false;
    public static boolean spanningTree = false;
    public static boolean pimStatus = true;
    public static boolean vlanStatus = true;
    /**
     * Each flag array has 100000 entries, all false at start; valid indices run 0 to 99999, and
     * index 100000 or -1 throws ArrayIndexOutOfBoundsException.
     */
    public static boolean staticIp[] = new  boolean[100000];
    public static boolean numadac = true;
    public static boolean statusAcl[] = new  boolean[100000];
    public  static boolean isWanExist = false;
    public static boolean applicationShow[] = new  boolean[100000];
    public static boolean isRadioRange[] = new boolean [100000];

    public static boolean isRumSim = false;
    public static boolean isSaved = false;
    public static boolean currentPaste = false;
    public static boolean isAnimation = true;
    public static boolean isResult = true;
    public static boolean packetTrace = true;
    public static boolean eventTrace = true;
    public static boolean changeIConDone[] = new boolean[100000];
    /**
     * The map form starts empty; get on a missing key returns null, so unboxing that into a
     * boolean throws unless a default such as getOrDefault(key, false) is used.
     */
    public static Map<Integer,Boolean> changeIConDone1 = new HashMap<>();
    public static boolean envAcceptStatus = false;

    public static boolean plots = true;
    public static boolean isSecondoptionclosed = false;
    public static boolean firstTimereadConfig = false;
    public static boolean exitstatus = false;

    public static boolean vanetFileread = false;
    public static boolean isVanetreadFromfile = false;
    public static boolean isClickHappen = false;
    public static boolean spanningTreeShow = false;

    public static boolean vanetName[] = new boolean[100000];
    public static ExecutorService threadPool;
    public static String vanetRunTime = "";

    public static String savedpath = "";
    public static String expname;
    public static boolean folderstatus = true;
    public static double rumSimTime = 100;
    public static boolean type1Status;
    public static boolean type2Status;
    public static boolean type3Status;

    public static int seed1Value;
    public static int seed2Value;
    public static String staticARP;

    public static String filePath = "";
    public static String pc1Value, pc2Value, pc3Value, pc4Value;

    /**
     * Both start explicitly null, the same value an uninitialised String field would get.
     */
    public static String fileInteraction = null;
    public static String simInteraction = null;

    public static boolean firstTimeRun = false;
    public static Cube cubeNode;

    public  static double x3D,y3D,z3D;
    public static int size3D;
    public static boolean isRotateGrid,isResetGrid;
    public static String workspacePath,workspaceName,curentSavePath;

    public  static boolean isVLAN_Exists = false;
    public  static boolean  application_status_while_closing = false;
    public  static String routing_protocol_wirelessnode ="";

    public static String bitNumber=null,checksum=null;

    public static boolean file_based = true;

    //building
    public static Map <Integer,Rectangle> buildingPaneMap = new HashMap<>();
    public static Map<Integer,String> buildingFill = new HashMap<>();
    public static Map<Integer,String> buildingStroke = new HashMap<>();
    public static int defaultGridLength = 0;

    /**
     * All six bounds start at 0.0, so until assigned max_latitude - min_latitude is 0.0 and
     * dividing by it yields Infinity or NaN rather than an exception.
     */
    public static double min_latitude,
            max_latitude,
            min_longitude,
            max_longitude,gridsize_lat,getGridsize_long;

    public static boolean isRoadexists = false;

    public static String expNameForConfigFile;
    public static int linkid;
    public static boolean isExpNameExists = false;
    public static String checksumFile;

    public static boolean isPlotEnabled = false;
    public static boolean isUserMode = false;
    public static boolean isEmulationApp = false;
    public static String comment;

    //5G
    public  static String amfipaddress_n1_n2,
            amfipaddress_n11,
            smfipaddress_n11,
            smfipaddress_n4,
            upfipaddress_n4,
            upfipaddress_n3,
            gnbipaddress_n1_n2,
            getUpfipaddress_n6="",getGnbipaddress_n3,
            epcipaddress;
    /**
     * gnbCount starts at 0 and both maps below start empty, keyed and valued by strings.
     */
    public static int gnbCount = 0;
    public static AnchorPane buildingPane;
    public static Map<String,String> gnb_n3 = new HashMap<>();
    public static Map<String,String> gnb_n1_n2 = new HashMap<>();
    public static boolean isRunButtonClicked = false;

//LTE Usage
    public static String nsaoption="",saornsa="";
    public static int enbRXcount = 0;
    public static String lteueip,ltenrueip;
    public static String explistextension="exp_list.nsf";
    /**
     * The three counts and bwpid start at 0; maxprb, bprb and bprboff are strings that start null.
     */
    public static int bwpcount;
    public static int prbcount;
    public static int bwpid;
    public static  String maxprb;
    public static  String bprb;
    public static  String bprboff;
    public static boolean isbwpcount = false;
    public static boolean isca = false;

    public static String description = "";
    /**
     * Colours are kept as hex text such as #4d4d4d and widths as text such as 2, so numeric use
     * needs parsing, for example Double.parseDouble(wiredLinkWidth) gives 2.0.
     */
    public static String wiredLinkColor = "#4d4d4d";
    public static String wirelessLinkColor = "#1885ad";
    public static String wiredLinkWidth = "2";
    public static String wirelessLinkWidth= "2";
    public static String applicationWidth= "2";
    public static boolean removeAllWiredLink = true;
    public static boolean removeAllWirelessLink = true;
    public static Map<String,String> logfiles = new HashMap<>();
    public static boolean isviascenariogen = false;
    /**
     * Both maps start empty; get on an absent key returns null rather than an empty list.
     */
    public static Map<Integer, List<xmlNode>> configList = new HashMap<>();
    public static Map<Integer, List<xmlNode>> RANconfigList = new HashMap<>();
    public static int selectedapplication = 0;
    public static List<xmlNode> globalList;

}
