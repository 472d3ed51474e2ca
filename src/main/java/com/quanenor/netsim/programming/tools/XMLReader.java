package com.quanenor.netsim.programming.tools;

import java.io.File;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a protocol's default settings from an XML file for TextWriter: every element that holds no
 * other element gives one entry, its tag name with its text, in document order.
 */
public class XMLReader {

	private final LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();

	/**
	 * A file that is missing or can't be read leaves the settings empty.
	 */
	public XMLReader(String xmlFilePath) {
		try {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(xmlFilePath))
					.getElementsByTagName("*");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);
				if (element.getElementsByTagName("*").getLength() == 0) {
					data.put(element.getTagName(), element.getTextContent().trim());
				}
			}
		} catch (Exception e) {
			System.err.println("Unable to read " + xmlFilePath + " : " + e);
		}
	}

	public LinkedHashMap<String, String> getData() {
		return data;
	}
}
