/*
 * Starts the simulation module's JavaFX window from command-line arguments. main sizes
 * Global.threadPool, copies 2, 3 or 4 arguments into Global (paths, network name, detail-log flag)
 * and then calls launch. start shows an undecorated modal loading window from a pool thread and
 * sizes the main stage to the screen. It then runs a pool task that reads settings, opens an
 * Open_Network experiment, and reads the XML configuration. Once every interface is configured,
 * that task fills rootPane with the tab view, toolbar and status bar on the FX thread, sets the
 * title and closes the loading window. State is shared through the static Global and Variables
 * fields and the static members here.
 */
package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.File.DirectoryClean;
import com.quanenor.NetSim.Simulation.File.Txt.Read.SettingRead;
import com.quanenor.NetSim.Simulation.File.Xml.Config.ConfigRead;
import com.quanenor.NetSim.Simulation.View.Grid.MainTab;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.Shortcut;
import com.quanenor.NetSim.Simulation.View.StatusBar.StatusBarController;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.concurrent.Executors;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Rectangle2D;
import javafx.scene.PerspectiveCamera;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Modality;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * SimulationMain Class starts the simulation Module
 *
 */

public class SimulationMain extends Application {

    public static String title_name;
    public static String versionname;
    /**
     * Set in start to the stage JavaFX passes in, so that static code can reach the main window.
     */
    public static Stage primaryStage;
    public static String temp;
    /**
     * Filled from args[1] by main when there are three or four arguments, and handed to the
     * loading controller's start.
     */
    public static String networkName;
    /**
     * Shared holder of the scene, main stage, tab view, toolbar and status bar controllers, filled
     * step by step during start.
     */
    public static Variables variablesObj = new Variables();
    /**
     * The loading window: shown by the loading task, closed by loadingObj.stop, and set to ignore
     * close requests.
     */
    Stage stage = new Stage();
    /**
     * The main layout: the toolbar goes on top, the MainTab scroll pane in the center and the
     * status bar at the bottom, each added later through Platform.runLater.
     */
    private BorderPane rootPane;
    private String versionnumber;

