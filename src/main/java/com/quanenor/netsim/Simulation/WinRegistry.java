package com.quanenor.NetSim.Simulation;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;

/**
 * Reads values of the Windows registry with "reg query". Where there is no registry (any other
 * system) every value reads as null, which callers take as "not installed".
 */
public class WinRegistry {

    public static final int HKEY_CURRENT_USER = 0x80000001;
    public static final int HKEY_LOCAL_MACHINE = 0x80000002;

    /** The string value {@code valueName} of {@code key} under the given root key, or null. */
    public static String readString(int hkey, String key, String valueName) throws IllegalAccessException, InvocationTargetException {
        if (!System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            return null;
        }
        String root = hkey == HKEY_LOCAL_MACHINE ? "HKLM" : "HKCU";
        try {
            Process process = new ProcessBuilder("reg", "query", root + "\\" + key, "/v", valueName).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int at = line.indexOf("REG_SZ");
                    if (at >= 0 && line.trim().startsWith(valueName)) {
                        return line.substring(at + "REG_SZ".length()).trim();
                    }
                }
            }
        } catch (Exception e) {
            logger.log(e);
        }
        return null;
    }
}
