package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.view.HomeScreen;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import javax.swing.JLabel;

/**
 * Exercise frame that shows an IPv4 address as four octets of eight labels each, plus a fifth
 * result value, filled in from Temp.txt.
 */
public class IPV4BinaryValue extends ExerciseFrame implements Runnable {

    private JLabel jlblIPFirst1;
    private JLabel jlblIPFirst2;
    private JLabel jlblIPFirst3;
    private JLabel jlblIPFirst4;
    private JLabel jlblIPFirst5;
    private JLabel jlblIPFirst6;
    private JLabel jlblIPFirst7;
    private JLabel jlblIPFirst8;

    private JLabel jlblIPFirstout1;
    private JLabel jlblIPFirstout2;
    private JLabel jlblIPFirstout3;
    private JLabel jlblIPFirstout4;
    private JLabel jlblIPFirstout5;
    private JLabel jlblIPFirstout6;
    private JLabel jlblIPFirstout7;
    private JLabel jlblIPFirstout8;

    private JLabel jlblIPSecond1;
    private JLabel jlblIPSecond2;
    private JLabel jlblIPSecond3;
    private JLabel jlblIPSecond4;
    private JLabel jlblIPSecond5;
    private JLabel jlblIPSecond6;
    private JLabel jlblIPSecond7;
    private JLabel jlblIPSecond8;

    private JLabel jlblIPSecondout1;
    private JLabel jlblIPSecondout2;
    private JLabel jlblIPSecondout3;
    private JLabel jlblIPSecondout4;
    private JLabel jlblIPSecondout5;
    private JLabel jlblIPSecondout6;
    private JLabel jlblIPSecondout7;
    private JLabel jlblIPSecondout8;

    private JLabel jlblIPThird1;
    private JLabel jlblIPThird2;
    private JLabel jlblIPThird3;
    private JLabel jlblIPThird4;
    private JLabel jlblIPThird5;
    private JLabel jlblIPThird6;
    private JLabel jlblIPThird7;
    private JLabel jlblIPThird8;

    private JLabel jlblIPThirdout1;
    private JLabel jlblIPThirdout2;
    private JLabel jlblIPThirdout3;
    private JLabel jlblIPThirdout4;
    private JLabel jlblIPThirdout5;
    private JLabel jlblIPThirdout6;
    private JLabel jlblIPThirdout7;
    private JLabel jlblIPThirdout8;

    private JLabel jlblIPFourth1;
    private JLabel jlblIPFourth2;
    private JLabel jlblIPFourth3;
    private JLabel jlblIPFourth4;
    private JLabel jlblIPFourth5;
    private JLabel jlblIPFourth6;
    private JLabel jlblIPFourth7;
    private JLabel jlblIPFourth8;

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
     * One row per file line 1–32, holding fields 0–3 as split on ">".
     */
    ArrayList<ArrayList<String>> alistoutput = new ArrayList<ArrayList<String>>();
    File oFile;

    public void fnReadOutput() {

        boolean isRun = false;

        oFile = new File(".");

        try {
            Thread.sleep(1000);
        } catch (Exception exception) {
        }

        if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
            try {
                Runtime run = Runtime.getRuntime();
                // The executable gets the application path and the temp path as two separate
                // arguments. Temp.txt is then read from that temp path.
                run.exec(new String[]{ExecutableFilePathDialog.szUserExeFile, GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp});

                // exec returns without waiting for the child process, so this one-second sleep is
                // the only delay before compareFiles checks its result.
                Thread.sleep(1000);
                isRun = compareFiles();

            } catch (Exception exception) {
                System.out.println("Exception " + exception);
            }
        }

