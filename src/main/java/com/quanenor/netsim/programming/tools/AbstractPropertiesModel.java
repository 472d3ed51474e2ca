package com.quanenor.netsim.programming.tools;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.io.Serializable;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class AbstractPropertiesModel extends JTextField 
    implements Serializable, Cloneable {

    public Color oBackGroundColor = new Color(238, 238, 238);
    public int nSplCharRepeat = 1;

    public String getPropertyValues() {
        return null;
    }

    public void setSavePropertyValues(String szPropertiesString) {
    }
    
    public String getSavePropertyValues() {
        return null;
    }
    
    public boolean isEmpty(KeyEvent evt) {
        boolean isEmpty = false;
        JTextField jtxtLocal = (JTextField) evt.getSource();
        if (jtxtLocal.getText().equals("")) {
            isEmpty = true;
            jtxtLocal.setFocusable(true);
            JOptionPane.showMessageDialog(null, "Enter the value");
        } else {
            isEmpty = false;
        }
        return isEmpty;
    }
    
    public boolean isEmpty(String paramValue, String paramName) {
        boolean isEmpty = false;
        if (paramValue.equals("")) {
            isEmpty = true;
            JOptionPane.showMessageDialog(null, "Enter the value of " + paramName);
        } else {
            isEmpty = false;
        }
        return isEmpty;
    }
    
    public boolean isNumeric(KeyEvent evt) {
        boolean isNumeric = false;
        int nAscii = evt.getKeyChar();

        if (nAscii > 47 && nAscii < 58) {
            isNumeric = true;
        } else {
            isNumeric = false;
        }
        return isNumeric;
    }
    
    public boolean isBinary(KeyEvent evt) {
        boolean isBinary = false;

        int nAscii = evt.getKeyChar();
        if (nAscii > 47 && nAscii < 50) {
            isBinary = true;
        } else {
            isBinary = false;
            evt.setKeyChar('\u0000');
        }
        return isBinary;
    }
    
    public boolean isNumeric(String paramValue) {
        boolean isNumeric = false;

        char chAry[] = paramValue.toCharArray();
        for (int i = 0; i < chAry.length; i++) {
            int nAscii = chAry[i];

            if (nAscii > 47 && nAscii < 58) {
                isNumeric = true;
            } else {
                isNumeric = false;
                break;
            }
        }
        return isNumeric;
    }
    
    public boolean isAlphabet(KeyEvent evt) {

        boolean isAlphabet = false;
        int nAscii = evt.getKeyChar();

        if ((nAscii >= 65 && nAscii <= 90) || (nAscii >= 97 && nAscii <= 122)) {
            isAlphabet = true;
        } else {
            evt.setKeyChar('\u0000');
            isAlphabet = false;
        }
        return isAlphabet;
    }

    public boolean isBackSpaceOrDelete(KeyEvent evt) {
        boolean isBackSpaceOrDelete = false;
        int nAscii = evt.getKeyChar();
        if (nAscii == 8 || nAscii == 127) {
            isBackSpaceOrDelete = true;
        } else {
            isBackSpaceOrDelete = false;
        }
        return isBackSpaceOrDelete;
    }
    
    public boolean isDot(KeyEvent evt) {

        boolean isDot = false;

        int nAscii = evt.getKeyCode();
        JTextField jtxtTemp = (JTextField) evt.getSource();
        jtxtTemp.getText();

        if (nAscii == 46) {
            isDot = true;
        } else {
            isDot = false;
        }

        return isDot;
    }
    
    public boolean isDot(KeyEvent evt, int paramIntegerLength, int paramDecimalLength) {

        boolean isDot = false;

        int nAscii = evt.getKeyChar();
        JTextField jtxtTemp = (JTextField) evt.getSource();
        String szTemp = jtxtTemp.getText();

        if (nAscii == 46) {
            isDot = true;
            String szDot = "";
            for (int i = 0; i <= szTemp.length() - 1; i++) {
                szDot = szTemp.substring(i, i + 1);
                if (szDot.equals(".")) {
                    isDot = false;
                    break;
                }
            }
        } else {
            isDot = false;
        }

        return isDot;
    }
    
    public boolean isDotAcceptable(KeyEvent evt, int paramMaximumLength) {
        boolean isDotAcceptable = false;
        JTextField jtxtTemp = (JTextField) evt.getSource();
        String szTemp = jtxtTemp.getText();
        int indexOfDot = szTemp.indexOf('.');
        if (evt.getKeyChar() == '.') {
            isDotAcceptable = true;
            String szDot = "";
            for (int i = 0; i <= szTemp.length() - 1; i++) {
                szDot = szTemp.substring(i, i + 1);
                if (szDot.equals(".")) {
                    evt.setKeyChar('\u0000');
                    isDotAcceptable = false;
                    return isDotAcceptable;
                }
            }
            if (indexOfDot == -1 && (szTemp.length() > paramMaximumLength)) {
                evt.setKeyChar('\u0000');
                isDotAcceptable = false;
            }
        }
        return isDotAcceptable;
    }
    
    public boolean fnCheckRange(String paramName, KeyEvent evt, int paramMinimumRange, int paramMaximumRange) {

        boolean isAcceptable = true;
        JTextField jtxtTemp = (JTextField) evt.getSource();

        int nValuetoCheck;
        try {
            nValuetoCheck = Integer.parseInt(jtxtTemp.getText());
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Enter the value of " + paramName);
            return false;
        }

        if (nValuetoCheck < paramMinimumRange) {
            JOptionPane.showMessageDialog(null, paramName + " should be greater than or equal to " + paramMinimumRange);
            isAcceptable = false;
        } else if (nValuetoCheck > paramMaximumRange) {
            JOptionPane.showMessageDialog(null, paramName + " should be less than or equal to " + paramMaximumRange);
            isAcceptable = false;
        }


        return isAcceptable;
    }
    
    public boolean fnCheckRange(String paramName, int paramValueToCheck, int paramMinimumRange, int paramMaximumRange) {

        boolean isAcceptable = true;

        if (paramValueToCheck < paramMinimumRange) {
            JOptionPane.showMessageDialog(null, paramName + " should be between "
                    + paramMinimumRange + " and " + paramMaximumRange);
            isAcceptable = false;
        } else if (paramValueToCheck > paramMaximumRange) {
            JOptionPane.showMessageDialog(null, paramName + " should be between "
                    + paramMinimumRange + " and " + paramMaximumRange);
            isAcceptable = false;
        }


        return isAcceptable;
    }
        
    public boolean fnCheckRange(String paramName, double paramValueToCheck, double paramMinimumRange, double paramMaximumRange) {

        boolean isAcceptable = true;

        if (paramValueToCheck < paramMinimumRange) {
            JOptionPane.showMessageDialog(null, paramName + " should be between "
                    + paramMinimumRange + " and " + paramMaximumRange);
            isAcceptable = false;
        } else if (paramValueToCheck > paramMaximumRange) {
            JOptionPane.showMessageDialog(null, paramName + " should be between "
                    + paramMinimumRange + " and " + paramMaximumRange);
            isAcceptable = false;
        }


        return isAcceptable;
    }
    
    public boolean isNumericORBackSpaceOrDelete(KeyEvent evt) {
        if (isNumeric(evt) || isBackSpaceOrDelete(evt)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isBinaryORBackSpaceOrDelete(KeyEvent evt) {
        if (isBackSpaceOrDelete(evt) || isBinary(evt)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isNumericORBackSpaceOrDeleteOrDot(KeyEvent evt) {
        if (isNumeric(evt) || isBackSpaceOrDelete(evt) || isDot(evt, 3, 1)) {
            return true;
        } else {
            return false;
        }
    }
        public boolean isNumericORBackSpaceOrDeleteOrDot1(KeyEvent evt,char chrchar) {
            boolean bStatus = false;
            int nevt = evt.getKeyChar();
            int nchr= (int) chrchar;
        if (isNumeric(evt) || isBackSpaceOrDelete(evt) || nevt==nchr) {
            
         JTextField jtxt=(JTextField)evt.getSource();
          String szData =jtxt.getText().trim();
                  String szChar=""+chrchar;
                  int nCurrentIndex,nIndex=0,nLoop=0,nNextIndex;
                  if(nevt==nchr)
                   {

                       if(szData.length()<1)
                       {
                           evt.setKeyChar('\0');
                       }

                  }
                  while(nLoop<szData.length()){

                                      nCurrentIndex=szData.indexOf(szChar,nLoop);

                                      nNextIndex=szData.indexOf(szChar,nCurrentIndex+1);

                              if(nCurrentIndex>0 && nNextIndex!=nCurrentIndex+1){
                               nIndex++;
                               nLoop=nCurrentIndex+1;
                           }
                           else if(nCurrentIndex>0 && nNextIndex==nCurrentIndex+1){
                               // two special chars in a row: cut the text after the first one
                               jtxt.setText(szData.substring(0,nCurrentIndex+1));
                                       nLoop=szData.length();
                           }else{
                               nLoop++;
                           }
                          if(nIndex>nSplCharRepeat-1 && nevt==nchr){
                          evt.setKeyChar('\0');
                          break;
                          }


                  }// While Loop End...
                  bStatus = true;

        }
        else {

            evt.setKeyChar('\0');
            bStatus = false;
        }
        return bStatus;
    }
    public boolean isNumericORBackSpaceOrDeleteOrRealNumber(KeyEvent evt,char chrchar) {

        boolean b = false;
        int nevt = evt.getKeyChar();
        int nchr= (int) chrchar;
        if(isNumeric(evt) || isBackSpaceOrDelete(evt) || nevt==nchr){
            JTextField jtxt=(JTextField)evt.getSource();
            b=true;
            if(nevt==nchr){
                if(jtxt.getText().toString()==""){
                System.out.println("not null");
                b=true;
                }
                else{
                    if(!jtxt.getText().toString().contains(""+(char)nchr)){
                    b=true;
                    }else

                    {
                         evt.setKeyChar('\0');
                         b=false;
                    }

                }


            }

        }
        else
           evt.setKeyChar('\0');
        return b;
    }
    public boolean isNumericORBackSpaceOrDeleteOrNegative(KeyEvent evt,char chrchar) {
        int nevt = evt.getKeyChar();
        int nchr= (int) chrchar;
        boolean b = false;
        if(isNumeric(evt)||isBackSpaceOrDelete(evt) || nevt==nchr){
            b=true;
        JTextField jtxt=(JTextField)evt.getSource();
        if(nevt==nchr){
            if(jtxt.getText().toString().length()==0)
            {
            b=true;
            }
            else{
             evt.setKeyChar('\0');
             b=false;
            }
        }
        }
        else{
            evt.setKeyChar('\0');

        }
        return b;
    }

    public boolean isAlphabetsORBackSpaceOrDelete(KeyEvent evt) {
        if (isBackSpaceOrDelete(evt) || isAlphabet(evt)) {
            return true;
        } else {
            return false;
        }
    }    
    
    public boolean isAlphaNumericORBackSpaceOrDelete(KeyEvent evt) {
        if (isNumeric(evt) || isBackSpaceOrDelete(evt)) {
            return true;
        }
        if (isAlphabet(evt)) {
            return true;
        }
        if (isBackSpaceOrDelete(evt)) {
            return true;
        }
        return false;
    }
    
    public boolean isTextLengthAcceptable(KeyEvent evt, int paramLength) {
        boolean isAcceptable = true;
        JTextField jtxtTemp = (JTextField) evt.getSource();
        int nevt = evt.getKeyChar();
        try {
            if (jtxtTemp.getText().length() >= paramLength
                    && (jtxtTemp.getSelectedText() == null || jtxtTemp.getSelectedText().length() > paramLength)) {
                evt.setKeyChar('\u0000');
                isAcceptable = false;
            } else if (jtxtTemp.getText().length()<1 && nevt==44){
                evt.setKeyChar('\0');
                isAcceptable =false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isAcceptable;
    }
}
