/*
 * Builds the input and output panes of a DHCP exercise inside an internal frame. The inputs are a
 * client-count list, a start address typed as four octets, an end address whose first three octets
 * the key handlers copy from the start, and a preset subnet mask. Choosing a client count builds a
 * DHCPAnimation in the output area. Run validates the octets, joins them into dotted strings on
 * the static DHCPModel, writes the model input, runs the exercise through Exercise.fnDHCP,
 * optionally runs user code, then reads the output and starts the animation. Refresh and frame
 * closing empty the output area, re-enable the inputs and drop the model reference, which later
 * handlers fetch again through DHCPModel.getInstance.
 */
package com.quanenor.netsim.programming.view.dhcp;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseAction;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.model.DHCPModel;
import com.quanenor.netsim.programming.window.ProgrammingWindowController;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Input Panel and  Output Panel of DHCP simulation is displayed through this class. 
 * The output area and the model are cleared whenever the user closes the internal frame.
 */
public class DHCPView extends ExerciseFrame implements ExerciseAction, KeyListener {

    Exercise objExcerise = new Exercise();
    /**
     * Read once from the inherited input panel while the fields initialize; nothing in this class
     * updates these two values later.
     */
    int nInputpnlWidth = jpnlInput.getWidth();
    int nInputpnlHeight = jpnlInput.getHeight(); 
    /**
     * Static, so every DHCPView shares one model reference; each handler that finds it null
     * fetches it again from DHCPModel.getInstance before using it.
     */
    public static DHCPModel objDHCPModel;
    GridBagConstraints objGridbagC;
    /**
     * Built anew by fnaddOutputComponents on each client-count selection and nulled by refresh;
     * fnLinkActionPerformed starts it once the model output has been read.
     */
    public DHCPAnimation objDhcPanimation;
    private JPanel jpnlUserInput;
    private JLabel jlbl;
    /**
     * n_j is the next GridBag column while an address row is laid out; n_l holds the octet index
     * parsed from the name of the field that raised a key event.
     */
    private int n_j = 1, n_l = 0;    
    /**
     * Each address is held as four single-octet text fields, index 0 being the leftmost octet.
     */
    JTextField[] jtxtStart = new JTextField[4];
    JTextField[] jtxtEnd = new JTextField[4];
    JTextField[] jtxtMask = new JTextField[4];
    private JComboBox jcmbClient;
    private static int nAnimationPanelWidth;
    private static int nAnimationPanelHeight;
    private int nClients;
    /**
     * Written by fnInputValidation and read by fnLinkActionPerformed straight afterwards; it keeps
     * its last value between runs.
     */
    private boolean isInputValid;
    /**
     * Static instance handed out by getInstance and set to null when the frame closes, so the next
     * call builds a fresh view.
     */
    static DHCPView obDhcpView;
    String szStartip, szEndip, szMask;
    /**
     * Length of the client list; with 6 the choices read "1" to "6".
     */
    private int nTotalClients = 6;
    /**
     * Base gap in pixels, one twenty-first of the inherited left pane width; a 420-pixel pane
     * gives 20.
     */
    private int nInsets = nLeftPaneWidth/21;
    private int nScreenHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
    /**
     * Only a top gap of nInsets, shared by most label and field constraints.
     */
    Insets g_insets = new Insets(nInsets, 0, 0, 0);
    private int nLabelAlignment = SwingConstants.LEFT, nTextAlignment = SwingConstants.LEFT, nDotAlignment = SwingConstants.LEFT;
    private Dimension objDim = new Dimension(40, 20);
    private Font font = new Font("Tahoma", Font.BOLD, 11); 

