/*
 * Builds check boxes through a chain of constructors that all end in the seven-argument one. That
 * constructor applies the label, the shared font from ConstantGlobalValues, selection, foreground,
 * enabled state, icon, size, and a tooltip equal to the label. The static fields are the
 * fallbacks: an empty label, true, and a null icon. The shorter constructors also fall back to
 * clrcbForeGround and a 110 by 20 size.
 */
package com.quanenor.netsim.programming.tools;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;

/**
 * NCustomCheckBox This class is used to customize the default check box.
 */
public class NCustomCheckBox extends JCheckBox implements ConstantGlobalValues {

    /**
     * Serves as the fallback for enabled state and, through the one-argument constructor, for
     * selection as well, so a box made from a label alone starts checked and enabled.
     */
    private static boolean bEnable = true;
    private static String szString = "";
    private static ImageIcon imgUrl = null;

    public NCustomCheckBox() {
        this(szString);
    }

    public NCustomCheckBox(String szString) {
        this(szString, bEnable);
    }

    public NCustomCheckBox(String szString, boolean bSelect) {
        this(szString, bSelect, clrcbForeGround);
    }

    public NCustomCheckBox(String szString, boolean bSelect, int nCBWidth,
            int nCBHeight) {
        this(szString, bSelect);
        setSize(nCBWidth, nCBHeight);
    }

    public NCustomCheckBox(String szString, boolean bSelect,
            Color clrCBForeGround) {
        this(szString, bSelect, clrCBForeGround, 110, 20);
    }

    public NCustomCheckBox(String szString, boolean bSelect,
            Color clrCBForeGround, Color clrCBBackGround) {
        // The background is applied after the chained call, on top of the foreground and 110 by 20
        // defaults it sets.
        this(szString, bSelect, clrCBForeGround);

        this.setBackground(clrCBBackGround);
    }

    public NCustomCheckBox(String szString, boolean bSelect,
            Color clrCBForeGround, int nrbWidth, int nrbHeight) {
        this(szString, bSelect, clrCBForeGround, nrbWidth, nrbHeight, bEnable);
    }

    public NCustomCheckBox(String szString, boolean bSelect,
            Color clrCBForeGround, Color clrCBbackGround, int nrbWidth,
            int nrbHeight) {
        this(szString, bSelect, clrCBForeGround, nrbWidth, nrbHeight, bEnable);
        this.setBackground(clrCBbackGround);
    }

    public NCustomCheckBox(String szString, boolean bSelect,
            Color clrCBForeGround, int nrbWidth, int nrbHeight, boolean bEnable) {
        // The size passed on is the nrbWidth and nrbHeight given here.
        this(szString, bSelect, clrCBForeGround, nrbWidth, nrbHeight, bEnable, imgUrl);
    }

    public NCustomCheckBox(String szString, boolean bSelect,
            Color clrCBForeGround, int nrbWidth, int nrbHeight, boolean bEnable,
            ImageIcon imgUrl) {
        this.setText(szString);
        this.setFont(font);
        this.setSelected(bSelect);
        this.setForeground(clrCBForeGround);
        this.setEnabled(bEnable);
        // With the default null icon, the look and feel keeps drawing its standard check mark.
        this.setIcon(imgUrl);
        // setSize sets the current bounds only, so a layout manager that works from preferred size
        // may resize the box.
        this.setSize(nrbWidth, nrbHeight);
        // The tooltip repeats the label so text cut off at the box's width can still be read on hover.
        this.setToolTipText(szString);
    }

    /**
     * Both sizing hooks from ConstantGlobalValues are empty, so calls to them leave the box's size
     * unchanged.
     */
    @Override
    public void setsize() {
    }

    @Override
    public void setsize(Dimension dim) {
    }
}
