/*
 * Builds the checkboxes of the animation options panel inside a given VBox and sets what happens
 * when they are toggled. setAnimationOptions adds fixed display options plus one entry for each
 * animation data item, and records the generic boxes in genericCheckBoxMap by key. An item with
 * exactly four attributes becomes a single checkbox. Any other item becomes a heading label with
 * one checkbox per sub item, and those sub boxes call checkBoxAction, which docks or closes a
 * plugin pane, switches the battery display and tracks selected boxes in optionBoxMap.
 * fnAddJFXCheckBoxProperty styles each box it is given and adds it to the panel.
 */
package com.quanenor.NetSim.PacketAnimation.view.toolbar;

import com.jfoenix.controls.JFXCheckBox;
import com.quanenor.NetSim.AnimationPlugin.AnimationPluginMain;
import com.quanenor.NetSim.AnimationPlugin.Plugin.Plugin;
import com.quanenor.NetSim.AnimationPlugin.PluginDataClass;
import com.quanenor.NetSim.Simulation.logger;
import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.variables;
import com.quanenor.NetSim.PacketAnimation.view.dockfx.DockNode;
import com.quanenor.NetSim.PacketAnimation.view.dockfx.DockPos;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Animation.AnimationData;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Animation.xmlAnimation;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.xmlConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.geometry.Point2D;
import javafx.scene.Cursor;
import javafx.scene.control.Label;
import javafx.scene.control.Tooltip;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;
import javafx.util.Pair;

class AnimationOptions {

    void setAnimationOptions(VBox optionbox, Map<String, JFXCheckBox> genericCheckBoxMap, Map<String, JFXCheckBox> optionBoxMap, variables var) {

        JFXCheckBox boxDevicesName = new JFXCheckBox("Devices Name");
        fnAddJFXCheckBoxProperty(boxDevicesName, optionbox);
        // Devices Name starts selected, while IP Address and VLAN_ID start cleared.
        boxDevicesName.setSelected(true);
        genericCheckBoxMap.put("Devices Name", boxDevicesName);

        JFXCheckBox boxIPAddress = new JFXCheckBox("IP Address");
        fnAddJFXCheckBoxProperty(boxIPAddress, optionbox);
        genericCheckBoxMap.put("IP Address", boxIPAddress);

        JFXCheckBox boxVLAN = new JFXCheckBox("VLAN_ID");
        fnAddJFXCheckBoxProperty(boxVLAN, optionbox);
        genericCheckBoxMap.put("VLAN_ID", boxVLAN);

        JFXCheckBox boxRotateGrid = new JFXCheckBox("Rotate Grid3D");
        // The rotate box is shown only in Grid3D View, yet it is still put in the map, so the
        // "Rotate Grid3D" key is always present.
        if(xmlConfig.guiINformationObj.getEnvironmentViewtype().equalsIgnoreCase("Grid3D View"))
            fnAddJFXCheckBoxProperty(boxRotateGrid, optionbox);
        boxRotateGrid.setSelected(false);
        genericCheckBoxMap.put("Rotate Grid3D", boxRotateGrid);

        JFXCheckBox boxApplicationFlow = new JFXCheckBox("Application Flow");
        fnAddJFXCheckBoxProperty(boxApplicationFlow, optionbox);
        boxApplicationFlow.setSelected(true);
        genericCheckBoxMap.put("Application Flow", boxApplicationFlow);

        // This is the same map object held by xmlAnimation, so removing "Agent Movement" also
        // removes it for every other reader of that map.
        Map<String, AnimationData> AnimationXMlData = xmlAnimation.animationDataMap;
        if (AnimationXMlData.containsKey("Agent Movement")) {
            AnimationXMlData.remove("Agent Movement");
        }

        for (Map.Entry<String, AnimationData> AnimationDataEntry : AnimationXMlData.entrySet()) {
            // Exactly four attributes marks a plain item shown as one selected checkbox; anything
            // else is treated as a group with sub items.
            if (AnimationDataEntry.getValue().getDataAttributes().size() == 4) {
                JFXCheckBox box = new JFXCheckBox(AnimationDataEntry.getKey());
                fnAddJFXCheckBoxProperty(box, optionbox);
                box.setSelected(true);
                genericCheckBoxMap.put(AnimationDataEntry.getKey(), box);
            } else {
                Label label = new Label(AnimationDataEntry.getKey());
                label.setFont(new Font(14));
                optionbox.getChildren().add(label);
                AnimationData animationDataObj = AnimationDataEntry.getValue();
                ArrayList<AnimationData> subAnimationDataList = animationDataObj.getsubDataList();
                for (AnimationData subAnimationDataObj : subAnimationDataList) {
                    Map<String, String> subDataMap = subAnimationDataObj.getDataAttributes();
                    JFXCheckBox tempJFXCheckBox = new JFXCheckBox((subDataMap.get("NAME")));
                    // Names containing "App" or "Link" (case-sensitive) get a box that is never
                    // added to the panel, so they are not shown.
                    if (!subDataMap.get("NAME").contains("App") && !subDataMap.get("NAME").contains("Link"))
                        fnAddJFXCheckBoxProperty(tempJFXCheckBox, optionbox);
                    tempJFXCheckBox.setLayoutX(20);
                    // This replaces the refresh handler set by fnAddJFXCheckBoxProperty, so sub
                    // item boxes run checkBoxAction instead.
                    tempJFXCheckBox.setOnAction(event -> checkBoxAction(subDataMap, tempJFXCheckBox, var, optionBoxMap));
                }
            }
        }
        JFXCheckBox zoomOption = new JFXCheckBox("Change view with Zoom");
        // The zoom box is shown only in Grid View and is stored under "Dynamic View" rather than
        // under its label.
        if(xmlConfig.guiINformationObj.getEnvironmentViewtype().equalsIgnoreCase("Grid View")) {
            fnAddJFXCheckBoxProperty(zoomOption, optionbox);
            zoomOption.setSelected(true);
            genericCheckBoxMap.put("Dynamic View", zoomOption);
        }
    }


