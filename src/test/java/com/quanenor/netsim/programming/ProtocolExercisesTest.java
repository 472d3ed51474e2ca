package com.quanenor.netsim.programming;

import static com.quanenor.netsim.programming.AddressingExercisesTest.cells;
import static com.quanenor.netsim.programming.AddressingExercisesTest.click;
import static com.quanenor.netsim.programming.AddressingExercisesTest.refusal;
import static com.quanenor.netsim.programming.AddressingExercisesTest.select;
import static com.quanenor.netsim.programming.AddressingExercisesTest.user;
import static com.quanenor.netsim.programming.AddressingExercisesTest.widget;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.all;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.button;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.close;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.edt;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.open;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.prepare;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.run;
import static com.quanenor.netsim.programming.ErrorCodingExercisesTest.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.model.DHCPModel;
import com.quanenor.netsim.programming.view.dvr.DrawLinePanel;
import com.quanenor.netsim.programming.window.ProgrammingWindowController;
import com.quanenor.netsim.programming.window.ProgrammingWindowView;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The protocol exercises of the programming window (ARP, distance vector routing, DHCP, shortest
 * path, sliding window, flow control, virtual scheduling), run as a user does: open the exercise
 * from the window's list, give the inputs, Run, and read what the exercise shows from the sample
 * programs of the install folder. The temp folder's name holds a space. The animations are left
 * running: each test reads the result the exercise draws from, and leaves the whole animation to a
 * check by hand.
 */
@Timeout(120)
class ProtocolExercisesTest {

    static Path temp;

    @BeforeAll
    static void paths() throws Exception {
        temp = prepare();
    }

