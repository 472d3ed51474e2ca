/*
 * Animates an ARP exchange on a Swing desktop pane: up to 16 host icons sit in an upper and a
 * lower row of eight around a central device box, and a table below them fills in the request and
 * reply fields step by step. The constructor places the icons and their number labels. fnAnimate
 * stores the source and target node numbers and IP strings, then starts a thread that executes
 * run. run moves through the phases by setting int flag fields and the step counter nIterator1,
 * calling repaint and sleeping between steps. paintComponent reads those flags, the counter and
 * the address strings on every paint to decide what to draw, and when the sequence ends the
 * methodology button on ExerciseFrame is enabled again.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.programming.interfaces.ExerciseFrame;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;

/**
 * The pane is its own Runnable, so every Thread built on this runs the same sequence against this
 * instance's fields.
 */
public class ARPAnimationPane extends JDesktopPane
	implements Runnable

{

	Graphics2D g2d;
	/**
	 * Holds the Graphics2D of the paint call in progress; it is reassigned at the start of every
	 * paintComponent.
	 */
	Graphics2D g;
	/**
	 * Replaced by a fresh Thread on every fnAnimate, because a started Thread cannot be started
	 * again.
	 */
	Thread Othread;
	Font Ofont;
	JLabel commentlbl;
	/**
	 * Icon labels of a row use indices 1 to 8. The lower row reuses the same indices, so after
	 * construction a slot refers to the lower-row label wherever one exists, and index 0 is never
	 * used for icons.
	 */
	JLabel nodelbl[] = new JLabel[16];
	/**
	 * Number labels use indices 0 to 7 for both rows; the text they show keeps counting across
	 * rows through nnumbers.
	 */
	JLabel nodenum[] = new JLabel[16];
	JLabel srcfmtlbl;
	JLabel desfmtlbl;
	/**
	 * Static, so every pane reads the count stored by whichever instance was constructed last.
	 * paintComponent uses it to pick the layout and the set of broadcast paths.
	 */
	public static int nnumberofnodes = 0;
	int nnodenumbers;
	/**
	 * Anchors from which odd nodes step left and even nodes step right by 80 pixels; they are
	 * reset before the lower row is laid out.
	 */
	int nstartx = 370;
	int nstartx1 = 290;
	int ncheck = 0;
	int nxvalue1;
	int nxvalue2;
	/**
	 * Slot numbers of sender and target, counted from 1 left to right in the upper row and from 9
	 * in the lower row. They stay 0 until fnAnimate sets them, and 0 matches no node.
	 */
	int nsrcnodenum = 0;
	int ndesnodenum = 0;
	int nmultiplier1 = 0;
	int nmultiplier2 = 0;
	int nuppercount = 0;
	int nlowercount = 0;
	int nnodenumx = 40;
	int nnodenum = 0;
	int nnumbers = 0;
	/**
	 * Centre of the device box drawn from (200,200) at 300 by 30; every connecting line ends here
	 * and every moving square starts or ends here.
	 */
	int nmidx = 350;
	int nmidy = 215;
	/**
	 * Phase flags written by the constructor and run and read by paintComponent. nsrcfmtthreadflag
	 * counts 1 to 8 through the request-row stages and ndesfmtthreadflag counts 1 to 4 through the
	 * reply row. The send, broadcast, reply and return flags are 1 only while their square is
	 * moving.
	 */
	int ndrawdeviceflag = 0;
	int ndrawlineflag = 0;
	int nsrcindicationflag = 0;
	int ndesindicationflag = 0;
	int nsrcfmtthreadflag = 0;
	int ndesfmtthreadflag = 0;
	int nsrcsendflag = 0;
	int nbroadcastflag = 0;
	int ndessendflag = 0;
	int nsrcreturnflag = 0;
	int nbreakflag = 0;
	/**
	 * Positions recorded by paintComponent for the source and target slots. Upper-row x values are
	 * 50 + 80(k-1) and lower-row values end in 1, and the square-drawing cases test these exact
	 * numbers, so any change to the layout arithmetic must change those cases too.
	 */
	int nsrcx = 0;
	int nsrcy = 0;
	int ndesx = 0;
	int ndesy = 0;
	int i;
	int j = 0;
	/**
	 * Advanced inside paintComponent, not by run, for the two central slots of each row, so it
	 * grows once per paint call; run resets it to 0 before each moving phase.
	 */
	int nIncrementor = 0;
	int xvalue = 0;
	/**
	 * Animation step, set by run to 0, 5, up to 90 (19 frames) and read by paintComponent to place
	 * the moving square.
	 */
	int nIterator1 = 0;
	/**
	 * Texts shown in the table and the comment label: the IP strings come from fnAnimate as given,
	 * and the MAC strings are generated in run from the node numbers.
	 */
	String szcommentmsg = "";
	String szsrcMAC = "";
	String szdesMAC = "";
	String szsourceIPaddr = "";
	String szdesIPaddr = "";

	public ARPAnimationPane(int nNoofnodes)
	{
		// Not started here; fnAnimate replaces it with a new thread and starts that one.
		Othread = new Thread(this);
		commentlbl = new JLabel();
		srcfmtlbl = new JLabel();
		desfmtlbl = new JLabel();
		try
		{
			initComponents();
			commentlbl.setFont(new Font("Tahoma", Font.BOLD, 11));
			commentlbl.setForeground(new Color(0, 0, 153));
			commentlbl.setBackground(Color.WHITE);
			nmultiplier1 = 0;
			nmultiplier2 = 0;
			nuppercount = 0;
			nlowercount = 0;
			// Writes the static count, which changes what any other pane draws on its next paint.
			nnumberofnodes = nNoofnodes;
			ncheck = 0;
			nstartx = 370;
			nstartx1 = 290;
			nxvalue1 = 0;
			nxvalue2 = 0;
			srcfmtlbl.setBackground(Color.WHITE);
			// The two captions sit left of the table, level with the request row (420 to 465) and
			// the reply row (465 to 510) that paintComponent draws.
			srcfmtlbl.setBounds(40, 430, 120, 30);
			srcfmtlbl.setFont(new Font("Tahoma", Font.BOLD, 11));
			srcfmtlbl.setText("ARP Request Format");
			srcfmtlbl.setOpaque(true);
			srcfmtlbl.setVisible(true);
			add(srcfmtlbl);
			desfmtlbl.setForeground(Color.BLACK);
			desfmtlbl.setBackground(Color.WHITE);
			desfmtlbl.setBounds(40, 475, 120, 30);
			desfmtlbl.setFont(new Font("Tahoma", Font.BOLD, 11));
			desfmtlbl.setText("ARP Reply Format");
			desfmtlbl.setOpaque(true);
			desfmtlbl.setVisible(true);
			add(desfmtlbl);
			setOpaque(true);
			// Enables the Device box in paintComponent; repaint only queues a paint, which the
			// event thread performs later.
			ndrawdeviceflag = 1;
			repaint();
			// The first eight nodes fill the upper row and the rest go to the lower row; for
			// example, 11 nodes give nuppercount 8 and nlowercount 3.
			if(nnumberofnodes <= 8)
				nuppercount = nnumberofnodes;
			else
			if(nnumberofnodes > 8)
			{
				nuppercount = 8;
				nlowercount = nnumberofnodes - 8;
			}
			nnodenumbers = 1;
			// Odd nodes go left of centre and even nodes go right, moving outward: from nstartx
			// 370, node 1 lands at x 290 and node 3 at 210, and from nstartx1 290, node 2 lands at
			// 370 and node 4 at 450. Eight nodes cover x 50 to 610 in steps of 80.
			do
			{
				if(nnodenumbers > nuppercount)
					break;
				ncheck = nnodenumbers % 2;
				if(ncheck != 0)
				{
					nmultiplier1++;
					nxvalue1 = nstartx - 80 * nmultiplier1;
					nodelbl[nnodenumbers] = new JLabel();
					nodelbl[nnodenumbers].setIcon(new ImageIcon(getClass().getResource("/Resources/pcArp.gif")));
					nodelbl[nnodenumbers].setBounds(nxvalue1, 100, 40, 40);
					nodelbl[nnodenumbers].setVisible(true);
					add(nodelbl[nnodenumbers]);
				} else
				if(ncheck == 0)
				{
					nmultiplier2++;
					nxvalue2 = nstartx1 + 80 * nmultiplier2;
					nodelbl[nnodenumbers] = new JLabel();
					nodelbl[nnodenumbers].setIcon(new ImageIcon(getClass().getResource("/Resources/pcArp.gif")));
					nodelbl[nnodenumbers].setBounds(nxvalue2, 100, 40, 40);
					nodelbl[nnodenumbers].setVisible(true);
					add(nodelbl[nnodenumbers]);
				}
				nnodenumbers++;
			} while(true);
			// Number labels start 10 pixels left of the leftmost icon, so 2 nodes at 290 and 370
			// get numbers from 280. Counts above 8 match no case and keep the starting value 40,
			// which fits a full row; a count of 1 also keeps 40 while its single icon is at 290.
			if(nnumberofnodes == 2)
				nnodenumx = 280;
			else
			if(nnumberofnodes == 3 || nnumberofnodes == 4)
				nnodenumx = 200;
			else
			if(nnumberofnodes == 5 || nnumberofnodes == 6)
				nnodenumx = 120;
			else
			if(nnumberofnodes == 7 || nnumberofnodes == 8)
				nnodenumx = 40;
			nnodenumbers = 0;
			// Labels are placed left to right, so each shows its slot number counted from the left
			// rather than the order in which icons were created. nnumbers is not reset, so the
			// lower row continues from 9.
			do
			{
				if(nnodenumbers >= nuppercount)
					break;
				nnumbers++;
				nodenum[nnodenumbers] = new JLabel();
				nodenum[nnodenumbers].setForeground(Color.BLACK);
				nodenum[nnodenumbers].setText(String.valueOf(nnumbers));
				// Example: 3 nodes give nnodenumx 200, so labels 1, 2 and 3 sit at 200, 280 and
				// 360, each beside icons at 210, 290 and 370.
				nodenum[nnodenumbers].setBounds(nnodenumx + 80 * nnodenumbers, 100, 20, 20);
				nodenum[nnodenumbers].setVisible(true);
				add(nodenum[nnodenumbers]);
				nnodenumbers++;
			} while(true);
			// Resets the anchors so the lower row repeats the outward pattern around the same
			// centre.
			nstartx = 370;
			nstartx1 = 290;
			nmultiplier1 = 0;
			nmultiplier2 = 0;
			nnodenumbers = 1;
			// Same placement at y 300. Indices from 1 are reused, which replaces the array
			// references to upper-row labels; those labels stay on the pane because they were
			// already added.
			do
			{
				if(nnodenumbers > nlowercount)
					break;
				ncheck = nnodenumbers % 2;
				if(ncheck != 0)
				{
					nmultiplier1++;
					nxvalue1 = nstartx - 80 * nmultiplier1;
					nodelbl[nnodenumbers] = new JLabel();
					nodelbl[nnodenumbers].setIcon(new ImageIcon(getClass().getResource("/Resources/pcArp.gif")));
					nodelbl[nnodenumbers].setBounds(nxvalue1, 300, 40, 40);
					nodelbl[nnodenumbers].setVisible(true);
					add(nodelbl[nnodenumbers]);
				} else
				if(ncheck == 0)
				{
					nmultiplier2++;
					nxvalue2 = nstartx1 + 80 * nmultiplier2;
					nodelbl[nnodenumbers] = new JLabel();
					nodelbl[nnodenumbers].setIcon(new ImageIcon(getClass().getResource("/Resources/pcArp.gif")));
					nodelbl[nnodenumbers].setBounds(nxvalue2, 300, 40, 40);
					nodelbl[nnodenumbers].setVisible(true);
					add(nodelbl[nnodenumbers]);
				}
				nnodenumbers++;
			} while(true);
			// The lower row is centred by its own count: 9 or 10 nodes leave 1 or 2 lower icons
			// from x 290, so the numbers start at 280.
			if(nnumberofnodes == 9 || nnumberofnodes == 10)
				nnodenumx = 280;
			else
			if(nnumberofnodes == 11 || nnumberofnodes == 12)
				nnodenumx = 200;
			else
			if(nnumberofnodes == 13 || nnumberofnodes == 14)
				nnodenumx = 120;
			else
			if(nnumberofnodes == 15 || nnumberofnodes == 16)
				nnodenumx = 40;
			nnodenumbers = 0;
			do
			{
				if(nnodenumbers >= nlowercount)
					break;
				nnumbers++;
				nodenum[nnodenumbers] = new JLabel();
				nodenum[nnodenumbers].setForeground(Color.BLACK);
				nodenum[nnodenumbers].setText(String.valueOf(nnumbers));
				// With 11 nodes the lower labels 9, 10 and 11 sit at 200, 280 and 360.
				nodenum[nnodenumbers].setBounds(nnodenumx + 80 * nnodenumbers, 300, 20, 20);
				nodenum[nnodenumbers].setVisible(true);
				add(nodenum[nnodenumbers]);
				nnodenumbers++;
			} while(true);
			ndrawlineflag = 1;
			repaint();
			// Turns on the source lookup in paintComponent. With nsrcnodenum still 0 no caption is
			// drawn until fnAnimate sets the node numbers.
			nsrcindicationflag = 1;
			repaint();
		}
		catch(Exception e)
		{
			// Any failure during layout is only printed, leaving the pane with whatever had been
			// added before it.
			System.out.println(e);
		}
	}

	/**
	 * Stops the animation thread and drops the reference. A second call with no fnAnimate in
	 * between finds Othread null and throws NullPointerException. The flags keep whatever values
	 * the thread last set.
	 */
	public void stopThread()
	{
		Othread.stop();
		Othread = null;
	}

	/**
	 * Runs the whole sequence on the thread started by fnAnimate: request-row fill, source send,
	 * broadcast, reply-row fill, reply send, return to the source, and final request-row
	 * completion. Each step sets fields, queues a repaint and sleeps so the paint can show that
	 * state. The sleeps add up to about 24 seconds.
	 */
	public void run()
	{
		try
		{
			nsrcfmtthreadflag = 1;
			repaint();
			Thread.sleep(600L);
			// Computed after stage 1 is shown and before stage 3, the first stage that draws it.
			// It depends only on the node number, so a node always shows the same address.
			szsrcMAC = fnSimulation_GenerateMACaddress(nsrcnodenum);
			nsrcfmtthreadflag = 2;
			repaint();
			Thread.sleep(600L);
			nsrcfmtthreadflag = 3;
			repaint();
			Thread.sleep(600L);
			// Stages 4 to 6 show a question mark for the unknown destination MAC, with stage 5
			// drawing it at 16 points; stage 7 replaces it with the all-F address.
			nsrcfmtthreadflag = 4;
			repaint();
			Thread.sleep(600L);
			nsrcfmtthreadflag = 5;
			repaint();
			Thread.sleep(600L);
			nsrcfmtthreadflag = 6;
			repaint();
			Thread.sleep(600L);
			nsrcfmtthreadflag = 7;
			repaint();
			Thread.sleep(700L);
			// Steps nIterator1 from 0 to 90 in fives, 19 frames of 200 ms, and leaves the loop
			// once it reaches 95. An upper-row source square at y 110 ends at y 200.
			nIterator1 = 0;
			do
			{
				if(nIterator1 >= 95)
					break;
				szcommentmsg = "Who is " + szdesIPaddr + "?";
				commentlbl.setBackground(Color.WHITE);
				commentlbl.setForeground(Color.BLACK);
				commentlbl.setText(szcommentmsg);
				nsrcsendflag = 1;
				repaint();
				Thread.sleep(200L);
				nIterator1 += 5;
			} while(true);
			nsrcsendflag = 0;
			// nIncrementor must be back at 0 before each moving phase, because the central-slot
			// cases start their square at a fixed offset plus this counter.
			nIncrementor = 0;
			Thread.sleep(500L);
			// Broadcast phase: paintComponent moves one square from the device to every node
			// except the source, using the same 19-frame counter.
			nIterator1 = 0;
			do
			{
				if(nIterator1 >= 95)
					break;
				szcommentmsg = "Who is " + szdesIPaddr + "?";
				commentlbl.setBackground(Color.WHITE);
				commentlbl.setForeground(Color.BLACK);
				commentlbl.setText(szcommentmsg);
				nbroadcastflag = 1;
				repaint();
				Thread.sleep(200L);
				nIterator1 += 5;
			} while(true);
			Thread.sleep(600L);
			nbroadcastflag = 0;
			nIncrementor = 0;
			// Clears the comment text before the reply row begins.
			szcommentmsg = "";
			commentlbl.setBackground(Color.WHITE);
			commentlbl.setForeground(Color.BLACK);
			commentlbl.setText(szcommentmsg);
			ndesfmtthreadflag = 1;
			repaint();
			Thread.sleep(600L);
			// Generated the same way as the source MAC, and ready before stage 3 of the reply row
			// draws it.
			szdesMAC = fnSimulation_GenerateMACaddress(ndesnodenum);
			ndesfmtthreadflag = 2;
			repaint();
			Thread.sleep(600L);
			ndesfmtthreadflag = 3;
			repaint();
			Thread.sleep(600L);
			ndesfmtthreadflag = 4;
			repaint();
			Thread.sleep(600L);
			// Turns on the target lookup. Within one paint the target block runs before the
			// square-drawing blocks, so ndesx and ndesy are already set when the first reply frame
			// is drawn.
			ndesindicationflag = 1;
			repaint();
			nIterator1 = 0;
			do
			{
				if(nIterator1 >= 95)
					break;
				// The comment switches to the target's answer for the whole reply leg.
				szcommentmsg = "I am " + szdesIPaddr;
				commentlbl.setBackground(Color.WHITE);
				commentlbl.setForeground(Color.BLACK);
				commentlbl.setText(szcommentmsg);
				ndessendflag = 1;
				repaint();
				Thread.sleep(200L);
				nIterator1 += 5;
			} while(true);
			// Reply leg done; nIncrementor is reset for the return leg.
			ndessendflag = 0;
			nIncrementor = 0;
			Thread.sleep(600L);
			nIterator1 = 0;
			// Return leg: paintComponent moves a square from the device out to the slot identified
			// by nsrcx.
			do
			{
				if(nIterator1 >= 95)
					break;
				nsrcreturnflag = 1;
				repaint();
				Thread.sleep(200L);
				nIterator1 += 5;
			} while(true);
			// Stage 8 redraws the request row with szdesMAC in the destination MAC column.
			nsrcfmtthreadflag = 8;
			repaint();
			Thread.sleep(600L);
			// Clearing these flags hides the square and the source caption. ndesfmtthreadflag,
			// ndesindicationflag and nsrcfmtthreadflag stay set, so both table rows remain drawn
			// after the sequence ends.
			nsrcreturnflag = 0;
			nsrcindicationflag = 0;
			repaint();
			commentlbl.setText(" ");
			// Reached only when the whole sequence completes; an exception anywhere above skips it
			// and is only printed.
			ExerciseFrame.jbtnMethodology.setEnabled(true);
		}
		catch(Exception e)
		{
			System.out.println(e);
		}
	}

	// Builds a 12-digit hexadecimal address, reproducible for the same node index
	public static String fnSimulation_GenerateMACaddress(int nIndex)
	{
		char address[] = new char[12];
		String szMacAddress = new String();
		// Seeding Random with the node index makes the number sequence, and so the address, the
		// same on every call for that index.
		Random rand = new Random(nIndex);
		for(int n = 0; n < 12; n++)
		{
			// nextInt(15) yields 0 to 14, and the first digit is further reduced mod 4 to 0 to 3.
			int nrandnum = rand.nextInt(15);
			if(n == 0)
				nrandnum %= 4;
			// Values 0 to 8 become '0' to '8' by adding 48. Values 9 to 14 become '@' and 'A' to
			// 'E' by adding 55, and the '@' from 9 is rewritten as 'B'; for example, 12 becomes
			// 67, 'C'. The result holds only '0' to '8' and 'A' to 'E'.
			if(nrandnum < 9)
			{
				address[n] = (char)(nrandnum + 48);
				if(address[n] == '@')
					address[n] = 'B';
				szMacAddress = szMacAddress + address[n];
			} else
			{
				address[n] = (char)(nrandnum + 55);
				if(address[n] == '@')
					address[n] = 'B';
				szMacAddress = szMacAddress + address[n];
			}
		}

		// Characters are joined with no separators, so the string is always 12 long.
		return szMacAddress;
	}

	/**
	 * Called once from the constructor before any child is added.
	 */
	private void initComponents()
	{
		setBackground(new Color(255, 255, 255));
		setForeground(new Color(0, 0, 0));
	}

	/**
	 * Redraws the whole scene from the shared fields on every paint: lines, device box, node
	 * captions, the address table and any moving square. It also records nsrcx, nsrcy, ndesx and
	 * ndesy and advances nIncrementor, and the animation depends on these side effects.
	 */
	public void paintComponent(Graphics graphics)
	{
		try
		{
			g = (Graphics2D)graphics;
			g.setStroke(new BasicStroke(1.5F));
			// These locals shadow the fields of the same names, so the layout arithmetic here
			// never changes the values the constructor left in the fields.
			int ncheck = 0;
			int nmultiplier1 = 0;
			int nmultiplier2 = 0;
			int nuppercount = 0;
			int nlowercount = 0;
			int nstartx = 370;
			int nstartx1 = 290;
			int nxvalue2 = 0;
			int nnodenumx = 0;
			int nnumber = 0;
			int yvalue = 0;
			Ofont = new Font("Tahoma", Font.BOLD, 11);
			g.setFont(Ofont);
			g.setColor(Color.BLACK);
			if(nnumberofnodes <= 8)
				nuppercount = nnumberofnodes;
			else
			if(nnumberofnodes > 8)
			{
				nuppercount = 8;
				nlowercount = nnumberofnodes - 8;
			}
			int nIterator;
			// Each line runs from 20 pixels right of an icon's x at y 130, near the icon's bottom,
			// to the device centre, repeating the constructor's outward pattern.
			for(nIterator = 1; nIterator <= nuppercount; nIterator++)
			{
				ncheck = nIterator % 2;
				if(ncheck != 0)
				{
					g.setColor(new Color(0, 255, 0));
					nmultiplier1++;
					int nxvalue1 = nstartx - 80 * nmultiplier1 + 20;
					g.drawLine(nxvalue1, 130, nmidx, nmidy);
					continue;
				}
				if(ncheck == 0)
				{
					g.setColor(new Color(0, 255, 0));
					nmultiplier2++;
					nxvalue2 = nstartx1 + 80 * nmultiplier2 + 20;
					g.drawLine(nxvalue2, 130, nmidx, nmidy);
				}
			}

			nstartx = 370;
			nstartx1 = 290;
			nmultiplier1 = 0;
			nmultiplier2 = 0;
			// Lower-row lines start at y 300, the top of those icons, and use whatever colour the
			// upper loop left set.
			for(nIterator = 1; nIterator <= nlowercount; nIterator++)
			{
				ncheck = nIterator % 2;
				if(ncheck != 0)
				{
					nmultiplier1++;
					int nxvalue1 = nstartx - 80 * nmultiplier1 + 20;
					g.drawLine(nxvalue1, 300, nmidx, nmidy);
					continue;
				}
				if(ncheck == 0)
				{
					nmultiplier2++;
					nxvalue2 = nstartx1 + 80 * nmultiplier2 + 20;
					g.drawLine(nxvalue2, 300, nmidx, nmidy);
				}
			}
			// The box spans 200 to 500 by 200 to 230, so its centre is exactly nmidx, nmidy.
			if(ndrawdeviceflag == 1)
			{
				g.setColor(Color.BLACK);
				g.drawRect(199, 199, 301, 31);
				g.setColor(new Color(0, 115, 230));
				g.fillRect(200, 200, 300, 30);
				g.setColor(Color.WHITE);
				g.drawString("Device", 330, 220);
			}
			if(nsrcindicationflag == 1)
			{
				Ofont = new Font("Tahoma", Font.BOLD, 11);
				g.setFont(Ofont);
				g.setColor(Color.RED);
				// For up to 8 nodes the leftmost slot depends on the count so the row stays
				// centred: 3 or 4 nodes start at 210, giving slots 210, 290, 370 and 450.
				if(nnumberofnodes == 2)
					nnodenumx = 290;
				else
				if(nnumberofnodes == 3 || nnumberofnodes == 4)
					nnodenumx = 210;
				else
				if(nnumberofnodes == 5 || nnumberofnodes == 6)
					nnodenumx = 130;
				else
				if(nnumberofnodes == 7 || nnumberofnodes == 8)
					nnodenumx = 50;
				// With more than 8 nodes the upper row is full, so an upper-row source is looked
				// up directly: node k sits at 50 + 80(k-1), so node 4 is at 290.
				if(nnumberofnodes > 8)
					if(nsrcnodenum == 1)
						xvalue = 50;
					else
					if(nsrcnodenum == 2)
						xvalue = 130;
					else
					if(nsrcnodenum == 3)
						xvalue = 210;
					else
					if(nsrcnodenum == 4)
						xvalue = 290;
					else
					if(nsrcnodenum == 5)
						xvalue = 370;
					else
					if(nsrcnodenum == 6)
						xvalue = 450;
					else
					if(nsrcnodenum == 7)
						xvalue = 530;
					else
					if(nsrcnodenum == 8)
						xvalue = 610;
				nnodenumbers = 1;
				do
				{
					if(nnodenumbers > nuppercount)
						break;
					// nnumber counts slots from the left, so for up to 8 nodes node k gets
					// nnodenumx + 80(k-1).
					nnumber++;
					if(nnumberofnodes <= 8)
						if(nnodenumbers == 1)
							xvalue = nnodenumx;
						else
							xvalue = nnodenumx + 80 * (nnumber - 1);
					// Only the source slot is acted on. Its caption is 'ARP Request' until the
					// reply or return leg starts and empty after that, and either way its position
					// is stored for the moving square; y 110 is just below the upper icons.
					if(nnodenumbers == nsrcnodenum)
						if(ndessendflag != 1 && nsrcreturnflag != 1)
						{
							g.setColor(new Color(6, 6, 255));
							g.drawString("ARP Request", xvalue, 90);
							nsrcx = xvalue;
							nsrcy = 110;
						} else
						{
							g.drawString("", xvalue, 90);
							nsrcx = xvalue;
							nsrcy = 110;
						}
					nnodenumbers++;
				} while(true);
				nnumber = 0;
				// Lower-row x positions end in 1 so they can be told apart from the upper row
				if(nnumberofnodes == 9 || nnumberofnodes == 10)
					nnodenumx = 291;
				else
				if(nnumberofnodes == 11 || nnumberofnodes == 12)
					nnodenumx = 211;
				else
				if(nnumberofnodes == 13 || nnumberofnodes == 14)
					nnodenumx = 131;
				else
				if(nnumberofnodes == 15 || nnumberofnodes == 16)
					nnodenumx = 51;
				// Lower-row captions go at y 360, below icons that end at 340.
				yvalue = 360;
				if(nsrcnodenum <= 8)
				{
					yvalue = 90;
					if(nsrcnodenum == 1)
						xvalue = 50;
					else
					if(nsrcnodenum == 2)
						xvalue = 130;
					else
					if(nsrcnodenum == 3)
						xvalue = 210;
					else
					if(nsrcnodenum == 4)
						xvalue = 290;
					else
					if(nsrcnodenum == 5)
						xvalue = 370;
					else
					if(nsrcnodenum == 6)
						xvalue = 450;
					else
					if(nsrcnodenum == 7)
						xvalue = 530;
					else
					if(nsrcnodenum == 8)
						xvalue = 610;
				}
				// nnumber restarts from 1, so node 9 is at nnodenumx and each later node 80 pixels
				// to its right.
				nnodenumbers = 9;
				do
				{
					if(nnodenumbers > nnumberofnodes)
						break;
					nnumber++;
					if(nnumberofnodes > 8)
						if(nnodenumbers == 9)
							xvalue = nnodenumx;
						else
							xvalue = nnodenumx + 80 * (nnumber - 1);
					// For a lower-row source nsrcy is 300, the top of its icon, and the square
					// later rises from there.
					if(nnodenumbers == nsrcnodenum)
						if(ndessendflag != 1 && nsrcreturnflag != 1)
						{
							g.setColor(new Color(6, 6, 255));
							g.drawString("ARP Request", xvalue, yvalue);
							nsrcx = xvalue;
							nsrcy = 300;
						} else
						{
							g.drawString("", xvalue, yvalue);
							nsrcx = xvalue;
							nsrcy = 300;
						}
					nnodenumbers++;
				} while(true);
			}
			// Mirrors the source lookup for the target with the captions swapped: empty before the
			// reply leg, and 'ARP Reply' while ndessendflag or nsrcreturnflag is 1.
			if(ndesindicationflag == 1)
			{
				nnumber = 0;
				Ofont = new Font("Tahoma", Font.BOLD, 11);
				g.setFont(Ofont);
				g.setColor(Color.RED);
				if(nnumberofnodes == 2)
					nnodenumx = 290;
				else
				if(nnumberofnodes == 3 || nnumberofnodes == 4)
					nnodenumx = 210;
				else
				if(nnumberofnodes == 5 || nnumberofnodes == 6)
					nnodenumx = 130;
				else
				if(nnumberofnodes == 7 || nnumberofnodes == 8)
					nnodenumx = 50;
				if(nnumberofnodes > 8)
					if(ndesnodenum == 1)
						xvalue = 50;
					else
					if(ndesnodenum == 2)
						xvalue = 130;
					else
					if(ndesnodenum == 3)
						xvalue = 210;
					else
					if(ndesnodenum == 4)
						xvalue = 290;
					else
					if(ndesnodenum == 5)
						xvalue = 370;
					else
					if(ndesnodenum == 6)
						xvalue = 450;
					else
					if(ndesnodenum == 7)
						xvalue = 530;
					else
					if(ndesnodenum == 8)
						xvalue = 610;
				nnodenumbers = 1;
				do
				{
					if(nnodenumbers > nuppercount)
						break;
					nnumber++;
					if(nnumberofnodes <= 8)
						if(nnodenumbers == 1)
							xvalue = nnodenumx;
						else
							xvalue = nnodenumx + 80 * (nnumber - 1);
					if(nnodenumbers == ndesnodenum)
						if(ndessendflag != 1 && nsrcreturnflag != 1)
						{
							g.drawString("", xvalue, 90);
							ndesx = xvalue;
							ndesy = 110;
						} else
						{
							g.setColor(new Color(6, 6, 255));
							g.drawString("ARP Reply", xvalue, 90);
							ndesx = xvalue;
							ndesy = 110;
						}
					nnodenumbers++;
				} while(true);
				nnumber = 0;
				if(nnumberofnodes == 9 || nnumberofnodes == 10)
					nnodenumx = 291;
				else
				if(nnumberofnodes == 11 || nnumberofnodes == 12)
					nnodenumx = 211;
				else
				if(nnumberofnodes == 13 || nnumberofnodes == 14)
					nnodenumx = 131;
				else
				if(nnumberofnodes == 15 || nnumberofnodes == 16)
					nnodenumx = 51;
				yvalue = 360;
				if(nsrcnodenum <= 8)
				{
					yvalue = 90;
					if(nsrcnodenum == 1)
						xvalue = 50;
					else
					if(nsrcnodenum == 2)
						xvalue = 130;
					else
					if(nsrcnodenum == 3)
						xvalue = 210;
					else
					if(nsrcnodenum == 4)
						xvalue = 290;
					else
					if(nsrcnodenum == 5)
						xvalue = 370;
					else
					if(nsrcnodenum == 6)
						xvalue = 450;
					else
					if(nsrcnodenum == 7)
						xvalue = 530;
					else
					if(nsrcnodenum == 8)
						xvalue = 610;
				}
				nnodenumbers = 9;
				do
				{
					if(nnodenumbers > nnumberofnodes)
						break;
					nnumber++;
					if(nnumberofnodes > 8)
						if(nnodenumbers == 9)
							xvalue = nnodenumx;
						else
							xvalue = nnodenumx + 80 * (nnumber - 1);
					// Lower-row target captions use a fixed y of 360.
					if(nnodenumbers == ndesnodenum)
						if(ndessendflag != 1 && nsrcreturnflag != 1)
						{
							g.drawString("", xvalue, 360);
							ndesx = xvalue;
							ndesy = 300;
						} else
						{
							g.setColor(new Color(6, 6, 255));
							g.drawString("ARP Reply", xvalue, 360);
							ndesx = xvalue;
							ndesy = 300;
						}
					nnodenumbers++;
				} while(true);
			}
			// Four columns 116 pixels wide between x 185 and 650: a header row from 380 to 420
			// with a tinted fill, a request row from 420 to 465 with text at y 447, and a reply
			// row from 465 to 510 with text at y 492.
			Ofont = new Font("Tahoma", Font.BOLD, 11);
			g.setFont(Ofont);
			g.setColor(Color.BLACK);
			g.setColor(new Color(221, 238, 255));
			g.fillRect(185, 380, 465, 40);
			g.setColor(Color.BLACK);
			g.setColor(Color.GRAY);
			g.setStroke(new BasicStroke(1.0F));
			g.drawLine(185, 380, 650, 380);
			g.drawLine(185, 380, 185, 510);
			g.drawLine(650, 380, 650, 510);
			g.drawLine(301, 380, 301, 510);
			g.drawLine(417, 380, 417, 510);
			g.drawLine(533, 380, 533, 510);
			g.drawLine(185, 420, 650, 420);
			g.drawLine(185, 465, 650, 465);
			g.drawLine(185, 510, 650, 510);
			g.setColor(new Color(0, 0, 153));
			g.drawString("Source IP", 205, 405);
			g.drawString("Destination IP", 321, 405);
			g.drawString("Source MAC", 437, 405);
			g.drawString("Destination MAC", 550, 405);
			Ofont = new Font("Tahoma", Font.BOLD, 11);
			g.setColor(Color.BLACK);
			// Request stages build on each other, each adding a column to the previous one, so
			// stage 3 shows source IP, destination IP and source MAC. Each stage has its own try,
			// so a null address string, which drawString rejects, loses only that stage and not
			// the rest of the paint.
			if(nsrcfmtthreadflag == 1)
				try
				{
					g.drawString(szsourceIPaddr, 205, 447);
				}
				catch(Exception e)
				{
					System.out.println(e);
				}
			if(nsrcfmtthreadflag == 2)
				try
				{
					g.drawString(szsourceIPaddr, 205, 447);
					g.drawString(szdesIPaddr, 321, 447);
				}
				catch(Exception e)
				{
					System.out.println(e);
				}
			if(nsrcfmtthreadflag == 3)
				try
				{
					g.drawString(szsourceIPaddr, 205, 447);
					g.drawString(szdesIPaddr, 321, 447);
					g.drawString(szsrcMAC, 437, 447);
				}
				catch(Exception e)
				{
					System.out.println(e);
				}
			if(nsrcfmtthreadflag == 4)
				try
				{
					g.drawString(szsourceIPaddr, 205, 447);
					g.drawString(szdesIPaddr, 321, 447);
					g.drawString(szsrcMAC, 437, 447);
					g.drawString("          ?", 550, 447);
				}
				catch(Exception e)
				{
					System.out.println(e);
				}
			if(nsrcfmtthreadflag == 5)
				try
				{
					g.setColor(Color.BLACK);
					g.drawString(szsourceIPaddr, 205, 447);
					g.drawString(szdesIPaddr, 321, 447);
					g.drawString(szsrcMAC, 437, 447);
					// The 16-point font stays set on g for the rest of this paint call.
					Ofont = new Font("Tahoma", Font.BOLD, 16);
					g.setFont(Ofont);
					g.drawString("          ?", 550, 447);
				}
				catch(Exception e)
				{
					System.out.println(e);
				}
			if(nsrcfmtthreadflag == 6)
				try
				{
					g.drawString(szsourceIPaddr, 205, 447);
					g.drawString(szdesIPaddr, 321, 447);
					g.drawString(szsrcMAC, 437, 447);
					Ofont = new Font("Tahoma", Font.BOLD, 11);
					g.setFont(Ofont);
					g.drawString("          ?", 550, 447);
				}
				catch(Exception e)
				{
					System.out.println(e);
				}
			if(nsrcfmtthreadflag == 7)
				try
				{
					g.drawString(szsourceIPaddr, 205, 447);
					g.drawString(szdesIPaddr, 321, 447);
					g.drawString(szsrcMAC, 437, 447);
					g.drawString("F F-F F-F F-F F", 550, 447);
				}
				catch(Exception e)
				{
					System.out.println(e);
				}
			// Moves a 10-pixel square from the source slot toward the device, with each case keyed
			// to the exact x recorded above. Upper slots, ending in 0, move down as nIterator1
			// grows: a source at 50 starts at (20,110) and reaches (290,200) at step 90.
			if(nsrcsendflag == 1)
			{
				g.setColor(Color.BLUE);
				if(nsrcx == 50)
					g.fillRect(20 + nIterator1 * 3, nsrcy + nIterator1, 10, 10);
				if(nsrcx == 130)
					g.fillRect(100 + nIterator1 * 2 + 15, nsrcy + nIterator1, 10, 10);
				if(nsrcx == 210)
					g.fillRect(230 + nIterator1 * 2 - 50, nsrcy + nIterator1, 10, 10);
				// The central slots use nIncrementor, which grows by 3 or 2 per paint call rather
				// than per step, so any extra repaint pushes the square further.
				if(nsrcx == 290)
				{
					nIncrementor += 3;
					g.fillRect(290 + nIncrementor, nsrcy + nIterator1, 10, 10);
				}
				if(nsrcx == 370)
				{
					nIncrementor += 2;
					g.fillRect(395 - nIncrementor, nsrcy + nIterator1, 10, 10);
				}
				if(nsrcx == 450)
					g.fillRect(480 - nIterator1 - 10, nsrcy + nIterator1, 10, 10);
				if(nsrcx == 530)
					g.fillRect(560 - nIterator1 * 2, nsrcy + nIterator1, 10, 10);
				if(nsrcx == 610)
					g.fillRect(660 - nIterator1 * 3, nsrcy + nIterator1, 10, 10);
				// Lower slots, ending in 1, start near nsrcy 300 and rise: slot 51 starts at
				// (66,305) and reaches (336,215) at step 90.
				if(nsrcx == 51)
					g.fillRect(nsrcx + nIterator1 * 3 + 15, (nsrcy - nIterator1) + 5, 10, 10);
				if(nsrcx == 131)
					g.fillRect(nsrcx + nIterator1 * 2 + 33, nsrcy - nIterator1, 10, 10);
				if(nsrcx == 211)
					g.fillRect(190 + nIterator1 + 45, nsrcy - nIterator1, 10, 10);
				if(nsrcx == 291)
				{
					nIncrementor += 3;
					g.fillRect(295 + nIncrementor, nsrcy - nIterator1, 10, 10);
				}
				if(nsrcx == 371)
				{
					nIncrementor += 2;
					g.fillRect(390 - nIncrementor, nsrcy - nIterator1, 10, 10);
				}
				if(nsrcx == 451)
					g.fillRect(460 - nIterator1 - 5, nsrcy - nIterator1, 10, 10);
				if(nsrcx == 531)
					g.fillRect(570 - nIterator1 * 2 - 30, nsrcy - nIterator1, 10, 10);
				if(nsrcx == 611)
					g.fillRect(620 - nIterator1 * 3, nsrcy - nIterator1, 10, 10);
			}
			// One block per node count sends a square from the device centre to every node except
			// the source. Each node number maps to the path of its slot, the same formulas the
			// return leg uses. With 3 nodes, node 1 is in slot 210 and follows (nmidx -
			// nIterator1) - 24, going from 326 to 236.
			if(nbroadcastflag == 1)
			{
				if(nnumberofnodes == 2)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
				}
				if(nnumberofnodes == 3)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
				}
				if(nnumberofnodes == 4)
				{
					nIncrementor += 2;
					g.setColor(Color.BLUE);
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 4)
						g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
				}
				if(nnumberofnodes == 5)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1 * 2) - 14, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 4)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 5)
						g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
				}
				if(nnumberofnodes == 6)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1 * 2) - 14, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 4)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 5)
						g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 6)
						g.fillRect(nmidx + nIterator1 * 2 + 5, nmidy - nIterator1, 10, 10);
				}
				if(nnumberofnodes == 7)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1 * 3) - 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect((nmidx - nIterator1 * 2) - 14, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 4)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 5)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 6)
						g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 7)
						g.fillRect(nmidx + nIterator1 * 2 + 5, nmidy - nIterator1, 10, 10);
				}
				if(nnumberofnodes == 8)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1 * 3) - 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect((nmidx - nIterator1 * 2) - 14, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 4)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 5)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 6)
						g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 7)
						g.fillRect(nmidx + nIterator1 * 2 + 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 8)
						g.fillRect(nmidx + nIterator1 * 3, nmidy - nIterator1, 10, 10);
				}
				// From 9 nodes up, lower-row targets follow nmidy + nIterator1, so their squares
				// travel down from 215 to 305.
				if(nnumberofnodes == 9)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1 * 3) - 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect((nmidx - nIterator1 * 2) - 14, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 4)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 5)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 6)
						g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 7)
						g.fillRect(nmidx + nIterator1 * 2 + 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 8)
						g.fillRect(nmidx + nIterator1 * 3, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 9)
						g.fillRect(nmidx - nIncrementor, nmidy + nIterator1, 10, 10);
				}
				if(nnumberofnodes == 10)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1 * 3) - 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect((nmidx - nIterator1 * 2) - 14, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 4)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 5)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 6)
						g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 7)
						g.fillRect(nmidx + nIterator1 * 2 + 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 8)
						g.fillRect(nmidx + nIterator1 * 3, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 9)
						g.fillRect(nmidx - nIncrementor, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 10)
						g.fillRect(nmidx + nIncrementor, nmidy + nIterator1, 10, 10);
				}
				if(nnumberofnodes == 11)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1 * 3) - 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect((nmidx - nIterator1 * 2) - 14, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 4)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 5)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 6)
						g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 7)
						g.fillRect(nmidx + nIterator1 * 2 + 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 8)
						g.fillRect(nmidx + nIterator1 * 3, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 9)
						g.fillRect((nmidx - nIterator1) - 28, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 10)
						g.fillRect(nmidx - nIncrementor, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 11)
						g.fillRect(nmidx + nIncrementor, nmidy + nIterator1, 10, 10);
				}
				if(nnumberofnodes == 12)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1 * 3) - 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect((nmidx - nIterator1 * 2) - 14, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 4)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 5)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 6)
						g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 7)
						g.fillRect(nmidx + nIterator1 * 2 + 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 8)
						g.fillRect(nmidx + nIterator1 * 3, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 9)
						g.fillRect((nmidx - nIterator1) - 28, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 10)
						g.fillRect(nmidx - nIncrementor, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 11)
						g.fillRect(nmidx + nIncrementor, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 12)
						g.fillRect(nmidx + nIterator1 + 28, nmidy + nIterator1, 10, 10);
				}
				if(nnumberofnodes == 13)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1 * 3) - 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect((nmidx - nIterator1 * 2) - 14, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 4)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 5)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 6)
						g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 7)
						g.fillRect(nmidx + nIterator1 * 2 + 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 8)
						g.fillRect(nmidx + nIterator1 * 3, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 9)
						g.fillRect((nmidx - nIterator1 * 2) - 33, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 10)
						g.fillRect((nmidx - nIterator1) - 28, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 11)
						g.fillRect(nmidx - nIncrementor, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 12)
						g.fillRect(nmidx + nIncrementor, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 13)
						g.fillRect(nmidx + nIterator1 + 28, nmidy + nIterator1, 10, 10);
				}
				if(nnumberofnodes == 14)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1 * 3) - 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect((nmidx - nIterator1 * 2) - 14, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 4)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 5)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 6)
						g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 7)
						g.fillRect(nmidx + nIterator1 * 2 + 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 8)
						g.fillRect(nmidx + nIterator1 * 3, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 9)
						g.fillRect((nmidx - nIterator1 * 2) - 33, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 10)
						g.fillRect((nmidx - nIterator1) - 28, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 11)
						g.fillRect(nmidx - nIncrementor, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 12)
						g.fillRect(nmidx + nIncrementor, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 13)
						g.fillRect(nmidx + nIterator1 + 28, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 14)
						g.fillRect(nmidx + nIterator1 * 2 + 18, nmidy + nIterator1, 10, 10);
				}
				if(nnumberofnodes == 15)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1 * 3) - 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect((nmidx - nIterator1 * 2) - 14, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 4)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 5)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 6)
						g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 7)
						g.fillRect(nmidx + nIterator1 * 2 + 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 8)
						g.fillRect(nmidx + nIterator1 * 3, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 9)
						g.fillRect((nmidx - nIterator1 * 3) - 20, (nmidy + nIterator1) - 5, 10, 10);
					if(nsrcnodenum != 10)
						g.fillRect((nmidx - nIterator1 * 2) - 33, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 11)
						g.fillRect((nmidx - nIterator1) - 28, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 12)
						g.fillRect(nmidx - nIncrementor, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 13)
						g.fillRect(nmidx + nIncrementor, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 14)
						g.fillRect(nmidx + nIterator1 + 28, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 15)
						g.fillRect(nmidx + nIterator1 * 2 + 18, nmidy + nIterator1, 10, 10);
				}
				if(nnumberofnodes == 16)
				{
					g.setColor(Color.BLUE);
					nIncrementor += 2;
					if(nsrcnodenum != 1)
						g.fillRect((nmidx - nIterator1 * 3) - 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 2)
						g.fillRect((nmidx - nIterator1 * 2) - 14, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 3)
						g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 4)
						g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 5)
						g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 6)
						g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 7)
						g.fillRect(nmidx + nIterator1 * 2 + 5, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 8)
						g.fillRect(nmidx + nIterator1 * 3, nmidy - nIterator1, 10, 10);
					if(nsrcnodenum != 9)
						g.fillRect((nmidx - nIterator1 * 3) - 20, (nmidy + nIterator1) - 5, 10, 10);
					if(nsrcnodenum != 10)
						g.fillRect((nmidx - nIterator1 * 2) - 33, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 11)
						g.fillRect((nmidx - nIterator1) - 28, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 12)
						g.fillRect(nmidx - nIncrementor, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 13)
						g.fillRect(nmidx + nIncrementor, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 14)
						g.fillRect(nmidx + nIterator1 + 28, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 15)
						g.fillRect(nmidx + nIterator1 * 2 + 18, nmidy + nIterator1, 10, 10);
					if(nsrcnodenum != 16)
						g.fillRect(nmidx + nIterator1 * 3 + 13, nmidy + nIterator1, 10, 10);
				}
			}
			g.setColor(Color.BLACK);
			// The reply row swaps roles: the target's IP goes in the source IP column, the
			// original source's IP in the destination IP column, then the target's MAC and the
			// original source's MAC.
			if(ndesfmtthreadflag == 1)
				try
				{
					g.drawString(szdesIPaddr, 205, 492);
				}
				catch(Exception e)
				{
					System.out.println(e);
				}
			if(ndesfmtthreadflag == 2)
				try
				{
					g.drawString(szdesIPaddr, 205, 492);
					g.drawString(szsourceIPaddr, 321, 492);
				}
				catch(Exception e)
				{
					System.out.println(e);
				}
			if(ndesfmtthreadflag == 3)
				try
				{
					g.drawString(szdesIPaddr, 205, 492);
					g.drawString(szsourceIPaddr, 321, 492);
					g.drawString(szdesMAC, 437, 492);
				}
				catch(Exception e)
				{
					System.out.println(e);
				}
			if(ndesfmtthreadflag == 4)
				try
				{
					g.drawString(szdesIPaddr, 205, 492);
					g.drawString(szsourceIPaddr, 321, 492);
					g.drawString(szdesMAC, 437, 492);
					g.drawString(szsrcMAC, 550, 492);
				}
				catch(Exception e)
				{
					System.out.println(e);
				}
			// Reply leg: the same slot-keyed formulas as the source send, applied to ndesx and
			// ndesy, carry a square from the target to the device.
			if(ndessendflag == 1)
			{
				g.setColor(Color.BLUE);
				if(ndesx == 50)
					g.fillRect(20 + nIterator1 * 3, ndesy + nIterator1, 10, 10);
				if(ndesx == 130)
					g.fillRect(100 + nIterator1 * 2 + 15, ndesy + nIterator1, 10, 10);
				if(ndesx == 210)
					g.fillRect(230 + nIterator1 * 2 - 50, ndesy + nIterator1, 10, 10);
				if(ndesx == 290)
				{
					nIncrementor += 3;
					g.fillRect(290 + nIncrementor, ndesy + nIterator1, 10, 10);
				}
				if(ndesx == 370)
				{
					nIncrementor += 2;
					g.fillRect(395 - nIncrementor, ndesy + nIterator1, 10, 10);
				}
				if(ndesx == 450)
					g.fillRect(480 - nIterator1 - 10, ndesy + nIterator1, 10, 10);
				if(ndesx == 530)
					g.fillRect(560 - nIterator1 * 2, ndesy + nIterator1, 10, 10);
				if(ndesx == 610)
					g.fillRect(660 - nIterator1 * 3, ndesy + nIterator1, 10, 10);
				if(ndesx == 51)
					g.fillRect(ndesx + nIterator1 * 3 + 15, (ndesy - nIterator1) + 5, 10, 10);
				if(ndesx == 131)
					g.fillRect(ndesx + nIterator1 * 2 + 33, ndesy - nIterator1, 10, 10);
				if(ndesx == 211)
					g.fillRect(190 + nIterator1 + 45, ndesy - nIterator1, 10, 10);
				if(ndesx == 291)
				{
					nIncrementor += 3;
					g.fillRect(295 + nIncrementor, ndesy - nIterator1, 10, 10);
				}
				if(ndesx == 371)
				{
					nIncrementor += 2;
					g.fillRect(390 - nIncrementor, ndesy - nIterator1, 10, 10);
				}
				if(ndesx == 451)
					g.fillRect(460 - nIterator1 - 5, ndesy - nIterator1, 10, 10);
				if(ndesx == 531)
					g.fillRect(545 - nIterator1 * 2, ndesy - nIterator1, 10, 10);
				if(ndesx == 611)
					g.fillRect(620 - nIterator1 * 3, ndesy - nIterator1, 10, 10);
			}
			// Return leg: the square leaves the device centre for the source slot along that
			// slot's broadcast path. A source at 610 follows nmidx + 3 * nIterator1 and ends at x
			// 620, y 125.
			if(nsrcreturnflag == 1)
			{
				g.setColor(Color.BLUE);
				if(nsrcx == 50)
					g.fillRect((nmidx - nIterator1 * 3) - 5, nmidy - nIterator1, 10, 10);
				if(nsrcx == 130)
					g.fillRect((nmidx - nIterator1 * 2) - 14, nmidy - nIterator1, 10, 10);
				if(nsrcx == 210)
					g.fillRect((nmidx - nIterator1) - 24, nmidy - nIterator1, 10, 10);
				if(nsrcx == 290)
				{
					nIncrementor += 2;
					g.fillRect(nmidx - nIncrementor, nmidy - nIterator1, 10, 10);
				}
				if(nsrcx == 370)
				{
					nIncrementor += 2;
					g.fillRect(nmidx + nIncrementor, nmidy - nIterator1, 10, 10);
				}
				if(nsrcx == 450)
					g.fillRect(nmidx + nIterator1 + 15, nmidy - nIterator1, 10, 10);
				if(nsrcx == 530)
					g.fillRect(nmidx + nIterator1 * 2 + 5, nmidy - nIterator1, 10, 10);
				if(nsrcx == 610)
					g.fillRect(nmidx + nIterator1 * 3, nmidy - nIterator1, 10, 10);
				if(nsrcx == 51)
					g.fillRect((nmidx - nIterator1 * 3) - 20, (nmidy + nIterator1) - 5, 10, 10);
				if(nsrcx == 131)
					g.fillRect((nmidx - nIterator1 * 2) - 23, nmidy + nIterator1, 10, 10);
				if(nsrcx == 211)
					g.fillRect((nmidx - nIterator1) - 28, nmidy + nIterator1, 10, 10);
				if(nsrcx == 291)
				{
					nIncrementor += 2;
					g.fillRect(nmidx - nIncrementor, nmidy + nIterator1, 10, 10);
				}
				if(nsrcx == 371)
				{
					nIncrementor += 2;
					g.fillRect(nmidx + nIncrementor, nmidy + nIterator1, 10, 10);
				}
				if(nsrcx == 451)
					g.fillRect(nmidx + nIterator1 + 28, nmidy + nIterator1, 10, 10);
				if(nsrcx == 531)
					g.fillRect(nmidx + nIterator1 * 2 + 13, nmidy + nIterator1, 10, 10);
				if(nsrcx == 611)
					g.fillRect(nmidx + nIterator1 * 3 + 13, nmidy + nIterator1, 10, 10);
			}
			// Final stage of the request row, with the target's MAC filling the column that showed
			// the question mark and the all-F text.
			if(nsrcfmtthreadflag == 8)
				try
				{
					g.setColor(Color.BLACK);
					g.drawString(szsourceIPaddr, 205, 447);
					g.drawString(szdesIPaddr, 321, 447);
					g.drawString(szsrcMAC, 437, 447);
					Ofont = new Font("Tahoma", Font.BOLD, 11);
					g.setFont(Ofont);
					g.drawString(szdesMAC, 550, 447);
				}
				catch(Exception e)
				{
					System.out.println(e);
				}
		}
		catch(Exception e)
		{
			// A failure anywhere else ends this paint with the rest undrawn. It is printed, and
			// the next repaint starts again from the fields.
			System.out.println("Exception in Paint : " + e);
		}
	}

	/**
	 * Starts one exchange. The index strings must parse as ints giving slot numbers as laid out by
	 * the constructor, and the IP strings are drawn as given. A non-numeric index throws
	 * NumberFormatException, which is printed and leaves the thread unstarted.
	 */
	public void fnAnimate(String szsrcIPindx, String szdesIPindx, String szsrcIPval, String szdesIPval)
	{
		try
		{
			commentlbl.setForeground(Color.BLACK);
			// The comment label sits above the upper row, spanning x 250 to 550 and y 30 to 60.
			commentlbl.setBounds(250, 30, 300, 30);
			commentlbl.setText(" ");
			commentlbl.setOpaque(true);
			commentlbl.setVisible(true);
			add(commentlbl);
			nsrcnodenum = Integer.parseInt(szsrcIPindx);
			ndesnodenum = Integer.parseInt(szdesIPindx);
			szsourceIPaddr = szsrcIPval;
			szdesIPaddr = szdesIPval;
			// Needed again because the previous run clears this flag when it finishes.
			nsrcindicationflag = 1;
			// A new Thread is required each time because a started Thread cannot be started again.
			Othread = new Thread(this);
			Othread.start();
		}
		catch(Exception e)
		{
			System.out.println("Exception in fnAnimate " + e);
		}
	}

}