    /**
     * Initializes the DHCPModel.class object and adds the JInternal frame listener 
     * to eliminate the components when the user closes the internal frame and sets 
     * the frame icon.
     */
    public DHCPView() {
        // The model is fetched before the widgets are built, so the handlers find it set unless
        // refresh or closing has cleared it.
        objDHCPModel = DHCPModel.getInstance();
        fnAddInputComponents();
        this.setFrameIcon(new ImageIcon( getClass().getResource("/Resources/pc.gif")));
        this.addInternalFrameListener(new InternalFrameAdapter() {

            @Override
            public void internalFrameClosing(InternalFrameEvent evt) {
                // On closing, the output area is emptied and the inputs unlocked, so a frame
                // closed during a run reopens editable.
                jpnlOutputArea.removeAll();
                fnInputComponentsEnabled(true);
                // The animation and model are cleared only for exercise identifier 44, the same
                // value that gates building the inputs in fnAddInputComponents.
                if (ProgrammingWindowController.nExerciseidentification == 44) {
                    if (objDhcPanimation != null) {
                        objDhcPanimation.fnClearAll();
                        // Nulling the shared model makes the next run, refresh or client selection
                        // fetch it again through getInstance.
                        objDHCPModel = null;
                    }
                }
                obDhcpView = null;

            }
        });
    }

