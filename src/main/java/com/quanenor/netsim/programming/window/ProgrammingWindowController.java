/*
 * Builds the internal frame for each programming exercise on request. Every show method stores the
 * caller's id in the static nExerciseidentification, obtains the view, keeps it in a field and
 * returns it for the caller to display. Most views are constructed anew on each call; CDMA, socket
 * programming and chat come from getInstance instead. The two check methods act on the kept socket
 * programming and chat references. They therefore do nothing on a controller whose matching show
 * method has not run.
 */
package com.quanenor.netsim.programming.window;

import com.quanenor.netsim.programming.AddressResolutionProtocol;
import com.quanenor.netsim.programming.AssignmentsOfSites;
import com.quanenor.netsim.programming.CyclicRedundancyCheck;
import com.quanenor.netsim.programming.DataEncryptionStandard;
import com.quanenor.netsim.programming.HammingCode;
import com.quanenor.netsim.programming.IPV4AddressMask;
import com.quanenor.netsim.programming.IPV4BinaryValue;
import com.quanenor.netsim.programming.IPV4CIDR;
import com.quanenor.netsim.programming.IPV4NetworkAddress;
import com.quanenor.netsim.programming.IPV4SpecialAddress;
import com.quanenor.netsim.programming.IPV4Subnetting;
import com.quanenor.netsim.programming.IPV6EUI64;
import com.quanenor.netsim.programming.IPV6HostAddresses;
import com.quanenor.netsim.programming.IPV6Subnetting;
import com.quanenor.netsim.programming.LeakyBucketAlgorithm;
import com.quanenor.netsim.programming.LongitudinalRedundancyCheck;
import com.quanenor.netsim.programming.MLMA;
import com.quanenor.netsim.programming.RSA;
import com.quanenor.netsim.programming.Scheduling;
import com.quanenor.netsim.programming.ShortestPath;
import com.quanenor.netsim.programming.SlidingWindowProtocol;
import com.quanenor.netsim.programming.SortingTechniques;
import com.quanenor.netsim.programming.SpanningTree;
import com.quanenor.netsim.programming.Substitution;
import com.quanenor.netsim.programming.TransmissionFlowControl;
import com.quanenor.netsim.programming.Transposition;
import com.quanenor.netsim.programming.VirtualSchedulingAlgorithm;
import com.quanenor.netsim.programming.WiredEquivalentPrivacy;
import com.quanenor.netsim.programming.XOR;
import com.quanenor.netsim.programming.view.cdma.CDMAView;
import com.quanenor.netsim.programming.view.chatapplication.ChatApplicationView;
import com.quanenor.netsim.programming.view.dhcp.DHCPView;
import com.quanenor.netsim.programming.view.dvr.DVRView;
import com.quanenor.netsim.programming.view.ofdma.OFDMAView;
import com.quanenor.netsim.programming.view.socketprogramming.SocketProgrammingView;
import com.quanenor.netsim.programming.view.stuffing.StuffingView;
import com.quanenor.netsim.programming.view.tdma.TDMAView;

import javax.swing.JInternalFrame;

public class ProgrammingWindowController {

    /**
     * Static, so it is shared by all controllers and holds the id from the latest show call on any
     * of them. Each method sets it before building its view, so anything read while that view is
     * being constructed sees this call's id.
     */
    public static int nExerciseidentification;
    /**
     * Each field holds the frame its show method built most recently. A later call replaces the
     * reference without closing the earlier frame.
     */
    LeakyBucketAlgorithm objLeakyBucket;
    LongitudinalRedundancyCheck objLRC;
    HammingCode objHammingCode;
    AddressResolutionProtocol objARP;
    IPV4Subnetting objIPV4Subnetting;
    AssignmentsOfSites objAssignmentOfSites;
    IPV4CIDR objIPV4CIDR;
    DataEncryptionStandard objDES;
    RSA objRSA;
    Substitution objSubstitution;
    Transposition objTransposition;
    XOR objXOR;
    WiredEquivalentPrivacy objWEP;
    Scheduling objScheduling;
    SortingTechniques objSorting;
    CyclicRedundancyCheck objCRC;
    DVRView objDVR;
    DHCPView objDHCP;
    StuffingView objStuffing;
    SocketProgrammingView objSocketProgramming;
    ChatApplicationView objChatApplication;
    MLMA objMLMA;
    ShortestPath objShortestPath;
    SpanningTree objSpanningTree;
    TransmissionFlowControl objTFC;
    SlidingWindowProtocol objSlidingWindow;
    VirtualSchedulingAlgorithm objVSA;
    /**
     * These IPv4 references are public and stay null until their show method runs.
     */
    public IPV4BinaryValue objIPV4BinaryValue = null;
    public IPV4AddressMask objIPV4AddressMask = null;
    public IPV4SpecialAddress objIPV4SpecialAddress = null;
    public IPV4NetworkAddress objIPV4NetworkAddress = null;
    private IPV6EUI64 objIPV6EUI64;
    private IPV6HostAddresses objIPV6HostAddresses;
    private IPV6Subnetting objIPV6Subnetting;
    public TDMAView objTDMA;
    public CDMAView objCDMA;
    public OFDMAView objOFDMA;

