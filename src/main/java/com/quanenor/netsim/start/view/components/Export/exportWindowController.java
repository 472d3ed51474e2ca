package com.quanenor.netsim.start.view.components.Export;

import com.quanenor.NetSim.Simulation.Save.SaveWindowController;

import java.io.File;
import java.io.IOException;

/**
 * Copies experiment folders.
 */
public class exportWindowController {

    /** Copies the folder src, with everything below it, into dst, replacing files there. */
    public void copyDirectory(File src, File dst) throws IOException {
        new SaveWindowController().copyDirectory(src, dst);
    }
}
