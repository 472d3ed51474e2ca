/*
 * Sets up a quick-configuration dialog that places devices on the simulation grid in one of two
 * ways: automatically (uniform, random or from a coordinate file), or by leaving placement to
 * later clicks on the canvas. initialise wires the radio-button toggles, the numeric input
 * filters, the default values and the OK and Cancel handlers. setInfo supplies the stage and the
 * device names that those handlers and the placement methods use. On OK, rangeCheck validates the
 * fields and okAction applies the grid size, refreshes the main tab and adds an M2M node. One
 * placement method then adds devices and links at grid positions converted to screen coordinates,
 * with logging and link refreshing paused during the bulk add.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.FastConfig;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXRadioButton;
import com.quanenor.NetSim.Simulation.Data.Enums;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.Data.Methods;
import com.quanenor.NetSim.Simulation.ProcessCall.processCall;
import com.quanenor.NetSim.Simulation.SimulationMain;
import com.quanenor.NetSim.Simulation.View.ElementsDrop.LinksDrop;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.io.BufferedReader;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.Cursor;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.ContextMenuEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.text.TextAlignment;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

/**
 * Dialog controller whose controls are injected by FXML; stage, tagname and deviceName stay null
 * until setInfo is called.
 */
public class OpenDialogController {

    @FXML
    private AnchorPane thirdPane;
    @FXML
    private TextField gridLength,sideLength,filePathTextbox;
    @FXML
    private TextField numberSensors;
    /**
     * The four radio buttons are split across two toggle groups in initialise: placement mode, and
     * automatic strategy.
     */
    @FXML
    private JFXRadioButton automaticPlace,uniformPlace,filePlace,randomPlace;
    @FXML
    private JFXRadioButton clickDrop;
    @FXML
    private JFXButton okButton,cancelButton;
    @FXML
    private Label numberLabel,TotalGridLength,DeviceGridSettings,DevicePlacement,Ieee802_15_a,Ieee802_15_b;
    @FXML
    private ImageView browse_imageview;
    @FXML
    private StackPane FilebasedPane;
    @FXML
    private HBox sensorpane,filepane;
    @FXML
    private Label sensorgrid,content1,content2,content3,helpclick;

