/*
 * Animates CDMA encoding and decoding on a Swing panel: a base-station button in the centre, a
 * left column of transmitter mobiles and a right column of receiver mobiles, with arc images
 * stepping between them. The constructor lays everything out from the panel size and the mobile
 * count held in the shared CDMAView model. run() reads the operation from that model and picks the
 * encode or decode loop. Each step adds one Point per mobile to alPoint, repaints, sleeps a second
 * and clears the list, while paintComponent draws the arc image at each point under the same lock.
 * When a run ends normally, mouse listeners are attached again so clicking a station opens a
 * ViewDataDialog, and the view's controls are re-enabled.
 */
package com.quanenor.netsim.programming.view.cdma;

import com.quanenor.netsim.programming.model.CDMAModel;
import com.quanenor.netsim.programming.tools.NCustomButtonImage;
import com.quanenor.netsim.programming.tools.NCustomLabel;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Displays the Animation of CDMA Define Protocol
 *
 */
public class AnimationPanel extends JPanel implements MouseListener,Runnable{
	
	//Declaration Part
	private static AnimationPanel objAnimation;
	/**
	 * The animation thread, made anew by each fnStartAnimation and set to null by fnStopAnimation.
	 */
	Thread thread = null;	
	
	/**
	 * Both start values are overwritten by the constructor before use.
	 */
	private int nMobileXpos = 20;
	private int nMobileYpos = 20;
	private int nTowerXpos = 0;
	private int nTowerYpos = 0;
	private int nTowerWidth = 50;
	private int nTowerHeight = 120;
	private int nMobileWidth = 45;
	private int nMobileHeight = 50;	
	private int nPanelWidth;
	private int nPanelHeight;
	private int nMobileXdistance = 50;
	private int nMobileYdistance = 80;
	private int nEncodeLabelWidth = 250;
	private int nDecodeLabelWidth = 200;
	private int nMobiles = 0;	
	private int nLabelHeight = 30;	
	/**
	 * Number of animation steps; both loops compute positions only for steps 0 to 4, so changing
	 * this needs matching cases there.
	 */
	private int nTotalArc = 5;
	/**
	 * Row i holds the transmitter at [i][0] in the left column and the receiver at [i][1] in the
	 * right column; sized to nMobiles in the constructor.
	 */
	private JButton []jbtnMobile[];
	private JLabel []jlblMobileNo[];
	private JButton jbtnTower;
	private JLabel []jlblEncode = new JLabel[4];
	private JLabel []jlblDecode = new JLabel[3];
	/**
	 * Arc positions for the current step, written by the animation thread and read by
	 * paintComponent; every access locks on this list.
	 */
	private ArrayList <Point> alPoint = new ArrayList<Point>();
	private Image imgArc;
	/**
	 * True while an animation runs; volatile because the animation thread and callers of
	 * fnStopAnimation both read and clear it, and each loop checks it once per step.
	 */
	private volatile boolean bThreadStatus = false;
	
	private String	 szEncode1 = "Performing Encode operation",
	 	 			 szEncode2 = "Generating Signals", 
			         szEncode3 = "Mobile Stations are transmitting signals",
			         szEncode4 = "Forming Interference Patten",
			         
					 szDecode1 = "Broadcasting Interference Pattern",
					 szDecode2 = "Performing Decode operation",
					 szDecode3 = "Getting original Data";
	
	private JLabel jlblTransmitter;
	private JLabel jlblReciever;
	private JLabel jlblTower;
	private int nLabelXpos;
	private int nLabelYpos;	
	private String szTransmitter = "Transmitter";
	private String szReceiver = "Receiver";
	private String szTower = "<html><center>Base<br>Station</center></html>";
	
