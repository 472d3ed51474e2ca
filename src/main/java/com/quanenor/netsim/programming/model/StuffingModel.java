package com.quanenor.netsim.programming.model;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.tools.ReadingFile;
import com.quanenor.netsim.programming.view.stuffing.BitStuffingAnimationPanel;
import com.quanenor.netsim.programming.view.stuffing.CharStuffingAnimationPanel;
import com.quanenor.netsim.programming.window.ProgrammingWindowController;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Singleton model for the bit and byte stuffing exercises. It writes the user's inputs to
 * Input.txt, reads the results back from Temp.txt, and keeps the parsed values for the animation
 * panels to fetch.
 */
public class StuffingModel 
{
	//Create object for ReadingFile class
    ReadingFile objReadFile = new ReadingFile();
	/**
	 * The user inputs below are static, so every reference to this class sees the same values.
	 * Only the single instance from getInstance is ever made, so static and instance fields behave
	 * alike in practice.
	 */
	private static int nErrorstat 						= 0;
	private static int nSeedvalue 						= 0;
	private int nLinesCount     						= 0;
	private static int nAnimatePanelWidth 				= 0;
	private int nAnimatePanelHeight 					= 0;
	private static String nSourceAddress 				= "";
	private static String nDestinatAddress 				= "";
	private static String szData 						= "";
	private static String szCharDestinatAddress			= "";
	private static String szCharStartingDelimiter		= "";
	private static String szCharSourceAddress 			= "";
	private static String szCharData 					= "";
	private static String szCharCRC	 					= "";
	private static String szCharEndingDelimiter			= "";
	private static String szChekvalue					= "";
	private int nSleepTime								= 0;
	private String[] aszOutputValues;
	public Color DefaultBGColor 						= Color.white;
	public Color LabelValueColor						= Color.blue;
	public static Color LabelInputPanelFGColor			= new Color(0,0,153);
	public static Color LabelInputPanelBGColor			= new Color(221,238,255);
	public static Color PanelBackgroundColor			= new Color(255,255,255);
	private int nAnimationPanelWidth 					= 0;
	private int nBitAnimatePanelWidth 					= 0;
	private int nBitAnimatePanelHeight 					= 0;
	public static Color TextFieldForeGrColor 			= Color.blue;
	private int nAnimationPanelHeight 					= 0;
	public char[] acDatavalue;
	public String szMessage;
	public String[] szMessg;
	private String[] szAscii							= new String[5];
	public String[] szFinalAscii						= new String[5];
	public String[] szBinary;
	public String szBinVal;
	public String[] szChecksumSender;
	public String szChecksum;
	public String[] szStuffDestAddres;
	public String szStuffDestval;
	public String[] szStuffSourceAddres;
	public String szStuffSrcval;
	public String[] szStuffBinary;
	public String szStuffBinval;
	public String[] szDestuffDestAddres;
	public String szDeStuffDestval;
	public String[] szDestuffSourceAddres;
	public String szDeStuffSrcval;
	public String[] szDestuffBinary;
	public String szDeStuffBinval;
	public String[] szChecksumReceiver;
	public String szCheckSumReciev;
	public String[] szFinalBinaryvalue;
	public String szFinBinVal;
	public String[] szDatavaluefinal;
	public String szFinDataVal;
	public String szCharStuffDest;
	public String szCharStuffSorce;
	public String szCharStuffData;
	public String szCharStuffCheck;
	public String szCharDestuffDest;
	public String szCharDestuffSrc;
	public String szCharDeStuffData;
	public String szCharDeStuffCheck;
	private boolean bStoreValues = false;
	private static StuffingModel objStufmodel;
	
	/**
	 * Default constructor is made to create single objects of this class
	 */
	private StuffingModel()
	{
		// Stays false until a full bit stuffing parse finishes. The byte stuffing parse never sets
		// it.
		bStoreValues = false;
	}
	
