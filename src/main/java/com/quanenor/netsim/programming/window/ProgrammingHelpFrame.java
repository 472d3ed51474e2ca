/*
 * Shows an HTML help page, loaded from the classpath, as read-only text in a scrolling window
 * placed against the right edge of the screen. The constructor does all the work: it builds the
 * resource path, sizes the frame to half the screen width and the usable desktop height, loads the
 * page and makes the frame visible.
 */
package com.quanenor.netsim.programming.window;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * <h1>ProgrammingHelpFrame</h1>
 * A JFrame for Displaying the Programming related reference files in HTML Format
 */
public class ProgrammingHelpFrame extends JFrame {

    private ImageIcon image;

    public static void main(String[] args) {
        // Opens a sample page whose resource path becomes
        // "/Resources/Simulation/Metrics/Delay/LAN/DelayContribution.htm".
        new ProgrammingHelpFrame("NetSim Simulation Help", "Simulation", "Metrics/Delay/LAN/DelayContribution",
                "htm");
    }

    private int nResWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
    private int nResHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
    private JEditorPane jedPane;
    private JScrollPane jscrlEditor;
    private String szUrlPath = "";

    // dialog Size
    private int nDialogWidth = nResWidth / 2;
    /**
     * Only a starting value; the constructor replaces it with the usable desktop height.
     */
    private int nDialogHeight = (nResHeight * 85) / 100;
    // frame position
    private int nLocationX = 0;
    private int nLocationY = 0;
    private String szFileSeparator = "/";

    public ProgrammingHelpFrame(String szTitle, String szMenu, String szResourcePath, String szFileType) {
        setTitle(szTitle);
        setBackground(Color.white);

        szUrlPath = "/Resources" + szFileSeparator + szMenu + szFileSeparator + szResourcePath
                + "." + szFileType;
        System.out.println("Path = " + szUrlPath);
        image = new ImageIcon(getClass().getResource("/Resources/pc.gif"));
        this.setIconImage(image.getImage());

        // To get the Maximum Height of the Current Window Displayed
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // The maximum window bounds leave out reserved desktop areas, so this can be smaller than
        // the screen height.
        int nTempHt = ge.getMaximumWindowBounds().height;

        // Setting up Frame Attributes
        nDialogHeight = nTempHt;
        // Setting x to screen width minus frame width puts the frame on the right edge; a
        // 1920-pixel-wide screen gives width 960 and x 960.
        nLocationX = nResWidth - nDialogWidth;
        // Height was just set to nTempHt, so y is always 0; the shrink below comes later and does
        // not move the frame.
        nLocationY = nTempHt - nDialogHeight;

        // UI related pages use three quarters of the height,
        // other pages the full height
        if (szResourcePath.startsWith("UI")) {
            // A 1040-pixel height becomes 780, keeping the top edge at y 0.
            nDialogHeight = (nDialogHeight * 3) / 4;
        }

        jedPane = new JEditorPane();
        jedPane.setBackground(Color.white);

        try {
            jedPane.setPage(getClass().getResource(szUrlPath));
        } catch (IOException e) {
            // Only an IOException is caught and printed; the frame still opens, with an empty
            // pane.
            e.printStackTrace();
        }

        jedPane.setEditable(false);

        jscrlEditor = new JScrollPane();
        jscrlEditor.setViewportView(jedPane);
        jscrlEditor.setBackground(Color.white);
        jscrlEditor.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jscrlEditor.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        add(jscrlEditor, BorderLayout.CENTER);

        // Closing disposes only this frame and leaves the rest of the application running.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setBounds(nLocationX, nLocationY, nDialogWidth, nDialogHeight);
        setVisible(true);
    }
}
