/*
 * Shares one lazily created instance that builds a JavaFX alert from a type, title, header and
 * content, then blocks until the user closes it.
 */
package com.quanenor.netsim.tools;

import javafx.scene.control.Alert;

public class NcustomAlert {

	private static NcustomAlert objAlert;

	protected NcustomAlert() {

	}

	public static NcustomAlert getInstance() {
		if (objAlert == null) {
			objAlert = new NcustomAlert();
		}
		return objAlert;
	}

	public void fnShowAlert(Alert.AlertType alertType, String szTitle, String szHeaderText, String szContent) {
		Alert alert = new Alert(alertType);
		alert.setTitle(szTitle);
		alert.setHeaderText(szHeaderText);
		alert.setContentText(szContent);
		alert.showAndWait();
	}

}
