package com.quanenor.netsim.programming;

import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Exercise frame titled "IPV4 Addressing - Binary Conversion". The input row is four octet text
 * fields separated by bold "." labels.
 */
public class IPV4BinaryValue extends ExerciseFrame implements Runnable{
    
    boolean isInputValid = false;
    boolean IPThread = true;
    Thread threadOutput;
    ArrayList<ArrayList<String>> alistoutput = new ArrayList<>();
    int i;
    Exercise objExcerise = new Exercise();
    /**
     * The screen size is read once, when the frame is built. Later resolution or monitor changes
     * do not update these widths.
     */
    int nHight = Toolkit.getDefaultToolkit().getScreenSize().height;
    int nWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
    /**
     * Field initializers run in declaration order, so nWidth must stay above this line. For
     * example, a 1366-pixel-wide screen with nLeftPaneWidth of 300 gives 1366 - 300 - 30 = 1036.
     */
    int nOutputPnlwidth = nWidth - nLeftPaneWidth - 30;
    File oFile;
    File oFile1;
    private Color OBackgroundColor = new Color(255,255,255);
    private JTextField jtxtIPAddr4;
    private JLabel jlblIPAddress;
    private JTextField jtxtIPAddr1;
    private JTextField jtxtIPAddr3;
    private JTextField jtxtIPAddr2;
    

    
    public IPV4BinaryValue(){
                    
        fnAddInputComponents();
        // This runs after fnAddInputComponents, which ends by clearing the icon, so this call
        // decides the final icon. getResource returns null if the resource is missing, and
        // ImageIcon then throws during construction.
        setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/pc.gif")));
    }
    private void fnAddInputComponents(){
       
        setTitle("IPV4 Addressing - Binary Conversion");
        // The icon set here is cleared on the next line, and the constructor then sets it again.
        setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/pc.gif")));
        setFrameIcon(null);
       
        jpnlUserInput = new JPanel();
        jpnlUserInput.setBackground(new Color(255,255,255));
        // Because the panel is non-opaque, the white background is never painted and the parent
        // shows through.
        jpnlUserInput.setOpaque(false);
        jpnlUserInput.setLayout(new GridBagLayout());
        // One constraints object is shared by a cell until it is replaced. Each later cell gets a
        // new object so earlier insets do not carry over.
        GridBagConstraints g = new GridBagConstraints();
        
        /***IP Address label and text boxes***/
        jlblIPAddress = new JLabel();
        jlblIPAddress.setText("IP Address");
        jlblIPAddress.setHorizontalAlignment(javax.swing.JLabel.LEFT);
        jlblIPAddress.setPreferredSize(new Dimension(60,20));
        // Columns run 1 to 8: label at 1, octet fields at 2, 4, 6 and 8, and dots at 3, 5 and 7.
        // Column 0 holds nothing and takes no width.
        g.gridx = 1; g.gridy = 0;
        // This leaves a 35-pixel gap between the caption and the first octet field.
        g.insets=new Insets(0,0,0,35);
        jpnlUserInput.add(jlblIPAddress,g);
        
        
        jtxtIPAddr1 = new JTextField();
        jtxtIPAddr1.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        jtxtIPAddr1.setFont(new Font("Tahoma", 0, 11));
        jtxtIPAddr1.setOpaque(false);
        jtxtIPAddr1.setPreferredSize(new Dimension(40,20));
        // keyTyped fires before the character reaches the field, so it can still be consumed.
        // keyReleased fires after the text has changed.
        jtxtIPAddr1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                fnIPAddress1KeyTyped(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                fnIPAddress1KeyReleased(evt);
            }
        });
        g = new GridBagConstraints();
        g.gridx = 2; g.gridy = 0;
        // Insets are reset to zero here. Later field cells get fresh constraints, whose default
        // insets are also zero.
        g.insets=new Insets(0,0,0,0);
        jpnlUserInput.add(jtxtIPAddr1,g);
        
        
        JLabel jLblTemp1=new JLabel();
        // JLabel is non-opaque by default, so this background colour is not painted.
        jLblTemp1.setBackground(new Color(0,0,0));
        // JTextField.LEFT is the shared SwingConstants value, so it is valid for a JLabel.
        jLblTemp1.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        // Style 1 is Font.BOLD, so the dot stands out against the plain (style 0) octet text.
        jLblTemp1.setFont(new Font("Tahoma", 1, 11));
        jLblTemp1.setText(".");
        g = new GridBagConstraints();
        g.gridx = 3; g.gridy = 0;
        // A 1-pixel gap on each side keeps the dot close to both neighbouring octet fields.
        g.insets=new Insets(0,1,0,1);
        jpnlUserInput.add(jLblTemp1,g);
        
        
        jtxtIPAddr2 = new JTextField();
        jtxtIPAddr2.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        jtxtIPAddr2.setFont(new Font("Tahoma", 0, 11));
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
        g.gridx = 4; g.gridy = 0;
        jpnlUserInput.add(jtxtIPAddr2,g);
        
        JLabel jLblTemp2=new JLabel();
        jLblTemp2.setBackground(new Color(0,0,0));
        jLblTemp2.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        jLblTemp2.setFont(new Font("Tahoma", 1, 11));
        jLblTemp2.setText(".");
        g = new GridBagConstraints();
        g.gridx = 5; g.gridy = 0;
        g.insets=new Insets(0,1,0,1);
        jpnlUserInput.add(jLblTemp2,g);
        
        
        jtxtIPAddr3 = new JTextField();
        jtxtIPAddr3.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        jtxtIPAddr3.setFont(new Font("Tahoma", 0, 11));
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
        g.gridx = 6; g.gridy = 0;
        jpnlUserInput.add(jtxtIPAddr3,g);
        
        
        JLabel jLblTemp3=new JLabel();
        jLblTemp3.setBackground(new Color(0,0,0));
        jLblTemp3.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        jLblTemp3.setFont(new Font("Tahoma", 1, 11));
        jLblTemp3.setText(".");
        g = new GridBagConstraints();
        g.gridx = 7; g.gridy = 0;
        g.insets=new Insets(0,1,0,1);
        jpnlUserInput.add(jLblTemp3,g);
        
        
        jtxtIPAddr4 = new JTextField();
        jtxtIPAddr4.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        jtxtIPAddr4.setFont(new Font("Tahoma", 0, 11));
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
        g.gridx = 8; g.gridy = 0;
        jpnlUserInput.add(jtxtIPAddr4,g);
        
        jpnlInput.add(jpnlUserInput);
        // The input area is 20 pixels narrower than the left pane and 35 pixels high, which fits
        // the single row of 20-pixel-high fields.
        fnsetInputSize(nLeftPaneWidth-20,35);
        
    }
    
    private javax.swing.JPanel jpnlUserInput;
    private javax.swing.JPanel jpnlIPOutput;
    private javax.swing.JPanel jpnlIPFirst;
    private javax.swing.JLabel jlabelIPMask1;
    private javax.swing.JLabel jlblIPFirst1;
    private javax.swing.JLabel jlblIPFirst2;
    private javax.swing.JLabel jlblIPFirst3;
    private javax.swing.JLabel jlblIPFirst4;
    private javax.swing.JLabel jlblIPFirst5;
    private javax.swing.JLabel jlblIPFirst6;
    private javax.swing.JLabel jlblIPFirst7;
    private javax.swing.JLabel jlblIPFirst8;
    private javax.swing.JLabel jlblIPFirstHint1;
    private javax.swing.JLabel jlblIPFirstout1;
    private javax.swing.JLabel jlblIPFirstout2;
    private javax.swing.JLabel jlblIPFirstout3;
    private javax.swing.JLabel jlblIPFirstout4;
    private javax.swing.JLabel jlblIPFirstout5;
    private javax.swing.JLabel jlblIPFirstout6;
    private javax.swing.JLabel jlblIPFirstout7;
    private javax.swing.JLabel jlblIPFirstout8;
    private javax.swing.JPanel jpnlIPSecond;
    private javax.swing.JLabel jlabelIPMask2;
    private javax.swing.JLabel jlblIPSecond1;
    private javax.swing.JLabel jlblIPSecond2;
    private javax.swing.JLabel jlblIPSecond3;
    private javax.swing.JLabel jlblIPSecond4;
    private javax.swing.JLabel jlblIPSecond5;
    private javax.swing.JLabel jlblIPSecond6;
    private javax.swing.JLabel jlblIPSecond7;
    private javax.swing.JLabel jlblIPSecond8;
    private javax.swing.JLabel jlblIPSecondHint2;
    private javax.swing.JLabel jlblIPSecondout1;
    private javax.swing.JLabel jlblIPSecondout2;
    private javax.swing.JLabel jlblIPSecondout3;
    private javax.swing.JLabel jlblIPSecondout4;
    private javax.swing.JLabel jlblIPSecondout5;
    private javax.swing.JLabel jlblIPSecondout6;
    private javax.swing.JLabel jlblIPSecondout7;
    private javax.swing.JLabel jlblIPSecondout8;
    private javax.swing.JPanel jpnlIPThird;
    private javax.swing.JLabel jlabelIPMask3;
    private javax.swing.JLabel jlblIPThird1;
    private javax.swing.JLabel jlblIPThird2;
    private javax.swing.JLabel jlblIPThird3;
    private javax.swing.JLabel jlblIPThird4;
    private javax.swing.JLabel jlblIPThird5;
    private javax.swing.JLabel jlblIPThird6;
    private javax.swing.JLabel jlblIPThird7;
    private javax.swing.JLabel jlblIPThird8;
    private javax.swing.JLabel jlblIPThirdHint3;
    private javax.swing.JLabel jlblIPThirdout1;
    private javax.swing.JLabel jlblIPThirdout2;
    private javax.swing.JLabel jlblIPThirdout3;
    private javax.swing.JLabel jlblIPThirdout4;
    private javax.swing.JLabel jlblIPThirdout5;
    private javax.swing.JLabel jlblIPThirdout6;
    private javax.swing.JLabel jlblIPThirdout7;
    private javax.swing.JLabel jlblIPThirdout8;
    private javax.swing.JPanel jpnlIPFourth;
    private javax.swing.JLabel jlabelIPMask4;
    private javax.swing.JLabel jlblIPFourth1;
    private javax.swing.JLabel jlblIPFourth2;
    private javax.swing.JLabel jlblIPFourth3;
    private javax.swing.JLabel jlblIPFourth4;
    private javax.swing.JLabel jlblIPFourth5;
    private javax.swing.JLabel jlblIPFourth6;
    private javax.swing.JLabel jlblIPFourth7;
    private javax.swing.JLabel jlblIPFourth8;
    private javax.swing.JLabel jlblIPFourthHint4;
    private javax.swing.JLabel jlblIPFourthout1;
    private javax.swing.JLabel jlblIPFourthout2;
    private javax.swing.JLabel jlblIPFourthout3;
    private javax.swing.JLabel jlblIPFourthout4;
    private javax.swing.JLabel jlblIPFourthout5;
    private javax.swing.JLabel jlblIPFourthout6;
    private javax.swing.JLabel jlblIPFourthout7;
    private javax.swing.JLabel jlblIPFourthout8;
    private javax.swing.JPanel jpnlIPFifth;
    private javax.swing.JLabel jlblIPFifthCaption;
    private javax.swing.JLabel jlblIPFifthValue;
    
}
