/*
 * Table row model that holds name, date, type and size as JavaFX string properties, plus an
 * integer id property. getA, getB and getF read or set name, date and type. The no-argument
 * constructor leaves every property null, so reading or setting a value needs the five-argument
 * constructor.
 */
package com.quanenor.netsim.start.view.components;

import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class Product {

    private StringProperty name;
    private StringProperty date;
    private StringProperty type;
    private StringProperty Size;

    private IntegerProperty id;

    public int getId() {
        return id.get();
    }
    public void setId(int id) {
        this.id.set(id);
    }
    public IntegerProperty idProperty() {
        return id;
    }

    public Product(String name, String date, String type,String Size,int id) {
        this.name = new SimpleStringProperty(name);
        this.date = new SimpleStringProperty(date);
        this.type = new SimpleStringProperty(type);
        this.Size = new SimpleStringProperty(Size);
        this.id = new SimpleIntegerProperty(id);
    }
    public Product() {
    }

    /**
     * The experiment or folder name, which OptionMenu uses as the directory name under the
     * workspace.
     */
    public String getA() {
        return name.get();
    }
    public void setA(String name) {
        this.name.set(name);
    }
    public String getB() {
        return date.get();
    }
    public void setB(String date) {
        this.date.set(date);
    }

    public void setF(String type) {
        this.type.set(type);
    }

    /**
     * OptionMenu treats the value "Folder", matched without regard to case, as a folder row.
     */
    public String getF() {
        return type.get();
    }

    public String getSize() {
        return Size.get();
    }

    public StringProperty sizeProperty() {
        return Size;
    }

    public void setSize(String size) {
        this.Size.set(size);
    }
}