    /**
     * Like every show method below: record the id, get the frame, remember it, return it. Each
     * call here builds a new frame.
     */
    public JInternalFrame fnShowARP(int id) {
        nExerciseidentification = id;
        objARP = new AddressResolutionProtocol();
        return objARP;
    }

    public JInternalFrame fnshowAssignments(int id) {
        nExerciseidentification = id;
        objAssignmentOfSites = new AssignmentsOfSites();
        return objAssignmentOfSites;
    }

    public JInternalFrame fnShowCrypt_Substitution(int id) {
        nExerciseidentification = id;
        objSubstitution = new Substitution();
        return objSubstitution;
    }

    public JInternalFrame fnShowCrypt_Transposition(int id) {
        nExerciseidentification = id;
        objTransposition = new Transposition();
        return objTransposition;
    }

    public JInternalFrame fnShow_XOR(int id) {
        nExerciseidentification = id;
        objXOR = new XOR();
        return objXOR;
    }

    public JInternalFrame fnShow_DataEncryptionStandard(int id) {
        nExerciseidentification = id;
        objDES = new DataEncryptionStandard();
        return objDES;
    }

    public JInternalFrame fnshow_RSA(int id) {
        nExerciseidentification = id;
        objRSA = new RSA();
        return objRSA;
    }

    public JInternalFrame fnShow_WEP(int id) {
        nExerciseidentification = id;
        objWEP = new WiredEquivalentPrivacy();
        return objWEP;
    }

    public JInternalFrame fnShow_DVR(int id) {
        nExerciseidentification = id;
        objDVR = new DVRView();
        return objDVR;
    }

    public JInternalFrame fnShow_DHCP(int id) {
        nExerciseidentification = id;
        objDHCP = new DHCPView();
        return objDHCP;
    }

    public JInternalFrame fnShow_Hamming(int id) {
        nExerciseidentification = id;
        objHammingCode = new HammingCode();
        return objHammingCode;
    }

    public JInternalFrame fnShow_CRC(int id) {
        nExerciseidentification = id;
        objCRC = new CyclicRedundancyCheck();
        return objCRC;
    }

    public JInternalFrame fnShow_LRC(int id) {
        nExerciseidentification = id;
        objLRC = new LongitudinalRedundancyCheck();
        return objLRC;
    }

    /**
     * Bit stuffing and character stuffing both build a StuffingView and share objStuffing. Only
     * the id passed in differs, and opening one replaces the reference kept for the other.
     */
    public JInternalFrame fnShow_BitStuff(int id) {
        nExerciseidentification = id;
        objStuffing = new StuffingView();
        return objStuffing;
    }

    public JInternalFrame fnShow_CharStuff(int id) {
        nExerciseidentification = id;
        objStuffing = new StuffingView();
        return objStuffing;
    }

    public JInternalFrame fnShow_VSA(int id) {
        nExerciseidentification = id;
        objVSA = new VirtualSchedulingAlgorithm();
        return objVSA;
    }

    /**
     * This frame and the three that follow are the ones stored in public fields.
     */
    public JInternalFrame fnShow_IPV4AddressMask(int id) {
        nExerciseidentification = id;
        objIPV4AddressMask = new IPV4AddressMask();
        return objIPV4AddressMask;
    }

    public JInternalFrame fnShow_BinaryValue(int id) {
        nExerciseidentification = id;
        objIPV4BinaryValue = new IPV4BinaryValue();
        return objIPV4BinaryValue;
    }

    public JInternalFrame fnShow_CIDR(int id) {
        nExerciseidentification = id;
        objIPV4CIDR = new IPV4CIDR();
        return objIPV4CIDR;
    }

    public JInternalFrame fnShow_NetworkAddress(int id) {
        nExerciseidentification = id;
        objIPV4NetworkAddress = new IPV4NetworkAddress();
        return objIPV4NetworkAddress;
    }

    public JInternalFrame fnShow_SpecialAddress(int id) {
        nExerciseidentification = id;
        objIPV4SpecialAddress = new IPV4SpecialAddress();
        return objIPV4SpecialAddress;
    }

