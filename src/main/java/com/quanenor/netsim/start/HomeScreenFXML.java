/*
 * Builds and shows the home window and prepares the state it needs. On construction it records the
 * build's bit width and full version string, and rewrites Settings.txt with version, component and
 * help-file details. It also reads which workspace is marked current and checks whether a
 * compatible earlier install exists. It then queues the first workspace step on the JavaFX thread:
 * the import dialog, the default-workspace popup, or a restore of a current workspace whose folder
 * is gone. Last, it loads body2.fxml onto the main stage, sets the close handler that removes the
 * per-version lock file, and binds keyboard shortcuts to the body controller.
 */
package com.quanenor.netsim.start;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.model.license.LicenseValidator;
import com.quanenor.netsim.start.view.ImportAlreadyExistingWorkspaces;
import com.quanenor.netsim.start.view.Workspace_popupjava;
import com.quanenor.netsim.start.view.bodycontroller;
import com.quanenor.netsim.start.view.components.workSpaceController;
import com.quanenor.netsim.view.Client;
import com.quanenor.netsim.view.JustOneLock;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

/**
 * One instance is kept through getInstance; creating it runs everything in the constructor,
 * including showing the main stage.
 */
public class HomeScreenFXML {
    private static HomeScreenFXML objHomeScreen;
    private BorderPane rootPane = new BorderPane();
    public Scene scene ;
    public String line;
    public static String name ;
    public static String path ;
    private File file ;
    /**
     * Set by readOldworkspaceType and read later inside a runLater task; being static, it holds
     * the result of the most recent construction.
     */
    private static boolean isCompatible = false ;

    /**
     * Build numbers tried before the previous build when looking for an earlier install to import
     * from.
     */
    ArrayList<Integer> betaversion = new ArrayList<>();

