/*
 * Holds shared static paths, taking the application path from Client.szUserDirectory.
 */
package com.quanenor.netsim.model.global;

import com.quanenor.netsim.view.Client;

public class GlobalVariables {

	public static String szApplicationPathTemp = "";
	public static String szApplicationPath = Client.szUserDirectory;
}
