/*
 * Lets the user choose whether dynamic metric plotting is on and which applications and links it
 * covers. fillData reads the current choices from the shared trace data into per-ID status maps,
 * and getPane builds one scrolling checkbox list per kind that edits those maps in place. The
 * accept handler then writes the maps back as "TRUE" or "FALSE" strings. The two list panes share
 * one slot in baseAnchorPane and are swapped by the Application and Link buttons.
 * setExternalDialogClass must be called before any button is pressed, because the handlers close
 * the window through it.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.DynamicMetrics;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.UIElement.Elements.NSCheckBox;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.fxml.FXML;
import javafx.geometry.Insets;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;

public class dynamicMetricsController {
    @FXML
    private AnchorPane baseAnchorPane;
    @FXML
    private JFXButton appButton;
    @FXML
    private JFXButton linkButton;
    @FXML
    private JFXButton accButton;
    @FXML
    private JFXButton cancelButton;
    @FXML
    private AnchorPane mainAnchor;
    private ExternalDialogClass externalDialogClass;

    /**
     * These lists hold the IDs in map key order, which fixes the order of the checkboxes. The
     * status maps below hold each ID's current selection and are what the accept handler saves.
     */
    private ArrayList<Integer> appData = new ArrayList<>();
    private ArrayList<Integer> linkData = new ArrayList<>();
    private Map<Integer,Boolean> appDataStatus = new HashMap<>();
    private Map<Integer,Boolean> linkDataStatus = new HashMap<>();

    /**
     * The box is built with Global.plots as it stands when the controller is created, so it shows
     * the plotting state at that moment.
     */
    private NSCheckBox checkBox = new NSCheckBox("", Global.plots);

    public void initialise(boolean isCheckbox) {
        checkBox.setLayoutX(15.0);
        checkBox.setLayoutY(18.0);
        checkBox.setPrefHeight(25.0);
        checkBox.setPrefWidth(0);
        fillData();
        // With isCheckbox set, Global.plots follows the box live, so Cancel does not undo a
        // toggle. Otherwise Global.plots is set only on accept.
        if(isCheckbox){
            Global.plots = checkBox.isSelected();
            checkBox.setOnAction(event -> Global.plots = checkBox.isSelected());
        }
        baseAnchorPane.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
        mainAnchor.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
        AnchorPane appPane = getPane("Application", appData, appDataStatus);
        appPane.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
        baseAnchorPane.getChildren().add(appPane);
        mainAnchor.getChildren().add(checkBox);

        // set(0, ...) replaces the first child of baseAnchorPane. That child is the Application
        // pane when baseAnchorPane held no children before the pane was added.
        appButton.setOnAction(event -> baseAnchorPane.getChildren().set(0, appPane));
        AnchorPane linkPane = getPane("Link", linkData, linkDataStatus);
        linkPane.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));

        linkButton.setOnAction(event -> baseAnchorPane.getChildren().set(0, linkPane));

        accButton.setOnAction(event -> {
            Global.plots = checkBox.isSelected();
            if (Global.plots) {
                Global.isPlotEnabled = true;

                // Old numeric entries are cleared before the rewrite: i counts up from 1 and
                // removes key i when it is present, until as many keys are gone as the map held.
                // For example, with keys "1" and "3": i=1 removes one (count 1), i=2 misses, and
                // i=3 removes one (count 2), so the loop ends. A "" key ends the sweep after the
                // current step.
                if(SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Application").size()>0) {
                    int i = 1;
                    int count = 0;
                    int size = SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Application").size();
                    while (count < size) {
                        if (SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Application").containsKey(String.valueOf(i))) {
                            SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Application").remove(String.valueOf(i));
                            count++;
                        }
                        if (SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Application").containsKey(""))
                            break;
                        i++;
                    }
                }
                // The same sweep runs for the Link entries.
                if(SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Link").size()>0) {
                    int i = 1;
                    int count = 0;
                    int size = SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Link").size();
                    while (count < size) {
                        if (SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Link").containsKey(String.valueOf(i))) {
                            SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Link").remove(String.valueOf(i));
                            count++;
                        }
                        if (SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Link").containsKey(""))
                            break;
                        i++;
                    }
                }

                SimulationMain.variablesObj.dynamicMetricEnabled.setValue(true);
                SimulationMain.variablesObj.getToolbarObj().dynamicMatricsBackGround(true);
                // Every listed ID is written back, including unchecked ones, so a stored "FALSE"
                // survives and fillData can restore it next time.
                for(Map.Entry<Integer,Boolean> entry : appDataStatus.entrySet()){
                    if(entry.getValue())
                        SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Application").put(String.valueOf(entry.getKey()),"TRUE");
                    else
                        SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Application").put(String.valueOf(entry.getKey()),"FALSE");
                }
                for(Map.Entry<Integer,Boolean> entry : linkDataStatus.entrySet()){
                    if(entry.getValue())
                        SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Link").put(String.valueOf(entry.getKey()),"TRUE");
                    else
                        SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Link").put(String.valueOf(entry.getKey()),"FALSE");
                }
            }
            else {
                // Turning plots off only clears the flags and the toolbar highlight. The stored
                // per-ID choices are left as they were.
                Global.isPlotEnabled = false;
                SimulationMain.variablesObj.dynamicMetricEnabled.setValue(false);
                SimulationMain.variablesObj.getToolbarObj().dynamicMatricsBackGround(false);
                externalDialogClass.closeApp();
            }
            externalDialogClass.closeApp();
            // This flag is set on both accept paths, but not on Cancel.
            Global.isClickHappen = true;
        });

        // Cancel closes the window without touching the trace data or the enabled flags.
        cancelButton.setOnAction(event -> externalDialogClass.closeApp());
    }

    private void fillData() {
        for(Integer i: SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().keySet()){
            appData.add(i);
            // An ID with no stored entry counts as selected, so new applications start checked. A
            // stored value is selected only if it equals TRUE, ignoring case.
            if(SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Application").get(String.valueOf(i))==null)
                appDataStatus.put(i, true);
            else
                appDataStatus.put(i,"TRUE".equalsIgnoreCase(SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Application").get(String.valueOf(i))));
        }
        // Links come from the first drop object's link map, and a missing trace entry likewise
        // defaults to selected.
        for(Integer i : SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().getLinkUIClassMap().keySet()) {
            linkData.add(i);
            if(SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Link").get(String.valueOf(i))==null)
                linkDataStatus.put(i, true);
            else
                linkDataStatus.put(i,"TRUE".equalsIgnoreCase(SimulationMain.variablesObj.getDynamicMetric().getTraceData().get("Link").get(String.valueOf(i))));
        }
        boolean flag_enable = false;
    }

    /**
     * Builds a 300x350 pane holding a scroll pane. Its VBox lists an All box and then one box per
     * ID in data, labelled like " LinkID_4".
     */
    private AnchorPane getPane(String whichPane, ArrayList<Integer> data, Map<Integer,Boolean> dataStatus){
        AnchorPane anchorPane = new AnchorPane();
        anchorPane.setPrefWidth(300);
        anchorPane.setPrefHeight(350);
        ScrollPane scrollPane = new ScrollPane();
        scrollPane.setPrefHeight(350);
        scrollPane.setFitToWidth(true);
        scrollPane.setFitToHeight(true);
        anchorPane.getChildren().add(scrollPane);
        VBox vBox = new VBox(5);
        vBox.setBackground(new Background(new BackgroundFill(Color.WHITE,CornerRadii.EMPTY, Insets.EMPTY)));
        vBox.setPadding(new Insets(10,10,10,20));
        scrollPane.setContent(vBox);
        // Relays the "All" box to every item box. Checking All selects every item and unchecking
        // All clears every item. Both start unchecked when any item is unchecked, so that the
        // items keep their own state.
        BooleanProperty booleanProperty = new SimpleBooleanProperty(!dataStatus.containsValue(false));
        // The All box starts checked only when no item is unchecked, which includes an empty list.
        NSCheckBox allCheckBox = new NSCheckBox("  All "+whichPane+"s",booleanProperty.getValue());
        allCheckBox.setPrefWidth(265);
        allCheckBox.setPrefHeight(30);
        allCheckBox.selectedProperty().addListener((observable) -> {
            booleanProperty.setValue(allCheckBox.isSelected());
        });
        vBox.getChildren().add(allCheckBox);
        for(Integer i: data){
            NSCheckBox jfxCheckBox = new NSCheckBox(" " +whichPane + "ID_"+i, dataStatus.get(i));
            jfxCheckBox.setPrefWidth(265);
            jfxCheckBox.setPrefHeight(30);
            booleanProperty.addListener(observable -> {
                if(booleanProperty.getValue())
                    jfxCheckBox.setSelected(booleanProperty.getValue());
                else
                    jfxCheckBox.setSelected(false);
            });
            // Writes into the map passed in, which is the controller's own status map, so the
            // accept handler sees every change. Unchecking an item does not uncheck All.
            jfxCheckBox.selectedProperty().addListener((observable) -> {
                Boolean b = dataStatus.put(i,jfxCheckBox.isSelected());
            });
            vBox.getChildren().add(jfxCheckBox);
        }
        return anchorPane;
    }

    public void setExternalDialogClass(ExternalDialogClass externalDialogClass) {
        this.externalDialogClass = externalDialogClass;
    }

}
