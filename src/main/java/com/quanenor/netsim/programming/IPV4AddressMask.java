/*
 * Runs an IPv4 address-mask exercise in a Swing frame. The user types a dotted address into four
 * octet fields and picks a prefix from 1 to 31. The run button validates the octets, writes them
 * to Input.txt in the temp folder, calls the exercise routine, optionally runs the user's own
 * executable, then reads Temp.txt and fills a column of output labels. Key listeners filter each
 * octet as it is typed, and fnInputValidation is the last check before anything is written. Output
 * labels are filled while hidden, and a background thread then reveals them one per second through
 * the event thread. The volatile IPThread flag is shared by that thread and the refresh handler,
 * which clears it, interrupts the thread, empties the output panel and resets every input.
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
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Implements Runnable so that run() can drive the timed reveal of output labels on threadOutput,
 * away from the event thread.
 */
public class IPV4AddressMask extends ExerciseFrame implements Runnable {

    /**
     * Holds the result of the most recent fnInputValidation call. Every path through that method
     * assigns it, so a failed check never leaves an earlier true in place.
     */
    private boolean isInputValid = false;
    /**
     * Shared between the event thread, which sets it true before starting a reveal and false on
     * refresh, and the reveal thread, which reads it before each step. It is volatile so the
     * reveal thread sees a refresh's write without other locking.
     */
    private volatile boolean IPThread = true;
    /**
     * Handle on the reveal thread, kept so that refresh can interrupt it. It is null before the
     * first run and again after a refresh.
     */
    Thread threadOutput;
   /** Variable declaration */
    ArrayList<ArrayList<String>> alistoutput = new ArrayList<ArrayList<String>>();
    int i;
   /** Creates new class objects */
    Exercise           objExcerise = new Exercise(); 
    int nHight = Toolkit.getDefaultToolkit().getScreenSize().height;
	int nWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
        /**
         * Computed once at construction from the screen width. The superclass constructor has
         * already finished, so nLeftPaneWidth holds whatever value it set. For example, a
         * 1366-pixel screen with a 300-pixel left pane gives 1036.
         */
        int nOutputPnlwidth = nWidth-nLeftPaneWidth-30;
	File	oFile;
	File	oFile1;
        

    /** Background Color */
    private Color OBackgroundColor=new Color(255,255,255);
    
    private JPanel         jpnlUserInput;
    private JLabel         jlblIPAddress;
    private JTextField     jtxtIPAddr1;
    private JTextField     jtxtIPAddr2;
    private JTextField     jtxtIPAddr3;
    private JTextField     jtxtIPAddr4;
    private JLabel         jlblPrefix;
    private JComboBox      jcbxPrefix;

