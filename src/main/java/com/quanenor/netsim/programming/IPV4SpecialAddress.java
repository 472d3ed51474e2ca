/*
 * Runs an IPv4 special-address exercise in a Swing frame. The user types an address into four
 * octet fields and picks a prefix length from 1 to 31, and a reference table of special addresses
 * fills the output area until a run starts. A run validates the input, removes the table, builds
 * the output labels, writes Input.txt and an empty Temp.txt under the temp application path, and
 * calls the sample routine; in user mode a user executable may also be run and checked.
 * fnReadOutput parses Temp.txt into the labels and hides them, and a background thread then
 * reveals them about once a second while the shared IPThread flag stays true. Refresh clears that
 * flag, interrupts the thread, restores the table and resets the inputs.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.JTableHeader;

public class IPV4SpecialAddress extends ExerciseFrame implements Runnable
{
	/**
	 * Set by fnInputValidation on every call and returned by it, so it only reflects the most
	 * recent validation.
	 */
	private boolean isInputValid = false;
	/**
	 * Gate for the reveal thread: run() checks it before each step. Refresh sets it false so no
	 * further labels appear, and a successful run sets it true just before a new thread starts.
	 */
	private boolean IPThread=true;
	/**
	 * The reveal thread from the latest successful run. Refresh interrupts it and drops the
	 * reference, and null means no run has started one.
	 */
	Thread threadOutput;
	/**
	 * Used only to run the sample program, with the application path and temp path as arguments.
	 */
	Exercise objExcerise=new Exercise();
	File oFile,oFile1;
	/**
	 * White background shared by the prefix/suffix result panel and its captions and boxes.
	 */
	private Color OBackgroundColor=new Color(255,255,255);
	private final int n_Text_Width=40;
	/**
	 * Screen size is read once, when the frame is built; of the two values, only the width feeds
	 * the output layout.
	 */
	int nHight=  Toolkit.getDefaultToolkit().getScreenSize().height;
	int nWidth=  Toolkit.getDefaultToolkit().getScreenSize().width;
	/**
	 * Output width is the screen width minus the inherited left pane width minus 30; for example,
	 * a 1366 px screen with a 500 px left pane gives 836, and each output label then gets 836 - 30
	 * = 806.
	 */
	int nOutputPnlwidth=nWidth-nLeftPaneWidth-30;
	
	// <editor-fold defaultstate="collapsed" desc=" Variable Declaration">
	private javax.swing.JPanel jpnlUserInput;
    private javax.swing.JLabel jlblIPText;
    private javax.swing.JTextField jtxtIPAddr1;
    private javax.swing.JTextField jtxtIPAddr2;
    private javax.swing.JTextField jtxtIPAddr3;
    private javax.swing.JTextField jtxtIPAddr4;
    private javax.swing.JComboBox jcbxPrefix;
    private javax.swing.JLabel jLblTemp1;
    private javax.swing.JLabel jLblTemp2;
    private javax.swing.JLabel jLblTemp3;
    private javax.swing.JLabel jlblDivide;
    private javax.swing.JLabel jlblSpecialIPs;
    private javax.swing.JPanel jpnlTableOutputArea;
    private javax.swing.JPanel jpnlIPOutput;
    private javax.swing.JLabel jlblBinaryText;
    private javax.swing.JLabel jlblBinaryResult;
    private javax.swing.JLabel jlblPrefixText;
    private javax.swing.JLabel jlblSuffix;
    private javax.swing.JLabel jlblIPFormatCaption;
    private javax.swing.JPanel jpnlPrefixSuffixResult;
    private javax.swing.JLabel jlblPrefixCaption;
    private javax.swing.JLabel jlblSuffixCaption;
    private javax.swing.JLabel jlblPrefixResult;
    private javax.swing.JLabel jlblSuffixResult;
    private javax.swing.JLabel jlblnetwork;
    private javax.swing.JLabel jlblNetworkIP;
    // End of variables declaration
    
