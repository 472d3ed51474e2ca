/*
 * Text field that loads a stylesheet and starts with the given text. It also holds a name, plus a
 * type string with minimum and maximum values, for callers to read. This class stores those values
 * but does not check the field's input against them. setCoordinates places it by layout position.
 */
package com.quanenor.NetSim.Simulation.UIElement.Elements;

import javafx.geometry.Insets;
import javafx.scene.control.TextField;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;

public class NSTextField extends TextField
{
    private String nameStr;
    private String minVal;
    private String maxVal;
    private String typeStr;

    /**
     * Default 225x25 field with a grey solid border and a white background set directly on the
     * node.
     */
    public NSTextField(String text)
    {
        getStylesheets().add("/CSS/text.css");
        setPrefHeight(25.0);
        setPrefWidth(225.0);
        setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, CornerRadii.EMPTY, BorderWidths.DEFAULT)));
        setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
        setText(text);
    }
    /**
     * Uses the caller's size and sets no border or background, leaving those to the stylesheet and
     * control defaults.
     */
    public NSTextField(String text,double w,double h)
    {
        getStylesheets().add("/CSS/text.css");
        setPrefHeight(h);
        setPrefWidth(w);
        setText(text);
    }

    public String getNameStr()
    {
        return nameStr;
    }
    /**
     * The type and both bounds are stored as given, as strings, so any parsing happens in the
     * caller.
     */
    public void setStrings(String typeStr,String minVal, String maxVal)
    {
        this.typeStr = typeStr;
        this.minVal = minVal;
        this.maxVal = maxVal;
    }
    public String getMaxVal()
    {
        return maxVal;
    }

    public String getMinVal()
    {
        return minVal;
    }
    public String getTypeStr()
    {
        return typeStr;
    }
    public void setNameStr(String nameStr)
    {
        this.nameStr = nameStr;
    }

    public void setCoordinates(double xCord,double yCord)
    {
        setLayoutX(xCord);
        setLayoutY(yCord);
    }
}
