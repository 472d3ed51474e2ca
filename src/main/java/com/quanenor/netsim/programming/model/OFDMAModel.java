/*
 * Holds the OFDMA exercise state in one shared instance. The user count, each user's bit string
 * and the number of sub carriers per user are written to Input.txt, and the staged results read
 * back from Temp.txt in the same temp directory are split into per-user arrays for the animation
 * panel. Parsing uses one shared line cursor, nLoopMain, and one shared tokenizer, sztknOut.
 * fnStoreOFDMAOutputvalues finds the Parallel Data Conversion header and passes the cursor down a
 * fixed chain: Bit Mapping, SubCarrier Mapping, then SubCarrier Addition. fnGetData and
 * fnGetSubCarriers read the lines of each user block and leave the cursor just past it.
 */
package com.quanenor.netsim.programming.model;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.tools.ReadingFile;
import com.quanenor.netsim.programming.view.ofdma.OFDMAAnimationPanel;
import com.quanenor.netsim.programming.window.ProgrammingWindowController;

import java.awt.Color;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.StringTokenizer;

public class OFDMAModel {
    
    /**
     * After fnReadingInput, its aszData array is taken as the lines of the file it read.
     */
    ReadingFile objReadFile = new ReadingFile();
    
    public static Color TextFieldHighlightColor = new Color(180, 180, 180);
    
    private int nDrawTableWidth;
    private int nDrawTableHeight;
    private static int nNoOfUsers;
    /**
     * Bits per user, fixed at 12. The parallel data, bit map and sub carrier arrays are this long,
     * and every row count below is this value divided by nNoOfSubCarriers.
     */
    private static int nNoOfBinaryData = 12;
    /**
     * Used as a divisor, so zero makes fnStoreOFDMAOutputvalues and fnGetData throw
     * ArithmeticException. Integer division sets the row count: 4 gives 12/4 = 3 rows, 5 gives
     * 12/5 = 2 rows.
     */
    private static int nNoOfSubCarriers;
    /**
     * Each row is read as {user id, bit string}, taken from columns 0 and 1 only by
     * fnWriteOFDMAInput.
     */
    private static String[][] szaarrUserData;
    private File objFile;
    private FileWriter objFileWriter;
    private int nLinesCount = 0;
    public Color DefaultBGColor = Color.white;
    private static int nAnimatePanelWidth = 0;
    private int nAnimatePanelHeight = 0;
    /**
     * Shared index into aszOutputValues. Every parse method moves it forward, so the outer loop in
     * fnStoreOFDMAOutputvalues resumes after whatever the nested stages consumed.
     */
    public int nLoopMain = 0;
    /**
     * Tokenizer over the current line. Nested calls replace it, and callers then call nextToken on
     * the replacement, so which line it covers matters between calls.
     */
    public StringTokenizer sztknOut;
    private static OFDMAModel objOFDMAmodel;
    /**
     * StringTokenizer treats each character here as a delimiter, so a stored line with no
     * line-break characters comes back as a single token holding the whole line.
     */
    final String szNewLine = System.getProperty("line.separator").toString();
    /**
     * Separates the values inside one data row of a Parallel Data, Bit Mapping or SubCarrier
     * Mapping block.
     */
    final String szTab = "\t";
    private String[] aszOutputValues;
    /**
     * Raw row strings of the most recent fnGetData call, one per row before splitting on tabs.
     */
    public String[] szarrTemp;
    /**
     * Parallel data per user, 12 entries each once filled by fnGetData.
     */
    public String[] szarrParallelDataUser1;
    public String[] szarrParallelDataUser2;
    public String[] szarrParallelDataUser3;
    public String[] szarrParallelDataUser4;
    public String[] szarrBitMapUser1;
    public String[] szarrBitMapUser2;
    public String[] szarrBitMapUser3;
    public String[] szarrBitMapUser4;
    public String[] szarrSubCarriersUser1;
    public String[] szarrSubCarriersUser2;
    public String[] szarrSubCarriersUser3;
    public String[] szarrSubCarriersUser4;
    /**
     * Per-user totals from the SubCarrier Addition stage, one entry per row (12 /
     * nNoOfSubCarriers).
     */
    public String[] szarrTotalSubCarrierUser1;
    public String[] szarrTotalSubCarrierUser2;
    public String[] szarrTotalSubCarrierUser3;
    public String[] szarrTotalSubCarrierUser4;
    /**
     * Lookahead tokens: each holds the line after a user block, which is either the next user
     * header or the next stage header.
     */
    public String szTempTkn;
    public String szTempTkn1; 
    public String szTempTkn2;
    
