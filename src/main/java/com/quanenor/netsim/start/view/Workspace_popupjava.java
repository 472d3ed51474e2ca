/*
 * Controller for the first-run window that picks a folder name and location for the default
 * workspace. initialize fills in the defaults and wires OK and Browse. OK checks the path length
 * and write access, then either registers an existing folder in the workspace list or starts a
 * daemon thread. That thread shows a progress bar while fn_createFiles builds the workspace tree
 * and writes the GUI configuration entry. fn_Version_Number reads Netsim.txt and sets the shared
 * NativePath.bitNumber and fullVersion, which the default name and the version file depend on.
 */
package com.quanenor.netsim.start.view;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.model.global.SaveFiles;
import com.quanenor.netsim.model.license.LicenseValidator;
import com.quanenor.netsim.start.Mainfile;
import com.quanenor.netsim.start.view.components.progressbarMain_Export;
import com.quanenor.netsim.start.view.components.workSpaceController;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.text.TextAlignment;
import javafx.stage.DirectoryChooser;
import javafx.stage.Stage;

public class Workspace_popupjava
{
    @FXML
    private JFXButton ok;
    
    @FXML
    private JFXButton browse;
    
    @FXML
    private TextField name;
    
    @FXML
    private TextField path;
    
    @FXML
    private Label mainlabel;
    
    private workSpaceController workSpaceController = new workSpaceController();
    
    
    public static AnchorPane anchorPane = new AnchorPane();
    
    public void initialize(Stage stage)
    {
        mainlabel.setText("NetSim stores your projects in a folder called Workspace. A default workspace will be created when NetSim is run for the first time after installation. This workspace would contain all the source code files, executable files, icons, data files, etc. \nChoose the Workspace location.");
        mainlabel.setTextAlignment(TextAlignment.JUSTIFY);
    
        // The pool thread only posts the work back to the FX thread, where controls must be
        // changed. The buttons have no handlers until it runs.
        Runnable task = () ->
        {
            Platform.runLater(() ->
              {
                ImageView imageView;
                // The icon is loaded at 30 by 20 with its ratio preserved and no smoothing.
                imageView = new ImageView(new Image("file:" + NativePath.szIconpath + File.separator +"BrowseFile.png",
                                        30, 20,true, false));
                browse.setGraphic(imageView);
                
                // The default name uses NativePath.fullVersion as it stands when this runs, giving
                // NetSim_<fullVersion>_default.
                name.setText("NetSim_" + NativePath.fullVersion + '_' + "default");
                
                // Both branches set the same Documents path; a missing folder is only created
                // first.
                if(!new File(System.getProperty("user.home")+File.separator+"Documents").exists())
                {
                    File file = new File(System.getProperty("user.home")+File.separator+"Documents");
                    file.mkdirs();
                    path.setText(System.getProperty("user.home")+File.separator+"Documents");
                }
                else
                {
                    path.setText(System.getProperty("user.home")+File.separator+"Documents");
                }
                fn_okButtonAction(stage);
                fn_browseButtonAction(stage);
            });
        };
        Mainfile.threadPool.execute(task);
    }
    
    private void fn_browseButtonAction(Stage stage) {
        browse.setOnAction((javafx.event.ActionEvent e) -> {
            DirectoryChooser directoryChooser = new DirectoryChooser();
            File defaultDirectory = new File(System.getProperty("user.home") + File.separator + "Documents");
            directoryChooser.setInitialDirectory(defaultDirectory);
            // showDialog blocks until closed and returns null on cancel, leaving the path text
            // unchanged.
            File selectedDirectory = directoryChooser.showDialog(stage);
            if (selectedDirectory != null) {
                path.setText(selectedDirectory.getAbsolutePath());
            }
        });
    }

