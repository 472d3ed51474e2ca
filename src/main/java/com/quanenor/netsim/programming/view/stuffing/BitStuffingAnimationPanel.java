/*
 * Builds a step-by-step visual walk-through of sending a short text message inside an HDLC-style
 * frame with bit stuffing, then receiving it back, stacking each stage as a new section in one
 * vertical panel. Every value shown comes from the model reached through
 * StuffingView.objStuffmodel: the message, its ASCII and binary forms, the addresses, the sender
 * and receiver checksums and the recovered message. fnStartAnimation starts a thread that runs
 * run. run calls fnDataConversion (which calls fnFormframetitle), fnBitStuffProcess,
 * fnDestuffAnimation, fnFinalOutput and fnFinalMessage in that order, pacing each step with
 * Thread.sleep. Later steps read strings left in fields by earlier ones, and getInstance hands out
 * one shared panel until fnsetAnimationObjnull clears it.
 */
package com.quanenor.netsim.programming.view.stuffing;

import com.quanenor.netsim.programming.tools.NCustomLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel laid out top to bottom with BoxLayout, so each section method appends its own child panel
 * below the previous one; it is also the Runnable its animation thread executes.
 */
public class BitStuffingAnimationPanel extends JPanel implements Runnable {
	
	/* Variable declaration */
	private static BitStuffingAnimationPanel objStuffAnimat;
	/**
	 * HTML fragments for one bit each: black 0 or 1 for an original bit, red 0 for a stuffed bit.
	 * Swing only renders them as coloured text because the string they are appended to starts with
	 * "<html>".
	 */
	private String szRed = "<font color =\"red\">0</font>";
	private String szZero = "<font color =\"black\">0</font>";
	private String szOne = "<font color =\"black\">1</font>";
	/**
	 * Fixed panel size; each section derives its width from nPanelWidth, and fnFormframetitle
	 * sizes its row from nPanelHeight.
	 */
	public int nPanelWidth;
	public int nPanelHeight;
	private JPanel jpnlFormFrame, jpnlOutputtitle,jpnlConversion,jpnlCRC,jpnlDestuffTitle,
	jpnlDataconversion,jpnlDestuffingProcess,jpnlFormFramTitle,jpnlFinalFrame,
	jpnlFinalChecksum,jpnlFinalDataconversion,jpnlBitProcess,jpnlFinalUserData,jpnlFormmessage;   
	private NCustomLabel jlblCRC, jlblCRCvalue,jlblChecksmvalue, jlblChecksum, 
	jlblFormtitle,jlblStartDelmit,jlblEndindelimiter,jlblData,jlblSoureAddress,
	jlblDestinationAddress,jlblStrDelvalue,jlblSorceAddvalue,jlblDestAddvalue,
	jlblDeStuffingTitle,jlblUserdata,jlblFormFrameTitle,jlblFinalChecksum,
	jlblFinalChecksumvalue,jlblFinalMessTitle,jlblUserdatatitle,jlblDatavalue,
	jlblCheksumval,jlblEndDelvalue,jlblChecksum1,jlblChecksmvalue1,
	jlblCountvalue,jlblStuffFrame,jlblStuffProcess,jlblStartingDel,
	jlblEnding,jlblSourcAddress,jlblCount, jlblFinalFrame;
	private JLabel jlblDatavalues[],jlblAsciivalues[],jlblBinaryvalues[],jlblFinalDatavalues[],
	jlblFinalAsciivalues[],jlblFinalBinaryvalues[];
	private JLabel jlblArrowMove;
	private int nBitAnimationPnlWidth = 0;
	private int nBitAnimationPnlHeight = 0;
	private static JPanel jpnlBitAnimation;
	private Color clrGreen = new Color(22,140,22);
	/**
	 * Received message as coloured HTML, built by fnFinalOutput and shown by fnFinalMessage, so
	 * fnFinalOutput must run first.
	 */
	private String szFinal = "";
	private Font fnt = new Font("Tahoma", Font.PLAIN, 11);
	
	/**
	 * Read once when the panel is constructed, so the model's data must already be set before
	 * getInstance creates the panel. The per-character loops run to this length while the label
	 * arrays hold five entries, so the code relies on messages of at most five characters.
	 */
	private int nDatalength = StuffingView.objStuffmodel.fngetData().length();
	private int nFrameWidth = 0;
	
	Image img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Resources/HostNode.png"));
	private ImageIcon imgicon = null;
	/* Thread object */
	public Thread objThread =  null;
	/**
	 * Set by fnStartAnimation and cleared by fnStopAnimation, which only stops the thread while
	 * this is set.
	 */
	boolean bThreadStatus = false;
	/**
	 * Pause in milliseconds between most animation steps; the bit-by-bit loops use their own fixed
	 * 600 and 650 ms pauses.
	 */
	public int nSleepTime = 500;
	int nDataFieldWidth = 0;
	/**
	 * Binary form of the data, stored by fnDataConversion and later shown as the data field by
	 * fnFormframetitle, so it is filled before that method reads it.
	 */
	public  String szBinaryval;
	public  String szBinaryvalue1;
	public String[] szTemp;
	/**
	 * Stuffed frame as HTML, built by fnBitStuffProcess and shown again as the received frame in
	 * fnDestuffAnimation.
	 */
	private String szStuffedval = "";

	/**
	 * Number of consecutive 1 bits seen by the sender loop; it drops to 0 on each 0 bit and after
	 * each stuffed 0.
	 */
	private int nCount = 0;
	/**
	 * Header x positions for the Data, Checksum and Ending Delimiter titles, set in
	 * fnBitStuffProcess from the data length.
	 */
	private int nDataplace = 0;
	private int nEndinglace  = 0;
	private int nCheckplace = 0;
	private int nStuffWidth = 0;
	private int nStuffHeight = 0;
	private int nFrameStart = 0;
	private String szSourceAddress = "<html>Source Address<br>(Binary values)</html>";
	private String szDestinationAddress = "<html>Destination Address<br>(Binary values)</html>";
	private String szSource = "<html>Source<br>Address</html>";
	private String szDestination = "<html>Destination<br>Address</html>";
	private String szStarting = "<html>Starting<br>Delimiter</html>";
	private String szEnding = "<html>Ending<br>Delimiter</html>";

	/**
	 * Builds only the empty panel; run adds the sections later.
	 */
	public BitStuffingAnimationPanel(int nWidth, int nHeight) {
		nPanelWidth = nWidth;
		// Adds 900 pixels to the requested height. The same size is set as preferred, minimum and
		// maximum, so the vertical stack of sections keeps a fixed height.
		nPanelHeight = nHeight +900 ;
		// Width of the frame box: a fixed 255 pixels plus 7 pixels for each of the 8 bits of every
		// character. For example, two characters give 255 + 2*8*7 = 367.
		nFrameWidth = 255 + nDatalength * 8 * 7;
		imgicon = new ImageIcon(getClass().getResource("/Resources/Arrowmove.PNG"));
		fnt.deriveFont(Font.PLAIN);
		this.setPreferredSize(new Dimension(nPanelWidth, nPanelHeight));
		this.setMinimumSize(new Dimension(nPanelWidth, nPanelHeight));
		this.setMaximumSize(new Dimension(nPanelWidth, nPanelHeight));
		this.setVisible(true);
		this.setBackground(StuffingView.objStuffmodel.DefaultBGColor);

		this.setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		
	}

