/*
 * A Swing panel with absolute positioning that shows sites as icon labels in a left column and
 * concentrators in a right column, and draws lines between them. makeSites and makeConcentrators
 * place labels from the panel's current width and height, so they must run after layout and before
 * makeConnections or drawLines, which read those label positions. makeConnections builds the full
 * site-to-concentrator mesh, painted blue while mode is false. drawLines animates one site's
 * candidate links straight onto the screen and records the chosen link, which is painted red while
 * mode is true.
 */
package com.quanenor.netsim.programming;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.StringTokenizer;

class AssignmentDesign extends javax.swing.JPanel {

    /**
     * Supplies the site and concentrator counts; the make methods call it outside any try, so it
     * must be set before they run.
     */
    private AssignmentData OAssignData ;
    private javax.swing.JLabel[]     jLblSites ;
    private  javax.swing.JLabel[]     jLblConcentrators ;
    private ArrayList<Line2D.Double> OLineList = new ArrayList();
    /**
     * Chosen links recorded by drawLines; makeConnections never resets this list, so chosen links
     * accumulate until clear.
     */
    private ArrayList<Line2D.Double> OLineListAnimate = new ArrayList();
    private javax.swing.JLabel jLblCaptionSites ;
    private javax.swing.JLabel jLblCaptionCons ;
    /**
     * isMode picks which list paintComponent draws; isStop, set through stopAnimation, ends the
     * drawLines loop before the next concentrator.
     */
    private boolean isMode,isStop ;

   /**
    * Removes every child label and empties both line lists, returning to mesh mode; the label
    * arrays still hold the removed labels until the next make call.
    */
   public void clear(){
       this.removeAll();
       isMode = false ;
       OLineList = null ;
       OLineListAnimate = null ;
       OLineList = new  ArrayList();
       OLineListAnimate = new ArrayList();
       setMode(false);
       repaint();
   }

    /**
     * With a null layout, labels appear only where the make methods place them with setBounds.
     */
    public AssignmentDesign() {
        this.setLayout(null);
        this.setBackground(Color.WHITE);
    }
    public AssignmentDesign( AssignmentData OAssignData ) {
        this();
        this.OAssignData = OAssignData ;
}

    public void setAssignmentsData( AssignmentData OAssignData ){
        this.OAssignData = OAssignData ;
    }

    public AssignmentData getAssignmentsData(  ){
         return OAssignData  ;
    }
    public void setMode( boolean isMode ){
             this.isMode = isMode ;
    }
    public boolean getMode(   ){
         return this.isMode   ;
    }
public void stopAnimation(boolean isStop){
    this.isStop =isStop ;
}
    /**
     * Rows are spaced height/(sites+1) apart at x = width/5; for example, height 600 with 5 sites
     * gives a step of 100, labels at y = 100 to 500, and a caption 30 px above the first.
     */
    public void makeSites(){
        int nX = getWidth()/5 ;
        int nY = getHeight()/(this.OAssignData.getSites()+1);
        // On the first call jLblSites is null, so the loop throws and the empty catch swallows it;
        // later calls remove the old labels so rebuilds don't stack.
        try{
           for(int nI= 0; nI<jLblSites.length; nI++)
               this.remove(jLblSites[nI]);
            this.remove(this.jLblCaptionSites) ;
        }
        catch(Exception e){

        }
        jLblSites = null ;
        jLblSites = new javax.swing.JLabel[this.OAssignData.getSites()] ;
        jLblCaptionSites = new javax.swing.JLabel("<html><B>Sites</b></html>") ;
        jLblCaptionSites.setBounds(nX,nY-30,60,20);
        this.add(jLblCaptionSites);
        for( int nI = 0 ; nI< this.OAssignData.getSites();nI++){
            jLblSites[nI] = new javax.swing.JLabel("" + (nI+1));
            jLblSites[nI].setBackground(new java.awt.Color(255, 255, 255));
            jLblSites[nI].setIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/pc1.gif")));           
            jLblSites[nI].setIconTextGap(0);
            jLblSites[nI].setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
            jLblSites[nI].setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
            jLblSites[nI].setVisible(true);
            jLblSites[nI].setBounds(nX,nY,40,60);
            this.add(jLblSites[nI]);
            nY = nY + (getHeight()/(this.OAssignData.getSites()+1));
        }
        this.repaint();
    }

 /**
  * Same layout as makeSites but at x = w/4 + w/2 in integer division; for example, width 800 gives
  * 200 + 400 = 600. Labels here are 90x65.
  */
 public void makeConcentrators( ){
        int nX = getWidth()/4  + getWidth()/2;
        int nY = getHeight()/(this.OAssignData.getConcentrators()+1);
        try{
           for(int nI= 0; nI<jLblConcentrators.length; nI++)
               remove(jLblConcentrators[nI]);
            remove(this.jLblCaptionCons);
        }
        catch(Exception e){

        }
       jLblConcentrators = null ;
        jLblConcentrators = new javax.swing.JLabel[this.OAssignData.getConcentrators()] ;
          jLblCaptionCons = new javax.swing.JLabel("<html><b>Concentrators</b></html>") ;
        jLblCaptionCons.setBounds(nX,nY-30,90,20);
        this.add(jLblCaptionCons);
        for(int nI=0 ; nI< this.OAssignData.getConcentrators() ; nI++){
         jLblConcentrators[nI] = new javax.swing.JLabel(""+ (nI+1));
        jLblConcentrators[nI].setBackground(new java.awt.Color(255, 255, 255));
        jLblConcentrators[nI].setIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/concentrator.gif")));        
        jLblConcentrators[nI].setIconTextGap(0);
        jLblConcentrators[nI].setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jLblConcentrators[nI].setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jLblConcentrators[nI].setBounds(nX,nY,90,65);
        jLblConcentrators[nI].setVisible(true);
        this.add(jLblConcentrators[nI]);
        nY = nY + (getHeight()/(this.OAssignData.getConcentrators()+1));
        }
        this.repaint();
   }

