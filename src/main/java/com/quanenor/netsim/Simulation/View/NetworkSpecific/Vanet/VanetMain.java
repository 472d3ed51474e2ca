/*
 * Turns a SUMO scenario into the drawn VANET workspace. For a new network, start loads and shows
 * the SUMO selection dialog; the dialog calls setPath, which runs the external converter on
 * Global.threadPool and then calls readFiles. For an Open_Network, readFiles runs straight away on
 * the pool and reads saved placement files from Global.openFileDir. readFiles parses both
 * placement files, then moves to the JavaFX thread to refresh the main tab, draw roads and, for a
 * new network only, place vehicles. paneObjMap tracks every road shape added to the pane so that
 * refresh can remove and redraw them.
 */
package com.quanenor.NetSim.Simulation.View.NetworkSpecific.Vanet;

import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.File.Txt.Read.VanetDevicePlacement;
import com.quanenor.NetSim.Simulation.File.Txt.Read.VanetRoadPlacement;
import com.quanenor.NetSim.Simulation.ProcessCall.processCall;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.LinksDrop;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javafx.application.Platform;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polygon;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.util.Pair;

public class VanetMain {
    /**
     * Shared with SumoDialogController, and closed by readFiles once both placement files have
     * been read.
     */
    private Stage stage = new Stage();
    private VanetDevicePlacement vanetDevicePlacementObj;
    private VanetRoadPlacement vanetRoadPlacementObj;
    private AnchorPane pane;
    private String path;
    private String stepSize;
    private String tagName;
    /**
     * Keys are the map size at insertion time (0, 1, 2 and so on), so each road polygon or line
     * gets its own entry.
     */
    private Map<Integer,Node> paneObjMap = new HashMap<>();

    public void start(AnchorPane pane1){
        pane = pane1;
        FXMLLoader loader = new FXMLLoader();
        GridPane anchorPane = new GridPane();
        try {
            loader.setLocation(getClass().getResource("SumoDialog.fxml"));
            anchorPane =loader.load();
            Methods.setBackGroundColor(anchorPane);
            // The controller receives this stage and this object so that Accept can call setPath.
            SumoDialogController sumoDialogController= loader.getController();
            sumoDialogController.setStage(stage);
            sumoDialogController.setVanetMainObj(this);
        } catch (IOException e) {
            ExternalDialogClass externalDialogClass=new ExternalDialogClass();
            externalDialogClass.createErrorDialog("FILE_MISSING", e.toString(),null,"Error");
        }
        // An Open_Network already has its placement files, so no dialog is shown and readFiles is
        // queued on the thread pool.
        if(Global.networkType.equalsIgnoreCase("Open_Network")){
            Runnable task = this::readFiles;
            Global.threadPool.execute(task);
            return;
        }

        Scene scene = new Scene(anchorPane);
        stage.setScene(scene);
        stage.setTitle("Sumo Configuration File selection");
        stage.setResizable(false);
        stage.initModality(Modality.APPLICATION_MODAL);
        stage.getIcons().add(new Image("CSS/pc.gif"));
        // With the environment already accepted, the stage is closed instead of shown.
        if(Global.envAcceptStatus) {
            stage.close();
        }else{
            stage.show();
        }
        // Only the window's own close control reaches this handler; direct stage.close() calls do
        // not.
        stage.setOnCloseRequest(event -> Methods.closeSimulationWindow());
    }

    public void setPath(String path) {
        this.path = path;
        vanetRun();
    }
    private void vanetRun(){
        Runnable task = () -> {
            // The command reads Vanet.exe -sumo "<path>" -out <tempDir>/DevicePlacement.txt, and
            // the quotes keep a path containing spaces as one argument.
            String cmd = Global.binFolder + File.separator + "Vanet.exe -sumo "+'"'+path+'"'+" -out "+Global.tempDir+ File.separator +"DevicePlacement.txt";
            processCall p = new processCall();
            p.myprocess(cmd, 1);
            // readFiles is called on the same pool thread after myprocess returns.
            readFiles();
        };
        Global.threadPool.execute(task);
    }

    private void readFiles(){
        File roadDir = new File(Global.tempDir + File.separator+"RoadsPlacement.txt");
        File deviceDir = new File(Global.tempDir + File.separator +"DevicePlacement.txt");
        // An Open_Network reads the saved copies in Global.openFileDir instead of the converter
        // output in Global.tempDir.
        if(Global.networkType.equalsIgnoreCase("Open_Network")){
            roadDir = new File(Global.openFileDir+File.separator+"RoadsPlacement.txt");
            deviceDir = new File(Global.openFileDir +File.separator+"DevicePlacement.txt");
        }
        if(deviceDir.isFile()){
            try (BufferedReader br = new BufferedReader(new FileReader(deviceDir))) {
                String str;
                while ((str = br.readLine()) != null){
                    // Split on single spaces, a line such as "Simulation time = 100" gives the
                    // tokens Simulation, time, =, 100, and the fourth one, "100", is kept. A later
                    // matching line overwrites an earlier one.
                    String[] str1 = str.split(" ");
                    if(str1[0].equalsIgnoreCase("Simulation") && str1[1].equalsIgnoreCase("time")){
                        Global.vanetRunTime = str1[3];
                    }
                }
            } catch (IOException e11) {
               logger.log(e11);
            }
        }

        // Both files must exist; otherwise a SUMO_FAILED warning is shown and nothing is drawn.
        if(roadDir.isFile() && deviceDir.isFile() ){
            vanetDevicePlacementObj = new VanetDevicePlacement(deviceDir.toString());
            vanetRoadPlacementObj = new VanetRoadPlacement(roadDir.toString());
            stepSize = vanetDevicePlacementObj.getStepSize();
            // Parsing stays on the worker thread, while closing the stage and changing the scene
            // graph are posted to the JavaFX application thread.
            Platform.runLater(() -> {
                stage.close();
                SimulationMain.variablesObj.getMainTabObj().refresh_New(true, true, false, false, false, false, false);
                roadPlacement();
                if(!Global.networkType.equalsIgnoreCase("Open_Network")) {
                    devicePlacement();
                }
            });
        }else{
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("SUMO_FAILED", "Warning");
        }
    }

