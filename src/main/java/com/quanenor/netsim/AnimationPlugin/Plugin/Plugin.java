/*
 * Contract that each loaded animation plugin implements: it is set up with its node's attributes
 * and a pane, then started, given times and cleared.
 */
package com.quanenor.NetSim.AnimationPlugin.Plugin;

import java.util.Map;

import javafx.scene.layout.AnchorPane;

public interface Plugin {

    public void print(String str);

    public void initializePlugin(Map<String, String> animationAttributes, AnchorPane pane);

    public void startPlugin();
    
    public void currTime(String  time);

    public void fastCurrTime(String  time);

    public void clearData();

}
