/*
 * Stand-in for the sample program Exercises/AddressMask.exe of the IPv4 Address Mask exercise
 * (programming/IPV4AddressMask.java), which is outside code that can't be had.
 *
 * Usage: <program> Input.txt Temp.txt
 * Input.txt, as IPV4AddressMask writes it:
 *   IP_Address=<a.b.c.d>
 *   Prefix_Value=<1 to 31>
 * Temp.txt, four lines:
 *   1. the address in dotted binary, eight bits an octet ("11000000.10101000.00000001.00001010")
 *   2. "<prefix>><32 - prefix>" (the ones and the zeros of the mask)
 *   3. the mask in dotted binary: prefix ones, then zeros
 *   4. the mask's four octets in decimal, "<a>><b>><c>><d>" ("255>255>240>0")
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

static void dotted_binary(FILE *out, unsigned long v) {
    for (int b = 31; b >= 0; b--) {
        fputc((v >> b) & 1 ? '1' : '0', out);
        if (b % 8 == 0 && b) fputc('.', out);
    }
    fputc('\n', out);
}

int main(int argc, char **argv) {
    char line[256];
    unsigned a = 0, b = 0, c = 0, d = 0;
    int prefix = 0;
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        if (!strncmp(line, "IP_Address=", 11)) sscanf(line + 11, "%u.%u.%u.%u", &a, &b, &c, &d);
        else if (!strncmp(line, "Prefix_Value=", 13)) prefix = atoi(line + 13);
    }
    fclose(in);
    if (prefix < 0 || prefix > 32 || !(out = fopen(argv[2], "w"))) return 1;
    unsigned long mask = prefix ? 0xFFFFFFFFUL << (32 - prefix) & 0xFFFFFFFFUL : 0;
    dotted_binary(out, (unsigned long) a << 24 | b << 16 | c << 8 | d);
    fprintf(out, "%d>%d\n", prefix, 32 - prefix);
    dotted_binary(out, mask);
    fprintf(out, "%lu>%lu>%lu>%lu\n", mask >> 24, mask >> 16 & 255, mask >> 8 & 255, mask & 255);
    fclose(out);
    return 0;
}