    /**
     * Removes every tracked road shape and draws the roads again from the parsed data; readFiles
     * must already have set vanetRoadPlacementObj.
     */
    public void refresh(){
        pane.getChildren().removeAll(paneObjMap.values());
        roadPlacement();
    }

    private void roadPlacement(){
        Global.isRoadexists = true;
        Map<Integer, ArrayList<Double>> road = vanetRoadPlacementObj.getRoadCoordinates();
        Map<Integer, ArrayList<Pair<Double,Double>>> triangle = vanetRoadPlacementObj.getTriangleCoordinates();
        double x1,x2,x3,y1,y2,y3;
        for (Map.Entry<Integer,ArrayList<Pair<Double,Double>>> entry : triangle.entrySet()){
           // Entries with fewer than three points are skipped, and only the first three points of
           // larger entries are used.
           if( entry.getValue().size()>2){
               x1 = entry.getValue().get(0).getKey();
               x2 = entry.getValue().get(1).getKey();
               x3 = entry.getValue().get(2).getKey();
               y1 = entry.getValue().get(0).getValue();
               y2 = entry.getValue().get(1).getValue();
               y3 = entry.getValue().get(2).getValue();
               // Each axis is converted from grid units to screen pixels through Methods before
               // drawing.
               x1 = Methods.gridtoScreenCoordinateX(x1);
               x2 = Methods.gridtoScreenCoordinateX(x2);
               x3 = Methods.gridtoScreenCoordinateX(x3);
               y1 = Methods.gridtoScreenCoordinateY(y1);
               y2 = Methods.gridtoScreenCoordinateY(y2);
               y3 = Methods.gridtoScreenCoordinateY(y3);
               Polygon polygon=new Polygon();
               Double[] doubles = {x1,y1,x2,y2,x3,y3};
               polygon.getPoints().addAll(doubles);
               paneObjMap.put(paneObjMap.size(),polygon);
               pane.getChildren().add(polygon);
           }
        }

        // Each road list holds destination x, destination y, source x and source y in grid units;
        // the line runs from destination to source and is 3 px wide.
        for (Map.Entry<Integer,ArrayList<Double>>  entry : road.entrySet()){
            double DestinationX = Methods.gridtoScreenCoordinateX(entry.getValue().get(0));
            double DestinationY= Methods.gridtoScreenCoordinateY(entry.getValue().get(1));
            double SourceX = Methods.gridtoScreenCoordinateX(entry.getValue().get(2));
            double SourceY =  Methods.gridtoScreenCoordinateY(entry.getValue().get(3));
            Line line = new Line();
            pane.getChildren().add(line);
            paneObjMap.put(paneObjMap.size(),line);
            line.setEndX(SourceX);
            line.setEndY(SourceY);
            line.setStartX(DestinationX);
            line.setStartY(DestinationY);
            line.setStrokeWidth(3.0);
        }
    }

    private void devicePlacement(){
        int count=0;
        // vanetFileread is true only while this loop adds devices, whereas isVanetreadFromfile
        // stays true afterwards.
        Global.vanetFileread = true;
        Global.isVanetreadFromfile = true;
        for (Map.Entry<Integer,String> entry : vanetDevicePlacementObj.getDeviceIDNameMap().entrySet()){
            double x = vanetDevicePlacementObj.getDeviceIDPosMap().get(entry.getKey()).getKey();
            double y = vanetDevicePlacementObj.getDeviceIDPosMap().get(entry.getKey()).getValue();
            // Both coordinates are reduced by 20 grid units before conversion, so a vehicle at
            // (120, 80) is drawn at the screen point of (100, 60).
            x = Methods.gridtoScreenCoordinateX(x - 20);
            y = Methods.gridtoScreenCoordinateY(y - 20);
            // Each device is added as type "V" with its name and the tagName from setTagName,
            // which is null if that setter was never called.
            SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice("V",entry.getValue(),tagName, x, y, -1);

            // For the network name VANET, each vehicle also gets an M2M node and link. count rises
            // only here, so count+1 passes 1 for the first vehicle and 2 for the second.
            if(Global.networkName.equalsIgnoreCase("VANET")) {
                SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addM2MNode(100.0, 5.0, -1);
                LinksDrop.refreshLink = true;
                SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().refreshLink();

                SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addM2MLink(Enums.linkSourceType.M2MNode, 1, count+1, x, y);
                count++;
            }
        }
        Global.vanetFileread = false;
        // isClickHappen is set once every device has been placed.
        Global.isClickHappen = true;
    }
    public String getPath() {
        return path;
    }

    /**
     * The step size is read from the device placement file and stays null until readFiles has
     * parsed both files.
     */
    public String getStepSize() {
        return stepSize;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
