/*
 * Collects the four edges of a satellite scenario's latitude/longitude grid from a modal dialog,
 * and the main tab is refreshed only when they form a valid box. initialize wires the buttons and
 * puts one shared key filter on all four text fields. The OK handler parses the values, stores
 * them in Global, checks their ranges and order, and on success refreshes the main tab and closes
 * the stage handed in through setInfo. Cancel hands control to Methods.closeSimulationWindow
 * without storing anything.
 */
package com.quanenor.NetSim.Simulation.View.NetworkSpecific.Satellite;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

public class InputDialogController {

    @FXML
    private TextField min_lat;

    @FXML
    private TextField max_lat;

    @FXML
    private TextField min_log;

    @FXML
    private TextField max_log;
    @FXML
    private Button ok;

    @FXML
    private Button cancel;
    @FXML
    private Label minlat_error,maxlat_error,minlog_error,maxlog_error,content;
    /**
     * Window that a successful OK closes; setInfo must have set it before OK is pressed.
     */
    private Stage stage;

    public void initialize(){
        content.setTextAlignment(TextAlignment.JUSTIFY);
        content.setText("Latitude is represented by Y and Longitude is represented by X on the NetSim X-Y grid. Altitude (Z) can be set in the device properties.\nEnter the parameters to define the boundaries of the grid. Example : 10.50 is 10 degrees and 30 minutes");
        okButtonAction();
        cancel.setOnAction(event -> {
            Methods.closeSimulationWindow();
        });
        // Each field gets its own handler instance, but the handler finds its field through the
        // event source, so one method serves all four.
        min_lat.addEventFilter(KeyEvent.KEY_TYPED,nagetiveFloat());
        max_lat.addEventFilter(KeyEvent.KEY_TYPED,nagetiveFloat());
        min_log.addEventFilter(KeyEvent.KEY_TYPED,nagetiveFloat());
        max_log.addEventFilter(KeyEvent.KEY_TYPED,nagetiveFloat());
    }
    private void okButtonAction(){
        ExternalDialogClass externalDialogClass = new ExternalDialogClass();
        ok.setOnAction(event -> {
            // Any blank field stops here with an information dialog, and returning leaves the
            // dialog open for correction.
            if(min_lat.getText().isEmpty() || max_lat.getText().isEmpty() || min_log.getText().isEmpty()  || max_log.getText().isEmpty()){
                externalDialogClass.createErrorDialog("WORKSPACE_TEXTFIELD","Latitude / Longitude","", "Information");
                event.consume();
                return;
            }
            double minLat, maxLat, minLog, maxLog;
            // Parsing comes first, so text the key filter still lets through, such as ".", "-" or
            // "1.2.3", ends in the same dialog instead of an uncaught exception.
            try {
                minLat = Double.valueOf(min_lat.getText());
                maxLat = Double.valueOf(max_lat.getText());
                minLog = Double.valueOf(min_log.getText());
                maxLog = Double.valueOf(max_log.getText());
            } catch (NumberFormatException e) {
                externalDialogClass.createErrorDialog("WORKSPACE_TEXTFIELD","Latitude / Longitude","", "Information");
                event.consume();
                return;
            }
            // The globals take the parsed values as soon as all four parse, before the range and
            // order checks below run.
            Global.min_latitude = minLat;
            Global.max_latitude = maxLat;
            Global.min_longitude = minLog;
            Global.max_longitude = maxLog;
            // Checks stop at the first failure, in the order bottom, top, left, right and then the
            // two orderings, so each click shows at most one dialog.
            if(!validation(Double.valueOf(min_lat.getText()),-90,90)){
                externalDialogClass.createErrorDialog("SATELLITE_GRIDBOUND","Bottom Latitude","-90 to 89", "Information");
                event.consume();
            }
            else if (!validation(Double.valueOf(max_lat.getText()),-90,90)){
                externalDialogClass.createErrorDialog("SATELLITE_GRIDBOUND","Top Latitude","-89 to 90", "Information");
                event.consume();
            }
            else if(!validation(Double.valueOf(min_log.getText()),-180,180)){
                externalDialogClass.createErrorDialog("SATELLITE_GRIDBOUND","Left Longitude","-180 to 179", "Information");
                event.consume();
            }
            else if(!validation(Double.valueOf(max_log.getText()),-180,180)){
                externalDialogClass.createErrorDialog("SATELLITE_GRIDBOUND","Right Longitude","-179 to 180", "Information");
                event.consume();
            }
            else if(Double.valueOf(min_lat.getText())>=Double.valueOf(max_lat.getText())){
                externalDialogClass.createErrorDialog("SATELLITE_GRIDBOUND","Bottom Latitude","Top Latitude", "Information");
                event.consume();
            }
            else if(Double.valueOf(min_log.getText())>=Double.valueOf(max_log.getText())){
                externalDialogClass.createErrorDialog("SATELLITE_GRIDBOUND","Left Longitude","Right Longitude", "Information");
                event.consume();
            }
            else {
                // All checks passed: the main tab is refreshed, then this dialog's stage is
                // closed.
                SimulationMain.variablesObj.getMainTabObj().refresh_New(true, true, false, false, true, false, false);
                stage.close();
            }
        });
    }

    /**
     * Inclusive range test: with -90 and 90, both -90 and 90 pass while 90.5 fails.
     */
    public boolean validation(double val , int min ,int max){
        if(val>=min && val<=max)
            return true;
        else return false;
    }
    void setInfo(Stage stage){
        this.stage=stage;
    }

    /**
     * Builds the KEY_TYPED filter; consuming the event drops the typed character before the field
     * sees it.
     */
    private EventHandler<KeyEvent> nagetiveFloat(){
        return event -> {
                    TextField textTextField = (TextField) event.getSource();
                    // When all the text is selected, the field is cleared first so the typed key
                    // replaces it. An empty field also matches, since both lengths are 0.
                    if(textTextField.getSelectedText().length()==textTextField.getText().length()){
                        textTextField.setText("");
                    }
                    // Text already longer than five characters blocks further typing, so input
                    // stops at six characters.
                    if (textTextField.getText().length() > 5) {
                        event.consume();
                    }
                    // Only digits, '.' and '-' get through; letters, including an exponent 'e',
                    // are dropped.
                    if (!event.getCharacter().matches("[-0-9.]")) {
                        event.consume();
                    }
                    // The class [--] matches only '-', so a minus typed right after a trailing
                    // minus is dropped: "-" followed by '-' stays "-".
                    if (!textTextField.getText().isEmpty() && textTextField.getText().charAt(textTextField.getText().length()-1)=='-'&& event.getCharacter().matches("[--]")) {
                        event.consume();
                    }
        };
    }
}