	/**
	 * This method is used to set animation panel width to be displayed in programming module
	 * @param nWidth width of the panel
	 */
	public void fnsetAnimationPnlWidth(int nWidth)
	{
		// This field is separate from the one written by fnsetAnimationPanelWidth. A caller must
		// read back through the matching getter.
		nAnimationPanelWidth = nWidth;
	}
	
	/**
	 * Returns animation panel width
	 * @return panel width
	 */
	public int fngetAnimationPnlWidth()
	{
		return nAnimationPanelWidth;
	}
	
	/**
	 * This method is used to set animation panel height to be displayed in programming module
	 * @param nHeight height of the panel
	 */
	public void fnsetAnimationPnlHeight(int nHeight)
	{
		nAnimationPanelHeight = nHeight;
	}
	
	/**
	 * Returns animation panel height
	 * @return 
	 */
	public int fngetAnimatPanelHeight()
	{
		return nAnimationPanelHeight;
	}
	
	/**
	 * This method is used to write the bit stuffing input values entered by users into Input.txt
	 * in the application path temp folder
	 */
    public void fnWriteBitInput()
    {
    	// The bit and byte writers use the same file name, so whichever runs last decides the
    	// contents.
    	String szAppPath = ( GlobalVariables.szApplicationPathTemp + (File.separator) + "Input.txt" );

		try
		{
			File fileInput = new File(szAppPath);
			
			// Passing false truncates any earlier Input.txt instead of appending to it.
			FileOutputStream fosFileStream = new FileOutputStream(fileInput, false);
			
			String szLineSeparator = System.getProperty("line.separator");

			// Writes one key=value entry per line, with no separator after the last entry. The CRC
			// polynomial is always written as 10011 whatever the user entered. getBytes() uses the
			// platform default charset.
			fosFileStream.write( ( "Destination Address=" + fngetDestinationAddress() + szLineSeparator +
			        "Source Address=" + fngetSourceAddress() + szLineSeparator +
			        "Data=" + fngetData() + szLineSeparator +
			        "CRC Polynomial=" + "10011" + szLineSeparator + 
					"Error status=" + fngetErrorStatus() + szLineSeparator +
					"Seed value=" + fngetSeedvalue() ).getBytes() );

			fosFileStream.close();
		} 
		catch (FileNotFoundException e) 
		{
			// FileNotFoundException has to be caught before IOException because it is a subclass.
			// Both handlers only print a message, so the caller gets no sign that the file was not
			// written.
			System.err.println("File is not present in the application path");
		} 
		catch (IOException e) 
		{
			System.err.println("Interruption in Input/Output operation");
		}
    }
    
    /**
	 * This method is used to write the byte stuffing input values entered by users into Input.txt
	 * in the application path temp folder
	 */
    public void fnWriteCharInput()
    {
    	String szAppPath = ( GlobalVariables.szApplicationPathTemp + (File.separator) + "Input.txt" );

		try
		{
			File fileInput = new File(szAppPath);
			
			FileOutputStream fosFileStream = new FileOutputStream(fileInput, false);
			
			String szLineSeparator = System.getProperty("line.separator");

			// Same layout as the bit writer, but with the delimiter and checksum keys. Data comes
			// from the shared szData field.
			fosFileStream.write( ( "Starting Delimiter=" + fngetCharStartingDelimiter() + szLineSeparator +
					"Destination Address=" + fngetCharDestinationAddress() + szLineSeparator +
			        "Source Address=" + fngetCharSourceAddress() + szLineSeparator +
			        "Data=" + fngetCharData() + szLineSeparator +
			        "Checksum=" + fngetCharCRCValue() + szLineSeparator + 
			        "Ending Delimiter=" + fngetCharEndingDelimiter() ).getBytes() );

			fosFileStream.close();
		} 
		catch (FileNotFoundException e) 
		{
			System.err.println("File is not present in the application path");
		} 
		catch (IOException e) 
		{
			System.err.println("Interruption in Input/Output operation");
		}
    }
    