    /**
     * Closed by the OK, Cancel and placement paths and used as the owner of the file chooser, so
     * setInfo must run before any of those.
     */
    private Stage stage;
    private String tagname,deviceName;
    private ExternalDialogClass externalDialogClass = new ExternalDialogClass();
    
    
  /**
   * Must be called after FXML injection, because every control used here is a field filled in by
   * the loader.
   */
  public void initialise()
  {
    // Sharing one group keeps automatic placement and click placement mutually exclusive.
    ToggleGroup main=new ToggleGroup();
    automaticPlace.setToggleGroup(main);
    clickDrop.setToggleGroup(main);
    
    // A separate group means exactly one of file, uniform or random can be chosen within automatic
    // mode.
    ToggleGroup toggleGroup=new ToggleGroup();
    filePlace.setToggleGroup(toggleGroup);
    uniformPlace.setToggleGroup(toggleGroup);
    randomPlace.setToggleGroup(toggleGroup);
    
    
    // The icon folder is turned into a URI string so the image can be loaded by URL; the image is
    // scaled to 30 by 25 without keeping its aspect ratio, with smoothing on.
    String icon = new File(Global.iconFolder).toURI().toASCIIString();
    browse_imageview.setImage(new Image(icon + "/BrowseFile.png",30,25,false,true));
    
    
    automaticPlace.setOnMouseEntered((e) -> {
        automaticPlace.setCursor(Cursor.HAND);
    });
    uniformPlace.setOnMouseEntered((e) -> {
        uniformPlace.setCursor(Cursor.HAND);
    });
    randomPlace.setOnMouseEntered((e) -> {
        randomPlace.setCursor(Cursor.HAND);
    });
    filePlace.setOnMouseEntered((e) -> {
        filePlace.setCursor(Cursor.HAND);
    });
    clickDrop.setOnMouseEntered((e) -> {
        clickDrop.setCursor(Cursor.HAND);
    });
    okButton.setOnMouseEntered((e) -> {
        okButton.setCursor(Cursor.HAND);
    });
    cancelButton.setOnMouseEntered((e) -> {
        cancelButton.setCursor(Cursor.HAND);
    });
    // Consuming the request in the filter phase suppresses the right-click menu on these fields,
    // so menu edits never bypass the text listeners below.
    gridLength.addEventFilter(ContextMenuEvent.CONTEXT_MENU_REQUESTED, e -> {
            e.consume();
        });
    sideLength.addEventFilter(ContextMenuEvent.CONTEXT_MENU_REQUESTED, e -> {
            e.consume();
        });
    numberSensors.addEventFilter(ContextMenuEvent.CONTEXT_MENU_REQUESTED, e -> {
            e.consume();
        });
    filePathTextbox.addEventFilter(ContextMenuEvent.CONTEXT_MENU_REQUESTED, e -> {
            e.consume();
        });
    
    // For any other network name the label keeps whatever text the FXML gave it.
    if( Global.networkName.equalsIgnoreCase("Wsn")||Global.networkName.equalsIgnoreCase("Internet_of_Things"))
    {
        sensorgrid.setText("Sensor Grid Settings");
    }else
        if(Global.networkName.equalsIgnoreCase("TDMA_Radio_Networks")||Global.networkName.equalsIgnoreCase("Mobile_Adhoc_Networks"))
        {
            sensorgrid.setText("Device Grid Settings");        }
    
    // Only the sensor pane is shown at the start; the filePlace listener swaps the two panes
    // later.
    FilebasedPane.getChildren().remove(filepane);
        // Every edit runs through integerValidation1, which trims or resets bad input instead of
        // rejecting it, so the fields hold digits or nothing.
        gridLength.textProperty().addListener((observable, oldValue, newValue) -> {
            integerValidation1(gridLength,0,1000000);
        });
        sideLength.textProperty().addListener((observable, oldValue, newValue) -> {
            integerValidation1(sideLength,0,1000000);
        });
        numberSensors.textProperty().addListener((observable, oldValue, newValue) -> {
            integerValidation1(numberSensors,0,1000000);
        });

        // Choosing automatic mode defaults the strategy to uniform and enables the strategy
        // controls. Leaving it disables them and selects clickDrop. The two listeners drive each
        // other, and the chain stops because setting an already-held value fires no change.
        automaticPlace.selectedProperty().addListener((cl) -> {
            if (automaticPlace.isSelected()) {
                uniformPlace.setSelected(true);
                uniformPlace.setDisable(false);
                randomPlace.setDisable(false);
                filePlace.setDisable(false);
                numberSensors.setDisable(false);
                clickDrop.setSelected(false);
                helpclick.setDisable(false);
            } else {
                uniformPlace.setDisable(true);
                randomPlace.setDisable(true);
                filePlace.setDisable(true);
                numberSensors.setDisable(true);
                clickDrop.setSelected(true);
            }
        });
        // Click placement needs only the grid length, so side length, file path and the browse
        // icon are disabled.
        clickDrop.selectedProperty().addListener((cl) -> {
            if (clickDrop.isSelected()) {
                automaticPlace.setSelected(false);
                sideLength.setDisable(true);
                gridLength.setDisable(false);
                filePathTextbox.setDisable(true);
                browse_imageview.setDisable(true);
                helpclick.setDisable(true);
            } else {
                automaticPlace.setSelected(true);
                sideLength.setDisable(false);
                gridLength.setDisable(false);
            }
        });
        uniformPlace.selectedProperty().addListener((cl) -> {
            if (uniformPlace.isSelected()) {
                randomPlace.setSelected(false);
                filePlace.setSelected(false);
            }
        });
        randomPlace.selectedProperty().addListener((cl) -> {
            if (randomPlace.isSelected()) {
                uniformPlace.setSelected(false);
                filePlace.setSelected(false);
            }
        });
        // Selecting file placement swaps the sensor-count pane for the file-path pane. Deselecting
        // swaps them back, which relies on the file pane being shown at that moment.
        filePlace.selectedProperty().addListener((cl) -> {
            if (filePlace.isSelected()) {
                uniformPlace.setSelected(false);
                randomPlace.setSelected(false);
                FilebasedPane.getChildren().remove(sensorpane);              
                FilebasedPane.getChildren().add(filepane);
                filePathTextbox.setDisable(false);
                browse_imageview.setDisable(false);
            } else {
                FilebasedPane.getChildren().add(sensorpane);
                FilebasedPane.getChildren().remove(filepane);
            }
        });
        
              
        // The default side length is 50, or for any network other than Wsn half the grid size by
        // integer division; for example, a grid size of 501 gives 250.
        sideLength.setText(String.valueOf(50));
        
        if(!Global.networkName.equalsIgnoreCase("Wsn")){
            sideLength.setText(String.valueOf(Global.gridSize / 2));
        }
        gridLength.setText(String.valueOf(Global.gridSize));
        // 16 is a perfect square (4 by 4), so the default passes the uniform-placement check in
        // okAction.
        numberSensors.setText("16");
        okButton.requestFocus();
        // In automatic mode, grid and side length must each lie in 50..1000000, and the device
        // count in 1..Global.limit, before okAction runs. Global.isClickHappen is set on this
        // branch whether or not the checks pass.
        okButton.setOnAction(e -> {
           if(!clickDrop.isSelected())
           {       
            if(rangeCheck(1000000, 50, gridLength.getText(),"Total Grid length"))
            {           
                   if(rangeCheck(1000000, 50, sideLength.getText(), "Side length"))
                    {
                        if(automaticPlace.isSelected()){
                    if(rangeCheck(Global.limit,1, numberSensors.getText(),"Number of Devices"))
                    {
                    okAction();  
                    }
                        }
                        else
                        {
                             okAction();
                        }
                    }
            }
           Global.isClickHappen=true;              
           }        
           else if(rangeCheck(1000000,50, gridLength.getText(),"Total Grid length")){
             Global.gridSize = Integer.parseInt(gridLength.getText());
                SimulationMain.variablesObj.getMainTabObj().refresh_New(true,true,false,false,true,false,false);
                stage.close();        
           }                  
        });
        // Cancel closes both the dialog and the simulation window, then the active process,
        // through Methods.
        cancelButton.setOnAction(e -> {
            stage.close();
            Methods.closeSimulationWindow();
            Methods.closeActiveProcess();
        });
        // These run last, once the controls are configured; BrowseAction only binds the click, and
        // the chooser opens later.
        setBorder();
        BrowseAction();
        setContent();
        openhelpclick();
  }
  /**
   * Clicking the help label builds a command from a fixed help-page address and hands it to
   * processCall.myprocess with 0 as its second argument.
   */
  private void  openhelpclick() {
       helpclick.setOnMouseClicked(new EventHandler<MouseEvent>() {  
                 @Override
                 public void handle(MouseEvent event) {   
                    String url = "https://support.vendor.example/articles/file-based-placement-strategy";
                    String cmd = "explorer " + url;
                    processCall process = new processCall();
                    process.myprocess(cmd, 0);
                 }
           });          
  }
  /**
   * Fills the three help labels. content3 gets text only for Wsn or Internet_of_Things, but its
   * alignment is set in every case.
   */
  private void setContent()
  {
  content1.setText("Grid Length should be between 50 m to 1,000,000 m");  
  content1.setTextAlignment(TextAlignment.JUSTIFY);
  content2.setText("Side length should be a multiple of 50 but less than or equal to Grid Length. This is a sub-grid in which the devices would be placed automatically");  
  content2.setTextAlignment(TextAlignment.JUSTIFY);
    if(Global.networkName.equalsIgnoreCase("Wsn")||Global.networkName.equalsIgnoreCase("Internet_of_Things"))
    {
  content3.setText("Note: 802.15.4 standard suggests that the distance between devices should be about 8m");
    }
  content3.setTextAlignment(TextAlignment.JUSTIFY);
  }
        
