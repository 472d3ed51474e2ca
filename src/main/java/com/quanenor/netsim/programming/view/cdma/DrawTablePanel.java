/*
 * Builds and manages an editable Swing table with one row per mobile station: a fixed row number,
 * a binary data string typed through a custom text-field editor, and a code picked from a combo
 * box of eight fixed codes. fnCreateTable builds the model, table and scroll pane for a given row
 * count, and fnUpdateTable rebuilds them after removing the old scroll pane. fnValidation commits
 * any open edit and then checks the data and the codes, and fngetTableValues hands the rows out as
 * strings. One shared instance is kept in a static field, built lazily by getInstance and cleared
 * by fnsetDrawTableObjnull.
 */
package com.quanenor.netsim.programming.view.cdma;

import com.quanenor.netsim.programming.model.CDMAModel;
import com.quanenor.netsim.programming.tools.NCustomComboBox;
import com.quanenor.netsim.programming.tools.NCustomTextField;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class DrawTablePanel extends JPanel
{	
	/**
	 * Shared instance returned by getInstance; null until the first call and again after
	 * fnsetDrawTableObjnull.
	 */
	private static DrawTablePanel objDrawTable = null;
	private JComboBox<String> jcmbCodes;
	private DefaultTableModel model;
	/**
	 * Eight distinct codes, each made of eight values of 1 or -1. Row i starts with entry i and
	 * the combo box offers all of them, so at most eight rows can be created.
	 */
	private String aszCodes[] = {"1 1 1 1 1 1 1 1","1 -1 1 -1 1 -1 1 -1","1 1 -1 -1 1 1 -1 -1","1 -1 -1 1 1 -1 -1 1",
								 "1 1 1 1 -1 -1 -1 -1", "1 -1 1 -1 -1 1 -1 1", "1 1 -1 -1 -1 -1 1 1", "1 -1 -1 1 -1 1 1 -1"};
	/**
	 * One empty row, which the model pads to three null cells; it stays below the numbered rows
	 * inserted in fnCreateTable.
	 */
	private String aaszRows [][] = {{}};
    private String aszColumns [] = {"Mobile Station", "Binary Data", "Code"};
	private int nRowHeight = 0;
	private int nTableHeight = 0;
	private int nTableRows = 1;
	/**
	 * Number of numbered rows. Every read loop stops here, so the null-filled padding row is never
	 * read.
	 */
	private int nTableRowCount = 0;
	private int nTableColumnCount = 3;
	private int nTablePanelWidth = 0;
	private int nTablePanelHeight = 0;
	private JTextField jtxtData;
	private JTable jtblMobile;
	private JScrollPane jscrlMobile;
	private TableColumn column1;
	private TableColumn column2;
	private TableColumn column3;
	private DefaultTableCellRenderer objDefTblCellRenderer;
	private DefaultTableCellRenderer objDefTblHdrRenderer;
	
	public DrawTablePanel(int nWid, int nHt)
	{
		setPreferredSize(new Dimension(nWid, nHt));
		nTablePanelWidth = nWid;
		nTablePanelHeight = nHt;	
        fnCreateTable(nTableRows);				///This function will show the default value for combobox, the default value is 1
	}
 	/**
 	 * Precondition: nRowCount from 0 to 8, because row i takes aszCodes[i] and 9 or more throws
 	 * ArrayIndexOutOfBoundsException. Each call adds a new scroll pane, so a rebuild goes through
 	 * fnUpdateTable, which removes the old pane first.
 	 */
 	public void fnCreateTable(int nRowCount)	//This function will create the table
	{
		nTableRowCount = nRowCount;
		// Replaced as soon as MyTableCellEditor is constructed below, because the editor works on
		// whatever text field this shared field holds.
		jtxtData = new NCustomTextField("", 4, 8, "Data");
		jcmbCodes = new NCustomComboBox(aszCodes);
		model = new DefaultTableModel(aaszRows, aszColumns)
		{
			@Override
			public boolean isCellEditable(int nRows, int nCols)
			{ 
				if(nCols == 0)
				{
					return false;
				}
				return true;	// Only the first column is non editable
			}
		};
		jtblMobile = new JTable(model)
			{
				@Override
				public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) //Sets the tool tip for the cells of the editable columns
				{
					Component comp = super.prepareRenderer(renderer, rowIndex, vColIndex);
					JComponent jcomp = (JComponent)comp;					
					// These are view column indexes; they match the model columns because column
					// reordering is switched off below.
					if(vColIndex == 1)
					{
						jcomp.setToolTipText("Enter the Data");
					}
					
					else if(vColIndex == 2)
					{
						jcomp.setToolTipText("Select the ComboBox");
					}					
					return comp;
				}
			};
			
			objDefTblHdrRenderer = new DefaultTableCellRenderer();					// This renderer is used to centralize the header of the table
			// The header's own default renderer is fetched and centred, replacing the renderer
			// made on the previous line.
			objDefTblHdrRenderer=(DefaultTableCellRenderer)jtblMobile.getTableHeader().getDefaultRenderer();
			objDefTblHdrRenderer.setHorizontalAlignment(JLabel.CENTER);				// This will centralize the header
			jtblMobile.getTableHeader().setDefaultRenderer(objDefTblHdrRenderer);
			
			nRowHeight = jtblMobile.getRowHeight();									// Get height for one row		
			// Preferred height covers only the numbered rows; for example, 4 rows at the default
			// 16-pixel row height give 64.
			nTableHeight = nRowCount * nRowHeight;									// Get total height for all rows	
			jtblMobile.setPreferredSize(new Dimension(nTablePanelWidth, nTableHeight));
			jtblMobile.getTableHeader().setReorderingAllowed(false); 				// This makes column unaccessible for draging
			jtblMobile.getTableHeader().setReorderingAllowed(false);  				// Same as above
			jtblMobile.setRowSelectionAllowed(false); 								// Disable row selection
			jtblMobile.setColumnSelectionAllowed(false); 							// Disable column selection
			
			column1 = jtblMobile.getColumnModel().getColumn(0); 					// This block is to customize the cell alignment in column1
            column1.setPreferredWidth(50); 											// Custom Column width
            objDefTblCellRenderer = new DefaultTableCellRenderer();
            objDefTblCellRenderer.setHorizontalAlignment(JLabel.CENTER);
            column1.setCellRenderer(objDefTblCellRenderer); 
            
            column2 = jtblMobile.getColumnModel().getColumn(1);						// This block is to customize the text field in second column						
            column2 .setPreferredWidth(35); 										// Custom Column width
            column2.setCellEditor(new MyTableCellEditor());				 			// creating new TableCellEditor for creating and editing the cell
            
            column3 = jtblMobile.getColumnModel().getColumn(2);						// Combobox
            column3.setPreferredWidth(80);
            column3.setCellEditor(new DefaultCellEditor(jcmbCodes));
            
            for( int nLoop = 0;nLoop<nRowCount;nLoop++)
            {
            	// Row nLoop shows its 1-based number, empty data and the nLoop-th code. Inserting
            	// at index nLoop keeps the padded null row last.
            	model.insertRow(nLoop, new Object[]{""+(nLoop+1), "", aszCodes[nLoop]});		//This statement is to add the values to the table
            }
  			jtblMobile.setSurrendersFocusOnKeystroke(true);
  			jtblMobile.addKeyListener(new KeyAdapter()
  		  	{ 	      
  				@Override
  		        public void keyTyped(KeyEvent evt)
  		        { 
  		      		 // Typed characters that reach the table itself become char 0, so a keystroke
  		      		 // on a cell does not put its character into that cell.
  		      		 evt.setKeyChar((char) 0); 						// Avoid entering key values inside table
  		        }  
  		  	});
  			jscrlMobile = new JScrollPane(jtblMobile);
  	  		jscrlMobile.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
  	  		jscrlMobile.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
  	  		// Adds one and a half row heights to the height of the rows; with 4 rows of 16 pixels
  	  		// this gives 64 + (3*16)/2 = 88. Both scrollbars are off, so anything taller is
  	  		// clipped.
  	  		jscrlMobile.setPreferredSize(new Dimension(nTablePanelWidth,nTableHeight + (3*nRowHeight)/2));
  	  		this.add(jscrlMobile);
  	  		validate();
	}
	
	/**
	 * Editor for the binary-data column that reads and writes the outer jtxtData field instead of
	 * a field of its own. Each constructor replaces that field, so every instance uses the text
	 * field made most recently.
	 */
	class MyTableCellEditor extends AbstractCellEditor implements TableCellEditor	// This class will create the new TableCellEditor for creating and editing the cell
	{
		 private MyTableCellEditor()
		 {
			 jtxtData = new NCustomTextField("", 4, 8, "Data");
			 jtxtData.setToolTipText("Enter the Text");
		 }
		 @Override
		 public Object getCellEditorValue()
		 {
			 return jtxtData.getText().toString()+"";
		 }
		@Override
		public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) 
		{
			 // Numbered rows hold "" in this column; the leftover model row holds null, shown as "".
			 jtxtData.setBackground(CDMAModel.TextFieldHighlightColor);
			 jtxtData.setText(value == null ? "" : value.toString());		  
			 return jtxtData;
		} 
	}
	
	/**
	 * An open edit in column 1 or 2 is stopped first so its text reaches the model before the
	 * checks read it. The code check runs only when the data check passes, so at most one error
	 * dialog appears. Returns true only when both checks return 1.
	 */
	public boolean fnValidation()
	{
		boolean isStatus = false;
		if(jtblMobile.isEnabled())
		{
			if(jtblMobile.getSelectedColumn() == 1 || jtblMobile.getSelectedColumn() == 2)
			{
				int nRows = jtblMobile.getSelectedRow();
				int nCols = jtblMobile.getSelectedColumn();
				jtblMobile.getCellEditor(nRows, nCols).stopCellEditing();
				jtblMobile.getColumnModel().getColumn(1).setCellEditor(new MyTableCellEditor());
				jtblMobile.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(jcmbCodes));
			}	
		}
		int nText = fnTextFieldValidation();		// Validating TextField values
		if(nText==1)
		{
			int nCombo = fnComboBoxValidation();	// Validating ComboBox values
			if(nCombo==1)
			{
				isStatus = true;
			}
			else
			{
				isStatus = false;
			}
		}	
		else
		{
			isStatus = false;
		}
		return isStatus;
	}
	
	public boolean fnTableStatus()
	{
		return jtblMobile.isEnabled();
	}
	/**
	 * Returns 1 or 0. The first pass fails on the first empty data cell. The second pass runs only
	 * if none is empty and fails on the first value shorter than 8 characters, so "1010" gives the
	 * size message.
	 */
	public int fnTextFieldValidation()		// Function for TextField Validation
	{
		jtblMobile.getSelectionModel().setValueIsAdjusting(true);
		jcmbCodes.setFocusable(true);
		int nTextFieldStatus=1;
		for(int nLoop=0; nLoop<nTableRowCount;nLoop++)
		{
			String szTemp = jtblMobile.getValueAt(nLoop, 1).toString();
			if(szTemp.length()==0)
			{
				nTextFieldStatus = 0;
				JOptionPane.showMessageDialog(null,"Enter the value of Binary Data","NetSim",JOptionPane.ERROR_MESSAGE);		//Dialog message
				break;
			}
		}
		if(nTextFieldStatus==1)
		{
			for(int nLoop=0; nLoop<nTableRowCount;nLoop++)
			{
				String szTemp = jtblMobile.getValueAt(nLoop, 1).toString();
				if(szTemp.length()<8)
				{
					nTextFieldStatus = 0;
					JOptionPane.showMessageDialog(null,"The size of the Binary Data should be 8 bits","NetSim",JOptionPane.ERROR_MESSAGE);		//Dialog message
					break;
				}
			}
		}
			return nTextFieldStatus;
	}
	
	public void fnSetTableEnabled(boolean isStatus)
	{
		jtblMobile.setEnabled(false);
	}
	
	/**
	 * Compares each pair of rows once, row nLoop1 against every later row, so 4 rows take 6
	 * comparisons. The first equal pair, such as rows 1 and 3 holding the same code, shows one
	 * dialog, and the labelled break leaves both loops with status 0.
	 */
	public int fnComboBoxValidation()		// Function for ComboBox Validation
	{
		int nComboBoxStatus=1;
outerloop:
		for(int nLoop1=0; nLoop1<nTableRowCount;nLoop1++)
		{
			String szTemp = jtblMobile.getValueAt(nLoop1, 2).toString();
			for(int nLoop2=nLoop1+1; nLoop2<nTableRowCount;nLoop2++)
			{	
				String szTemp1 = jtblMobile.getValueAt(nLoop2, 2).toString();
				if(szTemp.equals(szTemp1))
				{
					nComboBoxStatus = 0;
					JOptionPane.showMessageDialog(null,"The code for each Mobile station has to be different","NetSim",JOptionPane.ERROR_MESSAGE);		//Dialog message
					break outerloop;
				}
			}
		}
		return nComboBoxStatus;
	}
	
	/**
	 * Removes only the scroll pane; the table fields still refer to the old table until
	 * fnCreateTable runs again.
	 */
	public void fnRemoveTable()
	{
		this.remove(jscrlMobile);
		repaint();
	}
	public void fnUpdateTable(int nValue)
	{
			fnRemoveTable();
			fnCreateTable(nValue);
	}
	
	/**
	 * Copies the numbered rows as strings, nTableRowCount by 3, leaving out the null-filled
	 * padding row.
	 */
	public String[][] fngetTableValues()
	{
		String [][]szTemp = new String[nTableRowCount][nTableColumnCount];
		for(int nLoop1=0; nLoop1<nTableRowCount;nLoop1++)
		{
			for(int nLoop2=0; nLoop2<nTableColumnCount;nLoop2++)
			{
				szTemp[nLoop1][nLoop2] = jtblMobile.getValueAt(nLoop1, nLoop2).toString();
			}
		}
		return szTemp;
	}
	/**
	 * Builds the panel on first use, sized from the model's draw-table width and height, and
	 * returns that same instance until fnsetDrawTableObjnull clears it.
	 */
	public static DrawTablePanel getInstance()
	{
		if (objDrawTable == null)
		{
			objDrawTable = new DrawTablePanel(CDMAView.objCDMAmodel.fngetDrawTableWidth(), CDMAView.objCDMAmodel.fngetDrawTableHeight());
		}
		return objDrawTable;
	}
	/**
	 * Clears the static instance so the next getInstance call builds a new panel; this object
	 * itself is left unchanged.
	 */
	public void fnsetDrawTableObjnull()
	{
		if(objDrawTable != null)
		{
			objDrawTable = null;
		}
	}
}
