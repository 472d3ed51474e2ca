/*
 * A static, app-wide map from string ids to JavaFX nodes: adding an existing id replaces its node,
 * looking up an unknown id returns null, and removing one does nothing.
 */
package com.Quanenor.NetSim.ManetOptions;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.Node;

public class Element
{
    private static Map<String,Node> map = new HashMap<>();

    public static void addElementById(String Id,Node node){
        map.put(Id,node);
    }

    public static Node get(String Id){
        if(map.containsKey(Id)){
            return map.get(Id);
        }
        return null;
    }

    public static void removeElementById(String Id){
        if(map.containsKey(Id)){
            map.remove(Id);
        }
    }
}
