/*
 * Opens a help window showing one document loaded from the classpath. The constructor builds the
 * resource path, loads it into a read-only editor pane inside a scroll pane, sizes and places the
 * frame, and shows it at once.
 */
package com.quanenor.netsim;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class NetSimHelpFrame extends JFrame {
	
	private ImageIcon image;

	private int nResWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
	private int nResHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
	
	private JEditorPane jedPane;
	private JScrollPane jscrlEditor;
	private String szUrlPath = "";
	
	/**
	 * Half the screen width; the height set here is replaced in the constructor by the usable
	 * desktop height.
	 */
	private int nDialogWidth = nResWidth / 2;
	private int nDialogHeight = nResHeight * 85 / 100;
	
	private int nLocationX = 0;
	private int nLocationY = 0;
	
	private String szFileSeparator = "/";
	
	public NetSimHelpFrame(	final String szTitle,
			final String szMenu,
			final String szResourcePath,
			final String szFileType) {
		setTitle(szTitle);
		setBackground(Color.white);
		// For example, menu "Help", resource "intro" and type "html" give
		// "/Resources/Help/intro.html".
		szUrlPath = new StringBuilder("/Resources").append(szFileSeparator).append(szMenu).append(szFileSeparator).append(szResourcePath).append(".").append(szFileType).toString();
		System.out.println(new StringBuilder("Path = ").append(szUrlPath).toString());
		
		image = new ImageIcon(getClass().getResource("/Resources/pc.gif"));
		setIconImage(image.getImage());
		GraphicsEnvironment ge =
				GraphicsEnvironment.getLocalGraphicsEnvironment();
		int nTempHt = ge.getMaximumWindowBounds().height;
		nDialogHeight = nTempHt;
		// Right-aligns the frame on screen; since the height equals the usable desktop height, the
		// Y offset works out to zero.
		nLocationX = nResWidth - nDialogWidth;
		nLocationY = nTempHt - nDialogHeight;
		
		jedPane = new JEditorPane();
		jedPane.setBackground(Color.white);
		try {
			jedPane.setPage(getClass().getResource(szUrlPath));
		} catch (IOException e) {
			e.printStackTrace();
		}
		jedPane.setEditable(false);
		
		jscrlEditor = new JScrollPane();
		jscrlEditor.setViewportView(jedPane);
		jscrlEditor.setBackground(Color.white);
		jscrlEditor.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		jscrlEditor.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		
		add(jscrlEditor,BorderLayout.CENTER);
		// Closing disposes only this frame and leaves the rest of the application running.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(nLocationX, nLocationY, nDialogWidth, nDialogHeight);
		setVisible(true);
	}
}
