package com.quanenor.NetSim.Simulation.View.ElementsDrop.Options;

import com.jfoenix.controls.JFXPopup;
import com.quanenor.NetSim.Simulation.Application.ApplicationPropertyClass;
import com.quanenor.NetSim.Simulation.Links.LinkUIClass;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.UIElement.Elements.ApplicationArrow;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

/**
 * Controller of Options/linkoptions.fxml, the right-click menu of a link or an application. The
 * entries are built by LinksDrop.addLinkOption and ApplicationDrop.addApplicationOption.
 */
public class linkOptions {

    @FXML
    private VBox optionVbox;

    /** flag set: no Graphics entry. completeRemoval: Remove takes the whole link. */
    public void initialize(LinkUIClass linkObj, Label label, boolean flag, JFXPopup popup, boolean completeRemoval, int srcID, int destID) {
        SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addLinkOption(optionVbox, popup, linkObj, srcID, destID, completeRemoval, label, flag);
    }

    public void initialize_app(String name, ApplicationArrow applicationArrow, ApplicationPropertyClass application, int appID, JFXPopup popup) {
        SimulationMain.variablesObj.getDropObj(0).getAppDropObj().addApplicationOption(optionVbox, popup, name, appID, applicationArrow, application);
    }
}
