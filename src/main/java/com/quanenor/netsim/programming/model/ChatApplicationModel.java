package com.quanenor.netsim.programming.model;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.view.chatapplication.ChatApplicationView;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

/**
 * Lazily created shared model for the chat exercise. It appends the user's actions to Input.txt
 * and reads replies from a named file, both under the temp application path.
 */
public class ChatApplicationModel {

	private static ChatApplicationModel objChatAppModel;
	private static ChatApplicationView objChatAppView;
	public Color DefaultBGColor = Color.white;
	public Color LabelInputPanelFGColor = new Color(0, 0, 153);
	public Color LabelInputPanelBGColor = new Color(221, 238, 255);

	private String szProtocol = "";
	private String szName = "";

	public String szTempData = "";

	public String szReceivedData = "";
	public String szData = "";

	public Boolean bShowOutput = false;

	int nTablePnlWidth = 0;
	int nTablePnlHeight = 0;
	int nTblWidth = 0;

	/**
	 * The four octets are stored separately with no range check, so any int is accepted.
	 */
	private int nIPAddress1 = 0;
	private int nIPAddress2 = 0;
	private int nIPAddress3 = 0;
	private int nIPAddress4 = 0;

	/*********************************************************************************
	 * getInstance() method, is responsible for returning the ChatApplicationModel's
	 * object
	 **********************************************************************************/
	public static ChatApplicationModel getInstance() {

		// Lazy creation is unsynchronized. After fnsetObjToNull, the next call builds a fresh
		// instance with default values.
		if (objChatAppModel == null) {
			objChatAppModel = new ChatApplicationModel();
		}

		return objChatAppModel;
	}

	/*********************************************************************************
	 * fnsetProtocol() method, is responsible for setting the protocol
	 **********************************************************************************/
	public void fnsetProtocol(String szProtocolType) {
		szProtocol = szProtocolType;
	}

	/*********************************************************************************
	 * fngetProtocol() method, is responsible for getting the protocol
	 **********************************************************************************/
	public String fngetProtocol() {
		return szProtocol;
	}

	/*********************************************************************************
	 * fnsetLocalUserName() method, is responsible for setting the name of the user
	 **********************************************************************************/
	public void fnsetLocalUserName(String szLocalUserName) {
		szName = szLocalUserName;
	}

	/*********************************************************************************
	 * fngetLocalUserName() method, is responsible for getting the name of the user
	 **********************************************************************************/
	public String fngetLocalUserName() {
		return szName;
	}

	/*********************************************************************************
	 * fnsetReceivedData() method, is responsible for setting the recieved data
	 **********************************************************************************/
	public void fnsetReceivedData(String szData) {
		szReceivedData = szData;
	}

	/*********************************************************************************
	 * fngetReceivedData() method, is responsible for getting the recieved data
	 **********************************************************************************/
	public String fngetReceivedData() {
		return szReceivedData;
	}


	/*********************************************************************************
	 * fnsetTablePnlWidth() method, is responsible for setting table panel width
	 **********************************************************************************/
	public void fnsetTablePnlWidth(int nWidth) {
		nTablePnlWidth = nWidth;
	}

	/*********************************************************************************
	 * fngetTablePnlWidth() method, is responsible for getting table panel width
	 **********************************************************************************/
	public int fngetTablePnlWidth() {
		return nTablePnlWidth;
	}

	/************************************************************************************
	 * fnsetTablePnlHeight() method, is responsible for setting the table panel
	 * height
	 * 
	 ************************************************************************************/
	public void fnsetTablePnlHeight(int nHeight) {
		nTablePnlHeight = nHeight;
	}

	/************************************************************************************
	 * fngetTablePnlHeight() method, is responsible for getting the table panel
	 * height
	 * 
	 ************************************************************************************/
	public int fngetTablePnlHeight() {
		return nTablePnlHeight;
	}

	/************************************************************************************
	 * fnsetTableWidth() method, is responsible for setting the table width
	 * 
	 ************************************************************************************/
	public void fnsetTableWidth(int nTblWidth1) {
		nTblWidth = nTblWidth1;
	}

	/************************************************************************************
	 * fngetTableWidth() method, is responsible for getting the table width
	 * 
	 ************************************************************************************/
	public int fngetTableWidth() {
		return nTblWidth;
	}

	/************************************************************************************
	 * fnsetIPAddress1() method, is responsible for setting the IP Address value for
	 * 1st Octet
	 ***************************************************************************************/
	public void fnsetIPAddress1(int nIPAddr1) {
		nIPAddress1 = nIPAddr1;
	}

	/************************************************************************************
	 * fngetIPAddress1() method, is responsible for getting the IP Address value for
	 * 1st Octet
	 ***************************************************************************************/
	public int fngetIPAddress1() {
		return nIPAddress1;
	}

