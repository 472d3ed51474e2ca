package com.quanenor.netsim.programming;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import java.util.ArrayList;
import javax.swing.JLabel;
import javax.swing.JTextField;

// Holds the threaded animation routine that reveals the IP address bytes, their
// binary division steps and quotient and remainder labels one byte at a time,
// then resets the output list and re-enables the methodology button.
public class IPV4BinaryValue extends ExerciseFrame implements Runnable {

    /**
     * Every step below checks this flag before it starts, so setting it false stops the animation
     * at the next step boundary. A step already under way still finishes its pauses and label
     * updates. After a stop, the list is still cleared and the button still enabled.
     */
    boolean IPThread = true;

    /**
     * Filled outside run and read only by fixed index. Rows 0 to 7 belong to the first byte, 8 to
     * 15 to the second, 16 to 23 to the third and 24 to 31 to the fourth, so byte b, step s reads
     * row 8*(b-1)+(s-1); for example, the third byte's fifth step reads row 16+4 = 20. Each row is
     * read as dividend, divisor, quotient, remainder, in that order.
     */
    ArrayList<ArrayList<String>> alistoutput = new ArrayList<ArrayList<String>>();

    private JTextField jtxtIPAddr1;
    private JTextField jtxtIPAddr2;
    private JTextField jtxtIPAddr3;
    private JTextField jtxtIPAddr4;
    private JLabel jlabelIPMask1;
    private JLabel jlblIPFirst1;
    private JLabel jlblIPFirst2;
    private JLabel jlblIPFirst3;
    private JLabel jlblIPFirst4;
    private JLabel jlblIPFirst5;
    private JLabel jlblIPFirst6;
    private JLabel jlblIPFirst7;
    private JLabel jlblIPFirst8;
    private JLabel jlblIPFirstHint1;
    private JLabel jlblIPFirstout1;
    private JLabel jlblIPFirstout2;
    private JLabel jlblIPFirstout3;
    private JLabel jlblIPFirstout4;
    private JLabel jlblIPFirstout5;
    private JLabel jlblIPFirstout6;
    private JLabel jlblIPFirstout7;
    private JLabel jlblIPFirstout8;

    private JLabel jlabelIPMask2;
    private JLabel jlblIPSecond1;
    private JLabel jlblIPSecond2;
    private JLabel jlblIPSecond3;
    private JLabel jlblIPSecond4;
    private JLabel jlblIPSecond5;
    private JLabel jlblIPSecond6;
    private JLabel jlblIPSecond7;
    private JLabel jlblIPSecond8;
    private JLabel jlblIPSecondHint2;
    private JLabel jlblIPSecondout1;
    private JLabel jlblIPSecondout2;
    private JLabel jlblIPSecondout3;
    private JLabel jlblIPSecondout4;
    private JLabel jlblIPSecondout5;
    private JLabel jlblIPSecondout6;
    private JLabel jlblIPSecondout7;
    private JLabel jlblIPSecondout8;

    private JLabel jlabelIPMask3;
    private JLabel jlblIPThird1;
    private JLabel jlblIPThird2;
    private JLabel jlblIPThird3;
    private JLabel jlblIPThird4;
    private JLabel jlblIPThird5;
    private JLabel jlblIPThird6;
    private JLabel jlblIPThird7;
    private JLabel jlblIPThird8;
    private JLabel jlblIPThirdHint3;
    private JLabel jlblIPThirdout1;
    private JLabel jlblIPThirdout2;
    private JLabel jlblIPThirdout3;
    private JLabel jlblIPThirdout4;
    private JLabel jlblIPThirdout5;
    private JLabel jlblIPThirdout6;
    private JLabel jlblIPThirdout7;
    private JLabel jlblIPThirdout8;

    private JLabel jlabelIPMask4;
    private JLabel jlblIPFourth1;
    private JLabel jlblIPFourth2;
    private JLabel jlblIPFourth3;
    private JLabel jlblIPFourth4;
    private JLabel jlblIPFourth5;
    private JLabel jlblIPFourth6;
    private JLabel jlblIPFourth7;
    private JLabel jlblIPFourth8;
    private JLabel jlblIPFourthHint4;
    private JLabel jlblIPFourthout1;
    private JLabel jlblIPFourthout2;
    private JLabel jlblIPFourthout3;
    private JLabel jlblIPFourthout4;
    private JLabel jlblIPFourthout5;
    private JLabel jlblIPFourthout6;
    private JLabel jlblIPFourthout7;
    private JLabel jlblIPFourthout8;

    private JLabel jlblIPFifthCaption;
    private JLabel jlblIPFifthValue;

