/*
 * Draws a vertical chain of socket steps (socket created, bind, listen, connect, send and so on)
 * for a TCP or UDP server or client, and animates it from a background thread. The thread polls
 * boolean status flags on the shared model SocketProgrammingView.objSocketPrgModel. When a flag is
 * set it inserts entries into six parallel lists (oval position, label, label position, color,
 * arrow image, status text), repaints, sleeps, and in most blocks then clears the flag so the
 * event is drawn once. paintComponent walks those lists by index and draws one row per entry in
 * alPoint. The same thread also shows, hides and enables controls on the SocketProgrammingView
 * instance; server runs keep polling until stopped, while client runs make a single pass.
 */
package com.quanenor.netsim.programming.view.socketprogramming;

import com.quanenor.netsim.programming.model.SocketProgrammingModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/*******************************************************************************************************************
 * Description : Socket Animation Panel
 ******************************************************************************************************************/
public class SocketAnimationPanel extends JPanel implements Runnable {
    //Declaration

    private int nWidth = 0;
    /**
     * Fixed once in the constructor from the model's animation height, together with nWidth from
     * the model's width; nWidth also fixes the shared row x position nx.
     */
    private int nHeight = 0;
    /**
     * Scratch coordinates of the row being painted: X1/Y1 are the row's oval origin and Y2/X2 its
     * label baseline, refilled by paintComponent for each row.
     */
    private int nLoopX1, nLoopX2 = 0;
    private int nLoopY1, nLoopY2 = 0;
    /**
     * Left x of every row, set in the constructor to two fifths of the panel width; all rows share
     * it, so the steps form one column.
     */
    private int nx = 0;
    public int nLocation = 0;
    /**
     * Oval size is 120 by 40 pixels; rows start 65 px apart, so an oval spans y+5 to y+45 and the
     * next starts at y+70, leaving room for the 30 px arrow.
     */
    private int nwidth = 120;
    private int nheight = 40;
    /**
     * Row index reused by paintComponent; it is reset to 0 at the start of each paint.
     */
    private int nposition = 0;
    public String szStr = "";
    Color c;
    /**
     * Row colors as used by run(): green for a finished step, yellow for a pending one, orange for
     * a failed step and for the final state after a close.
     */
    Color green = new Color(99, 220, 33);
    Color yellow = new Color(255, 230, 0);
    Color orange = new Color(255, 150, 0);

    /**
     * Arrow drawn below a finished step's oval; Toolkit.getImage may load it lazily, and passing
     * this panel as the observer to drawImage repaints it once the pixels arrive.
     */
    Image img = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Resources/ArrowSock.png"));

    /**
     * Row i is built from index i of each list, and paint draws alPoint.size() rows, so every
     * other list must have at least that many entries. add(index, value) inserts and shifts later
     * entries up, so adding at an existing index changes what that row shows and moves older
     * values to the next row.
     */
    ArrayList<Point> alPoint = new ArrayList<Point>();
    ArrayList<String> alString = new ArrayList<String>();
    ArrayList<Color> alColor = new ArrayList<Color>();
    ArrayList<Image> alArrowImage = new ArrayList<Image>();
    ArrayList<String> alText = new ArrayList<String>();
    ArrayList<Point> alStringPos = new ArrayList<Point>();
    
    static SocketAnimationPanel objSocketAnimation;
    static SocketProgrammingView objSocketPrgView;
    /**
     * Current animation thread, or null once fnAnimationStopThread has cleared it.
     */
    private Thread trdAnimation = null;

    /**
     * The shared model must already be set on SocketProgrammingView, since its sizes are read here
     * and the animation thread starts before the constructor returns.
     */
    public SocketAnimationPanel() {
        //Setting Layout
        setLayout(null);
        nWidth = SocketProgrammingView.objSocketPrgModel.fngetAnimationWidth();
        nHeight = SocketProgrammingView.objSocketPrgModel.fngetAnimationHeight();
        // Preferred, minimum and maximum are all set to the model size so a layout manager keeps
        // the panel at exactly that size.
        setPreferredSize(new Dimension(nWidth, nHeight));
        setMinimumSize(new Dimension(nWidth, nHeight));
        setMaximumSize(new Dimension(nWidth, nHeight));
        // Multiplies before dividing so integer division loses less: a width of 501 gives 1002 / 5
        // = 200.
        nx = nWidth * 2 / 5;
        setBackground(SocketProgrammingModel.DefaultBGColor);
        // The animation thread starts with the panel, so status flags already set on the model are
        // picked up on the first pass.
        fnStartAnimationThread();
    }

    /**
     * Each call creates and starts a fresh thread running run() on this panel, and the reference
     * in trdAnimation is replaced by the new one.
     */
    public void fnStartAnimationThread() {
        trdAnimation = new Thread(this);
        trdAnimation.start();
    }

    /**
     * Stops the animation by clearing the model's isThreadStatus, which ends the while loop in
     * run(); the thread itself is force-stopped only when the caller is another thread.
     */
    public void fnAnimationStopThread() {
        try {
            if (trdAnimation != null) {
                if (SocketProgrammingView.getInstance().objSocketPrgModel.isThreadStatus) {
                    SocketProgrammingView.objSocketPrgModel.isThreadStatus = false;
                    // When run() calls this method on its own thread, no stop is attempted;
                    // clearing the flag lets the loop end after the current pass.
                    if (trdAnimation != Thread.currentThread()) {
                        trdAnimation.stop();
                    }
                    trdAnimation = null;
                }
            }
            // The flag is cleared on every path, even when no thread reference exists or the flag
            // was already false.
            SocketProgrammingView.objSocketPrgModel.isThreadStatus = false;
        } catch (Exception e) {
            System.out.println("unable to stop the Animation thread");
        }
    }

