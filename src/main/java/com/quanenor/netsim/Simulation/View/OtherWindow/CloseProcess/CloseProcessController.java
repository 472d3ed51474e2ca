/*
 * Asks whether to close the result and animation windows left open by an earlier run before a new
 * simulation starts. initialize must be called with the hosting stage first, because it builds the
 * prompt from the Global flags and wires both buttons, and their handlers close that stage.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.CloseProcess;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.ProcessCall.processCall;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

public class CloseProcessController {

    @FXML
    public Label maincontent;

    @FXML
    public JFXButton ok;
    @FXML
    public JFXButton cancel;

    public Stage primarystage;

    private String resultsMessage = "";
    private String animationMessage = "";
    private String bothMessage = "";
    ExternalDialogClass externalDialogClass = new ExternalDialogClass();

    public void initialize(Stage stage) {
        primarystage = stage;
        // The first false flag picks one of the three sentences, so at most one string is
        // non-empty. A false flag marks its window as the one described as open.
        if (!Global.isResult && !Global.isAnimation)
            bothMessage = "The Results Window and Animation Window of the previous simulation are";
        else if (!Global.isResult)
            resultsMessage = "The Results Window of the previous simulation is";
        else if (!Global.isAnimation)
            animationMessage = "The Animation Window of the previous simulation is";
        String content = resultsMessage + animationMessage + bothMessage + " open. Do you wish to close them and proceed?";
        maincontent.setText(content);
        maincontent.setTextAlignment(TextAlignment.JUSTIFY);

        okButtonAction();
        cancelButtonAction();
    }

    private void okButtonAction() {
        ok.setOnAction((event) -> {
            // Ends the viewers this module started (and their children); the threads waiting on
            // them then re-enable their toolbar buttons.
            new processCall().killChild();
            primarystage.close();
            // The run dialog opens only when the user confirms. Cancel just closes this prompt and
            // leaves the viewers running.
            externalDialogClass.createRunSimDialog();

        });
    }

    private void cancelButtonAction() {
        cancel.setOnAction(event -> primarystage.close());
    }

}
