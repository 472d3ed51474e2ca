package com.quanenor.NetSim.PacketAnimation.Animationfile;

import com.quanenor.NetSim.PacketAnimation.PacketAnimationMain;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.device;
import com.quanenor.NetSim.PacketAnimation.xmlfile.Config.xmlConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.application.Platform;

/**
 * The playback engine. While playing, a daemon thread moves the animation time on about every
 * 40 ms by the time passed times the speed (1 = real time), and the FX thread applies what happened
 * up to then: node movement, the packets of Animation_Packet.txt (each also shows its row of
 * Packet Trace.csv in the trace table), custom shapes, battery levels and the plug-ins. The run's
 * files give times in microseconds. Playback stops at the configuration's simulation time (in
 * seconds); stop() rewinds.
 */
public class mainFile {

    /** Packet records, in time order: [1] source ID, [2] destination ID, [3] time, [5] text, [6] colour. */
    public static final String PACKET_FILE = "Animation_Packet.txt";
    private static final long TICK = 40;
    /** Time units of the run's files in a second. */
    private static final double UNITS_PER_SECOND = 1e6;
    /** Seconds a packet takes from its source to its destination on the screen. */
    private static final double FLIGHT = 0.5;

    private volatile boolean playing = true;
    private volatile double speed = 1;
    private double currentTime;
    private MoveNode moveNodeObj;
    private BufferedReader packetReader;
    private String packetLine;
    private final Map<String, String> startPositions = new HashMap<>();
    private final AtomicBoolean stepQueued = new AtomicBoolean();

    public void runthread() {
        for (device deviceObj : xmlConfig.deviceInformationObj.getdevice().values()) {
            startPositions.put(deviceObj.getDeviceId(), deviceObj.getPos());
        }
        open();
        Thread thread = new Thread(() -> {
            long last = System.nanoTime();
            while (true) {
                try {
                    Thread.sleep(TICK);
                } catch (InterruptedException e) {
                    return;
                }
                long now = System.nanoTime();
                if (!playing) {
                    last = now;
                } else if (stepQueued.compareAndSet(false, true)) {
                    double advance = (now - last) / 1e9 * UNITS_PER_SECOND * speed;
                    last = now;
                    Platform.runLater(() -> {
                        try {
                            step(currentTime + advance);
                        } finally {
                            stepQueued.set(false);
                        }
                    });
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    private void open() {
        moveNodeObj = new MoveNode();
        try {
            packetReader = Files.newBufferedReader(Paths.get(PacketAnimationMain.temppath, PACKET_FILE), StandardCharsets.UTF_8);
            packetLine = packetReader.readLine();
        } catch (IOException e) {
            // a run without packets
            packetLine = null;
        }
    }

    private void step(double time) {
        PacketAnimationMain mainObj = PacketAnimationMain.obj;
        double endTime = xmlConfig.simulationTime * UNITS_PER_SECOND;
        boolean end = endTime > 0 && time >= endTime;
        if (end) {
            time = endTime;
            playing = false;
        }
        currentTime = time;
        moveNodeObj.fnSimpleMoveNode(time);
        while (packetLine != null && !packetLine.isEmpty()) {
            TransmitPacketClass packet = new TransmitPacketClass(packetLine);
            double startTime = Double.parseDouble(packet.getStartTime());
            if (startTime > time) {
                break;
            }
            mainObj.getPacketPlacementMainObj().transmit(packet, startTime, startTime + FLIGHT * UNITS_PER_SECOND * speed);
            mainObj.getTableObj().addData(1);
            try {
                packetLine = packetReader.readLine();
            } catch (IOException e) {
                packetLine = null;
            }
        }
        // at the end of the run no packet is left in flight
        mainObj.getPacketPlacementMainObj().update(end ? Double.MAX_VALUE : time);
        mainObj.getShapesMainObj().modifyShapes(time);
        if (mainObj.getBatteryMainObj() != null) {
            mainObj.getBatteryMainObj().currTime(String.valueOf(time));
        }
        if (mainObj.getPluginMainObj().getpluginMap() != null) {
            mainObj.getPluginDataObj().setCurrentTime(String.valueOf(time), mainObj.getPluginMainObj());
        }
        mainObj.getToolbarObj().setTime(time / UNITS_PER_SECOND);
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    /** Seconds of the run a second, 1 (real time) by default. */
    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /** Pauses and goes back to time 0: devices at their first positions, packets, table, shapes, batteries and plug-ins cleared. */
    public void stop() {
        playing = false;
        Platform.runLater(() -> {
            PacketAnimationMain mainObj = PacketAnimationMain.obj;
            try {
                if (packetReader != null) {
                    packetReader.close();
                }
                moveNodeObj.close();
            } catch (IOException ignored) {
                // reopened below
            }
            for (Map.Entry<String, String> entry : startPositions.entrySet()) {
                xmlConfig.deviceInformationObj.getdevice().get(entry.getKey()).setPos(entry.getValue());
            }
            open();
            currentTime = 0;
            mainObj.getPacketPlacementMainObj().clear();
            mainObj.getNodePlacementMainObj().refresh();
            if (mainObj.getTableObj().getTable() != null) {
                mainObj.getTableObj().fnEmptyTable(1);
            }
            mainObj.getShapesMainObj().clear();
            if (mainObj.getBatteryMainObj() != null) {
                mainObj.getBatteryMainObj().clearData();
            }
            if (mainObj.getPluginMainObj().getpluginMap() != null) {
                mainObj.getPluginDataObj().clearData(mainObj.getPluginMainObj());
            }
            mainObj.getToolbarObj().setTime(0);
        });
    }
}
