package com.quanenor.NetSim.Simulation.ProcessCall;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

class processCallTest {

    /** The back end is started by a quoted path holding spaces, and the caller waits for it. */
    @Test
    void quotedArgumentsStayWholeAndWaitBlocksUntilTheEnd(@TempDir Path dir) throws Exception {
        Path program = dir.resolve("back end.sh");
        Files.writeString(program, "#!/bin/sh\nsleep 1\nprintf '%s|' \"$1\" \"$2\" > \"$(dirname \"$0\")/out.txt\"\n");
        program.toFile().setExecutable(true);
        new processCall().myprocess("\"" + program + "\" -iopath \"x y\"", 1);
        assertEquals("-iopath|x y|", Files.readString(dir.resolve("out.txt")));
    }
}
