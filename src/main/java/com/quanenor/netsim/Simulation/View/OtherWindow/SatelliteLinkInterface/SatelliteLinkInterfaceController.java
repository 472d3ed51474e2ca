/*
 * Backs a dialog that edits a three-state fading model, with eight parameters per state held in
 * twenty-four text fields whose values live as strings in the static Global.statevalueS_P fields.
 * initialize fills each field from Global, writing a default back whenever the Global value is
 * null, and attaches key filters, an empty-field check on focus loss, help-dialog clicks on the
 * labels, and the OK and reset actions. OK accepts the values only when the three initial
 * probabilities sum to 1; it then copies every field into Global and sets the static clicked flag.
 * writefading later builds a FADING XML tree from Global when clicked is true and from built-in
 * defaults otherwise, then appends the transition-probability node.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.SatelliteLinkInterface;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import java.util.ArrayList;
import java.util.HashMap;

import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.geometry.Insets;
import javafx.scene.Cursor;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;

/**
 *
 * This class is satellite link interface view controller class storing scene builder element control properties
 */

public class SatelliteLinkInterfaceController {
    /**
     * OK button; its action is installed by ok() and its gray border is set at the end of
     * initialize.
     */
    @FXML
    private Button button;
    /**
     * Fields are named stateS_P: S is the state (1 to 3) and P the parameter in label order (1
     * mean, 2 std dev, 3 RMS multipath power, 4 direct oscillators, 5 multipath oscillators, 6
     * direct Doppler, 7 multipath Doppler, 8 initial probability); each pairs with
     * Global.statevalueS_P.
     */
    @FXML
    private TextField state1_1, state1_2, state1_3, state1_4, state1_5, state1_6, state1_7, state1_8;		//state 1 textField
    @FXML
    private TextField state2_1, state2_2, state2_3, state2_4, state2_5, state2_6, state2_7, state2_8;       //state 2 textField
    @FXML
    private TextField state3_1, state3_2, state3_3, state3_4, state3_5, state3_6, state3_7, state3_8;       //state 3 textField
    /**
     * labelN names parameter N for all three states; clicking one opens a help dialog keyed by the
     * XML attribute name that writefading uses for that parameter.
     */
    @FXML
    private Label label1, label2, label3, label4, label5, label6, label7, label8;												//state parameters labels
    /**
     * Clicked with any button except the secondary one, it opens the state transition probability
     * dialog.
     */
    @FXML
    private Label state_hyperlink;																								//state transition probabilty
    /**
     * Restores the default values into the text fields only; Global keeps its values until OK is
     * pressed.
     */
    @FXML
    private Button reset;
    /**
     * Static, so one successful OK affects every later instance: later windows reload from Global,
     * and every writefading call uses Global instead of the built-in defaults.
     */
    private static boolean clicked;																								//define statevlaue variable is set
    /**
     * Dialog hosting this window; ok() calls closeApp on it, so setExternalDialogClass must run
     * before OK can be accepted.
     */
    private ExternalDialogClass externalDialogClass;

    /**
     * Applied as the whole inline style on hover, replacing any earlier inline style on the label.
     */
    private static final String HOVERED_BUTTON_STYLE = "-fx-underline: true;";													//state parameter label underline on hover

    /**
     * Applied on mouse exit and replaces the underline style, so the label loses its underline
     * when the pointer leaves.
     */
    private static final String IDLE_BUTTON_STYLE = "-fx-background-color: transparent;";										//state parameter label not hover

