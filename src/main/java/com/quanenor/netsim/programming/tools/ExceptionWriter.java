/*
 * Appends exception stack traces to ExceptionLog.txt in the temp application path, with three line
 * separators after each trace. The path is computed once when the class loads, so later changes to
 * GlobalVariables.szApplicationPathTemp do not move the log.
 */
package com.quanenor.netsim.programming.tools;

import com.quanenor.netsim.model.global.GlobalVariables;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

public class ExceptionWriter {
    
    private static final String szFileName = GlobalVariables.szApplicationPathTemp + File.separator + "ExceptionLog.txt";
    
    private static final File objFile = new File(szFileName);
    private static PrintStream objPrintStream;
    private static FileOutputStream objFileOutputStream;
    private static final String szLineSeparator = System.getProperty("line.separator");
    
    /**
     * Synchronized on the class, so concurrent calls cannot interleave entries or overwrite the
     * shared static stream fields while in use.
     */
    public static synchronized void PrintStackTrace(Exception e) {
        try {
            // The true flag opens in append mode, so earlier entries stay in the log.
            objFileOutputStream = new FileOutputStream(objFile,true);
            objPrintStream = new PrintStream(objFileOutputStream);
            e.printStackTrace(objPrintStream);
            objFileOutputStream.write(szLineSeparator.getBytes());
            objFileOutputStream.write(szLineSeparator.getBytes());
            objFileOutputStream.write(szLineSeparator.getBytes());
        } catch (Exception e1) {
            // A failure while logging is only printed to the console; the original exception is
            // not rethrown.
            e1.printStackTrace();
        } finally {
            if (objFileOutputStream != null) {
                try {
                    objFileOutputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
