package com.quanenor.netsim.programming.tools;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.model.global.NativePath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Writes text files through a byte stream, or writes a protocol's settings as ">"-terminated lines
 * to a .txt file.
 */
public class TextWriter {
	//Fields
	FileOutputStream OFileOutput;	
	String szProtocolName;
	LinkedHashMap XMLData;
	
	public TextWriter(){
			
	}
	/**
	 * The protocol name picks the XML file that supplies the default settings and names the .txt
	 * file that writeData produces.
	 */
	public TextWriter(String szFile){
		
		szProtocolName = szFile;
		XMLReader xmlData = new XMLReader(NativePath.szXmlPath + File.separator + szFile + ".xml"); 
		XMLData = xmlData.getData();
	}
	/**
	 * For creating file with name
	 * @param szFileName
	 * @throws Exception
	 */
	public void makeFile(String szFileName) throws Exception {
		
		// The path is relative to the application's temp folder, and an existing file is
		// overwritten.
		OFileOutput = new FileOutputStream(GlobalVariables.szApplicationPathTemp+(File.separator)+szFileName);		
	}
	/**
	 * For creating file name and file path
	 * @param szFileName
	 * @param szFilePath
	 * @throws Exception
	 */
	public void makeFile(String szFileName,String szFilePath) throws Exception {
		
		OFileOutput = new FileOutputStream(szFilePath+(File.separator)+szFileName);		
	}
	/**
	 * For writing text
	 * @param szText, text for writing
	 * @throws Exception
	 */
	public void writeText(String szText) throws Exception {

		// getBytes uses the platform default charset, and the separator is the platform's own.
		OFileOutput.write(szText.getBytes());
		OFileOutput.write(System.getProperty("line.separator").getBytes());
	}
	/**
	 * For writing without line
	 * @param szText, data for writing
	 * @throws Exception
	 */
	public void writeTextWithoutLine(String szText) throws Exception {

		OFileOutput.write(szText.getBytes());		
	}
	/**
	 * For writing line separator
	 * @throws Exception
	 */
	public void writeLineSeperator() throws Exception {
		
		OFileOutput.write(System.getProperty("line.separator").getBytes());
	}
	/**
	 * For closing file
	 * @throws Exception
	 */
	public void closeFile() throws Exception {
		
		OFileOutput.close();
	}
	
	/**
	 * Merges mapData into the loaded XML data and then writes every value. A key that already
	 * exists keeps its place but takes the new value, and new keys go at the end. Needs the String
	 * constructor so that XMLData is set.
	 */
	public void writeData(LinkedHashMap mapData){		
		PrintWriter outputStream = null;		
		Set mapkeys = mapData.keySet();
		Iterator mapkeyIter = mapkeys.iterator();
		while(mapkeyIter.hasNext()){
			Object mapkey = mapkeyIter.next();
			Object mapvalue = mapData.get(mapkey);
			
			XMLData.put(mapkey,mapvalue);
		}
		
		try {
			// FileWriter without append replaces <temp>/<protocol>.txt on every call.
			outputStream = new PrintWriter(new FileWriter(GlobalVariables.szApplicationPathTemp+File.separator+szProtocolName+".txt"));
			
			Set xmlkeys = XMLData.keySet();
			Iterator keyIterXML = xmlkeys.iterator();
			while(keyIterXML.hasNext()){
				Object key = keyIterXML.next();
				Object value = XMLData.get(key);
				// A value that is just ">" is skipped, so no ">>" line is written; for example,
				// "a" becomes the line "a>".
				if(!(value.toString().equalsIgnoreCase(">"))){
					outputStream.println(value+">");	
				}
			}
		}
		catch (IOException ioe){
			ioe.printStackTrace();
		}
		finally{
			if (outputStream != null)
				outputStream.close();
		}
	}
}
