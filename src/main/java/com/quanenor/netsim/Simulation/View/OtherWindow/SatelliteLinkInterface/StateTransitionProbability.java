/*
 * Backs a form that edits a three-state transition matrix whose nine text fields are named by row
 * and column, and turns that matrix into an XML node. The accepted values live as strings in
 * Global.p11 to Global.p33, and a static clicked flag records whether the last OK press passed the
 * row-sum check. initialize() fills the fields from Global, or from built-in defaults, and wires
 * key filtering plus the OK and reset handlers. writetransition() reads clicked and Global when
 * the matrix is saved.
 */
package com.quanenor.NetSim.Simulation.View.OtherWindow.SatelliteLinkInterface;

import com.quanenor.NetSim.Simulation.Data.Global;
import com.quanenor.NetSim.Simulation.File.Xml.xmlNode;
import com.quanenor.NetSim.Simulation.View.OtherWindow.ExternalDialogClass;

import java.util.ArrayList;
import java.util.HashMap;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.paint.Color;

/**
 * To handle the state transition probability values of the satellite link
 */

public class StateTransitionProbability {
    /**
     * Injected by the FXML loader; pRow_Column holds the probability of going from state Row to
     * state Column.
     */
    @FXML
    private TextField p1_1, p1_2, p1_3, p2_1, p2_2, p2_3, p3_1, p3_2, p3_3;//local values of the fields
    @FXML
    private Button ok,reset;
    /**
     * Supplied through setExternalDialogClass; the OK handler calls closeApp on it, so it must be
     * set before OK can succeed.
     */
    private ExternalDialogClass externalDialogClass;
    /**
     * Static, so it outlives any single form instance. A later opening and writetransition both
     * see whether the last OK was accepted.
     */
    private static boolean clicked;
    /**
     * Used only for its setBorder and emptyvalidation helpers on the fields.
     */
    private SatelliteLinkInterfaceController satelliteLinkInterfaceController=new SatelliteLinkInterfaceController();
    //When scene gets opened this method will be called to set all the following values

    /**
     * intialize is used to intialize the values of the fields in the screen(<code>#p1_1,p1_2 etc</code>)
     * if any error again error value gets set back to the value of its corresponding field
     * when the field is empty/null
     */