    private JPanel         jpnlIPOutput;
    private JLabel         jlblBinaryIPCaption;
    private JLabel         jlblBinaryIPValue;
    private JLabel         jlblOutPrefix;
    private JLabel         jlblAddressMaskHint1;
    private JLabel         jlblAddressMaskHint2;
    private JLabel         jlblAddressMaskCaption;
    private JLabel         jlblAddressMaskValue;
    private JLabel         jlblBinaryEquvalentCaption;
    private JLabel         jlblBinaryEquvalentValue;



/**
* Creates the address mask exercise frame.
*/
	public IPV4AddressMask()
	{
            // Only the input widgets are built here. The output labels do not exist until
            // fnAddOutputComponents runs on the first click of the run button.
            fnAddInputComponents();
	    // Sets the frame icon after fnAddInputComponents, whose own icon calls end by setting it
	    // to null, so pc.gif is the icon that stays.
	    setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
	}
/**
 * This method is used to create input component
 */	
	private void fnAddInputComponents()
	{

        setTitle("IPV4 Addressing - Address Mask");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        setFrameIcon(null);

        jpnlUserInput = new JPanel();
        jpnlUserInput.setBackground(Color.white);
        // Non-opaque, so the surrounding input area's background shows behind the fields.
        jpnlUserInput.setOpaque(false);
        jpnlUserInput.setLayout(new GridBagLayout());

        // Grid layout: row 0 holds the caption in column 1, the octet fields in columns 2, 4, 6
        // and 8, and the dot labels in columns 3, 5 and 7. Row 1 holds the prefix caption and
        // combo box.
        GridBagConstraints g = new GridBagConstraints();
        /* DisplayIPAddress */
        jlblIPAddress = new JLabel();
        jlblIPAddress.setText("IP Address");
        jlblIPAddress.setHorizontalAlignment(SwingConstants.LEFT);
	jlblIPAddress.setPreferredSize(new Dimension(60,20));	
        g.gridx=1;
	g.gridy=0;
        // The 35-pixel right inset separates the caption from the first octet field.
        g.insets = new Insets(0,0,0,35);
	jpnlUserInput.add(jlblIPAddress,g);

        jtxtIPAddr1 = new JTextField();
        jtxtIPAddr1.setHorizontalAlignment(SwingConstants.LEFT);
	jtxtIPAddr1.setOpaque(false);
        jtxtIPAddr1.setPreferredSize(new Dimension(40,20));
        // keyTyped filters each character before it reaches the field, while keyReleased inspects
        // the resulting text and clears or normalizes it.
        jtxtIPAddr1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                fnIPAddress1KeyTyped(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                fnIPAddress1KeyReleased(evt);
            }
        });

        // A fresh constraints object is used for each component, so the caption's 35-pixel inset
        // does not carry over to the field.
        g = new GridBagConstraints();
        g.gridx=2;
	g.gridy=0;
        g.insets = new Insets(0,0,0,0);
	jpnlUserInput.add(jtxtIPAddr1,g);

        JLabel jLblTemp1 = new JLabel();
	jLblTemp1.setBackground(new Color(0,0,0));
	jLblTemp1.setHorizontalAlignment(SwingConstants.LEFT);
	jLblTemp1.setFont(new java.awt.Font("Tahoma", 1, 11));
	jLblTemp1.setText(".");
        g = new GridBagConstraints();
        g.gridx=3;
	g.gridy=0;
        g.insets = new Insets(0,1,0,1);
	jpnlUserInput.add(jLblTemp1,g);

        jtxtIPAddr2 = new JTextField();
        jtxtIPAddr2.setHorizontalAlignment(SwingConstants.LEFT);
	jtxtIPAddr2.setOpaque(false);
        jtxtIPAddr2.setPreferredSize(new Dimension(40,20));
        jtxtIPAddr2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                fnIPAddress2KeyTyped(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                fnIPAddress2KeyReleased(evt);
            }
        });

        g = new GridBagConstraints();
        g.gridx=4;
	g.gridy=0;
	jpnlUserInput.add(jtxtIPAddr2,g);

        JLabel jLblTemp2 = new JLabel();
	jLblTemp2.setBackground(new Color(0,0,0));
	jLblTemp2.setHorizontalAlignment(SwingConstants.LEFT);
	jLblTemp2.setFont(new java.awt.Font("Tahoma", 1, 11));
	jLblTemp2.setText(".");
        g = new GridBagConstraints();
        g.gridx=5;
	g.gridy=0;
        g.insets = new Insets(0,1,0,1);
	jpnlUserInput.add(jLblTemp2,g);

        jtxtIPAddr3 = new JTextField();
        jtxtIPAddr3.setHorizontalAlignment(SwingConstants.LEFT);
	jtxtIPAddr3.setOpaque(false);
        jtxtIPAddr3.setPreferredSize(new Dimension(40,20));
        jtxtIPAddr3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                fnIPAddress3KeyTyped(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                fnIPAddress3KeyReleased(evt);
            }
        });

        g = new GridBagConstraints();
        g.gridx=6;
	g.gridy=0;
	jpnlUserInput.add(jtxtIPAddr3,g);

        JLabel jLblTemp3 = new JLabel();
	jLblTemp3.setBackground(new Color(0,0,0));
	jLblTemp3.setHorizontalAlignment(SwingConstants.LEFT);
	jLblTemp3.setFont(new java.awt.Font("Tahoma", 1, 11));
	jLblTemp3.setText(".");
        g = new GridBagConstraints();
        g.gridx=7;
	g.gridy=0;
        g.insets = new Insets(0,1,0,1);
	jpnlUserInput.add(jLblTemp3,g);

        jtxtIPAddr4 = new JTextField();
        jtxtIPAddr4.setHorizontalAlignment(SwingConstants.LEFT);
	jtxtIPAddr4.setOpaque(false);
        jtxtIPAddr4.setPreferredSize(new Dimension(40,20));
        jtxtIPAddr4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                fnIPAddress4KeyTyped(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                fnIPAddress4KeyReleased(evt);
            }
        });

        g = new GridBagConstraints();
        g.gridx=8;
	g.gridy=0;
	jpnlUserInput.add(jtxtIPAddr4,g);


        /* Prefix value */
        jlblPrefix = new JLabel();
        jlblPrefix.setText("Prefix Value");
        jlblPrefix.setHorizontalAlignment(SwingConstants.LEFT);
	jlblPrefix.setPreferredSize(new Dimension(60,20));
        // Reuses g after jtxtIPAddr4 was added with it. GridBagLayout copies constraints when a
        // component is added, so changing g here does not move that field.
        g.gridx=1;
	g.gridy=1;
        g.insets = new Insets(15,0,0,35);
	jpnlUserInput.add(jlblPrefix,g);

        jcbxPrefix = new JComboBox();
	jcbxPrefix.setPreferredSize(new Dimension(40,20));
	jcbxPrefix.setOpaque(false);
	// Items are filled before the combo box is added, so it shows prefix 1 as soon as the frame
	// appears.
	fnAddPrefixValue();
	g = new GridBagConstraints();
	g.gridx=2;
	g.gridy=1;
        g.insets = new Insets(15,0,0,0);
	jpnlUserInput.add(jcbxPrefix,g);

        // jpnlInput is the inherited input area; the size that follows fixes its width to the left
        // pane less 20 pixels.
        jpnlInput.add(jpnlUserInput);
	fnsetInputSize(nLeftPaneWidth-20,71);
	}//end fnAddInputComponents()


        /**
	 * This method is used to add a prefix value.
	 */
        private void fnAddPrefixValue()
	{
	// Adds Integer items 1 through 31, so selected index 0 means prefix 1. fnWriteInput uses the
	// item's toString, which gives plain digits such as "24".
	for(int nLoop=1;nLoop<=31;nLoop++)
		{
                jcbxPrefix.addItem(nLoop);
		}
      
	}// fnAddPrefixValue()


 /**
 * This method is used to create output component
 */
	private void fnAddOutputComponents()
	{
     		
            // A new panel is built on each run. Refresh removes the previous panel's labels, and
            // this panel takes the center of the output area.
            jpnlIPOutput = new JPanel();
	    jpnlIPOutput.setBackground(OBackgroundColor);
            // Stacks the labels vertically, with 40-pixel struts between groups and 5-pixel struts
            // between a caption and its value.
            jpnlIPOutput.setLayout(new BoxLayout(jpnlIPOutput,BoxLayout.Y_AXIS));
            jpnlIPOutput.add(Box.createVerticalStrut(40));
	    jlblBinaryIPCaption=new JLabel();
	    jlblBinaryIPCaption.setBackground(new Color(0,0,0));
	    jlblBinaryIPCaption.setHorizontalAlignment(SwingConstants.LEFT);
	    jlblBinaryIPCaption.setFont(new java.awt.Font("Tahoma", 1, 11));
	    jlblBinaryIPCaption.setForeground(new Color(0, 0, 153));
	    // Captions get fixed text here. The value labels stay empty until fnReadOutput fills them
	    // from Temp.txt.
	    jlblBinaryIPCaption.setText("Binary Equivalent of IP Address");
	    jpnlIPOutput.add(jlblBinaryIPCaption);
	    jpnlIPOutput.add(Box.createVerticalStrut(5));
            jlblBinaryIPValue=new JLabel();
	    jlblBinaryIPValue.setBackground(new Color(0,0,0));
	    jlblBinaryIPValue.setHorizontalAlignment(SwingConstants.LEFT);
	    jlblBinaryIPValue.setFont(new java.awt.Font("Tahoma", 1, 11));
	    jpnlIPOutput.add(jlblBinaryIPValue);
            jpnlIPOutput.add(Box.createVerticalStrut(40));
            jlblOutPrefix=new JLabel();
	    jlblOutPrefix.setBackground(new Color(0,0,0));
	    jlblOutPrefix.setHorizontalAlignment(SwingConstants.LEFT);
	    jlblOutPrefix.setFont(new java.awt.Font("Tahoma", 1, 11));
	    jpnlIPOutput.add(jlblOutPrefix);
            jpnlIPOutput.add(Box.createVerticalStrut(40));
            jlblAddressMaskHint1=new JLabel();
	    jlblAddressMaskHint1.setBackground(new Color(0,0,0));
	    jlblAddressMaskHint1.setHorizontalAlignment(SwingConstants.LEFT);
	    jlblAddressMaskHint1.setFont(new java.awt.Font("Tahoma", 1, 11));
	    jpnlIPOutput.add(jlblAddressMaskHint1);
            jpnlIPOutput.add(Box.createVerticalStrut(5));
            jlblAddressMaskHint2=new JLabel();
	    jlblAddressMaskHint2.setBackground(new Color(0,0,0));
	    jlblAddressMaskHint2.setHorizontalAlignment(SwingConstants.LEFT);
	    jlblAddressMaskHint2.setFont(new java.awt.Font("Tahoma", 1, 11));
	    jpnlIPOutput.add(jlblAddressMaskHint2);
            jpnlIPOutput.add(Box.createVerticalStrut(40));

	    jlblAddressMaskCaption=new JLabel();
	    jlblAddressMaskCaption.setBackground(new Color(0,0,0));
	    jlblAddressMaskCaption.setHorizontalAlignment(SwingConstants.LEFT);
	    jlblAddressMaskCaption.setFont(new java.awt.Font("Tahoma", 1, 11));
	    jlblAddressMaskCaption.setForeground(new Color(0, 0, 153));
	    jlblAddressMaskCaption.setText("Binary Equivalent ");
	    jpnlIPOutput.add(jlblAddressMaskCaption);
	    jpnlIPOutput.add(Box.createVerticalStrut(5));
	    jlblAddressMaskValue=new JLabel();
	    jlblAddressMaskValue.setBackground(new Color(0,0,0));
	    jlblAddressMaskValue.setHorizontalAlignment(SwingConstants.LEFT);
	    jlblAddressMaskValue.setFont(new java.awt.Font("Tahoma", 1, 11));
	    jpnlIPOutput.add(jlblAddressMaskValue);
            jpnlIPOutput.add(Box.createVerticalStrut(40));

            jlblBinaryEquvalentCaption=new JLabel();
	    jlblBinaryEquvalentCaption.setBackground(new Color(0,0,0));
	    jlblBinaryEquvalentCaption.setHorizontalAlignment(SwingConstants.LEFT);
	    jlblBinaryEquvalentCaption.setFont(new java.awt.Font("Tahoma", 1, 14));
	    jlblBinaryEquvalentCaption.setForeground(new Color(0, 0, 153));
	    jlblBinaryEquvalentCaption.setText("Address Mask ");
	    jpnlIPOutput.add(jlblBinaryEquvalentCaption);
	    jpnlIPOutput.add(Box.createVerticalStrut(5));
            jlblBinaryEquvalentValue=new JLabel();
	    jlblBinaryEquvalentValue.setBackground(new Color(0,0,0));
	    jlblBinaryEquvalentValue.setHorizontalAlignment(SwingConstants.LEFT);
	    jlblBinaryEquvalentValue.setFont(new java.awt.Font("Tahoma", 1, 14));
	    jpnlIPOutput.add(jlblBinaryEquvalentValue);

            // The panel goes in the center of a BorderLayout. A fixed-width blank label on the
            // west side indents it.
            jpnlOutputArea.setLayout(new BorderLayout());
            jpnlOutputArea.add(jpnlIPOutput,BorderLayout.CENTER);
            JLabel jlblWestGap=new JLabel();
            // The panel has not been laid out yet, so getHeight() returns 0. Only the 60-pixel
            // width matters, because BorderLayout stretches a west component to the full height
            // anyway.
            jlblWestGap.setPreferredSize(new Dimension(60,jpnlIPOutput.getHeight()));
            jpnlOutputArea.add(jlblWestGap,BorderLayout.WEST);
            jpnlOutputArea.setVisible(true);
	}// fnAddOutputComponents()




      

