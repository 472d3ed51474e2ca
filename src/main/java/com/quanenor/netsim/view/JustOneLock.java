package com.quanenor.netsim.view;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.model.license.LicenseValidator;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * Single-instance lock: a locked file &lt;id&gt;.tmp in the version's temp folder. The lock is held
 * until this program ends.
 */
public class JustOneLock {

    private final String appName;
    // Static, so the lock is not released when this object is collected.
    private static FileChannel channel;
    private static FileLock lock;

    public JustOneLock(String appName) {
        this.appName = appName;
    }

    /** True while another running instance holds the lock. */
    public boolean isAppActive() {
        try {
            LicenseValidator licence = LicenseValidator.getInstance();
            File folder = new File(GlobalVariables.szApplicationPathTemp, licence.fngetSoftwareVersionType()
                    + licence.fngetCurrentVersionNumber() + ("32".equals(System.getProperty("sun.arch.data.model")) ? "_x86" : "_x64"));
            folder.mkdirs();
            File file = new File(folder, appName + ".tmp");
            channel = new RandomAccessFile(file, "rw").getChannel();
            lock = channel.tryLock();
            if (lock == null) {
                channel.close();
                return true;
            }
            return false;
        } catch (OverlappingFileLockException | IOException e) {
            if (channel != null && (lock == null || lock.channel() != channel)) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return true;
        }
    }

    public void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