    private void fn_okButtonAction(Stage stage)
    {
        workSpaceController workSpaceController = new workSpaceController();
        ok.setOnAction(event ->
          {
            // Length is measured with '/' as separator: a 200-character path plus '/' plus a
            // 10-character name is 211, which is refused with the window left open.
            String str = path.getText() + "/" + name.getText();
            if( str.length() > 210 )
            {
                External.createErrorDialog("SAVED_PATH_WORKSPACE", "Information");
                return;
            }
            else
            {
                // probe write access by creating and removing the folder
                File file = new File(path.getText() + File.separator + name.getText());
                // mkdirs creates missing parents too, so exists is false only when nothing could
                // be created and no folder was already there.
                file.mkdirs();
                if(!file.exists())
                {
                    External.createErrorDialog("WRITE_PERMISSION_DENIED",
                            name.getText(),path.getText(),"Information");
                    return;
                }
                else
                {
                    // delete removes only an empty folder. A freshly made probe folder or an
                    // existing empty one is gone after this, while a non-empty one stays.
                    file.delete();
                }
                File file1 = new File(path.getText() + File.separator + name.getText());
                // True only when the folder survived the probe, meaning it already held files.
                // That folder is registered as the default current workspace without creating
                // anything inside it.
                if(file1.exists())
                {
                    File fileAtGUIPath = new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
                    // Both branches make the same updateWorkspaceList call; a missing
                    // configuration file is only created first. IOExceptions are printed and the
                    // window still closes.
                    if (!fileAtGUIPath.exists()) {
                        try {
                            //create the workspace file
                            fileAtGUIPath.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            //add entry to workspacelist file
                            workSpaceController.updateWorkspaceList(name.getText(), path.getText(), "default workspace", "Default_Current");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try {
                            //add entry to workspacelist file
                            workSpaceController.updateWorkspaceList(name.getText(), path.getText(), "default workspace", "Default_Current");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    stage.close();
                }
                else //file is not present in specified path
                {
                    // Runs on a daemon thread, so the popup closes at once while the copying
                    // continues. progressbarMain.stop runs only after fn_createFiles returns.
                    Runnable workSpaceThread = () ->
                    {
                        String top = "Creating default workspace and setting it as the current workspace.";
                        String top1 = "This may take one or two minutes to complete.";
                        String workSpaceName = "Workspace name: " + name.getText();
                        String path1 = "Location: " + path.getText() + File.separator + name.getText();

                        progressbarMain_Export progressbarMain = new progressbarMain_Export();
                        progressbarMain.start("Default workspace", top, top1, workSpaceName, path1, NativePath.szInstallDirPath);
                        fn_createFiles(path.getText(), name.getText());
                        progressbarMain.stop();
                    };
                    Thread backgroundThread2 = new Thread(workSpaceThread);
                    backgroundThread2.setDaemon(true);
                    backgroundThread2.start();
                    stage.close();
                }
            }
        });
    }

    private void fn_createFiles(String path, String name)
    {
        // Refreshes NativePath.bitNumber and fullVersion first, since the version file and the
        // acad check below read them.
        fn_Version_Number();
        String default_name = name;
        File file1 = new File(path + File.separator + default_name);
        if (!file1.exists())
        {
            // mkdir makes one level only, so it fails if the parent path is missing.
            file1.mkdir();

            //saving the version number to an exp file
            File file = new File(path + File.separator + default_name + File.separator + NativePath.explistextension);
            try
            {
                // Writes three key>value lines; with bitNumber 64 the last reads Version_Bit>x_64.
                if (!file.exists())
                {
                    file.createNewFile();
                    BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));
                    bufferedWriter.write("Version_Number" + ">" + LicenseValidator.getInstance().fngetCurrentVersionNumber());
                    bufferedWriter.newLine();
                    bufferedWriter.write("Version_Name" + ">" + LicenseValidator.getInstance().fngetSoftwareVersionType());
                    bufferedWriter.newLine();
                    bufferedWriter.write("Version_Bit" + ">x_" + NativePath.bitNumber);
                    bufferedWriter.newLine();
                    bufferedWriter.flush();
                    bufferedWriter.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            // export.txt is created empty; createNewFile leaves an existing file as it is.
            File export = new File(path + File.separator + default_name + File.separator + "export.txt");
            try {
                export.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            //creating directory for icon and bin for current workspace,
            // this will contain the dll and icon files for this current workspace.
            File icons = new File(file1 + File.separator + "Icons");
            icons.mkdir();
            File bin = new File(file1 + File.separator + "bin");
            bin.mkdirs();

            // Both DLL trees are copied recursively into bin, each under its own bin_x64 or
            // bin_x86 folder.
            SaveFiles.CopyDirectory("-r", NativePath.szDllPath + File.separator + "bin_x64",
                    file1 + File.separator + "bin" + File.separator + "bin_x64");
            SaveFiles.CopyDirectory("-r", NativePath.szDllPath + File.separator + "bin_x86",
                    file1 + File.separator + "bin" + File.separator + "bin_x86");
            if (!NativePath.fullVersion.contains("acad"))   //copy source file to the current workspace.
            {
                SaveFiles.CopyDirectory("-r", NativePath.szSrcPath, file1 + File.separator + "src");
            }

            //record the new workspace as the default, current workspace
            File netsim_default = new File(NativePath.szGUIConfigurations + NativePath.workspaceextension);
            try {
                // FileWriter truncates, so the file ends up holding only this
                // name<path<label<marker line.
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(netsim_default));
                bufferedWriter.write(default_name + "<" + path + "<" + "NetSim Default Workspace" + "<" + "Default_Current");
                bufferedWriter.newLine();
                bufferedWriter.flush();
                bufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else //default already exits
        {
            // Rereads the version file. The configuration entry is written only when that file is
            // missing, and then with the marker Default rather than Default_Current.
            fn_Version_Number();

            File netsim_default = new File(NativePath.szGUIConfigurations + NativePath.workspaceextension);
            if (!netsim_default.exists())
            {
                try
                {
                    netsim_default.createNewFile();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                try {
                    BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(netsim_default));
                    bufferedWriter.write(default_name + "<" + path + "<" + "NetSim Default Workspace" + "<" + "Default");
                    bufferedWriter.newLine();
                    bufferedWriter.flush();
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public static void fn_Version_Number()
    {
        // Keeps the last line read. If the file is missing or empty it stays empty, and
        // fullVersion becomes <number>__<type> with an empty middle part.
        String str = "";
        try
        {
            File file = new File(NativePath.szGUIPath + File.separator + "Netsim.txt");
            System.out.println(file);
            if (file.exists())
            {
                BufferedReader br = new BufferedReader(new FileReader(file));
                String line;
                while ((line = br.readLine()) != null)
                {
                    str = line;
                    String[] strings = line.split(" ");
                    // Each line overwrites bitNumber with its first space-separated token, so the
                    // last line wins: a last line of 64 build gives 64 and a fullVersion of
                    // <number>_64_<type>.
                    NativePath.bitNumber = strings[0];
                }
                br.close();
            }
        }
        catch (IOException e)
        {
            System.out.println(e);
        }
        NativePath.fullVersion = LicenseValidator.getInstance().fngetCurrentVersionNumber() + "_"
                + str.split(" ")[0] + "_" + LicenseValidator.getInstance().fngetSoftwareVersionType();
    }
}
