/*
 * Lets a user type an IPv4 address into four octet fields and then shows its conversion to binary,
 * octet by octet, in a grid of Swing labels. Key listeners limit each field to three digits and
 * rewrite or clear zero-padded and out-of-range values, and fnInputValidation checks all four
 * octets again when the link action fires. fnLinkActionPerformed truncates Input.txt and Temp.txt,
 * writes the address, calls Exercise.fnBinaryCall and, in user mode, runs the chosen executable.
 * fnReadOutput then parses Temp.txt into the bit labels, the result label and the shared list
 * alistoutput, and hides them again. A background thread executing run() reveals the steps from
 * that list one by one, checking the shared flag IPThread before each block so that
 * fnRefreshActionPerformed can stop it and reset the form.
 */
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
import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.view.HomeScreen;
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * The frame has two sides that share state: Swing handlers that build the grid, parse results and
 * reset the form, and a Runnable whose run() executes on threadOutput. The two sides communicate
 * only through the IPThread flag, the alistoutput list and the labels themselves. Any new step
 * added to run() should follow the same pattern of checking IPThread first, so a refresh can still
 * stop it.
 */
public class IPV4BinaryValue extends ExerciseFrame implements Runnable{
    
    /**
     * Result of the most recent fnInputValidation call. Each call overwrites it before returning
     * it, so no earlier result survives and no other method reads it.
     */
    boolean isInputValid = false;
    /**
     * Cancel flag for run(). Each animation block tests it before doing anything, so setting it
     * false makes all remaining blocks fall through. fnRefreshActionPerformed clears it and
     * fnLinkActionPerformed sets it true again just before starting a new thread.
     */
    boolean IPThread = true;
    /**
     * Thread running run(). A new one is created for each successful link action. Refresh
     * interrupts it and drops the reference, which ends whichever Thread.sleep it is waiting in.
     */
    Thread threadOutput;
    /**
     * Parsed division steps, one entry per bit line read from Temp.txt, up to 32 entries: eight
     * per octet, in octet order. Each entry is a list of the first four '>'-separated fields of
     * its line, which run() displays as field0/field1, Quotient field2 and Remainder field3. It is
     * filled by fnReadOutput and emptied both at the end of run() and by refresh.
     */
    ArrayList<ArrayList<String>> alistoutput = new ArrayList<>();
    int i;
    /**
     * Helper whose fnBinaryCall receives the application path and the temp path before any output
     * is read. Its failures surface as IOException or InterruptedException in
     * fnLinkActionPerformed.
     */
    Exercise objExcerise = new Exercise();
    /**
     * Screen size is read once, when the frame is constructed. nHight / 8 sets the height of each
     * of the five output rows, and nWidth feeds nOutputPnlwidth below.
     */
    int nHight = Toolkit.getDefaultToolkit().getScreenSize().height;
    int nWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
    /**
     * Width of each output row: the screen width less the inherited left pane width and a 30-pixel
     * margin. For example, a 1366-pixel screen with a 300-pixel left pane gives 1036. The mask
     * label is then 1036 - 160 = 876 wide, and each bit column is 876 / 8 = 109 pixels after
     * integer division.
     */
    int nOutputPnlwidth = nWidth - nLeftPaneWidth - 30;
    File oFile;
    File oFile1;
    /**
     * White background shared by all output panels and labels.
     */
    private Color OBackgroundColor = new Color(255,255,255);
    private JTextField jtxtIPAddr4;
    private JLabel jlblIPAddress;
    /**
     * The four octet fields are numbered from left to right. Each has its own pair of typed and
     * released handlers, and fnWriteInput joins their trimmed texts with dots.
     */
    private JTextField jtxtIPAddr1;
    private JTextField jtxtIPAddr3;
    private JTextField jtxtIPAddr2;
    

    
    /**
     * Builds only the input row; the output grid is created later, once per run, by
     * fnAddOutputComponents. The icon is set here, after fnAddInputComponents, because that method
     * ends with setFrameIcon(null), so this call decides the icon the frame keeps.
     */
    public IPV4BinaryValue(){
                    
        fnAddInputComponents();
        setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/pc.gif")));
    }
    /**
     * Lays out the "IP Address" caption, four narrow octet fields and three dot labels in a single
     * GridBagLayout row, using columns 1 to 8 of row 0. The finished row is handed to the
     * inherited jpnlInput.
     */
    private void fnAddInputComponents(){
       
        setTitle("IPV4 Addressing - Binary Conversion");
        // The icon set on this line is cleared by the next call, and the constructor sets it again
        // afterwards.
        setFrameIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/pc.gif")));
        setFrameIcon(null);
       
        jpnlUserInput = new JPanel();
        jpnlUserInput.setBackground(new Color(255,255,255));
        // With opaque set to false, the white background set above is not painted, and the
        // parent's background shows through.
        jpnlUserInput.setOpaque(false);
        jpnlUserInput.setLayout(new GridBagLayout());
        GridBagConstraints g = new GridBagConstraints();
        
        /***IP Address label and text boxes***/
        jlblIPAddress = new JLabel();
        jlblIPAddress.setText("IP Address");
        jlblIPAddress.setHorizontalAlignment(javax.swing.JLabel.LEFT);
        jlblIPAddress.setPreferredSize(new Dimension(60,20));
        g.gridx = 1; g.gridy = 0;
        // A 35-pixel right inset keeps the caption clear of the first field. The field that
        // follows gets a new constraints object whose insets are all zero.
        g.insets=new Insets(0,0,0,35);
        jpnlUserInput.add(jlblIPAddress,g);
        
        
        jtxtIPAddr1 = new JTextField();
        jtxtIPAddr1.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        jtxtIPAddr1.setFont(new Font("Tahoma", Font.PLAIN, 11));
        jtxtIPAddr1.setOpaque(false);
        jtxtIPAddr1.setPreferredSize(new Dimension(40,20));
        // Each field gets two handlers. keyTyped can replace a character before it reaches the
        // document, and keyReleased runs after the text has changed and may rewrite or clear it.
        jtxtIPAddr1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                fnIPAddress1KeyTyped(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                fnIPAddress1KeyReleased(evt);
            }
        });
        // A new constraints object for each component resets gridx, insets and the other values,
        // so nothing carries over from the caption's settings.
        g = new GridBagConstraints();
        g.gridx = 2; g.gridy = 0;
        g.insets=new Insets(0,0,0,0);
        jpnlUserInput.add(jtxtIPAddr1,g);
        
        
        // The dot separators sit in the odd columns 3, 5 and 7 with a one-pixel gap on each side.
        // Their black background is not painted, because a JLabel is not opaque by default.
        JLabel jLblTemp1=new JLabel();
        jLblTemp1.setBackground(new Color(0,0,0));
        jLblTemp1.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        jLblTemp1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLblTemp1.setText(".");
        g = new GridBagConstraints();
        g.gridx = 3; g.gridy = 0;
        g.insets=new Insets(0,1,0,1);
        jpnlUserInput.add(jLblTemp1,g);
        
        
        jtxtIPAddr2 = new JTextField();
        jtxtIPAddr2.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        jtxtIPAddr2.setFont(new Font("Tahoma", Font.PLAIN, 11));
        jtxtIPAddr2.setOpaque(false);
        jtxtIPAddr2.setPreferredSize(new Dimension(40,20));
        // The second field's handlers apply the same limits as the first, except that zero is
        // accepted.
        jtxtIPAddr2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                fnIPAddress2KeyTyped(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                fnIPAddress2KeyReleased(evt);
            }
        });
        // The second field goes in column 4. Its new constraints object leaves the insets at zero,
        // so it sits directly against the dot labels' one-pixel gaps.
        g = new GridBagConstraints();
        g.gridx = 4; g.gridy = 0;
        jpnlUserInput.add(jtxtIPAddr2,g);
        
        JLabel jLblTemp2=new JLabel();
        jLblTemp2.setBackground(new Color(0,0,0));
        jLblTemp2.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        jLblTemp2.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLblTemp2.setText(".");
        g = new GridBagConstraints();
        g.gridx = 5; g.gridy = 0;
        g.insets=new Insets(0,1,0,1);
        jpnlUserInput.add(jLblTemp2,g);
        
        
        // The third and fourth fields repeat this pattern in columns 6 and 8, each with its own
        // pair of handlers.
        jtxtIPAddr3 = new JTextField();
        jtxtIPAddr3.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        jtxtIPAddr3.setFont(new Font("Tahoma", Font.PLAIN, 11));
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
        jLblTemp3.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLblTemp3.setText(".");
        g = new GridBagConstraints();
        g.gridx = 7; g.gridy = 0;
        g.insets=new Insets(0,1,0,1);
        jpnlUserInput.add(jLblTemp3,g);
        
        
        jtxtIPAddr4 = new JTextField();
        jtxtIPAddr4.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        jtxtIPAddr4.setFont(new Font("Tahoma", Font.PLAIN, 11));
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
        
        // The row goes into the inherited jpnlInput. fnsetInputSize then sizes the input area to
        // the left pane width less 20 pixels, and 35 pixels high.
        jpnlInput.add(jpnlUserInput);
        fnsetInputSize(nLeftPaneWidth-20,35);
        
    }
    
    /**
     * Panel holding the input row. fnInputComponentEnabled enables and disables it together with
     * its caption and fields.
     */
    private javax.swing.JPanel jpnlUserInput;
    /**
     * Vertical stack of the five output rows. It is recreated on every link action by
     * fnAddOutputComponents, and refresh hides it and removes all of its children.
     */
    private javax.swing.JPanel jpnlIPOutput;
    /**
     * Each of the four octet rows holds the same set of labels: a hidden mask label naming the
     * octet, eight caption labels with the place values 128 to 1, eight output labels for the
     * bits, and a hint label on the right. run() fills the hint label with one division step at a
     * time.
     */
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
    /**
     * Last row: a "Binary Equivalent" caption and the value label, which fnReadOutput fills from
     * the last line of Temp.txt.
     */
    private javax.swing.JPanel jpnlIPFifth;
    private javax.swing.JLabel jlblIPFifthCaption;
    private javax.swing.JLabel jlblIPFifthValue;


    /**
     * Builds the whole output grid from scratch: four octet rows and a result row, stacked in
     * jpnlIPOutput, which is then put into the inherited jpnlOutputArea. This must run before
     * fnReadOutput, which writes into the labels created here, and before run(), which reveals
     * them. Every label field is reassigned, so references from an earlier run are replaced.
     */
    private void fnAddOutputComponents() {
        /*To add output panel*/
        jpnlIPOutput = new JPanel();
        jpnlIPOutput.setBackground(OBackgroundColor);
        // A BoxLayout along the Y axis stacks the rows from top to bottom in the order they are
        // added. The order of the add calls below therefore fixes the row order on screen.
        jpnlIPOutput.setLayout(new BoxLayout(jpnlIPOutput, BoxLayout.Y_AXIS));


        /*To add first line component in output Panel*/
        jpnlIPFirst = new JPanel();
        jpnlIPFirst.setBackground(OBackgroundColor);
        // One GridBagLayout instance is shared by all five row panels. GridBagLayout stores its
        // own copy of each component's constraints, keyed by component. So the single constraints
        // object can be changed and reused after each add without altering components already
        // placed.
        GridBagLayout gridBagLayout = new GridBagLayout();
        GridBagConstraints gridBagContraints = new GridBagConstraints();
        jpnlIPFirst.setLayout(gridBagLayout);
        // Each row is one eighth of the screen height, for example 96 pixels on a 768-pixel
        // screen, so the five rows together take five eighths of the screen.
        jpnlIPFirst.setPreferredSize(new Dimension(nOutputPnlwidth, nHight / 8));
        System.out.println("nHight : " + nHight);


        // Hidden until run() sets its text to "First Byte: " followed by the first field's text.
        jlabelIPMask1 = new JLabel();
        jlabelIPMask1.setText("");
        jlabelIPMask1.setVisible(false);
        jlabelIPMask1.setBackground(OBackgroundColor);
        jlabelIPMask1.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlabelIPMask1.setForeground(new java.awt.Color(0, 0, 153));
        jlabelIPMask1.setHorizontalAlignment(SwingConstants.LEFT);

        // Spans the eight bit columns. The width is the row width less 100 pixels for the hint
        // column and a further 60, close to the 59-pixel left inset. Preferred, minimum and
        // maximum are all set to the same size, which fixes it.
        jlabelIPMask1.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));
        jlabelIPMask1.setMinimumSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));
        jlabelIPMask1.setMaximumSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));


        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        // Row 0, spanning columns 0 to 7 above the captions. weightx 1 lets this cell absorb any
        // spare width. The 25-pixel top inset separates this row from the one above, and the
        // 59-pixel left inset lines it up with the first bit column.
        gridBagContraints.gridwidth = 8;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weightx = 1;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(25, 59, 0, 0);

        jpnlIPFirst.add(jlabelIPMask1, gridBagContraints);


        // The hint label sits in column 8 and spans rows 0 to 2, beside the mask, captions and
        // bits. It is 100 by 20 and centred. run() writes one division step into it at a time and
        // clears it between steps.
        jlblIPFirstHint1 = new JLabel();
        jlblIPFirstHint1.setText("");
        jlblIPFirstHint1.setVisible(true);
        jlblIPFirstHint1.setBackground(OBackgroundColor);
        jlblIPFirstHint1.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFirstHint1.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFirstHint1.setPreferredSize(new java.awt.Dimension(100, 20));
        jlblIPFirstHint1.setMinimumSize(new java.awt.Dimension(100, 20));
        jlblIPFirstHint1.setMaximumSize(new java.awt.Dimension(100, 20));
        jlblIPFirstHint1.setHorizontalAlignment(SwingConstants.CENTER);
        // Only the values assigned here change on the shared constraints object, so the anchor
        // stays CENTER from the mask label. Zero weights keep this column at its fixed width.
        gridBagContraints.fill = GridBagConstraints.BOTH;
        gridBagContraints.gridx = 8;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 3;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx = 0;
        gridBagContraints.insets = new Insets(8, 0, 0, 7);
        jpnlIPFirst.add(jlblIPFirstHint1, gridBagContraints);

        // Builds the caption row (row 1) and then the bit row (row 2) of the first octet. Both use
        // the column geometry set up above.
        fnAddJpnlIPFirstCaption();
        fnAddJpnlIPFirstoutput();

        // fnAddJpnlIPFirstoutput has already added jpnlIPFirst to jpnlIPOutput. Container.add
        // first removes a component from its current parent, so after this call the panel is still
        // a single child, now at the end of the stack.
        jpnlIPOutput.add(jpnlIPFirst);

        /*To add second line component in output Panel*/
        jpnlIPSecond = new JPanel();
        jpnlIPSecond.setBackground(OBackgroundColor);
        // Rows 2 to 5 reuse the same GridBagLayout instance and the same constraints object, which
        // still holds the hint label's settings until they are overwritten below.
        jpnlIPSecond.setLayout(gridBagLayout);
        jpnlIPSecond.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nHight / 8));
        System.out.println("nHight : " + nHight);


        jlabelIPMask2 = new JLabel();
        // A single space rather than empty text. The label stays hidden until run() sets it to
        // "Second Byte: " followed by the second field's text.
        jlabelIPMask2.setText(" ");
        jlabelIPMask2.setVisible(false);
        jlabelIPMask2.setBackground(OBackgroundColor);
        jlabelIPMask2.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlabelIPMask2.setForeground(new java.awt.Color(0, 0, 153));
        jlabelIPMask2.setHorizontalAlignment(SwingConstants.LEFT);

        jlabelIPMask2.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));
        jlabelIPMask2.setMinimumSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));
        jlabelIPMask2.setMaximumSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));


        // Same grid as the first row: the mask covers columns 0 to 7 of row 0, with a 25-pixel top
        // inset and a 59-pixel left inset.
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 8;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weightx = 1;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(25, 59, 0, 0);

        jpnlIPSecond.add(jlabelIPMask2, gridBagContraints);


        // Hint column for the second octet. run() writes alistoutput entries 8 to 15 into it, one
        // at a time.
        jlblIPSecondHint2 = new JLabel();
        jlblIPSecondHint2.setText("");
        jlblIPSecondHint2.setVisible(true);
        jlblIPSecondHint2.setBackground(OBackgroundColor);
        jlblIPSecondHint2.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPSecondHint2.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPSecondHint2.setPreferredSize(new java.awt.Dimension(100, 20));
        jlblIPSecondHint2.setMinimumSize(new java.awt.Dimension(100, 20));
        jlblIPSecondHint2.setMaximumSize(new java.awt.Dimension(100, 20));
        jlblIPSecondHint2.setHorizontalAlignment(SwingConstants.CENTER);
        gridBagContraints.fill = GridBagConstraints.BOTH;
        gridBagContraints.gridx = 8;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 3;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx = 0;
        gridBagContraints.insets = new Insets(8, 0, 0, 7);
        jpnlIPSecond.add(jlblIPSecondHint2, gridBagContraints);

        // Caption row and bit row for the second octet. The bit method also adds jpnlIPSecond to
        // the stack, so the add below leaves it as a single child.
        fnAddjpnlIPSecondCaption();
        fnAddjpnlIPSecondoutput();

        jpnlIPOutput.add(jpnlIPSecond);

        /*To add third line component in output Panel*/
        jpnlIPThird = new JPanel();
        // The third row is built the same way, and run() fills its hint from entries 16 to 23.
        jpnlIPThird.setBackground(OBackgroundColor);
        jpnlIPThird.setLayout(gridBagLayout);
        jpnlIPThird.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nHight / 8));

        System.out.println("nHight : " + nHight);


        jlabelIPMask3 = new JLabel();
        jlabelIPMask3.setText(" ");
        // The third mask stays hidden until run() reaches the third octet and sets "Third Byte: "
        // followed by the third field's text.
        jlabelIPMask3.setVisible(false);
        jlabelIPMask3.setBackground(OBackgroundColor);
        jlabelIPMask3.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlabelIPMask3.setForeground(new java.awt.Color(0, 0, 153));
        jlabelIPMask3.setHorizontalAlignment(SwingConstants.LEFT);

        jlabelIPMask3.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));
        jlabelIPMask3.setMinimumSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));
        jlabelIPMask3.setMaximumSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));


        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 8;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weightx = 1;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(25, 59, 0, 0);

        jpnlIPThird.add(jlabelIPMask3, gridBagContraints);


        jlblIPThirdHint3 = new JLabel();
        jlblIPThirdHint3.setText("");
        jlblIPThirdHint3.setVisible(true);
        jlblIPThirdHint3.setBackground(OBackgroundColor);
        jlblIPThirdHint3.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPThirdHint3.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPThirdHint3.setPreferredSize(new java.awt.Dimension(100, 20));
        jlblIPThirdHint3.setMinimumSize(new java.awt.Dimension(100, 20));
        jlblIPThirdHint3.setMaximumSize(new java.awt.Dimension(100, 20));
        jlblIPThirdHint3.setHorizontalAlignment(SwingConstants.CENTER);


        // Column 8 spans three rows with zero weights, so it keeps its 100-pixel width while the
        // mask cell takes the extra space.
        gridBagContraints.fill = GridBagConstraints.BOTH;
        gridBagContraints.gridx = 8;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 3;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx = 0;
        gridBagContraints.insets = new Insets(8, 0, 0, 7);
        jpnlIPThird.add(jlblIPThirdHint3, gridBagContraints);

        // Unlike the first two rows, the third and fourth rows create their bit labels hidden.
        // fnReadOutput hides the first two as well, so all four rows look the same once the reveal
        // starts.
        fnAddjpnlIPThirdCaption();
        fnAddjpnlIPThirdoutput();
        jpnlIPOutput.add(jpnlIPThird);

        /*To add fourth line component in output Panel*/
        jpnlIPFourth = new JPanel();
        // Fourth row, whose hint receives entries 24 to 31 from run().
        jpnlIPFourth.setBackground(OBackgroundColor);
        jpnlIPFourth.setLayout(gridBagLayout);
        jpnlIPFourth.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nHight / 8));
        System.out.println("nHight : " + nHight);


        // Hidden until run() sets "Fourth Byte: " followed by the fourth field's text.
        jlabelIPMask4 = new JLabel();
        jlabelIPMask4.setText(" ");
        jlabelIPMask4.setVisible(false);
        jlabelIPMask4.setBackground(OBackgroundColor);
        jlabelIPMask4.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlabelIPMask4.setForeground(new java.awt.Color(0, 0, 153));
        jlabelIPMask4.setHorizontalAlignment(SwingConstants.LEFT);
        jlabelIPMask4.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));
        jlabelIPMask4.setMinimumSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));
        jlabelIPMask4.setMaximumSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 8;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weightx = 1;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(25, 59, 0, 0);

        jpnlIPFourth.add(jlabelIPMask4, gridBagContraints);

        // The fourth hint label has the same 100 by 20 size and centring as the other three, so
        // the right-hand column lines up from row to row.
        jlblIPFourthHint4 = new JLabel();
        jlblIPFourthHint4.setText("");
        jlblIPFourthHint4.setVisible(true);
        jlblIPFourthHint4.setBackground(OBackgroundColor);
        jlblIPFourthHint4.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourthHint4.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourthHint4.setPreferredSize(new java.awt.Dimension(100, 20));
        jlblIPFourthHint4.setMinimumSize(new java.awt.Dimension(100, 20));
        jlblIPFourthHint4.setMaximumSize(new java.awt.Dimension(100, 20));
        jlblIPFourthHint4.setHorizontalAlignment(SwingConstants.CENTER);
        gridBagContraints.fill = GridBagConstraints.BOTH;
        gridBagContraints.gridx = 8;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 3;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx = 0;
        gridBagContraints.insets = new Insets(8, 0, 0, 7);
        jpnlIPFourth.add(jlblIPFourthHint4, gridBagContraints);

        // Caption row and bit row for the last octet. The bit method adds jpnlIPFourth to the
        // stack, and the add below keeps it as a single child.
        fnAddjpnlIPFourthCaption();
        fnAddjpnlIPFourthoutput();
        jpnlIPOutput.add(jpnlIPFourth);


        /*To add fifth line component in output Panel*/
        jpnlIPFifth = new JPanel();
        jpnlIPFifth.setBackground(OBackgroundColor);
        // The result row uses the shared layout but holds only two cells, both in column 0.
        jpnlIPFifth.setLayout(gridBagLayout);
        jpnlIPFifth.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nHight / 8));
        System.out.println("nHight : " + nHight);

        fnAddjpnlIPFifth();
        jpnlIPOutput.add(jpnlIPFifth);


        // BorderLayout places jpnlIPOutput in its centre region, so the stack fills the output
        // area.
        jpnlOutputArea.setLayout(new BorderLayout());
        jpnlOutputArea.add(jpnlIPOutput);

        jpnlOutputArea.setVisible(true);
    }


    /**
     * Builds the result row: the caption in row 0 and the value label in row 1, both hidden until
     * the end of run(). Each label is the row width less 60 pixels wide, has a 59-pixel left inset
     * and an 8-pixel top gap.
     */
    private void fnAddjpnlIPFifth() {
        GridBagConstraints gridBagContraints = new GridBagConstraints();

        jlblIPFifthCaption = new JLabel();
        jlblIPFifthCaption.setFont(new java.awt.Font("Tahoma", Font.BOLD, 13));
        jlblIPFifthCaption.setText("Binary Equivalent");
        jlblIPFifthCaption.setVisible(false);
        jlblIPFifthCaption.setBackground(OBackgroundColor);
        // This second font call replaces the 13-point one above, so the caption is drawn in
        // 14-point bold.
        jlblIPFifthCaption.setFont(new java.awt.Font("Tahoma", Font.BOLD, 14));
        jlblIPFifthCaption.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFifthCaption.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth - 60, 20));
        jlblIPFifthCaption.setMinimumSize(new java.awt.Dimension(nOutputPnlwidth - 60, 20));
        jlblIPFifthCaption.setMaximumSize(new java.awt.Dimension(nOutputPnlwidth - 60, 20));
        jlblIPFifthCaption.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weightx = 1;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 59, 0, 0);
        jpnlIPFifth.add(jlblIPFifthCaption, gridBagContraints);


        // The value label starts empty. fnReadOutput sets it to the first field of the last
        // Temp.txt line, wrapped in green HTML.
        jlblIPFifthValue = new JLabel();
        jlblIPFifthValue.setText("");
        jlblIPFifthValue.setFont(new java.awt.Font("Tahoma", Font.BOLD, 13));
        jlblIPFifthValue.setVisible(false);
        jlblIPFifthValue.setBackground(OBackgroundColor);
        // As with the caption, the later 14-point font is the one in effect.
        jlblIPFifthValue.setFont(new java.awt.Font("Tahoma", Font.BOLD, 14));
        jlblIPFifthValue.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFifthValue.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth - 60, 20));
        jlblIPFifthValue.setMinimumSize(new java.awt.Dimension(nOutputPnlwidth - 60, 20));
        jlblIPFifthValue.setMaximumSize(new java.awt.Dimension(nOutputPnlwidth - 60, 20));
        jlblIPFifthValue.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weightx = 1;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 59, 0, 0);
        jpnlIPFifth.add(jlblIPFifthValue, gridBagContraints);


    }


    // Header row of binary place values (128 down to 1) in the first IP panel.
    private void fnAddJpnlIPFirstCaption() 
    {
        // Each caption goes in row 1, from column 0 for 128 to column 7 for 1. Each is (row width
        // - 160) / 8 wide, so the eight columns fill the span of the mask label above them.
        GridBagConstraints gridBagContraints = new GridBagConstraints();

        jlblIPFirst1 = new JLabel();
        jlblIPFirst1.setText("128");
        jlblIPFirst1.setVisible(true);
        jlblIPFirst1.setBackground(OBackgroundColor);
        jlblIPFirst1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirst1.setForeground(new Color(0, 0, 153));
        jlblIPFirst1.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst1.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst1.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst1.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        // Only column 0 gets the 59-pixel left inset. The later columns use zero so the labels sit
        // side by side, and all of them keep an 8-pixel top gap.
        gridBagContraints.insets = new Insets(8, 59, 0, 0);
        jpnlIPFirst.add(jlblIPFirst1, gridBagContraints);

        jlblIPFirst2 = new JLabel();
        // The place values halve from column to column; the 64 caption is column 1.
        jlblIPFirst2.setText("64");
        jlblIPFirst2.setVisible(true);
        jlblIPFirst2.setBackground(OBackgroundColor);
        jlblIPFirst2.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirst2.setForeground(new Color(0, 0, 153));
        jlblIPFirst2.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst2.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst2.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst2.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlIPFirst.add(jlblIPFirst2, gridBagContraints);

        jlblIPFirst3 = new JLabel();
        jlblIPFirst3.setText("32");
        jlblIPFirst3.setVisible(true);
        jlblIPFirst3.setBackground(OBackgroundColor);
        jlblIPFirst3.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirst3.setForeground(new Color(0, 0, 153));
        jlblIPFirst3.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst3.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst3.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst3.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlIPFirst.add(jlblIPFirst3, gridBagContraints);

        jlblIPFirst4 = new JLabel();
        jlblIPFirst4.setText("16");
        jlblIPFirst4.setVisible(true);
        jlblIPFirst4.setBackground(OBackgroundColor);
        jlblIPFirst4.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirst4.setForeground(new Color(0, 0, 153));
        jlblIPFirst4.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst4.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst4.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst4.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlIPFirst.add(jlblIPFirst4, gridBagContraints);

        jlblIPFirst5 = new JLabel();
        jlblIPFirst5.setText("8");
        jlblIPFirst5.setVisible(true);
        jlblIPFirst5.setBackground(OBackgroundColor);
        jlblIPFirst5.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirst5.setForeground(new Color(0, 0, 153));
        jlblIPFirst5.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst5.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst5.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst5.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 4;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlIPFirst.add(jlblIPFirst5, gridBagContraints);

        jlblIPFirst6 = new JLabel();
        jlblIPFirst6.setText("4");
        jlblIPFirst6.setVisible(true);
        jlblIPFirst6.setBackground(OBackgroundColor);
        jlblIPFirst6.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirst6.setForeground(new Color(0, 0, 153));
        jlblIPFirst6.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst6.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst6.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst6.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 5;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlIPFirst.add(jlblIPFirst6, gridBagContraints);

        jlblIPFirst7 = new JLabel();
        jlblIPFirst7.setText("2");
        jlblIPFirst7.setVisible(true);
        jlblIPFirst7.setBackground(OBackgroundColor);
        jlblIPFirst7.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirst7.setForeground(new Color(0, 0, 153));
        jlblIPFirst7.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst7.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst7.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst7.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 6;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlIPFirst.add(jlblIPFirst7, gridBagContraints);

        jlblIPFirst8 = new JLabel();
        jlblIPFirst8.setText("1");
        jlblIPFirst8.setVisible(true);
        jlblIPFirst8.setBackground(OBackgroundColor);
        jlblIPFirst8.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirst8.setForeground(new Color(0, 0, 153));
        jlblIPFirst8.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst8.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst8.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst8.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 7;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        // The last column adds a 2-pixel right inset, which separates it from the hint column.
        gridBagContraints.insets = new Insets(8, 0, 0, 2);
        jpnlIPFirst.add(jlblIPFirst8, gridBagContraints);

    }


    // Row of bit output labels below the header row; the panel is then added to the output panel.
    private void fnAddJpnlIPFirstoutput() 
    {
        // The output labels reuse the caption columns in row 2, so each bit sits directly under
        // its place value. fnReadOutput writes plain text into them, and run() later replaces that
        // with green HTML.
        GridBagConstraints gridBagContraints = new GridBagConstraints();

        jlblIPFirstout1 = new JLabel();
        jlblIPFirstout1.setText("");
        jlblIPFirstout1.setVisible(true);
        jlblIPFirstout1.setBackground(OBackgroundColor);
        jlblIPFirstout1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirstout1.setForeground(new Color(0, 0, 153));
        jlblIPFirstout1.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout1.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout1.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout1.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        // The 59-pixel left inset on column 0 puts the first bit under the 128 caption.
        gridBagContraints.insets = new Insets(8, 59, 0, 0);
        jpnlIPFirst.add(jlblIPFirstout1, gridBagContraints);

        jlblIPFirstout2 = new JLabel();
        jlblIPFirstout2.setText("");
        jlblIPFirstout2.setVisible(true);
        jlblIPFirstout2.setBackground(OBackgroundColor);
        jlblIPFirstout2.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirstout2.setForeground(new Color(0, 0, 153));
        jlblIPFirstout2.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout2.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout2.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout2.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlIPFirst.add(jlblIPFirstout2, gridBagContraints);

        jlblIPFirstout3 = new JLabel();
        jlblIPFirstout3.setText("");
        jlblIPFirstout3.setVisible(true);
        jlblIPFirstout3.setBackground(OBackgroundColor);
        jlblIPFirstout3.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirstout3.setForeground(new Color(0, 0, 153));
        jlblIPFirstout3.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout3.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout3.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout3.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlIPFirst.add(jlblIPFirstout3, gridBagContraints);

        jlblIPFirstout4 = new JLabel();
        jlblIPFirstout4.setText("");
        jlblIPFirstout4.setVisible(true);
        jlblIPFirstout4.setBackground(OBackgroundColor);
        jlblIPFirstout4.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirstout4.setForeground(new Color(0, 0, 153));
        jlblIPFirstout4.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout4.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout4.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout4.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlIPFirst.add(jlblIPFirstout4, gridBagContraints);

        jlblIPFirstout5 = new JLabel();
        jlblIPFirstout5.setText("");
        jlblIPFirstout5.setVisible(true);
        jlblIPFirstout5.setBackground(OBackgroundColor);
        jlblIPFirstout5.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirstout5.setForeground(new Color(0, 0, 153));
        jlblIPFirstout5.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout5.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout5.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout5.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 4;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlIPFirst.add(jlblIPFirstout5, gridBagContraints);

        jlblIPFirstout6 = new JLabel();
        jlblIPFirstout6.setText("");
        jlblIPFirstout6.setVisible(true);
        jlblIPFirstout6.setBackground(OBackgroundColor);
        jlblIPFirstout6.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirstout6.setForeground(new Color(0, 0, 153));
        jlblIPFirstout6.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout6.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout6.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout6.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 5;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlIPFirst.add(jlblIPFirstout6, gridBagContraints);

        jlblIPFirstout7 = new JLabel();
        jlblIPFirstout7.setText("");
        jlblIPFirstout7.setVisible(true);
        jlblIPFirstout7.setBackground(OBackgroundColor);
        jlblIPFirstout7.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirstout7.setForeground(new Color(0, 0, 153));
        jlblIPFirstout7.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout7.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout7.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout7.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 6;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);
        jpnlIPFirst.add(jlblIPFirstout7, gridBagContraints);

        jlblIPFirstout8 = new JLabel();
        jlblIPFirstout8.setText("");
        jlblIPFirstout8.setVisible(true);
        jlblIPFirstout8.setBackground(OBackgroundColor);
        jlblIPFirstout8.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirstout8.setForeground(new Color(0, 0, 153));
        jlblIPFirstout8.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout8.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout8.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirstout8.setHorizontalAlignment(JLabel.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 7;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        // The 2-pixel right inset mirrors the last caption above it.
        gridBagContraints.insets = new Insets(8, 0, 0, 2);
        jpnlIPFirst.add(jlblIPFirstout8, gridBagContraints);


        // Adds the first row to jpnlIPOutput as soon as its bit labels are in place. The caller
        // repeats the add, which only moves the same child.
        jpnlIPOutput.add(jpnlIPFirst);
    }

    
    /**
     * Caption row for the second octet: eight labels from 128 to 1 in row 1 of jpnlIPSecond. They
     * are sized and inset like the first octet's captions, so the columns line up from row to row.
     */
    private  void fnAddjpnlIPSecondCaption() {
        GridBagConstraints gridBagContraints = new GridBagConstraints();
        
        jlblIPSecond1=new JLabel();
        jlblIPSecond1.setText("128");
        jlblIPSecond1.setVisible(true);
        jlblIPSecond1.setBackground(OBackgroundColor);
        jlblIPSecond1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecond1.setForeground(new Color(0, 0, 153));
        jlblIPSecond1.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond1.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecond1.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond1.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        // The 59-pixel left inset on column 0 only, as in the first row.
        gridBagContraints.insets=new Insets(8,59,0,0);
        jpnlIPSecond.add(jlblIPSecond1, gridBagContraints);
        
        jlblIPSecond2=new JLabel();
        jlblIPSecond2.setText("64");
        jlblIPSecond2.setVisible(true);
        jlblIPSecond2.setBackground(OBackgroundColor);
        jlblIPSecond2.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecond2.setForeground(new Color(0, 0, 153));
        jlblIPSecond2.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond2.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecond2.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond2.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,0);
        jpnlIPSecond.add(jlblIPSecond2, gridBagContraints);

        jlblIPSecond3=new JLabel();
        jlblIPSecond3.setText("32");
        jlblIPSecond3.setVisible(true);
        jlblIPSecond3.setBackground(OBackgroundColor);
        jlblIPSecond3.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecond3.setForeground(new Color(0, 0, 153));
        jlblIPSecond3.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond3.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecond3.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond3.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,0);
        jpnlIPSecond.add(jlblIPSecond3, gridBagContraints);

        jlblIPSecond4=new JLabel();
        jlblIPSecond4.setText("16");
        jlblIPSecond4.setVisible(true);
        jlblIPSecond4.setBackground(OBackgroundColor);
        jlblIPSecond4.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecond4.setForeground(new Color(0, 0, 153));
        jlblIPSecond4.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond4.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecond4.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond4.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,0);
        jpnlIPSecond.add(jlblIPSecond4, gridBagContraints);

        jlblIPSecond5=new JLabel();
        jlblIPSecond5.setText("8");
        jlblIPSecond5.setVisible(true);
        jlblIPSecond5.setBackground(OBackgroundColor);
        jlblIPSecond5.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecond5.setForeground(new Color(0, 0, 153));
        jlblIPSecond5.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond5.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecond5.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond5.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 4;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,0);
        jpnlIPSecond.add(jlblIPSecond5, gridBagContraints);

        jlblIPSecond6=new JLabel();
        jlblIPSecond6.setText("4");
        jlblIPSecond6.setVisible(true);
        jlblIPSecond6.setBackground(OBackgroundColor);
        jlblIPSecond6.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecond6.setForeground(new Color(0, 0, 153));
        jlblIPSecond6.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond6.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecond6.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond6.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 5;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,0);
        jpnlIPSecond.add(jlblIPSecond6, gridBagContraints);

        jlblIPSecond7=new JLabel();
        jlblIPSecond7.setText("2");
        jlblIPSecond7.setVisible(true);
        jlblIPSecond7.setBackground(OBackgroundColor);
        jlblIPSecond7.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecond7.setForeground(new Color(0, 0, 153));
        jlblIPSecond7.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond7.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecond7.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond7.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 6;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,0);
        jpnlIPSecond.add(jlblIPSecond7, gridBagContraints);

        jlblIPSecond8=new JLabel();
        jlblIPSecond8.setText("1");
        jlblIPSecond8.setVisible(true);
        jlblIPSecond8.setBackground(OBackgroundColor);
        jlblIPSecond8.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecond8.setForeground(new Color(0, 0, 153));
        jlblIPSecond8.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond8.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecond8.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecond8.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 7;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,2);
        // The last column keeps a 2-pixel right inset before the hint column, as in the other
        // rows.
        jpnlIPSecond.add(jlblIPSecond8, gridBagContraints);


    }
    

    private void fnAddjpnlIPSecondoutput() {
        GridBagConstraints gridBagContraints = new GridBagConstraints();
    
        jlblIPSecondout1=new JLabel();
        // Starts as a single space and visible. fnReadOutput's closing call to
        // fnOutputComponentVisible(false) hides it before the reveal.
        jlblIPSecondout1.setText(" ");
        jlblIPSecondout1.setVisible(true);
        jlblIPSecondout1.setBackground(OBackgroundColor);
        jlblIPSecondout1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecondout1.setForeground(new Color(0, 0, 153));
        jlblIPSecondout1.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout1.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecondout1.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout1.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,59,0,0);
        jpnlIPSecond.add(jlblIPSecondout1, gridBagContraints);

        jlblIPSecondout2=new JLabel();
        jlblIPSecondout2.setText(" ");
        jlblIPSecondout2.setVisible(true);
        jlblIPSecondout2.setBackground(OBackgroundColor);
        jlblIPSecondout2.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecondout2.setForeground(new Color(0, 0, 153));
        jlblIPSecondout2.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout2.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecondout2.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout2.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,0);
        jpnlIPSecond.add(jlblIPSecondout2, gridBagContraints);

        jlblIPSecondout3=new JLabel();
        jlblIPSecondout3.setText(" ");
        jlblIPSecondout3.setVisible(true);
        jlblIPSecondout3.setBackground(OBackgroundColor);
        jlblIPSecondout3.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecondout3.setForeground(new Color(0, 0, 153));
        jlblIPSecondout3.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout3.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecondout3.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout3.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,0);
        jpnlIPSecond.add(jlblIPSecondout3, gridBagContraints);

        jlblIPSecondout4=new JLabel();
        jlblIPSecondout4.setText(" ");
        jlblIPSecondout4.setVisible(true);
        jlblIPSecondout4.setBackground(OBackgroundColor);
        jlblIPSecondout4.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecondout4.setForeground(new Color(0, 0, 153));
        jlblIPSecondout4.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout4.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecondout4.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout4.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,0);
        jpnlIPSecond.add(jlblIPSecondout4, gridBagContraints);

        jlblIPSecondout5=new JLabel();
        jlblIPSecondout5.setText("  ");
        jlblIPSecondout5.setVisible(true);
        jlblIPSecondout5.setBackground(OBackgroundColor);
        jlblIPSecondout5.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecondout5.setForeground(new Color(0, 0, 153));
        jlblIPSecondout5.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout5.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecondout5.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout5.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 4;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,0);
        jpnlIPSecond.add(jlblIPSecondout5, gridBagContraints);

        jlblIPSecondout6=new JLabel();
        jlblIPSecondout6.setText("  ");
        jlblIPSecondout6.setVisible(true);
        jlblIPSecondout6.setBackground(OBackgroundColor);
        jlblIPSecondout6.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecondout6.setForeground(new Color(0, 0, 153));
        jlblIPSecondout6.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout6.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecondout6.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout6.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 5;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,0);
        jpnlIPSecond.add(jlblIPSecondout6, gridBagContraints);

        jlblIPSecondout7=new JLabel();
        jlblIPSecondout7.setText("  ");
        jlblIPSecondout7.setVisible(true);
        jlblIPSecondout7.setBackground(OBackgroundColor);
        jlblIPSecondout7.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecondout7.setForeground(new Color(0, 0, 153));
        jlblIPSecondout7.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout7.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecondout7.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout7.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 6;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,0);
        jpnlIPSecond.add(jlblIPSecondout7, gridBagContraints);

        jlblIPSecondout8=new JLabel();
        jlblIPSecondout8.setText("  ");
        jlblIPSecondout8.setVisible(true);
        jlblIPSecondout8.setBackground(OBackgroundColor);
        jlblIPSecondout8.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPSecondout8.setForeground(new Color(0, 0, 153));
        jlblIPSecondout8.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout8.setMinimumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));         
        jlblIPSecondout8.setMaximumSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        jlblIPSecondout8.setHorizontalAlignment(SwingConstants.LEFT);
        
       
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 7;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx =0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets=new Insets(8,0,0,2);
        jpnlIPSecond.add(jlblIPSecondout8, gridBagContraints);
        // Adds the second row to jpnlIPOutput. fnAddOutputComponents adds it again, which keeps it
        // as a single child.
        jpnlIPOutput.add(jpnlIPSecond);


    }


    /**
     * Third octet captions, with the same geometry. fnOutputComponentVisible and run() decide when
     * they are shown.
     */
    private void fnAddjpnlIPThirdCaption() {
        GridBagConstraints gridBagContraints = new GridBagConstraints();
        jlblIPThird1 = new JLabel();
        jlblIPThird1.setText("128");
        jlblIPThird1.setVisible(true);
        jlblIPThird1.setBackground(OBackgroundColor);
        jlblIPThird1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThird1.setForeground(new Color(0, 0, 153));
        jlblIPThird1.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird1.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird1.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird1.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        // Column 0 again gets the 59-pixel left inset that aligns all four rows.
        gridBagContraints.insets = new Insets(8, 59, 0, 0);

        jpnlIPThird.add(jlblIPThird1, gridBagContraints);

        jlblIPThird2 = new JLabel();
        jlblIPThird2.setText("64");
        jlblIPThird2.setVisible(true);
        jlblIPThird2.setBackground(OBackgroundColor);
        jlblIPThird2.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThird2.setForeground(new Color(0, 0, 153));
        jlblIPThird2.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird2.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird2.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird2.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);

        jpnlIPThird.add(jlblIPThird2, gridBagContraints);

        jlblIPThird3 = new JLabel();
        jlblIPThird3.setText("32");
        jlblIPThird3.setVisible(true);
        jlblIPThird3.setBackground(OBackgroundColor);
        jlblIPThird3.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThird3.setForeground(new Color(0, 0, 153));
        jlblIPThird3.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird3.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird3.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird3.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);

        jpnlIPThird.add(jlblIPThird3, gridBagContraints);

        jlblIPThird4 = new JLabel();
        jlblIPThird4.setText("16");
        jlblIPThird4.setVisible(true);
        jlblIPThird4.setBackground(OBackgroundColor);
        jlblIPThird4.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThird4.setForeground(new Color(0, 0, 153));
        jlblIPThird4.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird4.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird4.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird4.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);

        jpnlIPThird.add(jlblIPThird4, gridBagContraints);

        jlblIPThird5 = new JLabel();
        jlblIPThird5.setText("8");
        jlblIPThird5.setVisible(true);
        jlblIPThird5.setBackground(OBackgroundColor);
        jlblIPThird5.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThird5.setForeground(new Color(0, 0, 153));
        jlblIPThird5.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird5.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird5.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird5.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 4;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);

        jpnlIPThird.add(jlblIPThird5, gridBagContraints);

        jlblIPThird6 = new JLabel();
        jlblIPThird6.setText("4");
        jlblIPThird6.setVisible(true);
        jlblIPThird6.setBackground(OBackgroundColor);
        jlblIPThird6.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThird6.setForeground(new Color(0, 0, 153));
        jlblIPThird6.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird6.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird6.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird6.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 5;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);

        jpnlIPThird.add(jlblIPThird6, gridBagContraints);

        jlblIPThird7 = new JLabel();
        jlblIPThird7.setText("2");
        jlblIPThird7.setVisible(true);
        jlblIPThird7.setBackground(OBackgroundColor);
        jlblIPThird7.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThird7.setForeground(new Color(0, 0, 153));
        jlblIPThird7.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird7.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird7.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird7.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 6;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);

        jpnlIPThird.add(jlblIPThird7, gridBagContraints);

        jlblIPThird8 = new JLabel();
        jlblIPThird8.setText("1");
        jlblIPThird8.setVisible(true);
        jlblIPThird8.setBackground(OBackgroundColor);
        jlblIPThird8.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThird8.setForeground(new Color(0, 0, 153));
        jlblIPThird8.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird8.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird8.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird8.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 7;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 2);

        jpnlIPThird.add(jlblIPThird8, gridBagContraints);

    }


    private void fnAddjpnlIPThirdoutput() {
        GridBagConstraints gridBagContraints = new GridBagConstraints();

        jlblIPThirdout1 = new JLabel();
        jlblIPThirdout1.setText(" ");
        // Created hidden, unlike the first two rows' bit labels.
        jlblIPThirdout1.setVisible(false);
        jlblIPThirdout1.setBackground(OBackgroundColor);
        jlblIPThirdout1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThirdout1.setForeground(new Color(0, 0, 153));
        jlblIPThirdout1.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout1.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout1.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout1.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 59, 0, 0);

        jpnlIPThird.add(jlblIPThirdout1, gridBagContraints);

        jlblIPThirdout2 = new JLabel();
        jlblIPThirdout2.setText(" ");
        jlblIPThirdout2.setVisible(false);
        jlblIPThirdout2.setBackground(OBackgroundColor);
        jlblIPThirdout2.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThirdout2.setForeground(new Color(0, 0, 153));
        jlblIPThirdout2.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout2.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout2.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout2.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);

        jpnlIPThird.add(jlblIPThirdout2, gridBagContraints);

        jlblIPThirdout3 = new JLabel();
        jlblIPThirdout3.setText(" ");
        jlblIPThirdout3.setVisible(false);
        jlblIPThirdout3.setBackground(OBackgroundColor);
        jlblIPThirdout3.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThirdout3.setForeground(new Color(0, 0, 153));
        jlblIPThirdout3.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout3.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout3.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout3.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);

        jpnlIPThird.add(jlblIPThirdout3, gridBagContraints);

        jlblIPThirdout4 = new JLabel();
        jlblIPThirdout4.setText(" ");
        jlblIPThirdout4.setVisible(false);
        jlblIPThirdout4.setBackground(OBackgroundColor);
        jlblIPThirdout4.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThirdout4.setForeground(new Color(0, 0, 153));
        jlblIPThirdout4.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout4.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout4.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout4.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);

        jpnlIPThird.add(jlblIPThirdout4, gridBagContraints);

        jlblIPThirdout5 = new JLabel();
        jlblIPThirdout5.setText("  ");
        jlblIPThirdout5.setVisible(false);
        jlblIPThirdout5.setBackground(OBackgroundColor);
        jlblIPThirdout5.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThirdout5.setForeground(new Color(0, 0, 153));
        jlblIPThirdout5.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout5.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout5.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout5.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 4;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);

        jpnlIPThird.add(jlblIPThirdout5, gridBagContraints);

        jlblIPThirdout6 = new JLabel();
        jlblIPThirdout6.setText("  ");
        jlblIPThirdout6.setVisible(false);
        jlblIPThirdout6.setBackground(OBackgroundColor);
        jlblIPThirdout6.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThirdout6.setForeground(new Color(0, 0, 153));
        jlblIPThirdout6.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout6.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout6.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout6.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 5;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);

        jpnlIPThird.add(jlblIPThirdout6, gridBagContraints);

        jlblIPThirdout7 = new JLabel();
        jlblIPThirdout7.setText("  ");
        jlblIPThirdout7.setVisible(false);
        jlblIPThirdout7.setBackground(OBackgroundColor);
        jlblIPThirdout7.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThirdout7.setForeground(new Color(0, 0, 153));
        jlblIPThirdout7.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout7.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout7.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout7.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 6;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 0);

        jpnlIPThird.add(jlblIPThirdout7, gridBagContraints);

        jlblIPThirdout8 = new JLabel();
        jlblIPThirdout8.setText("  ");
        jlblIPThirdout8.setVisible(false);
        jlblIPThirdout8.setBackground(OBackgroundColor);
        jlblIPThirdout8.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThirdout8.setForeground(new Color(0, 0, 153));
        jlblIPThirdout8.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout8.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout8.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThirdout8.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 7;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(8, 0, 0, 2);

        jpnlIPThird.add(jlblIPThirdout8, gridBagContraints);

        // Adds the third row to jpnlIPOutput before fnAddOutputComponents repeats the add.
        jpnlIPOutput.add(jpnlIPThird);

    }


    // Lays out the bit-weight captions (128 .. 1) of the fourth octet.
    private void fnAddjpnlIPFourthCaption()
    {
        // The captions are visible when built. fnReadOutput hides them, and run() shows all eight
        // at once when it reaches the fourth octet.
        GridBagConstraints gridBagContraints;
        gridBagContraints = new GridBagConstraints();

        jlblIPFourth1 = new JLabel();
        jlblIPFourth1.setText("128");
        jlblIPFourth1.setVisible(true);
        jlblIPFourth1.setBackground(OBackgroundColor);
        jlblIPFourth1.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourth1.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourth1.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth1.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth1.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth1.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        // The first caption of the fourth octet carries the 59-pixel left inset; the other seven
        // start flush.
        gridBagContraints.insets = new java.awt.Insets(8, 59, 0, 0);

        jpnlIPFourth.add(jlblIPFourth1, gridBagContraints);

        jlblIPFourth2 = new JLabel();
        jlblIPFourth2.setText("64");
        jlblIPFourth2.setVisible(true);
        jlblIPFourth2.setBackground(OBackgroundColor);
        jlblIPFourth2.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourth2.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourth2.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth2.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth2.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth2.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 0);

        jpnlIPFourth.add(jlblIPFourth2, gridBagContraints);

        jlblIPFourth3 = new JLabel();
        jlblIPFourth3.setText("32");
        jlblIPFourth3.setVisible(true);
        jlblIPFourth3.setBackground(OBackgroundColor);
        jlblIPFourth3.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourth3.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourth3.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth3.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth3.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth3.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 0);

        jpnlIPFourth.add(jlblIPFourth3, gridBagContraints);

        jlblIPFourth4 = new JLabel();
        jlblIPFourth4.setText("16");
        jlblIPFourth4.setVisible(true);
        jlblIPFourth4.setBackground(OBackgroundColor);
        jlblIPFourth4.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourth4.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourth4.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth4.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth4.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth4.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 0);

        jpnlIPFourth.add(jlblIPFourth4, gridBagContraints);

        jlblIPFourth5 = new JLabel();
        jlblIPFourth5.setText("8");
        jlblIPFourth5.setVisible(true);
        jlblIPFourth5.setBackground(OBackgroundColor);
        jlblIPFourth5.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourth5.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourth5.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth5.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth5.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth5.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 4;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 0);

        jpnlIPFourth.add(jlblIPFourth5, gridBagContraints);

        jlblIPFourth6 = new JLabel();
        jlblIPFourth6.setText("4");
        jlblIPFourth6.setVisible(true);
        jlblIPFourth6.setBackground(OBackgroundColor);
        jlblIPFourth6.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourth6.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourth6.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth6.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth6.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth6.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 5;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 0);

        jpnlIPFourth.add(jlblIPFourth6, gridBagContraints);

        jlblIPFourth7 = new JLabel();
        jlblIPFourth7.setText("2");
        jlblIPFourth7.setVisible(true);
        jlblIPFourth7.setBackground(OBackgroundColor);
        jlblIPFourth7.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourth7.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourth7.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth7.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth7.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth7.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 6;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 0);

        jpnlIPFourth.add(jlblIPFourth7, gridBagContraints);

        jlblIPFourth8 = new JLabel();
        jlblIPFourth8.setText("1");
        jlblIPFourth8.setVisible(true);
        jlblIPFourth8.setBackground(OBackgroundColor);
        jlblIPFourth8.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourth8.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourth8.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth8.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth8.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth8.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 7;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 2);

        jpnlIPFourth.add(jlblIPFourth8, gridBagContraints);

    }


    // Lays out the hidden per-bit output labels of the fourth octet and adds the octet panel to the output panel.
    private void fnAddjpnlIPFourthoutput()
    {
        GridBagConstraints gridBagContraints;
        gridBagContraints = new GridBagConstraints();

        jlblIPFourthout1 = new JLabel();
        jlblIPFourthout1.setText(" ");
        // Hidden at creation, like the third row's bit labels.
        jlblIPFourthout1.setVisible(false);
        jlblIPFourthout1.setBackground(OBackgroundColor);
        jlblIPFourthout1.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourthout1.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourthout1.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout1.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout1.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout1.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 59, 0, 0);

        jpnlIPFourth.add(jlblIPFourthout1, gridBagContraints);

        jlblIPFourthout2 = new JLabel();
        jlblIPFourthout2.setText(" ");
        jlblIPFourthout2.setVisible(false);
        jlblIPFourthout2.setBackground(OBackgroundColor);
        jlblIPFourthout2.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourthout2.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourthout2.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout2.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout2.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout2.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 1;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 0);

        jpnlIPFourth.add(jlblIPFourthout2, gridBagContraints);

        jlblIPFourthout3 = new JLabel();
        jlblIPFourthout3.setText(" ");
        jlblIPFourthout3.setVisible(false);
        jlblIPFourthout3.setBackground(OBackgroundColor);
        jlblIPFourthout3.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourthout3.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourthout3.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout3.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout3.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout3.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 2;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 0);

        jpnlIPFourth.add(jlblIPFourthout3, gridBagContraints);

        jlblIPFourthout4 = new JLabel();
        jlblIPFourthout4.setText(" ");
        jlblIPFourthout4.setVisible(false);
        jlblIPFourthout4.setBackground(OBackgroundColor);
        jlblIPFourthout4.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourthout4.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourthout4.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout4.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout4.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout4.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 3;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 0);

        jpnlIPFourth.add(jlblIPFourthout4, gridBagContraints);

        jlblIPFourthout5 = new JLabel();
        jlblIPFourthout5.setText("  ");
        jlblIPFourthout5.setVisible(false);
        jlblIPFourthout5.setBackground(OBackgroundColor);
        jlblIPFourthout5.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourthout5.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourthout5.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout5.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout5.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout5.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 4;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 0);

        jpnlIPFourth.add(jlblIPFourthout5, gridBagContraints);

        jlblIPFourthout6 = new JLabel();
        jlblIPFourthout6.setText("  ");
        jlblIPFourthout6.setVisible(false);
        jlblIPFourthout6.setBackground(OBackgroundColor);
        jlblIPFourthout6.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourthout6.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourthout6.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout6.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout6.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout6.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 5;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 0);

        jpnlIPFourth.add(jlblIPFourthout6, gridBagContraints);

        jlblIPFourthout7 = new JLabel();
        jlblIPFourthout7.setText("  ");
        jlblIPFourthout7.setVisible(false);
        jlblIPFourthout7.setBackground(OBackgroundColor);
        jlblIPFourthout7.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourthout7.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourthout7.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout7.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout7.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout7.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 6;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 0);

        jpnlIPFourth.add(jlblIPFourthout7, gridBagContraints);

        jlblIPFourthout8 = new JLabel();
        jlblIPFourthout8.setText("  ");
        jlblIPFourthout8.setVisible(false);
        jlblIPFourthout8.setBackground(OBackgroundColor);
        jlblIPFourthout8.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourthout8.setForeground(new java.awt.Color(0, 0, 153));
        jlblIPFourthout8.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout8.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout8.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourthout8.setHorizontalAlignment(SwingConstants.LEFT);

        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 7;
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 2);

        jpnlIPFourth.add(jlblIPFourthout8, gridBagContraints);

        // Adds the fourth row to jpnlIPOutput; the caller's second add only moves it.
        jpnlIPOutput.add(jpnlIPFourth);
    }


	/*
	 * Key Listeners
	 */
	private void fnIPAddress1KeyTyped(KeyEvent evt) {

		// Filters keystrokes for the first octet before they reach the document. A digit passes
		// while the field holds fewer than three characters. Enter checks for an empty or zero
		// value. Any other character is replaced by '\0', so nothing is inserted.
		int nAscii = 0;
		int nAddress_1_Count = 0;

		// VK_0 to VK_9 have the same values as the characters '0' to '9', and VK_ENTER the same
		// value as '\n'. That is why the typed character can be compared with them directly.
		nAscii = evt.getKeyChar();
		nAddress_1_Count = jtxtIPAddr1.getText().length();

		if(nAscii>=KeyEvent.VK_0 && nAscii<=KeyEvent.VK_9){
			// The incoming digit is counted. With "25" already in the field the count becomes 3
			// and the digit is kept; with "255" it becomes 4 and the digit is dropped.
			if(++nAddress_1_Count > 3){
				evt.setKeyChar('\0');

			}
		} 
		else if(nAscii==KeyEvent.VK_ENTER){

			// The first octet rejects 0 on Enter as well as empty text, while the other fields
			// reject only empty text. The equals test comes first, so parseInt is never reached
			// for an empty field.
			if(jtxtIPAddr1.getText().equals("") || Integer.parseInt(jtxtIPAddr1.getText()) == 0){
				JOptionPane.showMessageDialog(this,"Number should not be null","NetSim",JOptionPane.WARNING_MESSAGE);
				jtxtIPAddr1.setText("");
			}

		}else{
			// Letters, dots, spaces and other non-digit characters are swallowed here.
			evt.setKeyChar('\0');
		}
	}


	/**
	 * Runs after the text has changed and normalizes it. A value of two or three digits outside 1
	 * to 255 is cleared, a zero-padded value such as "07" becomes "7", and a bare "0" is cleared.
	 * If the text is empty, parseInt throws, and the catch ends the method quietly.
	 */
	private void fnIPAddress1KeyReleased(KeyEvent evt) {
		try{
			if (jtxtIPAddr1.getText().length() >= 2){

				// For example, "300" fails the range test and is cleared. "00" parses to 0, so it
				// also fails and is cleared. "07" passes and is handled by the loop below.
				if (Integer.parseInt(jtxtIPAddr1.getText())>=1 && Integer.parseInt(jtxtIPAddr1.getText())<=255){

					if (evt.getKeyCode() != KeyEvent.VK_BACK_SPACE){
						evt.setKeyChar('\0');
					}
				}else{

					jtxtIPAddr1.setText("");

				}	
			}

			// The loop runs from 1 to 9. Writing back the bare digit strips leading zeros, so
			// "007" becomes "7". Zero is left to the check after the loop.
			for (int i=1;i<=9;i++){
				if (Integer.parseInt(jtxtIPAddr1.getText())==i){
					jtxtIPAddr1.setText(i+"");
					break;
				}
			}
			// A lone "0" is cleared, so the first field never keeps a zero. If the text was
			// cleared above, the loop's parseInt throws first and the catch takes over.
			if(Integer.parseInt(jtxtIPAddr1.getText()) == 0){
				jtxtIPAddr1.setText("");
			}	
		}catch(Exception w){
			evt.setKeyChar('\0');
		}
	}


	private void fnIPAddress2KeyTyped(KeyEvent evt) {

		// Same filter as for the first octet, except that Enter warns only about empty text, since
		// zero is a valid value for this octet.
		int nAscii = 0;
		int nAddress_1_Count = 0;

		nAscii = evt.getKeyChar();
		nAddress_1_Count = jtxtIPAddr2.getText().length();

		// The three-character limit works as in the first field. For example, "192" refuses a
		// fourth digit.
		if(nAscii>=KeyEvent.VK_0 && nAscii<=KeyEvent.VK_9){
			if(++nAddress_1_Count > 3){
				evt.setKeyChar('\0');
			}
		} 
		else if(nAscii==KeyEvent.VK_ENTER){

			if(jtxtIPAddr2.getText().equals("")){
				
				JOptionPane.showMessageDialog(this,"Number should not be null","NetSim",JOptionPane.WARNING_MESSAGE);
				jtxtIPAddr2.setText("");
			}

		}else{
			evt.setKeyChar('\0');
		}
	}


	private void fnIPAddress2KeyReleased(KeyEvent evt) {
		try{
			// Same normalization as for the first octet, but zero is allowed. "0" is kept, while
			// "00" or "000" parses to 0, which falls outside 1 to 255 for a multi-digit value and
			// is cleared.
			if (jtxtIPAddr2.getText().length() >= 2){

				if (Integer.parseInt(jtxtIPAddr2.getText())>=1 && Integer.parseInt(jtxtIPAddr2.getText())<=255){

					if (evt.getKeyCode() != KeyEvent.VK_BACK_SPACE){
						evt.setKeyChar('\0');
					}
				}else{

					jtxtIPAddr2.setText("");

				}	
			}

			// Starting the loop at 0 keeps a single zero: "0" parses to 0 and is written back
			// unchanged. "08" becomes "8".
			for (int i=0;i<=9;i++){
				if (Integer.parseInt(jtxtIPAddr2.getText())==i){
					jtxtIPAddr2.setText(i+"");
					break;
				}
			}	
		}catch(Exception w){
			evt.setKeyChar('\0');
		}

	}


	private void fnIPAddress3KeyTyped(KeyEvent evt) {

		// Filter for the third octet, with the same rules as the second: digits up to three, a
		// warning for empty text on Enter, other characters swallowed.
		int nAscii = 0;
		int nAddress_1_Count = 0;

		nAscii = evt.getKeyChar();
		nAddress_1_Count = jtxtIPAddr3.getText().length();

		if(nAscii>=KeyEvent.VK_0 && nAscii<=KeyEvent.VK_9){
			if(++nAddress_1_Count > 3){
				evt.setKeyChar('\0');
			}
		} 
		else if(nAscii==KeyEvent.VK_ENTER){

			if(jtxtIPAddr3.getText().equals("")){
				JOptionPane.showMessageDialog(this,"Number should not be null","NetSim",JOptionPane.WARNING_MESSAGE);
				jtxtIPAddr3.setText("");
			}

		}else{
			evt.setKeyChar('\0');
		}

	}


	private void fnIPAddress3KeyReleased(KeyEvent evt) {

		try{
			// Normalization for the third octet: "256" is cleared, "000" is cleared, "05" becomes
			// "5" and "0" stays.
			if (jtxtIPAddr3.getText().length() >= 2){

				if (Integer.parseInt(jtxtIPAddr3.getText())>=1 && Integer.parseInt(jtxtIPAddr3.getText())<=255){

					if (evt.getKeyCode() != KeyEvent.VK_BACK_SPACE){
						evt.setKeyChar('\0');
					}
				}else{

					jtxtIPAddr3.setText("");

				}	
			}

			// Rewriting to the single digit strips padding; values of 10 and above are left as
			// typed.
			for (int i=0;i<=9;i++){
				if (Integer.parseInt(jtxtIPAddr3.getText())==i){
					jtxtIPAddr3.setText(i+"");
					break;
				}
			}	
		}catch(Exception w){
			evt.setKeyChar('\0');
		}

	}


	private void fnIPAddress4KeyTyped(KeyEvent evt) {

		// Filter for the fourth octet, matching the second and third: zero is accepted, and only
		// an empty field warns on Enter.
		int nAscii = 0;
		int nAddress_1_Count = 0;

		nAscii = evt.getKeyChar();
		nAddress_1_Count = jtxtIPAddr4.getText().length();

		if(nAscii>=KeyEvent.VK_0 && nAscii<=KeyEvent.VK_9){
			if(++nAddress_1_Count > 3){
				evt.setKeyChar('\0');
			}
		} 
		else if(nAscii==KeyEvent.VK_ENTER){

			if(jtxtIPAddr4.getText().equals("")){

				JOptionPane.showMessageDialog(this,"Number should not be null","NetSim",JOptionPane.WARNING_MESSAGE);
				jtxtIPAddr4.setText("");
			}

		}else{
			evt.setKeyChar('\0');
		}
	}


	private void fnIPAddress4KeyReleased(KeyEvent evt) {

		try{
			// Normalization for the fourth octet, same as the second and third. For example, "999"
			// is cleared and "01" becomes "1".
			if (jtxtIPAddr4.getText().length() >= 2){

				if (Integer.parseInt(jtxtIPAddr4.getText())>=1 && Integer.parseInt(jtxtIPAddr4.getText())<=255){

					if (evt.getKeyCode() != KeyEvent.VK_BACK_SPACE){
						evt.setKeyChar('\0');
					}
				}else{

					jtxtIPAddr4.setText("");

				}	
			}

			// As in the other zero-allowing fields, the loop from 0 to 9 keeps "0" and unpads
			// single digits.
			for (int i=0;i<=9;i++){
				if (Integer.parseInt(jtxtIPAddr4.getText())==i){
					jtxtIPAddr4.setText(i+"");
					break;
				}
			}	
		}catch(Exception w){
			evt.setKeyChar('\0');
		}
	}

	/*
	 * Input Validation
	 */
	public boolean fnInputValidation(){

		//Validate IP Address
		try {
		if (jtxtIPAddr1.getText().equals("")) {

			isInputValid = false;
		} else if (!(Integer.parseInt(jtxtIPAddr1.getText().trim()) >= 1 && Integer.parseInt(jtxtIPAddr1.getText().trim()) <= 255)) {

			isInputValid = false;
		} else if (jtxtIPAddr2.getText().equals("")) {

			isInputValid = false;
		} else if (!(Integer.parseInt(jtxtIPAddr2.getText().trim()) >= 0 && Integer.parseInt(jtxtIPAddr2.getText().trim()) <= 255)) {

			isInputValid = false;
		} else if (jtxtIPAddr3.getText().equals("")) {

			isInputValid = false;
		} else if (!(Integer.parseInt(jtxtIPAddr3.getText().trim()) >= 0 && Integer.parseInt(jtxtIPAddr3.getText().trim()) <= 255)) {

			isInputValid = false;
		} else if (jtxtIPAddr4.getText().equals("")) {

			isInputValid = false;
		} else if (!(Integer.parseInt(jtxtIPAddr4.getText().trim()) >= 0 && Integer.parseInt(jtxtIPAddr4.getText().trim()) <= 255)) {

			isInputValid = false;
		} else{

			isInputValid = true;
		}
		} catch (NumberFormatException w) {
			isInputValid = false;
		}

		// The error dialog appears on each failed call, so callers do not report the error
		// themselves.
		if(!isInputValid){
			JOptionPane.showMessageDialog(this, "Enter valid IPAddress", "NetSim", JOptionPane.ERROR_MESSAGE);
		}

		return isInputValid;
	}


	/*
	 * Link Button Action Performed
	 */
	@Override
	public void fnLinkActionPerformed(ActionEvent evt) {

		// Proceeds when a user executable has been chosen with the user option selected, or when
		// HomeScreen.nUserModeType is not 2. Otherwise the user is asked to select user mode.
		if((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2){

			if (fnInputValidation()){

				// The inputs and the link and methodology buttons stay disabled for the whole run.
				// The failure branches below and refresh re-enable them, and run() re-enables only
				// the methodology button when it ends.
				fnInputComponentEnabled(false);

				// The Run icon is installed as the disabled icon, so the link button shows it
				// while it is disabled during the run.
				jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
				jbtnLink.setForeground(oForeground_isRun);
				boolean is_Run = true;
				// The output grid must exist before fnReadOutput writes into its labels. Building
				// it here also replaces any grid from an earlier run.
				fnAddOutputComponents();


				// create File
				fnCreateFiles();
				// Both files are truncated first, and then Input.txt receives this run's address,
				// so only that address is present when the external calls below run.
				fnWriteInput();
				try {
					// fnBinaryCall receives the application path and the temp path. An IOException
					// or InterruptedException aborts the run: the error is shown, the inputs are
					// re-enabled and the link colour is reset.
					objExcerise.fnBinaryCall(GlobalVariables.szApplicationPath,GlobalVariables.szApplicationPathTemp);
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

				// In user mode, fnExecuteUserCode decides is_Run. In sample mode is_Run keeps its
				// initial true.
				if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
					is_Run = fnExecuteUserCode();
				}

				if(is_Run){

					// fnReadOutput fills the labels and alistoutput and then hides the grid
					// pieces. Only after that does the thread start, because run() reads
					// alistoutput from its first blocks.
					fnReadOutput();
					jbtnMethodology.setEnabled(false);
					jpnlIPOutput.setVisible(true);
					// Set true before the new thread starts, since an earlier refresh may have
					// left it false.
					IPThread = true;

					try{
						threadOutput = new Thread(this);
						threadOutput.start();
					}catch(Exception w){
						System.out.println("Exception "+w);
					}
				}else{
					// The user code failed. The stored executable path is cleared and the sample
					// option reselected, so the next link action runs the sample unless the user
					// picks a file again.
					JOptionPane.showMessageDialog(this, "Error in User Code", "NetSim", JOptionPane.ERROR_MESSAGE);
					ExecutableFilePathDialog.szUserExeFile = "";
					fnInputComponentEnabled(true);
					jbtnLink.setForeground(oForeground_NotRun);
					jrbtnSample.setSelected(true);
				}
			}
		} else {
			JOptionPane.showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
		}
	}


	/*
	 * Interface Button Action Performed
	 */
	@Override
	public void fnInterfaceSourceCodeActionPerformed() {

		// Shows the C source named BinaryConversion.c through the inherited viewer.
		fnDisplaySourceCode("BinaryConversion.c");
	}


	/*
	 * Refresh Button Action Performed
	 */
	@Override
	public void fnRefreshActionPerformed(ActionEvent evt) {

		// The null check covers a refresh before any link action, when no output grid exists yet.
		// The labels hidden here were created together with the panel.
		if(jpnlIPOutput != null){

			fnOutputComponentVisible(false);
			jpnlIPOutput.setVisible(false);
			jpnlIPOutput.removeAll();
		}

		if(IPThread){

			// Clearing the flag makes each remaining block of run() skip its work.
			IPThread = false;
		}

		if(threadOutput != null){

			// The flag is already false at this point, which matters: the interrupted sleep
			// returns at once, and the next check in run() must see false so that the thread
			// finishes without showing more steps.
			threadOutput.interrupt();
			threadOutput = null;
		}

		// Drops the parsed steps of the cancelled run; run() also clears the list when it
		// finishes.
		if(!alistoutput.isEmpty()){

			alistoutput.clear();
		}
		//Resets the inputs and controls
		ExecutableFilePathDialog.szUserExeFile = "";
		// The user executable path was cleared just above, so user mode needs a new file choice.
		// The fields are emptied, inputs enabled and the link button shown as not run.
		jbtnMethodology.setEnabled(true);
		jrbtnSample.setSelected(true);
		jtxtIPAddr1.setText("");
		jtxtIPAddr2.setText("");
		jtxtIPAddr3.setText("");
		jtxtIPAddr4.setText("");
		fnInputComponentEnabled(true);
		jbtnLink.setForeground(oForeground_NotRun);
		jbtnLink.setEnabled(true);

		try{
			threadOutput.interrupt();
		}catch(Exception w){
		}
	}


	/*
	 * Methodology Button Action Performed
	 */
	@Override
	public void fnMethodologyActionPerformed(ActionEvent evt) {

		// The button text decides what opens. If it is exactly the underlined "Programming
		// Guidelines" HTML, the guidelines open; otherwise the methodology help for binary
		// conversion opens. An exception from either path is reported as a not-found dialog,
		// through NCustomOptionPane or JOptionPane respectively.
		if(jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>"))
		{

			try{
				fnDisplayProgGuidelines();
			}catch(Exception e){
				NCustomOptionPane.getInstance().showMessageDialog(this,"File not found ","NetSim",JOptionPane.ERROR_MESSAGE);
			}
		}
		else{

			try{

				fnDisplayMethodologyHelp("Methodology/Binary_Conversion");
			}catch(Exception e){
				JOptionPane.showMessageDialog(this, "File Not Found "+e,"NetSim",JOptionPane.ERROR_MESSAGE);
			}
		}

	}


	/*
	 * Components set Enabled
	 */
	public void fnInputComponentEnabled(boolean isEnabled){

		// Switches both option buttons, the link and methodology buttons, the input panel and its
		// caption, and all four octet fields together.
		jrbtnSample.setEnabled(isEnabled);
		jrbtnUser.setEnabled(isEnabled);
		jbtnLink.setEnabled(isEnabled);
		jbtnMethodology.setEnabled(isEnabled);
		jpnlUserInput.setEnabled(isEnabled);
		jlblIPAddress.setEnabled(isEnabled);
		jtxtIPAddr1.setEnabled(isEnabled);
		jtxtIPAddr2.setEnabled(isEnabled);
		jtxtIPAddr3.setEnabled(isEnabled);
		jtxtIPAddr4.setEnabled(isEnabled);
	}


	/*
	 * Create file
	 */
	public void fnCreateFiles(){

		oFile= new File(".");
		oFile1= new File(".");

		// FileWriter with append false creates or truncates Input.txt and Temp.txt in
		// GlobalVariables.szApplicationPathTemp, and closing at once leaves both files empty. A
		// failure is only printed, and the run continues.
		try{

			BufferedWriter oBufferInput = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp+File.separator+"Input.txt",false));
			oBufferInput.close();
			BufferedWriter oBufferOutput = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp+File.separator+"Temp.txt",false));
			oBufferOutput.close();
		}catch(Exception w){

			System.out.println("Error in file creation "+w);
		}
	}


	/*
	 * write Input into file
	 */
	public void fnWriteInput(){

		OutputStream OStream = null;
		try {
			OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp+File.separator+"Input.txt");
			OStream.write(("IP_Address"+"="+jtxtIPAddr1.getText().trim()+"."+jtxtIPAddr2.getText().trim()+"."+
					jtxtIPAddr3.getText().trim()+"."+jtxtIPAddr4.getText().trim()).getBytes());
			OStream.close();
		} catch (Exception w) {
			System.out.println("Exception in writing the data into the file : " + w);
		}
	}


    /**
     * Collects the result of a run. In user mode it runs the chosen executable and keeps its
     * result only if compareFiles accepts it. Then, for the sample option or an accepted user run,
     * it parses Temp.txt into the bit labels, the result label and alistoutput. It ends by hiding
     * the captions, bits and result so that run() can reveal them.
     */
    public void fnReadOutput() {

        boolean isRun = false;

        oFile = new File(".");

        try {
            // A one-second pause before anything is run or read; an interruption just skips the
            // rest of the pause.
            Thread.sleep(1000);
        } catch (Exception exception) {
        }

        // User mode means the user option is selected or HomeScreen.nUserModeType equals 2, the
        // same test fnLinkActionPerformed uses.
        if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
            try {
                // The executable receives the application path and then the temp path as its two
                // arguments.
                Process oProcess = new ProcessBuilder(ExecutableFilePathDialog.szUserExeFile, GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp).inheritIO().start();

                // Its output goes to the console, and waitFor blocks until it has ended before
                // compareFiles checks its result.
                oProcess.waitFor();
                isRun = compareFiles();

            } catch (Exception exception) {
                System.out.println("Exception " + exception);
            }
        }

        // If the process or compareFiles throws, isRun stays false, so in that case the file is read only
        // when the sample option is selected.
        if (jrbtnSample.isSelected() || isRun) {
            // Two readers open the same file. The first pass only counts lines and the second
            // parses, so each line can be compared with the total. try-with-resources closes both
            // FileReaders.
            try (FileReader oFileReder = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                 FileReader oFileReder1 = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt")) {

                BufferedReader oBufer = new BufferedReader(oFileReder);
                BufferedReader oBufer1 = new BufferedReader(oFileReder1);

                String ReadLine;
                int nTotalLines = 0, nCurrentLineRead = 0;
                // first pass only counts the lines of the output file
                while ((ReadLine = oBufer1.readLine()) != null) {
                    nTotalLines++;
                }

                while ((ReadLine = oBufer.readLine()) != null) {
                    nCurrentLineRead++;
                    // Each line is split on '>'; for example, "a>b>c>d" gives [a, b, c, d].
                    // String.split drops trailing empty fields, so a line ending in '>' yields
                    // fewer entries.
                    String oTokenizer[] = ReadLine.split(">");
                    if (nCurrentLineRead < 33) {
                        ArrayList<String> alistSub = new ArrayList<String>();
                        alistSub.add(oTokenizer[0]);
                        alistSub.add(oTokenizer[1]);
                        alistSub.add(oTokenizer[2]);
                        alistSub.add(oTokenizer[3]);
                        alistoutput.add(alistSub);
                    }
                    if (oTokenizer.length == 4 && nCurrentLineRead < (nTotalLines - 1)) {
                        if (nCurrentLineRead >= 1 && nCurrentLineRead <= 8) {
                            if (nCurrentLineRead == 1) {
                                jlblIPFirstout1.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 2) {
                                jlblIPFirstout2.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 3) {
                                jlblIPFirstout3.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 4) {
                                jlblIPFirstout4.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 5) {
                                jlblIPFirstout5.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 6) {
                                jlblIPFirstout6.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 7) {
                                jlblIPFirstout7.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 8) {
                                jlblIPFirstout8.setText(oTokenizer[2]);
                            }
                        } else if (nCurrentLineRead >= 9 && nCurrentLineRead <= 16) {
                            if (nCurrentLineRead == 9) {
                                jlblIPSecondout1.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 10) {
                                jlblIPSecondout2.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 11) {
                                jlblIPSecondout3.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 12) {
                                jlblIPSecondout4.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 13) {
                                jlblIPSecondout5.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 14) {
                                jlblIPSecondout6.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 15) {
                                jlblIPSecondout7.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 16) {
                                jlblIPSecondout8.setText(oTokenizer[2]);
                            }
                        } else if (nCurrentLineRead >= 17 && nCurrentLineRead <= 24) {
                            if (nCurrentLineRead == 17) {
                                jlblIPThirdout1.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 18) {
                                jlblIPThirdout2.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 19) {
                                jlblIPThirdout3.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 20) {
                                jlblIPThirdout4.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 21) {
                                jlblIPThirdout5.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 22) {
                                jlblIPThirdout6.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 23) {
                                jlblIPThirdout7.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 24) {
                                jlblIPThirdout8.setText(oTokenizer[2]);
                            }
                        } else if (nCurrentLineRead >= 25 && nCurrentLineRead <= 32) {
                            if (nCurrentLineRead == 25) {
                                jlblIPFourthout1.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 26) {
                                jlblIPFourthout2.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 27) {
                                jlblIPFourthout3.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 28) {
                                jlblIPFourthout4.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 29) {
                                jlblIPFourthout5.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 30) {
                                jlblIPFourthout6.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 31) {
                                jlblIPFourthout7.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 32) {
                                jlblIPFourthout8.setText(oTokenizer[2]);
                            }
                        }

                    } else if (nCurrentLineRead == nTotalLines) {
                        jlblIPFifthValue.setText("<html><font color=green>" + oTokenizer[0] + "</font></html>");
                    }
                }
                oBufer.close();
                oBufer1.close();

            } catch (Exception exception) {
                System.out.println("Excepton made in Temp.txt file Reading " + exception);
                exception.printStackTrace();
            }
        }
        // Everything filled above is hidden again, and run() shows it step by step. The mask and
        // hint labels are not affected.
        fnOutputComponentVisible(false);
    }


    /**
     * Shows or hides all caption, bit and result labels in the four octet rows and the result row.
     * The mask and hint labels keep their current state.
     */
    public void fnOutputComponentVisible(boolean isTrue) {
        jlblIPFirst1.setVisible(isTrue);
        jlblIPFirst2.setVisible(isTrue);
        jlblIPFirst3.setVisible(isTrue);
        jlblIPFirst4.setVisible(isTrue);
        jlblIPFirst5.setVisible(isTrue);
        jlblIPFirst6.setVisible(isTrue);
        jlblIPFirst7.setVisible(isTrue);
        jlblIPFirst8.setVisible(isTrue);

        jlblIPFirstout1.setVisible(isTrue);
        jlblIPFirstout2.setVisible(isTrue);
        jlblIPFirstout3.setVisible(isTrue);
        jlblIPFirstout4.setVisible(isTrue);
        jlblIPFirstout5.setVisible(isTrue);
        jlblIPFirstout6.setVisible(isTrue);
        jlblIPFirstout7.setVisible(isTrue);
        jlblIPFirstout8.setVisible(isTrue);

        jlblIPSecond1.setVisible(isTrue);
        jlblIPSecond2.setVisible(isTrue);
        jlblIPSecond3.setVisible(isTrue);
        jlblIPSecond4.setVisible(isTrue);
        jlblIPSecond5.setVisible(isTrue);
        jlblIPSecond6.setVisible(isTrue);
        jlblIPSecond7.setVisible(isTrue);
        jlblIPSecond8.setVisible(isTrue);

        jlblIPSecondout1.setVisible(isTrue);
        jlblIPSecondout2.setVisible(isTrue);
        jlblIPSecondout3.setVisible(isTrue);
        jlblIPSecondout4.setVisible(isTrue);
        jlblIPSecondout5.setVisible(isTrue);
        jlblIPSecondout6.setVisible(isTrue);
        jlblIPSecondout7.setVisible(isTrue);
        jlblIPSecondout8.setVisible(isTrue);

        jlblIPThird1.setVisible(isTrue);
        jlblIPThird2.setVisible(isTrue);
        jlblIPThird3.setVisible(isTrue);
        jlblIPThird4.setVisible(isTrue);
        jlblIPThird5.setVisible(isTrue);
        jlblIPThird6.setVisible(isTrue);
        jlblIPThird7.setVisible(isTrue);
        jlblIPThird8.setVisible(isTrue);

        jlblIPThirdout1.setVisible(isTrue);
        jlblIPThirdout2.setVisible(isTrue);
        jlblIPThirdout3.setVisible(isTrue);
        jlblIPThirdout4.setVisible(isTrue);
        jlblIPThirdout5.setVisible(isTrue);
        jlblIPThirdout6.setVisible(isTrue);
        jlblIPThirdout7.setVisible(isTrue);
        jlblIPThirdout8.setVisible(isTrue);

        jlblIPFourth1.setVisible(isTrue);
        jlblIPFourth2.setVisible(isTrue);
        jlblIPFourth3.setVisible(isTrue);
        jlblIPFourth4.setVisible(isTrue);
        jlblIPFourth5.setVisible(isTrue);
        jlblIPFourth6.setVisible(isTrue);
        jlblIPFourth7.setVisible(isTrue);
        jlblIPFourth8.setVisible(isTrue);

        jlblIPFourthout1.setVisible(isTrue);
        jlblIPFourthout2.setVisible(isTrue);
        jlblIPFourthout3.setVisible(isTrue);
        jlblIPFourthout4.setVisible(isTrue);
        jlblIPFourthout5.setVisible(isTrue);
        jlblIPFourthout6.setVisible(isTrue);
        jlblIPFourthout7.setVisible(isTrue);
        jlblIPFourthout8.setVisible(isTrue);

        jlblIPFifthCaption.setVisible(isTrue);
        jlblIPFifthValue.setVisible(isTrue);
    }


    /**
     * Reveal animation executing on threadOutput. For each octet it shows the mask, then the
     * captions, then for each of the eight bits a hint with one division step from alistoutput,
     * followed by that bit in green; the result caption and value come last. Each block checks
     * IPThread first, and interrupted sleeps are caught and skipped. At full length it takes about
     * 76 seconds: 1 + 1 + 2.5 + 7 × 2 = 18.5 per octet, plus 2 at the end.
     */
    @Override
    public void run() {
            // First octet: the mask shows the field's current text, followed by a one-second
            // pause.
            if (IPThread == true) {
                jlabelIPMask1.setText("First Byte: " + jtxtIPAddr1.getText());
                jlabelIPMask1.setVisible(true);
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    System.out.println("Test");
                    Thread.sleep(1000);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                // The eight captions and the hint label appear together after the second pause.
                jlblIPFirst1.setVisible(true);
                jlblIPFirst2.setVisible(true);
                jlblIPFirst3.setVisible(true);
                jlblIPFirst4.setVisible(true);
                jlblIPFirst5.setVisible(true);
                jlblIPFirst6.setVisible(true);
                jlblIPFirst7.setVisible(true);
                jlblIPFirst8.setVisible(true);
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
                // Only this first step checks for an empty list. The later blocks index
                // alistoutput directly and expect all 32 entries that fnReadOutput stores.
                if (!alistoutput.isEmpty()) {
                    System.out.println(alistoutput.get(0));
                    // The hint shows fields 0 and 1 in red and blue around a slash, then
                    // "Quotient:" with field 2 in green and "Remainder:" with field 3 in red. It
                    // is all HTML in the one centred label.
                    jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(0).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(0).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(0).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(0).get(3)+"</font></html>");
                    jlblIPFirstHint1.setVisible(true);
                }

            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    // The bit shown is field 2, the value labelled Quotient in the hint. It
                    // replaces the plain text fnReadOutput put in the label.
                    jlblIPFirstout1.setText("<html><font color=green>" + alistoutput.get(0).get(2) + "</font></html>");
                    jlblIPFirstout1.setVisible(true);
                    Thread.sleep(500);
                    // The hint is cleared half a second after the bit appears, and the next block
                    // refills it.
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(1);
                // Second bit of the first octet: entry 1, after a half-second pause instead of the
                // full second the first bit waits.
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(1).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(1).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(1).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(1).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFirstout2.setText("<html><font color=green>" + alistoutput.get(1).get(2) + "</font></html>");
                    jlblIPFirstout2.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(2);
                // Third bit, entry 2. Each bit takes two seconds here: 0.5 before the hint, 1
                // before the bit, 0.5 before clearing.
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(2).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(2).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(2).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(2).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFirstout3.setText("<html><font color=green>" + alistoutput.get(2).get(2) + "</font></html>");
                    jlblIPFirstout3.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(3);
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(3).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(3).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(3).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(3).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFirstout4.setText("<html><font color=green>" + alistoutput.get(3).get(2) + "</font></html>");
                    jlblIPFirstout4.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(4);
                // Fifth bit, entry 4, shown under the 8 caption.
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(4).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(4).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(4).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(4).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFirstout5.setText("<html><font color=green>" + alistoutput.get(4).get(2) + "</font></html>");
                    jlblIPFirstout5.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(5);
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(5).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(5).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(5).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(5).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFirstout6.setText("<html><font color=green>" + alistoutput.get(5).get(2) + "</font></html>");
                    jlblIPFirstout6.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(6);
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(6).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(6).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(6).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(6).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFirstout7.setText("<html><font color=green>" + alistoutput.get(6).get(2) + "</font></html>");
                    jlblIPFirstout7.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(7);
                // Eighth bit, entry 7, the 1 column.
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(7).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(7).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(7).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(7).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    // After the last bit of the octet the hint is not cleared, so the eighth step
                    // stays visible beside the row.
                    jlblIPFirstout8.setText("<html><font color=green>" + alistoutput.get(7).get(2) + "</font></html>");
                    jlblIPFirstout8.setVisible(true);
                    Thread.sleep(500);
                } catch (Exception e) {
                }
            }
            // The second octet repeats the sequence on the second row's labels, using entries 8 to
            // 15.
            if (IPThread == true) {
                jlabelIPMask2.setText("Second Byte: " + jtxtIPAddr2.getText());
                jlabelIPMask2.setVisible(true);
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    System.out.println("Test");
                    Thread.sleep(1000);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                // The second octet's captions appear only after its mask and two pauses, so rows
                // appear one after another.
                jlblIPSecond1.setVisible(true);
                jlblIPSecond2.setVisible(true);
                jlblIPSecond3.setVisible(true);
                jlblIPSecond4.setVisible(true);
                jlblIPSecond5.setVisible(true);
                jlblIPSecond6.setVisible(true);
                jlblIPSecond7.setVisible(true);
                jlblIPSecond8.setVisible(true);
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
                alistoutput.get(8);
                // First step of the second octet, entry 8. Unlike the first octet, no emptiness
                // check comes before this lookup.
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(8).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(8).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(8).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(8).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    // Bit 1 of the second octet is the quotient field of entry 8.
                    jlblIPSecondout1.setText("<html><font color=green>" + alistoutput.get(8).get(2) + "</font></html>");
                    jlblIPSecondout1.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(9);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(9).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(9).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(9).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(9).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout2.setText("<html><font color=green>" + alistoutput.get(9).get(2) + "</font></html>");
                    jlblIPSecondout2.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(10);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(10).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(10).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(10).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(10).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout3.setText("<html><font color=green>" + alistoutput.get(10).get(2) + "</font></html>");
                    jlblIPSecondout3.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(11);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(11).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(11).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(11).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(11).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout4.setText("<html><font color=green>" + alistoutput.get(11).get(2) + "</font></html>");
                    jlblIPSecondout4.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(12);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(12).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(12).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(12).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(12).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout5.setText("<html><font color=green>" + alistoutput.get(12).get(2) + "</font></html>");
                    jlblIPSecondout5.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(13);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(13).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(13).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(13).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(13).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout6.setText("<html><font color=green>" + alistoutput.get(13).get(2) + "</font></html>");
                    jlblIPSecondout6.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(14);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(14).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(14).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(14).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(14).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout7.setText("<html><font color=green>" + alistoutput.get(14).get(2) + "</font></html>");
                    jlblIPSecondout7.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(15);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(15).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(15).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(15).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(15).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    // Last bit of the second octet; as with the first row, its hint keeps entry
                    // 15.
                    jlblIPSecondout8.setText("<html><font color=green>" + alistoutput.get(15).get(2) + "</font></html>");
                    jlblIPSecondout8.setVisible(true);
                    Thread.sleep(500);
                } catch (Exception e) {
                }
            }

            if (IPThread == true) {
                // Third octet: mask, captions, then entries 16 to 23 on the third row's labels.
                jlabelIPMask3.setText("Third Byte: " + jtxtIPAddr3.getText());
                jlabelIPMask3.setVisible(true);
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    System.out.println("Test");
                    Thread.sleep(1000);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                jlblIPThird1.setVisible(true);
                jlblIPThird2.setVisible(true);
                jlblIPThird3.setVisible(true);
                jlblIPThird4.setVisible(true);
                jlblIPThird5.setVisible(true);
                jlblIPThird6.setVisible(true);
                jlblIPThird7.setVisible(true);
                jlblIPThird8.setVisible(true);
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
                alistoutput.get(16);
                // Entry 16 is the first step of the third octet.
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(16).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(16).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(16).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(16).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout1.setText("<html><font color=green>" + alistoutput.get(16).get(2) + "</font></html>");
                    jlblIPThirdout1.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(17);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(17).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(17).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(17).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(17).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout2.setText("<html><font color=green>" + alistoutput.get(17).get(2) + "</font></html>");
                    jlblIPThirdout2.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(18);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(18).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(18).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(18).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(18).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout3.setText("<html><font color=green>" + alistoutput.get(18).get(2) + "</font></html>");
                    jlblIPThirdout3.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(19);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(19).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(19).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(19).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(19).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout4.setText("<html><font color=green>" + alistoutput.get(19).get(2) + "</font></html>");
                    jlblIPThirdout4.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(20);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(20).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(20).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(20).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(20).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout5.setText("<html><font color=green>" + alistoutput.get(20).get(2) + "</font></html>");
                    jlblIPThirdout5.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(21);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(21).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(21).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(21).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(21).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout6.setText("<html><font color=green>" + alistoutput.get(21).get(2) + "</font></html>");
                    jlblIPThirdout6.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(22);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(22).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(22).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(22).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(22).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout7.setText("<html><font color=green>" + alistoutput.get(22).get(2) + "</font></html>");
                    jlblIPThirdout7.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(23);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(23).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(23).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(23).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(23).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    // Last bit of the third octet, from entry 23.
                    jlblIPThirdout8.setText("<html><font color=green>" + alistoutput.get(23).get(2) + "</font></html>");
                    jlblIPThirdout8.setVisible(true);
                    Thread.sleep(500);
                } catch (Exception e) {
                }
            }
            if (IPThread == true) {
                // Fourth octet: mask, captions, then entries 24 to 31 on the fourth row's labels.
                jlabelIPMask4.setText("Fourth Byte: " + jtxtIPAddr4.getText());
                jlabelIPMask4.setVisible(true);
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    System.out.println("Test");
                    Thread.sleep(1000);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                jlblIPFourth1.setVisible(true);
                jlblIPFourth2.setVisible(true);
                jlblIPFourth3.setVisible(true);
                jlblIPFourth4.setVisible(true);
                jlblIPFourth5.setVisible(true);
                jlblIPFourth6.setVisible(true);
                jlblIPFourth7.setVisible(true);
                jlblIPFourth8.setVisible(true);
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
                alistoutput.get(24);
                // Entry 24 is the first step of the fourth octet.
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(24).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(24).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(24).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(24).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout1.setText("<html><font color=green>" + alistoutput.get(24).get(2) + "</font></html>");
                    jlblIPFourthout1.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(25);
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(25).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(25).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(25).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(25).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout2.setText("<html><font color=green>" + alistoutput.get(25).get(2) + "</font></html>");
                    jlblIPFourthout2.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(26);
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(26).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(26).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(26).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(26).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout3.setText("<html><font color=green>" + alistoutput.get(26).get(2) + "</font></html>");
                    jlblIPFourthout3.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(27);
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(27).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(27).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(27).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(27).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout4.setText("<html><font color=green>" + alistoutput.get(27).get(2) + "</font></html>");
                    jlblIPFourthout4.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(28);
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(28).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(28).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(28).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(28).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout5.setText("<html><font color=green>" + alistoutput.get(28).get(2) + "</font></html>");
                    jlblIPFourthout5.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(29);
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(29).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(29).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(29).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(29).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout6.setText("<html><font color=green>" + alistoutput.get(29).get(2) + "</font></html>");
                    jlblIPFourthout6.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(30);
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(30).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(30).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(30).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(30).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout7.setText("<html><font color=green>" + alistoutput.get(30).get(2) + "</font></html>");
                    jlblIPFourthout7.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(31);
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(31).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(31).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(31).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(31).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    // The final bit, entry 31, completes all 32 labels.
                    jlblIPFourthout8.setText("<html><font color=green>" + alistoutput.get(31).get(2) + "</font></html>");
                    jlblIPFourthout8.setVisible(true);
                    Thread.sleep(500);
                } catch (Exception e) {
                }
            }
            
            // The result caption appears after one second and the binary value a second later. A
            // single catch covers both, so an interruption skips whichever has not yet been shown.
            if (IPThread == true) {
                   
                
                 try {
                     
                     Thread.sleep(1000);
                     jlblIPFifthCaption.setVisible(true);
                     Thread.sleep(1000);
                     jlblIPFifthValue.setVisible(true);
                 }catch(Exception e){
                     
                 }   
            }
            // The list is emptied once the reveal finishes or is skipped, so the next run starts
            // from an empty list.
            if(!alistoutput.isEmpty()){
                alistoutput.clear();
            }
        // The methodology button is re-enabled at the end, even when a refresh cut the run short.
        // The input fields stay disabled until refresh.
        jbtnMethodology.setEnabled(true);
    }
}
