package com.quanenor.netsim.programming;

import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.programming.tools.TextFileReader;
import com.quanenor.netsim.programming.tools.TextWriter;

import java.awt.BorderLayout;
import java.awt.Color;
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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * <h1 style="text-align: justify; text-indent: 20px">
 * What is the best way to connect the sites to Concentrators so that the
 * distance and hence cost is minimal?<br>
 * User inputs:<br>
 * User can select the number of sites and number of concentrators for analysis.
 * The maximum number of sites can be 7.</h1> <h2 style="text-indent: 20px">
 * Output:<br>
 * Graphical animation of the connection of sites to assigned concentrators.</h2>
 */
public class AssignmentsOfSites extends com.quanenor.netsim.programming.interfaces.ExerciseFrame {

    private AssignmentData OAssignData;
    private AssignmentDesign OAssignDesign;
    private JComboBox jCmbSites, jCmbConcentrators, jCmbSitesPerConcentrators;
    private JButton jBtnPriority[], jBtnChangePriority;
    private JLabel jLblCaption, jLblPriority;
    private JTextField jTxtDistance[];
    private JPanel jPnlTable, jpnlBase;
    private boolean isShowDistanceGrid = true;
    private boolean isAnimation;
    private com.quanenor.netsim.programming.interfaces.Exercise OExcercise;
    private java.lang.Thread OAnimThread;

    public AssignmentsOfSites() {
        super();
        OAssignData = new AssignmentData();
        OAssignDesign = new AssignmentDesign(OAssignData);
        OExcercise = new com.quanenor.netsim.programming.interfaces.Exercise();
        addComponents();
        setTitle("Assignments of Sites to Concentrator");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
        jCmbConcentrators.setSelectedIndex(-1);
        jCmbSites.setSelectedIndex(-1);
    }

