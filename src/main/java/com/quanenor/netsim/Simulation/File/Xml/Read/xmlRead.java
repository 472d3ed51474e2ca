package com.quanenor.NetSim.Simulation.File.Xml.Read;

import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.File;
import java.util.ArrayList;

/**
 * Reads an XML file into a fresh tree of {@link xmlNode} on every call. Each call parses with its
 * own DocumentBuilder, so one instance may be shared by many threads.
 */
public class xmlRead {

    /**
     * The child elements of the first element named {@code tag} (the root included) in
     * {@code folder/file}, or null when the file cannot be read or has no such element.
     */
    public ArrayList<xmlNode> startReading(String folder, String file, String tag) {
        Element root = parse(folder, file);
        if (root == null) {
            return null;
        }
        Element element = root.getTagName().equals(tag) ? root : (Element) root.getElementsByTagName(tag).item(0);
        return element == null ? null : children(element);
    }

    /**
     * The child elements of the root of {@code folder/file}. The key names the part of the file
     * the caller wants and the last argument is passed through unused; the caller picks its part
     * out of the root's children.
     */
    public ArrayList<xmlNode> startReading(String folder, String file, String key, String hash) {
        Element root = parse(folder, file);
        return root == null ? null : children(root);
    }

    private Element parse(String folder, String file) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(folder, file));
            return document.getDocumentElement();
        } catch (Exception e) {
            System.out.println("Unable to read " + folder + File.separator + file + ": " + e.getMessage());
            return null;
        }
    }

    private ArrayList<xmlNode> children(Element element) {
        ArrayList<xmlNode> list = new ArrayList<>();
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                list.add(convert((Element) nodes.item(i)));
            }
        }
        return list;
    }

    private xmlNode convert(Element element) {
        xmlNode node = new xmlNode();
        node.setName(element.getTagName());
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            node.getAttributes().put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
        }
        StringBuilder text = new StringBuilder();
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            short type = nodes.item(i).getNodeType();
            if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE) {
                text.append(nodes.item(i).getNodeValue());
            }
        }
        node.setFirstChildValue(text.toString().trim());
        node.setSubList(children(element));
        return node;
    }
}
