/*
 * Drop-down of string options that are given as a list, parsed from a comma-separated range, or,
 * when the range is empty, collected from named device types in the first device drop for certain
 * network names. After the options are loaded, the entry equal to the requested selection is
 * chosen, with the first entry as the fallback. It also stores a name and a parent string for
 * callers, and sets a hand cursor on hover.
 */
package com.quanenor.NetSim.Simulation.UIElement.Elements;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;
import com.quanenor.NetSim.Simulation.logger;

import java.util.ArrayList;
import java.util.Map;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.scene.Cursor;
import javafx.scene.control.ComboBox;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;

public class NSComboBox extends ComboBox<String>
{
    private String nameStr;
    private String parentStr;
    private Drop drop;

    /**
     * With at least one entry the first is preselected; an empty list leaves nothing selected and
     * only logs a message.
     */
    public NSComboBox(ArrayList<String> stringArrayList)
    {
        ObservableList<String> options = FXCollections.observableArrayList(stringArrayList);
        setItems(options);
        setPrefHeight(25.0);
        setPrefWidth(275.0);
        if(stringArrayList.size() > 0)
        {
        	getSelectionModel().selectFirst();
        }
    	else
    	{
    		logger.log("Drop devices");
    	}
        setOnMouseEntered(e -> { setCursor(Cursor.HAND); });
    }
    /**
     * range is a comma-separated option list; when it is empty, the options come from the devices
     * in drop 0 instead, chosen by the current network name.
     */
    public NSComboBox(String range, String selected)
    {
        if(range.equalsIgnoreCase(""))
        {
            // Each satellite gateway found appends ",name" and rebuilds the items from the whole
            // accumulated string. The leading comma therefore yields an empty first option:
            // gateways GW1 and GW2 end as ["", "GW1", "GW2"]. If no gateway is found, no items are
            // set.
            if(Global.networkName.equalsIgnoreCase("Satellite_Communication_Networks"))
            {
                StringBuilder sb1 = new StringBuilder();
                for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet())
                {
                    if(entry.getValue().getTypeOfDev().equalsIgnoreCase("SATELLITE_GW"))
                    {
                        sb1.append("," + entry.getValue().getDeviceName());

                        ArrayList<String> stringArrayList = getOptions(sb1.toString());
                        ObservableList<String> options = FXCollections.observableArrayList(stringArrayList);
                        setItems(options);
                        getSelectionModel().select(getSelectedOption(stringArrayList, selected));
                    }
                }
            }
            // This is a separate if rather than an else-if, and it does the same accumulation for
            // EPC devices under either of these two network names.
            if(Global.networkName.equalsIgnoreCase("5G_NR_mmWave") || Global.networkName.equalsIgnoreCase("LTE"))
            {
                StringBuilder sb1 = new StringBuilder();
                for (Map.Entry<Integer, DevicePropertyClass> entry : SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet())
                {
                    if(entry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC"))
                    {
                        sb1.append("," + entry.getValue().getDeviceName());

                        ArrayList<String> stringArrayList = getOptions(sb1.toString());
                        ObservableList<String> options = FXCollections.observableArrayList(stringArrayList);
                        setItems(options);
                        getSelectionModel().select(getSelectedOption(stringArrayList, selected));
                    }
                }
            }
        }
        else
        {
            ArrayList<String> stringArrayList = getOptions(range);
            ObservableList<String> options = FXCollections.observableArrayList(stringArrayList);
            setItems(options);
            getSelectionModel().select(getSelectedOption(stringArrayList, selected));
        }
        setPrefHeight(25.0);
        setPrefWidth(225.0);
        setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0,0,0,0,false), BorderWidths.DEFAULT)));
        setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
        setOnMouseEntered(e -> { setCursor(Cursor.HAND); });
    }
    /**
     * Parses range like the two-argument constructor, but uses the caller's size and keeps the
     * default border and background.
     */
    public NSComboBox(String range, String selected, double w,double h)
    {
        ArrayList<String> stringArrayList = getOptions(range);
        ObservableList<String> options = FXCollections.observableArrayList(stringArrayList);
        setItems(options);
        setPrefHeight(h);
        setPrefWidth(w);
        getSelectionModel().select(getSelectedOption(stringArrayList, selected));
        setOnMouseEntered(e -> { setCursor(Cursor.HAND); });
    }
    public void setParentStr(String parentStr)
    {
        this.parentStr = parentStr;
    }
    public String getParentStr()
    {
        return parentStr;
    }

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr)
    {
        this.nameStr = nameStr;
    }

    /**
     * Returns the index of the first exact, case-sensitive match. A str that is absent or null
     * returns 0, so an unknown selection falls back to the first option.
     */
    private int getSelectedOption(ArrayList<String> list, String str)
    {
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i).equals(str))
            {
                return i;
            }
        }
        return 0;
    }
    public void setCoordinates(double xCord,double yCord)
    {
        setLayoutX(xCord);
        setLayoutY(yCord);
    }

    /**
     * Splits on every comma, keeping empty pieces and not trimming spaces: "a,b" gives [a, b],
     * "a,,b" gives [a, , b], and "" gives one empty string. The result therefore always has at
     * least one entry.
     */
    private ArrayList<String> getOptions(String range)
    {
        ArrayList<String> list = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < range.length(); i++)
        {
            if ((range.charAt(i)) != ',')
            {
                stringBuilder.append(range.charAt(i));
            } else
            {
                list.add(stringBuilder.toString());
                stringBuilder = new StringBuilder();
            }
        }
        // Adds the text after the last comma, so a trailing comma yields a final empty option.
        list.add(stringBuilder.toString());
        logger.log(list);
        return list;
    }
}
