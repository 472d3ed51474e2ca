/*
 * Drives the CRC, Hamming code, bit stuffing and character stuffing exercises through the
 * programming window, reusing the cryptography test's helpers to open an exercise by its list
 * label, run code on the event thread and walk the component tree. Each test fills the frame's
 * fields, clicks its run button, then reads either the static StuffingView model straight after
 * the click or the output area's labels once the animation has drawn them, polling every 100 ms.
 * Runs that end in a modal message go through dialog, which reads and disposes it. The user
 * program path and the user radio button are static, so a test that selects them leaves them set
 * for later runs.
 */
package com.quanenor.netsim.programming;

import static com.quanenor.netsim.programming.CryptographyExercisesTest.all;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.button;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.close;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.edt;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.open;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.prepare;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.showing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.model.StuffingModel;
import com.quanenor.netsim.programming.view.stuffing.StuffingView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The error detecting and correcting codes and the framing exercises of the programming window,
 * run as a user does with the sample programs of the install folder: CRC, Hamming code, bit and
 * character stuffing, and a user's program compared with the sample.
 */
@Timeout(300)
class ErrorCodingExercisesTest {

    static Path temp;

    @BeforeAll
    static void paths() throws Exception {
        // Set once for all tests; prepare must run before any window opens.
        temp = prepare();
    }

    @Test
    void crcIsCalculatedAtBothNodes() throws Exception {
        ExerciseFrame f = open("- Cyclic Redundancy Check");
        Path empty = Files.createFile(temp.resolve("empty.txt"));
        edt(() -> {
            showing(f, JTextField.class).get(0).setText(empty.toString());
            return null;
        });
        // An empty file is refused with a message instead of starting the animation.
        assertEquals("File contains no data", dialog(f.jbtnLink::doClick));

        Path data = Files.writeString(temp.resolve("data.txt"), "123456789");
        // Node2's value of 0 is the receiver's remainder when the frame arrived unchanged; with
        // Error selected it is not 0.
        assertEquals(List.of("CBF43926", "0"), crc(f, data, "CRC 32", "No Error", "with no error"));
        List<String> crc16 = crc(f, data, "CRC 16", "Error", "with error");
        assertEquals("BB3D", crc16.get(0));
        assertNotEquals("0", crc16.get(1));
        assertEquals(List.of("29B1", "0"), crc(f, data, "CRC CCITT", "No Error", "with no error"));
        // On a system where the backslash is not a separator, that name would be a file beside the
        // temp folder; none may appear.
        assertTrue(Files.notExists(temp.resolveSibling(temp.getFileName() + "\\Temp.txt")), "no file beside the temp folder");
        close(f);
    }

    /** Runs the CRC of the file and returns what Node1 and Node2 show once the frame arrived. */
    static List<String> crc(ExerciseFrame f, Path file, String algorithm, String condition, String caption) throws Exception {
        edt(() -> {
            // Refresh clears the previous run's output so the label counts below see only this
            // run.
            f.jbtnRefresh.doClick();
            radio(f, algorithm).doClick();
            radio(f, condition).doClick();
            showing(f, JTextField.class).get(0).setText(file.toString());
            // The slider lives in the output area, so it is looked up only after the run has
            // started.
            f.jbtnLink.doClick();
            // the animation's own speed control, set to its fastest
            JSlider speed = all(f.jpnlOutputArea, JSlider.class).get(0);
            speed.setValue(speed.getMaximum());
            // Besides the new value, the drag a user would make on the slider is sent too.
            speed.dispatchEvent(new MouseEvent(speed, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(), 0, 1, 1, 0, false));
            return null;
        });
        // One "Calculated CRC : " label per node; labels sorts them by x, so Node1's comes first.
        waitFor(() -> labels(f.jpnlOutputArea, "Calculated CRC : ").size() == 2);
        assertTrue(labels(f.jpnlOutputArea, "Data Frame is Flowing").get(0).endsWith(caption));
        // "Calculated CRC : " is 17 characters long, so substring(17) leaves only the value, e.g.
        // "CBF43926".
        return labels(f.jpnlOutputArea, "Calculated CRC : ").stream().map(s -> s.substring(17)).collect(Collectors.toList());
    }

