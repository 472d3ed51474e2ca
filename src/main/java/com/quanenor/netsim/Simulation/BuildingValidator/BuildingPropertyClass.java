/*
 * Holds one building's placement (corner coordinates, length, width, height) and its parsed XML
 * configuration, and moves values between the two. createBuiProp walks a tree of TAG and LAYER
 * nodes. It puts GENERAL parameters into generalProperties and turns other LAYER nodes into
 * DeviceLayer objects with protocols and nested parameters. setCoordinatesFromProperty then copies
 * the X / Lat, Y / Lon, Z, LENGTH_X and BREADTH_Y values into the coordinate strings.
 * updateXmlList writes the model back into a node tree of the same shape, where those coordinate
 * fields override the stored parameter values.
 */
package com.quanenor.NetSim.Simulation.BuildingValidator;

import com.quanenor.NetSim.Simulation.Application.TLayer;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceLayer;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceParameters;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceProtocol;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.logger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BuildingPropertyClass
{
    /**
     * Corners held as decimal text; the "0" defaults let Double.parseDouble succeed before any
     * setter or setCoordinatesFromProperty runs. BuildingValidation treats x1/y1 as the lower
     * bounds and x2/y2 as the upper bounds of the footprint.
     */
    private String x1Cord = "0", y1Cord = "0", x2Cord = "0", y2Cord = "0";

    private String lenght = "0", width = "0";

    /**
     * Only setCoordinatesFromProperty changes this; setCoordinates leaves it as it was.
     */
    private String zCord = "0";

    /**
     * Shared by every instance; prints at most two fraction digits with a dot separator whatever
     * the default locale, and drops trailing zeros, e.g. 3.14159 gives "3.14" and 5.0 gives "5".
     */
    private static DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    private String buildingName;

    public void setBuildingName( String buildingName )
    {
        this.buildingName = buildingName;
    }

    public String getBuildingName()
    {
        return buildingName;
    }

    /**
     * NAME value that marks a TAG or LAYER node as holding building-wide parameters rather than a
     * protocol layer.
     */
    private final String genProp = "GENERAL";

    private List<DeviceParameters> generalProperties;

    private int buildingID;

    /**
     * Filled by createBuiProp through non-GENERAL TAG nodes and searched by type name in
     * updateXmlList.
     */
    private List<DeviceLayer> layers = new ArrayList<>();

    /**
     * Writes current values back into an XML tree shaped like the one given to createBuiProp,
     * recursing through TAG and LAYER nodes; the layer argument is only handed down to deeper
     * calls, and nodes of any other name are skipped.
     */
    public void updateXmlList(List<xmlNode> xmlNodeArrayList , DeviceLayer layer)
    {
        if(xmlNodeArrayList == null)
        {
            logger.log("List null in DevicePropertyClass.updateXmlList");
            return;
        }

        for(xmlNode node : xmlNodeArrayList)
        {
            switch(node.getName())
            {
                case "TAG":
                    // NAME must be present, since a null attribute value makes this call throw and
                    // nothing in this method catches it.
                    if(node.getAttributes().get("NAME").equals(genProp))
                        updateXmlList(node.getSubList(), null);
                    else
                    {
                        // A TAG may match several layers of the same type; each match recurses
                        // over the same sub-nodes.
                        for(DeviceLayer layer1 : getLayers())
                            if(layer1.getTypeOfLayer().equals(node.getAttributes().get("NAME")))
                                updateXmlList(node.getSubList(),layer1);
                    }
                    break;
                case "LAYER":
                    // GENERAL parameters are updated in place; other layers only descend further
                    // without changing anything at this level.
                    if(node.getAttributes().get("NAME").equals(genProp))
                        updateParams(node.getSubList() , getGeneralProperties(),null,null );
                    else
                        updateXmlList(node.getSubList(),layer);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Linear exact-match search that returns the first matching index, or -1 when the value is
     * absent.
     */
    private int getValueContainedInList( String list[] , String value)
    {
        for(int i=0; i<list.length; i++)
            if(list[i].equals( value ))
                return i;
        return -1;
    }

    /**
     * Builds a DeviceLayer from a LAYER node, with one DeviceProtocol per child, handled according
     * to the child's COMPONENT attribute. Any exception ends the loop and returns the layer with
     * the protocols built so far.
     */
    private DeviceLayer getLayer(xmlNode node)
    {
        DeviceLayer newLayer = new DeviceLayer();

        newLayer.setTypeOfLayer(node.getAttributes().get("NAME") );
        try
        {
            for( xmlNode subNode : node.getSubList() )
            {
                DeviceProtocol protocol = new DeviceProtocol();
                protocol.setTypeOfProtocol( subNode.getAttributes().get( "NAME" ) );
                protocol.setProtocolName( subNode.getAttributes().get( "VALUE" ) );
                protocol.setConfigName( subNode.getAttributes().get( "CONFIG_NAME" ) );

                protocol.setParameterArrayList( new ArrayList<DeviceParameters>() );
                protocol.setTypeOfFXNode( subNode.getAttributes().get( "COMPONENT" ) );
                // The protocol is added before its component is examined, so a combobox with an
                // unmatched value or an uncoded component still leaves an entry with no
                // parameters.
                newLayer.getProtocolArrayList().add( protocol );

                // Constant-first equals tolerates a missing COMPONENT in these checks; the
                // TEXTFIELD test below does not, and a null there ends the loop through the catch.
                if( "CHECKBOX".equals( subNode.getAttributes().get( "COMPONENT" ) ) )
                {
                    protocol.setProtocolStatus( subNode.getAttributes().get( "STATUS" ) ); //protocol status for checkboxes.

                    addParams( subNode.getSubList(), protocol.getParameterArrayList(), protocol, null );
                }
                else if ( "LABEL".equals( subNode.getAttributes().get( "COMPONENT" ) ) )
                {
                    addParams( subNode.getSubList(), protocol.getParameterArrayList(), protocol, null );
                }
                else if(subNode.getAttributes().get("COMPONENT").equals("TEXTFIELD"))
                {
                    logger.log( "DevicePropertyClass.getLayer: Error, protocol maybe a textfield." );
                    logger.log( subNode.getAttributes().get( "NAME" ) + "-->" + subNode.getAttributes().get( "VALUE" ) );

                    protocol.setProtocolName( subNode.getAttributes().get( "VALUE" ) );

                    addParams( subNode.getSubList(), protocol.getParameterArrayList(), protocol, null );
                }
                else if ( "COMBOBOX".equals( subNode.getAttributes().get( "COMPONENT" ) ) )
                {
                    // RANGE is a comma-separated list whose positions index the child nodes, e.g.
                    // RANGE "A,B,C" with VALUE "B" gives index 1, so the second child's sub-nodes
                    // become the protocol's parameters.
                    int selectedInd = getValueContainedInList( subNode.getAttributes().get( "RANGE" ).split( "," ), subNode.getAttributes().get( "VALUE" ) );
                    if(selectedInd == -1)
                        continue;

                    protocol.setProtocolName( subNode.getAttributes().get( "VALUE" ) );

                    if(subNode.getSubList().get( selectedInd ).getSubList().size() > 0 )
                        addParams( subNode.getSubList().get( selectedInd ).getSubList(), protocol.getParameterArrayList(), protocol, null );
                }
                else
                {
                    logger.log( "DevicePropertyClass.getLayer: Error, Protocol of '" + subNode.getAttributes().get("COMPONENT") + "' field is no coded." );
                }

            }
        }
        catch( Exception e )
        {
            logger.log( "DevicePropertyClass.getLayer: Error in getting a new layer." );
            logger.log( e.toString() );
        }
        return newLayer;
    }

    /**
     * Builds the model from an XML tree. GENERAL LAYER nodes fill generalProperties, other LAYER
     * nodes are appended to layerArrayList as layers, and TAG nodes recurse, passing this
     * building's own layer list for non-GENERAL tags. Any exception is logged and abandons the
     * remaining nodes at that level.
     */
    public void createBuiProp(List<xmlNode> xmlNodeArrayList, List<DeviceLayer> layerArrayList)
    {
        try
        {
            for(xmlNode node : xmlNodeArrayList)
            {
                switch( node.getName())
                {
                    case "TAG":
                        if(node.getAttributes().get("NAME").equals(genProp))
                            createBuiProp(node.getSubList(), null);
                        else
                            createBuiProp(node.getSubList(), getLayers());
                        break;

                    case "LAYER":
                        if(node.getAttributes().get("NAME").equals(genProp))
                        {
                            addParams(node.getSubList(), getGeneralProperties(),null,null);
                        }
                        else
                        {
                            layerArrayList.add( getLayer(node) );
                        }
                        break;

                    default:
                        logger.log("DevicePropertyClass.createDevProp: Error, mismatch in TAG name.");
                        break;
                }
            }
        }

        catch (Exception e)
        {
            logger.log("DevicePropertyClass.createDevProp: Error in creating the device properties from the Xml list.");
            e.printStackTrace();
            logger.log(e.toString());
        }
    }


    /**
     * Plain assignments that replace the stored strings without parsing or formatting; zCord is
     * not touched.
     */
    public void setCoordinates( String x1Cord, String y1Cord, String x2Cord, String y2Cord, String lenght, String width)
    {
        try
        {
            this.x1Cord = x1Cord;
            this.y1Cord = y1Cord;
            this.x2Cord = x2Cord;
            this.y2Cord = y2Cord;
            this.lenght = lenght;
            this.width = width;
        }
        catch(Exception e)
        {
            logger.log("DevicePropertyClass.setCoordinates: Error in added coordinates in General properties.");
            logger.log(e.toString());
        }
    }

    /**
     * Appends one DeviceParameters per PARAMETER node and skips other node names; the protocol
     * argument is not read here, and parameter is only passed down.
     */
    private void addParams(List<xmlNode> xmlNodeArrayList, List<DeviceParameters> parameterArrayList, DeviceProtocol protocol, DeviceParameters parameter)
    {
        try
        {
            for(xmlNode node : xmlNodeArrayList)
            {
                if(node.getName().equalsIgnoreCase("PARAMETER"))
                {
                    DeviceParameters newParam = new DeviceParameters();
                    newParam.setParamName(node.getAttributes().get("NAME"));
                    newParam.setParamValue(node.getAttributes().get("VALUE"));
                    newParam.setConfigName(node.getAttributes().get("CONFIG_NAME"));

                    newParam.setParamSubList(new ArrayList<>());
                    parameterArrayList.add(newParam);

                    // Children of a PARAMETER are its options, one per RANGE entry; only the
                    // option matching VALUE contributes sub-parameters, which go into newParam's
                    // sub-list.
                    if(node.getSubList().size() > 0)    //PARAMETER HAVING SUB-PARAMETER
                    {
                        String[] list = node.getAttributes().get("RANGE").split(",");
                        // No match leaves index 0, and with duplicates the last match wins, e.g.
                        // RANGE "Off,On" with VALUE "On" picks child 1.
                        int it, selectedInd = 0;
                        for (it = 0; it < list.length; it++)
                            if (list[it].equals(node.getAttributes().get("VALUE")))
                                selectedInd = it;

                        if(node.getSubList().get(selectedInd).getSubList().size() > 0)
                            addParams(node.getSubList().get(selectedInd).getSubList(), newParam.getParamSubList(),null, newParam);
                    }
                }
            }
        }
        catch(Exception e)
        {
            logger.log("DevicePropertyClass.addParams: Error in adding parameters from Xml list to Device Properties.");
            logger.log(e.toString());
        }
    }

    /**
     * Mirror of addParams: copies values from the model into the VALUE attributes of matching
     * PARAMETER nodes, follows the same option-selection rule, and descends into TLAYER nodes
     * whose NAME matches, ignoring case, a TLayer of the given protocol or parameter.
     */
    private void updateParams( List<xmlNode> xmlNodeArrayList, List<DeviceParameters> parameterArrayList, DeviceProtocol protocol, DeviceParameters param )
    {
        if(xmlNodeArrayList == null || parameterArrayList == null )
        {
            logger.log("NULL list in update params");
            return;
        }

        try
        {
            for(xmlNode node : xmlNodeArrayList)
            {
                if(node.getName().equalsIgnoreCase("TLAYER"))
                {
                    if(protocol != null)
                    {
                        for ( TLayer tLayer : protocol.getLayerArrayList() )
                        {
                            if( tLayer.getLayerName().equalsIgnoreCase( node.getAttributes().get( "NAME" ) ) )
                            {
                                updateParams( node.getSubList(), tLayer.getParameters(), null, null );
                            }
                        }
                    }
                    if(param != null)
                    {
                        for ( TLayer tLayer : param.getLayerArrayList() )
                        {
                            if( tLayer.getLayerName().equalsIgnoreCase( node.getAttributes().get( "NAME" ) ) )
                            {
                                updateParams( node.getSubList(), tLayer.getParameters(), null, null );
                            }
                        }
                    }
                }
                else if( node.getName().equalsIgnoreCase( "PARAMETER" ) )
                {
                    DeviceParameters parameter = getFromParamList(parameterArrayList, node.getAttributes().get("NAME"));
                    // A node with no model counterpart ends the whole loop, so later nodes in this
                    // list keep their old values.
                    if(parameter == null)
                        return;

                    // The stored value is written first. For the five position and size fields it
                    // is then overridden by the coordinate string reformatted to two decimals, and
                    // a non-numeric coordinate string throws into the catch below.
                    node.getAttributes().put("VALUE", parameter.getParamValue());

                    // The first three are matched by display name and the last two by config name;
                    // in this else-if chain only the first match applies.
                    if(parameter.getParamName().equalsIgnoreCase("X / Lat"))
                    {
                        double x = Double.parseDouble(x1Cord);
                        node.getAttributes().put("VALUE", df2.format(x));
                    }
                    else if(parameter.getParamName().equalsIgnoreCase("Y / Lon"))
                    {
                        double y = Double.parseDouble(y1Cord);
                        node.getAttributes().put("VALUE", df2.format(y));
                    }
                    else if(parameter.getParamName().equalsIgnoreCase("Z"))
                    {
                        double z = Double.parseDouble(zCord);
                        node.getAttributes().put("VALUE", df2.format(z));
                    }
                    else if ( parameter.getConfigName().equalsIgnoreCase( "LENGTH_X" ) )
                    {
                        double l = Double.parseDouble( lenght );
                        node.getAttributes().put( "VALUE", df2.format( l ) );
                    }
                    else if ( parameter.getConfigName().equalsIgnoreCase( "BREADTH_Y" ) )
                    {
                        double w = Double.parseDouble( width );
                        node.getAttributes().put( "VALUE", df2.format( w ) );
                    }


                    if(parameter.getParamSubList().size() > 0)
                    {
                        // Selection reads the VALUE just written, so the chosen option follows the
                        // model value rather than what the XML held before.
                        String[] list = node.getAttributes().get("RANGE").split(",");
                        int it, selectedInd = 0;
                        for (it = 0; it < list.length; it++)
                            if (list[it].equals(node.getAttributes().get("VALUE")))
                                selectedInd = it;

                        if (node.getSubList().get(selectedInd).getSubList().size() > 0)
                            updateParams(node.getSubList().get(selectedInd).getSubList(), parameter.getParamSubList(), null, parameter);
                    }
                }
            }
        }
        catch(Exception e)
        {
            logger.log("DevicePropertyClass.updateParams: Error in updating parameters to Xml list from Device Properties.");
            logger.log(e.toString());
        }
    }

    /**
     * Exact, case-sensitive match on the parameter name, unlike the case-insensitive checks
     * elsewhere in this class; returns the first match or null.
     */
    private DeviceParameters getFromParamList(List<DeviceParameters> parameterArrayList, String keyStr)
    {
        for(DeviceParameters parameter : parameterArrayList)
            if(parameter.getParamName().equals(keyStr))
                return parameter;

        logger.log("DevicePropertyClass.getFromParamList: ERROR, Getting from parameter list");
        return null;
    }

    /**
     * Reads the position and size parameters from generalProperties and stores them as two-decimal
     * text, e.g. "7.256" becomes "7.26" and "10.0" becomes "10". Each check is a separate if, so
     * one parameter can set more than one field. Double.valueOf throws on non-numeric text and
     * nothing here catches it, so call this after createBuiProp has filled the list.
     */
    public void setCoordinatesFromProperty()
    {
        for(DeviceParameters parameter : generalProperties)
        {
            if(parameter.getParamName().equalsIgnoreCase("X / Lat"))
            {
                double x = Double.valueOf(parameter.getParamValue());
                x1Cord = df2.format(x);
            }
            if(parameter.getParamName().equalsIgnoreCase("Y / Lon"))
            {
                double y = Double.valueOf(parameter.getParamValue());
                y1Cord = df2.format(y);
            }
            if(parameter.getParamName().equalsIgnoreCase("Z"))
            {
                double z = Double.valueOf(parameter.getParamValue());
                zCord = df2.format(z);
            }
            if ( parameter.getConfigName().equalsIgnoreCase( "LENGTH_X" ) )
            {
                double l = Double.valueOf( parameter.getParamValue() );
                lenght = df2.format( l );
            }
            if ( parameter.getConfigName().equalsIgnoreCase( "BREADTH_Y" ) )
            {
                double w = Double.valueOf( parameter.getParamValue() );
                width = df2.format( w );
            }
        }
    }

    private List<DeviceParameters> getGeneralProperties()
    {
        return generalProperties;
    }

    public String getzCord()
    {
        return zCord;
    }

    public String getX1Cord()
    {
        return x1Cord;
    }

    public String getLenght()
    {
        return lenght;
    }

    public void setLenght(String lenght)
    {
        this.lenght = lenght;
    }

    public void setWidth(String width)
    {
        this.width = width;
    }

    public String getWidth()
    {
        return width;
    }

    public String getY1Cord()
    {
        return y1Cord;
    }

    public void setX1Cord(String x1Cord)
    {
        this.x1Cord = x1Cord;
    }

    public void setY1Cord(String y1Cord)
    {
        this.y1Cord = y1Cord;
    }

    public void setX2Cord(String x2Cord)
    {
        this.x2Cord = x2Cord;
    }

    public void setY2Cord(String y2Cord)
    {
        this.y2Cord = y2Cord;
    }

    public String getX2Cord()
    {
        return x2Cord;
    }

    public String getY2Cord()
    {
        return y2Cord;
    }

    public void setBuildingID(int buildingID)
    {
        this.buildingID = buildingID;
    }

    public int getBuildingID()
    {
        return buildingID;
    }

    private List<DeviceLayer> getLayers()
    {
        return layers;
    }

    /**
     * generalProperties is created only here, so it exists before createBuiProp, updateXmlList or
     * setCoordinatesFromProperty use it.
     */
    public BuildingPropertyClass(int ID)
    {
        buildingID = ID;
        generalProperties = new ArrayList<>();
    }
}
