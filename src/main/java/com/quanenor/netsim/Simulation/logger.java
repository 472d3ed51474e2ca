package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.Simulation.Data.Global;
import javafx.application.Platform;
import javafx.scene.control.Alert;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * The Simulation module's log, GUILog.txt in the module's temp folder. log and logTimeStamp write
 * while logEnable is set; logEvents writes only when detail logging was asked for (DetailLog=1).
 */
public class logger {

    public static boolean detailLog = false;
    public static boolean logEnable = true;
    private static File logFile;

    /** Opens the log once Global.tempDir is known. */
    public static void onStart() {
        new File(Global.tempDir).mkdirs();
        logFile = new File(Global.tempDir, "GUILog.txt");
    }

    /** Opens the packet-animation viewer's log, PacketAnimationLog.txt in the viewer's temp folder. */
    public static void writingSavedFile() {
        new File(PacketAnimationMain.temppath).mkdirs();
        logFile = new File(PacketAnimationMain.temppath, "PacketAnimationLog.txt");
    }

    public static void log(Object... values) {
        if (logEnable) {
            write(text(values));
        }
    }

    public static void logEvents(Object... values) {
        if (detailLog && logEnable) {
            write("Event: " + text(values));
        }
    }

    public static void logTimeStamp(String message) {
        log(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " " + message);
    }

    /** Shows a schema error to the user and logs it; the caller goes on. */
    public static void SchemaError(String title, String message, String extra) {
        log(title, message, extra);
        Platform.runLater(() -> {
            Alert alert = new Alert(Alert.AlertType.ERROR, message + (extra.isEmpty() ? "" : "\n" + extra));
            alert.setTitle(title);
            alert.setHeaderText(title);
            alert.show();
        });
    }

    /** Shows an error to the user and logs it, as SchemaError does. */
    public static void Error(String title, String message, String extra) {
        SchemaError(title, message, extra);
    }

    private static String text(Object[] values) {
        StringBuilder text = new StringBuilder();
        for (Object value : values) {
            if (value instanceof Object[]) {
                text.append(Arrays.toString((Object[]) value));
            } else if (value instanceof Throwable) {
                text.append(value).append(' ').append(Arrays.toString(((Throwable) value).getStackTrace()));
            } else {
                text.append(value);
            }
            text.append(' ');
        }
        return text.toString().trim();
    }

    private static synchronized void write(String line) {
        if (logFile == null) {
            System.out.println(line);
            return;
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(logFile, true))) {
            out.println(line);
        } catch (IOException e) {
            System.out.println(line);
        }
    }
}