    public OpenDialogController() {    }
    /**
     * Gives the four input fields the same gray, solid, square-cornered border of default width.
     */
    public void setBorder()
    {
        gridLength.setBorder(new Border(new BorderStroke(Color.GRAY,
                BorderStrokeStyle.SOLID, new CornerRadii(0),
                BorderWidths.DEFAULT)));
        sideLength.setBorder(new Border(new BorderStroke(Color.GRAY,
                BorderStrokeStyle.SOLID, new CornerRadii(0),
                BorderWidths.DEFAULT)));
        filePathTextbox.setBorder(new Border(new BorderStroke(Color.GRAY,
                BorderStrokeStyle.SOLID, new CornerRadii(0),
                BorderWidths.DEFAULT)));
        numberSensors.setBorder(new Border(new BorderStroke(Color.GRAY,
                BorderStrokeStyle.SOLID, new CornerRadii(0),
                BorderWidths.DEFAULT)));
        
    }  
    
    /**
     * Checks run in order and each failure shows a keyed dialog and returns before anything is
     * added to the canvas. The first check is that file placement has a path.
     */
    private void okAction() {
        if (filePlace.isSelected() && filePathTextbox.getText().isEmpty()) {
            externalDialogClass.createErrorDialog("FILEBASED_PLACEMENT", "Information");
            return;
        }
        logger.logTimeStamp("start point");
        
            // The grid size is stored before the side-length checks, so a later failure still
            // leaves the new value in Global.
            Global.gridSize = Integer.parseInt(gridLength.getText());
            
            if (Integer.parseInt(sideLength.getText()) > Global.gridSize) {
                externalDialogClass.createErrorDialog("SIDE_LENGTH", "Information");
                return;
            }
            // The side length must be a multiple of 50: 150 passes, while 120 leaves 20 and is
            // rejected.
            if (Integer.parseInt(sideLength.getText()) % 50 != 0) {
                externalDialogClass.createErrorDialog("MULSIDE_LENGTH", "Information");
                return;
            }
            double sensorCount = Double.parseDouble(numberSensors.getText());
          
            // The square root is floored. For 16 the root is 4 and 4*4-16 is 0, so it passes; for
            // 15 the root is 3 and 9-15 is not 0, so uniform placement is rejected.
            int root = (int) StrictMath.sqrt(sensorCount);
            
            // uniform placement needs a perfect square number of devices
            if ((uniformPlace.isSelected()) &&(root * root - sensorCount) != 0) {
                externalDialogClass.createErrorDialog("SENSOR_COUNT", "Information");
                return;
            }
            // Logging and link refreshing are switched off while many devices are added, and both
            // are restored at the end of this method.
            logger.logEnable=false;
            
      LinksDrop.refreshLink = false;
                                  
            SimulationMain.variablesObj.getMainTabObj().refresh_New(true,true,false,false,true,false,false);
            int numberOfSensors = Integer.parseInt(numberSensors.getText());
            // The M2M node goes at half the side length on the X axis, converted to screen units,
            // at Y 5.0; each link added later passes 1 as its second argument.
            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addM2MNode(Methods.gridtoScreenCoordinateX(Double.parseDouble(sideLength.getText())) / 2, 5.0,-1);
           
           
            // The dialog closes only after a strategy has run; with none selected it stays open.
            if (uniformPlace.isSelected()) {
                uniformCoordinates(numberOfSensors);
                stage.close();
            } else if (randomPlace.isSelected()) {
                randomCoordinates(numberOfSensors);
                stage.close();
            } else if (filePlace.isSelected()) {
                fileCoordinates();
                stage.close();
            } else {
                logger.log("Information", "No option Selected", "Select any one option to proceed.");
            }
            // A single link refresh after all devices are added replaces a refresh per device
            // while refreshLink was false.
            LinksDrop.refreshLink = true;
            SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().refreshLink();
            logger.logEnable=true;
            logger.logTimeStamp("end point");
    }
    
