/*
 * Builds the login scene: a root BorderPane loaded from FXML, with a VBox in its center that
 * receives the top view and then the body view. Saved connection settings are read just before the
 * body loads. Any load failure aborts construction as a RuntimeException.
 */
package com.quanenor.netsim.login;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;

public class LogInMain {
	public VBox vbox;
	public Scene sceneLogIn; 
	public LogInMain() {
		 try{
			FXMLLoader loader = new FXMLLoader();
			loader.setLocation(LogInMain.class.getResource("view/rootPane.fxml"));
			BorderPane rootPane =loader.load();		
			vbox=new VBox();
			rootPane.setCenter(vbox);			
			sceneLogIn=new Scene(rootPane, 600, 440);	
			// vbox must already exist here, and calling topView before mainView places the top
			// view above the body.
			topView();
			mainView();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		
		
	}
	
	private void topView() {
			 try {
				FXMLLoader loader = new FXMLLoader();
				loader.setLocation(LogInMain.class.getResource("view/top.fxml"));
				vbox.getChildren().add( loader.load());
				
			} catch (IOException e) {			
				throw new RuntimeException(e);
			}
		
	}

	
	private void mainView() {
		LogInMainfile Mainfile_obj=new LogInMainfile();
		Mainfile_obj.readsetting();
		FXMLLoader loader= new FXMLLoader();
		try {
			loader.setLocation(LogInMain.class.getResource("view/body.fxml"));
			vbox.getChildren().add( loader.load());
		} catch (IOException e) {		
			throw new RuntimeException(e);
		}
	}

}
