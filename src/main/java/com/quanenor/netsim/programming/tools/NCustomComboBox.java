/*
 * Builds string combo boxes from an array or from a numeric range turned into text, optionally
 * with a name, colours, font, tooltip, visibility and a preselected value. Sized constructors pin
 * the size by passing one dimension to fnsetDimension for preferred, minimum and maximum, so
 * layout managers keep it fixed. Most constructors start from the no-argument one for a white
 * background and black foreground. The width-and-height-only constructor skips it and keeps
 * look-and-feel colours. The width-height-array constructor sets model, font, colours and sizes on
 * its own.
 */
package com.quanenor.netsim.programming.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * NCustomComboBox This class is used to provide user
 * defined dimension,styles,tooltip text for combo box by using this user can
 * get and set font,tooltip text,dimensions appearance of component using this
 * code.
 */
public class NCustomComboBox extends JComboBox<String> {

    private Color clrDefaultBGColor = Color.white;
    private Color clrDefaultFGColor = Color.black;
    Dimension dim = new Dimension(80, 20);
    /**
     * Applied only by the constructor that takes width, height and an array; the others keep the
     * default font unless a Font argument is given.
     */
    public Font font = new Font("Tahoma", Font.PLAIN, 11);

    public NCustomComboBox() {
        super();
        this.setBackground(clrDefaultBGColor);
        this.setForeground(clrDefaultFGColor);
    }

    public NCustomComboBox(int nWidth, int nHeight) {
        super();
        dim = new Dimension(nWidth, nHeight);
        fnsetDimension(dim);
    }

    /**
     * Items are added in array order and the first one added becomes selected; an empty array
     * gives an empty box.
     */
    public NCustomComboBox(String[] szValues) {
        this();
        for (int nCount = 0; nCount < szValues.length; nCount++) {
            this.addItem(szValues[nCount]);
        }
    }

    public NCustomComboBox(int nStartingRange, int nEndingRange,
            int nIncrementRange) {
        this();
        // Counts from the start up to and including the end, so 1, 10, 3 yields "1", "4", "7",
        // "10". A start above the end yields no items, and the step must be positive or the loop
        // never passes the end.
        for (int nCount = nStartingRange; nCount <= nEndingRange; nCount += nIncrementRange) {
            this.addItem("" + nCount);
        }
    }

    public NCustomComboBox(int nStartingRange, int nEndingRange,
            int nIncrementRange, int nWidth, int nHeight) {
        this(nStartingRange, nEndingRange, nIncrementRange);
        dim = new Dimension(nWidth, nHeight);
        fnsetDimension(dim);
    }

    public NCustomComboBox(int nStartingRange, int nEndingRange,
            int nIncrementRange, int nWidth, int nHeight, boolean bVisible) {
        this(nStartingRange, nEndingRange, nIncrementRange, nWidth, nHeight);
        setVisible(bVisible);
    }

    public NCustomComboBox(int nWidth, int nHeight, String[] szValues) {
        // The array-backed model selects its first item, if any.
        this.setModel(new DefaultComboBoxModel<>(szValues));
        this.setFont(font);
        this.setBackground(clrDefaultBGColor);
        this.setForeground(clrDefaultFGColor);
        this.setPreferredSize(new Dimension(nWidth, nHeight));
        this.setMinimumSize(new Dimension(nWidth, nHeight));
        this.setMaximumSize(new Dimension(nWidth, nHeight));
    }

    public NCustomComboBox(int nStartingRange, int nEndingRange,
            int nIncrementRange, String szDefaultValue, int nWidth, int nHeight) {
        this(nStartingRange, nEndingRange, nIncrementRange, nWidth, nHeight);
        // A value not among the items is ignored by a non-editable box. For example, range 0 to
        // 100 by 10 with default "50" selects "50", but "55" leaves "0" selected.
        this.setSelectedItem(szDefaultValue);
    }

    public NCustomComboBox(int nStartingRange, int nEndingRange,
            int nIncrementRange, String szDefaultValue, int nWidth,
            int nHeight, boolean bVisible) {
        this(nStartingRange, nEndingRange, nIncrementRange, szDefaultValue,
                nWidth, nHeight);
        setVisible(bVisible);
    }

    public NCustomComboBox(String[] szValues, String szName) {
        this(szValues);
        this.setName(szName);
    }

    public NCustomComboBox(String[] szValues, String szName,
            Color clrForeground) {
        this(szValues, szName);
        this.setForeground(clrForeground);
    }

    public NCustomComboBox(String[] szValues, int nWidth, int nHeight) {
        this(szValues);
        dim = new Dimension(nWidth, nHeight);
        fnsetDimension(dim);
    }

    public NCustomComboBox(String[] szValues, int nWidth, int nHeight,
            boolean bVisible) {
        this(szValues, nWidth, nHeight);
        setVisible(bVisible);
    }

    public NCustomComboBox(String[] szValues, Font font, int nWidth,
            int nHeight) {
        this(szValues, nWidth, nHeight);
        this.setFont(font);
    }

    public NCustomComboBox(String[] szValues, String szDefaultvalue,
            int nWidth, int nHeight) {
        this(szValues, nWidth, nHeight);
        // Same rule as the range constructor: a default not in the array leaves the first item
        // selected.
        this.setSelectedItem(szDefaultvalue);
    }

    public NCustomComboBox(String[] szValues, String szDefaultvalue,
            int nWidth, int nHeight, boolean bVisible) {
        this(szValues, szDefaultvalue, nWidth, nHeight);
        setVisible(bVisible);
    }

    public NCustomComboBox(String[] szValues, String szDefaultValue, Font font,
            int nWidth, int nHeight) {
        this(szValues, szDefaultValue, nWidth, nHeight);
        this.setFont(font);
    }

    public NCustomComboBox(String[] szValues, String szName,
            Color clrForeground, Font font) {
        this(szValues, szName, clrForeground);
        this.setFont(font);
    }

    public NCustomComboBox(String[] szValues, String szName,
            Color clrForeground, int nWidth, int nHeight) {
        this(szValues, nWidth, nHeight);
        this.setForeground(clrForeground);
    }

    public NCustomComboBox(String[] szValues, String szName,
            Color clrForeground, String szToolTiptext) {
        this(szValues, szName, clrForeground);
        this.setToolTipText(szToolTiptext);
    }

    public NCustomComboBox(String[] szValues, String szName,
            Color clrForeground, Color clrBackground) {
        this(szValues, szName, clrForeground);
        this.setBackground(clrBackground);
    }

    public void fnsetDimension(Dimension dimension) {
        // Each size gets its own copy, so later changes to the caller's Dimension do not resize
        // the box.
        this.setPreferredSize(new Dimension(dimension));
        this.setMinimumSize(new Dimension(dimension));
        this.setMaximumSize(new Dimension(dimension));
    }
}
