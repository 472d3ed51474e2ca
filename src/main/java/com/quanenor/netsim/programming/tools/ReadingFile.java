/*
 * Loads a text file into aszData, one array element per line without terminators, by reading it
 * twice. The first pass counts lines to size the array, and the second copies them in.
 */
package com.quanenor.netsim.programming.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class ReadingFile
{
	public String[]		aszData;
	private int			nLinesCount	= 0;
	private int			nTemp		= 0;

	public void fnReadingInput(final String szFilePath)
	{
		nLinesCount = 0;
		nTemp = 0;
		File objFile = new File(szFilePath);
		FileReader objFileReader = null;
		FileReader objFileReader1 = null;
		try
		{
			objFileReader = new FileReader(objFile);
			objFileReader1 = new FileReader(objFile);
			BufferedReader objBuffReader = new BufferedReader(objFileReader);
			BufferedReader objBuffReader1 = new BufferedReader(objFileReader1);
			String szline = null;
			while((szline = objBuffReader.readLine()) != null)
			{
				nLinesCount++;
			}
			aszData = new String[nLinesCount];
			String szTemp;
			while((szTemp = objBuffReader1.readLine()) != null)
			{
				// Bounds the copy by the first count in case the file gained lines between the
				// passes. For a 3-line file, indexes 0, 1 and 2 are filled.
				if(nTemp < nLinesCount)
				{
					aszData[nTemp] = new String(szTemp);
					nTemp++;
				}
			}
			nLinesCount = 0;
			nTemp = 0;
		}
		catch(FileNotFoundException e)
		{
			// A missing file leaves aszData null, so callers must check it before use.
			aszData = null;
			System.err.println("File not found in the application path");
		}
		catch(IOException e)
		{
			System.err.println("IO exception");
		}
		finally
		{
			if(objFileReader != null && objFileReader1 != null)
			{
				try
				{
					objFileReader.close();
					objFileReader1.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
