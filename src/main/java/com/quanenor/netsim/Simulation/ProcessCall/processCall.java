package com.quanenor.NetSim.Simulation.ProcessCall;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts outside programs from a command line and ends them again.
 */
public class processCall {

    /**
     * Runs a command line, split at spaces outside double quotes. With wait = 1 it returns when the
     * program has ended; with 0 it returns at once. A program that cannot be started is reported.
     */
    public void myprocess(String commandLine, int wait) {
        try {
            Process process = new ProcessBuilder(split(commandLine)).inheritIO().start();
            if (wait == 1) {
                process.waitFor();
            }
        } catch (Exception e) {
            System.out.println("Unable to run " + commandLine + ": " + e.getMessage());
        }
    }

    /** Ends every program this process has started, and their children. */
    public void killChild() {
        ProcessHandle.current().descendants().forEach(ProcessHandle::destroyForcibly);
    }

    private static List<String> split(String commandLine) {
        List<String> words = new ArrayList<>();
        StringBuilder word = new StringBuilder();
        boolean quoted = false;
        boolean started = false;
        for (char c : commandLine.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                started = true;
            } else if (c == ' ' && !quoted) {
                if (started) {
                    words.add(word.toString());
                    word.setLength(0);
                    started = false;
                }
            } else {
                word.append(c);
                started = true;
            }
        }
        if (started) {
            words.add(word.toString());
        }
        return words;
    }
}
