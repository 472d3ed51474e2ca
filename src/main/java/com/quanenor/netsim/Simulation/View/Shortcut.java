/*
 * Turns the main scene's key events into the editor's keyboard shortcuts. A press handler first
 * records modifier state in static flags, then tests the key code against every shortcut in turn,
 * so one key press can trigger more than one branch. Copy fills Global.multipleCopyMap and
 * Global.singleCopyPair, paste reads them back to re-add devices and wire new eNB or gNB nodes to
 * core devices, and Delete clears them. Delete also removes the selected devices' temp files,
 * table rows and applications. A release handler only clears the modifier flags.
 */
package com.quanenor.NetSim.Simulation.View;

import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.Data.Variables;
import com.quanenor.NetSim.Simulation.Device.DevicePropertyClass;
import com.quanenor.NetSim.Simulation.Save.SaveDialog;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.Toolbar.Menubar;

import java.awt.Desktop;
import java.awt.MouseInfo;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map.Entry;

import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.input.KeyEvent;
import javafx.util.Pair;

import static com.quanenor.NetSim.Simulation.SimulationMain.variablesObj;

public class Shortcut {
    /**
     * True from a CONTROL press until the scene sees a CONTROL release. Every Ctrl shortcut below
     * reads it. It is public and static, so other classes can read or set it too.
     */
    public static boolean isControlDown = false;
    /**
     * Tells Ctrl+S apart from Ctrl+Shift+S. The save-as branch also clears it after its dialog
     * returns.
     */
    private static boolean isShiftDown = false;
    /**
     * Set on an ALT or ALT_GRAPH press and cleared on release. Unlike the other flags, it belongs
     * to the instance.
     */
    private boolean isAltDown = false;
    /**
     * Stays true between an ESCAPE press and its release, and it can be read from outside this
     * class.
     */
    public static boolean isESCDown = false;
    public static boolean iscut = false;
    