    /**This method set border to textField
     *
     * @param jfxTextField to set border to that TextField
     * */
    public void setBorder(TextField jfxTextField){
        // Gray solid stroke with square corners and default widths; each call builds a new Border,
        // so fields share no border object.
        Border border = new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID, new CornerRadii(0), BorderWidths.DEFAULT));
        jfxTextField.setBorder(border);
    }
    /**This method sets hover
     *
     * @return m user hover label and underlined it
     * */
    private EventHandler<MouseEvent> onEnter()
    {
        // Each call returns a new handler; it reads the label from the event source, so one
        // handler shape serves all eight labels.
        return (m) ->
        {
            Label label=(Label)m.getSource(); //assign source
            label.setCursor(Cursor.HAND);
            label.setStyle(HOVERED_BUTTON_STYLE);
            // Light gray fill with slightly rounded corners that marks the hovered label as
            // clickable.
            label.setBackground(new Background(new BackgroundFill(Color.valueOf("#e5e5e5"),new CornerRadii(2.25),Insets.EMPTY)));
        };
    }
    /**This method sets on exit
     *
     * @return m user exit label and dont underline
     * */
    private EventHandler<MouseEvent> onExit()
    {
        // Only resets the inline style and leaves the hand cursor set by onEnter in place.
        return (m) ->
        {
            Label label = (Label)m.getSource();
            label.setStyle(IDLE_BUTTON_STYLE);
        };
    }
    /**This method sets the state transition probability label click action
     *
     * */
    private void state_hyperlinkAction()
    {
        state_hyperlink.setOnMouseClicked((javafx.scene.input.MouseEvent mouseEvent) -> {
            // Secondary clicks are ignored; any other button opens the dialog.
            if (!(mouseEvent.getButton().equals(MouseButton.SECONDARY)))
            {
                // A new dialog object is created on every click, so no dialog state carries over
                // between clicks.
                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createStateTransitionProbability();
            }

        });
    }
    /**This method set label hover and click actions
     *
     * */
    private void addLabelFunc()
    {
        // Hover styling is installed as event filters, so it runs before any handlers that
        // children or the label itself may add.
        label1.addEventFilter(MouseEvent.MOUSE_ENTERED,onEnter()); //addEventFilter
        label1.addEventFilter(MouseEvent.MOUSE_EXITED,onExit());
        label2.addEventFilter(MouseEvent.MOUSE_ENTERED,onEnter()); //addEventFilter
        label2.addEventFilter(MouseEvent.MOUSE_EXITED,onExit());
        label3.addEventFilter(MouseEvent.MOUSE_ENTERED,onEnter()); //addEventFilter
        label3.addEventFilter(MouseEvent.MOUSE_EXITED,onExit());
        label4.addEventFilter(MouseEvent.MOUSE_ENTERED,onEnter()); //addEventFilter
        label4.addEventFilter(MouseEvent.MOUSE_EXITED,onExit());
        label5.addEventFilter(MouseEvent.MOUSE_ENTERED,onEnter()); //addEventFilter
        label5.addEventFilter(MouseEvent.MOUSE_EXITED,onExit());
        label6.addEventFilter(MouseEvent.MOUSE_ENTERED,onEnter()); //addEventFilter
        label6.addEventFilter(MouseEvent.MOUSE_EXITED,onExit());
        label7.addEventFilter(MouseEvent.MOUSE_ENTERED,onEnter()); //addEventFilter
        label7.addEventFilter(MouseEvent.MOUSE_EXITED,onExit());
        label8.addEventFilter(MouseEvent.MOUSE_ENTERED,onEnter()); //addEventFilter
        label8.addEventFilter(MouseEvent.MOUSE_EXITED,onExit());

        // Unlike state_hyperlink, these click filters do not check which mouse button was used, so
        // a secondary click also opens the help dialog.
        label1.addEventFilter(MouseEvent.MOUSE_CLICKED, (final MouseEvent e) ->
        {
            ExternalDialogClass externalDialogClass=new ExternalDialogClass();
            // The key passed to each help dialog is the attribute name that writefading writes for
            // the same parameter, so renaming one should keep the other in step.
            externalDialogClass.createIButtonDialog("DirectSignalMean_DB");
        });

        label2.addEventFilter(MouseEvent.MOUSE_CLICKED, (final MouseEvent e) ->
        {
            ExternalDialogClass externalDialogClass=new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("DirectSignalStdDeviation_DB");
        });

        label3.addEventFilter(MouseEvent.MOUSE_CLICKED, (final MouseEvent e) ->
        {
            ExternalDialogClass externalDialogClass=new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("RMSMultipathPower_DB");
        });

        label4.addEventFilter(MouseEvent.MOUSE_CLICKED, (final MouseEvent e) ->
        {
            ExternalDialogClass externalDialogClass=new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("NumberDirectSignalOscillators");
        });


        label5.addEventFilter(MouseEvent.MOUSE_CLICKED, (final MouseEvent e) ->
        {
            ExternalDialogClass externalDialogClass=new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("NumberMultipathOscillator");
        });

        label6.addEventFilter(MouseEvent.MOUSE_CLICKED, (final MouseEvent e) ->
        {
            ExternalDialogClass externalDialogClass=new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("DirectSignalDoppler_Hz");
        });
        label7.addEventFilter(MouseEvent.MOUSE_CLICKED, (final MouseEvent e) ->
        {
            ExternalDialogClass externalDialogClass=new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("MultipathDoppler_HZ");
        });
        label8.addEventFilter(MouseEvent.MOUSE_CLICKED, (final MouseEvent e) ->
        {
            ExternalDialogClass externalDialogClass=new ExternalDialogClass();
            externalDialogClass.createIButtonDialog("InitialProbability");
        });
    }
    /**State 1 Direct Signal Mean  Range should not exit (-inf to inf)
     * State 1 Direct_Signal_Std_Dev Range should not exit  (0 to inf)
     * State 1 RMS_Multipath_Power Range should not exit (-inf to inf)
     * State 1 Number_of_Direct_Signal_Oscillators Range should not exit (0 to inf)
     * State 1 Number_of_Multipath_Oscillators Range should not exit (0 to inf)
     * State 1 Direct_Signal_Doppler Range should not exit (0 to inf)
     * State 1 Multipath_Doppler Range should not exit (0 to inf)
     * State 1 Initial_Probability Range should not exit (0 to 1)
     *
     * State 2 Direct Signal Mean  Range should not exit (-inf to inf)
     * State 2 Direct_Signal_Std_Dev Range should not exit  (0 to inf)
     * State 2 RMS_Multipath_Power Range should not exit (-inf to inf)
     * State 2 Number_of_Direct_Signal_Oscillators Range should not exit (0 to inf)
     * State 2 Number_of_Multipath_Oscillators Range should not exit (0 to inf)
     * State 2 Direct_Signal_Doppler Range should not exit (0 to inf)
     * State 2 Multipath_Doppler Range should not exit (0 to inf)
     * State 2 Initial_Probability Range should not exit (0 to 1)
     *
     * State 3 Direct Signal Mean  Range should not exit (-inf to inf)
     * State 3 Direct_Signal_Std_Dev Range should not exit  (0 to inf)
     * State 3 RMS_Multipath_Power Range should not exit (-inf to inf)
     * State 3 Number_of_Direct_Signal_Oscillators Range should not exit (0 to inf)
     * State 3 Number_of_Multipath_Oscillators Range should not exit (0 to inf)
     * State 3 Direct_Signal_Doppler Range should not exit (0 to inf)
     * State 3 Multipath_Doppler Range should not exit (0 to inf)
     * State 3 Initial_Probability Range should not exit (0 to 1)
     * */
    public void initialize()
    {
        // Every field follows the same four steps: attach a key filter, load the value from
        // Global, or when Global is null set the default and store it back, then register the
        // empty check. Global is therefore seeded with defaults even if the window is closed
        // without OK.
        state1_1.addEventFilter(KeyEvent.KEY_TYPED, nagetiveFloat());
        if (Global.statevalue1_1 == null)
        {
            state1_1.setText("0.0");
            Global.statevalue1_1 = state1_1.getText();
        }
        else
        {
            state1_1.setText(Global.statevalue1_1);
        }
        // If this field is left empty when it loses focus, it is refilled with
        // String.valueOf(0.0), which is "0.0".
        emptyvalidation(state1_1,0.0,"State 1 / Direct_Signal_Mean");
        state2_1.addEventFilter(KeyEvent.KEY_TYPED, nagetiveFloat());
        if (Global.statevalue2_1 == null)
        {
            state2_1.setText("-10.0");
            Global.statevalue2_1 = state2_1.getText();
        }
        else
        {
            state2_1.setText(Global.statevalue2_1);
        }
        emptyvalidation(state2_1,-10.0,"State 2 / Direct_Signal_Mean");
        state3_1.addEventFilter(KeyEvent.KEY_TYPED, nagetiveFloat());
        if (Global.statevalue3_1 == null)
        {
            state3_1.setText("-21.0");
            Global.statevalue3_1 = state3_1.getText();
        }
        else
        {
            state3_1.setText(Global.statevalue3_1);
        }
        emptyvalidation(state3_1,-21.0,"State 3 / Direct_Signal_Mean");

        // Parameter 3 (RMS multipath power) may be negative, so it uses the same negative-allowing
        // filter as parameter 1.
        state1_3.addEventFilter(KeyEvent.KEY_TYPED, nagetiveFloat());
        if (Global.statevalue1_3 == null)
        {
            state1_3.setText("-25.0");
            Global.statevalue1_3 = state1_3.getText();
        }
        else
        {
            state1_3.setText(Global.statevalue1_3);
        }
        emptyvalidation(state1_3,-25.0,"State 1 / RMS_Multipath_Power");
        state2_3.addEventFilter(KeyEvent.KEY_TYPED, nagetiveFloat());
        if (Global.statevalue2_3 == null)
        {
            state2_3.setText("-25.0");
            Global.statevalue2_3 = state2_3.getText();
        }
        else
        {
            state2_3.setText(Global.statevalue2_3);
        }
        emptyvalidation(state2_3,-25.0,"State 2 / RMS_Multipath_Power");
        state3_3.addEventFilter(KeyEvent.KEY_TYPED, nagetiveFloat());
        if (Global.statevalue3_3 == null)
        {
            state3_3.setText("-25.0");
            Global.statevalue3_3 = state3_3.getText();
        }
        else
        {
            state3_3.setText(Global.statevalue3_3);
        }
        emptyvalidation(state3_3,-25.0,"State 3 / RMS_Multipath_Power");

        // Parameters 2 to 7 use the non-negative filter with a ceiling of 1000000, so a keystroke
        // that would push the value above that is dropped.
        state1_2.addEventFilter(KeyEvent.KEY_TYPED,  integerValidation(1000000));
        if (Global.statevalue1_2 == null)
        {
            state1_2.setText("0.5");
            Global.statevalue1_2 = state1_2.getText();
        }
        else
        {
            state1_2.setText(Global.statevalue1_2);
        }
        emptyvalidation(state1_2,0.5,"State 1 / Direct_Signal_Std_Dev");
        state2_2.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1000000));
        if (Global.statevalue2_2 == null)
        {
            state2_2.setText("3");
            Global.statevalue2_2 = state2_2.getText();
        }
        else
        {
            state2_2.setText(Global.statevalue2_2);
        }
        // The restore value is a double, so an emptied field gets "3.0" rather than the default
        // text "3" that initialize and reset use.
        emptyvalidation(state2_2,3,"State 2 / Direct_Signal_Std_Dev");
        state3_2.addEventFilter(KeyEvent.KEY_TYPED,  integerValidation(1000000));
        if (Global.statevalue3_2 == null)
        {
            state3_2.setText("4");
            Global.statevalue3_2 = state3_2.getText();
        }
        else
        {
            state3_2.setText(Global.statevalue3_2);
        }
        emptyvalidation(state3_2,4,"State 3 / Direct_Signal_Std_Dev");
        state1_4.addEventFilter(KeyEvent.KEY_TYPED,  integerValidation(1000000));
        if (Global.statevalue1_4 == null)
        {
            state1_4.setText("10");
            Global.statevalue1_4 = state1_4.getText();
        }
        else
        {
            state1_4.setText(Global.statevalue1_4);
        }
        // As with the std dev fields, an emptied oscillator field is refilled with "10.0", not
        // "10".
        emptyvalidation(state1_4,10,"State 1 / Number_of_Direct_Signal_Oscillators");
        state2_4.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1000000));
        if (Global.statevalue2_4 == null)
        {
            state2_4.setText("10");
            Global.statevalue2_4 = state2_4.getText();
        }
        else
        {
            state2_4.setText(Global.statevalue2_4);
        }
        emptyvalidation(state2_4,10,"State 2 / Number_of_Direct_Signal_Oscillators");
        state3_4.addEventFilter(KeyEvent.KEY_TYPED,  integerValidation(1000000));
        if (Global.statevalue3_4 == null)
        {
            state3_4.setText("10");
            Global.statevalue3_4 = state3_4.getText();
        }
        else
        {
            state3_4.setText(Global.statevalue3_4);
        }
        emptyvalidation(state3_4,10,"State 3 / Number_of_Direct_Signal_Oscillators");
        state1_5.addEventFilter(KeyEvent.KEY_TYPED,  integerValidation(1000000));
        if (Global.statevalue1_5 == null)
        {
            state1_5.setText("10");
            Global.statevalue1_5 = state1_5.getText();
        }
        else
        {
            state1_5.setText(Global.statevalue1_5);
        }
        emptyvalidation(state1_5,10,"State 1 / Number_of_Multipath_Oscillators");
        state2_5.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1000000));
        if (Global.statevalue2_5 == null)
        {
            state2_5.setText("10");
            Global.statevalue2_5 = state2_5.getText();
        }
        else
        {
            state2_5.setText(Global.statevalue2_5);
        }
        emptyvalidation(state2_5,10,"State 2 / Number_of_Multipath_Oscillators");
        state3_5.addEventFilter(KeyEvent.KEY_TYPED,  integerValidation(1000000));
        if (Global.statevalue3_5 == null)
        {
            state3_5.setText("10");
            Global.statevalue3_5 = state3_5.getText();
        }
        else
        {
            state3_5.setText(Global.statevalue3_5);
        }
        emptyvalidation(state3_5,10,"State 3 / Number_of_Multipath_Oscillators");
        // The Doppler fields share the 1000000 ceiling; the three states have the same default of
        // 2.
        state1_6.addEventFilter(KeyEvent.KEY_TYPED,  integerValidation(1000000));
        if (Global.statevalue1_6 == null)
        {
            state1_6.setText("2");
            Global.statevalue1_6 = state1_6.getText();
        }
        else
        {
            state1_6.setText(Global.statevalue1_6);
        }
        emptyvalidation(state1_6,2,"State 1 / Direct_Signal_Doppler");
        state2_6.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1000000));
        if (Global.statevalue2_6 == null)
        {
            state2_6.setText("2");
            Global.statevalue2_6 = state2_6.getText();
        }
        else
        {
            state2_6.setText(Global.statevalue2_6);
        }
        emptyvalidation(state2_6,2,"State 2 / Direct_Signal_Doppler");
        state3_6.addEventFilter(KeyEvent.KEY_TYPED,  integerValidation(1000000));
        if (Global.statevalue3_6 == null)
        {
            state3_6.setText("2");
            Global.statevalue3_6 = state3_6.getText();
        }
        else
        {
            state3_6.setText(Global.statevalue3_6);
        }
        emptyvalidation(state3_6,2,"State 3 / Direct_Signal_Doppler");
        state1_7.addEventFilter(KeyEvent.KEY_TYPED,  integerValidation(1000000));
        if (Global.statevalue1_7 == null)
        {
            state1_7.setText("30");
            Global.statevalue1_7 = state1_7.getText();
        }
        else
        {
            state1_7.setText(Global.statevalue1_7);
        }
        emptyvalidation(state1_7,30,"State 1 / Multipath_Doppler");
        state2_7.addEventFilter(KeyEvent.KEY_TYPED,  integerValidation(1000000));
        if (Global.statevalue2_7 == null)
        {
            state2_7.setText("30");
            Global.statevalue2_7 = state2_7.getText();
        }
        else
        {
            state2_7.setText(Global.statevalue2_7);
        }
        emptyvalidation(state2_7,30,"State 2 / Multipath_Doppler");
        state3_7.addEventFilter(KeyEvent.KEY_TYPED,  integerValidation(1000000));
        if (Global.statevalue3_7 == null)
        {
            state3_7.setText("30");
            Global.statevalue3_7 = state3_7.getText();
        }
        else
        {
            state3_7.setText(Global.statevalue3_7);
        }
        emptyvalidation(state3_7,30,"State 3 / Multipath_Doppler");


        // Initial probabilities use the same filter with a ceiling of 1, so typing "2" into an
        // empty field is rejected while "0.4" can be built up one key at a time.
        state1_8.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1));
        if (Global.statevalue1_8 == null)
        {
            state1_8.setText("0.4");
            Global.statevalue1_8 = state1_8.getText();
        }
        else
        {
            state1_8.setText(Global.statevalue1_8);
        }
        emptyvalidation(state1_8,0.4,"State 1 / Initial_Probability");
        state2_8.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1));
        if (Global.statevalue2_8 == null)
        {
            state2_8.setText("0.4");
            Global.statevalue2_8 = state2_8.getText();
        }
        else
        {
            state2_8.setText(Global.statevalue2_8);
        }
        emptyvalidation(state2_8,0.4,"State 2 / Initial_Probability");
        state3_8.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1));
        if (Global.statevalue3_8 == null)
        {
            // State 3 defaults to 0.2 so that the three defaults, 0.4, 0.4 and 0.2, sum to 1 and
            // pass the OK check without edits.
            state3_8.setText("0.2");
            Global.statevalue3_8 = state3_8.getText();
        }
        else
        {
            state3_8.setText(Global.statevalue3_8);
        }
        emptyvalidation(state3_8,0.2,"State 3 / Initial_Probability");
        // Label texts add the accepted range on a second line using the infinity sign; label8 is
        // not set here and keeps its text from the FXML.
        label1.setText("Direct_Signal_Mean(dB)"+"\n"+"(-"+"\u221E"+" to "+"\u221E"+")");
        label3.setText("RMS_Multipath_Power(dB)"+"\n"+"(-"+"\u221E"+" to "+"\u221E"+")");
        label4.setText("Number_of_Direct_Signal_Oscillators"+"\n"+"(0 to "+"\u221E"+")");
        label5.setText("Number_of_Multipath_Oscillators"+"\n"+"(0 to "+"\u221E"+")");
        label6.setText("Direct_Signal_Doppler(Hz)"+"\n"+"(0 to "+"\u221E"+")");
        label7.setText("Multipath_Doppler(Hz)"+"\n"+"(0 to "+"\u221E"+")");
        label2.setText("Direct_Signal_Std_Dev(dB)"+"\n"+"(0 to "+"\u221E"+")");
        // Label and hyperlink actions are attached after the fields are loaded; their order
        // relative to the field setup does not affect the values shown.
        state_hyperlinkAction();
        addLabelFunc();
        // Parameters 1 to 7 of all states get the border first, then the three probability fields.
        setBorder(state1_1);
        setBorder(state1_2);
        setBorder(state1_3);
        setBorder(state1_4);
        setBorder(state1_5);
        setBorder(state1_6);
        setBorder(state1_7);
        setBorder(state2_1);
        setBorder(state2_2);
        setBorder(state2_3);
        setBorder(state2_4);
        setBorder(state2_5);
        setBorder(state2_6);
        setBorder(state2_7);
        setBorder(state3_1);
        setBorder(state3_2);
        setBorder(state3_3);
        setBorder(state3_4);
        setBorder(state3_5);
        setBorder(state3_6);
        setBorder(state3_7);
        setBorder(state1_8);
        setBorder(state2_8);
        setBorder(state3_8);
        // Reloads every field from Global once OK has been accepted in any earlier window.
        if (clicked)
        {
            updateValues();
        }
        // Same border as setBorder, applied to the OK button, which is not a TextField.
        Border border=new Border(new BorderStroke(Color.GRAY,BorderStrokeStyle.SOLID,new CornerRadii(0),BorderWidths.DEFAULT));
        button.setBorder(border);
        // Installs the OK and reset actions last, once all fields hold their starting values.
        ok();
        reset();
    }
    /**This method is ok button action
     *
     * */
    private void ok()
    {

        button.setOnAction(event -> {
            // initial probabilities must add up to 1, allowing for floating point rounding
            if (Math.abs(Double.valueOf(state1_8.getText()) + Double.valueOf(state2_8.getText()) + Double.valueOf(state3_8.getText()) - 1) > 1e-9) {
                // Example: 0.5, 0.3 and 0.3 sum to 1.1, which is off by 0.1, far above 1e-9, so a
                // warning is shown, nothing is saved and the window stays open with the edits.
                ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                externalDialogClass.createErrorDialog("PROBABILITY", "Warning");
                event.consume();
            } else {
                // Values are stored exactly as typed, with no reformatting, and writefading later
                // writes these strings into the XML unchanged.
                Global.statevalue1_1 = state1_1.getText();
                Global.statevalue2_1 = state2_1.getText();
                Global.statevalue3_1 = state3_1.getText();
                Global.statevalue1_2 = state1_2.getText();
                Global.statevalue2_2 = state2_2.getText();
                Global.statevalue3_2 = state3_2.getText();
                Global.statevalue1_3 = state1_3.getText();
                Global.statevalue2_3 = state2_3.getText();
                Global.statevalue3_3 = state3_3.getText();
                Global.statevalue1_4 = state1_4.getText();
                Global.statevalue2_4 = state2_4.getText();
                Global.statevalue3_4 = state3_4.getText();
                Global.statevalue1_5 = state1_5.getText();
                Global.statevalue2_5 = state2_5.getText();
                Global.statevalue3_5 = state3_5.getText();
                Global.statevalue1_6 = state1_6.getText();
                Global.statevalue2_6 = state2_6.getText();
                Global.statevalue3_6 = state3_6.getText();
                Global.statevalue1_7 = state1_7.getText();
                Global.statevalue2_7 = state2_7.getText();
                Global.statevalue3_7 = state3_7.getText();
                Global.statevalue1_8 = state1_8.getText();
                Global.statevalue2_8 = state2_8.getText();
                Global.statevalue3_8 = state3_8.getText();
                // Set only after all twenty-four values are saved, so writefading and initialize
                // never see clicked true while Global holds only part of an update.
                clicked = true;
                // Uses the field set by setExternalDialogClass, not one of the locally created
                // dialogs, to close this window.
                externalDialogClass.closeApp();
            }
        });
    }
    /**This method is reset button action
     *
     * */
    private void reset()
    {

        // Resets the text fields only; nothing reaches Global or clicked until OK succeeds. The
        // values match the defaults in initialize and writefading, so changing one default means
        // changing all three places.
        reset.setOnAction((javafx.event.ActionEvent t) -> {
            // Defaults are set as text, so the std dev, oscillator and Doppler fields show
            // integers such as "3", while the empty check would restore "3.0".
            state1_1.setText("0.0");
            state2_1.setText("-10.0");
            state3_1.setText("-21.0");
            state1_2.setText("0.5");
            state2_2.setText("3");
            state3_2.setText("4");
            state1_3.setText("-25.0");
            state2_3.setText("-25.0");
            state3_3.setText("-25.0");
            state1_4.setText("10");
            state2_4.setText("10");
            state3_4.setText("10");
            state1_5.setText("10");
            state2_5.setText("10");
            state3_5.setText("10");
            state1_6.setText("2");
            state2_6.setText("2");
            state3_6.setText("2");
            state1_7.setText("30");
            state2_7.setText("30");
            state3_7.setText("30");
            state1_8.setText("0.4");
            state2_8.setText("0.4");
            state3_8.setText("0.2");
        });
    }
    /**This method is based on state value it update the textField
     *
     * */
    private void updateValues()
    {
        // Copies all twenty-four Global strings into the fields, in the same state and parameter
        // order that ok() uses to save them.
        state1_1.setText(Global.statevalue1_1);
        state2_1.setText(Global.statevalue2_1);
        state3_1.setText(Global.statevalue3_1);
        state1_2.setText(Global.statevalue1_2);
        state2_2.setText(Global.statevalue2_2);
        state3_2.setText(Global.statevalue3_2);
        state1_3.setText(Global.statevalue1_3);
        state2_3.setText(Global.statevalue2_3);
        state3_3.setText(Global.statevalue3_3);
        state1_4.setText(Global.statevalue1_4);
        state2_4.setText(Global.statevalue2_4);
        state3_4.setText(Global.statevalue3_4);
        state1_5.setText(Global.statevalue1_5);
        state2_5.setText(Global.statevalue2_5);
        state3_5.setText(Global.statevalue3_5);
        state1_6.setText(Global.statevalue1_6);
        state2_6.setText(Global.statevalue2_6);
        state3_6.setText(Global.statevalue3_6);
        state1_7.setText(Global.statevalue1_7);
        state2_7.setText(Global.statevalue2_7);
        state3_7.setText(Global.statevalue3_7);
        state1_8.setText(Global.statevalue1_8);
        state2_8.setText(Global.statevalue2_8);
        state3_8.setText(Global.statevalue3_8);
    }
    /**This method writes  the FADING xml configuration
     *
     * */
    public xmlNode writefading()
    {
        // The transition probability node comes from a new StateTransitionProbability, whatever
        // that object writes at the time of the call.
        StateTransitionProbability stateTransitionProbability=new StateTransitionProbability();
        // Builds FADING > ELEVATION > three STATE nodes and the transition node; the counts 1 and
        // 3 are fixed and match the one elevation and three states added below.
        final xmlNode node = getNewXmlNode("FADING");
        node.getAttributes().put("ELEVATION_COUNT", "1");
        node.getAttributes().put("COOLOFFPERIOD_MS", "100");
        // Its ID is 1 and it is the only elevation, matching ELEVATION_COUNT.
        final xmlNode node1=getNewXmlNode("ELEVATION");
        node1.getAttributes().put("ID","1");
        node1.getAttributes().put("STATE_COUNT","3");
        node.getSubList().add(node1);
        final xmlNode node2,node5,node6;
        // Built-in default states, the same values that reset and initialize use; all three are
        // always built but added only when clicked is false.
        final xmlNode node3=getNewXmlNode("STATE");
        node3.getAttributes().put("ID","1");
        node3.getAttributes().put("DirectSignalMean_DB","0.0");
        node3.getAttributes().put("DirectSignalStdDeviation_DB","0.5");
        node3.getAttributes().put("RMSMultipathPower_DB","-25.0");
        node3.getAttributes().put("NumberDirectSignalOscillators","10");
        node3.getAttributes().put("NumberMultipathOscillator","10");
        node3.getAttributes().put("DirectSignalDoppler_Hz","2");
        node3.getAttributes().put("MultipathDoppler_HZ","30");
        node3.getAttributes().put("InitialProbability","0.4");
        final xmlNode node4=getNewXmlNode("STATE");
        node4.getAttributes().put("ID","2");
        node4.getAttributes().put("DirectSignalMean_DB","-10.0");
        node4.getAttributes().put("DirectSignalStdDeviation_DB","3");
        node4.getAttributes().put("RMSMultipathPower_DB","-25.0");
        node4.getAttributes().put("NumberDirectSignalOscillators","10");
        node4.getAttributes().put("NumberMultipathOscillator","10");
        node4.getAttributes().put("DirectSignalDoppler_Hz","2");
        node4.getAttributes().put("MultipathDoppler_HZ","30");
        node4.getAttributes().put("InitialProbability","0.4");
        final xmlNode node7=getNewXmlNode("STATE");
        node7.getAttributes().put("ID","3");
        node7.getAttributes().put("DirectSignalMean_DB","-21.0");
        node7.getAttributes().put("DirectSignalStdDeviation_DB","4");
        node7.getAttributes().put("RMSMultipathPower_DB","-25.0");
        node7.getAttributes().put("NumberDirectSignalOscillators","10");
        node7.getAttributes().put("NumberMultipathOscillator","10");
        node7.getAttributes().put("DirectSignalDoppler_Hz","2");
        node7.getAttributes().put("MultipathDoppler_HZ","30");
        node7.getAttributes().put("InitialProbability","0.2");
        // After an accepted OK, the states carry the strings saved in Global; otherwise the
        // defaults above are written, even if the window is open with unsaved edits.
        if(clicked)
        {
            // Attribute names match the help-dialog keys used in addLabelFunc; state IDs 1 to 3
            // map to the state1, state2 and state3 Global values.
            node2=getNewXmlNode("STATE");
            node2.getAttributes().put("ID","1");
            node2.getAttributes().put("DirectSignalMean_DB",Global.statevalue1_1);
            node2.getAttributes().put("DirectSignalStdDeviation_DB",Global.statevalue1_2);
            node2.getAttributes().put("RMSMultipathPower_DB",Global.statevalue1_3);
            node2.getAttributes().put("NumberDirectSignalOscillators",Global.statevalue1_4);
            node2.getAttributes().put("NumberMultipathOscillator",Global.statevalue1_5);
            node2.getAttributes().put("DirectSignalDoppler_Hz",Global.statevalue1_6);
            node2.getAttributes().put("MultipathDoppler_HZ",Global.statevalue1_7);
            node2.getAttributes().put("InitialProbability",Global.statevalue1_8);
            node5=getNewXmlNode("STATE");
            node5.getAttributes().put("ID","2");
            node5.getAttributes().put("DirectSignalMean_DB",Global.statevalue2_1);
            node5.getAttributes().put("DirectSignalStdDeviation_DB",Global.statevalue2_2);
            node5.getAttributes().put("RMSMultipathPower_DB",Global.statevalue2_3);
            node5.getAttributes().put("NumberDirectSignalOscillators",Global.statevalue2_4);
            node5.getAttributes().put("NumberMultipathOscillator",Global.statevalue2_5);
            node5.getAttributes().put("DirectSignalDoppler_Hz",Global.statevalue2_6);
            node5.getAttributes().put("MultipathDoppler_HZ",Global.statevalue2_7);
            node5.getAttributes().put("InitialProbability",Global.statevalue2_8);
            node6=getNewXmlNode("STATE");
            node6.getAttributes().put("ID","3");
            node6.getAttributes().put("DirectSignalMean_DB",Global.statevalue3_1);
            node6.getAttributes().put("DirectSignalStdDeviation_DB",Global.statevalue3_2);
            node6.getAttributes().put("RMSMultipathPower_DB",Global.statevalue3_3);
            node6.getAttributes().put("NumberDirectSignalOscillators",Global.statevalue3_4);
            node6.getAttributes().put("NumberMultipathOscillator",Global.statevalue3_5);
            node6.getAttributes().put("DirectSignalDoppler_Hz",Global.statevalue3_6);
            node6.getAttributes().put("MultipathDoppler_HZ",Global.statevalue3_7);
            node6.getAttributes().put("InitialProbability",Global.statevalue3_8);
            // Children are added in the order state 1, 2, 3 and then the transition node, in both
            // branches.
            node1.getSubList().add(node2);
            node1.getSubList().add(node5);
            node1.getSubList().add(node6);
            node1.getSubList().add(stateTransitionProbability.writetransition());
        }
        else
        {
            node1.getSubList().add(node3);
            node1.getSubList().add(node4);
            node1.getSubList().add(node7);
            node1.getSubList().add(stateTransitionProbability.writetransition());
        }

        // Returns the FADING root; the ELEVATION node and its children are reachable only through
        // its subList.
        return node;
    }
    /**
     * Sets the node name
     * Initializes the node attribute list, subList
     *
     * @param nodeName name of the node
     * @return xmlNode object
     */
    private xmlNode getNewXmlNode(final String nodeName) {
        // Every node starts with an empty attribute map, an empty child list and an empty first
        // child value, so callers can add attributes and children at once.
        final xmlNode node = new xmlNode();
        node.setName(nodeName);
        // HashMap keeps no insertion order, so iterating the attributes does not yield them in the
        // order they were put.
        node.setAttributes(new HashMap<>());
        node.setSubList(new ArrayList<>());
        node.setFirstChildValue("");
        return node;
    }
    /**This method sets the dialog that is closed when the values are accepted
     *
     *@param externalDialogClass the dialog showing this window
     * */
    public void setExternalDialogClass(final ExternalDialogClass externalDialogClass) {
        // Must be called before the user presses OK, because the accepted OK path calls closeApp
        // on this field.
        this.externalDialogClass = externalDialogClass;
    }
    /**Nagetive Float textField input validation
     *
     * @return key typed filter allowing a leading minus sign, digits and dots
     * */
    private EventHandler<KeyEvent> nagetiveFloat()
    {
        // Used for the Direct_Signal_Mean and RMS_Multipath_Power fields, whose values may be
        // negative.
        return (final KeyEvent e) ->
        {
            final TextField txt_TextField = (TextField)e.getSource();
            // When the whole text is selected, the field is cleared before the checks below run,
            // so the typed key is judged against an empty field; an empty field also matches, and
            // clearing it changes nothing.
            if (txt_TextField.getSelectedText().length() == txt_TextField.getText().length())
                txt_TextField.setText("");
            // Example: with six characters already present, any further key is dropped, so the
            // field holds at most six characters typed this way.
            if (txt_TextField.getText().length() > 5)
            {
                e.consume();
            }
            else if (e.getCharacter().matches("-"))
            {
                // A minus sign is accepted only into an empty field, which keeps it in the leading
                // position.
                if (txt_TextField.getText().length() == 0)
                    txt_TextField.setText("");
                else
                    e.consume();
            }
            else if (!e.getCharacter().matches("[0-9.]"))
            {
                // Any character other than a digit, a dot or a leading minus is dropped.
                e.consume();
            }
        };
    }
    /**This method restricts the input to non-negative numbers not above maxVal
     *
     * @param maxVal  maximum value can be assigned
     * @return  key typed filter for the text field
     * */
    private EventHandler<KeyEvent> integerValidation(final int maxVal)
    {
        // Despite the name, decimals are accepted: keys are limited to digits and a dot, and the
        // value that would result must not exceed maxVal.
        return (final KeyEvent e) ->
        {
            final TextField txt_TextField = (TextField) e.getSource();
            // Only digits and dots pass; every other key, including a minus sign, is dropped in
            // the else branch.
            if (e.getCharacter().matches("[0-9.]"))
            {
                // This check does not return, so the remaining checks still run, but the key stays
                // consumed and the field is not cleared below.
                if (txt_TextField.getText().length() > 20)
                    e.consume();

                // When the whole text is selected, the typed character replaces the selection. The
                // checks that follow then test it against an empty field, not the old text, and the
                // field is cleared only once the key is accepted.
                final boolean replaceAll = txt_TextField.getSelectedText().length() == txt_TextField.getText().length();
                // Example: with "0.4" fully selected and "7" typed, text is "", so the value
                // tested is 7, not "0.47".
                final String text = replaceAll ? "" : txt_TextField.getText();

                // A second dot is refused, as is a dot typed into an empty field or into a
                // nine-character text.
                if (text.contains(".") && e.getCharacter().matches("[.]"))
                    e.consume();
                else if ((text.length() == 0 || text.length() == 9) && e.getCharacter().matches("[.]"))
                    e.consume();

                else if (Float.parseFloat(text+e.getCharacter()) > maxVal)
                    e.consume();

                // Runs only when the key was accepted, so a rejected key leaves a selected value
                // intact.
                if (replaceAll && !e.isConsumed())
                    txt_TextField.setText("");
            }
            else
            {
                // Non-numeric keys are dropped outright, without the length or maxVal checks.
                e.consume();
            }

        };
    }
    /**
     * @param jfxTextField           text field to validate
     * @param val                    value restored when the field is left empty
     * @param stringval              error message
     * */
    public void emptyvalidation(final TextField jfxTextField, final double val, final String stringval)
    {
        // Runs on every focus change but acts only when focus is lost and the field is empty; a
        // field holding only "." or "-" is not caught here.
        jfxTextField.focusedProperty().addListener((final ObservableValue<? extends Boolean> observable, final Boolean oldVal, final Boolean newVal) -> {
            // Example: clearing the state 2 std dev field and tabbing away shows an information
            // dialog naming "State 2 / Direct_Signal_Std_Dev", then sets the text to "3.0".
            if (!newVal && "".equals(jfxTextField.getText()))
            {
                final ExternalDialogClass externalDialogClass = new ExternalDialogClass();
                // The caller's text, such as "State 1 / Initial_Probability", is passed to the
                // dialog so it names the field that was left empty.
                externalDialogClass.createErrorDialog("TEXTFIELD" , stringval, null ,"Information");
                // The restored value is written to the field only, not to Global; it is saved only
                // if OK is accepted later.
                jfxTextField.setText(String.valueOf(val));
            }
        });
    }



}
