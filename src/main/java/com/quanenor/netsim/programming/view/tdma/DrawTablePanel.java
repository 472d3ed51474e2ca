/*
 * Builds a read-only scrolling table that logs each step of a TDMA frame animation as one row:
 * channel number, bandwidth, time span and mobile station. getInstance lazily creates one shared
 * panel sized from TDMAView's model. The constructor reads slot count, slot length, guard
 * interval, bandwidth and repeat count once, and fnUpdateTable appends the next row from counters
 * kept between calls. The overridden renderer shades user rows and relies on rows arriving in
 * guard, user, guard triples. fnsetDrawingTableObjnull discards the shared instance, so a new one
 * picks up fresh model values.
 */
package com.quanenor.netsim.programming.view.tdma;

import com.quanenor.netsim.programming.model.TDMAModel;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class DrawTablePanel extends JPanel
{
	/**
	 * nChannelUser is the next station number to assign; nChannel is written to both the channel
	 * and station columns and is 0 for guard rows.
	 */
	private int nChannel = 0 , nChannelUser = 1 ;
	private final int nChannelGI = 0 ;
	private String szTime ;
	private float nStarttime , nEndtime ;
	private float nGI ;
	/**
	 * nTemp2 is the phase within a guard-interval slot, cycling 0, 1, 2.
	 */
	private int nTemp1 = 0 , nTemp2 = 0 ;
	private int nTimeslot , nTimeSlotLength , nBandwidth ,nCycle ;
	private int nScrlHtPercent = 13 , nTableWidPercent = 38 ,nCol1WidPercent = 81, nCol2WidPercent = 75 ,nCol3WidPercent = 70, nCol4WidPercent = 75 ;
	private int nTableWidth , nTableHeight , nTableRowHeight , nScrollpaneHeight ;
	private JScrollPane jscrlTable ;
	private int nColumn1Width , nColumn2Width , nColumn3Width , nColumn4Width ;
	private JTable jtblResult ;
	boolean isSleep = true ;
	private String[][] szRow = new String[0][];
	private String[] szCol = {"Channel no" , "Bandwidth (kHz)" , "Time (mic-sec)" , "Mobile Station"} ;
	DefaultTableModel model ;
	DefaultTableCellRenderer objDefTblCellRend  , objDefTblHdrRend;
	private static DrawTablePanel objDrawingTable ;
	TableColumn column1 , column2 , column3 , column4 ;

	public DrawTablePanel(int nparaWidth , int nparaHeight)
	{
		setBackground(TDMAModel.DefaultBGcolor) ;
		setPreferredSize(new Dimension(nparaWidth,nparaHeight)) ;
		nTimeslot = TDMAModel.getInstance().fngetTimeSlot() ;
		nTimeSlotLength = TDMAModel.getInstance().fngetTimeSlotLength() ;
		nGI = TDMAModel.getInstance().fngetGuardInterval() ;
		nBandwidth = TDMAModel.getInstance().fngetBandwidth() ;
		nCycle = TDMAView.objTDMAModel.fngetRepeat() ;
		// The override blocks editing of every cell.
		model = new DefaultTableModel(szRow,szCol)
		{
			public boolean isCellEditable(int rows, int cols)
			{
				return false ;
			}
		} ;

		jtblResult = new JTable(model)
		{
			public Component prepareRenderer(TableCellRenderer renderer , int Index_row , int Index_col)
			{
				Component comp = super.prepareRenderer(renderer, Index_row, Index_col);

				// With a guard interval every second row of each triple is a user slot
				if( nGI != 0.0f )
				{
					// Rows are only appended, one per fnUpdateTable call, with nTemp2 starting at
					// 0, so the row index mod 3 matches the phase.
					if(Index_row % 3 == 1 )
					{
						comp.setBackground(TDMAModel.TableUsercolor);
					}
					else
					{
						comp.setBackground(TDMAModel.DefaultBGcolor);
					}
				}

				return comp;
			}
		} ;
		nTableRowHeight = jtblResult.getRowHeight() ;

		// The scroll pane keeps 87% of the panel height, so 400 gives 400 - 52 = 348.
		nScrollpaneHeight = nparaHeight - ( (nparaHeight * nScrlHtPercent)/100 ) ;
		nTableWidth = nparaWidth - ( (nparaWidth * nTableWidPercent)/100 ) ;
		// The preferred height fits every row of the whole run: rows per slot (3 with a guard
		// interval, 1 without) times slots times repeats. Row height 16, 4 slots and 3 repeats
		// with a guard interval give 16*4*3*3 = 576.
		if(nGI != 0.0f)
		{
			nTableHeight = nTableRowHeight * nTimeslot * 3 * nCycle ;
		}
		else
		{
			nTableHeight = nTableRowHeight * nTimeslot * nCycle ;
		}
		objDefTblHdrRend = new DefaultTableCellRenderer() ;
		objDefTblHdrRend = (DefaultTableCellRenderer)jtblResult.getTableHeader().getDefaultRenderer() ;
		// This centers the header text to match the centered cells.
		objDefTblHdrRend.setHorizontalAlignment(SwingConstants.CENTER) ;
		jtblResult.getTableHeader().setDefaultRenderer(objDefTblHdrRend) ;
		jtblResult.setBackground(TDMAModel.DefaultBGcolor) ;
		// Each column gets the remainder after its percentage, that is 19%, 25%, 30% and 25% of
		// the table width; a 496-pixel table gives column 1 a width of 496 - 401 = 95.
		nColumn1Width = nTableWidth - ( (nTableWidth * nCol1WidPercent)/100 ) ;
		nColumn2Width = nTableWidth - ( (nTableWidth * nCol2WidPercent)/100 ) ;
		nColumn3Width = nTableWidth - ( (nTableWidth * nCol3WidPercent)/100 ) ;
		nColumn4Width = nTableWidth - ( (nTableWidth * nCol4WidPercent)/100 ) ;
		objDefTblCellRend = new DefaultTableCellRenderer() ;
		objDefTblCellRend.setHorizontalAlignment(SwingConstants.CENTER) ;
		column1 = jtblResult.getColumnModel().getColumn(0) ;
		column1.setPreferredWidth(nColumn1Width) ;
		column1.setCellRenderer(objDefTblCellRend) ;
		column2 = jtblResult.getColumnModel().getColumn(1) ;
		column2.setPreferredWidth(nColumn2Width) ;
		column2.setCellRenderer(objDefTblCellRend) ;
		column3 = jtblResult.getColumnModel().getColumn(2) ;
		column3.setPreferredWidth(nColumn3Width) ;
		column3.setCellRenderer(objDefTblCellRend) ;
		column4 = jtblResult.getColumnModel().getColumn(3) ;
		column4.setPreferredWidth(nColumn4Width) ;
		column4.setCellRenderer(objDefTblCellRend) ;
		// A fixed header keeps the column order and the computed widths.
		jtblResult.getTableHeader().setReorderingAllowed(false) ;
		jtblResult.getTableHeader().setResizingAllowed(false) ;
		jtblResult.getTableHeader().setForeground(TDMAModel.TableHeaderFGcolor) ;
		jtblResult.setBackground(TDMAModel.DefaultBGcolor) ;
		jtblResult.setPreferredSize(new Dimension(nTableWidth,nTableHeight)) ;
		jtblResult.setRowSelectionAllowed(false);
		jtblResult.setCellSelectionEnabled(false) ;
		jscrlTable = new JScrollPane(jtblResult) ;
		jscrlTable.setBackground(TDMAModel.DefaultBGcolor) ;
		jscrlTable.setVerticalScrollBarPolicy( javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED ) ;
		jscrlTable.setPreferredSize(new Dimension(nTableWidth,nScrollpaneHeight)) ;
		add(jscrlTable) ;

	}

	public static DrawTablePanel getInstance()
	{
		if(objDrawingTable == null )
		{
			objDrawingTable = new DrawTablePanel(TDMAView.objTDMAModel.fngetDrawingTableWidth(),TDMAView.objTDMAModel.fngetDrawingTableHeight()) ;
		}

		return objDrawingTable ;
	}

	public void fnUpdateTable()
	{
		if( nGI != 0 )
		{
			// Once the last station (nChannel equal to nTimeslot) has been written, numbering
			// restarts at 1. With a guard interval this check fires on the trailing guard call,
			// which then writes 0.
			if( nChannel == nTimeslot )
			{
				nChannel = 0 ;
				nChannelUser = 1 ;
			}

			if( nTemp2 == 3 )
			{
				nTemp2 = 0 ;
			}

			if( nTemp1 == nTimeslot )
			{
				nTemp1 = 0 ;
			}

			// The slot splits into three phases of GI/2, slot length minus GI, and GI/2, each
			// starting where the previous one ended; GI 2 and length 10 give 0.0-1.0, 1.0-9.0,
			// 9.0-10.0.
			if( nTemp2 % 3 == 0 )
			{
				nChannel = 0 ;
				nStarttime = nEndtime ;
				nEndtime += nGI/2.0f ;
				szTime = ""+nStarttime + "-"+ nEndtime  ;
			}
			else if( nTemp2 % 3 == 1)
			{
				nChannel = nChannelUser ;
				nChannelUser++ ;
				nStarttime = nEndtime ;
				nEndtime += nTimeSlotLength - nGI ;
				szTime = ""+nStarttime + "-"+ nEndtime  ;
			}
			else if( nTemp2 % 3 == 2 )
			{
				nChannel = 0 ;
				nStarttime = nEndtime ;
				nEndtime += nGI/2.0f ;
				szTime = ""+nStarttime + "-"+ nEndtime  ;
			}

			nTemp2++ ;

			// Appending at getRowCount keeps rows in call order, which the row shading depends on.
			model.insertRow(model.getRowCount(), new Object[]{nChannel, nBandwidth, szTime, nChannel });
		}
		else
		{
			if(nChannel == nTimeslot )
			{
				nChannel = 0 ;
				nChannelUser = 1 ;
			}

			// Without a guard interval every row is a full slot for the next station.
			nChannel = nChannelUser ;
			nChannelUser++ ;
			nStarttime = nEndtime ;
			nEndtime += nTimeSlotLength ;
			szTime = ""+nStarttime + "-" + nEndtime;
			model.insertRow(model.getRowCount(), new Object[]{nChannel, nBandwidth, szTime, nChannel });
		}
	}

	public void fnsetDrawingTableObjnull()
	{
		try
		{
			// The next getInstance builds a new panel with an empty table model, so earlier rows
			// are not carried over.
			objDrawingTable = null ;
		}
		catch(Exception e)
		{
			System.err.println("Unable to set the Drawing Table object to null") ;
		}
	}
}
