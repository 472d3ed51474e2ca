/*
 * Lets a host drive the plugin through the Plugin interface and show output in a small JavaFX
 * window. initializePlugin stores the host's data map and pane; print builds a window with a
 * progress bar and a label on the FX thread and also writes to the console. currTime logs each
 * time value it receives, and main starts the toolkit before calling print.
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

public class GraphPluginMain implements Plugin{
    private String name;
    private Map<String,String> dataMap;
    private AnchorPane Pane;

    public void print(String sam){
        // Stage and Scene must be built on the FX application thread, so this is queued, and the
        // console line below may print before the window appears.
        Platform.runLater(()-> {
            Stage loading = new Stage();
            ProgressBar sample = new ProgressBar();
            sample.setPrefHeight(10);
            sample.setPrefWidth(180);
            sample.setLayoutX(10);
            Label text = new Label("from plugin : "+sam);
            text.setFont(new Font(15));
            BorderPane rootpane = new BorderPane();
            rootpane.setStyle("-fx-background-color: white");
            rootpane.setCenter(sample);
            rootpane.setBottom(text);

            Scene scene = new Scene(rootpane, 200, 100);
            loading.setScene(scene);
            loading.show();
        });
        System.out.println(sam+"  from plugin");
    }
    public void currTime(String time){
        System.out.println(time+" ->   "+name);
    }
    public void fastCurrTime(String time){

    }
    public void clearData(){

    }
    public void startPlugin(){

    }
    public void initializePlugin(Map<String, String> dataMap, AnchorPane Pane){
        this.dataMap = dataMap;
        this.Pane = Pane;
    }
    public static void main(String[] args){
        GraphPluginMain Obj = new GraphPluginMain();
        // runLater needs a started toolkit; startup may be called only once per JVM, or it throws
        // IllegalStateException.
        Platform.startup(() -> {});
        Obj.print("sample in Label Plugin");
    }
}
