/*
 * Animates character stuffing and destuffing of one frame on a vertically stacked Swing panel,
 * driven by a single worker thread. getInstance lazily builds one shared panel sized from
 * StuffingView's model. fnStartAnimation runs run, which calls fnFormMessage, fnCharStuffProcess,
 * fnDestuffProcess and fnFinalMessage in that order; each appends its own section and pauses with
 * Thread.sleep between steps. fnCharStuffProcess stores the inner field values and the Char= box
 * in fields that fnDestuffProcess then reads, so destuffing needs the stuffing step to have run
 * first. When all steps finish, StuffingView.jbtnMethodology is enabled again; fnStopAnimation
 * stops the thread early, and fnsetAnimObjnull drops the shared instance.
 */
package com.quanenor.netsim.programming.view.stuffing;

import com.quanenor.netsim.programming.model.StuffingModel;
import com.quanenor.netsim.programming.tools.NCustomLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * This class contains the implementation of Character stuffing animation
 * panel.
 * 
 */
public class CharStuffingAnimationPanel extends JPanel implements Runnable {

    /**
     * Shared instance created by getInstance and cleared by fnsetAnimObjnull; the constructor
     * reads the data length only once, so the panel picks up changed model data only through a new
     * instance.
     */
    private static CharStuffingAnimationPanel objCharStuffAnim;
    private JPanel jpnlStuffProcess, jpnlDestuffProcess,
            jpnlStuffingTitle, jpnlDestuffTitle, jpnlFormmessage, jpnlFormMessageTile;
    private NCustomLabel jlblStufftitle,
            jlblDestufftitle, jlblFrame, jlblStuffedframe,
            jlblFinalframe, jlblSorce, jlblDestination, jlblStaringdel, jlblData,
            jlblChecksum, jlblEnding, jlblChar, jlblCharval,
            jlblFormmessagetitle;
    /**
     * Arrow image label that marks the current character. fnCharStuffProcess places it on
     * jpnlStuffProcess, and fnDestuffProcess replaces it with a new label inside its own
     * stuffed-value panel, so its bounds are relative to whichever panel holds it at the time.
     */
    private JLabel jlblArrowmove;
    private NCustomLabel jlblUserdata, jlblUserdatatitle;
    /**
     * Set true by fnStartAnimation and false by fnStopAnimation; fnStopAnimation stops the thread
     * only while it is true.
     */
    private boolean bThreadStatus = false;
    /**
     * The six frame fields in transmission order (starting delimiter, destination, source, data,
     * checksum, ending delimiter), filled by fnCharStuffProcess to draw the unstuffed frame one
     * character at a time.
     */
    private String[] szSam;
    /**
     * Only the four inner fields (destination, source, data, checksum); both the stuffing and
     * destuffing loops walk these, so the delimiters themselves are never stuffed. It is set in
     * fnCharStuffProcess and read by fnDestuffProcess, which needs it set first.
     */
    private String[] szActualdataval;
    private int nPanelWidth = 0;
    private int nPanelHeight = 0;
    private int nFrameWidth = 0;
    private int nDatalength = 0;
    /**
     * Worker thread running run; replaced on each fnStartAnimation and cleared by fnStopAnimation.
     */
    private Thread objCharThread = null;
    private ImageIcon imgicon = null;
    private String szStuffedval;
    private String szStartval = "";
    private String szEndval = "";
    /**
     * The pink colour is used for the character boxes in both the stuffing and destuffing
     * sections.
     */
    private Color clrGreen = new Color(22, 140, 22), clrPink = new Color(255, 0, 255);
    /**
     * Scratch buffer, reused for each field's characters while the unstuffed frame row is built.
     */
    private char[] chr;
    private Font fnt = new Font("Tahoma", Font.PLAIN, 11);
    private String szStartingDel = "<font color =\"red\">0</font>";
    private String szEndingDel = "<font color =\"black\">0</font>";
    private String szSource = "<html>Source<br>Address</html>";
    private String szDestination = "<html>Destination<br>Address</html>";
    private String szStarting = "<html>Starting<br>Delimiter</html>";
    private String szEnding = "<html>Ending<br>Delimiter</html>";
    /**
     * Arrow position inside the destuffing panel, recomputed from each original character's label
     * in fnDestuffProcess.
     */
    private int nXposition = 0;
    private int nYposition = 0;

    /**
     * Sizes are fixed at construction: the panel is 400 pixels taller than requested, and the data
     * length is read once from the model. For example, with 3 data characters nFrameWidth is 255 +
     * 3 * 8 * 7 = 423.
     */
    public CharStuffingAnimationPanel(int nWidth, int nHeight) {
        nPanelWidth = nWidth;
        nPanelHeight = nHeight + 400;
        StuffingModel objStuffmodel = StuffingView.objStuffmodel;
        nDatalength = objStuffmodel.getInstance().fngetData().length();
        nFrameWidth = 255 + ((nDatalength * 8) * 7);
        // Loaded once from the classpath; the arrow labels of both the stuffing and destuffing
        // sections share it.
        imgicon = new ImageIcon(this.getClass().getResource("/Resources/Arrowmove.PNG"));
        fnt.deriveFont(Font.PLAIN);

        setPreferredSize(new Dimension(nPanelWidth, nPanelHeight));
        setMinimumSize(new Dimension(nPanelWidth, nPanelHeight));
        setMaximumSize(new Dimension(nPanelWidth, nPanelHeight));
        setVisible(true);
        setBackground(Color.white);
        // The vertical BoxLayout stacks each section in the order the animation steps add them, so
        // the call order in run decides the order on screen.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        validate();
        revalidate();
    }

