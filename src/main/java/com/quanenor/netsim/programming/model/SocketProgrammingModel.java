/*
 * Holds the shared state of a socket-programming simulation and exchanges it through text files in
 * the application's temp folder. fnWriteInput writes a request to Input.txt from the protocol, the
 * operation (server or client), the four address octets and a pending action flag on
 * SocketProgrammingView. fnReadOutput reads Temp.txt line by line, turns known status lines into
 * the public Boolean flags, gathers any other lines as received data, copies every line to
 * TempLog.txt and then deletes Temp.txt. One instance is shared through getInstance, and
 * fnsetObjToNull drops it so the next getInstance call starts from the field defaults.
 */
package com.quanenor.netsim.programming.model;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.tools.AbstractPropertiesModel;
import com.quanenor.netsim.programming.view.socketprogramming.SocketProgrammingView;

import java.awt.Color;
import java.awt.Image;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;

public class SocketProgrammingModel extends AbstractPropertiesModel{

    /**
     * Lazily created by getInstance and cleared by fnsetObjToNull.
     */
    private static SocketProgrammingModel objSocketPrgModel;
    private Image img;
    private String szText="";
    public String szText1="";
    private Color color;
    /**
     * Static, so these colours are the same for every instance, including one built after
     * fnsetObjToNull.
     */
    public static Color DefaultBGColor = Color.white;
    public static Color textColor = Color.black;
    public static Color LabelInputPanelFGColor = new Color(0,0,153);
    public static Color LabelInputPanelBGColor = new Color(221,238,255);


    /**
     * The destination address is kept as four separate octets and joined with dots in
     * fnWriteInput; no range check is made here.
     */
    private int nIPAddress1 = 0,nIPAddress2 = 0,nIPAddress3 = 0,nIPAddress4 = 0,nAnimWidth = 0, nAnimHeight = 0;

    /**
     * szDestinationIP is rebuilt on every client write, so it always reflects the octets at the
     * time of the last fnWriteInput call.
     */
    private String szProtocol = "",szOperation = "",szDestinationIP = "";

    public boolean isThreadStatus = false;

    private int nSleepTime;

    /**
     * Boxed status flags, all false at construction; fnReadOutput only ever sets them to true, so
     * they accumulate across calls until fnSetDefaultValues or a new instance resets them.
     */
    public Boolean bSocketCreatedStatus = false,bSocketNotCreated = false,bBindStatus = false,bBindFailedStatus = false,
    bListenStatus = false,bListenFailedStatus = false,bAcceptRequest = false,bAcceptStatus = false,bReceiveStatus = false,
    bConnectStatus = false,bConnectFailedStatus = false,bConnectNackStatus = false,bSendStatus = false,bSendFailedStatus = false,bCloseRequest = false,
    bClosedStatus = false,bConnectRequest = false,bSendRequest = false,bConnectClickedFirst = false,bErrorStatus = false,
    bReceiveRequest = false,bClientClosed = false;

    /**
     * szTempData holds the line currently being read, szData gathers the data lines of one
     * fnReadOutput call, and szReceivedData is the copy returned by fngetReceivedData.
     */
    public String szTempData="",szData="",szReceivedData="";

    private SocketProgrammingModel() {

    }

    public static SocketProgrammingModel getInstance() {
        if (objSocketPrgModel == null)
        {
            objSocketPrgModel = new SocketProgrammingModel();
        }
        return objSocketPrgModel;
    }

    /**
     * Only the static reference is cleared; callers that still hold the old object keep using it,
     * while the next getInstance returns a new one.
     */
    public void fnsetObjToNull()
    {
    	if(objSocketPrgModel != null)
    	{
    		objSocketPrgModel=null;
    	}
    }
    
    public void fnsetImage(Image img) {
        this.img = img;
    }

    public Image fnGetImage() {
        return img;
    }
    
    public void fnsetColor(Color clr)
    {
    	this.color = clr;
    }
    
    public Color fngetColor()
    {
    	return this.color;
    }
    
    public void fnsetText(String s)
    {
    	this.szText = s; 
    }
    
    public String fngetText()
    {
    	return this.szText;
    }
    
    public Color fngetTextClr()
    {
    	return this.textColor;
    }
    
    public void fnsetIPAddress1(int nIPAddr1)
    {
    	this.nIPAddress1 = nIPAddr1;
    }
    