	//Layout and event handling Part
	/**
	 * This constructor used to place the components
	 * @param int nWid, width of Animation Panel
	 * @param int nHt, height of Animation Panel
	 */
	public AnimationPanel(int nWid, int nHt){
		
		this.nPanelWidth = nWid;
		this.nPanelHeight = nHt;
		
		setBackground(CDMAModel.DefaultBGColor);
		setLayout(null);

		setBounds(0, 0, nPanelWidth, nPanelHeight);	
		// Centres the tower, e.g. a 600 px panel gives 300 - 25 = 275.
		this.nTowerXpos = (nPanelWidth/2) - (this.nTowerWidth/2);
		this.nTowerYpos = (nPanelHeight/2) - (this.nTowerHeight/2);
		
		// Publishes the tower position to the shared model.
		CDMAView.objCDMAmodel.fnsetTowerXpos(nTowerXpos);
		CDMAView.objCDMAmodel.fnsetTowerYpos(nTowerYpos);
				
		jbtnTower = new NCustomButtonImage(getClass().getResource("/Resources/CDMAtowers.jpg"));
		jbtnTower.setName("Interference Pattern");
		jbtnTower.setContentAreaFilled(false);
    	jbtnTower.setFocusable(false);
		jbtnTower.setBounds(nTowerXpos, nTowerYpos, this.nTowerWidth, this.nTowerHeight);	
		add(jbtnTower);
		
		jlblTower = new NCustomLabel(szTower);
		jlblTower.setBounds(nTowerXpos, nTowerYpos-40, 50, 40);
		jlblTower.setFont(new Font("Tahoma", Font.BOLD, 12));
		jlblTower.setHorizontalAlignment(SwingConstants.CENTER);
		jlblTower.setForeground(CDMAModel.LabelStationHeadingColor);
		add(jlblTower);
		
		this.nMobiles = CDMAView.objCDMAmodel.fngetMobileStations();
		// Centres the rows vertically, e.g. height 500 with 4 mobiles gives 250 - 2*80 + 20 = 110;
		// integer division makes 5 mobiles start at 110 too.
		this.nMobileYpos = nHt/2 - ((this.nMobiles/2)*nMobileYdistance) + 20;
		this.nMobileXpos = nMobileXdistance;
		this.nLabelXpos = nMobileXpos-15;
		int nTempYpos = 0;
		// The heading sits 50 px above the first row for fewer than 8 mobiles and 25 px above it
		// for 8 or more.
		if(nMobiles < 8){
			nTempYpos = nMobileYpos-50;
		}
		else{
			nTempYpos = nMobileYpos-25;
		}
		this.nLabelYpos = nTempYpos;		
		jlblTransmitter = new NCustomLabel(szTransmitter);
		jlblTransmitter.setBounds(nLabelXpos, nLabelYpos, 75, 20);
		jlblTransmitter.setFont(new Font("Tahoma", Font.BOLD, 12));
		jlblTransmitter.setForeground(CDMAModel.LabelStationHeadingColor);
		add(jlblTransmitter);
		
		// Lines up the receiver heading 5 px left of the right column.
		nLabelXpos = nPanelWidth - nMobileWidth - nMobileXdistance - 5;
		jlblReciever = new NCustomLabel(szReceiver);
		jlblReciever.setBounds(nLabelXpos, nLabelYpos, 60, 20);
		jlblReciever.setFont(new Font("Tahoma", Font.BOLD, 12));
		jlblReciever.setForeground(CDMAModel.LabelStationHeadingColor);		
		add(jlblReciever);
		
		jbtnMobile = new NCustomButtonImage[nMobiles][2];
		jlblMobileNo = new NCustomLabel[nMobiles][2];
		
		// For each row the inner loop places [i][0] at the left x and then moves x to the right
		// column for [i][1]; after the row, x is reset and y steps down by 80.
		for(int nLoop1=0;nLoop1<nMobiles;nLoop1++){
			for(int nLoop2=0;nLoop2<2;nLoop2++){			
				jbtnMobile[nLoop1][nLoop2] = new NCustomButtonImage(getClass().getResource("/Resources/GSM.png"));
				jbtnMobile[nLoop1][nLoop2].setContentAreaFilled(false);
		    	jbtnMobile[nLoop1][nLoop2].setFocusable(false);
		    	jbtnMobile[nLoop1][nLoop2].setVisible(false);
				jbtnMobile[nLoop1][nLoop2].setName("MobileStation "+(nLoop1+1));
				
				jbtnMobile[nLoop1][nLoop2].setBounds(nMobileXpos, nMobileYpos, this.nMobileWidth, this.nMobileHeight);
				
				// A 10 by 10 number centred on its button; it is added before the button, so it is
				// painted on top of it.
				jlblMobileNo[nLoop1][nLoop2] = new NCustomLabel(""+(nLoop1+1)); 
				jlblMobileNo[nLoop1][nLoop2].setBounds((nMobileXpos+(nMobileWidth/2))-5, (nMobileYpos+(nMobileHeight/2))-2, 10, 10);
				jlblMobileNo[nLoop1][nLoop2].setVisible(false);
				
				add(jlblMobileNo[nLoop1][nLoop2]);  
				add(jbtnMobile[nLoop1][nLoop2]); 
				
				nMobileXpos = nPanelWidth - nMobileWidth - nMobileXdistance;
			}
			nMobileXpos = nMobileXdistance;
			nMobileYpos = nMobileYpos + nMobileYdistance;
		}
		
		// Toolkit images load in the background; passing this as the observer to drawImage
		// repaints once the image is ready.
		imgArc = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Resources/CDMAsignal.png"));				
	}
	