    /**
     * Read the bit and byte stuffing values from Temp.txt in the temp folder
     * for processing the values assigned
     */
    public void fnReadOutput()
	{
    	//wait for 1 sec
    	try 
    	{
			// Fixed one second pause before Temp.txt is read. Nothing here checks that the file is
			// complete or newer than Input.txt.
			Thread.sleep(1000);
		} 
    	catch (InterruptedException e1) 
    	{
			// The interrupt flag is cleared when sleep throws, and the read still goes ahead.
			e1.printStackTrace();
		}
    	
		String szPath = (GlobalVariables.szApplicationPathTemp + (File.separator));
		//fnReadingInput() method present in ReadingFile class is called by passing the szPath path value to read the output values
		objReadFile.fnReadingInput(szPath + "Temp.txt");
		
		aszOutputValues = objReadFile.aszData;
		nLinesCount = aszOutputValues.length;
		
		//Checked whether the selected element is bit stuffing module or byte stuffing module
		if(ProgrammingWindowController.nExerciseidentification == 14)
		{
			// Exercise 14 parses the bit layout and 15 the byte layout. Any other id parses
			// nothing, so the output fields keep their earlier values, or null if nothing was
			// parsed yet.
			fnStoreBitOutputvalues();
		}
		else if(ProgrammingWindowController.nExerciseidentification == 15)
		{
			fnStoreCharOutputvalues();
		}
	}

	/**
	 * Store the bit stuffing input, output values and the stuffing details of sender
	 * and destination with their respective binary and ASCII values to array
	 */
	public void fnStoreBitOutputvalues() 
	{
		// Sizes the sender ASCII array from the user data length, for example "Hi" gives 2 slots.
		// Data must be set before this runs.
		int nDatalen = objStufmodel.fngetData().length();
		// Every result line has the form name=value, optionally followed by '>' and more text.
		// Only the text before the first '>' is used, and index 1 after splitting on '=' is its
		// value. For example "X=0110>..." yields "0110". A line without '=' throws
		// ArrayIndexOutOfBoundsException.
		StringTokenizer sztknOut = new StringTokenizer(aszOutputValues[0],">");
		String szMes = sztknOut.nextToken();
		szMessg = szMes.split("=");
		szMessage = szMessg[1];
		
		szAscii = new String[nDatalen];
		sztknOut = new StringTokenizer(aszOutputValues[1],">");
		int nTempCount = 0;
		
		// The line is a run of name=value pairs split by '>', for example "H=72>i=105" fills
		// {"72","105"}. More pairs than data characters overflow szAscii. A pair with no value
		// makes nextToken throw NoSuchElementException.
		while(sztknOut.hasMoreTokens())
		{
			String s = sztknOut.nextToken();
			StringTokenizer st = new StringTokenizer(s,"=");
		
			while(st.hasMoreTokens())
			{
				// Skips the name part of the pair.
				st.nextToken();
				//Store the ASCII values of data provided by the sender in a array szAscii
				szAscii[nTempCount] = new String(st.nextToken());
				nTempCount++;
			}
		}
		
		// Fixed line positions: 0 message, 1 ASCII, 2 binary, 4 sender checksum, 6-8 stuffed
		// fields, 10-12 destuffed fields, 14 receiver checksum, 15 final binary, 16 final ASCII,
		// 17 final data. Lines 3, 5, 9 and 13 are never read. Temp.txt needs at least 18 lines.
		sztknOut = new StringTokenizer(aszOutputValues[2],">");
		String szBinaryval = sztknOut.nextToken();
		szBinary = szBinaryval.split("=");
		//store the binary values of the data provided by the sender
		szBinVal = szBinary[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[4],">");
		String szTempChecksumSender = sztknOut.nextToken();
		szChecksumSender = szTempChecksumSender.split("=");
		//Checksum value calculated by the sender
		szChecksum = szChecksumSender[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[6],">");
		String szTempDestination = sztknOut.nextToken();
		szStuffDestAddres = szTempDestination.split("=");
		//Stuffided destination value after applying bit stuffing
		szStuffDestval = szStuffDestAddres[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[7],">");
		String szTempSourceAdd = sztknOut.nextToken();
		szStuffSourceAddres = szTempSourceAdd.split("=");
		//store the stuffided source value after bit stuffing operation
		szStuffSrcval = szStuffSourceAddres[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[8],">");
		String szTempStuffBinary = sztknOut.nextToken();
		szStuffBinary = szTempStuffBinary.split("=");
		//Stuffided binary value 
		szStuffBinval = szStuffBinary[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[10],">");
		String szTempDestinationAdd = sztknOut.nextToken();
		szDestuffDestAddres = szTempDestinationAdd.split("=");
		//Destuffided destination value after removing the stuffed value at destination
		szDeStuffDestval = szDestuffDestAddres[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[11],">");
		String szTempSourceAddres = sztknOut.nextToken();
		szDestuffSourceAddres = szTempSourceAddres.split("=");
		//Destuffided source value after removing the stuffed value at destination
		szDeStuffSrcval = szDestuffSourceAddres[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[12],">");
		String szTempStuffBinaryval = sztknOut.nextToken();
		szDestuffBinary = szTempStuffBinaryval.split("=");
		//Destuffided binary value after removing the stuffed value at destination
		szDeStuffBinval = szDestuffBinary[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[14],">");
		String szTempChecksumRece = sztknOut.nextToken();
		szChecksumReceiver = szTempChecksumRece.split("=");
		//Checksum at receiver end
		szCheckSumReciev = szChecksumReceiver[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[15],">");
		String szTempBinaryfinal = sztknOut.nextToken();
		szFinalBinaryvalue = szTempBinaryfinal.split("=");
		//Final binary values of data provided by the sender
		szFinBinVal = szFinalBinaryvalue[1];
		
		// Replaced on every parse, so values from an earlier run never carry over.
		szFinalAscii = new String[5];
		sztknOut = new StringTokenizer(aszOutputValues[16],">");
		int nTempAscii = 0;
		
		while(sztknOut.hasMoreTokens())
		{
			String s = sztknOut.nextToken();
			StringTokenizer st = new StringTokenizer(s,"=");
		
			while(st.hasMoreTokens())
			{
				st.nextToken();
				//Store the ASCII values of data provided by the sender in a array szFinalAscii
				szFinalAscii[nTempAscii] = st.nextToken();
				nTempAscii++;
			}
		}
		
		sztknOut = new StringTokenizer(aszOutputValues[17],">");
		String szTempFinalData = sztknOut.nextToken();
		szDatavaluefinal = szTempFinalData.split("=");
		//Final output value of data provided by the sender after bit stuffing operation
		szFinDataVal = szDatavaluefinal[1];
		
		// Reached only when every line above parsed without an exception.
		bStoreValues = true;
	}
	