    /**
     * Reads comma-separated lines and adds one device and one M2M link per valid line. count
     * numbers the links 1, 2, 3 and so on in the order the lines are accepted.
     */
    private void fileCoordinates() {
        int count = 0;
        // The reader is closed by try-with-resources. Any failure is caught below and reported,
        // such as a missing file or a non-numeric coordinate. Devices added before the failure
        // stay on the canvas.
        try (BufferedReader br = Files.newBufferedReader(Paths.get(filePathTextbox.getText()), StandardCharsets.UTF_8)) {
            String line = null;
            while ((line = br.readLine()) != null) {
                // each line: name,type,x,y; lines starting with '#' are comments
                if (line.isEmpty() || line.charAt(0) == '#') {
                    continue;
                }
                // Lines without exactly four fields are skipped silently and do not advance count.
                String[] parts = line.split(",");
                if (parts.length != 4) {
                    continue;
                }
                // Coordinates are rounded before the bound test: with grid length 100, an X of
                // 100.4 rounds to 100 and passes, while 100.6 rounds to 101 and fails.
                int x = Math.round(Float.valueOf(parts[2]));
                int y = Math.round(Float.valueOf(parts[3]));
                
                 if (x <=Integer.valueOf(gridLength.getText()) &&
                  y <= Integer.valueOf(gridLength.getText()))
                 {
                     // Placement itself uses the unrounded values from the file.
                     double x1 = Methods.gridtoScreenCoordinateX(Double.valueOf(parts[2]));
                     double y1 = Methods.gridtoScreenCoordinateY(Double.valueOf(parts[3]));
                      // The first field serves as both name arguments and the second as the device
                      // type; tagname and deviceName are not used here.
                      SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice(parts[0],parts[0],
                             parts[1],x1,y1, -1);
                    SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addM2MLink(Enums.linkSourceType.M2MNode, 1, count + 1, x1, y1);
                    
                    count++;  
                }
                 else{        
                    ExternalDialogClass externalDialogClass=new ExternalDialogClass();        
                    externalDialogClass.createErrorDialog2("Error", "Invalid device placement file", "X and Y co ordinates of the selected device placement file\n"
                        + "are greater than the grid length. So please choose appropriate\n"
                        + "file and try again");
                    // The first out-of-bounds line ends the read, and devices already added from
                    // earlier lines remain.
                    break;
                }
                }
            }
        catch (Exception ex){
        ex.printStackTrace();
        externalDialogClass.createErrorDialog2("Error", "Invalid device placement file", "The selected device placement file could not be read\n"
            + "or contains an invalid value. So please choose appropriate\n"
            + "file and try again");
        }     
    }   
    
