/*
 * Styled button with a light grey rounded background, a grey ripple, a hand cursor on hover and a
 * stored name string, plus a helper to place it by layout coordinates. Calling setHovering
 * afterwards switches a built button to a transparent look that underlines while the pointer is
 * over it.
 */
package com.quanenor.NetSim.Simulation.UIElement.Elements;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.View.Property.PropertyClass;

import javafx.geometry.Insets;
import javafx.scene.Cursor;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

public class NSButton extends JFXButton
{

    private static final String IDLE_BUTTON_STYLE = "-fx-background-color: transparent;";
    private static final String HOVERED_BUTTON_STYLE = "-fx-underline: true;";
    private String nameStr;
    public void setFxApp(PropertyClass fxApp) {
        PropertyClass fxApp1 = fxApp;
    }

    /**
     * Default 150x30 raised button; the name serves both as the visible text and as the stored
     * name.
     */
    public NSButton(String name)
    {
        setMnemonicParsing(false);
        setPrefHeight(30.0);
        setPrefWidth(150.0);
        setText(name);
        setNameStr(name);
        setButtonType(ButtonType.RAISED);
        setRipplerFill(Paint.valueOf("grey"));
        setBackground(new Background(new BackgroundFill(Color.valueOf("#ededed"), new CornerRadii(2.25), Insets.EMPTY)));
        setOnMouseEntered(e -> { setCursor(Cursor.HAND); });  // Change cursor to hand
    }
    /**
     * Same styling as the one-argument constructor, but flat and sized by the caller.
     */
    public NSButton(String name,double width,double height)
    {
        setMnemonicParsing(false);
        setPrefHeight(height);
        setPrefWidth(width);
        setText(name);
        setNameStr(name);
        setButtonType(ButtonType.FLAT);
        setRipplerFill(Paint.valueOf("grey"));
        setBackground(new Background(new BackgroundFill(Color.valueOf("#ededed"), new CornerRadii(2.25), Insets.EMPTY)));
        setOnMouseEntered(e -> { setCursor(Cursor.HAND); });  // Change cursor to hand
    }
    /**
     * setOnMouseEntered replaces the handler installed by the constructor, which is why the hand
     * cursor is set again here. setStyle replaces the whole inline style, so the exit handler
     * drops the underline by restoring the idle style. The darker background set on entry stays
     * after the pointer leaves.
     */
    public void setHovering()
    {
        setButtonType(ButtonType.FLAT);
        setStyle(IDLE_BUTTON_STYLE);
        setOnMouseEntered(e -> {
            setStyle(HOVERED_BUTTON_STYLE);
            setCursor(Cursor.HAND);
            setBackground(new Background(new BackgroundFill(Color.valueOf("#e5e5e5"), new CornerRadii(2.25), Insets.EMPTY)));
        });
        setOnMouseExited(e -> { setStyle(IDLE_BUTTON_STYLE); });
    }


    public void setNameStr(String nameStr)
    {
        this.nameStr = nameStr;
    }
    public String getNameStr()
    {
        return nameStr;
    }
    public void setCoordinates(double x,double y)
    {
        setLayoutX(x);
        setLayoutY(y);
    }

}