    /**
     * Runs the whole animation on the calling thread and blocks through every pause. Without
     * interruption each byte takes 18.5 s. That is 1 s for the caption, 1 s before the bit slots
     * appear, 1 s before the first division, 1.5 s for its quotient and hint clearing, then 2 s
     * for each of the seven remaining divisions. Four bytes plus the 2 s closing reveal come to
     * about 76 s.
     */
    @Override
    public void run() {
            if (IPThread == true) {
                // The field is read when this caption is shown, not when run starts, so it shows
                // the text as it is at that moment. Nothing is parsed or checked, and an empty
                // field shows only the caption prefix.
                jlabelIPMask1.setText("First Byte: " + jtxtIPAddr1.getText());
                jlabelIPMask1.setVisible(true);
                try {
                    // InterruptedException is swallowed here and in every other pause. Because
                    // sleep clears the interrupt status when it throws, an interrupt only cuts the
                    // current pause short and does not stop the sequence; stopping relies on the
                    // flag alone.
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    System.out.println("Test");
                    Thread.sleep(1000);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                // The eight slot labels and the hint label are only made visible here. run never
                // sets the slot labels' text, so it must already be in place. The hint gets its
                // text in the next step.
                jlblIPFirst1.setVisible(true);
                jlblIPFirst2.setVisible(true);
                jlblIPFirst3.setVisible(true);
                jlblIPFirst4.setVisible(true);
                jlblIPFirst5.setVisible(true);
                jlblIPFirst6.setVisible(true);
                jlblIPFirst7.setVisible(true);
                jlblIPFirst8.setVisible(true);
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
                // Only this first division is guarded against an empty list. When the list is
                // empty the hint label stays visible with whatever text it already had.
                if (!alistoutput.isEmpty()) {
                    System.out.println(alistoutput.get(0));
                    // The hint shows the row as "dividend/divisor", with quotient and remainder on
                    // the lines below. A row of "10", "2", "5", "0" renders as 10/2, then
                    // Quotient: 5, then Remainder: 0. The html wrapper is what lets the label
                    // break lines and colour each part.
                    jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(0).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(0).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(0).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(0).get(3)+"</font></html>");
                    jlblIPFirstHint1.setVisible(true);
                }

            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    // This read sits in the same try as the pauses. An exception from the get or
                    // from the sleep before it skips this quotient label and the hint clearing,
                    // but the run goes on. With an empty list this get throws and is caught, and
                    // the unguarded read in the next step then ends run.
                    jlblIPFirstout1.setText("<html><font color=green>" + alistoutput.get(0).get(2) + "</font></html>");
                    jlblIPFirstout1.setVisible(true);
                    Thread.sleep(500);
                    // Clearing the hint after the quotient appears leaves the hint blank for 500
                    // ms, until the next block writes the following division.
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                // Rows after index 0 are read with no size check. The list must hold at least 32
                // rows of at least four strings each. A shorter list throws here, outside any try,
                // which ends run before the list is cleared and before the methodology button is
                // enabled again.
                alistoutput.get(1);
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(1).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(1).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(1).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(1).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    // Output label N takes the quotient of the byte's Nth row, so out1 shows the
                    // first division's quotient and out8 the last.
                    jlblIPFirstout2.setText("<html><font color=green>" + alistoutput.get(1).get(2) + "</font></html>");
                    jlblIPFirstout2.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(2);
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(2).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(2).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(2).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(2).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFirstout3.setText("<html><font color=green>" + alistoutput.get(2).get(2) + "</font></html>");
                    jlblIPFirstout3.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(3);
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(3).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(3).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(3).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(3).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFirstout4.setText("<html><font color=green>" + alistoutput.get(3).get(2) + "</font></html>");
                    jlblIPFirstout4.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(4);
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(4).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(4).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(4).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(4).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFirstout5.setText("<html><font color=green>" + alistoutput.get(4).get(2) + "</font></html>");
                    jlblIPFirstout5.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(5);
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(5).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(5).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(5).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(5).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFirstout6.setText("<html><font color=green>" + alistoutput.get(5).get(2) + "</font></html>");
                    jlblIPFirstout6.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(6);
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(6).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(6).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(6).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(6).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFirstout7.setText("<html><font color=green>" + alistoutput.get(6).get(2) + "</font></html>");
                    jlblIPFirstout7.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFirstHint1.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(7);
                jlblIPFirstHint1.setText("<html><font color=red>"+alistoutput.get(7).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(7).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(7).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(7).get(3)+"</font></html>");
                jlblIPFirstHint1.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    // The eighth division of a byte is not followed by clearing the hint, so its
                    // text stays on the first hint label while the second byte is revealed.
                    Thread.sleep(1000);
                    jlblIPFirstout8.setText("<html><font color=green>" + alistoutput.get(7).get(2) + "</font></html>");
                    jlblIPFirstout8.setVisible(true);
                    Thread.sleep(500);
                } catch (Exception e) {
                }
            }
            // The second byte repeats the first byte's sequence on its own labels and reads rows 8
            // to 15.
            if (IPThread == true) {
                jlabelIPMask2.setText("Second Byte: " + jtxtIPAddr2.getText());
                jlabelIPMask2.setVisible(true);
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    System.out.println("Test");
                    Thread.sleep(1000);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                jlblIPSecond1.setVisible(true);
                jlblIPSecond2.setVisible(true);
                jlblIPSecond3.setVisible(true);
                jlblIPSecond4.setVisible(true);
                jlblIPSecond5.setVisible(true);
                jlblIPSecond6.setVisible(true);
                jlblIPSecond7.setVisible(true);
                jlblIPSecond8.setVisible(true);
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
                // The second byte starts at row 8. Unlike row 0, this read has no empty-list
                // check, so the list must already be full.
                alistoutput.get(8);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(8).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(8).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(8).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(8).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout1.setText("<html><font color=green>" + alistoutput.get(8).get(2) + "</font></html>");
                    jlblIPSecondout1.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(9);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(9).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(9).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(9).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(9).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout2.setText("<html><font color=green>" + alistoutput.get(9).get(2) + "</font></html>");
                    jlblIPSecondout2.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(10);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(10).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(10).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(10).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(10).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout3.setText("<html><font color=green>" + alistoutput.get(10).get(2) + "</font></html>");
                    jlblIPSecondout3.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(11);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(11).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(11).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(11).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(11).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout4.setText("<html><font color=green>" + alistoutput.get(11).get(2) + "</font></html>");
                    jlblIPSecondout4.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(12);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(12).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(12).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(12).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(12).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout5.setText("<html><font color=green>" + alistoutput.get(12).get(2) + "</font></html>");
                    jlblIPSecondout5.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(13);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(13).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(13).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(13).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(13).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout6.setText("<html><font color=green>" + alistoutput.get(13).get(2) + "</font></html>");
                    jlblIPSecondout6.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(14);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(14).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(14).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(14).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(14).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout7.setText("<html><font color=green>" + alistoutput.get(14).get(2) + "</font></html>");
                    jlblIPSecondout7.setVisible(true);
                    Thread.sleep(500);
                    jlblIPSecondHint2.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(15);
                jlblIPSecondHint2.setText("<html><font color=red>"+alistoutput.get(15).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(15).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(15).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(15).get(3)+"</font></html>");
                jlblIPSecondHint2.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPSecondout8.setText("<html><font color=green>" + alistoutput.get(15).get(2) + "</font></html>");
                    jlblIPSecondout8.setVisible(true);
                    // As with the first byte, the last division of the second byte stays on its
                    // hint label after this step.
                    Thread.sleep(500);
                } catch (Exception e) {
                }
            }

            // The third byte repeats the same sequence on its own labels and reads rows 16 to 23.
            if (IPThread == true) {
                jlabelIPMask3.setText("Third Byte: " + jtxtIPAddr3.getText());
                jlabelIPMask3.setVisible(true);
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    System.out.println("Test");
                    Thread.sleep(1000);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                jlblIPThird1.setVisible(true);
                jlblIPThird2.setVisible(true);
                jlblIPThird3.setVisible(true);
                jlblIPThird4.setVisible(true);
                jlblIPThird5.setVisible(true);
                jlblIPThird6.setVisible(true);
                jlblIPThird7.setVisible(true);
                jlblIPThird8.setVisible(true);
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
                alistoutput.get(16);
                // The third byte starts at row 16, read without any size check.
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(16).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(16).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(16).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(16).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout1.setText("<html><font color=green>" + alistoutput.get(16).get(2) + "</font></html>");
                    jlblIPThirdout1.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(17);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(17).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(17).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(17).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(17).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout2.setText("<html><font color=green>" + alistoutput.get(17).get(2) + "</font></html>");
                    jlblIPThirdout2.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(18);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(18).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(18).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(18).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(18).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout3.setText("<html><font color=green>" + alistoutput.get(18).get(2) + "</font></html>");
                    jlblIPThirdout3.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(19);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(19).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(19).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(19).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(19).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout4.setText("<html><font color=green>" + alistoutput.get(19).get(2) + "</font></html>");
                    jlblIPThirdout4.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(20);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(20).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(20).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(20).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(20).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout5.setText("<html><font color=green>" + alistoutput.get(20).get(2) + "</font></html>");
                    jlblIPThirdout5.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(21);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(21).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(21).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(21).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(21).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout6.setText("<html><font color=green>" + alistoutput.get(21).get(2) + "</font></html>");
                    jlblIPThirdout6.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(22);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(22).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(22).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(22).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(22).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout7.setText("<html><font color=green>" + alistoutput.get(22).get(2) + "</font></html>");
                    jlblIPThirdout7.setVisible(true);
                    Thread.sleep(500);
                    jlblIPThirdHint3.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(23);
                jlblIPThirdHint3.setText("<html><font color=red>"+alistoutput.get(23).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(23).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(23).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(23).get(3)+"</font></html>");
                jlblIPThirdHint3.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPThirdout8.setText("<html><font color=green>" + alistoutput.get(23).get(2) + "</font></html>");
                    jlblIPThirdout8.setVisible(true);
                    // The third byte's last division likewise stays on its hint label when the
                    // fourth byte starts.
                    Thread.sleep(500);
                } catch (Exception e) {
                }
            }
            // The fourth byte repeats the same sequence on its own labels and reads rows 24 to 31,
            // the last rows run uses.
            if (IPThread == true) {
                jlabelIPMask4.setText("Fourth Byte: " + jtxtIPAddr4.getText());
                jlabelIPMask4.setVisible(true);
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    System.out.println("Test");
                    Thread.sleep(1000);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                jlblIPFourth1.setVisible(true);
                jlblIPFourth2.setVisible(true);
                jlblIPFourth3.setVisible(true);
                jlblIPFourth4.setVisible(true);
                jlblIPFourth5.setVisible(true);
                jlblIPFourth6.setVisible(true);
                jlblIPFourth7.setVisible(true);
                jlblIPFourth8.setVisible(true);
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
                alistoutput.get(24);
                // The fourth byte starts at row 24. Row 31, read in its last step, is the highest
                // index run needs.
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(24).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(24).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(24).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(24).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout1.setText("<html><font color=green>" + alistoutput.get(24).get(2) + "</font></html>");
                    // The fourth byte's first quotient goes to out1, following the same
                    // row-to-label order as the other bytes.
                    jlblIPFourthout1.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(25);
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(25).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(25).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(25).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(25).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout2.setText("<html><font color=green>" + alistoutput.get(25).get(2) + "</font></html>");
                    jlblIPFourthout2.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(26);
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(26).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(26).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(26).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(26).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout3.setText("<html><font color=green>" + alistoutput.get(26).get(2) + "</font></html>");
                    jlblIPFourthout3.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(27);
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(27).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(27).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(27).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(27).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout4.setText("<html><font color=green>" + alistoutput.get(27).get(2) + "</font></html>");
                    jlblIPFourthout4.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(28);
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(28).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(28).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(28).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(28).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout5.setText("<html><font color=green>" + alistoutput.get(28).get(2) + "</font></html>");
                    jlblIPFourthout5.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(29);
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(29).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(29).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(29).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(29).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout6.setText("<html><font color=green>" + alistoutput.get(29).get(2) + "</font></html>");
                    jlblIPFourthout6.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(30);
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(30).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(30).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(30).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(30).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout7.setText("<html><font color=green>" + alistoutput.get(30).get(2) + "</font></html>");
                    jlblIPFourthout7.setVisible(true);
                    Thread.sleep(500);
                    jlblIPFourthHint4.setText("");
                } catch (Exception e) {

                }
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(500);
                } catch (Exception e) {

                }
                alistoutput.get(31);
                // The final division shown. After it, nothing else reads the list.
                jlblIPFourthHint4.setText("<html><font color=red>"+alistoutput.get(31).get(0)+"</font>/<font TEXT='#000099'>"+alistoutput.get(31).get(1)+"</font><br><font color=green>Quotient: "+alistoutput.get(31).get(2)+"</font><br><font color=red>Remainder: "+alistoutput.get(31).get(3)+"</font></html>");
                jlblIPFourthHint4.setVisible(true);
            }
            if (IPThread == true) {
                try {
                    Thread.sleep(1000);
                    jlblIPFourthout8.setText("<html><font color=green>" + alistoutput.get(31).get(2) + "</font></html>");
                    jlblIPFourthout8.setVisible(true);
                    Thread.sleep(500);
                } catch (Exception e) {
                }
            }
            
            // The closing reveal only runs if the flag is still set after all four bytes. Its two
            // labels appear one second apart.
            if (IPThread == true) {
                   
                
                 try {
                     
                     Thread.sleep(1000);
                     // Only visibility is changed here. run never sets these labels' text, so the
                     // caption and value must already hold their text before the run.
                     jlblIPFifthCaption.setVisible(true);
                     Thread.sleep(1000);
                     jlblIPFifthValue.setVisible(true);
                 }catch(Exception e){
                     
                 }   
            }
            // Emptying the list means the next run starts with no rows until the list is filled
            // again. This runs whether the animation finished or was stopped by the flag. It is
            // skipped only if an exception escaped earlier.
            if(!alistoutput.isEmpty()){
                alistoutput.clear();
            }
        // The methodology button is enabled here, at the very end and after the list is cleared.
        // This happens whether the run completed or was stopped by the flag. An exception escaping
        // run skips this line and leaves the button as it was.
        jbtnMethodology.setEnabled(true);
    }
}