    public void initialize()
    {   satelliteLinkInterfaceController.setBorder(p1_1);
        // All nine fields get the same styling; the order of these calls has no effect.
        satelliteLinkInterfaceController.setBorder(p1_2);
        satelliteLinkInterfaceController.setBorder(p1_3);
        satelliteLinkInterfaceController.setBorder(p2_1);
        satelliteLinkInterfaceController.setBorder(p2_2);
        satelliteLinkInterfaceController.setBorder(p2_3);
        satelliteLinkInterfaceController.setBorder(p3_1);
        satelliteLinkInterfaceController.setBorder(p3_3);
        satelliteLinkInterfaceController.setBorder(p3_2);
        // Despite its name, the filter also lets one decimal point through, and 1000000 caps the
        // numeric value that can be typed.
        p1_1.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1000000)); //To apply integer typing validation
        //The following lines are to populate the initial default values of the fields on opening the form

        if(Global.p11==null)
        {
            // On the first opening Global.p11 is null, so the default is shown and also stored in
            // Global, and later openings then read the stored text.
            p1_1.setText("0.7");
            Global.p11 =p1_1.getText();
        }
        else
        {
            p1_1.setText(Global.p11);
        }
        satelliteLinkInterfaceController.emptyvalidation(p1_1,0.7,"Probability");//to assign the initial value if field gets empty
        p1_2.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1000000)); //To apply integer typing validation
        if(Global.p12==null)
        {
            p1_2.setText("0.2");
            Global.p12 =p1_2.getText();
        }
        else
        {   p1_2.setText(Global.p12);
        }
        satelliteLinkInterfaceController.emptyvalidation(p1_2,0.2,"Probability");


        p1_3.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1000000)); //To apply integer typing validation
        if(Global.p13==null)
        {
            p1_3.setText("0.1");
            Global.p13 =p1_3.getText();
        }
        else
        {
            p1_3.setText(Global.p13);
        }
        satelliteLinkInterfaceController.emptyvalidation(p1_3,0.1,"Probability");


        p2_1.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1000000)); //To apply integer typing validation
        if(Global.p21==null)
        {
            p2_1.setText("0.6");
            Global.p21 =p2_1.getText();
        }
        else
        {
            p2_1.setText(Global.p21);
        }
        satelliteLinkInterfaceController.emptyvalidation(p2_1,0.6,"Probability");

        p2_2.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1000000)); //To apply integer typing validation
        if(Global.p22==null)
        {
            p2_2.setText("0.35");
            Global.p22 =p2_2.getText();
        }
        else
        {
            p2_2.setText(Global.p22);
        }
        satelliteLinkInterfaceController.emptyvalidation(p2_2,0.35,"Probability");

        p2_3.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1000000)); //To apply integer typing validation
        if(Global.p23==null)
        {
            p2_3.setText("0.05");
            Global.p23 =p2_3.getText();
        }
        else
        {
            p2_3.setText(Global.p23);
        }
        satelliteLinkInterfaceController.emptyvalidation(p2_3,0.05,"Probability");

        p3_1.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1000000)); //To apply integer typing validation
        if(Global.p31==null)
        {
            p3_1.setText("0.5");
            Global.p31 =p3_1.getText();
        }
        else
        {
            p3_1.setText(Global.p31);
        }
        satelliteLinkInterfaceController.emptyvalidation(p3_1,0.5,"Probability");

        p3_2.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1000000)); //To apply integer typing validation
        if(Global.p32==null)
        {
            p3_2.setText("0.2");
            Global.p32 =p3_2.getText();
        }
        else
        {
            p3_2.setText(Global.p32);
        }
        satelliteLinkInterfaceController.emptyvalidation(p3_2,0.2,"Probability");

        p3_3.addEventFilter(KeyEvent.KEY_TYPED, integerValidation(1000000)); //To apply integer typing validation
        if(Global.p33==null)
        {
            p3_3.setText("0.3");
            Global.p33 =p3_3.getText();
        }
        else
        {
            p3_3.setText(Global.p33);
        }
        satelliteLinkInterfaceController.emptyvalidation(p3_3,0.3,"Probability");

        //set the border for the OK button
        ok.setBorder(new Border(new BorderStroke(Color.GRAY, BorderStrokeStyle.SOLID,
                CornerRadii.EMPTY, BorderWidths.DEFAULT)));
        // After an accepted OK, the fields are filled again from the values saved in Global.
        if(clicked==true)
        {
            updatedvalues();//to get and persist the values entered previously if any
        }

        // Handlers are attached only after the fields hold their starting text.
        okButtonAction();
        reset();
    }


    /**
     * Builds a STATE_TRANSITION_PROBABILITY node with nine STATE children in row-major order, FROM
     * 1 TO 1 up to FROM 3 TO 3. If clicked is false, meaning OK was never accepted or the last OK
     * was rejected, it writes the same defaults that initialize uses and ignores Global, even if
     * Global holds typed text.
     */
    xmlNode writetransition() {
        xmlNode n14=getNewXmlNode("STATE_TRANSITION_PROBABILITY");
        if(clicked==false)
        {
            xmlNode n15=getNewXmlNode("STATE");
            n15.getAttributes().put("FROM","1");
            n15.getAttributes().put("TO","1");
            n15.getAttributes().put("PROBABILITY","0.7");
            n14.getSubList().add(n15);

            xmlNode n16=getNewXmlNode("STATE");
            n16.getAttributes().put("FROM","1");
            n16.getAttributes().put("TO","2");
            n16.getAttributes().put("PROBABILITY","0.2");
            n14.getSubList().add(n16);

            xmlNode n17=getNewXmlNode("STATE");
            n17.getAttributes().put("FROM","1");
            n17.getAttributes().put("TO","3");
            n17.getAttributes().put("PROBABILITY","0.1");
            n14.getSubList().add(n17);

            xmlNode n18=getNewXmlNode("STATE");
            n18.getAttributes().put("FROM","2");
            n18.getAttributes().put("TO","1");
            n18.getAttributes().put("PROBABILITY","0.6");
            n14.getSubList().add(n18);

            xmlNode n19=getNewXmlNode("STATE");
            n19.getAttributes().put("FROM","2");
            n19.getAttributes().put("TO","2");
            n19.getAttributes().put("PROBABILITY","0.35");
            n14.getSubList().add(n19);

            xmlNode n20=getNewXmlNode("STATE");
            n20.getAttributes().put("FROM","2");
            n20.getAttributes().put("TO","3");
            n20.getAttributes().put("PROBABILITY","0.05");
            n14.getSubList().add(n20);

            xmlNode n21=getNewXmlNode("STATE");
            n21.getAttributes().put("FROM","3");
            n21.getAttributes().put("TO","1");
            n21.getAttributes().put("PROBABILITY","0.5");
            n14.getSubList().add(n21);

            xmlNode n22=getNewXmlNode("STATE");
            n22.getAttributes().put("FROM","3");
            n22.getAttributes().put("TO","2");
            n22.getAttributes().put("PROBABILITY","0.2");
            n14.getSubList().add(n22);

            xmlNode n23=getNewXmlNode("STATE");
            n23.getAttributes().put("FROM","3");
            n23.getAttributes().put("TO","3");
            n23.getAttributes().put("PROBABILITY","0.3");
            n14.getSubList().add(n23);
        }
        else
        {
            // Once OK has been accepted, each PROBABILITY attribute is the string saved in the
            // matching Global field, written exactly as typed.
            xmlNode n15=getNewXmlNode("STATE");
            n15.getAttributes().put("FROM","1");
            n15.getAttributes().put("TO","1");
            n15.getAttributes().put("PROBABILITY", Global.p11);
            n14.getSubList().add(n15);

            xmlNode n16=getNewXmlNode("STATE");
            n16.getAttributes().put("FROM","1");
            n16.getAttributes().put("TO","2");
            n16.getAttributes().put("PROBABILITY", Global.p12);
            n14.getSubList().add(n16);

            xmlNode n17=getNewXmlNode("STATE");
            n17.getAttributes().put("FROM","1");
            n17.getAttributes().put("TO","3");
            n17.getAttributes().put("PROBABILITY", Global.p13);
            n14.getSubList().add(n17);

            xmlNode n18=getNewXmlNode("STATE");
            n18.getAttributes().put("FROM","2");
            n18.getAttributes().put("TO","1");
            n18.getAttributes().put("PROBABILITY", Global.p21);
            n14.getSubList().add(n18);

            xmlNode n19=getNewXmlNode("STATE");
            n19.getAttributes().put("FROM","2");
            n19.getAttributes().put("TO","2");
            n19.getAttributes().put("PROBABILITY", Global.p22);
            n14.getSubList().add(n19);

            xmlNode n20=getNewXmlNode("STATE");
            n20.getAttributes().put("FROM","2");
            n20.getAttributes().put("TO","3");
            n20.getAttributes().put("PROBABILITY", Global.p23);
            n14.getSubList().add(n20);

            xmlNode n21=getNewXmlNode("STATE");
            n21.getAttributes().put("FROM","3");
            n21.getAttributes().put("TO","1");
            n21.getAttributes().put("PROBABILITY", Global.p31);
            n14.getSubList().add(n21);

            xmlNode n22=getNewXmlNode("STATE");
            n22.getAttributes().put("FROM","3");
            n22.getAttributes().put("TO","2");
            n22.getAttributes().put("PROBABILITY", Global.p32);
            n14.getSubList().add(n22);

            xmlNode n23=getNewXmlNode("STATE");
            n23.getAttributes().put("FROM","3");
            n23.getAttributes().put("TO","3");
            n23.getAttributes().put("PROBABILITY", Global.p33);
            n14.getSubList().add(n23);
        }
        return  n14;

    }
    //if the probabilities of any row add up to more than 1
    //a warning is shown and the event will be consumed


    private void okButtonAction() {
        ok.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // The text is copied into Global before the row check, so rejected values are kept
                // there too. Only clicked stays false, which makes writetransition fall back to
                // defaults.
                Global.p11=p1_1.getText();
                Global.p12=p1_2.getText();
                Global.p13=p1_3.getText();

                Global.p21=p2_1.getText();
                Global.p22=p2_2.getText();
                Global.p23=p2_3.getText();

                Global.p31=p3_1.getText();
                Global.p32=p3_2.getText();
                Global.p33=p3_3.getText();
                //if the total probability of any row is more than 1 then it will give warning
                if ((Double.valueOf(p1_1.getText())+Double.valueOf(p1_2.getText())+Double.valueOf(p1_3.getText()))>1|| (Double.valueOf(p2_1.getText())+Double.valueOf(p2_2.getText())+Double.valueOf(p2_3.getText()))>1||(Double.valueOf(p3_1.getText())+Double.valueOf(p3_2.getText())+Double.valueOf(p3_3.getText()))>1)
                {
                    // Each row is summed separately. For example, row 1 = 0.7 + 0.3 + 0.1 = 1.1 >
                    // 1, so a warning appears and the form stays open. A row such as 0.5 + 0.2 +
                    // 0.1 = 0.8 passes, because a total below 1 is allowed.
                    ExternalDialogClass ed = new ExternalDialogClass();
                    ed.createErrorDialog("PROBABILITY","Warning");
                    clicked= false;
                    event.consume();
                }
                else
                {
                    // Every row total is at most 1, so the values count as accepted and the dialog
                    // is closed through the injected ExternalDialogClass.
                    clicked=true;
                    externalDialogClass.closeApp();
                }
            }
        });
    }



    /**
     * Puts only the default text back in the fields. Global and clicked keep their values until OK
     * is pressed again.
     */
    private void reset()
    {
        reset.setOnAction(event -> {
            p1_1.setText("0.7");
            p1_2.setText("0.2");
            p1_3.setText("0.1");
            p2_1.setText("0.6");
            p2_2.setText("0.35");
            p2_3.setText("0.05");
            p3_1.setText("0.5");
            p3_2.setText("0.2");
            p3_3.setText("0.3");
        });
    }

    //create a new node for writing the attributes values in XML file
    private xmlNode getNewXmlNode(String name) {
        // Starts with an empty attribute map, an empty child list and an empty child value, so
        // callers can put attributes and add children directly.
        xmlNode node = new xmlNode();
        node.setName(name);
        node.setAttributes(new HashMap<>());
        node.setSubList(new ArrayList<>());
        node.setFirstChildValue("");
        return node;
    }



    public void setExternalDialogClass(ExternalDialogClass externalDialogClass) {
        this.externalDialogClass = externalDialogClass;
    }


    //Once clicked =true so will cotain the new transision values instead of default
    private void updatedvalues() {
        // Fills all nine fields from Global; this only runs when clicked is true, after Global
        // holds the accepted text.
        p1_1.setText(Global.p11);
        p2_1.setText(Global.p21);
        p3_1.setText(Global.p31);
        p1_2.setText(Global.p12);
        p2_2.setText(Global.p22);
        p3_2.setText(Global.p32);
        p1_3.setText(Global.p13);
        p2_3.setText(Global.p23);
        p3_3.setText(Global.p33);
    }
    //to apply the validation for transition probabilty values entered and intial values
    private EventHandler<KeyEvent> integerValidation(int maxVal) {
        // Runs as a KEY_TYPED filter, so consuming the event stops the character before it reaches
        // the field.
        return e -> {
            TextField txt_TextField = (TextField) e.getSource();

            // Only digits and '.' get through; letters, signs and spaces are consumed in the else
            // branch.
            if (e.getCharacter().matches("[0-9.]")) {
                // A field longer than 20 characters takes no more input unless some text is
                // selected for the new character to replace.
                if (txt_TextField.getText().length() > 20 && txt_TextField.getSelectedText().isEmpty()) {
                    e.consume();
                }
                // When the whole text is selected, the field is cleared so the typed character
                // starts a new value. On an empty field both lengths are 0, so this just sets
                // empty text again.
                if (txt_TextField.getSelectedText().length() == txt_TextField.getText().length()) {
                    txt_TextField.setText("");
                }
                // A second '.' is refused. A '.' is also refused on an empty field, so a value
                // never starts with a point, and when the text is exactly 9 characters long.
                if (txt_TextField.getText().contains(".") && e.getCharacter().matches("[.]")) {
                    e.consume();
                } else if ((txt_TextField.getText().length() == 0 || txt_TextField.getText().length() == 9) && e.getCharacter().matches("[.]")) {
                    e.consume();
                }
                // The value after the keystroke is checked by parsing the current text plus the
                // new character. For example, text "999999" plus "9" gives 9999999 > 1000000, so
                // the key is dropped. The isConsumed test skips parsing once an earlier rule has
                // already refused the key.
                if (!e.isConsumed() && (Float.parseFloat(txt_TextField.getText() + e.getCharacter()) > maxVal)) {
                    e.consume();
                }
            } else {
                e.consume();
            }
        };

    }
}
