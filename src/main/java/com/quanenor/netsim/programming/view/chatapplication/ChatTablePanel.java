/*
 * An empty Swing panel that adds nothing to JPanel's own behaviour.
 */
package com.quanenor.netsim.programming.view.chatapplication;

import javax.swing.JPanel;

public class ChatTablePanel extends JPanel {
}