//</editor-fold>
	
    public IPV4SpecialAddress()
    {
    	// Builds the octet fields and prefix combo, and puts the special-address table into the
    	// output area, before the icon is set.
    	fnAddInputComponents();
		setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
    }
    
    
    /**
     * Loads input components
     */
    
    //<editor-fold defaultstate="collapsed" desc="Load Input Components">
    private void fnAddInputComponents()
    {
    	 setTitle("IPV4 Addressing - Special Addresses");
    	 // The icon set here is cleared again on the next line; the constructor sets it once more
    	 // after this method returns, so that later call decides the final icon.
    	 setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
    	 setFrameIcon(null);
         jpnlUserInput = new javax.swing.JPanel();  
         jpnlUserInput.setLayout(new java.awt.GridBagLayout());
         jpnlUserInput.setOpaque(false);
         
         // GridBagLayout copies the constraints on each add, so one object is reused, and any
         // field not set again carries over to the next component.
         GridBagConstraints g = new GridBagConstraints();
         
         
         jlblIPText = new javax.swing.JLabel();
       	 jlblIPText.setOpaque(false);
         jlblIPText.setText("IP Address in Slash notation");
         jlblIPText.setFont(new java.awt.Font("Tahoma",Font.PLAIN,11));
         g.gridx = 0; 
         g.gridy = 0; 
         g.gridwidth = 6; 
         // The negative left inset pulls the caption 15 px to the left of its six-column span.
         g.insets = new Insets(0,-15 , 4, 0); 
         jpnlUserInput.add(jlblIPText, g); 

         jtxtIPAddr1 = new javax.swing.JTextField();
         jtxtIPAddr1.setFont(new java.awt.Font("Tahoma",Font.PLAIN,11));
         jtxtIPAddr1.setHorizontalAlignment(SwingConstants.LEFT);
         jtxtIPAddr1.setOpaque(false);
         // keyTyped filters each character before it reaches the field, and keyReleased then
         // checks the text that results.
         jtxtIPAddr1.addKeyListener(new java.awt.event.KeyAdapter() 
         {
         	public void keyTyped(java.awt.event.KeyEvent evt) 
         	{
         		fnIPAddress1KeyTyped(evt);
         	}

             public void keyReleased(java.awt.event.KeyEvent evt) 
             {
             	fnIPAddress1KeyReleased(evt);
             }

         });

         // A fresh constraints object drops the gridwidth of 6 used by the caption; the later dots
         // and fields reuse this one and only change gridx and insets.
         g = new GridBagConstraints();
         g.gridx = 0; 
         g.gridy = 1; 
         g.gridwidth = 1; 
         g.insets = new Insets(10,-10 , 6, 0); 
         jpnlUserInput.add(jtxtIPAddr1, g); 
         // Preferred, minimum and maximum are all 40x20, so the layout never shrinks a field to
         // zero width when space is short.
         jtxtIPAddr1.setPreferredSize(new java.awt.Dimension(40,20)); 
         jtxtIPAddr1.setMinimumSize(new java.awt.Dimension(40,20)); 
         jtxtIPAddr1.setMaximumSize(new java.awt.Dimension(40,20)); 
         
         jLblTemp1=new javax.swing.JLabel(".");
         jLblTemp1.setFont(new java.awt.Font("Tahoma",Font.PLAIN,11));
         jLblTemp1.setOpaque(false);
         g.gridx = 1; 
         g.gridy = 1; 
         g.insets = new Insets(6,1 , 6, 0); 
         jpnlUserInput.add(jLblTemp1, g);

         jtxtIPAddr2 = new javax.swing.JTextField();
         jtxtIPAddr2.setFont(new java.awt.Font("Tahoma",Font.PLAIN,11));
         jtxtIPAddr2.setHorizontalAlignment(SwingConstants.LEFT);
         jtxtIPAddr2.setOpaque(false);
         jtxtIPAddr2.addKeyListener(new java.awt.event.KeyAdapter() 
         {
         	public void keyTyped(java.awt.event.KeyEvent evt) 
         	{
         		fnIPAddress2KeyTyped(evt);
         	}

             public void keyReleased(java.awt.event.KeyEvent evt)
             {
             	fnIPAddress2KeyReleased(evt);
             }

         });
         g.gridx = 2; 
         g.gridy = 1; 
         g.insets = new Insets(10,1 , 6, 0); 
         jpnlUserInput.add(jtxtIPAddr2, g); 
         jtxtIPAddr2.setPreferredSize(new java.awt.Dimension(40,20)); 
         jtxtIPAddr2.setMinimumSize(new java.awt.Dimension(40,20)); 
         jtxtIPAddr2.setMaximumSize(new java.awt.Dimension(40,20)); 
         
         jLblTemp2=new javax.swing.JLabel(".");
         jLblTemp2.setFont(new java.awt.Font("Tahoma",Font.PLAIN,11));
         jLblTemp2.setOpaque(false);
         g.gridx = 3; 
         g.gridy = 1; 
         g.insets = new Insets(6,1 , 6, 0); 
         jpnlUserInput.add(jLblTemp2, g);

         jtxtIPAddr3 = new javax.swing.JTextField();
         jtxtIPAddr3.setFont(new java.awt.Font("Tahoma",Font.PLAIN,11));
         jtxtIPAddr3.setHorizontalAlignment(SwingConstants.LEFT);
         jtxtIPAddr3.setOpaque(false);
         jtxtIPAddr3.addKeyListener(new java.awt.event.KeyAdapter() 
         {
         	public void keyTyped(java.awt.event.KeyEvent evt)
         	{
         		fnIPAddress3KeyTyped(evt);
         	}

         	public void keyReleased(java.awt.event.KeyEvent evt)
         	{
         		fnIPAddress3KeyReleased(evt);
         	}

         });

         g.gridx = 4; 
         g.gridy = 1; 
         g.insets = new Insets(10, 1, 6, 0);
         jpnlUserInput.add(jtxtIPAddr3, g);

         jtxtIPAddr3.setPreferredSize(new java.awt.Dimension(40,20));
         jtxtIPAddr3.setMinimumSize(new java.awt.Dimension(40,20)); 
         jtxtIPAddr3.setMaximumSize(new java.awt.Dimension(40,20)); 
         
         jLblTemp3=new javax.swing.JLabel(".");
         jLblTemp3.setFont(new java.awt.Font("Tahoma",Font.PLAIN,11));
         jLblTemp3.setOpaque(false);
         g.gridx = 5; 
         g.gridy = 1; 
         g.insets = new Insets(6, 1, 6, 0);
         jpnlUserInput.add(jLblTemp3, g);

         jtxtIPAddr4 = new javax.swing.JTextField();
         jtxtIPAddr4.setFont(new java.awt.Font("Tahoma",Font.PLAIN,11));
         jtxtIPAddr4.setHorizontalAlignment(SwingConstants.LEFT);
         jtxtIPAddr4.setOpaque(false);
         jtxtIPAddr4.addKeyListener(new java.awt.event.KeyAdapter() 
         {
         	 public void keyTyped(java.awt.event.KeyEvent evt) 
         	 {
         		 fnIPAddress4KeyTyped(evt);
         	 }

         	 public void keyReleased(java.awt.event.KeyEvent evt)
         	 {
         		 fnIPAddress4KeyReleased(evt);
         	 }

         });
         // A new constraints object again; gridwidth falls back to its default of 1 for the fourth
         // octet, the slash and the combo.
         g = new GridBagConstraints();
         g.gridx = 6; 
         g.gridy = 1; 
         g.insets = new Insets(10,1 , 6, 0); 
         jpnlUserInput.add(jtxtIPAddr4, g); 

         jtxtIPAddr4.setPreferredSize(new java.awt.Dimension(40,20)); 
         jtxtIPAddr4.setMinimumSize(new java.awt.Dimension(40,20)); 
         jtxtIPAddr4.setMaximumSize(new java.awt.Dimension(40,20)); 
         
         jlblDivide=new javax.swing.JLabel("/");
         jlblDivide.setFont(new java.awt.Font("Tahoma",Font.PLAIN,11));
         jlblDivide.setOpaque(false);
         g.gridx = 7; 
         g.gridy = 1; 
         g.insets = new Insets(10, 10, 6, 0);
         jpnlUserInput.add(jlblDivide, g);

         jcbxPrefix = new javax.swing.JComboBox();
         jcbxPrefix.setFont(new java.awt.Font("Tahoma",Font.PLAIN,11));
         jcbxPrefix.setOpaque(false);
         jcbxPrefix.setPreferredSize(new Dimension(40,20));
         // The combo must exist before it is filled; its first item is prefix 1, and refresh
         // relies on that when it selects index 0.
         fnAddPrefixValue();
         g.gridx = 8; 
         g.gridy = 1;
         g.insets = new Insets(10, 10,6 , 0); 
         jpnlUserInput.add(jcbxPrefix, g);

         jcbxPrefix.setPreferredSize(new java.awt.Dimension(40,20)); 
         jcbxPrefix.setMinimumSize(new java.awt.Dimension(40,20)); 
         jcbxPrefix.setMaximumSize(new java.awt.Dimension(40,20)); 
         
         // jpnlInput comes from ExerciseFrame; adding without a constraint puts the octet row in
         // the BorderLayout centre.
         jpnlInput.setLayout(new BorderLayout());
         jpnlInput.add(jpnlUserInput);
         jpnlInput.setPreferredSize(new Dimension(nLeftPaneWidth-50,50));
         jpnlInput.setMaximumSize(new Dimension(nLeftPaneWidth-50,50));
         jpnlInput.setMinimumSize(new Dimension(nLeftPaneWidth-50,50));
         fnsetInputSize(nLeftPaneWidth-20,66);
         // The reference table occupies the output area until a run replaces it through
         // fnRemoveIPTable and fnAddOutputComponents.
         fnInputTableDisplay();
         
    }
    
    /**
     * Loads Output components
     */
    private void fnAddOutputComponents()
    {
    	// A JPanel defaults to FlowLayout; each label is 30 px narrower than the panel, which
    	// leaves no room for a second label on the same row, so the labels stack one per row in
    	// the order they are added.
    	jpnlIPOutput=new  javax.swing.JPanel();
    	jpnlIPOutput.setBackground(new Color(255,255,255));
    	jpnlIPOutput.setOpaque(false);
    	 
    	jpnlIPOutput.setPreferredSize(new Dimension(nOutputPnlwidth,25));
    	jpnlIPOutput.setMaximumSize(new Dimension(nOutputPnlwidth,25));
    	jpnlIPOutput.setMinimumSize(new Dimension(nOutputPnlwidth,25));
    	
    	
    	jlblBinaryText=new javax.swing.JLabel("<html><font color='#000099'>Binary Equivalent of IP Address</font</html>>");
    	jlblBinaryText.setFont(new java.awt.Font("Tahoma",Font.BOLD,11));
    	jlblBinaryText.setPreferredSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblBinaryText.setMaximumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblBinaryText.setMinimumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblBinaryText.setOpaque(false);
    	jpnlIPOutput.add(jlblBinaryText);
    	
    	jlblBinaryResult=new javax.swing.JLabel("");
    	jlblBinaryResult.setFont(new java.awt.Font("Tahoma",Font.BOLD,11));
    	jlblBinaryResult.setPreferredSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblBinaryResult.setMaximumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblBinaryResult.setMinimumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblBinaryResult.setOpaque(false);
    	jpnlIPOutput.add(jlblBinaryResult);
    	
    	// The text here is a placeholder; fnReadOutput replaces it with the prefix value from the
    	// second line of Temp.txt.
    	jlblPrefixText=new javax.swing.JLabel("Prefix value is 10");
    	jlblPrefixText.setFont(new java.awt.Font("Tahoma",Font.BOLD,11));
    	jlblPrefixText.setPreferredSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblPrefixText.setMaximumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblPrefixText.setMinimumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblPrefixText.setOpaque(false);
    	jpnlIPOutput.add(jlblPrefixText);
    	
    	jlblSuffix=new javax.swing.JLabel();
    	jlblSuffix.setFont(new java.awt.Font("Tahoma",Font.BOLD,11));
    	jlblSuffix.setPreferredSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblSuffix.setMaximumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblSuffix.setMinimumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblSuffix.setOpaque(false);
    	jpnlIPOutput.add(jlblSuffix);
    	
    	jlblIPFormatCaption=new javax.swing.JLabel("IP Address in Prefix, Suffix Format:");
    	jlblIPFormatCaption.setFont(new java.awt.Font("Tahoma",Font.BOLD,11));
    	jlblIPFormatCaption.setPreferredSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblIPFormatCaption.setMaximumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblIPFormatCaption.setMinimumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblIPFormatCaption.setOpaque(false);
    	jpnlIPOutput.add(jlblIPFormatCaption);
    	
    	// The prefix/suffix result panel sits directly below its caption label.
    	jpnlIPOutput.add(fnAddPrefixComponents());
    	
    	// A 40 px strut separates the prefix/suffix boxes from the network lines below.
    	jpnlIPOutput.add(Box.createVerticalStrut(40));
    	
    	jlblnetwork=new javax.swing.JLabel();
    	jlblnetwork.setFont(new java.awt.Font("Tahoma",Font.BOLD,11));
    	jlblnetwork.setPreferredSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblnetwork.setMaximumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblnetwork.setMinimumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblnetwork.setOpaque(false);
    	jpnlIPOutput.add(jlblnetwork);
    	
    	jlblNetworkIP=new javax.swing.JLabel();
    	jlblNetworkIP.setFont(new java.awt.Font("Tahoma",Font.BOLD,14));
    	jlblNetworkIP.setPreferredSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblNetworkIP.setMaximumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblNetworkIP.setMinimumSize(new Dimension(nOutputPnlwidth-30,25));
    	jlblNetworkIP.setOpaque(false);
    	jpnlIPOutput.add(jlblNetworkIP);
    	
    	// Any earlier content, such as the reference table, is cleared, and BorderLayout replaces
    	// the GridBagLayout that fnInputTableDisplay set.
    	try
    	{
			jpnlOutputArea.removeAll();
    	}catch(Exception e)
    	{}
    	jpnlOutputArea.setLayout(new BorderLayout());
    	jpnlOutputArea.add(jpnlIPOutput,BorderLayout.CENTER);
    	
    	
    }
    
    /**
     * Loads Prefix components
     */
    private JPanel fnAddPrefixComponents()
    {
    	// Builds a two-column grid with captions in row 0 and bordered result boxes in row 1,
    	// prefix on the left and suffix on the right.
    	jpnlPrefixSuffixResult=new javax.swing.JPanel();
    	jpnlPrefixSuffixResult.setBackground(OBackgroundColor);
    	
    	jpnlPrefixSuffixResult.setPreferredSize(new Dimension(nOutputPnlwidth-30,75));
    	jpnlPrefixSuffixResult.setMaximumSize(new Dimension(nOutputPnlwidth-30,75));
    	jpnlPrefixSuffixResult.setMinimumSize(new Dimension(nOutputPnlwidth-30,75));
    	
    	 jpnlPrefixSuffixResult.setLayout(new GridBagLayout());
    	 
    	GridBagConstraints g = new GridBagConstraints();
    	
    	jlblPrefixCaption = new javax.swing.JLabel();
    	jlblPrefixCaption.setText("<html><font color='#000099'>Prefix</font></html>");
		jlblPrefixCaption.setFont(new java.awt.Font("Tahoma",Font.BOLD,11));
		jlblPrefixCaption.setHorizontalAlignment(SwingConstants.CENTER);
		// All four parts start hidden; fnOutputComponentVisible and the reveal thread switch them
		// on.
		jlblPrefixCaption.setVisible(false);
		jlblPrefixCaption.setBackground(OBackgroundColor);
		
		g = new GridBagConstraints();
		g.gridx = 0; 
		g.gridy = 0; 
		g.gridwidth = 1; 
		g.insets = new Insets(8, 14, 0, -16); 
		jpnlPrefixSuffixResult.add(jlblPrefixCaption, g);
		
		jlblSuffixCaption = new javax.swing.JLabel();
		jlblSuffixCaption.setText("<html><font color=red>Suffix</font></html>");
		jlblSuffixCaption.setFont(new java.awt.Font("Tahoma",Font.BOLD,11));
		jlblSuffixCaption.setHorizontalAlignment(SwingConstants.CENTER);
		jlblSuffixCaption.setVisible(false);
		jlblSuffixCaption.setBackground(OBackgroundColor);
		g = new GridBagConstraints();
		g.gridx = 1; 
		g.gridy = 0; 
		g.gridwidth = 1; 
		// The 264 px right inset keeps the suffix column well away from the right edge; the result
		// box below uses the same value so the two stay aligned.
		g.insets = new Insets(8, 0, 0, 264); 
		jpnlPrefixSuffixResult.add(jlblSuffixCaption, g);
		
		jlblPrefixResult=new javax.swing.JLabel();
		jlblPrefixResult.setText("   ");
		jlblPrefixResult.setHorizontalAlignment(SwingConstants.CENTER);
		jlblPrefixResult.setVisible(false);
		jlblPrefixResult.setMinimumSize(new Dimension(200,20));
		jlblPrefixResult.setPreferredSize(new Dimension(200,20));
		jlblPrefixResult.setMaximumSize(new Dimension(200,20));
		jlblPrefixResult.setBorder(new LineBorder(Color.BLACK));
		jlblPrefixResult.setBackground(OBackgroundColor);
		
		g = new GridBagConstraints();
		g.gridx = 0; 
		g.gridy = 1; 
		g.gridwidth = 1; 
		g.insets = new Insets(8, 35, 0, 1); 
		jpnlPrefixSuffixResult.add(jlblPrefixResult, g);
		
		jlblSuffixResult=new javax.swing.JLabel();
		jlblSuffixResult.setText("    ");
		jlblSuffixResult.setHorizontalAlignment(SwingConstants.CENTER);
		jlblSuffixResult.setVisible(false);
		jlblSuffixResult.setBorder(new LineBorder(Color.BLACK));
		jlblSuffixResult.setMinimumSize(new Dimension(200,20));
		jlblSuffixResult.setPreferredSize(new Dimension(200,20));
		jlblSuffixResult.setMaximumSize(new Dimension(200,20));
		jlblSuffixResult.setBackground(OBackgroundColor);
		g = new GridBagConstraints();
		g.gridx = 1; 
		g.gridy = 1; 
		g.gridwidth = 1; 
		g.anchor = GridBagConstraints.EAST;
		g.insets = new Insets(8, 26, 0, 264); 
		jpnlPrefixSuffixResult.add(jlblSuffixResult, g);
		
		return jpnlPrefixSuffixResult;
		
		
    }
    
    /**
     * Displays the special IP address table
     */
    private void fnInputTableDisplay()
    {
    	// Each row is one special case: prefix pattern, suffix pattern, and the resulting address
    	// type.
    	final Object[][] data = 
    	                        {
    								{ "Network (any)", "All 0’s", "Network"},
    								{ "Network (any)", "All 1’s", "Directed broadcast"},
    								{"All 1’s", "All 1’s", "Limited Broadcast"},
    								{ "127/8", "any", "Loop Back", new Integer(20) }
    							};
    	
    	final String[] columnNames = { "Prefix", "Suffix", "Address" };

    	
    	// 425x118 fits the whole table without scrolling: a 24 px header plus 4 rows of 23 px
    	// gives 116 px, and the rest is border.
    	JScrollPane jsrl=new JScrollPane(getTable(columnNames,data));
    	jsrl.getViewport().setBackground(new Color(255,255,255));
    	jsrl.setOpaque(false);
    	jsrl.getViewport().setBorder(null);
    	jsrl.setPreferredSize(new Dimension(425,118));
    	jsrl.setMaximumSize(new Dimension(425,118));
    	jsrl.setMinimumSize(new Dimension(425,118));
        
    	jpnlTableOutputArea=new JPanel();
    	jpnlTableOutputArea.setLayout(new BorderLayout());
    	jpnlTableOutputArea.add(jsrl);
    	
    	// Clears the output area, including any output panel from a previous run, so the table is
    	// not placed next to stale results.
    	try
    	{
    		jpnlOutputArea.removeAll();
    	}catch(Exception e)
    	{}
		
		// GridBagLayout replaces the BorderLayout that fnAddOutputComponents may have set; the
		// caption takes row 0 and the table row 2, and the empty row 1 takes no space.
		jpnlOutputArea.setLayout(new GridBagLayout());
		GridBagConstraints g = new GridBagConstraints();
		
		jlblSpecialIPs=new JLabel();
		jlblSpecialIPs.setOpaque(false);
		jlblSpecialIPs.setForeground(new Color(0,0,153));
		jlblSpecialIPs.setFont(new java.awt.Font("Tahoma",Font.BOLD,13));
		jlblSpecialIPs.setText("Special IPAddress Table");
		g.gridx = 0; 
		g.gridy = 0; 
		g.gridwidth = 6; 
		g.anchor = GridBagConstraints.WEST;
		g.insets = new Insets(0,0, 0, 0); 
		jpnlOutputArea.add(jlblSpecialIPs, g);
		
		// The WEST anchor set for the caption carries over, so the table panel is left-aligned
		// under it.
		g.gridx = 0; 
		g.gridy = 2; 
		g.gridwidth = 6; 
        g.insets = new Insets(20, 0, 0, 0); 
		jpnlOutputArea.add(jpnlTableOutputArea, g);
		
    }
    
    /**
     * Returns JTable object by taking input as the combination of Columnnames  and Data
     * @param columnNames 
     * @param data1
     */
    private JTable getTable(final String[] columnNames,final Object[][] data1)
    {
    	 // The model takes its column count from the three names.
    	 final JTable jtable=new JTable(data1, columnNames);
         
         jtable.getTableHeader().setReorderingAllowed(false);
         jtable.getTableHeader().setResizingAllowed(false);
         // Disabling the table blocks both selection and cell editing, so the table is read-only.
         jtable.setEnabled(false);
         jtable.setOpaque(true);
         
         // Row height 23 is part of the 118 px scroll pane height computed by the caller.
         jtable.setRowHeight(23);
         
         JTableHeader jtblHead=new JTableHeader();
     	 jtblHead=jtable.getTableHeader();
         jtblHead.setOpaque(true);
         jtblHead.setBackground(new Color(0,0,254));
         jtblHead.setForeground(new Color(0,0,0));
         jtblHead.setFont(new java.awt.Font("Tahoma",Font.BOLD,12));
         
         // The later calls on the same header object override the earlier ones: it ends non-opaque
         // with a light blue background and a 24 px preferred height.
         jtable.getTableHeader().setPreferredSize(new Dimension(0,24));
         jtable.getTableHeader().setBackground(new Color(232,242,254));
         jtable.getTableHeader().setOpaque(false);
         jtable.setTableHeader(jtblHead);
         jtable.setForeground(new Color(0,0,255));
         jtable.setBackground(new Color(255,255,255));
         return jtable;
    }
    
    /**
     * Returns JPanel  by taking JComponent as the Input parameter
     * @param comp
     */
    private JPanel LoadComponents(JComponent comp)
    {
    	JPanel jpnloutputComponents=new JPanel(new BorderLayout());
    	jpnloutputComponents.setOpaque(false);
    	jpnloutputComponents.add(comp);
    	return jpnloutputComponents;
    }
    
    /**
     * Returns JPanel holding the first JComponent; the second one is not added
     * @param comp
     * @param comp1
     */
    private JPanel LoadComponents(JComponent comp,JComponent comp1)
    {
    	JPanel jpnloutputComponents=new JPanel(new GridBagLayout());
    	jpnloutputComponents.setOpaque(false);
    	jpnloutputComponents.add(comp);
    	return jpnloutputComponents;
    }
    
    //</editor-fold>
    
    private void fnAddPrefixValue()
    {
    	// Offers prefixes 1 to 31 as Integer items; 0 and 32 cannot be chosen, and fnWriteInput
    	// writes the chosen item through toString.
    	for(int nLoop=1; nLoop <= 31; nLoop++)
    	{
    		jcbxPrefix.addItem(nLoop);
    	}
	}

    
    /**
     * The first octet is limited to digits and at most three characters, and Enter warns when the
     * field is empty or zero.
     */
    private void fnIPAddress1KeyTyped(KeyEvent evt)
    {
    	int nAscii = 0;
		int nAddress_1_Count = 0;
		
		nAscii = evt.getKeyChar();
		// This is the length before the typed key is inserted, so a fourth digit makes the count 4
		// and is rejected.
		nAddress_1_Count = jtxtIPAddr1.getText().length();
		
		// Replacing the key char with 0 keeps the typed character out of the field; every other
		// key except Enter is handled this way below.
		if ((nAscii >= (int)'0') && (nAscii <= (int)'9'))
		{
		
			if(++nAddress_1_Count > 3)
				evt.setKeyChar((char)0);
		
		}
		else
			if(nAscii == KeyEvent.VK_ENTER)
			{
				// Short-circuit evaluation keeps parseInt from running on an empty string; for
				// example, "0" and "000" both trigger the warning and clear the field.
				if(jtxtIPAddr1.getText().equals("") || (Integer.parseInt(jtxtIPAddr1.getText()) == 0))
			 	{
					JOptionPane.showMessageDialog(this, "Number should not be null", "NetSim", JOptionPane.WARNING_MESSAGE);
					jtxtIPAddr1.setText("");
				}		
			}
			else
			 evt.setKeyChar((char)0);
    }
	
     /**
      * Checks the text after each key release: with two or more characters, a value outside 1..255
      * clears the field, and single values 1 to 9 are rewritten without leading zeros.
      */
     private void fnIPAddress1KeyReleased(KeyEvent evt)
     {
    	 try
     	 {
 	     	int i;

 			// For example, "256" and "00" fail the range test and are cleared, while "05" passes
 			// here and is rewritten to "5" by the loop below.
 			if(jtxtIPAddr1.getText().length()>=2 )
 			{
 				if((Integer.parseInt(jtxtIPAddr1.getText()) >= 1 )&&(Integer.parseInt(jtxtIPAddr1.getText()) <= 255))
         		{
         			if( evt.getKeyCode()!=java.awt.event.KeyEvent.VK_BACK_SPACE)
         				evt.setKeyChar((char)0);
         		}else
         		jtxtIPAddr1.setText("");
 			}

 			// Only values 1 to 9 are rewritten, so "007" becomes "7" but "010" keeps its leading
 			// zero.
 			for(i=1; i<=9; i++)
 			{
 				if(Integer.parseInt(jtxtIPAddr1.getText()) == i)
 				{
 					jtxtIPAddr1.setText(i+"");
 					break;
 				}
 			}

 			// A lone "0" is cleared because the first octet must be at least 1; an empty field
 			// makes parseInt throw, and the catch below absorbs that.
 			if(Integer.parseInt(jtxtIPAddr1.getText()) == 0)
 				jtxtIPAddr1.setText("");

     	  }catch(Exception w)
     	  {
     		  evt.setKeyChar((char)0);
     	  }

     }
	
     /**
      * This follows the same keystroke rules as the first octet: at most three digits, other
      * characters dropped, and a warning on Enter when the field is empty. Zero is allowed here.
      */
     private void fnIPAddress2KeyTyped(KeyEvent evt)
     {
    	int nAscii = 0;
 		int nAddress_1_Count = 0;
 		
 		nAscii = evt.getKeyChar();
 		nAddress_1_Count = jtxtIPAddr2.getText().length();

 		if ((nAscii >= (int)'0') && (nAscii <= (int)'9'))
 		{
 		
 			if(++nAddress_1_Count > 3)
 				evt.setKeyChar((char)0);
 		
 		}
 		else
 			if(nAscii == KeyEvent.VK_ENTER)
 			{
 				if(jtxtIPAddr2.getText().equals(""))
 			 	{
 					JOptionPane.showMessageDialog(this, "Number should not be null", "NetSim", JOptionPane.WARNING_MESSAGE);
 					jtxtIPAddr2.setText("");
 				}		
 			}
 			else
 			 evt.setKeyChar((char)0);

     }
     
     /**
      * Same checks as the first octet's release handler, except that the loop starts at 0 and
      * there is no zero check, so "0" stays while "00" is cleared by the range test.
      */
     private void fnIPAddress2KeyReleased(KeyEvent evt)
     {
    	 try
      	 {
  	     	int i;

  			if(jtxtIPAddr2.getText().length()>=2 )
  			{
  				if((Integer.parseInt(jtxtIPAddr2.getText()) >= 1 )&&(Integer.parseInt(jtxtIPAddr2.getText()) <= 255))
          		{
          			if( evt.getKeyCode()!=java.awt.event.KeyEvent.VK_BACK_SPACE)
          				evt.setKeyChar((char)0);
          		}else
          		jtxtIPAddr2.setText("");
  			}
  			
  			// Includes 0, so "0" is rewritten unchanged and "05" becomes "5".
  			for(i=0; i<=9; i++)
  			{
  				if(Integer.parseInt(jtxtIPAddr2.getText()) == i)
  				{
  					jtxtIPAddr2.setText(i+"");
  					break;
  				}
  			}
  				
      	  }catch(Exception w)
      	  {
      		  evt.setKeyChar((char)0);
      	  }
     }
     
     /**
      * Same typing rules as the second octet, applied to the third field.
      */
     private void fnIPAddress3KeyTyped(KeyEvent evt)
     {
    	int nAscii = 0;
 		int nAddress_1_Count = 0;
 		
 		nAscii = evt.getKeyChar();
 		nAddress_1_Count = jtxtIPAddr3.getText().length();

 		if ((nAscii >= (int)'0') && (nAscii <= (int)'9'))
 		{
 		
 			if(++nAddress_1_Count > 3)
 				evt.setKeyChar((char)0);
 		
 		}
 		else
 			if(nAscii == KeyEvent.VK_ENTER)
 			{
 				if(jtxtIPAddr3.getText().equals(""))
 			 	{
 					JOptionPane.showMessageDialog(this, "Number should not be null", "NetSim", JOptionPane.WARNING_MESSAGE);
 					jtxtIPAddr3.setText("");
 				}		
 			}
 			else
 			 evt.setKeyChar((char)0);

     }
     
     /**
      * Same release rules as the second octet, applied to the third field: "0" is allowed, "00"
      * and anything over 255 are cleared.
      */
     private void fnIPAddress3KeyReleased(KeyEvent evt)
     {
    	 try
     	 {
 	     	int i;

 			if(jtxtIPAddr3.getText().length()>=2 )
 			{
 				if((Integer.parseInt(jtxtIPAddr3.getText()) >= 1 )&&(Integer.parseInt(jtxtIPAddr3.getText()) <= 255))
         		{
         			if( evt.getKeyCode()!=java.awt.event.KeyEvent.VK_BACK_SPACE)
         				evt.setKeyChar((char)0);
         		}else
         		jtxtIPAddr3.setText("");
 			}

 			for(i=0; i<=9; i++)
 			{
 				if(Integer.parseInt(jtxtIPAddr3.getText()) == i)
 				{
 					jtxtIPAddr3.setText(i+"");
 					break;
 				}
 			}
 				

     	  }catch(Exception w)
     	  {
     		  evt.setKeyChar((char)0);
     	  }

     }
     
     /**
      * Same typing rules as the second octet, applied to the fourth field.
      */
     private void fnIPAddress4KeyTyped(KeyEvent evt)
     {
    	int nAscii = 0;
 		int nAddress_1_Count = 0;
 		
 		nAscii = evt.getKeyChar();
 		nAddress_1_Count = jtxtIPAddr4.getText().length();

 		if ((nAscii >= (int)'0') && (nAscii <= (int)'9'))
 		{
 		
 			if(++nAddress_1_Count > 3)
 				evt.setKeyChar((char)0);
 		
 		}
 		else
 			if(nAscii == KeyEvent.VK_ENTER)
 			{
 				if(jtxtIPAddr4.getText().equals(""))
 			 	{
 					JOptionPane.showMessageDialog(this, "Number should not be null", "NetSim", JOptionPane.WARNING_MESSAGE);
 					jtxtIPAddr4.setText("");
 				}		
 			}
 			else
 			 evt.setKeyChar((char)0);

     }

     /**
      * Same release rules as the second octet, applied to the fourth field; an empty field raises
      * a parse exception that the catch absorbs.
      */
     private void fnIPAddress4KeyReleased(KeyEvent evt)
     {
    	 try
     	 {
 	     	int i;

 			if(jtxtIPAddr4.getText().length()>=2 )
 			{
 				if((Integer.parseInt(jtxtIPAddr4.getText()) >= 1 )&&(Integer.parseInt(jtxtIPAddr4.getText()) <= 255))
         		{
         			if( evt.getKeyCode()!=java.awt.event.KeyEvent.VK_BACK_SPACE)
         				evt.setKeyChar((char)0);
         		}else
         		jtxtIPAddr4.setText("");
 			}

 			for(i=0; i<=9; i++)
 			{
 				if(Integer.parseInt(jtxtIPAddr4.getText()) == i)
 				{
 					jtxtIPAddr4.setText(i+"");
 					break;
 				}
 			}

     	  }catch(Exception w)
     	  {
     		  evt.setKeyChar((char)0);
     	  }

     }
     

     @Override
     public void fnInterfaceSourceCodeActionPerformed()
     {
     	// Shows the sample program's C source for this exercise.
     	fnDisplaySourceCode("SpecialAddress.c");
     }
    /**
    * Refreshes all the components 
    */
	@Override
	public void fnRefreshActionPerformed(java.awt.event.ActionEvent evt) 
	{
		// jpnlIPOutput stays null until the first run builds it, so there is nothing to hide
		// before that.
		if(jpnlIPOutput != null)
		{
			fnOutputComponentVisible(false);
			jpnlIPOutput.setVisible(false);
			jpnlIPOutput.removeAll();
			jpnlIPOutput.revalidate();
		}

		// Clearing the flag makes the reveal thread skip every remaining step, even if it is
		// already sleeping.
		if(IPThread)
			IPThread=false;
		
		// The interrupt cuts short the current one-second sleep; run() swallows the exception, and
		// its next flag check sees false.
		if(threadOutput != null)
		{
			try
			{
				threadOutput.interrupt();
			}catch(Exception e)
			{}
			threadOutput = null;
		}
		
		// The prefix combo stays disabled only after a successful run, which also removed the
		// table, so the table is rebuilt only in that case.
		if(!jcbxPrefix.isEnabled())
			fnInputTableDisplay();
		
		// Clears the chosen user executable, so user mode requires picking a file again.
		ExecutableFilePathDialog.szUserExeFile="";
		jbtnMethodology.setEnabled(true);
		jrbtnSample.setSelected(true);
		jtxtIPAddr1.setText("");
		jtxtIPAddr2.setText("");
		jtxtIPAddr3.setText("");
		jtxtIPAddr4.setText("");
		// Index 0 is prefix 1, the first item added by fnAddPrefixValue.
		jcbxPrefix.setSelectedIndex(0);
		fnInputComponentEnabled(true);
		jbtnLink.setForeground(oForeground_NotRun);
    	jbtnLink.setEnabled(true);			
	}
	
	/**
   	 * This Function is fired when the Run button is clicked
   	 */
    @Override
	public void fnLinkActionPerformed(ActionEvent evt)
    {
    	// Proceeds when a user executable has been chosen and the User option is selected, or
    	// whenever HomeScreen.nUserModeType is not 2; otherwise the user is told to select user
    	// mode.
    	if(((ExecutableFilePathDialog.szUserExeFile.length() != 0) && jrbtnUser.isSelected()) || (HomeScreen.nUserModeType != 2))
        {
    		// fnInputValidation shows its own error dialog, so a failure here just ends the
    		// handler.
    		if(fnInputValidation())
           	{
    			// Locking the inputs also leaves the prefix combo disabled, which refresh later
    			// uses to know that the table must be rebuilt.
    			fnInputComponentEnabled(false);
    			fnRemoveIPTable();
    			// Setting the disabled icon keeps the Run image on the button while it is
    			// disabled.
    			jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
            	jbtnLink.setForeground(oForeground_isRun);
				// Starts true so that sample mode goes straight to reading output without the
				// user-code check.
				boolean is_Run=true;
				// The output labels must exist before fnReadOutput sets their text; Temp.txt is
				// truncated and Input.txt is written before the sample program runs.
				fnAddOutputComponents();
				fnCreateFiles();
				fnWriteInput();
				
				try
				{
					// If the sample call throws, the inputs are unlocked, the table is restored
					// and Run is recoloured before returning, so the frame is ready for another
					// attempt.
					objExcerise.fnSpecialAddressesCall(GlobalVariables.szApplicationPath,GlobalVariables.szApplicationPathTemp);
				} catch (IOException e1)
				{
					e1.printStackTrace();
					JOptionPane.showMessageDialog(this, "Error in running the sample program", "NetSim", JOptionPane.ERROR_MESSAGE);
					fnInputComponentEnabled(true);
					fnInputTableDisplay();
					jbtnLink.setForeground(oForeground_NotRun);
					return;
				} catch (InterruptedException e1)
				{
					e1.printStackTrace();
					JOptionPane.showMessageDialog(this, "Error in running the sample program", "NetSim", JOptionPane.ERROR_MESSAGE);
					fnInputComponentEnabled(true);
					fnInputTableDisplay();
					jbtnLink.setForeground(oForeground_NotRun);
					return;
				}

				// In user mode the result of fnExecuteUserCode decides whether output is read at
				// all.
				if(jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2)
					is_Run=fnExecuteUserCode();

				// On success the output is parsed and hidden, then revealed step by step by the
				// thread; Methodology stays disabled until the thread finishes.
				if(is_Run)
				{
					fnReadOutput();
					jbtnMethodology.setEnabled(false);
					// fnReadOutput ends by hiding everything, including this panel, so the panel
					// is shown again here while its children wait for the thread.
					jpnlIPOutput.setVisible(true);
					IPThread=true;
					try
					{
						threadOutput=new Thread(this);
						threadOutput.start();
					}catch(Exception e)
					{
						System.out.println("Exception "+e);
					}
				}else
					{
						// On failure the user executable is forgotten, the inputs and table are
						// restored, the Sample option is reselected, and any output panel is
						// hidden.
						JOptionPane.showMessageDialog(this,"Error in User Code", "NetSim",JOptionPane.ERROR_MESSAGE);
						ExecutableFilePathDialog.szUserExeFile="";
						fnInputComponentEnabled(true);
						fnInputTableDisplay();
						jbtnLink.setForeground(oForeground_NotRun);
						jrbtnSample.setSelected(true);
						if(jpnlIPOutput != null)
						{
							jpnlIPOutput.setVisible(false);
						}
					}


    		}

    	}
        else
    	{
        	JOptionPane.showMessageDialog(this, "Select User mode","NetSim", JOptionPane.ERROR_MESSAGE);
    	}
    	
    }

    /**
     * Reads output from the file
     */
  	public void fnReadOutput()
  	{
      boolean isRun=false;
	  oFile=new File(".");
	  try
	  {
		  // Blocks the caller for one second before anything is read.
		  Thread.sleep(1000);
	  }
	  catch (InterruptedException e1)
	  {
		  e1.printStackTrace();
	  }

      // In user mode the executable is started with the application path and the temp path as its
      // two arguments; isRun becomes true only if compareFiles returns true without an exception.
      if((jrbtnUser.isSelected() || HomeScreen.nUserModeType==2))
      {
      	try
      	{
      		String []szParameters=new String[3];
      		szParameters[0]=ExecutableFilePathDialog.szUserExeFile;
			szParameters[1]=GlobalVariables.szApplicationPath;
			szParameters[2]=GlobalVariables.szApplicationPathTemp;
			
			// The user executable is started and waitFor blocks until it ends. The one-second
			// sleep that follows comes before its output is compared.
			new ProcessBuilder(szParameters).inheritIO().start().waitFor();
			Thread.sleep(1000);	
			isRun=compareFiles();

      	}catch(Exception e)
      	{
      		System.out.println("Exception "+e);
      	}
      }
      
      // Temp.txt is parsed for the sample mode, or for user mode once the comparison has passed;
      // otherwise the labels keep their initial text.
      if(jrbtnSample.isSelected()||isRun)
      {
		BufferedReader oBufer=null;
		BufferedReader oBufer1=null;
		try
	    {
	    	// Two independent readers open the same file, so counting its lines does not consume
	    	// the lines that the parse loop reads.
	    	FileReader  oFileReder=new FileReader(GlobalVariables.szApplicationPathTemp+File.separator+"Temp.txt");
	    	FileReader  oFileReder1=new FileReader(GlobalVariables.szApplicationPathTemp+File.separator+"Temp.txt");

	    	oBufer=new BufferedReader(oFileReder);
	    	oBufer1=new BufferedReader(oFileReder1);

			String ReadLine;

			int nTotalLines = 0;
			int nCurrentLineRead = 0;

			while((ReadLine = oBufer1.readLine()) != null)
				nTotalLines++;
			
			String oTokenizer[]=null;

			while((ReadLine = oBufer.readLine()) != null)
			{
				nCurrentLineRead++;
				
				// Each line is split on '>'; String.split drops trailing empty tokens, so "abc>"
				// yields one token rather than two.
				oTokenizer = ReadLine.split(">");

				if(nCurrentLineRead==1)
					jlblBinaryResult.setText(oTokenizer[0]);
				else if(nCurrentLineRead==2)
				{
					jlblPrefixText.setText("<html>Prefix value is <font color='#000099'>"+oTokenizer[1]+"</font></html>");
					jlblSuffix.setText("<html>Therefore Suffix value is "+oTokenizer[0]+"<font color=red> - </font"+"><font color='#000099'>"+oTokenizer[1]+"</font><font color=red> = "+oTokenizer[2]+"</font></html>");
				}
				else if(nCurrentLineRead==3)
				{
					if(oTokenizer.length==2)
					{
						jlblPrefixResult.setText("<html><font color='#000099'>"+oTokenizer[0]+"</font></html>");
						jlblSuffixResult.setText("<html><font color=red>"+oTokenizer[1]+"</font></html>");
					}
					else if(oTokenizer.length==1)
					{
						jlblPrefixResult.setText("<html><font color='#000099'>"+oTokenizer[0]+"</font></html>");
					}
				}
				else if(nCurrentLineRead==4)
				{
					if(oTokenizer.length==2)
					{
						jlblnetwork.setText("<html>"+oTokenizer[0]+"<br><font color=green>"+oTokenizer[1]+"</font></html>");
					}
					else if(oTokenizer.length==1)
					{
						jlblnetwork.setText("<html><font color=red>"+oTokenizer[0]+"</font></html>");
					}
				}
				else if(nCurrentLineRead==5)
				{
					jlblNetworkIP.setText("<html>Therefore the given IP Address is  <font color=green>"+oTokenizer[0]+"</font></html>");
				}

			}
	    }
	    catch(Exception e)
	    {
	    	// Any read or parse failure is only printed, so the frame carries on with whatever
	    	// labels were already filled.
	    	System.out.println("Excepton made in Temp.txt file Reading "+e);
	    }
	    finally
	    {
			// Both readers are closed here, on the normal path and after an exception alike.
	    	try
	    	{
	    		if(oBufer != null)
	    			oBufer.close();
	    		if(oBufer1 != null)
	    			oBufer1.close();
	    	}catch(IOException e)
	    	{}
	    }
      }
	    // Everything is hidden once parsing ends, so the reveal thread can show the results one at
	    // a time.
	    fnOutputComponentVisible(false);
	  }
  	
  	/**
	 * Sets the visibility of output components
	 * @param isTrue
	 */
  	private void fnOutputComponentVisible(boolean isTrue)
  	{
  		// Every output component must already have been built by fnAddOutputComponents; before
  		// that these fields are null.
  		jpnlIPOutput.setVisible(isTrue);
  		jlblBinaryText.setVisible(isTrue);
   		jlblBinaryResult.setVisible(isTrue);
   		jlblPrefixText.setVisible(isTrue);
   		jlblSuffix.setVisible(isTrue);
   		jlblIPFormatCaption.setVisible(isTrue);
   		jpnlPrefixSuffixResult.setVisible(isTrue);
   		jlblPrefixCaption.setVisible(isTrue);
   		jlblSuffixCaption.setVisible(isTrue);
   		jlblPrefixResult.setVisible(isTrue);
   		jlblSuffixResult.setVisible(isTrue);
   		jlblnetwork.setVisible(isTrue);
   		jlblNetworkIP.setVisible(isTrue);
  	}
  	
	/**
	 * Reveals the output in a fixed order, one step per second, with eight steps and seven sleeps
	 * for about seven seconds in all; each step runs only while IPThread is true.
	 */
	@Override
	public void run()
	{
		if(IPThread)
		{
			jlblBinaryText.setVisible(true);
			try
			{
				Thread.sleep(1000);
			}catch(Exception e)
			{}
		}
		if(IPThread)
		{
			jlblBinaryResult.setVisible(true);
			try
			{
				Thread.sleep(1000);
			}catch(Exception e)
			{}
		}
		
		if(IPThread)
		{
			jlblPrefixText.setVisible(true);
			try
			{
				Thread.sleep(1000);
			}catch(Exception e)
			{}
		}
		if(IPThread)
		{
			jlblSuffix.setVisible(true);
			try
			{
				Thread.sleep(1000);
			}catch(Exception e)
			{}
		}
		if(IPThread)
		{
			jlblIPFormatCaption.setVisible(true);
			try
			{
				Thread.sleep(1000);
			}catch(Exception e)
			{}
		}
		
		// The whole prefix/suffix block, with its captions and both boxes, appears together as a
		// single step.
		if(IPThread)
		{
			jpnlPrefixSuffixResult.setVisible(true);
			jlblPrefixCaption.setVisible(true);
	   		jlblSuffixCaption.setVisible(true);
	   		jlblPrefixResult.setVisible(true);
	   		jlblSuffixResult.setVisible(true);
			try
			{
				Thread.sleep(1000);
			}catch(Exception e)
			{}
		}
		if(IPThread)
		{
			jlblnetwork.setVisible(true);
			try
			{
				Thread.sleep(1000);
			}catch(Exception e)
			{}
		}
		if(IPThread)
		{
			jlblNetworkIP.setVisible(true);
		}		
		
		// Runs even when refresh stopped the sequence early, so Methodology is re-enabled in both
		// cases.
		jbtnMethodology.setEnabled(true);
		
	}
	
	/**
     * Creates empty input and output files, overwriting any existing ones
     */
  	
    public void fnCreateFiles() 
    {
    	oFile=new File(".");
    	oFile1=new File(".");
    	try 
    	{
    		// FileWriter with append false truncates any existing file, so Input.txt starts empty.
    		BufferedWriter oBufferInput=new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp+File.separator+"Input.txt",false));
    		oBufferInput.close();
    		
    		// Temp.txt is emptied the same way, so output from an earlier run cannot be parsed
    		// again if the new run writes nothing.
    		BufferedWriter oBufferOutput=new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp+File.separator+"Temp.txt",false));
    		oBufferOutput.close();
	    } 
    	catch (Exception e) 
	    {
	      // A failure here is only printed; the run continues with fnWriteInput and the sample
	      // call.
	      System.out.println("Error in file creation "+e);
	    }
    	
    }
    
    /**
     * Writes input data into the file
     */
    public void fnWriteInput()
    {
    	try
    	{
    		// FileOutputStream overwrites the file that fnCreateFiles just truncated.
    		OutputStream OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp+File.separator+"Input.txt");
    		String lineSeparator = System.getProperty("line.separator");
    		
    		OStream.write(("IP_Address="+jtxtIPAddr1.getText().trim()+"."+jtxtIPAddr2.getText().trim()+"."+jtxtIPAddr3.getText().trim()+"."+jtxtIPAddr4.getText().trim()).getBytes());
    		OStream.write(lineSeparator.getBytes());
    		// The prefix is the selected Integer's text, always between 1 and 31.
    		OStream.write(("Prefix_Value="+jcbxPrefix.getSelectedItem().toString()).getBytes());
			OStream.close();
    		
    	} catch (Exception e) 
    	{
    		System.out.println("Exception in writing the data into the file : "+e);
    	}
    }
    
    /**
     * Checks whether input is valid or not
     */
    public boolean fnInputValidation()
    {
    	// The first octet must be 1 to 255 and the other three 0 to 255; each is checked only if
    	// the one before it passed.
    	try {
    	// The empty check uses the untrimmed text, so a field holding only spaces reaches
    	// parseInt, throws, and is treated as invalid by the catch.
    	if(jtxtIPAddr1.getText().equals(""))
    		isInputValid=false;
    	else if(Integer.parseInt(jtxtIPAddr1.getText().trim())>=1 && Integer.parseInt(jtxtIPAddr1.getText().trim())<=255)
    	{
    		if(jtxtIPAddr2.getText().equals(""))
    			isInputValid=false;
    		else if(Integer.parseInt(jtxtIPAddr2.getText().trim())>=0 && Integer.parseInt(jtxtIPAddr2.getText().trim())<=255)
    		{
    			if(jtxtIPAddr3.getText().equals(""))
        			isInputValid=false;
    			else if(Integer.parseInt(jtxtIPAddr3.getText().trim())>=0 && Integer.parseInt(jtxtIPAddr3.getText().trim())<=255)
        		{
    				if(jtxtIPAddr4.getText().equals(""))
            			isInputValid=false;
    				else if(Integer.parseInt(jtxtIPAddr4.getText().trim())>=0 && Integer.parseInt(jtxtIPAddr4.getText().trim())<=255)
    				{
    					isInputValid=true;
    				}else
    					isInputValid=false;

        		}else
        			isInputValid=false;
    		}
    		else
    			isInputValid=false;
    	}else
    		isInputValid=false;
    	} catch(NumberFormatException e) {
    		// Non-numeric text in any octet lands here, so validation never throws.
    		isInputValid=false;
    	}
    	
    	if(!isInputValid)
    		JOptionPane.showMessageDialog(this, "Enter valid IPAddress","NetSim", JOptionPane.ERROR_MESSAGE);
    		
    	return isInputValid;
    }
    
    /**
     * Enables or disables all the input components
     */
    
    public void fnInputComponentEnabled(boolean isEnabled)
    {
    	// Covers the mode options, the Run and Methodology buttons, the octet fields, the prefix
    	// combo and the table widgets; the table widgets exist from construction because the
    	// constructor builds the table.
    	jrbtnSample.setEnabled(isEnabled);
    	jrbtnUser.setEnabled(isEnabled);
    	jbtnLink.setEnabled(isEnabled);
    	jbtnMethodology.setEnabled(isEnabled);
    	jpnlUserInput.setEnabled(isEnabled);
    	jlblIPText.setEnabled(isEnabled);
    	jtxtIPAddr1.setEnabled(isEnabled);
    	jtxtIPAddr2.setEnabled(isEnabled);
    	jtxtIPAddr3.setEnabled(isEnabled);
    	jtxtIPAddr4.setEnabled(isEnabled);
    	jlblDivide.setEnabled(isEnabled);
    	jcbxPrefix.setEnabled(isEnabled);
    	// The reference table's caption and panel are greyed or restored together with the inputs.
    	jlblSpecialIPs.setEnabled(isEnabled);
    	jpnlTableOutputArea.setEnabled(isEnabled);
    }
    
    /**
     * Removes Table
     * */
    private void fnRemoveIPTable()
    {
    	// Removes everything from the output area, not only the table; the next call to
    	// fnAddOutputComponents fills it again.
    	jpnlOutputArea.removeAll();
    }


	@Override
	public void fnMethodologyActionPerformed(ActionEvent evt)
	{
		// The button's current text decides which help opens, the programming guidelines or the
		// methodology page, and a failure in either case is reported in a dialog.
		if(jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>"))
        {
        	try
        	{
        		fnDisplayProgGuidelines();	
        	}catch(Exception e)
        	{
        		NCustomOptionPane.getInstance().showMessageDialog(this,"File not found ", "NetSim",JOptionPane.ERROR_MESSAGE);
        	}
        	
        }
        else
        {
        	try
        	{
        		fnDisplayMethodologyHelp("Methodology/Special_Addresses");
        	}catch(Exception e)
        	{
        		JOptionPane.showMessageDialog(this, "File Not Found "+e, "NetSim", JOptionPane.ERROR_MESSAGE);
        	}
        }
	}

}
