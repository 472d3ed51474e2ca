package com.quanenor.NetSim.PacketAnimation.view.grid;

import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.variables;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.xmlConfig;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.Grid.GridViewMain;

import java.util.List;

import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

/**
 * The viewer's 2D grid: the Simulation module's grid, drawn for the viewer's width, environment
 * length and zoom, behind the devices. Calling it again replaces the grid drawn before.
 */
public class gridViewClass extends GridViewMain {

    public void drawgrid(AnchorPane pane) {
        // The module's grid spans Global.width - 135 px; the viewer's scale spans width - 150.
        Global.width = PacketAnimationMain.obj.getScreenWidth() - 15;
        Global.gridSize = Integer.parseInt(xmlConfig.guiINformationObj.getEnvironmentLength());
        Global.zoomLevel = variables.zoomLevel;
        Global.networkName = xmlConfig.guiINformationObj.getNetworkName();
        refresh(pane);
        List<Node> children = pane.getChildren();
        children.get(children.size() - 1).toBack();
    }
}
