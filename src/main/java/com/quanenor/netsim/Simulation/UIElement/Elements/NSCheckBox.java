/*
 * Check box with a fixed 225x25 size, a grey check color, a hand cursor on hover and its initial
 * state taken from the constructor; the name string is set separately.
 */
package com.quanenor.NetSim.Simulation.UIElement.Elements;

import com.jfoenix.controls.JFXCheckBox;

import javafx.scene.Cursor;
import javafx.scene.paint.Paint;

public class NSCheckBox extends JFXCheckBox
{
    private String nameStr;
    public NSCheckBox(String name, Boolean val)
    {
        setMnemonicParsing(false);
        setText(name);
        setPrefHeight(25.0);
        setPrefWidth(225.0);
        setCheckedColor(Paint.valueOf("grey"));
        // val is unboxed here, so passing null throws NullPointerException.
        setSelected(val);
        setOnMouseEntered(e -> { setCursor(Cursor.HAND); });
    }
    public void setCoordinates(double xCord,double yCord)
    {
        setLayoutX(xCord);
        setLayoutY(yCord);
    }
    public String getNameStr()
    {
        return nameStr;
    }

    public void setNameStr(String nameStr)
    {
        this.nameStr = nameStr;
    }


}
