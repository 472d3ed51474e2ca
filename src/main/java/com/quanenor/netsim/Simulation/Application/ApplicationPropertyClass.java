/*
 * Builds an application's parameter tree from Application XML nodes and writes edited values back
 * into nodes of the same shape. createAppProp walks TAG, LAYER, TLAYER and PARAMETER nodes. It
 * stores the app id, keeps LAYER parameters in this object's list and gives each TLAYER its own
 * TLayer; for a PARAMETER with options it follows only the child chosen by VALUE within RANGE.
 * updateXmlList later walks such a tree again and puts the stored values into its VALUE and ID
 * attributes, so it relies on the XML still matching what createAppProp read. The name and type
 * accessors search the DeviceParameters tree depth first.
 */
package com.quanenor.NetSim.Simulation.Application;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceParameters;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.paint.Color;

public class ApplicationPropertyClass
{
    /**
     * Read from the TAG node's ID attribute in createAppProp and written back to it in
     * updateXmlList.
     */
    private int appID;
    private String sourceID;
    private String destinationID;
    /**
     * Parameters read from LAYER nodes; the choices nested under a parameter hang off that
     * parameter's sub list.
     */
    private List<DeviceParameters> parameters = new ArrayList<>();
    /**
     * One entry per TLAYER node, in document order; updateLayers matches them to nodes by layer
     * name.
     */
    private List<TLayer> tLayers = new ArrayList<>();
    private Color color;
    private double width;

    /**
     * Expects the first node to be the TAG, whose first child holds the top-level PARAMETER nodes
     * in the same order as parameters; an empty list fails on get(0). Layer parameters are written
     * first, then updateLayers walks the whole tree again to reach the TLAYER nodes.
     */
    public void updateXmlList(List<xmlNode> xmlNodeArrayList)
    {
        if (xmlNodeArrayList == null)
            return;
        if ("TAG".equals(xmlNodeArrayList.get(0).getName()))
        {
            xmlNodeArrayList.get(0).getAttributes().put("ID", String.valueOf(appID));
        }
        else
        {
            logger.log("ApplicationPropertyClass: Probably because of change in Application.xml");
        }
        if (!xmlNodeArrayList.get(0).getSubList().isEmpty())
        {
            updateParams(xmlNodeArrayList.get(0).getSubList().get(0).getSubList(), parameters);
        }
        else
        {
            logger.log("ApplicationPropertyClass: Probably because of change in Application.xml");
        }
        updateLayers(xmlNodeArrayList);
    }

    /**
     * Walks the tree only to find TLAYER nodes and hand each one to updateParams with the matching
     * TLayer's list. PARAMETER nodes are descended only through their selected option, so a TLAYER
     * under an unselected option is left untouched.
     */
    private void updateLayers(List<xmlNode> xmlNodeArrayList)
    {
        if (xmlNodeArrayList == null)
        {
            logger.log("list null, updateLayers");
            return;
        }
        for (xmlNode node : xmlNodeArrayList)
            switch (node.getName())
            {
                case "TAG":
                    updateLayers(node.getSubList());
                    break;
                case "LAYER":
                    updateLayers(node.getSubList());
                    break;
                case "TLAYER":
                    for (TLayer tLayer : tLayers)
                    {
                        // Every TLayer with this name is applied; the node must carry a NAME
                        // attribute.
                        if (node.getAttributes().get("NAME").equals(tLayer.getLayerName()))
                        {
                            updateParams(node.getSubList(), tLayer.getParameters());
                        }
                    }
                    break;
                case "PARAMETER":
                    if (node.getSubList().size() > 0)
                    {
                        // Follow the sub-tree of the option currently selected in RANGE
                        String[] list = node.getAttributes().get("RANGE").split(",");
                        int selectedInd = 0;
                        // Without a match selectedInd stays 0; with duplicate names the last match
                        // wins because the loop never stops early. For example, RANGE "TCP,UDP"
                        // with VALUE "UDP" gives index 1.
                        for (int it = 0; it < list.length; it++)
                        {
                            if (list[it].equals(node.getAttributes().get("VALUE")))
                                selectedInd = it;
                        }
                        if (node.getSubList().get(selectedInd).getSubList().size() > 0)
                        {
                            updateLayers(node.getSubList().get(selectedInd).getSubList());
                        }
                    }
                    break;
                default:
                    logger.log("mismatch in app properties");
                    break;
            }
    }

