/*
 * Pairs a press handler with a release handler on one radio button. The press records whether the
 * button was already selected, and the release then clears it in that case, which a toggle group
 * alone never does.
 */
package com.Quanenor.NetSim.ManetOptions;

import com.jfoenix.controls.JFXRadioButton;

import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

// Lets an already selected radio button be deselected by clicking it again.
class RadioButtonSelectionHandler {

    private boolean selected = false;
    private JFXRadioButton radioButton;

    RadioButtonSelectionHandler(JFXRadioButton radioButton){
        this.radioButton = radioButton;
    }

    private  EventHandler<MouseEvent> mousePressed = new EventHandler<MouseEvent>() {
        @Override public void handle(MouseEvent event) {
            // The state is captured at press time, before the click completes.
            if ( radioButton.isSelected()) selected = true;
        }
    };

    private EventHandler<MouseEvent> mouseReleased = new EventHandler<MouseEvent>() {
        @Override public void handle(MouseEvent event) {
            if (selected) radioButton.setSelected(false);
            // Reset on every release so the next press starts from the button's current state.
            selected = false;
        }
    };

    EventHandler<MouseEvent> getMousePressed(){
       return mousePressed;
    }

    EventHandler<MouseEvent> getMouseReleased(){
        return mouseReleased;
    }

}
