package com.quanenor.netsim.start.view.components;

/**
 * The progress window of the first-run workspace creation.
 */
public class progressbarMain_Export extends progressbarMain {

    public void start(String title, String top, String top1, String workspaceName, String path, String installDir) {
        start(title, top, top1, workspaceName, path, installDir, 0);
    }
}
