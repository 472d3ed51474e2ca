package com.quanenor.netsim.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanenor.netsim.model.global.NativePath;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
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
 * A start of the program through Client's own start: the licence library stand-in refuses, so the
 * login window opens; saving a licence server writes ipaddress.txt and the check is refused again.
 */
class ClientStartTest {

    static <T> T fx(Supplier<T> job) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try { result.complete(job.get()); } catch (Throwable t) { result.completeExceptionally(t); }
        });
        return result.get(30, TimeUnit.SECONDS);
    }

    static <T> T waitFor(Supplier<T> lookup) throws Exception {
        for (int i = 0; i < 100; i++) {
            T found = fx(lookup);
            if (found != null) return found;
            Thread.sleep(200);
        }
        throw new AssertionError("not shown");
    }

    @Test
    void refusedLicenceLeadsToTheLoginWindowAndSavingRetriesTheCheck() throws Exception {
        Path home = Files.createTempDirectory("home");
        System.setProperty("user.home", home.toString());
        System.setProperty("java.io.tmpdir", home.toString());
        // the install folder the start would find from its jar
        Client.szUserDirectory = System.getProperty("netsim.install") + File.separator + "bin";
        NativePath.szApplicationPath.length();
        Platform.startup(() -> {});
        Stage stage = fx(Stage::new);
        fx(() -> { try { new Client().start(stage); } catch (Exception e) { throw new RuntimeException(e); } return null; });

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
        assertEquals("5053@localhost", Files.readString(Path.of(NativePath.szProgramData, "ipaddress.txt")));
    }
}
