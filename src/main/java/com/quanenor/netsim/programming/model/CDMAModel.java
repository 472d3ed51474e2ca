/*
 * Holds the state of the CDMA exercise in one shared instance returned by getInstance.
 * fnWriteInput turns the DrawTablePanel table into Input.txt in the temporary application folder.
 * fnReadOutput later reads Temp.txt from that folder and hands it to fnStoreInputValues, which
 * parses it into encode rows, an interference string and decode rows, then sets the flag that
 * fnStoredValueStatus reports. The remaining setters and getters keep sizes, positions, titles and
 * the current operation for the views, and the animation methods pass their calls on to
 * AnimationPanel.
 */
package com.quanenor.netsim.programming.model;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.tools.ReadingFile;
import com.quanenor.netsim.programming.view.cdma.AnimationPanel;
import com.quanenor.netsim.programming.view.cdma.DrawTablePanel;

import java.awt.Color;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

public class CDMAModel {

	/**
	 * Created lazily by getInstance; code that calls the public constructor directly gets a
	 * separate instance with its own state.
	 */
	private static CDMAModel objCDMAModel;
	ReadingFile objReadFile = new ReadingFile();
	private int nDrawTableWidth;
	private int nDrawTableHeight;
	private File objFile;
	private FileWriter objFileWriter;
	private StringTokenizer sztkn;
	private String[] aszValues;
	private int nLinesCount = 0;
	/**
	 * Index of the last line of the output file that starts with Interference; it is not reset
	 * between reads.
	 */
	private int nInterferenceIndex = 0;
	/**
	 * One row of five values for each line between the first line and the Interference line;
	 * decode rows hold four values for each line after it.
	 */
	private String[][] aaszEncodeValues;
	private String[][] aaszDecodeValues;
	private String szInterference;
	private int nMobileStations = 0;
	private int nDecodeLength = 0;
	private int nAnimationPanelWidth = 0;
	private int nAnimationPanelHeight = 0;
	private String szOperation = "";
	private String szTitle = "";
	private int nMobilePosition = 0;
	private int nTowerXpos = 0;
	private int nTowerYpos = 0;
	/**
	 * Becomes true only at the end of a complete fnStoreInputValues pass and is never set back to
	 * false here.
	 */
	private boolean bStoreValues = false;
	public static Color DefaultBGColor = Color.white;
	public static Color TextFieldHighlightColor = new Color(180, 180, 180);
	public static Color LabelOperationPerfomingColor = Color.red;
	public static Color LabelStationHeadingColor = Color.red;
	public static Color LabelValueColor = Color.blue;
	public static Color LabelInputPanelFGColor = new Color(0, 0, 153);
	public static Color LabelInputPanelBGColor = new Color(221, 238, 255);

	public CDMAModel() {
		bStoreValues = false;
	}

	public static CDMAModel getInstance() {
		if (objCDMAModel == null) {
			objCDMAModel = new CDMAModel();
		}
		return objCDMAModel;
	}

	public void fnsetDrawTableWidth(int nWidth) {
		nDrawTableWidth = nWidth;
	}

	public int fngetDrawTableWidth() {
		return nDrawTableWidth;
	}

	public void fnsetDrawTableHeight(int nHeight) {
		nDrawTableHeight = nHeight;
	}

	public int fngetDrawTableHeight() {
		return nDrawTableHeight;
	}

	public void fnWriteInput() {
		String szAppPath = GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt";
		// Each table row must have at least three columns, read in order as station, data and
		// code.
		String[][] szStore = DrawTablePanel.getInstance().fngetTableValues();
		try {

			objFile = new File(szAppPath);
			// FileWriter truncates any existing Input.txt instead of appending to it.
			objFileWriter = new FileWriter(objFile);
			String szLineSeparator = System.getProperty("line.separator");
			// For two rows, the file starts with NumberOfTransmittingMobileStations=2> and then
			// has one line per row, such as MobileStation=A>Data=101>Code=110>.
			objFileWriter.write("NumberOfTransmittingMobileStations=" + szStore.length + ">" + szLineSeparator);
			for (int nLoop = 0; nLoop < szStore.length; nLoop++) {
				for (int nLoop1 = 0; nLoop1 < 3; nLoop1++) {
					if (nLoop1 == 0) {
						objFileWriter.write("MobileStation=" + szStore[nLoop][nLoop1].trim() + ">");
					} else if (nLoop1 == 1) {

						objFileWriter.write("Data=" + szStore[nLoop][nLoop1].trim() + ">");

					} else {

						objFileWriter.write("Code=" + szStore[nLoop][nLoop1].trim() + ">");

					}
				}
				objFileWriter.write(szLineSeparator);
			}

		} catch (IOException e) {
			// A write failure is only printed; the finally block still closes the writer.
			e.printStackTrace();
		} finally {
			try {
				if (objFileWriter != null) {
					objFileWriter.close();
				}
			} catch (IOException e) {
				System.err.println("Error in closing the Input file");
			}
		}
	}