	/**
	 * This function used for placing the label while clicking the run button.
	 * For Encode operation
	 */
	public void fnEncodeLabel() {		
		 
		// Stacks the labels 30 px apart, starting seven label heights above the bottom, e.g.
		// height 500 gives 290, 320, 350, 380.
		int nYstart = this.nPanelHeight - (this.nLabelHeight*7);		
		// Builds and adds fresh labels on every call and replaces the array entries.
		jlblEncode[0] = new NCustomLabel(this.szEncode1);
		jlblEncode[1] = new NCustomLabel(this.szEncode2); 
        jlblEncode[2] = new NCustomLabel(this.szEncode3);
        jlblEncode[3] = new NCustomLabel(this.szEncode4);
        
        for(int nLoop=0;nLoop<jlblEncode.length;nLoop++){
        	jlblEncode[nLoop].setBounds((this.nPanelWidth/3), nYstart, this.nEncodeLabelWidth, this.nLabelHeight);
        	jlblEncode[nLoop].setHorizontalAlignment(SwingConstants.CENTER);
        	jlblEncode[nLoop].setFont(new Font("Tahoma", Font.BOLD, 11));
        	jlblEncode[nLoop].setForeground(CDMAModel.LabelOperationPerfomingColor); 
        	jlblEncode[nLoop].setVisible(false);
        	add(jlblEncode[nLoop]);	
        	
        	
        	nYstart = nYstart + 30;
        }        
	}
	/**
	 * This function used for placing the label while clicking the run button.
	 * For decode operation
	 */
	public void fnDecodeLabel() {
		
		int nYstart = this.nPanelHeight - (this.nLabelHeight*7);		
		jlblDecode[0] = new NCustomLabel(this.szDecode1);
		jlblDecode[1] = new NCustomLabel(this.szDecode2); 
        jlblDecode[2] = new NCustomLabel(this.szDecode3);
        
        for(int nLoop=0;nLoop<jlblDecode.length;nLoop++){
        	jlblDecode[nLoop].setBounds((this.nPanelWidth/3), nYstart, this.nDecodeLabelWidth, this.nLabelHeight);
        	jlblDecode[nLoop].setFont(new Font("Tahoma", Font.BOLD, 11));
        	jlblDecode[nLoop].setHorizontalAlignment(SwingConstants.CENTER);
        	jlblDecode[nLoop].setForeground(CDMAModel.LabelOperationPerfomingColor); 
        	jlblDecode[nLoop].setVisible(false);
        	add(jlblDecode[nLoop]);	
        	
        	
        	nYstart = nYstart + 30;
        }
	}
	/**
	 * For Enabled or Disabled method for Encode Label
	 * @param bAlive
	 */
	public void fnLabelEncodeEnabled(boolean bAlive){
		
		// Needs fnEncodeLabel to have run first, or the entries are still null.
		for(int nLoop=0;nLoop<jlblEncode.length;nLoop++){		
        	jlblEncode[nLoop].setVisible(bAlive);
        }
	}
	/**
	 * For Enabled or Disabled method for decode Label
	 * @param bAlive
	 */
	public void fnLabelDecodeEnabled(boolean bAlive){
		
		for(int nLoop=0;nLoop<jlblDecode.length;nLoop++){		
        	jlblDecode[nLoop].setVisible(bAlive);
        }
	}
	
