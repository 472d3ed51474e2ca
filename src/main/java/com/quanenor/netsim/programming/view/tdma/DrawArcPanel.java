/*
 * Animates a TDMA cycle: a row of numbered mobile icons, one per time slot, sits below a tower
 * button, and an arc image travels in seven steps from each mobile in turn up to the tower. The
 * constructor reads slot count, guard interval and sleep time from the model and lays out the
 * icons. run, executed on arcThread, moves the arc, repaints and pauses through the two animation
 * methods, calling the model's fnUpdateValues along the way. getInstance keeps one shared panel
 * until fnsetDrawingArcObjnull drops it.
 */
package com.quanenor.netsim.programming.view.tdma;

import com.quanenor.netsim.programming.model.TDMAModel;
import com.quanenor.netsim.programming.tools.NCustomButtonImage;
import com.quanenor.netsim.programming.tools.NCustomIcon;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Puts the respective TDMA users in the correct position
 * based on the User settings. Animates the TDMA user whose
 * time slot it is to transmit.
 */

public class DrawArcPanel extends JPanel implements Runnable 
{

    private JButton jbtnTower;
    private NCustomIcon customIconMobile[];
    private int nArcCurrentPos, nArcStartPos,nTimeSlots;
    private int nArcXpos,nArcYpos;
    private int nMobileXpos,nMobileYpos;
    private int nTowerXpos,nTowerYpos;
    final int nTotalArc = 7;
    private int nSleep,nArcSleep,nGISleep;
    private float nGI;
    private int nArcYtempPos;
    private int nRepeat = 5,nMobileWidth,nMobWidPos=91,nArcYtempPercent=90,nTowerWidth=60,nTowerHeight=70,nMaxMobiles=10;
    private int nXposPercent=55,nTowerYposPercent=96,nMobileYposPercent=35;
    /**
     * The thread wraps this panel and can be started only once, so a second run needs a fresh
     * instance obtained after fnsetDrawingArcObjnull.
     */
    public Thread arcThread = new Thread(this);
    private Image imgArc;
    private ImageIcon imgiconMobile;
    private static DrawArcPanel objDrawingArc;

    public DrawArcPanel(int nparaWidth, int nparaHeight)
    {

        setPreferredSize(new Dimension(nparaWidth, nparaHeight));
        nMobileWidth = nparaWidth - ((nparaWidth * nMobWidPos)/100);
        this.setBackground(TDMAModel.DefaultBGcolor);
        this.setLayout(null);
        nTowerXpos = nparaWidth - ((nparaWidth * nXposPercent)/100);
        nTowerYpos = nparaHeight - ((nparaHeight * nTowerYposPercent)/100);

        nTimeSlots = TDMAView.objTDMAModel.fngetTimeSlot();
        jbtnTower = new NCustomButtonImage(this.getClass().getResource( "/Resources/TowerRP.png" ), new Dimension( nTowerWidth, nTowerHeight ));
        jbtnTower.setBounds( nTowerXpos, nTowerYpos, nTowerWidth, nTowerHeight);
        jbtnTower.setFocusable( false );
        add(jbtnTower);

        customIconMobile=new NCustomIcon[nTimeSlots];
        int nTempMobilePos;

        // Positions are percentages of the panel: slot spacing is 9% of the width and the tower
        // sits at 45%. The first mobile is shifted left by nTempMobilePos spacings so the row
        // spans the tower; for width 600 the spacing is 54 and the tower x 270, so 4 slots (shift
        // 1) put mobiles at 216, 270, 324, 378 and 5 slots (shift 2) start at 162.
        if(nTimeSlots%2 == 0)
        {
            nTempMobilePos = (nTimeSlots/2)-1;
        }
        else
        {
            nTempMobilePos = (nTimeSlots/2);
        }

        nArcStartPos = (nTempMobilePos) * nMaxMobiles;
        nMobileXpos = (nparaWidth - ((nparaWidth * nXposPercent)/100)) - (nMobileWidth * nTempMobilePos);
        nMobileYpos = nparaHeight - ((nparaHeight * nMobileYposPercent)/100);
        nArcYtempPos = nparaHeight - ((nparaHeight * nArcYtempPercent)/100);
        imgiconMobile = new ImageIcon(this.getClass().getResource( "/Resources/GSM.png" ));

        for(int nLoop=0;nLoop<nTimeSlots;nLoop++)
        {
            customIconMobile[nLoop] = new NCustomIcon(imgiconMobile,(nLoop+1)+"",1,3);
            customIconMobile[nLoop].fnSetDisplayNameSize(12,8);
            customIconMobile[nLoop].setBounds(nMobileXpos,nMobileYpos,imgiconMobile.getIconWidth(),imgiconMobile.getIconHeight());
            add(customIconMobile[nLoop]);
            nMobileXpos +=nMobileWidth;
        }

        imgArc = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/Resources/TdmaArc.png"));
        nArcCurrentPos = nArcStartPos;

        nArcXpos = customIconMobile[0].getX();
        nArcYpos = customIconMobile[0].getY();
        nGI = TDMAModel.getInstance().fngetGuardInterval();
        nSleep =  TDMAModel.getInstance().fngetSleepTime();
        TDMAView.objTDMAModel.fnsetRepeat(nRepeat);
        // The two pauses split one slot's time: with nSleep 1000, each arc step sleeps 100 and
        // each guard step (1000 - 500) / 2 = 250, so run's five user steps plus two guard steps
        // total 1000.
        nArcSleep = nSleep/10;  //Useragent
        nGISleep = (nSleep-(nArcSleep*5))/2;    //GI
    }