    /**
     * Covers the boolean results of the File.delete calls in the Delete branch, which are ignored.
     */
    @SuppressWarnings ("ResultOfMethodCallIgnored")
    public void addSceneKeyPressEvent() {
        // bin[0] is the part of Global.binFolder before its first "bin". For example,
        // "/opt/app/bin/" gives "/opt/app/". If there is no "bin", it is the whole string. Ctrl+S
        // uses it to check whether the open scenario file lies under that root.
        String[] bin = Global.binFolder.split("bin");
        Scene scene = variablesObj.getScene();
        
        // Keys are matched by the KeyCode constant name, such as "CONTROL" or "F12", ignoring
        // case. None of the tests use else, so the modifier flags are set before the shortcut
        // checks in the same press. A return inside a save branch ends the whole handler for that
        // press.
        scene.setOnKeyPressed(event -> {
            String codeString = event.getCode().toString();
            if (codeString.equalsIgnoreCase("CONTROL")) {
                isControlDown = true;
            }

            if (codeString.equalsIgnoreCase("SHIFT")) {
                isShiftDown = true;
            }

            // Escape drops the current toolbar tool, restores the default cursor and then makes
            // java.awt.Robot press and release the left button wherever the pointer is. The click
            // goes to whatever lies under the pointer. Any exception from Robot, for example on a
            // headless system, is caught, and getStackTrace only returns the trace without
            // printing it.
            if (codeString.equalsIgnoreCase("ESCAPE")) {
                Global.selection = Enums.toolBarSelection.None;
                variablesObj.getMainTabObj().getCursorPane().setCursor(Cursor.DEFAULT);
                isESCDown = true;
                try {
                    //left mouse click at the current pointer position
                    Robot robot = new Robot();
                    robot.mousePress(InputEvent.BUTTON1_MASK);
                    robot.mouseRelease(InputEvent.BUTTON1_MASK);
                } catch (Exception e) {
                    e.getStackTrace();
                }

            }
            if (codeString.equalsIgnoreCase("ALT_GRAPH")
                    || codeString.equalsIgnoreCase("ALT")) {
                isAltDown = true;
            }

            // F1 passes Global.userManual to Menubar.openFile. No modifier is needed.
            if (codeString.equalsIgnoreCase("F1")) {
                Menubar.openFile(Global.userManual);
            }
            //Name: CTRL + S
            //Function: Save Scenario
            if (codeString.equalsIgnoreCase("S")
                    && isControlDown && !isShiftDown) {
                //call save dialog
                try {
                    // This is Ctrl+S without Shift, so it never overlaps the Ctrl+Shift+S branch.
                    // Both saveValidation and saveValidation_TDMA must return true first, and a
                    // false ends the handler. A scenario not yet saved always goes to the "Save
                    // Experiment" dialog.
                    if (!Global.isSaved) {
                        if (!Methods.saveValidation()) {
                            return;
                        }

                        if (!Methods.saveValidation_TDMA()) {
                            return;
                        }

                        SaveDialog.funcSave("Save Experiment");
                    } else {
                        if (!Methods.saveValidation()) {
                            return;
                        }
                        
                        if (!Methods.saveValidation_TDMA()) {
                            return;
                        }
                        
                        // A saved scenario uses funcSave1 only when its open file path does not
                        // contain bin[0] and Run has not been clicked. Otherwise it falls back to
                        // the dialog. Example: with bin[0] "/opt/app/", a file at "/home/u/a.xml"
                        // takes funcSave1 before a run.
                        if (!Global.openFileDir.contains(bin[0]) && !Global.isRunButtonClicked) {
                            SaveDialog.funcSave1();
                        } else {
                            SaveDialog.funcSave("Save Experiment");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //Name: CTRL + SHIFT + S
            //Function: Save Scenario with new name
            if ((codeString.equalsIgnoreCase("S")
                    && isControlDown && isShiftDown)
                    || codeString.equalsIgnoreCase("F12")) {
                // Ctrl+Shift+S, or F12 alone, always opens the dialog after the same two
                // validations. When validation fails and the handler returns, isShiftDown is not
                // cleared.
                try {
                    if (!Methods.saveValidation()) {
                        return;
                    }

                    if (!Methods.saveValidation_TDMA()) {
                        return;
                    }
                    
                    SaveDialog.funcSave("Save Experiment");
                    // Cleared after the dialog returns, so a later Ctrl+S counts as a plain save
                    // even if the scene never saw Shift's release.
                    isShiftDown = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //Name: CTRL + C
            //Function:  Copy Device
            if ((codeString.equalsIgnoreCase("C")
                    && isControlDown)
                    || (codeString.equalsIgnoreCase("C")
                    && isControlDown && isShiftDown)) {

                // Copy. The second clause of the condition is already covered by the first, so
                // Shift makes no difference. The copy is tagged with the tab number of drop object
                // 0.
                Global.copyTabNumber = variablesObj.getDropObj(0).getTabNumber();

                // currentPaste is false while the copy fields are being rebuilt and becomes true
                // again at the end of this branch.
                Global.currentPaste = false;
                if (Variables.MultipleSelectDeviceList != null
                        && Variables.MultipleSelectDeviceList.size() > 0) {
                    // Each copy starts a new map of device id to device type, so the previous copy
                    // is dropped. Ids repeated in the selection keep one entry.
                    Global.multipleCopyMap = new HashMap<>();
                    for (int id : Variables.MultipleSelectDeviceList) {
                        final String str = variablesObj.getDropObj(0).getDeviceDropObj()
                                .getDevicePropertyClassMap().get(id).getTypeOfDev();

                        Global.multipleCopyMap.put(id, str);
                        // Reset on every pass, so after the loop it holds the last id in the
                        // selection list's order.
                        Global.singleCopyPair = new Pair<>(id, str);
                    }
                }

                // A single selected device overrides that pair. Null and -1 both mean no single
                // selection.
                if (Variables.SingleSelectDevice != null
                        && Variables.SingleSelectDevice != -1) {
                    int id = Variables.SingleSelectDevice;
                    Global.singleCopyPair = new Pair<>(id, variablesObj.getDropObj(0)
                            .getDeviceDropObj().getDevicePropertyClassMap().get(id).getTypeOfDev());
                }

                Global.currentPaste = true;
            }

            //Name: CTRL + V
            //Function:  Paste Device
            if ((codeString.equalsIgnoreCase("V")
                    && isControlDown)
                    || (codeString.equalsIgnoreCase("V")
                    && isControlDown && isShiftDown)) {

                // A Global.limit of 0 or less turns off the device cap. Example: limit 50 with 50
                // devices shows the "LIMIT" warning. Nothing returns after the dialog, so the
                // paste branches below are still tried.
                if (Global.limit > 0) {
                    if (variablesObj.getDropObj(0).getDeviceDropObj().getTotalDeviceNumber() >= Global.limit) {
                        ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                        externalDialogClass.createErrorDialog(
                                "LIMIT",
                                String.valueOf(Global.limit),
                                Global.versionName, "Warning");
                    }
                }

                // When multuipleCopyStatus is true, the multi-device copy is used. Otherwise, only
                // when singleCopyStatus is true is the single pair pasted.
                if (Methods.multuipleCopyStatus()) {
                    int counter = 1;

                    // The map is a HashMap, so pasted devices, and the links made for them, follow
                    // its iteration order rather than selection order.
                    for (Entry<Integer, String> copyEntry : Global.multipleCopyMap.entrySet()) {
                        int id = copyEntry.getKey();
                        String deviceTagName = copyEntry.getValue();

                        // The copy takes the source device's name for both name arguments and
                        // passes the source id to addDevice. The source must still be in the
                        // property map, because paste reads its name and coordinates from it.
                        String name = variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyObj(id).getDeviceName();
                        MouseInfo.getPointerInfo().getLocation();

                        // In the 2D view the copy lands 100 screen units right and down from the
                        // source's converted grid position. The coordinates are stored as strings,
                        // so a value that is not numeric makes Double.valueOf throw
                        // NumberFormatException, which is not caught here.
                        if (!Methods.viewType3DGrid()) {
                            variablesObj.getDropObj(0).getDeviceDropObj()
                                    .addDevice(name, name, deviceTagName,
                                            100 + Methods.gridtoScreenCoordinateX(Double.valueOf(variablesObj.getDropObj(0).getDeviceDropObj()
                                                    .getDevicePropertyObj(id).getXCord())),
                                            100 + Methods.gridtoScreenCoordinateY(Double.valueOf(variablesObj.getDropObj(0).getDeviceDropObj()
                                                    .getDevicePropertyObj(id).getYCord())), id);

                            // One list serves both radio cases. The tag cannot equal both names,
                            // so at most one of the two scans below runs. If a scan finds no
                            // matching node, gnbID or enbID stays 0 and the links are requested
                            // for id 0.
                            ArrayList<Integer> gnbList = new ArrayList<>();
                            int gnbID = 0;
                            int enbID = 0;
                            // After a gNB paste, links go from the last LTE_gNB with no links met
                            // in this scan to the collected devices. EPC is collected unless the
                            // option is OPTION_3, L2_SWITCH_gNB for OPTION_7 outside SA, and AMF/UPF switches for
                            // OPTION_7a. Every L2_SWITCH_ device is collected otherwise, when the
                            // mode is SA or the option is not OPTION_7.
                            if (deviceTagName.equalsIgnoreCase("LTE_gNB")) {
                                // addDevice has already run, so the new gNB is in the map and,
                                // having no interfaces yet, can be the one picked. Example:
                                // nsaoption "OPTION_7" with saornsa "NSA" collects EPCs and
                                // L2_SWITCH_gNB devices but no other switches.
                                for (Entry<Integer, DevicePropertyClass> gnbEntry : variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                                    if (!Global.nsaoption.equalsIgnoreCase("OPTION_3")) {
                                        if (gnbEntry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                            gnbList.add(gnbEntry.getValue().getDevID());
                                        }
                                    }

                                    if (Global.nsaoption.equalsIgnoreCase("OPTION_7") && !Global.saornsa.equalsIgnoreCase("SA")) {
                                        if (gnbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_gNB")) {
                                            gnbList.add(gnbEntry.getValue().getDevID());
                                        }
                                    }

                                    if (Global.nsaoption.equalsIgnoreCase("OPTION_7a")) {
                                        if (gnbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_AMF") ||
                                                gnbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_UPF")) {
                                            gnbList.add(gnbEntry.getValue().getDevID());
                                        }
                                    } else if (Global.saornsa.equalsIgnoreCase("SA") ||
                                            !Global.nsaoption.equalsIgnoreCase("OPTION_7")) {
                                        if (gnbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_")) {
                                            gnbList.add(gnbEntry.getValue().getDevID());
                                        }
                                    }

                                    // Only a gNB whose interface map is empty qualifies. This
                                    // keeps already linked gNBs from being chosen, and the last
                                    // such gNB in map order wins.
                                    if (gnbEntry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_gNB")
                                            && variablesObj.getDropObj(0).getDeviceDropObj().getDeviceInterfaceMap(gnbEntry.getKey()).isEmpty()) {
                                        gnbID = gnbEntry.getValue().getDevID();
                                    }
                                }

                                // One P2P-or-P2M link is requested per collected id, from the
                                // chosen gNB to that device.
                                for (int gnbL = 0; gnbL < gnbList.size(); gnbL++) {
                                    variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(gnbID, gnbList.get(gnbL));
                                }

                                // Runs once after the links are added, for the chosen gNB with its
                                // type string.
                                variablesObj.getDropObj(0).getDeviceDropObj().getIP(gnbID, "LTE_gNB");
                            }

                            // eNB rules: EPC when nsaoption contains OPTION_3, L2_SWITCH_gNB for
                            // OPTION_4, OPTION_3 or OPTION_3x, and AMF/UPF switches for OPTION_4a.
                            // Outside SA and any OPTION_7 variant, an EPC is added only on LTE
                            // without OPTION_3. Otherwise every L2_SWITCH_ device is added.
                            // Example: OPTION_7 in NSA collects all L2_SWITCH_ devices.
                            if (deviceTagName.equalsIgnoreCase("LTE_eNB")) {
                                for (Entry<Integer, DevicePropertyClass> enbEntry : variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                                    // contains, not equals, so OPTION_3x and any other name
                                    // holding "OPTION_3" also match here.
                                    if (Global.nsaoption.contains("OPTION_3")) {
                                        if (enbEntry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                            gnbList.add(enbEntry.getValue().getDevID());
                                        }
                                    }

                                    if (Global.nsaoption.equalsIgnoreCase("OPTION_4") ||
                                            Global.nsaoption.equalsIgnoreCase("OPTION_3") || Global.nsaoption.equalsIgnoreCase("OPTION_3x")) {
                                        if (enbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_gNB")) {
                                            gnbList.add(enbEntry.getValue().getDevID());
                                        }
                                    }

                                    if (Global.nsaoption.equalsIgnoreCase("OPTION_4a")) {
                                        if (enbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_AMF") ||
                                                enbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_UPF")) {
                                            gnbList.add(enbEntry.getValue().getDevID());
                                        }
                                    } else if (!Global.saornsa.equalsIgnoreCase("SA") &&
                                            !Global.nsaoption.contains("OPTION_7")) {
                                        // Example: networkName "LTE" with an option that mentions
                                        // neither OPTION_3 nor OPTION_7, outside SA, links the eNB
                                        // to every LTE_EPC device.
                                        if (Global.networkName.equalsIgnoreCase("LTE") && !Global.nsaoption.contains("OPTION_3")) {
                                            if (enbEntry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                                gnbList.add(enbEntry.getValue().getDevID());
                                            }
                                        }
                                    } else {
                                        if (enbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_")) {
                                            gnbList.add(enbEntry.getValue().getDevID());
                                        }
                                    }

                                    // Unlike the gNB scan, there is no interface check. The last
                                    // LTE_eNB in map order is chosen even if it is already linked.
                                    if (enbEntry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_eNB")) {
                                        enbID = enbEntry.getValue().getDevID();
                                    }
                                }

                                // One link is requested per collected id, from enbID, and getIP
                                // then runs once for that eNB.
                                for (int enbL = 0; enbL < gnbList.size(); enbL++) {
                                    variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(enbID, gnbList.get(enbL));
                                }

                                variablesObj.getDropObj(0).getDeviceDropObj().getIP(enbID, "LTE_eNB");
                            }
                        } else { //3D Grid
                            // The 3D path reads all three stored coordinates as doubles. Unlike
                            // the 2D path, it makes no links.
                            double x =
                                    Double.parseDouble(variablesObj.getDropObj(0).getDeviceDropObj()
                                            .getDevicePropertyObj(id).getXCord());
                            double y =
                                    Double.parseDouble(variablesObj.getDropObj(0).getDeviceDropObj()
                                            .getDevicePropertyObj(id).getYCord());
                            double z =
                                    Double.parseDouble(variablesObj.getDropObj(0).getDeviceDropObj()
                                            .getDevicePropertyObj(id).getZCord());

                            // The 30-unit offset becomes -30 when adding it would pass the bound,
                            // Global.gridSize. Example: x 90 with gridSize 100 gives Global.x3D 60.
                            // These shifted values go only to the Global fields. The position
                            // passed to addDevice below comes from the unshifted source coordinates.
                            if ((x + 30) <= Global.gridSize) {
                                Global.x3D = x + 30;
                            } else {
                                Global.x3D = x - 30;
                            }

                            if ((y + 30) <= Global.gridSize) {
                                Global.y3D = y + 30;
                            } else {
                                Global.y3D = y - 30;
                            }

                            if ((z + 30) <= Global.gridSize) {
                                Global.z3D = z + 30;
                            } else {
                                Global.z3D = z - 30;
                            }
                            // Maps grid units to 3D scene units before centring. Example: gridSize
                            // 100, size3D 500 and x, y, z all 40 give 200 each. After the -20 and
                            // +20 shifts, x is 180 and y is 220, and centring gives x -70, y 30
                            // and z 50.
                            x = x * Global.size3D / Global.gridSize;
                            y = y * Global.size3D / Global.gridSize;
                            z = z * Global.size3D / Global.gridSize;

                            x = x - 20;
                            y = y + 20;

                            //Canonical Coordinate
                            x = x - Global.size3D / 2;
                            // y and z are mirrored about the centre, while x is only shifted, so
                            // larger grid y and z values end up at smaller scene coordinates.
                            y = (Global.size3D / 2) - y;
                            z = (Global.size3D / 2) - z;

                            // The copy is added at the scaled, centred position and keeps the
                            // source id as its last argument.
                            variablesObj.getDropObj(0).getDeviceDropObj()
                                    .addDevice(name, name, deviceTagName, x, y, z, id);
                        }
                        counter++;
                    }

                } else if (Methods.singleCopyStatus()) {
                    // The pair holds the source id as key and the device type as value. The name
                    // is read from the still existing source device.
                    String tagname = Global.singleCopyPair.getValue();
                    int copyDeviceID = Global.singleCopyPair.getKey();
                    String name = variablesObj.getDropObj(0).getDeviceDropObj()
                            .getDevicePropertyObj(copyDeviceID).getDeviceName();

                    // This 2D placement, and the gNB and eNB link rules that follow, repeat the
                    // multi-device branch, using the single copied tag and id.
                    if(!Methods.viewType3DGrid()) {
                        variablesObj.getDropObj(0).getDeviceDropObj()
                                .addDevice(name, name, tagname,
                                        100 + Methods.gridtoScreenCoordinateX(Double.valueOf(variablesObj.getDropObj(0).getDeviceDropObj()
                                                .getDevicePropertyObj(copyDeviceID).getXCord())),
                                        100 + Methods.gridtoScreenCoordinateY(Double.valueOf(variablesObj.getDropObj(0).getDeviceDropObj()
                                                .getDevicePropertyObj(copyDeviceID).getYCord())), copyDeviceID);

                        ArrayList<Integer> gnbList = new ArrayList<>();
                        int gnbID = 0;
                        int enbID = 0;
                        // The new gNB has no interfaces yet, so it is the usual pick, unless
                        // another unlinked gNB comes later in map order.
                        if (tagname.equalsIgnoreCase("LTE_gNB")) {
                            for (Entry<Integer, DevicePropertyClass> gnbEntry : variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                                if (!Global.nsaoption.equalsIgnoreCase("OPTION_3")) {
                                    if (gnbEntry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                        gnbList.add(gnbEntry.getValue().getDevID());
                                    }
                                }

                                if (Global.nsaoption.equalsIgnoreCase("OPTION_7") && !Global.saornsa.equalsIgnoreCase("SA")) {
                                    if (gnbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_gNB")) {
                                        gnbList.add(gnbEntry.getValue().getDevID());
                                    }
                                }

                                if (Global.nsaoption.equalsIgnoreCase("OPTION_7a")) {
                                    if (gnbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_AMF") ||
                                            gnbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_UPF")) {
                                        gnbList.add(gnbEntry.getValue().getDevID());
                                    }
                                } else if (Global.saornsa.equalsIgnoreCase("SA") ||
                                        !Global.nsaoption.equalsIgnoreCase("OPTION_7")) {
                                    if (gnbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_")) {
                                        gnbList.add(gnbEntry.getValue().getDevID());
                                    }
                                }

                                if (gnbEntry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_gNB")
                                        && variablesObj.getDropObj(0).getDeviceDropObj().getDeviceInterfaceMap(gnbEntry.getKey()).isEmpty()) {
                                    gnbID = gnbEntry.getValue().getDevID();
                                }
                            }

                            for (int i = 0; i < gnbList.size(); i++) {
                                variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(gnbID, gnbList.get(i));
                            }

                            variablesObj.getDropObj(0).getDeviceDropObj().getIP(gnbID, "LTE_gNB");
                        }

                        // For an eNB, the last LTE_eNB in map order gets the links, whatever its
                        // current links.
                        if (tagname.equalsIgnoreCase("LTE_eNB")) {
                            for (Entry<Integer, DevicePropertyClass> enbEntry : variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().entrySet()) {
                                if (Global.nsaoption.contains("OPTION_3")) {
                                    if (enbEntry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                        gnbList.add(enbEntry.getValue().getDevID());
                                    }
                                }

                                if (Global.nsaoption.equalsIgnoreCase("OPTION_4") ||
                                        Global.nsaoption.equalsIgnoreCase("OPTION_3") || Global.nsaoption.equalsIgnoreCase("OPTION_3x")) {
                                    if (enbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_gNB")) {
                                        gnbList.add(enbEntry.getValue().getDevID());
                                    }
                                }

                                if (Global.nsaoption.equalsIgnoreCase("OPTION_4a")) {
                                    if (enbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_AMF") ||
                                            enbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_UPF")) {
                                        gnbList.add(enbEntry.getValue().getDevID());
                                    }
                                } else if (!Global.saornsa.equalsIgnoreCase("SA") &&
                                        !Global.nsaoption.contains("OPTION_7")) {
                                    if (Global.networkName.equalsIgnoreCase("LTE") && !Global.nsaoption.contains("OPTION_3")) {
                                        if (enbEntry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_EPC")) {
                                            gnbList.add(enbEntry.getValue().getDevID());
                                        }
                                    }
                                } else {
                                    if (enbEntry.getValue().getTypeOfDev().contains("L2_SWITCH_")) {
                                        gnbList.add(enbEntry.getValue().getDevID());
                                    }
                                }

                                if (enbEntry.getValue().getTypeOfDev().equalsIgnoreCase("LTE_eNB")) {
                                    enbID = enbEntry.getValue().getDevID();
                                }
                            }

                            for (int i = 0; i < gnbList.size(); i++) {
                                variablesObj.getDropObj(0).getLinkDropObj().addP2POrP2MLink(enbID, gnbList.get(i));
                            }

                            variablesObj.getDropObj(0).getDeviceDropObj().getIP(enbID, "LTE_eNB");
                        }
                    } else { //3D Grid
                        // Same 3D handling as above. The ±30 values go only to Global.x3D, y3D and
                        // z3D, while addDevice gets the scaled, centred source position.
                        double x =
                                Double.parseDouble(variablesObj.getDropObj(0).getDeviceDropObj()
                                        .getDevicePropertyObj(copyDeviceID).getXCord());
                        double y =
                                Double.parseDouble(variablesObj.getDropObj(0).getDeviceDropObj()
                                        .getDevicePropertyObj(copyDeviceID).getYCord());
                        double z =
                                Double.parseDouble(variablesObj.getDropObj(0).getDeviceDropObj()
                                        .getDevicePropertyObj(copyDeviceID).getZCord());

                        if ((x + 30) <= Global.gridSize) {
                            Global.x3D = x + 30;
                        } else {
                            Global.x3D = x - 30;
                        }

                        if ((y + 30) <= Global.gridSize) {
                            Global.y3D = y + 30;
                        } else {
                            Global.y3D = y - 30;
                        }

                        if ((z + 30) <= Global.gridSize) {
                            Global.z3D = z + 30;
                        } else {
                            Global.z3D = z - 30;
                        }
                        x = x * Global.size3D / Global.gridSize;
                        y = y * Global.size3D / Global.gridSize;
                        z = z * Global.size3D / Global.gridSize;

                        x = x - 20;
                        y = y + 20;

                        //Canonical Coordinate
                        x = x - Global.size3D / 2;
                        y = (Global.size3D / 2) - y;
                        z = (Global.size3D / 2) - z;

                        variablesObj.getDropObj(0).getDeviceDropObj()
                                .addDevice(name, name, tagname, x, y, z, copyDeviceID);
                    }

                    // Only the single-device paste updates the status bar, with the selection
                    // name, two tabs and Global.selectionInfo.
                    variablesObj.getStatusBar().setStatusText(
                            Global.selection.toString()
                                    + "\t\t" + Global.selectionInfo);

                }
            }
            //Name: CTRL + A
            //Function: Select All
            if ((codeString.equalsIgnoreCase("A")
                    && isControlDown)
                    || (codeString.equalsIgnoreCase("A")
                    && isControlDown && isShiftDown)) {
                // Ctrl+A, with or without Shift, highlights every node through drop object 0.
                variablesObj.getDropObj(0).addNodeHighlightForAll();
            }

            //Name: CTRL + R
            //Function: Run Simulation
            if (codeString.equalsIgnoreCase("R")
                    && isControlDown) {
                // Ctrl+R starts the simulation through the toolbar's placeRunSim.
                variablesObj.getToolbarObj().placeRunSim();
            }
            
            if (codeString.equalsIgnoreCase("P")
                    && isControlDown) {
                // Ctrl+P writes the main grid pane to an image with saveAsPng, and the thread
                // below opens the file at the fixed path A_Scenario.png.
                Methods.saveAsPng(variablesObj.getMainTabObj().getMainGridPane());
                // This opens A_Scenario.png from the temp folder in the system's default viewer, off
                // the FX thread, where the desktop's opener would wait for that thread. Desktop.getDesktop
                // throws when desktop actions are unsupported; that error and a missing file are both ignored.
                new Thread(() -> {
                    try {
                        File screenshot = new File(Global.tempDir + File.separator + "A_Scenario.png");
                        Desktop desktop = Desktop.getDesktop();
                        desktop.open(screenshot);
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }).start();
            }

            //Name: DEL
            //Function: Delete nodes & Links...
            if (codeString.equalsIgnoreCase("DELETE")) {
                // Delete covers both the multi-selection list and the single selection. If both
                // are set, both cleanups run.
                Global.isClickHappen = true;

                if (Variables.MultipleSelectDeviceList != null
                        && Variables.MultipleSelectDeviceList.size() > 0) {

                    // Ids index isRadioRange at id - 1, so ids are expected to start at 1. An id
                    // of 0 throws ArrayIndexOutOfBoundsException. refreshRadiorRange runs after
                    // each device's flag is cleared.
                    for (int id : Variables.MultipleSelectDeviceList) {
                        //For recalculating radio range when device delete
                        Global.isRadioRange[id - 1] = false;
                        variablesObj.getDropObj(0).getDeviceDropObj().refreshRadiorRange();

                        // The firewall and static IP paths join tempDir and the file name with no
                        // separator, so they land inside that folder only if tempDir ends with
                        // one. The PIM, VLAN and mobility paths add File.separator.
                        String firewallFileName = variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(id).getDeviceName() + "_Firewall.txt";
                        File firewallFile = new File(Global.tempDir + firewallFileName);
                        if (firewallFile.exists()) {
                            firewallFile.delete();
                        }
                        
                        // The static IP file is keyed by device id, while the firewall file above
                        // is keyed by device name.
                        String staticIpFileName = "StaticIPConfigure" + id + ".txt";
                        File staticIpFile = new File(Global.tempDir + staticIpFileName);
                        if (staticIpFile.exists()) {
                            staticIpFile.delete();
                        }

                        // i-- re-checks the index after a removal, because later rows shift down.
                        // Example: rows R1, R1, R2 with R1 deleted leave only R2.
                        for (int i = 0; i < variablesObj.mainPIMTableContents.size(); i++) {
                            if (variablesObj.mainPIMTableContents.get(i).getRouterName().equalsIgnoreCase(
                                    variablesObj.getDropObj(0).getDeviceProperty(id).getDeviceName())) {
                                variablesObj.mainPIMTableContents.remove(i);
                                i--;
                            }
                        }

                        // Matching is by substring, so name R1 also blanks lines mentioning R10.
                        // Blanked lines stay in the file as empty lines. If PIM_Config.txt is
                        // missing, FileNotFoundException is caught, a message is printed and the
                        // file is not created.
                        try {
                            // read the file content into "input"
                            BufferedReader file = new BufferedReader(new FileReader(Global.tempDir + File.separator + "PIM_Config.txt"));
                            String line;
                            String input = "";

                            while ((line = file.readLine()) != null) {
                                if (line.contains(variablesObj.getDropObj(0).getDeviceProperty(id).getDeviceName())) {
                                    line = "";
                                    System.out.println("Line deleted.");
                                }

                                input += line + '\n';
                            }

                            // The whole file is rewritten only after all of it has been read,
                            // since reading and writing the same path at once would truncate it
                            // before the read.
                            FileOutputStream fileOut = new FileOutputStream(Global.tempDir + File.separator + "PIM_Config.txt");
                            fileOut.write(input.getBytes());
                            file.close();
                            fileOut.close();

                        } catch (Exception e) {
                            System.out.println("Problem reading file.");
                        }

                        // The outer index i counts only the keys found, and tabKeyforVLAN walks
                        // keys from 0 upward, so the loop stops once size() keys have been met.
                        // Example: keys 0 and 2 end at key 2. Rows are removed back to front so
                        // that no index is skipped.
                        int tabKeyforVLAN = 0;
                        for (int i = 0; i < variablesObj.mainVLANTableContents.size(); tabKeyforVLAN++) {
                            if (variablesObj.mainVLANTableContents.containsKey(tabKeyforVLAN)) {
                                for (int j = variablesObj.mainVLANTableContents.get(tabKeyforVLAN).size() - 1; j >= 0; j--) {

                                    if (variablesObj.mainVLANTableContents.get(tabKeyforVLAN).get(j).getDeviceName().equalsIgnoreCase(
                                            variablesObj.getDropObj(0).getDeviceProperty(id).getDeviceName())) {
                                        variablesObj.mainVLANTableContents.get(tabKeyforVLAN).remove(j);
                                    }
                                }

                                i++;
                            }
                        }

                        // Unlike PIM_Config.txt, this rewrite drops matching lines, and any lines
                        // that were already blank, instead of leaving empty lines. Matching is
                        // again by substring.
                        try {
                            // read the file content into "input"
                            BufferedReader file = new BufferedReader(new FileReader(Global.tempDir + File.separator + "VLAN.txt"));
                            String line;
                            String input = "";

                            while ((line = file.readLine()) != null) {
                                if (line.contains(variablesObj.getDropObj(0).getDeviceProperty(id).getDeviceName())) {
                                    System.out.println("Line deleted." + line);
                                    line = "";
                                }

                                if (!line.equalsIgnoreCase("")) {
                                    input += line + '\n';
                                }
                            }

                            FileOutputStream fileOut = new FileOutputStream(Global.tempDir + File.separator + "VLAN.txt");
                            fileOut.write(input.getBytes());
                            file.close();
                            fileOut.close();

                        } catch (Exception e) {
                            System.out.println("Problem reading file.");
                        }
                        // Runs after every step above that reads the device's name through
                        // getDeviceProperty. A device that is already gone is skipped.
                        DevicePropertyClass device = variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyObj(id);

                        if (device != null) {
                            variablesObj.getDropObj(0).getDeviceDropObj().removeDevProp(id,
                                    device.getTypeOfDev());
                        }
                        // Application keys are probed from 1 upward until as many present keys as
                        // the map's starting size have been seen. Example: keys 1 and 3 end at i
                        // 3. A removed key still counts, so removal cannot stretch the loop. An
                        // application goes when its source or destination id string equals this
                        // id.
                        int i = 1, countApplicationNo = 0;
                        int applicationCount = variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().size();
                        while (countApplicationNo < applicationCount) {
                            if (variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().containsKey(i)) {
                                if (variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(i).getSourceID() != null
                                        && variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(i).getDestinationID() != null
                                        && (variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(i).getSourceID().equalsIgnoreCase(String.valueOf(id))
                                        || variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(i).getDestinationID().equalsIgnoreCase(String.valueOf(id)))) {
                                    variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().remove(i);
                                }
                                countApplicationNo++;
                            }
                            i++;
                        }

                        // mobility.txt is removed whenever any selected device is deleted, not
                        // only a device with mobility.
                        File mobilityFile = new File(Global.tempDir + File.separator + "mobility.txt");
                        if (mobilityFile.exists()) {
                            mobilityFile.delete();
                        }

                    }

                    // Emptied after the loop, because the for-each above cannot change the list it
                    // iterates over.
                    Variables.MultipleSelectDeviceList.clear();
                }

                // Single selection: the same radio range, file, VLAN and application cleanup as
                // above, for the one id. The id - 1 index rule applies here too.
                if (Variables.SingleSelectDevice != null
                        && Variables.SingleSelectDevice != -1) {
                    int id = Variables.SingleSelectDevice;
                    Global.isRadioRange[id - 1] = false;
                    variablesObj.getDropObj(0).getDeviceDropObj().refreshRadiorRange();

                    String firewallFileName = variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyClassMap().get(id).getDeviceName() + "_Firewall.txt";
                    File firewallFile = new File(Global.tempDir + firewallFileName);
                    if (firewallFile.exists()) {
                        firewallFile.delete();
                    }
                    
                    String staticIpFileName = "StaticIPConfigure" + id + ".txt";
                    File staticIpFile = new File(Global.tempDir + staticIpFileName);
                    if (staticIpFile.exists()) {
                        staticIpFile.delete();
                    }

                    try {
                        // read the file content into "input"
                        BufferedReader file = new BufferedReader(new FileReader(Global.tempDir + File.separator + "PIM_Config.txt"));
                        String line;
                        String input = "";

                        while ((line = file.readLine()) != null) {
                            if (line.contains(variablesObj.getDropObj(0).getDeviceProperty(id).getDeviceName())) {
                                line = "";
                                System.out.println("Line deleted.");
                            }

                            input += line + '\n';
                        }

                        FileOutputStream fileOut = new FileOutputStream(Global.tempDir + File.separator + "PIM_Config.txt");
                        fileOut.write(input.getBytes());
                        file.close();
                        fileOut.close();

                    } catch (Exception e) {
                        System.out.println("Problem reading file.");
                    }

                    // The same key walk as the multi-device loop: i counts only present VLAN keys,
                    // and rows are removed back to front.
                    int tabKeyforVLAN = 0;
                    for (int i = 0; i < variablesObj.mainVLANTableContents.size(); tabKeyforVLAN++) {
                        if (variablesObj.mainVLANTableContents.containsKey(tabKeyforVLAN)) {
                            for (int j = variablesObj.mainVLANTableContents.get(tabKeyforVLAN).size() - 1; j >= 0; j--) {

                                if (variablesObj.mainVLANTableContents.get(tabKeyforVLAN).get(j).getDeviceName().equalsIgnoreCase(
                                        variablesObj.getDropObj(0).getDeviceProperty(id).getDeviceName())) {
                                    variablesObj.mainVLANTableContents.get(tabKeyforVLAN).remove(j);
                                }
                            }

                            i++;
                        }
                    }

                    // Removes every VLAN.txt line whose text contains the device name, together
                    // with existing blank lines. The whole file is read before it is rewritten.
                    try {
                        // read the file content into "input"
                        BufferedReader file = new BufferedReader(new FileReader(Global.tempDir + File.separator + "VLAN.txt"));
                        String line;
                        String input = "";

                        while ((line = file.readLine()) != null) {
                            if (line.contains(variablesObj.getDropObj(0).getDeviceProperty(id).getDeviceName())) {
                                System.out.println("Line deleted." + line);
                                line = "";
                            }

                            if (!line.equalsIgnoreCase("")) {
                                input += line + '\n';
                            }
                        }

                        FileOutputStream fileOut = new FileOutputStream(Global.tempDir + File.separator + "VLAN.txt");
                        fileOut.write(input.getBytes());
                        file.close();
                        fileOut.close();

                    } catch (Exception e) {
                        System.out.println("Problem reading file.");
                    }
                    DevicePropertyClass device = variablesObj.getDropObj(0).getDeviceDropObj().getDevicePropertyObj(id);
                    if (device != null) {
                        variablesObj.getDropObj(0).getDeviceDropObj().removeDevProp(id, device.getTypeOfDev());
                    }
                    // The same bounded key scan as above, so applications using this device as
                    // source or destination are removed.
                    int i = 1, countApplicationNo = 0;
                    int applicationCount = variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().size();
                    while (countApplicationNo < applicationCount) {
                        if (variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().containsKey(i)) {
                            if (variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(i).getSourceID() != null
                                    && variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(i).getDestinationID() != null
                                    && (variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(i).getSourceID().equalsIgnoreCase(String.valueOf(id))
                                    || variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().get(i).getDestinationID().equalsIgnoreCase(String.valueOf(id)))) {
                                variablesObj.getApplicationPropertyDataObj().getApplicationPropertyClassMap().remove(i);
                            }
                            countApplicationNo++;
                        }

                        i++;
                    }

                }
                // Copy state is cleared after every Delete, even when nothing was selected, so
                // later pastes have no stored devices to read.
                Global.multipleCopyMap = null;
                Global.singleCopyPair = null;

                // Applications are redrawn and radio ranges refreshed once, after all removals.
                variablesObj.getDropObj(0).getAppDropObj().drawApplicaion();
                variablesObj.getDropObj(0).getDeviceDropObj().refreshRadiorRange();

            }

            //Name: CTRL+=
            //Function:  Zoom in
            if (isControlDown && (codeString.equalsIgnoreCase("ADD")
                    || codeString.equalsIgnoreCase("EQUALS"))) {
                // Ctrl with ADD or EQUALS, so both the keypad plus and the main-row equals key
                // zoom in. Example: 247 becomes 250, so zoomLevel is 2.5.
                Global.isClickHappen = true;
                double oldValue = variablesObj.getStatusBar().getZoomSlider().getValue();
                double newValue;

                // The slider runs from 10 to 250, as in the status bar: zoom in adds 5 and stops
                // at 250. zoomLevel is value / 100, so 100 gives 1.0.
                if (oldValue + 5 > 250) {
                    newValue = 250.0;
                } else {
                    newValue = oldValue + 5;
                }
                variablesObj.getStatusBar().getZoomSlider().setValue(newValue);
                // zoomLevel is set before refresh_New, which is called with every flag true.
                Global.zoomLevel = newValue / 100;

                variablesObj.getMainTabObj().refresh_New(true, true, true, true, true, true, true);
            }

            //Name: CTRL+-
            //Function:  Zoom out
            if (isControlDown && (codeString.equalsIgnoreCase("SUBTRACT")
                    || codeString.equalsIgnoreCase("MINUS"))) {
                // Ctrl with SUBTRACT or MINUS, from the keypad or the main row. The slider and
                // zoomLevel stay in step, and refresh_New redraws with every flag true.
                Global.isClickHappen = true;
                double oldValue = variablesObj.getStatusBar().getZoomSlider().getValue();
                double newValue;

                // Zoom out subtracts 5 and never goes below 10: 20 gives 15, and 14 gives 10,
                // which is zoomLevel 0.1.
                if (oldValue - 5 < 10) {
                    newValue = 10.0;
                } else {
                    newValue = oldValue - 5;
                }
                variablesObj.getStatusBar().getZoomSlider().setValue(newValue);
                Global.zoomLevel = newValue / 100;

                variablesObj.getMainTabObj().refresh_New(true, true, true, true, true, true, true);
            }


        });

        // Only clears the modifier and ESC flags. Releasing any other key does nothing, and no
        // shortcut fires on release.
        scene.setOnKeyReleased((KeyEvent event) -> {
            String codeString = event.getCode().toString();

            if (codeString.equalsIgnoreCase("CONTROL")) {
                isControlDown = false;
            }

            if (codeString.equalsIgnoreCase("SHIFT")) {
                isShiftDown = false;
            }
            
            if (codeString.equalsIgnoreCase("ALT_GRAPH")
                    || codeString.equalsIgnoreCase("ALT")) {
                isAltDown = false;
            }

            // Ends the window in which isESCDown reads true that began on the ESCAPE press.
            if (codeString.equalsIgnoreCase("ESCAPE")) {
                isESCDown = false;
            }
        });
    }

}
