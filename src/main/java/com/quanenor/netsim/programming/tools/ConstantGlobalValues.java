/*
 * Gives implementing classes shared defaults: 11-point Tahoma fonts, black and white colours, a 50
 * by 20 size for text boxes and labels, and two setsize methods they must supply. Interface fields
 * are implicitly final, but the Dimension objects are mutable, so changing their width or height
 * affects every user.
 */
package com.quanenor.netsim.programming.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

public interface ConstantGlobalValues {

 
    public static int nHeight = 20;
    public static int nWidth = 110;
    public static int nType = 1;
    public static Font font = new Font("Tahoma", Font.PLAIN, 11);
     public static Font fontForValues = new Font("Tahoma", Font.BOLD, 11);
    public static Color clrlblForeGround = new Color(255, 255, 255);
    public static Color clrcbForeGround = new Color(0, 0, 0);
    public static Color clrcbbgColor = new Color(255, 255, 255);
   
    public static Dimension dimTextBox = new Dimension(50, 20);
    public static Dimension dimLabel = new Dimension(50, 20);
     public static Color jlbltxtColor = new Color(0, 0, 0);
     public static Color jlbltxtColorForValues = new Color(0, 0, 0);
     public static String szName="";
   

    public void setsize();

    public void setsize(Dimension paramDimension);

    public static Color clrtxtColor = new Color(0, 0, 0);
    public static Color clrtxtBGColor = new Color(255, 255, 255);

}
