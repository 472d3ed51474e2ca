/*
 * Starts Client in this JVM as a second copy while a child JVM running Client from a copied
 * install holds the single-instance lock, then drives the JavaFX windows from the test thread. fx
 * hands each piece of scene work to the FX thread and waits for its result, and waitFor polls
 * through fx until a window part appears. The order matters: the install copy and user directory
 * exist before the child starts, and the lock file is seen before Client starts here.
 */
package com.quanenor.netsim.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanenor.netsim.model.global.NativePath;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/**
 * A start of the program through Client's own start while another instance of the install runs:
 * Terminate ends that one and the start goes on; the licence library stand-in refuses, so the
 * login window opens; saving a licence server writes ipaddress.txt and the check is refused again.
 */
class ClientStartTest {

    /**
     * Runs job on the FX application thread and passes its value or its thrown error back through
     * the future; get waits at most 30 seconds, and an error from job arrives wrapped in an
     * ExecutionException.
     */
    static <T> T fx(Supplier<T> job) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try { result.complete(job.get()); } catch (Throwable t) { result.completeExceptionally(t); }
        });
        return result.get(30, TimeUnit.SECONDS);
    }

    /**
     * Polls up to 100 times, 200 ms apart, so about 20 seconds plus the fx calls; null from lookup
     * means the window part is not there yet.
     */
    static <T> T waitFor(Supplier<T> lookup) throws Exception {
        for (int i = 0; i < 100; i++) {
            T found = fx(lookup);
            if (found != null) return found;
            Thread.sleep(200);
        }
        throw new AssertionError("not shown");
    }

    @Test
    void anotherInstanceIsTerminatedThenARefusedLicenceLeadsToTheLoginWindow() throws Exception {
        Path home = Files.createTempDirectory("home");
        // Both properties point at the fresh folder so that JustOneId.tmp, which lockTaken looks
        // for, lands inside it; the child gets the same two values.
        System.setProperty("user.home", home.toString());
        System.setProperty("java.io.tmpdir", home.toString());
        // the install folder the start would find from its jar: a copy, with the classes in its bin
        Path install = home.resolve("NetSim");
        copy(Path.of(System.getProperty("netsim.install")), install);
        // The folder or archive Client was loaded from goes to bin/classes, which otherInstance
        // puts first on the child's class path.
        copy(Path.of(Client.class.getProtectionDomain().getCodeSource().getLocation().toURI()), install.resolve("bin/classes"));
        Client.szUserDirectory = install.resolve("bin").toString();
        NativePath.szApplicationPath.length();
        Process other = otherInstance(home);
        try {
            // Waits up to about 20 seconds for the child's lock file; if it never shows up, the
            // loop just ends and the test goes on.
            for (int i = 0; i < 100 && !lockTaken(home); i++) Thread.sleep(200);
            // Platform.startup may run only once per JVM; a second call throws
            // IllegalStateException.
            Platform.startup(() -> {});
            Stage stage = fx(Stage::new);
            fx(() -> { try { new Client().start(stage); } catch (Exception e) { throw new RuntimeException(e); } return null; });
            Button terminate = waitFor(() -> Stage.getWindows().stream().filter(w -> w instanceof Stage && "Multiple Instances of NetSim found".equals(((Stage) w).getTitle()))
                    .map(w -> (Button) w.getScene().lookup("#ok")).findFirst().orElse(null));
            fx(() -> { terminate.fire(); return null; });
            assertTrue(other.waitFor(20, TimeUnit.SECONDS), "the other instance ends");
            loginAfterARefusedLicence(stage);
        } finally {
            // Runs even when an assertion fails, so the child JVM never outlives the test.
            other.destroyForcibly();
        }
    }

    /**
     * Files.walk visits a folder before its contents, so each folder exists before its files are
     * copied; jars are skipped, and Files.copy throws if a target file already exists.
     */
    static void copy(Path source, Path target) throws Exception {
        try (var files = Files.walk(source)) {
            for (Path path : (Iterable<Path>) files::iterator) {
                Path to = target.resolve(source.relativize(path).toString());
                if (Files.isDirectory(path)) Files.createDirectories(to); else if (!path.toString().endsWith(".jar")) Files.copy(path, to);
            }
        }
    }

    /**
     * Another instance of the install, started as its start script starts it, from the classes in
     * its bin folder (the tests run before the jar is built). It takes the single-instance lock.
     */
    static Process otherInstance(Path home) throws Exception {
        Path classes = Path.of(Client.szUserDirectory, "classes");
        List<String> modules = new ArrayList<>(), path = new ArrayList<>(List.of(classes.toString()));
        // Entries whose file name starts with "javafx-" go on the module path, and every other
        // entry follows the classes folder on the class path.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            (Path.of(entry).getFileName().toString().startsWith("javafx-") ? modules : path).add(entry);
        }
        // Error output is merged into standard output and both are discarded, so a full pipe
        // cannot stall the child.
        return new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "--module-path", String.join(File.pathSeparator, modules), "--add-modules", "javafx.controls,javafx.fxml,javafx.swing,javafx.web,javafx.media",
                "-Duser.home=" + home, "-Djava.io.tmpdir=" + home, "-cp", String.join(File.pathSeparator, path), Client.class.getName())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    }

    static boolean lockTaken(Path home) throws Exception {
        try (var files = Files.walk(home)) {
            return files.anyMatch(file -> file.getFileName().toString().equals("JustOneId.tmp"));
        }
    }

    static void loginAfterARefusedLicence(Stage stage) throws Exception {

        // The scene stays null until a window is shown, and the lookup returns null until the
        // login form with #port is in it.
        TextField port = waitFor(() -> stage.getScene() == null ? null : (TextField) stage.getScene().lookup("#port"));
        assertEquals("NetSim License Server Information", fx(stage::getTitle));
        fx(() -> {
            port.setText("5053");
            ((TextField) stage.getScene().lookup("#address")).setText("localhost");
            ((Button) stage.getScene().lookup("#save")).fire();
            return null;
        });
        Label message = (Label) stage.getScene().lookup("#message");
        String refusal = waitFor(() -> message.getText().startsWith("Unable to check out a licence from 5053@localhost") ? message.getText() : null);
        assertTrue(refusal.contains("No licence is granted"));
        // The saved port and address are stored as port@address: 5053 and localhost give
        // "5053@localhost".
        assertEquals("5053@localhost", Files.readString(Path.of(NativePath.szProgramData, "ipaddress.txt")));
    }
}
