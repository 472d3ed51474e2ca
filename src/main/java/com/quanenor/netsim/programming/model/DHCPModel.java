/*
 * Keeps one shared set of DHCP simulation settings, writes them to Input.txt in the temp
 * application folder, and reads Temp.txt back after a one-second pause to extract leased addresses
 * and message names. Callers set the client count and address range first, then call fnWriteInput,
 * then fnReadOutput. fnReadOutput's parsing fills the public static arrays szIP_Arr and szDHCPmsg.
 * Every field except the reader and the raw lines is static, so all instances share them.
 */
package com.quanenor.netsim.programming.model;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.tools.ReadingFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DHCPModel 
{
	private static DHCPModel objDHCPModel;
	private static int nAnimationwidth, nAnimationheight; 
	public static int nClients = 0;
	public static String szStart_ip;
	private static String szEnd_ip,szMask;
	ReadingFile objReadFile;
 	private String [] szarrOutputValues;
 	public static String [] szDHCPmsg;
 	public static String [] szIP_Arr;
 	public static String str;
	
	 public void fnsetAnimationPanelWidth(int nAnimationPanelWidth)
	    {
	    	nAnimationwidth=nAnimationPanelWidth;
	    }

	    public void fnsetAnimationPanelHeight(int nAnimationPanelHeight)
	    {
	    	nAnimationheight=nAnimationPanelHeight;
	    }

	    public int fnGetAnimationPanelWidth()
	    {
	    	return nAnimationwidth;
	    }
	    
	    public int fnGetAnimationPanelHeight()
	    {
	    	return nAnimationheight;
	    }
	    
	    public void fnSetnClients(int nClientCount)
	    {
	    	nClients = nClientCount;
	    }
	    
	    public int fngetnClients()
	    {
	    	return nClients;
	    }
	    
	    public void fnsetStartip(String startip)
	    {
	    	szStart_ip = startip;
	    }
	    
	    public void fnsetEndtip(String endip)
	    {
	    	szEnd_ip = endip;
	    }
	    
	    public void fnsetMask(String szmask)
	    {
	    	szMask = szmask;
	    }
	    
	    public void fnWriteInput()
	    {
	    	String szAppPath = GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt";
	    	try {
	    			File fileInput = new File(szAppPath);
	    			FileOutputStream fosFileStream = new FileOutputStream(fileInput, false);
	    			
	    			String szLineSeparator = System.getProperty("line.separator");
	    			// The count written is one more than nClients, matching the nClients+1
	    			// addresses that fnStoreOutput later reads back.
	    			fosFileStream.write(("Number_of_Clients = " + (fngetnClients() + 1) + szLineSeparator+
	    								"Start_Address = " + fngetStartAddress() + szLineSeparator +
	    								"End_Address = " + fngetEndAddress() + szLineSeparator +
	    								"Mask = " + fngetMaskAddress() + szLineSeparator).getBytes());
	    			fosFileStream.close();
	    			
	    	} catch (FileNotFoundException e) {
	    		throw new IllegalStateException("File is not present in the application path", e);
	    	} catch (IOException e) {
	    		throw new IllegalStateException("Interruption in Input/Output operation", e);
	    	}
	    }
	    
	    private String fngetMaskAddress() {
	    	return szMask;
		}

		private String fngetEndAddress() {
			return szEnd_ip;
		}

		private String fngetStartAddress() {
			return szStart_ip;
		}
		
		public void fnReadOutput()
		{
			 try 
			    {
					// Pauses one second before reading Temp.txt; an interrupt only prints its
					// stack trace and reading goes on.
					Thread.sleep(1000);
				} 
			    catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
			 
			    String szPath = GlobalVariables.szApplicationPathTemp + File.separator;
		    
				objReadFile = new ReadingFile();
				objReadFile.fnReadingInput(szPath + "Temp.txt");
				
				szarrOutputValues=objReadFile.aszData;
				fnStoreOutput();
		 }
		   	
		private void fnStoreOutput() 
		{
				int n = nClients + 7;
				int d = n + 5;
				szIP_Arr = new String[nClients+1];
				for(int i=0;i<=nClients;i++)
				{
					str = szarrOutputValues[n];
					String [] str_temp =str.split(">");
					szIP_Arr[i] = str_temp[1];
					n = n + d;
				}
				
				szDHCPmsg = new String[4];
				str = szarrOutputValues[0];
				String [] str_temp =str.split(">");
				szDHCPmsg[0] = str_temp[0];
				for(int i = 1;i<=3;i++)
				{
					str = szarrOutputValues[nClients + i*2];
					str_temp =str.split(">");
					szDHCPmsg[i] = str_temp[0];
				}
				
		}

		/**
		 * Creates the shared instance on the first call and returns that same object on later
		 * calls.
		 */
		public static DHCPModel getInstance()
		{
			if(objDHCPModel == null)
				objDHCPModel = new DHCPModel();
			return objDHCPModel;
		}
}