    /**
     * Input components are added to the user interface and their size, font 
     * setting is done.
     */
    private void fnAddInputComponents() {
        // Widgets are built only for exercise identifier 44; for any other value the input pane
        // stays empty and the three field arrays keep null entries.
        if (ProgrammingWindowController.nExerciseidentification == 44) {
            setTitle("Dynamic Host Configuration Protocol");
            this.setFrameIcon(new ImageIcon( getClass().getResource("/Resources/pc.gif")));

            jpnlUserInput = new JPanel();
            jpnlUserInput.setBackground(Color.white);
            jpnlUserInput.setOpaque(false);
            jpnlUserInput.setLayout(new GridBagLayout());            
            GridBagConstraints g = new GridBagConstraints();

            jlbl = new JLabel();
            jlbl.setText("Number of Clients");
            g.gridx = 0;
            g.gridy = 0;
            g.insets = new Insets((nInsets * 5)/3, 0, 0, 0);
            jpnlUserInput.add(jlbl);

            // Builds the labels "1" to "6" from nTotalClients; the list then starts with no
            // selection (index -1), which fnInputValidation reports as a missing client count.
            String[] clientNumbers = new String[nTotalClients];
            for (int i = 0; i < nTotalClients; i++) {
                clientNumbers[i] = Integer.toString(i + 1);
            }
            jcmbClient = new JComboBox(clientNumbers);
            jcmbClient.setSelectedIndex(-1);           
            g.gridx = 3;
            g.gridy = 0;
            g.insets = new Insets(nInsets, 0, nInsets, 0);
            // Each selection rebuilds the output area and animation and records the selected index
            // as the client count.
            jcmbClient.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    fnaddOutputComponents();

                }
            });
            jcmbClient.setPreferredSize(objDim);
            jpnlUserInput.add(jcmbClient, g);

            jlbl = new JLabel();
            jlbl.setText("IP Address Range");       
            jlbl.setHorizontalAlignment(nLabelAlignment);
            g.gridx = 0;
            g.gridy = 1;
            g.insets = g_insets;
            jpnlUserInput.add(jlbl, g);

            jlbl = new JLabel();
            jlbl.setText("Start address");
            jlbl.setHorizontalAlignment(nLabelAlignment);
            jlbl.setPreferredSize(new Dimension(80, 20));
            g.gridx = 0;
            g.gridy = 2;
            g.insets = g_insets;
            jpnlUserInput.add(jlbl, g);
            // The start row alternates field and dot label: fields land in columns 1, 3, 5 and 7,
            // dots in 2, 4 and 6, with n_j starting at its initial value of 1.
            for (int i = 0; i <= 3; i++) {
                jtxtStart[i] = new JTextField();
                jtxtStart[i].setHorizontalAlignment(nLabelAlignment); 
                jtxtStart[i].setOpaque(false);
                // The names "name0" to "name3" let the key handlers recover the octet index by
                // dropping the first four characters.
                jtxtStart[i].setName("name" + i);
                jtxtStart[i].setPreferredSize(objDim);
                jtxtStart[i].addKeyListener(this);                
                g = new GridBagConstraints();

                g.gridx = n_j;
                g.gridy = 2;
                g.insets = g_insets;
                if (i == 0) {
                    // The first octet gets a left gap of one and a half nInsets to set it apart
                    // from the row label; with nInsets 20 that is 30 pixels.
                    g.insets = new Insets(nInsets, (nInsets * 3)/2, 0, 0);
                }               

                jpnlUserInput.add(jtxtStart[i], g);
                n_j++;

                if (i < 3) {
                    jlbl = new JLabel();
                    jlbl.setBackground(Color.BLACK);
                    jlbl.setHorizontalAlignment(nDotAlignment);
                    jlbl.setFont(font);                   
                    jlbl.setText(".");
                    g = new GridBagConstraints();

                    g.gridx = n_j;
                    g.gridy = 2;
                    g.insets = new Insets(20, 1, 0, 1);

                    jpnlUserInput.add(jlbl, g);
                    n_j++;
                }
            }

            jlbl = new JLabel();
            jlbl.setText("End Address");
            jlbl.setHorizontalAlignment(nLabelAlignment);
            jlbl.setPreferredSize(new Dimension(80, 20));
            g.gridx = 0;
            g.gridy = 3;
            g.insets = g_insets;
            jpnlUserInput.add(jlbl, g);

            // n_j goes back to 1 so the end row reuses columns 1 to 7 directly under the start
            // row.
            n_j = 1;
            for (int i = 0; i <= 3; i++) { 

                jtxtEnd[i] = new JTextField();
                jtxtEnd[i].setHorizontalAlignment(nTextAlignment); 
                jtxtEnd[i].setOpaque(false); 
                jtxtEnd[i].setPreferredSize(objDim);
                // The first three end octets stay disabled because the start-field key handlers
                // copy them; only the last octet is typed and listens for keys.
                jtxtEnd[i].setEnabled(false);
                if(i == 3){
                    // The name "name5" parses to 5 in the key handlers, which map it back to index
                    // 3 of jtxtEnd.
                    jtxtEnd[i].setName("name5");
                    jtxtEnd[i].addKeyListener(this); 
                    jtxtEnd[i].setEnabled(true);
                }
                g = new GridBagConstraints();
                g.gridx = n_j;
                g.gridy = 3;
                g.insets = g_insets;
                if (i == 0) {
                    g.insets = new Insets(nInsets, (nInsets * 3)/2, 0, 0);
                }                
                jpnlUserInput.add(jtxtEnd[i], g);
                n_j++;

                if (i < 3) {
                    jlbl = new JLabel();
                    jlbl.setBackground(Color.BLACK);
                    jlbl.setHorizontalAlignment(nDotAlignment);
                    jlbl.setFont(font);                   
                    jlbl.setText(".");
                    g = new GridBagConstraints();

                    g.gridx = n_j;
                    g.gridy = 3;
                    g.insets = new Insets(20, 1, 0, 1);
                    jpnlUserInput.add(jlbl, g);
                    n_j++;
                }
            }

            jlbl = new JLabel();
            jlbl.setText("Subnet Mask"); 
            jlbl.setHorizontalAlignment(nLabelAlignment);
            jlbl.setPreferredSize(new Dimension(80, 20));
            g.gridx = 0;
            g.gridy = 4;
            g.insets = g_insets;
            jpnlUserInput.add(jlbl, g);

            n_j = 1;
            for (int i = 0; i <= 3; i++) { 
                jtxtMask[i] = new JTextField();
                jtxtMask[i].setHorizontalAlignment(nTextAlignment); 
                jtxtMask[i].setOpaque(false); 
                jtxtMask[i].setPreferredSize(objDim);
                jtxtMask[i].setEnabled(false);
                // The mask fields are disabled and preset so that fnInputSet joins them as
                // 255.255.255.0.
                jtxtMask[i].setText("255");

                if(i == 3){
                    jtxtMask[i].setText("0");
                }

                g = new GridBagConstraints();

                g.gridx = n_j;
                g.gridy = 4;
                g.insets = g_insets;
                if (i == 0) {
                    g.insets = new Insets(nInsets, (nInsets * 3)/2, 0, 0);
                }               
                jpnlUserInput.add(jtxtMask[i], g);
                n_j++;

                if (i < 3) {
                    jlbl = new JLabel();
                    jlbl.setBackground(Color.BLACK);
                    jlbl.setHorizontalAlignment(nDotAlignment);
                    jlbl.setFont(font);                    
                    jlbl.setText(".");
                    g = new GridBagConstraints();

                    g.gridx = n_j;
                    g.gridy = 4;
                    g.insets = new Insets(20, 1, 0, 1);
                    jpnlUserInput.add(jlbl, g);
                    n_j++;
                }
            }

            jpnlInput.add(jpnlUserInput, g);
            // Input pane sized to 20/21 of the left pane width and two sevenths of the screen
            // height; a 1050-pixel-high screen gives 300.
            this.fnsetInputSize((nLeftPaneWidth*20)/21, (nScreenHeight*2)/7);
        }
    }

    /**
     * Actions performed when Source Code button is clicked. DHCP.c is set for this.
     */
    @Override
    public void fnInterfaceSourceCodeActionPerformed() {
        fnDisplaySourceCode("DHCP.c");
    }

    /**
     * Actions performed when Run button is clicked. 
     * @param evt user action event.
     */
    @Override
    public void fnLinkActionPerformed(ActionEvent evt) { 
        boolean is_Run = true;

        if (objDHCPModel == null) {
            objDHCPModel = DHCPModel.getInstance();
        }

        // In user mode type 2 with no user executable or without the user option selected, an
        // error is shown, but the method still goes on to validate and run.
        if (ExecutableFilePathDialog.szUserExeFile.length() == 0 || !jrbtnUser.isSelected()) {
            if (HomeScreen.nUserModeType == 2) {
                JOptionPane.showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }  
        // fnInputValidation shows its own error dialogs and leaves its result in isInputValid,
        // which the next line reads.
        fnInputValidation();
        if (isInputValid) {                  
            // Order matters here: the model must hold the addresses and client count before
            // fnWriteInput writes them, and the inputs are locked so they cannot change during the
            // run.
            fnInputSet();
            fnInputComponentsEnabled(false);
            jbtnLink.setDisabledIcon(new ImageIcon( getClass().getResource("/Resources/Run.png")));
            jbtnLink.setForeground(oForeground_isRun);
            try {
                objDHCPModel.fnWriteInput();
                // The exercise runs with the application and temporary paths only after the model
                // input has been written.
                objExcerise.fnDHCP(GlobalVariables.szApplicationPath, GlobalVariables.szApplicationPathTemp);
            } catch (IOException | IllegalStateException ex) {
                // On an I/O or state failure the inputs are unlocked and the Run button colour
                // restored before returning, so the user can try again.
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this, "Error in running the exercise", "NetSim", JOptionPane.ERROR_MESSAGE);
                fnInputComponentsEnabled(true);
                jbtnLink.setForeground(oForeground_NotRun);
                return;
            } catch (InterruptedException ex) {
                ex.printStackTrace();
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again for code further up the stack.
                Thread.currentThread().interrupt();
                JOptionPane.showMessageDialog(this, "Error in running the exercise", "NetSim", JOptionPane.ERROR_MESSAGE);
                fnInputComponentsEnabled(true);
                jbtnLink.setForeground(oForeground_NotRun);
                return;
            }

            // User code runs when the user option is selected or in user mode type 2; otherwise
            // is_Run stays true and the sample result is shown.
            if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
                is_Run = fnExecuteUserCode();
            }
            if (is_Run) {
                jbtnMethodology.setEnabled(true);
                // Output is read into the model before the animation starts, because the animation
                // draws from the model.
                objDHCPModel.fnReadOutput();
                objDhcPanimation.fnStartAnimation();
                this.validate();
                this.revalidate();
            } else {
                JOptionPane.showMessageDialog(this, "Error in User Code", "NetSim", JOptionPane.ERROR_MESSAGE);
                fnInputComponentsEnabled(true);
                // A failed user run forgets the chosen executable and falls back to the sample
                // option, with the inputs unlocked again.
                ExecutableFilePathDialog.szUserExeFile = "";
                jrbtnSample.setSelected(true);
                jbtnLink.setForeground(oForeground_NotRun);
            }
        } 
        this.validate();
        this.revalidate();
    }

    /**
     * Validates whether the IP Address entered by the user is proper or not.
     * @return true if the start/end addresses and the number of clients are valid.
     */
    private boolean fnInputValidation() {
        // For the start address, octets 0 and 3 must parse to 1..255 while octets 1 and 2 need
        // only be non-empty; reaching octet 1 sets the flag true, so it ends true only when all
        // four are filled and both outer octets are in range.
        for (int j = 0; j <= 3; j++) {
            if (jtxtStart[j].getText().equals("")) {
                isInputValid = false;
                break;
            } else {
                if (j != 1 && j != 2) {

                    if (((Integer.parseInt(jtxtStart[j].getText().trim()) < 1)) ||
                            (Integer.parseInt(jtxtStart[j].getText().trim()) > 255)) {
                        isInputValid = false;
                        break;
                    }

                } else {
                    isInputValid = true;
                }
            }
        }

        // The end address is only checked when the start address is valid
        if (isInputValid) {
            // The end address follows the same rule; its first three octets are copies of the
            // start, so in practice this mostly checks the typed last octet.
            for (int j = 0; j <= 3; j++) {
                if (jtxtEnd[j].getText().equals("")) {
                    isInputValid = false;
                    break;
                } else {
                    if (j != 1 && j != 2) {

                        if (((Integer.parseInt(jtxtEnd[j].getText().trim()) < 1)) ||
                                (Integer.parseInt(jtxtEnd[j].getText().trim()) > 255)) {
                            isInputValid = false;
                            break;
                        }

                    } else {
                        isInputValid = true;
                    }
                }
            }
        }

        if (!isInputValid) {
            JOptionPane.showMessageDialog(this, "Enter valid IP Address", "NetSim", JOptionPane.ERROR_MESSAGE);
        }

        if (isInputValid) {
            if (((Integer.parseInt(jtxtEnd[3].getText().trim()) >= 1)) &&
                    (Integer.parseInt(jtxtEnd[3].getText().trim()) <= 255)) {

                if (Integer.parseInt(jtxtStart[3].getText().trim()) > Integer.parseInt(jtxtEnd[3].getText().trim())) {
                    isInputValid = false;
                    JOptionPane.showMessageDialog(this, "Start IP cannot be more than End IP", "NetSim", JOptionPane.ERROR_MESSAGE);
                } else {
                    isInputValid = true;
                }
            } else {
                isInputValid = false;
            }
        }

        if (isInputValid) {
            // Index -1 means no client count was chosen, the state the list starts in and returns
            // to on refresh.
            if (jcmbClient.getSelectedIndex() == -1) {
                isInputValid = false;
            }

            if (!isInputValid) {
                JOptionPane.showMessageDialog(this, "Please select Number of Clients", "NetSim", JOptionPane.ERROR_MESSAGE);
            }
        }
        return isInputValid;
    }

    /**
     * Set the input parameters to model
     */
    private void fnInputSet() {
        szStartip = jtxtStart[0].getText().trim();
        szStartip = szStartip + ".";
        for (int j = 1; j <= 3; j++) {
            szStartip = szStartip + jtxtStart[j].getText().trim();
            if (j < 3) {
                szStartip = szStartip + ".";
            }
        }

        szEndip = jtxtEnd[0].getText().trim();
        szEndip = szEndip + ".";
        for (int j = 1; j <= 3; j++) {
            szEndip = szEndip + jtxtEnd[j].getText().trim();
            if (j < 3) {
                szEndip = szEndip + ".";
            }
        }

        szMask = jtxtMask[0].getText().trim();
        szMask = szMask + ".";
        for (int j = 1; j <= 3; j++) {
            szMask = szMask + jtxtMask[j].getText().trim();
            if (j < 3) {
                szMask = szMask + ".";
            }
        }
        System.out.println("mask;; " + szMask);
        objDHCPModel.fnsetStartip(szStartip);
        objDHCPModel.fnsetEndtip(szEndip);
        objDHCPModel.fnsetMask(szMask);
        // nClients is the zero-based list index stored by fnaddOutputComponents, so choosing "3"
        // passes 2.
        objDHCPModel.fnSetnClients(nClients);
    }

    /**
     * output components are added to the user interface.
     */
    private void fnaddOutputComponents() {
        // Old contents and the previous animation are dropped so each selection leaves exactly one
        // DHCPAnimation in the output area.
        jpnlOutputArea.removeAll();
        objDhcPanimation = null;

        jpnlOutputArea.setLayout(new BoxLayout(jpnlOutputArea, BoxLayout.PAGE_AXIS));
        // The panel size is read before the animation is built so the model knows the drawing
        // area; a panel not yet laid out reports 0 by 0.
        nAnimationPanelWidth = jpnlOutputArea.getWidth();
        nAnimationPanelHeight = jpnlOutputArea.getHeight();
        if (objDHCPModel == null) {
            objDHCPModel = DHCPModel.getInstance();
        }
        objDHCPModel.fnsetAnimationPanelWidth(nAnimationPanelWidth);
        objDHCPModel.fnsetAnimationPanelHeight(nAnimationPanelHeight);
        nClients = jcmbClient.getSelectedIndex();
        objDHCPModel.fnSetnClients(nClients);

        objDhcPanimation = new DHCPAnimation();
        jpnlOutputArea.add(objDhcPanimation);
        jpnlOutputArea.repaint();
        jpnlOutputArea.revalidate();
        this.validate();
        this.revalidate();
    }

    /**
     * refresh the input and output values to default
     * @param evt user action event.
     */
    @Override
    public void fnRefreshActionPerformed(ActionEvent evt) {
        if (objDHCPModel == null) {
            objDHCPModel = DHCPModel.getInstance();
        }

        // In user mode type 2 both options are cleared so the user must pick again; otherwise the
        // sample option is selected.
        if (HomeScreen.nUserModeType == 2) {
            jrbtnSample.setSelected(false); jrbtnUser.setSelected(false);
        } else {
            jrbtnSample.setSelected(true);
        }
        jcmbClient.setSelectedIndex(-1);
        jpnlOutputArea.removeAll();
        jpnlOutputArea.setVisible(true);
        fnInputComponentsEnabled(true);
        jbtnLink.setForeground(oForeground_NotRun);
        // Only the start and end fields are emptied; the mask fields keep their preset values.
        for (int j = 0; j <= 3; j++) {
            jtxtStart[j].setText("");
        }
        for (int j = 0; j <= 3; j++) {
            jtxtEnd[j].setText("");
        }
        fnInputComponentsEnabled(true);
        ExecutableFilePathDialog.szUserExeFile = "";
        // The animation is cleared before both references are dropped; the next client selection
        // builds a new one and the next run fetches the model again.
        if (objDhcPanimation != null) {
            objDhcPanimation.fnClearAll();
        }
        objDHCPModel = null;
        objDhcPanimation = null;
        repaint();
        this.validate();
    }

    /**
     * Set the components enabled.
     * @param isStatus if true sets enabled else false.
     */
    public void fnInputComponentsEnabled(boolean isStatus) {
        jrbtnSample.setEnabled(isStatus);
        jrbtnUser.setEnabled(isStatus);
        jbtnLink.setEnabled(isStatus);
        jbtnMethodology.setEnabled(isStatus);
        jcmbClient.setEnabled(isStatus);
        for(int j = 0; j <= 3; j++){
            jtxtStart[j].setEnabled(isStatus);
        }
        // Only the last end octet is toggled, because the other end octets and the mask fields
        // stay disabled and take their values from the start fields or presets.
        jtxtEnd[3].setEnabled(isStatus);       
    }

    /**
     * returns the static object of DHCPView.class
     * @return static object of DHCPView.class
     */
    private static DHCPView getInstance() {
        // Builds the view lazily on first call and returns that same object until frame closing
        // resets the field.
        if (obDhcpView == null) {
            obDhcpView = new DHCPView();
        }
        return obDhcpView;
    }

    /**
     * Actions performed when Methodology button is clicked, sets DHCP Help and DHCP 
     * Programming Guidelines accordingly
     * @param evt user action event.
     */  
    @Override
    public void fnMethodologyActionPerformed(ActionEvent evt) {
        if (ProgrammingWindowController.nExerciseidentification == 44) {
            // The button text decides the help shown: the underlined Programming Guidelines label
            // opens the guidelines, any other text opens the DHCP methodology help.
            if (jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>")) {
                try {
                    fnDisplayProgGuidelines();
                } catch (Exception e) {
                    // Failures here are only reported on standard error; the frame stays as it
                    // was.
                    System.err.println("Interruption in DHCP Methodology help Input/Output process");
                }
            } else {
                try {
                    fnDisplayMethodologyHelp("Methodology/DHCP");
                } catch (Exception e) {
                    System.err.println("Interruption in DHCP Methodology help Input/Output process");
                }
            }
        }
    }

    /**
     * Controls the keyboard inputs entered in KeyListener
     * @param e key event type.
     */
    @Override
    public void keyTyped(KeyEvent e) {
        // The field name gives the octet: "name2" yields 2, while "name5" marks the last end octet
        // and is mapped to index 3 of jtxtEnd.
        n_l = Integer.parseInt(e.getComponent().getName().substring(4));
        if (n_l == 5) {
            n_l = 3;
            int nAscii = 0, nAddress_1_Count = 0;
            nAscii = e.getKeyChar();
            nAddress_1_Count = jtxtEnd[n_l].getText().length();
            // Digits 48..57 ('0' to '9') pass while the field would hold at most three characters:
            // with "19" the count becomes 3 and the digit is kept, with "192" it becomes 4 and the
            // character is replaced by character 0.
            if (nAscii >= 48 && nAscii <= 57) {
                if (++nAddress_1_Count > 3) {
                    e.setKeyChar((char) 0);
                }
            } else {
                // Code 10 is Enter: an empty field, or one reading zero such as "000", triggers a
                // warning and is emptied.
                if (nAscii == 10) {
                    if (jtxtEnd[n_l].getText().equals("") || (Integer.parseInt(jtxtEnd[n_l].getText()) == 0)) {
                        JOptionPane.showMessageDialog(this, "Number should not be null", "NetSim", JOptionPane.WARNING_MESSAGE);
                        jtxtEnd[n_l].setText("");
                    }
                } else {
                    e.setKeyChar((char) 0);
                }
            }
        } else {
            int nAscii = 0, nAddress_1_Count = 0;
            nAscii = e.getKeyChar();
            nAddress_1_Count = jtxtStart[n_l].getText().length();
            if (nAscii >= 48 && nAscii <= 57) {
                if (++nAddress_1_Count > 3) {
                    e.setKeyChar((char) 0);
                }
            } else {
                if (nAscii == 10) {
                    if (jtxtStart[n_l].getText().equals("") || (Integer.parseInt(jtxtStart[n_l].getText()) == 0)) {
                        JOptionPane.showMessageDialog(this, "Number should not be null", "NetSim", JOptionPane.WARNING_MESSAGE);
                        jtxtStart[n_l].setText("");
                    }
                } else {
                    e.setKeyChar((char) 0);
                }
            }
        }
    }

    /**
     * Controls the keyboard inputs entered in KeyListener
     * @param e key event type.
     */
    @Override
    public void keyPressed(KeyEvent e) {
        n_l = Integer.parseInt(e.getComponent().getName().substring(4));
        if (n_l == 5) {
            n_l = 3;
            try {
                // Once the field holds two or more characters, a value in 1..255 sets the key
                // character to 0 for every key but backspace, while an out-of-range value such as
                // 300 empties the field.
                if (jtxtEnd[n_l].getText().length() >= 2) {
                    if ((Integer.parseInt(jtxtEnd[n_l].getText()) >= 1) &&
                    (Integer.parseInt(jtxtEnd[n_l].getText()) <= 255)) {
                        if (e.getKeyCode() != KeyEvent.VK_BACK_SPACE) {
                            e.setKeyChar((char) 0);
                        }
                    } else {
                        jtxtEnd[n_l].setText("");
                    }
                }

                // Rewrites a value 1..9 in plain form, so "05" becomes "5"; empty text makes
                // parseInt throw, which the catch below handles.
                for (int k = 1; k <= 9; k++) {
                    if (Integer.parseInt(jtxtEnd[n_l].getText()) == k) {
                        jtxtEnd[n_l].setText(k + "");
                        break;
                    }
                }

            } catch (Exception e1) {
                // A parse failure, as on an empty field, only replaces the key character with 0.
                e.setKeyChar((char) 0);
            }

        } else {
            try {
                if (jtxtStart[n_l].getText().length() >= 2) {
                    if ((Integer.parseInt(jtxtStart[n_l].getText()) >= 1) &&
                    (Integer.parseInt(jtxtStart[n_l].getText()) <= 255)) { 
                        if (e.getKeyCode() != KeyEvent.VK_BACK_SPACE) {
                            e.setKeyChar((char) 0);
                        }
                    } else {
                        jtxtStart[n_l].setText("");
                    }
                }

                for (int k = 1; k <= 9; k++) {
                    if (Integer.parseInt(jtxtStart[n_l].getText()) == k) {
                        jtxtStart[n_l].setText(k + "");
                        break;
                    }
                }
                // A first start octet reading 0 or 255 is emptied.
                if (n_l == 0) {
                    if (Integer.parseInt(jtxtStart[n_l].getText()) == 0 || Integer.parseInt(jtxtStart[n_l].getText()) == 255) {
                        jtxtStart[n_l].setText("");
                    }
                }

            } catch (Exception e1) {
                e.setKeyChar((char) 0);
            }

            // The first three octets of the end address follow the start address
            if (n_l < 3) {
                // This copy runs after the try even when parsing failed, so each change to a start
                // octet, empty text included, is mirrored into the matching disabled end octet.
                jtxtEnd[n_l].setText(jtxtStart[n_l].getText());
                jtxtEnd[n_l].setEnabled(false);
            }

        }
    }

    /**
     * Controls the keyboard inputs entered in KeyListener
     * @param e key event type.
     */
    @Override
    public void keyReleased(KeyEvent e) {
        n_l = Integer.parseInt(e.getComponent().getName().substring(4));
        if (n_l == 5) {
            n_l = 3;
            try {
                if (jtxtEnd[n_l].getText().length() >= 2) {

                    if ((Integer.parseInt(jtxtEnd[n_l].getText()) >= 1) &&
                    (Integer.parseInt(jtxtEnd[n_l].getText()) <= 255)) {
                        if (e.getKeyCode() != KeyEvent.VK_BACK_SPACE) {
                            e.setKeyChar((char) 0);
                        }
                    } else {
                        jtxtEnd[n_l].setText("");
                    }

                    // n_l is always 3 on this branch, so a last end octet of 255 is emptied.
                    if (n_l == 3) {
                        if (Integer.parseInt(jtxtEnd[n_l].getText()) == 255) {
                            jtxtEnd[n_l].setText("");
                        }
                    }
                }
                for (int k = 1; k <= 9; k++) {
                    if (Integer.parseInt(jtxtEnd[n_l].getText()) == k) {
                        jtxtEnd[n_l].setText(k + "");
                        break;
                    }
                }
            } catch (Exception e1) {
                e.setKeyChar((char) 0);
            }
        } else {
            try {
                if (jtxtStart[n_l].getText().length() >= 2) {

                    if ((Integer.parseInt(jtxtStart[n_l].getText()) >= 1) &&
                    (Integer.parseInt(jtxtStart[n_l].getText()) <= 255)) {
                        if (e.getKeyCode() != KeyEvent.VK_BACK_SPACE) {
                            e.setKeyChar((char) 0);
                        }
                    } else {
                        jtxtStart[n_l].setText("");
                    }

                    // A last start octet of 255 and a first start octet of 127 are emptied.
                    if (n_l == 3) {
                        if (Integer.parseInt(jtxtStart[n_l].getText()) == 255) {
                            jtxtStart[n_l].setText("");
                        }
                    }

                    if (n_l == 0) {
                        if (Integer.parseInt(jtxtStart[n_l].getText()) == 127) {
                            jtxtStart[n_l].setText("");
                        }
                    }
                }
                for (int k = 1; k <= 9; k++) {
                    if (Integer.parseInt(jtxtStart[n_l].getText()) == k) {
                        jtxtStart[n_l].setText(k + "");
                        break;
                    }
                }

                // A value of 0 is emptied only in the first and last octets, so middle octets may
                // be 0, as in 10.0.0.5.
                if (Integer.parseInt(jtxtStart[n_l].getText()) == 0) {
                    if (n_l == 0 || n_l == 3) {
                        jtxtStart[n_l].setText("");
                    }
                }
            } catch (Exception e1) {
                e.setKeyChar((char) 0);
            }

            if (n_l < 3) {
                jtxtEnd[n_l].setText(jtxtStart[n_l].getText());
                jtxtEnd[n_l].setEnabled(false);
            }

        }

        // The event source is cast to JTextField because every listener here is registered on a
        // text field; typing a third character, as in "192", moves focus to the next component.
        JTextField jtxtTyped = (JTextField) e.getComponent();
        if (jtxtTyped.getText().length() == 3) {
            jtxtTyped.transferFocus();           
        }

    }

}