    /**
     * Places devices row by row at a spacing of side length divided by the floored square root of
     * the count. For side 100 and 16 devices the spacing is 25, giving positions 0, 25, 50 and 75
     * on each axis. Column j sets X and row i sets Y.
     */
    private void uniformCoordinates(int numberOfSensors) {
        int count = 0;
        int x = 0;
        x = Integer.parseInt(sideLength.getText()) / (int) (Math.sqrt(numberOfSensors));
        mainLoop1:
        for (int i = 0; count < numberOfSensors; i++) {
        // Logging is switched on just long enough to log the running count, then off again to
        // match the state okAction set.
        logger.logEnable=true;
        logger.log(count);
        logger.logEnable=false;
            for (int j = 0; j < (int) (Math.sqrt(numberOfSensors)); j++) {
                if (count < numberOfSensors) {
                    double x1 = Methods.gridtoScreenCoordinateX((double) x * j);
                    double y1 = Methods.gridtoScreenCoordinateY((double) x * i);
                    SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice(deviceName, deviceName, tagname,x1, y1, -1);
                    SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addM2MLink(Enums.linkSourceType.M2MNode, 1, count + 1, x1, y1);
                    count++;
                } else {
                    // The labelled break leaves both loops once count reaches the total partway
                    // through a row.
                    break mainLoop1;
                }
            }
        }
    }

