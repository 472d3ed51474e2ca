/*
 * Loads two text files from the app temp directory into the shared static data objects: the slot
 * planner input into configData and a saved slot allocation into savedData. Both readers create a
 * manetID per manet line, attach each net to the most recent manet, and add each device line to
 * the most recent net, so the order of lines sets the nesting. readSavedData also sets
 * TabClass.saved.
 */
package com.Quanenor.NetSim.ManetOptions.File;

import com.Quanenor.NetSim.ManetOptions.ManetOptionsMain;
import com.Quanenor.NetSim.ManetOptions.TabClass;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Reading {

    /**
     * Static, so every Reading instance fills and reads the same lists.
     */
    public static data configData = new data();
    public static data savedData = new data();

    public void readConfigFile() {

        String filePath = ManetOptionsMain.szAppTempPath + "/DTDMA_SLOT_PLANNER_INPUT.txt";
        try (BufferedReader br = Files.newBufferedReader(Paths.get(filePath), StandardCharsets.UTF_8)) {
            String line = br.readLine();
            manetID m = null;
            netID netid = null;

            while (line != null) {
                // Fields are split on '>', so "manet>A>L1" gives name A and link L1, while
                // "manet>A" uses A for both.
                String[] spliter = line.split(">");
                // The next line is read before any branch runs, so each continue still moves
                // forward.
                line = br.readLine();

                if (spliter[0].toLowerCase().equals("manet")) {
                    m = new manetID();
                    m.setName(spliter[1]);
                    if (spliter.length == 3) {
                        m.setLinkID(spliter[2]);
                    } else {
                        m.setLinkID(spliter[1]);
                    }
                    configData.getManetIDS().add(m);
                    continue;
                }
                // Only a two-field line starting with exactly "Netid" opens a net; any other line
                // is a device keyed by its first field, with "-1" as its mapped value.
                if (spliter.length == 2 && spliter[0].equals("Netid")) {
                    netid = new netID();
                    netid.setName(spliter[1]);
                    m.addNetIDS(netid);
                    continue;
                } else {
                    netid.addDeviceMaps(spliter[0], "-1");
                }

            }
        } catch (IOException ex) {
            ManetOptionsMain.log(ex + "       error");
            ManetOptionsMain.log("Could not find file ");
        }
    }

    public void readSavedData() {
        String filePath = ManetOptionsMain.szAppTempPath + "/SlotAllocation.txt";
        try (BufferedReader br = Files.newBufferedReader(Paths.get(filePath), StandardCharsets.UTF_8)) {

            // A separate reader counts the lines, leaving br at the start of the file.
            LineNumberReader lnr = new LineNumberReader(new FileReader(filePath));
            // This is set before parsing, so it stays true even if reading fails later.
            TabClass.saved = true;

            // The total line count is used as the slot value of every net
            int totalLines = 0;
            while (lnr.readLine() != null) {
                totalLines++;
            }
            lnr.close();
            System.out.println(totalLines);
            manetID m = null;

            netID netid = null;
            while (br.ready()) {

                String line = br.readLine();
                line = line.trim();
                String[] spliter = line.split("=");
                // Blank lines and lines starting with '#' are skipped.
                if (line.isEmpty() || line.charAt(0) == '#') {
                    continue;
                }
                // A key starting with l or L holds "link, name", so "Link=L1, A" gives link L1 and
                // name A.
                if (spliter.length == 2 && (spliter[0].charAt(0) == 'l' || spliter[0].charAt(0) == 'L')) {
                    m = new manetID();
                    m.setName(spliter[1].split(",")[1].trim());
                    m.setLinkID(spliter[1].split(",")[0].trim());
                    savedData.getManetIDS().add(m);
                    continue;
                }
                if (spliter.length == 2 && (spliter[0].charAt(0) == 'n' || spliter[0].charAt(0) == 'N')) {
                    netid = new netID();
                    netid.setName(spliter[1].trim().split(",")[0]);
                    // Every net gets the file's total line count as its slot, including comment
                    // and blank lines.
                    netid.setSlot(totalLines);
                    m.addNetIDS(netid);
                    continue;
                }
                // A device line such as "5, dev1" maps dev1 to 5; lines without exactly two fields
                // are ignored.
                spliter = line.split("\\,");
                if (spliter.length == 2) {
                    netid.addDeviceMaps(spliter[1].trim(), spliter[0].trim());
                }
            }
        } catch (IOException er) {
            er.printStackTrace();
        }
    }
}
