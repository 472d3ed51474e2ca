/*
 * Reads the plugin and animation XML files and drives the plugins that AnimationPluginMain has
 * loaded. Both XML paths must be set before AnimationPluginMain.startPlugin reads them through the
 * two getters. After that, each method here takes the loader object and works on its pane and
 * status maps. A plugin is started by ID at most once, and only started plugins receive times and
 * clear requests.
 */
package com.quanenor.NetSim.AnimationPlugin;

import com.quanenor.NetSim.AnimationPlugin.Plugin.Plugin;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.File.Xml.Read.xmlRead;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.scene.layout.AnchorPane;
import javafx.util.Pair;

public class PluginDataClass {

    private ArrayList<xmlNode> pluginData;
    private ArrayList<xmlNode> AnimationData;

    public PluginDataClass() {

    }
    
    public void setPluginXmlPath(String xmlpath){
        File xml = new File(xmlpath);
        // The path is split into its folder and file name for xmlRead.
        this.pluginData = new xmlRead().startReading(xml.getParent(), xml.getName(), "QUANENOR_NETSIM");
    }

    public void setAnimationXmlPath(String xmlpath){
        File xml = new File(xmlpath);
        this.AnimationData = new xmlRead().startReading(xml.getParent(), xml.getName(), "NETSIM_ANIMATION");
    }

    public void startPlugin(String ID, AnimationPluginMain Obj) {
        // ID is a Type+NAME key. An ID that was never loaded gives null, and unboxing it throws
        // NullPointerException. A plugin that is already started returns here, so its startPlugin
        // runs only once.
        if (Obj.getPluginStatus().get(ID)) {
            return;
        }
        Map<String, Pair<AnchorPane, Plugin>> pluginmap = Obj.getpluginMap();
        // The status is set before the plugin starts, so a start that throws still leaves the
        // plugin marked as started.
        Obj.getPluginStatus().put(ID, true);
        pluginmap.get(ID).getValue().startPlugin();        
    }

    public boolean setCurrentTime(String currentTime, AnimationPluginMain Obj) {
        
        Map<String, Pair<AnchorPane, Plugin>> pluginmap = Obj.getpluginMap();
        // Walks the plugins in load order and sends the time only to started ones. The method
        // always returns true.
        for (Map.Entry<String, Pair<AnchorPane, Plugin>> PluginEntry : pluginmap.entrySet()) {
            Pair<AnchorPane, Plugin> tempPairObject = PluginEntry.getValue();
            String PluginID = PluginEntry.getKey();
            if (Obj.getPluginStatus().get(PluginID)) {
                Plugin PluginObj = tempPairObject.getValue();
                PluginObj.currTime(currentTime);
            }
        }
        return true;
    }

    public boolean setfastCurrentTime(String currentTime, AnimationPluginMain Obj){
        Map<String, Pair<AnchorPane, Plugin>> pluginmap = Obj.getpluginMap();
        // Same walk as setCurrentTime, but it calls fastCurrTime.
        for (Map.Entry<String, Pair<AnchorPane, Plugin>> PluginEntry : pluginmap.entrySet()) {
            Pair<AnchorPane, Plugin> tempPairObject = PluginEntry.getValue();
            String PluginID = PluginEntry.getKey();
            if (Obj.getPluginStatus().get(PluginID)) {
                Plugin PluginObj = tempPairObject.getValue();
                 PluginObj.fastCurrTime(currentTime);
            }
        }
        return true;
    }

    public void clearData(AnimationPluginMain Obj){
        Map<String, Pair<AnchorPane, Plugin>> pluginmap = Obj.getpluginMap();
        for (Map.Entry<String, Pair<AnchorPane, Plugin>> PluginEntry : pluginmap.entrySet()) {
            Pair<AnchorPane, Plugin> tempPairObject = PluginEntry.getValue();
            String PluginID = PluginEntry.getKey();
            if (Obj.getPluginStatus().get(PluginID)) {
                Plugin PluginObj = tempPairObject.getValue();
                PluginObj.clearData();
            }
        }
    }
    public LinkedHashMap<String, Pair<AnchorPane, Plugin>> getPaneMap(AnimationPluginMain Obj) {

        return Obj.getpluginMap();
    }

    public ArrayList<xmlNode> getAnimationData() {
        return AnimationData;
    }

    public ArrayList<xmlNode> getPluginData() {
        return pluginData;
    }
}