    public HomeScreenFXML() {


        betaversion.add(23);
        betaversion.add(25);
        //Read version details and write Settings.txt file
        fn_Version_Number();
        fnWriteSettingsTxtFile();
        getCurrentworkspace();
        // Fills isCompatible before the runLater task below reads it.
        readOldworkspaceType();

        // To make single instance of each version
        if (NativePath.bitNumber.equalsIgnoreCase("64")) {
            // The lock folder name joins version type, version number and the bit suffix, so each
            // version and bit width gets its own JustOneId.tmp path; only the path is built here,
            // and the close handler deletes it.
            File temp = new File(GlobalVariables.szApplicationPathTemp + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x64");
            temp.mkdirs();
            file = new File(GlobalVariables.szApplicationPathTemp + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x64", "JustOneId.tmp");
        } else {
            File temp = new File(GlobalVariables.szApplicationPathTemp + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x86");
            temp.mkdirs();
            file = new File(GlobalVariables.szApplicationPathTemp + File.separator + LicenseValidator.getInstance().fngetSoftwareVersionType() + LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_x86", "JustOneId.tmp");
        }

        // To load workspace bar in Home page
        try {
            // With no workspace file, the first workspace step is posted with runLater, so it runs
            // later on the JavaFX thread rather than inside this constructor.
            if (new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension).exists() == false) {
                Platform.runLater(() -> {
                    if (isCompatible) {
                        loadOldWorkspaces();
                    } else {
                        loadWorkspacePopup();
                    }
                });
            } else {
                // name is static and getCurrentworkspace assigns it only on a matching line, so it
                // is cleared first; a value left from an earlier read can't then pass for a
                // current entry.
                name = null;
                getCurrentworkspace();
                // No entry is current (an earlier install's import or its Cancel left none): the
                // first-run popup creates one, as at a first start.
                if (name == null) {
                    Platform.runLater(HomeScreenFXML::loadWorkspacePopup);
                }
                else if (!new File(path + File.separator + name).exists()) {

                    // The controller is built on a separate thread and callRestorewindow is posted
                    // back to the JavaFX thread; the lambda reads the static name and path when it
                    // runs.
                    Runnable task = () -> {
                        workSpaceController workSpaceController = new workSpaceController();
                        Platform.runLater(() -> {
                            workSpaceController.callRestorewindow(name, path);
                        });
                    };

                    // Run the task in a background thread
                    Thread backgroundThread = new Thread(task);
                    // Non-daemon thread
                    backgroundThread.setDaemon(false);
                    // Start the thread
                    backgroundThread.start();
                }
            }
            /*Load home page*/
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(HomeScreenFXML.class.getResource("view/body2.fxml"));
            // The cast assumes body2.fxml has a BorderPane root.
            rootPane = (BorderPane) loader.load();
            scene = new Scene(rootPane);

            /*Creates home page*/
            Client.fngetMainStage().setTitle("NetSim Home");
            rootPane.setPrefSize(900, 700);
            Client.fngetMainStage().setScene(scene);
            // The stage is shown at zero opacity and made opaque only after setMaximized, so the
            // window is not seen at the 900x700 preferred size first.
            Client.fngetMainStage().setOpacity(0);
            Client.fngetMainStage().show();
            Client.fngetMainStage().setResizable(true);
            Client.fngetMainStage().setMaximized(true);
            Client.fngetMainStage().setOpacity(1);

            /*Releases the single instance lock file and exits*/
            Client.fngetMainStage().setOnCloseRequest(event -> {
                JustOneLock singleInstanceLock = new JustOneLock("JustOneId");
                singleInstanceLock.deleteFile(file);
                Mainfile.threadPool.shutdown();
                System.exit(1);
            });

            // The controller exists only after loader.load() above.
            bodycontroller bodycontroller = loader.getController();

            bodycontroller.setWidth();

            bodycontroller.fn_exitButtonAction(Client.fngetMainStage());


            // SHORTCUT_DOWN is Ctrl on Windows and Linux and Cmd on macOS.
            scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.N, KeyCombination.SHORTCUT_DOWN),
                    () -> bodycontroller.newAction());

            scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.O, KeyCombination.SHORTCUT_DOWN),
                    () -> bodycontroller.openAction());

            scene.getAccelerators().put(
                    new KeyCodeCombination(KeyCode.E, KeyCombination.SHORTCUT_DOWN),
                    () -> bodycontroller.loadConfig());

        } catch (Exception e) {
            // Any failure while loading or setting up is rethrown unchecked, so the constructor,
            // and getInstance with it, fails instead of returning a half-built screen.
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks for the app-data folder of an earlier install with the same product, major and minor
     * version and bit width. It tries each build in betaversion first, then the build just below
     * the current one. Example: version 14.1.30 of type acad on 64 bit checks acad14.1.23_x64,
     * acad14.1.25_x64, then acad14.1.29_x64, and the first that exists sets isCompatible to true.
     * The version number needs at least three dot-separated parts, the third numeric.
     */
    private void readOldworkspaceType() {

        String compatibleVersions = null;
        String majorVersionNumber = LicenseValidator.getInstance().fngetCurrentVersionNumber().split("\\.")[0];
        String minorVersionNumber = LicenseValidator.getInstance().fngetCurrentVersionNumber().split("\\.")[1];
        String buildNumber = LicenseValidator.getInstance().fngetCurrentVersionNumber().split("\\.")[2];
        int compatibleBuildNumber = Integer.valueOf(buildNumber)-1;
        String current_product_name = LicenseValidator.getInstance().fngetSoftwareVersionType();
        String bit = NativePath.bitNumber;
        // "32" becomes 86 so the suffix reads _x86, the same naming the lock folder uses.
        if(bit.equalsIgnoreCase("32")){
            bit = "86";
        }

        for (Integer beta : betaversion){
            compatibleVersions = current_product_name+majorVersionNumber+"."+minorVersionNumber+"."+beta+"_x"+bit;
            if (new File(Client.szAppdatapath+File.separator+compatibleVersions).exists()){
                isCompatible  = true;
                return;
            }

            isCompatible = false;
        }

        compatibleVersions = current_product_name+majorVersionNumber+"."+minorVersionNumber+"."+compatibleBuildNumber+"_x"+bit;
        if(new File(Client.szAppdatapath+File.separator+compatibleVersions).exists()){
            isCompatible = true;
            return;
        }

        isCompatible  = false;
    }

    /**
     * Opens importalreadyexistingworks.fxml as an application-modal, fixed-size dialog. Its close
     * request is consumed, so the title-bar close does nothing and only the controller's own
     * actions can end it. The controller gets true and the stage after the stage is shown.
     */
    private void loadOldWorkspaces() {
        GridPane root = null;
        Stage stage = new Stage();
        FXMLLoader loader = new FXMLLoader();
        loader.setLocation(HomeScreenFXML.class.getResource("view/importalreadyexistingworks.fxml"));
        try {
            root = loader.load();
        } catch (IOException e) {
            e.printStackTrace();
        }
        stage.initModality(Modality.APPLICATION_MODAL);  //Blocks events to other windows
        Scene scene = new Scene(root);
        stage.setTitle("Import compatible workspaces");
        stage.setScene(scene);
        stage.setMinWidth(700);
        stage.setMinHeight(500);
        stage.setResizable(false);
        stage.setMaximized(false);
        stage.getIcons().add(new Image("Resources/logo.gif"));
        stage.show();

        stage.setOnCloseRequest(event -> {
            event.consume();
        });

        boolean initialize = true;

        ImportAlreadyExistingWorkspaces importAlreadyExistingWorkspaces = loader.getController();
        importAlreadyExistingWorkspaces.initialize(initialize,stage);
    }

    /**
     * Static so it can be posted as a method reference with runLater; shows Workspace_popup.fxml
     * as a modal, non-resizable dialog that ignores window close, so it is left only through the
     * controller, which receives the stage.
     */
    public static void loadWorkspacePopup() {
        Parent root = null;
        Stage stage = new Stage();

        FXMLLoader loader = new FXMLLoader();
        loader.setLocation(HomeScreenFXML.class.getResource("view/Workspace_popup.fxml"));
        try {
            root = loader.load();
        } catch (IOException e) {
            e.printStackTrace();
        }

        stage.initModality(Modality.APPLICATION_MODAL);
        Scene scene = new Scene(root);
        stage.setTitle("Default Workspace Creation");

        stage.setScene(scene);
        stage.setMinWidth(420);
        stage.setMinHeight(180);
        stage.setResizable(false);
        stage.setMaximized(false);
        stage.initModality(Modality.APPLICATION_MODAL);
        stage.getIcons().add(new Image("Resources/logo.gif"));
        // The text is put in before the stage is shown, so the window is sized to hold it and the
        // row with OK below it.
        Workspace_popupjava workspace_popupjava = loader.getController();
        workspace_popupjava.initialize(stage);
        stage.show();

        stage.setOnCloseRequest(event -> {
            event.consume();
        });
    }

    /**
     * Reads the current workspace name and path from the workspace file
     */
    public void getCurrentworkspace() {

        try {

            File file = new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
            if (file.exists()) {

                try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                while ((line = br.readLine()) != null) {
                    String[] str = line.split("<");
                    if (str[str.length - 1].contains("Current")) {
                        name = str[0];
                        path = str[1];

                    }


                }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads Netsim.txt from the GUI folder and stores the first space-separated token of each line
     * in NativePath.bitNumber, so the last line's token wins. NativePath.fullVersion then joins
     * version number, that token and version type with underscores, for example 14.1.30_64_acad.
     * If the file is missing, bitNumber keeps its old value and the middle part is empty.
     */
    private void fn_Version_Number() {


        String lastLine = "";


        try {
            File file = new File(NativePath.szGUIPath + File.separator + "Netsim.txt");
            System.out.println(file);
            if (file.exists()) {
                BufferedReader br = new BufferedReader(new FileReader(file));
                String line;
                while ((line = br.readLine()) != null) {
                    lastLine = line;
                    String[] strings = line.split(" ");
                    String softwareVersion = strings[0];
                    NativePath.bitNumber = softwareVersion;

                }
                br.close();

            }

        } catch (IOException e) {
            System.out.println(e);

        }
        NativePath.fullVersion = LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_" + lastLine.split(" ")[0] + "_" + LicenseValidator.getInstance().fngetSoftwareVersionType();
    }

    /**
     * The first call runs the constructor and so shows the home screen; later calls return the
     * same object.
     */
    public static HomeScreenFXML getInstance() {
        if (objHomeScreen == null)
            objHomeScreen = new HomeScreenFXML();
        return objHomeScreen;
    }

    /*
     * Checkbox data from the file
     */
    public String fnReadCheckBoxData(int nLineNumber) {
        File fileCheckBox = new File(NativePath.szProgramData + "checkbox.txt");
        String szData = "";
        if (fileCheckBox.exists()) {
            BufferedReader objreader;
            try {
                objreader = new BufferedReader(new FileReader(fileCheckBox));
                String szTemp = "";
                int nCount = 0;
                while ((szTemp = objreader.readLine()) != null) {
                    if (szTemp.startsWith("#"))
                        continue;
                    if (++nCount == nLineNumber) {
                        szData = szTemp;
                        break;
                    }
                }
                objreader.close();
                return szData;
            } catch (IOException e) {
                e.printStackTrace();

            }
        }

        return szData;

    }

    /**
     * Deletes and rewrites Settings.txt as key=value lines, then a Help files section;
     * Mainfile.readsetting reads these keys back by prefix. The Version Name line gets both '\n'
     * and newLine, so an empty line follows it.
     */
    public void fnWriteSettingsTxtFile() {

        File settingsFile = new File(NativePath.szGUIConfigurations + "Settings.txt");
        if (settingsFile.exists()) {
            settingsFile.delete();


        }

        try {
            BufferedWriter objWrite = new BufferedWriter(new FileWriter(settingsFile));
            objWrite.write("Version Type=" + LicenseValidator.getInstance().fngetLockType());
            objWrite.newLine();
            objWrite.write("Version Name=" + LicenseValidator.getInstance().fngetVersionFullName() + '\n');
            objWrite.newLine();
            objWrite.write("Version Number=" + LicenseValidator.getInstance().fngetCurrentVersionNumber() + " (" + fnReadSoftwareType() + ")");
            objWrite.newLine();
            objWrite.write("NetSim installed directory=" + GlobalVariables.szApplicationPath);
            objWrite.newLine();
            objWrite.newLine();
            objWrite.write("Components=" + fnReadCheckBoxData(1));
            objWrite.newLine();
            objWrite.write("Check Box=" + fnReadCheckBoxData(2));
            objWrite.newLine();
            objWrite.newLine();
            objWrite.newLine();
            objWrite.write("Help files:");
            objWrite.newLine();
            objWrite.write(fngetHelpFilesDeatis());
            objWrite.flush();
            objWrite.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one line per help item found on disk, as label, tab, absolute path, in a fixed order.
     * Source Code Help is left out when the version type is acad in any letter case. The last item
     * gets no trailing line separator. The labels are the prefixes Mainfile.readsetting matches.
     */
    private String fngetHelpFilesDeatis() {


        String szHelpDetails = "";
        File file = new File(NativePath.szHelpFilepath + "NetSim_User_Manual.pdf");
        if (file.exists()) {
            szHelpDetails = "User Manual" + "\t" + file.getAbsolutePath();
            szHelpDetails = szHelpDetails + System.lineSeparator();
        }
        File technology_libraries = new File(NativePath.szHelpFilepath + "Technology-Libraries");
        if (technology_libraries.exists()) {
            szHelpDetails = szHelpDetails + "Technology_Libraries" + "\t" + technology_libraries.getAbsolutePath();
            szHelpDetails = szHelpDetails + System.lineSeparator();
        }

        file = new File(NativePath.szHelpFilepath + "NetSim_Experiment_Manual.pdf");
        if (file.exists()) {
            szHelpDetails = szHelpDetails + "Experiment Manual" + "\t" + file.getAbsolutePath();
            szHelpDetails = szHelpDetails + System.lineSeparator();
        }

        if (!LicenseValidator.getInstance().fngetSoftwareVersionType().equalsIgnoreCase("acad")) {
            file = new File(NativePath.szHelpFilepath + "NetSim_SourceCode_Help.pdf");
            if (file.exists()) {
                szHelpDetails = szHelpDetails + "Source Code Help" + "\t" + file.getAbsolutePath();
                szHelpDetails = szHelpDetails + System.lineSeparator();
            }
        }

        file = new File(NativePath.szHtmlPath + "End_User_License_Document" + File.separator + "End_User_License_Document.html");
        if (file.exists()) {
            szHelpDetails = szHelpDetails + "End User License Agreement" + "\t" + file.getAbsolutePath();

        }


        return szHelpDetails;
    }

    /**
     * Returns the first line of NetSim.txt in the install's Docs/GUI folder. It returns an empty
     * string when the file is missing or reading fails, and null when the file is empty; string
     * concatenation in the Version Number line writes that null as "null".
     */
    private String fnReadSoftwareType() {
        String szTemp = "";
        File objFile = new File(NativePath.szInstallDirPath + "Docs" + File.separator + "GUI" + File.separator + "NetSim.txt");
        try {
            if (objFile.exists()) {
                FileReader fr = new FileReader(objFile);
                BufferedReader br = new BufferedReader(fr);
                szTemp = br.readLine();
                if (szTemp == null) {
                    br.close();
                    return szTemp;
                }
                br.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return szTemp;
    }


}