	@Override
	public void run() {
		// The steps run in this order because each appends its sections below the previous ones,
		// and later steps read state left by earlier ones (szStuffedval, szFinal). Any exception
		// ends the sequence and is reported, and jbtnMethodology is re-enabled either way.
		try {
			// The sections for steps 1 to 5 come from fnDataConversion, which also calls
			// fnFormframetitle. fnBitStuffProcess then adds the stuffing panel under the step 5
			// title.
			fnDataConversion();
			fnBitStuffProcess();
					
			// Title row for step 6, added after the stuffing panel so it appears above the
			// destuffing panel that fnDestuffAnimation appends next.
			jpnlDestuffTitle = new JPanel();
			jpnlDestuffTitle.setPreferredSize(new Dimension(nPanelWidth, 25));
			jpnlDestuffTitle.setMaximumSize(new Dimension(nPanelWidth, 25));
			jpnlDestuffTitle.setMinimumSize(new Dimension(nPanelWidth, 25));
			jpnlDestuffTitle.setLayout(new BorderLayout());
			jpnlDestuffTitle.setBackground(StuffingView.objStuffmodel.DefaultBGColor);

			this.add(jpnlDestuffTitle);
			this.validate();
			jlblDeStuffingTitle = new NCustomLabel("  6. Destuffing process");
			jlblDeStuffingTitle.setPreferredSize(new Dimension(200, 20));
			jlblDeStuffingTitle.setMaximumSize(new Dimension(200, 20));
			jlblDeStuffingTitle.setMinimumSize(new Dimension(200, 20));
			jlblDeStuffingTitle.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
			jpnlDestuffTitle.add(jlblDeStuffingTitle);
			this.validate();
			fnDestuffAnimation();
			fnFinalOutput();
			this.validate();
			fnFinalMessage();
			StuffingView.jbtnMethodology.setEnabled(true);
		}catch(Exception e) {
			e.printStackTrace();
			StuffingView.jbtnMethodology.setEnabled(true);
			
		}
		
	}
	
	/**Function name : fnBitStuffProcess
	* Process : Get the  Bitstuffing process and animate the process in Sender side 
	* @param : nothing
	* @return : nothing
	*/
	
