package com.quanenor.netsim.programming;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Exercise frame that lays out a binary place-value table: a header row reading 128 down to 1 and,
 * under it, one output cell per bit.
 */
public class IPV4BinaryValue extends ExerciseFrame implements Runnable {

    /**
     * A field initializer runs only after the superclass constructor returns, so nWidth and
     * nLeftPaneWidth must be set by then. The value is read once, so later changes to either do
     * not resize the labels.
     */
    int nOutputPnlwidth = nWidth - nLeftPaneWidth - 30;
    /**
     * One white shared by every header and output label.
     */
    private Color OBackgroundColor = new Color(255, 255, 255);
    /**
     * Holds jpnlIPFirst once fnAddJpnlIPFirstoutput adds it, and must exist before that call.
     */
    private JPanel jpnlIPOutput;
    /**
     * Both builder methods add straight into this panel, so it must be assigned before either one
     * runs.
     */
    private JPanel jpnlIPFirst;
    /**
     * Header labels, one per bit, left to right: 128, 64, 32, 16, 8, 4, 2, 1.
     */
    private JLabel jlblIPFirst1;
    private JLabel jlblIPFirst2;
    private JLabel jlblIPFirst3;
    private JLabel jlblIPFirst4;
    private JLabel jlblIPFirst5;
    private JLabel jlblIPFirst6;
    private JLabel jlblIPFirst7;
    private JLabel jlblIPFirst8;
    /**
     * Output labels in the same order as the header, so outN sits under the header label N.
     */
    private JLabel jlblIPFirstout1;
    private JLabel jlblIPFirstout2;
    private JLabel jlblIPFirstout3;
    private JLabel jlblIPFirstout4;
    private JLabel jlblIPFirstout5;
    private JLabel jlblIPFirstout6;
    private JLabel jlblIPFirstout7;
    private JLabel jlblIPFirstout8;

    // Header row of binary place values (128 down to 1) in the first IP panel.
    private void fnAddJpnlIPFirstCaption() 
    {
        // One constraints object is reused for all eight labels. Each block resets every field it
        // relies on, so no label depends on values left by the one before.
        GridBagConstraints gridBagContraints = new GridBagConstraints();

        jlblIPFirst1 = new JLabel();
        jlblIPFirst1.setText("128");
        jlblIPFirst1.setVisible(true);
        jlblIPFirst1.setBackground(OBackgroundColor);
        jlblIPFirst1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPFirst1.setForeground(new Color(0, 0, 153));
        // Cell width is (nOutputPnlwidth - 160) / 8 with integer division. For a width of 600 that
        // gives 55, and the remainder is dropped. At 160 or less the width comes out zero or
        // negative. The output row uses the same formula, which keeps the two rows' columns equal.
        jlblIPFirst1.setPreferredSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        // Setting minimum and maximum to the preferred size fixes the cell at 55 by 20 (for a
        // width of 600), so a narrow window keeps the same column widths and the header stays
        // lined up with the output row.
        jlblIPFirst1.setMinimumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst1.setMaximumSize(new Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFirst1.setHorizontalAlignment(JLabel.LEFT);

        // With no fill and zero weights, extra panel space is never handed to a cell, so the fixed
        // sizes above are what shows.
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        // Header row is gridy 1. The output row below is gridy 2, and both use gridx 0 to 7 so
        // each bit stays under its place value.
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        // The 59-pixel left inset on column 0 shifts the whole table right. The output row repeats
        // it so the two rows start at the same x.
        gridBagContraints.insets = new Insets(8, 59, 0, 0);
        jpnlIPFirst.add(jlblIPFirst1, gridBagContraints);

        jlblIPFirst2 = new JLabel();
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
        // Columns after the first take no left inset; they butt against the previous fixed-width
        // cell.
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
        // Only the last column has a 2-pixel right inset, matching the last output cell so both
        // rows end at the same x.
        gridBagContraints.insets = new Insets(8, 0, 0, 2);
        jpnlIPFirst.add(jlblIPFirst8, gridBagContraints);

    }

    // Row of bit output labels below the header row; the panel is then added to the output panel.
    private void fnAddJpnlIPFirstoutput() 
    {
        GridBagConstraints gridBagContraints = new GridBagConstraints();

        jlblIPFirstout1 = new JLabel();
        // Output cells start empty. Their fixed size still reserves the full column width, so the
        // grid keeps its shape before any bit is shown.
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
        // gridy 2 places this row directly under the header. The gridx values 0 to 7 pair each
        // cell with the header label in the same column: 128 first, 1 last.
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        // Same insets as the matching header cell (8 top, 59 left) so the first output column
        // aligns with "128".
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
        // Right inset of 2 mirrors the "1" header cell.
        gridBagContraints.insets = new Insets(8, 0, 0, 2);
        jpnlIPFirst.add(jlblIPFirstout8, gridBagContraints);


        // The panel is attached only after both of its rows are filled. The header method must run
        // first so the panel already holds both rows when it is added here.
        jpnlIPOutput.add(jpnlIPFirst);
    }
}
