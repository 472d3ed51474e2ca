/*
 * Shows the rows of the "Packet Trace.csv" file in a table, one row per call. drawTable reads the
 * header line through a reader kept in br, builds the TableCreation view from those names and
 * gives them to the toolbar as table options. addData reads the next line from that same reader
 * and adds it to the table unless showData is 0. fnEmptyTable clears the table, and with reset 1
 * it also reopens the file just past the header. drawTable must run first, since the other methods
 * use tableCreation and br. Neither addData nor fnEmptyTable does anything unless the configured
 * packet trace status is "ENABLE".
 */
package com.quanenor.NetSim.PacketAnimation.view.grid;

import com.quanenor.NetSim.PacketAnimation.ErrorMsgs;
import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.xmlConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

import javafx.scene.Node;

public class PacketTraceTableClass {
    public Node getTable() {
        return table;
    }

    /**
     * Holds the same object as tableCreation once the header has been read; it stays null if that
     * read fails.
     */
    private Node table;
    private TableCreation tableCreation;
    /**
     * Shared reader whose position marks the next trace row that addData will read.
     */
    private BufferedReader br;

    /**
     * Header names in file order; its size is the row width that short rows are padded to.
     */
    private final ArrayList<String> column = new ArrayList<>();

    public void changeColumnWidth(String columnName, boolean status) {
        tableCreation.changeColumnWidth(columnName, status);
    }

    public void drawTable() {
        createPacketTraceTable(PacketAnimationMain.temppath + "/Packet Trace.csv");
        PacketAnimationMain.obj.getToolbarObj().setTableOptionPopup(column);
    }

    public void addData(int showData){
        if(xmlConfig.packetTraceInformation.get("status").equals("ENABLE")) {
            File packettracefile = new File(PacketAnimationMain.temppath + File.separator + "Packet Trace.csv");
            if (packettracefile.exists()) {
                try {
                    // The line is consumed even when showData is 0, so that row is skipped for
                    // good rather than held back.
                    String[] col = br.readLine().split(",");
                    if (showData != 0) {
                        ArrayList<String> rowdata = new ArrayList<>();
                        Collections.addAll(rowdata, col);
                        // Pads short rows: with 5 header columns, the line "1,2,3" gives
                        // [1,2,3,-,-]; split also drops trailing empty fields, so "1,2,," becomes
                        // [1,2,-,-,-].
                        if(column.size()>rowdata.size()) {
                            for (int i=rowdata.size(); i<column.size();i++) {
                                rowdata.add("-");
                            }
                        }
                        tableCreation.addTableData(rowdata);
                    }
                } catch (IOException ex) {
                    System.out.println(ex + "error");
                    System.out.println("Could not find file ");
                    // The failure is printed and then rethrown unchecked, which ends the caller's
                    // work.
                    throw new RuntimeException(ex);
                }
            }
        }
    }

    public void fnEmptyTable(int reset) {
        if(xmlConfig.packetTraceInformation.get("status").equals("ENABLE")){
            if(reset == 1) {
                tableCreation.fnEmptyTable();
                try {
                    // Reopened, the file is read again from its first row after the header.
                    if (br != null) {
                        br.close();
                    }
                    br = Files.newBufferedReader(Paths.get( PacketAnimationMain.temppath + "/Packet Trace.csv"), StandardCharsets.UTF_8);
                    br.readLine();
                } catch (IOException ex) {
                    System.out.println(ex + "error");
                    System.out.println("Could not find file ");
                    throw new RuntimeException(ex);
                }
            }
            else{
                // Any reset other than 1 only clears the rows; the reader keeps its place, so the
                // next addData continues after the last row read.
                tableCreation.fnEmptyTable();
            }
        }
    }

    private void createPacketTraceTable(String path) {
        try {
             br = new BufferedReader(new FileReader(path));
            // The header is split on plain commas with no handling of quoted fields.
            String[] col = br.readLine().split(",");
            Collections.addAll(column, col);
            tableCreation = new TableCreation(column);
            tableCreation.setPrefHeight(500);
            table= tableCreation;
        } catch (IOException ex) {
            // On failure only a message is shown; tableCreation and table stay null.
            ErrorMsgs.errormsg("Could not find file", "", ex + "");
        }
    }
}