	/**
	 * Store the byte stuffing input, output values and the stuffing details of sender
	 * and destination
	 */
	public void fnStoreCharOutputvalues()
	{
		// Byte layout: line 1 stuffed destination, 2 source, 3 data, 4 sender checksum, and lines
		// 6-9 the destuffed counterparts. Lines 0 and 5 are not read, so Temp.txt needs at least
		// 10 lines. Each value is parsed as in the bit layout.
		StringTokenizer sztknOut = new StringTokenizer(aszOutputValues[1],">");
		String szStuffDes = sztknOut.nextToken();
		String[] szStufDest = szStuffDes.split("=");
		//destination address from sender after byte stuffing operation
		szCharStuffDest = szStufDest[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[2],">");
		String szStSrc = sztknOut.nextToken();
		String[] szStufSrc = szStSrc.split("=");
		//Source address from sender after byte stuffing operation
		szCharStuffSorce = szStufSrc[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[3],">");
		String sztempData = sztknOut.nextToken();
		String[] szCharStData = sztempData.split("=");
		//Stuffided data after performing byte stuffing operation 
		szCharStuffData = szCharStData[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[4],">");
		String szTempcharCheck = sztknOut.nextToken();
		String[] szCharCheck = szTempcharCheck.split("=");
		//Checksum value calculated at sender side
		szCharStuffCheck = szCharCheck[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[6],">");
		String szTempDestAdd = sztknOut.nextToken();
		String[] szCharDestuDest = szTempDestAdd.split("=");
		//Destination address after removing the stuffing elements from the data provided by sender
		szCharDestuffDest = szCharDestuDest[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[7],">");
		String szTempSrc = sztknOut.nextToken();
		String[] szCharDestuSrc = szTempSrc.split("=");
		//Source address after removing the stuffing elements from the data provided by sender
		szCharDestuffSrc = szCharDestuSrc[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[8],">");
		String szTempDestufData = sztknOut.nextToken();
		String[] szDestuffDataval = szTempDestufData.split("=");
		//Destuffided data after removing the stuffed elements from the data provided by sender
		szCharDeStuffData = szDestuffDataval[1];
		
		sztknOut = new StringTokenizer(aszOutputValues[9],">");
		String szTempCheck = sztknOut.nextToken();
		String[] szDestuffCheck = szTempCheck.split("=");
		//Checksum value calculated at receiver side
		szCharDeStuffCheck = szDestuffCheck[1];
	}
	
