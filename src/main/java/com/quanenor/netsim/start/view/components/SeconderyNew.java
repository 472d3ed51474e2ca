/*
 * Builds the component-selection screen. It collects the XML component entries that have children,
 * reads the saved workspace name, and adds one tile per enabled network type to a tile pane.
 * initialize runs everything in a fixed order: the subnetwork list must be filled before AddTiles,
 * because createComp searches only the first collected entry's children. The settings string from
 * Mainfile decides which types get tiles. A back label swaps the grid's content for another FXML
 * page, and each tile is filled by TilesController.
 */
package com.quanenor.netsim.start.view.components;

import com.quanenor.netsim.Xml.Variable;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.model.license.LicenseValidator;
import com.quanenor.netsim.start.Mainfile;
import com.quanenor.netsim.view.Client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.TilePane;
import javafx.scene.layout.VBox;

public class SeconderyNew {

    @FXML
    private Label back;
    @FXML
    private GridPane anchorid;
    @FXML
    private TilePane tilepane;
    @FXML
    private Label workspace_label;
    /**
     * Read buffer for fn_GUI; once the read loop ends it holds null.
     */
    public String line;
    /**
     * Static, so the name and path found by fn_GUI stay set for later instances, and they keep
     * their old values when no "Current" line is found.
     */
    private static String workspace_name;
    private static String workspace_path;
    /**
     * Gets one "1" for each '1' character found in the license strings; it is static and
     * getComponents only appends to it.
     */
    public static StringBuilder availablecomponents = new StringBuilder();
    /**
     * Network names added by Updatenetworknames; its size decides how many grid positions
     * AddRowNumbers lays out.
     */
    ArrayList<String> total = new ArrayList<String>();
    private int count;
    private int count1;
    /**
     * Maps each name in total to a "row column" string such as "0 2", with three columns per row.
     */
    Map<String, String> rowandcol = new HashMap<>();
    ArrayList<String> rowcol = new ArrayList<>();
    /**
     * Component entries whose sub-list is non-empty, in their original order; createComp reads
     * only element 0, so at least one such entry must exist before tiles are added.
     */
    ArrayList<xmlNode> subnetworks=new ArrayList<>();

    public void initialize() {

        // Keep only entries with children, as these group the network types shown as tiles.
        for (int i = 0; i<Variable.componentReaderXml.size(); i++) {
            if(Variable.componentReaderXml.get(i).getSubList().size()!=0)
                subnetworks.add(Variable.componentReaderXml.get(i));
        }
        // AddRowNumbers tests count while laying out positions, so it must start at zero here.
        count = 0;
        count1 = 0;
        getComponents();
        //CHECK FOR WORKSPACE
        File file = new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
        Mainfile Mainfile_newobj=new Mainfile();
        fn_GUI();
        // The settings are read before Mainfile.checkbox is taken, because that static string
        // selects the tiles.
        Mainfile_newobj.readsetting();

        // Each character of this string is a flag chosen by its position; AddTiles and
        // Updatenetworknames index up to 15, so the string needs at least 16 characters.
        String checkbox = Mainfile.checkbox;
        Updatenetworknames(checkbox);
        AddRowNumbers();
        System.out.println(total.size());
        AddTiles(checkbox);
        //Display workspace name if it exists
        if (file.exists())
            workspace_label.setText(workspace_name);
        else
            workspace_label.setText("NetSim_" + NativePath.fullVersion + '_' + "default");
        //Back button Functionality
        backbuttonAction();

    }

