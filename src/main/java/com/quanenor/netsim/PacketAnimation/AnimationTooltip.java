/*
 * Builds a hover tooltip that shows only a small WebView page, with a bold header line above a
 * normal-weight body line, and attaches it to the given node.
 */
package com.quanenor.NetSim.PacketAnimation;

import javafx.scene.Node;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Tooltip;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

public class AnimationTooltip {
    public static void tooltipWeb(String header, String content, Node button){
        //Create webView
        WebView webView = new WebView();
        WebEngine webEngine = webView.getEngine();
        // Both strings go into the markup unchanged, so any HTML tags they contain are rendered
        // rather than shown as text.
        webEngine.loadContent("<h6 style='margin:0; padding-left:0px; font-size: 12px; padding-top:-10px; font-family: sans-serif;' >"+header+"</h6>"
                +"<br/><h6 style='margin:0; padding-left:0px; font-size: 12px; font-weight:normal; font-family: sans-serif;' > "+content+"</h6>");

        Tooltip tooltip = new Tooltip();
        tooltip.setPrefWidth(250);

        tooltip.setMinHeight(80);
        // The maximum height grows with the body length: a 200-character body gives 150 pixels.
        tooltip.setMaxHeight(.75*content.length());
        tooltip.setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
        tooltip.setStyle(" -fx-background-color: rgba(255,255,255,1); -fx-text-fill: Black; -fx-background-radius:0px; " +
                "-fx-border-width:1px; -fx-padding: 0 0 0 0; -fx-border-color:black");
        tooltip.setGraphic(webView);

        // Each call installs a new tooltip with its own WebView on the node.
        Tooltip.install(button, tooltip);
    }
}
