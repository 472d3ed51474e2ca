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
 * Lays out a grid of eight equal bit columns inside jpnlIPOutput. A caption row shows the place
 * values 128 to 1, and a hidden output row sits under it with one label per bit.
 */
public class IPV4BinaryValue extends ExerciseFrame implements Runnable {

    /**
     * Java sets this field only after the ExerciseFrame constructor has returned, so nWidth and
     * nLeftPaneWidth must hold their values by then. Later changes to them do not reach this
     * width. Example: with nWidth 1000 and nLeftPaneWidth 300 this gives 1000 - 300 - 30 = 670.
     */
    int nOutputPnlwidth = nWidth - nLeftPaneWidth - 30;

    private Color OBackgroundColor = new Color(255, 255, 255);

    private JPanel jpnlIPOutput;

    private JPanel jpnlIPThird;

    private JLabel jlblIPThird1;
    private JLabel jlblIPThird2;
    private JLabel jlblIPThird3;
    private JLabel jlblIPThird4;
    private JLabel jlblIPThird5;
    private JLabel jlblIPThird6;
    private JLabel jlblIPThird7;
    private JLabel jlblIPThird8;

    private JLabel jlblIPThirdout1;
    private JLabel jlblIPThirdout2;
    private JLabel jlblIPThirdout3;
    private JLabel jlblIPThirdout4;
    private JLabel jlblIPThirdout5;
    private JLabel jlblIPThirdout6;
    private JLabel jlblIPThirdout7;
    private JLabel jlblIPThirdout8;

    /**
     * Builds the caption row (gridy 1) of jpnlIPThird: eight labels holding the place values of an
     * 8-bit number. They run from 128 at gridx 0 down to 1 at gridx 7, so column n carries 2 to
     * the power (7 - n). jpnlIPThird must already exist, or the first add throws a
     * NullPointerException. Each call creates and adds eight new labels, and the fields refer only
     * to the latest set.
     */
    private void fnAddjpnlIPThirdCaption() {
        GridBagConstraints gridBagContraints = new GridBagConstraints();
        jlblIPThird1 = new JLabel();
        jlblIPThird1.setText("128");
        jlblIPThird1.setVisible(true);
        jlblIPThird1.setBackground(OBackgroundColor);
        jlblIPThird1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblIPThird1.setForeground(new Color(0, 0, 153));
        // Each bit column is (nOutputPnlwidth - 160) / 8 pixels wide, using integer division. With
        // 670 that is 510 / 8 = 63, and the leftover 6 pixels are dropped. Below 160 the width
        // comes out zero or negative; for example, 150 gives -10 / 8 = -1. Preferred, minimum and
        // maximum get the same size, so every column keeps exactly this width whatever its text.
        jlblIPThird1.setPreferredSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird1.setMinimumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird1.setMaximumSize(new Dimension((nOutputPnlwidth - 100 - 60) / 8, 20));
        jlblIPThird1.setHorizontalAlignment(SwingConstants.LEFT);

        // Every constraint field is set again before each add. Nothing from the previous label
        // carries over, even though one constraints object is reused for all eight.
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 1;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weighty = 0.0;
        // Zero weights together with fill NONE keep every label at its fixed size. Spare panel
        // width is not shared out among the columns.
        gridBagContraints.weightx = 0.0;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        // The 59-pixel left inset on the first column and the 2-pixel right inset on the last
        // column are repeated exactly in the output row. That is what keeps each output label
        // under its caption, so change them in both rows together.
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

    /**
     * Builds the output row (gridy 2) beneath the captions: one label per bit column, with the
     * same size, font, gridx and insets as the caption above it. The labels start hidden and hold
     * only one or two spaces as placeholder text. Nothing here shows them, so they stay hidden
     * until their visibility is changed. Both jpnlIPThird and jpnlIPOutput must exist before this
     * runs. Each call adds eight more labels and repoints the fields to the newest ones.
     */
    private void fnAddjpnlIPThirdoutput() {
        GridBagConstraints gridBagContraints = new GridBagConstraints();

        jlblIPThirdout1 = new JLabel();
        jlblIPThirdout1.setText(" ");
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
        // Uses the same 59-pixel left inset as the 128 caption, so output column 0 lines up under
        // it.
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

        // This is the only place shown where jpnlIPThird joins jpnlIPOutput, so the bit grid is
        // not part of jpnlIPOutput until this method has run. Swing removes a component from its
        // old parent when it is added again, so repeating this add does not place the panel twice.
        jpnlIPOutput.add(jpnlIPThird);

    }

}
