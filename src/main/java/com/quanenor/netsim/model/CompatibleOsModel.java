/*
 * A lazily created single instance reports whether the primary screen is smaller than 1024 by 768.
 */
package com.quanenor.netsim.model;

import java.awt.Toolkit;

public class CompatibleOsModel {

	// GETTING INSTANCE OF THE CLASS
	private static CompatibleOsModel instance = null;

	// DEFAULT CONSTRUCTOR
	private CompatibleOsModel() {

	}

	public static CompatibleOsModel getInstance() {
		if (instance == null) {
			instance = new CompatibleOsModel();
		}
		return instance;
	}

	/**
	 * Method which checks screen size
	 * 
	 */
	public boolean fnCheckCompatibleModel() {
		int nScreenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
		int nScreenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
		System.out.println("Screen size " + nScreenWidth + " and " + nScreenHeight);
		// True when either side falls short: 1280x720 gives true because 720 < 768, while 1366x768
		// gives false.
		if (nScreenWidth < 1024 || nScreenHeight < 768) {
			return true;
		} else
			return false;
	}

}
