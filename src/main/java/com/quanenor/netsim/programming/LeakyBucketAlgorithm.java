package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStream;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class LeakyBucketAlgorithm extends ExerciseFrame {

    /**
     * White background given to every panel, label and graph built here, so the swatches and
     * graphs stand out on a plain page.
     */
    Color oBackgroundColor = new Color(255, 255, 255);
    /**
     * Choices for the output-capacity combo box; the selected string is written unchanged after
     * "Output_Capacity=" in Input.txt, and Refresh selects index 0, which is "100".
     */
    String[] szOutput = {"100", "200", "300", "400", "500", "600", "700", "800", "900", "1000"};
    /**
     * Choices for the buffer-size combo box; the selected string goes after "Buffer_Size=" in
     * Input.txt, and Refresh resets the box to index 0.
     */
    String[] szBiffer = {"100", "200", "300", "400", "500", "600", "700", "800", "900", "1000"};
    /**
     * Character code of the last typed key, shared by all ten key handlers; it is overwritten at
     * the start of each handler call, so it carries nothing from one keystroke to the next.
     */
    int nAsciiValue = 0;
    private int nLineCount = 0, nOutputCount = 0, nDiscardCount = 0, nCol = -1;
    /**
     * Ten per-second input rates, index 0 for second 1; filled from the text fields before every
     * input-graph redraw and before each run writes Input.txt.
     */
    int[] nInputValue = new int[10];
    int[] nOutputValue = new int[21];
    int[] nDiscardValue = new int[21];
    /**
     * Per-field digit counters for the key handlers: each holds the field's text length plus the
     * key being typed and caps a field at four digits. Refresh sets them back to 0.
     */
    int n1ColCount = 0, n2ColCount = 0, n3ColCount = 0, n4ColCount = 0, n5ColCount = 0, n6ColCount = 0, n7ColCount = 0, n8ColCount = 0;
    int n9ColCount = 0, n10ColCount = 0;
    /**
     * Platform line separator written between the lines of Input.txt.
     */
    String lineSeparator = System.getProperty("line.separator");
    /**
     * Runs the sample computation for this exercise through fnLBA before any user program is
     * started.
     */
    Exercise objExcercise = new Exercise();
    /**
     * Colours for the input bars, output bars and discard bars; the legend swatches reuse the same
     * colours so they match the graphs.
     */
    private Color oInput = new Color(177, 177, 250), oOutput = new Color(82, 247, 160), oDisCard = new Color(0, 0, 255);
    /**
     * Input-rate graph, made once in the constructor and redrawn in place whenever a field loses
     * focus.
     */
    LeakyBucketGraphPanel objInGraph;
    /**
     * Output and discard graph; a new panel is made on each successful run and added to
     * jpnlLBAOutput, which Refresh empties.
     */
    LeakyBucketGraphPanel objOutGraph;
    private JPanel jpnlLBABase;
    private JPanel jpnlLBAInput;
    private JPanel jpnlLBAInputCapacity;
    private JLabel jlblOutput;
    private JComboBox jcmbOutput;
    private JLabel jlblBufferSize;
    private JComboBox jcmbBufferSize;
    private JLabel jlblInputRange;
    private JLabel jlblSecond;
    private JLabel jlblCapacityRange;
    private JLabel jlblSecond1;
    private JLabel jlblSecond2;
    private JLabel jlblSecond3;
    private JLabel jlblSecond4;
    private JLabel jlblSecond5;
    private JLabel jlblSecond6;
    private JLabel jlblSecond7;
    private JLabel jlblSecond8;
    private JLabel jlblSecond9;
    private JLabel jlblSecond10;
    private JTextField jtxtCapacity1;
    private JTextField jtxtCapacity2;
    private JTextField jtxtCapacity3;
    private JTextField jtxtCapacity4;
    private JTextField jtxtCapacity5;
    private JTextField jtxtCapacity6;
    private JTextField jtxtCapacity7;
    private JTextField jtxtCapacity8;
    private JTextField jtxtCapacity9;
    private JTextField jtxtCapacity10;
    private JPanel jpnlLBAOutputBase;
    private JPanel jpnlLBAOutputNorth;
    private JPanel jpnlLBAOutputSouth;
    private JPanel jpnlLBAOutput;
    private JPanel jpnlLBAOutputColor;
    private JLabel jlblInputColor;
    private JLabel jlblInputText;
    private JLabel jlblOutputColor;
    private JLabel jlblOutputText;
    private JLabel jlblDisCardColor;
    private JLabel jlblDisCardText;

    /**
     * Constructor
     */
    public LeakyBucketAlgorithm() {

        // The order matters: addComponents creates jpnlLBAOutputNorth, which fnDisplayInputGraph
        // adds to, and fnsetInputGraphRate needs objInGraph to exist. The fields already hold
        // "100" at that point, so parsing them cannot fail. Hiding the output parts last keeps the
        // lower half empty until a run.
        addComponents();
        fnDisplayInputGraph();
        fnsetInputGraphRate();
        fnsetVisible(false);
    }

    /**
     * Builds the input graph in operation mode 0 and places it in the upper half of the output
     * area. It hands over the same nInputValue array that fnsetInputGraphRate later refills,
     * before the first values are parsed.
     */
    private void fnDisplayInputGraph() {
        objInGraph = new LeakyBucketGraphPanel();
        objInGraph.setOperation(0);
        objInGraph.setValue();
        objInGraph.setInputRate(nInputValue);
        objInGraph.setInputRateColor(oInput);
        objInGraph.setBackground(oBackgroundColor);
        jpnlLBAOutputNorth.add(objInGraph);
        objInGraph.setPreferredSize(new Dimension(500, 250));
        objInGraph.repaint();
        objInGraph.setVisible(true);


    }
    /**
     * This method displays input interface for Leaky Bucket Algorithm
     */
    private void addComponents() {
        
        setTitle("Leaky Bucket Algorithm");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        jpnlLBABase = new JPanel();
        jpnlLBABase.setBackground(oBackgroundColor);
        // Stacks the combo-box panel above the per-second capacity panel in a single vertical
        // column.
        jpnlLBABase.setLayout(new BoxLayout(jpnlLBABase, BoxLayout.Y_AXIS));
        jpnlLBAInput = new JPanel();
        jpnlLBAInput.setBackground(oBackgroundColor);
        jpnlLBAInput.setLayout(new GridBagLayout());
        jlblOutput = new JLabel();
        jlblOutput.setBackground(oBackgroundColor);
        jlblOutput.setText("Enter Output Capacity (Packets / Seconds)");
        GridBagConstraints ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 0;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.gridwidth = 2;
        // The negative left inset pulls the label 15 pixels left, and gridwidth 2 lets it span
        // columns 0 and 1 so the combo box sits in column 2.
        ogridBagConstraints.insets = new java.awt.Insets(10, -15, 0, 0);
        jpnlLBAInput.add(jlblOutput, ogridBagConstraints);
        jcmbOutput = new JComboBox<>();
        jcmbOutput.setBackground(oBackgroundColor);
        // Loads the output-capacity choices; with no explicit selection, the first entry, "100",
        // is selected.
        jcmbOutput.setModel(new DefaultComboBoxModel<>(szOutput));
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInput.add(jcmbOutput, ogridBagConstraints);
        jlblBufferSize = new JLabel();
        jlblBufferSize.setBackground(oBackgroundColor);
        jlblBufferSize.setText("Enter Size of Buffer (Number of Packets)   ");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 0;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.gridwidth = 2;
        ogridBagConstraints.insets = new Insets(10, -15, 0, 0);
        jpnlLBAInput.add(jlblBufferSize, ogridBagConstraints);
        jcmbBufferSize = new JComboBox<>();
        jcmbBufferSize.setBackground(oBackgroundColor);
        // Same ten choices for the buffer size, from its own array, so the two lists can be
        // changed separately.
        jcmbBufferSize.setModel(new javax.swing.DefaultComboBoxModel<>(szBiffer));
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInput.add(jcmbBufferSize, ogridBagConstraints);
        // The combo-box rows are added to the vertical stack first, so they appear above the ten
        // rate fields.
        jpnlLBABase.add(jpnlLBAInput);
        jpnlLBAInputCapacity = new JPanel();
        jpnlLBAInputCapacity.setBackground(oBackgroundColor);
        jpnlLBAInputCapacity.setLayout(new GridBagLayout());
        jlblInputRange = new JLabel();
        jlblInputRange.setBackground(oBackgroundColor);
        jlblInputRange.setText("Enter Input Capacity (Packets / Seconds)");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 0;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.gridwidth = 3;
        // The wider negative inset of -80 moves the heading left over the seconds column, and
        // gridwidth 3 lets it span all three columns.
        ogridBagConstraints.insets = new Insets(5, -80, 0, 0);
        jpnlLBAInputCapacity.add(jlblInputRange, ogridBagConstraints);

        jlblSecond = new JLabel();
        jlblSecond.setBackground(oBackgroundColor);
        jlblSecond.setForeground(new Color(0, 0, 153));
        jlblSecond.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblSecond.setText("Seconds");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        // Column headers at row 1: "Seconds" over the labels in column 1 and the range hint over
        // the text fields in column 2.
        jpnlLBAInputCapacity.add(jlblSecond, ogridBagConstraints);
        jlblCapacityRange = new JLabel();
        jlblCapacityRange.setBackground(oBackgroundColor);
        jlblCapacityRange.setForeground(new Color(0, 0, 153));
        jlblCapacityRange.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jlblCapacityRange.setText("Input Capacity(100 to 1000)");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.insets = new Insets(10, 15, 0, 0);
        jpnlLBAInputCapacity.add(jlblCapacityRange, ogridBagConstraints);

        // The rows from 2 to 11 each pair a second number in column 1 with its rate field in
        // column 2, so second n sits on grid row n + 1.
        jlblSecond1 = new JLabel();
        jlblSecond1.setText("1");
        jlblSecond1.setBackground(oBackgroundColor);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 2;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jlblSecond1, ogridBagConstraints);
        jtxtCapacity1 = new JTextField();

        // The default "100" is the lowest value the focus handler allows, so an untouched field
        // never gets rewritten.
        jtxtCapacity1.setText("100");
        // On focus loss the field is clamped to 100..1000 and all ten values are re-plotted.
        jtxtCapacity1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jtxtCapacity1FocusLost(evt);
            }
        });
        // keyPressed is left empty; the digit filtering happens in keyTyped, where the typed
        // character can still be replaced before it is inserted.
        jtxtCapacity1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                jtxtCapacity1KeyTyped(evt);
            }
        });
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 2;
        // ipadx adds 17 pixels to the field's width so that four digits fit.
        ogridBagConstraints.ipadx = 17;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jtxtCapacity1, ogridBagConstraints);

        jlblSecond2 = new JLabel();
        jlblSecond2.setBackground(oBackgroundColor);
        jlblSecond2.setText("2");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 3;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jlblSecond2, ogridBagConstraints);

        jtxtCapacity2 = new JTextField();

        jtxtCapacity2.setText("100");
        // Same clamp-and-redraw on focus loss as the first field, for second 2.
        jtxtCapacity2.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jtxtCapacity2FocusLost(evt);
            }
        });
        jtxtCapacity2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                jtxtCapacity2KeyTyped(evt);
            }
        });
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 3;
        ogridBagConstraints.ipadx = 17;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jtxtCapacity2, ogridBagConstraints);

        jlblSecond3 = new JLabel();
        jlblSecond3.setBackground(oBackgroundColor);
        jlblSecond3.setText("3");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 4;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jlblSecond3, ogridBagConstraints);

        jtxtCapacity3 = new JTextField();
        jtxtCapacity3.setText("100");
        // Same focus and key wiring as the fields above, for second 3.
        jtxtCapacity3.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jtxtCapacity3FocusLost(evt);
            }
        });
        jtxtCapacity3.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                jtxtCapacity3KeyTyped(evt);
            }
        });
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 4;
        ogridBagConstraints.ipadx = 17;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jtxtCapacity3, ogridBagConstraints);

        jlblSecond4 = new JLabel();
        jlblSecond4.setText("4");
        jlblSecond4.setBackground(oBackgroundColor);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 5;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jlblSecond4, ogridBagConstraints);

        jtxtCapacity4 = new JTextField();
        jtxtCapacity4.setText("100");
        jtxtCapacity4.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jtxtCapacity4FocusLost(evt);
            }
        });
        jtxtCapacity4.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                jtxtCapacity4KeyTyped(evt);
            }
        });
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 5;
        ogridBagConstraints.ipadx = 17;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jtxtCapacity4, ogridBagConstraints);

        jlblSecond5 = new JLabel();
        jlblSecond5.setBackground(oBackgroundColor);
        jlblSecond5.setText("5");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 6;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jlblSecond5, ogridBagConstraints);

        jtxtCapacity5 = new JTextField();

        jtxtCapacity5.setText("100");
        // Same focus and key wiring, for second 5.
        jtxtCapacity5.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jtxtCapacity5FocusLost(evt);
            }
        });
        jtxtCapacity5.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                jtxtCapacity5KeyTyped(evt);
            }
        });
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 6;
        ogridBagConstraints.ipadx = 17;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jtxtCapacity5, ogridBagConstraints);

        jlblSecond6 = new JLabel();
        jlblSecond6.setBackground(oBackgroundColor);
        jlblSecond6.setText("6");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 7;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jlblSecond6, ogridBagConstraints);

        jtxtCapacity6 = new JTextField();

        jtxtCapacity6.setText("100");
        jtxtCapacity6.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jtxtCapacity6FocusLost(evt);
            }
        });
        jtxtCapacity6.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                jtxtCapacity6KeyTyped(evt);
            }
        });
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 7;
        ogridBagConstraints.ipadx = 17;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jtxtCapacity6, ogridBagConstraints);

        jlblSecond7 = new JLabel();
        jlblSecond7.setBackground(oBackgroundColor);
        jlblSecond7.setText("7");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 8;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jlblSecond7, ogridBagConstraints);

        jtxtCapacity7 = new JTextField();

        jtxtCapacity7.setText("100");
        // Same focus and key wiring, for second 7.
        jtxtCapacity7.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jtxtCapacity7FocusLost(evt);
            }
        });
        jtxtCapacity7.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                jtxtCapacity7KeyTyped(evt);
            }
        });
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 8;
        ogridBagConstraints.ipadx = 17;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jtxtCapacity7, ogridBagConstraints);

        jlblSecond8 = new JLabel();
        jlblSecond8.setBackground(oBackgroundColor);
        jlblSecond8.setText("8");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 9;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jlblSecond8, ogridBagConstraints);

        jtxtCapacity8 = new JTextField();

        jtxtCapacity8.setText("100");
        jtxtCapacity8.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jtxtCapacity8FocusLost(evt);
            }
        });
        jtxtCapacity8.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                jtxtCapacity8KeyTyped(evt);
            }
        });
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 9;
        ogridBagConstraints.ipadx = 17;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jtxtCapacity8, ogridBagConstraints);

        jlblSecond9 = new JLabel();
        jlblSecond9.setBackground(oBackgroundColor);
        jlblSecond9.setText("9");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 10;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jlblSecond9, ogridBagConstraints);

        jtxtCapacity9 = new JTextField();

        jtxtCapacity9.setText("100");
        // Same focus and key wiring, for second 9.
        jtxtCapacity9.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jtxtCapacity9FocusLost(evt);
            }
        });
        jtxtCapacity9.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                jtxtCapacity9KeyTyped(evt);
            }
        });
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 10;
        ogridBagConstraints.ipadx = 17;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jtxtCapacity9, ogridBagConstraints);

        jlblSecond10 = new JLabel();
        jlblSecond10.setBackground(oBackgroundColor);
        jlblSecond10.setText("10");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 11;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jlblSecond10, ogridBagConstraints);

        jtxtCapacity10 = new JTextField();

        jtxtCapacity10.setText("100");
        // Same focus and key wiring, for second 10, the last grid row, 11.
        jtxtCapacity10.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jtxtCapacity10FocusLost(evt);
            }
        });
        jtxtCapacity10.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                jtxtCapacity10KeyTyped(evt);
            }
        });
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 11;
        ogridBagConstraints.ipadx = 17;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAInputCapacity.add(jtxtCapacity10, ogridBagConstraints);
        // Display
        jpnlLBABase.add(jpnlLBAInputCapacity);

        JScrollPane jscrlBase = new javax.swing.JScrollPane(jpnlLBABase);
        // The screen height sets the scroll pane's height, for example 1080 × 48 / 100 = 518
        // pixels. The multiplication runs before the integer division so the percentage is not
        // lost to rounding.
        int nResolutionHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
        jscrlBase.setBackground(java.awt.Color.white);
        jscrlBase.setBorder(BorderFactory.createLineBorder(java.awt.Color.white));
        jscrlBase.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jscrlBase.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        // The width leaves 10 pixels of the inherited left-pane width free. Setting the preferred,
        // minimum and maximum sizes to the same value pins the pane to this size, and scroll bars
        // appear when the content is larger.
        java.awt.Dimension dim = new java.awt.Dimension(nLeftPaneWidth - 10, nResolutionHeight * 48 / 100);
        jscrlBase.setPreferredSize(dim);
        jscrlBase.setMinimumSize(dim);
        jscrlBase.setMaximumSize(dim);

        // The scrollable input form fills the inherited input panel under BorderLayout's default
        // centre position.
        jpnlInput.setLayout(new BorderLayout());
        jpnlInput.add(jscrlBase);

        // output panel
        jpnlLBAOutputBase = new JPanel();
        jpnlLBAOutputBase.setBackground(oBackgroundColor);
        // Two equal rows: the top holds the input graph, and the bottom holds the output graph
        // with its colour legend.
        jpnlLBAOutputBase.setLayout(new GridLayout(2, 1));
        jpnlLBAOutputNorth = new JPanel();
        jpnlLBAOutputNorth.setBackground(oBackgroundColor);
        jpnlLBAOutputNorth.setLayout(new GridBagLayout());
        // Fixed 650×280 size so the 500×250 input graph added later fits with a margin.
        jpnlLBAOutputNorth.setPreferredSize(new Dimension(650, 280));
        jpnlLBAOutputNorth.setMaximumSize(new Dimension(650, 280));
        jpnlLBAOutputNorth.setMinimumSize(new Dimension(650, 280));

        jpnlLBAOutputBase.add(jpnlLBAOutputNorth);


        jpnlLBAOutputSouth = new JPanel();
        jpnlLBAOutputSouth.setBackground(oBackgroundColor);
        jpnlLBAOutputSouth.setLayout(new BorderLayout());
        jpnlLBAOutput = new JPanel();
        jpnlLBAOutput.setBackground(oBackgroundColor);
        jpnlLBAOutput.setLayout(new GridBagLayout());
        // Receives a new output graph on each run; Refresh removes it again with removeAll.
        jpnlLBAOutput.setPreferredSize(new Dimension(650, 280));
        jpnlLBAOutput.setMaximumSize(new Dimension(650, 280));
        jpnlLBAOutput.setMinimumSize(new Dimension(650, 280));
        jpnlLBAOutputSouth.add(jpnlLBAOutput, BorderLayout.CENTER);

        jpnlLBAOutputColor = new JPanel();
        jpnlLBAOutputColor.setBackground(oBackgroundColor);
        jpnlLBAOutputColor.setLayout(new GridBagLayout());
        // The colour swatches are empty opaque labels; ipadx and ipady of 15 give them a visible
        // square size, and the border matches the fill.
        jlblInputColor = new JLabel();
        jlblInputColor.setBorder(new LineBorder(oInput));
        jlblInputColor.setBackground(oInput);
        jlblInputColor.setOpaque(true);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 0;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.ipadx = 15;
        ogridBagConstraints.ipady = 15;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAOutputColor.add(jlblInputColor, ogridBagConstraints);
        jlblInputText = new JLabel();
        jlblInputText.setText("Input packet rate");
        jlblInputText.setBackground(oBackgroundColor);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAOutputColor.add(jlblInputText, ogridBagConstraints);

        // Output swatch; fnsetVisible hides it together with its caption until results are shown.
        jlblOutputColor = new JLabel();
        jlblOutputColor.setOpaque(true);
        jlblOutputColor.setBorder(new LineBorder(oOutput));
        jlblOutputColor.setBackground(oOutput);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.ipadx = 15;
        ogridBagConstraints.ipady = 15;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAOutputColor.add(jlblOutputColor, ogridBagConstraints);
        jlblOutputText = new JLabel();
        jlblOutputText.setText("Output packet rate");
        jlblOutputText.setBackground(oBackgroundColor);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 3;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAOutputColor.add(jlblOutputText, ogridBagConstraints);

        // Discard swatch; hidden and shown together with the output swatch.
        jlblDisCardColor = new JLabel();
        jlblDisCardColor.setOpaque(true);
        jlblDisCardColor.setBorder(new LineBorder(oDisCard));
        jlblDisCardColor.setBackground(oDisCard);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 4;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.ipadx = 15;
        ogridBagConstraints.ipady = 15;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAOutputColor.add(jlblDisCardColor, ogridBagConstraints);
        jlblDisCardText = new JLabel();
        jlblDisCardText.setText("Discard packet rate");
        jlblDisCardText.setBackground(oBackgroundColor);
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 5;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 0);
        jpnlLBAOutputColor.add(jlblDisCardText, ogridBagConstraints);
        jpnlLBAOutputColor.setPreferredSize(new Dimension(150, 40));
        jpnlLBAOutputColor.setMinimumSize(new Dimension(150, 40));
        jpnlLBAOutputColor.setMaximumSize(new Dimension(150, 40));
        // The legend sits below the output graph in the lower half of the output area.
        jpnlLBAOutputSouth.add(jpnlLBAOutputColor, BorderLayout.SOUTH);
        jpnlLBAOutputBase.add(jpnlLBAOutputSouth);

        jpnlOutputArea.setLayout(new BorderLayout());
        jpnlOutputArea.setBackground(oBackgroundColor);
        jpnlOutputArea.add(jpnlLBAOutputBase);

    }

    /*********************************TextBox Setting Event**********************************/
    private void jtxtCapacity1FocusLost(FocusEvent evt) {
        // Clamps the typed rate: empty or 0..99 becomes "100", above 1000 becomes "1000", and
        // 100..1000 stays. For example, "50" becomes "100" and "1500" becomes "1000". If the text
        // is not a number, Integer.parseInt throws before the redraw. All ten values are then
        // re-parsed and the input graph is redrawn.
        if (jtxtCapacity1.getText().equals("")) {
            jtxtCapacity1.setText("100");
        } else if (Integer.parseInt(jtxtCapacity1.getText()) >= 0 && Integer.parseInt(jtxtCapacity1.getText()) < 100) {
            jtxtCapacity1.setText("100");
        } else if (Integer.parseInt(jtxtCapacity1.getText()) > 1000) {
            jtxtCapacity1.setText("1000");
        }
        fnsetInputGraphRate();
    }

    private void jtxtCapacity2FocusLost(FocusEvent evet) {
        // Same 100..1000 clamp for second 2 before the graph is redrawn.
        if (jtxtCapacity2.getText().equals("")) {
            jtxtCapacity2.setText("100");
        } else if (Integer.parseInt(jtxtCapacity2.getText()) >= 0 && Integer.parseInt(jtxtCapacity2.getText()) < 100) {
            jtxtCapacity2.setText("100");
        } else if (Integer.parseInt(jtxtCapacity2.getText()) > 1000) {
            jtxtCapacity2.setText("1000");
        }
        fnsetInputGraphRate();
    }

    private void jtxtCapacity3FocusLost(FocusEvent evet) {

        // Same clamp for second 3.
        if (jtxtCapacity3.getText().equals("")) {
            jtxtCapacity3.setText("100");
        } else if (Integer.parseInt(jtxtCapacity3.getText()) >= 0 && Integer.parseInt(jtxtCapacity3.getText()) < 100) {
            jtxtCapacity3.setText("100");
        } else if (Integer.parseInt(jtxtCapacity3.getText()) > 1000) {
            jtxtCapacity3.setText("1000");
        }
        fnsetInputGraphRate();
    }

    private void jtxtCapacity4FocusLost(FocusEvent evet) {

        // Same clamp for second 4.
        if (jtxtCapacity4.getText().equals("")) {
            jtxtCapacity4.setText("100");
        } else if (Integer.parseInt(jtxtCapacity4.getText()) >= 0 && Integer.parseInt(jtxtCapacity4.getText()) < 100) {
            jtxtCapacity4.setText("100");
        } else if (Integer.parseInt(jtxtCapacity4.getText()) > 1000) {
            jtxtCapacity4.setText("1000");
        }

        fnsetInputGraphRate();
    }

    private void jtxtCapacity5FocusLost(FocusEvent evet) {

        // Same clamp for second 5.
        if (jtxtCapacity5.getText().equals("")) {
            jtxtCapacity5.setText("100");
        } else if (Integer.parseInt(jtxtCapacity5.getText()) >= 0 && Integer.parseInt(jtxtCapacity5.getText()) < 100) {
            jtxtCapacity5.setText("100");
        } else if (Integer.parseInt(jtxtCapacity5.getText()) > 1000) {
            jtxtCapacity5.setText("1000");
        }
        fnsetInputGraphRate();
    }

    private void jtxtCapacity6FocusLost(FocusEvent evet) {

        // Same clamp for second 6.
        if (jtxtCapacity6.getText().equals("")) {
            jtxtCapacity6.setText("100");
        } else if (Integer.parseInt(jtxtCapacity6.getText()) >= 0 && Integer.parseInt(jtxtCapacity6.getText()) < 100) {
            jtxtCapacity6.setText("100");
        } else if (Integer.parseInt(jtxtCapacity6.getText()) > 1000) {
            jtxtCapacity6.setText("1000");
        }
        fnsetInputGraphRate();
    }

    private void jtxtCapacity7FocusLost(FocusEvent evet) {

        // Same clamp for second 7.
        if (jtxtCapacity7.getText().equals("")) {
            jtxtCapacity7.setText("100");
        } else if (Integer.parseInt(jtxtCapacity7.getText()) >= 0 && Integer.parseInt(jtxtCapacity7.getText()) < 100) {
            jtxtCapacity7.setText("100");
        } else if (Integer.parseInt(jtxtCapacity7.getText()) > 1000) {
            jtxtCapacity7.setText("1000");
        }
        fnsetInputGraphRate();
    }

    private void jtxtCapacity8FocusLost(FocusEvent evet) {

        // Same clamp for second 8.
        if (jtxtCapacity8.getText().equals("")) {
            jtxtCapacity8.setText("100");
        } else if (Integer.parseInt(jtxtCapacity8.getText()) >= 0 && Integer.parseInt(jtxtCapacity8.getText()) < 100) {
            jtxtCapacity8.setText("100");
        } else if (Integer.parseInt(jtxtCapacity8.getText()) > 1000) {
            jtxtCapacity8.setText("1000");
        }
        fnsetInputGraphRate();
    }

    private void jtxtCapacity9FocusLost(FocusEvent evet) {

        // Same clamp for second 9.
        if (jtxtCapacity9.getText().equals("")) {
            jtxtCapacity9.setText("100");
        } else if (Integer.parseInt(jtxtCapacity9.getText()) >= 0 && Integer.parseInt(jtxtCapacity9.getText()) < 100) {
            jtxtCapacity9.setText("100");
        } else if (Integer.parseInt(jtxtCapacity9.getText()) > 1000) {
            jtxtCapacity9.setText("1000");
        }
        fnsetInputGraphRate();
    }

    private void jtxtCapacity10FocusLost(FocusEvent evet) {

        // Same clamp for second 10; as in the other handlers, the redraw reads every field, not
        // just this one.
        if (jtxtCapacity10.getText().equals("")) {
            jtxtCapacity10.setText("100");
        } else if (Integer.parseInt(jtxtCapacity10.getText()) >= 0 && Integer.parseInt(jtxtCapacity10.getText()) < 100) {
            jtxtCapacity10.setText("100");
        } else if (Integer.parseInt(jtxtCapacity10.getText()) > 1000) {
            jtxtCapacity10.setText("1000");
        }
        fnsetInputGraphRate();
    }

    private void jtxtCapacity1KeyTyped(KeyEvent evt) {

        // Unlike the other nine key handlers, this one is wrapped in try/catch, and any exception
        // is only printed to standard output.
        try {
            nAsciiValue = evt.getKeyChar();
            // The text length is read before the key is inserted, so a digit key counts as one
            // more than this length.
            n1ColCount = jtxtCapacity1.getText().length();
            // A field holding just "0" is cleared, so the next digit replaces it; typing 5 into
            // "0" gives "5".
            if (jtxtCapacity1.getText().equals("0")) {
                jtxtCapacity1.setText("");
            }
            // Code 10 is Enter. It moves focus on, which triggers the focus handler's clamp; the
            // key is then blanked by the final else branch.
            if (nAsciiValue == 10) {
                jtxtCapacity1.nextFocus();
            }
            // Backspace (8) and Delete (127) pass through unchanged; the counter is just refreshed
            // from the current length.
            if (nAsciiValue == 8 || nAsciiValue == 127) {
                n1ColCount = jtxtCapacity1.getText().length();
            } else if (nAsciiValue >= 48 && nAsciiValue <= 57) // 0 - 9
            {
                // Caps the field at four digits. With "100" (length 3), typing 5 gives count 4 and
                // "1005" is allowed, which the focus clamp later lowers to 1000. With "1000",
                // count 5 blocks the key.
                n1ColCount = n1ColCount + 1;
                if (n1ColCount > 4) {
                    evt.setKeyChar((char) 0);
                }
            } else {
                // Any non-digit key is replaced by character 0, which the text component's default
                // typing action does not insert, so letters, signs and spaces never reach the
                // field.
                evt.setKeyChar((char) 0);
            }
        } catch (Exception e) {
            System.out.println("Exception " + e);
        }
    }

    private void jtxtCapacity2KeyTyped(KeyEvent evt) {

        // Same digit filter as the first field for second 2: "0" is cleared, Enter moves focus, at
        // most four digits are allowed, and other keys are blanked.
        nAsciiValue = evt.getKeyChar();
        n2ColCount = jtxtCapacity2.getText().length();
        if (jtxtCapacity2.getText().equals("0")) {
            jtxtCapacity2.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtCapacity2.nextFocus();
        }

        if (nAsciiValue == 8 || nAsciiValue == 127) {
            n2ColCount = jtxtCapacity2.getText().length();
        } else if (nAsciiValue >= 48 && nAsciiValue <= 57) {
            n2ColCount = n2ColCount + 1;
            if (n2ColCount > 4) {
                evt.setKeyChar((char) 0);
            }
        } else {
            evt.setKeyChar((char) 0);
        }
    }

    private void jtxtCapacity3KeyTyped(KeyEvent evt) {

        // Same digit filter for second 3.
        nAsciiValue = evt.getKeyChar();
        n3ColCount = jtxtCapacity3.getText().length();
        if (jtxtCapacity3.getText().equals("0")) {
            jtxtCapacity3.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtCapacity3.nextFocus();
        }
        if (nAsciiValue == 8 || nAsciiValue == 127) {
            n3ColCount = jtxtCapacity3.getText().length();
        } else if (nAsciiValue >= 48 && nAsciiValue <= 57) {
            n3ColCount = n3ColCount + 1;
            if (n3ColCount > 4) {
                evt.setKeyChar((char) 0);
            }
        } else {
            evt.setKeyChar((char) 0);
        }
    }

    private void jtxtCapacity4KeyTyped(KeyEvent evt) {

        // Same digit filter for second 4.
        nAsciiValue = evt.getKeyChar();
        n4ColCount = jtxtCapacity4.getText().length();
        if (jtxtCapacity4.getText().equals("0")) {
            jtxtCapacity4.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtCapacity4.nextFocus();
        }
        if (nAsciiValue == 8 || nAsciiValue == 127) {
            n4ColCount = jtxtCapacity4.getText().length();
        } else if (nAsciiValue >= 48 && nAsciiValue <= 57) {
            n4ColCount = n4ColCount + 1;
            if (n4ColCount > 4) {
                evt.setKeyChar((char) 0);
            }
        } else {
            evt.setKeyChar((char) 0);
        }

    }

    private void jtxtCapacity5KeyTyped(KeyEvent evt) {

        // Same digit filter for second 5.
        nAsciiValue = evt.getKeyChar();
        n5ColCount = jtxtCapacity5.getText().length();
        if (jtxtCapacity5.getText().equals("0")) {
            jtxtCapacity5.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtCapacity5.nextFocus();
        }
        if (nAsciiValue == 8 || nAsciiValue == 127) {
            n5ColCount = jtxtCapacity5.getText().length();
        } else if (nAsciiValue >= 48 && nAsciiValue <= 57) {
            n5ColCount = n5ColCount + 1;
            if (n5ColCount > 4) {
                evt.setKeyChar((char) 0);
            }
        } else {
            evt.setKeyChar((char) 0);
        }

    }

    private void jtxtCapacity6KeyTyped(KeyEvent evt) {

        // Same digit filter for second 6.
        nAsciiValue = evt.getKeyChar();
        n6ColCount = jtxtCapacity6.getText().length();
        if (jtxtCapacity6.getText().equals("0")) {
            jtxtCapacity6.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtCapacity6.nextFocus();
        }
        if (nAsciiValue == 8 || nAsciiValue == 127) {
            n6ColCount = jtxtCapacity6.getText().length();
        } else if (nAsciiValue >= 48 && nAsciiValue <= 57) {
            n6ColCount = n6ColCount + 1;
            if (n6ColCount > 4) {
                evt.setKeyChar((char) 0);
            }
        } else {
            evt.setKeyChar((char) 0);
        }
    }

    private void jtxtCapacity7KeyTyped(KeyEvent evt) {

        // Same digit filter for second 7.
        nAsciiValue = evt.getKeyChar();
        n7ColCount = jtxtCapacity7.getText().length();
        if (jtxtCapacity7.getText().equals("0")) {
            jtxtCapacity7.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtCapacity7.nextFocus();
        }
        if (nAsciiValue == 8 || nAsciiValue == 127) {
            n7ColCount = jtxtCapacity7.getText().length();
        } else if (nAsciiValue >= 48 && nAsciiValue <= 57) {
            n7ColCount = n7ColCount + 1;
            if (n7ColCount > 4) {
                evt.setKeyChar((char) 0);
            }
        } else {
            evt.setKeyChar((char) 0);
        }

    }

    private void jtxtCapacity8KeyTyped(KeyEvent evt) {

        // Same digit filter for second 8.
        nAsciiValue = evt.getKeyChar();
        n8ColCount = jtxtCapacity8.getText().length();
        if (jtxtCapacity8.getText().equals("0")) {
            jtxtCapacity8.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtCapacity8.nextFocus();
        }
        if (nAsciiValue == 8 || nAsciiValue == 127) {
            n8ColCount = jtxtCapacity8.getText().length();
        } else if (nAsciiValue >= 48 && nAsciiValue <= 57) {
            n8ColCount = n8ColCount + 1;
            if (n8ColCount > 4) {
                evt.setKeyChar((char) 0);
            }
        } else {
            evt.setKeyChar((char) 0);
        }

    }

    private void jtxtCapacity9KeyTyped(KeyEvent evt) {

        // Same digit filter for second 9.
        nAsciiValue = evt.getKeyChar();
        n9ColCount = jtxtCapacity9.getText().length();
        if (jtxtCapacity9.getText().equals("0")) {
            jtxtCapacity9.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtCapacity9.nextFocus();
        }
        if (nAsciiValue == 8 || nAsciiValue == 127) {
            n9ColCount = jtxtCapacity9.getText().length();
        } else if (nAsciiValue >= 48 && nAsciiValue <= 57) {
            n9ColCount = n9ColCount + 1;
            if (n9ColCount > 4) {
                evt.setKeyChar((char) 0);
            }
        } else {
            evt.setKeyChar((char) 0);
        }

    }

    private void jtxtCapacity10KeyTyped(KeyEvent evt) {

        // Same digit filter for second 10; Enter here moves focus to whichever component follows
        // in the focus order.
        nAsciiValue = evt.getKeyChar();
        n10ColCount = jtxtCapacity10.getText().length();
        if (jtxtCapacity10.getText().equals("0")) {
            jtxtCapacity10.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtCapacity10.nextFocus();
        }
        if (nAsciiValue == 8 || nAsciiValue == 127) {
            n10ColCount = jtxtCapacity10.getText().length();
        } else if (nAsciiValue >= 48 && nAsciiValue <= 57) {
            n10ColCount = n10ColCount + 1;
            if (n10ColCount > 4) {
                evt.setKeyChar((char) 0);
            }
        } else {
            evt.setKeyChar((char) 0);
        }

    }

    /*****************************Methodology*******************************************/
    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {

        // The button's HTML caption decides the action: with the guidelines caption it opens the
        // programming guidelines, and otherwise it opens the leaky bucket methodology help.
        // Failures are shown in an error dialog rather than thrown.
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this,"File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                fnDisplayMethodologyHelp("Methodology/Leaky Bucket Algorithm");

            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this,"Exception is : " + e, "NetSim", JOptionPane.ERROR_MESSAGE);
                e.printStackTrace();
            }
        }
    }

    /********************************Run Button********************************************/
    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {
       
        try {
            boolean isRun = false;
            new File(".");
            // A run goes ahead if a user executable path has been set, if the user radio button is
            // selected, or if the user mode type is anything other than 2. In mode 2 with the
            // sample button selected and no path, the user is asked to select user code instead.
            if (!(ExecutableFilePathDialog.szUserExeFile.length() == 0) || jrbtnUser.isSelected() || HomeScreen.nUserModeType != 2) {
                // Reads the ten fields again, since the last focus-lost redraw may not have run if
                // a field still has focus.
                nInputValue[0] = Integer.parseInt(jtxtCapacity1.getText());
                nInputValue[1] = Integer.parseInt(jtxtCapacity2.getText());
                nInputValue[2] = Integer.parseInt(jtxtCapacity3.getText());
                nInputValue[3] = Integer.parseInt(jtxtCapacity4.getText());
                nInputValue[4] = Integer.parseInt(jtxtCapacity5.getText());
                nInputValue[5] = Integer.parseInt(jtxtCapacity6.getText());
                nInputValue[6] = Integer.parseInt(jtxtCapacity7.getText());
                nInputValue[7] = Integer.parseInt(jtxtCapacity8.getText());
                nInputValue[8] = Integer.parseInt(jtxtCapacity9.getText());
                nInputValue[9] = Integer.parseInt(jtxtCapacity10.getText());

                // Write the information to the file
                try {
                    // Writes three lines to Input.txt: "Output_Capacity=<v>", "Buffer_Size=<v>",
                    // then "Input_Capacity=" followed by ten values, each with a trailing comma.
                    // With the defaults, the last line is "Input_Capacity=100,100,...,100," and
                    // there is no final line separator. A write failure is only printed, and the
                    // run continues.
                    OutputStream oStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt"); // Opens the file for writing
                    oStream.write(("Output_Capacity=" + jcmbOutput.getSelectedItem().toString()).getBytes());
                    oStream.write(lineSeparator.getBytes());
                    oStream.write(("Buffer_Size=" + jcmbBufferSize.getSelectedItem().toString()).getBytes());
                    oStream.write(lineSeparator.getBytes());
                    oStream.write(("Input_Capacity=").getBytes());
                    for (int i = 0; i < 10; i++) {
                        oStream.write(((nInputValue[i] + ",").getBytes()));
                    }
                    oStream.close();
                } catch (Exception e) {
                    System.out.println("Exception in File Write " + e);
                }
                /********User Code**************/
                jbtnLink.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/Resources/Run.png")));
                jbtnLink.setForeground(oForeground_isRun);
                // The sample routine always runs first, with the application and temp paths, and
                // isRun is set to true. The user program then runs only when the user radio button
                // is selected or the mode type is 2, and its result replaces isRun.
                objExcercise.fnLBA(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);
                isRun = true;
                if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
                    isRun = fnExecuteUserCode();
                }
                /**Reading Outputs**/

                if (isRun == true) {
                    try {
                        // Locks every input and the Run button while results are shown. Refresh
                        // re-enables them, so a new run always follows a Refresh, which also
                        // zeroes the nLineCount this run leaves set.
                        fnsetEnabled(false);
                        int Count = 0;
                        String ReadLine = "";

                        // Waits one second before opening Temp.txt.
                        Thread.sleep(1000);
                        // Two separate readers open the same file, one for each read pass, because
                        // a BufferedReader cannot be rewound here.
                        FileReader OFileReader = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                        FileReader oFileReader1 = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
                        BufferedReader oBufferReader = new BufferedReader(OFileReader);
                        BufferedReader oBufferReaderTemp = new BufferedReader(oFileReader1);
                        try {

                        /*****Line Count*************/
                        while ((ReadLine = oBufferReader.readLine()) != null) {
                            nLineCount++;
                            if (nLineCount == 3) {
                                StringTokenizer st = new StringTokenizer(ReadLine, ">");
                                while (st.hasMoreTokens()) {
                                    nCol = Integer.parseInt(st.nextToken());
                                    SplitOutputColumn();
                                    nDiscardCount = 0;
                                    nOutputCount = 0;
                                }
                            }


                        }
                        // Resets the line counter so the second pass numbers lines from 1 again.
                        nLineCount = 0;

                        int number = 0;
                        while ((ReadLine = oBufferReaderTemp.readLine()) != null) {
                            nLineCount++;
                            if (nLineCount == 2) {
                                Count = 0;
                            }
                            StringTokenizer st = new StringTokenizer(ReadLine, ">");
                            int i = 0, j = 0;
                            while (st.hasMoreTokens() == true && i < nCol && j < nCol) {
                                number = Integer.parseInt(st.nextToken());
                                if (nLineCount == 1) {
                                    nOutputValue[i] = number;
                                    i++;
                                }
                                if (nLineCount == 2) {
                                    nDiscardValue[j] = number;
                                    j++;
                                }
                            }
                        }
                        fnsetVisible(true);
                        fnSetOutputGraphRate(nCol);
                        } finally {
                            oBufferReader.close();
                            oBufferReaderTemp.close();
                        }
                    } catch (Exception e) {
                        System.out.println("Exception in Temp Read Files " + e);
                        e.printStackTrace();
                    }
                } else {
                    // When the user program reports failure, the stored executable path is cleared
                    // and the sample radio button is reselected. Run is re-enabled with the
                    // not-run colour, so the next Run uses the sample path unless the user chooses
                    // again.
                    ExecutableFilePathDialog.szUserExeFile = "";
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code ", "NetSim", JOptionPane.ERROR_MESSAGE);
                    jrbtnSample.setSelected(true);
                    jbtnLink.setEnabled(true);
                    jbtnLink.setForeground(oForeground_NotRun);
                }
            } else {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } catch (Exception e) {
            System.out.println("Run Time Exception in " + e);
            e.printStackTrace();
        }
    }

    /************************************Interface Source Code ************************************/
    @Override
    public void fnInterfaceSourceCodeActionPerformed() {

        // Shows the interface source file for this exercise, LBA.c.
        fnDisplaySourceCode("LBA.c");
    }

    /****************************Refresh Button******************************************************/
    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {

        try {
            
            
                
                // Both branches select the sample radio button; in mode type 2 the user button is
                // also explicitly deselected.
                if(HomeScreen.nUserModeType == 2)
                {
                    jrbtnSample.setSelected(true);
                    jrbtnUser.setSelected(false);
                }else
                {
                jrbtnSample.setSelected(true);
                    
                }
               
            
            // Unlocks the inputs and hides the output half that the last run showed.
            fnsetEnabled(true);
            fnsetVisible(false);
            nLineCount = 0;
            // The fields are set back to "100" directly, which fires no focus event, so the input
            // graph is not redrawn from them here.
            fnsetTextValue();
            n1ColCount = 0;
            n2ColCount = 0;
            n3ColCount = 0;
            n4ColCount = 0;
            n5ColCount = 0;
            n6ColCount = 0;
            n7ColCount = 0;
            n8ColCount = 0;
            n9ColCount = 0;
            n10ColCount = 0;
            // Puts nCol back to its not-yet-read value of -1, matching the state before any run.
            nCol = -1;
            jcmbBufferSize.setSelectedIndex(0);
            jcmbOutput.setSelectedIndex(0);
            jbtnLink.setForeground(oForeground_NotRun);
            // Resets the input array to 100, matching the text reset, and zeroes the output and
            // discard arrays so no values from the last run remain.
            for (int nI = 0; nI < nInputValue.length; nI++) {
                nInputValue[nI] = 100;
            }
            for (int nI = 0; nI < nOutputValue.length; nI++) {
                nOutputValue[nI] = 0;
            }
            for (int nI = 0; nI < nDiscardValue.length; nI++) {
                nDiscardValue[nI] = 0;
            }
            // Removes the output graph the last run added; without this, each run would stack
            // another graph into the same panel.
            jpnlLBAOutput.removeAll();
            repaint();
        } catch (Exception e) {
            System.out.println("Exception in Refresh " + e);

        }

    }

    /**
     * Puts all ten rate fields back to their default of 100 without triggering the clamp handlers.
     */
    private void fnsetTextValue() {
        jtxtCapacity1.setText("100");
        jtxtCapacity2.setText("100");
        jtxtCapacity3.setText("100");
        jtxtCapacity4.setText("100");
        jtxtCapacity5.setText("100");
        jtxtCapacity6.setText("100");
        jtxtCapacity7.setText("100");
        jtxtCapacity8.setText("100");
        jtxtCapacity9.setText("100");
        jtxtCapacity10.setText("100");
    }

    private void SplitOutputColumn() {
    }

    /**
     * Shows or hides the lower output half, the output graph area and the output and discard
     * legend entries together. Hidden at start-up and on Refresh, shown after a run has read its
     * results.
     */
    private void fnsetVisible(boolean isTrue) {
        jpnlLBAOutput.setVisible(isTrue);
        jpnlLBAOutputSouth.setVisible(isTrue);
        jlblOutputColor.setVisible(isTrue);
        jlblOutputText.setVisible(isTrue);
        jlblDisCardColor.setVisible(isTrue);
        jlblDisCardText.setVisible(isTrue);
    }

    /**
     * Enables or disables both combo boxes, both radio buttons, the Run button and all ten rate
     * fields together, so the settings cannot change while a run's results are displayed.
     */
    private void fnsetEnabled(boolean isTrue) {
        jcmbBufferSize.setEnabled(isTrue);
        jcmbOutput.setEnabled(isTrue);
        jrbtnSample.setEnabled(isTrue);
        jrbtnUser.setEnabled(isTrue);
        jbtnLink.setEnabled(isTrue);
        jtxtCapacity1.setEnabled(isTrue);
        jtxtCapacity2.setEnabled(isTrue);
        jtxtCapacity3.setEnabled(isTrue);
        jtxtCapacity4.setEnabled(isTrue);
        jtxtCapacity5.setEnabled(isTrue);
        jtxtCapacity6.setEnabled(isTrue);
        jtxtCapacity7.setEnabled(isTrue);
        jtxtCapacity8.setEnabled(isTrue);
        jtxtCapacity9.setEnabled(isTrue);
        jtxtCapacity10.setEnabled(isTrue);
    }

    /**
     * Parses all ten fields into nInputValue and hands the array to the input graph, then repaints
     * it. Because every focus handler calls this, changing any single field redraws the whole
     * input series.
     */
    private void fnsetInputGraphRate() {

        nInputValue[0] = Integer.parseInt(jtxtCapacity1.getText());
        nInputValue[1] = Integer.parseInt(jtxtCapacity2.getText());
        nInputValue[2] = Integer.parseInt(jtxtCapacity3.getText());
        nInputValue[3] = Integer.parseInt(jtxtCapacity4.getText());
        nInputValue[4] = Integer.parseInt(jtxtCapacity5.getText());
        nInputValue[5] = Integer.parseInt(jtxtCapacity6.getText());
        nInputValue[6] = Integer.parseInt(jtxtCapacity7.getText());
        nInputValue[7] = Integer.parseInt(jtxtCapacity8.getText());
        nInputValue[8] = Integer.parseInt(jtxtCapacity9.getText());
        nInputValue[9] = Integer.parseInt(jtxtCapacity10.getText());
        objInGraph.setInputRate(nInputValue);
        objInGraph.repaint();
    }

    /**
     * Builds a new graph in operation mode 1 with a loop count of nCount + 1, loads the output and
     * discard arrays with their colours, and adds it to jpnlLBAOutput at 500×250. Refresh's
     * removeAll is what clears it before the next run.
     */
    private void fnSetOutputGraphRate(int nCount) {

        objOutGraph = new LeakyBucketGraphPanel();
        objOutGraph.setOperation(1);
        objOutGraph.setLoopCount(nCount + 1);
        objOutGraph.setValue();
        objOutGraph.setOutputRate(nOutputValue);
        objOutGraph.setDiscardRate(nDiscardValue);
        objOutGraph.setTitle("Output and Discard Rate");
        objOutGraph.setOutputRateColor(oOutput);
        objOutGraph.setDiscardRateColor(oDisCard);
        objOutGraph.setBackground(oBackgroundColor);
        jpnlLBAOutput.add(objOutGraph);
        objOutGraph.setPreferredSize(new Dimension(500, 250));
        objOutGraph.repaint();
        objOutGraph.setVisible(true);
    }

}
