package com.quanenor.netsim.programming.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Icon
 */
public class NCustomIcon  extends JPanel implements CustomIconConstants {

	/** Variable to store the display name allingment policy */
	private int nDispalayNameAllignmentPolicy=2;

	/** Variable to store the display name allingment size */
	private int nDispalayNameAllignmentSize=0;

	/** Labels for the image and the display name */
	private JLabel jlblImage,jlblDisName ;

	/** Variable to store width */
	private int nWidth =10 ;

	/** Variable to store hight */
	private int nHight =10;

	/** Variable to store the icon */
	private Icon icnIcon;

	/**
	 * Constructor to inialize the icon object with the icon
	 * */
	public NCustomIcon( Icon icnIconTemp)
	{
		// The panel uses a null layout, so setALlignment places the name label by hand, with the
		// image label fixed at (0,0).
		icnIcon=icnIconTemp;
		jlblImage =new JLabel();
		// Placeholder text, replaced by the constructors that take a display name.
		jlblDisName =new JLabel("10");
		jlblImage.setIcon(icnIcon);
		jlblDisName.setLabelFor(jlblImage);
		setLayout(null);
		jlblImage.setSize(icnIcon.getIconWidth(),icnIcon.getIconHeight());
		// Default: policy 2 (centred) with offset 0.
		setDisplayNameAllignmentPolicy(2,0);
		setALlignment();
		fnSetDisplayNameSize(nWidth, nHight);
		setBackground(Color.WHITE);
		// Added first, so it sits on top of the image where they overlap.
		add(jlblDisName);
		add(jlblImage);
	}

	/**
	 * Alling to position the object
	 * */
	private void setALlignment()
	{
		// The name label's top-left corner sits at the icon centre. Policy 1 shifts it left by the
		// offset, policy 3 shifts it right, and policy 2 ignores the offset. For a 32x32 icon with
		// offset 5, policy 1 gives x=11, y=16.
		if(nDispalayNameAllignmentPolicy==1)
		{
			jlblDisName.setBounds(icnIcon.getIconWidth()/2-nDispalayNameAllignmentSize,icnIcon.getIconHeight()/2,nWidth,nHight);
		}
		if(nDispalayNameAllignmentPolicy == 2)
		{
			jlblDisName.setBounds(icnIcon.getIconWidth()/2,icnIcon.getIconHeight()/2,nWidth,nHight);
		}
		if(nDispalayNameAllignmentPolicy == 3)
		{
			jlblDisName.setBounds(icnIcon.getIconWidth()/2+nDispalayNameAllignmentSize,icnIcon.getIconHeight()/2,nWidth,nHight);
		}
	}

	/**
	 * Constructor to initialize the object
	 * @param urlIcon URL of the object
	 * */
	public NCustomIcon(URL urlIcon)
	{
		this(new ImageIcon(urlIcon));
	}

	/**
	 * Constructor to initialize the object
	 * @param urlIcon URL of the object
	 * @param szDispName String variable to hold the name of the object
	 * */
	public NCustomIcon(URL urlIcon,String szDispName)
	{
		this(urlIcon);
		jlblDisName.setText(szDispName);
	}

	/**
	 * Constructor to initialize the object
	 * @param urlIcon URL of the object
	 * @param nAllignPolicy Integer variable to store the aling policy
	 * @param nAllignSize Integer variable to store the aling size
	 * */
	public NCustomIcon(URL urlIcon,int nAllignPolicy,int nAllignSize)
	{
		this(urlIcon);
		// The offset only takes effect once setALlignment runs, hence the call after it.
		setDisplayNameAllignmentPolicy(nAllignPolicy,nAllignSize);
		setALlignment();
	}

	/**
	 * Constructor to initialize the object
	 * @param urlIcon URL of the object
	 * @param szDispName String variable to store the name of the icon
	 * @param nAllignPolicy Integer variable to store the aling policy
	 * @param nAllignSize Integer variable to store the aling size
	 * @param nWidth Integer variabel to store width of the object
	 * @param nHight Integer variabel to store hight of the object
	 * */
	public NCustomIcon(URL urlIcon,String szDispName,int nAllignPolicy,int nAllignSize,int nWidth,int nHight)
	{
		this(urlIcon,nAllignPolicy,nAllignSize);
		jlblDisName.setText(szDispName);
		setALlignment();
		// Sizes the name label, not the panel.
		fnsetSize(new Dimension(nWidth, nHight));
	}

	/**
	 * Constructor to initialize the object
	 * @param icnIcon Icon of the object
	 * @param szDispName String variable to store the name of the icon
	 * */
	public NCustomIcon(Icon icnIcon,String szDispName)
	{
		this(icnIcon);
		jlblDisName.setText(szDispName);
	}

	/**
	 * Constructor to initialize the object
	 * @param icnIcon Icon of the object
	 * @param nAllignPolicy Integer variable to store the aling policy
	 * @param nAllignSize Integer variable to store the aling size
	 * */
	public NCustomIcon(Icon icnIcon,int nAllignPolicy,int nAllignSize)
	{
		this(icnIcon);
		setDisplayNameAllignmentPolicy(nAllignPolicy,nAllignSize);
		setALlignment();
	}

	/**
	 * Constructor to initialize the object
	 * @param icnIcon Icon of the object
	 * @param szDispName String variable to store the name of the icon
	 * @param nAllignPolicy Integer variable to store the aling policy
	 * @param nAllignSize Integer variable to store the aling size
	 * */
	public NCustomIcon(Icon icnIcon,String szDispName,int nAllignPolicy,int nAllignSize)
	{
		this(icnIcon,nAllignPolicy,nAllignSize);
		jlblDisName.setText(szDispName);
		setALlignment();
	}

	/**
	 * Allungnment policy
	 * @param policy integer variable to store policy
	 * */
	private void setDisplayNameAllignmentPolicy(int policy)
	{
		// Only 1 to 3 are accepted. Anything else throws, including when passed through the
		// constructors.
		switch(policy)
		{
			case 1:
			case 2:
			case 3:
				nDispalayNameAllignmentPolicy=policy;
				revalidate();
				repaint();
				break;
			default:
				throw new IllegalArgumentException("invalid DisplayNameAllignmentPolicy");
		}
	}

	/**
	 * Setting the policy and size of the object
	 * @param policy integer variable to store policy
	 * @param nAllginSize Integer variable to store size
	 * */
	private void setDisplayNameAllignmentPolicy(int policy, int nAllginSize)
	{
		setDisplayNameAllignmentPolicy(policy);
		setDisplayNameAllignmentSize(nAllginSize);
	}

	/**
	 * To set the size of the allignmnet
	 * @param nAllignSize Integer variable to store the aling size
	 * */
	private void setDisplayNameAllignmentSize(int nAllignSize)
	{
		this.nDispalayNameAllignmentSize =nAllignSize;
	}

	/**
	 * To set the size of the display name
	 * @param dim Dimension variable to store the dimension
	 * of the object
	 * */
	public void fnsetSize(Dimension dim)
	{
		// Sets the name label's width and height and moves it again; the panel keeps its own size.
		fnSetDisplayNameSize(dim.width,dim.height);
	}

	/**
	 * Set the size of the name
	 * @param nWidth Integer Variable to store the width
	 * @param nHight  Integer Variable to store the hight
	 * */
	public void fnSetDisplayNameSize(int nWidth, int nHight)
	{
		this.nWidth=nWidth;
		this.nHight=nHight;
		setALlignment();
	}
}
