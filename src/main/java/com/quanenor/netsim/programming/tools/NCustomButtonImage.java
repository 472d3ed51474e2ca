package com.quanenor.netsim.programming.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * NCustomButtonImage This Class is used to provide icons for the buttonset on
 * the main toolbar
 */
public class NCustomButtonImage extends JButton {
    /* Default button size */

    Dimension dim = new Dimension(60, 60);

    /**
     * Set image icon for button
     * @param icon 
     */
    public NCustomButtonImage(URL icon) {
        super();
        // Border and content area are not painted, so only the icon and text show.
        this.setIcon(new ImageIcon(icon));
        this.setBackground(Color.white);
        this.setBorderPainted(false);
        this.setContentAreaFilled(false);
        // Fixing all three sizes at 60x60 keeps layouts such as BoxLayout from stretching toolbar
        // buttons.
        this.setMaximumSize(dim);
        this.setPreferredSize(dim);
        this.setMinimumSize(dim);
    }

    /**
     * Set image and text icon for button
     * @param icon
     * @param Text 
     */
    public NCustomButtonImage(URL icon, String Text) {
        this(icon);
        this.setText(Text);
    }


    /**
     * NCustomButtonImage Sets an image to the button with the given size
     * @param icon the image
     * @param dim1 dimension
     */
    public NCustomButtonImage(URL icon, Dimension dim1) {
        // The 60x60 constructor runs first, then all three sizes are replaced with dim1.
        this(icon);
        this.setMaximumSize(dim1);
        this.setPreferredSize(dim1);
        this.setMinimumSize(dim1);
    }
}