	/**
	 * The getters from here on return null until the matching parse has run.
	 */
	public String fnCharStuffDestination()
	{
		return szCharStuffDest;
	}
	
	public String fnCharStuffSource()
	{
		return szCharStuffSorce;
	}
	
	public String fnCharStuffData()
	{
		return szCharStuffData;
	}
	
	public String fnCharStuffCheck()
	{
		return szCharStuffCheck;
	}
	
	public String fnCharDestuffDestination()
	{
		return szCharDestuffDest;
	}
	
	public String fnCharDestuffSource()
	{
		return szCharDestuffSrc;
	}
	
	public String fnCharDestuffData()
	{
		return szCharDeStuffData;
	}
	
	public String fnCharDestuffCheck()
	{
		return szCharDeStuffCheck;
	}
	
	/**
	 * Method to return the message
	 * @return
	 */
	public String fngetMessage()
	{
		return szMessage;
	}
	
	/**
	 * Method to return the data in ASCII format
	 * @return
	 */
	public String[] fngetAsciiValue()
	{
		return szAscii;
	}
	
	/**
	 * Return binary value of data provided by the sender
	 * @return
	 */
	public String fngetBinaryValue()
	{
		return szBinVal;
	}
	
	/**
	 * Return the checksum at sender end
	 * @return
	 */
	public String fngetChecksumsender()
	{
		return szChecksum;
	}
	
	/**
	 * Return stuffided destination value
	 * @return
	 */
	public String fngetStuffDestination()
	{
		return szStuffDestval;
	}
	
	/**
	 * Return stuffided source value
	 * @return
	 */
	public String fngetStuffSource()
	{
		return szStuffSrcval;
	}
	
	/**
	 * Return the binary value of the data after bit stuffing operation at sender side
	 * @return
	 */
	public String fngetStuffBinaryValue()
	{
		return szStuffBinval;
	}
	
	/**
	 * Return destuffided destination value of the data provided by sender
	 * @return
	 */
	public String fngetDestuffDestination()
	{
		return szDeStuffDestval;
	}
	
	/**
	 * Return destuffided source value of the data provided by sender
	 * @return
	 */
	public String fngetDestuffSource()
	{
		return szDeStuffSrcval;
	}
	
	/**
	 * Return destuffided binary value of the data provided by sender
	 * @return
	 */
	public String fngetDestuffBinary()
	{
		return szDeStuffBinval;
	}
	
	/**
	 * Return checksum details of destination
	 * @return
	 */
	public String fngetChecksumreceiver()
	{
		return szCheckSumReciev;
	}
	
	/**
	 * Return binary value of data at destination after applying checksum
	 * @return
	 */
	public String fngetBinaryoutput()
	{
		return szFinBinVal;
	}
	
	/**
	 * Return ASCII output for binary values of the data provided
	 * @return
	 */
	public String[] fngetAsciiOutput()
	{
		return szFinalAscii;
	}
	
	/**
	 * Returns the message or data at receiver end after checksum and calculation is done at destination
	 * @return
	 */
	public String fngetFinalMessage()
	{
		return szFinDataVal;
	}
	
