/*
 * Stand-in for the sample program Exercises/CIDR.exe of the IPv4 Classless InterDomain Routing
 * exercise (programming/IPV4CIDR.java), which is outside code that can't be had.
 *
 * Usage: <program> Input.txt Temp.txt
 * Input.txt, as IPV4CIDR writes it:
 *   Starting_IP_Address=<a.b.0.0>
 *   No_of_Networks=<3 to 6>
 *   No_of_Hosts_in_Network_<N>=<512, 1024, 2048 or 4096>   (one line a network, N from 1)
 *   Host_IP_Address=<a.b.c.d>
 * The networks get address blocks in their order, each block as large as its host count and
 * starting at the first multiple of that size not below the end of the block before (the first
 * at the starting address). Temp.txt holds:
 *   one line a network: "<first address>><last address>><mask>><no of hosts>"
 *     ("150.10.4.0>150.10.7.255>255.255.252.0>1024")
 *   then "0><block>/<prefix>" when the host address lies in a block (the first holding it),
 *   or "1" when it lies in none.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

static unsigned long address(const char *s) {
    unsigned a = 0, b = 0, c = 0, d = 0;
    sscanf(s, "%u.%u.%u.%u", &a, &b, &c, &d);
    return (unsigned long) a << 24 | b << 16 | c << 8 | d;
}

static void dotted(FILE *out, unsigned long v) {
    fprintf(out, "%lu.%lu.%lu.%lu", v >> 24, v >> 16 & 255, v >> 8 & 255, v & 255);
}

int main(int argc, char **argv) {
    char line[256];
    unsigned long start = 0, host = 0, hosts[64] = {0}, first[64];
    int networks = 0, prefix[64];
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        int n;
        if (!strncmp(line, "Starting_IP_Address=", 20)) start = address(line + 20);
        else if (!strncmp(line, "Host_IP_Address=", 16)) host = address(line + 16);
        else if (sscanf(line, "No_of_Hosts_in_Network_%d=", &n) == 1 && n >= 1 && n <= 64) {
            hosts[n - 1] = strtoul(strchr(line, '=') + 1, NULL, 10);
            if (n > networks) networks = n;
        }
    }
    fclose(in);
    if (!(out = fopen(argv[2], "w"))) return 1;
    unsigned long next = start;
    int found = -1;
    for (int i = 0; i < networks; i++) {
        unsigned long size = 1;
        prefix[i] = 32;
        while (size < hosts[i]) { size <<= 1; prefix[i]--; }
        first[i] = (next + size - 1) / size * size;
        next = first[i] + size;
        unsigned long mask = 0xFFFFFFFFUL << (32 - prefix[i]) & 0xFFFFFFFFUL;
        dotted(out, first[i]); fputc('>', out);
        dotted(out, next - 1); fputc('>', out);
        dotted(out, mask); fprintf(out, ">%lu\n", size);
        if (found < 0 && host >= first[i] && host < next) found = i;
    }
    if (found < 0) fprintf(out, "1\n");
    else { fprintf(out, "0>"); dotted(out, first[found]); fprintf(out, "/%d\n", prefix[found]); }
    fclose(out);
    return 0;
}