    /**
     * Pairs XML node i with parameter i, so the XML list must be at least as long as
     * parameterArrayList. VALUE is looked up by the node's NAME, but the nested list is chosen by
     * position, which only lines up while both trees keep the same order.
     */
    private void updateParams(List<xmlNode> xmlNodeArrayList, List<DeviceParameters> parameterArrayList)
    {
        if (xmlNodeArrayList == null || parameterArrayList == null)
        {
            logger.log("NULL list, updateParams");
            return;
        }
        for (int i = 0; i < parameterArrayList.size(); i++)
        {
            xmlNode node = xmlNodeArrayList.get(i);
            if ("PARAMETER".equals(node.getName()))
            {
                // A name missing from the list writes an empty string into VALUE.
                node.getAttributes().put("VALUE", getFromParamList(parameterArrayList, node.getAttributes().get("NAME")));
                // The VALUE just written picks the option subtree, so a changed choice sends the
                // recursion into that option's nodes.
                if (parameterArrayList.get(i).getParamSubList().size() > 0)
                {
                    String[] list = node.getAttributes().get("RANGE").split(",");
                    int selectedInd = 0;
                    for (int it = 0; it < list.length; it++)
                    {
                        if (list[it].equals(node.getAttributes().get("VALUE")))
                            selectedInd = it;
                    }
                    if (node.getSubList().get(selectedInd).getSubList().size() > 0)
                    {
                        updateParams(node.getSubList().get(selectedInd).getSubList(), parameterArrayList.get(i).getParamSubList());
                    }
                }
            }
            else if ("TLAYER".equals(node.getName()))
            {
                logger.log("ApplicationPropertyClass.updateParams: ERROR");
            }
        }
    }

    /**
     * Linear search that returns the value of the first parameter whose name equals keyStr
     * exactly; no match logs and yields an empty string.
     */
    private String getFromParamList(List<DeviceParameters> parameterArrayList, String keyStr)
    {
        for (DeviceParameters parameter : parameterArrayList)
        {
            if (parameter.getParamName().equals(keyStr))
                return parameter.getParamValue();
        }
        logger.log("ApplicationPropertyClass.getFromParamList: ERROR in getting from parameter list");
        return "";
    }

    /**
     * Changes only the first parameter with that name, in this list only, without descending into
     * sub lists.
     */
    public void setInParamList(List<DeviceParameters> parameterArrayList, String keyStr, String valStr)
    {
        for (DeviceParameters parameter : parameterArrayList)
        {
            if (parameter.getParamName().equals(keyStr))
            {
                parameter.setParamValue(valStr);
                return;
            }
        }
        logger.log("ApplicationPropertyClass.setInParamList: ERROR in adding to parameter list");
    }

    /**
     * Depth-first search: each parameter is checked for config name NAME (any case) before its own
     * sub list, and the first non-empty result ends the search. An exception is logged and makes
     * the call where it occurred return an empty string, for example a null sub list inside a
     * nested call, after which the outer loop carries on.
     */
    public String getAppName(List<DeviceParameters> parameterArrayList)
    {
        String ret = "";
        try
        {
            for (DeviceParameters parameter : parameterArrayList)
            {
                if (parameter.getConfigName().equalsIgnoreCase("NAME"))
                {
                    // A NAME parameter with an empty value is still returned here, ending the
                    // search with an empty string.
                    return parameter.getParamValue();
                }
                ret = getAppName(parameter.getParamSubList());
                if (!"".equals(ret))
                    return ret;
            }
        }
        catch (Exception e)
        {
            logger.log("ApplicationPropertyClass.getAppName: ERROR in getting from App name from parameter list.");
            logger.log(e.toString());
        }
        return ret;
    }

    /**
     * Unlike getAppName, sets every NAME parameter in the whole tree and keeps descending into sub
     * lists even after a match.
     */
    public void setAppName(List<DeviceParameters> parameterArrayList,String name)
    {
        String ret = "";
        try
        {
            for (DeviceParameters parameter : parameterArrayList)
            {
                if (parameter.getConfigName().equalsIgnoreCase("NAME"))
                {
                    parameter.setParamValue(name);
                }
                 setAppName(parameter.getParamSubList(),name);
            }
        }
        catch (Exception e)
        {
            logger.log("ApplicationPropertyClass.getAppName: ERROR in getting from App name from parameter list.");
            logger.log(e.toString());
        }
    }