	public void fnClearObjects() {
		AnimationPanel.getInstance().fnsetjpnlOutputObjnull();
	}

	public void fnStopOperationAnimation() {
		AnimationPanel.getInstance().fnStopAnimation();
	}

	public void fnReadOutput() {

		try {
			// Blocks the calling thread for one second before reading; an interruption is printed
			// and reading goes on.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		String szPath = GlobalVariables.szApplicationPathTemp + File.separator;
		objReadFile.fnReadingInput(szPath + "Temp.txt");
		aszValues = objReadFile.aszData;
		nLinesCount = aszValues.length;
		for (int nLoop = 0; nLoop < aszValues.length; nLoop++) {
			// If no line matches, the index keeps its value from the previous read, which is 0 on
			// the first read.
			if (aszValues[nLoop].startsWith("Interference")) {
				nInterferenceIndex = nLoop;
			}
		}
		fnStoreInputValues();
	}

	public void fnStoreInputValues() {
		// StringTokenizer treats = and > as separate delimiter characters, so Key=3> yields the
		// tokens Key and 3; the name token is skipped.
		sztkn = new StringTokenizer(aszValues[0], "=>");
		sztkn.nextToken();
		aaszEncodeValues = new String[nInterferenceIndex - 1][5];
		nMobileStations = Integer.parseInt(sztkn.nextToken().trim());
		for (int nLoop1 = 1; nLoop1 < nInterferenceIndex; nLoop1++) {
			sztkn = new StringTokenizer(aszValues[nLoop1], "=>");
			// Each line must hold five name=value> pairs; only the values are kept, and a shorter
			// line throws NoSuchElementException.
			for (int j = 0; j < 5; j++) {
				sztkn.nextToken();
				aaszEncodeValues[nLoop1 - 1][j] = sztkn.nextToken().trim();
			}
		}
		sztkn = new StringTokenizer(aszValues[nInterferenceIndex], "=>");
		sztkn.nextToken();
		szInterference = sztkn.nextToken();
		// Counts the lines after the Interference line: 10 lines with Interference at index 4 give
		// 10 - 4 - 1 = 5 decode rows.
		nDecodeLength = nLinesCount - nInterferenceIndex - 1;
		aaszDecodeValues = new String[nDecodeLength][4];
		int nDecode = 0;
		for (int nLoop2 = nInterferenceIndex + 1; nLoop2 < aszValues.length; nLoop2++) {
			sztkn = new StringTokenizer(aszValues[nLoop2], "=>");
			for (int nLoop3 = 0; nLoop3 < 4; nLoop3++) {
				sztkn.nextToken();
				aaszDecodeValues[nDecode][nLoop3] = sztkn.nextToken().trim();
			}
			nDecode++;
		}
		bStoreValues = true;
	}

	public boolean fnStoredValueStatus() {
		return bStoreValues;
	}

	public String[][] fngetEncodeValues() {
		return aaszEncodeValues;
	}

	public String[][] fngetDecodeValues() {
		return aaszDecodeValues;
	}

	public String fngetInterferencePattern() {
		return szInterference;
	}

	public int fngetMobileStations() {
		return nMobileStations;
	}

	public void fnsetAnimationPanelWidth(int nWidth) {
		nAnimationPanelWidth = nWidth;
	}

	public int fngetAnimationPanelWidth() {
		return nAnimationPanelWidth;
	}

	public void fnsetAnimationPanelHeight(int nHeight) {
		nAnimationPanelHeight = nHeight;
	}

	public int fngetAnimationPanelHeight() {
		return nAnimationPanelHeight;
	}

	public void fnsetDialogTitle(String szTemp) {
		szTitle = szTemp;
	}

	public String fngetDialogTitle() {
		return szTitle;
	}

	public void fnsetMobilePosition(int nTemp) {
		nMobilePosition = nTemp;
	}

	public int fngetMobilePosition() {
		return nMobilePosition;
	}

	public void fnsetTowerXpos(int nTemp) {
		nTowerXpos = nTemp;
	}

	public int fngetTowerXpos() {
		return nTowerXpos;
	}

	public void fnsetTowerYpos(int nTemp) {
		nTowerYpos = nTemp;
	}

	public int fngetTowerYpos() {
		return nTowerYpos;
	}

	public void fnsetOperation(String szTemp) {
		szOperation = szTemp;
	}

	public String fngetOperation() {
		return szOperation;
	}

	public void fnRunAnimation() {
		AnimationPanel.getInstance().fnStartAnimation();
	}
}
