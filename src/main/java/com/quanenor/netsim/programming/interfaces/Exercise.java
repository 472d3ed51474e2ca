/*
 * Launches small external exercise programs and relays what they print. Each public method picks
 * one program name, sometimes by comparing an int selector against fixed values. It hands a
 * command string to exec, which resolves the program under the Exercises folder of
 * GlobalVariables.szApplicationPath and passes Input.txt and Temp.txt from
 * GlobalVariables.szApplicationPathTemp as the two arguments. The method then copies every line of
 * the program's standard output to System.out and blocks in waitFor until the program exits. Both
 * GlobalVariables paths are read at call time, so they must be set before any method runs; the
 * class keeps no state between calls.
 */
package com.quanenor.netsim.programming.interfaces;

import com.quanenor.netsim.model.global.GlobalVariables;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Has no fields, so any instance serves as well as another. Concurrent calls would hand the same
 * two file paths to their programs, because every method builds them from the one shared temp
 * folder. Every public method is synchronous: it returns only after the launched program has
 * closed its standard output and terminated, or it throws IOException or InterruptedException.
 */
public class Exercise {

    /**
     * Starts the sample program named at the head of a command "Exercises\<Name>.exe <input>
     * <output>" from the Exercises folder of the application folder, with the Input.txt and
     * Temp.txt paths of the temp folder as two whole arguments, on any platform.
     */
    private static Process exec(String szCommand) throws IOException {
        // Keeps only the program part of the command. indexOf finds the first ".exe " and the +4
        // keeps the four characters of ".exe" but drops the space. For "Exercises\CIDR.exe a b"
        // the match is at index 14, so substring(0, 18) yields Exercises\CIDR.exe, which becomes
        // Exercises/CIDR.exe where the separator is '/'. Everything after the program name is
        // discarded, so the command must contain ".exe " with its trailing space, and it must
        // start with the relative program path.
        String szExe = szCommand.substring(0, szCommand.indexOf(".exe ") + 4).replace('\\', File.separatorChar);
        // Ends with a separator so the two file names can be appended directly. Both arguments are
        // rebuilt here from the global temp folder and not taken from the command text, so how a
        // caller spaced the tail of its command has no effect.
        String szTemp = GlobalVariables.szApplicationPathTemp + File.separator;
        // Each path is its own ProcessBuilder argument, so a folder name containing spaces is
        // never split. The program path is the application folder joined with the relative
        // Exercises path. Standard error goes straight to this JVM's standard error and needs no
        // reading, while standard output stays a pipe that the caller must drain. start throws
        // IOException if the file cannot be executed.
        return new ProcessBuilder(GlobalVariables.szApplicationPath + File.separator + szExe, szTemp + "Input.txt", szTemp + "Temp.txt")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
    }

