/*
 * Builds and edits one link type's settings as a tree of DeviceParameters and TLayer objects read
 * from XML nodes. createP takes the nodes from Variables.linkPropertyXml through getReqList, or
 * from a given list, and expands only the branch each parameter's current value selects.
 * updateLinkProperty walks XML of the same shape the other way, copying held values back into the
 * nodes, and writeToMap flattens the top-level tree into config-name keys. The other accessors
 * read or set speed on top-level parameters, and error rate, propagation delay and path loss in
 * layers named MEDIUM_PROPERTY.
 */
package com.quanenor.NetSim.Simulation.Links;

import com.quanenor.NetSim.Simulation.Application.TLayer;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceParameters;
import com.quanenor.NetSim.Simulation.File.Xml.CopyXml;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LinkPropertyClass {

    /**
     * Matched case-insensitively against node names in Variables.linkPropertyXml by getReqList.
     */
    private String typeOfLink;
    /**
     * Top-level parameters only; each layer keeps its own parameters inside its TLayer.
     */
    private ArrayList<DeviceParameters> parameters;
    /**
     * Every TLAYER met while building lands here, including one nested inside another layer, since
     * the recursion always adds to this field.
     */
    private ArrayList<TLayer> layerArrayList;

    public LinkPropertyClass(String typeOfLink) {
        this.typeOfLink = typeOfLink;
        parameters = new ArrayList<>();
        layerArrayList = new ArrayList<>();
    }

    /**
     * Appends to the existing lists, so building twice without clearProp in between leaves
     * duplicate entries.
     */
    public void createP() {
        createLinkProperty(getReqList(), parameters,null);
    }

    /**
     * Same as createP() but from a caller-supplied node list; a null list is logged and ignored.
     */
    public void createP(List<xmlNode> list) {
        createLinkProperty(list,parameters,null);
    }

    /**
     * Returns CopyXml.list applied to the sub-list of the first node whose name equals typeOfLink
     * ignoring case, or null when none matches; createLinkProperty logs and ignores that null.
     */
    public ArrayList<xmlNode> getReqList()
    {
        for(xmlNode node : Variables.linkPropertyXml)
        {
            if(node.getName().equalsIgnoreCase(typeOfLink)) {
                com.quanenor.NetSim.Simulation.File.Xml.CopyXml copyXml = new CopyXml();
                return (copyXml.list(node.getSubList()));
            }
        }
        logger.log("LinkPropertyClass.getReqList: No found");
        return null;
    }

    /**
     * Recursive: a layer's sub-list fills that layer's own parameter list, and a parameter's
     * selected children fill its sub-list. Nodes named neither TLAYER nor PARAMETER are skipped
     * along with their children.
     */
    private void createLinkProperty(List<xmlNode> list, ArrayList<DeviceParameters> parametersArrayList,DeviceParameters parameter) {
        if(list == null){
            logger.log("List NULL in LinkPropertyClass.createLinkProperty");
            return;
        }
        for (xmlNode node : list) {
            if (node.getName().equalsIgnoreCase("TLAYER")) {
                TLayer tLayer = new TLayer();
                tLayer.setLayerName(node.getAttributes().get("NAME"));

                tLayer.setConfigName(node.getAttributes().get("CONFIG_NAME"));
                createLinkProperty(node.getSubList(), tLayer.getParameters(), null);
                layerArrayList.add(tLayer);
            }
            else if (node.getName().equalsIgnoreCase("PARAMETER")) {
                DeviceParameters param = new DeviceParameters();
                param.setConfigName(node.getAttributes().get("CONFIG_NAME"));
                param.setParamName(node.getAttributes().get("NAME"));
                param.setParamValue(node.getAttributes().get("VALUE"));
                // A parameter with children has one child per RANGE choice, and only the child
                // matching VALUE is expanded. Example: RANGE "A,B,C" with VALUE "B" gives index 1,
                // so the second child's children become this parameter's sub-parameters. If VALUE
                // matches nothing, index 0 is used; if it matches twice, the last match wins.
                if (node.getSubList().size() > 0) {
                    String list1[] = node.getAttributes().get("RANGE").split(",");
                    int selectedInd = 0;
                    for(int it = 0; it < list1.length; it++) {
                        if(list1[it].equals(node.getAttributes().get("VALUE"))) {
                            selectedInd = it;
                        }
                    }
                    if(node.getSubList().get(selectedInd).getSubList().size() > 0) {
                        createLinkProperty(node.getSubList().get(selectedInd).getSubList(), param.getParamSubList(), param);
                    }
                }
                // Added after its sub-tree is built, so the list receives the parent with its
                // children already attached.
                parametersArrayList.add(param);
            }
        }
    }

    /**
     * Replaces the lists instead of clearing them, so lists obtained earlier from getParameters or
     * getLayerArrayList keep their old entries.
     */
    public void clearProp() {
        parameters = new ArrayList<>();
        layerArrayList = new ArrayList<>();
    }

    /**
     * Copies values from this object into the given XML nodes, the reverse of createP; the XML is
     * expected to have the shape the tree was built from.
     */
    public void updateLinkProperty(ArrayList<xmlNode> xmlList) {
        updateLinkPropertyUtil(xmlList, parameters);
    }

    private void updateLinkPropertyUtil(ArrayList<xmlNode> xmlList, ArrayList<DeviceParameters> paramList) {
        for (xmlNode node : xmlList) {
            // Each TLAYER node is matched by NAME against every held layer, wherever it sits in
            // the XML, and recursed into for each match.
            if (node.getName().equalsIgnoreCase("TLAYER")) {
                for(TLayer layer : layerArrayList) {
                    if(layer.getLayerName().equalsIgnoreCase(node.getAttributes().get("NAME"))) {
                        updateLinkPropertyUtil(node.getSubList(),layer.getParameters());
                    }
                }
            }
            else if (node.getName().equalsIgnoreCase("PARAMETER")) {
                // Looks up by CONFIG_NAME only within the parameter list for the current level.
                DeviceParameters p = getFromList(paramList,node.getAttributes().get("CONFIG_NAME"));
                if(p != null) {
                    // VALUE is overwritten first, so the branch chosen below follows the held
                    // value rather than the one the XML had before.
                    node.getAttributes().put("VALUE",p.getParamValue());
                    if(node.getSubList().size() > 0) {
                        String list1[] = node.getAttributes().get("RANGE").split(",");
                        int selectedInd = 0;
                        for(int it = 0; it < list1.length; it++) {
                            if(list1[it].equals(node.getAttributes().get("VALUE"))) {
                                selectedInd = it;
                            }
                        }
                        if(node.getSubList().get(selectedInd).getSubList().size() > 0) {
                            updateLinkPropertyUtil(node.getSubList().get(selectedInd).getSubList(), p.getParamSubList());
                        }
                    }
                }
                else {
                    // A parameter missing from the held tree stops the rest of this level's nodes;
                    // callers higher up carry on with their own siblings.
                    return;
                }
            }
        }
    }

    /**
     * Returns the first case-insensitive match, else logs and returns null.
     */
    private DeviceParameters getFromList(ArrayList<DeviceParameters> paramList, String configName) {
        for(DeviceParameters parameters : paramList) {
            if(parameters.getConfigName().equalsIgnoreCase(configName))
                return parameters;
        }
        logger.log("LinkPropertyClass.getFromList: Not found in list");
        return null;
    }

    public ArrayList<DeviceParameters> getParameters() {
        return parameters;
    }

    public void setParameters(ArrayList<DeviceParameters> parameters) {
        this.parameters = parameters;
    }

    public void writeToMap(Map<String,String> map) {
        writeToMapUtil(map,parameters);
    }

    public ArrayList<TLayer> getLayerArrayList() {
        return layerArrayList;
    }

    /**
     * Depth-first, so a config name seen again later overwrites the earlier value. Only the tree
     * under parameters is written; layer parameters are not included.
     */
    private void writeToMapUtil(Map<String,String> map, ArrayList<DeviceParameters> parameters) {
        for(DeviceParameters param: parameters) {
            map.put(param.getConfigName(),param.getParamValue());
            writeToMapUtil(map,param.getParamSubList());
        }
    }

    /**
     * One line per matching top-level parameter in list order; empty when neither speed is
     * present.
     */
    public String getLinkSpeed(){

        String res = "";
        for(DeviceParameters param: parameters) {

            if(param.getConfigName().equalsIgnoreCase("LINK_SPEED_DOWN")) {
                res=res+"Downlink Speed : "+ param.getParamValue()+"\n";
            }
            else  if(param.getConfigName().equalsIgnoreCase("LINK_SPEED_UP")) {
                res=res+"Uplink Speed : "+ param.getParamValue()+"\n";
            }

        }
        return res;
    }
    /**
     * The last match wins, and an absent entry gives an empty string; getDownLinkSpeed works the
     * same way.
     */
    public String getUPLinkSpeed(){

        String res = "";
        for(DeviceParameters param: parameters) {
            if(param.getConfigName().equalsIgnoreCase("LINK_SPEED_UP")) {
                res= param.getParamValue();
            }

        }
        return res;
    }

    /**
     * Sets every matching top-level parameter and does nothing if none exists; setDownLinkSpeed
     * does the same.
     */
    public void setUPLinkSpeed(String value){
        for(DeviceParameters param: parameters) {

            if(param.getConfigName().equalsIgnoreCase("LINK_SPEED_UP")) {
                param.setParamValue(value );
            }
        }
    }

    public void setDownLinkSpeed(String value){
        for(DeviceParameters param: parameters) {

            if(param.getConfigName().equalsIgnoreCase("LINK_SPEED_DOWN")) {
                param.setParamValue(value );
            }
        }
    }

    public String getDownLinkSpeed(){

        String res = "";
        for(DeviceParameters param: parameters) {

            if(param.getConfigName().equalsIgnoreCase("LINK_SPEED_DOWN")) {
                res= param.getParamValue();
            }

        }
        return res;
    }

    /**
     * Text comparison ignoring case, so both speeds absent counts as the same, while "10" and
     * "10.0" count as different.
     */
    public boolean isLinkSpeedSame(){
        String res = "";
        String res1 = "";
        for(DeviceParameters param: parameters) {

            if(param.getConfigName().equalsIgnoreCase("LINK_SPEED_DOWN")) {
                res= param.getParamValue();
            }
            else  if(param.getConfigName().equalsIgnoreCase("LINK_SPEED_UP")) {
                res1= param.getParamValue() ;
            }

        }
        return  res.equalsIgnoreCase(res1);
    }

    /**
     * Compares numerically rather than as text, so "1e-6" and "0.000001" count as equal. A missing
     * rate stays 0.0, and a value that is not a number throws NumberFormatException.
     */
    public boolean isLinkBERSame(){
        String res = "";
        String res1 = "";
        Double  resd=0.0 ;
        Double  resd1 =0.0;
        int layerArrayListSize = layerArrayList.size();
        for (int i = 0; i < layerArrayListSize; i++) {
            if(layerArrayList.get(i).getLayerName().equalsIgnoreCase("MEDIUM_PROPERTY")) {
                for (DeviceParameters param : layerArrayList.get(i).getParameters()) {
                    if (param.getConfigName().equalsIgnoreCase("ERROR_RATE_UP")) {
                        res = param.getParamValue();
                        resd = Double.parseDouble( param.getParamValue());
                    } else if (param.getConfigName().equalsIgnoreCase("ERROR_RATE_DOWN")) {
                        res1 = param.getParamValue();
                        resd1 = Double.parseDouble( param.getParamValue());
                    }
                }
            }
        }
        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, unlike ==.
        if(!( Double.compare(resd,resd1)==0))
        {
            return false;
        }
        return  true;
    }
    /**
     * Scans every MEDIUM_PROPERTY layer, so the last match found wins, and an absent rate gives an
     * empty string. The other BER and delay getters below work the same way.
     */
    public  String getDownLinkBER()
    {
        String res = "";
        int layerArrayListSize = layerArrayList.size();
        for (int i = 0; i < layerArrayListSize; i++) {
            if(layerArrayList.get(i).getLayerName().equalsIgnoreCase("MEDIUM_PROPERTY")) {
                for (DeviceParameters param : layerArrayList.get(i).getParameters()) {
                     if (param.getConfigName().equalsIgnoreCase("ERROR_RATE_DOWN")) {
                        res = param.getParamValue();
                     }
                }
            }
        }
        return  res;
    }
    public  String getUpLinkBER()
    {
        String res = "";
        int layerArrayListSize = layerArrayList.size();
        for (int i = 0; i < layerArrayListSize; i++) {
            if(layerArrayList.get(i).getLayerName().equalsIgnoreCase("MEDIUM_PROPERTY")) {
                for (DeviceParameters param : layerArrayList.get(i).getParameters()) {
                    if (param.getConfigName().equalsIgnoreCase("ERROR_RATE_UP")) {
                        res = param.getParamValue();
                    }

                }
            }
        }
        return  res;
    }

    /**
     * Changes every matching parameter in every MEDIUM_PROPERTY layer, and creates no entry when
     * none exists. The other BER and delay setters behave the same.
     */
    public  void SetUpLinkBER(String value)
    {
        String res = "";
        int layerArrayListSize = layerArrayList.size();
        for (int i = 0; i < layerArrayListSize; i++) {
            if(layerArrayList.get(i).getLayerName().equalsIgnoreCase("MEDIUM_PROPERTY")) {
                for (DeviceParameters param : layerArrayList.get(i).getParameters()) {
                    if (param.getConfigName().equalsIgnoreCase("ERROR_RATE_UP")) {
                        param.setParamValue(value);
                    }

                }
            }
        }
    }



    public  void SetdownLinkBER(String value)
    {
        String res = "";
        int layerArrayListSize = layerArrayList.size();
        for (int i = 0; i < layerArrayListSize; i++) {
            if(layerArrayList.get(i).getLayerName().equalsIgnoreCase("MEDIUM_PROPERTY")) {
                for (DeviceParameters param : layerArrayList.get(i).getParameters()) {
                    if (param.getConfigName().equalsIgnoreCase("ERROR_RATE_DOWN")) {
                        param.setParamValue(value);
                    }

                }
            }
        }
    }

    /**
     * Compares the texts ignoring case, not as numbers as isLinkBERSame does, so "1" and "1.0"
     * differ.
     */
    public boolean isLinkPropagationDelaySame(){
        String res = "";
        String res1 = "";
        int layerArrayListSize = layerArrayList.size();
        for (int i = 0; i < layerArrayListSize; i++) {
            if(layerArrayList.get(i).getLayerName().equalsIgnoreCase("MEDIUM_PROPERTY")) {
                for (DeviceParameters param : layerArrayList.get(i).getParameters()) {
                    if (param.getConfigName().equalsIgnoreCase("PROPAGATION_DELAY_UP")) {
                        res = param.getParamValue();
                    } else if (param.getConfigName().equalsIgnoreCase("PROPAGATION_DELAY_DOWN")) {
                        res1 = param.getParamValue();
                    }
                }
            }
        }
        return res.equalsIgnoreCase(res1);
    }
    public  String getUpLinkPropagationDelay()
    {
        String res = "";
        int layerArrayListSize = layerArrayList.size();
        for (int i = 0; i < layerArrayListSize; i++) {
            if(layerArrayList.get(i).getLayerName().equalsIgnoreCase("MEDIUM_PROPERTY")) {
                for (DeviceParameters param : layerArrayList.get(i).getParameters()) {
                    if (param.getConfigName().equalsIgnoreCase("PROPAGATION_DELAY_UP")) {
                        res = param.getParamValue();
                    }

                }
            }
        }
        return  res;
    }
    public  String getDownLinkPropagationDelay()
    {
        String res = "";
        int layerArrayListSize = layerArrayList.size();
        for (int i = 0; i < layerArrayListSize; i++) {
            if(layerArrayList.get(i).getLayerName().equalsIgnoreCase("MEDIUM_PROPERTY")) {
                for (DeviceParameters param : layerArrayList.get(i).getParameters()) {
                    if (param.getConfigName().equalsIgnoreCase("PROPAGATION_DELAY_DOWN")) {
                        res = param.getParamValue();
                    }

                }
            }
        }
        return  res;
    }

    public  void setDownLinkPropagationDelay(String value)
    {
        int layerArrayListSize = layerArrayList.size();
        for (int i = 0; i < layerArrayListSize; i++) {
            if(layerArrayList.get(i).getLayerName().equalsIgnoreCase("MEDIUM_PROPERTY")) {
                for (DeviceParameters param : layerArrayList.get(i).getParameters()) {
                    if (param.getConfigName().equalsIgnoreCase("PROPAGATION_DELAY_DOWN")) {
                        param.setParamValue(value);
                    }

                }
            }
        }
    }
    public  void setUpLinkPropagationDelay(String value)
    {
        int layerArrayListSize = layerArrayList.size();
        for (int i = 0; i < layerArrayListSize; i++) {
            if(layerArrayList.get(i).getLayerName().equalsIgnoreCase("MEDIUM_PROPERTY")) {
                for (DeviceParameters param : layerArrayList.get(i).getParameters()) {
                    if (param.getConfigName().equalsIgnoreCase("PROPAGATION_DELAY_UP")) {
                        param.setParamValue(value);
                    }

                }
            }
        }
    }


    /**
     * Returns "0" when the channel is NO_PATHLOSS or no usable CHANNEL_CHARACTERISTICS entry is
     * found. Otherwise it reads the first sub-parameter: a PATHLOSS_MODEL with children yields its
     * first child's value, and one of the four listed model names yields "2". Any other first
     * sub-parameter lets the scan carry on.
     */
    public String pathLoss() {
        int layerArrayListSize = layerArrayList.size();
        for (int i = 0; i < layerArrayListSize; i++) {
            if (layerArrayList.get(i).getLayerName().equalsIgnoreCase("MEDIUM_PROPERTY")) {
                for (DeviceParameters param : layerArrayList.get(i).getParameters()) {
                    if (param.getConfigName().equalsIgnoreCase("CHANNEL_CHARACTERISTICS")) {
                        if (param.getParamValue().equalsIgnoreCase("NO_PATHLOSS"))
                            return "0";
                        // Assumes at least one sub-parameter; an empty sub-list throws
                        // IndexOutOfBoundsException.
                        if (param.getParamSubList().get(0).getConfigName().equalsIgnoreCase("PATHLOSS_MODEL")) {
                            if (param.getParamSubList().get(0).getParamSubList().size() > 0) {
                                return param.getParamSubList().get(0).getParamSubList().get(0).getParamValue();
                            } else if (param.getParamSubList().get(0).getParamValue().equalsIgnoreCase("COST231HATA_URBAN")
                                    || param.getParamSubList().get(0).getParamValue().equalsIgnoreCase("COST231HATA_SUBURBAN")
                                    || param.getParamSubList().get(0).getParamValue().equalsIgnoreCase("HATA_URBAN")
                                    || param.getParamSubList().get(0).getParamValue().equalsIgnoreCase("HATA_SUBURBAN"))
                                return "2";
                        }
                    }
                }
            }
        }
        return "0";
    }
}
