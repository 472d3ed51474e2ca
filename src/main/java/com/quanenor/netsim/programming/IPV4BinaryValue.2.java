package com.quanenor.netsim.programming;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Exercise frame whose output area is a vertical column of five white rows. Rows one to four each
 * hold a hidden mask label and a hint label; row five holds a hidden caption and value pair. Row
 * heights come from the screen size, not the frame size.
 */
public class IPV4BinaryValue extends ExerciseFrame implements Runnable {
    /**
     * Full screen height. Each row panel asks for an eighth of it, so a 1080 px screen gives 135
     * px rows and 675 px for all five.
     */
    int nHight = Toolkit.getDefaultToolkit().getScreenSize().height;

    /**
     * Evaluated once, as this object's field initializers run after the superclass constructor.
     * Later changes to nWidth or nLeftPaneWidth do not resize anything built from it.
     */
    int nOutputPnlwidth = nWidth - nLeftPaneWidth - 30;

    private Color OBackgroundColor = new Color(255, 255, 255);

    private JPanel jpnlIPOutput;
    private JPanel jpnlIPFirst;
    private JLabel jlabelIPMask1;
    private JLabel jlblIPFirstHint1;

    private JPanel jpnlIPSecond;
    private JLabel jlabelIPMask2;
    private JLabel jlblIPSecondHint2;

    private JPanel jpnlIPThird;
    private JLabel jlabelIPMask3;
    private JLabel jlblIPThirdHint3;

    private JPanel jpnlIPFourth;
    private JLabel jlabelIPMask4;
    private JLabel jlblIPFourthHint4;

    private JPanel jpnlIPFifth;
    private JLabel jlblIPFifthCaption;
    private JLabel jlblIPFifthValue;

