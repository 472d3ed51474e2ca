/*
 * Holds two string-keyed maps, one of integer limits and one of JavaFX images, created empty and
 * handed out live by the getters for callers to fill and read.
 */
package com.quanenor.NetSim.Simulation.Links;

import java.util.HashMap;
import java.util.Map;

import javafx.scene.image.Image;

public class LinkPropertyData
{

    private Map<String, Integer> linkLimits;
    private Map<String, Image> linkImageMap  ;
    public LinkPropertyData()
    {
        linkLimits = new HashMap<>();
        linkImageMap  = new HashMap<String, Image>() ;
    }

    public Map<String, Integer> getLinkLimits()
    {
        return linkLimits;
    }

    public Map<String, Image> getLinkImageMap()
    {
        return linkImageMap;
    }
}