    @Override
    public void run() {
        // Set before the loop so the first check passes; fnAnimationStopThread or other code
        // clearing it ends the loop.
        SocketProgrammingView.objSocketPrgModel.isThreadStatus = true;
        // Read once per thread, so a change to the model's sleep time applies only to the next
        // started thread.
        int nsleepTime = SocketProgrammingView.objSocketPrgModel.fngetSleepTime();
        try {
            SocketProgrammingView.getInstance().jpnlOutputArea.validate();
            SocketProgrammingView.getInstance().jpnlOutputArea.repaint();

            // Each pass re-reads protocol and operation; if the protocol is neither TCP nor UDP,
            // or the operation neither Server nor Client, the pass does nothing and the loop
            // checks again at once.
            while (SocketProgrammingView.objSocketPrgModel.isThreadStatus) {
                if (SocketProgrammingView.objSocketPrgModel.fngetProtocol().equalsIgnoreCase("TCP")) {
                    if (SocketProgrammingView.objSocketPrgModel.fngetOperation().equalsIgnoreCase("Server")) {
                        // Server blocks run in a fixed order within one pass, so several flags set
                        // together are drawn in step order, each followed by a pause of
                        // nsleepTime.
                        if (SocketProgrammingView.objSocketPrgModel.bSocketCreatedStatus) {
                            // Inserting at index 0 puts the socket row first; y = 20 is the top
                            // row, and the label baseline at y = 48 falls inside the oval, which
                            // spans 25 to 65.
                            alPoint.add(0, new Point(nx, 20));
                            alString.add(0, "Socket Created");
                            alStringPos.add(0, new Point(nx + 20, 48));
                            alColor.add(0, green);
                            alArrowImage.add(0, img);
                            alText.add(0, "");
                            validate();
                            repaint();
                            // The pause keeps the new row on screen before later steps are drawn;
                            // the flag is cleared only afterwards.
                            Thread.sleep(nsleepTime);
                            SocketProgrammingView.objSocketPrgModel.bSocketCreatedStatus = false;

                        }
                        if (SocketProgrammingView.objSocketPrgModel.bSocketNotCreated) {
                            // Row 0 is added only when no socket row exists yet; after a Refresh
                            // bSocketCreatedStatus is also set, and a second row would hide this one.
                            if (alPoint.isEmpty()) {
                                alPoint.add(0, new Point(nx, 20));
                                alString.add(0, "Socket Created");
                                alStringPos.add(0, new Point(nx + 20, 48));
                            }
                            // The orange color is inserted at index 0, so it replaces the green of
                            // any earlier socket row on screen and the old color moves to index 1.
                            alColor.add(0, orange);
                            alArrowImage.add(0, null);
                            alText.add(0, "Socket Creation failed");
                            validate();
                            repaint();
                            Thread.sleep(nsleepTime);
                            // After the failure is shown, the view's execution is stopped before
                            // the flag is cleared.
                            SocketProgrammingView.getInstance().fnStopSocketProgrammingExe();
                            SocketProgrammingView.objSocketPrgModel.bSocketNotCreated = false;
                        }
                        // Bind is row 1 at y = 85; its label is offset 50 px into the oval,
                        // against 20 px for the longer "Socket Created".
                        if (SocketProgrammingView.objSocketPrgModel.bBindStatus) {
                            alPoint.add(1, new Point(nx, 85));
                            alString.add(1, "Bind");
                            alStringPos.add(1, new Point(nx + 50, 113));
                            alColor.add(1, green);
                            alArrowImage.add(1, img);
                            alText.add(1, "");
                            validate();
                            repaint();
                            Thread.sleep(nsleepTime);
                            SocketProgrammingView.objSocketPrgModel.bBindStatus = false;
                        }

                        // Bind failure inserts an orange row at index 1 with no arrow and a
                        // failure text, then stops the view's execution.
                        if (SocketProgrammingView.objSocketPrgModel.bBindFailedStatus) {
                            alPoint.add(1, new Point(nx, 85));
                            alString.add(1, "Bind");
                            alStringPos.add(1, new Point(nx + 50, 113));
                            alColor.add(1, orange);
                            alArrowImage.add(1, null);
                            alText.add(1, "Bind Failed");
                            repaint();
                            Thread.sleep(nsleepTime);
                            SocketProgrammingView.getInstance().fnStopSocketProgrammingExe();
                            SocketProgrammingView.objSocketPrgModel.bBindFailedStatus = false;
                        }
                        // The Accept row (index 3) is only ever added inside the Listen block, and
                        // only when bAcceptRequest is also set, so it follows the Listen pause.
                        if (SocketProgrammingView.objSocketPrgModel.bListenStatus) {
                            alPoint.add(2, new Point(nx, 150));
                            alString.add(2, "Listen");
                            alStringPos.add(2, new Point(nx + 45, 178));
                            alColor.add(2, yellow);
                            alArrowImage.add(2, img);
                            alText.add(2, "");
                            validate();
                            repaint();
                            Thread.sleep(nsleepTime);
                            // Accept shows in yellow with no arrow while the server waits;
                            // bAcceptStatus later inserts green colors and the arrow for it.
                            if (SocketProgrammingView.objSocketPrgModel.bAcceptRequest) {
                                alPoint.add(3, new Point(nx, 215));
                                alString.add(3, "Accept");
                                alStringPos.add(3, new Point(nx + 45, 243));
                                alColor.add(3, yellow);
                                alArrowImage.add(3, null);
                                alText.add(3, "Server Waiting for the connection");
                                validate();
                                repaint();
                                Thread.sleep(nsleepTime);
                                SocketProgrammingView.objSocketPrgModel.bAcceptRequest = false;
                            }
                            SocketProgrammingView.objSocketPrgModel.bListenStatus = false;
                        }
                        // Inserts orange at index 2 so the Listen row turns orange; for example,
                        // colors [green, green, yellow, yellow] become [green, green, orange,
                        // yellow, yellow].
                        if (SocketProgrammingView.objSocketPrgModel.bListenFailedStatus) {
                            alColor.add(2, orange);
                            alArrowImage.add(2, null);
                            alText.add(2, "Listen Failed");
                            validate();
                            repaint();
                            Thread.sleep(nsleepTime);
                            // This failure path ends the external process held by the view
                            // directly instead of calling fnStopSocketProgrammingExe.
                            SocketProgrammingView.getInstance().process.destroy();
                            SocketProgrammingView.objSocketPrgModel.bListenFailedStatus = false;
                        }
                        // Two green inserts turn both Listen (row 2) and Accept (row 3) green, and
                        // the arrow is inserted for row 3.
                        if (SocketProgrammingView.objSocketPrgModel.bAcceptStatus) {
                            alColor.add(2, green);
                            alColor.add(3, green);
                            alArrowImage.add(3, img);
                            alText.add(3, "Server Accepted the connection");
                            validate();
                            repaint();
                            Thread.sleep(nsleepTime);
                            // Inserting a blank at index 3 clears row 3's text after the pause;
                            // the accepted message moves to index 4, where it stays until a
                            // Receive row puts its own text there.
                            alText.add(3, "");
                            validate();
                            repaint();
                            // The Receive row (index 4, y = 280) is added only when
                            // bReceiveRequest is also set, and shows a waiting message in yellow.
                            if (SocketProgrammingView.objSocketPrgModel.bReceiveRequest) {
                                alPoint.add(4, new Point(nx, 280));
                                alString.add(4, "Receive");
                                alStringPos.add(4, new Point(nx + 43, 308));
                                alColor.add(4, yellow);
                                alArrowImage.add(4, null);
                                alText.add(4, "Server Waiting for the message");
                                validate();
                                repaint();
                                Thread.sleep(nsleepTime);
                                SocketProgrammingView.objSocketPrgModel.bReceiveRequest = false;
                            }
                            // Once a connection is accepted the data area, its label and the Close
                            // button are shown; Close stays disabled and the text area read-only
                            // until data arrives.
                            SocketProgrammingView.getInstance().jscrlpane.setVisible(true);
                            SocketProgrammingView.getInstance().jlblData.setVisible(true);
                            SocketProgrammingView.getInstance().jbtnClose.setVisible(true);
                            SocketProgrammingView.getInstance().jbtnClose.setEnabled(false);
                            SocketProgrammingView.getInstance().jtxtareaData.setEditable(false);
                            SocketProgrammingView.objSocketPrgModel.bAcceptStatus = false;
                        }
                        // Only the first receive (nReceiveCount == 1) turns row 4 green, enables
                        // Close and may add the Close row; every receive copies the received data
                        // into the text area.
                        if (SocketProgrammingView.objSocketPrgModel.bReceiveStatus) {
                            if (SocketProgrammingView.getInstance().nReceiveCount == 1) {
                                alColor.add(4, green);
                                alArrowImage.add(4, img);
                                alText.add(4, "");
                                validate();
                                repaint();
                                Thread.sleep(nsleepTime);
                                SocketProgrammingView.getInstance().jbtnClose.setEnabled(true);
                                if (SocketProgrammingView.objSocketPrgModel.bCloseRequest) {
                                    alPoint.add(5, new Point(nx, 345));
                                    alString.add(5, "Close");
                                    alStringPos.add(5, new Point(nx + 50, 373));
                                    alColor.add(5, yellow);
                                    alArrowImage.add(5, null);
                                    alText.add(5, "");
                                    validate();
                                    repaint();
                                    Thread.sleep(nsleepTime);
                                    SocketProgrammingView.objSocketPrgModel.bCloseRequest = false;
                                }
                            }
                            // The received data from the model is written into the view's text
                            // area on each receive.
                            SocketProgrammingView.getInstance().jtxtareaData.setText(SocketProgrammingView.objSocketPrgModel.fngetReceivedData());
                            SocketProgrammingView.objSocketPrgModel.bReceiveStatus = false;
                        }

                        // On close, row 5 is shown green with a termination message and the data
                        // controls are hidden; after the pause it is turned orange.
                        if (SocketProgrammingView.objSocketPrgModel.bClosedStatus) {
                            alColor.add(5, green);
                            alText.add(5, "Connection Terminated - Socket Closed");

                            SocketProgrammingView.getInstance().jscrlpane.setVisible(false);
                            SocketProgrammingView.getInstance().jlblData.setVisible(false);
                            SocketProgrammingView.getInstance().jbtnClose.setVisible(false);

                            validate();
                            repaint();
                            Thread.sleep(nsleepTime);
                            // The orange insert at index 5 is the last color change; the old green
                            // moves to index 6, which is drawn only if a seventh row exists.
                            alColor.add(5, orange);
                            validate();
                            repaint();
                            SocketProgrammingView.getInstance().fnStopSocketProgrammingExe();
                            // Clearing the loop flag here, after stopping the view's execution,
                            // ends the server loop after this pass; the flag itself is cleared
                            // just after.
                            fnAnimationStopThread();
                            SocketProgrammingView.objSocketPrgModel.bClosedStatus = false;
                        }
                        // JOptionPane.showMessageDialog is modal, so this thread waits here until
                        // the message is dismissed, and only then clears the loop flag.
                        if (SocketProgrammingView.objSocketPrgModel.bClientClosed) {
                            SocketProgrammingView.getInstance().jbtnClose.setEnabled(false);
                            SocketProgrammingView.getInstance().fnStopSocketProgrammingExe();
                            JOptionPane.showMessageDialog(null, "Client terminated the connection.\nClick Refresh button to start again");
                            fnAnimationStopThread();
                            SocketProgrammingView.objSocketPrgModel.bClientClosed = false;
                        }
                        // While still running, each server pass ends by handing control to the
                        // view's server-side action before the flags are checked again.
                        if (SocketProgrammingView.objSocketPrgModel.isThreadStatus) {
                            SocketProgrammingView.getInstance().fnServerSideAction();
                        }
                    } else if (SocketProgrammingView.objSocketPrgModel.fngetOperation().equalsIgnoreCase("Client")) {
                        // Client TCP: the socket row is drawn green, and when bConnectRequest is
                        // also set a yellow Connect row follows at index 1.
                        if (SocketProgrammingView.objSocketPrgModel.bSocketCreatedStatus) {
                            alPoint.add(0, new Point(nx, 20));
                            alString.add(0, "Socket Created");
                            alStringPos.add(0, new Point(nx + 20, 48));
                            alColor.add(0, green);
                            alArrowImage.add(0, img);
                            alText.add(0, "");
                            validate();
                            repaint();
                            Thread.sleep(nsleepTime);
                            // The Connect row stays yellow with no arrow while the text area says
                            // a connection is being requested; bConnectStatus later turns it
                            // green.
                            if (SocketProgrammingView.objSocketPrgModel.bConnectRequest) {
                                alPoint.add(1, new Point(nx, 85));
                                alString.add(1, "Connect");
                                alStringPos.add(1, new Point(nx + 43, 113));
                                alColor.add(1, yellow);
                                alArrowImage.add(1, null);
                                alText.add(1, "");
                                validate();
                                repaint();
                                SocketProgrammingView.getInstance().jscrlpane.setVisible(true);
                                SocketProgrammingView.getInstance().jtxtareaData.setText("Requesting for the connection");
                                SocketProgrammingView.getInstance().jtxtareaData.setEditable(false);
                                SocketProgrammingView.getInstance().jlblClose.setVisible(true);
                                SocketProgrammingView.getInstance().jlblData.setVisible(true);
                                SocketProgrammingView.objSocketPrgModel.bSocketCreatedStatus = false;
                                SocketProgrammingView.getInstance().jbtnConnect.setVisible(true);
                                Thread.sleep(nsleepTime);

                                SocketProgrammingView.objSocketPrgModel.bConnectRequest = false;
                                SocketProgrammingView.objSocketPrgModel.bSocketCreatedStatus = false;
                            }
                            SocketProgrammingView.objSocketPrgModel.bSocketCreatedStatus = false;
                        }
                        // Connection succeeded: row 1 gets a green color and the arrow, and when
                        // bSendRequest is set a yellow Send row is added at index 2.
                        if (SocketProgrammingView.objSocketPrgModel.bConnectStatus) {
                            alColor.add(1, green);
                            alArrowImage.add(1, img);
                            validate();
                            repaint();
                            Thread.sleep(nsleepTime);
                            if (SocketProgrammingView.objSocketPrgModel.bSendRequest) {
                                alPoint.add(2, new Point(nx, 150));
                                alString.add(2, "Send");
                                alStringPos.add(2, new Point(nx + 50, 178));
                                alColor.add(2, yellow);
                                alArrowImage.add(2, null);
                                alText.add(2, "");
                                validate();
                                repaint();
                                Thread.sleep(nsleepTime);
                                SocketProgrammingView.objSocketPrgModel.bSendRequest = false;
                            }

                            // The Connect button is hidden and the text area is emptied and made
                            // editable so the user can type the message to send.
                            SocketProgrammingView.getInstance().jbtnConnect.setVisible(false);
                            SocketProgrammingView.getInstance().jtxtareaData.setText("");
                            SocketProgrammingView.getInstance().jtxtareaData.setEditable(true);
                            SocketProgrammingView.getInstance().jlblClose.setText("Click send button to send the message");
                            SocketProgrammingView.getInstance().jlblClose.setVisible(true);
                            SocketProgrammingView.getInstance().jbtnSend.setVisible(true);
                            SocketProgrammingView.getInstance().jbtnClose.setEnabled(false);
                            SocketProgrammingView.objSocketPrgModel.bConnectStatus = false;
                        }

                        // Connection failure marks row 1 orange with a failure text; what else is
                        // drawn depends on how many sends the view has counted.
                        if (SocketProgrammingView.objSocketPrgModel.bConnectFailedStatus) {
                            alColor.add(1, orange);
                            alArrowImage.add(1, null);
                            alText.add(1, "Cannot establish the connection with server");

                            // With one or more sends counted, the arrow is restored for row 1, row
                            // 2 turns orange with its arrow, and row 3 turns orange without one.
                            if (SocketProgrammingView.getInstance().nSendCount >= 1) {
                                alArrowImage.add(1, img);
                                alColor.add(2, orange);
                                alArrowImage.add(2, img);
                                alText.add(2, "");
                                alColor.add(3, orange);
                                alArrowImage.add(3, null);
                                alText.add(3, "");

                                SocketProgrammingView.getInstance().jbtnSend.setEnabled(false);
                                SocketProgrammingView.getInstance().jbtnClose.setEnabled(false);
                                validate();
                                // repaint(1000) asks Swing to repaint within 1000 milliseconds
                                // instead of as soon as possible.
                                repaint(1000);
                            }
                            if (SocketProgrammingView.getInstance().nSendCount == 0) {
                                // Three labels means socket, Connect and Send rows exist; the Send
                                // row (index 2) is then turned orange and row 1 given its arrow.
                                if (alString.size() == 3) {
                                    alArrowImage.add(1, img);
                                    alColor.add(2, orange);
                                    alArrowImage.add(2, null);
                                    alText.add(2, "");
                                }
                                SocketProgrammingView.getInstance().jbtnSend.setEnabled(false);
                                SocketProgrammingView.getInstance().jbtnClose.setEnabled(false);
                                validate();
                                repaint(1000);
                            }
                            // Whatever the send count, the message controls are emptied and
                            // disabled, and the user is told to use Refresh to create a new
                            // socket.
                            SocketProgrammingView.getInstance().jtxtareaData.setText("");
                            SocketProgrammingView.getInstance().jtxtareaData.setEditable(false);
                            SocketProgrammingView.getInstance().jbtnSend.setEnabled(false);
                            SocketProgrammingView.getInstance().jbtnClose.setEnabled(false);
                            SocketProgrammingView.getInstance().jlblClose.setText("Click Refresh button to create the socket");
                            SocketProgrammingView.getInstance().jlblClose.setVisible(true);
                            SocketProgrammingView.objSocketPrgModel.bConnectFailedStatus = false;
                            repaint();
                        }

                        // A NACK from the server marks the Connect row orange with the server's
                        // reply as its text, then shows a modal message before resetting the
                        // client controls.
                        if (SocketProgrammingView.objSocketPrgModel.bConnectNackStatus) {

                            alColor.add(1, orange);
                            alArrowImage.add(1, null);
                            alText.add(1, "Server:- NACK");
                            SocketProgrammingView.getInstance().jscrlpane.setVisible(true);
                            SocketProgrammingView.getInstance().jbtnConnect.setVisible(false);
                            JOptionPane.showMessageDialog(null, "Server already connected with another IP, Refresh Server and Try again");

                            SocketProgrammingView.getInstance().jtxtareaData.setText("");
                            SocketProgrammingView.getInstance().jlblClose.setText("Click Refresh button to create the socket");
                            SocketProgrammingView.getInstance().jlblClose.setVisible(true);
                            SocketProgrammingView.getInstance().jlblData.setVisible(true);
                            SocketProgrammingView.objSocketPrgModel.bConnectNackStatus = false;
                            validate();
                            repaint();

                        }
                        // The first send (nSendCount == 1) turns the Send row green with the
                        // server's acknowledgement as text and, when bCloseRequest is set, adds a
                        // yellow Close row at index 3.
                        if (SocketProgrammingView.objSocketPrgModel.bSendStatus) {
                            if (SocketProgrammingView.getInstance().nSendCount == 1) {
                                alColor.add(2, green);
                                alArrowImage.add(2, img);
                                alText.add(2, "Server:- Ack");
                                validate();
                                repaint();
                                Thread.sleep(nsleepTime);
                                if (SocketProgrammingView.objSocketPrgModel.bCloseRequest) {
                                    alPoint.add(3, new Point(nx, 215));
                                    alString.add(3, "Close");
                                    alStringPos.add(3, new Point(nx + 50, 243));
                                    alColor.add(3, yellow);
                                    alArrowImage.add(3, null);
                                    alText.add(3, "");
                                    validate();
                                    repaint();
                                    Thread.sleep(nsleepTime);
                                    SocketProgrammingView.objSocketPrgModel.bCloseRequest = false;
                                }
                                SocketProgrammingView.objSocketPrgModel.bSendStatus = false;
                            }
                            // The flag is cleared only inside the nSendCount == 1 branch; these
                            // label and text area updates run whatever the count.
                            SocketProgrammingView.getInstance().jtxtareaData.setEditable(true);
                            SocketProgrammingView.getInstance().jlblClose.setText("Click Close button to terminate the connection");
                            SocketProgrammingView.getInstance().jlblClose.setVisible(true);
                        }
                        // Inserting a blank at index 2 clears row 2's text: texts [t0, t1,
                        // "Server:- Ack", ""] become [t0, t1, "", "Server:- Ack", ""], and the
                        // next insert puts the termination message at row 3.
                        if (SocketProgrammingView.objSocketPrgModel.bClosedStatus) {
                            alText.add(2, "");
                            alColor.add(3, green);
                            alText.add(3, "Connection Terminated - Socket Closed");

                            SocketProgrammingView.getInstance().jscrlpane.setVisible(false);
                            SocketProgrammingView.getInstance().jbtnSend.setVisible(false);
                            SocketProgrammingView.getInstance().jbtnClose.setVisible(false);
                            SocketProgrammingView.getInstance().jlblClose.setVisible(false);
                            SocketProgrammingView.getInstance().jlblData.setVisible(false);

                            validate();
                            repaint();
                            Thread.sleep(nsleepTime);
                            alColor.add(3, orange);
                            validate();
                            repaint();
                            Thread.sleep(nsleepTime);
                            SocketProgrammingView.objSocketPrgModel.bClosedStatus = false;
                            SocketProgrammingView.getInstance().fnStopSocketProgrammingExe();
                        }
                        // Called at the end of every client pass, so the TCP client loop runs once
                        // per started thread; further events are drawn only after the thread is
                        // started again.
                        fnAnimationStopThread();
                    }

                } else if (SocketProgrammingView.objSocketPrgModel.fngetProtocol().equalsIgnoreCase("UDP")) {
                    // UDP server: there are no Listen or Accept steps, so after the socket row
                    // come Bind (row 1) and Receive (row 2).
                    if (SocketProgrammingView.objSocketPrgModel.fngetOperation().equalsIgnoreCase("Server")) {
                        // Same as the TCP socket row, but without a validate call before the
                        // repaint.
                        if (SocketProgrammingView.objSocketPrgModel.bSocketCreatedStatus) {
                            alPoint.add(0, new Point(nx, 20));
                            alString.add(0, "Socket Created");
                            alStringPos.add(0, new Point(nx + 20, 48));
                            alColor.add(0, green);
                            alArrowImage.add(0, img);
                            alText.add(0, "");
                            repaint();
                            Thread.sleep(nsleepTime);
                            SocketProgrammingView.objSocketPrgModel.bSocketCreatedStatus = false;
                        }

                        if (SocketProgrammingView.objSocketPrgModel.bSocketNotCreated) {
                            // Row 0 is added only when no socket row exists yet; after a Refresh
                            // bSocketCreatedStatus is also set, and a second row would hide this one.
                            if (alPoint.isEmpty()) {
                                alPoint.add(0, new Point(nx, 20));
                                alString.add(0, "Socket Created");
                                alStringPos.add(0, new Point(nx + 20, 48));
                            }
                            alColor.add(0, orange);
                            alArrowImage.add(0, null);
                            alText.add(0, "Socket Creation failed");
                            repaint();
                            Thread.sleep(nsleepTime);
                            SocketProgrammingView.getInstance().fnStopSocketProgrammingExe();
                            SocketProgrammingView.objSocketPrgModel.bSocketNotCreated = false;
                        }

                        // A successful bind draws row 1 green with the arrow and, when
                        // bReceiveRequest is set, a yellow Receive row at index 2.
                        if (SocketProgrammingView.objSocketPrgModel.bBindStatus) {
                            alPoint.add(1, new Point(nx, 85));
                            alString.add(1, "Bind");
                            alStringPos.add(1, new Point(nx + 50, 113));
                            alColor.add(1, green);
                            alArrowImage.add(1, img);
                            alText.add(1, "");
                            repaint();
                            Thread.sleep(nsleepTime);
                            if (SocketProgrammingView.objSocketPrgModel.bReceiveRequest) {
                                alPoint.add(2, new Point(nx, 150));
                                alString.add(2, "Receive");
                                alStringPos.add(2, new Point(nx + 43, 178));
                                alColor.add(2, yellow);
                                alArrowImage.add(2, null);
                                alText.add(2, "");
                                repaint();
                                Thread.sleep(nsleepTime);
                                SocketProgrammingView.objSocketPrgModel.bReceiveRequest = false;
                            }
                            // After binding, the read-only data area and the disabled Close button
                            // are shown with a prompt to close the socket.
                            SocketProgrammingView.getInstance().jscrlpane.setVisible(true);
                            SocketProgrammingView.getInstance().jtxtareaData.setVisible(true);
                            SocketProgrammingView.getInstance().jtxtareaData.setEditable(false);
                            SocketProgrammingView.getInstance().jbtnClose.setVisible(true);
                            SocketProgrammingView.getInstance().jbtnClose.setEnabled(false);
                            SocketProgrammingView.getInstance().jlblData.setVisible(true);
                            SocketProgrammingView.getInstance().jlblClose.setText("Click Close button to close the socket");
                            SocketProgrammingView.getInstance().jlblClose.setVisible(true);
                            SocketProgrammingView.objSocketPrgModel.bBindStatus = false;
                        }

                        // Unlike the TCP server, this block does not stop the view's execution; it
                        // shows the data area and Close button after the failure pause.
                        if (SocketProgrammingView.objSocketPrgModel.bBindFailedStatus) {
                            alColor.add(1, orange);
                            alArrowImage.add(1, null);
                            alText.add(1, "Bind Failed");
                            repaint();
                            Thread.sleep(nsleepTime);
                            SocketProgrammingView.getInstance().jscrlpane.setVisible(true);
                            SocketProgrammingView.getInstance().jtxtareaData.setVisible(true);
                            SocketProgrammingView.getInstance().jbtnClose.setVisible(true);
                            SocketProgrammingView.getInstance().jlblData.setVisible(true);
                            SocketProgrammingView.objSocketPrgModel.bBindFailedStatus = false;

                        }

                        // Only the first receive turns row 2 green, may add the Close row at index
                        // 3 and enables Close; every receive copies the received data into the
                        // text area.
                        if (SocketProgrammingView.objSocketPrgModel.bReceiveStatus) {
                            if (SocketProgrammingView.getInstance().nReceiveCount == 1) {
                                alColor.add(2, green);
                                alArrowImage.add(2, img);
                                alText.add(2, "");
                                repaint();
                                Thread.sleep(nsleepTime);
                                if (SocketProgrammingView.objSocketPrgModel.bCloseRequest) {
                                    alPoint.add(3, new Point(nx, 215));
                                    alString.add(3, "Close");
                                    alStringPos.add(3, new Point(nx + 50, 243));
                                    alColor.add(3, yellow);
                                    alArrowImage.add(3, null);
                                    alText.add(3, "");
                                    repaint();
                                    Thread.sleep(nsleepTime);
                                    SocketProgrammingView.objSocketPrgModel.bCloseRequest = false;
                                }
                                SocketProgrammingView.getInstance().jbtnClose.setEnabled(true);
                            }
                            SocketProgrammingView.getInstance().jtxtareaData.setText(SocketProgrammingView.objSocketPrgModel.fngetReceivedData());
                            SocketProgrammingView.objSocketPrgModel.bReceiveStatus = false;
                        }

                        // The UDP close row is index 3, against index 5 for TCP, since there are
                        // fewer steps before it.
                        if (SocketProgrammingView.objSocketPrgModel.bClosedStatus) {
                            alColor.add(3, green);
                            alText.add(3, "Socket Closed");

                            SocketProgrammingView.getInstance().jscrlpane.setVisible(false);
                            SocketProgrammingView.getInstance().jtxtareaData.setVisible(false);
                            SocketProgrammingView.getInstance().jbtnClose.setVisible(false);
                            SocketProgrammingView.getInstance().jlblData.setVisible(false);
                            SocketProgrammingView.getInstance().jlblClose.setVisible(false);

                            repaint();
                            Thread.sleep(nsleepTime);
                            alColor.add(3, orange);

                            repaint();
                            Thread.sleep(nsleepTime);
                            SocketProgrammingView.objSocketPrgModel.bClosedStatus = false;
                            SocketProgrammingView.getInstance().fnStopSocketProgrammingExe();
                            // Stopping here makes the fnServerSideAction check below fail, so the
                            // loop ends after this pass.
                            fnAnimationStopThread();
                        }
                        // As for TCP, each running pass ends by calling the view's server-side
                        // action.
                        if (SocketProgrammingView.objSocketPrgModel.isThreadStatus) {
                            SocketProgrammingView.getInstance().fnServerSideAction();
                        }
                    } else if (SocketProgrammingView.objSocketPrgModel.fngetOperation().equalsIgnoreCase("Client")) {
                        // UDP client: after the socket row, bConnectRequest draws a yellow row
                        // labelled "Send" at index 1, since no connection step comes first.
                        if (SocketProgrammingView.objSocketPrgModel.bSocketCreatedStatus) {
                            alPoint.add(0, new Point(nx, 20));
                            alString.add(0, "Socket Created");
                            alStringPos.add(0, new Point(nx + 20, 48));
                            alColor.add(0, green);
                            alArrowImage.add(0, img);
                            alText.add(0, "");
                            repaint();
                            Thread.sleep(nsleepTime);
                            SocketProgrammingView.objSocketPrgModel.bSocketCreatedStatus = false;
                            if (SocketProgrammingView.objSocketPrgModel.bConnectRequest) {
                                alPoint.add(1, new Point(nx, 85));
                                alString.add(1, "Send");
                                alStringPos.add(1, new Point(nx + 50, 113));
                                alColor.add(1, yellow);
                                alArrowImage.add(1, null);
                                alText.add(1, "");
                                repaint();
                                Thread.sleep(nsleepTime);
                                SocketProgrammingView.objSocketPrgModel.bConnectRequest = false;
                            }
                            // After the socket is created, the editable message area and the Send
                            // button are shown with Close visible but disabled.
                            SocketProgrammingView.getInstance().jscrlpane.setVisible(true);
                            SocketProgrammingView.getInstance().jtxtareaData.setText("");
                            SocketProgrammingView.getInstance().jtxtareaData.setEditable(true);
                            SocketProgrammingView.getInstance().jbtnSend.setVisible(true);
                            SocketProgrammingView.getInstance().jlblClose.setText("Click Send button to send the message");
                            SocketProgrammingView.getInstance().jlblClose.setVisible(true);
                            SocketProgrammingView.getInstance().jlblData.setVisible(true);
                            SocketProgrammingView.getInstance().jbtnClose.setEnabled(false);
                            SocketProgrammingView.getInstance().jbtnClose.setVisible(true);
                            SocketProgrammingView.objSocketPrgModel.bSocketCreatedStatus = false;
                        }
                        // The first send turns row 1 green with its arrow and, when bCloseRequest
                        // is set, adds a yellow Close row at index 2; every send re-enables Close.
                        if (SocketProgrammingView.objSocketPrgModel.bSendStatus) {
                            if (SocketProgrammingView.getInstance().nSendCount == 1) {
                                alColor.add(1, green);
                                alArrowImage.add(1, img);
                                repaint();
                                Thread.sleep(nsleepTime);
                                if (SocketProgrammingView.objSocketPrgModel.bCloseRequest) {
                                    alPoint.add(2, new Point(nx, 150));
                                    alString.add(2, "Close");
                                    alStringPos.add(2, new Point(nx + 50, 178));
                                    alColor.add(2, yellow);
                                    alArrowImage.add(2, null);
                                    alText.add(2, "");
                                    repaint();
                                    Thread.sleep(nsleepTime);
                                    SocketProgrammingView.objSocketPrgModel.bCloseRequest = false;
                                }
                            }
                            SocketProgrammingView.getInstance().jtxtareaData.setEditable(true);
                            SocketProgrammingView.getInstance().jbtnSend.setVisible(true);
                            SocketProgrammingView.getInstance().jlblClose.setText("Click Close button to close the socket");
                            SocketProgrammingView.getInstance().jlblClose.setVisible(true);
                            SocketProgrammingView.getInstance().jbtnClose.setEnabled(true);
                            SocketProgrammingView.objSocketPrgModel.bSendStatus = false;
                        }

                        // Close marks row 2 green with no arrow, hides the message controls, then
                        // turns it orange after the pause before stopping the view's execution.
                        if (SocketProgrammingView.objSocketPrgModel.bClosedStatus) {
                            alColor.add(2, green);
                            alArrowImage.add(2, null);
                            alText.add(2, "Socket Closed");

                            SocketProgrammingView.getInstance().jscrlpane.setVisible(false);
                            SocketProgrammingView.getInstance().jbtnSend.setVisible(false);
                            SocketProgrammingView.getInstance().jbtnClose.setVisible(false);
                            SocketProgrammingView.getInstance().jlblClose.setVisible(false);
                            SocketProgrammingView.getInstance().jlblData.setVisible(false);

                            repaint();
                            Thread.sleep(nsleepTime);
                            alColor.add(2, orange);
                            repaint();
                            Thread.sleep(nsleepTime);

                            SocketProgrammingView.getInstance().fnStopSocketProgrammingExe();
                            SocketProgrammingView.objSocketPrgModel.bClosedStatus = false;

                        }
                        // As with the TCP client, every UDP client pass ends here, so the loop
                        // runs a single time.
                        fnAnimationStopThread();
                    }
                }

            }
        } catch (Exception e) {
            // An InterruptedException from a sleep, or any other exception in a pass, ends the
            // loop and the thread with this printed message.
            System.out.println("Animation thread ended: " + e);
        }
    }

