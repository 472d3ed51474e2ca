package com.quanenor.netsim.programming;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Paints a label's text turned a quarter turn, reading bottom to top, or top to bottom when
 * clockwise, as the y-axis caption of LeakyBucketGraphPanel. Width and height are swapped.
 */
public class VerticalLabelUI extends BasicLabelUI {

    private final boolean isClockwise;

    public VerticalLabelUI(boolean isClockwise) {
        this.isClockwise = isClockwise;
    }

    @Override
    public Dimension getPreferredSize(JComponent c) {
        Dimension d = super.getPreferredSize(c);
        return new Dimension(d.height, d.width);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        JLabel label = (JLabel) c;
        String text = label.getText();
        Icon icon = label.isEnabled() ? label.getIcon() : label.getDisabledIcon();
        if (icon == null && text == null) {
            return;
        }
        FontMetrics fm = g.getFontMetrics();
        // The text is laid out on the turned label, whose width is the component's height.
        Rectangle viewR = new Rectangle(0, 0, c.getHeight(), c.getWidth());
        Rectangle iconR = new Rectangle();
        Rectangle textR = new Rectangle();
        String clippedText = layoutCL(label, fm, text, icon, viewR, iconR, textR);
        Graphics2D g2 = (Graphics2D) g.create();
        AffineTransform tr = g2.getTransform();
        if (isClockwise) {
            g2.rotate(Math.PI / 2);
            g2.translate(0, -c.getWidth());
        } else {
            g2.rotate(-Math.PI / 2);
            g2.translate(-c.getHeight(), 0);
        }
        if (icon != null) {
            icon.paintIcon(c, g2, iconR.x, iconR.y);
        }
        if (text != null) {
            int textX = textR.x;
            int textY = textR.y + fm.getAscent();
            if (label.isEnabled()) {
                paintEnabledText(label, g2, clippedText, textX, textY);
            } else {
                paintDisabledText(label, g2, clippedText, textX, textY);
            }
        }
        g2.setTransform(tr);
        g2.dispose();
    }
}