    /**
     * Runs the AssignSites program and mirrors its standard output. The launch, drain and wait
     * steps below are repeated in every public method of this class; only the program name
     * changes.
     */
    public void fnAssignSites(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        // exec below turns this string into the program and two arguments: the input file and
        // the output file, both in GlobalVariables.szApplicationPathTemp, spaces and all.
        // Example: with the directory set to D:\work, the command is
        // Exercises\AssignSites.exe D:\work\Input.txt D:\work\Temp.txt. The Exercises\
        // prefix resolves against the application folder, and exec throws IOException when no
        // such program can be started.
        Process p = exec("Exercises\\AssignSites.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        // Decodes the child's standard output with the platform default charset. This reader is
        // the only consumer of that stream in this method.
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        // Reads until end of stream, which comes when the program closes its output, normally at
        // exit. Draining the pipe before waiting matters: a program that prints more than the pipe
        // buffer holds would stall on its write, and a waitFor placed first would then never
        // return.
        while ((szTemp = reader.readLine()) != null) {
            // readLine strips the line terminator, so println ends each line again with this
            // platform's separator. An empty output line prints as a blank line.
            System.out.println(szTemp);
        }
        // Reaps the process after its output has ended. The exit status that waitFor returns is
        // not inspected, so the method returns normally whatever code the program ends with. An
        // interrupt during the wait surfaces as InterruptedException.
        p.waitFor();
    }

    /**
     * Runs the ARP program with the same launch, drain and wait steps. Here the space sits inside
     * "Input.txt " and not in a separate literal. exec discards the tail of the command either
     * way, so only the "Exercises\ARP.exe " prefix decides which program starts.
     */
    public void fnARP(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\ARP.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the VSA program. Its flow is identical to fnARP; only the name placed before ".exe "
     * differs.
     */
    public void vsa(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\VSA.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the CIDR program. The program path resolves to Exercises\CIDR.exe beneath the
     * application folder, with the temp folder's Input.txt and Temp.txt as its two arguments, as
     * traced in exec.
     */
    public void CIDR(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\CIDR.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Chooses between two DES programs by njrbEncryption. Exactly 1 runs DesEncrypt; any other
     * value, including 0, 2 or a negative number, runs DesDecrypt.
     */
    public void fnDES(String szAppPath, String szTempPath, int njrbEncryption) throws IOException, InterruptedException {

        if (njrbEncryption == 1) {
            // Encrypt branch. Past the choice of program it is the same launch, drain and wait
            // sequence as the decrypt branch.
            Process p = exec("Exercises\\DesEncrypt.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else {
            // Decrypt branch, the fallback for every value other than 1.
            Process p = exec("Exercises\\DesDecrypt.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        }
    }

    /**
     * Runs the RSA program. Unlike fnDES there is no selector, so the same program starts on every
     * call.
     */
    public void RSA(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\RSA.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * njRbtnEncryption == 1 selects SubstEncrypt. Every other value falls through to SubstDecrypt,
     * so passing 2 and passing 0 both start the decrypt program.
     */
    public void fnSubstitution(String szAppPath, String szTempPath, int njRbtnEncryption) throws IOException, InterruptedException {

        if (njRbtnEncryption == 1) {
            Process p = exec("Exercises\\SubstEncrypt.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else {
            Process p = exec("Exercises\\SubstDecrypt.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        }
    }

    /**
     * Same two-way choice as fnDES: 1 runs WEPEncrypt and anything else runs WEPDecrypt.
     */
    public void fnWEP(String szAppPath, String szTempPath, int njrbtnEncryption) throws IOException, InterruptedException {
        if (njrbtnEncryption == 1) {
            Process p = exec("Exercises\\WEPEncrypt.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else {
            Process p = exec("Exercises\\WEPDecrypt.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        }
    }

    /**
     * Runs the DVR program. No timeout is set anywhere, so a program that never ends its output
     * keeps this method waiting indefinitely.
     */
    public void fnDistanceVector(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\DVR.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the TDMA program and blocks the calling thread until it exits.
     */
    public void fnTDMA(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\TDMA.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the CDMA program with the same two temp-folder paths as every other method; only the
     * program name tells the exercises apart.
     */
    public void fnCDMA(String szAppPath, String szTemppath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\CDMA.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the OFDMA program and echoes its standard output line by line.
     */
    public void fnOFDMA(String szAppPath, String szTemppath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\OFDMA.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the HammingCode program. Its error output is not read here because exec sends it to
     * this JVM's standard error.
     */
    public void fn_NetSim_Prog_HammingCode_Call(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\HammingCode.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the LRC program and returns after it exits, whatever its exit status.
     */
    public void fn_NetSim_Prog_LRC_Call(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\LRC.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Tests three separate ints in a fixed order and runs the first match. jrbtnCRC12 == 1 gives
     * Crc12, else jrbtnCRC16 == 2 gives Crc16, else jrbtnCRC32 == 3 gives Crc32, else CrcCcitt.
     * Each flag is compared with its own value, so (1, 2, 3) runs Crc12, (0, 2, 3) runs Crc16 and
     * (0, 0, 0) runs CrcCcitt. Setting jrbtnCRC16 to 1 does not select Crc16.
     */
    public void fn_NetSim_Prog_CRC_Call(String szAppPath, String szTempPath, int jrbtnCRC12, int jrbtnCRC16, int jrbtnCRC32) throws IOException, InterruptedException {
        if (jrbtnCRC12 == 1) {
            Process p = exec("Exercises\\Crc12.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else if (jrbtnCRC16 == 2) {
            // Reached only when jrbtnCRC12 is not 1, whatever jrbtnCRC32 holds.
            Process p = exec("Exercises\\Crc16.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else if (jrbtnCRC32 == 3) {
            // Reached only when neither earlier flag matched; jrbtnCRC32 must be exactly 3.
            Process p = exec("Exercises\\Crc32.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else {
            // Fallback when none of the three flags holds its expected value.
            Process p = exec("Exercises\\CrcCcitt.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        }
    }

    /**
     * Runs the DHCP program with the shared launch, drain and wait steps.
     */
    public void fnDHCP(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\DHCP.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the BitStuffing program. Each output line is printed as soon as it is read, so progress
     * appears while the program is still running.
     */
    public void fnBitStuffing(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\BitStuffing.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the CharacterStuffing program. The method name and the program name differ, so a search
     * for the program file needs its full name.
     */
    public void fnCharStuffing(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\CharacterStuffing.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the LBA program. exec throws IOException before any output is read if Exercises\LBA.exe
     * cannot be started.
     */
    public void fnLBA(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\LBA.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the MLMA program and mirrors its standard output.
     */
    public void fn_NetSim_Prog_MLMA_Call(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\MLMA.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * nFIFO == 1 runs FIFO; any other value runs MMF.
     */
    public void fnScheduling(String szAppPath, String szTempPath, int nFIFO) throws IOException, InterruptedException {
        if (nFIFO == 1) {
            Process p = exec("Exercises\\FIFO.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else {
            Process p = exec("Exercises\\MMF.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        }
    }

    /**
     * nAlgorithmType == 1 runs LinkState; any other value runs Floyds.
     */
    public void fn_NetSim_Prog_ShortestPath_Call(String szAppPath, String szTempPath, int nAlgorithmType) throws IOException, InterruptedException {
        if (nAlgorithmType == 1) {
            Process p = exec("Exercises\\LinkState.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else {
            Process p = exec("Exercises\\Floyds.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        }
    }

    /**
     * Same first-match order as fn_NetSim_Prog_CRC_Call. nBubble == 1 gives BubbleSort, else
     * nInsertion == 2 gives InsertionSort, else nSelection == 3 gives SelectionSort, else
     * QuickSort. For example (0, 2, 3) runs InsertionSort, and (0, 0, 0) runs QuickSort, since
     * QuickSort has no flag of its own.
     */
    public void fnSorting(String szAppPath, String szTempPath, int nBubble, int nInsertion, int nSelection) throws IOException, InterruptedException {
        if (nBubble == 1) {
            Process p = exec("Exercises\\BubbleSort.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else if (nInsertion == 2) {
            // Reached only when nBubble is not 1.
            Process p = exec("Exercises\\InsertionSort.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else if (nSelection == 3) {
            // Reached only when the two earlier flags did not match; nSelection must be exactly 3.
            Process p = exec("Exercises\\SelectionSort.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else {
            // Fallback that runs QuickSort whenever none of the three flags holds its expected
            // value.
            Process p = exec("Exercises\\QuickSort.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        }

    }

    /**
     * A single selector with three outcomes: 1 runs Kruskal, 2 runs Prims, and any other value,
     * including 0, runs Boruvska.
     */
    public void fnSpanningTree(String szAppPath, String szTempPath, int nAlgorithmType) throws IOException, InterruptedException {
        if (nAlgorithmType == 1) {
            Process p = exec("Exercises\\Kruskal.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();

        } else if (nAlgorithmType == 2) {
            // Taken only for exactly 2; values such as 3 fall through to the last branch.
            Process p = exec("Exercises\\Prims.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else {
            Process p = exec("Exercises\\Boruvska.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt" + " " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        }

    }

    /**
     * Runs the Subnet program, the IPv4 counterpart of fnIPV6Subnet, which starts IPV6Subnetting.
     */
    public void fnSubnet(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\Subnet.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * nSelectMethod 1 runs StopandWait_TFC and 2 runs GoBackN_TFC; any other value runs
     * SelectiveRepeat_TFC. These _TFC programs are separate files from the _SW ones that
     * fnSlidingWindowProtocol starts.
     */
    public void fnTFC(String szAppPath, String szTempPath, int nSelectMethod) throws IOException, InterruptedException {
        if (nSelectMethod == 1) {
            Process p = exec("Exercises\\StopandWait_TFC.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else if (nSelectMethod == 2) {
            Process p = exec("Exercises\\GoBackN_TFC.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else {
            Process p = exec("Exercises\\SelectiveRepeat_TFC.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        }
    }

    /**
     * The numbering differs from fnTFC: here 1 means GoBackN_SW and every other value means
     * SelectiveRepeat_SW. The same nSelectMethod value can therefore pick different protocols in
     * the two methods, so a shared selector must be mapped for each method.
     */
    public void fnSlidingWindowProtocol(String szAppPath, String szTempPath, int nSelectMethod) throws IOException, InterruptedException {

        if (nSelectMethod == 1) {
            Process p = exec("Exercises\\GoBackN_SW.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else {
            Process p = exec("Exercises\\SelectiveRepeat_SW.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        }
    }

    /**
     * Runs the BinaryConversion program with the shared launch, drain and wait steps.
     */
    public void fnBinaryCall(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\BinaryConversion.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the AddressMask program and mirrors its standard output.
     */
    public void fnAddressMaskCall(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\AddressMask.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the NetworkAddress program and waits for it to exit.
     */
    public void fnNetworkAddressCall(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\NetworkAddress.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the SpecialAddress program. The method name says Addresses while the program file name
     * is singular.
     */
    public void fnSpecialAddressesCall(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\SpecialAddress.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the IPV6EUI64 program with the same two temp-folder arguments as the other exercises.
     */
    public void fnIPV6EUI64(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\IPV6EUI64.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the IPV6HostAddress program and echoes each output line to System.out.
     */
    public void fnIPV6HostAdderesses(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\IPV6HostAddress.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Runs the IPV6Subnetting program and blocks until it exits.
     */
    public void fnIPV6Subnet(String szAppPath, String szTempPath) throws IOException, InterruptedException {
        Process p = exec("Exercises\\IPV6Subnetting.exe "
                + GlobalVariables.szApplicationPathTemp + File.separator
                + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
        BufferedReader reader = null;
        reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String szTemp = null;
        while ((szTemp = reader.readLine()) != null) {
            System.out.println(szTemp);
        }
        p.waitFor();
    }

    /**
     * Two-way choice like fnDES: 1 runs TranspEncrypt and any other value runs TranspDecrypt.
     */
    public void fnTranspositionCryptography(String szAppPath, String szTempPath, int njrbEncryption) throws IOException, InterruptedException {
        if (njrbEncryption == 1) {
            Process p = exec("Exercises\\TranspEncrypt.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else {
            Process p = exec("Exercises\\TranspDecrypt.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        }
    }

    /**
     * Two-way choice like fnDES: 1 runs XorEncrypt and any other value runs XorDecrypt. The file
     * paths are still read from the GlobalVariables class field named szApplicationPathTemp.
     */
    public void fnXORCryptography(String szApplicationPath, String szApplicationPathTemp, int njrbEncryption) throws IOException, InterruptedException {
        if (njrbEncryption == 1) {
            Process p = exec("Exercises\\XorEncrypt.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        } else {
            Process p = exec("Exercises\\XorDecrypt.exe "
                    + GlobalVariables.szApplicationPathTemp + File.separator
                    + "Input.txt " + GlobalVariables.szApplicationPathTemp + File.separator + "Temp.txt");
            BufferedReader reader = null;
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String szTemp = null;
            while ((szTemp = reader.readLine()) != null) {
                System.out.println(szTemp);
            }
            p.waitFor();
        }
    }

}