    @Test
    void addressResolutionAndUserProgram() throws Exception {
        ExerciseFrame f = open("Address Resolution Protocol");
        arp(f);
        run(f);
        // the request row of the animation shows the requester's MAC address, as the sample gives it
        String request = Files.readAllLines(temp.resolve("Temp.txt")).get(0);
        assertTrue(request.startsWith("ARP_Request>192.168.1.1>"), request);
        ARPAnimationPane pane = widget(f, "OStar");
        for (int i = 0; i < 50 && pane.szsrcMAC.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(request.split(">")[2], pane.szsrcMAC);
        edt(() -> click(f.jbtnRefresh));

        // a copy of the sample passes as the user's program; another program fails
        Path exercises = Path.of(GlobalVariables.szApplicationPath, "Exercises");
        user(Files.copy(exercises.resolve("ARP.exe"), temp.resolve("my prog.exe"), StandardCopyOption.REPLACE_EXISTING));
        arp(f);
        run(f);
        assertEquals(Files.readAllLines(temp.resolve("Temp.txt")), Files.readAllLines(temp.resolve("Output.txt")));
        assertFalse(edt(f.jbtnLink::isEnabled), "the run went on to the animation");
        edt(() -> click(f.jbtnRefresh));
        user(Files.copy(exercises.resolve("DVR.exe"), temp.resolve("wrong.exe"), StandardCopyOption.REPLACE_EXISTING));
        arp(f);
        assertEquals("Error in User Code", refusal(f.jbtnLink));
        assertTrue(edt(ExerciseFrame.jrbtnSample::isSelected));
        close(f);
    }

    @Test
    void distanceVectorRouting() throws Exception {
        ExerciseFrame f = open("Distance Vector Routing");
        edt(() -> {
            // the chain R1 - R2 - R3, clicked router by router
            for (String router : new String[]{"Router 1", "Router 2", "Router 2", "Router 3"}) {
                all(DrawLinePanel.getInstance(), JButton.class).stream().filter(b -> router.equals(b.getName())).findFirst().get().doClick();
            }
            return click(f.jbtnLink);
        });
        edt(() -> click(button(f, "Initial")));
        assertEquals(List.of(List.of("R2", "1", "-"), List.of("R1", "1", "-", "R3", "1", "-"), List.of("R2", "1", "-")), edt(this::tables));
        edt(() -> click(button(f, "Final")));
        assertEquals(List.of(List.of("R2", "1", "-", "R3", "2", "R2"), List.of("R1", "1", "-", "R3", "1", "-"), List.of("R1", "2", "R2", "R2", "1", "-")),
                edt(this::tables));
        edt(() -> click(f.jbtnRefresh));
        close(f);
    }

    @Test
    void dynamicHostConfiguration() throws Exception {
        ExerciseFrame f = open("Dynamic Host Configuration");
        edt(() -> {
            select(f, "jcmbClient", "3");
            JTextField[] start = widget(f, "jtxtStart");
            JTextField[] end = widget(f, "jtxtEnd");
            String[] octets = {"192", "168", "1", "10"};
            for (int i = 0; i < 4; i++) {
                start[i].setText(octets[i]);
                end[i].setText(i < 3 ? octets[i] : "20");
            }
            return click(f.jbtnLink);
        });
        // the addresses the animation gives the three clients, and the messages it draws
        assertEquals(List.of("192.168.1.10", "192.168.1.11", "192.168.1.12"), List.of(DHCPModel.szIP_Arr));
        assertEquals(List.of("DHCPDISCOVER", "DHCPOFFER", "DHCPREQUEST", "DHCPACK"), List.of(DHCPModel.szDHCPmsg));
        edt(() -> click(f.jbtnRefresh));
        close(f);
    }

    @Test
    void shortestPath() throws Exception {
        ShortestPath f = (ShortestPath) open("Shortest Path");
        // Link State lists the routes as it finds them; the cheapest to router 4 is highlighted
        assertEquals(List.of("1>2>", "10", "1>3>", "5", "1>3>4>", "35", "1>2>4>", "20"), routes(f, "Link State"));
        assertEquals(3, f.nSmallPosition);
        edt(() -> click(f.jbtnRefresh));
        assertEquals(List.of("1>2>", "10", "1>3>", "5", "1>2>4>", "20"), routes(f, "Floyd's"));
        assertEquals(2, f.nSmallPosition);
        close(f);
    }

    @Test
    void slidingWindowProtocol() throws Exception {
        ExerciseFrame f = open("Sliding Window Protocol");
        Path small = data("small.txt", 1000);
        assertEquals("1", send(f, small, "jRbtnGoBackN", "No Error"));
        assertFalse(Files.readAllLines(temp.resolve("Temp.txt")).contains("EV>1"));
        // 15 frames at 10^-5: frames in error are sent again
        assertEquals("15", send(f, data("frames.txt", 15000), "jRbtnSelectiveReapet", "10^-5"));
        List<String> lines = Files.readAllLines(temp.resolve("Temp.txt"));
        assertTrue(lines.contains("EV>1"));
        assertTrue(lines.stream().filter(l -> l.startsWith("DT>")).count() > 15, String.join(" ", lines));
        assertEquals("File contains no data", refusal(choose(f, data("empty.txt", 0))));
        assertEquals("File size is too large", refusal(choose(f, data("large.txt", 100001))));
        close(f);
    }

    @Test
    void transmissionFlowControl() throws Exception {
        ExerciseFrame f = open("Transmission Flow Control");
        assertEquals("1", send(f, data("small.txt", 1000), "jRbtnStopandWait", "No Error"));
        assertEquals(List.of("DT>1", "EV>0", "ACK>1"), Files.readAllLines(temp.resolve("Temp.txt")));
        assertEquals("15", send(f, data("frames.txt", 15000), "jRbtnGoBackN", "10^-5"));
        List<String> lines = Files.readAllLines(temp.resolve("Temp.txt"));
        assertTrue(lines.contains("EV>1"));
        assertTrue(lines.stream().filter(l -> l.startsWith("DT>")).count() > 15, String.join(" ", lines));
        assertEquals("File size is too large", refusal(choose(f, data("middle.txt", 15001))));
        close(f);
    }

    /**
     * Virtual scheduling, whose label the window's list leaves out, opened as its label would, in a
     * locale with a decimal comma. Its sample program is not in the install: a stand-in answers
     * every cell with rule 2 and a next TAT of 1.000.
     */
    @Test
    void virtualSchedulingAlgorithm() throws Exception {
        Path bin = Files.createDirectories(temp.resolve("vsa/Exercises")).getParent();
        Files.writeString(bin.resolve("Exercises/VSA.exe"), "#!/bin/sh\necho '2>1.000>1.000>' > \"$2\"\n").toFile().setExecutable(true);
        String install = GlobalVariables.szApplicationPath;
        Locale locale = Locale.getDefault();
        GlobalVariables.szApplicationPath = bin.toString();
        Locale.setDefault(Locale.GERMANY);
        try {
            ExerciseFrame f = edt(() -> (ExerciseFrame) new ProgrammingWindowController().fnShow_VSA(26));
            edt(() -> {
                ProgrammingWindowView.getInstance().fnShowProgrammingExercise(f);
                return select(f, "jcbxPCR", "2");
            });
            assertEquals("Cell 1 expected arrival time is 0.500 Sec", edt(((JLabel) widget(f, "jlblExptArrTime"))::getText));
            cell(f, "0.45");
            waitFor(() -> edt(f.jbtnLink::isEnabled));
            cell(f, "0.95");
            JTextArea output = widget(f, "jtxtOutput");
            waitFor(() -> edt(output::getText).contains("cell 2"));
            // cell 2 is weighed against its own TAT, 1.000, not cell 1's
            String text = edt(output::getText);
            assertTrue(text.contains("(ie) 0.900 and 1.000."), text);
            // after Refresh a new session animates and gives Link back
            edt(() -> click(f.jbtnRefresh));
            edt(() -> select(f, "jcbxPCR", "2"));
            cell(f, "0.45");
            waitFor(() -> edt(f.jbtnLink::isEnabled));
            close(f);
        } finally {
            GlobalVariables.szApplicationPath = install;
            Locale.setDefault(locale);
        }
    }

    /** Types the cell's arrival time and clicks Link. */
    static void cell(ExerciseFrame f, String arrival) throws Exception {
        edt(() -> {
            ((JTextField) widget(f, "jtxtArrTime")).setText(arrival);
            return click(f.jbtnLink);
        });
    }

    /** Chooses four nodes, node 1 asking for node 3's address. */
    static void arp(ExerciseFrame f) throws Exception {
        edt(() -> {
            select(f, "jcmbNode", 4);
            select(f, "jcmbRequest", "1");
            return select(f, "jcmbReply", "3");
        });
    }

    /** The cells of each routing table shown, router by router. */
    List<List<String>> tables() {
        return all(DrawLinePanel.getInstance(), JTable.class).stream().filter(JTable::isShowing).map(AddressingExercisesTest::cells)
                .collect(Collectors.toList());
    }

    /**
     * Draws routers 1-2 (10), 2-4 (10), 1-3 (5) and 3-4 (30), answering each distance dialog, runs
     * the algorithm from router 1 to 4 and returns the routes and distances of the table once the
     * animation has listed them.
     */
    static List<String> routes(ShortestPath f, String algorithm) throws Exception {
        edt(() -> {
            select(f, "jcmbxAlgorithmType", algorithm);
            return select(f, "jcmbxNoRouters", "4");
        });
        int[][] links = {{1, 2, 10}, {2, 4, 10}, {1, 3, 5}, {3, 4, 30}};
        for (int[] link : links) {
            edt(() -> clickRouter(f, link[0]));
            SwingUtilities.invokeLater(() -> clickRouter(f, link[1]));
            DeviceDistanceDialog dialog = null;
            for (int i = 0; i < 100 && dialog == null; i++) {
                Thread.sleep(100);
                dialog = edt(() -> (DeviceDistanceDialog) List.of(Window.getWindows()).stream()
                        .filter(w -> w instanceof DeviceDistanceDialog && w.isShowing()).findFirst().orElse(null));
            }
            DeviceDistanceDialog answered = dialog;
            edt(() -> {
                answered.jtxtInput.setText("" + link[2]);
                answered.jtxtInput.postActionEvent();
                return null;
            });
        }
        edt(() -> {
            f.jtxtSrcRouter.setText("1");
            f.jtxtDesRouter.setText("4");
            return click(f.jbtnLink);
        });
        f.OThread.join(30000);
        return edt(() -> cells(f.jtblAnimation));
    }

    static Object clickRouter(ShortestPath f, int router) {
        JLabel label = all(f.jdskpnOutput, JLabel.class).stream()
                .filter(l -> ("Router " + router + " : Click to make a connection").equals(l.getToolTipText())).findFirst().get();
        label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
        return null;
    }

    /** Sends the file with the algorithm and error rate chosen and returns the total of frames shown. */
    static String send(ExerciseFrame f, Path file, String algorithm, String errorRate) throws Exception {
        choose(f, file);
        return edt(() -> {
            ((JRadioButton) widget(f, algorithm)).doClick();
            select(f, "jCmbErrorRate", errorRate);
            click(f.jbtnLink);
            return ((JLabel) widget(f, "jLblTotalCnt")).getText();
        });
    }

    /** Refreshes the exercise, chooses the file and returns the Run button. */
    static JButton choose(ExerciseFrame f, Path file) throws Exception {
        return edt(() -> {
            click(f.jbtnRefresh);
            ((JTextField) widget(f, "jTxtPath")).setText(file.toString());
            return f.jbtnLink;
        });
    }

    static Path data(String name, int size) throws Exception {
        return Files.write(temp.resolve(name), "x".repeat(size).getBytes());
    }
}
