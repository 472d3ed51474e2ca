package com.quanenor.netsim.view;

import com.quanenor.netsim.start.HomeScreenFXML;

public class HomeScreen {

	
	private static HomeScreen objHomeScreen;
	public static int nUserModeType=0;

	private HomeScreen() {
		@SuppressWarnings("unused")
		HomeScreenFXML objHomeScreenFXML = HomeScreenFXML.getInstance();
	}

	/**
	 * Every call builds a new HomeScreen; the HomeScreenFXML behind it is built once and shared.
	 */
	public static HomeScreen getInstance() {
		objHomeScreen = new HomeScreen();
		return objHomeScreen;
	}
	
}
