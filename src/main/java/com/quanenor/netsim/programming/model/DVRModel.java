/*
 * Supplies data to the distance-vector routing view. It writes the connections drawn in
 * DrawLinePanel to Input.txt, reads Temp.txt back after a one-second pause, and turns the lines
 * for a chosen stage and source router into a routing table. Stage changes, table removal and
 * clearing are passed straight to the DrawLinePanel singleton. The lines read are kept in
 * aszInputValue, so fnReadOutput must run before fnCalculateOutputConnections.
 */
package com.quanenor.netsim.programming.model;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.tools.ReadingFile;
import com.quanenor.netsim.programming.view.dvr.DrawLinePanel;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

public class DVRModel 
{
	private static DVRModel objDVRModel; 
	
	private int nDrawLinesWidth = 0; 
	private int nDrawLinesHeight = 0; 
	private String []aszInputValue; 
	private StringTokenizer sztkn;
	private int nRowCount=0;
	ArrayList<String> objAlInput=new ArrayList<String>(); 
	ReadingFile objReadFile=new ReadingFile();
	
	private File objFile;
	private FileWriter objFileWriter;
	/**
	 * Public static colours shared by every caller: white for the background and blue for labels,
	 * lines, buttons and descriptions.
	 */
	public static Color DefaultBGColor=Color.white;
	public static Color LabelFGColor=Color.blue;
	public static Color LineColor=Color.blue;
	public static Color ButtonFGColor=Color.blue;
	public static Color DescriptionFGColor=Color.blue;
	
	public static DVRModel getInstance(){
		if (objDVRModel == null)
			objDVRModel = new DVRModel();
		return objDVRModel;
	}

	
	public void fnsetDrawLinesWidth(int nWidth)
	{
		nDrawLinesWidth = nWidth;
	}
	
	public int fngetDrawLinesWidth()
	{
		return nDrawLinesWidth;
	}
	
	public void fnsetDrawLinesHeight(int nHeight)
	{
		nDrawLinesHeight = nHeight;
	}
	
	public int fngetDrawLinesHeight()
	{
		return nDrawLinesHeight;
	}
	
	public void fnReadOutput()
	{
		    try 
		    {
				Thread.sleep(1000);
			} 
		    catch (InterruptedException e) 
			{
				e.printStackTrace();
			}
		    String szPath = GlobalVariables.szApplicationPathTemp + File.separator;
		    objReadFile.fnReadingInput(szPath + "Temp.txt");
		    int nDataLength=objReadFile.aszData.length;
		    aszInputValue=new String[nDataLength]; 
		    aszInputValue=objReadFile.aszData;
	}
	
	public void fnStageAction(int nStage)
	{
		DrawLinePanel.getInstance().fnStageCalculation(nStage);
	}
	
	public String[][] fnCalculateOutputConnections(int nStage,int nSourceRouter)
	{
		// The table holds at most eight rows of three columns. nRowCount is a field that marks the
		// next free row, and it is reset to zero only at the end of this method.
		int nRow=8; 
		int nColumn=3;
		String [][]aaszTempTableValues=new String[nRow][nColumn];
	
		for(int nLoop1=0;nLoop1<aszInputValue.length;nLoop1++)
		{
			// Each line is split on '>': the first token is the stage and the second the source
			// router. Only lines matching both fill a row, using the next three tokens.
			sztkn=new StringTokenizer(aszInputValue[nLoop1],">");
			String szTemp=sztkn.nextToken();
			if(szTemp.equals(nStage+""))
			{
				szTemp=sztkn.nextToken();
				if(szTemp.equals(nSourceRouter+""))
				{
					for(int nLoop2=0;nLoop2<nColumn;nLoop2++)
					{
						if(nLoop2==1)
						{
							szTemp=sztkn.nextToken();
							aaszTempTableValues[nRowCount][nLoop2]=""+szTemp;
						}
						else
						{
							szTemp=sztkn.nextToken();
							if(szTemp.equals("0"))
							{
								aaszTempTableValues[nRowCount][nLoop2]=""+"-";
							}
							else
							{
								aaszTempTableValues[nRowCount][nLoop2]=""+"R"+szTemp;
							}
						}
					}
					nRowCount++;
				}
			}
			
		}
			
			
			for(int nLoop3=nRowCount;nLoop3<nRow;nLoop3++)
			{
				for(int nLoop4=0;nLoop4<nColumn;nLoop4++)
				{
					aaszTempTableValues[nLoop3][nLoop4]= null;
				}
			}
			
			
			// Counts the rows whose first cell is set, then copies that many leading rows into an
			// array sized to fit, so the caller gets no empty rows.
			int nTemp=0;
			
			for(int nLoop3=0;nLoop3<aaszTempTableValues.length;nLoop3++)
			{
				if(aaszTempTableValues[nLoop3][0]!=null)
				{
					nTemp++;
				}
			}
			
			
			String [][]aaszFinalTableValues=new 
			String[nTemp][nColumn];
			for(int nLoop3=0;nLoop3<aaszFinalTableValues.length;nLoop3++)
			{
				for(int nLoop4=0;nLoop4<nColumn;nLoop4++)
				{
					aaszFinalTableValues[nLoop3][nLoop4]= aaszTempTableValues[nLoop3][
					                                                                  nLoop4];
				}
			}
			
			
			nRowCount=0;		
		return aaszFinalTableValues;
	}

	public void fnWriteInput() {
		String szAppPath = GlobalVariables.szApplicationPathTemp + File.separator +
				"Input.txt";
				   // Each connection string from DrawLinePanel is written without its last
				   // character, one per line, and FileWriter replaces any earlier contents of
				   // Input.txt.
				   objAlInput = DrawLinePanel.getInstance().fnStoreInputConnection();
				   Iterator objItr = objAlInput.iterator();
				   try 
			       {
						objFile = new File(szAppPath);
				        objFileWriter = new FileWriter(objFile); 
			        
			            while (objItr.hasNext())
			            { 
			                Object Element = objItr.next(); 
			                String szTemp = Element.toString();
			                String szConnection = szTemp.substring(0,szTemp.length()-1);
			                // A failed write stops the loop and is passed on to the caller.
			                try 
			                { 
								objFileWriter.write(szConnection+""+System.getProperty("line.separator") );
							}
			                catch (IOException e) 
			                { 
								throw new UncheckedIOException("Error in writing the Input file", e);
							} 
			            }
			       } 
				   catch (FileNotFoundException e) 
				   { 
					   // Failures to open the file are only reported on standard error, and the
					   // method then returns normally after the finally block.
					   System.err.println("File not found in the path");
				   }
				   catch (IOException ioe) 
				   { 
					   System.err.println("Error in opening the file");
			       } 
				   finally 
				   { 
						try 
						{ 
							// the writer stays null when the file could not be opened on the first call
							if (objFileWriter != null)
								objFileWriter.close();
						} 
						catch (IOException e) 
						{ 
							throw new UncheckedIOException("Error in closing the Input file", e);
			            }
			       }
	}
	public void fnRemovingTable()
	{
		DrawLinePanel.getInstance().fnRemoveTable();
	}
	
	public void fnClearObjects()
	{
		DrawLinePanel.getInstance().fnsetDrawLinesObjnull();
	}
	
	
}
