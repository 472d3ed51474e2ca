/*
 * Builds the application's top menu bar with File, Options and Help menus and adds it to a given
 * pane. Which items appear is fixed when the bar is built, from the global network name and
 * version name. The save handlers run two validations and then call SaveDialog, either to save in
 * place or to open a save dialog; the choice rests on the global saved flag, the network type, the
 * folder of the opened file and whether run was clicked. Help items open local PDFs with the
 * system's opener, or web pages through a process call. Most handlers first reset the toolbar
 * selection to None and the cursor to default, which drops any pending toolbar tool.
 */
package com.quanenor.NetSim.Simulation.View.Toolbar;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXDialog;
import com.jfoenix.controls.JFXDialogLayout;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.ProcessCall.processCall;
import com.quanenor.NetSim.Simulation.Save.SaveDialog;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.Property.PropertyClass;
import com.quanenor.NetSim.Simulation.View.Toolbar.MatLabWindow.MatLabController;
import com.quanenor.NetSim.Simulation.logger;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.image.Image;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Text;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import static com.quanenor.NetSim.Simulation.SimulationMain.variablesObj;

/**
 * Holds no per-instance state beyond the install-root prefix, so one instance per built menu bar
 * is enough; every handler reads and writes the shared Global and variablesObj state.
 */
public class Menubar {
    // bin[0] is the part of the bin folder path before "bin", compared with the opened file's folder
    private String[] bin = Global.binFolder.split("bin");
    /**
     * Read once when the class loads: an os.name of "Windows 10" lowercases to "windows 10" and
     * gives true, while "Linux" gives false. This flag picks the opener command in
     * openBrowser_process and openFile.
     */
    private static final boolean WINDOWS = System.getProperty("os.name").toLowerCase().startsWith("windows");

