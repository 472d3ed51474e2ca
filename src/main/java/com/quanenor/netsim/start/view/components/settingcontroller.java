package com.quanenor.netsim.start.view.components;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.Xml.Variable;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.netsim.model.license.LicenseValidator;
import com.quanenor.netsim.start.HomeScreenFXML;

import java.util.ArrayList;
import java.util.List;

import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;

/**
 * Controller of setting.fxml: one check box per component and add-on of the check-box data of
 * checkbox.txt. Only what the licence holds can be ticked; Apply writes checkbox.txt,
 * Component.dll and Settings.txt, so the New page shows the ticked networks only.
 */
public class settingcontroller {

    private static final String[] ADDONS = {"Emulation", "Military Radio", "Sensor Emulation", "Programming", "RTP"};

    @FXML
    private VBox checkboxpane;
    @FXML
    private JFXButton apply;
    @FXML
    private Label message;

    private static final List<CheckBox> checkBoxes = new ArrayList<>();

    @FXML
    void initialize() {
        checkBoxes.clear();
        String licence = fngetLicence();
        String checkbox = HomeScreenFXML.getInstance().fnReadCheckBoxData(2);
        for (int i = 0; i < checkbox.length(); i++) {
            CheckBox box = new CheckBox(fngetName(i));
            boolean licensed = i < licence.length() && licence.charAt(i) == '1';
            box.setSelected(licensed && checkbox.charAt(i) == '1');
            box.setDisable(!licensed);
            checkBoxes.add(box);
            checkboxpane.getChildren().add(box);
        }
        apply.setOnAction(event -> {
            LicenseValidator.getInstance().fnRe_writeCheckboxTXT();
            HomeScreenFXML.getInstance().fnWriteSettingsTxtFile();
            message.setText("Settings saved.");
        });
    }

    /**
     * The check-box data as ticked on the page, one '0'/'1' per component and add-on; a position
     * the licence lacks is always '0'.
     */
    public static String fngetModifedCheckBoxData() {
        String licence = fngetLicence();
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < checkBoxes.size(); i++) {
            boolean licensed = i < licence.length() && licence.charAt(i) == '1';
            data.append(licensed && checkBoxes.get(i).isSelected() ? '1' : '0');
        }
        return data.toString();
    }

    private static String fngetLicence() {
        return LicenseValidator.getInstance().fngetComponentValue() + LicenseValidator.getInstance().fngetAddOnLicenseData();
    }

    /** The Home.xml networks of component i+1, or the add-on's name. */
    private String fngetName(int i) {
        if (i >= LicenseValidator.nTotal_Components) {
            int addon = i - LicenseValidator.nTotal_Components;
            return addon < ADDONS.length ? ADDONS[addon] : "Add-on " + (addon + 1);
        }
        StringBuilder names = new StringBuilder();
        for (xmlNode group : Variable.componentReaderXml) {
            for (xmlNode network : group.getSubList()) {
                if (String.valueOf(i + 1).equals(network.getAttributes().get("VALUE"))) {
                    names.append(names.length() == 0 ? "" : ", ").append(network.getAttributes().get("NAME"));
                }
            }
        }
        return "C" + (i + 1) + (names.length() == 0 ? "" : " " + names);
    }
}
