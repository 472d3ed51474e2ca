package com.quanenor.netsim.programming.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

import javax.swing.JButton;

/**
 * NCustomButton This class provides a button that can be drawn as a
 * rectangle, oval, polygon or custom polygon, with an armed color and a
 * border color.
 */
public class NCustomButton extends JButton implements ConstantGlobalValues {

    private int x;
    private int y;
    private int width;
    private int height;
    private Color armed;
    private Color border;
    private String paramShape;
    private int x_points[];
    private int y_points[];
    private Polygon polygon;
    private Shape shape;
    private int nBType = 0; //0 for a rectangle button, 1 for any other shape.

    /**
     * NCustomButton This constructor initialize the font style, armed
     * color, border color and button dimension.
     */
    public NCustomButton() {
        // The armed color starts equal to the background as it is now. A default button shows no
        // change when pressed unless setColor or an armedColor constructor sets another color.
        armed = getBackground();
        paramShape = "Rectangle";
        border = Color.black;
        if (nBType == 1) {
            setBorderPainted(false);
            setFocusPainted(false);
            setContentAreaFilled(false);
            setFocusable(false);
        }
        setFont(font);
        setVerticalAlignment(TOP);
        // Preferred, minimum and maximum are all fixed to dimLabel so layouts cannot stretch the
        // button. The sized constructors replace this size afterwards.
        setsize();
    }

    /**
     * NCustomButton This constructor initialize the button with its title as
     * parameter and with default values for layout.
     *
     * @param paramText--- Title of the button.
     */
    public NCustomButton(String paramText) {
        this();
        setText(paramText);
    }

    /**
     * NCustomButton This constructor initialize the button with its title and
     * its shape.
     *
     * @param paramText--- Title of the button.
     * @param paramShape--- Shape of button.
     */
    public NCustomButton(String paramText, String paramShape) {
        this(paramText);
        // Shape names are compared ignoring case everywhere, so "OVAL" acts like "Oval". A name
        // that is none of the four draws no shape of its own.
        if (paramShape.equalsIgnoreCase("Rectangle")) {
            nBType = 0;
        } else {
            this.paramShape = paramShape;
            nBType = 1;
            setBorderPainted(false);
            setFocusPainted(false);
            setContentAreaFilled(false);
            setFocusable(false);
        }
    }

    /**
     * NCustomButton This constructor initialize the button as well as its width
     * and height.
     *
     * @param paramText--- Title of the button.
     * @param awidth--- width of button.
     * @param aheight--- height of button.
     */
    public NCustomButton(String paramText, int awidth, int aheight) {
        this(paramText);
        setsize(new Dimension(awidth, aheight));
    }

    /**
     * NCustomButton This constructor initialize the button and its width and
     * height also its background color.
     *
     * @param paramText--- Title of the button.
     * @param awidth--- width of button.
     * @param aheight--- height of button.
     * @param colorText--- background color.
     */
    public NCustomButton(String paramText, int awidth, int aheight,
            Color colorText) {
        this(paramText, awidth, aheight);
        setBackground(colorText);
    }

    /**
     * NCustomButton This constructor initialize the button and its visibility
     * with respect to its width and height also its background color.
     *
     * @param paramText--- Title of the button.
     * @param awidth--- width of button.
     * @param aheight--- height of button.
     * @param colorText--- background color.
     * @param visible--- visibility true or false.
     */
    public NCustomButton(String paramText, int awidth, int aheight,
            Color colorText, boolean visible) {
        this(paramText, awidth, aheight, colorText);
        setVisible(visible);
    }

    /**
     * NCustomButton This constructor initialize the button with its shape which
     * can be rectangle, oval or polygone, its title and its armed color.
     *
     * @param paramText--- Title of the button.
     * @param paramShape--- Shape of button.
     * @param armedColor--- Color of the armed button.
     */
    public NCustomButton(String paramText, String paramShape, Color armedColor) {
        this(paramText, paramShape);
        armed = armedColor;
    }

    /**
     * NCustomButton This constructor initialize the button with the given
     * text and its armed color.
     *
     * @param paramShape--- Title of the button.
     * @param armedColor--- Color of the armed button.
     */
    public NCustomButton(String paramShape, Color armedColor) {
        // The first argument becomes the button text, not its shape, so the shape stays
        // "Rectangle".
        this(paramShape);
        armed = armedColor;
    }

    /**
     * NCustomButton This constructor initialize the button with a custom
     * polygon shape.
     *
     * @param shape------ Shape of button.
     */
    public NCustomButton(Polygon shape) {
        // The polygon is in the button's own coordinates, with its origin at the top-left. It is
        // neither scaled nor moved when the button is resized.
        this();
        paramShape = "Custom Polygon";
        polygon = shape;
        nBType = 1;
        setBorderPainted(false);
        setFocusPainted(false);
        setContentAreaFilled(false);
        setFocusable(false);
    }

