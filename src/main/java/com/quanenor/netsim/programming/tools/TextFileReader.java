package com.quanenor.netsim.programming.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** 
 * This class used for reading the text file
 */
public class TextFileReader {	

	// Fields
	private String szFileName;
	private BufferedReader OFileBufffer;
	private FileReader OFile;	

	/**
	 * Constructor
	 */
	public TextFileReader(){
				
	}
	/**
	 * Constructor
	 * @param String szFileName
	 */
	public TextFileReader(String szFileName) {
		
		this.szFileName = szFileName;		
	}

	/**
	 * For setting file is used to read 
	 * @param String szFileName
	 */
	public void setFile(String szFileName){

		this.szFileName = szFileName;
	}
	/**
	 * For Getting file name
	 * @return String this.szFileName
	 */
	public String getFileName(){
		
		return this.szFileName;
	}
	/** For opening file
	 * @throws IOException, java.lang.NullPointerException 
	 */
	public void OpenFile() throws IOException,NullPointerException {
		
		// Creates the readers that readLine and closeFile use, so this must be called before
		// either of them.
		this.OFile = new FileReader(szFileName);
		this.OFileBufffer = new BufferedReader(this.OFile);
	}
	/**
	 * For Reading line by line
	 * @return String
	 * @throws IOException, java.lang.NullPointerException
	 */
	public String readLine() throws IOException,NullPointerException {
		
		// Returns null once the end of the file is reached.
		return this.OFileBufffer.readLine(); 
	}
	/**
	 * For Closing file
	 * @throws IOException, java.lang.NullPointerException
	 */
	public void closeFile() throws IOException,NullPointerException {
		
		// Closes the buffered wrapper first, then the FileReader beneath it.
		this.OFileBufffer.close();
		this.OFile.close();
	}
	
	/**
	 * For checking is File available
	 * @param szFile
	 * @return boolean, if available is true else false
	 */
	public boolean isFileAvailable(String szFile) {
			
		// Also true for a directory, since exists() does not tell files and directories apart.
		return new File(szFile).exists();		
	}	
	/**
	 * For checking is empty file
	 * @param szFile
	 * @return boolean, true if the file length is less than 1, else false
	 */
	public boolean isEmptyFile(String szFile) {
		
		// File.length() returns 0 for a missing file too, so a file that does not exist also
		// counts as empty.
		return (new File(szFile).length() < 1); //Length of an empty file		
	}
}
