/*
 * Draws a bandwidth-versus-time chart for TDMA: labelled axes with ticks from 0 to 1000 and, along
 * the time axis, one group of three opaque labels per time slot (leading guard, user channel CHn,
 * trailing guard) whose height reflects the model's bandwidth. The constructor derives all sizes
 * from the panel dimensions and the model, then calls fnDrawBar once to create the labels. Each
 * fnUpdateBar call moves the highlight one cell forward, restoring the previous cell's default
 * colour and wrapping after the last slot. getInstance keeps one shared panel until
 * fnsetDrawingBarObjnull drops it.
 */
package com.quanenor.netsim.programming.view.tdma;

import com.quanenor.netsim.programming.model.TDMAModel;
import com.quanenor.netsim.programming.tools.NCustomLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Draws the axis of the bars. Also draws the bars
 * responsible for transmitting the bandwidth and
 * depending on the transmission animates the bars also.
 */

public class DrawBarPanel extends JPanel
{
    private int nBarXpos,nBarYpos,nBarGuardWidth,nBarUserWidth,nBarHeight;
    private int nXaxisStart,nYaxisStart;
    private int nAxisWidPercent=8,nAxisHtPercent=15,nTotalBarWidPercent=12,nXaxisStartPercent=93,nYaxisStartPercent=93;
    /**
     * nTemp1 and nTemp2 are the slot and cell that the next fnUpdateBar call will highlight; they
     * persist between calls.
     */
    private int nBarXposPercent=92,nTemp1=0,nTemp2=0;
    private int nAxisWidth,nAxisHeight,nXaxisEnd,nYaxisEnd,nSlotLength,nTotalBarWidth;
    private JLabel jlblMobile[][];
    private int nTimeSlot,nBandwidth;
    private float nGI;
    private int nMaxband=1000,nMinBand=100,nTemp,nTempVal, nTempHt=0;
    private static DrawBarPanel objDrawingAxis;

    public DrawBarPanel(int nparaWidth, int nparaHeight)
    {
        this.setLayout(null);
        this.setBackground(TDMAModel.DefaultBGcolor);
        this.setOpaque(true);
        this.setPreferredSize(new Dimension(nparaWidth, nparaHeight));

        nAxisWidth = nparaWidth - ((nparaWidth * nAxisWidPercent)/100);
        nAxisHeight = nparaHeight - ((nparaHeight * nAxisHtPercent)/100);
        nTotalBarWidth = nparaWidth - ((nparaWidth * nTotalBarWidPercent)/100);
        nXaxisStart = nparaWidth - ((nparaWidth * nXaxisStartPercent)/100);
        nYaxisStart = nparaHeight - ((nparaHeight * nYaxisStartPercent)/100);
        nBarXpos = nparaWidth - ((nparaWidth * nBarXposPercent)/100);

        nTimeSlot = TDMAView.objTDMAModel.fngetTimeSlot();//Total number of time division
        nBandwidth = TDMAView.objTDMAModel.fngetBandwidth();
        nGI = TDMAView.objTDMAModel.fngetGuardInterval();

        // With a guard interval each slot splits into a user cell of two thirds and two equal
        // guards; for a bar width of 528 and 4 slots, a slot is 132, the user cell 88 and each
        // guard 22. Without one the guards get width 0 and the user cell takes the whole slot.
        if(nGI != 0)
        {
            nSlotLength = nTotalBarWidth/nTimeSlot;
            nBarUserWidth = (nSlotLength*2)/3 ;
            nBarGuardWidth = (nSlotLength-nBarUserWidth)/2;
        }
        else
        {
            nSlotLength = nTotalBarWidth/nTimeSlot;
            nBarUserWidth = nSlotLength;
            nBarGuardWidth = 0;
        }

        nXaxisEnd = nXaxisStart + nAxisWidth;
        nYaxisEnd = nYaxisStart + nAxisHeight;
        jlblMobile = new JLabel[nTimeSlot][3];
        // nTempHt is the pixel height of one 100-unit tick step, shared with the tick labels in
        // paintComponent.
        nTempHt = (nAxisHeight-25)/ 10;
        int nTempValue= nBandwidth/100;
        // This local nTemp2 is separate from the field of the same name used by fnUpdateBar.
        int nTemp2=nBandwidth%100;
        int nTemp3=0;
        // The remainder below 100 adds part of a step: 0 adds a quarter, 25 to 49 a half, 50 to 74
        // three quarters, 75 and up a full step, and 1 to 24 nothing. For bandwidth 450 and
        // nTempHt 20, the top sits 4 * 20 + 15 = 95 pixels above the x-axis.
        if(nTemp2 == 0){
            nTemp3 = nTempHt/4;
        }
        else if(nTemp2 >= 25 && nTemp2 < 50){
            nTemp3 = nTempHt/2;
        }
        else if(nTemp2 >= 50 && nTemp2 < 75){
            nTemp3 = (nTempHt*3)/4;
        }
        else if(nTemp2 >= 75){
            nTemp3 = nTempHt;
        }
        nBarYpos = nYaxisEnd - (nTempHt*nTempValue)-nTemp3;
        // Height runs from the bar top down to nYaxisEnd, so every bar stands on the x-axis.
        nBarHeight = (nYaxisStart + nAxisHeight) - nBarYpos;
        fnDrawBar();

    }

