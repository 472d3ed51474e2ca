package com.quanenor.NetSim.PacketAnimation.view.Custom_Shapes;

import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.view.toolbar.pktAnimationToolBarController;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Animation.AnimationData;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Animation.xmlAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.layout.AnchorPane;

/**
 * Tracks custom shapes by id. nodemap holds the drawn nodes, and stringHashMap holds the records
 * used to redraw them in refresh.
 */
public class ShapesMain {
    private ShapesFile fileObj;
    private final Map<String, Node> nodemap = new HashMap<>();
    private final Map<String,String[]> stringHashMap = new HashMap<>();
    private final ShapesClass shapesClassObj = new ShapesClass();
    private AnchorPane pane ;

    public ShapesMain() {
        pane = new AnchorPane();
    }

    /**
     * Set once the file is opened, then flipped by setStatus as the checkbox changes.
     */
    private boolean status = false;

    //sets the pane and opens the custom shapes file if configured
    public void setPane(AnchorPane pane) {
        this.pane = pane;
        Map<String, AnimationData> animationXMlData = xmlAnimation.animationDataMap;
        if(!(animationXMlData.containsKey("Custom_Shapes"))) {
            return;
        }
        fileObj = new ShapesFile();
        Map<String, String> dataMap = animationXMlData.get("Custom_Shapes").getDataAttributes();
        fileObj.initialize(dataMap);
        status = true;
    }

    //applies all shape records up to the given time
    public void modifyShapes(Double time) {
        // setStatus applies its change later on the JavaFX thread, so status here may still
        // reflect the previous checkbox state.
        setStatus();
        if(!status)
            return;
        ArrayList<String[]> arrayList = fileObj.getData(time);
        // null means end of data or a parse failure.
        if (arrayList == null)
            return;
        if (arrayList.size() == 0)
            return;
        for(String[] parts : arrayList)
        {
            //here parts[1] :: line / arrow / circle
            //here parts[2] :: id
            processData(parts);
        }
    }

    //redraws all the shapes currently stored
    public void refresh() {
        // removeShapes leaves both maps intact, so each stored record is re-added and replaces its
        // nodemap entry.
        removeShapes();
        for(String[] parts: stringHashMap.values()) {
            processData(parts);
        }
    }

    //takes every shape away and reads the shapes file again from its start (a rewind)
    public void clear() {
        removeShapes();
        nodemap.clear();
        stringHashMap.clear();
        setPane(pane);
    }

    //this function processes the data and adds to the pane
    private void processData(String []parts) {
        // Pane and map updates all run on the JavaFX thread, in the order queued.
        Platform.runLater(() -> {
            // Field 3 equal to 0 removes shape parts[2]. Any other value adds it.
            if (Integer.parseInt(parts[3]) == 0) {
                //remove
                if (nodemap.containsKey(parts[2])) {
                    pane.getChildren().remove(nodemap.get(parts[2]));
                    nodemap.remove(parts[2]);
                }
                if(stringHashMap.containsKey(parts[2]))
                    stringHashMap.remove(parts[2]);
            } else {
                //add
                Node node = shapesClassObj.getShape(parts);
                Node old = nodemap.put(parts[2], node);
                if (old != null)
                    pane.getChildren().remove(old);
                if (status)
                    pane.getChildren().add(node);
                stringHashMap.put(parts[2], parts);
            }
        });
    }


    //this function is called from modifyShapes function
    //to set status to true when the custom shapes checkbox is selected
    private void setStatus() {
        PacketAnimationMain mainObj = PacketAnimationMain.obj;
        pktAnimationToolBarController controllerObj = mainObj.getToolbarObj();
        // Without a Custom_Shapes checkbox, status is left unchanged.
        if(!controllerObj.getGenericCheckBoxMap().containsKey("Custom_Shapes"))
            return;
        boolean selected = controllerObj.getGenericCheckBoxMap().get("Custom_Shapes").isSelected();
        Platform.runLater(() -> {
            if(selected) {
                if(!status) {
                    addShapes();
                    status = true;
                }
            }
            else {
                //unselected
                if(status) {
                    removeShapes();
                    status = false;
                }
            }
        });
    }

    //to hide the custom shapes
    private void removeShapes() {
        // Removes only from the pane. The maps keep their entries so addShapes can show them
        // again.
        for(Map.Entry<String ,Node> entry : nodemap.entrySet()) {
            pane.getChildren().remove(entry.getValue());
        }
    }

    //to display the custom shapes
    private void addShapes() {
        for(Map.Entry<String ,Node> entry : nodemap.entrySet()) {
            pane.getChildren().add(entry.getValue());
        }
    }
}
