/*
 * Runs each IPv4 and IPv6 addressing exercise as a user would, using open, run, close, edt, all
 * and showing from CryptographyExercisesTest. Inputs go straight into the frame's fields, reaching
 * private ones by reflection through widget, and buttons are pressed with doClick. Results are
 * read back as the joined, markup-free text of the frame's JLabels or as a table's cells. When
 * input is refused, a JOptionPane dialog appears, and refusal reads its message and disposes it.
 * ExerciseFrame's mode buttons and the user program path are static, so a mode set in one test
 * stays set for the next.
 */
package com.quanenor.netsim.programming;

import static com.quanenor.netsim.programming.CryptographyExercisesTest.all;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.close;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.edt;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.open;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.prepare;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.run;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.showing;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;

import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The IPv4 and IPv6 addressing exercises of the programming window, run as a user does: open the
 * exercise from the window's list, give the inputs, Run, and read what the exercise frame shows
 * from the sample programs of the install folder. The temp folder's name holds a space. The
 * binary conversion reveals its 32 divisions over more than a minute; its test reads the first
 * division as it appears and the result the reveal ends on, and leaves the whole reveal to a
 * check by hand.
 */
@Timeout(300)
class AddressingExercisesTest {

    /**
     * Set once by prepare; user programs are copied here, and the files a run leaves are compared
     * here.
     */
    static Path temp;

    @BeforeAll
    static void paths() throws Exception {
        temp = prepare();
    }

    @Test
    void addressMask() throws Exception {
        ExerciseFrame f = open("- Address Mask");
        // With the fourth octet blank, Run must be refused with "Enter valid IPAddress".
        octets(f, "192", "168", "1", "");
        assertEquals("Enter valid IPAddress", refusal(f.jbtnLink));
        octets(f, "192", "168", "1", "10");
        // A prefix of 20 gives eight, eight and four one bits, so the third mask octet is
        // 11110000, which is 240, and the mask is 255.255.240.0.
        edt(() -> select(f, "jcbxPrefix", 20));
        run(f);
        String shown = shown(f, "255.255.240.0");
        assertTrue(shown.contains("11000000.10101000.00000001.00001010"), shown);
        assertTrue(shown.contains("Address Mask has 20 consecutive one"), shown);
        // 32 bits minus 20 ones leaves 12 zeros.
        assertTrue(shown.contains("after that 12 consecutive zero"), shown);
        assertTrue(shown.contains("11111111.11111111.11110000.00000000"), shown);
        refreshAndClose(f);
    }

    @Test
    void binaryConversion() throws Exception {
        ExerciseFrame f = open("- Binary Conversion");
        octets(f, "192", "168", "1", "10");
        run(f);
        // The reveal's first division is 192 divided by 128: quotient 1, remainder 64. shown polls
        // for it for up to 30 seconds.
        shown(f, "192/128 Quotient: 1 Remainder: 64");
        // Off-screen labels are included, so the final binary can be read before the slow reveal
        // reaches it.
        assertTrue(texts(f, false).contains("11000000.10101000.00000001.00001010"));
        refreshAndClose(f);
    }

    @Test
    void networkAddressAndUserPrograms() throws Exception {
        ExerciseFrame f = open("- Network Address");
        octets(f, "172", "16", "45", "200");
        // With a /22 mask the third octet is 252, and 45 (00101101) AND 252 gives 44, so the
        // network is 172.16.44.0.
        edt(() -> select(f, "jcbxPrefix", 22));
        run(f);
        assertTrue(texts(f, false).contains("172.16.44.0"));
        edt(() -> click(f.jbtnRefresh));

        // the user's program, here a copy of the sample, runs on the same Input.txt and passes
        Path exercises = Path.of(GlobalVariables.szApplicationPath, "Exercises");
        // The copy's name has a space, as the temp folder's does, so the program path given to the
        // exercise holds spaces in two places.
        Path copy = Files.copy(exercises.resolve("NetworkAddress.exe"), temp.resolve("my prog.exe"), StandardCopyOption.REPLACE_EXISTING);
        user(copy);
        octets(f, "172", "16", "45", "200");
        edt(() -> select(f, "jcbxPrefix", 22));
        run(f);
        assertTrue(texts(f, false).contains("172.16.44.0"));
        // The user program's run must leave Temp.txt and Output.txt with identical lines.
        assertEquals(Files.readAllLines(temp.resolve("Temp.txt")), Files.readAllLines(temp.resolve("Output.txt")));
        edt(() -> click(f.jbtnRefresh));

        // The address mask sample answers a different question, so its output cannot match, and
        // Run must report "Error in User Code".
        Path wrong = Files.copy(exercises.resolve("AddressMask.exe"), temp.resolve("wrong.exe"), StandardCopyOption.REPLACE_EXISTING);
        user(wrong);
        octets(f, "172", "16", "45", "200");
        assertEquals("Error in User Code", refusal(f.jbtnLink));
        // After that error the frame must be back in sample mode.
        assertTrue(edt(ExerciseFrame.jrbtnSample::isSelected));
        close(f);
    }

