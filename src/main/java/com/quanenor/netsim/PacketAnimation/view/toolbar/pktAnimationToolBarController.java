/*
 * The FXML loader injects the controls and then calls initialize. Initialize fills the option maps
 * through AnimationOptions and binds the buttons and slider to the shared playback object. Other
 * views look up boxes by label in getGenericCheckBoxMap, for example "Rotate Grid3D" and "Dynamic
 * View", so a missing label makes those lookups return null. setTableOptionPopup rebuilds the
 * column boxes, and setTime rewrites the time label.
 */
package com.quanenor.NetSim.PacketAnimation.view.toolbar;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXCheckBox;
import com.quanenor.NetSim.PacketAnimation.AnimationTooltip;
import com.quanenor.NetSim.PacketAnimation.Animationfile.mainFile;
import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.MenuButton;
import javafx.scene.control.Slider;
import javafx.scene.layout.VBox;

/**
 * The viewer's toolbar (PktAnimToolBar.fxml): play, pause, stop (rewind), the speed (2^n seconds
 * of the run a second), the animation time in seconds, the animation options (AnimationOptions) and
 * the packet trace table's columns.
 */
public class pktAnimationToolBarController {

    @FXML
    private JFXButton playButton;
    @FXML
    private JFXButton pauseButton;
    @FXML
    private JFXButton stopButton;
    @FXML
    private Slider speedSlider;
    @FXML
    private Label speedLabel;
    @FXML
    private Label timeLabel;
    @FXML
    private VBox optionBox;
    @FXML
    private MenuButton tableOptionsButton;
    @FXML
    private VBox tableOptionBox;

    /**
     * A LinkedHashMap keeps the order in which AnimationOptions adds boxes, keyed by label.
     */
    private final Map<String, JFXCheckBox> genericCheckBoxMap = new LinkedHashMap<>();
    private final Map<String, JFXCheckBox> optionBoxMap = new HashMap<>();

    @FXML
    private void initialize() {
        // Both maps stay empty until this line runs, so any lookup made earlier finds nothing.
        new AnimationOptions().setAnimationOptions(optionBox, genericCheckBoxMap, optionBoxMap, PacketAnimationMain.obj.getVariablesObj());
        mainFile playback = PacketAnimationMain.obj.getMainFileObj();
        playButton.setOnAction(event -> playback.play());
        pauseButton.setOnAction(event -> playback.pause());
        stopButton.setOnAction(event -> playback.stop());
        speedSlider.valueProperty().addListener((observable, oldValue, newValue) -> {
            // The slider value is rounded to a whole exponent. For example, -1.6 rounds to -2,
            // giving speed 0.25 and the label "1/4x"; 2.4 gives 4 and "4x".
            double speed = Math.pow(2, Math.round(newValue.doubleValue()));
            speedLabel.setText((speed < 1 ? "1/" + Math.round(1 / speed) : String.valueOf(Math.round(speed))) + "x");
            playback.setSpeed(speed);
        });
        AnimationTooltip.tooltipWeb("Play", "Plays the run back from the current time.", playButton);
        AnimationTooltip.tooltipWeb("Pause", "Holds the animation at the current time.", pauseButton);
        AnimationTooltip.tooltipWeb("Stop", "Stops and goes back to the start of the run.", stopButton);
    }

    public Map<String, JFXCheckBox> getGenericCheckBoxMap() {
        return genericCheckBoxMap;
    }

    /** One box per column of the packet trace table (per group for "Group@Sub" headings) that shows or hides it. */
    public void setTableOptionPopup(ArrayList<String> columns) {
        tableOptionBox.getChildren().clear();
        ArrayList<String> names = new ArrayList<>();
        for (String column : columns) {
            // Only the text before the first "@" names a box, so "IP@Src" and "IP@Dest" share one
            // "IP" box. A heading without "@" uses its whole name.
            String name = column.split("@")[0];
            if (names.contains(name)) {
                continue;
            }
            names.add(name);
            JFXCheckBox box = new JFXCheckBox(name);
            box.setSelected(true);
            // The lambda captures this box's name and passes its new ticked state to the table.
            box.setOnAction(event -> PacketAnimationMain.obj.getTableObj().changeColumnWidth(name, box.isSelected()));
            tableOptionBox.getChildren().add(box);
        }
        // With no columns, the menu button is disabled.
        tableOptionsButton.setDisable(names.isEmpty());
    }

    /** The animation time in seconds. */
    public void setTime(double time) {
        // Rounds to two decimals using the default locale; for example, 3.14159 shows as "Time:
        // 3.14 s".
        timeLabel.setText(String.format("Time: %.2f s", time));
    }
}
