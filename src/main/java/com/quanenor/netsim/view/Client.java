/*
 * Starts the desktop front end and runs its licence start-up, then launches the external
 * simulation, metrics and analytics processes. main sizes the shared thread pool and calls launch.
 * start shows a startup splash and hands setup to a worker thread, which resolves per-OS data
 * folders, reads the bit width, builds the GUIConfigurations paths, waits on a single-instance
 * lock and queues the licence flow on the FX thread. That flow either fetches the licence from a
 * server named in ipaddress.txt or checks it directly, then opens the home screen or an error
 * dialog followed by the login scene. Shared state sits in static fields here and in NativePath,
 * plus the instance fields holding child processes.
 */
package com.quanenor.netsim.view;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.ProcessCall.processCall;
import com.quanenor.netsim.Xml.Variable;
import com.quanenor.netsim.control.CompatibleOsControl;
import com.quanenor.netsim.login.LogInMain;
import com.quanenor.netsim.model.database.XMLConstants;
import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.model.license.LicenseValidator;
import com.quanenor.netsim.programming.window.ProgrammingWindowView;
import com.quanenor.netsim.start.Mainfile;
import com.quanenor.netsim.start.view.components.Export.exportWindowController;
import com.quanenor.netsim.start.view.components.Open.OpenController_new;
import com.quanenor.netsim.start.view.components.workSpaceController;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.concurrent.Task;
import javafx.event.ActionEvent;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

/**
 * One Application instance per run; start publishes it in objClient so other code can reach it
 * through fngetClientObject.
 */
public class Client extends Application {

    Scene scene = null;