    /**
     * Builds the five rows and mounts them in jpnlOutputArea. The order of the jpnlIPOutput.add
     * calls is the top-to-bottom display order, because the BoxLayout stacks children along Y in
     * the order they were added.
     */
    private void fnAddOutputComponents() {
        /*To add output panel*/
        jpnlIPOutput = new JPanel();
        jpnlIPOutput.setBackground(OBackgroundColor);
        jpnlIPOutput.setLayout(new BoxLayout(jpnlIPOutput, BoxLayout.Y_AXIS));


        /*To add first line component in output Panel*/
        jpnlIPFirst = new JPanel();
        jpnlIPFirst.setBackground(OBackgroundColor);
        // This one layout and one constraints object are reused for all four detail rows, and the
        // layout is shared with the fifth. Constraints are copied per component on add, so later
        // edits do not move components already placed. Any field not reassigned before an add
        // carries over from the previous add.
        GridBagLayout gridBagLayout = new GridBagLayout();
        GridBagConstraints gridBagContraints = new GridBagConstraints();
        jpnlIPFirst.setLayout(gridBagLayout);
        jpnlIPFirst.setPreferredSize(new Dimension(nOutputPnlwidth, nHight / 8));
        System.out.println("nHight : " + nHight);


        jlabelIPMask1 = new JLabel();
        jlabelIPMask1.setText("");
        // Starts hidden. GridBagLayout skips invisible components, so until it is shown, its 25 px
        // top inset takes no space in the row.
        jlabelIPMask1.setVisible(false);
        jlabelIPMask1.setBackground(OBackgroundColor);
        jlabelIPMask1.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlabelIPMask1.setForeground(new java.awt.Color(0, 0, 153));
        jlabelIPMask1.setHorizontalAlignment(SwingConstants.LEFT);

        // Preferred, minimum and maximum are equal, pinning the width. 100 px is left for the hint
        // label in column 8 and 60 px more. For an 800 px panel the label is 640 px wide.
        jlabelIPMask1.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));
        jlabelIPMask1.setMinimumSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));
        jlabelIPMask1.setMaximumSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));


        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        // The mask spans columns 0 to 7 of grid row 0, leaving column 8 for the hint. weightx 1
        // gives this column group all spare horizontal space.
        gridBagContraints.gridwidth = 8;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weightx = 1;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(25, 59, 0, 0);

        jpnlIPFirst.add(jlabelIPMask1, gridBagContraints);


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
        // Anchor stays CENTER, carried over from the mask's constraints. fill BOTH stretches the
        // hint over its whole cell.
        gridBagContraints.fill = GridBagConstraints.BOTH;
        gridBagContraints.gridx = 8;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        // The hint spans grid rows 0 to 2 of this panel. weightx is reset to 0 so it does not take
        // spare width from the mask columns.
        gridBagContraints.gridheight = 3;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx = 0;
        gridBagContraints.insets = new Insets(8, 0, 0, 7);
        jpnlIPFirst.add(jlblIPFirstHint1, gridBagContraints);

        fnAddJpnlIPFirstCaption();
        fnAddJpnlIPFirstoutput();

        jpnlIPOutput.add(jpnlIPFirst);

        /*To add second line component in output Panel*/
        jpnlIPSecond = new JPanel();
        jpnlIPSecond.setBackground(OBackgroundColor);
        // Same GridBagLayout instance as the first row panel. Each panel's components keep their
        // own copied constraints within it.
        jpnlIPSecond.setLayout(gridBagLayout);
        jpnlIPSecond.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nHight / 8));
        System.out.println("nHight : " + nHight);


        jlabelIPMask2 = new JLabel();
        jlabelIPMask2.setText(" ");
        jlabelIPMask2.setVisible(false);
        jlabelIPMask2.setBackground(OBackgroundColor);
        jlabelIPMask2.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlabelIPMask2.setForeground(new java.awt.Color(0, 0, 153));
        jlabelIPMask2.setHorizontalAlignment(SwingConstants.LEFT);

        jlabelIPMask2.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));
        jlabelIPMask2.setMinimumSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));
        jlabelIPMask2.setMaximumSize(new java.awt.Dimension(nOutputPnlwidth - 100 - 60, 20));


        // Every field set for the previous hint, such as fill BOTH and gridheight 3, is reset here
        // before the next mask is added.
        gridBagContraints.fill = GridBagConstraints.NONE;
        gridBagContraints.gridx = 0;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 8;
        gridBagContraints.gridheight = 1;
        gridBagContraints.weightx = 1;
        gridBagContraints.anchor = GridBagConstraints.CENTER;
        gridBagContraints.insets = new Insets(25, 59, 0, 0);

        jpnlIPSecond.add(jlabelIPMask2, gridBagContraints);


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

        fnAddjpnlIPSecondCaption();
        fnAddjpnlIPSecondoutput();

        jpnlIPOutput.add(jpnlIPSecond);

        /*To add third line component in output Panel*/
        jpnlIPThird = new JPanel();
        jpnlIPThird.setBackground(OBackgroundColor);
        jpnlIPThird.setLayout(gridBagLayout);
        jpnlIPThird.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nHight / 8));

        System.out.println("nHight : " + nHight);


        jlabelIPMask3 = new JLabel();
        jlabelIPMask3.setText(" ");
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


        gridBagContraints.fill = GridBagConstraints.BOTH;
        gridBagContraints.gridx = 8;
        gridBagContraints.gridy = 0;
        gridBagContraints.gridwidth = 1;
        gridBagContraints.gridheight = 3;
        gridBagContraints.weighty = 0;
        gridBagContraints.weightx = 0;
        gridBagContraints.insets = new Insets(8, 0, 0, 7);
        jpnlIPThird.add(jlblIPThirdHint3, gridBagContraints);

        fnAddjpnlIPThirdCaption();
        fnAddjpnlIPThirdoutput();
        jpnlIPOutput.add(jpnlIPThird);

        /*To add fourth line component in output Panel*/
        jpnlIPFourth = new JPanel();
        jpnlIPFourth.setBackground(OBackgroundColor);
        jpnlIPFourth.setLayout(gridBagLayout);
        jpnlIPFourth.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nHight / 8));
        System.out.println("nHight : " + nHight);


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

        fnAddjpnlIPFourthCaption();
        fnAddjpnlIPFourthoutput();
        jpnlIPOutput.add(jpnlIPFourth);


        /*To add fifth line component in output Panel*/
        jpnlIPFifth = new JPanel();
        jpnlIPFifth.setBackground(OBackgroundColor);
        // The fifth row shares the layout, but its components get a fresh constraints object in
        // fnAddjpnlIPFifth.
        jpnlIPFifth.setLayout(gridBagLayout);
        jpnlIPFifth.setPreferredSize(new java.awt.Dimension(nOutputPnlwidth, nHight / 8));
        System.out.println("nHight : " + nHight);

        fnAddjpnlIPFifth();
        jpnlIPOutput.add(jpnlIPFifth);


        // Replaces whatever layout jpnlOutputArea had. The add below, with no constraint, goes to
        // CENTER, so the column fills the area and replaces any earlier center component.
        jpnlOutputArea.setLayout(new BorderLayout());
        jpnlOutputArea.add(jpnlIPOutput);

        jpnlOutputArea.setVisible(true);
    }

    /**
     * Fills the fifth row with a caption in grid row 0 and a value in grid row 1 of a single
     * column. Both stay hidden until made visible elsewhere. Width is the panel width less 60 px,
     * matching the 59 px left inset.
     */
    private void fnAddjpnlIPFifth() {
        GridBagConstraints gridBagContraints = new GridBagConstraints();

        jlblIPFifthCaption = new JLabel();
        jlblIPFifthCaption.setFont(new java.awt.Font("Tahoma", Font.BOLD, 13));
        jlblIPFifthCaption.setText("Binary Equivalent");
        jlblIPFifthCaption.setVisible(false);
        jlblIPFifthCaption.setBackground(OBackgroundColor);
        // This 14-point font replaces the 13-point one set above; it is the size shown.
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


        jlblIPFifthValue = new JLabel();
        jlblIPFifthValue.setText("");
        jlblIPFifthValue.setFont(new java.awt.Font("Tahoma", Font.BOLD, 13));
        jlblIPFifthValue.setVisible(false);
        jlblIPFifthValue.setBackground(OBackgroundColor);
        // As with the caption, the 14-point font set here is the one that takes effect.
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

}
