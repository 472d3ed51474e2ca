package com.quanenor.NetSim.Simulation;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Start-up as SimulationMain runs it (3-argument form): the settings files, then the shipped data
 * files of the install folder, read into the maps the main window is built from.
 */
class SimulationStartTest {

    @Test
    void startUpReadsTheShippedDataForTheNetwork(@TempDir Path appData) throws Exception {
        SimulationWindows.settings(appData, appData.resolve("temp"), "pro", "Internetworks", null, null);

        // As launch() does, the application is made on the FX thread; start() then reads on a pool thread.
        SimulationMain main = SimulationWindows.fx(SimulationMain::new);
        for (String step : new String[]{"setPath", "xmlReading"}) {
            Method method = SimulationMain.class.getDeclaredMethod(step);
            method.setAccessible(true);
            method.invoke(main);
        }
        long end = System.currentTimeMillis() + 20000;
        while (Variables.interfaceConfigured.get() != Variables.interfaceNeedsToConfigured.get() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }

        assertEquals("Internetworks", Global.networkName);
        assertEquals("64", Global.bitNumber);
        assertEquals(1000, Global.limit);
        assertEquals(500, Global.gridSize);
        assertEquals(Variables.interfaceNeedsToConfigured.get(), Variables.interfaceConfigured.get());
        // every device of the toolbar has its template and every interface template it names
        List<xmlNode> devices = new ArrayList<>();
        for (xmlNode node : Variables.networkXml) {
            if (node.getName().equals("DEVICE_LIST")) {
                for (xmlNode entry : node.getSubList()) {
                    devices.addAll(entry.getAttributes().containsKey("ID") ? List.of(entry) : entry.getSubList());
                }
            }
        }
        assertEquals(5, devices.size());
        Map<String, Map<String, ArrayList<xmlNode>>> interfaces = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceInterfaceData();
        for (xmlNode device : devices) {
            String id = device.getAttributes().get("ID");
            assertNotNull(SimulationMain.variablesObj.getDevicesPropertyDataObj().getDevicePropertyDataMap().get(id), id);
            for (String template : device.getAttributes().get("INTERFACE").split(",")) {
                assertNotNull(interfaces.get(id).get(template), template);
            }
        }
        // each device pair joins templates its devices have
        for (Map.Entry<String, Map<String, String>> pair : Variables.interfaceListMap.entrySet()) {
            String[] types = pair.getKey().split("\\.");
            if (!interfaces.containsKey(types[0]) || !interfaces.containsKey(types[1])) {
                continue; // a pair of another network's devices, or a device with an M2M node
            }
            assertNotNull(interfaces.get(types[0]).get(pair.getValue().get("Device1_INTERFACE")), pair.getKey());
            assertNotNull(interfaces.get(types[1]).get(pair.getValue().get("Device2_INTERFACE")), pair.getKey());
        }
        assertTrue(Variables.errormsgMap.get("FILE_MISSING").size() >= 2);
        assertTrue(Variables.TooltipMap.containsKey("LINK"));
        assertTrue(Variables.LogFiles.size() > 0);
    }
}