    /**
     * Per-user data root, set by fnCallInitialization: APPDATA plus a fixed folder on Windows, a
     * hidden folder under user.home elsewhere.
     */
    public static String szAppdatapath;
    /**
     * Machine-wide data root: ALLUSERSPROFILE plus a fixed folder on Windows, a ProgramData folder
     * inside szAppdatapath elsewhere.
     */
    public static String szProgramdatapath;
    /**
     * Install bin folder, derived from the running jar's location by cutting the path at its last
     * "bin".
     */
    public static String szUserDirectory;
    /**
     * Primary stage, assigned on the setup worker thread; the login scene and the hide/show around
     * child processes use it.
     */
    public static Stage mainStage;
    /**
     * Set only when the first command-line argument is an existing file ending in ".netsim" or
     * ".xml"; otherwise it stays empty.
     */
    private static String szOpenNWPath = "";
    /**
     * Result of the component availability check; true leads to the home screen, false to the
     * error dialog or login scene.
     */
    private boolean bDirectLicense = false;
    private static Client objClient;
    /**
     * Lower-cased once so the contains("win") test below is case-insensitive.
     */
    private final static String OS_NAME = System.getProperty("os.name").toLowerCase();
    /**
     * Chooses Windows data folders, ".dll"/".exe" extensions and the bundled Jre for Analytics;
     * any other OS name takes the user.home layout with ".so"/".out".
     */
    private final static boolean IS_WINDOWS = OS_NAME.contains("win");
    /**
     * Splash stage shown while the licence is fetched from the server; the fetch task's succeeded
     * callback closes it.
     */
    private Stage stageProgressWindow;
    /**
     * Set true when ipaddress.txt exists, even if it is empty; it selects the server fetch and the
     * server error dialog. Nothing shown sets it back to false.
     */
    private boolean bIPAddressFileStatus = false;
    /**
     * Child process of either the simulation or the metrics executable. While it is alive, a
     * second launch and closing the main window are both refused.
     */
    private Process processSimulation;
    /**
     * Analytics child process; while it is alive, a second Analytics launch is refused with an
     * alert.
     */
    private Process processAnalytics;
    /**
     * True while the licence error dialog is up, so fnCheckLicense does not open the login scene
     * at once; the dialog's OK button clears it and opens the login scene.
     */
    private static boolean okHappen = false;
    /**
     * First space-separated token of the last line in Netsim.txt; "64" selects the _x64 folders
     * and any other value the _x86 ones.
     */
    private static String bitNumber;
    public static Variable variable = new Variable();
	/**
	 * Set on the FX thread when the single-instance lock stays held; it stops the licence check
	 * and the progress window until fncallHomeScreenOnrestart clears it.
	 */
	public static boolean ismultipleinstance=false;
    /**
     * Returns almost at once: the FX thread only creates the splash stage and starts a worker. The
     * file, licence and lock work then runs on the worker, and window showing is posted back
     * through Platform.runLater.
     */
    @Override
    public void start(Stage primaryStage) throws IOException {

        AtomicInteger core = new AtomicInteger();

        try {

            // Created here on the FX thread because a Stage must be constructed there; the worker
            // only configures it and posts show and close.
            Stage stage = new Stage();


            Runnable task = () -> {


                // Placeholder root, replaced by the FXML root; startup.fxml must have a GridPane
                // root or the assignment fails with a ClassCastException.
                GridPane anchorPane = new GridPane();

                try {

                    stage.getIcons().add(new Image("Resources/logo.gif"));
                    stage.initStyle(StageStyle.UNDECORATED);
                    stage.setMaxHeight(375.0);
                    stage.setMaxHeight(400.0);
                    stage.setMinHeight(375.0);
                    stage.setMinHeight(400.0);
                    FXMLLoader loader = new FXMLLoader();
                    loader.setLocation(Client.class.getResource("startup.fxml"));
                    anchorPane = loader.load();

                } catch (IOException e) {
                    // Rethrown unchecked, which ends the worker thread before any path, licence or
                    // lock setup runs.
                    throw new RuntimeException(e);

                }

                Scene scene = new Scene(anchorPane, 400, 400);

                // Showing must happen on the FX thread, so the scene is attached and shown through
                // runLater.
                Platform.runLater(() -> {
                    stage.setScene(scene);
                    stage.show();
                });




                // Published from the worker thread; fngetMainStage and fngetClientObject return
                // null until this runs.
                mainStage = primaryStage;
                objClient = this;
                primaryStage.sizeToScene();
                primaryStage.setTitle("NetSim License Server Information");
                primaryStage.setResizable(false);

                // Order matters: fnCallInitialization sets the AppData and ProgramData roots used
                // below, and VersionNumber sets bitNumber, which writeGUItext and the check below
                // dereference. Netsim.txt must exist so bitNumber is not null there.
                fnCheckCompatibleOs();

                fnCallInitialization();

                LicenseValidator.getInstance().fngetProductDetails();

                VersionNumber();

                writeGUItext();

				  JustOneLock singleInstanceLock = new JustOneLock("JustOneId");

				  // wait up to 5 seconds for another running instance to release the lock
				  int attempt = 0;
				  // Checks once per second and stops early as soon as isAppActive is false.
				  // attempt reaches 5 only if all five checks returned true; a false on the third
				  // check leaves it at 2, and no dialog is queued.
				  for (attempt = 0; attempt < 5 && singleInstanceLock.isAppActive(); attempt++)
				  { try { Thread.sleep(1000); } catch (InterruptedException e)
				  { e.printStackTrace(); } }


				  // The flag is set before the dialog opens, so runnables queued later, including
				  // the license step below, see it even while showAndWait keeps the dialog up.
				  if (attempt == 5) { Platform.runLater(() -> { ismultipleinstance = true;
				  multipleInstance(); }); }
				 


                primaryStage.getIcons().add(new Image(NativePath.szICONPath + "/logo.png"));
                // With data root R, version type T and version V, szProgramData becomes
                // R/TV_x64/GUIConfigurations/. The trailing separator matters because names such
                // as "ipaddress.txt" and "checkbox.txt" are appended without one.
                if (bitNumber.equals("64")) {
                    NativePath.szProgramData = szProgramdatapath + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x64" + File.separator + "GUIConfigurations" + File.separator;
                    NativePath.szGUIConfigurations = szAppdatapath + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x64" + File.separator + "GUIConfigurations" + File.separator;
                } else {
                    NativePath.szProgramData = szProgramdatapath + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x86" + File.separator + "GUIConfigurations" + File.separator;
                    NativePath.szGUIConfigurations = szAppdatapath + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x86" + File.separator + "GUIConfigurations" + File.separator;
                }


                // Called only after both GUIConfigurations paths have been assigned just above.
                LicenseValidator.getInstance().fnMakeGUIConfigurationsDirectory();
                LicenseValidator.getInstance().fnWriteworkspaceTxt();

                // Runs on the FX thread because every branch of the licence flow creates stages,
                // dialogs or scenes.
                Platform.runLater(() -> {

                    fnCallLicense_Process();

                });

                // While a simulation or metrics child is alive the close is consumed after an
                // alert; otherwise killChild is called on a new processCall and the window closes.
                primaryStage.setOnCloseRequest(event -> {
                    if (fnCheckForSimualtionWindow()) {
                        event.consume();
                    } else {
                        processCall p = new processCall();
                        p.killChild();
                    }
                });


                // runLater runs tasks in posting order, so the splash closes only after the
                // licence runnable queued above has run.
                Platform.runLater(() -> {

                    stage.close();
                });

            };
            // Non-daemon, so the JVM stays up while setup is still running.
            Thread thread = new Thread(task);
            thread.setDaemon(false);
            thread.start();


        } finally {

            // Runs as soon as the worker has started, not after setup has finished.
            System.gc();
        }

    }
	 /**
	  * Modal dialog driven by the MultipleInstance controller, which receives the stage. The close
	  * request is consumed, so only the controller can dismiss it. showAndWait keeps the calling
	  * FX runnable blocked inside a nested event loop while the dialog is open.
	  */
	 private void multipleInstance() 
	  { Parent root = null; Stage stage = new Stage(); FXMLLoader loader = new
	  FXMLLoader(); loader.setLocation(Client.class
	  .getResource("multipleinstance.fxml"));
	  
	  try { root = loader.load(); } catch (IOException e) { e.printStackTrace(); }
	  
	  stage.initModality(Modality.APPLICATION_MODAL); Scene scene = new Scene(root);
	  stage.setTitle("Multiple Instances of NetSim found"); stage.setScene(scene);
	  stage.setMinWidth(200); stage.setMinHeight(180); stage.setResizable(false);
	  stage.setMaximized(false); stage.initModality(Modality.APPLICATION_MODAL);
	  stage.getIcons().add(new Image("Resources/logo.gif"));
	  
	  MultipleInstance multipleInstance = loader.getController();
	  multipleInstance.initialize(stage);
	  
	  stage.setOnCloseRequest(event -> { event.consume(); }); stage.showAndWait();
	  
	  }
	 
