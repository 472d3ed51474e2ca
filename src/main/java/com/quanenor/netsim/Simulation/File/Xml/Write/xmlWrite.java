package com.quanenor.NetSim.Simulation.File.Xml.Write;

import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Writes a list of {@link xmlNode} as the children of one root element into an XML file.
 */
public class xmlWrite {

    /**
     * Writes (overwriting) {@code filePath} with root {@code rootTag} naming {@code schemaName} as
     * its schema, and the nodes as its children in list order. Attributes are written sorted by
     * name, so NAME comes before SETPROPERTY.
     */
    public void startWriting(ArrayList<xmlNode> nodes, String filePath, String rootTag, String schemaName) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = document.createElement(rootTag);
            root.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            root.setAttribute("xsi:noNamespaceSchemaLocation", schemaName);
            document.appendChild(root);
            for (xmlNode node : nodes) {
                root.appendChild(element(document, node));
            }
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(new DOMSource(document), new StreamResult(new File(filePath)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Element element(Document document, xmlNode node) {
        Element element = document.createElement(node.getName());
        for (Map.Entry<String, String> attribute : new TreeMap<>(node.getAttributes()).entrySet()) {
            element.setAttribute(attribute.getKey(), attribute.getValue() == null ? "" : attribute.getValue());
        }
        if (!node.getFirstChildValue().isEmpty()) {
            element.setTextContent(node.getFirstChildValue());
        }
        for (xmlNode child : node.getSubList()) {
            element.appendChild(element(document, child));
        }
        return element;
    }
}