    public int fngetIPAddress1()
    {
    	return this.nIPAddress1;
    }
    
    public void fnsetIPAddress2(int nIPAddr2)
    {
    	this.nIPAddress2 = nIPAddr2;
    }
    
    public int fngetIPAddress2()
    {
    	return this.nIPAddress2;
    }
    
    public void fnsetIPAddress3(int nIPAddr3)
    {
    	this.nIPAddress3 = nIPAddr3;
    }
    
    public int fngetIPAddress3()
    {
    	return this.nIPAddress3;
    }
    
    public void fnsetIPAddress4(int nIPAddr4)
    {
    	this.nIPAddress4 = nIPAddr4;
    }
    
    public int fngetIPAddress4()
    {
    	return this.nIPAddress4;
    }
    
    
    public void fnsetProtocol(String szProtocolType)
    {
    	this.szProtocol = szProtocolType;
    }
    
    public String fngetProtocol()
    {
    	return this.szProtocol;
    }
    
    public void fnsetOperation(String szOperationType)
    {
    	this.szOperation = szOperationType;
    }
    
    public String fngetOperation()
    {
    	return this.szOperation;
    }
    
    /**
     * Input.txt is deleted and recreated with append off, so it only ever holds the latest
     * request; lines are joined with the platform line separator and the last line has the form
     * "<local address>:-<message>".
     */
    public void fnWriteInput()
    {

        String szAppPath = GlobalVariables.szApplicationPathTemp+File.separator+"Input.txt";

        try
        {
             File file1 = new File(szAppPath);

	         if(file1.exists())
	         {
	        	 file1.delete();
	         }

            File file = new File(szAppPath);

            FileOutputStream fos = new FileOutputStream(file,false);
            try {

            String szLineSeparator = System.getProperty("line.separator");
                        
            // The operation is matched ignoring case; any other value leaves Input.txt created but
            // empty.
            if(szOperation.equalsIgnoreCase("Server"))
            {
            	 // getLocalHost can throw UnknownHostException, an IOException subclass, which is
            	 // reported by the second catch below.
            	 InetAddress thisIp =InetAddress.getLocalHost();

                 fos.write(("Protocol="+fngetProtocol()+ szLineSeparator+ "Operation="+fngetOperation()).getBytes());
                 
                 // The server only adds a close line when the view's bClose is set, and clears it
                 // after writing so the request is sent once.
                 if(SocketProgrammingView.getInstance().bClose)
                 {
                     fos.write((szLineSeparator+thisIp.getHostAddress()+":-"+"Close the connection").getBytes());
                     SocketProgrammingView.getInstance().bClose = false;
                 }
            }
            else if(szOperation.equalsIgnoreCase("Client"))
            {
                InetAddress thisIp =InetAddress.getLocalHost();

                szDestinationIP = fngetIPAddress1()+"."+fngetIPAddress2()+"."+fngetIPAddress3()+"."+ fngetIPAddress4();

                // Only one action is written per call, in the order connect, send, close; only the
                // consumed flag is cleared, so a send set together with a connect waits for the
                // next call.
                if(SocketProgrammingView.getInstance().bConnect)
                {
                    fos.write(("Protocol="+fngetProtocol()+szLineSeparator+"Operation="+fngetOperation()+szLineSeparator+"Destination IP Address="+szDestinationIP+szLineSeparator+thisIp.getHostAddress()+":-"+"Requesting for the connection").getBytes());
                    SocketProgrammingView.getInstance().bConnect = false;
                }
                else if(SocketProgrammingView.getInstance().bSend)
                {
                    // The message is the text area's content as typed, newlines included.
                    fos.write(("Protocol="+fngetProtocol()+szLineSeparator+"Operation="+fngetOperation()+szLineSeparator+"Destination IP Address="+szDestinationIP+szLineSeparator+thisIp.getHostAddress()+":-"+SocketProgrammingView.getInstance().jtxtareaData.getText()).getBytes());
                    SocketProgrammingView.getInstance().bSend = false;
                }
                else if(SocketProgrammingView.getInstance().bClose)
                {
                    fos.write(("Protocol="+fngetProtocol()+szLineSeparator+"Operation="+fngetOperation()+szLineSeparator+"Destination IP Address="+szDestinationIP+szLineSeparator+thisIp.getHostAddress()+":-"+"Close the connection").getBytes());
                    SocketProgrammingView.getInstance().bClose = false;
                }
                else
                {
                   fos.write(("Protocol="+fngetProtocol()+szLineSeparator+"Operation="+fngetOperation()+szLineSeparator+"Destination IP Address="+szDestinationIP+szLineSeparator+"255.255.255.255"+":-"+"Client terminates the connection").getBytes());
                }
            }
            } finally {
            // Closing in finally releases the file even if a write throws.
            fos.close();
            }
        }
        catch(FileNotFoundException e)
        {
        	// Errors are only printed to standard error; the caller is not told that the request
        	// was not written.
        	System.err.println("File is not present in the application path");
        }
        catch(IOException e)
        {
        	System.err.println("Interruption in Input/Output operation");
        }
    }
    
    
    public void fnsetAnimationWidth(int nOutputAreaWidth)
    {
    	this.nAnimWidth = nOutputAreaWidth;
    }
    
