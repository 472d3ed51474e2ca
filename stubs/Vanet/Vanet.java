/*
 * Stand-in for Vanet.exe, the outside converter that the Simulation module's VANET setup starts as
 * "Vanet.exe -sumo <scenario.sumocfg> -out <folder>/DevicePlacement.txt". It reads the SUMO
 * scenario (the configuration, its network file and its route files) and writes what the module
 * reads back:
 *   DevicePlacement.txt: "Step = ", "Env length = ", "Simulation time = ", then one "id name (x, y)"
 *     line per vehicle, at the start of the first lane of its route;
 *   RoadsPlacement.txt beside it: a first line, one "id (x1,y1,x2,y2)" line per lane segment,
 *     "#Vertices", then one "((x,y),(x,y),(x,y))" line per triangle of the junction shapes.
 * Coordinates are metres from the network's lower left corner, with y turned to grow downwards as
 * on the module's grid.
 */
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Vanet {

    private static double minX, maxY;

    public static void main(String[] args) throws Exception {
        String cfg = null, out = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("-sumo")) cfg = args[i + 1];
            if (args[i].equals("-out")) out = args[i + 1];
        }
        if (cfg == null || out == null) {
            System.err.println("usage: Vanet.exe -sumo <file.sumocfg> -out <DevicePlacement.txt>");
            System.exit(2);
        }
        File cfgFile = new File(cfg).getAbsoluteFile();
        Document config = read(cfgFile);
        File net = new File(cfgFile.getParentFile(), value(config, "net-file", null));
        String routes = value(config, "route-files", "");
        double begin = Double.parseDouble(value(config, "begin", "0"));
        double end = Double.parseDouble(value(config, "end", "3600"));
        String step = value(config, "step-length", "1");

        Document network = read(net);
        String[] bounds = ((Element) network.getElementsByTagName("location").item(0)).getAttribute("convBoundary").split(",");
        minX = Double.parseDouble(bounds[0]);
        double minY = Double.parseDouble(bounds[1]);
        double width = Double.parseDouble(bounds[2]) - minX;
        maxY = Double.parseDouble(bounds[3]);
        double length = Math.ceil(Math.max(width, maxY - minY));

        // the first lane of each edge that vehicles can take (internal edges lie inside junctions)
        Map<String, double[]> laneStart = new HashMap<>();
        File roadsFile = new File(new File(out).getAbsoluteFile().getParentFile(), "RoadsPlacement.txt");
        try (PrintWriter roads = new PrintWriter(roadsFile, "UTF-8")) {
            roads.println("#Roads");
            int id = 1;
            NodeList edges = network.getElementsByTagName("edge");
            for (int e = 0; e < edges.getLength(); e++) {
                Element edge = (Element) edges.item(e);
                if (edge.getAttribute("function").equals("internal")) continue;
                NodeList lanes = edge.getElementsByTagName("lane");
                for (int l = 0; l < lanes.getLength(); l++) {
                    double[] p = points(((Element) lanes.item(l)).getAttribute("shape"));
                    if (l == 0) laneStart.put(edge.getAttribute("id"), new double[]{p[0], p[1]});
                    for (int k = 0; k + 3 < p.length; k += 2) {
                        roads.printf(Locale.ROOT, "%d (%.2f,%.2f,%.2f,%.2f)%n", id++, p[k], p[k + 1], p[k + 2], p[k + 3]);
                    }
                }
            }
            roads.println("#Vertices");
            NodeList junctions = network.getElementsByTagName("junction");
            for (int j = 0; j < junctions.getLength(); j++) {
                Element junction = (Element) junctions.item(j);
                if (junction.getAttribute("type").equals("internal") || junction.getAttribute("shape").isEmpty()) continue;
                double[] p = points(junction.getAttribute("shape"));
                for (int k = 2; k + 3 < p.length; k += 2) {
                    roads.printf(Locale.ROOT, "((%.2f,%.2f),(%.2f,%.2f),(%.2f,%.2f))%n", p[0], p[1], p[k], p[k + 1], p[k + 2], p[k + 3]);
                }
            }
        }

        List<String> placed = new ArrayList<>();
        Map<String, String> routeEdges = new HashMap<>();
        for (String name : routes.split(",")) {
            if (name.isBlank()) continue;
            Document routeDoc = read(new File(cfgFile.getParentFile(), name.trim()));
            NodeList named = routeDoc.getElementsByTagName("route");
            for (int r = 0; r < named.getLength(); r++) {
                Element route = (Element) named.item(r);
                if (!route.getAttribute("id").isEmpty()) routeEdges.put(route.getAttribute("id"), route.getAttribute("edges"));
            }
            NodeList all = routeDoc.getDocumentElement().getChildNodes();
            for (int v = 0; v < all.getLength(); v++) {
                if (!(all.item(v) instanceof Element)) continue;
                Element vehicle = (Element) all.item(v);
                String first;
                if (vehicle.getTagName().equals("vehicle")) {
                    NodeList inner = vehicle.getElementsByTagName("route");
                    String edges = inner.getLength() > 0 ? ((Element) inner.item(0)).getAttribute("edges") : routeEdges.get(vehicle.getAttribute("route"));
                    first = edges == null ? null : edges.trim().split("\\s+")[0];
                } else if (vehicle.getTagName().equals("trip")) {
                    first = vehicle.getAttribute("from");
                } else {
                    continue;
                }
                String depart = vehicle.getAttribute("depart");
                double at = depart.matches("[0-9.]+") ? Double.parseDouble(depart) : begin;
                double[] start = laneStart.get(first);
                if (start == null || at > end) continue;
                placed.add(String.format(Locale.ROOT, "%s (%.2f, %.2f)", vehicle.getAttribute("id").replace(' ', '_'), start[0], start[1]));
            }
        }
        try (PrintWriter devices = new PrintWriter(new File(out), "UTF-8")) {
            devices.println("Step = " + step);
            devices.printf(Locale.ROOT, "Env length = %.0f%n", length);
            devices.printf(Locale.ROOT, "Simulation time = %s%n", trim(end - begin));
            for (int i = 0; i < placed.size(); i++) {
                devices.println((i + 1) + " " + placed.get(i));
            }
        }
        System.out.println("Vanet stand-in: " + placed.size() + " vehicles, grid " + length + " m, roads in " + roadsFile);
    }

    private static Document read(File file) throws Exception {
        if (!file.isFile()) throw new IOException("missing scenario file " + file);
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    }

    /** The value attribute of the first element with this name in the configuration. */
    private static String value(Document config, String tag, String fallback) {
        NodeList nodes = config.getElementsByTagName(tag);
        return nodes.getLength() > 0 ? ((Element) nodes.item(0)).getAttribute("value") : fallback;
    }

    /** "x,y x,y ..." as grid coordinates: shifted to the corner, y downwards. */
    private static double[] points(String shape) {
        String[] pairs = shape.trim().split("\\s+");
        double[] p = new double[pairs.length * 2];
        for (int i = 0; i < pairs.length; i++) {
            String[] xy = pairs[i].split(",");
            p[2 * i] = Double.parseDouble(xy[0]) - minX;
            p[2 * i + 1] = maxY - Double.parseDouble(xy[1]);
        }
        return p;
    }

    private static String trim(double seconds) {
        return seconds == Math.rint(seconds) ? String.valueOf((long) seconds) : String.valueOf(seconds);
    }
}
