/*
 * Builds a Swing exercise window for substitution encryption and decryption of up to eight letters
 * with a key of 0 to 26, and animates each result letter by letter. The Encryption and Decryption
 * radio buttons pick one of two input cards. fnLinkActionPerformed validates that card, writes
 * Input.txt, calls OExcercise.fnSubstitution and, when chosen, the user's code, then starts
 * AnimationPanelThread on a new thread. The thread reads Temp.txt from the temp application path
 * into its output labels. Switching to Decryption copies that key and result into the read-only
 * decryption fields, so decryption can only follow an encryption run. A run id shared between the
 * panel and its thread lets refresh and closing cut a running animation short.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.programming.tools.TextFileReader;
import com.quanenor.netsim.programming.tools.TextWriter;
import com.quanenor.netsim.view.HomeScreen;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameEvent;

public class Substitution extends ExerciseFrame
{

	/*
	 * Variable declaration
	 */
	private Exercise OExcercise = new Exercise();

	/**
	 * Selects the Encryption card; after each animation, its state decides whether the controls
	 * are unlocked again.
	 */
	private JRadioButton jRbtnEncryption;

	private JRadioButton jRbtnDecryption;

	private JPanel jPnlEncDec;

	/**
	 * Swaps the two input cards by name, and the names are the radio button texts, so renaming a
	 * button breaks the switch.
	 */
	private CardLayout OCardInput;

	private JTextField jTxtEncKeyText;

	/**
	 * Read-only for the frame's life; filled from the animation's key label when Decryption is
	 * picked.
	 */
	private JTextField jTxtDecKeyText;

	private JTextField jTxtEncPlainText;

	/**
	 * Holds the cipher text for decryption; it is filled from the animation's output labels, never
	 * typed.
	 */
	private JTextField jTxtDecPlainText;

	/**
	 * Top note, blanked by clearAnimation and restored only by refresh.
	 */
	private JLabel jLblNote1;

	/**
	 * Bottom hint, set by enableComponents(true) when Encryption is selected.
	 */
	private JLabel jLblNote2;

	/**
	 * Output panel that is also the animation Runnable; it keeps the last run's key and result,
	 * which the Decryption card reads back.
	 */
	private AnimationPanelThread OAnimPaneThread;

	/**
	 * Creates a new instance of Substitution
	 */
	public Substitution()
	{

		// Must run first, because it creates every field used below.
		addComponents();
		setTitle("Cryptography - Substitution");
		setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
		// setSelected fires no action event, so the visible card is Encryption only because
		// CardLayout shows the first card added.
		jRbtnEncryption.setSelected(true);
		// enableComponents never touches these two fields, so they stay read-only.
		jTxtDecKeyText.setEditable(false);
		jTxtDecPlainText.setEditable(false);
                jPanelInput.setVisible(false);
	}

	/**
	 * Method to add all the componentes to the panel.
	 */
	private void addComponents()
	{

		// Stacks the method panel above the input panel; fixed minimum and maximum heights of 60
		// and 120 keep BoxLayout from stretching them.
		jpnlInput.setLayout(new BoxLayout(jpnlInput, BoxLayout.Y_AXIS));

		// Crytographic technique panel
		JPanel jPnlCrypt = new JPanel(new BorderLayout());
		jPnlCrypt.setBackground(OClrBack);
		jPnlCrypt.setMaximumSize(new Dimension(nLeftPaneWidth, 60));
		jPnlCrypt.setMinimumSize(new Dimension(nLeftPaneWidth, 60));
		jpnlInput.add(jPnlCrypt);

		// Caption
		JLabel jLblCrypMethod = new JLabel("Cryptographic Method");
		jLblCrypMethod.setForeground(new Color(0, 0, 153));
		jLblCrypMethod.setBackground(new Color(221, 238, 255));
		jLblCrypMethod.setFont(new Font("Tahoma", Font.BOLD, 11));
		jLblCrypMethod.setOpaque(true);
		jPnlCrypt.add(jLblCrypMethod, BorderLayout.PAGE_START);

		JPanel jPnlCrypComp = new JPanel(new GridBagLayout());
		jPnlCrypComp.setBackground(OClrBack);
		jPnlCrypt.add(jPnlCrypComp);

		jRbtnEncryption = new JRadioButton("Encryption");
		jRbtnEncryption.setMnemonic('E');
		jRbtnEncryption.setOpaque(false);
		// Each button gets its own listener instance, and the listener tells the buttons apart by
		// event source.
		jRbtnEncryption.addActionListener(new RadioActionListener());
		GridBagConstraints ogridBagConstraints = new GridBagConstraints();
		ogridBagConstraints.gridx = 0;
		ogridBagConstraints.gridy = 0;
		ogridBagConstraints.ipadx = 25;
		ogridBagConstraints.insets = new Insets(10, -10, 0, 40);
		jPnlCrypComp.add(jRbtnEncryption, ogridBagConstraints);

		jRbtnDecryption = new JRadioButton("Decryption");
		jRbtnDecryption.setMnemonic('D');
		jRbtnDecryption.setOpaque(false);
		jRbtnDecryption.addActionListener(new RadioActionListener());
		ogridBagConstraints = new GridBagConstraints();
		ogridBagConstraints.gridx = 1;
		ogridBagConstraints.gridy = 0;
		ogridBagConstraints.ipadx = 25;
		ogridBagConstraints.insets = new Insets(10, 20, 0, 15);
		jPnlCrypComp.add(jRbtnDecryption, ogridBagConstraints);

		// Makes the two directions mutually exclusive.
		ButtonGroup OBtnGrp = new ButtonGroup();
		OBtnGrp.add(jRbtnEncryption);
		OBtnGrp.add(jRbtnDecryption);

		// Input panel
		JPanel jPnlInputData = new JPanel(new BorderLayout());
		jPnlInputData.setBackground(OClrBack);
		jPnlInputData.setMaximumSize(new Dimension(nLeftPaneWidth, 120));
		jPnlInputData.setMinimumSize(new Dimension(nLeftPaneWidth, 120));
		jpnlInput.add(jPnlInputData);

		// Caption Label
		JLabel jLblCap = new JLabel("Input");
		jLblCap.setForeground(new Color(0, 0, 153));
		jLblCap.setBackground(new Color(221, 238, 255));
		jLblCap.setFont(new Font("Tahoma", Font.BOLD, 11));
		jLblCap.setOpaque(true);
		jPnlInputData.add(jLblCap, BorderLayout.PAGE_START);

		// Encryption and Decryption input panel
		jPnlEncDec = new JPanel();
		jPnlEncDec.setBackground(OClrBack);
		// Cards are added as Encryption and Decryption, the same strings RadioActionListener and
		// refresh pass to show.
		OCardInput = new CardLayout();
		jPnlEncDec.setLayout(OCardInput);
		jPnlInputData.add(jPnlEncDec, BorderLayout.CENTER);

		JPanel jPnlEncryption = new JPanel(new GridBagLayout());
		jPnlEncryption.setBackground(OClrBack);

		// Plain text
		GridBagConstraints OGrid = new GridBagConstraints();
		GridBagConstraints constraints = OGrid;
		OGrid.anchor = GridBagConstraints.WEST;
		// Captions sit in column 0 anchored west; fields start at column 8 and span 8 columns,
		// with a tip label in the row below each field.
		OGrid.insets = new Insets(0, 0, 0, 30);
		JLabel jLblPlainTxt = new JLabel("Plain Text");
		jPnlEncryption.add(jLblPlainTxt, OGrid);

		jTxtEncPlainText = new JTextField(15);
		// TextListeners limits this field to eight letters, one for each letter slot of the
		// animation panel.
		jTxtEncPlainText.addKeyListener(new TextListeners());
		OGrid = new GridBagConstraints();
		OGrid.gridx = 8;
		OGrid.gridwidth = 8;
		jPnlEncryption.add(jTxtEncPlainText, OGrid);
		JLabel jLblPlainTip = new JLabel("(Maximum 8 Alphabets)");
		OGrid = new GridBagConstraints();
		OGrid.insets = new Insets(5, 0, 5, 0);
		OGrid.gridx = 8;
		OGrid.gridy = 1;
		OGrid.gridwidth = 8;
		jPnlEncryption.add(jLblPlainTip, OGrid);

		// Key Text
		JLabel jLblKeyTxt = new JLabel("Key Text");
		OGrid = new GridBagConstraints();
		OGrid.insets = new Insets(0, 0, 0, 30);
		GridBagConstraints constraints1 = OGrid;
		OGrid.anchor = GridBagConstraints.WEST;
		OGrid.gridx = 0;
		OGrid.gridy = 2;
		jPnlEncryption.add(jLblKeyTxt, OGrid);

		jTxtEncKeyText = new JTextField(15);
		// Digits only, at most two, so the range check in fnLinkActionPerformed only ever sees 0
		// to 99.
		jTxtEncKeyText.addKeyListener(new TextListeners());
		OGrid = new GridBagConstraints();
		OGrid.gridx = 8;
		OGrid.gridy = 2;
		OGrid.gridwidth = 8;
		jPnlEncryption.add(jTxtEncKeyText, OGrid);
		JLabel jLblKeyTip = new JLabel("(Integer [0 to 26])");
		OGrid = new GridBagConstraints();
		OGrid.insets = new Insets(5, 0, 5, 0);
		OGrid.gridx = 8;
		OGrid.gridy = 3;
		OGrid.gridwidth = 8;
		jPnlEncryption.add(jLblKeyTip, OGrid);
		jPnlEncDec.add("Encryption",jPnlEncryption);
                
		// Decryption panle
		JPanel jPnlDecPanel = new JPanel(new GridBagLayout());
		jPnlDecPanel.setBackground(OClrBack);
		jPnlDecPanel.setOpaque(false);
		OGrid = new GridBagConstraints();
		GridBagConstraints constraints2 = OGrid;
		OGrid.anchor = GridBagConstraints.WEST;
		OGrid.insets = new Insets(0, 0, 0, 30);
		JLabel jLblDecPlainTxt = new JLabel("Cipher Text");
		jPnlDecPanel.add(jLblDecPlainTxt, OGrid);

		jTxtDecPlainText = new JTextField(15);
		jTxtDecPlainText.addKeyListener(new TextListeners());
		OGrid = new GridBagConstraints();
		OGrid.gridx = 8;
		OGrid.gridwidth = 8;
		jPnlDecPanel.add(jTxtDecPlainText, OGrid);
		JLabel jLblDecPlainTip = new JLabel("(Maximum 8 Alphabets)");
		OGrid = new GridBagConstraints();
		OGrid.insets = new Insets(5, 0, 5, 0);
		OGrid.gridx = 8;
		OGrid.gridy = 1;
		OGrid.gridwidth = 8;
		jPnlDecPanel.add(jLblDecPlainTip, OGrid);

		JLabel jLblDecKeyTxt = new JLabel("Key Text");
		OGrid = new GridBagConstraints();
		OGrid.insets = new Insets(0, 0, 0, 30);
		GridBagConstraints constraints3 = OGrid;
		OGrid.anchor = GridBagConstraints.WEST;
		OGrid.gridx = 0;
		OGrid.gridy = 2;
		jPnlDecPanel.add(jLblDecKeyTxt, OGrid);

		jTxtDecKeyText = new JTextField(15);
		jTxtDecKeyText.addKeyListener(new TextListeners());
		OGrid = new GridBagConstraints();
		OGrid.gridx = 8;
		OGrid.gridy = 2;
		OGrid.gridwidth = 8;
		jPnlDecPanel.add(jTxtDecKeyText, OGrid);
		JLabel jLblDecKeyTip = new JLabel("(Integer [0 to 26])");
		OGrid = new GridBagConstraints();
		OGrid.insets = new Insets(5, 0, 5, 0);
		OGrid.gridx = 8;
		OGrid.gridy = 3;
		OGrid.gridwidth = 8;
		jPnlDecPanel.add(jLblDecKeyTip, OGrid);
		jPnlEncDec.add("Decryption", jPnlDecPanel);
               
		// Output panel
		jpnlOutputArea.setLayout(new BorderLayout());
		// The animation fills the centre, with note 1 above it and note 2 below it.
		OAnimPaneThread = new AnimationPanelThread();
		jpnlOutputArea.add(OAnimPaneThread, BorderLayout.CENTER);

		// Notes
		jLblNote1 = new JLabel(
				"Note : Decryption should be done only after Encryption");
		jLblNote1.setPreferredSize(new Dimension(200, 60));
		jLblNote1.setFont(new Font("Tahoma", Font.BOLD, 11));
		jLblNote1.setForeground(new Color(0, 0, 153));
		jpnlOutputArea.add(jLblNote1, BorderLayout.PAGE_START);

		jLblNote2 = new JLabel();
		jLblNote2.setPreferredSize(new Dimension(200, 100));
		jLblNote2.setFont(new Font("Tahoma", Font.BOLD, 11));
		jLblNote2.setForeground(new Color(0, 0, 153));
		jpnlOutputArea.add(jLblNote2, BorderLayout.PAGE_END);

		// Pack the output display panel
		pack();
	}

	/**
	 * Method to perform action when link button is cliked
	 */
	@Override
	public void fnLinkActionPerformed(ActionEvent evt)
	{

		// Stays false unless the shown card's fields pass validation; Input.txt is written and the
		// run started only when it becomes true.
		boolean isStart = false;
		String szAlog = "Encryption";
		String szPlainText = "";
		// A run needs either a user executable path plus the user option, or
		// HomeScreen.nUserModeType other than 2; otherwise it ends at the Select user code
		// message.
		String szKeyText = "";
		// To clear the previous animations
		clearAnimation(false);

		// To check whether the user want to run the user code or sample code.
		if ((ExecutableFilePathDialog.szUserExeFile.length() != 0
				&& jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2)
		{
			// To get the user selected method --> Encryption or Decryption
			if (jRbtnEncryption.isSelected())
			{
				// To validate the encryption option
				if (jTxtEncPlainText.getText().length() <= 0)
				{
					NCustomOptionPane.getInstance().showMessageDialog(this,
							"Enter Plain Text value", "NetSim",
							JOptionPane.ERROR_MESSAGE);
					isStart = false;
				}
				else if (jTxtEncKeyText.getText().length() <= 0)
				{
					NCustomOptionPane.getInstance().showMessageDialog(this,
							"Enter Key Text value", "NetSim",
							JOptionPane.ERROR_MESSAGE);
					isStart = false;
				}
				else if (Integer.parseInt(jTxtEncKeyText.getText()) > 26)
				{
					// Reached for two-digit keys such as 30; 0 to 26 pass, and '-' cannot be
					// typed, so negatives never get here.
					NCustomOptionPane.getInstance().showMessageDialog(this,
							"Key Text range should be 0 to 26", "NetSim",
							JOptionPane.ERROR_MESSAGE);
					isStart = false;
				}
				else
				{
					// The same strings go into Input.txt and into the animation, which shows the
					// text exactly as typed.
					isStart = true;
					szPlainText = jTxtEncPlainText.getText();
					szKeyText = jTxtEncKeyText.getText();
					szAlog = "Encryption";
				}
			}
			else if ((ExecutableFilePathDialog.szUserExeFile.length() != 0
					&& jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2)
			{
				// To validate the decryption option
				if (jTxtDecPlainText.getText().length() <= 0)
				{
					// All three decryption failures share this message because these fields come
					// only from a finished encryption.
					NCustomOptionPane
							.getInstance()
							.showMessageDialog(
									this,
									"Decryption should be done only after Encryption",
									"NetSim", JOptionPane.ERROR_MESSAGE);
					isStart = false;
				}
				else if (jTxtDecKeyText.getText().length() <= 0)
				{
					NCustomOptionPane
							.getInstance()
							.showMessageDialog(
									this,
									"Decryption should be done only after Encryption",
									"NetSim", JOptionPane.ERROR_MESSAGE);
					isStart = false;
				}
				else if (Integer.parseInt(jTxtDecKeyText.getText()) > 26)
				{
					NCustomOptionPane
							.getInstance()
							.showMessageDialog(
									this,
									"Decryption should be done only after Encryption",
									"NetSim", JOptionPane.ERROR_MESSAGE);
					isStart = false;
				}
				else
				{
					// The text here is the cipher text carried over from the encryption animation,
					// and the key is the one used to encrypt.
					isStart = true;
					szPlainText = jTxtDecPlainText.getText();
					szKeyText = jTxtDecKeyText.getText();
					szAlog = "Decryption";
				}
			}
			else
			{
				NCustomOptionPane.getInstance().showMessageDialog(this,
						"Select user code", "NetSim",
						JOptionPane.ERROR_MESSAGE);
			}
		}
		else
		{
			NCustomOptionPane.getInstance().showMessageDialog(this,
					"Select user code", "NetSim", JOptionPane.ERROR_MESSAGE);
		}

		if (isStart)
		{
			try
			{
				// Locks the controls for the run; the animation thread, or one of the failure
				// paths below, unlocks them.
				enableComponents(false);
				// Create the input file Input.txt.
				TextWriter OWrite = new TextWriter();
				// Writes six lines; encrypting ABC with key 3 gives
				// Cryptographic_Technique=Substitution, Cryptographic_Method=Encryption,
				// Plain_Text:, ABC, Key_Text:, 3.
				OWrite.makeFile("Input.txt");
				OWrite.writeText("Cryptographic_Technique=Substitution");
				OWrite.writeText("Cryptographic_Method=" + szAlog);
				if (szAlog.equalsIgnoreCase("Encryption"))
				{
					OWrite.writeText("Plain_Text:");
				}
				else
				{
					OWrite.writeText("Cipher_Text:");
				}
				OWrite.writeText(szPlainText);
				OWrite.writeText("Key_Text:");
				OWrite.writeText(szKeyText);
				OWrite.closeFile();

				jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource(
						"/Resources/Run.png")));
				jbtnLink.setForeground(oForeground_isRun);

				// Run the C code
				int nSelectMethod;

				if (jRbtnEncryption.isSelected())
				{
					// 1 selects encryption and 2 selects decryption in the call below.
					nSelectMethod = 1;
				}
				else
				{
					nSelectMethod = 2;
				}
				// Runs before any user code, given the application path and its temp path; the
				// animation later reads Temp.txt from that temp path.
				OExcercise
						.fnSubstitution(GlobalVariables.szApplicationPath,
								GlobalVariables.szApplicationPathTemp,
								nSelectMethod);
				boolean isStartLink = true;

				if (jrbtnUser.isSelected())
				{
					// If this returns false, no animation starts and the window falls back to
					// sample mode.
					isStartLink = fnExecuteUserCode();
				}

				if (isStartLink)
				{
					// Clears stale labels again; the setters below must follow it, since clearAll
					// empties szAnimateText and the key label.
					clearAnimation(false);
					OAnimPaneThread.setAnimateText(szPlainText);
					OAnimPaneThread.setKeyCaption("Key Value");
					OAnimPaneThread.setKeyData(szKeyText);
					// When decrypting, the top row shows the cipher input and the bottom row the
					// recovered plain text.
					if (jRbtnEncryption.isSelected())
					{
						OAnimPaneThread.setPlainCaption("Plain Text");
						OAnimPaneThread.setOutputCaption("Cipher Text");

					} else
					{
						OAnimPaneThread.setOutputCaption("Plain Text");
						OAnimPaneThread.setPlainCaption("Cipher Text");
					}

					// A new Thread for each run; the panel is the Runnable, and its run id decides
					// whether an older run may still touch the controls.
					Thread OThread = new Thread(OAnimPaneThread);
					OThread.start();
				}else
                                {
                                    // Clearing the path means that in mode 2 the user must choose
                                    // their code again before the next run.
                                    ExecutableFilePathDialog.szUserExeFile = "";
				    NCustomOptionPane.getInstance().showMessageDialog(this,
				    		"Error in User Code", "Netsim",
				    		JOptionPane.ERROR_MESSAGE);
								enableComponents(true);
								jLblNote2.setText("");
								jbtnLink.setForeground(oForeground_NotRun);
								jrbtnSample.setSelected(true);
                                }
			}
			catch (Exception e)
			{
				// No animation thread was started, so the controls and link colour are restored
				// here.
				enableComponents(true);
				jLblNote2.setText("");
				jbtnLink.setForeground(oForeground_NotRun);
				NCustomOptionPane.getInstance().showMessageDialog(this,
						"Error in running the code " + e, "NetSim",
						JOptionPane.ERROR_MESSAGE);
			}
		}

	}

	/**
	 * With true, a new run id abandons the running animation; with false, the id is kept and the
	 * stop flag reset so the next animation can run. Either way it blanks all labels, both notes
	 * and the stored text.
	 */
	public void clearAnimation(boolean isClear)
	{
		OAnimPaneThread.stopAnimation(isClear);
		OAnimPaneThread.clearAll();
		jLblNote2.setText("");
		jLblNote1.setText("");
	}

	/**
	 * One button serves two purposes, chosen by its exact HTML text: the programming guidelines,
	 * or the methodology page for the selected direction.
	 */
	@Override
	public void fnMethodologyActionPerformed(ActionEvent evt)
	{
		if (jbtnMethodology.getText()
				.equals("<html><u>Programming Guidelines</u></html>"))
		{
			try
			{
				fnDisplayProgGuidelines();
			} catch (Exception e)
			{
				NCustomOptionPane.getInstance().showMessageDialog(this,
						"File not found ", "NetSim",
						JOptionPane.ERROR_MESSAGE);
			}
		} else
		{
			try
			{
				if (jRbtnEncryption.isSelected())
				{
					fnDisplayMethodologyHelp("Methodology/Subs_Encrypt");
				} else
				{
					fnDisplayMethodologyHelp("Methodology/Subs_Decrypt");
				}
			} catch (Exception e)
			{
				NCustomOptionPane.getInstance().showMessageDialog(this,
						"File Not Found " + e, "Netsim",
						JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Shows the C source that matches the selected direction.
	 */
	@Override
	public void fnInterfaceSourceCodeActionPerformed()
	{
		if (jRbtnEncryption.isSelected())
		{
			fnDisplaySourceCode("SubstEncrypt.c");
		}
		else
		{
			fnDisplaySourceCode("SubstDecrypt.c");
		}
	}

	/**
	 * Method to perform action when refresh button is clicked
	 */
	@Override
	public void fnRefreshActionPerformed(ActionEvent evt)
	{
		// Set defult action as Encryption
		jRbtnEncryption.setSelected(true);
		jbtnLink.setForeground(oForeground_NotRun);
		// Shows the card by name, since setSelected above fires no listener.
		OCardInput.show(jPnlEncDec, jRbtnEncryption.getText());
		enableComponents(true);
		clearInput();
		// Abandons any running animation and blanks both notes, including the hint
		// enableComponents just set, so note 1 is restored after it.
		clearAnimation(true);

		jLblNote1
				.setText("Note : Decryption should be done only after Encryption");
		// Sample code ends up selected in every mode; mode 2 also clears the user option
		// explicitly.
		if (HomeScreen.nUserModeType == 2)
		{
			jrbtnUser.setSelected(false);
			jrbtnSample.setSelected(true);
		}
		else
		{
			jrbtnSample.setSelected(true);
		}
	}

	@Override
	public void fnFrameClosing(InternalFrameEvent evt)
	{
		// Bumping the run id first stops a running animation from re-enabling controls after the
		// frame closes.
		clearAnimation(true);
		super.fnFrameClosing(evt);
	}

	private void clearInput()
	{

		jTxtDecKeyText.setText("");
		jTxtDecPlainText.setText("");
		jTxtEncKeyText.setText("");
		jTxtEncPlainText.setText("");
	}

	/**
	 * Method to disable or enable the components.
	 */
	private void enableComponents(boolean isTrue)
	{
		// Only the encryption fields change editability; the decryption fields stay read-only.
		jbtnMethodology.setEnabled(isTrue);
		jRbtnDecryption.setEnabled(isTrue);
		jRbtnEncryption.setEnabled(isTrue);
		jrbtnUser.setEnabled(isTrue);
		jrbtnSample.setEnabled(isTrue);
		jbtnLink.setEnabled(isTrue);
		jTxtEncKeyText.setEditable(isTrue);
		jTxtEncPlainText.setEditable(isTrue);
		// The decryption hint appears only when unlocking with Encryption selected, as at the end
		// of an encryption run.
		if(isTrue)
		{
			if(jRbtnEncryption.isSelected())
			{
				jLblNote2.setText("<html> Select Decryption to Decrypt. On selecting Decryption the cipher text "
						+ " shown above will be <br>converted back to plain text using the original keytext");
			}
			else
			{
				jLblNote2.setText("");
			}
		}
		else
		{
			jLblNote2.setText("");
		}
	}

	/**
	 * Inner class act as a action listener for the radio button. Through this
	 * action listener enables the action for encryption and decryption.
	 */
	class RadioActionListener implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent evt)
		{
			// Because card names equal button texts, the source's text picks the card.
			OCardInput.show(jPnlEncDec, ((JRadioButton) evt.getSource())
					.getText());

			if (evt.getSource() == jRbtnEncryption)
			{
				// Choosing Encryption starts from empty fields.
				jTxtEncKeyText.setText("");
				jTxtEncPlainText.setText("");
			}
			else
			{
				// Copies the last run's key and result, for example output slots K, H, O give KHO.
				// This must come before clearAnimation below, which blanks those labels.
				jTxtDecKeyText.setText(OAnimPaneThread.getKeyData());
				jTxtDecPlainText.setText(OAnimPaneThread.getResultText());
			}
			clearAnimation(false);
		}
	}

	/**
	 * Inner class to restrict the text fields to alphabets and the key
	 * fields to digits.
	 */
	class TextListeners extends KeyAdapter
	{
		@Override
		public void keyTyped(KeyEvent evt)
		{

			int nAsciiValue;
			int PCount;
			if (evt.getSource() == jTxtDecKeyText
					|| evt.getSource() == jTxtEncKeyText)
			{
				// Key fields accept only codes 48 to 57 (0 to 9). A digit that would make the text
				// longer than two characters is dropped: typing 5 after 26 makes the count 3, so
				// it is blocked.
				nAsciiValue = evt.getKeyChar();
				int nCount = ((JTextField) evt.getSource()).getText().length();

				if (nAsciiValue == KeyEvent.VK_BACK_SPACE
						|| nAsciiValue == KeyEvent.VK_DELETE)
				{
					nCount = ((JTextField) evt.getSource()).getText().length();
				}

				if (nAsciiValue >= 48 && nAsciiValue <= 57)
				{
					nCount++;
					if (nCount > 2)
					{
						evt.setKeyChar((char) 0);
					}
				}
				else
				{
					// Any other character, '-' included, is replaced by char 0, so nothing is
					// inserted.
					evt.setKeyChar((char) 0);
				}
			}
			else
			{
				// Text fields accept only letters A to Z and a to z. The ninth letter is dropped,
				// and focus moves to the next component.
				nAsciiValue = evt.getKeyChar();
				PCount = ((JTextField) evt.getSource()).getText().length();
				if (nAsciiValue == KeyEvent.VK_BACK_SPACE
						|| nAsciiValue == KeyEvent.VK_DELETE)
				{
					PCount = ((JTextField) evt.getSource()).getText().length();
				}
				else
				{
					if ((nAsciiValue >= 65 && nAsciiValue <= 90)
							|| (nAsciiValue >= 97 && nAsciiValue <= 122))
					{
						PCount++;
						if (PCount > 8)
						{
							((JTextField) evt.getSource()).nextFocus();
							evt.setKeyChar((char) 0);
						}
					}
					else
					{
						evt.setKeyChar((char) 0);
					}
				}
			}

		}
	}

	/**
	 * Inner class to animate the sliding the plain text, key text and the
	 * output result text.
	 */
	class AnimationPanelThread extends JPanel implements Runnable
	{

		/**
		 * Eight slots in each row, one letter per slot.
		 */
		private JLabel[] jLblPlainTxt;

		private JLabel[] jLblOutputTxt;

		private JLabel jLblPlainCaption;

		private JLabel jLblKeyCaption;

		private JLabel jLblKeyData;

		private JLabel jLblOutputCaption;

		/**
		 * Set by stopAnimation and checked by the running thread between steps.
		 */
		private volatile boolean isStop = false;

		/**
		 * stopAnimation(true) increments this; a thread whose captured id no longer matches stops
		 * and leaves the controls alone.
		 */
		private volatile int nRunId = 0;

		/**
		 * Letters shown in the top row; it must be set before the thread starts.
		 */
		private String szAnimateText = "";

		/**
		 * Creates a new instance of AnimationPanelThread
		 */
		public AnimationPanelThread()
		{

			// Absolute positions: captions at x 30, with rows at y 30 (input), 70 (key) and 110
			// (output).
			setLayout(null);
			setOpaque(false);
			jLblPlainTxt = new JLabel[8];
			jLblOutputTxt = new JLabel[8];

			jLblPlainCaption = new JLabel();
			jLblPlainCaption.setBounds(30, 30, 80, 20);
			jLblPlainCaption.setFont(new Font("Tahoma", Font.BOLD, 11));
			jLblPlainCaption.setForeground(new Color(0, 0, 153));
			add(jLblPlainCaption);

			jLblKeyCaption = new JLabel();
			jLblKeyCaption.setBounds(30, 70, 80, 20);
			jLblKeyCaption.setFont(new Font("Tahoma", Font.BOLD, 11));
			jLblKeyCaption.setForeground(new Color(0, 0, 153));
			add(jLblKeyCaption);

			jLblOutputCaption = new JLabel();
			jLblOutputCaption.setBounds(30, 110, 80, 20);
			jLblOutputCaption.setFont(new Font("Tahoma", Font.BOLD, 11));
			jLblOutputCaption.setForeground(new Color(0, 0, 153));
			add(jLblOutputCaption);

			jLblKeyData = new JLabel();
			jLblKeyData.setForeground(Color.RED);
			jLblKeyData.setBounds(120, 70, 80, 20);
			add(jLblKeyData);

			// Slots are 30 px apart starting at x 120, so the eighth is at x 330.
			int nX = 120;
			for (int nI = 0; nI < jLblPlainTxt.length; nI++)
			{
				jLblPlainTxt[nI] = new JLabel();
				jLblPlainTxt[nI].setBounds(nX, 30, 20, 20);
				jLblPlainTxt[nI].setFont(new Font("Tahoma", Font.BOLD, 11));
				jLblPlainTxt[nI].setForeground(Color.RED);
				add(jLblPlainTxt[nI]);

				jLblOutputTxt[nI] = new JLabel();
				jLblOutputTxt[nI].setBounds(nX, 110, 20, 20);
				jLblOutputTxt[nI].setFont(new Font("Tahoma", Font.BOLD, 11));
				jLblOutputTxt[nI].setForeground(Color.RED);
				add(jLblOutputTxt[nI]);
				nX += 30;
			}
		}

		/**
		 * method to stop the animation.
		 */
		public void stopAnimation(boolean isStop)
		{
			// Only a true stop changes the id; false just clears the flag, so it does not halt a
			// thread already running.
			if (isStop)
			{
				nRunId++;
			}
			this.isStop = isStop;
		}

		private boolean isHalted(int nId)
		{
			// A thread halts on an explicit stop, or once a newer run id replaces the one it
			// captured.
			return isStop || nId != nRunId;
		}

		/**
		 * Function to set the animate text.
		 */
		public void setAnimateText(String szText)
		{
			szAnimateText = szText;
		}

		/**
		 * function to set the plain text caption.
		 */
		public void setPlainCaption(String szText)
		{
			jLblPlainCaption.setText(szText);
		}

		/**
		 * Function to set the key text caption.
		 */
		public void setKeyCaption(String szText)
		{
			jLblKeyCaption.setText(szText);
		}

		/**
		 * Function to set the key text data.
		 */
		public void setKeyData(String szText)
		{
			jLblKeyData.setText(szText);
		}

		/**
		 * Function to get the key data.
		 */
		public String getKeyData()
		{
			return jLblKeyData.getText();
		}

		/**
		 * Function to set the output text caption
		 */
		public void setOutputCaption(String szText)
		{
			jLblOutputCaption.setText(szText);
		}

		/**
		 * Function to get result text.
		 */
		public String getResultText()
		{
			// Joins output slots up to the first empty one; slots K, H, O, empty give KHO.
			String szResult = "";
			for (int nI = 0; nI < jLblOutputTxt.length
					&& jLblOutputTxt[nI].getText().length() > 0; nI++)
			{
				szResult += jLblOutputTxt[nI].getText();
			}
			return szResult;
		}

		/**
		 * Method to clear the animate text field
		 */
		public void clearAll()
		{
			for (int nI = 0; nI < jLblPlainTxt.length; nI++)
			{
				jLblPlainTxt[nI].setText("");
				jLblOutputTxt[nI].setText("");
			}
			jLblPlainCaption.setText("");
			jLblKeyCaption.setText("");
			jLblOutputCaption.setText("");
			szAnimateText = "";
			jLblKeyData.setText("");
		}

		/**
		 * Thread class to animate the text sliding.
		 */
		@Override
		public void run()
		{

			// Captured once, so a later stopAnimation(true) is still seen after a new run resets
			// isStop.
			final int nMyId = nRunId;
			try
			{
				char[] cArr = szAnimateText.toCharArray();
				int nI = 0;

				// Sliding action for plain text.
				while (nI < cArr.length && !isHalted(nMyId))
				{
					// One letter every half second; the input holds at most eight letters, one per
					// slot.
					jLblPlainTxt[nI].setText("" + cArr[nI]);
					Thread.sleep(500);
					nI++;
				}

				if (!isHalted(nMyId))
				{
					// One-second pause between showing the input and the output.
					Thread.sleep(1000);

					// read the output from the result files.
					TextFileReader OReader = new TextFileReader(
							GlobalVariables.szApplicationPathTemp
									+ File.separator + "Temp.txt");
					OReader.OpenFile();
					String szData = null;
					try
					{
						int nIndex = 0;
						// Each line of Temp.txt fills the next output slot. The line is split on
						// '>', each token is shown in that slot for half a second, and the last
						// token stays.
						while ((!(szData = OReader.readLine()).equals(null))
								&& !isHalted(nMyId))
						{
							StringTokenizer OToken = new StringTokenizer(szData,
									">");
							while (OToken.hasMoreTokens() && !isHalted(nMyId))
							{
								jLblOutputTxt[nIndex].setText(OToken
										.nextToken());
								Thread.sleep(500);
							}
							nIndex++;
						}
					} catch (Exception e)
					{
					}
					OReader.closeFile();
				}
			} catch (Exception e)
			{
				System.err.println("Exception in AnimationThread : " + e);
			}
			// A superseded run ends here without touching the controls, so refresh or closing
			// keeps its own state.
			if (nMyId != nRunId)
			{
				return;
			}
			// After encryption, the controls unlock so Decryption can be picked; after decryption,
			// they stay locked with the run colour until refresh.
			if (jRbtnEncryption.isSelected())
			{
				jbtnLink.setForeground(oForeground_NotRun);
				enableComponents(true);
			}
			else
			{
				enableComponents(false);
				jbtnLink.setForeground(oForeground_isRun);
			}
			// Methodology is re-enabled in both cases.
			jbtnMethodology.setEnabled(true);
		}
	}
}
