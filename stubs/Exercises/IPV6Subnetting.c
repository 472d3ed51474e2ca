/*
 * Stand-in for the sample program Exercises/IPV6Subnetting.exe of the IPv6 Subnetting exercise
 * (programming/IPV6Subnetting.java), which is outside code that can't be had.
 *
 * Usage: <program> Input.txt Temp.txt
 * Input.txt, as IPV6Subnetting writes it:
 *   IPV6_Address=<eight colon groups of hex digits>
 *   Prefix_Length=<12 to 48>
 *   Number_of_Subnets=2            (the number of levels)
 *   Number_of_Level=2
 *   Subnets_in_Level1=<2, 4 or 8>
 *   Subnets_in_Level2=<2, 4 or 8>
 * With P the prefix length, N1 and N2 the subnets of the two levels, n1 = log2 N1 and
 * n2 = log2 N2, Temp.txt holds (addresses as eight groups of four upper-case hex digits):
 *   1. the address
 *   2. the address in 128 bits
 *   3. "<first P bits>><other 128 - P bits>"
 *   4. "<N1>><n1>"
 *   5. "<first P bits>><next n1 bits>><other bits>"
 *   6... one line a first-level subnet k = 0 .. N1 - 1: "<the address's first P bits>><k in n1
 *      bits>><128 - P - n1 zeros>><that subnet's address>><P + n1>"
 *   then one line a second-level subnet j = 0 .. N2 - 1 of each first-level subnet k, k first:
 *      "<k>><the address of subnet k with j in the n2 bits after its n1>><P + n1 + n2>"
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void chomp(char *s) { s[strcspn(s, "\r\n")] = 0; }

static void hex(FILE *out, const char *bit) {
    for (int g = 0; g < 8; g++) {
        for (int d = 0; d < 4; d++) {
            int v = 0;
            for (int b = 0; b < 4; b++) v = v << 1 | bit[16 * g + 4 * d + b];
            fputc("0123456789ABCDEF"[v], out);
        }
        if (g < 7) fputc(':', out);
    }
}

static void bits(FILE *out, const char *bit, int from, int to) {
    for (int b = from; b < to; b++) fputc('0' + bit[b], out);
}

/* the prefix bits of the address, then value in count bits, then zeros */
static void subnet(char *bit, const char *address, int prefix, unsigned value, int count) {
    memset(bit, 0, 128);
    memcpy(bit, address, prefix);
    for (int b = 0; b < count; b++) bit[prefix + b] = value >> (count - 1 - b) & 1;
}

int main(int argc, char **argv) {
    char line[256], address[128] = {0}, net[128], sub[128];
    int prefix = 0, level1 = 2, level2 = 2;
    FILE *in, *out;
    if (argc < 3 || !(in = fopen(argv[1], "r"))) { fprintf(stderr, "usage: %s Input.txt Temp.txt\n", argv[0]); return 1; }
    while (fgets(line, sizeof line, in)) {
        chomp(line);
        if (!strncmp(line, "IPV6_Address=", 13)) {
            char *group = line + 13;
            for (int g = 0; g < 8 && group; g++) {
                unsigned v = strtoul(group, NULL, 16);
                for (int b = 0; b < 16; b++) address[16 * g + b] = v >> (15 - b) & 1;
                group = strchr(group, ':');
                if (group) group++;
            }
        } else if (!strncmp(line, "Prefix_Length=", 14)) prefix = atoi(line + 14);
        else if (!strncmp(line, "Subnets_in_Level1=", 18)) level1 = atoi(line + 18);
        else if (!strncmp(line, "Subnets_in_Level2=", 18)) level2 = atoi(line + 18);
    }
    fclose(in);
    int n1 = 0, n2 = 0;
    while ((1 << n1) < level1) n1++;
    while ((1 << n2) < level2) n2++;
    if (prefix < 0 || prefix + n1 + n2 > 128 || !(out = fopen(argv[2], "w"))) return 1;
    hex(out, address); fputc('\n', out);
    bits(out, address, 0, 128); fputc('\n', out);
    bits(out, address, 0, prefix); fputc('>', out); bits(out, address, prefix, 128); fputc('\n', out);
    fprintf(out, "%d>%d\n", level1, n1);
    bits(out, address, 0, prefix); fputc('>', out); bits(out, address, prefix, prefix + n1); fputc('>', out);
    bits(out, address, prefix + n1, 128); fputc('\n', out);
    for (int k = 0; k < level1; k++) {
        subnet(net, address, prefix, k, n1);
        bits(out, net, 0, prefix); fputc('>', out); bits(out, net, prefix, prefix + n1); fputc('>', out);
        bits(out, net, prefix + n1, 128); fputc('>', out); hex(out, net); fprintf(out, ">%d\n", prefix + n1);
    }
    for (int k = 0; k < level1; k++)
        for (int j = 0; j < level2; j++) {
            subnet(net, address, prefix, k, n1);
            subnet(sub, net, prefix + n1, j, n2);
            fprintf(out, "%d>", k); hex(out, sub); fprintf(out, ">%d\n", prefix + n1 + n2);
        }
    fclose(out);
    return 0;
}
