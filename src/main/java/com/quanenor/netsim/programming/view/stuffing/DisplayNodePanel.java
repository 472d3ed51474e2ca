/*
 * Builds a fixed-size white panel that shows a sender node on the left and a receiver node on the
 * right, each as a bold orange-red name label above a host image. The constructor places both
 * labels with absolute bounds, and paintComponent redraws the two images and a three-segment path
 * running down from under the sender, across the bottom and back up under the receiver.
 */
package com.quanenor.netsim.programming.view.stuffing;

import com.quanenor.netsim.programming.tools.NCustomLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

/**
 * This class creates the Display panel for the simulation.
 * It includes the Sender and the Receiver nodes.
 */

public class DisplayNodePanel extends JPanel
{

    private NCustomLabel jlblSender;
    private NCustomLabel jlblReceiver;
    private int nStuffAnimWidth = 0;
    private int nStuffAnimHeight = 0;
    private Color clrNodeName = new Color(255,45,0);
    /**
     * Toolkit loads the image asynchronously; passing this panel as the observer in drawImage
     * makes Swing repaint once the pixels arrive.
     */
    Image img = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/Resources/HostNode.png"));

    public DisplayNodePanel( int nWidth, int nHeight )
    {
        nStuffAnimWidth = nWidth;
        nStuffAnimHeight = nHeight;
        setPreferredSize( new Dimension( nStuffAnimWidth, nStuffAnimHeight ) );
        setMinimumSize( new Dimension( nStuffAnimWidth, nStuffAnimHeight ));
        setMaximumSize( new Dimension( nStuffAnimWidth, nStuffAnimHeight ));
        setBackground(Color.white );
        setVisible( true );
        // With no layout manager the setBounds calls decide positions; the receiver label at x 573
        // and all drawing use fixed pixels, not nWidth.
        setLayout( null );

        jlblSender = new NCustomLabel("Sender");
        jlblSender.setBounds(10 ,10 ,50 ,20 );
        jlblSender.setBackground(Color.white);
        jlblSender.setFont( new Font("Tahoma",Font.BOLD,11) );
        jlblSender.setForeground( clrNodeName );
        add( jlblSender );

        jlblReceiver = new NCustomLabel("Receiver");
        jlblReceiver.setBounds(573 ,10 ,50 ,20 );
        jlblReceiver.setBackground(Color.white);
        jlblReceiver.setFont( new Font("Tahoma",Font.BOLD,11) );
        jlblReceiver.setForeground( clrNodeName );
        add( jlblReceiver );

        repaint();
        validate();
        revalidate();
    }

    @Override
    public void paintComponent( Graphics g )
    {
        super.paintComponent( g );
        Graphics2D g2d = ( Graphics2D )g;
        setFont( new Font("Tahoma",Font.BOLD,11) );
        g2d.drawImage( img, 10 , 30, 40, 40, this );
        g2d.drawImage( img, 580 , 30, 40, 40, this );
        // The path starts at x 28, near the middle of the sender image (x 10 to 50), and ends at x
        // 600 under the receiver image (x 580 to 620).
        g2d.drawLine(28, 68, 28, 215);  //Vertical Line
        g2d.drawLine(28, 215, 600, 215);   //Horizontal Line
        g2d.drawLine(600, 215, 600, 68);  //Vertical Line
    }

}
