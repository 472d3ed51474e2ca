package com.quanenor.NetSim.PacketAnimation.view.dockfx;

import javafx.geometry.Orientation;
import javafx.scene.Node;
import javafx.scene.control.SplitPane;
import javafx.scene.layout.StackPane;

/**
 * The viewer's docking area: the docked nodes side by side (LEFT, RIGHT) or one above the other
 * (TOP, BOTTOM) in a split pane. A floating node leaves it for a window of its own.
 */
public class DockPane extends StackPane {

    private final SplitPane splitPane = new SplitPane();

    public DockPane() {
        getChildren().add(splitPane);
    }

    /** The docking classes are styled inline, so there is no default stylesheet to install. */
    public static void initializeDefaultUserAgentStylesheet() {
    }

    /** Docks the node beside the sibling, or at that end of the pane when the sibling is null. */
    void dock(DockNode node, DockPos pos, Node sibling) {
        boolean before = pos == DockPos.LEFT || pos == DockPos.TOP;
        splitPane.setOrientation(pos == DockPos.TOP || pos == DockPos.BOTTOM ? Orientation.VERTICAL : Orientation.HORIZONTAL);
        int index = sibling == null ? -1 : splitPane.getItems().indexOf(sibling);
        if (index < 0) {
            index = before ? 0 : splitPane.getItems().size();
        } else if (!before) {
            index++;
        }
        splitPane.getItems().add(index, node);
    }

    void undock(DockNode node) {
        splitPane.getItems().remove(node);
    }
}