    /**
     * Every line overwrites bitNumber, so the last line's first token wins: "64 bit" gives "64".
     * An empty last line gives "", which selects x86. A missing file leaves bitNumber null.
     */
    private void VersionNumber() {
        try {

            File file = new File(NativePath.szGUIPath + File.separator + "Netsim.txt");
            if (file.exists()) {
                try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = br.readLine()) != null) {
                    String lineCopy = line;
                    String[] strings = line.split(" ");
                    String softwareVersion = strings[0];
                    bitNumber = softwareVersion;
                    NativePath.bitNumber = softwareVersion;
                }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads Home.xml on the calling thread, so its data is present before fncallHomeScreen runs.
     */
    public void readXml_Data1() {
        // Any failure while reading or parsing is shown as an "Invalid xml" alert. showAndWait
        // requires the caller to be on the FX thread, which holds for the licence flow.
        try {
            Variable.componentReaderXml = Variable.xmlReadObj.startReading(NativePath.szXmlPath, "Home.xml", "QUANENOR_NETSIM");//read home xml
            Variable.fn_componentReader(Variable.componentReaderXml);
        } catch (Exception ex) {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setContentText("Invalid xml");
            alert.showAndWait();
        }
    }


    /**
     * Spreads the remaining XML reads across Mainfile.threadPool and runs only the
     * Sample_Configuration read on the calling thread.
     */
    public void readXml_Data() {
        // The catch covers only the synchronous read and the task submissions; an exception inside
        // a pool task ends that task without showing the alert.
        try {




            Runnable task = () -> {
                Variable.componentReaderXml = Variable.xmlReadObj.startReading(NativePath.szXmlPath, "Home.xml", "QUANENOR_NETSIM");//read home xml
                Variable.fn_componentReader(Variable.componentReaderXml);

            };


            // Mainfile.threadPool is created in main before launch, so it exists by the time the
            // licence flow calls this.
            Mainfile.threadPool.execute(task);




            Variable.loadXml = Variable.xmlReadObj.startReading(NativePath.szXmlPath, "Sample_Configuration.xml", "SAMPLE_CONFIGURATION");//read sample configuration xml
            Variable.makeLoadxml(Variable.loadXml);



            // Tooltip and error-log maps are built one after the other in a single task,
            // independent of the component and Home tasks.
            Runnable task1 = () -> {
                Variable.tooltipXml = Variable.xmlReadObj.startReading(NativePath.szXmlPath, "Tooltip.xml", "QUANENOR_NETSIM");// read tooltipXml
                Variable.makeTooltipMap(Variable.tooltipXml); //add tooltip to map

                Variable.errorxml = Variable.xmlReadObj.startReading(NativePath.szXmlPath, "ErrorLog.xml", "QUANENOR_NETSIM");// read ErrorLogXml
                Variable.makeErrorMap(Variable.errorxml);//add errorlog to map
            };
            Mainfile.threadPool.execute(task1);


            Runnable task2 = () -> {
                Variable.componentXml = Variable.xmlReadObj.startReading(NativePath.szXmlPath, "Components.xml", "QUANENOR_NETSIM");//read component xml
                Variable.fn_componentReading(Variable.componentXml);//add componentxml to map

            };

            Mainfile.threadPool.execute(task2);


        } catch (Exception ex) {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setContentText("Invalid xml");
            alert.showAndWait();
        }
    }

    /**
     * With a server file, the progress window fetches the licence and then calls fnCheckLicense
     * itself. Without one, fnCheckLicense is called directly. Both paths are skipped while
     * ismultipleinstance is true.
     */
    private void fnCallLicense_Process() {
        fnCheckForServerIPAddress();
        if (bIPAddressFileStatus) {
            fnShowProgressWindow();
        } else {
			if(!ismultipleinstance) {
            fnCheckLicense();
			}
        }
    }

    /**
     * Counts every line, '#' lines included, and takes the one at index 3, the fourth line, as
     * component_status. With three lines or fewer the status is left unchanged.
     */
    public void fn_readComponenetforXml() {
        if (new File(NativePath.szProgramData + "/checkbox.txt").exists()) {

            String lastLine = "";
            try (BufferedReader br = Files.newBufferedReader(Paths.get(NativePath.szProgramData + "/checkbox.txt"), StandardCharsets.UTF_8)) {

                String line;
                int nCount = 0;
                while ((line = br.readLine()) != null) {
                    if (nCount == 3) {
                        NativePath.component_status = line;
                    }
                    nCount++;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Unlike fn_readComponenetforXml, lines starting with '#' are skipped, so "second" and "third"
     * count only data lines.
     */
    public void originalLicense() {

        if (new File(NativePath.szProgramData + "/checkbox.txt").exists()) {

            String lastLine = "";
            String secondLine = "";

            StringBuilder stringBuilder = new StringBuilder();
            try (BufferedReader br = Files.newBufferedReader(Paths.get(NativePath.szProgramData + "/checkbox.txt"), StandardCharsets.UTF_8)) {

                String line;
                int nCount = 0;
                while ((line = br.readLine()) != null) {
                    if (!line.startsWith("#")) {
                        if (++nCount == 2) {
                            secondLine = line;
                        }
                        if (nCount == 3) {
                            lastLine = line;
                        }
                    }
                }

                // bitwise AND of the '0'/'1' characters of both lines
                for (int i = 0; i < secondLine.length(); i++) {

                    // Integer.valueOf boxes the char code, so '0' is 48 and '1' is 49. 49&49 gives
                    // 49, and 49&48 or 48&48 gives 48. "101" with "110" yields "100". The third
                    // line must be at least as long as the second.
                    int result = Integer.valueOf(secondLine.charAt(i)) & Integer.valueOf(lastLine.charAt(i));
                    if (result == 48) {
                        stringBuilder = stringBuilder.append(0);
                    }
                    if (result == 49) {
                        stringBuilder = stringBuilder.append(1);
                    }
                }
                // The combined string is only printed; nothing else uses it.
                System.out.println(stringBuilder);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }


    private void fnCheckLicense() {

        // The check's result decides the whole branch: the home screen when components are
        // available, otherwise the error dialog and/or the login scene.
        bDirectLicense = LicenseValidator.getInstance().fnCheckComponentAvailabilityStatus();
       
        if (bDirectLicense) {
            // Home.xml is read synchronously first so its data is present when the home screen is
            // built; the other XML files follow on the pool.
            readXml_Data1();
            // When the multiple-call flag is set, the home screen is not built again, but the XML
            // reads below still run.
            if(!NativePath.isMultiplecall)
            fncallHomeScreen();
            fn_readComponenetforXml();
            readXml_Data();
        } else {
            // The detailed server error dialog appears only when a server address file exists;
            // without one, the login scene opens at once below.
            if (bIPAddressFileStatus) {
                // Set before the dialog opens so the check below does not also open the login
                // scene now.
                okHappen = true;
                String str1 = LicenseValidator.getInstance().fngetServerAddress();

                // The dialog is laid out with absolute positions in an AnchorPane; the error icon
                // sits at the top right, at x 330.
                Label label = new Label("NetSim Licence Error");
                label.setLayoutX(10);
                label.setLayoutY(15);
                label.setFont(Font.font("System", FontWeight.BOLD, FontPosture.REGULAR, 12));

                Label label1 = new Label("Unable to check out license from " + str1 + "\nThis may be because");
                label1.setLayoutX(10);
                label1.setLayoutY(40);
                label1.setWrapText(true);
                label1.setPadding(new Insets(5, 5, 10, 0));
                label1.setFont(Font.font("System", FontWeight.NORMAL, FontPosture.REGULAR, 12));

                Label label2 = new Label();
                ImageView imageView = new ImageView(new Image("/Resources/ErrorIcon.png", 50, 50, false, true));
                label2.setGraphic(imageView);
                label2.setLayoutX(330);
                label2.setLayoutY(0);

                Label label3 = new Label("\t 1. NetSim license server is not running at the entered IP\n");
                label3.setLayoutX(10);
                label3.setLayoutY(80);
                label3.setFont(Font.font("System", FontWeight.NORMAL, FontPosture.REGULAR, 12));

                Label label4 = new Label("\t 2. Entered IP Address does not match IP of the license server\n");
                label4.setLayoutX(10);
                label4.setLayoutY(100);
                label4.setFont(Font.font("System", FontWeight.NORMAL, FontPosture.REGULAR, 12));

                Label label5 = new Label("\t 3. NetSim client is unable to communicate with license server");
                label5.setLayoutX(10);
                label5.setLayoutY(120);
                label5.setFont(Font.font("System", FontWeight.NORMAL, FontPosture.REGULAR, 12));

                JFXButton jfxButton = new JFXButton("OK");
                jfxButton.setStyle("-fx-background-color: #F2F2F2 ; -fx-border-color:GRAY");
                jfxButton.setLayoutX(280);
                jfxButton.setLayoutY(140);
                jfxButton.setMinHeight(27);
                jfxButton.setMinWidth(100);
                jfxButton.setButtonType(JFXButton.ButtonType.FLAT);
                // Created before the handler so the OK lambda can capture and close it.
                Stage stage = new Stage();
                // The OK button closes the dialog, clears okHappen and only then shows the login
                // scene on the main stage.
                jfxButton.setOnAction((ActionEvent event) -> {
                    stage.close();
                    okHappen = false;
                    fnLoadIPAdressWindow(mainStage);
                });
                stage.initModality(Modality.APPLICATION_MODAL);
                stage.setMaxHeight(250);
                stage.setMaxWidth(530);
                stage.setMinHeight(200);
                stage.setMinWidth(400);
                stage.setMaximized(false);
                stage.setResizable(false);
                stage.setTitle("Error");
                stage.getIcons().add(new Image("/Resources/pc.gif"));
                AnchorPane anchorPane = new AnchorPane();
                anchorPane.getChildren().addAll(label, label1, label2, label3, label4, label5, jfxButton);
                anchorPane.setBackground(new Background(new BackgroundFill(Color.WHITE, new CornerRadii(0), Insets.EMPTY)));
                Scene scene = new Scene(anchorPane);

                stage.setScene(scene);

                stage.show();
            }
            // Reached with okHappen false when no server file exists, so the login scene opens
            // directly.
            if (!okHappen)
                fnLoadIPAdressWindow(mainStage);
        }
        System.gc();
    }

    /**
     * Replaces the main stage's scene with the LogInMain login scene and resizes the stage to fit
     * it.
     */
    private void fnLoadIPAdressWindow(Stage primaryStage) {

        LogInMain objLogIN = new LogInMain();
        primaryStage.setScene(objLogIN.sceneLogIn);
        primaryStage.getIcons().add(new Image(NativePath.szICONPath + "/logo.png"));
        primaryStage.sizeToScene();
        primaryStage.show();
        System.out.println(" LogIn window successfully loaded..");
    }

    private void fnCallInitialization() {
        if (IS_WINDOWS) {
            try {
                // The code source location is the running jar or classes folder; File(URI)
                // requires a file: URI.
                File file = new File(getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
                String szTempDirectory = file.toString();
                // The path is cut at the last occurrence of "bin" anywhere in it, and "bin" is
                // re-appended. For example, "C:\App\bin\gui.jar" gives "C:\App\bin".
                String[] szTemp = szTempDirectory.split("bin(?!.*bin)");
                szTempDirectory = szTemp[0];
                szUserDirectory = szTempDirectory + "bin";
                System.out.println("User Directory: " + szUserDirectory);
                szAppdatapath = System.getenv("APPDATA") + File.separator + "NetSim";
                szProgramdatapath = System.getenv("ALLUSERSPROFILE") + File.separator + "NetSim";
                // On Windows java.io.tmpdir normally ends with a separator, so none is added here;
                // the non-Windows branch adds one explicitly.
                GlobalVariables.szApplicationPathTemp = System.getProperty("java.io.tmpdir") + "NetSim";
                NativePath.szDllExtension = ".dll";
                NativePath.szExeExtension = ".exe";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The install folder is found as on Windows: the jar path cut at "bin".
                File file = new File(getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
                szUserDirectory = file.toString().split("bin(?!.*bin)")[0] + "bin";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Off Windows both roots sit under user.home, with ProgramData nested inside the
            // per-user folder.
            szAppdatapath = System.getProperty("user.home") + File.separator + ".NetSim";
            szProgramdatapath = szAppdatapath + File.separator + "ProgramData";
            GlobalVariables.szApplicationPathTemp = System.getProperty("java.io.tmpdir") + File.separator + "NetSim";
            NativePath.szDllExtension = ".so";
            NativePath.szExeExtension = ".out";
        }
        // mkdir creates only the last folder level; on failure fnErrorDialog shows an alert and
        // ends the JVM.
        if (!new File(GlobalVariables.szApplicationPathTemp).exists())
            if (!new File(GlobalVariables.szApplicationPathTemp).mkdir())
                fnErrorDialog("Unable to create NetSim folder in Temp path");

        // Same rule for the XMLConstants AppData folder: it must exist or be creatable, or the
        // application exits.
        if (!new File(XMLConstants.szAppData).exists())
            if (!new File(XMLConstants.szAppData).mkdir())
                fnErrorDialog("Unable to create NetSim folder in AppData path");
    }

    /**
     * Leaves an empty GUILog.txt in the versioned temp folder, such as temp/TV_x64/GUILog.txt.
     * mkdirs creates the folder first, and deleting then reopening the file empties any earlier
     * log.
     */
    private void writeGUItext() {
        try {
            File objFile;
            if (bitNumber.equalsIgnoreCase("64")) {
                File temp = new File(GlobalVariables.szApplicationPathTemp + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x64");
                temp.mkdirs();
                objFile = new File(GlobalVariables.szApplicationPathTemp + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x64" + File.separator + "GUILog.txt");
            } else {
                File temp = new File(GlobalVariables.szApplicationPathTemp + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x86");
                temp.mkdirs();
                objFile = new File(GlobalVariables.szApplicationPathTemp + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x86" + File.separator + "GUILog.txt");
            }

            if (objFile.exists()) {
                objFile.delete();
            }
            FileOutputStream fos = new FileOutputStream(objFile);
            fos.close();

        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    private void fnCheckCompatibleOs() {
        CompatibleOsControl.getInstance().fnCheckCompatibleControl();
    }

    /**
     * Every path ends the JVM with status 0. Off the FX thread, the same method is run on the FX
     * thread and the caller waits. The FX-side call exits after the alert closes, so the exit here
     * only runs if the wait fails.
     */
    private void fnErrorDialog(String message) {
        if (!Platform.isFxApplicationThread()) {
            FutureTask<Void> dialogTask = new FutureTask<>(() -> fnErrorDialog(message), null);
            Platform.runLater(dialogTask);
            try {
                dialogTask.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.exit(0);
        }
        Alert alert = new Alert(Alert.AlertType.ERROR);
        alert.setTitle("Error Dialog");
        alert.setHeaderText("Look, Compatible Issue");
        alert.setContentText(message);
        alert.showAndWait();
        System.exit(0);
    }

    public static void main(String[] args) {

        if (args.length > 0) {

            File f = new File(args[0]);

            // Only the first argument is examined, and the suffix test is case-sensitive, so
            // "NET.XML" is not accepted.
            if (f.isFile() && (f.toString().endsWith(".netsim") || f.toString().endsWith(".xml"))) {

                fnsetOpenNetworkPath(args);

            }
        }

        // Pool size equals the processor count unless it exceeds 16, in which case it drops to 2:
        // 8 processors give 8 threads, 24 give 2.
        int core = Runtime.getRuntime().availableProcessors();

        if (Runtime.getRuntime().availableProcessors() > 16) {

            core = 2;
        }

        // Must be created before launch, because the licence flow's readXml_Data submits tasks to
        // this pool.
        Mainfile.threadPool = Executors.newFixedThreadPool(core);

        launch(args);
    }

    private static void fnsetOpenNetworkPath(String[] args) {

        szOpenNWPath = args[0];
    }

    /**
     * Returns "" when no valid network file was passed on the command line.
     */
    public String fngetOpenNetworkPath() {

        return szOpenNWPath;
    }

    /**
     * Shows the splash while a Task fetches the licence on its own thread. Task callbacks run on
     * the FX thread, so succeeded can close the stage and run fnCheckLicense directly.
     */
    private void fnShowProgressWindow() {
		if(!ismultipleinstance)
		{
        stageProgressWindow = new Stage();
        stageProgressWindow.getIcons().add(new Image(NativePath.szICONPath + "/logo.png"));
        stageProgressWindow.initStyle(StageStyle.UNDECORATED);
        // The min and max heights, together with the 400 by 400 scene, keep the splash window at a
        // fixed size.
        stageProgressWindow.setMaxHeight(375.0);
        stageProgressWindow.setMaxHeight(400.0);
        stageProgressWindow.setMinHeight(375.0);
        stageProgressWindow.setMinHeight(400.0);

        GridPane anchorPane = new GridPane();

        try {
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(Client.class.getResource("splashscreenview.fxml"));
            anchorPane = loader.load();


        } catch (IOException e) {
            throw new RuntimeException(e);

        }
        Scene scene = new Scene(anchorPane, 400, 400);

        stageProgressWindow.setScene(scene);


        stageProgressWindow.show();

        Task<Void> task = new Task<Void>() {
            @Override
            protected Void call() throws Exception {


                LicenseValidator.getInstance().fngetLicense_From_BackEnd();

                return null;
            }

            @Override
            protected void succeeded() {
                super.succeeded();

                stageProgressWindow.close();
                fnCheckLicense();
            }

            @Override
            protected void cancelled() {
                super.cancelled();
                updateMessage("Cancelled!");
            }

            // On failure or cancellation only the task message changes; fnCheckLicense is reached
            // only through succeeded, and the splash stays open.
            @Override
            protected void failed() {
                super.failed();
                updateMessage("Failed!");
            }
        };
        new Thread(task).start();
		}
    }

    //Read IP address file
    private void fnCheckForServerIPAddress() {
        try {
            // szProgramData already ends with a separator, so the file name is appended directly.
            File objFile = new File(NativePath.szProgramData + "ipaddress.txt");
            if (objFile.exists()) {
                bIPAddressFileStatus = true;
                BufferedReader objbufferReader = new BufferedReader(new FileReader(objFile));
                String szTemp = "";
                // Only the first line is used as the server address; an empty file still sets the
                // flag but sets no address.
                if ((szTemp = objbufferReader.readLine()) != null) {
                    LicenseValidator.getInstance().fnsetServerAddress(szTemp);
                }
                objbufferReader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    
    /**
     * After the other instances are terminated, the start goes on through the same licence check
     * as any start: the home screen opens only if the licence grants a component.
     */
    public void fncallHomeScreenOnrestart() {
        // Both flags are cleared before the flow reruns, so fnCheckLicense runs and can build the
        // home screen.
        ismultipleinstance = false;
        NativePath.isMultiplecall = false;
        fnCallLicense_Process();
    }
    
    /**
     * The missing-checkbox case also creates workspace.txt. When checkbox.txt already exists,
     * neither file is touched here before HomeScreen.getInstance is called.
     */
    public void fncallHomeScreen() {
        File fileCheckBox = new File(NativePath.szProgramData + "checkbox.txt");
        File workspaceFile = new File(NativePath.szProgramData + "workspace.txt");

        if (!fileCheckBox.exists()) {
            //CheckBoxTxt
            fnCreateCheckBoxTxt(fileCheckBox);
            //workspaceTxt
            fnCreateworkspaceFileinProgramData(workspaceFile);


        }
        HomeScreen.getInstance();
    }

    /**
     * The same component-plus-add-on string is passed as both arguments to fnWriteCheckBoxTxt.
     */
    private void fnCreateCheckBoxTxt(File fileCheckBox) {
        try {
            fileCheckBox.createNewFile();
            String szComponentLicense = LicenseValidator.getInstance().fngetComponentValue();
            String szAddonsData = LicenseValidator.getInstance().fngetAddOnLicenseData();
            LicenseValidator.getInstance().fnWriteCheckBoxTxt(szComponentLicense + szAddonsData, szComponentLicense + szAddonsData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void fnCreateworkspaceFileinProgramData(File workspaceFile) {
        try {
            workspaceFile.createNewFile();
            LicenseValidator.getInstance().fnWriteworkspaceTxt();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * "Nothing" stands in as the config path, so the simulation branch is taken rather than
     * Open_Metrics.
     */
    public void fnNewSimulation(String szNetWorkName) {
        System.out.println("New Simulation: " + szNetWorkName);
        fncall_JavaSwing_SimulationWindow("Simulation", szNetWorkName, "Nothing");
        System.gc();
    }

    /**
     * Each line is split on '<'; a line whose last field contains "Current" sets the folder name
     * from field 0 and the location from field 1, and later matches overwrite earlier ones.
     * "Ws1<C:\Work<Current" gives Ws1 and C:\Work. A matching line without '<' throws on str[1],
     * and the catch-all only prints it.
     */
    private void fn_GUI() {

        String line = null;

        try {
            File file = new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);

            if (file.exists()) {
                try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                while ((line = br.readLine()) != null) {
                    String[] str = line.split("<");
                    if (str[str.length - 1].contains("Current")) {
                        OpenController_new.floderName = str[0];
                        OpenController_new.floderLocation = str[1];
                    }
                }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    //szNetworkType= Simulation, Open_Metrics
    //To call Simulation Window
    public void fncall_JavaSwing_SimulationWindow(String szNetworkType, String szNetowrkName, String szConfigPath) {
        // Metrics and simulation share processSimulation, so a running instance of either blocks
        // launching both.
        if (processSimulation != null && processSimulation.isAlive()) {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Error Dialog");
            alert.setContentText("Simulation window is already open!");
            alert.showAndWait();
        } else {
            // Simulation.txt is written before either branch, including when no process ends up
            // being started.
            fnwriteSimulationJarDetailsTxt(szNetworkType, szNetowrkName, szConfigPath);
            try {
                // The metrics path first copies the chosen config's folder into the versioned temp
                // folder, then starts the metrics executable with the GUIConfigurations path.
                if (szNetworkType.equalsIgnoreCase("Open_Metrics")) {
                    openNetwork(szConfigPath);
                    ProcessBuilder pb = new ProcessBuilder(GlobalVariables.szApplicationPath + File.separator + "NetSimMetrics.exe", NativePath.szGUIConfigurations);
                    pb.redirectOutput(ProcessBuilder.Redirect.INHERIT);
                    pb.redirectError(ProcessBuilder.Redirect.INHERIT);
                    processSimulation = pb.start();
                    System.gc();
                    fnHideHomeUntilModuleEnds();
                } else {
                    // Without the workspace file, the simulation path writes Simulation.txt but
                    // starts nothing.
                    if (new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension).exists()) {
                        fn_GUI();
                        // If the current workspace folder is missing, the restore window is opened
                        // on the FX thread instead, and no process is started.
                        if (!new File(OpenController_new.floderLocation + File.separator + OpenController_new.floderName).exists()) {
                            Runnable task = () -> {
                                workSpaceController workSpaceController1 = new workSpaceController();

                                Platform.runLater(() -> {

                                    workSpaceController1.callRestorewindow(OpenController_new.floderName, OpenController_new.floderLocation);

                                });
                            };
                            Thread backgroundThred = new Thread(task);
                            backgroundThred.setDaemon(false);
                            backgroundThred.start();
                        } else {
                            // Arguments are the GUIConfigurations path, the network name and
                            // "DetailLog=0".
                            ProcessBuilder pb = new ProcessBuilder(GlobalVariables.szApplicationPath + File.separator + "NetSimSimulation.exe", NativePath.szGUIConfigurations, szNetowrkName, "DetailLog=" + 0);
                            pb.redirectOutput(ProcessBuilder.Redirect.INHERIT);
                            pb.redirectError(ProcessBuilder.Redirect.INHERIT);

                            processSimulation = pb.start();
                            System.gc();
                            fnHideHomeUntilModuleEnds();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the home stage and shows it again on the FX thread once the started module has
     * ended. The home stage is the only window while the module runs, so JavaFX must not exit when
     * it closes; the wait runs off the FX thread, which stays free.
     */
    private void fnHideHomeUntilModuleEnds() {
        Platform.setImplicitExit(false);
        mainStage.close();
        Runnable task = () -> {
            // Sleeps first, so the home stage reappears no sooner than 2 s after launch; after
            // that it checks the process every 2 s.
            do {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (processSimulation.isAlive());
            Platform.runLater(() -> mainStage.show());
        };
        Thread backgroundThred = new Thread(task);
        backgroundThred.setDaemon(true);
        backgroundThred.start();
    }

    private void openNetwork(String szconfigpath) {
        // The config file's parent folder is copied; the file name itself is only used to find
        // that folder.
        Path path = Paths.get(szconfigpath);
        String dir = path.getParent().toString();
        File orifile = new File(dir);

        exportWindowController exportWindowController1 = new exportWindowController();
        try {
            if (NativePath.bitNumber.equalsIgnoreCase("64")) {
                // listFiles is not recursive and delete removes only files and empty folders, so a
                // subfolder that is not empty is left in place before the copy.
                for (File file : new File(GlobalVariables.szApplicationPathTemp + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x64").listFiles()) {
                    file.delete();
                }
                exportWindowController1.copyDirectory(orifile, new File(GlobalVariables.szApplicationPathTemp + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x64"));
            } else {
                for (File file : new File(GlobalVariables.szApplicationPathTemp + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x86").listFiles()) {
                    file.delete();
                }
                exportWindowController1.copyDirectory(orifile, new File(GlobalVariables.szApplicationPathTemp + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x86"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //To call Analytics Window
    public void fncall_AnalyticsWindow() {

        if (processAnalytics != null && processAnalytics.isAlive()) {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Error Dialog");
            alert.setContentText("Analytics window is already open!");
            alert.showAndWait();
        } else {
            try {
                // Off Windows there is no bundled Jre folder; the running Java starts the jar.
                String java = IS_WINDOWS ? NativePath.szInstallDirPath + "Jre" + File.separator + "bin" + File.separator + "java.exe" : System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
                // Starts Analytics.jar from the application path, with output and errors passed
                // through to this process's console.
                ProcessBuilder pb = new ProcessBuilder(java, "-jar", GlobalVariables.szApplicationPath + File.separator + "Analytics.jar");
                pb.redirectOutput(ProcessBuilder.Redirect.INHERIT);
                pb.redirectError(ProcessBuilder.Redirect.INHERIT);
                processAnalytics = pb.start();
                System.gc();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //To check for Simulation Window
    public boolean fnCheckForSimualtionWindow() {
        boolean bStatus = false;
        if (processSimulation != null && processSimulation.isAlive()) {
            Alert alert = new Alert(Alert.AlertType.ERROR);
            alert.setTitle("Error Dialog");
            alert.setContentText("Please close Simulation window!");
            alert.showAndWait();
            bStatus = true;
        }
        return bStatus;
    }

    //To Write Simulation Window details
    private void fnwriteSimulationJarDetailsTxt(String szNetworkType, String szNetowrkName, String szConfigPath) {
        BufferedWriter objWriter;
        try {
            File objfile = new File(NativePath.szGUIConfigurations + File.separator + "Simulation.txt");
            if (objfile.exists()) {
                objfile.delete();
            }
            objfile.createNewFile();
            objWriter = new BufferedWriter(new FileWriter(objfile));
            objWriter.write("License_Data=" + LicenseValidator.getInstance().fngetLicenseData());
            objWriter.newLine();
            objWriter.write("Server_Address=" + LicenseValidator.szServerAddress);
            objWriter.newLine();
            objWriter.write("Application_Path=" + GlobalVariables.szApplicationPath);
            objWriter.newLine();
            objWriter.write("Version_Details=" + LicenseValidator.getInstance().fngetCurrentVersionNumber());
            objWriter.newLine();
            objWriter.write("Network_Type=" + szNetworkType);
            objWriter.newLine();
            objWriter.write("Selected_Network=" + szNetowrkName);
            objWriter.newLine();
            objWriter.write("File_Path=" + szConfigPath);
            objWriter.newLine();
            // The Simulation module reads the current workspace from here (SettingRead.readWorkspace).
            fn_GUI();
            objWriter.write("Workspace_Name=" + OpenController_new.floderName);
            objWriter.newLine();
            objWriter.write("Workspace_Path=" + OpenController_new.floderLocation);
            objWriter.newLine();
            objWriter.flush();
            objWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //To call Programming Window
    public void fnCallProgrammingWindow() {
        // Opening the programming window is left to ProgrammingWindowView.getInstance.
        ProgrammingWindowView.getInstance();
    }

    /**
     * Returns null until start's worker has stored the primary stage.
     */
    public static Stage fngetMainStage() {
        return mainStage;
    }

    /**
     * Returns null until start's worker has stored this instance.
     */
    public static Client fngetClientObject() {
        return objClient;
    }

}
