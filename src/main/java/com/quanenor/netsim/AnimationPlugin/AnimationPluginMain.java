/*
 * Loads animation plugins from jar files and pairs each one with the JavaFX pane it draws into.
 * startPlugin first indexes the plugin descriptions by their ID attribute, then walks the
 * animation nodes. For each node whose Type names a known ID, it loads the class from that
 * plugin's jar, initializes it with the node's attributes and a new AnchorPane, and records it as
 * not yet started. The pane map and the status map use the same keys, and PluginDataClass reads
 * and changes both through the getters.
 */
package com.quanenor.NetSim.AnimationPlugin;

import com.quanenor.NetSim.AnimationPlugin.Plugin.Plugin;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.scene.layout.AnchorPane;
import javafx.util.Pair;

public class AnimationPluginMain {
    
    /**
     * Keys are the node's Type followed by its NAME, kept in the order the nodes are found. A new
     * map is built on each startPlugin call, so this field is null until the first call.
     */
    private LinkedHashMap<String, Pair<AnchorPane, Plugin>> pluginPaneMap; 
    /**
     * Each loaded plugin holds false here until PluginDataClass.startPlugin sets it to true.
     * Entries are not cleared between startPlugin calls.
     */
    private final Map<String, Boolean> pluginStatus = new HashMap<>();
    /**
     * Plugin description attributes keyed by their ID, which animation nodes name in their Type
     * attribute.
     */
    private final  Map<String, Map<String, String>> plugindataMap = new HashMap<>();

    public AnimationPluginMain(){
        
    }

    public void startPlugin(PluginDataClass PluginDataObj, String InstallDir) {
        ArrayList<xmlNode> pluginData = PluginDataObj.getPluginData();
        ArrayList<xmlNode> AnimationData = PluginDataObj.getAnimationData();        

        pluginPaneMap = new LinkedHashMap<String, Pair<AnchorPane, Plugin>>();
        //getting quanenor netsim plugin data

        for (xmlNode pluginNode : pluginData) {

            Map<String, String> pluginAttributes = pluginNode.getAttributes();
            // A later description with the same ID replaces the earlier one.
            plugindataMap.put(pluginAttributes.get("ID"), pluginAttributes);
        }
        forEachPlugin(AnimationData, InstallDir);
    }
    
    private void forEachPlugin(ArrayList<xmlNode>AnimationData,String InstallDir){
        // An exception from a node is printed and skips only that node; the nodes after it are
        // still loaded.
        for (xmlNode AnimationNode : AnimationData) {
            try {

                Map<String, String> animationNodeAttributes = 
                        AnimationNode.getAttributes();
                String nodeType = animationNodeAttributes.get("Type");

                if (!animationNodeAttributes.containsKey("Type")) {

                    // nodes without a Type only group other nodes
                    forEachPlugin(AnimationNode.getSubList(), InstallDir);
                } else {
                    // A Type with no matching plugin ID is skipped without any message.
                    if (plugindataMap.containsKey(nodeType)) {

                        Map<String, String> pluginAttributes = 
                                plugindataMap.get(nodeType);
                        String filePath = InstallDir + "/" + 
                                pluginAttributes.get("FileName");
                        File authorizedJarFile = new File(filePath);

                        // Each plugin gets its own class loader over just its jar, found at
                        // InstallDir/FileName.
                        ClassLoader authorizedLoader = 
                                URLClassLoader.newInstance(
                                        new URL[]{
                                            authorizedJarFile.toURI().toURL()
                                        });

                        String classPath = pluginAttributes.get("classPath");
                        // A class that does not implement Plugin throws ClassCastException, which
                        // the general catch below prints.
                        Plugin authorizedPlugin
                                = (Plugin) authorizedLoader.
                                        loadClass(classPath).newInstance();
                        
                        AnchorPane pane = new AnchorPane();
                        
                        authorizedPlugin.initializePlugin(
                                animationNodeAttributes, pane);
                       
                        // For example, Type "Graph" and NAME "Delay" give the key "GraphDelay". A
                        // second node with the same pair replaces the first in both maps.
                        pluginPaneMap.put(
                                animationNodeAttributes.get("Type")
                                + animationNodeAttributes.get("NAME"), 
                                new Pair(pane, authorizedPlugin));

                        pluginStatus.put(
                                animationNodeAttributes.get("Type")  
                                        + animationNodeAttributes.get("NAME"), 
                                false);
                    }

                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public LinkedHashMap<String, Pair<AnchorPane, Plugin>> getpluginMap(){
        return  pluginPaneMap;
    }

    public Map<String, Boolean> getPluginStatus(){
        return pluginStatus;
    }

    public static void main(String[] args){
        System.out.print("Plugin Jar Main Method");
       
    }
}
