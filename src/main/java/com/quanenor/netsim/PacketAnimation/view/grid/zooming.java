package com.quanenor.NetSim.PacketAnimation.view.grid;

import com.jfoenix.controls.JFXCheckBox;
import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.variables;

import javafx.scene.layout.AnchorPane;

/**
 * Ctrl + mouse wheel over the grid view zooms in or out while "Change view with Zoom" is ticked:
 * the grid, devices, links, applications and shapes are drawn again at the new zoom.
 */
public class zooming {

    public void zoom() {
        PacketAnimationMain mainObj = PacketAnimationMain.obj;
        AnchorPane pane = mainObj.getMainPane();
        pane.setOnScroll(event -> {
            JFXCheckBox dynamicView = mainObj.getToolbarObj().getGenericCheckBoxMap().get("Dynamic View");
            if (!event.isControlDown() || event.getDeltaY() == 0 || dynamicView == null || !dynamicView.isSelected()) {
                return;
            }
            variables.zoomLevel *= event.getDeltaY() > 0 ? 1.1 : 1 / 1.1;
            mainObj.getgridViewClassObj().drawgrid(pane);
            mainObj.getNodePlacementMainObj().refresh();
            mainObj.getShapesMainObj().refresh();
            event.consume();
        });
    }
}