    @Test
    void hammingCodeFindsTheErroredBit() throws Exception {
        ExerciseFrame f = open("- Hamming Code");
        edt(() -> {
            // hamming touches components directly and so must run inside edt.
            hamming(f, "A", "Even", null);
            return null;
        });
        JButton next = button(f, "Next");
        // Eight Next clicks step the display forward to the line naming the errored bit.
        for (int i = 0; i < 8; i++) {
            edt(() -> {
                next.doClick();
                return null;
            });
        }
        // The errored position is the sum of the failing check bit positions, here 1 + 2 = 3.
        assertTrue(labels(f, "Errored Bit Position in Hamming String:").get(0).endsWith("(1 + 2 ) = 3"));
        close(f);
    }

    /**
     * On the event thread: types the letters as key events, as the position list fills only then,
     * picks the parity and the user's program, if any, and runs.
     */
    static void hamming(ExerciseFrame f, String letters, String parity, Path userProgram) {
        f.jbtnRefresh.doClick();
        JTextField data = showing(f, JTextField.class).get(0);
        for (char c : letters.toCharArray()) {
            // AWT requires VK_UNDEFINED as the key code of a KEY_TYPED event; the character
            // carries the letter.
            data.dispatchEvent(new KeyEvent(data, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
        }
        radio(f, parity).doClick();
        if (userProgram != null) {
            ExecutableFilePathDialog.szUserExeFile = userProgram.toString();
            // The path is set before the radio button so the run picks up this program.
            ExerciseFrame.jrbtnUser.setSelected(true);
        }
        f.jbtnLink.doClick();
    }

    @Test
    void bitStuffingStuffsAndChecksTheFrame() throws Exception {
        ExerciseFrame f = open("- Bit Stuffing");
        // dialog queues the action with invokeLater, as the modal message would block
        // invokeAndWait until it closed.
        assertEquals("Source Address and Destination Address cannot be same", dialog(() -> {
            bitFrame(f, "10101010", "10101010", "Hi", "No Error");
            f.jbtnLink.doClick();
        }));
        edt(() -> {
            bitFrame(f, "11111111", "01111111", "Hi", "No Error");
            f.jbtnLink.doClick();
            return null;
        });
        // The click returns only after the model is filled, so it is read without waiting.
        StuffingModel model = StuffingView.objStuffmodel;
        // 11111111 gets a 0 after its fifth 1, giving 111110111; 01111111 likewise becomes
        // 011111011.
        assertEquals("111110111", model.fngetStuffDestination());
        assertEquals("011111011", model.fngetStuffSource());
        assertEquals("0000", model.fngetChecksumreceiver());
        // Waits for the animation's first step before the next refresh.
        waitFor(() -> !labels(f.jpnlOutputArea, "1.Converting characters to binary").isEmpty());

        edt(() -> {
            f.jbtnRefresh.doClick();
            bitFrame(f, "11111111", "01111111", "Hi", "Error");
            f.jbtnLink.doClick();
            return null;
        });
        // An errored frame leaves a receiver checksum other than the 0000 of an intact one.
        assertNotEquals("0000", StuffingView.objStuffmodel.fngetChecksumreceiver());

        // an address that is not 8 binary digits is refused, also right after a valid run
        for (String address : new String[] {"abcdefgh", "22222222"}) {
            edt(() -> {
                f.jbtnRefresh.doClick();
                return null;
            });
            // The message text is not checked; reading it closes the dialog so the loop can go on.
            dialog(() -> {
                bitFrame(f, address, "01111111", "Hi", "No Error");
                f.jbtnLink.doClick();
            });
            // The run button still enabled shows the run did not start.
            assertTrue(edt(f.jbtnLink::isEnabled), address + " is refused");
        }
        close(f);
    }

    static void bitFrame(ExerciseFrame f, String destination, String source, String data, String condition) {
        field(f, "Destination Address").setText(destination);
        field(f, "Source Address").setText(source);
        field(f, "Data").setText(data);
        radio(f, condition).doClick();
    }

    @Test
    void characterStuffingAnimatesADelimiterInTheData() throws Exception {
        ExerciseFrame f = open("- Character Stuffing");
        edt(() -> {
            List<JTextField> fields = showing(f, JTextField.class);
            // Fields in screen order; every F and E in the data, the characters of the first and
            // last fields, is doubled, so aFbEc becomes aFFbEEc.
            String[] frame = {"F", "ABCDEFGH", "IJKLMNOP", "aFbEc", "12345678", "E"};
            for (int i = 0; i < frame.length; i++) {
                fields.get(i).setText(frame[i]);
            }
            f.jbtnLink.doClick();
            return null;
        });
        assertEquals("aFFbEEc", StuffingView.objStuffmodel.fnCharStuffData());
        assertEquals("aFbEc", StuffingView.objStuffmodel.fnCharDestuffData());
        // The destuffed data label appears last, so the animation has finished before the frame is
        // closed.
        waitFor(() -> !labels(f.jpnlOutputArea, "aFbEc").isEmpty());
        close(f);
    }

    @Test
    void userProgramIsComparedWithTheSample() throws Exception {
        Path exercises = Path.of(GlobalVariables.szApplicationPath, "Exercises");
        // The sample program, copied to a name holding a space, runs as the user's program.
        Path good = Files.copy(exercises.resolve("HammingCode.exe"), temp.resolve("my prog.exe"), StandardCopyOption.REPLACE_EXISTING);
        Path wrong = Files.copy(exercises.resolve("XorEncrypt.exe"), temp.resolve("wrong.exe"), StandardCopyOption.REPLACE_EXISTING);
        ExerciseFrame f = open("- Hamming Code");
        edt(() -> {
            hamming(f, "Hi", "Odd", good);
            return null;
        });
        // Both files are written in the temp folder; a correct program makes them equal line by
        // line.
        assertEquals(Files.readAllLines(temp.resolve("Temp.txt")), Files.readAllLines(temp.resolve("Output.txt")));
        assertTrue(edt(() -> button(f, "Next").isShowing()), "the steps are shown");
        // A program giving other output is reported instead of showing the steps.
        assertEquals("Error in User Code", dialog(() -> hamming(f, "Hi", "Even", wrong)));
        close(f);
    }

    static JRadioButton radio(Container c, String text) {
        return all(c, JRadioButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
    }

    static JTextField field(Container c, String name) {
        // Matched by component name, as the stuffing fields' order on screen does not tell them
        // apart.
        return all(c, JTextField.class).stream().filter(t -> name.equals(t.getName())).findFirst().get();
    }

    /** The texts of the labels below c that start with the given text, from left to right. */
    static List<String> labels(Container c, String start) throws Exception {
        // Sorted by x, labels on one row come out in reading order.
        return edt(() -> all(c, JLabel.class).stream().filter(l -> l.getText() != null && l.getText().startsWith(start))
                .sorted(Comparator.comparingInt(Component::getX)).map(JLabel::getText).collect(Collectors.toList()));
    }

    /**
     * Does the action on the event thread, where it opens a modal dialog, and returns the dialog's
     * text once it shows, closing it.
     */
    static String dialog(Runnable action) throws Exception {
        SwingUtilities.invokeLater(action);
        // Polls up to 600 times at 100 ms, about 60 seconds.
        for (int i = 0; i < 600; i++) {
            // The first showing JDialog is taken; its non-blank label texts are joined with single
            // spaces.
            String text = edt(() -> Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog && w.isShowing()).findFirst().map(w -> {
                String t = all((Container) w, JLabel.class).stream().map(JLabel::getText).filter(s -> s != null && !s.isBlank())
                        .map(String::trim).collect(Collectors.joining(" "));
                // Disposing the modal dialog lets the queued action return on the event thread.
                w.dispose();
                return t;
            }).orElse(null));
            if (text != null) {
                return text;
            }
            Thread.sleep(100);
        }
        // fail throws, so its generic return only satisfies the compiler.
        return fail("no dialog");
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 1200 polls of 100 ms, about two minutes, stopping as soon as the condition holds.
        for (int i = 0; i < 1200 && !condition.call(); i++) {
            Thread.sleep(100);
        }
        // Checked once more so a timeout fails with a message instead of going on silently.
        assertTrue(condition.call(), "waited in vain");
    }
}