/**
 * This method called when key typed an input field 1
 * @param evt  KeyEvent
 */
	private void fnIPAddress1KeyTyped(java.awt.event.KeyEvent evt) {
            
        int nAscii=0;
        int nAddress_1_Count=0;
        // Codes 48 to 57 are the characters '0' to '9', and 10 is the newline that Enter produces
        // in a key-typed event.
        nAscii=(int)evt.getKeyChar();
        nAddress_1_Count=jtxtIPAddr1.getText().length();
        // A digit is accepted only while the field holds fewer than three characters. Any other
        // character, including letters and '.', is replaced with '\0' instead of being entered.
        if((nAscii>=48)&&(nAscii<=57))
        {
            // Counts the field as it would be after this keystroke. If the field already holds
            // "192", the count becomes 4 and the digit is replaced with '\0'.
            if((++nAddress_1_Count)>3)
                evt.setKeyChar('\0');
        }
        else if(nAscii==10)
        {
            // Pressing Enter on an empty field or on a zero value warns and clears the field,
            // because the first octet has to be at least 1.
            if(jtxtIPAddr1.getText().equals("")||(Integer.parseInt(jtxtIPAddr1.getText())==0))
            {
                JOptionPane.showMessageDialog(this, "Number should not be null","NetSim",JOptionPane.WARNING_MESSAGE);
                jtxtIPAddr1.setText("");
            }
        }
        else
            evt.setKeyChar('\0');        
	}//end fnIPAddress1KeyTyped()


