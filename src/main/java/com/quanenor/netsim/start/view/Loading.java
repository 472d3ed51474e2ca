/*
 * Drives a loading window. start shows a progress GIF, runs a daemon Task that gathers .dll file
 * names from three directory trees and cycles through them three times as messages bound to a
 * label, and arms the cancel button. stop closes the window from a pooled thread once no entry in
 * threadMap is marked 1.
 */
package com.quanenor.netsim.start.view;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.start.Mainfile;
import com.quanenor.netsim.view.Client;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javafx.application.Platform;
import javafx.concurrent.Task;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;

public class Loading
{
    @FXML
    private Label networkname;
    
    @FXML
    private Label dynamiclabel;
    
    @FXML
    private ImageView image;
    
    @FXML
    private JFXButton cancel;

    /**
     * Polled by checkThread, where any entry with value 1 keeps the window open.
     */
    private static final Map<Thread, Integer> threadMap = new HashMap<>();
    public Stage loadingstage;
    ArrayList<String> filename = new ArrayList<>();

    public void start(String name, String xml, String icons, String bin, Stage stage)
    {
        String gif = new File(NativePath.szIconpath + File.separator + "progress.gif").toURI().toASCIIString();
        image.setImage(new Image(gif));

        Task<Void> task1 = new Task<Void>()
        {
            @Override
            public Void call() throws InterruptedException
            {
                // listFiles returns null for a path that is not a readable directory, which throws
                // in the loop. The task then fails, onSucceeded does not run and the label stays
                // bound.
                addFilestoArray(new File(xml));
                addFilestoArray(new File(icons));
                addFilestoArray(new File(bin));

                // Three passes with 200, 250 and 300 ms pauses, so 4 DLLs keep the label cycling
                // for 4 × 750 = 3000 ms.
                for (int i = 0; i < filename.size(); i++)
                {
                    Thread.sleep(200);
                    updateMessage(filename.get(i));
                }
                for (int i = 0; i < filename.size(); i++)
                {
                    Thread.sleep(250);
                    updateMessage(filename.get(i));
                }
                for (int i = 0; i < filename.size(); i++)
                {
                    Thread.sleep(300);
                    updateMessage(filename.get(i));
                }
                return null;
            }
        };

        // Binding lets updateMessage from the worker thread reach the label on the FX thread. The
        // property must be unbound before setText, which throws on a bound property.
        dynamiclabel.textProperty().bind(task1.messageProperty());
        task1.setOnSucceeded(event ->
        {
            dynamiclabel.textProperty().unbind();
            dynamiclabel.setText("Processing files");
        });
        Thread thread = new Thread(task1);
        thread.setDaemon(true);
        thread.start();
        cancelButtonAction(stage);
    }

    public void stop(Stage stage)
    {
        checkThread(stage);
    }

    private void checkThread(Stage stage) {
        Runnable task = () -> {
            while (true) {
                int status = 0;
                for (Map.Entry<Thread, Integer> entry : threadMap.entrySet()) {
                    // status stays 0 when no entry is 1, an empty map included, so the stage
                    // closes on that pass; otherwise it rechecks every 500 ms.
                    if (entry.getValue() == 1) {
                        status = 1;
                        break;
                    }
                }
                if (status != 1) {
                    // close must run on the FX thread, hence runLater from the pool thread.
                    Platform.runLater(() -> {
                            stage.close();
                        });
                    break;
                }
                initialDelay("check Thread", 500);
            }
        };
        Mainfile.threadPool.execute(task);
    }
    
    private void addFilestoArray(File file)
    {
        for (File file1 : file.listFiles())
        {
            if (file1.isFile())
            {
                if (file1.getName().endsWith(".dll"))
                {
                    filename.add("Checking compatibility..\n"+file1.getName());
                }
            }
            else
            {
                addFilestoArray(file1);  //recursive function
            }
        }
    }
    
    private void cancelButtonAction(Stage stage)
    {
        cancel.setOnAction(new EventHandler<ActionEvent>()
        {
            @Override
            public void handle(ActionEvent event) {
                stage.close();
                Client.fngetMainStage().close();
                // Status 1 ends the JVM, stopping the task thread as well.
                System.exit(1);
            }
        });
    }
    
    public static void initialDelay(String message, int time)
    {
        try
        {
            Thread.sleep(time);
        }
        catch (InterruptedException ignored)
        {
            // Restores the interrupt flag instead of discarding it; the sleep is just cut short.
            Thread.currentThread().interrupt();
        }
    }
}