    /**
     * This method is to add the components into the jpnlInput panel
     */
    private void addComponents() {
        jpnlBase = new JPanel();
        jpnlBase.setLayout(new BoxLayout(jpnlBase, BoxLayout.Y_AXIS));
        jpnlInput.setLayout(new BoxLayout(jpnlInput, BoxLayout.Y_AXIS));
        JLabel jLblSites, jLblSitesCons, jLblCons;
        jBtnPriority = new JButton[7];
        JPanel jPnlSites, jPnlTmp, jPnlTmp1, jPnlTmp2, jPnlTmp3, jPnlTmp4, jPnlPri;
        jPnlSites = new JPanel(new GridBagLayout());
        jPnlSites.setBackground(OClrBack);
        jLblSites = new JLabel("Number of Sites");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPnlSites.add(jLblSites, gridBagConstraints);
        jCmbSites = new JComboBox(new String[]{"1", "2", "3", "4", "5", "6", "7"});
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.insets = new Insets(10, 20, 0, 0);
        jCmbSites.addItemListener(new ComboItemChange());
        jPnlSites.add(jCmbSites, gridBagConstraints);
        jLblCons = new JLabel("Number of Concentrators");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPnlSites.add(jLblCons, gridBagConstraints);
        jCmbConcentrators = new JComboBox(new String[]{"2", "3", "4"});
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.insets = new Insets(10, 20, 0, 0);
        jCmbConcentrators.addItemListener(new ComboItemChange());
        jPnlSites.add(jCmbConcentrators, gridBagConstraints);
        jLblSitesCons = new JLabel("Number of Sites / Concentrator");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridwidth = 20;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        jPnlSites.add(jLblSitesCons, gridBagConstraints);
        jCmbSitesPerConcentrators = new JComboBox();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 20, 0, 0);
        gridBagConstraints.ipadx = 25;
        gridBagConstraints.gridy = 2;
        jCmbSitesPerConcentrators.addItemListener(new ComboItemChange());
        jPnlSites.add(jCmbSitesPerConcentrators, gridBagConstraints);
        jpnlBase.add(jPnlSites);
        jPnlTmp2 = new JPanel();
        jPnlTmp2.setBackground(OClrBack);
        jLblCaption = new JLabel("(Click image to select priority)");
        jPnlTmp2.add(jLblCaption);
        jpnlBase.add(jPnlTmp2);
        jPnlPri = new JPanel();
        jPnlPri.setBackground(OClrBack);
        for (int n = 0; n < jBtnPriority.length; n++) {
            jBtnPriority[n] = new JButton("" + (n + 1), new ImageIcon(getClass().getResource("/Resources/Icon/NewComp.gif")));
            jBtnPriority[n].setIconTextGap(0);
            jBtnPriority[n].setFont(new Font("Tahoma", Font.PLAIN, 10));
            jBtnPriority[n].setPreferredSize(new Dimension(35, 30));
            jBtnPriority[n].setVerticalTextPosition(SwingConstants.BOTTOM);
            jBtnPriority[n].setHorizontalTextPosition(SwingConstants.CENTER);
            jBtnPriority[n].setEnabled(false);
            jBtnPriority[n].setBorder(null);
            jBtnPriority[n].addActionListener(new PriorityActionListener());
            jPnlPri.add(jBtnPriority[n]);
        }
        jpnlBase.add(jPnlPri);
        jPnlTmp = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPnlTmp.setBackground(OClrBack);
        JLabel jLblPrior = new JLabel("Selected Priority ");
        jPnlTmp.add(jLblPrior);
        jLblPriority = new JLabel();
        jPnlTmp.add(jLblPriority);
        jpnlBase.add(jPnlTmp);
        jPnlTmp1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        jPnlTmp1.setBackground(OClrBack);
        jBtnChangePriority = new JButton("Change Priority");
        jBtnChangePriority.setEnabled(false);
        jBtnChangePriority.addActionListener(new ChangePriorityActionListener());
        jPnlTmp1.add(jBtnChangePriority);
        jpnlBase.add(jPnlTmp1);
        jPnlTmp3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPnlTmp3.setBackground(OClrBack);
        JLabel jLblDis = new JLabel("Distance : Enter integer (1 to 99 KM)");
        jPnlTmp3.add(jLblDis);
        jpnlBase.add(jPnlTmp3);
        jPnlTmp4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
        jPnlTmp4.setBackground(OClrBack);
        JLabel jLblConst = new JLabel("Concentrators                   ");
        jPnlTmp4.add(jLblConst);
        jpnlBase.add(jPnlTmp4);
        jPnlTable = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPnlTable.setPreferredSize(new Dimension(160, 150));
        jPnlTable.setBackground(OClrBack);
        jpnlBase.add(jPnlTable);
        JScrollPane jscrlBase = new JScrollPane(jpnlBase);
        int nResolutionHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
        jscrlBase.setBackground(Color.white);
        jscrlBase.setBorder(BorderFactory.createLineBorder(Color.white));
        jscrlBase.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        jscrlBase.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        Dimension dim = new Dimension(nLeftPaneWidth - 10, (nResolutionHeight * 48) / 100);
        jscrlBase.setPreferredSize(dim);
        jscrlBase.setMinimumSize(dim);
        jscrlBase.setMaximumSize(dim);
        jpnlInput.add(jscrlBase);
        jpnlOutputArea.setLayout(new BorderLayout());
        jpnlOutputArea.add(OAssignDesign);
        jpnlOutputArea.setPreferredSize(OAssignDesign.getSize());
        pack();
    }

    @Override
    public void fnLinkActionPerformed(ActionEvent evt) {
        if (jCmbSites.getSelectedIndex() == -1) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Select Number of Sites. ", "NetSim", JOptionPane.ERROR_MESSAGE);
        } else if (jCmbConcentrators.getSelectedIndex() == -1) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Select Number of Concentrators.", "NetSim", JOptionPane.ERROR_MESSAGE);
        } else if (jCmbSitesPerConcentrators.getSelectedIndex() == -1) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Select Number of sites to be assigned \n to a concentrator", "NetSim", JOptionPane.ERROR_MESSAGE);
        } else if (checkPrioity()) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Select priority", "NetSim", JOptionPane.ERROR_MESSAGE);
        } else if (checkGridValues()) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Enter the Table values", "NetSim", JOptionPane.ERROR_MESSAGE);
        } else {
            if ((com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()) || com.quanenor.netsim.view.HomeScreen.nUserModeType != 2) {
                setInputsEnabled(false);
                try {
                    TextWriter OWrite;
                    StringTokenizer OTken = new StringTokenizer(jLblPriority.getText(), " ");
                    String szPriority = "Selected_Priority=";
                    while (OTken.hasMoreTokens()) {
                        szPriority = szPriority + (Integer.parseInt(OTken.nextToken()) - 1) + ">";
                    }
                    jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
                    jbtnLink.setForeground(oForeground_isRun);
                    OWrite = new TextWriter();
                    OWrite.makeFile("Input.txt");
                    OWrite.writeText("Number_of_Sites=" + OAssignData.getSites());
                    OWrite.writeText("Number_of_Concentrators=" + OAssignData.getConcentrators());
                    OWrite.writeText("Sites_per_Concentrator=" + OAssignData.getSitesPerConcentrators());
                    OWrite.writeText(szPriority);
                    OWrite.writeText("Distance");
                    int nConstCnt = OAssignData.getConcentrators();
                    int nTemp = nConstCnt;
                    for (int nI = 0; nI < jTxtDistance.length; nI++) {
                        OWrite.writeTextWithoutLine(jTxtDistance[nI].getText() + ">");
                        if ((nConstCnt - 1) == nI) {
                            OWrite.writeLineSeperator();
                            nConstCnt += nTemp;
                        }
                    }
                    OWrite.closeFile();
                    OExcercise.fnAssignSites(com.quanenor.netsim.model.global.GlobalVariables.szApplicationPath, com.quanenor.netsim.model.global.GlobalVariables.szApplicationPathTemp);

                    boolean isStartAnimation = false;
                    if (jrbtnUser.isSelected()) {
                        isStartAnimation = fnExecuteUserCode();
                    }

                    if (jrbtnSample.isSelected() || isStartAnimation) {
                        OAnimThread = new java.lang.Thread(new AnimateThread());
                        OAnimThread.start();
                    } else {
                        com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog.szUserExeFile = "";
                        NCustomOptionPane.getInstance().showMessageDialog(this, "Error in User Code", "Netsim", JOptionPane.ERROR_MESSAGE);
                        jbtnLink.setForeground(oForeground_NotRun);
                        setInputEnaled(true);
                        setInputsEnabled(true);
                    }
                } catch (Exception e) {
                    System.err.println("Exception in Link-ActionEvent : " + e);
                    NCustomOptionPane.getInstance().showMessageDialog(this, "Error in running the exercise", "NetSim", JOptionPane.ERROR_MESSAGE);
                    jbtnLink.setForeground(oForeground_NotRun);
                    setInputEnaled(true);
                    setInputsEnabled(true);
                }
            } else {
                NCustomOptionPane.getInstance().showMessageDialog(this, "Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private void setInputsEnabled(boolean isTrue) {
        for (int nI = 0; nI < jTxtDistance.length; nI++) {
            jTxtDistance[nI].setEditable(isTrue);
        }
        jBtnChangePriority.setEnabled(isTrue);
        jrbtnSample.setEnabled(isTrue);
        jrbtnSample.setSelected(isTrue);
        jrbtnUser.setEnabled(isTrue);
        jbtnLink.setEnabled(isTrue);
        jbtnMethodology.setEnabled(isTrue);
    }

    private boolean checkPrioity() {
        boolean isBol = false;
        for (int nI = 0; nI < Integer.parseInt(jCmbSites.getSelectedItem().toString()); nI++) {
            if (jBtnPriority[nI].isEnabled() == true) {
                isBol = true;
            }
        }
        return isBol;
    }

    private boolean checkGridValues() {
        try {
            for (int nI = 0; nI < jTxtDistance.length; nI++) {
                Integer.parseInt(jTxtDistance[nI].getText());
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        fnDisplaySourceCode("AssignSites.c");
    }

    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
            try {
                fnDisplayProgGuidelines();
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File not found ", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            try {
                fnDisplayMethodologyHelp("Methodology/Assignment_of_sites");
            } catch (Exception e) {
                NCustomOptionPane.getInstance().showMessageDialog(this, "File Not Found " + e, "Netsim", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {
        try {
            repaint();
            isAnimation = false;
            OAssignDesign.stopAnimation(true);
            Thread.sleep(500);
            OAnimThread.stop();
        } catch (Exception e) {
        }
        OAnimThread = null;
        jbtnLink.setForeground(oForeground_NotRun);
        com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog.szUserExeFile = "";
        jCmbSites.setSelectedIndex(-1);
        jCmbConcentrators.setSelectedIndex(-1);
        jCmbSitesPerConcentrators.setSelectedIndex(-1);
        setInputEnaled(true);
        jBtnChangePriority.setEnabled(false);
        jrbtnSample.setEnabled(true);
        jrbtnUser.setEnabled(true);
        jbtnLink.setEnabled(true);
        jPnlTable.removeAll();
        jTxtDistance = null;
        OAssignData.clear();
        OAssignDesign.clear();
        isShowDistanceGrid = true;
        if (com.quanenor.netsim.view.HomeScreen.nUserModeType == 2) {
            jrbtnSample.setSelected(true);
            jrbtnUser.setSelected(false);
        } else {
            jrbtnSample.setSelected(true);
        }
    }

    @Override
    public void fnFrameClosing(javax.swing.event.InternalFrameEvent evt) {
        try {
            isAnimation = false;
            OAssignDesign.stopAnimation(true);
            Thread.sleep(500);
            super.fnFrameClosing(evt);
        } catch (Exception e) {
        }
    }

    class ChangePriorityActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent evt) {
            if (jCmbSitesPerConcentrators.getSelectedIndex() != -1) {
                setValidate(true, Integer.parseInt(jCmbSites.getSelectedItem().toString()));
            } else {
                showMessage("Select the Number of Concentrators");
            }
        }
    }

    class PriorityActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent evt) {
            if (fnvalidate()) {
                setInputEnaled(false);
                JButton jBtn = (JButton) evt.getSource();
                jLblPriority.setText(jLblPriority.getText() + jBtn.getText() + " ");
                jBtn.setBorder(null);
                jBtn.setEnabled(false);
                jBtnChangePriority.setEnabled(true);
                if (isShowDistanceGrid == true) {
                    isShowDistanceGrid = false;
                    makeTable();
                }
            }

        }
    }

    class ComboItemChange implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent evt) {
            if (evt.getSource().equals(jCmbSites)) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    jCmbSitesPerConcentrators.removeAllItems();
                    for (int nL = 1; nL <= Integer.parseInt(jCmbSites.getSelectedItem().toString()); nL++) {
                        jCmbSitesPerConcentrators.insertItemAt("" + nL, nL - 1);
                    }
                    OAssignData.setSites(Integer.parseInt(jCmbSites.getSelectedItem().toString()));
                    OAssignDesign.makeSites();
                    OAssignDesign.makeConnections();
                    repaint();
                }
            } else if (evt.getSource().equals(jCmbConcentrators)) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    OAssignData.setConcentrators(Integer.parseInt(jCmbConcentrators.getSelectedItem().toString()));
                    OAssignDesign.makeConcentrators();
                    OAssignDesign.makeConnections();
                    repaint();
                }
            } else if (evt.getSource().equals(jCmbSitesPerConcentrators)) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    OAssignData.setSitesPerConcentrators(Integer.parseInt(jCmbSitesPerConcentrators.getSelectedItem().toString()));
                    setValidate(true, Integer.parseInt(jCmbSites.getSelectedItem().toString()));
                } else {
                    setValidate(false, jBtnPriority.length);
                }
            }
        }
    }

    private void makeTable() {
        jPnlTable.removeAll();
        jPnlTable.add(new JLabel("       "));
        jPnlTable.add(new JLabel("Sites"));
        JPanel jPnlGrid = new JPanel();
        jTxtDistance = null;
        jTxtDistance = new JTextField[OAssignData.getConcentrators() * OAssignData.getSites()];
        GridLayout gridObj = new GridLayout(OAssignData.getSites(), OAssignData.getConcentrators());
        jPnlGrid.setLayout(gridObj);
        for (int nJ = 0; nJ < jTxtDistance.length; nJ++) {
            jTxtDistance[nJ] = new JTextField("");
            jTxtDistance[nJ].setHorizontalAlignment(SwingConstants.CENTER);
            jTxtDistance[nJ].setFont(new Font("Tahoma", java.awt.Font.PLAIN, 11));
            jPnlGrid.add(jTxtDistance[nJ]);
            jTxtDistance[nJ].setSize(30, 30);
            jTxtDistance[nJ].setVisible(true);
            jTxtDistance[nJ].addKeyListener(new GridKeyListener());
            jTxtDistance[nJ].addFocusListener(new GridFocusListener());
        }
        jPnlGrid.setMinimumSize(new Dimension(40 * OAssignData.getConcentrators(), 20 * OAssignData.getSites()));
        jPnlGrid.setMaximumSize(new Dimension(40 * OAssignData.getConcentrators(), 20 * OAssignData.getSites()));
        jPnlGrid.setPreferredSize(new Dimension(40 * OAssignData.getConcentrators(), 20 * OAssignData.getSites()));
        jPnlTable.add(jPnlGrid);
        jPnlTable.revalidate();
    }

    private void setValidate(boolean isBol, int nLength) {
        try {
            jLblPriority.setText("");
            for (int nI = 0; nI < nLength; nI++) {
                jBtnPriority[nI].setEnabled(isBol);
                jBtnPriority[nI].setVisible(true);
                if (isBol) {
                    jBtnPriority[nI].setBorder(BorderFactory.createLineBorder(Color.red));
                } else {
                    jBtnPriority[nI].setBorder(null);
                }
            }
            if (nLength != jBtnPriority.length) {
                for (int nJ = nLength; nJ < jBtnPriority.length; nJ++) {
                    jBtnPriority[nJ].setVisible(false);
                }
            }
        } catch (Exception e) {
        }

    }

    public boolean fnvalidate() {
        if (jCmbConcentrators.getSelectedIndex() == -1) {
            NCustomOptionPane.getInstance().showMessageDialog(this, "Select Number of Concentrators", "NetSim", JOptionPane.ERROR_MESSAGE);
            return false;
        } else {
            return true;
        }
    }

    // This method Enaled/Disable  the Combobox
    private void setInputEnaled(boolean isTrue) {
        jCmbSites.setEnabled(isTrue);
        jCmbConcentrators.setEnabled(isTrue);
        jCmbSitesPerConcentrators.setEnabled(isTrue);
    }

    class GridFocusListener implements FocusListener {

        @Override
        public void focusGained(FocusEvent evt) {
        }

        @Override
        public void focusLost(FocusEvent evt) {
            try {
                JTextField jTxt = (JTextField) evt.getSource();
                if (Integer.parseInt(jTxt.getText()) == 0) {
                    jTxt.setText("1");
                }
            } catch (Exception e) {
            }
        }
    }

    class GridKeyListener implements KeyListener {

        @Override
        public void keyTyped(KeyEvent evt) {
            int nAsciiValue = evt.getKeyChar();
            JTextField jTxt = (JTextField) evt.getSource();
            if (nAsciiValue >= 48 && nAsciiValue <= 57) {
                if (jTxt.getText().trim().length() == 0) {
                    if (nAsciiValue == 48) {
                        evt.setKeyChar('\u0000');
                    }
                }
                if (jTxt.getText().trim().length() > 1) {
                    evt.setKeyChar('\u0000');
                }
            } else {
                evt.setKeyChar('\u0000');
            }
        }

        @Override
        public void keyPressed(KeyEvent e) {
        }

        @Override
        public void keyReleased(KeyEvent e) {
        }
    }

    private void showMessage(String szMessage) {
        NCustomOptionPane.getInstance().showMessageDialog(this, szMessage, "NetSim", JOptionPane.ERROR_MESSAGE);
    }

    class AnimateThread implements Runnable {

        @Override
        public void run() {
            /**
             * Thread that is used for Animation
             */
            try {
                TextFileReader OReader = new TextFileReader(com.quanenor.netsim.model.global.GlobalVariables.szApplicationPathTemp + java.io.File.separator + "Temp.txt");
                OReader.OpenFile();
                OAssignDesign.setMode(false);
                isAnimation = true;
                OAssignDesign.stopAnimation(false);
                repaint();
                String szData = null;
                try {
                    while ((szData = OReader.readLine()) != null && isAnimation) {
                        OAssignDesign.drawLines(szData);
                    }
                    OReader.closeFile();
                } catch (Exception e) {
                }
                isAnimation = false;
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        if (OAnimThread == null) {
                            return;
                        }
                        OAssignDesign.stopAnimation(true);
                        OAssignDesign.setMode(true);
                        setInputsEnabled(false);
                        com.quanenor.netsim.programming.interfaces.ExerciseFrame.jbtnMethodology.setEnabled(true);
                        repaint();
                    }
                });
            } catch (Exception e) {
                System.err.println("Exception in AnimateThread : " + e);
            }
        }
    }
}
