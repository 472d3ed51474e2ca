/*
 * Holds the settings for a TDMA view in one lazily created shared instance: bandwidth, time-slot
 * count and length, guard interval, repeat count, sleep time and the sizes of the drawing panels.
 * fnWriteInput writes the bandwidth value, time slot, slot length and guard interval to Input.txt
 * in the temp application path. fnReadOutput waits, reads Temp.txt through ReadingFile and hands
 * the lines to fnStoreInput, which takes the bandwidth from the second line. The label, bar, table
 * and arc panels are reached through their own getInstance calls to refresh, clear, or start and
 * stop the arc thread.
 */
package com.quanenor.netsim.programming.model;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.tools.AbstractPropertiesModel;
import com.quanenor.netsim.programming.tools.ReadingFile;
import com.quanenor.netsim.programming.view.tdma.DrawArcPanel;
import com.quanenor.netsim.programming.view.tdma.DrawBarPanel;
import com.quanenor.netsim.programming.view.tdma.DrawLabelPanel;
import com.quanenor.netsim.programming.view.tdma.DrawTablePanel;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Extends AbstractPropertiesModel, so this model is also a JTextField and inherits its input-check
 * helpers.
 */
public class TDMAModel extends AbstractPropertiesModel {

    /**
     * Set from Temp.txt by fnStoreInput; this is a separate field from nBandWidthValue, which is
     * what fnWriteInput writes out.
     */
    private int nBandWidth = 100;
    private int nTimeSlot = 1;
    private int nTimeSlotLength = 100;
    /**
     * Stored as a float although its setter takes an int, so a value of 5 is read back as 5.0.
     */
    private float nGuardInterval = 0;
    private int nCycle;
    /**
     * Filled by fnReadOutput; fnStoreInput reads index 1, so fnReadOutput must have produced at
     * least two entries before it is called.
     */
    private String[] aszValues;

    private static TDMAModel objTDMAModel;

    /**
     * Starts at 0, so until fnsetBandwidthValues is called Input.txt records BandWidth=0 whatever
     * nBandWidth holds.
     */
    private int nBandWidthValue = 0;


    private int nMobileTowerHeight;
    private int nMobileTowerWidth;

    private int nSleepTime;

    private int nDrawingLabelWidth;
    private int nDrawingLabelHeight;

    private int nDrawingBarWidth;
    private int nDrawingBarHeight;

    private int nDrawingArcWidth;
    private int nDrawingArcHeight;

    private int nDrawingTableWidth;
    private int nDrawingTableHeight;

    /**
     * Only fnStopThread clears this flag; nothing in this class sets it to true, so the arc thread
     * is stopped only if other code has set it.
     */
    public boolean isThreadStatus = false;

    //for Label color
    public static Color lblAnimForegroundcolor = Color.blue;

    //for bar color
    public static Color BarGIcolor = new Color(255, 34, 34);
    public static Color BarUsercolor = new Color(0, 191, 0);
    public static Color BarDefaultcolor = new Color(192, 192, 192);
    public static Color BarGIOutlinecolor = new Color(128, 128, 128);

    public static Color DefaultBGcolor = Color.white;
    public static Color TableUsercolor = new Color(0, 191, 0);
    public static Color TableHeaderFGcolor = Color.blue;

    public static Color TextFieldFGColor = Color.blue;

    /**
     * Reused on every fnReadOutput call; its aszData array is what becomes aszValues.
     */
    ReadingFile objReadFile = new ReadingFile();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static TDMAModel getInstance() {
        if (objTDMAModel == null) {
            objTDMAModel = new TDMAModel();
        }
        return objTDMAModel;
    }

    public void fnsetSleepTime(int nSleep) {
        nSleepTime = nSleep;
    }

    public int fngetSleepTime() {
        return nSleepTime;
    }

    /**
     * Calls each panel's null-reset method in the order label, bar, table, arc.
     */
    public void fnClearObject() {

        DrawLabelPanel.getInstance().fnsetDrawingLabelObjnull();
        DrawBarPanel.getInstance().fnsetDrawingBarObjnull();
        DrawTablePanel.getInstance().fnsetDrawingTableObjnull();
        DrawArcPanel.getInstance().fnsetDrawingArcObjnull();

    }

