/*
 * Animates frames on a two-node link. A background thread reads Temp.txt from the application temp
 * folder one line at a time. For each record it draws trails of small square labels on jPanel1: a
 * data frame going from Node1 to Node2, or an acknowledgement coming back. It also updates the
 * exercise form's counters and a coloured text log. For protocol types 1 and 2, records are DT, EV
 * or ACK entries split on '>'; any other type reads lines in pairs, a calculated CRC and then a
 * remainder. The reader starts each animation runnable and joins it, so trails are drawn one after
 * another, and the nested runnables share OColor, nErrorNotif, nSleepTime, jLblAnimate and isStop
 * with it.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * To Show animation for Sliding window protocol The Data packets move from
 * Node1 to Node2 & Acknowledgment packet moves from Node2 to Node1
 */
public class SlidingWindowAnimationPanel extends javax.swing.JPanel implements Runnable
{

    /**
     * Its dragged value picks nSleepTime through SpeedMouseDragged.
     */
    private javax.swing.JSlider Speed;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLblCRC1;
    private javax.swing.JLabel jLblCRC2;
    private javax.swing.JLabel jLblCaption;
    private javax.swing.JLabel jLblNodes1;
    private javax.swing.JLabel jLblNodes2;
    private javax.swing.JLabel jLblTem1;
    private javax.swing.JLabel jLblTem2;
    private javax.swing.JLabel jLblTitle;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    private javax.swing.JSeparator jSeparator8;
    private javax.swing.JSeparator jSeparator9;
    /**
     * Coloured log of every record; it is only visible when nProtocolType is 1.
     */
    private javax.swing.JTextPane jtxtpanedataflow1;
    /**
     * Fill colour for each new block. run resets it before every record, and ThreadToAnimate turns
     * it red partway through an errored frame, so every later block of that frame, including those
     * from ThreadToAnimate2, is red.
     */
    public Color OColor = null;
    /**
     * Shared array reassigned by ThreadToAnimate (32 slots) and ThreadToAnimate2 (8 slots).
     * ThreadToAnimate's loop bound reads its length, so a nested ThreadToAnimate2 shortens that
     * loop.
     */
    public JLabel jLblAnimate[] = null;
    /**
     * 1 marks the frame being animated as errored; run clears it at the start of each record.
     */
    public int nErrorNotif = 0;
    /**
     * Milliseconds paused after each block step. It stays 200 until the slider is first dragged,
     * even though the slider starts at 0, which maps to 500.
     */
    int nSleepTime = 200;
    StyledDocument OStyle;
    SimpleAttributeSet atdataerr, atdatanoerr, atack;
    /**
     * OThread reads the file; OTh to OTh3 run the drop and sweep legs, and OTh4 and OTh5 the
     * climbing legs. They are kept in fields so fnThreadStop can reach them.
     */
    Thread OThread, OTh, OTh1, OTh2, OTh3, OTh4, OTh5;
    /**
     * 1 and 2 use the DT/EV/ACK record format in run; any other value takes the paired-line CRC
     * path.
     */
    int nProtocolType = 0;
    TransmissionFlowControl OTransExercise;
    SlidingWindowProtocol OSlidingExercise;
    CyclicRedundancyCheck OCRC;
    /**
     * Volatile because it is written by the caller's thread and read by the reader and animation
     * threads.
     */
    private volatile boolean isStop = false;

    /**
     * Variant without an exercise form; it shows the window-size range in the title and starts the
     * reading thread as soon as the components exist.
     */
    public SlidingWindowAnimationPanel(int nWindowSize, int nType) {
        initComponents();

        nProtocolType = nType;
        jLblTitle.setText("Maximum windows in a window set is " + nWindowSize + "(1-" + nWindowSize + ")");

        OThread = new Thread(this);
        OThread.start();

        OStyle = jtxtpanedataflow1.getStyledDocument();
        atdataerr = new SimpleAttributeSet();
        atdatanoerr = new SimpleAttributeSet();
        atack = new SimpleAttributeSet();

        StyleConstants.setForeground(atdataerr, Color.red);
        StyleConstants.setForeground(atdatanoerr, Color.black);
        StyleConstants.setForeground(atack, Color.blue);

        // Every type except 1 hides the log pane and the box drawn around it.
        if (nProtocolType != 1) {
            jScrollPane1.setVisible(false);
            jSeparator9.setVisible(false);
        }

        // Type 3 relabels the nodes and hides the window-size title.
        if (nProtocolType == 3) {
            jLabel2.setText("Node1");
            jLabel3.setText("Node2");
            jLblTitle.setVisible(false);

        }
    }

