/*
 * Confirms running a scenario that has no application traffic. initialize must be called with the
 * dialog's stage to set the message and wire both buttons. Proceed closes the stage and opens the
 * run-simulation dialog when Global.isResult and Global.isAnimation are both true, otherwise it
 * starts the close process. Cancel only closes the stage.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.NoApplication;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

public class NoApplicationController {
	@FXML
	public Label maincontent;
	@FXML
	public JFXButton proceed, cancel;
	public Stage primarystage;
	/**
	 * Each controller builds its own helper, used only by the proceed action.
	 */
	ExternalDialogClass ex = new ExternalDialogClass();

	public void initialize(Stage primarystage) {
		this.primarystage = primarystage;
		String message = "No application/traffic is configured in this scenario. Do you wish to proceed without any traffic?\n\n"
				+ "Users can simulate scenarios with no data traffic to check details such as (a) radio measurements (b) control plane packet flow for route formation (c) network reachability via ping, etc.\n"
				+"Note that running the scenario without any application (network traffic) will lead to empty Application Metrics.";
		maincontent.setText(message);
		maincontent.setTextAlignment(TextAlignment.JUSTIFY);
		okButtonAction();
		cancelButtonAction();
	}

	private void okButtonAction() {
		proceed.setOnAction(i -> {
			// With either flag false, for example results on but animation off, the else branch
			// runs.
			if (Global.isResult && Global.isAnimation) {
				primarystage.close();
				ex.createRunSimDialog();
			}
			else{
				primarystage.close();
				ex.initcloseprocess();
			}
		});
	}
	private void cancelButtonAction() {
		cancel.setOnAction(i -> {
			primarystage.close();
		});
	}
}
