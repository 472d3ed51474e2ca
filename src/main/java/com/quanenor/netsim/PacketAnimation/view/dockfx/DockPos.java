/*
 * The five positions a dock node can take; plugin panes dock on RIGHT.
 */
package com.quanenor.NetSim.PacketAnimation.view.dockfx;

public  enum DockPos { CENTER, LEFT, RIGHT, TOP, BOTTOM;}