	public void fnBitStuffProcess(){
		
		// Sender-side animation: shows the frame titles and the unstuffed frame, then moves an
		// arrow along the bits while building the stuffed frame and a running count of 1s. The
		// section panel is added before its labels, so the labels appear one at a time as each is
		// added and validated.
		nStuffWidth = nPanelWidth - 10;
		nStuffHeight = nPanelHeight/3;
		jpnlBitProcess = new DisplayNodePanel(nPanelWidth, 240);
		this.add(jpnlBitProcess);
		jpnlBitProcess.validate();

		String szBinvalue = StuffingView.objStuffmodel.fngetBinaryValue();
		String szCheksum = StuffingView.objStuffmodel.fngetChecksumsender();
		String szStuffBin = StuffingView.objStuffmodel.fngetStuffBinaryValue();
		String szSourceAdd = StuffingView.objStuffmodel.fngetStuffSource();
		String szDestAdd = StuffingView.objStuffmodel.fngetStuffDestination();
		String szCombine = new String("");
		szCombine = szCombine.concat(szDestAdd);
		szCombine = szCombine.concat(szSourceAdd);
		szCombine = szCombine.concat(szStuffBin);
		szCombine = szCombine.concat(szCheksum);
		String szSrcAdd = StuffingView.objStuffmodel.fngetSourceAddress();
        String szDestAddress = StuffingView.objStuffmodel.fngetDestinationAddress();
        String szDataval = StuffingView.objStuffmodel.fngetBinaryValue();
        String szChecksum = StuffingView.objStuffmodel.fngetChecksumsender();
        String szCombineData = "";
   	 	szCombineData = szCombineData.concat(szDestAddress);
   	 	szCombineData = szCombineData.concat(szSrcAdd);
   	 	szCombineData = szCombineData.concat(szDataval);
        szCombineData = szCombineData.concat(szChecksum);
	    // The four frame fields in transmission order. The loop below walks them field by field so
	    // the arrow can take an extra gap between fields. The delimiters are not included, so they
	    // are never counted or stuffed.
	    String[] szOriginalvalues = {szDestAddress,szSrcAdd,szDataval,szChecksum};
	    String szFramevalue = "";
	    // Unstuffed frame text, with the flag 01111110 at both ends and spaces between the fields.
	    szFramevalue = " 01111110  "+StuffingView.objStuffmodel.fngetDestinationAddress()+ "  "+
	    StuffingView.objStuffmodel.fngetSourceAddress()+ "   "+ szBinvalue+ "  "+ szCheksum
	    + "   01111110";
		
	    // Header positions are chosen per data length so the titles sit over the matching parts of
	    // the frame text. For example, three characters put Data at x 260, Checksum at 350 and the
	    // ending delimiter at 410. Any other length leaves the fields at their previous values,
	    // initially 0.
	    if(nDatalength==1) {
			nDataplace = 220;
			nCheckplace= 260;
			nEndinglace = 315;
		}else if(nDatalength==2) {
			nDataplace = 255;
			nCheckplace= 300;
			nEndinglace = 355;
		}else if(nDatalength==3) {
			nDataplace = 260;
			nCheckplace= 350;
			nEndinglace = 410;
		}else if(nDatalength==4) {
			nDataplace = 300;
			nCheckplace= 400;
			nEndinglace = 460;
		}else if(nDatalength==5) {
			nDataplace = 330;
			nCheckplace = 445;
			nEndinglace = 505;
		}

		// Each header title is added after a 300 ms pause, so the titles appear left to right. An
		// interrupted pause is printed and the animation carries on.
		jlblStartingDel = new NCustomLabel(szStarting);
		jlblStartingDel.setBounds(55, 60, 70, 30);
		jlblStartingDel.setFont(fnt);
		jpnlBitProcess.add(jlblStartingDel);
		try {
			Thread.sleep(300);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		this.validate();
			
		jlblDestinationAddress = new NCustomLabel(szDestination);
		jlblDestinationAddress.setBounds(105, 60, 100, 30);
		jlblDestinationAddress.setFont(fnt);
		jpnlBitProcess.add(jlblDestinationAddress);
		try {
			Thread.sleep(300);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		this.validate();
		
		jlblSourcAddress = new NCustomLabel(szSource);
		jlblSourcAddress.setBounds(165, 60, 80, 30);
		jlblSourcAddress.setFont(fnt);
		jpnlBitProcess.add(jlblSourcAddress);
		try {
			Thread.sleep(300);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		this.validate();

		jlblData = new NCustomLabel("Data");
		jlblData.setBounds(nDataplace, 60, 100, 30);
		jlblData.setFont(fnt);
		jpnlBitProcess.add(jlblData);
		try {
			Thread.sleep(300);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		this.validate();
		
		jlblChecksum = new NCustomLabel("Checksum");
		jlblChecksum.setBounds(nCheckplace, 60, 100, 30);
		jlblChecksum.setFont(fnt);
		jpnlBitProcess.add(jlblChecksum);
		try {
			Thread.sleep(300);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		this.validate();

		
		jlblEnding = new NCustomLabel(szEnding);
		jlblEnding.setBounds(nEndinglace, 60, 100, 30);
		jlblEnding.setFont(fnt);
		jpnlBitProcess.add(jlblEnding);
		try {
			Thread.sleep(300);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		this.validate();
		
		// Unstuffed frame box, nFrameWidth wide, placed just under the header titles at y 60.
		JLabel jlblFrame = new JLabel();
		jlblFrame.setBounds(50, 90, nFrameWidth, 20);
		jlblFrame.setFont(fnt);
		jlblFrame.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblFrame.setBorder(BorderFactory.createLineBorder(Color.blue, 1));
		jlblFrame.setText(szFramevalue);
		jpnlBitProcess.add(jlblFrame);
		jpnlBitProcess.validate();
		this.validate();

		
		// The arrow icon is added with no bounds yet; the bit loop positions it on every step.
		jlblArrowMove = new JLabel(imgicon);
		jlblArrowMove.setOpaque(true);
		jpnlBitProcess.add(jlblArrowMove);
		jpnlBitProcess.validate();
		this.validate();


		jlblCount = new NCustomLabel("Count= ");
		jlblCount.setBounds(40, 120, 110, 20);
		jlblCount.setFont(fnt);
		jlblCount.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlBitProcess.add(jlblCount);
		jpnlBitProcess.validate();
		this.validate();
		

		// Box showing the running count of consecutive 1s, updated on every bit.
		jlblCountvalue = new NCustomLabel("");
		jlblCountvalue.setBounds(77, 120, 20, 20);
		jlblCountvalue.setFont(fnt);
		jlblCountvalue.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblCountvalue.setBorder(BorderFactory.createLineBorder(Color.magenta, 1));
		jlblCountvalue.setForeground(Color.blue);
		jlblCountvalue.setHorizontalAlignment(JLabel.CENTER);
		jpnlBitProcess.add(jlblCountvalue);
		this.validate();
		jpnlBitProcess.validate();
		
		// Empty box that fills with the stuffed bits as the loop appends them; it is 90 pixels
		// narrower than the unstuffed frame box above.
		jlblStuffFrame = new NCustomLabel();
		jlblStuffFrame.setBounds(55, 155, nFrameWidth-90, 20);
		jlblStuffFrame.setFont(fnt);
		jlblStuffFrame.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblStuffFrame.setBorder(BorderFactory.createLineBorder(Color.black, 1));
		jpnlBitProcess.add(jlblStuffFrame);
		jpnlBitProcess.validate();
		this.validate();
		
		
		jlblStuffProcess = new NCustomLabel();
		jlblStuffProcess.setBounds(80, 190, 500, 25);
		jlblStuffProcess.setFont(new Font("Tahoma", Font.BOLD, 11));
		jlblStuffProcess.setBackground(StuffingView.objStuffmodel.DefaultBGColor);

		jlblStuffProcess.setText("Bit Stuffing Process (Adding 0’s for every consecutive 5 1’s)"
				+ " in Sender side");
		jpnlBitProcess.add(jlblStuffProcess);
		jpnlBitProcess.validate();
		
		
		int nXPos = 0;
		int nYPos = 0;
		String szTemp = "";
		int nCounttemp = 0;
		nXPos = 106;
		nYPos = 110;
		// The opening tag makes the label render the coloured font fragments; the closing tag is
		// appended after the loop.
		szStuffedval  = "<html>";
		
		
		// Outer loop over the four fields, inner loop over their bits. For example, the bits
		// 111111 give counts 1 to 5; a red 0 is then appended and the count drops to 0, and the
		// sixth 1 makes it 1 again, so the frame reads 1111101.
		for(int nLoop1 = 0; nLoop1 < 4; nLoop1++){
			for(int nLoop2 = 0; nLoop2 < szOriginalvalues[nLoop1].length(); nLoop2++){
				try{
			
					jlblArrowMove.setBounds(nXPos, nYPos, 10, 28);
					szTemp = szOriginalvalues[nLoop1].substring(nLoop2, nLoop2+1);
					// Each character is parsed as a number, and only 1 takes the counting branch.
					// A non-digit raises NumberFormatException, which this try does not catch, so
					// it ends run through run's handler.
					nCounttemp = Integer.parseInt(szTemp);
					if(nCounttemp == 1){
						nCount++;
						szStuffedval = szStuffedval + szOne;	
					}else{
						nCount = 0;
						szStuffedval = szStuffedval + szZero;
						
					}
				
					
					jlblStuffFrame.setText(szStuffedval);
					jlblCountvalue.setText(""+nCount);
					Thread.sleep(600);
	
					// After five consecutive 1's a stuffed 0 is shown in red
					if(nCount == 5){
						// The count is reset after the stuffed 0 is shown, so a run of ten 1s gets
						// a stuffed 0 after the fifth and again after the tenth.
						nCount = 0;
						szStuffedval =szStuffedval + szRed;	
						jlblStuffFrame.setText(szStuffedval);
						jlblCountvalue.setText(""+nCount);
						Thread.sleep(650);
					}
					
					// The arrow steps 6 pixels per original bit only; it does not move for a
					// stuffed 0.
					nXPos = nXPos + 6;
		
					}catch (InterruptedException e) {
					e.printStackTrace();
				} 
			}
			
			// Extra 7-pixel gap when moving to the next field. The arrow starts at x 106, so an
			// 8-bit field leaves it at 106 + 48 + 7 = 161.
			nXPos = nXPos + 7 ;

		}
		
		// Closes the HTML; fnDestuffAnimation shows this finished string as the received frame.
		szStuffedval  = szStuffedval+"</html>";
		
		this.validate();
		this.revalidate();

	}
	
	
	/**Function name : fnDestuffAnimation
	* Process : Get the  Destuffing process and animate the process in Receiver side 
	* @param : nothing
	* @return : nothing
	*/
	
	public void fnDestuffAnimation(){
		// Receiver-side animation: shows the stuffed frame from fnBitStuffProcess, then moves the
		// arrow along it while rebuilding the frame without the stuffed 0s. It needs szStuffedval
		// to hold the finished frame, so fnBitStuffProcess must run first.
		int nDestuff = 0;
		jpnlDestuffingProcess = new DisplayNodePanel(nPanelWidth, 240);
		this.add(jpnlDestuffingProcess);
		// The box is nFrameWidth minus 100 wide, with its right edge at x 590. For example, two
		// characters give nFrameWidth 367, width 267 and start 590 - 267 = 323; the count label
		// then sits at 258 and its value box at 298.
		nDestuff = nFrameWidth - 100;
		nFrameStart = 590 - nDestuff;
		JLabel jlblStuffedFrame = new JLabel();
		jlblStuffedFrame.setBounds(nFrameStart, 70, nDestuff, 20);
		jlblStuffedFrame.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblStuffedFrame.setBorder(BorderFactory.createLineBorder(Color.black,1));
		jlblStuffedFrame.setFont(fnt);
		jlblStuffedFrame.setText(szStuffedval);
		jpnlDestuffingProcess.add(jlblStuffedFrame);
		
		jlblArrowMove = new JLabel(imgicon);
		jlblArrowMove.setOpaque(true);
		jpnlDestuffingProcess.add(jlblArrowMove);
		try {
			Thread.sleep(300);
		} catch (InterruptedException e2) {
			e2.printStackTrace();
		}
		this.validate();
		
		
		jlblCount = new NCustomLabel("Count= ");
		jlblCount.setBounds(nFrameStart -65, 100, 110, 20);
		jlblCount.setFont(fnt);
		jlblCount.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlDestuffingProcess.add(jlblCount);
		
		// Count display for the receiver. It shows the local nCountval rather than the nCount
		// field, so it starts from 0 whatever the sender loop left.
		JLabel jlblCountval = new JLabel("");
		jlblCountval.setBounds(nFrameStart - 25, 100, 20, 20);
		jlblCountval.setFont(fnt);
		jlblCountval.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblCountval.setBorder(BorderFactory.createLineBorder(Color.magenta, 1));
		jlblCountval.setForeground(Color.blue);
		jlblCountval.setHorizontalAlignment(JLabel.CENTER);
		jpnlDestuffingProcess.add(jlblCountval);
		
		jlblFinalFrame = new NCustomLabel("");
		jlblFinalFrame.setFont(fnt);
		jlblFinalFrame.setBounds(nFrameStart,130,nDestuff,20);
		jlblFinalFrame.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblFinalFrame.setBorder(BorderFactory.createLineBorder(Color.blue, 1));
		jpnlDestuffingProcess.add(jlblFinalFrame);
		
		try {
			Thread.sleep(300);
		} catch (InterruptedException e2) {
			e2.printStackTrace();
		}
		this.validate();
		
		String szDestuff = new String("Destuffing process (Removing 0's after consecutive 5 1's) in Receiver side");
		JLabel jlblDestuffProcess = new JLabel(szDestuff);
		jlblDestuffProcess.setBounds(80, 190, 500, 20);
		jlblDestuffProcess.setFont(new Font("Tahoma", Font.BOLD, 11));
		jlblDestuffProcess.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlDestuffingProcess.add(jlblDestuffProcess);
		
		

		String szSrcAdd = StuffingView.objStuffmodel.fngetSourceAddress();
        String szDestAddress = StuffingView.objStuffmodel.fngetDestinationAddress();
        String szDataval = StuffingView.objStuffmodel.fngetBinaryValue();
        String szChecksum = StuffingView.objStuffmodel.fngetChecksumsender();
        String szOriginalData = "";
        szOriginalData = szOriginalData.concat(szDestAddress);
        szOriginalData = szOriginalData.concat(szSrcAdd);
        szOriginalData = szOriginalData.concat(szDataval);
        szOriginalData = szOriginalData.concat(szChecksum);
        String[] szOriginalvalues = {szDestAddress,szSrcAdd,szDataval,szChecksum};
		// Starts the arrow 3 pixels inside the left edge of the stuffed frame box.
		int nXPos = nFrameStart + 3;
		int nYPos = 90;
		String szFinalTemp = "";
		String szFinalval = "";
		
		int nCountval = 0;
		int nCounttemp = 0;

		// The loop does not parse the stuffed frame; it replays the original unstuffed bits and
		// repeats the sender's count, so the rebuilt text never contains the stuffed 0s.
		for(int nLoop2 = 0; nLoop2 < szOriginalData.length(); nLoop2++){
			try{
				jlblArrowMove.setBounds(nXPos, nYPos, 10, 28);
				szFinalTemp = szOriginalData.substring(nLoop2, nLoop2+1);
				nCounttemp = Integer.parseInt(szFinalTemp);
				if(nCounttemp == 1){
					nCountval++;
					szFinalval = szFinalval + szFinalTemp;	
				
				}else{
					nCountval = 0;
					szFinalval = szFinalval + szFinalTemp;	
					
				}
			
				jlblFinalFrame.setText(szFinalval);
				jlblCountval.setText(""+nCountval);
				Thread.sleep(650);

				// Skip over the stuffed 0 that follows five consecutive 1's
				if(nCountval == 5){
					// The stuffed frame has an extra 0 at this point that the original bits lack.
					// The arrow moves 6 extra pixels to pass over it (12 in all for this bit), and
					// nothing is added to the rebuilt text.
					nXPos = nXPos + 6;
					nCountval = 0;
					jlblFinalFrame.setText(szFinalval);
				
					jlblCountval.setText(""+nCountval);
					Thread.sleep(600);
				}
				
				// Normal 6-pixel step per original bit. Unlike the sender loop there is no extra
				// gap between fields, since the stuffed frame text has no spaces.
				nXPos = nXPos + 6;

			}catch (InterruptedException e) {
				e.printStackTrace();
			} 

		}
		
		nXPos = nXPos + 8 ;
		this.validate();
		this.revalidate();

		
	}
	
	/**Function name : fnDataConversion
	* Process : Get the  Data conversion process and animate the process in nPanelWidth
	* @param : nothing
	* @return : nothing
	*/
	public void fnDataConversion() {
		
		// Sender-side preparation: shows the message, its characters converted to ASCII and
		// binary, and the checksum, then calls fnFormframetitle to lay out the frame and finally
		// adds the step 5 title. Each panel is added to this panel before its contents, so the
		// sections appear in order from the top.
		jpnlFormmessage = new DisplayNodePanel(nPanelWidth,230);
        this.add(jpnlFormmessage);
		this.validate();
		
		jlblUserdatatitle = new NCustomLabel("User data");
		jlblUserdatatitle.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblUserdatatitle.setBounds(32, 70, 80, 20);
		jlblUserdatatitle.setFont(fnt);
		jpnlFormmessage.add(jlblUserdatatitle);
		this.validate();
		

		String szUserdata = StuffingView.objStuffmodel.fngetMessage();
		StuffingView.objStuffmodel.fngetMessage().length();
		jlblUserdata = new NCustomLabel("");
		jlblUserdata.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblUserdata.setBounds(32, 92, 100, 20);
		jlblUserdata.setForeground(Color.blue);
		jlblUserdata.setBorder(BorderFactory.createLineBorder(Color.magenta, 1));
		jlblUserdata.setFont(fnt);
		jlblUserdata.setText(szUserdata);
		jlblUserdata.setHorizontalAlignment(JLabel.CENTER);
		jpnlFormmessage.add(jlblUserdata);
		this.validate();
		
		
		// Holder for the step 1 title and the conversion grid, fixed at 120 pixels high.
		jpnlConversion = new JPanel();
		jpnlConversion.setPreferredSize(new Dimension(nPanelWidth, 120));
		jpnlConversion.setMinimumSize(new Dimension(nPanelWidth, 120));
		jpnlConversion.setMaximumSize(new Dimension(nPanelWidth, 120));
		jpnlConversion.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		this.add(jpnlConversion);
		this.validate();
		this.revalidate();
		
		
		jpnlOutputtitle = new JPanel();
		jpnlOutputtitle.setPreferredSize(new Dimension(nPanelWidth - 20, 25));
		jpnlOutputtitle.setMinimumSize(new Dimension(nPanelWidth - 20, 25));
		jpnlOutputtitle.setMaximumSize(new Dimension(nPanelWidth - 20, 25));
		jpnlOutputtitle.setLayout(new BorderLayout());
		jpnlOutputtitle.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlConversion.add(jpnlOutputtitle);
		
		
		
		JLabel jlblConversiontitle = new JLabel("1.Converting characters to binary   ");
		jlblConversiontitle.setPreferredSize(new Dimension(200, 20));
		jlblConversiontitle.setFont(fnt);
		jlblConversiontitle.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlOutputtitle.add(jlblConversiontitle);
		
		
		
		jpnlDataconversion = new JPanel();
		jpnlDataconversion.setPreferredSize(new Dimension(nPanelWidth - 80, 90));
		jpnlDataconversion.setMinimumSize(new Dimension(nPanelWidth - 80, 90));
		jpnlDataconversion.setMaximumSize(new Dimension(nPanelWidth - 80, 90));
		jpnlDataconversion.setBackground(StuffingView.objStuffmodel.DefaultBGColor);

		// Three rows of seven cells: each row holds a caption, an arrow icon and five value
		// labels, filled left to right in the order they are added. This is why each value array
		// has exactly five entries.
		jpnlDataconversion.setLayout(new GridLayout(3, 7));
		jpnlConversion.add(jpnlDataconversion);
		jlblDatavalues = new JLabel[5];
		jlblAsciivalues = new JLabel[5];
		jlblBinaryvalues = new JLabel[5];
		JLabel jlblData1 = new JLabel("User Data");
		jlblData1.setPreferredSize(new Dimension(50, 20));
		jlblData1.setHorizontalAlignment(JLabel.CENTER);
		jlblData1.setVerticalAlignment(JLabel.CENTER);
		jlblData1.setFont(fnt);
		jlblData1.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlDataconversion.add(jlblData1);
		
		
		
		

		ImageIcon icn = new ImageIcon(getClass().getResource(
				"/Resources/Bitconversion.png"));
		JLabel jlblArrow = new JLabel(icn);
		jlblArrow.setPreferredSize(new Dimension(50, 20));
		jlblArrow.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlDataconversion.add(jlblArrow);
		
		
		
		for (int nLoop = 0; nLoop < 5; nLoop++) {
			jlblDatavalues[nLoop] = new JLabel();
			jlblDatavalues[nLoop].setPreferredSize(new Dimension(5, 5));
			jlblDatavalues[nLoop].setHorizontalAlignment(JLabel.CENTER);
			jlblDatavalues[nLoop].setBackground(StuffingView.objStuffmodel.DefaultBGColor);
			jlblDatavalues[nLoop].setFont(fnt);
			jlblDatavalues[nLoop].setForeground(StuffingView.objStuffmodel.LabelValueColor);
			jpnlDataconversion.add(jlblDatavalues[nLoop]);

			
		}

		JLabel jlblAscii = new JLabel("ASCII Value");
		jlblAscii.setPreferredSize(new Dimension(50, 20));
		jlblAscii.setHorizontalAlignment(JLabel.CENTER);
		jlblAscii.setVerticalAlignment(JLabel.CENTER);
		jlblAscii.setFont(fnt);
		jlblAscii.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlDataconversion.add(jlblAscii);


		ImageIcon icn1 = new ImageIcon(getClass().getResource(
				"/Resources/Bitconversion.png"));
		JLabel jlblArrow1 = new JLabel(icn1);
		jlblArrow1.setPreferredSize(new Dimension(50, 20));
		jlblArrow1.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlDataconversion.add(jlblArrow1);
		for (int nLoop = 0; nLoop < 5; nLoop++) {
			jlblAsciivalues[nLoop] = new JLabel();
			jlblAsciivalues[nLoop].setPreferredSize(new Dimension(5, 5));
			jlblAsciivalues[nLoop].setHorizontalAlignment(JLabel.CENTER);
			jlblAsciivalues[nLoop].setBackground(StuffingView.objStuffmodel.DefaultBGColor);
			jlblAsciivalues[nLoop].setFont(fnt);
			jlblAsciivalues[nLoop].setForeground(StuffingView.objStuffmodel.LabelValueColor);
			jpnlDataconversion.add(jlblAsciivalues[nLoop]);

			
		}

		JLabel jlblBinary = new JLabel("Binary Values");
		jlblBinary.setPreferredSize(new Dimension(50, 20));
		jlblBinary.setHorizontalAlignment(JLabel.CENTER);
		jlblBinary.setFont(fnt);
		jlblBinary.setVerticalAlignment(JLabel.CENTER);
		jlblBinary.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlDataconversion.add(jlblBinary);

		
		ImageIcon icn2 = new ImageIcon(getClass().getResource(
				"/Resources/Bitconversion.png"));
		JLabel jlblArrow2 = new JLabel(icn2);
		jlblArrow2.setPreferredSize(new Dimension(50, 20));
		jlblArrow2.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlDataconversion.add(jlblArrow2);

		for (int nLoop = 0; nLoop < 5; nLoop++) {
			jlblBinaryvalues[nLoop] = new JLabel();
			jlblBinaryvalues[nLoop].setPreferredSize(new Dimension(5, 5));
			jlblBinaryvalues[nLoop].setHorizontalAlignment(JLabel.CENTER);
			jlblBinaryvalues[nLoop].setBackground(StuffingView.objStuffmodel.DefaultBGColor);
			jlblBinaryvalues[nLoop].setFont(fnt);
			jlblBinaryvalues[nLoop].setForeground(StuffingView.objStuffmodel.LabelValueColor);
			jpnlDataconversion.add(jlblBinaryvalues[nLoop]);

		}
		
		// Taken from the model and kept in a field, because fnFormframetitle reads it later.
		szBinaryval = StuffingView.objStuffmodel.fngetBinaryValue();
		// Split the binary string into 8-bit groups
		String[] szBinaryvallues = szBinaryval.split("(?<=\\G.{8})");
		
			// The regex split just above breaks the binary string after every eighth character, so
			// a 16-bit string yields two 8-bit groups, one per character. This loop fills one
			// column per character with the character, its ASCII value and its binary group,
			// pausing after each. The message, the ASCII array and the groups must each hold at
			// least nDatalength entries.
			for(int nLoop = 0; nLoop < nDatalength; nLoop++ ){
				jlblDatavalues[nLoop].setText(StuffingView.objStuffmodel.fngetMessage().substring(nLoop,nLoop+1));
				try {
						Thread.sleep(nSleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				jlblAsciivalues[nLoop].setText(StuffingView.objStuffmodel.fngetAsciiValue()[nLoop]);
				try {
					Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
				jlblBinaryvalues[nLoop].setText(szBinaryvallues[nLoop]);
				try {
					Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
			
			}	
		this.validate();
		
		
		
		jpnlCRC = new JPanel();
		jpnlCRC.setPreferredSize(new Dimension(nPanelWidth - 20, 90));
		jpnlCRC.setMinimumSize(new Dimension(nPanelWidth - 20, 90));
		jpnlCRC.setMaximumSize(new Dimension(nPanelWidth - 20, 90));
		jpnlCRC.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		// GridLayout places the six labels below in the order they are added, two per row, and
		// does not use the GridBagConstraints passed with them. The rows are: step 2 title and
		// polynomial, step 3 title and checksum, step 4 title and a blank label.
		jpnlCRC.setLayout(new GridLayout(3,2));
		
		GridBagConstraints objGridBagbConst1  = new GridBagConstraints();
		this.add(jpnlCRC);
		this.validate();
		
		jlblCRC = new NCustomLabel("2. CRC Polynomial ", 1, 100, 20);
		jlblCRC.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblCRC.setFont(fnt);
		objGridBagbConst1.gridx = 0;
		objGridBagbConst1.gridy = 0;
		jpnlCRC.add(jlblCRC,objGridBagbConst1);

		jlblCRCvalue = new NCustomLabel("", 1, 50, 20);
		jlblCRCvalue.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblCRCvalue.setEnabled(false);
		jlblCRCvalue.setFont(fnt);
		objGridBagbConst1.gridx = 0;
		objGridBagbConst1.gridy = 1;
		jpnlCRC.add(jlblCRCvalue,objGridBagbConst1);
		
		
		jlblChecksum = new NCustomLabel("3. Checksum ", 1, 100, 20);
		jlblChecksum.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblChecksum.setFont(fnt);
		objGridBagbConst1.gridx = 0;
		objGridBagbConst1.gridy = 1;
		jpnlCRC.add(jlblChecksum,objGridBagbConst1);
		
	try {
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
						e.printStackTrace();
					}
		this.validate();
		
		jlblChecksmvalue = new NCustomLabel("", 1, 50, 20);
		jlblChecksmvalue.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblChecksmvalue.setFont(fnt);
		objGridBagbConst1.gridx = 1;
		objGridBagbConst1.gridy = 1;
		jpnlCRC.add(jlblChecksmvalue,objGridBagbConst1);
		try {
				Thread.sleep(nSleepTime);
			} catch (InterruptedException e) {
							e.printStackTrace();
						}
		this.validate();
		// The polynomial text is fixed here rather than read from the model; the checksum beside
		// it comes from the model's sender checksum.
		jlblCRCvalue.setText("10011");
		try {
						Thread.sleep(nSleepTime);
					} catch (InterruptedException e) {
									e.printStackTrace();
								}
		this.validate();
		String szChecksumSender = StuffingView.objStuffmodel.fngetChecksumsender();
		jlblChecksmvalue.setText(szChecksumSender);
		try {
					Thread.sleep(nSleepTime);
				} catch (InterruptedException e) {
							e.printStackTrace();
						 }
		this.validate();
		
		jlblFormtitle = new NCustomLabel("4. Forming HDLC Frame :", 1, 150, 20);
		jlblFormtitle.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblFormtitle.setFont(fnt);
		objGridBagbConst1.gridx = 0;
		objGridBagbConst1.gridy = 2;
		jpnlCRC.add(jlblFormtitle,objGridBagbConst1);
		try {
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
						e.printStackTrace();
					}
		this.validate();
		
		jlblChecksmvalue1 = new NCustomLabel("", 1, 50, 20);
		jlblChecksmvalue1.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblChecksmvalue1.setFont(fnt);
		objGridBagbConst1.gridx =1;
		objGridBagbConst1.gridy = 2;
		jpnlCRC.add(jlblChecksmvalue1,objGridBagbConst1);
		
		try {
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
						e.printStackTrace();
					}
		this.validate();
		// The frame layout is inserted between the checksum section and the step 5 title, so it
		// appears directly under step 4.
		fnFormframetitle();
		
		
		// Title row for step 5; fnBitStuffProcess adds its panel right after this, below the
		// title.
		JPanel jpnlBitTitle = new JPanel();
		jpnlBitTitle.setPreferredSize(new Dimension(nPanelWidth, 25));
		jpnlBitTitle.setMinimumSize(new Dimension(nPanelWidth, 25));
		jpnlBitTitle.setMaximumSize(new Dimension(nPanelWidth, 25));
		jpnlBitTitle.setLayout(new BorderLayout());
		jpnlBitTitle.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		this.add(jpnlBitTitle);
		this.validate();
		JLabel jlblBitTitle = new JLabel("  5. Bitstuffing process");
		jlblBitTitle.setFont(fnt);
		jlblBitTitle.setPreferredSize(new Dimension(150, 20));
		jlblBitTitle.setMinimumSize(new Dimension(150, 20));
		jlblBitTitle.setMaximumSize(new Dimension(150, 20));
		jlblBitTitle.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlBitTitle.add(jlblBitTitle);
		try {
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
						e.printStackTrace();
					}
		this.validate();
		
		
		
	}
	
	
	/**
	 * Lays out the frame as a two-row grid, titles in row 0 and values in row 1, in the column
	 * order starting delimiter, destination, source, data, checksum, ending delimiter, with a 500
	 * ms pause after each label. GridBagLayout uses the gridx, gridy and insets set before each
	 * add. The constraints object is reused, so a field left unset carries over from the previous
	 * label.
	 */
	public void fnFormframetitle(){
		
		jpnlFormFrame = new JPanel();
		// The row is a thirteenth of the panel height; for example, a 1300-pixel panel gives 100
		// here.
		jpnlFormFrame.setPreferredSize(new Dimension(nPanelWidth-10, nPanelHeight/13));
		jpnlFormFrame.setMinimumSize(new Dimension(nPanelWidth-10,nPanelHeight/13));
		jpnlFormFrame.setMaximumSize(new Dimension(nPanelWidth-10, nPanelHeight/13));
		jpnlFormFrame.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlFormFrame.setLayout(new GridBagLayout());
		this.add(jpnlFormFrame);
		GridBagConstraints objgbcons = new GridBagConstraints();						
		
		jlblStartDelmit = new NCustomLabel(szStarting, 1,60,30);
		jlblStartDelmit.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		objgbcons.gridx = 0;
		objgbcons.gridy = 0;
		// Titles get a 10-pixel bottom inset to separate them from the value row; each value label
		// resets it to 0.
		objgbcons.insets = new Insets(0, 0, 10, 0);
		jpnlFormFrame.add(jlblStartDelmit, objgbcons);
	
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.validate();
		
		jlblStrDelvalue = new NCustomLabel(" 01111110", 1, 70, 20);
		jlblStrDelvalue.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblStrDelvalue.setFont(fnt);
		jlblStrDelvalue.setEnabled(false);
		// The starting delimiter has no right edge, middle fields have only top and bottom edges,
		// and the ending delimiter has no left edge, so the value labels read as one outlined box.
		jlblStrDelvalue.setBorder(BorderFactory.createMatteBorder(1, 1,1, 0, Color.blue));
		objgbcons.gridx = 0;
		objgbcons.gridy = 1;
		objgbcons.insets = new Insets(0, 0, 0, 0);
		jpnlFormFrame.add(jlblStrDelvalue, objgbcons);
	
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.validate();
		
		
		
		// Column 1 holds the destination title and destination address, and column 2 the source,
		// matching the field order of the frame.
		jlblSoureAddress = new NCustomLabel(szDestination, 1,60,30);
		jlblSoureAddress.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblSoureAddress.setFont(fnt);
		objgbcons.gridx = 1;
		objgbcons.gridy = 0;
		objgbcons.insets = new Insets(0, 0, 10, 0);
		jpnlFormFrame.add(jlblSoureAddress, objgbcons);
	
		
		
		
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.validate();
		
		jlblSorceAddvalue = new NCustomLabel();
		jlblSorceAddvalue.setPreferredSize(new Dimension(60, 20));
		jlblSorceAddvalue.setMinimumSize(new Dimension(60, 20));
		jlblSorceAddvalue.setMaximumSize(new Dimension(60, 20));
		jlblSorceAddvalue.setFont(fnt);
		jlblSorceAddvalue.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblSorceAddvalue.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.blue));
		jlblSorceAddvalue.setText(StuffingView.objStuffmodel.fngetDestinationAddress());
		objgbcons.gridx = 1;
		objgbcons.gridy = 1;
		objgbcons.insets = new Insets(0, 0, 0, 0);
		jpnlFormFrame.add(jlblSorceAddvalue, objgbcons);
			
		

		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.validate();
		
		
		
		jlblDestinationAddress = new NCustomLabel(szSource, 1, 60,30);
		jlblDestinationAddress.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblDestinationAddress.setFont(fnt);
		objgbcons.gridx = 2;
		objgbcons.gridy = 0;
		objgbcons.insets = new Insets(0, 0, 10, 0);
		jpnlFormFrame.add(jlblDestinationAddress, objgbcons);
		
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.validate();
		
		jlblDestAddvalue = new NCustomLabel("", 1,60, 20);
		jlblDestAddvalue.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblDestAddvalue.setFont(fnt);
		jlblDestAddvalue.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.blue));
		jlblDestAddvalue.setText(StuffingView.objStuffmodel.fngetSourceAddress());
		objgbcons.gridx = 2;
		objgbcons.gridy = 1;
		objgbcons.insets = new Insets(0, 0, 0, 0);
		jpnlFormFrame.add(jlblDestAddvalue, objgbcons);
	
		
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.validate();
		
		int nLength = StuffingView.objStuffmodel.fngetData().length();
		// Data column width at 7 pixels per bit, the same scale used for nFrameWidth; two
		// characters give 112 pixels.
		nDataFieldWidth = nLength * 8 * 7;
		jlblData = new NCustomLabel("Data", 1,nDataFieldWidth,30);
		jlblData.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblData.setFont(fnt);
		jlblData.setHorizontalAlignment(JLabel.CENTER);
		objgbcons.gridx = 3;
		objgbcons.gridy = 0;
		objgbcons.insets = new Insets(0, 0, 10, 0);
		jpnlFormFrame.add(jlblData, objgbcons);
	
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.validate();
		
		jlblDatavalue = new NCustomLabel("", 1,nDataFieldWidth, 20);
		jlblDatavalue.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblDatavalue.setBorder(BorderFactory.createMatteBorder(1, 0,1, 0, Color.blue));
		jlblDatavalue.setHorizontalAlignment(JLabel.CENTER);
		jlblDatavalue.setFont(fnt);
		jlblDatavalue.setText(szBinaryval);
		objgbcons.gridx = 3;
		objgbcons.gridy = 1;
		objgbcons.insets = new Insets(0, 0, 0, 0);
		jpnlFormFrame.add(jlblDatavalue, objgbcons);
		
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.validate();
		
		jlblChecksum1 = new NCustomLabel("Checksum",1 ,60,30);
		jlblChecksum1.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		objgbcons.gridx = 4;
		objgbcons.gridy = 0;
		objgbcons.insets = new Insets(0, 0, 10, 0);
		jpnlFormFrame.add(jlblChecksum1, objgbcons);
		
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.validate();
		String szChecksumSender = StuffingView.objStuffmodel.fngetChecksumsender();
		
		jlblCheksumval = new NCustomLabel("",1, 60, 20);
		jlblCheksumval.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblCheksumval.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, Color.blue));
		jlblCheksumval.setText(szChecksumSender);
		jlblCheksumval.setHorizontalAlignment(JLabel.CENTER);
		objgbcons.gridx = 4;
		objgbcons.gridy = 1;
		objgbcons.insets = new Insets(0, 0, 0, 0);
		jpnlFormFrame.add(jlblCheksumval, objgbcons);
			
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.validate();
		
		jlblEndindelimiter = new NCustomLabel(szEnding,1,60, 30);
		jlblEndindelimiter.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		objgbcons.gridx = 5;
		objgbcons.gridy = 0;
		objgbcons.insets = new Insets(0, 0, 10, 0);
		jpnlFormFrame.add(jlblEndindelimiter, objgbcons);
		
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.validate();

		jlblEndDelvalue = new NCustomLabel("01111110", 1,60, 20);
		jlblEndDelvalue.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblEndDelvalue.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 1, Color.blue));
		jlblEndDelvalue.setEnabled(false);
		objgbcons.gridx = 5;
		objgbcons.gridy = 1;
		objgbcons.insets = new Insets(0, 0, 0, 0);
		jpnlFormFrame.add(jlblEndDelvalue, objgbcons);
			
		
		try {
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		this.validate();
	this.revalidate();
	}
	
	/**Function name : fnFinalOutput
	 * Process : Get the  Final CRC Checksum process and animate the process in nPanelWidth
	 * @param : nothing
	 * @return : nothing
	 */
	
	public void fnFinalOutput() throws InterruptedException{
		
		// Holds the finished sender and destuffing stages on screen for five seconds. If this
		// pause is interrupted, the method exits and run's exception handler ends the sequence.
		Thread.sleep(5000);
		jpnlCRC = new JPanel();
		jpnlCRC.setPreferredSize(new Dimension(nPanelWidth - 20, 90));
		jpnlCRC.setMinimumSize(new Dimension(nPanelWidth - 20, 90));
		jpnlCRC.setMaximumSize(new Dimension(nPanelWidth - 20, 90));
		jpnlCRC.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		// As in fnDataConversion, GridLayout fills cells two per row in add order: step 7 title
		// and receiver checksum, then step 8 title and a blank label, leaving the third row empty.
		jpnlCRC.setLayout(new GridLayout(3,2));

		GridBagConstraints objGridBagbConst1  = new GridBagConstraints();
		this.add(jpnlCRC);
		this.validate();
		
		jlblCRC = new NCustomLabel("7. Checksum ",1, 100, 20);
		jlblCRC.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblCRC.setFont(fnt);
		objGridBagbConst1.gridx = 0;
		objGridBagbConst1.gridy = 0;
		jpnlCRC.add(jlblCRC,objGridBagbConst1);
		// Receiver checksum; its colour is chosen below before the text is set.
		String szCheckReceiver = StuffingView.objStuffmodel.fngetChecksumreceiver();

		jlblCRCvalue = new NCustomLabel("", 1,50,  20);
		jlblCRCvalue.setFont(fnt);
		jlblCRCvalue.setBackground(StuffingView.objStuffmodel.DefaultBGColor);

		// A zero remainder at the receiver means the frame arrived intact
		if(szCheckReceiver.equalsIgnoreCase("0000")){
			jlblCRCvalue.setForeground(clrGreen);
		}else{
			jlblCRCvalue.setForeground(Color.red);
		}

		objGridBagbConst1.gridx = 0;
		objGridBagbConst1.gridy = 1;
		jpnlCRC.add(jlblCRCvalue,objGridBagbConst1);

		jlblFormtitle = new NCustomLabel("8. Getting the message :", 1, 150, 20);
		jlblFormtitle.setFont(fnt);
		jlblFormtitle.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		objGridBagbConst1.gridx = 0;
		objGridBagbConst1.gridy = 1;
		jpnlCRC.add(jlblFormtitle,objGridBagbConst1);
		
		this.validate();
		
		jlblChecksmvalue1 = new NCustomLabel("", 1,50, 20);
		jlblChecksmvalue1.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblChecksmvalue1.setFont(fnt);
		objGridBagbConst1.gridx =1;
		objGridBagbConst1.gridy = 1;
		jpnlCRC.add(jlblChecksmvalue1,objGridBagbConst1);
		
		this.validate();
		
		jlblCRCvalue.setText(szCheckReceiver);
		try {
			Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
						e.printStackTrace();
					}
		this.validate();
		
		
		
		jpnlFinalDataconversion = new JPanel();
		jpnlFinalDataconversion.setPreferredSize(new Dimension(nPanelWidth - 80, 90));
		jpnlFinalDataconversion.setMinimumSize(new Dimension(nPanelWidth - 80, 90));
		jpnlFinalDataconversion.setMaximumSize(new Dimension(nPanelWidth - 80, 90));
		jpnlFinalDataconversion.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		// Same 3 by 7 grid as the sender conversion, but the rows run in reverse order (binary,
		// then ASCII, then user data) to show the received bits turning back into text.
		jpnlFinalDataconversion.setLayout(new GridLayout(3, 7));
		this.add(jpnlFinalDataconversion);
		jlblFinalDatavalues = new JLabel[5];
		jlblFinalAsciivalues = new JLabel[5];
		jlblFinalBinaryvalues = new JLabel[5];
		String szFinalMessage = new String();
		szFinalMessage = StuffingView.objStuffmodel.fngetFinalMessage();
		String szOriginalMessage = new String();
		szOriginalMessage = StuffingView.objStuffmodel.fngetMessage();
		// Builds szFinal for fnFinalMessage by comparing the received and sent messages character
		// by character; both must hold at least nDatalength characters.
		szFinal  = "<html>";
		String szTemp = "";
		String szTEmpval = "";
		// Characters that differ from the sent message are shown in red
		for(int i = 0; i < nDatalength; i++){
			// For example, sent "AB" and received "AC" give A in blue and C in red.
			szTemp = szFinalMessage.substring(i,i+1);
			szTEmpval = szOriginalMessage.substring(i,i+1);
			if(szTemp.equals(szTEmpval)){
				szFinal =  szFinal + "<font color =\"blue\">" + szTemp + "</font>" ;	
				}else{
				szFinal =  szFinal + "<font color =\"red\">" + szTemp + "</font>" ;	
				}
		}
		szFinal = szFinal +"</html>";

		JLabel jlblBinary = new JLabel("Binary Values");
		jlblBinary.setPreferredSize(new Dimension(50, 20));
		jlblBinary.setHorizontalAlignment(JLabel.CENTER);
		jlblBinary.setFont(fnt);
		jlblBinary.setVerticalAlignment(JLabel.CENTER);
		jlblBinary.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlFinalDataconversion.add(jlblBinary);

		ImageIcon icn = new ImageIcon(getClass().getResource(
		"/Resources/Bitconversion.png"));
		JLabel jlblFinalArrow = new JLabel(icn);
		jlblFinalArrow.setPreferredSize(new Dimension(50, 20));
		jlblFinalArrow.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlFinalDataconversion.add(jlblFinalArrow);
		
		for (int nLoop = 0; nLoop < 5; nLoop++) {
			jlblFinalBinaryvalues[nLoop] = new JLabel();
			jlblFinalBinaryvalues[nLoop].setPreferredSize(new Dimension(50, 20));
			jlblFinalBinaryvalues[nLoop].setHorizontalAlignment(JLabel.CENTER);
			jlblFinalBinaryvalues[nLoop].setBackground(StuffingView.objStuffmodel.DefaultBGColor);
			jlblFinalBinaryvalues[nLoop].setFont(fnt);
			jlblFinalBinaryvalues[nLoop].setForeground(StuffingView.objStuffmodel.LabelValueColor);
			jpnlFinalDataconversion.add(jlblFinalBinaryvalues[nLoop]);
		}

		JLabel jlblFinalAscii = new JLabel("ASCII Value");
		jlblFinalAscii.setPreferredSize(new Dimension(50, 20));
		jlblFinalAscii.setHorizontalAlignment(JLabel.CENTER);
		jlblFinalAscii.setFont(fnt);
		jlblFinalAscii.setVerticalAlignment(JLabel.CENTER);
		jlblFinalAscii.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlFinalDataconversion.add(jlblFinalAscii);

		ImageIcon icn2 = new ImageIcon(getClass().getResource(
				"/Resources/Bitconversion.png"));
		JLabel jlblArrow1 = new JLabel(icn2);
		jlblArrow1.setPreferredSize(new Dimension(50, 20));
		jlblArrow1.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlFinalDataconversion.add(jlblArrow1);
		for (int nLoop = 0; nLoop < 5; nLoop++) {
			jlblFinalAsciivalues[nLoop] = new JLabel();
			jlblFinalAsciivalues[nLoop].setPreferredSize(new Dimension(50, 20));
			jlblFinalAsciivalues[nLoop].setHorizontalAlignment(JLabel.CENTER);
			jlblFinalAsciivalues[nLoop].setBackground(StuffingView.objStuffmodel.DefaultBGColor);
			jlblFinalAsciivalues[nLoop].setFont(fnt);
			jlblFinalAsciivalues[nLoop].setForeground(StuffingView.objStuffmodel.LabelValueColor);
			jpnlFinalDataconversion.add(jlblFinalAsciivalues[nLoop]);

		}

		JLabel jlblFinalData1 = new JLabel("User Data");
		jlblFinalData1.setPreferredSize(new Dimension(50, 20));
		jlblFinalData1.setHorizontalAlignment(JLabel.CENTER);
		jlblFinalData1.setVerticalAlignment(JLabel.CENTER);
		jlblFinalData1.setFont(fnt);
		jlblFinalData1.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlFinalDataconversion.add(jlblFinalData1);

		ImageIcon icn3 = new ImageIcon(getClass().getResource(
		"/Resources/Bitconversion.png"));
		JLabel jlblArrow2 = new JLabel(icn3);
		jlblArrow2.setPreferredSize(new Dimension(50, 20));
		jlblArrow2.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jpnlFinalDataconversion.add(jlblArrow2);
		for (int nLoop = 0; nLoop < 5; nLoop++) {
			jlblFinalDatavalues[nLoop] = new JLabel();
			jlblFinalDatavalues[nLoop].setPreferredSize(new Dimension(50, 20));
			jlblFinalDatavalues[nLoop].setHorizontalAlignment(JLabel.CENTER);
			jlblFinalDatavalues[nLoop].setBackground(StuffingView.objStuffmodel.DefaultBGColor);
			jlblFinalDatavalues[nLoop].setFont(fnt);
			jlblFinalDatavalues[nLoop].setForeground(StuffingView.objStuffmodel.LabelValueColor);
			jpnlFinalDataconversion.add(jlblFinalDatavalues[nLoop]);
		}

		
		// The received binary string is split into 8-bit groups the same way as on the sender
		// side.
		String szFinalBinaryval = StuffingView.objStuffmodel.fngetBinaryoutput();
		String[] szFinalBinaryvallues = szFinalBinaryval.split("(?<=\\G.{8})");
				
		// For each character, the binary group is shown first, then the ASCII value, then the
		// recovered character, pausing after each; this is the sender loop in reverse.
		for(int nLoop = 0; nLoop < nDatalength; nLoop++ ){
			jlblFinalBinaryvalues[nLoop].setText(szFinalBinaryvallues[nLoop]);
			try {
					Thread.sleep(nSleepTime);
				} catch (InterruptedException e) {
						e.printStackTrace();
				}
					jlblFinalAsciivalues[nLoop].setText(StuffingView.objStuffmodel.fngetAsciiOutput()[nLoop]);
					try {
						Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
			jlblFinalDatavalues[nLoop].setText(StuffingView.objStuffmodel.fngetFinalMessage().substring(nLoop,nLoop+1));
				try {
						Thread.sleep(nSleepTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		}
		
		this.validate();
		
	
		
	}
		
	/**Function name : fnFinalMessage
	 * Process : Get the final Message process and animate the process in nPanelWidth
	 * @param : nothing
	 * @return : nothing
	 */
	
	public void fnFinalMessage(){
		
		// Adds an empty title strip and then the received-data panel at the bottom of the stack.
		// The panel shows szFinal, which stays an empty string unless fnFinalOutput has run.
		JPanel jpnlFinalMessageTitle = new JPanel();
		jpnlFinalMessageTitle.setPreferredSize(new Dimension(nPanelWidth, 30));
		jpnlFinalMessageTitle.setMinimumSize(new Dimension(nPanelWidth, 30));
		jpnlFinalMessageTitle.setMaximumSize(new Dimension(nPanelWidth, 30));
		jpnlFinalMessageTitle.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		this.add(jpnlFinalMessageTitle);
		this.validate();
		NCustomLabel jlblFinalTitle = new NCustomLabel("  ");
		jlblFinalTitle.setPreferredSize(new Dimension(250, 20));
		jlblFinalTitle.setBackground(Color.white);

		JPanel jpnlFinalUserData = new DisplayNodePanel(nPanelWidth, 250);
	    this.add(jpnlFinalUserData);

		this.validate();
		
		jlblUserdatatitle = new NCustomLabel("Received data");
		jlblUserdatatitle.setBackground(Color.white);
		jlblUserdatatitle.setFont(fnt);
		jlblUserdatatitle.setBounds(500, 70, 100, 20);
		jpnlFinalUserData.add(jlblUserdatatitle);
		this.validate();
		

		JLabel jlblFinalData = new JLabel();
		jlblFinalData.setBounds(500, 92, 100, 20);
		jlblFinalData.setBackground(StuffingView.objStuffmodel.DefaultBGColor);
		jlblFinalData.setForeground(Color.blue);
		jlblFinalData.setFont(fnt);
		jlblFinalData.setBorder(BorderFactory.createLineBorder(Color.black,1));
		jlblFinalData.setHorizontalAlignment(JLabel.CENTER);
		jlblFinalData.setVerticalAlignment(JLabel.CENTER);
		jlblFinalData.setText(szFinal);
		jpnlFinalUserData.add(jlblFinalData);

		this.validate();
	}
	
	
	/**Function name : fnsetAnimationObjnull
	* Process : Clear the shared Animation Panel instance 
	* @param : nothing
	* @return : nothing
	*/
	public void fnsetAnimationObjnull() {
		// Clearing the shared reference makes the next getInstance build a fresh panel, reading
		// its sizes and data length from the model again.
		if (objStuffAnimat != null) {
			objStuffAnimat = null;
		}
	}
	
	/**Function name : fnStartAnimation
	* Process : Start the Bit stuffing Animation  
	* @param : nothing
	* @return : nothing
	*/
	
	public void fnStartAnimation() {
		// Each call creates a new thread running run on this same panel. A call made while a run
		// is still active starts a second sequence that adds more sections to the panel.
		objThread  = new Thread(this);
		bThreadStatus = true;
		objThread.start();
	}
	
	/**Function name : fnStopAnimation
	* Process : Stop the Bit stuffing Animation  
	* @param : nothing
	* @return : nothing
	*/
	
	public void fnStopAnimation() {
		// Stops the thread only if fnStartAnimation started it and it has not been stopped yet,
		// then drops the reference so a second call does nothing. Any exception while stopping is
		// reported on standard error and not rethrown.
		try {
			if (objThread != null) {
				if (bThreadStatus == true) {
				bThreadStatus = false;
				objThread.stop();
				}
				 objThread = null;
			}
			
			
		} catch (Exception e) {
			System.err.println("Error in stopping the Thread");
		}
	}
	
	/**Function name : getInstance
	* Process : Returns the Animation Panel 
	* @param : nothing
	* @return : the shared Animation Panel
	*/

	public static BitStuffingAnimationPanel getInstance() {
		// Lazily creates the single shared panel, sized from the model's animation panel width and
		// height. Later calls return the same object, whatever the model then holds, until
		// fnsetAnimationObjnull clears it.
		if (objStuffAnimat == null)
			objStuffAnimat = new BitStuffingAnimationPanel(StuffingView.objStuffmodel.fngetAnimationPanelWidth(),
					StuffingView.objStuffmodel.fngetAnimationPanelHeight());
		return objStuffAnimat;
	}
}
