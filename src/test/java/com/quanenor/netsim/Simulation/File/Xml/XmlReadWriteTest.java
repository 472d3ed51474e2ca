/*
 * Checks the xmlWrite and xmlRead pair on files in a JUnit temp folder. A tree of xmlNode objects
 * is written and read back, first by the root tag and then by section tags. The reader's results
 * are checked for present sections, absent sections and a missing file. The node helper builds an
 * element from a name and its first-child text; null text gives an element that has only
 * attributes and is written as a self-closing tag.
 */
package com.quanenor.NetSim.Simulation.File.Xml;

import com.quanenor.NetSim.Simulation.File.Xml.Read.xmlRead;
import com.quanenor.NetSim.Simulation.File.Xml.Write.xmlWrite;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class XmlReadWriteTest {

    private static xmlNode node(String name, String text) {
        xmlNode node = new xmlNode();
        node.setName(name);
        node.setFirstChildValue(text);
        return node;
    }

    /** What the writer saves reads back the same: order, attributes, text, nesting; NAME is written first. */
    @Test
    void writtenConfigurationReadsBack(@TempDir Path dir) throws Exception {
        xmlNode protocol = node("PROTOCOL", null);
        // SETPROPERTY is put in before NAME, so the written order NAME then SETPROPERTY shows that
        // the writer moves NAME ahead.
        protocol.getAttributes().put("SETPROPERTY", "TRUE");
        protocol.getAttributes().put("NAME", "RTP");
        // Empty text rather than null. It reads back as "" while still holding a child element.
        xmlNode section = node("PROTOCOL_CONFIGURATION", "");
        section.addSubNode(protocol);
        ArrayList<xmlNode> nodes = new ArrayList<>();
        nodes.add(node("EXPERIMENT_INFORMATION", "exp 1"));
        nodes.add(section);
        // Takes the node list, the target file path, the root tag and the schema name.
        new xmlWrite().startWriting(nodes, dir.resolve("Configuration.netsim").toString(), "QUANENOR_NETSIM", "Configuration.xsd");

        assertTrue(Files.readString(dir.resolve("Configuration.netsim")).contains("<PROTOCOL NAME=\"RTP\" SETPROPERTY=\"TRUE\"/>"));
        // The directory is passed here with a trailing slash and without one in the next test. The
        // reader accepts both forms.
        ArrayList<xmlNode> read = new xmlRead().startReading(dir + "/", "Configuration.netsim", "QUANENOR_NETSIM");
        // Reading by the root tag gives its two top-level children in the order written.
        assertEquals(2, read.size());
        assertEquals("exp 1", read.get(0).getFirstChildValue());
        assertEquals("", read.get(1).getFirstChildValue());
        assertEquals("RTP", read.get(1).getSubNode("PROTOCOL").getAttributes().get("NAME"));
    }

    /** A tag found below the root gives its children; a missing tag or file gives null; each call a fresh tree. */
    @Test
    void readerFindsSectionsAndGivesFreshTrees(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("UI.xml"), "<QUANENOR_NETSIM><VIEW_INFORMATION><DEVICENAME/><LINKNAME/></VIEW_INFORMATION><PRO.Internetworks><P NAME=\"SEED\"/></PRO.Internetworks></QUANENOR_NETSIM>");
        xmlRead reader = new xmlRead();
        ArrayList<xmlNode> first = reader.startReading(dir.toString(), "UI.xml", "VIEW_INFORMATION");
        // Removing from the first result must not change the second read, which shows the reader
        // builds a new tree each call.
        first.remove(0);
        assertEquals("DEVICENAME", reader.startReading(dir.toString(), "UI.xml", "VIEW_INFORMATION").get(0).getName());
        assertEquals("SEED", reader.startReading(dir.toString(), "UI.xml", "PRO.Internetworks").get(0).getAttributes().get("NAME"));
        // Unlike the plain absent tag checked next, this four-argument call for a STANDARD tag
        // that is not in the file gives two nodes rather than null.
        assertEquals(2, reader.startReading(dir.toString(), "UI.xml", "STANDARD.Internetworks", "opaque").size());
        assertNull(reader.startReading(dir.toString(), "UI.xml", "INTERFACE_FIX"));
        // A file that does not exist gives null rather than an exception.
        assertNull(reader.startReading(dir.toString(), "Missing.xml", "QUANENOR_NETSIM"));
    }
}
