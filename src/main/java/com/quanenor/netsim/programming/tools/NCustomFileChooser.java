package com.quanenor.netsim.programming.tools;

import com.quanenor.netsim.model.global.GlobalVariables;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * File Chooser
 */
public class NCustomFileChooser {

	/** HashMap to store the file path and name */
	private HashMap<String, String> hmPath = new HashMap<>();

	/** File chooser setting file path */
	public static final String szBrowsePath = GlobalVariables.szApplicationPathTemp + File.separator + "settings.txt";

	/** File object */
	private File objFile = null;

	/** File reader object */
	private FileReader objFileReader = null;

	/** File writer object */
	private FileWriter objFileWriter = null;

	/** Buffered reader object */
	private BufferedReader objBufferedReader = null;

	/** Check file exist or not */
	private boolean bFileExist = false;

	/** Declare File Chooser Object */
	private JFileChooser jfcBrowse = null;

	/** File Selection Mode */
	private int nFileSelectionMode = 0;

	/** Variable to store the selected file path */
	private String szFileChooserFile = "";

	/** Variable to store the selected Directory path */
	private String szFileChooserDirectory = "";

	/** Variable to set DefaultDirectory value */
	private boolean bDefaultDirectoryStatus = true;

	/** Static member variable to declare JFileChooesr Selection Mode */
	public static final int	nSelectionMode_FilesOnly = 0;

	/** Static member variable to declare JFileChooesr Selection Mode */
	public static final int	nSelectionMode_DirectoriesOnly = 1;

	/** Static member variable to declare JFileChooesr Selection Mode */
	public static final int	nSelectionMode_FilesandDirectories = 2;

	/** Static member variable to declare Dialog Type */
	public static final int	nDialogType_OpenDialog = 0;

	/** Static member variable to declare Dialog Type */
	public static final int	nDialogType_SaveDialog = 1;

	/** Static member variable to declare Dialog Type */
	public static final int	nDialogType_CustomDialog = 2;

	/** Variable to store the FileFilter */
	public FileNameFilter objFileNameFilter[];

	/**
	 * constructor to create the JFileChooser() Object,
	 * Once the object is created for the JFileChooser() this class will check file already
	 * existed or not, if file existed then it will load all
	 * the information in HashMap
	 */
	public NCustomFileChooser() {
		// The chooser is created once and reused by every display call, so filters and the current
		// directory carry over between calls.
		jfcBrowse = new JFileChooser();
		// Loads the saved key=value paths into hmPath before any dialog is shown.
		bFileExist = fnOpenFile();
	}

	/**
	 * To dispaly the JFileChooser and collect all required information
	 * @param szExtension String variable to hold Extension for filter
	 * @param szPath String variable to hold path
	 * @param nDialogType integer variable to hold dialog type
	 * @param nSelectionMode integer variable to hold selection mode
	 * @param szTitle String variable to hold window title
	 * @param bsetDefaultDirectory boolean variable to set default diretcory
	 * @param szCurDirPath String variable to hold current directory path
	 * @return String variable used to retuen file or path
	 * */
	public String fnDisplayFileChooser(String[] szExtension,
			String szPath, int nDialogType,
			int nSelectionMode, String szTitle,
			boolean bsetDefaultDirectory, String szCurDirPath) {
		// One slot per extension. Slots for blank extensions stay null, and fnRemoveFileFilter
		// skips them with the same blank check.
		objFileNameFilter = new FileNameFilter[szExtension.length];
		szFileChooserFile = "";
		szFileChooserDirectory = "";
		String szSavedPath = "";
		// no dialog is shown for other selection modes; this status yields ""
		int nFileChooserStatus = 2;
		String szPathValue = "";
		bDefaultDirectoryStatus = bsetDefaultDirectory;
		jfcBrowse.setDialogTitle(szTitle);
		jfcBrowse.setDialogType(nDialogType);
		// Only the filters added below are offered. The chooser is shared, so each call adds its
		// own filters and removes them before returning.
		jfcBrowse.setAcceptAllFileFilterUsed(false);
		nFileSelectionMode = nSelectionMode;

		// In files-only mode the array needs at least one element, since element 0 is read. "none"
		// as the first element means no filter is added.
		if ((nFileSelectionMode == nSelectionMode_FilesOnly)
				&& !szExtension[0].equalsIgnoreCase("none")) {
			for (int nLoop = 0; nLoop < szExtension.length; nLoop++) {
				if (!szExtension[nLoop].trim().equals("")) {
					objFileNameFilter[nLoop] = new FileNameFilter();
					jfcBrowse.addChoosableFileFilter(
							objFileNameFilter[nLoop].fnFileNameFilter(szExtension[nLoop]));
				}
			}
		}

		jfcBrowse.setFileSelectionMode(nFileSelectionMode);
		// For these three keys the dialog opens in szCurDirPath with no file preselected.
		// fngetBrowserDirectory then leaves this directory as it is.
		if (szPath.equals("PWWorkspacePath") || szPath.equals("Packet TracePath")
				|| szPath.equals("Event TracePath")) {
			jfcBrowse.setCurrentDirectory(new File(szCurDirPath));
			jfcBrowse.setSelectedFile(new File(""));
		}
		// Runs before the dialog so the saved directory for other keys is applied first. The value
		// is returned on cancel when bsetDefaultDirectory is true.
		szPathValue = fngetBrowserDirectory(szPath);
		if (nFileSelectionMode == 0) {
			nFileChooserStatus = jfcBrowse.showOpenDialog(null);
		} else if (nFileSelectionMode == 1) {
			nFileChooserStatus = jfcBrowse.showDialog(null, "Select Path");
		}
		if (nFileChooserStatus == jfcBrowse.APPROVE_OPTION) {
			String szFile = "";
			szFileChooserFile = jfcBrowse.getSelectedFile().getAbsolutePath();
			szFileChooserDirectory = jfcBrowse.getCurrentDirectory().getAbsolutePath();

			if (nFileSelectionMode == 0) {
				// Keeps only the name after the last separator and rebuilds it under the current
				// directory. For example, "C:\a\b.txt" gives "b.txt".
				String szFileName = szFileChooserFile.substring(
						szFileChooserFile.lastIndexOf(File.separator) + 1,
						szFileChooserFile.length());
				File objConfigSavePath = new File(szFileChooserDirectory +
						File.separator + szFileName);
				// A typed name that does not exist shows a message and returns "", but its
				// directory is still remembered below.
				if (objConfigSavePath.exists()) {
					szFile = szFileChooserDirectory +
							File.separator + szFileName;
				} else {
					NCustomOptionPane.getInstance().showMessageDialog(null, "Select the valid path");
				}
				// Files mode remembers the containing directory. Directories mode below remembers
				// the selected directory itself.
				szSavedPath = szFileChooserDirectory;
			} else if (nFileSelectionMode == 1) {
				szFile = szFileChooserFile;
				szSavedPath = szFileChooserFile;
			}

			// Every approval rewrites the whole settings file through fnWriteFile.
			fnsetHashMapValue(szPath, szSavedPath);

			// Filters are removed on every exit path so the next call starts with only its own
			// filters.
			fnRemoveFileFilter(szExtension);

			return szFile;
		} else if (nFileChooserStatus == jfcBrowse.CANCEL_OPTION) {
			if (bDefaultDirectoryStatus) {
				fnRemoveFileFilter(szExtension);
				return szPathValue;
			} else {
				fnRemoveFileFilter(szExtension);
				return "";
			}
		}
		fnRemoveFileFilter(szExtension);
		return "";
	}