/**
 * This method called when key released an input field 1
 * @param evt  KeyEvent
 */		
	private void fnIPAddress1KeyReleased(java.awt.event.KeyEvent evt) {
        // parseInt on an empty field throws NumberFormatException. The catch below swallows it, so
        // clearing or backspacing the field to nothing leaves it as is.
        try
        {
            // Text of two or more digits outside 1 to 255 is cleared. For example, "300" and "00"
            // are both emptied, while "25" is kept.
            if(jtxtIPAddr1.getText().length()>=2)
            {
                if((Integer.parseInt(jtxtIPAddr1.getText())>=1)&&(Integer.parseInt(jtxtIPAddr1.getText())<=255))
                {
                    if(evt.getKeyCode()!=KeyEvent.VK_BACK_SPACE)
                        evt.setKeyChar('\0');
                }
                else
                    jtxtIPAddr1.setText("");
            }
            // Rewrites a single-digit value without its leading zeros, so "007" becomes "7".
            // Multi-digit values such as "010" are left as typed.
            for(int i=1;i<=9;i++)
                if(Integer.parseInt(jtxtIPAddr1.getText())==i)
                {
                    jtxtIPAddr1.setText(i+"");
                    break;
                }
            // Clears a lone "0", since this octet must not be zero. If the field is already empty
            // at this point, the parse throws and the catch handles it.
            if(Integer.parseInt(jtxtIPAddr1.getText())==0)
                jtxtIPAddr1.setText("");
        }
        catch(Exception w)
        {
                // Reached whenever the field is empty or its text does not parse. The field is not
                // changed here.
                evt.setKeyChar('\0');
        }
     }//end fnIPAddress1KeyReleased()





/**
 * This method called when key typed an input field 2
 * @param evt  KeyEvent
 */
	private void fnIPAddress2KeyTyped(java.awt.event.KeyEvent evt) {
        int nAscii=0;
        int nAddress_1_Count=0;
        nAscii=(int)evt.getKeyChar();
        nAddress_1_Count=jtxtIPAddr2.getText().length();
        // Same rules as field 1, except that Enter warns only on an empty field, since 0 is valid here.
        if((nAscii>=48)&&(nAscii<=57))
        {
            if((++nAddress_1_Count)>3)
                evt.setKeyChar('\0');
        }
        else if(nAscii==10)
        {
            if(jtxtIPAddr2.getText().equals(""))
            {
                JOptionPane.showMessageDialog(this, "Number should not be null","NetSim",JOptionPane.WARNING_MESSAGE);
                jtxtIPAddr2.setText("");
            }
        }
        else
            evt.setKeyChar('\0');        
	}//end fnIPAddress2KeyTyped()


/**
 * This method called when key released an input field 2
 * @param evt  KeyEvent
 */		
	private void fnIPAddress2KeyReleased(java.awt.event.KeyEvent evt) {
        // Same checks as field 1, except that the loop below starts at 0 and there is no step that
        // clears a zero. A lone "0" therefore stays, while "00" is still cleared by the 1 to 255
        // range check.
        try
        {
            if(jtxtIPAddr2.getText().length()>=2)
            {
                if((Integer.parseInt(jtxtIPAddr2.getText())>=1)&&(Integer.parseInt(jtxtIPAddr2.getText())<=255))
                {
                    if(evt.getKeyCode()!=KeyEvent.VK_BACK_SPACE)
                        evt.setKeyChar('\0');
                }
                else
                    jtxtIPAddr2.setText("");
            }
            // Collapses "0", "00"-prefixed single digits and similar values to one digit. For
            // example, "05" becomes "5".
            for(int i=0;i<=9;i++)
                if(Integer.parseInt(jtxtIPAddr2.getText())==i)
                {
                    jtxtIPAddr2.setText(i+"");
                    break;
                }
        }
        catch(Exception w)
        {
                evt.setKeyChar('\0');
        }
     }//end fnIPAddress2KeyReleased()





/**
 * This method called when key typed an input field 3
 * @param evt  KeyEvent
 */
	private void fnIPAddress3KeyTyped(java.awt.event.KeyEvent evt) {
        int nAscii=0;
        int nAddress_1_Count=0;
        nAscii=(int)evt.getKeyChar();
        nAddress_1_Count=jtxtIPAddr3.getText().length();
        // Same rules as fnIPAddress2KeyTyped.
        if((nAscii>=48)&&(nAscii<=57))
        {
            if((++nAddress_1_Count)>3)
                evt.setKeyChar('\0');
        }
        else if(nAscii==10)
        {
            if(jtxtIPAddr3.getText().equals(""))
            {
                JOptionPane.showMessageDialog(this, "Number should not be null","NetSim",JOptionPane.WARNING_MESSAGE);
                jtxtIPAddr3.setText("");
            }
        }
        else
            evt.setKeyChar('\0');        
	}//end fnIPAddress3KeyTyped()


/**
 * This method called when key released an input field 3
 * @param evt  KeyEvent
 */		
	private void fnIPAddress3KeyReleased(java.awt.event.KeyEvent evt) {
        // Same rules as fnIPAddress2KeyReleased, so a lone "0" stays valid for this octet.
        try
        {
            if(jtxtIPAddr3.getText().length()>=2)
            {
                if((Integer.parseInt(jtxtIPAddr3.getText())>=1)&&(Integer.parseInt(jtxtIPAddr3.getText())<=255))
                {
                    if(evt.getKeyCode()!=KeyEvent.VK_BACK_SPACE)
                        evt.setKeyChar('\0');
                }
                else
                    jtxtIPAddr3.setText("");
            }
            for(int i=0;i<=9;i++)
                if(Integer.parseInt(jtxtIPAddr3.getText())==i)
                {
                    jtxtIPAddr3.setText(i+"");
                    break;
                }

        }
        catch(Exception w)
        {
                evt.setKeyChar('\0');
        }
     }//end fnIPAddress3KeyReleased()



