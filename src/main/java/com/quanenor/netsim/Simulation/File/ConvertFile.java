/*
 * Converts JavaFX images to and from strings by going through PNG files in the temp directory.
 * Each file byte maps to one char and back, and I/O failures are logged, sometimes with an error
 * dialog.
 */
package com.quanenor.NetSim.Simulation.File;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;
import com.quanenor.NetSim.Simulation.logger;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javafx.embed.swing.SwingFXUtils;
import javafx.scene.image.Image;

import javax.imageio.ImageIO;


public class ConvertFile {


    /**
     * Reads the whole file into an array sized from the file length, using a single read call.
     * Each signed byte is widened to a char. For example, byte 0x89 becomes char 0xFF89, and
     * stringToFile's cast back to byte restores 0x89.
     */
    private String fileToString(String path, String filename) {
        try {
            File file = new File(path + "/" + filename);
            byte[] bytesArray = new byte[(int) file.length()]; //byte array to store the file data

            FileInputStream fis = new FileInputStream(file);
            fis.read(bytesArray); //read the file bytes into the array
            fis.close();

            char[] chararray = new char[bytesArray.length];
            for (int i = 0; i < bytesArray.length; i++)
                chararray[i] = (char) bytesArray[i];
            return String.valueOf(chararray);
        } catch (IOException ex) {
            logger.logEvents(ex.getStackTrace());
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("FILE_MISSING", ex.toString(), null, "Error");
            return null;
        }

    }

    /**
     * Each char is truncated to its low 8 bits, which undoes fileToString's widening. Any existing
     * file with the same name is overwritten.
     */
    private File stringToFile(String path, String filename, String data) {
        try {
            File file = new File(path + "/" + filename);

            FileOutputStream fos = new FileOutputStream(file);

            char[] chars = data.toCharArray();
            byte[] byteArr = new byte[chars.length];
            for (int i = 0; i < byteArr.length; i++)
                byteArr[i] = (byte) chars[i];

            fos.write(byteArr);
            fos.close();
            return file;
        } catch (IOException ex) {
            logger.logEvents(ex.getStackTrace());
            ExternalDialogClass externalDialogClass = new ExternalDialogClass();
            externalDialogClass.createErrorDialog("FILE_MISSING", ex.toString(), null, "Error");
            return null;
        }
    }


    /**
     * Writes the data to temp.png, replacing any earlier one, then loads it through a file URL.
     */
    public Image stringToImage(String data) {
        stringToFile(Global.tempDir, "temp.png", data);
        return new Image("file:" + Global.tempDir + "/temp.png");
    }

    /**
     * Encodes the image as PNG, then returns the contents of temp.png read through fileToString. A
     * failed write is only logged, and the read still runs.
     */
    public String imageToString(Image image) {

        File outputFile = new File(Global.tempDir + "temp.png");

        BufferedImage bImage = SwingFXUtils.fromFXImage(image, null);
        try {
            ImageIO.write(bImage, "png", outputFile);
        } catch (IOException e) {
            logger.log(e.getStackTrace());
        }

        return fileToString(Global.tempDir, "temp.png");

    }

    public void writeImage(Image image, String name) {
        File outputFile = new File(Global.tempDir + name + ".png");

        BufferedImage bImage = SwingFXUtils.fromFXImage(image, null);
        // When the conversion yields no BufferedImage, nothing is written.
        if (bImage==null) {
            return;
        }
        try {
            ImageIO.write(bImage, "png", outputFile);
        } catch (IOException e) {
            logger.log(e.getStackTrace());
        }

    }

    /**
     * The name is used as a full file path inside a file URL.
     */
    public Image readImage(String name) {
        return new Image("file:" + name);
    }

}
