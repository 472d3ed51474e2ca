package com.quanenor.netsim.model.global;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * Copies install folders (binaries, sources) into a workspace.
 */
public class SaveFiles {

    /**
     * Copies the folder src to dst, replacing files that exist there. With the option "-r" the
     * whole tree below src is copied; otherwise only the files directly in src. A missing src
     * copies nothing; a file that cannot be copied is reported and skipped.
     */
    public static void CopyDirectory(String option, String src, String dst) {
        Path source = Paths.get(src);
        if (!Files.isDirectory(source)) {
            System.out.println("Nothing to copy, no folder " + src);
            return;
        }
        Path target = Paths.get(dst);
        try (Stream<Path> paths = "-r".equals(option) ? Files.walk(source) : Files.list(source)) {
            Files.createDirectories(target);
            paths.forEach(path -> {
                Path to = target.resolve(source.relativize(path).toString());
                try {
                    if (Files.isDirectory(path)) {
                        Files.createDirectories(to);
                    } else {
                        Files.createDirectories(to.getParent());
                        Files.copy(path, to, StandardCopyOption.REPLACE_EXISTING);
                    }
                } catch (IOException e) {
                    System.out.println("Unable to copy " + path + ": " + e.getMessage());
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
