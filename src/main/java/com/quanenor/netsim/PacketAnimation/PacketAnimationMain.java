/*
 * JavaFX entry point for the packet animation window. main joins the arguments into the data
 * folder path, derives the temp folder and vno from it, and launches the application. start shows
 * a maximized stage, then a daemon thread waits for Animation.xml in the temp folder. Once the
 * file exists, the FX thread starts the XML-reading and plugin threads, reads the paths from
 * Simulation.txt, joins the XML thread, and then builds the toolbar, the animation view and the
 * optional trace table before docking them. Worker threads put 1 in variables.threadMap while busy
 * and 0 when done; Loading.stop polls that map.
 */
package com.quanenor.NetSim.PacketAnimation;

import com.quanenor.NetSim.AnimationPlugin.AnimationPluginMain;
import com.quanenor.NetSim.AnimationPlugin.PluginDataClass;
import com.quanenor.NetSim.Simulation.logger;
import com.quanenor.NetSim.PacketAnimation.Animationfile.mainFile;
import com.quanenor.NetSim.PacketAnimation.view.Custom_Shapes.ShapesMain;
import com.quanenor.NetSim.PacketAnimation.view.NodePlacement.nodePlacementMain;
import com.quanenor.NetSim.PacketAnimation.view.PacketPlacement.packetPlacementMain;
import com.quanenor.NetSim.PacketAnimation.view.battery.BatteryMain;
import com.quanenor.NetSim.PacketAnimation.view.dockfx.DockNode;
import com.quanenor.NetSim.PacketAnimation.view.dockfx.DockPane;
import com.quanenor.NetSim.PacketAnimation.view.dockfx.DockPos;
import com.quanenor.NetSim.Simulation.UIElement.Elements.Arrow;
import com.quanenor.NetSim.PacketAnimation.view.grid.Grid3DViewMain;
import com.quanenor.NetSim.PacketAnimation.view.grid.PacketTraceTableClass;
import com.quanenor.NetSim.PacketAnimation.view.grid.gridViewClass;
import com.quanenor.NetSim.PacketAnimation.view.grid.mapViewClass;
import com.quanenor.NetSim.PacketAnimation.view.grid.zooming;
import com.quanenor.NetSim.PacketAnimation.view.toolbar.pktAnimationToolBarController;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Animation.xmlAnimation;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.xmlConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Orientation;
import javafx.scene.Node;
import javafx.scene.PerspectiveCamera;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.SplitPane;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Cylinder;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class PacketAnimationMain extends Application {
    /**
     * Set at the start of start, so other classes reach the running instance through it; it is
     * null until then.
     */
    public static PacketAnimationMain obj;
    /**
     * Folder that holds Simulation.txt, rebuilt from the arguments in main before launch.
     */
    public static String filePath = "";
    /**
     * Holds the installed directory and icon path that setPath stores; startPlugins and
     * animationFileReading read them afterwards.
     */
    private final variables variablesObj = new variables();
    private BorderPane rootPane;
    private VBox vbox;
    /**
     * Drawing surface for the chosen view, wrapped in a scroll pane and sized from the screen
     * width in animatorView.
     */
    private final AnchorPane mainPane = new AnchorPane();
    private final DockPane dockPane = new DockPane();
    private Scene scene;
    private Stage mainStage;
    /**
     * Vertical split with the animation scroll on top and, when enabled, the trace table below it.
     */
    private final SplitPane bodyPane = new SplitPane();
    private double screenWidth;
    private final mainFile mainFileObj = new mainFile();
    private final nodePlacementMain nodePlacementMainObj = new nodePlacementMain();
    private final packetPlacementMain packetPlacementMainObj = new packetPlacementMain();
    private final ShapesMain shapesMainObj = new ShapesMain();
    private pktAnimationToolBarController toolbarObj;
    private final PacketTraceTableClass tableObj = new PacketTraceTableClass();
    private gridViewClass gridViewClassObj;
    /**
     * Assigned on the XML-reading thread, so it is only set once that thread has finished; start
     * joins it before the views are built.
     */
    public BatteryMain batteryMainObj;

    private final PluginDataClass pluginDataObj = new PluginDataClass();
    private final AnimationPluginMain pluginMainObj = new AnimationPluginMain();
    private Loading loadingObj;
    /**
     * Kept so start can join the thread that the XML reading runs on.
     */
    private Thread xmlReadingThread;
    /**
     * The workspace fields come from Simulation.txt through setWorkspacepath; temppath and vno are
     * derived in main.
     */
    public static String workspacePath;
    public static String workspaceName;
    public static String temppath;
    public static String vno;

    public DockPane getDockPane() {
        return dockPane;
    }

    public AnimationPluginMain getPluginMainObj() {
        return pluginMainObj;
    }

    @Override
    public void start(Stage primaryStage) {
        obj = this;
        // Only constructs the Loading; its window is not opened here, and animationFileReading
        // later calls stop on it.
        loadingScreen();
        rootPane = new BorderPane();
        vbox = new VBox();
        scene = new Scene(rootPane);
        scene.setCamera(new PerspectiveCamera());
        mainStage = primaryStage;
        mainStage.setScene(scene);
        primaryStage.setTitle("NetSim Packet Animation");
        primaryStage.setMaximized(true);
        primaryStage.show();
        // Exiting the JVM also ends every daemon worker and any other open window.
        mainStage.setOnCloseRequest(event -> {

            System.exit(0);
        });

        // Wait until the simulation has written Animation.xml
        File animationXml = new File(temppath + "/Animation.xml");
        // This loop runs on a background thread, so the window stays responsive until the file
        // exists. There is no timeout. The rest of start-up then runs on the FX application thread.
        Thread waitThread = new Thread(() -> {
        while(true){
            if(animationXml.exists())
                break;
            try {
                Thread.sleep(1000);
            }
            catch (Exception s){
                // Any exception here is swallowed and the polling goes on.
                s.getStackTrace();
            }
        }

        // setPath must run before startPlugins, because the plugin thread reads the installed
        // directory that setPath stores.
        Platform.runLater(() -> {
        xmlReading();
        setPath();
        setWorkspacepath();

        startPlugins();

        // The toolbar and the views read what the xmlReading thread reads.
        try {
            // This blocks the FX thread until both XML files are parsed, because the views below
            // read the static data that the parsing fills.
            xmlReadingThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Call order fixes the layout: the toolbar becomes vbox's first child, bodyPane comes
        // after it, and the table is added under the animation scroll.
        toolbarView();
        animatorView(primaryStage);
        tableView();
        animationFileReading();
        });
        });
        // Daemon, so a missing Animation.xml cannot keep the JVM alive after the window closes.
        waitThread.setDaemon(true);
        waitThread.start();
    }

    private void loadingScreen() {
        loadingObj = new Loading();
    }

    private void xmlReading() {

        // Reads the configuration XML and then the animation XML, and finally builds BatteryMain,
        // all on this worker thread.
        Runnable task = () -> {
            logger.logTimeStamp("Start xml Reading loading");
            // Marks the thread as busy first, so Loading's poll waits for it.
            variables.threadMap.put(Thread.currentThread(), 1);
            xmlConfig xmlConfigReading = new xmlConfig();
            xmlConfigReading.startXMLReading();

            xmlAnimation animationOption = new xmlAnimation();
            animationOption.startXMLReading();

            batteryMainObj = new BatteryMain();

            logger.logTimeStamp("Xml reading done");
            variables.threadMap.put(Thread.currentThread(), 0);
        };
        Thread backgroundThread = new Thread(task);
        // Stored before start so the join in start always has a thread to wait on.
        xmlReadingThread = backgroundThread;
        // Set the daemon flag to true to terminate the
        // background thread
        // if the main application thread finishes its execution
        backgroundThread.setDaemon(true);
        // Start the background thread
        backgroundThread.start();


    }

    /**
     * Reads Simulation.txt in the argument's folder, as the Simulation module does, and stores the
     * Application_Path value as the installed directory.
     */
    private void setPath() {
        String str = "";
        String path = filePath + File.separator + "Simulation.txt";
        BufferedReader br = null;
        String line;
        try {
            br = new BufferedReader(new FileReader(path));
        } catch (FileNotFoundException e) {
            // The alert is modal and waits for the user; reading then continues with no open
            // reader.
            Alert alert = new Alert(Alert.AlertType.INFORMATION);
            alert.setContentText(e.getMessage());
            alert.showAndWait();
            e.printStackTrace();
        }
        line = "";
        String comma = "=";
        String installedPath;
        // The file must contain an Application_Path line, because the loop only stops at that key.
        while (!line.split(comma)[0].equals("Application_Path")) {
            try {
                line = br.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
            String[] line2 = line.split(" ");
            String start = line2[0];
        }
        try {
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String[] line2 = line.split("=");
        // Only the text between the first and second '=' is kept; for example
        // "Application_Path=C:\NetSim\bin" gives "C:\NetSim\bin" and the icon path
        // "C:\NetSim\bin\..\Docs\Icons".
        installedPath = line2[1];
        String iconPath = installedPath + File.separator + ".." + File.separator + "Docs" + File.separator + "Icons";
        variablesObj.setInstalledDir(installedPath);
        variablesObj.setIconPath(iconPath);
    }

    /**
     * Scans every line, so when a key appears more than once the last occurrence wins; a key that
     * is absent leaves its static field unchanged.
     */
    private void setWorkspacepath() {

        String path = filePath + File.separator + "Simulation.txt";
        String szTemp;

        try (BufferedReader br = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {

            while ((szTemp = br.readLine()) != null) {
                if (szTemp.startsWith("Workspace_Name")) {
                    String[] temp = szTemp.split("=");
                    // A plain split keeps only the text up to a second '=' in the name.
                    workspaceName = temp[1];
                }
                if (szTemp.startsWith("Workspace_Path")) {
                    // Limit 2 keeps later '=' signs in the path, so "Workspace_Path=D:\ws=1" gives
                    // "D:\ws=1".
                    String[] temp = szTemp.split("=", 2);
                    workspacePath = temp[1];
                }

            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    private void startPlugins() {

        // Registers as busy, sets the plugin.xml path under the installed directory and the
        // Animation.xml path when that file exists, then runs the plugins on this worker thread.
        Runnable task = () -> {

            variables.threadMap.put(Thread.currentThread(), 1);
            logger.logTimeStamp("Start Plugin");
            try {

                String temppath1 = temppath;
                pluginDataObj.setPluginXmlPath(variablesObj.getInstalledDir()+"/../Docs/xml/plugin.xml");

                File animationXml = new File(temppath1 + "/Animation.xml");
                if(animationXml.exists()) {
                    pluginDataObj.setAnimationXmlPath(temppath1 + "/Animation.xml");
                }

            }
            catch(RuntimeException e){

                // The dialog is built through runLater because this is a worker thread, and the
                // task goes on to startPlugin after showing it.
                Platform.runLater(() -> ErrorMsgs.errormsg("Plugin initialization error", null, "" + e));
            }

            pluginMainObj.startPlugin(pluginDataObj, variablesObj.getInstalledDir());
            logger.logTimeStamp("Stop Plugin");

            // Reached only if startPlugin returns normally; Loading's poll then stops waiting for
            // this thread.
            variables.threadMap.put(Thread.currentThread(), 0);
        };


        // This thread is neither stored nor joined; only threadMap tracks it.
        Thread backgroundThread = new Thread(task);
        // Set the daemon flag to true to terminate the
        // background thread
        // if the main application thread finishes its execution
        backgroundThread.setDaemon(true);
        // Start the background thread
        backgroundThread.start();


    }

    private void toolbarView() {
        FXMLLoader loader = new FXMLLoader();
        try {
            loader.setLocation(PacketAnimationMain.class.getResource("view/toolbar/PktAnimToolBar.fxml"));
            vbox.getChildren().add(loader.load());
            // If the FXML fails to load, an error window is shown and toolbarObj stays null.
            toolbarObj = loader.getController();
        } catch (IOException e) {
            ErrorMsgs.errormsg("Could not find file", "", "" + e);
        }
    }

    private void animatorView(Stage primaryStage) {
        vbox.getChildren().add(bodyPane);
        //animator view using scroll pane
        logger.logTimeStamp("start  animation view");
        ScrollPane animationScroll = new ScrollPane(mainPane);
        mainPane.setStyle("-fx-background-color: white;");

        // Read after the maximized stage is shown. The same width sets both sizes, for example
        // 1920 gives a 1888 x 1888 pane. A maximized stage is as wide as the screen; some window
        // systems report that width only later.
        screenWidth = Math.max(primaryStage.getWidth(), Screen.getPrimary().getVisualBounds().getWidth());
        mainPane.setPrefHeight(screenWidth - 32);

        mainPane.setPrefWidth(screenWidth - 32);

        // The view type must be drawn into mainPane before the scroll pane is placed in the split.
        setAnimationView(mainPane);

        bodyPane.getItems().add(animationScroll);
        bodyPane.setOrientation(Orientation.VERTICAL);
        logger.logTimeStamp("End animation view");
    }

    private void tableView() {
        logger.logTimeStamp("Start Table view");


        // The table is shown only when the status is exactly "ENABLE" and "Packet Trace.csv"
        // exists in the temp folder.
        if (xmlConfig.packetTraceInformation.get("status").equals("ENABLE")) {
            File excel = new File(temppath + File.separator + "Packet Trace.csv");
            if (excel.exists()) {

                tableObj.drawTable();
                ScrollPane tableScroll = new ScrollPane(tableObj.getTable());
                // The table stretches to the height of its split section.
                tableScroll.setFitToHeight(true);

                bodyPane.getItems().add(tableScroll);
            }
        }
        logger.logTimeStamp("End Table view");
    }

    private void animationFileReading() {
        // The whole vbox becomes a single docked node without a title bar, and it fills the dock
        // pane shown at the root's center.
        DockNode vboxDoc = new DockNode(vbox, "vbox");
        vboxDoc.setDockTitleBar(null);
        vboxDoc.dock(dockPane, DockPos.BOTTOM);
        rootPane.setCenter(dockPane);

        // Called only after every pane the placement objects draw into has been set.
        mainFileObj.runthread();


        if (xmlConfig.packetTraceInformation.get("status").equals("ENABLE")) {

            // Gives the animation 75% of the split height and the table the rest.
            bodyPane.setDividerPositions(0.75);
        }

        // The icon folder is converted to a file URI so that Image can load pc1.png from it.
        String imagePath = new File(variablesObj.getIconPath()).toURI().toASCIIString();
        mainStage.getIcons().add(new Image(imagePath + "/pc1.png"));

        // Starts the poll that closes the loading stage once every threadMap entry is 0, which can
        // include the plugin thread that is still running.
        loadingObj.stop();

    }

    private void setAnimationView(AnchorPane gridView){

        // The match ignores case: "Grid View" draws a zoomable 2D grid, "Grid3D View" a 3D chart
        // in a child pane, and any other value a map.
        String str = xmlConfig.guiINformationObj.getEnvironmentViewtype();
        if(str.equalsIgnoreCase("Grid View")) {
            zooming zoomObj = new zooming();
            zoomObj.zoom();
            gridViewClassObj = new gridViewClass();
            gridViewClassObj.drawgrid(gridView);
            //Set the pane in nodePlacementObj copy so that the node can be added to the pane.

            nodePlacementMainObj.setPane(gridView);
            nodePlacementMainObj.refresh();

        }
        else if(str.equalsIgnoreCase("Grid3D View")) {

            Grid3DViewMain grid3DViewMain = new Grid3DViewMain();
            AnchorPane grid3DPane = new AnchorPane();
            grid3DViewMain.showChart(grid3DPane);
            // In 3D, nodes go into the child chart pane, whereas packets and shapes below still
            // use the outer pane.
            nodePlacementMainObj.setPane(grid3DPane);
            gridView.getChildren().add(grid3DPane);
            // Runs after the current FX task returns, because this code itself runs on the FX thread.
            Platform.runLater(()->{
                nodePlacementMainObj.refresh();

                // The static flag makes sure the map entries are added to cube only once; adding a
                // node that is already in the same children list throws.
                if(!variables.isClick){
                    for(Cylinder link: variables.linkCylinderMap.values()){
                        variables.cube.getChildren().add(link);

                    }

                    for(javafx.scene.control.Label label: variables.linkLabelMap.values()){
                        variables.cube.getChildren().add(label);
                    }
                    for(Cylinder applicationCylinder: variables.applicationCylinderMap.values()){
                        variables.cube.getChildren().add(applicationCylinder);
                    }
                    for(Label label : variables.applicationLabelMap.values()){
                        variables.cube.getChildren().add(label);
                    }
                    for(Arrow arrow : variables.applicationBroadcastMap.values()){
                        variables.cube.getChildren().add(arrow);
                    }
                    for(Node s: variables.deviceNodeMap.values()){
                        variables.cube.getChildren().add(s);
                    }
                    variables.isClick = true;
                }
            });

        }
        else{
            mapViewClass.drawMap(gridView);
            nodePlacementMainObj.setPane(gridView);
        }
        // Packet placement will be done using grid view

        packetPlacementMainObj.setPane(gridView);
        shapesMainObj.setPane(gridView);


    }

    /**
     * Returns the screen width.
     *
     * @return the screen width
     */
    public double getScreenWidth() {
        return screenWidth;
    }

    public mainFile getMainFileObj() {
        return mainFileObj;
    }

    public nodePlacementMain getNodePlacementMainObj() {
        return nodePlacementMainObj;
    }

    public packetPlacementMain getPacketPlacementMainObj() {
        return packetPlacementMainObj;
    }

    public ShapesMain getShapesMainObj() {
        return shapesMainObj;
    }

    public pktAnimationToolBarController getToolbarObj() {
        return toolbarObj;
    }

    public PacketTraceTableClass getTableObj() {
        return tableObj;
    }

    public variables getVariablesObj() {
        return variablesObj;
    }

    public Scene getScene(){
        return scene;
    }

    public gridViewClass getgridViewClassObj(){
        return gridViewClassObj;
    }

    public AnchorPane getMainPane(){
        return mainPane;
    }

    public PluginDataClass getPluginDataObj() {
        return pluginDataObj;
    }

    public BatteryMain getBatteryMainObj(){
        return batteryMainObj;
    }

    /**
     * Rejoins arguments split at spaces into one path. Its last segment (after a backslash or a
     * slash) becomes vno and the temp folder name, as in the Simulation module. For example,
     * "C:\Work\Run 7" arrives as two args, giving vno "Run 7" and temppath <tmpdir>/NetSim/Run 7.
     */
    public static void main(String[] args) {
        int noOfArgs = args.length;
        // Prints null where the APPDATA variable is not defined.
        System.out.println(System.getenv("APPDATA"));
        filePath = "";
        filePath = noOfArgs > 0 ? args[0] : "";
        if (noOfArgs > 1) {

            for (int c = 1; c < noOfArgs; c++) {
                filePath = filePath + " " + args[c];
            }
        }

        if (noOfArgs > 0)
            args[0] = filePath;

        if (args.length > 0) {

            String tempDirectory = System.getProperty("java.io.tmpdir") + File.separator + "NetSim/";
            // The split accepts both separators, and trailing empty pieces are dropped, so
            // "C:\Work\" gives the last segment "Work".
            String[] segments = args[0].split("[\\\\/]");
            temppath = tempDirectory + segments[segments.length - 1];

            vno = segments[segments.length - 1];
            

            logger.writingSavedFile();
            logger.logTimeStamp("Start program");
            logger.log("Data Path > " + filePath);
            // With no arguments nothing is launched; main only prints a line and returns.
            launch(args);
        } else
            System.out.println("Packet Animation Main Method...");
    }


}
