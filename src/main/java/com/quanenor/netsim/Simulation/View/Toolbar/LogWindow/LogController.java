/*
 * Builds the log-selection window with one checkbox per entry in the Variables.LogFiles XML list,
 * placed in the main pane when the entry's Type is "Main" and in the additional pane otherwise.
 * Initial states come from the key=value lines of ProtocolLogsConfig.txt in Global.tempDir, or
 * from each entry's Status when no saved line applies. Every checkbox mirrors its state into
 * Global.logfiles under the entry's FileName, and OK writes that map back to the same file.
 * FXMLLoader does not call initialize(Stage), so the caller must call it before the buttons work.
 */
package com.quanenor.NetSim.Simulation.View.Toolbar.LogWindow;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.UIElement.Elements.NSCheckBox;
import com.quanenor.NetSim.Simulation.logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import javafx.scene.control.Label;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextAlignment;
import javafx.stage.Stage;

// controller of the window for enabling or disabling protocol log files
public class LogController {
    public VBox BottomPane;
    public Label gh;
    public VBox AdditionalBottomPane;
    public VBox MainAdditionalBottomPane;
    public VBox MainBottomPane;
    public Label topcontent;
    public JFXButton ok;
    public JFXButton cancel;
    /**
     * Set to true once a checkbox lands in the matching pane. initialize clears the outer section
     * of a pane that got none. No code here resets these flags, so a second initialize on the same
     * instance keeps earlier true values.
     */
    public boolean AdditionalBottomPane1 = false;
    public boolean BottomPane1 = false;

    public Stage primarystage;

    /**
     * The panes are cleared first so repeated calls do not stack duplicate checkboxes. The button
     * handlers are attached last, after Global.logfiles holds an entry for each checkbox built.
     */
    public void initialize(Stage stage) {
        primarystage = stage;

        BottomPane.getChildren().clear();
        AdditionalBottomPane.getChildren().clear();

        CopyXml copyXml = new CopyXml();
        ArrayList<xmlNode> l1 = copyXml.list(Variables.LogFiles);

        setData(l1);

        String content = "You can enable or disable the recording logs of specific network logs from the list provided.\n";
        topcontent.setText(content);
        topcontent.setTextAlignment(TextAlignment.JUSTIFY);


        if (!AdditionalBottomPane1)
            MainAdditionalBottomPane.getChildren().clear();
        if (!BottomPane1)
            MainBottomPane.getChildren().clear();

        okButtonAction(l1);
        cancelButtonAction();


    }

