/*
 * Builds the JavaFX tree-table content for a workspace's experiment list and export list by
 * reading plain-text files from disk. All state sits in static fields: fn_GUI loads folder_name
 * and location from the workspace registry, fn_getBitNumber loads bitNumber, fn_defaultWorkspace
 * loads defaultWorkspace, and fileExtension sets file_name. getModel runs these loaders first,
 * because every path it builds depends on them, and getExportModel reuses whatever location and
 * folder_name the last getModel left behind. Each list line is split on ">", and the prefix is
 * stripped from its first field to form the row name.
 */
package com.quanenor.netsim.start.view.components;

import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.model.license.LicenseValidator;
import com.quanenor.netsim.start.view.External;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeTableColumn;
import javafx.scene.control.cell.TreeItemPropertyValueFactory;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;


@SuppressWarnings("restriction")
public class TreeTableUtil {
    /**
     * Removes only the first "#recent@" from a line's leading field, so "#recent@Exp1 " becomes
     * "Exp1 ", which callers trim or use as it stands.
     */
    private static final Pattern RECENT_PATTERN = Pattern.compile("#recent@");
    private static final Pattern RECENT_EXPORT_PATTERN = Pattern.compile("#recent@");
    private static final Pattern RECENT_FOLDER_PATTERN = Pattern.compile("#recent@");
    /**
     * Shared loop variable for fn_GUI and fn_defaultWorkspace, so it holds null once either of
     * them finishes reading.
     */
    private static  String line;
    /**
     * Parent directory of the current workspace; joined with folder_name by File.separator to form
     * every workspace path in this class.
     */
    private static String location;
    private static String folder_name;
    /**
     * Name of the ".nsf" file that fileExtension found last; getModel also opens a file of this
     * name inside each sub-folder.
     */
    private static String file_name;
    /**
     * First space-separated token of the last line of Netsim.txt, used in the default workspace
     * name.
     */
    private static String bitNumber;
    private static String defaultWorkspace;

