/*
 * Works out which interface property lists two devices get when a link is drawn between them, and
 * records the link's type and, for point-to-multipoint links, which device is the main one.
 * Interfaces come from a table keyed "typeA.typeB", tried in both orders. Certain LTE and 5G
 * setups then add a second, UE-facing interface to the source device, chosen by network name and
 * NSA option. A final check can veto the link by emptying the result. The two fields are shared
 * state: getInterfaceData fills them and the getters read them afterwards.
 */
package com.quanenor.NetSim.Simulation.Device.Interface;

import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DeviceDataPackage.DeviceInterface;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.Drop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InterfaceMethods {

    /**
     * Link type found by the latest getInterfaceData call. It keeps its earlier value when no
     * table entry matches, and checkAlreadyPresentInterfaces reads it, so it must be set before
     * that check runs.
     */
    private Enums.linkType tempLinkType;
    /**
     * Only updated for point-to-multipoint link types, so for other links it holds whatever an
     * earlier call left.
     */
    private int mainDeviceID;


    /**
     * The result maps each device ID to a list of interface property lists, one list per interface
     * to create. If neither key order is in the table and no extra case applies, both IDs map to
     * empty lists. If the final check fails, the map itself is empty.
     */
    public Map<Integer, ArrayList<ArrayList<xmlNode>>> getInterfaceData(DevicePropertyClass srcObj, DevicePropertyClass destObj) {

        Map<Integer, ArrayList<ArrayList<xmlNode>>> result = new HashMap<>();
        int srcID = srcObj.getDevID();
        int destID = destObj.getDevID();
        result.put(srcID, new ArrayList<ArrayList<xmlNode>>());
        result.put(destID, new ArrayList<ArrayList<xmlNode>>());
        Map<String, Map<String, ArrayList<xmlNode>>> interfacePropertyData = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceInterfaceData();
        Map<String, ArrayList<xmlNode>> srcMap = interfacePropertyData.get(srcObj.getTypeOfDev());
        Map<String, ArrayList<xmlNode>> destMap = interfacePropertyData.get(destObj.getTypeOfDev());
        String nsaOption = Global.nsaoption;
        // The "src.dest" key is tried first. Its Device1 entries belong to the source device and
        // its Device2 entries to the destination.
        if (Variables.interfaceListMap.containsKey(srcObj.getTypeOfDev() + "." + destObj.getTypeOfDev())) {
            Map<String, String> map = Variables.interfaceListMap.get(srcObj.getTypeOfDev() + "." + destObj.getTypeOfDev());
            result.get(srcID).add((srcMap.get(map.get("Device1_INTERFACE"))));
            result.get(destID).add((destMap.get(map.get("Device2_INTERFACE"))));
            tempLinkType = (Enums.linkType.valueOf(map.get("LINK")));
            if (tempLinkType == Enums.linkType.WIRELESS_P2M || tempLinkType == Enums.linkType.WIRED_P2M
                    || tempLinkType == Enums.linkType.WIRELESS_P2M_SAT) {

                // MAIN_DEVICE holds a device type name, so it is matched against the source type.
                // Any other value makes the destination main.
                if (map.get("MAIN_DEVICE").equals(srcObj.getTypeOfDev())) {
                    mainDeviceID = srcID;
                } else {
                    mainDeviceID = destID;
                }
            }
        } else if (Variables.interfaceListMap.containsKey(destObj.getTypeOfDev() + "." + srcObj.getTypeOfDev())) {

            // The table lists the pair the other way round, so roles swap. For an entry "A.B" and
            // a link from B to A, source B takes Device2_INTERFACE and destination A takes
            // Device1_INTERFACE.
            Map<String, String> map = Variables.interfaceListMap.get(destObj.getTypeOfDev() + "." + srcObj.getTypeOfDev());
            result.get(srcID).add(srcMap.get(map.get("Device2_INTERFACE")));
            result.get(destID).add(destMap.get(map.get("Device1_INTERFACE")));
            tempLinkType = (Enums.linkType.valueOf(map.get("LINK")));
            if (tempLinkType == Enums.linkType.WIRELESS_P2M || tempLinkType == Enums.linkType.WIRED_P2M
                    || tempLinkType == Enums.linkType.WIRELESS_P2M_SAT) {

                // No swap is needed here, because the comparison uses the type name rather than
                // the position in the key.
                if (map.get("MAIN_DEVICE").equals(srcObj.getTypeOfDev())) {
                    mainDeviceID = srcID;
                } else {
                    mainDeviceID = destID;
                }
            }
        }

        //for 4g
        if (Global.networkName.equalsIgnoreCase("LTE") && srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && destObj.getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
            // An LTE eNB linked to an EPC also gets the interface its table entry toward LTE_UE
            // names, which is added as a second list for the source only. With the EPC as source,
            // nothing is added.
            if (Variables.interfaceListMap.containsKey(srcObj.getTypeOfDev() + ".LTE_UE")) {
                Map<String, String> map = Variables.interfaceListMap.get(srcObj.getTypeOfDev() + ".LTE_UE");
                result.get(srcID).add(srcMap.get(map.get("Device1_INTERFACE")));
            }
        }

        //for 5g nr mmwave

        if (Global.networkName.equalsIgnoreCase("5G_NR_mmWave")) {
            // For NSA options other than OPTION_4a, OPTION_3 and OPTION_3a, an eNB linked to
            // L2_SWITCH_gNB gets its LTE_NR_UE-facing interface.
            if (!Global.nsaoption.equalsIgnoreCase("OPTION_4a") && !Global.nsaoption.equalsIgnoreCase("OPTION_3") && !Global.nsaoption.equalsIgnoreCase("OPTION_3a")) {
                if (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && destObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_gNB")) {
                    if (Variables.interfaceListMap.containsKey(srcObj.getTypeOfDev() + ".LTE_NR_UE")) {
                        Map<String, String> map = Variables.interfaceListMap.get(srcObj.getTypeOfDev() + ".LTE_NR_UE");
                        result.get(srcID).add(srcMap.get(map.get("Device1_INTERFACE")));
                    }
                }
            }

            // Under OPTION_3 or OPTION_3a, the extra LTE_NR_UE interface goes on an eNB-to-EPC
            // link instead.
            if ((Global.nsaoption.equalsIgnoreCase("OPTION_3") || Global.nsaoption.equalsIgnoreCase("OPTION_3a"))
                    && srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && destObj.getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {

                if (Variables.interfaceListMap.containsKey(srcObj.getTypeOfDev() + ".LTE_NR_UE")) {
                    Map<String, String> map = Variables.interfaceListMap.get(srcObj.getTypeOfDev() + ".LTE_NR_UE");
                    result.get(srcID).add(srcMap.get(map.get("Device1_INTERFACE")));
                }
            }

            // Under OPTION_4a, the extra interface goes on an eNB linked to L2_SWITCH_UPF.
            if (Global.nsaoption.equalsIgnoreCase("OPTION_4a") && srcObj.getTypeOfDev().equalsIgnoreCase("LTE_eNB") && destObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_UPF")) {
                if (Variables.interfaceListMap.containsKey(srcObj.getTypeOfDev() + ".LTE_NR_UE")) {
                    Map<String, String> map = Variables.interfaceListMap.get(srcObj.getTypeOfDev() + ".LTE_NR_UE");
                    result.get(srcID).add(srcMap.get(map.get("Device1_INTERFACE")));
                }
            }
        }

        // This block and the next sit outside the 5G_NR_mmWave check, so they apply under any
        // network name. They depend only on whether the option is OPTION_7a.
        if (!Global.nsaoption.equalsIgnoreCase("OPTION_7a")) {
            if (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") && destObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_gNB")) {
                if (Variables.interfaceListMap.containsKey(srcObj.getTypeOfDev() + ".LTE_NR_UE")) {
                    Map<String, String> map = Variables.interfaceListMap.get(srcObj.getTypeOfDev() + ".LTE_NR_UE");
                    result.get(srcID).add(srcMap.get(map.get("Device1_INTERFACE")));
                }
            }
        }

        // Under OPTION_7a, an LTE_gNB gets its UE-facing interface when linked to L2_SWITCH_UPF
        // rather than L2_SWITCH_gNB.
        if (Global.nsaoption.equalsIgnoreCase("OPTION_7a") && srcObj.getTypeOfDev().equalsIgnoreCase("LTE_gNB") && destObj.getTypeOfDev().equalsIgnoreCase("L2_SWITCH_UPF")) {
            if (Variables.interfaceListMap.containsKey(srcObj.getTypeOfDev() + ".LTE_NR_UE")) {
                Map<String, String> map = Variables.interfaceListMap.get(srcObj.getTypeOfDev() + ".LTE_NR_UE");
                result.get(srcID).add(srcMap.get(map.get("Device1_INTERFACE")));
            }
        }

        // This must run after tempLinkType is set above. Clearing removes both device keys, so
        // callers see an empty map.
        boolean possible = checkAlreadyPresentInterfaces(srcObj, destObj);
        if (!possible) {
            result.clear();
        }

        return result;

    }

    /**
     * Single-device variant that looks up the "type.M2M_NODE" entry. It sets the link type but
     * leaves mainDeviceID unchanged and runs no existing-link check.
     */
    public Map<Integer, ArrayList<ArrayList<xmlNode>>> getInterfaceData(DevicePropertyClass srcObj) {

        Map<Integer, ArrayList<ArrayList<xmlNode>>> result = new HashMap<>();
        int srcID = srcObj.getDevID();
        result.put(srcID, new ArrayList<>());
        Map<String, Map<String, ArrayList<xmlNode>>> interfacePropertyData = SimulationMain.variablesObj.getDevicesPropertyDataObj().getDeviceInterfaceData();
        Map<String, ArrayList<xmlNode>> srcMap = interfacePropertyData.get(srcObj.getTypeOfDev());

        if (Variables.interfaceListMap.containsKey(srcObj.getTypeOfDev() + ".M2M_NODE")) {
            Map<String, String> map = Variables.interfaceListMap.get(srcObj.getTypeOfDev() + ".M2M_NODE");
            result.get(srcID).add(srcMap.get(map.get("Device1_INTERFACE")));
            tempLinkType = (Enums.linkType.valueOf(map.get("LINK")));
        }
        return result;
    }

    /**
     * Meaningful only after a getInterfaceData call that matched a point-to-multipoint link.
     */
    public int getMainDeviceID() {
        return mainDeviceID;
    }

    public Enums.linkType getLinkType() {
        return tempLinkType;
    }

    /**
     * Only one device is ever checked. Types are tested in a fixed order (ACCESSPOINT, CR_BS,
     * WiMax_BS, LoWPAN_Gateway, LTE_HNB), source before destination within each type. For example,
     * an ACCESSPOINT source linked to a CR_BS destination checks only the ACCESSPOINT. Any other
     * pair passes.
     */
    private boolean checkAlreadyPresentInterfaces(DevicePropertyClass srcObj, DevicePropertyClass destObj) {

        if (srcObj.getTypeOfDev().equalsIgnoreCase("ACCESSPOINT")) {
            return checkAlreadyPresentInterfaces(srcObj);
        }

        if (destObj.getTypeOfDev().equalsIgnoreCase("ACCESSPOINT")) {
            return checkAlreadyPresentInterfaces(destObj);
        }

        if (srcObj.getTypeOfDev().equalsIgnoreCase("CR_BS")) {
            return checkAlreadyPresentInterfaces(srcObj);
        }

        if (destObj.getTypeOfDev().equalsIgnoreCase("CR_BS")) {
            return checkAlreadyPresentInterfaces(destObj);
        }
        if (srcObj.getTypeOfDev().equalsIgnoreCase("WiMax_BS")) {
            return checkAlreadyPresentInterfaces(srcObj);
        }
        if (destObj.getTypeOfDev().equalsIgnoreCase("WiMax_BS")) {
            return checkAlreadyPresentInterfaces(destObj);
        }
        if (srcObj.getTypeOfDev().equalsIgnoreCase("LoWPAN_Gateway")) {
            return checkAlreadyPresentInterfaces(srcObj);
        }
        if (destObj.getTypeOfDev().equalsIgnoreCase("LoWPAN_Gateway")) {
            return checkAlreadyPresentInterfaces(destObj);
        }
        if (srcObj.getTypeOfDev().equalsIgnoreCase("LTE_HNB")) {
            return checkAlreadyPresentInterfaces(srcObj);
        }
        if (destObj.getTypeOfDev().equalsIgnoreCase("LTE_HNB")) {
            return checkAlreadyPresentInterfaces(destObj);
        }
        return true;
    }

    /**
     * For each interface of the device, the code finds the attached link through drop object 0 and
     * reads that link's type. It returns false as soon as an existing WIRED_P2P link is found
     * while the new link is also WIRED_P2P, so such devices keep at most one wired point-to-point
     * link.
     */
    private boolean checkAlreadyPresentInterfaces(DevicePropertyClass deviceObj) {
        Drop dropobj = SimulationMain.variablesObj.getDropObj(0);
        int deviceId = deviceObj.getDevID();
        for (Map.Entry<Integer, DeviceInterface> entry : deviceObj.getInterfaces().entrySet()) {
            int linkID = dropobj.getDeviceDropObj().getDeviceConnectionInterface(deviceId, entry.getValue().getInterfaceId());
            Enums.linkType linkType1 = dropobj.getLinkDropObj().getLinkUIClassMap().get(linkID).getType();
            // Only WIRED_P2P counts. An existing wireless link of the same type as the new one
            // does not block it.
            if (linkType1 == Enums.linkType.WIRED_P2P) {
                if (linkType1 == tempLinkType) {
                    return false;
                }
            }
        }
        return true;
    }

}
