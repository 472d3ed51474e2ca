/*
 * Stand-in for NetSimCore.exe, the simulation engine that the Simulation module's run dialog starts as
 *     NetSimCore.exe -license <server> -iopath <run folder> -apppath <engine folder>
 * It is a plain stand-in for a whole engine, not a simulator. It reads <run folder>/Configuration.netsim and
 * writes into that folder what the module and the animation viewer read, each worked out from the devices,
 * links, applications and run settings of that file:
 *  - the packets: each application sends PACKET_SIZE bytes every INTER_ARRIVAL_TIME us from START_TIME to
 *    END_TIME (the first packet offset by a draw from the two seeds) over the path of fewest links; a hop
 *    takes size / link speed plus the propagation delay (wireless: distance / c); a hop may be lost by the
 *    link's bit error rate; a packet not at its destination by the end of the run is not received;
 *  - Metrics.xml: per application, link and device, the counts, throughput and delay of those packets;
 *  - with PACKET_TRACE enabled, Packet Trace.csv: a header of the enabled fields, one row per packet record;
 *  - for the METRICS picks, plot_App<id>.txt / plot_Link<id>.txt: throughput per hundredth of the run;
 *  - for each log set true in ProtocolLogsConfig.txt, log/<name>.csv: radio measurements of the wireless hops;
 *  - with ANIMATION OFFLINE or ONLINE, the files the animation viewer replays, Animation.xml last:
 *      Animation.xml                root NETSIM_ANIMATION; entries "Node Movement" and "Custom_Shapes" with the
 *                                   4 attributes NAME, Type, FileName, STATUS; headings "Battery Power" (one
 *                                   entry per wireless device, Type battery) and "Interface Counters" (one entry
 *                                   per device with more than one interface, Type TABLE, the table plug-in),
 *                                   whose entries have NAME, Type, FileName
 *      Animation_Packet.txt         packet id, transmitter id, receiver id, start time, end time, text, colour
 *      Animation_Node_Movement.txt  device name, device id, time, x, y, z (devices with a MOBILITY VELOCITY)
 *      Animation_Custom_Shapes.txt  time, arrow, shape id, 1 add / 0 remove, application name, -1, source id,
 *                                   -1, destination id, width, 2 (dashed), colour, opacity
 *      Animation_Battery_<id>.txt   line 1: BATTERY, device id, ...; then device name, device id, percent, time
 *      Animation_Table_<id>.txt     TABLE_HEADING,...; per snapshot TABLE_TIME,<time>, rows, a blank line
 * All times in the animation files and the trace are in microseconds. The licence server after -license is
 * taken as given and never contacted.
 */

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import javax.xml.parsers.DocumentBuilderFactory;

public class NetSimCore {

    static class Device {
        String id, name;
        double x, y, z;
        boolean wireless, hostsApplications;
        Map<String, String> ips = new LinkedHashMap<>();
        Element mobility;
        long sent, received;
    }

    static class Link {
        String id;
        Map<String, String> interfaces = new LinkedHashMap<>();   // device id -> interface id
        double mbps, delayUs, ber;
        boolean wireless;
        long packets, errored, bytes;
    }

    static class App {
        Map<String, String> attributes = new HashMap<>();
        String id, name, type, source, colour;
        List<String> destinations = new ArrayList<>();
        long generated, received, bytesReceived;
        double delaySum;
    }

    static class Hop {
        int packet;
        App app;
        Device from, to;
        Link link;
        double start, end;
        boolean lost;
    }