    /**
     * If several registry lines are tagged "Current", the last one wins; if none is, folder_name
     * and location keep their earlier values.
     */
    private static void fn_GUI() {

        try {
            File file = new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
            if (file.exists()) {
                try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                // Each entry is "name<location<...<tag"; the one tagged "Current" is the active workspace
                while ((line = br.readLine()) != null) {
                    String[] str = line.split("<");
                    // The tag is matched with contains, so any tag holding "Current" counts;
                    // "ws1<C:\sims<x<Current" gives folder_name "ws1" and location "C:\sims".
                    if (str[str.length - 1].contains("Current")) {
                        folder_name = str[0];
                        location = str[1];
                    }
                }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * When several ".nsf" files exist, the last one in listFiles order wins, and File.listFiles
     * does not guarantee any order.
     */
    private static void fileExtension() {
        fn_getBitNumber();
        File file = new File(location + File.separator + folder_name);
        if(file.exists()){
            for (final File f : file.listFiles()) {
                if (f.getName().toLowerCase().endsWith(".nsf")) {
                    file_name=f.getName();
                    // Keeps the text before the first dot, so "exp.data.nsf" gives "exp".
                    NativePath.checksum_File=file_name.split("\\.")[0];

                }
            }
        }
        else {
            // Reloads the registry so that folder_name reflects the current entry before it is
            // compared with the default name.
            fn_GUI();
            // The default name is "NetSim_" + version + "_" + bitNumber + "_" + type + "_default";
            // a match only shows a warning, while any other workspace shows an information dialog
            // and then falls back to the default workspace.
            if(folder_name.equalsIgnoreCase("NetSim_"+ LicenseValidator.getInstance().fngetCurrentVersionNumber()+ "_"+bitNumber+"_"+LicenseValidator.getInstance().fngetSoftwareVersionType()+"_default"))
            {
                External.createErrorDialog("CURRENT_WORKSPACE_DELETED", folder_name,"","Warning");
            }
            else
            {
                External.createErrorDialog("CURRENT_WORKSPACE_DELETED", folder_name,"","Information");
                fn_createDefaultWorkspace();


            }

        }

    }

    /**
     * Only the last line's first token survives, and an empty or absent file leaves bitNumber
     * unchanged.
     */
    private static void fn_getBitNumber() {
        String lastLine = "";
        try {

            File file = new File(NativePath.szGUIPath + File.separator + "Netsim.txt");
            if (file.exists()) {
                BufferedReader br = new BufferedReader(new FileReader(file));
                String line;
                while ((line = br.readLine()) != null) {
                    lastLine = line;
                    String[] strings = line.split(" ");
                    String softwareVersion = strings[0];
                    bitNumber = softwareVersion;
                }
                br.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates a workSpaceController, then reloads folder_name and location through fn_GUI whether
     * or not the registry file exists.
     */
    private static void fn_createDefaultWorkspace()
    {
        new workSpaceController();
        try {
            File file = new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);

            if (!file.exists()) {
                fn_GUI();
            }
            else {
                fn_GUI();
            }
        }
        catch (Exception e)
        {
            e.getStackTrace();
        }
    }


    /**
     * A missing workspace folder or list file returns an empty root, after the restore window or
     * an error dialog. Otherwise "#recent@" lines become leaf rows and "#folder" lines become
     * folder rows, whose children come from the file named file_name in that sub-folder.
     */
    public static TreeItem<Product> getModel() {

        TreeItem<Product> rootNode = new TreeItem<>();

        fn_GUI();
        fn_getBitNumber();
        fn_defaultWorkspace();
        File export=new File(location + File.separator + folder_name + File.separator + "export.txt");
        if(export.exists())
        {
            // Rewrites an existing export.txt so it keeps only its header lines, which empties the
            // export list each time the model is built.
            fn_ClearExportList();
        }
        // If the current workspace folder is missing, open the restore window
        if (!new File(location + File.separator + folder_name).exists()) {

            workSpaceController controller = new workSpaceController();
            controller.callRestorewindow(folder_name, location);
        } else {
            // Must run before the loop below, because it sets file_name, which the folder branch
            // needs to open each sub-folder's list.
            fileExtension();

            if (!new File(location + File.separator + folder_name + File.separator + NativePath.explistextension).exists()) {
                External.createErrorDialog("SYSTEM_FILE_CORRUPTED", "Error");
            } else {
                //recent load from workspace

                try (BufferedReader br = new BufferedReader(new FileReader(new File(location + File.separator + folder_name + File.separator + NativePath.explistextension)))) {
                    String line;

                    while ((line = br.readLine()) != null) {
                        if (!line.isEmpty() && line.startsWith("#recent@")) {
                            // Fields are "name>path>type", so "#recent@Exp1>Exp1>T" gives
                            // Product("Exp1", "Exp1", "T", "10kb", -1); the size text is fixed,
                            // not measured.
                            String[] array = line.split(">");
                            String first = array[0];
                            final String cleaned = RECENT_PATTERN.matcher(first).replaceFirst("");
                            Product product = new Product(cleaned.trim(), array[1], array[2], "10kb", -1);
                            rootNode.getChildren().add(new TreeItem<>(product));

                        } else if (!line.isEmpty() && line.startsWith("#folder")) {
                            // The name is field 0 without "#folder@", field 2 is passed as the
                            // second value, and the type text is fixed as "Folder".
                            String[] array = line.split(">");
                            String fname = array[0].replace("#folder@", "");
                            Product product = new Product(fname, array[2], "Folder", "11kb", -1);
                            ImageView imageView = new ImageView(new Image("Resources/Folder.png", 25.0, 25.0, true, false));
                            TreeItem<Product> folder = new TreeItem<>(product, imageView);
                            // Reads <location>/<folder_name>/<fname>/<file_name>; if that fails,
                            // the stack trace is printed and the folder row is still added, with
                            // no children.
                            try (BufferedReader innerReader = new BufferedReader(new FileReader(new File(location + File.separator + folder_name + File.separator + fname + File.separator + file_name)))) {
                            String innerLine;
                            while ((innerLine = innerReader.readLine()) != null) {
                                new TreeItem<>();
                                if (!innerLine.isEmpty() && innerLine.startsWith("#recent@")) {
                                    String[] items = innerLine.split(">");
                                    String first = items[0];
                                    final String cleaned = RECENT_FOLDER_PATTERN.matcher(first).replaceFirst("");
                                    String configPath = location + File.separator + folder_name + File.separator + items[1] + File.separator + "Configuration.netsim";
                                    System.out.println(configPath);
                                    Product childProduct = new Product(cleaned.trim(), items[1], items[2], "10kb", -1);
                                    folder.getChildren().add(new TreeItem<>(childProduct));

                                }
                            }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            rootNode.getChildren().add(folder);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return rootNode;
    }

    /**
     * Adds up file lengths in bytes, walking into subdirectories, and gives 0 for a missing
     * directory; files of 1000 and 2000 bytes plus a subfolder holding 500 give 3500.
     */
    public static long getFolderSize(File dir) {
        long size = 0;

        if (dir.exists()) {

            for (File file : dir.listFiles()) {
                if (file.isFile()) {
                    System.out.println(file.getName() + " " + file.length());
                    size += file.length();
                }
                else
                    size += getFolderSize(file);
            }
        }
        return size;
    }
    /**
     * Header lines such as "Version_Number>..." lack the "#recent@" prefix and are skipped. Any
     * exception, including a missing export.txt, is printed, and the rows read so far are
     * returned.
     */
    public static TreeItem<Product> getExportModel() {
        TreeItem<Product> rootNode = new TreeItem<>();

        try {
            BufferedReader br = new BufferedReader(new FileReader(new File(location + File.separator + folder_name + File.separator + "export.txt")));
            String line;

            while ((line = br.readLine()) != null) {

                if (!line.isEmpty()&&line.startsWith("#recent@")) {
                    String[] array = line.split(">");
                    String first = array[0];
                    final String cleaned = RECENT_EXPORT_PATTERN.matcher(first).replaceFirst("");
                    // Measures the folder named by the untrimmed cleaned field and converts bytes
                    // to KB; 1,536,000 bytes gives 1500.0, which is formatted as "1,500 KB" with
                    // no decimals, rounded half-even.
                    double size=getFolderSize(new File(location+File.separator+folder_name+File.separator+cleaned))/1024.0;

                    DecimalFormat decFormat = new DecimalFormat("###,###,###");

                    String sizeparameter= decFormat.format(size) + " KB";
                    Product product = new Product(cleaned.trim(),array[1], array[2],sizeparameter, -1);
                    rootNode.getChildren().add(new TreeItem<>(product));
                }

            }
            br.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return rootNode;
    }
    /**
     * TreeItemPropertyValueFactory finds the value by reflection on each row's Product, through a
     * property or getter named after "A"; getSize, getB and getF bind their columns the same way.
     */
    public static TreeTableColumn<Product, String> getA() {
        TreeTableColumn<Product, String> nameColumn = new TreeTableColumn<>("Experiment name");
        nameColumn.setCellValueFactory(new TreeItemPropertyValueFactory<>("A"));
        return nameColumn;
    }

    public static TreeTableColumn<Product, String> getSize() {
        TreeTableColumn<Product, String> sizeColumn = new TreeTableColumn<>("Size");
        sizeColumn.setCellValueFactory(new TreeItemPropertyValueFactory<>("Size"));
        return sizeColumn;
    }

    public static TreeTableColumn<Product, String> getB() {
        TreeTableColumn<Product, String> dateColumn = new TreeTableColumn<>("Date modified");
        dateColumn.setCellValueFactory(new TreeItemPropertyValueFactory<>("B"));
        return dateColumn;
    }

    public static TreeTableColumn<Product, String> getF() {
        TreeTableColumn<Product, String> typeColumn = new TreeTableColumn<>("Network type");
        typeColumn.setCellValueFactory(new TreeItemPropertyValueFactory<>("F"));
        return typeColumn;
    }


    /**
     * If the delete fails, the file still exists and nothing is rewritten. Otherwise the three
     * header lines end with "x_" plus NativePath.bitNumber, which is the NativePath field and not
     * this class's bitNumber.
     */
    private static void fn_ClearExportList() {

        File oldExport=new File(location + File.separator + folder_name + File.separator + "export.txt");
        oldExport.delete();

        File newExport=new File(location + File.separator + folder_name + File.separator + "export.txt");

        try {
            if(!newExport.exists()) {
                newExport.createNewFile();
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(newExport));

                bufferedWriter.write("Version_Number>"+LicenseValidator.getInstance().fngetCurrentVersionNumber());
                bufferedWriter.newLine();

                bufferedWriter.write("Version_Name>"+LicenseValidator.getInstance().fngetSoftwareVersionType());
                bufferedWriter.newLine();

                bufferedWriter.write("Version_Bit>x_"+NativePath.bitNumber);
                bufferedWriter.newLine();
                bufferedWriter.flush();
                bufferedWriter.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }


    }


    /**
     * Scans the registry as fn_GUI does, but keeps the first field of the last line whose tag
     * contains "Default".
     */
    private static void fn_defaultWorkspace() {
        try {
            File file = new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
            if (file.exists()) {
                BufferedReader br = new BufferedReader(new FileReader(file));
                while ((line = br.readLine()) != null) {
                    String[] strings = line.split("<");
                    if (strings[strings.length - 1].contains("Default")) {
                        defaultWorkspace = strings[0];
                    }
                }

                br.close();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
}