	//Thread Part
	/**
	 * For Starting the Thread
	 */
	public void fnStartAnimation(){		
		thread = new Thread(this);
		thread.start();		
	}
	/**
	 * For stop the thread
	 */
	public void fnStopAnimation(){
		
		try{
			if(thread != null){	
				if(bThreadStatus){
					bThreadStatus = false;
					// Encode and decode clear bThreadStatus before calling this, so at the end of
					// a run the thread is not stopped, only dropped. Only a call from outside
					// while the animation is running reaches interrupt().
					thread.interrupt();
				}
				// Dropping the reference lets the next fnStartAnimation make a fresh thread.
				thread = null;
			}
		}
		catch (Exception e) {
			System.err.println("Error in stopping the Thread");
		}
	}
	/**
	 * For MobileStations visible or un visible
	 * @param isStatus
	 */
	public void fnsetMobileVisibility(boolean isStatus){
		
		// Reveals one row per second on the calling thread; from run() that is the animation
		// thread. If the sleep is interrupted, the trace is printed and the remaining rows are
		// still revealed.
		for(int nLoop1=0;nLoop1<nMobiles;nLoop1++){
			for(int nLoop2=0;nLoop2<2;nLoop2++){		
				jbtnMobile[nLoop1][nLoop2].setVisible(isStatus);
				jlblMobileNo[nLoop1][nLoop2].setVisible(isStatus);
			}			
			
			try {				
				Thread.sleep(1000);
			}
			catch (InterruptedException e) {				
				e.printStackTrace();
			}			
		}
	}
	/**
	 * For MobileStations enabled or disabled
	 * @param isAlive
	 */
	public void fnsetMobileEnabled(boolean isAlive){			
		
		for(int nLoop1=0;nLoop1<nMobiles;nLoop1++){
			for(int nLoop2=0;nLoop2<2;nLoop2++){				
				jbtnMobile[nLoop1][nLoop2].setVisible(isAlive);
				jlblMobileNo[nLoop1][nLoop2].setVisible(isAlive);
			}
		}
	}
	
