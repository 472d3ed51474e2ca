package com.quanenor.netsim.programming;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Builds the binary view of the fourth octet of an IPv4 address as a grid: a row of bit weights
 * with a row of per-bit output labels below it.
 */
public class IPV4BinaryValue extends ExerciseFrame implements Runnable {

    /**
     * This is computed once when the instance is built, so later changes to nWidth or
     * nLeftPaneWidth do not resize these labels. For example, nWidth 800 and nLeftPaneWidth 200
     * give 570.
     */
    int nOutputPnlwidth = nWidth - nLeftPaneWidth - 30;

    /**
     * This is the shared background for every label in the octet.
     */
    private Color OBackgroundColor = new Color(255, 255, 255);
    private JPanel jpnlIPOutput;

    /**
     * This panel must be created, with a GridBagLayout, before either layout method runs. The
     * gridx and gridy constraints below only take effect under GridBagLayout.
     */
    private JPanel jpnlIPFourth;

    /**
     * Caption labels 1 to 8 hold the weights 128 down to 1 in columns 0 to 7, with the most
     * significant bit leftmost.
     */
    private JLabel jlblIPFourth1;
    private JLabel jlblIPFourth2;
    private JLabel jlblIPFourth3;
    private JLabel jlblIPFourth4;
    private JLabel jlblIPFourth5;
    private JLabel jlblIPFourth6;
    private JLabel jlblIPFourth7;
    private JLabel jlblIPFourth8;

    /**
     * Output label n sits in row 2 directly below caption label n, so index n carries the bit of
     * weight 2^(8-n): out1 is 128 and out8 is 1.
     */
    private JLabel jlblIPFourthout1;
    private JLabel jlblIPFourthout2;
    private JLabel jlblIPFourthout3;
    private JLabel jlblIPFourthout4;
    private JLabel jlblIPFourthout5;
    private JLabel jlblIPFourthout6;
    private JLabel jlblIPFourthout7;
    private JLabel jlblIPFourthout8;

    // Lays out the bit-weight captions (128 .. 1) of the fourth octet.
    private void fnAddjpnlIPFourthCaption()
    {
        GridBagConstraints gridBagContraints;
        // One constraints object is reused for all eight labels. GridBagLayout copies the
        // constraints when a component is added, so later edits do not move labels already added.
        // Every field set here carries over to the next label unless it is set again.
        gridBagContraints = new GridBagConstraints();

        jlblIPFourth1 = new JLabel();
        jlblIPFourth1.setText("128");
        jlblIPFourth1.setVisible(true);
        jlblIPFourth1.setBackground(OBackgroundColor);
        jlblIPFourth1.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblIPFourth1.setForeground(new java.awt.Color(0, 0, 153));
        // Each of the eight columns gets an equal share of this width minus 160, and integer
        // division drops the remainder: (570 - 160) / 8 = 51 pixels. Preferred, minimum and
        // maximum sizes are set alike so the cell keeps that width.
        jlblIPFourth1.setPreferredSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth1.setMinimumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth1.setMaximumSize(new java.awt.Dimension((nOutputPnlwidth - 100-60) / 8, 20));
        jlblIPFourth1.setHorizontalAlignment(SwingConstants.LEFT);

        // NONE with zero weights keeps each label at its fixed size instead of stretching it into
        // spare panel space.
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        // Captions take row 1, and the output labels take row 2 in the same columns.
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        // The 59-pixel left inset is on column 0 only, so it shifts the whole row right without
        // widening the other columns. The output row repeats it so each bit sits under its weight.
        // The 8-pixel top inset spaces the rows apart.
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
        // Only the last column has a 2-pixel right inset. Keep it matched with the last column of
        // the output row so the two rows end at the same place.
        gridBagContraints.insets = new java.awt.Insets(8, 0, 0, 2);

        jpnlIPFourth.add(jlblIPFourth8, gridBagContraints);

    }

    // Lays out the hidden per-bit output labels of the fourth octet and adds the octet panel to the output panel.
    private void fnAddjpnlIPFourthoutput()
    {
        // This is a fresh constraints object, so nothing carries over from the caption row. The
        // row and the insets are set again for each label.
        GridBagConstraints gridBagContraints;
        gridBagContraints = new GridBagConstraints();

        jlblIPFourthout1 = new JLabel();
        // The placeholder text cannot change the cell width, because the size is fixed below.
        jlblIPFourthout1.setText(" ");
        // The output labels start hidden. GridBagLayout leaves out components that are not
        // visible, so row 2 takes no height until they are shown. Showing them needs a revalidate
        // of the panel before the layout makes room. Column widths come from the row 1 captions,
        // which have the same fixed width, so the columns line up either way.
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
        // Row 2 pairs each output label with the caption in row 1 that has the same gridx.
        gridBagContraints.gridy = 2;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        // This repeats the 59-pixel left inset of caption column 0, so the output bits line up
        // under their weights.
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

        // This is the only step that attaches the octet panel to jpnlIPOutput, so the caption
        // labels appear only once this method has run as well. No constraints are passed, so
        // placement is left to the layout of jpnlIPOutput. jpnlIPOutput must already be created,
        // or this throws a NullPointerException.
        jpnlIPOutput.add(jpnlIPFourth);
    }

}