	/**
	 * To remove the file filter
	 * @param szExtension String variable used to filter the extension
	 * */
	public void fnRemoveFileFilter(String[] szExtension) {
		// Must get the same array as the matching fnDisplayFileChooser call, because the indices
		// line up with objFileNameFilter.
		for (int nLoop = 0; nLoop < szExtension.length; nLoop++) {
			if (!szExtension[nLoop].trim().equals("")) {
				jfcBrowse.removeChoosableFileFilter(objFileNameFilter[nLoop]);
			}
		}
	}

	/**
	 * To get the selected file name
	 * @return File name
	 */
	public String fngetSelectedFile() {
		return szFileChooserFile;
	}

	/**
	 * To get the location where file is saved
	 * @return String variable which hold the name of the directory name
	 * */
	public String fngetSelectedDirectory() {
		return szFileChooserDirectory;
	}
	/**
	 * To get the browser file
	 * @param szPath String variable to hold path
	 * @return String variabel to return the path of the file
	 * */
	public String fngetBrowserFile(String szPath) {
		// Returns the saved path for szPath only when it is an existing directory; otherwise it
		// returns the chooser's current directory. As a side effect, it selects that path in the
		// chooser.
		String szValue = "";
		String szDefaultDirectory = jfcBrowse.getCurrentDirectory().getAbsolutePath();

		if (fnFileExist()) {
			szValue = fngetHashMapValue(szPath);
			if (szValue != null) {

				if (fnFileDirectoryExist(szValue)) {
					jfcBrowse.setSelectedFile(new File(szValue));
					szValue = jfcBrowse.getSelectedFile().getAbsolutePath();
				} else {
					szValue = szDefaultDirectory;
				}
			} else {
				szValue = szDefaultDirectory;
			}
		} else {
			szValue = szDefaultDirectory;
		}
		return szValue;
	}

	/**
	 * To get the browser directory
	 * @param szPath String variabel to hold path
	 * @return String variable hold teh object
	 * */
	public String fngetBrowserDirectory(String szPath) {
		// For the three trace/workspace keys the chooser is not moved, so the returned value is
		// the chooser's current directory, not the stored one.
		String szValue = "";
		boolean bViaOpenDialog = true;
		String szDefaultDirectory = jfcBrowse.getCurrentDirectory().getAbsolutePath();

		if (fnFileExist()) {
			szValue = fngetHashMapValue(szPath);
			if (szValue != null) {

				if (fnFileDirectoryExist(szValue)) {
					if (szPath.equals("PWWorkspacePath")) bViaOpenDialog = false;
					else if (szPath.equals("Packet TracePath")) bViaOpenDialog = false;
					else if (szPath.equals("Event TracePath")) bViaOpenDialog = false;
					else bViaOpenDialog = true;

					if (bViaOpenDialog)
					jfcBrowse.setCurrentDirectory(new File(szValue));
					szValue = jfcBrowse.getCurrentDirectory().getAbsolutePath();
				} else {
					szValue = szDefaultDirectory;
				}
			} else {
				szValue = szDefaultDirectory;
			}
		} else {
			szValue = szDefaultDirectory;
		}
		return szValue;
	}

