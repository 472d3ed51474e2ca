/*
 * Shows an editable two-column table, one row per user, where a user number sits beside a text
 * cell for that user's 12-bit binary data, and checks and returns those entries. fnCreateTable
 * builds a fresh model, table and scroll pane sized from the row count, and fnUpdateTable swaps
 * the old scroll pane for a new one, so any typed data is dropped. fnInputValidation commits a
 * pending edit before fnTextFieldValidation reads the cells, and fngetTableValues copies them out
 * as strings. getInstance hands out one shared panel, built from the table size stored on
 * OFDMAView's model, so that size must be set before the first call.
 */
package com.quanenor.netsim.programming.view.ofdma;

import com.quanenor.netsim.programming.model.OFDMAModel;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.programming.tools.NCustomTextField;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractCellEditor;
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

public class CreateTablePanel extends JPanel{

	private static final long serialVersionUID = -777422040378125298L;
	/**
	 * Shared instance returned by getInstance; fnsetDrawTableObjnull clears it so the next call
	 * builds a new panel.
	 */
	private static CreateTablePanel objCreateTable;
	private DefaultTableModel model;
	/**
	 * One empty row, which the model pads to the two columns with nulls; fnCreateTable inserts its
	 * numbered rows ahead of it.
	 */
	private String[][] aaszRows = { {} };									/* Array for Data in each rows */
	private String[] aszColumns = { "User", "Binary Data (12 bits)" };		/* Array for each Column Headers */
	public int nRowHeight = 0;												/* Row height */
	private int nTableHeight = 0;											/* Table Height */
	public int nTableRows = 3;												/* Total Number of Rows(Initially) */
	/**
	 * Row count of the current table; validation and fngetTableValues read only rows 0 to
	 * nTableRowCount - 1.
	 */
	private int nTableRowCount = 0;											/* Total Number of Rows(Dynamic) */
	private int nTableColumnCount = 2;										/* Total Number of Column */
	private int nTablePanelWidth = 0;
	private int nTablePanelHeight = 0;
	private JTextField jtxtData;											/* Custom TextField */
	private JTable jtblBinaryData;
	private JScrollPane jscrlBinaryData;
	private TableColumn column1;
	private TableColumn column2;
	private DefaultTableCellRenderer objDefTblCellRenderer;					/* TableCellRenderer */
	private DefaultTableCellRenderer objDefTblHdrRenderer;					/* TableHeaderRenderer */
	
	public CreateTablePanel(int nWid,int nHt) {
		setPreferredSize(new Dimension(nWid, nHt));
		setMinimumSize(new Dimension(nWid, nHt));
		setMaximumSize(new Dimension(nWid, nHt));
		nTablePanelWidth = nWid;
		nTablePanelHeight = nHt;
		// Starts with nTableRows - 1 rows, that is 2, the smallest user count offered in
		// OFDMAView.
		fnCreateTable(nTableRows-1);
	}
	
