package com.quanenor.netsim.start.view.components.Export;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies experiment folders.
 */
public class exportWindowController {

    /** Copies the folder src, with everything below it, into dst, replacing files there. */
    public void copyDirectory(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            dst.mkdirs();
            String[] children = src.list();
            for (String child : children == null ? new String[0] : children) {
                copyDirectory(new File(src, child), new File(dst, child));
            }
        } else {
            Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