    /**
     * Fill position inside the array being built, reset at the start of each fnGetData and
     * fnGetSubCarriers call.
     */
    public int nTempCount = 0;
    
    /**
     * Set to true once a non-empty Temp.txt has been parsed; an empty file leaves it as it was.
     */
    public boolean bStoreValues = false;
    
    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private OFDMAModel(){
        bStoreValues = false;
    }
    
    public void fnsetDrawTableWidth(int nWidth){
        nDrawTableWidth = nWidth;
    }

    public int fngetDrawTableWidth(){
        return nDrawTableWidth;
    }

    public void fnsetDrawTableHeight(int nHeight){
        nDrawTableHeight = nHeight;
    }    
    
    public int fngetDrawTableHeight(){
        return nDrawTableHeight;
    }
    
    public void fnsetNoOfUsers(int nNoOfUser){
        nNoOfUsers = nNoOfUser;
    }
    
    public int fngetNoOfUsers(){
        return nNoOfUsers;
    }
    
    public int fngetNoOfBinaryData()
    {
        return nNoOfBinaryData;
    }
    
    /**
     * The value should be non-zero before fnStoreOFDMAOutputvalues runs, and should divide 12 if
     * every bit is to be placed in a row.
     */
    public void fnsetNoOfSubCarriers(int nNoOfSubCarrier){
        nNoOfSubCarriers = nNoOfSubCarrier;
    }
    
    public int fngetNoOfSubCarriers(){
        return nNoOfSubCarriers;
    }
    
    /**
     * Stores the caller's array reference itself; fnWriteOFDMAInput later reads it row by row.
     */
    public void fnsetBinaryData(String[][] szaarrUserDatas){
        szaarrUserData = szaarrUserDatas;
    }
    
    public String[][] fngetBinaryData(){
        return szaarrUserData;
    }
 
    public void fnsetAnimationPanelWidth(int nAnimationpnlWidth)
    {
        nAnimatePanelWidth = nAnimationpnlWidth;
    }
    
    public int fngetAnimationPanelWidth()
    {
        return nAnimatePanelWidth;
    }
    
    public void fnsetAnimationPanelHeight(int nAnimationpnlHeight)
    {
        nAnimatePanelHeight = nAnimationpnlHeight;
    }
    
    public int fngetAnimationPanelHeight()
    {
        return nAnimatePanelHeight;
    }
    
    /**
     * The setters from here on store the given array reference and the getters return that same
     * array, so changes made by either side are shared.
     */
    public void fnsetUser1Data(String[] szarrParallelDtaUser1)
    {
        szarrParallelDataUser1 = szarrParallelDtaUser1;
    }
    public String[] fngetUser1Data()
    {
        return szarrParallelDataUser1;
    }
    public void fnsetUser2Data(String[] szarrParallelDtaUser2)
    {
        szarrParallelDataUser2 = szarrParallelDtaUser2;
    }
    public String[] fngetUser2Data()
    {
        return szarrParallelDataUser2;
    }
    public void fnsetUser3Data(String[] szarrParallelDtaUser3)
    {
        szarrParallelDataUser3 = szarrParallelDtaUser3;
    }
    public String[] fngetUser3Data()
    {
        return szarrParallelDataUser3;
    }
    public void fnsetUser4Data(String[] szarrParallelDtaUser4)
    {
        szarrParallelDataUser4 = szarrParallelDtaUser4;
    }
    public String[] fngetUser4Data()
    {
        return szarrParallelDataUser4;
    }
    