    /**
     * The config file is opened and read from the start for each XML entry, so N entries mean N
     * full reads. For "Open_Network" (compared ignoring case), an entry with no matching line
     * falls back to its Status. For any other network type with the file present, an entry without
     * a matching line gets no checkbox and no Global.logfiles value.
     */
    private void setData(ArrayList<xmlNode> l1) {


        for (xmlNode xmlNode : l1) {
            if (Global.networkType.equalsIgnoreCase("Open_Network")) {

                File file;
                file = new File(Global.tempDir + "ProtocolLogsConfig.txt");
                if (file.isFile()) {
                    try {
                        BufferedReader br = new BufferedReader(new FileReader(file));
                        String line;
                        // Stays true until a line names this entry; if it is still true after the
                        // whole file is read, the Status fallback below is used.
                        boolean b = true;
                        while ((line = br.readLine()) != null) {
                            // A line such as "name=false" splits into "name" and "false".
                            // Boolean.parseBoolean gives true only for "true" in any case, so any
                            // other text leaves the box unchecked. If several lines name the same
                            // entry, one checkbox is added per line.
                            String[] split = line.split("=");
                            NSCheckBox nsCheckBox;

                            if (xmlNode.getAttributes().get("FileName").equalsIgnoreCase(split[0])) {
                                b = false;
                                nsCheckBox = new NSCheckBox(xmlNode.getAttributes().get("DisplayName"), Boolean.parseBoolean(split[1]));
                                // The put seeds the map with the starting state, and the listener
                                // then keeps the map in step with every later toggle.
                                Global.logfiles.put(xmlNode.getAttributes().get("FileName"), Boolean.valueOf(nsCheckBox.isSelected()).toString());


                                nsCheckBox.selectedProperty().addListener(e -> Global.logfiles.put(xmlNode.getAttributes().get("FileName"), Boolean.valueOf(nsCheckBox.isSelected()).toString()));
                                if (xmlNode.getAttributes().get("Type").equalsIgnoreCase("Main")) {

                                    BottomPane1 = true;
                                    BottomPane.getChildren().addAll(nsCheckBox);

                                } else {
                                    AdditionalBottomPane1 = true;
                                    AdditionalBottomPane.getChildren().addAll(nsCheckBox);
                                }
                            }

                        }
                        br.close();
                        // no saved setting for this log: fall back to the default status
                        if (b) {
                            boolean check = true;
                            // Only a Status of "Disable", ignoring case, starts the box unchecked;
                            // any other value starts it checked.
                            if (xmlNode.getAttributes().get("Status").equalsIgnoreCase("Disable"))
                                check = false;
                            NSCheckBox nsCheckBox;
                            nsCheckBox = new NSCheckBox(xmlNode.getAttributes().get("DisplayName"), check);
                            Global.logfiles.put(xmlNode.getAttributes().get("FileName"), Boolean.valueOf(nsCheckBox.isSelected()).toString());


                            nsCheckBox.selectedProperty().addListener(e -> Global.logfiles.put(xmlNode.getAttributes().get("FileName"), Boolean.valueOf(nsCheckBox.isSelected()).toString()));
                            if (xmlNode.getAttributes().get("Type").equalsIgnoreCase("Main")) {

                                BottomPane1 = true;
                                BottomPane.getChildren().addAll(nsCheckBox);

                            } else {
                                AdditionalBottomPane1 = true;
                                AdditionalBottomPane.getChildren().addAll(nsCheckBox);
                            }
                        }
                    } catch (IOException ex) {
                        // On a read error the exception is logged and the reader is left unclosed;
                        // the loop goes on with the next entry.
                        logger.log(ex);
                    }
                } else {
                    // With no config file, both network branches use the Status default, as here.
                    NSCheckBox nsCheckBox;
                    boolean check = true;
                    if (xmlNode.getAttributes().get("Status").equalsIgnoreCase("Disable"))
                        check = false;
                    nsCheckBox = new NSCheckBox(xmlNode.getAttributes().get("DisplayName"), check);
                    Global.logfiles.put(xmlNode.getAttributes().get("FileName"), Boolean.valueOf(nsCheckBox.isSelected()).toString());


                    nsCheckBox.selectedProperty().addListener(e -> Global.logfiles.put(xmlNode.getAttributes().get("FileName"), Boolean.valueOf(nsCheckBox.isSelected()).toString()));
                    if (xmlNode.getAttributes().get("Type").equalsIgnoreCase("Main")) {

                        BottomPane1 = true;
                        BottomPane.getChildren().addAll(nsCheckBox);

                    } else {
                        AdditionalBottomPane1 = true;
                        AdditionalBottomPane.getChildren().addAll(nsCheckBox);
                    }
                }
            } else {
                File file;
                file = new File(Global.tempDir + "ProtocolLogsConfig.txt");
                if (file.isFile()) {
                    try {
                        BufferedReader br = new BufferedReader(new FileReader(file));
                        String line;
                        while ((line = br.readLine()) != null) {
                            String[] split = line.split("=");
                            NSCheckBox nsCheckBox;

                            // This branch keeps no fallback flag, so only entries named in the
                            // file get a checkbox.
                            if (xmlNode.getAttributes().get("FileName").equalsIgnoreCase(split[0])) {
                                nsCheckBox = new NSCheckBox(xmlNode.getAttributes().get("DisplayName"), Boolean.parseBoolean(split[1]));

                                Global.logfiles.put(xmlNode.getAttributes().get("FileName"), Boolean.valueOf(nsCheckBox.isSelected()).toString());


                                nsCheckBox.selectedProperty().addListener(e -> Global.logfiles.put(xmlNode.getAttributes().get("FileName"), Boolean.valueOf(nsCheckBox.isSelected()).toString()));
                                if (xmlNode.getAttributes().get("Type").equalsIgnoreCase("Main")) {

                                    BottomPane1 = true;
                                    BottomPane.getChildren().addAll(nsCheckBox);

                                } else {
                                    AdditionalBottomPane1 = true;
                                    AdditionalBottomPane.getChildren().addAll(nsCheckBox);
                                }
                            }

                        }
                        br.close();

                    } catch (IOException ex) {
                        logger.log(ex);
                    }
                } else {
                    NSCheckBox nsCheckBox;
                    boolean check = true;
                    if (xmlNode.getAttributes().get("Status").equalsIgnoreCase("Disable"))
                        check = false;
                    nsCheckBox = new NSCheckBox(xmlNode.getAttributes().get("DisplayName"), check);
                    Global.logfiles.put(xmlNode.getAttributes().get("FileName"), Boolean.valueOf(nsCheckBox.isSelected()).toString());


                    nsCheckBox.selectedProperty().addListener(e -> Global.logfiles.put(xmlNode.getAttributes().get("FileName"), Boolean.valueOf(nsCheckBox.isSelected()).toString()));
                    if (xmlNode.getAttributes().get("Type").equalsIgnoreCase("Main")) {

                        BottomPane1 = true;
                        BottomPane.getChildren().addAll(nsCheckBox);

                    } else {
                        AdditionalBottomPane1 = true;
                        AdditionalBottomPane.getChildren().addAll(nsCheckBox);
                    }
                }

            }


        }

    }

    private void okButtonAction(ArrayList<xmlNode> l1) {
        ok.setOnAction(e -> {
            boolean enable = false;
            try {
                File file = new File(Global.tempDir + "ProtocolLogsConfig.txt");
                // createNewFile only makes the file when it is missing. FileWriter then truncates
                // it, so after a successful write the file holds just the current map.
                file.createNewFile();
                BufferedWriter bf = new BufferedWriter(new FileWriter(file));
                // Writes every key in Global.logfiles, including any left there by earlier
                // openings, as key=value lines. A single value equal to "true", ignoring case, is
                // enough to make enable true.
                for (Map.Entry<String, String> mapElement : Global.logfiles.entrySet()) {
                    bf.write(mapElement.getKey() + "=" + mapElement.getValue());
                    bf.newLine();
                    if (mapElement.getValue().equalsIgnoreCase("true"))
                        enable = true;
                }
                // The toolbar is told whether any log is enabled before the writer is flushed and
                // closed.
                SimulationMain.variablesObj.getToolbarObj().LogBackGround(enable);
                bf.flush();
                bf.close();

            } catch (IOException exception) {
                // On a write error the stack trace is printed and the window still closes.
                exception.printStackTrace();
            }

            primarystage.close();


        });
    }

    private void cancelButtonAction() {

        // Cancel only closes the window. The checkbox listeners have already changed
        // Global.logfiles, so those changes stay in memory even though the file is not rewritten.
        cancel.setOnAction(e -> primarystage.close());

    }
}
