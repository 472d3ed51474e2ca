package com.quanenor.netsim.programming.tools;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * Optionpane
 */
public class NCustomOptionPane extends JPanel {

	/** NCustomOptionPane object */
	private static NCustomOptionPane oJOptionPane1;

	/**
	 * Constructor to creat NCustomOptionPane object
	 * */
	protected NCustomOptionPane() {
	}

	/**
	 * To get the instance of NCustomOptionPane
	 * @return Object corrsponding to NCustomOptionPane
	 * */
	public static NCustomOptionPane getInstance() {
		// Created on first use; every caller shares this one instance.
		if (oJOptionPane1 == null)
			oJOptionPane1 = new NCustomOptionPane();
		return oJOptionPane1;
	}

	/**
	 * To set the UI for the option pane
	 * */
	public void setUI() {
		// UIManager values are global, so every option pane and panel built while they are set
		// gets the grey 238,238,238 background.
		UIManager.put("OptionPane.background", new Color(238, 238, 238));
		UIManager.put("Panel.background", new Color(238, 238, 238));
	}

	/**
	 * To release the UI
	 * */
	public void releaseUI() {
		UIManager.put("Panel.background", UIManager.getLookAndFeelDefaults().get("Panel.background"));
		UIManager.put("OptionPane.background", UIManager.getLookAndFeelDefaults().get("OptionPane.background"));
	}

	/**
	 * To show message on the Label
	 * @param l JLabel variable to show message
	 * */
	public void setMessage(JLabel l) {
		setUI();
		// An empty TitledBorder draws a frame around the message without a caption.
		l.setBorder(new TitledBorder(""));
		JOptionPane.showMessageDialog(this, l, "NetSim", JOptionPane.INFORMATION_MESSAGE);
		releaseUI();
	}

	/**
	 * To display the showMessageDialog
	 * @param pc Component variable to display component on the window
	 * @param message Object variable used to hold message
	 * */
	public void  showMessageDialog(Component pc, Object message) {
		showMessageDialog(pc, message, "NetSim", JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * To show message dialog based on type
	 * @param pc Component variable to display component on the window
	 * @param s Object variable used to hold message
	 * @param title String variable to hold title
	 * @param mType Integer variable to hold message type
	 * */
	public void showMessageDialog(Component pc, Object s, String title, int mType) {
		setUI();

		// Only warning, error and information types show a dialog. Other values, such as plain or
		// question, show nothing but still go through setUI and releaseUI.
		if (mType == JOptionPane.WARNING_MESSAGE) {
			JOptionPane.showMessageDialog(pc, s, title, JOptionPane.WARNING_MESSAGE);
		} else if (mType == JOptionPane.ERROR_MESSAGE) {
			JOptionPane.showMessageDialog(pc, s, title, JOptionPane.ERROR_MESSAGE);
		} else if (mType == JOptionPane.INFORMATION_MESSAGE) {
			JOptionPane.showMessageDialog(pc, s, title, JOptionPane.INFORMATION_MESSAGE);
		}
		releaseUI();
	}

	/**
	 * To show the confirm dialog
	 * @param com Component variable to display component on the window
	 * @param message Object variable used to hold message
	 * @param title String variable to hold title
	 * @param optionType Integer variable to hold  option type
	 * @return Integer variable to return the type
	 * */
	public int showConfirmDialog(Component com, Object message, String title, int optionType) {
		setUI();
		int n = JOptionPane.showConfirmDialog(com, message, title, optionType);
		releaseUI();
		return n;
	}

	/**
	 * To show confirm dialog based on optionType and message type
	 * @param com Component variable to display component on the window
	 * @param message Object variable used to hold message
	 * @param title String variable to hold title
	 * @param optionType Integer variable to hold option type
	 * @param mType Integer number to indicated message type
	 * @return Integer variable to return the type
	 * */
	public int showConfirmDialog(Component com, Object message, String title, int optionType, int mType) {
		setUI();
		// Any other combination of types shows nothing and reports NO_OPTION, the same as a user
		// choosing No.
		int n = JOptionPane.NO_OPTION;
		if (JOptionPane.QUESTION_MESSAGE == mType && JOptionPane.YES_NO_OPTION == optionType) {
			n = JOptionPane.showConfirmDialog(com, message, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		}
		releaseUI();
		return n;
	}
}
