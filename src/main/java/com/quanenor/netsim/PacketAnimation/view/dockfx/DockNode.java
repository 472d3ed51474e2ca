package com.quanenor.NetSim.PacketAnimation.view.dockfx;

import javafx.geometry.Insets;
import javafx.geometry.Point2D;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * A title bar over its contents, docked in a DockPane or floating in a window of its own.
 */
public class DockNode extends VBox {

    private final String title;
    private Node dockTitleBar;
    private DockPane dockPane;
    private Stage stage;
    private boolean maximized;
    private boolean stageResizable = true;

    public DockNode(Node contents, String title) {
        this.title = title;
        Label titleBar = new Label(title);
        titleBar.setMaxWidth(Double.MAX_VALUE);
        titleBar.setPadding(new Insets(3, 6, 3, 6));
        titleBar.setStyle("-fx-background-color: #DFDFDF; -fx-font-weight: bold;");
        dockTitleBar = titleBar;
        getChildren().addAll(titleBar, contents);
        VBox.setVgrow(contents, Priority.ALWAYS);
    }

    /** Replaces the title bar; null leaves the node without one. */
    public void setDockTitleBar(Node titleBar) {
        getChildren().remove(dockTitleBar);
        dockTitleBar = titleBar;
        if (titleBar != null) {
            getChildren().add(0, titleBar);
        }
    }

    public void dock(DockPane dockPane, DockPos pos) {
        dock(dockPane, pos, null);
    }

    public void dock(DockPane dockPane, DockPos pos, Node sibling) {
        this.dockPane = dockPane;
        dockPane.dock(this, pos, sibling);
    }

    /**
     * Floating, the node leaves its dock pane for a window at the given screen point, of the given
     * size (its preferred size when a side is not positive); not floating, it docks back at the right.
     */
    public void setFloating(boolean floating, Point2D position, int width, int height) {
        if (floating && stage == null) {
            if (dockPane != null) {
                dockPane.undock(this);
            }
            stage = new Stage();
            stage.setTitle(title);
            if (dockPane != null && dockPane.getScene() != null) {
                stage.initOwner(dockPane.getScene().getWindow());
            }
            stage.setScene(width > 0 && height > 0 ? new Scene(this, width, height) : new Scene(this));
            stage.setResizable(stageResizable);
            stage.setMaximized(maximized);
            Stage shown = stage;
            stage.setOnHidden(event -> {
                shown.getScene().setRoot(new Group());
                if (stage == shown) {
                    stage = null;
                }
            });
            stage.show();
            // placed once shown, as some window managers place new windows themselves
            stage.setX(position.getX());
            stage.setY(position.getY());
        } else if (!floating && stage != null) {
            close();
            dockPane.dock(this, DockPos.RIGHT, null);
        }
    }

    public boolean isMaximized() {
        return stage != null ? stage.isMaximized() : maximized;
    }

    public void setMaximized(boolean maximized) {
        this.maximized = maximized;
        if (stage != null) {
            stage.setMaximized(maximized);
        }
    }

    public void setStageResizable(boolean resizable) {
        stageResizable = resizable;
        if (stage != null) {
            stage.setResizable(resizable);
        }
    }

    /** Closes the node's window, or takes it out of its dock pane. */
    public void close() {
        if (stage != null) {
            Stage closing = stage;
            stage = null;
            closing.close();
        } else if (dockPane != null) {
            dockPane.undock(this);
        }
    }
}
