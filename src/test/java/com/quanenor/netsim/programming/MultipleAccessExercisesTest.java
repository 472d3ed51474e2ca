/*
 * Drives the CDMA, TDMA and OFDMA exercise frames through their own widgets and checks what each
 * run leaves behind: refusal dialogs, the text of clicked animation buttons, the slot table, and
 * the arrays held by the static CDMA and OFDMA models. Input helpers such as stations, tdma and
 * ofdma fill a frame's fields, and click and slotBandwidth read the drawn output. Each test opens
 * its frame, runs it and closes it with the helpers shared from the other exercise tests. A
 * JVM-wide uncaught-exception handler installed before all tests collects failures from any
 * thread. The user-program test checks that collection at its end.
 */
package com.quanenor.netsim.programming;

import static com.quanenor.netsim.programming.CryptographyExercisesTest.all;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.close;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.edt;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.open;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.prepare;
import static com.quanenor.netsim.programming.ErrorCodingExercisesTest.dialog;
import static com.quanenor.netsim.programming.ErrorCodingExercisesTest.field;
import static com.quanenor.netsim.programming.ErrorCodingExercisesTest.radio;
import static com.quanenor.netsim.programming.ErrorCodingExercisesTest.waitFor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.model.OFDMAModel;
import com.quanenor.netsim.programming.view.cdma.CDMAView;

import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The multiple access exercises of the programming window (CDMA, TDMA, OFDMA), run as a user does
 * with the sample programs of the install folder, and a user's program compared with the sample.
 */
@Timeout(300)
class MultipleAccessExercisesTest {

