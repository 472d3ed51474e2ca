/*
 * Plays back node and agent movement records from two comma-separated files in the temporary
 * folder, in step with the animation clock. The constructor opens each file only when its key is
 * in the animation data map. fnSimpleMoveNode is then called with the current time and passes
 * every due record to the node placement object's moveNode. Each file keeps one pending line
 * between calls, so records are read once and applied in file order. close releases whichever
 * readers were opened.
 */
package com.quanenor.NetSim.PacketAnimation.Animationfile;

import com.quanenor.NetSim.PacketAnimation.ErrorMsgs;
import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.view.toolbar.pktAnimationToolBarController;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Animation.xmlAnimation;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javafx.application.Platform;

class MoveNode {
    private BufferedReader moveNodeReader;
    private BufferedReader moveAgentReader;
    private Double nodeTime = 0.0;
    private Double agentTime = 0.0;
    /**
     * Pending node record: an empty string means the next line must be read, null means the file
     * has ended, and any other text is a record whose time is still ahead of the clock.
     */
    private String nodeLine;
    private String agentLine;
    /**
     * Stays false when Node Movement is not configured or its file fails to open, and
     * fnSimpleMoveNode then does nothing at all.
     */
    private boolean nodeInitialized = false;
    private boolean agentInitialized = false;

    //=============================Move Node=============================
    MoveNode()
    {
        if (!xmlAnimation.animationDataMap.containsKey("Node Movement")) {
            return;
        }

        //open file node movement
        try {
            moveNodeReader = Files.newBufferedReader(Paths.get(PacketAnimationMain.temppath + "/Animation_Node_Movement.txt"), StandardCharsets.UTF_8);
            nodeInitialized = true;
            nodeLine = "";
        } catch (IOException ex) {
            // The error dialog is queued with Platform.runLater so it is shown on the JavaFX
            // application thread; the reader stays null.
            Platform.runLater(() -> ErrorMsgs.errormsg("Could not find file","","" + ex));
        }

        //=============================Move Agent=============================
        if (!xmlAnimation.animationDataMap.containsKey("Agent Movement")) {
            // This point is reached only after the node block, so the agent file is opened only
            // when the Node Movement key is present as well.
            return;
        }

        //open file agent movement
        try {
            moveAgentReader = Files.newBufferedReader(Paths.get(PacketAnimationMain.temppath + "/Animation_Agent_Movement.txt"), StandardCharsets.UTF_8);
            agentInitialized = true;
            agentLine = "";
        } catch (IOException ex) {
            Platform.runLater(() -> ErrorMsgs.errormsg("Could not find file","","" + ex));
        }
    }

    //to move the nodes and agents in simple mode
    void fnSimpleMoveNode(Double currtime) {
        PacketAnimationMain mainObj = PacketAnimationMain.obj;
        pktAnimationToolBarController controllerObj = mainObj.getToolbarObj();

        if(!nodeInitialized)
            return;
        // The checkbox is read on every call. While it is cleared no lines are consumed, and once
        // it is checked again every record already due is applied in one burst.
        if (controllerObj.getGenericCheckBoxMap().get("Node Movement").isSelected()) {
            // Applies every record whose time field (index 2) is at or before currtime. Example:
            // with currtime 5.0 and records at 3.0, 4.5 and 6.0, the first two are moved, the
            // third is held in nodeLine with nodeTime 6.0, and the loop ends because 5.0 < 6.0.
            while (currtime >= nodeTime) {
                if (nodeLine == null)
                    return;
                if (nodeLine.isEmpty()) {
                    try {
                        nodeLine = moveNodeReader.readLine();
                        if (nodeLine == null)
                            moveNodeReader.close();
                    } catch (IOException ex) {
                        Platform.runLater(() -> ErrorMsgs.errormsg("Could not find file","","" + ex));
                    }
                }
                if(nodeLine == null)
                    return;
                String previousLine = nodeLine;
                String parts[] = nodeLine.split(",");
                nodeTime = Double.parseDouble(parts[2]);
                if (nodeTime <= currtime) {
                    PacketAnimationMain.obj.getNodePlacementMainObj().moveNode(parts);
                    nodeLine = "";
                }
                else
                    nodeLine = previousLine;
            }
        }
        if(!agentInitialized)
            return;
        if (controllerObj.getGenericCheckBoxMap().get("Agent Movement").isSelected()) {
            // A record read but not yet due stays in agentLine and is applied on a later call
            // without being read again.
            while (currtime >= agentTime) {
                if (agentLine == null)
                    return;
                if (agentLine.isEmpty()) {
                    try {
                        agentLine = moveAgentReader.readLine();
                        if (agentLine == null)
                            moveAgentReader.close();
                    } catch (IOException ex) {
                        Platform.runLater(() -> ErrorMsgs.errormsg("Could not find file","","" + ex));
                    }
                }
                if (agentLine == null)
                    return;
                String parts[] = agentLine.split(",");
                agentTime = Double.parseDouble(parts[2]);
                if (agentTime <= currtime) {
                    PacketAnimationMain.obj.getNodePlacementMainObj().moveNode(parts);
                    agentLine = "";
                }
            }
        }

    }

    //close both files when the animation goes back to its start
    void close() throws IOException {
        if (moveNodeReader != null)
            moveNodeReader.close();
        if (moveAgentReader != null)
            moveAgentReader.close();
    }



}