    /**
     * The key is Type followed by NAME, for example "battery" plus "Node1" gives "batteryNode1".
     * That key ties together optionBoxMap, the plugin pane map and the dock node map, so all three
     * must use the same form.
     */
    private void checkBoxAction(Map<String, String> subDataMap, JFXCheckBox cBox, variables var, Map<String, JFXCheckBox> optionBoxMap) {
        PacketAnimationMain mainObj = PacketAnimationMain.obj;
        String id = subDataMap.get("Type") + subDataMap.get("NAME");

        if (cBox.isSelected()) {
            logger.logTimeStamp("CheckBox :" + subDataMap.get("NAME") + " selected");
            AnimationPluginMain animationPluginMainObj = PacketAnimationMain.obj.getPluginMainObj();
            PluginDataClass obj = PacketAnimationMain.obj.getPluginDataObj();
            LinkedHashMap<String, Pair<AnchorPane, Plugin>> pluginPaneMap = obj.getPaneMap(animationPluginMainObj);
            // The box is recorded as selected whether or not a plugin pane exists for it.
            optionBoxMap.put(id, cBox);
            if (pluginPaneMap.containsKey(id)) {
                // The plugin is started before its pane is wrapped and docked.
                mainObj.getPluginDataObj().startPlugin(id, mainObj.getPluginMainObj());
                AnchorPane pluginPane = pluginPaneMap.get(id).getKey();
                DockNode doc = new DockNode(pluginPane, subDataMap.get("Type").toUpperCase() + " : " + subDataMap.get("NAME"));
                doc.setId(id);
                doc.setMaximized(false);
                doc.setStageResizable(false);
                doc.dock(PacketAnimationMain.obj.getDockPane(), DockPos.RIGHT, null);
                // The preferred sizes are read before the bindings below, which afterwards make
                // the pane follow the dock node's size.
                int prefWidth = (int) pluginPane.getPrefWidth();
                int prefHeight = (int) pluginPane.getPrefHeight();
                // A maximized node floats from (0,0); otherwise it floats at (200,200). Both use
                // the pane's preferred size.
                if (doc.isMaximized()) {
                    logger.log(subDataMap.get("NAME"));
                    doc.setFloating(true, new Point2D(0, 0), prefWidth, prefHeight);
                } else {
                    doc.setFloating(true, new Point2D(200, 200), prefWidth, prefHeight);
                }
                doc.setPrefSize((int) pluginPane.getPrefWidth(), (int) pluginPane.getPrefHeight());
                pluginPane.prefWidthProperty().bind(doc.widthProperty());
                pluginPane.prefHeightProperty().bind(doc.heightProperty());
                // Stored under the same key so that unchecking the box can find this dock node and
                // close it.
                PacketAnimationMain.obj.getVariablesObj().getPluginDocNodePane().put(id, doc);
            }
            // For battery items the named battery display is enabled and node placement is redrawn
            // to show it.
            if (subDataMap.get("Type").equals("battery")) {
                mainObj.getBatteryMainObj().setStatus(subDataMap.get("NAME"), variables.EnumBool.ENABLE);
                PacketAnimationMain.obj.getNodePlacementMainObj().refresh();
                optionBoxMap.put(id,cBox);
            }
        } else {
            // Unchecking drops the key from optionBoxMap first, then closes any dock node found
            // under the same key in var.
            optionBoxMap.remove(id);
            logger.logTimeStamp("CheckBox : " + subDataMap.get("NAME") + " Unselected");
            if (var.getPluginDocNodePane().containsKey(subDataMap.get("Type") + subDataMap.get("NAME"))) {
                DockNode doc = var.getPluginDocNodePane().get(subDataMap.get("Type") + subDataMap.get("NAME"));
                doc.close();
                doc.close();
            }
            // Battery items are switched off and node placement is redrawn.
            if (subDataMap.get("Type").equals("battery")) {
                mainObj.getBatteryMainObj().setStatus(subDataMap.get("NAME"), variables.EnumBool.DISABLE);
                PacketAnimationMain.obj.getNodePlacementMainObj().refresh();
            }
        }
    }

    /**
     * Inserts a space before the first underscore only, keeping the underscore: "VLAN_ID" becomes
     * "VLAN _ID".
     */
    private void fnAddJFXCheckBoxProperty(final JFXCheckBox box, final VBox optionBox) {
        String name = box.getText();
        if (name.contains("_")) {
            int index = name.indexOf("_");
            String f = name.substring(0, index);
            String b = name.substring(index, name.length());
            name = f + " " + b;
            box.setText(name);
        }
        // The default action redraws node placement; boxes that are given their own handler later
        // lose it.
        box.setOnAction(event -> PacketAnimationMain.obj.getNodePlacementMainObj().refresh());
        optionBox.getChildren().add(box);
        box.setCheckedColor(Paint.valueOf("#777777"));
        box.setCursor(Cursor.HAND);
        Tooltip tooltip = new Tooltip();
        // The tooltip uses the adjusted label text.
        tooltip.setText(" Show " + box.getText() + " ");
        tooltip.setStyle(" -fx-background-color: rgba(255,255,255,1); -fx-text-fill: Black; -fx-background-radius:0px; -fx-border-width:1px; -fx-padding: 0 0 0 0; -fx-border-color:black; font-family: sans-serif;");
        box.setTooltip(tooltip);
    }
}