    public static DrawBarPanel getInstance(){

        if(objDrawingAxis == null){
            objDrawingAxis = new DrawBarPanel(TDMAView.objTDMAModel.fngetdrawingBarWidth(),TDMAView.objTDMAModel.fngetdrawingBarHeight());
        }
        return objDrawingAxis;
    }

    public void fnUpdateBar()
    {
        // With a guard interval a slot takes three calls: cell 0 lights the leading guard and
        // restores the previous slot's trailing guard, cell 1 restores it and lights the user
        // cell, and cell 2 restores that and lights the trailing guard. When nTemp2 reaches 3 the
        // slot advances; past the last slot its trailing guard is restored and nTemp1 returns to
        // 0, which has no previous slot to restore.
        if(nGI != 0)
        {
            if(nTemp2 == 3)
            {
                nTemp1++;
                nTemp2 = 0;

                if(nTemp1 == nTimeSlot)
                {
                    jlblMobile[nTemp1-1][nTemp2+2].setBackground(TDMAModel.BarDefaultcolor);
                    nTemp1 = 0;
                }
            }

            if(nTemp2 %3 == 0)
            {
                this.setOpaque(true);
                if(nTemp1 != 0)
                    jlblMobile[nTemp1-1][nTemp2+2].setBackground(TDMAModel.BarDefaultcolor);
                jlblMobile[nTemp1][nTemp2].setBackground(TDMAModel.BarGIcolor);

            }
            else if(nTemp2 % 3 == 1)
            {
                this.setOpaque(true);
                jlblMobile[nTemp1][nTemp2-1].setBackground(TDMAModel.BarDefaultcolor);
                jlblMobile[nTemp1][nTemp2].setBackground(TDMAModel.BarUsercolor);

            }
            else if(nTemp2 %3 == 2)
            {
                this.setOpaque(true);
                jlblMobile[nTemp1][nTemp2-1].setBackground(TDMAModel.BarDefaultcolor);
                jlblMobile[nTemp1][nTemp2].setBackground(TDMAModel.BarGIcolor);

            }
            nTemp2 ++;
        }
        else
        {
            // Without a guard interval each call lights one user cell and restores the one before;
            // nTemp1 equal to the slot count means the last slot was lit, so it is cleared and the
            // cycle restarts at slot 0.
            if(nTemp1 == nTimeSlot)
            {
                jlblMobile[nTemp1-1][1].setBackground(TDMAModel.BarDefaultcolor);
                nTemp1 = 0;
            }
            if(nTemp1 != 0)
            {
                jlblMobile[nTemp1-1][1].setBackground(TDMAModel.BarDefaultcolor);
            }
            this.setOpaque(true);
            jlblMobile[nTemp1][1].setBackground(TDMAModel.BarUsercolor);
            nTemp1 ++;
        }
    }