    @Test
    void classlessInterDomainRouting() throws Exception {
        ExerciseFrame f = open("- Classless InterDomain Routing");
        // Host 150.10.5.7.
        cidr(f, 5);
        JTable table = widget(f, "jtblResultTable");
        assertEquals(List.of("150.10.0.0", "150.10.1.255", "255.255.254.0", "512", "150.10.4.0", "150.10.7.255", "255.255.252.0", "1024",
                "150.10.8.0", "150.10.15.255", "255.255.248.0", "2048"), edt(() -> cells(table)));
        assertTrue(texts(f, true).contains("The Host is in the network 150.10.4.0/22"));
        edt(() -> click(f.jbtnRefresh));
        cidr(f, 2);
        assertTrue(texts(f, true).contains("The Host IP address is not present in the subnetwork"));
        close(f);
    }

    @Test
    void subnetting() throws Exception {
        ExerciseFrame f = open("- Subnetting");
        // The cast reaches the subnetting frame's own fields directly.
        IPV4Subnetting s = (IPV4Subnetting) f;
        edt(() -> {
            s.jrbtnClassC.doClick();
            s.jcmbStarting11.setSelectedItem(192);
            s.jcmbStarting12.setSelectedItem(168);
            s.jcmbStarting13.setSelectedItem(10);
            s.jcmbStarting22.setSelectedItem("4");
            s.jcmbHostIP2.setSelectedItem(70);
            return click(f.jbtnLink);
        });
        String text = texts(f, false);
        assertTrue(text.contains("255.255.255.192"), text);
        assertTrue(text.contains("2^6-2 -> 62"), text);
        // With subnets starting at 0, 64, 128 and 192, host 70 lies in 64 to 127, the second
        // subnet.
        assertTrue(text.contains("The Host 192.168.10.70 is present in Subnet No 2 whose subnet address is 192.168.10.64"), text);
        // With five columns, cells 5 to 9 are the second row: subnet number, address, first host,
        // last host and broadcast.
        assertEquals(List.of("2", "192.168.10.64", "192.168.10.65", "192.168.10.126", "192.168.10.127"),
                edt(() -> cells(s.jtableSubnetDetails).subList(5, 10)));
        assertEquals(1, s.rowno, "the host's subnet is the row shown highlighted");
        refreshAndClose(f);
    }

    @Test
    void eui64InterfaceIdentifier() throws Exception {
        ExerciseFrame f = open("- EUI-64 Interface Identifier");
        edt(() -> {
            // The first twelve text fields on screen each take one hex digit of the MAC address
            // 00:1A:2B:3C:4D:5E.
            List<JTextField> mac = showing(f, JTextField.class);
            for (int i = 0; i < 12; i++) {
                mac.get(i).setText("001A2B3C4D5E".substring(i, i + 1));
            }
            return click(f.jbtnLink);
        });
        String text = texts(f, false);
        // FF-FE is inserted between the MAC's halves 00-1A-2B and 3C-4D-5E.
        assertTrue(text.contains("00-1A-2B-FF-FE-3C-4D-5E"), text);
        // Flipping bit 0x02 of the first byte turns 00 into 02, giving 021A.
        assertTrue(text.contains("Colon Representation : 021A:2BFF:FE3C:4D5E"), text);
        assertTrue(text.contains("IPV6 Address : 2000:3FC8:2972:1231 :021A:2BFF:FE3C:4D5E"), text);
        refreshAndClose(f);
    }

    @Test
    void ipv6Subnetting() throws Exception {
        // the IPv6 list's "- Subnetting", below the IPv4 one
        ExerciseFrame f = open("- Subnetting", 1);
        assertTrue(f instanceof IPV6Subnetting);
        JComboBox<?> subnets = widget(f, "jcmbbxNumberofSubnets");
        edt(() -> {
            // The address 2001:0DB8:1234:0000:0000:0000:0000:0001 is entered one group per field
            // and split from /48.
            String[] groups = {"2001", "0DB8", "1234", "0000", "0000", "0000", "0000", "0001"};
            List<JTextField> fields = showing(f, JTextField.class);
            for (int i = 0; i < 8; i++) {
                fields.get(i).setText(groups[i]);
            }
            ((JComboBox<?>) widget(f, "jcmbbxPrefixLength")).setSelectedItem("48");
            subnets.setSelectedItem("4");
            return click(widget(f, "jbtnAddLevel"));
        });
        // One level of 4 subnets is not enough for the exercise to run; it must ask for another
        // level.
        assertEquals("Add one more Level", refusal(f.jbtnLink));
        edt(() -> {
            subnets.setSelectedItem("2");
            click(widget(f, "jbtnAddLevel"));
            return click(f.jbtnLink);
        });
        // Each tree node prints its subnet as address/prefix.
        TreeNode root = edt(() -> (TreeNode) ((JTree) widget(f, "jtreeUser")).getModel().getRoot());
        assertEquals("2001:0DB8:1234:0000:0000:0000:0000:0001/48", root.toString());
        assertEquals(4, root.getChildCount());
        // 4 subnets borrow 2 bits, making /50; the fourth takes the top bits 11 of group four,
        // giving C000.
        assertEquals("2001:0DB8:1234:C000:0000:0000:0000:0000/50", root.getChildAt(3).toString());
        assertEquals(2, root.getChildAt(1).getChildCount());
        // The second /50 (4000) split in two by one more bit gives /51s at 4000 and 6000.
        assertEquals("2001:0DB8:1234:6000:0000:0000:0000:0000/51", root.getChildAt(1).getChildAt(1).toString());
        refreshAndClose(f);
    }

