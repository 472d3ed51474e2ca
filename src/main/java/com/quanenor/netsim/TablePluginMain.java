/*
 * Adapts the table display to the animation plugin interface, forwarding playback times and clear
 * requests to one TableClass. initializePlugin must be called before startPlugin, which uses the
 * stored map and pane.
 */
package com.quanenor.NetSim;

import com.quanenor.NetSim.AnimationPlugin.Plugin.Plugin;

import java.util.Map;

import javafx.scene.layout.AnchorPane;

public class TablePluginMain implements Plugin{

    public static String temppath;
    private final TableClass TableClassObj = new TableClass();
    private Map<String, String> dataMap;
    private AnchorPane Pane;

    public void print(final String str) {
        System.out.println(str + "  : from plugin");
    }

    public void currTime(final String time) {
        TableClassObj.addData(time);
    }

    /**
     * Left empty, so fast playback times do not refresh the table.
     */
    public void fastCurrTime(final String time) {
    }

    public void clearData() {
        TableClassObj.clearData();
    }

    public void startPlugin() {
        TableClassObj.start(dataMap, Pane);
        Pane.setStyle("-fx-background-color: white;");
    }

    public void initializePlugin(Map<String, String> dataMap, AnchorPane Pane) {
        this.dataMap = dataMap;
        this.Pane = Pane;
    }

    public static void main(String[] args) {
        final String string = args[0];
        // Splits on backslashes and keeps the second-to-last segment: a\b\c sets temppath to b.
        final String[] s = string.split("\\\\");
        temppath = s[s.length - 2];
        System.out.println("Table plugin");
        System.out.println(temppath);
    }

}
