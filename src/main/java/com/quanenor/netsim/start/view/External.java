/*
 * Builds modal error dialogs and HTML tooltips from text held in the Variable maps. Each
 * createErrorDialog overload passes its key to the matching initError. That method loads
 * components/errorlog.fxml into a new modal Stage, reads the key's list from ErrorLogMap, sizes
 * the window from that list's text and hands heading and message pairs to the
 * ErrorDialogController before showing it. Load failures, a missing key included, are printed
 * rather than thrown.
 */
package com.quanenor.netsim.start.view;

import com.quanenor.netsim.Xml.Variable;
import com.quanenor.netsim.start.view.components.ErrorDialogController;

import java.util.ArrayList;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.layout.AnchorPane;
import javafx.scene.text.TextAlignment;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class External
{
    private static AnchorPane anchorPane = null;
    private static Stage stage;

    /**
     * Entries alternate heading and message, so [H, M] adds one element (H, M). An odd-length list
     * throws at content.get(i + 1), and the window is never shown.
     */
    private static void initError(String error, String title)
    {
        try
        {
            Stage stage = new Stage();
            stage.initModality(Modality.APPLICATION_MODAL);

            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(External.class.getResource("components/errorlog.fxml"));
            anchorPane = loader.load();
            Scene scene = new Scene(anchorPane);
            stage.setScene(scene);
            stage.setMaxHeight(180);
            stage.setResizable(false);
            stage.setTitle(title);
            stage.sizeToScene();
            stage.getIcons().add(new Image("Resources/pc.gif"));

            // toString joins the list as [a, b]. Formatting with no arguments keeps text that has
            // no format specifiers, but a %s throws. A missing key gives null here. Both cases end
            // in the catch.
            String format = Variable.ErrorLogMap.get(error).toString();
            String s = String.format(format);
            // Brackets are stripped and the character count becomes the minimum width: [Header,
            // Body] gives 12.
            String s1 = s.substring(1, s.length() - 1);
            stage.setMinWidth(s1.length());
            System.out.println(s1);

            ArrayList<String> content = Variable.ErrorLogMap.get(error);

            ErrorDialogController errorDialogController = loader.getController();
            errorDialogController.initialize(title);
            errorDialogController.setInfo(stage);
            for (int i = 0; i < content.size(); i += 2)
            {
                errorDialogController.addElement(content.get(i), content.get(i + 1));
            }
            // shown once the message is in, so the window is sized to hold it
            stage.show();
            stage.centerOnScreen();
        }
        catch(Exception e)
        {
            System.out.println("Error Window loading failed: " + e);
            e.printStackTrace();
        }
    }

    public static void createErrorDialog(String errorName, String title)
    {
        try
        {
            stage = new Stage();
            stage.getIcons().add(new Image("Resources/pc.gif"));
            initError(errorName,title);
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
        }
    }


    // show the tooltip text as HTML inside a WebView
    private static void tooltip_Web(String title, Node button)
    {
        // Reads the first element of the key's TooltipMap list; a missing key throws here, as this
        // path has no catch.
        WebView webView= new WebView();
        WebEngine webEngine = webView.getEngine();
        ArrayList<String> content1 = Variable.TooltipMap.get(title);
        String content = content1.get(0);
        webEngine.loadContent("<h3 style='margin:0; padding-left:0px; font-size: 12px; font-weight:normal; font-family: sans-serif;' > " + content+ "</h3>");
        
        Tooltip tooltip = new Tooltip();
        // Width bounds are 1.5 and 6.5 pixels per character, and GRAPHIC_ONLY displays only the
        // WebView.
        tooltip.setMaxWidth(1.5*content.length());
        tooltip.setMinWidth(6.5*content.length());
        tooltip.setPrefHeight(30.0);
        tooltip.setContentDisplay(ContentDisplay.GRAPHIC_ONLY);
        tooltip.setStyle(" -fx-background-color: rgba(255,255,255,1); -fx-text-fill: Black; -fx-background-radius:0px; -fx-border-width:1px; -fx-padding: 0 0 0 0; -fx-border-color:black");
        tooltip.setGraphic(webView);
        tooltip.setTextAlignment(TextAlignment.CENTER);
        Tooltip.install(button, tooltip);
    }

    public static void create_tooltip(String title, Node button)
    {
        tooltip_Web(title, button);
    }

    /**
     * srcID and desID are formatted into the message text by the four-argument initError.
     */
    public static void createErrorDialog(String errorName, String srcID, String desID, String title)
    {
        try
        {
            stage = new Stage();
            stage.getIcons().add(new Image("Resources/pc.gif"));
            initError(errorName,srcID, desID,title);

        }
        catch (Exception e)
        {
            System.out.println(e.toString());
        }
    }

    private static void initError(String error,String srcID, String destID, String title)
    {
        try
        {
            FXMLLoader loader = new FXMLLoader();
            Stage stage = new Stage();
            stage.initModality(Modality.APPLICATION_MODAL);

            loader.setLocation(External.class.getResource("components/errorlog.fxml"));
            anchorPane = loader.load();

            stage.setMaxHeight(240);
            stage.setMinWidth(300);
            Scene scene = new Scene(anchorPane);
            stage.setScene(scene);
            stage.getIcons().add(new Image("Resources/pc.gif"));
            stage.setResizable(false);
            stage.setTitle(title);
            stage.sizeToScene();

            ArrayList<String> content = Variable.ErrorLogMap.get(error);
            // The first element is the heading, which is later cut from the formatted text so that
            // only the remaining elements form the message.
            String header = content.get(0);

            String format = Variable.ErrorLogMap.get(error).toString();
            // srcID and destID fill the first two %s in the joined text. For example, [Error,
            // Cannot write %s to %s] with ws and D:/a gives s1 Error, Cannot write ws to D:/a, and
            // s2 Cannot write ws to D:/a.
            String s = String.format(format,srcID, destID);
            String s1 = s.substring(1, s.length() - 1);
            // Maximum width is 20 pixels per character, with the minimum fixed at 300.
            stage.setMaxWidth(s1.length() * 20);
            String s2 = s1.replace(header + ", ", "");

            ErrorDialogController errorDialogController = loader.getController();
            errorDialogController.initialize(title);
            errorDialogController.setInfo(stage);
            // Each even index adds the same s2 under its own heading, so a two-element list yields
            // one element.
            for (int i = 0; i < content.size(); i += 2)
            {
                errorDialogController.addElement(content.get(i), s2);
            }
            // shown once the message is in, so the window is sized to hold it
            stage.show();
            stage.centerOnScreen();
        }
        //when error is not found in map
        catch (Exception e)
        {
            System.out.println("Error Window loading failed: " + e);
            e.printStackTrace();
        }
    }


}
