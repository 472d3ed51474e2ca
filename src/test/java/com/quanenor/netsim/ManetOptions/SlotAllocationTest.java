/*
 * Writes a planner input and a saved slot allocation into a temporary folder and points
 * ManetOptionsMain.szAppTempPath at it. On the JavaFX thread it then reads both files, builds the
 * tabs and writes the allocation back. The test passes only when the rewritten file is exactly the
 * saved text.
 */
package com.Quanenor.NetSim.ManetOptions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.Quanenor.NetSim.ManetOptions.File.Reading;
import com.Quanenor.NetSim.ManetOptions.File.writing;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.TabPane;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SlotAllocationTest {

    /** A saved allocation is read, pre-selected in the slot grids, and written back unchanged. */
    @Test
    void savedAllocationRoundTrip(@TempDir Path dir) throws Exception {
        // Two manets: MANET_1 holds net 1 (A, B) and net 2 (C), and MANET_2 holds net 3 (D, E).
        Files.writeString(dir.resolve("DTDMA_SLOT_PLANNER_INPUT.txt"),
                "manet>MANET_1>1>\nNetid>1>\nA\nB\nNetid>2>\nC\nmanet>MANET_2>2>\nNetid>3>\nD\nE\n");
        String saved = "L1=1,MANET_1\nN1=1\nB,1\nA,2\nB,3\nN2=2\nC,1\nL2=2,MANET_2\nN1=3\nE,1\nD,2\n";
        Files.writeString(dir.resolve("SlotAllocation.txt"), saved);
        // Set before the toolkit starts, so the readers look in the temporary folder.
        ManetOptionsMain.szAppTempPath = dir.toString();

        CompletableFuture<Void> done = new CompletableFuture<>();
        Platform.startup(() -> {
            try {
                Reading reading = new Reading();
                reading.readSavedData();
                reading.readConfigFile();
                TabClass tabs = new TabClass();
                tabs.createTabs(new TabPane());
                tabs.addContent();
                new writing().writingSavedFile();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        done.get(30, TimeUnit.SECONDS);

        // The comparison is exact, so the line order and the trailing newline must survive the
        // round trip.
        assertEquals(saved, Files.readString(dir.resolve("SlotAllocation.txt")));
    }
}