/**
 * This method called when key typed an input field 4
 * @param evt  KeyEvent
 */
	private void fnIPAddress4KeyTyped(java.awt.event.KeyEvent evt) {
        int nAscii=0;
        int nAddress_1_Count=0;
        nAscii=(int)evt.getKeyChar();
        nAddress_1_Count=jtxtIPAddr4.getText().length();
        // Same rules as fnIPAddress2KeyTyped.
        if((nAscii>=48)&&(nAscii<=57))
        {
            if((++nAddress_1_Count)>3)
                evt.setKeyChar('\0');
        }
        else if(nAscii==10)
        {
            if(jtxtIPAddr4.getText().equals(""))
            {
                JOptionPane.showMessageDialog(this, "Number should not be null","NetSim",JOptionPane.WARNING_MESSAGE);
                jtxtIPAddr4.setText("");
            }
        }
        else
            evt.setKeyChar('\0');        
	}//end fnIPAddress4KeyTyped()


/**
 * This method called when key released an input field 4
 * @param evt  KeyEvent
 */		
	private void fnIPAddress4KeyReleased(java.awt.event.KeyEvent evt) {
        // Same rules as fnIPAddress2KeyReleased, so a lone "0" stays valid for this octet.
        try
        {
            if(jtxtIPAddr4.getText().length()>=2)
            {
                if((Integer.parseInt(jtxtIPAddr4.getText())>=1)&&(Integer.parseInt(jtxtIPAddr4.getText())<=255))
                {
                    if(evt.getKeyCode()!=KeyEvent.VK_BACK_SPACE)
                        evt.setKeyChar('\0');
                }
                else
                    jtxtIPAddr4.setText("");
            }
            for(int i=0;i<=9;i++)
                if(Integer.parseInt(jtxtIPAddr4.getText())==i)
                {
                    jtxtIPAddr4.setText(i+"");
                    break;
                }
        }
        catch(Exception w)
        {
                evt.setKeyChar('\0');
        }
     }//end fnIPAddress4KeyReleased()

/**
 * This method is used to input validation
 * @return boolean
 */
public boolean fnInputValidation()
{
	// The first octet must be 1-255 and the other three 0-255. Any empty or non-numeric field fails.
	try
	{
	// Checks the octets in field order, and the first empty or out-of-range one decides the
	// result. The empty check uses the untrimmed text, so a field holding only spaces passes it,
	// then fails when parseInt gets the trimmed empty string.
	if(jtxtIPAddr1.getText().equals(""))
	{
          isInputValid = false;
	}
        else
        {
            if((Integer.parseInt(jtxtIPAddr1.getText().trim())>=1)&&(Integer.parseInt(jtxtIPAddr1.getText().trim())<=255))
                if(jtxtIPAddr2.getText().equals(""))
		{
                    isInputValid = false;
		}
		else
		{
                    if((Integer.parseInt(jtxtIPAddr2.getText().trim())>=0)&&(Integer.parseInt(jtxtIPAddr2.getText().trim())<=255))
                    {
                        if(jtxtIPAddr3.getText().equals(""))
			{
                            isInputValid = false;
			}
			else
			{
                            if((Integer.parseInt(jtxtIPAddr3.getText().trim())>=0)&&(Integer.parseInt(jtxtIPAddr3.getText().trim())<=255))
                            {
                                if(jtxtIPAddr4.getText().equals(""))
                                {
                                    isInputValid = false;
                                }
                                else 
				{
                                    if((Integer.parseInt(jtxtIPAddr4.getText().trim())>=0)&&(Integer.parseInt(jtxtIPAddr4.getText().trim())<=255))
					isInputValid = true;
                                    else
                                        isInputValid = false;
				}
                            }
                            else
                                isInputValid = false;
                        }
                    }
                    else
                        isInputValid = false;
                }
            else
                isInputValid = false;
        }
	}
	catch(NumberFormatException e)
	{
		isInputValid = false;
	}
	// The error dialog is shown here on every failure, so callers only need to test the returned
	// value.
	if(!(isInputValid))
	{
		JOptionPane.showMessageDialog(this,"Enter valid IPAddress","NetSim",JOptionPane.ERROR_MESSAGE);
	}
    //To return boolean value
    return isInputValid;
    
}//end fnInputValidation()

/**
 * This method is used to trigger when link clicked
 * @param evt  ActionEvent
 */