    /** Starts the CIDR exercise on 150.10.0.0 with networks of 512, 1024 and 2048 hosts and host 150.10.&lt;third&gt;.7. */
    static void cidr(ExerciseFrame f, int third) throws Exception {
        edt(() -> {
            select(f, "jcbxStartingIP1", 150);
            select(f, "jcbxStartingIP2", 10);
            for (int hosts : new int[]{512, 1024, 2048}) {
                select(f, "jcbxHost", hosts);
                click(widget(f, "jbtnAdd"));
            }
            select(f, "jcbxHostIP1", third);
            select(f, "jcbxHostIP2", 7);
            return click(f.jbtnLink);
        });
    }

    /**
     * Expects four strings, one per octet field jtxtIPAddr1 to 4; an empty string leaves that
     * field blank.
     */
    static void octets(ExerciseFrame f, String... octets) throws Exception {
        edt(() -> {
            for (int i = 0; i < 4; i++) {
                ((JTextField) widget(f, "jtxtIPAddr" + (i + 1))).setText(octets[i]);
            }
            return null;
        });
    }

    /** Chooses the user's program as the path dialog would and selects User mode. */
    static void user(Path program) throws Exception {
        edt(() -> {
            // Both are static, so this choice holds for later runs until changed.
            ExecutableFilePathDialog.szUserExeFile = program.toString();
            ExerciseFrame.jrbtnUser.setSelected(true);
            return null;
        });
    }

    static void refreshAndClose(ExerciseFrame f) throws Exception {
        edt(() -> click(f.jbtnRefresh));
        close(f);
    }

    /**
     * Returns null so that it can be the result of a Callable passed to edt.
     */
    static Object click(JButton button) {
        button.doClick();
        return null;
    }

    static Object select(ExerciseFrame f, String combo, Object item) throws Exception {
        ((JComboBox<?>) widget(f, combo)).setSelectedItem(item);
        return null;
    }

    /** The exercise's own component of that field name. */
    @SuppressWarnings("unchecked")
    static <T> T widget(Object frame, String name) throws Exception {
        // Only fields declared on the frame's own runtime class are found; any other name throws
        // NoSuchFieldException.
        Field field = frame.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(frame);
    }

    static List<String> cells(JTable table) {
        List<String> cells = new java.util.ArrayList<>();
        // Cells are read row by row, each value trimmed.
        for (int row = 0; row < table.getRowCount(); row++) {
            for (int column = 0; column < table.getColumnCount(); column++) {
                cells.add(String.valueOf(table.getValueAt(row, column)).trim());
            }
        }
        return cells;
    }

    /** The frame's label texts in their order, markup left out; only those on screen if so asked. */
    static String texts(ExerciseFrame f, boolean onScreen) throws Exception {
        // For each label, <br> becomes a space, other tags are dropped, &nbsp; becomes a space and
        // runs of whitespace collapse, so "<html>a<br>b</html>" reads "a b".
        return edt(() -> all(f, JLabel.class).stream().filter(l -> !onScreen || l.isShowing()).map(JLabel::getText)
                .filter(t -> t != null).map(t -> t.replaceAll("<br>", " ").replaceAll("<[^>]*>", "").replace("&nbsp;", " ")
                        .replaceAll("\\s+", " ").trim())
                .collect(Collectors.joining(" ")));
    }

    /** The label texts on screen, once the exercise's reveal has shown the given text. */
    static String shown(ExerciseFrame f, String text) throws Exception {
        // Polls up to 300 times at 100 ms, about 30 seconds, then asserts anyway so the failure
        // shows the text seen.
        for (int i = 0; i < 300 && !texts(f, true).contains(text); i++) {
            Thread.sleep(100);
        }
        String shown = texts(f, true);
        assertTrue(shown.contains(text), shown);
        return shown;
    }

    /** Clicks the button and returns the message of the dialog that refuses, closing it. */
    static String refusal(JButton button) throws Exception {
        // The click is queued on the event thread and not awaited, because a modal message dialog
        // keeps doClick from returning until it closes.
        SwingUtilities.invokeLater(button::doClick);
        Callable<String> message = () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    List<JOptionPane> panes = all(((JDialog) w).getContentPane(), JOptionPane.class);
                    if (!panes.isEmpty()) {
                        // Disposing the dialog lets the queued click return.
                        w.dispose();
                        return String.valueOf(panes.get(0).getMessage());
                    }
                }
            }
            return null;
        };
        // Polls for about 20 seconds; if no dialog appears it returns null, which fails the
        // caller's comparison.
        for (int i = 0; i < 200; i++) {
            String shown = edt(message);
            if (shown != null) {
                return shown;
            }
            Thread.sleep(100);
        }
        return null;
    }
}