    /**
     * This method will start the animation for character stuffing.
     */
    public void fnStartAnimation() {
        // A new thread is created on each call, and bThreadStatus is set before start so that
        // fnStopAnimation can stop it as soon as this method returns.
        objCharThread = new Thread(this);
        bThreadStatus = true;
        objCharThread.start();
    }

    @Override
    public void run() {
        // The four steps run one after another on the worker thread, each blocking for its own
        // pauses, so the whole animation takes roughly the sum of all the sleeps.
        fnFormMessage();
        fnCharStuffProcess();
        fnDestuffProcess();
        fnFinalMessage();
        // Reached only after the final message finishes; if the thread is stopped earlier, the
        // button is not enabled here.
        StuffingView.jbtnMethodology.setEnabled(true);
    }

    /**
     * This method will show the form message panel for user data.
     *
     */
    public void fnFormMessage() {
        // A 230-pixel-high section; the labels below are given explicit bounds inside it.
        jpnlFormmessage = new DisplayNodePanel(nPanelWidth, 230);
        add(jpnlFormmessage);
        validate();
        //usser data title label
        jlblUserdatatitle = new NCustomLabel("User data");
        jlblUserdatatitle.setBackground(Color.white);
        jlblUserdatatitle.setBounds(32, 70, 80, 20);
        jlblUserdatatitle.setFont(new Font("Tahoma", Font.PLAIN, 11));
        jpnlFormmessage.add(jlblUserdatatitle);
        validate();

        // The data is read through the model's getInstance twice, once for the text and once for
        // its length.
        StuffingModel objStuffmodel = StuffingView.objStuffmodel;
        String szUserdata = objStuffmodel.getInstance().fngetCharData();
        objStuffmodel = StuffingView.objStuffmodel;
        int nLength = objStuffmodel.getInstance().fngetCharData().length();

        jlblUserdata = new NCustomLabel("");
        jlblUserdata.setBackground(Color.white);
        jlblUserdata.setBounds(32, 92, 100, 20);
        jlblUserdata.setFont(new Font("Tahoma", Font.PLAIN, 11));
        jlblUserdata.setForeground(Color.blue);
        jlblUserdata.setBorder(BorderFactory.createLineBorder(Color.magenta, 1));
        jlblUserdata.setHorizontalAlignment(SwingConstants.CENTER);
        jpnlFormmessage.add(jlblUserdata);

        String szTemp = "";
        // Reveals the data one character every 500 ms by growing a prefix. For "abc" the label
        // shows "a", "ab", "abc" over 1.5 seconds; empty data leaves the box blank with no pause.
        for (int nLoop = 0; nLoop < nLength; nLoop++) {
            szTemp += szUserdata.substring(nLoop, nLoop + 1);
            jlblUserdata.setText(szTemp);

            // An interrupt only prints the stack trace, and the reveal goes on.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        validate();
    }

    /**
     * This method will show the character stuffing panel for user data.
     *
     */
    public void fnCharStuffProcess() {
        // Left-edge x positions for the Data, Checksum and Ending Delimiter headers, chosen below
        // by data length.
        int nDataplace = 0, nCheckplace = 0, nEndinglace = 0;
        jpnlStuffingTitle = new JPanel();
        // Preferred, minimum and maximum sizes are all set, so the vertical BoxLayout keeps the
        // title row at exactly 30 pixels high.
        jpnlStuffingTitle.setPreferredSize(new Dimension(nPanelWidth, 30));
        jpnlStuffingTitle.setMinimumSize(new Dimension(nPanelWidth, 30));
        jpnlStuffingTitle.setMaximumSize(new Dimension(nPanelWidth, 30));
        jpnlStuffingTitle.setBackground(Color.white);
        jpnlStuffingTitle.setLayout(new BorderLayout());
        add(jpnlStuffingTitle);
        validate();
        //character stuffing title panel
        jlblStufftitle = new NCustomLabel("  1. Character stuffing process", 1, 200, 20);
        jlblStufftitle.setBackground(Color.white);
        jlblStufftitle.setFont(fnt);
        jpnlStuffingTitle.add(jlblStufftitle);
        validate();
        jpnlStuffProcess = new DisplayNodePanel(nPanelWidth, 240);
        add(jpnlStuffProcess);
        validate();
        //x positions of the data, checksum and ending delimiter labels depending on the data length
        if (nDatalength == 1) {
            nDataplace = 295;
            nCheckplace = 340;
            nEndinglace = 420;
        } else if (nDatalength == 2) {
            nDataplace = 310;
            nCheckplace = 350;
            nEndinglace = 435;
        } else if (nDatalength == 3) {
            nDataplace = 310;
            nCheckplace = 365;
            nEndinglace = 435;
        } else if (nDatalength == 4) {
            nDataplace = 310;
            nCheckplace = 385;
            nEndinglace = 460;
        } else if (nDatalength == 5) {
            nDataplace = 320;
            nCheckplace = 394;
            nEndinglace = 465;
        } else if (nDatalength == 6) {
            nDataplace = 320;
            nCheckplace = 400;
            nEndinglace = 475;
        } else if (nDatalength == 7) {
            nDataplace = 325;
            nCheckplace = 415;
            nEndinglace = 485;
        } else if (nDatalength == 8) {
            nDataplace = 330;
            nCheckplace = 420;
            nEndinglace = 505;
        }
       
        //starting delimter label in stuffed panel
        jlblStaringdel = new NCustomLabel(szStarting);
        jlblStaringdel.setBounds(58, 60, 70, 30);
        jlblStaringdel.setFont(fnt);
        jpnlStuffProcess.add(jlblStaringdel);

        //pause before showing the next label
        try {
            Thread.sleep(300);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        validate();
//destination address label in stuffed panel
        jlblDestination = new NCustomLabel(szDestination);
        jlblDestination.setBounds(120, 60, 100, 30);
        jlblDestination.setFont(fnt);
        jpnlStuffProcess.add(jlblDestination);
//pause before showing the next label
        try {
            Thread.sleep(300);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        validate();

        //source address label in stuffed panel
        jlblSorce = new NCustomLabel(szSource);
        jlblSorce.setFont(fnt);
        jlblSorce.setBounds(225, 60, 80, 30);
        jpnlStuffProcess.add(jlblSorce);
//pause before showing the next label
        try {
            Thread.sleep(300);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        validate();
        //data label in stuffed panel
        jlblData = new NCustomLabel("Data");
        jlblData.setFont(fnt);
        jlblData.setBounds(nDataplace, 60, 100, 30);
        jpnlStuffProcess.add(jlblData);
//pause before showing the next label
        try {
            Thread.sleep(300);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        validate();
        //check sum label in stuffed panel
        jlblChecksum = new NCustomLabel("Checksum");
        jlblChecksum.setBounds(nCheckplace, 60, 100, 30);
        jlblChecksum.setFont(fnt);
        jpnlStuffProcess.add(jlblChecksum);
//pause before showing the next label
        try {
            Thread.sleep(300);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        validate();
        //ending delimiter label in stuffed panel
        jlblEnding = new NCustomLabel(szEnding);
        jlblEnding.setFont(fnt);
        jlblEnding.setBounds(nEndinglace, 60, 100, 30);
        jpnlStuffProcess.add(jlblEnding);
//pause before showing the next label
        try {
            Thread.sleep(300);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        validate();

//final stuffed data label in stuffed panel
        jlblStuffedframe = new NCustomLabel("");
        jlblStuffedframe.setBounds(60, 145, 500, 40);
        jlblStuffedframe.setFont(fnt);
        jlblStuffedframe.setBorder(BorderFactory.createLineBorder(Color.black, 1));
        jlblStuffedframe.setBackground(Color.white);
//frame field values from the model
        StuffingModel objStuffmodel = StuffingView.objStuffmodel;
        String szSourceval = objStuffmodel.getInstance().fngetCharSourceAddress();
        objStuffmodel = StuffingView.objStuffmodel;
        String szDestinatval = objStuffmodel.getInstance().fngetCharDestinationAddress();
        objStuffmodel = StuffingView.objStuffmodel;
        String szStartingval = objStuffmodel.getInstance().fngetCharStartingDelimiter();
        objStuffmodel = StuffingView.objStuffmodel;
        String szEndingval = objStuffmodel.getInstance().fngetCharEndingDelimiter();
        objStuffmodel = StuffingView.objStuffmodel;
        String szDataval = objStuffmodel.getInstance().fngetCharData();
        objStuffmodel = StuffingView.objStuffmodel;
        String szCheckval = objStuffmodel.getInstance().fngetCharCRCValue();
        String szActualData = "    " + szStartingval + "      " + szDestinatval + "  " + szSourceval + "  " + szDataval + "  " + szCheckval + "  " + szEndingval;

        szActualdataval = new String[]{szDestinatval, szSourceval, szDataval, szCheckval};
        String[] szDel = {szStartingval, szEndingval};
        // Row showing the unstuffed frame; its layout is null, so each character is placed at
        // explicit coordinates.
        JPanel jpnlsam = new JPanel();
        jpnlsam.setBackground(Color.white);
        jpnlsam.setBounds(55, 90, 500, 20);
        jpnlsam.setBorder(BorderFactory.createLineBorder(Color.black, 1));
        jpnlsam.setLayout(null);
        jpnlStuffProcess.add(jpnlsam);
        validate();

//character label in stuffed panel
        jlblChar = new NCustomLabel("Char=");
        jlblChar.setBounds(38, 117, 60, 20);
        jlblChar.setFont(fnt);
        jlblChar.setBackground(Color.white);
        jpnlStuffProcess.add(jlblChar);
//character value label in stuffed panel
        jlblCharval = new NCustomLabel("");
        jlblCharval.setBounds(70, 117, 20, 20);
        jlblCharval.setBackground(Color.white);
        jlblCharval.setBorder(BorderFactory.createLineBorder(Color.black, 1));
        jlblCharval.setHorizontalAlignment(SwingConstants.CENTER);
        jlblCharval.setVerticalAlignment(SwingConstants.CENTER);
        jlblCharval.setFont(fnt);
        jlblCharval.setForeground(clrPink);
        jpnlStuffProcess.add(jlblCharval);
//arrow icon to show the processing of data in stuffed panel
        jlblArrowmove = new JLabel(imgicon);
        jlblArrowmove.setOpaque(true);
        jpnlStuffProcess.add(jlblArrowmove);
        validate();
        // Frame order matters, because the row below is drawn left to right in this order.
        szSam = new String[]{szStartingval, szDestinatval,
                    szSourceval, szDataval, szCheckval, szEndingval};

//create the label for destination ,sourcec,check sum vakue in stuffed panel
        int nX = 15, nY = 0;
        JLabel[][] jlblSample = new JLabel[szSam.length][];
        // Loops over exactly six fields, matching the six entries of szSam.
        for (int i = 0; i < 6; i++) {
            chr = new char[szSam[i].length()];
            jlblSample[i] = new JLabel[szSam[i].length()];
            szSam[i].getChars(0, szSam[i].length(), chr, 0);
            for (int j = 0; j < chr.length; j++) {
                jlblSample[i][j] = new JLabel();
                jlblSample[i][j].setText("" + chr[j]);
                jlblSample[i][j].setFont(fnt);
                jlblSample[i][j].setHorizontalAlignment(SwingConstants.CENTER);
                jlblSample[i][j].setVerticalAlignment(SwingConstants.CENTER);
                jlblSample[i][j].setBounds(nX, nY, 11, 20);
                jpnlsam.add(jlblSample[i][j]);
                nX += 11;
            }
            nX += 16;
        }
        jpnlsam.validate();
        validate();
        int nXPos1 = 0, nYPos2 = 0;
        String szTemp = "", szFinal = "";
        int nCounttemp = 0;
        // Arrow starting point in jpnlStuffProcess coordinates. 97 is the row's x of 55 plus 42,
        // which is under the first destination character when the starting delimiter is one
        // character; y 113 is just below the row, which ends at 110.
        nXPos1 = 97;
        nYPos2 = 113;
        JPanel jpnlStuffedval = new JPanel();
        // Holds the stuffed result, with room for three 20-pixel rows in its 60-pixel height.
        jpnlStuffedval.setBounds(60, 145, 500, 60);
        jpnlStuffedval.setBorder(BorderFactory.createLineBorder(Color.black, 1));
        jpnlStuffedval.setBackground(Color.white);
        jpnlStuffedval.setLayout(null);
        jpnlStuffProcess.add(jpnlStuffedval);
        //final stuffed value 
        JLabel[] jlblStuffing = new JLabel[96];
        for (int i = 0; i < jlblStuffing.length; i++) {
            jlblStuffing[i] = new JLabel();
        }
        int nIndexCount = 0, nXpos = 0, nYpos = 0;
        // Walks each character of the four inner fields, copying it in black and then adding any
        // stuffed copies right after it, with a 700 ms pause per character.
        for (int nLoop1 = 0; nLoop1 < szActualdataval.length; nLoop1++) {
            for (int nLoop2 = 0; nLoop2 < szActualdataval[nLoop1].length(); nLoop2++) {

                jlblArrowmove.setBounds(nXPos1, nYPos2, 10, 28);


                // A one-character substring, so in the tests below only one-character delimiters
                // can ever match.
                szTemp = szActualdataval[nLoop1].substring(nLoop2, nLoop2 + 1);
                jlblCharval.setText(szTemp);
//setting the value for each charcter
                jlblStuffing[nIndexCount].setText(szTemp);
                jlblStuffing[nIndexCount].setForeground(Color.black);
                jlblStuffing[nIndexCount].setBounds(nXpos, nYpos, 13, 20);
                jlblStuffing[nIndexCount].setBackground(Color.white);
                jlblStuffing[nIndexCount].setHorizontalAlignment(SwingConstants.CENTER);
                jlblStuffing[nIndexCount].setFont(fnt);
                jlblStuffing[nIndexCount].setVerticalAlignment(SwingConstants.CENTER);
                jpnlStuffedval.add(jlblStuffing[nIndexCount]);
                nIndexCount += 1;
                nXpos += 13;
// if the value is same as with staring/ending deliminer then stuffing the delimeter
                if (szTemp.equals(szStartingval) && !szStartingval.equals(szEndingval)) {
                    jlblStuffing[nIndexCount].setText(szStartingval);
                    jlblStuffing[nIndexCount].setForeground(Color.red);
                    jlblStuffing[nIndexCount].setBounds(nXpos, nYpos, 13, 20);
                    jlblStuffing[nIndexCount].setHorizontalAlignment(SwingConstants.CENTER);
                    jlblStuffing[nIndexCount].setFont(fnt);
                    jlblStuffing[nIndexCount].setVerticalAlignment(SwingConstants.CENTER);
                    jpnlStuffedval.add(jlblStuffing[nIndexCount]);
                    nIndexCount += 1;
                    nXpos += 13;

                } else if (szTemp.equals(szEndingval) && !szStartingval.equals(szEndingval)) {
                    jlblStuffing[nIndexCount].setText(szEndingval);
                    jlblStuffing[nIndexCount].setForeground(Color.blue);
                    jlblStuffing[nIndexCount].setHorizontalAlignment(SwingConstants.CENTER);
                    jlblStuffing[nIndexCount].setVerticalAlignment(SwingConstants.CENTER);
                    jlblStuffing[nIndexCount].setFont(fnt);
                    jlblStuffing[nIndexCount].setBounds(nXpos, nYpos, 13, 20);
                    jpnlStuffedval.add(jlblStuffing[nIndexCount]);
                    nIndexCount += 1;
                    nXpos += 13;

                } else if (szTemp.equals(szEndingval) || szTemp.equals(szStartingval)) {

                    if (szStartingval.equals(szEndingval) && !szTemp.equals(szEndingval)) {
                        jlblStuffing[nIndexCount].setText(szStartingval);
                        jlblStuffing[nIndexCount].setHorizontalAlignment(SwingConstants.CENTER);
                        jlblStuffing[nIndexCount].setVerticalAlignment(SwingConstants.CENTER);
                        jlblStuffing[nIndexCount].setFont(fnt);
                        jlblStuffing[nIndexCount].setBounds(nXpos, nYpos, 13, 20);
                        jpnlStuffedval.add(jlblStuffing[nIndexCount]);
                        jlblStuffing[nIndexCount].setForeground(Color.red);
                        nIndexCount += 1;
                        nXpos += 13;

                        jlblStuffing[nIndexCount].setText(szEndingval);
                        jlblStuffing[nIndexCount].setForeground(Color.blue);
                        jlblStuffing[nIndexCount].setHorizontalAlignment(SwingConstants.CENTER);
                        jlblStuffing[nIndexCount].setVerticalAlignment(SwingConstants.CENTER);
                        jlblStuffing[nIndexCount].setFont(fnt);
                        jlblStuffing[nIndexCount].setBounds(nXpos, nYpos, 13, 20);
                        jpnlStuffedval.add(jlblStuffing[nIndexCount]);
                        nIndexCount += 1;
                        nXpos += 13;
                    } else if (szStartingval.equals(szEndingval) && szTemp.equals(szEndingval)) {
                        jlblStuffing[nIndexCount].setText(szStartingval);
                        jlblStuffing[nIndexCount].setBounds(nXpos, nYpos, 13, 20);
                        jlblStuffing[nIndexCount].setHorizontalAlignment(SwingConstants.CENTER);
                        jlblStuffing[nIndexCount].setVerticalAlignment(SwingConstants.CENTER);
                        jlblStuffing[nIndexCount].setFont(fnt);
                        jpnlStuffedval.add(jlblStuffing[nIndexCount]);
                        jlblStuffing[nIndexCount].setForeground(Color.red);
                        nIndexCount += 1;
                        nXpos += 13;

                        jlblStuffing[nIndexCount].setText(szEndingval);
                        jlblStuffing[nIndexCount].setForeground(Color.blue);
                        jlblStuffing[nIndexCount].setBounds(nXpos, nYpos, 13, 20);
                        jpnlStuffedval.add(jlblStuffing[nIndexCount]);
                        jlblStuffing[nIndexCount].setFont(fnt);
                        nIndexCount += 1;
                        nXpos += 13;
                    }

                }

                // An interrupt only prints the stack trace, and stuffing goes on with the next
                // character.
                try {
                    Thread.sleep(700);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                // Moves the arrow one 11-pixel cell to track the unstuffed row, while nXpos moves
                // 13 pixels per label in the stuffed panel.
                nXPos1 += 11;
                // Wraps after the width of 36 labels (36 * 13 = 468). The test runs once per
                // character, so stuffed copies can stretch a row to 38 labels (494 pixels) before
                // it wraps.
                if (nXpos >= 468) {
                    nXpos = 0;
                    nYpos += 20;
                }

            }

            // Skips the 16-pixel gap that separates fields in the unstuffed row.
            nXPos1 += 16;
        }
        validate();
        revalidate();
    }

    /**
     * This method will show the destuffing panel for the stuffed data.
     *
     */
    public void fnDestuffProcess() {
        jpnlDestuffTitle = new JPanel();
        jpnlDestuffTitle.setPreferredSize(new Dimension(nPanelWidth, 30));
        jpnlDestuffTitle.setMinimumSize(new Dimension(nPanelWidth, 30));
        jpnlDestuffTitle.setMaximumSize(new Dimension(nPanelWidth, 30));
        jpnlDestuffTitle.setBackground(Color.white);
        jpnlDestuffTitle.setLayout(new BorderLayout());
        add(jpnlDestuffTitle);
        validate();
        //destuffing process title
        jlblDestufftitle = new NCustomLabel("  2. Destuffing process", 1, 200, 20);
        jlblDestufftitle.setBackground(Color.white);
        jlblDestufftitle.setFont(fnt);
        jpnlDestuffTitle.add(jlblDestufftitle);
        validate();
        // This section is 400 pixels wider than the other sections.
        jpnlDestuffProcess = new DisplayNodePanel(nPanelWidth + 400, 240);
        add(jpnlDestuffProcess);
        validate();

        // The stuffed result is redrawn here without pauses, with labels rebuilt from the same
        // inner fields and delimiters as in fnCharStuffProcess.
        JPanel jpnlStuffedval = new JPanel();
        jpnlStuffedval.setBounds(60, 30, 500, 90);
        jpnlStuffedval.setBorder(BorderFactory.createLineBorder(Color.black, 1));
        jpnlStuffedval.setBackground(Color.white);
        jpnlStuffedval.setLayout(null);
        jpnlDestuffProcess.add(jpnlStuffedval);
        //animation
        jlblArrowmove = new JLabel(imgicon);
        jlblArrowmove.setOpaque(true);
        jpnlStuffedval.add(jlblArrowmove);
        validate();

        // destuffed character value
        JLabel jlblDeChar = new JLabel("Char=");
        jlblDeChar.setBounds(38, 130, 50, 20);
        jlblDeChar.setBackground(Color.white);
        jlblDeChar.setFont(fnt);
        jpnlDestuffProcess.add(jlblDeChar);
        JLabel jlblDeCharval = new JLabel();
        jlblDeCharval.setBounds(70, 130, 20, 20);
        jlblDeCharval.setBackground(Color.white);
        jlblDeCharval.setBorder(BorderFactory.createLineBorder(Color.black, 1));
        jlblDeCharval.setForeground(clrPink);
        jlblDeCharval.setHorizontalAlignment(SwingConstants.CENTER);
        jlblDeCharval.setFont(fnt);
        jlblDeCharval.setVerticalAlignment(SwingConstants.CENTER);
        jpnlDestuffProcess.add(jlblDeCharval);

        //starting delimiter in stuffed panel
        StuffingModel objStuffmodel = StuffingView.objStuffmodel;
        String szStartingval = objStuffmodel.getInstance().fngetCharStartingDelimiter();
        //ending delimiter in stuffed panel
        objStuffmodel = StuffingView.objStuffmodel;
        String szEndingval = objStuffmodel.getInstance().fngetCharEndingDelimiter();

        int nXPos1 = 0, nYPos2 = 0;
        String szTemp = "", szFinal = "";
        nXPos1 = 97;
        nYPos2 = 113;

        JLabel[] jlblStuffing = new JLabel[96];
        for (int i = 0; i < jlblStuffing.length; i++) {
            jlblStuffing[i] = new JLabel();
        }
        int nIndexCount = 0, nXpos = 0, nYpos = 0;
        //final stuffed value displaying in the stuffed panel in destuffing proecess
        for (int nLoop1 = 0; nLoop1 < szActualdataval.length; nLoop1++) {
            for (int nLoop2 = 0; nLoop2 < szActualdataval[nLoop1].length(); nLoop2++) {


                szTemp = szActualdataval[nLoop1].substring(nLoop2, nLoop2 + 1);
                // Updates the Char= box created in fnCharStuffProcess, so that box ends up showing
                // the last inner character; fnCharStuffProcess must have run for this label to
                // exist.
                jlblCharval.setText(szTemp);

                jlblStuffing[nIndexCount].setText(szTemp);
                jlblStuffing[nIndexCount].setForeground(Color.black);
                jlblStuffing[nIndexCount].setBounds(nXpos, nYpos, 13, 20);
                jlblStuffing[nIndexCount].setBackground(Color.white);
                jlblStuffing[nIndexCount].setHorizontalAlignment(SwingConstants.CENTER);
                jlblStuffing[nIndexCount].setVerticalAlignment(SwingConstants.CENTER);
                jlblStuffing[nIndexCount].setFont(fnt);
                jpnlStuffedval.add(jlblStuffing[nIndexCount]);
                nIndexCount += 1;
                nXpos += 13;
                if (szTemp.equals(szStartingval) && !szStartingval.equals(szEndingval)) {
                    jlblStuffing[nIndexCount].setText(szStartingval);
                    jlblStuffing[nIndexCount].setForeground(Color.red);
                    jlblStuffing[nIndexCount].setHorizontalAlignment(SwingConstants.CENTER);
                    jlblStuffing[nIndexCount].setVerticalAlignment(SwingConstants.CENTER);
                    jlblStuffing[nIndexCount].setFont(fnt);
                    jlblStuffing[nIndexCount].setBounds(nXpos, nYpos, 13, 20);
                    jpnlStuffedval.add(jlblStuffing[nIndexCount]);
                    nIndexCount += 1;
                    nXpos += 13;

                } else if (szTemp.equals(szEndingval) && !szStartingval.equals(szEndingval)) {
                    jlblStuffing[nIndexCount].setText(szEndingval);
                    jlblStuffing[nIndexCount].setHorizontalAlignment(SwingConstants.CENTER);
                    jlblStuffing[nIndexCount].setVerticalAlignment(SwingConstants.CENTER);
                    jlblStuffing[nIndexCount].setForeground(Color.blue);
                    jlblStuffing[nIndexCount].setBounds(nXpos, nYpos, 13, 20);
                    jlblStuffing[nIndexCount].setFont(fnt);
                    jpnlStuffedval.add(jlblStuffing[nIndexCount]);
                    nIndexCount += 1;
                    nXpos += 13;
                } else if (szTemp.equals(szEndingval) || szTemp.equals(szStartingval)) {
                    // With equal delimiters, any matching character gets a red copy and a blue
                    // copy, as in the stuffing pass.
                    if (szStartingval.equals(szEndingval)) {
                        jlblStuffing[nIndexCount].setText(szStartingval);
                        jlblStuffing[nIndexCount].setBounds(nXpos, nYpos, 13, 20);
                        jlblStuffing[nIndexCount].setHorizontalAlignment(SwingConstants.CENTER);
                        jlblStuffing[nIndexCount].setVerticalAlignment(SwingConstants.CENTER);
                        jlblStuffing[nIndexCount].setFont(fnt);
                        jpnlStuffedval.add(jlblStuffing[nIndexCount]);
                        jlblStuffing[nIndexCount].setForeground(Color.red);
                        nIndexCount += 1;
                        nXpos += 13;

                        jlblStuffing[nIndexCount].setText(szEndingval);
                        jlblStuffing[nIndexCount].setForeground(Color.blue);
                        jlblStuffing[nIndexCount].setHorizontalAlignment(SwingConstants.CENTER);
                        jlblStuffing[nIndexCount].setVerticalAlignment(SwingConstants.CENTER);
                        jlblStuffing[nIndexCount].setBounds(nXpos, nYpos, 13, 20);
                        jlblStuffing[nIndexCount].setFont(fnt);
                        jpnlStuffedval.add(jlblStuffing[nIndexCount]);
                        nIndexCount += 1;
                        nXpos += 13;
                    }
                }

                nXPos1 += 11;
                // The wrap rule differs from stuffing: the first wrap moves to y 40, leaving an
                // empty 20-pixel row, and later wraps move down by 20, so rows sit at 0, 40 and
                // 60.
                if (nXpos >= 468) {
                    nXpos = 0;
                    if (nYpos == 0) {
                        nYpos += 40;
                    } else {
                        nYpos += 20;
                    }
                }
            }
        }
        validate();
        //final value lable
        JLabel jlblFinalval = new JLabel();
        // Collects the destuffed characters, each preceded by a space.
        jlblFinalval.setBounds(60, 165, 450, 20);
        jlblFinalval.setBackground(Color.white);
        jlblFinalval.setFont(fnt);
        jlblFinalval.setBorder(BorderFactory.createLineBorder(Color.black, 1));
        jpnlDestuffProcess.add(jlblFinalval);
        //setting the value for destination ,source address and check sum 
        StuffingModel objStuffmodel1 = StuffingView.objStuffmodel;
        String szSourceval = objStuffmodel1.getInstance().fngetCharSourceAddress();
        objStuffmodel1 = StuffingView.objStuffmodel;
        String szDestinatval = objStuffmodel1.getInstance().fngetCharDestinationAddress();
        objStuffmodel1 = StuffingView.objStuffmodel;
        String szDataval = objStuffmodel1.getInstance().fngetCharData();
        objStuffmodel1 = StuffingView.objStuffmodel;
        String szCheckval = objStuffmodel1.getInstance().fngetCharCRCValue();
        String[] szActualval = {szDestinatval, szSourceval, szDataval, szCheckval};
        int nXArrow = 0, nYArrow = 0, nTemp = 0;
        String szCurrVal = "", szTempvalue = "";
        boolean bStatus = true;
        nXArrow = 62;
        nYArrow = 46;
        //processing of destuffing the final data
        for (int i = 0; i < jlblStuffing.length && bStatus; i++) {

            // Unfilled pool labels keep the empty text that a new JLabel starts with.
            if (jlblStuffing[i].getText() == "") {
                bStatus = false;
                break;
            }
            // Every 36 labels, the next block of labels moves up 20 pixels. At i 0 the range is
            // empty (nTemp 0); at i 36, labels 36 to 71 move up; at i 72, labels 72 to 95 move up,
            // since 48 < 72. With rows of exactly 36 labels, this moves the rows at 40 and 60 up
            // to 20 and 40 as the arrow reaches them.
            if (i % 36 == 0) {
                if (jlblStuffing.length / 2 < i) {
                    nTemp = jlblStuffing.length;
                } else {
                    nTemp = 2 * i;
                }
                nXposition = 0;
                for (int j = i; j < nTemp; j++) {
                    jlblStuffing[j].setBounds(jlblStuffing[j].getX(), jlblStuffing[j].getY() - 20, 13, 20);
                }
                jpnlStuffedval.validate();

            }
            // Only original characters are shown. The arrow goes 2 pixels right of and 18 pixels
            // below the label, the character goes into the Char= box and onto the result, and a
            // 700 ms pause follows; stuffed copies pass with no pause. For stuffed labels A, $, $
            // (red), B, the result reads " A $ B".
            if (jlblStuffing[i].getForeground().equals(Color.black)) {
                nXposition = jlblStuffing[i].getX() + 2;
                nYposition = jlblStuffing[i].getY() + 18;
                szTempvalue = jlblStuffing[i].getText();
                jlblDeCharval.setText(szTempvalue);
                szCurrVal += " " + szTempvalue;
                jlblFinalval.setText(szCurrVal);
                jlblArrowmove.setBounds(nXposition, nYposition, 10, 25);
                try {
                    Thread.sleep(700);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                nXposition += 13;
            } else {
                nXposition += 13;
            }
            validate();
        }
        validate();
    }

    /**
     * This method will show the last form message panel for received user data.
     *
     */
    public void fnFinalMessage() {
        // Works like fnFormMessage but is placed at x 500 with the title Received data. It
        // replaces the jpnlFormmessage and jlblUserdata references, while the first message
        // section stays in the panel.
        jpnlFormmessage = new DisplayNodePanel(nPanelWidth, 230);
        add(jpnlFormmessage);
        validate();
        //usser data title label
        jlblUserdatatitle = new NCustomLabel("Received data");
        jlblUserdatatitle.setBackground(Color.white);
        jlblUserdatatitle.setBounds(500, 70, 100, 20);
        jlblUserdatatitle.setFont(fnt);
        jpnlFormmessage.add(jlblUserdatatitle);
        validate();

        StuffingModel objStuffmodel = StuffingView.objStuffmodel;
        // The received text is read from the model's data, not from the destuffed labels.
        String szUserdata = objStuffmodel.getInstance().fngetCharData();
        objStuffmodel = StuffingView.objStuffmodel;
        int nLength = objStuffmodel.getInstance().fngetCharData().length();

        jlblUserdata = new NCustomLabel("");
        jlblUserdata.setBackground(Color.white);
        jlblUserdata.setFont(fnt);
        jlblUserdata.setBounds(500, 92, 100, 20);
        jlblUserdata.setForeground(Color.blue);
        jlblUserdata.setBorder(BorderFactory.createLineBorder(Color.magenta, 1));
        jlblUserdata.setHorizontalAlignment(SwingConstants.CENTER);
        jpnlFormmessage.add(jlblUserdata);

        String szTemp = "";
        // Uses the same reveal of one character every 500 ms as fnFormMessage.
        for (int nLoop = 0; nLoop < nLength; nLoop++) {
            szTemp += szUserdata.substring(nLoop, nLoop + 1);
            jlblUserdata.setText(szTemp);

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        validate();
    }

    /**
     * This method will stop the Character stuffing animation.
     *
     */
    public void fnStopAnimation() {
        // Stops the thread only while bThreadStatus is true; the reference is cleared either way,
        // so the next fnStartAnimation starts a fresh thread. Any exception is reported on
        // standard error instead of being thrown.
        try {
            if (objCharThread != null) {
                if (bThreadStatus == true) {
                    bThreadStatus = false;
                    objCharThread.stop();
                }
                objCharThread = null;
            }
        } catch (Exception e) {
            System.err.println("Error in stopping the Thread");
        }

    }

    /**
     * This method will set the object is nullfor the animation panel.
     *
     */
    public void fnsetAnimObjnull() {
        // Clears the shared instance, so the next getInstance builds a new panel from the current
        // model sizes and data.
        if (objCharStuffAnim != null) {
            objCharStuffAnim = null;
        }
    }

    /**
     * This method will create the instance for the
     * Character stuffing animation panel.
     *
     */
    public static CharStuffingAnimationPanel getInstance() {
        // Built lazily on the first call from the model's animation panel width and height; later
        // calls return the same panel until fnsetAnimObjnull clears it.
        if (objCharStuffAnim == null) {
            objCharStuffAnim = new CharStuffingAnimationPanel(StuffingView.objStuffmodel.fngetAnimationPanelWidth(),
                    StuffingView.objStuffmodel.fngetAnimationPanelHeight());
        }
        return objCharStuffAnim;
    }
}