	/**
	 * Method to set the destination address specified by the user at sender
	 * @param nDestaddress
	 */
	public void fnsetDestinationAddress(String nDestaddress)
	{
		nDestinatAddress = nDestaddress;
	}
	
	/**
	 * Returns destination address
	 * @return
	 */
	public String fngetDestinationAddress()
	{
		return nDestinatAddress;
	}
	
	/**
	 * Function to set error status specified by the user
	 * @param nErrorstatus
	 */
	public void fnsetErrorStatus(int nErrorstatus)
	{
		nErrorstat = nErrorstatus;
	}
	
	public int fngetErrorStatus()
	{
		return nErrorstat;
	}
	
	/**
	 * Function to store seed value for error generation
	 * @param nSeedval
	 */
	public void fnsetSeedvalue(int nSeedval)
	{
		nSeedvalue = nSeedval;
	}
	
	/**
	 * Returns seed value for error generation
	 * @return
	 */
	public int fngetSeedvalue()
	{
		return nSeedvalue;
	}
	
	/**
	 * Function to store the data
	 * @param szdatavalue
	 */
	public void fnsetData(String szdatavalue)
	{
		// The same static field also backs fnsetCharData, so bit and byte data overwrite each
		// other.
		szData = szdatavalue;
	}
	
	/**
	 * Returns the data
	 * @return
	 */
	public String fngetData()
	{
		return szData;
	}
	
	/**
	 * Method to store source address
	 * @param nSourceAddres
	 */
	public void fnsetSourceAddress(String nSourceAddres)
	{
		nSourceAddress = nSourceAddres;
	}
	
	/**
	 * Returns source address
	 * @return
	 */
	public String fngetSourceAddress()
	{
		return nSourceAddress;
	}
	
	/**
	 * Method to store destination address for the character stuffing operation
	 * @param szDestinationaddress
	 */
	public void fnsetCharDestinationAddress(String szDestinationaddress)
	{
		szCharDestinatAddress = szDestinationaddress;
	}
	
	/**
	 * Returns the destination address specified by the user
	 * @return
	 */
	public String fngetCharDestinationAddress()
	{
		return szCharDestinatAddress;
	}

	/**
	 * Method to store data specified by the user
	 * @param szdatavalue
	 */
	public void fnsetCharData(String szdatavalue)
	{
		// Writes the same szData as fnsetData.
		szData = szdatavalue;
	}
	
	/**
	 * Returns data specified by the user
	 * @return
	 */
	public String fngetCharData()
	{
		return szData;
	}
	
	/**
	 * Method to set source address specified by the user
	 * @param szSourceAddres
	 */
	public void fnsetCharSourceAddress(String szSourceAddres)
	{
		szCharSourceAddress = szSourceAddres;
	}
	
	/**
	 * Returns source address specified by the user
	 * @return
	 */
	public String fngetCharSourceAddress()
	{
		return szCharSourceAddress;
	}
	
	/**
	 * Method to store starting delimeter specified by the user
	 * @param szStartDelimiter
	 */
	public void fnsetCharStartingDelimiter(String szStartDelimiter)
	{
		szCharStartingDelimiter = szStartDelimiter;
	}
	
	/**
	 * Returns the starting delimiter specified by the user
	 * @return
	 */
	public String fngetCharStartingDelimiter()
	{
		return szCharStartingDelimiter;
	}
	
	/**
	 * Method to store ending delimiter specified by the user
	 * @param szEndDelimiter
	 */
	public void fnsetCharEndingDelimiter(String szEndDelimiter)
	{
		szCharEndingDelimiter = szEndDelimiter;
	}
	
	/**
	 * Returns ending delimiter specified by the user
	 * @return
	 */
	public String fngetCharEndingDelimiter()
	{
		return szCharEndingDelimiter;
	}
	
	/**
	 * Method to store the checksum value specified by the user
	 * @param szCRCValue
	 */
	public void fnsetCharCRCValue(String szCRCValue)
	{
		szCharCRC = szCRCValue;
	}
	