@Override
public void fnLinkActionPerformed(ActionEvent evt) {
    // The run is allowed when the user's executable path is set and the user radio button is
    // selected, or whenever nUserModeType is not 2. Otherwise, only the "Select User mode" message
    // appears.
    if((ExecutableFilePathDialog.szUserExeFile.length()!=0 && jrbtnUser.isSelected())||HomeScreen.nUserModeType!=2)
    {
	if(fnInputValidation())
        {

            // Disables the inputs, including the run button, so a second click cannot start an
            // overlapping run. After a successful run they stay disabled until refresh re-enables
            // them.
            fnInputComponentEnabled(false);
            // The Run icon is shown as the disabled icon, so the greyed button still shows that a
            // run is in progress.
            jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
            jbtnLink.setForeground(oForeground_isRun);

            // Starts as true so that, when neither the user radio button nor user mode type 2
            // applies, the run goes straight to reading the output.
            boolean is_Run = true;

            // Order matters. The labels must exist before fnReadOutput sets their text, and
            // fnCreateFiles truncates Input.txt, so fnWriteInput has to follow it.
            fnAddOutputComponents();
            fnCreateFiles();
            fnWriteInput();
            try {
                // A failure is reported and ends the run with the inputs enabled again.
                objExcerise.fnAddressMaskCall(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);
            } catch (IOException e1) {
                e1.printStackTrace();
                JOptionPane.showMessageDialog(this, "Error in running the sample program", "NetSim", JOptionPane.ERROR_MESSAGE);
                fnInputComponentEnabled(true);
                jbtnLink.setForeground(oForeground_NotRun);
                return;
            } catch (InterruptedException e1) {
                e1.printStackTrace();
                JOptionPane.showMessageDialog(this, "Error in running the sample program", "NetSim", JOptionPane.ERROR_MESSAGE);
                fnInputComponentEnabled(true);
                jbtnLink.setForeground(oForeground_NotRun);
                return;
            }
            // User code is checked only when the user radio button is selected or the user mode
            // type is 2. Its result decides whether output is shown.
            if(jrbtnUser.isSelected() || HomeScreen.nUserModeType==2)
            {
                is_Run = fnExecuteUserCode();
            }
            if(is_Run)
            {
                // fnReadOutput fills the labels and then hides them all, leaving the reveal thread
                // to show them one by one.
                fnReadOutput();
                // Methodology stays disabled during the reveal. The last step of run() enables it
                // again.
                jbtnMethodology.setEnabled(false);
                jpnlIPOutput.setVisible(true);
                // Reset to true before the thread starts, because an earlier refresh may have left
                // it false. Otherwise run() would skip every step.
                IPThread = true;
                try
                {
                    threadOutput = new Thread(this);
                    threadOutput.start();
                }
                catch (Exception e) {
                    System.out.println("Exception "+e);
                }
            }
            else
            {
                // On a failed user run, the executable path is cleared and the sample radio button
                // is selected. The user must pick an executable again before the next user-mode
                // run.
                JOptionPane.showMessageDialog(this, "Error in User Code", "NetSim", JOptionPane.ERROR_MESSAGE);
                ExecutableFilePathDialog.szUserExeFile = "";
                fnInputComponentEnabled(true);
                jrbtnSample.setSelected(true);
                jbtnLink.setForeground(oForeground_NotRun);
            }
        }
    }
    else
    {
        // Shown when the mode check above fails, for example in user mode type 2 with no
        // executable chosen.
        JOptionPane.showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
    }
}//end fnLinkActionPerformed(ActionEvent evt)

/**
 * This method is used to show source code
 */
@Override
public void fnInterfaceSourceCodeActionPerformed() {
 // Shows the C source named AddressMask.c through the inherited viewer.
 fnDisplaySourceCode("AddressMask.c");
}//end fnInterfaceSourceCodeActionPerformed()

/**
 * This method is used to trigger when refresh clicked
 * @param evt  ActionEvent
 */
@Override
public void fnRefreshActionPerformed(ActionEvent evt) {
        // jpnlIPOutput is null until the first run, so hiding or emptying output is skipped before
        // then.
        if (jpnlIPOutput !=null) 
        {
            fnOutputComponentVisible(false);
            jpnlIPOutput.setVisible(false);
            // Removes the old labels. The next run builds a fresh panel and fresh labels in
            // fnAddOutputComponents.
            jpnlIPOutput.removeAll();
        }
        if(IPThread == true)
        {
            // The flag is cleared before the interrupt, so a reveal thread woken from its sleep
            // already sees false and skips the remaining steps.
            IPThread = false;
        }
        if(threadOutput != null )
        {
            try {
                // Interrupts the thread to cut short its current one-second sleep. run() catches
                // the InterruptedException and moves on to its next flag check.
                threadOutput.interrupt();
            } catch (Exception e) {}
            threadOutput = null;
        }
        // Clearing the path means the user must select an executable again before another
        // user-mode run.
        ExecutableFilePathDialog.szUserExeFile = "";
        jbtnMethodology.setEnabled(true);
        jrbtnSample.setSelected(true);
        jtxtIPAddr1.setText("");
        jtxtIPAddr2.setText("");
        jtxtIPAddr3.setText("");
        jtxtIPAddr4.setText("");
        // Index 0 returns the prefix to 1.
        jcbxPrefix.setSelectedIndex(0);
        fnInputComponentEnabled(true);
        jbtnLink.setForeground(oForeground_NotRun);
        // Re-enables the run button explicitly, because a successful run leaves it disabled.
        jbtnLink.setEnabled(true);
}//end fnRefreshActionPerformed()

/**
 * This method is used to trigger when methodology clicked
 * @param evt  ActionEvent
 */
@Override
public void fnMethodologyActionPerformed(ActionEvent evt) {
// The button's current text decides which document opens: the programming guidelines or the
// methodology help for this exercise.
if(jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
	try{
    	fnDisplayProgGuidelines();
		}catch(Exception e){
    	NCustomOptionPane.getInstance().showMessageDialog(this,"File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
		}
	}
   else {
        try {
            // A missing help file is reported in a dialog instead of propagating.
            fnDisplayMethodologyHelp("Methodology/Address_Mask");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "File Not Found " + e, "NetSim", JOptionPane.ERROR_MESSAGE);
        }
    }
}//end fnMethodologyActionPerformed(ActionEvent evt)

