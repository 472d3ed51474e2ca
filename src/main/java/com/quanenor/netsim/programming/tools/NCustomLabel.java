package com.quanenor.netsim.programming.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * Label
 */
public class NCustomLabel extends JLabel implements ConstantGlobalValues {

	/**
	 * Shared defaults for the shorter constructors: empty text and visible.
	 */
	private static String szText="";
	private static boolean bVisible = true;
	public static int nLabelProperty = 1;
	public static int nLabelForVluse = 2;
	/**
	 * Constructor taking a JLabel; the given label is not used
	 *
	 * */
	public NCustomLabel(JLabel comp) {
	}

	/**
	 * Constructor to create NCustomLabel Object
	 * */
	public NCustomLabel() {
		// Ends up as type 1, width 110, height 20.
		this(szText);
	}

	/**
	 * Constructor to create NCustomLabel Object
	 * @param szText String variable to store tezt to be displayed
	 * */
	public NCustomLabel(String szText) {
		this(szText,1);
	}

	/**
	 * Constructor to create NCustomLabel Object
	 * @param szText String variable to store tezt to be displayed
	 * @param nType Integer number to specicy label property 1 or 2
	 */
	public NCustomLabel(String szText,int nType){
		this(szText,nType,110);
	}

	/**
	 * Constructor to create NCustomLabel Object
	 * @param szText String variable to store tezt to be displayed
	 * @param jlbltxtColor color of the text
	 * */
	public NCustomLabel(String szText,Color jlbltxtColor){
		this(szText,jlbltxtColor,110);
	}

	/**
	 * Constructor to create NCustomLabel Object
	 * @param szText String variable to store tezt to be displayed
	 * @param jlbltxtColor color of the text
	 * @param nWidth Integer number to specicy the dimensoin of the label
	 * */
	public NCustomLabel(String szText,Color jlbltxtColor, int nWidth) {
		// font comes from ConstantGlobalValues.
		this(szText, jlbltxtColor, nWidth, font);
	}

	/**
	 * Constructor to create NCustomLabel Object
	 * @param szText String variable to store tezt to be displayed
	 * @param jlbltxtColor color of the text
	 * @param nWidth Integer number to specicy the dimensoin of the label
	 * @param fntFont Font Object to used for the label
	 * */
	public NCustomLabel(String szText,Color jlbltxtColor, int nWidth, Font fntFont) {
		setText(szText);
		setFont(fntFont);
		setForeground(jlbltxtColor);
		setHorizontalAlignment(JLabel.LEFT);
		Dimension dim = new Dimension(nWidth, 20);
		// Height is fixed at 20. Preferred, minimum and maximum are equal so layout managers keep
		// this size.
		setsize(dim);
	}

	/**
	 * Constructor to create NCustomLabel Object
	 * @param szText String variable to store tezt to be displayed
	 * @param nType Integer number to specicy label property 1 or 2
	 * @param nWidth Integer number to specicy the width of the label
	 */
	public NCustomLabel(String szText,int nType, int nWidth) {
		this(szText,nType, nWidth,20);
	}

	/**
	 * Constructor to create NCustomLabel Object
	 * @param szText String variable to store tezt to be displayed
	 * @param nType Integer number to specicy label property 1 or 2
	 * @param nWidth Integer number to specicy the width of the label
	 * @param nHeight Integer number to specicy the hight of the label
	 * */
	public NCustomLabel(String szText,int nType, int nWidth,int nHeight) {
		this(szText,nType, nWidth,nHeight,bVisible);
	}

	/**
	 * Constructor to create NCustomLabel Object
	 * @param szText String variable to store tezt to be displayed
	 * @param szName String variabel to specy the name
	 * @param nType Integer number to specicy label property 1 or 2
	 * @param nWidth Integer number to specicy the width of the label
	 * @param nHeight Integer number to specicy the hight of the label
	 * */
	public NCustomLabel(String szText,String szName,int nType, int nWidth,int nHeight) {
		this(szText, nType, nWidth, nHeight, bVisible);
		setName(szName);
	}
	/**
	 * Constructor to create NCustomLabel Object
	 * @param szText String variable to store tezt to be displayed
	 * @param nType Integer number to specicy label property 1 or 2
	 * @param nWidth Integer number to specicy the width of the label
	 * @param nHeight Integer number to specicy the hight of the label
	 * */
	public NCustomLabel(int nType, int nWidth,int nHeight, String szText){
		// Types other than 1 and 2 keep the JLabel default font. Unlike the boolean-taking
		// constructor, this one sets no colour or alignment.
		if(nType == 1)
			setFont(font);
		else if(nType == 2)
			setFont(fontForValues);
		setText(szText);
		setPreferredSize(new Dimension(nWidth,nHeight));
		setMinimumSize(new Dimension(nWidth,nHeight));
		setMaximumSize(new Dimension(nWidth,nHeight));
	}

	/**
	 * Constructor to create NCustomLabel Object
	 * @param szText String variable to store tezt to be displayed
	 * @param nType Integer number to specicy label property 1 or 2
	 * @param nWidth Integer number to specicy the width of the label
	 * @param nHeight Integer number to specicy the hight of the label
	 * @param bVisible boolean variable to set the visiblity of the object
	 * */
	public NCustomLabel(String szText, int nType, int nWidth,int nHeight, boolean bVisible) {
		setText(szText);
		// Type 1 uses the property font and colour, type 2 the value font and colour. Other values
		// keep JLabel defaults.
		switch(nType) {
		case 1:
			setFont(font);
			setForeground(jlbltxtColor);
			break;
		case 2:
			setFont(fontForValues);
			setForeground(jlbltxtColorForValues);
			break;
		default:
			break;
		}
		setHorizontalAlignment(JLabel.LEFT);
		Dimension dim = new Dimension(nWidth, nHeight);
		setsize(dim);
		setVisible(bVisible);
	}

	/**
	 * Constructor to create NCustomLabel Object
	 * @param szText String variable to store tezt to be displayed
	 * @param szName String variabel to specy the name
	 * @param nType Integer number to specicy label property 1 or 2
	 * @param nWidth Integer number to specicy the width of the label
	 * @param nHeight Integer number to specicy the hight of the label
	 * @param bVisible boolean variable to set the visiblity of the object
	 * */
	public NCustomLabel(String szText, String szName, int nType, int nWidth,int nHeight, boolean bVisible) {
		this(szText, nType, nWidth, nHeight, bVisible);
		setName(szName);
	}

	/**
	 * Override method to set default dimension
	 * */
	@Override
	public void setsize(){
		// dimTextBox comes from ConstantGlobalValues. Equal preferred, minimum and maximum sizes
		// stop layouts from stretching the label.
		setPreferredSize(dimTextBox);
		setMinimumSize(dimTextBox);
		setMaximumSize(dimTextBox);
	}

	/**
	 * Override method to set default dimension with user provided value
	 * @param dim Dimension variable to used for JLabe;
	 * */
	@Override
	public void setsize(Dimension dim) {
		setPreferredSize(dim);
		setMinimumSize(dim);
		setMaximumSize(dim);
	}

}
