/*
 * Stand-in for the sample program Exercises/ARP.exe of the Address Resolution Protocol exercise
 * (programming/AddressResolutionProtocol.java), which is outside code that can't be had.
 *
 * Usage: <program> Input.txt Temp.txt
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
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

static unsigned long long seed;

static int next31(void) {
    seed = (seed * 0x5DEECE66DULL + 0xBULL) & 0xFFFFFFFFFFFFULL;
    return (int) (seed >> 17);
}

static int next_int(int bound) {
    long long r = next31(), u = r;
    while (u - (r = u % bound) + bound - 1 > 0x7FFFFFFFLL) u = next31();
    return (int) r;
}

static void mac(int node, char *out) {
    seed = ((unsigned long long) node ^ 0x5DEECE66DULL) & 0xFFFFFFFFFFFFULL;
    for (int n = 0; n < 12; n++) {
        int v = next_int(15);
        if (n == 0) v %= 4;
        out[n] = v < 9 ? (char) ('0' + v) : v == 9 ? 'B' : (char) ('A' + v - 10);
    }
    out[12] = 0;
}

int main(int argc, char **argv) {
    char line[256], ips[17][32], reply[32] = "", request[32] = "", reply_mac[13], request_mac[13];
    int nodes = 0, reply_node = 0, request_node = 0;
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        int n;
        chomp(line);
        if (!strncmp(line, "Number_of_Nodes=", 16)) nodes = atoi(line + 16);
        else if (sscanf(line, "Node%d_IP_Address=", &n) == 1 && n >= 1 && n <= 16) sscanf(strchr(line, '=') + 1, "%31s", ips[n]);
        else if (!strncmp(line, "Source_Node_IP_ Address=", 24)) sscanf(line + 24, "%31s", reply);
        else if (!strncmp(line, "Destination_Node_IP_Address=", 28)) sscanf(line + 28, "%31s", request);
    }
    fclose(in);
    for (int n = 1; n <= nodes && n <= 16; n++) {
        if (!strcmp(ips[n], reply)) reply_node = n;
        if (!strcmp(ips[n], request)) request_node = n;
    }
    if (!reply_node || !request_node || reply_node == request_node || !(out = fopen(argv[2], "w"))) return 1;
    mac(request_node, request_mac);
    mac(reply_node, reply_mac);
    fprintf(out, "ARP_Request>%s>%s>%s>000000000000>FFFFFFFFFFFF\n", request, request_mac, reply);
    fprintf(out, "ARP_Reply>%s>%s>%s>%s>%s\n", reply, reply_mac, request, request_mac, request_mac);
    fclose(out);
    return 0;
}
