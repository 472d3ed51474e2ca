/*
 * Builds a white pane inside its own ScrollPane and animates that scroll pane into view and back
 * out with a fade plus a slide. The constructor sizes both panes from the main stage width, parks
 * the scroll pane above its resting place, and builds the two parallel animations once. After
 * that, show and hide only replay them, guarded by a boolean so a repeated call does nothing. The
 * scroll pane from getScrollPane is the node the animations move. Width listeners keep the scroll
 * pane and any added separator lines following the stage width.
 */
package com.quanenor.NetSim.Simulation.UIElement.Panes;

import com.jfoenix.effects.JFXDepthManager;
import com.quanenor.NetSim.Simulation.SimulationMain;

import javafx.animation.FadeTransition;
import javafx.animation.ParallelTransition;
import javafx.animation.TranslateTransition;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.AnchorPane;
import javafx.scene.shape.Line;
import javafx.util.Duration;

/**
 * creates popup pane
 */
public class NSPopup extends AnchorPane {

    /**
     * Built once in the constructor and replayed on every show or hide, so their settings are
     * fixed at construction time.
     */
    private final ParallelTransition parallelTransitionAppear, parallelTransitionDisappear;
    /**
     * Flips as soon as an animation starts, not when it ends, so Status reports the requested
     * state rather than what is on screen.
     */
    private boolean state = false;
    /**
     * Kept for addBottomLine, which draws at height + 15, the pane's preferred height.
     */
    private final double height;
    private ScrollPane sp;

    public NSPopup(double width, double height, double x, double y, double parentY) {

        this.height = height;
        parallelTransitionAppear = new ParallelTransition();
        parallelTransitionDisappear = new ParallelTransition();

        setStyle("-fx-background-color: rgba(255, 255, 255, 1);");

        sp = new ScrollPane(this);
        sp.setHbarPolicy(ScrollPane.ScrollBarPolicy.AS_NEEDED);
        sp.setVbarPolicy(ScrollPane.ScrollBarPolicy.NEVER);
        // Starts the scroll pane above its target; appear then translates by y + height + parentY,
        // so with height 100, parentY 50 and y 0 it moves from layoutY -150 to a net Y of 0.
        sp.setLayoutY((-height-parentY));
        // The pane is 40 px narrower than the stage and the scroll pane 15 px narrower; the width
        // listener below only updates the scroll pane, not this preferred width.
        setPrefSize(SimulationMain.variablesObj.getMainStage().getWidth() -  40 ,height + 15);
        sp.setPrefSize(SimulationMain.variablesObj.getMainStage().getWidth() -  15 ,height + 15);
        SimulationMain.variablesObj.getMainStage().widthProperty()
                .addListener((observable, oldValue, newValue) -> sp.setPrefWidth(newValue.doubleValue() - 15));

        appear(parallelTransitionAppear, sp, height,x,y,parentY);
        disappear(parallelTransitionDisappear, sp, height,parentY);
    }

    /**
     * Each call adds another hairline at y = 1 and another stage-width listener that keeps its end
     * 20 px short of the stage's right edge.
     */
    public void addTopLine(){
        Line line = new Line();
        line.setStartX(1);
        line.setStartY(1);
        SimulationMain.variablesObj.getMainStage().widthProperty()
                .addListener((observable, oldValue, newValue) -> line.setEndX(newValue.doubleValue() - 20));
        line.setEndX(SimulationMain.variablesObj.getMainStage().getWidth() - 20);
        line.setEndY(1);
        line.setStrokeWidth(0.25);
        line.setOpacity(0.5);
        this.getChildren().add(line);
    }

    public void addBottomLine(){
        Line line = new Line();
        line.setStartX(1);
        // Drawn at height + 15, the bottom edge of the pane's preferred height.
        line.setStartY(height + 15);
        line.setEndX(SimulationMain.variablesObj.getMainStage().getWidth()  - 20);
        line.setEndY(height + 15);
        SimulationMain.variablesObj.getMainStage().widthProperty()
                .addListener((observable, oldValue, newValue) -> line.setEndX(newValue.doubleValue() - 20));
        line.setStrokeWidth(0.25);
        line.setOpacity(0.5);
        this.getChildren().add(line);
    }

    /**
     * The fade lasts 600 ms and the slide 400 ms, so the parallel transition finishes after 600
     * ms; byX shifts from the current translateX, which disappear resets to 0 each time.
     */
    private void appear(ParallelTransition parallelTransitionShow, ScrollPane ribbon, double height,double x, double y, double parentY)
    {
        FadeTransition fadeTransition = new FadeTransition(Duration.millis(600), ribbon);
        fadeTransition.setFromValue(0);
        fadeTransition.setToValue(1.0);

        TranslateTransition transition = new TranslateTransition(Duration.millis(400), ribbon);
        transition.setToY(y + height + parentY);
        transition.setByX(x);

        parallelTransitionShow.getChildren().addAll(fadeTransition, transition);
        parallelTransitionShow.setCycleCount(1);
    }

    private void disappear(ParallelTransition parallelTransitionHide, ScrollPane ribbon, double height, double parentY)
    {
        // Depth is set to 0 here, at construction, not each time hide runs.
        JFXDepthManager.setDepth(ribbon, 0);
        FadeTransition fadeTransition = new FadeTransition(Duration.millis(600), ribbon);
        fadeTransition.setFromValue(1.0);
        fadeTransition.setToValue(0);

        TranslateTransition transition = new TranslateTransition(Duration.millis(400), ribbon);
        // Ends at translateY -height on top of the negative layoutY, so with height 100 and
        // parentY 50 the pane rests at y -250.
        transition.setToY(-height);
        transition.setToX(0);

        parallelTransitionHide.getChildren().addAll(fadeTransition, transition);
        parallelTransitionHide.setCycleCount(1);
    }

    public void show() {
        // Plays only when hidden, so a second show while shown does nothing.
        if (!state) {
            parallelTransitionAppear.play();
            state = true;
        }
    }

    public void hide() {
        // Plays only when shown, so hide on an already hidden popup does nothing.
        if (state) {
            parallelTransitionDisappear.play();
            state = false;
        }
    }

    public boolean Status() {
        return state;
    }

    public ScrollPane getScrollPane()
    {
        return sp;
    }
}