    /**
     * getShape() This method is used to get shape type of button it may be
     * Rectangle, Oval, Polygone, or Custom Polygone
     *
     * @return String
     */
    public String getShape() {
        return paramShape;
    }

    /**
     * setShape() This method is used to set the shape of button such as
     * Rectangle, Oval, Polygone, or Custom Polygone
     *
     * @param shape--- Shape of button.
     */
    public void setShape(String shape) {
        paramShape = shape;
    }

    /**
     * getColor() This method is used to get color of button.
     *
     * @return Color
     */
    public Color getColor() {
        return armed;
    }

    /**
     * setColor() This method is used to set the color of button.
     *
     * @param color--- Color of button.
     */
    public void setColor(Color color) {
        armed = color;
    }

    /**
     * getBorderColor() This method is used to get border color of button.
     *
     * @return Color
     */
    public Color getBorderColor() {
        return border;
    }

    /**
     * setBorderColor() This method is used to set the border color of button
     *
     * @param borderColor--- border colour of button.
     */
    public void setBorderColor(Color borderColor) {
        border = borderColor;
    }

    /**
     * paintComponent() This method fills the button's shape with the armed
     * color while armed, otherwise with the background color.
     *
     * @param g
     */
    @Override
    public void paintComponent(Graphics g) {
        // isArmed is true while the mouse is held down over the button.
        if (getModel().isArmed()) {
            g.setColor(armed);
        } else {
            g.setColor(getBackground());
        }
        // The size is read on every paint so the drawn shape follows the current bounds.
        width = getWidth();
        height = getHeight();
        if (paramShape.equalsIgnoreCase("Rectangle")) {
            g.fillRect(0, 0, width, height);
        } else if (paramShape.equalsIgnoreCase("Oval")) {
            System.out.println(width + "," + height);
            g.fillOval(0, 0, width, height);
        } else if (paramShape.equalsIgnoreCase("Polygon")) {
            // Five points closing at the origin give slanted ends. Example 100x30: (0,0), (80,0),
            // (100,29), (25,29), (0,0).
            g.fillPolygon(new Polygon(new int[]{
                0, width - 20, width, 25, 0
            }, new int[]{
                0, 0, height - 1, height - 1, 0
            }, 5));
        } else if (paramShape.equalsIgnoreCase("Custom Polygon")) {
            g.fillPolygon(polygon);
        }
        // The fill comes first so the superclass paints text and icon over it.
        super.paintComponent(g);
    }

    @Override
    protected void paintBorder(Graphics g) {
        g.setColor(border);
        width = getWidth();
        height = getHeight();

        if (paramShape.equalsIgnoreCase("Rectangle")) {
            // drawRect covers width+1 pixels, so the minus one keeps the right and bottom edges
            // inside the button.
            g.drawRect(0, 0, width - 1, height - 1);
        } else if (paramShape.equalsIgnoreCase("Oval")) {
            g.drawOval(0, 0, width, height);
        } else if (paramShape.equalsIgnoreCase("Polygon")) {
            g.drawPolygon(new Polygon(new int[]{
                0, width - 20, width, 25, 0
            }, new int[]{
                0, 0, height - 1, height - 1, 0
            }, 5));
        } else if (paramShape.equalsIgnoreCase("Custom Polygon")) {
            g.drawPolygon(polygon);
        }
    }

    @Override
    public boolean contains(int x, int y) {
        width = getWidth();
        height = getHeight();
        // getBounds is in the parent's coordinates while the cached shape starts at 0,0. A button
        // placed away from its parent's origin rebuilds the shape on every call.
        if (shape == null || !shape.getBounds().equals(getBounds())) {
            if (paramShape.equalsIgnoreCase("Rectangle")) {
                shape = new Rectangle(0, 0, width, height);
            } else if (paramShape.equalsIgnoreCase("Oval")) {
                shape = new Ellipse2D.Float(0, 0, width, height);
            } else if (paramShape.equalsIgnoreCase("Polygon")) {
                shape = new Polygon(new int[]{
                    0, width - 20, width, 25, 0
                }, new int[]{
                    0, 0, height - 1, height - 1, 0
                }, 5);
            } else if (paramShape.equalsIgnoreCase("Custom Polygon")) {
                shape = polygon;
            }
        }
        // Hit testing follows the shape, so presses outside it, such as the corners of an oval, do
        // not reach the button.
        return shape == null ? super.contains(x, y) : shape.contains(x, y);
    }

    /**
     * * Sets default dimension
     */
    @Override
    public void setsize() {
        // Setting all three sizes to dimLabel keeps layout managers from resizing the button.
        this.setPreferredSize(dimLabel);
        this.setMinimumSize(dimLabel);
        this.setMaximumSize(dimLabel);
    }

    @Override
    public void setsize(Dimension dim) {
        this.setPreferredSize(dim);
        this.setMinimumSize(dim);
        this.setMaximumSize(dim);
    }
}
