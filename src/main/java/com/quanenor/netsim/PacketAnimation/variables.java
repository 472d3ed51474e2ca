package com.quanenor.NetSim.PacketAnimation;

import com.quanenor.NetSim.PacketAnimation.view.dockfx.DockNode;
import com.quanenor.NetSim.Simulation.UIElement.Elements.Arrow;
import com.quanenor.NetSim.Simulation.View.Grid.Grid3D.Cube;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.shape.Cylinder;
import javafx.util.Pair;

/**
 * State shared by the viewer's classes: the busy flags of the background threads, the 3D objects
 * waiting to be put into the cube, the zoom, and per instance the install paths, the wired device
 * pairs and the plug-in dock windows.
 */
public class variables {

    /** 1 while a background thread is busy, 0 when it is done; written from several threads. */
    public static final Map<Thread, Integer> threadMap = new ConcurrentHashMap<>();
    /** Set once the 3D objects below are in the cube. */
    public static boolean isClick;
    public static final Map<Integer, Cylinder> linkCylinderMap = new HashMap<>();
    public static final Map<Integer, Label> linkLabelMap = new HashMap<>();
    public static final Map<Integer, Cylinder> applicationCylinderMap = new HashMap<>();
    public static final Map<Integer, Label> applicationLabelMap = new HashMap<>();
    public static final Map<Integer, Arrow> applicationBroadcastMap = new HashMap<>();
    /** The devices of the 3D view by device ID. */
    public static final Map<String, Node> deviceNodeMap = new LinkedHashMap<>();
    public static Cube cube;
    public static double zoomLevel = 1.0;
    public static double minLon, minLat;

    public enum EnumBool { ENABLE, DISABLE }

    private String installedDir;
    private String iconPath;
    /** Device position pairs joined by a wired link (value 1). */
    private final Map<Pair<String, String>, Integer> linkConnectionMedium = new HashMap<>();
    /** The floating plug-in windows by Type+NAME. */
    private final Map<String, DockNode> pluginDocNodePane = new HashMap<>();

    public String getInstalledDir() {
        return installedDir;
    }

    public void setInstalledDir(String installedDir) {
        this.installedDir = installedDir;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public Map<Pair<String, String>, Integer> getLinkConnectionMedium() {
        return linkConnectionMedium;
    }

    public Map<String, DockNode> getPluginDocNodePane() {
        return pluginDocNodePane;
    }
}