    public void fnsetUser1BitMap(String[] szarrBitMapDataUser1)
    {
        szarrBitMapUser1 = szarrBitMapDataUser1;
    }
    public String[] fngetUser1BitMap()
    {
        return szarrBitMapUser1;
    }
    public void fnsetUser2BitMap(String[] szarrBitMapDataUser2)
    {
        szarrBitMapUser2 = szarrBitMapDataUser2;
    }
    public String[] fngetUser2BitMap()
    {
        return szarrBitMapUser2;
    }
    public void fnsetUser3BitMap(String[] szarrBitMapDataUser3)
    {
        szarrBitMapUser3 = szarrBitMapDataUser3;
    }
    public String[] fngetUser3BitMap()
    {
        return szarrBitMapUser3;
    }
    public void fnsetUser4BitMap(String[] szarrBitMapDataUser4)
    {
        szarrBitMapUser4 = szarrBitMapDataUser4;
    }
    public String[] fngetUser4BitMap()
    {
        return szarrBitMapUser4;
    }
    
    public void fnsetUser1SubCarriers(String[] szarrSubCarriersInfoUser1)
    {
        szarrSubCarriersUser1 = szarrSubCarriersInfoUser1;
    }
    public String[] fngetUser1SubCarriers()
    {
        return szarrSubCarriersUser1;
    }
    public void fnsetUser2SubCarriers(String[] szarrSubCarriersInfoUser2)
    {
        szarrSubCarriersUser2 = szarrSubCarriersInfoUser2;
    }
    public String[] fngetUser2SubCarriers()
    {
        return szarrSubCarriersUser2;
    }
    public void fnsetUser3SubCarriers(String[] szarrSubCarriersInfoUser3)
    {
        szarrSubCarriersUser3 = szarrSubCarriersInfoUser3;
    }
    public String[] fngetUser3SubCarriers()
    {
        return szarrSubCarriersUser3;
    }
    public void fnsetUser4SubCarriers(String[] szarrSubCarriersInfoUser4)
    {
        szarrSubCarriersUser4 = szarrSubCarriersInfoUser4;
    }
    public String[] fngetUser4SubCarriers()
    {
        return szarrSubCarriersUser4;
    }
    
    public void fnsetUser1TotalSubCarrier(String[] szarrTotSubCarrierUser1){
        szarrTotalSubCarrierUser1 = szarrTotSubCarrierUser1;
    }
    public String[] fngetUser1TotalSubCarrier()
    {
        return szarrTotalSubCarrierUser1;
    }
    public void fnsetUser2TotalSubCarrier(String[] szarrTotSubCarrierUser2){
        szarrTotalSubCarrierUser2 = szarrTotSubCarrierUser2;
    }
    public String[] fngetUser2TotalSubCarrier()
    {
        return szarrTotalSubCarrierUser2;
    }
    public void fnsetUser3TotalSubCarrier(String[] szarrTotSubCarrierUser3){
        szarrTotalSubCarrierUser3 = szarrTotSubCarrierUser3;
    }
    public String[] fngetUser3TotalSubCarrier()
    {
        return szarrTotalSubCarrierUser3;
    }
    public void fnsetUser4TotalSubCarrier(String[] szarrTotSubCarrierUser4){
        szarrTotalSubCarrierUser4 = szarrTotSubCarrierUser4;
    }
    public String[] fngetUser4TotalSubCarrier()
    {
        return szarrTotalSubCarrierUser4;
    }
    
