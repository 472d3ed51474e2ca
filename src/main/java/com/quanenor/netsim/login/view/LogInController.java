/*
 * Save validates the two fields, stores "port@address" in the licence validator and in its text
 * file, and then runs the checkout on a background Task so that the FX thread stays free. The
 * Task's succeeded and failed handlers run on the FX thread. Each of them re-enables Save, and
 * then either opens the home screen through Client or shows a message. Exit ends the JVM at once.
 */
package com.quanenor.netsim.login.view;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.login.LogInMainfile;
import com.quanenor.netsim.model.license.LicenseValidator;
import com.quanenor.netsim.view.Client;

import javafx.concurrent.Task;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

/**
 * Controller of body.fxml: the licence server's port and address. Save stores them in
 * ipaddress.txt and checks the licence out again; a granted licence goes on to the home screen as
 * the start does, a refusal is shown with the licence log's message.
 */
public class LogInController {

    @FXML
    private TextField port;
    @FXML
    private TextField address;
    @FXML
    private Label message;
    @FXML
    private JFXButton save;
    @FXML
    private JFXButton exit;

    @FXML
    void initialize() {
        port.setText(LogInMainfile.port);
        address.setText(LogInMainfile.IPAddress);
        save.setOnAction(event -> fnSave());
        exit.setOnAction(event -> System.exit(0));
    }

    private void fnSave() {
        // If either field is blank after trimming, the method stops before anything is stored or
        // checked out.
        if (port.getText().trim().isEmpty() || address.getText().trim().isEmpty()) {
            message.setText("Enter the port and the address of the licence server.");
            return;
        }
        LicenseValidator licence = LicenseValidator.getInstance();
        // For example, port 5053 and address srv give the server address "5053@srv".
        licence.fnsetServerAddress(port.getText().trim() + "@" + address.getText().trim());
        // The address is saved before the checkout, so it stays stored even if the checkout fails.
        licence.fnSaveIPAddress_To_TextFile();
        // Save is disabled so a second click can't start another checkout while one runs. Both
        // succeeded and failed enable it again.
        save.setDisable(true);
        message.setText("Checking out the licence from " + licence.fngetServerAddress() + "...");
        Task<Void> task = new Task<Void>() {
            @Override
            protected Void call() {
                // This is the only step that runs off the FX thread, and it touches no controls.
                licence.fngetLicense_From_BackEnd();
                return null;
            }

            @Override
            protected void succeeded() {
                save.setDisable(false);
                if (licence.fnCheckComponentAvailabilityStatus()) {
                    Client client = Client.fngetClientObject();
                    client.readXml_Data1();
                    client.fncallHomeScreen();
                    client.fn_readComponenetforXml();
                    client.readXml_Data();
                } else {
                    String error = licence.fnReadErrorMessage();
                    // An empty log message falls back to a generic text naming the server address.
                    // Otherwise the log text is shown trimmed.
                    message.setText(error.isEmpty() ? "Unable to check out a licence from " + licence.fngetServerAddress() : error.trim());
                }
            }

            @Override
            protected void failed() {
                save.setDisable(false);
                // An exception thrown from call() ends up here, and its text is shown.
                message.setText("Unable to check out a licence: " + getException());
            }
        };
        new Thread(task).start();
    }
}
