package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class Scheduling extends ExerciseFrame implements Runnable {
    /**
     * Initialization Part *
     */
    int nHight = Toolkit.getDefaultToolkit().getScreenSize().height;
    int nWidth = Toolkit.getDefaultToolkit().getScreenSize().width;

    int Priority = 0,
            FirstNodeClickCount = 0,
            SecondNodeClickCount = 0,
            ThirdNodeClickCount = 0,
            FourthNodeClickCount = 0,
            FifthNodeClickCount = 0,
            SixthNodeClickCount = 0,
            SeventhNodeClickCount = 0,
            EighthNodeClickCount = 0,
            i,
            CP = 0;
    int[] Value = new int[10];
    ImageIcon img;
    int nCountChr = 0,
            nInitialColumn = 0,
            nTempColum = 0,
            nEditingColumn = -1;
    String
            szUserInput = "",
            szFrameName = "Scheduling";
    DefaultTableModel TableModel;
    DefaultTableColumnModel TableColumnModel;
    Thread OThread;
    Exercise objExcercise = new Exercise();
    int n1ColCount = 0,
            n2ColCount = 0,
            n3ColCount = 0,
            n4ColCount = 0,
            n5ColCount = 0,
            n6ColCount = 0,
            n7ColCount = 0,
            n8ColCount = 0,
            nAsciiValue = 0;
    DefaultTableModel tblModel = new DefaultTableModel();
    static int nColorNo = 0;
    String szReadToken = "",
            ReadLine = "";
    StringTokenizer st;
    int nTokenCount = 0;
    int nChangeColumnColor = 0;
    int n_Select = 0,
            nFIFO = 0;
    GridBagConstraints gridBagConstraints;

    /**
     * Creates new form Scheduling
     */
    public Scheduling() {
        addComponents();
        /** Hide Input Part **/
        jPanelInput.setVisible(false);
        fnSetVisibleFIFO(false);
        if (FIFO.isSelected()) {
            jpnlText.setVisible(false);
        } else {
            jpnlText.setVisible(true);
        }
        /** Hide Output Table **/
        jpnloutputTable.setVisible(false);

        /**
         * FIFO Button Items and Values setting **
         */
        jpnlFIFO.setVisible(false);
        try {
            img = new ImageIcon(getClass().getResource("/Resources/pcL.gif"));
        } catch (Exception e) {
            System.out.println("Exception loading node.gif: " + e);
        }

        i = 1;
        while (i <= 8) {
            Value[i] = 0;
            i = i + 1;
        }

        OLinkCapacity.setText(jcmbLinkCapacity.getSelectedItem().toString());
    } // end of constructor 

    private void fnSetVisibleFIFO(boolean isTrue) {
        jpnlFIFO.setVisible(isTrue);
    }

    private void fnsetNodeValue() {
        jtxtField1.setText("0");
        jtxtField2.setText("0");
        jtxtField3.setText("0");
        jtxtField4.setText("0");
        jtxtField5.setText("0");
        jtxtField6.setText("0");
        jtxtField7.setText("0");
        jtxtField8.setText("0");
    }

    private void addComponents() {
        /** Set Icon and Title **/
        setTitle(" Scheduling");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));

        /** Add Input Pane Components **/
        jpnlInput.setLayout(new BorderLayout());
        jpnlInputBase = new JPanel();
        jpnlInputBase.setBackground(Color.white);
        jpnlInputBase.setLayout(new BoxLayout(jpnlInputBase, BoxLayout.Y_AXIS));

        /** Algorithm **/
        JPanel jpnlAlgorithmTitle = new JPanel();
        jpnlAlgorithmTitle.setBackground(new Color(221, 238, 255));
        jpnlAlgorithmTitle.setLayout(new GridLayout());
        JLabel jlblAlgorithmTitle = new JLabel();
        jlblAlgorithmTitle.setBackground(new Color(221, 238, 255));
        jlblAlgorithmTitle.setForeground(new Color(0, 0, 153));
        jlblAlgorithmTitle.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblAlgorithmTitle.setOpaque(true);
        jlblAlgorithmTitle.setText("Algorithm");
        jpnlAlgorithmTitle.setPreferredSize(new Dimension(nLeftPaneWidth - 7, 17));
        jpnlAlgorithmTitle.setMinimumSize(new Dimension(nLeftPaneWidth - 7, 17));
        jpnlAlgorithmTitle.setMaximumSize(new Dimension(nLeftPaneWidth - 7, 17));
        jpnlAlgorithmTitle.add(jlblAlgorithmTitle);
        jpnlInputBase.add(jpnlAlgorithmTitle);
        // Algorithm Panel

        buttonGroup2 = new ButtonGroup();
        jPanel3 = new JPanel();
        FIFO = new JRadioButton();
        MMF = new JRadioButton();
        // Algorithm Selection
        jPanel3.setLayout(new GridBagLayout());
        jPanel3.setOpaque(false);

        FIFO.setBackground(new Color(255, 255, 255));
        buttonGroup2.add(FIFO);
        FIFO.setText("First-In-First-Out (FIFO)");
        FIFO.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                FIFOActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 2;
        gridBagConstraints.ipady = (-3);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 20, 10, 7);
        jPanel3.add(FIFO, gridBagConstraints);

        MMF.setBackground(new Color(255, 255, 255));
        buttonGroup2.add(MMF);
        MMF.setSelected(true);
        MMF.setText("Max-Min Fair (MMF)");
        MMF.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                MMFActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 1;
        gridBagConstraints.ipady = (-3);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(20, 0, 10, 0);
        jPanel3.add(MMF, gridBagConstraints);
        jpnlInputBase.add(jPanel3);

        /* Input */
        JPanel jpnlInputTitle = new JPanel();
        jpnlInputTitle.setBackground(new Color(221, 238, 255));
        jpnlInputTitle.setOpaque(true);
        jpnlInputTitle.setLayout(new BorderLayout());
        JLabel jlblInputTitle = new JLabel();
        jlblInputTitle.setBackground(new Color(221, 238, 255));
        jlblInputTitle.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblInputTitle.setForeground(new Color(0, 0, 153));
        jlblInputTitle.setOpaque(true);
        jlblInputTitle.setText("Input");
        jpnlInputTitle.add(jlblInputTitle);
        jpnlInputTitle.setPreferredSize(new Dimension(nLeftPaneWidth - 7, 17));
        jpnlInputTitle.setMaximumSize(new Dimension(nLeftPaneWidth - 7, 17));
        jpnlInputTitle.setMinimumSize(new Dimension(nLeftPaneWidth - 7, 17));
        jpnlInputBase.add(jpnlInputTitle);

        jpnlSCDInput = new JPanel();
        jpnlSCDInput.setBackground(new Color(255, 255, 255));
        jpnlSCDInput.setLayout(new BoxLayout(jpnlSCDInput, BoxLayout.Y_AXIS));
        jpnlSCDLink = new JPanel();
        jpnlSCDLink.setBackground(new Color(255, 255, 255));
        jpnlSCDLink.setLayout(new GridBagLayout());
        GridBagConstraints ogridBagConstraints;
        jlblLinkCapacity = new JLabel();
        jlblLinkCapacity.setText("Output link capacity (Mbps)");
        jlblLinkCapacity.setBackground(new Color(255, 255, 255));
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 0;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.gridwidth = 2;
        ogridBagConstraints.insets = new Insets(5, -25, 0, 35);
        jpnlSCDLink.add(jlblLinkCapacity, ogridBagConstraints);

        jcmbLinkCapacity = new JComboBox<>();
        jcmbLinkCapacity.setBackground(new Color(255, 255, 255));
        jcmbLinkCapacity.setModel(new DefaultComboBoxModel<>(new String[]{"100", "200", "300", "400", "500", "600", "700", "800", "900", "1000"}));
        jcmbLinkCapacity.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                jcmbLinkCapacityItemStateChanged(evt);
            }
        });
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 3;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.insets = new Insets(5, 20, 0, 25);
        jpnlSCDLink.add(jcmbLinkCapacity, ogridBagConstraints);

        jpnlSCDInput.add(jpnlSCDLink);
        jlblNodeRange = new JLabel();
        jlblNodeRange.setText("Each Node's Capacity (0 to 9999) (Mbps)");
        jlblNodeRange.setBackground(new Color(255, 255, 255));
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 0;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.gridwidth = 2;
        ogridBagConstraints.insets = new Insets(5, -5, 0, 0);
        jpnlSCDLink.add(jlblNodeRange, ogridBagConstraints);
        jpnlSCDInput.add(jpnlSCDLink);
        jpnlInputBase.add(jpnlSCDInput);

        /* Nodes Input Panel */
        JPanel jpnlNodeCount = new JPanel();
        jpnlNodeCount.setLayout(new GridLayout(4, 4, 30, 5));
        jpnlNodeCount.setBackground(new Color(255, 255, 255));
        jlblNode1 = new JLabel();
        jlblNode1.setBackground(new Color(255, 255, 255));
        jlblNode1.setText("Node1");
        jpnlNodeCount.add(jlblNode1);

        jlblNode2 = new JLabel();
        jlblNode2.setBackground(new Color(255, 255, 255));
        jlblNode2.setText("Node2");
        jpnlNodeCount.add(jlblNode2);
        jlblNode3 = new JLabel();
        jlblNode3.setText("Node3");
        jlblNode3.setBackground(new Color(255, 255, 255));
        jpnlNodeCount.add(jlblNode3);
        jlblNode4 = new JLabel();
        jlblNode4.setText("Node4");
        jlblNode4.setBackground(new Color(255, 255, 255));
        jpnlNodeCount.add(jlblNode4);
        jtxtField1 = new JTextField();
        jtxtField1.setText("0");
        jtxtField1.setToolTipText("Node1 Transmisssion Capacity");
        jtxtField1.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jtxtField1FocusLost(evt);
            }
        });
        jtxtField1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jtxtField1KeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                jtxtField1KeyTyped(evt);
            }
        });
        jpnlNodeCount.add(jtxtField1);
        jtxtField2 = new JTextField();
        jtxtField2.setText("0");
        jtxtField2.setToolTipText("Node2 Transmisssion Capacity");
        jtxtField2.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                Col2FocusLost(evt);
            }
        });
        jtxtField2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                Col2KeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                Col2KeyTyped(evt);
            }
        });
        jpnlNodeCount.add(jtxtField2);
        jtxtField3 = new JTextField();
        jtxtField3.setText("0");
        jtxtField3.setToolTipText("Node3 Transmisssion Capacity");
        jtxtField3.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                Col3FocusLost(evt);
            }
        });
        jtxtField3.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                Col3KeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                Col3KeyTyped(evt);
            }
        });
        jpnlNodeCount.add(jtxtField3);
        jtxtField4 = new JTextField();
        jtxtField4.setText("0");
        jtxtField4.setToolTipText("Node4 Transmisssion Capacity");
        jtxtField4.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                Col4FocusLost(evt);
            }
        });
        jtxtField4.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                Col4KeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                Col4KeyTyped(evt);
            }
        });

        jpnlNodeCount.add(jtxtField4);
        jlblNode5 = new JLabel();
        jlblNode5.setBackground(new Color(255, 255, 255));
        jlblNode5.setText("Node5");
        jpnlNodeCount.add(jlblNode5);
        jlblNode6 = new JLabel();
        jlblNode6.setBackground(new Color(255, 255, 255));
        jlblNode6.setText("Node6");
        jpnlNodeCount.add(jlblNode6);

        jlblNode7 = new JLabel();
        jlblNode7.setText("Node7");
        jlblNode7.setBackground(new Color(255, 255, 255));
        jpnlNodeCount.add(jlblNode7);
        jlblNode8 = new JLabel();
        jlblNode8.setText("Node8");
        jlblNode8.setBackground(new Color(255, 255, 255));
        jpnlNodeCount.add(jlblNode8);
        jtxtField5 = new JTextField();
        jtxtField5.setText("0");
        jtxtField5.setToolTipText("Node5 Transmisssion Capacity");
        jtxtField5.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                Col5FocusLost(evt);
            }
        });

        jtxtField5.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                Col5KeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                Col5KeyTyped(evt);
            }
        });

        jpnlNodeCount.add(jtxtField5);
        jtxtField6 = new JTextField();
        jtxtField6.setText("0");
        jtxtField6.setToolTipText("Node6 Transmisssion Capacity");
        jtxtField6.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                Col6FocusLost(evt);
            }
        });

        jtxtField6.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                Col6KeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                Col6KeyTyped(evt);
            }
        });

        jpnlNodeCount.add(jtxtField6);
        jtxtField7 = new JTextField();
        jtxtField7.setText("0");
        jtxtField7.setToolTipText("Node7 Transmisssion Capacity");
        jtxtField7.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                Col7FocusLost(evt);
            }
        });

        jtxtField7.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                Col7KeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                Col7KeyTyped(evt);
            }
        });

        jpnlNodeCount.add(jtxtField7);
        jtxtField8 = new JTextField();
        jtxtField8.setText("0");
        jtxtField8.setToolTipText("Node8 Transmisssion Capacity");
        jtxtField8.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                Col8FocusLost(evt);
            }
        });

        jtxtField8.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                Col8KeyPressed(evt);
            }

            @Override
            public void keyTyped(KeyEvent evt) {
                Col8KeyTyped(evt);
            }

        });

        jpnlNodeCount.add(jtxtField8);
        jpnlInputBase.add(jpnlNodeCount);

        jpnlText = new JPanel();
        jpnlText.setBackground(new Color(255, 255, 255));
        jpnlText.setPreferredSize(new Dimension(280, 100));
        jpnlText.setMinimumSize(new Dimension(280, 100));
        jpnlText.setMaximumSize(new Dimension(280, 100));
        jpnlInputBase.add(jpnlText);

        /* FIFO Button Panel */
        jpnlFIFO = new JPanel();
        jpnlFIFO.setBackground(new Color(255, 255, 255));
        jpnlFIFO.setLayout(new BorderLayout());
        JLabel jlblPriority = new JLabel();
        jlblPriority.setBackground(new Color(255, 255, 255));
        jlblPriority.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblPriority.setText("  (Click Node to Select / Deselect its Priority)");
        jpnlFIFO.add(jlblPriority, BorderLayout.NORTH);
        JPanel jpnlPriority = new JPanel();
        jpnlPriority.setBackground(Color.WHITE);
        jpnlPriority.setLayout(new GridBagLayout());
        jbtnNode1 = new JButton();
        jbtnNode1.setIcon(new ImageIcon(getClass().getResource("/Resources/mycomp.jpg")));
        jbtnNode1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                NodeBut1ActionPerformed(evt);
            }
        });

        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 0;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 5);
        jbtnNode1.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jbtnNode1, ogridBagConstraints);

        jbtnNode2 = new JButton();
        jbtnNode2.setIcon(new ImageIcon(getClass().getResource("/Resources/mycomp.jpg")));

        jbtnNode2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                NodeBut2ActionPerformed(evt);
            }
        });

        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 5);
        jbtnNode2.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jbtnNode2, ogridBagConstraints);

        jbtnNode3 = new JButton();
        jbtnNode3.setIcon(new ImageIcon(getClass().getResource("/Resources/mycomp.jpg")));
        jbtnNode3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                NodeBut3ActionPerformed(evt);
            }
        });

        ogridBagConstraints = new GridBagConstraints();

        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 5);

        jbtnNode3.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jbtnNode3, ogridBagConstraints);
        jbtnNode4 = new JButton();
        jbtnNode4.setIcon(new ImageIcon(getClass().getResource("/Resources/mycomp.jpg")));
        jbtnNode4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                NodeBut4ActionPerformed(evt);
            }
        });

        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 3;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 5);
        jbtnNode4.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jbtnNode4, ogridBagConstraints);

        jbtnNode5 = new JButton();
        jbtnNode5.setIcon(new ImageIcon(getClass().getResource("/Resources/mycomp.jpg")));
        jbtnNode5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                NodeBut5ActionPerformed(evt);
            }
        });

        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 4;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 5);
        jbtnNode5.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jbtnNode5, ogridBagConstraints);

        jbtnNode6 = new JButton();
        jbtnNode6.setIcon(new ImageIcon(getClass().getResource("/Resources/mycomp.jpg")));

        jbtnNode6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                NodeBut6ActionPerformed(evt);
            }
        });

        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 5;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 5);
        jbtnNode6.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jbtnNode6, ogridBagConstraints);

        jbtnNode7 = new JButton();
        jbtnNode7.setIcon(new ImageIcon(getClass().getResource("/Resources/mycomp.jpg")));
        jbtnNode7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                NodeBut7ActionPerformed(evt);
            }
        });

        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 6;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 5);
        jbtnNode7.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jbtnNode7, ogridBagConstraints);

        jbtnNode8 = new JButton();
        jbtnNode8.setIcon(new ImageIcon(getClass().getResource("/Resources/mycomp.jpg")));
        jbtnNode8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                NodeBut8ActionPerformed(evt);
            }
        });

        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 7;
        ogridBagConstraints.gridy = 0;
        ogridBagConstraints.insets = new Insets(10, 10, 0, 5);
        jbtnNode8.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jbtnNode8, ogridBagConstraints);
        jlblNodeNo1 = new JLabel();
        jlblNodeNo1.setBackground(new Color(0, 0, 0));
        jlblNodeNo1.setText("1");
        // Insets is used to set the position of label in the panel
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 0;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.insets = new Insets(5, 10, 10, 5);
        jbtnNode8.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jlblNodeNo1, ogridBagConstraints);
        jlblNodeNo2 = new JLabel();
        jlblNodeNo2.setBackground(new Color(0, 0, 0));
        jlblNodeNo2.setText("2");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 1;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.insets = new Insets(5, 10, 10, 5);
        jbtnNode8.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jlblNodeNo2, ogridBagConstraints);
        jlblNodeNo3 = new JLabel();
        jlblNodeNo3.setText("3");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 2;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.insets = new Insets(5, 10, 10, 5);
        jbtnNode8.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jlblNodeNo3, ogridBagConstraints);
        jlblNodeNo4 = new JLabel();
        jlblNodeNo4.setText("4");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 3;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.insets = new Insets(5, 10, 10, 5);
        jbtnNode8.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jlblNodeNo4, ogridBagConstraints);
        jlblNodeNo5 = new JLabel();
        jlblNodeNo5.setText("5");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 4;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.insets = new Insets(5, 10, 10, 5);
        jbtnNode8.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jlblNodeNo5, ogridBagConstraints);
        jlblNodeNo6 = new JLabel();
        jlblNodeNo6.setText("6");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 5;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.insets = new Insets(5, 10, 10, 5);
        jbtnNode8.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jlblNodeNo6, ogridBagConstraints);
        jlblNodeNo7 = new JLabel();
        jlblNodeNo7.setText("7");

        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 6;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.insets = new Insets(5, 10, 10, 5);
        jbtnNode8.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jlblNodeNo7, ogridBagConstraints);
        jlblNodeNo8 = new JLabel();
        jlblNodeNo8.setText("8");
        ogridBagConstraints = new GridBagConstraints();
        ogridBagConstraints.gridx = 7;
        ogridBagConstraints.gridy = 1;
        ogridBagConstraints.insets = new Insets(5, 10, 10, 5);
        jbtnNode8.setPreferredSize(new Dimension(20, 20));
        jpnlPriority.add(jlblNodeNo8, ogridBagConstraints);
        jpnlFIFO.add(jpnlPriority, BorderLayout.CENTER);

        JPanel jpnlSouth = new JPanel();
        jpnlSouth.setBackground(new Color(255, 255, 255));
        jpnlSouth.setLayout(new FlowLayout());
        jbtnPriority = new JButton();
        jbtnPriority.setText("Change Priority");
        jbtnPriority.setMnemonic('P');
        jbtnPriority.setHorizontalTextPosition(SwingConstants.CENTER);
        jbtnPriority.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                ChangePriorityActionPerformed(evt);
            }
        });
        jpnlSouth.add(jbtnPriority);
        jpnlFIFO.add(jpnlSouth, BorderLayout.SOUTH);
        jpnlInputBase.add(jpnlFIFO);
        jpnlInput.add(jpnlInputBase);

        // Add Output Components
        jpnlOutputBase = new JPanel();
        jpnlOutputBase.setLayout(new GridLayout(2, 1));
        jpnlOutputBase.setBackground(new Color(255, 255, 255));
        jpnlOutputDigram = new JPanel();
        jpnlOutputDigram.setBackground(new Color(255, 255, 255));
        jpnlOutputDigram.setLayout(null);
        jpnlOutputDigram.setLayout(new GridBagLayout());
        jpnlOutputBase.add(jpnlOutputDigram);

        jpnlOutputDigram.setPreferredSize(new Dimension(jpnlOutputBase.getWidth() - 10, jpnlOutputBase.getHeight() - 50));
        jpnloutputTable = new JPanel();
        jpnloutputTable.setBackground(new Color(255, 255, 255));
        jpnloutputTable.setLayout(null);
        jpnloutputTable.setLayout(new GridBagLayout());
        jpnlOutputBase.add(jpnloutputTable);
        jpnlOutputArea.setLayout(new BorderLayout());
        jpnlOutputArea.add(jpnlOutputBase);
        fnaddOutputComponents();
    }

    /**
     * Output Component Part *
     */
    private void fnaddOutputComponents() {
        jlblPriority = new JLabel();
        jPanel5 = new JPanel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        jLabel22 = new JLabel();
        jTextField1 = new JTextField();

        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jTextField4 = new JTextField();
        jTextField5 = new JTextField();
        jTextField6 = new JTextField();
        jTextField7 = new JTextField();
        jTextField8 = new JTextField();
        jLabel23 = new JLabel();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        OLinkCapacity = new JLabel();
        jLabel30 = new JLabel();
        jSeparator1 = new JSeparator();
        jSeparator2 = new JSeparator();
        jSeparator3 = new JSeparator();
        jSeparator4 = new JSeparator();
        jSeparator5 = new JSeparator();
        jSeparator6 = new JSeparator();
        jSeparator7 = new JSeparator();
        jSeparator8 = new JSeparator();
        jSeparator9 = new JSeparator();
        jSeparator10 = new JSeparator();
        jSeparator11 = new JSeparator();
        jSeparator12 = new JSeparator();
        jSeparator13 = new JSeparator();
        jSeparator14 = new JSeparator();
        jSeparator15 = new JSeparator();
        jSeparator16 = new JSeparator();
        jSeparator18 = new JSeparator();
        jSeparator19 = new JSeparator();
        jSeparator20 = new JSeparator();
        jSeparator21 = new JSeparator();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jButton7 = new JButton();
        jButton8 = new JButton();
        jButton1 = new JButton();
        jlblPriority = new JLabel();
        OutputPanel = new JPanel();
        jLabel31 = new JLabel();
        jLabel32 = new JLabel();
        jLabel33 = new JLabel();
        jLabel34 = new JLabel();
        jLabel35 = new JLabel();
        jLabel36 = new JLabel();
        jLabel37 = new JLabel();
        jLabel38 = new JLabel();
        jLabel39 = new JLabel();
        jLabel40 = new JLabel();
        jLabel41 = new JLabel();
        jLabel42 = new JLabel();
        jLabel43 = new JLabel();
        jLabel44 = new JLabel();
        jLabel63 = new JLabel();
        jLabel64 = new JLabel();
        jLabel65 = new JLabel();
        jLabel66 = new JLabel();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();
        jPanel5.setLayout(null);
        jPanel5.setBackground(new Color(255, 255, 255));
        jPanel5.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "Assigned Values", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 11), new Color(0, 0, 153)));
        jPanel5.setOpaque(false);
        jLabel15.setBackground(new Color(0, 0, 0));
        jLabel15.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel15.setText("1");

        jPanel5.add(jLabel15);
        jLabel15.setBounds(30, 20, 20, 15);
        jLabel16.setBackground(new Color(0, 0, 0));
        jLabel16.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabel16.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel16.setText("2");

        jPanel5.add(jLabel16);
        jLabel16.setBounds(85, 20, 20, 15);
        jLabel17.setBackground(new Color(0, 0, 0));
        jLabel17.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabel17.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel17.setText("3");

        jPanel5.add(jLabel17);
        jLabel17.setBounds(145, 20, 20, 15);
        jLabel18.setBackground(new Color(0, 0, 0));
        jLabel18.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel18.setText("4");

        jPanel5.add(jLabel18);
        jLabel18.setBounds(190, 20, 20, 15);
        jLabel19.setBackground(new Color(0, 0, 0));
        jLabel19.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabel19.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel19.setText("5");

        jPanel5.add(jLabel19);
        jLabel19.setBounds(250, 20, 20, 15);
        jLabel20.setBackground(new Color(0, 0, 0));
        jLabel20.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabel20.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel20.setText("6");

        jPanel5.add(jLabel20);
        jLabel20.setBounds(310, 20, 20, 15);
        jLabel21.setBackground(new Color(0, 0, 0));
        jLabel21.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel21.setText("7");

        jPanel5.add(jLabel21);
        jLabel21.setBounds(360, 20, 20, 15);
        jLabel22.setBackground(new Color(0, 0, 0));
        jLabel22.setFont(new Font("Tahoma", Font.BOLD, 12));
        jLabel22.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel22.setText("8");

        jPanel5.add(jLabel22);
        jLabel22.setBounds(420, 20, 20, 15);

        jTextField1.setBackground(new Color(0, 0, 0));
        jTextField1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jTextField1.setForeground(new Color(204, 204, 255));
        jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField1.setText("0");

        jTextField1.setToolTipText("Node1 Transmisssion Capacity");
        jTextField1.setEnabled(false);
        jPanel5.add(jTextField1);
        jTextField1.setBounds(20, 90, 40, 20);
        jTextField2.setBackground(new Color(0, 0, 0));
        jTextField2.setFont(new Font("Tahoma", Font.BOLD, 11));
        jTextField2.setForeground(new Color(204, 204, 255));
        jTextField2.setHorizontalAlignment(SwingConstants.CENTER);

        jTextField2.setText("0");


        jTextField2.setToolTipText("Node2 Transmisssion Capacity");
        jTextField2.setEnabled(false);
        jPanel5.add(jTextField2);
        jTextField2.setBounds(75, 90, 40, 20);
        jTextField3.setBackground(new Color(0, 0, 0));
        jTextField3.setFont(new Font("Tahoma", Font.BOLD, 11));
        jTextField3.setForeground(new Color(204, 204, 255));
        jTextField3.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField3.setText("0");

        jTextField3.setToolTipText("Node3 Transmisssion Capacity");
        jTextField3.setEnabled(false);
        jPanel5.add(jTextField3);
        jTextField3.setBounds(135, 90, 40, 20);
        jTextField4.setBackground(new Color(0, 0, 0));
        jTextField4.setFont(new Font("Tahoma", Font.BOLD, 11));
        jTextField4.setForeground(new Color(204, 204, 255));
        jTextField4.setHorizontalAlignment(SwingConstants.CENTER);

        jTextField4.setText("0");

        jTextField4.setToolTipText("Node4 Transmisssion Capacity");
        jTextField4.setEnabled(false);
        jPanel5.add(jTextField4);
        jTextField4.setBounds(190, 90, 40, 20);
        jTextField5.setBackground(new Color(0, 0, 0));
        jTextField5.setFont(new Font("Tahoma", Font.BOLD, 11));
        jTextField5.setForeground(new Color(204, 204, 255));
        jTextField5.setHorizontalAlignment(SwingConstants.CENTER);

        jTextField5.setText("0");

        jTextField5.setToolTipText("Node5 Transmisssion Capacity");
        jTextField5.setEnabled(false);
        jPanel5.add(jTextField5);
        jTextField5.setBounds(245, 90, 40, 20);
        jTextField6.setBackground(new Color(0, 0, 0));
        jTextField6.setFont(new Font("Tahoma", Font.BOLD, 11));
        jTextField6.setForeground(new Color(204, 204, 255));
        jTextField6.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField6.setText("0");

        jTextField6.setToolTipText("Node6 Transmisssion Capacity");
        jTextField6.setEnabled(false);
        jPanel5.add(jTextField6);
        jTextField6.setBounds(300, 90, 40, 20);
        jTextField7.setBackground(new Color(0, 0, 0));
        jTextField7.setFont(new Font("Tahoma", Font.BOLD, 11));
        jTextField7.setForeground(new Color(204, 204, 255));
        jTextField7.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField7.setText("0");

        jTextField7.setToolTipText("Node7 Transmisssion Capacity");
        jTextField7.setEnabled(false);
        jPanel5.add(jTextField7);
        jTextField7.setBounds(355, 90, 40, 20);
        jTextField8.setBackground(new Color(0, 0, 0));
        jTextField8.setFont(new Font("Tahoma", Font.BOLD, 11));
        jTextField8.setForeground(new Color(204, 204, 255));
        jTextField8.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField8.setText("0");

        jTextField8.setToolTipText("Node8 Transmisssion Capacity");
        jTextField8.setEnabled(false);
        jPanel5.add(jTextField8);
        jTextField8.setBounds(415, 90, 40, 20);
        jLabel23.setBackground(new Color(51, 51, 51));
        jLabel23.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel23.setForeground(new Color(102, 102, 102));
        jLabel23.setText("<--- Node No");

        jPanel5.add(jLabel23);
        jLabel23.setBounds(480, 20, 100, 20);
        jLabel24.setBackground(new Color(51, 51, 51));
        jLabel24.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel24.setForeground(new Color(102, 102, 102));
        jLabel24.setText("<---  Input Link ");

        jPanel5.add(jLabel24);
        jLabel24.setBounds(480, 90, 90, 20);
        jLabel25.setBackground(new Color(0, 0, 0));
        jLabel25.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel25.setForeground(new Color(102, 102, 102));
        jLabel25.setText(" Capacities");

        jPanel5.add(jLabel25);
        jLabel25.setBounds(507, 110, 70, 14);
        jLabel26.setBackground(new Color(0, 0, 0));
        jLabel26.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel26.setForeground(new Color(204, 204, 255));
        jLabel26.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel26.setText("Scheduler");
        jLabel26.setBorder(new LineBorder(new Color(204, 204, 204)));
        jLabel26.setOpaque(true);

        jPanel5.add(jLabel26);
        jLabel26.setBounds(160, 180, 150, 40);
        jLabel27.setBackground(new Color(0, 0, 0));
        jLabel27.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel27.setForeground(new Color(102, 102, 102));
        jLabel27.setText("<---  Output Link");

        jPanel5.add(jLabel27);
        jLabel27.setBounds(480, 180, 100, 30);
        jLabel28.setBackground(new Color(0, 0, 0));
        jLabel28.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel28.setForeground(new Color(102, 102, 102));
        jLabel28.setText("  Capacity");

        jPanel5.add(jLabel28);
        jLabel28.setBounds(507, 210, 100, 20);
        OLinkCapacity.setBackground(new Color(0, 0, 0));
        OLinkCapacity.setFont(new Font("Tahoma", Font.BOLD, 11));
        OLinkCapacity.setForeground(new Color(102, 102, 102));
        OLinkCapacity.setText("100");
        jPanel5.add(OLinkCapacity);
        OLinkCapacity.setBounds(390, 193, 40, 14);
        jLabel30.setBackground(new Color(0, 0, 0));
        jLabel30.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel30.setForeground(new Color(102, 102, 102));
        jLabel30.setText("Connecting Device");

        jPanel5.add(jLabel30);
        jLabel30.setBounds(40, 179, 120, 40);
        jSeparator1.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jPanel5.add(jSeparator1);
        jSeparator1.setBounds(40, 130, 392, 1);
        jSeparator2.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jPanel5.add(jSeparator2);
        jSeparator2.setBounds(310, 185, 150, 1);
        jSeparator3.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jPanel5.add(jSeparator3);
        jSeparator3.setBounds(310, 210, 150, 1);
        jSeparator4.setForeground(new Color(255, 0, 0));
        jSeparator4.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator4.setOpaque(true);

        jPanel5.add(jSeparator4);
        jSeparator4.setBounds(230, 130, 1, 50);
        jSeparator5.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator5.setOpaque(true);

        jPanel5.add(jSeparator5);
        jSeparator5.setBounds(40, 70, 1, 20);
        jSeparator6.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator6.setOpaque(true);

        jPanel5.add(jSeparator6);
        jSeparator6.setBounds(95, 70, 1, 20);
        jSeparator7.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator7.setOpaque(true);

        jPanel5.add(jSeparator7);
        jSeparator7.setBounds(150, 70, 1, 20);
        jSeparator8.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator8.setOpaque(true);

        jPanel5.add(jSeparator8);
        jSeparator8.setBounds(205, 70, 1, 20);
        jSeparator9.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator9.setOpaque(true);

        jPanel5.add(jSeparator9);
        jSeparator9.setBounds(260, 70, 1, 20);
        jSeparator10.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator10.setOpaque(true);

        jPanel5.add(jSeparator10);
        jSeparator10.setBounds(315, 70, 1, 20);
        jSeparator11.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator11.setOpaque(true);

        jPanel5.add(jSeparator11);
        jSeparator11.setBounds(370, 70, 1, 20);
        jSeparator12.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator12.setOpaque(true);

        jPanel5.add(jSeparator12);
        jSeparator12.setBounds(430, 70, 1, 20);
        jSeparator13.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator13.setOpaque(true);

        jPanel5.add(jSeparator13);
        jSeparator13.setBounds(40, 110, 1, 20);
        jSeparator14.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator14.setOpaque(true);

        jPanel5.add(jSeparator14);
        jSeparator14.setBounds(150, 110, 1, 20);
        jSeparator15.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator15.setOpaque(true);

        jPanel5.add(jSeparator15);
        jSeparator15.setBounds(95, 110, 1, 20);
        jSeparator16.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator16.setOpaque(true);

        jPanel5.add(jSeparator16);
        jSeparator16.setBounds(205, 110, 1, 20);
        jSeparator18.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator18.setOpaque(true);

        jPanel5.add(jSeparator18);
        jSeparator18.setBounds(260, 110, 1, 20);
        jSeparator19.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator19.setOpaque(true);

        jPanel5.add(jSeparator19);
        jSeparator19.setBounds(315, 110, 1, 20);
        jSeparator20.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator20.setOpaque(true);

        jPanel5.add(jSeparator20);
        jSeparator20.setBounds(370, 110, 1, 20);
        jSeparator21.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jSeparator21.setOpaque(true);

        jPanel5.add(jSeparator21);
        jSeparator21.setBounds(430, 110, 1, 20);
        jButton2.setBackground(Color.white);
        jButton2.setFont(new Font("Tahoma", Font.PLAIN, 15));
        jButton2.setIcon(new ImageIcon(getClass().getResource("/Resources/pcL.gif")));
        jButton2.setBorder(null);
        jButton2.setContentAreaFilled(false);

        jPanel5.add(jButton2);
        jButton2.setBounds(80, 40, 30, 30);
        jButton3.setBackground(Color.white);
        jButton3.setFont(new Font("Tahoma", Font.PLAIN, 15));
        jButton3.setIcon(new ImageIcon(getClass().getResource("/Resources/pcL.gif")));
        jButton3.setBorder(null);
        jButton3.setContentAreaFilled(false);
        jPanel5.add(jButton3);
        jButton3.setBounds(135, 40, 30, 30);
        jButton4.setBackground(Color.white);
        jButton4.setFont(new Font("Tahoma", Font.PLAIN, 15));

        jButton4.setIcon(new ImageIcon(getClass().getResource("/Resources/pcL.gif")));
        jButton4.setBorder(null);
        jButton4.setContentAreaFilled(false);

        jPanel5.add(jButton4);
        jButton4.setBounds(190, 40, 30, 30);
        jButton5.setBackground(Color.white);
        jButton5.setFont(new Font("Tahoma", Font.PLAIN, 15));
        jButton5.setIcon(new ImageIcon(getClass().getResource("/Resources/pcL.gif")));
        jButton5.setBorder(null);
        jButton5.setContentAreaFilled(false);

        jPanel5.add(jButton5);
        jButton5.setBounds(245, 40, 30, 30);
        jButton6.setBackground(Color.white);
        jButton6.setFont(new Font("Tahoma", Font.PLAIN, 15));
        jButton6.setIcon(new ImageIcon(getClass().getResource("/Resources/pcL.gif")));
        jButton6.setBorder(null);
        jButton6.setContentAreaFilled(false);

        jPanel5.add(jButton6);
        jButton6.setBounds(300, 40, 30, 30);
        jButton7.setBackground(Color.white);
        jButton7.setFont(new Font("Tahoma", Font.PLAIN, 15));
        jButton7.setIcon(new ImageIcon(getClass().getResource("/Resources/pcL.gif")));
        jButton7.setBorder(null);
        jButton7.setContentAreaFilled(false);

        jPanel5.add(jButton7);
        jButton7.setBounds(355, 40, 30, 30);
        jButton8.setBackground(Color.white);
        jButton8.setFont(new Font("Tahoma", Font.PLAIN, 15));
        jButton8.setIcon(new ImageIcon(getClass().getResource("/Resources/pcL.gif")));
        jButton8.setBorder(null);
        jButton8.setContentAreaFilled(false);

        jPanel5.add(jButton8);
        jButton8.setBounds(415, 40, 30, 30);
        jButton1.setBackground(Color.white);
        jButton1.setFont(new Font("Tahoma", Font.PLAIN, 15));
        jButton1.setForeground(new Color(51, 51, 51));
        jButton1.setIcon(new ImageIcon(getClass().getResource("/Resources/pcL.gif")));
        jButton1.setBorder(null);
        jButton1.setContentAreaFilled(false);

        jPanel5.add(jButton1);
        jButton1.setBounds(25, 40, 30, 30);
        jlblPriority = new JLabel();
        jlblPriority.setBackground(new Color(51, 51, 51));
        jlblPriority.setFont(new Font("Tahoma", Font.BOLD, 11));
        jlblPriority.setForeground(new Color(102, 102, 102));
        jlblPriority.setText("<--- Priority");

        jPanel5.add(jlblPriority);
        jlblPriority.setBounds(480, 40, 100, 20);

        jPanel5.setOpaque(true);
        jpnlOutputDigram.add(jPanel5);
        jPanel5.setPreferredSize(new Dimension(655, 260));
        jPanel5.setMaximumSize(new Dimension(655, 260));
        jPanel5.setMinimumSize(new Dimension(655, 260));
        jPanel5.setBounds(10, 20, 655, 260);
        OutputPanel.setLayout(null);

        OutputPanel.setBorder(new TitledBorder(new LineBorder(new Color(0, 0, 0), 1, true), "Output", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 11), new Color(0, 0, 153)));
        OutputPanel.setOpaque(false);
        jLabel31.setBackground(new Color(0, 0, 0));
        jLabel31.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel31.setForeground(new Color(102, 102, 102));
        jLabel31.setText("Transmission");

        OutputPanel.add(jLabel31);
        jLabel31.setBounds(20, 20, 90, 30);
        jLabel32.setBackground(new Color(0, 0, 0));
        jLabel32.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel32.setForeground(new Color(102, 102, 102));
        jLabel32.setText("Sequence --->");

        OutputPanel.add(jLabel32);
        jLabel32.setBounds(20, 40, 90, 20);
        jLabel33.setBackground(new Color(0, 0, 0));
        jLabel33.setFont(new Font("Tahoma", Font.BOLD, 13));
        jLabel33.setForeground(new Color(102, 102, 102));
        jLabel33.setText("1");

        OutputPanel.add(jLabel33);
        jLabel33.setBounds(158, 30, 20, 20);
        jLabel34.setBackground(new Color(0, 0, 0));
        jLabel34.setFont(new Font("Tahoma", Font.BOLD, 13));
        jLabel34.setForeground(new Color(102, 102, 102));
        jLabel34.setText("2");

        OutputPanel.add(jLabel34);
        jLabel34.setBounds(215, 30, 20, 20);
        jLabel35.setBackground(new Color(0, 0, 0));
        jLabel35.setFont(new Font("Tahoma", Font.BOLD, 13));
        jLabel35.setForeground(new Color(102, 102, 102));
        jLabel35.setText("3");

        OutputPanel.add(jLabel35);
        jLabel35.setBounds(270, 30, 20, 20);
        jLabel36.setBackground(new Color(0, 0, 0));
        jLabel36.setFont(new Font("Tahoma", Font.BOLD, 13));
        jLabel36.setForeground(new Color(102, 102, 102));
        jLabel36.setText("4");

        OutputPanel.add(jLabel36);
        jLabel36.setBounds(330, 30, 20, 20);
        jLabel37.setBackground(new Color(0, 0, 0));
        jLabel37.setFont(new Font("Tahoma", Font.BOLD, 13));
        jLabel37.setForeground(new Color(102, 102, 102));
        jLabel37.setText("5");

        OutputPanel.add(jLabel37);
        jLabel37.setBounds(390, 30, 20, 20);
        jLabel38.setBackground(new Color(0, 0, 0));
        jLabel38.setFont(new Font("Tahoma", Font.BOLD, 13));
        jLabel38.setForeground(new Color(102, 102, 102));
        jLabel38.setText("6");

        OutputPanel.add(jLabel38);
        jLabel38.setBounds(455, 30, 20, 20);
        jLabel39.setBackground(new Color(0, 0, 0));
        jLabel39.setFont(new Font("Tahoma", Font.BOLD, 13));
        jLabel39.setForeground(new Color(102, 102, 102));
        jLabel39.setText("7");

        OutputPanel.add(jLabel39);
        jLabel39.setBounds(517, 30, 20, 20);
        jLabel40.setBackground(new Color(0, 0, 0));
        jLabel40.setFont(new Font("Tahoma", Font.BOLD, 13));
        jLabel40.setForeground(new Color(102, 102, 102));
        jLabel40.setText("8");

        OutputPanel.add(jLabel40);
        jLabel40.setBounds(580, 30, 20, 20);
        jLabel41.setBackground(new Color(249, 7, 7));
        jLabel41.setFont(new Font("Tahoma", Font.BOLD, 11));
        jLabel41.setForeground(new Color(218, 203, 203));
        jLabel41.setOpaque(true);

        OutputPanel.add(jLabel41);
        jLabel41.setBounds(550, 30, 20, 24);
        jLabel42.setBackground(new Color(240, 25, 129));

        jLabel42.setFont(new Font("Arial", Font.BOLD, 12));
        jLabel42.setForeground(new Color(255, 0, 0));
        jLabel42.setOpaque(true);

        OutputPanel.add(jLabel42);
        jLabel42.setBounds(300, 30, 20, 24);
        jLabel43.setBackground(new Color(153, 0, 153));
        jLabel43.setFont(new Font("Arial", Font.BOLD, 20));
        jLabel43.setForeground(new Color(255, 0, 0));
        jLabel43.setOpaque(true);

        OutputPanel.add(jLabel43);
        jLabel43.setBounds(420, 30, 20, 24);
        jLabel44.setBackground(new Color(1, 30, 147));
        jLabel44.setFont(new Font("Arial", Font.BOLD, 20));
        jLabel44.setForeground(new Color(255, 0, 0));
        jLabel44.setOpaque(true);

        OutputPanel.add(jLabel44);
        jLabel44.setBounds(360, 30, 20, 24);
        jLabel63.setBackground(new Color(250, 162, 74));
        jLabel63.setOpaque(true);

        OutputPanel.add(jLabel63);
        jLabel63.setBounds(490, 30, 20, 24);
        jLabel64.setBackground(new Color(0, 0, 251));
        jLabel64.setOpaque(true);

        OutputPanel.add(jLabel64);
        jLabel64.setBounds(180, 30, 20, 24);
        jLabel65.setBackground(new Color(102, 0, 51));
        jLabel65.setOpaque(true);

        OutputPanel.add(jLabel65);
        jLabel65.setBounds(130, 30, 20, 24);
        jLabel66.setBackground(new Color(5, 93, 23));
        jLabel66.setOpaque(true);

        OutputPanel.add(jLabel66);
        jLabel66.setBounds(240, 30, 20, 24);

        jScrollPane2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane2.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jTable1.setFont(new Font("Tahoma", Font.BOLD, 11));
        jTable1.setModel(new DefaultTableModel(new Object[][]{
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null},
            {null, null}
        }, new String[]{
            "Seconds", "1"}));
        jTable1.setEnabled(false);
        jScrollPane2.setViewportView(jTable1);

        OutputPanel.add(jScrollPane2);
        jScrollPane2.setBounds(20, 60, 200, 180);
        jpnloutputTable.add(OutputPanel);
        OutputPanel.setPreferredSize(new Dimension(655, 260));
        OutputPanel.setMaximumSize(new Dimension(655, 260));
        OutputPanel.setMinimumSize(new Dimension(655, 260));
        OutputPanel.setBounds(16, 20, 655, 260);
    }

    @Override
    public void run() {
    }

    /**
     * Fn for Table color change *
     */
    public void fnChangeTableColor() {
        int ncols = 1;
        tblModel = (DefaultTableModel) jTable1.getModel();
        ncols = tblModel.getColumnCount();

        TableRenderer tr = new TableRenderer();
        TableColumnModel tcm = jTable1.getColumnModel();
        for (int c1 = 0; c1 < ncols; c1++) {
            TableColumn tc = tcm.getColumn(c1);
            tc.setCellRenderer(tr);
            tc.setPreferredWidth(Math.max(100, 100));
        }
    }

    private void Col8KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\u0016') {
            jtxtField8.setText("");
            jtxtField8.setEditable(true);
        } else {
            jtxtField8.setEditable(true);
        }
    }

    private void Col7KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\u0016') {
            jtxtField7.setText("");
            jtxtField7.setEditable(true);
        } else {
            jtxtField7.setEditable(true);
        }
    }

    private void Col6KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\u0016') {
            jtxtField6.setText("");
            jtxtField6.setEditable(true);
        } else {
            jtxtField6.setEditable(true);
        }
    }

    private void Col5KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\u0016') {

            jtxtField5.setText("");
            jtxtField5.setEditable(true);
        } else {
            jtxtField5.setEditable(true);
        }
    }

    private void Col4KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\u0016') {
            jtxtField4.setText("");
            jtxtField4.setEditable(true);
        } else {
            jtxtField4.setEditable(true);
        }

    }

    private void Col3KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\u0016') {
            jtxtField3.setText("");
            jtxtField3.setEditable(true);

        } else {
            jtxtField3.setEditable(true);
        }

    }

    private void Col2KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyChar() == '\u0016') {
            jtxtField2.setText("");
            jtxtField2.setEditable(true);

        } else {
            jtxtField2.setEditable(true);
        }
    }

    private void jtxtField1KeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyChar() == '\u0016') {
            jtxtField1.setText("");
            jtxtField1.setEditable(true);

        } else {
            jtxtField1.setEditable(true);
        }

    }

    private void Col8FocusLost(java.awt.event.FocusEvent evt) {
        if (jtxtField8.getText().equals("")) {
            jtxtField8.setText("0");
        } else {

            if (Integer.parseInt(jtxtField8.getText()) == 0) {
                jtxtField8.setText("0");
            }

        }
        jTextField8.setText(jtxtField8.getText());
    }

    private void Col7FocusLost(java.awt.event.FocusEvent evt) {
        if (jtxtField7.getText().equals("")) {
            jtxtField7.setText("0");
        } else {

            if (Integer.parseInt(jtxtField7.getText()) == 0) {
                jtxtField7.setText("0");
            }

        }
        jTextField7.setText(jtxtField7.getText());
    }

    private void Col6FocusLost(java.awt.event.FocusEvent evt) {
        if (jtxtField6.getText().equals("")) {
            jtxtField6.setText("0");
        } else {

            if (Integer.parseInt(jtxtField6.getText()) == 0) {
                jtxtField6.setText("0");
            }

        }
        jTextField6.setText(jtxtField6.getText());
    }

    private void Col5FocusLost(java.awt.event.FocusEvent evt) {
        if (jtxtField5.getText().equals("")) {
            jtxtField5.setText("0");
        } else {

            if (Integer.parseInt(jtxtField5.getText()) == 0) {
                jtxtField5.setText("0");
            }

        }
        jTextField5.setText(jtxtField5.getText());
    }

    private void Col4FocusLost(java.awt.event.FocusEvent evt) {
        if (jtxtField4.getText().equals("")) {
            jtxtField4.setText("0");
        } else {

            if (Integer.parseInt(jtxtField4.getText()) == 0) {
                jtxtField4.setText("0");
            }

        }
        jTextField4.setText(jtxtField4.getText());
    }

    private void Col3FocusLost(java.awt.event.FocusEvent evt) {
        if (jtxtField3.getText().equals("")) {
            jtxtField3.setText("0");
        } else {

            if (Integer.parseInt(jtxtField3.getText()) == 0) {
                jtxtField3.setText("0");
            }

        }
        jTextField3.setText(jtxtField3.getText());
    }

    private void Col2FocusLost(java.awt.event.FocusEvent evt) {
        if (jtxtField2.getText().equals("")) {
            jtxtField2.setText("0");
        } else {

            if (Integer.parseInt(jtxtField2.getText()) == 0) {
                jtxtField2.setText("0");
            }

        }
        jTextField2.setText(jtxtField2.getText());
    }

    private void jtxtField1FocusLost(java.awt.event.FocusEvent evt) {
        if (jtxtField1.getText().equals("")) {
            jtxtField1.setText("0");
        } else {

            if (Integer.parseInt(jtxtField1.getText()) == 0) {
                jtxtField1.setText("0");
            }

        }
        jTextField1.setText(jtxtField1.getText());

    }

    public void fnPriorityValueandColor() {
        jlblNodeNo1.setForeground(Color.BLACK);

        jlblNodeNo2.setForeground(Color.BLACK);

        jlblNodeNo3.setForeground(Color.BLACK);

        jlblNodeNo4.setForeground(Color.BLACK);

        jlblNodeNo5.setForeground(Color.BLACK);

        jlblNodeNo6.setForeground(Color.BLACK);


        jlblNodeNo7.setForeground(Color.BLACK);


        jlblNodeNo8.setForeground(Color.BLACK);
        jButton1.setText("");
        jButton1.setIcon(img);
        jButton2.setText("");
        jButton2.setIcon(img);
        jButton3.setText("");
        jButton3.setIcon(img);
        jButton4.setText("");
        jButton4.setIcon(img);
        jButton5.setText("");
        jButton5.setIcon(img);
        jButton6.setText("");
        jButton6.setIcon(img);
        jButton7.setText("");
        jButton7.setIcon(img);
        jButton8.setText("");
        jButton8.setIcon(img);
    }

    public void fnMMFClicked() {

        MMF.setSelected(true);
        fnSetVisibleFIFO(false);
        FirstNodeClickCount = 0;
        SecondNodeClickCount = 0;
        ThirdNodeClickCount = 0;
        FourthNodeClickCount = 0;
        FifthNodeClickCount = 0;
        SixthNodeClickCount = 0;
        SeventhNodeClickCount = 0;
        EighthNodeClickCount = 0;
        CP = 0;
        i = 1;
        while (i <= 8) {
            Value[i] = 0;
            i = i + 1;
        }
        Priority = 0;
        fnPriorityValueandColor();
    }

    private void Col8KeyTyped(java.awt.event.KeyEvent evt) {
        nAsciiValue = evt.getKeyChar();

        n8ColCount = jtxtField8.getText().length();
        if (jtxtField8.getText().equals("0")) {
            jtxtField8.setText("");
        }

        if (nAsciiValue == 10) {
            jtxtField8.nextFocus();
        }
        if (nAsciiValue != 8 && nAsciiValue != 127) {
            if (nAsciiValue >= 48 && nAsciiValue <= 57) {
                ++n8ColCount;
                if (n8ColCount > 4) {
                    evt.setKeyChar('\u0000');
                }
            } else {
                evt.setKeyChar('\u0000');
            }
        } else {
            n8ColCount = jtxtField8.getText().length();
        }
    }

    private void Col7KeyTyped(java.awt.event.KeyEvent evt) {
        nAsciiValue = evt.getKeyChar();

        n7ColCount = jtxtField7.getText().length();
        if (jtxtField7.getText().equals("0")) {
            jtxtField7.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtField7.nextFocus();
        }
        if (nAsciiValue != 8 && nAsciiValue != 127) {
            if (nAsciiValue >= 48 && nAsciiValue <= 57) {
                ++n7ColCount;
                if (n7ColCount > 4) {
                    evt.setKeyChar('\u0000');
                }
            } else {
                evt.setKeyChar('\u0000');
            }
        } else {
            n7ColCount = jtxtField7.getText().length();
        }
    }

    private void Col6KeyTyped(java.awt.event.KeyEvent evt) {
        nAsciiValue = evt.getKeyChar();

        n6ColCount = jtxtField6.getText().length();
        if (jtxtField6.getText().equals("0")) {
            jtxtField6.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtField6.nextFocus();
        }
        if (nAsciiValue != 8 && nAsciiValue != 127) {
            if (nAsciiValue >= 48 && nAsciiValue <= 57) {
                ++n6ColCount;
                if (n6ColCount > 4) {
                    evt.setKeyChar('\u0000');
                }
            } else {
                evt.setKeyChar('\u0000');
            }
        } else {
            n6ColCount = jtxtField6.getText().length();
        }
    }

    private void Col5KeyTyped(java.awt.event.KeyEvent evt) {
        nAsciiValue = evt.getKeyChar();

        n5ColCount = jtxtField5.getText().length();
        if (jtxtField5.getText().equals("0")) {
            jtxtField5.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtField5.nextFocus();
        }
        if (nAsciiValue != 8 && nAsciiValue != 127) {
            if (nAsciiValue >= 48 && nAsciiValue <= 57) {
                ++n5ColCount;
                if (n5ColCount > 4) {
                    evt.setKeyChar('\u0000');
                }
            } else {
                evt.setKeyChar('\u0000');
            }
        } else {
            n5ColCount = jtxtField5.getText().length();
        }
    }

    private void Col4KeyTyped(java.awt.event.KeyEvent evt) {
        nAsciiValue = evt.getKeyChar();

        n4ColCount = jtxtField4.getText().length();
        if (jtxtField4.getText().equals("0")) {
            jtxtField4.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtField4.nextFocus();
        }
        if (nAsciiValue != 8 && nAsciiValue != 127) {
            if (nAsciiValue >= 48 && nAsciiValue <= 57) {
                ++n4ColCount;
                if (n4ColCount > 4) {
                    evt.setKeyChar('\u0000');
                }
            } else {
                evt.setKeyChar('\u0000');
            }
        } else {
            n4ColCount = jtxtField4.getText().length();
        }
    }

    private void Col3KeyTyped(java.awt.event.KeyEvent evt) {
        nAsciiValue = evt.getKeyChar();

        n3ColCount = jtxtField3.getText().length();
        if (jtxtField3.getText().equals("0")) {
            jtxtField3.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtField3.nextFocus();
        }
        if (nAsciiValue != 8 && nAsciiValue != 127) {
            if (nAsciiValue >= 48 && nAsciiValue <= 57) {
                ++n3ColCount;
                if (n3ColCount > 4) {
                    evt.setKeyChar('\u0000');
                }
            } else {
                evt.setKeyChar('\u0000');
            }
        } else {
            n3ColCount = jtxtField3.getText().length();
        }
    }

    private void Col2KeyTyped(java.awt.event.KeyEvent evt) {
        nAsciiValue = evt.getKeyChar();

        n2ColCount = jtxtField2.getText().length();
        if (jtxtField2.getText().equals("0")) {
            jtxtField2.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtField2.nextFocus();
        }
        if (nAsciiValue != 8 && nAsciiValue != 127) {
            if (nAsciiValue >= 48 && nAsciiValue <= 57) {
                ++n2ColCount;
                if (n2ColCount > 4) {
                    evt.setKeyChar('\u0000');
                }
            } else {
                evt.setKeyChar('\u0000');
            }
        } else {
            n2ColCount = jtxtField2.getText().length();
        }
    }

    private void jtxtField1KeyTyped(java.awt.event.KeyEvent evt) {
        nAsciiValue = evt.getKeyChar();

        n1ColCount = jtxtField1.getText().length();
        if (jtxtField1.getText().equals("0")) {
            jtxtField1.setText("");
        }
        if (nAsciiValue == 10) {
            jtxtField1.nextFocus();
        }
        if (nAsciiValue != 8 && nAsciiValue != 127) {
            if (nAsciiValue >= 48 && nAsciiValue <= 57) {
                ++n1ColCount;
                if (n1ColCount > 4) {
                    evt.setKeyChar('\u0000');
                }
            } else {
                evt.setKeyChar('\u0000');
            }
        } else {
            n1ColCount = jtxtField1.getText().length();
        }
    }

    @Override
    public void fnMethodologyActionPerformed(java.awt.event.ActionEvent evt) {

        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                if (MMF.isSelected()) {
                    fnDisplayMethodologyHelp("Methodology/Scheduling_MMF");
                } else {
                    fnDisplayMethodologyHelp("Methodology/Scheduling_FIFO");
                }

            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private void jLabel6MouseClicked(java.awt.event.MouseEvent evt) {
        if (FIFO.isEnabled()) {
            jlblPriority.setVisible(true);
            FIFO.setSelected(true);
            jbtnPriority.setVisible(true);
        }
    }

    private void jLabel5MouseClicked(java.awt.event.MouseEvent evt) {
        if (MMF.isEnabled()) {
            fnMMFClicked();
        }
    }

    private void jcmbLinkCapacityItemStateChanged(java.awt.event.ItemEvent evt) {
        OLinkCapacity.setText(jcmbLinkCapacity.getSelectedItem().toString());
    }

    private void ChangePriorityActionPerformed(java.awt.event.ActionEvent evt) {
        nChangeColumnColor = 0;
        fnPriorityValueandColor();
        for (int i = 0; i < 10; i++) {
            Value[i] = 0;
        }
        CP = 0;
        Priority = 0;
        FirstNodeClickCount = 0;
        SecondNodeClickCount = 0;
        ThirdNodeClickCount = 0;
        FourthNodeClickCount = 0;
        FifthNodeClickCount = 0;
        SixthNodeClickCount = 0;
        SeventhNodeClickCount = 0;
        EighthNodeClickCount = 0;
    }

    private void NodeBut8ActionPerformed(java.awt.event.ActionEvent evt) {

        EighthNodeClickCount = EighthNodeClickCount + 1;
        if (EighthNodeClickCount == 1) {
            CP = CP + 1;
            i = 1;
            while (i <= 8) {
                if (Value[i] == 0) {
                    Priority = i;
                    Value[i] = 1;
                    /*Change the color of Clicked Component*/
                    jlblNodeNo8.setForeground(Color.RED);
                    jButton8.setIcon(null);
                    jButton8.setText("" + Priority);
                    jButton8.setForeground(Color.RED);
                    i = 9;
                }

                i = i + 1;
            }
        } else {
            CP = CP - 1;
            Value[Integer.parseInt(jButton8.getText())] = 0;
            jlblNodeNo8.setForeground(Color.BLACK);
            jButton8.setText("");
            jButton8.setIcon(img);
            EighthNodeClickCount = 0;
        }
        if (CP == 8) {
            jbtnPriority.setEnabled(true);
        } else {
            jbtnPriority.setEnabled(true);
        }
    }

    private void NodeBut7ActionPerformed(java.awt.event.ActionEvent evt) {

        SeventhNodeClickCount = SeventhNodeClickCount + 1;
        if (SeventhNodeClickCount == 1) {
            CP = CP + 1;
            i = 1;
            while (i <= 8) {
                if (Value[i] == 0) {
                    Priority = i;
                    Value[i] = 1;
                    /*Change the color of Clicked Component*/
                    jlblNodeNo7.setForeground(Color.RED);
                    jButton7.setIcon(null);
                    jButton7.setText("" + Priority);
                    jButton7.setForeground(Color.RED);
                    i = 9;
                }
                i = i + 1;
            }
        } else {
            CP = CP - 1;
            Value[Integer.parseInt(jButton7.getText())] = 0;
            jlblNodeNo7.setForeground(Color.BLACK);

            jButton7.setText("");

            jButton7.setIcon(img);
            SeventhNodeClickCount = 0;
        }
        if (CP == 8) {
            jbtnPriority.setEnabled(true);
        } else {
            jbtnPriority.setEnabled(true);
        }
    }

    private void NodeBut6ActionPerformed(java.awt.event.ActionEvent evt) {
        SixthNodeClickCount = SixthNodeClickCount + 1;
        if (SixthNodeClickCount == 1) {
            CP = CP + 1;
            i = 1;
            while (i <= 8) {
                if (Value[i] == 0) {
                    Priority = i;
                    Value[i] = 1;
                    /*Change the color of Clicked Component*/
                    jlblNodeNo6.setForeground(Color.RED);
                    jButton6.setIcon(null);
                    jButton6.setText("" + Priority);
                    jButton6.setForeground(Color.RED);
                    i = 9;
                }
                i = i + 1;
            }
        } else {
            CP = CP - 1;

            jlblNodeNo6.setForeground(Color.BLACK);
            Value[Integer.parseInt(jButton6.getText())] = 0;
            jButton6.setText("");
            jButton6.setIcon(img);
            SixthNodeClickCount = 0;
        }
        if (CP == 8) {
            jbtnPriority.setEnabled(true);
        } else {
            jbtnPriority.setEnabled(true);
        }
    }

    private void NodeBut5ActionPerformed(java.awt.event.ActionEvent evt) {
        FifthNodeClickCount = FifthNodeClickCount + 1;
        if (FifthNodeClickCount == 1) {
            CP = CP + 1;
            i = 1;
            while (i <= 8) {
                if (Value[i] == 0) {
                    Priority = i;
                    Value[i] = 1;
                    /*Change the color of Clicked Component*/
                    jlblNodeNo5.setForeground(Color.RED);
                    jButton5.setIcon(null);
                    jButton5.setText("" + Priority);
                    jButton5.setForeground(Color.RED);
                    i = 9;
                }
                i = i + 1;
            }
        } else {
            CP = CP - 1;
            jlblNodeNo5.setForeground(Color.BLACK);
            Value[Integer.parseInt(jButton5.getText())] = 0;
            jButton5.setText("");
            jButton5.setIcon(img);
            FifthNodeClickCount = 0;
        }
        if (CP == 8) {
            jbtnPriority.setEnabled(true);
        } else {
            jbtnPriority.setEnabled(true);
        }
    }

    private void NodeBut4ActionPerformed(java.awt.event.ActionEvent evt) {

        FourthNodeClickCount = FourthNodeClickCount + 1;
        if (FourthNodeClickCount == 1) {
            CP = CP + 1;
            i = 1;
            while (i <= 8) {
                if (Value[i] == 0) {
                    Priority = i;
                    Value[i] = 1;
                    /*Change the color of Clicked Component*/
                    jlblNodeNo4.setForeground(Color.RED);
                    jButton4.setIcon(null);
                    jButton4.setText("" + Priority);
                    jButton4.setForeground(Color.RED);
                    i = 9;
                }
                i = i + 1;
            }
        } else {
            CP = CP - 1;
            jlblNodeNo4.setForeground(Color.BLACK);
            Value[Integer.parseInt(jButton4.getText())] = 0;
            jButton4.setText("");
            jButton4.setIcon(img);
            FourthNodeClickCount = 0;
        }
        if (CP == 8) {
            jbtnPriority.setEnabled(true);
        } else {
            jbtnPriority.setEnabled(true);
        }
    }

    private void NodeBut3ActionPerformed(java.awt.event.ActionEvent evt) {
        ThirdNodeClickCount = ThirdNodeClickCount + 1;
        if (ThirdNodeClickCount == 1) {
            CP = CP + 1;
            i = 1;
            while (i <= 8) {
                if (Value[i] == 0) {
                    Priority = i;
                    Value[i] = 1;
                    /*Change the color of Clicked Component*/
                    jlblNodeNo3.setForeground(Color.RED);
                    jButton3.setIcon(null);
                    jButton3.setText("" + Priority);
                    jButton3.setForeground(Color.RED);
                    i = 9;
                }
                i = i + 1;
            }
        } else {
            CP = CP - 1;
            jlblNodeNo3.setForeground(Color.BLACK);
            Value[Integer.parseInt(jButton3.getText())] = 0;
            jButton3.setText("");
            jButton3.setIcon(img);
            ThirdNodeClickCount = 0;
        }
        if (CP == 8) {
            jbtnPriority.setEnabled(true);
        } else {
            jbtnPriority.setEnabled(true);
        }
    }

    private void NodeBut2ActionPerformed(java.awt.event.ActionEvent evt) {

        SecondNodeClickCount = SecondNodeClickCount + 1;
        if (SecondNodeClickCount == 1) {
            CP = CP + 1;
            i = 1;
            while (i <= 8) {
                if (Value[i] == 0) {
                    Priority = i;
                    Value[i] = 1;
                    /*Change the color of Clicked Component*/
                    jlblNodeNo2.setForeground(Color.RED);
                    jButton2.setIcon(null);
                    jButton2.setText("" + Priority);
                    jButton2.setForeground(Color.RED);
                    i = 9;
                }
                i = i + 1;
            }
        } else {
            CP = CP - 1;
            jlblNodeNo2.setForeground(Color.BLACK);
            Value[Integer.parseInt(jButton2.getText())] = 0;
            jButton2.setText("");
            jButton2.setIcon(img);
            SecondNodeClickCount = 0;
        }
        if (CP == 8) {
            jbtnPriority.setEnabled(true);
        } else {
            jbtnPriority.setEnabled(true);
        }
    }

    private void NodeBut1ActionPerformed(java.awt.event.ActionEvent evt) {

        FirstNodeClickCount = FirstNodeClickCount + 1;
        if (FirstNodeClickCount == 1) {
            CP = CP + 1;
            i = 1;
            while (i <= 8) {
                if (Value[i] == 0) {
                    Priority = i;
                    Value[i] = 1;
                    /*Change the color of Clicked Component*/
                    jlblNodeNo1.setForeground(Color.RED);
                    jButton1.setIcon(null);
                    jButton1.setText("" + Priority);
                    jButton1.setForeground(Color.RED);
                    i = 9;
                }
                i = i + 1;
            }
        } else {
            CP = CP - 1;
            jlblNodeNo1.setForeground(Color.BLACK);
            Value[Integer.parseInt(jButton1.getText())] = 0;
            jButton1.setText("");
            jButton1.setIcon(img);
            FirstNodeClickCount = 0;
        }
        if (CP == 8) {
            jbtnPriority.setEnabled(true);
        } else {
            jbtnPriority.setEnabled(true);
        }
    }

    /**
     * Source code part start *
     */
    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        if (MMF.isSelected()) {
            fnDisplaySourceCode("MMF.c");
        } else {
            fnDisplaySourceCode("FIFO.c");
        }
    }

    /**
     * Event Part *
     */
    @Override
    public void fnRefreshActionPerformed(java.awt.event.ActionEvent evt) {
        jbtnLink.setForeground(oForeground_NotRun);
        nFIFO = 1;
        fnRefresh();

    }// end of refresh action performed

    /**
     * Main Algorithm part *
     */
    @Override
    public void fnLinkActionPerformed(java.awt.event.ActionEvent evt) {
        nChangeColumnColor = 0;
        int nFIFOSelect = 0;
        Object[][] rowData = new Object[9][100];
        String[] columndata = {"Seconds", "1"};
        int nNodeNumber;
        for (nNodeNumber = 1; nNodeNumber < 9; nNodeNumber++) {
            rowData[nNodeNumber - 1][0] = "Node" + nNodeNumber;
        }
        String lineSeparator = System.getProperty("line.separator");
        int nFileLineCount = 0,
                nAssignValuesInColumn = 1;
        nTokenCount = 0;
        int nTempCheckInput = 0;

        try {
            if (Integer.parseInt(jtxtField1.getText()) == 0
                    && Integer.parseInt(jtxtField2.getText()) == 0
                    && Integer.parseInt(jtxtField3.getText()) == 0
                    && Integer.parseInt(jtxtField4.getText()) == 0
                    && Integer.parseInt(jtxtField5.getText()) == 0
                    && Integer.parseInt(jtxtField6.getText()) == 0
                    && Integer.parseInt(jtxtField7.getText()) == 0
                    && Integer.parseInt(jtxtField8.getText()) == 0) {
                nTempCheckInput = -1;
            } else {
                nTempCheckInput = 1;
            }
        } catch (NumberFormatException e) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Enter valid transmission capacity", "NetSim", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (nTempCheckInput == -1) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Enter atleast one transmission capacity", "NetSim", JOptionPane.ERROR_MESSAGE);
            if (MMF.isSelected()) {
                fnRefresh();
                jpnlText.setVisible(true);
            } else {
                fnRefresh();
                ValueOFFIFO();
                jpnlText.setVisible(false);
            }
            if (n_Select == 0) {
                jrbtnSample.setSelected(true);
            } else if (n_Select == 1) {
                jrbtnUser.setSelected(true);
            }
        } else if (ExecutableFilePathDialog.szUserExeFile.length() == 0 && !jrbtnUser.isSelected() && HomeScreen.nUserModeType == 2) {

            NCustomOptionPane.getInstance().showMessageDialog(this, "Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
            nTempCheckInput = -1;
        } else if (FIFO.isSelected()) {
            if (CP < 8) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Give priority to all nodes", "NetSim", JOptionPane.ERROR_MESSAGE);
                nFIFOSelect = 1;
                ValueOFFIFO();
            } else {
                nFIFOSelect = 0;
            }
        }
        if (nFIFOSelect == 0) {
            if (nTempCheckInput == 1) {
                try {
                    // Writing input file
                    FileOutputStream FOS = new FileOutputStream(GlobalVariables.szApplicationPathTemp + java.io.File.separator + "Input.txt");
                    FOS.write("Output_Link_Capacity=".getBytes());
                    FOS.write((jcmbLinkCapacity.getSelectedItem().toString()).getBytes());
                    FOS.write(lineSeparator.getBytes());
                    if (FIFO.isSelected()) {
                        FOS.write("Node\u2019s_Priority=".getBytes());
                        FOS.write((jButton1.getText() + ",").getBytes());
                        FOS.write((jButton2.getText() + ",").getBytes());
                        FOS.write((jButton3.getText() + ",").getBytes());
                        FOS.write((jButton4.getText() + ",").getBytes());
                        FOS.write((jButton5.getText() + ",").getBytes());
                        FOS.write((jButton6.getText() + ",").getBytes());
                        FOS.write((jButton7.getText() + ",").getBytes());
                        FOS.write((jButton8.getText() + ",").getBytes());
                        FOS.write(lineSeparator.getBytes());
                    }

                    FOS.write("Node\u2019s_Capacity=".getBytes());
                    FOS.write((jtxtField1.getText() + ",").getBytes());
                    FOS.write((jtxtField2.getText() + ",").getBytes());
                    FOS.write((jtxtField3.getText() + ",").getBytes());
                    FOS.write((jtxtField4.getText() + ",").getBytes());
                    FOS.write((jtxtField5.getText() + ",").getBytes());
                    FOS.write((jtxtField6.getText() + ",").getBytes());
                    FOS.write((jtxtField7.getText() + ",").getBytes());
                    FOS.write((jtxtField8.getText() + ",").getBytes());
                    FOS.close();
                } catch (Exception e) {
                    System.out.println("Exception in Input Write File" + e);
                }
                jbtnMethodology.setEnabled(false);
                jrbtnSample.setEnabled(false);
                jrbtnUser.setEnabled(false);
                FIFO.setEnabled(false);
                MMF.setEnabled(false);
                jcmbLinkCapacity.setEnabled(false);
                jtxtField1.setEnabled(false);
                jtxtField2.setEnabled(false);
                jtxtField3.setEnabled(false);
                jtxtField4.setEnabled(false);
                jtxtField5.setEnabled(false);
                jtxtField6.setEnabled(false);
                jtxtField7.setEnabled(false);
                jtxtField8.setEnabled(false);
                jbtnNode1.setEnabled(false);
                jbtnNode2.setEnabled(false);
                jbtnNode3.setEnabled(false);
                jbtnNode4.setEnabled(false);
                jbtnNode5.setEnabled(false);
                jbtnNode6.setEnabled(false);
                jbtnNode7.setEnabled(false);
                jbtnNode8.setEnabled(false);
                jbtnPriority.setEnabled(false);
                jbtnLink.setEnabled(false);
                jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                jbtnLink.setForeground(oForeground_isRun);

                // Set Input for Simulation...
                boolean isRun = true;
                int nSelectMethod;
                if (FIFO.isSelected()) {
                    nSelectMethod = 1;
                } else {
                    nSelectMethod = 2;
                }
                // Run the scheduling exercise
                try {
                    objExcercise.fnScheduling(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp, nSelectMethod);
                } catch (IOException ex) {
                    ex.printStackTrace();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }

                try {
                    if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
                        isRun = fnExecuteUserCode();
                    }
                    if (isRun) {
                        Thread.sleep(1000);
                        TableModel = new DefaultTableModel(rowData, columndata);
                        jTable1.setAutoscrolls(false);
                        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                        jTable1.setModel(TableModel);
                        jTable1.getTableHeader().setReorderingAllowed(false);
                        jTable1.getTableHeader().setResizingAllowed(false);
                        FileReader fr = new FileReader(GlobalVariables.szApplicationPathTemp + java.io.File.separator + "Temp.txt");
                        FileReader frCountLine = new FileReader(GlobalVariables.szApplicationPathTemp + java.io.File.separator + "Temp.txt");
                        BufferedReader br = new BufferedReader(fr);
                        BufferedReader brCountLine = new BufferedReader(frCountLine);
                        ReadLine = "";

                        // Counting Line number
                        while (((ReadLine = brCountLine.readLine()) != null)) {
                            ++nFileLineCount;
                        }
                        int nScrollpaneWidth = 200;
                        for (nNodeNumber = 2; nNodeNumber <= nFileLineCount; nNodeNumber++) {
                            TableModel.addColumn(nNodeNumber);
                            if (nNodeNumber < 6) {
                                nScrollpaneWidth = nScrollpaneWidth + 100;
                                jScrollPane2.setSize(nScrollpaneWidth, 180);
                            }
                        }

                        // Read Output File
                        szReadToken = "";
                        //The Read data is noted on the jtable
                        nNodeNumber = 0;
                        while (((ReadLine = br.readLine()) != null)) {
                            st = new StringTokenizer(ReadLine, ">");
                            while ((st.hasMoreTokens())) {
                                nTokenCount++;
                                szReadToken = st.nextToken();
                                if (nTokenCount != 1 && (nTokenCount % 2) != 0) {
                                    nColorNo = Integer.parseInt(szReadToken);
                                }
                                //Even Token
                                if (nTokenCount % 2 == 0) {
                                    jTable1.setValueAt(szReadToken, nNodeNumber, nAssignValuesInColumn);
                                    nNodeNumber++;
                                }
                            }
                            nTokenCount = 0;
                            nNodeNumber = 0;
                            nAssignValuesInColumn++;
                        }
                        jpnloutputTable.setVisible(true);
                        OutputPanel.setVisible(true);
                        fnChangeTableColor();
                        jbtnMethodology.setEnabled(true);
                        br.close();
                        brCountLine.close();
                    } else {
                        if (HomeScreen.nUserModeType != 2) {
                            jrbtnUser.setSelected(false);
                        } else {
                            jrbtnSample.setSelected(false);
                        }
                        ExecutableFilePathDialog.szUserExeFile = "";
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Error in user file ", "NetSim", JOptionPane.ERROR_MESSAGE);
                        DisplayComponent(true);
                        jbtnLink.setForeground(oForeground_NotRun);
                        jrbtnSample.setSelected(true);
                    }
                } catch (Exception e) {
                    System.out.println("Exception in Run Time " + e);
                }
            }
        }
    }

    private void MMFActionPerformed(java.awt.event.ActionEvent evt) {
        fnsetNodeValue();
        fnMMFClicked();
        jpnlText.setVisible(true);
    }

    private void FIFOActionPerformed(java.awt.event.ActionEvent evt) {
        fnsetNodeValue();
        jpnlText.setVisible(false);
        FIFO.setSelected(true);
        fnSetVisibleFIFO(true);
        jbtnPriority.setEnabled(false);
        DisplayComponent(true);
    }

    private void DisplayComponent(boolean isTrue) {
        if (MMF.isSelected()) {
            jrbtnSample.setEnabled(isTrue);
            jrbtnUser.setEnabled(isTrue);
            MMF.setEnabled(isTrue);
            FIFO.setEnabled(isTrue);
            jbtnLink.setEnabled(isTrue);
            jcmbLinkCapacity.setEnabled(isTrue);
            jtxtField1.setEnabled(isTrue);
            jtxtField2.setEnabled(isTrue);
            jtxtField3.setEnabled(isTrue);
            jtxtField4.setEnabled(isTrue);
            jtxtField5.setEnabled(isTrue);
            jtxtField6.setEnabled(isTrue);
            jtxtField7.setEnabled(isTrue);
            jtxtField8.setEnabled(isTrue);
            jbtnMethodology.setEnabled(isTrue);
        } else {
            jrbtnSample.setEnabled(isTrue);
            jrbtnUser.setEnabled(isTrue);
            MMF.setEnabled(isTrue);
            FIFO.setEnabled(isTrue);
            jbtnLink.setEnabled(isTrue);
            jcmbLinkCapacity.setEnabled(isTrue);
            jtxtField1.setEnabled(isTrue);
            jtxtField2.setEnabled(isTrue);
            jtxtField3.setEnabled(isTrue);
            jtxtField4.setEnabled(isTrue);
            jtxtField5.setEnabled(isTrue);
            jtxtField6.setEnabled(isTrue);
            jtxtField7.setEnabled(isTrue);
            jtxtField8.setEnabled(isTrue);
            jbtnMethodology.setEnabled(isTrue);
            jbtnNode1.setEnabled(isTrue);
            jbtnNode2.setEnabled(isTrue);
            jbtnNode3.setEnabled(isTrue);
            jbtnNode4.setEnabled(isTrue);
            jbtnNode5.setEnabled(isTrue);
            jbtnNode6.setEnabled(isTrue);
            jbtnNode7.setEnabled(isTrue);
            jbtnNode8.setEnabled(isTrue);
            jbtnPriority.setEnabled(isTrue);
        }
    }

    void SetValue() {
        jtxtField1.setText("0");
        jtxtField2.setText("0");
        jtxtField3.setText("0");
        jtxtField4.setText("0");
        jtxtField5.setText("0");
        jtxtField6.setText("0");
        jtxtField7.setText("0");
        jtxtField8.setText("0");
        jcmbLinkCapacity.setSelectedIndex(0);
    }

    void fnRefresh() {
        //Set values
        jpnlText.setVisible(true);
        if (jrbtnSample.isSelected()) {
            n_Select = 0;
        } else {
            n_Select = 1;
            if (HomeScreen.nUserModeType == 2) {
                n_Select = 1;
            }
        }
        jrbtnSample.setSelected(true);
        ExecutableFilePathDialog.szUserExeFile = "";
        if (nFIFO == 1) {
            jtxtField1.setText("0");
            jtxtField2.setText("0");
            jtxtField3.setText("0");
            jtxtField4.setText("0");
            jtxtField5.setText("0");
            jtxtField6.setText("0");
            jtxtField7.setText("0");
            jtxtField8.setText("0");
        }
        nChangeColumnColor = 0;
        OLinkCapacity.setText("100");
        MMF.setSelected(true);
        jcmbLinkCapacity.setSelectedIndex(0);
        jpnloutputTable.setVisible(false);
        jpnlFIFO.setVisible(false);
        fnPriorityValueandColor();
        jTextField1.setText("0");
        jTextField2.setText("0");
        jTextField3.setText("0");
        jTextField4.setText("0");
        jTextField5.setText("0");
        jTextField6.setText("0");
        jTextField7.setText("0");
        jTextField8.setText("0");
        for (int i = 0; i < 10; i++) {
            Value[i] = 0;
        }
        CP = 0;
        Priority = 0;
        FirstNodeClickCount = 0;
        SecondNodeClickCount = 0;
        ThirdNodeClickCount = 0;
        FourthNodeClickCount = 0;
        FifthNodeClickCount = 0;
        SixthNodeClickCount = 0;
        SeventhNodeClickCount = 0;
        EighthNodeClickCount = 0;
        nCountChr = 0;
        nInitialColumn = 0;
        nTempColum = 0;
        szUserInput = "";
        n1ColCount = 0;
        n2ColCount = 0;
        n3ColCount = 0;
        n4ColCount = 0;
        n5ColCount = 0;
        n6ColCount = 0;
        n7ColCount = 0;
        n8ColCount = 0;

        jbtnMethodology.setEnabled(true);
        jrbtnSample.setEnabled(true);
        jrbtnUser.setEnabled(true);
        FIFO.setEnabled(true);
        MMF.setEnabled(true);
        jcmbLinkCapacity.setEnabled(true);
        jtxtField1.setEnabled(true);
        jtxtField2.setEnabled(true);
        jtxtField3.setEnabled(true);
        jtxtField4.setEnabled(true);
        jtxtField5.setEnabled(true);
        jtxtField6.setEnabled(true);
        jtxtField7.setEnabled(true);
        jtxtField8.setEnabled(true);
        jbtnNode1.setEnabled(true);
        jbtnNode2.setEnabled(true);
        jbtnNode3.setEnabled(true);
        jbtnNode4.setEnabled(true);
        jbtnNode5.setEnabled(true);
        jbtnNode6.setEnabled(true);
        jbtnNode7.setEnabled(true);
        jbtnNode8.setEnabled(true);
        jbtnPriority.setEnabled(true);
        jbtnLink.setEnabled(true);
    }    // end of refresh()

    void ValueOFFIFO() {
        jlblPriority.setVisible(true);
        FIFO.setSelected(true);
        jbtnPriority.setVisible(true);
        jbtnPriority.setEnabled(false);
        jpnlFIFO.setVisible(true);
    }

    /**
     * Panel Defined *
     */
    private JPanel jpnlSCDInput,
            jpnlSCDLink;
    private javax.swing.JLabel jlblLinkCapacity;
    private javax.swing.JComboBox jcmbLinkCapacity;
    private javax.swing.JLabel jlblNodeRange;
    private javax.swing.JPanel jpnlNodeCount;
    private javax.swing.JLabel jlblNode1;
    private javax.swing.JLabel jlblNode2;
    private javax.swing.JLabel jlblNode3;
    private javax.swing.JLabel jlblNode4;
    private javax.swing.JTextField jtxtField1;
    private javax.swing.JTextField jtxtField2;
    private javax.swing.JTextField jtxtField3;
    private javax.swing.JTextField jtxtField4;
    private javax.swing.JLabel jlblNode5;
    private javax.swing.JLabel jlblNode6;
    private javax.swing.JLabel jlblNode7;
    private javax.swing.JLabel jlblNode8;
    private javax.swing.JTextField jtxtField5;
    private javax.swing.JTextField jtxtField6;
    private javax.swing.JTextField jtxtField7;
    private javax.swing.JTextField jtxtField8;
    private JPanel jpnlFIFO;
    private javax.swing.JButton jbtnPriority;
    private JPanel jpnlText;
    private javax.swing.JButton jbtnNode1;
    private javax.swing.JButton jbtnNode2;
    private javax.swing.JButton jbtnNode3;
    private javax.swing.JButton jbtnNode4;
    private javax.swing.JButton jbtnNode5;
    private javax.swing.JButton jbtnNode6;
    private javax.swing.JButton jbtnNode7;
    private javax.swing.JButton jbtnNode8;
    private javax.swing.JLabel jlblNodeNo1;
    private javax.swing.JLabel jlblNodeNo2;
    private javax.swing.JLabel jlblNodeNo3;
    private javax.swing.JLabel jlblNodeNo4;
    private javax.swing.JLabel jlblNodeNo5;
    private javax.swing.JLabel jlblNodeNo6;
    private javax.swing.JLabel jlblNodeNo7;
    private javax.swing.JLabel jlblNodeNo8;
    /**
     * Output panel Defined *
     */
    JPanel jpnlOutputBase,
            jpnlOutputDigram, // Digram part of Output
            jpnloutputTable; //Table part of Output
    public static javax.swing.JRadioButton FIFO;
    public static javax.swing.JRadioButton MMF;
    private javax.swing.JLabel OLinkCapacity;
    private JPanel OutputPanel;
    private javax.swing.ButtonGroup buttonGroup2;

    private JPanel jpnlInputBase;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel63;
    private javax.swing.JLabel jLabel64;
    private javax.swing.JLabel jLabel65;
    private javax.swing.JLabel jLabel66;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabel97;
    private javax.swing.JLabel jLabel98;
    private javax.swing.JLabel jLblNode1;
    private javax.swing.JLabel jLblNode2;
    private javax.swing.JLabel jLblNode3;
    private javax.swing.JLabel jLblNode4;
    private javax.swing.JLabel jLblNode5;
    private javax.swing.JLabel jLblNode6;
    private javax.swing.JLabel jLblNode7;
    private javax.swing.JLabel jLblNode8;
    private JPanel jPanel3;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator10;
    private javax.swing.JSeparator jSeparator11;
    private javax.swing.JSeparator jSeparator12;
    private javax.swing.JSeparator jSeparator13;
    private javax.swing.JSeparator jSeparator14;
    private javax.swing.JSeparator jSeparator15;
    private javax.swing.JSeparator jSeparator16;
    private javax.swing.JSeparator jSeparator18;
    private javax.swing.JSeparator jSeparator19;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator20;
    private javax.swing.JSeparator jSeparator21;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    private javax.swing.JSeparator jSeparator8;
    private javax.swing.JSeparator jSeparator9;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jTextField7;
    private javax.swing.JTextField jTextField8;
    private javax.swing.JLabel jlblPriority;

    class TableRenderer extends DefaultTableCellRenderer {

        private int row = 0;
        private int col = 0;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            this.row = row;
            this.col = column;
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }

        @Override
        protected void setValue(Object v) {
            super.setValue(v);
            setForeground(Color.BLACK);
            if (nChangeColumnColor == 0) {
                if (col == tblModel.getColumnCount()) {
                    nChangeColumnColor = 1;
                }
                try {
                    // Text colour of the cell follows the node number read from the output file
                    FileReader Columnfr = new FileReader(GlobalVariables.szApplicationPathTemp + java.io.File.separator + "Temp.txt");
                    BufferedReader Columnbr = new BufferedReader(Columnfr);
                    ReadLine = "";
                    int nRow = -1;
                    int nColumn = 0;
                    nTokenCount = 0;

                    while ((ReadLine = Columnbr.readLine()) != null) {
                        nColumn++;
                        st = new StringTokenizer(ReadLine, ">");
                        while (st.hasMoreTokens()) {
                            nTokenCount++;
                            szReadToken = st.nextToken();
                            if (nTokenCount != 1 && (nTokenCount % 2) != 0) {
                                nRow++;
                                if (((col == nColumn) && (row == nRow))) {
                                    switch (Integer.parseInt(szReadToken)) {
                                        case 1:
                                            // Dark Purple
                                            Color clrBackGroundColor = new Color(102, 0, 51);
                                            setForeground(clrBackGroundColor);
                                            break;
                                        case 2:
                                            // Blue
                                            clrBackGroundColor = new Color(0, 0, 251);
                                            setForeground(clrBackGroundColor);
                                            break;
                                        case 3:
                                            // Dark Green
                                            // Color
                                            clrBackGroundColor = new Color(05, 93, 23);
                                            setForeground(clrBackGroundColor);
                                            break;
                                        case 4:
                                            // Pink
                                            // Color
                                            clrBackGroundColor = new Color(240, 25, 129);
                                            setForeground(clrBackGroundColor);
                                            break;
                                        case 5:
                                            // Blue
                                            // Violate
                                            clrBackGroundColor = new Color(01, 30, 147);
                                            setForeground(clrBackGroundColor);
                                            break;
                                        case 6:
                                            // Purple
                                            clrBackGroundColor = new Color(153, 0, 153);
                                            setForeground(clrBackGroundColor);
                                            break;
                                        case 7:
                                            // Orange
                                            clrBackGroundColor = new Color(250, 162, 74);
                                            setForeground(clrBackGroundColor);
                                            break;
                                        case 8:
                                            // Red
                                            clrBackGroundColor = new Color(249, 07, 07);
                                            setForeground(clrBackGroundColor);
                                            break;
                                        default:
                                            setForeground(Color.BLACK);
                                    }
                                }
                            }
                        }

                        nTokenCount = 0;
                        nRow = -1;
                    }
                    Columnbr.close();
                } catch (Exception e) {
                    System.out.println("Exception in Color Change Coluumn " + e);
                }
            }

        }
    }
}