    /**
     * Writes the exercise input as plain text lines: the user count, one line per user, then the
     * sub carrier count. IOException is rethrown as UncheckedIOException, and the writer is closed
     * in finally.
     */
    public void fnWriteOFDMAInput(){
        
        // The input file goes in the same temp directory that fnReadOutput later reads Temp.txt
        // from.
        String szAppPath = GlobalVariables.szApplicationPathTemp + File.separator + "Input.txt";
        try {
            objFile = new File(szAppPath);
            // FileWriter opened without append, so each call replaces the file's previous
            // contents.
            objFileWriter = new FileWriter(objFile);
            
             String szLineSeparator = System.getProperty("line.separator");
                                        objFileWriter.write("Number of users = "+OFDMAModel.getInstance().fngetNoOfUsers()+szLineSeparator);
             
            // One output line per row of the binary data, however many rows were set; the row
            // count is not checked against the user count.
            for(int nLoop1=0; nLoop1 < OFDMAModel.getInstance().fngetBinaryData().length; nLoop1++){
                for(int nLoop2 = 0; nLoop2 < 2; nLoop2++){
                    if(nLoop2 == 0)
                    {
                        // Column 0 becomes the label. For the row {" 1 ", "101010101010"}, the
                        // line reads User1 =101010101010, with no space after the equals sign.
                        String szData = "User"+OFDMAModel.getInstance().fngetBinaryData()[nLoop1][nLoop2].trim()+" =";
                        objFileWriter.write(szData);
                    }
                    else if(nLoop2 == 1){
                        String szData = OFDMAModel.getInstance().fngetBinaryData()[nLoop1][nLoop2].trim();
                        objFileWriter.write(szData);
                    }
                }
                objFileWriter.write(szLineSeparator);
            }
                                        // Read back through getInstance, which returns this same
                                        // instance because the constructor is private.
                                        objFileWriter.write("Number of sub carrier per user = "+OFDMAModel.getInstance().fngetNoOfSubCarriers()+szLineSeparator);
            
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        finally{
            try
            {
                // The writer is null when opening the file failed
                if (objFileWriter != null) {
                    objFileWriter.close();
                }
            }
            catch(IOException e)
            {
                throw new UncheckedIOException("Error in closing the Input file", e);
            }
        }
    }

    /**
     * Loads Temp.txt into aszOutputValues and parses it only for exercise 42. Other exercises get
     * the raw lines and line count but no per-user arrays.
     */
    public void fnReadOutput(){
        
        try {
                // Sleep the current thread for 1 second.
                Thread.sleep(1000);
        } catch (InterruptedException e1) {
                // The interrupt is only printed and reading goes on at once; the thread's
                // interrupt status stays cleared, as Thread.sleep leaves it when it throws.
                e1.printStackTrace();
        }       
        String szPath = GlobalVariables.szApplicationPathTemp+File.separator;                           

        objReadFile.fnReadingInput(szPath+"Temp.txt");
        aszOutputValues = objReadFile.aszData;
        // A zero count makes fnStoreOFDMAOutputvalues skip parsing.
        nLinesCount = aszOutputValues.length;
        if(ProgrammingWindowController.nExerciseidentification == 42)
        {
            fnStoreOFDMAOutputvalues();
        }
    }
    
    /**
     * Builds fresh per-user arrays and fills them from aszOutputValues. Headers are matched
     * ignoring case, and it expects fnReadOutput to have run first.
     */
    public void fnStoreOFDMAOutputvalues(){
        // The arrays are allocated before parsing, so a user missing from Temp.txt, such as User 3
        // in a two-user run, keeps a correctly sized array of nulls.
        szarrParallelDataUser1 = new String[fngetNoOfBinaryData()];
        szarrParallelDataUser2 = new String[fngetNoOfBinaryData()];
        szarrParallelDataUser3 = new String[fngetNoOfBinaryData()];
        szarrParallelDataUser4 = new String[fngetNoOfBinaryData()];
        szarrBitMapUser1 = new String[fngetNoOfBinaryData()];
        szarrBitMapUser2 = new String[fngetNoOfBinaryData()];
        szarrBitMapUser3 = new String[fngetNoOfBinaryData()];
        szarrBitMapUser4 = new String[fngetNoOfBinaryData()];
        szarrSubCarriersUser1 = new String[fngetNoOfBinaryData()];
        szarrSubCarriersUser2 = new String[fngetNoOfBinaryData()];
        szarrSubCarriersUser3 = new String[fngetNoOfBinaryData()];
        szarrSubCarriersUser4 = new String[fngetNoOfBinaryData()];
        // With 4 sub carriers this makes 12/4 = 3 total slots per user.
        szarrTotalSubCarrierUser1 = new String[fngetNoOfBinaryData()/fngetNoOfSubCarriers()];
        szarrTotalSubCarrierUser2 = new String[fngetNoOfBinaryData()/fngetNoOfSubCarriers()];
        szarrTotalSubCarrierUser3 = new String[fngetNoOfBinaryData()/fngetNoOfSubCarriers()];
        szarrTotalSubCarrierUser4 = new String[fngetNoOfBinaryData()/fngetNoOfSubCarriers()];
        
        if (nLinesCount!= 0) {
            // Scans for the Parallel Data Conversion header. When found, the nested stages move
            // nLoopMain through every later section, so this loop continues from where the chain
            // stopped.
            for (nLoopMain = 0; nLoopMain < aszOutputValues.length; nLoopMain++) {
                sztknOut = new StringTokenizer(aszOutputValues[nLoopMain], szNewLine);
                // A blank line yields no tokens and is skipped here.
                while (sztknOut.hasMoreTokens()) {
                    if (sztknOut.nextToken().equalsIgnoreCase("Parallel Data Conversion")) {
                        nLoopMain++;
                        // Moves from the header line to the line expected to read User 1.
                        sztknOut = new StringTokenizer(aszOutputValues[nLoopMain], szNewLine);
                        // Headers for User 1 and User 2 are read without checking that more tokens
                        // exist, so each stage needs at least these two users, in order.
                        if (sztknOut.nextToken().equalsIgnoreCase("User 1")) {
                            szarrParallelDataUser1 = fnGetData();
                            fnsetUser1Data(szarrParallelDataUser1);
                        }
                        // This call reads the User 2 header only because fnGetData swapped
                        // sztknOut onto the line after the User 1 block; the old tokenizer had
                        // already given up its one token.
                        if (sztknOut.nextToken().equalsIgnoreCase("User 2")) {
                            szarrParallelDataUser2 = fnGetData();
                            fnsetUser2Data(szarrParallelDataUser2);
                        }

                        // After User 2 the line is either User 3 or the next stage header; this
                        // choice is what lets two, three or four users share one parser.
                        szTempTkn = sztknOut.nextToken();
                        if (szTempTkn.equalsIgnoreCase("User 3") || szTempTkn.equalsIgnoreCase("Bit Mapping")) {

                                if (szTempTkn.equalsIgnoreCase("User 3")) {
                                    szarrParallelDataUser3 = fnGetData();
                                    fnsetUser3Data(szarrParallelDataUser3);

                                    szTempTkn1 = sztknOut.nextToken();
                                    if (szTempTkn1.equalsIgnoreCase("User 4") || szTempTkn1.equalsIgnoreCase("Bit Mapping")) {

                                            if (szTempTkn1.equalsIgnoreCase("User 4")) {
                                                szarrParallelDataUser4 = fnGetData();
                                                fnsetUser4Data(szarrParallelDataUser4);

                                                szTempTkn2 = sztknOut.nextToken();
                                                if (szTempTkn2.equalsIgnoreCase("Bit Mapping")) {
                                                    fnBitMapping();
                                                }
                                            } else if (szTempTkn1.equalsIgnoreCase("Bit Mapping")) {
                                                fnBitMapping();
                                            }
                                    }
                            } else if (szTempTkn.equalsIgnoreCase("Bit Mapping")) {
                                fnBitMapping();
                            }
                        }
                    }
                }
            }
            // Also becomes true when the file had lines but no Parallel Data Conversion header.
            bStoreValues = true;
        }
        else{
            // bStoreValues is not reset here, so it keeps any true value from an earlier parse.
            System.out.println("Empty Temp.txt file");
        }
    }
     
    /**
     * Second stage, entered with nLoopMain on the Bit Mapping header line. It fills the bit map
     * arrays with the same 2-to-4 user pattern, then hands off to fnSubCarrierMapping when that
     * header follows the last user block.
     */
    public void fnBitMapping() {
        
        // Steps from the stage header to the User 1 line, as every stage entry does.
        nLoopMain++;
        sztknOut = new StringTokenizer(aszOutputValues[nLoopMain], szNewLine);
        if (sztknOut.nextToken().equalsIgnoreCase("User 1")) {
            szarrBitMapUser1 = fnGetData();
            fnsetUser1BitMap(szarrBitMapUser1);
        }
        if (sztknOut.nextToken().equalsIgnoreCase("User 2")) {
            szarrBitMapUser2 = fnGetData();
            fnsetUser2BitMap(szarrBitMapUser2);
        }
        szTempTkn = sztknOut.nextToken();
        // A header not matching either choice ends the chain here, and no later stage is parsed.
        if (szTempTkn.equalsIgnoreCase("User 3") || szTempTkn.equalsIgnoreCase("SubCarrier Mapping")) {

                if (szTempTkn.equalsIgnoreCase("User 3")) {
                    szarrBitMapUser3 = fnGetData();
                    fnsetUser3BitMap(szarrBitMapUser3);

                    szTempTkn1 = sztknOut.nextToken();
                    if (szTempTkn1.equalsIgnoreCase("User 4") || szTempTkn1.equalsIgnoreCase("SubCarrier Mapping")) {

                        if (szTempTkn1.equalsIgnoreCase("User 4")) {
                            szarrBitMapUser4 = fnGetData();
                            fnsetUser4BitMap(szarrBitMapUser4);

                            szTempTkn2 = sztknOut.nextToken();
                            if (szTempTkn2.equalsIgnoreCase("SubCarrier Mapping")) {
                                fnSubCarrierMapping();
                            }
                        } else if (szTempTkn1.equalsIgnoreCase("SubCarrier Mapping")) {
                            fnSubCarrierMapping();
                        }
                    }
                } else if (szTempTkn.equalsIgnoreCase("SubCarrier Mapping")) {
                    fnSubCarrierMapping();
                }
            }
        
    }

    /**
     * Third stage, entered on the SubCarrier Mapping header line. It fills the sub carrier arrays
     * with the same 2-to-4 user pattern and moves on to fnSubCarrierAddition.
     */
    public void fnSubCarrierMapping() {
        
                        nLoopMain++;
                        sztknOut = new StringTokenizer(aszOutputValues[nLoopMain], szNewLine);
                        if (sztknOut.nextToken().equalsIgnoreCase("User 1")) {
                            szarrSubCarriersUser1 = fnGetData();
                            fnsetUser1SubCarriers(szarrSubCarriersUser1);
                        }
                        if (sztknOut.nextToken().equalsIgnoreCase("User 2")) {
                            szarrSubCarriersUser2 = fnGetData();
                            fnsetUser2SubCarriers(szarrSubCarriersUser2);
                        }
                        szTempTkn = sztknOut.nextToken();
                        if (szTempTkn.equalsIgnoreCase("User 3") || szTempTkn.equalsIgnoreCase("SubCarrier Addition")) {

                                if (szTempTkn.equalsIgnoreCase("User 3")) {
                                    szarrSubCarriersUser3 = fnGetData();
                                    fnsetUser3SubCarriers(szarrSubCarriersUser3);

                                    szTempTkn1 = sztknOut.nextToken();
                                    if (szTempTkn1.equalsIgnoreCase("User 4") || szTempTkn1.equalsIgnoreCase("SubCarrier Addition")) {

                                            if (szTempTkn1.equalsIgnoreCase("User 4")) {
                                                szarrSubCarriersUser4 = fnGetData();
                                                fnsetUser4SubCarriers(szarrSubCarriersUser4);

                                                szTempTkn2 = sztknOut.nextToken();
                                                if (szTempTkn2.equalsIgnoreCase("SubCarrier Addition")) {
                                                    fnSubCarrierAddition();
                                                }
                                            } else if (szTempTkn1.equalsIgnoreCase("SubCarrier Addition")) {
                                                fnSubCarrierAddition();
                                            }
                                    }
                            } else if (szTempTkn.equalsIgnoreCase("SubCarrier Addition")) {
                                fnSubCarrierAddition();
                            }
                        }
    }

    /**
     * Final stage, entered on the SubCarrier Addition header line. It reads each user's totals
     * with fnGetSubCarriers and calls no further stage.
     */
    public void fnSubCarrierAddition() {
        
        nLoopMain++;
        sztknOut = new StringTokenizer(aszOutputValues[nLoopMain], szNewLine);
        if(sztknOut.nextToken().equalsIgnoreCase("User 1")){
                szarrTotalSubCarrierUser1 = fnGetSubCarriers();
                fnsetUser1TotalSubCarrier(szarrTotalSubCarrierUser1);
        }
        if(sztknOut.nextToken().equalsIgnoreCase("User 2")){
                szarrTotalSubCarrierUser2 = fnGetSubCarriers();
                fnsetUser2TotalSubCarrier(szarrTotalSubCarrierUser2);
        }
        // Unlike the earlier stages, nothing here checks for a following header, since no stage
        // comes after this one.
        szTempTkn = sztknOut.nextToken();
        if(szTempTkn.equalsIgnoreCase("User 3")){
                szarrTotalSubCarrierUser3 = fnGetSubCarriers();
                fnsetUser3TotalSubCarrier(szarrTotalSubCarrierUser3);
                szTempTkn1 = sztknOut.nextToken();
                if(szTempTkn1.equalsIgnoreCase("User 4")){
                        szarrTotalSubCarrierUser4 = fnGetSubCarriers();
                        fnsetUser4TotalSubCarrier(szarrTotalSubCarrierUser4);
                        // Only consumes the line after the User 4 block; the value is not used
                        // again in this method.
                        szTempTkn2 = sztknOut.nextToken();
                }
         }
               
     }
                
    /**
     * Reads one user block of 12 / nNoOfSubCarriers tab-separated rows into a flat 12-entry array.
     * With 4 sub carriers, the rows 1 0 1 1, 0 0 1 0 and 1 1 0 1 become entries 0–3, 4–7 and 8–11.
     * Each row's value count must be a multiple of nNoOfSubCarriers, and all rows together must
     * hold 12 values.
     */
    public String[] fnGetData()
    {
        szarrTemp = new String[fngetNoOfBinaryData()/fngetNoOfSubCarriers()];
        String[] szarrTempParallelData = new String[fngetNoOfBinaryData()];
        nTempCount = 0;
        // Called with the cursor on the User header line; this steps to the first data row.
        nLoopMain++;
        sztknOut = new StringTokenizer(aszOutputValues[nLoopMain], szNewLine);
        for (int nLoop = 0; nLoop < (fngetNoOfBinaryData() / fngetNoOfSubCarriers()); nLoop++) {
            szarrTemp[nLoop] = new String(sztknOut.nextToken());
            // The cursor moves before the row is split, so on return sztknOut sits on the line
            // after the last row, which the caller reads as the next header.
            nLoopMain++;
            sztknOut = new StringTokenizer(aszOutputValues[nLoopMain], szNewLine);
            StringTokenizer sztknTemp = new StringTokenizer(szarrTemp[nLoop], szTab);
            while (sztknTemp.hasMoreTokens()) {
                // Takes exactly nNoOfSubCarriers values per pass, and the while loop repeats if
                // the row holds more values.
                for (int nLoopTemp = 0; nLoopTemp < fngetNoOfSubCarriers(); nLoopTemp++) {
                    szarrTempParallelData[nTempCount] = sztknTemp.nextToken();
                    nTempCount++;
                }
            }
        }
        return szarrTempParallelData;
    }
    
    /**
     * Reads one value per line for 12 / nNoOfSubCarriers lines, keeping each whole line as one
     * entry. With 4 sub carriers it consumes 3 lines after the User header.
     */
    public String[] fnGetSubCarriers()
    {
        String[] szarrTempSubCarriers = new String[fngetNoOfBinaryData()/fngetNoOfSubCarriers()];
        nTempCount = 0;
        nLoopMain++;
        sztknOut = new StringTokenizer(aszOutputValues[nLoopMain], szNewLine);
        for (int nLoop = 0; nLoop < (fngetNoOfBinaryData() / fngetNoOfSubCarriers()); nLoop++) {
            szarrTempSubCarriers[nTempCount] = sztknOut.nextToken();
            nTempCount++;
            nLoopMain++;
            // Keeps the cursor on the last line when a block ends the file, so building the next
            // tokenizer does not index past the end; the last line is then read again.
            if (aszOutputValues.length == nLoopMain) {
                nLoopMain--;
            }
            sztknOut = new StringTokenizer(aszOutputValues[nLoopMain], szNewLine);
            }
        return szarrTempSubCarriers;
    }
    
    /**
     * Starting, clearing and stopping are forwarded to the shared OFDMAAnimationPanel instance.
     */
    public void fnStartOFDMAAnimation(){
        OFDMAAnimationPanel.getInstance().fnStartAnimation();
    }
    
    public void fnClearObjects(){
        OFDMAAnimationPanel.getInstance().fnsetjpnlOutputObjnull();
    }
    
    public void fnStopOperationAnimation()
    {
        OFDMAAnimationPanel.getInstance().fnStopAnimation();
    }

    /**
     * Creates the single instance on the first call and returns it afterwards; the static fields
     * above are shared across all callers regardless.
     */
    public static OFDMAModel getInstance() {
        if (objOFDMAmodel == null) {
            objOFDMAmodel = new OFDMAModel();
        }
        return objOFDMAmodel;
    }
    
}
