/*
 * Shows two text labels for the current step of a TDMA frame animation: the time span, and which
 * mobile station or guard interval holds the channel. getInstance creates one shared instance
 * lazily, sized from TDMAView's model. Each fnUpdateLabel call advances one step, using the slot
 * count, slot length and guard interval read once at construction. fnsetDrawingLabelObjnull drops
 * the shared instance, so the next getInstance rebuilds it with current model values.
 */
package com.quanenor.netsim.programming.view.tdma;

import com.quanenor.netsim.programming.model.TDMAModel;
import com.quanenor.netsim.programming.tools.NCustomLabel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class DrawLabelPanel extends JPanel
{
	private JLabel jlblOutTime , jlblOutInterval ;
	private String szTime , szInterval ;
	/**
	 * nTemp2 is the phase counter (0 to 2 with a guard interval, otherwise the station index);
	 * nTemp1 counts stations only in guard-interval mode.
	 */
	private int nTemp1 = 0 , nTemp2 = 0 ;
	private int nLabelWidPercent = 74 , nLabelHtPercent = 25 ;
	private float nStarttime = 0 , nEndtime = 0 ;
	private int nLabelWidth , nLabelHeight ;
	private float nGI ;
	private int nTimeslot, nTimeSlotLength ;
	static DrawLabelPanel objDrawingLabel ;

	public DrawLabelPanel(int nparaWidth , int nparaHeight)
	{
		setBackground(TDMAModel.DefaultBGcolor) ;

		setLayout(new GridBagLayout()) ;
		setPreferredSize(new Dimension(nparaWidth , nparaHeight)) ;
		// Labels get the remainder after the percentage, using integer division; a 500 by 40 panel
		// gives 500 - 370 = 130 wide and 40 - 10 = 30 high.
		nLabelWidth = nparaWidth - (nparaWidth * nLabelWidPercent/100) ;
		nLabelHeight = nparaHeight - (nparaHeight * nLabelHtPercent/100) ;

		szTime ="" ;
		szInterval = "" ;

		GridBagConstraints constraint = new GridBagConstraints() ;
		constraint.fill = GridBagConstraints.HORIZONTAL;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.ipadx = 100;

		jlblOutTime = new NCustomLabel(szTime, 1 , nLabelWidth , nLabelHeight) ;
		jlblOutTime.setFont(new Font("Tahoma", Font.BOLD, 11));
		jlblOutTime.setForeground(TDMAModel.lblAnimForegroundcolor) ;
		jlblOutTime.setHorizontalAlignment(SwingConstants.CENTER) ;
		add(jlblOutTime , constraint) ;

		constraint.gridx = 1 ;
		jlblOutInterval = new NCustomLabel(szInterval , 1 , nLabelWidth , nLabelHeight) ;
		jlblOutInterval.setFont(new Font("Tahoma", Font.BOLD, 11));
		jlblOutInterval.setForeground(TDMAModel.lblAnimForegroundcolor) ;
		jlblOutInterval.setHorizontalAlignment(SwingConstants.CENTER) ;
		add(jlblOutInterval , constraint) ;

		// These values are read once, so later model changes show only after the instance is
		// rebuilt.
		nTimeslot = TDMAModel.getInstance().fngetTimeSlot() ;
		nTimeSlotLength = TDMAModel.getInstance().fngetTimeSlotLength() ;
		nGI = TDMAModel.getInstance().fngetGuardInterval() ;
	}

	public static DrawLabelPanel getInstance()
	{
		if(objDrawingLabel == null )
		{
			objDrawingLabel = new DrawLabelPanel(TDMAView.objTDMAModel.fngetDrawingLabelWidth() , TDMAView.objTDMAModel.fngetDrawingLabelHeight()) ;
		}
		return objDrawingLabel ;
	}

	public void fnUpdateLabel()
	{
		// With a guard interval each slot takes three calls: half guard, usable part, half guard.
		// With GI 2 and slot length 10 the calls show 0.0 to 1.0, then 1.0 to 9.0 for station 1,
		// then 9.0 to 10.0.
		if( nGI != 0 )
		{
			if( nTemp2 == 3 )
			{
				nTemp2 = 0 ;
			}

			if( nTemp1 == nTimeslot )
			{
				nTemp1 = 0 ;
			}

			if( nTemp2 % 3 == 0 )
			{
				nStarttime = nEndtime ;
				nEndtime += nGI/2.0f ;
				szTime = "Time = " + nStarttime + "  to  " + nEndtime + " MicroSeconds" ;
				szInterval = "Guard Interval";
			}
			else if( nTemp2 % 3 == 1)
			{
				nStarttime = nEndtime ;
				nEndtime += nTimeSlotLength - nGI ;
				szTime = "Time = " + nStarttime + "  to  " + nEndtime + " MicroSeconds" ;
				szInterval = "Mobile Station " + (nTemp1+1) + " is accessing the Channel" ;
				// Only the usable phase advances the station number, so stations run 1 to
				// nTimeslot and then wrap.
				nTemp1++ ;
			}
			else if( nTemp2 % 3 == 2 )
			{
				nStarttime = nEndtime ;
				nEndtime += nGI/2.0f ;
				szTime = "Time = " + nStarttime + "  to  " + nEndtime + " MicroSeconds" ;
				szInterval = "Guard Interval";
			}

			nTemp2++ ;

			jlblOutTime.setText(szTime) ;
			jlblOutInterval.setText(szInterval) ;
		}
		else
		{
			// Without a guard interval each call is one whole slot; nEndtime keeps growing across
			// wraps while station numbering restarts at 1.
			if(nTemp2 == nTimeslot )
			{
				nTemp2 = 0 ;
			}

			nStarttime = nEndtime ;
			nEndtime += nTimeSlotLength ;
			szTime = "Time = " + nStarttime + "  to  " + nEndtime + " MicroSeconds" ;
			szInterval = "Mobile Station " + (nTemp2+1) + " is accessing the Channel" ;

			jlblOutTime.setText(szTime) ;
			jlblOutInterval.setText(szInterval) ;

			nTemp2++ ;
		}
	}

	public void fnsetDrawingLabelObjnull()
	{

		try
		{
			objDrawingLabel = null ;
		}
		catch(Exception e)
		{
			System.err.println("Unable to set the Drawing Label Object to null") ;
		}
	}
}
