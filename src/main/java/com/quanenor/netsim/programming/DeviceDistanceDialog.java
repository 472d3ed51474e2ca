/*
 * Modal prompt that shows a message above a single text field with OK and Cancel buttons, all held
 * in a JOptionPane that serves as the dialog's content pane. The OK button, Enter in the field
 * (through actionPerformed) and the window's close button all end by setting the pane's value.
 * propertyChange turns that value into the stored result and hides the dialog. Keystrokes are
 * filtered as they are typed, in the mode chosen by setValidation, which belongs before the dialog
 * is shown. Once setVisible(true) returns, getInputText gives the trimmed text for OK, or "-1" for
 * Cancel or close.
 */
package com.quanenor.netsim.programming;

import com.quanenor.netsim.programming.tools.NCustomOptionPane;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class DeviceDistanceDialog extends JDialog implements
        ActionListener,
        PropertyChangeListener {

    JTextField jtxtInput;
    JOptionPane joptnInput;
    /**
     * Result read by getInputText: empty until the dialog is answered, then the trimmed text or
     * "-1".
     */
    String szExpName = "";
    /**
     * Button labels given to the pane; options[0] is also the value that means OK, set on Enter
     * and compared in propertyChange.
     */
    Object[] options = {"OK", "Cancel"};
    /**
     * Mode 0 refuses filename characters and caps the length at 255; mode 1 takes digits only, up
     * to the count from setValidation; any other value filters nothing.
     */
    private int nValidationType = 0; // 0- filename
    /**
     * Largest trimmed length at which one more digit is still accepted in mode 1, that is the
     * digit limit minus one.
     */
    private int nValidateCount = 0;

    @SuppressWarnings("LeakingThisInConstructor")
    public DeviceDistanceDialog(Frame OFrame, String szDisText, String Title) {
        super(OFrame, true);
        setTitle(Title);

        Object[] array = new Object[2];
        jtxtInput = new JTextField(15);
        array[0] = szDisText;
        array[1] = jtxtInput;
        NCustomOptionPane.getInstance().setUI();
        joptnInput = new JOptionPane(array,
                JOptionPane.QUESTION_MESSAGE,
                JOptionPane.YES_NO_OPTION, null,
                options);
        NCustomOptionPane.getInstance().releaseUI();
        setContentPane(joptnInput);

        // The close button does nothing by itself; the window listener below turns it into a pane
        // value so it takes the same path as Cancel.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        joptnInput.addPropertyChangeListener(this);
        jtxtInput.addActionListener(this);
        jtxtInput.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                Input_KeyTyped(evt);
            }
        });

        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent ce) {
                // Puts the caret in the field each time the dialog appears, so typing starts there
                // without a click.
                jtxtInput.requestFocusInWindow();
            }
        });

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent we) {
                /*
                 * Instead of directly closing the window,
                 * we're going to change the JOptionPane's
                 * value property.
                 */
                joptnInput.setValue(new Integer(JOptionPane.CLOSED_OPTION));
            }
        });
        setResizable(false);
        pack();
    }

    /**
     * nLength 3 stores 2, so mode 1 still accepts a digit while the trimmed text has 2 or fewer
     * characters, which allows at most 3 digits.
     */
    public void setValidation(int nType, int nLength) {
        nValidateCount = nLength - 1;
        nValidationType = nType;
    }

    // This method reacts to Enter key press
    @Override
    public void actionPerformed(ActionEvent e) {
        // Enter acts like the OK button: the value change reaches propertyChange, which stores the
        // text and hides the dialog.
        joptnInput.setValue(options[0]);
    }

    private void Input_KeyTyped(KeyEvent evt) {
        // A refused key is replaced by '\0', so the text field does not insert it.
        int nAsciiValue = (int) evt.getKeyChar();
        if (nValidationType == 0) {
            // Mode 0 refuses the characters named in the warning message and stops taking input
            // once the text reaches 255 characters.
            if ((nAsciiValue == 92)
                    || (nAsciiValue == 47)
                    || (nAsciiValue == 58)
                    || (nAsciiValue == 42)
                    || (nAsciiValue == 63)
                    || (nAsciiValue == 34)
                    || (nAsciiValue == 60)
                    || (nAsciiValue == 62)
                    || (nAsciiValue == 124)) {
                evt.setKeyChar('\0');
                NCustomOptionPane.getInstance().showMessageDialog(this, "Special characters \\ / : * ? \" < > | are not allowed", "NetSim", JOptionPane.WARNING_MESSAGE);
            } else if (jtxtInput.getText().length() >= 255) {
                evt.setKeyChar('\0');
                NCustomOptionPane.getInstance().showMessageDialog(this, "Reached the maximum number of characters");
            }
        } else if (nValidationType == 1) {
            // Mode 1 takes only the digit range; a 0 is refused while the trimmed text is empty,
            // so an empty field cannot get a leading zero, and any digit is refused once the
            // trimmed length exceeds nValidateCount.
            JTextField jTxt = (JTextField) evt.getSource();
            if (nAsciiValue >= 48 && nAsciiValue <= 57) {
                if ((jTxt.getText().trim()).length() == 0) {
                    if (nAsciiValue == 48) {
                        evt.setKeyChar('\0');
                    }
                }
                if ((jTxt.getText().trim()).length() > nValidateCount) {
                    evt.setKeyChar('\0');
                }
            } else {
                evt.setKeyChar('\0');
            }
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
        String prop = e.getPropertyName();

        // Only value changes on this pane while the dialog is showing are handled; the reset to
        // UNINITIALIZED_VALUE below fires another event, which the check that follows ignores.
        if (isVisible()
                && (e.getSource() == joptnInput)
                && (JOptionPane.VALUE_PROPERTY.equals(prop)
                || JOptionPane.INPUT_VALUE_PROPERTY.equals(prop))) {
            Object value = joptnInput.getValue();
            if (value == JOptionPane.UNINITIALIZED_VALUE) {
                //ignore reset
                return;
            }

            //Reset the JOptionPane's value.
            //If you don't do this, then if the user
            //presses the same button next time, no
            //property change event will be fired.
            joptnInput.setValue(
                    JOptionPane.UNINITIALIZED_VALUE);

            // Any value other than the OK label, including the Cancel label and CLOSED_OPTION from
            // the window listener, stores "-1".
            if (options[0].equals(value)) {
                szExpName = jtxtInput.getText().trim();
                setVisible(false);
            } else {//user closed dialog or clicked cancel
                szExpName = "-1";
                setVisible(false);
            }
        }
    }

    /**
     * Returns an empty string until the dialog has been answered.
     */
    public String getInputText() {
        return szExpName;
    }
}