 /**
  * Builds sites × concentrators lines (3 × 2 gives 6), each from 4 px inside a site label's right
  * edge at its middle to a concentrator label's left edge at its middle.
  */
 public void makeConnections( ) {
     try{
        // With zero sites or concentrators, the previous list is kept unchanged.
        if(this.OAssignData.getSites() > 0 && this.OAssignData.getConcentrators() > 0){
            OLineList = null ;
            OLineList = new ArrayList() ;
            for(int nI=0 ; nI< this.OAssignData.getSites() ; nI++){
              for(int nJ=0 ; nJ< this.OAssignData.getConcentrators() ; nJ++){
                   Line2D.Double   OLine = new Line2D.Double();
                 OLine.x1 =  jLblSites[nI].getX()+jLblSites[nI].getWidth() -4 ;
                 OLine.y1 =  jLblSites[nI].getY()+jLblSites[nI].getHeight()/2 ;
                 OLine.x2 =  jLblConcentrators[nJ].getX() ;
                 OLine.y2 =  jLblConcentrators[nJ].getY()+jLblConcentrators[nJ].getHeight()/2  ;
                 OLineList.add(OLine);
                }
            }
        }
     }
     catch(Exception e){
       // An exception here leaves the new list only partly filled.
       System.err.println("Exception e : " + e);
     }
     this.repaint();
 }

/**
 * The first token is the 1-based source site, converted to an index; the last token wins as the
 * destination and stays 1-based. For "2>3", nSrc = 1 and nDes = 3. With a single token, nDes stays
 * 0 and no link is recorded. Empty or non-numeric input throws out of the method.
 */
public void drawLines(String szData) throws Exception {

        int nSrc =0 , nDes =0 ;

      StringTokenizer OToken = new StringTokenizer(szData, ">");
    nSrc = Integer.parseInt(OToken.nextToken()) - 1;
    while (OToken.hasMoreTokens()) {
            nDes = Integer.parseInt(OToken.nextToken());
        }

        // Draws directly through getGraphics, so strokes show at once but vanish on the next
        // repaint unless stored in OLineListAnimate.
        Graphics2D g2d = (Graphics2D) this.getGraphics();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setStroke(new BasicStroke(1.5f));
  
    try {
    // The & operator is a non-short-circuit AND, so isStop is read before every concentrator.
    for (int  nI= 0; nI < jLblConcentrators.length &! isStop; nI++) {
           Line2D.Double    OLine = new Line2D.Double();
                 OLine.x1 =  jLblSites[nSrc].getX()+jLblSites[nSrc].getWidth() -4 ;
                 OLine.y1 =  jLblSites[nSrc].getY()+jLblSites[nSrc].getHeight()/2 ;
                 OLine.x2 =  jLblConcentrators[nI].getX() ;
                 OLine.y2 =  jLblConcentrators[nI].getY()+jLblConcentrators[nI].getHeight()/2  ;
            g2d.setColor(Color.RED);
            g2d.drawLine((int) OLine.x1, (int) OLine.y1, (int) OLine.x2, (int) OLine.y2);
            // Each candidate stays red for one second; losing candidates are then overdrawn blue,
            // and the winner stays red and is recorded.
            Thread.sleep(1000);
           if(nDes != nI+1){
            g2d.setColor(Color.BLUE);
             g2d.drawLine((int) OLine.x1, (int) OLine.y1, (int) OLine.x2, (int) OLine.y2);
             Thread.sleep(100);
            }
           else
           this.OLineListAnimate.add(OLine) ;

        }
    } finally {
        // The finally block releases the graphics context even if a sleep is interrupted.
        g2d.dispose();
    }
    }
 
public void paintComponent(Graphics g)
{
       super.paintComponent(g);
       Graphics2D g2d = (Graphics2D) g ;
       g2d.setColor(Color.BLUE);
       g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
     g2d.setStroke(new BasicStroke(1.5f));
      Line2D.Double line2D ;
   // Mesh mode paints the full blue mesh; the other mode paints only the recorded chosen links in
   // red.
   if(isMode ==false){
    for(int nI=0 ;nI < OLineList.size(); nI++){
       line2D =OLineList.get(nI) ;
       g2d.drawLine((int) line2D.x1 ,(int)  line2D.y1 ,(int) line2D.x2 ,(int) line2D.y2);
    }

   }
   else{
       g2d.setColor(Color.RED);
    for(int nI=0 ;nI < OLineListAnimate.size(); nI++){
        line2D =OLineListAnimate.get(nI) ;
       g2d.drawLine((int)line2D.x1, (int)line2D.y1, (int)line2D.x2, (int)line2D.y2);

    }
   }
 }
 
}
