package com.quanenor.NetSim.PacketAnimation.view.grid.Grid3D;

/**
 * The 3D grid of the viewer: the side of its cube in scene units, set by Grid3DViewMain; the
 * environment length maps onto it.
 */
public class Mesh3DChartPanel {

    public static int size;
}