    /**
     * Needs variablesObj's main stage and main tab to exist already. Each call adds another menu
     * bar to the pane, and the Global flags are read only here, so later changes to them do not
     * alter the items.
     */
    public void initializeMenu(AnchorPane pane) {
        MenuBar menuBar = new MenuBar();
        // Right-button presses are consumed before they reach the menus, so only a primary click
        // opens a menu.
        menuBar.addEventFilter(MouseEvent.MOUSE_PRESSED, (ev) -> {
            if (ev.getButton() == MouseButton.SECONDARY)
                ev.consume();
        });
        menuBar.getStylesheets().add("/CSS/menuBar.css");
        // Keeps the bar 15 px narrower than the stage, both now and on every resize; a 1280 px
        // stage gives a 1265 px bar.
        menuBar.setPrefWidth(variablesObj.getMainStage().getWidth() - 15);
        variablesObj.getMainStage().widthProperty().addListener((ov, oldValue, newValue) ->
                menuBar.setPrefWidth(newValue.doubleValue() - 15.0));
        pane.getChildren().add(menuBar);

        Menu fileMenu = new Menu("File");

        // The spaces only line up the shortcut text inside the label; no key accelerator is set on
        // these items here.
        MenuItem saveMenuItem = new MenuItem("Save                    Ctrl+S");
        saveMenuItem.setOnAction(event -> {
            Global.selection = Enums.toolBarSelection.None;
            variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
            // An in-place save happens only if the experiment was saved before, the network type
            // is Open_Network, the opened file is outside the install root and run has not been
            // clicked. Every other case goes to saveAction, which checks the same folder and run
            // rules again. For example, a bin folder of "C:\App\bin" gives the root "C:\App\", so
            // a file opened from "C:\App\Examples" always gets the save dialog.
            if (Global.isSaved && Global.networkType.equalsIgnoreCase("Open_Network")) {
                if (Global.networkType.equalsIgnoreCase("Open_Network") || Global.isSaved) {
                    try {
                        logger.log(Global.isSaved);
                        if (!Global.openFileDir.contains(bin[0]) && !Global.isRunButtonClicked) {
                            savedAction();
                        } else
                            saveAction();
                    } catch (IOException e1) {
                        logger.log(e1);
                    }
                }
            } else {
                try {
                    saveAction();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        });

        MenuItem saveasMenuItem = new MenuItem("Save As      Shift+Ctrl+S");
        saveasMenuItem.setOnAction(event -> {
            Global.selection = Enums.toolBarSelection.None;
            variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
            saveasAction();
        });

        // If Global.isClickHappen is set, the save prompt is shown and the application stays open;
        // otherwise the active processes are closed before the JVM exits with status 0.
        MenuItem exitMenuItem = new MenuItem("Close                   Alt+F4");
        exitMenuItem.setOnAction(event -> {
            try {
                if (Global.isClickHappen) {
                    ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                    externalDialogClass.SavepopupDialog();
                } else {
                    Methods.closeActiveProcess();
                    System.exit(0);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        });
        fileMenu.getItems().addAll(saveMenuItem, saveasMenuItem, new SeparatorMenuItem(), exitMenuItem);

        Menu envMenu = new Menu("Options");
        MenuItem EnvSettings = new MenuItem("Change Grid/Map Settings ");
        EnvSettings.setOnAction(event -> {
            Global.selection = Enums.toolBarSelection.None;
            variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
            envSettings();
        });

        // The controller exists only after loader.load() has run, and it gets the stage after
        // show(). If loading fails, the empty GridPane made above becomes the scene root.
        MenuItem matlab = new MenuItem("Open MATLAB Interface ");
        matlab.setOnAction(event -> {
            GridPane gridPane = new GridPane();
            Stage stage = new Stage();

            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(Menubar.class.getResource("MatLabWindow/matlabwindow.fxml"));
            try {
                gridPane = loader.load();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The application-modal stage blocks input to the application's other windows until it
            // is closed.
            stage.initModality(Modality.APPLICATION_MODAL);
            Scene scene = new Scene(gridPane);
            stage.setTitle("NetSim MATLAB Interfacing");
            stage.setScene(scene);
            stage.setMinWidth(700);
            stage.setMinHeight(400);
            stage.setResizable(false);
            stage.setMaximized(false);
            stage.getIcons().add(new Image("CSS/pc.gif"));
            stage.show();
            MatLabController matLabController = loader.getController();
            matLabController.initialize(stage);
        });

        MenuItem eventtrace = new MenuItem("Event Trace");
        // One CopyXml is made per menu build and reused on every click of the item.
        CopyXml copyXml = new CopyXml();
        eventtrace.setOnAction(event -> {
            Global.selection = Enums.toolBarSelection.None;
            variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
            // Each click makes a new copy of Variables.eventTrace. Trace data is created from it
            // while event trace is not enabled, and updated from it after that. The same list is
            // then shown in a property window titled "Event Trace".
            ArrayList<xmlNode> list2 = copyXml.list(Variables.eventTrace);
            if (!variablesObj.eventTraceEnabled.getValue()) {
                variablesObj.getEventTraceData().createTraceData(list2, null);
            } else {
                variablesObj.getEventTraceData().updateXmlList(list2, null);
            }
            PropertyClass propertyClass = new PropertyClass();
            propertyClass.createUI(list2, "Event Trace", true);
        });

        // The network name is checked before the version. So satellite, LTE and 5G mmWave networks
        // get only the interface item, even in ACAD versions. Other ACAD versions get only the
        // grid/map settings, and the rest get both items.
        if (Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks") || Global.networkName.equalsIgnoreCase("LTE") || Global.networkName.equalsIgnoreCase("5G_NR_mmWave"))
            envMenu.getItems().addAll(matlab);
        else if (Global.versionName.contains("ACAD"))
            envMenu.getItems().addAll(EnvSettings);
        else
            envMenu.getItems().addAll(EnvSettings, matlab);

        // Event trace is added after the other items, and only for versions whose name lacks
        // "ACAD" and for networks other than Token_Bus, Token_Ring and CSMA_CD.
        if (!Global.versionName.contains("ACAD") && !Global.networkName.equalsIgnoreCase("Token_Bus") && !Global.networkName.equalsIgnoreCase("Token_Ring") && !Global.networkName.equalsIgnoreCase("CSMA_CD")) {
            envMenu.getItems().addAll(eventtrace);
        }

        Menu helpMenu = new Menu("Help");
        MenuItem userManual = new MenuItem("User Manual                        F1");
        // HelpMenuAction picks its action by comparing this name with fixed strings, ignoring
        // case. The name must therefore keep the same padding spaces, or the item will do nothing.
        HelpMenuAction(userManual, "User Manual                        F1");

        MenuItem sourceCodeManual = new MenuItem("Source Code Help");
        HelpMenuAction(sourceCodeManual, "Source Code Help");

        MenuItem open_code = new MenuItem("Open source code");
        HelpMenuAction(open_code, "Open source code");

        Menu expManual = new Menu("Individual Experiment Manuals");
        // One item is made for each experiment entry, using NAME as the label. finalI is an
        // effectively final copy of the loop index, so the lambda can capture it. At click time,
        // HELPFILE "Exp1" opens helpFolder/NetSim_Experiments/Exp1.pdf. The list is read again on
        // each click, so that index must still exist.
        for (int i = 0; i < Variables.experimentPdfXml.size(); i++) {
            MenuItem submenu = new MenuItem(Variables.experimentPdfXml.get(i).getAttributes().get("NAME"));
            int finalI = i;
            submenu.setOnAction(event -> {
                String path = Variables.experimentPdfXml.get(finalI).getAttributes().get("HELPFILE");
                openFile(Global.helpFolder + File.separator + "NetSim_Experiments" + File.separator + path + ".pdf");
            });
            expManual.getItems().add(submenu);
        }
        MenuItem videos = new MenuItem("Video Tutorials (YouTube)");
        HelpMenuAction(videos, "Video Tutorials (YouTube)");

        MenuItem fresh_desk = new MenuItem("Answers/FAQ");
        HelpMenuAction(fresh_desk, "Answers/FAQ");

        MenuItem supportTicket = new MenuItem("Raise a Support Ticket");
        HelpMenuAction(supportTicket, "Raise a Support Ticket");

        Menu technologyLibrary = new Menu("Technology Libraries Manuals");
        // Works the same way as the experiment list, with the PDFs taken from the "Technology
        // Libraries" folder under helpFolder.
        for (int i = 0; i < Variables.tecnologyLibraryXml.size(); i++) {
            MenuItem submenu = new MenuItem(Variables.tecnologyLibraryXml.get(i).getAttributes().get("NAME"));
            int finalI = i;
            submenu.setOnAction(event -> {
                String path = Variables.tecnologyLibraryXml.get(finalI).getAttributes().get("HELPFILE");
                openFile(Global.helpFolder + File.separator + "Technology Libraries" + File.separator + path + ".pdf");
            });
            technologyLibrary.getItems().add(submenu);
        }

        MenuItem about = new MenuItem("About NetSim");
        HelpMenuAction(about, "About NetSim");

        // This is an exact match on "ACADEMIC", unlike the "ACAD" substring tests above. That
        // version's menu leaves out both source-code items and one separator.
        if (Global.versionName.equals("ACADEMIC"))
            helpMenu.getItems().addAll(userManual, technologyLibrary, expManual, new SeparatorMenuItem(), videos, fresh_desk, new SeparatorMenuItem(), supportTicket);
        else
            helpMenu.getItems().addAll(userManual, technologyLibrary, sourceCodeManual, expManual, new SeparatorMenuItem(), open_code, new SeparatorMenuItem(), videos, fresh_desk, new SeparatorMenuItem(), supportTicket);


        // The ACADEMIC version with LTE shows no Options menu at all; every other case shows all
        // three menus.
        if (Global.versionName.equals("ACADEMIC") && Global.networkName.equalsIgnoreCase("LTE")) {
            menuBar.getMenus().addAll(fileMenu, helpMenu);
        } else {
            menuBar.getMenus().addAll(fileMenu, envMenu, helpMenu);
        }
    }

    /**
     * Both validations must pass before any save. An unsaved experiment always gets the save
     * dialog. A saved one is written in place only when its file is outside the install root and
     * run has not been clicked. The prefix is split again here because a static method cannot read
     * the instance field.
     */
    private static void saveAction() throws IOException {

        String[] bin = Global.binFolder.split("bin");
        if (!Global.isSaved) {
            if (!Methods.saveValidation()) return;
            if (!Methods.saveValidation_TDMA()) return;
            SaveDialog.funcSave("Save Experiment");
        } else {
            if (!Methods.saveValidation()) return;
            if (!Methods.saveValidation_TDMA()) return;
            if (!Global.openFileDir.contains(bin[0]) && !Global.isRunButtonClicked)
                SaveDialog.funcSave1();
            else
                SaveDialog.funcSave("Save Experiment");
        }
    }
    /**
     * Runs the validations and then always saves in place; the caller is the one that checks the
     * conditions for this.
     */
    private static void savedAction() throws IOException {
        if (!Methods.saveValidation()) return;
        if (!Methods.saveValidation_TDMA()) return;
        SaveDialog.funcSave1();
    }

    /**
     * Always opens the save dialog once validation passes, whatever the saved state. An
     * IOException is only printed.
     */
    private static void saveasAction() {
        if (!Methods.saveValidation()) return;
        if (!Methods.saveValidation_TDMA()) return;
        try {
            SaveDialog.funcSave("Save Experiment");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
     * Function for opening browser and loading new web page with url
     * */
    private void openBrowser_process(String Path) {
        // The path is appended to the opener command as it stands, with no quoting: explorer on
        // Windows, the desktop's opener elsewhere.
        String cmd = (WINDOWS ? "explorer " : "xdg-open ") + Path;
        processCall p = new processCall();
        p.myprocess(cmd, 0);
    }


    /*
     * Function for opening pdf in new window
     * */
    public static void openFile(String Path) {
        // The path is passed as one argument to "cmd /c", so Windows opens it with the associated
        // application; elsewhere to the desktop's opener. A launch failure is rethrown unchecked
        // into the calling menu handler.
        String[] cmds = WINDOWS ? new String[]{"cmd", "/c", Path} : new String[]{"xdg-open", Path};
        try {
            Runtime.getRuntime().exec(cmds);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * The controller gets the stage it lives in. If the FXML fails to load, an error dialog
     * appears and the empty pane is still shown in the fixed 650 by 500 modal window.
     */
    private void openAboutScreen() {
        Stage stage = new Stage();
        FXMLLoader loader = new FXMLLoader();
        loader.setLocation(Menubar.class.getResource("About.fxml"));
        GridPane pane = new GridPane();
        try {
            pane = loader.load();
            AboutController aboutController = loader.getController();
            aboutController.setStage(stage);
        } catch (IOException e) {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("FILE_MISSING", e.toString(), null, "Error");
        }
        Scene scene = new Scene(pane);
        stage.setScene(scene);
        stage.setMaxWidth(650);
        stage.setMinWidth(650);
        stage.setMaxHeight(500);
        stage.setMinHeight(500);
        stage.setTitle("NetSim - About");
        stage.setResizable(false);
        stage.initModality(Modality.APPLICATION_MODAL);
        stage.getIcons().add(new Image("CSS/pc.gif"));
        stage.show();
    }

    /**
     * The device panel is hidden first. If drop object 0 holds any device or building, or a road
     * exists, only an explanatory message is shown. Otherwise the environment settings dialog
     * opens.
     */
    private void envSettings() {
        SimulationMain.variablesObj.getToolbarObj().hideDevicePanel();
        if (variablesObj.getDropObj(0).getDeviceDropObj().getTotalDeviceNumber() != 0 ||
                variablesObj.getDropObj(0).getBuildingDropObj().getBuildingPropertyClassMap().size() != 0 ||
                Global.isRoadexists) {
            JFXDialogLayout content = new JFXDialogLayout();
            content.setHeading(new Text("Environment Settings"));
            content.setBody(new Text("Environment settings is used to change the background from grid view to map view, or to change the size of the grid.\n" +
                    "This can only be done at the start of a new simulation experiment before creating the network. \n\n" +
                    "Therefore, to change environment settings users can \n\n" +
                    "a.    Complete the simulation, save the scenario, then start a new simulation and change the environment settings\n\n" +
                    "b.    Close the current network, start a new simulation and change the environment settings\n\n" +
                    "c.    Remove all the links / devices and change the environment settings\n\n" +
                            "\nNote that it is not possible to change the environment settings for a network that has already been created"));

            StackPane stackPane = new StackPane();

            JFXButton button = new JFXButton("OK");
            button.setFocusTraversable(false);
            button.setMinWidth(100);

            // The transparent modal stage only hosts the JFXDialog that is drawn over the
            // StackPane. The OK button must close both the dialog and the stage, because a stage
            // left open would stay invisible yet keep blocking the other windows.
            Stage stage = new Stage();
            Scene scene=new Scene(stackPane);
            stage.setScene(scene);
            button.setStyle("-fx-border-color: #CACACA; fx-background-color: #DFDFDF;");
            button.getStyleClass().add("button");
            JFXDialog dialog = new JFXDialog(stackPane, content, JFXDialog.DialogTransition.TOP);
            stage.initStyle(StageStyle.TRANSPARENT);
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.getIcons().add(new Image("CSS/pc.gif"));
            content.setActions(button);
            button.setOnMouseClicked(event -> {
                dialog.close();
                stage.close();
            });
            dialog.show();
            stage.show();
        } else {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createEnvSettingDialog(null);
        }
    }

    /**
     * One anonymous handler per item holds the label it was given, and every click runs the branch
     * whose text matches it. A label that matches no branch leaves the click with no effect.
     */
    private void HelpMenuAction(MenuItem menuItem, String name) {
        menuItem.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                if (name.equalsIgnoreCase("User Manual                        F1")) {
                    Global.selection = Enums.toolBarSelection.None;
                    variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
                    openFile(Global.userManual);
                } else if (name.equalsIgnoreCase("Source Code Help")) {
                    Global.selection = Enums.toolBarSelection.None;
                    variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
                    openBrowser_process("https://vendor.example/help/v13.3/source-code-help/files.html");
                } else if (name.equalsIgnoreCase("Open source code")) {
                    String str1 = Global.workspacePath + File.separator + Global.workspaceName;
                    // The solution file is looked for at
                    // workspacePath/workspaceName/src/Simulation/NetSim.sln, and is opened only if
                    // it exists there.
                    File srcFolder = new File(str1 + File.separator + "src" + File.separator + "Simulation" + File.separator + "NetSim.sln");
                    if (srcFolder.exists()) {
                        String str = srcFolder.getPath();
                        System.out.println("start "+str);
                        new Thread(() -> { // off the FX thread, which the desktop's opener waits for
                            try { Runtime.getRuntime();
                                // Desktop.open starts the system's default application for the
                                // solution file.
                                Desktop.getDesktop().open(new File(str));
                            } catch (IOException ex) {
                                ex.getStackTrace();
                            }
                        }).start();
                    } else new ExternalDialogClass();
                } else if (name.equalsIgnoreCase("Video Tutorials (YouTube)")) {
                    openBrowser_process("https://www.youtube.com/example-channel");
                    Global.selection = Enums.toolBarSelection.None;
                    variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
                } else if (name.equalsIgnoreCase("Answers/FAQ")) {
                    openBrowser_process("https://support.vendor.example");
                    Global.selection = Enums.toolBarSelection.None;
                    variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
                } else if (name.equalsIgnoreCase("Raise a Support Ticket")) {
                    openBrowser_process("https://helpdesk.vendor.example/support/tickets/new");
                    Global.selection = Enums.toolBarSelection.None;
                    variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
                } else if (name.equalsIgnoreCase("About NetSim")) {
                    openAboutScreen();
                    Global.selection = Enums.toolBarSelection.None;
                    variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
                }
            }
        });
    }

    /**
     * Gives the label 2 px of padding on every side, a light grey background while the pointer is
     * over it, and a transparent background once it leaves.
     */
    private void hoverLabeleffect(Label label) {
        label.setPadding(new Insets(2, 2, 2, 2));
        label.setOnMouseEntered(event -> label.setStyle("-fx-background-color: #E5E5E5"));
        label.setOnMouseExited(event -> label.setStyle("-fx-background-color: transparent"));
    }
}
