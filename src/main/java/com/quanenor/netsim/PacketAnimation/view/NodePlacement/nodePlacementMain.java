package com.quanenor.NetSim.PacketAnimation.view.NodePlacement;

import com.jfoenix.controls.JFXCheckBox;
import com.jfoenix.controls.JFXProgressBar;
import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.variables;
import com.quanenor.NetSim.PacketAnimation.view.grid.Grid3D.Mesh3DChartPanel;
import com.quanenor.NetSim.PacketAnimation.view.grid.mapViewClass;
import com.quanenor.NetSim.PacketAnimation.view.toolbar.pktAnimationToolBarController;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.device;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.xmlConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.skin.ProgressBarSkin;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;

/**
 * Places the configuration's devices (icon, name, IP addresses, VLAN IDs, battery bar, as the
 * option boxes ask), then has ConnectionLink and ApplicationLink draw the links and application
 * flows between them. In the grid view a point (x, y) lies at zoomLevel * (width - 150) / length
 * pixels per unit from the offset 75; a device's icon (40 px) has its top left corner there.
 */
public class nodePlacementMain {

    private static final int OFFSET = 75;
    private static final double ICON = 40;

    private AnchorPane pane = new AnchorPane();
    /** What the last refresh put on the pane, in the order it was put there. */
    private final Map<Integer, Node> paneObjMap = new HashMap<>();
    private final Map<String, Image> iconMap = new HashMap<>();
    private final ConnectionLink connectionLinkObj = new ConnectionLink();
    private final ApplicationLink applicationLinkObj = new ApplicationLink();

    public void setPane(AnchorPane pane) {
        this.pane = pane;
    }

    /**
     * Draws everything again. In the 3D view the objects are built once and then put into the cube
     * by PacketAnimationMain; later calls only renew the device labels.
     */
    public void refresh() {
        boolean grid3D = is3D();
        if (grid3D && variables.isClick) {
            for (device deviceObj : xmlConfig.deviceInformationObj.getdevice().values()) {
                ((VBox) variables.deviceNodeMap.get(deviceObj.getDeviceId())).getChildren().setAll(deviceContent(deviceObj));
            }
            return;
        }
        pane.getChildren().removeAll(paneObjMap.values());
        paneObjMap.clear();
        connectionLinkObj.linkMain(pane, this);
        if (isTicked("Application Flow")) {
            applicationLinkObj.applicationLinkMain(pane, this);
        }
        for (device deviceObj : xmlConfig.deviceInformationObj.getdevice().values()) {
            VBox box = new VBox(deviceContent(deviceObj).toArray(new Node[0]));
            place(box, deviceObj.getPos());
            if (grid3D) {
                variables.deviceNodeMap.put(deviceObj.getDeviceId(), box);
            } else {
                pane.getChildren().add(box);
                paneObjMap.put(paneObjMap.size(), box);
            }
        }
    }

    private List<Node> deviceContent(device deviceObj) {
        List<Node> content = new ArrayList<>();
        content.add(new ImageView(icon(deviceObj.getDeviceImage())));
        if (isTicked("Devices Name")) {
            content.add(label(deviceObj.getDeviceName()));
        }
        if (isTicked("IP Address") && !deviceObj.getIpAddresses().isEmpty()) {
            content.add(label(String.join("\n", deviceObj.getIpAddresses())));
        }
        if (isTicked("VLAN_ID") && !deviceObj.getVlanIds().isEmpty()) {
            content.add(label("VLAN " + String.join(", ", deviceObj.getVlanIds())));
        }
        if (PacketAnimationMain.obj.getBatteryMainObj() != null) {
            JFXProgressBar bar = PacketAnimationMain.obj.getBatteryMainObj().getProgressbar(deviceObj.getDeviceId());
            if (bar != null) {
                // JFoenix's own progress bar skin does not run on this JavaFX version.
                if (bar.getSkin() == null) {
                    bar.setSkin(new ProgressBarSkin(bar));
                }
                content.add(bar);
            }
        }
        return content;
    }

    private Label label(String text) {
        Label label = new Label(text);
        label.setFont(new Font(12));
        return label;
    }

    /** The device image from the install's icon folder, pc1.png when there is none. */
    private Image icon(String imageName) {
        String iconPath = PacketAnimationMain.obj.getVariablesObj().getIconPath();
        File file = new File(iconPath, imageName);
        if (imageName.isEmpty() || !file.exists()) {
            file = new File(iconPath, "pc1.png");
        }
        return iconMap.computeIfAbsent(file.toURI().toString(), url -> new Image(url, ICON, ICON, false, true));
    }

