/*
 * Stand-in for the sample program Exercises/Subnet.exe of the IPv4 Subnetting exercise
 * (programming/IPV4Subnetting.java), which is outside code that can't be had.
 *
 * Usage: <program> Input.txt Temp.txt
 * Input.txt, as IPV4Subnetting writes it:
 *   Class=A | B | C            (default mask of 8, 16 or 24 bits)
 *   Network_Address=<a.b.c.d>
 *   No_of_Subnets=<2, 4, 8, 16, 32 or 64>
 *   Host_IP_Address=<a.b.c.d>
 * With d the default mask's bits, s = log2(No_of_Subnets) subnet bits and h = 32 - d - s host
 * bits, Temp.txt holds:
 *   1. the default mask in decimal ("255.255.255.0")
 *   2. the default mask in dotted binary, cut after its d ones: "<ones>><zeros>"
 *      ("11111111.11111111.11111111>00000000")
 *   3. s
 *   4. the subnet mask (d + s ones) in decimal ("255.255.255.192")
 *   5. the subnet mask in dotted binary, cut after its d + s ones: "<ones>><zeros>"
 *   6. "<h>><2^h - 2>" (host bits, hosts in each subnet)
 *   7. "<host address>><number of its subnet>><that subnet's address>"
 *   8... one line a subnet, numbered from 1 in address order:
 *      "<number>><subnet address>><first host>><last host>><broadcast address>"
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

static char *dotted(unsigned long v) {
    static char text[4][16];
    static int next;
    char *s = text[next++ % 4];
    sprintf(s, "%lu.%lu.%lu.%lu", v >> 24, v >> 16 & 255, v >> 8 & 255, v & 255);
    return s;
}

/* the mask of the given ones in dotted binary, a '>' in place after the last one */
static void split_binary(FILE *out, int ones) {
    for (int b = 0; b < 32; b++) {
        if (b == ones) fputc('>', out);
        else if (b % 8 == 0 && b) fputc('.', out);
        fputc(b < ones ? '1' : '0', out);
    }
    fputc('\n', out);
}

static unsigned long address(const char *s) {
    unsigned a = 0, b = 0, c = 0, d = 0;
    sscanf(s, "%u.%u.%u.%u", &a, &b, &c, &d);
    return (unsigned long) a << 24 | b << 16 | c << 8 | d;
}

static unsigned long mask(int ones) { return ones ? 0xFFFFFFFFUL << (32 - ones) & 0xFFFFFFFFUL : 0; }

int main(int argc, char **argv) {
    char line[256], cls = 'C';
    unsigned long network = 0, host = 0;
    int subnets = 2;
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        if (!strncmp(line, "Class=", 6)) cls = line[6];
        else if (!strncmp(line, "Network_Address=", 16)) network = address(line + 16);
        else if (!strncmp(line, "No_of_Subnets=", 14)) subnets = atoi(line + 14);
        else if (!strncmp(line, "Host_IP_Address=", 16)) host = address(line + 16);
    }
    fclose(in);
    int d = cls == 'A' ? 8 : cls == 'B' ? 16 : 24, s = 0;
    while ((1 << s) < subnets) s++;
    int h = 32 - d - s;
    if (h < 2 || !(out = fopen(argv[2], "w"))) return 1;
    network &= mask(d);
    fprintf(out, "%s\n", dotted(mask(d)));
    split_binary(out, d);
    fprintf(out, "%d\n", s);
    fprintf(out, "%s\n", dotted(mask(d + s)));
    split_binary(out, d + s);
    fprintf(out, "%d>%lu\n", h, (1UL << h) - 2);
    fprintf(out, "%s>%lu>%s\n", dotted(host), ((host & ~mask(d) & 0xFFFFFFFFUL) >> h) + 1, dotted(host & mask(d + s)));
    for (unsigned long n = 0; n < (1UL << s); n++) {
        unsigned long subnet = network + (n << h), broadcast = subnet + (1UL << h) - 1;
        fprintf(out, "%lu>%s>%s>%s>%s\n", n + 1, dotted(subnet), dotted(subnet + 1), dotted(broadcast - 1), dotted(broadcast));
    }
    fclose(out);
    return 0;
}
