/*
 * Shows a popup that gives fixed LTE setup guidance and asks for a grid length, then places one
 * device on the grid. initialize() attaches a text listener that keeps the grid field numeric and
 * within range, and wires the OK, Reset and Cancel handlers. setInfo() supplies the stage, tag and
 * device name that those handlers read, so it must be called before any button can fire. OK writes
 * the accepted length into Global.gridSize, refreshes the main tab, adds the device near the top
 * centre of the grid, refreshes again and closes the stage.
 */
package com.quanenor.NetSim.Simulation.View.NetworkSpecific.LTE;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.SimulationMain;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

public class Controller {
    @FXML
    private JFXButton ok;
    @FXML
    private JFXButton reset;
    @FXML
    private JFXButton cancel;
    @FXML
    private TextField grid;

    private Stage stage;
    @FXML
    private VBox bottomvbox;
    @FXML
    private Label errormsg;

    private String tagname;
    private String deviceName;

    @FXML
    private Label topcontent, middlecontent;


    @FXML
    private RadioButton standalone, nonstandalone;
    @FXML
    private ComboBox nsacombobox;

    public void initialize() {
        // The error label starts detached, so it only appears after a rejected OK press and is
        // detached again by Reset.
        bottomvbox.getChildren().remove(errormsg);
        grid.textProperty().addListener((ov, oldValue, newValue) ->
        {
            // Runs on every text change. Any change made here fires the listener again, so the
            // corrected text is checked once more.
            integerValidation1(grid, 0, 1000000);
        });
        String content = "NetSim places the EPC by default on to the grid.\n" +
                "\ta. Only one EPC is currently supported\n" +
                "\tb. Users can not remove EPC or links\n" +
                "\tc. User may move EPC in the grid\n\n" +
                "Users can drop eNBs which get automatically connected to EPC. If a eNB is removed, the connected link to the EPC is automatically removed\n\n" +
                "Users can drop UEs and must connect them to eNBs using links\n\n" +
                "Users can drop Routers and connect it to the EPC for connecting to the data-network\n\n" +
                "IP addressing is automatically set by NetSim. It is recommended not to change the default IP Addresses.";

        topcontent.setText(content);
        topcontent.setTextAlignment(TextAlignment.JUSTIFY);
        String gridcontent = "NetSim allows users to design the network on a grid.\n\n" +
                "Choose the grid size prior to placing the first device. The size cannot be changed after a device has been placed on the grid.";
        middlecontent.setText(gridcontent);
        middlecontent.setTextAlignment(TextAlignment.JUSTIFY);

        okButtonAction();
        resetButtonAction();
        backbuttonAction();
    }

    private void backbuttonAction() {
        // Besides closing this popup, Cancel also shuts the simulation window and the active
        // process.
        cancel.setOnAction(event ->
        {
            stage.close();
            Methods.closeSimulationWindow();
            Methods.closeActiveProcess();
        });

    }

    private void okButtonAction() {
        ok.setOnAction(event ->
        {
            // The text listener already trims any value above 1000000, so only an empty field and
            // the lower bound are checked here.
            if (grid.getText() == null || grid.getText().equalsIgnoreCase("") || Integer.parseInt(grid.getText()) < 100) {
                errormsg.setText("Grid Length should be between 100 and 1000000m");
                // The contains check stops the label from being added a second time when OK is
                // pressed repeatedly.
                if (!bottomvbox.getChildren().contains(errormsg)) {
                    bottomvbox.getChildren().add(errormsg);
                }
                return;
            }
            Global.gridSize = Integer.valueOf(grid.getText());
            SimulationMain.variablesObj.getMainTabObj().refresh_New(true, true, false, false, true, false, false);
            // The device goes at half the grid width and one tenth of its height. For a grid of
            // 1000 this is grid point (500, 100), which is then converted to screen coordinates.
            double gridsizex = Global.gridSize * 0.5, gridsizey = Global.gridSize * 0.1;
            double smfx = Methods.gridtoScreenCoordinateX(gridsizex), smfy = Methods.gridtoScreenCoordinateY(gridsizey);
            SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice(deviceName, deviceName, tagname,
                    smfx
                    , smfy, -1);
            // The main tab is refreshed a second time so that it shows the newly added device.
            SimulationMain.variablesObj.getMainTabObj().refresh_New(true, true, false, false, true, false, false);
            stage.close();
        });
    }

    private void resetButtonAction() {

        reset.setOnAction(event ->
        {
            bottomvbox.getChildren().remove(errormsg);
            // Resets the field to the grid size currently stored, and this change fires the
            // validation listener.
            grid.setText(String.valueOf(Global.gridSize));
        });
    }

    public boolean validation(double val, int min, int max) {
        return val >= min && val <= max;
    }

    /**
     * Stores values that the OK and Cancel handlers read only when they fire, so it can be called
     * after initialize().
     */
    void setInfo(Stage stage, String tagname, String deviceName) {
        this.stage = stage;
        this.deviceName = deviceName;
        this.tagname = tagname;

    }

    // Key filter allowing only short numeric input with an optional minus sign.
    private EventHandler<KeyEvent> nagetiveFloat() {
        return (KeyEvent e) ->
        {
            TextField textTextField = (TextField) e.getSource();
            // When the whole text is selected, the field is cleared before the key is checked, so
            // the new key replaces the old value.
            if (textTextField.getSelectedText().length() == textTextField.getText().length()) {
                textTextField.setText("");
            }
            if (textTextField.getText().length() > 5)
                e.consume();
            if (!e.getCharacter().matches("[-0-9.]"))
                e.consume();
            // Blocks a second minus sign when the text already ends in one.
            if (!textTextField.getText().isEmpty() && textTextField.getText().charAt(textTextField.getText().length() - 1) == '-' && e.getCharacter().matches("[--]"))
                e.consume();
        };

    }

    public static void integerValidation1(TextField field, Integer minVal, Integer maxVal) {

        // An empty field is left alone, so the user can clear it while typing.
        if (field.getText().length() == 0)
            return;
        try {
            int t = Integer.parseInt(field.getText());

            // Too large: the last character typed is dropped. For example, "10000005" parses above
            // 1000000 and becomes "1000000".
            if (t > maxVal) {
                String s = field.getText().substring(0, field.getText().length() - 1);
                field.setText(s);
            }
            // Below the minimum, the text is replaced by the minimum. With min 0, "-5" becomes
            // "0".
            if (t < minVal) {
                field.setText(String.valueOf(minVal));
            }
        } catch (Exception ex) {
            // Text that cannot be parsed, such as a lone "-" or a number beyond int range, loses
            // its last character.
            String s = field.getText().substring(0, field.getText().length() - 1);
            field.setText(s);
        }

    }


}
