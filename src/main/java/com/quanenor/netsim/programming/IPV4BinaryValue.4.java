package com.quanenor.netsim.programming;

import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Lays out an eight-column grid. The top row shows the place value of each bit of one byte, from
 * 128 down to 1. The row beneath holds one cell per bit.
 */
public class IPV4BinaryValue extends ExerciseFrame implements Runnable{

     
    
    private Color OBackgroundColor=new Color(255,255,255);
 
    /**
     * Computed once, when the field initialisers run after the ExerciseFrame constructor, from the
     * nWidth and nLeftPaneWidth values at that moment. Later changes to either never resize these
     * labels.
     */
    int nOutputPnlwidth = nWidth-nLeftPaneWidth-30;
   
    /**
     * Caption labels, left to right: jlblIPSecond1 shows 128 in column 0, and jlblIPSecond8 shows
     * 1 in column 7.
     */
    private JLabel jlblIPSecond1;    
    private JLabel jlblIPSecond2;
    private JLabel jlblIPSecond3;
    private JLabel jlblIPSecond4;
    private JLabel jlblIPSecond5;
    private JLabel jlblIPSecond6;
    private JLabel jlblIPSecond7;
    private JLabel jlblIPSecond8;
    
    /**
     * Output labels, where jlblIPSecondoutN shares the column of jlblIPSecondN, one row below it.
     */
    private JLabel jlblIPSecondout1;    
    private JLabel jlblIPSecondout2;
    private JLabel jlblIPSecondout3;
    private JLabel jlblIPSecondout4;
    private JLabel jlblIPSecondout5;
    private JLabel jlblIPSecondout6;
    private JLabel jlblIPSecondout7;
    private JLabel jlblIPSecondout8;
    
    private JPanel jpnlIPOutput;
    private JPanel jpnlIPSecond;
    
    /**
     * Builds the caption row (gridy 1) of place values 128, 64, 32, 16, 8, 4, 2, 1 in columns 0 to
     * 7. jpnlIPSecond must already exist and use a GridBagLayout. This method does not attach
     * jpnlIPSecond to anything; fnAddjpnlIPSecondoutput does that at its end.
     */
    private  void fnAddjpnlIPSecondCaption() {
        // A single constraints object is reused for all eight labels. GridBagLayout keeps its own
        // copy on each add, so changing fields afterwards does not affect labels already added.
        // Every field is set again before each add, so no value leaks from the previous label.
        GridBagConstraints gridBagContraints = new GridBagConstraints();
        
        jlblIPSecond1=new JLabel();
        jlblIPSecond1.setText("128");
        jlblIPSecond1.setVisible(true);
        jlblIPSecond1.setBackground(OBackgroundColor);
        // Style 1 is Font.BOLD.
        jlblIPSecond1.setFont(new Font("Tahoma", 1, 11));
        jlblIPSecond1.setForeground(new Color(0, 0, 153));
        // Each of the eight columns gets (nOutputPnlwidth - 100 - 60) / 8 pixels, using integer
        // division. For example, nOutputPnlwidth = 670 gives 510 / 8 = 63, so the 6 leftover
        // pixels are dropped. Any nOutputPnlwidth below 168 gives a width of zero or less.
        jlblIPSecond1.setPreferredSize(new Dimension((nOutputPnlwidth-100-60)/8, 20));
        // Minimum and maximum are pinned to the preferred size. This stops GridBagLayout from
        // falling back to a smaller minimum when the panel is narrow, which keeps the eight
        // columns equal.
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
        // This left inset of 59 on column 0 shifts the whole row to the right. The output row uses
        // the same value, so each digit sits under its place value. Change both rows together or
        // the columns drift apart.
        gridBagContraints.insets=new Insets(8,59,0,0);
        jpnlIPSecond.add(jlblIPSecond1, gridBagContraints);
        
        jlblIPSecond2=new JLabel();
        jlblIPSecond2.setText("64");
        jlblIPSecond2.setVisible(true);
        jlblIPSecond2.setBackground(OBackgroundColor);
        jlblIPSecond2.setFont(new Font("Tahoma", 1, 11));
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
        // Columns after the first get no left inset, so the spacing between them comes only from
        // the fixed label widths.
        gridBagContraints.insets=new Insets(8,0,0,0);
        jpnlIPSecond.add(jlblIPSecond2, gridBagContraints);

        jlblIPSecond3=new JLabel();
        jlblIPSecond3.setText("32");
        jlblIPSecond3.setVisible(true);
        jlblIPSecond3.setBackground(OBackgroundColor);
        jlblIPSecond3.setFont(new Font("Tahoma", 1, 11));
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
        jlblIPSecond4.setFont(new Font("Tahoma", 1, 11));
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
        jlblIPSecond5.setFont(new Font("Tahoma", 1, 11));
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
        jlblIPSecond6.setFont(new Font("Tahoma", 1, 11));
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
        jlblIPSecond7.setFont(new Font("Tahoma", 1, 11));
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
        jlblIPSecond8.setFont(new Font("Tahoma", 1, 11));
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
        // The last column alone gets a 2-pixel right inset. The output row repeats it so both rows
        // end at the same edge.
        gridBagContraints.insets=new Insets(8,0,0,2);
        jpnlIPSecond.add(jlblIPSecond8, gridBagContraints);


    }    

    /**
     * Builds the output row (gridy 2) in the same eight columns as the caption row, so each cell
     * lines up under its place value. jpnlIPSecond and jpnlIPOutput must both exist before this
     * runs.
     */
    private void fnAddjpnlIPSecondoutput() {
        GridBagConstraints gridBagContraints = new GridBagConstraints();
    
        jlblIPSecondout1=new JLabel();
        // The cell starts with a single space as a placeholder. Its fixed size, not its text,
        // decides how much room it takes.
        jlblIPSecondout1.setText(" ");
        jlblIPSecondout1.setVisible(true);
        jlblIPSecondout1.setBackground(OBackgroundColor);
        jlblIPSecondout1.setFont(new Font("Tahoma", 1, 11));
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
        jlblIPSecondout2.setFont(new Font("Tahoma", 1, 11));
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
        jlblIPSecondout3.setFont(new Font("Tahoma", 1, 11));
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
        jlblIPSecondout4.setFont(new Font("Tahoma", 1, 11));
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
        // Columns 4 to 7 start with two spaces rather than one. Since the size is fixed, this does
        // not change the layout.
        jlblIPSecondout5.setText("  ");
        jlblIPSecondout5.setVisible(true);
        jlblIPSecondout5.setBackground(OBackgroundColor);
        jlblIPSecondout5.setFont(new Font("Tahoma", 1, 11));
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
        jlblIPSecondout6.setFont(new Font("Tahoma", 1, 11));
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
        jlblIPSecondout7.setFont(new Font("Tahoma", 1, 11));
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
        jlblIPSecondout8.setFont(new Font("Tahoma", 1, 11));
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
        // Attaches the whole grid, caption row and output row, to jpnlIPOutput. Calling this
        // method again creates a second set of output labels in the same cells. After that, the
        // fields refer only to the newest set.
        jpnlIPOutput.add(jpnlIPSecond);


    }
    
   
}