	/* Method to create the table for SubCarrier mapping */
	public void fnCreateTable(int nRowCount) {
		nTableRowCount = nRowCount;
		// This text field is replaced when MyTableCellEditor is built below, because that
		// constructor reassigns the same field.
		jtxtData = new NCustomTextField("", 4, 12, "Data");
		model = new DefaultTableModel(aaszRows, aszColumns) {
			// The user-number column is read-only, so only the binary data column can be edited.
			public boolean isCellEditable(int nRows, int nCols) {
				if (nCols == 0) {
					return false;
				} else {
					return true;
				}

			}
		};
		jtblBinaryData = new JTable(model) {
			/* To display the tool tip for Data cell */
			public Component prepareRenderer(TableCellRenderer renderer,int rowIndex, int vColIndex) {
				Component comp = super.prepareRenderer(renderer, rowIndex, vColIndex);
				JComponent jcomp = (JComponent) comp;
				if (vColIndex == 1) {
					jcomp.setToolTipText("Enter the Binary Data");
				}
				return comp;
			}
		};
		objDefTblHdrRenderer = new DefaultTableCellRenderer();
		// Reuses the header's own default renderer, cast to DefaultTableCellRenderer, so centering
		// it centres the column titles.
		objDefTblHdrRenderer = (DefaultTableCellRenderer) jtblBinaryData.getTableHeader().getDefaultRenderer();
		objDefTblHdrRenderer.setHorizontalAlignment(JLabel.CENTER);
		jtblBinaryData.getTableHeader().setDefaultRenderer(objDefTblHdrRenderer);
		nRowHeight = jtblBinaryData.getRowHeight();
		// Table height covers only the data rows; for example, with a row height of 16 and 3 rows
		// it is 48 pixels.
		nTableHeight = nRowCount * nRowHeight;
		jtblBinaryData.setPreferredSize(new Dimension(nTablePanelWidth , nTableHeight));
		jtblBinaryData.getTableHeader().setReorderingAllowed(false);
		jtblBinaryData.getTableHeader().setResizingAllowed(false);
		jtblBinaryData.setRowSelectionAllowed(false);
		jtblBinaryData.setColumnSelectionAllowed(false);
		column1 = jtblBinaryData.getColumnModel().getColumn(0);
		column1.setPreferredWidth(35);
		objDefTblCellRenderer = new DefaultTableCellRenderer();
		objDefTblCellRenderer.setHorizontalAlignment(JLabel.CENTER);
		column1.setCellRenderer(objDefTblCellRenderer);
		column2 = jtblBinaryData.getColumnModel().getColumn(1);
		column2.setPreferredWidth(50);
		// Column 1 is edited through MyTableCellEditor, whose text field is the jtxtData field.
		column2.setCellEditor(new MyTableCellEditor());
		for (int nLoop = 0; nLoop < nRowCount; nLoop++) {
			// Rows are numbered from 1 and start with empty data, so the non-empty check in
			// fnTextFieldValidation fails until each cell is filled.
			model.insertRow(nLoop, new Object[] { (nLoop + 1)+ "", "" });
		}
		jtblBinaryData.setSurrendersFocusOnKeystroke(true);
		jtblBinaryData.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent evt) { //Disable editing the cell on key press
				evt.setKeyChar((char) 0);
			}
		});
		jscrlBinaryData = new JScrollPane(jtblBinaryData);
		jscrlBinaryData.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jscrlBinaryData.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
		// Adds one and a half rows of height for the header; for example, with 16-pixel rows and 3
		// users, 48 + 24 = 72. Both scroll bars are off, so rows beyond this height cannot be
		// reached by scrolling.
		jscrlBinaryData.setPreferredSize(new Dimension(nTablePanelWidth,nTableHeight+((nRowHeight*3)/2)));	
		add(jscrlBinaryData);
		validate();
	}

	/* Table cell editor to change cell value if column = 1 i.e.,Bit mapping column */
	class MyTableCellEditor extends AbstractCellEditor implements TableCellEditor {
		/**
		 * Points the outer jtxtData field at a new text field, so each editor built later takes
		 * over that field.
		 */
		private MyTableCellEditor() {
			jtxtData = new NCustomTextField("", 4, 12, "BinaryData");
			jtxtData.setToolTipText("Enter the Binary Data");
		}
		public Object getCellEditorValue() {
			// Reads the outer jtxtData field, which holds whatever text the current editor shows.
			return jtxtData.getText().toString();
		}
		public Component getTableCellEditorComponent(JTable table, Object value,
				boolean isSelected, int row, int column) {
			// Each edit starts with the highlight color and the cell's current text, and a null
			// cell opens as empty.
			jtxtData.setBackground(OFDMAModel.TextFieldHighlightColor);
			jtxtData.setText(value == null ? "" : value.toString());
			return jtxtData;
		}
	}

	/* Method to validate the table inputs before start the execution */
	public boolean fnInputValidation() {
		boolean isStatus = false;
		// A cell in column 1 may still be in edit; stopping its editor first writes the typed text
		// into the model, which the checks below read.
		if (jtblBinaryData.isEnabled() && jtblBinaryData.getSelectedColumn() == 1) {
			int nRows = jtblBinaryData.getSelectedRow();
			int nCols = jtblBinaryData.getSelectedColumn();
			jtblBinaryData.getCellEditor(nRows, nCols).stopCellEditing();
			// A new editor is installed only after stopping, because building one replaces the
			// jtxtData field the old editor reads from.
			jtblBinaryData.getColumnModel().getColumn(1).setCellEditor(new MyTableCellEditor());
		}
		// 1 means every row passed; any other value fails.
		int nText = fnTextFieldValidation();
		if (nText == 1) {
			isStatus = true;
		} else {
			isStatus = false;
		}
		return isStatus;
	}
	
	/* Method to check the status of the table */
	public boolean fnTableStatus() {
		return jtblBinaryData.isEnabled();
	}
	
	/* Method to validate the table cells are non empty or valid input format */
	public int fnTextFieldValidation() {
		jtblBinaryData.getSelectionModel().setValueIsAdjusting(true);
		String szTemp;
		int nTextFieldStatus = 1;
		// First pass stops at the first empty data cell and shows one message.
		for (int nLoop = 0; nLoop < nTableRowCount; nLoop++) {
			szTemp = jtblBinaryData.getValueAt(nLoop, 1).toString();
			if (szTemp.length() == 0) {
				nTextFieldStatus = 0;
				NCustomOptionPane.getInstance().showMessageDialog(null, "Enter the value of Binary Data", "NetSim",JOptionPane.ERROR_MESSAGE);
				break;
			}
		}
		if (nTextFieldStatus == 1) {
			for (int nLoop = 0; nLoop < nTableRowCount; nLoop++) {
				String szTemp1 = jtblBinaryData.getValueAt(nLoop, 1).toString();
				// Second pass accepts any text of 12 or more characters; for example, "101" fails
				// and returns 0 at once, while a 12-character entry passes.
				if(!(szTemp1.length() >= 12)){
					nTextFieldStatus = 0;
					NCustomOptionPane.getInstance().showMessageDialog(null,"The size of the Binary Data should be 12 bits",
							"NetSim", JOptionPane.ERROR_MESSAGE);
					return nTextFieldStatus;
				}
			}
		}
		return nTextFieldStatus;
	}

	/* Method to enable or disable table,error and output components */
	public void fnSetTableEnabled(boolean isStatus) {

		jtblBinaryData.setEnabled(isStatus);
	
	}
	
	/* Method to remove table */
	public void fnRemoveTable(){
		// Removes only the scroll pane; fnCreateTable adds a new one after it.
		remove(jscrlBinaryData);
		repaint();
	}
	
	/* Method to update the table */
	public void fnUpdateTable(int nValue) {
		fnRemoveTable();
		fnCreateTable(nValue);
	}
	
	/* Method to get all table values */
	public String[][] fngetTableValues(){
		// Copies both columns as strings; for example, 2 users give {{"1", bits1}, {"2", bits2}}.
		String[][] szTemp = new String[nTableRowCount][nTableColumnCount];
		for(int nLoop1 = 0; nLoop1 < nTableRowCount; nLoop1++){
			for(int nLoop2 = 0; nLoop2 < nTableColumnCount; nLoop2++){
				szTemp[nLoop1][nLoop2] = jtblBinaryData.getValueAt(nLoop1, nLoop2).toString();
			}
		}
		return szTemp;
	}
	
	/* Method to return current instance */
	public static CreateTablePanel getInstance(){
		if(objCreateTable == null){
			// Sized from the model held by OFDMAView, which must be non-null with its table width
			// and height set at the first call.
			objCreateTable = new CreateTablePanel(OFDMAView.objOFDMAModel.fngetDrawTableWidth(),OFDMAView.objOFDMAModel.fngetDrawTableHeight());
		}
		return objCreateTable;
	} 
	
	public void fnsetDrawTableObjnull() {
		// After this the next getInstance builds a new panel, while this object stays usable by
		// whoever still holds it.
		if (objCreateTable != null)
			objCreateTable = null;
	}
}