    private boolean isTicked(String option) {
        pktAnimationToolBarController toolbar = PacketAnimationMain.obj.getToolbarObj();
        JFXCheckBox box = toolbar == null ? null : toolbar.getGenericCheckBoxMap().get(option);
        return box != null && box.isSelected();
    }

    private boolean is3D() {
        return xmlConfig.guiINformationObj.getEnvironmentViewtype().equalsIgnoreCase("Grid3D View");
    }

    /** Puts a device node at the position: its icon's corner in 2D, its icon's centre in 3D. */
    private void place(Node node, String pos) {
        double[] point = getScreenPosition(getCoordinates(pos));
        if (is3D()) {
            node.setTranslateX(point[0] - ICON / 2);
            node.setTranslateY(point[1] - ICON / 2);
            node.setTranslateZ(point[2]);
        } else {
            node.setLayoutX(point[0]);
            node.setLayoutY(point[1]);
        }
    }

    /**
     * The point of the view for environment coordinates: pixels of the grid or map pane, or scene
     * units of the 3D cube (centred on the origin, Y and Z flipped), as the link classes compute.
     */
    public double[] getScreenPosition(Map<String, Double> coordinates) {
        String view = xmlConfig.guiINformationObj.getEnvironmentViewtype();
        double x = coordinates.get("X");
        double y = coordinates.get("Y");
        if (view.equalsIgnoreCase("Grid View")) {
            if (xmlConfig.guiINformationObj.getNetworkName().equals("Satellite_Communication_Networks")) {
                return new double[]{(x - variables.minLon) * getGetGridPropertylon() + OFFSET, (y - variables.minLat) * getGridPropertylat() + OFFSET, 0};
            }
            return new double[]{x * getGridProperty() + OFFSET, y * getGridProperty() + OFFSET, 0};
        }
        if (view.equalsIgnoreCase("Grid3D View")) {
            double scale = (double) Mesh3DChartPanel.size / Integer.parseInt(xmlConfig.guiINformationObj.getEnvironmentLength());
            double half = Mesh3DChartPanel.size / 2;
            return new double[]{x * scale - half, half - y * scale, half - coordinates.get("Z") * scale};
        }
        double width = PacketAnimationMain.obj.getScreenWidth();
        return new double[]{width * (mapViewClass.lon2Merc(x) - mapViewClass.left) / (mapViewClass.right - mapViewClass.left),
                width * (mapViewClass.lat2Merc(y) - mapViewClass.up) / (mapViewClass.down - mapViewClass.up), 0};
    }

    /**
     * A node movement record: [1] device ID, [2] time, [3] x, [4] y, [5] z (optional). The device
     * takes the new position and is drawn there with its links and applications.
     */
    public void moveNode(String[] parts) {
        device deviceObj = xmlConfig.deviceInformationObj.getdevice().get(parts[1]);
        if (deviceObj == null) {
            return;
        }
        String z = parts.length > 5 ? parts[5] : getCoordinates(deviceObj.getPos()).get("Z").toString();
        deviceObj.setPos(parts[3] + "," + parts[4] + "," + z);
        if (is3D() && variables.deviceNodeMap.containsKey(parts[1])) {
            place(variables.deviceNodeMap.get(parts[1]), deviceObj.getPos());
        } else {
            refresh();
        }
    }

    /** The current position ("x,y,z") of the device with this ID, null for an unknown ID. */
    public String getDevicePos(String deviceId) {
        device deviceObj = xmlConfig.deviceInformationObj.getdevice().get(deviceId);
        return deviceObj == null ? null : deviceObj.getPos();
    }

    /** "x,y,z" as a map with the keys X, Y and Z. */
    public Map<String, Double> getCoordinates(String pos) {
        String[] parts = pos.split(",");
        Map<String, Double> coordinates = new HashMap<>();
        coordinates.put("X", Double.parseDouble(parts[0]));
        coordinates.put("Y", Double.parseDouble(parts[1]));
        coordinates.put("Z", parts.length > 2 ? Double.parseDouble(parts[2]) : 0.0);
        return coordinates;
    }

    public Map<Integer, Node> getPaneObjMap() {
        return paneObjMap;
    }

    /** Pixels per environment unit in the grid view. */
    public Double getGridProperty() {
        return variables.zoomLevel * (PacketAnimationMain.obj.getScreenWidth() - 150) / Double.parseDouble(xmlConfig.guiINformationObj.getEnvironmentLength());
    }

    /** Pixels per degree of latitude in a satellite network's grid (its environment length is in degrees). */
    public double getGridPropertylat() {
        return getGridProperty();
    }

    /** Pixels per degree of longitude in a satellite network's grid. */
    public double getGetGridPropertylon() {
        return getGridProperty();
    }

    public int getOffset() {
        return OFFSET;
    }
}