    /**
     * Each row is drawn in this order: arrow image, filled oval, label, then the status text to
     * the right over a freshly cleared strip.
     */
    @Override
    public void paintComponent(Graphics g) {
        // Each paint of this panel also asks the enclosing output area to lay out and repaint.
        SocketProgrammingView.getInstance().jpnlOutputArea.validate();
        SocketProgrammingView.getInstance().jpnlOutputArea.repaint();
        super.paintComponent(g);
        // Reapplies the model's default background on every paint so the panel matches it.
        super.setBackground(SocketProgrammingModel.DefaultBGColor);
        Graphics2D g2d = (Graphics2D) g;
        // Antialiasing smooths the oval edges and text.
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // Rows are counted by alPoint, so labels, colors, arrows and texts beyond that count are
        // not drawn.
        nposition = 0;
        while (nposition < alPoint.size()) {
            Point p1 = alPoint.get(nposition);
            nLoopX1 = (int) p1.getX();
            nLoopY1 = (int) p1.getY();

            Point p2 = alStringPos.get(nposition);
            nLoopX2 = (int) p2.getX();
            nLoopY2 = (int) p2.getY();
            // A null entry in alArrowImage marks a row drawn without the arrow. The 10 by 30 arrow
            // sits 58 px from the row's left edge, near the oval's centre at nx + 65, and spans
            // y+40 to y+70 into the gap before the next oval.
            g2d.drawImage(alArrowImage.get(nposition), nLoopX1 + 58, nLoopY1 + 40, 10, 30, this);
            g2d.setColor(alColor.get(nposition));
            // The oval is offset 5 px from the row point; at nx = 200 and y = 20 it covers x 205
            // to 325 and y 25 to 65.
            g2d.fill(new Ellipse2D.Double(nLoopX1 + 5, nLoopY1 + 5, nwidth, nheight));
            g2d.setColor(SocketProgrammingView.objSocketPrgModel.fngetTextClr());
            g2d.setFont(new Font("Times New Roman", Font.BOLD, 13));
            // The label uses its own stored position, so text of different lengths can be shifted
            // to sit near the oval's centre.
            g2d.drawString(alString.get(nposition), nLoopX2, nLoopY2);
            // Status text sits in a 330 by 25 strip right of the oval starting at y+46; it is
            // cleared and then filled with the default color so text from an earlier paint cannot
            // show through.
            g2d.clearRect(nLoopX1 + 85, nLoopY1 + 46, 330, 25);
            g2d.setColor(SocketProgrammingModel.DefaultBGColor);
            g2d.fillRect(nLoopX1 + 85, nLoopY1 + 46, 330, 25);
            g2d.setColor(SocketProgrammingView.objSocketPrgModel.fngetTextClr());
            // The status baseline at y+55 places the text in the same strip as the arrow, beside
            // the gap between ovals.
            g2d.drawString(alText.get(nposition), nLoopX1 + 85, nLoopY1 + 55);
            // The white background set here only affects later clearRect calls on this Graphics,
            // and the fill that follows each of those covers the strip again.
            g2d.setBackground(Color.white);
            nposition++;
        }
    }

    /**
     * Empties alPoint, alString, alColor, alArrowImage and alText, each from its last index down
     * to 0; alStringPos is not touched here.
     */
    public void fnRemoveStoredPoints() {

        // Remove from the end so that no element is skipped
        for (int p = alPoint.size() - 1; p >= 0; p--) {
            alPoint.remove(p);
        }

        // The remaining lists are emptied the same way, one list at a time.
        for (int nStr = alString.size() - 1; nStr >= 0; nStr--) {
            alString.remove(nStr);
        }
        for (int nClr = alColor.size() - 1; nClr >= 0; nClr--) {
            alColor.remove(nClr);
        }
        for (int nImg = alArrowImage.size() - 1; nImg >= 0; nImg--) {
            alArrowImage.remove(nImg);
        }
        for (int nTxt = alText.size() - 1; nTxt >= 0; nTxt--) {
            alText.remove(nTxt);
        }

    }

}
