package com.quanenor.netsim.programming;

import com.quanenor.netsim.programming.interfaces.ExerciseFrame;

import javax.swing.ImageIcon;

/**
 * Exercise frame "Multi Level Multi Access" that ProgrammingWindowController builds for id 17.
 * The home panel shows no label for it, and no input or output layout is given for its program,
 * so the frame holds only the controls every exercise frame has.
 */
public class MLMA extends ExerciseFrame {

    public MLMA() {
        setTitle("Multi Level Multi Access");
        setFrameIcon(new ImageIcon(getClass().getResource("/Resources/pc.gif")));
    }
}