    public int fngetAnimationWidth()
    {
    	return this.nAnimWidth;
    }
    
    public void fnsetAnimationHeight(int nOutputAreaHeight)
    {
    	this.nAnimHeight = nOutputAreaHeight;
    }
    
    public int fngetAnimationHeight()
    {
    	return this.nAnimHeight;
    }
    
    public void fnsetText1(String szText)
    {
    	szText1 = szText;
    }
    
    public String fngetText1()
    {
    	return szText1;
    }
    
    public void fnsetSleepTime(int nSleep)
    {
    	this.nSleepTime = nSleep;
    }
    
    public int fngetSleepTime()
    {
    	return this.nSleepTime;
    }
    
    /**
     * Failures to open or read the files fall into empty catch blocks, so the flags and counters
     * simply keep whatever was set before the failure.
     */
    public void fnReadOutput()
    {
    	
    	// szData restarts empty on each call, but szReceivedData is only replaced when a data line
    	// is read, so it otherwise keeps the previous call's text.
    	szData = "";
    	
        try 
        {
            File f = new File(GlobalVariables.szApplicationPathTemp+File.separator+"Temp.txt");
            File fTempLog = new File(GlobalVariables.szApplicationPathTemp+File.separator+"TempLog.txt");
            // The log is opened in append mode before the existence check, so TempLog.txt is
            // created even when Temp.txt is absent; both branches close it.
            FileOutputStream fos2 = new FileOutputStream(fTempLog,true);

            if(f.exists())
            {
                // Tells the view whether there was any output to process on this call.
                SocketProgrammingView.getInstance().bFileExist = true;
                FileReader fr = new FileReader(f);
                BufferedReader br = new BufferedReader(fr);
                try {

                // Each line is compared whole and ignoring case; the first matching branch wins
                // and the rest are skipped.
                while((szTempData = br.readLine()) != null)
                {
                    if(szTempData.equalsIgnoreCase("Socket Created"))
                    {
                        bSocketCreatedStatus = true;
                    }
                    else if(szTempData.equalsIgnoreCase("Bind Succeed"))
                    {
                        // For UDP a successful bind also raises bReceiveRequest, since UDP has no
                        // listen or accept step; TCP waits for "Listen Succeed" instead.
                        if(szProtocol.equalsIgnoreCase("UDP"))
                        {
                            bBindStatus = true;
                            bReceiveRequest = true;

                        }
                        else if(szProtocol.equalsIgnoreCase("TCP"))
                        {
                            bBindStatus = true;
                        }
                    }
                    else if(szTempData.equalsIgnoreCase("Listen Succeed"))
                    {
                        bListenStatus = true;
                        bAcceptRequest = true;
                        // Records that the server passed through listen before any accept, which
                        // the accept branch below checks.
                        bConnectClickedFirst = true;

                    }
                    else if(szTempData.equalsIgnoreCase("Connection Accepted"))
                    {
                        if(szOperation.equalsIgnoreCase("Client"))
                        {
                            bConnectStatus = true;
                            bSendRequest = true;
                        }
                        if(szOperation.equalsIgnoreCase("Server"))
                        {
                            // When an accept arrives without an earlier listen line, the earlier
                            // server stages are marked done as well, so the view shows the full
                            // sequence.
                            if(!bConnectClickedFirst)
                            {
                                bSocketCreatedStatus = true;
                                bBindStatus = true;
                                bListenStatus = true;
                                bAcceptRequest = true;
                            }
                            bAcceptStatus = true;
                            bReceiveRequest = true;
                        }
                    }
                    else if(szTempData.equalsIgnoreCase("Server:- Ack"))
                    {
                        // An acknowledgement and a successful send each add one to the view's send
                        // count and both enable closing.
                        SocketProgrammingView.getInstance().nSendCount++;
                        bSendStatus = true;
                        bCloseRequest = true;

                    }
                    else if(szTempData.equalsIgnoreCase("Send Succeed"))
                    {
                        SocketProgrammingView.getInstance().nSendCount++;
                        bSendStatus = true;
                        bCloseRequest = true;
                    }
                    else if(szTempData.equalsIgnoreCase("Connection Terminated") || szTempData.equalsIgnoreCase("Close the connection"))
                    {
                        bClosedStatus = true;
                    }
                    else if(szTempData.equalsIgnoreCase("Socket Creation Failed"))
                    {
                        bSocketNotCreated = true;
                    }
                    else if(szTempData.equalsIgnoreCase("Bind Failed"))
                    {
                        bBindFailedStatus = true;
                    }
                    else if(szTempData.equalsIgnoreCase("Listen Failed"))
                    {
                        bListenFailedStatus = true;
                    }
                    else if(szTempData.equalsIgnoreCase("Send Failed"))
                    {
                        bSendFailedStatus = true;
                    }
                    else if(szTempData.equalsIgnoreCase("Can not establish the connection with server"))
                    {
                        bConnectFailedStatus = true;
                    }
                    else if(szTempData.equalsIgnoreCase("Server:- NACK") || szTempData.equalsIgnoreCase("Server already connected with another IP Refresh and Try again"))
                    {
                        bConnectNackStatus = true;
                    }
                    else if(szTempData.equalsIgnoreCase("255.255.255.255:-Client terminates the connection"))
                    {
                        bClientClosed = true;
                    }
                    else if(szProtocol.equalsIgnoreCase("TCP"))
                    {
                        SocketProgrammingView.getInstance().nReceiveCount++;
                        bReceiveStatus = true;
                        bCloseRequest = true;
                        szData = szData.concat(szTempData+"\n");
                        fnsetReceivedData(szData);
                    }
                    else if(szProtocol.equalsIgnoreCase("UDP"))
                    {
                        SocketProgrammingView.getInstance().nReceiveCount++;
                        bReceiveStatus = true;
                        bCloseRequest = true;
                        szData = szData.concat(szTempData+"\n");
                        fnsetReceivedData(szData);
                    }

                    // Every line, status or data, is logged with a CRLF ending regardless of
                    // platform.
                    fos2.write((szTempData+"\r\n").getBytes());
               }
               } finally {
               fr.close();
               // Temp.txt is removed after reading, even when reading stops early, so a later call
               // does not process these lines again. Lines are copied to TempLog.txt as they are read.
               f.delete();
               fos2.close();
               }
            }
            else
            {
                // Nothing to read, so only the log stream opened above needs closing.
                fos2.close();
                SocketProgrammingView.getInstance().bFileExist = false;
            }
        }// try end
        catch(FileNotFoundException e)
        {
        }
        catch(IOException e1)
        {
        }
    }
    
    public void fnsetReceivedData(String szTempData)
    {
    	szReceivedData = szTempData;
    }
    
    public String fngetReceivedData()
    {
    	return szReceivedData;
    }
    
    /**
     * Starts bSocketCreatedStatus as true and clears the other flags it lists; bAcceptRequest and
     * bCloseRequest are not touched here and keep their current values.
     */
    public void fnSetDefaultValues()
    {
    	bSocketCreatedStatus = true;bSocketNotCreated = false;bBindStatus = false;bBindFailedStatus = false;
        bListenStatus = false;bListenFailedStatus = false;bAcceptStatus = false;bReceiveStatus = false;
        bConnectStatus = false;bConnectFailedStatus = false;bConnectNackStatus = false;bSendStatus = false;bSendFailedStatus = false;
        bClosedStatus = false;bConnectRequest = false;bSendRequest = false;bConnectClickedFirst = false;bErrorStatus = false;
        bReceiveRequest = false;bClientClosed = false;
    }
    
}
