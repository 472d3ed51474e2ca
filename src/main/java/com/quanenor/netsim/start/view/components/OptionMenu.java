/*
 * Builds the pop-up menu for one row of the workspace table and wires its open, delete, export,
 * rename and move actions. initailize must run after FXML injection. It removes the icon buttons,
 * hides the move entry for folder rows and for experiments already inside a folder, reads folder
 * names from the workspace list file, and attaches the click handlers. Each handler finds the
 * experiment directory under the workspace, inside the row's folder when one is given. Rename has
 * two steps: renameAction saves the old name, type and folder in static fields, and
 * fn_UpdateRecentListAndFolderAfterRename reads them later to rename the directory and update the
 * list file.
 */
package com.quanenor.netsim.start.view.components;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXPopup;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.start.Mainfile;
import com.quanenor.netsim.start.view.External;
import com.quanenor.netsim.start.view.components.Export.ExportExperimentController;
import com.quanenor.netsim.start.view.components.Open.OpenController_new;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.MenuItem;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.SVGPath;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class OptionMenu {

    @FXML
    private Label editinformation;

    @FXML
    private Label openfolder;

    @FXML
    private Label delete;

    @FXML
    private Label export;

    @FXML
    private VBox tile;

    @FXML
    private JFXButton renameimg;

    @FXML
    private JFXButton openfolderimg;

    @FXML
    private JFXButton deleteimg;

    @FXML
    private JFXButton exportimg;

    @FXML
    private HBox openbox;

    @FXML
    private HBox renamebox;

    @FXML
    private HBox deletebox;

    @FXML
    private HBox exportbox;

    @FXML
    private Label move;

    @FXML
    private Label movetopopup;

    @FXML
    private HBox movebox;

    /**
     * The row's option popup passed to initailize; the open, delete and rename handlers hide it
     * when they finish.
     */
    private JFXPopup popup;

    private Map<String, String> selecteddata = new HashMap<>();

    /**
     * Filled by initailize from the "#folder" lines, in file order and with repeats kept; the move
     * popup shows one label for each entry.
     */
    ArrayList<String> folderlist = new ArrayList<>();

    /**
     * The row's experiment name, set at click time by the open and delete handlers.
     */
    private String currentexp=null;

    private Pane pane;

    /**
     * Static, so every instance shares it. The instance that runs the update can differ from the
     * one whose rename click set it.
     */
    private static String oldName;

    private static String networkName;

    /** The folder of the renamed experiment, null at the workspace root. */
    private static String renameFolder;

    /**
     * Reused by moveExperiment to drop the old list entries, record the new location and rebuild
     * the view.
     */
    workSpaceController workSpaceController = new workSpaceController();
    OpenController_new openController = new OpenController_new();
    /**
     * Requires row.getItem() to be non-null, since it is read at once. A null foldername means the
     * row sits at the workspace root. Handlers read the row's item when clicked, not when
     * attached.
     */
    public void initailize(JFXPopup popup, Map<String, String> selecteddta,Pane mainpane,
                           TableColumn name,TableColumn date,TableColumn type,TableView tableView,TableRow<Product> row,String foldername) {

        // Taking the icon buttons out of their boxes leaves only the text labels clickable.
        openbox.getChildren().remove(openfolderimg);
        renamebox.getChildren().remove(renameimg);
        deletebox.getChildren().remove(deleteimg);
        exportbox.getChildren().remove(exportimg);

        SVGPath svgPath = new SVGPath();
        svgPath.setContent("M 0 0 L 10 5 L 0 10 L 0 8 L 8 5 L 0 2 Z");
        movetopopup.setGraphic(svgPath);




        // Folders, and experiments already inside a folder, cannot be moved
        if(row.getItem().getF().equalsIgnoreCase("Folder")||foldername!=null)
            tile.getChildren().remove(movebox);



        String line=null;
        String[] array=null;

        // Collect the folder names listed in the workspace experiment list
        try {
            // The list file is workspacePath/workspaceName/explistextension. If it cannot be read,
            // the error is printed and folderlist stays empty, so the move popup has no entries.
            BufferedReader bufferedReader=new BufferedReader(new FileReader(new File(NativePath.currentWorkspacePath+File.separator+NativePath.currentWorkspaceName+File.separator+NativePath.explistextension)));
            while ((line=bufferedReader.readLine())!=null)
            {
                if(line.startsWith("#folder"))
                {
                    // Example: "#folder@Lab1>x" splits into "#folder@Lab1" and "x", and removing
                    // "#folder@" leaves "Lab1".
                    array=line.split(">");
                    String nameoffolder=array[0].replace("#folder@","");
                    folderlist.add(nameoffolder);
                }
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        for(String list:folderlist){
             new MenuItem(list);
        }

        // Saved in fields because the handlers attached below read them only when clicked.
        this.popup = popup;
        pane=mainpane;
        openFolder(row, foldername);
        deleteExperiment(row, foldername);
        exportExperiment(row, foldername);
        renameAction(name,date,type,tableView,row,foldername);




        // Each click builds a new scrollable column of folder labels and shows it in a second
        // popup. Choosing a label moves this row's experiment into that folder.
        move.setOnMouseClicked(event -> {
            ScrollPane sc = new ScrollPane();

            sc.setPrefSize(120, 200);
            VBox box = new VBox(10);
            box.setPadding(new Insets(10, 10, 10, 10));
            box.setStyle("-fx-border-color: #111111");
            sc.setContent(box);
            for(String list: folderlist){
                Label   label = new Label(list);
                label.setOnMouseClicked(labelEvent -> {
                    // Loads the target folder's description into Mainfile.comment before the move
                    // changes the list file.
                    readDescription(label.getText());
                    // The popup here is the initailize parameter, so the option menu closes after
                    // the move.
                    moveExperiment(row,row.getItem().getA(),row.getItem().getF(),label.getText(),mainpane);
                    popup.hide();
                });
                box.getChildren().add(label);

            }

            JFXPopup popup1 = new JFXPopup(sc);

            // Anchored to the arrow label, with its top-left corner placed against it.
            popup1.show(movetopopup, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT);

        });
    }

    /**
     * Reads the list file inside the given folder. The last "Description>" line wins, and every
     * "Description>" in it is removed: "Description>Tests" gives "Tests". With no such line,
     * Mainfile.comment keeps its old value. Read errors are only printed.
     */
    private void readDescription(String foldername) {
        try {
            BufferedReader bf=new BufferedReader(new FileReader(new File(NativePath.currentWorkspacePath+File.separator+NativePath.currentWorkspaceName+File.separator+foldername+File.separator+NativePath.explistextension)));
            String line;
            while ((line=bf.readLine())!=null)
            {
                if(line.startsWith("Description>"))
                {
                    Mainfile.comment=line.replace("Description>","");
                }
            }
            bf.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setIcons()
    {
        SVGPath deleteIcon=new SVGPath();
        deleteIcon.setContent("M98.22,45.46h11.49a5.16,5.16,0,0,1,4.94,7.06q-8.4,23.16-16.82,46.33a5.14,5.14,0,0,1-5.16,3.59H15.54a5.16,5.16,0,0,1-5.4-5.4V32.62a5.16,5.16,0,0,1,5.39-5.41c8.34,0,16.68,0,25,0a4,4,0,0,1,1.79.46q7.48,4.08,14.93,8.22a4.27,4.27,0,0,0,2.13.54c11.1,0,22.21,0,33.32,0A5.29,5.29,0,0,1,98.23,42C98.17,43.11,98.22,44.25,98.22,45.46Zm-2.57,0c0-1.17-.05-2.28,0-3.38A2.8,2.8,0,0,0,92.59,39c-11.33,0-22.67,0-34,0a4,4,0,0,1-1.84-.47c-5-2.71-10-5.46-14.93-8.21a4.14,4.14,0,0,0-2.12-.55c-8,0-15.92,0-23.88,0a2.86,2.86,0,0,0-3.09,3.1q.06,32,0,63.89v.52a2.57,2.57,0,0,0,2.6,2.57c.59,0,1.18,0,1.77,0a2.59,2.59,0,0,0,2.76-1.94L37.54,49.27A5.19,5.19,0,0,1,43,45.46H95.65Z M92.39,44.76H41.74a5,5,0,0,0-5.25,3.67Q28,71.82,19.5,95.21a2.49,2.49,0,0,1-2.65,1.87c-.57,0-1.14,0-1.71,0a2.48,2.48,0,0,1-2.5-2.47v-.5q0-30.73,0-61.46a2.76,2.76,0,0,1,3-3c7.65,0,15.31,0,23,0a4,4,0,0,1,2,.53q7.170,4,14.37,7.9a3.87,3.87,0,0,0,1.77.45c10.9,0,21.8,0,32.71,0a2.69,2.69,0,0,1,3,3C92.34,42.57,92.39,43.64,92.39,44.76Z".replace("q7.170,4", "q7.17,4"));
        deleteIcon.setFill(Color.web("#CC3533"));
        deleteimg.setGraphic(deleteIcon);

        Image image =new Image("file:"+NativePath.szIconpath+ File.separator+"BrowseFile.png",30,18,true,false);
        ImageView imageView=new ImageView(image);
        renameimg.setGraphic(imageView);

        image =new Image("file:"+ NativePath.szIconpath+File.separator+"BrowseFile.png",30,18,true,false);
        imageView=new ImageView(image);
        exportimg.setGraphic(imageView);

        image =new Image("file:"+ NativePath.szIconpath+File.separator+"BrowseFile.png",30,18,true,false);
        imageView=new ImageView(image);
        openfolderimg.setGraphic(imageView);
    }

    /**
     * foldername selects the parent directory: the workspace root when null, otherwise that folder.
     * If the directory is missing, the EXP_NOT_EXISTS dialog is shown. The popup is hidden in both
     * cases.
     */
    private void openFolder(TableRow<Product> row,String foldername) {
        openfolder.setOnMouseClicked(event -> {
            currentexp=row.getItem().getA();
            Desktop desktop=Desktop.getDesktop();
            File dirtoOpen=null;
            if(foldername==null)
                dirtoOpen= new File(NativePath.currentWorkspacePath+File.separator+NativePath.currentWorkspaceName+File.separator+currentexp);
            else
            dirtoOpen=new File(NativePath.currentWorkspacePath+File.separator+NativePath.currentWorkspaceName+File.separator+foldername+File.separator+currentexp);
            if(dirtoOpen.exists()) {
                try {
                    // Hands the directory to the platform's file manager. An IOException is
                    // printed, and the popup still hides afterwards.
                    desktop.open(dirtoOpen);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else {
                External.createErrorDialog("EXP_NOT_EXISTS",currentexp,"","Information");
            }
            popup.hide();
        });
    }

    /**
     * The order matters. The directory is moved first; only then are the entries of
     * experimentname (with the description line after them) removed from the workspace's list, the
     * experiment recorded under the folder's path, and the view rebuilt. If Files.move throws, for
     * example because the folder already holds that name, the list stays as it was.
     */
    private void moveExperiment(TableRow<Product> row,String experimentname,String networktype,String foldername,Pane mainpane)
    {
        try {
            // The source is always the workspace root, because move is offered only for root
            // experiments; the target is workspace/folder/experimentname.
            Files.move(Paths.get(NativePath.currentWorkspacePath+File.separator+NativePath.currentWorkspaceName+File.separator+experimentname),Paths.get(NativePath.currentWorkspacePath+File.separator+NativePath.currentWorkspaceName+File.separator+foldername+File.separator+experimentname));
        } catch (IOException e) {
            // Any IOException from the move, not only a name clash, shows this dialog and leaves
            // the list file unchanged.
            External.createErrorDialog("RENAME_EXISTS", experimentname, foldername, "Warning");
            return;
        }
        // Drop the experiment from the workspace's recent and folder entries
        workSpaceController.deletefromfile(new File(NativePath.currentWorkspacePath+File.separator+NativePath.currentWorkspaceName+File.separator+NativePath.explistextension),experimentname);

        try {
            // Records the experiment under the folder path with the flag set to true. If this
            // throws, the error is printed and the view is not rebuilt.
            openController.updateRecentList(experimentname,NativePath.currentWorkspacePath+File.separator+NativePath.currentWorkspaceName+File.separator+foldername,networktype,true);
            workSpaceController.backButtonAction(mainpane);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The folder of the workspace that holds the experiment: the workspace itself when folder is null. */
    private static String parentFolder(String folder) {
        // Example: folder "Lab1" gives path/ws/Lab1, and null gives path/ws, where path and ws are
        // the current workspace path and name.
        return NativePath.currentWorkspacePath+File.separator+NativePath.currentWorkspaceName+(folder==null ? "" : File.separator+folder);
    }

    /**
     * OpenController_new.nameofexperiment is set before callDeleteAction, which runs against the
     * shared pane.
     */
    private void deleteExperiment(TableRow<Product> row, String foldername) {
        delete.setOnMouseClicked(event -> {
            // A new controller on each click, not the shared field, runs the delete.
            OpenController_new opencontroller = new OpenController_new();
            currentexp=row.getItem().getA();
            OpenController_new.nameofexperiment=row.getItem().getA();
            // The menu closes before the delete starts, so any dialogs it opens are not placed
            // under the menu.
            popup.hide();
            opencontroller.callDeleteAction(currentexp,foldername,true,pane);
        });
    }

    /**
     * The experiment name is stored in OpenController_new.nameofexperiment and NativePath.current_Exp
     * before the export view loads.
     */
    private void exportExperiment(TableRow<Product> row, String foldername) {
        export.setOnMouseClicked(event -> {
            try {
                OpenController_new.nameofexperiment=row.getItem().getA();
                NativePath.current_Exp=row.getItem().getA();
                GridPane gridPane=new GridPane();

                FXMLLoader loader=new FXMLLoader();
                // Resolved relative to this class's package, so the file is
                // components/Export/exportexperiment.fxml on the classpath.
                URL explocation=OptionMenu.class.getResource("Export/exportexperiment.fxml");
                loader.setLocation(explocation);
                // The controller exists only after load, and it is read further down from this
                // same loader.
                gridPane=loader.load();

                Scene scene=new Scene(gridPane);

                Stage primaryStage=new Stage();
                // Blocks input to every other application window while the export window is open.
                primaryStage.initModality(Modality.APPLICATION_MODAL);

                // A path with no URL scheme is loaded from the classpath.
                Image image=new Image("Resources/logo.gif");
                primaryStage.getIcons().add(image);


                primaryStage.setMinWidth(750);
                primaryStage.setMinHeight(550);
                primaryStage.setMaximized(false);
                primaryStage.setResizable(false);
                primaryStage.setScene(scene);

                // A missing directory produces a warning, and the loaded stage is never shown.
                if(!(new File(parentFolder(foldername)+File.separator+OpenController_new.nameofexperiment)).exists())
                {
                    External.createErrorDialog("EXPORT_EXP_DELETED",OpenController_new.nameofexperiment,"","Warning");
                }
                else {
                    primaryStage.show();
                    primaryStage.setTitle("Export Experiment");
                    primaryStage.setOnCloseRequest(closeEvent -> {
                        primaryStage.close();
                    });

                    // The controller gets its folder, then initialize(true), then the stage, in
                    // that order, and only after the window is shown.
                    ExportExperimentController exportExpController = loader.getController();
                    exportExpController.setFolder(parentFolder(foldername));
                    boolean isinitialization = true;
                    exportExpController.initialize(isinitialization);
                    exportExpController.setStage(primaryStage);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        });
    }

    /**
     * Opens the row's name cell for inline editing, with date and type kept read-only. oldName,
     * networkName and renameFolder are captured here for the later rename update.
     */
    private void renameAction(TableColumn name, TableColumn date, TableColumn type, TableView tableView, TableRow<Product> row, String foldername) {

        editinformation.setOnMouseClicked(event -> {

            // The rename starts only when the experiment directory exists, so the later rename has
            // a real source.
            File dirtoOpen= new File(parentFolder(foldername)+File.separator+row.getItem().getA());
            if(dirtoOpen.exists()) {
                date.setEditable(false);
                type.setEditable(false);
                tableView.requestFocus();
                tableView.edit(1, name);
                tableView.getSelectionModel().select(row.getIndex());
                // TableView.edit does nothing unless the table is editable, so this must come
                // before the edit call below.
                tableView.setEditable(true);
                tableView.edit(row.getIndex(), name);
                oldName=row.getItem().getA();
                networkName=row.getItem().getF();
                // Read by fn_UpdateRecentListAndFolderAfterRename; a later rename click on any row
                // replaces all three values.
                renameFolder=foldername;

                popup.hide();
            }
            else {
                External.createErrorDialog("EXP_NOT_EXISTS",row.getItem().getA(),"","Information");
            }
        });
    }
    /**
     * Uses the static values from the last renameAction. Example: renameFolder null, oldName "A",
     * updatedName "B" renames ws/A to ws/B, records "B" under ws with the flag false, and then
     * removes the "A" entries. If "B" already exists, nothing happens: no dialog and no refresh.
     */
    public void fn_UpdateRecentListAndFolderAfterRename(String updatedName, Pane gridpane) throws IOException {
        workSpaceController workSpaceController=new workSpaceController();
        OpenController_new openController = new OpenController_new();
        System.out.println(oldName);
        System.out.println(updatedName);
        File old_Name = new File(parentFolder(renameFolder)+File.separator+oldName);
        File updated_Name = new File(parentFolder(renameFolder)+File.separator + updatedName);
        File updatedfolder = new File(parentFolder(renameFolder)+File.separator+updatedName);
        if (!updatedfolder.exists()) {
            // If renameTo fails, a permission warning is shown and the view is rebuilt, and the
            // list file is left as it was.
            if (!old_Name.renameTo(updated_Name)) {
                External.createErrorDialog("WRITE_PERMISSION_DENIED", oldName, updatedName, "Warning");
                workSpaceController.backButtonAction(gridpane);
                return;
            }
            // An IOException here passes to the caller before the list entries are removed or the
            // view is rebuilt.
            openController.updateRecentList(updatedName,parentFolder(renameFolder),networkName,false);
            // The list file in the renamed experiment's own parent, which is the folder's file
            // when renameFolder is set.
            File readNSFfile=new File(parentFolder(renameFolder)+File.separator+NativePath.explistextension);
            if(readNSFfile.exists())
            {
                // Only the "#recent@" and "#folder@" entries of oldName go, with the description
                // line after them. Other lines are left as they are.
                workSpaceController.deletefromfile(readNSFfile, oldName);
            }
            workSpaceController.backButtonAction(gridpane);
        }

    }
}
