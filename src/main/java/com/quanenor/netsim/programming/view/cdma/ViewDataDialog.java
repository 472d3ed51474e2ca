package com.quanenor.netsim.programming.view.cdma;

import com.quanenor.netsim.programming.model.CDMAModel;
import com.quanenor.netsim.programming.tools.NCustomLabel;
import com.quanenor.netsim.programming.window.ProgrammingWindowView;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

//This class will show the dialog for displaying encode, decode and interferencepattern datas
public class ViewDataDialog extends JDialog	
{
	 private String[][] szEncodeValues;
	 private String[][] szDecodeValues;
	 private String szInterferencePatternValue = "";
	 private int nDialogEncodeWidth 		= 480;									// Default value for Encode Dialog width
	 private int nDialogEncodeHeight 		= 200;									// Default value for Encode Dialog height
	 private int nDialogDecodeWidth 		= 500;									// Default value for Decode Dialog width
	 private int nDialogDecodeHeight 		= 210;									// Default value for Decode Dialog height	 
	 private int nDialogInterferenceWidth 	= 400;									// Default value for InterferencePatterndialog width
	 private int nDialogInterferenceHeight 	= 130;									// Default value for InterferencePatterndialog height
	 private int nLabelOperationWidth	  	= 320;									// Default value for Label for encode and decodedialog
	 private int nLabelInterferenceWidth  	= 360;									// Default value for Label for InterferencePatterndialog
	 private int nLabelInterferenceHeight 	= 65;									// Default value for Label for InterferencePatterndialog
	 private int nLocationXpos;														// Default value for x pos
	 private int nLocationYpos;														// Default value for y pos
	 private int nOperationLength = 4;												// Operation length for encode and decode
	 private int nLabelLength = 64;													// Maximum length of label
	 private JLabel jlblInputValues[];												// This is for showing the input values of the dialog for Encoded and Decoded values
	 private JLabel jlblInterferenceValue;											// This is for showing the input values of the dialog for InterferencePattern values
	 /**
	  * Four caption labels, one per dialog row, filled by fnEncodeLabel or fnDecodeLabel.
	  */
	 private JLabel[] jlblEncode = new JLabel[nOperationLength];					// Encode Label
	 private JLabel[] jlblDecode = new JLabel[nOperationLength];				  	// Decode Label
	 private JPanel jpnlData = new JPanel();										// This is for Drawing the MSG dialog
	
