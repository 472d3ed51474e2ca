/*
 * Runs the environment settings dialog, where the user chooses a grid view or a map view for the
 * network before the simulation starts. initialize sets up the radio buttons, key filters,
 * starting field values and button handlers from the Global statics. On a primary-button press,
 * the accept handler resets trace and metric state, validates the chosen view's fields and writes
 * Global.gridSize, zoomLevel, mapCentre and viewType_2. It then initializes the main tab and
 * closes the dialog. setExternalDialogClass must be called before cancel or a successful accept,
 * because both close the dialog through that field.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.EnvSettings;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXRadioButton;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.OtherWindow.FastConfig.OpenDialogController;

import java.io.File;

import javafx.beans.InvalidationListener;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.Cursor;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;
import javafx.scene.text.TextAlignment;
import javafx.util.Pair;

public class EnvSettingsController {
    @FXML
    private TextField gridLengthField;
    @FXML
    private JFXButton acceptBut, defBut, cancelbutton;
    @FXML
    private TextField latField, longField, zoomField;
    @FXML
    private Label gridErrorMessage, mapErrorMessage, contentlabel;
    @FXML
    private AnchorPane gridPane;
    @FXML
    private JFXRadioButton gridradiobutton, mapradiobutton;
    @FXML
    private Label latlabel, longlabel, zoomlabel, gridrangetext;
    /**
     * Dialog wrapper set by setExternalDialogClass. Cancel and successful accepts call closeApp on
     * it, so it stays null until that setter runs.
     */
    private ExternalDialogClass externalDialogClass;

    @FXML
    private void initialize() {
        contentlabel.setText("NetSim provides options to create a network on a grid or on a map. Choose an option prior to placing the first device. The option cannot be changed once a device has been placed.");
        contentlabel.setTextAlignment(TextAlignment.JUSTIFY);
        latlabel.setText("Latitude (-90° to  90°)");
        longlabel.setText("Longitude (-180° to  180°)");
        // The shared toggle group lets only one of grid or map be selected. Grid starts selected,
        // which is why the three map fields start disabled.
        ToggleGroup toggleGroup = new ToggleGroup();
        gridradiobutton.setToggleGroup(toggleGroup);
        mapradiobutton.setToggleGroup(toggleGroup);
        gridradiobutton.setSelected(true);
        gridradiobutton.setOnMouseEntered(e -> gridradiobutton.setCursor(Cursor.HAND));
        mapradiobutton.setOnMouseEntered(e -> mapradiobutton.setCursor(Cursor.HAND));
        latField.setDisable(true);
        longField.setDisable(true);
        zoomField.setDisable(true);
        // Key filters run before the typed character is inserted, and consuming the event drops
        // that character.
        latField.addEventFilter(KeyEvent.KEY_TYPED, nagetiveFloat());
        longField.addEventFilter(KeyEvent.KEY_TYPED, nagetiveFloat());

        // The minimum shown here matches the check in the accept handler: 100 for UWAN and 10 for
        // every other network.
        if (Global.networkName.equalsIgnoreCase("UWAN")) {
            gridrangetext.setText("Grid length (100m to 1000000m)");
        } else {
            gridrangetext.setText("Grid length (10m to 1000000m)");
        }
        // For these network names the map option is disabled, so only the grid view can be chosen.
        if (Global.networkName.equalsIgnoreCase("CSMA_CD") ||
                Global.networkName.equalsIgnoreCase("GSM") ||
                Global.networkName.equalsIgnoreCase("CDMA") ||
                Global.networkName.equalsIgnoreCase("Pure_Aloha") ||
                Global.networkName.equalsIgnoreCase("Slotted_Aloha") ||
                Global.networkName.equalsIgnoreCase("Token_Ring") ||
                Global.networkName.equalsIgnoreCase("Token_Bus") ||
                Global.networkName.equalsIgnoreCase("UWAN") ||
                Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks")) {
            mapradiobutton.setDisable(true);
            latlabel.setDisable(true);
            longlabel.setDisable(true);
            zoomlabel.setDisable(true);
        }

        // Selecting grid disables the map fields, refills them with 13.0, 77.5 and 6, and removes
        // the map error label. Deselecting grid refills the grid field with
        // Global.defaultGridLength. Enabling and disabling the grid field itself is left to the
        // map listener.
        gridradiobutton.selectedProperty().addListener((InvalidationListener) e -> {
            if (gridradiobutton.isSelected()) {
                mapradiobutton.setSelected(false);
                latField.setDisable(true);
                longField.setDisable(true);
                zoomField.setDisable(true);
                latField.setText("13.0");
                longField.setText("77.5");
                zoomField.setText("6");
                gridPane.getChildren().remove(mapErrorMessage);
            } else {
                mapradiobutton.setSelected(true);
                gridLengthField.setText(String.valueOf(Global.defaultGridLength));
                gridPane.getChildren().remove(gridErrorMessage);
            }
        });

        // Selecting map enables the latitude, longitude and zoom fields and disables the grid
        // length field; deselecting map enables the grid field again.
        mapradiobutton.selectedProperty().addListener((InvalidationListener) e -> {
            if (mapradiobutton.isSelected()) {
                gridradiobutton.setSelected(false);
                gridLengthField.setDisable(true);
                latField.setDisable(false);
                longField.setDisable(false);
                zoomField.setDisable(false);
            } else {
                gridradiobutton.setSelected(true);
                gridLengthField.setDisable(false);
            }
        });

        // Both error labels are taken out of the pane at start and are not added back anywhere in
        // this controller.
        gridPane.getChildren().remove(gridErrorMessage);
        gridPane.getChildren().remove(mapErrorMessage);
        // Fields are filled from the current Global values, so reopening the dialog shows the last
        // accepted settings.
        gridLengthField.setText(String.valueOf(Global.gridSize));
        // The grid length is rechecked on every text change through
        // OpenDialogController.integerValidation1, with bounds 0 and 1000000.
        gridLengthField.textProperty().addListener((ov, oldValue, newValue) -> OpenDialogController.integerValidation1(gridLengthField, 0, 1000000));
        // Zoom accepts only digits, and only when the resulting value stays at most 15.
        zoomField.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(15));
        latField.setText(String.valueOf(Global.mapCentre.getKey()));
        // zoomLevel is stored as zoom divided by 6, so it is multiplied back here; for example, a
        // zoomLevel of 1.0 shows as "6.0". setText bypasses the key filter, so the dot is allowed
        // here.
        zoomField.setText(String.valueOf((Global.zoomLevel * 6)));
        longField.setText(String.valueOf(Global.mapCentre.getValue()));

        // Resets the grid field to defaultGridLength, or to the current gridSize when the default
        // is 0. It then writes 500 into Global.gridSize at once, without waiting for accept, and
        // resets the map fields to 13, 77.5 and 6.
        defBut.setOnMouseClicked(event -> {
            if (Global.defaultGridLength == 0) {
                gridLengthField.setText(String.valueOf(Global.gridSize));
            } else {
                gridLengthField.setText(String.valueOf(Global.defaultGridLength));
            }
            Global.gridSize = 500;
            latField.setText("13");
            longField.setText("77.5");
            zoomField.setText("6");

        });
        // Closes the dialog without touching the view settings in Global.
        cancelbutton.setOnAction(event -> {
            externalDialogClass.closeApp();
        });
        //To decide the viewtype before the network scenario starts
        acceptBut.addEventFilter(MouseEvent.MOUSE_PRESSED, e -> {
            // Handled as a MOUSE_PRESSED filter, so it runs on the press of the primary button,
            // before the button's own action handlers.
            if (e.isPrimaryButtonDown()) {
                // Every accept press first resets the run time to 100, disables the animation and
                // metric buttons and clears the application property map. These resets stay in
                // effect even if validation below fails and the dialog stays open.
                Global.rumSimTime = 100.0;
                SimulationMain.variablesObj.getToolbarObj().AnimationButtonDisable(true);
                SimulationMain.variablesObj.getToolbarObj().MetricButtonDisable(true);
                SimulationMain.variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().clear();

                /*Packet trace initially false*/
                SimulationMain.variablesObj.getToolbarObj().packetTraceBackGround(false);
                Global.packetTrace = true;

                SimulationMain.variablesObj.packetTraceEnabled.setValue(false);
                // Removes any packet trace CSV left in the temp directory; the result of delete is
                // not checked.
                File file = new File(Global.tempDir + File.separator + "Packet Trace.csv");
                if (file.exists()) file.delete();
                /*Event trace initially false*/
                Global.eventTrace = true;
                SimulationMain.variablesObj.eventTraceEnabled.setValue(false);
                // Same cleanup for the event trace CSV.
                File file1 = new File(Global.tempDir + File.separator + "Event Trace.csv");
                if (file1.exists()) file1.delete();
                /*Dynamic metrics initially false*/
                SimulationMain.variablesObj.getToolbarObj().dynamicMatricsBackGround(false);
                Global.plots = true;
                SimulationMain.variablesObj.dynamicMetricEnabled.setValue(false);
                // Set before validation, so it is already true when an error dialog follows.
                Global.envAcceptStatus = true;
                if (gridradiobutton.isSelected()) {
                    // Grid view always uses a zoom level of 1.0.
                    Global.zoomLevel = 1.0;
                    Global.viewType_2 = Enums.viewType.Grid;
                    // An empty grid field shows an error dialog from a new local
                    // ExternalDialogClass, which shadows the field, and returns with this dialog
                    // still open.
                    if (gridLengthField.getText() == null || gridLengthField.getText().equalsIgnoreCase("")) {
                        ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                        externalDialogClass.createErrorDialog("CORRECT_GRID_PARAMETERS", "Error");
                        return;
                    } else {
                        // The grid size is stored before the minimum check below, so a value under
                        // the minimum is kept in Global.gridSize even though the dialog stays open.
                        Global.gridSize = Integer.parseInt(gridLengthField.getText());
                    }
                    // Worked case: for UWAN, a length of 50 shows the error and keeps the dialog
                    // open, while 150 initializes the main tab and closes the dialog.
                    if (Integer.parseInt(gridLengthField.getText()) < (Global.networkName.equalsIgnoreCase("UWAN") ? 100 : 10)) {
                        ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                        externalDialogClass.createErrorDialog("CORRECT_GRID_PARAMETERS", "Error");
                        return;
                    } else {
                        SimulationMain.variablesObj.getMainTabObj().initialized();
                        externalDialogClass.closeApp();
                    }
                } else if (mapradiobutton.isSelected()) {
                    // Number format errors from the parses below land in the catch block, which
                    // prints the stack trace and shows the map error dialog.
                    try {
                        if (latField.getText().isEmpty() || longField.getText().isEmpty() || zoomField.getText().isEmpty()) {
                            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                            externalDialogClass.createErrorDialog("CORRECT_MAP_PARAMETERS", "Error");
                            return;
                        } else {
                            double lat = Double.parseDouble(latField.getText());
                            double lon = Double.parseDouble(longField.getText());
                            double zoom = Double.parseDouble(zoomField.getText());
                            // Valid ranges are latitude -90 to 90, longitude -180 to 180 and zoom
                            // 2 to 15. The key filter only caps zoom at 15, so the lower bound of
                            // 2 is enforced only here.
                            if (lat < -90 || lat > 90 || lon < -180 || lon > 180 || zoom < 2 || zoom > 15) {
                                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                                externalDialogClass.createErrorDialog("CORRECT_MAP_PARAMETERS", "Error");
                                return;
                            } else {
                                Global.viewType_2 = Enums.viewType.Map;
                                // Zoom is scaled so that 6 maps to 1.0; 15 becomes 2.5 and 2
                                // becomes about 0.333.
                                Global.zoomLevel = zoom / 6.0;
                                // The map centre is stored as (latitude, longitude); initialize
                                // reads it back with getKey and getValue.
                                Global.mapCentre = new Pair<>(lat, lon);
                                SimulationMain.variablesObj.getMainTabObj().initialized();
                                externalDialogClass.closeApp();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                        externalDialogClass.createErrorDialog("CORRECT_MAP_PARAMETERS", "Error");
                    }
                }
            }
        });
        // Borders are applied last, after all field values and listeners are set.
        setBorder();
    }

    public void setExternalDialogClass(ExternalDialogClass externalDialogClass) {
        this.externalDialogClass = externalDialogClass;
    }

    /**
     * Gives all four input fields the same gray, solid, square-cornered border of default width.
     */
    public void setBorder() {
        gridLengthField.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        latField.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        longField.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
        zoomField.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT)));
    }

    /**
     * @return key filter allowing digits, '.' and a leading '-'
     */

    private EventHandler<KeyEvent> nagetiveFloat() {
        // Used by the latitude and longitude fields. Because it reads the field from the event
        // source, one handler shape serves both fields.
        return e -> {
            TextField textField = (TextField) e.getSource();
            // When the whole text is selected, the field is cleared first so the typed character
            // replaces it. An empty field also matches here, since both lengths are 0.
            if (textField.getSelectedText().length() == textField.getText().length()) {
                textField.setText("");
            }
            // Text already longer than 5 characters takes no more input, so the field holds at
            // most 6 characters; for example, after "-12.34" the next key is dropped.
            if (textField.getText().length() > 5) {
                e.consume();
            } else if (e.getCharacter().matches("-")) {
                if (textField.getText().length() == 0) {
                    textField.setText("");
                } else {
                    e.consume();
                }
            } else if (!e.getCharacter().matches("[0-9.]")) {
                e.consume();
            }
        };
    }

    /**
     * @param maxVal Maximum limit for which integer is created filter on TextBox
     * @return key filter allowing digits up to maxVal
     */
    private EventHandler<KeyEvent> integerValidation(Integer maxVal) {
        // Non-digit keys are consumed. A digit is checked by appending it to the current text and
        // parsing the result: with maxVal 15, "1" followed by "6" gives 16 and is dropped, while
        // "1" followed by "5" passes.
        return e -> {
            TextField textField = (TextField) e.getSource();
            if (e.getCharacter().matches("[0-9]")) {
                // If the whole text is selected, it is cleared first, so the check uses only the
                // new digit.
                if (textField.getSelectedText().length() == textField.getText().length()) {
                    textField.setText("");
                }
                // The digit is always appended at the end for this check, whatever the caret
                // position.
                if (Double.parseDouble(textField.getText() + e.getCharacter()) > maxVal) {
                    e.consume();
                }
            } else {
                e.consume();
            }
        };
    }


}