/**
 * This method is used to control input components(boolean isEnabled)
 * @param isEnabled boolean
 */	
        public void fnInputComponentEnabled(boolean isEnabled)
	{
        // Covers the mode radio buttons, the run and methodology buttons and every input field, so
        // a single call locks or unlocks the whole input side.
        jrbtnSample.setEnabled(isEnabled);
        jrbtnUser.setEnabled(isEnabled);
        jbtnLink.setEnabled(isEnabled);
        jbtnMethodology.setEnabled(isEnabled);
        jpnlUserInput .setEnabled(isEnabled);
        jlblIPAddress.setEnabled(isEnabled);
        jtxtIPAddr1 .setEnabled(isEnabled);
        jtxtIPAddr2 .setEnabled(isEnabled);
        jtxtIPAddr3 .setEnabled(isEnabled);
        jtxtIPAddr4 .setEnabled(isEnabled);
        jcbxPrefix .setEnabled(isEnabled);
	}//fnInputComponentEnabled(boolean isEnabled)



         /**
          * Creates empty Input.txt and Temp.txt files in the temp folder
          */
         public void fnCreateFiles()
	{

		oFile=new File(".");
		oFile1=new File(".");    
				try
				{
                                    // FileWriter with append set to false creates or truncates
                                    // each file. A Temp.txt left by an earlier run is therefore
                                    // empty before this run starts.
                                    BufferedWriter oBufferInput = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp+File.separator+"Input.txt",false));
                                    oBufferInput.close();
					BufferedWriter oBufferOutput = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp+File.separator+"Temp.txt",false));
					 oBufferOutput.close();

				}
			catch (Exception e)
			{
				// A failure is only printed, and the run continues.
				System.out.println("Error in file creation "+e);
			}
	}

public void fnWriteInput()
{
try
{
// FileOutputStream without append replaces whatever Input.txt held.
OutputStream OStream=new FileOutputStream(GlobalVariables.szApplicationPathTemp+File.separator+"Input.txt");
String lineSeparator = System.getProperty("line.separator");
// Octets are trimmed and joined with dots. The bytes use the platform's default charset.
OStream.write(("IP_Address="+jtxtIPAddr1.getText().trim()+"."+(jtxtIPAddr2.getText().trim())+"."+(jtxtIPAddr3.getText().trim())+"."+(jtxtIPAddr4.getText().trim())).getBytes());
OStream.write(lineSeparator.getBytes());
OStream.write(("Prefix_Value="+(jcbxPrefix.getSelectedItem().toString())).getBytes());
OStream.close();
}
catch(Exception e)
{
	// A write failure is only printed. The calls that follow still run, with whatever Input.txt
	// then holds.
	System.out.println("Exception in writing the data into the file : "+e);
}
}//end fnWriteInput()

/**
 * Fills the output labels from Temp.txt and then hides them. In user mode it first runs the user's
 * executable and displays output only if compareFiles agrees.
 */
public void fnReadOutput()
{
boolean isRun= false;
oFile=new File(".");
try
{
// Pauses one second before reading the output files.
Thread.sleep(1000);
}
catch(Exception e){
                  
}
// Runs the executable only when the user radio button is selected or the user mode type is 2.
if(jrbtnUser.isSelected() || HomeScreen.nUserModeType==2)
{

   try
   {

      // Builds the command from the chosen executable, followed by the application path and the
      // temp path as its two arguments.
      String[] szParameters=new String[3];
      szParameters[0] = ExecutableFilePathDialog.szUserExeFile;
  	  szParameters[1] = GlobalVariables.szApplicationPath;
      szParameters[2] = GlobalVariables.szApplicationPathTemp;
      // Starts the user's executable with the application path and temp path as its two arguments,
      // its output going to the console, and waits for it to finish before compareFiles runs.
      new ProcessBuilder(szParameters).inheritIO().start().waitFor();
        
      // Pauses a further second after the process ends, then lets compareFiles decide whether the
      // user's output is displayed.
      Thread.sleep(1000);
      isRun =compareFiles();

   }
   catch(Exception e)
   {
   // If starting or waiting on the process fails, isRun stays false. Unless the sample radio
   // button is selected, the labels are then left empty.
   System.out.println("Exception "+e);
   }
}

 // Displays output for the sample program, or for user code that passed compareFiles.
 if(jrbtnSample.isSelected() || isRun == true)
 {
	BufferedReader oBufer=null;
	BufferedReader oBufer1=null;

	try
	{
	     
             // Opens two independent readers on the same file. The first is used only to count
             // lines, and the second feeds the labels.
             FileReader oFileReder=new FileReader(GlobalVariables.szApplicationPathTemp+File.separator+"Temp.txt");
             oBufer=new BufferedReader(oFileReder);
             FileReader oFileReder1=new FileReader(GlobalVariables.szApplicationPathTemp+File.separator+"Temp.txt");
	     oBufer1=new BufferedReader(oFileReder1);
                 int nPrefix=0;
                 int nTotalLines=0;
                 int nCurrentLineRead=0;
                 String ReadLine;
                 while((ReadLine=oBufer1.readLine())!=null)
		 {
		  nTotalLines++;
		 }
                 while((ReadLine=oBufer.readLine())!=null)
		 {
                    nCurrentLineRead++;
                    // Each line is split on '>'. Lines beyond the fourth are read but not used.
                    String[] oTokenizer=ReadLine.split(">");
                    if(nCurrentLineRead==1)
                   {
                      jlblBinaryIPValue.setText(oTokenizer[0]);
                    }//END if(nCurrentLine==1)
                    else if(nCurrentLineRead==2)
                    {
                      jlblOutPrefix.setText("<html><font color='#000099'>Prefix value is </font><font color=green>"+oTokenizer[0]+"</font></html>");
                      jlblAddressMaskHint1.setText("<html>Therefore Address Mask has <font color=green>"+oTokenizer[0]+"</font> consecutive one and</html>");
                      jlblAddressMaskHint2.setText("<html>after that <font color=red>"+oTokenizer[1]+"</font> consecutive zero</html>");
                      nPrefix=Integer.parseInt(oTokenizer[0]);
                    }//END if(nCurrentLine==2)
                    else if(nCurrentLineRead==3)
                    {
                            if(nPrefix<=8 && nPrefix>0)
                            {
                                System.out.println("Enter in 0-8 prefix block");
                                jlblAddressMaskValue.setText("<html><font color=green>"+oTokenizer[0].substring(0, nPrefix) +"</font><font color=red>"+ oTokenizer[0].substring(nPrefix)+"</font></html>");
                            }
                            else if(nPrefix>8 && nPrefix<=16)
                            {
                                System.out.println("Enter in 9-16 prefix block");
                                jlblAddressMaskValue.setText("<html><font color=green>"+oTokenizer[0].substring(0, nPrefix+1) +"</font><font color=red>"+ oTokenizer[0].substring(nPrefix+1)+"</font></html>");
                            }
                            else if(nPrefix>16 && nPrefix<=24)
                            {
                                System.out.println("Enter in 17-24 prefix block");
                                jlblAddressMaskValue.setText("<html><font color=green>"+oTokenizer[0].substring(0, nPrefix+2) +"</font><font color=red>"+ oTokenizer[0].substring(nPrefix+2)+"</font></html>");
                            }

                            else if(nPrefix>24)
                            {
                                // Catches every prefix above 24. The combo box stops at 31, so 31
                                // cuts at 34.
                                System.out.println("Enter in 25-32 prefix block");
                                jlblAddressMaskValue.setText("<html><font color=green>"+oTokenizer[0].substring(0, nPrefix+3) +"</font><font color=red>"+ oTokenizer[0].substring(nPrefix+3)+"</font></html>");
                            }

                    }//END if(nCurrentLine==3)
                    else if(nCurrentLineRead==4)
                    {

                        jlblBinaryEquvalentValue.setText("<html><font color=green>"+oTokenizer[0]+"."+oTokenizer[1]+"."+oTokenizer[2]+"."+oTokenizer[3]+ "</font></html>" );

                    }//END if(nCurrentLine==4)


                 }//END while
		// The finally block closes both readers again. Closing a BufferedReader that is already
		// closed has no effect.
		oBufer.close(); 
                oBufer1.close();

	}//End try block
	   catch (Exception e)
	     {
	       // Any parse or index failure ends the reading here. Only the labels filled so far show
	       // text.
	       System.out.println("Excepton made in Temp.txt file Reading "+e);
	     } //end catch block
	   finally
	     {
	       try { if(oBufer!=null) oBufer.close(); } catch(IOException e) {}
	       try { if(oBufer1!=null) oBufer1.close(); } catch(IOException e) {}
	     }
 }
// Hides every label whether or not reading succeeded. The reveal thread then shows them in
// sequence.
fnOutputComponentVisible(false);
}//end fnReadOutput()