    private void backbuttonAction() {
        back.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                try {
                    // Clearing first leaves the grid holding only the page loaded from new1.fxml;
                    // if the load fails after the clear, the grid stays empty and the error is
                    // rethrown unchecked.
                    anchorid.getChildren().clear();
                    FXMLLoader loader = new FXMLLoader();
                    loader.setLocation(getClass().getResource("new1.fxml"));
                    anchorid.getChildren().add(loader.load());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
    private void fn_GUI()
    {
        try
        {
            File file = new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
            if(file.exists())
            {
                // try-with-resources closes the reader even when a line fails to parse.
                try (BufferedReader br = new BufferedReader(new FileReader(file)))
                {
                while ((line = br.readLine()) != null)
                {
                    // Fields are separated by '<'. A line whose last field contains "Current"
                    // marks the active workspace, with its first field as the name and its second
                    // as the path, and a later matching line overwrites an earlier one. A matching
                    // line with no '<' has no second field, so the index throws and the outer
                    // catch ends the read.
                    String details[] = line.split("<");
                    if (details[details.length - 1].contains("Current"))
                    {
                        workspace_name = details[0];
                        workspace_path = details[1];
                    }
                }
                }
            }
        }
        catch (Exception e)
        {
            // Errors are only printed, so the screen still opens and falls back to the default
            // label when the file is absent.
            e.printStackTrace();
        }
    }
    private void getComponents() {
        // Matches the literal "1", so only the count of '1' characters in the joined license
        // values reaches availablecomponents, and every other character is dropped.
        Pattern pattern = Pattern.compile("1");
        Matcher m = pattern.matcher(LicenseValidator.getInstance().fngetComponentValue() + LicenseValidator.getInstance().fngetAddOnLicenseData());
        while (m.find()) {
            System.out.print(m.group());
            availablecomponents = availablecomponents.append(m.group());
        }
    }

    private void AddRowNumbers() {
        // total.size()/3 is integer division done before ceil, so for 5 names the outer loop runs
        // for i = 0 and 1 and gives six positions, "0 0" to "1 2".
        for (int i = 0; i <= Math.ceil(total.size() / 3); i++) {
            for (int j = 0; j < 3; j++) {
                // count is still zero here, since it only rises in the loop below, so every
                // position of every row is added whenever total is non-empty.
                if (count < total.size()) {
                    System.out.println(i + " " + j);
                    rowcol.add(i + " " + j);
                }
            }
        }
        // Pairs names with positions in order, row by row; with 5 names the fifth gets "1 1".
        for (int k = 0; k < total.size(); k++) {
            rowandcol.put(total.get(k), rowcol.get(k));
            count++;
        }
    }

    /**
     * Each tile is appended, so the order of the flag checks sets the tile order in the pane;
     * index 13 is checked before 10. The vBox is only passed along to createComp.
     */
    public void AddTiles(String components) {
        VBox vBox = new VBox();
        if (components.charAt(0) == '1')
        {
            createComp(vBox, components, "Internetworks");
        }
        if (components.charAt(1) == '1')
        {
            createComp(vBox, components, "Pure_Aloha");
            createComp(vBox, components, "Slotted_Aloha");
            // Index 15 adds three extra types, but only inside the index 1 group.
            if (components.charAt(15) == '1') {
                createComp(vBox, components, "Token_Ring");
                createComp(vBox, components, "Token_Bus");
                createComp(vBox, components, "CSMA_CD");
            }
            createComp(vBox, components, "GSM");
            createComp(vBox, components, "CDMA");
        }
        if (components.charAt(2) == '1')
        {
            createComp(vBox, components, "Advanced Routing");
        }
        if(components.charAt(3) == '1')
            createComp(vBox, components, "Mobile_Adhoc_Networks");
        if(components.charAt(4) == '1')
            createComp(vBox, components, "Software Defined Networks");
        if(components.charAt(5) == '1') {
            createComp(vBox, components, "Wsn");
            createComp(vBox, components, "Internet_of_Things");
        }
        if(components.charAt(6) == '1') {
            createComp(vBox, components, "Cognitive_Radio_Networks");
        }
        if(components.charAt(7) == '1') {
            createComp(vBox, components, "LTE");
        }
        if(components.charAt(8) == '1') {
            createComp(vBox, components, "VANET");
        }
        if(components.charAt(9) == '1') {
            createComp(vBox, components, "5G_NR_mmWave");
        }
        if(components.charAt(13) == '1') {
            createComp(vBox, components, "TDMA_Radio_Networks");
        }
        if(components.charAt(10) == '1') {
            createComp(vBox, components, "Satellite_Communication_Networks");
        }
    }

    private void createComp(VBox vBox, String components, String content) {
        //create component label
        //load tiles page
        try {
            // Every child whose TYPE equals content, ignoring case, gets its own tile, so zero
            // matches add nothing and duplicate matches add several tiles.
            for(int i=0;i<subnetworks.get(0).getSubList().size();i++)
            {
                if(content.equalsIgnoreCase(subnetworks.get(0).getSubList().get(i).getAttributes().get("TYPE")))
                {
                    // Each tile needs a fresh loader, because an FXMLLoader's root and controller
                    // belong to a single load.
                    FXMLLoader loader = new FXMLLoader();
                    loader.setLocation(getClass().getResource("tiles.fxml"));
                    tilepane.getChildren().add(loader.load());
                    TilesController tilesController = loader.getController();
                    String name=subnetworks.get(0).getSubList().get(i).getAttributes().get("NAME");
                    // The badge text is "C" followed by the VALUE attribute, so VALUE 3 gives
                    // "C3".
                    String number = "C"+subnetworks.get(0).getSubList().get(i).getAttributes().get("VALUE");
                    String description = subnetworks.get(0).getSubList().get(i).getAttributes().get("DESCRIPTION");
                    String enable = subnetworks.get(0).getSubList().get(i).getAttributes().get("ENABLE");
                    String isaddON = subnetworks.get(0).getSubList().get(i).getAttributes().get("ISADDON");
                    String color = subnetworks.get(0).getSubList().get(i).getAttributes().get("COLOR");
                    String issubnode=subnetworks.get(0).getSubList().get(i).getAttributes().get("ISSUBNODE");
                    String helpfile=subnetworks.get(0).getSubList().get(i).getAttributes().get("HELPFILE");

                    // content, the type name, is what a click later passes on to start a new
                    // simulation; null is passed for the grid.
                    tilesController.initialize(name, number, description, enable, isaddON, color, issubnode, content, null, helpfile);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only flag 1 adds names to total, gated by index 15 in the same way as in AddTiles; the other
     * checks have empty bodies, so with flag 1 off total stays empty.
     */
    private void Updatenetworknames(String components) {
        if (components.charAt(0) == '1')
            {}

        if (components.charAt(1) == '1') {
            total.add("Pure_Aloha");
            total.add("Slotted_Aloha");
            if (components.charAt(15) == '1') {
                total.add("Token_Ring");
                total.add("Token_Bus");
                total.add("CSMA_CD");
            }
            total.add("GSM");
            total.add("CDMA");

        }
        if (components.charAt(2) == '1')
        {}
        if(components.charAt(3) == '1')
        {}
        if(components.charAt(4) == '1')
        {}
        if(components.charAt(5) == '1')
        {}
        if(components.charAt(6) == '1')
        {}
        if(components.charAt(7) == '1')
        {}
        if(components.charAt(8) == '1')
        {}
        if(components.charAt(9) == '1')
        {}
        if(components.charAt(13) == '1')
        {}
        if(components.charAt(10) == '1')
        {}


    }


    /**
     * Styles a node as a clickable device button: hand cursor, no focus traversal, a click that
     * starts a new simulation of strDeviceType, and a grey background while hovered.
     */
    private void fn_addButttonproperty_new(Node n, String strDeviceType, String strTooltipText)
    {
        n.setCursor(Cursor.HAND);
        n.setFocusTraversable(false);
        // The tooltip text is " Open " plus the given text and a trailing space; creating it here
        // does not attach it to n.
        Tooltip tp = new Tooltip();
        tp.setOpacity(0.9);
        tp.setText(" Open " + strTooltipText + ' ');
        tp.setStyle(" -fx-background-color: rgba(255,255,255,1); -fx-text-fill: Black; -fx-background-radius:0px; -fx-border-width:1px; -fx-padding: 0 0 0 0; -fx-border-color:black; font-family: sans-serif;");
        n.setOnMouseClicked(event -> {
            fn_clickAction(strDeviceType);
        });
        n.hoverProperty().addListener((observable, oldValue, newValue) -> {
            if(newValue)
                n.setStyle("-fx-background-color: #E5E5E5; -fx-text-fill: black; ");
            else
                n.setStyle("-fx-background-color: white; -fx-text-fill: black; ");
        });
    }
    private void fn_clickAction(String s)
    {
        // Asks the shared client object to start a new simulation of the given type.
        Client.fngetClientObject().fnNewSimulation(s);
    }

}
