/*
 * Maps an application-type string to a line color and returns it as a "#RRGGBB" hex string, which
 * the application-link drawing uses when an application has no color of its own.
 */
package com.quanenor.NetSim.PacketAnimation.view.NodePlacement;

import javafx.scene.paint.Color;

class AppColor {

	/**
	 * The type is tested against each keyword in turn and the first match wins, so a type
	 * containing both "HTTP" and "VIDEO" gets the HTTP color; a null type throws
	 * NullPointerException.
	 */
	static String fnAppColor(String szApptype) {
		//	CBR 									- 144, 0, 255
		//	CUSTOM									- 255, 110, 230
		//	PEER_TO_PEER							- 255, 115, 0
		//	EMAIL									- 255, 20, 147
		//	HTTP									- 168, 0, 0
		//	COAP									- 80,0,0
		//	FTP										- 0, 212, 200
		//	VIDEO									- 0, 115, 212
		//	VOICE									- 255, 144, 0
		//	DATABASE								- 3, 190, 0
		//	ERLANG, EMULATION and others			- 3, 190, 0
		Color clrAppLine;

		if (szApptype.contains("CBR")) {
			clrAppLine = Color.rgb(144, 0, 255);
		} else if (szApptype.contains("CUSTOM")) {
			clrAppLine = Color.rgb(255, 110, 230);
		} else if (szApptype.contains("PEER")) {
			clrAppLine = Color.rgb(255, 115, 0);
		} else if (szApptype.contains("EMAIL")) {
			clrAppLine = Color.rgb(255, 20, 147);
		} else if (szApptype.contains("HTTP")) {
			clrAppLine = Color.rgb(168, 0, 0);
		} else if (szApptype.contains("COAP")) {
			clrAppLine = Color.rgb(80, 0, 0);
		} else if (szApptype.contains("FTP")) {
			clrAppLine = Color.rgb(0, 212, 200);
		} else if (szApptype.contains("VIDEO")) {
			clrAppLine = Color.rgb(0, 115, 212);
		} else if (szApptype.contains("VOICE")) {
			clrAppLine = Color.rgb(255, 144, 0);
		} else if (szApptype.contains("DATABASE")) {
			clrAppLine = Color.rgb(3, 190, 0);
		}else if (szApptype.startsWith("ERLANG")) {
			clrAppLine = Color.rgb(3, 190, 0);
		} else if (szApptype.contains("EMULATION")) {
			clrAppLine = Color.rgb(3, 190, 0);
		} else {
			clrAppLine = Color.rgb(3, 190, 0);
		}
		// Channels come back as 0 to 1 values and are scaled to 0 to 255, so the CBR color's green
		// 0 becomes "00" and its blue 255 becomes "FF".
		return String.format("#%02X%02X%02X", (int) (clrAppLine.getRed() * 255),
				(int) (clrAppLine.getGreen() * 255), (int) (clrAppLine.getBlue() * 255));
	}
}