        // If exec or compareFiles throws, isRun stays false, so in that case the file is read only
        // when the sample option is selected.
        if (jrbtnSample.isSelected() || isRun) {
            try {
                FileReader oFileReder = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                FileReader oFileReder1 = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");

                BufferedReader oBufer = new BufferedReader(oFileReder);
                BufferedReader oBufer1 = new BufferedReader(oFileReder1);

                String ReadLine;
                int nTotalLines = 0, nCurrentLineRead = 0;
                // first pass only counts the lines of the output file
                while ((ReadLine = oBufer1.readLine()) != null) {
                    nTotalLines++;
                }

                // The first pass must finish before this loop, because the last-line test below
                // compares against its count.
                while ((ReadLine = oBufer.readLine()) != null) {
                    nCurrentLineRead++;
                    // split takes a regex and drops trailing empty strings, so "a>b>c>" yields
                    // three fields, not four.
                    String oTokenizer[] = ReadLine.split(">");
                    // If any of the first 32 lines has fewer than four fields, it throws here. The
                    // catch below then ends reading, and later labels stay unchanged.
                    if (nCurrentLineRead < 33) {
                        ArrayList<String> alistSub = new ArrayList<String>();
                        alistSub.add(oTokenizer[0]);
                        alistSub.add(oTokenizer[1]);
                        alistSub.add(oTokenizer[2]);
                        alistSub.add(oTokenizer[3]);
                        // Rows are only appended and this method never clears alistoutput, so each
                        // call adds up to 32 more four-field rows.
                        alistoutput.add(alistSub);
                    }
                    // Bit labels take only lines with exactly four fields that come before the
                    // last two lines. For a 34-line file, lines 1–32 fill labels, line 33 is
                    // ignored and line 34 feeds the result label. With 33 lines, line 32 fails
                    // this test and its label keeps its old text.
                    if (oTokenizer.length == 4 && nCurrentLineRead < (nTotalLines - 1)) {
                        // Line n fills octet (n-1)/8+1 and label (n-1)%8+1. For example, line 11
                        // sets jlblIPSecondout3. Only field index 2 is shown.
                        if (nCurrentLineRead >= 1 && nCurrentLineRead <= 8) {
                            if (nCurrentLineRead == 1) {
                                jlblIPFirstout1.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 2) {
                                jlblIPFirstout2.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 3) {
                                jlblIPFirstout3.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 4) {
                                jlblIPFirstout4.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 5) {
                                jlblIPFirstout5.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 6) {
                                jlblIPFirstout6.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 7) {
                                jlblIPFirstout7.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 8) {
                                jlblIPFirstout8.setText(oTokenizer[2]);
                            }
                        } else if (nCurrentLineRead >= 9 && nCurrentLineRead <= 16) {
                            if (nCurrentLineRead == 9) {
                                jlblIPSecondout1.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 10) {
                                jlblIPSecondout2.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 11) {
                                jlblIPSecondout3.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 12) {
                                jlblIPSecondout4.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 13) {
                                jlblIPSecondout5.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 14) {
                                jlblIPSecondout6.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 15) {
                                jlblIPSecondout7.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 16) {
                                jlblIPSecondout8.setText(oTokenizer[2]);
                            }
                        } else if (nCurrentLineRead >= 17 && nCurrentLineRead <= 24) {
                            if (nCurrentLineRead == 17) {
                                jlblIPThirdout1.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 18) {
                                jlblIPThirdout2.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 19) {
                                jlblIPThirdout3.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 20) {
                                jlblIPThirdout4.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 21) {
                                jlblIPThirdout5.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 22) {
                                jlblIPThirdout6.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 23) {
                                jlblIPThirdout7.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 24) {
                                jlblIPThirdout8.setText(oTokenizer[2]);
                            }
                        } else if (nCurrentLineRead >= 25 && nCurrentLineRead <= 32) {
                            if (nCurrentLineRead == 25) {
                                jlblIPFourthout1.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 26) {
                                jlblIPFourthout2.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 27) {
                                jlblIPFourthout3.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 28) {
                                jlblIPFourthout4.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 29) {
                                jlblIPFourthout5.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 30) {
                                jlblIPFourthout6.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 31) {
                                jlblIPFourthout7.setText(oTokenizer[2]);
                            } else if (nCurrentLineRead == 32) {
                                jlblIPFourthout8.setText(oTokenizer[2]);
                            }
                        }

                    } else if (nCurrentLineRead == nTotalLines) {
                        // The final line is always handled here, because n == nTotalLines can
                        // never pass the n < nTotalLines-1 test above. Field 0 is wrapped in HTML
                        // so the JLabel renders it green. An empty file reaches neither branch.
                        jlblIPFifthValue.setText("<html><font color=green>" + oTokenizer[0] + "</font></html>");
                    }
                }
                oBufer.close();
                oBufer1.close();

            } catch (Exception exception) {
                System.out.println("Excepton made in Temp.txt file Reading " + exception);
                exception.printStackTrace();
            }
        }
        // This runs after both branches, even when reading failed, so every output label ends
        // hidden when this method returns.
        fnOutputComponentVisible(false);
    }

    /**
     * Sets the visibility of all 66 output labels at once. That is eight caption and eight output
     * labels per octet (64), plus the fifth caption and value.
     */
    public void fnOutputComponentVisible(boolean isTrue) {
        jlblIPFirst1.setVisible(isTrue);
        jlblIPFirst2.setVisible(isTrue);
        jlblIPFirst3.setVisible(isTrue);
        jlblIPFirst4.setVisible(isTrue);
        jlblIPFirst5.setVisible(isTrue);
        jlblIPFirst6.setVisible(isTrue);
        jlblIPFirst7.setVisible(isTrue);
        jlblIPFirst8.setVisible(isTrue);

        jlblIPFirstout1.setVisible(isTrue);
        jlblIPFirstout2.setVisible(isTrue);
        jlblIPFirstout3.setVisible(isTrue);
        jlblIPFirstout4.setVisible(isTrue);
        jlblIPFirstout5.setVisible(isTrue);
        jlblIPFirstout6.setVisible(isTrue);
        jlblIPFirstout7.setVisible(isTrue);
        jlblIPFirstout8.setVisible(isTrue);

        jlblIPSecond1.setVisible(isTrue);
        jlblIPSecond2.setVisible(isTrue);
        jlblIPSecond3.setVisible(isTrue);
        jlblIPSecond4.setVisible(isTrue);
        jlblIPSecond5.setVisible(isTrue);
        jlblIPSecond6.setVisible(isTrue);
        jlblIPSecond7.setVisible(isTrue);
        jlblIPSecond8.setVisible(isTrue);

        jlblIPSecondout1.setVisible(isTrue);
        jlblIPSecondout2.setVisible(isTrue);
        jlblIPSecondout3.setVisible(isTrue);
        jlblIPSecondout4.setVisible(isTrue);
        jlblIPSecondout5.setVisible(isTrue);
        jlblIPSecondout6.setVisible(isTrue);
        jlblIPSecondout7.setVisible(isTrue);
        jlblIPSecondout8.setVisible(isTrue);

        jlblIPThird1.setVisible(isTrue);
        jlblIPThird2.setVisible(isTrue);
        jlblIPThird3.setVisible(isTrue);
        jlblIPThird4.setVisible(isTrue);
        jlblIPThird5.setVisible(isTrue);
        jlblIPThird6.setVisible(isTrue);
        jlblIPThird7.setVisible(isTrue);
        jlblIPThird8.setVisible(isTrue);

        jlblIPThirdout1.setVisible(isTrue);
        jlblIPThirdout2.setVisible(isTrue);
        jlblIPThirdout3.setVisible(isTrue);
        jlblIPThirdout4.setVisible(isTrue);
        jlblIPThirdout5.setVisible(isTrue);
        jlblIPThirdout6.setVisible(isTrue);
        jlblIPThirdout7.setVisible(isTrue);
        jlblIPThirdout8.setVisible(isTrue);

        jlblIPFourth1.setVisible(isTrue);
        jlblIPFourth2.setVisible(isTrue);
        jlblIPFourth3.setVisible(isTrue);
        jlblIPFourth4.setVisible(isTrue);
        jlblIPFourth5.setVisible(isTrue);
        jlblIPFourth6.setVisible(isTrue);
        jlblIPFourth7.setVisible(isTrue);
        jlblIPFourth8.setVisible(isTrue);

        jlblIPFourthout1.setVisible(isTrue);
        jlblIPFourthout2.setVisible(isTrue);
        jlblIPFourthout3.setVisible(isTrue);
        jlblIPFourthout4.setVisible(isTrue);
        jlblIPFourthout5.setVisible(isTrue);
        jlblIPFourthout6.setVisible(isTrue);
        jlblIPFourthout7.setVisible(isTrue);
        jlblIPFourthout8.setVisible(isTrue);

        jlblIPFifthCaption.setVisible(isTrue);
        jlblIPFifthValue.setVisible(isTrue);
    }
}
