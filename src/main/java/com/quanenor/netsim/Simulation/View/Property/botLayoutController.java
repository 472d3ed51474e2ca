package com.quanenor.NetSim.Simulation.View.Property;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.SimulationMain;
import javafx.fxml.FXML;

/**
 * Controller of botLayout.fxml, the buttons of the property window. OK rebuilds the device (or
 * the building) from the edited node list, as a saved configuration is loaded, and closes the
 * window; Cancel closes it.
 */
public class botLayoutController {

    @FXML
    private JFXButton okButton;
    @FXML
    private JFXButton cancelButton;

    private PropertyClass fxApp;

    public void initialize() {
    }

    public void setFxApp(PropertyClass fxApp) {
        this.fxApp = fxApp;
    }

    public void setFunc() {
        okButton.setOnAction(e -> {
            fxApp.printChangedValues();
            if (fxApp.getDevice() != null && !fxApp.getChangedValuesMap().isEmpty()) {
                fxApp.getDevice().clearDevice();
                fxApp.getDevice().createDevProp(fxApp.getXmlNodeArrayList(), null);
                SimulationMain.variablesObj.getMainTabObj().refresh_New(false, false, false, false, true, true, true);
            }
            fxApp.getPrimaryStage().close();
        });
        cancelButton.setOnAction(e -> fxApp.getPrimaryStage().close());
    }
}