/**
 * This method is used to make output components visible(boolean isTrue)
 * @param isTrue boolean
 */
public void fnOutputComponentVisible(boolean isTrue)
{
// Applies one visibility to all nine output labels. It is called with false before each reveal and
// on refresh.
jlblBinaryIPCaption.setVisible(isTrue);
jlblBinaryIPValue.setVisible(isTrue);
jlblOutPrefix.setVisible(isTrue);
jlblAddressMaskHint1.setVisible(isTrue);
jlblAddressMaskHint2.setVisible(isTrue);
jlblAddressMaskCaption.setVisible(isTrue);
jlblAddressMaskValue.setVisible(isTrue);
jlblBinaryEquvalentCaption.setVisible(isTrue);
jlblBinaryEquvalentValue.setVisible(isTrue);
}//fnOutputComponentVisible(boolean isTrue)

/**
 * Shows an output label on the event thread, unless a refresh has stopped the reveal.
 * @param jlblReveal JLabel
 */
private void fnRevealLabel(final JLabel jlblReveal)
{
    // Changes visibility on the event thread, as Swing requires, and checks IPThread again there.
    // A reveal queued just before a refresh therefore does not show a label.
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
            if(IPThread)
                jlblReveal.setVisible(true);
        }
    });
}//fnRevealLabel(JLabel jlblReveal)

/**
 * This method used to run the Thread
 */
@Override
public void run() 
{
     // Reveals the groups in a fixed order, one second apart: address caption, binary address,
     // prefix, both hints, mask caption, mask value, dotted caption and dotted value. The full
     // sequence takes about seven seconds.
     if(IPThread==true)
     {
         fnRevealLabel(jlblBinaryIPCaption);
         try
         {
            // An interrupt from refresh lands here and is swallowed. The next flag check then sees
            // false and skips the remaining steps.
            Thread.sleep(1000);
         }
         catch(Exception e)
         {

         }
     }
     if(IPThread==true)
     {
         fnRevealLabel(jlblBinaryIPValue);
         try
         {
            Thread.sleep(1000);
         }
         catch(Exception e)
         {

         }
     }
    if(IPThread==true)
    {
        fnRevealLabel(jlblOutPrefix);
        try
        {
           Thread.sleep(1000);
        }
        catch(Exception e)
        {
        }
    }
    if(IPThread==true)
    {   
        // The two hint lines are shown together as one step.
        fnRevealLabel(jlblAddressMaskHint1);
        fnRevealLabel(jlblAddressMaskHint2);
        try
        {
           Thread.sleep(1000);
        }
        catch(Exception e)
        {
        }
    }
    if(IPThread==true)   
    {
        fnRevealLabel(jlblAddressMaskCaption);
        try
        {
           Thread.sleep(1000);
        }
        catch(Exception e)
        {
        }
    }
     if(IPThread==true)    
    {
        fnRevealLabel(jlblAddressMaskValue);
        try
        {
           Thread.sleep(1000);
        }
        catch(Exception e)
        {
        }
    }
    if(IPThread==true)   
    {
        fnRevealLabel(jlblBinaryEquvalentCaption);
        try
        {
           Thread.sleep(1000);
        }
        catch(Exception e)
        {

        }
    }
     // The last label has no sleep after it.
     if(IPThread==true)
    {
        fnRevealLabel(jlblBinaryEquvalentValue);
    }

    // Methodology is re-enabled even if a refresh stopped the reveal. Refresh also enables it
    // itself.
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
            jbtnMethodology.setEnabled(true);
        }
    });

}//end run()

}//end class