    /**
     * Same depth-first search as getAppName, keyed on config name APPLICATION_TYPE.
     */
    public String getApptype(List<DeviceParameters> parameterArrayList)
    {
        String ret = "";
        try
        {
            for (DeviceParameters parameter : parameterArrayList)
            {
                if (parameter.getConfigName().equalsIgnoreCase("APPLICATION_TYPE"))
                {
                    return parameter.getParamValue();
                }
                ret = getApptype(parameter.getParamSubList());
                if (!"".equals(ret))
                    return ret;
            }
        }
        catch (Exception e)
        {
            logger.log("ApplicationPropertyClass.getAppName: ERROR in getting from App name from parameter list.");
            logger.log(e.toString());
        }
        return ret;
    }

    /**
     * parameters is the list that new PARAMETER entries go into. The TAG branch passes null, so
     * PARAMETER nodes must sit under a LAYER or TLAYER. Entries are only appended, so rebuilding
     * on the same object without clearProperties adds a second copy.
     */
    public void createAppProp(List<xmlNode> xmlNodeArrayList, List<DeviceParameters> parameters)
    {
        if (xmlNodeArrayList == null)
        {
            logger.log("list null, createAppProp");
            return;
        }
        for (xmlNode node : xmlNodeArrayList)
            switch (node.getName())
            {
                case "TAG":
                    // ID must parse as an integer or valueOf throws NumberFormatException.
                    setAppID(Integer.valueOf(node.getAttributes().get("ID")));
                    createAppProp(node.getSubList(), null);
                    break;
                case "LAYER":
                    // Parameters directly under LAYER go into this object's own list.
                    createAppProp(node.getSubList(), getParameters());
                    break;
                case "TLAYER":
                    TLayer tLayer = new TLayer();
                    tLayer.setLayerName(node.getAttributes().get("NAME"));
                    tLayer.setConfigName(node.getAttributes().get("CONFIG_NAME"));
                    tLayer.setParameters(new ArrayList<>());
                    getTLayers().add(tLayer);
                    createAppProp(node.getSubList(), tLayer.getParameters());
                    break;
                case "PARAMETER":
                    DeviceParameters newParam = new DeviceParameters();
                    newParam.setParamName(node.getAttributes().get("NAME"));
                    newParam.setParamValue(node.getAttributes().get("VALUE"));
                    // For the SHOW_LINE parameter the flag in Global.applicationShow is set to
                    // true for any value other than "Show Line" (any case). With a first parameter
                    // value of 3, slot 2 is written.
                    newParam.setConfigName(node.getAttributes().get("CONFIG_NAME"));
                    // The first parameter holds the application id, used as a 1-based index
                    if(node.getAttributes().get("CONFIG_NAME").equalsIgnoreCase("SHOW_LINE"))
                        Global.applicationShow[Integer.valueOf(parameters.get(0).getParamValue())-1]=!node.getAttributes().get("VALUE").equalsIgnoreCase("Show Line");
                    newParam.setParamSubList(new ArrayList<>());
                    parameters.add(newParam);
                    // Only the option chosen by VALUE is built, so parameters belonging to other
                    // options are absent from the tree.
                    if (node.getSubList().size() > 0)
                    {
                        String[] list = node.getAttributes().get("RANGE").split(",");
                        int selectedInd = 0;
                        for (int it = 0; it < list.length; it++)
                        {
                            if (list[it].equals(node.getAttributes().get("VALUE")))
                                selectedInd = it;
                        }
                        if (node.getSubList().get(selectedInd).getSubList().size() > 0)
                        {
                            createAppProp(node.getSubList().get(selectedInd).getSubList(), newParam.getParamSubList());
                        }
                    }
                    break;
                default:
                    logger.log("mismatch, createAppProp " + node.getName() + " " + node.getAttributes().get("NAME"));
                    break;
            }
    }

    /**
     * Replaces the lists rather than emptying them, so lists obtained earlier from the getters
     * keep their old contents.
     */
    public void clearProperties()
    {
        parameters = new ArrayList<>();
        tLayers = new ArrayList<>();
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public List<DeviceParameters> getParameters() {
        return parameters;
    }

    public List<TLayer> getTLayers() {
        return tLayers;
    }

    public int getAppID() {
        return appID;
    }

    public void setParameters(List<DeviceParameters> parameters) {
        this.parameters = parameters;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public String getDestinationID()
    {
        return destinationID;
    }

    public String getSourceID()
    {
        return sourceID;
    }

    public void setSourceID(String sourceID)
    {
        this.sourceID = sourceID;
    }

    public void setDestinationID(String destinationID)
    {
        this.destinationID = destinationID;
    }

    /**
     * Case-insensitive; sourceID must be set, and a null destinationID gives false.
     */
    public boolean equalIds()
    {
        return sourceID.equalsIgnoreCase(destinationID);
    }
}