    /**
     * Keeps the exercise form cast to the class matching nType: 2 is TransmissionFlowControl, 3 is
     * CyclicRedundancyCheck, and any other value is SlidingWindowProtocol. A form of another class
     * throws ClassCastException here.
     */
    public SlidingWindowAnimationPanel(ExerciseFrame jExerObj, int nWindowSize, int nType) {
        initComponents();
        nProtocolType = nType;

        if (nType == 2) {
            OTransExercise = (TransmissionFlowControl) jExerObj;
        } else if (nType == 3) {
            OCRC = (CyclicRedundancyCheck) jExerObj;
        } else {
            OSlidingExercise = (SlidingWindowProtocol) jExerObj;
        }

        // Sets the stop flag to false before the reading thread is created.
        stopAnimation(false);

        // A size of 1 shows no range; a size of 4 shows "4(1-4)".
        if (nWindowSize == 1) {
            jLblTitle.setText("Maximum windows in a window set is " + nWindowSize);
        } else {
            jLblTitle.setText("Maximum windows in a window set is " + nWindowSize + "(1-" + nWindowSize + ")");
        }

        // Red marks errored frames, black marks clean frames and line breaks, and blue marks
        // acknowledgements. These are built before OThread starts, because run inserts log text
        // with them.
        OStyle = jtxtpanedataflow1.getStyledDocument();
        atdataerr = new SimpleAttributeSet();
        atdatanoerr = new SimpleAttributeSet();
        atack = new SimpleAttributeSet();

        StyleConstants.setForeground(atdataerr, Color.red);
        StyleConstants.setForeground(atdatanoerr, Color.black);
        StyleConstants.setForeground(atack, Color.blue);

        OThread = new Thread(this);
        OThread.start();

        if (nProtocolType != 1) {
            jScrollPane1.setVisible(false);
            jSeparator9.setVisible(false);
        }

        if (nProtocolType == 3) {
            jLabel2.setText("Node1");
            jLabel3.setText("Node2");
            jLblTitle.setVisible(false);

        }
    }

