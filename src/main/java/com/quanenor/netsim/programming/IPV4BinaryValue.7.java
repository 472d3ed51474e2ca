package com.quanenor.netsim.programming;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.Exercise;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomOptionPane;
import com.quanenor.netsim.view.HomeScreen;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class IPV4BinaryValue extends ExerciseFrame  implements Runnable{

	boolean isInputValid = false;
	boolean IPThread = true;
	Thread  threadOutput;
	ArrayList<ArrayList<String>> alistoutput = new ArrayList<ArrayList<String>>();
	int i;

	Exercise objExcerise = new Exercise();

	File oFile,oFile1;

	private JPanel jpnlUserInput;
	private JLabel jlblIPAddress;
	private JTextField jtxtIPAddr1;
	private JTextField jtxtIPAddr2;
	private JTextField jtxtIPAddr3;
	private JTextField jtxtIPAddr4;
	private JPanel jpnlIPOutput;

	/*
	 * Key Listeners
	 */
	private void fnIPAddress1KeyTyped(KeyEvent evt) {

		int nAscii = 0;
		int nAddress_1_Count = 0;

		nAscii = evt.getKeyChar();
		nAddress_1_Count = jtxtIPAddr1.getText().length();

		// KeyEvent.VK_0 to VK_9 share the character codes of '0' to '9', so only digit characters
		// pass, and at most three per field.
		if(nAscii>=KeyEvent.VK_0 && nAscii<=KeyEvent.VK_9){
			if(++nAddress_1_Count > 3){
				evt.setKeyChar('\0');

			}
		} 
		else if(nAscii==KeyEvent.VK_ENTER){

			// The empty check must come first; with || it keeps parseInt from throwing on an empty
			// field. Any text that parses to zero, such as "00", also triggers the warning.
			if(jtxtIPAddr1.getText().equals("") || Integer.parseInt(jtxtIPAddr1.getText()) == 0){
				JOptionPane.showMessageDialog(this,"Number should not be null","NetSim",JOptionPane.WARNING_MESSAGE);
				jtxtIPAddr1.setText("");
			}

		}else{
			evt.setKeyChar('\0');
		}
	}

	private void fnIPAddress1KeyReleased(KeyEvent evt) {
		try{
			if (jtxtIPAddr1.getText().length() >= 2){

				// Only values of two or more digits are range-checked. An out-of-range value such
				// as 256 empties the whole field.
				if (Integer.parseInt(jtxtIPAddr1.getText())>=1 && Integer.parseInt(jtxtIPAddr1.getText())<=255){

					if (evt.getKeyCode() != KeyEvent.VK_BACK_SPACE){
						evt.setKeyChar('\0');
					}
				}else{

					jtxtIPAddr1.setText("");

				}	
			}

			// This turns a leading-zero value of 1 to 9 back into one digit, so "05" becomes "5".
			// Larger values such as "010" keep their zeros.
			for (int i=1;i<=9;i++){
				if (Integer.parseInt(jtxtIPAddr1.getText())==i){
					jtxtIPAddr1.setText(i+"");
					break;
				}
			}
			// The first octet may not be zero, so a lone "0" is cleared here. Fields 2 to 4 keep
			// it.
			if(Integer.parseInt(jtxtIPAddr1.getText()) == 0){
				jtxtIPAddr1.setText("");
			}	
		}catch(Exception w){
			evt.setKeyChar('\0');
		}
	}

	private void fnIPAddress2KeyTyped(KeyEvent evt) {

		int nAscii = 0;
		int nAddress_1_Count = 0;

		nAscii = evt.getKeyChar();
		nAddress_1_Count = jtxtIPAddr2.getText().length();

		if(nAscii>=KeyEvent.VK_0 && nAscii<=KeyEvent.VK_9){
			if(++nAddress_1_Count > 3){
				evt.setKeyChar('\0');
			}
		} 
		else if(nAscii==KeyEvent.VK_ENTER){

			if(jtxtIPAddr2.getText().equals("") || Integer.parseInt(jtxtIPAddr2.getText()) == 0){
				
				JOptionPane.showMessageDialog(this,"Number should not be null","NetSim",JOptionPane.WARNING_MESSAGE);
				jtxtIPAddr2.setText("");
			}

		}else{
			evt.setKeyChar('\0');
		}
	}

	private void fnIPAddress2KeyReleased(KeyEvent evt) {
		try{
			if (jtxtIPAddr2.getText().length() >= 2){

				if (Integer.parseInt(jtxtIPAddr2.getText())>=1 && Integer.parseInt(jtxtIPAddr2.getText())<=255){

					if (evt.getKeyCode() != KeyEvent.VK_BACK_SPACE){
						evt.setKeyChar('\0');
					}
				}else{

					jtxtIPAddr2.setText("");

				}	
			}

			// Unlike the first octet, this loop starts at 0, so "00" becomes "0" and zero stays
			// allowed.
			for (int i=0;i<=9;i++){
				if (Integer.parseInt(jtxtIPAddr2.getText())==i){
					jtxtIPAddr2.setText(i+"");
					break;
				}
			}	
		}catch(Exception w){
			evt.setKeyChar('\0');
		}

	}

	private void fnIPAddress3KeyTyped(KeyEvent evt) {

		int nAscii = 0;
		int nAddress_1_Count = 0;

		nAscii = evt.getKeyChar();
		nAddress_1_Count = jtxtIPAddr3.getText().length();

		if(nAscii>=KeyEvent.VK_0 && nAscii<=KeyEvent.VK_9){
			if(++nAddress_1_Count > 3){
				evt.setKeyChar('\0');
			}
		} 
		else if(nAscii==KeyEvent.VK_ENTER){

			if(jtxtIPAddr3.getText().equals("") || Integer.parseInt(jtxtIPAddr3.getText()) == 0){
				JOptionPane.showMessageDialog(this,"Number should not be null","NetSim",JOptionPane.WARNING_MESSAGE);
				jtxtIPAddr3.setText("");
			}

		}else{
			evt.setKeyChar('\0');
		}

	}

	private void fnIPAddress3KeyReleased(KeyEvent evt) {

		try{
			if (jtxtIPAddr3.getText().length() >= 2){

				if (Integer.parseInt(jtxtIPAddr3.getText())>=1 && Integer.parseInt(jtxtIPAddr3.getText())<=255){

					if (evt.getKeyCode() != KeyEvent.VK_BACK_SPACE){
						evt.setKeyChar('\0');
					}
				}else{

					jtxtIPAddr3.setText("");

				}	
			}

			for (int i=0;i<=9;i++){
				if (Integer.parseInt(jtxtIPAddr3.getText())==i){
					jtxtIPAddr3.setText(i+"");
					break;
				}
			}	
		}catch(Exception w){
			evt.setKeyChar('\0');
		}

	}

	private void fnIPAddress4KeyTyped(KeyEvent evt) {

		int nAscii = 0;
		int nAddress_1_Count = 0;

		nAscii = evt.getKeyChar();
		nAddress_1_Count = jtxtIPAddr4.getText().length();

		if(nAscii>=KeyEvent.VK_0 && nAscii<=KeyEvent.VK_9){
			if(++nAddress_1_Count > 3){
				evt.setKeyChar('\0');
			}
		} 
		else if(nAscii==KeyEvent.VK_ENTER){

			if(jtxtIPAddr4.getText().equals("") || Integer.parseInt(jtxtIPAddr4.getText()) == 0){

				JOptionPane.showMessageDialog(this,"Number should not be null","NetSim",JOptionPane.WARNING_MESSAGE);
				jtxtIPAddr4.setText("");
			}

		}else{
			evt.setKeyChar('\0');
		}
	}

	private void fnIPAddress4KeyReleased(KeyEvent evt) {

		try{
			if (jtxtIPAddr4.getText().length() >= 2){

				if (Integer.parseInt(jtxtIPAddr4.getText())>=1 && Integer.parseInt(jtxtIPAddr4.getText())<=255){

					if (evt.getKeyCode() != KeyEvent.VK_BACK_SPACE){
						evt.setKeyChar('\0');
					}
				}else{

					jtxtIPAddr4.setText("");

				}	
			}

			for (int i=0;i<=9;i++){
				if (Integer.parseInt(jtxtIPAddr4.getText())==i){
					jtxtIPAddr4.setText(i+"");
					break;
				}
			}	
		}catch(Exception w){
			evt.setKeyChar('\0');
		}
	}
	/*
	 * Input Validation
	 */
	public boolean fnInputValidation(){

		//Validate IP Address
		if (jtxtIPAddr1.getText().equals("")) {

			isInputValid = false;
		} else if (!(Integer.parseInt(jtxtIPAddr1.getText().trim()) >= 1 && Integer.parseInt(jtxtIPAddr1.getText().trim()) <= 255)) {

			isInputValid = false;
		} else if (jtxtIPAddr2.getText().equals("")) {

			isInputValid = false;
		} else if (!(Integer.parseInt(jtxtIPAddr2.getText().trim()) >= 0 && Integer.parseInt(jtxtIPAddr2.getText().trim()) <= 255)) {

			isInputValid = false;
		} else if (jtxtIPAddr3.getText().equals("")) {

			isInputValid = false;
		} else if (!(Integer.parseInt(jtxtIPAddr3.getText().trim()) >= 0 && Integer.parseInt(jtxtIPAddr3.getText().trim()) <= 255)) {

			isInputValid = false;
		} else if (jtxtIPAddr4.getText().equals("")) {

			isInputValid = false;
		} else if (!(Integer.parseInt(jtxtIPAddr4.getText().trim()) >= 0 && Integer.parseInt(jtxtIPAddr4.getText().trim()) <= 255)) {

			isInputValid = false;
		} else{

			isInputValid = true;
		}

		if(!isInputValid){
			JOptionPane.showMessageDialog(this, "Enter valid IPAddress", "NetSim", JOptionPane.ERROR_MESSAGE);
		}

		return isInputValid;
	}

	/*
	 * Link Button Action Performed
	 */
	@Override
	public void fnLinkActionPerformed(ActionEvent evt) {

		// Runs only when a user executable has been chosen with the User option selected, or when
		// the user mode type is not 2.
		if((ExecutableFilePathDialog.szUserExeFile.length() != 0 && jrbtnUser.isSelected()) || HomeScreen.nUserModeType != 2){

			if (fnInputValidation()){

				// The inputs stay disabled during a run and are turned back on by refresh or by a
				// failed user run.
				fnInputComponentEnabled(false);

				jbtnLink.setDisabledIcon(new ImageIcon(getClass().getResource("/Resources/Run.png")));
				jbtnLink.setForeground(oForeground_isRun);
				boolean is_Run = true;
				fnAddOutputComponents();


				// create File
				fnCreateFiles();
				fnWriteInput();
				try {
					objExcerise.fnBinaryCall(GlobalVariables.szApplicationPath,GlobalVariables.szApplicationPathTemp);
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				if (jrbtnUser.isSelected() || HomeScreen.nUserModeType == 2) {
					// is_Run stays true when the user code is not run, so the sample path always
					// goes on to read the output.
					is_Run = fnExecuteUserCode();
				}

				if(is_Run){

					fnReadOutput();
					jbtnMethodology.setEnabled(false);
					jpnlIPOutput.setVisible(true);
					// The flag is set true before each new output thread starts. Refresh sets it
					// false.
					IPThread = true;

					try{
						threadOutput = new Thread(this);
						threadOutput.start();
					}catch(Exception w){
						System.out.println("Exception "+w);
					}
				}else{
					JOptionPane.showMessageDialog(this, "Error in User Code", "NetSim", JOptionPane.ERROR_MESSAGE);
					// The chosen executable is cleared, so the user must pick it again before the
					// next run.
					ExecutableFilePathDialog.szUserExeFile = "";
					fnInputComponentEnabled(true);
					jbtnLink.setForeground(oForeground_NotRun);
					jrbtnSample.setSelected(true);
				}
			}
		} else {
			JOptionPane.showMessageDialog(this, "Select User mode", "NetSim", JOptionPane.ERROR_MESSAGE);
		}
	}

	/*
	 * Interface Button Action Performed
	 */
	@Override
	public void fnInterfaceSourceCodeActionPerformed() {

		fnDisplaySourceCode("BinaryConversion.c");
	}

	/*
	 * Refresh Button Action Performed
	 */
	@Override
	public void fnRefreshActionPerformed(ActionEvent evt) {

		if(jpnlIPOutput != null){

			fnOutputComponentVisible(false);
			jpnlIPOutput.setVisible(false);
			jpnlIPOutput.removeAll();
		}

		if(IPThread){

			IPThread = false;
		}

		if(threadOutput != null){

			threadOutput = null;
		}

		if(!alistoutput.isEmpty()){

			alistoutput.clear();
		}
		//Resets the inputs and controls
		ExecutableFilePathDialog.szUserExeFile = "";
		jbtnMethodology.setEnabled(true);
		jrbtnSample.setSelected(true);
		jtxtIPAddr1.setText("");
		jtxtIPAddr2.setText("");
		jtxtIPAddr3.setText("");
		jtxtIPAddr4.setText("");
		fnInputComponentEnabled(true);
		jbtnLink.setForeground(oForeground_NotRun);
		jbtnLink.setEnabled(true);

		try{
			threadOutput.interrupt();
		}catch(Exception w){
		}
	}

	/*
	 * Methodology Button Action Performed
	 */
	@Override
	public void fnMethodologyActionPerformed(ActionEvent evt) {

		// The button's label decides the action: the guidelines text opens the guidelines, and any
		// other label opens the methodology help.
		if(jbtnMethodology.getText().equals("<html><u>Programming Guidelines</u></html>"))
		{

			try{
				fnDisplayProgGuidelines();
			}catch(Exception e){
				NCustomOptionPane.getInstance().showMessageDialog(this,"File not found ","NetSim",JOptionPane.ERROR_MESSAGE);
			}
		}
		else{

			try{

				fnDisplayMethodologyHelp("Methodology/Binary_Conversion");
			}catch(Exception e){
				JOptionPane.showMessageDialog(this, "File Not Found "+e,"NetSim",JOptionPane.ERROR_MESSAGE);
			}
		}

	}

	/*
	 * Components set Enabled
	 */
	public void fnInputComponentEnabled(boolean isEnabled){

		jrbtnSample.setEnabled(isEnabled);
		jrbtnUser.setEnabled(isEnabled);
		jbtnLink.setEnabled(isEnabled);
		jbtnMethodology.setEnabled(isEnabled);
		jpnlUserInput.setEnabled(isEnabled);
		jlblIPAddress.setEnabled(isEnabled);
		jtxtIPAddr1.setEnabled(isEnabled);
		jtxtIPAddr2.setEnabled(isEnabled);
		jtxtIPAddr3.setEnabled(isEnabled);
		jtxtIPAddr4.setEnabled(isEnabled);
	}

	/*
	 * Create file
	 */
	public void fnCreateFiles(){

		oFile= new File(".");
		oFile1= new File(".");

		try{

			// Opening with append set to false truncates Input.txt and Temp.txt to empty. This
			// clears data left by any earlier run.
			BufferedWriter oBufferInput = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp+File.separator+"Input.txt",false));
			oBufferInput.close();
			BufferedWriter oBufferOutput = new BufferedWriter(new FileWriter(GlobalVariables.szApplicationPathTemp+File.separator+"Temp.txt",false));
			oBufferOutput.close();
		}catch(Exception w){

			System.out.println("Error in file creation "+w);
		}
	}

	/*
	 * write Input into file
	 */
	public void fnWriteInput(){

		OutputStream OStream = null;
		try {
			OStream = new FileOutputStream(GlobalVariables.szApplicationPathTemp+File.separator+"Input.txt");
			OStream.write(("IP_Address"+"="+jtxtIPAddr1.getText().trim()+"."+jtxtIPAddr2.getText().trim()+"."+
					jtxtIPAddr3.getText().trim()+"."+jtxtIPAddr4.getText().trim()).getBytes());
			OStream.close();
		} catch (Exception w) {
			System.out.println("Exception in writing the data into the file : " + w);
		}
	}
}