    public JInternalFrame fnShow_Subnetting(int id) {
        nExerciseidentification = id;
        objIPV4Subnetting = new IPV4Subnetting();
        return objIPV4Subnetting;
    }

    public JInternalFrame fnShow_EUI(int id) {
        nExerciseidentification = id;
        objIPV6EUI64 = new IPV6EUI64();
        return objIPV6EUI64;
    }

    public JInternalFrame fnShow_HostAddress(int id) {
        nExerciseidentification = id;
        objIPV6HostAddresses = new IPV6HostAddresses();
        return objIPV6HostAddresses;
    }

    public JInternalFrame fnShow_IPV6Subnetting(int id) {
        nExerciseidentification = id;
        objIPV6Subnetting = new IPV6Subnetting();
        return objIPV6Subnetting;
    }

    public JInternalFrame fnShow_LeakyBucketAlogorithm(int id) {
        nExerciseidentification = id;
        objLeakyBucket = new LeakyBucketAlgorithm();
        return objLeakyBucket;
    }

    public JInternalFrame fnShow_MLMA(int id) {
        nExerciseidentification = id;
        objMLMA = new MLMA();
        return objMLMA;
    }

    public JInternalFrame fnShow_CDMA(int id) {
        nExerciseidentification = id;
        // Unlike TDMA and OFDMA, which are constructed on each call, CDMA is obtained through
        // CDMAView.getInstance.
        objCDMA = CDMAView.getInstance();
        return objCDMA;
    }

    public JInternalFrame fnShow_TDMA(int id) {
        nExerciseidentification = id;
        objTDMA = new TDMAView();
        return objTDMA;
    }

    public JInternalFrame fnShow_OFDMA(int id) {
        nExerciseidentification = id;
        objOFDMA = new OFDMAView();
        return objOFDMA;
    }

    public JInternalFrame fnShow_SocketProgramming(int id) {
        nExerciseidentification = id;
        // Keeping this reference lets fnCheckObjSocketProgramming stop the running executable
        // later.
        objSocketProgramming = SocketProgrammingView.getInstance();
        return objSocketProgramming;
    }

    public JInternalFrame fnShow_ChatApplication(int id) {
        nExerciseidentification = id;
        // Keeping this reference is what lets fnCheckObjChatApplication act; without a prior call
        // it does nothing.
        objChatApplication = ChatApplicationView.getInstance();
        return objChatApplication;
    }

    public JInternalFrame fnShow_Scheduling(int id) {
        nExerciseidentification = id;
        objScheduling = new Scheduling();
        return objScheduling;
    }

    public JInternalFrame fnShow_ShortestPath(int id) {
        nExerciseidentification = id;
        objShortestPath = new ShortestPath();
        return objShortestPath;
    }

    public JInternalFrame fnShow_SlidingWindow(int id) {
        nExerciseidentification = id;
        objSlidingWindow = new SlidingWindowProtocol();
        return objSlidingWindow;
    }

    public JInternalFrame fnShow_SortingTechnique(int id) {
        nExerciseidentification = id;
        objSorting = new SortingTechniques();
        return objSorting;
    }

    public JInternalFrame fnShow_SpanningTree(int id) {
        nExerciseidentification = id;
        objSpanningTree = new SpanningTree();
        return objSpanningTree;
    }

    public JInternalFrame fnShow_TransmissionFlowControl(int id) {
        nExerciseidentification = id;
        objTFC = new TransmissionFlowControl();
        return objTFC;
    }

    /**
     * Stops the socket programming executable and its animation thread, which would go on reading
     * Temp.txt, if its view was opened.
     */
    public void fnCheckObjSocketProgramming() {
        // The reference is null if fnShow_SocketProgramming never ran on this controller. In that
        // case there is nothing to stop.
        if (objSocketProgramming != null) {
            objSocketProgramming.fnStopSocketProgrammingExe();
            // The model is a static field of the view and is checked on its own, because it can
            // still be null while the view exists. Clearing isThreadStatus is the signal that ends
            // the animation thread.
            if (SocketProgrammingView.objSocketPrgModel != null)
                SocketProgrammingView.objSocketPrgModel.isThreadStatus = false;
        }
    }

    /**
     * Stops the chat application updates and executable if its view was opened.
     */
    public void fnCheckObjChatApplication() {
        // The check only tells whether this controller opened the chat view. The two calls below
        // act on static members of ChatApplicationView, not on this reference.
        if (objChatApplication != null) {
            // The update flag is set first, so updates are marked stopped before the executable is
            // shut down.
            ChatApplicationView.stopupdate = true;
            ChatApplicationView.fnStopChatApplicationExe();
        }
    }
}