    /**
     * Needs main to have created Global.threadPool first, since all three background tasks are
     * submitted to it. Returns quickly; the rest of the setup happens on pool threads and through
     * runLater.
     */
    public void start(Stage primaryStage) {
        System.out.println("Network name"+Global.networkName);
        // Loads the FXML on a pool thread, then moves every stage operation into
        // Platform.runLater, because JavaFX windows may only be changed on the FX application
        // thread.
        Runnable taskloading = () -> {
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(getClass().getResource("loading.fxml"));
            GridPane rootpane = new GridPane() ;
            try {
                rootpane = (GridPane) loader.load();
            } catch (IOException e) {
                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog("FILE_MISSING", e.toString(), null, "Error");
            }
            Scene scene1 = new Scene(rootpane);
            Platform.runLater(() -> {
                logger.logTimeStamp("Start loadingstage");
                stage.setTitle("Simulation module loading");
                // Modality, style and owner can only be set before the first show, so these calls
                // come before stage.show().
                stage.initModality(Modality.APPLICATION_MODAL);
                stage.initStyle(StageStyle.UNDECORATED);
                stage.initOwner(primaryStage);
                stage.centerOnScreen();
                stage.setScene(scene1);
                stage.getIcons().add(new Image("CSS/pc.gif"));
                stage.show();

                // The controller is null when the FXML names no controller or failed to load,
                // which is why loading.start is guarded below.
                Loading loading = loader.getController();

                File userDirLoading = new File(System.getProperty("user.dir"));
                String parentFolderLoading = userDirLoading.toString();
                // Strips the last path segment (at a backslash or slash) of the working directory to get the base
                // folder. For example "C:\\App\\gui" gives name "gui" and base "C:\\App\\", and
                // from that the bin, xml and Icons paths.
                String[] parentFolderPartsLoading = parentFolderLoading.split("[\\\\/]");
                String nameLoading = parentFolderPartsLoading[parentFolderPartsLoading.length - 1];
                String baseFolderLoading = parentFolderLoading.substring(0, parentFolderLoading.length() - nameLoading.length());
                File binLoading = new File(baseFolderLoading + File.separator + "bin" + File.separator + "bin_x64");
                File xmlLoading = new File(baseFolderLoading + File.separator + "Docs" + File.separator + "xml");
                File iconsLoading = new File(baseFolderLoading + File.separator + "Docs" + File.separator + "Icons");
                if (loading != null) {
                    loading.start(networkName, xmlLoading.toString(), iconsLoading.toString(), binLoading.toString(), stage);
                }
                // Consuming every close request keeps the user from dismissing the loading window;
                // it goes away only through loadingObj.stop.
                stage.setOnCloseRequest(event -> {
                    event.consume();
                });

            });


        };
        Global.threadPool.execute(taskloading);

        File userDir = new File(System.getProperty("user.dir"));
        String parent_folder = userDir.toString();
        String[] parentFolderParts = parent_folder.split("[\\\\/]");
        String name = parentFolderParts[parentFolderParts.length - 1];
        // String.replace removes every occurrence of the last segment's text, so "C:\\App\\gui"
        // gives "C:\\App\\".
        String baseFolder = parent_folder.replace(name, "");
        File bin = new File(baseFolder + File.separator + "bin" + File.separator + "bin_x64");
        File xml = new File(baseFolder + File.separator + "Docs" + File.separator + "xml");
        File icons = new File(baseFolder + File.separator + "Docs" + File.separator + "Icons");
        Loading loadingObj = new Loading();
        Runnable t = () -> {
        };
        Global.threadPool.execute(t);
        SimulationMain.primaryStage = primaryStage;
        logger.logTimeStamp("Start program");
        Rectangle2D primaryScreenBounds1 = Screen.getPrimary().getVisualBounds();
        // The runtime MXBean name has the form pid@host on common JVMs, so the text before "@" is
        // logged as the process id.
        logger.log("Process ID", ManagementFactory.getRuntimeMXBean().getName().split("@")[0]);
        ImageView imageView = new ImageView();
        imageView.setFitWidth(primaryScreenBounds1.getWidth());
        imageView.setFitHeight(primaryScreenBounds1.getHeight());
        imageView.setImage(new Image("CSS/progress.gif"));
        rootPane = new BorderPane();
        rootPane.setStyle("-fx-background-color :white");
        Scene scene = new Scene(rootPane);
        scene.setCamera(new PerspectiveCamera());
        variablesObj.setScene(scene);
        primaryStage.setScene(scene);
        primaryStage.getIcons().add(new Image("/CSS/pc.png"));
        ExternalDialogClass externalDialogClass = new ExternalDialogClass();

        // While Global.isClickHappen is true, closing is cancelled and the save dialog is shown
        // instead; otherwise active processes are closed and the JVM exits with status 1.
        primaryStage.setOnCloseRequest(event -> {
            try {
                if (Global.isClickHappen) {
                    event.consume();
                    externalDialogClass.SavepopupDialog();
                } else {
                    Methods.closeActiveProcess();
                    System.exit(1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        variablesObj.setMainStage(primaryStage);
        variablesObj.getMainStage().setMaximized(true);
        Rectangle2D primaryScreenBounds = Screen.getPrimary().getVisualBounds();
        // The canvas is sized from the stage's width as soon as it is built; a window manager may
        // apply the maximised size only later (or drop it), so the stage starts at the screen's size.
        primaryStage.setX(primaryScreenBounds.getMinX());
        primaryStage.setY(primaryScreenBounds.getMinY());
        primaryStage.setWidth(primaryScreenBounds.getWidth());
        primaryStage.setHeight(primaryScreenBounds.getHeight());
        Global.width = primaryScreenBounds.getWidth();
        Global.height = primaryScreenBounds.getHeight();

        // The order of steps matters: setPath reads the setting files that fill Global paths such
        // as xmlFolder, and openNetwork may reset Global.networkName, before xmlReading builds its
        // section keys from them.
        Runnable task = () -> {
            double s = System.currentTimeMillis();

            setPath();
            if (!openNetwork()) {
                // Refused: only the schema message stays up, and closing it ends the module.
                loadingObj.stop(stage);
                return;
            }
            xmlReading();

            // wait until every interface has been configured
            do {
                try {
                    Thread.sleep(1);
                } catch (Exception e) {
                }
            } while (Variables.interfaceConfigured.get() != Variables.interfaceNeedsToConfigured.get());

            // The main stage is shown before the panes are attached; the runLater tasks queued
            // next run afterwards on the FX thread, in the order they were posted.
            Platform.runLater(() -> variablesObj.getMainStage().show());

            // Tabview, topView and statusView only queue FX-thread work, while setShortCut and
            // isAdminMode run directly on this pool thread.
            Tabview();
            topView();
            statusView();
            setShortCut();
            isAdminMode();
            double l = System.currentTimeMillis();
            loadingObj.stop(stage);
            // Only when Methods.viewTypeMap() reports the map view does it schedule the "map"
            // setup with a delay of 1000.
            if (Methods.viewTypeMap()) {
                Methods.initialDelay("map", 1000);
            }
            // For an opened experiment, the saved configuration in Variables.configXml is applied
            // on the FX thread, queued after the panes.
            if (Global.networkType.equalsIgnoreCase("Open_Network")) {
                logger.logTimeStamp("Start Open Networks");
                Platform.runLater(() -> {
                    ConfigRead configRead = new ConfigRead();
                    configRead.start(Variables.configXml);
                });

                logger.logTimeStamp("End Open Networks");
            }

            // Builds the window title. For example, with Open_network, network "5G_NR_mmWave",
            // saornsa "NSA", nsaoption "3", workspace "W" and experiment "Exp1", the title is
            // "5G-NR_NSA_3. Workspace Name: W. Experiment Name: Exp1". A non-open start shows no
            // experiment name and keeps the network name as given.
            Platform.runLater(() -> {
                String Saved_ExpName = Global.openFileDir;
                // The experiment name is the last segment of openFileDir at either separator, so
                // "C:\\W\\Exp1\\" and "/W/Exp1/" give "Exp1".
                String[] pathParts = Saved_ExpName.split("[\\\\/]");
                String exp = pathParts[pathParts.length - 1];
                // equalsIgnoreCase makes "Open_network" here match the "Open_Network" used
                // elsewhere.
                if (Global.networkType.equalsIgnoreCase("Open_network")) {
                    if (!Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
                        primaryStage.setTitle(Global.networkName + ". Workspace Name: " + Global.workspaceName + ". Experiment Name: " + exp);
                    } else {
                        if (Global.saornsa.equalsIgnoreCase("SA")) {
                            primaryStage.setTitle("5G-NR_" + Global.saornsa + ". Workspace Name: " + Global.workspaceName + ". Experiment Name: " + exp);
                        } else {
                            primaryStage.setTitle("5G-NR_" + Global.saornsa + "_" + Global.nsaoption + ". Workspace Name: " + Global.workspaceName + ". Experiment Name: " + exp);
                        }
                    }
                } else {
                    if (!Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
                        primaryStage.setTitle(Global.networkName + ". Workspace Name: " + Global.workspaceName + ".");
                    } else {
                        if (Global.saornsa.equalsIgnoreCase("SA")) {
                            primaryStage.setTitle(Global.networkName + "_" + Global.saornsa + ". Workspace Name: " + Global.workspaceName + ".");
                        } else {
                            primaryStage.setTitle(Global.networkName + "_" + Global.saornsa + "_" + Global.nsaoption + ". Workspace Name: " + Global.workspaceName + ".");
                        }
                    }
                }
            });

            // These Open checks run on the pool thread after the title task is queued, so they may
            // finish before or after it runs.
            if (Global.networkType.equalsIgnoreCase("Open_network")) {
                Open open = new Open();
                open.component();
                open.checkNSA();
                open.checkEmulationLicense();
            }
            logger.logTimeStamp("end Program");
        };

        Global.threadPool.execute(task);
    }

    /**
     * Cleans the working directories first, then reads the simulation, setting, workspace and
     * NetSim text files, which fill Global fields such as licenseData and binFolder.
     */
    private void setPath() {
        DirectoryClean directoryClean = new DirectoryClean();
        directoryClean.start();
        SettingRead readObj = new SettingRead();
        readObj.readSimulation();
        readObj.readsetting();
        readObj.readWorkspace();
        readObj.readNetSimTxt();
        logger.log("License Present", Global.licenseData);
        logger.log("Bin path ", Global.binFolder);

    }


    /** Called when the last window has closed, as after a refused experiment's message. */
    @Override
    public void stop() {
        // Runs when the JavaFX application ends, including after the last window closes.
        Methods.closeSimulationWindow();
    }

    /**
     * Registers the scene's key-press shortcuts; called after the panes are queued.
     */
    private void setShortCut() {
        Shortcut shortcut = new Shortcut();
        shortcut.addSceneKeyPressEvent();
    }

    /**
     * Opens the experiment of an Open_Network start; false when its configuration is refused by
     * the schema check (Open.openNetwork validates the copy in tempDir).
     */
    private boolean openNetwork() {
        // Any other network type returns true without touching Global.networkName.
        if (Global.networkType.equalsIgnoreCase("Open_Network")) {
            // Cleared before Open.openNetwork runs, so a missing name cannot carry over from the
            // command line.
            Global.networkName = "";
            Open open = new Open();
            if (!open.openNetwork()) {
                return false;
            }
            // Device limits are applied only after the experiment has been accepted.
            open.limitedDevices();
        }
        return true;
    }

    /**
     * Reads each XML section into a Variables field, and for most of them builds a lookup map
     * through Methods right after. The network XML parser is started right after Network.xml is
     * read, and setTypeOfApplication runs only after the application, trace and other files are
     * loaded.
     */
    private void xmlReading() {
        logger.logTimeStamp("xmlReading start");
        // Short version codes are expanded: "std" becomes "STANDARD" and "acad" becomes
        // "ACADEMIC"; any other value is kept. So "std" with network "X" reads the section
        // "STANDARD.X" of Network.xml.
        if (Global.versionName.equalsIgnoreCase("std")) {
            Global.versionName = "STANDARD";
        }
        if (Global.versionName.equalsIgnoreCase("acad")) {
            Global.versionName = "ACADEMIC";
        }
        Variables.networkXml = Variables.xmlReadObj.startReading(Global.xmlFolder, "Network.xml", (Global.versionName + "." + Global.networkName), "b42129310553dd62da60dbfd9fdd19ba");
        variablesObj.getNetworkXMLParsingObj().start();
        Variables.ApplicationXml = Variables.xmlReadObj.startReading((Global.xmlFolder + "/Properties"), "ApplicationProperty.xml", "Application");
        Variables.linkPropertyXml = Variables.xmlReadObj.startReading((Global.xmlFolder + "/Properties"), "LinkProperty.xml", "QUANENOR_NETSIM");
        Variables.interfaceXml = Variables.xmlReadObj.startReading(Global.xmlFolder, "Interface.xml", "QUANENOR_NETSIM", "9b3da95ca0fbe20cf09d1f932bd96296");
        Methods.makeInterfaceMap(Variables.interfaceXml);
        Variables.iButtonXml = Variables.xmlReadObj.startReading(Global.xmlFolder, "IButton.xml", "Messages");
        Methods.makeIButtonMap(Variables.iButtonXml);
        Variables.errorlogXml = Variables.xmlReadObj.startReading(Global.xmlFolder, "ErrorLog.xml", "QUANENOR_NETSIM");
        Methods.makeErrorMap(Variables.errorlogXml);
        Variables.tooltipXml = Variables.xmlReadObj.startReading(Global.xmlFolder, "Tooltip.xml", "QUANENOR_NETSIM");
        Methods.makeTooltipMap(Variables.tooltipXml);
        // UI.xml is read three times for three different sections: VIEW_INFORMATION,
        // GLOBAL_PROPERTIES and, further down, INTERFACE_FIX.
        Variables.viewInformationXML = Variables.xmlReadObj.startReading(Global.xmlFolder, "UI.xml", "VIEW_INFORMATION");
        Variables.globalPropertiesXML = Variables.xmlReadObj.startReading(Global.xmlFolder, "UI.xml", "GLOBAL_PROPERTIES");
        Variables.packetTrace = Variables.xmlReadObj.startReading((Global.xmlFolder + "/Properties"), "TraceFile.xml", "PACKET_TRACE");
        Variables.eventTrace = Variables.xmlReadObj.startReading((Global.xmlFolder + "/Properties"), "TraceFile.xml", "EVENT_TRACE");
        variablesObj.getNetworkXMLParsingObj().setTypeOfApplication();
        Variables.interfaceFixXml = Variables.xmlReadObj.startReading(Global.xmlFolder, "UI.xml", "INTERFACE_FIX");
        Methods.makeInterfaceFixMap(Variables.interfaceFixXml);
        Variables.tecnologyLibraryXml = Variables.xmlReadObj.startReading(Global.xmlFolder, "Technology_Library.xml", "TECHNOLOGY_LIBRARY");
        Methods.makeTechnologyLibraryListMap(Variables.tecnologyLibraryXml);
        Variables.experimentPdfXml = Variables.xmlReadObj.startReading(Global.xmlFolder, "Experiment_List.xml", "EXPERIMENTS");
        Methods.makeExperimentPDFsListMap(Variables.experimentPdfXml);
        Variables.LogFiles = Variables.xmlReadObj.startReading(Global.xmlFolder, "RadioMeasurement.xml", "QUANENOR_NETSIM");
        Variables.componentXml = Variables.xmlReadObj.startReading(Global.xmlFolder, "Components.xml", "QUANENOR_NETSIM");
        Methods.fn_componentReading(Variables.componentXml);
        logger.logTimeStamp("xmlReading end");
    }

    /**
     * Loads the toolbar FXML on the FX thread, gives it the shared background color, puts it at
     * the top and stores its controller; a missing file shows the FILE_MISSING error dialog.
     */
    private void topView() {
        Platform.runLater(() -> {
            try {
                FXMLLoader loader = new FXMLLoader();
                loader.setLocation(getClass().getResource("View/Toolbar/ToolBar.fxml"));
                AnchorPane pane = loader.load();
                Methods.setBackGroundColor(pane);
                rootPane.setTop(pane);
                variablesObj.setToolbarObj(loader.getController());
            } catch (IOException e) {
                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog("FILE_MISSING", e.toString(), null, "Error");
            }
        });
    }

    /**
     * Builds MainTab on the FX thread. The second setCenter replaces the first, so the center ends
     * up as the MainTab scroll pane.
     */
    private void Tabview() {
        Platform.runLater(() -> {
            variablesObj.setMainTabObj(new MainTab());
            variablesObj.getMainTabObj().initialized();
            rootPane.setCenter(variablesObj.getGridTabs());
            rootPane.setCenter(variablesObj.getMainTabObj().getScrollPane());
        });
    }

    /**
     * Puts the status bar at the bottom, stores its controller and sets its zoom from
     * Global.zoomLevel; a load failure is only logged, leaving the bottom empty.
     */
    private void statusView() {
        Platform.runLater(() -> {

            try {
                FXMLLoader loader = new FXMLLoader();
                loader.setLocation(SimulationMain.class.getResource("View/StatusBar/bar.fxml"));
                rootPane.setBottom(loader.load());
                variablesObj.setStatusBar(loader.getController());
                StatusBarController statusBarController = loader.getController();
                statusBarController.setZoom(Global.zoomLevel);
            } catch (IOException e) {
                logger.log("Status bar loadingstage failed", e.getStackTrace());
            }
        });
    }

    /**
     * Sets Global.isUserMode from the exit code of a Windows registry query: 0 means administrator
     * (false), any other code means user mode (true). If the command cannot run, the exception is
     * printed and the flag keeps its previous value.
     */
    private void isAdminMode() {
        try {
            // querying this registry hive only succeeds with administrator rights
            String command = "reg query \"HKU\\S-1-5-19\"";
            Process p = Runtime.getRuntime().exec(command);
            // waitFor must finish first, because Process.exitValue throws while the process is
            // still running.
            p.waitFor();

            // check for non-error return from process
            int exitValue = p.exitValue();
            if (0 == exitValue) {
                System.out.println("admin user");
                Global.isUserMode = false;
            } else {
                System.out.println("non admin user");
                Global.isUserMode = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Entry point. The argument count picks how the fields are filled: 2 means (appData, log
     * flag); 3 means (appData, network, log flag); 4 means (version, network, log flag, appData).
     */
    public static void main(String[] args) {
        System.out.println("Simulation module initiated");

        // The pool has one thread per core, capped at 16: 8 cores give 8 threads and 24 cores give
        // 16.
        int core = Runtime.getRuntime().availableProcessors();
        if (Runtime.getRuntime().availableProcessors() > 16)
            core = 16;
        Global.threadPool = Executors.newFixedThreadPool(core);
        if (args.length == 2)
        {
            Global.argsLength = 2;
            Global.appData = args[0];
            String[] str = args[0].split("[\\\\/]");
            // The folder names come from the last segment of appData, so "C:\\X\\Foo" or "/x/Foo"
            // gives tmpdir + "/NetSim/Foo/".
            Global.tempDir = System.getProperty("java.io.tmpdir") + File.separator + "NetSim/" + str[str.length - 1] + "/";
            // The program-data folder sits under the ALLUSERSPROFILE environment directory and
            // uses the same last segment of appData as tempDir.
            Global.programData = System.getenv("ALLUSERSPROFILE") + File.separator + "NetSim/" + str[str.length - 1] + "/" + "GUIConfigurations";

            logger.onStart();

            // Only the exact text "DetailLog=1" turns on detailed logging; any other value leaves
            // it as it was.
            if (args[1].equals("DetailLog=1")) {
                logger.detailLog = true;
            }
            launch(args);
        } else if (args.length == 3)
        {
            // Sets both Global.networkName and the static networkName, which the loading window
            // uses.
            Global.argsLength = 3;
            Global.appData = args[0];
            Global.networkName = args[1];
            networkName = args[1];
            String[] str = args[0].split("[\\\\/]");
            Global.tempDir = System.getProperty("java.io.tmpdir") + File.separator + "NetSim/" + str[str.length - 1] + "/";
            Global.programData = System.getenv("ALLUSERSPROFILE") + File.separator + "NetSim/" + str[str.length - 1] + "/" + "GUIConfigurations";

            logger.onStart();

            if (args[2].equals("DetailLog=1")) {
                logger.detailLog = true;
            }
            launch(args);
        } else if (args.length == 4)
        {
            // Here appData is args[3] and args[0] is the version code later expanded by
            // xmlReading. tempDir1 is the same folder as tempDir but without the trailing slash.
            Global.argsLength = 4;
            Global.networkName = args[1];
            networkName = args[1];
            Global.versionName = args[0];
            String[] str = args[3].split("[\\\\/]");
            Global.tempDir = System.getProperty("java.io.tmpdir") + File.separator + "NetSim/" + str[str.length - 1] + "/";
            Global.tempDir1 = System.getProperty("java.io.tmpdir") + File.separator + "NetSim" + File.separator + str[str.length - 1];
            Global.programData = System.getenv("ALLUSERSPROFILE") + File.separator + "NetSim/" + str[str.length - 1] + "/" + "GUIConfigurations";
            Global.appData = args[3];
            logger.onStart();
            if (args[2].equals("DetailLog=1")) {
                logger.detailLog = true;
            }
            System.out.println("Arguments passed");
            launch(args);
        } else {
            // With any other argument count, launch is never called: active processes are closed
            // and the JVM exits with status 1.
            System.out.println("Enter correct parameters " + args.length);
            Methods.closeActiveProcess();
            System.exit(1);
        }

    }

}
