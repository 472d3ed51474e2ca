package com.quanenor.netsim.simulation.acl;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

/**
 * The ACL editor program (ACL.jar): {@code Acl <device>_Firewall.txt "<id>,<id>,"} edits the
 * rules of one device's firewall file; the second argument lists the interface ids offered.
 */
public class Acl extends Application {

    private static Stage aclStage;
    private static String firewallTxt;
    private static String interfaceList;

    public static void main(String[] args) {
        firewallTxt = args[0];
        interfaceList = args.length > 1 ? args[1] : "";
        launch(args);
    }

    @Override
    public void start(Stage stage) throws Exception {
        aclStage = stage;
        Parent root = FXMLLoader.load(Acl.class.getResource("ACL.fxml"));
        stage.setTitle("Access Control List");
        stage.getIcons().add(new Image("/CSS/pc.gif"));
        stage.setScene(new Scene(root));
        stage.setResizable(false);
        stage.show();
    }

    public static Stage fngetAclStage() {
        return aclStage;
    }

    public static String fngetInterfaceList() {
        return interfaceList;
    }

    public static String fngetFirewallTxt() {
        return firewallTxt;
    }
}
