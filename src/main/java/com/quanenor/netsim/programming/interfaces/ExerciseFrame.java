/*
 * Builds a Swing internal frame split into a fixed-width left column of controls and a scrollable
 * output panel on the right; the controls are mode radio buttons, an input area, Run and Refresh
 * buttons, and help links. Button clicks and key bindings call fnXxx handler methods, most of
 * which only show a placeholder dialog here and can be overridden by a subclass. fnExecuteUserCode
 * starts the user's executable with the paths of Input.txt and Output.txt in the temp folder, and
 * compareFiles then checks Output.txt against Temp.txt in that folder. Closing the frame deletes
 * those text files, restores the programming window's menu bar and components, and disposes the
 * frame. The mode radio buttons and the methodology and source-code buttons are static, so each
 * new frame replaces the instances that every other frame's static references see.
 */
package com.quanenor.netsim.programming.interfaces;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.programming.view.chatapplication.ChatApplicationView;
import com.quanenor.netsim.programming.window.ProgrammingHelpFrame;
import com.quanenor.netsim.programming.window.ProgrammingWindowController;
import com.quanenor.netsim.programming.window.ProgrammingWindowView;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

	public class ExerciseFrame extends JInternalFrame implements ExerciseAction{

		private JPanel jpnlBase;

		/**
		 * Public panels let a subclass add its own widgets: jpnlInput is shown inside the input
		 * scroll pane, and jpnlOutputArea inside the right-hand scroll pane.
		 */
		public JPanel jpnlUserArea;
		public JPanel jpnlOutputArea;
		public JPanel jpnlMode;
		public JPanel jpnlInput;
		private JScrollPane jScrl;
		private JPanel jpnlControl;
		public JPanel jpnlHelp;
		private ButtonGroup btngrpMode;

		/**
		 * Static, so every new ExerciseFrame overwrites these. Code reaching them through the
		 * class, or through an older frame, gets the buttons of the most recently built frame.
		 */
		public static JRadioButton jrbtnSample;
		public static JRadioButton jrbtnUser;

		/**
		 * Also static and replaced by each construction. A change listener added in fnAddComponent
		 * ties jbtnSourceCode's enabled state to this jbtnMethodology.
		 */
		public static JButton jbtnMethodology;
		public static JButton jbtnSourceCode;

		public JButton jbtnLink;
		public JButton jbtnRefresh;

		public JPanel jPanelInput;
		public JPanel jPanelHelpTitle;

		public Color OClrBack = Color.WHITE;
		/**
		 * Read once per instance when the field initialisers run, so a later change of screen
		 * resolution does not resize an existing frame.
		 */
		private int nScreenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
		/**
		 * Width of the left control column, 3/10 of the screen width computed with two integer
		 * divisions. For a 1920-pixel screen that is 384 + 192 = 576; the constructor then adds
		 * 10, giving 586 for every panel sized from it.
		 */
		public int nLeftPaneWidth = (nScreenWidth / 5) + (nScreenWidth / 10);

		public Color	oForeground_isRun = new Color(0, 0, 255);
		public Color	oForeground_NotRun = new Color(255, 255, 255);

		/**
		 * Scratch handle that fnDeleteTextFiles reuses for each temp file in turn.
		 */
		File objFile;
		JButton		jbtnHelp;

		/**
		 * Field initialisers have already run, so nLeftPaneWidth is widened by 10 before
		 * fnAddComponent sizes any panel with it. fnAddComponent must run before the mode check,
		 * because it creates jrbtnSample, jPanelHelpTitle and jbtnMethodology. When
		 * HomeScreen.nUserModeType is 2, the Sample choice is hidden and the methodology link is
		 * relabelled; any other value keeps the default label.
		 */
		public ExerciseFrame() {
			nLeftPaneWidth += 10;
			fnAddComponent();
			setFrameIcon(null);
			if (HomeScreen.nUserModeType == 2) {
				jrbtnSample.setVisible(false);
				jPanelHelpTitle.setVisible(true);
				jbtnMethodology.setVisible(true);
				jbtnMethodology.setText("<html><u>Programming Guidelines</u></html>");
			} else {
				jbtnMethodology.setText("<html><u>Concept , Algorithm , Pseudo Code & Flow Chart</u></html>");
			}
		}

		/**
		 * Creates and wires every component, then assembles them. jpnlBase places the left column
		 * (jpnlUserArea) beside the output scroll pane. jpnlUserArea stacks, top to bottom in the
		 * order they are added: Mode title, mode buttons, Input title, a spacer, the input scroll
		 * pane, Action title, the Run/Refresh row, Help title and help links.
		 */
		private void fnAddComponent() {

			setDefaultCloseOperation(JInternalFrame.EXIT_ON_CLOSE);
			setClosable(true);
			setResizable(true);

			jpnlBase	 = new JPanel();
			jpnlUserArea = new JPanel();
			jpnlOutputArea = new JPanel();
			jpnlMode = new JPanel();
			jpnlHelp = new JPanel();
			jpnlInput = new JPanel();
			jpnlControl = new JPanel();
			btngrpMode	 = new ButtonGroup();

			jrbtnSample	= new JRadioButton("Sample");
			jrbtnUser	= new JRadioButton("User");

			jbtnMethodology= new JButton("<html><u>Concept , Algorithm , Pseudo Code & Flow Chart</u></html>"); //Methodology
			jbtnMethodology.setBorderPainted(false);
			jbtnMethodology.setContentAreaFilled(false);
			jbtnMethodology.setHorizontalAlignment(SwingConstants.LEFT);
			jbtnMethodology.setFont(new Font("Tahoma", Font.BOLD, 11));
			jbtnMethodology.setForeground(new Color(55, 55, 255));
			jbtnMethodology.setMnemonic('M');
			jbtnMethodology.setFocusPainted(false);
			jbtnMethodology.setIcon(new ImageIcon(getClass().getResource("/Resources/NetSimHelp.png")));

			jbtnSourceCode= new JButton("<html><u>Interface Source Code</u></html>");
			jbtnSourceCode.setBorderPainted(false);
			jbtnSourceCode.setContentAreaFilled(false);
			jbtnSourceCode.setHorizontalAlignment(SwingConstants.LEFT);
			jbtnSourceCode.setFont(new Font("Tahoma", Font.BOLD, 11));
			jbtnSourceCode.setForeground(new Color(55, 55, 255));
			jbtnSourceCode.setMnemonic('I');
			jbtnSourceCode.setFocusPainted(false);
			jbtnSourceCode.setIcon(new ImageIcon(getClass().getResource("/Resources/NetSimHelp.png")));

			jbtnLink		= new JButton("Run");
			jbtnLink.setContentAreaFilled(false);
			jbtnLink.setBorderPainted(false);
			jbtnLink.setFocusPainted(false);
			jbtnLink.setBackground(new Color(255, 255, 255));
			jbtnLink.setFont(new Font("Tahoma", Font.BOLD, 11));
			jbtnLink.setForeground(new Color(255, 255, 255));
			jbtnLink.setIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
			jbtnLink.setHorizontalTextPosition(SwingConstants.CENTER);

			// Ctrl+R anywhere in the focused window presses Run through doClick, so the shortcut
			// runs the same ActionListener chain as a mouse click, including the focus changes
			// added further down.
			jbtnLink.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_DOWN_MASK), "Run");
			jbtnLink.getActionMap().put("Run", new AbstractAction() {
				public void actionPerformed(ActionEvent e) {
					ExerciseFrame.this.jbtnLink.doClick();
				}
			});
			jbtnLink.setPreferredSize(new Dimension(97,25));

			jbtnRefresh = new JButton("Refresh");
			jbtnRefresh.setContentAreaFilled(false);
			jbtnRefresh.setBorderPainted(false);
			jbtnRefresh.setFocusPainted(false);
			jbtnRefresh.setBackground(new Color(255, 255, 255));
			jbtnRefresh.setFont(new Font("Tahoma", Font.BOLD, 11));
			jbtnRefresh.setForeground(new Color(255, 255, 255));
			jbtnRefresh.setIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
			jbtnRefresh.setHorizontalTextPosition(SwingConstants.CENTER);

			  // F5 presses Refresh the same way, reaching fnRefreshActionPerformed through the
			  // listener added further down.
			  jbtnRefresh.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), "Refresh");
			  jbtnRefresh.getActionMap().put("Refresh", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						ExerciseFrame.this.jbtnRefresh.doClick();
					}
			  });

			  jbtnRefresh.setPreferredSize(new Dimension(97,25));

			  JPanel jPanelModeTitle = new JPanel();
			  jPanelModeTitle.setBackground(new Color(221, 238, 255));
			  jPanelModeTitle.setOpaque(true);
			  jPanelModeTitle.setLayout(new BoxLayout(jPanelModeTitle, BoxLayout.X_AXIS));
			  jPanelModeTitle.setPreferredSize(new Dimension(nLeftPaneWidth,17));
			  jPanelModeTitle.setMaximumSize(new Dimension(nLeftPaneWidth,17));
			  jPanelModeTitle.setOpaque(true);

			  JPanel jpnlTemp = new JPanel();
			  jpnlTemp.setLayout(new BoxLayout(jpnlTemp, BoxLayout.X_AXIS));
			  jpnlTemp.setBackground(new Color(221, 238, 255));

			  JLabel jlblModeTitle = new JLabel(" Mode");
			  jlblModeTitle.setFont(new Font("Tahoma", Font.BOLD, 11));
			  jlblModeTitle.setForeground(new Color(0, 0, 153));
			  jlblModeTitle.setBackground(new Color(221, 238, 255));
			  jlblModeTitle.setPreferredSize(new Dimension(50,17));
			  jlblModeTitle.setOpaque(true);
			  jpnlTemp.add(jlblModeTitle);

			  jbtnHelp = new JButton();
			  jbtnHelp.setContentAreaFilled(false);
			  jbtnHelp.setFocusPainted(false);
			  jbtnHelp.setBorderPainted(false);

			  jbtnHelp.setFont(new Font("Tahoma", Font.BOLD, 11));
			  jbtnHelp.setForeground(new Color(0, 0, 153));
			  jbtnHelp.setBackground(new Color(221, 238, 255));
			  jbtnHelp.setIcon(new ImageIcon(getClass().getResource("/Resources/I-btn.png")));
			  jbtnHelp.setHorizontalAlignment(SwingConstants.LEFT);
			  // The info button opens the methodology help page for the programming mode, not the
			  // PDF manual that F1 opens.
			  jbtnHelp.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						  ExerciseFrame.this.fnDisplayMethodologyHelp("Methodology/ProgrammingMode");
					}
			  });
			  jbtnHelp.setOpaque(true);
			  jpnlTemp.add(jbtnHelp);
			  jPanelModeTitle.add(jpnlTemp);
			  jpnlUserArea.add(jPanelModeTitle);
			  getContentPane().add(jpnlBase);
			  jpnlBase.setLayout(new BoxLayout(jpnlBase, BoxLayout.X_AXIS));
			  jpnlMode.setLayout(new GridBagLayout());
			  // Grouping makes Sample and User mutually exclusive, so selecting one through the UI
			  // or through fnRadioSampleSetSelected(true) or fnRadioUserSetSelected(true)
			  // deselects the other.
			  btngrpMode.add(jrbtnSample);
			  btngrpMode.add(jrbtnUser);

			  jrbtnSample.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						 ExerciseFrame.this.fnSampleActionPerformed(evt);
					}
			  });

			  GridBagConstraints gridBagConstraints = new GridBagConstraints();
			  gridBagConstraints.gridx = 0;
			  gridBagConstraints.gridy = 0;
			  gridBagConstraints.ipadx = 50;
			  gridBagConstraints.ipady = 9;
			  gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			  gridBagConstraints.insets = new Insets(20, 34, 21, 0);
			  jpnlMode.add(jrbtnSample, gridBagConstraints);

			  jrbtnUser.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						fnUserActionPerformed(evt);
					}
			  });

			  gridBagConstraints = new GridBagConstraints();
			  gridBagConstraints.gridx = 1;
			  gridBagConstraints.gridy = 0;
			  gridBagConstraints.ipadx = 50;
			  gridBagConstraints.ipady = 9;
			  gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			  gridBagConstraints.insets = new Insets(20, 50, 21, 60);
			  jpnlMode.add(jrbtnUser, gridBagConstraints);
			  // Capping the maximum size at the preferred size stops the Y-axis BoxLayout of
			  // jpnlUserArea from stretching this row wider than the column.
			  jpnlMode.setPreferredSize(new Dimension(nLeftPaneWidth,60));
			  jpnlMode.setMaximumSize(new Dimension(nLeftPaneWidth,60));
			  jpnlUserArea.add(jpnlMode);
			  jpnlHelp.setLayout(new FlowLayout(FlowLayout.LEFT,0,10));
			  jpnlHelp.setPreferredSize(new Dimension(nLeftPaneWidth,50));

			  jbtnMethodology.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						 ExerciseFrame.this.fnMethodologyActionPerformed(evt);
					}
			  });

			  jbtnMethodology.addMouseListener(new MouseAdapter() {
					@Override
					public void mouseEntered(MouseEvent event) {
						 jbtnMethodology.setCursor(new Cursor(Cursor.HAND_CURSOR));
					}
					@Override
					public void mouseExited(MouseEvent event) {
						 jbtnMethodology.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
			  });

			  // The source code link follows the enabled state of the methodology link
			  jbtnMethodology.addChangeListener(new ChangeListener() {
			    @Override
			    public void stateChanged(ChangeEvent e) {
					  // The cast assumes the source is a JButton. The listener fires on every
					  // model change, such as rollover or press, not only on enable changes, and
					  // each time it copies the current enabled flag.
					  JButton jbtnTemp = (JButton) e.getSource();
					  jbtnSourceCode.setEnabled(jbtnTemp.isEnabled());
				}
			  });

			  jbtnSourceCode.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						 ExerciseFrame.this.fnInterfaceSourceCodeActionPerformed();
					}
			  });

			  jbtnSourceCode.addMouseListener(new MouseAdapter() {
				 	@Override
				 	public void mouseEntered(MouseEvent event) {
						 jbtnSourceCode.setCursor(new Cursor(Cursor.HAND_CURSOR));
				 	}
				 	@Override
				 	public void mouseExited(MouseEvent event) {
			  		jbtnSourceCode.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			  }
			 });

			 // The two help links sit in a two-row grid: methodology in row 0 with default
			 // centring, source code in row 1 anchored to the top-left of its cell.
			 JPanel jm = new JPanel();
			 jm.setMaximumSize(new Dimension(nLeftPaneWidth,20));
			 jm.setBackground(Color.WHITE);
			 jm.setLayout(new GridBagLayout());
			 GridBagConstraints grid =new GridBagConstraints();
			 grid.gridx=0;
			 grid.gridy=0;
			 jm.add(jbtnMethodology,grid);
			 grid.anchor=GridBagConstraints.FIRST_LINE_START;
			 grid.gridx=0;
			 grid.gridy=1;
			 jm.add(jbtnSourceCode,grid);
			 jpnlHelp.add(jm);

			  jPanelInput = new JPanel();
			  jPanelInput.setLayout(new FlowLayout());
			  jPanelInput.setPreferredSize(new Dimension(nLeftPaneWidth,20));
			  jPanelInput.setMaximumSize(new Dimension(nLeftPaneWidth,20));
			  jPanelInput.setOpaque(false);

			  JLabel jlblInputTitle = new JLabel(" Input");
			  jlblInputTitle.setFont(new Font("Tahoma", Font.BOLD, 11));
			  jlblInputTitle.setForeground(new Color(0, 0, 153));
			  jlblInputTitle.setPreferredSize(new Dimension(nLeftPaneWidth,17));
			  jlblInputTitle.setBackground(new Color(221, 238, 255));
			  jlblInputTitle.setOpaque(true);
			  jPanelInput.add(jlblInputTitle);
			  jpnlUserArea.add(jPanelInput);

			  JPanel jPanel=new JPanel();
			  jPanel.setMaximumSize(new Dimension(nLeftPaneWidth,20));
			  jPanel.setOpaque(false);
			  jpnlUserArea.add(jPanel);
			  // jpnlInput is shown through this scroll pane until fnsetPanelSize moves it out;
			  // fnsetInputSize sets the size of this pane.
			  jScrl=new JScrollPane(jpnlInput);
			  jScrl.setBorder(BorderFactory.createEmptyBorder());
			  jpnlUserArea.add(jScrl);
			  jpnlControl.setLayout(new GridBagLayout());
			  GridBagConstraints gbc=new GridBagConstraints();
			  jpnlControl.setPreferredSize(new Dimension(nLeftPaneWidth, 50));
			  jpnlControl.setMaximumSize(new Dimension(nLeftPaneWidth, 50));
			  jpnlControl.setMinimumSize(new Dimension(nLeftPaneWidth, 50));
			  gbc.gridx=0;
			  gbc.gridy=0;
			  jbtnLink.setOpaque(true);
			  // After the Run handler returns, Refresh and the info button are made non-focusable,
			  // so neither can take keyboard focus afterwards. Their F5 binding and mouse clicks
			  // still reach them.
			  jbtnLink.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						 fnLinkActionPerformed(evt);
						 jbtnRefresh.setFocusable(false);
						 jbtnRefresh.setRequestFocusEnabled(false);
						 jbtnHelp.setFocusable(false);
						 jbtnHelp.setRequestFocusEnabled(false);
					}
			  });

			  jbtnLink.setBounds(10 ,15 ,80 ,25);
			  jpnlControl.add(jbtnLink , gbc);
			  jbtnRefresh.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						 fnRefreshActionPerformed(evt);
					}
			  });

			  JPanel jPanelAction	= new JPanel();
			  jPanelAction.setOpaque(false);
			  jPanelAction.setLayout(new FlowLayout());
			  jPanelAction.setPreferredSize(new Dimension(nLeftPaneWidth,20));
			  jPanelAction.setMaximumSize(new Dimension(nLeftPaneWidth,20));
			  JLabel jlblActionTitle= new JLabel(" Action");
			  jlblActionTitle.setOpaque(true);
			  jlblActionTitle.setFont(new Font("Tahoma", Font.BOLD, 11));
			  jlblActionTitle.setForeground(new Color(0, 0, 153));
			  jlblActionTitle.setPreferredSize(new Dimension(nLeftPaneWidth,20));
			  jlblActionTitle.setBackground(new Color(221, 238, 255));
			  jPanelAction.add(jlblActionTitle);
			  jpnlUserArea.add(jPanelAction);

			  jbtnRefresh.setBounds(168 ,15 ,80 ,25);
			  gbc.gridx=1;
			  // A left inset of one fifth of the column width separates Refresh from Run; with the
			  // 586-pixel example that is 117 pixels.
			  gbc.insets=new Insets(0 , nLeftPaneWidth/5 , 0 ,0);
			  jpnlControl.add(jbtnRefresh , gbc);
			  jpnlUserArea.add(jpnlControl);

			  jPanelHelpTitle = new JPanel();
			  jPanelHelpTitle.setOpaque(false);
			  jPanelHelpTitle.setPreferredSize(new Dimension(nLeftPaneWidth,20));
			  jPanelHelpTitle.setMaximumSize(new Dimension(nLeftPaneWidth,20));
			  jPanelHelpTitle.setLayout(new FlowLayout());

			  JLabel jlblHelpTitle = new JLabel(" Help");
			  jlblHelpTitle.setFont(new Font("Tahoma", Font.BOLD, 11));
			  jlblHelpTitle.setForeground(new Color(0, 0, 153));
			  jlblHelpTitle.setBackground(new Color(221, 238, 255));
			  jlblHelpTitle.setOpaque(true);
			  jlblHelpTitle.setPreferredSize(new Dimension(nLeftPaneWidth,17));
			  jPanelHelpTitle.add(jlblHelpTitle);

			  jpnlUserArea.add(jPanelHelpTitle);
			  jpnlUserArea.add(jpnlHelp);
			  // The BoxLayout is bound to jpnlUserArea only after the children were added. It
			  // needs no constraints, so the add order alone decides the top-to-bottom order.
			  jpnlUserArea.setLayout(new BoxLayout(jpnlUserArea,BoxLayout.Y_AXIS));
			  jpnlUserArea.setBorder(new EtchedBorder());
			  // Minimum, preferred and maximum width are all nLeftPaneWidth, while the large
			  // maximum height lets the column grow vertically. jpnlBase's X-axis BoxLayout
			  // therefore gives any extra width to the output scroll pane.
			  jpnlUserArea.setMaximumSize(new Dimension(nLeftPaneWidth, 131072));
			  jpnlUserArea.setMinimumSize(new Dimension(nLeftPaneWidth, 500));
			  jpnlUserArea.setPreferredSize(new Dimension(nLeftPaneWidth, 500));

			  jpnlBase.add(jpnlUserArea);
			  jpnlOutputArea.setBorder(new EtchedBorder());
			  jpnlBase.add(new JScrollPane(jpnlOutputArea));
			  // setSelected fires no ActionEvent, so Sample starts selected without calling
			  // fnSampleActionPerformed.
			  jrbtnSample.setSelected(true);

			  // Only the closing event is handled; it runs fnFrameClosing, which cleans up and
			  // disposes this frame.
			  addInternalFrameListener(new InternalFrameListener() {
				        @Override
				        public void internalFrameActivated(InternalFrameEvent evt) {

				        }

				        @Override
				        public void internalFrameClosed(InternalFrameEvent evt) {

				        }

				        @Override
				        public void internalFrameClosing(InternalFrameEvent evt) {
				        	fnFrameClosing(evt);
				        }

				        @Override
				        public void internalFrameDeactivated(InternalFrameEvent evt) {

				        }

				        @Override
				        public void internalFrameDeiconified(InternalFrameEvent evt) {

				        }

				        @Override
				        public void internalFrameIconified(InternalFrameEvent evt) {

				        }

				        @Override
				        public void internalFrameOpened(InternalFrameEvent evt) {

				        }
			  			});

			  // F1 anywhere in the focused frame runs showCustomHelp, which opens the user manual
			  // PDF.
			  getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "Help");
			  getActionMap().put("Help", new AbstractAction() {
					public void actionPerformed(ActionEvent e) {
						showCustomHelp();
					}
			  });
			  // Runs last because it sets the background of components created above; calling it
			  // earlier would dereference null fields.
			  fnSetBackground();
		}

		/**
		 * Opens the manual under NativePath.szHelpFilepath with the desktop's default PDF handler.
		 * Every exception is caught and dropped, so a missing file or an unsupported Desktop shows
		 * no dialog and writes no log.
		 */
		public void fnDisplayF1Help() {
			try
			{
				Desktop.getDesktop().open(new File(NativePath.szHelpFilepath + File.separator + "NetSim_User_Manual.pdf"));
			}
			catch (FileNotFoundException ex) {}
			catch (java.io.IOException e) {}
			catch (Exception e) {}
		}

		/**
		 * Hook bound to F1. It delegates to fnDisplayF1Help, and a subclass can override it to
		 * show other help.
		 */
		public void showCustomHelp() {
			fnDisplayF1Help();
		}

		// Compares the expected output (Temp.txt) line by line with the produced output (Output.txt)
		public boolean compareFiles() throws Exception{
			// Starts false, so an empty Temp.txt yields false even when Output.txt is also empty.
			boolean isEqual = false;
			File output = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Output.txt");
			// A missing Output.txt returns false without opening anything. A missing Temp.txt
			// instead throws FileNotFoundException to the caller, after the finally block closes
			// Output.txt.
			if (output.exists()) {
				String ReadTemp, ReadOutput;
				FileReader Outputfr = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Output.txt");
				BufferedReader Outputbr = new BufferedReader(Outputfr);
				FileReader Tempfr = null;
				try {
				Tempfr = new FileReader(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
				BufferedReader Tempbr = new BufferedReader(Tempfr);
				// Each expected line is paired with one produced line. A shorter Output.txt gives
				// null for ReadOutput, which never equals a String, so the loop stops with false.
				while ((ReadTemp = Tempbr.readLine()) != null) {
					ReadOutput = Outputbr.readLine();
					if (ReadTemp.equals(ReadOutput)) {
						isEqual = true;
						continue;
					} else {
						isEqual = false;
						break;
					}
				}
				// Catches extra produced lines. With expected a,b and produced a,b,c, isEqual is
				// still true after the loop; this extra read returns c and makes the result false.
				if (isEqual && Outputbr.readLine() != null) {
					isEqual = false;
				}
				} finally {
				if (Tempfr != null) {
					Tempfr.close();
				}
				Outputfr.close();
				}
				return isEqual;
			}
			return isEqual;
		}

		public void fnSetTitle(String szTitle) {
			setTitle(szTitle);
		}

		public void fnSampleActionPerformed(ActionEvent evt) {

		}

		/**
		 * Opens ExecutableFilePathDialog with the first frame from
		 * ProgrammingWindowView.getFrames() as owner; if that array is empty, indexing it throws.
		 */
		public void fnUserActionPerformed(ActionEvent evt) {
			Frame[] OFrame=ProgrammingWindowView.getFrames();
			new ExecutableFilePathDialog(OFrame[0]);
			int nScreenWidth = Toolkit.getDefaultToolkit ().getScreenSize().width;
			int nScreenHeight = Toolkit.getDefaultToolkit ().getScreenSize().height;
		}

		/**
		 * Placeholder that only shows an information dialog; a subclass can override it to open
		 * its methodology material. The source-code, Link and Refresh handlers below follow the
		 * same pattern.
		 */
		public void fnMethodologyActionPerformed(ActionEvent evt) {
			NCustomOptionPane.getInstance().showMessageDialog(this, "Inside the methodology...","NetSim",JOptionPane.INFORMATION_MESSAGE);
		}

		public void fnInterfaceSourceCodeActionPerformed() {
			NCustomOptionPane.getInstance().showMessageDialog(this, "Inside the Interface source code","NetSim",JOptionPane.INFORMATION_MESSAGE);
		}

		/**
		 * Resolves szPath under NativePath.szSrcPath plus a Programming folder and opens it with
		 * the desktop's default application. szPath must not be null. A blank or whitespace-only
		 * value gives the specify-the-path prompt, a path that does not exist gives an error
		 * dialog, and an IOException from opening is only printed.
		 */
		public void fnDisplaySourceCode(String szPath) {
			String szFile;
			if (!szPath.trim().equals("")) {
				szFile = NativePath.szSrcPath + File.separator + "Programming" + File.separator + szPath;
				System.out.println("File = " + szFile);
				if (new File(szFile).exists()) {
					try {
						Desktop.getDesktop().open(new File(szFile));
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					NCustomOptionPane.getInstance().showMessageDialog(this, "File not found","NetSim",JOptionPane.ERROR_MESSAGE);
				}
			}
			else{
				NCustomOptionPane.getInstance().showMessageDialog(this, "Please specify the file path","NetSim",JOptionPane.INFORMATION_MESSAGE);
			}
		}

		/**
		 * Runs the user executable with the Input.txt and Output.txt paths as its two arguments,
		 * then judges it with compareFiles. If the file
		 * name does not end in "exe" (any case), the parameters stay null, the ProcessBuilder throws, and the
		 * result is false. Every error path also returns false.
		 */
		public boolean fnExecuteUserCode() {
			// The start value is always overwritten: by compareFiles when the run completes, or
			// with false in a catch.
			boolean bExecutionCompleted = true;
			String[] szParameters = null;
		 	System.out.println("Path = " + ExecutableFilePathDialog.szUserExeFile);
			try {
		  	Runtime run = Runtime.getRuntime();
		  	// The name is lowercased first, so an upper-case or mixed-case exe suffix also passes.
		  	if (ExecutableFilePathDialog.szUserExeFile.toLowerCase().endsWith("exe")) {
		  		szParameters 	= new String[3];
				szParameters[0] = ExecutableFilePathDialog.szUserExeFile;
				szParameters[1] = GlobalVariables.szApplicationPathTemp+ File.separator + "Input.txt";
				szParameters[2] = GlobalVariables.szApplicationPathTemp + File.separator + "Output.txt";
		  	}
			// Stderr is merged into stdout so that one reader drains both; the child's output is
			// echoed to the console.
			Process proc = new ProcessBuilder(szParameters).redirectErrorStream(true).start();
			BufferedReader reader = null;
			reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			String szTemp = null;

			try {
			// The stream is read to its end before waitFor, so a child writing a lot of output
			// cannot block on a full pipe while this thread waits for it to exit.
			while ((szTemp = reader.readLine()) != null) {
					System.out.println(szTemp);
			}
			proc.waitFor();
			} finally {
				reader.close();
				proc.getOutputStream().close();
			}

			// Reached only after the process has exited. An exception from compareFiles, such as a
			// missing Temp.txt, falls to the last catch and yields false.
			bExecutionCompleted = compareFiles();
			} catch(IOException e) {
				bExecutionCompleted = false;
				System.err.println("Interrupted while doing Input/Output operation");
				e.printStackTrace();
			} catch(InterruptedException e) {
				bExecutionCompleted = false;
				System.err.println("Thread is being interrupted");
				e.printStackTrace();
			} catch (Exception e) {
				bExecutionCompleted = false;
				System.err.println("Process is interrupted");
				e.printStackTrace();
			}
			return bExecutionCompleted;
		}

		/**
		 * Opens the same PDF manual that F1 opens.
		 */
		public void fnDisplayProgGuidelines() {
			fnDisplayF1Help();
		}

		@Override
		public void fnLinkActionPerformed(ActionEvent evt) {
			NCustomOptionPane.getInstance().showMessageDialog(this, "Inside the Link...","NetSim",JOptionPane.INFORMATION_MESSAGE);
		}

		@Override
		public void fnRefreshActionPerformed(ActionEvent evt) {
			NCustomOptionPane.getInstance().showMessageDialog(this, "Inside the Refresh...","NetSim",JOptionPane.INFORMATION_MESSAGE);
		}

		public void fnRefreshActionPerformed1(ActionEvent evt) {
			NCustomOptionPane.getInstance().showMessageDialog(this, "Inside the Refresh...","NetSim",JOptionPane.INFORMATION_MESSAGE);
		}

		/**
		 * Enables or disables Run, both mode buttons and the methodology link. Disabling
		 * jbtnMethodology also disables jbtnSourceCode through its change listener; Refresh is not
		 * affected.
		 */
		public void fnSetFocusable(boolean isFlag) {
			jbtnLink.setEnabled(isFlag);
			jrbtnSample.setEnabled(isFlag);
			jrbtnUser.setEnabled(isFlag);
			jbtnMethodology.setEnabled(isFlag);
		}

		/**
		 * Temp files are removed and the programming window's menu bar and components are restored
		 * before dispose releases this frame.
		 */
		public void fnFrameClosing(InternalFrameEvent evt) {
			fnDeleteTextFiles();
			ProgrammingWindowView.getInstance().fnsetMenuBarStatus(true);
			ProgrammingWindowView.getInstance().fnAddProgrammingComponets();
			this.dispose();
		}

		/**
		 * These four accessors use the static radio buttons, so they act on the most recently
		 * built frame's buttons, whichever frame they are called on.
		 */
		public void fnRadioSampleSetSelected(boolean isFlag) {
			jrbtnSample.setSelected(isFlag);
		}

		public void fnRadioUserSetSelected(boolean isFlag) {
			jrbtnUser.setSelected(isFlag);
		}

		public boolean fnRadioSampleGetSelected() {
			return jrbtnSample.isSelected();
		}

		public boolean fnRadioUserGetSelected() {
			return jrbtnUser.isSelected();
		}

		/**
		 * Adding jpnlInput to jpnlUserArea takes it out of the scroll pane's viewport, because a
		 * Swing component has only one parent. It lands at the bottom of the column, below the
		 * help links, and the emptied scroll pane is hidden.
		 */
		public void fnsetPanelSize() {
			jScrl.setVisible(false);
			jpnlUserArea.add(jpnlInput);
		}

		/**
		 * Called at the end of fnAddComponent. jbtnSourceCode and the title panels keep their own
		 * colours.
		 */
		void fnSetBackground(){
			jrbtnSample.setBackground(Color.WHITE);
			jrbtnUser.setBackground(Color.WHITE);
			jbtnMethodology.setBackground(Color.WHITE);
			jbtnLink.setBackground(Color.WHITE);
			jbtnRefresh.setBackground(Color.WHITE);
			jpnlBase.setBackground(Color.WHITE);
			jpnlUserArea.setBackground(Color.WHITE);
			jpnlOutputArea.setBackground(Color.WHITE);
			jpnlMode.setBackground(Color.WHITE);
			jpnlInput.setBackground(Color.WHITE);
			jpnlControl.setBackground(Color.WHITE);
			jpnlHelp.setBackground(Color.WHITE);
		}

		/**
		 * Builds one frame with a test title and shows it; the frame is not added to any desktop
		 * pane here.
		 */
		public static void main(String[] sz)
		{
			ExerciseFrame OExce = new ExerciseFrame();
			OExce.fnSetTitle("Testing");
			OExce.setVisible(true);
		}

		/**
		 * Setting minimum, preferred and maximum to the same size fixes the input scroll pane, so
		 * the column's BoxLayout neither grows nor shrinks it.
		 */
		public void fnsetInputSize(int nWidth, int nHeight){
			jScrl.setPreferredSize(new Dimension(nWidth, nHeight));
			jScrl.setMaximumSize(new Dimension(nWidth, nHeight));
			jScrl.setMinimumSize(new Dimension(nWidth, nHeight));
		}

		/**
		 * Each call creates a new ProgrammingHelpFrame for the given page path, with htm passed as
		 * the extension argument.
		 */
		public void fnDisplayMethodologyHelp(String szResourcePath) {
			new ProgrammingHelpFrame("NetSim - Methodology Help", "Programming", szResourcePath,"htm");
		}

		/**
		 * When ProgrammingWindowController.nExerciseidentification is 19, the chat application is
		 * flagged to stop updating and its executable is stopped first. Then each of the five temp
		 * files is deleted only if it exists, and the results of the deletes are not checked.
		 */
		@Override
		public void fnDeleteTextFiles() {
			if(ProgrammingWindowController.nExerciseidentification == 19)
			{
				ChatApplicationView.stopupdate = true;
				ChatApplicationView.fnStopChatApplicationExe();
			}
			objFile = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt");
			if (objFile.exists()) {
				objFile.delete();
			}
			objFile = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
			if (objFile.exists()) {
				objFile.delete();
			}
			objFile = new File(GlobalVariables.szApplicationPathTemp + File.separator + "Output.txt");
			if (objFile.exists()) {
				objFile.delete();
			}
			objFile = new File(GlobalVariables.szApplicationPathTemp + File.separator + "TempLog.txt");
			if (objFile.exists()) {
				objFile.delete();
			}
			objFile = new File(GlobalVariables.szApplicationPathTemp + File.separator + "TempSend.txt");
			if (objFile.exists()) {
				objFile.delete();
			}
		}


	}
