package com.quanenor.NetSim.Simulation.View.OtherWindow.TableContentClasses;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/** One row of a configuration table; the columns bind to its properties. */
public class tableContentTempTable {

    private final StringProperty height = new SimpleStringProperty();
    private final StringProperty temp = new SimpleStringProperty();

    public tableContentTempTable(String height, String temp) {
        this.height.set(height);
        this.temp.set(temp);
    }

    public String getHeight() {
        return height.get();
    }

    public StringProperty HeightProperty() {
        return height;
    }

    public String getTemp() {
        return temp.get();
    }

    public StringProperty tempProperty() {
        return temp;
    }


    /** True when every column holds the same text as in the other row. */
    public boolean isEqual(tableContentTempTable other) {
        return java.util.Objects.equals(height.get(), other.height.get())
            && java.util.Objects.equals(temp.get(), other.temp.get());
    }
}
