/*
 * Makes a button look and act like a hyperlink. It paints no border, fill or focus ring, shows a
 * hand cursor, and shows the link text while hovered or focused and the default text otherwise.
 * Every constructor calls setLinkProperties, which registers the button as its own focus and mouse
 * listener, so the label swap needs no outside wiring. The link text starts empty, so until
 * setLinkText is called, hovering or focusing blanks the label.
 */
package com.quanenor.netsim.programming.tools;

import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * This class provides a hyperlink style button with methods like
 * setDefaultText(), setLinkText(), getLinkText(); the link text is shown
 * while the button is hovered or focused, the default text otherwise.
 *
 */
public class JLinkTool extends JButton implements FocusListener,
        MouseListener {

    private String szLinkText = "";
    /**
     * Stays null when the no-argument or icon-only constructor is used, so losing focus or the
     * mouse then sets a null label.
     */
    private String szDefaultText;

    public JLinkTool() {
        super(null, null);
        setLinkProperties();
    }

    public JLinkTool(Icon Icon) {
        super(null, Icon);
        setLinkProperties();
    }

    public JLinkTool(String szText) {
        super(szText, null);
        setLinkProperties();
        setDefaultText(szText);
    }

    public JLinkTool(String szText, Icon Icon) {
        super(szText, Icon);
        setLinkProperties();
        setDefaultText(szText);
    }

    public void addLinkListeners() {
        this.addFocusListener(this);
        this.addMouseListener(this);
    }

    public void setLinkProperties() {
        addLinkListeners();
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setHorizontalTextPosition(JButton.LEFT);
        setHorizontalAlignment(JButton.LEFT);
        setMargin(new Insets(0, 0, 0, 0));
        setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    /**
     * Only stores the text; the visible label changes on the next focus gain or mouse entry.
     */
    public void setLinkText(String szTxt) {
        szLinkText = szTxt;
    }

    /**
     * Unlike setLinkText, this also shows the text at once, through the superclass setter.
     */
    public void setDefaultText(String szTxt) {
        szDefaultText = szTxt;
        super.setText(szTxt);
    }

    public String getLinkText() {
        return szLinkText;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
    }

    @Override
    public void focusGained(FocusEvent evt) {
        setText(szLinkText);
    }

    @Override
    public void focusLost(FocusEvent evt) {
        setText(szDefaultText);
    }

    @Override
    public void mouseEntered(MouseEvent evt) {
        // The hand cursor is set again here because mouseExited switches to the default cursor.
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        setText(szLinkText);
    }

    @Override
    public void mouseExited(MouseEvent evt) {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setText(szDefaultText);
    }

    @Override
    public void mousePressed(MouseEvent evt) {
    }

    @Override
    public void mouseReleased(MouseEvent evt) {
    }
}