    static final double SPEED_OF_LIGHT = 299.792458;   // metres per microsecond
    static final double BATTERY_MILLIJOULE = 20000, TX_MILLIWATT = 1400, RX_MILLIWATT = 900, IDLE_MILLIWATT = 50;
    static final String[] PALETTE = {"blue", "red", "green", "orange", "purple", "brown"};

    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, Link> links = new LinkedHashMap<>();
    final List<App> apps = new ArrayList<>();
    final List<Hop> hops = new ArrayList<>();
    File io;
    Element root;
    double endUs, length;
    long seed1, seed2;

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        System.out.println("NetSimCore stand-in: licence server " + options.get("-license") + " taken as given, engine folder " + options.get("-apppath"));
        NetSimCore core = new NetSimCore();
        core.io = new File(options.get("-iopath"));
        core.read(new File(core.io, "Configuration.netsim"));
        core.run();
        core.write();
    }

    void read(File config) throws Exception {
        root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(config).getDocumentElement();
        Element parameters = first(root, "SIMULATION_PARAMETER");
        endUs = Double.parseDouble(parameters.getAttribute("SIMULATION_TIME")) * 1e6;
        Element seed = first(parameters, "SEED");
        seed1 = Long.parseLong(seed.getAttribute("SEED1"));
        seed2 = Long.parseLong(seed.getAttribute("SEED2"));
        Element environment = first(root, "ENVIRONMENT_LENGTH");
        length = environment == null ? 0 : Double.parseDouble(environment.getTextContent().trim());
        for (Element e : all(root, "DEVICE")) {
            if (!e.getParentNode().getNodeName().equals("DEVICE_CONFIGURATION")) {
                continue;
            }
            Device d = new Device();
            d.id = e.getAttribute("DEVICE_ID");
            d.name = e.getAttribute("DEVICE_NAME");
            for (Element position : children(e)) {
                if (position.getNodeName().startsWith("POS_")) {
                    d.x = number(position, position.hasAttribute("LON") ? "LON" : "X_OR_LON", 0);
                    d.y = number(position, position.hasAttribute("LAT") ? "LAT" : "Y_OR_LAT", 0);
                    d.z = number(position, position.hasAttribute("ALTITUDE") ? "ALTITUDE" : "Z", 0);
                    d.mobility = first(position, "MOBILITY");
                }
            }
            for (Element in : all(e, "INTERFACE")) {
                d.wireless |= in.getAttribute("INTERFACE_TYPE").toUpperCase().contains("WIRELESS");
                Element ip = null;
                for (Element property : all(in, "PROTOCOL_PROPERTY")) {
                    if (ip == null && property.hasAttribute("IP_ADDRESS")) {
                        ip = property;
                    }
                }
                d.ips.put(in.getAttribute("ID"), ip == null ? "" : ip.getAttribute("IP_ADDRESS"));
            }
            for (Element layer : children(e)) {
                d.hostsApplications |= layer.getAttribute("TYPE").equals("APPLICATION_LAYER");
            }
            devices.put(d.id, d);
        }
        for (Element e : all(root, "LINK")) {
            Link l = new Link();
            l.id = e.getAttribute("LINK_ID");
            for (Element end : children(e)) {
                if (end.getNodeName().equals("DEVICE")) {
                    l.interfaces.put(end.getAttribute("DEVICE_ID"), end.getAttribute("INTERFACE_ID"));
                }
            }
            Element medium = first(e, "MEDIUM_PROPERTY");
            l.wireless = e.getAttribute("MEDIUM").toUpperCase().contains("WIRELESS");
            // 802.11g's rate for a wireless link that names none
            l.mbps = number(e, "LINK_SPEED_UP", l.wireless ? 54 : 100);
            l.delayUs = medium == null ? -1 : number(medium, "PROPAGATION_DELAY_UP", -1);
            l.ber = medium == null ? 0 : number(medium, "ERROR_RATE_UP", 0);
            links.put(l.id, l);
        }
        for (Element e : all(root, "APPLICATION")) {
            if (!e.getParentNode().getNodeName().equals("APPLICATION_CONFIGURATION")) {
                continue;
            }
            App a = new App();
            collect(e, a.attributes);
            a.id = a.attributes.get("ID");
            a.name = a.attributes.getOrDefault("NAME", "App" + a.id);
            a.type = a.attributes.getOrDefault("APPLICATION_TYPE", "");
            a.source = a.attributes.containsKey("CLIENT_ID") ? a.attributes.get("CLIENT_ID") : a.attributes.get("SOURCE_ID");
            String destination = a.attributes.containsKey("SERVER_ID") ? a.attributes.get("SERVER_ID") : a.attributes.getOrDefault("DESTINATION_ID", "");
            for (String d : destination.split(",")) {
                if (devices.containsKey(d.trim())) {
                    a.destinations.add(d.trim());
                }
            }
            if (a.destinations.isEmpty()) {
                // broadcast: every other device that runs applications
                for (Device d : devices.values()) {
                    if (d.hostsApplications && !d.id.equals(a.source)) {
                        a.destinations.add(d.id);
                    }
                }
            }
            a.colour = a.attributes.getOrDefault("APPLICATION_COLOR", PALETTE[apps.size() % PALETTE.length]);
            apps.add(a);
        }
    }

    /** Sends every application's packets hop by hop along the path of fewest links. */
    void run() {
        Random random = new Random(seed1 * 1_000_003L + seed2);
        int packetId = 0;
        for (App a : apps) {
            double size = Double.parseDouble(a.attributes.getOrDefault("PACKET_SIZE", "1460"));
            double interArrival = Double.parseDouble(a.attributes.getOrDefault("INTER_ARRIVAL_TIME", "20000"));
            double stop = Math.min(endUs, Double.parseDouble(a.attributes.getOrDefault("END_TIME", "100000")) * 1e6);
            if (!devices.containsKey(a.source) || interArrival <= 0) {
                continue;
            }
            for (double t = Double.parseDouble(a.attributes.getOrDefault("START_TIME", "0")) * 1e6 + random.nextDouble() * interArrival; t < stop; t += interArrival) {
                for (String destination : a.destinations) {
                    packetId++;
                    a.generated++;
                    double now = t;
                    List<Hop> path = path(a.source, destination);
                    boolean arrived = !path.isEmpty();
                    for (Hop hop : path) {
                        hop.packet = packetId;
                        hop.app = a;
                        hop.start = now;
                        double delay = hop.link.delayUs >= 0 && !hop.link.wireless ? hop.link.delayUs : distance(hop.from, hop.to) / SPEED_OF_LIGHT;
                        hop.end = now + size * 8 / hop.link.mbps + delay;
                        hop.lost = random.nextDouble() < 1 - Math.pow(1 - hop.link.ber, size * 8);
                        hops.add(hop);
                        hop.link.packets++;
                        hop.link.bytes += (long) size;
                        hop.from.sent++;
                        if (hop.lost) {
                            hop.link.errored++;
                        }
                        if (hop.lost || hop.end > endUs) {
                            arrived = false;
                            break;
                        }
                        hop.to.received++;
                        now = hop.end;
                    }
                    if (arrived) {
                        a.received++;
                        a.bytesReceived += (long) size;
                        a.delaySum += now - t;
                    }
                }
            }
        }
        hops.sort(Comparator.comparingDouble(h -> h.start));
    }

    /** Breadth-first search over the links: the hops of the path of fewest links, empty when there is none. */
    List<Hop> path(String source, String destination) {
        Map<String, Hop> reachedBy = new HashMap<>();
        ArrayDeque<String> queue = new ArrayDeque<>(List.of(source));
        reachedBy.put(source, null);
        while (!queue.isEmpty() && !reachedBy.containsKey(destination)) {
            String at = queue.poll();
            for (Link l : links.values()) {
                if (!l.interfaces.containsKey(at)) {
                    continue;
                }
                for (String next : l.interfaces.keySet()) {
                    if (!reachedBy.containsKey(next) && devices.containsKey(next)) {
                        Hop hop = new Hop();
                        hop.from = devices.get(at);
                        hop.to = devices.get(next);
                        hop.link = l;
                        reachedBy.put(next, hop);
                        queue.add(next);
                    }
                }
            }
        }
        List<Hop> path = new ArrayList<>();
        for (Hop hop = reachedBy.get(destination); hop != null; hop = reachedBy.get(hop.from.id)) {
            path.add(0, hop);
        }
        return path;
    }

    void write() throws IOException {
        writeMetrics();
        Element trace = first(root, "PACKET_TRACE");
        if (trace != null && trace.getAttribute("STATUS").equalsIgnoreCase("ENABLE")) {
            writeTrace(trace);
        }
        for (Element metrics : all(root, "METRICS")) {
            for (String id : metrics.getAttribute("VAL").split(",")) {
                writePlot(metrics.getAttribute("TYPE").equals("LINK_THROUGHPUT"), id.trim());
            }
        }
        writeLogs();
        String animation = first(root, "ANIMATION").getAttribute("STATUS");
        if (animation.equalsIgnoreCase("OFFLINE") || animation.equalsIgnoreCase("ONLINE")) {
            writeAnimation();
        }
    }

    void writeMetrics() throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<NETSIM_METRICS SIMULATION_TIME=\"" + format(endUs / 1e6) + "\" SEED1=\"" + seed1 + "\" SEED2=\"" + seed2 + "\">\n  <APPLICATION_METRICS>\n");
        for (App a : apps) {
            xml.append("    <APPLICATION ID=\"").append(a.id).append("\" NAME=\"").append(a.name).append("\" SOURCE_ID=\"").append(a.source)
                    .append("\" DESTINATION_ID=\"").append(String.join(",", a.destinations)).append("\" PACKETS_GENERATED=\"").append(a.generated)
                    .append("\" PACKETS_RECEIVED=\"").append(a.received).append("\" THROUGHPUT_MBPS=\"").append(format(a.bytesReceived * 8 / endUs))
                    .append("\" DELAY_US=\"").append(format(a.received == 0 ? 0 : a.delaySum / a.received)).append("\"/>\n");
        }
        xml.append("  </APPLICATION_METRICS>\n  <LINK_METRICS>\n");
        for (Link l : links.values()) {
            xml.append("    <LINK ID=\"").append(l.id).append("\" PACKETS_TRANSMITTED=\"").append(l.packets).append("\" PACKETS_ERRORED=\"").append(l.errored)
                    .append("\" BYTES_TRANSMITTED=\"").append(l.bytes).append("\" UTILIZATION_PERCENT=\"").append(format(100 * l.bytes * 8 / l.mbps / endUs)).append("\"/>\n");
        }
        xml.append("  </LINK_METRICS>\n  <DEVICE_METRICS>\n");
        for (Device d : devices.values()) {
            xml.append("    <DEVICE ID=\"").append(d.id).append("\" NAME=\"").append(d.name).append("\" PACKETS_SENT=\"").append(d.sent)
                    .append("\" PACKETS_RECEIVED=\"").append(d.received).append("\"/>\n");
        }
        Files.writeString(new File(io, "Metrics.xml").toPath(), xml.append("  </DEVICE_METRICS>\n</NETSIM_METRICS>\n"), StandardCharsets.UTF_8);
    }

    void writeTrace(Element trace) throws IOException {
        List<String> fields = new ArrayList<>();
        for (Element field : all(trace, "TRACE_FIELD")) {
            if (field.getAttribute("STATUS").equalsIgnoreCase("ENABLE")) {
                fields.add(field.getAttribute("NAME"));
            }
        }
        try (PrintWriter out = new PrintWriter(new File(io, "Packet Trace.csv"), StandardCharsets.UTF_8)) {
            out.println(String.join(",", fields));
            for (Hop h : hops) {
                List<String> row = new ArrayList<>();
                for (String field : fields) {
                    switch (field) {
                        case "PACKET_ID" -> row.add(String.valueOf(h.packet));
                        case "PACKET_TYPE" -> row.add(h.app.type);
                        case "SOURCE_ID" -> row.add(h.app.source);
                        case "DESTINATION_ID" -> row.add(String.join(" ", h.app.destinations));
                        case "PACKET_SIZE" -> row.add(h.app.attributes.getOrDefault("PACKET_SIZE", "1460"));
                        default -> row.add("");
                    }
                }
                out.println(String.join(",", row));
            }
        }
    }

    /** Throughput in Mbps per hundredth of the run: of a link, the bytes it sent; of an application, the bytes it delivered. */
    void writePlot(boolean link, String id) throws IOException {
        double step = endUs / 100;
        double[] bytes = new double[100];
        for (Hop h : hops) {
            boolean counts = link ? h.link.id.equals(id) : h.app.id.equals(id) && !h.lost && h.end <= endUs && h.app.destinations.contains(h.to.id);
            if (counts) {
                bytes[Math.min(99, (int) ((link ? h.start : h.end) / step))] += Double.parseDouble(h.app.attributes.getOrDefault("PACKET_SIZE", "1460"));
            }
        }
        try (PrintWriter out = new PrintWriter(new File(io, (link ? "plot_Link" : "plot_App") + id + ".txt"), StandardCharsets.UTF_8)) {
            out.println("Time(s),Throughput(Mbps)");
            for (int i = 0; i < 100; i++) {
                out.println(format((i + 1) * step / 1e6) + "," + format(bytes[i] * 8 / step));
            }
        }
    }

    /** One file per log set true in ProtocolLogsConfig.txt (the logs offered are radio measurements). */
    void writeLogs() throws IOException {
        File config = new File(io, "ProtocolLogsConfig.txt");
        if (!config.isFile()) {
            return;
        }
        for (String line : Files.readAllLines(config.toPath())) {
            String[] parts = line.split("=");
            if (parts.length < 2 || !parts[1].trim().equalsIgnoreCase("true")) {
                continue;
            }
            File folder = new File(io, "log");
            folder.mkdirs();
            try (PrintWriter out = new PrintWriter(new File(folder, parts[0].trim() + ".csv"), StandardCharsets.UTF_8)) {
                out.println("Time(us),Link_Id,Transmitter_Id,Receiver_Id,Distance(m),Received_Power(dBm)");
                for (Hop h : hops) {
                    if (h.link.wireless) {
                        double d = Math.max(1, distance(h.from, h.to));
                        // free space at 2.4 GHz from 20 dBm
                        double power = 20 - (20 * Math.log10(d) + 20 * Math.log10(2.4e9) - 147.55);
                        out.println(format(h.start) + "," + h.link.id + "," + h.from.id + "," + h.to.id + "," + format(d) + "," + format(power));
                    }
                }
            }
        }
    }

    void writeAnimation() throws IOException {
        try (PrintWriter out = writer("Animation_Packet.txt")) {
            for (Hop h : hops) {
                out.println(h.packet + "," + h.from.id + "," + h.to.id + "," + format(h.start) + "," + format(h.end) + "," + h.app.name + "," + h.app.colour);
            }
        }
        try (PrintWriter out = writer("Animation_Node_Movement.txt")) {
            Random random = new Random(seed2 * 1_000_003L + seed1);
            for (Device d : devices.values()) {
                double velocity = d.mobility == null ? 0 : number(d.mobility, "VELOCITY", 0);
                double interval = d.mobility == null ? 1 : number(d.mobility, "CALCULATION_INTERVAL", 1);
                for (double t = interval * 1e6, x = d.x, y = d.y; velocity > 0 && t <= endUs; t += interval * 1e6) {
                    double angle = random.nextDouble() * 2 * Math.PI;
                    x = Math.max(0, Math.min(length, x + velocity * interval * Math.cos(angle)));
                    y = Math.max(0, Math.min(length, y + velocity * interval * Math.sin(angle)));
                    out.println(d.name + "," + d.id + "," + format(t) + "," + format(x) + "," + format(y) + "," + format(d.z));
                }
            }
        }
        List<String[]> shapes = new ArrayList<>();
        for (App a : apps) {
            double first = -1, last = -1;
            for (Hop h : hops) {
                if (h.app == a) {
                    first = first < 0 ? h.start : first;
                    last = Math.max(last, h.end);
                }
            }
            if (first >= 0 && a.destinations.size() == 1) {
                for (double[] change : new double[][]{{first, 1}, {Math.min(last, endUs), 0}}) {
                    shapes.add(new String[]{format(change[0]), "arrow", "App" + a.id, String.valueOf((int) change[1]), a.name, "-1", a.source, "-1", a.destinations.get(0), "2", "2", a.colour, "0.6"});
                }
            }
        }
        shapes.sort(Comparator.comparingDouble(s -> Double.parseDouble(s[0])));
        try (PrintWriter out = writer("Animation_Custom_Shapes.txt")) {
            shapes.forEach(s -> out.println(String.join(",", s)));
        }
        StringBuilder batteries = new StringBuilder(), tables = new StringBuilder();
        for (Device d : devices.values()) {
            if (d.wireless) {
                writeBattery(d);
                batteries.append("    <ANIMATION NAME=\"").append(d.name).append("\" Type=\"battery\" FileName=\"Animation_Battery_").append(d.id).append(".txt\"/>\n");
            }
            if (d.ips.size() > 1) {
                writeTable(d);
                tables.append("    <ANIMATION NAME=\"").append(d.name).append("\" Type=\"TABLE\" FileName=\"Animation_Table_").append(d.id).append(".txt\"/>\n");
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<NETSIM_ANIMATION>\n"
                + "  <ANIMATION NAME=\"Node Movement\" Type=\"NODE_MOVEMENT\" FileName=\"Animation_Node_Movement.txt\" STATUS=\"ENABLE\"/>\n"
                + "  <ANIMATION NAME=\"Custom_Shapes\" Type=\"CUSTOM_SHAPES\" FileName=\"Animation_Custom_Shapes.txt\" STATUS=\"ENABLE\"/>\n");
        if (batteries.length() > 0) {
            xml.append("  <ANIMATION NAME=\"Battery Power\">\n").append(batteries).append("  </ANIMATION>\n");
        }
        if (tables.length() > 0) {
            xml.append("  <ANIMATION NAME=\"Interface Counters\">\n").append(tables).append("  </ANIMATION>\n");
        }
        Files.writeString(new File(io, "Animation.xml").toPath(), xml.append("</NETSIM_ANIMATION>\n"), StandardCharsets.UTF_8);
    }

    /** The charge left after idling and after each packet the device sent or received, and at each tenth of the run. */
    void writeBattery(Device d) throws IOException {
        List<double[]> spent = new ArrayList<>();   // time, energy
        for (Hop h : hops) {
            if (h.from == d || (h.to == d && !h.lost)) {
                spent.add(new double[]{h.end, (h.from == d ? TX_MILLIWATT : RX_MILLIWATT) * (h.end - h.start) / 1e6});
            }
        }
        for (int i = 0; i <= 10; i++) {
            spent.add(new double[]{endUs * i / 10, 0});
        }
        spent.sort(Comparator.comparingDouble(s -> s[0]));
        try (PrintWriter out = writer("Animation_Battery_" + d.id + ".txt")) {
            out.println("BATTERY," + d.id + ",Remaining(%),Time(us)");
            double used = 0;
            for (double[] s : spent) {
                used += s[1];
                double left = BATTERY_MILLIJOULE - used - IDLE_MILLIWATT * s[0] / 1e6;
                out.println(d.name + "," + d.id + "," + format(Math.max(0, 100 * left / BATTERY_MILLIJOULE)) + "," + format(s[0]));
            }
        }
    }

    /** For the table plug-in: each interface's packet and byte counts at each tenth of the run. */
    void writeTable(Device d) throws IOException {
        try (PrintWriter out = writer("Animation_Table_" + d.id + ".txt")) {
            out.println("TABLE_HEADING,Interface_Id,IP_Address,Packets_Sent,Packets_Received,Bytes_Sent");
            for (int i = 0; i <= 10; i++) {
                double time = endUs * i / 10;
                out.println("TABLE_TIME," + format(time));
                for (Map.Entry<String, String> in : d.ips.entrySet()) {
                    long sent = 0, received = 0, bytes = 0;
                    for (Hop h : hops) {
                        if (in.getKey().equals(h.link.interfaces.get(d.id))) {
                            if (h.from == d && h.start <= time) {
                                sent++;
                                bytes += Long.parseLong(h.app.attributes.getOrDefault("PACKET_SIZE", "1460"));
                            } else if (h.to == d && !h.lost && h.end <= time) {
                                received++;
                            }
                        }
                    }
                    out.println("ROW," + in.getKey() + "," + in.getValue() + "," + sent + "," + received + "," + bytes);
                }
                out.println();
            }
        }
    }

    PrintWriter writer(String name) throws IOException {
        return new PrintWriter(new File(io, name), StandardCharsets.UTF_8);
    }

    static double distance(Device a, Device b) {
        return Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y) + (a.z - b.z) * (a.z - b.z));
    }

    static String format(double value) {
        return String.format(Locale.ROOT, "%.3f", value);
    }

    static double number(Element e, String attribute, double absent) {
        String value = e.getAttribute(attribute).trim();
        return value.isEmpty() ? absent : Double.parseDouble(value);
    }

    /** The attributes of an element and of all inside it, the outer ones first; an element holding a VALUE
     *  (as <PACKET_SIZE VALUE="1460"/>) also gives that value under its own name. */
    static void collect(Element e, Map<String, String> into) {
        if (e.hasAttribute("VALUE")) {
            into.putIfAbsent(e.getTagName(), e.getAttribute("VALUE"));
        }
        for (int i = 0; i < e.getAttributes().getLength(); i++) {
            into.putIfAbsent(e.getAttributes().item(i).getNodeName(), e.getAttributes().item(i).getNodeValue());
        }
        for (Element child : children(e)) {
            collect(child, into);
        }
    }

    static Element first(Element e, String tag) {
        NodeList list = e.getElementsByTagName(tag);
        return list.getLength() == 0 ? null : (Element) list.item(0);
    }

    static List<Element> all(Element e, String tag) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = e.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((Element) nodes.item(i));
        }
        return list;
    }

    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element element) {
                list.add(element);
            }
        }
        return list;
    }
}
