/*
 * Prunes Application XML down to the application methods and types that the network configuration
 * supports, and keeps application property objects keyed by id. setTypeOfApplication must run
 * first. It reads the Application_Type range under each of UNICAST, MULTICAST and BROADCAST into a
 * map with every type at 0, then sets to 1 the types the network XML names and clears the matching
 * remove flag. manipulateAppXmlList then drops disabled methods and any type still at 0 from the
 * Application_Method node, and rewrites each RANGE attribute to the names that remain.
 */
package com.quanenor.NetSim.Simulation.Application;

import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ApplicationPropertyData
{
    /**
     * initialiseApplicationMap fills only key 1.
     */
    private Map<Integer, ApplicationPropertyClass> applicationPropertyClassMap = new HashMap<>();
    /**
     * Application type name mapped to 1 if the network XML names it and 0 otherwise; null until
     * setTypeOfApplication runs.
     */
    private Map<String, Integer> unicastMap;
    private Map<String, Integer> multicastMap;
    private Map<String, Integer> broadcastMap;
    // Set to false once the network configuration allows the corresponding method
    private boolean removeUnicast = true;
    private boolean removeMulticast = true;
    private boolean removeBroadcast = true;

    /**
     * Parses the list returned by CopyXml.list rather than appXml itself, and the result replaces
     * any earlier entry under key 1. A parse failure is logged and leaves the map unchanged,
     * because put comes last.
     */
    public void initialiseApplicationMap(ArrayList<xmlNode> appXml)
    {
        try
        {
            ApplicationPropertyClass propertyClass = new ApplicationPropertyClass();
            CopyXml copyXml = new CopyXml();
            ArrayList<xmlNode> tempList = copyXml.list(appXml);
            propertyClass.createAppProp(tempList, null);
            applicationPropertyClassMap.put(1, propertyClass);
        } catch (Exception e)
        {
            logger.log("ApplicationPropertyData: Error in initialing application property map.");
            logger.log((Object[]) e.getStackTrace());
            e.printStackTrace();
        }
    }

    /**
     * Joins NAME attributes with commas and drops the leading one: nodes A and B give "A,B", and
     * an empty list gives an empty string.
     */
    private String getRange(ArrayList<xmlNode> list)
    {
        StringBuilder rangeString = new StringBuilder();
        for (xmlNode node : list)
        {
            rangeString.append(",").append(node.getAttributes().get("NAME"));
        }
        if (rangeString.length() > 0)
            rangeString.deleteCharAt(0);
        return rangeString.toString();
    }

    /**
     * The list must hold exactly one Application_Method node. Each of its children is a method
     * selection whose first child is the application type parameter. Without a prior
     * setTypeOfApplication call all three remove flags are still set, so the UNICAST, MULTICAST
     * and BROADCAST selections are removed.
     */
    public void manipulateAppXmlList(ArrayList<xmlNode> applicationMethodXmlList)
    {
        if (applicationMethodXmlList.size() != 1)
        {
            logger.log("ApplicationPropertyData.manipulateAppXmlList: Application xml modified from the time of creation");
            return;
        }
        try
        {
            xmlNode applicationMethodXmlNode = applicationMethodXmlList.get(0);
            if (removeUnicast)
            {
                removeFromList(applicationMethodXmlNode.getSubList(), "UNICAST");
            }
            if (removeMulticast)
            {
                removeFromList(applicationMethodXmlNode.getSubList(), "MULTICAST");
            }
            if (removeBroadcast)
            {
                removeFromList(applicationMethodXmlNode.getSubList(), "BROADCAST");
            }
            // Rebuilt after the removals so RANGE lists only the methods still offered.
            applicationMethodXmlNode.getAttributes().put("RANGE", getRange(applicationMethodXmlNode.getSubList()));
            ArrayList<xmlNode> appMethodSelection = applicationMethodXmlNode.getSubList();
            for (xmlNode anAppMethodSelection : appMethodSelection)
            {
                xmlNode appTypeNode = anAppMethodSelection.getSubList().get(0);
                if (anAppMethodSelection.getAttributes().get("NAME").equalsIgnoreCase("UNICAST"))
                {
                    removeByUsingMap(unicastMap, appTypeNode.getSubList());
                }
                else if (anAppMethodSelection.getAttributes().get("NAME").equalsIgnoreCase("MULTICAST"))
                {
                    removeByUsingMap(multicastMap, appTypeNode.getSubList());
                }
                else if (anAppMethodSelection.getAttributes().get("NAME").equalsIgnoreCase("BROADCAST"))
                {
                    removeByUsingMap(broadcastMap, appTypeNode.getSubList());
                }
                // Rebuilt from the types that survived the map filter.
                appTypeNode.getAttributes().put("RANGE", getRange(appTypeNode.getSubList()));
            }
        } catch (Exception e)
        {
            logger.log("ApplicationPropertyData: Error in updating xml list with desired applications.");
            logger.log(e.toString());
        }
    }

    /**
     * Removes each type whose value is 0, that is, listed in Application XML but not named by the
     * network XML.
     */
    private void removeByUsingMap(Map<String, Integer> map, ArrayList<xmlNode> list)
    {
        for (Map.Entry<String, Integer> entry : map.entrySet())
        {
            if (entry.getValue() == 0)
            {
                removeFromList(list, entry.getKey());
            }
        }
    }

    /**
     * Removes only the first node whose NAME matches exactly (case-sensitive). Returning right
     * after the removal stops the for-each loop from going on over the changed list, which can
     * throw ConcurrentModificationException.
     */
    private void removeFromList(ArrayList<xmlNode> list, String type)
    {
        for (xmlNode node : list)
        {
            if (node.getAttributes().get("NAME").equals(type))
            {
                list.remove(node);
                return;
            }
        }
    }

    /**
     * Descends into the first TAG or LAYER node it meets, the SELECTION whose NAME equals
     * appMethod, and the Application_Method parameter, then returns the RANGE of the first
     * Application_Type parameter reached. If the path ends without one, or an exception occurs, it
     * logs and returns an empty string.
     */
    private String getRangeFromXML(ArrayList<xmlNode> list, String appMethod)
    {
        if (list == null)
        {
            logger.log("List NULL in getRangeFromXML");
            return "";
        }
        try
        {
            for (xmlNode node : list)
            {
                if (node.getName().equalsIgnoreCase("TAG") ||
                        node.getName().equalsIgnoreCase("LAYER") ||
                        (node.getName().equalsIgnoreCase("SELECTION") && node.getAttributes().get("NAME").equalsIgnoreCase(appMethod)))
                {
                    return getRangeFromXML(node.getSubList(), appMethod);
                }
                else if (node.getName().equalsIgnoreCase("PARAMETER"))
                {
                    if (node.getAttributes().get("NAME").equalsIgnoreCase("Application_Method"))
                    {
                        return getRangeFromXML(node.getSubList(), appMethod);
                    }
                    else if (node.getAttributes().get("NAME").equalsIgnoreCase("Application_Type"))
                    {
                        return node.getAttributes().get("RANGE");
                    }
                }
            }
        } catch (Exception e)
        {
            logger.log("ERROR in getRangeFromXML");
            logger.log(e.toString());
        }
        logger.log("ApplicationPropertyData.getRangeFromXML : ERROR, in getting range from xml list");
        return "";
    }

    /**
     * Seeds each listed type with 0; an empty range string still adds one empty-string key, since
     * splitting it yields a single element.
     */
    private void addToMapFromRangeString(Map<String, Integer> map, String string)
    {
        String[] l = string.split(",");
        for (String s : l)
        {
            map.put(s, 0);
        }
    }

    /**
     * The maps are rebuilt on each call, but the remove flags are only ever cleared, so a method
     * enabled once stays enabled for this object.
     */
    public void setTypeOfApplication(ArrayList<xmlNode> networkXml)
    {
        unicastMap = new HashMap<>();
        multicastMap = new HashMap<>();
        broadcastMap = new HashMap<>();
        // The ranges come from the shared Variables.ApplicationXml, not from networkXml.
        ArrayList<xmlNode> appAList = Variables.ApplicationXml;
        try
        {
            String rangeString = getRangeFromXML(appAList, "UNICAST");
            addToMapFromRangeString(unicastMap, rangeString);
            rangeString = getRangeFromXML(appAList, "MULTICAST");
            addToMapFromRangeString(multicastMap, rangeString);
            rangeString = getRangeFromXML(appAList, "BROADCAST");
            addToMapFromRangeString(broadcastMap, rangeString);
        } catch (Exception e)
        {
            logger.log("ERROR in setTypeOfApplication");
            logger.log(e.toString());
        }
        for (xmlNode node : networkXml)
        {
            if ("UNICAST".equalsIgnoreCase(node.getName()))
            {
                addToDesiredMap(node.getSubList(), unicastMap);
                removeUnicast = false;
            }
            else if ("MULTICAST".equalsIgnoreCase(node.getName()))
            {
                addToDesiredMap(node.getSubList(), multicastMap);
                removeMulticast = false;
            }
            else if ("BROADCAST".equalsIgnoreCase(node.getName()))
            {
                addToDesiredMap(node.getSubList(), broadcastMap);
                removeBroadcast = false;
            }
        }
    }

    /**
     * Sets 1 for each named child, and adds the name even if the range did not list it.
     */
    private void addToDesiredMap(ArrayList<xmlNode> list, Map<String, Integer> map)
    {
        for (xmlNode node : list)
        {
            map.put(node.getAttributes().get("NAME"), 1);
        }
    }

    public Map<Integer, ApplicationPropertyClass> getApplicationPropertyClassMap()
    {
        return applicationPropertyClassMap;
    }

    public void setApplicationPropertyClassMap(Map<Integer, ApplicationPropertyClass> applicationPropertyClassMap)
    {
        this.applicationPropertyClassMap = applicationPropertyClassMap;
    }
}