    /**
     * Folder returned by prepare(); the user-program test copies programs into it and compares the
     * Temp.txt and Output.txt found there.
     */
    static Path temp;
    /** What the program's threads let escape; the animations' own stops aside. */
    static final List<Throwable> uncaught = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void paths() throws Exception {
        temp = prepare();
        // The default handler is process-wide, so it also catches exceptions thrown on the event
        // thread and on animation threads of every test in this class; a CopyOnWriteArrayList lets
        // those threads add entries without locking.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // ThreadDeath is what a thread stopped with Thread.stop throws, so animations ended
            // that way do not count as failures.
            if (!(e instanceof ThreadDeath)) {
                uncaught.add(e);
            }
        });
    }

    @Test
    void cdmaEncodesAndDecodesTheStations() throws Exception {
        ExerciseFrame f = open("- CDMA");
        // dialog runs the action and returns the message of the dialog it brings up; here Decode
        // is chosen before any Encode run.
        assertEquals("Decode operation should be done after Encode operation", dialog(() -> {
            radio(f, "Decode").doClick();
            f.jbtnLink.doClick();
        }));
        // Both stations are given the same all-ones code, which must be refused.
        assertEquals("The code for each Mobile station has to be different", dialog(() -> {
            radio(f, "Encode").doClick();
            stations(f, "1 1 1 1 1 1 1 1");
            f.jbtnLink.doClick();
        }));
        edt(() -> {
            stations(f, "1 -1 1 -1 1 -1 1 -1");
            f.jbtnLink.doClick();
            return null;
        });
        // The decode step starts only once Link is enabled again.
        waitFor(() -> edt(f.jbtnLink::isEnabled));
        String transmitter = dialog(() -> click(f, "MobileStation 1", 0));
        // With the all-ones code, the encoded form keeps each 1 bit as 1 and turns each 0 into -1:
        // 10110011 becomes 1 -1 1 1 -1 -1 1 1.
        assertTrue(transmitter.startsWith("Data : 10110011 Code : 1 1 1 1 1 1 1 1 Encode : 1 -1 1 1 -1 -1 1 1 Signal :"), transmitter);

        edt(() -> {
            radio(f, "Decode").doClick();
            f.jbtnLink.doClick();
            return null;
        });
        waitFor(() -> edt(f.jbtnLink::isEnabled));
        // Column 1 is the station's receiver, which should show the data that was sent.
        assertTrue(dialog(() -> click(f, "MobileStation 1", 1)).endsWith("Data : 10110011"));
        // Row 1 belongs to the second station; its decoded entry at index 3 must give back that
        // station's bits.
        assertEquals("01010101", CDMAView.objCDMAmodel.fngetDecodeValues()[1][3]);
        close(f);
    }

    /** Two stations sending 10110011 with the code 1 1 1 1 1 1 1 1 and 01010101 with the given code. */
    static void stations(ExerciseFrame f, String code) {
        // The first combo box is set to index 1 before table rows 0 and 1 are filled.
        all(f, JComboBox.class).get(0).setSelectedIndex(1);
        JTable table = all(f, JTable.class).get(0);
        table.setValueAt("10110011", 0, 1);
        table.setValueAt("1 1 1 1 1 1 1 1", 0, 2);
        table.setValueAt("01010101", 1, 1);
        table.setValueAt(code, 1, 2);
    }

    /** Clicks the station's transmitter (column 0) or receiver (column 1) in the animation. */
    static void click(ExerciseFrame f, String station, int column) {
        // Sorting by x position makes skip(column) pick the leftmost button of the station for 0
        // and the next one for 1; get() throws if the station has no such button.
        JButton button = all(f.jpnlOutputArea, JButton.class).stream().filter(b -> station.equals(b.getName()))
                .sorted(Comparator.comparingInt(JButton::getX)).skip(column).findFirst().get();
        // dispatchEvent delivers a real MOUSE_CLICKED event to mouse listeners, which doClick
        // would not reach.
        button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
    }

    @Test
    void tdmaGivesEachSlotTheBand() throws Exception {
        ExerciseFrame f = open("- TDMA");
        // A bandwidth of 50 is below the range the message allows and must be refused.
        assertEquals("Bandwidth should be between 100 and 1000", dialog(() -> {
            tdma(f, "50");
            f.jbtnLink.doClick();
        }));
        edt(() -> {
            tdma(f, "200");
            f.jbtnLink.doClick();
            return null;
        });
        // The slot table is drawn after the click returns, so it is polled until its first row
        // shows 200.
        waitFor(() -> slotBandwidth(f, "200"));
        close(f);
    }

    static void tdma(ExerciseFrame f, String bandwidth) {
        field(f, "Bandwidth").setText(bandwidth);
        field(f, "No.of Time Slots").setText("4");
        field(f, "Time Slot Length").setText("100");
        field(f, "Guard Interval").setText("10");
    }

    /** Whether the table of slots shows a first row with the bandwidth. */
    static boolean slotBandwidth(ExerciseFrame f, String bandwidth) throws Exception {
        // Any JTable in the output area counts; column 1 of row 0 is compared as a string, so a
        // number stored in that cell also matches.
        return edt(() -> all(f.jpnlOutputArea, JTable.class).stream()
                .anyMatch(t -> t.getRowCount() > 0 && bandwidth.equals(String.valueOf(t.getValueAt(0, 1)))));
    }

    @Test
    void ofdmaMapsTheUsersOntoSubCarriers() throws Exception {
        ExerciseFrame f = open("- OFDMA");
        ofdma(f, 0, 1, "101100111000", "010101010101");
        OFDMAModel model = OFDMAModel.getInstance();
        // User 1's 12 bits are kept one per entry, in order.
        assertArrayEquals(new String[]{"1", "0", "1", "1", "0", "0", "1", "1", "1", "0", "0", "0"}, model.fngetUser1Data());
        // User 2's bits map 0 to -1 and 1 to 1.
        assertArrayEquals(new String[]{"-1", "1", "-1", "1", "-1", "1", "-1", "1", "-1", "1", "-1", "1"}, model.fngetUser2BitMap());
        assertArrayEquals(new String[]{"S0", "-S1", "S2", "S0", "-S1", "-S2", "S0", "S1", "S2", "-S0", "-S1", "-S2"}, model.fngetUser1SubCarriers());
        // User 2 uses S3 to S5; each group of three bits, 010 or 101, becomes one signed sum.
        assertArrayEquals(new String[]{"-S3+S4-S5", "S3-S4+S5", "-S3+S4-S5", "S3-S4+S5"}, model.fngetUser2TotalSubCarrier());

        edt(() -> {
            // Refresh clears the first run before the second choice of users and sub-carriers.
            f.jbtnRefresh.doClick();
            return null;
        });
        ofdma(f, 2, 2, "101100111000", "010101010101", "000000000000", "111100001111");
        // The instance is fetched again rather than reusing the reference taken before Refresh.
        model = OFDMAModel.getInstance();
        // User 4's bits 1111 0000 1111 give four sub-carriers S12 to S15, all plus, all minus, all
        // plus.
        assertArrayEquals(new String[]{"S12+S13+S14+S15", "-S12-S13-S14-S15", "S12+S13+S14+S15"}, model.fngetUser4TotalSubCarrier());
        // User 3 sends only zeros, so every entry on S8 to S11 is negative.
        assertArrayEquals(new String[]{"-S8", "-S9", "-S10", "-S11", "-S8", "-S9", "-S10", "-S11", "-S8", "-S9", "-S10", "-S11"},
                model.fngetUser3SubCarriers());
        close(f);
    }

    /** Picks the numbers of users and sub-carriers by their combo index, types the users' bits and runs. */
    static void ofdma(ExerciseFrame f, int users, int subCarriers, String... bits) throws Exception {
        // The whole setup and the Link click run in one event-thread task, so no repaint falls
        // between the inputs and the run.
        edt(() -> {
            List<JComboBox> combos = all(f, JComboBox.class);
            combos.get(0).setSelectedIndex(users);
            combos.get(1).setSelectedIndex(subCarriers);
            JTable table = all(f, JTable.class).get(0);
            // Row i of the first table takes user i's bits in column 1.
            for (int i = 0; i < bits.length; i++) {
                table.setValueAt(bits[i], i, 1);
            }
            f.jbtnLink.doClick();
            return null;
        });
    }

    @Test
    void userProgramIsComparedWithTheSample() throws Exception {
        Path exercises = Path.of(GlobalVariables.szApplicationPath, "Exercises");
        // The space in the copy's name checks that the program path reaches the exercise intact;
        // REPLACE_EXISTING lets a rerun overwrite a copy left in the folder.
        Path good = Files.copy(exercises.resolve("TDMA.exe"), temp.resolve("my prog.exe"), StandardCopyOption.REPLACE_EXISTING);
        Path wrong = Files.copy(exercises.resolve("XorEncrypt.exe"), temp.resolve("wrong.exe"), StandardCopyOption.REPLACE_EXISTING);
        ExerciseFrame f = open("- TDMA");
        edt(() -> {
            tdma(f, "300");
            // The user's program path and the User radio button are both static, so they hold for
            // whichever frame runs next.
            ExecutableFilePathDialog.szUserExeFile = good.toString();
            ExerciseFrame.jrbtnUser.setSelected(true);
            f.jbtnLink.doClick();
            return null;
        });
        // Both files are read straight after the click task returns, so the user run's output and
        // the sample's must already be written by then.
        assertEquals(Files.readAllLines(temp.resolve("Temp.txt")), Files.readAllLines(temp.resolve("Output.txt")));
        waitFor(() -> slotBandwidth(f, "300"));

        edt(() -> {
            f.jbtnRefresh.doClick();
            return null;
        });
        // A program from a different exercise writes output that does not match the TDMA sample
        // and must be refused.
        assertEquals("Error in User Code", dialog(() -> {
            tdma(f, "400");
            ExecutableFilePathDialog.szUserExeFile = wrong.toString();
            ExerciseFrame.jrbtnUser.setSelected(true);
            f.jbtnLink.doClick();
        }));
        edt(() -> {
            f.jbtnRefresh.doClick();
            return null;
        });
        close(f);
        // The pause gives threads ended by close time to report to the handler before the
        // collection is checked.
        Thread.sleep(500);
        // Compared as lists, so this passes only when no thread in any test has let an exception
        // escape by now.
        assertEquals(List.of(), uncaught);
    }
}
