/*
 * Draws a bar chart on a grid with numbered axes, showing either one series of input-rate bars or
 * paired output-rate and discard-rate bars. Callers set rows, columns, operation, loop count and
 * rate arrays first, then call setValue. setValue sizes the scale arrays, fills the scale values
 * and adds the axis, caption and title labels. paintComponent then works out every grid position
 * from the current panel size, moves the labels there and draws the grid and bars, so it depends
 * on setValue having run. setTitle also needs setValue first, since it updates the title label
 * created there.
 */
package com.quanenor.netsim.programming;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class LeakyBucketGraphPanel extends JPanel {

    private int nRow = 6;
    private int nColumn = 11;
    /**
     * Distance of the x axis above the bottom edge; both grid position formulas also start from
     * this gap plus nXCaptionGap, 65 pixels in all.
     */
    private int nXScaleGap = 40;
    /**
     * Distance of the y axis from the left edge.
     */
    private int nYScaleGap = 40;
    private int nXCaptionGap = 25;
    private int nYCaptionGap = 20;
    private int nXScalePositions[];
    /**
     * Sized from the initial nRow of 6 when the object is built, and again from nRow by setValue.
     */
    private int nYScalePositions[] = new int[nRow];
    /**
     * Values printed on the y labels, filled as multiples of 200; the last entry is the full-scale
     * value that bar heights are measured against.
     */
    private int nYScales[] = new int[nRow];
    private int[] nXScales;
    /**
     * Operation 0 draws one bar per nInputRate entry at column index nI, so this array must be no
     * longer than the column count.
     */
    private int nInputRate[] = {200, 400, 600, 800, 1000};
    private int nOutputRate[] = {100, 200, 300, 400, 500};
    private int nDiscardRate[] = {200, 400, 600, 800, 1000};
    /**
     * 0 draws input-rate bars, 1 draws output and discard bars side by side, and any other value
     * draws only the grid.
     */
    private int nOperation = 0;
    private String szCaptionX = "Time (Seconds)", szCaptionY = "Packets";
    private String szTitle = "Input Rate";
    private JLabel jlblXScales[];
    private JLabel jlblYScales[];
    private JLabel jlblXCaption;
    private JLabel jlblYCaption;
    private JLabel jlblTitle;
    private Color inputRateColor = new Color(177, 177, 250);
    private Color outputRateColor = new Color(0, 255, 0);
    private Color discardRateColor = new Color(0, 0, 255);
    private Color titleColor = new Color(255, 0, 0);
    /**
     * Column count and bar count for any operation other than 0; setLoopCount must set it before
     * setValue.
     */
    private int nLoopCount = 0;

    /**
     * Operation 0 uses the column count from setColumns, 11 by default. Any other operation uses
     * nLoopCount columns, which must be at
     * least 3 because the x caption is placed at the third-last column.
     */
    public void setValue() {
        if (getOperation() == 0) {
            nXScalePositions = new int[nColumn];
            nXScales = new int[nColumn];
        } else {
            nXScalePositions = new int[nLoopCount];
            nXScales = new int[nLoopCount];
            // Overwriting nColumn keeps the paint loops, which run up to nColumn, within the
            // arrays just made.
            nColumn = nLoopCount;
        }
        nYScalePositions = new int[nRow];
        nYScales = new int[nRow];
        // Scale values are filled before the label methods, which copy them into label text.
        addYScales();
        addXScales();
        addlblYScales();
        addlblXScales();
        addCaptions();
        setBackground(new Color(255, 255, 255));
        setOpaque(true);
        setVisible(true);
    }

    private void addYScales() {
        for (int nI = 0; nI < nRow; nI++) {
            // With the default 6 rows this gives 0, 200, ..., 1000, so full scale is 1000.
            nYScales[nI] = nI * 200;
        }
    }

    private void addXScales() {
        for (int nI = 0; nI < nColumn; nI++) {
            // Column labels are the plain indices 0, 1, 2 and so on.
            nXScales[nI] = nI * 1;
        }
    }

    private void addCaptions() {
        jlblXCaption = new JLabel();
        jlblXCaption.setText(getXAxisCaption());
        jlblXCaption.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblXCaption.setBackground(new Color(255, 255, 255));
        jlblXCaption.setOpaque(true);
        add(jlblXCaption);

        jlblYCaption = new JLabel();
        jlblYCaption.setText(getYAxisCaption());
        jlblYCaption.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblYCaption.setBackground(new Color(255, 255, 255));
        jlblYCaption.setOpaque(true);
        // The y caption is drawn rotated through VerticalLabelUI.
        jlblYCaption.setUI(new VerticalLabelUI(false));
        add(jlblYCaption);

        jlblTitle = new JLabel();
        jlblTitle.setForeground(new Color(255, 0, 0));
        jlblTitle.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblTitle.setText(getTitle());
        jlblTitle.setBackground(new Color(255, 255, 255));
        jlblTitle.setOpaque(true);
        add(jlblTitle);
    }

    private void addlblYScales() {
        jlblYScales = new JLabel[nRow];
        for (int nI = 0; nI < nRow; nI++) {
            jlblYScales[nI] = new JLabel();
            // Filled in reverse so that label 0, placed on the top grid row, shows the largest
            // value; with 6 rows the labels read 1000 down to 0.
            jlblYScales[nI].setText(nYScales[nYScales.length - 1 - nI] + "");
            jlblYScales[nI].setFont(new Font("Tahoma", Font.BOLD, 10));
            jlblYScales[nI].setForeground(new Color(255, 0, 0));
            jlblYScales[nI].setBackground(new Color(255, 255, 255));
            jlblYScales[nI].setOpaque(true);
            jlblYScales[nI].setHorizontalAlignment(SwingConstants.CENTER);
            add(jlblYScales[nI]);
        }
    }

    private void addlblXScales() {
        jlblXScales = new JLabel[nColumn];
        for (int nI = 0; nI < nColumn; nI++) {
            jlblXScales[nI] = new JLabel();
            jlblXScales[nI].setText(nXScales[nI] + "");
            jlblXScales[nI].setFont(new Font("Tahoma", Font.BOLD, 10));
            jlblXScales[nI].setForeground(new Color(255, 0, 0));
            jlblXScales[nI].setBackground(new Color(255, 255, 255));
            jlblXScales[nI].setOpaque(true);
            jlblXScales[nI].setHorizontalAlignment(SwingConstants.LEFT);
            jlblXScales[nI].setPreferredSize(new Dimension(20, 20));
            jlblXScales[nI].setMinimumSize(new Dimension(20, 20));
            jlblXScales[nI].setMaximumSize(new Dimension(20, 20));
            add(jlblXScales[nI]);
        }
    }

    /**
     * For operation 1 this must come before setValue, and the output and discard arrays need at
     * least this many entries.
     */
    public void setLoopCount(int nCount) {
        nLoopCount = nCount;
    }

    /**
     * Call only after setValue, which creates jlblTitle.
     */
    public void setTitle(String Title) {
        szTitle = Title;
        jlblTitle.setText(Title);
    }

    public String getTitle() {
        return szTitle;
    }

    /**
     * Takes effect at the next setValue, which also makes full scale (Row - 1) * 200; at least 2
     * rows are needed because the bar offset reads the second row position.
     */
    public void setRows(int Row) {
        nRow = Row;
    }

    public int getRows() {
        return nRow;
    }

    /**
     * Takes effect at the next setValue, and only for operation 0.
     */
    public void setColumns(int Column) {
        nColumn = Column;
    }

    public int getColumns() {
        return nColumn;
    }

    public void setYAxisCaption(String szCaption) {
        szCaptionY = szCaption;
    }

    public String getYAxisCaption() {
        return szCaptionY;
    }

    public void setXAxisCaption(String szCaption) {
        szCaptionX = szCaption;
    }

    public String getXAxisCaption() {
        return szCaptionX;
    }

    public void setOperation(int Operation) {
        nOperation = Operation;
    }

    public int getOperation() {
        return nOperation;
    }

    public void setInputRate(int[] InputRate) {
        nInputRate = InputRate;
    }

    public int[] getInputRate() {
        return nInputRate;
    }

    public void setOutputRate(int[] OutputRate) {
        nOutputRate = OutputRate;
    }

    public int[] getOutputRate() {
        return nOutputRate;
    }

    public void setDiscardRate(int[] DiscardRate) {
        nDiscardRate = DiscardRate;
    }

    public int[] getDiscardRate() {
        return nDiscardRate;
    }

    public void setOutputRateColor(Color OColor) {
        outputRateColor = OColor;
    }

    public Color getOutputRateColor() {
        return outputRateColor;
    }

    public void setInputRateColor(Color OColor) {
        inputRateColor = OColor;
    }

    public Color getInputRateColor() {
        return inputRateColor;
    }

    public void setDiscardRateColor(Color OColor) {
        discardRateColor = OColor;
    }

    public Color getDiscardRateColor() {
        return discardRateColor;
    }

    public void setTitleColor(Color OColor) {
        titleColor = OColor;
    }

    public Color getTitleColor() {
        return titleColor;
    }

    @Override
    public void paintComponent(Graphics g) {

        int nHeight = getHeight();
        int nWidth = getWidth();
        int nX1 = 0, nX2 = 0, nY1 = 0, nY2 = 0;
        float fMax = 0;

        g.setColor(getBackground());
        // Clears the whole panel to the background colour before anything is drawn.
        g.fillRect(0, 0, getWidth(), getHeight());
        // y-Axis
        g.setColor(new Color(0, 0, 0));
        g.drawLine(nYScaleGap, 0, nYScaleGap, nHeight);
        // x-Axis
        g.setColor(new Color(0, 0, 0));
        g.drawLine(0, nHeight - nXScaleGap, nWidth, nHeight - nXScaleGap);

        int nPerDivValue1 = 0;
        for (int nI = 0; nI < nColumn; nI++) {
            // Columns spread over the width less 100 pixels, starting 65 pixels in; at width 650
            // with 11 columns this is 65 + 550 * nI / 11, giving 65, 115, ..., 565.
            nPerDivValue1 = nXScaleGap + nXCaptionGap + ((nWidth - nYScaleGap - (nYScaleGap + nYCaptionGap)) * nI)
                    / nColumn;
            nXScalePositions[nI] = nPerDivValue1;
            // Each column number goes 20 pixels above the bottom edge, below the x axis.
            jlblXScales[nI].setBounds(nXScalePositions[nI], nHeight - 20, 20, 10);
        }
        jlblYCaption.setBounds(nXScaleGap + 2, nYScaleGap - 10, 20, 80);

        int nPerDivValue = 0;
        for (int nI = 0; nI < nRow; nI++) {
            // Rows share the 65-pixel start and split the height less 105 into nRow steps, so the
            // last row stays above the x axis; at height 250 the rows fall at 65, 89, 113, 137,
            // 161 and 185.
            nPerDivValue = nXScaleGap + nXCaptionGap + ((nHeight - (nXScaleGap + nXCaptionGap) - nXScaleGap) * nI)
                    / nRow;
            nYScalePositions[nI] = nPerDivValue;
            jlblYScales[nI].setBounds(0, nYScalePositions[nI], 30, 10);
        }

        jlblXCaption.setBounds(nXScalePositions[nXScalePositions.length - 3],
                nHeight - (nXScaleGap + nXCaptionGap) + 5, 100, 20);

        jlblTitle.setForeground(getTitleColor());
        // The title colour is applied again on every paint, so a change from setTitleColor shows
        // at the next repaint.
        jlblTitle.setBounds(nWidth / 2, nYScaleGap, 140, 20);
        g.setColor(new Color(0, 0, 0));
        // One horizontal grid line per row, running from the first to the last column position.
        for (int nI = 0; nI < nYScalePositions.length; nI++) {
            nX1 = nXScalePositions[0];
            nY1 = nYScalePositions[nI];
            nX2 = nXScalePositions[nXScalePositions.length - 1];
            nY2 = nYScalePositions[nI];
            g.drawLine(nX1, nY1, nX2, nY2);
        }

        g.setColor(new Color(0, 0, 0));
        // One vertical line per column, running from the top row to the bottom row.
        for (int nI = 0; nI < nXScalePositions.length; nI++) {
            nX1 = nXScalePositions[nI];
            nY1 = nYScalePositions[0];
            nX2 = nXScalePositions[nI];
            nY2 = nYScalePositions[nYScalePositions.length - 1];
            g.drawLine(nX1, nY1, nX2, nY2);
        }
        int nGap = 0;
        if (getOperation() == 0) {
            g.setColor(getInputRateColor());
            // Input bars are shifted right by half a row spacing; at height 250 that is (89 - 65)
            // / 2 = 12 pixels.
            nGap = (nYScalePositions[1] - nYScalePositions[0]) / 2;
            fMax = nYScales[nYScales.length - 1];
            for (int nI = 0; nI < nInputRate.length; nI++) {
                int nTemp = nYScalePositions[nYScalePositions.length - 1] - nYScalePositions[0];
                // The rate is scaled against fMax and measured up from the bottom row: 0 maps to
                // the bottom row and fMax to the top row, and a rate above fMax puts the bar's top
                // above the top row.
                float fValue = nTemp - ((nInputRate[nI] / fMax) * nTemp) + nYScalePositions[0];
                int nValue1 = 0;
                nValue1 = (int) fValue;
                nX1 = nXScalePositions[nI];
                nY1 = nValue1;
                nX2 = nXScalePositions[nI];
                // The bar ends at the bottom grid row, which falls at y 185 when the panel is
                // 250 high; there the rate of 200 gives a bar 24
                // pixels tall.
                nY2 = nYScalePositions[nYScalePositions.length - 1] - nY1;
                g.fillRect(nX1 + nGap, nY1, 10, nY2);
            }
        } else if (getOperation() == 1) {
            g.setColor(getOutputRateColor());
            // A quarter of a row spacing lets the two series sit side by side; at height 250 the
            // gap is 6, so output bars cover x+6 to x+16 and discard bars x+18 to x+28.
            nGap = (nYScalePositions[1] - nYScalePositions[0]) / 4;
            fMax = nYScales[nYScales.length - 1];
            // Both series cover the first nLoopCount entries, the same count that sized the column
            // arrays in setValue.
            for (int nI = 0; nI < nLoopCount; nI++) {
                int nTemp = nYScalePositions[nYScalePositions.length - 1] - nYScalePositions[0];
                float fValue = nTemp - ((nOutputRate[nI] / fMax) * nTemp) + nYScalePositions[0];
                int nValue1 = 0;
                nValue1 = (int) fValue;
                nX1 = nXScalePositions[nI];
                nY1 = nValue1;
                nX2 = nXScalePositions[nI];
                nY2 = nYScalePositions[nYScalePositions.length - 1] - nY1;
                g.fillRect(nX1 + nGap, nY1, 10, nY2);
            }

            g.setColor(getDiscardRateColor());
            for (int nI = 0; nI < nLoopCount; nI++) {
                int nTemp = nYScalePositions[nYScalePositions.length - 1] - nYScalePositions[0];
                float fValue = nTemp - ((nDiscardRate[nI] / fMax) * nTemp) + nYScalePositions[0];
                int nValue1 = 0;
                nValue1 = (int) fValue;
                nX1 = nXScalePositions[nI];
                nY1 = nValue1;
                nX2 = nXScalePositions[nI];
                nY2 = nYScalePositions[nYScalePositions.length - 1] - nY1;
                g.fillRect(nX1 + (3 * nGap), nY1, 10, nY2);
            }
        }
    }
}
