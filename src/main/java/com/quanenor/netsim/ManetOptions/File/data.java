package com.Quanenor.NetSim.ManetOptions.File;

import java.util.ArrayList;

/**
 * The MANETs read from one file: the planner input or the saved slot allocation.
 */
public class data {

    private ArrayList<manetID> manetIDS = new ArrayList<>();

    public ArrayList<manetID> getManetIDS() {
        return manetIDS;
    }
}
