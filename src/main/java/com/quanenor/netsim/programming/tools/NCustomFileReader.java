package com.quanenor.netsim.programming.tools;

import com.quanenor.netsim.model.global.GlobalVariables;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * File Reader
 */
public class NCustomFileReader {
	/** Directory the files are read from */
	private String szFilePath;

	/** Class variable to hold file object */
	private File objFile;

	/** Class variable to hold  BufferedReader object of the file */
	private BufferedReader objBufferedReader;

	/** Class variable to hold FileReader  object of the file */
	private FileReader objFileReader = null;

	/** To read the whole file */
	public static final int nReadALL = 0;

	/** To read file line by line */
	public static final int nReadLineByLine = 1;

	/** AryLst to store the file as list */
	private ArrayList<String> szAryLstFileLines;

	/** To read line of information */
	private String szLine;

	/**
	 * constructor to create NCustomFileReader object and set file path,
	 * file path is declared in this class
	 * */
	public NCustomFileReader() {
		this(GlobalVariables.szApplicationPathTemp);
	}

	/**
	 * constructor to create NCustomFileReader object
	 * @param szFilePath String variable to hole filepath
	 * */
	public NCustomFileReader(String szFilePath) {
		this.szFilePath = szFilePath;
	}

	/**
	 * to read the file
	 * @param szFileName String variable to hold File Name to be read
	 * @return Return the BufferedReader Object of the requested File
	 * */
	public BufferedReader fnReadFile(String szFileName) {
		// The reader is left open for the caller, who releases it with fnCloseFile. If the file is
		// missing or cannot be opened, null is returned.
		objBufferedReader = null;
		objFile = new File(szFilePath + File.separator + szFileName);
		if (objFile.exists()) {
			try {
				objFileReader = new FileReader(objFile);
				objBufferedReader = new BufferedReader(objFileReader);
			} catch (FileNotFoundException e) {
				System.out.println(szFileName + " not found in " + szFilePath + " path");
			} catch (IOException e) {
			}
		} else {
			System.out.println(szFileName + " not found in " + szFilePath + " path");
		}
		return objBufferedReader;
	}

	/**
	 * Close OPened files
	 * */
	public void fnCloseFile() {
		// Closing the FileReader releases the file that the BufferedReader wraps.
		try {
			if (objFileReader != null) {
				objFileReader.close();
				objFileReader = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * To read the file
	 * @param szFileName String variable to hold file name
	 * @param nReadType Integer number to hold the file read type,
	 * it can be ALL File or line by line
	 * @return Return the AryLst object of the requested File
	 * */
	public ArrayList<String> fnReadFile(String szFileName, int nReadType) {
		// Reads the whole file, one element per line without line terminators. A missing file
		// gives an empty list.
		szAryLstFileLines = new ArrayList<String>();
		objFile = new File(szFilePath + File.separator + szFileName);
		if (objFile.exists()) {
			try {
				objFileReader = new FileReader(objFile);
				objBufferedReader = new BufferedReader(objFileReader);
				while ((szLine = objBufferedReader.readLine()) != null) {
					szAryLstFileLines.add(szLine);
				}
				objBufferedReader.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					objFileReader.close();
					objFileReader = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			System.out.println(szFileName + " file not found in " + szFilePath + " path");
		}
		return szAryLstFileLines;
	}

}
