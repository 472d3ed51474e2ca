package com.quanenor.netsim.programming.tools;

/**
 * Integer codes for left, center and right alignment, plus ALLIGNMENT_SIZE 0 and DISPNANE sizes of
 * 10.
 */
public interface CustomIconConstants {
    
    public static final int ALLIGNMENT_LEFT=1;
    public static final int ALLIGNMENT_CENTER=2;
    public static final int ALLIGNMENT_RIGHT=3;
    public static final int ALLIGNMENT_SIZE=0;
    public static final int DISPNANE_WIDTH=10;
    public static final int DISPNANE_HIGHT=10;
}
