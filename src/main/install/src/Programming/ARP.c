/*
 * ARP - interface source code of the exercise program.
 *
 * Called as:  ARP.exe <temp>/Input.txt <temp>/Temp.txt   (your program, in User mode: Input.txt Output.txt)
 * Reads the inputs the exercise writes to Input.txt and writes its result to the second file, in
 * the layout the exercise reads.
 *
 * The rules your program must follow to match the sample line for line:
 * Input.txt, as AddressResolutionProtocol writes it:
 *   Number_of_Nodes=<2 to 16>
 *   Node<N>_IP_Address=192.168.1.<N>            (one line a node, N = 1 to Number_of_Nodes)
 *   Source_Node_IP_ Address=<address>            (the reply system; the key holds a space)
 *   Destination_Node_IP_Address=<address>       (the request system)
 * Temp.txt, two lines of six fields split by '>': operation, sender IP, sender MAC, target IP,
 * target MAC, Ethernet destination MAC (MAC addresses as twelve characters, no separators). The
 * request is broadcast and knows no target MAC; the reply goes to the requester alone:
 *   ARP_Request>{request IP}>{request MAC}>{reply IP}>000000000000>FFFFFFFFFFFF
 *   ARP_Reply>{reply IP}>{reply MAC}>{request IP}>{request MAC}>{request MAC}
 *
 * The MAC address of node N is the one the exercise's animation shows: java.util.Random's 48-bit
 * linear congruential generator seeded with N (seed = (N ^ 0x5DEECE66D) mod 2^48; each step
 * seed = (seed * 0x5DEECE66D + 0xB) mod 2^48 and next(31) = seed >> 17) draws twelve values
 * nextInt(15) (r = next(31), redrawn while r - r % 15 + 14 >= 2^31, value r % 15); the first value
 * is taken mod 4; 0 to 8 give '0' to '8', 9 gives 'B' and 10 to 14 give 'A' to 'E'.
 *
 * Write your program here.
 */
