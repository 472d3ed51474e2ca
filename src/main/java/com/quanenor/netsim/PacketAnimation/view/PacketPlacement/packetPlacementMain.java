package com.quanenor.NetSim.PacketAnimation.view.PacketPlacement;

import com.quanenor.NetSim.PacketAnimation.Animationfile.TransmitPacketClass;
import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.variables;
import com.quanenor.NetSim.PacketAnimation.view.NodePlacement.nodePlacementMain;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.xmlConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;
import javafx.util.Pair;

/**
 * Draws the packets in flight: each is a small label in its colour that travels in a straight line
 * from the source device to the destination device between its start time and its end time.
 * Packets between devices joined by a wired link are square, the others (wireless) round.
 */
public class packetPlacementMain {

    private static final double CENTRE = 20;

    private AnchorPane pane = new AnchorPane();
    private final List<Flight> flights = new ArrayList<>();

    public void setPane(AnchorPane pane) {
        this.pane = pane;
    }

    /** Starts a packet; it is drawn from the next update on. Unknown devices are skipped. */
    public void transmit(TransmitPacketClass packet, double startTime, double endTime) {
        nodePlacementMain nodeObj = PacketAnimationMain.obj.getNodePlacementMainObj();
        String sourcePos = nodeObj.getDevicePos(packet.getSrcNodeID());
        String destinationPos = nodeObj.getDevicePos(packet.getDestNodeID());
        if (sourcePos == null || destinationPos == null) {
            return;
        }
        boolean wired = PacketAnimationMain.obj.getVariablesObj().getLinkConnectionMedium().containsKey(new Pair<>(sourcePos, destinationPos))
                || PacketAnimationMain.obj.getVariablesObj().getLinkConnectionMedium().containsKey(new Pair<>(destinationPos, sourcePos));
        Label glyph = new Label(packet.getText());
        glyph.setStyle("-fx-text-fill: white; -fx-font-size: 9px; -fx-padding: 1 3 1 3;");
        // the colour as the module writes it (0xRRGGBBAA) or a CSS name or value
        glyph.setBackground(new Background(new BackgroundFill(Color.web(packet.getColor()), new CornerRadii(wired ? 0 : 8), Insets.EMPTY)));
        glyph.setMouseTransparent(true);
        glyph.setVisible(false);
        children().add(glyph);
        flights.add(new Flight(glyph, nodeObj.getScreenPosition(nodeObj.getCoordinates(sourcePos)),
                nodeObj.getScreenPosition(nodeObj.getCoordinates(destinationPos)), startTime, endTime));
    }

    /** Moves every packet to where it is at this time and takes away those that have arrived. */
    public void update(double currentTime) {
        boolean grid3D = children() != pane.getChildren();
        Iterator<Flight> iterator = flights.iterator();
        while (iterator.hasNext()) {
            Flight flight = iterator.next();
            if (currentTime >= flight.endTime) {
                children().remove(flight.glyph);
                iterator.remove();
                continue;
            }
            double share = Math.max(0, (currentTime - flight.startTime) / (flight.endTime - flight.startTime));
            double x = flight.from[0] + share * (flight.to[0] - flight.from[0]);
            double y = flight.from[1] + share * (flight.to[1] - flight.from[1]);
            if (grid3D) {
                flight.glyph.setTranslateX(x);
                flight.glyph.setTranslateY(y);
                flight.glyph.setTranslateZ(flight.from[2] + share * (flight.to[2] - flight.from[2]));
            } else {
                flight.glyph.setLayoutX(x + CENTRE);
                flight.glyph.setLayoutY(y + CENTRE);
            }
            flight.glyph.setVisible(true);
        }
    }

    /** Takes every packet away (a rewind). */
    public void clear() {
        for (Flight flight : flights) {
            children().remove(flight.glyph);
        }
        flights.clear();
    }

    /** The 3D view's packets travel inside the cube, the others on the animation pane. */
    private List<Node> children() {
        return xmlConfig.guiINformationObj.getEnvironmentViewtype().equalsIgnoreCase("Grid3D View") && variables.cube != null
                ? variables.cube.getChildren() : pane.getChildren();
    }

    private static class Flight {
        private final Label glyph;
        private final double[] from;
        private final double[] to;
        private final double startTime;
        private final double endTime;

        Flight(Label glyph, double[] from, double[] to, double startTime, double endTime) {
            this.glyph = glyph;
            this.from = from;
            this.to = to;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }
}
