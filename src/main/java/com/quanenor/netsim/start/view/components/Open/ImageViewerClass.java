/*
 * FXML controller for an image viewer; initialize shows the given image in the injected ImageView,
 * so the FXML must be loaded before it is called.
 */
package com.quanenor.netsim.start.view.components.Open;

import javafx.fxml.FXML;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

public class ImageViewerClass {
	
	
	@FXML
	private VBox imagebox;
	
	@FXML
	private ImageView imageview;
	
	public void initialize(VBox popup, Image image,Stage stage) {
		imageview.setImage(image);
	}

}