	/**
	 * Returns the checksum value specified by the user
	 * @return
	 */
	public String fngetCharCRCValue()
	{
		return szCharCRC;
	}
	
	/**
	 * This method is used to store animation panel width to be displayed in programming module
	 * @param nAnimationpnlWidth panel width
	 */
	public void fnsetAnimationPanelWidth(int nAnimationpnlWidth)
	{
		// A static field, separate from the width stored by fnsetAnimationPnlWidth.
		nAnimatePanelWidth = nAnimationpnlWidth;
	}
	
	/**
	 * Return animation panel width
	 * @return 
	 */
	public int fngetAnimationPanelWidth()
	{
		return nAnimatePanelWidth;
	}
	
	/**
	 * This method is used to store animation panel height to be displayed in programming module
	 * @param nAnimationpnlHeight panel Height
	 */
	public void fnsetAnimationPanelHeight(int nAnimationpnlHeight)
	{
		nAnimatePanelHeight = nAnimationpnlHeight;
	}
	
	/**
	 * Return animation panel height
	 * @return 
	 */
	public int fngetAnimationPanelHeight()
	{
		return nAnimatePanelHeight;
	}
	
	/**
	 * Method to store bit stuffing panel width
	 * @param nAnimationpnlWidth
	 */
	public void fnsetBitAnimationPanelWidth(int nAnimationpnlWidth)
	{
		nBitAnimatePanelWidth = nAnimationpnlWidth;
	}
	
	/**
	 * Returns bit stuffing panel width
	 * @return
	 */
	public int fngetBitAnimationPanelWidth()
	{
		return nBitAnimatePanelWidth;
	}
	
	/**
	 * Method to store bit stuffing panel height
	 * @param nAnimationpnlHeight
	 */
	public void fnsetBitAnimationPanelHeight(int nAnimationpnlHeight)
	{
		nBitAnimatePanelHeight = nAnimationpnlHeight;
	}
	
	/**
	 * Return bit stuffing panel height
	 * @return
	 */
	public int fngetBitAnimationPanelHeight()
	{
		return nBitAnimatePanelHeight;
	}
	
	/**
	 * This method is used to stop the bit stuffing animation
	 */
	public void fnStopOperationAnimation()
	{
		// Acts on the panel's own single instance, not on anything held by this model.
		BitStuffingAnimationPanel.getInstance().fnStopAnimation();
	}
	
	/**
	 * This method is used to stop the character stuffing animation
	 */
	public void fnStopCharAnimation()
	{
		CharStuffingAnimationPanel.getInstance().fnStopAnimation();
	}
	
	/**
	 * This method is used to clear the animation objects of the bit stuffing panel
	 */
	public void fnClearObjects()
	{
		BitStuffingAnimationPanel.getInstance().fnsetAnimationObjnull();
	}
	
	/**
	 * This method is used to clear the animation objects of the character stuffing panel
	 */
	public void fnClearCharObjects()
	{
		CharStuffingAnimationPanel.getInstance().fnsetAnimObjnull();
	}
	
	/**
	 * Function to store sleep time
	 * @param nSleep
	 */
	public void fnsetSleepTime(int nSleep)
	{
		nSleepTime = nSleep;
	}
	
	/**
	 * Returns sleep time
	 * @return
	 */
	public int fngetSleepTime()
	{
		return nSleepTime;
	}
	
	/**
	 * This method is used to start the animation for bit stuffing operation
	 */
	public void fnStartBitAnimation()
	{
		BitStuffingAnimationPanel.getInstance().fnStartAnimation();
	}
	
	/**
	 * This method is used to start the animation for Character stuffing operation
	 */
	public void fnStartCharAnimation()
	{
		CharStuffingAnimationPanel.getInstance().fnStartAnimation();
	}

	//Returns the single instance of this class, creating it on first use
	public static StuffingModel getInstance()
	{
		// Created lazily on the first call. The check and the assignment are not synchronized.
		if(objStufmodel == null)
		{
			objStufmodel = new StuffingModel();
		}
		
		return objStufmodel;
	}
}
