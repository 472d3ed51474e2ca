/*
 * Shows license server information. If the validator holds a server address other than ".", the
 * host after "@" is taken from it and the message label is replaced by a web view loading a page
 * from that host on port 5054. Otherwise the label keeps its fallback text. OK replaces the whole
 * grid with the view from help.fxml.
 */
package com.quanenor.netsim.start.view.components;

import com.jfoenix.controls.JFXButton;
import com.quanenor.netsim.model.global.NativePath;
import com.quanenor.netsim.model.license.LicenseValidator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.TextAlignment;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

public class LicInfocontroller {

    @FXML
    private GridPane anchorID;

    @FXML
    private VBox vboxid;

    @FXML
    private Label errorMsg;

    @FXML
    private JFXButton okbutton;


    @FXML
    void initialize() {
        
        // Fallback text, visible unless fn_open removes the label.
        errorMsg.setText("License server information not available. Node locked license or cloud license in use");
        errorMsg.setTextAlignment(TextAlignment.JUSTIFY);
        fn_open();
        okbutton.setOnAction((event) -> {
            fn_ButtonAction();
        });
    }
     private void fn_open() {
        
        WebView        browser;
        browser = new WebView();
        WebEngine webEngine = browser.getEngine();
           String ipAdd = NativePath.ipAddress;
           
           // With no address already set, the last line of ipaddress.txt in the program data
           // folder is read into Str; a missing file leaves Str empty, and read errors are only
           // printed.
           if(ipAdd.equalsIgnoreCase(""))
           {
               String Str = "";

               try {
                   File file = new File(NativePath.szProgramData + File.separator + "ipaddress.txt");
                   System.out.println(file);
                       if (file.exists()) {
                           BufferedReader br = new BufferedReader(new FileReader(file));
                           String line;
                           while ((line = br.readLine()) != null) {
                                Str = line;
                           }
                           br.close();
                       }
                   } catch(java.io.IOException e) {
                       System.out.println(e);
               }
           }

           LicenseValidator.getInstance();
           if(!LicenseValidator.szServerAddress.equalsIgnoreCase(".")){
           LicenseValidator.getInstance();
           String[] parts = LicenseValidator.szServerAddress.split("@");
           ipAdd = parts[1];
           // The label is removed so the web view takes its place in the box.
           vboxid.getChildren().remove(errorMsg);
           webEngine.load("http://" + ipAdd + ":5054/goforms/rlminfo");
            vboxid.getChildren().add(browser);}
           
           
            
        
  }
     private void fn_ButtonAction(){
        
        // Clearing first lets the help view replace everything; if help.fxml, resolved from this
        // class's package, fails to load, the grid is left empty and only the stack trace is
        // printed.
        anchorID.getChildren().clear();
         try {
             FXMLLoader loader22 = new FXMLLoader();
             loader22.setLocation(getClass().getResource("help.fxml"));
             anchorID.getChildren().add(loader22.load());
             
         }
         catch (IOException e) {
             e.printStackTrace();
         }
     }



}
