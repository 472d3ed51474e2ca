/*
 * Builds a deep copy of an xmlNode tree. list copies each node of a list through node, and node
 * copies the name, the first child value and the attributes, then calls list on the node's
 * sub-list, so the two methods recurse down to the leaves. A NullPointerException stops the call
 * it happens in, and that call returns null. When it is caught in list, an error dialog is also
 * shown.
 */
package com.quanenor.NetSim.Simulation.File.Xml;

import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CopyXml {

    public CopyXml() {
    }

    public ArrayList<xmlNode> list(ArrayList<xmlNode> list) {
        try {
            ArrayList<xmlNode> reslist = new ArrayList<xmlNode>();
            // Each element goes through node, which calls back into list for its children, so the
            // recursion is as deep as the tree.
            for (xmlNode node : list) {
                reslist.add(node(node));
            }
            return reslist;
        } catch (NullPointerException e) {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog2("NetSim", "NetSim License Error",
                    "Selected Configuration file path is invalid / Component license is missing.");
            logger.log("NullPointerException in CopyXml:list()");
            logger.log(e.getStackTrace());
            e.printStackTrace();
            return null;
        }
    }

    public xmlNode node(xmlNode node) {
        try {
            xmlNode res = new xmlNode();
            res.setName(node.getName());
            res.setFirstChildValue(node.getFirstChildValue());
            // A new map is filled entry by entry, so changes to the copy's attribute map do not
            // reach the source node's map.
            Map<String, String> restemp = new HashMap<String, String>();
            for (Map.Entry<String, String> entry : node.getAttributes().entrySet()) {
                restemp.put(entry.getKey(), entry.getValue());
            }
            res.setAttributes(restemp);
            res.setSubList(list(node.getSubList()));
            return res;
        } catch (NullPointerException npe) {
            logger.log("NullPointerException in CopyXml:list()");
            logger.log(npe.getStackTrace());
            npe.printStackTrace();
            return null;
        }

    }
}
