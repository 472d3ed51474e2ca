package com.quanenor.NetSim.Simulation.View.Toolbar.MatLabWindow;

import com.jfoenix.controls.JFXButton;
import javafx.fxml.FXML;
import javafx.stage.Stage;

/**
 * Controller of matlabwindow.fxml. The window tells how the simulation is joined with MATLAB;
 * its OK button closes it.
 */
public class MatLabController {

    @FXML
    private JFXButton ok;

    public void initialize(Stage stage) {
        ok.setOnAction(event -> stage.close());
    }
}