	/**
	 * File opened sucessfully or not?
	 * @return Boolean variable which returns the value for the opened variable;
	 * if true opened else fales
	 */
	public boolean fnOpenFile() {
		// Each line must hold exactly one "="; other lines are skipped. "a=b=c" splits into three
		// parts and is dropped. The return value says whether the file existed, not whether
		// reading succeeded.
		String szPath = null;
		objFile = new File(szBrowsePath);
		boolean bFileStatus = objFile.exists();
		if (bFileStatus) {
			try {
				objFileReader = new FileReader(objFile);
				objBufferedReader = new BufferedReader(objFileReader);
				while ((szPath = objBufferedReader.readLine()) != null) {
					String[] aszValue = szPath.split("=");
					if (aszValue.length == 2) {
						hmPath.put(aszValue[0], aszValue[1]);
					}
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (objBufferedReader != null) {
						objBufferedReader.close();
					}
					if (objFileReader != null) {
						objFileReader.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bFileStatus;

	}

	/**
	 * Present the file in the requested location
	 * @return True if it exist else false
	 */
	public boolean fnFileExist() {
		// Checks the disk on each call, so a settings file deleted after construction is noticed.
		bFileExist = (new File(szBrowsePath)).exists();
		return bFileExist;
	}

	/**
	 * Return the status of the file
	 * @param szPath String mentioning the exact locaation
	 * @return Boolean variable; if true the file exist in the specified
	 * location else return fales
	 */
	public boolean fnFileDirectoryExist(String szPath) {
		return (new File(szPath)).isDirectory();
	}

	/**
	 * To write the settings file, keeping its first line
	 * and then all the stored paths
	 */
	public void fnWriteFile() {
		// Rewrites the file whole: the first line is carried over unchanged, then one key=value
		// line per entry. If the file did not exist, the first line is empty.
		String szLineSeparator = System.getProperty("line.separator");
		String ipAddress = "";
		try {
			objFile = new File(szBrowsePath);
			if (objFile.exists()) {
				BufferedReader br = new BufferedReader(new FileReader(szBrowsePath));
				ipAddress = br.readLine();
				if (ipAddress == null) {
					ipAddress = "";
				}
				br.close();
				objFile.delete();
			}
			objFileWriter = new FileWriter(objFile);
			// HashMap order, so entry lines may change position between writes. A value containing
			// "=" is written but skipped by the next fnOpenFile.
			Set objSet = hmPath.entrySet();
			objFileWriter.write(ipAddress);
			objFileWriter.write(szLineSeparator);
			Iterator itr = objSet.iterator();
			while (itr.hasNext()) {
				Map.Entry<String, String> mp = (Map.Entry) itr.next();
				String szData = mp.getKey() + "=" + mp.getValue();
				objFileWriter.write(szData);
				objFileWriter.write(szLineSeparator);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (objFileWriter != null) {
					objFileWriter.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Return the HashMap value for the requested key
	 * @param szKey String key for which value is req
	 * @return The value corresponding to the key
	 */
	public String fngetHashMapValue(String szKey) {
		return hmPath.get(szKey);
	}

	/**
	 * Set the HashMap void for the given key and value
	 * @param szKey String key for which value is to set
	 * @param szValue String to set valeu for the key
	 */
	public void fnsetHashMapValue(String szKey, String szValue) {
		hmPath.put(szKey, szValue);
		fnWriteFile();
	}

	/**
	 * To filter the file extensions
	 * */
	class FileNameFilter extends FileFilter {
		/**
		 * Variable used to hold the Extension
		 * */
		String szExtension;

		/**
		 * Constructor to set the FileNameFilter view
		 * */
		public FileNameFilter() {
		}

		/**
		 * To filter the extension
		 * @param szExt String variable to hold the extension
		 * @return Object as file filter
		 * */
		public FileFilter fnFileNameFilter(String szExt) {
			szExtension = szExt;
			return this;
		}

		/**
		 * Override class to accept object
		 * @param objFile File variable
		 * @return Boolean variable to accept the file object
		 * */
		@Override
		public boolean accept(File objFile) {
			// Directories always pass so the user can navigate into them.
			if (objFile.isDirectory()) {
				return true;
			}
			// Only the file name is lower-cased, so the extension must be given in lower case and
			// without a dot. For example, "txt" matches "A.TXT" and lists as "*.txt".
			if (objFile.getName().toLowerCase().endsWith("." + szExtension)) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Override class used to get the view
		 * @return Exact string as a description
		 * */
		@Override
		public String getDescription() {
			return "*." + szExtension;
		}
	}
}