    public void fnWriteInput() {
        String szAppPath = GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt";

        FileOutputStream objFileOutputStream = null;
        try {
            File file1 = new File(szAppPath);
            // The false flag truncates the file, so each call replaces the earlier contents
            // instead of appending.
            objFileOutputStream = new FileOutputStream(file1, false);

            // Every field ends in '>', so the defaults give
            // "BandWidth=0>TimeSlot=1>TimeSlotLength=100>GuardInterval=0.0>"; getBytes uses the
            // platform default charset.
            objFileOutputStream.write((
                (("BandWidth=" + fngetBandwidthValues()) + ">")
                    + "TimeSlot=" + fngetTimeSlot() + ">"
                + "TimeSlotLength=" + fngetTimeSlotLength() + ">"
                + "GuardInterval=" + fngetGuardInterval() + ">").getBytes());

        } catch (FileNotFoundException fe) {
            // Raised when the file cannot be created or opened, for example when the temp
            // directory does not exist; nothing is written then.
            System.err.println("File is not present in the application path");
        } catch (IOException io) {
            System.err.println("Interruption in Input/Output operation");
        } finally {
            try {
                // Still null when the FileOutputStream constructor failed, so there is nothing to
                // close.
                if (objFileOutputStream != null) {
                    objFileOutputStream.close();
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

    }

    public void fnReadOutput() {
        try {
            // The pause comes before the read; an interrupt only prints its trace and the read
            // still goes ahead.
            Thread.sleep(1000);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        String szPath = GlobalVariables.szApplicationPathTemp + File.separator;
        objReadFile.fnReadingInput(szPath + "Temp.txt");
        aszValues = objReadFile.aszData;
        fnStoreInput();

    }

    public void fnStoreInput() {
        // The line is split on '>', its first field is skipped and the second is split on '='; for
        // "X>BandWidth=250>" the bandwidth becomes 250.
        String szTemp = aszValues[1];

        StringTokenizer sztkn = new StringTokenizer(szTemp, ">");
        if (sztkn.hasMoreTokens()) {

            // Only the first token is checked with hasMoreTokens; a missing second field or '='
            // makes nextToken throw NoSuchElementException.
            sztkn.nextToken();  //skip the first field

            String szBandwidth = sztkn.nextToken();
            StringTokenizer sztkn1 = new StringTokenizer(szBandwidth, "=");
            sztkn1.nextToken();
            String szval = sztkn1.nextToken();

            // A value that is not a plain integer throws NumberFormatException, and nBandWidth
            // keeps its old value.
            fnsetBandwidth(Integer.parseInt(szval));
        }
    }

    public void fnController() {
        try {
            // Starting a thread that has already been started throws IllegalThreadStateException,
            // which is caught here and printed.
            DrawArcPanel.getInstance().arcThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void fnStopThread() {
        try {
            if (isThreadStatus) {
                DrawArcPanel.getInstance().arcThread.stop();
                // Cleared only after stop returns; if stop throws, the flag stays true and only a
                // message is printed.
                isThreadStatus = false;
            }
        } catch (Exception e) {
            System.out.println("unable to stop the arc thread");
        }
    }

    public void fnUpdateValues() {
        DrawBarPanel.getInstance().fnUpdateBar();
        DrawLabelPanel.getInstance().fnUpdateLabel();
        DrawTablePanel.getInstance().fnUpdateTable();
    }

    public void fnsetRepeat(int nParaRepeat) {
        nCycle = nParaRepeat;
    }

    public int fngetRepeat() {
        return nCycle;
    }

    public void fnsetBandwidth(int nparaBandwidth) {
        this.nBandWidth = nparaBandwidth;
    }

    public int fngetBandwidth() {
        return this.nBandWidth;
    }

    public void fnsetTimeSlot(int nparanTimeSlot) {
        this.nTimeSlot = nparanTimeSlot;
    }

    public int fngetTimeSlot() {
        return this.nTimeSlot;
    }

    public void fnsetTimeSlotLength(int nparanTimeSlotLength) {
        this.nTimeSlotLength = nparanTimeSlotLength;
    }

    public int fngetTimeSlotLength() {
        return this.nTimeSlotLength;
    }

    public void fnsetGuardInterval(int nparanGuardIntervaltime) {
        this.nGuardInterval = nparanGuardIntervaltime;
    }

    public float fngetGuardInterval() {
        return this.nGuardInterval;
    }

    /**
     * Feeds the BandWidth entry of fnWriteInput, unlike fnsetBandwidth.
     */
    public void fnsetBandwidthValues(int nparaBandwidth) {
        this.nBandWidthValue = nparaBandwidth;
    }

    public int fngetBandwidthValues() {
        return this.nBandWidthValue;
    }

    public void fnsetDrawingLabelWidth(int nWidth) {
        nDrawingLabelWidth = nWidth;
    }

    public int fngetDrawingLabelWidth() {
        return nDrawingLabelWidth;
    }

    public void fnsetdrawingBarWidth(int nWidth) {
        nDrawingBarWidth = nWidth;
    }

    public int fngetdrawingBarWidth() {
        return nDrawingBarWidth;
    }

    public void fnsetDrawingArcWidth(int nWidth) {
        nDrawingArcWidth = nWidth;
    }

    public int fngetDrawingArcWidth() {
        return nDrawingArcWidth;
    }

    public void fnsetDrawingTableWidth(int nWidth) {
        nDrawingTableWidth = nWidth;
    }

    public int fngetDrawingTableWidth() {
        return nDrawingTableWidth;
    }

    public void fnsetDrawingLabelHeight(int nHeight) {
        nDrawingLabelHeight = nHeight;
    }

    public int fngetDrawingLabelHeight() {
        return nDrawingLabelHeight;
    }

    public void fnsetdrawingBarHeight(int nHeight) {
        nDrawingBarHeight = nHeight;
    }

    public int fngetdrawingBarHeight() {
        return nDrawingBarHeight;
    }

    public void fnsetDrawingArcHeight(int nHeight) {
        nDrawingArcHeight = nHeight;
    }

    public int fngetDrawingArcHeight() {
        return nDrawingArcHeight;
    }

    public void fnsetDrawingTableHeight(int nHeight) {
        nDrawingTableHeight = nHeight;
    }

    public int fngetDrawingTableHeight() {
        return nDrawingTableHeight;
    }

    public void fnsetMobileTowerPanelHeight(int nht) {
        nMobileTowerHeight = nht;
    }

    public int fngetMobileTowerPanelHeight() {
        return this.nMobileTowerHeight;
    }

    public void fnsetMobileTowerPanelWidth(int nwt) {
        nMobileTowerWidth = nwt;
    }

    public int fngetMobileTowerPanelWidth() {
        return this.nMobileTowerWidth;
    }

}
