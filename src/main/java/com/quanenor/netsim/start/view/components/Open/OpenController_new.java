/*
 * Controller of the workspace view. It lists the experiments and folders recorded in the
 * workspace's experiment list file, shows the date, type, size, thumbnail and description of a
 * clicked row, and runs the rename, new-folder, delete, import, reset and open actions. initialize
 * fixes the columns and calls fn_GUI before the workspace path is first used. It then wraps
 * masterData in a FilteredList driven by the search box and a SortedList bound to the table's sort
 * order, and installs the click handlers of the toolbar labels and icons. The list file holds
 * three Version lines, optional lines such as Description, then "#recent@name>stamp>type" or
 * "#folder@name>stamp>Folder" entries. The update methods rewrite that file, and many actions then
 * reload the view through workSpaceController.backButtonAction.
 */
package com.quanenor.netsim.start.view.components.Open;

import com.jfoenix.controls.JFXPopup;
import com.quanenor.netsim.Xml.Variable;
import com.quanenor.netsim.Xml.Xmlread;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.model.license.LicenseValidator;
import com.quanenor.netsim.start.Mainfile;
import com.quanenor.netsim.start.view.External;
import com.quanenor.netsim.start.view.ImportAlreadyExistingWorkspaces;
import com.quanenor.netsim.start.view.components.Import.importExpController;
import com.quanenor.netsim.start.view.components.OptionMenu;
import com.quanenor.netsim.start.view.components.Product;
import com.quanenor.netsim.start.view.components.TreeTableUtil;
import com.quanenor.netsim.start.view.components.workSpaceController;
import com.quanenor.netsim.view.Client;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.application.Platform;
import javafx.beans.InvalidationListener;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.collections.transformation.FilteredList;
import javafx.collections.transformation.SortedList;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.SplitPane;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableRow;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TreeTableColumn;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.control.cell.TextFieldTableCell;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.TextAlignment;
import javafx.stage.Modality;
import javafx.stage.Stage;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class OpenController_new {
    @FXML
    private Label experiment_name,date_modified,network_type,size;
    @FXML
    private TextArea description;
    @FXML
    private Label help_text;
    @FXML
    private Label new_folder,list_of_workspaces,open_code,reset_code,reset_binaries,import_button,backup;
    @FXML
    private VBox imageview_parentpane;
    @FXML
    private ImageView imageview;
    @FXML
    private TableView treetableview;
    @FXML
    private TableColumn<Product, CheckBox> checkboxcol;
    @FXML
    private TableColumn<Product, String> name;
    @FXML
    private TableColumn<Product, String> date;
    @FXML
    private TableColumn<Product, String> type;
    @FXML
    private TableColumn<Product, String> sizecol;
    @FXML
    private VBox tablecontainer;
    @FXML
    private ImageView levelup,searchimage;
    @FXML
    private TextField search;
    @FXML
    private ImageView viewoptions;
    @FXML
    private VBox mainpane;
    @FXML
    private ImageView refreshbutton;
    @FXML
    private Label workspacename;
    @FXML
    private Label workspacesize;
    @FXML
    private GridPane leftpart;
    @FXML
    private Label currentpath;
    @FXML
    private SplitPane splitpane;
    @FXML
    private ImageView editdescription,updatedescription,canceldescription;
    @FXML
    private HBox descriptionparentbox,maindescriptionpane;

    AnchorPane pane = new AnchorPane();
    /**
     * Loop variable of fn_GUI. As a field it keeps the last line read, which is null once a whole
     * file has been read.
     */
    public String line;
    /**
     * The one window used by the thumbnail hover: enlargeImageOnHover gives it a new scene on
     * every entry and removeImageOnExit closes it.
     */
    Stage stage = new Stage();

    /**
     * Matches the literal entry prefix, since neither '#' nor '@' is special in a regex.
     * replaceFirst strips it, so "#recent@Exp1" becomes "Exp1".
     */
    private static final Pattern RECENT_PATTERN = Pattern.compile("#recent@");
    /**
     * Name of the .nsf file that fileExtension finds in the workspace root. getProductsFromFile
     * opens each folder's own list under this same file name.
     */
    private static String file_name;
    /**
     * Set by showOptions to the row's name before a rename can start from the option menu.
     */
    private static String renamedRow;
    /**
     * Handed to every OptionMenu this controller opens, so all of them share this one map.
     */
    private Map<String, String> selectedMap = new HashMap<String, String>();
    /**
     * Source list of the table. getProductsFromFile appends to it, and initialize wraps it in the
     * filtered and sorted lists that the table shows.
     */
    private ObservableList<Product> masterData = FXCollections.observableArrayList();
    /**
     * Suffix counter of recursiveFolderCheck. It is a field and is not reset in this class, so a
     * later click on the same controller continues from the last number used.
     */
    private int count=0;
    /**
     * The text of the last committed name edit, as the commit handler checks it.
     */
    private static String updatedName;
    /**
     * Parsed Configuration.netsim of the experiment row shown last; setDescription sets it.
     */
    public static ArrayList<xmlNode> configXml;
    /**
     * Instance used for view reloads (backButtonAction) and for removing list entries
     * (deletefromfile).
     */
    workSpaceController workSpaceController = new  workSpaceController();
    /** The current workspace's name and folder, as workspace.txt records them. */
    public static String floderName, floderLocation;
    /** The experiment an option menu entry works on. */
    public static String nameofexperiment;

    private final StringProperty white = new SimpleStringProperty("-fx-border-color:white;");
    private final StringProperty black = new SimpleStringProperty("-fx-border-color:black;");
    /**
     * find() is true if the name holds any one of the listed symbols or a whitespace character.
     * For example, "Exp_1" passes because '_' is not in the class, while "Exp-1" and "Exp 1" are
     * rejected.
     */
    private Pattern p = Pattern.compile("[~!@#$%^&*()\\[,.+=}{:;\\]\"'<>?/`\\-\\s\\s]", Pattern.CASE_INSENSITIVE);

    /**
     * Builds a column whose cell value is property applied to the row's item, so each cell
     * observes that item's property.
     */
    private static <S, T> TableColumn<S, T> column(
            String title, Function<S, ObservableValue<T>> property) {
        TableColumn<S, T> col = new TableColumn<S, T>(title);
        col.setCellValueFactory(cellData -> property.apply(cellData.getValue()));
        return col;
    }

    public void initialize() {

            // The optional columns are removed and then re-added from the view flags in
            // NativePath, so the kept ones follow in the order date, type, size. The check box
            // column is not added back.
            treetableview.getColumns().removeAll(date, type, sizecol, checkboxcol);

            if (NativePath.datestatus) {
                treetableview.getColumns().add(date);
            }

            if (NativePath.typestatus) {
                treetableview.getColumns().add(type);
            }

            if (NativePath.sizestatus) {
                treetableview.getColumns().add(sizecol);
            }

            // The update and cancel icons show only while the description is being edited;
            // setEditdescription adds them back.
            maindescriptionpane.getChildren().removeAll(updatedescription,canceldescription);

            // The search box takes 30 % of the middle grid; with a middlegridsize of 1000 it is
            // 300 wide.
            search.setPrefWidth(NativePath.middlegridsize * 0.3);

            final CheckBox box = new CheckBox();
            checkboxcol.setGraphic(box);
            // The header labels exist only once the table's skin is laid out. Waiting for the
            // first width change, and then for runLater, lets lookupAll find them.
            treetableview.widthProperty().addListener(
                    (ObservableValue<? extends Number> observable,
                     Number oldWidth,
                     Number newWidth) -> {
                Platform.runLater(() -> {

                    // Only the first layout, from no width or width 0, realigns the headers. Later
                    // resizes return at once.
                    if (oldWidth != null && oldWidth.intValue() > 0) {
                        return;
                    }

                    Set<Node> headers = treetableview.lookupAll(".column-header > .label");
                    for (Node header : headers) {
                        if (header instanceof Label) {
                            ((Label) header).setAlignment(Pos.CENTER_LEFT);
                        }
                    }
                });
            });

            column("ID", Product::idProperty);

            // Id of the row under the mouse, or -1 when no row is hovered; the row hover listener
            // keeps it up to date.
            IntegerProperty hoveredID = new SimpleIntegerProperty(-1);
            fn_GUI();
            workspacename.setText(NativePath.currentWorkspaceName);
            currentpath.setText(NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName);
            // The folder size from TreeTableUtil is divided by 1024 here and multiplied back
            // below, so formatFileSize receives the original value. For example, 2048 becomes 2.0
            // and then 2048 again.
            double size_workspace = TreeTableUtil.getFolderSize(new File(NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName)) / 1024.0;
            workspacesize.setText(ImportAlreadyExistingWorkspaces.formatFileSize((size_workspace*1024)));
            help_text.setText("Only one level of folder hierarchy is supported.\nDo not backup your folders/files through windows explorer use the backup link provided.\nDo not carry out folder/file operations through file explorer, Right click on the experiment to export, delete, rename and more.");
            help_text.setTextAlignment(TextAlignment.JUSTIFY);
            // Must run after fn_GUI, because it reads the list file under the workspace that
            // fn_GUI chose.
            getProductsFromFile();
            // Starts with a predicate that passes every row, so the whole list shows until
            // something is typed.
            FilteredList<Product> filteredData = new FilteredList<>(masterData, p -> true);
            search.textProperty().addListener((observable, oldValue, newValue) -> {
                // Each keystroke replaces the predicate. The match is a case-insensitive substring
                // of getA(), so "exp" keeps "MyExp1", and clearing the box shows every row again.
                filteredData.setPredicate(product -> {
                    if (newValue == null || newValue.isEmpty()) {
                        return true;
                    }

                    String lowerCaseFilter = newValue.toLowerCase();
                    if (product.getA().toLowerCase().contains(lowerCaseFilter)) {
                        return true; // Filter matches experiment name.
                    }

                    return false; // Does not match.
                });
            });

            // Binding to the table's comparator makes header clicks sort the filtered rows without
            // changing masterData's own order.
            SortedList<Product> sortedData = new SortedList<>(filteredData);
            sortedData.comparatorProperty().bind((ObservableValue<? extends Comparator<? super Product>>) treetableview.comparatorProperty());
            // setItems replaces the table's item list. The rows getProductsFromFile added to the
            // table directly are dropped, and only masterData's filtered and sorted view remains.
            treetableview.setItems(sortedData);


            // The four data columns each get a third of 70 % of the middle grid; a middlegridsize
            // of 900 gives 630 / 3 = 210.
            name.setPrefWidth((NativePath.middlegridsize * (0.7)) / 3);
            name.setStyle(" -fx-background-color:  transparent; -fx-alignment: CENTER_LEFT; -fx-text-fill: black; column-header-background:#ffffff  ");
            // Replaces the header text with a label graphic, so the column's own text is null
            // after this call.
            makeHeaderWrappable(name, 1.0, 1.0, 1.0, 1.0);
            // PropertyValueFactory finds the value by reflection on Product, through an
            // AProperty() method or else getA().
            name.setCellValueFactory(new PropertyValueFactory<>("A"));
            // Text-field cells edit only while the column is editable; showOptions turns that on,
            // so editing starts from the option menu.
            name.setCellFactory(TextFieldTableCell.forTableColumn());
            // Rejects a new name in a fixed order: length over 75, then any character matched by
            // p, then an existing entry of that name under currentpath. Each rejection shows a
            // dialog and reloads the view; only a name that passes all three checks reaches the
            // rename.
            name.setOnEditCommit(event -> {
                String item = event.getRowValue().getA();
                // Sets the row back to the value it already holds, so the model keeps the old
                // name. The new name is carried on only through updatedName.
                event.getRowValue().setA(item);
                updatedName = event.getNewValue();
                Matcher m = p.matcher(updatedName);
                boolean b = m.find();
                // Because length is tested first, an 80-character name that also holds a space
                // reports the length error, not the special-character one.
                if (updatedName.length() > 75) {
                    External.createErrorDialog("RENAME_TEXTFIELD", "", "", "Warning");
                    workSpaceController.backButtonAction(mainpane);
                } else if (b == true) {
                    External.createErrorDialog("SPECIAL_CHARACTERS", "Experiment name", "", "Information");
                    workSpaceController.backButtonAction(mainpane);
                } else if (new File(currentpath.getText() + File.separator + updatedName).exists()) {
                    External.createErrorDialog("RENAME_EXISTS", updatedName, "", "Warning");
                    workSpaceController.backButtonAction(mainpane);
                } else {
                    try {
                        OptionMenu optionMenu = new OptionMenu();
                        // OptionMenu does the actual rename of the folder and of its list entry,
                        // then reloads into mainpane.
                        optionMenu.fn_UpdateRecentListAndFolderAfterRename(updatedName,mainpane);
                        event.consume();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            });

            date.setPrefWidth((NativePath.middlegridsize * (0.7)) / 3);
            date.setStyle(" -fx-background-color:  transparent; -fx-alignment: CENTER_LEFT; -fx-text-fill: black;");
            date.setCellValueFactory(new PropertyValueFactory<>("B"));
            // Sorts the date column by parsed time rather than by text, so day-first stamps do not
            // sort by the day number.
            date.setComparator(DATE_ORDER);
            makeHeaderWrappable(date, 1.0, 1.0, 1.0, 1.0);

            type.setPrefWidth((NativePath.middlegridsize * (0.7)) / 3);
            type.setStyle(" -fx-background-color:  transparent; -fx-alignment: CENTER_LEFT; -fx-text-fill: black; ");
            type.setCellValueFactory(new PropertyValueFactory<>("F"));
            makeHeaderWrappable(type, 1.0, 1.0, 1.0, 1.0);

            sizecol.setPrefWidth((NativePath.middlegridsize * (0.7)) / 3);
            sizecol.setStyle(" -fx-background-color:  transparent; -fx-alignment: CENTER_LEFT; -fx-text-fill: black; ");
            sizecol.setCellValueFactory(new PropertyValueFactory<>("Size"));
            makeHeaderWrappable(sizecol, 1.0, 1.0, 1.0, 1.0);



            // Each cell owns one check box, shown only on rows that hold an item.
            checkboxcol.setCellFactory(column -> {
                CheckBox deleteButton = new CheckBox();
                TableCell<Product, CheckBox> cell = new TableCell<Product, CheckBox>() {
                    @Override
                    public void updateItem(CheckBox id, boolean empty) {
                        super.updateItem(id, empty);
                        if (empty) {
                            setText(null);
                            setGraphic(null);
                        } else {
                            setGraphic(deleteButton);
                        }
                    }
                };

                // Recomputed whenever the cell's item or hoveredID changes, comparing the hovered
                // id with the cell's item.
                BooleanBinding idIsHovered = Bindings.createBooleanBinding(() -> hoveredID.getValue().equals(cell.getItem()), cell.itemProperty(), hoveredID);

                // When the factory runs, the cell has no item yet, so the comparison is false and
                // the else branch binds the check box to the negated binding.
                if (idIsHovered.get()) {
                    deleteButton.selectedProperty().bind(idIsHovered);
                } else {
                    deleteButton.selectedProperty().bind(idIsHovered.not());
                }

                return cell;
            });

            checkboxcol.setCellValueFactory(new PropertyValueFactory<>("ID"));
            // Every row reports hover changes to hoveredID and routes its mouse clicks.
            treetableview.setRowFactory(tv -> {
                TableRow<Product> row = new TableRow<>();
                new TreeTableColumn();
                row.hoverProperty().addListener((ChangeListener<Boolean>) (observable, wasHovered, isNowHovered) -> {
                    if (isNowHovered && row.isEmpty() == false) {
                        // A non-empty hovered row publishes its item's id; leaving the row, or an
                        // empty row, resets the value to -1.
                        hoveredID.set(row.getItem().getId());
                    } else {
                        hoveredID.set(-1);
                    }
                });
                row.hoverProperty().addListener((InvalidationListener) observable -> {
                    if (row.isHover() && !row.isEmpty()) {



                    }
                });
                row.setOnMouseClicked(event -> {

                    // Only non-secondary clicks on filled rows open or show details; right-clicks
                    // are handled below.
                    if (!event.getButton().equals(MouseButton.SECONDARY) && !row.isEmpty()) {

                        // On a double click a folder row swaps in the folder table, and any other
                        // row opens its experiment.
                        if (event.getClickCount() == 2 && (row.getItem() != null) && (!row.isEmpty())) {
                            Product item = (row.getItem());

                            if (item.getF().equalsIgnoreCase("Folder")) {
                                // The workspace table is taken out of the container; oneLevelUp
                                // puts it back.
                                tablecontainer.getChildren().remove(treetableview);
                                FXMLLoader fxmlLoader = new FXMLLoader();
                                fxmlLoader.setLocation(getClass().getResource("recursivetable.fxml"));

                                try {
                                    tablecontainer.getChildren().add(fxmlLoader.load());
                                    recursiveTable recursiveTable = fxmlLoader.getController();
                                    // currentpath must point into the folder before
                                    // recursiveTable.initialize runs, because setDescription,
                                    // loadScenarioImage, modifyXMLFile and the rename check all
                                    // build their paths from it.
                                    currentpath.setText(NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName + File.separator + item.getA());
                                    recursiveTable.initialize(item.getA(), this);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }


                            } else {

                                // Experiments opened from this table are always at the workspace
                                // root, so the path is built from NativePath rather than from
                                // currentpath.
                                String config_path = NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName + File.separator + row.getItem().getA() + File.separator + "Configuration.netsim";
                                // The row's type is passed on as the network name handed to
                                // Client.
                                openExperiment(config_path, row.getItem().getF());

                            }
                        }

                        // A double click is delivered after a click of count 1, so the details are
                        // already shown when the experiment opens.
                        if (event.getClickCount() == 1) {
                            showDetails(row.getItem());
                        }

                    }

                    if (event.getButton().equals(MouseButton.SECONDARY) && !row.isEmpty()) {
                        // A null folder tells the option menu that the row belongs to the
                        // workspace's own table.
                        showOptions(row, event, treetableview, name, date, type, null);
                    }
                });
                return row;
            });

        oneLevelUp();
        viewOptions();
        createFolder();
        refreshTable();
        showWorkspaceList();
        openSourceCode();
        resetBinariesFolder();
        resetSourceFolder();
        importAction();
        enlargeImageOnHover();
        removeImageOnExit();
        setEditdescription();
        fn_updateDescription();
        fn_canceldescAction();
        setImages();
        }

    /**
     * Fills the details pane for the row of the folder shown in currentpath (the workspace or a
     * folder in it).
     */
    void showDetails(Product item) {
        // enlargeImageOnHover reads this to find the scenario image of the row shown.
        NativePath.selectedExprow = item.getA();
        loadScenarioImage(item.getA(), item.getF());
        experiment_name.setText(item.getA());
        date_modified.setText(item.getB());
        network_type.setText(item.getF());
        size.setText(item.getSize());
        setDescription(item.getA(), item.getF());
    }

    /**
     * The option menu of a row, of the workspace's table (folder null) or of a folder's table.
     * The name column becomes editable only when the option menu is opened, so renaming is started
     * from that menu. renamedRow keeps the name before the edit.
     */
    void showOptions(TableRow<Product> row, MouseEvent event, TableView table, TableColumn<Product, String> nameColumn,
                     TableColumn<Product, String> dateColumn, TableColumn<Product, String> typeColumn, String folder) {
        // Makes the column editable only from this point, so a rename chosen in the menu can start
        // an edit on that column.
        nameColumn.setEditable(true);
        renamedRow = row.getItem().getA();

        VBox root = null;
        FXMLLoader loader = new FXMLLoader();
        loader.setLocation(OptionMenu.class.getResource("optionmenu.fxml"));
        try {
            root = loader.load();
        } catch (IOException e) {
            e.printStackTrace();
        }
        JFXPopup popup = new JFXPopup(root);
        OptionMenu optionMenu = loader.getController();
        // The menu receives the table, row and columns, so it can edit, refresh or delete within
        // whichever table it was opened from.
        optionMenu.initailize(popup, selectedMap, mainpane, nameColumn, dateColumn, typeColumn, table, row, folder);
        // The x and y of the click are offsets inside the row, so the menu opens where the mouse
        // was pressed.
        popup.show(row, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, event.getX(), event.getY());
    }

    /** A folder's name column: edited in place and renamed as the workspace's is. */
    void makeRenamable(TableColumn<Product, String> column) {
        // Unlike the workspace's name column, a folder's column is set up here, after its table is
        // built.
        column.setCellFactory(TextFieldTableCell.forTableColumn());
        // The shared handler checks for duplicates under currentpath, which already names the
        // folder once it has been opened.
        column.setOnEditCommit(name.getOnEditCommit());
    }

    /**
     * Orders the dates of the experiment lists in either format they are written in, the home
     * screen's and the Simulation save's; one that is neither sorts first.
     */
    static final Comparator<String> DATE_ORDER = Comparator.comparing(OpenController_new::parseDate);

    private static Date parseDate(String text) {
        // Each call makes a new SimpleDateFormat, because an instance keeps parse state. The first
        // format that parses wins, so a stamp such as "dd-MM-yyyy HH:mm:ss" never reaches the
        // second pattern.
        for (String format : new String[] {"dd-MM-yyyy HH:mm:ss", "MMM dd yyyy, HH:mm:ss aa"}) {
            try {
                return new SimpleDateFormat(format).parse(text);
            } catch (java.text.ParseException e) {
                // the other format
            }
        }
        // The epoch is earlier than any real stamp, so unparsable text comes first in ascending
        // order.
        return new Date(0);
    }

    /**
     * Reads the GUI configuration lines "name<path<...". A line whose last field contains
     * "Current" sets the current workspace name and path; if several do, the last one wins. A
     * missing file leaves NativePath unchanged, and any exception ends reading.
     */
    public void fn_GUI() {

        try {
            // The file read is the GUI configurations folder joined with
            // NativePath.workspaceextension.
            File file = new File(NativePath.szGUIConfigurations + File.separator + NativePath.workspaceextension);
            if (file.exists()) {
                // try-with-resources closes the reader even when a line throws.
                try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                while ((line = br.readLine()) != null) {

                    // The fields are separated by '<'; a line "ws<path<Current" sets the name to
                    // "ws" and the path to "path".
                    String str[] = line.split("<");
                    if (str[str.length - 1].contains("Current")) {
                        NativePath.currentWorkspaceName = str[0];
                        NativePath.currentWorkspacePath = str[1];
                    }

                }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void fn_updateDescription(){
        // Leaving edit mode saves the text. Folder rows write to their list file, and experiment
        // rows write to Configuration.netsim.
        updatedescription.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                maindescriptionpane.getChildren().removeAll(canceldescription,updatedescription);
                description.setEditable(false);
                // network_type holds the type of the row showDetails filled last, which picks the
                // file to update.
                if(network_type.getText().equalsIgnoreCase("Folder")) {
                    try {
                        // The folder is looked up directly under the workspace root, not under
                        // currentpath.
                        BufferedReader bf = new BufferedReader(new FileReader(new File(NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName + File.separator + experiment_name.getText() + File.separator + NativePath.explistextension)));
                        String temp;
                        while ((temp = bf.readLine()) != null) {
                            if(temp.startsWith("Description")) {
                                // The whole Description line, with the line breaks around it, is
                                // matched, so only that line is replaced.
                                modifyFile(NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName + File.separator + experiment_name.getText() + File.separator + NativePath.explistextension, System.lineSeparator() + temp + System.lineSeparator(), System.lineSeparator() + "Description>" + description.getText() + System.lineSeparator());
                            }
                        }
                        // Closed after the loop, once every Description line has been replaced.
                        bf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Experiments keep their description in the COMMENT element of their
                    // configuration XML.
                    modifyXMLFile();
                }

                System.out.println(description.getText());
            }
        });
    }

    /**
     * Sets the first child of the first COMMENT inside each EXPERIMENT_INFORMATION element to the
     * description text, working on an already parsed document.
     */
    private void updateAttributeValue(Document doc) {


        NodeList experimentInfoList = doc.getElementsByTagName("EXPERIMENT_INFORMATION");
        Element experimentInfo = null;

        // loop for each EXPERIMENT_INFORMATION element
        for (int i = 0; i < experimentInfoList.getLength(); i++) {

            experimentInfo = (Element) experimentInfoList.item(i);
            // getFirstChild is the text node of COMMENT; an element with no text has no child node
            // to set.
            org.w3c.dom.Node comment = experimentInfo.getElementsByTagName("COMMENT").item(0).getFirstChild();
            comment.setNodeValue(description.getText());

        }
    }
    private void modifyXMLFile(){

        // Built from currentpath, so it points into a folder when one is open.
        String filepath = currentpath.getText() + File.separator +experiment_name.getText() + File.separator+ "Configuration.netsim";

        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = null;
        Document doc ;
        try {
            // Turns off external general and parameter entities and the loading of external DTDs
            // before the parser is built.
            docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            docBuilder = docFactory.newDocumentBuilder();

// parse the XML file
            doc = docBuilder.parse(filepath);
            // The first child of the document is taken as the root element, and its direct
            // children are searched for EXPERIMENT_INFORMATION.
            org.w3c.dom.Node data = doc.getFirstChild();
            for(int i=0;i<data.getChildNodes().getLength();i++){
                org.w3c.dom.Node doc1 = data.getChildNodes().item(i);

                if(doc1.getNodeName().equalsIgnoreCase("EXPERIMENT_INFORMATION")){
                    // Looks up the first COMMENT of the whole document, not only the one inside
                    // the child just matched.
                    org.w3c.dom.Node comment = doc.getElementsByTagName("COMMENT").item(0);
                    // setTextContent replaces every child of COMMENT with a single text node.
                    comment.setTextContent(description.getText());
                }
            }

            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = null;
            // A transformer without a stylesheet copies the DOM unchanged, which is how the edited
            // document is serialized.
            transformer = transformerFactory.newTransformer();
            DOMSource source = new DOMSource(doc);
            StreamResult result = new StreamResult(new File(filepath));
            // Overwrites the same Configuration.netsim that was parsed.
            transformer.transform(source, result);
            System.out.println("Done");
        } catch (ParserConfigurationException | SAXException | TransformerException | IOException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Replaces every literal occurrence of oldString in the file with newString and rewrites the
     * whole file. String.replace does not use regular expressions.
     */
    private  void modifyFile(String filePath, String oldString, String newString)
    {
        File fileToBeModified = new File(filePath);

        String oldContent = "";

        BufferedReader reader = null;

        FileWriter writer = null;

        try
        {
            reader = new BufferedReader(new FileReader(fileToBeModified));

            //Reading all the lines of input text file into oldContent

            String line = reader.readLine();

            while (line != null)
            {
                // A separator is added after each line, so the file's last line also ends with
                // one. That lets a Description line at the end still match a pattern that ends in
                // a separator.
                oldContent = oldContent + line + System.lineSeparator();

                line = reader.readLine();
            }

            //Replacing oldString with newString in the oldContent

            String newContent = oldContent.replace(oldString, newString);

            //Rewriting the input text file with newContent

            writer = new FileWriter(fileToBeModified);

            // FileWriter truncated the file on opening, so only newContent remains.
            writer.write(newContent);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Both streams are closed even when reading or writing failed.
            try
            {
                //Closing the resources

                reader.close();

                writer.close();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    private void fn_canceldescAction(){
        // Cancel only leaves edit mode. The typed text stays in the area until another row is
        // shown; nothing is written.
        canceldescription.setOnMouseClicked(event -> {
            maindescriptionpane.getChildren().removeAll(canceldescription,updatedescription);
            description.setEditable(false);
        });
    }
    private void setImages(){
        // toASCIIString percent-encodes characters a URL cannot hold, so icon folders whose names
        // have spaces still load.
        String string = new File(NativePath.szIconpath).toURI().toASCIIString();
        refreshbutton.setImage(new Image(string+"/refresh.png"));
        viewoptions.setImage(new Image(string+"/viewmore.png"));
        levelup.setImage(new Image(string+"/uparrow.png"));
        updatedescription.setImage(new Image(string+"/updatedesc.png"));
        canceldescription.setImage(new Image(string+"/closemark.png"));
        editdescription.setImage(new Image(string+"/edit.png"));
        searchimage.setImage(new Image(string+"/search.png"));
    }
    private void setEditdescription(){
        editdescription.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                // The update and cancel icons appear next to the edit icon while editing.
                maindescriptionpane.getChildren().addAll(updatedescription,canceldescription);
                description.setEditable(true);
                description.setFocusTraversable(true);
                // Focus is requested after the click has been processed, so the click does not
                // take it away again.
                Platform.runLater(() -> description.requestFocus());


            }
        });
    }
    /**
     * Shows the stored description of a row: the Description line of a folder's list file, or the
     * COMMENT of an experiment's configuration.
     */
    private void setDescription(String expName,String type){
        if(type.equalsIgnoreCase("Folder")) {
            try {
                BufferedReader bf = new BufferedReader(new FileReader(new File(currentpath.getText() + File.separator + expName + File.separator + NativePath.explistextension)));
                String temp;
                while ((temp = bf.readLine()) != null) {
                    if (temp.startsWith("Description")) {
                        // With limit -1 the trailing empty field is kept, so "Description>" splits
                        // into "Description" and "" and des[1] exists. The second field is shown;
                        // for "Description>a>b" that is "a".
                        String[] des = temp.split(">", -1);
                        description.setText(des[1]);
                    }
                }
                bf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Reads Configuration.netsim of the experiment under currentpath, with QUANENOR_NETSIM
            // as the third argument, and keeps the result in the static configXml.
            configXml = Variable.xmlReadObj.startReading(currentpath.getText() + File.separator + expName, "Configuration.netsim", "QUANENOR_NETSIM");

            for (xmlNode node : configXml) {
                if (node.getName().equalsIgnoreCase("EXPERIMENT_INFORMATION")) {
                    for (xmlNode subNode : node.getSubList()) {
                        if (subNode.getName().equalsIgnoreCase("COMMENT")) {
                            // If several COMMENT nodes match, the last one wins. If none matches,
                            // the previous row's text stays in the area.
                            description.setText(subNode.getFirstChildValue());
                        }
                    }
                }
            }
        }
    }
    private void loadScenarioImage(String expName,String type){
        // File.toURI ends the URI with a slash when the path is an existing directory, which lets
        // "Thumbnail.png" be appended directly.
        String file = new File(currentpath.getText() + File.separator +expName).toURI().toASCIIString();
        if(type.equalsIgnoreCase("Folder")) {
            // Folder rows show a fixed icon from the classpath instead of a thumbnail.
            imageview.setImage(new Image("/Resources/Folder.png", 0, 0, true, true));
        } else{
            // Width and height 0 keep the image's natural size, with the ratio kept and smoothing
            // on.
            imageview.setImage(new Image(file+ "Thumbnail.png",0,0,true,true));
        }

    }
    private void enlargeImageOnHover(){

        imageview.setOnMouseEntered(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {

                // The folder of the row last shown by showDetails, under the path the table
                // currently shows.
                String url = new File(currentpath.getText() + File.separator +NativePath.selectedExprow).toURI().toASCIIString();
                // The scenario image is scaled to fit a 600 by 600 box, keeping its ratio, to
                // match the 600 by 600 scene.
                Image image = new Image(url+ "/A_Scenario.png",600, 600, true, true);
                VBox root = new VBox();
                root.setLayoutX(event.getX());
                root.setLayoutY(event.getY());
                FXMLLoader loader = new FXMLLoader();
                loader.setLocation(OpenController_new.class.getResource("imageviewer.fxml"));
                try {
                    // The loaded FXML root replaces the VBox made above, so that VBox is not
                    // shown.
                    root = loader.load();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A new scene is made on every hover and set on the shared stage.
                Scene s = new Scene(root,600,600);

                stage.setScene(s);
                // Folder rows have no scenario image, so the window is not shown for them.
                if(!network_type.getText().equalsIgnoreCase("Folder")) {
                    stage.show();
                }
                ImageViewerClass imageViewerClass = loader.getController();
                // The viewer controller receives the root, the image and the stage it is shown in.
                imageViewerClass.initialize(root,image,stage);
            }
        });


    }

    private void removeImageOnExit(){
        imageview.setOnMouseExited(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                // Closes the shared viewer window as soon as the mouse leaves the thumbnail.
                stage.close();



            }
        });
    }

    /**
     * Replaces the column's header text with an HBox holding a wrapping label. On hover the HBox
     * gets a border of the given widths and a drop-down icon; on exit it returns to a 1-pixel
     * right border. All calls here pass 1.0 on every side.
     */
    public void makeHeaderWrappable(TableColumn col, Double top,Double right,Double bottom,Double left) {
        // Two leading spaces indent the label text from the header's left edge.
        Label label = new Label("  " + col.getText());
        HBox stack = new HBox ();
        stack.setSpacing(20);
        stack.setPadding(new Insets(0,1,0,0));

        // One icon node is made per header and moved in and out of the box, since a node can have
        // only one parent.
        ImageView imageView = new ImageView(new Image("Resources/drop_down.png", 10, 15, true, false));

        stack.setStyle("-fx-background-color:  #ffffff;");
        label.setPadding(Insets.EMPTY);
        stack.setBorder(new Border(new BorderStroke(Color.valueOf("#e5e5e5"),
                BorderStrokeStyle.SOLID, CornerRadii.EMPTY, new BorderWidths(0,1,0,0))));
        stack.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY, Insets.EMPTY)));
        label.setWrapText(true);
        label.setAlignment(Pos.CENTER_LEFT);
        label.setTextAlignment(TextAlignment.LEFT);

        /* Listeners for table header hover events start */

        stack.setOnMouseEntered(event -> {
            // Hover border: the four widths passed in, in the order top, right, bottom, left.
            stack.setBorder(new Border(new BorderStroke(Color.valueOf("#e5e5e5"),
                    BorderStrokeStyle.SOLID, new CornerRadii(0,0,0,0,false), new BorderWidths(top,right,bottom,left))));
            stack.getChildren().add(imageView);
        });
        stack.setOnMouseExited(event -> {
            // Resting border: only the 1-pixel right edge, which separates neighbouring headers.
            stack.setBorder(new Border(new BorderStroke(Color.valueOf("#e5e5e5"),
                    BorderStrokeStyle.SOLID, new CornerRadii(0,0,0,0,false), new BorderWidths(0,1,0,0))));
            stack.getChildren().remove(imageView);

        });

        /* Listeners for table header hover events end */


        stack.getChildren().addAll(label);
        // The box is at least as wide as the column and follows its resizes.
        stack.minWidthProperty().bind(col.widthProperty().subtract(0));
        label.prefWidthProperty().bind(stack.prefWidthProperty());
        // The text is cleared so that only the graphic's label shows the title.
        col.setText(null);
        col.setGraphic(stack);

    }

    /**
     * Opens the modal reset dialog in source-code mode; resetBinariesFolder opens the same FXML in
     * binaries mode.
     */
    private void resetSourceFolder(){

        reset_code.setOnMouseClicked(event -> {
            try {
                FXMLLoader loader = new FXMLLoader();
                loader.setLocation(getClass().getResource("reset.fxml"));
                AnchorPane anchorPane = loader.load();
                Scene scene = new Scene(anchorPane);
                Stage primaryStage = new Stage();
                // APPLICATION_MODAL blocks the other windows until the dialog closes.
                primaryStage.initModality(Modality.APPLICATION_MODAL);
                primaryStage.setMaximized(false);
                primaryStage.setResizable(false);
                primaryStage.getIcons().add(new Image("Resources/logo.gif"));
                // Equal min and max sizes fix the dialog at 430 by 180.
                primaryStage.setMaxWidth(430);
                primaryStage.setMaxHeight(180);
                primaryStage.setMinWidth(430);
                primaryStage.setMinHeight(180);
                primaryStage.setMaximized(false);
                primaryStage.setScene(scene);
                primaryStage.show();
                primaryStage.setTitle("Reset Source code");

                primaryStage.setOnCloseRequest(closeEvent -> primaryStage.close());
                resetController resetController = loader.getController();
                // true selects the source-code reset; resetBinariesFolder passes false.
                resetController.initialize(true);
                resetController.setStage(primaryStage);
            }
            catch (IOException e1){
                e1.printStackTrace();
            }
        });
    }

    public void resetBinariesFolder(){
        // Same dialog as resetSourceFolder, but initialize(false) selects the binaries reset.
        reset_binaries.setOnMouseClicked(event -> {
           try{
               FXMLLoader loader = new FXMLLoader();
               loader.setLocation(getClass().getResource("reset.fxml"));
               AnchorPane anchorPane = loader.load();
               Scene scene = new Scene(anchorPane);
               Stage primaryStage = new Stage();
               primaryStage.initModality(Modality.APPLICATION_MODAL);
               primaryStage.setMaximized(false);
               primaryStage.setResizable(false);
               primaryStage.getIcons().add(new Image("/Resources/logo.gif"));
               primaryStage.setMaxWidth(430);
               primaryStage.setMaxHeight(180);
               primaryStage.setMinWidth(430);
               primaryStage.setMinHeight(180);
               primaryStage.setMaximized(false);
               primaryStage.setScene(scene);
               primaryStage.show();
               primaryStage.setTitle("Reset Binaries");

               primaryStage.setOnCloseRequest(closeEvent -> primaryStage.close());
               resetController resetController = loader.getController();
               resetController.initialize(false);
               resetController.setStage(primaryStage);
           }
           catch (IOException e1){
               e1.printStackTrace();
           }
        });
    }

    public void importAction(){
        import_button.setOnMouseClicked(event -> {
            // Right-clicks on the import label are ignored.
            if(!event.getButton().equals(MouseButton.SECONDARY)) {

                // Import runs only when the workspace folder is on disk; otherwise an error dialog
                // names the workspace.
                if(new File(NativePath.currentWorkspacePath + File.separator
                        + NativePath.currentWorkspaceName).exists())
                {
                    try{
                        GridPane anchorPane = new GridPane();
                        Stage importStage = new Stage();
                        FXMLLoader loader = new FXMLLoader();
                        loader.setLocation(OptionMenu.class.getResource("Import/importexperiment.fxml"));
                        anchorPane = loader.load();
                        Scene scene = new Scene(anchorPane);

                        importStage.initModality(Modality.APPLICATION_MODAL);
                        importStage.getIcons().add(new Image("Resources/logo.gif"));
                        importStage.setMinWidth(470);
                        importStage.setMinHeight(280);
                        importStage.setMaximized(false);
                        importStage.setResizable(false);
                        importStage.setScene(scene);
                        importStage.show();
                        importStage.setTitle("Import Experiment");

                        importExpController importExpController = loader.getController();
                        importExpController.initialize(true);
                        // Gives the import dialog this controller, so it can call back into the
                        // view it was opened from.
                        importExpController.setExternalOpen_Controller(this);
                        importExpController.setStage(importStage);

                    }catch(IOException e){
                        e.printStackTrace();

                    }
                }else
                {
                    External.createErrorDialog("WORKSPACE_NOT_EXISTS",NativePath.currentWorkspaceName,null,"Error");

                }
            }

        });
    }

    /**
     * Rewrites the workspace's list file with the new entry on top, followed by every earlier
     * "#recent" or "#folder" entry in their old order. Only the three version lines and these
     * entries are written back, so any other line the file held is not kept. The view is then
     * reloaded.
     */
    public void updateRecentList(String name, String path,String network_name) throws IOException {

        String[] data;
        String[] newdata;
        // Runs first so that file_name and NativePath.checksum_File match the workspace's .nsf
        // file.
        fileExtension();
        File recent = new File(
                NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName +
                        File.separator+ NativePath.explistextension);
        DateFormat timestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        // A missing list file is created empty, so the read below finds no entries.
        if (!recent.exists()) {
            try {
                recent.createNewFile();
            } catch (IOException e) {
                System.out.println(e.getMessage());
                e.printStackTrace();
            }
        }

        // Room for 1500 entries; readPreviousRecentFiles fills the array from index 0.
        data = new String[1500];

        try {
            data = readPreviousRecentFiles(data, recent);
        } catch (IOException e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }

        newdata = new String[data.length];

        // Shifts every entry down by one and stops at the first null. For data = [a, b, null], i =
        // 1 copies a, then i = 2 sees null, copies b and stops, giving newdata = [_, a, b].
        for (int i = 1; i < data.length; i++) {
            if (data[i] == null) {
                newdata[i] = data[i - 1];
                break;
            }
            newdata[i] = data[i - 1];
        }


        // Folder entries get the "#folder@" prefix and all others "#recent@"; getProductsFromFile
        // tells them apart by these prefixes.
        if(network_name.equalsIgnoreCase("Folder")){
            newdata[0] =  "#folder@" + name + ">" + timestamp.format(new Date()) + ">" + network_name;
        }else {
            newdata[0] = "#recent@" + name + ">" + timestamp.format(new Date()) + ">" + network_name;
        }

        // Writes the version lines first, then the entries, with the new one on top.
        functionWriteRecentFilesData(newdata, recent);

        workSpaceController workSpaceController = new workSpaceController();

        // A fresh workSpaceController reloads the view into this controller's mainpane.
        workSpaceController.backButtonAction(mainpane);
    }

    /**
     * Adds the entry of name to the experiment list of the folder path (a workspace or a folder
     * in it), above its other entries, keeping the lines before them. The view is not reloaded;
     * the last argument is not read.
     */
    public void updateRecentList(String name, String path, String network_name, boolean refresh) throws IOException {
        // The list file is looked up directly in path, which allows a folder's own list to be
        // updated as well.
        File recent = new File(path + File.separator + NativePath.explistextension);
        List<String> lines = recent.exists() ? new ArrayList<>(Files.readAllLines(recent.toPath())) : new ArrayList<>();
        int index = 0;
        // Finds the first line that starts with '#'. For lines [Version_Number, Version_Name,
        // Version_Bit, Description, #recent@a] the index is 4. With no entry the index reaches the
        // end, and the entry is appended.
        while (index < lines.size() && !lines.get(index).startsWith("#")) {
            index++;
        }
        String timestamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
        // Same entry format and timestamp as the three-argument version.
        lines.add(index, (network_name.equalsIgnoreCase("Folder") ? "#folder@" : "#recent@") + name + ">" + timestamp + ">" + network_name);
        // Files.write creates the file or truncates it, then writes every line with a line
        // separator.
        Files.write(recent.toPath(), lines);
    }

    /**
     * Deletes the experiment exp, at the workspace root when folder is null or else in that
     * folder, with its entry in the experiment list, then reloads the view into pane. The third
     * argument is not read.
     */
    public void callDeleteAction(String exp, String folder, boolean delete, Pane pane) {
        // The folder that holds exp: the workspace root, or the named folder inside it.
        String parent = NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName + (folder == null ? "" : File.separator + folder);
        try (Stream<Path> paths = Files.walk(new File(parent, exp).toPath())) {
            // Files.walk lists a directory before its contents, so the reversed order deletes
            // files before their folders. For example, exp/a.txt is deleted before exp, because a
            // directory must be empty to be deleted.
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            // The list entry is removed only after the walk succeeded. If exp is missing,
            // Files.walk throws, and the entry stays.
            workSpaceController.deletefromfile(new File(parent, NativePath.explistextension), exp);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The view is reloaded even when deletion failed.
        workSpaceController.backButtonAction(pane);
    }

    /** Reloads the view, as its refresh button does. */
    public void refresh() {
        workSpaceController.backButtonAction(mainpane);
    }

    public void functionWriteRecentFilesData(String[] data, File recentFiles) throws IOException {

        // FileWriter truncates the file, so the three version lines below always start it.
        BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(recentFiles));

        bufferedWriter.write("Version_Number>" + LicenseValidator.getInstance().fngetCurrentVersionNumber());
        bufferedWriter.newLine();
        bufferedWriter.write("Version_Name>" + LicenseValidator.getInstance().fngetSoftwareVersionType());
        bufferedWriter.newLine();
        bufferedWriter.write("Version_Bit>x_" + NativePath.bitNumber);
        bufferedWriter.newLine();

        // Null slots are skipped, so a partly filled array writes only its entries.
        for(int i = 0; i<data.length; i++) {
            if (data[i] != null )
            {
                bufferedWriter.write(data[i]);
                bufferedWriter.newLine();
            }

        }

        bufferedWriter.flush();
        bufferedWriter.close();

    }
    /**
     * Copies each non-empty line that starts with "#recent" or "#folder" into data from index 0,
     * in file order, and returns the same array. Version and Description lines are left out.
     */
    public String [] readPreviousRecentFiles(String[] data, File recentFiles) throws IOException {

        try {

            FileReader fileReader = new FileReader(recentFiles);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String temp = "";
            int Count = 0;

            while ((temp = bufferedReader.readLine()) != null) {
                if(!temp.equalsIgnoreCase(""))
                {
                    if (temp.startsWith("#recent") || temp.startsWith("#folder"))
                    {
                        data[Count] = temp;
                        Count++;
                    }
                }
            }

            bufferedReader.close();
            fileReader.close();

        } catch (IOException e) {

            System.out.println(e.getMessage());
            e.printStackTrace();
        }
        return data;
    }

    private void showWorkspaceList(){
        list_of_workspaces.setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent event) {
                // Replaces the whole view with the workspace list loaded from workSpace.fxml.
                mainpane.getChildren().clear();
                FXMLLoader loader = new FXMLLoader();
                loader.setLocation(workSpaceController.class.getResource("workSpace.fxml"));
                try {
                    mainpane.getChildren().add(loader.load());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Opens the workspace's solution with the desktop's default application, or shows a dialog
     * when it is absent.
     */
    private void openSourceCode(){
        open_code.setOnMouseClicked(e -> {

            String str1 = NativePath.currentWorkspacePath
                    + File.separator
                    + NativePath.currentWorkspaceName;

            // The solution file is expected under src/Simulation of the workspace and is opened
            // with the desktop's associated application.
            String str = str1 + File.separator + "src" + File.separator + "Simulation" + File.separator + "NetSim.sln";
            System.out.println("start " + str);
            if (new File(str).exists()) {
                try {
                    Desktop.getDesktop().open(new File(str));
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            } else {
                External.createErrorDialog("NO_SOURCE_FOLDER", str, "","Information");
            }
        });
    }

    private void oneLevelUp(){
        levelup.setOnMouseClicked(event -> {
            // Clearing first removes any folder table, so the workspace table is the only child,
            // whether or not a folder was open.
            tablecontainer.getChildren().clear();
            tablecontainer.getChildren().add(treetableview);
            // Resets currentpath to the workspace root, where later lookups of rows will now be
            // made.
            currentpath.setText(NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName);
        });
    }


    private void createFolder(){
        new_folder.setOnMouseClicked(event -> {

            File nsffile = new File(NativePath.currentWorkspacePath + File.separator
                    + NativePath.currentWorkspaceName+ File.separator +
                    NativePath.explistextension);

            // A new folder is made only in a workspace that has its list file.
            if (nsffile.exists()) {

                File defaultFolder = new File(NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName + File.separator + "New Folder");
                recursiveFolderCheck(defaultFolder);

            }

        });
    }

    /**
     * Looks for the first free name and creates it. For example, with "New Folder" and "New Folder
     * (1)" taken and count 0, the search tries "New Folder (1)" and then "New Folder (2)", which
     * it creates. That folder gets its own list file and an entry in the workspace list, and the
     * view is reloaded.
     */
    private void recursiveFolderCheck(File file){
        if(file.exists()) {

            count++;

            String updatedfile = NativePath.currentWorkspacePath +  File.separator + NativePath.currentWorkspaceName +
                    File.separator + "New Folder ("+count+")" ;

            recursiveFolderCheck(new File(updatedfile));

        } else {
            file.mkdirs();
            // Only the plain "New Folder" is put straight into name editing; numbered folders are
            // just listed.
            if(count==0){
                createExpInformationFile(file);
                // updateRecentList with four arguments reads only its arguments and NativePath, so
                // a fresh instance can do the update.
                OpenController_new opencontroller = new OpenController_new();
                try {
                    opencontroller.updateRecentList("New Folder", NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName, "Folder", true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                workSpaceController.backButtonAction(mainpane);
                // The new entry goes before the other entries in the list file, so it is row 0
                // when no sort order is set.
                treetableview.getFocusModel().focus(0,name);
                treetableview.edit(0,name);
            } else {
                createExpInformationFile(file);
                OpenController_new opencontroller = new OpenController_new();
                try {
                    opencontroller.updateRecentList(file.getName(), NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName, "Folder", true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                workSpaceController.backButtonAction(mainpane);

            }


        }
    }

    /**
     * Writes a folder's own list file (version lines and Description) unless one exists; later
     * entries are added after it.
     */
    private void createExpInformationFile(File path){
        File Nsffile = new File(path + File.separator + NativePath.explistextension);
        if (!Nsffile.exists()) {
            try {
                Nsffile.createNewFile();
                BufferedWriter bufferedWriter = new BufferedWriter(
                        new FileWriter(Nsffile));
                bufferedWriter.write("Version_Number>" + LicenseValidator.getInstance().fngetCurrentVersionNumber());
                bufferedWriter.newLine();
                bufferedWriter.write("Version_Name>" + LicenseValidator.getInstance().fngetSoftwareVersionType());
                bufferedWriter.newLine();
                bufferedWriter.write("Version_Bit>x_" + NativePath.bitNumber);
                bufferedWriter.newLine();
                // The description starts as the folder's full path.
                bufferedWriter.write("Description>" + path);
                bufferedWriter.newLine();
                bufferedWriter.flush();
                bufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void refreshTable(){
        refreshbutton.setOnMouseClicked(event -> {
            workSpaceController workSpaceController = new workSpaceController();

            // Reloads the whole view, which rereads the list file.
            workSpaceController.backButtonAction(mainpane);

        });
    }

    private void viewOptions(){
        viewoptions.setOnMouseClicked(event -> {
            VBox root = new VBox();
            root.setLayoutX(event.getX());
            root.setLayoutY(event.getY());
            FXMLLoader loader = new FXMLLoader();
            loader.setLocation(OpenController_new.class.getResource("tableoptions.fxml"));
            try {
                root = loader.load();
            } catch (IOException e) {
                e.printStackTrace();
            }
            JFXPopup popup = new JFXPopup(root);

            tableOptions tableOptions = loader.getController();
            // The options popup receives the four view flags and the table with its three optional
            // columns.
            tableOptions.initialize(popup,NativePath.namestatus,NativePath.datestatus,NativePath.typestatus,NativePath.sizestatus,
                    treetableview,date,type,sizecol);

            // Opens at the click point inside the view-options icon.
            popup.show(viewoptions, JFXPopup.PopupVPosition.TOP, JFXPopup.PopupHPosition.LEFT, event.getX(), event.getY());
        });
    }

    /**
     * Fills masterData from the workspace list file. Each "#recent@" line becomes an experiment
     * row and each "#folder" line a folder row, both with the size of their directory. A missing
     * list file shows a dialog and leaves the table empty.
     */
    public void getProductsFromFile() {

        // Must run first, because file_name, used below for each folder's own list, is set here.
        fileExtension();
        if (!new File(NativePath.currentWorkspacePath + File.separator
                + NativePath.currentWorkspaceName + File.separator
                + NativePath.explistextension).exists()) {
            External.createErrorDialog("SYSTEM_FILE_CORRUPTED","Error");
        } else {

            try {
                BufferedReader br = new BufferedReader(new FileReader(new File(NativePath.currentWorkspacePath + File.separator
                        + NativePath.currentWorkspaceName + File.separator
                        + NativePath.explistextension)));

                String line1;
                while ((line1 = br.readLine()) != null) {
                    if (!(line1.isEmpty())) {
                        if (line1.startsWith("#recent@")) {
                            // An entry splits on '>' into prefix-plus-name, stamp and type.
                            // "#recent@Exp1>stamp>NET" gives "Exp1", "stamp" and "NET".
                            String array[] = line1.split(">");

                            String first = array[0];

                            String expName = RECENT_PATTERN.matcher(first).replaceFirst("");
                            // The directory size divided by 1024; the text shows it with a "KB"
                            // suffix.
                            double size = TreeTableUtil.getFolderSize(new File(NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName + File.separator + expName)) / 1024.0;
                            // The pattern groups thousands and shows no decimals. A size of 2500.4
                            // is written as "2,500 KB".
                            DecimalFormat decFormat = new DecimalFormat("###,###,###");
                            String sizeparameter = decFormat.format(size) + " KB";


                            masterData.addAll(new Product(expName, array[1], array[2],sizeparameter, -1));
                            treetableview.getItems().add(new Product(expName, array[1], array[2],sizeparameter, -1));

                        } else if(line1.startsWith("#folder")){

                            String array[] = line1.split(">");
                            // Folder entries take the name after "#folder@" and always get the
                            // type "Folder", whatever their third field holds.
                            String fname = array[0].replace("#folder@", "");
                            double size = TreeTableUtil.getFolderSize(new File(NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName + File.separator + fname)) / 1024.0;
                            DecimalFormat decFormat = new DecimalFormat("###,###,###");
                            String sizeparameter = decFormat.format(size) + " KB";
                            masterData.addAll(new Product(fname, array[1], "Folder",sizeparameter, -1));
                            new ImageView(new Image("Resources/Folder.png", 25, 25, true, false));
                            treetableview.getItems().add(new Product(fname, array[1], "Folder", sizeparameter,-1));

                            // Each folder's own list is read under the workspace's .nsf file name,
                            // found by fileExtension.
                            BufferedReader br2 = new BufferedReader(new FileReader(new File(NativePath.currentWorkspacePath + File.separator
                                    + NativePath.currentWorkspaceName + File.separator
                                    + fname + File.separator+ file_name)));

                            String line3;
                            // Entries inside a folder are only printed here; the folder's table
                            // lists them when it is opened.
                            while ((line3 = br2.readLine()) != null) {
                                if (!(line3.isEmpty())) {
                                    if (line3.startsWith("#recent@")) {
                                        String array2[] = line3.split(">");

                                        String first = array2[0];

                                        RECENT_PATTERN.matcher(first).replaceFirst("");

                                        String path  = NativePath.currentWorkspacePath + File.separator
                                                + NativePath.currentWorkspaceName
                                                + File.separator + array2[1] + File.separator + "Configuration.netsim";
                                        System.out.println(path);

                                    }
                                }
                            }
                            br2.close();
                        }
                    }

                }
                    br.close();
                } catch(IOException e){
                    e.printStackTrace();
                }
        }
    }

    /**
     * Finds a file in the workspace root whose name ends in ".nsf" in any case. It sets file_name
     * and checksum_File to the part before the first dot, so "work.nsf" gives "work". With several
     * matches the last one in listFiles order wins, and that order is not specified.
     */
    private static void fileExtension() {

        File file = new File(NativePath.currentWorkspacePath + File.separator + NativePath.currentWorkspaceName);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.getName().toLowerCase().endsWith(".nsf")) {
                    file_name = f.getName();
                    NativePath.checksum_File = file_name.split("\\.")[0];
                }
            }

        }
    }

    /**
     * Opens the experiment of config_path after the licence check of its network's component: every
     * component entry whose NAME matches the experiment's network is checked against its license
     * VALUE. If no entry matches, nothing opens. Experiments of a folder and examples go through here.
     */
    public static void openExperiment(String config_path, String networkType) {
        File config = new File(config_path);
        // A missing configuration shows a dialog naming the experiment folder and its parent, and
        // nothing opens.
        if (!config.exists()) {
            External.createErrorDialog("CONFIG_FILEMISSING", config.getParentFile().getName(), config.getParent(), "Error");
            return;
        }
        try {
            // Sets Mainfile.networkName from the configuration; a parse failure is only printed,
            // and the loop below uses whatever value that name already held.
            Mainfile.fn_ReadNetworkName(config_path);
        } catch (XMLStreamException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < Variable.componentXml.size(); i++) {
            if (Mainfile.networkName.equalsIgnoreCase((String) Variable.componentXml.get(i).getAttributes().get("NAME"))) {
                new Xmlread();
                // The entry's VALUE attribute is what the license check receives.
                if (Xmlread.checkLicense((String) Variable.componentXml.get(i).getAttributes().get("VALUE"))) {

                    fn_clickAction(config_path, networkType);

                } else {
                    External.createErrorDialog("COMPONENT_LICENSE", Mainfile.networkName, null, "Error");
                }
            }
        }
    }

    /**
     * Hands the configuration path and network name to the simulation window through Client's
     * "Open_Network" call.
     */
    private static void fn_clickAction(String str ,String szNetworkName)
    {

        System.out.println(str);
        Client.fngetClientObject().fncall_JavaSwing_SimulationWindow("Open_Network", szNetworkName, str);

    }
}