    /**
     * nBarXpos advances across all labels and is never reset, so the labels are laid out once,
     * from the constructor.
     */
    public void fnDrawBar()
    {
        for(int nLoop1=0;nLoop1<nTimeSlot;nLoop1++)
         {
            for(int nLoop2=0;nLoop2<3;nLoop2++)
            {
                if(nLoop2 %3 == 0)
                {
                    jlblMobile[nLoop1][nLoop2] = new NCustomLabel("");
                    jlblMobile[nLoop1][nLoop2].setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED,TDMAModel.BarGIOutlinecolor,TDMAModel.BarDefaultcolor));
                    // Names are "User" + slot + cell index, so User12 is slot 1's trailing guard.
                    jlblMobile[nLoop1][nLoop2].setName("User" + nLoop1 + "" + nLoop2);
                    jlblMobile[nLoop1][nLoop2].setBounds(nBarXpos, nBarYpos, nBarGuardWidth, nBarHeight);
                    add(jlblMobile[nLoop1][nLoop2]);
                    nBarXpos += nBarGuardWidth;
                }
                else if(nLoop2 %3 == 1)
                {
                    jlblMobile[nLoop1][nLoop2] = new NCustomLabel("CH"+(nLoop1+1));
                    jlblMobile[nLoop1][nLoop2].setBorder(BorderFactory.createEtchedBorder());
                    jlblMobile[nLoop1][nLoop2].setName("User" + nLoop1 + "" + nLoop2);
                    jlblMobile[nLoop1][nLoop2].setHorizontalAlignment(NCustomLabel.CENTER);
                    jlblMobile[nLoop1][nLoop2].setVerticalAlignment(NCustomLabel.CENTER);
                    jlblMobile[nLoop1][nLoop2].setBounds(nBarXpos, nBarYpos, nBarUserWidth, nBarHeight);
                    add(jlblMobile[nLoop1][nLoop2]);
                    nBarXpos += nBarUserWidth;
                }
                else if(nLoop2 %3 == 2)
                {
                    jlblMobile[nLoop1][nLoop2]=new NCustomLabel("");
                    jlblMobile[nLoop1][nLoop2].setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED,TDMAModel.BarGIOutlinecolor,TDMAModel.BarDefaultcolor));
                    jlblMobile[nLoop1][nLoop2].setName("User" + nLoop1 + "" + nLoop2);
                    jlblMobile[nLoop1][nLoop2].setBounds(nBarXpos, nBarYpos, nBarGuardWidth, nBarHeight);
                    add(jlblMobile[nLoop1][nLoop2]);
                    nBarXpos += nBarGuardWidth;
                }
                jlblMobile[nLoop1][nLoop2].setOpaque(true);
                jlblMobile[nLoop1][nLoop2].setBackground(TDMAModel.BarDefaultcolor);
            }
        }
    }

    @Override
    public void paintComponent(Graphics graphics){
        super.paintComponent(graphics);
        graphics.setColor(Color.black);
        graphics.drawLine(nXaxisStart, nYaxisStart, nXaxisStart, nYaxisEnd);   //Y-Axis
        graphics.drawLine(nXaxisStart, nYaxisEnd, nXaxisEnd, nYaxisEnd);       //X-Axis

        // The first two strokes form an arrowhead at the right end of the time axis, the next two
        // at the top of the bandwidth axis.
        graphics.drawLine(nXaxisEnd,nYaxisEnd , nXaxisEnd-5, nYaxisEnd-5);
        graphics.drawLine(nXaxisEnd,nYaxisEnd , nXaxisEnd-5, nYaxisEnd+5);
        graphics.drawLine(nXaxisStart,nYaxisStart , nXaxisStart-5, nYaxisStart+5);
        graphics.drawLine(nXaxisStart,nYaxisStart , nXaxisStart+5, nYaxisStart+5);

        graphics.setColor(Color.blue);
        graphics.drawString("Time(Micro-seconds)", nXaxisEnd - 110, nYaxisEnd + 13);
        graphics.drawString("Bandwidth(KHz)",nXaxisStart-20, nYaxisStart -2);
        graphics.drawString("0",nXaxisStart-15, nYaxisEnd+2);
        // Tick labels are fixed at 100 to 1000 and spaced nTempHt apart, the same scale used for
        // the bar height.
        graphics.drawString("100",nXaxisStart-25, nYaxisEnd-(1*nTempHt));
        graphics.drawString("200",nXaxisStart-25, nYaxisEnd-(2*nTempHt));
        graphics.drawString("300",nXaxisStart-25, nYaxisEnd-(3*nTempHt));
        graphics.drawString("400",nXaxisStart-25, nYaxisEnd-(4*nTempHt));
        graphics.drawString("500",nXaxisStart-25, nYaxisEnd-(5*nTempHt));
        graphics.drawString("600",nXaxisStart-25, nYaxisEnd-(6*nTempHt));
        graphics.drawString("700",nXaxisStart-25, nYaxisEnd-(7*nTempHt));
        graphics.drawString("800",nXaxisStart-25, nYaxisEnd-(8*nTempHt));
        graphics.drawString("900",nXaxisStart-25, nYaxisEnd-(9*nTempHt));
        graphics.drawString("1000",nXaxisStart-28, nYaxisEnd-(10*nTempHt));
    }

    /**
     * Clearing the static reference makes the next getInstance build a new panel from the current
     * model settings; this instance is left as it is.
     */
    public void fnsetDrawingBarObjnull(){
        try{
            objDrawingAxis = null;
        }
        catch(Exception e){
            System.err.println("Unable to set the Drawing Bar object to null");
        }
    }

}