    /**
     * Each coordinate is an integer drawn from 0 to side length minus 1; side 50 gives 0..49. Two
     * devices can land on the same spot. nextInt needs a positive bound, which the minimum of 50
     * enforced by rangeCheck provides.
     */
    private void randomCoordinates(int numberOfSensors) {
        int x = Integer.parseInt(sideLength.getText());
        Random obj = new Random();
        for (int i = 0; i < numberOfSensors; i++) {
            double xd = obj.nextInt(x);
            double yd = obj.nextInt(x);
            double x1 = Methods.gridtoScreenCoordinateX(xd);
            double y1 = Methods.gridtoScreenCoordinateY(yd);
            SimulationMain.variablesObj.getDropObj(0).getDeviceDropObj().addDevice(deviceName, deviceName, tagname,x1, y1, -1);
            SimulationMain.variablesObj.getDropObj(0).getLinkDropObj().addM2MLink(Enums.linkSourceType.M2MNode, 1, i + 1, x1, y1);
        }
    }

    /**
     * Opens a chooser limited to .txt and .csv files, starting in the folder of the previous pick.
     * A cancelled chooser returns null and leaves the text field unchanged.
     */
    private void browseAction() {
        FileChooser fileChooser = new FileChooser();
        if (firstPath != null) {
            File path = new File(firstPath);
            fileChooser.initialDirectoryProperty().set(path);
        }
        fileChooser.setTitle("Select Device placement File");
        fileChooser.getExtensionFilters().addAll(
                new FileChooser.ExtensionFilter("Text/CSV Files", "*.txt", "*.csv"));
        File selectedFile = fileChooser.showOpenDialog(stage);
        if (selectedFile != null) {
            String selectedPath = selectedFile.getPath();
            // The folder is the part before the last forward slash, or else before the last
            // backslash, so the code handles both path separators.
            int len = selectedPath.lastIndexOf("/");
            if (len == -1) {
                len = selectedPath.lastIndexOf("\\");
            }
            this.firstPath = selectedPath.substring(0, len);
            filePathTextbox.setText(selectedPath);
        }
        
    }

    /**
     * Null until the first file is picked, in which case the chooser opens at its default
     * directory.
     */
    private String firstPath;

    /**
     * Binds the browse icon so that clicking it opens the chooser.
     */
    private void BrowseAction() {
        browse_imageview.setOnMouseClicked(e -> {
            browseAction();
        });
    }

    /**
     * Both bounds are inclusive. Non-numeric or overflowing text is caught and reported like an
     * out-of-range value; for example, "40" against min 50 fails and the message names the field
     * and "max and min".
     */
    private boolean rangeCheck(int max, int min, String text, String failed) {
        String val = max + " and " + min;
        try {
            if (Integer.parseInt(text) <= max && Integer.parseInt(text) >= min) {
                return true;
            } else {
                externalDialogClass.createErrorDialog("INVALID_VALUE", failed, val, "Information");
                return false;
            }
        } catch (Exception e) {
            externalDialogClass.createErrorDialog("INVALID_VALUE", failed, val, "Information");
            return false;
        }
    }

    /**
     * The tag and device names are applied to every device in uniform and random placement; file
     * placement takes names from the file instead.
     */
    public void setInfo(Stage stage, String tagName, String deviceName2) {
        this.stage = stage;
        tagname = tagName;
        deviceName = deviceName2;
       
    }
    
    // drops the last typed character when the value is too large or not a number
    public static void integerValidation1(TextField ta, Integer minVal, Integer maxVal) {
        // Empty text is allowed so that the user can clear a field while typing.
        if (ta.getText().length() == 0) {
            return;
        }
        try {
            // Each setText fires the field's text listener again, so the shortened value is
            // validated in turn; with max 1000000, "10000001" becomes "1000000".
            int val3 = Integer.parseInt(ta.getText());
            if (val3 > maxVal) {
                String texts1 = ta.getText();
                String text1 = texts1.substring(0, ta.getText().length() - 1);
                ta.setText(text1);
            }
            // A value below the minimum is replaced by the minimum itself rather than trimmed.
            if (val3 < minVal) {
                ta.setText(String.valueOf(minVal));
            }
        } catch (Exception e) {
            String texts = ta.getText();
            String text = texts.substring(0, ta.getText().length() - 1);
            ta.setText(text);
        }
    }
}
