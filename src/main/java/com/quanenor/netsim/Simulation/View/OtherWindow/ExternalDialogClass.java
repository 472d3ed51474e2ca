/*
 * Opens the simulator's modal pop-up windows. Most dialogs follow one path. A public create method
 * makes a fresh Stage with the icon, and a private init method then loads an FXML layout relative
 * to this class, wraps it in a Scene, fixes the size, modality and title, and shows the stage.
 * After that it hands this instance to the loaded controller and feeds it the caller's data. The
 * primaryStage, stage and anchorPane fields are shared and overwritten by each dialog opened
 * through this instance. Error texts come from Variables.errormsgMap and tooltip texts from
 * Variables.TooltipMap; the class also supplies hover handlers for label-style buttons and a
 * dotted-quad IPv4 check.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow;

import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.DeviceDrop;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ACL.ACLController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.CloseProcess.CloseProcessController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.DynamicMetrics.dynamicMetricsController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.EnvSettings.EnvSettingsController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ErrorDialog.ErrorDialogController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ErrorDialog.Errordialogue5G;
import com.quanenor.NetSim.Simulation.View.OtherWindow.IButton.IbuttonController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.NoApplication.NoApplicationController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.PIMConfigurationDialog.PIMConfigureDialogController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.RunSimulationDialog.RunSimulationWindowController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.SatelliteLinkInterface.SatelliteLinkInterfaceController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.SatelliteLinkInterface.StateTransitionProbability;
import com.quanenor.NetSim.Simulation.View.OtherWindow.SavePopup.Savepopupcontroller;
import com.quanenor.NetSim.Simulation.View.OtherWindow.StaticIPRoutingDialog.StaticIpRoutingDialogController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.switchDataVLANConfig;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.tableContentALCConfigure;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.tableContentPIMConfigure;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.tableContentStaticIP;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TempTable.TempTable3DController;
import com.quanenor.NetSim.Simulation.View.OtherWindow.VLanConfigurationDialog.vlanConfigureDialogController;
import com.quanenor.NetSim.Simulation.View.Property.centerLayoutController;
import com.quanenor.NetSim.Simulation.logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javafx.animation.PauseTransition;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.GridPane;
import javafx.scene.paint.Color;
import javafx.scene.text.TextAlignment;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Duration;

public class ExternalDialogClass {
    /**
     * Root of the most recently loaded AnchorPane layout (the error, i-button, temperature and
     * satellite dialogs); each such load replaces it.
     */
    private AnchorPane anchorPane = null;
    /**
     * Stage of the latest dialog opened through a create method or initDynMetPane; closeApp closes
     * whatever this holds. At least one of those must have run before closeApp is called.
     */
    private Stage primaryStage = null;
    /**
     * Set through setDevDrop, and also replaced by initVLANAnchorPane with the device drop of drop
     * 0.
     */
    private DeviceDrop deviceDrop = null;
    private centerLayoutController mainController = null;
    
    /**
     * Applied by onExit; as an inline style its background rule takes over from the grey fill set
     * in onEnter.
     */
    private final static String IDLE_BUTTON_STYLE = "-fx-background-color: transparent;";
    /**
     * Applied by onEnter; setStyle replaces the whole inline style, so the idle style's
     * transparent background is dropped while hovering.
     */
    private final static String HOVERED_BUTTON_STYLE = "-fx-underline: true;";
    /**
     * Assigned by createErrorDialog and createErrorDifalog1 before they delegate; the stage those
     * dialogs display is a local one built inside their init methods.
     */
    private Stage stage = null;

    /**
     * The shared primaryStage is replaced before initIPAnchorPane configures and shows it.
     * IOExceptions are printed inside the init method, and any other exception it lets through is
     * logged here as text.
     */
    public void createStaticIPRoutingDialog(List<String> interfaceIDList, ObservableList<tableContentStaticIP> tableContentStaticIPS) {
        try {
            primaryStage = new Stage();

            primaryStage.getIcons().add(new Image("CSS/pc.gif"));

            initIPAnchorPane(interfaceIDList, tableContentStaticIPS);

        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    /**
     * Replaces primaryStage and lets initACL build the ACL window. The caller's interface list,
     * table content and device object are passed through unchanged to the controller.
     */
    public void createACLDialog(List<String> interfaceIDList, ObservableList<tableContentALCConfigure> mainTableContent, DevicePropertyClass deviceObj) {
        try {
            primaryStage = new Stage();

            primaryStage.getIcons().add(new Image("CSS/pc.gif"));

            initACL(interfaceIDList, mainTableContent, deviceObj);

        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    /**
     * Replaces primaryStage for the temperature table window, which initTempTable loads with an
     * AnchorPane root.
     */
    public void createTempTableDialog() {
        try {
            primaryStage = new Stage();

            primaryStage.getIcons().add(new Image("CSS/pc.gif"));

            initTempTable();

        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    /**
     * The set of device IDs and the PIM table content go straight to initPIMAnchorPane and from
     * there to the controller.
     */
    public void createPIMConfigureDialog(Set<Integer> s, ObservableList<tableContentPIMConfigure> mainTableContent) {
        try {
            primaryStage = new Stage();

            primaryStage.getIcons().add(new Image("CSS/pc.gif"));

            initPIMAnchorPane(s, mainTableContent);

        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    /**
     * Unlike the other wrappers, a failure here is both printed with its stack trace and logged as
     * text. A null Global.networkName, for example, raises an exception in initRunSimPane that
     * ends up here.
     */
    public void createRunSimDialog() {
        try {
            primaryStage = new Stage();
            primaryStage.getIcons().add(new Image("CSS/pc.gif"));
            initRunSimPane();
        } catch (Exception e) {
            e.printStackTrace();
            logger.log(e.toString());
        }
    }

    /**
     * The set holds device IDs whose rows initVLANAnchorPane builds from drop 0. An ID missing
     * from the device map fails there and is logged here, after the stage is already shown.
     */
    public void createVLANConfigureDialog(Set<Integer> s) {
        try {
            primaryStage = new Stage();
            primaryStage.getIcons().add(new Image("CSS/pc.gif"));
            initVLANAnchorPane(s);
        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    /**
     * Replaces primaryStage and opens the fixed-size Grid/Map settings window through EnvSetting.
     */
    public void createEnvSettingDialog(Map<String, String> attributes) {
        try {
            primaryStage = new Stage();
            primaryStage.getIcons().add(new Image("CSS/pc.gif"));
            EnvSetting(attributes);
        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    /**
     * Opens the i-button window for the entry whose key is the attribute map's "IBUTTON_TAGNAME"
     * value.
     */
    public void createIButtonDialog(Map<String, String> attributes) {
        try {
            primaryStage = new Stage();
            primaryStage.getIcons().add(new Image("CSS/pc.gif"));
            initIButton(attributes);
        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    /**
     * Same window as the map-based overload, but the name is used directly as the
     * Variables.iButtonMap key.
     */
    public void createIButtonDialog(String iButtonName) {
        try {
            primaryStage = new Stage();
            primaryStage.getIcons().add(new Image("CSS/pc.gif"));
            initIButton(iButtonName);
        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    /**
     * Closes only the stage that primaryStage currently holds. If another dialog has been opened
     * through this same instance since, that later dialog is the one closed.
     */
    public void closeApp() {
        primaryStage.close();
    }
    //Dynamic Metrics

    public void initDynMetPane() {
        // Creates its own primaryStage instead of going through a create wrapper. The window is
        // fixed at 450 by 480 because min and max are equal, and only IOException is caught here.
        try {
            GridPane pane = new GridPane();
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(ExternalDialogClass.class.getResource("DynamicMetrics/dynamicMetrics.fxml"));
            // The FXML root replaces the placeholder GridPane. A root of another type would raise
            // a ClassCastException, which this method does not catch.
            pane = loader.load();
            Scene scene = new Scene(pane);
            primaryStage = new Stage();
            primaryStage.getIcons().add(new Image("CSS/pc.gif"));
            // Modality must be set before show; JavaFX rejects initModality on a stage that has
            // already been shown.
            primaryStage.initModality(Modality.APPLICATION_MODAL);
            primaryStage.setMaxWidth(450);
            primaryStage.setMaxHeight(480);
            primaryStage.setMinWidth(450);
            primaryStage.setMinHeight(480);
            primaryStage.setScene(scene);
            primaryStage.show();
            primaryStage.setTitle("Plots");
            dynamicMetricsController dynamicMetricsController = loader.getController();
            dynamicMetricsController.setExternalDialogClass(this);
            // The controller gets this instance first and is then initialised with false.
            dynamicMetricsController.initialise(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * initError shows the dialog; srcID is logged afterwards, and any exception initError lets
     * through is logged as text.
     */
    public void createErrorDialog(String errorName, String srcID, String desID, String title) {
        try {
            stage = new Stage();
            stage.getIcons().add(new Image("CSS/pc.gif"));
            initError(errorName, srcID, desID, title);
            logger.log(srcID);
        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    private void initError(String error, String srcID, String destID, String title) {
        try {
            FXMLLoader loader = new FXMLLoader();
            // This local stage shadows the stage field; it is the one shown, sized and later
            // closed by the delay timer.
            Stage stage = new Stage();
            stage.initModality(Modality.APPLICATION_MODAL);

            loader.setLocation(ExternalDialogClass.class.getResource("ErrorDialog/ErrorDialog.fxml"));
            anchorPane = loader.load();

            // Height is capped at 230; the width cap is set further down once the message length
            // is known.
            stage.setMaxHeight(230);
            Scene scene = new Scene(anchorPane);
            stage.setScene(scene);

            stage.getIcons().add(new Image("CSS/pc.gif"));
            stage.show();
            stage.setResizable(false);
            stage.setAlwaysOnTop(true);
            // The special title "Information_Save" is shown as plain "Information" and, further
            // down, makes the window close by itself.
            if (title.equalsIgnoreCase("Information_Save")) {
                stage.setTitle("Information");
            } else {
                stage.setTitle(title);
            }

            stage.sizeToScene();
            // The list is read as heading/text pairs: index 0 is the header, index 1 its text, and
            // so on. An unknown key gives null here, and the resulting exception is caught and
            // logged below.
            ArrayList<String> content = Variables.errormsgMap.get(error);
            String hkey = content.get(0);

            // ArrayList.toString joins the entries with ", " inside square brackets. That whole
            // string becomes the format, so "%s" placeholders in any entry are filled from srcID
            // and destID in order.
            String format = Variables.errormsgMap.get(error).toString();

            // Worked example: for the entries ["Hdr", "Link %s-%s down"] with srcID "1" and destID
            // "2", s is "[Hdr, Link 1-2 down]". s1 is then "Hdr, Link 1-2 down", and s2 is "Link
            // 1-2 down".
            String s = String.format(format, srcID, destID);
            String s1 = s.substring(1, s.length() - 1);
            String s2 = s1.replace(hkey + ", ", "");

            // Allows 20 pixels per character of the bracket-free text. The 19-character example
            // above caps the width at 380.
            stage.setMaxWidth(s1.length() * 20);

            ErrorDialogController errorDialogController = loader.getController();
            errorDialogController.initialize(title);
            errorDialogController.setInfo(stage);
            // Steps over even indices only, so each heading gets one call. Every call receives the
            // same s2, which holds all remaining entries joined by ", ".
            for (int i = 0; i < content.size(); i = i + 2) {
                errorDialogController.addElement(content.get(i), s2);

            }
            // Handed over after the elements are added, unlike the other dialogs, where the
            // instance goes to the controller before initialisation.
            errorDialogController.setExternalDialogClass(this);

            if (title.equalsIgnoreCase("Information_Save")) {
                // After 3 seconds on the JavaFX timeline, the local stage is closed; this applies
                // only to "Information_Save" dialogs.
                PauseTransition delay = new PauseTransition(Duration.seconds(3));
                delay.setOnFinished(event -> stage.close());
                delay.play();
            }
        } catch (Exception e) {
            // The failure is logged with its stack trace, so a missing map entry or an unfilled
            // format still leaves the already-shown window open.
            logger.log("Error Window loadingstage failed", e.getStackTrace());
        }
    }


    //error
    private void initError(String error, String title) {
        // Two-argument variant without source or destination IDs. The text is formatted with no
        // arguments, every heading gets index 1's text, and the width cap again follows the
        // message length.
        try {

            Stage stage = new Stage();
            stage.initModality(Modality.APPLICATION_MODAL);
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(ExternalDialogClass.class.getResource("ErrorDialog/ErrorDialog.fxml"));
            anchorPane = loader.load();
            Scene scene = new Scene(anchorPane);
            stage.setScene(scene);
            stage.show();
            stage.setMaxHeight(250);
            stage.setResizable(false);

            stage.setAlwaysOnTop(true);

            stage.setTitle(title);
            stage.sizeToScene();

            stage.getIcons().add(new Image("CSS/pc.gif"));

            String format = Variables.errormsgMap.get(error).toString();

            // With no arguments, any "%s" in the entries raises MissingFormatArgumentException,
            // which is caught below. A "%%" sequence is reduced to a single "%".
            String s = String.format(format);
            String s1 = s.substring(1, s.length() - 1);

            // The bracket-free message is logged before it is shown.
            logger.log(s1);

            stage.setMaxWidth(s1.length() * 20);

            ArrayList<String> content = Variables.errormsgMap.get(error);
            ErrorDialogController errorDialogController = loader.getController();
            errorDialogController.initialize(title);
            errorDialogController.setInfo(stage);
            for (int i = 0; i < content.size(); i = i + 2) {
                // Each even-index heading receives the text at index 1, not the joined string used
                // by the four-argument variant.
                errorDialogController.addElement(content.get(i), content.get(1));

            }
            errorDialogController.setExternalDialogClass(this);
        } catch (Exception e) {
            logger.log("Error Window loadingstage failed", e.getStackTrace());
        }
    }

    /**
     * The two-argument entry point for map-based error dialogs whose messages need no source or
     * destination IDs.
     */
    public void createErrorDialog(String errorName, String title) {
        try {
            stage = new Stage();
            stage.getIcons().add(new Image("CSS/pc.gif"));
            initError(errorName, title);
        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    /**
     * Opens a dialog with the 5G error layout, taking the header and content text directly from
     * the caller instead of a message map.
     */
    public void createErrorDialog2(String title, String header, String content) {
        try {
            Stage stage = new Stage();
            stage.getIcons().add(new Image("CSS/pc.gif"));
            initError2(title, header, content);
        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    /**
     * The layout is resizable, unlike the other error dialogs, and closing it through the window
     * frame also closes the simulation window.
     */
    private void initError2(String title, String header, String content) {
        try {
            Stage stage = new Stage();
            stage.initModality(Modality.APPLICATION_MODAL);
            FXMLLoader loader = new FXMLLoader();
            GridPane gridPane = new GridPane();
            loader.setLocation(ExternalDialogClass.class.getResource("ErrorDialog/ErrorDialog_5G.fxml"));
            gridPane = loader.load();
            Scene scene = new Scene(gridPane);
            stage.setScene(scene);
            stage.show();
            stage.setResizable(true);

            stage.setAlwaysOnTop(true);
            stage.setTitle(title);
            stage.sizeToScene();
            stage.getIcons().add(new Image("CSS/pc.gif"));

            // JavaFX fires onCloseRequest only for external close requests such as the title-bar
            // button; closing the stage from code skips closeSimulationWindow.
            stage.setOnCloseRequest(event -> {
                Methods.closeSimulationWindow();
            });

            Errordialogue5G E = loader.getController();
            // The controller receives the stage together with the caller's header and content
            // text; it does not get this instance.
            E.initialize(stage, header, content);

        } catch (Exception e) {
            logger.log("Error Window loadingstage failed", e.getStackTrace());
        }
    }

    //Run Simulation

    private void initRunSimPane() {
        // Fixed at 615 by 450 and not resizable. The controller is registered on
        // SimulationMain.variablesObj, receives this instance, and is then initialised by network
        // type.
        try {
            GridPane pane = new GridPane();
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(ExternalDialogClass.class.getResource("RunSimulationDialog/RunSimulationWindow.fxml"));
            pane = loader.load();
            Scene scene = new Scene(pane);
            primaryStage.setMaxWidth(615);
            primaryStage.setMaxHeight(450);

            primaryStage.setMinWidth(615);
            primaryStage.setMinHeight(450);
            primaryStage.initModality(Modality.APPLICATION_MODAL);
            primaryStage.setScene(scene);
            primaryStage.resizableProperty().setValue(Boolean.FALSE);
            primaryStage.show();
            primaryStage.setTitle("Run Simulation");
            RunSimulationWindowController runSimulationWindowController = loader.getController();
            // The controller is stored globally, so code that only holds variablesObj can reach
            // the open Run Simulation window.
            SimulationMain.variablesObj.setRunSimulationWindowController(runSimulationWindowController);
            runSimulationWindowController.setExternalDialogClass(this);
            // If networkName is "VANET" or "LTE_VANET" in any case, the controller is initialised
            // with Global.vanetRunTime; every other name takes the parameterless initialise.
            if (!(Global.networkName.equalsIgnoreCase("VANET") || Global.networkName.equalsIgnoreCase("LTE_VANET"))) {
                runSimulationWindowController.initialise();
            } else {
                runSimulationWindowController.initialise(Global.vanetRunTime);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void EnvSetting(Map<String, String> attributes) {
        // Fixed at 550 by 400 and not resizable. The controller only receives this instance, and
        // any exception is both printed and logged with its stack trace.
        try {
            GridPane pane = new GridPane();
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(ExternalDialogClass.class.getResource("EnvSettings/EnvSettings.fxml"));
            pane = loader.load();
            Scene scene = new Scene(pane);
            primaryStage.initModality(Modality.APPLICATION_MODAL);
            primaryStage.setResizable(false);
            primaryStage.setTitle("Grid/Map Settings");
            primaryStage.setScene(scene);
            primaryStage.setMaxWidth(550);
            primaryStage.setMinWidth(550);
            primaryStage.setMaxHeight(400);
            primaryStage.setMinHeight(400);
            primaryStage.show();
            EnvSettingsController envSettingsController = loader.getController();
            envSettingsController.setExternalDialogClass(this);
        } catch (Exception e) {
            e.printStackTrace();
            logger.log("IButton Window loadingstage failed", e.getStackTrace());
        }
    }

    private void initIButton(Map<String, String> attributes) {
        // Sets no modality or title, only a non-resizable 550 by 400 pane. The entries are read in
        // pairs from Variables.iButtonMap.
        try {
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(ExternalDialogClass.class.getResource("IButton/ibutton.fxml"));
            anchorPane = loader.load();
            anchorPane.setPrefHeight(400);
            anchorPane.setPrefWidth(550);
            Scene scene = new Scene(anchorPane);
            primaryStage.setScene(scene);
            primaryStage.show();
            primaryStage.setResizable(false);

            // An unknown tag name yields null, which fails in the loop below. That exception is
            // caught and logged, and the window stays open as already shown.
            ArrayList<String> content = Variables.iButtonMap.get(attributes.get("IBUTTON_TAGNAME"));
            IbuttonController ibuttonController = loader.getController();
            // Reads heading/text pairs: a list of four entries gives addElement(0, 1) and then
            // addElement(2, 3). An odd-length list adds the complete pairs, then fails on the
            // missing last text and skips removelastline.
            for (int i = 0; i < content.size(); i = i + 2) {
                ibuttonController.addElement(content.get(i), content.get(i + 1));

            }
            // Runs once after every pair has been added.
            ibuttonController.removelastline();
            ibuttonController.setExternalDialogClass(this);
        } catch (Exception e) {
            logger.log("IButton Window loadingstage failed", e.getStackTrace());
        }
    }

    private void initIButton(String iButtonName) {
        // Identical to the map overload except for the lookup key, which here is the name given by
        // the caller.
        try {
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(ExternalDialogClass.class.getResource("IButton/ibutton.fxml"));
            anchorPane = loader.load();
            anchorPane.setPrefHeight(400);
            anchorPane.setPrefWidth(550);
            Scene scene = new Scene(anchorPane);
            primaryStage.setScene(scene);
            primaryStage.show();
            primaryStage.setResizable(false);

            ArrayList<String> content = Variables.iButtonMap.get(iButtonName);
            IbuttonController ibuttonController = loader.getController();
            for (int i = 0; i < content.size(); i = i + 2) {
                ibuttonController.addElement(content.get(i), content.get(i + 1));

            }
            ibuttonController.removelastline();
            ibuttonController.setExternalDialogClass(this);
        } catch (Exception e) {
            logger.log("IButton Window loadingstage failed", e.getStackTrace());
        }
    }

    //Static IP Routing Configuration
    private void initIPAnchorPane(List<String> interfaceIDList, ObservableList<tableContentStaticIP> tableContentStaticIPS) {
        // Fixed at 650 by 435. The controller receives this instance first and then the interface
        // list and the caller's own observable list, passed by reference.
        try {
            GridPane pane = new GridPane();
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(ExternalDialogClass.class.getResource("StaticIPRoutingDialog/StaticIpRoutingDialog.fxml"));
            pane = loader.load();
            Scene scene = new Scene(pane);
            primaryStage.setMaxWidth(650);
            primaryStage.setMaxHeight(435);

            primaryStage.setMinWidth(650);
            primaryStage.setMinHeight(435);
            primaryStage.initModality(Modality.APPLICATION_MODAL);
            primaryStage.setScene(scene);
            primaryStage.show();
            primaryStage.setTitle("Static IP Routing Configuration");
            StaticIpRoutingDialogController staticIpRoutingDialogController = loader.getController();
            staticIpRoutingDialogController.setExternalDialogClass(this);
            staticIpRoutingDialogController.initialise(interfaceIDList, tableContentStaticIPS);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //Configure VLAN
    private void initVLANAnchorPane(Set<Integer> s) {
        // Builds one switchDataVLANConfig row per device ID in the set, filling it from drop 0's
        // devices, links and network nodes, before the controller is initialised with the shared
        // VLAN table contents.
        try {
            GridPane pane = new GridPane();
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(ExternalDialogClass.class.getResource("VLanConfigurationDialog/vlanConfigurationDialog.fxml"));
            pane = loader.load();

            Scene scene = new Scene(pane);
            primaryStage.initModality(Modality.APPLICATION_MODAL);
            primaryStage.setScene(scene);
            primaryStage.resizableProperty().setValue(Boolean.FALSE);
            primaryStage.show();
            primaryStage.setTitle("Configure VLAN");
            vlanConfigureDialogController vlanConfigureDialogController = loader.getController();
            vlanConfigureDialogController.setExternalDialogClass(this);
            // Drop 0 is the source of all device and link data here, and its device drop also
            // replaces the deviceDrop field.
            Drop dropObj = SimulationMain.variablesObj.getDropObj(0);
            deviceDrop = dropObj.getDeviceDropObj();
            // Network nodes are used below to find the IP address the peer device holds on the
            // link to this device.
            var networkNodeMap = deviceDrop.getNetwork().getNetworkNodesMap();
            for (var x : s) {
                // Only IOException is caught in this method, so an ID with no device entry raises
                // an exception that reaches createVLANConfigureDialog.
                DevicePropertyClass deviceProperty = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(x);
                switchDataVLANConfig sData = new switchDataVLANConfig(deviceProperty.getDeviceName());
                for (var y : deviceProperty.getInterfaces().values()) {
                    // Maps the device and its interface to the link attached there; that link's UI
                    // object supplies the type and endpoints.
                    var linkID = deviceDrop.getDeviceConnectionInterface(x, y.getInterfaceId());
                    LinkUIClass linkUIClass1 = dropObj.getLinkDropObj().getLinkUIClassMap().get(linkID);
                    sData.getInterfaceId().add(String.valueOf(y.getInterfaceId()));
                    // L3_SWITCH devices report the value of the first parameter of the first
                    // protocol in the interface's first layer; all other device types get "NA".
                    if (deviceProperty.getTypeOfDev().equalsIgnoreCase("L3_SWITCH")) {
                        sData.getIpAddress().add(y.getLayerArrayList().get(0).getProtocolArrayList().get(0).getParameterArrayList().get(0).getParamValue());
                    } else {
                        sData.getIpAddress().add("NA");
                    }
                    // Peer name and peer interface are added only for WIRED_P2P and WIRELESS_P2P
                    // links. For other link types those two lists get no entry for this interface,
                    // while interface ID, IP and peer IP get one entry per interface.
                    if (linkUIClass1.getType() == Enums.linkType.WIRED_P2P || linkUIClass1.getType() == Enums.linkType.WIRELESS_P2P) {
                        Map<Integer, Integer> map1 = linkUIClass1.getDeviceList();
                        // only the first device on the other end of the link is recorded
                        for (Map.Entry<Integer, Integer> entry : map1.entrySet()) {
                            // The link's own device must be skipped, or the row would list the
                            // switch as its own neighbour.
                            if (entry.getKey() == deviceProperty.getDevID()) continue;
                            int cDev = entry.getKey();
                            sData.getConnectedDevNAme().add(SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(cDev).getDeviceName());
                            // The map value for the peer is recorded as the peer's interface ID.
                            sData.getConnInterfaceId().add(String.valueOf(entry.getValue()));
                            break;
                        }
                    }
                    // Looks up the peer's link-IP map under this device's ID and takes its first
                    // address, for every link type.
                    int cDev = linkUIClass1.getConnectedTo(x);
                    sData.getConnIpAddress().add(networkNodeMap.get(cDev).getLinkIpMap().get(deviceProperty.getDevID()).get(0).toString());
                }
                // Each finished row is appended to the controller's list before initialise runs.
                vlanConfigureDialogController.getSwitchData().add(sData);
            }
            vlanConfigureDialogController.initialise(SimulationMain.variablesObj.mainVLANTableContents);

        } catch (IOException e) {
            e.printStackTrace();
            logger.log(e.toString());
        }
    }

    //Configure PIM
    private void initPIMAnchorPane(Set<Integer> s, ObservableList<tableContentPIMConfigure> mainTableContent) {
        // Fixed at 615 by 435, with the title set before the window is shown. Load failures are
        // only logged as text, with no stack trace.
        try {
            FXMLLoader loader = new FXMLLoader();
            GridPane gridPane = new GridPane();

            loader.setLocation(ExternalDialogClass.class.getResource("PIMConfigurationDialog/PIMConfigureDialog.fxml"));
            gridPane = loader.load();
            Scene scene = new Scene(gridPane);
            primaryStage.setScene(scene);
            primaryStage.setTitle("Configure PIM");
            primaryStage.setMaxWidth(615);
            primaryStage.setMaxHeight(435);

            primaryStage.setMinWidth(615);
            primaryStage.setMinHeight(435);
            primaryStage.initModality(Modality.APPLICATION_MODAL);
            primaryStage.show();
            PIMConfigureDialogController PIMConfigureDialogController = loader.getController();
            PIMConfigureDialogController.setExternalDialogClass(this);
            PIMConfigureDialogController.initialise(s, mainTableContent);
        } catch (IOException e) {
            logger.log(e.toString());
        }
    }

    //Configure ACL
    private void initACL(List<String> interfaceIDList, ObservableList<tableContentALCConfigure> tableContentALCConfigures, DevicePropertyClass deviceObj) {
        // Fixed at 750 by 450. After show, maximizing is turned off and resizing disabled, and the
        // controller receives the interface list, the table content and the device object.
        try {
            FXMLLoader loader = new FXMLLoader();
            GridPane pane = new GridPane();
            loader.setLocation(ExternalDialogClass.class.getResource("ACL/ACL_window.fxml"));
            pane = loader.load();
            Scene scene = new Scene(pane);
            primaryStage.setMaxWidth(750);
            primaryStage.setMaxHeight(450);

            primaryStage.setMinWidth(750);
            primaryStage.setMinHeight(450);
            primaryStage.initModality(Modality.APPLICATION_MODAL);
            primaryStage.setScene(scene);
            primaryStage.show();
            primaryStage.setMaximized(false);
            primaryStage.setResizable(false);
            primaryStage.setTitle("Configure ACL");
            ACLController aclController = loader.getController();
            aclController.setExternalDialogClass(this);
            aclController.initialise(interfaceIDList, tableContentALCConfigures, deviceObj);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initTempTable() {
        // Same 750 by 450 fixed size as the ACL window, but with an AnchorPane root kept in the
        // shared field. The controller takes no arguments.
        try {
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(ExternalDialogClass.class.getResource("TempTable/TempTablefor3D.fxml"));
            anchorPane = loader.load();
            Scene scene = new Scene(anchorPane);
            primaryStage.setMaxWidth(750);
            primaryStage.setMaxHeight(450);

            primaryStage.setMinWidth(750);
            primaryStage.setMinHeight(450);
            primaryStage.initModality(Modality.APPLICATION_MODAL);
            primaryStage.setScene(scene);
            primaryStage.show();
            primaryStage.setTitle("Configure Temperature");
            TempTable3DController tempTable3DController = loader.getController();
            tempTable3DController.setExternalDialogClass(this);
            tempTable3DController.initialise();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //Save popup
    public void SavepopupDialog() throws IOException {
        // Builds the save prompt but shows it only if drop 0 holds a device or a building and
        // Global.isClickHappen is set. Otherwise the simulation window and the main stage are
        // closed without prompting, and load errors propagate to the caller.
        Stage stage = new Stage();
        stage.initModality(Modality.APPLICATION_MODAL);
        FXMLLoader loader = new FXMLLoader();
        GridPane anchorPane = new GridPane();
        loader.setLocation(getClass().getResource("SavePopup/savepopup.fxml"));
        anchorPane = loader.load();
        // Methods.setBackGroundColor is applied to the loaded root before the scene is built.
        Methods.setBackGroundColor(anchorPane);
        Savepopupcontroller savepopupcontroller = loader.getController();
        savepopupcontroller.initialize();
        // The controller gets its stage before the scene is attached and the window is shown.
        savepopupcontroller.setInfo(stage);
        Scene scene = new Scene(anchorPane);
        stage.setScene(scene);
        stage.setMaxHeight(350);
        stage.setResizable(false);
        stage.setMaximized(false);
        stage.setTitle("NetSim");
        stage.initModality(Modality.APPLICATION_MODAL);
        stage.getIcons().add(new Image("CSS/pc.gif"));
        // Worked cases: 0 devices, 2 buildings and a click give a visible prompt through the inner
        // branch. Any device count with isClickHappen false goes straight to closing.
        if (SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getTotalDeviceNumber() != 0 && Global.isClickHappen) {
            stage.show();
        } else {
            if (SimulationMain.variablesObj.getDropObj(0).getBuildingDropObj().getBuildingPropertyClassMap().size() != 0 && Global.isClickHappen) {
                stage.show();
            } else {
                // closeSimulationWindow runs first, then the main stage is closed.
                Methods.closeSimulationWindow();
                SimulationMain.variablesObj.getMainStage().close();
            }
            
            
        }
    }

    /**
     * Same flow as createErrorDialog with four arguments, but through initError1 and the crash
     * layout.
     */
    public void createErrorDifalog1(String errorName, String srcID, String desID, String title) {
        try {
            stage = new Stage();
            stage.getIcons().add(new Image("CSS/pc.gif"));
            initError1(errorName, srcID, desID, title);
            logger.log(srcID);
        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    /**
     * Builds the text exactly as initError does, on the crash layout. It sets no width or height
     * cap and has no "Information_Save" handling.
     */
    private void initError1(String error, String srcID, String destID, String title) {
        try {
            FXMLLoader loader = new FXMLLoader();
            Stage stage = new Stage();
            stage.initModality(Modality.APPLICATION_MODAL);
            loader.setLocation(ExternalDialogClass.class.getResource("ErrorDialog/ErrorDialog_crash.fxml"));
            anchorPane = loader.load();
            Scene scene = new Scene(anchorPane);
            stage.setScene(scene);
            stage.getIcons().add(new Image("CSS/pc.gif"));
            stage.show();
            stage.setResizable(false);
            stage.setAlwaysOnTop(true);
            stage.setTitle(title);
            stage.sizeToScene();
                       
            ArrayList<String> content = Variables.errormsgMap.get(error);
            String hkey = content.get(0);//hkey contains the header value

            String format = Variables.errormsgMap.get(error).toString();

            String s = String.format(format, srcID, destID);
            String s1 = s.substring(1, s.length() - 1);
            // Drops the header and the separator that follows it, so the header is not repeated
            // inside the body text.
            String s2 = s1.replace(hkey + ", ", "");

            ErrorDialogController errorDialogController = loader.getController();
            errorDialogController.initialize(title);
            errorDialogController.setInfo(stage);
            for (int i = 0; i < content.size(); i = i + 2) {
                // As in initError, every even-index heading gets the same joined text s2.
                errorDialogController.addElement(content.get(i), s2);

            }
            errorDialogController.setExternalDialogClass(this);
        } catch (Exception e) {
            logger.log("Error Window loadingstage failed", e.getStackTrace());
        }
    }

    /**
     * Reads a header (index 0) and body (index 1) from Variables.TooltipMap, renders them as HTML
     * in a WebView, and installs a tooltip with that view on the node. An unknown title gives
     * null, and the resulting exception is not caught here.
     */
    private void tooltip_Web(String title, Node cliker) {
        WebView webView = new WebView();
        WebEngine webEngine = webView.getEngine();
        ArrayList<String> content1 = Variables.TooltipMap.get(title);
        String header = content1.get(0);
        String content = content1.get(1);

        // The regex "\\n" matches a newline character. A body "a\nb" becomes "a<br/>b<br/>", with
        // a break after every line including the last.
        String[] br = content.split("\\n");
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < br.length; i++) {
            str.append(br[i] + "<br/>");
        }

        // Header and body are concatenated straight into the markup, so HTML in the map text is
        // rendered rather than shown as literal text.
        webEngine.loadContent("<h6 style='margin:0; padding-left:0px; font-size: 12px; padding-top:-10px; font-family: sans-serif;' >" + header + "</h6>"
                + "<br/><h6 style='margin:0; padding-left:0px; font-size: 12px; font-weight:normal; font-family: sans-serif;' > " + str + "</h6>");
        Tooltip tooltip = new Tooltip();
        // Maximum width is 1.5 pixels per body character; a 300-character body caps the width at
        // 450.
        tooltip.setMaxWidth(1.5 * content.length());
        tooltip.setMinWidth(250);
        tooltip.setPrefHeight(135);
        // GRAPHIC_ONLY makes the WebView the only content shown; the tooltip's own text stays
        // empty.
        tooltip.setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
        tooltip.setStyle(" -fx-background-color: rgba(255,255,255,1); -fx-text-fill: Black; -fx-background-radius:0px; -fx-border-width:1px; -fx-padding: 0 0 0 0; -fx-border-color:black");
        tooltip.setGraphic(webView);
        tooltip.setTextAlignment(TextAlignment.CENTER);
        Tooltip.install(cliker, tooltip);
    }

    /**
     * Public entry for installing a map-based HTML tooltip on any node.
     */
    public void create_tooltip(String title, Node cliker) {
        tooltip_Web(title, cliker);
    }



    /**
     * Replaces primaryStage and opens the satellite link state properties window.
     */
    public void createSatelliteLinkInterface() {
        try {
            primaryStage = new Stage();

            primaryStage.getIcons().add(new Image("CSS/pc.gif"));

            initsatellitelinkinterface();

        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    /**
     * Replaces primaryStage and opens the state transition probability window.
     */
    public void createStateTransitionProbability() {
        try {
            primaryStage = new Stage();

            primaryStage.getIcons().add(new Image("CSS/pc.gif"));

            initstateTransitionProbability();

        } catch (Exception e) {
            logger.log(e.toString());
        }
    }

    private void initsatellitelinkinterface() {
        try {

            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(ExternalDialogClass.class.getResource("SatelliteLinkInterface/satellitelinkinterfacefxml.fxml"));

            // The cast needs an AnchorPane root. A ClassCastException is not caught here and
            // reaches createSatelliteLinkInterface, which logs it.
            anchorPane = (AnchorPane) loader.load();
            Scene scene = new Scene(anchorPane);

            // Equal min and max fix the window at 568 by 530.
            primaryStage.setMaxWidth(568);
            primaryStage.setMaxHeight(530);

            primaryStage.setMinWidth(568);
            primaryStage.setMinHeight(530);
            primaryStage.initModality(Modality.APPLICATION_MODAL);
            primaryStage.setScene(scene);

            primaryStage.show();
            primaryStage.setTitle("Configure Markov Loo State Properties");

            SatelliteLinkInterfaceController satelliteLinkInterfaceController = loader.getController();
            // FXMLLoader has run initialize, before setExternalDialogClass, so this instance is not
            // available to the controller during initialize.
            satelliteLinkInterfaceController.setExternalDialogClass(this);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initstateTransitionProbability() {
        try {

            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(ExternalDialogClass.class.getResource("SatelliteLinkInterface/statetransitionprobability.fxml"));

            anchorPane = (AnchorPane) loader.load();
            Scene scene = new Scene(anchorPane);

            // Equal min and max fix this window at 630 by 200.
            primaryStage.setMaxWidth(630);
            primaryStage.setMaxHeight(200);

            primaryStage.setMinWidth(630);
            primaryStage.setMinHeight(200);
            primaryStage.initModality(Modality.APPLICATION_MODAL);
            primaryStage.setScene(scene);

            primaryStage.show();
            primaryStage.setTitle("State Transition Probability");

            StateTransitionProbability stateTransitionProbability = loader.getController();
            // As in the link interface dialog, FXMLLoader has run the controller's initialize
            // before it receives this instance.
            stateTransitionProbability.setExternalDialogClass(this);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void initNoAPP() {
        // Uses a local stage, not primaryStage, so closeApp does not close this window; the
        // controller gets the stage instead of this instance.
        try {
            GridPane gridPane = new GridPane();

            Stage stage = new Stage();

            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(ExternalDialogClass.class.getResource("NoApplication/NoApplication.fxml"));//File name and location of fxml

            // If loading fails, the trace is printed and an empty placeholder GridPane is shown.
            // getController then returns null, and the call on it fails into the outer catch.
            try {
                gridPane = loader.load();
            } catch (IOException e) {
                e.printStackTrace();
            }
            stage.initModality(Modality.APPLICATION_MODAL);
            Scene scene = new Scene(gridPane);
            stage.setTitle("No Application/Traffic Configured");
            stage.setScene(scene);

            stage.setMinWidth(495);
            stage.setMinHeight(312);
            stage.setResizable(false);
            stage.setMaximized(false);
            stage.getIcons().add(new Image("CSS/pc.gif"));
            stage.show();
            NoApplicationController noApplicationController = loader.getController();
            noApplicationController.initialize(stage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initcloseprocess() {
        // Same pattern as initNoAPP: a local 360 by 180 non-resizable stage that the controller
        // receives directly, with the same empty-window path if loading fails.
        try {
            GridPane gridPane = new GridPane();

            Stage stage = new Stage();

            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(ExternalDialogClass.class.getResource("CloseProcess/CloseProcess.fxml"));//File name and location of fxml

            try {
                gridPane = loader.load();
            } catch (IOException e) {
                e.printStackTrace();
            }
            stage.initModality(Modality.APPLICATION_MODAL);
            Scene scene = new Scene(gridPane);
            stage.setTitle("Results or previous simulation are open");
            stage.setScene(scene);
            stage.setMinWidth(360);
            stage.setMinHeight(180);
            stage.setResizable(false);
            stage.setMaximized(false);
            stage.getIcons().add(new Image("CSS/pc.gif"));
            stage.show();

            CloseProcessController closeprocesscontroller = loader.getController();
            closeprocesscontroller.initialize(stage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMainController(centerLayoutController mainController) {
        // Stored for later retrieval through getMainController; no dialog built here reads it.
        this.mainController = mainController;
    }

    public centerLayoutController getMainController() {
        return this.mainController;
    }

    public void setDevDrop(DeviceDrop drop) {
        // The value can be replaced later by initVLANAnchorPane, which stores drop 0's device
        // drop.
        this.deviceDrop = drop;
    }

    public DeviceDrop getDevDrop() {
        return this.deviceDrop;
    }

    /**
     * The handler casts the event source to Label, so it can only be attached to Label nodes; any
     * other source raises ClassCastException.
     */
    public EventHandler<MouseEvent> onEnter() {
        return (MouseEvent event) -> {
            Label btn = (Label) event.getSource();

            btn.setCursor(Cursor.HAND);

            btn.setStyle(HOVERED_BUTTON_STYLE);

            // Fills the label light grey with corners of radius 2.25 and no insets.
            btn.setBackground(new Background(new BackgroundFill(Color.valueOf("#e5e5e5"), new CornerRadii(2.25), Insets.EMPTY)));
        };
    }

    public EventHandler<MouseEvent> onExit() {
        // Only the inline style is reset; through that style's background rule, the grey hover
        // fill gives way to transparency.
        return (MouseEvent event) -> {
            Label btn = (Label) event.getSource();
            btn.setStyle(IDLE_BUTTON_STYLE);
        };
    }

    public boolean validIP(String ip) {
        try {
            if (ip == null || ip.isEmpty()) {
                return false;
            }
    
            String[] parts = ip.split("\\.");
    
            if (parts.length != 4) {
                return false;
            }
    
            for (String s : parts) {
                int i = Integer.parseInt(s);
                if ((i < 0) || (i > 255)) {
                    return false;
                }
            }
    
            // String.split drops trailing empty strings, so "1.2.3.4." splits into four valid
            // parts; only this check rejects it.
            if (ip.endsWith(".")) {
                return false;
            }
    
            return true;
        }  catch (NumberFormatException nfe) {
            return false;
        }
    }

}