	/************************************************************************************
	 * fnsetIPAddress2() method, is responsible for setting the IP Address value for
	 * 2nd Octet
	 ***************************************************************************************/
	public void fnsetIPAddress2(int nIPAddr2) {
		nIPAddress2 = nIPAddr2;
	}

	/************************************************************************************
	 * fngetIPAddress2() method, is responsible for getting the IP Address values for
	 * 2nd Octet
	 ***********************************************************************************/
	public int fngetIPAddress2() {
		return nIPAddress2;
	}

	/************************************************************************************
	 * fnsetIPAddress3() method, is responsible for setting the IP Address value for
	 * 3rd Octet
	 ***************************************************************************************/
	public void fnsetIPAddress3(int nIPAddr3) {
		nIPAddress3 = nIPAddr3;
	}

	/************************************************************************************
	 * fngetIPAddress3() method, is responsible for getting the IP Address value for
	 * 3rd Octet
	 ***************************************************************************************/
	public int fngetIPAddress3() {
		return nIPAddress3;
	}

	/************************************************************************************
	 * fnsetIPAddress4() method, is responsible for setting the IP Address value for
	 * 4th Octet
	 ***************************************************************************************/
	public void fnsetIPAddress4(int nIPAddr4) {
		nIPAddress4 = nIPAddr4;
	}

	/************************************************************************************
	 * fngetIPAddress4() method, is responsible for getting the IP Address value for
	 * 4th Octet
	 ***************************************************************************************/
	public int fngetIPAddress4() {
		return nIPAddress4;
	}

	/************************************************************************************
	 * fnWriteInput() method, is responsible for writing the input values of the
	 * Server and the Client
	 *************************************************************************************/
	public void fnWriteInput() {

		String szAppPath = GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt";
		try {
			File file = new File(szAppPath);
			// Opened in append mode, so Input.txt grows with every call and is never truncated
			// here.
			try (FileOutputStream fos = new FileOutputStream(file, true)) {
			String szLineSeparator = System.getProperty("line.separator");

			// Checked in this order: if both flags are set, the message is written and
			// bRefreshStatus stays set.
			if (ChatApplicationView.getInstance().bSendStatus) {
				fos.write(szLineSeparator.getBytes());
				// Each message starts on its own line. User A sending hi appends a line separator
				// followed by "A:-hi".
				fos.write((fngetLocalUserName() + ":-" + ChatApplicationView.jtxtareaSendData.getText()).getBytes());
			} else if (ChatApplicationView.getInstance().bRefreshStatus) {
				fos.write(szLineSeparator.getBytes());
				fos.write(("<CLOSE>").getBytes());
				// Cleared so that <CLOSE> is written once. bSendStatus is not cleared here.
				ChatApplicationView.getInstance().bRefreshStatus = false;
			} else {
				// When neither flag is set, this writes the Protocol and ServerIp lines with no
				// trailing separator, because later entries begin with one.
				fos.write(
						("Protocol=" + fngetProtocol() + szLineSeparator + "ServerIp=" + ChatApplicationView.getInstance().fngetChatIpAddress())
								.getBytes());
			}

			}
		} catch (FileNotFoundException e) {
			// Append mode creates a missing file, so this is reached only when the file cannot be
			// opened, for example when the directory is missing.
			System.err.println("File is not present in the application path");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*********************************************************************************
	 * fnReadOutput() method, is responsible for reading the output values from the
	 * NetSim and setting the received values to their respective variables
	 ***********************************************************************************/
	public void fnReadOutput(String TempFileName) {

		String szFileName = TempFileName;
		try {
			File f = new File(GlobalVariables.szApplicationPathTemp + File.separator + szFileName);
			// A missing file changes nothing, and szReceivedData keeps its previous value.
			if (f.exists()) {
				try (FileReader fr = new FileReader(f);
						BufferedReader br = new BufferedReader(fr)) {
				// The buffers are reset on each read, so each call replaces the received data
				// rather than adding to it. An empty file leaves it unchanged.
				szTempData = new String();
				szData = new String();

				while ((szTempData = br.readLine()) != null) {
					// Lines are joined with "\n" whatever the platform separator is. Lines "a" and
					// "b" give "a\nb" after the trim.
					szData = szData.concat(szTempData + "\n");
					// Updated after every line, so only the final value holds the whole file.
					this.fnsetReceivedData(szData.trim());
				}

				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/************************************************************************************
	 * fnsetObjToNull() method, is responsible for setting the current instance of
	 * ChatApplication to null
	 ************************************************************************************/

	public void fnsetObjToNull() {
		// Only the static reference is dropped. Callers holding the old instance keep its state,
		// and the next getInstance starts fresh.
		if (objChatAppModel != null) {
			objChatAppModel = null;

		}
	}

}
