/*
 * Drives the socket programming and chat application exercise frames against the sample programs
 * in the install's Exercises folder, started as separate processes that talk over this machine's
 * first non-loopback IPv4 address. Before all tests, a hosts file given through jdk.net.hosts.file
 * maps this machine's host name to that address. Each sample program takes the install folder and
 * a working folder, reads Input.txt there and writes Temp.txt. standIn and client start samples in
 * the folder other, while the exercise itself logs to TempLog.txt in temp. The tests run in the
 * fixed order given by @Order and share static paths, the static User/Sample radio buttons and the
 * exercise's files. After each test every child process is destroyed, so no test's sockets or
 * programs reach the next.
 */
package com.quanenor.netsim.programming;

import static com.quanenor.netsim.programming.CryptographyExercisesTest.all;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.button;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.close;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.edt;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.open;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.showing;
import static com.quanenor.netsim.programming.CryptographyExercisesTest.prepare;
import static com.quanenor.netsim.programming.ErrorCodingExercisesTest.dialog;
import static com.quanenor.netsim.programming.ErrorCodingExercisesTest.radio;
import static com.quanenor.netsim.programming.ErrorCodingExercisesTest.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.quanenor.netsim.model.global.GlobalVariables;
import com.quanenor.netsim.programming.interfaces.ExecutableFilePathDialog;
import com.quanenor.netsim.programming.interfaces.ExerciseFrame;
import com.quanenor.netsim.programming.tools.NCustomTextField;
import com.quanenor.netsim.programming.view.chatapplication.ChatApplicationView;
import com.quanenor.netsim.programming.view.socketprogramming.SocketProgrammingView;
import com.quanenor.netsim.programming.window.ProgrammingWindowView;

import java.awt.event.WindowEvent;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;

/**
 * The socket programming and chat application exercises of the programming window, run as a user
 * does with the sample programs over this machine's own address: the exercise as client of a
 * stand-in server started in another folder and as server of a stand-in client, TCP and UDP; a
 * chat to this machine; the programs ended by Refresh and by closing the window; refusals. The
 * exercise refuses a 127 address as its own, so this machine's host name is pointed at its first
 * other address.
 */
