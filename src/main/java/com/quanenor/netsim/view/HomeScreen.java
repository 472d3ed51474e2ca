package com.quanenor.netsim.view;

import com.quanenor.netsim.start.HomeScreenFXML;

public class HomeScreen {

	
	private static HomeScreen objHomeScreen;
	public static int nUserModeType=0;

	private HomeScreen() {
		@SuppressWarnings("unused")
		HomeScreenFXML objHomeScreenFXML = new HomeScreenFXML();
	}

	/**
	 * Every call builds a new HomeScreen, and so a new HomeScreenFXML. The static field holds only
	 * the latest one.
	 */
	public static HomeScreen getInstance() {
		objHomeScreen = new HomeScreen();
		return objHomeScreen;
	}
	
}
