/*
 * Implements the Plugin interface: print queues a small JavaFX window with a progress bar and a
 * label showing the given text onto the FX thread, then echoes the text to standard output.
 * initializePlugin keeps the map and pane it is given, and the time, clear and start hooks do
 * nothing.
 */
package com.quanenor.NetSim;

import com.quanenor.NetSim.AnimationPlugin.Plugin.Plugin;

import java.util.Map;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.text.Font;
import javafx.stage.Stage;

public class Plot3DPluginMain implements Plugin {

	private Map<String, String> dataMap;
	private AnchorPane Pane;

	public void print(String sam) {
		// Build and show the window on the JavaFX application thread
		Platform.runLater(() -> {

			Stage loading = new Stage();

			// A ProgressBar created without a progress value is indeterminate, so it animates
			// continuously.
			ProgressBar sample = new ProgressBar();
			sample.setPrefHeight(10);
			sample.setPrefWidth(180);
			sample.setLayoutX(10);
			Label text = new Label("from plugin : " + sam);
			text.setFont(new Font(15));

			BorderPane rootpane = new BorderPane();
			rootpane.setStyle("-fx-background-color: white");
			rootpane.setCenter(sample);
			rootpane.setBottom(text);

			Scene scene = new Scene(rootpane, 200, 100);
			loading.setScene(scene);
			loading.show();

		});

		// This runs immediately, usually before the queued window appears.
		System.out.println(sam + "from plugin");
	}

	public void currTime(String time) {
	}

	public void fastCurrTime(String time) {
	}

	public void clearData() {
	}

	public void startPlugin() {
	}

	public void initializePlugin(Map<String, String> dataMap, AnchorPane Pane) {
		this.dataMap = dataMap;
		this.Pane = Pane;
	}

	public static void main(String[] args) {
		// This starts the JavaFX runtime, which Platform.runLater inside print requires. It may be
		// called only once per JVM.
		Platform.startup(() -> {
		});
		Plot3DPluginMain Obj = new Plot3DPluginMain();
		Obj.print("sample in Label Plugin");
	}
}
