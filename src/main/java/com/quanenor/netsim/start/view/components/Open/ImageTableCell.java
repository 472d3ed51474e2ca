/*
 * Table cell that shows a fixed image beside the cell's string, and clears the image when the cell
 * is empty or holds null.
 */
package com.quanenor.netsim.start.view.components.Open;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TableCell;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;

public class ImageTableCell<Product> extends TableCell<Product, String> {

    private final ImageView imageView = new ImageView();
    private final Image trueImage;
    private final Image falseImage;
    private final String name;

    public ImageTableCell(Image trueImage, Image falseImage, String name) {
        setGraphic(imageView);
        this.trueImage = trueImage;
        this.falseImage = falseImage;
        this.name = name;
    }

    @Override
    protected void updateItem(String item, boolean empty) {
        super.updateItem(item, empty);
        // A new HBox is built on each update and the single ImageView moves into it, since a
        // JavaFX node has only one parent at a time.
        if (!empty && item != null) {
            HBox box=new HBox();
            Label name=new Label(item);
            imageView.setImage(this.trueImage);
            box.getChildren().addAll(new Node[]{imageView,name});
            setGraphic(box);
        } else {
            // Empty cells go back to the bare, blank view.
            imageView.setImage(null);
            setGraphic(imageView);
        }
    }



}