@Timeout(120)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SocketExercisesTest {

    /**
     * temp holds the exercise's own files, other is the working folder of programs started with
     * standIn, and exercises is the install's folder of sample programs.
     */
    static Path temp, other, exercises;
    /** This machine's first address other than loopback. */
    static String address;

    @BeforeAll
    static void paths() throws Exception {
        // read when InetAddress is first used, the file on each look-up
        Path hosts = Files.createTempFile("hosts", "");
        // The file is still empty here; it is filled only after the address and host name are
        // known.
        System.setProperty("jdk.net.hosts.file", hosts.toString());
        // The first IPv4 address found that is neither loopback nor link-local; the order of
        // interfaces decides which one is used when there are several.
        address = NetworkInterface.networkInterfaces().flatMap(NetworkInterface::inetAddresses)
                .filter(a -> a instanceof Inet4Address && !a.isLoopbackAddress() && !a.isLinkLocalAddress())
                .map(InetAddress::getHostAddress).findFirst().orElse(null);
        // A failed assumption skips the whole class instead of failing it.
        assumeTrue(address != null, "this machine has no address but loopback");
        // The name printed by the hostname command, trimmed of its trailing newline, is the name
        // getLocalHost looks up.
        String host = new String(new ProcessBuilder("hostname").start().getInputStream().readAllBytes()).trim();
        Files.writeString(hosts, address + " " + host + "\n");
        // Confirms that the look-up now goes through the hosts file and yields the chosen address.
        assertEquals(address, InetAddress.getLocalHost().getHostAddress());
        temp = prepare();
        exercises = Path.of(GlobalVariables.szApplicationPath, "Exercises");
        other = Files.createTempDirectory("other");
    }

    @AfterEach
    void end() throws Exception {
        // descendants includes grandchildren, so programs started by the exercise are ended too;
        // waiting until none is left frees their ports before the next test.
        ProcessHandle.current().descendants().forEach(ProcessHandle::destroy);
        waitFor(() -> ProcessHandle.current().descendants().count() == 0);
    }

    @Test
    @Order(1)
    void tcpExerciseAsClientAndAsServer() throws Exception {
        Process server = standIn("SocketTCP.exe", "Protocol=TCP", "Operation=Server");
        // Temp.txt in other was deleted by standIn, so this line can only come from the new
        // server.
        waitFor(() -> read(other, "Temp.txt").contains("Listen Succeed"));
        SocketProgrammingView v = (SocketProgrammingView) open("- Socket Programming");
        runAsClient(v, "TCP");
        // animationEnded makes sure no SocketAnimationPanel run method is still on any thread
        // before Connect is clicked.
        waitFor(() -> edt(v.jbtnConnect::isVisible) && animationEnded());
        // Connect waits on the event thread for the program's answer
        SwingUtilities.invokeLater(v.jbtnConnect::doClick);
        waitFor(() -> edt(v.jlblClose::getText).equals("Click send button to send the message") && animationEnded());
        send(v, "hello");
        // TempLog.txt in temp is the exercise's own log of the exchange.
        assertTrue(read(temp, "TempLog.txt").contains("Server:- Ack"));
        edt(() -> {
            v.jbtnRefresh.doClick();
            return null;
        });
        waitFor(() -> read(other, "Temp.txt").contains("255.255.255.255:-Client terminates the connection"));
        // The server's whole log, in order, from socket creation to the client's termination
        // notice sent on Refresh.
        assertEquals(List.of("Socket Created", "Bind Succeed", "Listen Succeed", "Connection Accepted", address + ":-hello",
                "255.255.255.255:-Client terminates the connection"), Files.readAllLines(other.resolve("Temp.txt")));
        // Waiting for the server to exit frees its port before the exercise itself listens.
        server.destroy();
        server.waitFor();

        runAsServer(v, "TCP", "Listen Succeed");
        // Messages from the client program: the first, sent before a connection request, is
        // answered with NACK; the request is accepted; after that a message is acknowledged.
        assertEquals("Server:- NACK", client("SocketTCP.exe", "TCP", "before the connection"));
        assertEquals("Connection Accepted", client("SocketTCP.exe", "TCP", "Requesting for the connection"));
        assertEquals("Server:- Ack", client("SocketTCP.exe", "TCP", "hi server"));
        // The exercise shows each received message prefixed by the sender's address.
        waitFor(() -> edt(v.jtxtareaData::getText).contains(address + ":-hi server"));
        close(v);
        // a closed server's animation looks once more at the temp folder before it ends
        waitFor(SocketExercisesTest::animationEnded);
    }

    @Test
    @Order(2)
    void udpExerciseAsClientAndAsServer() throws Exception {
        Process server = standIn("SocketUDP.exe", "Protocol=UDP", "Operation=Server");
        // A UDP server only binds, so its last line before data arrives is Bind Succeed, not
        // Listen Succeed.
        waitFor(() -> read(other, "Temp.txt").contains("Bind Succeed"));
        SocketProgrammingView v = (SocketProgrammingView) open("- Socket Programming");
        runAsClient(v, "UDP");
        waitFor(() -> edt(v.jbtnSend::isVisible) && animationEnded());
        send(v, "hello");
        assertTrue(read(temp, "TempLog.txt").contains("Send Succeed"));
        waitFor(() -> read(other, "Temp.txt").contains(address + ":-hello"));
        server.destroy();
        server.waitFor();
        edt(() -> {
            v.jbtnRefresh.doClick();
            return null;
        });

        runAsServer(v, "UDP", "Bind Succeed");
        // UDP has no connection step, so a single message is sent and the client only records Send
        // Succeed.
        assertEquals("Send Succeed", client("SocketUDP.exe", "UDP", "hi server"));
        waitFor(() -> edt(v.jtxtareaData::getText).contains(address + ":-hi server"));
        close(v);
        // a closed server's animation looks once more at the temp folder before it ends
        waitFor(SocketExercisesTest::animationEnded);
    }

    @Test
    @Order(3)
    void tcpChatToThisMachine() throws Exception {
        chat("TCP");
    }

    @Test
    @Order(4)
    void udpChatToThisMachine() throws Exception {
        chat("UDP");
    }

    /** A chat to this machine shows what is sent as received; Refresh ends both programs. */
    static void chat(String protocol) throws Exception {
        ExerciseFrame f = open("- Chat Application");
        edt(() -> {
            radio(f, protocol).doClick();
            peer(f, address);
            name(f).setText("alice");
            f.jbtnLink.doClick();
            return null;
        });
        // Link is expected to have started both chat programs by the time the click task returns;
        // they are counted by the end of their command path.
        assertEquals(2, programs("Chat" + protocol + ".exe"));
        edt(() -> {
            ChatApplicationView.jtxtareaSendData.setText("hello " + protocol);
            button(f, "Send").doClick();
            return null;
        });
        // Sending to this machine's own address makes the message come back into the received area
        // under the local user name.
        waitFor(() -> edt(() -> received(f).getText()).contains("alice:-hello " + protocol));
        edt(() -> {
            f.jbtnRefresh.doClick();
            return null;
        });
        // Refresh must end both chat programs.
        waitFor(() -> programs("Chat" + protocol + ".exe") == 0);
        close(f);
    }

    @Test
    @Order(5)
    void refusedInputsAndAnAbsentServer() throws Exception {
        SocketProgrammingView v = (SocketProgrammingView) open("- Socket Programming");
        // Client mode with no destination typed must be refused before anything starts.
        assertEquals("Enter the Destination IP Address", dialog(() -> {
            v.jrbtnClient.doClick();
            v.jbtnLink.doClick();
        }));
        // nothing listens: Connect shows the failure instead of waiting for ever
        runAsClient(v, "TCP");
        waitFor(() -> edt(v.jbtnConnect::isVisible) && animationEnded());
        SwingUtilities.invokeLater(v.jbtnConnect::doClick);
        // With no server listening, the label falls back to asking for Refresh instead of inviting
        // a send.
        waitFor(() -> edt(v.jlblClose::getText).equals("Click Refresh button to create the socket"));
        assertTrue(read(temp, "TempLog.txt").contains("Can not establish the connection with server"));
        edt(() -> {
            v.jbtnRefresh.doClick();
            return null;
        });
        close(v);

        ExerciseFrame f = open("- Chat Application");
        assertEquals("Enter the IP address", dialog(f.jbtnLink::doClick));
        assertEquals("Enter the Local User Name", dialog(() -> {
            peer(f, address);
            f.jbtnLink.doClick();
        }));
        // The refused Link must not have started any chat program.
        assertEquals(0, programs("ChatTCP.exe"));
        close(f);
    }

    @Test
    @Order(6)
    void userProgramAsTcpClientIsJudgedOnConnect() throws Exception {
        // the user's program: the sample run in a folder of its own, its answer given as Output.txt
        Path mine = Files.createTempDirectory("mine");
        // The script treats $1 as the install folder and $2 as the exercise folder, the same two
        // arguments standIn passes to a sample; it runs the TCP sample on a copy of the exercise's
        // Input.txt and hands back that sample's Temp.txt as Output.txt.
        Path program = temp.resolve("client.exe");
        Files.writeString(program, "#!/bin/sh\ncp \"$2/Input.txt\" " + mine + "\n\"$1/Exercises/SocketTCP.exe\" \"$1\" " + mine
                + "\nmv " + mine + "/Temp.txt \"$2/Output.txt\"\n");
        // setExecutable returns false if the permission could not be set, which would stop the
        // script from running.
        assertTrue(program.toFile().setExecutable(true));
        Process server = standIn("SocketTCP.exe", "Protocol=TCP", "Operation=Server");
        waitFor(() -> read(other, "Temp.txt").contains("Listen Succeed"));
        SocketProgrammingView v = (SocketProgrammingView) open("- Socket Programming");
        // The static path is read when the user's program is run, so it must be set before
        // Connect.
        ExecutableFilePathDialog.szUserExeFile = program.toString();
        edt(() -> {
            ExerciseFrame.jrbtnUser.setSelected(true);
            return null;
        });
        runAsClient(v, "TCP");
        waitFor(() -> edt(v.jbtnConnect::isVisible) && animationEnded());
        SwingUtilities.invokeLater(v.jbtnConnect::doClick);
        // A correct user program lets the connection through to the send step.
        waitFor(() -> edt(v.jlblClose::getText).equals("Click send button to send the message") && animationEnded());

        edt(() -> {
            v.jbtnRefresh.doClick();
            // After Refresh, User is selected again so that the second run is also judged as a
            // user's program.
            ExerciseFrame.jrbtnUser.setSelected(true);
            return null;
        });
        // Rewriting the script makes the user's answer a single line that cannot match the
        // sample's output.
        Files.writeString(program, "#!/bin/sh\necho Connected > \"$2/Output.txt\"\n");
        runAsClient(v, "TCP");
        waitFor(() -> edt(v.jbtnConnect::isVisible) && animationEnded());
        // dialog handles the blocking click itself, so doClick is passed directly and not through
        // invokeLater.
        assertEquals("Error in User Code", dialog(v.jbtnConnect::doClick));
        assertTrue(edt(v.jbtnConnect::isVisible), "a wrong program does not connect");
        edt(() -> {
            // The radio button is static; Sample is restored so later exercises run the samples.
            ExerciseFrame.jrbtnSample.setSelected(true);
            return null;
        });
        close(v);
        server.destroy();
        server.waitFor();
    }

    @Test
    @Order(7)
    void closingTheWindowEndsThePrograms() throws Exception {
        ExerciseFrame f = open("- Chat Application");
        edt(() -> {
            peer(f, address);
            name(f).setText("bob");
            f.jbtnLink.doClick();
            return null;
        });
        assertEquals(2, programs("ChatTCP.exe"));
        // Closing the programming window, not just the exercise, must end the chat programs.
        closeWindow();
        waitFor(() -> programs("ChatTCP.exe") == 0);

        SocketProgrammingView v = (SocketProgrammingView) open("- Socket Programming");
        runAsServer(v, "TCP", "Listen Succeed");
        closeWindow();
        // The same close must also end a TCP server started from the socket exercise.
        waitFor(() -> programs("SocketTCP.exe") == 0);
        // its animation ends too, and no longer takes the Temp.txt of later exercises
        waitFor(SocketExercisesTest::animationEnded);
    }

    static void runAsClient(SocketProgrammingView v, String protocol) throws Exception {
        edt(() -> {
            radio(v, protocol).doClick();
            v.jrbtnClient.doClick();
            // The four octets of the address go into the first four showing text fields, in order.
            String[] parts = address.split("\\.");
            List<JTextField> fields = showing(v, JTextField.class);
            for (int i = 0; i < 4; i++) {
                fields.get(i).setText(parts[i]);
            }
            v.jbtnLink.doClick();
            return null;
        });
    }

    static boolean animationEnded() {
        // Scans the stack of every live thread for a frame of a class whose name ends in
        // SocketAnimationPanel inside its run method.
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(e -> e.getClassName().endsWith("SocketAnimationPanel") && e.getMethodName().equals("run"));
    }

    static void runAsServer(SocketProgrammingView v, String protocol, String last) throws Exception {
        edt(() -> {
            radio(v, protocol).doClick();
            v.jrbtnServer.doClick();
            v.jbtnLink.doClick();
            return null;
        });
        // Returns only once the exercise's log holds the given line, so the clients that follow
        // find it ready.
        waitFor(() -> read(temp, "TempLog.txt").contains(last));
    }

    static void send(SocketProgrammingView v, String text) throws Exception {
        edt(() -> {
            v.jtxtareaData.setText(text);
            v.jbtnSend.doClick();
            return null;
        });
    }

    static void peer(ExerciseFrame f, String ip) {
        String[] parts = ip.split("\\.");
        for (int i = 0; i < 4; i++) {
            // Octet i goes into the field named name0 to name3.
            ErrorCodingExercisesTest.field(f, "name" + i).setText(parts[i]);
        }
    }

    static JTextField name(ExerciseFrame f) {
        // The editable NCustomTextField is taken as the user name field; get() throws if no such
        // field exists.
        return all(f, NCustomTextField.class).stream().filter(JTextField::isEditable).findFirst().get();
    }

    static JTextArea received(ExerciseFrame f) {
        // The received text is the first text area that is not the static send area.
        return all(f, JTextArea.class).stream().filter(a -> a != ChatApplicationView.jtxtareaSendData).findFirst().get();
    }

    static void closeWindow() throws Exception {
        edt(() -> {
            ProgrammingWindowView w = ProgrammingWindowView.getInstance();
            // Dispatching WINDOW_CLOSING runs the window's closing listeners as a click on the
            // close box would.
            w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
            return null;
        });
    }

    /** Writes the lines to the other folder's Input.txt and starts the stand-in there. */
    static Process standIn(String program, String... input) throws Exception {
        // Input.txt holds one key=value line per setting, or the message line for a client.
        Files.writeString(other.resolve("Input.txt"), String.join("\n", input));
        // Deleting the old Temp.txt makes every later read of it see only this run's output.
        Files.deleteIfExists(other.resolve("Temp.txt"));
        // The program is started with the install folder and the working folder as its two
        // arguments.
        return new ProcessBuilder(exercises.resolve(program).toString(), GlobalVariables.szApplicationPath, other.toString()).start();
    }

    /** Runs the stand-in as client of this machine with the text; what it wrote. */
    static String client(String program, String protocol, String text) throws Exception {
        // The last input line is the message, prefixed by this machine's address.
        Process p = standIn(program, "Protocol=" + protocol, "Operation=Client", "Destination IP Address=" + address, address + ":-" + text);
        // Fails if the client program has not exited within ten seconds.
        assertTrue(p.waitFor(10, TimeUnit.SECONDS));
        // The client's whole Temp.txt, trimmed, is returned as its answer.
        return read(other, "Temp.txt").trim();
    }

    static String read(Path folder, String name) throws Exception {
        Path file = folder.resolve(name);
        // A missing file reads as empty, so polling before a program has written it does not
        // throw.
        return Files.exists(file) ? Files.readString(file) : "";
    }

    static long programs(String name) {
        // Processes whose command cannot be read count as an empty string and never match.
        return ProcessHandle.current().descendants().filter(p -> p.info().command().orElse("").endsWith(name)).count();
    }
}
