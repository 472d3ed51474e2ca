package com.quanenor.NetSim.PacketAnimation.view.grid;

import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.xmlConfig;
import com.sothawo.mapjfx.Coordinate;
import com.sothawo.mapjfx.MapView;
import com.sothawo.mapjfx.event.MapViewEvent;

import javafx.scene.layout.AnchorPane;

/**
 * The map view: a map (mapjfx) of the screen width on both sides, centred and zoomed as the
 * configuration's GUI_INFORMATION says. left, right, up and down are the Mercator bounds of what
 * it shows; a point maps to width * (merc - left) / (right - left), and likewise down the side.
 * The devices are drawn over it at once and again whenever the map shows another extent.
 */
public class mapViewClass {

    public static double left, right, up, down;

    public static double lon2Merc(double lon) {
        return Math.toRadians(lon);
    }

    public static double lat2Merc(double lat) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }

    public static void drawMap(AnchorPane pane) {
        double width = PacketAnimationMain.obj.getScreenWidth();
        String[] centre = xmlConfig.guiINformationObj.getMapPosition().trim().split("\\s+");
        double lat = Double.parseDouble(centre[0]);
        double lon = Double.parseDouble(centre[1]);
        // The module writes the map's zoom divided by 6.
        double zoom = Double.parseDouble(xmlConfig.guiINformationObj.getZoomLevel()) * 6;
        // At zoom z the map tiles show the whole world (2 pi Mercator units) in 256 * 2^z pixels.
        double half = width / 2 * 2 * Math.PI / (256 * Math.pow(2, zoom));
        left = lon2Merc(lon) - half;
        right = lon2Merc(lon) + half;
        up = lat2Merc(lat) + half;
        down = lat2Merc(lat) - half;

        MapView map = new MapView();
        map.setPrefSize(width, width);
        map.setCenter(new Coordinate(lat, lon));
        map.setZoom(zoom);
        // Once shown, the map reports what it really shows; the devices are drawn again there.
        map.addEventHandler(MapViewEvent.MAP_BOUNDING_EXTENT, event -> {
            event.consume();
            if (event.getExtent().getMin().getLongitude().equals(event.getExtent().getMax().getLongitude())) {
                return;  // not laid out yet
            }
            left = lon2Merc(event.getExtent().getMin().getLongitude());
            right = lon2Merc(event.getExtent().getMax().getLongitude());
            up = lat2Merc(event.getExtent().getMax().getLatitude());
            down = lat2Merc(event.getExtent().getMin().getLatitude());
            PacketAnimationMain.obj.getNodePlacementMainObj().refresh();
            PacketAnimationMain.obj.getShapesMainObj().refresh();
        });
        map.initialize();
        pane.getChildren().add(map);
        PacketAnimationMain.obj.getNodePlacementMainObj().setPane(pane);
        PacketAnimationMain.obj.getNodePlacementMainObj().refresh();
    }
}
