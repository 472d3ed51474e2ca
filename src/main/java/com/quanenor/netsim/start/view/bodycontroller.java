package com.quanenor.netsim.start.view;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.Xml.Variable;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.start.view.components.Open.OpenController_new;
import com.quanenor.netsim.view.Client;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.geometry.Rectangle2D;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

/**
 * Controller of body2.fxml, the home screen: a menu on the left and the page it opens in the
 * middle grid. Opens with the New page.
 */
public class bodycontroller {

    @FXML
    private VBox menu;
    @FXML
    private GridPane centerpane;
    @FXML
    private JFXButton newbutton, openbutton, examplesbutton, settingsbutton, licinfobutton,
            licensebutton, helpbutton, programmingbutton, analyticsbutton, exitbutton;

    @FXML
    void initialize() {
        newbutton.setOnAction(event -> newAction());
        openbutton.setOnAction(event -> openAction());
        examplesbutton.setOnAction(event -> loadConfig());
        settingsbutton.setOnAction(event -> loadPage("components/setting.fxml"));
        licinfobutton.setOnAction(event -> loadPage("components/licinfo.fxml"));
        licensebutton.setOnAction(event -> loadPage("components/licenseaggrement.fxml"));
        helpbutton.setOnAction(event -> loadPage("components/help.fxml"));
        programmingbutton.setOnAction(event -> Client.fngetClientObject().fnCallProgrammingWindow());
        analyticsbutton.setOnAction(event -> Client.fngetClientObject().fncall_AnalyticsWindow());
    }

    /**
     * Sizes of the home screen that the pages read: the middle grid gets the screen width left
     * of the menu.
     */
    public void setWidth() {
        Rectangle2D bounds = Screen.getPrimary().getVisualBounds();
        NativePath.windowsize = bounds.getWidth();
        NativePath.firstwidth = menu.getPrefWidth();
        NativePath.middlegridsize = bounds.getWidth() - menu.getPrefWidth();
        NativePath.middlegridheight = bounds.getHeight();
        newAction();
    }

    /**
     * Exit closes the home stage as its close button does, through the stage's close handler.
     */
    public void fn_exitButtonAction(Stage stage) {
        exitbutton.setOnAction(event -> stage.fireEvent(new WindowEvent(stage, WindowEvent.WINDOW_CLOSE_REQUEST)));
    }

    /** The network tiles of a new simulation. */
    public void newAction() {
        loadPage("components/new1.fxml");
    }

    /** The experiments of the current workspace. */
    public void openAction() {
        loadPage("components/Open/opennew.fxml");
    }

    /**
     * The examples of Sample_Configuration.xml. An entry with a PATH (relative to the install
     * folder) opens that configuration of network NETWORK in the Simulation module, after the
     * licence check of an experiment's open.
     */
    public void loadConfig() {
        VBox page = new VBox(8);
        page.setPadding(new Insets(20));
        page.getChildren().add(new Label("Examples"));
        if (Variable.loadXml != null) {
            addExamples(page, Variable.loadXml);
        }
        show(page);
    }

    private void addExamples(VBox page, List<xmlNode> nodes) {
        for (xmlNode node : nodes) {
            String path = node.getAttributes().get("PATH");
            if (path != null) {
                Hyperlink link = new Hyperlink(node.getAttributes().get("NAME"));
                String config = NativePath.szInstallDirPath + path.replace("/", File.separator);
                link.setOnAction(event -> OpenController_new.openExperiment(config, node.getAttributes().get("NETWORK")));
                page.getChildren().add(link);
            } else if (node.getAttributes().get("NAME") != null) {
                page.getChildren().add(new Label(node.getAttributes().get("NAME")));
            }
            addExamples(page, node.getSubList());
        }
    }

    private void loadPage(String fxml) {
        try {
            FXMLLoader loader = new FXMLLoader(bodycontroller.class.getResource(fxml));
            show(loader.load());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void show(javafx.scene.Node page) {
        centerpane.getChildren().setAll(page);
    }
}