    /**
     * Lazily builds the shared panel from the model's panel size; later calls return the same
     * object until fnsetDrawingArcObjnull clears it.
     */
    public static DrawArcPanel getInstance(){

        if (objDrawingArc == null){
            objDrawingArc = new DrawArcPanel(TDMAView.objTDMAModel.fngetMobileTowerPanelWidth(),TDMAView.objTDMAModel.fngetMobileTowerPanelHeight());

        }
        return objDrawingArc;
    }

    public void fnRunUserAnimation()
    {
        try
        {
            repaint();
            Thread.sleep(nArcSleep);
        }
        catch(InterruptedException e)
        {
            // An interrupt only cuts this pause short; the caller's animation loop keeps going.
            System.err.println("Interrrupted while sleeping for the arc animation");
        }
    }

    public void fnRunGIAnimation()
    {
        try
        {
            repaint();
            TDMAModel.getInstance().fnUpdateValues();
            Thread.sleep(nGISleep);
        }
        catch(InterruptedException e)
        {
            System.err.println("Interrupted while sleeping for the Guard interval Animation");
        }
    }

    @Override
    public void run(){

        try
        {
            TDMAView.objTDMAModel.isThreadStatus  =  true;

            for (int nLoop1 = 0;nLoop1<nRepeat;nLoop1++)
            {
                nArcCurrentPos = nArcStartPos;
                for (int nLoop2 = 0;nLoop2<nTimeSlots;nLoop2++)
                {
                    nArcXpos = customIconMobile[nLoop2].getX();
                    nArcYpos = (customIconMobile[nLoop2].getY())-nArcYtempPos;
                    // Each step covers one sixth of the way from a point 10% of the panel height
                    // above the icon to a target a quarter of the way down the tower; integer
                    // division can leave a remainder, which the snap at step 5 removes.
                    int nTempX = (nTowerXpos - nArcXpos)/6;
                    int nTempY = (nArcYpos - (nTowerYpos + nTowerHeight/4))/6;

                    for(int nLoop3=0;nLoop3<nTotalArc;nLoop3++)
                    {
                        // Per slot, with a guard interval, steps 0 and 6 are guard pauses and
                        // fnUpdateValues runs at steps 0, 1 and 6; without one, all seven are user
                        // pauses and fnUpdateValues runs once, at step 0.
                        if(nGI != 0)
                        {
                            if(nLoop3==0 || nLoop3 ==6)
                            {
                                fnRunGIAnimation();
                            }
                            else if(nLoop3 == 1)
                            {
                                TDMAModel.getInstance().fnUpdateValues();
                                fnRunUserAnimation();
                            }
                            else
                            {
                                fnRunUserAnimation();
                            }
                        }
                        else
                        {
                            if(nLoop3==0){
                                TDMAModel.getInstance().fnUpdateValues();
                            }
                            fnRunUserAnimation();
                        }

                        // Position advances after the repaint request, so step 0 shows the arc at
                        // the mobile and step 6 at the tower.
                        nArcXpos = nArcXpos + nTempX;
                        nArcYpos = nArcYpos - nTempY;

                        if(nLoop3 == 5)
                        {
                            nArcXpos = nTowerXpos;
                            nArcYpos =  nTowerYpos + nTowerHeight/4;
                        }
                    }
                    nArcCurrentPos -= nMaxMobiles;
                }
            }

            // After the last repetition the arc rests on the tower and the methodology button is
            // enabled again.
            nArcXpos = nTowerXpos;
            nArcYpos =  nTowerYpos + nTowerHeight/4;
            TDMAView.jbtnMethodology.setEnabled(true);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        g.drawImage(imgArc,nArcXpos,nArcYpos,this);
    }

    public void fnsetDrawingArcObjnull(){
        try{
            objDrawingArc = null;
        }
        catch(Exception e){
             System.err.println("Unable to set the Drawing Arc object to null");
        }
    }
}