    /**
     * Sets the flag that run checks before each record and that ThreadToAnimate1 and
     * ThreadToAnimate2 check before each block. ThreadToAnimate does not check it, so a started
     * sweep runs its steps, although any climb it launches stops early. run also sets it to true
     * when the file is finished.
     */
    public void stopAnimation(boolean isTrue) {
        isStop = isTrue;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents()
    {

        jLblNodes1 = new javax.swing.JLabel();
        jLblTem1 = new javax.swing.JLabel();
        jLblNodes2 = new javax.swing.JLabel();
        jLblTem2 = new javax.swing.JLabel();
        jLblCRC1 = new javax.swing.JLabel();
        jLblCRC2 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();
        jSeparator3 = new javax.swing.JSeparator();
        jSeparator4 = new javax.swing.JSeparator();
        jSeparator5 = new javax.swing.JSeparator();
        jSeparator6 = new javax.swing.JSeparator();
        jSeparator7 = new javax.swing.JSeparator();
        jSeparator8 = new javax.swing.JSeparator();
        jLblCaption = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLblTitle = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtxtpanedataflow1 = new javax.swing.JTextPane();
        jSeparator9 = new javax.swing.JSeparator();
        jPanel2 = new javax.swing.JPanel();
        Speed = new javax.swing.JSlider();
        jLabel1 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();

        // With no layout manager, every child is placed by setBounds in pixel coordinates.
        setLayout(null);

        setBackground(new java.awt.Color(255, 255, 255));
        jLblNodes1.setFont(new java.awt.Font("Tahoma", 0, 24));
        jLblNodes1.setHorizontalAlignment(SwingConstants.CENTER);
        // The node picture is loaded from the classpath at /Resources/pc1.gif.
        jLblNodes1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/pc1.gif")));
        jLblNodes1.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
        jLblNodes1.setHorizontalTextPosition(SwingConstants.LEFT);
        jLblNodes1.setIconTextGap(10);
        add(jLblNodes1);
        // Node1 sits at x 230, with its vertical wires jSeparator5 and jSeparator6 at 248 and 258
        // just below it.
        jLblNodes1.setBounds(230, 100, 50, 40);

        jLblTem1.setBackground(new java.awt.Color(153, 204, 255));
        jLblTem1.setFont(new java.awt.Font("Arial", 1, 14));
        jLblTem1.setHorizontalAlignment(SwingConstants.CENTER);
        jLblTem1.setText("T");
        jLblTem1.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0)));
        jLblTem1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLblTem1.setOpaque(true);
        add(jLblTem1);
        // Terminal marker at the left end of the bus; jLblTem2 marks the right end at 538.
        jLblTem1.setBounds(150, 202, 20, 20);

        jLblNodes2.setFont(new java.awt.Font("Tahoma", 0, 24));
        jLblNodes2.setHorizontalAlignment(SwingConstants.CENTER);
        jLblNodes2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/pc1.gif")));
        jLblNodes2.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
        jLblNodes2.setHorizontalTextPosition(SwingConstants.LEFT);
        jLblNodes2.setIconTextGap(10);
        add(jLblNodes2);
        jLblNodes2.setBounds(430, 100, 50, 40);

        jLblTem2.setFont(new java.awt.Font("Arial", 1, 14));
        jLblTem2.setBackground(new java.awt.Color(153, 204, 255));
        jLblTem2.setHorizontalAlignment(SwingConstants.CENTER);
        jLblTem2.setText("T");
        jLblTem2.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0)));
        jLblTem2.setHorizontalTextPosition(SwingConstants.CENTER);
        jLblTem2.setOpaque(true);
        add(jLblTem2);
        jLblTem2.setBounds(538, 202, 20, 20);

        // The two CRC labels stay empty except on the paired-line path, where run fills them with
        // the values read.
        jLblCRC1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLblCRC1.setForeground(new java.awt.Color(0, 0, 255));
        add(jLblCRC1);
        jLblCRC1.setBounds(265, 140, 180, 20);

        jLblCRC2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLblCRC2.setForeground(new java.awt.Color(0, 0, 255));
        add(jLblCRC2);
        jLblCRC2.setBounds(465, 140, 180, 20);

        // Separators 1 to 4 are horizontal wire pieces at y 207 and 217; separators 5 to 8 drop
        // vertically from y 132 beside each node to the bus.
        jSeparator1.setBackground(new java.awt.Color(0, 0, 0));
        jSeparator1.setForeground(new java.awt.Color(0, 0, 0));
        add(jSeparator1);
        jSeparator1.setBounds(170, 217, 370, 2);

        jSeparator2.setBackground(new java.awt.Color(0, 0, 0));
        jSeparator2.setForeground(new java.awt.Color(0, 0, 0));
        add(jSeparator2);
        jSeparator2.setBounds(170, 207, 80, 2);

        jSeparator3.setBackground(new java.awt.Color(0, 0, 0));
        jSeparator3.setForeground(new java.awt.Color(0, 0, 0));
        add(jSeparator3);
        jSeparator3.setBounds(460, 207, 80, 2);

        jSeparator4.setBackground(new java.awt.Color(0, 0, 0));
        jSeparator4.setForeground(new java.awt.Color(0, 0, 0));
        add(jSeparator4);
        jSeparator4.setBounds(260, 207, 190, 2);

        jSeparator5.setBackground(new java.awt.Color(0, 0, 0));
        jSeparator5.setForeground(new java.awt.Color(0, 0, 0));
        jSeparator5.setOrientation(SwingConstants.VERTICAL);
        add(jSeparator5);
        jSeparator5.setBounds(248, 132, 2, 77);

        jSeparator6.setBackground(new java.awt.Color(0, 0, 0));
        jSeparator6.setForeground(new java.awt.Color(0, 0, 0));
        jSeparator6.setOrientation(SwingConstants.VERTICAL);
        add(jSeparator6);
        jSeparator6.setBounds(258, 132, 2, 77);

        jSeparator7.setBackground(new java.awt.Color(0, 0, 0));
        jSeparator7.setForeground(new java.awt.Color(0, 0, 0));
        jSeparator7.setOrientation(SwingConstants.VERTICAL);
        add(jSeparator7);
        jSeparator7.setBounds(448, 132, 2, 77);

        jSeparator8.setBackground(new java.awt.Color(0, 0, 0));
        jSeparator8.setForeground(new java.awt.Color(0, 0, 0));
        jSeparator8.setOrientation(SwingConstants.VERTICAL);
        add(jSeparator8);
        jSeparator8.setBounds(458, 132, 2, 77);

        jLblCaption.setBackground(new java.awt.Color(255, 255, 255));
        jLblCaption.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLblCaption.setForeground(new java.awt.Color(0, 0, 255));
        jLblCaption.setOpaque(true);
        add(jLblCaption);
        // run rewrites this caption for every animated record.
        jLblCaption.setBounds(180, 50, 420, 20);

        jLabel2.setBackground(new java.awt.Color(255, 255, 255));
        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel2.setForeground(new java.awt.Color(0, 0, 255));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("Node 1");
        jLabel2.setOpaque(true);
        add(jLabel2);
        jLabel2.setBounds(227, 75, 60, 20);

        jLabel3.setBackground(new java.awt.Color(255, 255, 255));
        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel3.setForeground(new java.awt.Color(0, 0, 255));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("Node 2");
        jLabel3.setOpaque(true);
        add(jLabel3);
        jLabel3.setBounds(427, 75, 60, 20);

        jLblTitle.setBackground(new java.awt.Color(255, 255, 255));
        jLblTitle.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLblTitle.setForeground(new java.awt.Color(55, 55, 255));
        jLblTitle.setHorizontalAlignment(SwingConstants.CENTER);
        jLblTitle.setText("       ");
        jLblTitle.setOpaque(true);
        add(jLblTitle);
        jLblTitle.setBounds(130, 20, 450, 15);

        // jPanel1 receives the animation blocks. It is offset by 80, so block x 170 lands at 250
        // next to jSeparator5, and x 370 lands at 450 next to jSeparator7.
        jPanel1.setLayout(null);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        // It is added after the nodes and wires. Swing paints earlier-added siblings on top, so
        // those stay visible over this panel's white background.
        add(jPanel1);
        jPanel1.setBounds(80, 0, 590, 230);

        jScrollPane1.setBorder(null);
        jtxtpanedataflow1.setBorder(null);
        jtxtpanedataflow1.setEditable(false);
        // The log is read-only and only receives text from run.
        jScrollPane1.setViewportView(jtxtpanedataflow1);

        add(jScrollPane1);
        jScrollPane1.setBounds(140, 330, 440, 210);

        jSeparator9.setBackground(new java.awt.Color(0, 0, 0));
        jSeparator9.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0)));
        add(jSeparator9);
        // Used as a bordered frame around the log pane, which sits 10 pixels inside it.
        jSeparator9.setBounds(130, 322, 460, 220);

        jPanel2.setLayout(null);

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setBorder(new javax.swing.border.TitledBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0)), "Speed", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11), new java.awt.Color(0, 0, 153)));
        Speed.setBackground(new java.awt.Color(255, 255, 255));
        Speed.setFont(new java.awt.Font("Tahoma", 1, 11));
        // Ticks every 5 with snapping, on JSlider's default range of 0 to 100, so values come in
        // steps of 5.
        Speed.setMajorTickSpacing(20);
        Speed.setMinorTickSpacing(5);
        Speed.setPaintLabels(true);
        Speed.setPaintTicks(true);
        Speed.setSnapToTicks(true);
        Speed.setValue(0);
        Speed.setAutoscrolls(true);
        Speed.setValueIsAdjusting(true);
        // Only drag events update the speed; a click that moves the knob without dragging leaves
        // nSleepTime unchanged.
        Speed.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            @Override
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                SpeedMouseDragged(evt);
            }
        });

        jPanel2.add(Speed);
        Speed.setBounds(10, 25, 200, 40);

        jLabel1.setText("Min");
        jPanel2.add(jLabel1);
        jLabel1.setBounds(10, 10, 25, 14);

        jLabel4.setText("Max");
        jPanel2.add(jLabel4);
        jLabel4.setBounds(190, 10, 25, 14);

        add(jPanel2);
        jPanel2.setBounds(245, 240, 217, 80);

    }


    /**
     * Maps the slider in bands of 10 to a pause. Values up to 10 give 500 ms, and each band after
     * that is 50 ms shorter, so 55 gives 250 ms, 90 gives 100 ms, and anything above 90 gives 50
     * ms. Moving right speeds up the animation.
     */
    private void SpeedMouseDragged(java.awt.event.MouseEvent evt){
        int SleepValue = Speed.getValue();
        if (SleepValue <= 10) {
            nSleepTime = 500;
        } else if (SleepValue > 10 && SleepValue <= 20) {
            nSleepTime = 450;
        } else if (SleepValue > 20 && SleepValue <= 30) {
            nSleepTime = 400;
        } else if (SleepValue > 30 && SleepValue <= 40) {
            nSleepTime = 350;
        } else if (SleepValue > 40 && SleepValue <= 50) {
            nSleepTime = 300;
        } else if (SleepValue > 50 && SleepValue <= 60) {
            nSleepTime = 250;
        } else if (SleepValue > 60 && SleepValue <= 70) {
            nSleepTime = 200;
        } else if (SleepValue > 70 && SleepValue <= 80) {
            nSleepTime = 150;
        } else if (SleepValue > 80 && SleepValue <= 90) {
            nSleepTime = 100;
        } else if (SleepValue > 90) {
            nSleepTime = 50;
        }
    }

    public void run() {
        BufferedReader br = null;
        try {
            // Counts ACK records; the form's ack field is shown as 0 before any line is read.
            int nAckCount = 0;
            if (nProtocolType == 1) {
                OSlidingExercise.setAckField("" + nAckCount);
            } else if (nProtocolType == 2) {
                OTransExercise.setAckField("" + nAckCount);
            }

            // n counts DT records, and the frame count shown is n plus nAckCount.
            int n = 0;
            // A missing file throws here and lands in the outer catch, which only re-enables the
            // methodology button.
            FileReader fr = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            br = new BufferedReader(fr);
            String record = new String();

            try {
                if (nProtocolType == 1) {
                    // For type 1 the first line is skipped; a failure reading it is only printed.
                    br.readLine();
                }
            } catch (Exception e) {
                System.out.println("Temp : " + e);
            }
            String szPacketVal = null;
            // Stops at end of file, or when isStop is set. The flag is checked only between
            // records, so a record already being animated finishes its current sweep.
            while (((record = br.readLine()) != null) && (!isStop)) {
                if (((nProtocolType == 1) || (nProtocolType == 2))) {
                    // Each record starts as error-free in the base colour.
                    nErrorNotif = 0;
                    OColor = new Color(147, 234, 225);
                    // Splits on '>', so "DT>5" gives "DT" and "5". An empty line makes nextToken
                    // throw NoSuchElementException; the outer catch then ends the run.
                    StringTokenizer OToken = new StringTokenizer(record, ">");
                    String szValString = OToken.nextToken();
                    // DT only records the packet value and updates the counters, with no
                    // animation. After three DT and two ACK records, the frame count reads 5.
                    if (szValString.equals("DT")) {
                        szPacketVal = OToken.nextToken();
                        n++;
                        if (nProtocolType == 1) {
                            OSlidingExercise.setFrameCount("" + (n + nAckCount));
                            OSlidingExercise.setDataField("" + n);
                        } else if (nProtocolType == 2) {
                            OTransExercise.setFrameCount("" + (n + nAckCount));
                            OTransExercise.setDataField("" + n);
                        }
                    } else if (szValString.equals("EV")) {
                        String val = OToken.nextToken();
                        if (val.equals("1")) {
                            nErrorNotif = 1;
                            jLblCaption.setText("Data Frame = " + szPacketVal + " is Flowing from Node1 to Node2 with error");

                            try {
                                // The line break goes first so each entry starts on its own line;
                                // moving the caret to the end scrolls the log to the newest entry.
                                OStyle.insertString(OStyle.getLength(), System.getProperty("line.separator"), atdatanoerr);
                                OStyle.insertString(OStyle.getLength(), "Data Frame  " + szPacketVal + " is flowing from node1 to node2 with error", atdataerr);
                                jtxtpanedataflow1.setCaretPosition(jtxtpanedataflow1.getDocument().getLength());
                            } catch (Exception bad) {
                                System.out.println("Exception in insertion" + bad);
                            }
                        } else {
                            jLblCaption.setText("Data Frame = " + szPacketVal + " is Flowing from Node1 to Node2 with no error");

                            try {
                                OStyle.insertString(OStyle.getLength(), System.getProperty("line.separator"), atdatanoerr);
                                OStyle.insertString(OStyle.getLength(), "Data Frame  " + szPacketVal + " is flowing from node1 to node2 with no error", atdatanoerr);
                                jtxtpanedataflow1.setCaretPosition(jtxtpanedataflow1.getDocument().getLength());
                            } catch (Exception bad) {
                                System.out.println("Exception in insertion" + bad);
                            }
                        }

                        // First leg: a drop at Node1's wire, x 170 from y 140 to 210. Second leg:
                        // a sweep along y 210. Each join holds the reader until that leg is drawn.
                        OTh = new Thread(new ThreadToAnimate1(80 + 90, 130));
                        OTh.start();
                        OTh.join();

                        // ThreadToAnimate takes y first, so this is y 210, x 170.
                        OTh1 = new Thread(new ThreadToAnimate(210, 80 + 90));
                        OTh1.start();
                        OTh1.join();

                    } else if (szValString.equals("ACK")) {

                        // Type 2 sets the same fields as type 1, only in the opposite order.
                        nAckCount++;
                        if (nProtocolType == 1) {
                            OSlidingExercise.setFrameCount("" + (n + nAckCount));
                            OSlidingExercise.setAckField("" + nAckCount);
                        } else if (nProtocolType == 2) {
                            OTransExercise.setAckField("" + nAckCount);
                            OTransExercise.setFrameCount("" + (n + nAckCount));
                        }
                        jLblCaption.setText("Acknowledgement from Node2 to Node1");

                        try {
                            OStyle.insertString(OStyle.getLength(), System.getProperty("line.separator"), atdatanoerr);
                            OStyle.insertString(OStyle.getLength(), "Acknowledgement from Node2 to Node1 ", atack);
                            jtxtpanedataflow1.setCaretPosition(jtxtpanedataflow1.getDocument().getLength());
                        } catch (javax.swing.text.BadLocationException bad) {
                            System.out.println("Exception in insertion" + bad);
                        }
                        // Acknowledgement path: a drop at Node2's wire (x 370), then a sweep from
                        // 370 whose left trail reaches 170 and climbs toward Node1.
                        OTh2 = new Thread(new ThreadToAnimate1(80 + 290, 130));
                        OTh2.start();
                        OTh2.join();

                        OTh3 = new Thread(new ThreadToAnimate(210, 80 + 290));
                        OTh3.start();
                        OTh3.join();
                    }
                } else {
                    // Paired-line path: the first line of a pair is the CRC computed at Node1, and
                    // the next line is the remainder checked at Node2.
                    nErrorNotif = 0;

                    OColor = new Color(147, 234, 225);
                    jLblCRC1.setText("Calculated CRC : " + record);

                    // A remainder of "0" gives a clean frame. A non-zero value such as "101", or a
                    // line that is not an integer, marks an error. A trailing CRC line with no
                    // partner animates nothing.
                    if ((record = br.readLine()) != null) {
                        try {
                            // The error caption is set first and replaced only when the parsed
                            // remainder is zero.
                            jLblCaption.setText("Data Frame is Flowing from Node1 to Node2 with error");
                            if (Integer.parseInt(record) != 0) {
                                nErrorNotif = 1;
                            } else {
                                jLblCaption.setText("Data Frame is Flowing from Node1 to Node2 with no error");
                            }
                        } catch (Exception e) {
                            nErrorNotif = 1;
                        }

                        // Same two legs as a data frame, from Node1's wire along y 210.
                        OTh = new Thread(new ThreadToAnimate1(170, 130));
                        OTh.start();
                        OTh.join();

                        OTh1 = new Thread(new ThreadToAnimate(210, 170));
                        OTh1.start();
                        OTh1.join();

                        // Node2's label shows the remainder line after the frame arrives; the flag
                        // is then cleared for the next pair.
                        jLblCRC2.setText("Calculated CRC : " + record);
                        nErrorNotif = 0;
                    }
                }
                // Clears all blocks of this record so the next record starts on an empty wire.
                jPanel1.removeAll();
                repaint();
            }

            // Every branch re-enables the shared methodology button and sets isStop; they differ
            // only in the order of these two calls.
            if (nProtocolType == 1) {
                ExerciseFrame.jbtnMethodology.setEnabled(true);
                stopAnimation(true);
            } else if (nProtocolType == 2) {
                stopAnimation(true);
                ExerciseFrame.jbtnMethodology.setEnabled(true);
            } else {
                stopAnimation(true);
                ExerciseFrame.jbtnMethodology.setEnabled(true);
            }

            // The reader is closed again in finally; a second close of a BufferedReader has no
            // effect.
            br.close();
        }catch (Exception e) {
            System.out.println("Exxxxx :" +e );
            e.printStackTrace();
            ExerciseFrame.jbtnMethodology.setEnabled(true);
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
                System.out.println("Exxxxx :" +e );
            }
        }
    }

    /**
     * Draws a horizontal sweep along y. Each of up to 32 steps adds one block left of the start
     * while x is at least 100, and one block right while n1 is at most 440. Starting at 170, the
     * left trail gets 8 blocks (160 down to 90).
     */
    class ThreadToAnimate implements Runnable {

        int x = 170, y = 130;

        public ThreadToAnimate(int nY, int nX) {
            x = nX;
            y = nY;
        }

        public void run() {
            int n1 = x;
            // Both blocks made in a step are stored in the same slot, so the array keeps only the
            // last one; the panel still holds both.
            jLblAnimate = new JLabel[32];
            for (int n = 0; n < jLblAnimate.length; n++) {
                // From the tenth step (n = 9) an errored frame turns red. For a data sweep from
                // 170, this first shows at x 270 on the right trail.
                if ((n == 9) && (nErrorNotif == 1)) {
                    OColor = Color.red;
                }

                // The bound is tested before the decrement, so the last left block lands at 90.
                if (x >= 100) {
                    jLblAnimate[n] = new JLabel();
                    jLblAnimate[n].setBackground(OColor);
                    jLblAnimate[n].setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
                    jLblAnimate[n].setOpaque(true);
                    jPanel1.add(jLblAnimate[n]);
                    x = x - 10;
                    jLblAnimate[n].setBounds(x, y, 8, 8);

                    // The left trail reaches 170 only when it starts further right. An ACK sweep
                    // from 370 gets there at n = 19 on y 210, launches the climb toward Node1, and
                    // waits for it.
                    if ((x == 170) && ((jLblAnimate[n].getY() == 210))) {
                        try {
                            OTh4 = new Thread(new ThreadToAnimate2(170, 210, 1));
                            OTh4.start();
                            OTh4.join();
                        } catch (Exception e) {
                            System.out.println("Exceptionm in ThreadToAnimate " + e);
                        }
                    }
                }

                // From 170, the right trail reaches 370 at n = 19 and launches the climb toward
                // Node2. After that join the loop bound reads the 8-slot array set by
                // ThreadToAnimate2, so the sweep ends after this step.
                if (n1 <= 440) {
                    jLblAnimate[n] = new JLabel();
                    jLblAnimate[n].setBackground(OColor);
                    jLblAnimate[n].setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
                    jLblAnimate[n].setOpaque(true);
                    jPanel1.add(jLblAnimate[n]);
                    n1 = n1 + 10;
                    jLblAnimate[n].setBounds(n1, y, 8, 8);
                    if ((n1 == 370) && ((jLblAnimate[n].getY() == 210))) {
                        try {
                            OTh5 = new Thread(new ThreadToAnimate2(370, 210, 2));
                            OTh5.start();
                            OTh5.join();

                        } catch (Exception e) {
                            System.out.println("Exceptionm in ThreadToAnimate " + e);
                        }
                    }
                }

                // The pause is read on every step, so dragging the slider changes the speed
                // mid-sweep.
                try {
                    new Thread();
                    Thread.sleep(nSleepTime);
                } catch (Exception e) {
                    System.out.println("Exception in : Thers " + e);
                }
            }
        }
    }

    /**
     * Draws a vertical drop of 8 blocks, each 10 pixels below the last, starting at y + 10. It
     * uses a local array and stops early when isStop is set.
     */
    class ThreadToAnimate1 implements Runnable {

        int x = 170, y = 130;

        public ThreadToAnimate1(int nX, int y1) {
            x = nX;
            y = y1;
        }

        public void run() {
            JLabel jLblAnimate1[] = null;
            jLblAnimate1 = new JLabel[8];

            for (int n = 0; n < jLblAnimate1.length && !isStop; n++) {
                jLblAnimate1[n] = new JLabel();
                jLblAnimate1[n].setBackground(OColor);
                jLblAnimate1[n].setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
                jLblAnimate1[n].setOpaque(true);
                jPanel1.add(jLblAnimate1[n]);
                y = y + 10;
                jLblAnimate1[n].setBounds(x, y, 8, 8);
                try {
                    new Thread();
                    Thread.sleep(nSleepTime);
                } catch (Exception e) {
                    System.out.println("Exception in : Thers " + e);
                }
            }
        }
    }

    /**
     * Each step adds one block climbing up from (x, y) and one moving along y from x. The second
     * block moves right when nCheck is 2 and left otherwise. For example, (370, 210, 2) puts
     * blocks at x 370 for y 200 to 130, and at y 210 for x 380 to 450.
     */
    class ThreadToAnimate2 implements Runnable {

        int x = 170, y = 130, x1, y1, nCheck;

        public ThreadToAnimate2(int nX, int y2, int val) {
            x = nX;
            y = y2;
            x1 = nX;
            y1 = y2;
            nCheck = val;
        }

        public void run() {
            // Replaces the shared array that the enclosing ThreadToAnimate loop uses for its
            // bound.
            jLblAnimate = new JLabel[8];

            for (int n = 0; n < jLblAnimate.length && !isStop; n++) {
                jLblAnimate[n] = new JLabel();
                jLblAnimate[n].setBackground(OColor);
                jLblAnimate[n].setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
                jLblAnimate[n].setOpaque(true);
                jPanel1.add(jLblAnimate[n]);
                y = y - 10;
                jLblAnimate[n].setBounds(x, y, 8, 8);

                // The second block of the step overwrites the same slot; the first stays on the
                // panel.
                jLblAnimate[n] = new JLabel();
                jLblAnimate[n].setBackground(OColor);
                jLblAnimate[n].setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
                jLblAnimate[n].setOpaque(true);
                jPanel1.add(jLblAnimate[n]);

                if (nCheck == 2) {
                    x1 = x1 + 10;
                } else {
                    x1 = x1 - 10;
                }

                jLblAnimate[n].setBounds(x1, y1, 8, 8);

                try {
                    new Thread();
                    Thread.sleep(nSleepTime);
                } catch (Exception e) {
                    System.out.println("Exception in : Thers " + e);
                }
            }
        }
    }

    /**
     * Stops the reader and every animation thread, then clears all their fields. Any exception,
     * including one from a field that is still null, is swallowed, and the remaining stop calls
     * are skipped.
     */
    public void fnThreadStop() {
        try {
            OThread.stop();
            OTh.stop();
            OTh1.stop();
            OTh2.stop();
            OTh3.stop();
            OTh4.stop();
            OTh5.stop();
        } catch (Exception e) {

        }
        OTh = OTh1 = OTh2 = OTh3 = OTh4 = OTh5 = OThread = null;
    }
}
