/*
 * Builds a device's right-click menu. addDeviceOption adds the first entries, then each later
 * entry is added only when its flag in the device type's options string is '1'. Each added entry
 * is a Label that Methods.optionFieldProperties places into optionVbox.
 */
package com.quanenor.NetSim.Simulation.View.ElementsDrop.Options;

import com.jfoenix.controls.JFXPopup;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.DeviceDrop;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;

/**
 * Controller of Options/options.fxml, the right-click menu of a device. The entries follow the
 * device type's OPTIONS flags from Network.xml: 0 Properties, 1 Save device / Undo Save, 2 Remove
 * (as for buildings), then 3 Copy, 4 Change Icon, 5 NetSim Console.
 */
public class optionsController {

    @FXML
    private VBox optionVbox;

    public void initialize(int devId, AnchorPane devicePane, String name, String tagName, JFXPopup popup) {
        DeviceDrop deviceDrop = SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj();
        // Looked up by tagName. A null result turns every optional entry off through flag.
        String options = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceOptions().get(tagName);
        deviceDrop.addDeviceOption(devId, devicePane, optionVbox, name, tagName, popup);
        if (flag(options, 1)) {
            // savedFunction builds the Save entry itself, so that entry is placed directly rather
            // than through add.
            Methods.optionFieldProperties(deviceDrop.savedFunction(devId, name, tagName, popup), optionVbox);
        }
        if (flag(options, 2)) {
            add("Remove", () -> deviceDrop.removeFunction(devId, tagName, devicePane, name, popup));
        }
        if (flag(options, 3)) {
            add("Copy", () -> deviceDrop.copyFunction(devId, name, tagName, popup));
        }
        if (flag(options, 4)) {
            add("Change Icon", () -> deviceDrop.changeIconFunction(devId, name, tagName, popup));
        }
        if (flag(options, 5)) {
            // The device name is looked up when the entry is pressed, not when the menu is built.
            add("NetSim Console", () -> deviceDrop.getCMDFunction(deviceDrop.getDevicePropertyClassMap().get(devId).getDeviceName(), popup));
        }
    }

    /**
     * Only the character '1' at that index sets a flag; a shorter string or any other character
     * means no entry. For example, "110101" gives Save device, Copy and NetSim Console, but not
     * Remove or Change Icon.
     */
    private static boolean flag(String options, int index) {
        return options != null && options.length() > index && options.charAt(index) == '1';
    }

    private void add(String text, Runnable action) {
        Label label = new Label(text);
        // The action runs from a mouse-pressed filter, so it fires on press, ahead of the label's
        // own handlers.
        label.addEventFilter(MouseEvent.MOUSE_PRESSED, event -> action.run());
        Methods.optionFieldProperties(label, optionVbox);
    }
}
