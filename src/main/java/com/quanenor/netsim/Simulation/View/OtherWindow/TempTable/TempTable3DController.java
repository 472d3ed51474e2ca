/*
 * Drives a dialog for editing a two-column table of height and temperature values that is saved as
 * Temperature.txt under Global.tempDir. initialise loads any existing file into one observable
 * list, binds that same list to the table, and wires the key filters, buttons and help labels.
 * Add, remove and reset change only the list or the input fields, and the file is rewritten only
 * when the table is accepted. setExternalDialogClass must be called before initialise, because the
 * label hover filters use that object at once, and the cancel, accept and duplicate paths use it
 * later.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.TempTable;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses.tableContentTempTable;
import com.quanenor.NetSim.Simulation.logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.geometry.Insets;
import javafx.scene.Cursor;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;

public class TempTable3DController {
   @FXML
   private Label height, temp;
   @FXML
   private TextField heightField, tempField;
   @FXML
   private Button resetButtonID, addButtonID, removeButtonID;
   @FXML
   private Button acceptButtonID,cancelButtonID;
   @FXML
   private TableView<tableContentTempTable> tableView;
   @FXML
   private TableColumn<tableContentTempTable, String> firstColumn;
   @FXML
   private TableColumn<tableContentTempTable, String> secondColumn;
   private ExternalDialogClass externalDialogClass;
   /**
    * Single backing list for the table: readFile and the add button append to it, remove deletes
    * from it, writeFile saves it, and nonRepeat reads it back through tableView.getItems() because
    * initialise hands this same list to the table.
    */
   private ObservableList<tableContentTempTable> tableContentTempTableObservableList =
      FXCollections.observableArrayList();
   /**
    * Set by writeFile on any exception; the accept button reads it to decide whether to close the
    * dialog.
    */
   private boolean writeFailed = false;

   public void initialise() {
      heightField.setText("0");
      tempField.setText("0");
      // The file is read before the table is bound, so loaded rows show as soon as setItems runs;
      // with no file the table starts empty.
      File file = new File(Global.tempDir + "Temperature.txt");
      if (file.exists()) {
         readFile();
      }
      initTable();
      textfieldFunc();
      addButtonFunctionality();
      addLabelFunc();
      tableView.setItems(tableContentTempTableObservableList);
      ComboboxBackground();
   }

   private void initTable() {
      firstColumn.setCellValueFactory(cellData -> cellData.getValue().HeightProperty());
      secondColumn.setCellValueFactory(cellData -> cellData.getValue().tempProperty());
   }


   private void addLabelFunc() {
      height.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
      height.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());
      temp.addEventFilter(MouseEvent.MOUSE_ENTERED, externalDialogClass.onEnter());
      temp.addEventFilter(MouseEvent.MOUSE_EXITED, externalDialogClass.onExit());

      // Clicks open a new ExternalDialogClass with a fixed key per label, while hovering uses the
      // enter and exit handlers of the injected one.
      height.addEventFilter(MouseEvent.MOUSE_CLICKED, e -> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("HEIGHT");
      });
      temp.addEventFilter(MouseEvent.MOUSE_CLICKED, e -> {
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("TEMPERATURE");
      });
   }

   public void setExternalDialogClass(ExternalDialogClass externalDialogClass) {
      this.externalDialogClass = externalDialogClass;
   }
   private void ComboboxBackground() {
      heightField.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID,
              new CornerRadii(0), BorderWidths.DEFAULT)));
      heightField.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY,
              Insets.EMPTY)));
      tempField.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID,
              new CornerRadii(0), BorderWidths.DEFAULT)));
      tempField.setBackground(new Background(new BackgroundFill(Color.WHITE, CornerRadii.EMPTY,
              Insets.EMPTY)));
   }

   private void textfieldFunc(){
      // Only single digits get through; any other character is consumed. With four characters
      // already in the field, more digits are rejected unless the whole text is selected, and then
      // the field is cleared so the digit replaces it. An empty field counts as fully selected
      // too, since both lengths are zero.
      heightField.addEventFilter(KeyEvent.KEY_TYPED, e->{
         TextField textField = (TextField) e.getSource();
         if(e.getCharacter().matches("[0-9]")){
            if(textField.getText().length()>3
                  && textField.getSelectedText().length()!=textField.getText().length()){
               e.consume();
            }
            if(textField.getSelectedText().length()==textField.getText().length()){
               textField.setText("");
            }
            // Caps the value at 9999 by parsing the current text with the new digit appended:
            // "999" plus "9" gives 9999 and is kept, while "9999" plus "1" was already consumed by
            // the length check.
            if (Integer.parseInt(textField.getText()+e.getCharacter())>9999){
               e.consume();
            }
         }else{
            e.consume();
         }
      });

      tempField.addEventFilter(KeyEvent.KEY_TYPED, e->{
         TextField textField = (TextField) e.getSource();
         if(e.getCharacter().matches("[0-9]")){
            // The length check here allows five characters, but the 9999 cap below still rejects
            // most fifth digits: "1000" plus "0" parses to 10000 and is consumed, while "0000"
            // plus "5" parses to 5 and passes.
            if(textField.getText().length()>4
                  && textField.getSelectedText().length()!=textField.getText().length()){
               e.consume();
            }
            if(textField.getSelectedText().length()==textField.getText().length()){
               textField.setText("");
            }
            if (Integer.parseInt(textField.getText()+e.getCharacter())>9999){
               e.consume();
            }
         }else{
            e.consume();
         }
      });
   }

   private void addButtonFunctionality() {
      //hand cursor when hovering over the buttons
      addButtonID.setOnMouseEntered(e -> addButtonID.setCursor(Cursor.HAND));
      removeButtonID.setOnMouseEntered(e -> removeButtonID.setCursor(Cursor.HAND));
      resetButtonID.setOnMouseEntered(e -> resetButtonID.setCursor(Cursor.HAND));
      cancelButtonID.setOnMouseEntered(e -> cancelButtonID.setCursor(Cursor.HAND));
      acceptButtonID.setOnMouseEntered(e -> acceptButtonID.setCursor(Cursor.HAND));


      tableView.getSelectionModel().selectedIndexProperty();


      // Reset only restores both inputs to "0"; the table rows are untouched.
      resetButtonID.setOnAction(e -> {
         heightField.setText("0");
         tempField.setText("0");
      });
      removeButtonID.setOnAction(e -> {
         if (tableView.getSelectionModel().getSelectedIndex() >= 0) {
            // Removes the selected row, if any.
            tableContentTempTableObservableList.remove(tableView.getSelectionModel().getSelectedIndex());
         }
      });
      // Cancel empties the in-memory list and closes without writing, so Temperature.txt keeps its
      // previous content.
      cancelButtonID.setOnAction(e -> {
        tableContentTempTableObservableList.clear();
        externalDialogClass.closeApp();
      });
      acceptButtonID.setOnAction(e -> {
         // With no rows, accept does nothing and the dialog stays open; otherwise it closes only
         // if writeFile reports no failure.
         if (tableContentTempTableObservableList.size() > 0) {
               writeFile();
               if (!writeFailed) {
                  externalDialogClass.closeApp();
               }
         }

      });
      addButtonID.setOnAction(e -> {
         if (nonRepeat()) {
            tableContentTempTableObservableList.add(new tableContentTempTable(heightField.getText(), tempField.getText()));
         }
      });
   }

   /**
    * Builds a row from the current field text and compares it with isEqual against every shown
    * row; on the first match it shows the duplicate warning and returns false. Rows loaded by
    * readFile enter the list without this check.
    */
   private boolean nonRepeat() {
      tableContentTempTable obj = new tableContentTempTable(heightField.getText(), tempField.getText());
      List<tableContentTempTable> list = tableView.getItems();
      for (tableContentTempTable o : list) {
         if(o.isEqual(obj)){
            externalDialogClass.createErrorDialog("ACL_DUPLICATE", "Warning");
            return false;
         }
      }
      return true;
   }

   /**
    * Overwrites Temperature.txt with one "height temp" line per row, separated by a single space,
    * the format readFile parses. Any failure is logged and keeps the dialog open, and the file
    * may then be partly written.
    */
   public void writeFile() {
      // Cleared first, so a failure from an earlier attempt does not keep the dialog open after a
      // later successful write.
      writeFailed = false;
      if (tableContentTempTableObservableList.size() > 0) {
         try {

            File file = new File(Global.tempDir + "Temperature.txt");
            // FileWriter truncates an existing file, so rows removed from the table are gone from
            // it after the write.
            BufferedWriter output = new BufferedWriter(new FileWriter(file));
            for (int i = 0; i < tableContentTempTableObservableList.size(); i++) {
               output.write(tableContentTempTableObservableList.get(i).getHeight() + " " + tableContentTempTableObservableList.get(i).getTemp() + "\n");
            }
            output.close();

         } catch (Exception e1) {
            writeFailed = true;
            logger.log(e1.toString());
         }
      }
   }

   /**
    * Appends to the list without clearing it, so each call adds the file's rows again.
    */
   private void readFile() {
      String line;
      try {

         File file = new File(Global.tempDir + "Temperature.txt");
         if (file.exists()) {
            try (BufferedReader br = new BufferedReader(new FileReader(file))) {
               while ((line = br.readLine()) != null) {
                  // Lines starting with "#" are skipped, as are lines with fewer than two
                  // space-separated tokens; only the first two are used.
                  if (!line.startsWith("#")) {
                     String[] parts = line.split(" ");
                     if (parts.length > 1) {
                        tableContentTempTableObservableList.add(new tableContentTempTable(parts[0], parts[1]));
                     }
                  }
               }
            }
         }
      } catch (IOException e) {
         // The I/O error is logged, and rows read before it stay in the table.
         logger.log(e);
      }
   }


}