	@Override
	public void run() {
		
		// Set before the step loops, which run only while it is true; fnStopAnimation interrupts
		// only while it is true.
		bThreadStatus = true;		
		String szMode = CDMAView.objCDMAmodel.fngetOperation();
		
		// Any operation other than "Encode", in any case, runs decode. Encode hides all mobiles
		// and reveals them row by row, while decode shows them all at once.
		if(szMode.equalsIgnoreCase("Encode")){			
			fnsetMobileEnabled(false);
			fnsetMobileVisibility(true);
			fnRunEncodeAnimation();
		}
		else{
			fnsetMobileEnabled(true);
			fnRunDecodeAnimation();
		}
	}
	/**
	 * This function use for animating the mobile station, and generation of
	 * interference pattern
	 */
	public void fnRunEncodeAnimation() {
		
		//For Base station x and y position
		fnRemoveMouseListener();
		repaint();
		int X=0,Y=0,X1=0,X2=0,Y1=0,Y2=0;		
		// Encode arcs go from the right edge of each transmitter to the tower's left edge, a
		// quarter of the way down it.
		X2 = jbtnTower.getX();
		Y2 = jbtnTower.getY()+(this.nTowerHeight/4);		
		fnEncodeLabel();		
		
		for(int nLoop1=0;nLoop1<this.nTotalArc && bThreadStatus;nLoop1++){
			for(int nLoop2=0;nLoop2<nMobiles;nLoop2++){				
				X1 = jbtnMobile[nLoop2][0].getX() + this.nMobileWidth;
				Y1 = jbtnMobile[nLoop2][0].getY();	
				
				// Steps sit at 0, 1/4, 1/2 and 3/4 of the way, then 25 px short of the tower, e.g.
				// X1 95 and X2 275 give 95, 140, 185, 230, 250.
				if(nLoop1 == 0){
					X = X1;
					Y = Y1;
				}
				if(nLoop1 == 1){
					X = (X1 + (( X1+X2)/2))/2;
					Y = (Y1 + ((Y1+Y2)/2))/2;
				}
				if(nLoop1 == 2){
					X = (X1 + X2)/2;
					Y = (Y1 + Y2)/2;
				}
				if(nLoop1 == 3){
					X = (X2 + (( X1+X2)/2))/2;
					Y = (Y2 + ((Y1+Y2)/2))/2;
				}
				if(nLoop1 == 4){
					X = X2-25;
					Y = Y2;
				}
				synchronized(alPoint){ alPoint.add(new Point(X, Y)); }
			}
			repaint();
			// There are only four encode labels, so steps 0 to 3 each reveal one and they stay
			// shown; step 4 reveals none.
			if(nLoop1 < (nTotalArc-1)){
				jlblEncode[nLoop1].setVisible(true);
			}
			// An interrupt from fnStopAnimation usually lands here; bThreadStatus is already
			// false, so the loop ends after this step.
			try {				
				Thread.sleep(1000);
			}
			catch (InterruptedException e){				
				e.printStackTrace();
			}
			// Clearing after the sleep means each repaint shows only the current step's arcs.
			fnRemoveStoredInputs();
		}			
		// Stopped from outside, so the view controls and the listeners are left as they are.
		if(!bThreadStatus){
			return;
		}
		repaint();
		bThreadStatus = false;
		
		CDMAView.getInstance().fnRunButtonEnabled();
		CDMAView.getInstance().fnOperation(true);
		CDMAView.getInstance().fnOutputDescriptionEnabled(true);
		// After encode only the transmitter column (index 0) and the tower are clickable.
		fnAddMouseListener(0);
		fnLabelEncodeEnabled(false);
		fnStopAnimation();
	}
	/**
	 * Animation for decode operation
	 */
	public void fnRunDecodeAnimation() {

		fnRemoveMouseListener();
		repaint();		
		
		//For Base station x and y position
		int X=0,Y=0,X1=0,X2=0,Y1=0,Y2=0;		
		// Decode arcs go from the tower's right edge to half a mobile width left of each receiver,
		// and the last step lands exactly there.
		X1 = jbtnTower.getX() + this.nTowerWidth;
		Y1 = jbtnTower.getY()+ (this.nTowerHeight/4);
		fnDecodeLabel();		

		for(int nLoop1=0;nLoop1<this.nTotalArc && bThreadStatus;nLoop1++){
			for(int nLoop2=0;nLoop2<nMobiles;nLoop2++){
				X2 = jbtnMobile[nLoop2][1].getX() - (this.nMobileWidth/2);
				Y2 = jbtnMobile[nLoop2][1].getY();	
				
				if(nLoop1 == 0){
					X = X1;
					Y = Y1;
				}
				if(nLoop1 == 1){
					X = (X1 + (( X1+X2)/2))/2;
					Y = (Y1 + ((Y1+Y2)/2))/2;
				}
				if(nLoop1 == 2){
					X = (X1 + X2)/2;
					Y = (Y1 + Y2)/2;
				}
				if(nLoop1 == 3){
					X = (X2 + (( X1+X2)/2))/2;
					Y = (Y2 + ((Y1+Y2)/2))/2;
				}
				if(nLoop1 == 4){
					X = X2;
					Y = Y2;
				}
				synchronized(alPoint){ alPoint.add(new Point(X, Y)); }
			}
			repaint();
			// Three decode labels, so only steps 0 to 2 reveal one.
			if(nLoop1 < (this.nTotalArc-2)){
				jlblDecode[nLoop1].setVisible(true);
			}
			try {				
				Thread.sleep(1000);
			}
			catch (InterruptedException e){				
				e.printStackTrace();
			}
			fnRemoveStoredInputs();
		}		
		if(!bThreadStatus){
			return;
		}
		repaint();
		
		bThreadStatus = false;		
		// After decode the receiver column (index 1) and the tower are clickable.
		fnAddMouseListener(1);
		CDMAView.getInstance().fnRunButtonEnabled();
		CDMAView.getInstance().fnOutputDescriptionEnabled(true);
		fnLabelDecodeEnabled(false);
		fnStopAnimation();
	}	
	/**
	 * Animation area refers to clear the java.awt.Point to paint the component 
	 */
	public void fnRemoveStoredInputs() {		
		
		// Removing index 0 size times empties the list; holding the lock keeps paintComponent from
		// seeing it half cleared.
		synchronized(alPoint){
			int nTem = alPoint.size();
			for(int nLoop=0;nLoop<nTem;nLoop++){
				alPoint.remove(0);
			}
		}
	}
	/**
	 * For Adding mouse listener to all the component
	 * @param nPos, for getting the operation, if 0 means encode, 1 means decode
	 */
	public void fnAddMouseListener(int nPos){
		
		// nPos picks the column that receives this panel as listener.
		for(int nLoop=0;nLoop<nMobiles;nLoop++){
			jbtnMobile[nLoop][nPos].addMouseListener(this);
		}
		jbtnTower.addMouseListener(this);
	}
	/**
	 * For Removing mouse listener to all the component
	 */
	public void fnRemoveMouseListener(){
		
		// Run at the start of each animation so clicks on any station or the tower do nothing
		// while it plays.
		for(int nLoop1=0;nLoop1<nMobiles;nLoop1++){
			for(int nLoop2=0;nLoop2<2;nLoop2++){					
				jbtnMobile[nLoop1][nLoop2].removeMouseListener(this);
			}
		}
		jbtnTower.removeMouseListener(this);
	}
	/**
	 * for painting Arc from base station to mobile station and vise verse
	 */
	@Override
	public void paintComponent(Graphics g){
		
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;		
		
		// Painting runs on the Swing event thread while the animation thread adds and clears
		// points, so the list is read under its lock.
		synchronized(alPoint){
		for(int nLoop=0;nLoop<alPoint.size();nLoop++){
			Point pTemp = alPoint.get(nLoop);
			g2.drawImage(this.imgArc, pTemp.x ,pTemp.y, this);				
		}
		}
	}
	/**
	 * Mouseclicked method for view data
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		
		// Only JButtons are given this listener, so the cast holds.
		JButton jbtn = (JButton)e.getSource();
				
		int nPos = 0;		
		// Names are "MobileStation N" for mobiles and "Interference Pattern" for the tower; for
		// the tower the suffix is never parsed and nPos stays 0.
		String szTitle = jbtn.getName().trim();		
	    // Station number follows the last space in the name
	    String szPos = szTitle.substring(szTitle.lastIndexOf(' ') + 1);
	    CDMAView.objCDMAmodel.fnsetDialogTitle(szTitle);
	    
		if(szTitle.startsWith("Mobile")){			
			// E.g. "MobileStation 3" gives 3, the 1-based row.
			nPos = Integer.parseInt(szPos);
			CDMAView.objCDMAmodel.fnsetMobilePosition(nPos);
		}
		ViewDataDialog objViewData = new ViewDataDialog(szTitle, nPos);		
		objViewData.setAlwaysOnTop(true);
		objViewData.setVisible(true);		
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {			
	}	
	/**
	 * nulling the object
	 */
	public void fnsetjpnlOutputObjnull(){
		
		// Clearing the singleton makes the next getInstance build a new panel from the model's
		// current sizes and mobile count.
		if(objAnimation != null){
			objAnimation = null;
		}
	}
	/**
	 * Getting instance of the object, Singleton Pattern
	 * @return
	 */
	public static AnimationPanel getInstance() {
		
		// Creates the panel lazily on first request with the size stored in the model.
		if(objAnimation == null){
			objAnimation = new AnimationPanel(CDMAView.objCDMAmodel.fngetAnimationPanelWidth(),CDMAView.objCDMAmodel.fngetAnimationPanelHeight());			
		}		
		return objAnimation;		
	}
}
