/*
 * Reads the settings, then adds one hyperlink for each help file whose path is set, and removes
 * the "no help" label once at least one link exists.
 */
package com.quanenor.netsim.start.view.components;

import com.quanenor.netsim.start.Mainfile;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

import javafx.fxml.FXML;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

/**
 * Controller of help.fxml: the help files that Settings.txt lists, each opened with the
 * desktop's program for it.
 */
public class helpcontroller {

    @FXML
    private VBox helpbox;
    @FXML
    private Label nohelp;

    @FXML
    void initialize() {
        // readsetting fills Mainfile's static help paths, so it must run before they are read
        // below.
        new Mainfile().readsetting();
        addLink("User Manual", Mainfile.userManual);
        addLink("Experiment Manual", Mainfile.expermentManual);
        addLink("Source Code Help", Mainfile.sourceCodeHelp);
        if (helpbox.getChildren().stream().anyMatch(node -> node instanceof Hyperlink)) {
            helpbox.getChildren().remove(nohelp);
        }
    }

    private void addLink(String title, String file) {
        // An empty path adds no link.
        if (file.isEmpty()) {
            return;
        }
        Hyperlink link = new Hyperlink(title);
        // Desktop.open runs on its own thread, so the FX thread does not wait for it; any failure
        // is only printed.
        link.setOnAction(event -> new Thread(() -> {
            try {
                Desktop.getDesktop().open(new File(file));
            } catch (IOException | UnsupportedOperationException e) {
                System.out.println("Unable to open " + file + ": " + e.getMessage());
            }
        }).start());
        helpbox.getChildren().add(link);
    }
}
