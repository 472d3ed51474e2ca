/*
 * A lazily created shared instance holds a key and a product name that defaults to "NetSim" and
 * can be changed.
 */
package com.quanenor.netsim.model.database;

import com.quanenor.netsim.view.Client;

public class XMLConstants {

	private static XMLConstants objXMLConstant;
	public String szKey = "YOUR_KEY_HERE";
	/**
	 * Copies Client.szAppdatapath once, when the class initializes, so later changes to that field
	 * are not seen here.
	 */
	public static String szAppData = Client.szAppdatapath;
	private String szProductName = "NetSim";

	
	public static XMLConstants getInstance()
	{
		if (objXMLConstant == null) {
			objXMLConstant = new XMLConstants();
		}
		return objXMLConstant;
	}
	
	
	
	public String fngetProductName() {
		return szProductName;
	}

	public void fnsetProductName(String szProductName) {
		this.szProductName = szProductName;
	}
}
