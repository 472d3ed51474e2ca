package com.quanenor.netsim.programming;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.window.ProgrammingWindowView;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The cryptography exercises of the programming window, run as a user does: open the exercise from
 * the window's list, encrypt and decrypt with the sample programs of the install folder and read
 * the result off the exercise frame. The temp folder's name holds a space.
 */
@Timeout(value = 400, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class CryptographyExercisesTest {

    static Path temp;

    @BeforeAll
    static void paths() throws Exception {
        temp = prepare();
    }

    /** Points the programming window at the install folder and at a new temp folder, whose name holds a space, and returns that. */
    static Path prepare() throws Exception {
        // initialised here, before any window opens: a first use on the EDT while a window appears
        // under the pointer deadlocks with AWT-XAWT, which holds the AWT lock and waits for the class
        Class.forName(MouseEvent.class.getName());
        Class.forName(KeyEvent.class.getName());
        GlobalVariables.szApplicationPath = System.getProperty("netsim.install", "target/NetSim") + File.separator + "bin";
        Path temp = Files.createTempDirectory("net sim");
        GlobalVariables.szApplicationPathTemp = temp.toString();
        return temp;
    }

    @Test
    void sampleProgramsEncryptAndDecrypt() throws Exception {
        ExerciseFrame f = open("- Substitution");
        type(f, "Hello", "3");
        run(f);
        assertEquals("Khoor", row(f, "Cipher Text", 5));
        click(f, "Decryption");
        run(f);
        assertEquals("Hello", row(f, "Plain Text", 5));
        close(f);

        f = open("- Transposition");
        type(f, "NETWORKS", "CAB");
        run(f);
        assertEquals("EOSTRXNWK", row(f, "Cipher Text : ", 9));
        click(f, "Decryption");
        run(f);
        assertEquals("NETWORKS", row(f, "Plain Text : ", 8));
        close(f);

        f = open("- XOR");
        type(f, "NetSim", "secret");
        run(f);
        assertEquals("61023331225", row(f, "6. ASCII Equivalent", 11));
        click(f, "Decryption");
        run(f);
        assertEquals("NetSim", row(f, "7. Plain Text", 6));
        close(f);

        ExerciseFrame des = open("- Data Encryption Standard");
        edt(() -> {
            showing(des, JTextField.class).get(0).setText("133457799BBCDFF1");
            showing(des, JComboBox.class).get(0).setSelectedItem("16");
            showing(des, JTextArea.class).get(0).setText("Network programming");
            des.jbtnLink.doClick();
            return null;
        });
        // the cipher text checked against the standard's algorithm, zero bytes filling the last block
        assertEquals("627B448907DFFCB240D2E0FD6163E967720B224896DB4F60", edt(() -> showing(des, JTextArea.class).get(1).getText()));
        edt(() -> {
            button(des, "Copy").doClick();
            button(des, "Paste").doClick();
            des.jbtnLink.doClick();
            return null;
        });
        assertEquals("Network programming", edt(() -> showing(des, JTextArea.class).get(1).getText()));
        close(des);
        assertNotNull(label("- XOR"), "closing an exercise shows the list again");
    }

    @Test
    void userProgramIsComparedWithTheSample() throws Exception {
        Path exercises = Path.of(GlobalVariables.szApplicationPath, "Exercises");
        Path good = Files.copy(exercises.resolve("SubstEncrypt.exe"), temp.resolve("my prog.exe"), StandardCopyOption.REPLACE_EXISTING);
        ExerciseFrame f = open("- Substitution");
        ExecutableFilePathDialog.szUserExeFile = good.toString();
        edt(() -> {
            ExerciseFrame.jrbtnUser.setSelected(true);
            return null;
        });
        type(f, "Zebra", "5");
        run(f);
        assertEquals("Ejgwf", row(f, "Cipher Text", 5));
        assertEquals(Files.readAllLines(temp.resolve("Temp.txt")), Files.readAllLines(temp.resolve("Output.txt")));

        Path wrong = Files.copy(exercises.resolve("XorEncrypt.exe"), temp.resolve("wrong.exe"), StandardCopyOption.REPLACE_EXISTING);
        ExecutableFilePathDialog.szUserExeFile = wrong.toString();
        assertFalse(f.fnExecuteUserCode());
        ExecutableFilePathDialog.szUserExeFile = good.toString();
        assertTrue(f.fnExecuteUserCode());
        Files.writeString(temp.resolve("Output.txt"), "an extra line" + System.lineSeparator(), StandardOpenOption.APPEND);
        assertFalse(f.compareFiles(), "output with extra lines is wrong");
        edt(() -> {
            ExerciseFrame.jrbtnSample.setSelected(true);
            return null;
        });
        close(f);
    }

    /** Clicks the exercise's label on the programming window's list, as a user does. */
    static ExerciseFrame open(String text) throws Exception {
        return open(text, 0);
    }

    /** Clicks the nth label of that text on the list (the IPv6 list repeats names of the IPv4 one). */
    static ExerciseFrame open(String text, int nth) throws Exception {
        edt(ProgrammingWindowView::getInstance);
        JLabel label = label(text, nth);
        edt(() -> {
            label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
            return null;
        });
        return edt(() -> all(ProgrammingWindowView.getInstance().getContentPane(), ExerciseFrame.class).get(0));
    }

    static JLabel label(String text) throws Exception {
        return label(text, 0);
    }

    static JLabel label(String text, int nth) throws Exception {
        return edt(() -> all(ProgrammingWindowView.getInstance().getContentPane(), JLabel.class).stream()
                .filter(l -> l.getText() != null && text.equals(l.getText().trim())).skip(nth).findFirst().orElse(null));
    }

    static void type(ExerciseFrame f, String text, String key) throws Exception {
        edt(() -> {
            List<JTextField> fields = showing(f, JTextField.class);
            fields.get(0).setText(text);
            fields.get(1).setText(key);
            return null;
        });
    }

    /** Clicks the radio button once the running animation has given the controls back. */
    static void click(ExerciseFrame f, String radio) throws Exception {
        JRadioButton button = edt(() -> all(f, JRadioButton.class).stream().filter(b -> radio.equals(b.getText())).findFirst().get());
        for (int i = 0; i < 600 && !edt(button::isEnabled); i++) {
            Thread.sleep(100);
        }
        edt(() -> {
            button.doClick();
            return null;
        });
    }

    static void run(ExerciseFrame f) throws Exception {
        edt(() -> {
            f.jbtnLink.doClick();
            return null;
        });
    }

    static void close(ExerciseFrame f) throws Exception {
        edt(() -> {
            f.doDefaultCloseAction();
            return null;
        });
    }

    static JButton button(Container c, String text) {
        return all(c, JButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
    }

    /**
     * The labels to the right of the caption on its row in the output area, read once the
     * animation has shown at least the given number of them.
     */
    static String row(ExerciseFrame f, String caption, int count) throws Exception {
        for (int i = 0; i < 1200 && rowText(f, caption).length() < count; i++) {
            Thread.sleep(100);
        }
        // the animation shows a letter's steps one after another in its label: read the last
        Thread.sleep(1500);
        return rowText(f, caption);
    }

    static String rowText(ExerciseFrame f, String caption) throws Exception {
        return edt(() -> {
            JLabel head = all(f.jpnlOutputArea, JLabel.class).stream()
                    .filter(l -> l.getText() != null && l.getText().startsWith(caption)).findFirst().orElse(null);
            if (head == null) {
                return "";
            }
            return all(head.getParent(), JLabel.class).stream()
                    .filter(l -> l.getParent() == head.getParent() && l.getY() == head.getY() && l.getX() > head.getX())
                    .sorted(Comparator.comparingInt(Component::getX)).map(JLabel::getText).collect(Collectors.joining()).trim();
        });
    }

    static <T extends Component> List<T> showing(Container c, Class<T> type) {
        return all(c, type).stream().filter(Component::isShowing).collect(Collectors.toList());
    }

    static <T extends Component> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    static <T> T edt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }
}