	/**
	 * Modal dialog for one mobile station (nMobilePosition counts from 1) or for the interference
	 * pattern. Contents are built only when the model's dialog title is non-empty. A title
	 * starting with "Mobile" picks encode when the operation equals "Encode" ignoring case, and
	 * decode for anything else.
	 */
	public ViewDataDialog(String szHeading, int nMobilePosition)
	{
		super(ProgrammingWindowView.getInstance(), true);							// Modal Dialog, owned by the programming window
		jpnlData.setBackground(CDMAModel.DefaultBGColor);
		// Must run before the show methods, which read the stored arrays and the wrapped pattern.
		fnStoreValues();														  	// Calling this function to store the default values
		String szDial = CDMAView.objCDMAmodel.fngetDialogTitle();				  	// This is for getting the dialogbox title name	
		if(!szDial.equals(""))													  	// Checking for dialogbox is to be shown or not
		{
			nLocationXpos = CDMAView.objCDMAmodel.fngetTowerXpos();					// Getting x position of the tower
			nLocationYpos = CDMAView.objCDMAmodel.fngetTowerYpos();					// Getting y position of the tower
			if(szDial.startsWith("Mobile"))
			{
				String szMod = CDMAView.objCDMAmodel.fngetOperation();				// Getting the operations are encode or decode
				if(szMod.equalsIgnoreCase("Encode"))
				{
					fnShowEncodeDialog(szHeading, nMobilePosition);
				}
				else
				{
					fnShowDecodeDialog(szHeading, nMobilePosition);
				}
			}
			else
			{
				fnShowInterferencePatternDialog(szHeading);
			}
			
		}
		//Close this dialog when ESC is pressed
		jpnlData.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "Escape");
		jpnlData.getActionMap().put("Escape", new AbstractAction()
		{
			@Override
			public void actionPerformed(ActionEvent e)								// Function Escape
			{
				fnWindowClosing();
			}
		});
		addWindowListener
		(
			new WindowAdapter()
			{
				@Override
				public void windowClosing(WindowEvent e)						  	// Dispose the dialog when it is closed
			      {
			         // JDialog applies its close operation after window listeners run, so setting
			         // it here makes this same close dispose the dialog.
			         setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			      } 
			}
		);
	}
	public void fnWindowClosing()
	{
		this.dispose();
	}
	/**
	 * When the model reports no stored values, the arrays stay null and the pattern stays "".
	 */
	public void fnStoreValues()													  	// Getting default values from model
	{
		if(CDMAView.objCDMAmodel.fnStoredValueStatus())
		{
			szEncodeValues = CDMAView.objCDMAmodel.fngetEncodeValues();
			szDecodeValues = CDMAView.objCDMAmodel.fngetDecodeValues();
			String szInterferences = CDMAView.objCDMAmodel.fngetInterferencePattern();
			// Splits the pattern into HTML lines. An empty pattern gives "<html></html>".
			int nStringLength = szInterferences.length();
			int nBegin=0,nEnd=nLabelLength;
			int nTemp = nLabelLength;
			szInterferencePatternValue = "<html>";
			while(nBegin < nStringLength)
			{	
				// The rest of the string is taken once the cut would fall at or past its last
				// character. This also keeps charAt(nEnd-1) inside the string.
				if(nEnd < (nStringLength-1))
				{
					// The first cut is at 64. If character 63 is '-', the cut moves to 65 so the
					// sign stays with its value. On the first chunk only, a space there moves the
					// cut to 66.
					if(szInterferences.charAt(nEnd-1) == '-')				// Maximum length of label is set to be 64 and adding 1 more incase it as "-" symbol
					{
							nTemp += 1;
							nEnd = nTemp;
					}
					else if(szInterferences.charAt(nEnd-1) == ' ')			// Maximum length of label is set to be 64
					{
						if(nBegin== 0)										// Incase the last element is a space
						{
							nTemp += 2;
							nEnd = nTemp;
						}
					}	
				}
				else
				{
					nEnd = nStringLength;
				}
				szInterferencePatternValue = szInterferencePatternValue + szInterferences.substring(nBegin, nEnd) + "<br>"; 	//Shifting to next line
				nBegin = nEnd;
				// The next cut advances by the label length, and nTemp then takes the new cut. A plain
				// 64-character first chunk puts the next cut at 128.
				nEnd += nLabelLength;
				nTemp = nEnd;
			}
			szInterferencePatternValue = szInterferencePatternValue + "</html>";
		}
	}
	public void fnEncodeLabel()												  	// Function for setting labels for encode dialog
	{
		jlblEncode[0] = new NCustomLabel("Data : ", 1, 100, 30);
		jlblEncode[0].setFont(new Font("Tahoma", Font.BOLD ,11));
		jlblEncode[0].setForeground(CDMAModel.LabelOperationPerfomingColor);
		jlblEncode[1] = new NCustomLabel("Code : ", 1, 100, 30);
		jlblEncode[1].setFont(new Font("Tahoma", Font.BOLD ,11));
		jlblEncode[1].setForeground(CDMAModel.LabelOperationPerfomingColor);
		jlblEncode[2] = new NCustomLabel("Encode : ", 1, 100, 30);
		jlblEncode[2].setFont(new Font("Tahoma", Font.BOLD ,11));
		jlblEncode[2].setForeground(CDMAModel.LabelOperationPerfomingColor);
		jlblEncode[3] = new NCustomLabel("Signal : ", 1, 100, 30);
		jlblEncode[3].setFont(new Font("Tahoma", Font.BOLD ,11));
		jlblEncode[3].setForeground(CDMAModel.LabelOperationPerfomingColor);
	}
	public void fnDecodeLabel()												  	// Function for showing labels for Decode Dialog
	{
		String szPattern = "<html>Interference :<br><center>Pattern</center></html>";
		jlblDecode[0] = new NCustomLabel(szPattern, 1, 100, 30);
		jlblDecode[0].setFont(new Font("Tahoma", Font.BOLD ,11));
		jlblDecode[0].setForeground(CDMAModel.LabelOperationPerfomingColor);
		jlblDecode[1] = new NCustomLabel("Code : ", 1, 100, 30);
		jlblDecode[1].setFont(new Font("Tahoma", Font.BOLD ,11));
		jlblDecode[1].setForeground(CDMAModel.LabelOperationPerfomingColor);
		jlblDecode[2] = new NCustomLabel("Decode : ", 1, 100, 30);
		jlblDecode[2].setFont(new Font("Tahoma", Font.BOLD ,11));
		jlblDecode[2].setForeground(CDMAModel.LabelOperationPerfomingColor);
		jlblDecode[3] = new NCustomLabel("Data : ", 1, 100, 30);
		jlblDecode[3].setFont(new Font("Tahoma", Font.BOLD ,11));
		jlblDecode[3].setForeground(CDMAModel.LabelOperationPerfomingColor);
	}
	public void fnShowEncodeDialog(String szTemp, int nPosition)			  	// Function for Drawing Encode Dialog
	{
		fnEncodeLabel();
		this.setTitle(szTemp);
		// The icon is loaded from the classpath resource /Resources/pc.gif.
		this.setIconImage(new ImageIcon(getClass().getResource("/Resources/pc.gif")).getImage());
		String szFinal = "";
		jpnlData.setLayout(new GridBagLayout());
		GridBagConstraints gb = new GridBagConstraints();
		gb.fill = GridBagConstraints.HORIZONTAL;	
		gb.gridx = 0;
		gb.gridy = 0;
		int nYtemp = 0;
		jlblInputValues = new JLabel[4];
		int nLabelHeight = 0;
		for(int nLoop = 1; nLoop<5; nLoop++)
		{
			if(nLoop==1)
			{
				// Encode rows show columns 1 to 4 of this station's entry; column 0 is not shown.
				szFinal = szEncodeValues[nPosition-1][nLoop];
				nLabelHeight = 20;
			}
			else if(nLoop==2)
			{
				nLabelHeight = 20;
				szFinal = szEncodeValues[nPosition-1][nLoop];
			}
			else if(nLoop==3)
			{
				nLabelHeight = 20;
				szFinal = szEncodeValues[nPosition-1][nLoop];
			}
			else if(nLoop==4)
			{
				// Signal row: wrapped exactly like the interference pattern in fnStoreValues, and
				// given 60 pixels of height for several lines. Keep both loops in step.
				String szvalues = szEncodeValues[nPosition-1][nLoop];
				String szSignals = "";
				nLabelHeight = 60;
				int nBegin=0,nEnd=64;
				int nLength = szvalues.length();
				int nTemp = nEnd;
				szSignals = "<html>";
				while(nBegin < nLength)
				{	
					if(nEnd < (nLength-1))
					{
						if(szvalues.charAt(nEnd-1) == '-')				// Maximum length of label is set to be 64 and adding 1 more incase it as "-" symbol
						{
								nTemp += 1;
								nEnd = nTemp;
						}
						else if(szvalues.charAt(nEnd-1) == ' ')			// Maximum length of label is set to be 64
						{
							if(nBegin== 0)										// Incase the last element is a space
							{
								nTemp += 2;
								nEnd = nTemp;
							}
						}	
					}
					else
					{
						nEnd = nLength;
					}
					szSignals = szSignals + szvalues.substring(nBegin, nEnd) + "<br>"; 	//Shifting to next line
					nBegin = nEnd;
					nEnd += nLabelLength;
					nTemp = nEnd;
				}
				szSignals = szSignals + "</html>";
				szFinal = szSignals;
			}
			gb.gridx = 0;
			gb.gridy = nYtemp;
			gb.ipadx = 0;
			gb.ipady = 0;
			jlblInputValues[nLoop-1] = new JLabel(szFinal);
			jlblInputValues[nLoop-1].setFont(new Font("Tahoma", Font.BOLD, 11));
			jlblInputValues[nLoop-1].setPreferredSize(new Dimension(nLabelOperationWidth, nLabelHeight));
			jlblInputValues[nLoop-1].setForeground(CDMAModel.LabelValueColor);
			gb.insets = new Insets (0,0,0,0);
			jpnlData.add(jlblEncode[nLoop-1], gb);
			
			gb.gridx = 1;
			gb.ipadx = 40;
			// The negative left inset pulls the value labels 30 pixels toward their captions.
			gb.insets = new Insets(0,-30,0,0);
			jpnlData.add(jlblInputValues[nLoop-1],gb);
			nYtemp++;
		}
		getContentPane().add(jpnlData);
		Dimension dim = new Dimension(nDialogEncodeWidth, nDialogEncodeHeight );
		// Equal preferred, minimum and maximum sizes, together with setResizable(false), fix the
		// dialog size before pack.
		this.setPreferredSize(dim);						// Additional Parameters for Dialog Box
		this.setMinimumSize(dim);
		this.setMaximumSize(dim);
		// The dialog opens at the tower position read from the model.
		this.setLocation(nLocationXpos, nLocationYpos);	// Location for the dialog box
		this.setBackground(CDMAModel.DefaultBGColor);
		this.setResizable(false);
		this.pack();
	}
	
	public void fnShowDecodeDialog(String szTemp, int nPosition)			// Function for Drawing Decode Dialog
	{
		fnDecodeLabel();
		this.setTitle(szTemp);
		this.setIconImage(new ImageIcon(getClass().getResource("/Resources/pc.gif")).getImage());
		String szFinal = "";
		jpnlData.setLayout(new GridBagLayout());
		GridBagConstraints gb = new GridBagConstraints();
		gb.fill = GridBagConstraints.HORIZONTAL;
		gb.gridx = 0;
		int nYtemp = 0;
		jlblInputValues = new JLabel[4];
		int nLabelHeight = 0;
		for(int nLoop = 1; nLoop<5; nLoop++)
		{
			if(nLoop==1)
			{
				// The decode dialog's first row is the whole wrapped interference pattern. The
				// other rows take columns 1 to 3 of this station's decode entry.
				szFinal = szInterferencePatternValue;
				nLabelHeight = 60;
			}
			else if(nLoop==2)
			{
				nLabelHeight = 20;
				szFinal = szDecodeValues[nPosition-1][nLoop-1];
			}
			else if(nLoop==3)
			{
				nLabelHeight = 20;
				szFinal = szDecodeValues[nPosition-1][nLoop-1];
			}
			else if(nLoop==4)
			{
				nLabelHeight = 20;
				szFinal = szDecodeValues[nPosition-1][nLoop-1];
			}
			gb.gridx = 0;
			gb.gridy = nYtemp;
			jlblInputValues[nLoop-1] = new JLabel(szFinal);
			jlblInputValues[nLoop-1].setPreferredSize(new Dimension(nLabelOperationWidth, nLabelHeight));
			jlblInputValues[nLoop-1].setFont(new Font("Tahoma", Font.BOLD, 11));
			gb.insets = new Insets (0,0,0,0);
			jpnlData.add(jlblDecode[nLoop-1], gb);
			
			gb.gridx = 1;
			gb.ipadx = 40;
			gb.insets = new Insets(0,-30,0,0);
			jlblInputValues[nLoop-1].setForeground(CDMAModel.LabelValueColor);
			jpnlData.add(jlblInputValues[nLoop-1],gb);
			nYtemp++;
		}
		this.setLocation(nLocationXpos, nLocationYpos);
		getContentPane().add(jpnlData);
		Dimension dim = new Dimension(nDialogDecodeWidth, nDialogDecodeHeight);
		this.setPreferredSize(dim);						// Additional Parameters for Dialog Box
		this.setMinimumSize(dim);
		this.setMaximumSize(dim);
		this.setBackground(CDMAModel.DefaultBGColor);
		this.setResizable(false);
		this.pack();
	}
	
	public void fnShowInterferencePatternDialog(String szTemp)				// Function for Drawing InterferencePattern Dialog
	{
		this.setTitle(szTemp);
		this.setIconImage(new ImageIcon(getClass().getResource("/Resources/pc.gif")).getImage());
		String szFinal = "";
		jpnlData.setLayout(new GridBagLayout());
		GridBagConstraints gb = new GridBagConstraints();
		gb.fill = GridBagConstraints.HORIZONTAL;
		gb.gridx = 0;
		gb.gridy = 0;
		 szFinal = szInterferencePatternValue;
		jlblInterferenceValue = new JLabel(szFinal);
		jlblInterferenceValue.setPreferredSize(new Dimension(nLabelInterferenceWidth, nLabelInterferenceHeight));
		jlblInterferenceValue.setFont(new Font("Tahoma", Font.BOLD, 11));
		jlblInterferenceValue.setForeground(CDMAModel.LabelValueColor);
		jpnlData.add(jlblInterferenceValue, gb);
		
		this.setLocation(nLocationXpos, nLocationYpos);
		getContentPane().add(jpnlData);
		Dimension dim = new Dimension(nDialogInterferenceWidth, nDialogInterferenceHeight);
		this.setPreferredSize(new Dimension(dim));						// Additional Parameters for Dialog Box
		this.setMinimumSize(new Dimension(dim));
		this.setMaximumSize(new Dimension(dim));
		this.setBackground(CDMAModel.DefaultBGColor);
		this.setResizable(false);
		this.pack();
	}
}
