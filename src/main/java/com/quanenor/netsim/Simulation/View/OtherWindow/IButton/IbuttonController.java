/*
 * Drives a scrollable information dialog: initialize loads the icon from Global.iconFolder and
 * makes the OK button close the dialog through the ExternalDialogClass. That helper must be
 * supplied with setExternalDialogClass before OK is pressed. Each addElement call appends a
 * heading label, a body label and a thin separator line to the VBox shown in the ScrollPane.
 * removelastline then drops the newest separator so the final entry has no trailing line.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.IButton;

import com.jfoenix.controls.JFXButton;
import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Line;
import javafx.scene.text.TextAlignment;

public class IbuttonController {
	@FXML
	private ImageView iconView;
	@FXML
	private VBox vbox;
	@FXML
	private JFXButton okbutton;
	@FXML
	private ScrollPane sp;
	@FXML
	private AnchorPane anchorid;
	private ExternalDialogClass externalDialogClass;
	/**
	 * Only the most recent separator is kept, so removelastline can remove just one line.
	 */
	private javafx.scene.shape.Line lastLine;

	@FXML
	private void initialize() {
		String tempIconPath = Global.iconFolder ;
        iconView.setImage(new Image("file:" + tempIconPath + "/ibutton.png"));
		iconView.setFitHeight(45);
		iconView.setFitWidth(45);
		iconView.setSmooth(true);
		vbox.setSpacing(10);
		Region region = new Region();
		region.setPrefSize(150, 200);
		okbutton.setOnAction(i -> {
			externalDialogClass.closeApp();
		});
		
	}

	public void setExternalDialogClass(ExternalDialogClass externalDialogClass) {
		this.externalDialogClass = externalDialogClass;
	}

	public void addElement(String heading, String body) {
		addLabel(heading, 1);
		addLabel(body, 0);
		Line line = new Line();
        // Each call replaces the tracked line; after a removal, a repeated removelastline finds
        // nothing to remove.
        lastLine = line;
		// The separator spans x 1 to 490 at a fixed y, giving a horizontal hairline of 489 units.
		line.setStartX(1.0f);
		line.setStartY(20.0f);
		line.setEndX(490.0f);
		line.setEndY(20.0f);
		line.setStrokeWidth(0.25);
		vbox.getChildren().add(line);
	}
	
	public void removelastline() {
		vbox.getChildren().remove(lastLine);
	}

	private void addLabel(String text, int type) {
		Label element = new Label(text);
		element.setWrapText(true);
		// Type 1 marks a heading, which gets 15-point System text; any other type keeps the
		// default font.
		if (type == 1) {
			element.setFont(javafx.scene.text.Font.font("System", javafx.scene.text.FontWeight.NORMAL, 15));
		}
		element.setTextAlignment(TextAlignment.JUSTIFY);
		vbox.getChildren().addAll(element);
		// This runs on every label, so the ScrollPane content is reset to the same VBox each time.
		sp.setContent(vbox);
		sp.setFitToWidth(true);
		vbox.setFillWidth(true);
		element.getStylesheets().add("/CSS/jfx-text-area.css");
		// Mouse-transparent labels cannot be selected or take clicks.
		element.setMouseTransparent(true);
	}

}
