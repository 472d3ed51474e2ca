/*
 * A radio button whose constructors each forward to a fuller one, ending in the seven-argument
 * constructor, which applies text, font, selection, foreground, enabled state, visibility, icon
 * and tooltip. Arguments a caller leaves out are filled from the private static defaults or the
 * inherited constants. Width and height overloads also pin the preferred, minimum and maximum size
 * through fnsetDimension.
 */
package com.quanenor.netsim.programming.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

public class NCustomRadioButton extends JRadioButton implements ConstantGlobalValues
{
	/**
	 * Defaults fed into the constructor chain. Being static, they are shared by every instance,
	 * and nothing shown assigns them after initialisation, so omitted arguments mean selected,
	 * enabled, visible, empty text and no icon.
	 */
	private static boolean		bSelect		= true;
	private static boolean		bEnable		= true;
	private static String		szString	= "";
	private static ImageIcon	imgUrl		= null;
	private static boolean		bVisible	= true;
	/**
	 * Holds the size last applied. Constructors without width and height never pass this 100 by 20
	 * value to fnsetDimension.
	 */
	public Dimension			dimen		= new Dimension(100, 20);

	public NCustomRadioButton()
	{
		this(szString);
	}

	public NCustomRadioButton(String szString)
	{
		this(szString, bSelect);
	}

	public NCustomRadioButton(String szString, boolean bSelect)
	{
		this(szString, bSelect, clrcbForeGround);
	}

	public NCustomRadioButton(String szString, boolean bSelect, int nRBWidth, int nRBHeight)
	{
		this(szString, bSelect);
		dimen = new Dimension(nRBWidth, nRBHeight);
		fnsetDimension(dimen);
	}

	public NCustomRadioButton(String szString, boolean bSelect, Color clrRBForeGround)
	{
		this(szString, bSelect, clrRBForeGround, bEnable);
	}

	public NCustomRadioButton(String szString, boolean bSelect, Color clrRBForeGround, int nRBWidth, int nRBHeight)
	{
		this(szString, bSelect, clrRBForeGround);
		dimen = new Dimension(nRBWidth, nRBHeight);
		fnsetDimension(dimen);
	}

	public NCustomRadioButton(String szString, boolean bSelect, Color clrRBForeGround,
			Color clrRBBackGround, int nRBWidth, int nRBHeight)
	{
		this(szString, bSelect, clrRBForeGround, nRBWidth, nRBHeight);
		setBackground(clrRBBackGround);
	}

	public NCustomRadioButton(String szString, boolean bSelect, Color clrRBForeGround,
			Color clrRBBackGround, int nRBWidth, int nRBHeight, boolean bVisible)
	{
		this(szString, bSelect, clrRBForeGround, clrRBBackGround, nRBWidth, nRBHeight);
		// Runs after the whole chain, so it overrides the visible default already set by the base
		// constructor.
		setVisible(bVisible);
	}

	public NCustomRadioButton(String szString, boolean bSelect, Color clrRBForeGround,
			Color clrRBbackGround)
	{
		this(szString, bSelect, clrRBForeGround, bEnable);
		setBackground(clrRBbackGround);
	}

	public NCustomRadioButton(String szString, boolean bSelect, Color clrRBForeGround,
			boolean bEnable)
	{
		this(szString, bSelect, clrRBForeGround, bEnable, bVisible);
	}

	public NCustomRadioButton(String szString, boolean bSelect, Color clrRBForeGround,
			boolean bEnable, boolean bVisible)
	{
		this(szString, bSelect, clrRBForeGround, bEnable, bVisible, font);
	}

	public NCustomRadioButton(String szString, boolean bSelect, Color clrRBForeGround,
			boolean bEnable, boolean bVisible, Font RBfont)
	{
		this(szString, bSelect, clrRBForeGround, bEnable, bVisible, RBfont, imgUrl);
	}

	public NCustomRadioButton(String szString, boolean bSelect, Color clrRBForeGround,
			boolean bEnable, boolean bVisible, Font RBfont, ImageIcon imgUrl)
	{
		setText(szString);
		setFont(RBfont);
		setSelected(bSelect);
		setForeground(clrRBForeGround);
		setEnabled(bEnable);
		setVisible(bVisible);
		setIcon(imgUrl);
		setToolTipText(szString);
	}

	@Override
	public void setsize()
	{
	}

	@Override
	public void setsize(Dimension dim)
	{
	}

	/**
	 * Gives each of the three sizes its own Dimension copy, so none of them shares an object with
	 * the argument or with dimen. Equal preferred, minimum and maximum sizes make layout managers
	 * that honour these limits give the button exactly that size.
	 */
	public void fnsetDimension(Dimension dimen)
	{
		setPreferredSize(new Dimension(dimen));
		setMinimumSize(new Dimension(dimen));
		setMaximumSize(new Dimension(dimen));
	}
}
